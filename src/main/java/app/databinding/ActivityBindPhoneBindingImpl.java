/*
 * Resolves the bind phone layout into its binding. mapBindings places each id listed in the static
 * table into its numbered slot of a 12-entry array. The constructor reorders those slots into the
 * base constructor's parameter order, and invalidateAll schedules the first rebind. Since no
 * variables are bound, rebinding only resets mDirtyFlags to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import yc.com.socialWork.R;
import yc.com.socialWork.ui.view.CheckView;

public class ActivityBindPhoneBindingImpl extends ActivityBindPhoneBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots run 1 to 11 in table order, which differs from the base constructor's order; slot
        // 0 is reserved for the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_phone, 1);
        sViewsWithIds.put(R.id.phone_divider, 2);
        sViewsWithIds.put(R.id.code_layout, 3);
        sViewsWithIds.put(R.id.et_verifyCode, 4);
        sViewsWithIds.put(R.id.iv_verify_check, 5);
        sViewsWithIds.put(R.id.iv, 6);
        sViewsWithIds.put(R.id.sms_divider, 7);
        sViewsWithIds.put(R.id.sms_layout, 8);
        sViewsWithIds.put(R.id.et_smsCode, 9);
        sViewsWithIds.put(R.id.tv_sms_code, 10);
        sViewsWithIds.put(R.id.tv_next, 11);
    }

    public final ConstraintLayout rootLayout;
    public long mDirtyFlags = -1L;

    public ActivityBindPhoneBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Twelve entries cover the eleven listed ids plus the root at index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public ActivityBindPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Trace: etPhone is slot 1, etSmsCode slot 9, etVerifyCode slot 4, tvNext slot 11 and
        // tvSmsCode slot 10. A wrong index binds the wrong view or fails the cast.
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[3],
                (EditText) bindings[1],
                (EditText) bindings[9],
                (EditText) bindings[4],
                (View) bindings[2],
                (ImageView) bindings[6],
                (CheckView) bindings[5],
                (View) bindings[7],
                (ConstraintLayout) bindings[8],
                (TextView) bindings[11],
                (TextView) bindings[10]);
        // Kept as a public field here because the base class has no field for the root; slot 0
        // must be a ConstraintLayout.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    /**
     * Executes pending binding operations now.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing to 0 marks the binding as settled; no view property is written.
            mDirtyFlags = 0;
        }
    }

    /**
     * Returns {@code true} if the binding is invalidated and the pending bindings will be executed in the next frame.
     *
     * @see #executePendingBindings()
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Marks all binding expressions as invalidated. Hence, all expressions are {@code true} and
     * the UI (if bound) will update when the {@link ViewDataBinding#executePendingBindings()} is run.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value counts as pending, so 1 is enough here.
            mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is refused with false.
        return false;
    }
}

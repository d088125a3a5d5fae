/*
 * Concrete binding for the auth code form, which declares no variables or expressions. mapBindings
 * fills eleven slots from sViewsWithIds. The array constructor casts slots 1 to 10 in the
 * superclass's parameter order and keeps slot 0 as rootLayout, and the dirty flag then only tracks
 * whether a rebind is pending.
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

public class FragmentAuthCodeBindingImpl extends FragmentAuthCodeBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.tv_hide_phone, 2);
        sViewsWithIds.put(R.id.tv_birthday, 3);
        sViewsWithIds.put(R.id.et_company, 4);
        sViewsWithIds.put(R.id.et_inviter, 5);
        sViewsWithIds.put(R.id.et_name, 6);
        sViewsWithIds.put(R.id.et_tag, 7);
        sViewsWithIds.put(R.id.et_job, 8);
        sViewsWithIds.put(R.id.et_desc, 9);
        // Ten ids numbered 1 to 10; together with the root in slot 0 they fill the array of 11
        // below.
        sViewsWithIds.put(R.id.tv_limit, 10);
    }

    public final ConstraintLayout rootLayout;
    public long mDirtyFlags = -1L;

    public FragmentAuthCodeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public FragmentAuthCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order is the superclass's, not the slot order: etCompany comes first, so slot 4
        // (R.id.et_company) leads, then slot 8 for etJob and slot 7 for etTag.
        super(bindingComponent, root, 0,
                (EditText) bindings[4],
                (EditText) bindings[8],
                (EditText) bindings[7],
                (EditText) bindings[5],
                (EditText) bindings[9],
                (EditText) bindings[6],
                (ImageView) bindings[1],
                (TextView) bindings[3],
                (TextView) bindings[2],
                (TextView) bindings[10]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the root view's tag so setRootTag can then attach this binding to it.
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
            // Nothing is bound, so clearing the flag is the whole job.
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
            // Any nonzero value counts, including the all-ones initial value.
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
            mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (count 0), so there is never a change to handle.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

/*
 * Concrete login binding that finds the layout's views in one pass over the inflated tree and
 * keeps a dirty flag; no variables or observable fields are bound. The public constructor maps
 * views through the static id table. The second constructor casts each slot to its widget type,
 * tags the root and schedules a first binding pass, after which executeBindings only clears the
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import yc.com.socialWork.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout view id to its slot in the bindings array; slot 0 is kept for the root
     * layout, so the ids take 1 to 12.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_finish, 1);
        sViewsWithIds.put(R.id.tv_app_name, 2);
        sViewsWithIds.put(R.id.tv_code_phone, 3);
        sViewsWithIds.put(R.id.et_phone, 4);
        sViewsWithIds.put(R.id.phone_line, 5);
        sViewsWithIds.put(R.id.tv_user_info_intro, 6);
        sViewsWithIds.put(R.id.tv_fast_login, 7);
        sViewsWithIds.put(R.id.tv_login_btn, 8);
        sViewsWithIds.put(R.id.tv_register, 9);
        sViewsWithIds.put(R.id.cb, 10);
        sViewsWithIds.put(R.id.tv_user_protocol, 11);
        sViewsWithIds.put(R.id.tv_private_policy, 12);
    }

    public final ConstraintLayout mRoot;
    public long mDirtyFlags;

    public ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 13 is the array size: the root in slot 0 plus the twelve ids in the table.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the table, not the parameter order: et_phone was put at 4, so the EditText
        // argument is bindings[4]; keep both in step when ids move.
        super(bindingComponent, root, 0,
                (CheckBox) bindings[10],
                (EditText) bindings[4],
                (ImageView) bindings[1],
                (View) bindings[5],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[7],
                (TextView) bindings[8],
                (TextView) bindings[12],
                (TextView) bindings[9],
                (TextView) bindings[6],
                (TextView) bindings[11]);
        // -1 sets every bit, so the binding counts as pending even before invalidateAll replaces
        // it with 1.
        this.mDirtyFlags = -1L;
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // Runs last so every view is assigned before the scheduled rebind can reach
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false; 
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every variable id is refused.
        return false;
    }
}

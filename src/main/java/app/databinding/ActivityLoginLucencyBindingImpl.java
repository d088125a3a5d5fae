/*
 * Concrete binding for a layout with no id-mapped children, so the mapped array holds only the
 * root. It stores that root through the superclass, then clears its tag, ties the binding to the
 * root and schedules a first pass. The dirty flag is the only state; executeBindings clears it and
 * hasPendingBindings reports whether it is nonzero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityLoginLucencyBindingImpl extends ActivityLoginLucencyBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Null means no views are looked up by id; only the root ends up in the array.
     */
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags;

    public ActivityLoginLucencyBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 1 is the array size, holding just the root in slot 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public ActivityLoginLucencyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[0]);
        this.mDirtyFlags = -1L;
        // mRoot is already set by the superclass constructor from bindings[0], so it can be used
        // here.
        this.mRoot.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so hasPendingBindings stays true until
        // executeBindings clears it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

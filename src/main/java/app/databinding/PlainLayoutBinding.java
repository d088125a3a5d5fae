/*
 * Minimal ViewDataBinding with no bound views or variables that only tracks a dirty flag so the
 * rebind cycle can complete. invalidateAll sets the flag and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reports it.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of the plain list layouts (recyclerView_common + swipeRefreshLayout); the screens look their views up by id.
 */
public class PlainLayoutBinding extends ViewDataBinding {

    public long mDirtyFlags = -1L;

    public PlainLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // Zero local fields: nothing is observed, so onFieldChange never has anything to react to.
        super(bindingComponent, root, 0);
        root.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        return false;
    }
}

/*
 * Builds the service list binding from the root, a title view and a recycler view mapped by layout
 * id. There are no variables or observables to track. The constructor marks the flags dirty and
 * requests a pass, and that pass and every later one only clear the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import yc.com.socialWork.R;

public class FragmentServiceListBindingImpl extends FragmentServiceListBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 and 2 come from these ids; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_question_title, 1);
        sViewsWithIds.put(R.id.question_recyclerview, 2);
    }

    public final ConstraintLayout mRoot;
    /**
     * Starts at 0, is set to -1 in the constructor and then to 0x1 by invalidateAll there.
     */
    public long mDirtyFlags;

    public FragmentServiceListBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 3 is one more than the highest slot read, bindings[2].
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public FragmentServiceListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The recycler view is slot 2 and the title slot 1, in the super constructor's parameter
        // order.
        super(bindingComponent, root, 0,
                (RecyclerView) bindings[2],
                (TextView) bindings[1]);
        this.mDirtyFlags = -1L;
        this.mRoot = (ConstraintLayout) bindings[0];
        // Clears the tag used to find the root.
        this.mRoot.setTag(null);
        setRootTag(root);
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
        // No layout variables exist, so every id is rejected.
        return false;
    }
}

/*
 * Binds the reward subject selection layout, giving direct references to its RecyclerView and its
 * confirm text. With no variables or observed fields, the rebind cycle only sets and clears a
 * dirty flag.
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

public class ActivityRewardSubjectSelectBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts the RecyclerView in slot 1 and the confirm text in slot 2. Slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.tv_sure, 2);
    }

    public final RecyclerView recyclerView;
    public final TextView tvSure;
    private final ConstraintLayout mboundView0;
    /**
     * Starts with every bit set, so the binding reads as pending at first.
     */
    private long mDirtyFlags = -1L;

    public ActivityRewardSubjectSelectBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root, the list and the confirm text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ActivityRewardSubjectSelectBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.recyclerView = (RecyclerView) bindings[1];
        this.tvSure = (TextView) bindings[2];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root tag, then setRootTag records this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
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
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

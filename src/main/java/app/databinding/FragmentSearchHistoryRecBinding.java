/*
 * Binds the search history fragment layout. It gives direct references to the history section
 * container, clear-history icon, history RecyclerView and hot-search RecyclerView. With no
 * variables or observed fields, the rebind cycle only sets and clears a dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import yc.com.socialWork.R;

public class FragmentSearchHistoryRecBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the four views with ids to slots 1 to 4. Slot 0 is the root ConstraintLayout, apart
     * from the history container in slot 1.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.history_constraintLayout, 1);
        sViewsWithIds.put(R.id.iv_clear_history, 2);
        sViewsWithIds.put(R.id.recyclerView_history, 3);
        sViewsWithIds.put(R.id.recyclerView_hot_search, 4);
    }

    public final ConstraintLayout historyConstraintLayout;
    public final ImageView ivClearHistory;
    public final RecyclerView recyclerViewHistory;
    public final RecyclerView recyclerViewHotSearch;
    private final ConstraintLayout mboundView0;
    /**
     * Starts with all bits set, so a rebind counts as pending from the start.
     */
    private long mDirtyFlags = -1L;

    public FragmentSearchHistoryRecBinding(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root plus four views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private FragmentSearchHistoryRecBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 tells the base class that no local observable fields are tracked.
        super(bindingComponent, root, 0);
        this.historyConstraintLayout = (ConstraintLayout) bindings[1];
        this.ivClearHistory = (ImageView) bindings[2];
        this.recyclerViewHistory = (RecyclerView) bindings[3];
        this.recyclerViewHotSearch = (RecyclerView) bindings[4];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag, then setRootTag links this binding to the root view.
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

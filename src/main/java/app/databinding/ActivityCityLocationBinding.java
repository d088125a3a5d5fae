/*
 * Binds the city-location screen layout. It gives direct references to the back area, search box,
 * cancel icon, search button, group container, and three RecyclerViews for hot, all and
 * search-result locations. The layout has no binding variables or observed fields, so the
 * dirty-flag cycle only records that a rebind was requested and then cleared.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import yc.com.socialWork.R;

public class ActivityCityLocationBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root
     * ConstraintLayout, so the mapped ids use slots 1 to 8.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_back_back, 1);
        sViewsWithIds.put(R.id.et_search_content, 2);
        sViewsWithIds.put(R.id.iv_search_cancel, 3);
        sViewsWithIds.put(R.id.tv_search, 4);
        sViewsWithIds.put(R.id.group, 5);
        sViewsWithIds.put(R.id.hot_location_recyclerView, 6);
        sViewsWithIds.put(R.id.all_location_recyclerView, 7);
        sViewsWithIds.put(R.id.search_result_recyclerView, 8);
    }

    public final RelativeLayout rlBackBack;
    public final EditText etSearchContent;
    public final ImageView ivSearchCancel;
    public final TextView tvSearch;
    public final LinearLayout group;
    public final RecyclerView hotLocationRecyclerView;
    public final RecyclerView allLocationRecyclerView;
    public final RecyclerView searchResultRecyclerView;
    private final ConstraintLayout mboundView0;
    /**
     * Starts with all bits set, so the binding counts as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityCityLocationBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root plus the eight mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityCityLocationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The trailing 0 tells the base class that this binding observes no local fields.
        super(bindingComponent, root, 0);
        this.rlBackBack = (RelativeLayout) bindings[1];
        this.etSearchContent = (EditText) bindings[2];
        this.ivSearchCancel = (ImageView) bindings[3];
        this.tvSearch = (TextView) bindings[4];
        this.group = (LinearLayout) bindings[5];
        this.hotLocationRecyclerView = (RecyclerView) bindings[6];
        this.allLocationRecyclerView = (RecyclerView) bindings[7];
        this.searchResultRecyclerView = (RecyclerView) bindings[8];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root view's tag, then setRootTag links this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind as soon as it is built.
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

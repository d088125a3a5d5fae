/*
 * Binds the search screen layout, whose root is a LinearLayout. It gives direct references to the
 * back area, keyword field, delete icon, search button and a FrameLayout container. Without
 * variables or observed fields, invalidateAll and executeBindings only set and clear the dirty
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import yc.com.socialWork.R;

public class ActivitySearchBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts the five views with ids in slots 1 to 5 of the bindings array. Slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_back_container, 1);
        sViewsWithIds.put(R.id.et_search_keyword, 2);
        sViewsWithIds.put(R.id.iv_delete_search, 3);
        sViewsWithIds.put(R.id.tv_search, 4);
        sViewsWithIds.put(R.id.container, 5);
    }

    public final RelativeLayout rlBackContainer;
    public final EditText etSearchKeyword;
    public final ImageView ivDeleteSearch;
    public final TextView tvSearch;
    public final FrameLayout container;
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set, so hasPendingBindings is true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivitySearchBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the LinearLayout root and five views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ActivitySearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passing 0 means the base class watches no local observable fields.
        super(bindingComponent, root, 0);
        this.rlBackContainer = (RelativeLayout) bindings[1];
        this.etSearchKeyword = (EditText) bindings[2];
        this.ivDeleteSearch = (ImageView) bindings[3];
        this.tvSearch = (TextView) bindings[4];
        this.container = (FrameLayout) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root view's tag before setRootTag links this binding to it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind straight after construction.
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

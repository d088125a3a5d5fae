/*
 * Creates the affiche detail binding from an inflated root by mapping six view ids to slots 1 to
 * 6. Each slot is cast to the type the base constructor expects, and slot 0 is kept as the root.
 * The binding declares no variables, so its only state is a dirty flag that invalidateAll raises
 * and executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import yc.com.socialWork.R;
import yc.com.socialWork.ui.view.TextWebView;

public class ActivityAfficheDetailBindingImpl extends ActivityAfficheDetailBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_constraintLayout, 1);
        sViewsWithIds.put(R.id.tv_affiche_title, 2);
        sViewsWithIds.put(R.id.tv_affiche_time, 3);
        sViewsWithIds.put(R.id.tv_browse_num, 4);
        sViewsWithIds.put(R.id.affiche_webview, 5);
        sViewsWithIds.put(R.id.network_err_view, 6);
    }

    private final ConstraintLayout mboundView0;
    /**
     * Begins with every bit set; the constructor's invalidateAll sets it to 1, and the next
     * executeBindings drops it to 0.
     */
    private long mDirtyFlags = -1L;

    public ActivityAfficheDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the six listed ids plus the root at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ActivityAfficheDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (TextWebView) bindings[5],
                (View) bindings[6]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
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
        // requestRebind schedules the pass that reaches executeBindings. The flag is written first
        // under the lock, so a concurrent hasPendingBindings sees it set.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 nothing is observed, so no change is ever handled.
        return false;
    }
}

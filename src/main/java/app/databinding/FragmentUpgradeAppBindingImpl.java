/*
 * Concrete binding for the upgrade layout. The static id table assigns each inner view a slot, and
 * mapBindings fills a 14-slot array from the root. The three-argument constructor then casts those
 * slots into the base constructor. The layout has no variables, so mDirtyFlags is only ever set
 * and cleared: invalidateAll marks a rebind, executeBindings clears it, and setVariable and
 * onFieldChange handle nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import yc.com.socialWork.R;

public class FragmentUpgradeAppBindingImpl extends FragmentUpgradeAppBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public final ConstraintLayout mboundView0;
    public long mDirtyFlags;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each slot number here must match the bindings[] index cast in the three-argument
        // constructor; numbering starts at 1 because slot 0 is the root ConstraintLayout.
        sViewsWithIds.put(R.id.iv_top, 1);
        sViewsWithIds.put(R.id.tv_version_tip, 2);
        sViewsWithIds.put(R.id.tv_version_num, 3);
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.tv_title, 5);
        sViewsWithIds.put(R.id.tv_version, 6);
        sViewsWithIds.put(R.id.tv_package, 7);
        sViewsWithIds.put(R.id.tv_update_time, 8);
        sViewsWithIds.put(R.id.tv_update_size, 9);
        sViewsWithIds.put(R.id.tv_update_content, 10);
        sViewsWithIds.put(R.id.pb_update, 11);
        sViewsWithIds.put(R.id.tv_updata, 12);
        sViewsWithIds.put(R.id.iv_close, 13);
    }

    public FragmentUpgradeAppBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 14 is the slot count: the root plus the thirteen ids in the table above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public FragmentUpgradeAppBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[4], (ImageView) bindings[13], (ImageView) bindings[1], (ProgressBar) bindings[11], (TextView) bindings[7], (TextView) bindings[5], (TextView) bindings[12], (TextView) bindings[10], (TextView) bindings[9], (TextView) bindings[8], (TextView) bindings[6], (TextView) bindings[3], (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // setRootTag links the root view to this binding so the binding can be looked up from the
        // view later.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any non-zero flag counts as pending; executeBindings is the only path back to zero.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

/*
 * Concrete binding for the logout-account layout. One mapBindings pass fills six slots using the
 * static id table. The constructor casts the slots into the superclass arguments, keeps the root
 * ConstraintLayout, then tags the root and schedules a first pass. The dirty flag, guarded by the
 * instance lock, is all the state it keeps: invalidateAll sets it to 1 and executeBindings clears
 * it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import yc.com.socialWork.R;

public class ActivityLogoutAccountBindingImpl extends ActivityLogoutAccountBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public final ConstraintLayout mboundView0;
    public long mDirtyFlags;
    /**
     * Initialised where it is declared, which Java runs before the static block below, so the puts
     * find a live array.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_logout, 1);
        sViewsWithIds.put(R.id.tv_info_tint, 2);
        sViewsWithIds.put(R.id.tv_logout_title, 3);
        sViewsWithIds.put(R.id.checkbox, 4);
        sViewsWithIds.put(R.id.tv_logout, 5);
    }

    public ActivityLogoutAccountBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 slots: the root at 0 plus the five table entries.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ActivityLogoutAccountBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indices come from the table: tv_logout_title is 3 and tv_info_tint is 2, so the third
        // argument reads bindings[3] and the fourth bindings[2].
        super(bindingComponent, root, 0, (CheckBox) bindings[4], (ImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2], (TextView) bindings[5]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so running the bindings only marks them done.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings write it
            // under.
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

/*
 * Builds the about screen's binding from an inflated root. mapBindings fills an array using the
 * id-to-slot table, the constructor casts each slot to its view type and passes it up, and
 * invalidateAll schedules the first rebind. No variables or observed fields exist, so a rebind
 * only clears the dirty flag that invalidateAll set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import yc.com.socialWork.R;
import yc.com.socialWork.ui.view.MineItemLayout;

public class ActivityAboutBindingImpl extends ActivityAboutBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot numbers start at 1 because slot 0 holds the root view; the highest slot, 8, plus
        // one gives the array size 9.
        sViewsWithIds.put(R.id.tv_about_name, 1);
        sViewsWithIds.put(R.id.mil_about_versions, 2);
        sViewsWithIds.put(R.id.mil_about_website, 3);
        sViewsWithIds.put(R.id.mil_about_qq, 4);
        sViewsWithIds.put(R.id.mil_about_email, 5);
        sViewsWithIds.put(R.id.tv_check_version, 6);
        sViewsWithIds.put(R.id.tv_user_protocol, 7);
        sViewsWithIds.put(R.id.tv_private_policy, 8);
    }

    private final ConstraintLayout mboundView0;
    /**
     * All bits start set, so the binding counts as pending from construction; invalidateAll later
     * lowers it to 1, which is still non-zero.
     */
    private long mDirtyFlags = -1L;

    public ActivityAboutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (TextView) bindings[1],
                (MineItemLayout) bindings[2],
                (MineItemLayout) bindings[3],
                (MineItemLayout) bindings[4],
                (MineItemLayout) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[7],
                (TextView) bindings[8]);
        // The root must be a ConstraintLayout, or this cast throws ClassCastException.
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
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused, so callers setting a variable get false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

/*
 * Concrete binding for the subject detail header layout, which holds no data expressions.
 * mapBindings fills seven slots from sViewsWithIds. The constructor casts them for the superclass
 * and keeps slot 0 in mboundView0, and the dirty flag then just records whether a rebind is
 * pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import yc.com.socialWork.R;

public class ActivitySubjectDetailMainBindingImpl extends ActivitySubjectDetailMainBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public final ConstraintLayout mboundView0;
    public long mDirtyFlags;
    /**
     * Keys are view ids and values are slots; slot 0 is reserved for the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.header_layout, 1);
        sViewsWithIds.put(R.id.space, 2);
        sViewsWithIds.put(R.id.rl_sub_back, 3);
        sViewsWithIds.put(R.id.iv_sub_back, 4);
        sViewsWithIds.put(R.id.sub_tv_title, 5);
        sViewsWithIds.put(R.id.tv_exchange_flow, 6);
    }

    public ActivitySubjectDetailMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots: the root plus six ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ActivitySubjectDetailMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, so slot 4 (R.id.iv_sub_back) is passed before
        // slot 3 (R.id.rl_sub_back), and slot 2 (R.id.space) comes fourth.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[1], (ImageView) bindings[4], (RelativeLayout) bindings[3], (View) bindings[2], (TextView) bindings[5], (TextView) bindings[6]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) bindings[0];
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
            // The read happens under the same lock that executeBindings and invalidateAll use to
            // write the flag.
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

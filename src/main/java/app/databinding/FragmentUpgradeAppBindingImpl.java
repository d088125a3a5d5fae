package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentUpgradeAppBindingImpl extends FragmentUpgradeAppBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public final ConstraintLayout mboundView0;
    public long mDirtyFlags;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(2131296599, 1);
        sViewsWithIds.put(2131297123, 2);
        sViewsWithIds.put(2131297122, 3);
        sViewsWithIds.put(2131296419, 4);
        sViewsWithIds.put(2131297100, 5);
        sViewsWithIds.put(2131297121, 6);
        sViewsWithIds.put(2131297039, 7);
        sViewsWithIds.put(2131297117, 8);
        sViewsWithIds.put(2131297115, 9);
        sViewsWithIds.put(2131297114, 10);
        sViewsWithIds.put(2131296742, 11);
        sViewsWithIds.put(2131297111, 12);
        sViewsWithIds.put(2131296550, 13);
    }

    public FragmentUpgradeAppBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public FragmentUpgradeAppBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[4], (ImageView) bindings[13], (ImageView) bindings[1], (ProgressBar) bindings[11], (TextView) bindings[7], (TextView) bindings[5], (TextView) bindings[12], (TextView) bindings[10], (TextView) bindings[9], (TextView) bindings[8], (TextView) bindings[6], (TextView) bindings[3], (TextView) bindings[2]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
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

/*
 * Concrete binding for the subject error layout, which has no variables or expressions.
 * mapBindings fills five slots from sViewsWithIds. The private array constructor casts slots 1 to
 * 4 for the superclass and keeps slot 0 as mboundView0, and the dirty flag only marks a pending
 * rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import yc.com.socialWork.R;

public class ActivitySubjectErrorBindingImpl extends ActivitySubjectErrorBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_subject_back, 1);
        sViewsWithIds.put(R.id.tv_num, 2);
        sViewsWithIds.put(R.id.tabLayout, 3);
        sViewsWithIds.put(R.id.viewpager, 4);
    }

    private final ConstraintLayout mboundView0;
    /**
     * Starts with all bits set; the constructor's call to invalidateAll narrows it to 1.
     */
    private long mDirtyFlags = -1L;

    public ActivitySubjectErrorBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root plus four ids, numbered in the same order in which the superclass
        // takes its views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivitySubjectErrorBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ImageView) bindings[1],
                (TextView) bindings[2],
                (TabLayout) bindings[3],
                (ViewPager) bindings[4]);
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
            // There are no included layouts, so this flag alone decides the answer.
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
        // localFieldCount is 0, so there is nothing observed to report.
        return false;
    }
}

/*
 * Builds the binding for the privacy policy layout, which has no variables or observables.
 * Construction maps the root and nine text views, and invalidateAll marks one dirty bit. Each pass
 * only clears that bit, so the views keep their layout contents.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import yc.com.socialWork.R;

public class FragmentPrivacyPolicyBindingImpl extends FragmentPrivacyPolicyBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 9 are found by layout id; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tv_desc, 2);
        sViewsWithIds.put(R.id.tv_policy, 3);
        sViewsWithIds.put(R.id.tv_service, 4);
        sViewsWithIds.put(R.id.tv_3_party, 5);
        sViewsWithIds.put(R.id.tv_policy_news, 6);
        sViewsWithIds.put(R.id.tv_privacy_content, 7);
        sViewsWithIds.put(R.id.tv_disagree, 8);
        sViewsWithIds.put(R.id.tv_agree, 9);
    }

    private final ConstraintLayout mboundView0;
    private long mDirtyFlags = -1L;

    public FragmentPrivacyPolicyBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 10 is one more than the highest slot, 9, read in the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentPrivacyPolicyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go to the super constructor in slot order 1 to 9, matching its parameter order;
        // the 0 means no observable slots.
        super(bindingComponent, root, 0,
                (TextView) bindings[1],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[4],
                (TextView) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[7],
                (TextView) bindings[8],
                (TextView) bindings[9]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to find the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so a pass only resets the flags, which makes
            // hasPendingBindings false.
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
            // Replaces the initial -1 with a single bit; any nonzero value means a pass is
            // pending.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

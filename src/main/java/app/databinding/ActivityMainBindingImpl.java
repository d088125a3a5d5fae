/*
 * Concrete main-screen binding. The public constructor runs one mapBindings pass over fourteen
 * slots, filled from the static id table. The private constructor casts slot 1 to 13 into the
 * superclass fields and keeps slot 0 as the root LinearLayout. It then tags the root and schedules
 * a first pass. No variables or observable fields exist, so the only state is a dirty flag under
 * the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import yc.com.socialWork.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table; here slot numbers run 1 to 13 in the same order as the superclass
     * constructor parameters.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewPager, 1);
        sViewsWithIds.put(R.id.ll_index_container, 2);
        sViewsWithIds.put(R.id.iv_index_icon, 3);
        sViewsWithIds.put(R.id.tv_index_title, 4);
        sViewsWithIds.put(R.id.ll_study_container, 5);
        sViewsWithIds.put(R.id.iv_headline_icon, 6);
        sViewsWithIds.put(R.id.tv_headline_title, 7);
        sViewsWithIds.put(R.id.ll_integral_container, 8);
        sViewsWithIds.put(R.id.iv_collect_icon, 9);
        sViewsWithIds.put(R.id.tv_collect_title, 10);
        sViewsWithIds.put(R.id.ll_mine_container, 11);
        sViewsWithIds.put(R.id.iv_mine_icon, 12);
        sViewsWithIds.put(R.id.tv_mine_title, 13);
    }

    /**
     * Root view from slot 0, kept only so its tag can be cleared.
     */
    private final LinearLayout mboundView0;
    /**
     * Starts at -1 so the binding reports pending work from construction onward.
     */
    private long mDirtyFlags = -1L;

    public ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 14 slots: the root plus thirteen table entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Because the table order equals the parameter order, argument i is bindings[i + 1].
        super(bindingComponent, root, 0,
                (ViewPager) bindings[1],
                (LinearLayout) bindings[2],
                (ImageView) bindings[3],
                (TextView) bindings[4],
                (LinearLayout) bindings[5],
                (ImageView) bindings[6],
                (TextView) bindings[7],
                (LinearLayout) bindings[8],
                (ImageView) bindings[9],
                (TextView) bindings[10],
                (LinearLayout) bindings[11],
                (ImageView) bindings[12],
                (TextView) bindings[13]);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag once the view is held in a field.
        this.mboundView0.setTag(null);
        // Links this binding to the root so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With nothing to bind, the pass only clears the flag.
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
            // Any nonzero value marks work pending; 1 is the single invalidate-all bit.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Rejects every variable id because the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so observed field changes never schedule a rebind.
        return false;
    }
}

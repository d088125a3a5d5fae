/*
 * Concrete payment binding. The public constructor runs one mapBindings pass that fills seventeen
 * slots through the static id table. The private constructor casts slots 1 to 16 into the
 * superclass fields, keeps slot 0 as the root ConstraintLayout, clears its tag, ties the binding
 * to the root and schedules a first pass. The dirty flag is the only mutable state: it starts
 * nonzero, invalidateAll sets it to 1, executeBindings resets it to 0 and hasPendingBindings reads
 * it, all under the instance lock.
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
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import yc.com.socialWork.R;

public class ActivityPayBindingImpl extends ActivityPayBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Built in the static block; each id maps to the slot the superclass argument list expects.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers follow the field order, so tv_day_price at 10 becomes the tenth view
        // argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.collapsingToolbarLayout, 1);
        sViewsWithIds.put(R.id.gradual_container, 2);
        sViewsWithIds.put(R.id.rl_sub_back, 3);
        sViewsWithIds.put(R.id.iv_back_back, 4);
        sViewsWithIds.put(R.id.content_constraintLayout, 5);
        sViewsWithIds.put(R.id.tv_select_subject_num, 6);
        sViewsWithIds.put(R.id.tv_more_subject, 7);
        sViewsWithIds.put(R.id.recyclerView_item, 8);
        sViewsWithIds.put(R.id.recyclerView_interval, 9);
        sViewsWithIds.put(R.id.tv_day_price, 10);
        sViewsWithIds.put(R.id.wx_constraintLayout, 11);
        sViewsWithIds.put(R.id.iv_wx_sel, 12);
        sViewsWithIds.put(R.id.alipay_constraintLayout, 13);
        sViewsWithIds.put(R.id.iv_ali_sel, 14);
        sViewsWithIds.put(R.id.tv_total_price, 15);
        sViewsWithIds.put(R.id.tv_pay, 16);
    }

    /**
     * Root layout taken from slot 0.
     */
    private final ConstraintLayout mboundView0;
    /**
     * -1 keeps hasPendingBindings true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityPayBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 17 slots: 16 mapped views plus the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private ActivityPayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A wrong cast here fails at construction with ClassCastException, so each type must match
        // the layout view behind that id.
        super(bindingComponent, root, 0,
                (CollapsingToolbarLayout) bindings[1],
                (ConstraintLayout) bindings[2],
                (RelativeLayout) bindings[3],
                (ImageView) bindings[4],
                (ConstraintLayout) bindings[5],
                (TextView) bindings[6],
                (TextView) bindings[7],
                (RecyclerView) bindings[8],
                (RecyclerView) bindings[9],
                (TextView) bindings[10],
                (ConstraintLayout) bindings[11],
                (ImageView) bindings[12],
                (ConstraintLayout) bindings[13],
                (ImageView) bindings[14],
                (TextView) bindings[15],
                (TextView) bindings[16]);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag before the binding is attached to the root.
        this.mboundView0.setTag(null);
        // Lets the binding be found again from the root view.
        setRootTag(root);
        // Marks everything dirty and requests a rebind once all fields exist.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions are bound, so the pass only resets the flag.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any dirty bit is set, for example 1 right after invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only dirty bit, since no variables or fields can set others.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout defines no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so this never requests a rebind.
        return false;
    }
}

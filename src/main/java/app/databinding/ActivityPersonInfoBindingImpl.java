/*
 * Concrete personal-info binding. One mapBindings pass fills seven slots through the static id
 * table. The second constructor casts six of them to MineItemLayout rows, keeps the
 * ConstraintLayout root and schedules a first pass. It binds no variables, so the dirty flag
 * written by invalidateAll and cleared by executeBindings is the only state, guarded by the
 * instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import yc.com.socialWork.R;
import yc.com.socialWork.ui.view.MineItemLayout;

public class ActivityPersonInfoBindingImpl extends ActivityPersonInfoBinding {


    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-to-slot table; slot order differs from the superclass parameter order.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mil_person_name, 1);
        sViewsWithIds.put(R.id.mil_person_phone, 2);
        sViewsWithIds.put(R.id.mil_person_sex, 3);
        sViewsWithIds.put(R.id.mil_person_sign, 4);
        // The avatar id takes slot 5 even though the avatar is the first constructor argument.
        sViewsWithIds.put(R.id.mil_person_avatar, 5);
        sViewsWithIds.put(R.id.mil_person_city, 6);
    }

    public final ConstraintLayout rootLayout;
    public long mDirtyFlags = -1L;

    public ActivityPersonInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 slots: the root plus six rows.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    public ActivityPersonInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Because of the table order, the first argument reads bindings[5] (avatar) and the second
        // bindings[1] (name); change both together.
        super(bindingComponent, root, 0,
                (MineItemLayout) bindings[5],
                (MineItemLayout) bindings[1],
                (MineItemLayout) bindings[2],
                (MineItemLayout) bindings[3],
                (MineItemLayout) bindings[4],
                (MineItemLayout) bindings[6]);
        // Root layout from slot 0; its tag is cleared and the binding is attached to the root
        // view.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        // Called after every field is set so the scheduled pass sees a complete binding.
        invalidateAll();
    }

    /**
     * Executes pending binding operations now.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing to 0 ends the pending state that hasPendingBindings reports.
            mDirtyFlags = 0;
        }
    }

    /**
     * Returns {@code true} if the binding is invalidated and the pending bindings will be executed in the next frame.
     *
     * @see #executePendingBindings()
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Marks all binding expressions as invalidated. Hence, all expressions are {@code true} and
     * the UI (if bound) will update when the {@link ViewDataBinding#executePendingBindings()} is run.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the single dirty bit for this binding.
            mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields, so a change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every variable id is rejected.
        return false;
    }
}

package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FragmentAuthCodeBindingImpl extends FragmentAuthCodeBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296550, 1);
        sViewsWithIds.put(2131296959, 2);
        sViewsWithIds.put(2131296958, 3);
        sViewsWithIds.put(2131296466, 4);
        sViewsWithIds.put(2131296474, 5);
        sViewsWithIds.put(2131296477, 6);
        sViewsWithIds.put(2131296468, 7);
        sViewsWithIds.put(2131296467, 8);
        sViewsWithIds.put(2131296475, 9);
        sViewsWithIds.put(2131297079, 10);
    }

    public final ConstraintLayout rootLayout;
    public long mDirtyFlags = -1L;

    public FragmentAuthCodeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public FragmentAuthCodeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (EditText) bindings[4],
                (EditText) bindings[8],
                (EditText) bindings[7],
                (EditText) bindings[5],
                (EditText) bindings[9],
                (EditText) bindings[6],
                (ImageView) bindings[1],
                (TextView) bindings[3],
                (TextView) bindings[2],
                (TextView) bindings[10]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    /**
     * Executes pending binding operations now.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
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
            mDirtyFlags = 1;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

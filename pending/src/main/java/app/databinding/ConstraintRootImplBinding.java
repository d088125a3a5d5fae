package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class ConstraintRootImplBinding extends ConstraintRootBinding {
    public static final ViewDataBinding.g_2 sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;
    public long mDirtyFlags;

    public ConstraintRootImplBinding(c.j.e_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.R(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    public ConstraintRootImplBinding(c.j.e_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (ConstraintLayout) bindings[0]);
        this.mDirtyFlags = -1L;
        this.mRoot.setTag(null);
        Y(root);
        O();
    }

    @Override
    public void O() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        W();
    }

    @Override
    public boolean N() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean S(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void E() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

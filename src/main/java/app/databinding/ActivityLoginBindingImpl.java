package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityLoginBindingImpl extends ActivityLoginBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296598, 1);
        sViewsWithIds.put(2131296942, 2);
        sViewsWithIds.put(2131296967, 3);
        sViewsWithIds.put(2131296471, 4);
        sViewsWithIds.put(2131296745, 5);
        sViewsWithIds.put(2131297119, 6);
        sViewsWithIds.put(2131296981, 7);
        sViewsWithIds.put(2131297009, 8);
        sViewsWithIds.put(2131297060, 9);
        sViewsWithIds.put(2131296383, 10);
        sViewsWithIds.put(2131297120, 11);
        sViewsWithIds.put(2131297050, 12);
    }

    public final ConstraintLayout mRoot;
    public long mDirtyFlags;

    public ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (CheckBox) bindings[10],
                (EditText) bindings[4],
                (ImageView) bindings[1],
                (View) bindings[5],
                (TextView) bindings[2],
                (TextView) bindings[3],
                (TextView) bindings[7],
                (TextView) bindings[8],
                (TextView) bindings[12],
                (TextView) bindings[9],
                (TextView) bindings[6],
                (TextView) bindings[11]);
        this.mDirtyFlags = -1L;
        this.mRoot = (ConstraintLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false; 
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

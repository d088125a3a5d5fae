package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import yc.com.socialWork.ui.view.SubjectItemView;

public class FragmentSubjectDetailMainBindingImpl extends FragmentSubjectDetailMainBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131296341, 1);
        sViewsWithIds.put(2131296409, 2);
        sViewsWithIds.put(2131296597, 3);
        sViewsWithIds.put(2131296975, 4);
        sViewsWithIds.put(2131296973, 5);
        sViewsWithIds.put(2131297086, 6);
        sViewsWithIds.put(2131296512, 7);
        sViewsWithIds.put(2131296622, 8);
        sViewsWithIds.put(2131296402, 9);
        sViewsWithIds.put(2131296618, 10);
        sViewsWithIds.put(2131296994, 11);
        sViewsWithIds.put(2131296623, 12);
        sViewsWithIds.put(2131297057, 13);
        sViewsWithIds.put(2131296718, 14);
        sViewsWithIds.put(2131296578, 15);
        sViewsWithIds.put(2131297031, 16);
        sViewsWithIds.put(2131297030, 17);
        sViewsWithIds.put(2131296920, 18);
        sViewsWithIds.put(2131296385, 19);
        sViewsWithIds.put(2131296548, 20);
        sViewsWithIds.put(2131297088, 21);
        sViewsWithIds.put(2131296978, 22);
        sViewsWithIds.put(2131296375, 23);
        sViewsWithIds.put(2131297162, 24);
        sViewsWithIds.put(2131296604, 25);
        sViewsWithIds.put(2131296980, 26);
        sViewsWithIds.put(2131297061, 27);
        sViewsWithIds.put(2131296864, 28);
        sViewsWithIds.put(2131296871, 29);
        sViewsWithIds.put(2131296865, 30);
        sViewsWithIds.put(2131296863, 31);
        sViewsWithIds.put(2131296866, 32);
        sViewsWithIds.put(2131296869, 33);
        sViewsWithIds.put(2131296873, 34);
        sViewsWithIds.put(2131296868, 35);
    }

    public final CoordinatorLayout mRoot;
    public long mDirtyFlags;

    public FragmentSubjectDetailMainBindingImpl(DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }

    public FragmentSubjectDetailMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (AppBarLayout) bindings[1],
                (View) bindings[23],
                (ConstraintLayout) bindings[19],
                (LinearLayout) bindings[9],
                (CollapsingToolbarLayout) bindings[2],
                (View) bindings[7],
                (ImageView) bindings[20],
                (ImageView) bindings[15],
                (ImageView) bindings[3],
                (ImageView) bindings[25],
                (ConstraintLayout) bindings[10],
                (LinearLayout) bindings[8],
                (ConstraintLayout) bindings[12],
                (ConstraintLayout) bindings[14],
                (SubjectItemView) bindings[31],
                (SubjectItemView) bindings[28],
                (SubjectItemView) bindings[30],
                (SubjectItemView) bindings[32],
                (SubjectItemView) bindings[35],
                (SubjectItemView) bindings[33],
                (SubjectItemView) bindings[29],
                (SubjectItemView) bindings[34],
                (View) bindings[18],
                (TextView) bindings[5],
                (TextView) bindings[4],
                (TextView) bindings[22],
                (TextView) bindings[26],
                (TextView) bindings[11],
                (TextView) bindings[17],
                (TextView) bindings[16],
                (TextView) bindings[13],
                (TextView) bindings[27],
                (TextView) bindings[6],
                (TextView) bindings[21],
                (ConstraintLayout) bindings[24]);
        this.mDirtyFlags = -1L;
        this.mRoot = (CoordinatorLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

/*
 * Builds the subject detail binding by mapping a coordinator root and thirty-five views by layout
 * id and handing them, in parameter order, to the abstract base. There are no variables or
 * observables, so the dirty flags only record that a pass is pending. The constructor sets the
 * flags, requests a pass, and each pass only clears them. Changing the layout means keeping three
 * things in step: the id table, the array size and the cast order.
 */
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

import yc.com.socialWork.R;
import yc.com.socialWork.ui.view.SubjectItemView;

public class FragmentSubjectDetailMainBindingImpl extends FragmentSubjectDetailMainBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Every child view is found by id: slots 1 to 35, one id each, while slot 0 holds the
        // root. Adding a view needs a new slot here and a larger size in mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.collapsingToolbarLayout, 2);
        sViewsWithIds.put(R.id.iv_star, 3);
        sViewsWithIds.put(R.id.tv_exam_time, 4);
        sViewsWithIds.put(R.id.tv_done_num, 5);
        sViewsWithIds.put(R.id.tv_study_people, 6);
        sViewsWithIds.put(R.id.guideline, 7);
        sViewsWithIds.put(R.id.ll_mine_time, 8);
        sViewsWithIds.put(R.id.collapsed_container, 9);
        sViewsWithIds.put(R.id.left_header_container, 10);
        sViewsWithIds.put(R.id.tv_hours, 11);
        sViewsWithIds.put(R.id.middle_titles_container, 12);
        sViewsWithIds.put(R.id.tv_rate, 13);
        sViewsWithIds.put(R.id.notice_container, 14);
        sViewsWithIds.put(R.id.iv_share, 15);
        sViewsWithIds.put(R.id.tv_notice_title, 16);
        sViewsWithIds.put(R.id.tv_notice_more, 17);
        sViewsWithIds.put(R.id.top_view, 18);
        sViewsWithIds.put(R.id.center_constraintLayout, 19);
        sViewsWithIds.put(R.id.iv_avatar, 20);
        sViewsWithIds.put(R.id.tv_subject_experience, 21);
        sViewsWithIds.put(R.id.tv_experience_btn, 22);
        sViewsWithIds.put(R.id.bottom_divider, 23);
        sViewsWithIds.put(R.id.vip_container, 24);
        sViewsWithIds.put(R.id.iv_tag, 25);
        sViewsWithIds.put(R.id.tv_expire_time, 26);
        sViewsWithIds.put(R.id.tv_renew, 27);
        sViewsWithIds.put(R.id.subject_exercise, 28);
        sViewsWithIds.put(R.id.subject_test, 29);
        sViewsWithIds.put(R.id.subject_history, 30);
        sViewsWithIds.put(R.id.subject_do, 31);
        sViewsWithIds.put(R.id.subject_like, 32);
        sViewsWithIds.put(R.id.subject_record, 33);
        sViewsWithIds.put(R.id.subject_wrong, 34);
        sViewsWithIds.put(R.id.subject_note, 35);
    }

    public final CoordinatorLayout mRoot;
    public long mDirtyFlags;

    public FragmentSubjectDetailMainBindingImpl(DataBindingComponent bindingComponent,
            View root) {
        // 36 is the array length, one more than the highest slot 35; reading bindings[35] fails if
        // it is smaller.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }

    public FragmentSubjectDetailMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the super constructor's parameter order, not slot order. For example, the
        // subjectDo parameter receives bindings[31] and subjectExercise receives bindings[28];
        // swapping two lines would pass the wrong views, or fail the cast if their types differ.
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
        // Set before invalidateAll, which then replaces it with 0x1.
        this.mDirtyFlags = -1L;
        // Slot 0 is the root, and this layout's root is a CoordinatorLayout rather than a
        // ConstraintLayout.
        this.mRoot = (CoordinatorLayout) bindings[0];
        this.mRoot.setTag(null);
        setRootTag(root);
        // Requests the first pass; with nothing bound, it only clears the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x1 is ever used, since no observable or variable can set others.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or invalidateAll until the next pass resets the flags to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so no change can be reported here.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate; clearing the flags is the whole pass.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist, so every id is rejected.
        return false;
    }
}

/*
 * Resolves the exam detail layout into its binding. mapBindings fills seventeen slots from the id
 * table, with the NestedScrollView root in slot 0. The constructor hands slots 1 to 16 to the base
 * class in its own parameter order. No variables are bound, so invalidateAll and executeBindings
 * only raise and clear mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import yc.com.socialWork.R;

public class ActivityExamDetailBindingImpl extends ActivityExamDetailBinding  {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot numbers here must match the indices read in the constructor; recyclerView, for example,
    // is put in slot 16 and read back from bindings[16].
    sViewsWithIds.put(R.id.title_layout, 1);
    sViewsWithIds.put(R.id.tv_subject_title, 2);
    sViewsWithIds.put(R.id.tv_subject_num, 3);
    sViewsWithIds.put(R.id.view_exam_bg, 4);
    sViewsWithIds.put(R.id.tv_year, 5);
    sViewsWithIds.put(R.id.tv_year_desc, 6);
    sViewsWithIds.put(R.id.tv_type, 7);
    sViewsWithIds.put(R.id.tv_total_time, 8);
    sViewsWithIds.put(R.id.tv_total_score, 9);
    sViewsWithIds.put(R.id.tv_total_count, 10);
    sViewsWithIds.put(R.id.tv_answer_num, 11);
    sViewsWithIds.put(R.id.tv_answer, 12);
    sViewsWithIds.put(R.id.tv_go_exam, 13);
    sViewsWithIds.put(R.id.tv_go_experience, 14);
    sViewsWithIds.put(R.id.tv_subject_count, 15);
    sViewsWithIds.put(R.id.recyclerView, 16);
  }

  // views
  @NonNull
  public final NestedScrollView scrollView;

  /**
   * All 64 bits set, the same as -1L, so the binding is pending from creation until
   * executeBindings clears it.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityExamDetailBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Seventeen entries: sixteen listed ids plus the root at index 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }

  public ActivityExamDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Order follows the base constructor, so the indices jump around: slot 16 feeds recyclerView,
    // slot 12 tvAnswer, slot 2 tvSubjectTitle and slot 4 viewExamBg.
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[16]
        , (ConstraintLayout) bindings[1]
        , (TextView) bindings[12]
        , (TextView) bindings[11]
        , (TextView) bindings[13]
        , (TextView) bindings[14]
        , (TextView) bindings[15]
        , (TextView) bindings[3]
        , (TextView) bindings[2]
        , (TextView) bindings[10]
        , (TextView) bindings[9]
        , (TextView) bindings[8]
        , (TextView) bindings[7]
        , (TextView) bindings[6]
        , (TextView) bindings[5]
        , (ImageView) bindings[4]
        );
    // The root is a NestedScrollView in this layout; casting slot 0 fails if the root type
    // changes.
    this.scrollView = (NestedScrollView) bindings[0];
    this.scrollView.setTag(null);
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
    // Nothing is observed, so every change notice is reported as unhandled.
    return false;
  }

  @Override
  public void executeBindings() {
    // no bound variables; only the dirty flags are cleared
    synchronized(this) {
        mDirtyFlags = 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
}

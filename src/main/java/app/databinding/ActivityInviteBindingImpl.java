/*
 * Resolves the invite layout into its binding. mapBindings fills a 25-entry array from the id
 * table, with the ConstraintLayout root in slot 0. The constructor passes slots 1 to 24 to the
 * base class in its parameter order, which differs from slot order. No variables are bound, so
 * rebinding does nothing but clear mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import yc.com.socialWork.R;

public class ActivityInviteBindingImpl extends ActivityInviteBinding  {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 1 to 24 follow the listing here; reordering entries shifts which view each constructor
    // index receives.
    sViewsWithIds.put(R.id.title_layout, 1);
    sViewsWithIds.put(R.id.space, 2);
    sViewsWithIds.put(R.id.iv_back_back, 3);
    sViewsWithIds.put(R.id.iv_refresh, 4);
    sViewsWithIds.put(R.id.iv_com_role, 5);
    sViewsWithIds.put(R.id.tv_todo_title, 6);
    sViewsWithIds.put(R.id.iv_camera, 7);
    sViewsWithIds.put(R.id.tv_rule, 8);
    sViewsWithIds.put(R.id.tv_invite, 9);
    sViewsWithIds.put(R.id.iv_flash, 10);
    sViewsWithIds.put(R.id.iv_invite_head, 11);
    sViewsWithIds.put(R.id.iv_invite_ic, 12);
    sViewsWithIds.put(R.id.iv_invite_mic, 13);
    sViewsWithIds.put(R.id.iv_email, 14);
    sViewsWithIds.put(R.id.tv_my_reward, 15);
    sViewsWithIds.put(R.id.tv_invited_num, 16);
    sViewsWithIds.put(R.id.head_layout, 17);
    sViewsWithIds.put(R.id.tv_down_time, 18);
    sViewsWithIds.put(R.id.tv_done_now, 19);
    sViewsWithIds.put(R.id.iv_a_phone, 20);
    sViewsWithIds.put(R.id.tv_down_address, 21);
    sViewsWithIds.put(R.id.tv_down_email, 22);
    sViewsWithIds.put(R.id.tv_buyed_num, 23);
    sViewsWithIds.put(R.id.reward_recyclerview, 24);
  }

  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * All bits set, equal to -1L, so the binding is pending from creation; invalidateAll lowers it
   * to 1 and executeBindings to 0.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityInviteBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Twenty-five entries: twenty-four listed ids plus the root at index 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
  }

  public ActivityInviteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Trace of the reordering: headLayout is slot 17, ivAPhone slot 20, rewardRecyclerview slot
    // 24, titleLayout slot 1 and tvTodoTitle slot 6, matching the table above.
    super(bindingComponent, root, 0
        , (ConstraintLayout) bindings[17]
        , (ImageView) bindings[3]
        , (ImageView) bindings[20]
        , (ImageView) bindings[7]
        , (ImageView) bindings[5]
        , (ImageView) bindings[14]
        , (ImageView) bindings[10]
        , (ImageView) bindings[4]
        , (ImageView) bindings[11]
        , (ImageView) bindings[12]
        , (ImageView) bindings[13]
        , (RecyclerView) bindings[24]
        , (Space) bindings[2]
        , (ConstraintLayout) bindings[1]
        , (TextView) bindings[21]
        , (TextView) bindings[22]
        , (TextView) bindings[23]
        , (TextView) bindings[9]
        , (TextView) bindings[16]
        , (TextView) bindings[18]
        , (TextView) bindings[19]
        , (TextView) bindings[15]
        , (TextView) bindings[8]
        , (TextView) bindings[6]
        );
    // Slot 0 must be a ConstraintLayout, or this cast throws.
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    // Scheduling the rebind after the flag is set lets the pass find work to clear.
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
    // No observable fields are registered, so this never handles a change.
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
    // Every variable id is refused with false.
    return false;
  }
}

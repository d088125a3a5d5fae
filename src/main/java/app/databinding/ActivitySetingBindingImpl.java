/*
 * Concrete binding for the settings layout; it has no variables or expressions, so it only locates
 * views and keeps a pending-rebind flag. mapBindings fills a nine-slot array from sViewsWithIds,
 * and the array constructor casts the slots in the superclass's parameter order, which differs
 * from the slot numbering. invalidateAll, hasPendingBindings and executeBindings all work on the
 * one mDirtyFlags field under the object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import yc.com.socialWork.R;
import yc.com.socialWork.ui.view.MineItemLayout;

public class ActivitySetingBindingImpl extends ActivitySetingBinding  {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.mil_setting_info, 1);
    sViewsWithIds.put(R.id.mil_setting_phone, 2);
    sViewsWithIds.put(R.id.wx_type_layout, 3);
    sViewsWithIds.put(R.id.tv_switch_type, 4);
    sViewsWithIds.put(R.id.switch_receive, 5);
    sViewsWithIds.put(R.id.mil_setting_cache, 6);
    sViewsWithIds.put(R.id.mil_setting_logout, 7);
    // Eight ids plus the root give the nine slots requested from mapBindings.
    sViewsWithIds.put(R.id.tv_setting_exit, 8);
  }

  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  public long mDirtyFlags = 0xffffffffffffffffL;

  public ActivitySetingBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  public ActivitySetingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass's parameter order, not slot order: milSettingCache comes
    // first, so slot 6 (R.id.mil_setting_cache) is passed before slot 1 (R.id.mil_setting_info).
    super(bindingComponent, root, 0
        , (MineItemLayout) bindings[6]
        , (MineItemLayout) bindings[1]
        , (MineItemLayout) bindings[7]
        , (MineItemLayout) bindings[2]
        , (Switch) bindings[5]
        , (TextView) bindings[8]
        , (TextView) bindings[4]
        , (ConstraintLayout) bindings[3]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Replaces the all-ones initial value with 1 and schedules a rebind.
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
    // With zero local fields nothing is observed, so no field change can require a rebind.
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
    // The layout declares no variables, so every id is rejected.
    return false;
  }
}

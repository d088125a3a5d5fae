/*
 * Builds FragmentExperienceBinding for a layout with a ConstraintLayout root, two ImageViews and
 * four TextViews. mapBindings uses the id table to fill a seven-slot array. The second constructor
 * passes slots 1 to 6 to the superclass and keeps slot 0 as rootLayout, and invalidateAll then
 * flags the binding and requests a rebind. Because the binding has no variables, each
 * executeBindings pass only returns mDirtyFlags to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import yc.com.socialWork.R;

public class FragmentExperienceBindingImpl extends FragmentExperienceBinding  {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // These slot numbers differ from the superclass parameter order, so the constructor's casts
    // must use them. Slot 0 is reserved for the root, which has no entry here.
    sViewsWithIds.put(R.id.iv_head, 1);
    sViewsWithIds.put(R.id.tv_day, 2);
    sViewsWithIds.put(R.id.tv_show_title, 3);
    sViewsWithIds.put(R.id.tv_rule, 4);
    sViewsWithIds.put(R.id.tv_upload_type, 5);
    sViewsWithIds.put(R.id.iv_close, 6);
  }

  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Nonzero while a pass is pending. The constructor's invalidateAll replaces this all-ones start
   * value with 1.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentExperienceBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public FragmentExperienceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Parameter to slot: ivClose 6, ivHead 1, tvDay 2, tvRule 4, tvShowTitle 3, tvUploadType 5.
    // Any change to the id table needs a matching change here.
    super(bindingComponent, root, 0
        , (ImageView) bindings[6]
        , (ImageView) bindings[1]
        , (TextView) bindings[2]
        , (TextView) bindings[4]
        , (TextView) bindings[3]
        , (TextView) bindings[5]
        );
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

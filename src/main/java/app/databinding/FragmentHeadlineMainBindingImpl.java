/*
 * Builds FragmentHeadlineMainBinding for a layout whose ConstraintLayout root holds six id-mapped
 * views, including a TabLayout and a ViewPager. mapBindings places them in a seven-slot array. The
 * second constructor passes them to the superclass and keeps slot 0 as rootLayout, then
 * invalidateAll marks the binding dirty and requests a rebind. With no variable or observed field,
 * executeBindings only clears mDirtyFlags.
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
import androidx.viewpager.widget.ViewPager;

import yc.com.socialWork.R;
import yc.com.commonlibrary.TabLayout;

public class FragmentHeadlineMainBindingImpl extends FragmentHeadlineMainBinding  {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slot 1 holds a second ConstraintLayout, nested under the root. Slot 0 stays for the root
    // itself, which is absent from this table.
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.tv_study_name, 2);
    sViewsWithIds.put(R.id.iv_back_back, 3);
    sViewsWithIds.put(R.id.tabLayout, 4);
    sViewsWithIds.put(R.id.divider, 5);
    sViewsWithIds.put(R.id.viewPager, 6);
  }

  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Starts at all ones. invalidateAll sets 1 and executeBindings sets 0, so hasPendingBindings is
   * true from construction until the first pass.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentHeadlineMainBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  public FragmentHeadlineMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Parameter to slot: divider 5, ivBackBack 3, tabLayout 4, toolbar 1, tvStudyName 2, viewPager
    // 6. These must match the table above.
    super(bindingComponent, root, 0
        , (View) bindings[5]
        , (ImageView) bindings[3]
        , (TabLayout) bindings[4]
        , (ConstraintLayout) bindings[1]
        , (TextView) bindings[2]
        , (ViewPager) bindings[6]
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

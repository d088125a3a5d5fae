/*
 * Builds the search result binding from the root and three views mapped by layout id. It has no
 * variables or observables, so the dirty flags only track whether a pass is pending. The
 * constructor requests one pass, and each pass just clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import yc.com.socialWork.R;

public class FragmentSearchResultBindingImpl extends FragmentSearchResultBinding  {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Slots 1 to 3 come from these ids; slot 0 is the root.
    sViewsWithIds.put(R.id.tabLayout, 1);
    sViewsWithIds.put(R.id.divider, 2);
    sViewsWithIds.put(R.id.viewpager, 3);
  }

  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Starts with all bits set, then invalidateAll in the constructor replaces the value with 0x1.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;

  public FragmentSearchResultBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 is one more than the highest slot used, bindings[3].
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  public FragmentSearchResultBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments are by position: slot 2 is the divider, slot 1 the tab layout and slot 3 the
    // pager, matching the parameter order rather than the slot order.
    super(bindingComponent, root, 0
        , (View) bindings[2]
        , (TabLayout) bindings[1]
        , (ViewPager) bindings[3]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Any nonzero value marks a pass as pending; only this one bit is ever set.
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
    // No layout variables exist, so every id is rejected.
    return false;
  }
}

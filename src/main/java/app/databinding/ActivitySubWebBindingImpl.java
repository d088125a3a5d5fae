/*
 * Concrete binding for the X5WebView layout with no variables or expressions. mapBindings fills
 * three slots, and slot 0 is the root LinearLayout that the superclass stores as mRoot. After that
 * the binding only tracks a dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import yc.com.socialWork.R;
import yc.com.socialWork.ui.view.X5WebView;

public class ActivitySubWebBindingImpl extends ActivitySubWebBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.pbWeb, 1);
    // R.id.pbWeb and R.id.twbWeb become slots 1 and 2, cast to ProgressBar and X5WebView below.
    sViewsWithIds.put(R.id.twbWeb, 2);
  }
  public long mDirtyFlags;

  public ActivitySubWebBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public ActivitySubWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
        , (ProgressBar) bindings[1]
        , (X5WebView) bindings[2]
        );
    this.mDirtyFlags = -1L;
    // mRoot is assigned by the superclass constructor, so it already holds slot 0 here.
    this.mRoot.setTag(null);
    setRootTag(root);
    // Leaves the flag at 1 so hasPendingBindings is true until executeBindings runs.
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

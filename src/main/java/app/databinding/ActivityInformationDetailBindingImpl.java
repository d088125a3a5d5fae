package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import yc.com.socialWork.ui.view.TextWebView;

public class ActivityInformationDetailBindingImpl extends ActivityInformationDetailBinding  {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(2131296713, 1);
    sViewsWithIds.put(2131296423, 2);
    sViewsWithIds.put(2131296712, 3);
    sViewsWithIds.put(2131296936, 4);
    sViewsWithIds.put(2131297053, 5);
    sViewsWithIds.put(2131297052, 6);
    sViewsWithIds.put(2131296449, 7);
    sViewsWithIds.put(2131296331, 8);
    sViewsWithIds.put(2131296375, 9);
    sViewsWithIds.put(2131297059, 10);
    sViewsWithIds.put(2131297047, 11);
    sViewsWithIds.put(2131297005, 12);
    sViewsWithIds.put(2131296512, 13);
  }

  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  public long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityInformationDetailBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  public ActivityInformationDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextWebView) bindings[8]
        , (View) bindings[9]
        , (ConstraintLayout) bindings[2]
        , (View) bindings[7]
        , (Guideline) bindings[13]
        , (NestedScrollView) bindings[3]
        , (View) bindings[1]
        , (TextView) bindings[4]
        , (TextView) bindings[12]
        , (TextView) bindings[11]
        , (TextView) bindings[6]
        , (TextView) bindings[5]
        , (TextView) bindings[10]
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

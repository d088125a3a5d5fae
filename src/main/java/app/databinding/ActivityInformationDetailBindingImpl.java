/*
 * Resolves the information detail layout. mapBindings fills fourteen slots from the id table, with
 * the ConstraintLayout root in slot 0, and the constructor passes slots 1 to 13 to the base class
 * in its parameter order. No variables are bound, so the binding's only state is mDirtyFlags,
 * raised by invalidateAll and cleared by executeBindings.
 */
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

import yc.com.socialWork.R;
import yc.com.socialWork.ui.view.TextWebView;

public class ActivityInformationDetailBindingImpl extends ActivityInformationDetailBinding  {
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Each slot number here must equal the index read back in the constructor; network_err_view
    // takes slot 1 and guideline the last slot, 13.
    sViewsWithIds.put(R.id.network_err_view, 1);
    sViewsWithIds.put(R.id.content_constraintLayout, 2);
    sViewsWithIds.put(R.id.nestScrollView, 3);
    sViewsWithIds.put(R.id.tv_affiche_title, 4);
    sViewsWithIds.put(R.id.tv_pub_from, 5);
    sViewsWithIds.put(R.id.tv_pub_date, 6);
    sViewsWithIds.put(R.id.divider, 7);
    sViewsWithIds.put(R.id.affiche_webview, 8);
    sViewsWithIds.put(R.id.bottom_divider, 9);
    sViewsWithIds.put(R.id.tv_read_num, 10);
    sViewsWithIds.put(R.id.tv_praise_num, 11);
    sViewsWithIds.put(R.id.tv_last_page, 12);
    sViewsWithIds.put(R.id.guideline, 13);
  }

  // views
  @NonNull
  public final ConstraintLayout rootLayout;

  /**
   * Every bit set, equal to -1L; the constructor's invalidateAll replaces it with 1.
   */
  public long mDirtyFlags = 0xffffffffffffffffL;

  public ActivityInformationDetailBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Fourteen entries: thirteen listed ids plus the root at index 0.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }

  public ActivityInformationDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are read in base-constructor order, for example afficheWebview from slot 8,
    // nestScrollView from 3 and tvReadNum from 10. A mismatched index would bind the wrong view or
    // fail the cast.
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
    // The flag is set under the lock before the rebind is requested, so hasPendingBindings already
    // sees it non-zero.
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

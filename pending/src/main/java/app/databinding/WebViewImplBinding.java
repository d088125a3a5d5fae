package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import yc.com.socialWork.ui.view.X5WebView;

public class WebViewImplBinding extends WebViewBinding {
  public static final ViewDataBinding.g_2 sIncludes = null;
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(2131296741, 1);
    sViewsWithIds.put(2131297130, 2);
  }
  public long mDirtyFlags;

  public WebViewImplBinding(c.j.e_2 bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.R(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  public WebViewImplBinding(c.j.e_2 bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (LinearLayout) bindings[0]
        , (ProgressBar) bindings[1]
        , (X5WebView) bindings[2]
        );
    this.mDirtyFlags = -1L;
    this.mRoot.setTag(null);
    Y(root);
    O();
  }

  @Override
  public void O() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    W();
  }

  @Override
  public boolean N() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean S(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void E() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}

/*
 * Abstract binding type for the web layout built on X5WebView; it keeps the root LinearLayout, the
 * progress bar and the web view as public final fields, each set once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import yc.com.socialWork.ui.view.X5WebView;

public abstract class ActivitySubWebBinding extends ViewDataBinding {
  public final LinearLayout mRoot;
  public final ProgressBar progressBar;
  public final X5WebView mWebView;

  public ActivitySubWebBinding(Object component, View root, int localFieldCount, LinearLayout mRoot,
      ProgressBar progressBar, X5WebView mWebView) {
    super(component, root, localFieldCount);
    this.mRoot = mRoot;
    this.progressBar = progressBar;
    this.mWebView = mWebView;
  }
}

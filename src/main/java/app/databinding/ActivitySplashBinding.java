/*
 * Abstract binding type for the splash layout with two image views and an app-name text; the
 * constructor passes the component, root and field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ActivitySplashBinding extends ViewDataBinding {
  public ActivitySplashBinding(Object component, View root, int localFieldCount,
      ImageView ivBg, ImageView ivSplash, TextView tvAppName) {
    super(component, root, localFieldCount);
  }
}

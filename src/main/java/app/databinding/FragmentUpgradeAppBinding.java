/*
 * Abstract data-binding base for the app-upgrade layout; its constructor receives the root and
 * thirteen inner views but passes only the component, root and local field count on to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentUpgradeAppBinding extends ViewDataBinding {
  public FragmentUpgradeAppBinding(Object component, View root, int localFieldCount,
      ConstraintLayout container, ImageView ivClose, ImageView ivTop, ProgressBar pbUpdate,
      TextView tvPackage, TextView tvTitle, TextView tvUpdata, TextView tvUpdateContent, TextView tvUpdateSize,
      TextView tvUpdateTime, TextView tvVersion, TextView tvVersionNum, TextView tvVersionTip) {
    super(component, root, localFieldCount);
  }
}

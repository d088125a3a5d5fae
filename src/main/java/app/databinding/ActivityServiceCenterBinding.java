/*
 * Abstract binding type for the service center layout; its constructor receives the layout's views
 * and passes the binding component, root and local field count on to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityServiceCenterBinding extends ViewDataBinding {
  public ActivityServiceCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout summaryLayout, View divider, TextView tvFirstTint, TextView tvQqGroup,
      TextView tvSecondTint) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

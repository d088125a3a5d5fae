/*
 * Abstract base for the information detail screen's binding. It receives the thirteen views
 * resolved by the generated subclass and forwards the binding component, root and observed-field
 * count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import yc.com.socialWork.ui.view.TextWebView;

public abstract class ActivityInformationDetailBinding extends ViewDataBinding {
  /**
   * The subclass supplies the views by position in this parameter order.
   */
  public ActivityInformationDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextWebView afficheWebview, View bottomDivider, ConstraintLayout contentConstraintLayout, View divider,
      Guideline guideline, NestedScrollView nestScrollView, View networkErrView, TextView tvAfficheTitle,
      TextView tvLastPage, TextView tvPraiseNum, TextView tvPubDate, TextView tvPubFrom,
      TextView tvReadNum) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

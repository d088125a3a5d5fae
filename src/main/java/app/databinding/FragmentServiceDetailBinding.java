/*
 * Abstract binding for the service detail layout; it accepts a text web view and a title view but
 * stores neither, forwarding only the component, root and count.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import yc.com.socialWork.ui.view.TextWebView;

public abstract class FragmentServiceDetailBinding extends ViewDataBinding {
  public FragmentServiceDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextWebView textWebView, TextView tvQuestionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

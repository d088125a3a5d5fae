/*
 * Abstract data binding type for the login layout. Its constructor receives the root view and the
 * screen's checkbox, phone EditText, ImageView, divider View and eight TextViews. It passes the
 * binding component, root and observable field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  public ActivityLoginBinding(Object component, View root, int localFieldCount,
      CheckBox cb, EditText etPhone, ImageView ivFinish, View phoneLine, TextView tvAppName,
      TextView tvCodePhone, TextView tvFastLogin, TextView tvLoginBtn, TextView tvPrivatePolicy, TextView tvRegister,
      TextView tvUserInfoIntro, TextView tvUserProtocol) {
    super(component, root, localFieldCount);
  }
}

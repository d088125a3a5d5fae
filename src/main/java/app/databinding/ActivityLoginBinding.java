package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  public ActivityLoginBinding(Object component, View root, int localFieldCount,
      CheckBox checkbox, EditText content, ImageView finish, View line, TextView nick,
      TextView phone, TextView remarks, TextView remarksLabel, TextView school, TextView sex,
      TextView title, TextView username) {
    super(component, root, localFieldCount);
  }
}

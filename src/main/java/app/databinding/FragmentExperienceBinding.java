package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentExperienceBinding extends ViewDataBinding {
  public FragmentExperienceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivEdit, ImageView ivHead, TextView tvDay, TextView tvTime, TextView tvTitle,
      TextView tvType) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

/*
 * Abstract binding base for a layout with two ImageViews and four TextViews. Its constructor hands
 * only the component, root view and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentExperienceBinding extends ViewDataBinding {
  public FragmentExperienceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, ImageView ivHead, TextView tvDay, TextView tvRule, TextView tvShowTitle,
      TextView tvUploadType) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

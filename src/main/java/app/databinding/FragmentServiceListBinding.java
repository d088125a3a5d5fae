/*
 * Abstract binding for the service list layout; it accepts a recycler view and a title view but
 * stores neither, passing only the component, root and count upward.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentServiceListBinding extends ViewDataBinding {
  public FragmentServiceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView questionRecyclerview, TextView tvQuestionTitle) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

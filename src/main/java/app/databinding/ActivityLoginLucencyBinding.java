/*
 * Abstract binding for a login layout whose only bound view is its ConstraintLayout root, which
 * subclasses pass in and which is kept in mRoot.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityLoginLucencyBinding extends ViewDataBinding {
  /**
   * Set once by the constructor from the subclass's slot-0 view.
   */
  public final ConstraintLayout mRoot;

  public ActivityLoginLucencyBinding(Object component, View root, int localFieldCount,
      ConstraintLayout mRoot) {
    super(component, root, localFieldCount);
    this.mRoot = mRoot;
  }
}

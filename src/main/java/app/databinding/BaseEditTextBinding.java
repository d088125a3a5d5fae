/*
 * Abstract data-binding base for an edit-text layout: it passes the binding component, root view
 * and field count to ViewDataBinding and keeps the constraint layout.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class BaseEditTextBinding extends ViewDataBinding{

    /**
     * Assigned once in the constructor and final, so subclasses can read it but not replace it.
     */
    public final ConstraintLayout rootLayout;

    public BaseEditTextBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout rootLayout, EditText etContent, TextView tvNumber) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }
}

/*
 * Abstract base for the personal sign screen's binding; the constructor forwards the component,
 * root view and observed-field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import yc.com.socialWork.ui.view.NumEditText;

public abstract class ActivityChangSignBinding extends ViewDataBinding{
    public ActivityChangSignBinding(Object bindingComponent, View root, int localFieldCount, NumEditText etPersonalSign) {
        super(bindingComponent, root, localFieldCount);
    }
}

/*
 * Abstract binding for the pay-success layout. It takes the root, an ImageView and three
 * TextViews, and passes component, root and field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityPaySuccessBinding extends ViewDataBinding{
    public ActivityPaySuccessBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivState, TextView tvBack, TextView tvLookOrder, TextView tvSuccessDesc) {
        super(bindingComponent, root, localFieldCount);
    }
}

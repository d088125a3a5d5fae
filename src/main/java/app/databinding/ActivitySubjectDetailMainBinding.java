/*
 * Abstract binding type for the subject detail header layout; its constructor takes the header
 * views and passes the binding component, root and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySubjectDetailMainBinding extends ViewDataBinding {

    public ActivitySubjectDetailMainBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout headerLayout, ImageView ivSubBack, RelativeLayout rlSubBack, View space, TextView subTvTitle, TextView tvExchangeFlow) {
        super(bindingComponent, root, localFieldCount);
    }
}

/*
 * Abstract data binding type for the logout-account layout. Its constructor takes the root, a
 * CheckBox, an ImageView and three TextViews, and passes the component, root and field count to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityLogoutAccountBinding extends ViewDataBinding {

    public ActivityLogoutAccountBinding(Object bindingComponent, View root, int localFieldCount, CheckBox checkbox, ImageView ivLogout, TextView tvLogoutTitle, TextView tvInfoTint, TextView tvLogout) {
        super(bindingComponent, root, localFieldCount);
    }
}

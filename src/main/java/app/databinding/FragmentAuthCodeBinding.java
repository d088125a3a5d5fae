/*
 * Abstract binding type for the auth code form, which has six EditText fields, a close icon and
 * three text views; the constructor passes the component, root and field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentAuthCodeBinding extends ViewDataBinding{
    public FragmentAuthCodeBinding(Object bindingComponent, View root, int localFieldCount, EditText etCompany, EditText etJob, EditText etTag, EditText etInviter, EditText etDesc, EditText etName, ImageView ivClose, TextView tvBirthday, TextView tvHidePhone, TextView tvLimit) {
        super(bindingComponent, root, localFieldCount);
    }
}

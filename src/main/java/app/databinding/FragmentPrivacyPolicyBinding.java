/*
 * Abstract binding for a layout of nine text views; the constructor accepts all nine but stores
 * none, passing only the component, root and observable count to ViewDataBinding, so no view can
 * be reached through this type.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentPrivacyPolicyBinding extends ViewDataBinding {

    public FragmentPrivacyPolicyBinding(Object bindingComponent, View root, int localFieldCount, TextView tvTitle, TextView tvDesc, TextView tvPolicy, TextView tvService, TextView tv3Party,
                              TextView tvPolicyNews, TextView tvPrivacyContent, TextView tvDisagree, TextView tvAgree) {
        super(bindingComponent, root, localFieldCount);
    }

}

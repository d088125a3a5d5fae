package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FragmentPrivacyPolicyBinding extends ViewDataBinding {

    public FragmentPrivacyPolicyBinding(Object bindingComponent, View root, int localFieldCount, TextView tvAge, TextView tvAxxr, TextView tvFavInc, TextView tvFemale, TextView tvHeight,
                              TextView tvJob, TextView tvMale, TextView tvTag, TextView tvVip) {
        super(bindingComponent, root, localFieldCount);
    }

}

package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseTextBinding extends ViewDataBinding {

    public BaseTextBinding(Object bindingComponent, View root, int localFieldCount, TextView tvAge, TextView tvAxxr, TextView tvFavInc, TextView tvFemale, TextView tvHeight,
                              TextView tvJob, TextView tvMale, TextView tvTag, TextView tvVip) {
        super(bindingComponent, root, localFieldCount);
    }

}

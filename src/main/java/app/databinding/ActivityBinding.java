package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Binding of the plain list screens (recyclerView_common + swipeRefreshLayout): nothing is bound by index. */
public abstract class ActivityBinding extends ViewDataBinding {

    public ActivityBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}

/*
 * Abstract binding base holding four TextViews. It passes the component, root view and local field
 * count to ViewDataBinding, then stores each view as a public final field in the order the
 * constructor receives it.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentLoginTintBinding extends ViewDataBinding {
    public final TextView tvAgree;
    public final TextView tvCancel;
    public final TextView tvTintContent;
    public final TextView tvTintTitle;

    public FragmentLoginTintBinding(Object bindingComponent, View root, int localFieldCount, TextView tvAgree, TextView tvCancel, TextView tvTintContent, TextView tvTintTitle) {
        super(bindingComponent, root, localFieldCount);
        this.tvAgree = tvAgree;
        this.tvCancel = tvCancel;
        this.tvTintContent = tvTintContent;
        this.tvTintTitle = tvTintTitle;
    }
}

/*
 * Abstract binding base that hands the component, root view and local field count to
 * ViewDataBinding, then keeps three TextViews and two plain Views as public final fields. A
 * subclass supplies each view from its mapped bindings array.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

public abstract class FragmentExitExamBinding extends ViewDataBinding {
    public final TextView tvCancel;
    public final TextView tvConfirm;
    public final TextView tvTintContent;
    public final View viewLine1;
    public final View viewLine2;

    public FragmentExitExamBinding(Object bindingComponent, View root, int localFieldCount, TextView tvCancel, TextView tvConfirm, TextView tvTintContent, View viewLine1, View viewLine2) {
        super(bindingComponent, root, localFieldCount);
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvTintContent = tvTintContent;
        this.viewLine1 = viewLine1;
        this.viewLine2 = viewLine2;
    }
}

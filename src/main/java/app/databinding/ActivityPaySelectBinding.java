/*
 * Abstract binding for the pay-selection screen. It keeps a summary ConstraintLayout, a
 * RecyclerView, a next-action TextView and a selected-subject TextView in final fields set by the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityPaySelectBinding extends ViewDataBinding {
    /**
     * Summary layout.
     */
    public final ConstraintLayout summaryLayout;
    /**
     * List inside the summary layout area.
     */
    public final RecyclerView recyclerViewPaySelect;
    public final TextView tvNext;
    public final TextView tvSelectSubject;

    /**
     * Argument order must match the casts in the concrete subclass.
     */
    public ActivityPaySelectBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout summaryLayout, RecyclerView recyclerViewPaySelect, TextView tvNext, TextView tvSelectSubject) {
        super(bindingComponent, root, localFieldCount);
        this.summaryLayout = summaryLayout;
        this.recyclerViewPaySelect = recyclerViewPaySelect;
        this.tvNext = tvNext;
        this.tvSelectSubject = tvSelectSubject;
    }
}

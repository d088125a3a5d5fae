/*
 * Abstract binding for the payment screen. It holds sixteen views: a collapsing toolbar with a
 * back control, a content area with two RecyclerViews and price and count texts, and two
 * selectable option rows, each a ConstraintLayout paired with an ImageView marker, plus a total
 * and a pay button. The constructor stores each argument in the matching final field after the
 * ViewDataBinding constructor runs.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.CollapsingToolbarLayout;

public abstract class ActivityPayBinding extends ViewDataBinding {
    /**
     * Toolbar that hosts the gradual container and back row.
     */
    public final CollapsingToolbarLayout collapsingToolbarLayout;
    public final ConstraintLayout gradualContainer;
    public final RelativeLayout rlSubBack;
    /**
     * Image inside the back row.
     */
    public final ImageView ivBackBack;
    public final ConstraintLayout contentConstraintLayout;
    /**
     * Text views placed next to the two lists in the content area.
     */
    public final TextView tvSelectSubjectNum;
    public final TextView tvMoreSubject;
    /**
     * Two lists: one backed by recyclerView_item, one by recyclerView_interval.
     */
    public final RecyclerView recyclerViewItem;
    public final RecyclerView recyclerViewInterval;
    public final TextView tvDayPrice;
    /**
     * First option row and its selection image.
     */
    public final ConstraintLayout wxConstraintLayout;
    public final ImageView ivWxSel;
    /**
     * Second option row and its selection image.
     */
    public final ConstraintLayout alipayConstraintLayout;
    public final ImageView ivAliSel;
    /**
     * Total price text and the pay action text.
     */
    public final TextView tvTotalPrice;
    public final TextView tvPay;

    /**
     * Arguments must arrive in field order; the subclass builds them from mapped slots 1 to 16.
     */
    public ActivityPayBinding(Object bindingComponent, View root, int localFieldCount, CollapsingToolbarLayout collapsingToolbarLayout, ConstraintLayout gradualContainer, RelativeLayout rlSubBack, ImageView ivBackBack, ConstraintLayout contentConstraintLayout, TextView tvSelectSubjectNum, TextView tvMoreSubject, RecyclerView recyclerViewItem, RecyclerView recyclerViewInterval, TextView tvDayPrice, ConstraintLayout wxConstraintLayout, ImageView ivWxSel, ConstraintLayout alipayConstraintLayout, ImageView ivAliSel, TextView tvTotalPrice, TextView tvPay) {
        super(bindingComponent, root, localFieldCount);
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.gradualContainer = gradualContainer;
        this.rlSubBack = rlSubBack;
        this.ivBackBack = ivBackBack;
        this.contentConstraintLayout = contentConstraintLayout;
        this.tvSelectSubjectNum = tvSelectSubjectNum;
        this.tvMoreSubject = tvMoreSubject;
        this.recyclerViewItem = recyclerViewItem;
        this.recyclerViewInterval = recyclerViewInterval;
        this.tvDayPrice = tvDayPrice;
        this.wxConstraintLayout = wxConstraintLayout;
        this.ivWxSel = ivWxSel;
        this.alipayConstraintLayout = alipayConstraintLayout;
        this.ivAliSel = ivAliSel;
        this.tvTotalPrice = tvTotalPrice;
        this.tvPay = tvPay;
    }
}

/*
 * Exposes the affiche detail screen's views (title, time, browse count, web view and error view)
 * as final fields. The generated subclass fills them once, passing them in constructor order.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import yc.com.socialWork.ui.view.TextWebView;

public abstract class ActivityAfficheDetailBinding extends ViewDataBinding {
    public final ConstraintLayout contentConstraintLayout;
    public final TextView tvAfficheTitle;
    public final TextView tvAfficheTime;
    public final TextView tvBrowseNum;
    public final TextWebView afficheWebview;
    /**
     * Typed only as View, so callers get generic View methods such as setVisibility without a
     * cast.
     */
    public final View networkErrView;

    public ActivityAfficheDetailBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout contentConstraintLayout, TextView tvAfficheTitle, TextView tvAfficheTime, TextView tvBrowseNum, TextWebView afficheWebview, View networkErrView) {
        super(bindingComponent, root, localFieldCount);
        this.contentConstraintLayout = contentConstraintLayout;
        this.tvAfficheTitle = tvAfficheTitle;
        this.tvAfficheTime = tvAfficheTime;
        this.tvBrowseNum = tvBrowseNum;
        this.afficheWebview = afficheWebview;
        this.networkErrView = networkErrView;
    }
}

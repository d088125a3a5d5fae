/*
 * Abstract binding for the main screen. It exposes a ViewPager and four tab groups, each made of a
 * LinearLayout container, an ImageView icon and a TextView title. The constructor copies each view
 * argument into a final field after calling the ViewDataBinding constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class ActivityMainBinding extends ViewDataBinding {
    /**
     * Pager that the tab groups sit beside.
     */
    public final ViewPager viewPager;
    /**
     * First tab group: container, icon and title.
     */
    public final LinearLayout llIndexContainer;
    public final ImageView ivIndexIcon;
    public final TextView tvIndexTitle;
    /**
     * Second tab group; its icon and title use headline names while the container uses study.
     */
    public final LinearLayout llStudyContainer;
    public final ImageView ivHeadlineIcon;
    public final TextView tvHeadlineTitle;
    /**
     * Third tab group; the icon and title use collect names while the container uses integral.
     */
    public final LinearLayout llIntegralContainer;
    public final ImageView ivCollectIcon;
    public final TextView tvCollectTitle;
    /**
     * Fourth tab group: container, icon and title.
     */
    public final LinearLayout llMineContainer;
    public final ImageView ivMineIcon;
    public final TextView tvMineTitle;

    /**
     * Parameter order matches the field order; subclasses must pass the views in exactly this
     * sequence.
     */
    public ActivityMainBinding(Object bindingComponent, View root, int localFieldCount, ViewPager viewPager, LinearLayout llIndexContainer, ImageView ivIndexIcon, TextView tvIndexTitle, LinearLayout llStudyContainer, ImageView ivHeadlineIcon, TextView tvHeadlineTitle, LinearLayout llIntegralContainer, ImageView ivCollectIcon, TextView tvCollectTitle, LinearLayout llMineContainer, ImageView ivMineIcon, TextView tvMineTitle) {
        super(bindingComponent, root, localFieldCount);
        this.viewPager = viewPager;
        this.llIndexContainer = llIndexContainer;
        this.ivIndexIcon = ivIndexIcon;
        this.tvIndexTitle = tvIndexTitle;
        this.llStudyContainer = llStudyContainer;
        this.ivHeadlineIcon = ivHeadlineIcon;
        this.tvHeadlineTitle = tvHeadlineTitle;
        this.llIntegralContainer = llIntegralContainer;
        this.ivCollectIcon = ivCollectIcon;
        this.tvCollectTitle = tvCollectTitle;
        this.llMineContainer = llMineContainer;
        this.ivMineIcon = ivMineIcon;
        this.tvMineTitle = tvMineTitle;
    }
}

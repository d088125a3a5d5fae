/*
 * Declares the abstract binding for the mine screen: it holds the view model and four views as
 * public fields for screen code, and leaves storing the view model to a subclass. The constructor
 * receives every view the layout maps, but stores only the avatar image, the scroll view and the
 * two text views. The bought layout, the eight item layouts and the toolbar are accepted and then
 * dropped, so they cannot be reached through this type.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import yc.com.socialWork.ui.view.MineItemLayout;
import yc.com.socialWork.viewmodel.MineViewModel;

public abstract class FragmentMineBinding extends ViewDataBinding{
    /**
     * Null until setViewModel runs; the subclass reads it during each binding pass.
     */
    public MineViewModel viewModel;
    public final ImageView avatarImage;
    public final NestedScrollView scrollView;
    public final TextView descriptionText;
    public final TextView nameText;

    /**
     * Parameter order must match the casts in the subclass constructor, since views are passed by
     * position.
     */
    public FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout boughtLayout, ImageView avatarImage,
                              MineItemLayout mineItemLayoutAbout, MineItemLayout mineItemLayoutInvite, MineItemLayout mineItemLayoutNotice, MineItemLayout mineItemLayoutOrder, MineItemLayout mineItemLayoutQuestion, MineItemLayout mineItemLayoutReward, MineItemLayout mineItemLayoutService, MineItemLayout mineItemLayoutSetting, NestedScrollView scrollView, ConstraintLayout toolbar, TextView descriptionText, TextView nameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImage = avatarImage;
        this.scrollView = scrollView;
        this.descriptionText = descriptionText;
        this.nameText = nameText;
    }

    public abstract void setViewModel(MineViewModel viewModel);


}

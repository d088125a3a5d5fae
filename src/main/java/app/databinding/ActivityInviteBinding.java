/*
 * Abstract base for the invite screen's binding. The generated subclass resolves twenty-four
 * views, among them ImageViews, TextViews, a RecyclerView, a Space and two ConstraintLayouts. It
 * passes them, with the binding component, root and observed-field count, to this constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityInviteBinding extends ViewDataBinding {
  /**
   * Views arrive by position, so argument order in the subclass must match this list.
   */
  public ActivityInviteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout headLayout, ImageView ivBackBack, ImageView ivAPhone, ImageView ivCamera,
      ImageView ivComRole, ImageView ivEmail, ImageView ivFlash, ImageView ivRefresh, ImageView ivInviteHead,
      ImageView ivInviteIc, ImageView ivInviteMic, RecyclerView rewardRecyclerview, Space space, ConstraintLayout titleLayout,
      TextView tvDownAddress, TextView tvDownEmail, TextView tvBuyedNum, TextView tvInvite,
      TextView tvInvitedNum, TextView tvDownTime, TextView tvDoneNow, TextView tvMyReward,
      TextView tvRule, TextView tvTodoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

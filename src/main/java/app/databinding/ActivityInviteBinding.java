package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ActivityInviteBinding extends ViewDataBinding {
  public ActivityInviteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout FL, ImageView ivAddress, ImageView ivAPhone, ImageView ivCamera,
      ImageView ivComRole, ImageView ivEmail, ImageView ivFlash, ImageView ivGrade, ImageView ivHead,
      ImageView ivIc, ImageView ivMic, RecyclerView rvScene, Space llBack, ConstraintLayout llHead,
      TextView tvDownAddress, TextView tvDownEmail, TextView tvDownName, TextView tvDownProject,
      TextView tvDownRole, TextView tvDownTime, TextView tvDoneNow, TextView tvDoneToday,
      TextView tvStartTime, TextView tvTodoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

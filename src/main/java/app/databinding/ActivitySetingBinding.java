/*
 * Abstract binding type for the settings layout, whose views are four MineItemLayout rows, a
 * Switch, two TextViews and the wxTypeLayout container; its constructor passes the binding
 * component, root and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import yc.com.socialWork.ui.view.MineItemLayout;

public abstract class ActivitySetingBinding extends ViewDataBinding {
  public ActivitySetingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MineItemLayout milSettingCache, MineItemLayout milSettingInfo, MineItemLayout milSettingLogout,
      MineItemLayout milSettingPhone, Switch switchReceive, TextView tvSettingExit, TextView tvSwitchType,
      ConstraintLayout wxTypeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

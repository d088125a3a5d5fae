/*
 * Abstract binding for the personal-info screen. Its constructor receives six MineItemLayout rows
 * for avatar, name, phone, sex, sign and city, and forwards the component, root and field count to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import yc.com.socialWork.ui.view.MineItemLayout;

public abstract class ActivityPersonInfoBinding extends ViewDataBinding {
    public ActivityPersonInfoBinding(Object bindingComponent, View root, int localFieldCount, MineItemLayout milPersonAvatar, MineItemLayout milPersonName, MineItemLayout milPersonPhone, MineItemLayout milPersonSex, MineItemLayout milPersonSign, MineItemLayout milPersonCity) {
        super(bindingComponent, root, localFieldCount);
    }


}

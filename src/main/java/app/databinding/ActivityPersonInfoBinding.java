package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import yc.com.socialWork.ui.view.MineItemLayout;

public abstract class ActivityPersonInfoBinding extends ViewDataBinding {
    public ActivityPersonInfoBinding(Object bindingComponent, View root, int localFieldCount, MineItemLayout boughtLayout, MineItemLayout friendLayout, MineItemLayout mineHomeLayout, MineItemLayout myCollectLayout, MineItemLayout myInTrailLayout, MineItemLayout visitorLayout) {
        super(bindingComponent, root, localFieldCount);
    }


}

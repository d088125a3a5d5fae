/*
 * Abstract binding base for a layout holding a divider View, an ImageView, a TabLayout, a
 * ConstraintLayout, a TextView and a ViewPager. Its constructor hands the component, root and
 * local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import yc.com.commonlibrary.TabLayout;

public abstract class FragmentHeadlineMainBinding extends ViewDataBinding {
  public FragmentHeadlineMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, ImageView ivBackBack, TabLayout tabLayout, ConstraintLayout toolbar,
      TextView tvStudyName, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}

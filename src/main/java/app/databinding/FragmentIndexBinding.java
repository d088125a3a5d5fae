/*
 * Abstract binding base for a scrolling screen with a Banner, a swipe-refresh root, several image
 * and text views, two RecyclerViews and a MyViewPager. Only banner and swipeRefresh are kept as
 * fields, and these are the two views FragmentIndexBindingImpl touches after construction.
 * setItems is the abstract setter through which a subclass stores a string list in mItems and
 * schedules a rebind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;

import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import yc.com.commonlibrary.widget.BoldTextView;
import yc.com.commonlibrary.widget.MySwipeRefreshLayout;
import yc.com.commonlibrary.widget.MyViewPager;

public abstract class FragmentIndexBinding extends ViewDataBinding {
  /**
   * The last list stored by setItems, which executeBindings hands to the banner. It starts null.
   */
  public List<String> mItems;

  public final Banner banner;

  public final MySwipeRefreshLayout swipeRefresh;

  public FragmentIndexBinding(Object component, View root, int localFieldCount, Banner banner,
      ConstraintLayout calendarConstraintLayout, CircleIndicator circleIndicator, ImageView ivCalendar, ImageView ivMessage,
      ImageView ivReward, ImageView ivSearch, ImageView ivSelectSubject, ConstraintLayout itemConstraint,
      NestedScrollView nestScrollView, RecyclerView recyclerViewSubject, RecyclerView recyclerviewNews,
      RelativeLayout rlNewsContainer, MyViewPager subjectViewpager, MySwipeRefreshLayout swipeRefresh, TextView tvAppName,
      TextView tvCalendar, TextView tvMoreNewCourse, BoldTextView tvMoreSubjectTitle) {
    super(component, root, localFieldCount);
    this.banner = banner;
    this.swipeRefresh = swipeRefresh;
  }

  public abstract void setItems(List<String> items);
}

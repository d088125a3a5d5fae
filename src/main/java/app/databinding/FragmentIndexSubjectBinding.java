/*
 * Abstract binding base for a layout with a Banner, a single ImageView, a pager with a
 * CircleIndicator and a news list area. It keeps banner and imageView as fields for a subclass to
 * bind. mItems holds the string list that FragmentIndexSubjectBindingImpl reads for both of those
 * views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;

import java.util.List;

import me.relex.circleindicator.CircleIndicator;

import yc.com.commonlibrary.widget.BoldTextView;
import yc.com.commonlibrary.widget.MyViewPager;

public abstract class FragmentIndexSubjectBinding extends ViewDataBinding {
    public List<String> mItems;

    public final Banner banner;

    public final ImageView imageView;

    public FragmentIndexSubjectBinding(Object component, View root, int localFieldCount, Banner banner,
            CircleIndicator circleIndicator, ImageView imageView, RecyclerView recyclerviewNews,
            RelativeLayout rlNewsContainer, MyViewPager subjectViewpager, TextView tvMoreNewCourse, BoldTextView tvMoreSubjectTitle) {
        super(component, root, localFieldCount);
        this.banner = banner;
        this.imageView = imageView;
    }
}

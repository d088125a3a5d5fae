// Stand-in for the maker's yc.com.commonlibrary MyViewPager (maker library, not available): a plain AndroidX ViewPager.
package yc.com.commonlibrary.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

public class MyViewPager extends ViewPager {
    public MyViewPager(Context context) {
        super(context);
    }

    public MyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

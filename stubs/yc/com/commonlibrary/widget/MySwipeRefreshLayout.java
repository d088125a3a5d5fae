// Stand-in for the maker's yc.com.commonlibrary MySwipeRefreshLayout (maker library, not available): a plain AndroidX SwipeRefreshLayout.
package yc.com.commonlibrary.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public class MySwipeRefreshLayout extends SwipeRefreshLayout {
    public MySwipeRefreshLayout(Context context) {
        super(context);
    }

    public MySwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

// Stand-in for the maker's yc.com.commonlibrary TabLayout (maker library, not available): the Material TabLayout.
package yc.com.commonlibrary;

import android.content.Context;
import android.util.AttributeSet;

public class TabLayout extends com.google.android.material.tabs.TabLayout {
    public TabLayout(Context context) {
        super(context);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

/*
 * Abstract binding for the search result layout that exposes its divider, tab layout and view
 * pager as public final fields; the subclass supplies them from the mapped views, and the
 * observable count is passed through to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

public abstract class FragmentSearchResultBinding extends ViewDataBinding {
    public final View divider;
    public final TabLayout tabLayout;
    public final ViewPager viewpager;

    public FragmentSearchResultBinding(Object bindingComponent, View root, int localFieldCount, View divider, TabLayout tabLayout, ViewPager viewpager) {
        super(bindingComponent, root, localFieldCount);
        this.divider = divider;
        this.tabLayout = tabLayout;
        this.viewpager = viewpager;
    }
}

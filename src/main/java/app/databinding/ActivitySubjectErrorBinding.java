/*
 * Abstract binding type for the subject error screen; it exposes the back image, the count text,
 * the TabLayout and the ViewPager as public final fields that the constructor assigns once, after
 * ViewDataBinding is set up.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;

public abstract class ActivitySubjectErrorBinding extends ViewDataBinding {
    public final ImageView ivSubjectBack;
    public final TextView tvNum;
    public final TabLayout tabLayout;
    public final ViewPager viewpager;

    public ActivitySubjectErrorBinding(Object bindingComponent, View root, int localFieldCount, ImageView ivSubjectBack, TextView tvNum, TabLayout tabLayout, ViewPager viewpager) {
        super(bindingComponent, root, localFieldCount);
        this.ivSubjectBack = ivSubjectBack;
        this.tvNum = tvNum;
        this.tabLayout = tabLayout;
        this.viewpager = viewpager;
    }
}

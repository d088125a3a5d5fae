/*
 * Concrete binding for FragmentIndexBinding with one variable, a string list shown in the banner.
 * mapBindings fills a 19-slot array, and the constructor passes every slot to the superclass. Two
 * dirty bits drive updates: invalidateAll sets 0x2 and setItems sets 0x1. executeBindings calls
 * ImageBannerHelper.setupBanner whenever either bit is set. setVariable routes variable id 1 to
 * setItems.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;

import me.relex.circleindicator.CircleIndicator;

import yc.com.commonlibrary.widget.BoldTextView;
import yc.com.commonlibrary.widget.MySwipeRefreshLayout;
import yc.com.commonlibrary.widget.MyViewPager;
import yc.com.socialWork.R;

import app.ui.util.ImageBannerHelper;

public class FragmentIndexBindingImpl extends FragmentIndexBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Ids cover slots 2 to 18. Slot 0, the swipe-refresh root, and slot 1, the banner, have no
        // entry, so mapBindings locates them by their binding tags.
        sViewsWithIds.put(R.id.item_constraint, 2);
        sViewsWithIds.put(R.id.iv_select_subject, 3);
        sViewsWithIds.put(R.id.tv_app_name, 4);
        sViewsWithIds.put(R.id.iv_search, 5);
        sViewsWithIds.put(R.id.iv_message, 6);
        sViewsWithIds.put(R.id.calendar_constraintLayout, 7);
        sViewsWithIds.put(R.id.iv_calendar, 8);
        sViewsWithIds.put(R.id.tv_calendar, 9);
        sViewsWithIds.put(R.id.nestScrollView, 10);
        sViewsWithIds.put(R.id.subject_viewpager, 11);
        sViewsWithIds.put(R.id.circleIndicator, 12);
        sViewsWithIds.put(R.id.recyclerView_subject, 13);
        sViewsWithIds.put(R.id.rl_news_container, 14);
        sViewsWithIds.put(R.id.tv_more_subject_title, 15);
        sViewsWithIds.put(R.id.tv_more_new_course, 16);
        sViewsWithIds.put(R.id.recyclerview_news, 17);
        sViewsWithIds.put(R.id.iv_reward, 18);
    }

    public long mDirtyFlags;

    public FragmentIndexBindingImpl(DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    public FragmentIndexBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (Banner) bindings[1],
                (ConstraintLayout) bindings[7],
                (CircleIndicator) bindings[12],
                (ImageView) bindings[8],
                (ImageView) bindings[6],
                (ImageView) bindings[18],
                (ImageView) bindings[5],
                (ImageView) bindings[3],
                (ConstraintLayout) bindings[2],
                (NestedScrollView) bindings[10],
                (RecyclerView) bindings[13],
                (RecyclerView) bindings[17],
                (RelativeLayout) bindings[14],
                (MyViewPager) bindings[11],
                (MySwipeRefreshLayout) bindings[0],
                (TextView) bindings[4],
                (TextView) bindings[9],
                (TextView) bindings[16],
                (BoldTextView) bindings[15]);
        this.mDirtyFlags = -1L;
        // Only these two tag-located views have their tags cleared; views found by id keep theirs.
        this.banner.setTag(null);
        this.swipeRefresh.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment drops a pending 0x1. That does no harm, because executeBindings
            // tests both bits together and reads mItems directly.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the lock, so a setItems call made during the banner update
        // raises a fresh bit and leads to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<String> items = this.mItems;
        // 0x1 marks changed items, 0x2 a full rebind
        if ((dirtyFlags & 0x3L) != 0) {
            // Example: a new binding holds 0x2. Calling setItems(list) before the frame makes it
            // 0x3, and one pass calls setupBanner once with that list. A null list is passed on as
            // null.
            ImageBannerHelper.setupBanner(this.banner, items, null, null, null);
        }
    }

    @Override
    public void setItems(java.util.List<String> items) {
        // The list is stored before the bit is raised under the lock. Any executeBindings pass
        // that then sees 0x1 also sees this list.
        this.mItems = items;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false. A value that is not a List fails the cast with
        // ClassCastException, while null is accepted.
        if (1 == variableId) {
            setItems((java.util.List<String>) variable);
            return true;
        }
        return false;
    }
}

/*
 * Fills banner, imageView and a LinearLayout root from a nine-slot array, then binds both image
 * views from mItems. executeBindings snapshots mDirtyFlags and derives the list size. From that
 * size it sets bits for the single-item and non-empty cases. In one step it then hands the list to
 * the banner, shows or hides imageView, and loads the first element into it. invalidateAll sets
 * 0x2 to force that pass, and setVariable accepts no id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.youth.banner.Banner;

import me.relex.circleindicator.CircleIndicator;

import yc.com.socialWork.R;
import yc.com.commonlibrary.widget.BoldTextView;
import yc.com.commonlibrary.widget.MyViewPager;

import app.ui.util.ImageBannerHelper;

public class FragmentIndexSubjectBindingImpl extends FragmentIndexSubjectBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 3 to 8 come from ids. Slots 0 to 2, the root, banner and imageView, are absent,
        // and these are the three views whose tags the constructor clears.
        sViewsWithIds.put(R.id.subject_viewpager, 3);
        sViewsWithIds.put(R.id.circleIndicator, 4);
        sViewsWithIds.put(R.id.rl_news_container, 5);
        sViewsWithIds.put(R.id.tv_more_subject_title, 6);
        sViewsWithIds.put(R.id.tv_more_new_course, 7);
        sViewsWithIds.put(R.id.recyclerview_news, 8);
    }

    public final LinearLayout container;
    public long mDirtyFlags;

    public FragmentIndexSubjectBindingImpl(DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public FragmentIndexSubjectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (Banner) bindings[1],
                (CircleIndicator) bindings[4],
                (ImageView) bindings[2],
                (RecyclerView) bindings[8],
                (RelativeLayout) bindings[5],
                (MyViewPager) bindings[3],
                (TextView) bindings[7],
                (BoldTextView) bindings[6]);
        this.mDirtyFlags = -1L;
        this.banner.setTag(null);
        this.imageView.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // Snapshot and clear under the lock, so flags raised while the views update start a new
        // pass.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<String> items = this.mItems;
        String itemsIndex0 = null;
        int imageViewVisibility = 0;
        boolean hasItems = false;
        // Example: two items give size 2, so singleItem is false, hasItems is true, imageView
        // becomes GONE and index 0 is read. A null or empty list gives size 0 and VISIBLE, and
        // makes no get call.
        if ((dirtyFlags & 0x3L) != 0) {
            int itemsSize = 0;
            if (items != null) {
                itemsSize = items.size();
            }
            boolean singleItem = itemsSize <= 1;
            hasItems = itemsSize > 0;
            if (singleItem) {
                dirtyFlags |= 0x20L;
            } else {
                dirtyFlags |= 0x10L;
            }
            if (hasItems) {
                dirtyFlags |= 0x8L;
            } else {
                dirtyFlags |= 0x4L;
            }
            // the single image is shown only while there is at most one item
            imageViewVisibility = singleItem ? View.VISIBLE : View.GONE;
        }
        // Bit 0x8 is set above only for a non-empty list, so get(0) cannot run on an empty one.
        if ((dirtyFlags & 0x8L) != 0) {
            if (items != null) {
                itemsIndex0 = items.get(0);
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // With no items, the first-element value becomes an empty string instead of null
            // before it reaches loadImage.
            if (!hasItems) {
                itemsIndex0 = "";
            }
            // All three updates share the 0x3 test, so banner contents, image visibility and the
            // loaded image change in the same pass.
            ImageBannerHelper.setupBanner(this.banner, items, null, null, null);
            this.imageView.setVisibility(imageViewVisibility);
            ImageBannerHelper.loadImage(this.imageView, itemsIndex0, null, null, 15);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}

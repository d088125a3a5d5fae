/*
 * Binds the exam-calendar screen layout. It gives direct references to the back area, title,
 * countdown, location text, three number TextViews and the TextWebView for the calendar. With no
 * binding variables or observed fields, invalidating and executing only set and clear a dirty
 * flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import yc.com.socialWork.R;
import yc.com.socialWork.ui.view.TextWebView;

public class ActivityExamCalendarBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to a bindings slot from 1 to 8. Slot 0 holds the root ConstraintLayout.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_back_back, 1);
        sViewsWithIds.put(R.id.tv_build_title, 2);
        sViewsWithIds.put(R.id.tv_count_down, 3);
        sViewsWithIds.put(R.id.tv_location, 4);
        sViewsWithIds.put(R.id.tv_first_num, 5);
        sViewsWithIds.put(R.id.tv_second_num, 6);
        sViewsWithIds.put(R.id.tv_three_num, 7);
        sViewsWithIds.put(R.id.calendar_webView, 8);
    }

    public final RelativeLayout rlBackBack;
    public final TextView tvBuildTitle;
    public final TextView tvCountDown;
    public final TextView tvLocation;
    public final TextView tvFirstNum;
    public final TextView tvSecondNum;
    public final TextView tvThreeNum;
    public final TextWebView calendarWebView;
    private final ConstraintLayout mboundView0;
    /**
     * All bits set at first, so a rebind counts as pending until executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityExamCalendarBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root and eight views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ActivityExamCalendarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed up tells the base class that there are no observable local fields to watch.
        super(bindingComponent, root, 0);
        this.rlBackBack = (RelativeLayout) bindings[1];
        this.tvBuildTitle = (TextView) bindings[2];
        this.tvCountDown = (TextView) bindings[3];
        this.tvLocation = (TextView) bindings[4];
        this.tvFirstNum = (TextView) bindings[5];
        this.tvSecondNum = (TextView) bindings[6];
        this.tvThreeNum = (TextView) bindings[7];
        this.calendarWebView = (TextWebView) bindings[8];
        this.mboundView0 = (ConstraintLayout) bindings[0];
        // Clears the root's tag, after which setRootTag attaches this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and asks for a rebind, which later clears it again.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

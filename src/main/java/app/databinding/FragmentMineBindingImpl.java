/*
 * Binds the mine screen's view model to its avatar, name and description views through two
 * LiveData sources, the display name and the user info. Change callbacks, setViewModel and
 * invalidateAll only set bits in mDirtyFlags and ask for a rebind. executeBindings then takes
 * those bits once and refreshes only the views whose inputs are dirty. While the name or user info
 * is being read, the pass also registers each LiveData in its slot, which routes later value
 * changes back through onFieldChange into the same flag set. Calls arrive in this order: change or
 * set, then mark dirty, then rebind, then refresh the views.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import app.ui.util.ImageBannerHelper;
import yc.com.socialWork.R;
import yc.com.socialWork.model.bean.UserInfo;
import yc.com.socialWork.ui.view.MineItemLayout;
import yc.com.socialWork.viewmodel.MineViewModel;

public class FragmentMineBindingImpl extends FragmentMineBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout ids of views with no bound expression to slots 4 to 13 of the bindings array;
     * slots 0 to 3 are found by mapBindings through their tags instead.
     */
    public static final SparseIntArray sViewsWithIds;

    public FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 14 is the array length and must exceed the highest slot used, which is 13; a smaller
        // value would make bindings[13] go out of range.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings, 0 for
        // the display name and 1 for the user info; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelName((LiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelUserInfo((LiveData<UserInfo>) object, fieldId);
        }
        return false;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.bought_layout, 5);
        sViewsWithIds.put(R.id.mineItemLayout_invite, 6);
        sViewsWithIds.put(R.id.mineItemLayout_reward, 7);
        sViewsWithIds.put(R.id.mineItemLayout_order, 8);
        sViewsWithIds.put(R.id.mineItemLayout_notice, 9);
        sViewsWithIds.put(R.id.mineItemLayout_service, 10);
        sViewsWithIds.put(R.id.mineItemLayout_question, 11);
        sViewsWithIds.put(R.id.mineItemLayout_setting, 12);
        sViewsWithIds.put(R.id.mineItemLayout_about, 13);
    }

    /**
     * Pending-work bits for the next pass; -1 is replaced by 0x8 in the constructor's
     * invalidateAll before any pass runs.
     */
    public long mDirtyFlags = -1L;

    public FragmentMineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots, one per LiveData. Arguments go by position, so
        // bindings[1] becomes avatarImage and bindings[0] the root scroll view.
        super(bindingComponent, root, 2,
                (ConstraintLayout) bindings[5],
                (ImageView) bindings[1],
                (MineItemLayout) bindings[13],
                (MineItemLayout) bindings[6],
                (MineItemLayout) bindings[9],
                (MineItemLayout) bindings[8],
                (MineItemLayout) bindings[11],
                (MineItemLayout) bindings[7],
                (MineItemLayout) bindings[10],
                (MineItemLayout) bindings[12],
                (NestedScrollView) bindings[0],
                (ConstraintLayout) bindings[4],
                (TextView) bindings[3],
                (TextView) bindings[2]);
        // Clears the tags mapBindings used to find the bound views, now that they are held in
        // fields.
        this.avatarImage.setTag(null);
        this.scrollView.setTag(null);
        descriptionText.setTag(null);
        nameText.setTag(null);
        this.setRootTag(root);
        // Queues a first full pass; with no view model yet it sets a null name and the fallback
        // description.
        invalidateAll();
    }

    /**
     * Executes pending binding operations now.
     */
    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock, so a change arriving mid-pass sets fresh
        // bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MineViewModel viewModel = this.viewModel;
        String viewModelDisplayNameGetValue = null;
        UserInfo viewModelUserInfoGetValue = null;
        String avatar = null;
        String sign = null;
        boolean isSignEmpty = false;
        LiveData<UserInfo> viewModelUserInfo = null;
        LiveData<String> viewModelName = null;

        // bit 0x1: name changed, 0x2: user info changed, 0x4: view model set, 0x8: invalidate all
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd is 0x1, 0x4 and 0x8 together: the name is re-read after a name change, a new
            // view model or a full invalidate, but not after a user-info change alone (0x2).
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.getDisplayName()
                    viewModelName = viewModel.getDisplayName();
                }
                // Keeps slot 0 observing the current name LiveData so its changes reach
                // onFieldChange(0, …); when the view model is null, null is passed and no new
                // source is observed.
                updateLiveDataRegistration(0, viewModelName);


                if (viewModelName != null) {
                    // read viewModel.getDisplayName().getValue()
                    viewModelDisplayNameGetValue = viewModelName.getValue();
                }
            }

            // 0xe is 0x2, 0x4 and 0x8 together. For example, after the user info emits, flags are
            // 0x2: 0x2 & 0xe is nonzero but 0x2 & 0xd is 0, so only the avatar and description
            // refresh.
            if ((dirtyFlags & 0xeL) != 0) {
                if (viewModel != null) {
                    // read viewModel.observeUserInfo()
                    viewModelUserInfo = viewModel.observeUserInfo();
                }
                // Slot 1 must match the case 1 branch in onFieldChange.
                updateLiveDataRegistration(1, viewModelUserInfo);


                if (viewModelUserInfo != null) {
                    // read viewModel.observeUserInfo().getValue()
                    viewModelUserInfoGetValue = viewModelUserInfo.getValue();
                }
                // With no user info, sign and avatar stay null, so the description falls back to
                // the fixed text.
                if (viewModelUserInfoGetValue != null) {
                    // read viewModel.observeUserInfo().getValue().getSignature()
                    sign = viewModelUserInfoGetValue.getSignature();
                    // read viewModel.observeUserInfo().getValue().getAvatar()
                    avatar = viewModelUserInfoGetValue.getAvatar();
                }


                // Holds true when the signature has at least one character; null or "" give false
                // through TextUtils.isEmpty.
                isSignEmpty = !TextUtils.isEmpty(sign);
                if ((dirtyFlags & 0xeL) != 0) {
                    if (isSignEmpty) {
                        dirtyFlags |= 0x20L;
                    } else {
                        dirtyFlags |= 0x10L;
                    }
                }
            }
        }

        String descriptionTextAndroidStringMineFragmentDescriptionTextDescriptionValueIsSignEmptyStringZaoShangHaoJiaYou = null;
        // Computed only when user-info inputs are dirty; otherwise the value stays null and the
        // setText below is skipped too, so the view keeps its old text.
        if ((dirtyFlags & 0xeL) != 0) {
            // the signature when present, otherwise the default text
            descriptionTextAndroidStringMineFragmentDescriptionTextDescriptionValueIsSignEmptyStringZaoShangHaoJiaYou = isSignEmpty ? sign : "\u539a\u79ef\u5206\u79d2\u4e4b\u529f\uff0c\u59cb\u5f97\u4e00\u9e23\u60ca\u4eba";
        }

        if ((dirtyFlags & 0xeL) != 0) {
            // Fetches the default avatar drawable from the image view's context on each pass and
            // passes the same drawable for both drawable arguments; avatar may be null here.
            ImageBannerHelper.loadImage(this.avatarImage,avatar, AppCompatResources.getDrawable(this
                    .avatarImage.getContext(), R.drawable.icon_default_avatar), AppCompatResources.getDrawable(this.avatarImage.getContext(), R.drawable.icon_default_avatar), 0);
            TextViewBindingAdapter.setText(this.descriptionText,descriptionTextAndroidStringMineFragmentDescriptionTextDescriptionValueIsSignEmptyStringZaoShangHaoJiaYou);


        }
        // With only 0x2 set the name view is left as it was, because the name value was not
        // re-read.
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.nameText, viewModelDisplayNameGetValue);
        }
    }

    /**
     * Returns {@code true} if the binding is invalidated and the pending bindings will be executed in the next frame.
     *
     * @see #executePendingBindings()
     */
    @Override
    public boolean hasPendingBindings() {
        // Stays true from any change callback, setViewModel or invalidateAll until the next pass
        // clears the flags.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Marks all binding expressions as invalidated. Hence, all expressions are {@code true} and
     * the UI (if bound) will update when the {@link ViewDataBinding#executePendingBindings()} is run.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, replacing earlier bits; 0x8 lies in both masks, so the next
            // pass refreshes every bound view.
            mDirtyFlags = 0x8L;
        }
        this.requestRebind();
    }

    public final boolean onChangeViewModelUserInfo(LiveData<UserInfo> viewModelUserInfo, int fieldId) {
        // fieldId 0 is the LiveData value change; returning true tells the base class a rebind is
        // needed.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelName(LiveData<String> viewModelName, int fieldId) {
        // Same rule as for user info, but marks bit 0x1, which only the name mask 0xd checks.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(MineViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x4 lies in both masks, so a new view model makes the next pass re-read both
            // LiveData sources and move both observers to them.
            mDirtyFlags |= 0x4L;
        }
        // Announces property id 2, the same id setVariable accepts, before the rebind is
        // requested.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Only variable id 2 is accepted; any other id returns false so the caller knows this
        // layout lacks it. A value of another type fails the cast with ClassCastException.
        if (2 == variableId) {
            setViewModel((MineViewModel) variable);
            return true;
        }
        return false;
    }
}

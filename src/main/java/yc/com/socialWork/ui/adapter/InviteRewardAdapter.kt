/*
 * Binds each RewardPersonInfo into an item_invite_reward row with nickname, mobile, status text
 * and avatar, and supports paged loading through LoadMoreModule.
 */
package yc.com.socialWork.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import yc.com.socialWork.R
import yc.com.socialWork.base.ui.adapter.BaseQuickImproAdapter
import yc.com.socialWork.model.bean.RewardPersonInfo

/**
 * 已邀请的好友
 */
class InviteRewardAdapter(data: MutableList<RewardPersonInfo>?) :
    BaseQuickImproAdapter<RewardPersonInfo, BaseViewHolder>(R.layout.item_invite_reward, data), LoadMoreModule {

    init {
        // Registers tv_look_all_desc for child clicks, so taps on it reach the adapter's child
        // click listener instead of the row click.
        addChildClickViewIds(R.id.tv_look_all_desc)
    }

    override fun convert(holder: BaseViewHolder, item: RewardPersonInfo) {
        // Status 1 shows as purchased; any other value, 0 included, shows as registered.
        holder.setText(R.id.tv_nick_name, item.nick_name)
            .setText(R.id.tv_mobile, item.be_mobile)
            .setText(R.id.tv_invite_status, if (item.status == 1) "已购买" else "已注册")
        // The avatar URL in face is loaded asynchronously into iv_face.
        Glide.with(context).load(item.face).into(holder.getView<ImageView>(R.id.iv_face))
    }
}

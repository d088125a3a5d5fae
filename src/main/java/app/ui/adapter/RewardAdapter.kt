/*
 * Lists reward coupons with load-more paging. Each row shows the trial days, where the reward came
 * from, the expiry date and a use button.
 */
package app.ui.adapter

import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.util.file.DateFormatUtils
import yc.com.socialWork.R
import yc.com.socialWork.base.ui.adapter.BaseQuickImproAdapter
import yc.com.socialWork.model.bean.RewardInfo

/**
 * 我的奖励
 */
class RewardAdapter(data: MutableList<RewardInfo>?) :
    BaseQuickImproAdapter<RewardInfo, BaseViewHolder>(R.layout.item_reward, data), LoadMoreModule {

    init {
        // Registers the use button so that taps on it reach the adapter's child-click listener.
        addChildClickViewIds(R.id.tv_save_question)
    }

    override fun convert(holder: BaseViewHolder, item: RewardInfo) {
        // Type 1 gets the invite-friend label and any other type gets the invited-signup label.
        // end_time is in seconds, hence the ×1000. Status 0 shows the use text, and any other
        // status shows the used text.
        holder.setText(R.id.tv_reward_title, "${item.award_day}天题库会员体验券")
            .setText(R.id.tv_reward_type, if (item.type == 1) "邀请好友奖励" else "受邀注册奖励")
            .setText(R.id.tv_reward_time, "有效期至：${DateFormatUtils.format(item.end_time * 1000, "yyyy/MM/dd")}")
            .setText(R.id.tv_save_question, if (item.status == 0) "去使用" else "已使用")
        // Only unused coupons, with status 0, keep the button enabled.
        holder.getView<android.view.View>(R.id.tv_save_question).isEnabled = item.status == 0
    }
}

/*
 * Invite data combining two integers, an Invite, its code and a RewardPersonInfo list.
 */
package yc.com.socialWork.model.bean

data class InviteInfo(
    val buy_num: Int,
    val invite: Invite,
    val invite_code: String,
    val invite_list: List<RewardPersonInfo>,
    val total: Int
)

/*
 * Results carrying invite info and the rewarded-person wrapper; both payloads may be null, so
 * receivers check them.
 */
package app.result

import yc.com.socialWork.model.bean.InviteInfo
import yc.com.socialWork.model.bean.RewardPersonInfoWrapper

sealed class InviteResult {
    class InviteLoaded(val invite: InviteInfo?) : InviteResult()
    class RewardPersonLoaded(val rewardPerson: RewardPersonInfoWrapper?) : InviteResult()
}

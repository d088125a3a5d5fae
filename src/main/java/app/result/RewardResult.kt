/*
 * A single result that holds a loaded reward info wrapper, which may be null.
 */
package app.result

import yc.com.socialWork.model.bean.RewardInfoWrapper

sealed class RewardResult {
    class RewardInfoLoaded(val reward: RewardInfoWrapper?) : RewardResult()
}

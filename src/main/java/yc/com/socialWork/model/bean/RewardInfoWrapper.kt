/*
 * Pairs a count with a list. Nothing ties count to list.size.
 */
package yc.com.socialWork.model.bean

data class RewardInfoWrapper(val count: Int, val list: List<RewardInfo>)

/*
 * Pairs a count with person entries. Nothing ties count to list.size.
 */
package yc.com.socialWork.model.bean

data class RewardPersonInfoWrapper(val count: Int, val list: List<RewardPersonInfo>)

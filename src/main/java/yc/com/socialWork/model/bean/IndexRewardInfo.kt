/*
 * Reward data with a nullable BeInfo, a nullable BeInfo list and an is_open integer.
 */
package yc.com.socialWork.model.bean

data class IndexRewardInfo(val be_info: BeInfo?, val invite_list: List<BeInfo>?, val is_open: Int)

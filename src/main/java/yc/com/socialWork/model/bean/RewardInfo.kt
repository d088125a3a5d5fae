/*
 * Flat immutable reward record. Its generated equality and copy cover all thirteen constructor
 * fields.
 */
package yc.com.socialWork.model.bean

data class RewardInfo(val add_date: Int, val add_time: Long, val app_id: Int, val award_day: Int, val be_user: Int,
                      val catalog_id: Int, val end_date: Long, val id: Int, val status: Int, val type: Int,
                      val use_time: Int, val user_id: Int, val end_time: Long)

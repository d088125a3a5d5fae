/*
 * Pairs a news item's id with its is_zan flag.
 */
package yc.com.socialWork.model.bean

data class NewsPraiseInfo(var is_zan: Int, var news_id: Int)

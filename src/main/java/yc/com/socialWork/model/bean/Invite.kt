/*
 * Invite text holder with nullable content and excerpt plus an is_open integer.
 */
package yc.com.socialWork.model.bean

data class Invite(val content: String?, val excerpt: String?, val is_open: Int)

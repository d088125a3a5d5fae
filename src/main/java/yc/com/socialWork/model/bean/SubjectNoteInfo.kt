/*
 * Immutable note record with content, title, three ids and two time values.
 */
package yc.com.socialWork.model.bean

data class SubjectNoteInfo(val content:String,val title:String,val user_id:Int,val topic_id:Int,val id:Int,val add_time:Long,val upd_time:Long)

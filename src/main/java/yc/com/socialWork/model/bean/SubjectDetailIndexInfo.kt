/*
 * Data class whose constructor values take part in equals, hashCode, toString and copy; the
 * mutable body fields default to 0 or null and are left out of those.
 */
package yc.com.socialWork.model.bean

data class SubjectDetailIndexInfo(
        val id:Int,
        val user_id:Int,
        val catalog_id:Int,
        val total:Int,
        val finish_num:Int,
        val  right_num: Int,
        val study_time:String){
    var free_topic: Int = 0
    var member_status: Int = 0
    var total_free: Int = 0
    var user_percent:String?= null
    var end_time: Long = 0
    var notice_list:List<NewsInfo>? = null
}

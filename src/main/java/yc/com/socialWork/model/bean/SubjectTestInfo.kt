/*
 * Tree node for subject tests; equals and hashCode use only the constructor fields, not the
 * parent, children or flags.
 */
package yc.com.socialWork.model.bean

data class SubjectTestInfo(
        val title: String,
        val id: Int,
        val time_min: Int,// 分钟
        val hits: Int,//点击
        val sub_num: Int//子节点数量
) {
    var parent_id: Int = 0//父节点
    var value:Int = 2
    var name:String? = null
    var children: List<SubjectTestInfo>? = null//子节点
    var is_free:Int = 0
}

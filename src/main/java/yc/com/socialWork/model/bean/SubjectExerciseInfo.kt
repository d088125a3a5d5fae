/*
 * Data class with immutable constructor values; its body fields, defaulting to 0 or null, stay
 * outside equals, hashCode and copy.
 */
package yc.com.socialWork.model.bean

data class SubjectExerciseInfo(
        val id:Int,
        val title:String,
        val right_num:Int,
        val topic_num:Int,
        val finish_num:Int,
        val model:String){
        var parent_id:Int = 0
        var is_free:Int = 0
        var children:List<Int>? = null
        var tags_finish:Int = 0
}

/*
 * Immutable data class holding one exam's id, title, catalog id and integer settings.
 */
package yc.com.socialWork.model.bean

data class ExamInfo(val id: Int, val title: String, val catalog_id: Int, val sub_num: Int, val score: Int,
                    val time_min: Int, val type: Int)

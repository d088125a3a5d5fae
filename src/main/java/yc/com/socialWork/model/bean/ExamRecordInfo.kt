/*
 * Mutable record whose ids start null and whose finish flag defaults to 0.
 */
package yc.com.socialWork.model.bean

class ExamRecordInfo {
    var exam_id: Int?=null
    var id: Int?=null
    var start_num: Int?=null
    var tags_finish = 0//是否完成？0未完成,1完成
}

/*
 * Mutable bean for a subject record; numeric fields default to zero and text fields to null.
 */
package yc.com.socialWork.model.bean

class SubjectRecordInfo {

    var catalog_id: Int = 0
    var exam_id: String? = null
    var icon: String? = null
    var id: Int = 0
    var start_num: Int = 0
    var tags_id: Int = 0
    var title: String? = null
    var total: Int = 0
    var upd_time: String? = null
}

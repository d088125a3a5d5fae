/*
 * Record list results split into first loads and refreshes, plus a failure with a code and message
 * and a detail index result.
 */
package app.result

import yc.com.socialWork.model.bean.SubjectDetailIndexInfo
import yc.com.socialWork.model.bean.SubjectRecordInfo

sealed class SubjectRecordResult {
    class RecordsLoaded(val records: List<SubjectRecordInfo>?) : SubjectRecordResult()
    /**
     * Kept separate from RecordsLoaded so that a receiver can tell a refreshed list apart from a
     * first load.
     */
    class RecordsRefreshed(val records: List<SubjectRecordInfo>?) : SubjectRecordResult()
    class RecordsFailed(val code: Int, val message: String?) : SubjectRecordResult()
    class DetailIndexLoaded(val detail: SubjectDetailIndexInfo?) : SubjectRecordResult()
}

/*
 * A sealed set of subject outcomes: note deletion and award claims as singletons, plus subject
 * detail, error info, exam data and exercise, test, record and note lists. Receivers branch with
 * when. Object cases match by identity, and class cases match with is checks, because none of them
 * are data classes and equality is by reference.
 */
package app.result

import yc.com.socialWork.model.bean.ExamInfoWrapper
import yc.com.socialWork.model.bean.SubjectDetailIndexInfo
import yc.com.socialWork.model.bean.SubjectErrorInfoWrapper
import yc.com.socialWork.model.bean.SubjectExerciseInfo
import yc.com.socialWork.model.bean.SubjectNoteInfo
import yc.com.socialWork.model.bean.SubjectRecordInfo
import yc.com.socialWork.model.bean.SubjectTestInfo

sealed class SubjectResult {
    object NoteDeleted : SubjectResult()
    object AwardClaimed : SubjectResult()
    class SubjectDetailLoaded(val detail: SubjectDetailIndexInfo?) : SubjectResult()
    class LogReset(
        logType: Int?,
        catalogId: String?,
        val tagsId: String?,
        val examId: String?,
        val examType: Int?
    ) : SubjectResult()
    class SubjectFailed(code: Int, val message: String?) : SubjectResult()
    class SubjectErrorLoaded(val code: Int?, val errorInfo: SubjectErrorInfoWrapper?) : SubjectResult()
    /**
     * Unlike the other cases, this one takes no constructor payload. Its detail is a mutable var
     * that starts as null, so it can be filled in after creation.
     */
    class SubjectDetailHolder : SubjectResult() {
        var detail: SubjectDetailIndexInfo? = null
    }

    class ExamLoaded(val exam: ExamInfoWrapper?) : SubjectResult()
    class ExerciseListLoaded(val exercises: List<SubjectExerciseInfo>?) : SubjectResult()
    class TestListLoaded(val tests: List<SubjectTestInfo>?) : SubjectResult()
    class ExerciseListRefreshed(val exercises: List<SubjectExerciseInfo>?) : SubjectResult()
    class RecordListLoaded(val records: List<SubjectRecordInfo>?) : SubjectResult()
    class NoteListLoaded(val notes: List<SubjectNoteInfo>?) : SubjectResult()
}

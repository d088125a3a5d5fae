/*
 * Turns each subject-related request built by the SubjectRequest model into a suspend function by
 * wrapping its compose/subscribe chain in suspendCoroutine. Every suspend method follows the same
 * path: it asks model for the request, composes it with the IoSchedulers transformer, subscribes a
 * callback that holds the caller's continuation, and then hands that callback to addDisposable.
 * The private callback classes end the suspension. onSuccess resumes with the response data.
 * onError resumes with a CoroutineException carrying the server code and message, but when the
 * error matches the checked token text it first flags a token conflict on APP and broadcasts
 * through the repository. recordLearningTime uses the same chain but suspends nothing and returns
 * nothing.
 */
package app.repository

import app.callback.ApiCallback
import app.listener.ActionListener
import app.network.api.SubjectRequest
import app.util.file.IoSchedulers
import yc.com.socialWork.base.APP
import yc.com.socialWork.exception.CoroutineException
import yc.com.socialWork.model.bean.ExamInfoWrapper
import yc.com.socialWork.model.bean.SubjectDetailIndexInfo
import yc.com.socialWork.model.bean.SubjectErrorInfoWrapper
import yc.com.socialWork.model.bean.SubjectExerciseInfo
import yc.com.socialWork.model.bean.SubjectNoteInfo
import yc.com.socialWork.model.bean.SubjectRecordInfo
import yc.com.socialWork.model.bean.SubjectTestInfo
import yc.com.socialWork.repository.BaseRepository
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * 科目 repository
 *
 */
class SubjectRepository : BaseRepository<SubjectRequest>() {

    /**
     * Builds a new SubjectRequest on each call, as the factory for BaseRepository's request type;
     * every method below reaches the request through the nullable model property.
     */
    override fun createModel(): SubjectRequest {
        return SubjectRequest()
    }

    /**
     * 删除笔记
     */
    suspend fun deleteNote(noteId: String): String = suspendCoroutine { continuation ->
        model?.deleteNote(noteId)?.let { request ->
            val scheduled = request.compose(IoSchedulers.ioToMain())
            // The same continuation is passed as both the success and the error continuation, so
            // only one resume path may run per request; resuming one continuation twice throws
            // IllegalStateException.
            val callback = TokenRetryStringCallback(
                this,
                null,
                null,
                continuation,
                continuation
            )
            // Subscribing starts the request, and the callback later resumes the suspended caller
            // with a String or an exception.
            scheduled.subscribe(callback)
            // Handed to BaseRepository.addDisposable only after the subscription exists; each
            // suspend method repeats this subscribe-then-register order.
            addDisposable(callback)
        }
    }

    /**
     * 获取考试信息
     */
    suspend fun fetchExamInfo(examId: String): ExamInfoWrapper = suspendCoroutine { continuation ->
        model?.fetchExamInfo(examId)?.let { request ->
            val scheduled = request.compose(IoSchedulers.ioToMain())
            // Same continuation in both roles as in deleteNote; here the callback must deliver an
            // ExamInfoWrapper.
            val callback = TokenRetryExamInfoCallback(
                this,
                null,
                null,
                continuation,
                continuation
            )
            scheduled.subscribe(callback)
            addDisposable(callback)
        }
    }

    /**
     * 获取笔记
     */
    suspend fun fetchSubjectNotes(subjectId: String, page: Int, size: Int): List<SubjectNoteInfo> = suspendCoroutine { continuation ->
        model?.fetchSubjectNotes(subjectId, page, size)?.let { request ->
            val scheduled = request.compose(IoSchedulers.ioToMain())
            // page and size reach model.fetchSubjectNotes unchanged; FetchSubjectNotesCallback
            // below casts the list and resumes this continuation.
            val callback = FetchSubjectNotesCallback(
                this,
                null,
                null,
                continuation,
                continuation
            )
            scheduled.subscribe(callback)
            addDisposable(callback)
        }
    }

    /**
     * 领取奖励
     */
    suspend fun claimAward(awardId: Int?, catalogId: Int?): String = suspendCoroutine { continuation ->
        model?.claimAward(awardId, catalogId)?.let { request ->
            val scheduled = request.compose(IoSchedulers.ioToMain())
            // awardId and catalogId may be null and are forwarded as-is; ClaimAwardCallback
            // supplies the String result.
            val callback = ClaimAwardCallback(
                this,
                null,
                null,
                continuation,
                continuation
            )
            scheduled.subscribe(callback)
            addDisposable(callback)
        }
    }

    /**
     * 获取科目详情
     */
    suspend fun fetchSubjectDetail(subjectId: String): SubjectDetailIndexInfo = suspendCoroutine { continuation ->
        model?.fetchSubjectDetail(subjectId)?.let { request ->
            val scheduled = request.compose(IoSchedulers.ioToMain())
            // FetchSubjectDetailCallback resumes with the SubjectDetailIndexInfo, which becomes
            // this function's return value.
            val callback = FetchSubjectDetailCallback(
                this,
                null,
                null,
                continuation,
                continuation
            )
            scheduled.subscribe(callback)
            addDisposable(callback)
        }
    }

    /**
     * 获取科目错题
     */
    suspend fun fetchSubjectErrors(subjectId: String, logType: Int?): SubjectErrorInfoWrapper = suspendCoroutine { continuation ->
        model?.fetchSubjectErrors(subjectId, logType)?.let { request ->
            val scheduled = request.compose(IoSchedulers.ioToMain())
            // A null logType is forwarded as-is to model.fetchSubjectErrors; the wrapper result
            // arrives through this callback.
            val callback = TokenRetrySubjectErrorInfoCallback(
                this,
                null,
                null,
                continuation,
                continuation
            )
            scheduled.subscribe(callback)
            addDisposable(callback)
        }
    }

    /**
     * 获取科目习题
     */
    suspend fun fetchExercises(chapterId: String, subjectId: String): List<SubjectExerciseInfo> = suspendCoroutine { continuation ->
        model?.fetchSubjectExercise(chapterId, subjectId)?.let { request ->
            val scheduled = request.compose(IoSchedulers.ioToMain())
            // Uses model.fetchSubjectExercise with both chapterId and subjectId, unlike
            // fetchExercisesById, which sends only subjectId to a different model method.
            val callback = FetchExercisesCallback(
                this,
                null,
                null,
                continuation,
                continuation
            )
            scheduled.subscribe(callback)
            addDisposable(callback)
        }
    }

    /**
     * 根据id获取科目习题
     */
    suspend fun fetchExercisesById(subjectId: String): List<SubjectExerciseInfo> = suspendCoroutine { continuation ->
        model?.fetchSubjectExerciseList(subjectId)?.let { request ->
            val scheduled = request.compose(IoSchedulers.ioToMain())
            // FetchExercisesByIdCallback has the same body as FetchExercisesCallback; the two are
            // kept as separate classes for the two requests.
            val callback = FetchExercisesByIdCallback(
                this,
                null,
                null,
                continuation,
                continuation
            )
            scheduled.subscribe(callback)
            addDisposable(callback)
        }
    }

    /**
     * 获取做题记录
     */
    suspend fun fetchRecords(subjectId: String, type: Int?, page: Int, size: Int): List<SubjectRecordInfo> = suspendCoroutine { continuation ->
        model?.fetchSubjectRecord(subjectId, type, page, size)?.let { request ->
            val scheduled = request.compose(IoSchedulers.ioToMain())
            // type may be null; subjectId, type, page and size go to model.fetchSubjectRecord in
            // that order.
            val callback = FetchRecordsCallback(
                this,
                null,
                null,
                continuation,
                continuation
            )
            scheduled.subscribe(callback)
            addDisposable(callback)
        }
    }

    /**
     * 获取科目考试
     */
    suspend fun fetchTests(subjectId: String, type: Int?, page: Int, size: Int): List<SubjectTestInfo> = suspendCoroutine { continuation ->
        model?.fetchSubjectTest(subjectId, type, page, size)?.let { request ->
            val scheduled = request.compose(IoSchedulers.ioToMain())
            // Same argument order as fetchRecords, but sent through model.fetchSubjectTest and
            // resumed with a SubjectTestInfo list.
            val callback = FetchTestsCallback(
                this,
                null,
                null,
                continuation,
                continuation
            )
            scheduled.subscribe(callback)
            addDisposable(callback)
        }
    }

    /**
     * 重新开始：清除做题进度
     */
    suspend fun resetLog(logType: Int?, catalogId: String, tagsId: String, examId: String, examType: Int?): String = suspendCoroutine { continuation ->
        model?.resetLog(logType, catalogId, tagsId, examId, examType)?.let { request ->
            val scheduled = request.compose(IoSchedulers.ioToMain())
            // All five arguments, including the nullable logType and examType, reach
            // model.resetLog unchanged; the String result comes from ResetLogCallback.
            val callback = ResetLogCallback(
                this,
                null,
                null,
                continuation,
                continuation
            )
            scheduled.subscribe(callback)
            addDisposable(callback)
        }
    }

    /**
     * 记录学习时间
     */
    fun recordLearningTime(subjectId: String, time: Long?) {
        // Not a suspend function: the request is started and left to finish on its own, and no
        // result or error is returned to this method's caller.
        model?.updateStudyTime(subjectId, time)?.let { request ->
            val scheduled = request.compose(IoSchedulers.ioToMain())
            // Built with only three arguments because no coroutine waits on this request, so there
            // is no continuation to resume.
            val callback = TokenRetrySubjectDetailCallback(this, null, null)
            scheduled.subscribe(callback)
            addDisposable(callback)
        }
    }

    /**
     * Bridges the notes response into the coroutine of fetchSubjectNotes. superListener is passed
     * to ApiCallback, and the repository reference is used only for the token-conflict broadcast
     * in onError.
     */
    private class FetchSubjectNotesCallback(
        private val repository: BaseRepository<*>,
        listener: ActionListener?,
        superListener: ActionListener?,
        private val continuation: Continuation<List<SubjectNoteInfo>>,
        private val errorContinuation: Continuation<List<SubjectNoteInfo>>
    ) : ApiCallback<List<SubjectNoteInfo>>(superListener) {

        override fun onSuccess(data: List<SubjectNoteInfo>?, message: String?) {
            // Resumes with the response body as the list; the message argument is not passed on.
            continuation.resume(data as List<SubjectNoteInfo>)
        }

        /**
         * Both branches throw the same CoroutineException into the caller; the token branch only
         * adds side effects first. For example, code 0 with a message containing the checked text
         * sets the flag and broadcasts, while code 0 with a null message fails the == true test
         * and takes the plain branch.
         */
        override fun onError(code: Int, message: String?) {
            if (code == 0 && message?.contains("Token不同") == true) {
                // Set before resuming, so the flag is already on by the time the caller's catch
                // block runs.
                APP.setTokenConflict(true)
                repository.sendOnlineBroadcast()
                errorContinuation.resumeWithException(CoroutineException(code, message.orEmpty()))
            } else {
                // Any nonzero code, or code 0 without the checked text, ends up here; a null
                // message becomes an empty string in the exception.
                errorContinuation.resumeWithException(CoroutineException(code, message.orEmpty()))
            }
        }

    }

    /**
     * Same shape as FetchSubjectNotesCallback, typed for the String that claimAward returns.
     */
    private class ClaimAwardCallback(
        private val repository: BaseRepository<*>,
        listener: ActionListener?,
        superListener: ActionListener?,
        private val continuation: Continuation<String>,
        private val errorContinuation: Continuation<String>
    ) : ApiCallback<String>(superListener) {

        override fun onSuccess(data: String?, message: String?) {
            continuation.resume(data as String)
        }

        override fun onError(code: Int, message: String?) {
            // As in the notes callback, the token check needs both code 0 and the substring match
            // before the flag and broadcast happen.
            if (code == 0 && message?.contains("Token不同") == true) {
                APP.setTokenConflict(true)
                repository.sendOnlineBroadcast()
                errorContinuation.resumeWithException(CoroutineException(code, message.orEmpty()))
            } else {
                errorContinuation.resumeWithException(CoroutineException(code, message.orEmpty()))
            }
        }

    }

    /**
     * Resumes fetchSubjectDetail with the detail object or a CoroutineException, using the same
     * token-conflict handling.
     */
    private class FetchSubjectDetailCallback(
        private val repository: BaseRepository<*>,
        listener: ActionListener?,
        superListener: ActionListener?,
        private val continuation: Continuation<SubjectDetailIndexInfo>,
        private val errorContinuation: Continuation<SubjectDetailIndexInfo>
    ) : ApiCallback<SubjectDetailIndexInfo>(superListener) {

        override fun onSuccess(data: SubjectDetailIndexInfo?, message: String?) {
            continuation.resume(data as SubjectDetailIndexInfo)
        }

        override fun onError(code: Int, message: String?) {
            // The flag and broadcast happen before resumeWithException, so the order of side
            // effects matches the other callbacks.
            if (code == 0 && message?.contains("Token不同") == true) {
                APP.setTokenConflict(true)
                repository.sendOnlineBroadcast()
                errorContinuation.resumeWithException(CoroutineException(code, message.orEmpty()))
            } else {
                errorContinuation.resumeWithException(CoroutineException(code, message.orEmpty()))
            }
        }

    }

    /**
     * Serves fetchExercises; its continuation type must match the List<SubjectExerciseInfo> that
     * the suspend function returns.
     */
    private class FetchExercisesCallback(
        private val repository: BaseRepository<*>,
        listener: ActionListener?,
        superListener: ActionListener?,
        private val continuation: Continuation<List<SubjectExerciseInfo>>,
        private val errorContinuation: Continuation<List<SubjectExerciseInfo>>
    ) : ApiCallback<List<SubjectExerciseInfo>>(superListener) {

        override fun onSuccess(data: List<SubjectExerciseInfo>?, message: String?) {
            continuation.resume(data as List<SubjectExerciseInfo>)
        }

        override fun onError(code: Int, message: String?) {
            if (code == 0 && message?.contains("Token不同") == true) {
                APP.setTokenConflict(true)
                repository.sendOnlineBroadcast()
                errorContinuation.resumeWithException(CoroutineException(code, message.orEmpty()))
            } else {
                errorContinuation.resumeWithException(CoroutineException(code, message.orEmpty()))
            }
        }

    }

    /**
     * Serves fetchExercisesById with the same list type and the same logic as
     * FetchExercisesCallback.
     */
    private class FetchExercisesByIdCallback(
        private val repository: BaseRepository<*>,
        listener: ActionListener?,
        superListener: ActionListener?,
        private val continuation: Continuation<List<SubjectExerciseInfo>>,
        private val errorContinuation: Continuation<List<SubjectExerciseInfo>>
    ) : ApiCallback<List<SubjectExerciseInfo>>(superListener) {

        override fun onSuccess(data: List<SubjectExerciseInfo>?, message: String?) {
            continuation.resume(data as List<SubjectExerciseInfo>)
        }

        override fun onError(code: Int, message: String?) {
            if (code == 0 && message?.contains("Token不同") == true) {
                APP.setTokenConflict(true)
                repository.sendOnlineBroadcast()
                errorContinuation.resumeWithException(CoroutineException(code, message.orEmpty()))
            } else {
                errorContinuation.resumeWithException(CoroutineException(code, message.orEmpty()))
            }
        }

    }

    /**
     * Resumes fetchRecords with the record page, or with a CoroutineException carrying the server
     * code.
     */
    private class FetchRecordsCallback(
        private val repository: BaseRepository<*>,
        listener: ActionListener?,
        superListener: ActionListener?,
        private val continuation: Continuation<List<SubjectRecordInfo>>,
        private val errorContinuation: Continuation<List<SubjectRecordInfo>>
    ) : ApiCallback<List<SubjectRecordInfo>>(superListener) {

        override fun onSuccess(data: List<SubjectRecordInfo>?, message: String?) {
            continuation.resume(data as List<SubjectRecordInfo>)
        }

        override fun onError(code: Int, message: String?) {
            // A message containing the checked text with a nonzero code skips this branch, so no
            // flag or broadcast happens in that case.
            if (code == 0 && message?.contains("Token不同") == true) {
                APP.setTokenConflict(true)
                repository.sendOnlineBroadcast()
                errorContinuation.resumeWithException(CoroutineException(code, message.orEmpty()))
            } else {
                errorContinuation.resumeWithException(CoroutineException(code, message.orEmpty()))
            }
        }

    }

    /**
     * Resumes fetchTests with the test list; its error handling is the same as in every other
     * callback here.
     */
    private class FetchTestsCallback(
        private val repository: BaseRepository<*>,
        listener: ActionListener?,
        superListener: ActionListener?,
        private val continuation: Continuation<List<SubjectTestInfo>>,
        private val errorContinuation: Continuation<List<SubjectTestInfo>>
    ) : ApiCallback<List<SubjectTestInfo>>(superListener) {

        override fun onSuccess(data: List<SubjectTestInfo>?, message: String?) {
            continuation.resume(data as List<SubjectTestInfo>)
        }

        override fun onError(code: Int, message: String?) {
            if (code == 0 && message?.contains("Token不同") == true) {
                APP.setTokenConflict(true)
                repository.sendOnlineBroadcast()
                errorContinuation.resumeWithException(CoroutineException(code, message.orEmpty()))
            } else {
                errorContinuation.resumeWithException(CoroutineException(code, message.orEmpty()))
            }
        }

    }

    /**
     * Delivers the String result of resetLog to its waiting coroutine.
     */
    private class ResetLogCallback(
        private val repository: BaseRepository<*>,
        listener: ActionListener?,
        superListener: ActionListener?,
        private val continuation: Continuation<String>,
        private val errorContinuation: Continuation<String>
    ) : ApiCallback<String>(superListener) {

        override fun onSuccess(data: String?, message: String?) {
            continuation.resume(data as String)
        }

        override fun onError(code: Int, message: String?) {
            // The token-conflict side effects run on the repository that created this callback,
            // which is passed in as this from resetLog.
            if (code == 0 && message?.contains("Token不同") == true) {
                APP.setTokenConflict(true)
                repository.sendOnlineBroadcast()
                errorContinuation.resumeWithException(CoroutineException(code, message.orEmpty()))
            } else {
                // The caller receives the server code and message through CoroutineException and
                // can tell error cases apart by that code.
                errorContinuation.resumeWithException(CoroutineException(code, message.orEmpty()))
            }
        }

    }

}

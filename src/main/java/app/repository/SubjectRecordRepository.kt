/*
 * Wraps the subject-record network calls as suspend functions. Each call takes an observable from
 * model, composes it with IoSchedulers.ioToMain(), subscribes a callback that holds the
 * coroutine's continuation and registers that callback through addDisposable. The callback resumes
 * the caller with the list, or with a CoroutineException. For error code 0 with the marker
 * message, it first sets APP's token-conflict flag and sends the online broadcast.
 */
package app.repository

import app.util.file.IoSchedulers
import app.network.api.SubjectRecordRequest
import app.callback.ApiCallback
import app.listener.ActionListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import yc.com.socialWork.base.APP
import yc.com.socialWork.exception.CoroutineException
import yc.com.socialWork.model.bean.SubjectRecordInfo
import yc.com.socialWork.repository.BaseRepository

class SubjectRecordRepository : BaseRepository<SubjectRecordRequest>() {

    override fun createModel() = SubjectRecordRequest()

    /**
     * logType and catalogId are nullable and forwarded as they are. One continuation serves both
     * outcomes, so it must be resumed exactly once, or IllegalStateException is thrown.
     */
    suspend fun getSubjectRecords(
        logType: Int?,
        catalogId: String?,
        page: Int,
        pageSize: Int
    ): List<SubjectRecordInfo>? {
        return suspendCoroutine { continuation ->
            model?.fetchSubjectRecords(logType, catalogId, page, pageSize)?.apply {
                // Subscribing to the composed observable, not to this, is what applies the
                // scheduler transformer.
                val scheduled = compose(IoSchedulers.ioToMain())
                val callback = SubjectRecordsCallback(
                    this@SubjectRecordRepository,
                    successContinuation = continuation,
                    errorContinuation = continuation
                )
                scheduled.subscribeWith(callback)
                // register the subscription with this repository
                this@SubjectRecordRepository.addDisposable(callback)
            }
        }
    }

    /**
     * Calls fetchRecentRecords with just paging values; filtering, if any, is left to the request.
     */
    suspend fun getSubjectRecordsPage(page: Int, pageSize: Int): List<SubjectRecordInfo>? {
        return suspendCoroutine { continuation ->
            model?.fetchRecentRecords(page, pageSize)?.apply {
                val scheduled = compose(IoSchedulers.ioToMain())
                val callback = SubjectRecordsPageCallback(
                    this@SubjectRecordRepository,
                    successContinuation = continuation,
                    errorContinuation = continuation
                )
                scheduled.subscribeWith(callback)
                this@SubjectRecordRepository.addDisposable(callback)
            }
        }
    }

    /**
     * Nested class, so the repository is passed in explicitly for the broadcast; only the error
     * listener reaches ApiCallback.
     */
    class SubjectRecordsCallback(
        private val repository: BaseRepository<*>,
        success: ActionListener? = null,
        error: ActionListener? = null,
        private val successContinuation: Continuation<List<SubjectRecordInfo>?>,
        private val errorContinuation: Continuation<List<SubjectRecordInfo>?>
    ) : ApiCallback<List<SubjectRecordInfo>>(error) {
        override fun onSuccess(data: List<SubjectRecordInfo>?, msg: String?) {
            successContinuation.resume(data)
        }

        override fun onError(error: Int, errorMsg: String?) {
            when {
                // token mismatch: flag it and broadcast, then fail the call
                error == 0 && errorMsg?.contains("Token不同") == true -> {
                    // Runs only when error is 0 and the message contains the marker. The flag and
                    // broadcast come before the resume, so the caller's catch sees the flag set.
                    APP.setTokenConflict(true)
                    repository.sendOnlineBroadcast()
                    errorContinuation.resumeWithException(CoroutineException(error, errorMsg.orEmpty()))
                }
                else -> {
                    // A null errorMsg becomes an empty message; the error code is kept unchanged.
                    val e = CoroutineException(error, errorMsg.orEmpty())
                    errorContinuation.resumeWithException(e)
                }
            }
        }
    }

    /**
     * Same behaviour as SubjectRecordsCallback, kept as a separate type for the paged call.
     */
    class SubjectRecordsPageCallback(
        private val repository: BaseRepository<*>,
        success: ActionListener? = null,
        error: ActionListener? = null,
        private val successContinuation: Continuation<List<SubjectRecordInfo>?>,
        private val errorContinuation: Continuation<List<SubjectRecordInfo>?>
    ) : ApiCallback<List<SubjectRecordInfo>>(error) {
        override fun onSuccess(data: List<SubjectRecordInfo>?, msg: String?) {
            successContinuation.resume(data)
        }

        override fun onError(error: Int, errorMsg: String?) {
            when {
                error == 0 && errorMsg?.contains("Token不同") == true -> {
                    APP.setTokenConflict(true)
                    repository.sendOnlineBroadcast()
                    errorContinuation.resumeWithException(CoroutineException(error, errorMsg.orEmpty()))
                }
                else -> {
                    val e = CoroutineException(error, errorMsg.orEmpty())
                    errorContinuation.resumeWithException(e)
                }
            }
        }
    }
}

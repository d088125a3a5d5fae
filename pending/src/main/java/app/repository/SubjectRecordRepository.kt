package app.repository

import app.core.base.util.scheduler.IoSchedulers
import app.network.api2.SubjectRecordRequest
import app.core.net.callback.ApiCallback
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

    suspend fun getSubjectRecords(
        subjectId: Int?,
        keyword: String?,
        page: Int,
        pageSize: Int
    ): List<SubjectRecordInfo>? {
        return suspendCoroutine { continuation ->
            model?.fetchSubjectRecords(subjectId, keyword, page, pageSize)?.apply {
                val scheduled = d(IoSchedulers.io())
                val callback = SubjectRecordsCallback(
                    this@SubjectRecordRepository,
                    successContinuation = continuation,
                    errorContinuation = continuation
                )
                scheduled.p(callback)
                // register the subscription with this repository
                this@SubjectRecordRepository.bindRepository(callback)
            }
        }
    }

    suspend fun getSubjectRecordsPage(page: Int, pageSize: Int): List<SubjectRecordInfo>? {
        return suspendCoroutine { continuation ->
            model?.fetchRecentRecords(page, pageSize)?.apply {
                val scheduled = d(IoSchedulers.io())
                val callback = SubjectRecordsPageCallback(
                    this@SubjectRecordRepository,
                    successContinuation = continuation,
                    errorContinuation = continuation
                )
                scheduled.p(callback)
                this@SubjectRecordRepository.bindRepository(callback)
            }
        }
    }

    class SubjectRecordsCallback(
        private val repository: BaseRepository<*>,
        success: ActionListener<Any?, String?>? = null,
        error: ActionListener<String?, String?>? = null,
        private val successContinuation: Continuation<List<SubjectRecordInfo>?>,
        private val errorContinuation: Continuation<List<SubjectRecordInfo>?>
    ) : ApiCallback(error) {
        override fun onSuccess(data: Any?, msg: String?) {
            @Suppress("UNCHECKED_CAST")
            val result = data as List<SubjectRecordInfo>?
            successContinuation.resume(result)
        }

        override fun onError(error: Int, errorMsg: String?) {
            when {
                // token mismatch: flag it and broadcast instead of failing the call
                error == 0 && errorMsg?.contains("Token不同") == true -> {
                    APP.setTokenConflict(true)
                    repository.sendOnlineBroadcast()
                }
                else -> {
                    val e = CoroutineException(error, errorMsg)
                    errorContinuation.resumeWithException(e)
                }
            }
        }
    }

    class SubjectRecordsPageCallback(
        private val repository: BaseRepository<*>,
        success: ActionListener<Any?, String?>? = null,
        error: ActionListener<String?, String?>? = null,
        private val successContinuation: Continuation<List<SubjectRecordInfo>?>,
        private val errorContinuation: Continuation<List<SubjectRecordInfo>?>
    ) : ApiCallback(error) {
        override fun onSuccess(data: Any?, msg: String?) {
            @Suppress("UNCHECKED_CAST")
            val result = data as List<SubjectRecordInfo>?
            successContinuation.resume(result)
        }

        override fun onError(error: Int, errorMsg: String?) {
            when {
                error == 0 && errorMsg?.contains("Token不同") == true -> {
                    APP.setTokenConflict(true)
                    repository.sendOnlineBroadcast()
                }
                else -> {
                    val e = CoroutineException(error, errorMsg)
                    errorContinuation.resumeWithException(e)
                }
            }
        }
    }
}

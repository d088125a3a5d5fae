/*
 * Turns the Rx index and reward requests into suspend functions. Each request subscribes with
 * IoSchedulers.ioToMain() and registers its subscriber for disposal in release(). The caller's
 * coroutine then resumes with the data or with a CoroutineException. Errors with code 0 whose
 * message holds the token-conflict text also set the conflict flag in APP and send the online
 * broadcast first. A successful index load is cached as JSON, and its subjects are stored through
 * the subject DAO.
 */
package yc.com.socialWork.repository

import com.alibaba.fastjson.JSON
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.util.file.IoSchedulers
import app.ui.util.CacheDirHelper
import app.network.api.IndexRequest
import app.callback.ApiCallback
import app.listener.ActionListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import yc.com.socialWork.base.APP
import yc.com.socialWork.database.SubjectDatabase
import yc.com.socialWork.exception.CoroutineException
import yc.com.socialWork.model.bean.IndexInfo
import yc.com.socialWork.model.bean.IndexRewardInfo
import yc.com.socialWork.model.bean.SubjectInfo

class IndexRepository: BaseRepository<IndexRequest>() {

    private val subjectDao = SubjectDatabase.getInstance(APP.getInstance()).subjectDao()

    override fun createModel(): IndexRequest {
        return IndexRequest()
    }

    //获取首页数据，成功后在后台缓存数据并保存科目
    suspend fun getIndex(scope: CoroutineScope): IndexInfo? {
        // The caller resumes right after the cache job is launched, so getIndex can return before
        // caching and subject inserts finish; that job runs in the caller's scope and is cancelled
        // with it.
        return suspendCoroutine { continuation ->
            model?.fetchIndex()?.let { observable ->
                val callback = object : ApiCallback<IndexInfo>(null) {
                    override fun onError(code: Int, msg: String?) {
                        if (code == 0 && msg != null && msg.contains("Token不同")) {
                            APP.setTokenConflict(true)
                            sendOnlineBroadcast()
                            continuation.resumeWithException(CoroutineException(code, msg.orEmpty()))
                        } else {
                            continuation.resumeWithException(CoroutineException(code, msg.orEmpty()))
                        }
                    }

                    override fun onSuccess(data: IndexInfo?, msg: String?) {
                        data?.let { indexInfo ->
                            scope.launch {
                                // The two IO blocks run in order: the JSON cache is written first,
                                // then each subject is inserted one at a time.
                                withContext(Dispatchers.IO) {
                                    CacheDirHelper.saveCache("index_info", JSON.toJSONString(indexInfo))
                                }
                                withContext(Dispatchers.IO) {
                                    indexInfo.subjectList?.forEach {
                                        insert(it)
                                    }
                                }
                            }
                            continuation.resume(indexInfo)
                        } ?: continuation.resume(null)
                    }

                }
                observable.compose(IoSchedulers.ioToMain()).subscribeWith(callback)
                addDisposable(callback)
            }
        }
    }

    suspend fun getIndexReward(): IndexRewardInfo? {
        return suspendCoroutine { continuation ->
            model?.fetchRewardInfo()?.let { observable ->
                val callback = IndexRewardCallback(this, null, null, continuation, continuation)
                observable.compose(IoSchedulers.ioToMain()).subscribeWith(callback)
                addDisposable(callback)
            }
        }
    }

    /**
     * Callback object that resumes success with the response data and failure with a
     * CoroutineException; it holds the repository only so it can send the online broadcast.
     */
    private class IndexRewardCallback(
        val repository: BaseRepository<*>,
        actionListener: ActionListener?,
        errorActionListener: ActionListener?,
        val success: Continuation<IndexRewardInfo?>,
        val failure : Continuation<IndexRewardInfo?>
    ) : ApiCallback<IndexRewardInfo>(errorActionListener) {

        override fun onError(code: Int, msg: String?) {
            if (code == 0 && msg != null && msg.contains("Token不同")) {
                APP.setTokenConflict(true)
                repository.sendOnlineBroadcast()
                failure.resumeWithException(CoroutineException(code, msg.orEmpty()))
            } else {
                failure.resumeWithException(CoroutineException(code, msg.orEmpty()))
            }
        }

        override fun onSuccess(data: IndexRewardInfo?, msg: String?) {
            success.resume(data)
        }
    }

    /**
     * The Elvis operator skips insertSubject when getSubjectById returns a row, so a subject whose
     * id is already stored is left unchanged.
     */
    suspend fun insert(subjectInfo: SubjectInfo) {
        subjectDao.getSubjectById(subjectInfo.id)?:
        subjectDao.insertSubject(subjectInfo)
    }
}

/*
 * Wraps the news network calls as suspend functions. Each method takes an observable from model,
 * composes it with IoSchedulers.ioToMain(), subscribes a per-call callback that holds the
 * coroutine's continuation and registers that callback through addDisposable. The callback resumes
 * the caller with the data on success, or with a CoroutineException on error. One error code and
 * message marker also sets APP's token-conflict flag and sends the repository's online broadcast
 * first. Only the category call has an extra side effect: it caches the list as JSON under
 * "headline_cate".
 */
package app.repository

import app.util.file.IoSchedulers
import app.network.api.NewsRequest
import app.ui.util.CacheDirHelper
import app.callback.ApiCallback
import app.listener.ActionListener
import com.alibaba.fastjson.JSON
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import yc.com.socialWork.base.APP
import yc.com.socialWork.exception.CoroutineException
import yc.com.socialWork.model.bean.NewsInfo
import yc.com.socialWork.model.bean.NewsPraiseInfo
import yc.com.socialWork.repository.BaseRepository

class NewsRepository : BaseRepository<NewsRequest>() {

    override fun createModel() = NewsRequest()

    /**
     * Suspends until NewsCategoryCallback resumes the continuation. The same continuation is
     * passed as both successContinuation and errorContinuation, so exactly one of onSuccess or
     * onError may run per call; a second resume throws IllegalStateException.
     */
    suspend fun getNewsCategories(): List<NewsInfo>? {
        return suspendCoroutine { continuation ->
            model?.fetchNewsCategories()?.apply {
                // Subscribing to the composed observable rather than to this is what applies the
                // scheduler transformer.
                val scheduled = compose(IoSchedulers.ioToMain())
                val callback = NewsCategoryCallback(
                    this@NewsRepository,
                    successContinuation = continuation,
                    errorContinuation = continuation
                )
                // The returned subscriber is the callback itself, so the result is dropped and the
                // callback is registered directly on the next line.
                scheduled.subscribeWith(callback)
                // register the subscription with this repository
                this@NewsRepository.addDisposable(callback)
            }
        }
    }

    /**
     * newsId is forwarded unchanged, null included. The result resolves through NewsDetailCallback
     * in the same way as the category call.
     */
    suspend fun getNewsDetail(newsId: String?): NewsInfo? {
        return suspendCoroutine { continuation ->
            model?.fetchNewsDetail(newsId)?.apply {
                val scheduled = compose(IoSchedulers.ioToMain())
                val callback = NewsDetailCallback(
                    this@NewsRepository,
                    successContinuation = continuation,
                    errorContinuation = continuation
                )
                scheduled.subscribeWith(callback)
                this@NewsRepository.addDisposable(callback)
            }
        }
    }

    /**
     * All four arguments go straight to fetchNewsList; this method does no page or size
     * arithmetic.
     */
    suspend fun getCategoryNews(
        isTj: Int,
        catalogId: String?,
        page: Int,
        pageSize: Int
    ): List<NewsInfo>? {
        return suspendCoroutine { continuation ->
            model?.fetchNewsList(isTj, catalogId, page, pageSize)?.apply {
                val scheduled = compose(IoSchedulers.ioToMain())
                val callback = NewsListCallback(
                    this@NewsRepository,
                    successContinuation = continuation,
                    errorContinuation = continuation
                )
                scheduled.subscribeWith(callback)
                this@NewsRepository.addDisposable(callback)
            }
        }
    }

    /**
     * Same suspend-and-resume pattern, resolving to the praise info through NewsPraiseCallback.
     */
    suspend fun getNewsPraise(newsId: String?): NewsPraiseInfo? {
        return suspendCoroutine { continuation ->
            model?.fetchNewsPraise(newsId)?.apply {
                val scheduled = compose(IoSchedulers.ioToMain())
                val callback = NewsPraiseCallback(
                    this@NewsRepository,
                    successContinuation = continuation,
                    errorContinuation = continuation
                )
                scheduled.subscribeWith(callback)
                this@NewsRepository.addDisposable(callback)
            }
        }
    }

    /**
     * Nested rather than inner, so the owning repository is passed in explicitly for the
     * broadcast. Only the error listener is handed to ApiCallback.
     */
    class NewsCategoryCallback(
        private val repository: BaseRepository<*>,
        success: ActionListener? = null,
        error: ActionListener? = null,
        private val successContinuation: Continuation<List<NewsInfo>?>,
        private val errorContinuation: Continuation<List<NewsInfo>?>
    ) : ApiCallback<List<NewsInfo>>(error) {
        override fun onSuccess(data: List<NewsInfo>?, msg: String?) {
            // The cache is written before the resume, so when the caller continues, the cache
            // already holds the same list. A null list is still serialized and saved.
            CacheDirHelper.saveCache("headline_cate", JSON.toJSONString(data))
            successContinuation.resume(data)
        }

        override fun onError(error: Int, errorMsg: String?) {
            when {
                // token mismatch: flag it and broadcast, then fail the call
                error == 0 && errorMsg?.contains("Token不同") == true -> {
                    // Both conditions must hold. Error 0 with the marker in the message sets the
                    // flag, broadcasts and then throws; error 401 with the same message only
                    // throws. Setting the flag before the resume means the caller's catch already
                    // sees it set.
                    APP.setTokenConflict(true)
                    repository.sendOnlineBroadcast()
                    errorContinuation.resumeWithException(CoroutineException(error, errorMsg.orEmpty()))
                }
                else -> {
                    // A null errorMsg becomes an empty message in the exception; the error code is
                    // kept as is.
                    val e = CoroutineException(error, errorMsg.orEmpty())
                    errorContinuation.resumeWithException(e)
                }
            }
        }
    }

    /**
     * Same resume rules as NewsCategoryCallback, with no caching on success.
     */
    class NewsListCallback(
        private val repository: BaseRepository<*>,
        success: ActionListener? = null,
        error: ActionListener? = null,
        private val successContinuation: Continuation<List<NewsInfo>?>,
        private val errorContinuation: Continuation<List<NewsInfo>?>
    ) : ApiCallback<List<NewsInfo>>(error) {
        override fun onSuccess(data: List<NewsInfo>?, msg: String?) {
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

    /**
     * Resolves the single-item detail call. A null NewsInfo from the server resumes the caller
     * with null, not an exception.
     */
    class NewsDetailCallback(
        private val repository: BaseRepository<*>,
        success: ActionListener? = null,
        error: ActionListener? = null,
        private val successContinuation: Continuation<NewsInfo?>,
        private val errorContinuation: Continuation<NewsInfo?>
    ) : ApiCallback<NewsInfo>(error) {
        override fun onSuccess(data: NewsInfo?, msg: String?) {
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

    /**
     * Praise variant; its error handling matches the other callbacks in this file.
     */
    class NewsPraiseCallback(
        private val repository: BaseRepository<*>,
        success: ActionListener? = null,
        error: ActionListener? = null,
        private val successContinuation: Continuation<NewsPraiseInfo?>,
        private val errorContinuation: Continuation<NewsPraiseInfo?>
    ) : ApiCallback<NewsPraiseInfo>(error) {
        override fun onSuccess(data: NewsPraiseInfo?, msg: String?) {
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

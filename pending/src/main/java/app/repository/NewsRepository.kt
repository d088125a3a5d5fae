package app.repository

import app.core.base.util.scheduler.IoSchedulers
import app.network.api2.NewsRequest
import app.ui.util.CacheDirHelper
import app.core.net.callback.ApiCallback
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

    suspend fun getNewsList(): List<NewsInfo>? {
        return suspendCoroutine { continuation ->
            model?.fetchLatestNews()?.apply {
                val scheduled = d(IoSchedulers.io())
                val callback = NewsCategoryCallback(
                    this@NewsRepository,
                    successContinuation = continuation,
                    errorContinuation = continuation
                )
                scheduled.p(callback)
                // register the subscription with this repository
                this@NewsRepository.bindRepository(callback)
            }
        }
    }

    suspend fun getNewsDetail(newsId: String?): NewsInfo? {
        return suspendCoroutine { continuation ->
            model?.fetchNewsDetail(newsId)?.apply {
                val scheduled = d(IoSchedulers.io())
                val callback = NewsDetailCallback(
                    this@NewsRepository,
                    successContinuation = continuation,
                    errorContinuation = continuation
                )
                scheduled.p(callback)
                this@NewsRepository.bindRepository(callback)
            }
        }
    }

    suspend fun getCategoryNews(
        categoryId: Int,
        keyword: String?,
        page: Int,
        pageSize: Int
    ): List<NewsInfo>? {
        return suspendCoroutine { continuation ->
            model?.fetchNewsList(categoryId, keyword, page, pageSize)?.apply {
                val scheduled = d(IoSchedulers.io())
                val callback = NewsListCallback(
                    this@NewsRepository,
                    successContinuation = continuation,
                    errorContinuation = continuation
                )
                scheduled.p(callback)
                this@NewsRepository.bindRepository(callback)
            }
        }
    }

    suspend fun getNewsPraise(newsId: String?): NewsPraiseInfo? {
        return suspendCoroutine { continuation ->
            model?.fetchNewsPraise(newsId)?.apply {
                val scheduled = d(IoSchedulers.io())
                val callback = NewsPraiseCallback(
                    this@NewsRepository,
                    successContinuation = continuation,
                    errorContinuation = continuation
                )
                scheduled.p(callback)
                this@NewsRepository.bindRepository(callback)
            }
        }
    }

    class NewsCategoryCallback(
        private val repository: BaseRepository<*>,
        success: ActionListener<Any?, String?>? = null,
        error: ActionListener<String?, String?>? = null,
        private val successContinuation: Continuation<List<NewsInfo>?>,
        private val errorContinuation: Continuation<List<NewsInfo>?>
    ) : ApiCallback(error) {
        override fun onSuccess(data: Any?, msg: String?) {
            @Suppress("UNCHECKED_CAST")
            val result = data as List<NewsInfo>?
            CacheDirHelper.saveCache("headline_cate", JSON.toJSONString(result))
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

    class NewsListCallback(
        private val repository: BaseRepository<*>,
        success: ActionListener<Any?, String?>? = null,
        error: ActionListener<String?, String?>? = null,
        private val successContinuation: Continuation<List<NewsInfo>?>,
        private val errorContinuation: Continuation<List<NewsInfo>?>
    ) : ApiCallback(error) {
        override fun onSuccess(data: Any?, msg: String?) {
            @Suppress("UNCHECKED_CAST")
            val result = data as List<NewsInfo>?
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

    class NewsDetailCallback(
        private val repository: BaseRepository<*>,
        success: ActionListener<Any?, String?>? = null,
        error: ActionListener<String?, String?>? = null,
        private val successContinuation: Continuation<NewsInfo?>,
        private val errorContinuation: Continuation<NewsInfo?>
    ) : ApiCallback(error) {
        override fun onSuccess(data: Any?, msg: String?) {
            val result = data as NewsInfo?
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

    class NewsPraiseCallback(
        private val repository: BaseRepository<*>,
        success: ActionListener<Any?, String?>? = null,
        error: ActionListener<String?, String?>? = null,
        private val successContinuation: Continuation<NewsPraiseInfo?>,
        private val errorContinuation: Continuation<NewsPraiseInfo?>
    ) : ApiCallback(error) {
        override fun onSuccess(data: Any?, msg: String?) {
            val result = data as NewsPraiseInfo?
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

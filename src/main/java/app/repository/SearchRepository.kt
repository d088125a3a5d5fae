/*
 * Wraps the hot-search list and the keyword search as suspend functions that both yield a list of
 * SearchInfo. Each takes a request from the nullable model, composes it with
 * IoSchedulers.ioToMain(), subscribes its own inner callback, and adds that callback through
 * addDisposable. The two callbacks behave the same way: the single continuation resumes with data
 * on success, and with a CoroutineException on error, after the token-conflict flag and broadcast
 * when the error is code 0 containing Token不同.
 */
package app.repository

import app.callback.ApiCallback
import app.network.api.SearchRequest
import app.util.file.IoSchedulers
import yc.com.socialWork.base.APP
import yc.com.socialWork.exception.CoroutineException
import yc.com.socialWork.model.bean.SearchInfo
import yc.com.socialWork.repository.BaseRepository
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * 搜索仓库
 * 负责处理搜索相关的数据获取和业务逻辑
 */
class SearchRepository : BaseRepository<SearchRequest>() {

    override fun createModel(): SearchRequest {
        return SearchRequest()
    }

    /**
     * 获取热门搜索
     * @return 返回协程，其返回值是热门搜索列表
     */
    suspend fun fetchHotSearch() = suspendCoroutine<List<SearchInfo>?> { continuation ->
        model?.fetchHotSearch()?.let { request ->
            val observable = request.compose(IoSchedulers.ioToMain())
            // No arguments are sent. When model or its request is null, no subscription is made
            // and this block resumes nothing.
            val callback = HotSearchCallback(continuation, continuation)
            observable.subscribeWith(callback)
            this.addDisposable(callback)
        }
    }

    /**
     * 搜索
     * @param keyword 搜索关键词
     * @param page 页码
     * @param pageSize 每页数量
     * @param hotId 热门搜索ID，可为null
     * @param searchType 搜索类型
     * @param isHot 是否热门
     * @return 返回协程，其返回值是搜索结果列表
     */
    suspend fun searchItems(keyword: String, searchType: Int, isHot: Int, hotId: Int?, page: Int, pageSize: Int) = suspendCoroutine<List<SearchInfo>?> { continuation ->
        model?.search(keyword, searchType, isHot, hotId, page, pageSize)?.let { request ->
            val observable = request.compose(IoSchedulers.ioToMain())
            // The parameter order is keyword, searchType, isHot, hotId, page, pageSize, and it is
            // passed to search in that same order. hotId may be null and is forwarded unchanged.
            val callback = SearchResultCallback(continuation, continuation)
            observable.subscribeWith(callback)
            this.addDisposable(callback)
        }
    }

    private inner class HotSearchCallback(
        private val successContinuation: Continuation<List<SearchInfo>?>,
        private val failureContinuation: Continuation<List<SearchInfo>?>
    ) : ApiCallback<List<SearchInfo>>(null) {
        override fun onError(code: Int, message: String?) {
            // Example: code 0 with a message containing Token不同 sets the flag and broadcasts
            // before failing, while code 0 with a null message fails at once with an empty
            // message.
            if (code != 0 || message == null || !message.contains("Token不同")) {
                failureContinuation.resumeWithException(CoroutineException(code, message.orEmpty()))
            } else {
                // 登录Token冲突
                APP.setTokenConflict(true)
                sendOnlineBroadcast()
                failureContinuation.resumeWithException(CoroutineException(code, message.orEmpty()))
            }
        }

        /**
         * A null list from the server stays null.
         */
        override fun onSuccess(data: List<SearchInfo>?, message: String?) {
            successContinuation.resume(data)
        }
    }

    private inner class SearchResultCallback(
        private val successContinuation: Continuation<List<SearchInfo>?>,
        private val failureContinuation: Continuation<List<SearchInfo>?>
    ) : ApiCallback<List<SearchInfo>>(null) {
        override fun onError(code: Int, message: String?) {
            // Same rule as the hot-search callback: only code 0 with Token不同 in the message
            // triggers the flag and the broadcast, and both paths resume with an identical
            // CoroutineException.
            if (code != 0 || message == null || !message.contains("Token不同")) {
                failureContinuation.resumeWithException(CoroutineException(code, message.orEmpty()))
            } else {
                // 登录Token冲突
                APP.setTokenConflict(true)
                sendOnlineBroadcast()
                failureContinuation.resumeWithException(CoroutineException(code, message.orEmpty()))
            }
        }

        /**
         * Search results are returned as delivered, including null.
         */
        override fun onSuccess(data: List<SearchInfo>?, message: String?) {
            successContinuation.resume(data)
        }
    }
}

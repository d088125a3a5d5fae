/*
 * Exposes one paged reward request as a suspend function that returns a RewardInfoWrapper.
 * fetchReward takes a request from the nullable model, composes it with IoSchedulers.ioToMain(),
 * and subscribes RewardCallback. That callback resumes the caller once, with the wrapper or with a
 * CoroutineException built from the error code and message.
 */
package app.repository

import app.callback.ApiCallback
import app.network.api.RewardRequest
import app.util.file.IoSchedulers
import yc.com.socialWork.base.APP
import yc.com.socialWork.exception.CoroutineException
import yc.com.socialWork.model.bean.RewardInfoWrapper
import yc.com.socialWork.repository.BaseRepository
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * 奖励仓库
 * 负责处理奖励相关的数据获取和业务逻辑
 */
class RewardRepository : BaseRepository<RewardRequest>() {

    override fun createModel(): RewardRequest {
        return RewardRequest()
    }

    /**
     * 获取奖励列表
     * @param page 页码
     * @param size 每页数量
     * @return 返回协程，其返回值是奖励信息
     */
    suspend fun fetchReward(page: Int, size: Int) = suspendCoroutine<RewardInfoWrapper?> { continuation ->
        model?.fetchRewards(page, size)?.let { request ->
            val observable = request.compose(IoSchedulers.ioToMain())
            // The same continuation fills both slots, so RewardCallback must receive one terminal
            // call only. page and size are passed to fetchRewards unchanged.
            val callback = RewardCallback(continuation, continuation)
            observable.subscribeWith(callback)
            this.addDisposable(callback)
        }
    }

    private inner class RewardCallback(
        private val successContinuation: Continuation<RewardInfoWrapper?>,
        private val failureContinuation: Continuation<RewardInfoWrapper?>
    ) : ApiCallback<RewardInfoWrapper>(null) {
        override fun onError(code: Int, message: String?) {
            // Only code 0 together with a message containing Token不同 reaches the token branch.
            // Everything else, including a null message (sent as ""), fails directly.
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
         * The data is returned as is, and the caller gets null when the response carries none.
         */
        override fun onSuccess(data: RewardInfoWrapper?, message: String?) {
            successContinuation.resume(data)
        }
    }
}

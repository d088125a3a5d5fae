/*
 * Wraps two callback-based message requests, one message by id and one message list, as suspend
 * functions. Each call gets a request from the nullable model, composes it with
 * IoSchedulers.ioToMain(), and subscribes a new inner callback that is also passed to
 * addDisposable. That callback holds the caller's one continuation in both its success and failure
 * slots, so only one of onSuccess or onError may run per call, because a continuation can be
 * resumed just once.
 */
package app.repository

import app.callback.ApiCallback
import app.network.api.MessageRequest
import app.util.file.IoSchedulers
import yc.com.socialWork.base.APP
import yc.com.socialWork.exception.CoroutineException
import yc.com.socialWork.model.bean.MessageInfo
import yc.com.socialWork.repository.BaseRepository
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * 消息仓库
 * 负责处理消息相关的数据获取和业务逻辑
 */
class MessageRepository : BaseRepository<MessageRequest>() {

    override fun createModel(): MessageRequest {
        return MessageRequest()
    }

    /**
     * 获取消息详情
     * @return 返回协程，其返回值是消息信息
     */
    suspend fun fetchMessage(id: Int?) = suspendCoroutine<MessageInfo?> { continuation ->
        model?.fetchMessage(id)?.let { request ->
            val observable = request.compose(IoSchedulers.ioToMain())
            // This runs only when both model and the request from fetchMessage(id) are non-null;
            // otherwise nothing is subscribed and this block resumes nothing. id is passed on
            // unchanged, even when it is null.
            val callback = MessageInfoCallback(continuation, continuation)
            observable.subscribeWith(callback)
            this.addDisposable(callback)
        }
    }

    /**
     * 获取消息列表
     * @return 返回协程，其返回值是消息列表
     */
    suspend fun fetchMessages() = suspendCoroutine<List<MessageInfo>?> { continuation ->
        model?.fetchMessages()?.let { request ->
            val observable = request.compose(IoSchedulers.ioToMain())
            val callback = MessageListCallback(continuation, continuation)
            observable.subscribeWith(callback)
            this.addDisposable(callback)
        }
    }

    private inner class MessageInfoCallback(
        private val successContinuation: Continuation<MessageInfo?>,
        private val failureContinuation: Continuation<MessageInfo?>
    ) : ApiCallback<MessageInfo>(null) {
        override fun onError(code: Int, message: String?) {
            // This is the negation of "code is 0 and message contains Token不同". For example, code
            // 0 with that text takes the token branch, while code 500 with the same text, or a
            // null message, only fails the call.
            if (code != 0 || message == null || !message.contains("Token不同")) {
                failureContinuation.resumeWithException(CoroutineException(code, message.orEmpty()))
            } else {
                // 登录Token冲突
                APP.setTokenConflict(true)
                // This runs after the token-conflict flag is set and before the resume. Both
                // branches throw an identical CoroutineException, so the caller sees no
                // difference; the token branch only adds the flag and the broadcast.
                sendOnlineBroadcast()
                failureContinuation.resumeWithException(CoroutineException(code, message.orEmpty()))
            }
        }

        /**
         * The message is ignored. A null data value makes fetchMessage return null rather than
         * throw.
         */
        override fun onSuccess(data: MessageInfo?, message: String?) {
            successContinuation.resume(data)
        }
    }

    private inner class MessageListCallback(
        private val successContinuation: Continuation<List<MessageInfo>?>,
        private val failureContinuation: Continuation<List<MessageInfo>?>
    ) : ApiCallback<List<MessageInfo>>(null) {
        override fun onError(code: Int, message: String?) {
            if (code != 0 || message == null || !message.contains("Token不同")) {
                failureContinuation.resumeWithException(CoroutineException(code, message.orEmpty()))
            } else {
                // 登录Token冲突
                APP.setTokenConflict(true)
                sendOnlineBroadcast()
                failureContinuation.resumeWithException(CoroutineException(code, message.orEmpty()))
            }
        }

        override fun onSuccess(data: List<MessageInfo>?, message: String?) {
            successContinuation.resume(data)
        }
    }
}

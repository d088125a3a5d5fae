/*
 * Exposes one paged order-list request as a suspend function. fetchOrders gets an observable from
 * the nullable model, composes it with IoSchedulers.ioToMain(), and subscribes OrderListCallback,
 * which resumes the suspended caller with the list or with a CoroutineException.
 */
package app.repository

import app.callback.ApiCallback
import app.network.api.OrderListRequest
import app.util.file.IoSchedulers
import yc.com.socialWork.base.APP
import yc.com.socialWork.exception.CoroutineException
import yc.com.socialWork.model.bean.OrderInfo
import yc.com.socialWork.repository.BaseRepository
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * 订单仓库
 * 负责处理订单相关的数据获取和业务逻辑
 */
class OrderRepository : BaseRepository<OrderListRequest>() {

    override fun createModel(): OrderListRequest {
        return OrderListRequest()
    }

    /**
     * 获取订单列表
     * @param page 页码
     * @param size 每页数量
     * @return 返回协程，其返回值是订单列表
     */
    suspend fun fetchOrders(page: Int, size: Int) = suspendCoroutine<List<OrderInfo>?> { continuation ->
        model?.fetchOrders(page, size)?.let { request ->
            val observable = request.compose(IoSchedulers.ioToMain())
            // Both constructor arguments are the same continuation, so only one callback method
            // may fire. page and size reach the model exactly as given, with no checks on range or
            // zero.
            val callback = OrderListCallback(continuation, continuation)
            observable.subscribeWith(callback)
            this.addDisposable(callback)
        }
    }

    private inner class OrderListCallback(
        private val successContinuation: Continuation<List<OrderInfo>?>,
        private val failureContinuation: Continuation<List<OrderInfo>?>
    ) : ApiCallback<List<OrderInfo>>(null) {
        override fun onError(code: Int, message: String?) {
            // A token conflict is detected only when code is exactly 0 and the text contains
            // Token不同. Any other code, or a null message, which becomes "" through orEmpty, goes
            // straight to the exception.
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
         * A null list is passed through as null, not as an empty list.
         */
        override fun onSuccess(data: List<OrderInfo>?, message: String?) {
            successContinuation.resume(data)
        }
    }
}

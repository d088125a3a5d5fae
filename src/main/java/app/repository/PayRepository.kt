/*
 * Turns two payment calls into suspend functions: looking up a pay subject and creating an order
 * to get its parameters. Both follow the same flow: take a request from the nullable model,
 * compose it with IoSchedulers.ioToMain(), subscribe a dedicated inner callback, and register that
 * callback through addDisposable. Each callback resumes the one suspended continuation, with data
 * on success or with a CoroutineException on error, and also raises the app-wide token-conflict
 * flag for the Token不同 case.
 */
package app.repository

import app.callback.ApiCallback
import app.network.api.PayRequest
import app.util.file.IoSchedulers
import yc.com.socialWork.base.APP
import yc.com.socialWork.exception.CoroutineException
import yc.com.socialWork.model.bean.OrderParamsInfo
import yc.com.socialWork.model.bean.PaySubjectInfo
import yc.com.socialWork.repository.BaseRepository
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

/**
 * 支付仓库
 * 负责处理支付相关的数据获取和业务逻辑
 */
class PayRepository : BaseRepository<PayRequest>() {

    override fun createModel(): PayRequest {
        return PayRequest()
    }

    /**
     * 获取支付科目
     * @return 返回协程，其返回值是支付科目信息
     */
    suspend fun fetchPaySubject(subjectId: String) = suspendCoroutine<PaySubjectInfo?> { continuation ->
        model?.fetchPaySubject(subjectId)?.let { request ->
            val observable = request.compose(IoSchedulers.ioToMain())
            // If model is null, or fetchPaySubject returns null, nothing is subscribed here.
            // subjectId is forwarded without any checks.
            val callback = PaySubjectCallback(continuation, continuation)
            observable.subscribeWith(callback)
            this.addDisposable(callback)
        }
    }

    /**
     * 获取订单参数
     * @return 返回协程，其返回值是订单参数信息
     */
    suspend fun fetchOrderParams(subjectId: String, orderBillId: Int?, interfaceType: Int) = suspendCoroutine<OrderParamsInfo?> { continuation ->
        model?.createOrder(subjectId, orderBillId, interfaceType)?.let { request ->
            val observable = request.compose(IoSchedulers.ioToMain())
            val callback = OrderParamsCallback(continuation, continuation)
            observable.subscribeWith(callback)
            this.addDisposable(callback)
        }
    }

    private inner class PaySubjectCallback(
        private val successContinuation: Continuation<PaySubjectInfo?>,
        private val failureContinuation: Continuation<PaySubjectInfo?>
    ) : ApiCallback<PaySubjectInfo>(null) {
        override fun onError(code: Int, message: String?) {
            // The token branch needs all three conditions: code 0, a non-null message, and a
            // message containing Token不同. For example, code 0 with "ok" still fails through this
            // first branch.
            if (code != 0 || message == null || !message.contains("Token不同")) {
                failureContinuation.resumeWithException(CoroutineException(code, message.orEmpty()))
            } else {
                // 登录Token冲突
                APP.setTokenConflict(true)
                // This runs only after APP.setTokenConflict(true). The exception thrown next is
                // the same one the other branch throws.
                sendOnlineBroadcast()
                failureContinuation.resumeWithException(CoroutineException(code, message.orEmpty()))
            }
        }

        override fun onSuccess(data: PaySubjectInfo?, message: String?) {
            successContinuation.resume(data)
        }
    }

    private inner class OrderParamsCallback(
        private val successContinuation: Continuation<OrderParamsInfo?>,
        private val failureContinuation: Continuation<OrderParamsInfo?>
    ) : ApiCallback<OrderParamsInfo>(null) {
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

        /**
         * The message text is dropped. Only the possibly null OrderParamsInfo reaches the caller.
         */
        override fun onSuccess(data: OrderParamsInfo?, message: String?) {
            successContinuation.resume(data)
        }
    }
}

/*
 * Turns an RxJava subscriber of ResultInfo responses into the two abstract callbacks and tells the
 * optional listener when the stream ends; onNext never touches the listener, so only onComplete or
 * a thrown error signals the end.
 */
package app.callback

import app.listener.ActionListener
import io.reactivex.subscribers.DisposableSubscriber
import yc.com.rthttplibrary.bean.ResultInfo

/**
 * 解析服务器返回的 ResultInfo：code 1 为成功，其余交给 onError；网络异常以 -110 回调
 */
abstract class ApiCallback<T>(private val listener: ActionListener?) : DisposableSubscriber<ResultInfo<T>>() {

    abstract fun onSuccess(data: T?, msg: String?)

    abstract fun onError(code: Int, msg: String?)

    override fun onNext(result: ResultInfo<T>) {
        if (result.code == 1) {
            onSuccess(result.data, result.message)
        } else {
            onError(result.code, result.message)
        }
    }

    override fun onError(e: Throwable) {
        onError(-110, "网络不给力,请稍后重试")
        listener?.onActionFinished()
    }

    override fun onComplete() {
        listener?.onActionFinished()
    }
}

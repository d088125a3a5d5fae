/*
 * Adapts a request to a coroutine whose result is the server's message text rather than the
 * response body. One continuation serves for both outcomes.
 */
package app.repository

import app.callback.ApiCallback
import app.listener.ActionListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import yc.com.socialWork.base.APP
import yc.com.socialWork.exception.CoroutineException
import yc.com.socialWork.repository.BaseRepository

class StringResultCallback(
    private val repository: BaseRepository<*>,
    activity: ActionListener?,
    fragment: ActionListener?,
    private val continuation: Continuation<String>
) : ApiCallback<String>(fragment) {

    override fun onError(code: Int, error: String?) {
        if (code == 0 && error?.contains("Token不同") == true) {
            APP.setTokenConflict(true)
            repository.sendOnlineBroadcast()
        }
        // Runs for every error, whether or not it is a conflict, so the suspended caller always
        // receives a CoroutineException after the optional conflict handling above.
        continuation.resumeWithException(CoroutineException(code, error.orEmpty()))
    }

    // 返回的是服务端消息，而不是数据本身
    override fun onSuccess(bean: String?, msg: String?) {
        continuation.resume(msg.orEmpty())
    }
}

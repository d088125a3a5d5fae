/*
 * Turns the phone-binding response into a coroutine result. A non-null UserToken has its token
 * written to PhoneBindRepository.token, and the call resumes with the account string. Errors and a
 * null body resume with a CoroutineException. A code-0 error containing "Token不同" first marks a
 * token conflict on APP and sends the online broadcast.
 */
package app.repository

import app.callback.ApiCallback
import app.listener.ActionListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import yc.com.socialWork.base.APP
import yc.com.socialWork.exception.CoroutineException
import yc.com.socialWork.model.bean.UserToken
import yc.com.socialWork.repository.BaseRepository

class LoginTokenCallback(
    private val repository: BaseRepository<*>,
    activity: ActionListener?,
    fragment: ActionListener?,
    private val continuation: Continuation<String>,
    private val errorContinuation: Continuation<String>,
    private val userRepository: PhoneBindRepository,
    private val account: String,
    code: String
) : ApiCallback<UserToken>(fragment) {

    override fun onError(code: Int, error: String?) {
        when {
            code == 0 && error?.contains("Token不同") == true -> {
                APP.setTokenConflict(true)
                repository.sendOnlineBroadcast()
                errorContinuation.resumeWithException(CoroutineException(code, error.orEmpty()))
            }
            else -> errorContinuation.resumeWithException(CoroutineException(code, error.orEmpty()))
        }
    }

    override fun onSuccess(bean: UserToken?, msg: String?) {
        if (bean != null) {
            // The token is stored before resuming, so the caller of bindMobile can read it as soon
            // as the call returns.
            userRepository.token = bean.token
            continuation.resume(account)
        } else errorContinuation.resumeWithException(CoroutineException(0, msg.orEmpty()))
    }
}

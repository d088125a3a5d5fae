/*
 * Bridges an ApiCallback for user info to coroutine continuations. A successful response resumes
 * successContinuation with the UserInfo, and every error resumes errorContinuation with a
 * CoroutineException built from the code and message. An error with code 0 whose message contains
 * "Token不同" also marks a token conflict on APP and asks the repository to send its online
 * broadcast before failing.
 */
package yc.com.socialWork.repository

import app.callback.ApiCallback
import app.listener.ActionListener
import yc.com.socialWork.base.APP
import yc.com.socialWork.exception.CoroutineException
import yc.com.socialWork.model.bean.UserInfo
import kotlin.coroutines.Continuation

class UserInfoCallback(private val repository: BaseRepository<*>, actionListener: ActionListener?, errorActionListener: ActionListener?,
                       private val successContinuation: Continuation<UserInfo>,

                       private val errorContinuation: Continuation<UserInfo>
) : ApiCallback<UserInfo>(errorActionListener) {

    /**
     * Declared final so subclasses cannot change how success reaches the continuation.
     */
    final override fun onSuccess(data: UserInfo?, message: String?) {
        val userInfo = data as UserInfo
        successContinuation.resumeWith(Result.success(userInfo))
    }

    override fun onError(code: Int, message: String?) {
        if (code == 0 && message?.contains("Token不同") == true) {
            APP.setTokenConflict(true)
            repository.sendOnlineBroadcast()
            // The token-conflict case still fails the continuation, so callers see the same
            // exception type as for any other error.
            errorContinuation.resumeWith(Result.failure(CoroutineException(code, message.orEmpty())))
        } else {
            errorContinuation.resumeWith(Result.failure(CoroutineException(code, message.orEmpty())))

        }

    }
}

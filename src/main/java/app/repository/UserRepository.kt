/*
 * Sends a user-profile update as a suspend call. updateUserInfo takes an observable from model,
 * composes it with IoSchedulers.ioToMain() and subscribes a UserInfoCallback that resumes the
 * caller with the returned UserInfo, or with a CoroutineException. Error code 0 with the marker
 * message also sets APP's token-conflict flag and broadcasts first.
 */
package app.repository

import app.util.file.IoSchedulers
import app.network.api.UserInfoRequest
import app.callback.ApiCallback
import app.listener.ActionListener
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import yc.com.socialWork.base.APP
import yc.com.socialWork.exception.CoroutineException
import yc.com.socialWork.model.bean.UserInfo
import yc.com.socialWork.repository.BaseRepository

class UserRepository : BaseRepository<UserInfoRequest>() {
    suspend fun updateUserInfo(
        face: String?,
        nickname: String?,
        birthday: String?,
        sex: Int?,
        slogan: String?
    ): UserInfo? {
        // The lambda parameter it is the continuation; it is given as both success and error
        // target, so it must be resumed exactly once.
        return suspendCoroutine<UserInfo?> {
            model?.updateUserInfo(face, nickname, birthday, sex, slogan)?.apply {
                // All five profile fields are forwarded as given, nulls included.
                val scheduled = compose(IoSchedulers.ioToMain())
                val callback = UserInfoCallback(this@UserRepository, successContinuation = it, errorContinuation = it)
                scheduled.subscribeWith(callback)
                // register the subscription with this repository
                this@UserRepository.addDisposable(callback)
            }
        }
    }


    /**
     * Nested class, so the repository arrives explicitly for the broadcast.
     */
    class UserInfoCallback(
        private val repository: BaseRepository<*>,
        success: ActionListener? = null,
        error: ActionListener? = null,
        private val successContinuation: Continuation<UserInfo?>,
        private val errorContinuation: Continuation<UserInfo?>
    ) :
        ApiCallback<UserInfo>(error) {
        override fun onSuccess(data: UserInfo?, msg: String?) {
            successContinuation.resume(data)
        }

        override fun onError(error: Int, errorMsg: String?) {
            when {
                // token mismatch: flag it and broadcast, then fail the call
                error == 0 && errorMsg?.contains("Token不同") == true -> {
                    // Needs both error 0 and the marker text; the flag and broadcast happen before
                    // the exception reaches the caller.
                    APP.setTokenConflict(true)
                    repository.sendOnlineBroadcast()
                    errorContinuation.resumeWithException(CoroutineException(error, errorMsg.orEmpty()))
                }
                else -> {
                    val e = CoroutineException(error, errorMsg.orEmpty())
                    errorContinuation.resumeWithException(e)
                }
            }
        }
    }

    /**
     * Provides the UserInfoRequest that this repository's type parameter names.
     */
    override fun createModel() = UserInfoRequest()
}

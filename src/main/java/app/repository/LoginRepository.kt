/*
 * Exposes login, one-click login, user-info, account-deletion and SMS calls on a UserApi model as
 * suspend functions. Each function subscribes an inner callback holding its continuation to the
 * model's observable after IoSchedulers.ioToMain(), then passes the callback to addDisposable.
 * Both login callbacks write the returned token into the persisted token preference before
 * resuming. The user-info callback stamps UserInfoManager's token onto the result and stores the
 * result there. Every error handler throws CoroutineException to the caller; on code 0 with
 * "Token不同" in the message, it first marks the app token invalid and sends the online broadcast.
 */
package app.repository

import app.callback.ApiCallback
import app.listener.ActionListener
import app.network.api.UserApi
import app.util.file.IoSchedulers
import yc.com.socialWork.base.APP
import yc.com.socialWork.exception.CoroutineException
import yc.com.socialWork.model.bean.UserInfo
import yc.com.socialWork.model.bean.UserToken
import yc.com.socialWork.repository.BaseRepository
import yc.com.socialWork.utils.Preference
import yc.com.socialWork.utils.UserInfoManager
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class LoginRepository : BaseRepository<UserApi>() {

    /**
     * Provides the UserApi instance that every suspend function here calls through model.
     */
    override fun createModel(): UserApi {
        return UserApi()
    }

    // 持久化保存的token
    private var token by Preference("token", "")

    /**
     * Used by login. It resumes with null on success, so callers learn only that the call
     * finished; the token itself goes to the preference.
     */
    inner class LoginCallback(
        listener: ActionListener?,
        finishListener: ActionListener?,
        private val continuation: Continuation<Unit?>
    ) : ApiCallback<UserToken>(finishListener) {
        override fun onSuccess(t: UserToken?, currentId: String?) {
            // A null UserToken leaves the stored token unchanged, but the call still resumes
            // successfully.
            t?.let {
                token = it.token
            }
            continuation.resume(null)
        }

        override fun onError(errCode: Int, errMsg: String?) {
            // Code 0 with "Token不同" in the message takes the invalid-token path. For example, code
            // 0 with any other message only throws.
            if (errCode == 0 && errMsg != null && errMsg.contains("Token不同")) {
                APP.setTokenInvalid(true)
                sendOnlineBroadcast()
                continuation.resumeWithException(CoroutineException(errCode, errMsg.orEmpty()))
            } else {
                val e = CoroutineException(errCode, errMsg.orEmpty())
                continuation.resumeWithException(e)
            }
        }
    }

    /**
     * Returns normally only after LoginCallback has stored the token; failures surface as
     * CoroutineException.
     */
    suspend fun login(mobile: String, code: String) = suspendCoroutine<Unit?> { continuation ->
        model?.login(mobile, code)?.compose(IoSchedulers.ioToMain())?.let { observable ->
            val callback = LoginCallback(null, null, continuation)
            observable.subscribeWith(callback)
            addDisposable(callback)
        }
    }

    inner class UserInfoCallback(
        listener: ActionListener?,
        finishListener: ActionListener?,
        private val continuation: Continuation<UserInfo?>
    ) : ApiCallback<UserInfo>(finishListener) {
        override fun onSuccess(userInfo: UserInfo?, currentId: String?) {
            userInfo?.let {
                // Replaces the response's token field with the token UserInfoManager already
                // holds, before caching, so the cached UserInfo carries that token.
                it.token = UserInfoManager.instance.userToken
                UserInfoManager.instance.setUserInfo(it)
            }
            // Resumes with the same object that was cached, or with null when the response had no
            // data and nothing was cached.
            continuation.resume(userInfo)
        }

        override fun onError(errCode: Int, errMsg: String?) {
            if (errCode == 0 && errMsg != null && errMsg.contains("Token不同")) {
                APP.setTokenInvalid(true)
                sendOnlineBroadcast()
                continuation.resumeWithException(CoroutineException(errCode, errMsg.orEmpty()))
            } else {
                val e = CoroutineException(errCode, errMsg.orEmpty())
                continuation.resumeWithException(e)
            }
        }
    }

    // 获取用户信息
    suspend fun fetchUserInfo() = suspendCoroutine<UserInfo?> { continuation ->
        model?.getUserInfo()?.compose(IoSchedulers.ioToMain())?.let { observable ->
            val callback = UserInfoCallback(null, null, continuation)
            observable.subscribeWith(callback)
            addDisposable(callback)
        }
    }

    inner class DeleteAccountCallback(
        listener: ActionListener?,
        finishListener: ActionListener?,
        private val continuation: Continuation<Any?>
    ) : ApiCallback<String>(finishListener) {
        /**
         * The String body is ignored; success resumes with null.
         */
        override fun onSuccess(s: String?, currentId: String?) {
            continuation.resume(null)
        }

        override fun onError(errCode: Int, errMsg: String?) {
            if (errCode == 0 && errMsg != null && errMsg.contains("Token不同")) {
                APP.setTokenInvalid(true)
                sendOnlineBroadcast()
                continuation.resumeWithException(CoroutineException(errCode, errMsg.orEmpty()))
            } else {
                val e = CoroutineException(errCode, errMsg.orEmpty())
                continuation.resumeWithException(e)
            }
        }
    }

    /**
     * Completes with null on success, so callers only need to catch CoroutineException.
     */
    suspend fun deleteAccount() = suspendCoroutine<Any?> { continuation ->
        model?.deleteAccount()?.compose(IoSchedulers.ioToMain())?.let { observable ->
            val callback = DeleteAccountCallback(null, null, continuation)
            observable.subscribeWith(callback)
            addDisposable(callback)
        }
    }

    inner class OneClickLoginCallback(
        listener: ActionListener?,
        finishListener: ActionListener?,
        private val continuation: Continuation<Any?>
    ) : ApiCallback<UserToken>(finishListener) {
        /**
         * Same token handling as LoginCallback: a non-null UserToken replaces the persisted token,
         * and a null one keeps the old value.
         */
        override fun onSuccess(t: UserToken?, currentId: String?) {
            t?.let {
                token = it.token
            }
            continuation.resume(null)
        }

        override fun onError(errCode: Int, errMsg: String?) {
            if (errCode == 0 && errMsg != null && errMsg.contains("Token不同")) {
                APP.setTokenInvalid(true)
                sendOnlineBroadcast()
                continuation.resumeWithException(CoroutineException(errCode, errMsg.orEmpty()))
            } else {
                val e = CoroutineException(errCode, errMsg.orEmpty())
                continuation.resumeWithException(e)
            }
        }
    }

    /**
     * carrierToken goes straight to oneClickLogin; on a normal return the returned token is
     * already saved in the token preference.
     */
    suspend fun oneClickLogin(carrierToken: String) = suspendCoroutine<Any?> { continuation ->
        model?.oneClickLogin(carrierToken)?.compose(IoSchedulers.ioToMain())?.let { observable ->
            val callback = OneClickLoginCallback(null, null, continuation)
            observable.subscribeWith(callback)
            addDisposable(callback)
        }
    }

    /**
     * Unlike the other callbacks, it passes null as the finish listener to ApiCallback.
     */
    inner class ContentCallback(
        listener: ActionListener?,
        private val continuation: Continuation<String?>
    ) : ApiCallback<String>(null) {
        // resumes with the response message rather than the data
        override fun onSuccess(t: String?, currentId: String?) {
            // Discards the data argument t; the caller receives currentId instead, which may be
            // null.
            continuation.resume(currentId)
        }

        override fun onError(errCode: Int, errMsg: String?) {
            // The token check only adds side effects here; both outcomes reach the single
            // resumeWithException below.
            if (errCode == 0 && errMsg != null && errMsg.contains("Token不同")) {
                APP.setTokenInvalid(true)
                sendOnlineBroadcast()
            }
            continuation.resumeWithException(CoroutineException(errCode, errMsg.orEmpty()))
        }
    }

    /**
     * All three arguments go unchanged to model.sendSms; the suspend result is the currentId that
     * ContentCallback received.
     */
    suspend fun sendSms(mobile: String, sendType: String, isAddCommon: Boolean) = suspendCoroutine<String?> { continuation ->
        model?.sendSms(mobile, sendType, isAddCommon)?.compose(IoSchedulers.ioToMain())?.let { observable ->
            val callback = ContentCallback(null, continuation)
            observable.subscribeWith(callback)
            addDisposable(callback)
        }
    }

}

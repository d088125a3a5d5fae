/*
 * Wraps three invite calls on an InviteRequest model as suspend functions: fetching invite info,
 * fetching a page of reward persons, and reporting invite stats. Each suspend function gets an
 * observable from the model and applies IoSchedulers.ioToMain(). It then subscribes a matching
 * inner callback that holds the coroutine's continuation, and passes that callback to
 * addDisposable. On success a callback resumes with the response data. On error it throws
 * CoroutineException to the caller, and if the error matches the "Token不同" case it first flags the
 * app token as invalid.
 */
package app.repository

import app.callback.ApiCallback
import app.listener.ActionListener
import app.network.api.InviteRequest
import app.util.file.IoSchedulers
import yc.com.socialWork.base.APP
import yc.com.socialWork.exception.CoroutineException
import yc.com.socialWork.model.bean.InviteInfo
import yc.com.socialWork.model.bean.RewardPersonInfoWrapper
import yc.com.socialWork.repository.BaseRepository
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class InviteRepository : BaseRepository<InviteRequest>() {

    /**
     * Supplies the model that the suspend functions reach through model; every call builds a new
     * InviteRequest.
     */
    override fun createModel(): InviteRequest {
        return InviteRequest()
    }

    /**
     * Bridges the invite-info observable to a coroutine. Each handler resumes the continuation on
     * exactly one path, because a suspendCoroutine continuation may only be resumed once.
     */
    inner class InviteInfoCallback(listener: ActionListener?, finishListener: ActionListener?, private val continuation: Continuation<InviteInfo?>) : ApiCallback<InviteInfo?>(finishListener) {
        override fun onSuccess(inviteInfo: InviteInfo?, currentId: String?) {
            continuation.resume(inviteInfo)
        }

        override fun onError(errCode: Int, errMsg: String?) {
            // Only code 0 with "Token不同" in the message marks the app token invalid and sends the
            // online broadcast. For example, code 0 with a null message, or code 500 with that
            // text, goes straight to the else branch. Both branches throw CoroutineException with
            // a non-null message.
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
     * Suspends until InviteInfoCallback resumes; the caller gets the InviteInfo, which may be
     * null, or must catch CoroutineException.
     */
    suspend fun fetchInviteInfo() = suspendCoroutine<InviteInfo?> { continuation ->
        model?.fetchInvite()?.compose(IoSchedulers.ioToMain())?.let { observable ->
            val callback = InviteInfoCallback(null, null, continuation)
            observable.subscribeWith(callback)
            // Hands the subscribed callback to BaseRepository's addDisposable, the same way the
            // other two fetches do.
            addDisposable(callback)
        }
    }

    inner class RewardPersonInfoCallback(listener: ActionListener?, finishListener: ActionListener?, private val continuation: Continuation<RewardPersonInfoWrapper?>) : ApiCallback<RewardPersonInfoWrapper?>(finishListener) {
        override fun onSuccess(wrapper: RewardPersonInfoWrapper?, currentId: String?) {
            continuation.resume(wrapper)
        }

        /**
         * Same rule as InviteInfoCallback: the invalid-token side effects happen only for code 0
         * plus the "Token不同" text.
         */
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
     * page and size go unchanged to fetchRewardPersons, with no range check here, so for example
     * page 0 or size 0 reaches the model as given.
     */
    suspend fun fetchRewardPersonInfo(page: Int, size: Int) = suspendCoroutine<RewardPersonInfoWrapper?> { continuation ->
        model?.fetchRewardPersons(page, size)?.compose(IoSchedulers.ioToMain())?.let { observable ->
            val callback = RewardPersonInfoCallback(null, null, continuation)
            observable.subscribeWith(callback)
            addDisposable(callback)
        }
    }

    /**
     * Resumes with the raw String result, not a parsed bean.
     */
    inner class InviteStatsCallback(listener: ActionListener?, finishListener: ActionListener?, private val continuation: Continuation<String?>) : ApiCallback<String?>(finishListener) {
        override fun onSuccess(result: String?, currentId: String?) {
            continuation.resume(result)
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
     * inviteCode and type are forwarded as they are; the caller receives whatever String the
     * report call returned.
     */
    suspend fun reportInviteStats(inviteCode: String, type: Int) = suspendCoroutine<String?> { continuation ->
        model?.reportInviteStats(inviteCode, type)?.compose(IoSchedulers.ioToMain())?.let { observable ->
            val callback = InviteStatsCallback(null, null, continuation)
            observable.subscribeWith(callback)
            addDisposable(callback)
        }
    }

}

/*
 * Turns the help-list and help-detail requests of a NewsDetailRequest model into suspend
 * functions. Each fetch takes the request stream from the model and applies IoSchedulers.ioToMain.
 * It then subscribes a callback that holds the coroutine's continuation. The callback resumes the
 * caller with the data, or throws a CoroutineException carrying the error code and message. Every
 * callback is also passed to addDisposable so the base repository tracks the subscription.
 */
package app.repository

import app.callback.ApiCallback
import app.listener.ActionListener
import app.network.api.NewsDetailRequest
import app.util.file.IoSchedulers
import yc.com.socialWork.base.APP
import yc.com.socialWork.exception.CoroutineException
import yc.com.socialWork.model.bean.NewsInfo
import yc.com.socialWork.repository.BaseRepository
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class HelpRepository : BaseRepository<NewsDetailRequest>() {

    override fun createModel(): NewsDetailRequest {
        return NewsDetailRequest()
    }

    /**
     * The caller stays suspended until NewsListCallback resumes the continuation `it`. The
     * callback gets this repository so that a token error can call sendOnlineBroadcast.
     */
    suspend fun fetchHelpList() = suspendCoroutine<List<NewsInfo>> {
        model?.fetchHelpList()?.apply {
            val callback = NewsListCallback(this@HelpRepository, null, it)
            compose(IoSchedulers.ioToMain())
                .subscribe(callback)
            // The callback is registered only after subscribing, which ties the live subscription
            // to the repository's disposables.
            addDisposable(callback)
        }
    }



    /**
     * helpId is passed unchanged to the model. The result arrives through NewsInfoCallback in the
     * same way as fetchHelpList.
     */
    suspend fun fetchHelpInfo(helpId: String) = suspendCoroutine<NewsInfo> {
        model?.fetchHelpInfo(helpId)?.apply {
            val callback = NewsInfoCallback(this@HelpRepository, null, it)
            compose(IoSchedulers.ioToMain())
                .subscribe(callback)
            addDisposable(callback)
        }
    }

    /**
     * Adapts one ApiCallback result to a Continuation, so each callback object serves a single
     * suspended call.
     */
    class NewsInfoCallback(private val repository: BaseRepository<*>, actionListener: ActionListener?, private val continuation: Continuation<NewsInfo>) :
        ApiCallback<NewsInfo>(actionListener) {

        override fun onError(errCode: Int, errMsg: String?) {
            // a token mismatch is also reported to the app before the call fails
            if (errCode==0 && errMsg!=null && errMsg.contains("Token不同")){
                APP.setTokenConflict(true)
                repository.sendOnlineBroadcast()
                continuation.resumeWithException(CoroutineException(errCode, errMsg.orEmpty()))
            }else{
                continuation.resumeWithException(CoroutineException(errCode, errMsg.orEmpty()))
            }
        }

        override fun onSuccess(data: NewsInfo?, msg: String?) {
            // The msg argument is dropped; only data reaches the suspended caller.
            continuation.resume(data as NewsInfo)
        }

    }

    /**
     * List counterpart of NewsInfoCallback, with the same error handling.
     */
    class NewsListCallback(private val repository: BaseRepository<*>, actionListener: ActionListener?, private val continuation: Continuation<List<NewsInfo>>) :
        ApiCallback<List<NewsInfo>>(actionListener) {

        override fun onError(errCode: Int, errMsg: String?) {
            // a token mismatch is also reported to the app before the call fails
            if (errCode==0 && errMsg!=null && errMsg.contains("Token不同")){
                APP.setTokenConflict(true)
                repository.sendOnlineBroadcast()
                continuation.resumeWithException(CoroutineException(errCode, errMsg.orEmpty()))
            }else{
                continuation.resumeWithException(CoroutineException(errCode, errMsg.orEmpty()))
            }
        }

        /**
         * As in NewsInfoCallback, only the list is returned and msg is ignored.
         */
        override fun onSuccess(data: List<NewsInfo>?, msg: String?) {
            continuation.resume(data as List<NewsInfo>)
        }

    }

}

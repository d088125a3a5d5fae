/*
 * Wraps the callback-based fetch calls of the request model into suspend functions for the "mine"
 * screen. Each function suspends with suspendCoroutine and gets an observable from the model built
 * by createModel. It subscribes an ApiCallback on IO-to-main schedulers and registers that
 * callback through addDisposable so the base repository can dispose it. The callback resumes the
 * coroutine with the bean or with a CoroutineException carrying the error code and message.
 * getAboutInfo also saves the result through AboutInfoManager on the IO dispatcher before
 * resuming.
 */
package yc.com.socialWork.repository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.callback.ApiCallback
import app.util.file.IoSchedulers
import yc.com.socialWork.base.APP
import yc.com.socialWork.exception.CoroutineException
import yc.com.socialWork.model.bean.AboutInfo
import yc.com.socialWork.model.bean.UserInfo
import app.network.api.AboutUserRequest
import yc.com.socialWork.utils.AboutInfoManager
import kotlin.coroutines.suspendCoroutine

/**
 * 我的页面,网络请求类
 *
 */
class MineRepository : BaseRepository<AboutUserRequest>() {


    /**
     * Supplies the request object that the base class exposes as model, which both suspend
     * functions below call through model?.
     */
    override fun createModel(): AboutUserRequest {
        return AboutUserRequest()
    }

    /**
     * 获取关于页面信息
     */
    suspend fun getAboutInfo(scope: CoroutineScope): AboutInfo {
        return suspendCoroutine {
            model?.fetchAbout()?.let { observable ->
                val callback = object : ApiCallback<AboutInfo>(null) {

                    override fun onSuccess(data: AboutInfo?, message: String?) {
                        val aboutInfo = data as AboutInfo
                        // Runs in the caller's scope so that the save happens on Dispatchers.IO
                        // and the suspended caller is resumed only after AboutInfoManager has
                        // stored the about info.
                        scope.launch {
                            withContext(Dispatchers.IO) {
                                AboutInfoManager.instance.setAboutInfo(aboutInfo)
                            }
                            it.resumeWith(Result.success(aboutInfo))
                        }
                    }

                    override fun onError(code: Int, message: String?) {
                        if (code == 0 && message?.contains("") == true) {
                            APP.setLogin(true)
                            sendOnlineBroadcast()
                        } else {
                            // A null message becomes an empty string in the exception, so callers
                            // always get a non-null message.
                            it.resumeWith(Result.failure(CoroutineException(code, message.orEmpty())))
                        }
                    }
                }
                observable.compose(IoSchedulers.ioToMain()).subscribe(callback)
                // Registering the callback lets the base repository dispose this subscription
                // together with its others.
                addDisposable(callback)
            }
        }

    }

    /**
     * 查询用户信息
     */
    suspend fun getUserInfo(): UserInfo {
        return suspendCoroutine {
            model?.fetchUserInfo()?.let { observable ->
                val callback = UserInfoCallback(this, null, null, successContinuation = it, errorContinuation = it)
                observable.compose(IoSchedulers.ioToMain()).subscribe(callback)
                addDisposable(callback)
            }
        }


    }
}

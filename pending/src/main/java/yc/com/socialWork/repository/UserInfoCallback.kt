package yc.com.socialWork.repository

import yc.com.core.callback.ApiCallback
import app.listener.ActionListener
import yc.com.socialWork.base.APP
import yc.com.socialWork.exception.CoroutineException
import yc.com.socialWork.model.bean.UserInfo
import kotlin.coroutines.Continuation

class UserInfoCallback(private val repository: BaseRepository<*>, actionListener: ActionListener?, errorActionListener: ActionListener?,
                       private val successContinuation: Continuation<UserInfo>,

                       private val errorContinuation: Continuation<UserInfo>
) : ApiCallback(errorActionListener) {

    final override fun onSuccess(data: Any, message: String?) {
        val userInfo = data as UserInfo
        successContinuation.resumeWith(Result.success(userInfo))
    }

    override fun onError(code: Int, message: String?) {
        if (code == 0 && message?.contains("") == true) {
            APP.setLogin(true)
            repository.sendOnlineBroadcast()
        } else {
            errorContinuation.resumeWith(Result.failure(CoroutineException(code, message)))

        }

    }
}

/*
 * Reacts to a token-conflict error on a SubjectDetailIndexInfo request by flagging APP and sending
 * the repository's online broadcast. It holds no continuation.
 */
package app.repository

import app.callback.ApiCallback
import app.listener.ActionListener
import yc.com.socialWork.base.APP
import yc.com.socialWork.model.bean.SubjectDetailIndexInfo
import yc.com.socialWork.repository.BaseRepository

class TokenRetrySubjectDetailCallback(
    private val repository: BaseRepository<*>,
    activity: ActionListener?,
    fragment: ActionListener?
) : ApiCallback<SubjectDetailIndexInfo>(fragment) {

    override fun onError(code: Int, error: String?) {
        // Other error codes and messages produce no action here.
        if (code == 0 && error?.contains("Token不同") == true) {
            APP.setTokenConflict(true)
            repository.sendOnlineBroadcast()
        }
    }

    override fun onSuccess(bean: SubjectDetailIndexInfo?, msg: String?) {
    }
}

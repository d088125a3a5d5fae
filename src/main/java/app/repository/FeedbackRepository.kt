/*
 * Sends feedback text through FeedbackRequest and suspends until a StringRequestCallback resumes
 * the caller with the response string or a CoroutineException.
 */
package app.repository

import app.network.api.FeedbackRequest
import app.util.file.IoSchedulers
import kotlin.coroutines.suspendCoroutine
import yc.com.socialWork.repository.BaseRepository

class FeedbackRepository : BaseRepository<FeedbackRequest>() {
    override fun createModel(): FeedbackRequest {
        return FeedbackRequest()
    }

    /**
     * The same continuation is passed as both the success and the error target, so whichever of
     * the callback's handlers runs ends this suspension.
     */
    suspend fun submitFeedback(content: String): String {
        return suspendCoroutine {
            model?.submitFeedback(content)?.let { observable ->
                val callback = StringRequestCallback(
                    this@FeedbackRepository, null, null, it, it
                )
                observable.compose(IoSchedulers.ioToMain()).subscribeWith(callback)
                addDisposable(callback)
            }
        }
    }

}

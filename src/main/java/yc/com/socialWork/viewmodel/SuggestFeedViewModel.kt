/*
 * Submits feedback text through FeedbackRepository and reports the outcome on a LiveData of
 * DataResult. The backing MutableLiveData is only created by the feedState getter, so that getter
 * must be read before feedSuggestion runs.
 */
package yc.com.socialWork.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.api.FeedbackRequest
import app.repository.FeedbackRepository
import app.result.DataResult
import app.result.IdleResult

class SuggestFeedViewModel : BaseViewModel<FeedbackRequest, FeedbackRepository>() {
    private lateinit var _feedState: MutableLiveData<DataResult<IdleResult>>


    override fun releaseResources() {

    }

    override fun createRepository(): FeedbackRepository {
        return FeedbackRepository()
    }


    fun feedSuggestion(content: String?) {
        // EmptyData is posted before the request starts, so observers see the previous result
        // cleared before the success or CodeMessageError arrives.
        _feedState.value = DataResult.EmptyData
        launchRequest({
            // A null content is sent as an empty string.
            repository?.submitFeedback(content.orEmpty())
            _feedState.value = DataResult.DataLoaded(IdleResult.IdleState)
        }, { errorCode, errorMsg ->
            _feedState.value = DataResult.CodeMessageError(errorCode, errorMsg)
        })
    }


    val feedState: LiveData<DataResult<IdleResult>>
        get() {
            if (!::_feedState.isInitialized) {
                _feedState = MutableLiveData()
            }
            return _feedState
        }
}

/*
 * Loads help content into one shared LiveData: getServiceList publishes the feed as
 * NewsFeedLoaded, and getServiceDetail publishes a single item as NewsItemLoaded. getServiceState
 * alone creates the lateinit state, so it must be called before either request.
 */
package yc.com.socialWork.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.api.NewsDetailRequest
import app.repository.HelpRepository
import app.result.DataResult
import app.result.NewsListResult

class ServiceViewModel : BaseViewModel<NewsDetailRequest, HelpRepository>() {
    private lateinit var _serviceState: MutableLiveData<DataResult<NewsListResult>>

    override fun createRepository(): HelpRepository {
        return HelpRepository()
    }

    override fun releaseResources() {
    }

    /**
     * Errors are dropped, so after a failure the state keeps whatever it held before, possibly an
     * earlier feed. No EmptyData is posted first either.
     */
    fun getServiceDetail(id:String){
        launchRequest(
                {
                    val models = repository?.fetchHelpInfo(helpId = id)
                    _serviceState.value = DataResult.DataLoaded(NewsListResult.NewsItemLoaded(models))
                },
                { _, _ ->
                    // errors while loading the detail are ignored
                }

        )
    }

    /**
     * Clears the state to EmptyData first. Unlike the detail request, failures are reported as
     * CodeMessageError.
     */
    fun getServiceList() {
        _serviceState.value = DataResult.EmptyData
        launchRequest(
                {
                    val models = repository?.fetchHelpList()
                    _serviceState.value = DataResult.DataLoaded(NewsListResult.NewsFeedLoaded(models))
                },
                { code, message ->
                    _serviceState.value = DataResult.CodeMessageError(code, message)
                }
        )
    }

    fun getServiceState(): LiveData<DataResult<NewsListResult>> {
        if (!::_serviceState.isInitialized) {
            _serviceState = MutableLiveData()
        }
        return _serviceState
    }
}

/*
 * Serves hot-search and keyword-search results through one shared LiveData, so observers tell them
 * apart by the SearchResult subtype, SearchesLoaded or SearchPageLoaded. getSearchState must run
 * before any request, as it alone creates the lateinit state.
 */
package yc.com.socialWork.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.api.SearchRequest
import app.repository.SearchRepository
import app.result.DataResult
import app.result.SearchResult

class SearchViewModel : BaseViewModel<SearchRequest, SearchRepository>(){

    private lateinit var _searchState: MutableLiveData<DataResult<SearchResult>>

    override fun createRepository(): SearchRepository {
        return SearchRepository()
    }

    override fun releaseResources() {
    }

    /**
     * Resets the state to EmptyData before fetching, so observers see the earlier result cleared
     * while the hot list loads.
     */
    fun getSearchHotList() {
        _searchState.value = DataResult.EmptyData
        launchRequest({
            val models = repository?.fetchHotSearch()

            _searchState.value = DataResult.DataLoaded(SearchResult.SearchesLoaded(models))
        }, { code: Int, message: String? ->
            _searchState.value = DataResult.CodeMessageError(code, message)
        })
    }

    fun getSearchState(): LiveData<DataResult<SearchResult>> {
        if (!::_searchState.isInitialized) {
            _searchState = MutableLiveData()
        }
        return _searchState
    }

    /**
     * There is no EmptyData reset here. searchType is copied into SearchPageLoaded so the observer
     * knows which kind of search the page belongs to.
     */
    fun searchResults(keyword: String, searchType: Int, isHot: Int, hotId: Int?, page: Int, pageSize: Int) {
        launchRequest({
            val models = repository?.searchItems(keyword, searchType, isHot, hotId, page, pageSize)

            _searchState.value = DataResult.DataLoaded(SearchResult.SearchPageLoaded(searchType, models))
        }, { code: Int, message: String? ->
            _searchState.value = DataResult.CodeMessageError(code, message)
        })
    }
}

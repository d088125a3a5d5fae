/*
 * View model for news categories, pages, details and likes. Each loader calls NewsRepository
 * inside launchRequest and posts the outcome to one shared stateLiveData: a DataLoaded wrapping a
 * NewsResult variant on success, or a CodeMessageError carrying the code and message on failure.
 * Because every call shares one stream, observers must tell results apart by the NewsResult
 * subtype.
 */
package yc.com.socialWork.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.api.NewsRequest
import app.repository.NewsRepository
import app.result.DataResult
import app.result.NewsResult

class HeadlineViewModel : BaseViewModel<NewsRequest, NewsRepository>() {

    private val _stateLiveData = MutableLiveData<DataResult<NewsResult>>()
    val stateLiveData: LiveData<DataResult<NewsResult>>
        get() = _stateLiveData

    override fun createRepository(): NewsRepository {
        return NewsRepository()
    }

    override fun releaseResources() {
    }

    //资讯分类
    fun loadCatalogs() {
        launchRequest(request = {
            val catalogs = repository?.getNewsCategories()
            _stateLiveData.value = DataResult.DataLoaded(NewsResult.NewsListLoaded(catalogs))
        }, errorListener = { code, msg ->
            _stateLiveData.value = DataResult.CodeMessageError(code, msg)
        })
    }

    //分类下的资讯列表，结果带上分类id
    fun loadNews(isTj: Int, catalogId: String, page: Int, pageSize: Int) {
        launchRequest(request = {
            val newsList = repository?.getCategoryNews(isTj, catalogId, page, pageSize)
            _stateLiveData.value = DataResult.DataLoaded(NewsResult.NewsPageLoaded(catalogId, newsList))
        }, errorListener = { code, msg ->
            _stateLiveData.value = DataResult.CodeMessageError(code, msg)
        })
    }

    fun loadNewsDetail(newsId: String) {
        // Only the detail load posts EmptyData first, so the observer can show a loading state
        // before the request runs.
        _stateLiveData.value = DataResult.EmptyData
        launchRequest(request = {
            val news = repository?.getNewsDetail(newsId)
            _stateLiveData.value = DataResult.DataLoaded(NewsResult.NewsDetailLoaded(news))
        }, errorListener = { code, msg ->
            _stateLiveData.value = DataResult.CodeMessageError(code, msg)
        })
    }

    fun loadPraiseState(newsId: Int?) {
        // Makes no request: the id is turned into a string or null and posted at once as
        // NewsIdLoaded, so 42 becomes "42".
        _stateLiveData.value = DataResult.DataLoaded(NewsResult.NewsIdLoaded(newsId?.toString()))
    }

    fun praiseNews(newsId: String) {
        launchRequest(request = {
            val praiseInfo = repository?.getNewsPraise(newsId)
            _stateLiveData.value = DataResult.DataLoaded(NewsResult.NewsPraised(praiseInfo))
        }, errorListener = { code, msg ->
            _stateLiveData.value = DataResult.CodeMessageError(code, msg)
        })
    }
}

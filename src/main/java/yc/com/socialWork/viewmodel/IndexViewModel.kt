/*
 * Fetches index data, invite reward and version info through two repositories and posts each
 * result into one shared LiveData of DataResult<IndexResult>, so observers tell the cases apart by
 * IndexResult subtype. getIndexState creates that LiveData on its first call, so it must run
 * before any fetch method, because every request callback writes the lateinit field.
 */
package yc.com.socialWork.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.network.api.IndexRequest
import app.repository.VersionRepository
import app.result.DataResult
import app.result.IndexResult
import yc.com.socialWork.repository.IndexRepository

class IndexViewModel : BaseViewModel<IndexRequest, IndexRepository>() {

    /**
     * Writing this before getIndexState has run throws UninitializedPropertyAccessException.
     */
    private lateinit var _indexState: MutableLiveData<DataResult<IndexResult>>
    private val versionRepository: VersionRepository by lazy { VersionRepository() }

    override fun createRepository(): IndexRepository {
        return IndexRepository()
    }


    override fun releaseResources() {
        versionRepository?.release()
    }

    fun getIndexInfo() {
        // showLoading runs after the success block and first in the error block. A null index
        // result posts nothing but still reaches showLoading.
        launchRequest(request = {
            repository?.getIndex(viewModelScope)?.let { data ->
                _indexState.value = DataResult.DataLoaded(IndexResult.IndexLoaded(data))
            }
            showLoading()
        }, errorListener = { code, msg ->
            showLoading()
            _indexState.value = DataResult.CodeMessageError(code, msg)
        })
    }


    fun getIndexState(): LiveData<DataResult<IndexResult>> {
        if (!::_indexState.isInitialized) {
            _indexState = MutableLiveData()
        }
        return _indexState
    }

    fun getInviteReward() {
        launchRequest(request = {
            repository?.getIndexReward().let {
                _indexState.value = DataResult.DataLoaded(IndexResult.RewardLoaded(it))
            }
        }, errorListener = { _, _ ->
        })
    }

    fun getVersionInfo() {
        launchRequest(request = {
            versionRepository?.fetchVersion().let {
                _indexState.value = DataResult.DataLoaded(IndexResult.VersionLoaded(it))
            }
        }, errorListener = { _, _ ->
        })
    }
}

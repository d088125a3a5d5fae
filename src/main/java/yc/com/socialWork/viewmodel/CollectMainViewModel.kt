/*
 * Loads record data for a fill-in screen and publishes every outcome through one LiveData. The
 * base repository from createRepository serves the record list and paged index, while a lazily
 * made SubjectRepository serves subject detail and is released in releaseResources. Each request
 * passes success and failure blocks to launchRequest, and both blocks write the shared state,
 * tagged with a SubjectRecordResult variant.
 */
package yc.com.socialWork.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.api.SubjectRecordRequest
import app.repository.SubjectRecordRepository
import app.repository.SubjectRepository
import app.result.DataResult
import app.result.SubjectRecordResult

/**
 * package:yc.com.socialWork.viewmodel
 * Description: 填报
 */
class CollectMainViewModel : BaseViewModel<SubjectRecordRequest, SubjectRecordRepository>() {

    private val subjectRepository: SubjectRepository? by lazy { SubjectRepository() }

    override fun releaseResources() {
        subjectRepository?.release()
    }

    override fun createRepository(): SubjectRecordRepository {
        return SubjectRecordRepository()
    }

    //分类填报历史
    fun getCategoryCollectList(log_type: Int?, catalog_id: String?, page: Int, pagesize: Int) {
        launchRequest({
            // A null repository yields a null result, which is still wrapped and published as
            // loaded.
            val result = repository?.getSubjectRecords(log_type, catalog_id, page, pagesize)
            _collectMainState.value = DataResult.DataLoaded(SubjectRecordResult.RecordsLoaded(result))
        }, { code, msg ->
            // failures of this request are delivered as a loaded state carrying the error
            _collectMainState.value = DataResult.DataLoaded(SubjectRecordResult.RecordsFailed(code, msg))
        })

    }

    //主题填报索引表
    fun getCollectIndexInfo(page: Int, pagesize: Int) {
        launchRequest({
            val result = repository?.getSubjectRecordsPage(page, pagesize)
            // Failures here arrive as CodeMessageError rather than a loaded state, so observers
            // handle them apart from record-list failures.
            _collectMainState.value = DataResult.DataLoaded(SubjectRecordResult.RecordsRefreshed(result))
        }, { code, msg ->
            _collectMainState.value = DataResult.CodeMessageError(code, msg)
        })
    }



    /**
     * Created only inside getCollectMainLiveData, so that getter must run before any request block
     * writes here, or the unset lateinit property throws.
     */
    private lateinit var _collectMainState: MutableLiveData<DataResult<SubjectRecordResult>>
    fun getCollectMainLiveData(): LiveData<DataResult<SubjectRecordResult>> {
        if (!::_collectMainState.isInitialized) {
            _collectMainState = MutableLiveData()
        }
        return _collectMainState
    }

    fun getSubjectDetail(catalog_id: String) {
        launchRequest({
            val result = subjectRepository?.fetchSubjectDetail(catalog_id)
            _collectMainState.value = DataResult.DataLoaded(SubjectRecordResult.DetailIndexLoaded(result))
        }, { code, msg ->
            _collectMainState.value = DataResult.CodeMessageError(code, msg)
        })
    }

}

/*
 * Holds the state for the subject screens: a database-backed list of all subjects, the current
 * subject, tag and catalog selection, and one shared result stream fed by network calls. Each
 * fetch method runs a repository call through launchRequest and writes the outcome into
 * _subjectState as a DataResult wrapping a SubjectResult variant, so a single observer tells
 * results apart by variant. observeSubjectState must be called before any fetch method, because
 * only it creates that stream. The selection setters work on their own LiveData and do not depend
 * on it.
 */
package yc.com.socialWork.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.cache.db.SubjectDao
import app.network.api.SubjectRequest
import app.repository.SubjectRepository
import app.result.DataResult
import app.result.SubjectResult
import yc.com.socialWork.database.SubjectDatabase
import yc.com.socialWork.model.bean.SubjectInfo

class SubjectViewModel : BaseViewModel<SubjectRequest, SubjectRepository> {
    private val subjectDao: SubjectDao
    val allSubjects: LiveData<List<SubjectInfo>>
    /**
     * Created on demand by observeSubjectState and never reassigned after that. Every request
     * method writes here, so calling one before observeSubjectState throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _subjectState: MutableLiveData<DataResult<SubjectResult>>
    /**
     * Selection holders, exposed read-only through the getLive*Source methods and written only by
     * the two setters below.
     */
    private var currentSubject = MutableLiveData<SubjectInfo>()
    private var currentType = MutableLiveData<Int?>()
    private var currentTagId = MutableLiveData<String?>()

    /**
     * Returns the same instance on every call and creates it only on the first, so several
     * observers share one stream.
     */
    fun observeSubjectState(): LiveData<DataResult<SubjectResult>> {
        if (!::_subjectState.isInitialized) {
            _subjectState = MutableLiveData <DataResult<SubjectResult>>()
        }
        return _subjectState
    }
    /**
     * Both steps use getApplication(), so the base class must already hold the application when
     * this body runs.
     */
    constructor() : super() {
        val application: Application = getApplication()
        subjectDao = SubjectDatabase.getInstance(application).subjectDao()
        // Read once here and returned unchanged by getAllSubjectList.
        allSubjects = subjectDao.getAllSubjects()
    }

    override fun releaseResources() {
    }

    override fun createRepository(): SubjectRepository {
        return SubjectRepository()
    }

    fun getLiveTypeSource(): LiveData<Int?> {
        return currentType
    }

    fun getLiveTagIdSource(): LiveData<String?> {
        return currentTagId
    }

    fun getLiveSubjectSource(): LiveData<SubjectInfo> {
        return currentSubject
    }

    /**
     * Sets type before tagId, and each setValue notifies observers on its own. An observer of the
     * type source can therefore see the new type while the tag id still holds its old value.
     */
    fun setCurrentTag(type: Int?, tagId: String?) {
        currentType.value = type
        currentTagId.value = tagId
    }

    fun setCurrentSubject(subjectInfo: SubjectInfo) {
        currentSubject.value = subjectInfo
    }

    fun getAllSubjectList(): LiveData<List<SubjectInfo>> = allSubjects

    // 奖励兑换时选中的科目
    val selectedIdLiveData = MutableLiveData<Int>()
    /**
     * Written together with selectedIdLiveData, and only by selectCatalog.
     */
    val subjectTitleLiveData = MutableLiveData<String>()

    /**
     * Replaces nulls so observers never receive null. selectCatalog(null, null) posts -1 and an
     * empty title, while selectCatalog(7, "Math") posts 7 and "Math".
     */
    fun selectCatalog(id: Int?, title: String?) {
        selectedIdLiveData.value = id ?: -1
        subjectTitleLiveData.value = title.orEmpty()
    }

    /**
     * Posts EmptyData before the request so observers can clear the previous detail while loading.
     * A null catalogId is sent as an empty string.
     */
    fun getSubjectDetail(catalogId: String?) {
        _subjectState.value = DataResult.EmptyData
        launchRequest(
                request = {
                    _subjectState.value = DataResult.DataLoaded(SubjectResult.SubjectDetailLoaded(repository?.fetchSubjectDetail(catalogId.orEmpty())))
                },
                errorListener = { code, message ->
                    _subjectState.value = DataResult.CodeMessageError(code, message)
                }
        )
    }


    /**
     * Unlike the detail loaders, this posts nothing beforehand, so the last state stays visible
     * until the new page arrives. page and pageSize are passed to the repository unchanged.
     */
    fun getSubjectRecordInfos(catalogId: String?, logType: Int?, page: Int, pageSize: Int) {
        launchRequest(
                request = {
                    _subjectState.value = DataResult.DataLoaded(
                            SubjectResult.RecordListLoaded(
                                    repository?.fetchRecords(
                                            catalogId.orEmpty(), logType, page, pageSize)
                            )
                    )
                },
                errorListener = { code, message ->
                    _subjectState.value = DataResult.CodeMessageError(code, message)
                }
        )
    }

    /**
     * Follows the same flow as the record loader, but tags the result TestListLoaded so the shared
     * observer can route it.
     */
    fun getSubjectTestInfos(catalogId: String?, type: Int?, page: Int, pageSize: Int) {
        launchRequest(
                request = {
                    _subjectState.value = DataResult.DataLoaded(
                            SubjectResult.TestListLoaded(
                                    repository?.fetchTests(
                                            catalogId.orEmpty(), type, page, pageSize)
                            )
                    )
                },
                errorListener = { code, message ->
                    _subjectState.value = DataResult.CodeMessageError(code, message)
                }
        )
    }
    /**
     * Loads by catalog only and tags the result ExerciseListRefreshed. This keeps it apart from
     * the id-based ExerciseListLoaded below, even though both arrive on the same stream.
     */
    fun getSubjectExerciseInfos(catalogId: String?) {
        launchRequest(
                request = {
                    _subjectState.value = DataResult.DataLoaded(
                            SubjectResult.ExerciseListRefreshed(
                                    repository?.fetchExercisesById(
                                            catalogId.orEmpty())
                            )
                    )
                },
                errorListener =  { code, message ->
                    _subjectState.value = DataResult.CodeMessageError(code, message)
                }
        )
    }
    /**
     * Both ids are turned from null into empty strings before the fetch.
     */
    fun getSubjectExerciseDetailInfos(id: String?, catalogId: String?) {
        launchRequest(
                request = {
                    _subjectState.value = DataResult.DataLoaded(
                            SubjectResult.ExerciseListLoaded(
                                    repository?.fetchExercises(
                                            id.orEmpty(), catalogId.orEmpty())
                            )
                    )
                },
                errorListener = {code, message ->
                    _subjectState.value = DataResult.CodeMessageError(code, message)
                }
        )
    }
    /**
     * Puts logType into the result so the observer knows which log the errors belong to. A failure
     * is wrapped as DataLoaded(SubjectFailed) rather than CodeMessageError, so it reaches the
     * observer through the loaded branch.
     */
    fun getSubjectErrorInfos(catalogId: String?, logType: Int?) {
        launchRequest(
                request = {
                    _subjectState.value = DataResult.DataLoaded(
                            SubjectResult.SubjectErrorLoaded(
                                    logType,
                                    repository?.fetchSubjectErrors(
                                            catalogId.orEmpty(),
                                            logType
                                    )
                            )
                    )
                },
                errorListener = { code, message ->
                    _subjectState.value = DataResult.DataLoaded(SubjectResult.SubjectFailed(code, message))
                }
        )
    }

    /**
     * The response is held in a local only to be wrapped as NoteListLoaded. Paging values pass
     * through unchanged.
     */
    fun getNoticeList(catalogId: String?, page: Int, pageSize: Int) {
        launchRequest(
                request = {
                    val response = repository?.fetchSubjectNotes(catalogId.orEmpty(), page, pageSize)
                    _subjectState.value = DataResult.DataLoaded(SubjectResult.NoteListLoaded(response))
                },
                errorListener = { code, message ->
                    _subjectState.value = DataResult.CodeMessageError(code, message)
                }
        )
    }

    /**
     * NoteDeleted is posted only after the delete call completes within the request. A failure is
     * reported as SubjectFailed inside DataLoaded, like the error loader above.
     */
    fun deleteNote(infoId: String?) {
        launchRequest(
                request = {
                    repository?.deleteNote(infoId.orEmpty())
                    _subjectState.value = DataResult.DataLoaded(SubjectResult.NoteDeleted)
                },
                errorListener = { code, message ->
                    _subjectState.value = DataResult.DataLoaded(SubjectResult.SubjectFailed(code, message))
                }
        )
    }

    /**
     * 重做题库，清空题库
     */
    fun resetSubject(logType: Int?, catalogId: String?, tagsId: String?, examId: String?, examType: Int?) {
        // Echoes all five arguments in LogReset, with nulls kept as given, so the observer can
        // redo the matching list. Errors go to IgnoreError, which does nothing, so a failed reset
        // posts no state at all.
        launchRequest(
                request = {
                    repository?.resetLog(logType, catalogId.orEmpty(), tagsId.orEmpty(), examId.orEmpty(), examType)
                    _subjectState.value = DataResult.DataLoaded(SubjectResult.LogReset(logType, catalogId, tagsId, examId, examType))
                },
                errorListener =  IgnoreError
        )
    }

    /**
     * Posts EmptyData first so a stale exam is cleared, then posts ExamLoaded or a
     * CodeMessageError.
     */
    fun getExamDetail(examId: String?) {
        _subjectState.value = DataResult.EmptyData
        launchRequest(
                request = {
                    _subjectState.value = DataResult.DataLoaded(SubjectResult.ExamLoaded(repository?.fetchExamInfo(examId.orEmpty())))
                },
                errorListener = { code, message ->
                    _subjectState.value = DataResult.CodeMessageError(code, message)
                }
        )
    }
    /**
     * Both ids may be null and are passed on as they are. AwardClaimed carries no data, so the
     * observer must already know which award was claimed. Errors are dropped through IgnoreError.
     */
    fun getReward(awardId: Int?, catalogId: Int?) {
        launchRequest(
                request = {
                    repository?.claimAward(awardId, catalogId)
                    _subjectState.value = DataResult.DataLoaded(SubjectResult.AwardClaimed)
                },
                errorListener = IgnoreError
        )
    }

    /**
     * A shared no-op listener with the same (code, message) shape as the other error callbacks. It
     * is used where a failure should leave _subjectState untouched.
     */
    private object IgnoreError : (Int, String?) -> Unit {
        override fun invoke(errorCode: Int, msg: String?) {
        }
    }
}

package yc.com.socialWork.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.cache.db.SubjectDao
import app.network.api2.SubjectRequest
import app.repository.SubjectRepository
import app.result.DataResult
import app.result.SubjectResult
import yc.com.socialWork.database.SubjectDatabase
import yc.com.socialWork.model.bean.SubjectInfo

class SubjectViewModel : BaseViewModel<SubjectRequest, SubjectRepository> {
    private val subjectDao: SubjectDao
    val allSubjects: LiveData<List<SubjectInfo>>
    private lateinit var _subjectState: MutableLiveData<DataResult<SubjectResult>>
    private var currentSubject = MutableLiveData<SubjectInfo>()
    private var currentType = MutableLiveData<Int?>()
    private var currentTagId = MutableLiveData<String?>()

    fun observeSubjectState(): LiveData<DataResult<SubjectResult>> {
        if (!::_subjectState.isInitialized) {
            _subjectState = MutableLiveData <DataResult<SubjectResult>>()
        }
        return _subjectState
    }
    constructor() : super() {
        val application: Application = getApplication()
        subjectDao = SubjectDatabase.getInstance(application).subjectDao()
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

    fun setCurrentTag(type: Int?, tagId: String?) {
        currentType.value = type
        currentTagId.value = tagId
    }

    fun setCurrentSubject(subjectInfo: SubjectInfo) {
        currentSubject.value = subjectInfo
    }

    fun getAllSubjectList(): LiveData<List<SubjectInfo>> = allSubjects

    fun getSubjectDetail(catalogId: String?) {
        _subjectState.value = DataResult.EmptyData
        launchRequest(
                runRequest = {
                    _subjectState.value = DataResult.DataLoaded(SubjectResult.SubjectDetailLoaded(getRepository()?.fetchSubjectDetail(catalogId)))
                },
                errorHandler = { code, message ->
                    _subjectState.value = DataResult.CodeMessageError(code, message)
                }
        )
    }


    fun getSubjectRecordInfos(catalogId: String?, logType: Int?, page: Int, pageSize: Int) {
        launchRequest(
                runRequest = {
                    _subjectState.value = DataResult.DataLoaded(
                            SubjectResult.RecordListLoaded(
                                    getRepository()?.fetchRecords(
                                            catalogId, logType, page, pageSize)
                            )
                    )
                },
                errorHandler = { code, message ->
                    _subjectState.value = DataResult.CodeMessageError(code, message)
                }
        )
    }

    fun getSubjectTestInfos(catalogId: String?, type: Int?, page: Int, pageSize: Int) {
        launchRequest(
                runRequest = {
                    _subjectState.value = DataResult.DataLoaded(
                            SubjectResult.TestListLoaded(
                                    getRepository()?.fetchTests(
                                            catalogId, type, page, pageSize)
                            )
                    )
                },
                errorHandler = { code, message ->
                    _subjectState.value = DataResult.CodeMessageError(code, message)
                }
        )
    }
    fun getSubjectExerciseInfos(catalogId: String?) {
        launchRequest(
                runRequest = {
                    _subjectState.value = DataResult.DataLoaded(
                            SubjectResult.ExerciseListRefreshed(
                                    getRepository()?.fetchExercisesById(
                                            catalogId)
                            )
                    )
                },
                errorHandler =  { code, message ->
                    _subjectState.value = DataResult.CodeMessageError(code, message)
                }
        )
    }
    fun getSubjectExerciseDetailInfos(id: String?, catalogId: String?) {
        launchRequest(
                runRequest = {
                    _subjectState.value = DataResult.DataLoaded(
                            SubjectResult.ExerciseListLoaded(
                                    getRepository()?.fetchExercises(
                                            id, catalogId)
                            )
                    )
                },
                errorHandler = {code, message ->
                    _subjectState.value = DataResult.CodeMessageError(code, message)
                }
        )
    }
    fun getSubjectErrorInfos(catalogId: String?, logType: Int?) {
        launchRequest(
                runRequest = {
                    _subjectState.value = DataResult.DataLoaded(
                            SubjectResult.SubjectErrorLoaded(
                                    logType,
                                    getRepository()?.fetchSubjectErrors(
                                            catalogId,
                                            logType
                                    )
                            )
                    )
                },
                errorHandler = { code, message ->
                    _subjectState.value = DataResult.DataLoaded(SubjectResult.SubjectFailed(code, message))
                }
        )
    }

    fun getNoticeList(catalogId: String?, page: Int, pageSize: Int) {
        launchRequest(
                runRequest = {
                    val response = getRepository()?.fetchSubjectNotes(catalogId, page, pageSize)
                    _subjectState.value = DataResult.DataLoaded(SubjectResult.NoteListLoaded(response))
                },
                errorHandler = { code, message ->
                    _subjectState.value = DataResult.CodeMessageError(code, message)
                }
        )
    }

    fun deleteNote(infoId: String?) {
        launchRequest(
                runRequest = {
                    getRepository()?.fetchSubjectText(infoId)
                    _subjectState.value = DataResult.DataLoaded(SubjectResult.SubjectIdle)
                },
                errorHandler = { code, message ->
                    _subjectState.value = DataResult.DataLoaded(SubjectResult.SubjectFailed(code, message))
                }
        )
    }

    /**
     * 重做题库，清空题库
     */
    fun resetSubject(logType: Int?, catalogId: String?, tagsId: String?, examId: String?, examType: Int?) {
        launchRequest(
                runRequest = {
                    getRepository()?.fetchSubjectReset(logType, catalogId, tagsId, examId, examType)
                    _subjectState.value = DataResult.DataLoaded(SubjectResult.SubjectPageLoaded(logType, catalogId, tagsId, examId, examType))
                },
                errorHandler =  SubjectViewModelResetSubjectClosure2
        )
    }

    fun getExamDetail(examId: String?) {
        _subjectState.value = DataResult.EmptyData
        launchRequest(
                runRequest = {
                    _subjectState.value = DataResult.DataLoaded(SubjectResult.ExamLoaded(getRepository()?.fetchExamInfo(examId)))
                },
                errorHandler = { code, message ->
                    _subjectState.value = DataResult.CodeMessageError(code, message)
                }
        )
    }
    fun getReward(awardId: Int?, catalogId: Int?) {
        launchRequest(
                runRequest = {
                    getRepository()?.fetchAnswerText(awardId, catalogId)
                    _subjectState.value = DataResult.DataLoaded(SubjectResult.SubjectLoading)
                },
                errorHandler = SubjectViewModelGetRewardClosure2
        )
    }
}

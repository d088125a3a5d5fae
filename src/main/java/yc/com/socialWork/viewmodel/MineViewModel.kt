/*
 * Drives the user's profile data through two streams: a DataResult<AboutResult> state shared by
 * the about and version requests, and a UserInfo LiveData whose display name UserDisplayNameMapper
 * derives. User info starts from the copy UserInfoManager holds and is replaced by the repository
 * fetch. observeMineState must run before getAboutInfo or getVersionInfo, since only it creates
 * the state LiveData.
 */
package yc.com.socialWork.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.viewModelScope
import app.network.api.AboutUserRequest
import app.repository.VersionRepository
import app.result.AboutResult
import app.result.DataResult
import yc.com.socialWork.model.bean.UserInfo
import yc.com.socialWork.repository.MineRepository
import yc.com.socialWork.utils.UserInfoManager

class MineViewModel : BaseViewModel<AboutUserRequest, MineRepository>() {
    private lateinit var _mineState: MutableLiveData<DataResult<AboutResult>>
    private val versionRepository: VersionRepository by lazy {
        VersionRepository()
    }
    /**
     * This must stay declared above the init block, because initializers run in declaration order
     * and init reads it through observeUserInfo.
     */
    private var userInfo: MutableLiveData<UserInfo> = MutableLiveData()
    private val displayName: LiveData<String>

    init {
        // The map recomputes the name each time userInfo changes while displayName has an active
        // observer.
        displayName = Transformations.map(observeUserInfo(), UserDisplayNameMapper)
        //设置用户信息本地当前数据
        userInfo.value = UserInfoManager.instance.getUserInfo()
    }

    override fun releaseResources() {
        // Reading the lazy property here creates a VersionRepository if none was made yet.
        versionRepository.release()
    }

    override fun createRepository(): MineRepository {
        return MineRepository()
    }

    fun getAboutInfo() {
        launchRequest({
            val aboutInfo = repository?.getAboutInfo(viewModelScope)
            _mineState.value = DataResult.DataLoaded(AboutResult.AboutLoaded(aboutInfo))
        }, { code, message ->
            _mineState.value = DataResult.CodeMessageError(code, message)
        })
    }

    fun observeMineState(): LiveData<DataResult<AboutResult>> {
        if (!::_mineState.isInitialized) {
            _mineState = MutableLiveData()
        }
        return _mineState
    }

    fun observeUserInfo(): LiveData<UserInfo> {
        return userInfo
    }

    fun getUserInfo() {
        launchRequest({
            val user = repository?.getUserInfo()
            setUserInfo(user)
        }, { code, message ->
            setUserInfo(null)
        })
    }

    fun setUserInfo(info: UserInfo?) {
        userInfo.value = info
    }

    fun getDisplayName(): LiveData<String> {
        return displayName
    }

    fun getVersionInfo() {
        _mineState.value = DataResult.EmptyData
        launchRequest({
            val versions = versionRepository.fetchVersion()
            _mineState.value = DataResult.DataLoaded(AboutResult.AboutVersionLoaded(versions))
        }, { code, message ->
            _mineState.value = DataResult.CodeMessageError(code, message)
        })
    }

}

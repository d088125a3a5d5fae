/*
 * Drives a profile-edit screen: it uploads an avatar image and updates user fields through two
 * repositories, publishing each outcome into one LiveData. The backing LiveData is created only
 * when changeState is first read, so that read must happen before uploadPic or changeUserInfo is
 * called.
 */
package yc.com.socialWork.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.api.UserInfoRequest
import app.repository.ImageUploadRepository
import app.repository.UserRepository
import app.result.DataResult
import app.result.UserResult
import java.io.File

class ChangeUserInfoViewModel : BaseViewModel<UserInfoRequest, UserRepository>() {

    private val uploadRepositoryLazy = lazy { ImageUploadRepository() }

    private val uploadRepository: ImageUploadRepository?
        get() = uploadRepositoryLazy.value

    override fun createRepository(): UserRepository {
        return UserRepository()
    }

    override fun releaseResources() {
        uploadRepository?.release()
    }
    private lateinit var _changeState: MutableLiveData<DataResult<UserResult>>
    val changeState:LiveData<DataResult<UserResult>>
    get() {
        if (!::_changeState.isInitialized) {
            _changeState = MutableLiveData<DataResult<UserResult>>()
        }
        return _changeState
    }

    fun uploadPic(upFile: File?) {
        // Resets the state before the upload starts; if the upload returns an empty list, the
        // state stays EmptyData.
        _changeState.value = DataResult.EmptyData
        unifyHandle({
            val list = uploadRepository?.uploadImages(upFile!!)
            if (list != null && list.size > 0) {
                // Only the first uploaded item's url is published as the new avatar.
                _changeState.value = DataResult.DataLoaded(UserResult.AvatarUploaded(list[0].url))
            }
        }, { code, message ->
            _changeState.value = DataResult.CodeMessageError(code, message)
        })
    }

    fun changeUserInfo(
        face: String?,
        nickname: String?,
        birthday: String?,
        sex: Int?,
        slogan: String?
    ) {
        unifyHandle({
            val userInfo = mRepository?.updateUserInfo(face, nickname, birthday, sex, slogan)
            // This block runs in viewModelScope, so the value is assigned on the main thread.
            _changeState.value = DataResult.DataLoaded(UserResult.UserLoaded(userInfo))
        }, { code, message ->
            _changeState.value = DataResult.CodeMessageError(code, message)
        })
    }
}

/*
 * Binds a phone number, requests SMS codes and verifies a phone through PhoneBindRepository, and
 * publishes every outcome on one shared LiveData. Each action runs through launchRequest. Its
 * first block wraps the repository's return value in the matching AccountResult case inside
 * DataLoaded, and its error block posts CodeMessageError. Observers tell the three actions apart
 * by the AccountResult type. The backing field is only created in the userActionState getter, so
 * that getter must be read before any action is called.
 */
package yc.com.socialWork.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.api.UserActionModel
import app.repository.PhoneBindRepository
import app.result.AccountResult
import app.result.DataResult

class UserActionViewModel : BaseViewModel<UserActionModel, PhoneBindRepository>() {
    private lateinit var _userActionState: MutableLiveData<DataResult<AccountResult>>


    override fun releaseResources() {

    }

    override fun createRepository(): PhoneBindRepository {
        return PhoneBindRepository()
    }

    fun bindPhone(mobile: String?, code: String?) {
        launchRequest({
            // A null mobile or code is sent as an empty string. If repository is null, the call is
            // skipped and MobileBound receives null.
            val name = repository?.bindMobile(mobile.orEmpty(), code.orEmpty())
            _userActionState.value = DataResult.DataLoaded(AccountResult.MobileBound(name))
        }, { errorCode, errorMsg -> _userActionState.value = DataResult.CodeMessageError(errorCode, errorMsg) })
    }

    fun sendSms(mobile: String?, send_type: String) {
        launchRequest({
            // send_type is passed through unchanged, and only mobile is defaulted to an empty
            // string.
            val message = repository?.requestMessage(mobile.orEmpty(), send_type)
            _userActionState.value = DataResult.DataLoaded(AccountResult.SmsCodeSent(message))
        }, { errorCode, errorMsg ->
            _userActionState.value = DataResult.CodeMessageError(errorCode, errorMsg)
        })
    }

    fun verifyPhone(mobile: String?, code: String?) {
        // Unlike bindPhone and sendSms, verification first posts EmptyData, which clears the prior
        // state before its result arrives.
        _userActionState.value = DataResult.EmptyData
        launchRequest({
            val data = repository?.verifyMobile(mobile.orEmpty(), code.orEmpty())
            _userActionState.value = DataResult.DataLoaded(AccountResult.MobileVerified(data))
        }, { errorCode, errorMsg -> _userActionState.value = DataResult.CodeMessageError(errorCode, errorMsg) })
    }

    val userActionState: LiveData<DataResult<AccountResult>>
        get() {
            if (!::_userActionState.isInitialized) {
                _userActionState = MutableLiveData()
            }
            return _userActionState
        }
}

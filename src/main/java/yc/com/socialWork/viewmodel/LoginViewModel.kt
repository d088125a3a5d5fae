/*
 * Drives the login screen's state through one LiveData of DataResult<LoginResult>, covering SMS
 * code sending, code login, one-tap phone-number login through PhoneNumberAuthHelper, user info
 * fetch and account deletion. Network calls go through launchRequest with a block that calls
 * LoginRepository and a listener that receives an error code and message, and each outcome is
 * written to _loginState. getLoginState must be called before any other method here, because they
 * write the lateinit field directly. The one-tap path runs from startOneKeyLogin to the token
 * listener to startLoginWithToken, which then chains into getUserInfo.
 */
package yc.com.socialWork.viewmodel

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.api.UserApi
import app.repository.LoginRepository
import app.result.DataResult
import app.result.LoginResult
import app.result.LoginState
import app.ui.util.OneClickLoginHelper
import app.util.file.ThreadUtils
import com.alibaba.fastjson.JSON
import com.mobile.auth.gatewayauth.AuthUIControlClickListener
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import org.json.JSONObject
import yc.com.socialWork.model.bean.Constants
import yc.com.socialWork.model.bean.PhoneTokenInfo
import yc.com.socialWork.model.bean.UserInfo

class LoginViewModel: BaseViewModel<UserApi, LoginRepository>() {

    /**
     * Created lazily by getLoginState; every method below assigns value, so each new state
     * replaces the previous one.
     */
    private lateinit var _loginState: MutableLiveData<DataResult<LoginResult>>
    private val _userInfo = MutableLiveData<DataResult<UserInfo>>()
    private val _sendSmsState = MutableLiveData<DataResult<String>>()

    fun getLoginState(): LiveData<DataResult<LoginResult>> {
        // The isInitialized check makes repeated calls return the same instance, so all observers
        // share one stream.
        if (!::_loginState.isInitialized) {
            _loginState = MutableLiveData()
        }
        return _loginState
    }

    override fun createRepository(): LoginRepository {
        return LoginRepository()
    }

    override fun releaseResources() {

    }

    /**
     * A null mobile is sent as an empty string; the repository result goes unchanged into
     * SmsCodeSent and is null when repository is null.
     */
    fun sendSms(mobile: String?, send_type: String, isaddcommon: Boolean) {
        launchRequest(
            request = {
                val data = repository?.sendSms(mobile.orEmpty(), send_type, isaddcommon)
                _loginState.value = DataResult.DataLoaded(LoginResult.SmsCodeSent(
                    data
                ))
            },
            errorListener = { code, message -> _loginState.value = DataResult.CodeMessageError(code, message) }
        )
    }

    fun codeLogin(mobile: String?, code: String?) {
        // Posting EmptyData first clears any earlier result before the request starts.
        _loginState.value = DataResult.EmptyData
        launchRequest(
            request = {
                repository?.login(mobile.orEmpty(), code.orEmpty())
                _loginState.value = DataResult.DataLoaded(LoginResult.CodeLoginSucceeded)
            }, errorListener = {
                code, message -> _loginState.value = DataResult.CodeMessageError(code, message)
            }
        )
    }
    fun startOneKeyLogin() {
        val listener = object : TokenResultListener {
            override fun onTokenFailed(s: String) {
                Log.i("onekeylogin", "onTokenFailed: $s")
                // A payload that fails to parse yields a null tokenInfo, so the code falls back to
                // 000001 and the message to null.
                val tokenInfo = try {
                    JSON.parseObject(s, PhoneTokenInfo::class.java)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                val code = tokenInfo?.code ?: "000001"
                OneClickLoginHelper.handleAuthError(code, tokenInfo?.msg)
                // Here this is the token listener, so getInstance gets the same listener used at
                // start; clearing it detaches the listener, and NumLoginPending is posted last.
                PhoneNumberAuthHelper.getInstance(getApplication(), this).hideLoginLoading()
                PhoneNumberAuthHelper.getInstance(getApplication(), this).setAuthListener(null)
                _loginState.value = DataResult.DataLoaded(LoginResult.NumLoginStateChanged(
                    LoginState.NumLoginPending))
            }

            override fun onTokenSuccess(s: String) {
                // The payload carries the login token, so it is not logged.
                Log.d("onekeylogin", "onTokenSuccess")
                try {
                    val jsonObj = JSON.parseObject(s, PhoneTokenInfo::class.java)
                    // Only three codes are handled; any other code, and any exception caught
                    // below, goes to onTokenFailed with the raw payload, which ends in
                    // NumLoginPending.
                    when (jsonObj.code) {
                        "600000" -> {
                            startLoginWithToken(getApplication(), this, jsonObj.token)
                        }
                        "600001" -> {
                            _loginState.value = DataResult.DataLoaded(LoginResult.NumLoginStateChanged(
                                LoginState.NumLoginSent))
                        }
                        "600024" -> {
                            _loginState.value = DataResult.DataLoaded(LoginResult.NumLoginStateChanged(
                                LoginState.NumLoginVerified))
                            // NumLoginVerified is posted first, then the helper is started with
                            // this same listener, so its later token callbacks come back here.
                            OneClickLoginHelper.startOneClickLogin(
                                getApplication(), this
                            )
                        }
                        else -> {
                            onTokenFailed(s)
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    onTokenFailed(s)
                }

            }
        }

        // Setup order is SDK info, the environment check with argument 2, the UI click listener,
        // and finally NumLoginIdle.
        val phoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(getApplication(), listener)
        phoneNumberAuthHelper?.setAuthSDKInfo(Constants.ALI_PHONE_SDK_APPID)
        phoneNumberAuthHelper?.checkEnvAvailable(2)
        phoneNumberAuthHelper?.setUIClickListener(object : AuthUIControlClickListener {
            override fun onClick(code: String?, context: Context?, json: String?) {
                // Code 700001 posts LoginInitial and returns before the JSON is read; for other
                // codes, only 700002 with isChecked false reports an error.
                if (code == "700001") {
                    _loginState.value = DataResult.DataLoaded(LoginResult.LoginInitial)
                    return
                }
                val jsonObj = JSONObject(json)
                if (jsonObj.has("isChecked")) {
                    val isChecked = jsonObj.getBoolean("isChecked")
                    if (code == "700002" && !isChecked) {
                        OneClickLoginHelper.handleAuthError(code, "请同意服务条款")
                    }
                }
            }
        })
        _loginState.value = DataResult.DataLoaded(LoginResult.NumLoginStateChanged(
            LoginState.NumLoginIdle))
    }
    /**
     * Posts LoginSucceeded with the fetched info, which is null when repository is null; failures
     * become CodeMessageError.
     */
    fun getUserInfo() {
        launchRequest(
            request = {
                val userInfo = repository?.fetchUserInfo()
                _loginState.value = DataResult.DataLoaded(LoginResult.LoginSucceeded(userInfo))
            },
            errorListener = {
                    code, message -> _loginState.value = DataResult.CodeMessageError(code, message)
            }
        )
    }

    fun deleteAccount() {
        // Unlike the other requests, a failure here is posted as DataLoaded(LoginFailed) rather
        // than CodeMessageError, so observers must handle both forms.
        _loginState.value = DataResult.EmptyData
        launchRequest(
            request = {
                repository?.deleteAccount()
                _loginState.value = DataResult.DataLoaded(LoginResult.AccountDeleted)
            },
            errorListener = {code, message ->
                _loginState.value = DataResult.DataLoaded(LoginResult.LoginFailed(code, message))
            }
        )
    }

    /**
     * getUserInfo starts its own request, so LoginSucceeded or its error is posted separately, and
     * the auth page is hidden, closed and detached 200 ms later. On failure only the loading
     * indicator is hidden, and the page stays open with its listener.
     */
    private fun startLoginWithToken(context: Context,
                                    listener: TokenResultListener,
                                    token: String?) {
        launchRequest(
            request = {
                repository?.oneClickLogin(token.orEmpty())
                getUserInfo()
                ThreadUtils.postDelayed(Runnable {
                    PhoneNumberAuthHelper.getInstance(context, listener).hideLoginLoading()
                    PhoneNumberAuthHelper.getInstance(context, listener).quitLoginPage()
                    PhoneNumberAuthHelper.getInstance(context, listener).setAuthListener(null)
                }, 200)
            },
            errorListener = { code, message ->
                PhoneNumberAuthHelper.getInstance(context, listener).hideLoginLoading()
                _loginState.value = DataResult.CodeMessageError(code, message)
            }
        )
    }

}

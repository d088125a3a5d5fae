/*
 * Login outcomes from the initial state through number-login state changes, success, failure, SMS
 * sending, account deletion and code login; the object variants are singletons.
 */
package app.result

import yc.com.socialWork.model.bean.UserInfo

sealed class LoginResult {
    object LoginInitial : LoginResult()
    class NumLoginStateChanged(val state: LoginState) : LoginResult()
    class LoginSucceeded(info: UserInfo?) : LoginResult()
    class LoginFailed(code: Int, val message: String?) : LoginResult()
    class SmsCodeSent(val message: String?) : LoginResult()
    object AccountDeleted : LoginResult()
    object CodeLoginSucceeded : LoginResult()
}

/*
 * Sealed outcomes of account steps: binding a mobile number, sending an SMS code and verifying the
 * mobile.
 */
package app.result

import yc.com.socialWork.model.bean.UserInfo

sealed class AccountResult {
    class MobileBound(val mobile: String?) : AccountResult()
    class SmsCodeSent(val message: String?) : AccountResult()
    class MobileVerified(info: UserInfo?) : AccountResult()
}

package app.result

import yc.com.socialWork.model.bean.UserInfo

sealed class AccountResult {
    class AccountNameLoaded(val accountName: String?) : AccountResult()
    class AccountTokenLoaded(val token: String?) : AccountResult()
    class AccountLoggedIn(info: UserInfo?) : AccountResult()
}

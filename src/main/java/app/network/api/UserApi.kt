/*
 * Forwards login, profile, account deletion, one-click login and SMS requests to the shared api
 * and adds fixed arguments. Login always passes 1, and profile and deletion pass "1". Each result
 * comes back as an unsubscribed Flowable.
 */
package app.network.api

import app.net.api.RemoteApi
import io.reactivex.Flowable
import yc.com.rthttplibrary.bean.ResultInfo
import yc.com.socialWork.model.bean.UserInfo
import yc.com.socialWork.model.bean.UserToken

class UserApi : RemoteApi() {
    fun login(phone: String?, code: String?): Flowable<ResultInfo<UserToken>> {
        return api.loginByCode(phone, code, 1)
    }

    fun getUserInfo(): Flowable<ResultInfo<UserInfo>> {
        return api.getMyUserInfo("1")
    }

    fun deleteAccount(): Flowable<ResultInfo<String>> {
        return api.deleteMyUser("1")
    }

    fun oneClickLogin(token: String?): Flowable<ResultInfo<UserToken>> {
        return api.oneLogin(token)
    }

    /**
     * Unlike UserActionModel.sendVerifyCode, the caller picks the flag.
     */
    fun sendSms(phone: String?,send_type: String,flag :Boolean): Flowable<ResultInfo<String>> {
        return api.sendSms(phone, send_type,flag)
    }
}

package app.network.api2

import app.net.api.RemoteApi
import e.a.c_2
import yc.com.rthttplibrary.bean.ResultInfo
import yc.com.socialWork.model.bean.UserInfo
import yc.com.socialWork.model.bean.UserToken

class UserApi : RemoteApi() {
    fun login(phone: String?, code: String?): c_2<ResultInfo<UserToken>> {
        return api.loginByCode(phone, code, 1)
    }

    fun getUserInfo(): c_2<ResultInfo<UserInfo>> {
        return api.getMyUserInfo("1")
    }

    fun getUserAgreement(): c_2<ResultInfo<String>> {
        return api.deleteMyUser("1")
    }

    fun refreshToken(token: String?): c_2<ResultInfo<UserToken>> {
        return api.oneLogin(token)
    }

    fun sendSms(phone: String?,send_type: String,flag :Boolean): c_2<ResultInfo<String>> {
        return api.sendSms(phone, send_type,flag)
    }
}

package app.network.api2

import app.net.api.RemoteApi
import e.a.c_2
import yc.com.rthttplibrary.bean.ResultInfo
import yc.com.socialWork.model.bean.UserInfo
import yc.com.socialWork.model.bean.UserToken

class UserActionModel : RemoteApi() {
    fun loginByCode(phone: String?, code: String?): c_2<ResultInfo<UserToken>> {
        return api.bindNewMobile(phone, code)
    }

    fun sendVerifyCode(phone: String?,send_type: String): c_2<ResultInfo<String>> {
        return api.sendSms(phone, send_type,true)
    }

    fun getUserInfo(old_mobile:String?,code:String?): c_2<ResultInfo<UserInfo>> {
        return api.verifyMobile(old_mobile, code)
    }

}

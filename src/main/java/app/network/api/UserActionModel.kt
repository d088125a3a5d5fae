/*
 * Passes mobile binding, verification code sending and mobile verification calls straight to the
 * api inherited from RemoteApi, returning each Flowable unchanged for the caller to subscribe to.
 */
package app.network.api

import app.net.api.RemoteApi
import io.reactivex.Flowable
import yc.com.rthttplibrary.bean.ResultInfo
import yc.com.socialWork.model.bean.UserInfo
import yc.com.socialWork.model.bean.UserToken

class UserActionModel : RemoteApi() {
    fun bindMobile(phone: String?, code: String?): Flowable<ResultInfo<UserToken>> {
        return api.bindNewMobile(phone, code)
    }

    fun sendVerifyCode(phone: String?,send_type: String): Flowable<ResultInfo<String>> {
        // The third argument is fixed to true here, while UserApi.sendSms lets the caller choose
        // it.
        return api.sendSms(phone, send_type,true)
    }

    fun verifyMobile(mobile:String?,code:String?): Flowable<ResultInfo<UserInfo>> {
        return api.verifyMobile(mobile, code)
    }

}

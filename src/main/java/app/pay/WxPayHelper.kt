/*
 * Builds a WeChat pay request from server-supplied order parameters and hands it to the WeChat app
 * through IWXAPI. The API object is created once per helper with a null app id. Each pay call
 * registers the order's appid, stores it in Constants.APP_ID and then sends the request. Null
 * parameters only show a toast.
 */
package app.pay

import android.app.Activity
import app.ui.util.showToast
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import yc.com.socialWork.model.bean.Constants
import yc.com.socialWork.model.bean.OrderParamsInfo

class WxPayHelper(mActivity: Activity) {
    private val api: IWXAPI = WXAPIFactory.createWXAPI(mActivity, null)

    fun pay(orderParamsInfo: OrderParamsInfo?) {
        if (orderParamsInfo == null) {
            showToast("参数错误")
            return
        }
        // Written before the request is sent, so any reader of Constants.APP_ID sees the appid of
        // the latest order.
        Constants.APP_ID = orderParamsInfo.appid
        // 将该app注册到微信
        api.registerApp(orderParamsInfo.appid)
        // 创建支付请求对象
        val req = PayReq()
        req.appId = orderParamsInfo.appid
        req.partnerId = orderParamsInfo.mch_id
        req.prepayId = orderParamsInfo.prepay_id
        // Fixed literal; unlike the other fields, it does not come from the order parameters.
        req.packageValue = "Sign=WXPay"
        req.nonceStr = orderParamsInfo.nonce_str
        // A timestamp of 1700000000 becomes the string "1700000000"; appending "" does not change
        // it.
        req.timeStamp = orderParamsInfo.timestamp.toString() + ""
        req.sign = orderParamsInfo.sign

        // 发起请求，调起微信前去支付
        api.sendReq(req)
    }
}

/*
 * Activity the WeChat SDK opens with a payment result: it hands the intent to the SDK, which calls
 * onResp, maps the result to a status code, posts it on the wx_pay_success LiveDataBus channel and
 * closes. An intent the SDK does not handle closes it at once.
 */
package yc.com.socialWork.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import app.pay.PayResult
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import yc.com.socialWork.livedata.LiveDataBus
import yc.com.socialWork.model.bean.Constants

/**
 * 微信支付结果回调
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    private lateinit var api: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory.createWXAPI(this, Constants.APP_ID)
        if (!api.handleIntent(intent, this)) finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Keeps getIntent pointing at the newest intent.
        setIntent(intent)
        if (!api.handleIntent(intent, this)) finish()
    }

    override fun onReq(req: BaseReq?) {}

    override fun onResp(resp: BaseResp) {
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // 0 成功 1 失败 2 取消
            val status = when (resp.errCode) {
                BaseResp.ErrCode.ERR_OK -> 0
                BaseResp.ErrCode.ERR_USER_CANCEL -> 2
                else -> 1
            }
            // LiveData value must be set on the main thread; a null errStr is sent as empty text.
            LiveDataBus.getInstance().getChannel("wx_pay_success", PayResult::class.java).value =
                PayResult(status, resp.errStr.orEmpty())
        }
        // Closes after any response, including ones that are not payments.
        finish()
    }
}

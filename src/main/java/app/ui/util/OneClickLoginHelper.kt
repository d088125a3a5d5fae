/*
 * Runs a one-click phone-number login through PhoneNumberAuthHelper. startOneClickLogin styles the
 * authorization page and asks for a login token, and its results reach the TokenResultListener
 * passed in. handleAuthError is separate: it turns an error code string into a toast through
 * ToastUtils, and nothing in this file calls it.
 */
package app.ui.util

import android.content.Context
import android.graphics.Color
import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.util.file.DimensionUtil
import com.mobile.auth.gatewayauth.AuthUIConfig
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import yc.com.socialWork.R
import yc.com.socialWork.utils.AboutInfoManager

object OneClickLoginHelper {
    fun startOneClickLogin(context: Context, tokenResultListener: TokenResultListener) {
        // The listener is bound when the helper is obtained, and this method returns nothing, so
        // both success and failure reach the caller only through tokenResultListener. The two
        // agreement links use safe calls, so a null from getAboutInfo() passes null links.
        val mPhoneNumberAuthHelper = PhoneNumberAuthHelper.getInstance(context, tokenResultListener)
        //创建授权页配置
        mPhoneNumberAuthHelper.setAuthUIConfig(AuthUIConfig.Builder()
                .setStatusBarUIFlag(4)
                .setSloganText("")
                .setSloganTextColor(ContextCompat.getColor(context, R.color.text_66))
                .setSloganTextSizeDp(13)
                .setNavText("")
                .setNavReturnImgPath("icon_back")
                .setLogoImgPath("logo")
                .setStatusBarColor(Color.BLACK)
                .setNavColor(0)
                .setNavReturnHidden(false)
                .setNavReturnImgWidth(9)
                .setNavReturnImgHeight(17)
                .setNavReturnScaleType(ImageView.ScaleType.FIT_CENTER)
                .setLogoWidth(70)
                .setLogoHeight(70)
                .setLogoScaleType(ImageView.ScaleType.FIT_CENTER)
                .setLogoImgDrawable(ContextCompat.getDrawable(context, R.mipmap.login_logo))
                .setNumberSizeDp(23)
                .setNumberColor(ContextCompat.getColor(context, R.color.text_33))
                .setLogBtnText("本机号码一键登录")
                .setLogBtnWidth(DimensionUtil.screenWidth(context) - DimensionUtil.dpToPx(context, 43f) * 2)
                .setLogBtnHeight(42)
                .setLogBtnTextSizeDp(15)
                .setSwitchAccText("其他手机号码登录")
                .setSwitchAccTextColor(ContextCompat.getColor(context, R.color.blue_custom))
                .setSwitchAccTextSizeDp(14)
                .setAppPrivacyOne("《用户协议》", AboutInfoManager.instance.getAboutInfo()?.yonghu)
                .setAppPrivacyTwo("《隐私政策》", AboutInfoManager.instance.getAboutInfo()?.yinsi)
                .setPrivacyBefore("登录代表同意")
                .setCheckboxHidden(false)
                .setCheckedImgDrawable(ContextCompat.getDrawable(context, R.mipmap.login_check_ic))
                .setUncheckedImgDrawable(ContextCompat.getDrawable(context, R.mipmap.logincheck))
                .setCheckBoxWidth(22)
                .setCheckBoxHeight(22)
                .setLogBtnToastHidden(true)
                .create())
        // The UI config is applied before the token request so that the page shown uses it. The
        // button width set above is the screen width minus 43 dp on each side. For example, a 1080
        // px screen at 3x density gives 1080 − 2 × 129 = 822 px.
        mPhoneNumberAuthHelper.getLoginToken(context, 3000)
    }

    fun handleAuthError(code: String, message: String?) {
        // Only the listed codes get their own text. 700000, 700001, 700003 and 700004 are matched
        // on purpose so that they show nothing. 700002 shows the caller's message, and any other
        // code falls through to the generic failure toast.
        when (code) {
            "600002" -> {
                ToastUtils.showToast("唤起授权页失败,请尝试其他登录方式")
            }
            "600004" -> {
                ToastUtils.showToast("获取运营商配置信息失败,请尝试其他登录方式")
            }
            "600005" -> {
                ToastUtils.showToast("手机终端不安全,请尝试其他登录方式")
            }
            "600007" -> {
                ToastUtils.showToast("未检测到SIM卡,请检查SIM卡后重试")
            }
            "600008" -> {
                ToastUtils.showToast("移动网络未开启,请开启移动网络后重试")
            }
            "600009" -> {
                ToastUtils.showToast("无法判断运营商")
            }
            "600013" -> {
                ToastUtils.showToast("60013 运营商维护升级，该功能不可用")
            }
            "600014" -> {
                ToastUtils.showToast("60014 运营商维护升级，该功能不可用")
            }
            "600015" -> {
                ToastUtils.showToast("请求超时,请尝试其他登录方式")
            }
            "600025" -> {
                ToastUtils.showToast("终端检测参数错误")
            }
            "700000" -> {

            }
            "700001" -> {

            }
            "700002" -> {
                // A null message still shows a toast, because showToast replaces null or empty
                // text with the literal "null".
                ToastUtils.showToast(message)
            }
            "700003" -> {

            }
            "700004" -> {

            }
            else -> {
                ToastUtils.showToast("一键登录失败,请尝试其他登录方式")
            }
        }
    }
}

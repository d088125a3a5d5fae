/*
 * Binds a new phone number to the account using a captcha, an SMS code and a bind request.
 * refresh() subscribes update() to userActionState, shows a first captcha and wires the buttons,
 * and getCaptchaBitmap() keeps verifyCode matched to the picture on screen. The SMS request and
 * the bind request both go through the view model, and their results come back through update(). A
 * sent code starts the countdown on the send button, and a bound number is written into the stored
 * user info before the screen closes.
 */
package yc.com.socialWork.ui.activity

import android.graphics.Bitmap
import android.text.TextUtils
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.core.util.tools.CaptchaUtils
import app.util.file.click
import yc.com.socialWork.R
import yc.com.socialWork.base.ui.activity.BaseActivity
import app.databinding.ActivityBindPhoneBinding
import app.result.AccountResult
import app.result.DataResult
import yc.com.socialWork.utils.UserInfoManager
import app.ui.util.showToast
import yc.com.socialWork.viewmodel.BaseViewModel
import yc.com.socialWork.viewmodel.UserActionViewModel

class BindPhoneActivity : BaseActivity<UserActionViewModel, ActivityBindPhoneBinding>() {

    /**
     * Holds the code of the captcha currently displayed, and stays empty until refresh() draws the
     * first one.
     */
    private var verifyCode = ""

    private fun getViewModel(): UserActionViewModel? = mViewModel

    override fun getLayoutId(): Int {
        return R.layout.activity_bind_phone
    }

    override fun refresh() {

        setTitle("绑定新手机")

        getViewModel()?.userActionState?.observe(this@BindPhoneActivity, Observer(this::update))

        findViewById<ImageView>(R.id.iv).setImageBitmap(getCaptchaBitmap())

        initListeners()
    }

    private fun initListeners() {

        findViewById<TextView>(R.id.tv_next).click {

            val phone = findViewById<EditText>(R.id.et_phone).text.toString().trim()
            val code = findViewById<EditText>(R.id.et_verifyCode).text.toString().trim()
            val smsCode = findViewById<EditText>(R.id.et_smsCode).text.toString().trim()

            if (TextUtils.isEmpty(code)) {
                showToast("请输入验证码")
                return@click
            }

            // The comparison ignores case, so typing "ab3x" passes for a captcha code "AB3X". The
            // captcha is checked before the SMS code is looked at.
            if (!TextUtils.equals(code.uppercase(), verifyCode.uppercase())) {
                showToast("请输入正确验证码")
                return@click
            }

            if (TextUtils.isEmpty(smsCode)) {
                showToast("请输入动态码")
                return@click
            }

            getViewModel()?.bindPhone(phone, smsCode)

        }

        findViewById<ImageView>(R.id.iv).click {
            // Redrawing also replaces verifyCode, so a code typed for the previous picture no
            // longer matches.
            findViewById<ImageView>(R.id.iv).setImageBitmap(getCaptchaBitmap())
        }

        findViewById<TextView>(R.id.tv_sms_code).click {
            // The trimmed phone text is sent as it is, together with the "newmobile" argument, and
            // any reply arrives through update().
            getViewModel()?.sendSms(findViewById<EditText>(R.id.et_phone).text.toString().trim(), "newmobile")
        }
    }

    override fun createViewModel(): UserActionViewModel {
        return ViewModelProvider(this, BaseViewModel.ViewModelFactory(UserActionViewModel::class.java)).get(UserActionViewModel::class.java)
    }

    private fun update(state: DataResult<AccountResult>) {
        if (state is DataResult.CodeMessageError) {
            // Errors from both sendSms and bindPhone arrive here and are only shown as a toast.
            showToast(state.message)
        } else if (state is DataResult.DataLoaded) {
            state.data.let {
                it?.let {
                    this@BindPhoneActivity.handleBindResult(it)
                }
            }
        }
    }

    private fun handleBindResult(data: AccountResult) {

        when (data) {
            is AccountResult.MobileBound -> {
                onBindSuccess(data.mobile)
            }
            is AccountResult.SmsCodeSent -> {
                onSmsCodeSent(data.message)
            }
            else -> {}
        }
    }

    /**
     * The toast shows the message carried by SmsCodeSent. The countdown then runs on the same view
     * the user tapped to request the code.
     */
    private fun onSmsCodeSent(token: String?) {

        showToast(token)

        startCountDown(findViewById<TextView>(R.id.tv_sms_code))
    }

    private fun onBindSuccess(mobile: String?) {
        // If no user info is stored, the ?. skips setting mobile and setUserInfo receives null
        // before the screen finishes.
        val userInfo = UserInfoManager.instance.getUserInfo()
        userInfo?.mobile = mobile
        UserInfoManager.instance.setUserInfo(userInfo)
        finish()
    }

    // Draws a new captcha and remembers its code for the check on submit
    private fun getCaptchaBitmap(): Bitmap? {
        val instance = CaptchaUtils.getInstance()
        val bitmap = instance.bitmap
        verifyCode = instance.code
        return bitmap
    }


}

/*
 * Asks the user to confirm the phone number held by UserInfoManager, shown masked in a locked
 * field, before moving on to BindPhoneActivity. Submitting is gated by an image captcha that is
 * checked on the device, and then an SMS code is checked through UserActionViewModel. refresh
 * registers the observer, draws the first captcha and attaches the listeners. Results from
 * userActionState pass through update into handleSmsState. There, MobileVerified opens the bind
 * screen and SmsCodeSent shows the message and starts the resend countdown.
 */
package yc.com.socialWork.ui.activity

import android.content.Intent
import android.graphics.Bitmap
import android.text.TextUtils
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import yc.com.socialWork.R
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.databinding.ActivityBindPhoneBinding
import app.result.AccountResult
import app.result.DataResult
import app.ui.util.ToastUtils
import app.core.util.tools.CaptchaUtils
import app.util.file.click
import yc.com.socialWork.base.ui.activity.BaseActivity
import yc.com.socialWork.utils.UserInfoManager
import yc.com.socialWork.viewmodel.BaseViewModel
import yc.com.socialWork.viewmodel.UserActionViewModel

class IdentityAuthActivity: BaseActivity<UserActionViewModel,ActivityBindPhoneBinding>() {

    /** 验证码 */
    private var verifyCode = ""
    /** 手机号 */
    private var mobile = ""

    /**
     * Reads mViewModel on every access; the view getters below likewise call findViewById each
     * time instead of caching the view.
     */
    private val viewModel: UserActionViewModel? get() = mViewModel
    private val et_phone: EditText get() = findViewById(R.id.et_phone)
    private val et_verifyCode: EditText get() = findViewById(R.id.et_verifyCode)
    private val et_smsCode: EditText get() = findViewById(R.id.et_smsCode)
    private val iv: ImageView get() = findViewById(R.id.iv)
    private val tv_next: TextView get() = findViewById(R.id.tv_next)
    private val tv_sms_code: TextView get() = findViewById(R.id.tv_sms_code)

    override fun getLayoutId(): Int = R.layout.activity_bind_phone

    override fun createViewModel(): UserActionViewModel =
        ViewModelProvider(this, BaseViewModel.ViewModelFactory(UserActionViewModel::class.java))[UserActionViewModel::class.java]

    override fun refresh() {
        setTitle("身份验证")
        UserInfoManager.instance.getUserInfo()?.apply {
            // 手机号中间四位以 * 遮挡显示
            et_phone.setText(mobile?.run {
                // The qualified this is needed because inside apply the bare name mobile is the
                // user info's property. The unmasked number is kept here for the SMS and verify
                // requests, so only the display is masked.
                this@IdentityAuthActivity.mobile = this
                if (length < 4) {
                    ""
                } else {
                    "${substring(0, 3)}****${substring(length - 4, length)}"
                }
            } ?: "")
            et_phone.isEnabled = false
            et_phone.isFocusable = false
        }
        // Registered before the listeners exist, so every result triggered by a click reaches
        // update.
        viewModel?.userActionState?.observe(this, Observer(::update))
        iv.setImageBitmap(createCheckCherBitmap())
        initListeners()
    }

    private fun initListeners() {
        tv_next.click {
            val verify = et_verifyCode.text.toString().trim()
            val smsCode = et_smsCode.text.toString().trim()
            if (TextUtils.isEmpty(verify)) {
                ToastUtils.showToast("请输入验证码")
                return@click
            }
            // Comparison ignores case, so typing "ab3d" matches a captcha of "AB3D". The SMS code
            // itself is only checked by the view model.
            if (verify.uppercase() != verifyCode.uppercase()) {
                ToastUtils.showToast("请输入正确验证码")
                return@click
            }
            if (TextUtils.isEmpty(smsCode)) {
                ToastUtils.showToast("请输入动态码")
                return@click
            }
            viewModel?.verifyPhone(mobile, smsCode)
        }
        iv.click {
            iv.setImageBitmap(createCheckCherBitmap())
        }
        tv_sms_code.click {
            // Sends the unmasked number saved in refresh with the purpose "verify"; a SmsCodeSent
            // result then starts the countdown on this button.
            viewModel?.sendSms(mobile, "verify")
        }
    }

    /**
     * The bitmap and the code come from the same CaptchaUtils instance, so reading getCode right
     * after getBitmap keeps verifyCode matched to the picture. Each tap on the image therefore
     * replaces the expected answer.
     */
    private fun createCheckCherBitmap(): Bitmap {
        val util = CaptchaUtils.getInstance()
        val bitmap = util.getBitmap()
        verifyCode = util.getCode()
        return bitmap
    }

    /**
     * Errors only end the refresh state and show no message here; EmptyData is used to show the
     * loading dialog.
     */
    private fun update(result: DataResult<AccountResult>) {
        when (result) {
            is DataResult.CodeMessageError -> {
                finishRefresh()
            }
            is DataResult.DataLoaded -> {
                handleSmsState(result.data)
            }
            is DataResult.EmptyData -> {
                showLoadingDialog()
            }
        }
    }

    /**
     * Any other AccountResult is ignored.
     */
    private fun handleSmsState(result: AccountResult) = when (result) {
        is AccountResult.MobileVerified -> {
            goBindPhone()
            finishRefresh()
        }
        is AccountResult.SmsCodeSent -> {
            showSmsMessage(result.message)
        }
        else -> {
        }
    }

    private fun showSmsMessage(token: String?) {
        ToastUtils.showToast(token)
        startCountDown(tv_sms_code)
    }

    private fun goBindPhone() {
        startActivity(Intent(this, BindPhoneActivity::class.java))
        // Finishing removes this screen from the back stack, so pressing back on the bind screen
        // does not return to verification.
        finish()
    }
}

/*
 * Hosts the phone-number login screen, which runs two paths: an SMS-code flow through
 * AuthCodeFragment and a one-key login started on the view model. Both paths end in update, which
 * receives the view model's login-state LiveData and sends results to handleAuthResult and then
 * onLoginSuccess. A code login reports success through the "code_login_success" channel on
 * LiveDataBus, and the activity then asks the view model for user info. The agreement checkbox and
 * the phone field share the login button. The activity must be started with the "is_logout" flag,
 * which decides whether MainActivity is opened after a successful login.
 */
package yc.com.socialWork.ui.activity

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.inputmethod.InputMethodManager
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.util.file.ClickUtils
import app.core.base.util.PhoneUtils
import app.util.file.ThreadUtils
import app.databinding.ActivityLoginBinding
import app.permission.PermissionHelper
import app.result.LoginResult
import app.result.LoginState
import app.result.DataResult
import app.ui.util.ToastUtils
import yc.com.socialWork.R
import yc.com.socialWork.base.ui.activity.BaseActivity
import yc.com.socialWork.livedata.LiveDataBus
import yc.com.socialWork.model.bean.UserInfo
import yc.com.socialWork.ui.fragment.AuthCodeFragment
import yc.com.socialWork.ui.fragment.LoginTintFragment
import yc.com.socialWork.utils.AboutInfoManager
import yc.com.socialWork.utils.Preference
import yc.com.socialWork.utils.UserInfoManager
import yc.com.socialWork.viewmodel.BaseViewModel
import yc.com.socialWork.viewmodel.LoginViewModel

/**
 * 登录页面
 */
class LoginActivity : BaseActivity<LoginViewModel, ActivityLoginBinding>() {

    override fun refresh() {}

    companion object {

        /**
         *  启动
         *  @param context 上下文
         *  @param isLogout 是否退出登录
         *  @param mobile 手机号
         */
        fun start(context: Context?, isLogout: Boolean, mobile: String?) {
            // A null context still builds the intent, but then nothing is started. The extra keys
            // must match the ones read in initViews.
            val starter = Intent(context, LoginActivity::class.java)
            starter.putExtra("is_logout", isLogout)
            starter.putExtra("login_mobile", mobile)
            context?.startActivity(starter)
        }

    }

    /**
     * Created only on first use, which is when a permission result is forwarded to it.
     */
    private val permissionHelper by lazy {
        return@lazy PermissionHelper()
    }

    /**
     * Backed by a Preference delegate under the key "phone" with an empty default. It is only read
     * here, to prefill the number field.
     */
    private var phone by Preference("phone", "")
    /**
     * Holds the "is_logout" extra. It decides in onLoginSuccess whether MainActivity is launched
     * before this screen closes.
     */
    private var logoutFlow = false

    override fun getLayoutId(): Int {
        return R.layout.activity_login
    }

    override fun createViewModel(): LoginViewModel {
        return ViewModelProvider(
            this,
            BaseViewModel.ViewModelFactory(LoginViewModel::class.java)
        )[LoginViewModel::class.java]
    }

    override fun initViews() {

        hideDivider()
        // All login outcomes, including one-key progress and errors, arrive through this observer,
        // bound to this activity's lifecycle.
        mViewModel.getLoginState().observe(this@LoginActivity, Observer(::update))

        findViewById<TextView>(R.id.tv_app_name).text = ThreadUtils.getAppName(this)

        // The code fragment signals success only on this channel. It does not carry user data, so
        // user info is fetched again, and its result comes back through the login-state observer.
        LiveDataBus.getInstance().getChannel("code_login_success",
            String::class.java).observeEvent(this, Observer {
            ToastUtils.showToast("登录成功")
            mViewModel.getUserInfo()
        })


        // The stored phone is applied first, so a non-null "login_mobile" extra below overrides
        // it.
        if (!TextUtils.isEmpty(phone)) {
            findViewById<EditText>(R.id.et_phone).setText(phone)
            findViewById<EditText>(R.id.et_phone).setSelection(phone.length)
        }

        val loginMobile = intent.getStringExtra("login_mobile")
        logoutFlow = intent.getBooleanExtra("is_logout", false)
        if (loginMobile != null) {
            findViewById<EditText>(R.id.et_phone).setText(loginMobile)
        }
        // Listeners are attached after the field is prefilled, so filling it in does not pass
        // through the text watcher.
        initListener()
    }


    private fun initListener() {

        findViewById<EditText>(R.id.et_phone)
            .addTextChangedListener(object : TextWatcher {

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // Restyles the login button after each edit, using the trimmed text.
                override fun afterTextChanged(s: Editable?) {
                    val phoneStr = s.toString().trim()
                    updateLoginButton(phoneStr, findViewById<CheckBox>(R.id.cb).isChecked)
                }

            })

        ClickUtils.click(findViewById<TextView>(R.id.tv_login_btn)) {
            val phoneStr = findViewById<EditText>(R.id.et_phone).text.toString().trim()
            // The number is checked before the agreement, so an invalid number shows a toast and
            // never opens the agreement prompt.
            if (!PhoneUtils.isValid(phoneStr)) {
                showToast("请输入正确的手机号")
                return@click
            }
            val checkbox = findViewById<CheckBox>(R.id.cb)
            if (!checkbox.isChecked) {
                // If the agreement is unchecked, LoginTintFragment is shown. Its callback ticks
                // the box, which also fires the checked-change listener, and then continues to the
                // code fragment with the same number.
                LoginTintFragment {
                    findViewById<CheckBox>(R.id.cb).isChecked = true
                    hideKeyboard()
                    AuthCodeFragment.newInstance(phoneStr).show(supportFragmentManager, "")
                }.show(supportFragmentManager, "")
                return@click

            }
            hideKeyboard()
            AuthCodeFragment.newInstance(phoneStr).show(supportFragmentManager, "")
        }


        ClickUtils.click(findViewById<TextView>(R.id.tv_user_protocol)) {
            WebActivity.start(
                this@LoginActivity,
                "用户协议", getAgreementContent("http://www.portal.example/sgyonghu.html", 2)
            )
        }

        ClickUtils.click(findViewById<TextView>(R.id.tv_private_policy)) {
            WebActivity.start(
                this@LoginActivity,
                "隐私政策", getAgreementContent("http://www.portal.example/sgyinsi.html", 1)
            )
        }

        findViewById<CheckBox>(R.id.cb).setOnCheckedChangeListener { _, isChecked ->
            val phoneStr = findViewById<EditText>(R.id.et_phone)
                .text.toString().trim()
            updateLoginButton(phoneStr, isChecked)
        }
        ClickUtils.click(findViewById<TextView>(R.id.tv_fast_login)) {
            mViewModel.startOneKeyLogin()
        }
        ClickUtils.click(findViewById<TextView>(R.id.tv_user_info_intro)) {
            WebActivity.start(
                this@LoginActivity,
                "", "file:android_asset/user.html"
            )
        }
    }

    /**
     *  获取隐私政策和用户协议地址，传入地址为空时取关于信息中的地址
     */
    private fun getAgreementContent(defaultUrl: String?, type: Int): String? {
        val aboutInfo = AboutInfoManager.instance.getAboutInfo()
        return if (type == 1) {
            if (!TextUtils.isEmpty(defaultUrl)) {
                defaultUrl
            } else {
                aboutInfo?.yinsi
            }
        } else {
            if (!TextUtils.isEmpty(defaultUrl)) {
                defaultUrl
            } else {
                aboutInfo?.yonghu
            }
        }
    }

    private fun hideKeyboard() {
        // Does nothing when no view has focus, because the window token comes from the focused
        // view.
        currentFocus?.let {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE)
                    as InputMethodManager
            imm.hideSoftInputFromWindow(it.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    /**
     * One-key progress controls the shared loading dialog: idle and verified show a message, while
     * sent and pending both just hide it.
     */
    private fun updateLoadingState(state: LoginState) {
        when (state) {
            is LoginState.NumLoginIdle -> {
                loadingDialog?.showWithMessage("检查环境中...")
            }
            is LoginState.NumLoginVerified ->{
                loadingDialog?.showWithMessage("开启一键登录...")
            }
            is LoginState.NumLoginSent -> {
                loadingDialog?.hide()
            }
            is LoginState.NumLoginPending -> {
                loadingDialog?.hide()
            }
        }
    }


    /**
     * Only success and one-key state changes are acted on here; every other LoginResult is
     * ignored.
     */
    private fun handleAuthResult(wrapper: LoginResult) {
        when (wrapper) {
            is LoginResult.LoginSucceeded -> {
                onLoginSuccess()
            }
            is LoginResult.NumLoginStateChanged -> {
                updateLoadingState(wrapper.state)
            }
            else -> {}
        }
    }

    /**
     * Chooses the background from PhoneUtils.isValid on the trimmed number: the gradient drawable
     * when valid, the plain one otherwise.
     */
    private fun updateLoginButton(phoneStr: String, isChecked: Boolean) {
        findViewById<TextView>(R.id.tv_login_btn).background =
            ContextCompat.getDrawable(
                this, if (PhoneUtils.isValid(phoneStr))
                    R.drawable.shape_login_btn_gradient
                else R.drawable.shape_login_btn
            )
    }

    private fun showToast(msg: String?) {
        ToastUtils.showToast(msg)
    }

    private fun onLoginSuccess() {
        // Publishes the current UserInfoManager user on "user_info_change" so that other observers
        // refresh before this screen closes.
        LiveDataBus.getInstance().getChannel("user_info_change", UserInfo::class.java).value =
            UserInfoManager.instance.getUserInfo()
        // MainActivity is opened only when this screen was started with is_logout true. Otherwise
        // finishing simply returns to the previous screen.
        if (logoutFlow) {
            startActivity(Intent(this, MainActivity::class.java))
        }
        finish()
    }

    /**
     * CodeMessageError shows its message as a toast, DataLoaded is passed on to handleAuthResult,
     * and any other DataResult is dropped.
     */
    private fun update(state: DataResult<LoginResult>) {
        when (state) {

            is DataResult.CodeMessageError -> {
                showToast(state.message)
            }
            is DataResult.DataLoaded -> {
                handleAuthResult(state.data)
            }

            else -> {}
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String?>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Hands the request code to PermissionHelper after the base class has handled it.
        permissionHelper.onRequestPermissionsResult(this, requestCode)
    }
}

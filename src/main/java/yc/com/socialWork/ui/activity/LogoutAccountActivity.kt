/*
 * Screen where a signed-in user confirms and requests deletion of their account. refresh observes
 * the view model's login state, puts the masked phone number into the notice text and wires the
 * listeners. The checkbox sets the confirmed flag, which gates the delete call. The resulting
 * LoginResult then either ends the refresh and signs the user out, or ends it and shows the
 * failure message.
 */
package yc.com.socialWork.ui.activity

import android.widget.CheckBox
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.util.file.ClickUtils
import yc.com.socialWork.R
import yc.com.socialWork.base.ui.activity.BaseActivity
import app.databinding.ActivityLogoutAccountBinding
import app.ui.util.ToastUtils
import yc.com.socialWork.livedata.LiveDataBus
import app.result.LoginResult
import app.result.DataResult
import yc.com.socialWork.utils.UserInfoManager
import yc.com.socialWork.viewmodel.BaseViewModel
import yc.com.socialWork.viewmodel.LoginViewModel

class LogoutAccountActivity : BaseActivity<LoginViewModel, ActivityLogoutAccountBinding>() {
    /**
     * Mirrors the checkbox. The delete click does nothing while this is false, whatever the
     * button's clickable state.
     */
    private var confirmed = false

    /**
     * Nullable. When it is null, both the state observer and the delete request are skipped
     * without error.
     */
    private val viewModel: LoginViewModel? get() = mViewModel

    override fun getLayoutId(): Int = R.layout.activity_logout_account

    override fun createViewModel(): LoginViewModel {
        return ViewModelProvider(
            this,
            BaseViewModel.ViewModelFactory(LoginViewModel::class.java)
        )[LoginViewModel::class.java]
    }

    override fun refresh() {
        setTitle("注销账号")
        viewModel?.let { vm ->
            vm.getLoginState().observe(this, Observer(::update))
        }
        UserInfoManager.instance.getUserInfo()?.let { user ->
            val mobileText: String
            // A null or shorter-than-4 number gives an empty mask. Otherwise the mask keeps the
            // first 3 and last 4 characters, e.g. 13812345678 becomes 138****5678.
            if ((user.mobile?.length ?: 0) >= 4) {
                mobileText = user.mobile!!.substring(0, 3) + "****" + user.mobile!!.substring(
                    user.mobile!!.length - 4,
                    user.mobile!!.length
                )
            } else {
                mobileText = ""
            }
            findViewById<TextView>(R.id.tv_info_tint).text =
                "注销账号" + mobileText + "后，以下信息将无法恢复"
        }
        initListeners()
    }

    private fun initListeners() {
        findViewById<CheckBox>(R.id.checkbox).setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                findViewById<TextView>(R.id.tv_logout).apply {
                    background = ContextCompat.getDrawable(this@LogoutAccountActivity, R.drawable.touch_blue)
                    isClickable = true
                }
                confirmed = true
            } else {
                findViewById<TextView>(R.id.tv_logout).apply {
                    background = ContextCompat.getDrawable(this@LogoutAccountActivity, R.drawable.form_button_unable_bg)
                    isClickable = false
                }
                confirmed = false
            }
        }
        ClickUtils.click(findViewById<TextView>(R.id.tv_logout)) {
            if (confirmed) {
                viewModel?.deleteAccount()
            }
        }
    }

    /**
     * Only DataLoaded and EmptyData are acted on; any other result is ignored.
     */
    private fun update(result: DataResult<LoginResult>) {
        when (result) {
            is DataResult.DataLoaded -> handleResult(result.data)
            is DataResult.EmptyData -> finishRefresh()
            else -> {}
        }
    }

    private fun handleResult(state: LoginResult) {
        // Any other LoginResult kind leaves the refresh running and shows nothing.
        if (state is LoginResult.AccountDeleted) {
            finishRefresh()
            logout()
        } else if (state is LoginResult.LoginFailed) {
            finishRefresh()
            showToast(state.message)
        }
    }

    private fun logout() {
        // The stored user is cleared before the exit_login message is posted on the bus, and the
        // screen is closed last.
        UserInfoManager.instance.clearUser()
        LiveDataBus.getInstance().getChannel("exit_login", String::class.java).value = "exit_login"
        finish()
    }

    private fun showToast(message: String?) {
        ToastUtils.showToast(message)
    }
}

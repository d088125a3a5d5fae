/*
 * Runs a one-key login with no visible page of its own: it starts the login as soon as its views
 * are set up and only reacts to the results. Success publishes the user info and closes the page.
 * A pending one-key state or a LoginInitial result passes to LoginActivity with the cached mobile
 * number. Three flags and a resume counter let onResume close the page when the user comes back
 * with no outcome.
 */
package yc.com.socialWork.ui.activity

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.databinding.ActivityLoginLucencyBinding
import app.result.LoginResult
import app.result.LoginState
import app.result.DataResult
import app.ui.util.ToastUtils
import yc.com.socialWork.R
import yc.com.socialWork.base.ui.activity.BaseActivity
import yc.com.socialWork.livedata.LiveDataBus
import yc.com.socialWork.model.bean.UserInfo
import yc.com.socialWork.utils.UserInfoManager
import yc.com.socialWork.viewmodel.BaseViewModel
import yc.com.socialWork.viewmodel.LoginViewModel

/**
 * 免登录
 */
class LoginLucencyActivity : BaseActivity<LoginViewModel, ActivityLoginLucencyBinding>() {

    override fun refresh() {}

    /**
     * Set by the first one-key state change and never cleared afterwards.
     */
    private var oneKeyLoginStarted = false
    private var loginSucceeded = false
    private var loginFailed = false
    /**
     * Counts every onResume call, including the first one at launch.
     */
    private var resumeCount = 0

    override fun getLayoutId(): Int {
        return R.layout.activity_login_lucency
    }

    override fun createViewModel(): LoginViewModel {
        return ViewModelProvider(
            this,
            BaseViewModel.ViewModelFactory(LoginViewModel::class.java)
        )[LoginViewModel::class.java]
    }

    override fun isTopViewVisible(): Boolean {
        return false
    }

    override fun initViews() {

        hideDivider()

        // Observation starts before startOneKeyLogin so that the first state it emits is received.
        mViewModel.getLoginState().observe(this, Observer(::update))

        mViewModel.startOneKeyLogin()
    }


    private fun updateLoadingState(state: LoginState) {
        when (state) {

            is LoginState.NumLoginIdle -> {
                loadingDialog?.showWithMessage("检查环境中...")
            }

            is LoginState.NumLoginVerified -> {
                loadingDialog?.showWithMessage("开启一键登录...")
            }

            is LoginState.NumLoginSent -> {
                loadingDialog?.hide()
            }

            is LoginState.NumLoginPending -> {
                loadingDialog?.hide()
                navigateToLogin()
            }

        }
    }

    private fun handleAuthResult(result: LoginResult) {
        when (result) {
            is LoginResult.LoginSucceeded -> {
                loginSucceeded = true
                onLoginSuccess()
            }
            is LoginResult.NumLoginStateChanged -> {
                oneKeyLoginStarted = true
                updateLoadingState(result.state)
            }
            is LoginResult.LoginInitial ->{
                // Marks this result as failed so that onResume does not also call finish while
                // LoginActivity is opening.
                loginFailed = true
                navigateToLogin()
            }

            else -> {}
        }
    }


    private fun showToast(msg: String?) {
        ToastUtils.showToast(msg)
    }

    private fun onLoginSuccess() {
        LiveDataBus.getInstance().getChannel("user_info_change", UserInfo::class.java).value =
            UserInfoManager.instance.getUserInfo()
        finish()
    }

    private fun navigateToLogin() {
        // Passes isLogout false, so LoginActivity will not open MainActivity after it succeeds. A
        // null cached mobile leaves that screen's stored phone in the field.
        LoginActivity.start(
            this@LoginLucencyActivity,
            false, UserInfoManager.instance.getUserInfo()?.mobile
        )
        finish()
    }


    override fun onResume() {
        super.onResume()
        // 再次回到页面时，一键登录已开始但既未成功也未转入普通登录，则关闭页面
        if (++resumeCount > 1 && oneKeyLoginStarted && !loginSucceeded && !loginFailed) {
            finish()
        }
    }

    private fun update(state: DataResult<LoginResult>) {
        when(state) {

            is DataResult.CodeMessageError -> {
                showToast(state.message)
            }

            is DataResult.DataLoaded -> {
                handleAuthResult(state.data)
            }

            else -> {}
        }
    }
}

package yc.com.socialWork.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import kotlinx.android.synthetic.main.base_edit_text.*
import app.util.file.singleClick
import yc.com.socialWork.base.ui.activity.BaseActivity
import app.databinding.BaseEditTextBinding
import app.ui.util.showToast
import yc.com.socialWork.model.bean.UserInfo
import yc.com.socialWork.state.RequestState
import app.result.UserResult
import yc.com.socialWork.utils.UserInfoManager
import yc.com.socialWork.viewmodel.BaseViewModel
import yc.com.socialWork.viewmodel.ChangeUserInfoViewModel

/**
 * 修改昵称
 */
class ChangeNameActivity : BaseActivity<ChangeUserInfoViewModel, BaseEditTextBinding>() {

    override val size: Int
        get() = 2131492895

    override fun initViews() {
        setTitle("修改昵称")
        setRightText("保存")

        viewModel?.changeState?.observe(this, Observer(::update))

        var nickName = intent.getStringExtra("nick_name")
        et_nick_name.setText(nickName)
        nickName?.let { name -> et_nick_name.setSelection(name.length) }

        singleClick(tv_right_name) {
            nickName = et_nick_name.text.toString().trim()

            if (TextUtils.isEmpty(nickName)) {
                showToast("昵称不能为空...")
            } else {
                viewModel?.updateUserInfo(null, nickName, null, null, null)
            }
        }
    }

    /**
     * 处理请求状态
     */
    private fun update(result: RequestState<out UserResult>) {
        when (result) {
            is RequestState.DataLoaded -> handleUserInfoState(result.data)
            is RequestState.CodeMessageError -> showToast(result.message)
        }
    }

    /**
     * 处理UserInfo的状态
     */
    private fun handleUserInfoState(result: UserResult) {
        when (result) {
            is UserResult.UserLoaded -> {
                finishWithNickName(result.user)
            }
        }
    }

    private fun showToast(message: String) {
        app.ui.util.showToast(message)
    }

    /**
     * 保存修改后的昵称
     */
    private fun finishWithNickName(user: UserInfo?) {
        if (user != null) {
            val nickName = et_nick_name.text.toString().trim()
            intent.putExtra("nick_name", nickName)
            setResult(Activity.RESULT_OK, intent)

            //修改昵称保存本地
            saveNickName(nickName)

            finish()
        }
    }

    /**
     * 保存昵称到本地
     */
    private fun saveNickName(nickName: String) {
        val userInfo = UserInfoManager.getInstance().getUserInfo()
        userInfo?.let {
            it.nickname = nickName
        }
        UserInfoManager.getInstance().saveUserInfo(userInfo)
    }

    override fun createViewModel(): ChangeUserInfoViewModel {
        return ViewModelProvider(
            this, BaseViewModel.Factory(ChangeUserInfoViewModel::class.java)
        ).get(ChangeUserInfoViewModel::class.java)
    }

    companion object {

        fun start(context: Context, nickName: String?) {
            val intent = Intent(context, ChangeNameActivity::class.java)
            intent.putExtra("nick_name", nickName)
            if (context is BaseActivity<*, *>) {
                context.startActivityForResult(intent, 10000)
            }
        }
    }
}

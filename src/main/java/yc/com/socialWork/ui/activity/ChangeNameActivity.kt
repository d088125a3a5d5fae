/*
 * Lets the user edit their nickname and save it. The start method opens the screen with the
 * current nickname, and the field is prefilled with it. Tapping save sends the trimmed text to
 * ChangeUserInfoViewModel.changeUserInfo. Each request state comes back through changeState into
 * update. A UserLoaded result makes finishWithNickName return the name to the caller as RESULT_OK,
 * store it in the locally held UserInfo and close the screen. CodeMessageError messages are shown
 * as toasts, and all other states are ignored.
 */
package yc.com.socialWork.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.widget.EditText
import android.widget.TextView
import yc.com.socialWork.R
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.util.file.singleClick
import yc.com.socialWork.base.ui.activity.BaseActivity
import app.databinding.BaseEditTextBinding
import app.ui.util.showToast
import yc.com.socialWork.model.bean.UserInfo
import app.result.DataResult
import app.result.UserResult
import yc.com.socialWork.utils.UserInfoManager
import yc.com.socialWork.viewmodel.BaseViewModel
import yc.com.socialWork.viewmodel.ChangeUserInfoViewModel

/**
 * 修改昵称
 */
class ChangeNameActivity : BaseActivity<ChangeUserInfoViewModel, BaseEditTextBinding>() {

    override fun refresh() {}

    private val et_nick_name: EditText get() = findViewById(R.id.et_nick_name)
    private val tv_right_name: TextView get() = findViewById(R.id.tv_right_name)

    override fun getLayoutId(): Int
            = R.layout.activity_chang_name

    override fun initViews() {
        setTitle("修改昵称")
        setRightName("保存")

        // Every request state posted to changeState reaches update while this activity's lifecycle
        // is active.
        mViewModel.changeState.observe(this, Observer(::update))

        var nickName = intent.getStringExtra("nick_name")
        et_nick_name.setText(nickName)
        // Puts the cursor after the prefilled text; this is skipped when no extra was passed.
        nickName?.let { name -> et_nick_name.setSelection(name.length) }

        singleClick(tv_right_name) {
            // The trimmed value replaces nickName, so input of only spaces counts as empty and is
            // rejected with a toast.
            nickName = et_nick_name.text.toString().trim()

            if (TextUtils.isEmpty(nickName)) {
                showToast("昵称不能为空...")
            } else {
                // Only the nickname argument is set; the other four are passed as null.
                mViewModel.changeUserInfo(null, nickName, null, null, null)
            }
        }
    }

    /**
     * 处理请求状态
     */
    private fun update(result: DataResult<UserResult>) {
        when (result) {
            is DataResult.DataLoaded -> handleUserInfoState(result.data)
            is DataResult.CodeMessageError -> showToast(result.message)
            else -> {}
        }
    }

    /**
     * 处理UserInfo的状态
     */
    private fun handleUserInfoState(result: UserResult) {
        // Only UserLoaded closes the screen; any other UserResult leaves the user on the edit
        // page.
        when (result) {
            is UserResult.UserLoaded -> {
                finishWithNickName(result.user)
            }
            else -> {}
        }
    }

    private fun showToast(message: String?) {
        app.ui.util.showToast(message)
    }

    /**
     * 保存修改后的昵称
     */
    private fun finishWithNickName(user: UserInfo?) {
        if (user != null) {
            // The name is read again from the field, not taken from result.user, so the caller
            // gets the text the user typed.
            val nickName = et_nick_name.text.toString().trim()
            // The launching intent is reused as the result, and its "nick_name" extra is
            // overwritten with the new name.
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
        val userInfo = UserInfoManager.instance.getUserInfo()
        userInfo?.let {
            it.nickname = nickName
        }
        // setUserInfo is called even when getUserInfo returned null, in which case null is passed
        // back.
        UserInfoManager.instance.setUserInfo(userInfo)
    }

    override fun createViewModel(): ChangeUserInfoViewModel {
        return ViewModelProvider(
            this, BaseViewModel.ViewModelFactory(ChangeUserInfoViewModel::class.java)
        ).get(ChangeUserInfoViewModel::class.java)
    }

    companion object {

        fun start(context: Context, nickName: String?) {
            val intent = Intent(context, ChangeNameActivity::class.java)
            intent.putExtra("nick_name", nickName)
            if (context is BaseActivity<*, *>) {
                // Launches only from a BaseActivity, so that onActivityResult gets request code
                // change_nick_name; for any other context nothing starts.
                context.startActivityForResult(intent, UserInfo.InfoState.change_nick_name)
            }
        }
    }
}

/*
 * Edits the user's personal signature and returns it to the caller as an activity result. start()
 * launches this screen for a result with UserInfo.InfoState.change_sign as the request code.
 * refresh() fills the field from the stored user info, and on save it sends the trimmed text to
 * the view model. When the view model reports the updated user, the text is put under "sign",
 * RESULT_OK is set and the screen closes, while errors are shown as toasts.
 */
package yc.com.socialWork.ui.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.util.file.click
import yc.com.socialWork.R
import yc.com.socialWork.base.ui.activity.BaseActivity
import app.databinding.ActivityChangSignBinding
import yc.com.socialWork.model.bean.UserInfo
import app.result.DataResult
import app.result.UserResult
import yc.com.socialWork.ui.view.NumEditText
import yc.com.socialWork.utils.UserInfoManager
import app.ui.util.showToast
import yc.com.socialWork.viewmodel.BaseViewModel
import yc.com.socialWork.viewmodel.ChangeUserInfoViewModel

class ChangSignActivity : BaseActivity<ChangeUserInfoViewModel, ActivityChangSignBinding>() {

    companion object {

        fun start(context: Context) {
            val intent = Intent(context, ChangSignActivity::class.java)
            // Only a BaseActivity can start this screen for a result, so any other context type
            // launches nothing.
            when (context) {
                is BaseActivity<*, *> -> {
                    context.startActivityForResult(intent, UserInfo.InfoState.change_sign)
                }
            }
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.activity_chang_sign
    }

    override fun refresh() {

        setTitle("个性签名")

        setRightName("保存")

        mViewModel.changeState.observe(this@ChangSignActivity, Observer(this::update))

        val user = UserInfoManager.instance.getUserInfo()

        findViewById<NumEditText>(R.id.et_personal_sign).setText(user?.signature)

        user?.signature?.let {
            // Puts the caret after the prefilled text, and is skipped when there is no signature.
            findViewById<NumEditText>(R.id.et_personal_sign).setSelection(it.length)
        }

        findViewById<TextView>(R.id.tv_right_name).click {

            val sign = findViewById<NumEditText>(R.id.et_personal_sign).text.toString().trim()

            if (TextUtils.isEmpty(sign)) {
                showToast("个性签名不能为空...")
                return@click
            }

            // Only the fifth argument carries a value, and the first four are passed as null.
            mViewModel.changeUserInfo(null, null, null, null, sign)

        }
    }

    override fun createViewModel(): ChangeUserInfoViewModel {
        return ViewModelProvider(this, BaseViewModel.ViewModelFactory(ChangeUserInfoViewModel::class.java)).get(ChangeUserInfoViewModel::class.java)
    }

    private fun update(state: DataResult<UserResult>) {

        if (state is DataResult.DataLoaded) {
            state.data.let {
                it?.let {
                    this@ChangSignActivity.handleSignResult(it)
                }
            }
        } else if (state is DataResult.CodeMessageError) {
            showError(state.message)
        }

    }

    private fun showError(s: String?) {
        showToast(s)
    }

    private fun handleSignResult(result: UserResult) {
        when (result) {
            is UserResult.UserLoaded -> {
                result.let {
                    submitSignature(it.user)
                }
            }
            else -> {}
        }
    }

    /**
     * A null user ends here, leaving the screen open with no result set.
     */
    private fun submitSignature(user: UserInfo?) {

        if (user == null) return

        // The signature is read again from the field rather than from the returned user, so the
        // result carries whatever text is in the box at this moment.
        val sign = findViewById<NumEditText>(R.id.et_personal_sign).text.toString().trim()

        // The extra is added to the intent that launched this screen, and that intent is then
        // handed back as the result data.
        intent.putExtra("sign", sign)

        setResult(Activity.RESULT_OK, intent)

        finish()
    }
}

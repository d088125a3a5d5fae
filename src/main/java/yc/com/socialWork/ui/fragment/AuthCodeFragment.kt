/*
 * Dialog that takes a six-digit SMS code for the phone number in its arguments. refresh sends a
 * code on open and wires six one-character boxes that move focus forward as digits arrive and log
 * in after the last one. It also observes the LoginViewModel state. A sent code shows the server
 * message and starts the resend countdown in the host activity. A refused code clears all the
 * boxes, while a successful login stores the phone, posts it on code_login_success and dismisses
 * the dialog.
 */
package yc.com.socialWork.ui.fragment

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.KeyEvent
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.databinding.FragmentAuthCodeBinding
import app.result.DataResult
import app.result.LoginResult
import app.ui.dialog.BaseDialogFragment
import app.ui.util.ToastUtils
import app.util.file.click
import yc.com.socialWork.R
import yc.com.socialWork.base.ui.activity.BaseActivity
import yc.com.socialWork.livedata.LiveDataBus
import yc.com.socialWork.utils.Preference
import yc.com.socialWork.viewmodel.BaseViewModel
import yc.com.socialWork.viewmodel.LoginViewModel

/**
 * 输入短信验证码登录
 */
class AuthCodeFragment : BaseDialogFragment<FragmentAuthCodeBinding>() {

    companion object {
        fun newInstance(phone: String?): AuthCodeFragment {
            val fragment = AuthCodeFragment()
            fragment.arguments = Bundle().apply { putString("phone", phone) }
            return fragment
        }
    }

    private val viewModel by lazy {
        ViewModelProvider(this, BaseViewModel.ViewModelFactory(LoginViewModel::class.java))[LoginViewModel::class.java]
    }

    /**
     * Read and written through Preference under the key phone, with an empty default; it is
     * written only after a successful code login.
     */
    private var lastPhone by Preference("phone", "")

    private val mobile: String
        get() = arguments?.getString("phone").orEmpty()

    /**
     * The list order is the digit order; each read looks the views up again, so it must only be
     * used while the fragment has a view.
     */
    private val codeViews: List<EditText>
        get() = listOf(R.id.et_company, R.id.et_inviter, R.id.et_name, R.id.et_tag, R.id.et_job, R.id.et_desc)
            .map { requireView().findViewById<EditText>(it) }

    private val tvResend: TextView
        get() = requireView().findViewById(R.id.tv_limit)

    override fun getLayoutId(): Int {
        return R.layout.fragment_auth_code
    }

    override fun getWidthRatio(): Float {
        return 0.85f
    }

    override fun refresh() {
        val phone = mobile
        requireView().findViewById<TextView>(R.id.tv_hide_phone).text =
            if (phone.length == 11) "验证码已发送至 ${phone.substring(0, 3)}****${phone.substring(7)}" else phone
        requireView().findViewById<ImageView>(R.id.iv_close).click { dismiss() }
        tvResend.click { sendCode() }

        val views = codeViews
        views.forEachIndexed { index, editText ->
            editText.filters = arrayOf(InputFilter.LengthFilter(1))
            editText.inputType = InputType.TYPE_CLASS_NUMBER
            editText.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    // Clearing a box, including the reset after an error, fires this with empty
                    // text and must neither move focus nor submit.
                    if (s.isNullOrEmpty()) return
                    if (index < views.size - 1) {
                        views[index + 1].requestFocus()
                    } else {
                        login()
                    }
                }
            })
            // Delete on an empty box clears the previous box and steps back to it. The key is
            // consumed only in that case, so delete in a filled box removes its digit normally.
            editText.setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_DEL && event.action == KeyEvent.ACTION_DOWN
                    && editText.text.isEmpty() && index > 0
                ) {
                    views[index - 1].setText("")
                    views[index - 1].requestFocus()
                    true
                } else false
            }
        }
        views[0].requestFocus()

        viewModel.getLoginState().observe(viewLifecycleOwner, Observer(::update))
        // Opening the dialog sends the first code without any tap.
        sendCode()
    }

    private fun sendCode() {
        viewModel.sendSms(mobile, "login", true)
    }

    private fun login() {
        val code = codeViews.joinToString("") { it.text.toString() }
        // Submission waits until every box holds a digit: five filled boxes give a five-character
        // string and return here.
        if (code.length < codeViews.size) {
            return
        }
        viewModel.codeLogin(mobile, code)
    }

    private fun update(state: DataResult<LoginResult>) {
        when (state) {
            is DataResult.EmptyData -> (activity as? BaseActivity<*, *>)?.showLoadingMessage("登录中...")
            is DataResult.CodeMessageError -> {
                (activity as? BaseActivity<*, *>)?.loadingDialog?.dismiss()
                ToastUtils.showToast(state.message)
                // Clearing every box after a refused code lets the user type again from the first
                // box.
                codeViews.forEach { it.setText("") }
                codeViews[0].requestFocus()
            }
            is DataResult.DataLoaded -> when (val result = state.data) {
                is LoginResult.SmsCodeSent -> {
                    requireView().findViewById<TextView>(R.id.tv_birthday).text = result.message
                    (activity as? BaseActivity<*, *>)?.startCountDown(tvResend)
                }
                is LoginResult.CodeLoginSucceeded -> {
                    (activity as? BaseActivity<*, *>)?.loadingDialog?.dismiss()
                    lastPhone = mobile
                    LiveDataBus.getInstance().getChannel("code_login_success", String::class.java).value = mobile
                    dismiss()
                }
                else -> {}
            }
        }
    }

    /**
     * The countdown is cancelled here so it does not keep running against a view that is gone.
     */
    override fun onDestroyView() {
        (activity as? BaseActivity<*, *>)?.cancelCountDown()
        super.onDestroyView()
    }
}

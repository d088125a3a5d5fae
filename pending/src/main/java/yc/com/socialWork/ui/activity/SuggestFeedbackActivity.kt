package yc.com.socialWork.ui.activity

import android.text.TextUtils
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import kotlinx.android.synthetic.main.view_abstract_edit_text.*
import app.util.file.click
import app.databinding.AbstractEditTextBinding
import yc.com.socialWork.state.RequestState
import app.result.IdleResult
import app.ui.util.ToastUtils
import yc.com.socialWork.R
import yc.com.socialWork.base.ui.activity.BaseActivity
import yc.com.socialWork.viewmodel.BaseViewModel
import yc.com.socialWork.viewmodel.SuggestFeedViewModel

class SuggestFeedbackActivity : BaseActivity<SuggestFeedViewModel, AbstractEditTextBinding>() {
    override fun getSize(): Int {
        return R.layout.view_abstract_edit_text
    }

    override fun refresh() {
        setToolbarTitle("意见反馈")
        viewModel?.let { it ->
            it.getFeedState()?.observe(this, Observer(::update))
        }
        hideDivider()
        initListeners()
    }

    private fun initListeners() {
        tv_submit_feed.click {
            val value = et_feed.text.toString().trim();
            if (TextUtils.isEmpty(value)) {
                ToastUtils.showToast("请输入要反馈的内容")
                return@click
            }
            viewModel?.submitSuggestion(value)
        }
    }
    fun update(state: RequestState<IdleResult>) {
        when(state){
            is RequestState.CodeMessageError ->{
                hideLoadingDialog()
                ToastUtils.showToast(state.message)
            }
            is RequestState.EmptyData ->{
                showLoadingDialog()
            }
            is RequestState.DataLoaded<IdleResult> ->{
                handleFeedbackResult(state.data)
            }
        }
    }

    private fun handleFeedbackResult(result: IdleResult?) {
        when(result){
            is IdleResult.IdleState ->{
                hideLoadingDialog()
                ToastUtils.showToast("意见反馈成功！")
                finish()
            }
        }

    }

    override fun createViewModel(): SuggestFeedViewModel {
        return ViewModelProvider(
            this, BaseViewModel.ViewModelFactory(
                SuggestFeedViewModel::class.java
            )
        ).get(SuggestFeedViewModel::class.java)
    }
}

/*
 * Collects a feedback text and submits it through `SuggestFeedViewModel`, then reacts to the
 * `feedState` results. The submit click sends the trimmed text only when it is not empty. The
 * observer maps each state to a UI step: a loading dialog while the request runs, a toast on
 * error, and a success toast followed by closing the screen.
 */
package yc.com.socialWork.ui.activity

import android.text.TextUtils
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.util.file.click
import app.databinding.BaseEditTextBinding
import app.result.DataResult
import app.result.IdleResult
import app.ui.util.ToastUtils
import yc.com.socialWork.R
import yc.com.socialWork.base.ui.activity.BaseActivity
import yc.com.socialWork.viewmodel.BaseViewModel
import yc.com.socialWork.viewmodel.SuggestFeedViewModel

class SuggestFeedbackActivity : BaseActivity<SuggestFeedViewModel, BaseEditTextBinding>() {
    private val viewModel: SuggestFeedViewModel get() = mViewModel
    private val tv_submit_feed: TextView get() = findViewById(R.id.tv_submit_feed)
    private val et_feed: EditText get() = findViewById(R.id.et_feed)

    override fun getLayoutId(): Int {
        return R.layout.activity_suggest_feedback
    }

    override fun refresh() {
        setTitle("意见反馈")
        // The observer must be registered before any submit, so that the loading, error and
        // success states reach `update`.
        viewModel?.let { it ->
            it.feedState.observe(this, Observer(::update))
        }
        hideDivider()
        initListeners()
    }

    private fun initListeners() {
        tv_submit_feed.click {
            // Trimming first means input made only of spaces counts as empty and is rejected with
            // a toast.
            val value = et_feed.text.toString().trim();
            if (TextUtils.isEmpty(value)) {
                ToastUtils.showToast("请输入要反馈的内容")
                return@click
            }
            viewModel?.feedSuggestion(value)
        }
    }
    fun update(state: DataResult<IdleResult>) {
        // `EmptyData` is treated as the request-in-progress signal and opens the loading dialog.
        // Error and success both go through `finishRefresh`.
        when(state){
            is DataResult.CodeMessageError ->{
                finishRefresh()
                ToastUtils.showToast(state.message)
            }
            is DataResult.EmptyData ->{
                showLoadingDialog()
            }
            is DataResult.DataLoaded<IdleResult> ->{
                handleFeedbackResult(state.data)
            }
        }
    }

    private fun handleFeedbackResult(result: IdleResult?) {
        // Only `IdleState` counts as success; other results leave the screen open.
        when(result){
            is IdleResult.IdleState ->{
                finishRefresh()
                ToastUtils.showToast("意见反馈成功！")
                finish()
            }
            else -> {}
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

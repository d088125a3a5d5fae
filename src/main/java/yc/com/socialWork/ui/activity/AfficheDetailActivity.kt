/*
 * Shows one announcement fetched by id. start() puts the id into the launching intent, refresh()
 * copies it into messageId and subscribes update() to the view model's message state, and
 * refreshOnAttach() asks the view model for that message. Every handled result stops the refresh
 * indicator. A loaded message hides the error view and fills the content, while a -110 error does
 * the reverse.
 */
package yc.com.socialWork.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.util.file.DateFormatUtils
import yc.com.socialWork.R
import yc.com.socialWork.base.ui.activity.BaseActivity
import app.databinding.ActivityAfficheDetailBinding
import yc.com.socialWork.model.bean.MessageInfo
import app.result.MessageResult
import app.result.DataResult
import yc.com.socialWork.ui.view.TextWebView
import yc.com.socialWork.viewmodel.BaseViewModel
import yc.com.socialWork.viewmodel.MessageViewModel

class AfficheDetailActivity : BaseActivity<MessageViewModel, ActivityAfficheDetailBinding>() {

    companion object {

        /**
         * A null context builds the intent but launches nothing, because startActivity only runs
         * inside the apply on a non-null context.
         */
        fun start(context: Context?, id: Int?) {
            val intent = Intent(context, AfficheDetailActivity::class.java)
            intent.putExtra("id", id)
            context?.apply {
                startActivity(intent)
            }
        }
    }

    /**
     * Stays 0 until refresh() copies the "id" extra, and it also stays 0 when that extra is
     * missing.
     */
    var messageId = 0

    private fun getViewModel(): MessageViewModel = mViewModel

    override fun refreshOnAttach() {
        super.refreshOnAttach()
        getViewModel()?.apply {
            // The request uses messageId as refresh() left it, so if this ran before refresh() the
            // id sent would be 0.
            getMessageDetailInfo(messageId)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_affiche_detail
    }

    override fun refresh() {

        setTitle("公告详情")

        messageId = intent.getIntExtra("id", 0)

        getViewModel()?.observeMessageState()?.observe(this@AfficheDetailActivity, Observer(this::update))
    }

    /**
     * EmptyData only stops the refresh indicator and leaves both views as they were, and any state
     * type not checked here is ignored.
     */
    fun update(state: DataResult<MessageResult>) {
        if (state is DataResult.EmptyData) {
            finishRefresh()
        } else if (state is DataResult.DataLoaded) {
            finishRefresh()
            state.data?.let {
                it?.let {
                    this@AfficheDetailActivity.handleSuccess(it)
                }
            }
        } else if (state is DataResult.CodeMessageError) {
            finishRefresh()
            // -110 marks a failed network request
            if (state.code == -110) {
                findViewById<View>(R.id.network_err_view).visibility = View.VISIBLE
                findViewById<View>(R.id.content_constraintLayout).visibility = View.GONE

            }
        }
    }

    /**
     * Only MessageLoaded changes the screen. The content becomes visible before the message is
     * checked for null, so a null message leaves the content area shown but unfilled.
     */
    private fun handleSuccess(result: MessageResult) {
        when (result) {
            is MessageResult.MessageLoaded -> {
                findViewById<View>(R.id.network_err_view).visibility = View.GONE
                findViewById<View>(R.id.content_constraintLayout).visibility = View.VISIBLE
                result.let {
                    showAfficheDetail(it.message)
                }
            }
            else -> {}
        }
    }

    private fun showAfficheDetail(message: MessageInfo?) {

        if (message == null) return

        findViewById<TextView>(R.id.tv_affiche_title).text = message.title

        findViewById<TextView>(R.id.tv_browse_num).text = "浏览人数：${message.view}"

        // add_time is multiplied by 1000 before formatting, so it is treated as seconds and passed
        // on as milliseconds; for example, 1 becomes 1000.
        findViewById<TextView>(R.id.tv_affiche_time).text = DateFormatUtils.format(message.add_time * 1000, "yyyy年MM月dd日HH:mm:ss")

        findViewById<TextWebView>(R.id.affiche_webview)?.let { webView ->
            with(webView) {
                loadContent(message.content, true)
            }
        }

    }

    override fun createViewModel(): MessageViewModel {
        return ViewModelProvider(this, BaseViewModel.ViewModelFactory(MessageViewModel::class.java)).get(MessageViewModel::class.java)
    }
}

/*
 * Shows web content in a `TextWebView`, with a title, a URL, inline data and a header flag all
 * passed as intent extras by `start`. `refresh` sets the title, registers this activity as the
 * view's listener and then loads the content. Progress callbacks update a progress bar on the UI
 * thread and hide it after the page is mostly loaded. The screen has no view model.
 */
package yc.com.socialWork.ui.activity

import android.content.Context
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ProgressBar
import app.databinding.ActivityWebBinding
import yc.com.socialWork.R
import yc.com.socialWork.base.ui.activity.BaseActivity
import yc.com.socialWork.ui.view.TextWebView
import yc.com.socialWork.viewmodel.BaseViewModel

class WebActivity : BaseActivity<BaseViewModel<*,*>,ActivityWebBinding>(),TextWebView.WebViewListener{

    /**
     * Any call ends in `UnsupportedOperationException`.
     */
    override fun createViewModel(): BaseViewModel<*, *> {
        throw UnsupportedOperationException("WebActivity has no view model")
    }

    private val twbWeb: TextWebView get() = findViewById(R.id.twbWeb)
    private val pbWeb: ProgressBar get() = findViewById(R.id.pbWeb)

    override fun getLayoutId(): Int {
        return R.layout.activity_web
    }

    override fun refresh() {
        setTitle(intent.getStringExtra(WEB_TITLE))
        twbWeb.setGameWebViewListener(this)
        loadContent()
    }

    /**
     * A non-empty URL takes priority. Only when the URL is null or empty is the inline data
     * loaded, together with the header flag.
     */
    private fun loadContent() {
        val urlExtra = intent.getStringExtra(WEB_URL)
        val dataExtra = intent.getStringExtra(WEB_DATA)
        val headerExtra = intent.getBooleanExtra(WEB_HEADER,false)
        if(!TextUtils.isEmpty(urlExtra)){
            twbWeb.loadUrl(urlExtra)
        } else{
            twbWeb.loadContent(dataExtra,headerExtra)
        }
    }

    override fun onProgressChanged(newProgress: Int) {
        // Runs on the UI thread, so the progress bar is updated there no matter which thread
        // delivers the callback.
        runOnUiThread {
            pbWeb.progress = newProgress
            // Past 70 percent the bar is hidden; for example, a progress of 75 hides it. Nothing
            // in this class makes it visible again.
            if (newProgress > 70) {
                pbWeb.visibility = View.GONE
            }
        }
    }

    override fun onPageFinished() {
    }

    companion object {
        private const val WEB_TITLE = "web_title"
        private const val WEB_URL = "web_url"
        private const val WEB_DATA = "data"
        private const val WEB_HEADER = "isAddHeader"

        /**
         * `data` and `isAddHeader` default to null and false, so a caller passing only a title and
         * URL gets a plain URL load.
         */
        fun start(context: Context?, title: String?, url:String?,data: String? = null,isAddHeader: Boolean = false) {
            val starter = Intent(context, WebActivity::class.java)
                .putExtra(WEB_TITLE,title)
                .putExtra(WEB_URL,url)
                .putExtra(WEB_DATA,data)
                .putExtra(WEB_HEADER,isAddHeader)
            context?.startActivity(starter)
        }
    }
}

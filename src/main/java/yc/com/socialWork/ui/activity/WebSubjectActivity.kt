/*
 * Shows a question page in an X5WebView, driven by the extras passed to start. initViews copies
 * those extras into fields, registers this activity as the web view listener, then loadAnswerList
 * attaches JsBridge and loads the page. When the listener's sendMobileData callback fires, the
 * fields plus the stored token are sent to the page's getMobileData as JSON. Back presses are
 * handed to the page's backFn, and the page closes the screen through JsBridge.mobileBack.
 * onDestroy detaches the bridge and posts "success" on the h5_back channel.
 */
package yc.com.socialWork.ui.activity

import android.content.Context
import android.content.Intent
import android.util.Log
import android.view.View
import android.webkit.JavascriptInterface
import app.base.log.AppLogger
import app.databinding.ActivitySubWebBinding
import app.ui.util.StatusBarUtils
import com.alibaba.fastjson.JSON
import com.tencent.smtt.sdk.ValueCallback
import yc.com.socialWork.R
import yc.com.socialWork.base.ui.activity.BaseActivity
import yc.com.socialWork.livedata.LiveDataBus
import yc.com.socialWork.ui.view.X5WebView
import yc.com.socialWork.utils.Preference
import yc.com.socialWork.viewmodel.BaseViewModel

/**
 * @des 公共错题题目页
 **/
class WebSubjectActivity : BaseActivity<BaseViewModel<*, *>, ActivitySubWebBinding>(),
    X5WebView.GameWebViewListener {

    /**
     * Backed by Preference under key "token" with an empty-string default; sent to the page
     * unchanged.
     */
    private var token: String by Preference("token", "")
    var catalogId: String? = null
    var answerType: Int? = null
    var logType: String? = null
    var tagsId: String? = null
    var startNum: Int? = null
    var examId: String? = null
    var examType: String? = null
    var wrongItemId: String? = null
    var topicId: String? = null
    /**
     * Persisted under IS_FIRST_DONE, defaulting to true; it drives firstInfo, which is 1 until the
     * page first answers getMobileData and 0 after that.
     */
    private var isFirstDone: Boolean by Preference("IS_FIRST_DONE", true)

    /**
     * Each access looks the view up again through findViewById; the result is not cached.
     */
    private val twbWeb: X5WebView get() = findViewById(R.id.twbWeb)
    private val pbWeb: android.widget.ProgressBar get() = findViewById(R.id.pbWeb)

    companion object {

        fun start(
            context: Context?,
            web_title: String?,
            answer_type: Int?,
            catalog_id: String?,
            log_type: String?,
            tags_id: String?,
            start_num: Int?,
            exam_id: String?,
            exam_type: String?,
            wrongItemId: String?,
            topic_id: String?
        ) {
            // The extra keys here must match the keys read in initViews, or the fields stay at
            // their defaults.
            val launcher = Intent(context, WebSubjectActivity::class.java)
                .putExtra("web_title", web_title)
                .putExtra("answer_type", answer_type)
                .putExtra("catalog_id", catalog_id)
                .putExtra("log_type", log_type)
                .putExtra("tags_id", tags_id)
                .putExtra("start_num", start_num)
                .putExtra("exam_id", exam_id)
                .putExtra("exam_type", exam_type)
                .putExtra("wrongItemId", wrongItemId)
                .putExtra("topic_id", topic_id)
            // A null context starts nothing.
            context?.startActivity(launcher)

        }

    }

    fun loadAnswerList() {
        // The bridge is registered before loadUrl so it is already present when the page's scripts
        // run.
        twbWeb.addJavascriptInterface(JsBridge(), "android")
        // The URL comes from the api.base.url system property by replacing "/api/" with
        // "/vlue/answerlist", so a base ending in "/api/" becomes the same host with the path
        // "/vlue/answerlist"; every occurrence of "/api/" is replaced.
        twbWeb.loadUrl(System.getProperty("api.base.url", "https://test.quiz-host.example/api/").replace("/api/", "/vlue/answerlist"))
    }

    override fun getLayoutId(): Int = R.layout.activity_sub_web

    /**
     * Throws whenever it is called, because this screen has no view model of its own.
     */
    override fun createViewModel(): BaseViewModel<*, *> = throw IllegalStateException("no ViewModel")

    override fun isTopViewVisible(): Boolean = false

    override fun onProgressChanged(progress: Int) {
        // The bar is a view, so the update is moved onto the UI thread.
        runOnUiThread {
            pbWeb.progress = progress
            // The bar hides once progress exceeds 70: at 71 it hides, at 70 it stays visible.
            // Nothing here shows it again.
            if (progress > 70) {
                pbWeb.visibility = View.GONE
            }
        }
    }

    override fun sendMobileData() {
        // Missing optional values are sent as the string "und". Token, answer_type, catalog_id and
        // log_type are sent as they are, which may be null.
        val mobileData = mutableMapOf(
            "token" to token,
            "answer_type" to answerType,
            "catalog_id" to catalogId,
            "log_type" to logType,
            "tags_id" to (tagsId ?: "und"),
            "start_num" to (startNum ?: "und"),
            "exam_id" to (examId ?: "und"),
            "exam_type" to (examType ?: "und"),
            "wrongItemId" to (wrongItemId ?: "und"),
            "topic_id" to (topicId ?: "und"),
            "firstInfo" to if (isFirstDone) 1 else 0,
            "appid" to 12
        )
        // Posting queues the script call on the web view's own message queue.
        twbWeb.post {
            // The map is serialized by fastjson and passed to getMobileData as a single-quoted
            // string argument.
            twbWeb.evaluateJavascript("javascript:getMobileData('${JSON.toJSON(mobileData)}')",
                object : com.tencent.smtt.sdk.ValueCallback<String?> {
                    override fun onReceiveValue(s: String?) {
                        // Any reply clears the flag, so every later call sends firstInfo 0.
                        isFirstDone = false
                        AppLogger.log("onReceiveValue: $s")
                    }
                })
        }

    }

    override fun refresh() {}

    override fun initViews() {
        hideDivider()
        StatusBarUtils.setTransparentStatusBar(this)
        val web_title = intent.getStringExtra("web_title")
        catalogId = intent.getStringExtra("catalog_id")
        // A missing answer_type or start_num becomes 0, so these are never null afterwards.
        // Missing string extras stay null and are later sent as "und".
        answerType = intent.getIntExtra("answer_type", 0)
        logType = intent.getStringExtra("log_type")
        tagsId = intent.getStringExtra("tags_id")
        startNum = intent.getIntExtra("start_num", 0)
        examId = intent.getStringExtra("exam_id")
        examType = intent.getStringExtra("exam_type")
        wrongItemId = intent.getStringExtra("wrongItemId")
        topicId = intent.getStringExtra("topic_id")
        setTitle(web_title)
        // The listener is set before loading, so progress and data callbacks from the first load
        // reach this activity.
        twbWeb.setGameWebViewListener(this)
        loadAnswerList()
    }


    /**
     * Exposed to page scripts under the name "android"; only the annotated methods can be called
     * from the page.
     */
    inner class JsBridge {
        @JavascriptInterface
        public fun mobileBack(i: Int) {
            Log.e("TAG", "mobileBack: ${i}")
            // This is the only path here that closes the screen, because onBackPressed only
            // forwards to the page.
            finish()
        }

        @JavascriptInterface
        public fun mobileBuyvip(catalogId: String) {
            // Opens PayActivity with the catalog id that the page supplies.
            PayActivity.start(this@WebSubjectActivity, catalogId)
        }
    }

    override fun onBackPressed() {
        // super is not called, so the back key never finishes the activity directly. Whether the
        // screen closes depends on the page's backFn.
        twbWeb.post {
            twbWeb.evaluateJavascript("javascript:backFn()", object : ValueCallback<String> {
                override fun onReceiveValue(s: String?) {
                    AppLogger.log("onReceiveValue: $s")
                }
            })
        }
    }

    override fun onDestroy() {
        // The bridge is removed before the base teardown runs.
        twbWeb.removeJavascriptInterface("android")
        // Every destroy, however it is reached, notifies observers of h5_back with "success".
        LiveDataBus.getInstance()
            .getChannel("h5_back", String::class.java)
            .setValue("success")
        super.onDestroy()
    }
}

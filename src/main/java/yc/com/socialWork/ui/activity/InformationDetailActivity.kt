/*
 * Shows one headline news article by id, with a praise button and a button to the next article.
 * Launcher.start packs the id and showNext extras, and refresh reads them, observes
 * HeadlineViewModel.stateLiveData and listens for a "code_login_success" event. refreshOnAttach
 * issues the detail request, whose results pass through update into handleRequestState. showNews
 * fills the views and caches praised, praiseCount and nextNewsId, which togglePraise and the next
 * button then use. onNewIntent loads a new id in the same instance and scrolls back to the top.
 */
package yc.com.socialWork.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.config.SwitchState
import app.databinding.ActivityInformationDetailBinding
import app.result.DataResult
import app.result.NewsResult
import app.ui.util.ToastUtils
import app.util.file.DateFormatUtils
import app.util.file.click
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import yc.com.socialWork.R
import yc.com.socialWork.ui.view.TextWebView
import yc.com.socialWork.base.ui.activity.BaseActivity
import yc.com.socialWork.livedata.LiveDataBus
import yc.com.socialWork.model.bean.NewsInfo
import yc.com.socialWork.utils.UserInfoManager
import yc.com.socialWork.viewmodel.BaseViewModel
import yc.com.socialWork.viewmodel.HeadlineViewModel

class InformationDetailActivity : BaseActivity<HeadlineViewModel, ActivityInformationDetailBinding>() {

    /** 新闻id */
    private var newsId: Int? = 0
    /** 点赞数量 */
    private var praiseCount = 0
    /** 点赞状态 */
    private var praised = 0
    /** 为1时隐藏下一篇按钮 */
    private var showNext: Int? = null
    /** 下一篇新闻id */
    private var nextNewsId: Int? = null

    private val tv_last_page: TextView get() = findViewById(R.id.tv_last_page)
    private val tv_praise_num: TextView get() = findViewById(R.id.tv_praise_num)
    private val tv_affiche_title: TextView get() = findViewById(R.id.tv_affiche_title)
    private val tv_pub_from: TextView get() = findViewById(R.id.tv_pub_from)
    private val tv_pub_date: TextView get() = findViewById(R.id.tv_pub_date)
    private val tv_read_num: TextView get() = findViewById(R.id.tv_read_num)
    private val network_err_view: View get() = findViewById(R.id.network_err_view)
    private val content_constraintLayout: View get() = findViewById(R.id.content_constraintLayout)
    private val nestScrollView: NestedScrollView get() = findViewById(R.id.nestScrollView)
    private val affiche_webview: TextWebView get() = findViewById(R.id.affiche_webview)

    companion object Launcher {
        fun start(context: Context?, id: Int?, showNext: Int?) {
            val intent = Intent(context, InformationDetailActivity::class.java)
            intent.putExtra("id", id)
            intent.putExtra("showNext", showNext)
            context?.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_information_detail

    override fun createViewModel(): HeadlineViewModel =
        ViewModelProvider(this, BaseViewModel.ViewModelFactory(HeadlineViewModel::class.java))[HeadlineViewModel::class.java]

    override fun refresh() {
        setTitle("头条资讯")
        // A missing extra yields 0.
        newsId = intent.getIntExtra("id", 0)
        showNext = intent.getIntExtra("showNext", 0)
        if (showNext == 1) {
            tv_last_page.visibility = View.INVISIBLE
        } else {
            tv_last_page.visibility = View.VISIBLE
        }
        mViewModel.stateLiveData.observe(this, Observer(::update))
        // The event payload is ignored; any login-success event re-requests the current article.
        LiveDataBus.getInstance().getChannel("code_login_success", String::class.java).observeEvent(this, Observer { refreshOnAttach() })
        initListeners()
    }

    override fun refreshOnAttach() {
        mViewModel.loadNewsDetail(newsId.toString())
    }

    private fun initListeners() {
        // Praise state is requested up front only while the SwitchState flag is off.
        if (!SwitchState.instance.enabled) {
            mViewModel.loadPraiseState(newsId)
        }
        tv_praise_num.click {
            // The praise request is sent only when checkLoginOrRedirect returns false.
            if (!UserInfoManager.instance.checkLoginOrRedirect(this)) {
                mViewModel.praiseNews(newsId.toString())
            }
        }
        tv_last_page.click {
            // Stays null until showNews has run, so taps before the article loads do nothing. The
            // current showNext value is forwarded to the next article.
            nextNewsId?.let {
                Launcher.start(this, nextNewsId, showNext)
            }
        }
    }

    fun update(state: DataResult<NewsResult>) {
        when (state) {
            is DataResult.CodeMessageError -> {
                finishRefresh()
                // -110 时显示网络错误页
                if (state.code == -110) {
                    // Any other error code leaves the current views as they are.
                    network_err_view.visibility = View.VISIBLE
                    content_constraintLayout.visibility = View.GONE
                }
            }
            is DataResult.DataLoaded -> {
                handleRequestState(state.data)
            }
            is DataResult.EmptyData -> {
                showLoadingDialog()
            }
        }
    }

    /**
     * Any other NewsResult is ignored.
     */
    private fun handleRequestState(result: NewsResult) = when (result) {
        is NewsResult.NewsDetailLoaded -> {
            network_err_view.visibility = View.GONE
            content_constraintLayout.visibility = View.VISIBLE
            showNews(result.news)
            finishRefresh()
        }
        is NewsResult.NewsPraised -> {
            togglePraise()
        }
        is NewsResult.NewsIdLoaded -> {
            // Shows the newsId carried by the result as the toast text.
            ToastUtils.showToast(result.newsId)
        }
        else -> {}
    }

    private fun showNews(newsInfo: NewsInfo?) {
        if (newsInfo != null) {
            tv_affiche_title.text = newsInfo.title
            tv_pub_from.text = newsInfo.catalogname
            // add_time is multiplied by 1000 before formatting, so 1500 is passed as 1500000.
            tv_pub_date.text = DateFormatUtils.format(newsInfo.add_time * 1000)
            tv_read_num.text = "阅读 ${newsInfo.hits}"
            praiseCount = newsInfo.zan
            tv_praise_num.text = newsInfo.zan.toString()
            praised = newsInfo.is_zan
            // An is_zan of 1 means already praised. The cached praised and praiseCount are the
            // base from which togglePraise works.
            tv_praise_num.isSelected = newsInfo.is_zan == 1
            nextNewsId = newsInfo.next_news
            if (nextNewsId == 0) {
                // Only the text colour changes for a next id of 0; visibility and the click
                // handler are untouched.
                tv_last_page.setTextColor(ContextCompat.getColor(this, R.color.text_disabled))
            }
            affiche_webview.loadContent(newsInfo.content)
        }
    }

    private fun togglePraise() {
        // Flips the cached state locally instead of reloading. From praised 0 and count 5, one
        // NewsPraised result gives 1 and 6, and a second returns to 0 and 5.
        praised = if (praised == 1) 0 else 1
        tv_praise_num.isSelected = praised == 1
        praiseCount = if (praised == 1) praiseCount + 1 else praiseCount - 1
        tv_praise_num.text = praiseCount.toString()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // A missing extra gives 0, which skips the reload. showNext and the praise state are not
        // re-read for the new article.
        newsId = intent?.getIntExtra("id", 0)
        if (newsId != null && newsId!! > 0) {
            refreshOnAttach()
            // Returns to the top because the scroll view is reused for the new article.
            nestScrollView.scrollTo(0, 0)
        }
    }
}

/*
 * Base screen for the app's activities: it places a subclass's data-bound layout inside a shared
 * frame with a title bar, a back button and a right-side slot, then calls the subclass hooks in a
 * fixed order. onCreate sets the frame, registers with SessionStore, applies the status-bar style,
 * listens for network changes and calls initView. initView inflates the subclass layout, then runs
 * initViews, refresh and refreshOnAttach. A Handler drives the delayed hiding of the loading
 * dialog and the resend-code countdown, and onDestroy cancels that countdown.
 */
package yc.com.socialWork.base.ui.activity

import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.Observer
import com.umeng.analytics.MobclickAgent
import java.util.HashMap
import app.util.file.click
import app.common.base.util.SessionStore
import app.common.base.widget.LoadingDialog
import app.listener.ActionListener
import app.net.api.RemoteApi
import app.ui.util.StatusBarUtils
import app.util.Reloadable
import yc.com.socialWork.R
import yc.com.socialWork.livedata.LiveDataBus
import yc.com.socialWork.manager.NetworkStateManager
import yc.com.socialWork.manager.OnlineStateManager
import yc.com.socialWork.repository.BaseRepository
import yc.com.socialWork.utils.UserInfoManager
import yc.com.socialWork.viewmodel.BaseViewModel

/**
 * V is the screen's ViewModel type and VM is its data-binding type; subclasses supply the first
 * through createViewModel.
 */
abstract class BaseActivity<out V : BaseViewModel<out RemoteApi, out BaseRepository<out RemoteApi>>, VM : ViewDataBinding> : AppCompatActivity(), Reloadable, ActionListener {
    /**
     * Created on first use with the looper of the calling thread, and shared by the countdown and
     * hideLoadingFix.
     */
    val mHandler: Handler? by lazy { Handler() }

    val mViewModel: V by lazy { createViewModel() }

    var loadingDialog: LoadingDialog? = null
        private set

    private var countDown: Int = 60

    internal lateinit var mDataBinding: VM


    /**
     * Looks up views in the shared frame through viewCache, which is created lazily. A null result
     * is stored but looked up again on the next call, because only non-null hits return early.
     */
    open fun findViewCached(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        val cachedView = viewCache!![id]
        if (cachedView != null) {
            return cachedView
        }
        val view = this.findViewById<View>(id)
        viewCache!![id] = view
        return view
    }

    fun addLifecycleObservers(vararg lifecycleObservers: LifecycleObserver?) {
        for (observer in lifecycleObservers) {
            if (observer != null) {
                lifecycle.addObserver(observer)
            }
        }
    }

    abstract fun createViewModel(): V
    open fun onRelease() {}
    open fun refreshOnAttach() {
        Reloadable.Defaults.reset(this)
    }
    open fun onNetworkChanged(connected: Boolean){
        if (connected){
            refreshOnAttach()
        }
    }

    fun hideDivider() {
        findViewCached(R.id.common_view_divider)!!.visibility = View.GONE
    }

    /**
     * Dismisses the loading dialog after a delay, 300 ms by default, by posting finishRefresh to
     * mHandler.
     */
    fun hideLoadingFix(delayedTime: Long = 300) {
        mHandler?.postDelayed({ finishRefresh() }, delayedTime)
    }


    open fun showLoadingDialog() {
        if (loadingDialog == null) loadingDialog = LoadingDialog(this)
        loadingDialog?.showLoading()
    }
    open fun showLoadingMessage(message: String?){
        if (loadingDialog == null) loadingDialog = LoadingDialog(this)
        loadingDialog?.showWithMessage(message)
    }

    /**
     * Sets countDown to 0, removes the pending task, then restores the retry label, the blue color
     * and clickability.
     */
    private fun resetResendButton(textView: TextView) {
        countDown = 0;
        cancelCountDown()
        textView.text = "重新获取"
        textView.setTextColor(ContextCompat.getColor(this, R.color.main_blue))
        textView.isClickable = true
    }

    /**
     * Inflates the subclass layout into content_container and attaches it. mDataBinding must be
     * set before initViews, because subclasses read it there. Setting lifecycleOwner lets LiveData
     * in the binding update the views.
     */
    fun initView() {
        val binding = DataBindingUtil.inflate<VM>(layoutInflater, getLayoutId(), findViewCached(R.id.content_container) as FrameLayout, true)
        mDataBinding = binding
        binding.lifecycleOwner = this
        findViewCached(R.id.top_view)!!.visibility = if (isTopViewVisible()) View.VISIBLE else View.GONE

        (findViewCached(R.id.rl_back) as RelativeLayout).click {
            finish()
        }
        initViews()
        refresh()
        refreshOnAttach()
    }

    open fun initViews() {}

    override fun onActionFinished() {}

    /**
     * Nulls the dialog after dismissing it, so the show methods create a new one on their next
     * call.
     */
    fun finishRefresh() {
        if (loadingDialog != null) {
            loadingDialog!!.dismissLoading()
        }
        loadingDialog = null
    }

    fun makeStatusBarTransparent() {
        StatusBarUtils.setTransparentStatusBar(this)
    }

    open fun isImmersiveEnabled(): Boolean {
        return true
    }

    /**
     * Reading resources triggers the font-scale reset in getResources after a configuration
     * change.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (newConfig.fontScale != -1f) {
            this.resources
        }
    }

    /**
     * 字体缩放不为1时恢复默认配置，不跟随系统字体大小
     */
    override fun getResources(): Resources {
        val resources = super.getResources()
        if (resources.configuration.fontScale != 1f) {
            // setToDefaults resets every field, and this whole configuration replaces the current
            // one, not only fontScale.
            val configuration = Configuration()
            configuration.setToDefaults()
            resources.updateConfiguration(configuration, resources.displayMetrics)
        }
        return resources
    }

    open fun isTopViewVisible(): Boolean {
        return true
    }

    /**
     * Both labels get the same text, and the text picks which one shows. If it contains the login
     * keyword, only the button shows, and tapping it checks login and redirects. Otherwise only
     * the plain label shows. The view is inflated with no parent.
     */
    fun loadEmptyView(text: String? = "暂无任何内容"): View {
        val emptyView = layoutInflater.inflate(R.layout.layout_no_data, null)
        val tvNoData = emptyView.findViewById<View>(R.id.tv_nodata) as TextView
        val tvNoLoginBtn = emptyView.findViewById<View>(R.id.btn_nodata) as TextView
        tvNoData.text = text
        tvNoLoginBtn.text = text
        if (text != null && text.contains("登录")) {
            tvNoData.visibility = View.GONE
            tvNoLoginBtn.visibility = View.VISIBLE
            tvNoLoginBtn.click {
                UserInfoManager.instance.checkLoginOrRedirect(this)
            }
        } else {
            tvNoData.visibility = View.VISIBLE
            tvNoLoginBtn.visibility = View.GONE
        }
        return emptyView
    }


    /**
     * 创建网络错误View
     */
    fun loadNetErrorView(block: () -> Unit): View {
        // Tapping anywhere on the returned error view runs block.
        return layoutInflater.inflate(R.layout.err_view, null).apply {
            click {
                block()
            }
        }
    }

    private var countDownTask: CountDownTask? = null

    fun cancelCountDown() {
        countDownTask?.let {
            mHandler?.removeCallbacks(it)
            mHandler?.removeMessages(0)
            countDownTask = null
        }
    }

    /**
     * Resets countDown to 60, greys out the view and disables it, then posts the task with no
     * delay.
     */
    fun startCountDown(textView: TextView) {
        countDownTask = CountDownTask(textView)
        countDownTask?.let { mHandler?.removeCallbacks(it) }
        mHandler?.removeMessages(0)
        countDown = 60
        textView.isClickable = false
        textView.setTextColor(ContextCompat.getColor(this, R.color.gray))
        countDownTask?.let { mHandler?.postDelayed(it, 0) }
    }

    inner class CountDownTask(mTv: TextView) : Runnable {

        internal var textView: TextView = mTv

        /**
         * Shows the current value, then decrements it. Starting at 60, the view shows 60 down to
         * 0, one second apart. After it shows 0, countDown becomes -1 and the button is reset.
         */
        override fun run() {
            textView.text = HtmlCompat.fromHtml("<font color='#1885FE'>" + countDown + "</font>秒后可重新发送", HtmlCompat.FROM_HTML_MODE_COMPACT)
            countDown--
            if (countDown < 0) {
                resetResendButton(textView)
            } else {
                mHandler?.postDelayed(this, 1000)
            }
        }
    }

    fun setStatusBarMode() {
        StatusBarUtils.setStatusBarDarkMode(true, this)
    }

    /**
     * Relies on tv_title being in activity_base; the cast fails if the lookup returns null.
     */
    fun setTitle(title: String?) {
        (findViewCached(R.id.tv_title) as TextView).text = title
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before initView, because findViewCached searches this frame for
        // content_container, top_view and rl_back.
        setContentView(R.layout.activity_base)
        SessionStore.register(this)
        loadingDialog = LoadingDialog(this)
        if (isImmersiveEnabled()) {
            makeStatusBarTransparent()
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                setStatusBarMode()
            }
        }
        // Observed with this activity as lifecycle owner. Only a true value leads to
        // refreshOnAttach, through onNetworkChanged.
        LiveDataBus.getInstance().getChannel("network_state", Boolean::class.java).observe(this, Observer {
            onNetworkChanged(it)
        })
        initView()

        addLifecycleObservers(NetworkStateManager(this))
        addLifecycleObservers(OnlineStateManager(this))
    }

    /**
     * Dismisses the dialog and cancels the countdown so no pending task touches views after
     * destroy. It also unregisters from SessionStore, pairing the register call in onCreate.
     */
    override fun onDestroy() {
        if (loadingDialog != null) {
            if (loadingDialog!!.isShowing) {
                loadingDialog!!.dismissLoading()
            }
            loadingDialog = null
        }
        onRelease()
        cancelCountDown()
        SessionStore.unregister(this)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        // The analytics page name is the runtime class name, so each subclass is tracked
        // separately. onResume makes the matching start calls.
        MobclickAgent.onPause(this)
        MobclickAgent.onPageEnd(javaClass.name)
    }

    override fun onResume() {
        super.onResume()
        MobclickAgent.onResume(this)
        MobclickAgent.onPageStart(javaClass.name)
    }

    /**
     * The color is applied only for a non-empty name and defaults to black.
     */
    fun setRightName(name: String, color: Int = R.color.black) {
        (findViewCached(R.id.tv_right_name) as TextView).text = name
        if (name.isNotEmpty()) {
            (findViewCached(R.id.tv_right_name) as TextView).setTextColor(ContextCompat.getColor(this, color))
        }
    }

    fun addRightView(view: View) {
        (findViewCached(R.id.right_container) as FrameLayout).addView(view)
    }

    /**
     * Each call appends another icon view to right_container, and tapping it runs block.
     */
    fun setRightView(block: () -> Unit) {
        layoutInflater.inflate(R.layout.layout_right_iv, null).apply {
            click {
                block.invoke()
            }
        }.also { addRightView(it) }
    }

    /**
     * JvmOverloads gives Java callers a version without dp.
     */
    @JvmOverloads
    fun setStateBarHeight(viewBar: View, dp: Int = 0) {
        // Uses the platform's status_bar_height dimension. If it is missing or zero, the view is
        // left unchanged. The dp value is added to pixels with no density conversion, so a 72 px
        // status bar with dp 10 gives a height of 82.
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        var statusBarHeight = 0
        if (resourceId > 0) {
            statusBarHeight = resources.getDimensionPixelSize(resourceId)
        }
        if (statusBarHeight <= 0) return
        val params: android.view.ViewGroup.LayoutParams = viewBar.getLayoutParams()
        params.height = statusBarHeight + dp
        viewBar.setLayoutParams(params)
    }


    private var viewCache: HashMap<Int, View?>? = null
}

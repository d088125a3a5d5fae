/*
 * Shows a help page with a highlighted prompt line, a button that tries to open a QQ group, and a
 * back button. The click handlers read the lateinit aboutInfoManager, so refresh must assign it
 * before initListeners attaches them.
 */
package yc.com.socialWork.ui.activity

import android.text.Html
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.navigation.Navigation

import app.databinding.ActivityServiceCenterBinding
import app.util.file.click
import app.ui.util.QqUtils
import app.ui.util.showToast

import yc.com.socialWork.R
import yc.com.socialWork.base.ui.activity.BaseActivity
import yc.com.socialWork.utils.AboutInfoManager
import yc.com.socialWork.viewmodel.BaseViewModel

/**
 * @desc: 帮助中心
 */
class ServiceCenterActivity : BaseActivity<BaseViewModel<*, *>, ActivityServiceCenterBinding>() {
    override fun getLayoutId(): Int {
        return R.layout.activity_service_center
    }

    override fun refresh() {
        setTitle("帮助中心")
        aboutInfoManager = AboutInfoManager.instance
        // The HTML colours only the leading question, and the rest of the line renders as plain
        // text.
        findViewById<TextView>(R.id.tv_first_tint).text =
            HtmlCompat.fromHtml("<font color='#1885FE'> 问题没有解决？</font>请联系下方人工在线客服协助处理-", Html.FROM_HTML_MODE_COMPACT)
        initListeners()

    }

    private lateinit var aboutInfoManager: AboutInfoManager

    private fun initListeners() {
        findViewById<TextView>(R.id.tv_qq_group).click {
            val info = aboutInfoManager.getAboutInfo()
            // The key comes from the about info and is null when that info is missing; a false
            // result from joinQQGroup shows a toast instead.
            if (!QqUtils.instance.joinQQGroup(this@ServiceCenterActivity, info?.qq_key)) {
                showToast("未安装手Q或安装的版本不支持")
            }
        }
        findViewById<RelativeLayout>(R.id.rl_back).click {
            onBack()
        }
    }

    override fun createViewModel(): BaseViewModel<*, *> {
        throw UnsupportedOperationException()
    }

    override fun refreshOnAttach() {
    }

    fun onBack(): Boolean {
        // navigateUp is tried first, and when it pops nothing the activity finishes, so this
        // returns true either way.
        if (Navigation.findNavController(this, R.id.toolbar).navigateUp()) {
            return true
        }
        finish()
        return true
    }

}

package yc.com.socialWork.ui.activity

import android.text.Html
import android.widget.RelativeLayout
import android.widget.TextView

import app.databinding.AbstractItemSummaryBinding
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
class ServiceCenterActivity : BaseActivity<BaseViewModel<*, *>, AbstractItemSummaryBinding>() {
    override fun getSize(): Int {
        return R.layout.abstract_item_summary_
    }

    override fun refresh() {
        setToolbarTitle("帮助中心")
        aboutInfoManager = AboutInfoManager.getInstance()
        findViewById<TextView>(R.id.tv_first_tint).text =
            c.g.l.b_2.a("<font color='#1885FE'> 问题没有解决？</font>请联系下方人工在线客服协助处理-", Html.FROM_HTML_MODE_COMPACT)
        initListeners()

    }

    private lateinit var aboutInfoManager: AboutInfoManager

    private fun initListeners() {
        findViewById<TextView>(R.id.tv_qq_group).click {
            val info = aboutInfoManager.getAboutInfo()
            if (!QqUtils.instance.isInstalled(this@ServiceCenterActivity, info?.qq_key)) {
                showToast("未安装手Q或安装的版本不支持")
            }
        }
        findViewById<RelativeLayout>(R.id.rl_back).click {
            onBack()
        }
    }

    override fun createViewModel(): BaseViewModel<*, *>? {
        return null
    }

    override fun refreshOnAttach() {
    }

    override fun onBack(): Boolean {
        if (c.q.a.a(this, R.id.toolbar).r()) {
            return true
        }
        finish()
        return super.onBack()
    }

}

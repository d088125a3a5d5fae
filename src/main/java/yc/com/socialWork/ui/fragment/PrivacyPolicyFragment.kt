/*
 * Modal dialog asking the user to accept the privacy terms before continuing. refresh runs init,
 * which fills the description with the app name and binds each text link to open a page in
 * WebActivity. Agreeing notifies the registered PolicyCallback and then dismisses. Disagreeing
 * dismisses the dialog, finishes the host activity and ends the process.
 */
package yc.com.socialWork.ui.fragment

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.databinding.FragmentPrivacyPolicyBinding
import app.ui.dialog.BaseDialogFragment
import app.util.file.ThreadUtils
import app.util.file.click
import yc.com.socialWork.R
import yc.com.socialWork.ui.activity.WebActivity
import yc.com.socialWork.utils.AboutInfoManager
import kotlin.system.exitProcess

class PrivacyPolicyFragment : BaseDialogFragment<FragmentPrivacyPolicyBinding>() {

    private var listener: PolicyCallback? = null

    override fun getWidthRatio(): Float {
        return 0.8f
    }

    override fun getHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun getAnimStyle(): Int {
        return 0
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_privacy_policy
    }

    override fun refresh() {
        init()
    }

    /**
     * Returns siteUrl unless it is null or empty; only then does it fall back to AboutInfoManager.
     * policyType 1 gives yinsi, any other value gives yonghu, and missing about info gives null.
     */
    private fun choosePolicyUrl(siteUrl: String?, policyType: Int): String?{
        val aboutInfo = AboutInfoManager.instance.getAboutInfo()
        return when (policyType) {
            1 -> {
                if (TextUtils.isEmpty(siteUrl)) aboutInfo?.yinsi else siteUrl
            }
            else -> {
                if (TextUtils.isEmpty(siteUrl)) aboutInfo?.yonghu else siteUrl
            }
        }
    }

    private fun init() {

        // Each lookup yields null when rootView or the view is absent; the null checks below then
        // skip binding that view.
        val tvPolicy = rootView?.findViewById<TextView>(R.id.tv_policy)
        val tvService = rootView?.findViewById<TextView>(R.id.tv_service)
        val tv3Party = rootView?.findViewById<TextView>(R.id.tv_3_party)
        val tvAgree = rootView?.findViewById<TextView>(R.id.tv_agree)
        val tvDisagree = rootView?.findViewById<TextView>(R.id.tv_disagree)
        val tvDesc = rootView?.findViewById<TextView>(R.id.tv_desc)

        val string = getString(R.string.privacy_desc)
        val appName = ThreadUtils.getAppName(activity)
        // privacy_desc is a format string whose placeholder receives the app name.
        val desc = String.format(string, appName)

        if (tvDesc != null) tvDesc.text = desc

        if (tvPolicy != null) {
            tvPolicy.click {
                val siteUrl = "http://www.appsite.example/sgyinsi.html"
                val url = choosePolicyUrl(siteUrl, 1)
                WebActivity.start(activity, "隐私政策", url)
            }
        }
        if (tvService != null) {
            tvService.click {
                val siteUrl = "http://www.appsite.example/sgyonghu.html"
                val url = choosePolicyUrl(siteUrl, 2)
                WebActivity.start(activity, "用户协议", url)
            }
        }
        if (tv3Party != null) {
            tv3Party.click {
                val url = "https://www.umeng.com/page/policy"
                WebActivity.start(activity, "友盟隐私政策", url)
            }
        }
        val policyNews = rootView?.findViewById<TextView>(R.id.tv_policy_news)
        if (policyNews != null) {
            policyNews.click {
                WebActivity.start(activity, "", "file:android_asset/user.html")
            }
        }

        if (tvAgree != null) {
            tvAgree.click {
                // The listener is called before dismiss; if setListener was never called, nothing
                // is notified and the dialog just closes.
                listener?.onAgree()
                dismiss()
            }
        }

        if (tvDisagree != null) {
            tvDisagree.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    dismiss()
                    val hostActivity = activity
                    if (hostActivity != null) {
                        hostActivity.finish()
                    }
                    // exitProcess(0) ends the whole process right after finish, so nothing after
                    // this call runs.
                    exitProcess(0)
                }
            })
        }
    }

    /**
     * Must be set before the agree link is tapped for onAgree to be received.
     */
    fun setListener(listener: PolicyCallback?) {
        this.listener = listener
    }

    interface PolicyCallback {
        fun onAgree()
    }
}

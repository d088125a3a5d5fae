package yc.com.socialWork.ui.fragment

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.databinding.BaseTextBinding
import app.ui.dialog.BaseDialogFragment
import app.util.file.ThreadUtils
import app.util.file.click
import yc.com.socialWork.R
import yc.com.socialWork.ui.activity.WebActivity
import yc.com.socialWork.utils.AboutInfoManager
import kotlin.system.exitProcess

class PrivacyPolicyFragment : BaseDialogFragment<BaseTextBinding>() {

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

    private fun choosePolicyText(webText: String?, dbText: Int): String?{
        val aboutInfo = AboutInfoManager.instance.getAboutInfo()
        return when (dbText) {
            1 -> {
                if (TextUtils.isEmpty(webText)) aboutInfo?.yinsi else webText
            }
            else -> {
                if (TextUtils.isEmpty(webText)) aboutInfo?.yonghu else webText
            }
        }
    }

    private fun init() {

        val rootView = rootView
        val tvPolicy = rootView?.findViewById<TextView>(R.id.tv_policy)
        val tvService = rootView?.findViewById<TextView>(R.id.tv_service)
        val tv3Party = rootView?.findViewById<TextView>(R.id.tv_3_party)
        val tvAgree = rootView?.findViewById<TextView>(R.id.tv_agree)
        val tvDisagree = rootView?.findViewById<TextView>(R.id.tv_disagree)
        val tvDesc = rootView?.findViewById<TextView>(R.id.tv_desc)

        val string = getString(R.string.privacy_desc)
        val text = ThreadUtils.getAppName(activity)
        val desc = String.format(string, text)

        if (tvDesc != null) tvDesc.text = desc

        if (tvPolicy != null) {
            tvPolicy.click {
                val url2 = "http://www.appsite.example/sgyinsi.html"
                val url = choosePolicyText(url2, 1)
                WebActivity.start(activity, "隐私政策", url)
            }
        }
        if (tvService != null) {
            tvService.click {
                val url2 = "http://www.appsite.example/sgyonghu.html"
                val url = choosePolicyText(url2, 2)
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
                listener?.onAgree()
                dismiss()
            }
        }

        if (tvDisagree != null) {
            tvDisagree.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    dismiss()
                    val activityIs = activity
                    if (activityIs != null) {
                        activityIs.finish()
                    }
                    exitProcess(0)
                }
            })
        }
    }

    fun setListener(listener: PolicyCallback?) {
        this.listener = listener
    }

    interface PolicyCallback {
        fun onAgree()
    }
}

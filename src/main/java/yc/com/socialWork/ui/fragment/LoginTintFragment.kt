/*
 * Shows an agreement prompt whose text holds two tappable, colored, non-underlined links that open
 * the user agreement or the privacy policy in WebActivity. refresh builds the styled text,
 * installs LinkMovementMethod so the spans receive taps, and wires the two buttons. Only the agree
 * button runs the callback passed in, and it does so before closing. The no-argument constructor
 * supplies an empty callback, so a dialog built that way just closes on agree.
 */
package yc.com.socialWork.ui.fragment

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import app.util.file.click
import app.ui.dialog.BaseDialogFragment
import app.databinding.FragmentLoginTintBinding
import yc.com.socialWork.R
import yc.com.socialWork.ui.activity.WebActivity
import yc.com.socialWork.utils.AboutInfoManager

class LoginTintFragment(
    val func: () -> Unit
) : BaseDialogFragment<FragmentLoginTintBinding>() {
    constructor() : this({})

    override fun getLayoutId(): Int {
        return R.layout.fragment_login_tint
    }

    override fun getAnimStyle(): Int {
        return 0
    }

    override fun refresh() {

        val text =
            "请您认真阅读我们的" + "《用户协议》" + "和" + "《隐私政策》" + "的内容，同意后可以开始体验我们的题库。"
        val ssb = SpannableStringBuilder(text)
        val colorSpan = ForegroundColorSpan(Color.parseColor("#1885FE"))
        ssb.setSpan(
            colorSpan,
            text.indexOf("《用户协议》"),
            text.indexOf("《用户协议》") + "《用户协议》".length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // The end offset 6 is the length of 《隐私政策》 with its brackets, so this span covers the same
        // range a length-based end would give.
        ssb.setSpan(
            ForegroundColorSpan(Color.parseColor("#1885FE")),
            text.indexOf("《隐私政策》"),
            text.indexOf("《隐私政策》") + 6,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // Type 1 selects the privacy policy in openAgreementPage, and any other value, here 2,
        // selects the user agreement.
        val linkToPrivacy = LinkSpan(1)
        val linkToUser = LinkSpan(2)

        ssb.setSpan(
            linkToUser,
            text.indexOf("《用户协议》"),
            text.indexOf("《用户协议》") + "《用户协议》".length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        ssb.setSpan(
            linkToPrivacy,
            text.indexOf("《隐私政策》"),
            text.indexOf("《隐私政策》") + 6,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // Without LinkMovementMethod the TextView would not pass taps on to the ClickableSpans.
        requireView().findViewById<TextView>(R.id.tv_tint_content).movementMethod =
            LinkMovementMethod.getInstance()
        requireView().findViewById<TextView>(R.id.tv_tint_content).text = ssb


        requireView().findViewById<TextView>(R.id.tv_cancel).click {
            dismiss()
        }

        requireView().findViewById<TextView>(R.id.tv_agree).click {
            func()
            dismiss()
        }


    }

    inner class LinkSpan(private val type: Int) : ClickableSpan() {
        override fun onClick(widget: View) {
            openAgreementPage(type)
        }

        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            // super applies the standard link styling, and the underline is then turned off.
            ds.isUnderlineText = false
        }
    }

    internal fun openAgreementPage(type: Int) {
        val data = AboutInfoManager.instance.getAboutInfo()
        val title = when (type) {
            1 -> "隐私政策"
            else -> "用户协议"
        }

        val url = when (type) {
            // With no stored about info, or no URL in it, an empty string is passed on as the URL.
            1 -> data?.yinsi ?: ""
            else -> data?.yonghu ?: ""
        }

        WebActivity.start(requireActivity(), title, url)
    }

    override fun getWidthRatio(): Float {
        return 0.8f
    }

}

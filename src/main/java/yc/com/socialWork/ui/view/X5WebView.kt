/*
 * Tencent X5 WebView with JavaScript and DOM storage enabled that forwards loading progress and
 * the end of each page load to one optional listener.
 */
package yc.com.socialWork.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

/**
 * 腾讯X5内核的WebView，用于做题的H5页面
 */
@SuppressLint("SetJavaScriptEnabled")
class X5WebView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : WebView(context, attrs) {

    interface GameWebViewListener {
        fun onProgressChanged(progress: Int)

        fun sendMobileData()
    }

    private var listener: GameWebViewListener? = null

    init {
        settings.setJavaScriptEnabled(true)
        settings.setDomStorageEnabled(true)
        // Each finished page load triggers sendMobileData on the listener; the view itself sends
        // nothing.
        setWebViewClient(object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                listener?.sendMobileData()
            }
        })
        setWebChromeClient(object : WebChromeClient() {
            // Progress is passed through unchanged after the superclass handles it.
            override fun onProgressChanged(view: WebView?, progress: Int) {
                super.onProgressChanged(view, progress)
                listener?.onProgressChanged(progress)
            }
        })
    }

    /**
     * Replaces any earlier listener; null stops callbacks.
     */
    fun setGameWebViewListener(listener: GameWebViewListener?) {
        this.listener = listener
    }
}

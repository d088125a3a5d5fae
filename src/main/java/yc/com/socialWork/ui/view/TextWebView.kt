/*
 * WebView with JavaScript and DOM storage on that shows HTML strings and reports page progress and
 * load completion to one optional listener. loadContent can wrap a fragment in a page that fits
 * the screen width.
 */
package yc.com.socialWork.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * 显示html文本的WebView
 */
@SuppressLint("SetJavaScriptEnabled")
class TextWebView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {

    interface WebViewListener {
        fun onProgressChanged(newProgress: Int)

        fun onPageFinished()
    }

    private var listener: WebViewListener? = null

    init {
        settings.javaScriptEnabled = true
        settings.domStorageEnabled = true
        // Both clients call the superclass first, then forward to the listener only if one is set.
        setWebViewClient(object : WebViewClient() {
            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                listener?.onPageFinished()
            }
        })
        setWebChromeClient(object : WebChromeClient() {
            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                listener?.onProgressChanged(newProgress)
            }
        })
    }

    /**
     * Replaces any earlier listener; pass null to stop callbacks.
     */
    fun setGameWebViewListener(listener: WebViewListener?) {
        this.listener = listener
    }

    /**
     * 加载html内容，withHeader为true时补上适配屏幕的html头
     */
    fun loadContent(html: String?, withHeader: Boolean = true) {
        // Null html loads an empty body.
        val body = html ?: ""
        // The header fixes the viewport to device width without zoom, caps images at the page
        // width and breaks long words; for example loadContent("<p>x</p>") loads that fragment
        // inside the page, while withHeader false loads the string unchanged.
        val data = if (withHeader) {
            "<html><head><meta name=\"viewport\" content=\"width=device-width,initial-scale=1.0,user-scalable=no\">" +
                    "<style>img{max-width:100%;height:auto;}body{word-wrap:break-word;}</style></head><body>" +
                    body + "</body></html>"
        } else body
        // With a null base URL the page has no base against which relative links or images
        // resolve.
        loadDataWithBaseURL(null, data, "text/html", "utf-8", null)
    }
}

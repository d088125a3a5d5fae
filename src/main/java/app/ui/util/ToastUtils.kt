/*
 * Shows a message in the custom toast layout using the application context, creating a new Toast
 * on each call.
 */
package app.ui.util

import android.text.TextUtils
import android.view.View
import android.widget.TextView
import android.widget.Toast
import yc.com.socialWork.R
import yc.com.socialWork.base.APP

object ToastUtils {
    @JvmField
    var toast: Toast? = null

    @JvmStatic
    fun showToast(s: String?, duration: Int = 0, vararg test:String) {
        var view: View? = null
        // toast is set back to null after each show, so the next call builds a fresh Toast and
        // inflates its view again.
        if (toast == null) {
            toast = Toast(APP.getInstance().applicationContext)
            toast?.duration = duration
            toast?.setGravity(0, 0, 0)
            view = View.inflate(APP.getInstance().applicationContext, R.layout.toast, null)
            toast?.view = view
        }
        val text = view?.findViewById<TextView>(R.id.tv_info)
        // Null or empty input shows the literal text "null".
        if (TextUtils.isEmpty(s)) {
            text?.text = "null"
        } else {
            text?.text = s
        }
        toast?.show()
        toast = null
    }
}

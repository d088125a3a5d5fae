/*
 * A dialog with one message line that a touch outside does not close. showLoading uses a default
 * text, and showWithMessage sets the given text before showing.
 */
package app.common.base.widget

import android.app.Dialog
import android.content.Context
import android.widget.TextView
import yc.com.socialWork.R

class LoadingDialog(context: Context) : Dialog(context, R.style.LoadingDialog) {

    private val tvMessage: TextView

    init {
        setContentView(R.layout.dialog_loading)
        setCanceledOnTouchOutside(false)
        // The layout must contain tv_loading_message, or the !! makes construction fail.
        tvMessage = findViewById<TextView>(R.id.tv_loading_message)!!
    }

    fun showLoading() {
        showWithMessage("加载中...")
    }

    fun showWithMessage(message: String?) {
        tvMessage.text = message
        show()
    }

    fun dismissLoading() {
        dismiss()
    }
}

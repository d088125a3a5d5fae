/*
 * A top-level shortcut that passes the message straight to ToastUtils.showToast.
 */
package app.ui.util

fun showToast(msg: String?) {
    ToastUtils.showToast(msg)
}

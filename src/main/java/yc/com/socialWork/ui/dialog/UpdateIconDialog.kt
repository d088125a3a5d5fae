/*
 * A bottom sheet that offers camera, picture choice or cancel: refresh wires the three rows, and
 * the first two run the caller's matching lambda before dismissing.
 */
package yc.com.socialWork.ui.dialog

import android.content.Context
import android.view.View
import android.widget.TextView

import app.util.file.click
import app.ui.sheet.BaseBottomDialog

import yc.com.socialWork.R

class UpdateIconDialog(context: Context, val camera: () -> Unit, val pics: () -> Unit) : BaseBottomDialog(context) {

    /**
     * The non-null assertion turns a missing view id into an immediate exception rather than a
     * null result.
     */
    override fun <T : View> findViewById(id: Int): T = super.findViewById<T>(id)!!

    override fun getLayoutId(): Int {
        return R.layout.dialog_fragment_icon
    }

    override fun refresh() {
        findViewById<TextView>(R.id.tv_update_camera).click {
            camera()
            dismiss()
        }
        findViewById<TextView>(R.id.tv_update_pics).click {
            pics()
            dismiss()
        }
        findViewById<TextView>(R.id.tv_update_cancel).click {
            dismiss()
        }
    }

}

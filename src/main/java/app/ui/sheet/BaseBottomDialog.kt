/*
 * Base for full-screen BottomSheetDialog subclasses. In onCreate it sets the subclass layout,
 * makes the sheet container transparent, applies the bottom-dialog animation and then calls
 * refresh.
 */
package app.ui.sheet

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import app.util.Reloadable

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.R

abstract class BaseBottomDialog : BottomSheetDialog, Reloadable {

    constructor(context: Context, themeResId: Int = 0) : super(context, themeResId)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutId())
        window?.apply {
            // Clears the background of Material's design_bottom_sheet container so that only the
            // layout's own background shows. The !! throws if the container is missing.
            findViewById<View>(R.id.design_bottom_sheet)!!
                    .setBackgroundResource(android.R.color.transparent)
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            setWindowAnimations(yc.com.socialWork.R.style.BottomDialogAnimation)
        }
        refresh()
    }
}

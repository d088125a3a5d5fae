/*
 * Shows a bottom sheet for picking a sex. The choice is reported through block as 1 for man, 2 for
 * women and 0 for none, and then the sheet is dismissed. Cancel dismisses the sheet without
 * calling block.
 */
package yc.com.socialWork.ui.dialog

import android.widget.TextView
import app.ui.dialog.BaseBottomSheetFragment
import app.util.file.click
import yc.com.socialWork.R

/**
 * 性别选择器
 */
class SexSelectFragment(val block: (Int) -> Unit) : BaseBottomSheetFragment() {
    /**
     * The framework re-creates fragments through the no-argument constructor. An instance built
     * this way has a no-op callback, so its choices only dismiss the sheet.
     */
    constructor() : this({})

    override fun getLayoutId(): Int =  R.layout.bottom_sheet_fragment
    override fun initViews() {
        super.initViews()
        val man = contentView?.findViewById<TextView>(R.id.tvMan)
        val women = contentView?.findViewById<TextView>(R.id.tvWomen)
        val none_sex = contentView?.findViewById<TextView>(R.id.tvNoneSex)
        val cancel = contentView?.findViewById<TextView>(R.id.tvCancel)
        man?.click() {
            block(1)
            dismiss()
        }
        women?.click() {
            block(2)
            dismiss()
        }
        none_sex?.click() {
            // 0 is the code for no sex chosen, separate from cancel, which reports nothing.
            block(0)
            dismiss()
        }
        cancel?.click() {
            dismiss()
        }

    }
}

/*
 * Shows a bottom sheet with two labelled choices. Picking one calls block with 1 for the first
 * choice or 2 for the second, then closes the sheet. Cancel closes it without calling block.
 */
package yc.com.socialWork.ui.dialog

import android.widget.TextView
import app.ui.dialog.BaseBottomSheetFragment
import app.util.file.click
import yc.com.socialWork.R

/**
 * 学习页面，学习记录内容选择项
 */
class ExerciseSelectFragment(firstStr: String? = "继续练习",
                             secondStr: String? = "重新开始",
                             val block: (Int) -> Unit) :  BaseBottomSheetFragment() {

    override fun getLayoutId(): Int =  R.layout.bottom_continue_select
    private var firstText = firstStr
    private var secondText = secondStr
    override fun initViews() {
        super.initViews()
        // If contentView is null, every lookup yields null and no labels or handlers are set.
        val first = contentView?.findViewById<TextView>(R.id.fl_first)
        val second = contentView?.findViewById<TextView>(R.id.fl_second)
        val cancel = contentView?.findViewById<TextView>(R.id.tvCancel)
        first?.text = firstText
        second?.text = secondText
        // Each choice calls block before dismiss, so the callback runs while the sheet is still
        // attached.
        first?.click(){
            block(1)
            dismiss()
        }
        second?.click(){
            block(2)
            dismiss()
        }
        cancel?.click(){
            dismiss()
        }
    }

}

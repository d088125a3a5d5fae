package yc.com.socialWork.ui.dialog

import android.widget.TextView
import app.ui.dialog.BaseBottomSheetFragment
import app.kit.util.common.clickNoRepeat
import yc.com.socialWork.R

/**
 * 性别选择器
 */
class SexSelectFragment(val block: (Int) -> Unit) : BaseBottomSheetFragment() {

    override fun getLayoutId(): Int =  R.layout.bottom_sheet_fragment
    override fun initView() {
        super.initView()
        val man = view?.findViewById<TextView>(R.id.tvMan)
        val women = view?.findViewById<TextView>(R.id.tvWomen)
        val none_sex = view?.findViewById<TextView>(R.id.tvNoneSex)
        val cancel = view?.findViewById<TextView>(R.id.tvCancel)
        man?.clickNoRepeat() {
            block(1)
            dismiss()
        }
        women?.clickNoRepeat() {
            block(2)
            dismiss()
        }
        none_sex?.clickNoRepeat() {
            block(0)
            dismiss()
        }
        cancel?.clickNoRepeat() {
            dismiss()
        }

    }
}

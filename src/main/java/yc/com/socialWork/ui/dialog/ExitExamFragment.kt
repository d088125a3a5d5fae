/*
 * Confirmation dialog whose message and button labels come from the constructor. refresh writes
 * the texts and forwards button taps to the registered Listener. Neither handler dismisses the
 * dialog, so closing it is left to the listener.
 */
package yc.com.socialWork.ui.dialog

import android.view.View
import app.ui.dialog.BaseDialogFragment
import app.databinding.FragmentExitExamBinding
import app.util.file.click
import yc.com.socialWork.R

class ExitExamFragment(
    private var title: String?="",
    private var cancelText: String?="取消",
    private var confirmText: String?="确定"
) : BaseDialogFragment<FragmentExitExamBinding>() {
    
    override fun getLayoutId(): Int = R.layout.fragment_exit_exam
    override fun getWidthRatio(): Float = 0.8F
    override fun getAnimStyle(): Int = 0
    private var listener: Listener? = null
    private val mDataBinding get() = binding

    /**
     * The click lambdas read the field at tap time, so the listener can be set any time before a
     * tap.
     */
    fun setListener(listener: Listener) {
        this.listener = listener
    }
    
    override fun refresh() {
        // With no listener set, taps on either button do nothing.
        mDataBinding.tvCancel.click {
            listener?.onCancel(it)
        }
        mDataBinding.tvConfirm.click {
            listener?.onConfirm(it)
        }
        // Passing null instead of relying on the empty-string default leaves the message text
        // null.
        mDataBinding.tvTintContent.text = title
        mDataBinding.tvConfirm.text = confirmText
        mDataBinding.tvCancel.text = cancelText
        
    }
    
    interface Listener {
        fun onConfirm(view: View)
        fun onCancel(view: View)
    }
    
}

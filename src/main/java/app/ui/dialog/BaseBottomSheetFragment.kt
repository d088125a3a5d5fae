/*
 * Base for bottom-sheet fragments that build their own BottomSheetDialog from a subclass layout
 * and must be hosted by a BaseActivity. onCreateDialog inflates the layout once and reuses it when
 * the dialog is recreated. It also sets the sheet's peek height to the content's measured height.
 * onStart dims and animates the window, and onDestroyView detaches the kept view.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import yc.com.socialWork.R
import yc.com.socialWork.base.ui.activity.BaseActivity

abstract class BaseBottomSheetFragment : BottomSheetDialogFragment() {
    private lateinit var dialog: BottomSheetDialog
    var contentView: View? = null
    private var behavior: BottomSheetBehavior<View>? = null
    private var activity: BaseActivity<*, *>? = null
    private var cachedViews: HashMap<Any?, Any?>? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val ctx = activity
        if (ctx != null) {
            this.dialog = BottomSheetDialog(ctx, theme)
            // contentView outlives onDestroyView, so a reopened dialog reuses the same inflated
            // view instead of inflating it again.
            if (contentView == null) {
                contentView = LayoutInflater.from(ctx).inflate(getLayoutId(), null)
            }
            contentView?.apply {
                dialog.setContentView(this)
                behavior = BottomSheetBehavior.from(parent as View)
                (parent as View).setBackgroundColor(0x0)
                // This runs after layout so that height is measured; using it as peekHeight lets
                // the sheet first open showing all of its content.
                post {
                    contentView?.let {
                        behavior?.peekHeight = it.height
                    }
                }
            }
        }
        return dialog
    }

    override fun onStart() {
        super.onStart()
        getDialog()?.window?.apply {
            val lp = this.attributes

            lp.dimAmount = 0.5f
            attributes = lp
            setWindowAnimations(R.style.DialogAnimation)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        initViews()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException when the host is not a BaseActivity.
        activity = context as BaseActivity<*, *>
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The kept view must be removed from its old parent, because the next onCreateDialog
        // passes it to setContentView, and a view that still has a parent cannot be added
        // elsewhere.
        contentView?.apply {
            (parent as ViewGroup).removeView(this)
        }
    }

    override fun onDetach() {
        super.onDetach()
        clearCache()
    }

    open fun clearCache() {
        cachedViews?.clear()
    }

    open fun initViews() {}
    abstract fun getLayoutId(): Int
}

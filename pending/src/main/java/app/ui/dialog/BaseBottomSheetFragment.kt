package app.ui.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import d.e.a.b.q.b_2

import yc.com.socialWork.base.ui.activity.BaseActivity

abstract class BaseBottomSheetFragment : b_2() {
    private lateinit var dialog: BottomSheetDialog
    var contentView: View? = null
    private var behavior: BottomSheetBehavior<View>? = null
    private var activity: BaseActivity<*, *>? = null
    private var cachedViews: HashMap<Any?, Any?>? = null

    override fun I1(savedInstanceState: Bundle?): Dialog {
        val ctx = activity
        if (ctx != null) {
            this.dialog = BottomSheetDialog(ctx, H1())
            if (contentView == null) {
                contentView = LayoutInflater.from(ctx).inflate(getLayoutId(), null)
            }
            contentView?.apply {
                dialog.setContentView(this)
                behavior = BottomSheetBehavior.V(parent as View)
                (parent as View).setBackgroundColor(0x0)
                post {
                    contentView?.let {
                        behavior?.k0(it.height)
                    }
                }
            }
        }
        return dialog
    }

    override fun E0() {
        super.E0()
        G1()?.window?.apply {
            val lp = this.attributes

            lp.dimAmount = 0.5f
            attributes = lp
            setWindowAnimations(2131821252)
        }
    }

    override fun b0(savedInstanceState: Bundle?) {
        super.b0(savedInstanceState)
        initViews()
    }

    override fun e0(context: Context) {
        super.e0(context)
        activity = context as BaseActivity<*, *>
    }

    override fun m0() {
        super.m0()
        contentView?.apply {
            (parent as ViewGroup).removeView(this)
        }
    }

    override fun o0() {
        super.o0()
        clearCache()
    }

    open fun clearCache() {
        cachedViews?.clear()
    }

    open fun initViews() {}
    abstract fun getLayoutId(): Int
}

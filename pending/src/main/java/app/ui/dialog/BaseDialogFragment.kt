package app.ui.dialog

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import app.util.Reloadable
import app.util.file.ScreenUtil
import app.util.widget.LoadingDialog

import c.l.d.b_2

import yc.com.socialWork.base.ui.activity.BaseActivity

abstract class BaseDialogFragment<VM : ViewDataBinding> : b_2(), Reloadable {

    lateinit var binding: VM
    var rootView: View? = null
    private var cachedViews: HashMap<Any?, Any?>? = null

    open fun getAnimStyle(): Int {
        return 2131821252
    }

    open fun getGravity(): Int {
        return Gravity.CENTER
    }

    open fun getHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    abstract fun getWidthRatio(): Float


    override fun l0(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val window = G1()?.window
        if (rootView == null) {
            G1()?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
            rootView = binding.root
            LoadingDialog(i())
            window?.setWindowAnimations(getAnimStyle())
        }
        G1()?.setCancelable(false)//如果点击空白或者返回键，页面无法取消
        G1()?.setCanceledOnTouchOutside(false)//点击外部无法取消
        return rootView
    }

    override fun E0() {
        super.E0()
        G1()?.window?.apply {
            setBackgroundDrawable(ColorDrawable(0))
            val params = attributes!!
            i()?.let {
                params.width = (ScreenUtil.getScreenWidth(it) * getWidthRatio()).toInt()
            }
            params.height = getHeight()
            attributes = params
            setGravity(getGravity())
        }
    }

    override fun e0(context: Context) {
        super.e0(context)
        // fails fast when the host is not a BaseActivity
        context as BaseActivity<*, *>
    }

    override fun G0(view: View, savedInstanceState: Bundle?) {
        super.G0(view, savedInstanceState)
        refresh()
    }

    override fun o0() {
        super.o0()
        clearCache()
    }

    open fun clearCache() {
        cachedViews?.clear()
    }
}

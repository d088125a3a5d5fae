/*
 * Base for data-bound dialog fragments whose size and placement subclasses set through overridable
 * hooks. onCreateView inflates the binding once, keeps it in rootView, and turns off cancelling by
 * back press and by outside touch. onStart applies a transparent background, a width taken as a
 * fraction of the screen, the height and the gravity. onViewCreated then calls refresh.
 */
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
import app.common.base.widget.LoadingDialog
import app.util.file.DimensionUtil

import androidx.fragment.app.DialogFragment

import yc.com.socialWork.R
import yc.com.socialWork.base.ui.activity.BaseActivity

abstract class BaseDialogFragment<VM : ViewDataBinding> : DialogFragment(), Reloadable {

    lateinit var binding: VM
    var rootView: View? = null
    private var cachedViews: HashMap<Any?, Any?>? = null

    open fun getAnimStyle(): Int {
        return R.style.DialogAnimation
    }

    open fun getGravity(): Int {
        return Gravity.CENTER
    }

    open fun getHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    /**
     * This is a fraction of the screen width: 0.8 on a screen 1080 wide gives a width of 864.
     */
    abstract fun getWidthRatio(): Float


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val window = dialog?.window
        // Inflation and the window setup run only while rootView is null. Because onDestroyView
        // resets it, a recreated view gets a fresh binding.
        if (rootView == null) {
            dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
            binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
            rootView = binding.root
            LoadingDialog(requireActivity())
            window?.setWindowAnimations(getAnimStyle())
        }
        dialog?.setCancelable(false)//如果点击空白或者返回键，页面无法取消
        dialog?.setCanceledOnTouchOutside(false)//点击外部无法取消
        return rootView
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(0))
            val params = attributes!!
            // With no attached activity, the width keeps its current value.
            activity?.let {
                params.width = (DimensionUtil.screenWidth(it) * getWidthRatio()).toInt()
            }
            params.height = getHeight()
            attributes = params
            setGravity(getGravity())
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // fails fast when the host is not a BaseActivity
        context as BaseActivity<*, *>
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refresh()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing rootView makes the next onCreateView inflate a new binding instead of returning
        // the old view.
        rootView = null
    }

    override fun onDetach() {
        super.onDetach()
        clearCache()
    }

    open fun clearCache() {
        cachedViews?.clear()
    }
}

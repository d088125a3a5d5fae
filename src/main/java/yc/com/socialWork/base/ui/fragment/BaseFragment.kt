/*
 * Base fragment that inflates a data-bound layout once and reuses it, and loads data lazily on the
 * first resume after each view creation. It also reports page start and end to Umeng analytics.
 * Loading starts through setLoadingState(true), whose default showLoading calls initData, so a
 * subclass that overrides showLoading takes over that load. The empty, retry, refresh-finish and
 * loading-hide helpers delegate to the host activity, which must be a BaseActivity or the casts
 * fail.
 */
package yc.com.socialWork.base.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import app.net.api.RemoteApi
import app.util.Reloadable
import app.listener.ActionListener
import com.umeng.analytics.MobclickAgent
import yc.com.socialWork.base.ui.activity.BaseActivity
import yc.com.socialWork.livedata.LiveDataBus
import yc.com.socialWork.repository.BaseRepository
import yc.com.socialWork.viewmodel.BaseViewModel

abstract class BaseFragment<V : BaseViewModel<out RemoteApi, out BaseRepository<out RemoteApi>>, VM : ViewDataBinding> :
    Fragment(), Reloadable, ActionListener {

    var rootView: View? = null

    var binding: VM? = null

    //标志位，查询该fragment是否已经懒加载过
    private var hasStarted = false

    /**
     * createViewModel is called once, on the first access of viewModel.
     */
    @Suppress("UNCHECKED_CAST")
    val viewModel: V by lazy { createViewModel() }

    fun setLoadingState(loading: Boolean) {
        if (loading) showLoading() else dismissLoading()
    }

    override fun onResume() {
        super.onResume()
        //标志位未置为true时，加载数据并修改标志位
        if (!hasStarted) {
            setLoadingState(true)
            hasStarted = true
        }
        MobclickAgent.onPageStart(javaClass.name) //统计页面，以类名作为页面名称
    }

    abstract fun createViewModel(): V

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()

        refresh()
        // Observation is tied to viewLifecycleOwner, so it stops when the view is destroyed; only
        // a true network state triggers onNetworkAvailable.
        LiveDataBus.getInstance()
            .getChannel<Boolean>("network_state", Boolean::class.java)
            .observe(viewLifecycleOwner, Observer {
                if (it) this.onNetworkAvailable()
            })
    }

    fun hideLoadingFixed(delayTime: Long = 300) {
        (activity as BaseActivity<*, *>).hideLoadingFix(delayTime)
    }

    open fun initView() {

    }

    open fun onNetworkAvailable() {}

    abstract fun initData()

    fun loadEmptyView(str: String = "暂无任何内容"): View? {
        return (activity as BaseActivity<*, *>).loadEmptyView(str)
    }

    fun showRetryView(retry: () -> Unit): View? {
        return (activity as BaseActivity<*, *>).loadNetErrorView(retry)
    }

    open fun showLoading() {
        initData()
    }

    fun dismissLoading() {
    }

    open fun dismissLoadingDialog() {
        (activity as BaseActivity<*, *>).finishRefresh()
    }

    override fun onActionFinished() {
        (activity as BaseActivity<*, *>).onActionFinished()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A cached rootView is returned as is, so the binding is inflated only on the first call
        // and is kept across view destruction.
        if (rootView == null) {
            binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
            // Lets LiveData bound in the layout update with this fragment's lifecycle.
            binding?.setLifecycleOwner(this)
            rootView = binding?.root
        }
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        hasStarted = false
    }

    override fun onPause() {
        super.onPause()
        setLoadingState(false)
        //埋点
        MobclickAgent.onPageEnd(javaClass.name) //统计页面，以类名作为页面名称
    }

}

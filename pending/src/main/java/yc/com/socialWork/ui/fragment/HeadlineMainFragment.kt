package yc.com.socialWork.ui.fragment

import android.text.TextUtils
import androidx.lifecycle.ViewModelProvider
import com.alibaba.fastjson.JSON
import kotlinx.android.synthetic.main.abstract_main_tabs.*
import yc.com.commonlibrary.log.AppLogger
import yc.com.socialWork.R
import yc.com.socialWork.adapter.CategoryAdapter
import app.ui.pager2.TabPagerAdapter
import yc.com.socialWork.base.ui.fragment.BaseFragment
import app.databinding.AbstractMainTabsBinding
import yc.com.socialWork.model.bean.NewsInfo
import app.result.NewsResult
import yc.com.socialWork.state.RequestState
import app.ui.util.CacheDirHelper
import yc.com.socialWork.viewmodel.BaseViewModel
import yc.com.socialWork.viewmodel.HeadlineViewModel

class HeadlineMainFragment : BaseFragment<HeadlineViewModel, AbstractMainTabsBinding>() {

    override fun getSize() = R.layout.abstract_main_tabs
    override fun createViewModel(): HeadlineViewModel {
        return ViewModelProvider(this, BaseViewModel.ViewModelFactory(HeadlineViewModel::class.java)).get(HeadlineViewModel::class.java)
    }

    override fun onNetworkAvailable() {
        viewModel?.loadCatalogs()
    }
    override fun initData() {

    }

    override fun initViews() {
        viewModel?.stateLiveData?.observe(this, ::updateState)
        onNetworkAvailable()
    }
    fun updateState(state: RequestState<NewsResult>) {
        when (state) {
            is RequestState.CodeMessageError -> CacheDirHelper.loadCache("headline_cate", object :
                CacheDirHelper.CacheCallback {
                override fun run() { // 使用缓存数据
                    if (!TextUtils.isEmpty(result)) {
                        val listArray = JSON.parseArray(result, NewsInfo::class.java)
                        setupTabs(listArray)
                    }
                }
            })

            is RequestState.DataLoaded -> handleSuccess(state.data)
        }
    }
    fun handleSuccess(data: NewsResult?) {
        when (data) {
            is NewsResult.NewsListLoaded -> {
                data.getNewsList()?.let { setupTabs(it) }
            }
        }
    }

    private fun setupTabs(catalogs: List<NewsInfo>) {

        AppLogger.d("catalogs=$catalogs")

        val cates = ArrayList<String>()
        catalogs.let {
            for(catalog in it){
                // 收集所有分类标题
                cates.add(catalog.catalogname)
            }
        }

        val adapter =
            TabPagerAdapter(
                CategoryAdapter(catalogs),
                cates,
                getChildFragmentManager()
            )

        viewPager.setAdapter(adapter)
        tabLayout.setupWithViewPager(viewPager)

    }
}

/*
 * Builds the headline screen's category tabs, with one ViewPager page per catalog returned by the
 * ViewModel. initView registers the state observer and requests the catalogs at once. A successful
 * NewsListLoaded result goes straight to setupTabs. On a code/message error, the cached
 * "headline_cate" JSON is read instead; if it is non-empty, it is parsed into NewsInfo entries
 * that go through the same setupTabs path.
 */
package yc.com.socialWork.ui.fragment

import android.text.TextUtils
import androidx.lifecycle.ViewModelProvider
import com.alibaba.fastjson.JSON
import app.base.log.AppLogger
import yc.com.socialWork.R
import app.search.adapter.HeadlinePagerAdapter
import app.ui.pager.TabPagerAdapter
import yc.com.socialWork.base.ui.fragment.BaseFragment
import app.databinding.FragmentHeadlineMainBinding
import yc.com.commonlibrary.TabLayout
import yc.com.commonlibrary.widget.NoScrollViewPager
import yc.com.socialWork.model.bean.NewsInfo
import app.result.NewsResult
import app.result.DataResult
import app.ui.util.CacheDirHelper
import yc.com.socialWork.viewmodel.BaseViewModel
import yc.com.socialWork.viewmodel.HeadlineViewModel

class HeadlineMainFragment : BaseFragment<HeadlineViewModel, FragmentHeadlineMainBinding>() {

    override fun getLayoutId() = R.layout.fragment_headline_main
    private val viewPager: NoScrollViewPager get() = requireView().findViewById(R.id.viewPager)
    private val tabLayout: TabLayout get() = requireView().findViewById(R.id.tabLayout)
    override fun createViewModel(): HeadlineViewModel {
        return ViewModelProvider(this, BaseViewModel.ViewModelFactory(HeadlineViewModel::class.java)).get(HeadlineViewModel::class.java)
    }

    override fun onNetworkAvailable() {
        viewModel?.loadCatalogs()
    }
    override fun refresh() {}

    override fun initData() {

    }

    override fun initView() {
        // The observer is attached before the catalog request is sent; initData is left empty, so
        // the request starts here.
        viewModel?.stateLiveData?.observe(this, ::updateState)
        onNetworkAvailable()
    }
    fun updateState(state: DataResult<NewsResult>) {
        when (state) {
            is DataResult.CodeMessageError -> CacheDirHelper.loadCache("headline_cate", object :
                CacheDirHelper.CacheCallback() {
                override fun run() { // 使用缓存数据
                    if (!TextUtils.isEmpty(result)) {
                        // An empty or missing cache skips this, leaving the tabs unset.
                        val listArray = JSON.parseArray(result, NewsInfo::class.java)
                        setupTabs(listArray)
                    }
                }
            })

            is DataResult.DataLoaded -> handleSuccess(state.data)
            else -> {}
        }
    }
    fun handleSuccess(data: NewsResult?) {
        when (data) {
            is NewsResult.NewsListLoaded -> {
                // A null catalog list leaves the existing tabs untouched.
                data.newsList?.let { setupTabs(it) }
            }
            else -> {}
        }
    }

    private fun setupTabs(catalogs: List<NewsInfo>) {

        AppLogger.d("catalogs=$catalogs")

        // Titles stay index-aligned with catalogs; a null catalogname becomes an empty tab title.
        val cates = ArrayList<String>()
        catalogs.let {
            for(catalog in it){
                // 收集所有分类标题
                cates.add(catalog.catalogname ?: "")
            }
        }

        // Uses the child fragment manager, so the page fragments are nested inside this fragment.
        val adapter =
            TabPagerAdapter(
                HeadlinePagerAdapter(catalogs),
                cates,
                getChildFragmentManager()
            )

        viewPager.setAdapter(adapter)
        // Links the tab strip to the pager that was just given its adapter.
        tabLayout.setupWithViewPager(viewPager)

    }
}

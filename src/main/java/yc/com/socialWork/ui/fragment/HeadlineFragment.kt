/*
 * Shows a paged, pull-to-refresh list of news titles for one category whose id arrives in the
 * fragment arguments. initView connects the ViewModel's state LiveData to updateState. After that,
 * initData, pull-to-refresh and load-more all go through onNetworkAvailable, which requests the
 * current page. Loaded pages pass through handleSuccess into showNews, and errors go to onError;
 * both read the shared page counter and stop the refresh spinner.
 */
package yc.com.socialWork.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import yc.com.socialWork.R
import yc.com.socialWork.base.ui.fragment.BaseFragment
import app.databinding.PlainLayoutBinding
import yc.com.socialWork.model.bean.NewsInfo
import app.result.NewsResult
import app.result.DataResult
import yc.com.socialWork.ui.activity.InformationDetailActivity
import app.ui.adapter.NewsTitleAdapter
import yc.com.socialWork.viewmodel.BaseViewModel
import yc.com.socialWork.viewmodel.HeadlineViewModel

class HeadlineFragment : BaseFragment<HeadlineViewModel, PlainLayoutBinding>() {

    companion object {
        /**
         * Stores the category id under the "id" key, which initView reads back into categoryId.
         */
        fun newInstance(id: Int): HeadlineFragment {
            return HeadlineFragment().apply {
                arguments = Bundle().apply { putInt("id", id) }
            }
        }
    }


    private lateinit var newsAdapter: NewsTitleAdapter
    override fun getLayoutId()= R.layout.activity_normal_layout
    private val recyclerView_common: RecyclerView get() = requireView().findViewById(R.id.recyclerView_common)
    private val swipeRefreshLayout: SwipeRefreshLayout get() = requireView().findViewById(R.id.swipeRefreshLayout)
    override fun createViewModel(): HeadlineViewModel {
        return ViewModelProvider(this, BaseViewModel.ViewModelFactory(HeadlineViewModel::class.java)).get(HeadlineViewModel::class.java)
    }

    /**
     * Sent to the ViewModel as its string form, and compared in that form with the catalogId of
     * each returned page.
     */
    private var categoryId: Int? = null

    override fun initView() {
        val id = arguments?.getInt("id")
        categoryId = id

        // Observed with the fragment as lifecycle owner, so updates stop when the fragment is
        // destroyed.
        viewModel?.stateLiveData?.observe(this, ::updateState)

        setupRecyclerView()
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(requireContext(), R.color.colorPrimary))
        // The spinner shows before the first request; showNews or onError turns it off.
        swipeRefreshLayout.isRefreshing = true

        setupListeners()

    }

    fun setupRecyclerView() {
        recyclerView_common.layoutManager = LinearLayoutManager(activity)
        // 初始化适配器
        newsAdapter = NewsTitleAdapter(null)
        // 设置适配器
        recyclerView_common.adapter = newsAdapter
    }

    override fun refresh() {}

    override fun initData() {
        onNetworkAvailable()
    }

    override fun onNetworkAvailable() {
        viewModel?.loadNews(0,categoryId.toString(), page, pageSize)
    }

    fun setupListeners() {

        swipeRefreshLayout.setOnRefreshListener {
            // Resetting to page 1 makes showNews replace the list instead of appending to it.
            page = 1
            onNetworkAvailable()
        }

        newsAdapter.setOnItemClickListener { _, _, position ->
            val news = newsAdapter.getItem(position)
            InformationDetailActivity.start(activity, news.id ,0)
        }

        // Requests the current page number, which showNews has already advanced after the previous
        // full page.
        newsAdapter.loadMoreModule.setOnLoadMoreListener {
            onNetworkAvailable()
        }

    }

    fun updateState(state: DataResult<NewsResult>) {
        when (state) {
            is DataResult.CodeMessageError -> onError(state.code)
            //根据服务器返回成功信息
            is DataResult.DataLoaded -> handleSuccess(state.data)
            else -> {}
        }
    }

    fun handleSuccess(data: NewsResult?) {
        when (data) {
            is NewsResult.NewsPageLoaded -> {

                val list = data.newsList
                // A page whose catalogId differs from this fragment's category is ignored, so it
                // never changes the list or the page counter.
                if (TextUtils.equals(data.catalogId, categoryId.toString())){
                    showNews(list)
                }
            }
            else -> {}

        }
    }


    /**
     * Starts at 1, goes back to 1 on pull-to-refresh, and is incremented in showNews.
     */
    private var page = 1
    private val pageSize = 10

    fun onError(code :Int)  {

        // On the first page, only code -110 swaps the list for an empty retry view; other codes
        // leave the current content shown.
        if (page == 1 && code == -110) {
            newsAdapter.setList(null)
            newsAdapter.setEmptyView(showRetryView{  }!!)
        }
        // Marks the load-more footer as failed, so the same page can be requested again.
        if (page > 1) newsAdapter.loadMoreModule.loadMoreFail()
        if (swipeRefreshLayout.isRefreshing) swipeRefreshLayout.isRefreshing =
            false
    }


    override fun onDestroyView() {
        super.onDestroyView()

    }

    fun showNews(newsList: List<NewsInfo>?) {
        if (page == 1) {
            if (newsList == null || newsList.isEmpty()) {
                newsAdapter.setList(null)
                newsAdapter.setEmptyView(showRetryView {}!!)
            } else {
                newsAdapter.setList(newsList)
            }
        } else {
            newsList?.let { newsAdapter.addData(it) }
        }

        // 只有拿到整页数据才继续加载下一页
        if (newsList != null && newsList.size == pageSize) {
            // With pageSize 10, a page of 10 items moves page from 1 to 2 and keeps load-more
            // open; a page of 7 items or a null list ends loading and leaves page unchanged.
            newsAdapter.loadMoreModule.loadMoreComplete()
            page++
        } else {
            newsAdapter.loadMoreModule.loadMoreEnd()
        }

        if (swipeRefreshLayout.isRefreshing) swipeRefreshLayout.isRefreshing =
            false


    }
}

/*
 * Shows one kind of search result (type 3) as a paged list with pull-to-refresh and a load-more
 * footer. refresh() reads the keyword, starts observing the search state, builds the adapter and
 * wires the listeners. onNetworkAvailable() then requests the current page, and handleState sends
 * each reply to showList or handleError. The page counter is the state these paths share:
 * pull-to-refresh resets it and showList advances it.
 */
package yc.com.socialWork.ui.fragment

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.PlainLayoutBinding
import app.result.DataResult
import app.result.SearchResult
import app.ui.adapter.SearchResultAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import yc.com.socialWork.R
import yc.com.socialWork.base.ui.fragment.BaseFragment
import yc.com.socialWork.model.bean.SearchInfo
import yc.com.socialWork.ui.activity.InformationDetailActivity
import yc.com.socialWork.viewmodel.BaseViewModel
import yc.com.socialWork.viewmodel.SearchViewModel

class SearchInformationFragment : BaseFragment<SearchViewModel, PlainLayoutBinding>() {

    companion object {
        /**
         * The keyword travels in the arguments bundle under "keyword", the same key refresh()
         * reads it back from.
         */
        fun newInstance(keyword: String?) = SearchInformationFragment().apply {
            val bundle = Bundle().apply {
                putString("keyword", keyword)
            }
            arguments = bundle
        }
    }

    /**
     * The view model is scoped to the activity, so fragments of the same activity share one
     * SearchViewModel and one state stream.
     */
    override fun createViewModel(): SearchViewModel {
        return ViewModelProvider(
            requireActivity(),
            BaseViewModel.ViewModelFactory(SearchViewModel::class.java)
        ).get(SearchViewModel::class.java)
    }

    /**
     * 1-based page index sent with every request; page 1 replaces the list, later pages are
     * appended to it.
     */
    private var page = 1

    /**
     * Also the test for whether more pages may exist: only a reply with exactly this many items
     * keeps load-more open.
     */
    private val pageSize = 10

    private var keyword: String? = null

    /**
     * Looked up on every access through requireView(), so these getters throw if used before the
     * view exists or after it is gone.
     */
    private val swipeRefreshLayout: SwipeRefreshLayout get() = requireView().findViewById(R.id.swipeRefreshLayout)
    private val recyclerView_common: RecyclerView get() = requireView().findViewById(R.id.recyclerView_common)

    private lateinit var searchNewsAdapter: SearchResultAdapter

    /**
     * Requests type-3 results for whatever page currently holds; a null keyword is sent as an
     * empty string. Pull-to-refresh, load-more and the retry view all come through here.
     */
    override fun onNetworkAvailable() {
        viewModel.searchResults(keyword.orEmpty(), 3,0, null, page, pageSize)
    }

    override fun initData() {
        onNetworkAvailable()
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_search_common
    }

    private fun setListeners() {
        swipeRefreshLayout.setOnRefreshListener {
            // Resetting page first makes the reply replace the list instead of being appended.
            page = 1
            onNetworkAvailable()
        }
        searchNewsAdapter.loadMoreModule.setOnLoadMoreListener {
            onNetworkAvailable()
        }
        searchNewsAdapter.setOnItemClickListener { _, _, position ->
            val item = searchNewsAdapter.getItem(position)
            InformationDetailActivity.start(context, item.id,0)
        }
    }

    private fun setupRecyclerView() {
        recyclerView_common.setLayoutManager(LinearLayoutManager(context))
        searchNewsAdapter = SearchResultAdapter(null, keyword)
        recyclerView_common.setAdapter(searchNewsAdapter)


    }

    override fun refresh() {
        //设置刷新色
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(requireActivity(), R.color.blueMain))
        swipeRefreshLayout.isRefreshing = true

        keyword = arguments?.getString("keyword")
        viewModel.getSearchState().observe(this, Observer { handleState(it) })
        setupRecyclerView()
        setListeners()
    }

    private fun handleError(code: Int) {
        // Only code -110 on the first page clears the list and shows a retry view that repeats the
        // request; other codes on page 1 only stop the spinner. On later pages the load-more
        // footer is marked failed and page is left unchanged.
        if (page == 1 && code == -110) {
            searchNewsAdapter.setList(null)
            searchNewsAdapter.setEmptyView(showRetryView {
                onNetworkAvailable()
            }!!)
        }
        if (page > 1) searchNewsAdapter.loadMoreModule.loadMoreFail()
        if (swipeRefreshLayout.isRefreshing) {
            swipeRefreshLayout.isRefreshing = false
        }
    }
    private fun handleResponse(data: SearchResult) {
        when (data) {
            is SearchResult.SearchPageLoaded -> {
                // The shared view model also delivers pages for other search types; only type 3
                // belongs in this list.
                if(data.searchType==3){
                    showList(data.searches)
                }

            }
            else -> {}
        }
    }

    private fun showList(searchNewsList: List<SearchInfo>?) {
        // Example: page 1 returns 10 items, so the list is replaced, load-more completes and page
        // becomes 2; page 2 then returns 4, which are appended, load-more ends and page stays 2. A
        // null or empty first page shows the empty view.
        if (page == 1) {
            if (searchNewsList == null || searchNewsList.isEmpty())
            {
                searchNewsAdapter.setList(null)
                searchNewsAdapter.setEmptyView(loadEmptyView()!!)
            }
            else
            {
                searchNewsAdapter.setList(searchNewsList)
            }
        } else {
            searchNewsList?.let {
                searchNewsAdapter.addData(it)
            }
        }
        // A null or short reply ends loading, since fewer than pageSize items means there is no
        // further page.
        if ((searchNewsList != null) && (pageSize == searchNewsList.size)) {
            //显示完整一页 可进入下一页查询
            searchNewsAdapter.loadMoreModule.loadMoreComplete()
            page++
        } else {
            searchNewsAdapter.loadMoreModule.loadMoreEnd()
        }
        if (swipeRefreshLayout.isRefreshing) {
            swipeRefreshLayout.isRefreshing = false
        }
    }
    private fun handleState(state: DataResult<SearchResult>) {
        // Any other state is ignored, so the spinner and list stay as they are.
        when (state) {
            is DataResult.DataLoaded -> {
                handleResponse(state.data)
            }
            is DataResult.CodeMessageError -> {
                handleError(state.code)
            }
            else -> {}
        }
    }
}

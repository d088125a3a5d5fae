/*
 * Shows a paged list of question-bank search results for a keyword taken from the fragment
 * arguments, and opens a tapped result in WebSubjectActivity. initView reads the keyword, observes
 * the activity-scoped SearchViewModel's search state, builds the adapter and binds the refresh,
 * load-more and click listeners. initData and every listener call onNetworkAvailable, which asks
 * for the current page. update sends loaded data through handleSearchResult to showResults and
 * sends error codes to onError. The page field ties these together: swipe refresh resets it to 1,
 * only a full page moves it forward, and its value decides whether results replace the list or are
 * appended to it.
 */
package yc.com.socialWork.ui.fragment

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import yc.com.socialWork.R
import yc.com.socialWork.base.ui.fragment.BaseFragment
import app.databinding.PlainLayoutBinding
import yc.com.socialWork.model.bean.SearchInfo
import app.result.DataResult
import app.result.SearchResult
import yc.com.socialWork.ui.activity.WebSubjectActivity
import app.ui.adapter.SearchResultAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import yc.com.socialWork.utils.UserInfoManager
import yc.com.socialWork.viewmodel.BaseViewModel
import yc.com.socialWork.viewmodel.SearchViewModel

/**
 * 题库搜索结果
 */
class SearchQuestionBankFragment :
    BaseFragment<SearchViewModel, PlainLayoutBinding>() {
    private lateinit var questionBankAdapter: SearchResultAdapter
    private val swipeRefreshLayout: SwipeRefreshLayout get() = requireView().findViewById(R.id.swipeRefreshLayout)
    private val recyclerView_common: RecyclerView get() = requireView().findViewById(R.id.recyclerView_common)
    // 搜索关键词
    private var keyword: String? = null
    /**
     * Number of the next page to request; while it is 1, results replace the list instead of being
     * appended.
     */
    private var page: Int = 1
    /**
     * A result with exactly this many items counts as a full page that may have more after it; for
     * example 10 items move page from 1 to 2, while 7 items end load-more.
     */
    private val pageSize: Int = 10
    companion object Factory {

        fun newInstance(keyword: String?): SearchQuestionBankFragment {
            val fragment = SearchQuestionBankFragment()
            val args = Bundle()
            args.putString("keyword", keyword)
            fragment.arguments = args
            return fragment
        }
    }
    override fun getLayoutId(): Int {
        return R.layout.abstract_recycler
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onNetworkAvailable() {
        // Passes the current page, so load-more and retry ask for whatever page is next; a null
        // keyword is sent as an empty string.
        viewModel.searchResults(keyword.orEmpty(), 1, 0, null,page,pageSize)
    }

    override fun initData() {
        onNetworkAvailable()
    }

    override fun createViewModel(): SearchViewModel {
        return ViewModelProvider(
            requireActivity(),
            BaseViewModel.ViewModelFactory(SearchViewModel::class.java)
        )
            .get(SearchViewModel::class.java)
    }
     override fun initView() {
        swipeRefreshLayout.setColorSchemeColors(
            ContextCompat.getColor(
                requireActivity(),
                R.color.theme
            )
        )
        // The spinner stays on until showResults or onError turns it off.
        swipeRefreshLayout.isRefreshing = true

        // The keyword must be read before setupRecyclerView, because the adapter is built with it.
        keyword = arguments?.getString("keyword")

        // The ViewModel is scoped to the activity, so this state can carry other search types;
        // handleSearchResult only handles searchType 1.
        viewModel.getSearchState().observe(this, Observer(::update))
        setupRecyclerView()
        bindListeners()
   }

    override fun refresh() {}

    private fun bindListeners() {
        swipeRefreshLayout.setOnRefreshListener {
             // Resetting to 1 makes the next result replace the list instead of appending to it.
             page = 1
            onNetworkAvailable()
        }

        questionBankAdapter.loadMoreModule.setOnLoadMoreListener {
            onNetworkAvailable()
        }
        questionBankAdapter.setOnItemClickListener { _, _, position ->
            val item = questionBankAdapter.getItem(position)
            // The question opens only when checkLoginOrRedirect returns false; the item id is
            // passed as both id and questionId.
            if (!UserInfoManager.instance.checkLoginOrRedirect(context)) {
                openQuestion(
                    item.catalog_id.toString(),
                    item.id.toString(),
                    item.id.toString()
                )
            }
        }

    }

    private fun setupRecyclerView() {
        recyclerView_common.layoutManager = LinearLayoutManager(context)
        questionBankAdapter = SearchResultAdapter(null,keyword)
        recyclerView_common.adapter = questionBankAdapter

    }

    private fun onError(code: Int) {
        when (code) {
            -110 -> {
                // A -110 error on the first page clears the list and shows a retry view whose
                // action asks for page 1 again.
                if (page == 1) {
                    questionBankAdapter.setList(null)
                    questionBankAdapter.setEmptyView(showRetryView {
                        onNetworkAvailable()
                    }!!)
                }
            }
        }
        // Page is left as it was on failure, so a load-more retry asks for the same page.
        if (page > 1) questionBankAdapter.loadMoreModule.loadMoreFail()
        if (swipeRefreshLayout.isRefreshing) {
            swipeRefreshLayout.isRefreshing = false
        }
    }

    private fun handleSearchResult(result: SearchResult) {
        when (result) {
            is SearchResult.SearchPageLoaded -> {
                if (result.searchType == 1) {
                    showResults(result.searches)
                }
            }
            else -> {
            }
        }
    }

    private fun showResults(searches: List<SearchInfo>?) {

        if (page == 1) {
            // A null or empty first page clears the list and shows the empty view.
            if ( searches.isNullOrEmpty() ) {
                questionBankAdapter.setList(null)
                questionBankAdapter.setEmptyView(loadEmptyView()!!)
            } else {
                questionBankAdapter.setList(searches!!)
            }
        } else if (searches != null) {
            questionBankAdapter.addData(searches)
        }


        // Only a non-null result with exactly pageSize items keeps load-more open and advances
        // page.
        if (searches != null) {
            if (pageSize == searches.size) {
                questionBankAdapter.loadMoreModule.loadMoreComplete()
                page++
            } else {
                questionBankAdapter.loadMoreModule.loadMoreEnd()
            }
        } else {
            // A null result on a later page appends nothing and ends paging.
            questionBankAdapter.loadMoreModule.loadMoreEnd()
        }

        if (swipeRefreshLayout.isRefreshing) {
            swipeRefreshLayout.isRefreshing = false
        }
    }
    private fun openQuestion(catalogId: String, id: String, questionId: String) {
        WebSubjectActivity.start(
            context,
            "题库搜索",
             5,
            catalogId,
            "1",
            id,
            null,
            null,
            null,
            null,
            questionId
        )
    }

    /**
     * Handles only loaded data and coded errors; any other state is ignored and leaves the spinner
     * as it is.
     */
    private fun update(result: DataResult<SearchResult>) {
        when (result) {
            is DataResult.DataLoaded -> {
                handleSearchResult(result.data)
            }
            is DataResult.CodeMessageError -> {
                onError(result.code)
            }
            else -> {}
        }
    }
}

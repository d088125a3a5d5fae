package yc.com.socialWork.ui.fragment

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.android.synthetic.main.abstract_recycler.*
import yc.com.socialWork.R
import yc.com.socialWork.base.ui.fragment.BaseFragment
import app.databinding.ActivityBinding
import yc.com.socialWork.model.bean.SearchInfo
import yc.com.socialWork.state.RequestState
import app.result.SearchResult
import yc.com.socialWork.ui.activity.WebSubjectActivity
import yc.com.socialWork.ui.adapter.QuestionBankAdapter
import yc.com.socialWork.utils.UserInfoManager
import yc.com.socialWork.viewmodel.BaseViewModel
import yc.com.socialWork.viewmodel.SearchViewModel

/**
 * 题库搜索结果
 */
class SearchQuestionBankFragment :
    BaseFragment<SearchViewModel, ActivityBinding>() {
    private lateinit var questionBankAdapter: QuestionBankAdapter
    // 搜索关键词
    private var keyword: String? = null
    private var page: Int = 1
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
    override fun getSize(): Int {
        return R.layout.abstract_recycler
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onNetworkAvailable() {
        viewModel?.searchResults(keyword, 1, 0, null,page,pageSize)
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
     override fun initViews() {
        swipeRefreshLayout.setColorSchemeColors(
            ContextCompat.getColor(
                requireActivity(),
                R.color.theme
            )
        )
        swipeRefreshLayout.isRefreshing = true

        val args: Bundle? = arguments
        keyword = args?.getString("keyword")

        viewModel?.searchState?.observe(this, Observer(::update))
        setupRecyclerView()
        bindListeners()
   }

    private fun bindListeners() {
        swipeRefreshLayout.setOnRefreshListener {
             page = 1
            onNetworkAvailable()
        }

        questionBankAdapter.d0().t {
            onNetworkAvailable()
        }
        questionBankAdapter.D0 { _, _, position ->
            val item = questionBankAdapter.b0(position)
            if (!UserInfoManager.getInstance().isGoToLogin(context)) {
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
        questionBankAdapter = QuestionBankAdapter(null,keyword,false)
        recyclerView_common.adapter = questionBankAdapter

    }

    private fun onError(code: Int) {
        when (code) {
            -110 -> {
                if (page == 1) {
                    questionBankAdapter.y0(null)
                    questionBankAdapter.w0(showRetryView {
                        onNetworkAvailable()
                    })
                }
            }
        }
        if (swipeRefreshLayout.isRefreshing) {
            swipeRefreshLayout.isRefreshing = false
        }
    }

    private fun handleSearchResult(result: SearchResult) {
        when (result) {
            is SearchResult.SearchPageLoaded -> {
                if (result.page == 1) {
                    showResults(result.searches)
                }
            }
            else -> {
            }
        }
    }

    private fun showResults(searches: List<SearchInfo>?) {

        if (page == 1) {
            if ( searches.isNullOrEmpty() ) {
                questionBankAdapter.y0(null)
                questionBankAdapter.w0(showRetryView())
            } else {
                questionBankAdapter.y0(searches!!)
            }
        } else if (searches != null) {
            questionBankAdapter.D(searches)
        }


        if (searches != null) {
            if (pageSize == searches.size) {
                questionBankAdapter.d0().n()
                page++
            } else {
                questionBankAdapter.d0().p()
            }
        } else {
            questionBankAdapter.d0().p()
        }

        if (swipeRefreshLayout.isRefreshing) {
            swipeRefreshLayout.isRefreshing = false
        }
    }
    private fun openQuestion(catalogId: String, id: String, questionId: String) {
        WebSubjectActivity.LAUNCHER.start(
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

    private fun update(result: RequestState<SearchResult>) {
        when (result) {
            is RequestState.DataLoaded -> {
                handleSearchResult(result.data)
            }
            is RequestState.CodeMessageError -> {
                onError(result.code)
            }
        }
    }
}

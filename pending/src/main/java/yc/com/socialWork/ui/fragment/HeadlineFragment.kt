package yc.com.socialWork.ui.fragment

import android.os.Bundle
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.android.synthetic.main.activity_normal_layout.*
import yc.com.socialWork.R
import yc.com.socialWork.base.ui.fragment.BaseFragment
import app.databinding.ActivityBinding
import yc.com.socialWork.model.bean.NewsInfo
import app.result.NewsResult
import yc.com.socialWork.state.RequestState
import yc.com.socialWork.ui.activity.InformationDetailActivity
import app.ui.adapter.NewsAdapter
import yc.com.socialWork.viewmodel.BaseViewModel
import yc.com.socialWork.viewmodel.HeadlineViewModel

class HeadlineFragment : BaseFragment<HeadlineViewModel, ActivityBinding>() {

    companion object {
        fun newInstance(id: Int): HeadlineFragment {
            return HeadlineFragment().apply {
                arguments = Bundle().apply { putInt("id", id) }
            }
        }
    }


    private lateinit var newsAdapter: NewsAdapter
    override fun getSize()= R.layout.activity_normal_layout
    override fun createViewModel(): HeadlineViewModel {
        return ViewModelProvider(this, BaseViewModel.ViewModelFactory(HeadlineViewModel::class.java)).get(HeadlineViewModel::class.java)
    }

    private var categoryId: Int? = null

    override fun initViews() {
        val id = arguments?.getInt("id")
        categoryId = if (id != null) id else null

        viewModel?.stateLiveData?.observe(this, ::updateState)

        setupRecyclerView()
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(f1(), R.color.colorPrimary))
        swipeRefreshLayout.isRefreshing = true

        setupListeners()

    }

    fun setupRecyclerView() {
        recyclerView_common.layoutManager = LinearLayoutManager(i())
        // 初始化适配器
        newsAdapter = NewsAdapter(null)
        // 设置适配器
        recyclerView_common.adapter = newsAdapter
    }

    override fun initData() {
        onNetworkAvailable()
    }

    override fun onNetworkAvailable() {
        viewModel?.loadNews(0,categoryId.toString(), page, pageSize)
    }

    fun setupListeners() {

        swipeRefreshLayout.setOnRefreshListener {
            page = 1
            onNetworkAvailable()
        }

        newsAdapter.D0 { _, _, position ->
            val newsList = newsAdapter.b0(position)
            InformationDetailActivity.launcher.start(i(), newsList.id ,0)
        }

        newsAdapter.d0().t {
            onNetworkAvailable()
        }

    }

    fun updateState(state: RequestState<NewsResult>) {
        when (state) {
            is RequestState.CodeMessageError -> onError(state.code)
            //根据服务器返回成功信息
            is RequestState.DataLoaded -> handleSuccess(state.data)
        }
    }

    fun handleSuccess(data: NewsResult?) {
        when (data) {
            is NewsResult.NewsPageLoaded -> {

                val list = data.getNewsList()
                if (TextUtils.equals(data.cursor, categoryId.toString())){
                    showNews(list)
                }
            }

        }
    }


    private var page = 1
    private val pageSize = 10

    fun onError(code :Int)  {

        if (page == 1 && code == -110) {
            newsAdapter.y0(null)
            newsAdapter.w0(showRetryView{  })
        }
        if (swipeRefreshLayout.isRefreshing) swipeRefreshLayout.isRefreshing =
            false
    }


    override fun onDestroyView() {
        super.onDestroyView()

    }

    fun showNews(newsList: List<NewsInfo>?) {
        if (page == 1) {
            if (newsList == null || newsList.isEmpty()) {
                newsAdapter.y0(null)
                newsAdapter.w0(showRetryView())
            } else {
                newsAdapter.y0(newsList)
            }
        } else {
            newsList?.let { newsAdapter.D(it) }
        }

        // 只有拿到整页数据才继续加载下一页
        if (newsList != null && newsList.size == pageSize) {
            newsAdapter.d0().n()
            page++
        } else {
            newsAdapter.d0().p()
        }

        if (swipeRefreshLayout.isRefreshing) swipeRefreshLayout.isRefreshing =
            false


    }
}

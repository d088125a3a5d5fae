/*
 * Shows a paged list of subject records in a swipe-refresh list, loaded through
 * CollectMainViewModel. Requests go out through onNetworkAvailable with the current page and a
 * page size of 10. The view model's live data delivers a DataResult to updateState. Errors go to
 * onError, and loaded records pass through handleResult to showRecords. The shared page counter
 * decides whether results replace the list or are appended, and it advances only when a full page
 * arrives. Login events from LiveDataBus reset to page 1 and reload, while logout events clear the
 * list and show an empty view.
 */
package yc.com.socialWork.ui.fragment

import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import yc.com.socialWork.R
import yc.com.socialWork.base.ui.fragment.BaseFragment
import app.databinding.FragmentCollectMainBinding
import yc.com.socialWork.livedata.LiveDataBus
import yc.com.socialWork.model.bean.SubjectRecordInfo
import app.result.DataResult
import app.result.SubjectRecordResult
import yc.com.socialWork.ui.activity.CollectCategoryActivity
import app.ui.adapter.SubjectRecordIconAdapter
import yc.com.socialWork.viewmodel.BaseViewModel
import yc.com.socialWork.viewmodel.CollectMainViewModel

class CollectMainFragment : BaseFragment<CollectMainViewModel, FragmentCollectMainBinding>() {
    private lateinit var subjectDetailAdapter: SubjectRecordIconAdapter
    /**
     * Next page to request. Swipe refresh and login events reset it to 1, and showRecords advances
     * it after a full page.
     */
    private var page = 1
    private val pageSize = 10
    override fun getLayoutId(): Int = R.layout.fragment_collect_main
    /**
     * Looked up from the view on each access, so these are usable only while the fragment has a
     * view.
     */
    private val swipeRefreshLayout: SwipeRefreshLayout get() = requireView().findViewById(R.id.swipeRefreshLayout)
    private val recyclerView_collect: RecyclerView get() = requireView().findViewById(R.id.recyclerView_collect)

    override fun initView() {
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(
            requireContext(),
            R.color.colorPrimary))
        // The spinner shows from the start because initData issues the first request, and
        // showRecords or onError turn it off.
        swipeRefreshLayout.isRefreshing = true

        viewModel?.getCollectMainLiveData()?.observe(this, ::updateState)

        LiveDataBus.getInstance().getChannel("code_login_success", String::class.java).observeEvent(this, object : Observer<String?> {
            override fun onChanged(value: String?) {
                // Login restarts from the first page so the reload replaces the list rather than
                // appending to it.
                page = 1
                onNetworkAvailable()

            }
        })

        LiveDataBus.getInstance().getChannel("exit_login", String::class.java).observeEvent(this, object : Observer<String?> {
            override fun onChanged(it: String?) {
                // On logout the records are dropped and an empty view with the given message is
                // shown in their place.
                subjectDetailAdapter.setList(null)
                subjectDetailAdapter.setEmptyView(loadEmptyView("请先登录")!!)
            }
        })
        // Must run before initListeners, which attaches the click listener to the adapter created
        // here.
        initRecyclerView()
        initListeners()
    }


    override fun onDestroyView() {
        super.onDestroyView()

    }

    private fun initListeners() {

        swipeRefreshLayout.setOnRefreshListener {
            page = 1
            onNetworkAvailable()
        }
        subjectDetailAdapter.setOnItemClickListener { _, _, position ->
            val item = subjectDetailAdapter.getItem(position)
            // Opens the category screen for the tapped record, passing its id as a string.
            CollectCategoryActivity.start(context, item.id.toString())
        }
    }

    private fun initRecyclerView() {
        recyclerView_collect.layoutManager = LinearLayoutManager(context)
        subjectDetailAdapter = SubjectRecordIconAdapter(null)
        recyclerView_collect.adapter = subjectDetailAdapter
    }


    /**
     * Only a failure on the first page replaces the list with an error view, so later-page
     * failures keep what is already shown. Code -110 gets a retry view that re-requests the same
     * page. Any other code gets an empty view with the message, or a default text when the message
     * is null.
     */
    private fun onError(errorCode: Int, errorMsg: String?) {
        if (page == 1) {
            subjectDetailAdapter.setList(null)
            val error: View = if (errorCode == -110) {
                showRetryView { onNetworkAvailable() }!!
            } else {
                loadEmptyView(errorMsg ?: "暂无任何内容")!!
            }
            subjectDetailAdapter.setEmptyView(error)
        }
        if (swipeRefreshLayout.isRefreshing) {
            swipeRefreshLayout.isRefreshing = false
        }
    }

    private fun handleResult(result: SubjectRecordResult) {
        // Only RecordsRefreshed is acted on, and other result types are ignored.
        when (result) {
            is SubjectRecordResult.RecordsRefreshed -> {
                showRecords(result.records)
            }
            else -> {}
        }
    }

    /**
     * Page 1 replaces the list, or shows an empty view when records are null or empty, while later
     * pages append. Example: page 1 returning 10 records sets the list, marks load-more complete
     * and moves page to 2. A later page returning 4 records appends them and ends load-more,
     * leaving page unchanged.
     */
    private fun showRecords(records: List<SubjectRecordInfo>?) {
        if (page == 1) {
            if (records == null || records.isEmpty()) {
                subjectDetailAdapter.setList(null)
                val error = loadEmptyView()!!
                subjectDetailAdapter.setEmptyView(error)
            } else {
                subjectDetailAdapter.setList(records)
            }
        } else {
            records?.let { subjectDetailAdapter.addData(it) }
        }

        // A full page means more may exist, and anything shorter, including null, is treated as
        // the end.
        if (records != null && records.size == pageSize) {
            subjectDetailAdapter.loadMoreModule.loadMoreComplete()
            page++
        } else {
            subjectDetailAdapter.loadMoreModule.loadMoreEnd()
        }
        if (swipeRefreshLayout.isRefreshing) {
            swipeRefreshLayout.isRefreshing = false
        }
    }
    private fun updateState(state: DataResult<SubjectRecordResult>) {
        // States other than an error or loaded data are ignored.
        if (state is DataResult.CodeMessageError) {
            onError(state.code, state.message)
        } else if (state is DataResult.DataLoaded) {
            handleResult(state.data)
        }
    }

    override fun createViewModel(): CollectMainViewModel {
        return ViewModelProvider(
            this,
            BaseViewModel.ViewModelFactory(CollectMainViewModel::class.java)
        )
            .get(CollectMainViewModel::class.java)
    }

    override fun refresh() {}

    override fun initData() {

        onNetworkAvailable()
    }
    /**
     * Requests the current page, so once page has advanced this fetches the next page, and
     * showRecords appends it.
     */
    override fun onNetworkAvailable() {
        viewModel?.getCollectIndexInfo(page, pageSize)
    }
}

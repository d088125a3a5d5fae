/*
 * Lists the collected questions for one catalog in a paged list with pull-to-refresh.
 * onNetworkAvailable asks CollectMainViewModel for a page of records and for the subject detail.
 * Both results arrive on one LiveData: updateState sends the records to onDataLoaded and stores
 * the detail's member_status for click handling. pageNumber is the next page to request; refresh
 * resets it to 1, a full page advances it, and it decides whether results replace or extend the
 * list. A tap opens the question when member_status is 1, and opens the pay screen otherwise.
 */
package yc.com.socialWork.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.databinding.PlainLayoutBinding
import app.ui.adapter.SubjectRecordAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import yc.com.socialWork.R
import yc.com.socialWork.base.ui.activity.BaseActivity
import yc.com.socialWork.base.ui.fragment.BaseFragment
import yc.com.socialWork.livedata.LiveDataBus
import yc.com.socialWork.model.bean.SubjectRecordInfo
import app.result.DataResult
import app.result.SubjectRecordResult
import yc.com.socialWork.ui.activity.PayActivity
import yc.com.socialWork.ui.activity.WebSubjectActivity
import yc.com.socialWork.viewmodel.BaseViewModel
import yc.com.socialWork.viewmodel.CollectMainViewModel

class SubjectCollectFragment :
    BaseFragment<CollectMainViewModel, PlainLayoutBinding>() {

    private lateinit var subjectCollectAdapter: SubjectRecordAdapter
    private var catalogId: String? = null
    /**
     * The next page to request, starting at 1; it advances only after a full page arrives.
     */
    private var pageNumber = 1
    /**
     * A page holding exactly this many rows is taken to mean more rows may follow.
     */
    private var pageSize = 10
    /**
     * Replaced in refresh: getInt gives 0 when the log_type key is absent, and the value is null
     * when there are no arguments.
     */
    private var logType: Int? = 1
    /**
     * Stays 0 until the detail result arrives, so a tap before then leads to the pay screen.
     */
    private var memberStatus: Int? = 0

    override fun createViewModel(): CollectMainViewModel {
        return ViewModelProvider(this, BaseViewModel.ViewModelFactory(CollectMainViewModel::class.java)).get(
            CollectMainViewModel::class.java
        )
    }

    override fun getLayoutId(): Int = R.layout.fragment_subject_list

    companion object {
        /**
         * Puts logType and catalogId in the arguments, where refresh reads them back.
         */
        fun newInstance(logType: Int, catalogId: String?): SubjectCollectFragment {
            return SubjectCollectFragment().apply {
                arguments = Bundle().apply {
                    putInt("log_type", logType)
                    putString("catalog_id", catalogId)
                }
            }
        }
    }

    override fun refresh() {
        // The arguments are read first because the observers and listeners set up below send
        // logType and catalogId with each request.
        logType = arguments?.getInt("log_type")
        catalogId = arguments?.getString("catalog_id")
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)!!.run {
            setColorSchemeColors(
                requireActivity().let {
                    ContextCompat.getColor(
                        it, R.color.blue
                    )
                })
            // Shows the spinner until onDataLoaded or onLoadError turns it off.
            isRefreshing = true
        }
        // Records and detail share this LiveData; updateState tells them apart by result type.
        viewModel?.getCollectMainLiveData()?.observe(this, Observer(::updateState))
        // Any message on this channel sends a new request using the current pageNumber and
        // filters.
        LiveDataBus.getInstance().getChannel("h5_back", String::class.java).observe(this,
            object : Observer<String> {
                override fun onChanged(t: String?) {
                    onNetworkAvailable()
                }
            })
        // setupRecyclerView must run before setupListeners, because the listeners are attached to
        // the adapter it creates.
        setupRecyclerView()
        setupListeners()
    }

    fun setupRecyclerView() {
        requireView().findViewById<RecyclerView>(R.id.recyclerView_common)!!.run {
            layoutManager = LinearLayoutManager(activity)
            subjectCollectAdapter = SubjectRecordAdapter(null, true)
            adapter = subjectCollectAdapter
        }
    }

    fun setupListeners() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)!!
            .setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
                override fun onRefresh() {
                    // Pull-to-refresh restarts from the first page, so the result replaces the
                    // list.
                    pageNumber = 1
                    onNetworkAvailable()
                }
            })

        subjectCollectAdapter.loadMoreModule.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                // No page change is needed here, because pageNumber already points past the last
                // full page.
                onNetworkAvailable()
            }
        })

        subjectCollectAdapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val item = subjectCollectAdapter.getItem(position)
                // Only the root_item child opens the subject; clicks on other child ids are
                // ignored.
                when (view.id) {
                    R.id.root_item -> {
                        openSubject(item.id.toString(), item.id.toString())
                    }
                }
            }
        })

        subjectCollectAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val item = subjectCollectAdapter.getItem(position)
                openSubject(item.id.toString(), item.id.toString())
            }
        })
    }

    private fun openSubject(topicId: String, recordId: String) {
        // Only member_status 1 opens the collected question; null, 0 or any other value goes to
        // payment for this catalog.
        if (memberStatus != null && (memberStatus == 1)) {
            WebSubjectActivity.start(
                activity,
                "我的收藏",
                4,
                catalogId,
                logType.toString(),
                topicId,
                null,
                recordId,
                "1",
                null, null
            )
        } else {
            PayActivity.start(requireActivity(), catalogId)
        }
    }

    /**
     * Code-and-message errors go to onLoadError and loaded data goes to handleEvent; any other
     * DataResult is ignored.
     */
    fun updateState(state: DataResult<SubjectRecordResult>) {
        if (state is DataResult.CodeMessageError) {
            onLoadError(state.code, state.message)
        } else if (state is DataResult.DataLoaded) {
            handleEvent(state.data)
        }
    }

    override fun onNetworkAvailable() {
        viewModel?.getCategoryCollectList(logType, catalogId, pageNumber, pageSize)
        // The detail is requested on every load, so memberStatus is refreshed; a null catalogId is
        // sent as an empty string.
        viewModel?.getSubjectDetail(catalogId.orEmpty())
    }

    fun handleEvent(result: SubjectRecordResult?) {
        if (result is SubjectRecordResult.RecordsLoaded) {
            onDataLoaded(result.records)
        } else if (result is SubjectRecordResult.DetailIndexLoaded) {
            // A null detail or member_status leaves memberStatus null, which openSubject treats
            // the same as a non-member.
            this@SubjectCollectFragment.memberStatus = result.detail?.member_status
        }
    }

    override fun initData() {
        onNetworkAvailable()
    }

    fun onDataLoaded(subjectList: List<SubjectRecordInfo>?) {
        // On page 1 the list is replaced; a null or empty result clears it and shows the empty
        // view.
        if (pageNumber == 1) {
            if (subjectList.isNullOrEmpty()) {
                subjectCollectAdapter.setList(null)
                subjectCollectAdapter.setEmptyView(loadEmptyView()!!)
            } else {
                subjectCollectAdapter.setList(subjectList)
            }
        } else {
            // Later pages are appended; a null page adds nothing.
            subjectList?.let { subjectCollectAdapter.addData(it) }
        }

        // With pageSize 10, a 10-row page completes load-more and moves pageNumber from 1 to 2,
        // while 7 rows or null end paging.
        if (subjectList != null && subjectList.size == pageSize) {
            subjectCollectAdapter.loadMoreModule.loadMoreComplete()
            pageNumber++
        } else {
            subjectCollectAdapter.loadMoreModule.loadMoreEnd()
        }

        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)!!.apply {
            if (this.isRefreshing) this.isRefreshing = false
        }
    }

    fun onLoadError(errorCode: Int, errorMessage: String?) {
        if (pageNumber == 1) {
            subjectCollectAdapter.setList(null)
            // Code -110 shows a retry view that repeats the same request; other codes show the
            // error message in the activity's empty view.
            if (errorCode == -110) {
                subjectCollectAdapter.setEmptyView(
                    showRetryView { onNetworkAvailable() }!!)
            } else {
                subjectCollectAdapter.setEmptyView(
                    (requireActivity() as BaseActivity<*, *>).loadEmptyView(
                        errorMessage
                    )
                )
            }
        }

        // On later pages the list is kept and load-more shows a failure; pageNumber is unchanged,
        // so the next attempt asks for the same page.
        if (pageNumber > 1) subjectCollectAdapter.loadMoreModule.loadMoreFail()
        // The spinner is cleared on error as well, so a failed refresh does not leave it spinning.
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)!!.apply {
            if (this.isRefreshing) this.isRefreshing = false
        }
    }
}

/*
 * Shows the list of wrong-answer items for one log type and catalog, fetched through a
 * SubjectViewModel that is shared with the hosting activity. initView reads the arguments written
 * by newInstance and subscribes to the view model's state and to the "h5_back" bus channel, and
 * each of these can trigger a refetch. Results go through updateState. Loaded data reaches
 * showList only when its code matches this fragment's logType, and errors go to onError. Tapping
 * an item, or its resolution view, opens the web question screen for members and the pay screen
 * for everyone else.
 */
package yc.com.socialWork.ui.fragment

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import yc.com.socialWork.R
import yc.com.socialWork.base.ui.fragment.BaseFragment
import app.databinding.PlainLayoutBinding
import yc.com.socialWork.livedata.LiveDataBus
import yc.com.socialWork.model.bean.SubjectErrorInfo
import app.result.DataResult
import app.result.SubjectResult
import yc.com.socialWork.ui.activity.PayActivity
import yc.com.socialWork.ui.activity.WebSubjectActivity
import app.ui.adapter.SubjectErrorAdapter
import yc.com.socialWork.viewmodel.BaseViewModel
import yc.com.socialWork.viewmodel.SubjectViewModel

/**
 * 功能: 错题列表
 */

class SubjectErrorFragment : BaseFragment<SubjectViewModel, PlainLayoutBinding>() {

    private lateinit var subjectErrorAdapter: SubjectErrorAdapter
    private var pageNum = 1
    private var pageSize = 10
    private var catalogId: String? = null
    private var logType: Int? = 1
    private var memberStatus: Int? = 0 //是否是会员；1是，其他不是
    /**
     * The view is looked up from the root view on every access, so this works only while the view
     * exists, and the !! throws if the layout has no such id.
     */
    private val swipeRefreshLayout: SwipeRefreshLayout get() = requireView().findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)!!
    private val recyclerView_common: RecyclerView get() = requireView().findViewById<RecyclerView>(R.id.recyclerView_common)!!

    companion object Factory{
        fun newInstance(logType: Int,catalogId: String?,memberStatus: Int?): SubjectErrorFragment {
            val fragment = Bundle().run {
                putInt("log_type", logType)
                putString("catalog_id", catalogId)
                // member_status is stored only when it is non-null, so a null status is read back
                // as 0 in initView and treated as a non-member.
                memberStatus?.let {
                    putInt("member_status", it)
                }
                SubjectErrorFragment().apply {
                    // Inside run the receiver is the Bundle, so this@run refers to the bundle and
                    // not to the new fragment.
                    arguments = this@run
                }
            }
            return fragment
        }
    }

    override fun getLayoutId(): Int = R.layout.recycler_view

    override fun initData() {
        onNetworkAvailable()
    }

    override fun refresh() {}

    override fun onNetworkAvailable() {
        // pageNum is not sent with the request, so each call asks for the whole list for the
        // current catalogId and logType.
        viewModel?.getSubjectErrorInfos(catalogId,logType)
    }
    
    override fun initView() {
        // If arguments is null these fields become null; a missing log_type key gives 0.
        logType = arguments?.getInt("log_type")
        catalogId = arguments?.getString("catalog_id")
        memberStatus = arguments?.getInt("member_status",0)

        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(requireActivity(), R.color.colorError))
        swipeRefreshLayout.isRefreshing = true
        // The view model belongs to the activity, so fragments with other log types can receive
        // the same result; handleResponse filters by code.
        viewModel?.observeSubjectState()?.observe(this, ::updateState)
        // Each post on the "h5_back" channel refetches, and pageNum keeps its current value.
        LiveDataBus.getInstance().getChannel("h5_back",String::class.java).observe(this, Observer {
            onNetworkAvailable()
        })
        initRecyclerView()
        initListeners()
    }

    override fun createViewModel(): SubjectViewModel {
        return ViewModelProvider(requireActivity(), BaseViewModel.ViewModelFactory(SubjectViewModel::class.java))
            .get(SubjectViewModel::class.java)
    }

    private fun initRecyclerView() {
        recyclerView_common.layoutManager = LinearLayoutManager(context)
        subjectErrorAdapter = SubjectErrorAdapter(null)
        recyclerView_common.adapter = subjectErrorAdapter
    }

    private fun initListeners() {
        swipeRefreshLayout.setOnRefreshListener {
            // Resetting to page 1 makes showList replace the adapter contents instead of appending
            // to them.
            pageNum = 1
            onNetworkAvailable()
        }
        subjectErrorAdapter.loadMoreModule.setOnLoadMoreListener {
            subjectErrorAdapter.loadMoreModule.loadMoreEnd() // show/wrongIndex is not paged: the whole list came at once
        }
        subjectErrorAdapter.setOnItemChildClickListener { _, view, position ->
            val bean = subjectErrorAdapter.getItem(position)
            when(view.id) {
                R.id.tv_resolution -> {
                    launchDetail("${logType}", "${bean.id}", "${bean.id}", "${bean.id}")
                }
            }
        }

        subjectErrorAdapter.setOnItemClickListener { _, _, position ->
            val bean = subjectErrorAdapter.getItem(position)
            launchDetail("${logType}", "${bean.id}", "${bean.id}", "${bean.id}")
        }
    }

    private fun launchDetail(logType: String, catalogId: String, examProjectTag: String, examProjectId: String) {
        // Only a status of exactly 1 opens the web screen; null or any other value goes to the pay
        // screen with the fragment's own catalogId and not the parameter of the same name.
        memberStatus?.let {
            if (it == 1){
                WebSubjectActivity.start(context, "错题集合",
                    3, this.catalogId, logType, catalogId, null, examProjectTag, "2", examProjectId, null )
                return
            }
        }
        PayActivity.start(requireActivity(), this.catalogId)
    }

    /**
     * Loading and any other states are ignored.
     */
    fun updateState(state: DataResult<SubjectResult>) = when (state) {
        is DataResult.DataLoaded<SubjectResult> -> handleResponse(state.data)
        is DataResult.CodeMessageError -> onError(state.code, state.message)
        else -> {
        }
    }

    private fun handleResponse(result: SubjectResult) {
        when (result) {
            is SubjectResult.SubjectErrorLoaded -> {
                val data = result.errorInfo
                // 只处理与当前 logType 对应的结果
                if (logType == result.code) {
                    showList(data?.list)
                }
            }
            else -> {}
        }
    }

    private fun showList(list: List<SubjectErrorInfo>?) {
        // On page 1 a null or empty list clears the adapter and shows the empty view.
        if (pageNum == 1) {
            if (list.isNullOrEmpty()) {
                subjectErrorAdapter.setNewInstance(null)
                subjectErrorAdapter.setEmptyView(loadEmptyView()!!)
            } else {
                subjectErrorAdapter.setNewInstance(list as MutableList<SubjectErrorInfo>)
            }
        } else {
            list?.let {
                subjectErrorAdapter.addData(it)
            }
        }
        // With pageSize 10, exactly 10 items complete the load and move pageNum to 2, so a later
        // response that is not preceded by a pull-to-refresh is appended. Fewer items end loading.
        if (list?.size == pageSize) {
            subjectErrorAdapter.loadMoreModule.loadMoreComplete()
            pageNum++
        } else {
            subjectErrorAdapter.loadMoreModule.loadMoreEnd()
        }
        if (swipeRefreshLayout.isRefreshing) {
            swipeRefreshLayout.isRefreshing = false
        }
    }

    /**
     * 当请求错误时
     */
    private fun onError(code: Int, message: String?) {
        // Only a failure on the first page changes the content. Code -110 shows a retry view that
        // refetches, and any other code shows the empty view with the message, or empty text when
        // the message is null.
        if (pageNum == 1) {
            subjectErrorAdapter.setNewInstance(null)
            subjectErrorAdapter.setEmptyView(if (code == -110) {
                showRetryView { onNetworkAvailable() }!!
            } else {
                loadEmptyView(message.orEmpty())!!
            })
        }
        if (swipeRefreshLayout.isRefreshing) {
            swipeRefreshLayout.isRefreshing = false
        }
    }
}

package yc.com.socialWork.ui.fragment

import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import kotlinx.android.synthetic.main.recycler_view.*
import yc.com.socialWork.R
import yc.com.socialWork.base.ui.fragment.BaseFragment
import app.databinding.ActivityBinding
import yc.com.socialWork.livedata.LiveDataBus
import yc.com.socialWork.model.bean.SubjectErrorInfo
import yc.com.socialWork.state.RequestState
import app.result.SubjectResult
import yc.com.socialWork.ui.activity.PayActivity
import yc.com.socialWork.ui.activity.WebSubjectActivity
import app.ui.adapter.SubjectErrorAdapter
import yc.com.socialWork.viewmodel.BaseViewModel
import yc.com.socialWork.viewmodel.SubjectViewModel

/**
 * 功能: 错题列表
 */

class SubjectErrorFragment : BaseFragment<SubjectViewModel, ActivityBinding>() {

    private lateinit var subjectErrorAdapter: SubjectErrorAdapter
    private var pageNum = 1
    private var pageSize = 10
    private var catalogId: String? = null
    private var logType: Int? = 1
    private var memberStatus: Int? = 0 //是否是会员；1是，其他不是

    companion object Factory{
        fun newInstance(logType: Int,catalogId: String?,memberStatus: Int?): SubjectErrorFragment {
            val args = Bundle().run {
                putInt("log_type", logType)
                putString("catalog_id", catalogId)
                memberStatus?.let {
                    putInt("member_status", it)
                }
                SubjectErrorFragment().apply {
                    arguments = this@run
                }
            }
            return args
        }
    }

    override fun getSize(): Int = R.layout.recycler_view

    override fun initData() {
        onNetworkAvailable()
    }

    override fun onNetworkAvailable() {
        viewModel?.loadErrorList(catalogId,logType)
    }
    
    override fun initViews() {
        logType = arguments?.getInt("log_type")
        catalogId = arguments?.getString("catalog_id")
        memberStatus = arguments?.getInt("member_status",0)

        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(requireActivity(), R.color.colorError))
        swipeRefreshLayout.isRefreshing = true
        viewModel?.requestState?.observe(this, ::updateState)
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
            pageNum = 1
            onNetworkAvailable()
        }
        subjectErrorAdapter.loadMoreModule.setOnLoadMoreListener {
            onNetworkAvailable()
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
        memberStatus?.let {
            if (it == 1){
                WebSubjectActivity.LAUNCHER.start(context, "错题集合",
                    3, this.catalogId, logType, catalogId, null, examProjectTag, "2", examProjectId, null )
                return
            }
        }
        PayActivity.start(requireActivity(), this.catalogId)
    }

    fun updateState(state: RequestState<SubjectResult>) = when (state) {
        is RequestState.DataLoaded<SubjectResult> -> handleResponse(state.data)
        is RequestState.CodeMessageError -> onError(state.code, state.message)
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
        }
    }

    private fun showList(list: List<SubjectErrorInfo>?) {
        if (pageNum == 1) {
            if (list.isNullOrEmpty()) {
                subjectErrorAdapter.setNewInstance(null)
                subjectErrorAdapter.setEmptyView(showEmptyView())
            } else {
                subjectErrorAdapter.setNewInstance(list as MutableList<SubjectErrorInfo>)
            }
        } else {
            list?.let {
                subjectErrorAdapter.addData(it)
            }
        }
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
        if (pageNum == 1) {
            subjectErrorAdapter.setNewInstance(null)
            subjectErrorAdapter.setEmptyView(if (code == -110) {
                showRetryView { onNetworkAvailable() }
            } else {
                showEmptyView(message)
            })
        }
        if (swipeRefreshLayout.isRefreshing) {
            swipeRefreshLayout.isRefreshing = false
        }
    }
}

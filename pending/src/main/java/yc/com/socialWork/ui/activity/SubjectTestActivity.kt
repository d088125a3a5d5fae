package yc.com.socialWork.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import d.c.a.c.a.e_2
import d.c.a.c.a.g.b_2
import d.c.a.c.a.g.d_2
import d.c.a.c.a.g.f_2
import kotlinx.android.synthetic.main.view_right_radio.*
import app.databinding.ActivityBinding
import yc.com.socialWork.state.RequestState
import app.result.SubjectResult
import app.ui.adapter.SubjectTestAdapter
import yc.com.socialWork.R
import yc.com.socialWork.base.ui.activity.BaseActivity
import yc.com.socialWork.livedata.LiveDataBus
import yc.com.socialWork.model.bean.SubjectTestInfo
import yc.com.socialWork.viewmodel.BaseViewModel
import yc.com.socialWork.viewmodel.SubjectViewModel

class SubjectTestActivity : BaseActivity<SubjectViewModel, ActivityBinding>() {

    /*
    2:模拟试卷
    */
    private var type = 2
    private var page = 1
    private val pageSize = 10
    private var catalogId: String? = null
    private lateinit var subjectTestAdapter: SubjectTestAdapter


    override fun getSize(): Int {
        return R.layout.view_right_radio
    }

    override fun createViewModel(): SubjectViewModel {
        return ViewModelProvider(
            this, BaseViewModel.ViewModelFactory(
                SubjectViewModel::class.java
            )
        ).get(SubjectViewModel::class.java)
    }

    override fun refreshOnAttach() {
        viewModel?.getQuestionsList(catalogId, type, page, pageSize)
    }

    override fun refresh() {
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorAccent))
        swipeRefreshLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.color_ffffff))
        swipeRefreshLayout.isRefreshing = true
        viewModel?.let { sub -> sub.getEvent()?.observe(this, Observer(::update)) }
        catalogId = intent.getStringExtra(CATALOG_ID)
        type = intent.getIntExtra(TYPE, 0)
        setToolbarTitle(if (type == 2) {
            "模拟试卷"
        } else {
            "历年真题"
        })
        LiveDataBus.instance
            .getChannel(PAY_SUCCESS, String::class.java)
            .subscribe(this, object : Observer<String?> {
                override fun onChanged(info: String?) {
                    refreshOnAttach()
                }
            })
        initRecyclerView()
        initListeners()
    }

    private fun initListeners() {
        swipeRefreshLayout.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                page = 1
                refreshOnAttach()
            }

        })
        subjectTestAdapter.d0().t(object : f_2 {
            override fun a() {
                refreshOnAttach()
            }

        })
        subjectTestAdapter.D0(object : d_2 {
            override fun a(adapter: e_2<*, *>, view: View, position: Int) {
                val entity = subjectTestAdapter.b0(position)
                if (entity.is_free == 0) {
                    PayActivity.start(this@SubjectTestActivity,catalogId)
                } else {
                    ExamDetailActivity.start(this@SubjectTestActivity, entity.id.toString(), catalogId)
                }
            }

        })
        subjectTestAdapter.A0(object : b_2 {
            override fun a(adapter: e_2<*, *>, view: View, position: Int) {
                val entity = subjectTestAdapter.b0(position)
                when (view.id) {
                    R.id.tv_do_test -> {
                        if (entity.is_free == 0) {
                            PayActivity.start(this@SubjectTestActivity,catalogId)
                        } else {
                            ExamDetailActivity.start(this@SubjectTestActivity, entity.id.toString(), catalogId)
                        }
                    }
                }
            }

        })
    }

    private fun initRecyclerView() {
        recyclerView_common.layoutManager = LinearLayoutManager(this)
        subjectTestAdapter = SubjectTestAdapter(null)
        recyclerView_common.adapter = subjectTestAdapter
    }

    fun update(state: RequestState<SubjectResult>){
        when (state) {
            is RequestState.CodeMessageError -> {
                showLoadError(state.code,state.message)
            }
            is RequestState.DataLoaded<SubjectResult> -> {
                handleListState(state.data)
            }
        }
    }
    private fun handleListState(state: SubjectResult?) {
        when (state) {
            is SubjectResult.TestListLoaded -> {
                appendList(state.tests)
            }
        }
    }

    private fun appendList(data: List<SubjectTestInfo>?) {
        if (page == 1) {
            if (data == null || data.isEmpty()) {
                subjectTestAdapter.y0(null)
                subjectTestAdapter.w0(createEmptyView())
            } else {
                subjectTestAdapter.y0(data)
            }
        } else {
            if (data != null) {
                subjectTestAdapter.D(data)
            }
        }
        if (data != null && data.size == pageSize) {
            subjectTestAdapter.d0().n()
            page++
        } else {
            subjectTestAdapter.d0().p()
        }
        if (swipeRefreshLayout.isRefreshing) {
            swipeRefreshLayout.setRefreshing(false)
        }
    }

    private fun showLoadError(code: Int,message: String?) {
        subjectTestAdapter.y0(null)
        val errorView = if (code == NET_CODE) createNetErrorView {
            refreshOnAttach()
        } else{
            createEmptyView(message)
        }
        subjectTestAdapter.w0(errorView)
        if (swipeRefreshLayout.isRefreshing) {
            swipeRefreshLayout.setRefreshing(false)
        }
    }

    companion object {
        private const val CATALOG_ID = "catalog_id"
        private const val TYPE = "type"
        private const val PAY_SUCCESS = "pay_success"

        // error code for a failed network request
        private const val NET_CODE = -110

        fun start(context: Context?, catalogId: String?, type: Int){
            val starter = Intent(context, SubjectTestActivity::class.java)
                .putExtra(CATALOG_ID,catalogId)
                .putExtra(TYPE,type)
            context?.startActivity(starter)
        }

    }
}

/*
 * Shows a paged list of subject tests for one catalog, either one kind of exam paper or another
 * depending on the `type` extra. Paging goes one way: `refreshOnAttach` asks the view model for
 * the current `page`, and results return through the `update` observer. From there they go to
 * `appendList`, which fills the adapter and moves `page` forward. Swipe-refresh and the
 * pay-success bus message both set `page` back to 1 before they fetch again. Tapping an item opens
 * payment for items that are not free and exam detail for the others.
 */
package yc.com.socialWork.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.listener.OnLoadMoreListener
import app.databinding.PlainLayoutBinding
import app.result.DataResult
import app.result.SubjectResult
import app.ui.adapter.SubjectTestAdapter
import yc.com.socialWork.R
import yc.com.socialWork.base.ui.activity.BaseActivity
import yc.com.socialWork.livedata.LiveDataBus
import yc.com.socialWork.model.bean.SubjectTestInfo
import yc.com.socialWork.viewmodel.BaseViewModel
import yc.com.socialWork.viewmodel.SubjectViewModel

class SubjectTestActivity : BaseActivity<SubjectViewModel, PlainLayoutBinding>() {

    /*
    2:模拟试卷
    */
    private var type = 2
    /**
     * The 1-based page that the next request asks for; it grows only after a full page arrives.
     */
    private var page = 1
    /**
     * A response with exactly this many items means more pages may follow.
     */
    private val pageSize = 10
    private var catalogId: String? = null
    private lateinit var subjectTestAdapter: SubjectTestAdapter
    /**
     * These getters call findViewById again on each access instead of caching the view.
     */
    private val swipeRefreshLayout: SwipeRefreshLayout get() = findViewById(R.id.swipeRefreshLayout)
    private val recyclerView_common: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.recyclerView_common)


    override fun getLayoutId(): Int {
        return R.layout.view_right_radio
    }

    override fun createViewModel(): SubjectViewModel {
        return ViewModelProvider(
            this, BaseViewModel.ViewModelFactory(
                SubjectViewModel::class.java
            )
        ).get(SubjectViewModel::class.java)
    }

    /**
     * Reads `catalogId` and `type`, so it gives the intended query only after `refresh` has stored
     * them from the intent.
     */
    override fun refreshOnAttach() {
        mViewModel.getSubjectTestInfos(catalogId, type, page, pageSize)
    }

    override fun refresh() {
        swipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorAccent))
        swipeRefreshLayout.setBackgroundColor(ContextCompat.getColor(this, R.color.color_ffffff))
        // Shows the spinner straight away; `appendList` or `showLoadError` turns it off when the
        // first result comes in.
        swipeRefreshLayout.isRefreshing = true
        mViewModel.let { sub -> sub.observeSubjectState().observe(this, Observer(::update)) }
        catalogId = intent.getStringExtra(CATALOG_ID)
        // Defaults to 0 when the extra is missing, which overrides the field default of 2 and
        // selects the other title.
        type = intent.getIntExtra(TYPE, 0)
        setTitle(if (type == 2) {
            "模拟试卷"
        } else {
            "历年真题"
        })
        // When a payment succeeds, the list reloads from page 1 so the items it unlocked show
        // their new free state.
        LiveDataBus.getInstance()
            .getChannel(PAY_SUCCESS, String::class.java)
            .subscribe(this, object : Observer<String?> {
                override fun onChanged(info: String?) {
                    page = 1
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
        subjectTestAdapter.loadMoreModule.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore() {
                refreshOnAttach()
            }

        })
        subjectTestAdapter.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val entity = subjectTestAdapter.getItem(position)
                // An `is_free` of 0 sends the user to pay for the catalog; any other value opens
                // the exam with the item id.
                if (entity.is_free == 0) {
                    PayActivity.start(this@SubjectTestActivity,catalogId)
                } else {
                    ExamDetailActivity.start(this@SubjectTestActivity, entity.id.toString(), catalogId)
                }
            }

        })
        subjectTestAdapter.setOnItemChildClickListener(object : OnItemChildClickListener {
            override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                val entity = subjectTestAdapter.getItem(position)
                when (view.id) {
                    // Only the `tv_do_test` child view is handled, and it follows the same
                    // pay-or-open rule as a tap on the whole row.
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

    fun update(state: DataResult<SubjectResult>){
        // Any result other than an error or loaded data is ignored.
        when (state) {
            is DataResult.CodeMessageError -> {
                showLoadError(state.code,state.message)
            }
            is DataResult.DataLoaded<SubjectResult> -> {
                handleListState(state.data)
            }
            else -> {}
        }
    }
    private fun handleListState(state: SubjectResult?) {
        when (state) {
            is SubjectResult.TestListLoaded -> {
                appendList(state.tests)
            }
            else -> {}
        }
    }

    private fun appendList(data: List<SubjectTestInfo>?) {
        // On page 1 the list is replaced, and an empty or null result shows the empty view. On
        // later pages the new data is appended.
        if (page == 1) {
            if (data == null || data.isEmpty()) {
                subjectTestAdapter.setList(null)
                subjectTestAdapter.setEmptyView(loadEmptyView())
            } else {
                subjectTestAdapter.setList(data)
            }
        } else {
            if (data != null) {
                subjectTestAdapter.addData(data)
            }
        }
        // For example, 10 items on page 1 mark the load as complete and set `page` to 2 for the
        // next load-more. If 7 items come back, the list is marked ended and `page` stays where it
        // is.
        if (data != null && data.size == pageSize) {
            subjectTestAdapter.loadMoreModule.loadMoreComplete()
            page++
        } else {
            subjectTestAdapter.loadMoreModule.loadMoreEnd()
        }
        if (swipeRefreshLayout.isRefreshing) {
            swipeRefreshLayout.setRefreshing(false)
        }
    }

    private fun showLoadError(code: Int,message: String?) {
        // A `page` above 1 means at least one full page is already shown, so a load-more failure
        // keeps the list and only marks the footer as failed.
        if (page > 1) {
            subjectTestAdapter.loadMoreModule.loadMoreFail()
            return
        }
        subjectTestAdapter.setList(null)
        // For the network error code, the view offers a retry that fetches the same `page` again.
        // Other codes show the server message in the empty view.
        val errorView = if (code == NET_CODE) loadNetErrorView {
            refreshOnAttach()
        } else{
            loadEmptyView(message)
        }
        subjectTestAdapter.setEmptyView(errorView)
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

        /**
         * Puts `catalogId` and `type` into the intent as extras; `refresh` reads them back.
         */
        fun start(context: Context?, catalogId: String?, type: Int){
            val starter = Intent(context, SubjectTestActivity::class.java)
                .putExtra(CATALOG_ID,catalogId)
                .putExtra(TYPE,type)
            context?.startActivity(starter)
        }

    }
}

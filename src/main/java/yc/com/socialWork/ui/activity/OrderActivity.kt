/*
 * Shows the user's orders in pages of pageSize, with pull-to-refresh and load-more. refresh()
 * subscribes updateState to the view model's order state and builds the list, and
 * refreshOnAttach() requests the page held in pageIndex. pageIndex is the state shared by requests
 * and replies. showOrders replaces the list on page 1 and appends on later pages, then advances
 * pageIndex only when a full page arrived, so the next load-more asks for the following page. Row
 * buttons either remove an order from the list or open PayActivity.
 */
package yc.com.socialWork.ui.activity

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.PlainLayoutBinding
import app.result.DataResult
import app.result.OrderListResult
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import yc.com.socialWork.R
import yc.com.socialWork.base.ui.activity.BaseActivity
import yc.com.socialWork.model.bean.OrderInfo
import yc.com.socialWork.ui.adapter.OrderAdapter
import yc.com.socialWork.viewmodel.BaseViewModel.ViewModelFactory
import yc.com.socialWork.viewmodel.OrderViewModel

class OrderActivity : BaseActivity<OrderViewModel, PlainLayoutBinding>() {
    //适配器
    private lateinit var orderAdapter: OrderAdapter

    //页编码、页数目
    private var pageIndex: Int = 1
    /**
     * Also decides whether more pages exist: a reply of exactly this many rows keeps load-more
     * open.
     */
    private var pageSize: Int = 10
    /**
     * The !! makes a missing view fail at once with an exception instead of yielding null.
     */
    private val swipeRefreshLayout get() = findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)!!
    private val recyclerView_common get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView_common)!!
    private val viewModel get() = mViewModel
    override fun createViewModel(): OrderViewModel {
        return ViewModelProvider(this, ViewModelFactory(OrderViewModel::class.java)).get(
            OrderViewModel::class.java
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.activity
    }

    override fun refresh() {
        setTitle("我的订单")
        swipeRefreshLayout.setColorSchemeColors(
            ContextCompat.getColor(
                this,
                R.color.colorThemeBlue
            )
        )
        swipeRefreshLayout.isRefreshing = true
        //监听请求状态
        viewModel?.observeOrderState()?.observe(this, Observer(::updateState))
        initRecyclerView()
        initListeners()
    }

    private fun initListeners() {
        swipeRefreshLayout.setOnRefreshListener {
            //下拉刷新从第一页重新加载
            pageIndex = 1
            refreshOnAttach()
        }

        // Load-more requests the current pageIndex, which showOrders already advanced after the
        // last full page.
        orderAdapter.loadMoreModule.setOnLoadMoreListener { refreshOnAttach() }
        orderAdapter.setOnItemChildClickListener { _, view, position ->
            val orderInfo = orderAdapter.getItem(position)
            when (view.id) {
                // Deleting only removes the row from the adapter; no view model call is made here.
                R.id.tv_delete_order ->
                    orderAdapter.removeAt(position)

                R.id.tv_btn_cancel -> PayActivity.start(
                    this@OrderActivity,
                    orderInfo.list_catalog
                )

            }
        }

    }

    private fun initRecyclerView() {
        recyclerView_common.layoutManager = LinearLayoutManager(this)
        orderAdapter = OrderAdapter(null)
        recyclerView_common.adapter = orderAdapter
    }

    private fun handleError(code: Int) {
        // On the first page, code -110 clears the list and shows a network-error view whose retry
        // reloads page 1; other codes on page 1 only stop the spinner.
        if (pageIndex == 1 && code == -110) {
            orderAdapter.setList(null)
            orderAdapter.setEmptyView(loadNetErrorView { refreshOnAttach() })
        }
        // For later pages the load-more footer is marked as failed, and pageIndex is left
        // unchanged so a retry asks for the same page.
        if (pageIndex > 1) orderAdapter.loadMoreModule.loadMoreFail()

        //停止刷新
        if (swipeRefreshLayout.isRefreshing) {
            swipeRefreshLayout.isRefreshing = false
        }
    }

    private fun handleResponse(result: OrderListResult) {
        when (result) {
            is OrderListResult.OrderListLoaded -> {
                showOrders(
                    result.orders
                )
            }
        }
    }

    private fun showOrders(orders: List<OrderInfo>?) {
        if (pageIndex == 1) {
            // Null and empty replies on page 1 both show the "暂无订单" placeholder.
            if (orders == null || orders.size == 0) {

                //空数据显示
                orderAdapter.setList(null)
                orderAdapter.setEmptyView(loadEmptyView("暂无订单"))
            } else {
                orderAdapter.setList(orders)
            }
        } else {
            // Later pages are appended, and a null reply adds nothing.
            orders?.let { orderAdapter.addData(orders) }
        }

        //加载更多数据：返回满一页时完成本次加载并翻页，否则结束加载
        if (orders != null && orders.size == pageSize) {
            orderAdapter.loadMoreModule.loadMoreComplete()
            ++pageIndex
        } else {
            orderAdapter.loadMoreModule.loadMoreEnd()
        }
        //停止刷新
        if (swipeRefreshLayout.isRefreshing) {
            swipeRefreshLayout.isRefreshing = false
        }
    }

    /**
     * Sends DataLoaded to handleResponse and CodeMessageError to handleError, and ignores other
     * states.
     */
    fun updateState(state: DataResult<OrderListResult>) {
        when (state) {
            is DataResult.DataLoaded -> {
                handleResponse(state.data)
            }
            is DataResult.CodeMessageError -> {
                handleError(
                    state.code
                )
            }
            else -> {}
        }
    }

    override fun refreshOnAttach() {
        // Each reply is read against whatever pageIndex holds when it arrives, so changing
        // pageIndex between request and reply changes whether the rows replace or extend the list.
        viewModel?.getOrderList(pageIndex, pageSize)
    }

}

package yc.com.socialWork.ui.activity

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.ActivityBinding
import app.result.DataResult
import app.result.OrderListResult
import kotlinx.android.synthetic.main.activity.*
import yc.com.socialWork.R
import yc.com.socialWork.base.ui.activity.BaseActivity
import yc.com.socialWork.model.bean.OrderInfo
import yc.com.socialWork.ui.adapter.OrderAdapter
import yc.com.socialWork.viewmodel.BaseViewModel.ViewModelFactory
import yc.com.socialWork.viewmodel.OrderViewModel

class OrderActivity : BaseActivity<OrderViewModel, ActivityBinding>() {
    //适配器
    private lateinit var orderAdapter: OrderAdapter

    //页编码、页数目
    private var pageIndex: Int = 1
    private var pageSize: Int = 10
    override fun createViewModel(): OrderViewModel {
        return ViewModelProvider(this, ViewModelFactory(OrderViewModel::class.java)).get(
            OrderViewModel::class.java
        )
    }

    override fun getSize(): Int {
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

        orderAdapter.d0().t { refreshOnAttach() }
        orderAdapter.A0 { _, view, position ->
            val orderInfo = orderAdapter.b0(position)
            when (view.id) {
                R.id.button_cancel ->
                    orderAdapter.v0(position)

                R.id.button_payOrder -> PayActivity.start(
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
        if (pageIndex == 1 && code == -110) {
            orderAdapter.y0(null)
            orderAdapter.w0(createNetErrorView { refreshOnAttach() })
        }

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
            if (orders == null || orders.size == 0) {

                //空数据显示
                orderAdapter.y0(null)
                orderAdapter.w0(createEmptyView("暂无订单"))
            } else {
                orderAdapter.y0(orders)
            }
        } else {
            orders?.let { orderAdapter.D(orders) }
        }

        //加载更多数据：返回满一页时完成本次加载并翻页，否则结束加载
        if (orders != null && orders.size == pageSize) {
            orderAdapter.d0().n()
            ++pageIndex
        } else {
            orderAdapter.d0().p()
        }
        //停止刷新
        if (swipeRefreshLayout.isRefreshing) {
            swipeRefreshLayout.isRefreshing = false
        }
    }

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
        }
    }

    override fun refreshOnAttach() {
        viewModel?.getOrderList(pageIndex, pageSize)
    }

}

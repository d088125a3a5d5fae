/*
 * Gives the UI a paged order list through one LiveData of DataResult<OrderListResult>.
 * observeOrderState creates that LiveData, so it must be called before getOrderList. Success sets
 * DataLoaded with the orders, and failure sets a CodeMessageError.
 */
package yc.com.socialWork.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.network.api.OrderListRequest
import app.repository.OrderRepository
import app.result.DataResult
import app.result.OrderListResult

class OrderViewModel : BaseViewModel<OrderListRequest, OrderRepository>() {
    private lateinit var _orderState: MutableLiveData<DataResult<OrderListResult>>

    override fun releaseResources() {

    }

    override fun createRepository(): OrderRepository {
        return OrderRepository()
    }

    fun getOrderList(page: Int, pagesize: Int) {
        // No EmptyData is set first, unlike the message fetches, so the previous result stays the
        // current value until this request finishes.
        launchRequest({
            val orders = repository?.fetchOrders(page, pagesize)
            _orderState.value = DataResult.DataLoaded(OrderListResult.OrderListLoaded(orders))
        }, { code, message ->
            _orderState.value = DataResult.CodeMessageError(code, message)
        })
    }

    fun observeOrderState(): LiveData<DataResult<OrderListResult>> {
        if (!::_orderState.isInitialized) {
            _orderState = MutableLiveData()
        }
        return _orderState
    }
}

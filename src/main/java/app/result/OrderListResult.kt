/*
 * A single result that carries a loaded order list, which may be null.
 */
package app.result

import yc.com.socialWork.model.bean.OrderInfo

sealed class OrderListResult {
    class OrderListLoaded(val orders: List<OrderInfo>?) : OrderListResult()
}

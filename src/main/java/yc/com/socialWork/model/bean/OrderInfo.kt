/*
 * Describes one order with its payment details, and fastjson fills orderItems from the JSON key
 * order_info.
 */
package yc.com.socialWork.model.bean

import com.alibaba.fastjson.annotation.JSONField

data class OrderInfo(var id: Int, val add_time: Long, var catalog_id: String, val member_id: Int, var orderno: String, var payorder: String, val list_catalog: String, val pay_type: Int, val pay_money: Float) {
    @JSONField(name = "order_info")
    var orderItems: List<OrderItemInfo>? = null
}

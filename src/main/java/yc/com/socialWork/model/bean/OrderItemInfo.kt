/*
 * One line of an order; fastjson maps catalog_id and catalogname onto catalogId and title.
 */
package yc.com.socialWork.model.bean

import com.alibaba.fastjson.annotation.JSONField

class OrderItemInfo{
    @JSONField(name = "catalog_id")
    var catalogId: Int = 0
    var id: Int = 0
    var amount: String? = null
    @JSONField(name = "catalogname")
    var title: String? = null
}

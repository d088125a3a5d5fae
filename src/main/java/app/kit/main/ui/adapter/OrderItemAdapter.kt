/*
 * Lists the subjects of one order, each row showing its title and its amount with a ¥ prefix, so
 * 98 shows as ¥98. toMutableList gives the adapter its own mutable copy of the read-only list, and
 * null stays null.
 */
package app.kit.main.ui.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import yc.com.socialWork.R
import yc.com.socialWork.base.ui.adapter.BaseQuickImproAdapter
import yc.com.socialWork.model.bean.OrderItemInfo

/**
 * 订单中的科目
 */
class OrderItemAdapter(data: List<OrderItemInfo>?) :
    BaseQuickImproAdapter<OrderItemInfo, BaseViewHolder>(R.layout.item_order_item, data?.toMutableList()) {

    override fun convert(holder: BaseViewHolder, item: OrderItemInfo) {
        holder.setText(R.id.tv_title, item.title)
            .setText(R.id.tvPrice, "¥${item.amount}")
    }
}

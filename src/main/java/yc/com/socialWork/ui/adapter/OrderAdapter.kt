/*
 * Binds one order card per OrderInfo and supports load-more. Each card gets a nested list of its
 * items, the order number, the pay time, the paid amount and the first item's title and price.
 * When an order has more than one item, the nested list starts hidden and the im_down view is
 * shown; tapping tv_look_detail swaps the two. Taps on the delete and cancel buttons go to the
 * adapter's child-click listener.
 */
package yc.com.socialWork.ui.adapter

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.kit.main.ui.adapter.OrderItemAdapter
import app.util.file.DateFormatUtils
import app.util.file.click
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.module.LoadMoreModule
import yc.com.socialWork.R
import yc.com.socialWork.base.ui.adapter.BaseQuickImproAdapter
import yc.com.socialWork.model.bean.OrderInfo
import yc.com.socialWork.model.bean.OrderItemInfo

/**
 * 订单列表
 */
class OrderAdapter(data: MutableList<OrderInfo>?) :
    BaseQuickImproAdapter<OrderInfo, BaseViewHolder>(
        R.layout.item_recycle_order, data
    ), LoadMoreModule {

    override fun convert(holder: BaseViewHolder, item: OrderInfo) {
        val mRecyclerView = holder.getView<RecyclerView>(R.id.rvRecycle)
        // Rows are recycled, so the layout manager and item adapter are rebuilt on every bind.
        mRecyclerView.layoutManager = LinearLayoutManager(context)
        mRecyclerView.adapter = OrderItemAdapter(item.orderItems)
        holder.setText(R.id.tv_ordercode, "订单编号：${item.orderno}")
            .setText(
                R.id.tv_paytime,
                "支付时间：${DateFormatUtils.format(item.add_time * 1000, "yyyy/MM/dd HH:mm:ss")}"
            ).setText(R.id.tvPayPrice, "实付  ¥${item.pay_money}")//实付价格
        val info: List<OrderItemInfo>? = item.orderItems
        // With a null or empty list, title, price and visibility are left as the recycled row last
        // showed them.
        if (!info.isNullOrEmpty()) {
            holder.setText(R.id.tv_title, info[0].title)
                .setText(R.id.tvPrice, "¥${info[0].amount}")
            // More than one item shows im_down and hides the nested list. Exactly one item hides
            // im_down and shows the list.
            if (info.size > 1) {
                holder.setGone(R.id.im_down, false)
                    .setGone(R.id.rvRecycle, true)
            } else {
                holder.setGone(R.id.im_down, true)
                    .setGone(R.id.rvRecycle, false)
            }
        }
        val mPayForView = holder.getView<TextView>(R.id.tv_look_detail)
        // The tap expands the card, and it stays expanded until the row is bound again.
        mPayForView.click {
            holder.setGone(R.id.im_down, true)
                .setGone(R.id.rvRecycle, false)
        }
    }

    init {
        // Clicks on these two ids reach the adapter's child-click listener rather than the row
        // click.
        addChildClickViewIds(R.id.tv_delete_order, R.id.tv_btn_cancel)
    }
}

/*
 * Lists membership packages, each row showing its duration and its price with a ¥ prefix. One row
 * is marked selected, and the first row starts selected.
 */
package app.core.main.ui.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import yc.com.socialWork.R
import yc.com.socialWork.base.ui.adapter.BaseQuickImproAdapter
import yc.com.socialWork.model.bean.PayMember

/**
 * 会员套餐
 */
class PayIntegralAdapter(data: MutableList<PayMember>?) :
    BaseQuickImproAdapter<PayMember, BaseViewHolder>(R.layout.item_pay_integral, data) {

    private var selectedPosition = 0

    /**
     * Redraws all rows, so the old row loses its selected state and the new row gains it.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: PayMember) {
        holder.setText(R.id.tv_member_time, item.time_month)
            .setText(R.id.tv_member_price, "¥${item.price}")
        // Compares the item's position with selectedPosition. With selectedPosition 2, only the
        // third row is selected.
        holder.itemView.isSelected = getItemPosition(item) == selectedPosition
    }
}

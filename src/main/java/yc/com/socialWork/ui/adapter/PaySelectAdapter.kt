/*
 * Binds each Catalog into an item_pay_select row showing its catalogname.
 */
package yc.com.socialWork.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import yc.com.socialWork.R
import yc.com.socialWork.base.ui.adapter.BaseQuickImproAdapter
import yc.com.socialWork.model.bean.Catalog

/**
 * 选择购买科目
 */
class PaySelectAdapter(data: MutableList<Catalog>?) :
    BaseQuickImproAdapter<Catalog, BaseViewHolder>(R.layout.item_pay_select, data) {

    override fun convert(holder: BaseViewHolder, item: Catalog) {
        holder.setText(R.id.tv_subject_name, item.catalogname)
        // The selected flag goes to both the check icon and the whole row, so each can draw its
        // selected look; the adapter only reads the flag, never flips it.
        holder.getView<ImageView>(R.id.iv_select).isSelected = item.selected
        holder.itemView.isSelected = item.selected
    }
}

/*
 * Binds each Catalog to an item_pay_subject row, writing only its catalogname into
 * tv_subject_name. This adapter sets no click handling.
 */
package app.core.main.ui.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import yc.com.socialWork.R
import yc.com.socialWork.base.ui.adapter.BaseQuickImproAdapter
import yc.com.socialWork.model.bean.Catalog

/**
 * 已选择的购买科目
 */
class PaySubjectAdapter(data: MutableList<Catalog>?) :
    BaseQuickImproAdapter<Catalog, BaseViewHolder>(R.layout.item_pay_subject, data) {

    override fun convert(holder: BaseViewHolder, item: Catalog) {
        holder.setText(R.id.tv_subject_name, item.catalogname)
    }
}

/*
 * Shows subject catalog names and copies each item's selected flag to both the row and its name
 * view, so that selector resources can style the chosen entry; the input list is copied into a new
 * mutable list.
 */
package app.ui.adapter

import android.widget.TextView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import yc.com.socialWork.R
import yc.com.socialWork.base.ui.adapter.BaseQuickImproAdapter
import yc.com.socialWork.model.bean.SubjectInfo

class SubjectCatalogAdapter(data: List<SubjectInfo>?) : BaseQuickImproAdapter<SubjectInfo, BaseViewHolder>(R.layout.item_subject_catalog, data?.toMutableList()) {

    override fun convert(holder: BaseViewHolder, item: SubjectInfo) {

        holder.setText(R.id.tvName, item.catalogname)
        holder.itemView.isSelected = item.selected
        holder.getView<TextView>(R.id.tvName).isSelected = item.selected
    }

}

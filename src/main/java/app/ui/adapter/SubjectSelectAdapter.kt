/*
 * Lists subjects to choose from, showing each name and copying the item's selected flag to the row
 * and to the ivSelect image so selector states can show the choice; the input list is copied into
 * a new mutable list.
 */
package app.ui.adapter

import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import yc.com.socialWork.R
import yc.com.socialWork.base.ui.adapter.BaseQuickImproAdapter
import yc.com.socialWork.model.bean.SubjectInfo

class SubjectSelectAdapter(data: List<SubjectInfo>?) : BaseQuickImproAdapter<SubjectInfo, BaseViewHolder>(R.layout.item_subject_select, data?.toMutableList()) {

    override fun convert(holder: BaseViewHolder, item: SubjectInfo) {
        holder.setText(R.id.tvSelectName, item.catalogname)
        holder.itemView.isSelected = item.selected
        holder.getView<ImageView>(R.id.ivSelect).isSelected = item.selected
        // The background is assigned on every bind, so a recycled row always gets
        // bg_subject_select again after its selected flags are set.
        holder.itemView.background = ContextCompat.getDrawable(context, R.drawable.bg_subject_select)
    }

}

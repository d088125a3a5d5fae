/*
 * Shows record entries as icon tiles. Glide loads each icon center-cropped, with bg_subject_icon
 * as its placeholder, and the row shows the title and the total followed by a suffix.
 */
package app.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import yc.com.socialWork.R
import yc.com.socialWork.base.ui.adapter.BaseQuickImproAdapter
import yc.com.socialWork.model.bean.SubjectRecordInfo

class SubjectRecordIconAdapter(data: MutableList<SubjectRecordInfo>?) : BaseQuickImproAdapter<SubjectRecordInfo, BaseViewHolder>(R.layout.item_subject_record_icon, data), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: SubjectRecordInfo) {
        Glide.with(context).load(item.icon).placeholder(R.mipmap.bg_subject_icon).centerCrop().into(holder.getView<ImageView>(R.id.ivIcon))
        holder.setText(R.id.tvSubjectTitle, item.title).setText(R.id.tvPercent, "${item.total}题")

    }


}

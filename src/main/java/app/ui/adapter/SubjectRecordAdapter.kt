/*
 * Lists practice records in the same row layout as SubjectErrorAdapter, with ivEnter registered
 * for child clicks. showCollectCount is false by default; when true, the description changes from
 * upd_time to a collected-count label holding the total and a unit suffix.
 */
package app.ui.adapter

import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import yc.com.socialWork.R
import yc.com.socialWork.base.ui.adapter.BaseQuickImproAdapter
import yc.com.socialWork.model.bean.SubjectRecordInfo

class SubjectRecordAdapter(data: MutableList<SubjectRecordInfo>?, val showCollectCount: Boolean = false) : BaseQuickImproAdapter<SubjectRecordInfo, BaseViewHolder>(R.layout.item_subject_record, data), LoadMoreModule {
    init {
        addChildClickViewIds(R.id.ivEnter)
    }

    override fun convert(holder: BaseViewHolder, item: SubjectRecordInfo) {
        holder.setText(R.id.tvTitle, item.title).setText(R.id.tvDesc, if(showCollectCount) "收藏数量："+item.total+"题" else item.upd_time).setImageResource(R.id.ivEnterIcon, R.mipmap.icon_subject_enter2)
    }
}

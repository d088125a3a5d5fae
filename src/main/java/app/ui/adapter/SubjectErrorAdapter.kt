/*
 * Lists wrong-question entries, each with its title, a label with the total count and a fixed
 * enter icon, in the item_subject_record row layout.
 */
package app.ui.adapter

import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import yc.com.socialWork.R
import yc.com.socialWork.base.ui.adapter.BaseQuickImproAdapter
import yc.com.socialWork.model.bean.SubjectErrorInfo

class SubjectErrorAdapter(data: MutableList<SubjectErrorInfo>?) : BaseQuickImproAdapter<SubjectErrorInfo, BaseViewHolder>(R.layout.item_subject_record, data), LoadMoreModule {
    /**
     * Registers ivEnter for child clicks, so taps on it go to the adapter's child click listener.
     */
    init {
        addChildClickViewIds(R.id.ivEnter)
    }

    override fun convert(holder: BaseViewHolder, item: SubjectErrorInfo) {
        holder.setText(R.id.tvTitle, item.wrong_title).setText(R.id.tvDesc, "错题：${item.total}").setImageResource(R.id.ivEnterIcon, R.mipmap.icon_subject_enter2)
    }
}

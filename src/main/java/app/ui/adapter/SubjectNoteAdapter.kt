/*
 * Lists notes, each with its formatted time, content and a title stripped of tags. root_layout and
 * action_delete are both registered for child clicks, so both report through the child click
 * listener, each with its own view id.
 */
package app.ui.adapter

import app.util.file.DateFormatUtils
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import yc.com.socialWork.R
import yc.com.socialWork.base.ui.adapter.BaseQuickImproAdapter
import yc.com.socialWork.model.bean.SubjectNoteInfo

class SubjectNoteAdapter(data: MutableList<SubjectNoteInfo>?) : BaseQuickImproAdapter<SubjectNoteInfo, BaseViewHolder>(R.layout.item_subject_note, data), LoadMoreModule {
    init {
        addChildClickViewIds(R.id.root_layout, R.id.action_delete)
    }

    override fun convert(holder: BaseViewHolder, item: SubjectNoteInfo) {
        // strip HTML tags from the title
        val title=item.title.replace(Regex("</?.*?>"), "")
        holder.setText(R.id.tvTime, DateFormatUtils.format(item.add_time * 1000, "yyyy/MM/dd HH:mm:ss"))
                .setText(R.id.tvContent, item.content)
                .setText(R.id.tvTitle,title)



    }


}

/*
 * Binds mock tests into the same row layout as SubjectExerciseAdapter, always in its leaf form:
 * ivExpand is shown, tvLock is hidden and the enter icon is chosen from is_free, where 0 picks the
 * lock image. The progress slot shows sub_num followed by a suffix instead of a ratio.
 */
package app.ui.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import yc.com.socialWork.R
import yc.com.socialWork.base.ui.adapter.BaseQuickImproAdapter
import yc.com.socialWork.model.bean.SubjectTestInfo

class SubjectTestAdapter(data: List<SubjectTestInfo>?) : BaseQuickImproAdapter<SubjectTestInfo, BaseViewHolder>(R.layout.item_subject_exercise, data?.toMutableList()),com.chad.library.adapter.base.module.LoadMoreModule{
    init {
        addChildClickViewIds(R.id.ivEnter)
    }

    override fun convert(holder: BaseViewHolder, item: SubjectTestInfo) {
        holder.setText(R.id.tvSubjectTitle, item.title ).setText(R.id.tvProgress, "${item.sub_num}人做过")
                .setImageResource(R.id.ivEnterIcon, if (item.is_free == 0) R.mipmap.icon_subject_lock else R.mipmap.icon_subject_enter2)
            holder.setGone(R.id.ivExpand, false)
                    .setGone(R.id.tvLock, true)


    }


}

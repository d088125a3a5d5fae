/*
 * Binds exercise chapters to rows showing the title, finished/total progress and a rounded-up
 * correct rate, and picks between two row styles using showChildren and the item's children.
 * showChildren is a var, so a change reaches a row only when that row is bound again.
 */
package app.ui.adapter

import androidx.core.text.HtmlCompat
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import yc.com.socialWork.R
import yc.com.socialWork.base.ui.adapter.BaseQuickImproAdapter
import yc.com.socialWork.model.bean.SubjectExerciseInfo
import kotlin.math.ceil

class SubjectExerciseAdapter(data: List<SubjectExerciseInfo>?, var showChildren: Boolean) : BaseQuickImproAdapter<SubjectExerciseInfo, BaseViewHolder>(R.layout.item_subject_exercise, data?.toMutableList()){
    init {
        addChildClickViewIds(R.id.ivEnter)
    }

    override fun convert(holder: BaseViewHolder, info: SubjectExerciseInfo) {
        info?.let { item ->

            holder.setText(R.id.tvSubjectTitle, item.title).setText(R.id.tvProgress, "${item.finish_num}/${item.topic_num}")

            // Rounds up: 7 right out of 9 finished gives 77.8, which shows as 78; with 0 out of 0
            // the division yields NaN, and toInt turns that into 0.
            val percent: Int = ceil(item.right_num * 1.0 / item.finish_num * 100)
                    .toInt()
            val t = HtmlCompat.fromHtml("正确率：<font color='#1885FE'>${percent}%</font>", HtmlCompat.FROM_HTML_MODE_COMPACT)
            holder.setText(R.id.tvPercent, t)

            val children=item.children
            // leaf items show the lock/enter icon, items with children show the expand arrow
            if(!showChildren && (children==null || children.isEmpty())){
                holder.setGone(R.id.ivExpand, false)
                        .setGone(R.id.tvLock, true)
                        .setImageResource(R.id.ivEnterIcon, if (item.is_free == 0) R.mipmap.icon_subject_lock else R.mipmap.icon_subject_enter2)
            }else{
                holder.setGone(R.id.ivExpand, true)
                        .setGone(R.id.tvLock, false)
            }


        }

    }
}

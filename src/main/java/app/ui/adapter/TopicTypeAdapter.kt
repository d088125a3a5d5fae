/*
 * Lists the question-type sections of a paper, each with a numbered heading and a fixed
 * instruction text chosen by type_name.
 */
package app.ui.adapter

import com.chad.library.adapter.base.viewholder.BaseViewHolder
import yc.com.socialWork.R
import yc.com.socialWork.base.ui.adapter.BaseQuickImproAdapter
import yc.com.socialWork.model.bean.TopicInfo

class TopicTypeAdapter(data: List<TopicInfo>?) : BaseQuickImproAdapter<TopicInfo, BaseViewHolder>(R.layout.item_topic_type, data?.toMutableList()){

    override fun convert(holder: BaseViewHolder, item: TopicInfo) {
        // Numbering starts at 1 from layoutPosition, so the first row reads "1、". The heading also
        // carries the score per question, the question count and the total score.
        holder.setText(R.id.tvTypeTitle, "${holder.layoutPosition + 1}、${item.type_name}（每题${item.one_score}分，共${item.topic_num}题，共${item.total_score}分）")

        val content = when (item.type_name) {
             "判断题"->"判断下列各项叙述是否正确，对的请选“正确”，错的请选“错误”，错选和不选均不得分。"
            "单选题"->"下列每小题的四个选型中，只有一项是最符合题意的正确答案，\n多选、错选或不选均不得分。"
            "多选题"->"下列每小题的备选答案中，有两个或两个以上符合题意的正确 答案，至少有1个错项，多选、错选均不得分；少选，所选的每 个选项得0.5分。"
            "问答题"->"请认真阅读题目材料，查看问题详细要求，依据案例分析进行综合作答。作答后请根据参考答案和解析酌情给分，不答不得分。.5分。"
            else->return
        }
        holder.setText(R.id.tvTypeContent,content)


    }


}

/*
 * Immutable summary of one question type: question count, score per question and total score.
 */
package yc.com.socialWork.model.bean

data class TopicInfo(
        val topic_num: Int,// 题目数量
        val one_score: Int,// 每题多少分
        val total_score: Int, // 总分
        val type_name: String
)

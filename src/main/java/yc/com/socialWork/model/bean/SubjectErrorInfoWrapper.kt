/*
 * Groups three counts with a nullable list of SubjectErrorInfo entries, which readers must
 * null-check.
 */
package yc.com.socialWork.model.bean

data class SubjectErrorInfoWrapper(
        val count: Int, val count_topic: Int,
        val list: List<SubjectErrorInfo>?, val count_exam: Int)

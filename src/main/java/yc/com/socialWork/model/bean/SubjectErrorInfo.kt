/*
 * Immutable value record holding an id, a nullable wrong_title and a total count.
 */
package yc.com.socialWork.model.bean

data class SubjectErrorInfo(

        val id: Int,
        val wrong_title: String?,
        val total: Int
)

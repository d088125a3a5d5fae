/*
 * Holds the pay_member list together with the catalog_list in one immutable record.
 */
package yc.com.socialWork.model.bean

data class PaySubjectInfo(
        val pay_member: List<PayMember>,
        val catalog_list: List<Catalog>
)

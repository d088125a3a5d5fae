/*
 * Accepts 11 digits that start with 1 and then 3–9, such as 13812345678. Null gives false.
 */
package app.core.base.util

object PhoneUtils {

    private val MOBILE = Regex("^1[3-9]\\d{9}$")

    /**
     * 是否为11位大陆手机号
     */
    fun isValid(phone: String?): Boolean {
        return phone != null && MOBILE.matches(phone)
    }
}

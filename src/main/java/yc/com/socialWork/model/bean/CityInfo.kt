/*
 * A name paired with a mutable selection flag, unselected by default.
 */
package yc.com.socialWork.model.bean

data class CityInfo(var name: String?, var isSelect: Boolean = false)

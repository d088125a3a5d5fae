/*
 * Turns a UserInfo into the displayed name for MineViewModel's Transformations.map.
 */
package yc.com.socialWork.viewmodel

import androidx.arch.core.util.Function
import yc.com.socialWork.model.bean.UserInfo

object UserDisplayNameMapper : Function<UserInfo, String> {
    override fun apply(info: UserInfo?): String? {
        if (info == null) return "登录/注册"
        // Masks the middle digits, so 13812345678 gives 138******78. A null mobile, or one shorter
        // than 4 characters, gives an empty string.
        val midNum =
            if (info.mobile != null && info.mobile!!.length >= 4)
                "${info.mobile?.substring(0, 3)}******${info.mobile?.substring(
                    info.mobile!!.length - 2,
                    info.mobile!!.length
                )}"
            else ""
        // A non-empty nickname takes priority over the masked number.
        return if (info.nickname.isNullOrEmpty())
            midNum
        else
            info.nickname
    }
}

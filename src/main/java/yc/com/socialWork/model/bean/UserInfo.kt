/*
 * Serializable user profile bound by fastjson, where @JSONField maps the server keys nick_name,
 * slogan and face onto differently named properties.
 */
package yc.com.socialWork.model.bean

import com.alibaba.fastjson.annotation.JSONField
import java.io.Serializable

data class UserInfo(val id: String? = null,
                    @JSONField(name = "nick_name")
                    var nickname: String? = null, // 昵称
                    var birthday: String? = null,
                    @JSONField(name = "slogan")
                    var signature: String? = null, // 签名
                    @JSONField(name = "face")
                    var avatar: String?=null, // 头像

                    val is_del: Int = 0,
                    var mobile: String? = null,
                    val reg_date: String? = null,
                    val reg_ip: String? = null,
                    val reg_time: Long = 0,
                    var sex: Int?=-1, // 1 男 2 女
                    val status: Int = 0,
                    var token: String? = null) : Serializable {

     /**
      * Turns sex into a display label: 1 and 2 give the two genders, and the default -1, null or
      * any other value gives the private label.
      */
     val userSex get() = when(sex){
         1 -> "男"
         2 -> "女"
         else -> "保密"
     }

    /**
     * Constant codes that identify which profile field is being changed.
     */
    object InfoState{
        const val change_nick_name = 10000
        const val change_sign = 10001
    }
}

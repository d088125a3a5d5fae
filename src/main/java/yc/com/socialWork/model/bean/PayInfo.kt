/*
 * Wraps the pay_msg string of a payment response as orderInfo.
 */
package yc.com.socialWork.model.bean

import com.alibaba.fastjson.annotation.JSONField

class PayInfo {
    @JSONField(name = "pay_msg")
    var orderInfo: String? = null
}

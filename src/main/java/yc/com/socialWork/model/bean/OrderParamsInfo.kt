package yc.com.socialWork.model.bean

import com.alibaba.fastjson.annotation.JSONField

/**
 * Several property names differ from their JSON keys. The JSONField name decides which key fills
 * each property.
 */
class OrderParamsInfo {
    /**
     * 返回值 appid
     */
    var appid: String? = null
    /**
     * 返回值 partnerid;
     */
    @JSONField(name = "partnerid")
    var mch_id: String? = null
    /**
     * 返回值 noncestr
     */
    @JSONField(name = "noncestr")
    var nonce_str: String? = null
    /**
     * 返回值 prepayid
     */
    @JSONField(name = "prepayid")
    var prepay_id: String? = null
    /**
     * 返回值 sign
     */
    var sign: String? = null
    /**
     * 返回值 timestamp
     */
    var timestamp: Long = 0
    /**
     * 返回值 pay_msg
     */
    @JSONField(name = "pay_msg")
    var orderInfo: String? = null
}

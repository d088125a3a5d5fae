package app.pay

/**
 * resultStatus is -1 when the status is missing or not numeric.
 */
class PayResult(var resultStatus: Int, var message: String) {

    // Alipay payV2's answer: resultStatus ("9000" paid, "6001" cancelled...), result, memo
    constructor(map: Map<String?, String?>) : this(map["resultStatus"]?.toIntOrNull() ?: -1, map["result"].orEmpty())

    fun getResult(): String = message
}

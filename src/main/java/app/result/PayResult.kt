/*
 * Payment results carrying the pay subject and the order parameters, each possibly null.
 */
package app.result

import yc.com.socialWork.model.bean.OrderParamsInfo
import yc.com.socialWork.model.bean.PaySubjectInfo

sealed class PayResult {
    class PaySubjectLoaded(val subject: PaySubjectInfo?) : PayResult()
    class OrderParamsLoaded(val params: OrderParamsInfo?) : PayResult()
}

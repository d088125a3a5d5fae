/*
 * Covers two payment steps: loading the pay subject, then creating an order. Both return the API
 * Flowable directly.
 */
package app.network.api;

import app.net.api.RemoteApi;
import io.reactivex.Flowable;
import yc.com.rthttplibrary.bean.ResultInfo;
import yc.com.socialWork.model.bean.OrderParamsInfo;
import yc.com.socialWork.model.bean.PaySubjectInfo;

/** 支付流程请求封装。 */
public final class PayRequest extends RemoteApi {

    public final Flowable<ResultInfo<PaySubjectInfo>> fetchPaySubject(String subjectId) {
        return getApi().getMemberIndex(subjectId);
    }

    public final Flowable<ResultInfo<OrderParamsInfo>> createOrder(String subjectId, Integer orderId, int payType) {
        // The second argument is fixed at 1. The boxed orderId may be null and is still forwarded.
        return getApi().addPay(subjectId, 1, orderId, payType);
    }
}

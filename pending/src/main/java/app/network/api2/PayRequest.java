package app.network.api2;

import app.net.api.RemoteApi;
import e.a.c_2;
import yc.com.rthttplibrary.bean.ResultInfo;
import yc.com.socialWork.model.bean.OrderParamsInfo;
import yc.com.socialWork.model.bean.PaySubjectInfo;

/** 支付流程请求封装。 */
public final class PayRequest extends RemoteApi {

    public final c_2<ResultInfo<PaySubjectInfo>> fetchPaySubject(String subjectId) {
        return getApi().getPaySubject(subjectId);
    }

    public final c_2<ResultInfo<OrderParamsInfo>> createOrder(String subjectId, Integer orderId, int payType) {
        return getApi().createOrder(subjectId, 1, orderId, payType);
    }
}

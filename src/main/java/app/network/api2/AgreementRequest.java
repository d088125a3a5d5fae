package app.network.api2;

import app.net.api.RemoteApi;
import io.reactivex.Flowable;
import yc.com.rthttplibrary.bean.ResultInfo;

/** 用户协议请求封装。 */
public final class AgreementRequest extends RemoteApi {

    public final Flowable<ResultInfo<String>> fetchAgreement() {
        return getApi().checkUserToken("1");
    }
}

package app.network.api2;

import app.net.api.RemoteApi;
import e.a.c_2;
import yc.com.rthttplibrary.bean.ResultInfo;

/** 用户协议请求封装。 */
public final class AgreementRequest extends RemoteApi {

    public final c_2<ResultInfo<String>> fetchAgreement() {
        return getApi().getAgreement("1");
    }
}

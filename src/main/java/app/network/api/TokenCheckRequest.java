/*
 * Checks the login token via checkUserToken with a fixed argument and returns the API Flowable
 * directly.
 */
package app.network.api;

import app.net.api.RemoteApi;
import io.reactivex.Flowable;
import yc.com.rthttplibrary.bean.ResultInfo;

/** 登录 token 校验请求封装。 */
public final class TokenCheckRequest extends RemoteApi {

    public final Flowable<ResultInfo<String>> checkUserToken() {
        return getApi().checkUserToken("1");
    }
}

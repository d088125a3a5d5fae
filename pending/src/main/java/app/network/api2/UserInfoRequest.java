package app.network.api2;

import app.net.api.RemoteApi;
import e.a.c_2;
import yc.com.rthttplibrary.bean.ResultInfo;
import yc.com.socialWork.model.bean.UserInfo;

/**
 * 用户账号请求封装。
 */
public final class UserInfoRequest extends RemoteApi {

    public final c_2<ResultInfo<UserInfo>> login(String userName, String password, String code, Integer sn, String deviceId) {
        return getApi().login(userName, password, code, sn, deviceId);
    }
}

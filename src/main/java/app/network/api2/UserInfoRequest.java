package app.network.api2;

import app.net.api.RemoteApi;
import io.reactivex.Flowable;
import yc.com.rthttplibrary.bean.ResultInfo;
import yc.com.socialWork.model.bean.UserInfo;

/**
 * 用户账号请求封装。
 */
public final class UserInfoRequest extends RemoteApi {

    public final Flowable<ResultInfo<UserInfo>> login(String userName, String password, String code, Integer sn, String deviceId) {
        return getApi().updatePersonalInfo(userName, password, code, sn, deviceId);
    }
}

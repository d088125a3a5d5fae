package app.network.api2;

import app.net.api.RemoteApi;
import e.a.c_2;
import yc.com.rthttplibrary.bean.ResultInfo;
import yc.com.socialWork.model.bean.AboutInfo;
import yc.com.socialWork.model.bean.UserInfo;

/** 个人中心：关于 / 用户信息请求封装。 */
public final class AboutUserRequest extends RemoteApi {

    public final c_2<ResultInfo<AboutInfo>> fetchAbout() {
        return getApi().getAbout("1");
    }

    public final c_2<ResultInfo<UserInfo>> fetchUserInfo() {
        return getApi().getUserInfo("1");
    }
}

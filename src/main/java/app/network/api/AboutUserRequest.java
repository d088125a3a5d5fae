/*
 * Wraps two personal-center endpoints of the API returned by getApi(), handing back each Flowable
 * of ResultInfo directly with no local processing.
 */
package app.network.api;

import app.net.api.RemoteApi;
import io.reactivex.Flowable;
import yc.com.rthttplibrary.bean.ResultInfo;
import yc.com.socialWork.model.bean.AboutInfo;
import yc.com.socialWork.model.bean.UserInfo;

/** 个人中心：关于 / 用户信息请求封装。 */
public final class AboutUserRequest extends RemoteApi {

    public final Flowable<ResultInfo<AboutInfo>> fetchAbout() {
        // The string argument is fixed in code, so callers cannot choose it.
        return getApi().getAboutUs("1");
    }

    public final Flowable<ResultInfo<UserInfo>> fetchUserInfo() {
        return getApi().getMyUserInfo("1");
    }
}

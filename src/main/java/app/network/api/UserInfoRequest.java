/*
 * Sends all editable profile fields in one updatePersonalInfo call and returns the resulting
 * UserInfo Flowable directly.
 */
package app.network.api;

import app.net.api.RemoteApi;
import io.reactivex.Flowable;
import yc.com.rthttplibrary.bean.ResultInfo;
import yc.com.socialWork.model.bean.UserInfo;

/**
 * 用户账号请求封装。
 */
public final class UserInfoRequest extends RemoteApi {

    public final Flowable<ResultInfo<UserInfo>> updateUserInfo(String face, String nickname, String birthday, Integer sex, String slogan) {
        // The five values are forwarded in this order, unchecked; the boxed sex may be null.
        return getApi().updatePersonalInfo(face, nickname, birthday, sex, slogan);
    }
}

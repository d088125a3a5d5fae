package app.network.api2;

import app.net.api.RemoteApi;
import io.reactivex.Flowable;
import yc.com.rthttplibrary.bean.ResultInfo;

/** 系统设置请求封装。 */
public final class SettingRequest extends RemoteApi {

    public final Flowable<ResultInfo<String>> submitFeedback(String content) {
        return getApi().addQuestion(content);
    }
}

package app.network.api2;

import app.net.api.RemoteApi;
import e.a.c_2;
import yc.com.rthttplibrary.bean.ResultInfo;

/** 系统设置请求封装。 */
public final class SettingRequest extends RemoteApi {

    public final c_2<ResultInfo<String>> fetchSetting(String name) {
        return getApi().getSetting(name);
    }
}

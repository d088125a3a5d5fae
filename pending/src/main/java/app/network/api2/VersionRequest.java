package app.network.api2;

import app.net.api.RemoteApi;
import e.a.c_2;
import yc.com.rthttplibrary.bean.ResultInfo;
import yc.com.socialWork.model.bean.VersionInfo;

/** 版本信息请求封装。 */
public final class VersionRequest extends RemoteApi {

    public final c_2<ResultInfo<VersionInfo>> fetchVersion() {
        return getApi().getVersion(null);
    }
}

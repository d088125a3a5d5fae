/*
 * Requests version info via checkUpdate and returns its Flowable directly.
 */
package app.network.api;

import app.net.api.RemoteApi;
import io.reactivex.Flowable;
import yc.com.rthttplibrary.bean.ResultInfo;
import yc.com.socialWork.model.bean.VersionInfo;

/** 版本信息请求封装。 */
public final class VersionRequest extends RemoteApi {

    public final Flowable<ResultInfo<VersionInfo>> fetchVersion() {
        // Always passes null as the sole argument.
        return getApi().checkUpdate(null);
    }
}

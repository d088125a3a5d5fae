/*
 * Wraps the help-center list and detail calls, both typed with NewsInfo, and returns each API
 * Flowable directly.
 */
package app.network.api;

import java.util.List;

import app.net.api.RemoteApi;
import io.reactivex.Flowable;
import yc.com.rthttplibrary.bean.ResultInfo;
import yc.com.socialWork.model.bean.NewsInfo;

/** 帮助中心问题列表 / 详情请求封装。 */
public final class NewsDetailRequest extends RemoteApi {

    public final Flowable<ResultInfo<NewsInfo>> fetchHelpInfo(String helpId) {
        // helpId is forwarded unchanged; no empty or null check.
        return getApi().getHelpInfo(helpId);
    }

    public final Flowable<ResultInfo<List<NewsInfo>>> fetchHelpList() {
        // The list call sends a fixed string argument.
        return getApi().getHelpList("1");
    }
}

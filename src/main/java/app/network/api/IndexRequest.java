/*
 * Wraps the home-page index call and the reward-info call, returning each API Flowable directly;
 * both send fixed arguments.
 */
package app.network.api;

import app.net.api.RemoteApi;
import io.reactivex.Flowable;
import yc.com.rthttplibrary.bean.ResultInfo;
import yc.com.socialWork.model.bean.IndexInfo;
import yc.com.socialWork.model.bean.IndexRewardInfo;

/** 首页索引请求封装。 */
public final class IndexRequest extends RemoteApi {

    public final Flowable<ResultInfo<IndexInfo>> fetchIndex() {
        // The boolean is fixed at false, so callers cannot change it.
        return getApi().getHomeIndex(false);
    }

    public final Flowable<ResultInfo<IndexRewardInfo>> fetchRewardInfo() {
        // This string argument is also hard-coded.
        return getApi().getAwardInfo("12");
    }
}

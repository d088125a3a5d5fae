package app.network.api2;

import app.net.api.RemoteApi;
import e.a.c_2;
import yc.com.rthttplibrary.bean.ResultInfo;
import yc.com.socialWork.model.bean.IndexInfo;
import yc.com.socialWork.model.bean.IndexRewardInfo;

/** 首页索引请求封装。 */
public final class IndexRequest extends RemoteApi {

    public final c_2<ResultInfo<IndexInfo>> fetchIndex() {
        return getApi().getIndex(false);
    }

    public final c_2<ResultInfo<IndexRewardInfo>> fetchRewardInfo() {
        return getApi().getRewardInfo("12");
    }
}

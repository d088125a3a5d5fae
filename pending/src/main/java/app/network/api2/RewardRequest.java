package app.network.api2;

import app.net.api.RemoteApi;
import e.a.c_2;
import yc.com.rthttplibrary.bean.ResultInfo;
import yc.com.socialWork.model.bean.RewardInfoWrapper;

// 奖励请求封装。
public final class RewardRequest extends RemoteApi {

    public final c_2<ResultInfo<RewardInfoWrapper>> fetchRewards(int pageNum, int pageSize) {
        return getApi().getRewards(pageNum, pageSize);
    }
}

/*
 * Pages through rewards via getAwardList and returns its Flowable directly.
 */
package app.network.api;

import app.net.api.RemoteApi;
import io.reactivex.Flowable;
import yc.com.rthttplibrary.bean.ResultInfo;
import yc.com.socialWork.model.bean.RewardInfoWrapper;

// 奖励请求封装。
public final class RewardRequest extends RemoteApi {

    public final Flowable<ResultInfo<RewardInfoWrapper>> fetchRewards(int pageNum, int pageSize) {
        // Page number and size are forwarded unchecked.
        return getApi().getAwardList(pageNum, pageSize);
    }
}

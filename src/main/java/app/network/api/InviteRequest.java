/*
 * Groups three invite calls: reporting stats for an invite code, loading the invite page, and
 * paging the invited-person list. Each one returns the API Flowable directly.
 */
package app.network.api;

import app.net.api.RemoteApi;
import io.reactivex.Flowable;
import yc.com.rthttplibrary.bean.ResultInfo;
import yc.com.socialWork.model.bean.InviteInfo;
import yc.com.socialWork.model.bean.RewardPersonInfoWrapper;

/** 邀请相关请求封装。 */
public final class InviteRequest extends RemoteApi {

    public final Flowable<ResultInfo<String>> reportInviteStats(String inviteCode, int type) {
        // The code and type reach the API unchanged, with no validation.
        return getApi().getInviteStats(inviteCode, type);
    }

    public final Flowable<ResultInfo<InviteInfo>> fetchInvite() {
        return getApi().getInviteIndex("12");
    }

    /**
     * Page number and size are not range-checked here; the server decides how to treat them.
     */
    public final Flowable<ResultInfo<RewardPersonInfoWrapper>> fetchRewardPersons(int pageNum, int pageSize) {
        return getApi().getInviteList(pageNum, pageSize);
    }
}

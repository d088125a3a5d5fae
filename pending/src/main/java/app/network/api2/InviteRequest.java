package app.network.api2;

import app.net.api.RemoteApi;
import e.a.c_2;
import yc.com.rthttplibrary.bean.ResultInfo;
import yc.com.socialWork.model.bean.InviteInfo;
import yc.com.socialWork.model.bean.RewardPersonInfoWrapper;

/** 邀请相关请求封装。 */
public final class InviteRequest extends RemoteApi {

    public final c_2<ResultInfo<String>> fetchShareText(String inviteCode, int sn) {
        return getApi().getShareText(inviteCode, sn);
    }

    public final c_2<ResultInfo<InviteInfo>> fetchInvite() {
        return getApi().getInvite("12");
    }

    public final c_2<ResultInfo<RewardPersonInfoWrapper>> fetchRewardPersons(int pageNum, int pageSize) {
        return getApi().getRewardPersons(pageNum, pageSize);
    }
}

/*
 * Wraps the message list and single-message calls, returning each API Flowable directly.
 */
package app.network.api;

import java.util.List;

import app.net.api.RemoteApi;
import io.reactivex.Flowable;
import yc.com.rthttplibrary.bean.ResultInfo;
import yc.com.socialWork.model.bean.MessageInfo;

/** 消息请求封装。 */
public final class MessageRequest extends RemoteApi {

    public final Flowable<ResultInfo<List<MessageInfo>>> fetchMessages() {
        // The list call always sends an empty string, so callers cannot filter.
        return getApi().getNoticeList("");
    }

    public final Flowable<ResultInfo<MessageInfo>> fetchMessage(Integer id) {
        // The boxed id is passed through as is, null included.
        return getApi().getNoticeInfo(id);
    }
}

package app.network.api2;

import java.util.List;

import app.net.api.RemoteApi;
import e.a.c_2;
import yc.com.rthttplibrary.bean.ResultInfo;
import yc.com.socialWork.model.bean.MessageInfo;

/** 消息请求封装。 */
public final class MessageRequest extends RemoteApi {

    public final c_2<ResultInfo<List<MessageInfo>>> fetchMessages() {
        return getApi().getMessages("");
    }

    public final c_2<ResultInfo<MessageInfo>> fetchMessage(Integer id) {
        return getApi().getMessage(id);
    }
}

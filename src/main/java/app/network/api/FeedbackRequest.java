/*
 * Forwards feedback text to addQuestion and returns its Flowable directly, without checking
 * content.
 */
package app.network.api;

import app.net.api.RemoteApi;
import io.reactivex.Flowable;
import yc.com.rthttplibrary.bean.ResultInfo;

/** 意见反馈请求封装。 */
public final class FeedbackRequest extends RemoteApi {

    public final Flowable<ResultInfo<String>> submitFeedback(String content) {
        return getApi().addQuestion(content);
    }
}

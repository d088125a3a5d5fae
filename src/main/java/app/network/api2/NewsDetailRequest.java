package app.network.api2;

import java.util.List;

import app.net.api.RemoteApi;
import io.reactivex.Flowable;
import yc.com.rthttplibrary.bean.ResultInfo;
import yc.com.socialWork.model.bean.NewsInfo;

/** 新闻详情 / 推荐请求封装。 */
public final class NewsDetailRequest extends RemoteApi {

    public final Flowable<ResultInfo<NewsInfo>> fetchNewsById(String newsId) {
        return getApi().getHelpInfo(newsId);
    }

    public final Flowable<ResultInfo<List<NewsInfo>>> fetchRecommendNews() {
        return getApi().getHelpList("1");
    }
}

package app.network.api2;

import java.util.List;

import app.net.api.RemoteApi;
import e.a.c_2;
import yc.com.rthttplibrary.bean.ResultInfo;
import yc.com.socialWork.model.bean.NewsInfo;

/** 新闻详情 / 推荐请求封装。 */
public final class NewsDetailRequest extends RemoteApi {

    public final c_2<ResultInfo<NewsInfo>> fetchNewsById(String newsId) {
        return getApi().getNewsById(newsId);
    }

    public final c_2<ResultInfo<List<NewsInfo>>> fetchRecommendNews() {
        return getApi().getRecommendNews("1");
    }
}

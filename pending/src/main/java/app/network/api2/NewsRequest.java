package app.network.api2;

import java.util.List;

import app.net.api.RemoteApi;
import e.a.c_2;
import yc.com.rthttplibrary.bean.ResultInfo;
import yc.com.socialWork.model.bean.NewsInfo;
import yc.com.socialWork.model.bean.NewsPraiseInfo;

/** 资讯请求封装。 */
public final class NewsRequest extends RemoteApi {

    public final c_2<ResultInfo<List<NewsInfo>>> fetchNewsList(int pageNo, String keyword, int categoryId, int pageSize) {
        return getApi().getNewsList(pageNo, keyword, categoryId, pageSize);
    }

    public final c_2<ResultInfo<NewsInfo>> fetchNewsDetail(String id) {
        return getApi().getNewsDetail(id);
    }

    public final c_2<ResultInfo<NewsPraiseInfo>> fetchNewsPraise(String newsId) {
        return getApi().getNewsPraise(newsId);
    }

    public final c_2<ResultInfo<List<NewsInfo>>> fetchLatestNews() {
        return getApi().getLatestNews("");
    }
}

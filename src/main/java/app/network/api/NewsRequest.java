/*
 * Wraps four news calls: paged list, detail, like and category list. Each returns the API Flowable
 * directly, and none caches results or changes its arguments.
 */
package app.network.api;

import java.util.List;

import app.net.api.RemoteApi;
import io.reactivex.Flowable;
import yc.com.rthttplibrary.bean.ResultInfo;
import yc.com.socialWork.model.bean.NewsInfo;
import yc.com.socialWork.model.bean.NewsPraiseInfo;

/** 资讯请求封装。 */
public final class NewsRequest extends RemoteApi {

    public final Flowable<ResultInfo<List<NewsInfo>>> fetchNewsList(int isTj, String catalogId, int page, int pageSize) {
        // All four arguments, including the int isTj flag, go to the server unchanged.
        return getApi().getNewsList(isTj, catalogId, page, pageSize);
    }

    public final Flowable<ResultInfo<NewsInfo>> fetchNewsDetail(String id) {
        return getApi().getNewsInfo(id);
    }

    public final Flowable<ResultInfo<NewsPraiseInfo>> fetchNewsPraise(String newsId) {
        // Unlike the two fetch calls, this one goes to the likeNews endpoint.
        return getApi().likeNews(newsId);
    }

    public final Flowable<ResultInfo<List<NewsInfo>>> fetchNewsCategories() {
        // Categories come back typed as a List of NewsInfo, and the argument is always an empty
        // string.
        return getApi().getCatalogList("");
    }
}

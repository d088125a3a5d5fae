/*
 * Wraps the hot-search list and the full search call. Both return a List of SearchInfo as the API
 * Flowable, unchanged.
 */
package app.network.api;

import java.util.List;

import app.net.api.RemoteApi;
import io.reactivex.Flowable;
import yc.com.rthttplibrary.bean.ResultInfo;
import yc.com.socialWork.model.bean.SearchInfo;

/** 搜索相关请求封装。 */
public final class SearchRequest extends RemoteApi {

    public final Flowable<ResultInfo<List<SearchInfo>>> fetchHotSearch() {
        // The hot-search call always sends a fixed string.
        return getApi().getSearchIndex("1");
    }

    public final Flowable<ResultInfo<List<SearchInfo>>> search(String keyword, int searchType, int isHot, Integer hotId, int pageNumber, int pageSize) {
        // All six search filters go through unchanged; the boxed hotId may be null.
        return getApi().searchList(keyword, searchType, isHot, hotId, pageNumber, pageSize);
    }
}

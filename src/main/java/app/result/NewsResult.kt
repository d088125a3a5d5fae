/*
 * News results carrying an id, a praise result, a detail, a list or a catalog page; every payload
 * is nullable.
 */
package app.result

import yc.com.socialWork.model.bean.NewsInfo
import yc.com.socialWork.model.bean.NewsPraiseInfo

sealed class NewsResult {
    class NewsIdLoaded(val newsId: String?) : NewsResult()
    class NewsPraised(val info: NewsPraiseInfo?) : NewsResult()
    class NewsDetailLoaded(val news: NewsInfo?) : NewsResult()
    class NewsListLoaded(val newsList: List<NewsInfo>?) : NewsResult()
    /**
     * Tags a page of news with its catalog id, and either value may be null.
     */
    class NewsPageLoaded(val catalogId: String?, val newsList: List<NewsInfo>?) : NewsResult()
}

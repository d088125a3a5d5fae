/*
 * Results for a news feed list or a single news item, both nullable.
 */
package app.result

import yc.com.socialWork.model.bean.NewsInfo

sealed class NewsListResult {
    class NewsFeedLoaded(val newsList: List<NewsInfo>?) : NewsListResult()
    class NewsItemLoaded(val news: NewsInfo?) : NewsListResult()
}

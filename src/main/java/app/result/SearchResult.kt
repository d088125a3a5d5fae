/*
 * Search results, either as a plain list or as a page tagged with its integer search type.
 */
package app.result

import yc.com.socialWork.model.bean.SearchInfo

sealed class SearchResult {
    class SearchesLoaded(val searches: List<SearchInfo>?) : SearchResult()
    class SearchPageLoaded(val searchType: Int, val searches: List<SearchInfo>?) : SearchResult()
}

/*
 * Declares suspending storage calls for NewsInfo: insert one item, and look one up by its nid.
 */
package app.cache.db;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import yc.com.socialWork.model.bean.NewsInfo;

public interface NewsDao {
    Object insertNews(final NewsInfo news, Continuation<? super Unit> continuation);


    Object getNewsByNid(final Integer nid,Continuation<? super NewsInfo> continuation);
}

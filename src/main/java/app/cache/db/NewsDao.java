package app.cache.db;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import yc.com.socialWork.model.bean.NewsInfo;

public interface NewsDao {
    Object insertNews(final NewsInfo news, Continuation<? super Unit> c);


    Object getNewsByNid(final Integer nid,Continuation<? super NewsInfo> c);
}

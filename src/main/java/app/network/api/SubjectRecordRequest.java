/*
 * Serves two paged record lists, one filtered by type and subject and one recent list, both read
 * from the collect endpoints as List of SubjectRecordInfo.
 */
package app.network.api;

import java.util.List;

import app.net.api.RemoteApi;
import io.reactivex.Flowable;
import yc.com.rthttplibrary.bean.ResultInfo;
import yc.com.socialWork.model.bean.SubjectRecordInfo;

/** 答题记录 / 学习记录请求封装。 */
public final class SubjectRecordRequest extends RemoteApi {

    public final Flowable<ResultInfo<List<SubjectRecordInfo>>> fetchSubjectRecords(Integer type, String subjectId, int pageNo, int pageSize) {
        // A null type or subjectId is forwarded as is.
        return getApi().getCollectList(type, subjectId, pageNo, pageSize);
    }

    public final Flowable<ResultInfo<List<SubjectRecordInfo>>> fetchRecentRecords(int pageNo, int pageSize) {
        // Only paging values are sent, with no filters.
        return getApi().getCollectIndex(pageNo, pageSize);
    }
}

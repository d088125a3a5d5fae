package app.network.api2;

import java.util.List;

import app.net.api.RemoteApi;
import e.a.c_2;
import yc.com.rthttplibrary.bean.ResultInfo;
import yc.com.socialWork.model.bean.SubjectRecordInfo;

/** 答题记录 / 学习记录请求封装。 */
public final class SubjectRecordRequest extends RemoteApi {

    public final c_2<ResultInfo<List<SubjectRecordInfo>>> fetchSubjectRecords(Integer type, String subjectId, int pageNo, int pageSize) {
        return getApi().getSubjectRecords(type, subjectId, pageNo, pageSize);
    }

    public final c_2<ResultInfo<List<SubjectRecordInfo>>> fetchRecentRecords(int pageNo, int pageSize) {
        return getApi().getRecentRecords(pageNo, pageSize);
    }
}

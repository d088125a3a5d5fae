package app.network.api2;

import java.util.List;

import app.net.api.RemoteApi;
import io.reactivex.Flowable;
import yc.com.rthttplibrary.bean.ResultInfo;
import yc.com.socialWork.model.bean.ExamInfoWrapper;
import yc.com.socialWork.model.bean.SubjectDetailIndexInfo;
import yc.com.socialWork.model.bean.SubjectErrorInfoWrapper;
import yc.com.socialWork.model.bean.SubjectExerciseInfo;
import yc.com.socialWork.model.bean.SubjectNoteInfo;
import yc.com.socialWork.model.bean.SubjectRecordInfo;
import yc.com.socialWork.model.bean.SubjectTestInfo;

/** 科目 / 考试 / 练习 / 记录 / 笔记 / 测试 请求封装 */
public final class SubjectRequest extends RemoteApi {


    public final Flowable<ResultInfo<String>> submitExam(Integer type, String name, String mobileNo, String target, Integer values) {
        return getApi().reportLog(type, name, mobileNo, target, values);
    }

    public final Flowable<ResultInfo<ExamInfoWrapper>> fetchExamInfo(String username) {
        return getApi().getExamIndex(username);
    }

    public final Flowable<ResultInfo<String>> submitAnswer(Integer recordId, Integer questionId) {
        return getApi().claimAward(recordId, questionId);
    }

    public final Flowable<ResultInfo<SubjectDetailIndexInfo>> fetchSubjectIndex(String subjectId, Long category) {
        return getApi().updateStudy(subjectId, category);
    }

    public final Flowable<ResultInfo<List<SubjectExerciseInfo>>> fetchSubjectExercise(String subjectId, String categoryId) {
        return getApi().getTagsList(subjectId, categoryId);
    }

    public final Flowable<ResultInfo<List<SubjectExerciseInfo>>> fetchSubjectExerciseList(String subjectId) {
        return getApi().getTagsIndex(subjectId);
    }

    public final Flowable<ResultInfo<List<SubjectRecordInfo>>> fetchSubjectRecord(String subjectId, Integer type, int pageNum, int pageSize) {
        return getApi().getTopicLog(subjectId, type, pageNum, pageSize);
    }

    public final Flowable<ResultInfo<List<SubjectNoteInfo>>> fetchSubjectNotes(String typeId, int pageNum, int pageSize) {
        return getApi().getNotesList(typeId, pageNum, pageSize);
    }

    public final Flowable<ResultInfo<SubjectErrorInfoWrapper>> fetchSubjectErrors(String recordId, Integer subjectId) {
        return getApi().getWrongIndex(recordId, subjectId);
    }

    public final Flowable<ResultInfo<List<SubjectTestInfo>>> fetchSubjectTest(String sn, Integer kcId, int pageNum, int pageSize) {
        return getApi().getExamList(sn, kcId, pageNum, pageSize);
    }

    public final Flowable<ResultInfo<SubjectDetailIndexInfo>> fetchSubjectDetail(String code) {
        return getApi().getTopicIndex(code);
    }

    public final Flowable<ResultInfo<String>> checkSubject(String code) {
        return getApi().deleteNotes(code);
    }

}

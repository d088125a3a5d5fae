package app.network.api2;

import java.util.List;

import app.net.api.RemoteApi;
import e.a.c_2;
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


    public final c_2<ResultInfo<String>> submitExam(Integer type, String name, String mobileNo, String target, Integer values) {
        return getApi().submitExam(type, name, mobileNo, target, values);
    }

    public final c_2<ResultInfo<ExamInfoWrapper>> fetchExamInfo(String username) {
        return getApi().getExamInfo(username);
    }

    public final c_2<ResultInfo<String>> submitAnswer(Integer recordId, Integer questionId) {
        return getApi().submitAnswer(recordId, questionId);
    }

    public final c_2<ResultInfo<SubjectDetailIndexInfo>> fetchSubjectIndex(String subjectId, Long category) {
        return getApi().getSubjectIndex(subjectId, category);
    }

    public final c_2<ResultInfo<List<SubjectExerciseInfo>>> fetchSubjectExercise(String subjectId, String categoryId) {
        return getApi().getSubjectExercise(subjectId, categoryId);
    }

    public final c_2<ResultInfo<List<SubjectExerciseInfo>>> fetchSubjectExerciseList(String subjectId) {
        return getApi().getSubjectExerciseList(subjectId);
    }

    public final c_2<ResultInfo<List<SubjectRecordInfo>>> fetchSubjectRecord(String subjectId, Integer type, int pageNum, int pageSize) {
        return getApi().getSubjectRecord(subjectId, type, pageNum, pageSize);
    }

    public final c_2<ResultInfo<List<SubjectNoteInfo>>> fetchSubjectNotes(String typeId, int pageNum, int pageSize) {
        return getApi().getSubjectNotes(typeId, pageNum, pageSize);
    }

    public final c_2<ResultInfo<SubjectErrorInfoWrapper>> fetchSubjectErrors(String recordId, Integer subjectId) {
        return getApi().getSubjectErrors(recordId, subjectId);
    }

    public final c_2<ResultInfo<List<SubjectTestInfo>>> fetchSubjectTest(String sn, Integer kcId, int pageNum, int pageSize) {
        return getApi().getSubjectTest(sn, kcId, pageNum, pageSize);
    }

    public final c_2<ResultInfo<SubjectDetailIndexInfo>> fetchSubjectDetail(String code) {
        return getApi().getSubjectDetail(code);
    }

    public final c_2<ResultInfo<String>> checkSubject(String code) {
        return getApi().checkSubject(code);
    }

}

/*
 * Gathers the subject screen's calls: logging, exam info, award claim, study time, exercises,
 * records, notes, errors, tests, detail and note deletion. Each method forwards its arguments
 * unchanged to one getApi() call and returns that Flowable, so this class holds no state and
 * imposes no call order.
 */
package app.network.api;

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


    public final Flowable<ResultInfo<String>> resetLog(Integer logType, String catalogId, String tagsId, String examId, Integer examType) {
        // Forwards to reportLog; the boxed logType and examType may be null and are sent anyway.
        return getApi().reportLog(logType, catalogId, tagsId, examId, examType);
    }

    public final Flowable<ResultInfo<ExamInfoWrapper>> fetchExamInfo(String examId) {
        return getApi().getExamIndex(examId);
    }

    public final Flowable<ResultInfo<String>> claimAward(Integer awardId, Integer catalogId) {
        // Both boxed ids go through as is, with no null check.
        return getApi().claimAward(awardId, catalogId);
    }

    public final Flowable<ResultInfo<SubjectDetailIndexInfo>> updateStudyTime(String subjectId, Long studySeconds) {
        // The reply has the same SubjectDetailIndexInfo type as fetchSubjectDetail. studySeconds
        // is a boxed Long and can be null.
        return getApi().updateStudy(subjectId, studySeconds);
    }

    public final Flowable<ResultInfo<List<SubjectExerciseInfo>>> fetchSubjectExercise(String chapterId, String subjectId) {
        // Uses getTagsList with chapter and subject; fetchSubjectExerciseList below uses
        // getTagsIndex with the subject only.
        return getApi().getTagsList(chapterId, subjectId);
    }

    public final Flowable<ResultInfo<List<SubjectExerciseInfo>>> fetchSubjectExerciseList(String subjectId) {
        return getApi().getTagsIndex(subjectId);
    }

    public final Flowable<ResultInfo<List<SubjectRecordInfo>>> fetchSubjectRecord(String subjectId, Integer type, int pageNum, int pageSize) {
        // Paging and type go to getTopicLog unchanged.
        return getApi().getTopicLog(subjectId, type, pageNum, pageSize);
    }

    public final Flowable<ResultInfo<List<SubjectNoteInfo>>> fetchSubjectNotes(String subjectId, int pageNum, int pageSize) {
        return getApi().getNotesList(subjectId, pageNum, pageSize);
    }

    public final Flowable<ResultInfo<SubjectErrorInfoWrapper>> fetchSubjectErrors(String subjectId, Integer logType) {
        // The error wrapper is filtered by subject and logType.
        return getApi().getWrongIndex(subjectId, logType);
    }

    public final Flowable<ResultInfo<List<SubjectTestInfo>>> fetchSubjectTest(String subjectId, Integer type, int pageNum, int pageSize) {
        // Test lists use the same paging style as the record list above.
        return getApi().getExamList(subjectId, type, pageNum, pageSize);
    }

    public final Flowable<ResultInfo<SubjectDetailIndexInfo>> fetchSubjectDetail(String subjectId) {
        return getApi().getTopicIndex(subjectId);
    }

    public final Flowable<ResultInfo<String>> deleteNote(String noteId) {
        // Returns only a String result, not the updated note list.
        return getApi().deleteNotes(noteId);
    }

}

/*
 * Declares storage for SubjectInfo: a suspending insert, a suspending lookup by subject id, and a
 * live list of all subjects that refreshes on change.
 */
package app.cache.db;

import androidx.lifecycle.LiveData;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import yc.com.socialWork.model.bean.SubjectInfo;

public interface SubjectDao {
    Object insertSubject(final SubjectInfo subject, Continuation<? super Unit> continuation);

    LiveData<List<SubjectInfo>> getAllSubjects();

    Object getSubjectById(final Integer subjectId,Continuation<? super SubjectInfo> continuation);
}

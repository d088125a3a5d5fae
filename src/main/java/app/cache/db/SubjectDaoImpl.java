/*
 * Stores and reads SubjectInfo rows in subject_info_table through Room. insertSubject and
 * getSubjectById each run once through CoroutinesRoom.execute and resume the given continuation.
 * getAllSubjects instead returns a LiveData that Room's invalidation tracker refills whenever the
 * table changes. Both readers build each SubjectInfo the same way: the constructor takes
 * subject_id, sid, catalog_name, icon and model, and then parent_id and sort are set afterwards.
 * Inserts use one shared adapter inside an explicit transaction.
 */
package app.cache.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import yc.com.socialWork.model.bean.SubjectInfo;

public final class SubjectDaoImpl implements SubjectDao {
  /**
   * Database behind all statements, queries and transactions here, and behind the invalidation
   * tracker used by getAllSubjects.
   */
  private final RoomDatabase __db;

  /**
   * Compiled INSERT for SubjectInfo, created once and reused by every insertSubject call.
   */
  private final EntityInsertionAdapter<SubjectInfo> __insertionAdapterOfSubjectInfo;

  private final SharedSQLiteStatement __preparedStmtOfDeleteSubjects;

  public SubjectDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSubjectInfo = new EntityInsertionAdapter<SubjectInfo>(__db) {
      @Override
      public String createQuery() {
        // Unlike the news insert there is no nullif here, so a subject_id is stored exactly as
        // given, including 0. A conflict on a constrained column aborts the statement and throws.
        return "INSERT OR ABORT INTO `subject_info_table` (`parent_id`,`sort`,`subject_id`,`sid`,`catalog_name`,`icon`,`model`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, SubjectInfo value) {
        // Positions follow the column list above: 1 parent_id, 2 sort, 3 subject_id from getId(),
        // 4 sid, then the three strings. Nullable values are bound as explicit NULLs.
        stmt.bindLong(1, value.getParent_id());
        stmt.bindLong(2, value.getSort());
        if (value.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getId());
        }
        if (value.getSid() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getSid());
        }
        if (value.getCatalogname() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCatalogname());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getIcon());
        }
        if (value.getModel() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getModel());
        }
      }
    };
    this.__preparedStmtOfDeleteSubjects = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String query = "DELETE FROM subject_info_table";
        return query;
      }
    };
  }

  @Override
  public Object insertSubject(final SubjectInfo subject, Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If insert throws, setTransactionSuccessful never runs and endTransaction rolls back, so
        // the error propagates without leaving a partial row.
        __db.beginTransaction();
        try {
          __insertionAdapterOfSubjectInfo.insert(subject);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public LiveData<List<SubjectInfo>> getAllSubjects() {
    // Rows come back sorted by subject_id in ascending order, and the query takes no arguments.
    final String _sql = "SELECT * FROM subject_info_table order by subject_id";
    // Acquired once per LiveData and reused on every refresh, so it cannot be released after a
    // single run. The finalize below returns it to the pool when the callable is
    // garbage-collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The LiveData watches subject_info_table. Each write to that table makes Room re-run call()
    // on a background executor while the LiveData has active observers. false means the query is
    // not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"subject_info_table"}, false, new Callable<List<SubjectInfo>>() {
      @Override
      public List<SubjectInfo> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "subject_id");
          final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
          final int _cursorIndexOfCatalogname = CursorUtil.getColumnIndexOrThrow(_cursor, "catalog_name");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
          // Presized to the row count. An empty table yields an empty list, never null.
          final List<SubjectInfo> _result = new ArrayList<SubjectInfo>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SubjectInfo _item;
            final Integer _tmpId;
            // subject_id and sid are checked with isNull, so a NULL column stays null in the
            // Integer or Long instead of reading as 0.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final Long _tmpSid;
            if (_cursor.isNull(_cursorIndexOfSid)) {
              _tmpSid = null;
            } else {
              _tmpSid = _cursor.getLong(_cursorIndexOfSid);
            }
            final String _tmpCatalogname;
            _tmpCatalogname = _cursor.getString(_cursorIndexOfCatalogname);
            final String _tmpIcon;
            _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            final String _tmpModel;
            _tmpModel = _cursor.getString(_cursorIndexOfModel);
            // Constructor fields are set first, then parent_id and sort through setters, matching
            // the columns the insert binds.
            _item = new SubjectInfo(_tmpId,_tmpSid,_tmpCatalogname,_tmpIcon,_tmpModel);
            final int _tmpParent_id;
            _tmpParent_id = _cursor.getInt(_cursorIndexOfParentId);
            _item.setParent_id(_tmpParent_id);
            final int _tmpSort;
            _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            _item.setSort(_tmpSort);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here, because the statement must survive for the next
          // refresh.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getSubjectById(final Integer subjectId, Continuation<? super SubjectInfo> continuation) {
    // A null subjectId binds NULL, and subject_id=NULL matches no row, so the result is null.
    final String _sql = "SELECT * from subject_info_table where subject_id=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (subjectId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, subjectId);
    }
    return CoroutinesRoom.execute(__db, false, new Callable<SubjectInfo>() {
      @Override
      public SubjectInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "subject_id");
          final int _cursorIndexOfSid = CursorUtil.getColumnIndexOrThrow(_cursor, "sid");
          final int _cursorIndexOfCatalogname = CursorUtil.getColumnIndexOrThrow(_cursor, "catalog_name");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfModel = CursorUtil.getColumnIndexOrThrow(_cursor, "model");
          final SubjectInfo _result;
          // Only the first matching row is mapped. If no row matches, the result is null.
          if(_cursor.moveToFirst()) {
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            final Long _tmpSid;
            if (_cursor.isNull(_cursorIndexOfSid)) {
              _tmpSid = null;
            } else {
              _tmpSid = _cursor.getLong(_cursorIndexOfSid);
            }
            final String _tmpCatalogname;
            _tmpCatalogname = _cursor.getString(_cursorIndexOfCatalogname);
            final String _tmpIcon;
            _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            final String _tmpModel;
            _tmpModel = _cursor.getString(_cursorIndexOfModel);
            _result = new SubjectInfo(_tmpId,_tmpSid,_tmpCatalogname,_tmpIcon,_tmpModel);
            final int _tmpParent_id;
            _tmpParent_id = _cursor.getInt(_cursorIndexOfParentId);
            _result.setParent_id(_tmpParent_id);
            final int _tmpSort;
            _tmpSort = _cursor.getInt(_cursorIndexOfSort);
            _result.setSort(_tmpSort);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // This statement serves a single run, so, unlike in getAllSubjects, it is released right
          // after the cursor closes.
          _statement.release();
        }
      }
    }, continuation);
  }
}

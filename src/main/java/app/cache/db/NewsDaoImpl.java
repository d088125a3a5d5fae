/*
 * Stores and reads NewsInfo rows in news_info_table through Room. Each call hands its work to
 * CoroutinesRoom.execute, which runs it off the caller's thread and resumes the given continuation
 * with the result, so the returned Object is whatever that suspending call yields. Inserts go
 * through one reusable insertion adapter inside an explicit transaction. Lookups bind a pooled
 * query, map at most one row onto a new NewsInfo, and then hand the statement back to the pool.
 */
package app.cache.db;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import yc.com.socialWork.model.bean.NewsInfo;

public final class NewsDaoImpl implements NewsDao {
  /**
   * Database that every adapter, statement and query here is built against; transactions are
   * opened on it as well.
   */
  private final RoomDatabase __db;

  /**
   * Compiled INSERT for NewsInfo, built once in the constructor and shared by every insertNews
   * call.
   */
  private final EntityInsertionAdapter<NewsInfo> __insertionAdapterOfNewsInfo;

  private final SharedSQLiteStatement __preparedStmtOfDeleteNews;

  public NewsDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNewsInfo = new EntityInsertionAdapter<NewsInfo>(__db) {
      @Override
      public String createQuery() {
        // A conflict on a constrained column makes the statement abort and throw rather than
        // replace the row. The last value goes through nullif, so a newsId of 0 is stored as NULL,
        // while a newsId of 42 is stored as 42.
        return "INSERT OR ABORT INTO `news_info_table` (`small_img`,`content`,`catalog_id`,`hits`,`nid`,`title`,`next_news`,`zan`,`newsId`) VALUES (?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, NewsInfo value) {
        // Placeholders are bound by position and must follow the column order in the INSERT text,
        // from 1 for small_img to 9 for newsId. Nullable strings get an explicit NULL.
        if (value.getSmallimg() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getSmallimg());
        }
        if (value.getContent() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getContent());
        }
        if (value.getCatalog_id() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getCatalog_id());
        }
        stmt.bindLong(4, value.getHits());
        // The nid column is filled from getId(), and getNewsByNid reads it back through setId.
        stmt.bindLong(5, value.getId());
        if (value.getTitle() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTitle());
        }
        stmt.bindLong(7, value.getNext_news());
        stmt.bindLong(8, value.getZan());
        stmt.bindLong(9, value.getNewsId());
      }
    };
    this.__preparedStmtOfDeleteNews = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String query = "DELETE FROM news_info_table";
        return query;
      }
    };
  }

  @Override
  public Object insertNews(final NewsInfo news, Continuation<? super Unit> continuation) {
    // The true flag makes Room run the block on its transaction dispatcher.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // If insert throws, setTransactionSuccessful is skipped and endTransaction in the finally
        // rolls back, so the exception reaches the coroutine caller with nothing written.
        __db.beginTransaction();
        try {
          __insertionAdapterOfNewsInfo.insert(news);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object getNewsByNid(final Integer nid, Continuation<? super NewsInfo> continuation) {
    // A null nid is bound as NULL. Since nid=NULL is never true in SQL, that case matches no row
    // and the call yields null.
    final String _sql = "SELECT * from news_info_table where nid=?";
    // Taken from Room's shared query pool with one argument slot. It is released in the finally
    // below once the cursor has been read, and must not be used after that.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (nid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, nid);
    }
    // false means this is a plain read that is not wrapped in a transaction.
    return CoroutinesRoom.execute(__db, false, new Callable<NewsInfo>() {
      @Override
      public NewsInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once, before any row is read. A missing column
          // throws instead of reading the wrong field.
          final int _cursorIndexOfSmallimg = CursorUtil.getColumnIndexOrThrow(_cursor, "small_img");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfCatalogId = CursorUtil.getColumnIndexOrThrow(_cursor, "catalog_id");
          final int _cursorIndexOfHits = CursorUtil.getColumnIndexOrThrow(_cursor, "hits");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "nid");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfNextNews = CursorUtil.getColumnIndexOrThrow(_cursor, "next_news");
          final int _cursorIndexOfZan = CursorUtil.getColumnIndexOrThrow(_cursor, "zan");
          final int _cursorIndexOfNewsId = CursorUtil.getColumnIndexOrThrow(_cursor, "newsId");
          final NewsInfo _result;
          // Only the first row is mapped, and any further rows with the same nid are ignored. An
          // empty result gives null.
          if(_cursor.moveToFirst()) {
            _result = new NewsInfo();
            final String _tmpSmallimg;
            _tmpSmallimg = _cursor.getString(_cursorIndexOfSmallimg);
            _result.setSmallimg(_tmpSmallimg);
            final String _tmpContent;
            _tmpContent = _cursor.getString(_cursorIndexOfContent);
            _result.setContent(_tmpContent);
            final String _tmpCatalog_id;
            _tmpCatalog_id = _cursor.getString(_cursorIndexOfCatalogId);
            _result.setCatalog_id(_tmpCatalog_id);
            final int _tmpHits;
            _tmpHits = _cursor.getInt(_cursorIndexOfHits);
            _result.setHits(_tmpHits);
            final int _tmpId;
            // The nid column goes into the id property, mirroring the insert binding.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmpTitle;
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            _result.setTitle(_tmpTitle);
            final int _tmpNext_news;
            _tmpNext_news = _cursor.getInt(_cursorIndexOfNextNews);
            _result.setNext_news(_tmpNext_news);
            final int _tmpZan;
            _tmpZan = _cursor.getInt(_cursorIndexOfZan);
            _result.setZan(_tmpZan);
            final long _tmpNewsId;
            _tmpNewsId = _cursor.getLong(_cursorIndexOfNewsId);
            _result.setNewsId(_tmpNewsId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the statement released even when mapping throws, so the
          // pooled query is always returned.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }
}

package app.cache.db;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.RoomDatabase;

import c.s.m;
import c.s.q;
import c.u.a.f_2;

import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import yc.com.socialWork.model.bean.NewsInfo;

public final class NewsDaoImpl implements NewsDao {
  private final RoomDatabase __db;

  private final c.s.d_2<NewsInfo> __insertionAdapterOfNewsInfo;

  private final c.s.c_2<NewsInfo> __deletionAdapterOfNewsInfo;

  private final c.s.c_2<NewsInfo> __updateAdapterOfNewsInfo;

  private final q __preparedStmtOfDeleteNews;

  public NewsDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfNewsInfo = new c.s.d_2<NewsInfo>(__db) {
      @Override
      public String d() {
        return "INSERT OR ABORT INTO `news_info_table` (`small_img`,`content`,`catalog_id`,`hits`,`nid`,`title`,`next_news`,`zan`,`newsId`) VALUES (?,?,?,?,?,?,?,?,nullif(?, 0))";
      }

      @Override
      public void g(f_2 stmt, NewsInfo value) {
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
    this.__deletionAdapterOfNewsInfo = new c.s.c_2<NewsInfo>(__db) {
      @Override
      public String d() {
        return "DELETE FROM `news_info_table` WHERE `newsId` = ?";
      }
    };
    this.__updateAdapterOfNewsInfo = new c.s.c_2<NewsInfo>(__db) {
      @Override
      public String d() {
        return "UPDATE OR ABORT `news_info_table` SET `small_img` = ?,`content` = ?,`catalog_id` = ?,`hits` = ?,`nid` = ?,`title` = ?,`next_news` = ?,`zan` = ?,`newsId` = ? WHERE `newsId` = ?";
      }
    };
    this.__preparedStmtOfDeleteNews = new q(__db) {
      @Override
      public String d() {
        final String query = "DELETE FROM news_info_table";
        return query;
      }
    };
  }

  @Override
  public Object insertNews(final NewsInfo news, Continuation<? super Unit> p1) {
    return CoroutinesRoom.a(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.c();
        try {
          __insertionAdapterOfNewsInfo.h(news);
          __db.u();
          return Unit.INSTANCE;
        } finally {
          __db.g();
        }
      }
    }, p1);
  }

  @Override
  public Object getNewsByNid(final Integer nid, Continuation<? super NewsInfo> p1) {
    final String _sql = "SELECT * from news_info_table where nid=?";
    final m _statement = m.d(_sql, 1);
    int _argIndex = 1;
    if (nid == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, nid);
    }
    return CoroutinesRoom.a(__db, false, new Callable<NewsInfo>() {
      @Override
      public NewsInfo call() throws Exception {
        final Cursor _cursor = c.s.u.c_2.b(__db, _statement, false, null);
        try {
          final int _cursorIndexOfSmallimg = c.s.u.b_2.b(_cursor, "small_img");
          final int _cursorIndexOfContent = c.s.u.b_2.b(_cursor, "content");
          final int _cursorIndexOfCatalogId = c.s.u.b_2.b(_cursor, "catalog_id");
          final int _cursorIndexOfHits = c.s.u.b_2.b(_cursor, "hits");
          final int _cursorIndexOfId = c.s.u.b_2.b(_cursor, "nid");
          final int _cursorIndexOfTitle = c.s.u.b_2.b(_cursor, "title");
          final int _cursorIndexOfNextNews = c.s.u.b_2.b(_cursor, "next_news");
          final int _cursorIndexOfZan = c.s.u.b_2.b(_cursor, "zan");
          final int _cursorIndexOfNewsId = c.s.u.b_2.b(_cursor, "newsId");
          final NewsInfo _result;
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
          _cursor.close();
          _statement.h();
        }
      }
    }, p1);
  }
}

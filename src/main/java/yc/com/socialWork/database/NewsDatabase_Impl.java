/*
 * Room database for a single table, news_info_table, at schema version 2. createOpenHelper gives
 * Room a RoomOpenHelper whose delegate creates, drops, opens and validates the schema; an identity
 * hash stored in room_master_table tells Room whether the schema changed.
 * createInvalidationTracker lets observers react to writes to the table, and newsDao lazily builds
 * one shared NewsDao. clearAllTables empties the table, then checkpoints the write-ahead log and
 * compacts the file.
 */
package yc.com.socialWork.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.cache.db.NewsDao;
import app.cache.db.NewsDaoImpl;

public final class NewsDatabase_Impl extends NewsDatabase {
  /**
   * Volatile so the double-checked creation in newsDao publishes a fully built DAO to other
   * threads.
   */
  private volatile NewsDao _newsDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 2 is the schema version; dropAllTables below runs when Room falls back to destructive
    // migration.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // newsId is the auto-increment primary key; hits, nid, next_news and zan are NOT NULL
        // integers, and the text columns may be null.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `news_info_table` (`small_img` TEXT, `content` TEXT, `catalog_id` TEXT, `hits` INTEGER NOT NULL, `nid` INTEGER NOT NULL, `title` TEXT, `next_news` INTEGER NOT NULL, `zan` INTEGER NOT NULL, `newsId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Stores the identity hash under a fixed row id; on later opens RoomOpenHelper compares it
        // with the hash passed below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '8db0a0ff1845c6f49839afd0b0181a32')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Only the data table is dropped; each registered callback is then told a destructive
        // migration happened.
        _db.execSQL("DROP TABLE IF EXISTS `news_info_table`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Runs only when the file is first created, after the tables exist, forwarding to each
        // callback in order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Keeps the handle and sets up the tracker's bookkeeping on it before user callbacks run,
        // so callbacks can already use both.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Clears any full-text-search sync triggers before a migration; this schema declares no
        // FTS tables.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Expected layout: the boolean marks NOT NULL and the number is the primary-key position,
        // so only newsId, at position 1, is in the key.
        final HashMap<String, TableInfo.Column> _columnsNewsInfoTable = new HashMap<String, TableInfo.Column>(9);
        _columnsNewsInfoTable.put("small_img", new TableInfo.Column("small_img", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsInfoTable.put("content", new TableInfo.Column("content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsInfoTable.put("catalog_id", new TableInfo.Column("catalog_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsInfoTable.put("hits", new TableInfo.Column("hits", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsInfoTable.put("nid", new TableInfo.Column("nid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsInfoTable.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsInfoTable.put("next_news", new TableInfo.Column("next_news", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsInfoTable.put("zan", new TableInfo.Column("zan", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNewsInfoTable.put("newsId", new TableInfo.Column("newsId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysNewsInfoTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNewsInfoTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoNewsInfoTable = new TableInfo("news_info_table", _columnsNewsInfoTable, _foreignKeysNewsInfoTable, _indicesNewsInfoTable);
        // Reads the table as it exists in the file; any difference in columns, keys or indices
        // fails validation.
        final TableInfo _existingNewsInfoTable = TableInfo.read(_db, "news_info_table");
        if (! _infoNewsInfoTable.equals(_existingNewsInfoTable)) {
          // RoomOpenHelper turns a false result into an exception carrying this message, which
          // names the entity class and prints both layouts.
          return new RoomOpenHelper.ValidationResult(false, "news_info_table(yc.com.socialWork.model.bean.NewsInfo).\n"
                  + " Expected:\n" + _infoNewsInfoTable + "\n"
                  + " Found:\n" + _existingNewsInfoTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "8db0a0ff1845c6f49839afd0b0181a32", "8db0a0ff1845c6f49839afd0b0181a32");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The configuration's factory picks the SQLite helper; a null configuration name gives an
    // in-memory database.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only news_info_table is watched; with no shadow tables or views both maps stay empty.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "news_info_table");
  }

  @Override
  public void clearAllTables() {
    // Refuses the main thread, since this does blocking writes and a VACUUM.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The delete runs in a transaction, so it is all-or-nothing.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `news_info_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full checkpoint moves the deletes into the main file;
      // VACUUM, which SQLite rejects inside a transaction, then shrinks it unless an outer
      // transaction is still open.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // NewsDao needs no type converters, so its list is empty.
    _typeConvertersMap.put(NewsDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public NewsDao newsDao() {
    // Double-checked locking: the first check skips the lock once the DAO exists; the second,
    // under the lock, stops two threads from each building one.
    if (_newsDao != null) {
      return _newsDao;
    } else {
      synchronized(this) {
        if(_newsDao == null) {
          _newsDao = new NewsDaoImpl(this);
        }
        return _newsDao;
      }
    }
  }
}

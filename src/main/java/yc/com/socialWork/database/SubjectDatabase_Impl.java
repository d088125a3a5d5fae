/*
 * Room database over one table, subject_info_table, at schema version 2. The open helper's
 * delegate creates the table, drops it on destructive migration, wires up change tracking when the
 * file opens and compares the live table with the expected layout; a stored identity hash tells
 * Room whether the schema changed. subjectDao hands out one lazily built SubjectDao, and
 * clearAllTables wipes the rows and compacts the file.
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

import app.cache.db.SubjectDao;
import app.cache.db.SubjectDaoImpl;

public final class SubjectDatabase_Impl extends SubjectDatabase {
  /**
   * Read without a lock on subjectDao's fast path, hence volatile.
   */
  private volatile SubjectDao _subjectDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // sid is the auto-increment key, declared without NOT NULL; apart from it only subject_id
        // and model may be null, while catalog_name and icon texts must be set.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `subject_info_table` (`parent_id` INTEGER NOT NULL, `sort` INTEGER NOT NULL, `subject_id` INTEGER, `sid` INTEGER PRIMARY KEY AUTOINCREMENT, `catalog_name` TEXT NOT NULL, `icon` TEXT NOT NULL, `model` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // The hash written here is the same value handed to RoomOpenHelper below; each later open
        // compares the two to detect a changed schema.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'ece1b0860f8259028a3c24c6a8ac8138')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops the data table, then notifies every registered callback of the destructive
        // migration.
        _db.execSQL("DROP TABLE IF EXISTS `subject_info_table`");
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        // Called only for a newly created file; forwards to registered callbacks in order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Keeps the handle and initialises change tracking on it before user callbacks see the
        // database.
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
        // Removes any full-text-search sync triggers ahead of migrations; no FTS tables are
        // declared here.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // sid alone is the primary key, at position 1, and is recorded as nullable to match the
        // CREATE statement; a mismatch in any column's type, nullability or key position fails
        // validation.
        final HashMap<String, TableInfo.Column> _columnsSubjectInfoTable = new HashMap<String, TableInfo.Column>(7);
        _columnsSubjectInfoTable.put("parent_id", new TableInfo.Column("parent_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubjectInfoTable.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubjectInfoTable.put("subject_id", new TableInfo.Column("subject_id", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubjectInfoTable.put("sid", new TableInfo.Column("sid", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubjectInfoTable.put("catalog_name", new TableInfo.Column("catalog_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubjectInfoTable.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsSubjectInfoTable.put("model", new TableInfo.Column("model", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysSubjectInfoTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesSubjectInfoTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoSubjectInfoTable = new TableInfo("subject_info_table", _columnsSubjectInfoTable, _foreignKeysSubjectInfoTable, _indicesSubjectInfoTable);
        // Reads the live table from the file for comparison.
        final TableInfo _existingSubjectInfoTable = TableInfo.read(_db, "subject_info_table");
        if (! _infoSubjectInfoTable.equals(_existingSubjectInfoTable)) {
          // A false result carries both layouts; RoomOpenHelper raises it as an error when the
          // file is opened.
          return new RoomOpenHelper.ValidationResult(false, "subject_info_table(yc.com.socialWork.model.bean.SubjectInfo).\n"
                  + " Expected:\n" + _infoSubjectInfoTable + "\n"
                  + " Found:\n" + _existingSubjectInfoTable);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "ece1b0860f8259028a3c24c6a8ac8138", "ece1b0860f8259028a3c24c6a8ac8138");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The helper comes from the configuration's factory, so this class does not fix which SQLite
    // implementation is used.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only subject_info_table is observed for changes.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "subject_info_table");
  }

  @Override
  public void clearAllTables() {
    // Must be called off the main thread; it blocks on writes and VACUUM.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All rows are deleted in one transaction.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `subject_info_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Once the transaction ends, a full checkpoint flushes the write-ahead log and VACUUM
      // reclaims space; VACUUM is skipped while this connection is still inside an outer
      // transaction, where SQLite would reject it.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // SubjectDao is listed with no required type converters.
    _typeConvertersMap.put(SubjectDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  public SubjectDao subjectDao() {
    // Returns the cached DAO without locking; otherwise locks and checks again, so only one
    // SubjectDaoImpl is ever stored.
    if (_subjectDao != null) {
      return _subjectDao;
    } else {
      synchronized(this) {
        if(_subjectDao == null) {
          _subjectDao = new SubjectDaoImpl(this);
        }
        return _subjectDao;
      }
    }
  }
}

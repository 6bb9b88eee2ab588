/*
 * Defines the app's Room database over three tables: downloads, history and forum.
 * createOpenHelper wires a RoomOpenHelper whose delegate creates, drops and validates those
 * tables. On every open, the delegate stores the database and starts the InvalidationTracker that
 * createInvalidationTracker builds over the same three names. Each DAO accessor builds its DAO at
 * most once per database object and hands it this object, so all DAOs share one open helper and
 * one tracker. clearAllTables empties the tables in one transaction, then checkpoints and, outside
 * any transaction, vacuums.
 */
package com.g7233.android.box.model;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database implementation, in the form Room 2.6.1 generates: tables downloads, history and
 * forum, whose columns are those the DAO _Impl classes read and write.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Cached DAO, set on the first call of downloadDao. volatile lets the unlocked null check there
  // see an instance fully built by another thread, never a half-published one.
  private volatile DownloadDao _downloadDao;

  private volatile HistoryDao _historyDao;

  private volatile ForumDao _forumDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // Schema version 3 goes to RoomOpenHelper, which compares it with the version stored in the
    // file to choose between create, migrate or rebuild. The two hash strings are the identity
    // hash and the legacy hash. On open, RoomOpenHelper checks the row in room_master_table
    // against them, so they must equal the value inserted in createAllTables.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Each table keys rows by the pair (id, idd): two rows may share an id when idd differs,
        // but a given pair exists once. A column without NOT NULL here must also be marked
        // nullable in onValidateSchema, or validation fails.
        db.execSQL("CREATE TABLE IF NOT EXISTS `downloads` (`addTime` INTEGER NOT NULL, `fileurl` TEXT, `status` INTEGER NOT NULL, `id` TEXT NOT NULL, `idd` TEXT NOT NULL, `biaoti` TEXT NOT NULL, `logo` TEXT NOT NULL, `banben` TEXT NOT NULL, `daxiao` INTEGER NOT NULL, `retime` TEXT, `ming` TEXT NOT NULL, `baoming` TEXT, `filetype` TEXT, `url` TEXT, PRIMARY KEY(`id`, `idd`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `history` (`viewTime` INTEGER NOT NULL, `id` TEXT NOT NULL, `idd` TEXT NOT NULL, `biaoti` TEXT NOT NULL, `logo` TEXT NOT NULL, `banben` TEXT NOT NULL, `daxiao` INTEGER NOT NULL, `retime` TEXT, `ming` TEXT NOT NULL, `baoming` TEXT, `filetype` TEXT, `url` TEXT, PRIMARY KEY(`id`, `idd`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `forum` (`id` TEXT NOT NULL, `idd` TEXT NOT NULL, `tubiao` TEXT, `ming` TEXT, `biaoti` TEXT, `fileurl` TEXT, `tongji` INTEGER NOT NULL, `zan` INTEGER NOT NULL, `reply` INTEGER NOT NULL, `useid` TEXT, `username` TEXT, `headimg` TEXT, `retime` TEXT, `isfollow` INTEGER NOT NULL, `isdashang` INTEGER NOT NULL, `iszan` INTEGER NOT NULL, `toping` INTEGER NOT NULL, `jh` INTEGER NOT NULL, `lock` INTEGER NOT NULL, `viewTime` INTEGER NOT NULL, PRIMARY KEY(`id`, `idd`))");
        // IF NOT EXISTS together with INSERT OR REPLACE keeps room_master_table to one row under
        // its fixed id, so running creation again overwrites the hash instead of adding a row.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '1e8fe73a9976b1c720cb02a3a37b701f')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // RoomOpenHelper calls this when it rebuilds the file instead of migrating. IF EXISTS lets
        // it run even when a table was never created. Callbacks hear of the destructive migration
        // only after all three drops.
        db.execSQL("DROP TABLE IF EXISTS `downloads`");
        db.execSQL("DROP TABLE IF EXISTS `history`");
        db.execSQL("DROP TABLE IF EXISTS `forum`");
        // Reads mCallbacks once into a local, so the null check and the loop see the same list.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Runs after createAllTables on a new file, so callbacks find the empty tables already in
        // place.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase and the tracker are set before any callback runs, so a callback's onOpen can
        // already use the database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Compares, table by table, the schema this code expects with the one read from the file,
      // and stops at the first mismatch. The failure message names the table and its model class
      // and prints both sides. RoomOpenHelper raises an error with this message rather than
      // opening a database that does not match.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Capacity 14 is the column count. TableInfo.Column takes name, SQL type, notNull,
        // position in the primary key (0 when not part of it), default value and origin. Here id
        // is 1 and idd is 2, the order of PRIMARY KEY(`id`, `idd`).
        final HashMap<String, TableInfo.Column> _columnsDownloads = new HashMap<String, TableInfo.Column>(14);
        // notNull mirrors the CREATE statement: addTime is true there because of NOT NULL, while
        // fileurl below is false, matching its bare TEXT.
        _columnsDownloads.put("addTime", new TableInfo.Column("addTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloads.put("fileurl", new TableInfo.Column("fileurl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloads.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloads.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloads.put("idd", new TableInfo.Column("idd", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloads.put("biaoti", new TableInfo.Column("biaoti", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloads.put("logo", new TableInfo.Column("logo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloads.put("banben", new TableInfo.Column("banben", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloads.put("daxiao", new TableInfo.Column("daxiao", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloads.put("retime", new TableInfo.Column("retime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloads.put("ming", new TableInfo.Column("ming", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloads.put("baoming", new TableInfo.Column("baoming", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloads.put("filetype", new TableInfo.Column("filetype", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDownloads.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDownloads = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDownloads = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDownloads = new TableInfo("downloads", _columnsDownloads, _foreignKeysDownloads, _indicesDownloads);
        // TableInfo.read reads the table's columns, foreign keys and indices from the open file. A
        // table missing from the file reads as one with no columns and so fails the equals check.
        final TableInfo _existingDownloads = TableInfo.read(db, "downloads");
        if (!_infoDownloads.equals(_existingDownloads)) {
          return new RoomOpenHelper.ValidationResult(false, "downloads(com.g7233.android.box.model.DownloadModel).\n"
                  + " Expected:\n" + _infoDownloads + "\n"
                  + " Found:\n" + _existingDownloads);
        }

        // history repeats the downloads layout except that viewTime replaces addTime, fileurl and
        // status, which leaves 12 columns with the same key positions.
        final HashMap<String, TableInfo.Column> _columnsHistory = new HashMap<String, TableInfo.Column>(12);
        _columnsHistory.put("viewTime", new TableInfo.Column("viewTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistory.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistory.put("idd", new TableInfo.Column("idd", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistory.put("biaoti", new TableInfo.Column("biaoti", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistory.put("logo", new TableInfo.Column("logo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistory.put("banben", new TableInfo.Column("banben", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistory.put("daxiao", new TableInfo.Column("daxiao", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistory.put("retime", new TableInfo.Column("retime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistory.put("ming", new TableInfo.Column("ming", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistory.put("baoming", new TableInfo.Column("baoming", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistory.put("filetype", new TableInfo.Column("filetype", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistory.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHistory = new TableInfo("history", _columnsHistory, _foreignKeysHistory, _indicesHistory);
        final TableInfo _existingHistory = TableInfo.read(db, "history");
        if (!_infoHistory.equals(_existingHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "history(com.g7233.android.box.model.HomeItem).\n"
                  + " Expected:\n" + _infoHistory + "\n"
                  + " Found:\n" + _existingHistory);
        }

        // forum has 20 columns. Apart from the key, every TEXT column is nullable and every
        // INTEGER column is NOT NULL, as each notNull flag below restates.
        final HashMap<String, TableInfo.Column> _columnsForum = new HashMap<String, TableInfo.Column>(20);
        _columnsForum.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForum.put("idd", new TableInfo.Column("idd", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForum.put("tubiao", new TableInfo.Column("tubiao", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForum.put("ming", new TableInfo.Column("ming", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForum.put("biaoti", new TableInfo.Column("biaoti", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForum.put("fileurl", new TableInfo.Column("fileurl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForum.put("tongji", new TableInfo.Column("tongji", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForum.put("zan", new TableInfo.Column("zan", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForum.put("reply", new TableInfo.Column("reply", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForum.put("useid", new TableInfo.Column("useid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForum.put("username", new TableInfo.Column("username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForum.put("headimg", new TableInfo.Column("headimg", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForum.put("retime", new TableInfo.Column("retime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForum.put("isfollow", new TableInfo.Column("isfollow", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForum.put("isdashang", new TableInfo.Column("isdashang", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForum.put("iszan", new TableInfo.Column("iszan", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForum.put("toping", new TableInfo.Column("toping", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForum.put("jh", new TableInfo.Column("jh", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForum.put("lock", new TableInfo.Column("lock", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsForum.put("viewTime", new TableInfo.Column("viewTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysForum = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesForum = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoForum = new TableInfo("forum", _columnsForum, _foreignKeysForum, _indicesForum);
        final TableInfo _existingForum = TableInfo.read(db, "forum");
        if (!_infoForum.equals(_existingForum)) {
          return new RoomOpenHelper.ValidationResult(false, "forum(com.g7233.android.box.model.ForumItem).\n"
                  + " Expected:\n" + _infoForum + "\n"
                  + " Found:\n" + _existingForum);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "1e8fe73a9976b1c720cb02a3a37b701f", "1e8fe73a9976b1c720cb02a3a37b701f");
    // The helper takes the file name from config and uses the RoomOpenHelper above as its
    // callback, so create, upgrade and open events of the file reach the delegate methods.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory comes from the configuration, so whoever built config chooses the SQLite
    // implementation.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // There are no FTS shadow tables and no views, so both maps are empty. The tracker watches
    // exactly the three table names, and a write to any of them invalidates observers of that
    // table.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "downloads","history","forum");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread unless the database was built to allow main-thread
    // queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The three deletes share one transaction, so a failure part way leaves every table as it
      // was.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `downloads`");
      _db.execSQL("DELETE FROM `history`");
      _db.execSQL("DELETE FROM `forum`");
      super.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally, so a thrown delete rolls back. The WAL checkpoint then
      // copies logged pages into the main file; its cursor is closed at once because only the side
      // effect is wanted. VACUUM cannot run inside a transaction, so it is skipped while a
      // caller's outer transaction is still open.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation lists; Room looks these
    // classes up among the converters given to the database builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(DownloadDao.class, DownloadDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HistoryDao.class, HistoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ForumDao.class, ForumDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs or auto migrations are declared, so this method and
    // getAutoMigrations return new empty collections.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }


  // Double-checked locking: the first check skips the lock once the DAO exists, and the second,
  // inside synchronized(this), stops a thread that lost the race from building another. If two
  // threads call at once and both see null, one builds DownloadDao_Impl and the other then finds
  // it set and returns the same instance.
  @Override
  public DownloadDao downloadDao() {
    if (_downloadDao != null) {
      return _downloadDao;
    } else {
      synchronized(this) {
        if(_downloadDao == null) {
          _downloadDao = new DownloadDao_Impl(this);
        }
        return _downloadDao;
      }
    }
  }

  // Same once-only creation as downloadDao.
  @Override
  public HistoryDao historyDao() {
    if (_historyDao != null) {
      return _historyDao;
    } else {
      synchronized(this) {
        if(_historyDao == null) {
          _historyDao = new HistoryDao_Impl(this);
        }
        return _historyDao;
      }
    }
  }

  // All three accessors lock on this, so building one DAO briefly blocks first calls to the
  // others.
  @Override
  public ForumDao forumDao() {
    if (_forumDao != null) {
      return _forumDao;
    } else {
      synchronized(this) {
        if(_forumDao == null) {
          _forumDao = new ForumDao_Impl(this);
        }
        return _forumDao;
      }
    }
  }
}

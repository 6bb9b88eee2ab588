/*
 * Stores and reads download records in a Room table named downloads on behalf of DownloadDao. The
 * constructor builds three statement adapters once: an insert that writes all 14 columns, a delete
 * that matches rows on both id and idd, and an update that rewrites every column of the row
 * matching id and idd. Each write method runs its whole batch inside one transaction, so the batch
 * is committed or rolled back as a unit. The two queries split rows on status 3, rebuild
 * DownloadModel objects column by column, and close the cursor and release the statement in
 * finally.
 */
package com.g7233.android.box.model;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DownloadDao_Impl implements DownloadDao {
  /**
   * The database every method and adapter works against; the adapters are compiled against it once
   * and reused on each call.
   */
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DownloadModel> __insertionAdapterOfDownloadModel;

  private final EntityDeletionOrUpdateAdapter<DownloadModel> __deletionAdapterOfDownloadModel;

  private final EntityDeletionOrUpdateAdapter<DownloadModel> __updateAdapterOfDownloadModel;

  public DownloadDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDownloadModel = new EntityInsertionAdapter<DownloadModel>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint conflict fail the statement with an exception; because
        // insert runs inside a transaction, the whole batch is then rolled back.
        return "INSERT OR ABORT INTO `downloads` (`addTime`,`fileurl`,`status`,`id`,`idd`,`biaoti`,`logo`,`banben`,`daxiao`,`retime`,`ming`,`baoming`,`filetype`,`url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadModel value) {
        // Placeholder numbers must follow the column list in the SQL: addTime is 1, fileurl 2, and
        // so on through url at 14. Primitive getters are bound directly, while each String getter
        // is tested for null and bound as SQL NULL rather than passed to bindString.
        stmt.bindLong(1, value.getAddTime());
        if (value.getFileurl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFileurl());
        }
        // status is an int stored through bindLong, so it is never NULL when written by this
        // adapter.
        stmt.bindLong(3, value.getStatus());
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getId());
        }
        if (value.getIdd() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIdd());
        }
        if (value.getBiaoti() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBiaoti());
        }
        if (value.getLogo() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLogo());
        }
        if (value.getBanben() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBanben());
        }
        // daxiao is a primitive long and likewise never NULL from this path.
        stmt.bindLong(9, value.getDaxiao());
        if (value.getRetime() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRetime());
        }
        if (value.getMing() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMing());
        }
        if (value.getBaoming() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getBaoming());
        }
        if (value.getFiletype() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getFiletype());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getUrl());
        }
      }
    };
    // A row is deleted only when both id and idd match the model.
    this.__deletionAdapterOfDownloadModel = new EntityDeletionOrUpdateAdapter<DownloadModel>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `downloads` WHERE `id` = ? AND `idd` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadModel value) {
        // A null id is bound as NULL, and in SQL the test id = NULL is never true, so a model with
        // a null id or idd deletes no row.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getIdd() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getIdd());
        }
      }
    };
    // SET and WHERE take id and idd from the same model, so the key columns keep their values and
    // a model whose pair matches no row changes nothing; OR ABORT fails the statement on a
    // constraint conflict.
    this.__updateAdapterOfDownloadModel = new EntityDeletionOrUpdateAdapter<DownloadModel>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `downloads` SET `addTime` = ?,`fileurl` = ?,`status` = ?,`id` = ?,`idd` = ?,`biaoti` = ?,`logo` = ?,`banben` = ?,`daxiao` = ?,`retime` = ?,`ming` = ?,`baoming` = ?,`filetype` = ?,`url` = ? WHERE `id` = ? AND `idd` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DownloadModel value) {
        stmt.bindLong(1, value.getAddTime());
        if (value.getFileurl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getFileurl());
        }
        stmt.bindLong(3, value.getStatus());
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getId());
        }
        if (value.getIdd() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getIdd());
        }
        if (value.getBiaoti() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBiaoti());
        }
        if (value.getLogo() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getLogo());
        }
        if (value.getBanben() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getBanben());
        }
        stmt.bindLong(9, value.getDaxiao());
        if (value.getRetime() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getRetime());
        }
        if (value.getMing() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getMing());
        }
        if (value.getBaoming() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getBaoming());
        }
        if (value.getFiletype() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getFiletype());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getUrl());
        }
        // Placeholders 15 and 16 bind id and idd a second time for the WHERE clause, in the same
        // order as the delete statement.
        if (value.getId() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getId());
        }
        if (value.getIdd() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getIdd());
        }
      }
    };
  }

  @Override
  public void insert(final DownloadModel... models) {
    // Room checks this call is not being made from inside a suspending transaction before it opens
    // a blocking one.
    __db.assertNotSuspendingTransaction();
    // All models passed in share one transaction: if any statement throws,
    // setTransactionSuccessful is skipped and endTransaction rolls the batch back; an empty array
    // commits nothing.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDownloadModel.insert(models);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final DownloadModel... models) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple runs the delete statement once per model; the count of affected rows it
      // returns is not used here.
      __deletionAdapterOfDownloadModel.handleMultiple(models);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final DownloadModel... models) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same pattern as delete, running the update statement once per model inside the
      // transaction.
      __updateAdapterOfDownloadModel.handleMultiple(models);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<DownloadModel> getAllCompleted() {
    // Returns only rows whose status is 3, newest addTime first; a NULL status would match neither
    // this query nor getAllWaiting.
    final String _sql = "SELECT * FROM downloads where status=3 order by addTime DESC";
    // The SQL has no placeholders, so 0 arguments are acquired; the statement comes from Room's
    // pool and must be released in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false asks Room not to copy the cursor into memory first, and null means no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once before the loop; a column missing from the
      // result throws here rather than misreading data.
      final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "addTime");
      final int _cursorIndexOfFileurl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileurl");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdd = CursorUtil.getColumnIndexOrThrow(_cursor, "idd");
      final int _cursorIndexOfBiaoti = CursorUtil.getColumnIndexOrThrow(_cursor, "biaoti");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfBanben = CursorUtil.getColumnIndexOrThrow(_cursor, "banben");
      final int _cursorIndexOfDaxiao = CursorUtil.getColumnIndexOrThrow(_cursor, "daxiao");
      final int _cursorIndexOfRetime = CursorUtil.getColumnIndexOrThrow(_cursor, "retime");
      final int _cursorIndexOfMing = CursorUtil.getColumnIndexOrThrow(_cursor, "ming");
      final int _cursorIndexOfBaoming = CursorUtil.getColumnIndexOrThrow(_cursor, "baoming");
      final int _cursorIndexOfFiletype = CursorUtil.getColumnIndexOrThrow(_cursor, "filetype");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      // Sized to the row count; a query with no matches returns an empty list, never null.
      final List<DownloadModel> _result = new ArrayList<DownloadModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DownloadModel _item = new DownloadModel();
        // Primitive columns are read directly, while each String column is checked with isNull
        // first so SQL NULL becomes Java null.
        _item.setAddTime(_cursor.getLong(_cursorIndexOfAddTime));
        final String _tmpFileurl;
        if (_cursor.isNull(_cursorIndexOfFileurl)) {
          _tmpFileurl = null;
        } else {
          _tmpFileurl = _cursor.getString(_cursorIndexOfFileurl);
        }
        _item.setFileurl(_tmpFileurl);
        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpIdd;
        if (_cursor.isNull(_cursorIndexOfIdd)) {
          _tmpIdd = null;
        } else {
          _tmpIdd = _cursor.getString(_cursorIndexOfIdd);
        }
        _item.setIdd(_tmpIdd);
        final String _tmpBiaoti;
        if (_cursor.isNull(_cursorIndexOfBiaoti)) {
          _tmpBiaoti = null;
        } else {
          _tmpBiaoti = _cursor.getString(_cursorIndexOfBiaoti);
        }
        _item.setBiaoti(_tmpBiaoti);
        final String _tmpLogo;
        if (_cursor.isNull(_cursorIndexOfLogo)) {
          _tmpLogo = null;
        } else {
          _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
        }
        _item.setLogo(_tmpLogo);
        final String _tmpBanben;
        if (_cursor.isNull(_cursorIndexOfBanben)) {
          _tmpBanben = null;
        } else {
          _tmpBanben = _cursor.getString(_cursorIndexOfBanben);
        }
        _item.setBanben(_tmpBanben);
        _item.setDaxiao(_cursor.getLong(_cursorIndexOfDaxiao));
        final String _tmpRetime;
        if (_cursor.isNull(_cursorIndexOfRetime)) {
          _tmpRetime = null;
        } else {
          _tmpRetime = _cursor.getString(_cursorIndexOfRetime);
        }
        _item.setRetime(_tmpRetime);
        final String _tmpMing;
        if (_cursor.isNull(_cursorIndexOfMing)) {
          _tmpMing = null;
        } else {
          _tmpMing = _cursor.getString(_cursorIndexOfMing);
        }
        _item.setMing(_tmpMing);
        final String _tmpBaoming;
        if (_cursor.isNull(_cursorIndexOfBaoming)) {
          _tmpBaoming = null;
        } else {
          _tmpBaoming = _cursor.getString(_cursorIndexOfBaoming);
        }
        _item.setBaoming(_tmpBaoming);
        final String _tmpFiletype;
        if (_cursor.isNull(_cursorIndexOfFiletype)) {
          _tmpFiletype = null;
        } else {
          _tmpFiletype = _cursor.getString(_cursorIndexOfFiletype);
        }
        _item.setFiletype(_tmpFiletype);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _item.setUrl(_tmpUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement in finally frees both even if mapping a row
      // throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<DownloadModel> getAllWaiting() {
    // Every row whose status is not 3; the query has no ORDER BY, so the list order is whatever
    // SQLite returns.
    final String _sql = "SELECT * FROM downloads where status <> 3";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfAddTime = CursorUtil.getColumnIndexOrThrow(_cursor, "addTime");
      final int _cursorIndexOfFileurl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileurl");
      final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdd = CursorUtil.getColumnIndexOrThrow(_cursor, "idd");
      final int _cursorIndexOfBiaoti = CursorUtil.getColumnIndexOrThrow(_cursor, "biaoti");
      final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
      final int _cursorIndexOfBanben = CursorUtil.getColumnIndexOrThrow(_cursor, "banben");
      final int _cursorIndexOfDaxiao = CursorUtil.getColumnIndexOrThrow(_cursor, "daxiao");
      final int _cursorIndexOfRetime = CursorUtil.getColumnIndexOrThrow(_cursor, "retime");
      final int _cursorIndexOfMing = CursorUtil.getColumnIndexOrThrow(_cursor, "ming");
      final int _cursorIndexOfBaoming = CursorUtil.getColumnIndexOrThrow(_cursor, "baoming");
      final int _cursorIndexOfFiletype = CursorUtil.getColumnIndexOrThrow(_cursor, "filetype");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      // Rows are turned into DownloadModel objects the same way as in getAllCompleted, field by
      // field.
      final List<DownloadModel> _result = new ArrayList<DownloadModel>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final DownloadModel _item = new DownloadModel();
        _item.setAddTime(_cursor.getLong(_cursorIndexOfAddTime));
        final String _tmpFileurl;
        if (_cursor.isNull(_cursorIndexOfFileurl)) {
          _tmpFileurl = null;
        } else {
          _tmpFileurl = _cursor.getString(_cursorIndexOfFileurl);
        }
        _item.setFileurl(_tmpFileurl);
        _item.setStatus(_cursor.getInt(_cursorIndexOfStatus));
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        _item.setId(_tmpId);
        final String _tmpIdd;
        if (_cursor.isNull(_cursorIndexOfIdd)) {
          _tmpIdd = null;
        } else {
          _tmpIdd = _cursor.getString(_cursorIndexOfIdd);
        }
        _item.setIdd(_tmpIdd);
        final String _tmpBiaoti;
        if (_cursor.isNull(_cursorIndexOfBiaoti)) {
          _tmpBiaoti = null;
        } else {
          _tmpBiaoti = _cursor.getString(_cursorIndexOfBiaoti);
        }
        _item.setBiaoti(_tmpBiaoti);
        final String _tmpLogo;
        if (_cursor.isNull(_cursorIndexOfLogo)) {
          _tmpLogo = null;
        } else {
          _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
        }
        _item.setLogo(_tmpLogo);
        final String _tmpBanben;
        if (_cursor.isNull(_cursorIndexOfBanben)) {
          _tmpBanben = null;
        } else {
          _tmpBanben = _cursor.getString(_cursorIndexOfBanben);
        }
        _item.setBanben(_tmpBanben);
        _item.setDaxiao(_cursor.getLong(_cursorIndexOfDaxiao));
        final String _tmpRetime;
        if (_cursor.isNull(_cursorIndexOfRetime)) {
          _tmpRetime = null;
        } else {
          _tmpRetime = _cursor.getString(_cursorIndexOfRetime);
        }
        _item.setRetime(_tmpRetime);
        final String _tmpMing;
        if (_cursor.isNull(_cursorIndexOfMing)) {
          _tmpMing = null;
        } else {
          _tmpMing = _cursor.getString(_cursorIndexOfMing);
        }
        _item.setMing(_tmpMing);
        final String _tmpBaoming;
        if (_cursor.isNull(_cursorIndexOfBaoming)) {
          _tmpBaoming = null;
        } else {
          _tmpBaoming = _cursor.getString(_cursorIndexOfBaoming);
        }
        _item.setBaoming(_tmpBaoming);
        final String _tmpFiletype;
        if (_cursor.isNull(_cursorIndexOfFiletype)) {
          _tmpFiletype = null;
        } else {
          _tmpFiletype = _cursor.getString(_cursorIndexOfFiletype);
        }
        _item.setFiletype(_tmpFiletype);
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        _item.setUrl(_tmpUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  /**
   * This DAO uses no type converters, so Room is given an empty list.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

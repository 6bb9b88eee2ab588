/*
 * Stores HomeItem records in the `history` table through Room. Insert, delete and update each pair
 * a fixed SQL string with a bind method that copies an item's getters into numbered placeholders.
 * Each public write wraps its varargs in one transaction on the shared RoomDatabase. getAll reads
 * every row back, largest viewTime first, and rebuilds one HomeItem per row through setters.
 * viewTime leads the column list at position 1, and daxiao is the only other numeric column.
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

@SuppressWarnings({"unchecked", "deprecation"})
public final class HistoryDao_Impl implements HistoryDao {
  // Shared by the three adapters and by each public method.
  private final RoomDatabase __db;

  // INSERT OR REPLACE: an item that collides with an existing row on a primary key or unique
  // column replaces that row, so re-inserting it refreshes every stored field, viewTime included.
  private final EntityInsertionAdapter<HomeItem> __insertionAdapterOfHomeItem;

  // Delete and update both locate rows by the id and idd pair alone.
  private final EntityDeletionOrUpdateAdapter<HomeItem> __deletionAdapterOfHomeItem;

  private final EntityDeletionOrUpdateAdapter<HomeItem> __updateAdapterOfHomeItem;

  public HistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHomeItem = new EntityInsertionAdapter<HomeItem>(__db) {
      @Override
      public String createQuery() {
        // Placeholder order defines the bind positions: viewTime is 1, id 2, idd 3, daxiao 7 and
        // url 12. The update statement below uses the same order plus two WHERE slots.
        return "INSERT OR REPLACE INTO `history` (`viewTime`,`id`,`idd`,`biaoti`,`logo`,`banben`,`daxiao`,`retime`,`ming`,`baoming`,`filetype`,`url`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HomeItem value) {
        // viewTime and daxiao are bound with bindLong and have no null branch. Every other field
        // is text, stored as SQL NULL when its getter returns null.
        stmt.bindLong(1, value.getViewTime());
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getIdd() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIdd());
        }
        if (value.getBiaoti() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBiaoti());
        }
        if (value.getLogo() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLogo());
        }
        if (value.getBanben() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBanben());
        }
        stmt.bindLong(7, value.getDaxiao());
        if (value.getRetime() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRetime());
        }
        if (value.getMing() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMing());
        }
        if (value.getBaoming() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBaoming());
        }
        if (value.getFiletype() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getFiletype());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUrl());
        }
      }
    };
    this.__deletionAdapterOfHomeItem = new EntityDeletionOrUpdateAdapter<HomeItem>(__db) {
      @Override
      public String createQuery() {
        // A null id or idd binds NULL, and NULL equals nothing in SQL, so such an item matches no
        // row.
        return "DELETE FROM `history` WHERE `id` = ? AND `idd` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HomeItem value) {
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
    this.__updateAdapterOfHomeItem = new EntityDeletionOrUpdateAdapter<HomeItem>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT: a constraint violation throws, which skips setTransactionSuccessful in
        // update and rolls back every item in the call.
        return "UPDATE OR ABORT `history` SET `viewTime` = ?,`id` = ?,`idd` = ?,`biaoti` = ?,`logo` = ?,`banben` = ?,`daxiao` = ?,`retime` = ?,`ming` = ?,`baoming` = ?,`filetype` = ?,`url` = ? WHERE `id` = ? AND `idd` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HomeItem value) {
        stmt.bindLong(1, value.getViewTime());
        if (value.getId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getId());
        }
        if (value.getIdd() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIdd());
        }
        if (value.getBiaoti() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getBiaoti());
        }
        if (value.getLogo() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLogo());
        }
        if (value.getBanben() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getBanben());
        }
        stmt.bindLong(7, value.getDaxiao());
        if (value.getRetime() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getRetime());
        }
        if (value.getMing() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMing());
        }
        if (value.getBaoming() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBaoming());
        }
        if (value.getFiletype() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getFiletype());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getUrl());
        }
        // Slots 13 and 14 repeat id and idd for the WHERE clause, so the key is both the match
        // condition and reassigned to itself. An item whose key changed in memory finds no row and
        // updates nothing.
        if (value.getId() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getId());
        }
        if (value.getIdd() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getIdd());
        }
      }
    };
  }

  @Override
  public void insert(final HomeItem... models) {
    // Room refuses this blocking call inside a suspending transaction. The try/finally makes the
    // batch atomic: success is marked only after every item is inserted, and endTransaction then
    // commits, or rolls back if an exception escaped.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfHomeItem.insert(models);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final HomeItem... models) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count from handleMultiple is discarded, so items matching no row are
      // ignored without error.
      __deletionAdapterOfHomeItem.handleMultiple(models);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final HomeItem... models) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the update statement once per item within the same transaction; one failure undoes
      // the earlier items too.
      __updateAdapterOfHomeItem.handleMultiple(models);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<HomeItem> getAll() {
    // Largest viewTime first: rows with viewTime 50, 900 and 400 return as 900, 400, 50.
    final String _sql = "SELECT * FROM history order by viewTime DESC";
    // Zero bind arguments; the pooled statement is handed back in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // SELECT * fixes no column positions, so each column is resolved by name once before the
      // loop, and a missing column throws immediately.
      final int _cursorIndexOfViewTime = CursorUtil.getColumnIndexOrThrow(_cursor, "viewTime");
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
      // Sized from the cursor's row count; an empty table gives an empty list rather than null.
      final List<HomeItem> _result = new ArrayList<HomeItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final HomeItem _item;
        // A new HomeItem per row, filled field by field through setters in the table's column
        // order.
        _item = new HomeItem();
        final long _tmpViewTime;
        _tmpViewTime = _cursor.getLong(_cursorIndexOfViewTime);
        _item.setViewTime(_tmpViewTime);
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
        final long _tmpDaxiao;
        // daxiao is read as a long, like viewTime, with no isNull check, so a NULL cell yields
        // whatever getLong returns.
        _tmpDaxiao = _cursor.getLong(_cursorIndexOfDaxiao);
        _item.setDaxiao(_tmpDaxiao);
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
      // Both clean-up steps run even when reading a row throws, so the cursor is closed and the
      // pooled statement returned.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because all history columns are plain text or integers and need no type
  // converter.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

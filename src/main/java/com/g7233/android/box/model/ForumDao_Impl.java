/*
 * Persists ForumItem records in the `forum` table of a Room database. The constructor builds three
 * adapters, one each for insert, delete and update, and each pairs a fixed SQL string with a bind
 * method that copies an item's getters into numbered placeholders. The public insert, delete and
 * update methods run those adapters over their varargs inside a single transaction. getAll goes
 * the other way: it reads every row, largest viewTime first, and copies each column back through
 * the item's setters. All methods share the one RoomDatabase passed to the constructor, and the
 * adapters are built once and reused on every call.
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
public final class ForumDao_Impl implements ForumDao {
  // Database that every adapter is bound to, and on which each public method opens its transaction
  // or query.
  private final RoomDatabase __db;

  // Built once in the constructor. INSERT OR REPLACE means an item that collides with an existing
  // row on a primary key or unique column replaces that row instead of raising a conflict error.
  private final EntityInsertionAdapter<ForumItem> __insertionAdapterOfForumItem;

  // Deletes match rows on the pair of id and idd only; no other field of the item is read.
  private final EntityDeletionOrUpdateAdapter<ForumItem> __deletionAdapterOfForumItem;

  // Updates overwrite all twenty columns of the row whose id and idd equal the item's.
  private final EntityDeletionOrUpdateAdapter<ForumItem> __updateAdapterOfForumItem;

  public ForumDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfForumItem = new EntityInsertionAdapter<ForumItem>(__db) {
      @Override
      public String createQuery() {
        // The placeholder order here fixes the index each bind call below must use: position 1 is
        // id, 7 is tongji and 20 is viewTime. Adding or moving a column means changing this list,
        // the bind method and getAll together.
        return "INSERT OR REPLACE INTO `forum` (`id`,`idd`,`tubiao`,`ming`,`biaoti`,`fileurl`,`tongji`,`zan`,`reply`,`useid`,`username`,`headimg`,`retime`,`isfollow`,`isdashang`,`iszan`,`toping`,`jh`,`lock`,`viewTime`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ForumItem value) {
        // Each String field goes through a null check, so a null getter result is stored as SQL
        // NULL rather than handed to bindString.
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
        if (value.getTubiao() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTubiao());
        }
        if (value.getMing() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMing());
        }
        if (value.getBiaoti() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBiaoti());
        }
        if (value.getFileurl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFileurl());
        }
        // Numeric fields are bound straight with bindLong and have no null branch; tongji, zan and
        // reply occupy positions 7 to 9.
        stmt.bindLong(7, value.getTongji());
        stmt.bindLong(8, value.getZan());
        stmt.bindLong(9, value.getReply());
        if (value.getUseid() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUseid());
        }
        if (value.getUsername() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUsername());
        }
        if (value.getHeadimg() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getHeadimg());
        }
        if (value.getRetime() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getRetime());
        }
        // Positions 14 to 20 hold the remaining numeric columns in the same order as the column
        // list, ending with viewTime at 20.
        stmt.bindLong(14, value.getIsfollow());
        stmt.bindLong(15, value.getIsdashang());
        stmt.bindLong(16, value.getIszan());
        stmt.bindLong(17, value.getToping());
        stmt.bindLong(18, value.getJh());
        stmt.bindLong(19, value.getLock());
        stmt.bindLong(20, value.getViewTime());
      }
    };
    this.__deletionAdapterOfForumItem = new EntityDeletionOrUpdateAdapter<ForumItem>(__db) {
      @Override
      public String createQuery() {
        // Under SQL equality a bound NULL never matches, so an item with a null id or idd deletes
        // nothing.
        return "DELETE FROM `forum` WHERE `id` = ? AND `idd` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ForumItem value) {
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
    this.__updateAdapterOfForumItem = new EntityDeletionOrUpdateAdapter<ForumItem>(__db) {
      @Override
      public String createQuery() {
        // UPDATE OR ABORT makes a constraint violation throw. That exception leaves update before
        // setTransactionSuccessful, so the whole batch is rolled back. The WHERE placeholders are
        // positions 21 and 22.
        return "UPDATE OR ABORT `forum` SET `id` = ?,`idd` = ?,`tubiao` = ?,`ming` = ?,`biaoti` = ?,`fileurl` = ?,`tongji` = ?,`zan` = ?,`reply` = ?,`useid` = ?,`username` = ?,`headimg` = ?,`retime` = ?,`isfollow` = ?,`isdashang` = ?,`iszan` = ?,`toping` = ?,`jh` = ?,`lock` = ?,`viewTime` = ? WHERE `id` = ? AND `idd` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, ForumItem value) {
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
        if (value.getTubiao() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTubiao());
        }
        if (value.getMing() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMing());
        }
        if (value.getBiaoti() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getBiaoti());
        }
        if (value.getFileurl() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getFileurl());
        }
        stmt.bindLong(7, value.getTongji());
        stmt.bindLong(8, value.getZan());
        stmt.bindLong(9, value.getReply());
        if (value.getUseid() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getUseid());
        }
        if (value.getUsername() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getUsername());
        }
        if (value.getHeadimg() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getHeadimg());
        }
        if (value.getRetime() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getRetime());
        }
        stmt.bindLong(14, value.getIsfollow());
        stmt.bindLong(15, value.getIsdashang());
        stmt.bindLong(16, value.getIszan());
        stmt.bindLong(17, value.getToping());
        stmt.bindLong(18, value.getJh());
        stmt.bindLong(19, value.getLock());
        stmt.bindLong(20, value.getViewTime());
        // id and idd are bound a second time for the WHERE clause. Both copies come from the same
        // item, so the key columns are rewritten to their own values. For example, id "a" and idd
        // "b" give SET id='a', idd='b' WHERE id='a' AND idd='b'. An item whose key was changed in
        // memory therefore finds no row.
        if (value.getId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getId());
        }
        if (value.getIdd() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getIdd());
        }
      }
    };
  }

  @Override
  public void insert(final ForumItem... models) {
    // Room rejects this blocking call inside a suspending transaction. One transaction then wraps
    // every item: setTransactionSuccessful is reached only if all inserts succeed, and
    // endTransaction in finally either commits or, after an exception, rolls back all of them.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the compiled insert statement once per element. An empty varargs array leaves the
      // table unchanged and commits an empty transaction.
      __insertionAdapterOfForumItem.insert(models);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final ForumItem... models) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handleMultiple reports how many rows were affected, but the count is dropped here, so
      // items that match no row pass silently.
      __deletionAdapterOfForumItem.handleMultiple(models);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final ForumItem... models) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same all-or-nothing pattern as delete; items with no matching id and idd are skipped
      // without error.
      __updateAdapterOfForumItem.handleMultiple(models);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<ForumItem> getAll() {
    // Descending viewTime puts the largest value first: rows with viewTime 100, 300 and 200 come
    // back as 300, 200, 100.
    final String _sql = "SELECT * FROM forum order by viewTime DESC";
    // The query has nothing to bind, so the pooled statement is acquired with zero argument slots;
    // it is released again in the finally block.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Runs directly on the database, without copying the cursor and with no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Because the query selects *, column positions follow the table layout. Each column is
      // therefore looked up by name once, before the loop, and a missing column throws instead of
      // reading the wrong data.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfIdd = CursorUtil.getColumnIndexOrThrow(_cursor, "idd");
      final int _cursorIndexOfTubiao = CursorUtil.getColumnIndexOrThrow(_cursor, "tubiao");
      final int _cursorIndexOfMing = CursorUtil.getColumnIndexOrThrow(_cursor, "ming");
      final int _cursorIndexOfBiaoti = CursorUtil.getColumnIndexOrThrow(_cursor, "biaoti");
      final int _cursorIndexOfFileurl = CursorUtil.getColumnIndexOrThrow(_cursor, "fileurl");
      final int _cursorIndexOfTongji = CursorUtil.getColumnIndexOrThrow(_cursor, "tongji");
      final int _cursorIndexOfZan = CursorUtil.getColumnIndexOrThrow(_cursor, "zan");
      final int _cursorIndexOfReply = CursorUtil.getColumnIndexOrThrow(_cursor, "reply");
      final int _cursorIndexOfUseid = CursorUtil.getColumnIndexOrThrow(_cursor, "useid");
      final int _cursorIndexOfUsername = CursorUtil.getColumnIndexOrThrow(_cursor, "username");
      final int _cursorIndexOfHeadimg = CursorUtil.getColumnIndexOrThrow(_cursor, "headimg");
      final int _cursorIndexOfRetime = CursorUtil.getColumnIndexOrThrow(_cursor, "retime");
      final int _cursorIndexOfIsfollow = CursorUtil.getColumnIndexOrThrow(_cursor, "isfollow");
      final int _cursorIndexOfIsdashang = CursorUtil.getColumnIndexOrThrow(_cursor, "isdashang");
      final int _cursorIndexOfIszan = CursorUtil.getColumnIndexOrThrow(_cursor, "iszan");
      final int _cursorIndexOfToping = CursorUtil.getColumnIndexOrThrow(_cursor, "toping");
      final int _cursorIndexOfJh = CursorUtil.getColumnIndexOrThrow(_cursor, "jh");
      final int _cursorIndexOfLock = CursorUtil.getColumnIndexOrThrow(_cursor, "lock");
      final int _cursorIndexOfViewTime = CursorUtil.getColumnIndexOrThrow(_cursor, "viewTime");
      // Pre-sized to the row count; an empty table yields an empty list, never null.
      final List<ForumItem> _result = new ArrayList<ForumItem>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final ForumItem _item;
        // Each row builds a fresh ForumItem through its no-argument constructor and setters, in
        // the same column order as the insert statement.
        _item = new ForumItem();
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
        final String _tmpTubiao;
        if (_cursor.isNull(_cursorIndexOfTubiao)) {
          _tmpTubiao = null;
        } else {
          _tmpTubiao = _cursor.getString(_cursorIndexOfTubiao);
        }
        _item.setTubiao(_tmpTubiao);
        final String _tmpMing;
        if (_cursor.isNull(_cursorIndexOfMing)) {
          _tmpMing = null;
        } else {
          _tmpMing = _cursor.getString(_cursorIndexOfMing);
        }
        _item.setMing(_tmpMing);
        final String _tmpBiaoti;
        if (_cursor.isNull(_cursorIndexOfBiaoti)) {
          _tmpBiaoti = null;
        } else {
          _tmpBiaoti = _cursor.getString(_cursorIndexOfBiaoti);
        }
        _item.setBiaoti(_tmpBiaoti);
        final String _tmpFileurl;
        if (_cursor.isNull(_cursorIndexOfFileurl)) {
          _tmpFileurl = null;
        } else {
          _tmpFileurl = _cursor.getString(_cursorIndexOfFileurl);
        }
        _item.setFileurl(_tmpFileurl);
        final int _tmpTongji;
        // Integer columns are read without an isNull check, so a NULL cell gives whatever getInt
        // returns for it rather than a distinct value.
        _tmpTongji = _cursor.getInt(_cursorIndexOfTongji);
        _item.setTongji(_tmpTongji);
        final int _tmpZan;
        _tmpZan = _cursor.getInt(_cursorIndexOfZan);
        _item.setZan(_tmpZan);
        final int _tmpReply;
        _tmpReply = _cursor.getInt(_cursorIndexOfReply);
        _item.setReply(_tmpReply);
        final String _tmpUseid;
        if (_cursor.isNull(_cursorIndexOfUseid)) {
          _tmpUseid = null;
        } else {
          _tmpUseid = _cursor.getString(_cursorIndexOfUseid);
        }
        _item.setUseid(_tmpUseid);
        final String _tmpUsername;
        if (_cursor.isNull(_cursorIndexOfUsername)) {
          _tmpUsername = null;
        } else {
          _tmpUsername = _cursor.getString(_cursorIndexOfUsername);
        }
        _item.setUsername(_tmpUsername);
        final String _tmpHeadimg;
        if (_cursor.isNull(_cursorIndexOfHeadimg)) {
          _tmpHeadimg = null;
        } else {
          _tmpHeadimg = _cursor.getString(_cursorIndexOfHeadimg);
        }
        _item.setHeadimg(_tmpHeadimg);
        final String _tmpRetime;
        if (_cursor.isNull(_cursorIndexOfRetime)) {
          _tmpRetime = null;
        } else {
          _tmpRetime = _cursor.getString(_cursorIndexOfRetime);
        }
        _item.setRetime(_tmpRetime);
        final int _tmpIsfollow;
        _tmpIsfollow = _cursor.getInt(_cursorIndexOfIsfollow);
        _item.setIsfollow(_tmpIsfollow);
        final int _tmpIsdashang;
        _tmpIsdashang = _cursor.getInt(_cursorIndexOfIsdashang);
        _item.setIsdashang(_tmpIsdashang);
        final int _tmpIszan;
        _tmpIszan = _cursor.getInt(_cursorIndexOfIszan);
        _item.setIszan(_tmpIszan);
        final int _tmpToping;
        _tmpToping = _cursor.getInt(_cursorIndexOfToping);
        _item.setToping(_tmpToping);
        final int _tmpJh;
        _tmpJh = _cursor.getInt(_cursorIndexOfJh);
        _item.setJh(_tmpJh);
        final int _tmpLock;
        _tmpLock = _cursor.getInt(_cursorIndexOfLock);
        _item.setLock(_tmpLock);
        final long _tmpViewTime;
        // viewTime is the only column read as a long; it is also the column the SQL above sorts
        // on.
        _tmpViewTime = _cursor.getLong(_cursorIndexOfViewTime);
        _item.setViewTime(_tmpViewTime);
        _result.add(_item);
      }
      return _result;
    } finally {
      // Closing the cursor and releasing the statement run even if a column lookup or read throws,
      // so neither is left open.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns an empty list because every ForumItem column maps directly to text or integer storage,
  // so no type converter takes part.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

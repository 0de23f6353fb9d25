/*
 * Stores GiftCard objects in the gift_card table through Room and reads them back in three ways:
 * blocking single-row lookups, suspending queries run through CoroutinesRoom, and LiveData lists
 * that re-run when the table changes. The constructor builds one insertion adapter and two
 * delete/update adapters, all sharing one RoomDatabase. Each write method wraps its adapter call
 * in beginTransaction, setTransactionSuccessful and endTransaction, so an exception leaves nothing
 * committed. Every read maps cursor columns by name onto the six GiftCard constructor arguments,
 * turning the redemptionsRemaining column back into a list through the same Converters instance
 * used when writing it.
 */
package com.gardenor.optimusprime.db;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.gardenor.optimusprime.model.GiftCard;
import com.gardenor.optimusprime.model.RedemptionRemaining;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GiftCardsDao_Impl implements GiftCardsDao {
  // Shared by every adapter and query here; all transactions, statement compilation and
  // invalidation tracking go through this one database.
  private final RoomDatabase __db;

  // Writes all six columns with INSERT OR REPLACE, so a card that conflicts with an existing row
  // on a unique or primary key replaces that row instead of failing.
  private final EntityInsertionAdapter<GiftCard> __insertionAdapterOfGiftCard;

  // Turns the redemptionsRemaining list into one string column on write and back into a list on
  // read; both bind methods and all four row-mapping reads use this one instance.
  private final Converters __converters = new Converters();

  // Deletes match on number alone, so only the card's number needs to be set for a delete to find
  // its row.
  private final EntityDeletionOrUpdateAdapter<GiftCard> __deletionAdapterOfGiftCard;

  // Rewrites every column of the row whose number matches the card's number.
  private final EntityDeletionOrUpdateAdapter<GiftCard> __updateAdapterOfGiftCard;

  public GiftCardsDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGiftCard = new EntityInsertionAdapter<GiftCard>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `gift_card` (`number`,`id`,`type`,`title`,`redemptionsRemaining`,`totalRedemptions`) VALUES (?,?,?,?,?,?)";
      }

      // Binds placeholders 1 to 6 in the column order of createQuery; nullable fields become SQL
      // NULL when absent, while id is a primitive and is bound directly.
      @Override
      protected void bind(@NonNull SupportSQLiteStatement stmt, @NonNull GiftCard value) {
        if (value.getNumber() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getNumber());
        }
        stmt.bindLong(2, value.getId());
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        // The list is stored as the converter's string; if the converter returns null, the column
        // is set to NULL instead.
        final String _tmp = __converters.redemptionToJson(value.getRedemptionsRemaining());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        // totalRedemptions is a nullable Integer, so a missing total is stored as NULL rather than
        // 0.
        if (value.getTotalRedemptions() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getTotalRedemptions());
        }
      }
    };
    this.__deletionAdapterOfGiftCard = new EntityDeletionOrUpdateAdapter<GiftCard>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `gift_card` WHERE `number` = ?";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement stmt, @NonNull GiftCard value) {
        // A null number binds NULL, and since NULL = NULL is not true in SQL, such a delete
        // removes nothing.
        if (value.getNumber() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getNumber());
        }
      }
    };
    this.__updateAdapterOfGiftCard = new EntityDeletionOrUpdateAdapter<GiftCard>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With UPDATE OR ABORT, a constraint violation throws and the surrounding transaction
        // rolls back; a card that matches no row just updates zero rows without an error.
        return "UPDATE OR ABORT `gift_card` SET `number` = ?,`id` = ?,`type` = ?,`title` = ?,`redemptionsRemaining` = ?,`totalRedemptions` = ? WHERE `number` = ?";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement stmt, @NonNull GiftCard value) {
        if (value.getNumber() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getNumber());
        }
        stmt.bindLong(2, value.getId());
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        final String _tmp = __converters.redemptionToJson(value.getRedemptionsRemaining());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp);
        }
        if (value.getTotalRedemptions() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getTotalRedemptions());
        }
        // Placeholder 7 repeats the number for the WHERE clause, so the row is found by the card's
        // current number and the same number is written back. If a card's number is changed from A
        // to B and then updated, the statement targets row B, not row A.
        if (value.getNumber() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getNumber());
        }
      }
    };
  }

  // Single, varargs and list inserts each run in one transaction, so in a batch either every card
  // is written or, if any insert throws, none are.
  @Override
  public void insert(final GiftCard obj) {
    // Room throws here if this thread is inside a suspending transaction, where a blocking write
    // could not join that transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGiftCard.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final GiftCard... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGiftCard.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends GiftCard> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGiftCard.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the row whose number matches; a card with no stored row is a no-op, not an error.
  @Override
  public void delete(final GiftCard obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfGiftCard.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final GiftCard obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfGiftCard.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Blocking lookup on the integer id column that returns null when no row matches. Because of
  // LIMIT 1, if several rows share an id, only the first one the database returns is mapped.
  @Override
  public GiftCard getCardById(final int id) {
    final String _sql = "SELECT * FROM gift_card WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // No cancellation signal is passed, so this query runs to completion on the calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfRedemptionsRemaining = CursorUtil.getColumnIndexOrThrow(_cursor, "redemptionsRemaining");
      final int _cursorIndexOfTotalRedemptions = CursorUtil.getColumnIndexOrThrow(_cursor, "totalRedemptions");
      final GiftCard _result;
      // An empty cursor makes moveToFirst return false, which gives the null result below.
      if (_cursor.moveToFirst()) {
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        final int _tmpId;
        // id is read without a null check because GiftCard takes it as a plain int.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final List<RedemptionRemaining> _tmpRedemptionsRemaining;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfRedemptionsRemaining)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfRedemptionsRemaining);
        }
        // The converter gets the raw column string, or null when the column is NULL, and its
        // result goes straight to GiftCard.
        _tmpRedemptionsRemaining = __converters.jsonToRedemption(_tmp);
        final Integer _tmpTotalRedemptions;
        if (_cursor.isNull(_cursorIndexOfTotalRedemptions)) {
          _tmpTotalRedemptions = null;
        } else {
          _tmpTotalRedemptions = _cursor.getInt(_cursorIndexOfTotalRedemptions);
        }
        _result = new GiftCard(_tmpNumber,_tmpId,_tmpType,_tmpTitle,_tmpRedemptionsRemaining,_tmpTotalRedemptions);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Runs on every exit path, including thrown exceptions, so the cursor is closed and the
      // pooled statement is returned.
      _cursor.close();
      _statement.release();
    }
  }

  // Runs the GiftCardsDao interface's default insertOrUpdate inside one transaction, so all the
  // reads and writes it makes commit together or roll back together.
  @Override
  public void insertOrUpdate(final GiftCard giftCard) {
    __db.beginTransaction();
    try {
      GiftCardsDao.super.insertOrUpdate(giftCard);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending row count; the callable runs through CoroutinesRoom with the cancellation signal,
  // so cancelling the coroutine can cancel the query.
  @Override
  public Object getCount(final Continuation<? super Integer> $completion) {
    final String _sql = "SELECT COUNT(*) FROM gift_card";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final Integer _result;
          if (_cursor.moveToFirst()) {
            _result = _cursor.getInt(0);
          } else {
            // Fallback used if the cursor has no row; a count of an empty table still reads 0 from
            // the row itself.
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns all cards, highest rowid first, as LiveData that re-runs the query when the
  // invalidation tracker reports a change to gift_card while it is observed. For example, after
  // insert(card) commits, observers get a new list that includes that card.
  @Override
  public LiveData<List<GiftCard>> getAllLive() {
    final String _sql = "SELECT * FROM gift_card ORDER BY rowid DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"gift_card"}, false, new Callable<List<GiftCard>>() {
      @Override
      public List<GiftCard> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfRedemptionsRemaining = CursorUtil.getColumnIndexOrThrow(_cursor, "redemptionsRemaining");
          final int _cursorIndexOfTotalRedemptions = CursorUtil.getColumnIndexOrThrow(_cursor, "totalRedemptions");
          // The list is sized to the cursor's row count up front, so adding rows does not have to
          // grow it.
          final List<GiftCard> _result = new ArrayList<GiftCard>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GiftCard _item;
            final String _tmpNumber;
            if (_cursor.isNull(_cursorIndexOfNumber)) {
              _tmpNumber = null;
            } else {
              _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
            }
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final List<RedemptionRemaining> _tmpRedemptionsRemaining;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfRedemptionsRemaining)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfRedemptionsRemaining);
            }
            _tmpRedemptionsRemaining = __converters.jsonToRedemption(_tmp);
            final Integer _tmpTotalRedemptions;
            if (_cursor.isNull(_cursorIndexOfTotalRedemptions)) {
              _tmpTotalRedemptions = null;
            } else {
              _tmpTotalRedemptions = _cursor.getInt(_cursorIndexOfTotalRedemptions);
            }
            _item = new GiftCard(_tmpNumber,_tmpId,_tmpType,_tmpTitle,_tmpRedemptionsRemaining,_tmpTotalRedemptions);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The same statement is run again on every invalidation, so it is released only when this
      // callable is finalized; call() closes just the cursor.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // One-shot suspending read with the same query and order as getAllLive; here the statement is
  // released after its single run.
  @Override
  public Object getAll(final Continuation<? super List<GiftCard>> $completion) {
    final String _sql = "SELECT * FROM gift_card ORDER BY rowid DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<GiftCard>>() {
      @Override
      public List<GiftCard> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfRedemptionsRemaining = CursorUtil.getColumnIndexOrThrow(_cursor, "redemptionsRemaining");
          final int _cursorIndexOfTotalRedemptions = CursorUtil.getColumnIndexOrThrow(_cursor, "totalRedemptions");
          final List<GiftCard> _result = new ArrayList<GiftCard>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final GiftCard _item;
            final String _tmpNumber;
            if (_cursor.isNull(_cursorIndexOfNumber)) {
              _tmpNumber = null;
            } else {
              _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
            }
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final List<RedemptionRemaining> _tmpRedemptionsRemaining;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfRedemptionsRemaining)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfRedemptionsRemaining);
            }
            _tmpRedemptionsRemaining = __converters.jsonToRedemption(_tmp);
            final Integer _tmpTotalRedemptions;
            if (_cursor.isNull(_cursorIndexOfTotalRedemptions)) {
              _tmpTotalRedemptions = null;
            } else {
              _tmpTotalRedemptions = _cursor.getInt(_cursorIndexOfTotalRedemptions);
            }
            _item = new GiftCard(_tmpNumber,_tmpId,_tmpType,_tmpTitle,_tmpRedemptionsRemaining,_tmpTotalRedemptions);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Blocking lookup by number that returns null when nothing matches. A null argument is bound as
  // NULL, and since number = NULL never holds in SQL, it always gives null.
  @Override
  public GiftCard getCardByNumber(final String number) {
    final String _sql = "SELECT * FROM gift_card WHERE number = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (number == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, number);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfRedemptionsRemaining = CursorUtil.getColumnIndexOrThrow(_cursor, "redemptionsRemaining");
      final int _cursorIndexOfTotalRedemptions = CursorUtil.getColumnIndexOrThrow(_cursor, "totalRedemptions");
      final GiftCard _result;
      if (_cursor.moveToFirst()) {
        final String _tmpNumber;
        if (_cursor.isNull(_cursorIndexOfNumber)) {
          _tmpNumber = null;
        } else {
          _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
        }
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpType;
        if (_cursor.isNull(_cursorIndexOfType)) {
          _tmpType = null;
        } else {
          _tmpType = _cursor.getString(_cursorIndexOfType);
        }
        final String _tmpTitle;
        if (_cursor.isNull(_cursorIndexOfTitle)) {
          _tmpTitle = null;
        } else {
          _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
        }
        final List<RedemptionRemaining> _tmpRedemptionsRemaining;
        final String _tmp;
        if (_cursor.isNull(_cursorIndexOfRedemptionsRemaining)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getString(_cursorIndexOfRedemptionsRemaining);
        }
        _tmpRedemptionsRemaining = __converters.jsonToRedemption(_tmp);
        final Integer _tmpTotalRedemptions;
        if (_cursor.isNull(_cursorIndexOfTotalRedemptions)) {
          _tmpTotalRedemptions = null;
        } else {
          _tmpTotalRedemptions = _cursor.getInt(_cursorIndexOfTotalRedemptions);
        }
        _result = new GiftCard(_tmpNumber,_tmpId,_tmpType,_tmpTitle,_tmpRedemptionsRemaining,_tmpTotalRedemptions);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // LiveData of just the number column, re-run on each gift_card change. With no ORDER BY the
  // order is whatever SQLite returns, and a NULL number comes through as a null entry.
  @Override
  public LiveData<List<String>> getAllLiveIds() {
    final String _sql = "SELECT number FROM gift_card";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"gift_card"}, false, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Compiles the statement on each call and deletes every row in a transaction; LiveData queries
  // on gift_card then re-run and emit empty lists.
  @Override
  public void clearGiftCard() {
    __db.assertNotSuspendingTransaction();
    final String _sql = "DELETE FROM gift_card";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // No converter classes need to be supplied to this DAO; Converters is created directly in the
  // field above.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

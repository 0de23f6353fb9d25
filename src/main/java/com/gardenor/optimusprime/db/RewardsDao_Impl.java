/*
 * Stores and reads reward rows in the SQLite table `rewards` through Room. The constructor builds
 * four reusable statements over one RoomDatabase: an insert-or-replace, a delete and an update
 * that both match on displayName, and a shared delete of every row. Each write method checks that
 * it is not inside a suspending transaction, opens a transaction, runs one statement and marks it
 * successful before ending it, so a thrown exception rolls the work back. getRewards returns
 * LiveData that reruns a full SELECT whenever the invalidation tracker reports a change to
 * `rewards`, and it rebuilds each row as a RewardItems, passing the entitlement column through the
 * Converters instance.
 */
package com.gardenor.optimusprime.db;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.gardenor.optimusprime.model.Entitlement;
import com.gardenor.optimusprime.model.RewardItems;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RewardsDao_Impl implements RewardsDao {
  // Every adapter and transaction in this class is built on or runs against this one database.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RewardItems> __insertionAdapterOfRewardItems;

  // One instance is used in both directions: entitlementToJson when binding column 5, and
  // jsonToEntitlement when reading rows back. The two must stay inverses for an entitlement to
  // survive a round trip.
  private final Converters __converters = new Converters();

  private final EntityDeletionOrUpdateAdapter<RewardItems> __deletionAdapterOfRewardItems;

  private final EntityDeletionOrUpdateAdapter<RewardItems> __updateAdapterOfRewardItems;

  // Statement for clear(). It is borrowed with acquire and must be handed back with release after
  // each use.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  public RewardsDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRewardItems = new EntityInsertionAdapter<RewardItems>(__db) {
      @Override
      public String createQuery() {
        // The placeholder order here fixes the bind indexes 1 to 9 used below. A row that
        // conflicts on a key or unique column is replaced instead of failing the insert.
        return "INSERT OR REPLACE INTO `rewards` (`pointsCost`,`displayName`,`imageUrl`,`isDisplayedInProgressBar`,`entitlement`,`priority`,`rewardUrl`,`outOfStock`,`alwaysActive`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RewardItems value) {
        // Bound as a double but read back with getFloat, so a value such as 2.5 round-trips while
        // precision beyond float is lost.
        stmt.bindDouble(1, value.getPointsCost());
        // A null string is bound as SQL NULL explicitly and never handed to bindString.
        if (value.getDisplayName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDisplayName());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImageUrl());
        }
        final int _tmp;
        // Booleans are stored as 1 or 0, and the reader treats any nonzero value as true.
        _tmp = value.isDisplayedInProgressBar() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final String _tmp_1;
        // The entitlement is stored as its converted string; a null conversion result is stored as
        // NULL.
        _tmp_1 = __converters.entitlementToJson(value.getEntitlement());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        stmt.bindLong(6, value.getPriority());
        if (value.getRewardUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRewardUrl());
        }
        final int _tmp_2;
        _tmp_2 = value.getOutOfStock() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getAlwaysActive() ? 1 : 0;
        stmt.bindLong(9, _tmp_3);
      }
    };
    this.__deletionAdapterOfRewardItems = new EntityDeletionOrUpdateAdapter<RewardItems>(__db) {
      @Override
      public String createQuery() {
        // Only displayName identifies the row, so every other field of the argument is ignored.
        return "DELETE FROM `rewards` WHERE `displayName` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RewardItems value) {
        // In SQL, `displayName = NULL` never matches, so an item with a null displayName deletes
        // nothing.
        if (value.getDisplayName() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDisplayName());
        }
      }
    };
    this.__updateAdapterOfRewardItems = new EntityDeletionOrUpdateAdapter<RewardItems>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a constraint violation throw, which ends the caller's transaction without
        // success. Parameter 10 repeats displayName in the WHERE clause, so an update can never
        // rename a row's key.
        return "UPDATE OR ABORT `rewards` SET `pointsCost` = ?,`displayName` = ?,`imageUrl` = ?,`isDisplayedInProgressBar` = ?,`entitlement` = ?,`priority` = ?,`rewardUrl` = ?,`outOfStock` = ?,`alwaysActive` = ? WHERE `displayName` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, RewardItems value) {
        stmt.bindDouble(1, value.getPointsCost());
        if (value.getDisplayName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDisplayName());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImageUrl());
        }
        final int _tmp;
        _tmp = value.isDisplayedInProgressBar() ? 1 : 0;
        stmt.bindLong(4, _tmp);
        final String _tmp_1;
        _tmp_1 = __converters.entitlementToJson(value.getEntitlement());
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_1);
        }
        stmt.bindLong(6, value.getPriority());
        if (value.getRewardUrl() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRewardUrl());
        }
        final int _tmp_2;
        _tmp_2 = value.getOutOfStock() ? 1 : 0;
        stmt.bindLong(8, _tmp_2);
        final int _tmp_3;
        _tmp_3 = value.getAlwaysActive() ? 1 : 0;
        stmt.bindLong(9, _tmp_3);
        // This is the WHERE key. It is bound from the same getter as parameter 2.
        if (value.getDisplayName() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDisplayName());
        }
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so it empties the table.
        final String _query = "DELETE FROM rewards";
        return _query;
      }
    };
  }

  @Override
  public void insert(RewardItems item) {
    // Room throws here if called while a suspending transaction is active, instead of blocking
    // that transaction's thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRewardItems.insert(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(RewardItems... items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All items share one transaction, so if any insert throws, none of the items are kept.
      __insertionAdapterOfRewardItems.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(List<? extends RewardItems> items) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same as the varargs form. An empty list commits a transaction that changes nothing.
      __insertionAdapterOfRewardItems.insert(items);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(RewardItems item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows removed, and that count is discarded here.
      __deletionAdapterOfRewardItems.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(RewardItems item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If no row has this displayName, nothing changes, and no row is inserted.
      __updateAdapterOfRewardItems.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction and released in the outer finally, so it is
    // returned even when the transaction throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfClear.release(_stmt);
    }
  }

  @Override
  public LiveData<List<RewardItems>> getRewards() {
    final String _sql = "SELECT * FROM rewards";
    // The query takes zero bind arguments, since it selects the whole table.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable runs off the main thread while the LiveData is observed, and it runs again each
    // time `rewards` is invalidated. Passing false means the query is not wrapped in a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"rewards"}, false, new Callable<List<RewardItems>>() {
      @Override
      public List<RewardItems> call() throws Exception {
        // The third argument turns off cursor copying, and null means no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so the column order of SELECT * does not matter, but a
          // missing column throws.
          final int _cursorIndexOfPointsCost = CursorUtil.getColumnIndexOrThrow(_cursor, "pointsCost");
          final int _cursorIndexOfDisplayName = CursorUtil.getColumnIndexOrThrow(_cursor, "displayName");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfIsDisplayedInProgressBar = CursorUtil.getColumnIndexOrThrow(_cursor, "isDisplayedInProgressBar");
          final int _cursorIndexOfEntitlement = CursorUtil.getColumnIndexOrThrow(_cursor, "entitlement");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfRewardUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "rewardUrl");
          final int _cursorIndexOfOutOfStock = CursorUtil.getColumnIndexOrThrow(_cursor, "outOfStock");
          final int _cursorIndexOfAlwaysActive = CursorUtil.getColumnIndexOrThrow(_cursor, "alwaysActive");
          // The list is presized to the row count so it does not grow while rows are added.
          final List<RewardItems> _result = new ArrayList<RewardItems>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RewardItems _item;
            final float _tmpPointsCost;
            _tmpPointsCost = _cursor.getFloat(_cursorIndexOfPointsCost);
            final String _tmpDisplayName;
            if (_cursor.isNull(_cursorIndexOfDisplayName)) {
              _tmpDisplayName = null;
            } else {
              _tmpDisplayName = _cursor.getString(_cursorIndexOfDisplayName);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final boolean _tmpIsDisplayedInProgressBar;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsDisplayedInProgressBar);
            _tmpIsDisplayedInProgressBar = _tmp != 0;
            final Entitlement _tmpEntitlement;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfEntitlement)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfEntitlement);
            }
            // A NULL column reaches jsonToEntitlement as null; what comes back for it depends on
            // that converter.
            _tmpEntitlement = __converters.jsonToEntitlement(_tmp_1);
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            final String _tmpRewardUrl;
            if (_cursor.isNull(_cursorIndexOfRewardUrl)) {
              _tmpRewardUrl = null;
            } else {
              _tmpRewardUrl = _cursor.getString(_cursorIndexOfRewardUrl);
            }
            final boolean _tmpOutOfStock;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfOutOfStock);
            _tmpOutOfStock = _tmp_2 != 0;
            final boolean _tmpAlwaysActive;
            final int _tmp_3;
            _tmp_3 = _cursor.getInt(_cursorIndexOfAlwaysActive);
            _tmpAlwaysActive = _tmp_3 != 0;
            // The argument order must match the RewardItems constructor's parameter order.
            _item = new RewardItems(_tmpPointsCost,_tmpDisplayName,_tmpImageUrl,_tmpIsDisplayedInProgressBar,_tmpEntitlement,_tmpPriority,_tmpRewardUrl,_tmpOutOfStock,_tmpAlwaysActive);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every run, even when mapping a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

/*
 * Maps RewardOrderItem objects to SQL on the rewardOrders table. Entity adapters insert, delete
 * and update items inside transactions, and clear empties the table in one statement.
 * getRewardOrders returns every row as LiveData that runs again after each change to the table.
 * The id and value are primitives, so they are bound and read without null checks, unlike the text
 * columns.
 */
package com.gardenor.optimusprime.db;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.gardenor.optimusprime.model.RewardOrderItem;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RewardOrdersDao_Impl implements RewardOrdersDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RewardOrderItem> __insertionAdapterOfRewardOrderItem;

  private final EntityDeletionOrUpdateAdapter<RewardOrderItem> __deletionAdapterOfRewardOrderItem;

  private final EntityDeletionOrUpdateAdapter<RewardOrderItem> __updateAdapterOfRewardOrderItem;

  public RewardOrdersDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Insert adapter. Its statement treats an id of 0 differently from every other id.
    this.__insertionAdapterOfRewardOrderItem = new EntityInsertionAdapter<RewardOrderItem>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // nullif(?, 0) stores NULL in place of an id of 0, so 0 stands for "no id". Any other id,
        // such as 5, inserts row 5 or replaces it.
        return "INSERT OR REPLACE INTO `rewardOrders` (`id`,`date`,`details`,`currency`,`value`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement stmt, @NonNull RewardOrderItem value) {
        // The int id needs no null check. A value of 0 here becomes NULL through the nullif above.
        stmt.bindLong(1, value.getId());
        if (value.getDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDate());
        }
        if (value.getDetails() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDetails());
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCurrency());
        }
        // The float value is widened to double for binding and read back with getFloat in
        // getRewardOrders.
        stmt.bindDouble(5, value.getValue());
      }
    };
    // Deletes by id alone and does not compare the other fields of the item.
    this.__deletionAdapterOfRewardOrderItem = new EntityDeletionOrUpdateAdapter<RewardOrderItem>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `rewardOrders` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement stmt, @NonNull RewardOrderItem value) {
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfRewardOrderItem = new EntityDeletionOrUpdateAdapter<RewardOrderItem>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR ABORT, a conflict raises an error and the surrounding transaction rolls back.
        // Unlike insert, an id of 0 is bound as 0 here and is not turned into NULL.
        return "UPDATE OR ABORT `rewardOrders` SET `id` = ?,`date` = ?,`details` = ?,`currency` = ?,`value` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement stmt, @NonNull RewardOrderItem value) {
        stmt.bindLong(1, value.getId());
        if (value.getDate() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDate());
        }
        if (value.getDetails() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDetails());
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCurrency());
        }
        stmt.bindDouble(5, value.getValue());
        // Position 6 repeats the id for the WHERE clause, so the row keeps its id.
        stmt.bindLong(6, value.getId());
      }
    };
  }

  // Inserts inside a transaction. If the adapter throws, setTransactionSuccessful is skipped and
  // endTransaction rolls back.
  @Override
  public void insert(final RewardOrderItem obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRewardOrderItem.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Stores all the items in one transaction: either every item is stored or none is.
  @Override
  public void insert(final RewardOrderItem... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRewardOrderItem.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends RewardOrderItem> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfRewardOrderItem.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes by id inside a transaction. An item with no matching row changes nothing.
  @Override
  public void delete(final RewardOrderItem obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfRewardOrderItem.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates by id inside a transaction. If no row has the id, nothing changes and no error is
  // raised.
  @Override
  public void update(final RewardOrderItem obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfRewardOrderItem.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes every row in one transaction and leaves the table itself in place.
  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    final String _sql = "DELETE FROM rewardOrders";
    // Compiled on each call, with no arguments to bind.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<RewardOrderItem>> getRewardOrders() {
    final String _sql = "SELECT * FROM rewardOrders";
    // Has zero argument slots because the query takes no parameters.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches rewardOrders, so any insert, update, delete or clear runs the query again and emits
    // the full list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"rewardOrders"}, false, new Callable<List<RewardOrderItem>>() {
      @Override
      public List<RewardOrderItem> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfDetails = CursorUtil.getColumnIndexOrThrow(_cursor, "details");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final List<RewardOrderItem> _result = new ArrayList<RewardOrderItem>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final RewardOrderItem _item;
            final int _tmpId;
            // The id is read with getInt and no null check, matching the primitive int the
            // constructor takes.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpDate;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmpDate = null;
            } else {
              _tmpDate = _cursor.getString(_cursorIndexOfDate);
            }
            final String _tmpDetails;
            if (_cursor.isNull(_cursorIndexOfDetails)) {
              _tmpDetails = null;
            } else {
              _tmpDetails = _cursor.getString(_cursorIndexOfDetails);
            }
            final String _tmpCurrency;
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmpCurrency = null;
            } else {
              _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            }
            final float _tmpValue;
            _tmpValue = _cursor.getFloat(_cursorIndexOfValue);
            // All five fields go through the constructor, including id.
            _item = new RewardOrderItem(_tmpId,_tmpDate,_tmpDetails,_tmpCurrency,_tmpValue);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Every run reuses this statement, so it goes back to the pool only when the callable is
      // finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list because no type converters are needed.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

/*
 * Implements PricingDao for the pricing table (id, theaterId, name, description, amount, currency)
 * on a RoomDatabase. Three adapters built in the constructor serve insert-or-replace, delete by id
 * and update by id, and each write runs in its own transaction. Reads come in two forms:
 * getPricingByTheaterId returns a LiveData that is requeried when the table changes, and
 * getPricingIdForTheaterId blocks and returns ids at once. deleteOldPricing builds an IN list
 * sized to its input. refreshPricing runs the interface's own default body inside a suspending
 * transaction, so its database work commits or rolls back together.
 */
package com.gardenor.optimusprime.db;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.gardenor.optimusprime.model.Pricing;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PricingDao_Impl implements PricingDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Pricing> __insertionAdapterOfPricing;

  private final EntityDeletionOrUpdateAdapter<Pricing> __deletionAdapterOfPricing;

  private final EntityDeletionOrUpdateAdapter<Pricing> __updateAdapterOfPricing;

  public PricingDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The six parameters follow the column order. With OR REPLACE, a row with an existing id is
    // replaced by the new values.
    this.__insertionAdapterOfPricing = new EntityInsertionAdapter<Pricing>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `pricing` (`id`,`theaterId`,`name`,`description`,`amount`,`currency`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement stmt, @NonNull Pricing value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        // theaterId is a primitive int, so it has no NULL branch and is always bound as a number.
        stmt.bindLong(2, value.getTheaterId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        // amount is an Integer that may be null. A present value is stored as an SQL integer, so
        // 1250 is stored as 1250.
        if (value.getAmount() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getAmount());
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCurrency());
        }
      }
    };
    // Only the id of the passed object is used. A null id binds NULL, which matches no row, so
    // nothing is deleted.
    this.__deletionAdapterOfPricing = new EntityDeletionOrUpdateAdapter<Pricing>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `pricing` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement stmt, @NonNull Pricing value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // OR ABORT fails the statement on a constraint conflict instead of replacing the conflicting
    // row.
    this.__updateAdapterOfPricing = new EntityDeletionOrUpdateAdapter<Pricing>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `pricing` SET `id` = ?,`theaterId` = ?,`name` = ?,`description` = ?,`amount` = ?,`currency` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement stmt, @NonNull Pricing value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        stmt.bindLong(2, value.getTheaterId());
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDescription());
        }
        if (value.getAmount() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getAmount());
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getCurrency());
        }
        // Parameter 7 is the WHERE id, so the row is found by the object's current id.
        if (value.getId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getId());
        }
      }
    };
  }

  @Override
  public void insert(final Pricing obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPricing.insert(obj);
      // Success is marked only after the insert returns. An exception skips it, and endTransaction
      // then rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final Pricing... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every row in the array goes in one transaction, so one failure discards the whole batch.
      __insertionAdapterOfPricing.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends Pricing> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The list is handled the same way: one transaction, all rows or none.
      __insertionAdapterOfPricing.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Pricing obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the object's id and runs the DELETE for it.
      __deletionAdapterOfPricing.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Pricing obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds all seven parameters and runs the UPDATE.
      __updateAdapterOfPricing.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteOldPricing(final List<String> ids) {
    __db.assertNotSuspendingTransaction();
    // The SQL text depends on the list size, so it is built and compiled on each call instead of
    // using a pooled query. For example, ids ["p1","p2","p3"] gives DELETE FROM pricing WHERE id
    // IN (?,?,?), with p1, p2 and p3 bound to parameters 1, 2 and 3.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM pricing WHERE id IN ");
    _stringBuilder.append("(");
    final int _inputSizeIds = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeIds);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // _argIndex advances once per element, nulls included, so each value lines up with its
    // placeholder. A null id binds NULL, which matches no row in the IN test.
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The statement is compiled and bound before the transaction opens; only its execution runs
    // inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<Pricing>> getPricingByTheaterId(final int id) {
    // With ascending order, SQLite sorts NULL before any number, so rows without an amount come
    // first.
    final String _sql = "SELECT * FROM pricing WHERE theaterId = ? ORDER BY amount ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id parameter is the theater id, matched against the theaterId column.
    _statement.bindLong(_argIndex, id);
    // The callable reruns on Room's query executor whenever the pricing table is invalidated while
    // the LiveData is observed.
    return __db.getInvalidationTracker().createLiveData(new String[]{"pricing"}, false, new Callable<List<Pricing>>() {
      @Override
      public List<Pricing> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so SELECT * can return them in any order; a missing column
          // throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTheaterId = CursorUtil.getColumnIndexOrThrow(_cursor, "theaterId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final List<Pricing> _result = new ArrayList<Pricing>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Pricing _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final int _tmpTheaterId;
            // theaterId is read without a null check because the entity holds it as a primitive
            // int.
            _tmpTheaterId = _cursor.getInt(_cursorIndexOfTheaterId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final Integer _tmpAmount;
            // amount stays null when the column is NULL, so a missing price is kept apart from a
            // price of 0.
            if (_cursor.isNull(_cursorIndexOfAmount)) {
              _tmpAmount = null;
            } else {
              _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
            }
            final String _tmpCurrency;
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmpCurrency = null;
            } else {
              _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            }
            // The constructor takes its arguments in column order: id, theaterId, name,
            // description, amount, currency.
            _item = new Pricing(_tmpId,_tmpTheaterId,_tmpName,_tmpDescription,_tmpAmount,_tmpCurrency);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed on each run; the bound statement is kept for the next
          // refresh.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement goes back to the pool only when the callable is garbage-collected, because
        // each refresh reuses it.
        _statement.release();
      }
    });
  }

  @Override
  public List<String> getPricingIdForTheaterId(final int theaterId) {
    // This read is synchronous: it runs on the caller's thread, returns once and tracks no later
    // changes.
    final String _sql = "SELECT id FROM pricing WHERE theaterId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, theaterId);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // The SELECT returns a single column, so index 0 is always id.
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
      // Unlike the LiveData query, this statement is used once, so it is released as soon as the
      // cursor closes.
      _statement.release();
    }
  }

  @Override
  public Object refreshPricing(final int theaterId, final List<Pricing> newPricing, final Continuation<? super Unit> $completion) {
    // Runs PricingDao's default refreshPricing body inside withTransaction. Any work it does on
    // this database therefore joins one suspending transaction, which commits only if the body
    // finishes without throwing.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> PricingDao.super.refreshPricing(theaterId, newPricing, __cont), $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // This DAO needs no type converters, because every column maps to a String or a number.
    return Collections.emptyList();
  }
}

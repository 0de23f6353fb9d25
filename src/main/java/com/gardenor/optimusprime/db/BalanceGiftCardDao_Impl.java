/*
 * Implements BalanceGiftCardDao over Room for the amountGiftCard table, keyed by cardNumber. Three
 * adapters map an AmountGiftCard's cardNumber, amount, fraction and currency to statement
 * parameters for insert-or-replace, delete and update. Each of those writes runs inside a blocking
 * transaction. getBalanceForCard observes one card's row as LiveData and rebuilds the object from
 * the first matching row each time the table changes.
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
import com.gardenor.optimusprime.model.AmountGiftCard;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BalanceGiftCardDao_Impl implements BalanceGiftCardDao {
  // Database shared by the three adapters and the LiveData query.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AmountGiftCard> __insertionAdapterOfAmountGiftCard;

  private final EntityDeletionOrUpdateAdapter<AmountGiftCard> __deletionAdapterOfAmountGiftCard;

  private final EntityDeletionOrUpdateAdapter<AmountGiftCard> __updateAdapterOfAmountGiftCard;

  public BalanceGiftCardDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Writing card "c1" again replaces its existing row, so its amount, fraction and currency are
    // overwritten instead of the insert failing. Parameters follow the column list order.
    this.__insertionAdapterOfAmountGiftCard = new EntityInsertionAdapter<AmountGiftCard>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `amountGiftCard` (`cardNumber`,`amount`,`fraction`,`currency`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement stmt, @NonNull AmountGiftCard value) {
        if (value.getCardNumber() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCardNumber());
        }
        // amount and fraction are Integers widened to long for binding; a null stays NULL rather
        // than becoming 0.
        if (value.getAmount() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getAmount());
        }
        if (value.getFraction() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getFraction());
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCurrency());
        }
      }
    };
    this.__deletionAdapterOfAmountGiftCard = new EntityDeletionOrUpdateAdapter<AmountGiftCard>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Delete matches on cardNumber alone; a null number never satisfies = in SQL, so no row is
        // removed.
        return "DELETE FROM `amountGiftCard` WHERE `cardNumber` = ?";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement stmt, @NonNull AmountGiftCard value) {
        if (value.getCardNumber() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCardNumber());
        }
      }
    };
    // WHERE uses parameter 5, which repeats the cardNumber bound at 1, so the row is found and
    // rewritten under the same number.
    this.__updateAdapterOfAmountGiftCard = new EntityDeletionOrUpdateAdapter<AmountGiftCard>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `amountGiftCard` SET `cardNumber` = ?,`amount` = ?,`fraction` = ?,`currency` = ? WHERE `cardNumber` = ?";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement stmt, @NonNull AmountGiftCard value) {
        if (value.getCardNumber() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getCardNumber());
        }
        if (value.getAmount() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getAmount());
        }
        if (value.getFraction() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getFraction());
        }
        if (value.getCurrency() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getCurrency());
        }
        if (value.getCardNumber() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCardNumber());
        }
      }
    };
  }

  @Override
  public void insert(final AmountGiftCard obj) {
    // Room's guard against starting this blocking transaction inside a suspending one.
    // endTransaction commits only if the success flag was set, so a failing write is rolled back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAmountGiftCard.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final AmountGiftCard... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAmountGiftCard.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends AmountGiftCard> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAmountGiftCard.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final AmountGiftCard obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle() binds the card's number and runs the delete once.
      __deletionAdapterOfAmountGiftCard.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final AmountGiftCard obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A row changes only if one with this card's number already exists; otherwise nothing is
      // updated.
      __updateAdapterOfAmountGiftCard.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<AmountGiftCard> getBalanceForCard(final String number) {
    final String _sql = "SELECT * FROM amountGiftCard WHERE cardNumber = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (number == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, number);
    }
    // The callable is re-run whenever amountGiftCard changes while the LiveData is observed.
    return __db.getInvalidationTracker().createLiveData(new String[]{"amountGiftCard"}, false, new Callable<AmountGiftCard>() {
      @Override
      public AmountGiftCard call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name once per run; a missing column throws before the row is
          // read.
          final int _cursorIndexOfCardNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "cardNumber");
          final int _cursorIndexOfAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "amount");
          final int _cursorIndexOfFraction = CursorUtil.getColumnIndexOrThrow(_cursor, "fraction");
          final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
          final AmountGiftCard _result;
          // Only the first row is read. With no row for the number the LiveData value is null, so
          // a lookup of "c9" before any insert for it yields null.
          if (_cursor.moveToFirst()) {
            final String _tmpCardNumber;
            if (_cursor.isNull(_cursorIndexOfCardNumber)) {
              _tmpCardNumber = null;
            } else {
              _tmpCardNumber = _cursor.getString(_cursorIndexOfCardNumber);
            }
            final Integer _tmpAmount;
            if (_cursor.isNull(_cursorIndexOfAmount)) {
              _tmpAmount = null;
            } else {
              // amount and fraction are read as 32-bit ints to match their Integer fields, and a
              // NULL value stays null.
              _tmpAmount = _cursor.getInt(_cursorIndexOfAmount);
            }
            final Integer _tmpFraction;
            if (_cursor.isNull(_cursorIndexOfFraction)) {
              _tmpFraction = null;
            } else {
              _tmpFraction = _cursor.getInt(_cursorIndexOfFraction);
            }
            final String _tmpCurrency;
            if (_cursor.isNull(_cursorIndexOfCurrency)) {
              _tmpCurrency = null;
            } else {
              _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
            }
            // Arguments follow the insert column order: cardNumber, amount, fraction, currency.
            _result = new AmountGiftCard(_tmpCardNumber,_tmpAmount,_tmpFraction,_tmpCurrency);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed per run; the statement is kept for later re-runs.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The kept statement is returned to Room's pool only when the callable is garbage
        // collected.
        _statement.release();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

/*
 * Maps ReceiptLine objects to SQL on the receiptline table, binding their fields as statement
 * arguments and turning cursor rows back into ReceiptLine objects. The constructor builds three
 * entity adapters that hold the insert, delete and update statements. The insert, delete and
 * update methods wrap those adapters in a transaction on the shared database. The two
 * booking-reference reads run the same SELECT: one runs once through a coroutine with a
 * cancellation signal, and one returns LiveData that runs again whenever receiptline changes.
 * removeOldTicketLines deletes every line of one booking in its own transaction.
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
import com.gardenor.optimusprime.model.ReceiptLine;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ReceiptLineDao_Impl implements ReceiptLineDao {
  // Every transaction, compiled statement and query in this class is opened on this database.
  private final RoomDatabase __db;

  // Writes whole rows, and keeps its compiled statement between calls instead of compiling it
  // again for each insert.
  private final EntityInsertionAdapter<ReceiptLine> __insertionAdapterOfReceiptLine;

  // Deletes a row by its id alone and ignores the other fields of the ReceiptLine passed in.
  private final EntityDeletionOrUpdateAdapter<ReceiptLine> __deletionAdapterOfReceiptLine;

  // Rewrites every column of the row whose id matches the id of the line passed in.
  private final EntityDeletionOrUpdateAdapter<ReceiptLine> __updateAdapterOfReceiptLine;

  public ReceiptLineDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // The seven bind positions must follow the column order in createQuery, because position 1
    // fills bookingId, position 2 fills type, and so on up to id at 7.
    this.__insertionAdapterOfReceiptLine = new EntityInsertionAdapter<ReceiptLine>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR REPLACE, a line whose key already exists replaces the stored row instead of
        // raising a constraint error.
        return "INSERT OR REPLACE INTO `receiptline` (`bookingId`,`type`,`name`,`quantity`,`unitPrice`,`totalPrice`,`id`) VALUES (?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement stmt, @NonNull ReceiptLine value) {
        // Each nullable field is bound as SQL NULL when it is absent, because bindString and
        // bindLong cannot take a Java null.
        if (value.getBookingId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBookingId());
        }
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getQuantity() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getQuantity());
        }
        if (value.getUnitPrice() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getUnitPrice());
        }
        if (value.getTotalPrice() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getTotalPrice());
        }
        // The id binds last, at position 7, because it comes last in the column list.
        if (value.getId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getId());
        }
      }
    };
    this.__deletionAdapterOfReceiptLine = new EntityDeletionOrUpdateAdapter<ReceiptLine>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Matches on id only. A line with a null id binds NULL, and since id = NULL is never true
        // in SQL, nothing is deleted.
        return "DELETE FROM `receiptline` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement stmt, @NonNull ReceiptLine value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    // Binds all seven columns for SET, then binds the id once more for the WHERE clause.
    this.__updateAdapterOfReceiptLine = new EntityDeletionOrUpdateAdapter<ReceiptLine>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR ABORT, a constraint conflict stops the statement with an error, and the
        // surrounding transaction then ends without being marked successful.
        return "UPDATE OR ABORT `receiptline` SET `bookingId` = ?,`type` = ?,`name` = ?,`quantity` = ?,`unitPrice` = ?,`totalPrice` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement stmt, @NonNull ReceiptLine value) {
        if (value.getBookingId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBookingId());
        }
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getQuantity() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getQuantity());
        }
        if (value.getUnitPrice() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getUnitPrice());
        }
        if (value.getTotalPrice() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getTotalPrice());
        }
        if (value.getId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getId());
        }
        // Position 8 repeats the id for WHERE id = ?. SET id gets the same value, so an update
        // never moves a row to a new id. A null id matches no row.
        if (value.getId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, value.getId());
        }
      }
    };
  }

  // Runs the adapter inside a transaction, so if it throws, setTransactionSuccessful is skipped
  // and nothing is kept.
  @Override
  public void insert(final ReceiptLine obj) {
    // Throws if this runs on a coroutine context taken from a suspending transaction while this
    // thread holds no transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfReceiptLine.insert(obj);
      // Reached only when the insert did not throw. Without this call, endTransaction would roll
      // the insert back.
      __db.setTransactionSuccessful();
    } finally {
      // Runs in finally so the transaction is always closed: it commits if marked successful and
      // rolls back otherwise.
      __db.endTransaction();
    }
  }

  // Writes all the lines in one transaction, so either every line is stored or, if one fails, none
  // is.
  @Override
  public void insert(final ReceiptLine... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfReceiptLine.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Uses the same all-or-nothing transaction. An empty list runs an empty transaction and stores
  // nothing.
  @Override
  public void insert(final List<? extends ReceiptLine> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfReceiptLine.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes by id through the deletion adapter. A line with no matching stored row changes
  // nothing.
  @Override
  public void delete(final ReceiptLine obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfReceiptLine.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Updates by id. If no row has that id, the statement changes nothing and raises no error.
  @Override
  public void update(final ReceiptLine obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfReceiptLine.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Binds the argument on the calling thread, then runs the query on Room's executor and resumes
  // with the list of lines.
  @Override
  public Object getLinesByBookingReference(final String bookingReference, final Continuation<? super List<ReceiptLine>> $completion) {
    final String _sql = "SELECT * FROM receiptline WHERE bookingId = ?";
    // Takes a pooled query object with one argument slot. It must be released after use, which the
    // finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null reference binds NULL, and bookingId = NULL is never true in SQL, so the result is an
    // empty list.
    if (bookingReference == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookingReference);
    }
    // Cancelling the coroutine can use this signal to interrupt the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag means the read does not open a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ReceiptLine>>() {
      @Override
      public List<ReceiptLine> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          // Looks up each column position by name once per run, so a missing column throws instead
          // of reading the wrong field.
          final int _cursorIndexOfBookingId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
          final int _cursorIndexOfUnitPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "unitPrice");
          final int _cursorIndexOfTotalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPrice");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // Sized to the row count up front, so the list never has to grow while rows are added.
          final List<ReceiptLine> _result = new ArrayList<ReceiptLine>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ReceiptLine _item;
            final String _tmpBookingId;
            if (_cursor.isNull(_cursorIndexOfBookingId)) {
              _tmpBookingId = null;
            } else {
              _tmpBookingId = _cursor.getString(_cursorIndexOfBookingId);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final Integer _tmpQuantity;
            if (_cursor.isNull(_cursorIndexOfQuantity)) {
              _tmpQuantity = null;
            } else {
              _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
            }
            final Integer _tmpUnitPrice;
            if (_cursor.isNull(_cursorIndexOfUnitPrice)) {
              _tmpUnitPrice = null;
            } else {
              _tmpUnitPrice = _cursor.getInt(_cursorIndexOfUnitPrice);
            }
            final Integer _tmpTotalPrice;
            if (_cursor.isNull(_cursorIndexOfTotalPrice)) {
              _tmpTotalPrice = null;
            } else {
              _tmpTotalPrice = _cursor.getInt(_cursorIndexOfTotalPrice);
            }
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            // The constructor takes only the six data fields, so the id is set afterwards through
            // setId.
            _item = new ReceiptLine(_tmpBookingId,_tmpType,_tmpName,_tmpQuantity,_tmpUnitPrice,_tmpTotalPrice);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the pooled query happen even when mapping a row
          // throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // The returned LiveData runs the query again after every write to receiptline, for any booking,
  // as long as it is observed.
  @Override
  public LiveData<List<ReceiptLine>> getLiveLinesByBookingReference(final String bookingReference) {
    final String _sql = "SELECT * FROM receiptline WHERE bookingId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (bookingReference == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookingReference);
    }
    // The table array names what to watch. The false flag means each new run does not open a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"receiptline"}, false, new Callable<List<ReceiptLine>>() {
      @Override
      public List<ReceiptLine> call() throws Exception {
        // No cancellation signal is passed, because these runs are driven by table changes and not
        // by a coroutine.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfBookingId = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
          final int _cursorIndexOfUnitPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "unitPrice");
          final int _cursorIndexOfTotalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "totalPrice");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<ReceiptLine> _result = new ArrayList<ReceiptLine>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final ReceiptLine _item;
            final String _tmpBookingId;
            if (_cursor.isNull(_cursorIndexOfBookingId)) {
              _tmpBookingId = null;
            } else {
              _tmpBookingId = _cursor.getString(_cursorIndexOfBookingId);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final Integer _tmpQuantity;
            if (_cursor.isNull(_cursorIndexOfQuantity)) {
              _tmpQuantity = null;
            } else {
              _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
            }
            final Integer _tmpUnitPrice;
            if (_cursor.isNull(_cursorIndexOfUnitPrice)) {
              _tmpUnitPrice = null;
            } else {
              _tmpUnitPrice = _cursor.getInt(_cursorIndexOfUnitPrice);
            }
            final Integer _tmpTotalPrice;
            if (_cursor.isNull(_cursorIndexOfTotalPrice)) {
              _tmpTotalPrice = null;
            } else {
              _tmpTotalPrice = _cursor.getInt(_cursorIndexOfTotalPrice);
            }
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            _item = new ReceiptLine(_tmpBookingId,_tmpType,_tmpName,_tmpQuantity,_tmpUnitPrice,_tmpTotalPrice);
            _item.setId(_tmpId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Every run reuses the same bound statement, so it goes back to the pool only when this
      // callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Deletes every line whose bookingId matches. The number of deleted rows is dropped and not
  // returned.
  @Override
  public void removeOldTicketLines(final String bookingReference) {
    __db.assertNotSuspendingTransaction();
    final String _sql = "DELETE FROM receiptline WHERE bookingId = ?";
    // Compiled on each call, unlike the adapters' statements, and bound before the transaction
    // starts.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // A null reference binds NULL and deletes nothing, because bookingId = NULL matches no row.
    if (bookingReference == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, bookingReference);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns an empty list because every column maps directly to a string or an integer.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

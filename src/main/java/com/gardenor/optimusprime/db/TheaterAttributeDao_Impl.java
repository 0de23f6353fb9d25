/*
 * Persists and queries the theaterAttribute link rows, each pairing a theater id with an attribute
 * id, on the RoomDatabase passed to the constructor. The constructor builds three statement
 * adapters once. They turn a TheaterAttribute into bound INSERT OR REPLACE, DELETE and UPDATE
 * statements, and the blocking insert, delete and update methods run them, each in a transaction
 * of its own. Reads come back either as LiveData that re-runs its query whenever the attribute or
 * theaterAttribute tables change, or as a suspend result. The bulk deletes build their IN lists at
 * call time, and refreshAttributes runs the interface's default body inside one coroutine
 * transaction.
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
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.gardenor.optimusprime.model.Attribute;
import com.gardenor.optimusprime.model.TheaterAttribute;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TheaterAttributeDao_Impl implements TheaterAttributeDao {
  // Database that every adapter, query and transaction in this class runs against.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TheaterAttribute> __insertionAdapterOfTheaterAttribute;

  private final EntityDeletionOrUpdateAdapter<TheaterAttribute> __deletionAdapterOfTheaterAttribute;

  private final EntityDeletionOrUpdateAdapter<TheaterAttribute> __updateAdapterOfTheaterAttribute;

  public TheaterAttributeDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // The column order in this SQL fixes the bind indexes below: theaterId at 1, attributeId at 2
    // and id at 3. With OR REPLACE, a row that clashes on a unique or primary key is removed and
    // the new one is written, instead of the insert failing.
    this.__insertionAdapterOfTheaterAttribute = new EntityInsertionAdapter<TheaterAttribute>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `theaterAttribute` (`theaterId`,`attributeId`,`id`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement stmt,
          @NonNull TheaterAttribute value) {
        // theaterId is bound with no null check, unlike the two fields below, which are bound as
        // SQL NULL when they are null.
        stmt.bindLong(1, value.getTheaterId());
        if (value.getAttributeId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAttributeId());
        }
        if (value.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getId());
        }
      }
    };
    // Matches on id alone; a null id binds NULL, and since `id = NULL` is never true in SQL, such
    // a call removes no row.
    this.__deletionAdapterOfTheaterAttribute = new EntityDeletionOrUpdateAdapter<TheaterAttribute>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `theaterAttribute` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement stmt,
          @NonNull TheaterAttribute value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    // The id is bound twice, at 3 as the new value and at 4 as the WHERE key, so an entity with id
    // 7 rewrites theaterId and attributeId of row 7 and leaves its id at 7. OR ABORT makes a
    // constraint clash stop this statement with an error instead of replacing rows.
    this.__updateAdapterOfTheaterAttribute = new EntityDeletionOrUpdateAdapter<TheaterAttribute>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `theaterAttribute` SET `theaterId` = ?,`attributeId` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement stmt,
          @NonNull TheaterAttribute value) {
        stmt.bindLong(1, value.getTheaterId());
        if (value.getAttributeId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAttributeId());
        }
        if (value.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getId());
        }
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getId());
        }
      }
    };
  }

  @Override
  public void insert(final TheaterAttribute theaterAttribute) {
    // Fails fast if a suspending transaction is in progress, because this blocking method opens
    // its own transaction.
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful is reached only when the insert did not throw, so endTransaction in
    // finally commits on success and rolls back otherwise; every write method below follows this
    // shape.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTheaterAttribute.insert(theaterAttribute);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final TheaterAttribute... theaterAttribute) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All array elements are written in one transaction, so a failure on any element leaves none
      // of them stored; an empty array commits nothing.
      __insertionAdapterOfTheaterAttribute.insert(theaterAttribute);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends TheaterAttribute> theaterAttribute) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same as the array form: the whole list commits together or not at all.
      __insertionAdapterOfTheaterAttribute.insert(theaterAttribute);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final TheaterAttribute theaterAttribute) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the id and runs the DELETE; the count of deleted rows it returns is discarded
      // here.
      __deletionAdapterOfTheaterAttribute.handle(theaterAttribute);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final TheaterAttribute theaterAttribute) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An entity whose id matches no row changes nothing and raises no error.
      __updateAdapterOfTheaterAttribute.handle(theaterAttribute);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object refreshAttributes(final int theaterId, final List<Attribute> attributes,
      final Continuation<? super Unit> $completion) {
    // The lambda calls the interface's default refreshAttributes with the continuation that
    // withTransaction supplies, so every write that body makes commits together or rolls back
    // together.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> TheaterAttributeDao.super.refreshAttributes(theaterId, attributes, __cont), $completion);
  }

  @Override
  public LiveData<List<Attribute>> getAttributesForTheater(final int theaterId) {
    // Attributes are joined to their link rows and filtered to one theater, and DISTINCT drops
    // repeated identical rows; the Attribute fields are then read by column name below.
    final String _sql = "SELECT DISTINCT * FROM attribute LEFT JOIN theaterAttribute ON attribute.id = theaterAttribute.attributeId WHERE theaterAttribute.theaterId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, theaterId);
    // The tracker re-runs call whenever attribute or theaterAttribute is invalidated while the
    // LiveData is observed; false means no transaction wraps each run.
    return __db.getInvalidationTracker().createLiveData(new String[]{"attribute","theaterAttribute"}, false, new Callable<List<Attribute>>() {
      @Override
      public List<Attribute> call() throws Exception {
        // The cursor is closed after each run, but the statement stays acquired because every
        // later re-run reuses it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indexes are looked up once per run and throw if the result lacks a column.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfAttributeTypeDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "attributeTypeDescription");
          // The capacity is the row count, so the list never has to grow; an empty result returns
          // an empty list, not null.
          final List<Attribute> _result = new ArrayList<Attribute>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Attribute _item;
            final String _tmpId;
            // Each column is checked for NULL before it is read, so for example a NULL priority
            // stays null instead of taking whatever value getInt would give.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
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
            final String _tmpLogo;
            if (_cursor.isNull(_cursorIndexOfLogo)) {
              _tmpLogo = null;
            } else {
              _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
            }
            final Integer _tmpPriority;
            if (_cursor.isNull(_cursorIndexOfPriority)) {
              _tmpPriority = null;
            } else {
              _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            }
            final String _tmpAttributeTypeDescription;
            if (_cursor.isNull(_cursorIndexOfAttributeTypeDescription)) {
              _tmpAttributeTypeDescription = null;
            } else {
              _tmpAttributeTypeDescription = _cursor.getString(_cursorIndexOfAttributeTypeDescription);
            }
            _item = new Attribute(_tmpId,_tmpName,_tmpDescription,_tmpLogo,_tmpPriority,_tmpAttributeTypeDescription);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releases the pooled statement only when the callable is garbage collected, since the
        // LiveData may query again at any time before that.
        _statement.release();
      }
    });
  }

  @Override
  public Object getAttributesIdForTheater(final int theaterId,
      final Continuation<? super List<String>> $completion) {
    // The query runs once per call, so unlike the LiveData query above, the statement is released
    // in finally right after the cursor is closed.
    final String _sql = "SELECT attributeId FROM theaterAttribute WHERE theaterId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, theaterId);
    // The signal lets cancelling the calling coroutine abort a running query; false leaves the
    // read outside a transaction.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            final String _tmp;
            // Index 0 is the only selected column; a NULL attributeId is kept as a null entry, so
            // the list has one entry per matching row, duplicates included.
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(0);
            }
            _item = _tmp;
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

  @Override
  public void deleteTheatersForOldAttributes(final List<String> attributeIds) {
    __db.assertNotSuspendingTransaction();
    // The IN list is sized to the argument on each call, so the SQL is compiled fresh each time
    // rather than cached. For example, three ids give `IN (?,?,?)`, bound at indexes 1 to 3, and
    // an empty list gives `IN ()`, which SQLite accepts and which matches no rows.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM theaterAttribute WHERE attributeId IN (");
    final int _inputSize = attributeIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Binding follows the list's iteration order, one placeholder per element; a null element
    // binds NULL, which equals no attributeId.
    for (String _item : attributeIds) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex ++;
    }
    // Only the execution sits inside the transaction; building and binding the statement happen
    // before it is opened.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object deleteOldAttributesForTheater(final int theaterId, final List<String> attributeIds,
      final Continuation<? super Unit> $completion) {
    // true marks this as a transactional write for CoroutinesRoom; the callable still begins and
    // ends its own transaction below.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // theaterId takes placeholder 1, so the ids start at index 2. For example, theater 5 with
        // ids a and b binds 5, a, b into `theaterId = ? AND attributeId IN (?,?)`.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM theaterAttribute WHERE theaterId = ? AND attributeId IN (");
        final int _inputSize = attributeIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        _stmt.bindLong(1, theaterId);
        int _argIndex = 2;
        for (String _item : attributeIds) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex ++;
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          // Returning inside try still runs the finally, so endTransaction commits before Unit
          // reaches the continuation.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAttributesForOldTheaters(final List<Integer> theatersId,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // Placeholders are filled from index 1 with the theater ids; a null Integer binds NULL
        // and, since SQL equality with NULL is never true, deletes nothing for that slot.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM theaterAttribute WHERE theaterId IN (");
        final int _inputSize = theatersId.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (Integer _item : theatersId) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex ++;
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Empty because mapping these columns needs no type converter classes.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

/*
 * Implements EventTypesDao on Room for the `eventtype` table, whose rows hold an id, a name and an
 * icon, each a nullable string. The constructor builds three statement adapters
 * (insert-or-replace, delete by id, update by id), and the blocking insert, delete and update
 * methods each run one of them inside their own transaction on __db. Reads come in three forms: a
 * LiveData and a Flow that rerun SELECT * whenever the invalidation tracker reports a write to
 * `eventtype`, and a suspend query that returns only the ids. deleteById removes the rows for a
 * list of ids, and clear empties the table.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.gardenor.optimusprime.model.EventType;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EventTypesDao_Impl implements EventTypesDao {
  // Every adapter and query runs against this database, which supplies transactions, compiled
  // statements and the invalidation tracker that drives the observable reads.
  private final RoomDatabase __db;

  // The three insert overloads share this adapter, which rebinds one compiled statement for each
  // entity.
  private final EntityInsertionAdapter<EventType> __insertionAdapterOfEventType;

  private final EntityDeletionOrUpdateAdapter<EventType> __deletionAdapterOfEventType;

  private final EntityDeletionOrUpdateAdapter<EventType> __updateAdapterOfEventType;

  public EventTypesDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEventType = new EntityInsertionAdapter<EventType>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE makes an entity whose id already exists overwrite that row instead of
        // failing, so insert also works as an upsert.
        return "INSERT OR REPLACE INTO `eventtype` (`id`,`name`,`icon`) VALUES (?,?,?)";
      }

      // Binds the three columns in the order of the column list, so placeholder 1 is id, 2 is name
      // and 3 is icon; a null property is bound as SQL NULL instead of being passed to bindString.
      @Override
      protected void bind(@NonNull SupportSQLiteStatement stmt, @NonNull EventType value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIcon());
        }
      }
    };
    this.__deletionAdapterOfEventType = new EntityDeletionOrUpdateAdapter<EventType>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Rows are matched on id alone, so the name and icon of the passed entity play no part in
        // which row is removed.
        return "DELETE FROM `eventtype` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement stmt, @NonNull EventType value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfEventType = new EntityDeletionOrUpdateAdapter<EventType>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The same id is bound in the SET clause and in the WHERE clause, so an update can change
        // name and icon but never gives a row a new id. If no row has that id, nothing changes. OR
        // ABORT stops the statement on a constraint failure.
        return "UPDATE OR ABORT `eventtype` SET `id` = ?,`name` = ?,`icon` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement stmt, @NonNull EventType value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getName());
        }
        if (value.getIcon() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getIcon());
        }
        // Placeholder 4 is the WHERE id, read from the same getter as placeholder 1.
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getId());
        }
      }
    };
  }

  @Override
  public void insert(final EventType obj) {
    // A blocking write. The assert fails fast when it is called while a suspending transaction is
    // open. The finally block runs endTransaction even when the insert throws;
    // setTransactionSuccessful was not reached in that case, so the work rolls back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEventType.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final EventType... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every entity in the array is written in one transaction, so a failure part-way through
      // leaves none of them written.
      __insertionAdapterOfEventType.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends EventType> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEventType.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final EventType obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the delete for this one entity; an id with no matching row deletes nothing.
      __deletionAdapterOfEventType.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final EventType obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the update built from this entity's current name and icon, keyed by its id.
      __updateAdapterOfEventType.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<EventType>> getLiveDataEventsTypes() {
    final String _sql = "SELECT * FROM eventtype";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createLiveData reruns the callable whenever the invalidation tracker sees a write to
    // `eventtype` while the LiveData is observed; false means the query is not wrapped in a
    // transaction. Every rerun reuses the same _statement, which is why it is released in finalize
    // and not after each query.
    return __db.getInvalidationTracker().createLiveData(new String[]{"eventtype"}, false, new Callable<List<EventType>>() {
      @Override
      public List<EventType> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name on each run because SELECT * fixes no column
          // order here; a missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          // getCount presizes the list to the row count; an empty table gives an empty list, not
          // null.
          final List<EventType> _result = new ArrayList<EventType>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EventType _item;
            final String _tmpId;
            // A NULL column is kept as null in the EventType, so id, name and icon may each be
            // null.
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
            final String _tmpIcon;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            }
            _item = new EventType(_tmpId,_tmpName,_tmpIcon);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // This runs when the callable is garbage-collected, so the query goes back to Room's pool
      // only once the LiveData can no longer rerun it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<EventType>> getFlowEventsFilters() {
    final String _sql = "SELECT * FROM eventtype";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Same query and row mapping as the LiveData read, but emitted as a Flow that re-queries on
    // each write to `eventtype` while it is collected.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"eventtype"}, new Callable<List<EventType>>() {
      @Override
      public List<EventType> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final List<EventType> _result = new ArrayList<EventType>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EventType _item;
            final String _tmpId;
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
            final String _tmpIcon;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            }
            _item = new EventType(_tmpId,_tmpName,_tmpIcon);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement serves every re-query of this Flow, so it is released only when the callable
      // is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getIdTypes(final Continuation<? super List<String>> $completion) {
    final String _sql = "SELECT id FROM eventtype";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // A one-shot suspend query. The cancellation signal lets a cancelled coroutine stop the cursor
    // query. The statement is used only once, so it is released in the finally block together with
    // the cursor.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            // Only the id column is selected, so it is always at index 0; a NULL id stays as a
            // null entry in the list.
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
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteById(final List<String> ids, final Continuation<? super Unit> $completion) {
    // The true flag runs the callable in a transaction context. The SQL is built inside call
    // because its placeholder count depends on the list size: for ids ["a", "b"],
    // appendPlaceholders writes "?,?", giving DELETE FROM eventtype WHERE id IN (?,?) with "a"
    // bound at 1 and "b" at 2.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM eventtype WHERE id IN ");
        _stringBuilder.append("(");
        final int _inputSizeIds = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSizeIds);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        // Placeholders are 1-based and follow the list's iteration order; a null entry binds NULL.
        int _argIndex = 1;
        for (String _item : ids) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        // The transaction opens only after binding, so a bind error never leaves an open
        // transaction behind.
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

  @Override
  public void clear() {
    // A blocking call, guarded like the adapter-based writes.
    __db.assertNotSuspendingTransaction();
    // With no WHERE clause, one statement removes every row of `eventtype`.
    final String _sql = "DELETE FROM eventtype";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // These columns need no type converters because each one maps to a String.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

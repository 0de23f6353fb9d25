/*
 * Room data-access object for the `locationhistory` table, with each row mapped to and from a
 * LocationHistory of place id, latitude, longitude, timestamp and label. The write methods
 * (insert, delete, update) each run one prepared adapter inside a blocking transaction on the
 * shared RoomDatabase. Reads take one of three forms: a suspend lookup by place id, Flows, or
 * LiveData. The Flow and LiveData forms re-run their query whenever the table changes, and they
 * share the same row-to-object mapping and newest-first ordering by timestamp.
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
import com.gardenor.optimusprime.model.LocationHistory;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class LocationHistoryDao_Impl implements LocationHistoryDao {
  // Database shared by every adapter and query below; each write opens and closes its transaction
  // on it, and the observable reads register with its invalidation tracker.
  private final RoomDatabase __db;

  // Built once and reused for each insert call; its REPLACE clause makes an insert over an
  // existing key overwrite that row rather than fail.
  private final EntityInsertionAdapter<LocationHistory> __insertionAdapterOfLocationHistory;

  // Matches rows on placeId alone, so only the key of the passed object matters for deletion.
  private final EntityDeletionOrUpdateAdapter<LocationHistory> __deletionAdapterOfLocationHistory;

  // Rewrites every column of the row whose placeId equals the object's own placeId.
  private final EntityDeletionOrUpdateAdapter<LocationHistory> __updateAdapterOfLocationHistory;

  // Adapters are created here, once per instance, so each compiles its SQL lazily and reuses it
  // across calls.
  public LocationHistoryDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocationHistory = new EntityInsertionAdapter<LocationHistory>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Placeholder order must match the bind indexes 1 to 5 below, such as placeId at 1 and
        // label at 5.
        return "INSERT OR REPLACE INTO `locationhistory` (`placeId`,`latitude`,`longitude`,`timestamp`,`label`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement stmt, @NonNull LocationHistory value) {
        // Nullable strings need bindNull, because bindString does not accept null.
        if (value.getPlaceId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPlaceId());
        }
        // Latitude, longitude and timestamp are primitives, so they are bound directly without a
        // null check.
        stmt.bindDouble(2, value.getLatitude());
        stmt.bindDouble(3, value.getLongitude());
        stmt.bindLong(4, value.getTimestamp());
        if (value.getLabel() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLabel());
        }
      }
    };
    this.__deletionAdapterOfLocationHistory = new EntityDeletionOrUpdateAdapter<LocationHistory>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With a null placeId the statement compares with NULL, which is never true in SQL, so no
        // row is deleted.
        return "DELETE FROM `locationhistory` WHERE `placeId` = ?";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement stmt, @NonNull LocationHistory value) {
        if (value.getPlaceId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPlaceId());
        }
      }
    };
    this.__updateAdapterOfLocationHistory = new EntityDeletionOrUpdateAdapter<LocationHistory>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint violation undo this statement and raise an error rather than
        // skip or replace rows.
        return "UPDATE OR ABORT `locationhistory` SET `placeId` = ?,`latitude` = ?,`longitude` = ?,`timestamp` = ?,`label` = ? WHERE `placeId` = ?";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement stmt, @NonNull LocationHistory value) {
        if (value.getPlaceId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getPlaceId());
        }
        stmt.bindDouble(2, value.getLatitude());
        stmt.bindDouble(3, value.getLongitude());
        stmt.bindLong(4, value.getTimestamp());
        if (value.getLabel() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLabel());
        }
        // Slot 6 is the WHERE key and takes the same placeId as slot 1, so an update can change
        // every column except the key itself.
        if (value.getPlaceId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getPlaceId());
        }
      }
    };
  }

  // Runs the single-row insert in its own transaction; if the insert throws,
  // setTransactionSuccessful is skipped and endTransaction rolls the write back.
  @Override
  public void insert(final LocationHistory obj) {
    // Throws if called from inside a suspending Room transaction, where a blocking transaction
    // must not be opened.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocationHistory.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // All rows of the array are written in one transaction, so a failure on any row leaves none of
  // them stored.
  @Override
  public void insert(final LocationHistory... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocationHistory.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same all-or-nothing rule as the array form; an empty list opens and commits a transaction that
  // writes nothing.
  @Override
  public void insert(final List<? extends LocationHistory> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocationHistory.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes at most the one row keyed by obj's placeId; no row is affected if that key is absent.
  @Override
  public void delete(final LocationHistory obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLocationHistory.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Leaves the table unchanged when no row has obj's placeId, since UPDATE matches nothing.
  @Override
  public void update(final LocationHistory obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfLocationHistory.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Suspend lookup of one location by place id, resuming with the row or with null when none
  // matches.
  @Override
  public Object getLocation(final String id, final Continuation<? super LocationHistory> $completion) {
    final String _sql = "SELECT * FROM locationhistory WHERE placeId = ? LIMIT 1";
    // The statement comes from a shared pool with one argument slot and is released after the
    // single query runs.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as NULL, and `placeId = NULL` never matches, so the result is then null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Lets cancelling the calling coroutine also cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false flag runs the query outside a transaction, on Room's query executor.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<LocationHistory>() {
      @Override
      public LocationHistory call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          // Column positions are looked up by name once per query and throw if a column is missing
          // from the result.
          final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "placeId");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final LocationHistory _result;
          // Only the first row is read; LIMIT 1 already keeps the cursor to at most one row.
          if (_cursor.moveToFirst()) {
            final String _tmpPlaceId;
            if (_cursor.isNull(_cursorIndexOfPlaceId)) {
              _tmpPlaceId = null;
            } else {
              _tmpPlaceId = _cursor.getString(_cursorIndexOfPlaceId);
            }
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final String _tmpLabel;
            if (_cursor.isNull(_cursorIndexOfLabel)) {
              _tmpLabel = null;
            } else {
              _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            }
            _result = new LocationHistory(_tmpPlaceId,_tmpLatitude,_tmpLongitude,_tmpTimestamp,_tmpLabel);
          } else {
            // An empty table or unknown id yields null rather than an exception.
            _result = null;
          }
          return _result;
        } finally {
          // The statement is released here because this one-shot query is never re-run.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Emits the whole history newest first, then a fresh list each time `locationhistory` is
  // written.
  @Override
  public Flow<List<LocationHistory>> getFlowLastLocationSearches() {
    final String _sql = "SELECT * FROM locationhistory ORDER BY timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table name array tells Room which invalidations trigger a new query and emission.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"locationhistory"}, new Callable<List<LocationHistory>>() {
      @Override
      public List<LocationHistory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "placeId");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          // The list is sized to the row count up front; an empty table gives an empty list, not
          // null.
          final List<LocationHistory> _result = new ArrayList<LocationHistory>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LocationHistory _item;
            final String _tmpPlaceId;
            if (_cursor.isNull(_cursorIndexOfPlaceId)) {
              _tmpPlaceId = null;
            } else {
              _tmpPlaceId = _cursor.getString(_cursorIndexOfPlaceId);
            }
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final String _tmpLabel;
            if (_cursor.isNull(_cursorIndexOfLabel)) {
              _tmpLabel = null;
            } else {
              _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            }
            _item = new LocationHistory(_tmpPlaceId,_tmpLatitude,_tmpLongitude,_tmpTimestamp,_tmpLabel);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed, because the statement must stay usable for later re-runs of
          // this Flow.
          _cursor.close();
        }
      }

      // The pooled statement goes back only when this Callable is garbage-collected, since each
      // emission reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the newest location, re-emitting on each table change, and null while the table is
  // empty.
  @Override
  public Flow<LocationHistory> getFlowLastLocationHistory() {
    // When several rows share the highest timestamp, SQL leaves the returned row unspecified.
    final String _sql = "SELECT * FROM locationhistory ORDER BY timestamp DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"locationhistory"}, new Callable<LocationHistory>() {
      @Override
      public LocationHistory call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "placeId");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final LocationHistory _result;
          if (_cursor.moveToFirst()) {
            final String _tmpPlaceId;
            if (_cursor.isNull(_cursorIndexOfPlaceId)) {
              _tmpPlaceId = null;
            } else {
              _tmpPlaceId = _cursor.getString(_cursorIndexOfPlaceId);
            }
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final String _tmpLabel;
            if (_cursor.isNull(_cursorIndexOfLabel)) {
              _tmpLabel = null;
            } else {
              _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            }
            _result = new LocationHistory(_tmpPlaceId,_tmpLatitude,_tmpLongitude,_tmpTimestamp,_tmpLabel);
          } else {
            _result = null;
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

  // Same query and mapping as getFlowLastLocationHistory, but exposed as LiveData, which re-runs
  // on table changes while observed.
  @Override
  public LiveData<LocationHistory> getLastLocation() {
    final String _sql = "SELECT * FROM locationhistory ORDER BY timestamp DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false flag means the query runs outside a transaction on each refresh.
    return __db.getInvalidationTracker().createLiveData(new String[]{"locationhistory"}, false, new Callable<LocationHistory>() {
      @Override
      public LocationHistory call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "placeId");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final LocationHistory _result;
          if (_cursor.moveToFirst()) {
            final String _tmpPlaceId;
            if (_cursor.isNull(_cursorIndexOfPlaceId)) {
              _tmpPlaceId = null;
            } else {
              _tmpPlaceId = _cursor.getString(_cursorIndexOfPlaceId);
            }
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final String _tmpLabel;
            if (_cursor.isNull(_cursorIndexOfLabel)) {
              _tmpLabel = null;
            } else {
              _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            }
            _result = new LocationHistory(_tmpPlaceId,_tmpLatitude,_tmpLongitude,_tmpTimestamp,_tmpLabel);
          } else {
            _result = null;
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

  // LiveData form of the newest-first history list, refreshed whenever `locationhistory` changes.
  @Override
  public LiveData<List<LocationHistory>> getLastLocationSearches() {
    final String _sql = "SELECT * FROM locationhistory ORDER BY timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"locationhistory"}, false, new Callable<List<LocationHistory>>() {
      @Override
      public List<LocationHistory> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPlaceId = CursorUtil.getColumnIndexOrThrow(_cursor, "placeId");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "label");
          final List<LocationHistory> _result = new ArrayList<LocationHistory>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final LocationHistory _item;
            final String _tmpPlaceId;
            if (_cursor.isNull(_cursorIndexOfPlaceId)) {
              _tmpPlaceId = null;
            } else {
              _tmpPlaceId = _cursor.getString(_cursorIndexOfPlaceId);
            }
            final double _tmpLatitude;
            _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            final double _tmpLongitude;
            _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            final long _tmpTimestamp;
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            final String _tmpLabel;
            if (_cursor.isNull(_cursorIndexOfLabel)) {
              _tmpLabel = null;
            } else {
              _tmpLabel = _cursor.getString(_cursorIndexOfLabel);
            }
            _item = new LocationHistory(_tmpPlaceId,_tmpLatitude,_tmpLongitude,_tmpTimestamp,_tmpLabel);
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

  // Every column maps to a string, double or long directly, so no type converters are needed.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

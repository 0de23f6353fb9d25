/*
 * Maps EventTheater link rows in the eventtheater table to and from objects, and reads the theater
 * ids or full Theater rows linked to an event. Three adapters built in the constructor back the
 * blocking insert, delete and update methods, each wrapped in its own transaction. Suspending
 * reads bind their arguments first and run through CoroutinesRoom.execute with a cancellation
 * signal. Suspending writes compile a statement and execute it inside a transaction.
 * getTheatersByEventId instead returns LiveData that re-runs its query whenever eventtheater or
 * theater changes, so that query object stays in use for as long as the LiveData's callable
 * exists.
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
import com.gardenor.optimusprime.model.EventTheater;
import com.gardenor.optimusprime.model.Theater;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements EventTheaterDao over a single RoomDatabase shared by all of its adapters and queries.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EventTheaterDao_Impl implements EventTheaterDao {
  // Database used by every statement, transaction and LiveData query in this DAO.
  private final RoomDatabase __db;

  // Writes whole objects with INSERT OR REPLACE, so a row that clashes with an existing key or
  // unique constraint replaces the old one.
  private final EntityInsertionAdapter<EventTheater> __insertionAdapterOfEventTheater;

  // Deletes by the object's id alone.
  private final EntityDeletionOrUpdateAdapter<EventTheater> __deletionAdapterOfEventTheater;

  // Overwrites theaterId, eventId and id of the row selected by the object's id.
  private final EntityDeletionOrUpdateAdapter<EventTheater> __updateAdapterOfEventTheater;

  // Each adapter is created once here and reused by every later call on this instance.
  public EventTheaterDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEventTheater = new EntityInsertionAdapter<EventTheater>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Bind positions 1 to 3 follow this column list: theaterId, eventId, then id.
        return "INSERT OR REPLACE INTO `eventtheater` (`theaterId`,`eventId`,`id`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement stmt, @NonNull EventTheater value) {
        // theaterId is a primitive int, so it is always bound as a value and never as NULL.
        stmt.bindLong(1, value.getTheaterId());
        if (value.getEventId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEventId());
        }
        // A null id is inserted as NULL; what the table then stores depends on its schema.
        if (value.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getId());
        }
      }
    };
    this.__deletionAdapterOfEventTheater = new EntityDeletionOrUpdateAdapter<EventTheater>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // A null id binds NULL here, and id = NULL never matches, so such an object deletes
        // nothing.
        return "DELETE FROM `eventtheater` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement stmt, @NonNull EventTheater value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfEventTheater = new EntityDeletionOrUpdateAdapter<EventTheater>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The id is bound at position 3 to set it and at position 4 to find the row, so the row
        // keeps its id; OR ABORT fails the statement on a constraint violation.
        return "UPDATE OR ABORT `eventtheater` SET `theaterId` = ?,`eventId` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement stmt, @NonNull EventTheater value) {
        stmt.bindLong(1, value.getTheaterId());
        if (value.getEventId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getEventId());
        }
        if (value.getId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, value.getId());
        }
        // Second binding of the id, for the WHERE clause; with a null id no row matches and
        // nothing changes.
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getId());
        }
      }
    };
  }

  @Override
  public void insert(final EventTheater obj) {
    // Throws IllegalStateException if this blocking call is made from a coroutine context
    // inherited from a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, the success flag is never set and endTransaction rolls back.
      __insertionAdapterOfEventTheater.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final EventTheater... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every item goes through one transaction, so a failure part way leaves none of them
      // inserted.
      __insertionAdapterOfEventTheater.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends EventTheater> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An empty list inserts nothing and commits an empty transaction.
      __insertionAdapterOfEventTheater.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final EventTheater obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the DELETE for this object's id; the affected-row count is discarded.
      __deletionAdapterOfEventTheater.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final EventTheater obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Runs the UPDATE; a row count of zero, meaning no row had that id, is not reported to the
      // caller.
      __updateAdapterOfEventTheater.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object getByEventId(final String id, final Continuation<? super List<Integer>> $completion) {
    // Only one column is selected, so the cursor below is read by index 0 rather than by name.
    final String _sql = "SELECT theaterId FROM eventtheater WHERE eventId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as NULL, which matches no rows and yields an empty list.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Lets Room cancel the SQLite query if the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Integer>>() {
      @Override
      public List<Integer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          // Presized from the row count; no matching rows gives an empty list, never null.
          final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Integer _item;
            // A NULL theaterId becomes a null entry in the list instead of being skipped.
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getInt(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // The cursor is closed first, then the pooled query is returned to Room, on success or
          // failure.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getTheaterIdsForEventId(final String idEvent, final Continuation<? super List<Integer>> $completion) {
    // Same SQL as getByEventId, so both return the theater ids linked to the event; with no ORDER
    // BY the order is unspecified.
    final String _sql = "SELECT theaterId FROM eventtheater WHERE eventId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (idEvent == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idEvent);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Integer>>() {
      @Override
      public List<Integer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Integer _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getInt(0);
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
  public LiveData<List<Theater>> getTheatersByEventId(final String idEvent) {
    // The inner join drops links whose theaterId has no theater row, so this list can be shorter
    // than the id list for the same event.
    final String _sql = "SELECT theater.* FROM eventtheater INNER JOIN theater ON eventtheater.theaterId = theater.id WHERE eventtheater.eventId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (idEvent == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idEvent);
    }
    // The invalidation tracker watches both tables, and any write to eventtheater or theater
    // re-runs call and posts a fresh list; false means the query runs outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"eventtheater","theater"}, false, new Callable<List<Theater>>() {
      @Override
      public List<Theater> call() throws Exception {
        // No cancellation signal is passed, because this query is re-run by the tracker and not
        // tied to one coroutine.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBoxofficeId = CursorUtil.getColumnIndexOrThrow(_cursor, "boxofficeId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfPricingUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pricingUrl");
          final int _cursorIndexOfAddress1 = CursorUtil.getColumnIndexOrThrow(_cursor, "address1");
          final int _cursorIndexOfAddress2 = CursorUtil.getColumnIndexOrThrow(_cursor, "address2");
          final int _cursorIndexOfZipcode = CursorUtil.getColumnIndexOrThrow(_cursor, "zipcode");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "premium");
          final List<Theater> _result = new ArrayList<Theater>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Theater _item;
            final int _tmpId;
            // id is read as a primitive int with no NULL check; it is the column joined against
            // eventtheater.theaterId.
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpBoxofficeId;
            if (_cursor.isNull(_cursorIndexOfBoxofficeId)) {
              _tmpBoxofficeId = null;
            } else {
              _tmpBoxofficeId = _cursor.getString(_cursorIndexOfBoxofficeId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpPricingUrl;
            if (_cursor.isNull(_cursorIndexOfPricingUrl)) {
              _tmpPricingUrl = null;
            } else {
              _tmpPricingUrl = _cursor.getString(_cursorIndexOfPricingUrl);
            }
            final String _tmpAddress1;
            if (_cursor.isNull(_cursorIndexOfAddress1)) {
              _tmpAddress1 = null;
            } else {
              _tmpAddress1 = _cursor.getString(_cursorIndexOfAddress1);
            }
            final String _tmpAddress2;
            if (_cursor.isNull(_cursorIndexOfAddress2)) {
              _tmpAddress2 = null;
            } else {
              _tmpAddress2 = _cursor.getString(_cursorIndexOfAddress2);
            }
            final String _tmpZipcode;
            if (_cursor.isNull(_cursorIndexOfZipcode)) {
              _tmpZipcode = null;
            } else {
              _tmpZipcode = _cursor.getString(_cursorIndexOfZipcode);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final String _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState);
            }
            final Double _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              // latitude and longitude stay null when NULL, so a missing coordinate is not
              // confused with 0.0.
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            }
            final Double _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            }
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final Boolean _tmpPremium;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfPremium)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfPremium);
            }
            // NULL premium stays null, 0 becomes false and any other integer becomes true.
            _tmpPremium = _tmp == null ? null : _tmp != 0;
            // The seventeen arguments must follow the Theater constructor's parameter order.
            _item = new Theater(_tmpId,_tmpBoxofficeId,_tmpName,_tmpUrl,_tmpPricingUrl,_tmpAddress1,_tmpAddress2,_tmpZipcode,_tmpCity,_tmpState,_tmpLatitude,_tmpLongitude,_tmpPhone,_tmpEmail,_tmpImage,_tmpDescription,_tmpPremium);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here, because the same query object is reused on every
          // re-run.
          _cursor.close();
        }
      }

      // Releases the pooled query only when this callable is garbage collected, that is, once the
      // LiveData no longer holds it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object removeByEventAndMovieId(final String idEvent, final int idTheater, final Continuation<? super Unit> $completion) {
    // true marks this as a write, so Room runs it on its transaction executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Removes the link between one event and one theater; the theater row itself is kept.
        final String _sql = "DELETE FROM eventtheater WHERE eventId = ? AND theaterId = ?";
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // A null idEvent binds NULL, so no row matches and nothing is deleted.
        if (idEvent == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, idEvent);
        }
        _argIndex++;
        // idTheater is a primitive int, bound as a long at position 2.
        _stmt.bindLong(_argIndex, idTheater);
        __db.beginTransaction();
        try {
          // The affected-row count is discarded, so deleting a link that does not exist is silent.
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
  public Object removeByEventIds(final List<String> ids, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Builds the IN list at run time with one placeholder per id: with three ids the SQL ends
        // in IN (?,?,?) and the ids are bound to positions 1, 2 and 3 in list order.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM eventtheater WHERE eventId IN ");
        _stringBuilder.append("(");
        // ids must not be null, because size() is called on it directly.
        final int _inputSizeIds = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSizeIds);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : ids) {
          // A null entry is bound as NULL, and eventId = NULL never holds, so that entry removes
          // nothing.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindString(_argIndex, _item);
          }
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          // Every listed event's links are removed by one statement inside one transaction.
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
  public Object getByEventAndTheater(final String eventId, final int theaterId, final Continuation<? super EventTheater> $completion) {
    // There is no LIMIT: if several rows share this event and theater, only the first row the
    // cursor returns is mapped.
    final String _sql = "SELECT * FROM eventtheater WHERE eventId = ? AND theaterId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (eventId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eventId);
    }
    _argIndex++;
    // theaterId is a primitive int, so it is always bound as a value at position 2.
    _statement.bindLong(_argIndex, theaterId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<EventTheater>() {
      @Override
      public EventTheater call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfTheaterId = CursorUtil.getColumnIndexOrThrow(_cursor, "theaterId");
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final EventTheater _result;
          // An empty cursor makes moveToFirst return false, and the method then returns null.
          if (_cursor.moveToFirst()) {
            final int _tmpTheaterId;
            _tmpTheaterId = _cursor.getInt(_cursorIndexOfTheaterId);
            final String _tmpEventId;
            if (_cursor.isNull(_cursorIndexOfEventId)) {
              _tmpEventId = null;
            } else {
              _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
            }
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            // The constructor takes theaterId before eventId, the reverse of this query's argument
            // order; the row id is set afterwards and may be null.
            _result = new EventTheater(_tmpTheaterId,_tmpEventId);
            _result.setId(_tmpId);
          } else {
            _result = null;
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
  public Object removeTheatersWithEventId(final String idEvent, final ArrayList<Integer> eventTheaters, final Continuation<? super Unit> $completion) {
    // Runs the interface's default removeTheatersWithEventId inside one suspending transaction and
    // passes both arguments through unchanged, so its database work commits or rolls back as a
    // whole.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> EventTheaterDao.super.removeTheatersWithEventId(idEvent, eventTheaters, __cont), $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, because every mapped column is a string, number or
    // integer-coded boolean.
    return Collections.emptyList();
  }
}

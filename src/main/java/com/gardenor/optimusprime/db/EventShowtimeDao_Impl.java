/*
 * Maps EventAssociatedShowtime rows in the eventshowtime table to and from objects, and reads the
 * Showtime rows that those links tie to an event. The constructor builds three statement adapters
 * over the shared RoomDatabase once. The blocking insert, delete and update methods each wrap one
 * adapter call in their own transaction. The suspending methods bind their arguments first, then
 * pass a Callable to CoroutinesRoom.execute, which runs it on Room's executor and resumes the
 * caller's continuation with the result. Each pooled query is released, and each compiled
 * statement closed, in a finally block once its cursor or update is finished.
 */
package com.gardenor.optimusprime.db;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.gardenor.optimusprime.model.EventAssociatedShowtime;
import com.gardenor.optimusprime.model.Showtime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implements EventShowtimeDao against one RoomDatabase instance, which is shared by every adapter
 * and query below.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class EventShowtimeDao_Impl implements EventShowtimeDao {
  // Database that every statement and transaction in this DAO runs on; the three adapters are
  // bound to it as well.
  private final RoomDatabase __db;

  // Writes whole objects with INSERT OR REPLACE, so a row that clashes with an existing key or
  // unique constraint replaces the old row instead of failing.
  private final EntityInsertionAdapter<EventAssociatedShowtime> __insertionAdapterOfEventAssociatedShowtime;

  // Deletes by id only; the object's other fields are ignored.
  private final EntityDeletionOrUpdateAdapter<EventAssociatedShowtime> __deletionAdapterOfEventAssociatedShowtime;

  // Rewrites every column of the row whose id matches the object's id.
  private final EntityDeletionOrUpdateAdapter<EventAssociatedShowtime> __updateAdapterOfEventAssociatedShowtime;

  // Builds the adapters once per DAO instance, so their SQL and bind logic are not rebuilt on each
  // call.
  public EventShowtimeDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEventAssociatedShowtime = new EntityInsertionAdapter<EventAssociatedShowtime>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Bind positions 1 to 4 follow this column list, so the bind method below must keep the
        // same order.
        return "INSERT OR REPLACE INTO `eventshowtime` (`eventId`,`movieId`,`showtimeId`,`id`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement stmt, @NonNull EventAssociatedShowtime value) {
        // Each nullable field is bound as NULL when missing, because bindString and bindLong take
        // only non-null values.
        if (value.getEventId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEventId());
        }
        if (value.getMovieId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMovieId());
        }
        if (value.getShowtimeId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getShowtimeId());
        }
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          // The Integer id is widened to long; a null id is inserted as NULL, and what the table
          // then stores depends on its schema.
          stmt.bindLong(4, value.getId());
        }
      }
    };
    this.__deletionAdapterOfEventAssociatedShowtime = new EntityDeletionOrUpdateAdapter<EventAssociatedShowtime>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `eventshowtime` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement stmt, @NonNull EventAssociatedShowtime value) {
        // With a null id the WHERE clause compares against NULL, which is never true in SQL, so
        // nothing is deleted.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfEventAssociatedShowtime = new EntityDeletionOrUpdateAdapter<EventAssociatedShowtime>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The id is bound twice: position 4 sets the column and position 5 selects the row, so the
        // row keeps its own id. OR ABORT makes a constraint violation fail the statement and roll
        // back only its changes.
        return "UPDATE OR ABORT `eventshowtime` SET `eventId` = ?,`movieId` = ?,`showtimeId` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement stmt, @NonNull EventAssociatedShowtime value) {
        if (value.getEventId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getEventId());
        }
        if (value.getMovieId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMovieId());
        }
        if (value.getShowtimeId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getShowtimeId());
        }
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, value.getId());
        }
        // Same id again, this time for the WHERE clause at position 5; a null id matches no row
        // and the update changes nothing.
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getId());
        }
      }
    };
  }

  @Override
  public void insert(final EventAssociatedShowtime obj) {
    // Room's guard against this blocking call being made from a coroutine context inherited from a
    // suspending transaction; in that case it throws IllegalStateException.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
      // transaction back.
      __insertionAdapterOfEventAssociatedShowtime.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final EventAssociatedShowtime... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All items share one transaction, so if any insert fails none of them are kept.
      __insertionAdapterOfEventAssociatedShowtime.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends EventAssociatedShowtime> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An empty list inserts nothing and commits an empty transaction.
      __insertionAdapterOfEventAssociatedShowtime.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final EventAssociatedShowtime obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the id and runs the DELETE; the affected-row count it returns is discarded.
      __deletionAdapterOfEventAssociatedShowtime.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final EventAssociatedShowtime obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the UPDATE for this one object; its row count is discarded, so a missing row
      // is not reported.
      __updateAdapterOfEventAssociatedShowtime.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object getAssociatedShowtime(final String eventId, final String movieId, final String showtimeId, final Continuation<? super EventAssociatedShowtime> $completion) {
    // LIMIT 1 keeps the result to at most one row, even if several links share the same three ids.
    final String _sql = "SELECT * FROM eventshowtime WHERE eventId = ? AND movieId = ? AND showtimeId = ? LIMIT 1";
    // Takes a pooled query with three argument slots; it must be released after use, which the
    // callable's finally block does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    // A null argument is bound as NULL, and eventId = NULL is never true in SQL, so any null key
    // yields a null result.
    if (eventId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eventId);
    }
    _argIndex++;
    if (movieId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, movieId);
    }
    _argIndex++;
    if (showtimeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, showtimeId);
    }
    // Lets Room cancel the running SQLite query if the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the read runs outside a transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<EventAssociatedShowtime>() {
      @Override
      public EventAssociatedShowtime call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
          final int _cursorIndexOfMovieId = CursorUtil.getColumnIndexOrThrow(_cursor, "movieId");
          final int _cursorIndexOfShowtimeId = CursorUtil.getColumnIndexOrThrow(_cursor, "showtimeId");
          // Indexes are looked up by column name once per query, so the column order of SELECT *
          // does not matter; a missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final EventAssociatedShowtime _result;
          // moveToFirst is false on an empty cursor, and the method then returns null.
          if (_cursor.moveToFirst()) {
            final String _tmpEventId;
            if (_cursor.isNull(_cursorIndexOfEventId)) {
              _tmpEventId = null;
            } else {
              _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
            }
            final String _tmpMovieId;
            if (_cursor.isNull(_cursorIndexOfMovieId)) {
              _tmpMovieId = null;
            } else {
              _tmpMovieId = _cursor.getString(_cursorIndexOfMovieId);
            }
            final String _tmpShowtimeId;
            if (_cursor.isNull(_cursorIndexOfShowtimeId)) {
              _tmpShowtimeId = null;
            } else {
              _tmpShowtimeId = _cursor.getString(_cursorIndexOfShowtimeId);
            }
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            // The constructor takes only the three link ids, so the row id is set afterwards and
            // stays null if the column was NULL.
            _result = new EventAssociatedShowtime(_tmpEventId,_tmpMovieId,_tmpShowtimeId);
            _result.setId(_tmpId);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed before the pooled query goes back to Room, whether the mapping
          // succeeded or threw.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertIfNull(final EventAssociatedShowtime item, final Continuation<? super Unit> $completion) {
    // Runs the interface's default insertIfNull inside one suspending transaction, so every
    // database call it makes through Room commits or rolls back together.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> EventShowtimeDao.super.insertIfNull(item, __cont), $completion);
  }

  @Override
  public Object removeEventShowtimes(final String eventId, final Continuation<? super Unit> $completion) {
    // true marks this as a write, so Room runs the callable on its transaction executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final String _sql = "DELETE FROM eventshowtime WHERE eventId = ?";
        // The statement is compiled anew on each call and closed in the finally block after the
        // transaction ends.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // A null eventId is bound as NULL and so deletes no rows.
        if (eventId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, eventId);
        }
        __db.beginTransaction();
        try {
          // Deletes every link row for the event and discards the count; the showtime rows
          // themselves are untouched.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          _stmt.close();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // Clears all link rows in one statement, leaving the showtime table as it is.
        final String _sql = "DELETE FROM eventshowtime";
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          _stmt.close();
        }
      }
    }, $completion);
  }

  @Override
  public Object getShowtimesForEvent(final String eventId, final Continuation<? super List<Showtime>> $completion) {
    // Joins on both movieId and showtime id, so a link matches only a showtime of the same movie.
    // GROUP BY merges repeats: if an event links the same movie and showtime twice, the join
    // yields two identical rows and the list holds one Showtime.
    final String _sql = "SELECT s.* FROM showtime s INNER JOIN eventshowtime sa ON (s.movieId = sa.movieId AND s.id = sa.showtimeId) WHERE sa.eventId = ? GROUP BY s.movieId, s.id";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (eventId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, eventId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Showtime>>() {
      @Override
      public List<Showtime> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
          final int _cursorIndexOfStartDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "startDateTime");
          final int _cursorIndexOfIsSoldOut = CursorUtil.getColumnIndexOrThrow(_cursor, "isSoldOut");
          final int _cursorIndexOfIsBookable = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookable");
          final int _cursorIndexOfMovieId = CursorUtil.getColumnIndexOrThrow(_cursor, "movieId");
          final int _cursorIndexOfTheaterId = CursorUtil.getColumnIndexOrThrow(_cursor, "theaterId");
          final int _cursorIndexOfGroupingId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupingId");
          final int _cursorIndexOfBookingUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingUrl");
          final int _cursorIndexOfHasSeatMap = CursorUtil.getColumnIndexOrThrow(_cursor, "hasSeatMap");
          // The list is presized from the row count; an event with no matching links gives an
          // empty list, not null.
          final List<Showtime> _result = new ArrayList<Showtime>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Showtime _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpDay;
            if (_cursor.isNull(_cursorIndexOfDay)) {
              _tmpDay = null;
            } else {
              _tmpDay = _cursor.getString(_cursorIndexOfDay);
            }
            final String _tmpStartDateTime;
            if (_cursor.isNull(_cursorIndexOfStartDateTime)) {
              _tmpStartDateTime = null;
            } else {
              _tmpStartDateTime = _cursor.getString(_cursorIndexOfStartDateTime);
            }
            // Nullable booleans are stored as integers: NULL stays null, 0 becomes false, and any
            // other value such as 1 or 2 becomes true.
            final Boolean _tmpIsSoldOut;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsSoldOut)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsSoldOut);
            }
            _tmpIsSoldOut = _tmp == null ? null : _tmp != 0;
            final Boolean _tmpIsBookable;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsBookable)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsBookable);
            }
            _tmpIsBookable = _tmp_1 == null ? null : _tmp_1 != 0;
            final String _tmpMovieId;
            if (_cursor.isNull(_cursorIndexOfMovieId)) {
              _tmpMovieId = null;
            } else {
              _tmpMovieId = _cursor.getString(_cursorIndexOfMovieId);
            }
            // theaterId is read as a primitive int with no NULL check, unlike the string columns.
            final int _tmpTheaterId;
            _tmpTheaterId = _cursor.getInt(_cursorIndexOfTheaterId);
            final String _tmpGroupingId;
            if (_cursor.isNull(_cursorIndexOfGroupingId)) {
              _tmpGroupingId = null;
            } else {
              _tmpGroupingId = _cursor.getString(_cursorIndexOfGroupingId);
            }
            final String _tmpBookingUrl;
            if (_cursor.isNull(_cursorIndexOfBookingUrl)) {
              _tmpBookingUrl = null;
            } else {
              _tmpBookingUrl = _cursor.getString(_cursorIndexOfBookingUrl);
            }
            // hasSeatMap is a primitive boolean, so no NULL check comes first and only a value of
            // 0 maps to false.
            final boolean _tmpHasSeatMap;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHasSeatMap);
            _tmpHasSeatMap = _tmp_2 != 0;
            // The argument order must match the Showtime constructor exactly.
            _item = new Showtime(_tmpId,_tmpDay,_tmpStartDateTime,_tmpIsSoldOut,_tmpIsBookable,_tmpMovieId,_tmpTheaterId,_tmpGroupingId,_tmpBookingUrl,_tmpHasSeatMap);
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

  // Returns an empty list because every column maps directly to a string, number or integer-coded
  // boolean, so no type converters are needed.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

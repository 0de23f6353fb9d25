/*
 * Implements ShowtimeDao on a RoomDatabase by mapping Showtime objects to rows of the showtime
 * table and back. All writes go through three statement adapters built once in the constructor.
 * Each write runs inside a begin, mark-successful, end transaction, so a failing bind or statement
 * rolls the write back. Reads come in two shapes. LiveData queries keep their bound statement and
 * re-run their callable whenever the invalidation tracker sees a change in any listed table.
 * Suspend queries run once through CoroutinesRoom.execute and release their statement straight
 * away. Every read decodes cursor columns into a Showtime the same way, turning nullable 0/1
 * integers back into Boolean values.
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
import com.gardenor.optimusprime.model.Showtime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ShowtimeDao_Impl implements ShowtimeDao {
  // Shared by every adapter and query. All statements compile against this database, and every
  // LiveData result registers with its invalidation tracker, so writes made through this object
  // wake those observers.
  private final RoomDatabase __db;

  // Built once and reused by all three insert overloads. It binds one Showtime per execution, so
  // an array or list runs the same statement once per element, inside the caller's transaction.
  private final EntityInsertionAdapter<Showtime> __insertionAdapterOfShowtime;

  // Keys the delete on id alone, so the other fields of the Showtime passed in have no effect on
  // which row is removed.
  private final EntityDeletionOrUpdateAdapter<Showtime> __deletionAdapterOfShowtime;

  // Rewrites every column of the row found by the object's id. Its bind order must stay in step
  // with the eleven placeholders of its query.
  private final EntityDeletionOrUpdateAdapter<Showtime> __updateAdapterOfShowtime;

  // The adapters hold the database passed in, so this DAO must be built with the same RoomDatabase
  // whose transactions its methods open.
  public ShowtimeDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfShowtime = new EntityInsertionAdapter<Showtime>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Placeholders 1 to 10 follow the column list in order, and bind below must fill them in
        // that same order. On a conflict with an existing row, OR REPLACE deletes the old row and
        // inserts this one, so re-inserting a known showtime overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `showtime` (`id`,`day`,`startDateTime`,`isSoldOut`,`isBookable`,`movieId`,`theaterId`,`groupingId`,`bookingUrl`,`hasSeatMap`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement stmt, @NonNull Showtime value) {
        // Each nullable String field binds SQL NULL explicitly, because bindString is not given a
        // null value here.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getDay() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDay());
        }
        if (value.getStartDateTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStartDateTime());
        }
        // Nullable Booleans are stored as a three-state integer: null becomes NULL, true becomes 1
        // and false becomes 0. For example, isSoldOut = false binds 0 at position 4, and isSoldOut
        // = null binds NULL.
        final Integer _tmp = value.isSoldOut() == null ? null : (value.isSoldOut() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        final Integer _tmp_1 = value.isBookable() == null ? null : (value.isBookable() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
        if (value.getMovieId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMovieId());
        }
        // theaterId is a primitive int, so it needs no null branch and is widened to long for
        // bindLong.
        stmt.bindLong(7, value.getTheaterId());
        if (value.getGroupingId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getGroupingId());
        }
        if (value.getBookingUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBookingUrl());
        }
        // hasSeatMap is a primitive boolean, so this column always gets 1 or 0 and never NULL.
        final int _tmp_2 = value.getHasSeatMap() ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
      }
    };
    this.__deletionAdapterOfShowtime = new EntityDeletionOrUpdateAdapter<Showtime>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // When id is null the clause becomes id = NULL, which matches no row, so nothing is
        // deleted.
        return "DELETE FROM `showtime` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement stmt, @NonNull Showtime value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfShowtime = new EntityDeletionOrUpdateAdapter<Showtime>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The first ten placeholders set the columns and the eleventh selects the row. With OR
        // ABORT, a constraint conflict stops this statement and undoes its changes, and the
        // failure reaches the caller.
        return "UPDATE OR ABORT `showtime` SET `id` = ?,`day` = ?,`startDateTime` = ?,`isSoldOut` = ?,`isBookable` = ?,`movieId` = ?,`theaterId` = ?,`groupingId` = ?,`bookingUrl` = ?,`hasSeatMap` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement stmt, @NonNull Showtime value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getDay() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getDay());
        }
        if (value.getStartDateTime() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getStartDateTime());
        }
        final Integer _tmp = value.isSoldOut() == null ? null : (value.isSoldOut() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
        final Integer _tmp_1 = value.isBookable() == null ? null : (value.isBookable() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp_1);
        }
        if (value.getMovieId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getMovieId());
        }
        stmt.bindLong(7, value.getTheaterId());
        if (value.getGroupingId() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getGroupingId());
        }
        if (value.getBookingUrl() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getBookingUrl());
        }
        final int _tmp_2 = value.getHasSeatMap() ? 1 : 0;
        stmt.bindLong(10, _tmp_2);
        // The same id is bound again for the WHERE clause. Position 1 writes that id back
        // unchanged, so this adapter cannot give an existing row a new id.
        if (value.getId() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getId());
        }
      }
    };
  }

  // All three insert overloads share the same guard, transaction and adapter, and differ only in
  // how many objects the adapter binds.
  @Override
  public void insert(final Showtime obj) {
    // Fails fast when called from within a coroutine-based transaction, where this blocking
    // transaction would not belong.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfShowtime.insert(obj);
      // Marking success only after the insert returns means an exception skips this line, and
      // endTransaction then rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final Showtime... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every element of the array is written in one transaction, so a failure part-way through
      // leaves none of them stored.
      __insertionAdapterOfShowtime.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends Showtime> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // As with the array overload, the whole list is committed or rolled back together.
      __insertionAdapterOfShowtime.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Showtime obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of rows affected, which is dropped here, so deleting a Showtime
      // with no stored row is silent.
      __deletionAdapterOfShowtime.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Showtime obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An object whose id matches no row changes nothing and raises no error, because the
      // affected-row count is ignored.
      __updateAdapterOfShowtime.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<Showtime>> getAllShowtimeForMovieIdAndDate(final String movieId, final String day) {
    // The LEFT JOIN keeps showtimes whose groupingId has no grouping row. For those rows
    // g.priority and g.groupLabel are NULL, and SQLite sorts NULL first in ascending order, so
    // ungrouped showtimes come before grouped ones. Within a group, rows are ordered by
    // startDateTime as stored text.
    final String _sql = "SELECT s.* FROM showtime s LEFT JOIN grouping g ON s.groupingId = g.id WHERE s.movieId = ? AND s.day = ? ORDER BY g.priority, g.groupLabel, s.startDateTime ASC";
    // Takes a pooled statement sized for two arguments. It is returned to the pool only by
    // finalize below, because the LiveData re-runs this same bound statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // A null movieId binds NULL, and movieId = NULL is never true, so the list comes back empty
    // instead of raising an error.
    if (movieId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, movieId);
    }
    _argIndex++;
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, day);
    }
    // Observes grouping as well as showtime, because a change in grouping priority or label can
    // reorder the result even when no showtime changed. The false flag runs the callable outside a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"showtime","grouping"}, false, new Callable<List<Showtime>>() {
      @Override
      public List<Showtime> call() throws Exception {
        // Runs again on every invalidation, each time with the arguments bound once above. The
        // null cancellation signal means these runs cannot be cancelled.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name once per run, so the decoding below does not depend on
          // column order in s.*. A missing column throws before any row is read.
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
          // Sized from the row count so the list does not have to grow while rows are added.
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
            final Boolean _tmpIsSoldOut;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsSoldOut)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsSoldOut);
            }
            // Reverses the three-state encoding: NULL gives null, 0 gives false, and any other
            // integer gives true, so a stored 2 reads as true.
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
            final int _tmpTheaterId;
            // Read without a NULL check, matching the primitive int field it fills.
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
            final boolean _tmpHasSeatMap;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHasSeatMap);
            // Read without a NULL check into a primitive boolean. Only 0 gives false.
            _tmpHasSeatMap = _tmp_2 != 0;
            // Arguments follow the Showtime constructor order, which differs from nothing here but
            // must be kept in sync if fields are added or reordered.
            _item = new Showtime(_tmpId,_tmpDay,_tmpStartDateTime,_tmpIsSoldOut,_tmpIsBookable,_tmpMovieId,_tmpTheaterId,_tmpGroupingId,_tmpBookingUrl,_tmpHasSeatMap);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every path. The statement stays open because later
          // invalidations run it again.
          _cursor.close();
        }
      }

      // Returns the pooled statement once the callable, and so the LiveData holding it, is
      // garbage-collected. No explicit release is tied to observers going away.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<Showtime>> getAllShowtimeForTheaterIdAndDate(final int theaterId, final String day) {
    // The inner JOIN on movie drops any showtime whose movieId has no movie row, unlike the movie
    // query above. Results are sorted by movie title first, then grouping, then start time.
    final String _sql = "SELECT s.* FROM showtime s JOIN movie m ON s.movieId = m.id LEFT JOIN grouping g ON s.groupingId = g.id WHERE s.theaterId = ? AND s.day = ? ORDER BY m.title, g.priority, g.groupLabel, s.startDateTime ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    // theaterId is primitive, so position 1 is always a number and only day can bind NULL.
    _statement.bindLong(_argIndex, theaterId);
    _argIndex++;
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, day);
    }
    // Also observes movie, because renaming a movie can reorder the result or make a missing movie
    // appear.
    return __db.getInvalidationTracker().createLiveData(new String[]{"showtime","movie","grouping"}, false, new Callable<List<Showtime>>() {
      @Override
      public List<Showtime> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
            final boolean _tmpHasSeatMap;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHasSeatMap);
            _tmpHasSeatMap = _tmp_2 != 0;
            _item = new Showtime(_tmpId,_tmpDay,_tmpStartDateTime,_tmpIsSoldOut,_tmpIsBookable,_tmpMovieId,_tmpTheaterId,_tmpGroupingId,_tmpBookingUrl,_tmpHasSeatMap);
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

  // Emits null whenever no row has this id, including after the row is deleted.
  @Override
  public LiveData<Showtime> getById(final String id) {
    // SELECT * is safe to decode here because columns are looked up by name, not by position.
    final String _sql = "SELECT * FROM showtime WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Watches only showtime, so this LiveData re-queries after any write to that table, not just
    // writes to this id.
    return __db.getInvalidationTracker().createLiveData(new String[]{"showtime"}, false, new Callable<Showtime>() {
      @Override
      public Showtime call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
          final Showtime _result;
          // Only the first row is decoded. An empty cursor yields a null value instead of an
          // exception.
          if (_cursor.moveToFirst()) {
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
            final boolean _tmpHasSeatMap;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHasSeatMap);
            _tmpHasSeatMap = _tmp_2 != 0;
            _result = new Showtime(_tmpId,_tmpDay,_tmpStartDateTime,_tmpIsSoldOut,_tmpIsBookable,_tmpMovieId,_tmpTheaterId,_tmpGroupingId,_tmpBookingUrl,_tmpHasSeatMap);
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

  // Suspend delete that removes every showtime whose theaterId appears in the list.
  @Override
  public Object deleteShowtimesForTheater(final List<Integer> theaterIds, final Continuation<? super Unit> $completion) {
    // The true flag asks CoroutinesRoom to run the callable in a transaction context. The callable
    // still opens its own transaction around the statement.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The SQL is built on each call because the number of placeholders depends on the list
        // size. For example, theaterIds [3, 7] gives "DELETE FROM showtime WHERE theaterId IN
        // (?,?)".
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM showtime WHERE theaterId IN ");
        _stringBuilder.append("(");
        // A null list becomes one placeholder bound to NULL, and theaterId IN (NULL) matches no
        // row, so nothing is deleted.
        final int _inputSizeTheaterIds = theaterIds == null ? 1 : theaterIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSizeTheaterIds);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiled fresh each time and never pooled, because its SQL text changes with the list
        // size.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        if (theaterIds == null) {
          _stmt.bindNull(_argIndex);
          _argIndex++;
        } else {
          // Binds elements in list order from index 1. A null element binds NULL and so matches
          // nothing, while the rest still apply.
          for (Integer _item : theaterIds) {
            if (_item == null) {
              _stmt.bindNull(_argIndex);
            } else {
              _stmt.bindLong(_argIndex, _item);
            }
            _argIndex++;
          }
        }
        // Opened only after the statement is fully bound, so a bind failure never leaves a
        // transaction open.
        __db.beginTransaction();
        try {
          // The count of deleted rows is discarded, and the caller only learns that the call
          // finished.
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Suspend lookup of a movie title through the showtime's movieId.
  @Override
  public Object getMovieTitleByShowtimeId(final String idShowtime, final Continuation<? super String> $completion) {
    // If no showtime has this id, the subquery yields NULL, id = NULL matches no movie, and the
    // result is null.
    final String _sql = "SELECT title FROM movie WHERE id = (SELECT movieId FROM showtime WHERE id = ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (idShowtime == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idShowtime);
    }
    // Links the query to the coroutine, so cancelling the caller can interrupt the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final String _result;
          if (_cursor.moveToFirst()) {
            // Index 0 is the single selected column. A NULL title and a missing row both end as
            // null.
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released right after the single run, unlike the LiveData queries, because this
          // statement is never reused.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getShowtimeBookingUrl(final String idShowtime, final Continuation<? super String> $completion) {
    // Returns null both when the showtime is missing and when its bookingUrl is NULL, so callers
    // cannot tell the two apart.
    final String _sql = "SELECT bookingUrl FROM showtime WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (idShowtime == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idShowtime);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final String _result;
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getString(0);
            }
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

  // Narrows to one theater, day and movie, using the same grouping-based order as the
  // movie-and-day query.
  @Override
  public LiveData<List<Showtime>> getShowtimesByMovieTheaterAndDay(final int idTheater, final String day, final String idMovie) {
    final String _sql = "SELECT s.* FROM showtime s LEFT JOIN grouping g ON s.groupingId = g.id WHERE s.theaterId = ? AND s.day = ? AND s.movieId = ? ORDER BY g.priority, g.groupLabel, s.startDateTime ASC";
    // Three arguments are bound in the order theaterId, day, movieId, matching the placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idTheater);
    _argIndex++;
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, day);
    }
    _argIndex++;
    if (idMovie == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idMovie);
    }
    // movie is not observed because this query does not join it.
    return __db.getInvalidationTracker().createLiveData(new String[]{"showtime","grouping"}, false, new Callable<List<Showtime>>() {
      @Override
      public List<Showtime> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
            final boolean _tmpHasSeatMap;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHasSeatMap);
            _tmpHasSeatMap = _tmp_2 != 0;
            _item = new Showtime(_tmpId,_tmpDay,_tmpStartDateTime,_tmpIsSoldOut,_tmpIsBookable,_tmpMovieId,_tmpTheaterId,_tmpGroupingId,_tmpBookingUrl,_tmpHasSeatMap);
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

  // Multi-movie variant of the theater-and-day query, with an IN list whose size is fixed at call
  // time.
  @Override
  public LiveData<List<Showtime>> getShowtimesByMoviesTheaterAndDay(final int idTheater, final String day, final List<String> idMovies) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT s.* FROM showtime s JOIN movie m ON s.movieId = m.id LEFT JOIN grouping g ON s.groupingId = g.id WHERE s.theaterId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND s.day = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND s.movieId IN ");
    _stringBuilder.append("(");
    // The list is read without a null check, so idMovies must be non-null, unlike the null-list
    // branch in deleteShowtimesForTheater.
    final int _inputSizeIdMovies = idMovies.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeIdMovies);
    _stringBuilder.append(")");
    _stringBuilder.append(" ORDER BY m.title, g.priority, g.groupLabel, s.startDateTime ASC");
    final String _sql = _stringBuilder.toString();
    // The two fixed arguments come first. For example, three movie ids give 2 + 3 = 5
    // placeholders, bound at indexes 1 to 5.
    final int _argCount = 2 + _inputSizeIdMovies;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, idTheater);
    _argIndex++;
    if (day == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, day);
    }
    _argIndex++;
    // Movie ids fill indexes 3 and up in list order. A null id binds NULL and matches no row.
    for (String _item : idMovies) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The statement's SQL is fixed for the life of this LiveData, so a different set of movies
    // needs a new call.
    return __db.getInvalidationTracker().createLiveData(new String[]{"showtime","movie","grouping"}, false, new Callable<List<Showtime>>() {
      @Override
      public List<Showtime> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
            final boolean _tmpHasSeatMap;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHasSeatMap);
            _tmpHasSeatMap = _tmp_2 != 0;
            _item = new Showtime(_tmpId,_tmpDay,_tmpStartDateTime,_tmpIsSoldOut,_tmpIsBookable,_tmpMovieId,_tmpTheaterId,_tmpGroupingId,_tmpBookingUrl,_tmpHasSeatMap);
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

  // Suspend read of every showtime for one theater, with no ORDER BY, so row order is whatever
  // SQLite returns.
  @Override
  public Object getShowtimesForTheaterId(final int theaterId, final Continuation<? super List<Showtime>> $completion) {
    final String _sql = "SELECT * FROM showtime WHERE theaterId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, theaterId);
    // Lets cancelling the calling coroutine interrupt the query.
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
          // Decoding matches the LiveData queries column for column. An empty cursor returns an
          // empty list, never null.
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
            final boolean _tmpHasSeatMap;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfHasSeatMap);
            _tmpHasSeatMap = _tmp_2 != 0;
            _item = new Showtime(_tmpId,_tmpDay,_tmpStartDateTime,_tmpIsSoldOut,_tmpIsBookable,_tmpMovieId,_tmpTheaterId,_tmpGroupingId,_tmpBookingUrl,_tmpHasSeatMap);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Released together with the cursor because this one-shot statement is not reused.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Returns an empty list because the Showtime columns bind and read with built-in types only, so
  // no type converters are needed.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

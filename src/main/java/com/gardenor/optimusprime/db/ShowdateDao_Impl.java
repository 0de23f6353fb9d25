/*
 * Maps Showdate objects to SQL on the showdate table. Each row links a day, a movie id and a
 * theater id, and the three together pick the row in delete and update. Blocking writes run in
 * their own transaction. Suspending deletes and reads run through CoroutinesRoom, and two LiveData
 * queries run again after any write to showdate. The IN-list deletes build one placeholder per
 * element, then bind the elements in the same order. refreshAll runs the interface's default body
 * inside withTransaction, so its steps commit together.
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
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.gardenor.optimusprime.api.feed.ShowdateFeed;
import com.gardenor.optimusprime.model.MovieTheater;
import com.gardenor.optimusprime.model.Showdate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ShowdateDao_Impl implements ShowdateDao {
  // The suspending methods and the transaction opened by refreshAll both run on this database.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Showdate> __insertionAdapterOfShowdate;

  private final EntityDeletionOrUpdateAdapter<Showdate> __deletionAdapterOfShowdate;

  private final EntityDeletionOrUpdateAdapter<Showdate> __updateAdapterOfShowdate;

  public ShowdateDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Insert adapter. Binds day, movieId and theaterId in the column order of createQuery.
    this.__insertionAdapterOfShowdate = new EntityInsertionAdapter<Showdate>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With OR REPLACE, a showdate that conflicts with a stored one replaces it instead of
        // raising an error.
        return "INSERT OR REPLACE INTO `showdate` (`day`,`movieId`,`theaterId`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement stmt, @NonNull Showdate value) {
        if (value.getDay() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDay());
        }
        if (value.getMovieId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMovieId());
        }
        // theaterId is a primitive int, so it is bound without a null check.
        stmt.bindLong(3, value.getTheaterId());
      }
    };
    this.__deletionAdapterOfShowdate = new EntityDeletionOrUpdateAdapter<Showdate>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // All three columns match by equality, so a showdate with a null day or movieId matches no
        // row and deletes nothing.
        return "DELETE FROM `showdate` WHERE `movieId` = ? AND `theaterId` = ? AND `day` = ?";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement stmt, @NonNull Showdate value) {
        if (value.getMovieId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMovieId());
        }
        stmt.bindLong(2, value.getTheaterId());
        if (value.getDay() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDay());
        }
      }
    };
    this.__updateAdapterOfShowdate = new EntityDeletionOrUpdateAdapter<Showdate>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The key columns appear twice: new values at positions 1 to 3, then the same values at 4
        // to 6 for WHERE. An update therefore cannot change a row's key.
        return "UPDATE OR ABORT `showdate` SET `day` = ?,`movieId` = ?,`theaterId` = ? WHERE `movieId` = ? AND `theaterId` = ? AND `day` = ?";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement stmt, @NonNull Showdate value) {
        if (value.getDay() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getDay());
        }
        if (value.getMovieId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMovieId());
        }
        stmt.bindLong(3, value.getTheaterId());
        if (value.getMovieId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMovieId());
        }
        stmt.bindLong(5, value.getTheaterId());
        if (value.getDay() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getDay());
        }
      }
    };
  }

  // Inserts one showdate in a transaction. If it throws, the transaction is never marked
  // successful and rolls back.
  @Override
  public void insert(final Showdate obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfShowdate.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Inserts all the given showdates in one transaction, so they are stored together or not at all.
  @Override
  public void insert(final Showdate... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfShowdate.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // List form of the same all-or-nothing insert.
  @Override
  public void insert(final List<? extends Showdate> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfShowdate.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the row whose movieId, theaterId and day all equal those of the given object.
  @Override
  public void delete(final Showdate obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfShowdate.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites the row with the same three key values. If there is no match, nothing changes.
  @Override
  public void update(final Showdate obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfShowdate.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the listed days for one movie in one theater. The SQL is built on each call because
  // the number of placeholders depends on the list size.
  @Override
  public void deleteOldShowdates(final List<String> days, final String movieId, final int theaterId) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM showdate WHERE day IN ");
    _stringBuilder.append("(");
    // days must not be null, because size() is called on it. An empty list gives IN (), which
    // SQLite accepts and which matches nothing.
    final int _inputSizeDays = days.size();
    // With three days the SQL becomes DELETE FROM showdate WHERE day IN (?,?,?) AND movieId = ?
    // AND theaterId = ?.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeDays);
    _stringBuilder.append(")");
    _stringBuilder.append(" AND movieId = ");
    _stringBuilder.append("?");
    _stringBuilder.append(" AND theaterId = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    // Arguments bind in SQL order. Days take positions 1 to n, movieId takes n+1 and theaterId
    // takes n+2; with three days that is 1 to 3, then 4, then 5.
    int _argIndex = 1;
    for (String _item : days) {
      // A null day binds NULL, which never equals any stored day.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    if (movieId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, movieId);
    }
    _argIndex++;
    _stmt.bindLong(_argIndex, theaterId);
    // The transaction opens only after every argument is bound, so any binding error happens
    // before a write starts.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the listed days for every movie and every theater, not for one pair. An empty list
  // deletes nothing.
  @Override
  public void deleteOldShowdates(final List<String> days) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM showdate WHERE day IN ");
    _stringBuilder.append("(");
    final int _inputSizeDays = days.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeDays);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : days) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending delete of every showdate row for one movie.
  @Override
  public Object deleteShowdatesForMovie(final String movieId, final Continuation<? super Unit> $completion) {
    // The true flag makes CoroutinesRoom run the callable in a transaction context. The statement
    // is compiled inside the callable, on the worker thread.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final String _sql = "DELETE FROM showdate WHERE movieId = ?";
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // A null movieId binds NULL and deletes nothing, because movieId = NULL is never true.
        if (movieId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, movieId);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          // The return value is taken before finally runs, so endTransaction commits before the
          // coroutine resumes.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Suspending delete of showdate rows for any theater in the list.
  @Override
  public Object deleteShowdatesForTheater(final List<Integer> theaterIds, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM showdate WHERE theaterId IN ");
        _stringBuilder.append("(");
        // A null list still gets one placeholder so the SQL stays valid. It becomes IN (?) bound
        // to NULL, which matches no row.
        final int _inputSizeTheaterIds = theaterIds == null ? 1 : theaterIds.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSizeTheaterIds);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        if (theaterIds == null) {
          _stmt.bindNull(_argIndex);
          _argIndex++;
        } else {
          // With ids 3 and 7 the SQL is IN (?,?), and the ids bind at positions 1 and 2. A null
          // element binds NULL and matches nothing.
          for (Integer _item : theaterIds) {
            if (_item == null) {
              _stmt.bindNull(_argIndex);
            } else {
              _stmt.bindLong(_argIndex, _item);
            }
            _argIndex++;
          }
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

  // Suspending read of every day that has at least one showdate, each listed once, in ascending
  // text order.
  @Override
  public Object getAllDistinctShowdates(final Continuation<? super List<String>> $completion) {
    final String _sql = "SELECT DISTINCT day FROM showdate ORDER BY day ASC";
    // Has no argument slots, and is released together with the cursor in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            // Only one column is selected, so the day is read at index 0 without looking up its
            // name.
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

  // Returns the movie's days across all theaters. There is no DISTINCT, so a day shown in two
  // theaters appears twice.
  @Override
  public LiveData<List<String>> getLiveShowdatesForMovie(final String movieId) {
    final String _sql = "SELECT day FROM showdate WHERE movieId = ? ORDER BY day ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (movieId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, movieId);
    }
    // Watches the whole showdate table, so writes for other movies also make the query run again.
    return __db.getInvalidationTracker().createLiveData(new String[]{"showdate"}, false, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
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
        }
      }

      // Each run reuses the bound statement, so it goes back to the pool only when the callable is
      // finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Same as the movie query but for one theater, with the id bound as a long. A day repeats once
  // for each movie shown in that theater that day.
  @Override
  public LiveData<List<String>> getLiveShowdatesForTheater(final int theaterId) {
    final String _sql = "SELECT day FROM showdate WHERE theaterId = ? ORDER BY day ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, theaterId);
    return __db.getInvalidationTracker().createLiveData(new String[]{"showdate"}, false, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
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
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns every day for the movie in ascending order, duplicates included, not a single day. The
  // first element is the smallest in text order.
  @Override
  public Object getNextShowdateForMovie(final String movieId, final Continuation<? super List<String>> $completion) {
    final String _sql = "SELECT day FROM showdate WHERE movieId = ? ORDER BY day ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (movieId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, movieId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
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

  // Returns the days on which one movie plays in one theater, in ascending order.
  @Override
  public Object getShowdatesForMovieAndTheater(final String movieId, final int theaterId, final Continuation<? super List<String>> $completion) {
    final String _sql = "SELECT day FROM showdate WHERE movieId = ? AND theaterId = ? ORDER BY day ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // movieId binds at position 1 and theaterId at position 2, following the order in the SQL.
    int _argIndex = 1;
    if (movieId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, movieId);
    }
    _argIndex++;
    _statement.bindLong(_argIndex, theaterId);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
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

  // Runs ShowdateDao's default refreshAll inside withTransaction. Every write it makes through
  // this database commits together, or all are rolled back if it throws.
  @Override
  public Object refreshAll(final List<ShowdateFeed> showdates, final MovieTheater movieTheater, final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> ShowdateDao.super.refreshAll(showdates, movieTheater, __cont), $completion);
  }

  // Returns an empty list because no type converters are needed.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

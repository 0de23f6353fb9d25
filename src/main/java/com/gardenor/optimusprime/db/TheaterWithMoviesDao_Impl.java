/*
 * Persists and queries the movietheater join rows, each pairing a movie id with a theater id. It
 * also wraps a set of interface default methods that load movie and theater feed data, running
 * each inside a coroutine transaction. The constructor builds statement adapters for INSERT OR
 * REPLACE, DELETE and UPDATE keyed on both columns, plus one reusable DELETE by theater id. The
 * blocking write methods run these, each in a transaction of its own. getMoviesForTheater returns
 * LiveData that re-queries whenever movietheater changes.
 */
package com.gardenor.optimusprime.db;

import android.content.Context;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.gardenor.optimusprime.api.feed.MovieDetailsFeed;
import com.gardenor.optimusprime.api.feed.TheaterDetailsFeed;
import com.gardenor.optimusprime.model.MovieTheater;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TheaterWithMoviesDao_Impl implements TheaterWithMoviesDao {
  // Database that every adapter, shared statement and transaction in this class runs against.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MovieTheater> __insertionAdapterOfMovieTheater;

  private final EntityDeletionOrUpdateAdapter<MovieTheater> __deletionAdapterOfMovieTheater;

  private final EntityDeletionOrUpdateAdapter<MovieTheater> __updateAdapterOfMovieTheater;

  private final SharedSQLiteStatement __preparedStmtOfDeleteMovieWithTheater;

  public TheaterWithMoviesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    // Bind indexes follow the column list, with movieId at 1 and theaterId at 2. With OR REPLACE,
    // a row that clashes on a unique or primary key is replaced instead of causing an error.
    this.__insertionAdapterOfMovieTheater = new EntityInsertionAdapter<MovieTheater>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `movietheater` (`movieId`,`theaterId`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement stmt,
          @NonNull MovieTheater value) {
        if (value.getMovieId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMovieId());
        }
        // theaterId is bound with no null check, unlike movieId.
        stmt.bindLong(2, value.getTheaterId());
      }
    };
    // Rows are matched on both columns, so deleting movie m1 at theater 3 removes only the (m1, 3)
    // pair; a null movieId binds NULL, which matches no row.
    this.__deletionAdapterOfMovieTheater = new EntityDeletionOrUpdateAdapter<MovieTheater>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `movietheater` WHERE `movieId` = ? AND `theaterId` = ?";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement stmt,
          @NonNull MovieTheater value) {
        if (value.getMovieId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMovieId());
        }
        stmt.bindLong(2, value.getTheaterId());
      }
    };
    // Both columns are set and also serve as the WHERE key, so each is bound twice: the new values
    // at 1 and 2 and the same values again at 3 and 4. Updating (m1, 3) therefore writes (m1, 3)
    // back onto the same row. OR ABORT stops this statement with an error on a constraint clash.
    this.__updateAdapterOfMovieTheater = new EntityDeletionOrUpdateAdapter<MovieTheater>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `movietheater` SET `movieId` = ?,`theaterId` = ? WHERE `movieId` = ? AND `theaterId` = ?";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement stmt,
          @NonNull MovieTheater value) {
        if (value.getMovieId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMovieId());
        }
        stmt.bindLong(2, value.getTheaterId());
        if (value.getMovieId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMovieId());
        }
        stmt.bindLong(4, value.getTheaterId());
      }
    };
    // One compiled DELETE shared across calls; every acquire must be followed by a release so that
    // the statement can be reused.
    this.__preparedStmtOfDeleteMovieWithTheater = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM movietheater WHERE theaterId = ?";
        return _query;
      }
    };
  }

  @Override
  public void insert(final MovieTheater movieTheater) {
    // Fails fast while a suspending transaction is in progress, because these blocking writes open
    // their own transaction.
    __db.assertNotSuspendingTransaction();
    // setTransactionSuccessful is reached only if the write did not throw, so endTransaction
    // commits on success and rolls back on failure; each write method below has this shape.
    __db.beginTransaction();
    try {
      __insertionAdapterOfMovieTheater.insert(movieTheater);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final MovieTheater... movieTheater) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole array is written in one transaction, so one failing element leaves none of them
      // stored.
      __insertionAdapterOfMovieTheater.insert(movieTheater);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends MovieTheater> movieTheater) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMovieTheater.insert(movieTheater);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final MovieTheater movieTheater) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the number of deleted rows, which is discarded here.
      __deletionAdapterOfMovieTheater.handle(movieTheater);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final MovieTheater movieTheater) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A pair that matches no row is left as it is, without an error.
      __updateAdapterOfMovieTheater.handle(movieTheater);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object insertOtherMovieInfos(final Context appContext, final String movieId,
      final MovieDetailsFeed apiData, final MyDatabase database,
      final Continuation<? super Unit> $completion) {
    // The lambda calls the interface's default body with the continuation that withTransaction
    // supplies, so everything that body writes commits or rolls back as one unit; the seven
    // similar methods below do the same for their own defaults.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> TheaterWithMoviesDao.super.insertOtherMovieInfos(appContext, movieId, apiData, database, __cont), $completion);
  }

  @Override
  public Object insertMovieWithShowdates(final Context appContext, final String movieId,
      final MovieDetailsFeed apiData, final MyDatabase database,
      final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> TheaterWithMoviesDao.super.insertMovieWithShowdates(appContext, movieId, apiData, database, __cont), $completion);
  }

  @Override
  public Object insertShowtimesOnSpecificDate(final Context appContext, final String movieId,
      final MovieDetailsFeed apiData, final MyDatabase database,
      final Continuation<? super Unit> $completion) {
    // This overload takes a movie id and a movie feed, and the next takes a theater id and a
    // theater feed; each one delegates to its matching default.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> TheaterWithMoviesDao.super.insertShowtimesOnSpecificDate(appContext, movieId, apiData, database, __cont), $completion);
  }

  @Override
  public Object insertShowtimesOnSpecificDate(final Context appContext, final int theaterId,
      final TheaterDetailsFeed apiData, final MyDatabase database,
      final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> TheaterWithMoviesDao.super.insertShowtimesOnSpecificDate(appContext, theaterId, apiData, database, __cont), $completion);
  }

  @Override
  public Object insertShowtimesForEventMovie(final Context appContext, final String eventId,
      final String movieId, final MovieDetailsFeed apiData, final MyDatabase database,
      final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> TheaterWithMoviesDao.super.insertShowtimesForEventMovie(appContext, eventId, movieId, apiData, database, __cont), $completion);
  }

  @Override
  public Object insertOtherTheaterInfos(final Context appContext, final int theaterId,
      final TheaterDetailsFeed apiData, final MyDatabase database,
      final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> TheaterWithMoviesDao.super.insertOtherTheaterInfos(appContext, theaterId, apiData, database, __cont), $completion);
  }

  @Override
  public Object insertTheaterWithShowdates(final Context appContext, final int theaterId,
      final TheaterDetailsFeed apiData, final MyDatabase database,
      final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> TheaterWithMoviesDao.super.insertTheaterWithShowdates(appContext, theaterId, apiData, database, __cont), $completion);
  }

  @Override
  public Object insertTheaterWithShowdatesForSpecficMovie(final Context appContext,
      final int theaterId, final TheaterDetailsFeed apiData, final String movieId,
      final MyDatabase database, final Continuation<? super Unit> $completion) {
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> TheaterWithMoviesDao.super.insertTheaterWithShowdatesForSpecficMovie(appContext, theaterId, apiData, movieId, database, __cont), $completion);
  }

  @Override
  public void deleteMovieWithTheater(final int theaterId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is bound again on every call, because acquire may hand back the same
    // compiled statement that earlier calls used.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMovieWithTheater.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, theaterId);
    // The outer finally releases the statement even when the delete or the transaction throws, so
    // the shared statement is not left held.
    try {
      __db.beginTransaction();
      try {
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      __preparedStmtOfDeleteMovieWithTheater.release(_stmt);
    }
  }

  @Override
  public LiveData<List<MovieTheater>> getMoviesForTheater(final int theaterId) {
    // Selects every column of movietheater, and the columns are read by name below.
    final String _sql = "SELECT * FROM movietheater WHERE theaterId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, theaterId);
    // Re-runs call whenever movietheater is invalidated while the LiveData is observed; false
    // means no transaction wraps each run.
    return __db.getInvalidationTracker().createLiveData(new String[]{"movietheater"}, false, new Callable<List<MovieTheater>>() {
      @Override
      public List<MovieTheater> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMovieId = CursorUtil.getColumnIndexOrThrow(_cursor, "movieId");
          final int _cursorIndexOfTheaterId = CursorUtil.getColumnIndexOrThrow(_cursor, "theaterId");
          // An empty result yields an empty list, not null.
          final List<MovieTheater> _result = new ArrayList<MovieTheater>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MovieTheater _item;
            final String _tmpMovieId;
            if (_cursor.isNull(_cursorIndexOfMovieId)) {
              _tmpMovieId = null;
            } else {
              _tmpMovieId = _cursor.getString(_cursorIndexOfMovieId);
            }
            // theaterId is read with no NULL check because it goes into a primitive int.
            final int _tmpTheaterId;
            _tmpTheaterId = _cursor.getInt(_cursorIndexOfTheaterId);
            _item = new MovieTheater(_tmpMovieId,_tmpTheaterId);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released only when the callable is garbage collected, since every
        // LiveData refresh reuses it.
        _statement.release();
      }
    });
  }

  // Empty because these columns need no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

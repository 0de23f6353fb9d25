/*
 * Room data-access object for the `eventmovie` table, where each row links an event id and a
 * boxofficeId to a movieId, title and image URL under an integer id key. Inserts, deletes and
 * updates of whole objects each go through a prepared adapter inside a blocking transaction.
 * Further methods work by event and boxofficeId: two suspend reads fetch one movieId or up to 30
 * rows, and two blocking writes delete all rows of an event or set the movieId of matching rows.
 * All of them share the one RoomDatabase passed to the constructor.
 */
package com.gardenor.optimusprime.db;

import android.database.Cursor;
import android.os.CancellationSignal;
import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.gardenor.optimusprime.model.EventAssociatedMovie;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MovieAssociatedDao_Impl implements MovieAssociatedDao {
  // Shared database on which each method opens its own transaction or query.
  private final RoomDatabase __db;

  // Reused for every insert; REPLACE overwrites a row whose key already exists instead of failing.
  private final EntityInsertionAdapter<EventAssociatedMovie> __insertionAdapterOfEventAssociatedMovie;

  // Deletes by the integer id column only, so only the id of the passed object is used.
  private final EntityDeletionOrUpdateAdapter<EventAssociatedMovie> __deletionAdapterOfEventAssociatedMovie;

  // Rewrites all columns of the row whose id equals the object's id.
  private final EntityDeletionOrUpdateAdapter<EventAssociatedMovie> __updateAdapterOfEventAssociatedMovie;

  public MovieAssociatedDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEventAssociatedMovie = new EntityInsertionAdapter<EventAssociatedMovie>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `eventmovie` (`idEvent`,`movieId`,`boxofficeId`,`title`,`imageUrl`,`id`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement stmt, @NonNull EventAssociatedMovie value) {
        if (value.getIdEvent() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getIdEvent());
        }
        if (value.getMovieId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMovieId());
        }
        if (value.getBoxofficeId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBoxofficeId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImageUrl());
        }
        if (value.getId() == null) {
          stmt.bindNull(6);
        } else {
          // Id is a nullable Integer, so it is bound as a long only when present and as NULL
          // otherwise.
          stmt.bindLong(6, value.getId());
        }
      }
    };
    this.__deletionAdapterOfEventAssociatedMovie = new EntityDeletionOrUpdateAdapter<EventAssociatedMovie>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // A null id compares as `id = NULL`, which never matches, so such an object deletes
        // nothing.
        return "DELETE FROM `eventmovie` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement stmt, @NonNull EventAssociatedMovie value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindLong(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfEventAssociatedMovie = new EntityDeletionOrUpdateAdapter<EventAssociatedMovie>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint violation fail this statement with an error instead of
        // ignoring it.
        return "UPDATE OR ABORT `eventmovie` SET `idEvent` = ?,`movieId` = ?,`boxofficeId` = ?,`title` = ?,`imageUrl` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement stmt, @NonNull EventAssociatedMovie value) {
        if (value.getIdEvent() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getIdEvent());
        }
        if (value.getMovieId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMovieId());
        }
        if (value.getBoxofficeId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getBoxofficeId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTitle());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getImageUrl());
        }
        if (value.getId() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, value.getId());
        }
        // Slot 7 is the WHERE key and takes the same id as slot 6, so update never moves a row to
        // a new id.
        if (value.getId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, value.getId());
        }
      }
    };
  }

  // Single-row insert in its own transaction; an exception skips setTransactionSuccessful, so
  // endTransaction rolls it back.
  @Override
  public void insert(final EventAssociatedMovie obj) {
    // Throws if reached from within a suspending Room transaction, where this blocking transaction
    // may not start.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEventAssociatedMovie.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The whole array is written in one transaction, so one failing row leaves none stored.
  @Override
  public void insert(final EventAssociatedMovie... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEventAssociatedMovie.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same all-or-nothing rule for a list; an empty list commits without writing.
  @Override
  public void insert(final List<? extends EventAssociatedMovie> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEventAssociatedMovie.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final EventAssociatedMovie obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfEventAssociatedMovie.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final EventAssociatedMovie obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfEventAssociatedMovie.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Suspend read of the movieId for one event and boxofficeId pair, resuming with that string or
  // null.
  @Override
  public Object getAssociatedMovieId(final String idEvent, final String boxofficeId, final Continuation<? super String> $completion) {
    final String _sql = "SELECT movieId FROM eventmovie WHERE idEvent = ? AND boxofficeId = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    // Arguments bind in placeholder order: idEvent at 1, then boxofficeId at 2.
    int _argIndex = 1;
    if (idEvent == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idEvent);
    }
    _argIndex++;
    if (boxofficeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, boxofficeId);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<String>() {
      @Override
      public String call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final String _result;
          // Only movieId is selected, so it sits at column 0; a missing row and a stored NULL
          // movieId both give null, so callers cannot tell them apart.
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
          // Released here because this one-shot statement is not reused.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Suspend read of the rows for one event; LIMIT 30 caps the list, and with no ORDER BY SQL does
  // not fix which rows or order are returned.
  @Override
  public Object getAssociatedMovies(final String idEvent, final Continuation<? super List<EventAssociatedMovie>> $completion) {
    final String _sql = "SELECT * FROM eventmovie WHERE idEvent = ? LIMIT 30";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (idEvent == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, idEvent);
    }
    // Cancelling the calling coroutine cancels this query through the signal.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<EventAssociatedMovie>>() {
      @Override
      public List<EventAssociatedMovie> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          // Column positions are found by name and throw if a column is absent.
          final int _cursorIndexOfIdEvent = CursorUtil.getColumnIndexOrThrow(_cursor, "idEvent");
          final int _cursorIndexOfMovieId = CursorUtil.getColumnIndexOrThrow(_cursor, "movieId");
          final int _cursorIndexOfBoxofficeId = CursorUtil.getColumnIndexOrThrow(_cursor, "boxofficeId");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final List<EventAssociatedMovie> _result = new ArrayList<EventAssociatedMovie>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final EventAssociatedMovie _item;
            final String _tmpIdEvent;
            if (_cursor.isNull(_cursorIndexOfIdEvent)) {
              _tmpIdEvent = null;
            } else {
              _tmpIdEvent = _cursor.getString(_cursorIndexOfIdEvent);
            }
            final String _tmpMovieId;
            if (_cursor.isNull(_cursorIndexOfMovieId)) {
              _tmpMovieId = null;
            } else {
              _tmpMovieId = _cursor.getString(_cursorIndexOfMovieId);
            }
            final String _tmpBoxofficeId;
            if (_cursor.isNull(_cursorIndexOfBoxofficeId)) {
              _tmpBoxofficeId = null;
            } else {
              _tmpBoxofficeId = _cursor.getString(_cursorIndexOfBoxofficeId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            // The id column is read as a nullable Integer, with a NULL column kept as null.
            final Integer _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getInt(_cursorIndexOfId);
            }
            // The constructor takes the other five fields, so id is set afterwards on each item.
            _item = new EventAssociatedMovie(_tmpIdEvent,_tmpMovieId,_tmpBoxofficeId,_tmpTitle,_tmpImageUrl);
            _item.setId(_tmpId);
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

  // Deletes every row of one event in a single transaction; with a null idEvent nothing matches,
  // since `= NULL` is never true.
  @Override
  public void deleteAssociatedMoviesForEvent(final String idEvent) {
    __db.assertNotSuspendingTransaction();
    final String _sql = "DELETE FROM eventmovie WHERE idEvent = ?";
    // A new statement is compiled for each call and closed in the finally block below.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    if (idEvent == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, idEvent);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      // Close errors are swallowed so that endTransaction still runs and the transaction is not
      // left open.
      try {
        _stmt.close();
      } catch (Exception ignored) {
      }
      __db.endTransaction();
    }
  }

  // Sets movieId on every row matching both idEvent and boxofficeId; any of the three may be null
  // and is then bound as NULL.
  @Override
  public void updateMovieIdForAssociatedMovie(final String movieId, final String idEvent, final String boxofficeId) {
    __db.assertNotSuspendingTransaction();
    final String _sql = "UPDATE eventmovie SET movieId = ? WHERE idEvent = ? AND boxofficeId = ?";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    // Bind order follows the SQL: movieId first, then the two WHERE values, so swapping parameters
    // would write the wrong column.
    int _argIndex = 1;
    if (movieId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, movieId);
    }
    _argIndex++;
    if (idEvent == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, idEvent);
    }
    _argIndex++;
    if (boxofficeId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, boxofficeId);
    }
    __db.beginTransaction();
    try {
      // Zero matching rows is not an error; the statement simply changes nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      try {
        _stmt.close();
      } catch (Exception ignored) {
      }
      __db.endTransaction();
    }
  }

  // All columns are strings or an integer, so no type converters are needed.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

/*
 * Implements CrewDao against one RoomDatabase. The constructor builds three statement adapters
 * once, and they turn a Crew into an insert-or-replace, a delete by id or an update by id. Each
 * write method wraps its adapter call in a transaction that commits only when
 * setTransactionSuccessful is reached, so a thrown exception leaves the table untouched. The three
 * read methods return LiveData whose callable the invalidation tracker reruns whenever the watched
 * table changes. Each rerun maps the cursor row by row, keeping SQL NULL as Java null. The pooled
 * query statement a LiveData uses is kept for that LiveData's whole life and handed back only from
 * finalize.
 */
package com.gardenor.optimusprime.db;

import android.database.Cursor;
import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.gardenor.optimusprime.model.Crew;
import com.gardenor.optimusprime.model.MovieCrew;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class CrewDao_Impl implements CrewDao {
  // Shared database handle: the adapters, the transactions and every query in this class run on
  // it, so a write here invalidates the LiveData built from the same instance.
  private final RoomDatabase __db;

  // Compiled once in the constructor and reused by all three insert overloads, so each overload
  // binds the same three columns in the same order.
  private final EntityInsertionAdapter<Crew> __insertionAdapterOfCrew;

  private final EntityDeletionOrUpdateAdapter<Crew> __deletionAdapterOfCrew;

  private final EntityDeletionOrUpdateAdapter<Crew> __updateAdapterOfCrew;

  public CrewDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCrew = new EntityInsertionAdapter<Crew>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The REPLACE conflict rule means a new row that clashes with a unique or primary-key
        // constraint replaces the stored row instead of failing, so inserting a Crew whose id
        // already exists overwrites its name and imageUrl.
        return "INSERT OR REPLACE INTO `crew` (`id`,`name`,`imageUrl`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement stmt, @NonNull Crew value) {
        // Every nullable property is bound as SQL NULL rather than skipped, so the placeholder
        // count stays three; a Crew with a null id is written with a NULL id column.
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
        if (value.getImageUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImageUrl());
        }
      }
    };
    this.__deletionAdapterOfCrew = new EntityDeletionOrUpdateAdapter<Crew>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With a null id the statement becomes `id = NULL`, which SQL never evaluates as true, so
        // deleting a Crew whose id is null removes no row.
        return "DELETE FROM `crew` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement stmt, @NonNull Crew value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfCrew = new EntityDeletionOrUpdateAdapter<Crew>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The OR ABORT rule makes a constraint violation fail the statement with an exception, and
        // update then skips setTransactionSuccessful, so the transaction is rolled back.
        return "UPDATE OR ABORT `crew` SET `id` = ?,`name` = ?,`imageUrl` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement stmt, @NonNull Crew value) {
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
        if (value.getImageUrl() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getImageUrl());
        }
        // Binding 4 is the WHERE key and repeats the id from binding 1, so an update can only
        // rewrite name and imageUrl of an existing row; a Crew whose id is not stored matches zero
        // rows and inserts nothing.
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getId());
        }
      }
    };
  }

  @Override
  public void insert(final Crew obj) {
    // Rejects this blocking call when it is made from inside a suspending Room transaction, where
    // it could block the thread that transaction is using.
    __db.assertNotSuspendingTransaction();
    // Opens the transaction before the write; only setTransactionSuccessful below marks it for
    // commit, and endTransaction in the finally block either commits or rolls back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfCrew.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final Crew... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All rows of the vararg go through one transaction, so they are stored together or not at
      // all: if the third of three rows throws, the first two are rolled back as well.
      __insertionAdapterOfCrew.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends Crew> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same all-or-nothing rule for a list; an empty list inserts no rows and commits an empty
      // transaction.
      __insertionAdapterOfCrew.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Crew obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds only the id, so the other fields of the passed Crew play no part in which row
      // is deleted.
      __deletionAdapterOfCrew.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Crew obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Matches on the id already stored in the passed object, as bound in the update adapter
      // above.
      __updateAdapterOfCrew.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<MovieCrew>> getCastCrewByMovie(final String movieId) {
    final String _sql = "SELECT * FROM moviecrew WHERE movieId = ? AND type = 'cast_crew'";
    // Takes a statement with one argument slot from Room's shared pool; the slot is filled once
    // here and reused on every rerun of the LiveData query below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null movieId is bound as NULL, and `movieId = NULL` matches nothing, so the LiveData then
    // emits an empty list.
    if (movieId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, movieId);
    }
    // Only the moviecrew table is watched, so the query reruns after any write to moviecrew and
    // never after writes to crew; false means the query is not wrapped in its own transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"moviecrew"}, false, new Callable<List<MovieCrew>>() {
      @Override
      public List<MovieCrew> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once per run by name and reused for every row; a
          // missing column makes the lookup throw instead of reading the wrong column.
          final int _cursorIndexOfMovieId = CursorUtil.getColumnIndexOrThrow(_cursor, "movieId");
          final int _cursorIndexOfCrewId = CursorUtil.getColumnIndexOrThrow(_cursor, "crewId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          // Sized from the row count so the list does not regrow; with no matching rows the
          // LiveData emits an empty list, not null.
          final List<MovieCrew> _result = new ArrayList<MovieCrew>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MovieCrew _item;
            final String _tmpMovieId;
            if (_cursor.isNull(_cursorIndexOfMovieId)) {
              _tmpMovieId = null;
            } else {
              _tmpMovieId = _cursor.getString(_cursorIndexOfMovieId);
            }
            final String _tmpCrewId;
            if (_cursor.isNull(_cursorIndexOfCrewId)) {
              _tmpCrewId = null;
            } else {
              _tmpCrewId = _cursor.getString(_cursorIndexOfCrewId);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            // MovieCrew takes movieId, crewId and type in that order, matching the three values
            // read above.
            _item = new MovieCrew(_tmpMovieId,_tmpCrewId,_tmpType);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after each run, but the statement stays acquired because the same
          // LiveData may run the query again.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled statement is returned only when the callable itself is collected, because
        // until then each invalidation reuses it.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<MovieCrew>> getDirectorCrewByMovie(final String movieId) {
    // Same shape as the cast query above; only the type literal in the WHERE clause differs, so
    // both lists come from the same moviecrew table.
    final String _sql = "SELECT * FROM moviecrew WHERE movieId = ? AND type = 'director_crew'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (movieId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, movieId);
    }
    // Also watches only moviecrew, so cast and director lists refresh together on any link-table
    // change.
    return __db.getInvalidationTracker().createLiveData(new String[]{"moviecrew"}, false, new Callable<List<MovieCrew>>() {
      @Override
      public List<MovieCrew> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfMovieId = CursorUtil.getColumnIndexOrThrow(_cursor, "movieId");
          final int _cursorIndexOfCrewId = CursorUtil.getColumnIndexOrThrow(_cursor, "crewId");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final List<MovieCrew> _result = new ArrayList<MovieCrew>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final MovieCrew _item;
            final String _tmpMovieId;
            if (_cursor.isNull(_cursorIndexOfMovieId)) {
              _tmpMovieId = null;
            } else {
              _tmpMovieId = _cursor.getString(_cursorIndexOfMovieId);
            }
            final String _tmpCrewId;
            if (_cursor.isNull(_cursorIndexOfCrewId)) {
              _tmpCrewId = null;
            } else {
              _tmpCrewId = _cursor.getString(_cursorIndexOfCrewId);
            }
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _item = new MovieCrew(_tmpMovieId,_tmpCrewId,_tmpType);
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

  @Override
  public LiveData<List<Crew>> getCrewByIds(final List<String> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM crew WHERE id IN ");
    _stringBuilder.append("(");
    // The number of ids fixes the number of placeholders, so the SQL text is built per call rather
    // than held as a constant.
    final int _inputSizeIds = ids.size();
    // Appends one comma-separated question mark per id: three ids give "SELECT * FROM crew WHERE
    // id IN (?,?,?)". With an empty list nothing is appended, leaving "IN ()", which SQLite
    // accepts as matching no rows.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeIds);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSizeIds;
    // The argument count equals the id count, so the statement has exactly one slot per
    // placeholder built above.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binds in list order starting at index 1; a null id is bound as NULL and can never match
    // under IN, while a duplicate id simply matches the same row once.
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Watches the crew table only, so changes to moviecrew do not rerun this lookup.
    return __db.getInvalidationTracker().createLiveData(new String[]{"crew"}, false, new Callable<List<Crew>>() {
      @Override
      public List<Crew> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final List<Crew> _result = new ArrayList<Crew>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Crew _item;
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
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            // Crew takes id, name and imageUrl in that order, and every row becomes one Crew in
            // cursor order.
            _item = new Crew(_tmpId,_tmpName,_tmpImageUrl);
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

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed because every bound and read value here is a plain string.
    return Collections.emptyList();
  }
}

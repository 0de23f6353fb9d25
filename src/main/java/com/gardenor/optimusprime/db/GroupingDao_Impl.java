/*
 * Stores Grouping objects in the grouping table through Room, using adapter-backed writes and one
 * suspending read. The constructor prepares an INSERT OR REPLACE adapter plus delete and update
 * adapters that match rows on id, all bound to the shared RoomDatabase. Each write first asserts
 * it is not inside a suspending transaction. It then commits, or, if the adapter throws, rolls
 * back by ending the transaction without marking it successful. getById maps the first matching
 * row into a Grouping by column name on the coroutine path that CoroutinesRoom provides.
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
import com.gardenor.optimusprime.model.Grouping;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class GroupingDao_Impl implements GroupingDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Grouping> __insertionAdapterOfGrouping;

  private final EntityDeletionOrUpdateAdapter<Grouping> __deletionAdapterOfGrouping;

  private final EntityDeletionOrUpdateAdapter<Grouping> __updateAdapterOfGrouping;

  public GroupingDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // INSERT OR REPLACE means a grouping that conflicts with an existing row on a unique or
    // primary key replaces it instead of failing.
    this.__insertionAdapterOfGrouping = new EntityInsertionAdapter<Grouping>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `grouping` (`id`,`movieId`,`theaterId`,`day`,`priority`,`groupLabel`) VALUES (?,?,?,?,?,?)";
      }

      // theaterId and priority are primitives and are bound with bindLong directly, while id,
      // movieId, day and groupLabel become SQL NULL when absent.
      @Override
      protected void bind(@NonNull SupportSQLiteStatement stmt, @NonNull Grouping value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getMovieId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMovieId());
        }
        stmt.bindLong(3, value.getTheaterId());
        if (value.getDay() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDay());
        }
        stmt.bindLong(5, value.getPriority());
        if (value.getGroupLabel() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGroupLabel());
        }
      }
    };
    // Matches on id alone; a grouping with a null id binds NULL and so deletes nothing.
    this.__deletionAdapterOfGrouping = new EntityDeletionOrUpdateAdapter<Grouping>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `grouping` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement stmt, @NonNull Grouping value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfGrouping = new EntityDeletionOrUpdateAdapter<Grouping>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `grouping` SET `id` = ?,`movieId` = ?,`theaterId` = ?,`day` = ?,`priority` = ?,`groupLabel` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement stmt, @NonNull Grouping value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getMovieId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getMovieId());
        }
        stmt.bindLong(3, value.getTheaterId());
        if (value.getDay() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getDay());
        }
        stmt.bindLong(5, value.getPriority());
        if (value.getGroupLabel() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getGroupLabel());
        }
        // Placeholder 7 repeats the id for the WHERE clause, so an update finds the row by the
        // grouping's current id. Changing a grouping's id and then updating it targets the row
        // with the new id.
        if (value.getId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getId());
        }
      }
    };
  }

  @Override
  public void insert(final Grouping obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGrouping.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // All elements are inserted in one transaction, so if any insert throws, none of the batch is
  // kept.
  @Override
  public void insert(final Grouping... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGrouping.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends Grouping> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfGrouping.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Grouping obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfGrouping.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Grouping obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfGrouping.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // There is no LIMIT, so moveToFirst maps only the first row the database returns and ignores any
  // others. An unknown id, or a null groupingId bound as NULL (which never equals anything in
  // SQL), gives the caller null.
  @Override
  public Object getById(final String groupingId, final Continuation<? super Grouping> $completion) {
    final String _sql = "SELECT * FROM grouping WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (groupingId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupingId);
    }
    // Passed to both CoroutinesRoom.execute and the query, so cancelling the calling coroutine can
    // stop the query while it runs.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Grouping>() {
      @Override
      public Grouping call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfMovieId = CursorUtil.getColumnIndexOrThrow(_cursor, "movieId");
          final int _cursorIndexOfTheaterId = CursorUtil.getColumnIndexOrThrow(_cursor, "theaterId");
          final int _cursorIndexOfDay = CursorUtil.getColumnIndexOrThrow(_cursor, "day");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfGroupLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "groupLabel");
          final Grouping _result;
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpMovieId;
            if (_cursor.isNull(_cursorIndexOfMovieId)) {
              _tmpMovieId = null;
            } else {
              _tmpMovieId = _cursor.getString(_cursorIndexOfMovieId);
            }
            final int _tmpTheaterId;
            // theaterId and priority are read without null checks because Grouping takes them as
            // plain ints.
            _tmpTheaterId = _cursor.getInt(_cursorIndexOfTheaterId);
            final String _tmpDay;
            if (_cursor.isNull(_cursorIndexOfDay)) {
              _tmpDay = null;
            } else {
              _tmpDay = _cursor.getString(_cursorIndexOfDay);
            }
            final int _tmpPriority;
            _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            final String _tmpGroupLabel;
            if (_cursor.isNull(_cursorIndexOfGroupLabel)) {
              _tmpGroupLabel = null;
            } else {
              _tmpGroupLabel = _cursor.getString(_cursorIndexOfGroupLabel);
            }
            _result = new Grouping(_tmpId,_tmpMovieId,_tmpTheaterId,_tmpDay,_tmpPriority,_tmpGroupLabel);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The statement is used only once, so it is released right after the cursor closes,
          // whether call() returns or throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Every grouping column is a string or an integer, so no converter classes are listed.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

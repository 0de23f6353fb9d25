/*
 * Implements FavouriteDao on Room for the `favourite` table, whose rows pair an id bound as an
 * integer with a nullable type string; delete and update match a row on both values together. The
 * blocking insert, delete and update methods each run one of the constructor's adapters in its own
 * transaction. Reads come in LiveData, Flow, suspend and blocking forms, and the observable ones
 * rerun whenever the invalidation tracker sees a write to `favourite`. The methods that filter by
 * a list of ids size their IN clause from the list when called. The theater helpers delete by id,
 * delete every row typed 'theater', or run the interface's default bulk insert inside one
 * transaction.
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
import com.gardenor.optimusprime.model.Favourite;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FavouriteDao_Impl implements FavouriteDao {
  private final RoomDatabase __db;

  // The three insert overloads share this adapter; OR REPLACE makes a conflicting row be
  // overwritten instead of raising an error.
  private final EntityInsertionAdapter<Favourite> __insertionAdapterOfFavourite;

  private final EntityDeletionOrUpdateAdapter<Favourite> __deletionAdapterOfFavourite;

  private final EntityDeletionOrUpdateAdapter<Favourite> __updateAdapterOfFavourite;

  public FavouriteDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavourite = new EntityInsertionAdapter<Favourite>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `favourite` (`id`,`type`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement stmt, @NonNull Favourite value) {
        // id is bound with bindLong and no null check, so getId must yield a value; only type may
        // be bound as NULL.
        stmt.bindLong(1, value.getId());
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
      }
    };
    this.__deletionAdapterOfFavourite = new EntityDeletionOrUpdateAdapter<Favourite>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Both id and type must match. If type is null, `type` = NULL is never true in SQL, so no
        // row is deleted.
        return "DELETE FROM `favourite` WHERE `id` = ? AND `type` = ?";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement stmt, @NonNull Favourite value) {
        stmt.bindLong(1, value.getId());
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
      }
    };
    this.__updateAdapterOfFavourite = new EntityDeletionOrUpdateAdapter<Favourite>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // id and type are bound to both the SET and the WHERE clause, so update never changes a
        // row's key. As with delete, a null type matches no row, because `type` = NULL is never
        // true.
        return "UPDATE OR ABORT `favourite` SET `id` = ?,`type` = ? WHERE `id` = ? AND `type` = ?";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement stmt, @NonNull Favourite value) {
        stmt.bindLong(1, value.getId());
        if (value.getType() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getType());
        }
        // Positions 3 and 4 repeat positions 1 and 2 for the WHERE clause.
        stmt.bindLong(3, value.getId());
        if (value.getType() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getType());
        }
      }
    };
  }

  @Override
  public void insert(final Favourite obj) {
    // A blocking write that fails fast inside a suspending transaction. The finally block ends the
    // transaction, which rolls back if the insert threw.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFavourite.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final Favourite... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Every entity is written in one transaction, so all of them commit together or none do.
      __insertionAdapterOfFavourite.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends Favourite> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFavourite.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Favourite obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // This removes only the row whose id and type both equal the entity's values.
      __deletionAdapterOfFavourite.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Favourite obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfFavourite.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<Integer> isFavourite(final int id) {
    // Only id is filtered, so a row of any type counts; LIMIT 1 stops at the first match.
    final String _sql = "SELECT * FROM favourite WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The query reruns on each write to `favourite` while observed, so observers see the result
    // change as rows are added or removed. The bound id stays fixed for the life of this LiveData.
    return __db.getInvalidationTracker().createLiveData(new String[]{"favourite"}, false, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // Emits the first column of the first matching row as an Integer, or null when no row
          // matches or that column is NULL.
          if (_cursor.moveToFirst()) {
            if (_cursor.isNull(0)) {
              _result = null;
            } else {
              _result = _cursor.getInt(0);
            }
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

  @Override
  public int isActualFavourite(final int id) {
    // The blocking counterpart of isFavourite, running the same query once on the calling thread.
    final String _sql = "SELECT * FROM favourite WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _result;
      if (_cursor.moveToFirst()) {
        // An absent row gives 0 here instead of null, so callers get a plain int.
        _result = _cursor.getInt(0);
      } else {
        _result = 0;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement serves only this one query, so it is released at once.
      _statement.release();
    }
  }

  @Override
  public Flow<List<Integer>> getFlowFavoriteIds() {
    final String _sql = "SELECT id FROM favourite";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The id list as a Flow, re-queried on each write to `favourite` while collected; the
    // statement is released only in finalize.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"favourite"}, new Callable<List<Integer>>() {
      @Override
      public List<Integer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getFavoriteIds(final Continuation<? super List<Integer>> $completion) {
    final String _sql = "SELECT id FROM favourite";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // A one-shot suspend read of every id; the cancellation signal lets coroutine cancellation
    // stop the query.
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
  public LiveData<List<Integer>> getLiveFavoriteIds() {
    final String _sql = "SELECT id FROM favourite";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The same id list as LiveData, rerun on each write to `favourite` while observed.
    return __db.getInvalidationTracker().createLiveData(new String[]{"favourite"}, false, new Callable<List<Integer>>() {
      @Override
      public List<Integer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<List<Integer>> getLiveDataFavouriteTheaters(final List<Integer> ids) {
    // The IN clause is sized from ids at the moment of this call: for ids [3, 7] the SQL becomes
    // SELECT id FROM favourite WHERE id IN (?,?) with 3 bound at 1 and 7 at 2. The SQL and
    // bindings are fixed here, so later changes to the ids list never reach the LiveData.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT id FROM favourite WHERE id IN ");
    _stringBuilder.append("(");
    final int _inputSizeIds = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeIds);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // _argCount equals the number of ids, because the IN list holds the only placeholders.
    final int _argCount = 0 + _inputSizeIds;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : ids) {
      // A null entry binds NULL, and NULL in an IN list matches no row.
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    // Each rerun returns only the given ids that are present, one entry per matching row, so an id
    // stored with two types appears twice.
    return __db.getInvalidationTracker().createLiveData(new String[]{"favourite"}, false, new Callable<List<Integer>>() {
      @Override
      public List<Integer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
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
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getFavouriteTheaters(final List<Integer> ids, final Continuation<? super List<Integer>> $completion) {
    // A suspend, one-shot version of the same filtered query. The statement is bound before
    // execute and released in the callable's finally block, and the cancellation signal can stop
    // it.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT id FROM favourite WHERE id IN ");
    _stringBuilder.append("(");
    final int _inputSizeIds = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeIds);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSizeIds;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (Integer _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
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
  public void deleteTheater(final int id) {
    __db.assertNotSuspendingTransaction();
    final String _sql = "DELETE FROM favourite WHERE id = ?";
    // Removes every row with this id whatever its type, unlike delete(Favourite), which also
    // matches type.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object deleteAllTheaters(final Continuation<? super Unit> $completion) {
    // Runs in a transaction context. The type value is a literal in the SQL, so no arguments are
    // bound and every other type is left untouched.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final String _sql = "DELETE FROM favourite WHERE type = 'theater'";
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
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
  public Object insertAllFavoriteTheaters(final List<Integer> ids, final Continuation<? super Unit> $completion) {
    // withTransaction runs the interface's default insertAllFavoriteTheaters inside one suspending
    // Room transaction, so its writes commit together, or roll back together if it throws.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> FavouriteDao.super.insertAllFavoriteTheaters(ids, __cont), $completion);
  }

  // These columns need no type converters, so the list is empty.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

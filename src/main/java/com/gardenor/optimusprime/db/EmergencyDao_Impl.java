/*
 * Implements EmergencyDao for the three-column emergency table. Writes go through an
 * insert-or-replace, a delete-by-id and an update-by-id adapter, each wrapped in a transaction
 * that commits only when setTransactionSuccessful is reached. Reads come as a LiveData of every
 * row, rerun on each change to the table, and as a blocking list of ids. deleteOldEmergencies
 * removes a list of ids in one statement. insertEmergencies runs the interface's own default body
 * inside one transaction, so every write that body makes on this database commits or rolls back
 * together.
 */
package com.gardenor.optimusprime.db;

import android.content.Context;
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
import com.gardenor.optimusprime.api.feed.EmergencyFeed;
import com.gardenor.optimusprime.model.Emergency;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EmergencyDao_Impl implements EmergencyDao {
  // Shared database handle that the adapters, the transactions and the queries below all use.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Emergency> __insertionAdapterOfEmergency;

  private final EntityDeletionOrUpdateAdapter<Emergency> __deletionAdapterOfEmergency;

  private final EntityDeletionOrUpdateAdapter<Emergency> __updateAdapterOfEmergency;

  public EmergencyDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEmergency = new EntityInsertionAdapter<Emergency>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // A clash with a unique or primary-key constraint replaces the stored row, so reinserting
        // an existing id overwrites its title and description.
        return "INSERT OR REPLACE INTO `emergency` (`id`,`title`,`description`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement stmt, @NonNull Emergency value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
      }
    };
    this.__deletionAdapterOfEmergency = new EntityDeletionOrUpdateAdapter<Emergency>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // With a null id the condition `id = NULL` is never true, so no row is deleted.
        return "DELETE FROM `emergency` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement stmt, @NonNull Emergency value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfEmergency = new EntityDeletionOrUpdateAdapter<Emergency>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // A constraint violation aborts the statement with an exception, and because update then
        // skips setTransactionSuccessful, the whole transaction rolls back.
        return "UPDATE OR ABORT `emergency` SET `id` = ?,`title` = ?,`description` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement stmt, @NonNull Emergency value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTitle());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        // The fourth binding is the WHERE key and repeats binding 1, so an update can change title
        // and description but never moves a row to another id.
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getId());
        }
      }
    };
  }

  @Override
  public void insert(final Emergency obj) {
    // Rejects this blocking write when it is made from inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEmergency.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final Emergency... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole vararg is written in one transaction, so one failing row undoes every earlier
      // row of the same call.
      __insertionAdapterOfEmergency.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends Emergency> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEmergency.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Emergency obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Only the id of the passed object is bound, so its title and description do not affect
      // which row goes.
      __deletionAdapterOfEmergency.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Emergency obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfEmergency.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<Emergency>> getLive() {
    final String _sql = "SELECT * FROM emergency";
    // No arguments are needed, so the pooled statement is acquired with zero slots and reused on
    // every rerun.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Reruns on any write to the emergency table while the LiveData is observed; with an empty
    // table it emits an empty list rather than null.
    return __db.getInvalidationTracker().createLiveData(new String[]{"emergency"}, false, new Callable<List<Emergency>>() {
      @Override
      public List<Emergency> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name once per run; a missing column throws instead of shifting
          // values.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final List<Emergency> _result = new ArrayList<Emergency>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Emergency _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpTitle;
            if (_cursor.isNull(_cursorIndexOfTitle)) {
              _tmpTitle = null;
            } else {
              _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            // Emergency takes id, title and description in that order, matching the values read
            // above.
            _item = new Emergency(_tmpId,_tmpTitle,_tmpDescription);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only when the callable is collected, since every invalidation reruns the same
        // statement.
        _statement.release();
      }
    });
  }

  @Override
  public List<String> getAll() {
    // Only the id column is selected, so the loop below reads column index 0 directly.
    final String _sql = "SELECT id FROM emergency";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Blocking read, so it is rejected inside a suspending transaction; unlike getLive it runs
    // once and returns a plain list.
    __db.assertNotSuspendingTransaction();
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
      // Released right after the single run, because nothing else reuses this statement.
      _statement.release();
    }
  }

  @Override
  public void deleteOldEmergencies(final List<String> ids) {
    // The check runs before any SQL is built, so a call from a suspending transaction fails
    // without touching the table.
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM emergency WHERE id IN ");
    _stringBuilder.append("(");
    final int _inputSizeIds = ids.size();
    // One placeholder per id: two ids give "DELETE FROM emergency WHERE id IN (?,?)". An empty
    // list leaves "IN ()", which matches nothing, so no row is deleted.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeIds);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Null entries are bound as NULL and never match; duplicates delete the same row only once.
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // All listed rows are removed by one statement in one transaction, so the delete is all or
    // nothing, and getLive observers are refreshed after the commit.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertEmergencies(final Context context, final List<EmergencyFeed> data) {
    // Unlike the adapter writes there is no suspending-transaction check here; the transaction
    // alone makes the default body's writes on this database atomic, and an exception from it
    // rolls them all back.
    __db.beginTransaction();
    try {
      EmergencyDao.super.insertEmergencies(context, data);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed because every column is a string.
    return Collections.emptyList();
  }
}

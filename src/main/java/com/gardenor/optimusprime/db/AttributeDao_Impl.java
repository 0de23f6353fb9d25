/*
 * Implements AttributeDao over a Room database, turning Attribute objects into SQLite rows and
 * back. The constructor builds three statement adapters: insert-or-replace, delete by id and
 * update by id. Each adapter binds an Attribute's fields to positional parameters, and insert,
 * delete and update each run one adapter inside a blocking transaction. getLiveByIds and getByIds
 * build the same IN-list query at call time, with one placeholder per id, and map each cursor row
 * to a new Attribute in the same column order. The LiveData variant keeps its statement for
 * repeated re-runs and frees it only on finalization, while the suspending variant frees it after
 * its single run.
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
import com.gardenor.optimusprime.model.Attribute;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AttributeDao_Impl implements AttributeDao {
  // Database that every adapter and query in this class runs against; it is set once in the
  // constructor and shared by all methods.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Attribute> __insertionAdapterOfAttribute;

  private final EntityDeletionOrUpdateAdapter<Attribute> __deletionAdapterOfAttribute;

  private final EntityDeletionOrUpdateAdapter<Attribute> __updateAdapterOfAttribute;

  public AttributeDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // On a key conflict the existing row is replaced rather than the insert failing, so inserting
    // an Attribute with id "a1" twice leaves one row holding the second object's values.
    // Parameters 1 to 6 follow the column list order, and bind must keep that order.
    this.__insertionAdapterOfAttribute = new EntityInsertionAdapter<Attribute>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `attribute` (`id`,`name`,`description`,`logo`,`priority`,`attributeTypeDescription`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement stmt, @NonNull Attribute value) {
        // Each nullable field binds SQL NULL instead of a string; the same null check repeats for
        // every column below.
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
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getLogo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLogo());
        }
        // priority is an Integer widened to long for binding; a null priority stays NULL rather
        // than becoming 0.
        if (value.getPriority() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getPriority());
        }
        if (value.getAttributeTypeDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAttributeTypeDescription());
        }
      }
    };
    // Delete matches on id alone; with a null id the test id = NULL is never true in SQL, so no
    // row is removed.
    this.__deletionAdapterOfAttribute = new EntityDeletionOrUpdateAdapter<Attribute>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `attribute` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement stmt, @NonNull Attribute value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // The id is bound twice: parameter 1 rewrites the id column with the same value that parameter
    // 7 matches in WHERE, so an update never moves a row to a new id. OR ABORT stops the statement
    // on a constraint violation.
    this.__updateAdapterOfAttribute = new EntityDeletionOrUpdateAdapter<Attribute>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `attribute` SET `id` = ?,`name` = ?,`description` = ?,`logo` = ?,`priority` = ?,`attributeTypeDescription` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement stmt, @NonNull Attribute value) {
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
        if (value.getDescription() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getDescription());
        }
        if (value.getLogo() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLogo());
        }
        if (value.getPriority() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, value.getPriority());
        }
        if (value.getAttributeTypeDescription() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAttributeTypeDescription());
        }
        // Parameter 7 must repeat the id bound at 1, because it is the key the WHERE clause finds
        // the row by.
        if (value.getId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getId());
        }
      }
    };
  }

  @Override
  public void insert(final Attribute obj) {
    // Room's check that this blocking transaction is not started from inside a suspending
    // transaction, done before any work.
    __db.assertNotSuspendingTransaction();
    // endTransaction in finally commits only if setTransactionSuccessful was reached, so an
    // exception from the adapter rolls the write back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAttribute.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final Attribute... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAttribute.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends Attribute> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAttribute.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Attribute obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfAttribute.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Attribute obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A row is changed only if one with this Attribute's id already exists; otherwise the update
      // affects nothing.
      __updateAdapterOfAttribute.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<Attribute>> getLiveByIds(final List<String> ids) {
    // The SQL is built per call because the number of placeholders depends on ids: for
    // ["a","b","c"] it becomes SELECT * FROM attribute WHERE id IN (?,?,?). An empty list yields
    // IN (), which SQLite accepts and which matches no row.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM attribute WHERE id IN ");
    _stringBuilder.append("(");
    final int _inputSizeIds = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeIds);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSizeIds;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Binding is 1-based and follows list order. A null entry binds NULL, which matches no id, and
    // a repeated id still returns its row once because IN only tests membership.
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The callable is re-run when the attribute table changes while the LiveData is observed, and
    // each run delivers a fresh list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"attribute"}, false, new Callable<List<Attribute>>() {
      @Override
      public List<Attribute> call() throws Exception {
        // A new cursor is opened on each run and closed in finally, but the statement is kept
        // because later runs reuse it.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, so the SELECT * column order need
          // not be known; a missing column throws before any row is read.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfAttributeTypeDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "attributeTypeDescription");
          // Sized to the row count up front. Rows come in whatever order SQLite returns, since the
          // query has no ORDER BY, so they need not follow the order of ids.
          final List<Attribute> _result = new ArrayList<Attribute>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Attribute _item;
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
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpLogo;
            if (_cursor.isNull(_cursorIndexOfLogo)) {
              _tmpLogo = null;
            } else {
              _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
            }
            final Integer _tmpPriority;
            if (_cursor.isNull(_cursorIndexOfPriority)) {
              _tmpPriority = null;
            } else {
              // getInt reads priority as a 32-bit value to match the Integer field; NULL was
              // handled just above and stays null.
              _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            }
            final String _tmpAttributeTypeDescription;
            if (_cursor.isNull(_cursorIndexOfAttributeTypeDescription)) {
              _tmpAttributeTypeDescription = null;
            } else {
              _tmpAttributeTypeDescription = _cursor.getString(_cursorIndexOfAttributeTypeDescription);
            }
            // Constructor arguments follow the same six-column order that the insert adapter
            // binds.
            _item = new Attribute(_tmpId,_tmpName,_tmpDescription,_tmpLogo,_tmpPriority,_tmpAttributeTypeDescription);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement outlives each run, so it goes back to Room's pool only when this callable is
      // garbage collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object getByIds(final List<String> ids, final Continuation<? super List<Attribute>> $completion) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM attribute WHERE id IN ");
    _stringBuilder.append("(");
    final int _inputSizeIds = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeIds);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSizeIds;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The signal ties the query to the coroutine, so cancelling the caller can cancel a running
    // SQLite query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Room runs the callable away from the caller's thread and resumes $completion with the list;
    // when nothing matches it resumes with an empty list.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Attribute>>() {
      @Override
      public List<Attribute> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfLogo = CursorUtil.getColumnIndexOrThrow(_cursor, "logo");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfAttributeTypeDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "attributeTypeDescription");
          final List<Attribute> _result = new ArrayList<Attribute>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Attribute _item;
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
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpLogo;
            if (_cursor.isNull(_cursorIndexOfLogo)) {
              _tmpLogo = null;
            } else {
              _tmpLogo = _cursor.getString(_cursorIndexOfLogo);
            }
            final Integer _tmpPriority;
            if (_cursor.isNull(_cursorIndexOfPriority)) {
              _tmpPriority = null;
            } else {
              _tmpPriority = _cursor.getInt(_cursorIndexOfPriority);
            }
            final String _tmpAttributeTypeDescription;
            if (_cursor.isNull(_cursorIndexOfAttributeTypeDescription)) {
              _tmpAttributeTypeDescription = null;
            } else {
              _tmpAttributeTypeDescription = _cursor.getString(_cursorIndexOfAttributeTypeDescription);
            }
            _item = new Attribute(_tmpId,_tmpName,_tmpDescription,_tmpLogo,_tmpPriority,_tmpAttributeTypeDescription);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The statement serves only this one run, so it is released right after the cursor
          // closes, even when reading fails.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

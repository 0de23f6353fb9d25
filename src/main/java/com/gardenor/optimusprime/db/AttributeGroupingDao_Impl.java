/*
 * Implements AttributeGroupingDao over Room for the attributeGrouping link table, whose rows pair
 * an attributeId with a groupingId. Writes go through three adapters built in the constructor,
 * each binding both ids, and each write is wrapped in a blocking transaction. Reads return only
 * the attributeId column, for one grouping or for a list of groupings, as a blocking list, as
 * LiveData or through a suspending call. deleteOldAttributesGrouping removes chosen attributes
 * from one grouping, and refreshAssociation runs the interface's default body inside a single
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
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.gardenor.optimusprime.api.feed.AttributeFeed;
import com.gardenor.optimusprime.model.AttributeGrouping;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;

@SuppressWarnings({"unchecked", "deprecation"})
public final class AttributeGroupingDao_Impl implements AttributeGroupingDao {
  // Database shared by all adapters and queries below.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AttributeGrouping> __insertionAdapterOfAttributeGrouping;

  private final EntityDeletionOrUpdateAdapter<AttributeGrouping> __deletionAdapterOfAttributeGrouping;

  private final EntityDeletionOrUpdateAdapter<AttributeGrouping> __updateAdapterOfAttributeGrouping;

  public AttributeGroupingDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Rows are written as attributeId then groupingId. On a key conflict the existing row is
    // replaced instead of the insert failing, so re-inserting the same link leaves one row rather
    // than raising an error.
    this.__insertionAdapterOfAttributeGrouping = new EntityInsertionAdapter<AttributeGrouping>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `attributeGrouping` (`attributeId`,`groupingId`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement stmt, @NonNull AttributeGrouping value) {
        if (value.getAttributeId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAttributeId());
        }
        if (value.getGroupingId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGroupingId());
        }
      }
    };
    // Delete needs both ids to match. A null in either one never satisfies = in SQL, so such a
    // link is not removed by this adapter.
    this.__deletionAdapterOfAttributeGrouping = new EntityDeletionOrUpdateAdapter<AttributeGrouping>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `attributeGrouping` WHERE `attributeId` = ? AND `groupingId` = ?";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement stmt, @NonNull AttributeGrouping value) {
        if (value.getAttributeId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAttributeId());
        }
        if (value.getGroupingId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGroupingId());
        }
      }
    };
    // The update sets both columns to the same values it matches on, so parameters 3 and 4 must
    // repeat 1 and 2; the matching row is rewritten with identical ids.
    this.__updateAdapterOfAttributeGrouping = new EntityDeletionOrUpdateAdapter<AttributeGrouping>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `attributeGrouping` SET `attributeId` = ?,`groupingId` = ? WHERE `attributeId` = ? AND `groupingId` = ?";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement stmt, @NonNull AttributeGrouping value) {
        if (value.getAttributeId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getAttributeId());
        }
        if (value.getGroupingId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGroupingId());
        }
        if (value.getAttributeId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getAttributeId());
        }
        if (value.getGroupingId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getGroupingId());
        }
      }
    };
  }

  @Override
  public void insert(final AttributeGrouping obj) {
    // Same blocking-transaction pattern as every write here: the flag set after the adapter runs
    // decides whether endTransaction commits or rolls back.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAttributeGrouping.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final AttributeGrouping... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAttributeGrouping.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends AttributeGrouping> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAttributeGrouping.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final AttributeGrouping obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle() binds both ids of the link and runs the delete once.
      __deletionAdapterOfAttributeGrouping.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final AttributeGrouping obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // A row is changed only if a link with both of this object's ids already exists.
      __updateAdapterOfAttributeGrouping.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public List<String> getAttributesFromGrouping(final String groupingId) {
    final String _sql = "SELECT attributeId FROM attributeGrouping WHERE groupingId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null groupingId binds NULL, which = never matches, so the result is then an empty list.
    if (groupingId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupingId);
    }
    __db.assertNotSuspendingTransaction();
    // The cursor and the statement are both freed in finally, since this query runs exactly once.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // Only attributeId is selected, so it is read from column 0 without a name lookup; a NULL
        // attributeId is added to the list as null.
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

  @Override
  public LiveData<List<String>> getLiveAttributesFromGroupingIds(final List<String> groupingIds) {
    // There is one placeholder per groupingId: for ["g1","g2"] the SQL ends in IN (?,?). An empty
    // list gives IN (), and with it an empty result.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT attributeId FROM attributeGrouping WHERE groupingId IN ");
    _stringBuilder.append("(");
    final int _inputSizeGroupingIds = groupingIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeGroupingIds);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSizeGroupingIds;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Values are bound from index 1 in list order. An attribute linked to several of the listed
    // groupings appears once for each matching row, so the list can hold duplicates.
    for (String _item : groupingIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // A new list is delivered each time attributeGrouping changes while the LiveData is observed.
    // The bound statement is reused across re-runs.
    return __db.getInvalidationTracker().createLiveData(new String[]{"attributeGrouping"}, false, new Callable<List<String>>() {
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
          // Only the cursor is closed here; the statement must survive for the next re-run.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is returned to Room's pool only once the callable is garbage collected.
        _statement.release();
      }
    });
  }

  @Override
  public Object getAttributesFromGroupingIds(final List<String> groupingIds, final Continuation<? super List<String>> $completion) {
    // Builds and binds the IN-list the same way as the LiveData variant, but for a single
    // coroutine run.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT attributeId FROM attributeGrouping WHERE groupingId IN ");
    _stringBuilder.append("(");
    final int _inputSizeGroupingIds = groupingIds.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeGroupingIds);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSizeGroupingIds;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : groupingIds) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // Cancelling the calling coroutine reaches the running query through this signal.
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
          // The statement is released after its single run, whether reading succeeds or fails.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public LiveData<List<String>> getLiveDataAttributesFromGrouping(final String groupingId) {
    // IN (?) with a single bound value behaves like groupingId = ?, so this observes the same rows
    // that getAttributesFromGrouping returns once.
    final String _sql = "SELECT attributeId FROM attributeGrouping WHERE groupingId IN (?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (groupingId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupingId);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"attributeGrouping"}, false, new Callable<List<String>>() {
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

  @Override
  public void deleteOldAttributesGrouping(final List<String> ids, final String groupingId) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM attributeGrouping WHERE attributeId IN ");
    _stringBuilder.append("(");
    final int _inputSizeIds = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeIds);
    _stringBuilder.append(")");
    // groupingId comes after the IN list, so its parameter index depends on ids.size().
    _stringBuilder.append(" AND groupingId = ");
    _stringBuilder.append("?");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // After the loop, _argIndex is ids.size() + 1. For ids ["x","y"] and grouping "g", x binds to
    // 1, y to 2 and g to 3. With an empty ids list, IN () matches nothing and no row is deleted.
    if (groupingId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, groupingId);
    }
    // The statement is compiled and bound before the transaction begins; only its execution runs
    // inside it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void refreshAssociation(final List<AttributeFeed> attributes, final String groupingId) {
    __db.beginTransaction();
    try {
      AttributeGroupingDao.super.refreshAssociation(attributes, groupingId);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

/*
 * Implements PhotoGalleryDao on a RoomDatabase for the photogallery table (id, imageUrl, movieId).
 * The constructor builds three statement adapters once: insert-or-replace, delete by id and update
 * by id. Each write method wraps its adapter call in its own transaction. getGalleryByMovie binds
 * movieId into a pooled query and hands it to the invalidation tracker, which reruns the
 * cursor-to-PhotoGallery mapping while the LiveData is observed and the table changes. All members
 * share the single __db handle passed to the constructor.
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
import androidx.sqlite.db.SupportSQLiteStatement;
import com.gardenor.optimusprime.model.PhotoGallery;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PhotoGalleryDao_Impl implements PhotoGalleryDao {
  // Database handle shared by the adapters, the transactions and the query; each statement below
  // is compiled against it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<PhotoGallery> __insertionAdapterOfPhotoGallery;

  private final EntityDeletionOrUpdateAdapter<PhotoGallery> __deletionAdapterOfPhotoGallery;

  private final EntityDeletionOrUpdateAdapter<PhotoGallery> __updateAdapterOfPhotoGallery;

  public PhotoGalleryDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // With OR REPLACE, inserting a row whose id already exists replaces the old row, so this
    // adapter also serves as an upsert.
    this.__insertionAdapterOfPhotoGallery = new EntityInsertionAdapter<PhotoGallery>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `photogallery` (`id`,`imageUrl`,`movieId`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement stmt, @NonNull PhotoGallery value) {
        // Parameter indexes are 1-based and follow the column order in the INSERT text. A null
        // property is bound as SQL NULL rather than skipped, so the later positions never shift.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getImageUrl());
        }
        if (value.getMovieId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMovieId());
        }
      }
    };
    // Only the id of the passed object is used. A null id binds NULL, and because id = NULL is
    // never true in SQL, no row is deleted.
    this.__deletionAdapterOfPhotoGallery = new EntityDeletionOrUpdateAdapter<PhotoGallery>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `photogallery` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement stmt, @NonNull PhotoGallery value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // OR ABORT makes a constraint conflict fail the statement instead of replacing the other row,
    // for example when id is set to a value another row already holds.
    this.__updateAdapterOfPhotoGallery = new EntityDeletionOrUpdateAdapter<PhotoGallery>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `photogallery` SET `id` = ?,`imageUrl` = ?,`movieId` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement stmt, @NonNull PhotoGallery value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getImageUrl() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getImageUrl());
        }
        if (value.getMovieId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getMovieId());
        }
        // Parameter 4 is the WHERE id, so the row is found by the object's current id; a null id
        // here matches no row.
        if (value.getId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getId());
        }
      }
    };
  }

  @Override
  public void insert(final PhotoGallery obj) {
    // Rejects a call made while a suspending Room transaction is open, because this blocking path
    // opens its own transaction on the calling thread.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPhotoGallery.insert(obj);
      // Marking success before endTransaction lets the work commit. If insert throws, this line is
      // skipped and endTransaction rolls everything back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final PhotoGallery... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All the rows go in one transaction, so if any row fails, none of the batch is kept.
      __insertionAdapterOfPhotoGallery.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends PhotoGallery> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfPhotoGallery.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final PhotoGallery obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle binds the object's id and runs the DELETE for it.
      __deletionAdapterOfPhotoGallery.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final PhotoGallery obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfPhotoGallery.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<PhotoGallery>> getGalleryByMovie(final String movieId) {
    final String _sql = "SELECT * FROM photogallery WHERE movieId = ?";
    // The pooled query has room for one argument. It is not released after the first run, because
    // every refresh of the LiveData reuses it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null movieId binds NULL, and movieId = NULL matches nothing, so the LiveData then yields
    // an empty list.
    if (movieId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, movieId);
    }
    // The callable reruns on Room's query executor each time the photogallery table is invalidated
    // while the LiveData is active; false means the query does not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"photogallery"}, false, new Callable<List<PhotoGallery>>() {
      @Override
      public List<PhotoGallery> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so the mapping works whatever order SELECT * returns them
          // in; a missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfMovieId = CursorUtil.getColumnIndexOrThrow(_cursor, "movieId");
          // Sizing the list to the row count avoids regrowing it while the rows are copied.
          final List<PhotoGallery> _result = new ArrayList<PhotoGallery>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final PhotoGallery _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpMovieId;
            if (_cursor.isNull(_cursorIndexOfMovieId)) {
              _tmpMovieId = null;
            } else {
              _tmpMovieId = _cursor.getString(_cursorIndexOfMovieId);
            }
            // The constructor takes its arguments in the order id, imageUrl, movieId.
            _item = new PhotoGallery(_tmpId,_tmpImageUrl,_tmpMovieId);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed on each run; the bound statement stays open for the next
          // refresh.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement goes back to the pool only when the callable itself is garbage-collected,
        // since it is reused until then.
        _statement.release();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // This DAO needs no type converters, because every column maps directly to a String.
    return Collections.emptyList();
  }
}

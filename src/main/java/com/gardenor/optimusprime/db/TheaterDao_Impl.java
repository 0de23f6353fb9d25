/*
 * Stores Theater records in a SQLite table named theater through Room and reads them back, mapping
 * each of the seventeen columns to and from a Theater object. Writes go through three adapters
 * that the constructor builds once: insert-or-replace, delete by id and update by id. Every
 * blocking write runs inside its own transaction on the shared RoomDatabase. Reads bind their
 * arguments into a pooled RoomSQLiteQuery, walk a Cursor and rebuild Theater objects column by
 * column, turning SQL NULL into Java null and the integer premium column into a Boolean. Results
 * are returned directly, as LiveData, as a Flow, or through a coroutine Continuation.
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
import com.gardenor.optimusprime.model.Theater;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TheaterDao_Impl implements TheaterDao {
  // Database handle used by every method for transactions, statement compilation, queries and
  // invalidation tracking. The caller supplies it and it is never replaced.
  private final RoomDatabase __db;

  // Insert adapter, built once in the constructor and shared by all three insert overloads. Each
  // execution binds one Theater to the seventeen parameters of its statement.
  private final EntityInsertionAdapter<Theater> __insertionAdapterOfTheater;

  // Delete adapter that matches rows on the id column alone. The other sixteen fields of the
  // Theater passed in play no part in choosing the row.
  private final EntityDeletionOrUpdateAdapter<Theater> __deletionAdapterOfTheater;

  // Update adapter that rewrites every column of the row whose id equals the object's id, using
  // eighteen bound parameters.
  private final EntityDeletionOrUpdateAdapter<Theater> __updateAdapterOfTheater;

  // Only wires up the adapters; no SQL runs until a DAO method is called. Each anonymous adapter
  // captures the same database passed in here.
  public TheaterDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTheater = new EntityInsertionAdapter<Theater>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column list fixes parameter positions 1 to 17 used by bind below, so adding,
        // removing or reordering a column means changing both together. OR REPLACE means a row
        // that clashes on a unique key, such as an existing row with the same id, is deleted and
        // replaced by the new one instead of raising an error.
        return "INSERT OR REPLACE INTO `theater` (`id`,`boxofficeId`,`name`,`url`,`pricingUrl`,`address1`,`address2`,`zipcode`,`city`,`state`,`latitude`,`longitude`,`phone`,`email`,`image`,`description`,`premium`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement stmt, @NonNull Theater value) {
        // id is bound without a null check, unlike every other column, so an id of 0 is stored as
        // the number 0, never as NULL.
        stmt.bindLong(1, value.getId());
        // bindString does not accept null, so each nullable String is checked first and written as
        // SQL NULL when absent. The same null-or-value pattern repeats for positions 2 through 16.
        if (value.getBoxofficeId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBoxofficeId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUrl());
        }
        if (value.getPricingUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPricingUrl());
        }
        if (value.getAddress1() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAddress1());
        }
        if (value.getAddress2() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAddress2());
        }
        if (value.getZipcode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getZipcode());
        }
        if (value.getCity() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCity());
        }
        if (value.getState() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getState());
        }
        // Latitude and longitude are boxed Doubles stored through bindDouble. A null coordinate
        // becomes NULL rather than 0.0, so a missing position stays distinct from a real position
        // at 0.0.
        if (value.getLatitude() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindDouble(12, value.getLongitude());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPhone());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getEmail());
        }
        if (value.getImage() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getImage());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getDescription());
        }
        // Boolean premium is stored as an integer: true becomes 1, false becomes 0 and null stays
        // null. This gives three distinct stored states, which the reads below turn back into a
        // Boolean.
        final Integer _tmp = value.getPremium() == null ? null : (value.getPremium() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(17);
        } else {
          // bindLong receives the unboxed Integer; this branch is reached only when _tmp is
          // non-null, so unboxing cannot throw.
          stmt.bindLong(17, _tmp);
        }
      }
    };
    this.__deletionAdapterOfTheater = new EntityDeletionOrUpdateAdapter<Theater>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Because only id is matched, a Theater whose other fields differ from the stored row
        // still deletes that row. A Theater whose id matches no row deletes nothing and raises no
        // error.
        return "DELETE FROM `theater` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement stmt, @NonNull Theater value) {
        // Exactly one parameter is bound, taken from the object's id, which fills the single
        // placeholder in the DELETE.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__updateAdapterOfTheater = new EntityDeletionOrUpdateAdapter<Theater>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR ABORT makes a constraint violation, such as setting a unique column to a value
        // another row already holds, fail this statement and undo its changes. The resulting
        // exception propagates out of update. The SET list repeats the insert column order, so
        // positions 1 to 17 line up with the insert binding.
        return "UPDATE OR ABORT `theater` SET `id` = ?,`boxofficeId` = ?,`name` = ?,`url` = ?,`pricingUrl` = ?,`address1` = ?,`address2` = ?,`zipcode` = ?,`city` = ?,`state` = ?,`latitude` = ?,`longitude` = ?,`phone` = ?,`email` = ?,`image` = ?,`description` = ?,`premium` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement stmt, @NonNull Theater value) {
        // Position 1 sets id to the object's own id, and position 18 below puts the same value in
        // the WHERE clause. An update therefore never changes a stored row's id.
        stmt.bindLong(1, value.getId());
        if (value.getBoxofficeId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getBoxofficeId());
        }
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        if (value.getUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getUrl());
        }
        if (value.getPricingUrl() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getPricingUrl());
        }
        if (value.getAddress1() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getAddress1());
        }
        if (value.getAddress2() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getAddress2());
        }
        if (value.getZipcode() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getZipcode());
        }
        if (value.getCity() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getCity());
        }
        if (value.getState() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getState());
        }
        if (value.getLatitude() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindDouble(11, value.getLatitude());
        }
        if (value.getLongitude() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindDouble(12, value.getLongitude());
        }
        if (value.getPhone() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getPhone());
        }
        if (value.getEmail() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getEmail());
        }
        if (value.getImage() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getImage());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getDescription());
        }
        // Premium uses the same 1/0/NULL encoding as the insert adapter. The two must stay in
        // step, because every read decodes premium as "nonzero is true".
        final Integer _tmp = value.getPremium() == null ? null : (value.getPremium() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindLong(17, _tmp);
        }
        // The eighteenth parameter fills the WHERE id = ? placeholder. Example: updating a Theater
        // with id 42 binds 42 at positions 1 and 18, so only the row with id 42 is touched, or
        // none if no such row exists.
        stmt.bindLong(18, value.getId());
      }
    };
  }

  @Override
  public void insert(final Theater obj) {
    // Room check that rejects this blocking call when it is made from within a suspending
    // transaction's coroutine context, before any transaction is opened here.
    __db.assertNotSuspendingTransaction();
    // Begin, mark successful, end. If the insert throws, setTransactionSuccessful is skipped and
    // endTransaction in the finally block rolls the write back; the exception still reaches the
    // caller.
    __db.beginTransaction();
    try {
      __insertionAdapterOfTheater.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // All elements are written in one transaction. If the third of five rows fails, the first two
  // are rolled back too. An empty array writes nothing and commits an empty transaction.
  @Override
  public void insert(final Theater... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTheater.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same all-or-nothing behaviour as the varargs form. The wildcard accepts lists of any Theater
  // subtype, and each element is bound through the same Theater getters.
  @Override
  public void insert(final List<? extends Theater> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfTheater.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Theater obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle runs the DELETE for obj and returns the number of rows removed. That count is
      // discarded here, so callers cannot tell whether a matching row existed.
      __deletionAdapterOfTheater.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Theater obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The affected-row count from handle is dropped. Updating a theater that is not stored does
      // nothing, silently, and does not fall back to an insert.
      __updateAdapterOfTheater.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Theater getTheaterById(final int id) {
    // There is no ORDER BY and only the first row is used. If id values are unique, that first row
    // is the only one.
    final String _sql = "SELECT * FROM theater WHERE id = ?";
    // acquire takes a statement object from Room's shared pool, sized for one argument. The
    // finally block below must release it, or the pooled object is never returned.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // The id is bound as a parameter rather than concatenated into the SQL text, so its value
    // never changes the statement itself.
    _statement.bindLong(_argIndex, id);
    __db.assertNotSuspendingTransaction();
    // The false flag asks for a plain cursor rather than a copied one. null means no cancellation
    // signal, so the query runs to completion on the calling thread.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once per query, before any row is read.
      // getColumnIndexOrThrow throws if the result lacks one of these columns, which also stops
      // the read before any Theater is built.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBoxofficeId = CursorUtil.getColumnIndexOrThrow(_cursor, "boxofficeId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfPricingUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pricingUrl");
      final int _cursorIndexOfAddress1 = CursorUtil.getColumnIndexOrThrow(_cursor, "address1");
      final int _cursorIndexOfAddress2 = CursorUtil.getColumnIndexOrThrow(_cursor, "address2");
      final int _cursorIndexOfZipcode = CursorUtil.getColumnIndexOrThrow(_cursor, "zipcode");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "premium");
      final Theater _result;
      // When no row matches, moveToFirst returns false and the method returns null instead of
      // throwing, so callers must handle a null Theater.
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        // id is read with getInt and no isNull check, matching the non-null int that the insert
        // adapter binds.
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpBoxofficeId;
        if (_cursor.isNull(_cursorIndexOfBoxofficeId)) {
          _tmpBoxofficeId = null;
        } else {
          _tmpBoxofficeId = _cursor.getString(_cursorIndexOfBoxofficeId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpPricingUrl;
        if (_cursor.isNull(_cursorIndexOfPricingUrl)) {
          _tmpPricingUrl = null;
        } else {
          _tmpPricingUrl = _cursor.getString(_cursorIndexOfPricingUrl);
        }
        final String _tmpAddress1;
        if (_cursor.isNull(_cursorIndexOfAddress1)) {
          _tmpAddress1 = null;
        } else {
          _tmpAddress1 = _cursor.getString(_cursorIndexOfAddress1);
        }
        final String _tmpAddress2;
        if (_cursor.isNull(_cursorIndexOfAddress2)) {
          _tmpAddress2 = null;
        } else {
          _tmpAddress2 = _cursor.getString(_cursorIndexOfAddress2);
        }
        final String _tmpZipcode;
        if (_cursor.isNull(_cursorIndexOfZipcode)) {
          _tmpZipcode = null;
        } else {
          _tmpZipcode = _cursor.getString(_cursorIndexOfZipcode);
        }
        final String _tmpCity;
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
        }
        final String _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getString(_cursorIndexOfState);
        }
        // Coordinates come back as boxed Doubles, so a NULL column stays null rather than turning
        // into 0.0.
        final Double _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        final Double _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final Boolean _tmpPremium;
        final Integer _tmp;
        // premium is read into an Integer first so that NULL can be told apart from 0 before the
        // Boolean is formed.
        if (_cursor.isNull(_cursorIndexOfPremium)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfPremium);
        }
        // Any nonzero value decodes as true: 1 gives true, 0 gives false and NULL gives null. A
        // value of 2 written by other SQL would also read as true.
        _tmpPremium = _tmp == null ? null : _tmp != 0;
        // Arguments are passed in the table's column order, so the Theater constructor's parameter
        // order has to match this sequence exactly.
        _result = new Theater(_tmpId,_tmpBoxofficeId,_tmpName,_tmpUrl,_tmpPricingUrl,_tmpAddress1,_tmpAddress2,_tmpZipcode,_tmpCity,_tmpState,_tmpLatitude,_tmpLongitude,_tmpPhone,_tmpEmail,_tmpImage,_tmpDescription,_tmpPremium);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Cursor close and statement release sit in finally, so both happen even when a column
      // lookup or the constructor throws.
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public Theater getTheaterByBoxofficeId(final String boxofficeId) {
    final String _sql = "SELECT * FROM theater WHERE boxofficeId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null boxofficeId is bound as NULL, but SQL evaluates boxofficeId = NULL as unknown, never
    // true. A null argument therefore always yields null, even when rows with a NULL boxofficeId
    // exist.
    if (boxofficeId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, boxofficeId);
    }
    __db.assertNotSuspendingTransaction();
    // When several rows share this boxofficeId, only the first one SQLite returns is converted.
    // With no ORDER BY, which row comes first is not defined.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBoxofficeId = CursorUtil.getColumnIndexOrThrow(_cursor, "boxofficeId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfPricingUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pricingUrl");
      final int _cursorIndexOfAddress1 = CursorUtil.getColumnIndexOrThrow(_cursor, "address1");
      final int _cursorIndexOfAddress2 = CursorUtil.getColumnIndexOrThrow(_cursor, "address2");
      final int _cursorIndexOfZipcode = CursorUtil.getColumnIndexOrThrow(_cursor, "zipcode");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "premium");
      final Theater _result;
      if (_cursor.moveToFirst()) {
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpBoxofficeId;
        if (_cursor.isNull(_cursorIndexOfBoxofficeId)) {
          _tmpBoxofficeId = null;
        } else {
          _tmpBoxofficeId = _cursor.getString(_cursorIndexOfBoxofficeId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpPricingUrl;
        if (_cursor.isNull(_cursorIndexOfPricingUrl)) {
          _tmpPricingUrl = null;
        } else {
          _tmpPricingUrl = _cursor.getString(_cursorIndexOfPricingUrl);
        }
        final String _tmpAddress1;
        if (_cursor.isNull(_cursorIndexOfAddress1)) {
          _tmpAddress1 = null;
        } else {
          _tmpAddress1 = _cursor.getString(_cursorIndexOfAddress1);
        }
        final String _tmpAddress2;
        if (_cursor.isNull(_cursorIndexOfAddress2)) {
          _tmpAddress2 = null;
        } else {
          _tmpAddress2 = _cursor.getString(_cursorIndexOfAddress2);
        }
        final String _tmpZipcode;
        if (_cursor.isNull(_cursorIndexOfZipcode)) {
          _tmpZipcode = null;
        } else {
          _tmpZipcode = _cursor.getString(_cursorIndexOfZipcode);
        }
        final String _tmpCity;
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
        }
        final String _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getString(_cursorIndexOfState);
        }
        final Double _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        final Double _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final Boolean _tmpPremium;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfPremium)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfPremium);
        }
        // Same nonzero-is-true decoding as getTheaterById, so both lookups produce identical
        // Theater objects for the same row.
        _tmpPremium = _tmp == null ? null : _tmp != 0;
        _result = new Theater(_tmpId,_tmpBoxofficeId,_tmpName,_tmpUrl,_tmpPricingUrl,_tmpAddress1,_tmpAddress2,_tmpZipcode,_tmpCity,_tmpState,_tmpLatitude,_tmpLongitude,_tmpPhone,_tmpEmail,_tmpImage,_tmpDescription,_tmpPremium);
      } else {
        // No row with this boxofficeId gives null, the same contract as the id lookup.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public List<Theater> getTheaterByIds(final List<Integer> ids) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The IN list is built on every call because its length depends on the input. Example: ids [3,
    // 7, 9] yield "SELECT * FROM theater WHERE id IN (?,?,?)", with 3, 7 and 9 bound at positions
    // 1, 2 and 3.
    _stringBuilder.append("SELECT * FROM theater WHERE id IN ");
    _stringBuilder.append("(");
    // ids is dereferenced directly, so a null list throws here before any query is built.
    final int _inputSizeIds = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeIds);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The 0 counts the parameters outside the IN list. There are none, so the argument count
    // equals the list size.
    final int _argCount = 0 + _inputSizeIds;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    // Elements are bound in the list's iteration order, one placeholder each. A null element binds
    // NULL, which matches no row.
    for (Integer _item : ids) {
      if (_item == null) {
        _statement.bindNull(_argIndex);
      } else {
        _statement.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfBoxofficeId = CursorUtil.getColumnIndexOrThrow(_cursor, "boxofficeId");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
      final int _cursorIndexOfPricingUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pricingUrl");
      final int _cursorIndexOfAddress1 = CursorUtil.getColumnIndexOrThrow(_cursor, "address1");
      final int _cursorIndexOfAddress2 = CursorUtil.getColumnIndexOrThrow(_cursor, "address2");
      final int _cursorIndexOfZipcode = CursorUtil.getColumnIndexOrThrow(_cursor, "zipcode");
      final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
      final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
      final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "premium");
      // The list is presized to the cursor's row count. Rows arrive in no defined order, not in
      // the order of ids. Ids with no row are simply absent, and a repeated id yields its row
      // once, because IN only tests membership.
      final List<Theater> _result = new ArrayList<Theater>(_cursor.getCount());
      // moveToNext starts from before the first row. An empty result never enters the loop, and an
      // empty list is returned, never null.
      while(_cursor.moveToNext()) {
        final Theater _item;
        final int _tmpId;
        _tmpId = _cursor.getInt(_cursorIndexOfId);
        final String _tmpBoxofficeId;
        if (_cursor.isNull(_cursorIndexOfBoxofficeId)) {
          _tmpBoxofficeId = null;
        } else {
          _tmpBoxofficeId = _cursor.getString(_cursorIndexOfBoxofficeId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpUrl;
        if (_cursor.isNull(_cursorIndexOfUrl)) {
          _tmpUrl = null;
        } else {
          _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
        }
        final String _tmpPricingUrl;
        if (_cursor.isNull(_cursorIndexOfPricingUrl)) {
          _tmpPricingUrl = null;
        } else {
          _tmpPricingUrl = _cursor.getString(_cursorIndexOfPricingUrl);
        }
        final String _tmpAddress1;
        if (_cursor.isNull(_cursorIndexOfAddress1)) {
          _tmpAddress1 = null;
        } else {
          _tmpAddress1 = _cursor.getString(_cursorIndexOfAddress1);
        }
        final String _tmpAddress2;
        if (_cursor.isNull(_cursorIndexOfAddress2)) {
          _tmpAddress2 = null;
        } else {
          _tmpAddress2 = _cursor.getString(_cursorIndexOfAddress2);
        }
        final String _tmpZipcode;
        if (_cursor.isNull(_cursorIndexOfZipcode)) {
          _tmpZipcode = null;
        } else {
          _tmpZipcode = _cursor.getString(_cursorIndexOfZipcode);
        }
        final String _tmpCity;
        if (_cursor.isNull(_cursorIndexOfCity)) {
          _tmpCity = null;
        } else {
          _tmpCity = _cursor.getString(_cursorIndexOfCity);
        }
        final String _tmpState;
        if (_cursor.isNull(_cursorIndexOfState)) {
          _tmpState = null;
        } else {
          _tmpState = _cursor.getString(_cursorIndexOfState);
        }
        final Double _tmpLatitude;
        if (_cursor.isNull(_cursorIndexOfLatitude)) {
          _tmpLatitude = null;
        } else {
          _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
        }
        final Double _tmpLongitude;
        if (_cursor.isNull(_cursorIndexOfLongitude)) {
          _tmpLongitude = null;
        } else {
          _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
        }
        final String _tmpPhone;
        if (_cursor.isNull(_cursorIndexOfPhone)) {
          _tmpPhone = null;
        } else {
          _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
        }
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        final String _tmpImage;
        if (_cursor.isNull(_cursorIndexOfImage)) {
          _tmpImage = null;
        } else {
          _tmpImage = _cursor.getString(_cursorIndexOfImage);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final Boolean _tmpPremium;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfPremium)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfPremium);
        }
        _tmpPremium = _tmp == null ? null : _tmp != 0;
        _item = new Theater(_tmpId,_tmpBoxofficeId,_tmpName,_tmpUrl,_tmpPricingUrl,_tmpAddress1,_tmpAddress2,_tmpZipcode,_tmpCity,_tmpState,_tmpLatitude,_tmpLongitude,_tmpPhone,_tmpEmail,_tmpImage,_tmpDescription,_tmpPremium);
        // Each row becomes a new Theater appended in cursor order, so the list size equals the
        // number of matching rows.
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  @Override
  public LiveData<Theater> getLiveDataTheater(final int id) {
    final String _sql = "SELECT * FROM theater WHERE id = ?";
    // Unlike the blocking reads, this statement is acquired once and reused by every re-run of the
    // query below. That is why it is not released after a single call.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // The LiveData re-runs the callable whenever Room's invalidation tracker reports a change to
    // the theater table while the LiveData is active. Any write to that table triggers a re-query,
    // even one that touches a different id. false means the query does not run inside a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"theater"}, false, new Callable<Theater>() {
      @Override
      public Theater call() throws Exception {
        // Runs on Room's query executor rather than the caller's thread, so this path has no
        // assertNotSuspendingTransaction check.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBoxofficeId = CursorUtil.getColumnIndexOrThrow(_cursor, "boxofficeId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfPricingUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pricingUrl");
          final int _cursorIndexOfAddress1 = CursorUtil.getColumnIndexOrThrow(_cursor, "address1");
          final int _cursorIndexOfAddress2 = CursorUtil.getColumnIndexOrThrow(_cursor, "address2");
          final int _cursorIndexOfZipcode = CursorUtil.getColumnIndexOrThrow(_cursor, "zipcode");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "premium");
          final Theater _result;
          if (_cursor.moveToFirst()) {
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpBoxofficeId;
            if (_cursor.isNull(_cursorIndexOfBoxofficeId)) {
              _tmpBoxofficeId = null;
            } else {
              _tmpBoxofficeId = _cursor.getString(_cursorIndexOfBoxofficeId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpPricingUrl;
            if (_cursor.isNull(_cursorIndexOfPricingUrl)) {
              _tmpPricingUrl = null;
            } else {
              _tmpPricingUrl = _cursor.getString(_cursorIndexOfPricingUrl);
            }
            final String _tmpAddress1;
            if (_cursor.isNull(_cursorIndexOfAddress1)) {
              _tmpAddress1 = null;
            } else {
              _tmpAddress1 = _cursor.getString(_cursorIndexOfAddress1);
            }
            final String _tmpAddress2;
            if (_cursor.isNull(_cursorIndexOfAddress2)) {
              _tmpAddress2 = null;
            } else {
              _tmpAddress2 = _cursor.getString(_cursorIndexOfAddress2);
            }
            final String _tmpZipcode;
            if (_cursor.isNull(_cursorIndexOfZipcode)) {
              _tmpZipcode = null;
            } else {
              _tmpZipcode = _cursor.getString(_cursorIndexOfZipcode);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final String _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState);
            }
            final Double _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            }
            final Double _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            }
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final Boolean _tmpPremium;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfPremium)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfPremium);
            }
            // Premium decoding matches the other reads, so observers see the same Boolean as a
            // direct lookup of the same row.
            _tmpPremium = _tmp == null ? null : _tmp != 0;
            _result = new Theater(_tmpId,_tmpBoxofficeId,_tmpName,_tmpUrl,_tmpPricingUrl,_tmpAddress1,_tmpAddress2,_tmpZipcode,_tmpCity,_tmpState,_tmpLatitude,_tmpLongitude,_tmpPhone,_tmpEmail,_tmpImage,_tmpDescription,_tmpPremium);
          } else {
            // Emits null when the row is missing, including after it has been deleted, so
            // observers must accept null values.
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed on each run; the statement stays acquired for the next
          // invalidation.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The shared statement is released only when the callable object is finalized by the
        // garbage collector, which is after the LiveData can no longer re-run it.
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<Theater>> getFlowTheaters() {
    // ORDER BY name ASC uses SQLite's default ordering, in which NULL names sort before all
    // others.
    final String _sql = "SELECT * FROM theater ORDER BY name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createFlow runs the query when the Flow is collected and again after each change to the
    // theater table. false means no transaction. Every emission rebuilds all Theater objects from
    // scratch, so the cost grows with the table size.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"theater"}, new Callable<List<Theater>>() {
      @Override
      public List<Theater> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBoxofficeId = CursorUtil.getColumnIndexOrThrow(_cursor, "boxofficeId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfPricingUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pricingUrl");
          final int _cursorIndexOfAddress1 = CursorUtil.getColumnIndexOrThrow(_cursor, "address1");
          final int _cursorIndexOfAddress2 = CursorUtil.getColumnIndexOrThrow(_cursor, "address2");
          final int _cursorIndexOfZipcode = CursorUtil.getColumnIndexOrThrow(_cursor, "zipcode");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "premium");
          // An empty table emits an empty list, not null.
          final List<Theater> _result = new ArrayList<Theater>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Theater _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpBoxofficeId;
            if (_cursor.isNull(_cursorIndexOfBoxofficeId)) {
              _tmpBoxofficeId = null;
            } else {
              _tmpBoxofficeId = _cursor.getString(_cursorIndexOfBoxofficeId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpPricingUrl;
            if (_cursor.isNull(_cursorIndexOfPricingUrl)) {
              _tmpPricingUrl = null;
            } else {
              _tmpPricingUrl = _cursor.getString(_cursorIndexOfPricingUrl);
            }
            final String _tmpAddress1;
            if (_cursor.isNull(_cursorIndexOfAddress1)) {
              _tmpAddress1 = null;
            } else {
              _tmpAddress1 = _cursor.getString(_cursorIndexOfAddress1);
            }
            final String _tmpAddress2;
            if (_cursor.isNull(_cursorIndexOfAddress2)) {
              _tmpAddress2 = null;
            } else {
              _tmpAddress2 = _cursor.getString(_cursorIndexOfAddress2);
            }
            final String _tmpZipcode;
            if (_cursor.isNull(_cursorIndexOfZipcode)) {
              _tmpZipcode = null;
            } else {
              _tmpZipcode = _cursor.getString(_cursorIndexOfZipcode);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final String _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState);
            }
            final Double _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            }
            final Double _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            }
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final Boolean _tmpPremium;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfPremium)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfPremium);
            }
            _tmpPremium = _tmp == null ? null : _tmp != 0;
            // Rows are converted in the cursor's order, which here is the ORDER BY name order, so
            // the emitted list keeps that order.
            _item = new Theater(_tmpId,_tmpBoxofficeId,_tmpName,_tmpUrl,_tmpPricingUrl,_tmpAddress1,_tmpAddress2,_tmpZipcode,_tmpCity,_tmpState,_tmpLatitude,_tmpLongitude,_tmpPhone,_tmpEmail,_tmpImage,_tmpDescription,_tmpPremium);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after each emission, while the statement is kept for the next one
          // and released in finalize below.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled statement once this callable is no longer reachable, as in the
        // LiveData path.
        _statement.release();
      }
    });
  }

  // A Kotlin suspend function seen from Java. The Continuation receives the list, and the returned
  // Object is either that result or the coroutine suspension marker.
  @Override
  public Object getTheaters(final Continuation<? super List<Theater>> $completion) {
    final String _sql = "SELECT * FROM theater ORDER BY name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This signal lets cancellation of the calling coroutine interrupt the query while it is still
    // running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // execute runs the callable on Room's query dispatcher, or directly when the database is
    // already in a transaction, then completes the continuation with the list or the thrown
    // exception.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Theater>>() {
      @Override
      public List<Theater> call() throws Exception {
        // The same signal is handed to the query, so cancellation reaches the cursor while it is
        // being filled.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBoxofficeId = CursorUtil.getColumnIndexOrThrow(_cursor, "boxofficeId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "url");
          final int _cursorIndexOfPricingUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pricingUrl");
          final int _cursorIndexOfAddress1 = CursorUtil.getColumnIndexOrThrow(_cursor, "address1");
          final int _cursorIndexOfAddress2 = CursorUtil.getColumnIndexOrThrow(_cursor, "address2");
          final int _cursorIndexOfZipcode = CursorUtil.getColumnIndexOrThrow(_cursor, "zipcode");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "premium");
          // Same ordering and empty-list behaviour as getFlowTheaters, but the list is delivered
          // once rather than on every change.
          final List<Theater> _result = new ArrayList<Theater>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Theater _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpBoxofficeId;
            if (_cursor.isNull(_cursorIndexOfBoxofficeId)) {
              _tmpBoxofficeId = null;
            } else {
              _tmpBoxofficeId = _cursor.getString(_cursorIndexOfBoxofficeId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpUrl;
            if (_cursor.isNull(_cursorIndexOfUrl)) {
              _tmpUrl = null;
            } else {
              _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
            }
            final String _tmpPricingUrl;
            if (_cursor.isNull(_cursorIndexOfPricingUrl)) {
              _tmpPricingUrl = null;
            } else {
              _tmpPricingUrl = _cursor.getString(_cursorIndexOfPricingUrl);
            }
            final String _tmpAddress1;
            if (_cursor.isNull(_cursorIndexOfAddress1)) {
              _tmpAddress1 = null;
            } else {
              _tmpAddress1 = _cursor.getString(_cursorIndexOfAddress1);
            }
            final String _tmpAddress2;
            if (_cursor.isNull(_cursorIndexOfAddress2)) {
              _tmpAddress2 = null;
            } else {
              _tmpAddress2 = _cursor.getString(_cursorIndexOfAddress2);
            }
            final String _tmpZipcode;
            if (_cursor.isNull(_cursorIndexOfZipcode)) {
              _tmpZipcode = null;
            } else {
              _tmpZipcode = _cursor.getString(_cursorIndexOfZipcode);
            }
            final String _tmpCity;
            if (_cursor.isNull(_cursorIndexOfCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = _cursor.getString(_cursorIndexOfCity);
            }
            final String _tmpState;
            if (_cursor.isNull(_cursorIndexOfState)) {
              _tmpState = null;
            } else {
              _tmpState = _cursor.getString(_cursorIndexOfState);
            }
            final Double _tmpLatitude;
            if (_cursor.isNull(_cursorIndexOfLatitude)) {
              _tmpLatitude = null;
            } else {
              _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
            }
            final Double _tmpLongitude;
            if (_cursor.isNull(_cursorIndexOfLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
            }
            final String _tmpPhone;
            if (_cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final Boolean _tmpPremium;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfPremium)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfPremium);
            }
            _tmpPremium = _tmp == null ? null : _tmp != 0;
            _item = new Theater(_tmpId,_tmpBoxofficeId,_tmpName,_tmpUrl,_tmpPricingUrl,_tmpAddress1,_tmpAddress2,_tmpZipcode,_tmpCity,_tmpState,_tmpLatitude,_tmpLongitude,_tmpPhone,_tmpEmail,_tmpImage,_tmpDescription,_tmpPremium);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // This is a one-shot query, so the statement returns to the pool in finally right after
          // its single run, unlike the LiveData and Flow versions.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public void insertOrUpdate(final Theater theater) {
    // Wraps the TheaterDao default method in one transaction. Database work it performs on this
    // database commits or rolls back as a unit, and nested beginTransaction calls join this
    // transaction.
    __db.beginTransaction();
    try {
      // TheaterDao.super invokes the interface's own default body rather than this override, which
      // stops the call from recursing into itself.
      TheaterDao.super.insertOrUpdate(theater);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllTheaters() {
    __db.assertNotSuspendingTransaction();
    final String _sql = "DELETE FROM theater";
    // The fixed DELETE is compiled on each call, and there are no parameters to bind.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    __db.beginTransaction();
    try {
      // With no WHERE clause, every row is removed; the deleted-row count is discarded. An empty
      // table simply deletes nothing.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteSpecificTheaters(final List<Integer> ids) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM theater WHERE id IN ");
    _stringBuilder.append("(");
    // ids is dereferenced directly, so a null list throws before a statement is compiled.
    final int _inputSizeIds = ids.size();
    // Uses the same placeholder scheme as getTheaterByIds. Example: [4, 5] produces "DELETE FROM
    // theater WHERE id IN (?,?)", with 4 and 5 bound at positions 1 and 2.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeIds);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Parameters are bound before the transaction begins; only execution takes place inside it. A
    // null element binds NULL, which deletes nothing.
    for (Integer _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindLong(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      // Ids that match no row are skipped silently. The whole delete is one statement, so it
      // removes every matching row, or none if it fails.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object getExistingTheatersId(final Continuation<? super List<Integer>> $completion) {
    // Reads only the id column in ascending order, so callers get a sorted list of integers
    // without building Theater objects.
    final String _sql = "SELECT id FROM theater ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Integer>>() {
      @Override
      public List<Integer> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final List<Integer> _result = new ArrayList<Integer>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Integer _item;
            // The single selected column sits at index 0, so no name lookup is needed. A NULL id
            // would be added as a null element rather than skipped.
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

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converter classes are needed. The only column not stored as a native type, Boolean
    // premium, is converted inline to and from 1/0 in the code above.
    return Collections.emptyList();
  }
}

/*
 * Implements EventDao for the nineteen-column event table. Writes follow one pattern: an adapter
 * binds an Event, and each write method runs it inside a transaction that commits only when
 * setTransactionSuccessful is reached. Reads come in several shapes: LiveData and Flow queries
 * that rerun when the event table changes, blocking lookups of one row or one name, and a
 * cancellable suspending query for all ids. Each full-row read takes columns by name, turns the
 * integer flags back into Boolean, builds Event from fourteen constructor arguments and then sets
 * the last five fields. insertOrUpdate runs the interface's default body inside a blocking
 * transaction, and insertAll runs it inside a suspending one.
 */
package com.gardenor.optimusprime.db;

import android.content.Context;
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
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.gardenor.optimusprime.api.feed.EventDetailsFeed;
import com.gardenor.optimusprime.api.feed.MediaItemsFeed;
import com.gardenor.optimusprime.model.Event;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class EventDao_Impl implements EventDao {
  // Shared database handle: adapters, transactions, compiled deletes and every query here run on
  // it, so writes from this class refresh the LiveData and Flow readers built on the same
  // instance.
  private final RoomDatabase __db;

  // Compiled once and shared by all three insert overloads, so all of them bind the same nineteen
  // columns in the same order.
  private final EntityInsertionAdapter<Event> __insertionAdapterOfEvent;

  private final EntityDeletionOrUpdateAdapter<Event> __deletionAdapterOfEvent;

  private final EntityDeletionOrUpdateAdapter<Event> __updateAdapterOfEvent;

  public EventDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfEvent = new EntityInsertionAdapter<Event>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Writes every column; on a unique or primary-key clash the stored row is replaced, so
        // inserting an Event whose id is already present overwrites all nineteen values, including
        // ones left null in the new object.
        return "INSERT OR REPLACE INTO `event` (`id`,`name`,`typeId`,`location`,`startDate`,`endDate`,`isSoldOut`,`isBookable`,`buttonLabel`,`dateToStartDisplay`,`dateToEndDisplay`,`sortOrder`,`apiOrder`,`priority`,`poster`,`still`,`description`,`shortDescription`,`bookingUrl`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement stmt, @NonNull Event value) {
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
        if (value.getTypeId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTypeId());
        }
        if (value.getLocation() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLocation());
        }
        if (value.getStartDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStartDate());
        }
        if (value.getEndDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEndDate());
        }
        // A nullable Boolean is stored as an integer with three states: true gives 1, false gives
        // 0 and null stays SQL NULL, so an unknown sold-out state is not turned into false.
        final Integer _tmp = value.isSoldOut() == null ? null : (value.isSoldOut() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        final Integer _tmp_1 = value.isBookable() == null ? null : (value.isBookable() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_1);
        }
        if (value.getButtonLabel() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getButtonLabel());
        }
        if (value.getDateToStartDisplay() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDateToStartDisplay());
        }
        if (value.getDateToEndDisplay() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDateToEndDisplay());
        }
        // sortOrder and apiOrder are nullable integers bound as longs; null becomes SQL NULL
        // rather than 0, which matters for the apiOrder ordering of the list queries.
        if (value.getSortOrder() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getSortOrder());
        }
        if (value.getApiOrder() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getApiOrder());
        }
        if (value.getPriority() == null) {
          // priority is held as text, unlike the two numeric order columns bound just above.
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPriority());
        }
        if (value.getPoster() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPoster());
        }
        if (value.getStill() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getStill());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getDescription());
        }
        if (value.getShortDescription() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getShortDescription());
        }
        if (value.getBookingUrl() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getBookingUrl());
        }
      }
    };
    // The delete adapter binds only the key, so the rest of the passed Event is ignored.
    this.__deletionAdapterOfEvent = new EntityDeletionOrUpdateAdapter<Event>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // A null id turns the condition into `id = NULL`, which is never true, so nothing is
        // deleted.
        return "DELETE FROM `event` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement stmt, @NonNull Event value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    this.__updateAdapterOfEvent = new EntityDeletionOrUpdateAdapter<Event>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // A constraint violation aborts the statement and throws; update then skips
        // setTransactionSuccessful, so nothing from the call is kept.
        return "UPDATE OR ABORT `event` SET `id` = ?,`name` = ?,`typeId` = ?,`location` = ?,`startDate` = ?,`endDate` = ?,`isSoldOut` = ?,`isBookable` = ?,`buttonLabel` = ?,`dateToStartDisplay` = ?,`dateToEndDisplay` = ?,`sortOrder` = ?,`apiOrder` = ?,`priority` = ?,`poster` = ?,`still` = ?,`description` = ?,`shortDescription` = ?,`bookingUrl` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement stmt, @NonNull Event value) {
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
        if (value.getTypeId() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTypeId());
        }
        if (value.getLocation() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getLocation());
        }
        if (value.getStartDate() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getStartDate());
        }
        if (value.getEndDate() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getEndDate());
        }
        // Same three-state Boolean encoding as the insert adapter, so a row written by either
        // adapter reads back identically.
        final Integer _tmp = value.isSoldOut() == null ? null : (value.isSoldOut() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp);
        }
        final Integer _tmp_1 = value.isBookable() == null ? null : (value.isBookable() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_1);
        }
        if (value.getButtonLabel() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getButtonLabel());
        }
        if (value.getDateToStartDisplay() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getDateToStartDisplay());
        }
        if (value.getDateToEndDisplay() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getDateToEndDisplay());
        }
        if (value.getSortOrder() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindLong(12, value.getSortOrder());
        }
        if (value.getApiOrder() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindLong(13, value.getApiOrder());
        }
        if (value.getPriority() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getPriority());
        }
        if (value.getPoster() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getPoster());
        }
        if (value.getStill() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getStill());
        }
        if (value.getDescription() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getDescription());
        }
        if (value.getShortDescription() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getShortDescription());
        }
        if (value.getBookingUrl() == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, value.getBookingUrl());
        }
        // Binding 20 is the WHERE key and repeats binding 1, so an update rewrites the other
        // eighteen columns of the row with that id and never changes the id itself; an unknown id
        // updates zero rows.
        if (value.getId() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getId());
        }
      }
    };
  }

  @Override
  public void insert(final Event obj) {
    // Rejects this blocking write when it is made from inside a suspending Room transaction such
    // as the one insertAll opens.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfEvent.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final Event... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The vararg is written in one transaction: if any row throws, the earlier rows of the same
      // call are rolled back too.
      __insertionAdapterOfEvent.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends Event> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Same all-or-nothing rule for a list; an empty list inserts no rows.
      __insertionAdapterOfEvent.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Event obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Removes the row matching this Event's id only.
      __deletionAdapterOfEvent.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Event obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Matches on the id carried by the passed Event, as bound at slot 20 of the update adapter.
      __updateAdapterOfEvent.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<Event> getEventLiveDataById(final String id) {
    final String _sql = "SELECT * FROM event WHERE id = ?";
    // One argument slot, filled once here and reused each time the LiveData reruns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as NULL, which matches no row, so the LiveData emits null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Watches only the event table: every write there, including the deletes below, reruns this
    // lookup while it is observed.
    return __db.getInvalidationTracker().createLiveData(new String[]{"event"}, false, new Callable<Event>() {
      @Override
      public Event call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // All nineteen column positions are resolved by name once per run; a missing column
          // throws rather than mapping values into the wrong fields.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfIsSoldOut = CursorUtil.getColumnIndexOrThrow(_cursor, "isSoldOut");
          final int _cursorIndexOfIsBookable = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookable");
          final int _cursorIndexOfButtonLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "buttonLabel");
          final int _cursorIndexOfDateToStartDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "dateToStartDisplay");
          final int _cursorIndexOfDateToEndDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "dateToEndDisplay");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfApiOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "apiOrder");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfPoster = CursorUtil.getColumnIndexOrThrow(_cursor, "poster");
          final int _cursorIndexOfStill = CursorUtil.getColumnIndexOrThrow(_cursor, "still");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfShortDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "shortDescription");
          final int _cursorIndexOfBookingUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingUrl");
          final Event _result;
          // Only the first row is read; with no matching row the result stays null, so observers
          // receive null when the event is absent or deleted.
          if (_cursor.moveToFirst()) {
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
            final String _tmpTypeId;
            if (_cursor.isNull(_cursorIndexOfTypeId)) {
              _tmpTypeId = null;
            } else {
              _tmpTypeId = _cursor.getString(_cursorIndexOfTypeId);
            }
            final String _tmpLocation;
            if (_cursor.isNull(_cursorIndexOfLocation)) {
              _tmpLocation = null;
            } else {
              _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
            }
            final String _tmpStartDate;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmpStartDate = null;
            } else {
              _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
            }
            final String _tmpEndDate;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmpEndDate = null;
            } else {
              _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
            }
            final Boolean _tmpIsSoldOut;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsSoldOut)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsSoldOut);
            }
            // Reading reverses the stored flag: NULL gives null, 0 gives false and any other value
            // gives true, so a stored 2 also reads as true.
            _tmpIsSoldOut = _tmp == null ? null : _tmp != 0;
            final Boolean _tmpIsBookable;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsBookable)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsBookable);
            }
            _tmpIsBookable = _tmp_1 == null ? null : _tmp_1 != 0;
            final String _tmpButtonLabel;
            if (_cursor.isNull(_cursorIndexOfButtonLabel)) {
              _tmpButtonLabel = null;
            } else {
              _tmpButtonLabel = _cursor.getString(_cursorIndexOfButtonLabel);
            }
            final String _tmpDateToStartDisplay;
            if (_cursor.isNull(_cursorIndexOfDateToStartDisplay)) {
              _tmpDateToStartDisplay = null;
            } else {
              _tmpDateToStartDisplay = _cursor.getString(_cursorIndexOfDateToStartDisplay);
            }
            final String _tmpDateToEndDisplay;
            if (_cursor.isNull(_cursorIndexOfDateToEndDisplay)) {
              _tmpDateToEndDisplay = null;
            } else {
              _tmpDateToEndDisplay = _cursor.getString(_cursorIndexOfDateToEndDisplay);
            }
            final Integer _tmpSortOrder;
            if (_cursor.isNull(_cursorIndexOfSortOrder)) {
              _tmpSortOrder = null;
            } else {
              // The order columns are read with getInt, so a NULL is checked first and becomes
              // null instead of getInt's 0.
              _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            }
            final Integer _tmpApiOrder;
            if (_cursor.isNull(_cursorIndexOfApiOrder)) {
              _tmpApiOrder = null;
            } else {
              _tmpApiOrder = _cursor.getInt(_cursorIndexOfApiOrder);
            }
            final String _tmpPriority;
            if (_cursor.isNull(_cursorIndexOfPriority)) {
              _tmpPriority = null;
            } else {
              _tmpPriority = _cursor.getString(_cursorIndexOfPriority);
            }
            final String _tmpPoster;
            if (_cursor.isNull(_cursorIndexOfPoster)) {
              _tmpPoster = null;
            } else {
              _tmpPoster = _cursor.getString(_cursorIndexOfPoster);
            }
            final String _tmpStill;
            if (_cursor.isNull(_cursorIndexOfStill)) {
              _tmpStill = null;
            } else {
              _tmpStill = _cursor.getString(_cursorIndexOfStill);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpShortDescription;
            if (_cursor.isNull(_cursorIndexOfShortDescription)) {
              _tmpShortDescription = null;
            } else {
              _tmpShortDescription = _cursor.getString(_cursorIndexOfShortDescription);
            }
            final String _tmpBookingUrl;
            if (_cursor.isNull(_cursorIndexOfBookingUrl)) {
              _tmpBookingUrl = null;
            } else {
              _tmpBookingUrl = _cursor.getString(_cursorIndexOfBookingUrl);
            }
            // The constructor takes the first fourteen values in column order from id through
            // priority; the other five are set afterwards through their setters.
            _result = new Event(_tmpId,_tmpName,_tmpTypeId,_tmpLocation,_tmpStartDate,_tmpEndDate,_tmpIsSoldOut,_tmpIsBookable,_tmpButtonLabel,_tmpDateToStartDisplay,_tmpDateToEndDisplay,_tmpSortOrder,_tmpApiOrder,_tmpPriority);
            // poster, still, description, shortDescription and bookingUrl are assigned after
            // construction, so a change to the Event constructor does not affect how these five
            // are filled.
            _result.setPoster(_tmpPoster);
            _result.setStill(_tmpStill);
            _result.setDescription(_tmpDescription);
            _result.setShortDescription(_tmpShortDescription);
            _result.setBookingUrl(_tmpBookingUrl);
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
        // The pooled statement is returned only when the callable is collected, since every
        // invalidation reuses it.
        _statement.release();
      }
    });
  }

  @Override
  public Flow<List<Event>> getFlowEvents() {
    // Rows come back by ascending apiOrder; SQLite sorts NULL before any number in ascending
    // order, so events without an apiOrder come first.
    final String _sql = "SELECT * FROM event ORDER BY apiOrder ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The flow runs the query when collected and again after each change to the event table; false
    // means the query is not wrapped in its own transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"event"}, new Callable<List<Event>>() {
      @Override
      public List<Event> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfIsSoldOut = CursorUtil.getColumnIndexOrThrow(_cursor, "isSoldOut");
          final int _cursorIndexOfIsBookable = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookable");
          final int _cursorIndexOfButtonLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "buttonLabel");
          final int _cursorIndexOfDateToStartDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "dateToStartDisplay");
          final int _cursorIndexOfDateToEndDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "dateToEndDisplay");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfApiOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "apiOrder");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfPoster = CursorUtil.getColumnIndexOrThrow(_cursor, "poster");
          final int _cursorIndexOfStill = CursorUtil.getColumnIndexOrThrow(_cursor, "still");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfShortDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "shortDescription");
          final int _cursorIndexOfBookingUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingUrl");
          // Sized from the row count; with an empty table the flow emits an empty list, not null.
          final List<Event> _result = new ArrayList<Event>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Event _item;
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
            final String _tmpTypeId;
            if (_cursor.isNull(_cursorIndexOfTypeId)) {
              _tmpTypeId = null;
            } else {
              _tmpTypeId = _cursor.getString(_cursorIndexOfTypeId);
            }
            final String _tmpLocation;
            if (_cursor.isNull(_cursorIndexOfLocation)) {
              _tmpLocation = null;
            } else {
              _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
            }
            final String _tmpStartDate;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmpStartDate = null;
            } else {
              _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
            }
            final String _tmpEndDate;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmpEndDate = null;
            } else {
              _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
            }
            final Boolean _tmpIsSoldOut;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsSoldOut)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsSoldOut);
            }
            _tmpIsSoldOut = _tmp == null ? null : _tmp != 0;
            final Boolean _tmpIsBookable;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsBookable)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsBookable);
            }
            _tmpIsBookable = _tmp_1 == null ? null : _tmp_1 != 0;
            final String _tmpButtonLabel;
            if (_cursor.isNull(_cursorIndexOfButtonLabel)) {
              _tmpButtonLabel = null;
            } else {
              _tmpButtonLabel = _cursor.getString(_cursorIndexOfButtonLabel);
            }
            final String _tmpDateToStartDisplay;
            if (_cursor.isNull(_cursorIndexOfDateToStartDisplay)) {
              _tmpDateToStartDisplay = null;
            } else {
              _tmpDateToStartDisplay = _cursor.getString(_cursorIndexOfDateToStartDisplay);
            }
            final String _tmpDateToEndDisplay;
            if (_cursor.isNull(_cursorIndexOfDateToEndDisplay)) {
              _tmpDateToEndDisplay = null;
            } else {
              _tmpDateToEndDisplay = _cursor.getString(_cursorIndexOfDateToEndDisplay);
            }
            final Integer _tmpSortOrder;
            if (_cursor.isNull(_cursorIndexOfSortOrder)) {
              _tmpSortOrder = null;
            } else {
              _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            }
            final Integer _tmpApiOrder;
            if (_cursor.isNull(_cursorIndexOfApiOrder)) {
              _tmpApiOrder = null;
            } else {
              _tmpApiOrder = _cursor.getInt(_cursorIndexOfApiOrder);
            }
            final String _tmpPriority;
            if (_cursor.isNull(_cursorIndexOfPriority)) {
              _tmpPriority = null;
            } else {
              _tmpPriority = _cursor.getString(_cursorIndexOfPriority);
            }
            final String _tmpPoster;
            if (_cursor.isNull(_cursorIndexOfPoster)) {
              _tmpPoster = null;
            } else {
              _tmpPoster = _cursor.getString(_cursorIndexOfPoster);
            }
            final String _tmpStill;
            if (_cursor.isNull(_cursorIndexOfStill)) {
              _tmpStill = null;
            } else {
              _tmpStill = _cursor.getString(_cursorIndexOfStill);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpShortDescription;
            if (_cursor.isNull(_cursorIndexOfShortDescription)) {
              _tmpShortDescription = null;
            } else {
              _tmpShortDescription = _cursor.getString(_cursorIndexOfShortDescription);
            }
            final String _tmpBookingUrl;
            if (_cursor.isNull(_cursorIndexOfBookingUrl)) {
              _tmpBookingUrl = null;
            } else {
              _tmpBookingUrl = _cursor.getString(_cursorIndexOfBookingUrl);
            }
            // Every row is built the same way as the single-event read: fourteen constructor
            // values, then five setters, and the rows are added in cursor order.
            _item = new Event(_tmpId,_tmpName,_tmpTypeId,_tmpLocation,_tmpStartDate,_tmpEndDate,_tmpIsSoldOut,_tmpIsBookable,_tmpButtonLabel,_tmpDateToStartDisplay,_tmpDateToEndDisplay,_tmpSortOrder,_tmpApiOrder,_tmpPriority);
            _item.setPoster(_tmpPoster);
            _item.setStill(_tmpStill);
            _item.setDescription(_tmpDescription);
            _item.setShortDescription(_tmpShortDescription);
            _item.setBookingUrl(_tmpBookingUrl);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only when the callable is collected, because the flow may rerun the same
        // statement many times.
        _statement.release();
      }
    });
  }

  @Override
  public Event getEventById(final String id) {
    // Same query as getEventLiveDataById, but it runs once on the calling thread and returns the
    // row directly.
    final String _sql = "SELECT * FROM event WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // As a blocking read this is rejected inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
      final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
      final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
      final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
      final int _cursorIndexOfIsSoldOut = CursorUtil.getColumnIndexOrThrow(_cursor, "isSoldOut");
      final int _cursorIndexOfIsBookable = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookable");
      final int _cursorIndexOfButtonLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "buttonLabel");
      final int _cursorIndexOfDateToStartDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "dateToStartDisplay");
      final int _cursorIndexOfDateToEndDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "dateToEndDisplay");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
      final int _cursorIndexOfApiOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "apiOrder");
      final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
      final int _cursorIndexOfPoster = CursorUtil.getColumnIndexOrThrow(_cursor, "poster");
      final int _cursorIndexOfStill = CursorUtil.getColumnIndexOrThrow(_cursor, "still");
      final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
      final int _cursorIndexOfShortDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "shortDescription");
      final int _cursorIndexOfBookingUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingUrl");
      final Event _result;
      // Returns null when no row has this id; otherwise only the first row is mapped.
      if (_cursor.moveToFirst()) {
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
        final String _tmpTypeId;
        if (_cursor.isNull(_cursorIndexOfTypeId)) {
          _tmpTypeId = null;
        } else {
          _tmpTypeId = _cursor.getString(_cursorIndexOfTypeId);
        }
        final String _tmpLocation;
        if (_cursor.isNull(_cursorIndexOfLocation)) {
          _tmpLocation = null;
        } else {
          _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
        }
        final String _tmpStartDate;
        if (_cursor.isNull(_cursorIndexOfStartDate)) {
          _tmpStartDate = null;
        } else {
          _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
        }
        final String _tmpEndDate;
        if (_cursor.isNull(_cursorIndexOfEndDate)) {
          _tmpEndDate = null;
        } else {
          _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
        }
        final Boolean _tmpIsSoldOut;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsSoldOut)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsSoldOut);
        }
        _tmpIsSoldOut = _tmp == null ? null : _tmp != 0;
        final Boolean _tmpIsBookable;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsBookable)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsBookable);
        }
        _tmpIsBookable = _tmp_1 == null ? null : _tmp_1 != 0;
        final String _tmpButtonLabel;
        if (_cursor.isNull(_cursorIndexOfButtonLabel)) {
          _tmpButtonLabel = null;
        } else {
          _tmpButtonLabel = _cursor.getString(_cursorIndexOfButtonLabel);
        }
        final String _tmpDateToStartDisplay;
        if (_cursor.isNull(_cursorIndexOfDateToStartDisplay)) {
          _tmpDateToStartDisplay = null;
        } else {
          _tmpDateToStartDisplay = _cursor.getString(_cursorIndexOfDateToStartDisplay);
        }
        final String _tmpDateToEndDisplay;
        if (_cursor.isNull(_cursorIndexOfDateToEndDisplay)) {
          _tmpDateToEndDisplay = null;
        } else {
          _tmpDateToEndDisplay = _cursor.getString(_cursorIndexOfDateToEndDisplay);
        }
        final Integer _tmpSortOrder;
        if (_cursor.isNull(_cursorIndexOfSortOrder)) {
          _tmpSortOrder = null;
        } else {
          _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        }
        final Integer _tmpApiOrder;
        if (_cursor.isNull(_cursorIndexOfApiOrder)) {
          _tmpApiOrder = null;
        } else {
          _tmpApiOrder = _cursor.getInt(_cursorIndexOfApiOrder);
        }
        final String _tmpPriority;
        if (_cursor.isNull(_cursorIndexOfPriority)) {
          _tmpPriority = null;
        } else {
          _tmpPriority = _cursor.getString(_cursorIndexOfPriority);
        }
        final String _tmpPoster;
        if (_cursor.isNull(_cursorIndexOfPoster)) {
          _tmpPoster = null;
        } else {
          _tmpPoster = _cursor.getString(_cursorIndexOfPoster);
        }
        final String _tmpStill;
        if (_cursor.isNull(_cursorIndexOfStill)) {
          _tmpStill = null;
        } else {
          _tmpStill = _cursor.getString(_cursorIndexOfStill);
        }
        final String _tmpDescription;
        if (_cursor.isNull(_cursorIndexOfDescription)) {
          _tmpDescription = null;
        } else {
          _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
        }
        final String _tmpShortDescription;
        if (_cursor.isNull(_cursorIndexOfShortDescription)) {
          _tmpShortDescription = null;
        } else {
          _tmpShortDescription = _cursor.getString(_cursorIndexOfShortDescription);
        }
        final String _tmpBookingUrl;
        if (_cursor.isNull(_cursorIndexOfBookingUrl)) {
          _tmpBookingUrl = null;
        } else {
          _tmpBookingUrl = _cursor.getString(_cursorIndexOfBookingUrl);
        }
        _result = new Event(_tmpId,_tmpName,_tmpTypeId,_tmpLocation,_tmpStartDate,_tmpEndDate,_tmpIsSoldOut,_tmpIsBookable,_tmpButtonLabel,_tmpDateToStartDisplay,_tmpDateToEndDisplay,_tmpSortOrder,_tmpApiOrder,_tmpPriority);
        _result.setPoster(_tmpPoster);
        _result.setStill(_tmpStill);
        _result.setDescription(_tmpDescription);
        _result.setShortDescription(_tmpShortDescription);
        _result.setBookingUrl(_tmpBookingUrl);
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // Released as soon as the single run ends, since nothing keeps this statement.
      _statement.release();
    }
  }

  @Override
  public String getEventName(final String id) {
    // Selects only name, so the cursor has one column and is read at index 0.
    final String _sql = "SELECT name FROM event WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // null is returned both when no event has this id and when the stored name is NULL, so a
      // caller cannot tell the two cases apart from the result alone.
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
      _statement.release();
    }
  }

  @Override
  public void insertOrUpdate(final Event event, final List<MediaItemsFeed> mediaItemsFeeds) {
    // Wraps the interface's default body in one blocking transaction, so its writes on this
    // database commit together, and an exception from it rolls them all back.
    __db.beginTransaction();
    try {
      EventDao.super.insertOrUpdate(event, mediaItemsFeeds);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    // Deletes every event row in one statement; LiveData and Flow readers of the event table are
    // refreshed once the transaction commits.
    final String _sql = "DELETE FROM event";
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByEventIds(final List<String> ids) {
    __db.assertNotSuspendingTransaction();
    // The SQL text depends on the list size, so it is built and compiled on every call.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM event WHERE id IN ");
    _stringBuilder.append("(");
    final int _inputSizeIds = ids.size();
    // One placeholder per id: three ids give "DELETE FROM event WHERE id IN (?,?,?)". An empty
    // list leaves "IN ()", which matches nothing, so no row is deleted.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeIds);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Binds in list order from index 1; null entries become NULL and never match, while duplicate
    // ids remove the same row once.
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The statement is fully bound before the transaction opens, and all listed rows go in one
    // all-or-nothing delete.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<Event>> getLiveDataEvents() {
    // Same SQL and ordering as getFlowEvents, exposed as LiveData instead of a Flow.
    final String _sql = "SELECT * FROM event ORDER BY apiOrder ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Reruns after any write to the event table while observed, and emits an empty list when the
    // table is empty.
    return __db.getInvalidationTracker().createLiveData(new String[]{"event"}, false, new Callable<List<Event>>() {
      @Override
      public List<Event> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTypeId = CursorUtil.getColumnIndexOrThrow(_cursor, "typeId");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfStartDate = CursorUtil.getColumnIndexOrThrow(_cursor, "startDate");
          final int _cursorIndexOfEndDate = CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfIsSoldOut = CursorUtil.getColumnIndexOrThrow(_cursor, "isSoldOut");
          final int _cursorIndexOfIsBookable = CursorUtil.getColumnIndexOrThrow(_cursor, "isBookable");
          final int _cursorIndexOfButtonLabel = CursorUtil.getColumnIndexOrThrow(_cursor, "buttonLabel");
          final int _cursorIndexOfDateToStartDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "dateToStartDisplay");
          final int _cursorIndexOfDateToEndDisplay = CursorUtil.getColumnIndexOrThrow(_cursor, "dateToEndDisplay");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfApiOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "apiOrder");
          final int _cursorIndexOfPriority = CursorUtil.getColumnIndexOrThrow(_cursor, "priority");
          final int _cursorIndexOfPoster = CursorUtil.getColumnIndexOrThrow(_cursor, "poster");
          final int _cursorIndexOfStill = CursorUtil.getColumnIndexOrThrow(_cursor, "still");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfShortDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "shortDescription");
          final int _cursorIndexOfBookingUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingUrl");
          final List<Event> _result = new ArrayList<Event>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Event _item;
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
            final String _tmpTypeId;
            if (_cursor.isNull(_cursorIndexOfTypeId)) {
              _tmpTypeId = null;
            } else {
              _tmpTypeId = _cursor.getString(_cursorIndexOfTypeId);
            }
            final String _tmpLocation;
            if (_cursor.isNull(_cursorIndexOfLocation)) {
              _tmpLocation = null;
            } else {
              _tmpLocation = _cursor.getString(_cursorIndexOfLocation);
            }
            final String _tmpStartDate;
            if (_cursor.isNull(_cursorIndexOfStartDate)) {
              _tmpStartDate = null;
            } else {
              _tmpStartDate = _cursor.getString(_cursorIndexOfStartDate);
            }
            final String _tmpEndDate;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmpEndDate = null;
            } else {
              _tmpEndDate = _cursor.getString(_cursorIndexOfEndDate);
            }
            final Boolean _tmpIsSoldOut;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsSoldOut)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsSoldOut);
            }
            // Same three-state decoding as the other reads: NULL gives null, 0 gives false,
            // anything else gives true.
            _tmpIsSoldOut = _tmp == null ? null : _tmp != 0;
            final Boolean _tmpIsBookable;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsBookable)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsBookable);
            }
            _tmpIsBookable = _tmp_1 == null ? null : _tmp_1 != 0;
            final String _tmpButtonLabel;
            if (_cursor.isNull(_cursorIndexOfButtonLabel)) {
              _tmpButtonLabel = null;
            } else {
              _tmpButtonLabel = _cursor.getString(_cursorIndexOfButtonLabel);
            }
            final String _tmpDateToStartDisplay;
            if (_cursor.isNull(_cursorIndexOfDateToStartDisplay)) {
              _tmpDateToStartDisplay = null;
            } else {
              _tmpDateToStartDisplay = _cursor.getString(_cursorIndexOfDateToStartDisplay);
            }
            final String _tmpDateToEndDisplay;
            if (_cursor.isNull(_cursorIndexOfDateToEndDisplay)) {
              _tmpDateToEndDisplay = null;
            } else {
              _tmpDateToEndDisplay = _cursor.getString(_cursorIndexOfDateToEndDisplay);
            }
            final Integer _tmpSortOrder;
            if (_cursor.isNull(_cursorIndexOfSortOrder)) {
              _tmpSortOrder = null;
            } else {
              _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            }
            final Integer _tmpApiOrder;
            if (_cursor.isNull(_cursorIndexOfApiOrder)) {
              _tmpApiOrder = null;
            } else {
              _tmpApiOrder = _cursor.getInt(_cursorIndexOfApiOrder);
            }
            final String _tmpPriority;
            if (_cursor.isNull(_cursorIndexOfPriority)) {
              _tmpPriority = null;
            } else {
              _tmpPriority = _cursor.getString(_cursorIndexOfPriority);
            }
            final String _tmpPoster;
            if (_cursor.isNull(_cursorIndexOfPoster)) {
              _tmpPoster = null;
            } else {
              _tmpPoster = _cursor.getString(_cursorIndexOfPoster);
            }
            final String _tmpStill;
            if (_cursor.isNull(_cursorIndexOfStill)) {
              _tmpStill = null;
            } else {
              _tmpStill = _cursor.getString(_cursorIndexOfStill);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final String _tmpShortDescription;
            if (_cursor.isNull(_cursorIndexOfShortDescription)) {
              _tmpShortDescription = null;
            } else {
              _tmpShortDescription = _cursor.getString(_cursorIndexOfShortDescription);
            }
            final String _tmpBookingUrl;
            if (_cursor.isNull(_cursorIndexOfBookingUrl)) {
              _tmpBookingUrl = null;
            } else {
              _tmpBookingUrl = _cursor.getString(_cursorIndexOfBookingUrl);
            }
            // Built as in the other full-row reads, so all four readers yield identical Event
            // objects for the same row.
            _item = new Event(_tmpId,_tmpName,_tmpTypeId,_tmpLocation,_tmpStartDate,_tmpEndDate,_tmpIsSoldOut,_tmpIsBookable,_tmpButtonLabel,_tmpDateToStartDisplay,_tmpDateToEndDisplay,_tmpSortOrder,_tmpApiOrder,_tmpPriority);
            _item.setPoster(_tmpPoster);
            _item.setStill(_tmpStill);
            _item.setDescription(_tmpDescription);
            _item.setShortDescription(_tmpShortDescription);
            _item.setBookingUrl(_tmpBookingUrl);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Released only when the LiveData's callable is collected, since each invalidation reruns
        // the same statement.
        _statement.release();
      }
    });
  }

  @Override
  public Object getEventsIds(final Continuation<? super List<String>> $completion) {
    // Only the id column is read, so the loop uses index 0 directly.
    final String _sql = "SELECT id FROM event";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // This signal is passed to the query below, so cancelling the calling coroutine can also
    // cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // Runs the callable on a background dispatcher and suspends the caller until it returns; false
    // means no extra transaction is opened for this read.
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
          // Released inside the callable because this statement serves a single run, unlike those
          // held by LiveData and Flow.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertAll(final Context context, final String eventId, final EventDetailsFeed data, final MyDatabase database, final Continuation<? super Unit> $completion) {
    // Runs the interface's default body inside a suspending transaction, so its writes on this
    // database commit together or roll back together; blocking DAO calls made inside it fail the
    // suspending-transaction check.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> EventDao.super.insertAll(context, eventId, data, database, __cont), $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed: Booleans and Integers are encoded inline above and every
    // other column is a string.
    return Collections.emptyList();
  }
}

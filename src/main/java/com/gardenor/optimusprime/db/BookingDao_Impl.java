/*
 * Stores Booking records in the SQLite booking table through Room and reads them back as plain
 * lists, suspend results, LiveData and Flow streams. Writes go through three statement adapters
 * and one shared DELETE statement, all built in the constructor, and each write runs inside a
 * database transaction that rolls back if the statement throws. Reads share one shape: run the
 * SQL, look up every column index by name, then rebuild each row into a Booking, turning SQL NULL
 * into Java null, the 0/1 flag into a boolean and two JSON text columns into lists through one
 * shared Converters instance. One-shot queries release their statement after a single run.
 * Observable queries keep the statement for reruns and release it when their callable is
 * finalized.
 */
package com.gardenor.optimusprime.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.gardenor.optimusprime.model.Barcode;
import com.gardenor.optimusprime.model.Booking;
import com.gardenor.optimusprime.model.Booking.BookingWithQuantity;
import com.gardenor.optimusprime.model.SummaryPayments;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Implements every BookingDao operation against the booking table, and reads the receiptline table
 * in two queries. Write methods block the calling thread. Read methods come in five kinds:
 * blocking, suspend (through a Continuation), LiveData, Flow and single-row lookup, and all of
 * them rebuild Booking objects with the same column-by-column mapping.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BookingDao_Impl implements BookingDao {
  // Shared by every method here. It supplies the transaction calls used by the writes, the
  // invalidation tracker that reruns the LiveData queries when a watched table changes, and the
  // database that the suspend and Flow queries run against.
  private final RoomDatabase __db;

  // Writes whole Booking rows with INSERT OR REPLACE. The insert overloads for one object, varargs
  // and lists all call this adapter, each time inside its own transaction.
  private final EntityInsertionAdapter<Booking> __insertionAdapterOfBooking;

  // The one Converters instance used by the insert and update binders and by every read. It turns
  // the payment and barcode lists into JSON text for storage and back into lists when rows are
  // read. Because it is created here with new, nothing has to be handed in from outside, which
  // matches getRequiredConverters returning an empty list.
  private final Converters __converters = new Converters();

  // Deletes one row matched by bookingReference. Only that key is bound, so the other fields of
  // the Booking passed to delete have no effect on which row goes.
  private final EntityDeletionOrUpdateAdapter<Booking> __deletionAdapterOfBooking;

  // Rewrites every column of the row whose bookingReference equals the given Booking's reference.
  // It never creates a row, so an update for a reference that is not stored changes nothing.
  private final EntityDeletionOrUpdateAdapter<Booking> __updateAdapterOfBooking;

  // Holds a DELETE statement with no parameters that clear() borrows and hands back on each call.
  // It is shared, so clear() must release it after use or later calls cannot reuse it.
  private final SharedSQLiteStatement __preparedStmtOfClear;

  // Builds the four write statements once per DAO instance. Each statement supplies its SQL
  // through createQuery, and Room prepares and reuses it on later calls. The adapters capture
  // __converters, which is initialised in its field declaration and so already exists when their
  // bind methods run.
  public BookingDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBooking = new EntityInsertionAdapter<Booking>(__db) {
      @Override
      protected String createQuery() {
        // Twenty placeholders in the same order as the column list. With OR REPLACE, a new row
        // that clashes with an existing row on a PRIMARY KEY or UNIQUE column makes SQLite delete
        // the old row and insert the new one, so inserting a Booking whose key is already stored
        // overwrites it instead of failing.
        return "INSERT OR REPLACE INTO `booking` (`bookingReference`,`externalOrderId`,`clientEmail`,`clientName`,`movieExhibitor`,`theaterId`,`theaterName`,`movieTitle`,`moviePoster`,`movieCertification`,`screenName`,`showtimeDate`,`bookingCurrency`,`bookingTotalPrice`,`bookingTaxPrice`,`seats`,`cancellationUrl`,`hasFoodAndBeverage`,`listSummaryPayments`,`barcodes`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Placeholder numbers start at 1 and follow the column list in the INSERT text: 1 is
      // bookingReference, 6 is theaterId, 18 is hasFoodAndBeverage and 19 and 20 are the JSON
      // columns. A new column has to be added at the same position in both the SQL and this
      // method, or later values land in the wrong columns.
      @Override
      protected void bind(SupportSQLiteStatement stmt, Booking value) {
        // Each nullable String field is checked first. When it is null the column gets SQL NULL,
        // and the read methods turn that back into a Java null.
        if (value.getBookingReference() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBookingReference());
        }
        if (value.getExternalOrderId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getExternalOrderId());
        }
        if (value.getClientEmail() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getClientEmail());
        }
        if (value.getClientName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getClientName());
        }
        if (value.getMovieExhibitor() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMovieExhibitor());
        }
        // theaterId is bound with no null check because it is a primitive int. The read methods
        // likewise fetch it with getInt and no isNull test.
        stmt.bindLong(6, value.getTheaterId());
        if (value.getTheaterName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTheaterName());
        }
        if (value.getMovieTitle() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMovieTitle());
        }
        if (value.getMoviePoster() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMoviePoster());
        }
        if (value.getMovieCertification() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMovieCertification());
        }
        if (value.getScreenName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getScreenName());
        }
        if (value.getShowtimeDate() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getShowtimeDate());
        }
        if (value.getBookingCurrency() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getBookingCurrency());
        }
        // Both price fields are nullable Integers. The value is widened to long for bindLong and
        // read back with getInt, so a stored price round-trips as the same int, and a null price
        // stays NULL rather than turning into 0.
        if (value.getBookingTotalPrice() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getBookingTotalPrice());
        }
        if (value.getBookingTaxPrice() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getBookingTaxPrice());
        }
        if (value.getSeats() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSeats());
        }
        if (value.getCancellationUrl() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCancellationUrl());
        }
        // SQLite has no boolean column type, so the flag is stored as 1 for true and 0 for false.
        // The readers treat any non-zero value as true.
        final int _tmp;
        _tmp = value.getHasFoodAndBeverage() ? 1 : 0;
        stmt.bindLong(18, _tmp);
        final String _tmp_1;
        // The payment list is stored as one JSON text column. Whatever paymentsToJson returns for
        // the list, including for a null list, is written as is, and a null result becomes SQL
        // NULL.
        _tmp_1 = __converters.paymentsToJson(value.getListSummaryPayments());
        if (_tmp_1 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_1);
        }
        final String _tmp_2;
        // The barcodes follow the same path as the payments, through barcodesToJson into column
        // 20. jsonToBarcodes reverses this on read.
        _tmp_2 = __converters.barcodesToJson(value.getBarcodes());
        if (_tmp_2 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_2);
        }
      }
    };
    // Room passes each Booking given to delete through this binder. Only the key goes into the
    // statement.
    this.__deletionAdapterOfBooking = new EntityDeletionOrUpdateAdapter<Booking>(__db) {
      @Override
      protected String createQuery() {
        // Removes at most the rows whose bookingReference equals the bound value. If no row
        // matches, the statement succeeds and nothing changes. A null reference is bound as NULL,
        // and in SQL the test NULL = NULL is never true, so such a call deletes nothing.
        return "DELETE FROM `booking` WHERE `bookingReference` = ?";
      }

      @Override
      protected void bind(SupportSQLiteStatement stmt, Booking value) {
        if (value.getBookingReference() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBookingReference());
        }
      }
    };
    // Binds 21 values: the twenty SET values in column order, then the key again for the WHERE
    // clause.
    this.__updateAdapterOfBooking = new EntityDeletionOrUpdateAdapter<Booking>(__db) {
      @Override
      protected String createQuery() {
        // With OR ABORT, a constraint violation cancels this statement and throws. The exception
        // then skips setTransactionSuccessful in update(), so the transaction rolls back. Because
        // the SET value for bookingReference and the WHERE value both come from the same getter,
        // this statement cannot rename a booking: a Booking carrying a new reference matches no
        // row and nothing is updated.
        return "UPDATE OR ABORT `booking` SET `bookingReference` = ?,`externalOrderId` = ?,`clientEmail` = ?,`clientName` = ?,`movieExhibitor` = ?,`theaterId` = ?,`theaterName` = ?,`movieTitle` = ?,`moviePoster` = ?,`movieCertification` = ?,`screenName` = ?,`showtimeDate` = ?,`bookingCurrency` = ?,`bookingTotalPrice` = ?,`bookingTaxPrice` = ?,`seats` = ?,`cancellationUrl` = ?,`hasFoodAndBeverage` = ?,`listSummaryPayments` = ?,`barcodes` = ? WHERE `bookingReference` = ?";
      }

      // The first twenty bindings repeat the insert binder exactly, so both must change together
      // when a column is added or reordered.
      @Override
      protected void bind(SupportSQLiteStatement stmt, Booking value) {
        if (value.getBookingReference() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getBookingReference());
        }
        if (value.getExternalOrderId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getExternalOrderId());
        }
        if (value.getClientEmail() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getClientEmail());
        }
        if (value.getClientName() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getClientName());
        }
        if (value.getMovieExhibitor() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getMovieExhibitor());
        }
        stmt.bindLong(6, value.getTheaterId());
        if (value.getTheaterName() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getTheaterName());
        }
        if (value.getMovieTitle() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getMovieTitle());
        }
        if (value.getMoviePoster() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getMoviePoster());
        }
        if (value.getMovieCertification() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getMovieCertification());
        }
        if (value.getScreenName() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getScreenName());
        }
        if (value.getShowtimeDate() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getShowtimeDate());
        }
        if (value.getBookingCurrency() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getBookingCurrency());
        }
        if (value.getBookingTotalPrice() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindLong(14, value.getBookingTotalPrice());
        }
        if (value.getBookingTaxPrice() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, value.getBookingTaxPrice());
        }
        if (value.getSeats() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getSeats());
        }
        if (value.getCancellationUrl() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getCancellationUrl());
        }
        final int _tmp;
        _tmp = value.getHasFoodAndBeverage() ? 1 : 0;
        stmt.bindLong(18, _tmp);
        final String _tmp_1;
        _tmp_1 = __converters.paymentsToJson(value.getListSummaryPayments());
        if (_tmp_1 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindString(19, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = __converters.barcodesToJson(value.getBarcodes());
        if (_tmp_2 == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, _tmp_2);
        }
        // Placeholder 21 is the WHERE key. It must be the booking's current reference, since that
        // is how the row to rewrite is found.
        if (value.getBookingReference() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getBookingReference());
        }
      }
    };
    // A plain shared statement with no bound arguments, used by clear().
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Having no WHERE clause, this deletes every row in booking. Only booking is touched, so
        // rows in receiptline that refer to the deleted bookings remain.
        final String _query = "DELETE FROM booking";
        return _query;
      }
    };
  }

  // Stores one Booking in its own transaction and blocks until the write is done.
  @Override
  public void insert(final Booking obj) {
    // Throws if the calling thread is inside a suspending (coroutine) transaction, because a
    // blocking write such as this one is not allowed there.
    __db.assertNotSuspendingTransaction();
    // The transaction is committed only when setTransactionSuccessful runs. If the insert throws,
    // that line is skipped and endTransaction in the finally block rolls the change back.
    __db.beginTransaction();
    try {
      __insertionAdapterOfBooking.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // All objects are written in one transaction, so the batch is all or nothing: if the third of
  // five inserts throws, the first two are rolled back too. Because of OR REPLACE, two objects
  // with the same key in one call leave one row, and the later one wins.
  @Override
  public void insert(final Booking... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBooking.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same all-or-nothing rule as the varargs form. An empty list opens and commits a transaction
  // that writes nothing.
  @Override
  public void insert(final List<? extends Booking> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfBooking.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the row matching the Booking's reference inside a transaction. A Booking that is not
  // stored is not an error.
  @Override
  public void delete(final Booking obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfBooking.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Rewrites the stored row that has the same reference, inside a transaction. Use insert to add a
  // booking. This method only changes existing rows, and a constraint failure rolls it back.
  @Override
  public void update(final Booking obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfBooking.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes all bookings in one transaction. The shared statement is borrowed before the
  // transaction starts and returned after it ends.
  @Override
  public void clear() {
    __db.assertNotSuspendingTransaction();
    // acquire hands out the shared statement. The outer try guarantees it is returned even when
    // beginTransaction or the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
    try {
      __db.beginTransaction();
      try {
        // executeUpdateDelete returns the number of rows removed. An empty table simply gives 0.
        _stmt.executeUpdateDelete();
        __db.setTransactionSuccessful();
      } finally {
        __db.endTransaction();
      }
    } finally {
      // Returning the statement lets the next clear() reuse it.
      __preparedStmtOfClear.release(_stmt);
    }
  }

  // Suspend variant of the full-table read. The work runs inside CoroutinesRoom.execute, and the
  // result reaches the caller through the Continuation.
  @Override
  public Object getTickets(final Continuation<? super List<Booking>> continuation) {
    // showtimeDate is read back with getString, so the sort compares stored text. The order is
    // chronological only if the stored format sorts that way. For example, "9:00" sorts after
    // "10:00" as text.
    final String _sql = "SELECT * FROM booking ORDER BY showtimeDate DESC";
    // Borrows a query object with zero arguments from Room's shared pool. It is given back in the
    // finally block below, after the single run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets the coroutine call be cancelled. Room ties this signal to the coroutine, so cancelling
    // the caller can stop the query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false argument means no transaction is opened for this read. The Callable runs away from
    // the caller's thread, and its result or exception resumes the suspended caller.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Booking>>() {
      @Override
      public List<Booking> call() throws Exception {
        // maybeCopy is false, so the rows are read straight from the cursor rather than from a
        // copy held in memory first.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Every column is looked up by name once, before the loop. getColumnIndexOrThrow throws
          // if a column is missing from the result, so a schema without one of these twenty
          // columns fails here instead of reading the wrong column.
          final int _cursorIndexOfBookingReference = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingReference");
          final int _cursorIndexOfExternalOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "externalOrderId");
          final int _cursorIndexOfClientEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "clientEmail");
          final int _cursorIndexOfClientName = CursorUtil.getColumnIndexOrThrow(_cursor, "clientName");
          final int _cursorIndexOfMovieExhibitor = CursorUtil.getColumnIndexOrThrow(_cursor, "movieExhibitor");
          final int _cursorIndexOfTheaterId = CursorUtil.getColumnIndexOrThrow(_cursor, "theaterId");
          final int _cursorIndexOfTheaterName = CursorUtil.getColumnIndexOrThrow(_cursor, "theaterName");
          final int _cursorIndexOfMovieTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "movieTitle");
          final int _cursorIndexOfMoviePoster = CursorUtil.getColumnIndexOrThrow(_cursor, "moviePoster");
          final int _cursorIndexOfMovieCertification = CursorUtil.getColumnIndexOrThrow(_cursor, "movieCertification");
          final int _cursorIndexOfScreenName = CursorUtil.getColumnIndexOrThrow(_cursor, "screenName");
          final int _cursorIndexOfShowtimeDate = CursorUtil.getColumnIndexOrThrow(_cursor, "showtimeDate");
          final int _cursorIndexOfBookingCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingCurrency");
          final int _cursorIndexOfBookingTotalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingTotalPrice");
          final int _cursorIndexOfBookingTaxPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingTaxPrice");
          final int _cursorIndexOfSeats = CursorUtil.getColumnIndexOrThrow(_cursor, "seats");
          final int _cursorIndexOfCancellationUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cancellationUrl");
          final int _cursorIndexOfHasFoodAndBeverage = CursorUtil.getColumnIndexOrThrow(_cursor, "hasFoodAndBeverage");
          final int _cursorIndexOfListSummaryPayments = CursorUtil.getColumnIndexOrThrow(_cursor, "listSummaryPayments");
          final int _cursorIndexOfBarcodes = CursorUtil.getColumnIndexOrThrow(_cursor, "barcodes");
          // getCount sets the list's starting capacity to the number of rows. An empty table gives
          // an empty list, never null.
          final List<Booking> _result = new ArrayList<Booking>(_cursor.getCount());
          // moveToNext starts before the first row and returns false once past the last, so each
          // row is visited exactly once in the ORDER BY order.
          while (_cursor.moveToNext()) {
            final Booking _item;
            final String _tmpBookingReference;
            if (_cursor.isNull(_cursorIndexOfBookingReference)) {
              _tmpBookingReference = null;
            } else {
              _tmpBookingReference = _cursor.getString(_cursorIndexOfBookingReference);
            }
            final String _tmpExternalOrderId;
            if (_cursor.isNull(_cursorIndexOfExternalOrderId)) {
              _tmpExternalOrderId = null;
            } else {
              _tmpExternalOrderId = _cursor.getString(_cursorIndexOfExternalOrderId);
            }
            final String _tmpClientEmail;
            if (_cursor.isNull(_cursorIndexOfClientEmail)) {
              _tmpClientEmail = null;
            } else {
              _tmpClientEmail = _cursor.getString(_cursorIndexOfClientEmail);
            }
            final String _tmpClientName;
            if (_cursor.isNull(_cursorIndexOfClientName)) {
              _tmpClientName = null;
            } else {
              _tmpClientName = _cursor.getString(_cursorIndexOfClientName);
            }
            final String _tmpMovieExhibitor;
            if (_cursor.isNull(_cursorIndexOfMovieExhibitor)) {
              _tmpMovieExhibitor = null;
            } else {
              _tmpMovieExhibitor = _cursor.getString(_cursorIndexOfMovieExhibitor);
            }
            final int _tmpTheaterId;
            // Read without an isNull test, matching the primitive int that the writers always
            // bind.
            _tmpTheaterId = _cursor.getInt(_cursorIndexOfTheaterId);
            final String _tmpTheaterName;
            if (_cursor.isNull(_cursorIndexOfTheaterName)) {
              _tmpTheaterName = null;
            } else {
              _tmpTheaterName = _cursor.getString(_cursorIndexOfTheaterName);
            }
            final String _tmpMovieTitle;
            if (_cursor.isNull(_cursorIndexOfMovieTitle)) {
              _tmpMovieTitle = null;
            } else {
              _tmpMovieTitle = _cursor.getString(_cursorIndexOfMovieTitle);
            }
            final String _tmpMoviePoster;
            if (_cursor.isNull(_cursorIndexOfMoviePoster)) {
              _tmpMoviePoster = null;
            } else {
              _tmpMoviePoster = _cursor.getString(_cursorIndexOfMoviePoster);
            }
            final String _tmpMovieCertification;
            if (_cursor.isNull(_cursorIndexOfMovieCertification)) {
              _tmpMovieCertification = null;
            } else {
              _tmpMovieCertification = _cursor.getString(_cursorIndexOfMovieCertification);
            }
            final String _tmpScreenName;
            if (_cursor.isNull(_cursorIndexOfScreenName)) {
              _tmpScreenName = null;
            } else {
              _tmpScreenName = _cursor.getString(_cursorIndexOfScreenName);
            }
            final String _tmpShowtimeDate;
            if (_cursor.isNull(_cursorIndexOfShowtimeDate)) {
              _tmpShowtimeDate = null;
            } else {
              _tmpShowtimeDate = _cursor.getString(_cursorIndexOfShowtimeDate);
            }
            final String _tmpBookingCurrency;
            if (_cursor.isNull(_cursorIndexOfBookingCurrency)) {
              _tmpBookingCurrency = null;
            } else {
              _tmpBookingCurrency = _cursor.getString(_cursorIndexOfBookingCurrency);
            }
            // A NULL price must become a null Integer rather than 0, so isNull is checked before
            // getInt. This keeps "no price" distinct from a price of zero.
            final Integer _tmpBookingTotalPrice;
            if (_cursor.isNull(_cursorIndexOfBookingTotalPrice)) {
              _tmpBookingTotalPrice = null;
            } else {
              _tmpBookingTotalPrice = _cursor.getInt(_cursorIndexOfBookingTotalPrice);
            }
            final Integer _tmpBookingTaxPrice;
            if (_cursor.isNull(_cursorIndexOfBookingTaxPrice)) {
              _tmpBookingTaxPrice = null;
            } else {
              _tmpBookingTaxPrice = _cursor.getInt(_cursorIndexOfBookingTaxPrice);
            }
            final String _tmpSeats;
            if (_cursor.isNull(_cursorIndexOfSeats)) {
              _tmpSeats = null;
            } else {
              _tmpSeats = _cursor.getString(_cursorIndexOfSeats);
            }
            final String _tmpCancellationUrl;
            if (_cursor.isNull(_cursorIndexOfCancellationUrl)) {
              _tmpCancellationUrl = null;
            } else {
              _tmpCancellationUrl = _cursor.getString(_cursorIndexOfCancellationUrl);
            }
            // The flag is rebuilt from its stored int: 0 reads as false and any other value, such
            // as 1 or 2, reads as true.
            final boolean _tmpHasFoodAndBeverage;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasFoodAndBeverage);
            _tmpHasFoodAndBeverage = _tmp != 0;
            final List<SummaryPayments> _tmpListSummaryPayments;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfListSummaryPayments)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfListSummaryPayments);
            }
            // jsonToPayments is also called when the column is NULL, with null as its argument.
            // The resulting list is whatever the converter returns for null.
            _tmpListSummaryPayments = __converters.jsonToPayments(_tmp_1);
            final List<Barcode> _tmpBarcodes;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfBarcodes)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfBarcodes);
            }
            _tmpBarcodes = __converters.jsonToBarcodes(_tmp_2);
            // The constructor arguments must stay in the same order as the Booking constructor's
            // parameters. Several neighbours share a type (several Strings, two Integers), so a
            // swap would compile and silently mix up fields.
            _item = new Booking(_tmpBookingReference,_tmpExternalOrderId,_tmpClientEmail,_tmpClientName,_tmpMovieExhibitor,_tmpTheaterId,_tmpTheaterName,_tmpMovieTitle,_tmpMoviePoster,_tmpMovieCertification,_tmpScreenName,_tmpShowtimeDate,_tmpBookingCurrency,_tmpBookingTotalPrice,_tmpBookingTaxPrice,_tmpSeats,_tmpCancellationUrl,_tmpHasFoodAndBeverage,_tmpListSummaryPayments,_tmpBarcodes);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor and the pooled query are both released whatever happens. This is a one-shot
          // read, so releasing the statement here is correct, unlike the observable reads, which
          // rerun it.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // A blocking read of bookings whose showtimeDate sorts after the given text. It runs on the
  // caller's thread with no transaction.
  @Override
  public List<Booking> getFutureTicketsService(final String date) {
    // The test is strictly greater, so a booking whose showtimeDate equals the argument is left
    // out. As with the other date filters, the comparison is on text and follows the stored
    // format.
    final String _sql = "SELECT * FROM booking WHERE showtimeDate > ? ORDER BY showtimeDate DESC";
    // Borrows a pooled query with room for one argument. Placeholder 1 is filled just below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null date is bound as SQL NULL. Comparing against NULL is never true, so a null argument
    // always yields an empty list.
    if (date == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, date);
    }
    // Checked before the cursor is opened. Because the query blocks, it must not run inside a
    // suspending transaction on this thread.
    __db.assertNotSuspendingTransaction();
    // The query runs at once on the calling thread. Calling this from the main thread blocks it
    // for the duration of the read.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfBookingReference = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingReference");
      final int _cursorIndexOfExternalOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "externalOrderId");
      final int _cursorIndexOfClientEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "clientEmail");
      final int _cursorIndexOfClientName = CursorUtil.getColumnIndexOrThrow(_cursor, "clientName");
      final int _cursorIndexOfMovieExhibitor = CursorUtil.getColumnIndexOrThrow(_cursor, "movieExhibitor");
      final int _cursorIndexOfTheaterId = CursorUtil.getColumnIndexOrThrow(_cursor, "theaterId");
      final int _cursorIndexOfTheaterName = CursorUtil.getColumnIndexOrThrow(_cursor, "theaterName");
      final int _cursorIndexOfMovieTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "movieTitle");
      final int _cursorIndexOfMoviePoster = CursorUtil.getColumnIndexOrThrow(_cursor, "moviePoster");
      final int _cursorIndexOfMovieCertification = CursorUtil.getColumnIndexOrThrow(_cursor, "movieCertification");
      final int _cursorIndexOfScreenName = CursorUtil.getColumnIndexOrThrow(_cursor, "screenName");
      final int _cursorIndexOfShowtimeDate = CursorUtil.getColumnIndexOrThrow(_cursor, "showtimeDate");
      final int _cursorIndexOfBookingCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingCurrency");
      final int _cursorIndexOfBookingTotalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingTotalPrice");
      final int _cursorIndexOfBookingTaxPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingTaxPrice");
      final int _cursorIndexOfSeats = CursorUtil.getColumnIndexOrThrow(_cursor, "seats");
      final int _cursorIndexOfCancellationUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cancellationUrl");
      final int _cursorIndexOfHasFoodAndBeverage = CursorUtil.getColumnIndexOrThrow(_cursor, "hasFoodAndBeverage");
      final int _cursorIndexOfListSummaryPayments = CursorUtil.getColumnIndexOrThrow(_cursor, "listSummaryPayments");
      final int _cursorIndexOfBarcodes = CursorUtil.getColumnIndexOrThrow(_cursor, "barcodes");
      // Like the other list readers, this returns an empty list, not null, when no booking
      // matches.
      final List<Booking> _result = new ArrayList<Booking>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final Booking _item;
        final String _tmpBookingReference;
        if (_cursor.isNull(_cursorIndexOfBookingReference)) {
          _tmpBookingReference = null;
        } else {
          _tmpBookingReference = _cursor.getString(_cursorIndexOfBookingReference);
        }
        final String _tmpExternalOrderId;
        if (_cursor.isNull(_cursorIndexOfExternalOrderId)) {
          _tmpExternalOrderId = null;
        } else {
          _tmpExternalOrderId = _cursor.getString(_cursorIndexOfExternalOrderId);
        }
        final String _tmpClientEmail;
        if (_cursor.isNull(_cursorIndexOfClientEmail)) {
          _tmpClientEmail = null;
        } else {
          _tmpClientEmail = _cursor.getString(_cursorIndexOfClientEmail);
        }
        final String _tmpClientName;
        if (_cursor.isNull(_cursorIndexOfClientName)) {
          _tmpClientName = null;
        } else {
          _tmpClientName = _cursor.getString(_cursorIndexOfClientName);
        }
        final String _tmpMovieExhibitor;
        if (_cursor.isNull(_cursorIndexOfMovieExhibitor)) {
          _tmpMovieExhibitor = null;
        } else {
          _tmpMovieExhibitor = _cursor.getString(_cursorIndexOfMovieExhibitor);
        }
        final int _tmpTheaterId;
        // theaterId is again read as a plain int, the same way the insert binder wrote it.
        _tmpTheaterId = _cursor.getInt(_cursorIndexOfTheaterId);
        final String _tmpTheaterName;
        if (_cursor.isNull(_cursorIndexOfTheaterName)) {
          _tmpTheaterName = null;
        } else {
          _tmpTheaterName = _cursor.getString(_cursorIndexOfTheaterName);
        }
        final String _tmpMovieTitle;
        if (_cursor.isNull(_cursorIndexOfMovieTitle)) {
          _tmpMovieTitle = null;
        } else {
          _tmpMovieTitle = _cursor.getString(_cursorIndexOfMovieTitle);
        }
        final String _tmpMoviePoster;
        if (_cursor.isNull(_cursorIndexOfMoviePoster)) {
          _tmpMoviePoster = null;
        } else {
          _tmpMoviePoster = _cursor.getString(_cursorIndexOfMoviePoster);
        }
        final String _tmpMovieCertification;
        if (_cursor.isNull(_cursorIndexOfMovieCertification)) {
          _tmpMovieCertification = null;
        } else {
          _tmpMovieCertification = _cursor.getString(_cursorIndexOfMovieCertification);
        }
        final String _tmpScreenName;
        if (_cursor.isNull(_cursorIndexOfScreenName)) {
          _tmpScreenName = null;
        } else {
          _tmpScreenName = _cursor.getString(_cursorIndexOfScreenName);
        }
        final String _tmpShowtimeDate;
        if (_cursor.isNull(_cursorIndexOfShowtimeDate)) {
          _tmpShowtimeDate = null;
        } else {
          _tmpShowtimeDate = _cursor.getString(_cursorIndexOfShowtimeDate);
        }
        final String _tmpBookingCurrency;
        if (_cursor.isNull(_cursorIndexOfBookingCurrency)) {
          _tmpBookingCurrency = null;
        } else {
          _tmpBookingCurrency = _cursor.getString(_cursorIndexOfBookingCurrency);
        }
        final Integer _tmpBookingTotalPrice;
        if (_cursor.isNull(_cursorIndexOfBookingTotalPrice)) {
          _tmpBookingTotalPrice = null;
        } else {
          // The nullable price mapping is the same as in getTickets. A NULL total stays null, so
          // callers must handle a missing price.
          _tmpBookingTotalPrice = _cursor.getInt(_cursorIndexOfBookingTotalPrice);
        }
        final Integer _tmpBookingTaxPrice;
        if (_cursor.isNull(_cursorIndexOfBookingTaxPrice)) {
          _tmpBookingTaxPrice = null;
        } else {
          _tmpBookingTaxPrice = _cursor.getInt(_cursorIndexOfBookingTaxPrice);
        }
        final String _tmpSeats;
        if (_cursor.isNull(_cursorIndexOfSeats)) {
          _tmpSeats = null;
        } else {
          _tmpSeats = _cursor.getString(_cursorIndexOfSeats);
        }
        final String _tmpCancellationUrl;
        if (_cursor.isNull(_cursorIndexOfCancellationUrl)) {
          _tmpCancellationUrl = null;
        } else {
          _tmpCancellationUrl = _cursor.getString(_cursorIndexOfCancellationUrl);
        }
        final boolean _tmpHasFoodAndBeverage;
        final int _tmp;
        _tmp = _cursor.getInt(_cursorIndexOfHasFoodAndBeverage);
        // Non-zero means true here as well. The writers only ever store 1 or 0.
        _tmpHasFoodAndBeverage = _tmp != 0;
        final List<SummaryPayments> _tmpListSummaryPayments;
        final String _tmp_1;
        if (_cursor.isNull(_cursorIndexOfListSummaryPayments)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getString(_cursorIndexOfListSummaryPayments);
        }
        // The payment list is decoded from its JSON text by the shared converter, which receives
        // null when the column is NULL.
        _tmpListSummaryPayments = __converters.jsonToPayments(_tmp_1);
        final List<Barcode> _tmpBarcodes;
        final String _tmp_2;
        if (_cursor.isNull(_cursorIndexOfBarcodes)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getString(_cursorIndexOfBarcodes);
        }
        // Barcodes are decoded the same way from column text or null.
        _tmpBarcodes = __converters.jsonToBarcodes(_tmp_2);
        // Built with the same twenty-argument order used by every reader in this class.
        _item = new Booking(_tmpBookingReference,_tmpExternalOrderId,_tmpClientEmail,_tmpClientName,_tmpMovieExhibitor,_tmpTheaterId,_tmpTheaterName,_tmpMovieTitle,_tmpMoviePoster,_tmpMovieCertification,_tmpScreenName,_tmpShowtimeDate,_tmpBookingCurrency,_tmpBookingTotalPrice,_tmpBookingTaxPrice,_tmpSeats,_tmpCancellationUrl,_tmpHasFoodAndBeverage,_tmpListSummaryPayments,_tmpBarcodes);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The statement is released right after this one read, so this method never keeps a pooled
      // query.
      _cursor.close();
      _statement.release();
    }
  }

  // Observable form of the full-table read. The list is recomputed whenever Room reports a change
  // to booking.
  @Override
  public LiveData<List<Booking>> getLiveDataTickets() {
    // Same SQL and ordering as getTickets and getFlowTickets. Change all three together to keep
    // them consistent.
    final String _sql = "SELECT * FROM booking ORDER BY showtimeDate DESC";
    // The pooled query is borrowed once and kept for the LiveData's lifetime, because every rerun
    // executes it again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // booking is the only watched table. Room runs the Callable on a background executor while the
    // LiveData has active observers, and again after each invalidation, delivering each new list
    // to those observers. The false argument means the query does not run in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"booking"}, false, new Callable<List<Booking>>() {
      @Override
      public List<Booking> call() throws Exception {
        // Each run opens a new cursor on the same kept statement.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfBookingReference = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingReference");
          final int _cursorIndexOfExternalOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "externalOrderId");
          final int _cursorIndexOfClientEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "clientEmail");
          final int _cursorIndexOfClientName = CursorUtil.getColumnIndexOrThrow(_cursor, "clientName");
          final int _cursorIndexOfMovieExhibitor = CursorUtil.getColumnIndexOrThrow(_cursor, "movieExhibitor");
          final int _cursorIndexOfTheaterId = CursorUtil.getColumnIndexOrThrow(_cursor, "theaterId");
          final int _cursorIndexOfTheaterName = CursorUtil.getColumnIndexOrThrow(_cursor, "theaterName");
          final int _cursorIndexOfMovieTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "movieTitle");
          final int _cursorIndexOfMoviePoster = CursorUtil.getColumnIndexOrThrow(_cursor, "moviePoster");
          final int _cursorIndexOfMovieCertification = CursorUtil.getColumnIndexOrThrow(_cursor, "movieCertification");
          final int _cursorIndexOfScreenName = CursorUtil.getColumnIndexOrThrow(_cursor, "screenName");
          final int _cursorIndexOfShowtimeDate = CursorUtil.getColumnIndexOrThrow(_cursor, "showtimeDate");
          final int _cursorIndexOfBookingCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingCurrency");
          final int _cursorIndexOfBookingTotalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingTotalPrice");
          final int _cursorIndexOfBookingTaxPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingTaxPrice");
          final int _cursorIndexOfSeats = CursorUtil.getColumnIndexOrThrow(_cursor, "seats");
          final int _cursorIndexOfCancellationUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cancellationUrl");
          final int _cursorIndexOfHasFoodAndBeverage = CursorUtil.getColumnIndexOrThrow(_cursor, "hasFoodAndBeverage");
          final int _cursorIndexOfListSummaryPayments = CursorUtil.getColumnIndexOrThrow(_cursor, "listSummaryPayments");
          final int _cursorIndexOfBarcodes = CursorUtil.getColumnIndexOrThrow(_cursor, "barcodes");
          // Every emission is a new list. Observers receive a fresh snapshot on each change, not
          // an updated list object.
          final List<Booking> _result = new ArrayList<Booking>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Booking _item;
            final String _tmpBookingReference;
            if (_cursor.isNull(_cursorIndexOfBookingReference)) {
              _tmpBookingReference = null;
            } else {
              _tmpBookingReference = _cursor.getString(_cursorIndexOfBookingReference);
            }
            final String _tmpExternalOrderId;
            if (_cursor.isNull(_cursorIndexOfExternalOrderId)) {
              _tmpExternalOrderId = null;
            } else {
              _tmpExternalOrderId = _cursor.getString(_cursorIndexOfExternalOrderId);
            }
            final String _tmpClientEmail;
            if (_cursor.isNull(_cursorIndexOfClientEmail)) {
              _tmpClientEmail = null;
            } else {
              _tmpClientEmail = _cursor.getString(_cursorIndexOfClientEmail);
            }
            final String _tmpClientName;
            if (_cursor.isNull(_cursorIndexOfClientName)) {
              _tmpClientName = null;
            } else {
              _tmpClientName = _cursor.getString(_cursorIndexOfClientName);
            }
            final String _tmpMovieExhibitor;
            if (_cursor.isNull(_cursorIndexOfMovieExhibitor)) {
              _tmpMovieExhibitor = null;
            } else {
              _tmpMovieExhibitor = _cursor.getString(_cursorIndexOfMovieExhibitor);
            }
            final int _tmpTheaterId;
            _tmpTheaterId = _cursor.getInt(_cursorIndexOfTheaterId);
            final String _tmpTheaterName;
            if (_cursor.isNull(_cursorIndexOfTheaterName)) {
              _tmpTheaterName = null;
            } else {
              _tmpTheaterName = _cursor.getString(_cursorIndexOfTheaterName);
            }
            final String _tmpMovieTitle;
            if (_cursor.isNull(_cursorIndexOfMovieTitle)) {
              _tmpMovieTitle = null;
            } else {
              _tmpMovieTitle = _cursor.getString(_cursorIndexOfMovieTitle);
            }
            final String _tmpMoviePoster;
            if (_cursor.isNull(_cursorIndexOfMoviePoster)) {
              _tmpMoviePoster = null;
            } else {
              _tmpMoviePoster = _cursor.getString(_cursorIndexOfMoviePoster);
            }
            final String _tmpMovieCertification;
            if (_cursor.isNull(_cursorIndexOfMovieCertification)) {
              _tmpMovieCertification = null;
            } else {
              _tmpMovieCertification = _cursor.getString(_cursorIndexOfMovieCertification);
            }
            final String _tmpScreenName;
            if (_cursor.isNull(_cursorIndexOfScreenName)) {
              _tmpScreenName = null;
            } else {
              _tmpScreenName = _cursor.getString(_cursorIndexOfScreenName);
            }
            final String _tmpShowtimeDate;
            if (_cursor.isNull(_cursorIndexOfShowtimeDate)) {
              _tmpShowtimeDate = null;
            } else {
              _tmpShowtimeDate = _cursor.getString(_cursorIndexOfShowtimeDate);
            }
            final String _tmpBookingCurrency;
            if (_cursor.isNull(_cursorIndexOfBookingCurrency)) {
              _tmpBookingCurrency = null;
            } else {
              _tmpBookingCurrency = _cursor.getString(_cursorIndexOfBookingCurrency);
            }
            final Integer _tmpBookingTotalPrice;
            if (_cursor.isNull(_cursorIndexOfBookingTotalPrice)) {
              _tmpBookingTotalPrice = null;
            } else {
              _tmpBookingTotalPrice = _cursor.getInt(_cursorIndexOfBookingTotalPrice);
            }
            final Integer _tmpBookingTaxPrice;
            if (_cursor.isNull(_cursorIndexOfBookingTaxPrice)) {
              _tmpBookingTaxPrice = null;
            } else {
              _tmpBookingTaxPrice = _cursor.getInt(_cursorIndexOfBookingTaxPrice);
            }
            final String _tmpSeats;
            if (_cursor.isNull(_cursorIndexOfSeats)) {
              _tmpSeats = null;
            } else {
              _tmpSeats = _cursor.getString(_cursorIndexOfSeats);
            }
            final String _tmpCancellationUrl;
            if (_cursor.isNull(_cursorIndexOfCancellationUrl)) {
              _tmpCancellationUrl = null;
            } else {
              _tmpCancellationUrl = _cursor.getString(_cursorIndexOfCancellationUrl);
            }
            final boolean _tmpHasFoodAndBeverage;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasFoodAndBeverage);
            _tmpHasFoodAndBeverage = _tmp != 0;
            final List<SummaryPayments> _tmpListSummaryPayments;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfListSummaryPayments)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfListSummaryPayments);
            }
            _tmpListSummaryPayments = __converters.jsonToPayments(_tmp_1);
            final List<Barcode> _tmpBarcodes;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfBarcodes)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfBarcodes);
            }
            _tmpBarcodes = __converters.jsonToBarcodes(_tmp_2);
            _item = new Booking(_tmpBookingReference,_tmpExternalOrderId,_tmpClientEmail,_tmpClientName,_tmpMovieExhibitor,_tmpTheaterId,_tmpTheaterName,_tmpMovieTitle,_tmpMoviePoster,_tmpMovieCertification,_tmpScreenName,_tmpShowtimeDate,_tmpBookingCurrency,_tmpBookingTotalPrice,_tmpBookingTaxPrice,_tmpSeats,_tmpCancellationUrl,_tmpHasFoodAndBeverage,_tmpListSummaryPayments,_tmpBarcodes);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed after a run. The statement stays borrowed, because the next
          // invalidation runs it again.
          _cursor.close();
        }
      }

      // Runs when the garbage collector reclaims this Callable, which happens only after the
      // LiveData is no longer referenced. At that point the kept query goes back to Room's pool.
      // The timing depends on the garbage collector.
      @Override
      protected void finalize() {
        // Releasing here rather than after each run is what allows the LiveData to re-query
        // without borrowing a new statement.
        _statement.release();
      }
    });
  }

  // Flow form of the full-table read. Collecting it emits the current list, and each reported
  // change to booking emits again.
  @Override
  public Flow<List<Booking>> getFlowTickets() {
    final String _sql = "SELECT * FROM booking ORDER BY showtimeDate DESC";
    // Borrowed once for the whole life of the Flow, like the LiveData variant.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches only booking and opens no transaction. The query runs once per emission, and
    // cancelling the collector stops further reruns.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"booking"}, new Callable<List<Booking>>() {
      @Override
      public List<Booking> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfBookingReference = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingReference");
          final int _cursorIndexOfExternalOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "externalOrderId");
          final int _cursorIndexOfClientEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "clientEmail");
          final int _cursorIndexOfClientName = CursorUtil.getColumnIndexOrThrow(_cursor, "clientName");
          final int _cursorIndexOfMovieExhibitor = CursorUtil.getColumnIndexOrThrow(_cursor, "movieExhibitor");
          final int _cursorIndexOfTheaterId = CursorUtil.getColumnIndexOrThrow(_cursor, "theaterId");
          final int _cursorIndexOfTheaterName = CursorUtil.getColumnIndexOrThrow(_cursor, "theaterName");
          final int _cursorIndexOfMovieTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "movieTitle");
          final int _cursorIndexOfMoviePoster = CursorUtil.getColumnIndexOrThrow(_cursor, "moviePoster");
          final int _cursorIndexOfMovieCertification = CursorUtil.getColumnIndexOrThrow(_cursor, "movieCertification");
          final int _cursorIndexOfScreenName = CursorUtil.getColumnIndexOrThrow(_cursor, "screenName");
          final int _cursorIndexOfShowtimeDate = CursorUtil.getColumnIndexOrThrow(_cursor, "showtimeDate");
          final int _cursorIndexOfBookingCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingCurrency");
          final int _cursorIndexOfBookingTotalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingTotalPrice");
          final int _cursorIndexOfBookingTaxPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingTaxPrice");
          final int _cursorIndexOfSeats = CursorUtil.getColumnIndexOrThrow(_cursor, "seats");
          final int _cursorIndexOfCancellationUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cancellationUrl");
          final int _cursorIndexOfHasFoodAndBeverage = CursorUtil.getColumnIndexOrThrow(_cursor, "hasFoodAndBeverage");
          final int _cursorIndexOfListSummaryPayments = CursorUtil.getColumnIndexOrThrow(_cursor, "listSummaryPayments");
          final int _cursorIndexOfBarcodes = CursorUtil.getColumnIndexOrThrow(_cursor, "barcodes");
          // Each emission allocates a new list sized to the current row count.
          final List<Booking> _result = new ArrayList<Booking>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Booking _item;
            final String _tmpBookingReference;
            if (_cursor.isNull(_cursorIndexOfBookingReference)) {
              _tmpBookingReference = null;
            } else {
              _tmpBookingReference = _cursor.getString(_cursorIndexOfBookingReference);
            }
            final String _tmpExternalOrderId;
            if (_cursor.isNull(_cursorIndexOfExternalOrderId)) {
              _tmpExternalOrderId = null;
            } else {
              _tmpExternalOrderId = _cursor.getString(_cursorIndexOfExternalOrderId);
            }
            final String _tmpClientEmail;
            if (_cursor.isNull(_cursorIndexOfClientEmail)) {
              _tmpClientEmail = null;
            } else {
              _tmpClientEmail = _cursor.getString(_cursorIndexOfClientEmail);
            }
            final String _tmpClientName;
            if (_cursor.isNull(_cursorIndexOfClientName)) {
              _tmpClientName = null;
            } else {
              _tmpClientName = _cursor.getString(_cursorIndexOfClientName);
            }
            final String _tmpMovieExhibitor;
            if (_cursor.isNull(_cursorIndexOfMovieExhibitor)) {
              _tmpMovieExhibitor = null;
            } else {
              _tmpMovieExhibitor = _cursor.getString(_cursorIndexOfMovieExhibitor);
            }
            final int _tmpTheaterId;
            _tmpTheaterId = _cursor.getInt(_cursorIndexOfTheaterId);
            final String _tmpTheaterName;
            if (_cursor.isNull(_cursorIndexOfTheaterName)) {
              _tmpTheaterName = null;
            } else {
              _tmpTheaterName = _cursor.getString(_cursorIndexOfTheaterName);
            }
            final String _tmpMovieTitle;
            if (_cursor.isNull(_cursorIndexOfMovieTitle)) {
              _tmpMovieTitle = null;
            } else {
              _tmpMovieTitle = _cursor.getString(_cursorIndexOfMovieTitle);
            }
            final String _tmpMoviePoster;
            if (_cursor.isNull(_cursorIndexOfMoviePoster)) {
              _tmpMoviePoster = null;
            } else {
              _tmpMoviePoster = _cursor.getString(_cursorIndexOfMoviePoster);
            }
            final String _tmpMovieCertification;
            if (_cursor.isNull(_cursorIndexOfMovieCertification)) {
              _tmpMovieCertification = null;
            } else {
              _tmpMovieCertification = _cursor.getString(_cursorIndexOfMovieCertification);
            }
            final String _tmpScreenName;
            if (_cursor.isNull(_cursorIndexOfScreenName)) {
              _tmpScreenName = null;
            } else {
              _tmpScreenName = _cursor.getString(_cursorIndexOfScreenName);
            }
            final String _tmpShowtimeDate;
            if (_cursor.isNull(_cursorIndexOfShowtimeDate)) {
              _tmpShowtimeDate = null;
            } else {
              _tmpShowtimeDate = _cursor.getString(_cursorIndexOfShowtimeDate);
            }
            final String _tmpBookingCurrency;
            if (_cursor.isNull(_cursorIndexOfBookingCurrency)) {
              _tmpBookingCurrency = null;
            } else {
              _tmpBookingCurrency = _cursor.getString(_cursorIndexOfBookingCurrency);
            }
            final Integer _tmpBookingTotalPrice;
            if (_cursor.isNull(_cursorIndexOfBookingTotalPrice)) {
              _tmpBookingTotalPrice = null;
            } else {
              _tmpBookingTotalPrice = _cursor.getInt(_cursorIndexOfBookingTotalPrice);
            }
            final Integer _tmpBookingTaxPrice;
            if (_cursor.isNull(_cursorIndexOfBookingTaxPrice)) {
              _tmpBookingTaxPrice = null;
            } else {
              _tmpBookingTaxPrice = _cursor.getInt(_cursorIndexOfBookingTaxPrice);
            }
            final String _tmpSeats;
            if (_cursor.isNull(_cursorIndexOfSeats)) {
              _tmpSeats = null;
            } else {
              _tmpSeats = _cursor.getString(_cursorIndexOfSeats);
            }
            final String _tmpCancellationUrl;
            if (_cursor.isNull(_cursorIndexOfCancellationUrl)) {
              _tmpCancellationUrl = null;
            } else {
              _tmpCancellationUrl = _cursor.getString(_cursorIndexOfCancellationUrl);
            }
            final boolean _tmpHasFoodAndBeverage;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasFoodAndBeverage);
            _tmpHasFoodAndBeverage = _tmp != 0;
            final List<SummaryPayments> _tmpListSummaryPayments;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfListSummaryPayments)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfListSummaryPayments);
            }
            _tmpListSummaryPayments = __converters.jsonToPayments(_tmp_1);
            final List<Barcode> _tmpBarcodes;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfBarcodes)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfBarcodes);
            }
            _tmpBarcodes = __converters.jsonToBarcodes(_tmp_2);
            _item = new Booking(_tmpBookingReference,_tmpExternalOrderId,_tmpClientEmail,_tmpClientName,_tmpMovieExhibitor,_tmpTheaterId,_tmpTheaterName,_tmpMovieTitle,_tmpMoviePoster,_tmpMovieCertification,_tmpScreenName,_tmpShowtimeDate,_tmpBookingCurrency,_tmpBookingTotalPrice,_tmpBookingTaxPrice,_tmpSeats,_tmpCancellationUrl,_tmpHasFoodAndBeverage,_tmpListSummaryPayments,_tmpBarcodes);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed. The statement is needed for the next emission.
          _cursor.close();
        }
      }

      // Returns the kept query to the pool once this Callable is reclaimed. Until then the pooled
      // object stays in use by this Flow.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Streams bookings whose show is no more than three hours in the past, each paired with the
  // number of ticket units found in receiptline for it.
  @Override
  public Flow<List<BookingWithQuantity>> getFlowUpcomingTicketsWithQuantity() {
    // The correlated subquery adds up quantity over receiptline rows whose bookingId equals this
    // booking's reference and whose type is exactly 'Tickets'. Example: lines of type 'Tickets'
    // with quantities 2 and 3, plus a line of another type with quantity 5, give 5. With no
    // matching line SUM yields NULL, and IFNULL turns that into 0. datetime('now', '-3 hours')
    // gives UTC text in the form YYYY-MM-DD HH:MM:SS, and showtimeDate is compared to it as text,
    // so the filter follows time order only when showtimeDate is stored in that same UTC layout.
    // The query has no ORDER BY, so row order is not guaranteed.
    final String _sql = "\n"
            + "    SELECT ticket.*, \n"
            + "           IFNULL((\n"
            + "               SELECT SUM(receiptLine.quantity)\n"
            + "               FROM receiptline receiptLine\n"
            + "               WHERE receiptLine.bookingId = ticket.bookingReference\n"
            + "                 AND receiptLine.type = 'Tickets'\n"
            + "           ), 0) AS quantity\n"
            + "    FROM booking ticket\n"
            + "    WHERE ticket.showtimeDate >= datetime('now', '-3 hours')\n"
            + "    ";
    // No bound arguments. 'now' is evaluated by SQLite on every run, so each emission uses the
    // current time.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Both tables are watched: adding a ticket line changes a quantity, and changing a booking
    // changes the list. A change to either one reruns the query. Time passing alone does not
    // trigger a rerun, so a show leaves the list only when some change to one of these tables
    // causes a rerun after the three-hour window has passed.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"receiptline","booking"}, new Callable<List<BookingWithQuantity>>() {
      @Override
      public List<BookingWithQuantity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // ticket.* keeps the plain column names, so the same names work here as in the
          // single-table queries.
          final int _cursorIndexOfBookingReference = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingReference");
          final int _cursorIndexOfExternalOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "externalOrderId");
          final int _cursorIndexOfClientEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "clientEmail");
          final int _cursorIndexOfClientName = CursorUtil.getColumnIndexOrThrow(_cursor, "clientName");
          final int _cursorIndexOfMovieExhibitor = CursorUtil.getColumnIndexOrThrow(_cursor, "movieExhibitor");
          final int _cursorIndexOfTheaterId = CursorUtil.getColumnIndexOrThrow(_cursor, "theaterId");
          final int _cursorIndexOfTheaterName = CursorUtil.getColumnIndexOrThrow(_cursor, "theaterName");
          final int _cursorIndexOfMovieTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "movieTitle");
          final int _cursorIndexOfMoviePoster = CursorUtil.getColumnIndexOrThrow(_cursor, "moviePoster");
          final int _cursorIndexOfMovieCertification = CursorUtil.getColumnIndexOrThrow(_cursor, "movieCertification");
          final int _cursorIndexOfScreenName = CursorUtil.getColumnIndexOrThrow(_cursor, "screenName");
          final int _cursorIndexOfShowtimeDate = CursorUtil.getColumnIndexOrThrow(_cursor, "showtimeDate");
          final int _cursorIndexOfBookingCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingCurrency");
          final int _cursorIndexOfBookingTotalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingTotalPrice");
          final int _cursorIndexOfBookingTaxPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingTaxPrice");
          final int _cursorIndexOfSeats = CursorUtil.getColumnIndexOrThrow(_cursor, "seats");
          final int _cursorIndexOfCancellationUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cancellationUrl");
          final int _cursorIndexOfHasFoodAndBeverage = CursorUtil.getColumnIndexOrThrow(_cursor, "hasFoodAndBeverage");
          final int _cursorIndexOfListSummaryPayments = CursorUtil.getColumnIndexOrThrow(_cursor, "listSummaryPayments");
          final int _cursorIndexOfBarcodes = CursorUtil.getColumnIndexOrThrow(_cursor, "barcodes");
          // quantity is the alias from the SELECT. Renaming the alias in the SQL requires renaming
          // it here too.
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
          final List<BookingWithQuantity> _result = new ArrayList<BookingWithQuantity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BookingWithQuantity _item;
            // The Booking is assembled first, exactly as in the other readers, and then wrapped
            // together with its count.
            final Booking _tmpBooking;
            final String _tmpBookingReference;
            if (_cursor.isNull(_cursorIndexOfBookingReference)) {
              _tmpBookingReference = null;
            } else {
              _tmpBookingReference = _cursor.getString(_cursorIndexOfBookingReference);
            }
            final String _tmpExternalOrderId;
            if (_cursor.isNull(_cursorIndexOfExternalOrderId)) {
              _tmpExternalOrderId = null;
            } else {
              _tmpExternalOrderId = _cursor.getString(_cursorIndexOfExternalOrderId);
            }
            final String _tmpClientEmail;
            if (_cursor.isNull(_cursorIndexOfClientEmail)) {
              _tmpClientEmail = null;
            } else {
              _tmpClientEmail = _cursor.getString(_cursorIndexOfClientEmail);
            }
            final String _tmpClientName;
            if (_cursor.isNull(_cursorIndexOfClientName)) {
              _tmpClientName = null;
            } else {
              _tmpClientName = _cursor.getString(_cursorIndexOfClientName);
            }
            final String _tmpMovieExhibitor;
            if (_cursor.isNull(_cursorIndexOfMovieExhibitor)) {
              _tmpMovieExhibitor = null;
            } else {
              _tmpMovieExhibitor = _cursor.getString(_cursorIndexOfMovieExhibitor);
            }
            final int _tmpTheaterId;
            _tmpTheaterId = _cursor.getInt(_cursorIndexOfTheaterId);
            final String _tmpTheaterName;
            if (_cursor.isNull(_cursorIndexOfTheaterName)) {
              _tmpTheaterName = null;
            } else {
              _tmpTheaterName = _cursor.getString(_cursorIndexOfTheaterName);
            }
            final String _tmpMovieTitle;
            if (_cursor.isNull(_cursorIndexOfMovieTitle)) {
              _tmpMovieTitle = null;
            } else {
              _tmpMovieTitle = _cursor.getString(_cursorIndexOfMovieTitle);
            }
            final String _tmpMoviePoster;
            if (_cursor.isNull(_cursorIndexOfMoviePoster)) {
              _tmpMoviePoster = null;
            } else {
              _tmpMoviePoster = _cursor.getString(_cursorIndexOfMoviePoster);
            }
            final String _tmpMovieCertification;
            if (_cursor.isNull(_cursorIndexOfMovieCertification)) {
              _tmpMovieCertification = null;
            } else {
              _tmpMovieCertification = _cursor.getString(_cursorIndexOfMovieCertification);
            }
            final String _tmpScreenName;
            if (_cursor.isNull(_cursorIndexOfScreenName)) {
              _tmpScreenName = null;
            } else {
              _tmpScreenName = _cursor.getString(_cursorIndexOfScreenName);
            }
            final String _tmpShowtimeDate;
            if (_cursor.isNull(_cursorIndexOfShowtimeDate)) {
              _tmpShowtimeDate = null;
            } else {
              _tmpShowtimeDate = _cursor.getString(_cursorIndexOfShowtimeDate);
            }
            final String _tmpBookingCurrency;
            if (_cursor.isNull(_cursorIndexOfBookingCurrency)) {
              _tmpBookingCurrency = null;
            } else {
              _tmpBookingCurrency = _cursor.getString(_cursorIndexOfBookingCurrency);
            }
            final Integer _tmpBookingTotalPrice;
            if (_cursor.isNull(_cursorIndexOfBookingTotalPrice)) {
              _tmpBookingTotalPrice = null;
            } else {
              _tmpBookingTotalPrice = _cursor.getInt(_cursorIndexOfBookingTotalPrice);
            }
            final Integer _tmpBookingTaxPrice;
            if (_cursor.isNull(_cursorIndexOfBookingTaxPrice)) {
              _tmpBookingTaxPrice = null;
            } else {
              _tmpBookingTaxPrice = _cursor.getInt(_cursorIndexOfBookingTaxPrice);
            }
            final String _tmpSeats;
            if (_cursor.isNull(_cursorIndexOfSeats)) {
              _tmpSeats = null;
            } else {
              _tmpSeats = _cursor.getString(_cursorIndexOfSeats);
            }
            final String _tmpCancellationUrl;
            if (_cursor.isNull(_cursorIndexOfCancellationUrl)) {
              _tmpCancellationUrl = null;
            } else {
              _tmpCancellationUrl = _cursor.getString(_cursorIndexOfCancellationUrl);
            }
            final boolean _tmpHasFoodAndBeverage;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasFoodAndBeverage);
            _tmpHasFoodAndBeverage = _tmp != 0;
            final List<SummaryPayments> _tmpListSummaryPayments;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfListSummaryPayments)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfListSummaryPayments);
            }
            _tmpListSummaryPayments = __converters.jsonToPayments(_tmp_1);
            final List<Barcode> _tmpBarcodes;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfBarcodes)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfBarcodes);
            }
            _tmpBarcodes = __converters.jsonToBarcodes(_tmp_2);
            _tmpBooking = new Booking(_tmpBookingReference,_tmpExternalOrderId,_tmpClientEmail,_tmpClientName,_tmpMovieExhibitor,_tmpTheaterId,_tmpTheaterName,_tmpMovieTitle,_tmpMoviePoster,_tmpMovieCertification,_tmpScreenName,_tmpShowtimeDate,_tmpBookingCurrency,_tmpBookingTotalPrice,_tmpBookingTaxPrice,_tmpSeats,_tmpCancellationUrl,_tmpHasFoodAndBeverage,_tmpListSummaryPayments,_tmpBarcodes);
            final int _tmpQuantity;
            // quantity is never NULL because of IFNULL, so it is read with getInt and no isNull
            // check.
            _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
            // Each result element pairs one stored booking with its summed ticket count.
            _item = new BookingWithQuantity(_tmpBooking,_tmpQuantity);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor closes after each emission. The query is released in finalize below.
          _cursor.close();
        }
      }

      // Gives the pooled query back once the Callable is no longer reachable.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Same pairing of booking and ticket count as the upcoming variant, but with no time filter, so
  // every stored booking is included.
  @Override
  public Flow<List<BookingWithQuantity>> getFlowTicketsWithQuantity() {
    // Identical to the upcoming query except that the showtimeDate filter is gone. The order is
    // again unspecified, so callers that need an order must sort the results themselves.
    final String _sql = "\n"
            + "    SELECT ticket.*, \n"
            + "           IFNULL((\n"
            + "               SELECT SUM(receiptLine.quantity)\n"
            + "               FROM receiptline receiptLine\n"
            + "               WHERE receiptLine.bookingId = ticket.bookingReference\n"
            + "                 AND receiptLine.type = 'Tickets'\n"
            + "           ), 0) AS quantity\n"
            + "    FROM booking ticket\n"
            + "    ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Watches receiptline and booking, so both new ticket lines and booking edits cause a new
    // emission.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"receiptline","booking"}, new Callable<List<BookingWithQuantity>>() {
      @Override
      public List<BookingWithQuantity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfBookingReference = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingReference");
          final int _cursorIndexOfExternalOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "externalOrderId");
          final int _cursorIndexOfClientEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "clientEmail");
          final int _cursorIndexOfClientName = CursorUtil.getColumnIndexOrThrow(_cursor, "clientName");
          final int _cursorIndexOfMovieExhibitor = CursorUtil.getColumnIndexOrThrow(_cursor, "movieExhibitor");
          final int _cursorIndexOfTheaterId = CursorUtil.getColumnIndexOrThrow(_cursor, "theaterId");
          final int _cursorIndexOfTheaterName = CursorUtil.getColumnIndexOrThrow(_cursor, "theaterName");
          final int _cursorIndexOfMovieTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "movieTitle");
          final int _cursorIndexOfMoviePoster = CursorUtil.getColumnIndexOrThrow(_cursor, "moviePoster");
          final int _cursorIndexOfMovieCertification = CursorUtil.getColumnIndexOrThrow(_cursor, "movieCertification");
          final int _cursorIndexOfScreenName = CursorUtil.getColumnIndexOrThrow(_cursor, "screenName");
          final int _cursorIndexOfShowtimeDate = CursorUtil.getColumnIndexOrThrow(_cursor, "showtimeDate");
          final int _cursorIndexOfBookingCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingCurrency");
          final int _cursorIndexOfBookingTotalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingTotalPrice");
          final int _cursorIndexOfBookingTaxPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingTaxPrice");
          final int _cursorIndexOfSeats = CursorUtil.getColumnIndexOrThrow(_cursor, "seats");
          final int _cursorIndexOfCancellationUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cancellationUrl");
          final int _cursorIndexOfHasFoodAndBeverage = CursorUtil.getColumnIndexOrThrow(_cursor, "hasFoodAndBeverage");
          final int _cursorIndexOfListSummaryPayments = CursorUtil.getColumnIndexOrThrow(_cursor, "listSummaryPayments");
          final int _cursorIndexOfBarcodes = CursorUtil.getColumnIndexOrThrow(_cursor, "barcodes");
          final int _cursorIndexOfQuantity = CursorUtil.getColumnIndexOrThrow(_cursor, "quantity");
          // An empty booking table emits an empty list. A booking with no ticket lines still
          // appears, with quantity 0.
          final List<BookingWithQuantity> _result = new ArrayList<BookingWithQuantity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final BookingWithQuantity _item;
            final Booking _tmpBooking;
            final String _tmpBookingReference;
            if (_cursor.isNull(_cursorIndexOfBookingReference)) {
              _tmpBookingReference = null;
            } else {
              _tmpBookingReference = _cursor.getString(_cursorIndexOfBookingReference);
            }
            final String _tmpExternalOrderId;
            if (_cursor.isNull(_cursorIndexOfExternalOrderId)) {
              _tmpExternalOrderId = null;
            } else {
              _tmpExternalOrderId = _cursor.getString(_cursorIndexOfExternalOrderId);
            }
            final String _tmpClientEmail;
            if (_cursor.isNull(_cursorIndexOfClientEmail)) {
              _tmpClientEmail = null;
            } else {
              _tmpClientEmail = _cursor.getString(_cursorIndexOfClientEmail);
            }
            final String _tmpClientName;
            if (_cursor.isNull(_cursorIndexOfClientName)) {
              _tmpClientName = null;
            } else {
              _tmpClientName = _cursor.getString(_cursorIndexOfClientName);
            }
            final String _tmpMovieExhibitor;
            if (_cursor.isNull(_cursorIndexOfMovieExhibitor)) {
              _tmpMovieExhibitor = null;
            } else {
              _tmpMovieExhibitor = _cursor.getString(_cursorIndexOfMovieExhibitor);
            }
            final int _tmpTheaterId;
            _tmpTheaterId = _cursor.getInt(_cursorIndexOfTheaterId);
            final String _tmpTheaterName;
            if (_cursor.isNull(_cursorIndexOfTheaterName)) {
              _tmpTheaterName = null;
            } else {
              _tmpTheaterName = _cursor.getString(_cursorIndexOfTheaterName);
            }
            final String _tmpMovieTitle;
            if (_cursor.isNull(_cursorIndexOfMovieTitle)) {
              _tmpMovieTitle = null;
            } else {
              _tmpMovieTitle = _cursor.getString(_cursorIndexOfMovieTitle);
            }
            final String _tmpMoviePoster;
            if (_cursor.isNull(_cursorIndexOfMoviePoster)) {
              _tmpMoviePoster = null;
            } else {
              _tmpMoviePoster = _cursor.getString(_cursorIndexOfMoviePoster);
            }
            final String _tmpMovieCertification;
            if (_cursor.isNull(_cursorIndexOfMovieCertification)) {
              _tmpMovieCertification = null;
            } else {
              _tmpMovieCertification = _cursor.getString(_cursorIndexOfMovieCertification);
            }
            final String _tmpScreenName;
            if (_cursor.isNull(_cursorIndexOfScreenName)) {
              _tmpScreenName = null;
            } else {
              _tmpScreenName = _cursor.getString(_cursorIndexOfScreenName);
            }
            final String _tmpShowtimeDate;
            if (_cursor.isNull(_cursorIndexOfShowtimeDate)) {
              _tmpShowtimeDate = null;
            } else {
              _tmpShowtimeDate = _cursor.getString(_cursorIndexOfShowtimeDate);
            }
            final String _tmpBookingCurrency;
            if (_cursor.isNull(_cursorIndexOfBookingCurrency)) {
              _tmpBookingCurrency = null;
            } else {
              _tmpBookingCurrency = _cursor.getString(_cursorIndexOfBookingCurrency);
            }
            final Integer _tmpBookingTotalPrice;
            if (_cursor.isNull(_cursorIndexOfBookingTotalPrice)) {
              _tmpBookingTotalPrice = null;
            } else {
              _tmpBookingTotalPrice = _cursor.getInt(_cursorIndexOfBookingTotalPrice);
            }
            final Integer _tmpBookingTaxPrice;
            if (_cursor.isNull(_cursorIndexOfBookingTaxPrice)) {
              _tmpBookingTaxPrice = null;
            } else {
              _tmpBookingTaxPrice = _cursor.getInt(_cursorIndexOfBookingTaxPrice);
            }
            final String _tmpSeats;
            if (_cursor.isNull(_cursorIndexOfSeats)) {
              _tmpSeats = null;
            } else {
              _tmpSeats = _cursor.getString(_cursorIndexOfSeats);
            }
            final String _tmpCancellationUrl;
            if (_cursor.isNull(_cursorIndexOfCancellationUrl)) {
              _tmpCancellationUrl = null;
            } else {
              _tmpCancellationUrl = _cursor.getString(_cursorIndexOfCancellationUrl);
            }
            final boolean _tmpHasFoodAndBeverage;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasFoodAndBeverage);
            _tmpHasFoodAndBeverage = _tmp != 0;
            final List<SummaryPayments> _tmpListSummaryPayments;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfListSummaryPayments)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfListSummaryPayments);
            }
            _tmpListSummaryPayments = __converters.jsonToPayments(_tmp_1);
            final List<Barcode> _tmpBarcodes;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfBarcodes)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfBarcodes);
            }
            _tmpBarcodes = __converters.jsonToBarcodes(_tmp_2);
            _tmpBooking = new Booking(_tmpBookingReference,_tmpExternalOrderId,_tmpClientEmail,_tmpClientName,_tmpMovieExhibitor,_tmpTheaterId,_tmpTheaterName,_tmpMovieTitle,_tmpMoviePoster,_tmpMovieCertification,_tmpScreenName,_tmpShowtimeDate,_tmpBookingCurrency,_tmpBookingTotalPrice,_tmpBookingTaxPrice,_tmpSeats,_tmpCancellationUrl,_tmpHasFoodAndBeverage,_tmpListSummaryPayments,_tmpBarcodes);
            final int _tmpQuantity;
            // Ticket lines of any other type never count toward this value, because the SQL
            // filters on type.
            _tmpQuantity = _cursor.getInt(_cursorIndexOfQuantity);
            _item = new BookingWithQuantity(_tmpBooking,_tmpQuantity);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after each run. The kept query survives until finalize.
          _cursor.close();
        }
      }

      // Runs when the collector and the Flow are gone and the Callable has been reclaimed.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Suspend lookup of a single booking by its reference. It resumes with null when no row matches.
  @Override
  public Object getTicketByReference(final String bookingReference,
      final Continuation<? super Booking> continuation) {
    // Matches on equality, so the reference must match the stored text exactly.
    final String _sql = "SELECT * FROM booking WHERE bookingReference = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null reference is bound as NULL. Since NULL = NULL is never true in SQL, this call always
    // resumes with null.
    if (bookingReference == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookingReference);
    }
    // Lets cancelling the calling coroutine cancel this lookup.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Booking>() {
      @Override
      public Booking call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfBookingReference = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingReference");
          final int _cursorIndexOfExternalOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "externalOrderId");
          final int _cursorIndexOfClientEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "clientEmail");
          final int _cursorIndexOfClientName = CursorUtil.getColumnIndexOrThrow(_cursor, "clientName");
          final int _cursorIndexOfMovieExhibitor = CursorUtil.getColumnIndexOrThrow(_cursor, "movieExhibitor");
          final int _cursorIndexOfTheaterId = CursorUtil.getColumnIndexOrThrow(_cursor, "theaterId");
          final int _cursorIndexOfTheaterName = CursorUtil.getColumnIndexOrThrow(_cursor, "theaterName");
          final int _cursorIndexOfMovieTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "movieTitle");
          final int _cursorIndexOfMoviePoster = CursorUtil.getColumnIndexOrThrow(_cursor, "moviePoster");
          final int _cursorIndexOfMovieCertification = CursorUtil.getColumnIndexOrThrow(_cursor, "movieCertification");
          final int _cursorIndexOfScreenName = CursorUtil.getColumnIndexOrThrow(_cursor, "screenName");
          final int _cursorIndexOfShowtimeDate = CursorUtil.getColumnIndexOrThrow(_cursor, "showtimeDate");
          final int _cursorIndexOfBookingCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingCurrency");
          final int _cursorIndexOfBookingTotalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingTotalPrice");
          final int _cursorIndexOfBookingTaxPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingTaxPrice");
          final int _cursorIndexOfSeats = CursorUtil.getColumnIndexOrThrow(_cursor, "seats");
          final int _cursorIndexOfCancellationUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cancellationUrl");
          final int _cursorIndexOfHasFoodAndBeverage = CursorUtil.getColumnIndexOrThrow(_cursor, "hasFoodAndBeverage");
          final int _cursorIndexOfListSummaryPayments = CursorUtil.getColumnIndexOrThrow(_cursor, "listSummaryPayments");
          final int _cursorIndexOfBarcodes = CursorUtil.getColumnIndexOrThrow(_cursor, "barcodes");
          final Booking _result;
          // moveToFirst is false when the result is empty. If several rows matched, only the first
          // would be read and the rest ignored.
          if (_cursor.moveToFirst()) {
            final String _tmpBookingReference;
            if (_cursor.isNull(_cursorIndexOfBookingReference)) {
              _tmpBookingReference = null;
            } else {
              _tmpBookingReference = _cursor.getString(_cursorIndexOfBookingReference);
            }
            final String _tmpExternalOrderId;
            if (_cursor.isNull(_cursorIndexOfExternalOrderId)) {
              _tmpExternalOrderId = null;
            } else {
              _tmpExternalOrderId = _cursor.getString(_cursorIndexOfExternalOrderId);
            }
            final String _tmpClientEmail;
            if (_cursor.isNull(_cursorIndexOfClientEmail)) {
              _tmpClientEmail = null;
            } else {
              _tmpClientEmail = _cursor.getString(_cursorIndexOfClientEmail);
            }
            final String _tmpClientName;
            if (_cursor.isNull(_cursorIndexOfClientName)) {
              _tmpClientName = null;
            } else {
              _tmpClientName = _cursor.getString(_cursorIndexOfClientName);
            }
            final String _tmpMovieExhibitor;
            if (_cursor.isNull(_cursorIndexOfMovieExhibitor)) {
              _tmpMovieExhibitor = null;
            } else {
              _tmpMovieExhibitor = _cursor.getString(_cursorIndexOfMovieExhibitor);
            }
            final int _tmpTheaterId;
            _tmpTheaterId = _cursor.getInt(_cursorIndexOfTheaterId);
            final String _tmpTheaterName;
            if (_cursor.isNull(_cursorIndexOfTheaterName)) {
              _tmpTheaterName = null;
            } else {
              _tmpTheaterName = _cursor.getString(_cursorIndexOfTheaterName);
            }
            final String _tmpMovieTitle;
            if (_cursor.isNull(_cursorIndexOfMovieTitle)) {
              _tmpMovieTitle = null;
            } else {
              _tmpMovieTitle = _cursor.getString(_cursorIndexOfMovieTitle);
            }
            final String _tmpMoviePoster;
            if (_cursor.isNull(_cursorIndexOfMoviePoster)) {
              _tmpMoviePoster = null;
            } else {
              _tmpMoviePoster = _cursor.getString(_cursorIndexOfMoviePoster);
            }
            final String _tmpMovieCertification;
            if (_cursor.isNull(_cursorIndexOfMovieCertification)) {
              _tmpMovieCertification = null;
            } else {
              _tmpMovieCertification = _cursor.getString(_cursorIndexOfMovieCertification);
            }
            final String _tmpScreenName;
            if (_cursor.isNull(_cursorIndexOfScreenName)) {
              _tmpScreenName = null;
            } else {
              _tmpScreenName = _cursor.getString(_cursorIndexOfScreenName);
            }
            final String _tmpShowtimeDate;
            if (_cursor.isNull(_cursorIndexOfShowtimeDate)) {
              _tmpShowtimeDate = null;
            } else {
              _tmpShowtimeDate = _cursor.getString(_cursorIndexOfShowtimeDate);
            }
            final String _tmpBookingCurrency;
            if (_cursor.isNull(_cursorIndexOfBookingCurrency)) {
              _tmpBookingCurrency = null;
            } else {
              _tmpBookingCurrency = _cursor.getString(_cursorIndexOfBookingCurrency);
            }
            final Integer _tmpBookingTotalPrice;
            if (_cursor.isNull(_cursorIndexOfBookingTotalPrice)) {
              _tmpBookingTotalPrice = null;
            } else {
              _tmpBookingTotalPrice = _cursor.getInt(_cursorIndexOfBookingTotalPrice);
            }
            final Integer _tmpBookingTaxPrice;
            if (_cursor.isNull(_cursorIndexOfBookingTaxPrice)) {
              _tmpBookingTaxPrice = null;
            } else {
              _tmpBookingTaxPrice = _cursor.getInt(_cursorIndexOfBookingTaxPrice);
            }
            final String _tmpSeats;
            if (_cursor.isNull(_cursorIndexOfSeats)) {
              _tmpSeats = null;
            } else {
              _tmpSeats = _cursor.getString(_cursorIndexOfSeats);
            }
            final String _tmpCancellationUrl;
            if (_cursor.isNull(_cursorIndexOfCancellationUrl)) {
              _tmpCancellationUrl = null;
            } else {
              _tmpCancellationUrl = _cursor.getString(_cursorIndexOfCancellationUrl);
            }
            final boolean _tmpHasFoodAndBeverage;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasFoodAndBeverage);
            _tmpHasFoodAndBeverage = _tmp != 0;
            final List<SummaryPayments> _tmpListSummaryPayments;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfListSummaryPayments)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfListSummaryPayments);
            }
            _tmpListSummaryPayments = __converters.jsonToPayments(_tmp_1);
            final List<Barcode> _tmpBarcodes;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfBarcodes)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfBarcodes);
            }
            _tmpBarcodes = __converters.jsonToBarcodes(_tmp_2);
            _result = new Booking(_tmpBookingReference,_tmpExternalOrderId,_tmpClientEmail,_tmpClientName,_tmpMovieExhibitor,_tmpTheaterId,_tmpTheaterName,_tmpMovieTitle,_tmpMoviePoster,_tmpMovieCertification,_tmpScreenName,_tmpShowtimeDate,_tmpBookingCurrency,_tmpBookingTotalPrice,_tmpBookingTaxPrice,_tmpSeats,_tmpCancellationUrl,_tmpHasFoodAndBeverage,_tmpListSummaryPayments,_tmpBarcodes);
          } else {
            // No row found gives null rather than an exception, so callers must handle null.
            _result = null;
          }
          return _result;
        } finally {
          // This is a one-shot lookup, so the cursor and the pooled query are both released right
          // after the single run.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Observable lookup by reference. It emits the booking, or null while no such row exists, and
  // emits again after changes to booking.
  @Override
  public LiveData<Booking> getLiveTicketByReference(final String bookingReference) {
    final String _sql = "SELECT * FROM booking WHERE bookingReference = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The reference is bound once, when the LiveData is created. Every rerun looks up the same
    // reference, and following a different reference needs a new call.
    int _argIndex = 1;
    if (bookingReference == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, bookingReference);
    }
    // The tracker watches the whole booking table, not just this row, so a change to any booking
    // reruns this lookup and emits again even if this row did not change.
    return __db.getInvalidationTracker().createLiveData(new String[]{"booking"}, false, new Callable<Booking>() {
      @Override
      public Booking call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfBookingReference = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingReference");
          final int _cursorIndexOfExternalOrderId = CursorUtil.getColumnIndexOrThrow(_cursor, "externalOrderId");
          final int _cursorIndexOfClientEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "clientEmail");
          final int _cursorIndexOfClientName = CursorUtil.getColumnIndexOrThrow(_cursor, "clientName");
          final int _cursorIndexOfMovieExhibitor = CursorUtil.getColumnIndexOrThrow(_cursor, "movieExhibitor");
          final int _cursorIndexOfTheaterId = CursorUtil.getColumnIndexOrThrow(_cursor, "theaterId");
          final int _cursorIndexOfTheaterName = CursorUtil.getColumnIndexOrThrow(_cursor, "theaterName");
          final int _cursorIndexOfMovieTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "movieTitle");
          final int _cursorIndexOfMoviePoster = CursorUtil.getColumnIndexOrThrow(_cursor, "moviePoster");
          final int _cursorIndexOfMovieCertification = CursorUtil.getColumnIndexOrThrow(_cursor, "movieCertification");
          final int _cursorIndexOfScreenName = CursorUtil.getColumnIndexOrThrow(_cursor, "screenName");
          final int _cursorIndexOfShowtimeDate = CursorUtil.getColumnIndexOrThrow(_cursor, "showtimeDate");
          final int _cursorIndexOfBookingCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingCurrency");
          final int _cursorIndexOfBookingTotalPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingTotalPrice");
          final int _cursorIndexOfBookingTaxPrice = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingTaxPrice");
          final int _cursorIndexOfSeats = CursorUtil.getColumnIndexOrThrow(_cursor, "seats");
          final int _cursorIndexOfCancellationUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "cancellationUrl");
          final int _cursorIndexOfHasFoodAndBeverage = CursorUtil.getColumnIndexOrThrow(_cursor, "hasFoodAndBeverage");
          final int _cursorIndexOfListSummaryPayments = CursorUtil.getColumnIndexOrThrow(_cursor, "listSummaryPayments");
          final int _cursorIndexOfBarcodes = CursorUtil.getColumnIndexOrThrow(_cursor, "barcodes");
          final Booking _result;
          // When the row is missing this run yields null. Observers see null after the booking is
          // deleted and see the booking again if it is re-inserted.
          if (_cursor.moveToFirst()) {
            final String _tmpBookingReference;
            if (_cursor.isNull(_cursorIndexOfBookingReference)) {
              _tmpBookingReference = null;
            } else {
              _tmpBookingReference = _cursor.getString(_cursorIndexOfBookingReference);
            }
            final String _tmpExternalOrderId;
            if (_cursor.isNull(_cursorIndexOfExternalOrderId)) {
              _tmpExternalOrderId = null;
            } else {
              _tmpExternalOrderId = _cursor.getString(_cursorIndexOfExternalOrderId);
            }
            final String _tmpClientEmail;
            if (_cursor.isNull(_cursorIndexOfClientEmail)) {
              _tmpClientEmail = null;
            } else {
              _tmpClientEmail = _cursor.getString(_cursorIndexOfClientEmail);
            }
            final String _tmpClientName;
            if (_cursor.isNull(_cursorIndexOfClientName)) {
              _tmpClientName = null;
            } else {
              _tmpClientName = _cursor.getString(_cursorIndexOfClientName);
            }
            final String _tmpMovieExhibitor;
            if (_cursor.isNull(_cursorIndexOfMovieExhibitor)) {
              _tmpMovieExhibitor = null;
            } else {
              _tmpMovieExhibitor = _cursor.getString(_cursorIndexOfMovieExhibitor);
            }
            final int _tmpTheaterId;
            _tmpTheaterId = _cursor.getInt(_cursorIndexOfTheaterId);
            final String _tmpTheaterName;
            if (_cursor.isNull(_cursorIndexOfTheaterName)) {
              _tmpTheaterName = null;
            } else {
              _tmpTheaterName = _cursor.getString(_cursorIndexOfTheaterName);
            }
            final String _tmpMovieTitle;
            if (_cursor.isNull(_cursorIndexOfMovieTitle)) {
              _tmpMovieTitle = null;
            } else {
              _tmpMovieTitle = _cursor.getString(_cursorIndexOfMovieTitle);
            }
            final String _tmpMoviePoster;
            if (_cursor.isNull(_cursorIndexOfMoviePoster)) {
              _tmpMoviePoster = null;
            } else {
              _tmpMoviePoster = _cursor.getString(_cursorIndexOfMoviePoster);
            }
            final String _tmpMovieCertification;
            if (_cursor.isNull(_cursorIndexOfMovieCertification)) {
              _tmpMovieCertification = null;
            } else {
              _tmpMovieCertification = _cursor.getString(_cursorIndexOfMovieCertification);
            }
            final String _tmpScreenName;
            if (_cursor.isNull(_cursorIndexOfScreenName)) {
              _tmpScreenName = null;
            } else {
              _tmpScreenName = _cursor.getString(_cursorIndexOfScreenName);
            }
            final String _tmpShowtimeDate;
            if (_cursor.isNull(_cursorIndexOfShowtimeDate)) {
              _tmpShowtimeDate = null;
            } else {
              _tmpShowtimeDate = _cursor.getString(_cursorIndexOfShowtimeDate);
            }
            final String _tmpBookingCurrency;
            if (_cursor.isNull(_cursorIndexOfBookingCurrency)) {
              _tmpBookingCurrency = null;
            } else {
              _tmpBookingCurrency = _cursor.getString(_cursorIndexOfBookingCurrency);
            }
            final Integer _tmpBookingTotalPrice;
            if (_cursor.isNull(_cursorIndexOfBookingTotalPrice)) {
              _tmpBookingTotalPrice = null;
            } else {
              _tmpBookingTotalPrice = _cursor.getInt(_cursorIndexOfBookingTotalPrice);
            }
            final Integer _tmpBookingTaxPrice;
            if (_cursor.isNull(_cursorIndexOfBookingTaxPrice)) {
              _tmpBookingTaxPrice = null;
            } else {
              _tmpBookingTaxPrice = _cursor.getInt(_cursorIndexOfBookingTaxPrice);
            }
            final String _tmpSeats;
            if (_cursor.isNull(_cursorIndexOfSeats)) {
              _tmpSeats = null;
            } else {
              _tmpSeats = _cursor.getString(_cursorIndexOfSeats);
            }
            final String _tmpCancellationUrl;
            if (_cursor.isNull(_cursorIndexOfCancellationUrl)) {
              _tmpCancellationUrl = null;
            } else {
              _tmpCancellationUrl = _cursor.getString(_cursorIndexOfCancellationUrl);
            }
            final boolean _tmpHasFoodAndBeverage;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfHasFoodAndBeverage);
            _tmpHasFoodAndBeverage = _tmp != 0;
            final List<SummaryPayments> _tmpListSummaryPayments;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfListSummaryPayments)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfListSummaryPayments);
            }
            _tmpListSummaryPayments = __converters.jsonToPayments(_tmp_1);
            final List<Barcode> _tmpBarcodes;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfBarcodes)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfBarcodes);
            }
            _tmpBarcodes = __converters.jsonToBarcodes(_tmp_2);
            _result = new Booking(_tmpBookingReference,_tmpExternalOrderId,_tmpClientEmail,_tmpClientName,_tmpMovieExhibitor,_tmpTheaterId,_tmpTheaterName,_tmpMovieTitle,_tmpMoviePoster,_tmpMovieCertification,_tmpScreenName,_tmpShowtimeDate,_tmpBookingCurrency,_tmpBookingTotalPrice,_tmpBookingTaxPrice,_tmpSeats,_tmpCancellationUrl,_tmpHasFoodAndBeverage,_tmpListSummaryPayments,_tmpBarcodes);
          } else {
            // null is a real emitted value here, not the absence of an emission.
            _result = null;
          }
          return _result;
        } finally {
          // Only the cursor is closed. The bound statement is kept for the next rerun.
          _cursor.close();
        }
      }

      // Releases the statement, and with it the bound reference, once this Callable is reclaimed.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Room calls this to learn which type converters must be supplied to the database from outside.
  // The list is empty because this class creates its own Converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

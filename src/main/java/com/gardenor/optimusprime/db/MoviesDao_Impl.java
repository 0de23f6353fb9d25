/*
 * Reads and writes Movie rows in the movie table, and clears rows keyed by movie id from five
 * related tables. The constructor builds three write adapters that turn a Movie into bound
 * statement parameters, storing its three Boolean flags as 1, 0 or NULL. Each write runs in its
 * own transaction on the shared RoomDatabase. Every full-row read repeats one cursor-to-Movie
 * mapping, offered as blocking calls, as suspend calls that honour coroutine cancellation, and as
 * LiveData and Flow streams that re-run their query whenever the movie table changes. The
 * list-based deletes build an IN clause with one placeholder per id.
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
import com.gardenor.optimusprime.model.Movie;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MoviesDao_Impl implements MoviesDao {
  // Shared database handle. It supplies the transactions, the compiled statements, and the
  // invalidation tracker behind the LiveData and Flow reads.
  private final RoomDatabase __db;

  // The adapters are created once in the constructor and reused for every write, each binding its
  // prepared statement again for every Movie it is given.
  private final EntityInsertionAdapter<Movie> __insertionAdapterOfMovie;

  private final EntityDeletionOrUpdateAdapter<Movie> __deletionAdapterOfMovie;

  private final EntityDeletionOrUpdateAdapter<Movie> __updateAdapterOfMovie;

  public MoviesDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // Writes all 20 columns. On a constraint conflict, REPLACE deletes the stored row and inserts
    // this one, so a field left null on the new Movie ends up NULL instead of keeping the old
    // value.
    this.__insertionAdapterOfMovie = new EntityInsertionAdapter<Movie>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `movie` (`id`,`title`,`releaseDate`,`synospsis`,`shortSynopsis`,`trailer`,`certification`,`warning`,`duration`,`stillPicture`,`posterPicture`,`customDefaultImage`,`pressRating`,`userRating`,`isInNowPlaying`,`isInComingSoon`,`nextProgrammationDay`,`sortOrder`,`premium`,`sharingLink`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement stmt, @NonNull Movie value) {
        // Positions 1 to 20 must stay in the order of the column list in createQuery. SQLite types
        // columns loosely, so a shifted position would store values in the wrong columns without
        // any error.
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
        if (value.getReleaseDate() == null) {
          stmt.bindNull(3);
        } else {
          // releaseDate is stored as text exactly as given; this class does no date parsing or
          // formatting.
          stmt.bindString(3, value.getReleaseDate());
        }
        if (value.getSynospsis() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSynospsis());
        }
        if (value.getShortSynopsis() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getShortSynopsis());
        }
        if (value.getTrailer() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTrailer());
        }
        if (value.getCertification() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCertification());
        }
        if (value.getWarning() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getWarning());
        }
        if (value.getDuration() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDuration());
        }
        // The picture and image fields are plain text columns, written unchanged or as NULL.
        if (value.getStillPicture() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStillPicture());
        }
        if (value.getPosterPicture() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPosterPicture());
        }
        if (value.getCustomDefaultImage() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCustomDefaultImage());
        }
        if (value.getPressRating() == null) {
          stmt.bindNull(13);
        } else {
          // Ratings go in as REAL through bindDouble. The Double is unboxed only after the null
          // check, so a missing rating stays NULL rather than becoming 0.0.
          stmt.bindDouble(13, value.getPressRating());
        }
        if (value.getUserRating() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindDouble(14, value.getUserRating());
        }
        // Booleans become integers: true binds 1, false binds 0 and null binds NULL. The
        // now-playing and coming-soon queries test for 1, so only rows saved with true are
        // selected.
        final Integer _tmp = value.isInNowPlaying() == null ? null : (value.isInNowPlaying() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp);
        }
        final Integer _tmp_1 = value.isInComingSoon() == null ? null : (value.isInComingSoon() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_1);
        }
        if (value.getNextProgrammationDay() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getNextProgrammationDay());
        }
        if (value.getSortOrder() == null) {
          stmt.bindNull(18);
        } else {
          // sortOrder is an Integer widened for bindLong, so 7 binds as 7L; null stays NULL.
          stmt.bindLong(18, value.getSortOrder());
        }
        // premium uses the same 1, 0 or NULL encoding as the two list flags.
        final Integer _tmp_2 = value.getPremium() == null ? null : (value.getPremium() ? 1 : 0);
        if (_tmp_2 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_2);
        }
        if (value.getSharingLink() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getSharingLink());
        }
      }
    };
    // Matches on id alone and ignores every other field of the passed Movie. A null id binds NULL,
    // and id = NULL is never true in SQL, so nothing is deleted.
    this.__deletionAdapterOfMovie = new EntityDeletionOrUpdateAdapter<Movie>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `movie` WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement stmt, @NonNull Movie value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
      }
    };
    // Binds 21 parameters: the 20 column values in insert order, then id again at position 21 for
    // the WHERE clause. Unlike insert, it never creates a row: when no row has the id, nothing
    // changes. OR ABORT throws on a constraint violation instead of replacing the row.
    this.__updateAdapterOfMovie = new EntityDeletionOrUpdateAdapter<Movie>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `movie` SET `id` = ?,`title` = ?,`releaseDate` = ?,`synospsis` = ?,`shortSynopsis` = ?,`trailer` = ?,`certification` = ?,`warning` = ?,`duration` = ?,`stillPicture` = ?,`posterPicture` = ?,`customDefaultImage` = ?,`pressRating` = ?,`userRating` = ?,`isInNowPlaying` = ?,`isInComingSoon` = ?,`nextProgrammationDay` = ?,`sortOrder` = ?,`premium` = ?,`sharingLink` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement stmt, @NonNull Movie value) {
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
        if (value.getReleaseDate() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getReleaseDate());
        }
        if (value.getSynospsis() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getSynospsis());
        }
        if (value.getShortSynopsis() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getShortSynopsis());
        }
        if (value.getTrailer() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getTrailer());
        }
        if (value.getCertification() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getCertification());
        }
        if (value.getWarning() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getWarning());
        }
        if (value.getDuration() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getDuration());
        }
        if (value.getStillPicture() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getStillPicture());
        }
        if (value.getPosterPicture() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getPosterPicture());
        }
        if (value.getCustomDefaultImage() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCustomDefaultImage());
        }
        if (value.getPressRating() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindDouble(13, value.getPressRating());
        }
        if (value.getUserRating() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindDouble(14, value.getUserRating());
        }
        final Integer _tmp = value.isInNowPlaying() == null ? null : (value.isInNowPlaying() ? 1 : 0);
        if (_tmp == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindLong(15, _tmp);
        }
        final Integer _tmp_1 = value.isInComingSoon() == null ? null : (value.isInComingSoon() ? 1 : 0);
        if (_tmp_1 == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindLong(16, _tmp_1);
        }
        if (value.getNextProgrammationDay() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getNextProgrammationDay());
        }
        if (value.getSortOrder() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindLong(18, value.getSortOrder());
        }
        final Integer _tmp_2 = value.getPremium() == null ? null : (value.getPremium() ? 1 : 0);
        if (_tmp_2 == null) {
          stmt.bindNull(19);
        } else {
          stmt.bindLong(19, _tmp_2);
        }
        if (value.getSharingLink() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getSharingLink());
        }
        // Position 1 sets id to this same value, so an update keeps the row under its existing id.
        if (value.getId() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getId());
        }
      }
    };
  }

  // Order matters here. The guard runs before beginTransaction, and endTransaction in finally
  // commits only when setTransactionSuccessful was reached; otherwise it rolls back.
  @Override
  public void insert(final Movie obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMovie.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final Movie... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All the Movies share this one transaction, so a failure on the third of five rolls back
      // the first two.
      __insertionAdapterOfMovie.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends Movie> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Behaves like the varargs overload, for a List; an empty list executes nothing.
      __insertionAdapterOfMovie.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final Movie obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // This statement touches only the movie table. Rows keyed by movieId in moviecrew,
      // photogallery, showtime, showdate and movietheater are cleared by the separate
      // deleteXByMovieId methods further down.
      __deletionAdapterOfMovie.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Movie obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Writes every column, so a field that is null on the object replaces the stored value with
      // NULL. The affected-row count is discarded, so a Movie whose id is not stored passes
      // silently.
      __updateAdapterOfMovie.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // LiveData of the movies flagged now playing, sorted by sortOrder. While it has active
  // observers, Room runs the query and runs it again after each committed write to the movie
  // table, such as insert or deleteById. Writes to moviecrew or other tables do not trigger it,
  // because only movie is listed.
  @Override
  public LiveData<List<Movie>> getLiveNowPlayingMovies() {
    // Rows whose flag is NULL or 0 are excluded. SQLite sorts NULL first in ascending order, so
    // sortOrder values 3, NULL, 1 come back as NULL, 1, 3. Rows that share a sortOrder have no
    // fixed relative order.
    final String _sql = "SELECT * FROM movie WHERE isInNowPlaying = 1 ORDER BY sortOrder ASC";
    // acquire takes a statement with zero argument slots from Room's shared pool. The statement
    // stays with this LiveData for its whole life and goes back to the pool only in finalize
    // below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The string array lists the tables whose changes refresh this LiveData; false runs each
    // refresh without a wrapping transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"movie"}, false, new Callable<List<Movie>>() {
      @Override
      public List<Movie> call() throws Exception {
        // Called again on every refresh with the same pooled statement. Unlike the suspend reads,
        // it passes no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per query, not once per row.
          // getColumnIndexOrThrow throws when a name is absent, so a table lacking any of these 20
          // columns fails the whole read rather than leaving a field unset.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseDate");
          final int _cursorIndexOfSynospsis = CursorUtil.getColumnIndexOrThrow(_cursor, "synospsis");
          final int _cursorIndexOfShortSynopsis = CursorUtil.getColumnIndexOrThrow(_cursor, "shortSynopsis");
          final int _cursorIndexOfTrailer = CursorUtil.getColumnIndexOrThrow(_cursor, "trailer");
          final int _cursorIndexOfCertification = CursorUtil.getColumnIndexOrThrow(_cursor, "certification");
          final int _cursorIndexOfWarning = CursorUtil.getColumnIndexOrThrow(_cursor, "warning");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfStillPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "stillPicture");
          final int _cursorIndexOfPosterPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "posterPicture");
          final int _cursorIndexOfCustomDefaultImage = CursorUtil.getColumnIndexOrThrow(_cursor, "customDefaultImage");
          final int _cursorIndexOfPressRating = CursorUtil.getColumnIndexOrThrow(_cursor, "pressRating");
          final int _cursorIndexOfUserRating = CursorUtil.getColumnIndexOrThrow(_cursor, "userRating");
          final int _cursorIndexOfIsInNowPlaying = CursorUtil.getColumnIndexOrThrow(_cursor, "isInNowPlaying");
          final int _cursorIndexOfIsInComingSoon = CursorUtil.getColumnIndexOrThrow(_cursor, "isInComingSoon");
          final int _cursorIndexOfNextProgrammationDay = CursorUtil.getColumnIndexOrThrow(_cursor, "nextProgrammationDay");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "premium");
          final int _cursorIndexOfSharingLink = CursorUtil.getColumnIndexOrThrow(_cursor, "sharingLink");
          // The capacity is preset from the row count, and when no rows match the result is an
          // empty list, never null.
          final List<Movie> _result = new ArrayList<Movie>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Movie _item;
            final String _tmpId;
            // Every column is read null-first: isNull is checked before the typed getter, so a
            // NULL arrives as a null field instead of whatever the getter would return for it.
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
            final String _tmpReleaseDate;
            if (_cursor.isNull(_cursorIndexOfReleaseDate)) {
              _tmpReleaseDate = null;
            } else {
              _tmpReleaseDate = _cursor.getString(_cursorIndexOfReleaseDate);
            }
            final String _tmpSynospsis;
            if (_cursor.isNull(_cursorIndexOfSynospsis)) {
              _tmpSynospsis = null;
            } else {
              _tmpSynospsis = _cursor.getString(_cursorIndexOfSynospsis);
            }
            final String _tmpShortSynopsis;
            if (_cursor.isNull(_cursorIndexOfShortSynopsis)) {
              _tmpShortSynopsis = null;
            } else {
              _tmpShortSynopsis = _cursor.getString(_cursorIndexOfShortSynopsis);
            }
            final String _tmpTrailer;
            if (_cursor.isNull(_cursorIndexOfTrailer)) {
              _tmpTrailer = null;
            } else {
              _tmpTrailer = _cursor.getString(_cursorIndexOfTrailer);
            }
            final String _tmpCertification;
            if (_cursor.isNull(_cursorIndexOfCertification)) {
              _tmpCertification = null;
            } else {
              _tmpCertification = _cursor.getString(_cursorIndexOfCertification);
            }
            final String _tmpWarning;
            if (_cursor.isNull(_cursorIndexOfWarning)) {
              _tmpWarning = null;
            } else {
              _tmpWarning = _cursor.getString(_cursorIndexOfWarning);
            }
            final String _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
            }
            final String _tmpStillPicture;
            if (_cursor.isNull(_cursorIndexOfStillPicture)) {
              _tmpStillPicture = null;
            } else {
              _tmpStillPicture = _cursor.getString(_cursorIndexOfStillPicture);
            }
            final String _tmpPosterPicture;
            if (_cursor.isNull(_cursorIndexOfPosterPicture)) {
              _tmpPosterPicture = null;
            } else {
              _tmpPosterPicture = _cursor.getString(_cursorIndexOfPosterPicture);
            }
            final String _tmpCustomDefaultImage;
            if (_cursor.isNull(_cursorIndexOfCustomDefaultImage)) {
              _tmpCustomDefaultImage = null;
            } else {
              _tmpCustomDefaultImage = _cursor.getString(_cursorIndexOfCustomDefaultImage);
            }
            // The boxed Double stays null when the column is NULL, which keeps a missing rating
            // distinct from a real 0.0.
            final Double _tmpPressRating;
            if (_cursor.isNull(_cursorIndexOfPressRating)) {
              _tmpPressRating = null;
            } else {
              _tmpPressRating = _cursor.getDouble(_cursorIndexOfPressRating);
            }
            final Double _tmpUserRating;
            if (_cursor.isNull(_cursorIndexOfUserRating)) {
              _tmpUserRating = null;
            } else {
              _tmpUserRating = _cursor.getDouble(_cursorIndexOfUserRating);
            }
            final Boolean _tmpIsInNowPlaying;
            // Each flag passes through a nullable Integer first, so NULL can be told apart from 0
            // before the value is turned into a Boolean.
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsInNowPlaying)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsInNowPlaying);
            }
            // Decoding accepts more values than the encoding produces: NULL gives null, 0 gives
            // false, and any other integer gives true, so a stored 2 would read as true.
            _tmpIsInNowPlaying = _tmp == null ? null : _tmp != 0;
            final Boolean _tmpIsInComingSoon;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsInComingSoon)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsInComingSoon);
            }
            _tmpIsInComingSoon = _tmp_1 == null ? null : _tmp_1 != 0;
            final String _tmpNextProgrammationDay;
            if (_cursor.isNull(_cursorIndexOfNextProgrammationDay)) {
              _tmpNextProgrammationDay = null;
            } else {
              _tmpNextProgrammationDay = _cursor.getString(_cursorIndexOfNextProgrammationDay);
            }
            // sortOrder stays null for NULL, so callers can tell which movies had no order; these
            // are the movies the ORDER BY places first.
            final Integer _tmpSortOrder;
            if (_cursor.isNull(_cursorIndexOfSortOrder)) {
              _tmpSortOrder = null;
            } else {
              _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            }
            final Boolean _tmpPremium;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfPremium)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfPremium);
            }
            _tmpPremium = _tmp_2 == null ? null : _tmp_2 != 0;
            final String _tmpSharingLink;
            if (_cursor.isNull(_cursorIndexOfSharingLink)) {
              _tmpSharingLink = null;
            } else {
              _tmpSharingLink = _cursor.getString(_cursorIndexOfSharingLink);
            }
            // The Movie is constructed from its id alone, and every other field is set afterwards
            // through setters.
            _item = new Movie(_tmpId);
            _item.setTitle(_tmpTitle);
            _item.setReleaseDate(_tmpReleaseDate);
            _item.setSynospsis(_tmpSynospsis);
            _item.setShortSynopsis(_tmpShortSynopsis);
            _item.setTrailer(_tmpTrailer);
            _item.setCertification(_tmpCertification);
            _item.setWarning(_tmpWarning);
            _item.setDuration(_tmpDuration);
            _item.setStillPicture(_tmpStillPicture);
            _item.setPosterPicture(_tmpPosterPicture);
            _item.setCustomDefaultImage(_tmpCustomDefaultImage);
            _item.setPressRating(_tmpPressRating);
            _item.setUserRating(_tmpUserRating);
            _item.setInNowPlaying(_tmpIsInNowPlaying);
            _item.setInComingSoon(_tmpIsInComingSoon);
            _item.setNextProgrammationDay(_tmpNextProgrammationDay);
            _item.setSortOrder(_tmpSortOrder);
            _item.setPremium(_tmpPremium);
            _item.setSharingLink(_tmpSharingLink);
            _result.add(_item);
          }
          // A new list object is built on each refresh, so every LiveData emission is a new list
          // even when the rows did not change.
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a column lookup throws. The statement is
          // kept, because the next refresh reuses it.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // finalize hands the pooled statement back only once this callable is garbage-collected,
        // which happens after the LiveData holding it is no longer referenced.
        _statement.release();
      }
    });
  }

  // Flow form of the now-playing read. Collecting it emits the current list, then a new list after
  // each committed write to the movie table, until the collector is cancelled. Like the LiveData
  // form, it keeps one pooled statement and frees it in finalize.
  @Override
  public Flow<List<Movie>> getFlowNowPlayingMovies() {
    // Same SQL as the LiveData and suspend now-playing reads. If the filter or order changes in
    // only one of them, those views return different movies or orders.
    final String _sql = "SELECT * FROM movie WHERE isInNowPlaying = 1 ORDER BY sortOrder ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array and the false flag play the same roles as in createLiveData: they name the
    // tables whose writes cause a re-query and leave the query without a wrapping transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[]{"movie"}, new Callable<List<Movie>>() {
      @Override
      public List<Movie> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // These lookups repeat on every emission, because call runs afresh for each re-query.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseDate");
          final int _cursorIndexOfSynospsis = CursorUtil.getColumnIndexOrThrow(_cursor, "synospsis");
          final int _cursorIndexOfShortSynopsis = CursorUtil.getColumnIndexOrThrow(_cursor, "shortSynopsis");
          final int _cursorIndexOfTrailer = CursorUtil.getColumnIndexOrThrow(_cursor, "trailer");
          final int _cursorIndexOfCertification = CursorUtil.getColumnIndexOrThrow(_cursor, "certification");
          final int _cursorIndexOfWarning = CursorUtil.getColumnIndexOrThrow(_cursor, "warning");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfStillPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "stillPicture");
          final int _cursorIndexOfPosterPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "posterPicture");
          final int _cursorIndexOfCustomDefaultImage = CursorUtil.getColumnIndexOrThrow(_cursor, "customDefaultImage");
          final int _cursorIndexOfPressRating = CursorUtil.getColumnIndexOrThrow(_cursor, "pressRating");
          final int _cursorIndexOfUserRating = CursorUtil.getColumnIndexOrThrow(_cursor, "userRating");
          final int _cursorIndexOfIsInNowPlaying = CursorUtil.getColumnIndexOrThrow(_cursor, "isInNowPlaying");
          final int _cursorIndexOfIsInComingSoon = CursorUtil.getColumnIndexOrThrow(_cursor, "isInComingSoon");
          final int _cursorIndexOfNextProgrammationDay = CursorUtil.getColumnIndexOrThrow(_cursor, "nextProgrammationDay");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "premium");
          final int _cursorIndexOfSharingLink = CursorUtil.getColumnIndexOrThrow(_cursor, "sharingLink");
          final List<Movie> _result = new ArrayList<Movie>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Movie _item;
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
            final String _tmpReleaseDate;
            if (_cursor.isNull(_cursorIndexOfReleaseDate)) {
              _tmpReleaseDate = null;
            } else {
              _tmpReleaseDate = _cursor.getString(_cursorIndexOfReleaseDate);
            }
            final String _tmpSynospsis;
            if (_cursor.isNull(_cursorIndexOfSynospsis)) {
              _tmpSynospsis = null;
            } else {
              // synospsis and shortSynopsis are separate text columns, each read on its own, so
              // one being NULL says nothing about the other.
              _tmpSynospsis = _cursor.getString(_cursorIndexOfSynospsis);
            }
            final String _tmpShortSynopsis;
            if (_cursor.isNull(_cursorIndexOfShortSynopsis)) {
              _tmpShortSynopsis = null;
            } else {
              _tmpShortSynopsis = _cursor.getString(_cursorIndexOfShortSynopsis);
            }
            final String _tmpTrailer;
            if (_cursor.isNull(_cursorIndexOfTrailer)) {
              _tmpTrailer = null;
            } else {
              _tmpTrailer = _cursor.getString(_cursorIndexOfTrailer);
            }
            final String _tmpCertification;
            if (_cursor.isNull(_cursorIndexOfCertification)) {
              _tmpCertification = null;
            } else {
              _tmpCertification = _cursor.getString(_cursorIndexOfCertification);
            }
            final String _tmpWarning;
            if (_cursor.isNull(_cursorIndexOfWarning)) {
              _tmpWarning = null;
            } else {
              _tmpWarning = _cursor.getString(_cursorIndexOfWarning);
            }
            final String _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              // duration is kept as text and read back exactly as stored, with no unit conversion
              // here.
              _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
            }
            final String _tmpStillPicture;
            if (_cursor.isNull(_cursorIndexOfStillPicture)) {
              _tmpStillPicture = null;
            } else {
              _tmpStillPicture = _cursor.getString(_cursorIndexOfStillPicture);
            }
            final String _tmpPosterPicture;
            if (_cursor.isNull(_cursorIndexOfPosterPicture)) {
              _tmpPosterPicture = null;
            } else {
              _tmpPosterPicture = _cursor.getString(_cursorIndexOfPosterPicture);
            }
            final String _tmpCustomDefaultImage;
            if (_cursor.isNull(_cursorIndexOfCustomDefaultImage)) {
              _tmpCustomDefaultImage = null;
            } else {
              _tmpCustomDefaultImage = _cursor.getString(_cursorIndexOfCustomDefaultImage);
            }
            final Double _tmpPressRating;
            if (_cursor.isNull(_cursorIndexOfPressRating)) {
              _tmpPressRating = null;
            } else {
              _tmpPressRating = _cursor.getDouble(_cursorIndexOfPressRating);
            }
            final Double _tmpUserRating;
            if (_cursor.isNull(_cursorIndexOfUserRating)) {
              _tmpUserRating = null;
            } else {
              _tmpUserRating = _cursor.getDouble(_cursorIndexOfUserRating);
            }
            final Boolean _tmpIsInNowPlaying;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsInNowPlaying)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsInNowPlaying);
            }
            _tmpIsInNowPlaying = _tmp == null ? null : _tmp != 0;
            final Boolean _tmpIsInComingSoon;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsInComingSoon)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsInComingSoon);
            }
            _tmpIsInComingSoon = _tmp_1 == null ? null : _tmp_1 != 0;
            final String _tmpNextProgrammationDay;
            if (_cursor.isNull(_cursorIndexOfNextProgrammationDay)) {
              _tmpNextProgrammationDay = null;
            } else {
              // nextProgrammationDay is also plain text, and this read does not compare it with
              // the current day.
              _tmpNextProgrammationDay = _cursor.getString(_cursorIndexOfNextProgrammationDay);
            }
            final Integer _tmpSortOrder;
            if (_cursor.isNull(_cursorIndexOfSortOrder)) {
              _tmpSortOrder = null;
            } else {
              _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            }
            final Boolean _tmpPremium;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfPremium)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfPremium);
            }
            _tmpPremium = _tmp_2 == null ? null : _tmp_2 != 0;
            final String _tmpSharingLink;
            if (_cursor.isNull(_cursorIndexOfSharingLink)) {
              _tmpSharingLink = null;
            } else {
              _tmpSharingLink = _cursor.getString(_cursorIndexOfSharingLink);
            }
            _item = new Movie(_tmpId);
            _item.setTitle(_tmpTitle);
            _item.setReleaseDate(_tmpReleaseDate);
            _item.setSynospsis(_tmpSynospsis);
            _item.setShortSynopsis(_tmpShortSynopsis);
            _item.setTrailer(_tmpTrailer);
            _item.setCertification(_tmpCertification);
            _item.setWarning(_tmpWarning);
            _item.setDuration(_tmpDuration);
            _item.setStillPicture(_tmpStillPicture);
            _item.setPosterPicture(_tmpPosterPicture);
            _item.setCustomDefaultImage(_tmpCustomDefaultImage);
            _item.setPressRating(_tmpPressRating);
            _item.setUserRating(_tmpUserRating);
            _item.setInNowPlaying(_tmpIsInNowPlaying);
            _item.setInComingSoon(_tmpIsInComingSoon);
            _item.setNextProgrammationDay(_tmpNextProgrammationDay);
            _item.setSortOrder(_tmpSortOrder);
            _item.setPremium(_tmpPremium);
            _item.setSharingLink(_tmpSharingLink);
            // Rows are appended in cursor order, which is the sortOrder order produced by the
            // query.
            _result.add(_item);
          }
          return _result;
        } finally {
          // Only the cursor is closed here; the statement stays acquired for later emissions.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Releasing the statement here rather than in call is what lets every emission reuse one
        // statement.
        _statement.release();
      }
    });
  }

  // Suspending one-shot form that runs the now-playing query once and resumes with the list.
  // Unlike the LiveData and Flow forms, it does not watch for later changes.
  @Override
  public Object getNowPlayingMovies(final Continuation<? super List<Movie>> $completion) {
    final String _sql = "SELECT * FROM movie WHERE isInNowPlaying = 1 ORDER BY sortOrder ASC";
    // Acquired for each call and released in the finally block of call, because this callable runs
    // exactly once.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets cancellation of the calling coroutine interrupt a query that is already
    // running.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false means the query runs without a wrapping transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Movie>>() {
      @Override
      public List<Movie> call() throws Exception {
        // Passing the signal ties this query to the coroutine, so a cancelled query ends with an
        // exception instead of returning a partial list.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseDate");
          final int _cursorIndexOfSynospsis = CursorUtil.getColumnIndexOrThrow(_cursor, "synospsis");
          final int _cursorIndexOfShortSynopsis = CursorUtil.getColumnIndexOrThrow(_cursor, "shortSynopsis");
          final int _cursorIndexOfTrailer = CursorUtil.getColumnIndexOrThrow(_cursor, "trailer");
          final int _cursorIndexOfCertification = CursorUtil.getColumnIndexOrThrow(_cursor, "certification");
          final int _cursorIndexOfWarning = CursorUtil.getColumnIndexOrThrow(_cursor, "warning");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfStillPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "stillPicture");
          final int _cursorIndexOfPosterPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "posterPicture");
          final int _cursorIndexOfCustomDefaultImage = CursorUtil.getColumnIndexOrThrow(_cursor, "customDefaultImage");
          final int _cursorIndexOfPressRating = CursorUtil.getColumnIndexOrThrow(_cursor, "pressRating");
          final int _cursorIndexOfUserRating = CursorUtil.getColumnIndexOrThrow(_cursor, "userRating");
          final int _cursorIndexOfIsInNowPlaying = CursorUtil.getColumnIndexOrThrow(_cursor, "isInNowPlaying");
          final int _cursorIndexOfIsInComingSoon = CursorUtil.getColumnIndexOrThrow(_cursor, "isInComingSoon");
          final int _cursorIndexOfNextProgrammationDay = CursorUtil.getColumnIndexOrThrow(_cursor, "nextProgrammationDay");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "premium");
          final int _cursorIndexOfSharingLink = CursorUtil.getColumnIndexOrThrow(_cursor, "sharingLink");
          // Rows arrive already sorted by the query, so no sorting happens in Java.
          final List<Movie> _result = new ArrayList<Movie>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Movie _item;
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
            final String _tmpReleaseDate;
            if (_cursor.isNull(_cursorIndexOfReleaseDate)) {
              _tmpReleaseDate = null;
            } else {
              _tmpReleaseDate = _cursor.getString(_cursorIndexOfReleaseDate);
            }
            final String _tmpSynospsis;
            if (_cursor.isNull(_cursorIndexOfSynospsis)) {
              _tmpSynospsis = null;
            } else {
              _tmpSynospsis = _cursor.getString(_cursorIndexOfSynospsis);
            }
            final String _tmpShortSynopsis;
            if (_cursor.isNull(_cursorIndexOfShortSynopsis)) {
              _tmpShortSynopsis = null;
            } else {
              _tmpShortSynopsis = _cursor.getString(_cursorIndexOfShortSynopsis);
            }
            final String _tmpTrailer;
            if (_cursor.isNull(_cursorIndexOfTrailer)) {
              _tmpTrailer = null;
            } else {
              _tmpTrailer = _cursor.getString(_cursorIndexOfTrailer);
            }
            final String _tmpCertification;
            if (_cursor.isNull(_cursorIndexOfCertification)) {
              _tmpCertification = null;
            } else {
              _tmpCertification = _cursor.getString(_cursorIndexOfCertification);
            }
            final String _tmpWarning;
            if (_cursor.isNull(_cursorIndexOfWarning)) {
              _tmpWarning = null;
            } else {
              _tmpWarning = _cursor.getString(_cursorIndexOfWarning);
            }
            final String _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
            }
            final String _tmpStillPicture;
            if (_cursor.isNull(_cursorIndexOfStillPicture)) {
              _tmpStillPicture = null;
            } else {
              _tmpStillPicture = _cursor.getString(_cursorIndexOfStillPicture);
            }
            final String _tmpPosterPicture;
            if (_cursor.isNull(_cursorIndexOfPosterPicture)) {
              _tmpPosterPicture = null;
            } else {
              _tmpPosterPicture = _cursor.getString(_cursorIndexOfPosterPicture);
            }
            final String _tmpCustomDefaultImage;
            if (_cursor.isNull(_cursorIndexOfCustomDefaultImage)) {
              _tmpCustomDefaultImage = null;
            } else {
              _tmpCustomDefaultImage = _cursor.getString(_cursorIndexOfCustomDefaultImage);
            }
            final Double _tmpPressRating;
            if (_cursor.isNull(_cursorIndexOfPressRating)) {
              _tmpPressRating = null;
            } else {
              _tmpPressRating = _cursor.getDouble(_cursorIndexOfPressRating);
            }
            final Double _tmpUserRating;
            if (_cursor.isNull(_cursorIndexOfUserRating)) {
              _tmpUserRating = null;
            } else {
              _tmpUserRating = _cursor.getDouble(_cursorIndexOfUserRating);
            }
            final Boolean _tmpIsInNowPlaying;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsInNowPlaying)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsInNowPlaying);
            }
            // Nothing in these queries stops a row from having both flags set, and such a movie
            // appears in both the now-playing and the coming-soon results.
            _tmpIsInNowPlaying = _tmp == null ? null : _tmp != 0;
            final Boolean _tmpIsInComingSoon;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsInComingSoon)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsInComingSoon);
            }
            _tmpIsInComingSoon = _tmp_1 == null ? null : _tmp_1 != 0;
            final String _tmpNextProgrammationDay;
            if (_cursor.isNull(_cursorIndexOfNextProgrammationDay)) {
              _tmpNextProgrammationDay = null;
            } else {
              _tmpNextProgrammationDay = _cursor.getString(_cursorIndexOfNextProgrammationDay);
            }
            final Integer _tmpSortOrder;
            if (_cursor.isNull(_cursorIndexOfSortOrder)) {
              _tmpSortOrder = null;
            } else {
              _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            }
            final Boolean _tmpPremium;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfPremium)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfPremium);
            }
            _tmpPremium = _tmp_2 == null ? null : _tmp_2 != 0;
            final String _tmpSharingLink;
            if (_cursor.isNull(_cursorIndexOfSharingLink)) {
              _tmpSharingLink = null;
            } else {
              _tmpSharingLink = _cursor.getString(_cursorIndexOfSharingLink);
            }
            _item = new Movie(_tmpId);
            _item.setTitle(_tmpTitle);
            _item.setReleaseDate(_tmpReleaseDate);
            _item.setSynospsis(_tmpSynospsis);
            _item.setShortSynopsis(_tmpShortSynopsis);
            _item.setTrailer(_tmpTrailer);
            _item.setCertification(_tmpCertification);
            _item.setWarning(_tmpWarning);
            _item.setDuration(_tmpDuration);
            _item.setStillPicture(_tmpStillPicture);
            _item.setPosterPicture(_tmpPosterPicture);
            _item.setCustomDefaultImage(_tmpCustomDefaultImage);
            _item.setPressRating(_tmpPressRating);
            _item.setUserRating(_tmpUserRating);
            _item.setInNowPlaying(_tmpIsInNowPlaying);
            _item.setInComingSoon(_tmpIsInComingSoon);
            _item.setNextProgrammationDay(_tmpNextProgrammationDay);
            _item.setSortOrder(_tmpSortOrder);
            _item.setPremium(_tmpPremium);
            _item.setSharingLink(_tmpSharingLink);
            _result.add(_item);
          }
          // The list goes back to CoroutinesRoom, which resumes the suspended caller with it.
          return _result;
        } finally {
          // The cursor and the statement are both freed in finally, so the pooled statement is
          // returned even when mapping throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Blocking read of only the ids of now-playing movies. The query has no ORDER BY, so the order
  // is whatever SQLite yields.
  @Override
  public List<String> getExistingNowPlayingMovies() {
    // Only the id column is selected, so rows map to Strings without building Movie objects.
    final String _sql = "SELECT id FROM movie WHERE isInNowPlaying = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // Room rejects this blocking query on the main thread unless main-thread queries were allowed
    // when the database was built.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final List<String> _result = new ArrayList<String>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _item;
        // Index 0 is the single selected column. A NULL id adds a null entry rather than being
        // skipped, so the list size equals the row count.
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

  // Coming-soon counterpart of the now-playing LiveData, filtered on isInComingSoon = 1.
  // Invalidation works per table, so a write that changes only now-playing rows still re-runs this
  // query, and observers may receive an equal list again.
  @Override
  public LiveData<List<Movie>> getLiveComingSoonMovies() {
    final String _sql = "SELECT * FROM movie WHERE isInComingSoon = 1 ORDER BY sortOrder ASC";
    // Each call acquires its own pooled statement, so two LiveData objects from two calls each
    // hold one until they are finalized.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"movie"}, false, new Callable<List<Movie>>() {
      @Override
      public List<Movie> call() throws Exception {
        // Same mapping as the now-playing reads; only the WHERE clause differs.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseDate");
          final int _cursorIndexOfSynospsis = CursorUtil.getColumnIndexOrThrow(_cursor, "synospsis");
          final int _cursorIndexOfShortSynopsis = CursorUtil.getColumnIndexOrThrow(_cursor, "shortSynopsis");
          final int _cursorIndexOfTrailer = CursorUtil.getColumnIndexOrThrow(_cursor, "trailer");
          final int _cursorIndexOfCertification = CursorUtil.getColumnIndexOrThrow(_cursor, "certification");
          final int _cursorIndexOfWarning = CursorUtil.getColumnIndexOrThrow(_cursor, "warning");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfStillPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "stillPicture");
          final int _cursorIndexOfPosterPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "posterPicture");
          final int _cursorIndexOfCustomDefaultImage = CursorUtil.getColumnIndexOrThrow(_cursor, "customDefaultImage");
          final int _cursorIndexOfPressRating = CursorUtil.getColumnIndexOrThrow(_cursor, "pressRating");
          final int _cursorIndexOfUserRating = CursorUtil.getColumnIndexOrThrow(_cursor, "userRating");
          final int _cursorIndexOfIsInNowPlaying = CursorUtil.getColumnIndexOrThrow(_cursor, "isInNowPlaying");
          final int _cursorIndexOfIsInComingSoon = CursorUtil.getColumnIndexOrThrow(_cursor, "isInComingSoon");
          final int _cursorIndexOfNextProgrammationDay = CursorUtil.getColumnIndexOrThrow(_cursor, "nextProgrammationDay");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "premium");
          final int _cursorIndexOfSharingLink = CursorUtil.getColumnIndexOrThrow(_cursor, "sharingLink");
          final List<Movie> _result = new ArrayList<Movie>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Movie _item;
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
            final String _tmpReleaseDate;
            if (_cursor.isNull(_cursorIndexOfReleaseDate)) {
              _tmpReleaseDate = null;
            } else {
              // releaseDate comes back as the stored text, with no conversion to a date type.
              _tmpReleaseDate = _cursor.getString(_cursorIndexOfReleaseDate);
            }
            final String _tmpSynospsis;
            if (_cursor.isNull(_cursorIndexOfSynospsis)) {
              _tmpSynospsis = null;
            } else {
              _tmpSynospsis = _cursor.getString(_cursorIndexOfSynospsis);
            }
            final String _tmpShortSynopsis;
            if (_cursor.isNull(_cursorIndexOfShortSynopsis)) {
              _tmpShortSynopsis = null;
            } else {
              _tmpShortSynopsis = _cursor.getString(_cursorIndexOfShortSynopsis);
            }
            final String _tmpTrailer;
            if (_cursor.isNull(_cursorIndexOfTrailer)) {
              _tmpTrailer = null;
            } else {
              _tmpTrailer = _cursor.getString(_cursorIndexOfTrailer);
            }
            final String _tmpCertification;
            if (_cursor.isNull(_cursorIndexOfCertification)) {
              _tmpCertification = null;
            } else {
              _tmpCertification = _cursor.getString(_cursorIndexOfCertification);
            }
            final String _tmpWarning;
            if (_cursor.isNull(_cursorIndexOfWarning)) {
              _tmpWarning = null;
            } else {
              _tmpWarning = _cursor.getString(_cursorIndexOfWarning);
            }
            final String _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
            }
            final String _tmpStillPicture;
            if (_cursor.isNull(_cursorIndexOfStillPicture)) {
              _tmpStillPicture = null;
            } else {
              _tmpStillPicture = _cursor.getString(_cursorIndexOfStillPicture);
            }
            final String _tmpPosterPicture;
            if (_cursor.isNull(_cursorIndexOfPosterPicture)) {
              _tmpPosterPicture = null;
            } else {
              _tmpPosterPicture = _cursor.getString(_cursorIndexOfPosterPicture);
            }
            final String _tmpCustomDefaultImage;
            if (_cursor.isNull(_cursorIndexOfCustomDefaultImage)) {
              _tmpCustomDefaultImage = null;
            } else {
              _tmpCustomDefaultImage = _cursor.getString(_cursorIndexOfCustomDefaultImage);
            }
            final Double _tmpPressRating;
            if (_cursor.isNull(_cursorIndexOfPressRating)) {
              _tmpPressRating = null;
            } else {
              _tmpPressRating = _cursor.getDouble(_cursorIndexOfPressRating);
            }
            final Double _tmpUserRating;
            if (_cursor.isNull(_cursorIndexOfUserRating)) {
              _tmpUserRating = null;
            } else {
              _tmpUserRating = _cursor.getDouble(_cursorIndexOfUserRating);
            }
            final Boolean _tmpIsInNowPlaying;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsInNowPlaying)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsInNowPlaying);
            }
            _tmpIsInNowPlaying = _tmp == null ? null : _tmp != 0;
            final Boolean _tmpIsInComingSoon;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsInComingSoon)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsInComingSoon);
            }
            _tmpIsInComingSoon = _tmp_1 == null ? null : _tmp_1 != 0;
            final String _tmpNextProgrammationDay;
            if (_cursor.isNull(_cursorIndexOfNextProgrammationDay)) {
              _tmpNextProgrammationDay = null;
            } else {
              _tmpNextProgrammationDay = _cursor.getString(_cursorIndexOfNextProgrammationDay);
            }
            final Integer _tmpSortOrder;
            if (_cursor.isNull(_cursorIndexOfSortOrder)) {
              _tmpSortOrder = null;
            } else {
              _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            }
            final Boolean _tmpPremium;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfPremium)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfPremium);
            }
            _tmpPremium = _tmp_2 == null ? null : _tmp_2 != 0;
            final String _tmpSharingLink;
            if (_cursor.isNull(_cursorIndexOfSharingLink)) {
              _tmpSharingLink = null;
            } else {
              _tmpSharingLink = _cursor.getString(_cursorIndexOfSharingLink);
            }
            // A row with a NULL id still produces a Movie, constructed with a null id.
            _item = new Movie(_tmpId);
            _item.setTitle(_tmpTitle);
            _item.setReleaseDate(_tmpReleaseDate);
            _item.setSynospsis(_tmpSynospsis);
            _item.setShortSynopsis(_tmpShortSynopsis);
            _item.setTrailer(_tmpTrailer);
            _item.setCertification(_tmpCertification);
            _item.setWarning(_tmpWarning);
            _item.setDuration(_tmpDuration);
            _item.setStillPicture(_tmpStillPicture);
            _item.setPosterPicture(_tmpPosterPicture);
            _item.setCustomDefaultImage(_tmpCustomDefaultImage);
            _item.setPressRating(_tmpPressRating);
            _item.setUserRating(_tmpUserRating);
            _item.setInNowPlaying(_tmpIsInNowPlaying);
            _item.setInComingSoon(_tmpIsInComingSoon);
            _item.setNextProgrammationDay(_tmpNextProgrammationDay);
            _item.setSortOrder(_tmpSortOrder);
            _item.setPremium(_tmpPremium);
            _item.setSharingLink(_tmpSharingLink);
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

  // Flow of coming-soon movies sorted by sortOrder, emitted again after each committed write to
  // the movie table.
  @Override
  public Flow<List<Movie>> getFlowComingSoonMovies() {
    // The flag must equal 1 exactly, so a coming-soon flag saved as false or null keeps the movie
    // out of this stream.
    final String _sql = "SELECT * FROM movie WHERE isInComingSoon = 1 ORDER BY sortOrder ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return CoroutinesRoom.createFlow(__db, false, new String[]{"movie"}, new Callable<List<Movie>>() {
      @Override
      public List<Movie> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseDate");
          final int _cursorIndexOfSynospsis = CursorUtil.getColumnIndexOrThrow(_cursor, "synospsis");
          final int _cursorIndexOfShortSynopsis = CursorUtil.getColumnIndexOrThrow(_cursor, "shortSynopsis");
          final int _cursorIndexOfTrailer = CursorUtil.getColumnIndexOrThrow(_cursor, "trailer");
          final int _cursorIndexOfCertification = CursorUtil.getColumnIndexOrThrow(_cursor, "certification");
          final int _cursorIndexOfWarning = CursorUtil.getColumnIndexOrThrow(_cursor, "warning");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfStillPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "stillPicture");
          final int _cursorIndexOfPosterPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "posterPicture");
          final int _cursorIndexOfCustomDefaultImage = CursorUtil.getColumnIndexOrThrow(_cursor, "customDefaultImage");
          final int _cursorIndexOfPressRating = CursorUtil.getColumnIndexOrThrow(_cursor, "pressRating");
          final int _cursorIndexOfUserRating = CursorUtil.getColumnIndexOrThrow(_cursor, "userRating");
          final int _cursorIndexOfIsInNowPlaying = CursorUtil.getColumnIndexOrThrow(_cursor, "isInNowPlaying");
          final int _cursorIndexOfIsInComingSoon = CursorUtil.getColumnIndexOrThrow(_cursor, "isInComingSoon");
          final int _cursorIndexOfNextProgrammationDay = CursorUtil.getColumnIndexOrThrow(_cursor, "nextProgrammationDay");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "premium");
          final int _cursorIndexOfSharingLink = CursorUtil.getColumnIndexOrThrow(_cursor, "sharingLink");
          final List<Movie> _result = new ArrayList<Movie>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Movie _item;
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
            final String _tmpReleaseDate;
            if (_cursor.isNull(_cursorIndexOfReleaseDate)) {
              _tmpReleaseDate = null;
            } else {
              _tmpReleaseDate = _cursor.getString(_cursorIndexOfReleaseDate);
            }
            final String _tmpSynospsis;
            if (_cursor.isNull(_cursorIndexOfSynospsis)) {
              _tmpSynospsis = null;
            } else {
              _tmpSynospsis = _cursor.getString(_cursorIndexOfSynospsis);
            }
            final String _tmpShortSynopsis;
            if (_cursor.isNull(_cursorIndexOfShortSynopsis)) {
              _tmpShortSynopsis = null;
            } else {
              _tmpShortSynopsis = _cursor.getString(_cursorIndexOfShortSynopsis);
            }
            final String _tmpTrailer;
            if (_cursor.isNull(_cursorIndexOfTrailer)) {
              _tmpTrailer = null;
            } else {
              // trailer is returned as stored text, and this class never inspects its content.
              _tmpTrailer = _cursor.getString(_cursorIndexOfTrailer);
            }
            final String _tmpCertification;
            if (_cursor.isNull(_cursorIndexOfCertification)) {
              _tmpCertification = null;
            } else {
              _tmpCertification = _cursor.getString(_cursorIndexOfCertification);
            }
            final String _tmpWarning;
            if (_cursor.isNull(_cursorIndexOfWarning)) {
              _tmpWarning = null;
            } else {
              _tmpWarning = _cursor.getString(_cursorIndexOfWarning);
            }
            final String _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
            }
            final String _tmpStillPicture;
            if (_cursor.isNull(_cursorIndexOfStillPicture)) {
              _tmpStillPicture = null;
            } else {
              _tmpStillPicture = _cursor.getString(_cursorIndexOfStillPicture);
            }
            final String _tmpPosterPicture;
            if (_cursor.isNull(_cursorIndexOfPosterPicture)) {
              _tmpPosterPicture = null;
            } else {
              _tmpPosterPicture = _cursor.getString(_cursorIndexOfPosterPicture);
            }
            final String _tmpCustomDefaultImage;
            if (_cursor.isNull(_cursorIndexOfCustomDefaultImage)) {
              _tmpCustomDefaultImage = null;
            } else {
              _tmpCustomDefaultImage = _cursor.getString(_cursorIndexOfCustomDefaultImage);
            }
            final Double _tmpPressRating;
            if (_cursor.isNull(_cursorIndexOfPressRating)) {
              _tmpPressRating = null;
            } else {
              _tmpPressRating = _cursor.getDouble(_cursorIndexOfPressRating);
            }
            final Double _tmpUserRating;
            if (_cursor.isNull(_cursorIndexOfUserRating)) {
              _tmpUserRating = null;
            } else {
              _tmpUserRating = _cursor.getDouble(_cursorIndexOfUserRating);
            }
            final Boolean _tmpIsInNowPlaying;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsInNowPlaying)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsInNowPlaying);
            }
            _tmpIsInNowPlaying = _tmp == null ? null : _tmp != 0;
            final Boolean _tmpIsInComingSoon;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsInComingSoon)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsInComingSoon);
            }
            _tmpIsInComingSoon = _tmp_1 == null ? null : _tmp_1 != 0;
            final String _tmpNextProgrammationDay;
            if (_cursor.isNull(_cursorIndexOfNextProgrammationDay)) {
              _tmpNextProgrammationDay = null;
            } else {
              _tmpNextProgrammationDay = _cursor.getString(_cursorIndexOfNextProgrammationDay);
            }
            final Integer _tmpSortOrder;
            if (_cursor.isNull(_cursorIndexOfSortOrder)) {
              _tmpSortOrder = null;
            } else {
              _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            }
            final Boolean _tmpPremium;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfPremium)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfPremium);
            }
            _tmpPremium = _tmp_2 == null ? null : _tmp_2 != 0;
            final String _tmpSharingLink;
            if (_cursor.isNull(_cursorIndexOfSharingLink)) {
              _tmpSharingLink = null;
            } else {
              _tmpSharingLink = _cursor.getString(_cursorIndexOfSharingLink);
            }
            _item = new Movie(_tmpId);
            _item.setTitle(_tmpTitle);
            _item.setReleaseDate(_tmpReleaseDate);
            _item.setSynospsis(_tmpSynospsis);
            _item.setShortSynopsis(_tmpShortSynopsis);
            _item.setTrailer(_tmpTrailer);
            _item.setCertification(_tmpCertification);
            _item.setWarning(_tmpWarning);
            _item.setDuration(_tmpDuration);
            _item.setStillPicture(_tmpStillPicture);
            _item.setPosterPicture(_tmpPosterPicture);
            _item.setCustomDefaultImage(_tmpCustomDefaultImage);
            _item.setPressRating(_tmpPressRating);
            _item.setUserRating(_tmpUserRating);
            _item.setInNowPlaying(_tmpIsInNowPlaying);
            _item.setInComingSoon(_tmpIsInComingSoon);
            _item.setNextProgrammationDay(_tmpNextProgrammationDay);
            _item.setSortOrder(_tmpSortOrder);
            _item.setPremium(_tmpPremium);
            _item.setSharingLink(_tmpSharingLink);
            _result.add(_item);
          }
          // The query re-runs on any movie write, so this Flow may emit equal lists one after
          // another.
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

  // Suspending one-shot read of coming-soon movies, with its statement and cancellation signal
  // tied to this single call.
  @Override
  public Object getComingSoonMovies(final Continuation<? super List<Movie>> $completion) {
    final String _sql = "SELECT * FROM movie WHERE isInComingSoon = 1 ORDER BY sortOrder ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<Movie>>() {
      @Override
      public List<Movie> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseDate");
          final int _cursorIndexOfSynospsis = CursorUtil.getColumnIndexOrThrow(_cursor, "synospsis");
          final int _cursorIndexOfShortSynopsis = CursorUtil.getColumnIndexOrThrow(_cursor, "shortSynopsis");
          final int _cursorIndexOfTrailer = CursorUtil.getColumnIndexOrThrow(_cursor, "trailer");
          final int _cursorIndexOfCertification = CursorUtil.getColumnIndexOrThrow(_cursor, "certification");
          final int _cursorIndexOfWarning = CursorUtil.getColumnIndexOrThrow(_cursor, "warning");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfStillPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "stillPicture");
          final int _cursorIndexOfPosterPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "posterPicture");
          final int _cursorIndexOfCustomDefaultImage = CursorUtil.getColumnIndexOrThrow(_cursor, "customDefaultImage");
          final int _cursorIndexOfPressRating = CursorUtil.getColumnIndexOrThrow(_cursor, "pressRating");
          final int _cursorIndexOfUserRating = CursorUtil.getColumnIndexOrThrow(_cursor, "userRating");
          final int _cursorIndexOfIsInNowPlaying = CursorUtil.getColumnIndexOrThrow(_cursor, "isInNowPlaying");
          final int _cursorIndexOfIsInComingSoon = CursorUtil.getColumnIndexOrThrow(_cursor, "isInComingSoon");
          final int _cursorIndexOfNextProgrammationDay = CursorUtil.getColumnIndexOrThrow(_cursor, "nextProgrammationDay");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "premium");
          final int _cursorIndexOfSharingLink = CursorUtil.getColumnIndexOrThrow(_cursor, "sharingLink");
          final List<Movie> _result = new ArrayList<Movie>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Movie _item;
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
            final String _tmpReleaseDate;
            if (_cursor.isNull(_cursorIndexOfReleaseDate)) {
              _tmpReleaseDate = null;
            } else {
              _tmpReleaseDate = _cursor.getString(_cursorIndexOfReleaseDate);
            }
            final String _tmpSynospsis;
            if (_cursor.isNull(_cursorIndexOfSynospsis)) {
              _tmpSynospsis = null;
            } else {
              _tmpSynospsis = _cursor.getString(_cursorIndexOfSynospsis);
            }
            final String _tmpShortSynopsis;
            if (_cursor.isNull(_cursorIndexOfShortSynopsis)) {
              _tmpShortSynopsis = null;
            } else {
              _tmpShortSynopsis = _cursor.getString(_cursorIndexOfShortSynopsis);
            }
            final String _tmpTrailer;
            if (_cursor.isNull(_cursorIndexOfTrailer)) {
              _tmpTrailer = null;
            } else {
              _tmpTrailer = _cursor.getString(_cursorIndexOfTrailer);
            }
            final String _tmpCertification;
            if (_cursor.isNull(_cursorIndexOfCertification)) {
              _tmpCertification = null;
            } else {
              _tmpCertification = _cursor.getString(_cursorIndexOfCertification);
            }
            final String _tmpWarning;
            if (_cursor.isNull(_cursorIndexOfWarning)) {
              _tmpWarning = null;
            } else {
              _tmpWarning = _cursor.getString(_cursorIndexOfWarning);
            }
            final String _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
            }
            final String _tmpStillPicture;
            if (_cursor.isNull(_cursorIndexOfStillPicture)) {
              _tmpStillPicture = null;
            } else {
              _tmpStillPicture = _cursor.getString(_cursorIndexOfStillPicture);
            }
            final String _tmpPosterPicture;
            if (_cursor.isNull(_cursorIndexOfPosterPicture)) {
              _tmpPosterPicture = null;
            } else {
              _tmpPosterPicture = _cursor.getString(_cursorIndexOfPosterPicture);
            }
            final String _tmpCustomDefaultImage;
            if (_cursor.isNull(_cursorIndexOfCustomDefaultImage)) {
              _tmpCustomDefaultImage = null;
            } else {
              _tmpCustomDefaultImage = _cursor.getString(_cursorIndexOfCustomDefaultImage);
            }
            final Double _tmpPressRating;
            if (_cursor.isNull(_cursorIndexOfPressRating)) {
              _tmpPressRating = null;
            } else {
              _tmpPressRating = _cursor.getDouble(_cursorIndexOfPressRating);
            }
            final Double _tmpUserRating;
            if (_cursor.isNull(_cursorIndexOfUserRating)) {
              _tmpUserRating = null;
            } else {
              _tmpUserRating = _cursor.getDouble(_cursorIndexOfUserRating);
            }
            final Boolean _tmpIsInNowPlaying;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsInNowPlaying)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsInNowPlaying);
            }
            _tmpIsInNowPlaying = _tmp == null ? null : _tmp != 0;
            final Boolean _tmpIsInComingSoon;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsInComingSoon)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsInComingSoon);
            }
            _tmpIsInComingSoon = _tmp_1 == null ? null : _tmp_1 != 0;
            final String _tmpNextProgrammationDay;
            if (_cursor.isNull(_cursorIndexOfNextProgrammationDay)) {
              _tmpNextProgrammationDay = null;
            } else {
              _tmpNextProgrammationDay = _cursor.getString(_cursorIndexOfNextProgrammationDay);
            }
            final Integer _tmpSortOrder;
            if (_cursor.isNull(_cursorIndexOfSortOrder)) {
              _tmpSortOrder = null;
            } else {
              _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            }
            final Boolean _tmpPremium;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfPremium)) {
              _tmp_2 = null;
            } else {
              // premium decodes like the other flags. No WHERE clause here tests it, so premium
              // and non-premium movies are returned together.
              _tmp_2 = _cursor.getInt(_cursorIndexOfPremium);
            }
            _tmpPremium = _tmp_2 == null ? null : _tmp_2 != 0;
            final String _tmpSharingLink;
            if (_cursor.isNull(_cursorIndexOfSharingLink)) {
              _tmpSharingLink = null;
            } else {
              _tmpSharingLink = _cursor.getString(_cursorIndexOfSharingLink);
            }
            _item = new Movie(_tmpId);
            _item.setTitle(_tmpTitle);
            _item.setReleaseDate(_tmpReleaseDate);
            _item.setSynospsis(_tmpSynospsis);
            _item.setShortSynopsis(_tmpShortSynopsis);
            _item.setTrailer(_tmpTrailer);
            _item.setCertification(_tmpCertification);
            _item.setWarning(_tmpWarning);
            _item.setDuration(_tmpDuration);
            _item.setStillPicture(_tmpStillPicture);
            _item.setPosterPicture(_tmpPosterPicture);
            _item.setCustomDefaultImage(_tmpCustomDefaultImage);
            _item.setPressRating(_tmpPressRating);
            _item.setUserRating(_tmpUserRating);
            _item.setInNowPlaying(_tmpIsInNowPlaying);
            _item.setInComingSoon(_tmpIsInComingSoon);
            _item.setNextProgrammationDay(_tmpNextProgrammationDay);
            _item.setSortOrder(_tmpSortOrder);
            _item.setPremium(_tmpPremium);
            _item.setSharingLink(_tmpSharingLink);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Unlike in the streaming reads, the statement is released right after its single run.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Synchronous read of coming-soon ids in no defined order, with any NULL id kept as a null
  // entry.
  @Override
  public List<String> getExistingComingSoonMovies() {
    final String _sql = "SELECT id FROM movie WHERE isInComingSoon = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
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
      _statement.release();
    }
  }

  // Blocking lookup of one movie by id that returns null when no row matches.
  @Override
  public Movie getMovieDetails(final String id) {
    final String _sql = "SELECT * FROM movie WHERE id = ?";
    // One argument slot, filled at position 1 just below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and id = NULL is never true in SQL, so the result is then null rather
    // than an error.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Throws when this blocking read is made from inside a suspending Room transaction.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
      final int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseDate");
      final int _cursorIndexOfSynospsis = CursorUtil.getColumnIndexOrThrow(_cursor, "synospsis");
      final int _cursorIndexOfShortSynopsis = CursorUtil.getColumnIndexOrThrow(_cursor, "shortSynopsis");
      final int _cursorIndexOfTrailer = CursorUtil.getColumnIndexOrThrow(_cursor, "trailer");
      final int _cursorIndexOfCertification = CursorUtil.getColumnIndexOrThrow(_cursor, "certification");
      final int _cursorIndexOfWarning = CursorUtil.getColumnIndexOrThrow(_cursor, "warning");
      final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
      final int _cursorIndexOfStillPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "stillPicture");
      final int _cursorIndexOfPosterPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "posterPicture");
      final int _cursorIndexOfCustomDefaultImage = CursorUtil.getColumnIndexOrThrow(_cursor, "customDefaultImage");
      final int _cursorIndexOfPressRating = CursorUtil.getColumnIndexOrThrow(_cursor, "pressRating");
      final int _cursorIndexOfUserRating = CursorUtil.getColumnIndexOrThrow(_cursor, "userRating");
      final int _cursorIndexOfIsInNowPlaying = CursorUtil.getColumnIndexOrThrow(_cursor, "isInNowPlaying");
      final int _cursorIndexOfIsInComingSoon = CursorUtil.getColumnIndexOrThrow(_cursor, "isInComingSoon");
      final int _cursorIndexOfNextProgrammationDay = CursorUtil.getColumnIndexOrThrow(_cursor, "nextProgrammationDay");
      final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
      final int _cursorIndexOfPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "premium");
      final int _cursorIndexOfSharingLink = CursorUtil.getColumnIndexOrThrow(_cursor, "sharingLink");
      final Movie _result;
      // Only the first row is mapped; if several rows shared an id, the others would be ignored.
      if (_cursor.moveToFirst()) {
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
        final String _tmpReleaseDate;
        if (_cursor.isNull(_cursorIndexOfReleaseDate)) {
          _tmpReleaseDate = null;
        } else {
          _tmpReleaseDate = _cursor.getString(_cursorIndexOfReleaseDate);
        }
        final String _tmpSynospsis;
        if (_cursor.isNull(_cursorIndexOfSynospsis)) {
          _tmpSynospsis = null;
        } else {
          _tmpSynospsis = _cursor.getString(_cursorIndexOfSynospsis);
        }
        final String _tmpShortSynopsis;
        if (_cursor.isNull(_cursorIndexOfShortSynopsis)) {
          _tmpShortSynopsis = null;
        } else {
          _tmpShortSynopsis = _cursor.getString(_cursorIndexOfShortSynopsis);
        }
        final String _tmpTrailer;
        if (_cursor.isNull(_cursorIndexOfTrailer)) {
          _tmpTrailer = null;
        } else {
          _tmpTrailer = _cursor.getString(_cursorIndexOfTrailer);
        }
        final String _tmpCertification;
        if (_cursor.isNull(_cursorIndexOfCertification)) {
          _tmpCertification = null;
        } else {
          _tmpCertification = _cursor.getString(_cursorIndexOfCertification);
        }
        final String _tmpWarning;
        if (_cursor.isNull(_cursorIndexOfWarning)) {
          _tmpWarning = null;
        } else {
          _tmpWarning = _cursor.getString(_cursorIndexOfWarning);
        }
        final String _tmpDuration;
        if (_cursor.isNull(_cursorIndexOfDuration)) {
          _tmpDuration = null;
        } else {
          _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
        }
        final String _tmpStillPicture;
        if (_cursor.isNull(_cursorIndexOfStillPicture)) {
          _tmpStillPicture = null;
        } else {
          _tmpStillPicture = _cursor.getString(_cursorIndexOfStillPicture);
        }
        final String _tmpPosterPicture;
        if (_cursor.isNull(_cursorIndexOfPosterPicture)) {
          _tmpPosterPicture = null;
        } else {
          _tmpPosterPicture = _cursor.getString(_cursorIndexOfPosterPicture);
        }
        final String _tmpCustomDefaultImage;
        if (_cursor.isNull(_cursorIndexOfCustomDefaultImage)) {
          _tmpCustomDefaultImage = null;
        } else {
          _tmpCustomDefaultImage = _cursor.getString(_cursorIndexOfCustomDefaultImage);
        }
        final Double _tmpPressRating;
        if (_cursor.isNull(_cursorIndexOfPressRating)) {
          _tmpPressRating = null;
        } else {
          _tmpPressRating = _cursor.getDouble(_cursorIndexOfPressRating);
        }
        final Double _tmpUserRating;
        if (_cursor.isNull(_cursorIndexOfUserRating)) {
          _tmpUserRating = null;
        } else {
          _tmpUserRating = _cursor.getDouble(_cursorIndexOfUserRating);
        }
        final Boolean _tmpIsInNowPlaying;
        final Integer _tmp;
        if (_cursor.isNull(_cursorIndexOfIsInNowPlaying)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getInt(_cursorIndexOfIsInNowPlaying);
        }
        _tmpIsInNowPlaying = _tmp == null ? null : _tmp != 0;
        final Boolean _tmpIsInComingSoon;
        final Integer _tmp_1;
        if (_cursor.isNull(_cursorIndexOfIsInComingSoon)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getInt(_cursorIndexOfIsInComingSoon);
        }
        _tmpIsInComingSoon = _tmp_1 == null ? null : _tmp_1 != 0;
        final String _tmpNextProgrammationDay;
        if (_cursor.isNull(_cursorIndexOfNextProgrammationDay)) {
          _tmpNextProgrammationDay = null;
        } else {
          _tmpNextProgrammationDay = _cursor.getString(_cursorIndexOfNextProgrammationDay);
        }
        final Integer _tmpSortOrder;
        if (_cursor.isNull(_cursorIndexOfSortOrder)) {
          _tmpSortOrder = null;
        } else {
          _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
        }
        final Boolean _tmpPremium;
        final Integer _tmp_2;
        if (_cursor.isNull(_cursorIndexOfPremium)) {
          _tmp_2 = null;
        } else {
          _tmp_2 = _cursor.getInt(_cursorIndexOfPremium);
        }
        _tmpPremium = _tmp_2 == null ? null : _tmp_2 != 0;
        final String _tmpSharingLink;
        if (_cursor.isNull(_cursorIndexOfSharingLink)) {
          _tmpSharingLink = null;
        } else {
          _tmpSharingLink = _cursor.getString(_cursorIndexOfSharingLink);
        }
        _result = new Movie(_tmpId);
        _result.setTitle(_tmpTitle);
        _result.setReleaseDate(_tmpReleaseDate);
        _result.setSynospsis(_tmpSynospsis);
        _result.setShortSynopsis(_tmpShortSynopsis);
        _result.setTrailer(_tmpTrailer);
        _result.setCertification(_tmpCertification);
        _result.setWarning(_tmpWarning);
        _result.setDuration(_tmpDuration);
        _result.setStillPicture(_tmpStillPicture);
        _result.setPosterPicture(_tmpPosterPicture);
        _result.setCustomDefaultImage(_tmpCustomDefaultImage);
        _result.setPressRating(_tmpPressRating);
        _result.setUserRating(_tmpUserRating);
        _result.setInNowPlaying(_tmpIsInNowPlaying);
        _result.setInComingSoon(_tmpIsInComingSoon);
        _result.setNextProgrammationDay(_tmpNextProgrammationDay);
        _result.setSortOrder(_tmpSortOrder);
        _result.setPremium(_tmpPremium);
        _result.setSharingLink(_tmpSharingLink);
      } else {
        // No matching row gives null, which the caller has to handle.
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The statement is released at once, because this blocking read runs only once.
      _statement.release();
    }
  }

  // LiveData for one movie. It emits null while no row has this id and a Movie once one is
  // inserted, because it re-queries after every committed write to the movie table.
  @Override
  public LiveData<Movie> getLiveDataMovieById(final String id) {
    final String _sql = "SELECT * FROM movie WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The id is bound once, before the LiveData exists, and each refresh reuses the bound
    // statement, so a different id needs a new LiveData.
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"movie"}, false, new Callable<Movie>() {
      @Override
      public Movie call() throws Exception {
        // Re-runs with the same bound id after each movie-table write, including writes that touch
        // only other movies.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseDate");
          final int _cursorIndexOfSynospsis = CursorUtil.getColumnIndexOrThrow(_cursor, "synospsis");
          final int _cursorIndexOfShortSynopsis = CursorUtil.getColumnIndexOrThrow(_cursor, "shortSynopsis");
          final int _cursorIndexOfTrailer = CursorUtil.getColumnIndexOrThrow(_cursor, "trailer");
          final int _cursorIndexOfCertification = CursorUtil.getColumnIndexOrThrow(_cursor, "certification");
          final int _cursorIndexOfWarning = CursorUtil.getColumnIndexOrThrow(_cursor, "warning");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfStillPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "stillPicture");
          final int _cursorIndexOfPosterPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "posterPicture");
          final int _cursorIndexOfCustomDefaultImage = CursorUtil.getColumnIndexOrThrow(_cursor, "customDefaultImage");
          final int _cursorIndexOfPressRating = CursorUtil.getColumnIndexOrThrow(_cursor, "pressRating");
          final int _cursorIndexOfUserRating = CursorUtil.getColumnIndexOrThrow(_cursor, "userRating");
          final int _cursorIndexOfIsInNowPlaying = CursorUtil.getColumnIndexOrThrow(_cursor, "isInNowPlaying");
          final int _cursorIndexOfIsInComingSoon = CursorUtil.getColumnIndexOrThrow(_cursor, "isInComingSoon");
          final int _cursorIndexOfNextProgrammationDay = CursorUtil.getColumnIndexOrThrow(_cursor, "nextProgrammationDay");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "premium");
          final int _cursorIndexOfSharingLink = CursorUtil.getColumnIndexOrThrow(_cursor, "sharingLink");
          final Movie _result;
          // moveToFirst returns false for an empty result, which this LiveData reports as a null
          // value instead of skipping the emission.
          if (_cursor.moveToFirst()) {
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
            final String _tmpReleaseDate;
            if (_cursor.isNull(_cursorIndexOfReleaseDate)) {
              _tmpReleaseDate = null;
            } else {
              _tmpReleaseDate = _cursor.getString(_cursorIndexOfReleaseDate);
            }
            final String _tmpSynospsis;
            if (_cursor.isNull(_cursorIndexOfSynospsis)) {
              _tmpSynospsis = null;
            } else {
              _tmpSynospsis = _cursor.getString(_cursorIndexOfSynospsis);
            }
            final String _tmpShortSynopsis;
            if (_cursor.isNull(_cursorIndexOfShortSynopsis)) {
              _tmpShortSynopsis = null;
            } else {
              _tmpShortSynopsis = _cursor.getString(_cursorIndexOfShortSynopsis);
            }
            final String _tmpTrailer;
            if (_cursor.isNull(_cursorIndexOfTrailer)) {
              _tmpTrailer = null;
            } else {
              _tmpTrailer = _cursor.getString(_cursorIndexOfTrailer);
            }
            final String _tmpCertification;
            if (_cursor.isNull(_cursorIndexOfCertification)) {
              _tmpCertification = null;
            } else {
              _tmpCertification = _cursor.getString(_cursorIndexOfCertification);
            }
            final String _tmpWarning;
            if (_cursor.isNull(_cursorIndexOfWarning)) {
              _tmpWarning = null;
            } else {
              _tmpWarning = _cursor.getString(_cursorIndexOfWarning);
            }
            final String _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
            }
            final String _tmpStillPicture;
            if (_cursor.isNull(_cursorIndexOfStillPicture)) {
              _tmpStillPicture = null;
            } else {
              _tmpStillPicture = _cursor.getString(_cursorIndexOfStillPicture);
            }
            final String _tmpPosterPicture;
            if (_cursor.isNull(_cursorIndexOfPosterPicture)) {
              _tmpPosterPicture = null;
            } else {
              _tmpPosterPicture = _cursor.getString(_cursorIndexOfPosterPicture);
            }
            final String _tmpCustomDefaultImage;
            if (_cursor.isNull(_cursorIndexOfCustomDefaultImage)) {
              _tmpCustomDefaultImage = null;
            } else {
              _tmpCustomDefaultImage = _cursor.getString(_cursorIndexOfCustomDefaultImage);
            }
            final Double _tmpPressRating;
            if (_cursor.isNull(_cursorIndexOfPressRating)) {
              _tmpPressRating = null;
            } else {
              _tmpPressRating = _cursor.getDouble(_cursorIndexOfPressRating);
            }
            final Double _tmpUserRating;
            if (_cursor.isNull(_cursorIndexOfUserRating)) {
              _tmpUserRating = null;
            } else {
              _tmpUserRating = _cursor.getDouble(_cursorIndexOfUserRating);
            }
            final Boolean _tmpIsInNowPlaying;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsInNowPlaying)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsInNowPlaying);
            }
            _tmpIsInNowPlaying = _tmp == null ? null : _tmp != 0;
            final Boolean _tmpIsInComingSoon;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsInComingSoon)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsInComingSoon);
            }
            _tmpIsInComingSoon = _tmp_1 == null ? null : _tmp_1 != 0;
            final String _tmpNextProgrammationDay;
            if (_cursor.isNull(_cursorIndexOfNextProgrammationDay)) {
              _tmpNextProgrammationDay = null;
            } else {
              _tmpNextProgrammationDay = _cursor.getString(_cursorIndexOfNextProgrammationDay);
            }
            final Integer _tmpSortOrder;
            if (_cursor.isNull(_cursorIndexOfSortOrder)) {
              _tmpSortOrder = null;
            } else {
              _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            }
            final Boolean _tmpPremium;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfPremium)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfPremium);
            }
            _tmpPremium = _tmp_2 == null ? null : _tmp_2 != 0;
            final String _tmpSharingLink;
            if (_cursor.isNull(_cursorIndexOfSharingLink)) {
              _tmpSharingLink = null;
            } else {
              _tmpSharingLink = _cursor.getString(_cursorIndexOfSharingLink);
            }
            _result = new Movie(_tmpId);
            _result.setTitle(_tmpTitle);
            _result.setReleaseDate(_tmpReleaseDate);
            _result.setSynospsis(_tmpSynospsis);
            _result.setShortSynopsis(_tmpShortSynopsis);
            _result.setTrailer(_tmpTrailer);
            _result.setCertification(_tmpCertification);
            _result.setWarning(_tmpWarning);
            _result.setDuration(_tmpDuration);
            _result.setStillPicture(_tmpStillPicture);
            _result.setPosterPicture(_tmpPosterPicture);
            _result.setCustomDefaultImage(_tmpCustomDefaultImage);
            _result.setPressRating(_tmpPressRating);
            _result.setUserRating(_tmpUserRating);
            _result.setInNowPlaying(_tmpIsInNowPlaying);
            _result.setInComingSoon(_tmpIsInComingSoon);
            _result.setNextProgrammationDay(_tmpNextProgrammationDay);
            _result.setSortOrder(_tmpSortOrder);
            _result.setPremium(_tmpPremium);
            _result.setSharingLink(_tmpSharingLink);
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
        // The bound id and the statement are held until this callable is finalized.
        _statement.release();
      }
    });
  }

  // Suspending lookup of one movie by id that resumes with null when the movie is absent.
  @Override
  public Object getMovieById(final String id, final Continuation<? super Movie> $completion) {
    final String _sql = "SELECT * FROM movie WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Cancelling the caller's coroutine interrupts the lookup through this signal.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Movie>() {
      @Override
      public Movie call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, _cancellationSignal);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
          final int _cursorIndexOfReleaseDate = CursorUtil.getColumnIndexOrThrow(_cursor, "releaseDate");
          final int _cursorIndexOfSynospsis = CursorUtil.getColumnIndexOrThrow(_cursor, "synospsis");
          final int _cursorIndexOfShortSynopsis = CursorUtil.getColumnIndexOrThrow(_cursor, "shortSynopsis");
          final int _cursorIndexOfTrailer = CursorUtil.getColumnIndexOrThrow(_cursor, "trailer");
          final int _cursorIndexOfCertification = CursorUtil.getColumnIndexOrThrow(_cursor, "certification");
          final int _cursorIndexOfWarning = CursorUtil.getColumnIndexOrThrow(_cursor, "warning");
          final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
          final int _cursorIndexOfStillPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "stillPicture");
          final int _cursorIndexOfPosterPicture = CursorUtil.getColumnIndexOrThrow(_cursor, "posterPicture");
          final int _cursorIndexOfCustomDefaultImage = CursorUtil.getColumnIndexOrThrow(_cursor, "customDefaultImage");
          final int _cursorIndexOfPressRating = CursorUtil.getColumnIndexOrThrow(_cursor, "pressRating");
          final int _cursorIndexOfUserRating = CursorUtil.getColumnIndexOrThrow(_cursor, "userRating");
          final int _cursorIndexOfIsInNowPlaying = CursorUtil.getColumnIndexOrThrow(_cursor, "isInNowPlaying");
          final int _cursorIndexOfIsInComingSoon = CursorUtil.getColumnIndexOrThrow(_cursor, "isInComingSoon");
          final int _cursorIndexOfNextProgrammationDay = CursorUtil.getColumnIndexOrThrow(_cursor, "nextProgrammationDay");
          final int _cursorIndexOfSortOrder = CursorUtil.getColumnIndexOrThrow(_cursor, "sortOrder");
          final int _cursorIndexOfPremium = CursorUtil.getColumnIndexOrThrow(_cursor, "premium");
          final int _cursorIndexOfSharingLink = CursorUtil.getColumnIndexOrThrow(_cursor, "sharingLink");
          final Movie _result;
          if (_cursor.moveToFirst()) {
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
            final String _tmpReleaseDate;
            if (_cursor.isNull(_cursorIndexOfReleaseDate)) {
              _tmpReleaseDate = null;
            } else {
              _tmpReleaseDate = _cursor.getString(_cursorIndexOfReleaseDate);
            }
            final String _tmpSynospsis;
            if (_cursor.isNull(_cursorIndexOfSynospsis)) {
              _tmpSynospsis = null;
            } else {
              _tmpSynospsis = _cursor.getString(_cursorIndexOfSynospsis);
            }
            final String _tmpShortSynopsis;
            if (_cursor.isNull(_cursorIndexOfShortSynopsis)) {
              _tmpShortSynopsis = null;
            } else {
              _tmpShortSynopsis = _cursor.getString(_cursorIndexOfShortSynopsis);
            }
            final String _tmpTrailer;
            if (_cursor.isNull(_cursorIndexOfTrailer)) {
              _tmpTrailer = null;
            } else {
              _tmpTrailer = _cursor.getString(_cursorIndexOfTrailer);
            }
            final String _tmpCertification;
            if (_cursor.isNull(_cursorIndexOfCertification)) {
              _tmpCertification = null;
            } else {
              _tmpCertification = _cursor.getString(_cursorIndexOfCertification);
            }
            final String _tmpWarning;
            if (_cursor.isNull(_cursorIndexOfWarning)) {
              _tmpWarning = null;
            } else {
              _tmpWarning = _cursor.getString(_cursorIndexOfWarning);
            }
            final String _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfDuration)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getString(_cursorIndexOfDuration);
            }
            final String _tmpStillPicture;
            if (_cursor.isNull(_cursorIndexOfStillPicture)) {
              _tmpStillPicture = null;
            } else {
              _tmpStillPicture = _cursor.getString(_cursorIndexOfStillPicture);
            }
            final String _tmpPosterPicture;
            if (_cursor.isNull(_cursorIndexOfPosterPicture)) {
              _tmpPosterPicture = null;
            } else {
              _tmpPosterPicture = _cursor.getString(_cursorIndexOfPosterPicture);
            }
            final String _tmpCustomDefaultImage;
            if (_cursor.isNull(_cursorIndexOfCustomDefaultImage)) {
              _tmpCustomDefaultImage = null;
            } else {
              _tmpCustomDefaultImage = _cursor.getString(_cursorIndexOfCustomDefaultImage);
            }
            final Double _tmpPressRating;
            if (_cursor.isNull(_cursorIndexOfPressRating)) {
              _tmpPressRating = null;
            } else {
              _tmpPressRating = _cursor.getDouble(_cursorIndexOfPressRating);
            }
            final Double _tmpUserRating;
            if (_cursor.isNull(_cursorIndexOfUserRating)) {
              _tmpUserRating = null;
            } else {
              _tmpUserRating = _cursor.getDouble(_cursorIndexOfUserRating);
            }
            final Boolean _tmpIsInNowPlaying;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsInNowPlaying)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsInNowPlaying);
            }
            _tmpIsInNowPlaying = _tmp == null ? null : _tmp != 0;
            final Boolean _tmpIsInComingSoon;
            final Integer _tmp_1;
            if (_cursor.isNull(_cursorIndexOfIsInComingSoon)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getInt(_cursorIndexOfIsInComingSoon);
            }
            _tmpIsInComingSoon = _tmp_1 == null ? null : _tmp_1 != 0;
            final String _tmpNextProgrammationDay;
            if (_cursor.isNull(_cursorIndexOfNextProgrammationDay)) {
              _tmpNextProgrammationDay = null;
            } else {
              _tmpNextProgrammationDay = _cursor.getString(_cursorIndexOfNextProgrammationDay);
            }
            final Integer _tmpSortOrder;
            if (_cursor.isNull(_cursorIndexOfSortOrder)) {
              _tmpSortOrder = null;
            } else {
              _tmpSortOrder = _cursor.getInt(_cursorIndexOfSortOrder);
            }
            final Boolean _tmpPremium;
            final Integer _tmp_2;
            if (_cursor.isNull(_cursorIndexOfPremium)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getInt(_cursorIndexOfPremium);
            }
            _tmpPremium = _tmp_2 == null ? null : _tmp_2 != 0;
            final String _tmpSharingLink;
            if (_cursor.isNull(_cursorIndexOfSharingLink)) {
              _tmpSharingLink = null;
            } else {
              _tmpSharingLink = _cursor.getString(_cursorIndexOfSharingLink);
            }
            _result = new Movie(_tmpId);
            _result.setTitle(_tmpTitle);
            _result.setReleaseDate(_tmpReleaseDate);
            _result.setSynospsis(_tmpSynospsis);
            _result.setShortSynopsis(_tmpShortSynopsis);
            _result.setTrailer(_tmpTrailer);
            _result.setCertification(_tmpCertification);
            _result.setWarning(_tmpWarning);
            _result.setDuration(_tmpDuration);
            _result.setStillPicture(_tmpStillPicture);
            _result.setPosterPicture(_tmpPosterPicture);
            _result.setCustomDefaultImage(_tmpCustomDefaultImage);
            _result.setPressRating(_tmpPressRating);
            _result.setUserRating(_tmpUserRating);
            _result.setInNowPlaying(_tmpIsInNowPlaying);
            _result.setInComingSoon(_tmpIsInComingSoon);
            _result.setNextProgrammationDay(_tmpNextProgrammationDay);
            _result.setSortOrder(_tmpSortOrder);
            _result.setPremium(_tmpPremium);
            _result.setSharingLink(_tmpSharingLink);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // Released after the single run, whether or not a Movie was found.
          _statement.release();
        }
      }
    }, $completion);
  }

  // Blocking read of the title alone for an id.
  @Override
  public String getMovieName(final String id) {
    final String _sql = "SELECT title FROM movie WHERE id = ?";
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
      // Null comes back both when no row has this id and when the row's title is NULL, so the
      // caller cannot tell the two cases apart.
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

  // Deletes every movie row whose id is in the list, using one statement in one transaction. For
  // ids a, b and c the SQL is DELETE FROM movie WHERE id IN (?,?,?), with a, b and c bound at
  // positions 1 to 3.
  @Override
  public void deleteById(final List<String> ids) {
    __db.assertNotSuspendingTransaction();
    // The SQL text is built at call time, because the number of placeholders depends on the list.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM movie WHERE id IN ");
    _stringBuilder.append("(");
    // The list size fixes the placeholder count, so statements for lists of different sizes have
    // different text.
    final int _inputSizeIds = ids.size();
    // appendPlaceholders writes one question mark per id, separated by commas: 3 gives ?,?,? and 0
    // writes nothing, leaving IN (), which SQLite accepts and which matches nothing. A list longer
    // than SQLite's bound-parameter limit makes compileStatement throw.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeIds);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // compileStatement prepares the text directly on the database instead of taking a statement
    // from the query pool the reads use.
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    // Positions follow list order. A null element binds NULL and matches no id, and a duplicate
    // gets its own placeholder but still deletes its row only once.
    for (String _item : ids) {
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    // The statement is compiled before the transaction begins, and only its execution runs inside
    // the transaction.
    __db.beginTransaction();
    try {
      // executeUpdateDelete returns the number of deleted rows, which is dropped here.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the moviecrew rows for the given movie ids, building the placeholders the same way as
  // deleteById. It runs in its own transaction, so several of these deletes called in a row are
  // not atomic unless the caller opens an outer transaction.
  @Override
  public void deleteMovieCrewByMovieId(final List<String> ids) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Filters moviecrew on movieId, so rows linking the same crew to other movies are kept.
    _stringBuilder.append("DELETE FROM moviecrew WHERE movieId IN ");
    _stringBuilder.append("(");
    final int _inputSizeIds = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeIds);
    _stringBuilder.append(")");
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
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes photogallery rows for the given movie ids; empty, null and duplicate entries behave as
  // they do in deleteById.
  @Override
  public void deletePhotoGalleryByMovieId(final List<String> ids) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM photogallery WHERE movieId IN ");
    _stringBuilder.append("(");
    final int _inputSizeIds = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeIds);
    _stringBuilder.append(")");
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
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes showtime rows for the given movie ids, with one placeholder per id.
  @Override
  public void deleteShowtimeByMovieId(final List<String> ids) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM showtime WHERE movieId IN ");
    _stringBuilder.append("(");
    final int _inputSizeIds = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeIds);
    _stringBuilder.append(")");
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
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes showdate rows for the given movie ids; showdate is a separate table from showtime and
  // is cleared only by this method.
  @Override
  public void deleteShowdateByMovieId(final List<String> ids) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM showdate WHERE movieId IN ");
    _stringBuilder.append("(");
    final int _inputSizeIds = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeIds);
    _stringBuilder.append(")");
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
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes movietheater rows by movie id, so rows for the same theater with other movies remain.
  @Override
  public void deleteMovieTheaterByMovieId(final List<String> ids) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM movietheater WHERE movieId IN ");
    _stringBuilder.append("(");
    final int _inputSizeIds = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSizeIds);
    _stringBuilder.append(")");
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
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Suspending delete of movietheater rows by theater id, the only list delete here that suspends.
  // Ids are Integers bound with bindLong, so 42 binds as 42L.
  @Override
  public Object deleteMovieTheaterByTheaterId(final List<Integer> ids, final Continuation<? super Unit> $completion) {
    // true runs the callable inside a Room transaction, and the begin and end calls below nest
    // within it. There is no assertNotSuspendingTransaction guard on this path.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM movietheater WHERE theaterId IN ");
        _stringBuilder.append("(");
        // ids.size() is read when the callable runs rather than when the method is called, so the
        // list's contents at that moment shape the SQL.
        final int _inputSizeIds = ids.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSizeIds);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (Integer _item : ids) {
          // A null Integer binds NULL and matches no theater.
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindLong(_argIndex, _item);
          }
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          // The return value is computed before finally runs endTransaction, so the caller resumes
          // only after the transaction has ended.
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  // Empty because every column maps directly to a String, Double, Integer or Boolean, so no type
  // converters are needed.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}

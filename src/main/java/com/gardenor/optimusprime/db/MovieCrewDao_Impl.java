/*
 * Writes MovieCrew rows to the moviecrew table through three statement adapters that the
 * constructor builds once: an INSERT OR REPLACE writer, a delete, and an update. The delete and
 * update locate a row by its movieId and crewId pair. Each public method wraps one adapter call in
 * a transaction on the shared RoomDatabase, so an exception skips setTransactionSuccessful and
 * endTransaction rolls the change back. No method here reads rows.
 */
package com.gardenor.optimusprime.db;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import com.gardenor.optimusprime.model.MovieCrew;
import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MovieCrewDao_Impl implements MovieCrewDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<MovieCrew> __insertionAdapterOfMovieCrew;

  private final EntityDeletionOrUpdateAdapter<MovieCrew> __deletionAdapterOfMovieCrew;

  private final EntityDeletionOrUpdateAdapter<MovieCrew> __updateAdapterOfMovieCrew;

  public MovieCrewDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    // On a constraint conflict, REPLACE removes the stored row and writes this one, so inserting a
    // pair that is already stored overwrites its type instead of failing.
    this.__insertionAdapterOfMovieCrew = new EntityInsertionAdapter<MovieCrew>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `moviecrew` (`movieId`,`crewId`,`type`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement stmt, @NonNull MovieCrew value) {
        // Bind positions follow the column list in createQuery. A null property is written as SQL
        // NULL here, which leaves any NOT NULL rule to the table.
        if (value.getMovieId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMovieId());
        }
        if (value.getCrewId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCrewId());
        }
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
      }
    };
    this.__deletionAdapterOfMovieCrew = new EntityDeletionOrUpdateAdapter<MovieCrew>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `moviecrew` WHERE `movieId` = ? AND `crewId` = ?";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement stmt, @NonNull MovieCrew value) {
        if (value.getMovieId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMovieId());
        }
        if (value.getCrewId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCrewId());
        }
      }
    };
    // Binds five values: the three new column values, then movieId and crewId again for the WHERE
    // clause. For movieId m1, crewId c7 and type X it binds m1, c7, X, m1, c7. The key columns are
    // set to themselves, so only type changes. OR ABORT throws on a constraint violation.
    this.__updateAdapterOfMovieCrew = new EntityDeletionOrUpdateAdapter<MovieCrew>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "UPDATE OR ABORT `moviecrew` SET `movieId` = ?,`crewId` = ?,`type` = ? WHERE `movieId` = ? AND `crewId` = ?";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement stmt, @NonNull MovieCrew value) {
        if (value.getMovieId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getMovieId());
        }
        if (value.getCrewId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCrewId());
        }
        if (value.getType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getType());
        }
        if (value.getMovieId() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getMovieId());
        }
        if (value.getCrewId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getCrewId());
        }
      }
    };
  }

  @Override
  public void insert(final MovieCrew obj) {
    // Room check that throws if this blocking write is made from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMovieCrew.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final MovieCrew... obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMovieCrew.insert(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insert(final List<? extends MovieCrew> objects) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // An empty list runs no statement and commits an empty transaction.
      __insertionAdapterOfMovieCrew.insert(objects);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final MovieCrew obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle returns the affected-row count, which is discarded here, so deleting or updating a
      // pair that is not stored passes silently.
      __deletionAdapterOfMovieCrew.handle(obj);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final MovieCrew obj) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfMovieCrew.handle(obj);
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

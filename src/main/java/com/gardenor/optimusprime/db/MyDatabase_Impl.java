/*
 * Builds the Room database object: it creates, drops, checks and empties twenty-seven SQLite
 * tables, and it hands out one lazily built DAO per getter. Room calls createOpenHelper to get an
 * open helper whose RoomOpenHelper delegate does several jobs. It creates the tables on a new
 * file, drops them during a destructive migration, and compares the live tables one by one with
 * the expected columns, keys and indices when the helper asks for validation. onOpen stores the
 * connection, turns on foreign key enforcement and starts the InvalidationTracker, whose table
 * list comes from createInvalidationTracker. The DAO getters all lock this instance and pass it to
 * the implementation they construct, so every DAO runs its queries through this database.
 */
package com.gardenor.optimusprime.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Final subclass of MyDatabase that supplies the schema hooks RoomDatabase needs and the bodies of
 * the abstract DAO getters; the suppressed warnings cover the unchecked generic maps and
 * deprecated calls used below.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MyDatabase_Impl extends MyDatabase {
  // Cached TheaterDao, null until theaterDao() first builds it; volatile so the unlocked read in
  // that getter sees a fully constructed object rather than a half-initialised one.
  private volatile TheaterDao _theaterDao;

  // Filled by movieDao(), whose name differs from this field and its MoviesDao type, so search by
  // that getter when tracing where the instance comes from.
  private volatile MoviesDao _moviesDao;

  // Holds the FavouriteDao built by favouriteDao(); nothing in this class sets it back to null, so
  // one instance serves the database's whole lifetime.
  private volatile FavouriteDao _favouriteDao;

  // Cached ShowtimeDao; written only inside the synchronized block of showtimeDao().
  private volatile ShowtimeDao _showtimeDao;

  // Cached ShowdateDao; null means showdateDao() has not yet been called on this instance.
  private volatile ShowdateDao _showdateDao;

  // Cached AttributeDao, assigned once under the instance lock by attributeDao().
  private volatile AttributeDao _attributeDao;

  // Cached TheaterWithMoviesDao, set lazily by theaterWithMoviesDao().
  private volatile TheaterWithMoviesDao _theaterWithMoviesDao;

  // Cached PhotoGalleryDao, set lazily by photoGalleryDao().
  private volatile PhotoGalleryDao _photoGalleryDao;

  // Cached TheaterAttributeDao, set lazily by theaterAttributeDao().
  private volatile TheaterAttributeDao _theaterAttributeDao;

  // Cached CrewDao, set lazily by crewDao().
  private volatile CrewDao _crewDao;

  // Cached MovieCrewDao, set lazily by movieCrewDao().
  private volatile MovieCrewDao _movieCrewDao;

  // Cached AttributeGroupingDao, set lazily by attributeGroupingDao().
  private volatile AttributeGroupingDao _attributeGroupingDao;

  // Cached GroupingDao, set lazily by groupingDao().
  private volatile GroupingDao _groupingDao;

  // Cached LocationHistoryDao, set lazily by locationHistoryDao().
  private volatile LocationHistoryDao _locationHistoryDao;

  // Cached BookingDao, set lazily by bookingDao().
  private volatile BookingDao _bookingDao;

  // Cached ReceiptLineDao, set lazily by receiptLineDao().
  private volatile ReceiptLineDao _receiptLineDao;

  // Cached EventDao, set lazily by eventDao().
  private volatile EventDao _eventDao;

  // Cached EventTheaterDao, set lazily by eventTheaterDao().
  private volatile EventTheaterDao _eventTheaterDao;

  // Cached EventShowtimeDao, set lazily by eventShowtimeDao().
  private volatile EventShowtimeDao _eventShowtimeDao;

  // Cached EventTypesDao, set lazily by eventTypesDao().
  private volatile EventTypesDao _eventTypesDao;

  // Cached MovieAssociatedDao, set lazily by movieAssociatedDao().
  private volatile MovieAssociatedDao _movieAssociatedDao;

  // Cached PricingDao, set lazily by pricingDao().
  private volatile PricingDao _pricingDao;

  // Cached EmergencyDao, filled by the getter named emergenciesDao(), not emergencyDao().
  private volatile EmergencyDao _emergencyDao;

  // Cached GiftCardsDao, set lazily by giftCardsDao().
  private volatile GiftCardsDao _giftCardsDao;

  // Cached BalanceGiftCardDao, set lazily by balanceGiftCardDao().
  private volatile BalanceGiftCardDao _balanceGiftCardDao;

  // Cached RewardsDao, filled by the getter named rewardDao(), singular, unlike this field.
  private volatile RewardsDao _rewardsDao;

  // Cached RewardOrdersDao, set lazily by rewardOrdersDao().
  private volatile RewardOrdersDao _rewardOrdersDao;

  // Wraps the schema logic in a RoomOpenHelper callback and hands it to the configured SQLite
  // helper factory; RoomOpenHelper then decides on each open whether to create, migrate or simply
  // open the file, and calls back into the delegate methods below.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The delegate's schema version is 14; RoomOpenHelper compares it with the version stored in
    // the file to choose create, upgrade or plain open. The first string passed after the delegate
    // must equal the value createAllTables writes into room_master_table, and on open
    // RoomOpenHelper also accepts the second string; a stored value matching neither makes opening
    // fail, so the two places must change together.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(14) {
      // Runs on a brand new database file, and again after dropAllTables in a destructive
      // migration; IF NOT EXISTS keeps a rerun from failing on tables that already exist.
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Theater rows are keyed by an integer id; every other column is nullable, so a theater
        // can be stored with only its id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `theater` (`id` INTEGER NOT NULL, `boxofficeId` TEXT, `name` TEXT, `url` TEXT, `pricingUrl` TEXT, `address1` TEXT, `address2` TEXT, `zipcode` TEXT, `city` TEXT, `state` TEXT, `latitude` REAL, `longitude` REAL, `phone` TEXT, `email` TEXT, `image` TEXT, `description` TEXT, `premium` INTEGER, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `movie` (`id` TEXT NOT NULL, `title` TEXT, `releaseDate` TEXT, `synospsis` TEXT, `shortSynopsis` TEXT, `trailer` TEXT, `certification` TEXT, `warning` TEXT, `duration` TEXT, `stillPicture` TEXT, `posterPicture` TEXT, `customDefaultImage` TEXT, `pressRating` REAL, `userRating` REAL, `isInNowPlaying` INTEGER, `isInComingSoon` INTEGER, `nextProgrammationDay` TEXT, `sortOrder` INTEGER, `premium` INTEGER, `sharingLink` TEXT, PRIMARY KEY(`id`))");
        // The key is the pair (id, type), so the same id may be stored once per type, while
        // inserting an identical pair again violates the primary key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `favourite` (`id` INTEGER NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`id`, `type`))");
        // With foreign keys enforced, a showtime row needs a movietheater row with the same
        // (movieId, theaterId) pair. SQLite checks references when rows change, not when tables
        // are created, so creating movietheater further down is fine.
        db.execSQL("CREATE TABLE IF NOT EXISTS `showtime` (`id` TEXT NOT NULL, `day` TEXT, `startDateTime` TEXT, `isSoldOut` INTEGER, `isBookable` INTEGER, `movieId` TEXT NOT NULL, `theaterId` INTEGER NOT NULL, `groupingId` TEXT NOT NULL, `bookingUrl` TEXT NOT NULL, `hasSeatMap` INTEGER NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`movieId`, `theaterId`) REFERENCES `movietheater`(`movieId`, `theaterId`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Indexes the child columns of the composite foreign key, so finding showtimes for a
        // movie/theater pair and checking for children when a movietheater row is deleted need no
        // full scan.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_showtime_movieId_theaterId` ON `showtime` (`movieId`, `theaterId`)");
        // The key lists movieId, theaterId, day in that order, so one row exists per day for each
        // movie/theater pair; the validation map below mirrors that order with key positions.
        db.execSQL("CREATE TABLE IF NOT EXISTS `showdate` (`day` TEXT NOT NULL, `movieId` TEXT NOT NULL, `theaterId` INTEGER NOT NULL, PRIMARY KEY(`movieId`, `theaterId`, `day`), FOREIGN KEY(`movieId`, `theaterId`) REFERENCES `movietheater`(`movieId`, `theaterId`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_showdate_movieId_theaterId` ON `showdate` (`movieId`, `theaterId`)");
        // The join table between movie and theater. Its composite primary key is what the showtime
        // and showdate foreign keys point at, and SQLite requires a referenced column set to be a
        // primary key or carry a unique index.
        db.execSQL("CREATE TABLE IF NOT EXISTS `movietheater` (`movieId` TEXT NOT NULL, `theaterId` INTEGER NOT NULL, PRIMARY KEY(`movieId`, `theaterId`), FOREIGN KEY(`movieId`) REFERENCES `movie`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`theaterId`) REFERENCES `theater`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // The primary key index already serves lookups that lead with movieId; this separate index
        // is declared to match the entity definition checked in onValidateSchema.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_movietheater_movieId` ON `movietheater` (`movieId`)");
        // theaterId is the second key column, so without this index, finding every movie at a
        // given theater, or checking references when a theater is deleted, would scan the table.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_movietheater_theaterId` ON `movietheater` (`theaterId`)");
        // movieId is nullable here, and SQLite skips the foreign key check for a row whose child
        // key is null, so a photo may belong to no movie.
        db.execSQL("CREATE TABLE IF NOT EXISTS `photogallery` (`id` TEXT NOT NULL, `imageUrl` TEXT, `movieId` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`movieId`) REFERENCES `movie`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_photogallery_movieId` ON `photogallery` (`movieId`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `attribute` (`id` TEXT NOT NULL, `name` TEXT, `description` TEXT, `logo` TEXT, `priority` INTEGER, `attributeTypeDescription` TEXT, PRIMARY KEY(`id`))");
        // The id is INTEGER PRIMARY KEY AUTOINCREMENT, so inserting null makes SQLite assign a new
        // rowid that is never reused, even after deletes; the same theater/attribute pair may
        // therefore appear in several rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `theaterAttribute` (`theaterId` INTEGER NOT NULL, `attributeId` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT, FOREIGN KEY(`theaterId`) REFERENCES `theater`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`attributeId`) REFERENCES `attribute`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_theaterAttribute_theaterId` ON `theaterAttribute` (`theaterId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_theaterAttribute_attributeId` ON `theaterAttribute` (`attributeId`)");
        // Points at grouping, which is created by a later statement; this works for the same
        // reason as the showtime reference to movietheater.
        db.execSQL("CREATE TABLE IF NOT EXISTS `attributeGrouping` (`attributeId` TEXT NOT NULL, `groupingId` TEXT NOT NULL, PRIMARY KEY(`attributeId`, `groupingId`), FOREIGN KEY(`attributeId`) REFERENCES `attribute`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`groupingId`) REFERENCES `grouping`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_attributeGrouping_attributeId` ON `attributeGrouping` (`attributeId`)");
        // Grouping carries movieId, theaterId and day but declares no foreign keys, so those
        // values are not checked against other tables.
        db.execSQL("CREATE TABLE IF NOT EXISTS `grouping` (`id` TEXT NOT NULL, `movieId` TEXT NOT NULL, `theaterId` INTEGER NOT NULL, `day` TEXT NOT NULL, `priority` INTEGER NOT NULL, `groupLabel` TEXT NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `crew` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Keyed by (movieId, crewId), so a crew member has at most one type per movie; a second
        // role for the same pair would collide with the key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `moviecrew` (`movieId` TEXT NOT NULL, `crewId` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`movieId`, `crewId`), FOREIGN KEY(`movieId`) REFERENCES `movie`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`crewId`) REFERENCES `crew`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Only crewId gets its own index because movieId leads the primary key, whose index
        // already covers lookups by movie.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_moviecrew_crewId` ON `moviecrew` (`crewId`)");
        // Bookings are keyed by their text reference; theaterId is required but has no foreign
        // key, so a booking survives clearing or replacing theater rows.
        db.execSQL("CREATE TABLE IF NOT EXISTS `booking` (`bookingReference` TEXT NOT NULL, `externalOrderId` TEXT, `clientEmail` TEXT, `clientName` TEXT, `movieExhibitor` TEXT, `theaterId` INTEGER NOT NULL, `theaterName` TEXT, `movieTitle` TEXT, `moviePoster` TEXT, `movieCertification` TEXT, `screenName` TEXT, `showtimeDate` TEXT, `bookingCurrency` TEXT, `bookingTotalPrice` INTEGER, `bookingTaxPrice` INTEGER, `seats` TEXT, `cancellationUrl` TEXT, `hasFoodAndBeverage` INTEGER NOT NULL, `listSummaryPayments` TEXT, `barcodes` TEXT, PRIMARY KEY(`bookingReference`))");
        // Receipt lines are tied to a booking only through bookingId text, with no foreign key and
        // no index, and each line gets its own autoincrement id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `receiptline` (`bookingId` TEXT NOT NULL, `type` TEXT, `name` TEXT, `quantity` INTEGER, `unitPrice` INTEGER, `totalPrice` INTEGER, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        // Keyed by placeId, so saving the same place twice hits the primary key; how a DAO handles
        // that conflict is set in its own insert strategy.
        db.execSQL("CREATE TABLE IF NOT EXISTS `locationhistory` (`placeId` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `timestamp` INTEGER NOT NULL, `label` TEXT NOT NULL, PRIMARY KEY(`placeId`))");
        // Event ids are text, and name, typeId and bookingUrl must be present; typeId has no
        // foreign key to eventtype.
        db.execSQL("CREATE TABLE IF NOT EXISTS `event` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `typeId` TEXT NOT NULL, `location` TEXT, `startDate` TEXT, `endDate` TEXT, `isSoldOut` INTEGER, `isBookable` INTEGER, `buttonLabel` TEXT, `dateToStartDisplay` TEXT, `dateToEndDisplay` TEXT, `sortOrder` INTEGER, `apiOrder` INTEGER, `priority` TEXT, `poster` TEXT, `still` TEXT, `description` TEXT, `shortDescription` TEXT, `bookingUrl` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Rows linking events to movies get an autoincrement id; nothing stops repeating the same
        // (idEvent, movieId) pair.
        db.execSQL("CREATE TABLE IF NOT EXISTS `eventmovie` (`idEvent` TEXT NOT NULL, `movieId` TEXT NOT NULL, `boxofficeId` TEXT NOT NULL, `title` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        // Indexed on both columns below but without foreign keys, so neither side is checked
        // against theater or event.
        db.execSQL("CREATE TABLE IF NOT EXISTS `eventtheater` (`theaterId` INTEGER NOT NULL, `eventId` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_eventtheater_theaterId` ON `eventtheater` (`theaterId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_eventtheater_eventId` ON `eventtheater` (`eventId`)");
        // Event types are keyed by text id, with name and icon both required.
        db.execSQL("CREATE TABLE IF NOT EXISTS `eventtype` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `icon` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Pricing rows carry a required theaterId with no foreign key or index on it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `pricing` (`id` TEXT NOT NULL, `theaterId` INTEGER NOT NULL, `name` TEXT, `description` TEXT, `amount` INTEGER, `currency` TEXT, PRIMARY KEY(`id`))");
        // Keyed by text id; title and description are optional.
        db.execSQL("CREATE TABLE IF NOT EXISTS `emergency` (`id` TEXT NOT NULL, `title` TEXT, `description` TEXT, PRIMARY KEY(`id`))");
        // Gift cards are keyed by the text number, while id is a separate required integer that is
        // not unique.
        db.execSQL("CREATE TABLE IF NOT EXISTS `gift_card` (`number` TEXT NOT NULL, `id` INTEGER NOT NULL, `type` TEXT, `title` TEXT, `redemptionsRemaining` TEXT, `totalRedemptions` INTEGER, PRIMARY KEY(`number`))");
        // cardNumber is both the key and a foreign key with ON DELETE CASCADE, so each card has at
        // most one amount row, and with foreign keys on, deleting a gift_card row also deletes its
        // amount row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `amountGiftCard` (`cardNumber` TEXT NOT NULL, `amount` INTEGER, `fraction` INTEGER, `currency` TEXT, PRIMARY KEY(`cardNumber`), FOREIGN KEY(`cardNumber`) REFERENCES `gift_card`(`number`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_amountGiftCard_cardNumber` ON `amountGiftCard` (`cardNumber`)");
        // Rewards are keyed by displayName, so two rewards with the same display name cannot both
        // be stored.
        db.execSQL("CREATE TABLE IF NOT EXISTS `rewards` (`pointsCost` REAL NOT NULL, `displayName` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `isDisplayedInProgressBar` INTEGER NOT NULL, `entitlement` TEXT, `priority` INTEGER NOT NULL, `rewardUrl` TEXT NOT NULL, `outOfStock` INTEGER NOT NULL, `alwaysActive` INTEGER NOT NULL, PRIMARY KEY(`displayName`))");
        // Unlike the other autoincrement tables, this id is declared NOT NULL, which is why its
        // validation entry below marks it as required.
        db.execSQL("CREATE TABLE IF NOT EXISTS `rewardOrders` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `date` TEXT NOT NULL, `details` TEXT NOT NULL, `currency` TEXT NOT NULL, `value` REAL NOT NULL)");
        // Links events, movies and showtimes by text ids with an autoincrement key and no foreign
        // keys or indices.
        db.execSQL("CREATE TABLE IF NOT EXISTS `eventshowtime` (`eventId` TEXT NOT NULL, `movieId` TEXT NOT NULL, `showtimeId` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT)");
        // Room's own bookkeeping table, which holds the schema identity string it checks on open.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE on a fixed id keeps exactly one row, so repeated runs overwrite the
        // stored string instead of adding rows.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '749dd8dafa5ec118b89fe46d28345757')");
      }

      // Used when a version upgrade has no migration path and destructive fallback is allowed; it
      // removes the tables before createAllTables rebuilds them, so their data is lost.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `theater`");
        db.execSQL("DROP TABLE IF EXISTS `movie`");
        db.execSQL("DROP TABLE IF EXISTS `favourite`");
        db.execSQL("DROP TABLE IF EXISTS `showtime`");
        db.execSQL("DROP TABLE IF EXISTS `showdate`");
        db.execSQL("DROP TABLE IF EXISTS `movietheater`");
        db.execSQL("DROP TABLE IF EXISTS `photogallery`");
        db.execSQL("DROP TABLE IF EXISTS `attribute`");
        db.execSQL("DROP TABLE IF EXISTS `theaterAttribute`");
        db.execSQL("DROP TABLE IF EXISTS `attributeGrouping`");
        db.execSQL("DROP TABLE IF EXISTS `grouping`");
        db.execSQL("DROP TABLE IF EXISTS `crew`");
        db.execSQL("DROP TABLE IF EXISTS `moviecrew`");
        db.execSQL("DROP TABLE IF EXISTS `booking`");
        db.execSQL("DROP TABLE IF EXISTS `receiptline`");
        db.execSQL("DROP TABLE IF EXISTS `locationhistory`");
        db.execSQL("DROP TABLE IF EXISTS `event`");
        db.execSQL("DROP TABLE IF EXISTS `eventmovie`");
        db.execSQL("DROP TABLE IF EXISTS `eventtheater`");
        db.execSQL("DROP TABLE IF EXISTS `eventtype`");
        db.execSQL("DROP TABLE IF EXISTS `pricing`");
        db.execSQL("DROP TABLE IF EXISTS `emergency`");
        db.execSQL("DROP TABLE IF EXISTS `gift_card`");
        db.execSQL("DROP TABLE IF EXISTS `amountGiftCard`");
        db.execSQL("DROP TABLE IF EXISTS `rewards`");
        db.execSQL("DROP TABLE IF EXISTS `rewardOrders`");
        db.execSQL("DROP TABLE IF EXISTS `eventshowtime`");
        // mCallbacks can be null when no callbacks were registered, so it is checked before
        // iterating.
        if (mCallbacks != null) {
          // Callbacks hear about the destructive migration only after the tables are gone, so they
          // see an empty schema.
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Runs once after createAllTables on a new file and forwards the event to each registered
      // callback.
      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Runs on every open after create or migrate logic has finished, and prepares the connection
      // before callbacks see it.
      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // Stored first so that RoomDatabase methods called from the tracker setup or from
        // callbacks use this connection.
        mDatabase = db;
        db.execSQL("PRAGMA foreign_keys = ON");
        // Installs change tracking on this connection so observers of the tables listed in
        // createInvalidationTracker are notified after writes.
        internalInitInvalidationTracker(db);
        // Callbacks run last so that they already see foreign keys enforced and tracking active.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Called before migrations run; the DBUtil call removes full-text-search sync triggers so
      // migration steps can change tables without them firing.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Nothing to do after migrations for this schema.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      // Builds the expected shape of each table, reads the live shape with TableInfo.read, and
      // returns at the first mismatch with a message naming the table and both versions;
      // RoomOpenHelper throws when it gets an invalid result, so the database does not open with a
      // wrong schema.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Capacity 17 equals the theater column count; the map is only a lookup by column name.
        final HashMap<String, TableInfo.Column> _columnsTheater = new HashMap<String, TableInfo.Column>(17);
        // Column arguments are name, type affinity, not-null flag, position in the primary key (0
        // when not part of it), default value and a flag saying the column comes from an entity;
        // here id is required and first in the key.
        _columnsTheater.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheater.put("boxofficeId", new TableInfo.Column("boxofficeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheater.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheater.put("url", new TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheater.put("pricingUrl", new TableInfo.Column("pricingUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheater.put("address1", new TableInfo.Column("address1", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheater.put("address2", new TableInfo.Column("address2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheater.put("zipcode", new TableInfo.Column("zipcode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheater.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheater.put("state", new TableInfo.Column("state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheater.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheater.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheater.put("phone", new TableInfo.Column("phone", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheater.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheater.put("image", new TableInfo.Column("image", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheater.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheater.put("premium", new TableInfo.Column("premium", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTheater = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTheater = new HashSet<TableInfo.Index>(0);
        // Theater has no foreign keys or indices, so it is compared with empty sets for both.
        final TableInfo _infoTheater = new TableInfo("theater", _columnsTheater, _foreignKeysTheater, _indicesTheater);
        // Reads the live table's columns, foreign keys and indices from the open database for
        // comparison.
        final TableInfo _existingTheater = TableInfo.read(db, "theater");
        // A mismatch returns at once, so tables after this one are not checked in that run.
        if (!_infoTheater.equals(_existingTheater)) {
          // The message pairs the table name with the model class it is expected to match, then
          // prints the expected and found descriptions so a failed migration can be diagnosed.
          return new RoomOpenHelper.ValidationResult(false, "theater(com.gardenor.optimusprime.model.Theater).\n"
                  + " Expected:\n" + _infoTheater + "\n"
                  + " Found:\n" + _existingTheater);
        }
        // Twenty movie columns; only id is part of the key and none carries a not-null flag
        // besides it.
        final HashMap<String, TableInfo.Column> _columnsMovie = new HashMap<String, TableInfo.Column>(20);
        _columnsMovie.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovie.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovie.put("releaseDate", new TableInfo.Column("releaseDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Columns are matched by exact name, so this spelling must stay identical to the one in
        // the CREATE statement.
        _columnsMovie.put("synospsis", new TableInfo.Column("synospsis", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovie.put("shortSynopsis", new TableInfo.Column("shortSynopsis", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovie.put("trailer", new TableInfo.Column("trailer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovie.put("certification", new TableInfo.Column("certification", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovie.put("warning", new TableInfo.Column("warning", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovie.put("duration", new TableInfo.Column("duration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovie.put("stillPicture", new TableInfo.Column("stillPicture", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovie.put("posterPicture", new TableInfo.Column("posterPicture", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovie.put("customDefaultImage", new TableInfo.Column("customDefaultImage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovie.put("pressRating", new TableInfo.Column("pressRating", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovie.put("userRating", new TableInfo.Column("userRating", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovie.put("isInNowPlaying", new TableInfo.Column("isInNowPlaying", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovie.put("isInComingSoon", new TableInfo.Column("isInComingSoon", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovie.put("nextProgrammationDay", new TableInfo.Column("nextProgrammationDay", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovie.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovie.put("premium", new TableInfo.Column("premium", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovie.put("sharingLink", new TableInfo.Column("sharingLink", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMovie = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMovie = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMovie = new TableInfo("movie", _columnsMovie, _foreignKeysMovie, _indicesMovie);
        final TableInfo _existingMovie = TableInfo.read(db, "movie");
        if (!_infoMovie.equals(_existingMovie)) {
          return new RoomOpenHelper.ValidationResult(false, "movie(com.gardenor.optimusprime.model.Movie).\n"
                  + " Expected:\n" + _infoMovie + "\n"
                  + " Found:\n" + _existingMovie);
        }
        final HashMap<String, TableInfo.Column> _columnsFavourite = new HashMap<String, TableInfo.Column>(2);
        // Key positions 1 and 2 mirror PRIMARY KEY(`id`, `type`); swapping them would fail
        // validation even with the same columns.
        _columnsFavourite.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsFavourite.put("type", new TableInfo.Column("type", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysFavourite = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesFavourite = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoFavourite = new TableInfo("favourite", _columnsFavourite, _foreignKeysFavourite, _indicesFavourite);
        final TableInfo _existingFavourite = TableInfo.read(db, "favourite");
        if (!_infoFavourite.equals(_existingFavourite)) {
          return new RoomOpenHelper.ValidationResult(false, "favourite(com.gardenor.optimusprime.model.Favourite).\n"
                  + " Expected:\n" + _infoFavourite + "\n"
                  + " Found:\n" + _existingFavourite);
        }
        // Showtime has four nullable columns and six required ones; the required ones include the
        // two foreign key columns.
        final HashMap<String, TableInfo.Column> _columnsShowtime = new HashMap<String, TableInfo.Column>(10);
        _columnsShowtime.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShowtime.put("day", new TableInfo.Column("day", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShowtime.put("startDateTime", new TableInfo.Column("startDateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShowtime.put("isSoldOut", new TableInfo.Column("isSoldOut", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShowtime.put("isBookable", new TableInfo.Column("isBookable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Required, but with key position 0 because movieId is a foreign key column rather than
        // part of the primary key.
        _columnsShowtime.put("movieId", new TableInfo.Column("movieId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShowtime.put("theaterId", new TableInfo.Column("theaterId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShowtime.put("groupingId", new TableInfo.Column("groupingId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShowtime.put("bookingUrl", new TableInfo.Column("bookingUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShowtime.put("hasSeatMap", new TableInfo.Column("hasSeatMap", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShowtime = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey arguments are referenced table, ON DELETE action, ON UPDATE action, child
        // columns and parent columns; the two lists pair up by index, movieId to movieId and
        // theaterId to theaterId.
        _foreignKeysShowtime.add(new TableInfo.ForeignKey("movietheater", "NO ACTION", "NO ACTION", Arrays.asList("movieId", "theaterId"), Arrays.asList("movieId", "theaterId")));
        final HashSet<TableInfo.Index> _indicesShowtime = new HashSet<TableInfo.Index>(1);
        // Index arguments are name, unique flag, columns and their sort orders; false here because
        // the index allows duplicate pairs.
        _indicesShowtime.add(new TableInfo.Index("index_showtime_movieId_theaterId", false, Arrays.asList("movieId", "theaterId"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoShowtime = new TableInfo("showtime", _columnsShowtime, _foreignKeysShowtime, _indicesShowtime);
        final TableInfo _existingShowtime = TableInfo.read(db, "showtime");
        if (!_infoShowtime.equals(_existingShowtime)) {
          return new RoomOpenHelper.ValidationResult(false, "showtime(com.gardenor.optimusprime.model.Showtime).\n"
                  + " Expected:\n" + _infoShowtime + "\n"
                  + " Found:\n" + _existingShowtime);
        }
        final HashMap<String, TableInfo.Column> _columnsShowdate = new HashMap<String, TableInfo.Column>(3);
        // Worked example: day is first in the map but has key position 3, since the CREATE
        // statement lists PRIMARY KEY(`movieId`, `theaterId`, `day`), giving movieId 1 and
        // theaterId 2.
        _columnsShowdate.put("day", new TableInfo.Column("day", "TEXT", true, 3, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShowdate.put("movieId", new TableInfo.Column("movieId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsShowdate.put("theaterId", new TableInfo.Column("theaterId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysShowdate = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysShowdate.add(new TableInfo.ForeignKey("movietheater", "NO ACTION", "NO ACTION", Arrays.asList("movieId", "theaterId"), Arrays.asList("movieId", "theaterId")));
        final HashSet<TableInfo.Index> _indicesShowdate = new HashSet<TableInfo.Index>(1);
        _indicesShowdate.add(new TableInfo.Index("index_showdate_movieId_theaterId", false, Arrays.asList("movieId", "theaterId"), Arrays.asList("ASC", "ASC")));
        final TableInfo _infoShowdate = new TableInfo("showdate", _columnsShowdate, _foreignKeysShowdate, _indicesShowdate);
        final TableInfo _existingShowdate = TableInfo.read(db, "showdate");
        if (!_infoShowdate.equals(_existingShowdate)) {
          return new RoomOpenHelper.ValidationResult(false, "showdate(com.gardenor.optimusprime.model.Showdate).\n"
                  + " Expected:\n" + _infoShowdate + "\n"
                  + " Found:\n" + _existingShowdate);
        }
        // Movietheater's two columns are also its two key columns, in movieId-then-theaterId
        // order.
        final HashMap<String, TableInfo.Column> _columnsMovietheater = new HashMap<String, TableInfo.Column>(2);
        _columnsMovietheater.put("movieId", new TableInfo.Column("movieId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMovietheater.put("theaterId", new TableInfo.Column("theaterId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        // Two separate single-column foreign keys, one to movie and one to theater, unlike the
        // composite key in showtime.
        final HashSet<TableInfo.ForeignKey> _foreignKeysMovietheater = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysMovietheater.add(new TableInfo.ForeignKey("movie", "NO ACTION", "NO ACTION", Arrays.asList("movieId"), Arrays.asList("id")));
        _foreignKeysMovietheater.add(new TableInfo.ForeignKey("theater", "NO ACTION", "NO ACTION", Arrays.asList("theaterId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesMovietheater = new HashSet<TableInfo.Index>(2);
        _indicesMovietheater.add(new TableInfo.Index("index_movietheater_movieId", false, Arrays.asList("movieId"), Arrays.asList("ASC")));
        _indicesMovietheater.add(new TableInfo.Index("index_movietheater_theaterId", false, Arrays.asList("theaterId"), Arrays.asList("ASC")));
        final TableInfo _infoMovietheater = new TableInfo("movietheater", _columnsMovietheater, _foreignKeysMovietheater, _indicesMovietheater);
        final TableInfo _existingMovietheater = TableInfo.read(db, "movietheater");
        if (!_infoMovietheater.equals(_existingMovietheater)) {
          return new RoomOpenHelper.ValidationResult(false, "movietheater(com.gardenor.optimusprime.model.MovieTheater).\n"
                  + " Expected:\n" + _infoMovietheater + "\n"
                  + " Found:\n" + _existingMovietheater);
        }
        final HashMap<String, TableInfo.Column> _columnsPhotogallery = new HashMap<String, TableInfo.Column>(3);
        _columnsPhotogallery.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPhotogallery.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Not-null flag false matches the nullable movieId in photogallery, which lets a photo
        // exist without a movie.
        _columnsPhotogallery.put("movieId", new TableInfo.Column("movieId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPhotogallery = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysPhotogallery.add(new TableInfo.ForeignKey("movie", "NO ACTION", "NO ACTION", Arrays.asList("movieId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesPhotogallery = new HashSet<TableInfo.Index>(1);
        _indicesPhotogallery.add(new TableInfo.Index("index_photogallery_movieId", false, Arrays.asList("movieId"), Arrays.asList("ASC")));
        final TableInfo _infoPhotogallery = new TableInfo("photogallery", _columnsPhotogallery, _foreignKeysPhotogallery, _indicesPhotogallery);
        final TableInfo _existingPhotogallery = TableInfo.read(db, "photogallery");
        if (!_infoPhotogallery.equals(_existingPhotogallery)) {
          return new RoomOpenHelper.ValidationResult(false, "photogallery(com.gardenor.optimusprime.model.PhotoGallery).\n"
                  + " Expected:\n" + _infoPhotogallery + "\n"
                  + " Found:\n" + _existingPhotogallery);
        }
        final HashMap<String, TableInfo.Column> _columnsAttribute = new HashMap<String, TableInfo.Column>(6);
        _columnsAttribute.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttribute.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttribute.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttribute.put("logo", new TableInfo.Column("logo", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttribute.put("priority", new TableInfo.Column("priority", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttribute.put("attributeTypeDescription", new TableInfo.Column("attributeTypeDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAttribute = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAttribute = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAttribute = new TableInfo("attribute", _columnsAttribute, _foreignKeysAttribute, _indicesAttribute);
        final TableInfo _existingAttribute = TableInfo.read(db, "attribute");
        if (!_infoAttribute.equals(_existingAttribute)) {
          return new RoomOpenHelper.ValidationResult(false, "attribute(com.gardenor.optimusprime.model.Attribute).\n"
                  + " Expected:\n" + _infoAttribute + "\n"
                  + " Found:\n" + _existingAttribute);
        }
        // Theater attributes store theaterId and attributeId as required columns plus an optional
        // autoincrement id.
        final HashMap<String, TableInfo.Column> _columnsTheaterAttribute = new HashMap<String, TableInfo.Column>(3);
        _columnsTheaterAttribute.put("theaterId", new TableInfo.Column("theaterId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTheaterAttribute.put("attributeId", new TableInfo.Column("attributeId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The id is the key yet marked nullable, because INTEGER PRIMARY KEY was declared without
        // NOT NULL and SQLite reports it that way; rewardOrders below differs for this reason.
        _columnsTheaterAttribute.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTheaterAttribute = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysTheaterAttribute.add(new TableInfo.ForeignKey("theater", "NO ACTION", "NO ACTION", Arrays.asList("theaterId"), Arrays.asList("id")));
        _foreignKeysTheaterAttribute.add(new TableInfo.ForeignKey("attribute", "NO ACTION", "NO ACTION", Arrays.asList("attributeId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesTheaterAttribute = new HashSet<TableInfo.Index>(2);
        _indicesTheaterAttribute.add(new TableInfo.Index("index_theaterAttribute_theaterId", false, Arrays.asList("theaterId"), Arrays.asList("ASC")));
        _indicesTheaterAttribute.add(new TableInfo.Index("index_theaterAttribute_attributeId", false, Arrays.asList("attributeId"), Arrays.asList("ASC")));
        final TableInfo _infoTheaterAttribute = new TableInfo("theaterAttribute", _columnsTheaterAttribute, _foreignKeysTheaterAttribute, _indicesTheaterAttribute);
        final TableInfo _existingTheaterAttribute = TableInfo.read(db, "theaterAttribute");
        if (!_infoTheaterAttribute.equals(_existingTheaterAttribute)) {
          return new RoomOpenHelper.ValidationResult(false, "theaterAttribute(com.gardenor.optimusprime.model.TheaterAttribute).\n"
                  + " Expected:\n" + _infoTheaterAttribute + "\n"
                  + " Found:\n" + _existingTheaterAttribute);
        }
        // Attribute groupings are keyed by (attributeId, groupingId) and reference both parent
        // tables.
        final HashMap<String, TableInfo.Column> _columnsAttributeGrouping = new HashMap<String, TableInfo.Column>(2);
        _columnsAttributeGrouping.put("attributeId", new TableInfo.Column("attributeId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAttributeGrouping.put("groupingId", new TableInfo.Column("groupingId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAttributeGrouping = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysAttributeGrouping.add(new TableInfo.ForeignKey("attribute", "NO ACTION", "NO ACTION", Arrays.asList("attributeId"), Arrays.asList("id")));
        _foreignKeysAttributeGrouping.add(new TableInfo.ForeignKey("grouping", "NO ACTION", "NO ACTION", Arrays.asList("groupingId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesAttributeGrouping = new HashSet<TableInfo.Index>(1);
        // Only attributeId is indexed, matching the single CREATE INDEX for this table.
        _indicesAttributeGrouping.add(new TableInfo.Index("index_attributeGrouping_attributeId", false, Arrays.asList("attributeId"), Arrays.asList("ASC")));
        final TableInfo _infoAttributeGrouping = new TableInfo("attributeGrouping", _columnsAttributeGrouping, _foreignKeysAttributeGrouping, _indicesAttributeGrouping);
        final TableInfo _existingAttributeGrouping = TableInfo.read(db, "attributeGrouping");
        if (!_infoAttributeGrouping.equals(_existingAttributeGrouping)) {
          return new RoomOpenHelper.ValidationResult(false, "attributeGrouping(com.gardenor.optimusprime.model.AttributeGrouping).\n"
                  + " Expected:\n" + _infoAttributeGrouping + "\n"
                  + " Found:\n" + _existingAttributeGrouping);
        }
        // Every grouping column is required, and the table has no foreign keys or indices.
        final HashMap<String, TableInfo.Column> _columnsGrouping = new HashMap<String, TableInfo.Column>(6);
        _columnsGrouping.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGrouping.put("movieId", new TableInfo.Column("movieId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGrouping.put("theaterId", new TableInfo.Column("theaterId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGrouping.put("day", new TableInfo.Column("day", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGrouping.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGrouping.put("groupLabel", new TableInfo.Column("groupLabel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGrouping = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGrouping = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGrouping = new TableInfo("grouping", _columnsGrouping, _foreignKeysGrouping, _indicesGrouping);
        final TableInfo _existingGrouping = TableInfo.read(db, "grouping");
        if (!_infoGrouping.equals(_existingGrouping)) {
          return new RoomOpenHelper.ValidationResult(false, "grouping(com.gardenor.optimusprime.model.Grouping).\n"
                  + " Expected:\n" + _infoGrouping + "\n"
                  + " Found:\n" + _existingGrouping);
        }
        // Crew rows require id, name and imageUrl.
        final HashMap<String, TableInfo.Column> _columnsCrew = new HashMap<String, TableInfo.Column>(3);
        _columnsCrew.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrew.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCrew.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCrew = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCrew = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCrew = new TableInfo("crew", _columnsCrew, _foreignKeysCrew, _indicesCrew);
        final TableInfo _existingCrew = TableInfo.read(db, "crew");
        if (!_infoCrew.equals(_existingCrew)) {
          return new RoomOpenHelper.ValidationResult(false, "crew(com.gardenor.optimusprime.model.Crew).\n"
                  + " Expected:\n" + _infoCrew + "\n"
                  + " Found:\n" + _existingCrew);
        }
        // Key positions movieId 1 and crewId 2, while type is required but outside the key.
        final HashMap<String, TableInfo.Column> _columnsMoviecrew = new HashMap<String, TableInfo.Column>(3);
        _columnsMoviecrew.put("movieId", new TableInfo.Column("movieId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoviecrew.put("crewId", new TableInfo.Column("crewId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMoviecrew.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMoviecrew = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysMoviecrew.add(new TableInfo.ForeignKey("movie", "NO ACTION", "NO ACTION", Arrays.asList("movieId"), Arrays.asList("id")));
        _foreignKeysMoviecrew.add(new TableInfo.ForeignKey("crew", "NO ACTION", "NO ACTION", Arrays.asList("crewId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesMoviecrew = new HashSet<TableInfo.Index>(1);
        // Lookups by crew use this index; lookups by movie use the primary key.
        _indicesMoviecrew.add(new TableInfo.Index("index_moviecrew_crewId", false, Arrays.asList("crewId"), Arrays.asList("ASC")));
        final TableInfo _infoMoviecrew = new TableInfo("moviecrew", _columnsMoviecrew, _foreignKeysMoviecrew, _indicesMoviecrew);
        final TableInfo _existingMoviecrew = TableInfo.read(db, "moviecrew");
        if (!_infoMoviecrew.equals(_existingMoviecrew)) {
          return new RoomOpenHelper.ValidationResult(false, "moviecrew(com.gardenor.optimusprime.model.MovieCrew).\n"
                  + " Expected:\n" + _infoMoviecrew + "\n"
                  + " Found:\n" + _existingMoviecrew);
        }
        // Twenty booking columns with bookingReference as the only key column; theaterId and
        // hasFoodAndBeverage are the only other required ones.
        final HashMap<String, TableInfo.Column> _columnsBooking = new HashMap<String, TableInfo.Column>(20);
        _columnsBooking.put("bookingReference", new TableInfo.Column("bookingReference", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooking.put("externalOrderId", new TableInfo.Column("externalOrderId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooking.put("clientEmail", new TableInfo.Column("clientEmail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooking.put("clientName", new TableInfo.Column("clientName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooking.put("movieExhibitor", new TableInfo.Column("movieExhibitor", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooking.put("theaterId", new TableInfo.Column("theaterId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooking.put("theaterName", new TableInfo.Column("theaterName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooking.put("movieTitle", new TableInfo.Column("movieTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooking.put("moviePoster", new TableInfo.Column("moviePoster", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooking.put("movieCertification", new TableInfo.Column("movieCertification", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooking.put("screenName", new TableInfo.Column("screenName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooking.put("showtimeDate", new TableInfo.Column("showtimeDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooking.put("bookingCurrency", new TableInfo.Column("bookingCurrency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooking.put("bookingTotalPrice", new TableInfo.Column("bookingTotalPrice", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooking.put("bookingTaxPrice", new TableInfo.Column("bookingTaxPrice", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooking.put("seats", new TableInfo.Column("seats", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooking.put("cancellationUrl", new TableInfo.Column("cancellationUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The only required flag in booking; the other flag-like and price columns allow null.
        _columnsBooking.put("hasFoodAndBeverage", new TableInfo.Column("hasFoodAndBeverage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooking.put("listSummaryPayments", new TableInfo.Column("listSummaryPayments", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooking.put("barcodes", new TableInfo.Column("barcodes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBooking = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBooking = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBooking = new TableInfo("booking", _columnsBooking, _foreignKeysBooking, _indicesBooking);
        final TableInfo _existingBooking = TableInfo.read(db, "booking");
        if (!_infoBooking.equals(_existingBooking)) {
          return new RoomOpenHelper.ValidationResult(false, "booking(com.gardenor.optimusprime.model.Booking).\n"
                  + " Expected:\n" + _infoBooking + "\n"
                  + " Found:\n" + _existingBooking);
        }
        // Receipt lines require only bookingId; the rest, including the prices, may be null.
        final HashMap<String, TableInfo.Column> _columnsReceiptline = new HashMap<String, TableInfo.Column>(7);
        _columnsReceiptline.put("bookingId", new TableInfo.Column("bookingId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptline.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptline.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptline.put("quantity", new TableInfo.Column("quantity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptline.put("unitPrice", new TableInfo.Column("unitPrice", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsReceiptline.put("totalPrice", new TableInfo.Column("totalPrice", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Key position 1 with not-null false, for the same reason as in theaterAttribute.
        _columnsReceiptline.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysReceiptline = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesReceiptline = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoReceiptline = new TableInfo("receiptline", _columnsReceiptline, _foreignKeysReceiptline, _indicesReceiptline);
        final TableInfo _existingReceiptline = TableInfo.read(db, "receiptline");
        if (!_infoReceiptline.equals(_existingReceiptline)) {
          return new RoomOpenHelper.ValidationResult(false, "receiptline(com.gardenor.optimusprime.model.ReceiptLine).\n"
                  + " Expected:\n" + _infoReceiptline + "\n"
                  + " Found:\n" + _existingReceiptline);
        }
        // Every location history column is required, with placeId as the key.
        final HashMap<String, TableInfo.Column> _columnsLocationhistory = new HashMap<String, TableInfo.Column>(5);
        _columnsLocationhistory.put("placeId", new TableInfo.Column("placeId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationhistory.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationhistory.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Stored as INTEGER and required, so every saved location has a numeric time value.
        _columnsLocationhistory.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocationhistory.put("label", new TableInfo.Column("label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocationhistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocationhistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocationhistory = new TableInfo("locationhistory", _columnsLocationhistory, _foreignKeysLocationhistory, _indicesLocationhistory);
        final TableInfo _existingLocationhistory = TableInfo.read(db, "locationhistory");
        if (!_infoLocationhistory.equals(_existingLocationhistory)) {
          return new RoomOpenHelper.ValidationResult(false, "locationhistory(com.gardenor.optimusprime.model.LocationHistory).\n"
                  + " Expected:\n" + _infoLocationhistory + "\n"
                  + " Found:\n" + _existingLocationhistory);
        }
        // Nineteen event columns; id, name, typeId and bookingUrl are the required ones.
        final HashMap<String, TableInfo.Column> _columnsEvent = new HashMap<String, TableInfo.Column>(19);
        _columnsEvent.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("typeId", new TableInfo.Column("typeId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("startDate", new TableInfo.Column("startDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("endDate", new TableInfo.Column("endDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("isSoldOut", new TableInfo.Column("isSoldOut", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("isBookable", new TableInfo.Column("isBookable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("buttonLabel", new TableInfo.Column("buttonLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("dateToStartDisplay", new TableInfo.Column("dateToStartDisplay", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("dateToEndDisplay", new TableInfo.Column("dateToEndDisplay", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("sortOrder", new TableInfo.Column("sortOrder", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("apiOrder", new TableInfo.Column("apiOrder", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // priority is TEXT in event, while attribute, grouping and rewards store theirs as
        // INTEGER.
        _columnsEvent.put("priority", new TableInfo.Column("priority", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("poster", new TableInfo.Column("poster", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("still", new TableInfo.Column("still", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("shortDescription", new TableInfo.Column("shortDescription", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEvent.put("bookingUrl", new TableInfo.Column("bookingUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEvent = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEvent = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEvent = new TableInfo("event", _columnsEvent, _foreignKeysEvent, _indicesEvent);
        final TableInfo _existingEvent = TableInfo.read(db, "event");
        if (!_infoEvent.equals(_existingEvent)) {
          return new RoomOpenHelper.ValidationResult(false, "event(com.gardenor.optimusprime.model.Event).\n"
                  + " Expected:\n" + _infoEvent + "\n"
                  + " Found:\n" + _existingEvent);
        }
        // The table name eventmovie maps to the EventAssociatedMovie model named in the error
        // message below.
        final HashMap<String, TableInfo.Column> _columnsEventmovie = new HashMap<String, TableInfo.Column>(6);
        _columnsEventmovie.put("idEvent", new TableInfo.Column("idEvent", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventmovie.put("movieId", new TableInfo.Column("movieId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventmovie.put("boxofficeId", new TableInfo.Column("boxofficeId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventmovie.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventmovie.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The autoincrement id has key position 1 and may be null on insert.
        _columnsEventmovie.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEventmovie = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEventmovie = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEventmovie = new TableInfo("eventmovie", _columnsEventmovie, _foreignKeysEventmovie, _indicesEventmovie);
        final TableInfo _existingEventmovie = TableInfo.read(db, "eventmovie");
        if (!_infoEventmovie.equals(_existingEventmovie)) {
          return new RoomOpenHelper.ValidationResult(false, "eventmovie(com.gardenor.optimusprime.model.EventAssociatedMovie).\n"
                  + " Expected:\n" + _infoEventmovie + "\n"
                  + " Found:\n" + _existingEventmovie);
        }
        // Event theaters have two required link columns and an autoincrement id.
        final HashMap<String, TableInfo.Column> _columnsEventtheater = new HashMap<String, TableInfo.Column>(3);
        _columnsEventtheater.put("theaterId", new TableInfo.Column("theaterId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventtheater.put("eventId", new TableInfo.Column("eventId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventtheater.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys are expected, while both columns carry indices.
        final HashSet<TableInfo.ForeignKey> _foreignKeysEventtheater = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEventtheater = new HashSet<TableInfo.Index>(2);
        _indicesEventtheater.add(new TableInfo.Index("index_eventtheater_theaterId", false, Arrays.asList("theaterId"), Arrays.asList("ASC")));
        _indicesEventtheater.add(new TableInfo.Index("index_eventtheater_eventId", false, Arrays.asList("eventId"), Arrays.asList("ASC")));
        final TableInfo _infoEventtheater = new TableInfo("eventtheater", _columnsEventtheater, _foreignKeysEventtheater, _indicesEventtheater);
        final TableInfo _existingEventtheater = TableInfo.read(db, "eventtheater");
        if (!_infoEventtheater.equals(_existingEventtheater)) {
          return new RoomOpenHelper.ValidationResult(false, "eventtheater(com.gardenor.optimusprime.model.EventTheater).\n"
                  + " Expected:\n" + _infoEventtheater + "\n"
                  + " Found:\n" + _existingEventtheater);
        }
        // Event types require id, name and icon.
        final HashMap<String, TableInfo.Column> _columnsEventtype = new HashMap<String, TableInfo.Column>(3);
        _columnsEventtype.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventtype.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventtype.put("icon", new TableInfo.Column("icon", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEventtype = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEventtype = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEventtype = new TableInfo("eventtype", _columnsEventtype, _foreignKeysEventtype, _indicesEventtype);
        final TableInfo _existingEventtype = TableInfo.read(db, "eventtype");
        if (!_infoEventtype.equals(_existingEventtype)) {
          return new RoomOpenHelper.ValidationResult(false, "eventtype(com.gardenor.optimusprime.model.EventType).\n"
                  + " Expected:\n" + _infoEventtype + "\n"
                  + " Found:\n" + _existingEventtype);
        }
        // Pricing requires id and theaterId; amount and currency may be null.
        final HashMap<String, TableInfo.Column> _columnsPricing = new HashMap<String, TableInfo.Column>(6);
        _columnsPricing.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPricing.put("theaterId", new TableInfo.Column("theaterId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPricing.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPricing.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPricing.put("amount", new TableInfo.Column("amount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPricing.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPricing = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPricing = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPricing = new TableInfo("pricing", _columnsPricing, _foreignKeysPricing, _indicesPricing);
        final TableInfo _existingPricing = TableInfo.read(db, "pricing");
        if (!_infoPricing.equals(_existingPricing)) {
          return new RoomOpenHelper.ValidationResult(false, "pricing(com.gardenor.optimusprime.model.Pricing).\n"
                  + " Expected:\n" + _infoPricing + "\n"
                  + " Found:\n" + _existingPricing);
        }
        // Emergency rows require only their id.
        final HashMap<String, TableInfo.Column> _columnsEmergency = new HashMap<String, TableInfo.Column>(3);
        _columnsEmergency.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmergency.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEmergency.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEmergency = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEmergency = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEmergency = new TableInfo("emergency", _columnsEmergency, _foreignKeysEmergency, _indicesEmergency);
        final TableInfo _existingEmergency = TableInfo.read(db, "emergency");
        if (!_infoEmergency.equals(_existingEmergency)) {
          return new RoomOpenHelper.ValidationResult(false, "emergency(com.gardenor.optimusprime.model.Emergency).\n"
                  + " Expected:\n" + _infoEmergency + "\n"
                  + " Found:\n" + _existingEmergency);
        }
        // Gift cards are keyed by number; id is required but not part of the key.
        final HashMap<String, TableInfo.Column> _columnsGiftCard = new HashMap<String, TableInfo.Column>(6);
        _columnsGiftCard.put("number", new TableInfo.Column("number", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGiftCard.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGiftCard.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGiftCard.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGiftCard.put("redemptionsRemaining", new TableInfo.Column("redemptionsRemaining", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsGiftCard.put("totalRedemptions", new TableInfo.Column("totalRedemptions", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysGiftCard = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesGiftCard = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoGiftCard = new TableInfo("gift_card", _columnsGiftCard, _foreignKeysGiftCard, _indicesGiftCard);
        final TableInfo _existingGiftCard = TableInfo.read(db, "gift_card");
        if (!_infoGiftCard.equals(_existingGiftCard)) {
          return new RoomOpenHelper.ValidationResult(false, "gift_card(com.gardenor.optimusprime.model.GiftCard).\n"
                  + " Expected:\n" + _infoGiftCard + "\n"
                  + " Found:\n" + _existingGiftCard);
        }
        // One row per card number, because cardNumber is the key.
        final HashMap<String, TableInfo.Column> _columnsAmountGiftCard = new HashMap<String, TableInfo.Column>(4);
        _columnsAmountGiftCard.put("cardNumber", new TableInfo.Column("cardNumber", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmountGiftCard.put("amount", new TableInfo.Column("amount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmountGiftCard.put("fraction", new TableInfo.Column("fraction", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAmountGiftCard.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAmountGiftCard = new HashSet<TableInfo.ForeignKey>(1);
        // The first action is ON DELETE and the second ON UPDATE, so "CASCADE", "NO ACTION"
        // matches the CREATE clause ON UPDATE NO ACTION ON DELETE CASCADE.
        _foreignKeysAmountGiftCard.add(new TableInfo.ForeignKey("gift_card", "CASCADE", "NO ACTION", Arrays.asList("cardNumber"), Arrays.asList("number")));
        final HashSet<TableInfo.Index> _indicesAmountGiftCard = new HashSet<TableInfo.Index>(1);
        _indicesAmountGiftCard.add(new TableInfo.Index("index_amountGiftCard_cardNumber", false, Arrays.asList("cardNumber"), Arrays.asList("ASC")));
        final TableInfo _infoAmountGiftCard = new TableInfo("amountGiftCard", _columnsAmountGiftCard, _foreignKeysAmountGiftCard, _indicesAmountGiftCard);
        final TableInfo _existingAmountGiftCard = TableInfo.read(db, "amountGiftCard");
        if (!_infoAmountGiftCard.equals(_existingAmountGiftCard)) {
          return new RoomOpenHelper.ValidationResult(false, "amountGiftCard(com.gardenor.optimusprime.model.AmountGiftCard).\n"
                  + " Expected:\n" + _infoAmountGiftCard + "\n"
                  + " Found:\n" + _existingAmountGiftCard);
        }
        // Rewards have required columns apart from entitlement.
        final HashMap<String, TableInfo.Column> _columnsRewards = new HashMap<String, TableInfo.Column>(9);
        _columnsRewards.put("pointsCost", new TableInfo.Column("pointsCost", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // displayName holds key position 1 although it is the second column declared.
        _columnsRewards.put("displayName", new TableInfo.Column("displayName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRewards.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRewards.put("isDisplayedInProgressBar", new TableInfo.Column("isDisplayedInProgressBar", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRewards.put("entitlement", new TableInfo.Column("entitlement", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRewards.put("priority", new TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRewards.put("rewardUrl", new TableInfo.Column("rewardUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRewards.put("outOfStock", new TableInfo.Column("outOfStock", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRewards.put("alwaysActive", new TableInfo.Column("alwaysActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRewards = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRewards = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRewards = new TableInfo("rewards", _columnsRewards, _foreignKeysRewards, _indicesRewards);
        final TableInfo _existingRewards = TableInfo.read(db, "rewards");
        if (!_infoRewards.equals(_existingRewards)) {
          return new RoomOpenHelper.ValidationResult(false, "rewards(com.gardenor.optimusprime.model.RewardItems).\n"
                  + " Expected:\n" + _infoRewards + "\n"
                  + " Found:\n" + _existingRewards);
        }
        // Reward orders keep every column required, including the key.
        final HashMap<String, TableInfo.Column> _columnsRewardOrders = new HashMap<String, TableInfo.Column>(5);
        // Here the key is marked not-null because the CREATE statement adds NOT NULL to the
        // autoincrement id.
        _columnsRewardOrders.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRewardOrders.put("date", new TableInfo.Column("date", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRewardOrders.put("details", new TableInfo.Column("details", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRewardOrders.put("currency", new TableInfo.Column("currency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRewardOrders.put("value", new TableInfo.Column("value", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRewardOrders = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRewardOrders = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRewardOrders = new TableInfo("rewardOrders", _columnsRewardOrders, _foreignKeysRewardOrders, _indicesRewardOrders);
        final TableInfo _existingRewardOrders = TableInfo.read(db, "rewardOrders");
        if (!_infoRewardOrders.equals(_existingRewardOrders)) {
          return new RoomOpenHelper.ValidationResult(false, "rewardOrders(com.gardenor.optimusprime.model.RewardOrderItem).\n"
                  + " Expected:\n" + _infoRewardOrders + "\n"
                  + " Found:\n" + _existingRewardOrders);
        }
        // Event showtimes have three required text links and an optional autoincrement id, with no
        // keys or indices to compare.
        final HashMap<String, TableInfo.Column> _columnsEventshowtime = new HashMap<String, TableInfo.Column>(4);
        _columnsEventshowtime.put("eventId", new TableInfo.Column("eventId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventshowtime.put("movieId", new TableInfo.Column("movieId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventshowtime.put("showtimeId", new TableInfo.Column("showtimeId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsEventshowtime.put("id", new TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysEventshowtime = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesEventshowtime = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoEventshowtime = new TableInfo("eventshowtime", _columnsEventshowtime, _foreignKeysEventshowtime, _indicesEventshowtime);
        final TableInfo _existingEventshowtime = TableInfo.read(db, "eventshowtime");
        if (!_infoEventshowtime.equals(_existingEventshowtime)) {
          return new RoomOpenHelper.ValidationResult(false, "eventshowtime(com.gardenor.optimusprime.model.EventAssociatedShowtime).\n"
                  + " Expected:\n" + _infoEventshowtime + "\n"
                  + " Found:\n" + _existingEventshowtime);
        }
        // Reached only when each table matched; a null message means there is nothing to report.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "749dd8dafa5ec118b89fe46d28345757", "0b54631501c34ef13ade81d459d9b963");
    // Passes the context, the database name and the RoomOpenHelper callback, which is how the
    // create, upgrade and open events reach the delegate above.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // Uses the factory from the configuration, so the SQLite implementation comes from the builder
    // instead of being fixed in this class.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the tables whose writes should notify observers; a table left out here would change
  // without any observer refreshing.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No full-text shadow tables and no views, so both maps are empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // These names must match the CREATE TABLE names exactly, including case, because the tracker
    // sets up tracking by table name.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "theater","movie","favourite","showtime","showdate","movietheater","photogallery","attribute","theaterAttribute","attributeGrouping","grouping","crew","moviecrew","booking","receiptline","locationhistory","event","eventmovie","eventtheater","eventtype","pricing","emergency","gift_card","amountGiftCard","rewards","rewardOrders","eventshowtime");
  }

  // Empties each table in one transaction, then shrinks the file; existing tables and their
  // structure stay in place.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless main-thread queries were allowed on the
    // builder, because the deletes and VACUUM below can be slow.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Uses the RoomDatabase transaction so the deletes commit together or not at all, and so
      // observers are notified once the transaction ends.
      super.beginTransaction();
      // Defers foreign key checks until commit, which is why parent tables such as theater and
      // movie can be emptied before movietheater and showtime; by commit, the child tables are
      // empty too, so no check fails.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `theater`");
      _db.execSQL("DELETE FROM `movie`");
      _db.execSQL("DELETE FROM `favourite`");
      _db.execSQL("DELETE FROM `showtime`");
      _db.execSQL("DELETE FROM `showdate`");
      _db.execSQL("DELETE FROM `movietheater`");
      _db.execSQL("DELETE FROM `photogallery`");
      // Link tables are listed before attribute, although with deferred checks only the state at
      // commit matters.
      _db.execSQL("DELETE FROM `theaterAttribute`");
      _db.execSQL("DELETE FROM `attributeGrouping`");
      _db.execSQL("DELETE FROM `attribute`");
      _db.execSQL("DELETE FROM `grouping`");
      _db.execSQL("DELETE FROM `moviecrew`");
      _db.execSQL("DELETE FROM `crew`");
      _db.execSQL("DELETE FROM `booking`");
      _db.execSQL("DELETE FROM `receiptline`");
      _db.execSQL("DELETE FROM `locationhistory`");
      _db.execSQL("DELETE FROM `event`");
      _db.execSQL("DELETE FROM `eventmovie`");
      _db.execSQL("DELETE FROM `eventtheater`");
      _db.execSQL("DELETE FROM `eventtype`");
      _db.execSQL("DELETE FROM `pricing`");
      _db.execSQL("DELETE FROM `emergency`");
      // With foreign keys on, this delete also cascades to amountGiftCard, so the next statement
      // usually finds nothing left to remove.
      _db.execSQL("DELETE FROM `gift_card`");
      _db.execSQL("DELETE FROM `amountGiftCard`");
      _db.execSQL("DELETE FROM `rewards`");
      _db.execSQL("DELETE FROM `rewardOrders`");
      _db.execSQL("DELETE FROM `eventshowtime`");
      // Without this call, endTransaction would roll back every delete above.
      super.setTransactionSuccessful();
    } finally {
      // Runs in finally, so a failed delete still closes the transaction, rolling it back when
      // setTransactionSuccessful was not reached.
      super.endTransaction();
      // A full checkpoint copies the write-ahead log into the main file so VACUUM can reclaim the
      // freed pages; the cursor is closed at once because only the side effect is needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction; if the caller had an outer transaction open,
      // the connection is still in one here, so the step is skipped.
      if (!_db.inTransaction()) {
        // Rebuilds the database file without the pages freed by the deletes, shrinking it on disk.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation says it needs; Room checks
  // this against the converters supplied to the builder when the database is built.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Each list comes from the static getRequiredConverters of the matching implementation class,
    // so adding a DAO getter also needs an entry here.
    _typeConvertersMap.put(TheaterDao.class, TheaterDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MoviesDao.class, MoviesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FavouriteDao.class, FavouriteDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ShowtimeDao.class, ShowtimeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ShowdateDao.class, ShowdateDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AttributeDao.class, AttributeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TheaterWithMoviesDao.class, TheaterWithMoviesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PhotoGalleryDao.class, PhotoGalleryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(TheaterAttributeDao.class, TheaterAttributeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CrewDao.class, CrewDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MovieCrewDao.class, MovieCrewDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AttributeGroupingDao.class, AttributeGroupingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GroupingDao.class, GroupingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LocationHistoryDao.class, LocationHistoryDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BookingDao.class, BookingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ReceiptLineDao.class, ReceiptLineDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EventDao.class, EventDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EventTheaterDao.class, EventTheaterDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EventShowtimeDao.class, EventShowtimeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EventTypesDao.class, EventTypesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MovieAssociatedDao.class, MovieAssociatedDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PricingDao.class, PricingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(EmergencyDao.class, EmergencyDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(GiftCardsDao.class, GiftCardsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BalanceGiftCardDao.class, BalanceGiftCardDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RewardsDao.class, RewardsDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RewardOrdersDao.class, RewardOrdersDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns an empty set because this database declares no auto-migration specs.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // Returns no automatic migrations, so a version upgrade must be covered by Migration objects
  // given to the builder or by destructive fallback through dropAllTables.
  @Override
  public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Lazy getter using double-checked locking: the unlocked read returns a cached instance without
  // taking the lock, and only the first calls contend for it.
  @Override
  public TheaterDao theaterDao() {
    // Fast path that returns without locking once the field is set; the volatile field makes this
    // read see a fully built DAO.
    if (_theaterDao != null) {
      return _theaterDao;
    } else {
      // Locks the database instance, the same monitor as every other DAO getter, so while one DAO
      // is being built, other getters wait.
      synchronized(this) {
        // Checks again under the lock, because another thread may have built the DAO while this
        // one waited; without it two instances could be created.
        if(_theaterDao == null) {
          // Passes this database so the DAO runs its queries, transactions and invalidation on
          // this instance.
          _theaterDao = new TheaterDao_Impl(this);
        }
        // Returns from inside the lock so the value read is the one this block just saw or set.
        return _theaterDao;
      }
    }
  }

  // Implements the movieDao() declared in MyDatabase but caches into _moviesDao; the pattern
  // matches theaterDao.
  @Override
  public MoviesDao movieDao() {
    if (_moviesDao != null) {
      return _moviesDao;
    } else {
      synchronized(this) {
        if(_moviesDao == null) {
          _moviesDao = new MoviesDao_Impl(this);
        }
        return _moviesDao;
      }
    }
  }

  // Gives back the same FavouriteDao on every call after the first, since the field is never
  // cleared here.
  @Override
  public FavouriteDao favouriteDao() {
    if (_favouriteDao != null) {
      return _favouriteDao;
    } else {
      synchronized(this) {
        if(_favouriteDao == null) {
          _favouriteDao = new FavouriteDao_Impl(this);
        }
        return _favouriteDao;
      }
    }
  }

  // Builds ShowtimeDao_Impl at most once per database instance, under the shared lock.
  @Override
  public ShowtimeDao showtimeDao() {
    if (_showtimeDao != null) {
      return _showtimeDao;
    } else {
      synchronized(this) {
        if(_showtimeDao == null) {
          _showtimeDao = new ShowtimeDao_Impl(this);
        }
        return _showtimeDao;
      }
    }
  }

  // Builds ShowdateDao_Impl on first use; later calls skip the lock entirely.
  @Override
  public ShowdateDao showdateDao() {
    if (_showdateDao != null) {
      return _showdateDao;
    } else {
      synchronized(this) {
        if(_showdateDao == null) {
          _showdateDao = new ShowdateDao_Impl(this);
        }
        return _showdateDao;
      }
    }
  }

  // Builds AttributeDao_Impl on first use; its required converters are also registered in
  // getRequiredTypeConverters.
  @Override
  public AttributeDao attributeDao() {
    if (_attributeDao != null) {
      return _attributeDao;
    } else {
      synchronized(this) {
        if(_attributeDao == null) {
          _attributeDao = new AttributeDao_Impl(this);
        }
        return _attributeDao;
      }
    }
  }

  // Builds TheaterWithMoviesDao_Impl on first use; unlike most getters, no table here carries its
  // name, so the tables it reads are set by its own queries.
  @Override
  public TheaterWithMoviesDao theaterWithMoviesDao() {
    if (_theaterWithMoviesDao != null) {
      return _theaterWithMoviesDao;
    } else {
      synchronized(this) {
        if(_theaterWithMoviesDao == null) {
          _theaterWithMoviesDao = new TheaterWithMoviesDao_Impl(this);
        }
        return _theaterWithMoviesDao;
      }
    }
  }

  // Builds PhotoGalleryDao_Impl on first use with this database as its owner.
  @Override
  public PhotoGalleryDao photoGalleryDao() {
    if (_photoGalleryDao != null) {
      return _photoGalleryDao;
    } else {
      synchronized(this) {
        if(_photoGalleryDao == null) {
          _photoGalleryDao = new PhotoGalleryDao_Impl(this);
        }
        return _photoGalleryDao;
      }
    }
  }

  // Builds TheaterAttributeDao_Impl on first use; concurrent first calls produce one instance
  // because of the check under the lock.
  @Override
  public TheaterAttributeDao theaterAttributeDao() {
    if (_theaterAttributeDao != null) {
      return _theaterAttributeDao;
    } else {
      synchronized(this) {
        if(_theaterAttributeDao == null) {
          _theaterAttributeDao = new TheaterAttributeDao_Impl(this);
        }
        return _theaterAttributeDao;
      }
    }
  }

  // Builds CrewDao_Impl on first use; later calls read the volatile field only.
  @Override
  public CrewDao crewDao() {
    if (_crewDao != null) {
      return _crewDao;
    } else {
      synchronized(this) {
        if(_crewDao == null) {
          _crewDao = new CrewDao_Impl(this);
        }
        return _crewDao;
      }
    }
  }

  // Builds MovieCrewDao_Impl on first use, sharing the monitor with the other getters.
  @Override
  public MovieCrewDao movieCrewDao() {
    if (_movieCrewDao != null) {
      return _movieCrewDao;
    } else {
      synchronized(this) {
        if(_movieCrewDao == null) {
          _movieCrewDao = new MovieCrewDao_Impl(this);
        }
        return _movieCrewDao;
      }
    }
  }

  // Builds AttributeGroupingDao_Impl on first use and keeps it for the life of this object.
  @Override
  public AttributeGroupingDao attributeGroupingDao() {
    if (_attributeGroupingDao != null) {
      return _attributeGroupingDao;
    } else {
      synchronized(this) {
        if(_attributeGroupingDao == null) {
          _attributeGroupingDao = new AttributeGroupingDao_Impl(this);
        }
        return _attributeGroupingDao;
      }
    }
  }

  // Builds GroupingDao_Impl on first use; the instance is created inside the synchronized block,
  // never outside it.
  @Override
  public GroupingDao groupingDao() {
    if (_groupingDao != null) {
      return _groupingDao;
    } else {
      synchronized(this) {
        if(_groupingDao == null) {
          _groupingDao = new GroupingDao_Impl(this);
        }
        return _groupingDao;
      }
    }
  }

  // Builds LocationHistoryDao_Impl on first use and caches it in the volatile field.
  @Override
  public LocationHistoryDao locationHistoryDao() {
    if (_locationHistoryDao != null) {
      return _locationHistoryDao;
    } else {
      synchronized(this) {
        if(_locationHistoryDao == null) {
          _locationHistoryDao = new LocationHistoryDao_Impl(this);
        }
        return _locationHistoryDao;
      }
    }
  }

  // Builds BookingDao_Impl on first use; the same object is returned to every later caller.
  @Override
  public BookingDao bookingDao() {
    if (_bookingDao != null) {
      return _bookingDao;
    } else {
      synchronized(this) {
        if(_bookingDao == null) {
          _bookingDao = new BookingDao_Impl(this);
        }
        return _bookingDao;
      }
    }
  }

  // Builds ReceiptLineDao_Impl on first use under the database-wide lock.
  @Override
  public ReceiptLineDao receiptLineDao() {
    if (_receiptLineDao != null) {
      return _receiptLineDao;
    } else {
      synchronized(this) {
        if(_receiptLineDao == null) {
          _receiptLineDao = new ReceiptLineDao_Impl(this);
        }
        return _receiptLineDao;
      }
    }
  }

  // Builds EventDao_Impl on first use; no other code in this class writes _eventDao.
  @Override
  public EventDao eventDao() {
    if (_eventDao != null) {
      return _eventDao;
    } else {
      synchronized(this) {
        if(_eventDao == null) {
          _eventDao = new EventDao_Impl(this);
        }
        return _eventDao;
      }
    }
  }

  // Builds EventTheaterDao_Impl on first use with the usual recheck under the lock.
  @Override
  public EventTheaterDao eventTheaterDao() {
    if (_eventTheaterDao != null) {
      return _eventTheaterDao;
    } else {
      synchronized(this) {
        if(_eventTheaterDao == null) {
          _eventTheaterDao = new EventTheaterDao_Impl(this);
        }
        return _eventTheaterDao;
      }
    }
  }

  // Builds EventShowtimeDao_Impl on first use and returns it from within the lock.
  @Override
  public EventShowtimeDao eventShowtimeDao() {
    if (_eventShowtimeDao != null) {
      return _eventShowtimeDao;
    } else {
      synchronized(this) {
        if(_eventShowtimeDao == null) {
          _eventShowtimeDao = new EventShowtimeDao_Impl(this);
        }
        return _eventShowtimeDao;
      }
    }
  }

  // Builds EventTypesDao_Impl on first use; later calls take the unlocked fast path.
  @Override
  public EventTypesDao eventTypesDao() {
    if (_eventTypesDao != null) {
      return _eventTypesDao;
    } else {
      synchronized(this) {
        if(_eventTypesDao == null) {
          _eventTypesDao = new EventTypesDao_Impl(this);
        }
        return _eventTypesDao;
      }
    }
  }

  // Builds MovieAssociatedDao_Impl on first use, passing this database to it.
  @Override
  public MovieAssociatedDao movieAssociatedDao() {
    if (_movieAssociatedDao != null) {
      return _movieAssociatedDao;
    } else {
      synchronized(this) {
        if(_movieAssociatedDao == null) {
          _movieAssociatedDao = new MovieAssociatedDao_Impl(this);
        }
        return _movieAssociatedDao;
      }
    }
  }

  // Builds PricingDao_Impl on first use and caches it for later callers.
  @Override
  public PricingDao pricingDao() {
    if (_pricingDao != null) {
      return _pricingDao;
    } else {
      synchronized(this) {
        if(_pricingDao == null) {
          _pricingDao = new PricingDao_Impl(this);
        }
        return _pricingDao;
      }
    }
  }

  // Declared as emergenciesDao() in MyDatabase while the field and type say Emergency; behaviour
  // is the same lazy single instance.
  @Override
  public EmergencyDao emergenciesDao() {
    if (_emergencyDao != null) {
      return _emergencyDao;
    } else {
      synchronized(this) {
        if(_emergencyDao == null) {
          _emergencyDao = new EmergencyDao_Impl(this);
        }
        return _emergencyDao;
      }
    }
  }

  // Builds GiftCardsDao_Impl on first use under the shared monitor.
  @Override
  public GiftCardsDao giftCardsDao() {
    if (_giftCardsDao != null) {
      return _giftCardsDao;
    } else {
      synchronized(this) {
        if(_giftCardsDao == null) {
          _giftCardsDao = new GiftCardsDao_Impl(this);
        }
        return _giftCardsDao;
      }
    }
  }

  // Builds BalanceGiftCardDao_Impl on first use; the cached instance is never replaced.
  @Override
  public BalanceGiftCardDao balanceGiftCardDao() {
    if (_balanceGiftCardDao != null) {
      return _balanceGiftCardDao;
    } else {
      synchronized(this) {
        if(_balanceGiftCardDao == null) {
          _balanceGiftCardDao = new BalanceGiftCardDao_Impl(this);
        }
        return _balanceGiftCardDao;
      }
    }
  }

  // Declared as rewardDao() while the field and type are plural; it still builds RewardsDao_Impl
  // only once.
  @Override
  public RewardsDao rewardDao() {
    if (_rewardsDao != null) {
      return _rewardsDao;
    } else {
      synchronized(this) {
        if(_rewardsDao == null) {
          _rewardsDao = new RewardsDao_Impl(this);
        }
        return _rewardsDao;
      }
    }
  }

  // Builds RewardOrdersDao_Impl on first use; like the other getters, it relies on the volatile
  // field and the recheck under the lock to create exactly one instance.
  @Override
  public RewardOrdersDao rewardOrdersDao() {
    if (_rewardOrdersDao != null) {
      return _rewardOrdersDao;
    } else {
      synchronized(this) {
        if(_rewardOrdersDao == null) {
          _rewardOrdersDao = new RewardOrdersDao_Impl(this);
        }
        return _rewardOrdersDao;
      }
    }
  }
}

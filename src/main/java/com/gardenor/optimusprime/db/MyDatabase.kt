/*
 * Defines the app's Room database: it lists the entity tables, exposes one DAO accessor per data
 * area and keeps a single shared instance. The companion holds thirteen chained migrations, each
 * moving the schema up exactly one version, from 1 through 14. get() builds the database once and
 * registers all of them, so an install at any version from 1 to 13 is stepped forward to 14. After
 * migrating, Room checks the resulting tables against the entity classes, so the SQL in each
 * migration must match those classes exactly.
 */
package com.gardenor.optimusprime.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.gardenor.optimusprime.model.*

@Database(
    entities = [Emergency::class, Theater::class, Movie::class, Showtime::class, Showdate::class, Booking::class, Favourite::class,
        Attribute::class, MovieTheater::class, PhotoGallery::class, TheaterAttribute::class, LocationHistory::class, Grouping::class, AttributeGrouping::class,
        Crew::class, MovieCrew::class, ReceiptLine::class,
        Event::class, EventAssociatedMovie::class, EventTheater::class, EventType::class, Pricing::class, GiftCard::class, AmountGiftCard::class, RewardItems::class,
    RewardOrderItem::class, EventAssociatedShowtime::class],
    version = 14
)
/**
 * The version in the annotation must equal the target of the last migration (13 to 14). Raising it
 * needs a new MIGRATION_14_15 added both here and in get(); without it, Room throws on open for
 * existing installs rather than guess a schema.
 */
abstract class MyDatabase : RoomDatabase() {
    // Room generates the bodies of these abstract accessors, and each returned DAO runs its
    // queries against this one database.
    abstract fun emergenciesDao(): EmergencyDao
    abstract fun theaterDao(): TheaterDao
    abstract fun movieDao(): MoviesDao
    abstract fun showtimeDao(): ShowtimeDao
    abstract fun bookingDao(): BookingDao
    abstract fun favouriteDao(): FavouriteDao
    abstract fun movieAssociatedDao(): MovieAssociatedDao
    abstract fun photoGalleryDao(): PhotoGalleryDao
    abstract fun receiptLineDao(): ReceiptLineDao
    abstract fun attributeDao(): AttributeDao
    abstract fun theaterAttributeDao(): TheaterAttributeDao
    abstract fun movieCrewDao(): MovieCrewDao
    abstract fun crewDao(): CrewDao
    abstract fun theaterWithMoviesDao(): TheaterWithMoviesDao
    abstract fun showdateDao(): ShowdateDao
    abstract fun locationHistoryDao(): LocationHistoryDao
    abstract fun groupingDao(): GroupingDao
    abstract fun attributeGroupingDao(): AttributeGroupingDao
    abstract fun eventDao(): EventDao
    abstract fun eventTypesDao(): EventTypesDao
    abstract fun eventTheaterDao(): EventTheaterDao
    abstract fun pricingDao(): PricingDao
    abstract fun balanceGiftCardDao(): BalanceGiftCardDao
    abstract fun giftCardsDao(): GiftCardsDao
    abstract fun rewardDao(): RewardsDao
    abstract fun rewardOrdersDao(): RewardOrdersDao
    abstract fun eventShowtimeDao(): EventShowtimeDao

    companion object {
        /**
         * Volatile lets a thread that reads INSTANCE outside the synchronized block in get() see a
         * fully published reference written by another thread.
         */
        @Volatile
        private var INSTANCE: MyDatabase? = null

        /**
         * This step rebuilds rather than alters four tables. Every row in showtimeAttribute,
         * movie, showtime and theater is discarded, and the data comes back only on a later
         * refresh. The remaining statements create tables that first appear at version 2.
         */
        val MIGRATION_1_2: Migration = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Drop tables
                database.execSQL("DROP TABLE `showtimeAttribute`")
                // The DROP statements carry no IF EXISTS, so each of these tables must exist in a
                // version 1 database for the migration to finish.
                database.execSQL("DROP TABLE `movie`")
                database.execSQL("DROP TABLE `showtime`")
                database.execSQL("DROP TABLE `theater`")


                // Theater ids are integers, while movie and showtime ids are text. Other tables
                // join on theaterId as INTEGER and movieId as TEXT to match.
                database.execSQL("CREATE TABLE IF NOT EXISTS `theater` (`name` TEXT, `url` TEXT, `pricingUrl` TEXT, `address1` TEXT, `address2` TEXT, `zipcode` TEXT, `city` TEXT, `state` TEXT, `latitude` REAL, `longitude` REAL, `phone` TEXT, `email` TEXT, `image` TEXT, `description` TEXT, `id` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                database.execSQL("CREATE TABLE IF NOT EXISTS `movie` (`title` TEXT, `releaseDate` TEXT, `synospsis` TEXT, `shortSynopsis` TEXT, `trailer` TEXT, `certification` TEXT, `duration` TEXT, `stillPicture` TEXT, `posterPicture` TEXT, `pressRating` REAL, `userRating` REAL, `isInNowPlaying` INTEGER, `isInComingSoon` INTEGER, `nextProgrammationDay` TEXT, `sortOrder` INTEGER, `id` TEXT NOT NULL, PRIMARY KEY(`id`))")
                // The foreign key targets the composite movieId and theaterId in movietheater, so
                // a showtime row must match a movie and theater pair listed there.
                database.execSQL("CREATE TABLE IF NOT EXISTS `showtime` (`id` TEXT NOT NULL, `day` TEXT, `startDateTime` TEXT, `isSoldOut` INTEGER, `isBookable` INTEGER, `movieId` TEXT NOT NULL, `theaterId` INTEGER NOT NULL, `groupingId` TEXT NOT NULL, `bookingUrl` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`movieId`, `theaterId`) REFERENCES `movietheater`(`movieId`, `theaterId`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
                // The index name follows Room's index_table_columns pattern. It must equal the
                // index declared on the entity, or schema validation after migration fails.
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_showtime_movieId_theaterId` ON `showtime` (`movieId`, `theaterId`)")
                database.execSQL("CREATE TABLE IF NOT EXISTS `locationhistory` (`placeId` TEXT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `timestamp` INTEGER NOT NULL, `label` TEXT NOT NULL, PRIMARY KEY(`placeId`))")
                database.execSQL("CREATE TABLE IF NOT EXISTS `grouping` (`id` TEXT NOT NULL, `movieId` TEXT NOT NULL, `theaterId` INTEGER NOT NULL, `day` TEXT NOT NULL, `priority` INTEGER NOT NULL, `groupLabel` TEXT NOT NULL, PRIMARY KEY(`id`))")
                database.execSQL("CREATE TABLE IF NOT EXISTS `attributeGrouping` (`attributeId` TEXT NOT NULL, `groupingId` TEXT NOT NULL, PRIMARY KEY(`attributeId`, `groupingId`), FOREIGN KEY(`attributeId`) REFERENCES `attribute`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`groupingId`) REFERENCES `grouping`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
                // Only attributeId gets its own index. groupingId is already reachable through the
                // composite primary key.
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_attributeGrouping_attributeId` ON `attributeGrouping` (`attributeId`)")
                database.execSQL("CREATE TABLE IF NOT EXISTS `event` (`poster` TEXT, `still` TEXT, `description` TEXT, `shortDescription` TEXT, `bookingUrl` TEXT NOT NULL, `id` TEXT NOT NULL, `name` TEXT NOT NULL, `typeId` TEXT NOT NULL, `location` TEXT, `startDate` TEXT, `endDate` TEXT, `isSoldOut` INTEGER, `isBookable` INTEGER, `buttonLabel` TEXT, `dateToStartDisplay` TEXT, `dateToEndDisplay` TEXT, PRIMARY KEY(`id`))")
                // The INTEGER PRIMARY KEY AUTOINCREMENT column may be left null on insert. SQLite
                // then assigns the next id and never reuses ids from deleted rows.
                database.execSQL("CREATE TABLE IF NOT EXISTS `eventmovie` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `idEvent` TEXT NOT NULL, `title` TEXT NOT NULL, `imageUrl` TEXT NOT NULL)")
                database.execSQL("CREATE TABLE IF NOT EXISTS `eventtheater` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `theaterId` INTEGER NOT NULL, `eventId` TEXT NOT NULL)")
                database.execSQL("CREATE TABLE IF NOT EXISTS `eventtype` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `icon` TEXT NOT NULL, PRIMARY KEY(`id`))")
                database.execSQL("CREATE TABLE IF NOT EXISTS `pricing` (`id` TEXT NOT NULL, `theaterId` INTEGER NOT NULL, `name` TEXT, `description` TEXT, `amount` INTEGER, `currency` TEXT, PRIMARY KEY(`id`))")
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_eventtheater_theaterId` ON `eventtheater` (`theaterId`)")
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_eventtheater_eventId` ON `eventtheater` (`eventId`)")

            }
        }

        /**
         * This step only adds the emergency and showdate tables, so rows from version 2 stay as
         * they are.
         */
        val MIGRATION_2_3: Migration = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE IF NOT EXISTS `emergency` (`id` TEXT NOT NULL, `title` TEXT, `description` TEXT, PRIMARY KEY(`id`))")
                // The key is (movieId, theaterId, day), so one movie at one theater has at most
                // one row per day. A duplicate insert conflicts on that key.
                database.execSQL("CREATE TABLE IF NOT EXISTS `showdate` (`day` TEXT NOT NULL, `movieId` TEXT NOT NULL, `theaterId` INTEGER NOT NULL, PRIMARY KEY(`movieId`, `theaterId`, `day`), FOREIGN KEY(`movieId`, `theaterId`) REFERENCES `movietheater`(`movieId`, `theaterId`) ON UPDATE NO ACTION ON DELETE NO ACTION )")
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_showdate_movieId_theaterId` ON `showdate` (`movieId`, `theaterId`)")
            }

        }
        /**
         * This step adds the two gift card tables and new nullable columns. Existing rows get null
         * in each new column, except hasSeatMap.
         */
        val MIGRATION_3_4: Migration = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE IF NOT EXISTS `gift_card` (`number` TEXT NOT NULL, `id` INTEGER NOT NULL, `type` TEXT, `title` TEXT, PRIMARY KEY(`number`))")
                // With foreign key enforcement on, deleting a gift_card row also removes the
                // amountGiftCard row whose cardNumber equals its number.
                database.execSQL("CREATE TABLE IF NOT EXISTS `amountGiftCard` (`cardNumber` TEXT NOT NULL, `amount` INTEGER, `fraction` INTEGER, `currency` TEXT, PRIMARY KEY(`cardNumber`), FOREIGN KEY(`cardNumber`) REFERENCES `gift_card`(`number`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                database.execSQL("ALTER TABLE movie ADD COLUMN premium INTEGER")
                database.execSQL("ALTER TABLE movie ADD COLUMN warning TEXT")
                database.execSQL("ALTER TABLE movie ADD COLUMN sharingLink TEXT")
                // SQLite refuses to add a NOT NULL column without a non-null default. The DEFAULT
                // 0 here fills every existing showtime row.
                database.execSQL("ALTER TABLE showtime ADD COLUMN hasSeatMap INTEGER DEFAULT 0 NOT NULL")
                database.execSQL("ALTER TABLE attribute ADD COLUMN attributeTypeDescription TEXT")
                database.execSQL("ALTER TABLE theater ADD COLUMN premium INTEGER")
                database.execSQL("ALTER TABLE booking ADD COLUMN cancellationUrl TEXT")
                database.execSQL("ALTER TABLE booking ADD COLUMN barcodes TEXT")
                database.execSQL("ALTER TABLE booking ADD COLUMN listSummaryPayments TEXT")
                database.execSQL("ALTER TABLE attribute ADD COLUMN priority INTEGER")
                database.execSQL("ALTER TABLE event ADD COLUMN sortOrder INTEGER")
                database.execSQL("CREATE INDEX IF NOT EXISTS `index_amountGiftCard_cardNumber` ON `amountGiftCard` (`cardNumber`)")
            }

        }
        /**
         * Gift card columns are appended, and the booking table is rebuilt because SQLite's ALTER
         * TABLE can only add or rename columns here.
         */
        val MIGRATION_4_5: Migration = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE gift_card ADD COLUMN `redemptionsRemaining` TEXT")
                database.execSQL("ALTER TABLE gift_card ADD COLUMN `totalRedemptions` INTEGER")

                // displayName is the primary key, so two rewards with the same display name cannot
                // both be stored.
                database.execSQL("CREATE TABLE IF NOT EXISTS `rewards` (`pointsCost` REAL NOT NULL, `displayName` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `entitlement` TEXT, `priority` INTEGER NOT NULL, PRIMARY KEY(`displayName`))")

                // Rebuild the booking table with the new schema, keeping existing rows
                database.execSQL("CREATE TABLE IF NOT EXISTS `new_booking` (`bookingReference` TEXT NOT NULL, `clientEmail` TEXT, `clientName` TEXT, `movieExhibitor` TEXT, `theaterName` TEXT, `movieTitle` TEXT, `moviePoster` TEXT, `movieCertification` TEXT, `screenName` TEXT, `showtimeDate` TEXT, `bookingCurrency` TEXT, `bookingTotalPrice` INTEGER, `bookingTaxPrice` INTEGER, `seats` TEXT, `cancellationUrl` TEXT, `listSummaryPayments` TEXT, `barcodes` TEXT, PRIMARY KEY (`bookingReference`))")
                // Both column lists are written out so values copy by name, not by position. Any
                // booking column not named here is dropped. A row with a null bookingReference
                // would break the NOT NULL key and abort the migration.
                database.execSQL("INSERT INTO new_booking (bookingReference, clientEmail, clientName, movieExhibitor, theaterName, movieTitle, moviePoster, movieCertification, screenName, showtimeDate, bookingCurrency, bookingTotalPrice, bookingTaxPrice, seats, cancellationUrl, listSummaryPayments, barcodes) SELECT bookingReference, clientEmail, clientName, movieExhibitor, theaterName, movieTitle, moviePoster, movieCertification, screenName, showtimeDate, bookingCurrency, bookingTotalPrice, bookingTaxPrice, seats, cancellationUrl, listSummaryPayments, barcodes FROM `booking`")
                // The old table must be dropped before the rename, because the name booking has to
                // be free for new_booking to take it.
                database.execSQL("DROP TABLE `booking`")
                database.execSQL("ALTER TABLE `new_booking` RENAME TO `booking`")
            }

        }

        /**
         * Existing booking rows receive the column default in externalOrderId. Rows inserted later
         * without a value get the same default.
         */
        val MIGRATION_5_6: Migration = object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE `booking` ADD COLUMN `externalOrderId` TEXT default \"\" ")
            }

        }

        /**
         * As in 5 to 6, only one column is added, and existing theater rows take its default.
         */
        val MIGRATION_6_7: Migration = object : Migration(6, 7) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE `theater` ADD COLUMN `boxofficeId` TEXT default \"\" ")
            }

        }

        /**
         * The three added rewards columns are NOT NULL, so each one needs a default to fill rows
         * already stored. The new rewardOrders table starts empty.
         */
        val MIGRATION_7_8: Migration = object : Migration(7, 8) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The default fills existing rows only at this step. Later inserts must still
                // supply rewardUrl unless they rely on the same default.
                database.execSQL("ALTER TABLE `rewards` ADD COLUMN `rewardUrl` TEXT NOT NULL default \"\" ")
                database.execSQL("ALTER TABLE `rewards` ADD COLUMN `isDisplayedInProgressBar` INTEGER NOT NULL default 0 ")
                database.execSQL("ALTER TABLE `rewards` ADD COLUMN `outOfStock` INTEGER NOT NULL default 0 ")
                database.execSQL("CREATE TABLE IF NOT EXISTS `rewardOrders` (`id` INTEGER NOT NULL, `date` TEXT NOT NULL, `details` TEXT NOT NULL, `currency` TEXT NOT NULL, `value` REAL NOT NULL, PRIMARY KEY(`id`))")

            }

        }
        /**
         * Adds the link columns to eventmovie and creates eventshowtime, whose autoincrement id
         * works as in eventmovie.
         */
        val MIGRATION_8_9: Migration = object : Migration(8, 9) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE `eventmovie` ADD COLUMN `movieId` TEXT NOT NULL default \"\" ")
                database.execSQL("ALTER TABLE `eventmovie` ADD COLUMN `boxofficeId` TEXT NOT NULL default \"\" ")
                database.execSQL("CREATE TABLE IF NOT EXISTS `eventshowtime` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `eventId` TEXT NOT NULL, `movieId` TEXT NOT NULL, `showtimeId` TEXT NOT NULL)")

            }

        }
        /**
         * apiOrder is nullable and has no default, so events stored before this step read back
         * null until they are refreshed.
         */
        val MIGRATION_9_10: Migration = object : Migration(9, 10) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE `event` ADD COLUMN apiOrder INTEGER")

            }

        }
        /**
         * Existing rewards start with alwaysActive set to 0.
         */
        val MIGRATION_10_11: Migration = object : Migration(10, 11) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE `rewards` ADD COLUMN `alwaysActive` INTEGER NOT NULL default 0 ")

            }

        }
        /**
         * Bookings already stored get theaterId 0 from the default.
         */
        val MIGRATION_11_12: Migration = object : Migration(11, 12) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE `booking` ADD COLUMN `theaterId` INTEGER NOT NULL default 0 ")

            }

        }
        /**
         * Bookings already stored get hasFoodAndBeverage 0 from the default.
         */
        val MIGRATION_12_13: Migration = object : Migration(12, 13) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE `booking` ADD COLUMN `hasFoodAndBeverage` INTEGER NOT NULL default 0 ")

            }

        }
        /**
         * Both added columns are nullable TEXT, so existing movie and event rows hold null in
         * them. Note that priority on event is stored as TEXT.
         */
        val MIGRATION_13_14: Migration = object : Migration(13, 14) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE `movie` ADD COLUMN `customDefaultImage` TEXT")
                // Event priority is text here, while priority columns in attribute and rewards are
                // INTEGER.
                database.execSQL("ALTER TABLE `event` ADD COLUMN `priority` TEXT")

            }

        }

        /**
         * Double-checked locking: the outer null test skips the lock once the database exists. The
         * inner test stops a second thread that waited on the lock from building another instance.
         */
        fun get(context: Context): MyDatabase {
            if (INSTANCE == null)
                // Locking on the class object means that every caller of get() in the process
                // takes the same lock.
                synchronized (MyDatabase::class.java) {
                    if (INSTANCE == null)
                        // The name passed to the builder is the database file name, and changing
                        // it opens a separate, empty database. Room picks from the registered
                        // migrations the chain from the stored version to 14. For example, version
                        // 9 runs 9 to 10, then 10 to 11, and so on through 13 to 14.
                        INSTANCE = Room.databaseBuilder(context, MyDatabase::class.java,
                            "cgr")
                            .addMigrations(MIGRATION_1_2,
                                MIGRATION_2_3,
                                MIGRATION_3_4,
                                MIGRATION_4_5,
                                MIGRATION_5_6,
                                MIGRATION_6_7,
                                MIGRATION_7_8,
                                MIGRATION_8_9,
                                MIGRATION_9_10,
                                MIGRATION_10_11,
                                MIGRATION_11_12,
                                MIGRATION_12_13,
                                MIGRATION_13_14)
                            .build()
                }
            // When control reaches here, INSTANCE has been assigned either by this call or by an
            // earlier one inside the lock.
            return INSTANCE!!
        }
    }
}

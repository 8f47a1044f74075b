/*
 * Defines the app's single Room database of device profiles, presets, EQ, mixer and known-device
 * tables at schema version 15, together with the migrations that bring an older installed file up
 * to that version. Callers get the database through getInstance, which builds it once and caches
 * it in the companion. Callers then reach each table group through the abstract DAO getters that
 * Room implements. When the file on disk is older, Room runs the registered Migration objects in
 * version order. Each migration alters or rebuilds tables with raw SQL, so the schema ends up
 * matching the entities listed in the annotation. Some steps also read app preferences or rewrite
 * stored JSON band data while they migrate.
 */
package com.peltedex.scorpius.data.database

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.peltedex.scorpius.AstroApplication
import com.peltedex.scorpius.common.utils.ConfigurationUtility
import com.peltedex.scorpius.common.utils.constants.AppConstants
import com.peltedex.scorpius.data.database.dao.ChecksumMacAddressMappingDao
import com.peltedex.scorpius.data.database.dao.EQProfileDao
import com.peltedex.scorpius.data.database.dao.HeadSetProfilesDao
import com.peltedex.scorpius.data.database.dao.HeadsetDao
import com.peltedex.scorpius.data.database.dao.HeadsetMixerDao
import com.peltedex.scorpius.data.database.dao.LightSyncDao
import com.peltedex.scorpius.data.database.dao.LogiDeviceDao
import com.peltedex.scorpius.data.database.dao.LumaHeadphonePresetDao
import com.peltedex.scorpius.data.database.dao.MicroPhoneDao
import com.peltedex.scorpius.data.database.dao.ModulesDao
import com.peltedex.scorpius.data.database.dao.ProfilesDao
import com.peltedex.scorpius.data.database.dao.QuakeHeadsetPresetDao
import com.peltedex.scorpius.data.database.dao.QuakeMicrophonePresetDao
import com.peltedex.scorpius.data.database.dao.RogueOneHeadsetRoutingPresetDao
import com.peltedex.scorpius.data.database.dao.RougeOneHeadsetPresetDao
import com.peltedex.scorpius.data.database.dao.RougeOneProfileDao
import com.peltedex.scorpius.data.database.dao.VideoDao
import com.peltedex.scorpius.data.database.dao.VossHeadsetPresetDao
import com.peltedex.scorpius.data.database.dao.VossMicrophonePresetDao
import com.peltedex.scorpius.data.database.dao.VossProfileDao
import com.peltedex.scorpius.data.database.dao.YellowstoneHeadphonePresetDao
import com.peltedex.scorpius.data.database.dao.YellowstoneLightSyncDao
import com.peltedex.scorpius.data.database.dao.YellowstoneMicrophonePresetDao
import com.peltedex.scorpius.data.database.entity.*
import com.google.gson.Gson

/**
 * Room checks the tables it opens against the entity classes listed here. Every migration's SQL
 * therefore has to leave column names, types, nullability and primary keys exactly as those
 * classes declare them. The version must equal the end version of the newest registered migration,
 * MIGRATION_14_15. With exportSchema false Room writes no schema file, so the SQL strings below
 * are the only record of each past schema.
 */
@Database(
    entities = [Profiles::class, Modules::class, Video::class,
        HeadsetProfile::class, MicroPhone::class,
        HeadsetEQProfile::class, HeadsetMixerSourceType::class, HeadsetMixerSource::class,
        HeadsetMixer::class, LogiDevice::class, RogueOneHeadsetPreset::class, RogueOneHeadsetRoutingPreset::class,
        RogueOneProfiles::class, LightSync::class, VossHeadsetPreset::class, VossProfiles::class,
        VossMicrophonePreset::class, LumaHeadphonePreset::class, YellowstoneHeadphonePreset::class,
        YellowstoneLightSync::class, YellowstoneMicrophonePreset::class, ChecksumMacAddressMapping::class,
        QuakeHeadsetPreset::class, QuakeMicrophonePreset::class, Headset::class
    ], version = 15, exportSchema = false
)
/**
 * Room generates the concrete subclass at build time and implements each abstract getter to return
 * a DAO bound to this database object. Nothing in the class body runs SQL itself.
 */
abstract class AstroScorpiusDatabase : RoomDatabase() {
    /**
     * All DAOs taken from one database object share its connections and transactions. Work spread
     * across two DAOs can therefore be wrapped in a single runInTransaction on this instance.
     */
    abstract fun modulesDao(): ModulesDao
    abstract fun videoDao(): VideoDao
    abstract fun profilesDao(): ProfilesDao
    abstract fun microPhoneDao(): MicroPhoneDao
    abstract fun headsetProfileDao(): HeadSetProfilesDao
    abstract fun eqProfileDao(): EQProfileDao
    abstract fun headsetMixerDao(): HeadsetMixerDao
    abstract fun logiDeviceDao(): LogiDeviceDao
    abstract fun rougeOneHeadsetPresetDao(): RougeOneHeadsetPresetDao
    abstract fun rogueOneHeadsetRoutingPresetDao(): RogueOneHeadsetRoutingPresetDao
    abstract fun rougeOneProfileDao(): RougeOneProfileDao
    abstract fun lightSyncDao(): LightSyncDao
    abstract fun vossHeadsetPresetDao(): VossHeadsetPresetDao
    abstract fun vossProfileDao(): VossProfileDao
    abstract fun vossMicrophonePreset(): VossMicrophonePresetDao
    abstract fun lumaHeadphonePresetDao(): LumaHeadphonePresetDao
    abstract fun yellowstoneHeadphonePresetDao(): YellowstoneHeadphonePresetDao
    abstract fun yellowstonelightSyncDao(): YellowstoneLightSyncDao
    abstract fun yellowstoneMicrophonePresetDao(): YellowstoneMicrophonePresetDao
    abstract fun checksumMacAddressMappingDao(): ChecksumMacAddressMappingDao
    abstract fun quakeHeadsetPresetDao(): QuakeHeadsetPresetDao
    abstract fun quakeMicrophonePresetDao(): QuakeMicrophonePresetDao
    abstract fun headsetDao(): HeadsetDao

    companion object {

        /**
         * Holds the one database built by getInstance. It is null until the first call, and
         * nothing here assigns it again or closes it.
         */
        private var databaseInstance: AstroScorpiusDatabase? = null

        /**
         * The application context is used so the database never holds on to an Activity. The
         * database file is named "astro_db". Room chains the listed migrations from the installed
         * version up to 15. No destructive fallback is set, so a missing step makes opening the
         * database throw instead of wiping the data.
         */
        private fun buildDatabaseInstance(context: Context): AstroScorpiusDatabase =
            Room.databaseBuilder(
                context.applicationContext,
                AstroScorpiusDatabase::class.java,
                "astro_db"
            )
                .addMigrations(
                    MIGRATION_1_2,
                    MIGRATION_2_3,
                    MIGRATION_3_4,
                    MIGRATION_4_5,
                    MIGRATION_5_6,
                    MIGRATION_6_7,
                    MIGRATION_7_8,
                    MIGRATION_8_9,
                    MIGRATION_9_10,
                    MIGRATION_10_11, MIGRATION_11_12, MIGRATION_12_13,
                    MIGRATION_13_14, MIGRATION_14_15
                )
                .build()

        /**
         * JvmStatic exposes getInstance as a static method on AstroScorpiusDatabase itself, so
         * Java callers need no Companion reference.
         */
        @JvmStatic
        fun getInstance(context: Context): AstroScorpiusDatabase {
            // Only the first call builds the database. Later calls ignore the context they pass
            // and return the cached object.
            if (databaseInstance == null) {
                databaseInstance = buildDatabaseInstance(context)
            }
            // The assertion holds because the field was either non-null on entry or set just
            // above, and no code here sets it back to null.
            return databaseInstance!!
        }

        /**
         * Takes version 1 to 2. After adding eqPosition, it rebuilds six tables with the same four
         * steps each: create a New table with the wanted definition, copy the rows, drop the old
         * table, rename the new one. SQLite's ALTER TABLE cannot change a column's nullability or
         * a primary key, so a rebuild is how these tables get exact constraints. It ends by
         * creating LogiDevice and seeding it from preferences.
         */
        val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Must run before the HeadsetEQProfile copy below, which selects eqPosition.
                // DEFAULT 0 fills the column for every existing row, so the copy into the NOT NULL
                // column succeeds.
                database.execSQL("ALTER TABLE HeadsetEQProfile  ADD COLUMN eqPosition INTEGER  DEFAULT 0 not null")

                // In this definition profileName, isCustom and userId are nullable, every other
                // column is NOT NULL, and eqProfileId is the primary key. Because of IF NOT
                // EXISTS, a table already named HeadsetEQProfileNew would keep its own definition.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS HeadsetEQProfileNew (`eqProfileId` INTEGER NOT NULL, `profileName` TEXT ,`isCustom` INTEGER , `userId` TEXT ,`eqMode` INTEGER NOT NULL, `eqPosition` INTEGER NOT NULL , `id` INTEGER NOT NULL, `band1` INTEGER NOT NULL , `band2` INTEGER NOT NULL, `band3` INTEGER NOT NULL , `band4` INTEGER NOT NULL , `band5` INTEGER NOT NULL,   PRIMARY KEY(`eqProfileId`) )"
                )
                // Copies rows column by column under matching names. Any NULL in a column declared
                // NOT NULL here makes the insert fail with a constraint error. An exception thrown
                // from migrate makes opening the database fail.
                database.execSQL(
                    "INSERT INTO HeadsetEQProfileNew (eqProfileId,profileName,isCustom,userId,eqMode,eqPosition,id,band1,band2,band3,band4,band5 )\n" +
                            "SELECT eqProfileId, profileName,isCustom,userId,eqMode,eqPosition,id,band1,band2,band3,band4,band5 \n" +
                            "FROM   HeadsetEQProfile"
                )
                // The drop has to come before the rename, because the rename needs the name
                // HeadsetEQProfile to be free. The same order holds in every rebuild below.
                database.execSQL("DROP TABLE HeadsetEQProfile")
                database.execSQL("ALTER TABLE HeadsetEQProfileNew RENAME TO HeadsetEQProfile")

                // Same rebuild for Modules, keyed on modulesId with every column NOT NULL. SQL
                // keywords are case-insensitive, so the mixed-case NUll spelling is read as NULL.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS ModulesNew (`name` TEXT NOT NUll , `status` INTEGER NOT NUll, `position` INTEGER NOT NULL, `profileId` INTEGER NOT NULL , `modulesId` INTEGER NOT NULL,  PRIMARY KEY(`modulesId`) )"
                )
                database.execSQL(
                    "INSERT INTO ModulesNew (name,status,position,profileId,modulesId )\n" +
                            "SELECT name, status,position,profileId,modulesId \n" +
                            "FROM   Modules"
                )
                database.execSQL("DROP TABLE Modules")
                database.execSQL("ALTER TABLE ModulesNew RENAME TO Modules")

                // Video is rebuilt keyed on videoId. Its name and description must already be
                // non-null in every old row for the copy to succeed.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS VideoNew (`name` TEXT NOT NUll , `description` TEXT NOT NUll,  `profileId` INTEGER NOT NULL , `videoId` INTEGER NOT NULL,  PRIMARY KEY(`videoId`) )"
                )
                database.execSQL(
                    "INSERT INTO VideoNew (name,description,profileId,videoId )\n" +
                            "SELECT name, description,profileId,videoId \n" +
                            "FROM   Video"
                )
                database.execSQL("DROP TABLE Video")
                database.execSQL("ALTER TABLE VideoNew RENAME TO Video")

                // HeadsetMixerSourceType gets sourceTypeId as primary key and a non-null
                // sourceTypeName.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS HeadsetMixerSourceTypeNew (`sourceTypeId` INTEGER NOT NULL, `sourceTypeName` TEXT NOT NUll,   PRIMARY KEY(`sourceTypeId`) )"
                )
                database.execSQL(
                    "INSERT INTO HeadsetMixerSourceTypeNew (sourceTypeId,sourceTypeName )\n" +
                            "SELECT sourceTypeId, sourceTypeName \n" +
                            "FROM   HeadsetMixerSourceType"
                )
                database.execSQL("DROP TABLE HeadsetMixerSourceType")
                database.execSQL("ALTER TABLE HeadsetMixerSourceTypeNew RENAME TO HeadsetMixerSourceType")

                // HeadsetMixerSource is keyed on id, not sourceId. Two rows may share a sourceId
                // but never an id, and a repeated id in the old data would fail the copy.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS HeadsetMixerSourceNew (`sourceId` INTEGER NOT NUll , `sourceName` TEXT NOT NUll,  `sourceTypeId` INTEGER NOT NULL , `id` INTEGER NOT NULL,  PRIMARY KEY(`id`) )"
                )
                database.execSQL(
                    "INSERT INTO HeadsetMixerSourceNew (sourceId,sourceName,sourceTypeId,id )\n" +
                            "SELECT sourceId, sourceName,sourceTypeId,id \n" +
                            "FROM   HeadsetMixerSource"
                )
                database.execSQL("DROP TABLE HeadsetMixerSource")
                database.execSQL("ALTER TABLE HeadsetMixerSourceNew RENAME TO HeadsetMixerSource")


                // HeadsetMixer is rebuilt with userId as non-null TEXT. Each of its two sources is
                // stored as a pair of columns under the source_a_ and source_b_ prefixes.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS HeadsetMixerNew (`mixerId` INTEGER NOT NULL, `profileId` INTEGER NOT NULL ,`mix` INTEGER NOT NULL, `userId` TEXT NOT NULL ,`source_a_sourceTypeId` INTEGER NOT NULL, `source_a_sourceTypeName` TEXT NOT NULL , `source_b_sourceTypeId` INTEGER NOT NULL , `source_b_sourceTypeName` TEXT NOT NULL, `isCustom` INTEGER NOT NULL ,   PRIMARY KEY(`mixerId`) )"
                )
                // Runs on the old table before the copy, so no NULL userId reaches the new NOT
                // NULL column. The integer 0 lands in the new TEXT column as the text '0' through
                // SQLite's column affinity. For example, a row with userId NULL arrives in the new
                // table with userId '0'.
                database.execSQL("Update HeadsetMixer SET userId = 0 where userId IS null")

                database.execSQL(
                    "INSERT INTO HeadsetMixerNew (mixerId,profileId,mix,userId,source_a_sourceTypeId,source_a_sourceTypeName,source_b_sourceTypeId,source_b_sourceTypeName,isCustom )\n" +
                            "SELECT mixerId, profileId,mix,userId,source_a_sourceTypeId,source_a_sourceTypeName,source_b_sourceTypeId,source_b_sourceTypeName,isCustom \n" +
                            "FROM   HeadsetMixer"
                )
                database.execSQL("DROP TABLE HeadsetMixer")
                database.execSQL("ALTER TABLE HeadsetMixerNew RENAME TO HeadsetMixer")

                // LogiDevice is created keyed on macAddress with every column NOT NULL. IF NOT
                // EXISTS leaves an existing LogiDevice table untouched.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS LogiDevice (`macAddress` TEXT NOT NULL, " +
                            "`name` TEXT NOT NULL ,`model` TEXT NOT NULL, `firmwareVersion` TEXT NOT NULL ," +
                            "`colorCode` INTEGER NOT NULL, `hardwareRevision` TEXT NOT NULL , " +
                            "`connectionType` TEXT NOT NULL , `lastConnectedTime` INTEGER NOT NULL,   " +
                            "PRIMARY KEY(`macAddress`) )"
                )
                // Seeds one LogiDevice row from the preferences of the current headset, when an
                // active device address is stored, so that headset is kept as a known device
                // after the upgrade.
                val preferenceProvider = AstroApplication.getInstance().preferenceProvider
                // Whole seconds since the Unix epoch, stored as the seeded device's last
                // connection time. Integer division drops the remainder, so 5,250 ms would be
                // stored as 5.
                val lastConnectedTime = System.currentTimeMillis() / 1000
                // The table is read only to test whether it is empty, so the seed row and the
                // index are added at most once.
                val cursor = database.query("select * from LogiDevice ")

                if (cursor.count == 0) {
                    // With no stored active address nothing is inserted, but the unique index
                    // below is still created. The table then ends empty but indexed.
                    val deviceAddress = preferenceProvider.activeDeviceAddress
                    if (deviceAddress != null) {
                        // The eight placeholders are bound by 1-based position, in the column
                        // order listed in the INSERT.
                        val statement = database.compileStatement(
                            "INSERT INTO LogiDevice (macAddress,name,model,firmwareVersion,colorCode,hardwareRevision,connectionType,lastConnectedTime ) " +
                                    "Values" +
                                    " (?,?,?,?,?,?,?,?)"
                        )
                        statement.bindString(1, deviceAddress)
                        // A null device name is bound as an empty string because the name column
                        // is NOT NULL. The firmware version and hardware revision below get the
                        // same fallback.
                        statement.bindString(
                            2,
                            ConfigurationUtility.getDeviceName(preferenceProvider) ?: ""
                        )
                        statement.bindString(3, preferenceProvider.currentHeadsetDeviceModel)
                        statement.bindString(4, preferenceProvider.currentHeadsetFirmwareVersion ?: "")
                        // The stored color is widened to Long because SQLite integer binding takes
                        // a Long.
                        statement.bindLong(5, preferenceProvider.prefHeadsetColor.toLong())

                        statement.bindString(
                            6,
                            preferenceProvider.currentHeadsetHardwareRevision ?: ""
                        )
                        // The connection type is always written as the literal SPP, not read from
                        // preferences.
                        statement.bindString(7, "SPP")
                        statement.bindLong(8, lastConnectedTime)
                        statement.executeInsert()
                    }
                    // index_LogiDevice_macAddress follows Room's index_<table>_<column> naming
                    // pattern. The index is made only in this empty-table branch, so a LogiDevice
                    // table that already had rows keeps whatever indexes it had.
                    database.execSQL("CREATE UNIQUE INDEX index_LogiDevice_macAddress ON LogiDevice (macAddress)")
                    cursor.close()
                }
                cursor.close()
            }
        }

        /**
         * Version 2 to 3 only adds columns. SQLite can append a NOT NULL column in place when it
         * has a non-null default, so every existing HeadsetProfile gets isCustom 0 and position 0
         * without a rebuild.
         */
        val MIGRATION_2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE HeadsetProfile ADD COLUMN isCustom INTEGER  DEFAULT 0 not null")
                database.execSQL("ALTER TABLE HeadsetProfile ADD COLUMN position INTEGER  DEFAULT 0 not null")
            }
        }

        /**
         * Version 3 to 4 creates three empty tables and moves no data. The table name
         * RougeOneHeadsetPreset keeps that spelling, and MIGRATION_5_6 queries it by the same
         * name, so both places have to change together.
         */
        val MIGRATION_3_4 = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // bandInfo and advBandInfo hold text rather than one column per band.
                // MIGRATION_5_6 reads bandInfo as a JSON array of band objects.
                database.execSQL("CREATE TABLE IF NOT EXISTS RougeOneHeadsetPreset (`presetId` INTEGER NOT NULL,`eqInstance` INTEGER NOT NULL,`isActive` INTEGER NOT NULL, `isDefault` INTEGER NOT NULL, `name` TEXT ,`positionIndex` INTEGER NOT NULL,`preEQGain` INTEGER NOT NULL, `bandInfo` TEXT NOT NULL, `advBandInfo` TEXT NOT NULL, `bandCount` INTEGER NOT NULL, `isAdvance` INTEGER NOT NULL, `noiseGate` INTEGER NOT NULL, `eqIndex` INTEGER NOT NULL, PRIMARY KEY(`presetId`) )")
                database.execSQL("CREATE TABLE IF NOT EXISTS RogueOneHeadsetRoutingPreset (`presetId` INTEGER NOT NULL, `name` TEXT ," +
                        " `positionIndex`INTEGER NOT NULL, `isActive`  INTEGER NOT NULL, `isDefault`  INTEGER NOT NULL, " +
                        "`outputIndex`  INTEGER NOT NULL, `outputId`  INTEGER NOT NULL,`outputGain`  INTEGER NOT NULL," +
                        "`outputMuteState`  INTEGER NOT NULL, `inputInfo`  TEXT  NOT NULL, PRIMARY KEY(`presetId`) )")
                // RogueOneProfiles points at its active headphone and microphone presets through
                // plain integer columns. No foreign key ties them to the preset tables, so SQLite
                // does not check that those ids exist.
                database.execSQL("CREATE TABLE IF NOT EXISTS RogueOneProfiles (`profileId` INTEGER NOT NULL," +
                        "`uuid`  TEXT NOT NULL,`profileName`  TEXT NOT NULL,`isActive`  INTEGER NOT NULL," +
                        "`isDefault`  INTEGER NOT NULL, `positionIndex`  INTEGER NOT NULL, " +
                        "`ledBrightnessLevel`  INTEGER NOT NULL,`checkSum`  INTEGER NOT NULL," +
                        "`activeHeadphonePresetId`  INTEGER NOT NULL ,`activeMicrophonePresetId`  INTEGER NOT NULL,PRIMARY KEY(`profileId`) )")
            }
        }

        /**
         * Version 4 to 5 repeats the six table rebuilds of MIGRATION_1_2 without the eqPosition
         * ALTER, and again creates and seeds LogiDevice. Each copy selects the same columns the
         * new table declares, so a table already in this shape is recreated with identical rows.
         */
        val MIGRATION_4_5 = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // The copy below needs eqPosition to exist already. That holds for any database
                // that reached version 4 through MIGRATION_1_2.
                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS HeadsetEQProfileNew (`eqProfileId` INTEGER NOT NULL, `profileName` TEXT ,`isCustom` INTEGER , `userId` TEXT ,`eqMode` INTEGER NOT NULL, `eqPosition` INTEGER NOT NULL , `id` INTEGER NOT NULL, `band1` INTEGER NOT NULL , `band2` INTEGER NOT NULL, `band3` INTEGER NOT NULL , `band4` INTEGER NOT NULL , `band5` INTEGER NOT NULL,   PRIMARY KEY(`eqProfileId`) )"
                )
                database.execSQL(
                    "INSERT INTO HeadsetEQProfileNew (eqProfileId,profileName,isCustom,userId,eqMode,eqPosition,id,band1,band2,band3,band4,band5 )\n" +
                            "SELECT eqProfileId, profileName,isCustom,userId,eqMode,eqPosition,id,band1,band2,band3,band4,band5 \n" +
                            "FROM   HeadsetEQProfile"
                )
                database.execSQL("DROP TABLE HeadsetEQProfile")
                database.execSQL("ALTER TABLE HeadsetEQProfileNew RENAME TO HeadsetEQProfile")

                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS ModulesNew (`name` TEXT NOT NUll , `status` INTEGER NOT NUll, `position` INTEGER NOT NULL, `profileId` INTEGER NOT NULL , `modulesId` INTEGER NOT NULL,  PRIMARY KEY(`modulesId`) )"
                )
                database.execSQL(
                    "INSERT INTO ModulesNew (name,status,position,profileId,modulesId )\n" +
                            "SELECT name, status,position,profileId,modulesId \n" +
                            "FROM   Modules"
                )
                database.execSQL("DROP TABLE Modules")
                database.execSQL("ALTER TABLE ModulesNew RENAME TO Modules")

                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS VideoNew (`name` TEXT NOT NUll , `description` TEXT NOT NUll,  `profileId` INTEGER NOT NULL , `videoId` INTEGER NOT NULL,  PRIMARY KEY(`videoId`) )"
                )
                database.execSQL(
                    "INSERT INTO VideoNew (name,description,profileId,videoId )\n" +
                            "SELECT name, description,profileId,videoId \n" +
                            "FROM   Video"
                )
                database.execSQL("DROP TABLE Video")
                database.execSQL("ALTER TABLE VideoNew RENAME TO Video")

                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS HeadsetMixerSourceTypeNew (`sourceTypeId` INTEGER NOT NULL, `sourceTypeName` TEXT NOT NUll,   PRIMARY KEY(`sourceTypeId`) )"
                )
                database.execSQL(
                    "INSERT INTO HeadsetMixerSourceTypeNew (sourceTypeId,sourceTypeName )\n" +
                            "SELECT sourceTypeId, sourceTypeName \n" +
                            "FROM   HeadsetMixerSourceType"
                )
                database.execSQL("DROP TABLE HeadsetMixerSourceType")
                database.execSQL("ALTER TABLE HeadsetMixerSourceTypeNew RENAME TO HeadsetMixerSourceType")

                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS HeadsetMixerSourceNew (`sourceId` INTEGER NOT NUll , `sourceName` TEXT NOT NUll,  `sourceTypeId` INTEGER NOT NULL , `id` INTEGER NOT NULL,  PRIMARY KEY(`id`) )"
                )
                database.execSQL(
                    "INSERT INTO HeadsetMixerSourceNew (sourceId,sourceName,sourceTypeId,id )\n" +
                            "SELECT sourceId, sourceName,sourceTypeId,id \n" +
                            "FROM   HeadsetMixerSource"
                )
                database.execSQL("DROP TABLE HeadsetMixerSource")
                database.execSQL("ALTER TABLE HeadsetMixerSourceNew RENAME TO HeadsetMixerSource")


                database.execSQL(
                    "CREATE TABLE IF NOT EXISTS HeadsetMixerNew (`mixerId` INTEGER NOT NULL, `profileId` INTEGER NOT NULL ,`mix` INTEGER NOT NULL, `userId` TEXT NOT NULL ,`source_a_sourceTypeId` INTEGER NOT NULL, `source_a_sourceTypeName` TEXT NOT NULL , `source_b_sourceTypeId` INTEGER NOT NULL , `source_b_sourceTypeName` TEXT NOT NULL, `isCustom` INTEGER NOT NULL ,   PRIMARY KEY(`mixerId`) )"
                )
                // Same NULL-to-0 replacement as in MIGRATION_1_2, done before the copy into the
                // NOT NULL userId column.
                database.execSQL("Update HeadsetMixer SET userId = 0 where userId IS null")

                database.execSQL(
                    "INSERT INTO HeadsetMixerNew (mixerId,profileId,mix,userId,source_a_sourceTypeId,source_a_sourceTypeName,source_b_sourceTypeId,source_b_sourceTypeName,isCustom )\n" +
                            "SELECT mixerId, profileId,mix,userId,source_a_sourceTypeId,source_a_sourceTypeName,source_b_sourceTypeId,source_b_sourceTypeName,isCustom \n" +
                            "FROM   HeadsetMixer"
                )
                database.execSQL("DROP TABLE HeadsetMixer")
                database.execSQL("ALTER TABLE HeadsetMixerNew RENAME TO HeadsetMixer")

                // All the LogiDevice work here sits inside one try. Any exception from creating,
                // querying or seeding the table is printed and swallowed, and migrate still
                // returns normally. Room then treats the step as done even if the seed row or the
                // index was never written.
                try {
                    database.execSQL(
                        "CREATE TABLE IF NOT EXISTS LogiDevice (`macAddress` TEXT NOT NULL, " +
                                "`name` TEXT NOT NULL ,`model` TEXT NOT NULL, `firmwareVersion` TEXT NOT NULL ," +
                                "`colorCode` INTEGER NOT NULL, `hardwareRevision` TEXT NOT NULL , " +
                                "`connectionType` TEXT NOT NULL , `lastConnectedTime` INTEGER NOT NULL,   " +
                                "PRIMARY KEY(`macAddress`) )"
                    )
                    val preferenceProvider = AstroApplication.getInstance().preferenceProvider
                    val lastConnectedTime = System.currentTimeMillis() / 1000
                    val cursor = database.query("select * from LogiDevice ")

                    // Unlike MIGRATION_1_2, this branch does not check the active address first. A
                    // null address, device name, firmware version or hardware revision makes its
                    // !! throw NullPointerException. That exception lands in the catch below and
                    // leaves LogiDevice empty and without the unique index.
                    if (cursor.count == 0) {
                        val statement = database.compileStatement(
                            "INSERT INTO LogiDevice (macAddress,name,model,firmwareVersion,colorCode,hardwareRevision,connectionType,lastConnectedTime ) " +
                                    "Values" +
                                    " (?,?,?,?,?,?,?,?)"
                        )
                        statement.bindString(1, preferenceProvider.activeDeviceAddress!!)
                        statement.bindString(
                            2,
                            ConfigurationUtility.getDeviceName(preferenceProvider)!!
                        )
                        statement.bindString(3, preferenceProvider.currentHeadsetDeviceModel)
                        statement.bindString(4, preferenceProvider.currentHeadsetFirmwareVersion!!)
                        statement.bindLong(5, preferenceProvider.prefHeadsetColor.toLong())

                        statement.bindString(
                            6,
                            preferenceProvider.currentHeadsetHardwareRevision!!
                        )
                        statement.bindString(7, "SPP")
                        statement.bindLong(8, lastConnectedTime)
                        statement.executeInsert()
                        // The unique index is created only after the insert succeeds, so an
                        // exception earlier in this branch skips it.
                        database.execSQL("CREATE UNIQUE INDEX index_LogiDevice_macAddress ON LogiDevice (macAddress)")
                        cursor.close()
                    }
                    cursor.close()
                } catch (e: Exception) {
                    // The catch only prints the trace and rethrows nothing, so the upgrade goes on
                    // to MIGRATION_5_6.
                    e.printStackTrace()
                }
            }
        }

        /**
         * Version 5 to 6 rewrites band data in RougeOneHeadsetPreset row by row and changes no
         * table definitions. For each qualifying preset, the stored band frequencies are compared
         * with the basic label list in AppConstants. When they differ, a new basic band list is
         * built and the original JSON is moved to advBandInfo.
         */
        val MIGRATION_5_6 = object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                val cursor = database.query(
                    "SELECT * FROM RougeOneHeadsetPreset"
                )
                // moveToNext starts before the first row, so the loop visits every preset once and
                // does nothing on an empty table.
                while (cursor.moveToNext()) {
                    // Values are read as strings, so the integer columns come back as text such as
                    // "1" and "0". The check below compares against those strings.
                    val eqInstance =
                        cursor.getString(cursor.getColumnIndexOrThrow("eqInstance"))
                    val isDefault =
                        cursor.getString(cursor.getColumnIndexOrThrow("isDefault"))
                    // Despite the variable's name, this reads the bandInfo column, not
                    // advBandInfo.
                    val advBandInfo =
                        cursor.getString(cursor.getColumnIndexOrThrow("bandInfo"))
                    // The id is kept as text and bound into the update's WHERE clause. SQLite
                    // applies the column's integer affinity to it when comparing, so the text "5"
                    // matches presetId 5.
                    val presetId =
                        cursor.getString(cursor.getColumnIndexOrThrow("presetId"))
                    // Non-default presets of the first EQ instance get the basic band frequencies;
                    // the previous band info is kept as the advanced one.
                    if (isDefault == "0" && eqInstance == "1") {
                        // Gson turns the JSON text into an array of RogueOneHeadsetBandInfo, so
                        // bandInfo has to hold a JSON array. A null result fails the !! on the
                        // next statement, and a malformed string makes fromJson throw. Either case
                        // aborts the migration.
                        val parameterArray = Gson().fromJson(
                            advBandInfo, Array<RogueOneHeadsetBandInfo>::class.java
                        ) as Array<RogueOneHeadsetBandInfo>?
                        val advBandInfoList =
                            ArrayList<String>(parameterArray!!.asList().size)
                        // Collects each band's frequency as a string so it can be compared with
                        // the label list, whose entries are strings.
                        for (parameters in parameterArray.asList()) advBandInfoList.add(parameters.frequency.toString())

                        // List equality checks elements in order. A preset is rewritten when any
                        // frequency differs from the label at the same position, or when the band
                        // count differs from the label count. For example, stored frequencies [a,
                        // b, c] against labels [a, b, d] differ at the third band, so that row is
                        // rewritten.
                        if (advBandInfoList != AppConstants.HEADPHONE_BASIC_GRAPh_LABEL_VALUE_ROGUE_ONE) {
                            // 10 is only the initial capacity; the list ends with one entry per
                            // stored band.
                            val bandInfolist =
                                ArrayList<RogueOneHeadsetBandInfo>(10)
                            // Loops over the stored band count and takes the i-th label, so each
                            // label must parse as an integer. A preset with more bands than there
                            // are labels makes get(i) throw. Each new band keeps the stored
                            // qFactor and gain and swaps only the frequency: band 2 gets
                            // Integer.parseInt of label 2, plus band 2's old qFactor and gain.
                            for (i in 0 until parameterArray.asList().size) {
                                bandInfolist.add(
                                    RogueOneHeadsetBandInfo(
                                        Integer.parseInt(
                                            AppConstants.HEADPHONE_BASIC_GRAPh_LABEL_VALUE_ROGUE_ONE.get(
                                                i
                                            )
                                        ), parameterArray.asList()
                                            .get(i).qFactor, parameterArray.asList().get(i).gain
                                    )
                                )
                            }
                            // The new basic list goes into bandInfo and the untouched original
                            // JSON into advBandInfo. Both are passed as bind arguments, so the
                            // quotes inside the JSON need no escaping.
                            database.execSQL(
                                "Update RougeOneHeadsetPreset SET bandInfo = ?, advBandInfo = ? where presetId=?",
                                arrayOf<Any?>(Gson().toJson(bandInfolist).toString(), advBandInfo, presetId)
                            )
                        }
                    }
                }
            }
        }
        /**
         * Version 6 to 7 only creates four empty tables, for LightSync and for the Voss headset,
         * profile and microphone data. No rows are copied.
         */
        val MIGRATION_6_7 = object : Migration(6, 7) {
            override fun migrate(database: SupportSQLiteDatabase) {

                database.execSQL("CREATE TABLE IF NOT EXISTS LightSync (`effectId` INTEGER NOT NULL, `effectName` TEXT,`positionIndex` INTEGER NOT NULL, `isActive` INTEGER NOT NULL,`micLed` INTEGER NOT NULL, `effectDescription` TEXT NOT NULL,  PRIMARY KEY(`effectId`) )")
                // VossHeadsetPreset has the same columns as RougeOneHeadsetPreset except
                // noiseGate.
                database.execSQL("CREATE TABLE IF NOT EXISTS VossHeadsetPreset (`presetId` INTEGER NOT NULL,`eqInstance` INTEGER NOT NULL,`isActive` INTEGER NOT NULL, `isDefault` INTEGER NOT NULL, `name` TEXT ,`positionIndex` INTEGER NOT NULL,`preEQGain` INTEGER NOT NULL, `bandInfo` TEXT NOT NULL, `advBandInfo` TEXT NOT NULL, `bandCount` INTEGER NOT NULL, `isAdvance` INTEGER NOT NULL, `eqIndex` INTEGER NOT NULL, PRIMARY KEY(`presetId`) )")
                // VossProfiles is keyed on profileId here and adds activeLightSyncPresetId.
                // MIGRATION_9_10 later moves the key to uuid.
                database.execSQL("CREATE TABLE IF NOT EXISTS VossProfiles (`profileId` INTEGER NOT NULL," +
                        "`uuid`  TEXT NOT NULL,`profileName`  TEXT NOT NULL,`isActive`  INTEGER NOT NULL," +
                        "`isDefault`  INTEGER NOT NULL, `positionIndex`  INTEGER NOT NULL, " +
                        "`checkSum`  INTEGER NOT NULL," +
                        "`activeHeadphonePresetId`  INTEGER NOT NULL ,`activeMicrophonePresetId`  INTEGER NOT NULL, `activeLightSyncPresetId`  INTEGER NOT NULL, PRIMARY KEY(`profileId`) )")
                // The microphone preset differs from the headset preset by its inputGain column.
                database.execSQL("CREATE TABLE IF NOT EXISTS VossMicrophonePreset(`presetId` INTEGER NOT NULL,`eqInstance` INTEGER NOT NULL,`isActive` INTEGER NOT NULL, `isDefault` INTEGER NOT NULL, `name` TEXT ,`positionIndex` INTEGER NOT NULL,`preEQGain` INTEGER NOT NULL, `bandInfo` TEXT NOT NULL, `advBandInfo` TEXT NOT NULL, `bandCount` INTEGER NOT NULL, `isAdvance` INTEGER NOT NULL, `inputGain` INTEGER NOT NULL, `eqIndex` INTEGER NOT NULL, PRIMARY KEY(`presetId`) )")
            }
        }

        /**
         * Version 7 to 8 rebuilds VossMicrophonePreset to add six signal clean-up stages, each as
         * a NOT NULL state column plus a nullable parameters column. SQLite's ALTER TABLE ADD
         * COLUMN accepts a NOT NULL column only with a non-null default, and these columns are
         * declared without one, so the table is rebuilt.
         */
        val MIGRATION_7_8 = object : Migration(7, 8) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE IF NOT EXISTS VossMicrophonePresetNew(`presetId` INTEGER NOT NULL,`eqInstance` INTEGER NOT NULL,`isActive` INTEGER NOT NULL, `isDefault` INTEGER NOT NULL, `name` TEXT ,`positionIndex` INTEGER NOT NULL,`preEQGain` INTEGER NOT NULL, `bandInfo` TEXT NOT NULL, `advBandInfo` TEXT NOT NULL, `bandCount` INTEGER NOT NULL, `isAdvance` INTEGER NOT NULL, `inputGain` INTEGER NOT NULL, `eqIndex` INTEGER NOT NULL, `signalCleanUpNoiseReductionState` INTEGER  NOT NULL,`signalCleanUpNoiseReductionParameters` TEXT , " +
                        " `signalCleanUpCompressorState` INTEGER  NOT NULL,`signalCleanUpCompressorParameters` TEXT , " +
                        " `signalCleanUpDeesserState` INTEGER  NOT NULL,`signalCleanUpDeesserParameters` TEXT , " +
                        " `signalCleanUpDepopperState` INTEGER NOT NULL,`signalCleanUpDepopperParameters` TEXT , " +
                        " `signalCleanUpNoiseGateState` INTEGER NOT NULL,`signalCleanUpNoiseGateParameters` TEXT , " +
                        " `signalCleanUpHighPassFilterState` INTEGER NOT NULL,`signalCleanUpHighPassFilterParameters` TEXT , PRIMARY KEY(`presetId`) )")

                // The 13 original columns are copied as they are, and each clean-up pair is filled
                // with state 0 and empty parameters. A preset row therefore gains 0,'' six times,
                // twelve new values in all.
                database.execSQL("INSERT INTO VossMicrophonePresetNew (presetId,eqInstance,isActive,isDefault,name,positionIndex,preEQGain, bandInfo, advBandInfo,bandCount,isAdvance,inputGain,eqIndex,signalCleanUpNoiseReductionState,signalCleanUpNoiseReductionParameters, signalCleanUpCompressorState,signalCleanUpCompressorParameters,signalCleanUpDeesserState,signalCleanUpDeesserParameters, signalCleanUpDepopperState,signalCleanUpDepopperParameters,signalCleanUpNoiseGateState,signalCleanUpNoiseGateParameters, signalCleanUpHighPassFilterState,signalCleanUpHighPassFilterParameters)\n" +
                        "SELECT presetId, eqInstance,isActive,isDefault,name,positionIndex,preEQGain, bandInfo,advBandInfo,bandCount,isAdvance,inputGain,eqIndex,0,'',0,'',0,'',0,'',0,'',0,'' \n" +
                        "FROM   VossMicrophonePreset"
                )

                // Drop then rename, as in the earlier rebuilds, so the final table carries the
                // original name.
                database.execSQL("DROP TABLE VossMicrophonePreset")
                database.execSQL("ALTER TABLE VossMicrophonePresetNew RENAME TO VossMicrophonePreset")
            }
        }

        /**
         * Version 8 to 9 gives both Voss preset tables a uuid column. Every preset that existed
         * before this step gets the same value, ''.
         */
        val MIGRATION_8_9 = object : Migration(8, 9) {

            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE VossMicrophonePreset ADD COLUMN uuid TEXT DEFAULT '' NOT NULL;")
                database.execSQL("ALTER TABLE VossHeadsetPreset ADD COLUMN uuid TEXT DEFAULT '' NOT NULL;")
            }
        }

        /**
         * Version 9 to 10 creates YellowstoneHeadphonePreset and rebuilds VossProfiles. The
         * rebuild moves the primary key from profileId to uuid and adds the BT and LS headphone
         * preset ids.
         */
        val MIGRATION_9_10 = object : Migration(9, 10) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Besides the common preset columns, this table has isBTMode, isLSMode and uuid.
                database.execSQL("CREATE TABLE IF NOT EXISTS YellowstoneHeadphonePreset (`presetId` INTEGER NOT NULL,`eqInstance` INTEGER NOT NULL,`isActive` INTEGER NOT NULL, `isDefault` INTEGER NOT NULL, `name` TEXT ,`positionIndex` INTEGER NOT NULL,`preEQGain` INTEGER NOT NULL, `bandInfo` TEXT NOT NULL, `advBandInfo` TEXT NOT NULL, `bandCount` INTEGER NOT NULL, `isAdvance` INTEGER NOT NULL,`isBTMode` INTEGER NOT NULL,`isLSMode` INTEGER NOT NULL,`uuid` TEXT NOT NULL, `eqIndex` INTEGER NOT NULL, PRIMARY KEY(`presetId`) )")

                // With uuid as primary key, the copy below fails with a constraint error if two
                // old profiles share a uuid. profileId stays as an ordinary column and may repeat.
                database.execSQL("CREATE TABLE IF NOT EXISTS VossProfilesNew (`profileId` INTEGER NOT NULL," +
                        "`uuid`  TEXT NOT NULL,`profileName`  TEXT NOT NULL,`isActive`  INTEGER NOT NULL," +
                        "`isDefault`  INTEGER NOT NULL, `positionIndex`  INTEGER NOT NULL, " +
                        "`checkSum`  INTEGER NOT NULL," +
                        "`activeHeadphonePresetId`  INTEGER NOT NULL ,`activeMicrophonePresetId`  INTEGER NOT NULL, `activeLightSyncPresetId`  INTEGER NOT NULL," +
                        "`activeHeadphonePresetIdBT`  INTEGER NOT NULL,`activeHeadphonePresetIdLS`  INTEGER NOT NULL, PRIMARY KEY(`uuid`) )")

                // Every existing profile starts with activeHeadphonePresetIdBT and
                // activeHeadphonePresetIdLS set to 0.
                database.execSQL("INSERT INTO VossProfilesNew (profileId,uuid,profileName,isActive,isDefault,positionIndex,checkSum, activeHeadphonePresetId, activeMicrophonePresetId,activeLightSyncPresetId,activeHeadphonePresetIdBT,activeHeadphonePresetIdLS)\n" +
                        "SELECT profileId, uuid,profileName,isActive,isDefault,positionIndex,checkSum, activeHeadphonePresetId,activeMicrophonePresetId,activeLightSyncPresetId,0,0 \n" +
                        "FROM   VossProfiles"
                )

                database.execSQL("DROP TABLE VossProfiles")
                database.execSQL("ALTER TABLE VossProfilesNew RENAME TO VossProfiles")
            }
        }
        /**
         * Version 10 to 11 adds effectDescription to VossProfiles. DEFAULT '' lets SQLite append
         * the NOT NULL column in place and fills it for existing rows.
         */
        val MIGRATION_10_11 = object : Migration(10, 11) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE VossProfiles ADD COLUMN effectDescription TEXT DEFAULT '' NOT NULL;")
            }
        }

        /**
         * Version 11 to 12 creates LumaHeadphonePreset and adds activeLumaHeadphonePresetId to
         * VossProfiles, set to 0 for every existing profile.
         */
        val MIGRATION_11_12 = object : Migration(11, 12) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE IF NOT EXISTS LumaHeadphonePreset(`presetId` INTEGER NOT NULL,`eqInstance` INTEGER NOT NULL,`isActive` INTEGER NOT NULL, `isDefault` INTEGER NOT NULL, `name` TEXT ,`positionIndex` INTEGER NOT NULL,`preEQGain` INTEGER NOT NULL, `bandInfo` TEXT NOT NULL, `advBandInfo` TEXT NOT NULL, `bandCount` INTEGER NOT NULL, `isAdvance` INTEGER NOT NULL, `eqIndex` INTEGER NOT NULL, `uuid` TEXT NOT NULL, PRIMARY KEY(`presetId`) )")
                database.execSQL("ALTER TABLE VossProfiles ADD COLUMN activeLumaHeadphonePresetId INTEGER DEFAULT 0 NOT NULL;")

            }

        }
        /**
         * Version 12 to 13 creates the Yellowstone microphone and light-sync tables and
         * ChecksumMacAddressMapping. It then rebuilds VossProfiles with the Ys columns.
         */
        val MIGRATION_12_13 = object : Migration(12, 13) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Same definition as in MIGRATION_11_12. Once that step has run, IF NOT EXISTS
                // makes this statement do nothing.
                database.execSQL("CREATE TABLE IF NOT EXISTS LumaHeadphonePreset(`presetId` INTEGER NOT NULL,`eqInstance` INTEGER NOT NULL,`isActive` INTEGER NOT NULL, `isDefault` INTEGER NOT NULL, `name` TEXT ,`positionIndex` INTEGER NOT NULL,`preEQGain` INTEGER NOT NULL, `bandInfo` TEXT NOT NULL, `advBandInfo` TEXT NOT NULL, `bandCount` INTEGER NOT NULL, `isAdvance` INTEGER NOT NULL, `eqIndex` INTEGER NOT NULL, `uuid` TEXT NOT NULL, PRIMARY KEY(`presetId`) )")

                // The raw string keeps its indentation and line breaks, which SQLite treats as
                // whitespace. presetId is declared primary key inline instead of in a separate
                // PRIMARY KEY clause.
                database.execSQL("""
    CREATE TABLE IF NOT EXISTS YellowstoneMicrophonePreset (
        presetId INTEGER NOT NULL PRIMARY KEY,
        eqInstance INTEGER NOT NULL,
        isActive INTEGER NOT NULL,
        isDefault INTEGER NOT NULL,
        name TEXT,
        positionIndex INTEGER NOT NULL,
        preEQGain INTEGER NOT NULL,
        bandInfo TEXT NOT NULL,
        advBandInfo TEXT NOT NULL,
        bandCount INTEGER NOT NULL,
        isAdvance INTEGER NOT NULL,
        inputGain INTEGER NOT NULL,
        eqIndex INTEGER NOT NULL,
        uuid TEXT NOT NULL,
        signalCleanUpNoiseReductionState INTEGER NOT NULL,
        signalCleanUpNoiseReductionParameters TEXT,
        signalCleanUpCompressorState INTEGER NOT NULL,
        signalCleanUpCompressorParameters TEXT,
        signalCleanUpDeesserState INTEGER NOT NULL,
        signalCleanUpDeesserParameters TEXT,
        signalCleanUpDepopperState INTEGER NOT NULL,
        signalCleanUpDepopperParameters TEXT,
        signalCleanUpNoiseGateState INTEGER NOT NULL,
        signalCleanUpNoiseGateParameters TEXT,
        signalCleanUpHighPassFilterState INTEGER NOT NULL,
        signalCleanUpHighPassFilterParameters TEXT
    )
""")

                // YellowstoneLightSync has the same columns and key as LightSync.
                database.execSQL("CREATE TABLE IF NOT EXISTS YellowstoneLightSync (`effectId` INTEGER NOT NULL, `effectName` TEXT,`positionIndex` INTEGER NOT NULL, `isActive` INTEGER NOT NULL,`micLed` INTEGER NOT NULL, `effectDescription` TEXT NOT NULL,  PRIMARY KEY(`effectId`) )")

                // Maps each MAC address to one checksum. With macAddress as primary key, a second
                // row for the same address is rejected.
                database.execSQL("CREATE TABLE IF NOT EXISTS ChecksumMacAddressMapping (`macAddress`  TEXT NOT NULL, `checkSum`  INTEGER NOT NULL, PRIMARY KEY(`macAddress`) )")

                // VossProfiles is rebuilt again with all the newer profile columns.
                // effectDescription and the BT, LS and Luma headphone preset ids are copied from
                // the old table. The Ys microphone and Ys light-sync preset ids are written as 0,
                // and ysEffectDescription as ''.
                database.execSQL("CREATE TABLE IF NOT EXISTS VossProfilesNew (`profileId` INTEGER NOT NULL," +
                        "`uuid`  TEXT NOT NULL,`profileName`  TEXT NOT NULL,`isActive`  INTEGER NOT NULL," +
                        "`isDefault`  INTEGER NOT NULL, `positionIndex`  INTEGER NOT NULL, " +
                        "`checkSum`  INTEGER NOT NULL," +
                        "`activeHeadphonePresetId`  INTEGER NOT NULL ,`activeMicrophonePresetId`  INTEGER NOT NULL, `activeLightSyncPresetId`  INTEGER NOT NULL," +
                        "`activeHeadphonePresetIdBT`  INTEGER NOT NULL,`activeHeadphonePresetIdLS`  INTEGER NOT NULL, `effectDescription`  TEXT NOT NULL ," +
                        " `activeLumaHeadphonePresetId`  INTEGER NOT NULL,  `activeYsMicrophonePresetId`  INTEGER NOT NULL, " +
                        " `activeYsLightSyncPresetId`  INTEGER NOT NULL,  `ysEffectDescription`  TEXT NOT NULL , PRIMARY KEY(`uuid`) )")

                // The SELECT reads effectDescription and activeLumaHeadphonePresetId from the old
                // table. This step therefore depends on MIGRATION_10_11 and MIGRATION_11_12 having
                // added them; without them the statement fails with a no-such-column error.
                database.execSQL("INSERT INTO VossProfilesNew (profileId,uuid,profileName,isActive,isDefault,positionIndex,checkSum, activeHeadphonePresetId, activeMicrophonePresetId,activeLightSyncPresetId,activeHeadphonePresetIdBT,activeHeadphonePresetIdLS, effectDescription, activeLumaHeadphonePresetId,activeYsMicrophonePresetId, activeYsLightSyncPresetId,ysEffectDescription)\n" +
                        "SELECT profileId, uuid,profileName,isActive,isDefault,positionIndex,checkSum, activeHeadphonePresetId,activeMicrophonePresetId,activeLightSyncPresetId,activeHeadphonePresetIdBT,activeHeadphonePresetIdLS,effectDescription,activeLumaHeadphonePresetId,0,0,'' \n" +
                        "FROM   VossProfiles"
                )

                database.execSQL("DROP TABLE VossProfiles")
                database.execSQL("ALTER TABLE VossProfilesNew RENAME TO VossProfiles")
            }
        }

        val MIGRATION_13_14 = object : Migration(13, 14) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE IF NOT EXISTS QuakeHeadsetPreset(`presetId` INTEGER NOT NULL,`eqInstance` INTEGER NOT NULL,`isActive` INTEGER NOT NULL, `isDefault` INTEGER NOT NULL, `name` TEXT ,`positionIndex` INTEGER NOT NULL,`preEQGain` INTEGER NOT NULL, `bandInfo` TEXT NOT NULL, `advBandInfo` TEXT NOT NULL, `bandCount` INTEGER NOT NULL, `isAdvance` INTEGER NOT NULL, `eqIndex` INTEGER NOT NULL, `uuid` TEXT NOT NULL, PRIMARY KEY(`presetId`) )")
                database.execSQL("""
    CREATE TABLE IF NOT EXISTS QuakeMicrophonePreset (
        presetId INTEGER NOT NULL PRIMARY KEY,
        eqInstance INTEGER NOT NULL,
        isActive INTEGER NOT NULL,
        isDefault INTEGER NOT NULL,
        name TEXT,
        positionIndex INTEGER NOT NULL,
        preEQGain INTEGER NOT NULL,
        bandInfo TEXT NOT NULL,
        advBandInfo TEXT NOT NULL,
        bandCount INTEGER NOT NULL,
        isAdvance INTEGER NOT NULL,
        inputGain INTEGER NOT NULL,
        eqIndex INTEGER NOT NULL,
        uuid TEXT NOT NULL,
        signalCleanUpNoiseReductionState INTEGER NOT NULL,
        signalCleanUpNoiseReductionParameters TEXT,
        signalCleanUpCompressorState INTEGER NOT NULL,
        signalCleanUpCompressorParameters TEXT,
        signalCleanUpDeesserState INTEGER NOT NULL,
        signalCleanUpDeesserParameters TEXT,
        signalCleanUpDepopperState INTEGER NOT NULL,
        signalCleanUpDepopperParameters TEXT,
        signalCleanUpNoiseGateState INTEGER NOT NULL,
        signalCleanUpNoiseGateParameters TEXT,
        signalCleanUpHighPassFilterState INTEGER NOT NULL,
        signalCleanUpHighPassFilterParameters TEXT
    )
""")

                // Check if columns exist before adding them
                val cursor = database.query("PRAGMA table_info(VossProfiles)")
                val columnNames = mutableSetOf<String>()

                while (cursor.moveToNext()) {
                    val name = cursor.getString(cursor.getColumnIndexOrThrow("name"))
                    columnNames.add(name)
                }
                cursor.close()

                // SQLite rejects ADD COLUMN for a name already present with a duplicate column
                // error, which would abort the migration. After MIGRATION_12_13 the Luma and Ys
                // columns already exist, so normally only the two Quake columns are added. The
                // checks also let this step work on a VossProfiles table that lacks any of them.
                if (!columnNames.contains("activeLumaHeadphonePresetId")) {
                    database.execSQL("ALTER TABLE VossProfiles ADD COLUMN activeLumaHeadphonePresetId INTEGER DEFAULT 0 NOT NULL;")
                }

                if (!columnNames.contains("activeYsMicrophonePresetId")) {
                    database.execSQL("ALTER TABLE VossProfiles ADD COLUMN activeYsMicrophonePresetId INTEGER DEFAULT 0 NOT NULL;")
                }

                if (!columnNames.contains("activeYsLightSyncPresetId")) {
                    database.execSQL("ALTER TABLE VossProfiles ADD COLUMN activeYsLightSyncPresetId INTEGER DEFAULT 0 NOT NULL;")
                }

                if (!columnNames.contains("ysEffectDescription")) {
                    database.execSQL("ALTER TABLE VossProfiles ADD COLUMN ysEffectDescription TEXT DEFAULT '' NOT NULL;")
                }

                // Each existing profile gets 0 for both Quake preset ids.
                if (!columnNames.contains("activeQuakeHeadphonePresetId")) {
                    database.execSQL("ALTER TABLE VossProfiles ADD COLUMN activeQuakeHeadphonePresetId INTEGER DEFAULT 0 NOT NULL;")
                }

                if (!columnNames.contains("activeQuakeMicrophonePresetId")) {
                    database.execSQL("ALTER TABLE VossProfiles ADD COLUMN activeQuakeMicrophonePresetId INTEGER DEFAULT 0 NOT NULL;")
                }
            }
        }

        /**
         * The Headset table of the account manager's HeadsetRepository.
         */
        val MIGRATION_14_15 = object : Migration(14, 15) {
            // Version 14 to 15 only creates an empty Headset table and copies no LogiDevice rows
            // into it. Unlike in LogiDevice, name, model, firmwareVersion and hardwareRevision may
            // be NULL, and colorCode is the only required column besides the key.
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE IF NOT EXISTS `Headset` (`macAddress` TEXT NOT NULL, `name` TEXT, `model` TEXT, `firmwareVersion` TEXT, `colorCode` INTEGER NOT NULL, `hardwareRevision` TEXT, PRIMARY KEY(`macAddress`))")
            }
        }
    }
}

/*
 * Defines the concrete Room database behind AstroScorpiusDatabase. It turns the builder's
 * configuration into an SQLite open helper, and the callback inside decides on each open whether
 * to create the 25 tables, drop and recreate them, or check an existing file column by column
 * against the expected shape. After a successful open, the same connection is stored in mDatabase
 * and bound to an invalidation tracker that watches those 25 table names. clearAllTables empties
 * every table in one transaction and then compacts the file. Each DAO accessor builds its DAO on
 * first use, passing this database in, and returns that one instance afterwards.
 */
package com.peltedex.scorpius.data.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.peltedex.scorpius.data.database.dao.ChecksumMacAddressMappingDao;
import com.peltedex.scorpius.data.database.dao.ChecksumMacAddressMappingDao_Impl;
import com.peltedex.scorpius.data.database.dao.EQProfileDao;
import com.peltedex.scorpius.data.database.dao.EQProfileDao_Impl;
import com.peltedex.scorpius.data.database.dao.HeadSetProfilesDao;
import com.peltedex.scorpius.data.database.dao.HeadSetProfilesDao_Impl;
import com.peltedex.scorpius.data.database.dao.HeadsetDao;
import com.peltedex.scorpius.data.database.dao.HeadsetDao_Impl;
import com.peltedex.scorpius.data.database.dao.HeadsetMixerDao;
import com.peltedex.scorpius.data.database.dao.HeadsetMixerDao_Impl;
import com.peltedex.scorpius.data.database.dao.LightSyncDao;
import com.peltedex.scorpius.data.database.dao.LightSyncDao_Impl;
import com.peltedex.scorpius.data.database.dao.LogiDeviceDao;
import com.peltedex.scorpius.data.database.dao.LogiDeviceDao_Impl;
import com.peltedex.scorpius.data.database.dao.LumaHeadphonePresetDao;
import com.peltedex.scorpius.data.database.dao.LumaHeadphonePresetDao_Impl;
import com.peltedex.scorpius.data.database.dao.MicroPhoneDao;
import com.peltedex.scorpius.data.database.dao.MicroPhoneDao_Impl;
import com.peltedex.scorpius.data.database.dao.ModulesDao;
import com.peltedex.scorpius.data.database.dao.ModulesDao_Impl;
import com.peltedex.scorpius.data.database.dao.ProfilesDao;
import com.peltedex.scorpius.data.database.dao.ProfilesDao_Impl;
import com.peltedex.scorpius.data.database.dao.QuakeHeadsetPresetDao;
import com.peltedex.scorpius.data.database.dao.QuakeHeadsetPresetDao_Impl;
import com.peltedex.scorpius.data.database.dao.QuakeMicrophonePresetDao;
import com.peltedex.scorpius.data.database.dao.QuakeMicrophonePresetDao_Impl;
import com.peltedex.scorpius.data.database.dao.RogueOneHeadsetRoutingPresetDao;
import com.peltedex.scorpius.data.database.dao.RogueOneHeadsetRoutingPresetDao_Impl;
import com.peltedex.scorpius.data.database.dao.RougeOneHeadsetPresetDao;
import com.peltedex.scorpius.data.database.dao.RougeOneHeadsetPresetDao_Impl;
import com.peltedex.scorpius.data.database.dao.RougeOneProfileDao;
import com.peltedex.scorpius.data.database.dao.RougeOneProfileDao_Impl;
import com.peltedex.scorpius.data.database.dao.VideoDao;
import com.peltedex.scorpius.data.database.dao.VideoDao_Impl;
import com.peltedex.scorpius.data.database.dao.VossHeadsetPresetDao;
import com.peltedex.scorpius.data.database.dao.VossHeadsetPresetDao_Impl;
import com.peltedex.scorpius.data.database.dao.VossMicrophonePresetDao;
import com.peltedex.scorpius.data.database.dao.VossMicrophonePresetDao_Impl;
import com.peltedex.scorpius.data.database.dao.VossProfileDao;
import com.peltedex.scorpius.data.database.dao.VossProfileDao_Impl;
import com.peltedex.scorpius.data.database.dao.YellowstoneHeadphonePresetDao;
import com.peltedex.scorpius.data.database.dao.YellowstoneHeadphonePresetDao_Impl;
import com.peltedex.scorpius.data.database.dao.YellowstoneLightSyncDao;
import com.peltedex.scorpius.data.database.dao.YellowstoneLightSyncDao_Impl;
import com.peltedex.scorpius.data.database.dao.YellowstoneMicrophonePresetDao;
import com.peltedex.scorpius.data.database.dao.YellowstoneMicrophonePresetDao_Impl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Room database for 25 entity tables at schema version 15. It creates and validates the schema,
 * clears all rows, tracks table changes for observers, and hands out one DAO of each kind.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AstroScorpiusDatabase_Impl extends AstroScorpiusDatabase {
  // Holds the EQProfileDao made by eqProfileDao(). It is null until the first call, then the same
  // object for as long as this database instance lives. volatile lets the unlocked null check see
  // a fully built DAO that another thread published.
  private volatile EQProfileDao _eQProfileDao;

  // ProfilesDao cache behind profilesDao(). It is filled once under the lock on this and read
  // without the lock afterwards.
  private volatile ProfilesDao _profilesDao;

  // MicroPhoneDao cache for microPhoneDao(). It stays null if that accessor is never called, so no
  // DAO object is built for a table nobody uses.
  private volatile MicroPhoneDao _microPhoneDao;

  // ModulesDao cache filled by modulesDao() with double-checked locking. volatile is what makes
  // the lock-free first read correct.
  private volatile ModulesDao _modulesDao;

  // VideoDao cache set once by videoDao(). No code in this class ever clears it.
  private volatile VideoDao _videoDao;

  // HeadsetMixerDao cache returned by headsetMixerDao(). There is one instance per database
  // object, built with this database as its argument.
  private volatile HeadsetMixerDao _headsetMixerDao;

  // Cache behind headsetProfileDao(), which returns this field's HeadSetProfilesDao type. It is
  // built on the first call only.
  private volatile HeadSetProfilesDao _headSetProfilesDao;

  // LogiDeviceDao cache for logiDeviceDao(). It is null before first use and fixed after it.
  private volatile LogiDeviceDao _logiDeviceDao;

  // RougeOneHeadsetPresetDao cache behind rougeOneHeadsetPresetDao(). It is set once under the
  // monitor of this.
  private volatile RougeOneHeadsetPresetDao _rougeOneHeadsetPresetDao;

  // RogueOneHeadsetRoutingPresetDao cache behind rogueOneHeadsetRoutingPresetDao(). It is volatile
  // for the same unlocked read as the other DAO fields.
  private volatile RogueOneHeadsetRoutingPresetDao _rogueOneHeadsetRoutingPresetDao;

  // RougeOneProfileDao cache behind rougeOneProfileDao(). It is created lazily, like every DAO
  // field here.
  private volatile RougeOneProfileDao _rougeOneProfileDao;

  // LightSyncDao cache behind lightSyncDao(). Once it is set, later calls return it without taking
  // the lock.
  private volatile LightSyncDao _lightSyncDao;

  // VossHeadsetPresetDao cache behind vossHeadsetPresetDao(). It is built on first request, not
  // when the database is constructed.
  private volatile VossHeadsetPresetDao _vossHeadsetPresetDao;

  // VossProfileDao cache behind vossProfileDao(). It is built with this database, so its queries
  // run on the same open helper.
  private volatile VossProfileDao _vossProfileDao;

  // VossMicrophonePresetDao cache, filled by the accessor vossMicrophonePreset().
  private volatile VossMicrophonePresetDao _vossMicrophonePresetDao;

  // YellowstoneHeadphonePresetDao cache behind yellowstoneHeadphonePresetDao(). It is null until
  // that accessor first runs.
  private volatile YellowstoneHeadphonePresetDao _yellowstoneHeadphonePresetDao;

  // LumaHeadphonePresetDao cache behind lumaHeadphonePresetDao(). It is created at most once per
  // database object.
  private volatile LumaHeadphonePresetDao _lumaHeadphonePresetDao;

  // YellowstoneMicrophonePresetDao cache behind yellowstoneMicrophonePresetDao(). It follows the
  // same lazy, volatile pattern.
  private volatile YellowstoneMicrophonePresetDao _yellowstoneMicrophonePresetDao;

  // YellowstoneLightSyncDao cache, filled by yellowstonelightSyncDao().
  private volatile YellowstoneLightSyncDao _yellowstoneLightSyncDao;

  // ChecksumMacAddressMappingDao cache behind checksumMacAddressMappingDao(). It is read without
  // locking once set.
  private volatile ChecksumMacAddressMappingDao _checksumMacAddressMappingDao;

  // QuakeHeadsetPresetDao cache behind quakeHeadsetPresetDao(). It is built on the first call
  // only.
  private volatile QuakeHeadsetPresetDao _quakeHeadsetPresetDao;

  // QuakeMicrophonePresetDao cache behind quakeMicrophonePresetDao(). It is built on the first
  // call only.
  private volatile QuakeMicrophonePresetDao _quakeMicrophonePresetDao;

  // HeadsetDao cache behind headsetDao(), the last of the 23 lazily built DAO fields.
  // clearAllTables resets none of them.
  private volatile HeadsetDao _headsetDao;

  // The base class calls this while it initialises from the builder's configuration. It wires the
  // schema callback defined inline into a SupportSQLiteOpenHelper but opens nothing itself. The
  // file is opened, and the callback runs, only when a readable or writable database is first
  // requested.
  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // Schema version 15 belongs with the two hashes passed after this delegate. The first hash is
    // the one written into room_master_table; the second is an alternative RoomOpenHelper also
    // accepts when it checks an existing file. Any change to a CREATE statement needs several
    // matching changes, or existing installs fail to open: a new version and hash, plus the same
    // edit in dropAllTables, onValidateSchema, clearAllTables and the tracker's table list.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(15) {
      // Runs during the helper's create step, on a file that has no schema version yet. Every
      // statement uses IF NOT EXISTS, so a table already present is left as it is even if its
      // columns differ; only onValidateSchema catches such a mismatch. Validation matches columns
      // by name, so column order inside a statement does not matter. No statement declares a
      // foreign key, and only LogiDevice gets an index.
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // HeadsetProfile has 14 columns, keyed by profileId without AUTOINCREMENT, so the key
        // value comes from the inserted row. name, uuid and userId are the only nullable columns.
        // Every other column is NOT NULL with no default, so an insert that leaves one null fails.
        db.execSQL("CREATE TABLE IF NOT EXISTS `HeadsetProfile` (`profileId` INTEGER NOT NULL, `name` TEXT, `isActive` INTEGER NOT NULL, `isCustom` INTEGER NOT NULL, `checksum` INTEGER NOT NULL, `uuid` TEXT, `activeEQProfileId` INTEGER NOT NULL, `internalNoisegate` INTEGER NOT NULL, `internalSideTone` INTEGER NOT NULL, `boomNoisegate` INTEGER NOT NULL, `boomSideTone` INTEGER NOT NULL, `activeMixIndex` INTEGER NOT NULL, `userId` TEXT, `position` INTEGER NOT NULL, PRIMARY KEY(`profileId`))");
        // HeadsetEQProfile has 12 columns, keyed by eqProfileId. The separate `id` column is a
        // plain NOT NULL integer outside the key, so duplicate id values are allowed. isCustom is
        // the one nullable INTEGER here, so a missing flag can be stored as NULL rather than 0.
        db.execSQL("CREATE TABLE IF NOT EXISTS `HeadsetEQProfile` (`eqProfileId` INTEGER NOT NULL, `profileName` TEXT, `isCustom` INTEGER, `userId` TEXT, `eqMode` INTEGER NOT NULL, `eqPosition` INTEGER NOT NULL, `id` INTEGER NOT NULL, `band1` INTEGER NOT NULL, `band2` INTEGER NOT NULL, `band3` INTEGER NOT NULL, `band4` INTEGER NOT NULL, `band5` INTEGER NOT NULL, PRIMARY KEY(`eqProfileId`))");
        // Profiles uses snake_case column names (profile_id, profile_type, profile_name), and
        // validation matches columns by exact name, so SQL against this table must use these
        // spellings. profile_id is the key, and only profile_name may be NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Profiles` (`profile_id` INTEGER NOT NULL, `profile_type` INTEGER NOT NULL, `profile_name` TEXT, `isActive` INTEGER NOT NULL, `voltage` INTEGER NOT NULL, `isVoltage` INTEGER NOT NULL, PRIMARY KEY(`profile_id`))");
        // MicroPhone has 10 columns. microphoneId uses AUTOINCREMENT, so SQLite records the
        // highest id in sqlite_sequence and never hands out a smaller id again, even after rows
        // are deleted. profileId is a plain integer with no foreign key, so it can name a profile
        // that does not exist.
        db.execSQL("CREATE TABLE IF NOT EXISTS `MicroPhone` (`microphoneId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT, `sourceType` INTEGER NOT NULL, `sourceTypeIcon` INTEGER NOT NULL, `sideToneLevel` INTEGER NOT NULL, `noiseGate` TEXT, `voltage` INTEGER NOT NULL, `isActive` INTEGER NOT NULL, `isPhantomPowerOn` INTEGER NOT NULL, `profileId` INTEGER NOT NULL)");
        // Modules declares its AUTOINCREMENT key, modulesId, as the last column. Validation checks
        // the key position (1 within the key), not where the column sits in the statement. name is
        // NOT NULL in this table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Modules` (`name` TEXT NOT NULL, `status` INTEGER NOT NULL, `position` INTEGER NOT NULL, `profileId` INTEGER NOT NULL, `modulesId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // Video has 4 columns, with videoId as the AUTOINCREMENT key. Both text columns are NOT
        // NULL, so inserting a row whose name or description is null fails with a constraint
        // error.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Video` (`name` TEXT NOT NULL, `description` TEXT NOT NULL, `profileId` INTEGER NOT NULL, `videoId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // HeadsetMixerSourceType has two columns keyed by sourceTypeId. The same id-and-name pair
        // is copied inline twice into each HeadsetMixer row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `HeadsetMixerSourceType` (`sourceTypeId` INTEGER NOT NULL, `sourceTypeName` TEXT NOT NULL, PRIMARY KEY(`sourceTypeId`))");
        // HeadsetMixerSource is keyed by its own AUTOINCREMENT id, not by sourceId, so two rows
        // may share a sourceId. sourceTypeId is stored as a bare integer, and nothing in the
        // schema ties it to HeadsetMixerSourceType.
        db.execSQL("CREATE TABLE IF NOT EXISTS `HeadsetMixerSource` (`sourceId` INTEGER NOT NULL, `sourceName` TEXT NOT NULL, `sourceTypeId` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // HeadsetMixer has 9 columns, keyed by mixerId. The source_a_ and source_b_ column pairs
        // copy a source type's id and name into the mixer row itself, so editing a
        // HeadsetMixerSourceType row does not change mixers already saved. userId is NOT NULL
        // here, unlike in HeadsetProfile.
        db.execSQL("CREATE TABLE IF NOT EXISTS `HeadsetMixer` (`mixerId` INTEGER NOT NULL, `profileId` INTEGER NOT NULL, `mix` INTEGER NOT NULL, `userId` TEXT NOT NULL, `isCustom` INTEGER NOT NULL, `source_a_sourceTypeId` INTEGER NOT NULL, `source_a_sourceTypeName` TEXT NOT NULL, `source_b_sourceTypeId` INTEGER NOT NULL, `source_b_sourceTypeName` TEXT NOT NULL, PRIMARY KEY(`mixerId`))");
        // LogiDevice is keyed by the TEXT macAddress, so there is one row per address; a plain
        // insert of a second row with the same address fails unless the insert resolves the
        // conflict. All 8 columns are NOT NULL, and lastConnectedTime is stored as an INTEGER.
        db.execSQL("CREATE TABLE IF NOT EXISTS `LogiDevice` (`macAddress` TEXT NOT NULL, `name` TEXT NOT NULL, `model` TEXT NOT NULL, `firmwareVersion` TEXT NOT NULL, `colorCode` INTEGER NOT NULL, `hardwareRevision` TEXT NOT NULL, `connectionType` TEXT NOT NULL, `lastConnectedTime` INTEGER NOT NULL, PRIMARY KEY(`macAddress`))");
        // Unique index on the column that is already LogiDevice's primary key. onValidateSchema
        // expects exactly this index name, unique flag, column and ASC order, so renaming or
        // removing it here without changing the matching validation entry makes existing files
        // fail to open.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_LogiDevice_macAddress` ON `LogiDevice` (`macAddress`)");
        // RougeOneHeadsetPreset has 13 columns, keyed by presetId. It shares the 12-column preset
        // shape also used by the Voss, Yellowstone, Luma and Quake preset tables: eqIndex through
        // isAdvance, with bandInfo and advBandInfo as NOT NULL text. Its one extra column is an
        // INTEGER noiseGate, and it has no uuid.
        db.execSQL("CREATE TABLE IF NOT EXISTS `RougeOneHeadsetPreset` (`eqIndex` INTEGER NOT NULL, `eqInstance` INTEGER NOT NULL, `isActive` INTEGER NOT NULL, `isDefault` INTEGER NOT NULL, `name` TEXT, `positionIndex` INTEGER NOT NULL, `preEQGain` INTEGER NOT NULL, `presetId` INTEGER NOT NULL, `bandInfo` TEXT NOT NULL, `advBandInfo` TEXT NOT NULL, `bandCount` INTEGER NOT NULL, `isAdvance` INTEGER NOT NULL, `noiseGate` INTEGER NOT NULL, PRIMARY KEY(`presetId`))");
        // RogueOneHeadsetRoutingPreset has 10 columns, keyed by presetId. inputInfo is a single
        // NOT NULL text column, so whatever it holds is stored as one string per row rather than
        // in a child table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `RogueOneHeadsetRoutingPreset` (`presetId` INTEGER NOT NULL, `name` TEXT, `positionIndex` INTEGER NOT NULL, `isActive` INTEGER NOT NULL, `isDefault` INTEGER NOT NULL, `outputIndex` INTEGER NOT NULL, `outputId` INTEGER NOT NULL, `outputGain` INTEGER NOT NULL, `outputMuteState` INTEGER NOT NULL, `inputInfo` TEXT NOT NULL, PRIMARY KEY(`presetId`))");
        // RogueOneProfiles is keyed by the integer profileId. uuid is NOT NULL but not unique,
        // because no key or index covers it. activeHeadphonePresetId and activeMicrophonePresetId
        // are plain integers with no foreign key to any preset table.
        db.execSQL("CREATE TABLE IF NOT EXISTS `RogueOneProfiles` (`profileId` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `profileName` TEXT NOT NULL, `isActive` INTEGER NOT NULL, `isDefault` INTEGER NOT NULL, `positionIndex` INTEGER NOT NULL, `ledBrightnessLevel` INTEGER NOT NULL, `checkSum` INTEGER NOT NULL, `activeHeadphonePresetId` INTEGER NOT NULL, `activeMicrophonePresetId` INTEGER NOT NULL, PRIMARY KEY(`profileId`))");
        // LightSync has 6 columns, keyed by effectId. Only effectName may be NULL;
        // effectDescription must always be set.
        db.execSQL("CREATE TABLE IF NOT EXISTS `LightSync` (`effectId` INTEGER NOT NULL, `effectName` TEXT, `positionIndex` INTEGER NOT NULL, `isActive` INTEGER NOT NULL, `micLed` INTEGER NOT NULL, `effectDescription` TEXT NOT NULL, PRIMARY KEY(`effectId`))");
        // VossHeadsetPreset has the shared 12 preset columns plus a NOT NULL uuid, 13 in all,
        // keyed by presetId. Each preset table has its own key space, so the same presetId value
        // can appear in several of them.
        db.execSQL("CREATE TABLE IF NOT EXISTS `VossHeadsetPreset` (`eqIndex` INTEGER NOT NULL, `eqInstance` INTEGER NOT NULL, `isActive` INTEGER NOT NULL, `isDefault` INTEGER NOT NULL, `name` TEXT, `positionIndex` INTEGER NOT NULL, `preEQGain` INTEGER NOT NULL, `presetId` INTEGER NOT NULL, `bandInfo` TEXT NOT NULL, `advBandInfo` TEXT NOT NULL, `bandCount` INTEGER NOT NULL, `isAdvance` INTEGER NOT NULL, `uuid` TEXT NOT NULL, PRIMARY KEY(`presetId`))");
        // VossProfiles has 19 columns and, unlike RogueOneProfiles, is keyed by the TEXT uuid
        // rather than by profileId, so two rows may share a profileId but not a uuid. It stores
        // active preset ids for several preset families as plain integers with no foreign keys, so
        // deleting a preset leaves its id here unchanged.
        db.execSQL("CREATE TABLE IF NOT EXISTS `VossProfiles` (`profileId` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `profileName` TEXT NOT NULL, `isActive` INTEGER NOT NULL, `isDefault` INTEGER NOT NULL, `positionIndex` INTEGER NOT NULL, `checkSum` INTEGER NOT NULL, `activeHeadphonePresetId` INTEGER NOT NULL, `activeMicrophonePresetId` INTEGER NOT NULL, `activeLightSyncPresetId` INTEGER NOT NULL, `activeHeadphonePresetIdBT` INTEGER NOT NULL, `activeHeadphonePresetIdLS` INTEGER NOT NULL, `effectDescription` TEXT NOT NULL, `activeLumaHeadphonePresetId` INTEGER NOT NULL, `activeYsMicrophonePresetId` INTEGER NOT NULL, `activeYsLightSyncPresetId` INTEGER NOT NULL, `ysEffectDescription` TEXT NOT NULL, `activeQuakeHeadphonePresetId` INTEGER NOT NULL, `activeQuakeMicrophonePresetId` INTEGER NOT NULL, PRIMARY KEY(`uuid`))");
        // VossMicrophonePreset has 26 columns: the shared 12, then inputGain and uuid, then six
        // signalCleanUp pairs. In each pair the State column is NOT NULL and the Parameters column
        // is nullable text, so a stage can have a stored state with no parameters. Worked count:
        // 12 + 2 + 6 × 2 = 26.
        db.execSQL("CREATE TABLE IF NOT EXISTS `VossMicrophonePreset` (`eqIndex` INTEGER NOT NULL, `eqInstance` INTEGER NOT NULL, `isActive` INTEGER NOT NULL, `isDefault` INTEGER NOT NULL, `name` TEXT, `positionIndex` INTEGER NOT NULL, `preEQGain` INTEGER NOT NULL, `presetId` INTEGER NOT NULL, `bandInfo` TEXT NOT NULL, `advBandInfo` TEXT NOT NULL, `bandCount` INTEGER NOT NULL, `isAdvance` INTEGER NOT NULL, `inputGain` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `signalCleanUpNoiseReductionState` INTEGER NOT NULL, `signalCleanUpNoiseReductionParameters` TEXT, `signalCleanUpCompressorState` INTEGER NOT NULL, `signalCleanUpCompressorParameters` TEXT, `signalCleanUpDeesserState` INTEGER NOT NULL, `signalCleanUpDeesserParameters` TEXT, `signalCleanUpDepopperState` INTEGER NOT NULL, `signalCleanUpDepopperParameters` TEXT, `signalCleanUpNoiseGateState` INTEGER NOT NULL, `signalCleanUpNoiseGateParameters` TEXT, `signalCleanUpHighPassFilterState` INTEGER NOT NULL, `signalCleanUpHighPassFilterParameters` TEXT, PRIMARY KEY(`presetId`))");
        // YellowstoneHeadphonePreset has the VossHeadsetPreset shape plus two NOT NULL flags,
        // isBTMode and isLSMode, so 13 + 2 = 15 columns, keyed by presetId.
        db.execSQL("CREATE TABLE IF NOT EXISTS `YellowstoneHeadphonePreset` (`eqIndex` INTEGER NOT NULL, `eqInstance` INTEGER NOT NULL, `isActive` INTEGER NOT NULL, `isDefault` INTEGER NOT NULL, `name` TEXT, `positionIndex` INTEGER NOT NULL, `preEQGain` INTEGER NOT NULL, `presetId` INTEGER NOT NULL, `bandInfo` TEXT NOT NULL, `advBandInfo` TEXT NOT NULL, `bandCount` INTEGER NOT NULL, `isAdvance` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `isBTMode` INTEGER NOT NULL, `isLSMode` INTEGER NOT NULL, PRIMARY KEY(`presetId`))");
        // LumaHeadphonePreset matches VossHeadsetPreset column for column, with 13 columns and a
        // presetId key. It is still a separate table with its own rows, key space, DAO and tracker
        // entry.
        db.execSQL("CREATE TABLE IF NOT EXISTS `LumaHeadphonePreset` (`eqIndex` INTEGER NOT NULL, `eqInstance` INTEGER NOT NULL, `isActive` INTEGER NOT NULL, `isDefault` INTEGER NOT NULL, `name` TEXT, `positionIndex` INTEGER NOT NULL, `preEQGain` INTEGER NOT NULL, `presetId` INTEGER NOT NULL, `bandInfo` TEXT NOT NULL, `advBandInfo` TEXT NOT NULL, `bandCount` INTEGER NOT NULL, `isAdvance` INTEGER NOT NULL, `uuid` TEXT NOT NULL, PRIMARY KEY(`presetId`))");
        // YellowstoneMicrophonePreset repeats the 26-column VossMicrophonePreset layout. An edit
        // to one microphone preset table does not carry over to the others, so each CREATE
        // statement and its validation block must be changed on its own.
        db.execSQL("CREATE TABLE IF NOT EXISTS `YellowstoneMicrophonePreset` (`eqIndex` INTEGER NOT NULL, `eqInstance` INTEGER NOT NULL, `isActive` INTEGER NOT NULL, `isDefault` INTEGER NOT NULL, `name` TEXT, `positionIndex` INTEGER NOT NULL, `preEQGain` INTEGER NOT NULL, `presetId` INTEGER NOT NULL, `bandInfo` TEXT NOT NULL, `advBandInfo` TEXT NOT NULL, `bandCount` INTEGER NOT NULL, `isAdvance` INTEGER NOT NULL, `inputGain` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `signalCleanUpNoiseReductionState` INTEGER NOT NULL, `signalCleanUpNoiseReductionParameters` TEXT, `signalCleanUpCompressorState` INTEGER NOT NULL, `signalCleanUpCompressorParameters` TEXT, `signalCleanUpDeesserState` INTEGER NOT NULL, `signalCleanUpDeesserParameters` TEXT, `signalCleanUpDepopperState` INTEGER NOT NULL, `signalCleanUpDepopperParameters` TEXT, `signalCleanUpNoiseGateState` INTEGER NOT NULL, `signalCleanUpNoiseGateParameters` TEXT, `signalCleanUpHighPassFilterState` INTEGER NOT NULL, `signalCleanUpHighPassFilterParameters` TEXT, PRIMARY KEY(`presetId`))");
        // YellowstoneLightSync repeats the LightSync layout: 6 columns keyed by effectId. Writing
        // to, clearing or observing one of the two tables does not involve the other.
        db.execSQL("CREATE TABLE IF NOT EXISTS `YellowstoneLightSync` (`effectId` INTEGER NOT NULL, `effectName` TEXT, `positionIndex` INTEGER NOT NULL, `isActive` INTEGER NOT NULL, `micLed` INTEGER NOT NULL, `effectDescription` TEXT NOT NULL, PRIMARY KEY(`effectId`))");
        // ChecksumMacAddressMapping keeps one checkSum per macAddress, because the address is the
        // key. Storing a new checksum for a known address needs an update or a replacing insert,
        // not a plain insert.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ChecksumMacAddressMapping` (`macAddress` TEXT NOT NULL, `checkSum` INTEGER NOT NULL, PRIMARY KEY(`macAddress`))");
        // QuakeHeadsetPreset has the same 13 columns as VossHeadsetPreset and LumaHeadphonePreset,
        // keyed by presetId.
        db.execSQL("CREATE TABLE IF NOT EXISTS `QuakeHeadsetPreset` (`eqIndex` INTEGER NOT NULL, `eqInstance` INTEGER NOT NULL, `isActive` INTEGER NOT NULL, `isDefault` INTEGER NOT NULL, `name` TEXT, `positionIndex` INTEGER NOT NULL, `preEQGain` INTEGER NOT NULL, `presetId` INTEGER NOT NULL, `bandInfo` TEXT NOT NULL, `advBandInfo` TEXT NOT NULL, `bandCount` INTEGER NOT NULL, `isAdvance` INTEGER NOT NULL, `uuid` TEXT NOT NULL, PRIMARY KEY(`presetId`))");
        // QuakeMicrophonePreset is the third table with the 26-column microphone preset layout,
        // keyed by presetId.
        db.execSQL("CREATE TABLE IF NOT EXISTS `QuakeMicrophonePreset` (`eqIndex` INTEGER NOT NULL, `eqInstance` INTEGER NOT NULL, `isActive` INTEGER NOT NULL, `isDefault` INTEGER NOT NULL, `name` TEXT, `positionIndex` INTEGER NOT NULL, `preEQGain` INTEGER NOT NULL, `presetId` INTEGER NOT NULL, `bandInfo` TEXT NOT NULL, `advBandInfo` TEXT NOT NULL, `bandCount` INTEGER NOT NULL, `isAdvance` INTEGER NOT NULL, `inputGain` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `signalCleanUpNoiseReductionState` INTEGER NOT NULL, `signalCleanUpNoiseReductionParameters` TEXT, `signalCleanUpCompressorState` INTEGER NOT NULL, `signalCleanUpCompressorParameters` TEXT, `signalCleanUpDeesserState` INTEGER NOT NULL, `signalCleanUpDeesserParameters` TEXT, `signalCleanUpDepopperState` INTEGER NOT NULL, `signalCleanUpDepopperParameters` TEXT, `signalCleanUpNoiseGateState` INTEGER NOT NULL, `signalCleanUpNoiseGateParameters` TEXT, `signalCleanUpHighPassFilterState` INTEGER NOT NULL, `signalCleanUpHighPassFilterParameters` TEXT, PRIMARY KEY(`presetId`))");
        // Headset is keyed by the TEXT macAddress, like LogiDevice, but it has 6 columns and no
        // index. name, model, firmwareVersion and hardwareRevision may be NULL; only macAddress
        // and colorCode are required.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Headset` (`macAddress` TEXT NOT NULL, `name` TEXT, `model` TEXT, `firmwareVersion` TEXT, `colorCode` INTEGER NOT NULL, `hardwareRevision` TEXT, PRIMARY KEY(`macAddress`))");
        // Bookkeeping table that RoomOpenHelper reads on every open. It is absent from the tracker
        // list, dropAllTables and clearAllTables, so clearing data leaves it intact.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // id 42 is the fixed key of the single row, so INSERT OR REPLACE overwrites that row
        // instead of adding a second one if the statement runs again. The quoted hash must equal
        // the first hash argument passed to RoomOpenHelper after this delegate.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'f13b3a0ec67b156486b05f166e1c94cf')");
      }

      // RoomOpenHelper calls this when it falls back to a destructive rebuild, and calls
      // createAllTables right after it. No table here references another, so the drop order has no
      // effect.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // IF EXISTS on each drop lets the rebuild proceed on a file that is missing some of these
        // tables, instead of failing on the first absent one.
        db.execSQL("DROP TABLE IF EXISTS `HeadsetProfile`");
        db.execSQL("DROP TABLE IF EXISTS `HeadsetEQProfile`");
        db.execSQL("DROP TABLE IF EXISTS `Profiles`");
        db.execSQL("DROP TABLE IF EXISTS `MicroPhone`");
        db.execSQL("DROP TABLE IF EXISTS `Modules`");
        db.execSQL("DROP TABLE IF EXISTS `Video`");
        db.execSQL("DROP TABLE IF EXISTS `HeadsetMixerSourceType`");
        db.execSQL("DROP TABLE IF EXISTS `HeadsetMixerSource`");
        db.execSQL("DROP TABLE IF EXISTS `HeadsetMixer`");
        db.execSQL("DROP TABLE IF EXISTS `LogiDevice`");
        db.execSQL("DROP TABLE IF EXISTS `RougeOneHeadsetPreset`");
        db.execSQL("DROP TABLE IF EXISTS `RogueOneHeadsetRoutingPreset`");
        db.execSQL("DROP TABLE IF EXISTS `RogueOneProfiles`");
        db.execSQL("DROP TABLE IF EXISTS `LightSync`");
        db.execSQL("DROP TABLE IF EXISTS `VossHeadsetPreset`");
        db.execSQL("DROP TABLE IF EXISTS `VossProfiles`");
        db.execSQL("DROP TABLE IF EXISTS `VossMicrophonePreset`");
        db.execSQL("DROP TABLE IF EXISTS `YellowstoneHeadphonePreset`");
        db.execSQL("DROP TABLE IF EXISTS `LumaHeadphonePreset`");
        db.execSQL("DROP TABLE IF EXISTS `YellowstoneMicrophonePreset`");
        db.execSQL("DROP TABLE IF EXISTS `YellowstoneLightSync`");
        db.execSQL("DROP TABLE IF EXISTS `ChecksumMacAddressMapping`");
        db.execSQL("DROP TABLE IF EXISTS `QuakeHeadsetPreset`");
        db.execSQL("DROP TABLE IF EXISTS `QuakeMicrophonePreset`");
        db.execSQL("DROP TABLE IF EXISTS `Headset`");
        // mCallbacks is null when the builder registered no callbacks. The size is read once
        // before the loop.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            // Runs only after all 25 drops, so a callback sees a file with none of these tables;
            // createAllTables has not yet run at this point.
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Runs once for a new file, after createAllTables, so the builder's callbacks find every
      // table in place and can seed rows.
      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        // Callbacks run in the order the builder added them; with none registered, this method
        // does nothing.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      // Runs on every successful open, after any create or migrate step and the schema checks.
      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // Stores the open connection in the base class, so the base class's own methods work with
        // this file from here on.
        mDatabase = db;
        // The tracker is set up on this connection before any user callback runs, so callback code
        // already works against a tracker bound to the open file.
        internalInitInvalidationTracker(db);
        // User onOpen callbacks come last, after both steps above.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      // Runs before the builder's migrations. It removes Room's FTS content-sync triggers so
      // migrations can alter tables freely; createAllTables here defines no FTS tables.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Left empty because this schema has no FTS tables or views to rebuild after migrations.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      // Builds the expected shape of each table from literals, reads the real shape from the file,
      // and compares them one table at a time in createAllTables order. The first mismatch returns
      // at once with both shapes in its message, so later tables go unchecked, and RoomOpenHelper
      // turns a false result into a failed open.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Capacity 14 is a starting size, not a column limit: HashMap rounds it to 16 buckets with
        // a resize threshold of 12, so the 13th put grows the table once. Entries are keyed by
        // column name, and the comparison uses these maps, so each key must equal the name used in
        // the CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsHeadsetProfile = new HashMap<String, TableInfo.Column>(14);
        // The arguments are column name, declared type, NOT NULL flag, position in the primary key
        // (1 for the first key column, 0 for none) and default value. profileId is marked NOT NULL
        // with key position 1 to match PRIMARY KEY(`profileId`). No column has a default, so null
        // is passed throughout.
        _columnsHeadsetProfile.put("profileId", new TableInfo.Column("profileId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // false mirrors name being created without NOT NULL. Flipping the flag here without
        // changing the CREATE statement, or the reverse, makes validation fail on every existing
        // file.
        _columnsHeadsetProfile.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeadsetProfile.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeadsetProfile.put("isCustom", new TableInfo.Column("isCustom", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeadsetProfile.put("checksum", new TableInfo.Column("checksum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeadsetProfile.put("uuid", new TableInfo.Column("uuid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeadsetProfile.put("activeEQProfileId", new TableInfo.Column("activeEQProfileId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeadsetProfile.put("internalNoisegate", new TableInfo.Column("internalNoisegate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeadsetProfile.put("internalSideTone", new TableInfo.Column("internalSideTone", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeadsetProfile.put("boomNoisegate", new TableInfo.Column("boomNoisegate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeadsetProfile.put("boomSideTone", new TableInfo.Column("boomSideTone", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeadsetProfile.put("activeMixIndex", new TableInfo.Column("activeMixIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeadsetProfile.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeadsetProfile.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Both sets are empty because HeadsetProfile declares no foreign keys or indexes. Adding
        // one to the CREATE statement means adding it here too, or the set comparison fails.
        final HashSet<TableInfo.ForeignKey> _foreignKeysHeadsetProfile = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHeadsetProfile = new HashSet<TableInfo.Index>(0);
        // The expected shape, built from the literals above and named exactly as the table is
        // created.
        final TableInfo _infoHeadsetProfile = new TableInfo("HeadsetProfile", _columnsHeadsetProfile, _foreignKeysHeadsetProfile, _indicesHeadsetProfile);
        final TableInfo _existingHeadsetProfile = TableInfo.read(db, "HeadsetProfile");
        // Compares table name, columns, foreign keys and indexes. Example: if a file's
        // HeadsetProfile lacks `position`, 13 columns are read against 14 expected, so this branch
        // returns invalid and no later table is checked.
        if (!_infoHeadsetProfile.equals(_existingHeadsetProfile)) {
          // The message gives the table and entity class, then prints both shapes, so the
          // differing column shows up by comparing the Expected and Found listings.
          return new RoomOpenHelper.ValidationResult(false, "HeadsetProfile(com.peltedex.scorpius.data.database.entity.HeadsetProfile).\n"
                  + " Expected:\n" + _infoHeadsetProfile + "\n"
                  + " Found:\n" + _existingHeadsetProfile);
        }
        // HeadsetEQProfile has 12 entries. eqProfileId has key position 1; the separate id column
        // has position 0.
        final HashMap<String, TableInfo.Column> _columnsHeadsetEQProfile = new HashMap<String, TableInfo.Column>(12);
        _columnsHeadsetEQProfile.put("eqProfileId", new TableInfo.Column("eqProfileId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeadsetEQProfile.put("profileName", new TableInfo.Column("profileName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // isCustom is the only INTEGER entry in this block marked nullable, matching the missing
        // NOT NULL in its CREATE statement.
        _columnsHeadsetEQProfile.put("isCustom", new TableInfo.Column("isCustom", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeadsetEQProfile.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeadsetEQProfile.put("eqMode", new TableInfo.Column("eqMode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeadsetEQProfile.put("eqPosition", new TableInfo.Column("eqPosition", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeadsetEQProfile.put("id", new TableInfo.Column("id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeadsetEQProfile.put("band1", new TableInfo.Column("band1", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeadsetEQProfile.put("band2", new TableInfo.Column("band2", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeadsetEQProfile.put("band3", new TableInfo.Column("band3", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeadsetEQProfile.put("band4", new TableInfo.Column("band4", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeadsetEQProfile.put("band5", new TableInfo.Column("band5", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHeadsetEQProfile = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHeadsetEQProfile = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHeadsetEQProfile = new TableInfo("HeadsetEQProfile", _columnsHeadsetEQProfile, _foreignKeysHeadsetEQProfile, _indicesHeadsetEQProfile);
        final TableInfo _existingHeadsetEQProfile = TableInfo.read(db, "HeadsetEQProfile");
        if (!_infoHeadsetEQProfile.equals(_existingHeadsetEQProfile)) {
          return new RoomOpenHelper.ValidationResult(false, "HeadsetEQProfile(com.peltedex.scorpius.data.database.entity.HeadsetEQProfile).\n"
                  + " Expected:\n" + _infoHeadsetEQProfile + "\n"
                  + " Found:\n" + _existingHeadsetEQProfile);
        }
        // Profiles entries use the snake_case names, so renaming a column to camelCase on either
        // side alone fails this check.
        final HashMap<String, TableInfo.Column> _columnsProfiles = new HashMap<String, TableInfo.Column>(6);
        _columnsProfiles.put("profile_id", new TableInfo.Column("profile_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfiles.put("profile_type", new TableInfo.Column("profile_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfiles.put("profile_name", new TableInfo.Column("profile_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfiles.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfiles.put("voltage", new TableInfo.Column("voltage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsProfiles.put("isVoltage", new TableInfo.Column("isVoltage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProfiles = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProfiles = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProfiles = new TableInfo("Profiles", _columnsProfiles, _foreignKeysProfiles, _indicesProfiles);
        final TableInfo _existingProfiles = TableInfo.read(db, "Profiles");
        if (!_infoProfiles.equals(_existingProfiles)) {
          return new RoomOpenHelper.ValidationResult(false, "Profiles(com.peltedex.scorpius.data.database.entity.Profiles).\n"
                  + " Expected:\n" + _infoProfiles + "\n"
                  + " Found:\n" + _existingProfiles);
        }
        // MicroPhone: microphoneId is expected NOT NULL with key position 1. AUTOINCREMENT is not
        // part of the compared column data, so for this column only name, type, nullability and
        // key position are checked.
        final HashMap<String, TableInfo.Column> _columnsMicroPhone = new HashMap<String, TableInfo.Column>(10);
        _columnsMicroPhone.put("microphoneId", new TableInfo.Column("microphoneId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMicroPhone.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMicroPhone.put("sourceType", new TableInfo.Column("sourceType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMicroPhone.put("sourceTypeIcon", new TableInfo.Column("sourceTypeIcon", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMicroPhone.put("sideToneLevel", new TableInfo.Column("sideToneLevel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMicroPhone.put("noiseGate", new TableInfo.Column("noiseGate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMicroPhone.put("voltage", new TableInfo.Column("voltage", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMicroPhone.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMicroPhone.put("isPhantomPowerOn", new TableInfo.Column("isPhantomPowerOn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMicroPhone.put("profileId", new TableInfo.Column("profileId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMicroPhone = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMicroPhone = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMicroPhone = new TableInfo("MicroPhone", _columnsMicroPhone, _foreignKeysMicroPhone, _indicesMicroPhone);
        final TableInfo _existingMicroPhone = TableInfo.read(db, "MicroPhone");
        if (!_infoMicroPhone.equals(_existingMicroPhone)) {
          return new RoomOpenHelper.ValidationResult(false, "MicroPhone(com.peltedex.scorpius.data.database.entity.MicroPhone).\n"
                  + " Expected:\n" + _infoMicroPhone + "\n"
                  + " Found:\n" + _existingMicroPhone);
        }
        // Modules entries are added in statement order, with modulesId last, but HashMap keys are
        // unordered, so the order has no effect on the comparison.
        final HashMap<String, TableInfo.Column> _columnsModules = new HashMap<String, TableInfo.Column>(5);
        _columnsModules.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModules.put("status", new TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModules.put("position", new TableInfo.Column("position", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModules.put("profileId", new TableInfo.Column("profileId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsModules.put("modulesId", new TableInfo.Column("modulesId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysModules = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesModules = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoModules = new TableInfo("Modules", _columnsModules, _foreignKeysModules, _indicesModules);
        final TableInfo _existingModules = TableInfo.read(db, "Modules");
        if (!_infoModules.equals(_existingModules)) {
          return new RoomOpenHelper.ValidationResult(false, "Modules(com.peltedex.scorpius.data.database.entity.Modules).\n"
                  + " Expected:\n" + _infoModules + "\n"
                  + " Found:\n" + _existingModules);
        }
        // Video has 4 entries. name and description are expected NOT NULL, as created.
        final HashMap<String, TableInfo.Column> _columnsVideo = new HashMap<String, TableInfo.Column>(4);
        _columnsVideo.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideo.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideo.put("profileId", new TableInfo.Column("profileId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVideo.put("videoId", new TableInfo.Column("videoId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVideo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVideo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVideo = new TableInfo("Video", _columnsVideo, _foreignKeysVideo, _indicesVideo);
        final TableInfo _existingVideo = TableInfo.read(db, "Video");
        if (!_infoVideo.equals(_existingVideo)) {
          return new RoomOpenHelper.ValidationResult(false, "Video(com.peltedex.scorpius.data.database.entity.Video).\n"
                  + " Expected:\n" + _infoVideo + "\n"
                  + " Found:\n" + _existingVideo);
        }
        // HeadsetMixerSourceType has 2 entries, both NOT NULL, with sourceTypeId as the key.
        final HashMap<String, TableInfo.Column> _columnsHeadsetMixerSourceType = new HashMap<String, TableInfo.Column>(2);
        _columnsHeadsetMixerSourceType.put("sourceTypeId", new TableInfo.Column("sourceTypeId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeadsetMixerSourceType.put("sourceTypeName", new TableInfo.Column("sourceTypeName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHeadsetMixerSourceType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHeadsetMixerSourceType = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHeadsetMixerSourceType = new TableInfo("HeadsetMixerSourceType", _columnsHeadsetMixerSourceType, _foreignKeysHeadsetMixerSourceType, _indicesHeadsetMixerSourceType);
        final TableInfo _existingHeadsetMixerSourceType = TableInfo.read(db, "HeadsetMixerSourceType");
        if (!_infoHeadsetMixerSourceType.equals(_existingHeadsetMixerSourceType)) {
          return new RoomOpenHelper.ValidationResult(false, "HeadsetMixerSourceType(com.peltedex.scorpius.data.database.entity.HeadsetMixerSourceType).\n"
                  + " Expected:\n" + _infoHeadsetMixerSourceType + "\n"
                  + " Found:\n" + _existingHeadsetMixerSourceType);
        }
        // HeadsetMixerSource: sourceId has key position 0 and id has 1, matching the AUTOINCREMENT
        // id key.
        final HashMap<String, TableInfo.Column> _columnsHeadsetMixerSource = new HashMap<String, TableInfo.Column>(4);
        _columnsHeadsetMixerSource.put("sourceId", new TableInfo.Column("sourceId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeadsetMixerSource.put("sourceName", new TableInfo.Column("sourceName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeadsetMixerSource.put("sourceTypeId", new TableInfo.Column("sourceTypeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeadsetMixerSource.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHeadsetMixerSource = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHeadsetMixerSource = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHeadsetMixerSource = new TableInfo("HeadsetMixerSource", _columnsHeadsetMixerSource, _foreignKeysHeadsetMixerSource, _indicesHeadsetMixerSource);
        final TableInfo _existingHeadsetMixerSource = TableInfo.read(db, "HeadsetMixerSource");
        if (!_infoHeadsetMixerSource.equals(_existingHeadsetMixerSource)) {
          return new RoomOpenHelper.ValidationResult(false, "HeadsetMixerSource(com.peltedex.scorpius.data.database.entity.HeadsetMixerSource).\n"
                  + " Expected:\n" + _infoHeadsetMixerSource + "\n"
                  + " Found:\n" + _existingHeadsetMixerSource);
        }
        // HeadsetMixer has 9 entries, including the four prefixed source columns, each checked by
        // its full prefixed name.
        final HashMap<String, TableInfo.Column> _columnsHeadsetMixer = new HashMap<String, TableInfo.Column>(9);
        _columnsHeadsetMixer.put("mixerId", new TableInfo.Column("mixerId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeadsetMixer.put("profileId", new TableInfo.Column("profileId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeadsetMixer.put("mix", new TableInfo.Column("mix", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeadsetMixer.put("userId", new TableInfo.Column("userId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeadsetMixer.put("isCustom", new TableInfo.Column("isCustom", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeadsetMixer.put("source_a_sourceTypeId", new TableInfo.Column("source_a_sourceTypeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeadsetMixer.put("source_a_sourceTypeName", new TableInfo.Column("source_a_sourceTypeName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeadsetMixer.put("source_b_sourceTypeId", new TableInfo.Column("source_b_sourceTypeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeadsetMixer.put("source_b_sourceTypeName", new TableInfo.Column("source_b_sourceTypeName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHeadsetMixer = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHeadsetMixer = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHeadsetMixer = new TableInfo("HeadsetMixer", _columnsHeadsetMixer, _foreignKeysHeadsetMixer, _indicesHeadsetMixer);
        final TableInfo _existingHeadsetMixer = TableInfo.read(db, "HeadsetMixer");
        if (!_infoHeadsetMixer.equals(_existingHeadsetMixer)) {
          return new RoomOpenHelper.ValidationResult(false, "HeadsetMixer(com.peltedex.scorpius.data.database.entity.HeadsetMixer).\n"
                  + " Expected:\n" + _infoHeadsetMixer + "\n"
                  + " Found:\n" + _existingHeadsetMixer);
        }
        // LogiDevice has 8 entries, all NOT NULL, with macAddress as a TEXT key.
        final HashMap<String, TableInfo.Column> _columnsLogiDevice = new HashMap<String, TableInfo.Column>(8);
        _columnsLogiDevice.put("macAddress", new TableInfo.Column("macAddress", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogiDevice.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogiDevice.put("model", new TableInfo.Column("model", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogiDevice.put("firmwareVersion", new TableInfo.Column("firmwareVersion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogiDevice.put("colorCode", new TableInfo.Column("colorCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogiDevice.put("hardwareRevision", new TableInfo.Column("hardwareRevision", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogiDevice.put("connectionType", new TableInfo.Column("connectionType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLogiDevice.put("lastConnectedTime", new TableInfo.Column("lastConnectedTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLogiDevice = new HashSet<TableInfo.ForeignKey>(0);
        // Capacity 1 holds the single expected index; this is the only table whose index set is
        // not empty.
        final HashSet<TableInfo.Index> _indicesLogiDevice = new HashSet<TableInfo.Index>(1);
        // Index name, unique flag, column list and sort orders must all match what CREATE UNIQUE
        // INDEX produced, with one ASC entry for its one column.
        _indicesLogiDevice.add(new TableInfo.Index("index_LogiDevice_macAddress", true, Arrays.asList("macAddress"), Arrays.asList("ASC")));
        final TableInfo _infoLogiDevice = new TableInfo("LogiDevice", _columnsLogiDevice, _foreignKeysLogiDevice, _indicesLogiDevice);
        final TableInfo _existingLogiDevice = TableInfo.read(db, "LogiDevice");
        if (!_infoLogiDevice.equals(_existingLogiDevice)) {
          return new RoomOpenHelper.ValidationResult(false, "LogiDevice(com.peltedex.scorpius.data.database.entity.LogiDevice).\n"
                  + " Expected:\n" + _infoLogiDevice + "\n"
                  + " Found:\n" + _existingLogiDevice);
        }
        // RougeOneHeadsetPreset has 13 entries, the shared preset columns plus noiseGate, with
        // presetId as the only key column.
        final HashMap<String, TableInfo.Column> _columnsRougeOneHeadsetPreset = new HashMap<String, TableInfo.Column>(13);
        _columnsRougeOneHeadsetPreset.put("eqIndex", new TableInfo.Column("eqIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRougeOneHeadsetPreset.put("eqInstance", new TableInfo.Column("eqInstance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRougeOneHeadsetPreset.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRougeOneHeadsetPreset.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRougeOneHeadsetPreset.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRougeOneHeadsetPreset.put("positionIndex", new TableInfo.Column("positionIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRougeOneHeadsetPreset.put("preEQGain", new TableInfo.Column("preEQGain", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRougeOneHeadsetPreset.put("presetId", new TableInfo.Column("presetId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRougeOneHeadsetPreset.put("bandInfo", new TableInfo.Column("bandInfo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRougeOneHeadsetPreset.put("advBandInfo", new TableInfo.Column("advBandInfo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRougeOneHeadsetPreset.put("bandCount", new TableInfo.Column("bandCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRougeOneHeadsetPreset.put("isAdvance", new TableInfo.Column("isAdvance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRougeOneHeadsetPreset.put("noiseGate", new TableInfo.Column("noiseGate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRougeOneHeadsetPreset = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRougeOneHeadsetPreset = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRougeOneHeadsetPreset = new TableInfo("RougeOneHeadsetPreset", _columnsRougeOneHeadsetPreset, _foreignKeysRougeOneHeadsetPreset, _indicesRougeOneHeadsetPreset);
        final TableInfo _existingRougeOneHeadsetPreset = TableInfo.read(db, "RougeOneHeadsetPreset");
        if (!_infoRougeOneHeadsetPreset.equals(_existingRougeOneHeadsetPreset)) {
          return new RoomOpenHelper.ValidationResult(false, "RougeOneHeadsetPreset(com.peltedex.scorpius.data.database.entity.RogueOneHeadsetPreset).\n"
                  + " Expected:\n" + _infoRougeOneHeadsetPreset + "\n"
                  + " Found:\n" + _existingRougeOneHeadsetPreset);
        }
        // RogueOneHeadsetRoutingPreset has 10 entries; name is the only nullable one.
        final HashMap<String, TableInfo.Column> _columnsRogueOneHeadsetRoutingPreset = new HashMap<String, TableInfo.Column>(10);
        _columnsRogueOneHeadsetRoutingPreset.put("presetId", new TableInfo.Column("presetId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRogueOneHeadsetRoutingPreset.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRogueOneHeadsetRoutingPreset.put("positionIndex", new TableInfo.Column("positionIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRogueOneHeadsetRoutingPreset.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRogueOneHeadsetRoutingPreset.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRogueOneHeadsetRoutingPreset.put("outputIndex", new TableInfo.Column("outputIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRogueOneHeadsetRoutingPreset.put("outputId", new TableInfo.Column("outputId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRogueOneHeadsetRoutingPreset.put("outputGain", new TableInfo.Column("outputGain", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRogueOneHeadsetRoutingPreset.put("outputMuteState", new TableInfo.Column("outputMuteState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRogueOneHeadsetRoutingPreset.put("inputInfo", new TableInfo.Column("inputInfo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRogueOneHeadsetRoutingPreset = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRogueOneHeadsetRoutingPreset = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRogueOneHeadsetRoutingPreset = new TableInfo("RogueOneHeadsetRoutingPreset", _columnsRogueOneHeadsetRoutingPreset, _foreignKeysRogueOneHeadsetRoutingPreset, _indicesRogueOneHeadsetRoutingPreset);
        final TableInfo _existingRogueOneHeadsetRoutingPreset = TableInfo.read(db, "RogueOneHeadsetRoutingPreset");
        if (!_infoRogueOneHeadsetRoutingPreset.equals(_existingRogueOneHeadsetRoutingPreset)) {
          return new RoomOpenHelper.ValidationResult(false, "RogueOneHeadsetRoutingPreset(com.peltedex.scorpius.data.database.entity.RogueOneHeadsetRoutingPreset).\n"
                  + " Expected:\n" + _infoRogueOneHeadsetRoutingPreset + "\n"
                  + " Found:\n" + _existingRogueOneHeadsetRoutingPreset);
        }
        // RogueOneProfiles: profileId has key position 1 and uuid has 0, the reverse of
        // VossProfiles below.
        final HashMap<String, TableInfo.Column> _columnsRogueOneProfiles = new HashMap<String, TableInfo.Column>(10);
        _columnsRogueOneProfiles.put("profileId", new TableInfo.Column("profileId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRogueOneProfiles.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRogueOneProfiles.put("profileName", new TableInfo.Column("profileName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRogueOneProfiles.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRogueOneProfiles.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRogueOneProfiles.put("positionIndex", new TableInfo.Column("positionIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRogueOneProfiles.put("ledBrightnessLevel", new TableInfo.Column("ledBrightnessLevel", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRogueOneProfiles.put("checkSum", new TableInfo.Column("checkSum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRogueOneProfiles.put("activeHeadphonePresetId", new TableInfo.Column("activeHeadphonePresetId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRogueOneProfiles.put("activeMicrophonePresetId", new TableInfo.Column("activeMicrophonePresetId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRogueOneProfiles = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRogueOneProfiles = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRogueOneProfiles = new TableInfo("RogueOneProfiles", _columnsRogueOneProfiles, _foreignKeysRogueOneProfiles, _indicesRogueOneProfiles);
        final TableInfo _existingRogueOneProfiles = TableInfo.read(db, "RogueOneProfiles");
        if (!_infoRogueOneProfiles.equals(_existingRogueOneProfiles)) {
          return new RoomOpenHelper.ValidationResult(false, "RogueOneProfiles(com.peltedex.scorpius.data.database.entity.RogueOneProfiles).\n"
                  + " Expected:\n" + _infoRogueOneProfiles + "\n"
                  + " Found:\n" + _existingRogueOneProfiles);
        }
        // LightSync has 6 entries, with effectName nullable and effectId as the key.
        final HashMap<String, TableInfo.Column> _columnsLightSync = new HashMap<String, TableInfo.Column>(6);
        _columnsLightSync.put("effectId", new TableInfo.Column("effectId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLightSync.put("effectName", new TableInfo.Column("effectName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLightSync.put("positionIndex", new TableInfo.Column("positionIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLightSync.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLightSync.put("micLed", new TableInfo.Column("micLed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLightSync.put("effectDescription", new TableInfo.Column("effectDescription", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLightSync = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLightSync = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLightSync = new TableInfo("LightSync", _columnsLightSync, _foreignKeysLightSync, _indicesLightSync);
        final TableInfo _existingLightSync = TableInfo.read(db, "LightSync");
        if (!_infoLightSync.equals(_existingLightSync)) {
          return new RoomOpenHelper.ValidationResult(false, "LightSync(com.peltedex.scorpius.data.database.entity.LightSync).\n"
                  + " Expected:\n" + _infoLightSync + "\n"
                  + " Found:\n" + _existingLightSync);
        }
        // VossHeadsetPreset has 13 entries: the shared preset columns plus uuid as NOT NULL TEXT.
        final HashMap<String, TableInfo.Column> _columnsVossHeadsetPreset = new HashMap<String, TableInfo.Column>(13);
        _columnsVossHeadsetPreset.put("eqIndex", new TableInfo.Column("eqIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVossHeadsetPreset.put("eqInstance", new TableInfo.Column("eqInstance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVossHeadsetPreset.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVossHeadsetPreset.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVossHeadsetPreset.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVossHeadsetPreset.put("positionIndex", new TableInfo.Column("positionIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVossHeadsetPreset.put("preEQGain", new TableInfo.Column("preEQGain", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVossHeadsetPreset.put("presetId", new TableInfo.Column("presetId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVossHeadsetPreset.put("bandInfo", new TableInfo.Column("bandInfo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVossHeadsetPreset.put("advBandInfo", new TableInfo.Column("advBandInfo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVossHeadsetPreset.put("bandCount", new TableInfo.Column("bandCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVossHeadsetPreset.put("isAdvance", new TableInfo.Column("isAdvance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVossHeadsetPreset.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVossHeadsetPreset = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVossHeadsetPreset = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVossHeadsetPreset = new TableInfo("VossHeadsetPreset", _columnsVossHeadsetPreset, _foreignKeysVossHeadsetPreset, _indicesVossHeadsetPreset);
        final TableInfo _existingVossHeadsetPreset = TableInfo.read(db, "VossHeadsetPreset");
        if (!_infoVossHeadsetPreset.equals(_existingVossHeadsetPreset)) {
          return new RoomOpenHelper.ValidationResult(false, "VossHeadsetPreset(com.peltedex.scorpius.data.database.entity.VossHeadsetPreset).\n"
                  + " Expected:\n" + _infoVossHeadsetPreset + "\n"
                  + " Found:\n" + _existingVossHeadsetPreset);
        }
        // VossProfiles has 19 entries. Capacity 19 rounds up to 32 buckets with a threshold of 24,
        // so filling the map causes no resize.
        final HashMap<String, TableInfo.Column> _columnsVossProfiles = new HashMap<String, TableInfo.Column>(19);
        // profileId is NOT NULL with key position 0, and uuid on the next entry has position 1,
        // because this table is keyed by uuid.
        _columnsVossProfiles.put("profileId", new TableInfo.Column("profileId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVossProfiles.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVossProfiles.put("profileName", new TableInfo.Column("profileName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVossProfiles.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVossProfiles.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVossProfiles.put("positionIndex", new TableInfo.Column("positionIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVossProfiles.put("checkSum", new TableInfo.Column("checkSum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVossProfiles.put("activeHeadphonePresetId", new TableInfo.Column("activeHeadphonePresetId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVossProfiles.put("activeMicrophonePresetId", new TableInfo.Column("activeMicrophonePresetId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVossProfiles.put("activeLightSyncPresetId", new TableInfo.Column("activeLightSyncPresetId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVossProfiles.put("activeHeadphonePresetIdBT", new TableInfo.Column("activeHeadphonePresetIdBT", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVossProfiles.put("activeHeadphonePresetIdLS", new TableInfo.Column("activeHeadphonePresetIdLS", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVossProfiles.put("effectDescription", new TableInfo.Column("effectDescription", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVossProfiles.put("activeLumaHeadphonePresetId", new TableInfo.Column("activeLumaHeadphonePresetId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVossProfiles.put("activeYsMicrophonePresetId", new TableInfo.Column("activeYsMicrophonePresetId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVossProfiles.put("activeYsLightSyncPresetId", new TableInfo.Column("activeYsLightSyncPresetId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVossProfiles.put("ysEffectDescription", new TableInfo.Column("ysEffectDescription", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVossProfiles.put("activeQuakeHeadphonePresetId", new TableInfo.Column("activeQuakeHeadphonePresetId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVossProfiles.put("activeQuakeMicrophonePresetId", new TableInfo.Column("activeQuakeMicrophonePresetId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVossProfiles = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVossProfiles = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVossProfiles = new TableInfo("VossProfiles", _columnsVossProfiles, _foreignKeysVossProfiles, _indicesVossProfiles);
        final TableInfo _existingVossProfiles = TableInfo.read(db, "VossProfiles");
        if (!_infoVossProfiles.equals(_existingVossProfiles)) {
          return new RoomOpenHelper.ValidationResult(false, "VossProfiles(com.peltedex.scorpius.data.database.entity.VossProfiles).\n"
                  + " Expected:\n" + _infoVossProfiles + "\n"
                  + " Found:\n" + _existingVossProfiles);
        }
        // VossMicrophonePreset has 26 entries. Apart from name, the nullable ones are the six
        // signalCleanUp Parameters columns.
        final HashMap<String, TableInfo.Column> _columnsVossMicrophonePreset = new HashMap<String, TableInfo.Column>(26);
        _columnsVossMicrophonePreset.put("eqIndex", new TableInfo.Column("eqIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVossMicrophonePreset.put("eqInstance", new TableInfo.Column("eqInstance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVossMicrophonePreset.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVossMicrophonePreset.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVossMicrophonePreset.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVossMicrophonePreset.put("positionIndex", new TableInfo.Column("positionIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVossMicrophonePreset.put("preEQGain", new TableInfo.Column("preEQGain", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVossMicrophonePreset.put("presetId", new TableInfo.Column("presetId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVossMicrophonePreset.put("bandInfo", new TableInfo.Column("bandInfo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVossMicrophonePreset.put("advBandInfo", new TableInfo.Column("advBandInfo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVossMicrophonePreset.put("bandCount", new TableInfo.Column("bandCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVossMicrophonePreset.put("isAdvance", new TableInfo.Column("isAdvance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVossMicrophonePreset.put("inputGain", new TableInfo.Column("inputGain", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVossMicrophonePreset.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVossMicrophonePreset.put("signalCleanUpNoiseReductionState", new TableInfo.Column("signalCleanUpNoiseReductionState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVossMicrophonePreset.put("signalCleanUpNoiseReductionParameters", new TableInfo.Column("signalCleanUpNoiseReductionParameters", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVossMicrophonePreset.put("signalCleanUpCompressorState", new TableInfo.Column("signalCleanUpCompressorState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVossMicrophonePreset.put("signalCleanUpCompressorParameters", new TableInfo.Column("signalCleanUpCompressorParameters", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVossMicrophonePreset.put("signalCleanUpDeesserState", new TableInfo.Column("signalCleanUpDeesserState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVossMicrophonePreset.put("signalCleanUpDeesserParameters", new TableInfo.Column("signalCleanUpDeesserParameters", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVossMicrophonePreset.put("signalCleanUpDepopperState", new TableInfo.Column("signalCleanUpDepopperState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVossMicrophonePreset.put("signalCleanUpDepopperParameters", new TableInfo.Column("signalCleanUpDepopperParameters", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVossMicrophonePreset.put("signalCleanUpNoiseGateState", new TableInfo.Column("signalCleanUpNoiseGateState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVossMicrophonePreset.put("signalCleanUpNoiseGateParameters", new TableInfo.Column("signalCleanUpNoiseGateParameters", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVossMicrophonePreset.put("signalCleanUpHighPassFilterState", new TableInfo.Column("signalCleanUpHighPassFilterState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVossMicrophonePreset.put("signalCleanUpHighPassFilterParameters", new TableInfo.Column("signalCleanUpHighPassFilterParameters", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysVossMicrophonePreset = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesVossMicrophonePreset = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVossMicrophonePreset = new TableInfo("VossMicrophonePreset", _columnsVossMicrophonePreset, _foreignKeysVossMicrophonePreset, _indicesVossMicrophonePreset);
        final TableInfo _existingVossMicrophonePreset = TableInfo.read(db, "VossMicrophonePreset");
        if (!_infoVossMicrophonePreset.equals(_existingVossMicrophonePreset)) {
          return new RoomOpenHelper.ValidationResult(false, "VossMicrophonePreset(com.peltedex.scorpius.data.database.entity.VossMicrophonePreset).\n"
                  + " Expected:\n" + _infoVossMicrophonePreset + "\n"
                  + " Found:\n" + _existingVossMicrophonePreset);
        }
        // YellowstoneHeadphonePreset has 15 entries; isBTMode and isLSMode are the two beyond the
        // VossHeadsetPreset layout.
        final HashMap<String, TableInfo.Column> _columnsYellowstoneHeadphonePreset = new HashMap<String, TableInfo.Column>(15);
        _columnsYellowstoneHeadphonePreset.put("eqIndex", new TableInfo.Column("eqIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsYellowstoneHeadphonePreset.put("eqInstance", new TableInfo.Column("eqInstance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsYellowstoneHeadphonePreset.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsYellowstoneHeadphonePreset.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsYellowstoneHeadphonePreset.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsYellowstoneHeadphonePreset.put("positionIndex", new TableInfo.Column("positionIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsYellowstoneHeadphonePreset.put("preEQGain", new TableInfo.Column("preEQGain", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsYellowstoneHeadphonePreset.put("presetId", new TableInfo.Column("presetId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsYellowstoneHeadphonePreset.put("bandInfo", new TableInfo.Column("bandInfo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsYellowstoneHeadphonePreset.put("advBandInfo", new TableInfo.Column("advBandInfo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsYellowstoneHeadphonePreset.put("bandCount", new TableInfo.Column("bandCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsYellowstoneHeadphonePreset.put("isAdvance", new TableInfo.Column("isAdvance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsYellowstoneHeadphonePreset.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsYellowstoneHeadphonePreset.put("isBTMode", new TableInfo.Column("isBTMode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsYellowstoneHeadphonePreset.put("isLSMode", new TableInfo.Column("isLSMode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysYellowstoneHeadphonePreset = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesYellowstoneHeadphonePreset = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoYellowstoneHeadphonePreset = new TableInfo("YellowstoneHeadphonePreset", _columnsYellowstoneHeadphonePreset, _foreignKeysYellowstoneHeadphonePreset, _indicesYellowstoneHeadphonePreset);
        final TableInfo _existingYellowstoneHeadphonePreset = TableInfo.read(db, "YellowstoneHeadphonePreset");
        if (!_infoYellowstoneHeadphonePreset.equals(_existingYellowstoneHeadphonePreset)) {
          return new RoomOpenHelper.ValidationResult(false, "YellowstoneHeadphonePreset(com.peltedex.scorpius.data.database.entity.YellowstoneHeadphonePreset).\n"
                  + " Expected:\n" + _infoYellowstoneHeadphonePreset + "\n"
                  + " Found:\n" + _existingYellowstoneHeadphonePreset);
        }
        // LumaHeadphonePreset has the same 13 entries as VossHeadsetPreset, checked against its
        // own table name.
        final HashMap<String, TableInfo.Column> _columnsLumaHeadphonePreset = new HashMap<String, TableInfo.Column>(13);
        _columnsLumaHeadphonePreset.put("eqIndex", new TableInfo.Column("eqIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLumaHeadphonePreset.put("eqInstance", new TableInfo.Column("eqInstance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLumaHeadphonePreset.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLumaHeadphonePreset.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLumaHeadphonePreset.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLumaHeadphonePreset.put("positionIndex", new TableInfo.Column("positionIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLumaHeadphonePreset.put("preEQGain", new TableInfo.Column("preEQGain", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLumaHeadphonePreset.put("presetId", new TableInfo.Column("presetId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLumaHeadphonePreset.put("bandInfo", new TableInfo.Column("bandInfo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLumaHeadphonePreset.put("advBandInfo", new TableInfo.Column("advBandInfo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLumaHeadphonePreset.put("bandCount", new TableInfo.Column("bandCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLumaHeadphonePreset.put("isAdvance", new TableInfo.Column("isAdvance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLumaHeadphonePreset.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLumaHeadphonePreset = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLumaHeadphonePreset = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLumaHeadphonePreset = new TableInfo("LumaHeadphonePreset", _columnsLumaHeadphonePreset, _foreignKeysLumaHeadphonePreset, _indicesLumaHeadphonePreset);
        final TableInfo _existingLumaHeadphonePreset = TableInfo.read(db, "LumaHeadphonePreset");
        if (!_infoLumaHeadphonePreset.equals(_existingLumaHeadphonePreset)) {
          return new RoomOpenHelper.ValidationResult(false, "LumaHeadphonePreset(com.peltedex.scorpius.data.database.entity.LumaHeadphonePreset).\n"
                  + " Expected:\n" + _infoLumaHeadphonePreset + "\n"
                  + " Found:\n" + _existingLumaHeadphonePreset);
        }
        // YellowstoneMicrophonePreset has 26 entries in the same layout as VossMicrophonePreset.
        final HashMap<String, TableInfo.Column> _columnsYellowstoneMicrophonePreset = new HashMap<String, TableInfo.Column>(26);
        _columnsYellowstoneMicrophonePreset.put("eqIndex", new TableInfo.Column("eqIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsYellowstoneMicrophonePreset.put("eqInstance", new TableInfo.Column("eqInstance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsYellowstoneMicrophonePreset.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsYellowstoneMicrophonePreset.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsYellowstoneMicrophonePreset.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsYellowstoneMicrophonePreset.put("positionIndex", new TableInfo.Column("positionIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsYellowstoneMicrophonePreset.put("preEQGain", new TableInfo.Column("preEQGain", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsYellowstoneMicrophonePreset.put("presetId", new TableInfo.Column("presetId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsYellowstoneMicrophonePreset.put("bandInfo", new TableInfo.Column("bandInfo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsYellowstoneMicrophonePreset.put("advBandInfo", new TableInfo.Column("advBandInfo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsYellowstoneMicrophonePreset.put("bandCount", new TableInfo.Column("bandCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsYellowstoneMicrophonePreset.put("isAdvance", new TableInfo.Column("isAdvance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsYellowstoneMicrophonePreset.put("inputGain", new TableInfo.Column("inputGain", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsYellowstoneMicrophonePreset.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsYellowstoneMicrophonePreset.put("signalCleanUpNoiseReductionState", new TableInfo.Column("signalCleanUpNoiseReductionState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsYellowstoneMicrophonePreset.put("signalCleanUpNoiseReductionParameters", new TableInfo.Column("signalCleanUpNoiseReductionParameters", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsYellowstoneMicrophonePreset.put("signalCleanUpCompressorState", new TableInfo.Column("signalCleanUpCompressorState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsYellowstoneMicrophonePreset.put("signalCleanUpCompressorParameters", new TableInfo.Column("signalCleanUpCompressorParameters", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsYellowstoneMicrophonePreset.put("signalCleanUpDeesserState", new TableInfo.Column("signalCleanUpDeesserState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsYellowstoneMicrophonePreset.put("signalCleanUpDeesserParameters", new TableInfo.Column("signalCleanUpDeesserParameters", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsYellowstoneMicrophonePreset.put("signalCleanUpDepopperState", new TableInfo.Column("signalCleanUpDepopperState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsYellowstoneMicrophonePreset.put("signalCleanUpDepopperParameters", new TableInfo.Column("signalCleanUpDepopperParameters", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsYellowstoneMicrophonePreset.put("signalCleanUpNoiseGateState", new TableInfo.Column("signalCleanUpNoiseGateState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsYellowstoneMicrophonePreset.put("signalCleanUpNoiseGateParameters", new TableInfo.Column("signalCleanUpNoiseGateParameters", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsYellowstoneMicrophonePreset.put("signalCleanUpHighPassFilterState", new TableInfo.Column("signalCleanUpHighPassFilterState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsYellowstoneMicrophonePreset.put("signalCleanUpHighPassFilterParameters", new TableInfo.Column("signalCleanUpHighPassFilterParameters", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysYellowstoneMicrophonePreset = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesYellowstoneMicrophonePreset = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoYellowstoneMicrophonePreset = new TableInfo("YellowstoneMicrophonePreset", _columnsYellowstoneMicrophonePreset, _foreignKeysYellowstoneMicrophonePreset, _indicesYellowstoneMicrophonePreset);
        final TableInfo _existingYellowstoneMicrophonePreset = TableInfo.read(db, "YellowstoneMicrophonePreset");
        if (!_infoYellowstoneMicrophonePreset.equals(_existingYellowstoneMicrophonePreset)) {
          return new RoomOpenHelper.ValidationResult(false, "YellowstoneMicrophonePreset(com.peltedex.scorpius.data.database.entity.YellowstoneMicrophonePreset).\n"
                  + " Expected:\n" + _infoYellowstoneMicrophonePreset + "\n"
                  + " Found:\n" + _existingYellowstoneMicrophonePreset);
        }
        // YellowstoneLightSync has 6 entries, the same as LightSync.
        final HashMap<String, TableInfo.Column> _columnsYellowstoneLightSync = new HashMap<String, TableInfo.Column>(6);
        _columnsYellowstoneLightSync.put("effectId", new TableInfo.Column("effectId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsYellowstoneLightSync.put("effectName", new TableInfo.Column("effectName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsYellowstoneLightSync.put("positionIndex", new TableInfo.Column("positionIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsYellowstoneLightSync.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsYellowstoneLightSync.put("micLed", new TableInfo.Column("micLed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsYellowstoneLightSync.put("effectDescription", new TableInfo.Column("effectDescription", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysYellowstoneLightSync = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesYellowstoneLightSync = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoYellowstoneLightSync = new TableInfo("YellowstoneLightSync", _columnsYellowstoneLightSync, _foreignKeysYellowstoneLightSync, _indicesYellowstoneLightSync);
        final TableInfo _existingYellowstoneLightSync = TableInfo.read(db, "YellowstoneLightSync");
        if (!_infoYellowstoneLightSync.equals(_existingYellowstoneLightSync)) {
          return new RoomOpenHelper.ValidationResult(false, "YellowstoneLightSync(com.peltedex.scorpius.data.database.entity.YellowstoneLightSync).\n"
                  + " Expected:\n" + _infoYellowstoneLightSync + "\n"
                  + " Found:\n" + _existingYellowstoneLightSync);
        }
        // ChecksumMacAddressMapping has 2 entries: a TEXT macAddress key and a NOT NULL INTEGER
        // checkSum.
        final HashMap<String, TableInfo.Column> _columnsChecksumMacAddressMapping = new HashMap<String, TableInfo.Column>(2);
        _columnsChecksumMacAddressMapping.put("macAddress", new TableInfo.Column("macAddress", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChecksumMacAddressMapping.put("checkSum", new TableInfo.Column("checkSum", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChecksumMacAddressMapping = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChecksumMacAddressMapping = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChecksumMacAddressMapping = new TableInfo("ChecksumMacAddressMapping", _columnsChecksumMacAddressMapping, _foreignKeysChecksumMacAddressMapping, _indicesChecksumMacAddressMapping);
        final TableInfo _existingChecksumMacAddressMapping = TableInfo.read(db, "ChecksumMacAddressMapping");
        if (!_infoChecksumMacAddressMapping.equals(_existingChecksumMacAddressMapping)) {
          return new RoomOpenHelper.ValidationResult(false, "ChecksumMacAddressMapping(com.peltedex.scorpius.data.database.entity.ChecksumMacAddressMapping).\n"
                  + " Expected:\n" + _infoChecksumMacAddressMapping + "\n"
                  + " Found:\n" + _existingChecksumMacAddressMapping);
        }
        // QuakeHeadsetPreset has 13 entries, the same as VossHeadsetPreset.
        final HashMap<String, TableInfo.Column> _columnsQuakeHeadsetPreset = new HashMap<String, TableInfo.Column>(13);
        _columnsQuakeHeadsetPreset.put("eqIndex", new TableInfo.Column("eqIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuakeHeadsetPreset.put("eqInstance", new TableInfo.Column("eqInstance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuakeHeadsetPreset.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuakeHeadsetPreset.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuakeHeadsetPreset.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuakeHeadsetPreset.put("positionIndex", new TableInfo.Column("positionIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuakeHeadsetPreset.put("preEQGain", new TableInfo.Column("preEQGain", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuakeHeadsetPreset.put("presetId", new TableInfo.Column("presetId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuakeHeadsetPreset.put("bandInfo", new TableInfo.Column("bandInfo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuakeHeadsetPreset.put("advBandInfo", new TableInfo.Column("advBandInfo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuakeHeadsetPreset.put("bandCount", new TableInfo.Column("bandCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuakeHeadsetPreset.put("isAdvance", new TableInfo.Column("isAdvance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuakeHeadsetPreset.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuakeHeadsetPreset = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuakeHeadsetPreset = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuakeHeadsetPreset = new TableInfo("QuakeHeadsetPreset", _columnsQuakeHeadsetPreset, _foreignKeysQuakeHeadsetPreset, _indicesQuakeHeadsetPreset);
        final TableInfo _existingQuakeHeadsetPreset = TableInfo.read(db, "QuakeHeadsetPreset");
        if (!_infoQuakeHeadsetPreset.equals(_existingQuakeHeadsetPreset)) {
          return new RoomOpenHelper.ValidationResult(false, "QuakeHeadsetPreset(com.peltedex.scorpius.data.database.entity.QuakeHeadsetPreset).\n"
                  + " Expected:\n" + _infoQuakeHeadsetPreset + "\n"
                  + " Found:\n" + _existingQuakeHeadsetPreset);
        }
        // QuakeMicrophonePreset has 26 entries, the same as the other two microphone preset
        // tables.
        final HashMap<String, TableInfo.Column> _columnsQuakeMicrophonePreset = new HashMap<String, TableInfo.Column>(26);
        _columnsQuakeMicrophonePreset.put("eqIndex", new TableInfo.Column("eqIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuakeMicrophonePreset.put("eqInstance", new TableInfo.Column("eqInstance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuakeMicrophonePreset.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuakeMicrophonePreset.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuakeMicrophonePreset.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuakeMicrophonePreset.put("positionIndex", new TableInfo.Column("positionIndex", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuakeMicrophonePreset.put("preEQGain", new TableInfo.Column("preEQGain", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuakeMicrophonePreset.put("presetId", new TableInfo.Column("presetId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuakeMicrophonePreset.put("bandInfo", new TableInfo.Column("bandInfo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuakeMicrophonePreset.put("advBandInfo", new TableInfo.Column("advBandInfo", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuakeMicrophonePreset.put("bandCount", new TableInfo.Column("bandCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuakeMicrophonePreset.put("isAdvance", new TableInfo.Column("isAdvance", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuakeMicrophonePreset.put("inputGain", new TableInfo.Column("inputGain", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuakeMicrophonePreset.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuakeMicrophonePreset.put("signalCleanUpNoiseReductionState", new TableInfo.Column("signalCleanUpNoiseReductionState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuakeMicrophonePreset.put("signalCleanUpNoiseReductionParameters", new TableInfo.Column("signalCleanUpNoiseReductionParameters", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuakeMicrophonePreset.put("signalCleanUpCompressorState", new TableInfo.Column("signalCleanUpCompressorState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuakeMicrophonePreset.put("signalCleanUpCompressorParameters", new TableInfo.Column("signalCleanUpCompressorParameters", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuakeMicrophonePreset.put("signalCleanUpDeesserState", new TableInfo.Column("signalCleanUpDeesserState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuakeMicrophonePreset.put("signalCleanUpDeesserParameters", new TableInfo.Column("signalCleanUpDeesserParameters", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuakeMicrophonePreset.put("signalCleanUpDepopperState", new TableInfo.Column("signalCleanUpDepopperState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuakeMicrophonePreset.put("signalCleanUpDepopperParameters", new TableInfo.Column("signalCleanUpDepopperParameters", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuakeMicrophonePreset.put("signalCleanUpNoiseGateState", new TableInfo.Column("signalCleanUpNoiseGateState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuakeMicrophonePreset.put("signalCleanUpNoiseGateParameters", new TableInfo.Column("signalCleanUpNoiseGateParameters", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuakeMicrophonePreset.put("signalCleanUpHighPassFilterState", new TableInfo.Column("signalCleanUpHighPassFilterState", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsQuakeMicrophonePreset.put("signalCleanUpHighPassFilterParameters", new TableInfo.Column("signalCleanUpHighPassFilterParameters", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysQuakeMicrophonePreset = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesQuakeMicrophonePreset = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoQuakeMicrophonePreset = new TableInfo("QuakeMicrophonePreset", _columnsQuakeMicrophonePreset, _foreignKeysQuakeMicrophonePreset, _indicesQuakeMicrophonePreset);
        final TableInfo _existingQuakeMicrophonePreset = TableInfo.read(db, "QuakeMicrophonePreset");
        if (!_infoQuakeMicrophonePreset.equals(_existingQuakeMicrophonePreset)) {
          return new RoomOpenHelper.ValidationResult(false, "QuakeMicrophonePreset(com.peltedex.scorpius.data.database.entity.QuakeMicrophonePreset).\n"
                  + " Expected:\n" + _infoQuakeMicrophonePreset + "\n"
                  + " Found:\n" + _existingQuakeMicrophonePreset);
        }
        // Headset has 6 entries. Four TEXT columns are expected nullable, matching its CREATE
        // statement, while LogiDevice expects its same-named columns NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsHeadset = new HashMap<String, TableInfo.Column>(6);
        _columnsHeadset.put("macAddress", new TableInfo.Column("macAddress", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeadset.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeadset.put("model", new TableInfo.Column("model", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeadset.put("firmwareVersion", new TableInfo.Column("firmwareVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeadset.put("colorCode", new TableInfo.Column("colorCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHeadset.put("hardwareRevision", new TableInfo.Column("hardwareRevision", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHeadset = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHeadset = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHeadset = new TableInfo("Headset", _columnsHeadset, _foreignKeysHeadset, _indicesHeadset);
        final TableInfo _existingHeadset = TableInfo.read(db, "Headset");
        if (!_infoHeadset.equals(_existingHeadset)) {
          return new RoomOpenHelper.ValidationResult(false, "Headset(com.peltedex.scorpius.data.database.entity.Headset).\n"
                  + " Expected:\n" + _infoHeadset + "\n"
                  + " Found:\n" + _existingHeadset);
        }
        // Reached only when all 25 tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "f13b3a0ec67b156486b05f166e1c94cf", "5145be7b55833354af40672d4ec6f7a4");
    // Only the context, file name and callback are set. A null configuration.name gives an
    // in-memory database under SupportSQLiteOpenHelper's contract.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory set on the builder decides which SQLite implementation backs the helper; this
    // class only supplies the callback.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the tables whose changes observers can follow. The base class calls this once while it
  // initialises.
  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no FTS shadow tables and no views. A view added
    // to the schema would need its underlying tables listed in _viewTables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // The 25 names must be spelled exactly as in createAllTables, because the tracker rejects
    // observers for a name missing from this list. room_master_table is not listed, so its writes
    // notify no one.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "HeadsetProfile","HeadsetEQProfile","Profiles","MicroPhone","Modules","Video","HeadsetMixerSourceType","HeadsetMixerSource","HeadsetMixer","LogiDevice","RougeOneHeadsetPreset","RogueOneHeadsetRoutingPreset","RogueOneProfiles","LightSync","VossHeadsetPreset","VossProfiles","VossMicrophonePreset","YellowstoneHeadphonePreset","LumaHeadphonePreset","YellowstoneMicrophonePreset","YellowstoneLightSync","ChecksumMacAddressMapping","QuakeHeadsetPreset","QuakeMicrophonePreset","Headset");
  }

  // Empties every table made in createAllTables but leaves room_master_table alone, so the schema,
  // stored hash and version survive. The cached DAO fields are not touched.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, unless main-thread queries were allowed on the
    // builder. Clearing 25 tables plus VACUUM can block for a long time.
    super.assertNotMainThread();
    // Asking for the writable database may open the file first, which runs the open callback
    // (create, migrate, validate) before any row is deleted.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Goes through the base class rather than _db, so Room's transaction handling applies. Its
      // endTransaction refreshes the invalidation tracker once no transaction remains, so
      // observers of the cleared tables are notified.
      super.beginTransaction();
      // DELETE without WHERE removes all rows but leaves sqlite_sequence alone, so AUTOINCREMENT
      // tables keep counting. If MicroPhone's highest id was 7 before the clear, the next inserted
      // microphone gets 8, not 1.
      _db.execSQL("DELETE FROM `HeadsetProfile`");
      _db.execSQL("DELETE FROM `HeadsetEQProfile`");
      _db.execSQL("DELETE FROM `Profiles`");
      _db.execSQL("DELETE FROM `MicroPhone`");
      _db.execSQL("DELETE FROM `Modules`");
      _db.execSQL("DELETE FROM `Video`");
      _db.execSQL("DELETE FROM `HeadsetMixerSourceType`");
      _db.execSQL("DELETE FROM `HeadsetMixerSource`");
      _db.execSQL("DELETE FROM `HeadsetMixer`");
      _db.execSQL("DELETE FROM `LogiDevice`");
      _db.execSQL("DELETE FROM `RougeOneHeadsetPreset`");
      _db.execSQL("DELETE FROM `RogueOneHeadsetRoutingPreset`");
      _db.execSQL("DELETE FROM `RogueOneProfiles`");
      _db.execSQL("DELETE FROM `LightSync`");
      _db.execSQL("DELETE FROM `VossHeadsetPreset`");
      _db.execSQL("DELETE FROM `VossProfiles`");
      _db.execSQL("DELETE FROM `VossMicrophonePreset`");
      _db.execSQL("DELETE FROM `YellowstoneHeadphonePreset`");
      _db.execSQL("DELETE FROM `LumaHeadphonePreset`");
      _db.execSQL("DELETE FROM `YellowstoneMicrophonePreset`");
      _db.execSQL("DELETE FROM `YellowstoneLightSync`");
      _db.execSQL("DELETE FROM `ChecksumMacAddressMapping`");
      _db.execSQL("DELETE FROM `QuakeHeadsetPreset`");
      _db.execSQL("DELETE FROM `QuakeMicrophonePreset`");
      _db.execSQL("DELETE FROM `Headset`");
      // Success is marked only after all 25 deletes have run. If any one throws, endTransaction
      // rolls everything back, so no table is left cleared while the others keep their rows.
      super.setTransactionSuccessful();
    } finally {
      // Commits when success was marked and rolls back otherwise. It sits in finally so the
      // transaction ends even when a delete throws, and the exception still propagates after the
      // steps below.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM fails inside a transaction. inTransaction stays true when clearAllTables was called
      // within an outer transaction, since ending the inner one does not end the outer, and in
      // that case the compaction is skipped.
      if (!_db.inTransaction()) {
        // Rebuilds the file so the pages the deletes freed are released and the file shrinks. On a
        // large database this is the slowest step.
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps each DAO interface to the converter classes its implementation reports needing. The base
  // class checks this during initialisation against converter instances supplied on the builder,
  // and a required converter that was not supplied makes initialisation fail.
  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // There are 23 keys, one per DAO accessor, because the map is per DAO rather than per table.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(EQProfileDao.class, EQProfileDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ProfilesDao.class, ProfilesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(MicroPhoneDao.class, MicroPhoneDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ModulesDao.class, ModulesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VideoDao.class, VideoDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HeadsetMixerDao.class, HeadsetMixerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(HeadSetProfilesDao.class, HeadSetProfilesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LogiDeviceDao.class, LogiDeviceDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RougeOneHeadsetPresetDao.class, RougeOneHeadsetPresetDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RogueOneHeadsetRoutingPresetDao.class, RogueOneHeadsetRoutingPresetDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RougeOneProfileDao.class, RougeOneProfileDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LightSyncDao.class, LightSyncDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VossHeadsetPresetDao.class, VossHeadsetPresetDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VossProfileDao.class, VossProfileDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VossMicrophonePresetDao.class, VossMicrophonePresetDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(YellowstoneHeadphonePresetDao.class, YellowstoneHeadphonePresetDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LumaHeadphonePresetDao.class, LumaHeadphonePresetDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(YellowstoneMicrophonePresetDao.class, YellowstoneMicrophonePresetDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(YellowstoneLightSyncDao.class, YellowstoneLightSyncDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ChecksumMacAddressMappingDao.class, ChecksumMacAddressMappingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(QuakeHeadsetPresetDao.class, QuakeHeadsetPresetDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(QuakeMicrophonePresetDao.class, QuakeMicrophonePresetDao_Impl.getRequiredConverters());
    // A DAO whose list is empty still gets a key, so every accessor's DAO is covered by the check.
    _typeConvertersMap.put(HeadsetDao.class, HeadsetDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // The set is empty because no auto-migration needs a spec class, so the builder does not have to
  // supply any AutoMigrationSpec instances.
  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // autoMigrationSpecs is never read, because the list returned has no migration to hand it to.
  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations exist. Reaching version 15 from an older file depends entirely on
    // migrations added on the builder, or on the destructive fallback if the builder enables it.
    return Arrays.asList();
  }

  // Returns one EQProfileDao for this database, creating it on the first call. The common path
  // reads the volatile field once without locking; only a call that sees null enters the
  // synchronized block.
  @Override
  public EQProfileDao eqProfileDao() {
    if (_eQProfileDao != null) {
      return _eQProfileDao;
    } else {
      // Locks on this database object, so two threads that both saw null on the fast path are
      // serialised here. All 23 accessors share this monitor, so first calls to different DAOs
      // briefly wait on one another.
      synchronized(this) {
        // Second check inside the lock. The thread that arrives second sees the DAO the first one
        // stored and reuses it, so exactly one EQProfileDao_Impl is built even under a race.
        if(_eQProfileDao == null) {
          // The DAO receives this database and runs its queries through it, so it always works
          // against this instance's open helper.
          _eQProfileDao = new EQProfileDao_Impl(this);
        }
        // Returns from inside the lock. The volatile write above is already visible to later
        // unlocked readers.
        return _eQProfileDao;
      }
    }
  }

  // Same double-checked pattern as eqProfileDao(): ProfilesDao is built once under the lock on
  // this, then returned from _profilesDao without locking.
  @Override
  public ProfilesDao profilesDao() {
    if (_profilesDao != null) {
      return _profilesDao;
    } else {
      synchronized(this) {
        if(_profilesDao == null) {
          _profilesDao = new ProfilesDao_Impl(this);
        }
        return _profilesDao;
      }
    }
  }

  // MicroPhoneDao is made on first request and reused afterwards. Concurrent first calls still
  // produce one instance because of the re-check under the lock.
  @Override
  public MicroPhoneDao microPhoneDao() {
    if (_microPhoneDao != null) {
      return _microPhoneDao;
    } else {
      synchronized(this) {
        if(_microPhoneDao == null) {
          _microPhoneDao = new MicroPhoneDao_Impl(this);
        }
        return _microPhoneDao;
      }
    }
  }

  // Returns the single ModulesDao for this database, built lazily with this instance as its
  // argument.
  @Override
  public ModulesDao modulesDao() {
    if (_modulesDao != null) {
      return _modulesDao;
    } else {
      synchronized(this) {
        if(_modulesDao == null) {
          _modulesDao = new ModulesDao_Impl(this);
        }
        return _modulesDao;
      }
    }
  }

  // Returns the single VideoDao. The unlocked read covers every call after the first.
  @Override
  public VideoDao videoDao() {
    if (_videoDao != null) {
      return _videoDao;
    } else {
      synchronized(this) {
        if(_videoDao == null) {
          _videoDao = new VideoDao_Impl(this);
        }
        return _videoDao;
      }
    }
  }

  // Returns the single HeadsetMixerDao, creating it under the lock on this only when the cached
  // field is still null.
  @Override
  public HeadsetMixerDao headsetMixerDao() {
    if (_headsetMixerDao != null) {
      return _headsetMixerDao;
    } else {
      synchronized(this) {
        if(_headsetMixerDao == null) {
          _headsetMixerDao = new HeadsetMixerDao_Impl(this);
        }
        return _headsetMixerDao;
      }
    }
  }

  // Returns a HeadSetProfilesDao held in _headSetProfilesDao, using the same lazy, double-checked
  // creation as the other accessors.
  @Override
  public HeadSetProfilesDao headsetProfileDao() {
    if (_headSetProfilesDao != null) {
      return _headSetProfilesDao;
    } else {
      synchronized(this) {
        if(_headSetProfilesDao == null) {
          _headSetProfilesDao = new HeadSetProfilesDao_Impl(this);
        }
        return _headSetProfilesDao;
      }
    }
  }

  // Returns the single LogiDeviceDao for this database, built on first use.
  @Override
  public LogiDeviceDao logiDeviceDao() {
    if (_logiDeviceDao != null) {
      return _logiDeviceDao;
    } else {
      synchronized(this) {
        if(_logiDeviceDao == null) {
          _logiDeviceDao = new LogiDeviceDao_Impl(this);
        }
        return _logiDeviceDao;
      }
    }
  }

  // Returns the single RougeOneHeadsetPresetDao. A null field on the fast path leads to the locked
  // re-check and, at most once, construction.
  @Override
  public RougeOneHeadsetPresetDao rougeOneHeadsetPresetDao() {
    if (_rougeOneHeadsetPresetDao != null) {
      return _rougeOneHeadsetPresetDao;
    } else {
      synchronized(this) {
        if(_rougeOneHeadsetPresetDao == null) {
          _rougeOneHeadsetPresetDao = new RougeOneHeadsetPresetDao_Impl(this);
        }
        return _rougeOneHeadsetPresetDao;
      }
    }
  }

  // Returns the single RogueOneHeadsetRoutingPresetDao, built lazily with this database.
  @Override
  public RogueOneHeadsetRoutingPresetDao rogueOneHeadsetRoutingPresetDao() {
    if (_rogueOneHeadsetRoutingPresetDao != null) {
      return _rogueOneHeadsetRoutingPresetDao;
    } else {
      synchronized(this) {
        if(_rogueOneHeadsetRoutingPresetDao == null) {
          _rogueOneHeadsetRoutingPresetDao = new RogueOneHeadsetRoutingPresetDao_Impl(this);
        }
        return _rogueOneHeadsetRoutingPresetDao;
      }
    }
  }

  // Returns the single RougeOneProfileDao, created once and cached in _rougeOneProfileDao.
  @Override
  public RougeOneProfileDao rougeOneProfileDao() {
    if (_rougeOneProfileDao != null) {
      return _rougeOneProfileDao;
    } else {
      synchronized(this) {
        if(_rougeOneProfileDao == null) {
          _rougeOneProfileDao = new RougeOneProfileDao_Impl(this);
        }
        return _rougeOneProfileDao;
      }
    }
  }

  // Returns the single LightSyncDao. It is separate from the DAO that yellowstonelightSyncDao()
  // returns, which has its own field.
  @Override
  public LightSyncDao lightSyncDao() {
    if (_lightSyncDao != null) {
      return _lightSyncDao;
    } else {
      synchronized(this) {
        if(_lightSyncDao == null) {
          _lightSyncDao = new LightSyncDao_Impl(this);
        }
        return _lightSyncDao;
      }
    }
  }

  // Returns the single VossHeadsetPresetDao, built the first time any thread asks for it.
  @Override
  public VossHeadsetPresetDao vossHeadsetPresetDao() {
    if (_vossHeadsetPresetDao != null) {
      return _vossHeadsetPresetDao;
    } else {
      synchronized(this) {
        if(_vossHeadsetPresetDao == null) {
          _vossHeadsetPresetDao = new VossHeadsetPresetDao_Impl(this);
        }
        return _vossHeadsetPresetDao;
      }
    }
  }

  // Returns the single VossProfileDao, using the same volatile fast path and locked re-check.
  @Override
  public VossProfileDao vossProfileDao() {
    if (_vossProfileDao != null) {
      return _vossProfileDao;
    } else {
      synchronized(this) {
        if(_vossProfileDao == null) {
          _vossProfileDao = new VossProfileDao_Impl(this);
        }
        return _vossProfileDao;
      }
    }
  }

  // Returns a VossMicrophonePresetDao through the accessor named vossMicrophonePreset, cached in
  // _vossMicrophonePresetDao after the first call.
  @Override
  public VossMicrophonePresetDao vossMicrophonePreset() {
    if (_vossMicrophonePresetDao != null) {
      return _vossMicrophonePresetDao;
    } else {
      synchronized(this) {
        if(_vossMicrophonePresetDao == null) {
          _vossMicrophonePresetDao = new VossMicrophonePresetDao_Impl(this);
        }
        return _vossMicrophonePresetDao;
      }
    }
  }

  // Returns the single YellowstoneHeadphonePresetDao, created lazily under the lock on this.
  @Override
  public YellowstoneHeadphonePresetDao yellowstoneHeadphonePresetDao() {
    if (_yellowstoneHeadphonePresetDao != null) {
      return _yellowstoneHeadphonePresetDao;
    } else {
      synchronized(this) {
        if(_yellowstoneHeadphonePresetDao == null) {
          _yellowstoneHeadphonePresetDao = new YellowstoneHeadphonePresetDao_Impl(this);
        }
        return _yellowstoneHeadphonePresetDao;
      }
    }
  }

  // Returns the single LumaHeadphonePresetDao, created lazily under the lock on this.
  @Override
  public LumaHeadphonePresetDao lumaHeadphonePresetDao() {
    if (_lumaHeadphonePresetDao != null) {
      return _lumaHeadphonePresetDao;
    } else {
      synchronized(this) {
        if(_lumaHeadphonePresetDao == null) {
          _lumaHeadphonePresetDao = new LumaHeadphonePresetDao_Impl(this);
        }
        return _lumaHeadphonePresetDao;
      }
    }
  }

  // Returns the single YellowstoneMicrophonePresetDao, built once per database instance.
  @Override
  public YellowstoneMicrophonePresetDao yellowstoneMicrophonePresetDao() {
    if (_yellowstoneMicrophonePresetDao != null) {
      return _yellowstoneMicrophonePresetDao;
    } else {
      synchronized(this) {
        if(_yellowstoneMicrophonePresetDao == null) {
          _yellowstoneMicrophonePresetDao = new YellowstoneMicrophonePresetDao_Impl(this);
        }
        return _yellowstoneMicrophonePresetDao;
      }
    }
  }

  // Returns the YellowstoneLightSyncDao cached in _yellowstoneLightSyncDao, built on the first
  // call.
  @Override
  public YellowstoneLightSyncDao yellowstonelightSyncDao() {
    if (_yellowstoneLightSyncDao != null) {
      return _yellowstoneLightSyncDao;
    } else {
      synchronized(this) {
        if(_yellowstoneLightSyncDao == null) {
          _yellowstoneLightSyncDao = new YellowstoneLightSyncDao_Impl(this);
        }
        return _yellowstoneLightSyncDao;
      }
    }
  }

  // Returns the single ChecksumMacAddressMappingDao, built on first use and reused afterwards.
  @Override
  public ChecksumMacAddressMappingDao checksumMacAddressMappingDao() {
    if (_checksumMacAddressMappingDao != null) {
      return _checksumMacAddressMappingDao;
    } else {
      synchronized(this) {
        if(_checksumMacAddressMappingDao == null) {
          _checksumMacAddressMappingDao = new ChecksumMacAddressMappingDao_Impl(this);
        }
        return _checksumMacAddressMappingDao;
      }
    }
  }

  // Returns the single QuakeHeadsetPresetDao, built on first use and reused afterwards.
  @Override
  public QuakeHeadsetPresetDao quakeHeadsetPresetDao() {
    if (_quakeHeadsetPresetDao != null) {
      return _quakeHeadsetPresetDao;
    } else {
      synchronized(this) {
        if(_quakeHeadsetPresetDao == null) {
          _quakeHeadsetPresetDao = new QuakeHeadsetPresetDao_Impl(this);
        }
        return _quakeHeadsetPresetDao;
      }
    }
  }

  // Returns the single QuakeMicrophonePresetDao, built on first use and reused afterwards.
  @Override
  public QuakeMicrophonePresetDao quakeMicrophonePresetDao() {
    if (_quakeMicrophonePresetDao != null) {
      return _quakeMicrophonePresetDao;
    } else {
      synchronized(this) {
        if(_quakeMicrophonePresetDao == null) {
          _quakeMicrophonePresetDao = new QuakeMicrophonePresetDao_Impl(this);
        }
        return _quakeMicrophonePresetDao;
      }
    }
  }

  // Returns the single HeadsetDao. Like every accessor here, it builds the DAO with this database
  // and never replaces it, even after clearAllTables.
  @Override
  public HeadsetDao headsetDao() {
    if (_headsetDao != null) {
      return _headsetDao;
    } else {
      synchronized(this) {
        if(_headsetDao == null) {
          _headsetDao = new HeadsetDao_Impl(this);
        }
        return _headsetDao;
      }
    }
  }
}

/*
 * Checks AstroScorpiusDatabase and its DAOs under Robolectric, with plain Application as the app
 * class, so the app's own Application subclass is not created. Most tests use a fresh in-memory
 * database opened before each test and closed after it. Suspend DAO calls run under runBlocking,
 * Flow queries are read with first(), and observable queries go through awaitValue with a
 * predicate on the emitted value. The migration tests build a named file database, reshape it with
 * raw SQL into an older schema, set its version back, close it, and reopen it with only the listed
 * migrations, so Room must upgrade it from that version.
 */
package com.peltedex.scorpius.data.database

import android.app.Application
import androidx.room.Room
import com.garnelix.ue.centurion.eq.HeadsetEQSetting
import com.peltedex.scorpius.data.database.entity.Headset
import com.peltedex.scorpius.data.database.entity.HeadsetEQProfile
import com.peltedex.scorpius.data.database.entity.HeadsetEQProfileFrequency
import com.peltedex.scorpius.data.database.entity.LogiDevice
import com.peltedex.scorpius.data.database.entity.LumaHeadphonePreset
import com.peltedex.scorpius.data.database.entity.YellowstoneHeadphonePreset
import com.peltedex.scorpius.headset.common.StandInHeadsets.awaitValue
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The app's Room database in memory: its schema opens, and the rules the device and preset screens read. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AstroScorpiusDatabaseTest {

    /**
     * A new database is built for each test, so no rows carry over between tests.
     */
    private lateinit var db: AstroScorpiusDatabase

    @Before
    fun open() {
        // allowMainThreadQueries lets the tests call blocking DAO methods straight from the test
        // thread.
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AstroScorpiusDatabase::class.java)
            .allowMainThreadQueries()
            .build()
    }

    @After
    fun close() {
        db.close()
    }

    @Test
    fun storedDevicesAreListedByModelAndByLastConnection() = runBlocking {
        val dao = db.logiDeviceDao()
        dao.insertDeviceData(LogiDevice("00:11:22:33:44:01", "Desk", "Bryce Canyon", "1.0", 1, "A", "BLE", 100))
        dao.insertDeviceData(LogiDevice("00:11:22:33:44:02", "Couch", "Voss", "2.0", 1288, "B", "BLE", 200))

        // The query filters by model, so only the Voss row is returned and the Bryce Canyon row is
        // left out.
        assertEquals(listOf("00:11:22:33:44:02"), dao.getAllDeviceData("Voss").first().map { it.macAddress })
        // The last connected device follows the final constructor value: 200 beats 100, so row 02
        // wins.
        assertEquals("00:11:22:33:44:02", dao.getLastConnectedDevice().first().macAddress)

        // Raising row 01 to 300, above 200, makes it the last connected device.
        dao.updateDeviceTimeStamp("00:11:22:33:44:01", 300)
        dao.updateDeviceName("00:11:22:33:44:01", "Studio")
        assertEquals("00:11:22:33:44:01", dao.getLastConnectedDevice().first().macAddress)
        assertEquals("Studio", dao.getDeviceName("00:11:22:33:44:01").first())

        // Naming a device again replaces its row rather than adding one.
        dao.insertDeviceData(LogiDevice("00:11:22:33:44:02", "Couch 2", "Voss", "2.1", 1288, "B", "BLE", 400))
        // After the replacement there are still two rows; sorting the names makes the check
        // independent of row order.
        assertEquals(listOf("Couch 2", "Studio"), dao.getAllDeviceDataList().map { it.name }.sorted())

        dao.deleteDeviceData("00:11:22:33:44:02")
        // Deleting by address removes only that row, which leaves row 01.
        assertEquals(listOf("00:11:22:33:44:01"), dao.getAllDeviceDataList().map { it.macAddress })
    }

    @Test
    fun activatingAPresetLeavesOnlyThatPresetActive() {
        val dao = db.lumaHeadphonePresetDao()
        // Preset 1 starts active; 2 and 3 start inactive.
        dao.insertAllHeadsetPresetData(mutableListOf(preset(1, active = true), preset(2, active = false), preset(3, active = false)))

        // Activating preset 3 must also clear preset 1, because getActiveHeadset reads back a
        // single preset.
        dao.updateEQIDOnActiveHeadsetPreset(3)

        assertEquals(3, dao.getActiveHeadset()!!.presetId)
        assertEquals(3, dao.maxCustomPresetIDValue())
        dao.deleteEQPreset(3)
        // With ids 1 to 3 the highest is 3; after 3 is deleted the highest left is 2.
        assertEquals(2, dao.maxCustomPresetIDValue())
    }

    @Test
    fun anInstallAtVersion14GainsTheAccountManagersHeadsetTable() {
        val context = RuntimeEnvironment.getApplication()
        // Opening the writable database lets Room create every table at the current version;
        // dropping Headset and setting the version to 14 then leaves the file in the shape
        // MIGRATION_14_15 is given.
        Room.databaseBuilder(context, AstroScorpiusDatabase::class.java, "v14_db").build().apply {
            openHelper.writableDatabase.apply { execSQL("DROP TABLE Headset"); version = 14 }
            close()
        }
        val upgraded = Room.databaseBuilder(context, AstroScorpiusDatabase::class.java, "v14_db")
            .addMigrations(AstroScorpiusDatabase.MIGRATION_14_15)
            .allowMainThreadQueries()
            .build()

        // The insert works only if the migration created the Headset table again.
        upgraded.headsetDao().insertHeadsetData(Headset("40:47:6A:20:00:01", "Desk", "Carbonite", "1.0", 0, "A"))
        // A different DAO writes firmwareVersion, which checks that the migrated table has the
        // column that DAO uses.
        upgraded.headsetProfileDao().updateHeadSetFirmwareVersion("40:47:6A:20:00:01", "2.0")

        // use closes the cursor; column 0 is the single selected column.
        upgraded.query("SELECT firmwareVersion FROM Headset", null).use {
            it.moveToFirst()
            assertEquals("2.0", it.getString(0))
        }
        upgraded.close()
    }

    @Test
    fun theHeadsetsEqModeFindsTheCuratedProfileOfThatMode() {
        val dao = db.eqProfileDao()
        // One profile for each of the modes STANDARD and VOICE, so a lookup by mode has one right
        // answer.
        dao.insertAllEQProfileData(listOf(
            HeadsetEQProfile(1, "Standard", false, HeadsetEQProfileFrequency(0, 0, 0, 0, 0), null, HeadsetEQSetting.STANDARD.ordinal, 0),
            HeadsetEQProfile(2, "Voice", false, HeadsetEQProfileFrequency(0, 0, 0, 0, 0), null, HeadsetEQSetting.VOICE.ordinal, HeadsetEQSetting.STANDARD.ordinal)))

        // The predicate accepts any value, so the first value emitted is taken.
        assertEquals("Standard", awaitValue(dao.getEQProfileForModeFromDatabase(HeadsetEQSetting.STANDARD.ordinal)) { true }.profileName)
    }

    @Test
    fun anInstallAtVersion12KeepsTheBtLsAndLumaPresetsOfItsProfiles() {
        val context = RuntimeEnvironment.getApplication()
        // VossProfiles is rebuilt in its version 12 shape, with one row whose preset columns hold
        // different values, so each value read after the upgrade shows which column it came from.
        Room.databaseBuilder(context, AstroScorpiusDatabase::class.java, "v12_db").build().apply {
            openHelper.writableDatabase.apply {
                execSQL("DROP TABLE VossProfiles")
                execSQL("CREATE TABLE VossProfiles (`profileId` INTEGER NOT NULL, `uuid` TEXT NOT NULL, `profileName` TEXT NOT NULL, `isActive` INTEGER NOT NULL, `isDefault` INTEGER NOT NULL, `positionIndex` INTEGER NOT NULL, `checkSum` INTEGER NOT NULL, `activeHeadphonePresetId` INTEGER NOT NULL, `activeMicrophonePresetId` INTEGER NOT NULL, `activeLightSyncPresetId` INTEGER NOT NULL, `activeHeadphonePresetIdBT` INTEGER NOT NULL, `activeHeadphonePresetIdLS` INTEGER NOT NULL, `effectDescription` TEXT NOT NULL, `activeLumaHeadphonePresetId` INTEGER NOT NULL, PRIMARY KEY(`uuid`))")
                // The row stores 5 in activeHeadphonePresetIdBT, 6 in activeHeadphonePresetIdLS
                // and 7 in activeLumaHeadphonePresetId.
                execSQL("INSERT INTO VossProfiles VALUES (1, 'uuid-1', 'Game', 1, 0, 0, 0, 2, 3, 4, 5, 6, '', 7)")
                version = 12
            }
            close()
        }
        // The three migrations run in a chain: 12 to 13, 13 to 14, then 14 to 15.
        val upgraded = Room.databaseBuilder(context, AstroScorpiusDatabase::class.java, "v12_db")
            .addMigrations(AstroScorpiusDatabase.MIGRATION_12_13, AstroScorpiusDatabase.MIGRATION_13_14, AstroScorpiusDatabase.MIGRATION_14_15)
            .allowMainThreadQueries()
            .build()

        upgraded.query("SELECT activeHeadphonePresetIdBT, activeHeadphonePresetIdLS, activeLumaHeadphonePresetId FROM VossProfiles", null).use {
            it.moveToFirst()
            // Each value must still be in its own column after all three migrations.
            assertEquals(listOf(5, 6, 7), listOf(it.getInt(0), it.getInt(1), it.getInt(2)))
        }
        upgraded.close()
    }

    @Test
    fun theYellowstoneHeadphonePresetsReadEmptyUntilOneIsStored() {
        val dao = db.yellowstoneHeadphonePresetDao()!!
        // An empty table reads true; the predicate takes the first value.
        assertEquals(true, awaitValue(dao.isROHeadsetDbEmpty) { true })
        dao.insertHeadsetPresetData(YellowstoneHeadphonePreset(0, 0, true, true, "Preset 1", 0, 0, 1, "[]", 5, false, "[]", "uuid-1", false, false))
        // The predicate waits for false, so an emission of true before the insert is seen does not
        // end the wait.
        assertEquals(false, awaitValue(dao.isROHeadsetDbEmpty) { !it })
    }

    /**
     * Only preset 1 gets true as the fourth value; the id is used again for the name, the sixth
     * value and the eighth value, and the uuid.
     */
    private fun preset(id: Int, active: Boolean) =
        LumaHeadphonePreset(id, 0, active, id == 1, "Preset $id", id, 0, id, "[]", 5, false, "[]", "uuid-$id")
}

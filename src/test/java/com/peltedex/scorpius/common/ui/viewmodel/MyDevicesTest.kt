/*
 * Stores two voss rows in the device database, connects one of them over BLE and makes it
 * BLEUtility.activeDevice, then has MyDeviceViewModel build its paired list and delete the other
 * entry. The listing runs in a coroutine on Dispatchers.IO launched inside runBlocking, and it is
 * cancelled once two entries appear, because the test only polls the list size. Deletion is
 * checked twice: the in-memory list shrinks at once, and the database row is polled until it is
 * gone.
 */
package com.peltedex.scorpius.common.ui.viewmodel

import android.bluetooth.BluetoothAdapter
import android.os.Looper
import com.garnelix.ue.centurion.DeviceManager
import com.garnelix.ue.centurion.connection.ConnectionType
import com.garnelix.ue.centurion.cpp.device.ICPPDevice
import com.garnelix.ue.centurion.devicedata.DeviceType
import com.peltedex.scorpius.AstroApplication
import com.peltedex.scorpius.common.utils.BLEUtility
import com.peltedex.scorpius.data.database.AstroScorpiusDatabase
import com.peltedex.scorpius.data.database.entity.LogiDevice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.delay
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue

/** My devices lists the stored headsets, marks the connected one, and deletes one from the list and the DB. */
@RunWith(RobolectricTestRunner::class)
class MyDevicesTest {

    @After
    fun outOfRange() {
        System.clearProperty("stub.headset")
    }

    @Test
    fun listsStoredDevicesMarksTheConnectedOneAndDeletes() = runBlocking {
        System.setProperty("stub.headset", "voss")
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        val app = AstroApplication.instance
        val preferences = app.preferenceProvider
        preferences.productType = "voss"
        preferences.currentHeadsetDeviceModel = "Voss"
        // Uses the app's singleton database, so rows stored here persist for the view model, which
        // reads the same instance.
        val dao = AstroScorpiusDatabase.getInstance(app).logiDeviceDao()
        withContext(Dispatchers.IO) {
            // The two rows differ only in address and name, so the connected flag is the only
            // thing that can set them apart.
            dao.insertDeviceData(LogiDevice("40:47:6A:20:00:04", "Desk", "Voss", "1.0", 1288, "A", "BLE", 100))
            dao.insertDeviceData(LogiDevice("40:47:6A:20:00:09", "Spare", "Voss", "1.0", 1288, "A", "BLE", 100))
        }
        val deviceManager = GlobalContext.get().get<DeviceManager>()
        val connected = LinkedBlockingQueue<Any>()
        deviceManager.connectToDevice(ConnectionType.BLE, "40:47:6A:20:00:04", DeviceType.Voss.ordinal)
            .subscribe({ connected.add(it) }, { connected.add(it) })
        // This wait has no round limit; it moves the looper clock on 100 ms per round until either
        // callback adds to the queue.
        while (connected.isEmpty()) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        BLEUtility.activeDevice = connected.poll() as ICPPDevice

        val viewModel = MyDeviceViewModel(app)
        val listing = launch(Dispatchers.IO) { viewModel.sendAllDeviceListAhead(preferences, app, deviceManager) }
        // Ends once at least two entries are listed; withTimeout throws after 10 s if not.
        withTimeout(10_000) { while (viewModel.dbDevicePairedList.size < 2) delay(50) }
        listing.cancel()
        // Maps each address to its isCurrentDevice flag: the connected address should map to true
        // and the other to false.
        val listed = viewModel.dbDevicePairedList.associate { it.bluetoothDevice!!.address to it.isCurrentDevice }
        assertEquals(true, listed["40:47:6A:20:00:04"])
        assertEquals(false, listed["40:47:6A:20:00:09"])

        // The index is looked up, since the test does not rely on the order of the list.
        viewModel.deleteHeadsetDataFromDB("40:47:6A:20:00:09", viewModel.dbDevicePairedList.indexOfFirst { it.bluetoothDevice!!.address == "40:47:6A:20:00:09" })
        assertEquals(listed.size - 1, viewModel.dbDevicePairedList.size)
        // Reads the table again every 50 ms on Dispatchers.IO until no row has the deleted
        // address, and fails after 10 s.
        withTimeout(10_000) { while (withContext(Dispatchers.IO) { dao.getAllDeviceDataList() }.any { it.macAddress == "40:47:6A:20:00:09" }) delay(50) }
    }
}

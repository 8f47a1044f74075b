/*
 * Connects a carbonite over SPP through the DeviceManager held by Koin, puts it in
 * Utility.activeDevice, and checks that DeviceConnectedViewModel.initData fills deviceName and
 * connectedDeviceType from it. The order matters: the active device is set before initData, and
 * both values are read only after the private idleUntil sees them non-null. The headset property
 * set at the start is cleared in @After.
 */
package com.peltedex.scorpius.common.ui.viewmodel

import android.bluetooth.BluetoothAdapter
import android.os.Looper
import com.garnelix.ue.centurion.DeviceManager
import com.garnelix.ue.centurion.connection.ConnectionType
import com.garnelix.ue.centurion.cpp.device.ICPPDevice
import com.garnelix.ue.centurion.devicedata.DeviceType
import com.peltedex.scorpius.AstroApplication
import com.peltedex.scorpius.common.utils.Utility
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue

/** The device-connected screen's model reads the connected headset's identity (stand-in carbonite over SPP). */
@RunWith(RobolectricTestRunner::class)
class DeviceConnectedTest {

    @After
    fun outOfRange() {
        System.clearProperty("stub.headset")
    }

    @Test
    fun readsTheConnectedHeadsetsIdentity() {
        System.setProperty("stub.headset", "carbonite")
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        val app = AstroApplication.instance
        app.preferenceProvider.productType = "carbonite"
        // The success and error callbacks both add to the queue, so an error ends the wait and
        // then fails the ICPPDevice cast.
        val connected = LinkedBlockingQueue<Any>()
        GlobalContext.get().get<DeviceManager>().connectToDevice(ConnectionType.SPP, "40:47:6A:20:00:01")
            .subscribe({ connected.add(it) }, { connected.add(it) })
        idleUntil { connected.isNotEmpty() }
        Utility.activeDevice = connected.poll() as ICPPDevice

        val viewModel = DeviceConnectedViewModel(app)
        viewModel.initData(app.preferenceProvider)
        // Both values are awaited together, since either one may arrive first.
        idleUntil { viewModel.deviceName.value != null && viewModel.connectedDeviceType.value != null }

        assertEquals("A30 CB PA1", viewModel.deviceName.value)
        assertEquals(DeviceType.Carbonite, viewModel.connectedDeviceType.value)
    }

    /**
     * Tries up to 300 rounds, each moving the main looper's clock on by 100 ms and sleeping 10 ms
     * of real time for work on other threads; that is at most 30 s of looper time and about 3 s of
     * sleep before it fails.
     */
    private fun idleUntil(done: () -> Boolean) {
        repeat(300) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        throw AssertionError("no answer from the headset")
    }
}

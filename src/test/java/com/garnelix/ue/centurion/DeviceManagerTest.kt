package com.garnelix.ue.centurion

import android.bluetooth.BluetoothAdapter
import android.os.Looper
import com.garnelix.ue.centurion.connection.ConnectionType
import com.garnelix.ue.centurion.cpp.device.ICPPDevice
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.devicedata.DeviceType
import io.reactivex.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue

/**
 * The app's DeviceManager (its Koin container), against the stand-in headset in range over each
 * transport (the scan, pick and connect rest on this): it connects, discovers the device's
 * features and reads its name, through the library's own SPP and BLE code.
 */
@RunWith(RobolectricTestRunner::class)
class DeviceManagerTest {

    @After
    fun outOfRange() {
        System.clearProperty("stub.headset")
    }

    /** The app's own, from the Koin container AstroApplication started. */
    private fun manager(): DeviceManager = GlobalContext.get().get()

    /** Waits for the result, letting the main looper run what the library posts to it. */
    private fun <T : Any> await(single: Single<T>): T {
        val result = LinkedBlockingQueue<Any>()
        single.subscribe({ result.add(it) }, { result.add(it) })
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            result.poll()?.let {
                if (it is Throwable) throw it
                @Suppress("UNCHECKED_CAST")
                return it as T
            }
            Thread.sleep(10)
        }
        throw AssertionError("no answer from the headset")
    }

    @Test
    fun connectsOverSpp() {
        System.setProperty("stub.headset", "carbonite")
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        val device = await(manager().connectToDevice(ConnectionType.SPP, "40:47:6A:20:00:01")) as ICPPDevice

        assertTrue(device.isFeatureSupported(Features.DeviceName.id))
        assertEquals(DeviceType.Carbonite, await(device.getDeviceType()))
        assertEquals("A30 CB PA1", await(device.getName()))
    }

    @Test
    fun connectsOverBle() {
        System.setProperty("stub.headset", "voss")
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        val device = await(manager().connectToDevice(ConnectionType.BLE, "40:47:6A:20:00:04", DeviceType.Voss.ordinal)) as ICPPDevice

        assertTrue(device.isFeatureSupported(Features.DeviceName.id))
        assertEquals(DeviceType.Voss, await(device.getDeviceType()))
        assertEquals("Voss", await(device.getName()))
    }
}

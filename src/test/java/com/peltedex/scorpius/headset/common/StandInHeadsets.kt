package com.peltedex.scorpius.headset.common

import android.bluetooth.BluetoothAdapter
import android.os.Looper
import com.garnelix.ue.centurion.DeviceManager
import com.garnelix.ue.centurion.connection.ConnectionType
import com.garnelix.ue.centurion.cpp.device.ICPPDevice
import com.garnelix.ue.centurion.devicedata.DeviceType
import com.peltedex.scorpius.AstroApplication
import com.peltedex.scorpius.common.utils.BLEUtility
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue

/** The headset screens' tests: a stand-in BLE headset connected as the onboarding leaves it. */
object StandInHeadsets {

    fun connect(family: String, mac: String, type: DeviceType): ICPPDevice {
        System.setProperty("stub.headset", family)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        AstroApplication.instance.preferenceProvider.productType = family
        val connected = LinkedBlockingQueue<Any>()
        GlobalContext.get().get<DeviceManager>().connectToDevice(ConnectionType.BLE, mac, type.ordinal)
            .subscribe({ connected.add(it) }, { connected.add(it) })
        val device = waitFor { connected.peek() } as ICPPDevice
        BLEUtility.activeDevice = device
        return device
    }

    /** The headset leaves range; the connection to it is closed, so that the next connection in this JVM is a fresh one. */
    fun leave() {
        BLEUtility.activeDevice?.disconnect()?.subscribe({}, {})
        System.clearProperty("stub.headset")
        BLEUtility.activeDevice = null
    }

    /** Runs the main looper until value gives non-null (60 s at most). */
    fun <T> waitFor(value: () -> T?): T {
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end) {
            value()?.let { return it }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }
}

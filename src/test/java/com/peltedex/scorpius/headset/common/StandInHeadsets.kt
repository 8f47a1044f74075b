package com.peltedex.scorpius.headset.common

import android.bluetooth.BluetoothAdapter
import android.os.Looper
import androidx.lifecycle.LiveData
import com.garnelix.ue.centurion.DeviceManager
import com.garnelix.ue.centurion.connection.ConnectionType
import com.garnelix.ue.centurion.cpp.device.ICPPDevice
import com.garnelix.ue.centurion.devicedata.DeviceType
import com.peltedex.scorpius.AstroApplication
import com.peltedex.scorpius.common.utils.BLEUtility
import org.koin.core.context.GlobalContext
import io.reactivex.Single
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

    /** The headset's answer to a request (its error thrown). */
    fun <T : Any> await(single: Single<T>): T {
        val result = LinkedBlockingQueue<Any>()
        single.subscribe({ result.add(it) }, { result.add(it) })
        val answer = waitFor { result.peek() }
        @Suppress("UNCHECKED_CAST")
        return if (answer is Throwable) throw answer else answer as T
    }

    /** The first value of data, observed as a screen does, that until accepts. */
    fun <T> awaitValue(data: LiveData<T>, until: (T & Any) -> Boolean): T & Any {
        val observer = androidx.lifecycle.Observer<T> {}
        data.observeForever(observer)
        try {
            return waitFor { data.value?.takeIf(until) }
        } finally {
            data.removeObserver(observer)
        }
    }
}

package com.peltedex.scorpius.headset.common

import android.bluetooth.BluetoothAdapter
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.LiveData
import com.garnelix.ue.centurion.DeviceManager
import com.garnelix.ue.centurion.connection.ConnectionType
import com.garnelix.ue.centurion.cpp.device.ICPPDevice
import com.garnelix.ue.centurion.devicedata.DeviceType
import com.peltedex.scorpius.AstroApplication
import com.peltedex.scorpius.common.utils.BLEUtility
import com.peltedex.scorpius.common.utils.Utility
import io.reactivex.Single
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue

/**
 * The headset screens' tests: a stand-in headset connected as the onboarding leaves it (the
 * carbonite over SPP, the others over BLE), and let go again after the test.
 */
object StandInHeadsets {

    private var connected: ICPPDevice? = null

    fun connect(family: String, mac: String, type: DeviceType): ICPPDevice {
        System.setProperty("stub.headset", family)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        AstroApplication.instance.preferenceProvider.productType = family
        val spp = type == DeviceType.Carbonite
        val device = await(GlobalContext.get().get<DeviceManager>()
            .connectToDevice(if (spp) ConnectionType.SPP else ConnectionType.BLE, mac, type.ordinal)) as ICPPDevice
        if (spp) Utility.activeDevice = device else BLEUtility.activeDevice = device
        connected = device
        return device
    }

    /**
     * Disconnects the headset connect() connected, unless the app did, so that the next test's
     * connection is a fresh one.
     */
    fun leave() {
        connected?.takeIf { it.connection?.isConnected == true }?.let { await(it.disconnect().toSingleDefault(Unit)) }
        connected = null
        System.clearProperty("stub.headset")
        BLEUtility.activeDevice = null
        Utility.activeDevice = null
    }

    /** Runs the main looper until value gives non-null (60 s at most). */
    fun <T> waitFor(value: () -> T?): T {
        val end = System.currentTimeMillis() + 60_000
        while (System.currentTimeMillis() < end) {
            value()?.let { return it }
            idle()
        }
        throw AssertionError("timed out")
    }

    fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(20)
    }

    /** A user's tap on a name shown under root: the nearest clickable view around it takes it (as the start's tap). */
    fun tap(root: View, name: String) {
        fun find(v: View): View? = if (v is TextView && v.isShown && v.text.toString() == name) v
            else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var view = waitFor { find(root) }
        while (!view.isClickable) view = view.parent as View
        view.performClick()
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

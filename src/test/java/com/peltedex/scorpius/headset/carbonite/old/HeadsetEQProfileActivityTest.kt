package com.peltedex.scorpius.headset.carbonite.old

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.os.Looper
import com.garnelix.ue.centurion.DeviceManager
import com.garnelix.ue.centurion.connection.ConnectionType
import com.garnelix.ue.centurion.cpp.device.ICPPDevice
import com.garnelix.ue.centurion.eq.HeadsetEQSetting
import com.peltedex.scorpius.AstroApplication
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.data.database.entity.HeadsetEQProfile
import com.peltedex.scorpius.data.database.entity.HeadsetEQProfileFrequency
import com.peltedex.scorpius.headset.carbonite.old.views.activities.HeadsetEQProfileActivity
import io.reactivex.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.LinkedBlockingQueue

/**
 * Job 31, the older carbonite EQ screen (nothing in the current flow starts it, so the test opens
 * it as its manifest entry allows) over SPP with the stand-in carbonite headset: a profile picked
 * in its list is played by the headset and, once the headset took it, is the active EQ profile.
 */
@RunWith(RobolectricTestRunner::class)
class HeadsetEQProfileActivityTest {

    @After
    fun outOfRange() {
        Utility.activeDevice = null
        System.clearProperty("stub.headset")
    }

    @Test
    fun aPickedEQProfileIsPlayedAndActive() {
        System.setProperty("stub.headset", "carbonite")
        val app = RuntimeEnvironment.getApplication() as AstroApplication
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        val manager: DeviceManager = GlobalContext.get().get()
        Utility.activeDevice = await(manager.connectToDevice(ConnectionType.SPP, "40:47:6A:20:00:01")) as ICPPDevice
        val activity = Robolectric.buildActivity(HeadsetEQProfileActivity::class.java).setup().get()
        repeat(20) { idle() }
        val picked = HeadsetEQProfile(9, "Mine", true, HeadsetEQProfileFrequency(1, 2, 3, 4, 5), null, HeadsetEQSetting.CUSTOM.ordinal, 1)

        activity.setActiveEQProfile(listOf(picked), 0)
        repeat(300) { if (app.preferenceProvider.activeHeadsetEQProfile != 9) idle() }

        assertEquals(9, app.preferenceProvider.activeHeadsetEQProfile)
        val eq = await(Utility.activeDevice!!.getHeadsetEQ())
        assertEquals(HeadsetEQSetting.CUSTOM, eq.eqMode)
        assertEquals(listOf(10, 20, 30, 40, 50), eq.profile.let {
            listOf(it.eqBand0Gain, it.eqBand1Gain, it.eqBand2Gain, it.eqBand3Gain, it.eqBand4Gain)
        })
    }

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(10)
    }

    private fun <T : Any> await(single: Single<T>): T {
        val result = LinkedBlockingQueue<Any>()
        single.subscribe({ result.add(it) }, { result.add(it) })
        repeat(300) {
            idle()
            result.poll()?.let {
                if (it is Throwable) throw it
                @Suppress("UNCHECKED_CAST")
                return it as T
            }
        }
        throw AssertionError("no answer from the headset")
    }
}

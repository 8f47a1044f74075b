/*
 * Drives the reset and remove settings screens under Robolectric. The first test grants both
 * Bluetooth permissions, turns the shadow adapter on, connects a carbonite over SPP through the
 * DeviceManager held by Koin, and stores that device in Utility.activeDevice before it builds
 * ResetDeviceActivity, so the reset has a device to act on. The second test makes no connection:
 * with a voss product type and model, the remove button leads to the system Bluetooth settings.
 * Both tests wait on a named condition with Onboarding.idleUntil, and Onboarding.forget runs after
 * each test.
 */
package com.peltedex.scorpius.common.ui.fragments

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.provider.Settings
import com.garnelix.ue.centurion.DeviceManager
import com.garnelix.ue.centurion.connection.ConnectionType
import com.garnelix.ue.centurion.cpp.device.ICPPDevice
import com.peltedex.scorpius.AstroApplication
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.activities.settings.RemoveDeviceActivity
import com.peltedex.scorpius.common.ui.activities.settings.ResetDeviceActivity
import com.peltedex.scorpius.common.utils.Utility
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.util.concurrent.LinkedBlockingQueue

/** Resetting the connected carbonite reads its serial number, resets it, and goes on to remove it. */
@RunWith(RobolectricTestRunner::class)
class ResetDeviceTest {

    @After
    fun forget() = Onboarding.forget()

    @Test
    fun resetsTheHeadsetThenRemovesIt() {
        System.setProperty("stub.headset", "carbonite")
        val app = AstroApplication.instance
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        // With the choreographer paused, frame callbacks run only when the main looper's clock is
        // moved on, so the waits below decide when drawing happens.
        ShadowChoreographer.setPaused(true)
        app.preferenceProvider.productType = "carbonite"
        // Both the success and the error callback add to this queue, so the wait ends either way;
        // an error object then fails the cast to ICPPDevice with a ClassCastException instead of a
        // timeout.
        val connected = LinkedBlockingQueue<Any>()
        GlobalContext.get().get<DeviceManager>().connectToDevice(ConnectionType.SPP, "40:47:6A:20:00:01")
            .subscribe({ connected.add(it) }, { connected.add(it) })
        Onboarding.idleUntil("the carbonite connected") { connected.isNotEmpty() }
        Utility.activeDevice = connected.poll() as ICPPDevice

        // setup() takes the activity through create, start and resume, so its views exist before
        // the click.
        val activity = Robolectric.buildActivity(ResetDeviceActivity::class.java).setup().get()
        activity.findViewById<android.view.View>(R.id.resetButton).performClick()
        // The reset screen finishing is the sign that the reset step is done; the started activity
        // is checked only after that.
        Onboarding.idleUntil("reset, then on to remove") { activity.isFinishing }
        // nextStartedActivity removes the intent it returns from the shadow's queue of started
        // activities.
        assertEquals(RemoveDeviceActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }

    @Test
    fun removingAVossHeadsetGoesOnToTheBluetoothSettings() {
        val app = AstroApplication.instance
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        // Both the product type and the stored headset model are voss, which is the case that
        // leads to the Bluetooth settings.
        app.preferenceProvider.productType = "voss"
        app.preferenceProvider.currentHeadsetDeviceModel = "voss"

        val activity = Robolectric.buildActivity(RemoveDeviceActivity::class.java).setup().get()
        activity.findViewById<android.view.View>(R.id.removeButton).performClick()
        // peekNextStartedActivity leaves the intent in the queue, so the assertion on the next
        // line can still take it.
        Onboarding.idleUntil("on to the Bluetooth settings") { shadowOf(app).peekNextStartedActivity() != null }
        assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS, shadowOf(app).nextStartedActivity.action)
    }
}

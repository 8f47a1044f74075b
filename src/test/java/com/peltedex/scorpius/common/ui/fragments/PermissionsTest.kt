package com.peltedex.scorpius.common.ui.fragments

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.pm.PackageManager
import com.peltedex.scorpius.AstroApplication
import com.peltedex.scorpius.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Onboarding asks for the Bluetooth permissions, then to turn Bluetooth on; refused, it shows the Bluetooth permission screen. */
@RunWith(RobolectricTestRunner::class)
class PermissionsTest {

    @After
    fun forget() = Onboarding.forget()

    @Test
    fun asksForPermissionsThenBluetoothAndExplainsARefusal() {
        val activity = Onboarding.start(granted = false, bluetoothOn = false)
        val asked = shadowOf(activity).lastRequestedPermission!!
        assertEquals(listOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT), asked.requestedPermissions.toList())

        // the system dialog: the user allows; the activity resumes under it
        Onboarding.controller.pause()
        shadowOf(AstroApplication.instance).grantPermissions(*asked.requestedPermissions)
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
        Onboarding.controller.resume()
        val enable = shadowOf(activity).nextStartedActivityForResult!!
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, enable.intent.action)

        // "turn Bluetooth on?": the user says no
        Onboarding.controller.pause()
        shadowOf(activity).receiveResult(enable.intent, Activity.RESULT_CANCELED, null)
        Onboarding.controller.resume()
        Onboarding.arrivesAt(activity, R.id.bluetoothPermissionFragment)
    }
}

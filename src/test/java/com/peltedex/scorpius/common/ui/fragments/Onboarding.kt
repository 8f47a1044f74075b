package com.peltedex.scorpius.common.ui.fragments

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.NavController
import com.peltedex.scorpius.AstroApplication
import com.peltedex.scorpius.common.ui.activities.onboarding.OnBoardingActivity
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

/** Test helper: onboarding as the splash starts it, on a phone whose user already granted the Bluetooth permissions and turned Bluetooth on. */
object Onboarding {

    fun start(flow: String = "pairingFlow", headset: String? = null, granted: Boolean = true, bluetoothOn: Boolean = true): OnBoardingActivity {
        if (headset != null) System.setProperty("stub.headset", headset) else System.clearProperty("stub.headset")
        val app = AstroApplication.instance
        if (granted) shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(bluetoothOn)
        // a phone's screen draws its frames in time: animations must not run the clock ahead of the scan windows
        ShadowChoreographer.setPaused(true)
        val intent = Intent(app, OnBoardingActivity::class.java).putExtra("fromSplashFlow", flow)
        controller = Robolectric.buildActivity(OnBoardingActivity::class.java, intent).setup()
        return controller.get()
    }

    /** The activity's lifecycle, as the system drives it (paused under a system dialog, resumed after). */
    lateinit var controller: ActivityController<OnBoardingActivity>

    fun nav(activity: OnBoardingActivity): NavController = activity.navHostFragment!!.navController

    /** Lets the main looper run, with as much real time for the background threads and the stand-ins as a phone gives them, until done (at most 30 s of app time). */
    fun idleUntil(what: String, done: () -> Boolean) {
        repeat(300) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
        throw AssertionError("never: $what")
    }

    fun arrivesAt(activity: OnBoardingActivity, destination: Int) =
        idleUntil("at " + activity.resources.getResourceEntryName(destination) + ", not " + nav(activity).currentDestination?.label) {
            nav(activity).currentDestination?.id == destination
        }

    /** The shown view with this id, once the screen has laid it out and bound it. */
    fun <T : View> view(activity: OnBoardingActivity, id: Int): T {
        idleUntil("a shown " + activity.resources.getResourceEntryName(id)) { activity.findViewById<View>(id)?.isShown == true }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        return activity.findViewById(id)
    }

    /** Taps the shown view with this id once it listens for taps. */
    fun tap(activity: OnBoardingActivity, id: Int) {
        idleUntil("a tappable " + activity.resources.getResourceEntryName(id)) { activity.findViewById<View>(id)?.run { isShown && hasOnClickListeners() } == true }
        activity.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** No stand-in headset in range for the next test (each test opens an empty database: PhoneProcess.freshDatabase). */
    fun forget() {
        System.clearProperty("stub.headset")
    }
}

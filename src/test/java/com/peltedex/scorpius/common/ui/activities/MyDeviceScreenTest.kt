package com.peltedex.scorpius.common.ui.activities

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import com.google.android.material.navigation.NavigationView
import com.peltedex.scorpius.AstroApplication
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.activities.onboarding.OnBoardingActivity
import com.peltedex.scorpius.common.ui.fragments.Onboarding
import com.peltedex.scorpius.common.utils.BLEUtility
import com.peltedex.scorpius.common.utils.constants.AppConstants
import com.peltedex.scorpius.data.database.AstroScorpiusDatabase
import com.peltedex.scorpius.data.database.entity.LogiDevice
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** My devices on its screen: onboarding's device-list flow opens my devices and lists the stored headset by its name; its menu opens the shop. */
@RunWith(RobolectricTestRunner::class)
class MyDeviceScreenTest {

    @After
    fun forgetDevices() = Onboarding.forget()

    @Test
    fun listsTheStoredHeadset() {
        val app = AstroApplication.instance
        app.preferenceProvider.productType = "voss"
        app.preferenceProvider.currentHeadsetDeviceModel = "Voss"
        // The insert runs on Dispatchers.IO and blocks until it finishes, so the row exists before
        // the activity starts.
        runBlocking(Dispatchers.IO) {
            AstroScorpiusDatabase.getInstance(app).logiDeviceDao()
                .insertDeviceData(LogiDevice("40:47:6A:20:00:04", "Desk", "Voss", "1.0", 1288, "A", "BLE", 100))
        }
        // The myDeviceFlow extra makes onboarding land on MyDeviceFragment rather than its pairing
        // start.
        val intent = Intent(app, OnBoardingActivity::class.java).putExtra("fromSplashFlow", "myDeviceFlow")
        val activity = Robolectric.buildActivity(OnBoardingActivity::class.java, intent).setup().get()
        assertEquals(R.id.MyDeviceFragment, activity.navHostFragment!!.navController.currentDestination!!.id)

        var names = emptyList<String>()
        // Runs up to 100 rounds, each giving 100 ms of looper time and a 20 ms sleep.
        // return@repeat ends only the current round.
        repeat(100) {
            names = texts(activity.window.decorView)
            if ("Desk" in names) return@repeat
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        // On failure, the message lists every text that was visible.
        assertTrue(names.toString(), "Desk" in names)
    }

    /** Opened with the headset connected, my devices stores the input source the headset reports (the switch-mode setting reads it). */
    @Test
    fun storesTheSourceTheConnectedHeadsetReports() {
        val preferences = AstroApplication.instance.preferenceProvider
        preferences.productType = "rogueone"
        preferences.activeDeviceAddress = "40:47:6A:20:00:02"
        Onboarding.start(flow = "myDeviceFlow", headset = "rogueone")
        Onboarding.idleUntil("the headset reconnected") { BLEUtility.activeDevice?.address == "40:47:6A:20:00:02" }
        Onboarding.start(flow = "myDeviceFlow", headset = "rogueone") // opened again, now connected
        // Passes only once the preference holds RO_SWITCH_MODE_PC.
        Onboarding.idleUntil("the source stored") { preferences.roHeadsetSwitchModeSelectedSource == AppConstants.RO_SWITCH_MODE_PC }
    }

    @Test
    fun theMenusShopItemOpensTheShop() {
        val app = AstroApplication.instance
        val intent = Intent(app, OnBoardingActivity::class.java).putExtra("fromSplashFlow", "myDeviceFlow")
        val activity = Robolectric.buildActivity(OnBoardingActivity::class.java, intent).setup().get()
        val menu = activity.findViewById<NavigationView>(R.id.nv).menu

        // first throws if no menu item has the shop title.
        val shop = menu.children.first { it.title == app.getString(R.string.shop_astro) }
        menu.performIdentifierAction(shop.itemId, 0)
        // Drains the started activities until a VIEW intent turns up, or gives null when none
        // does.
        val opened = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }
        assertEquals("https://www.logitechg.com/", opened?.dataString)
    }

    /**
     * Collects the text of every shown TextView, depth first. EditText and Button count too,
     * because they are TextViews.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}

package com.peltedex.scorpius.headset.common.devicesetting

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.RadioButton
import android.widget.SeekBar
import android.widget.TextView
import com.garnelix.ue.centurion.devicedata.DeviceType
import com.peltedex.scorpius.AstroApplication
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.activities.onboarding.OnBoardingActivity
import com.peltedex.scorpius.common.utils.BLEUtility
import com.peltedex.scorpius.data.database.AstroScorpiusDatabase
import com.peltedex.scorpius.data.database.entity.LogiDevice
import com.peltedex.scorpius.headset.common.StandInHeadsets
import com.peltedex.scorpius.headset.common.StandInHeadsets.await
import com.peltedex.scorpius.headset.common.StandInHeadsets.connect
import com.peltedex.scorpius.headset.common.StandInHeadsets.idle
import com.peltedex.scorpius.headset.common.activity.HomeActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * With the stand-in Rogue One: my devices opens HomeActivity on the device settings, which
 * read name, tones and sleep timer from the headset; the name, tones and base-station brightness
 * screens write the choice to the headset, and the settings list shows it on return, and
 * removing or resetting the headset from its settings deletes its record and starts onboarding.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1000dp")
class DeviceSettingsScreenTest {

    @After
    fun outOfRange() = StandInHeadsets.leave()

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private fun shown(activity: HomeActivity): List<TextView> =
        views(activity.window.decorView).filterIsInstance<TextView>().filter { it.isShown }

    /** The description shown beside a settings row's title, once the headset has answered. */
    private fun rowValue(activity: HomeActivity, title: String, expected: String): String {
        var value = ""
        repeat(100) {
            val row = shown(activity).firstOrNull { it.id == R.id.tvTitle && it.text == title }?.parent as? View
            value = row?.findViewById<TextView>(R.id.tvDescription)?.text?.toString() ?: ""
            if (value == expected) return value
            idle()
        }
        return value
    }

    private fun tap(activity: HomeActivity, text: String) {
        var view: View? = shown(activity).lastOrNull { it.text == text }
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        view!!.performClick()
        repeat(10) { idle() }
    }

    private fun back(activity: HomeActivity) {
        activity.onBackPressedDispatcher.onBackPressed()
        repeat(10) { idle() }
    }

    @Test
    fun settingsReadTheHeadsetAndTheirScreensWriteIt() {
        val device = connect("rogueone", "40:47:6A:20:00:02", DeviceType.RougeOne)
        val app = AstroApplication.instance
        val name = await(device.getName())

        // As my devices opens the settings of the connected headset.
        val intent = Intent(app, HomeActivity::class.java).putExtra("isFromOnDevice", true)
            .putExtra("isDeviceConnected", true).putExtra("deviceName", name).putExtra("deviceAddress", "40:47:6A:20:00:02")
        val activity = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        val navController = activity.navHostFragment!!.navController
        assertEquals(R.id.headsetDeviceSettingFragment, navController.currentDestination!!.id)
        assertEquals(name, rowValue(activity, app.getString(R.string.name), name))

        tap(activity, app.getString(R.string.name))
        assertEquals(R.id.headsetDeviceNameFragment, navController.currentDestination!!.id)
        activity.findViewById<EditText>(R.id.deviceNameEdtTxt).setText("Desk")
        tap(activity, app.getString(R.string.save))
        assertEquals("Desk", rowValue(activity, app.getString(R.string.name), "Desk"))

        val minimal = app.getString(R.string.minimal)
        assertNotEquals(minimal, rowValue(activity, app.getString(R.string.tones), app.getString(R.string.none)))
        tap(activity, app.getString(R.string.tones))
        assertEquals(R.id.headsetTonesFragment, navController.currentDestination!!.id)
        tap(activity, minimal)
        back(activity)
        assertEquals(minimal, rowValue(activity, app.getString(R.string.tones), minimal))

        // The sleep-mode screen opens on the timer the settings read; the one picked there is the
        // headset's idle timer, which the settings read back.
        val never = app.getString(R.string.never)
        assertEquals(never, rowValue(activity, app.getString(R.string.sleep_mode), never))
        tap(activity, app.getString(R.string.sleep_mode))
        assertEquals(R.id.headsetSleepModeFragment, navController.currentDestination!!.id)
        assertEquals(listOf(never), shown(activity).filter { it is RadioButton && it.isChecked }.map { it.text.toString() })
        val halfHour = app.getString(R.string.sleep_30_minute)
        tap(activity, halfHour)
        back(activity)
        assertEquals(halfHour, rowValue(activity, app.getString(R.string.sleep_mode), halfHour))

        tap(activity, app.getString(R.string.lbl_basestation_brightness))
        assertEquals(R.id.headsetDeviceSettingBaseStationBrightnessFragment, navController.currentDestination!!.id)
        val seekBar = views(activity.window.decorView).filterIsInstance<SeekBar>().first { it.isShown }
        val now = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now, action, seekBar.width / 2f, seekBar.height / 2f, 0))
        }
        assertNotEquals(0, seekBar.progress)
        val chosen = seekBar.progress.toString() + app.getString(R.string.percentage)
        back(activity)
        assertEquals(chosen, rowValue(activity, app.getString(R.string.lbl_basestation_brightness), chosen))
    }

    /** As my devices opens the settings of the connected Rogue One that the app has stored. */
    private fun settingsOfTheStoredHeadset(): HomeActivity {
        connect("rogueone", "40:47:6A:20:00:02", DeviceType.RougeOne)
        val app = AstroApplication.instance
        app.preferenceProvider.activeDeviceAddress = "40:47:6A:20:00:02"
        runBlocking(Dispatchers.IO) { AstroScorpiusDatabase.getInstance(app).logiDeviceDao().insertDeviceData(LogiDevice("40:47:6A:20:00:02", "Desk", "RougeOne", "1.0", 0, "A", "BLE", 100)) }

        val intent = Intent(app, HomeActivity::class.java).putExtra("isFromOnDevice", true)
            .putExtra("isDeviceConnected", true).putExtra("deviceName", "Desk").putExtra("deviceAddress", "40:47:6A:20:00:02")
        return Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
    }

    /** Onboarding starts as after a reset, and the headset's record is gone. */
    private fun startsOnboardingWithoutTheHeadset() {
        val app = AstroApplication.instance
        var started: Intent? = null
        repeat(100) { if (started == null) { idle(); started = shadowOf(app).nextStartedActivity } }
        assertEquals(OnBoardingActivity::class.java.name, started!!.component!!.className)
        assertEquals(true, started!!.getBooleanExtra("from_device_reset", false))
        val dao = AstroScorpiusDatabase.getInstance(app).logiDeviceDao()
        fun stored() = runBlocking(Dispatchers.IO) { dao.getAllDeviceDataList() }.map { it.macAddress }
        repeat(50) { if (stored().isNotEmpty()) idle() } // the record is deleted on a thread of its own
        assertEquals(emptyList<String>(), stored())
    }

    @Test
    fun removeDeletesTheHeadsetAndStartsOnboarding() {
        val activity = settingsOfTheStoredHeadset()
        tap(activity, activity.getString(R.string.remove_device))
        assertEquals(R.id.headsetRemoveDeviceFragment, activity.navHostFragment!!.navController.currentDestination!!.id)
        activity.findViewById<View>(R.id.btnRemoveDevice).performClick()
        startsOnboardingWithoutTheHeadset()
    }

    /**
     * The reset reads the headset's serial number and sends it with the factory reset: the name set before is the factory one again.
     * The resetting screen's second BLE connection fails as a phone's does, and the app's own link stays up.
     */
    @Test
    fun resetRestoresTheHeadsetDeletesItAndStartsOnboarding() {
        val activity = settingsOfTheStoredHeadset()
        val device = BLEUtility.activeDevice!!
        val factoryName = await(device.getName())
        await(device.setName("Desk").toSingleDefault(Unit))
        tap(activity, activity.getString(R.string.factory_reset))
        assertEquals(R.id.headsetResetDeviceFragment, activity.navHostFragment!!.navController.currentDestination!!.id)
        activity.findViewById<View>(R.id.btnFactoryReset).performClick()
        startsOnboardingWithoutTheHeadset()
        assertEquals(true, device.connection.isConnected)
        assertEquals(factoryName, await(device.getName()))
    }
}

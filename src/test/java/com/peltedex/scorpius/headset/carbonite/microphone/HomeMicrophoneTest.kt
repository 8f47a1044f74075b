package com.peltedex.scorpius.headset.carbonite.microphone

import android.Manifest
import android.content.Intent
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.garnelix.ue.centurion.devicedata.DeviceType
import com.peltedex.scorpius.AstroApplication
import com.peltedex.scorpius.R
import com.peltedex.scorpius.headset.common.StandInHeadsets
import com.peltedex.scorpius.headset.common.StandInHeadsets.waitFor
import com.peltedex.scorpius.headset.common.activity.HomeActivity
import com.peltedex.scorpius.headset.common.quickcontrol.BottomSheetQuickControlFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.StandIns
import standin.headset.StandInHeadset

/**
 * Job 28 from the carbonite's home: the microphone tile names the microphone in use, and the
 * side tone sheet shows and sets that microphone's side tone, as the boom microphone is plugged in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class HomeMicrophoneTest {

    private val standIns = StandIns.start()

    @After
    fun leave() {
        StandInHeadsets.leave()
        standIns.close()
    }

    @Test
    fun theMicrophoneTileAndTheSideToneFollowTheBoomMicrophone() {
        val app = AstroApplication.instance
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        val device = StandInHeadsets.connect("carbonite", "40:47:6A:20:00:01", DeviceType.Carbonite)
        app.preferenceProvider.currentHeadsetDeviceModel = "A30 CB PA1"
        // the boom microphone's side tone, set on an earlier day
        device.setSideToneLevel(device, 1, 30).blockingAwait()

        val home = Robolectric.buildActivity(HomeActivity::class.java, Intent(app, HomeActivity::class.java)).setup().get()
        val host = home.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_tour) as NavHostFragment
        waitFor { home.findViewById<View>(R.id.slide_up_arrow) }.performClick()
        val tile = { waitFor { home.findViewById<RecyclerView>(R.id.recyclerviewDetails)?.getChildAt(0) }
            .findViewById<TextView>(R.id.txtModuleDescription).text.toString() }
        waitFor { tile().takeIf { it == app.getString(R.string.internal_microphone) } }

        StandInHeadset.at("40:47:6A:20:00:01")!!.plugBoomMic(true)
        waitFor { tile().takeIf { it == app.getString(R.string.boom_microphone) } }

        host.navController.popBackStack()
        waitFor { home.findViewById<RecyclerView>(R.id.quickControlRecyclerview)?.getChildAt(2) }
            .findViewById<View>(R.id.layout_quick_controls).performClick()
        val sheet = waitFor { host.childFragmentManager.fragments.filterIsInstance<BottomSheetQuickControlFragment>().firstOrNull()?.view }
        assertEquals("30%", sheet.findViewById<TextView>(R.id.percentage).text.toString())
        val bar = sheet.findViewById<SeekBar>(R.id.seekBar)
        bar.progress = 45
        shadowOf(bar).onSeekBarChangeListener.onStopTrackingTouch(bar)
        waitFor { device.getSideToneLevel(device).blockingGet().takeIf { it[1].value == 45 } }
        assertEquals(0, device.getSideToneLevel(device).blockingGet()[0].value)
    }
}

package com.peltedex.scorpius.headset.carbonite.old

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import com.garnelix.ue.centurion.devicedata.DeviceType
import com.garnelix.ue.centurion.eq.HeadsetEQSetting
import com.google.android.material.tabs.TabLayout
import com.peltedex.scorpius.AstroApplication
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.customviews.BezierGraphView
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.data.database.entity.HeadsetEQProfile
import com.peltedex.scorpius.data.database.entity.HeadsetEQProfileFrequency
import com.peltedex.scorpius.headset.carbonite.carbonitemanagers.CPPCarboniteManager
import com.peltedex.scorpius.headset.carbonite.carbonitemanagers.CPPCarboniteManagerListener
import com.peltedex.scorpius.headset.carbonite.old.viewmodel.HomeActivityViewModel
import com.peltedex.scorpius.headset.carbonite.old.views.activities.HeadsetEQProfileActivity
import com.peltedex.scorpius.headset.carbonite.old.views.activities.MicrophoneActivity
import com.peltedex.scorpius.headset.common.StandInHeadsets
import com.peltedex.scorpius.headset.common.StandInHeadsets.await
import com.peltedex.scorpius.headset.common.StandInHeadsets.connect
import com.peltedex.scorpius.headset.common.StandInHeadsets.idle
import com.peltedex.scorpius.headset.common.StandInHeadsets.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.Proxy

/**
 * The older carbonite EQ screen (nothing in the current flow starts it, so the test opens
 * it as its manifest entry allows) over SPP with the stand-in carbonite headset: a profile picked
 * in its list is played by the headset and, once the headset took it, is the active EQ profile.
 * Also the older home's view model, whose device queries reach the headset, and the older
 * microphone screen, opened the same way.
 */
@RunWith(RobolectricTestRunner::class)
class HeadsetEQProfileActivityTest {

    @After
    fun leaveRange() = StandInHeadsets.leave()

    @Test
    fun aPickedEQProfileIsPlayedAndActive() {
        val app = RuntimeEnvironment.getApplication() as AstroApplication
        // The Bluetooth and location permissions are granted before connecting, for the screen
        // that opens next.
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        connect("carbonite", "40:47:6A:20:00:01", DeviceType.Carbonite)
        // The activity is built without an intent, as its manifest entry allows.
        val activity = Robolectric.buildActivity(HeadsetEQProfileActivity::class.java).setup().get()
        repeat(20) { idle() }
        // Bands 1 to 5 are expected back from the headset scaled by ten.
        val picked = HeadsetEQProfile(9, "Mine", true, HeadsetEQProfileFrequency(1, 2, 3, 4, 5), null, HeadsetEQSetting.CUSTOM.ordinal, 1)

        // Picks index 0 of the one-item list, the profile with id 9.
        activity.setActiveEQProfile(listOf(picked), 0)
        // The preference changes to 9 only once the headset has taken the profile, so waiting on
        // it orders the read below.
        waitFor { app.preferenceProvider.activeHeadsetEQProfile.takeIf { it == 9 } }

        assertEquals(9, app.preferenceProvider.activeHeadsetEQProfile)
        val eq = await(Utility.activeDevice!!.getHeadsetEQ())
        assertEquals(HeadsetEQSetting.CUSTOM, eq.eqMode)
        // Shows the same scaling by ten as the headphone screen: 1 to 5 become 10 to 50.
        assertEquals(listOf(10, 20, 30, 40, 50), eq.profile.let {
            listOf(it.eqBand0Gain, it.eqBand1Gain, it.eqBand2Gain, it.eqBand3Gain, it.eqBand4Gain)
        })
    }

    @Test
    fun aSyncFailureWithoutMessageStillShowsTheStoredProfiles() {
        connect("carbonite", "40:47:6A:20:00:01", DeviceType.Carbonite)
        val activity = Robolectric.buildActivity(HeadsetEQProfileActivity::class.java).setup().get()
        repeat(5) { idle() }

        // SocketTimeoutException() has no message, which is the case this test covers.
        activity.onNetworkFailure(java.net.SocketTimeoutException())
        repeat(10) { idle() }

        // The stored profile list must stay visible after the failure.
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.eqProfileRecyclerView).visibility)
    }

    /**
     * The screen's graph (HeadsetEQProfileGraphActivity saves getCurveValues) at 1080 x 600 px with a profile of
     * 0, 0, 0, 0 and -12 dB: a tap on the first pointer where it is drawn (x 180, centre line y 435) and its release
     * leave every level as it was.
     */
    @Test
    fun aTappedAndReleasedGraphPointerLeavesTheOtherLevels() {
        val graph = BezierGraphView(RuntimeEnvironment.getApplication())
        graph.setOnGraphChangeListener(object : BezierGraphView.onGraphChangeListener {
            override fun onGraphValuesChanged() {}
            override fun onGraphStopTouchTrack() {}
        })
        // Following the comment above, 12 stands for 0 dB and 24 for −12 dB on each of the five
        // pointers.
        graph.setInitialCurveValues(intArrayOf(12, 12, 12, 12, 24))
        // Layout and a draw at 1080 x 600 give the pointers the positions the tap targets.
        graph.layout(0, 0, 1080, 600)
        graph.draw(Canvas(Bitmap.createBitmap(1080, 600, Bitmap.Config.ARGB_8888)))
        val time = SystemClock.uptimeMillis()

        // Down and up arrive at the same point and time, with no move event in between.
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            graph.dispatchTouchEvent(MotionEvent.obtain(time, time, action, 180f, 435f, 0))
        }

        // Any change, to the tapped pointer or to any other, fails this test.
        assertEquals(listOf(12, 12, 12, 12, 24), graph.getCurveValues().toList())
    }

    @Test
    fun theOlderHomeAsksTheHeadsetForItsName() {
        connect("carbonite", "40:47:6A:20:00:01", DeviceType.Carbonite)
        var name: String? = null
        // The proxy records the name passed to onGetDeviceName and returns null for every method
        // called on the listener.
        val listener = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(CPPCarboniteManagerListener::class.java)) { _, method, args ->
            if (method.name == "onGetDeviceName") name = args[0] as String
            null
        } as CPPCarboniteManagerListener
        val viewModel = HomeActivityViewModel(RuntimeEnvironment.getApplication())
        // The same listener is given both to the manager and to the view model.
        viewModel.setCppHeadsetHomeManager(CPPCarboniteManager(Utility.activeDevice, listener), listener)

        viewModel.getDeviceNameFromCPPDevice()

        assertEquals(await(Utility.activeDevice!!.getName()), waitFor { name })
    }

    @Test
    fun theMicrophoneScreenOpensOnItsTwoMicrophones() {
        connect("carbonite", "40:47:6A:20:00:01", DeviceType.Carbonite)
        val activity = Robolectric.buildActivity(MicrophoneActivity::class.java).setup().get()
        repeat(5) { idle() }

        // Two tabs are expected, one for each microphone.
        assertEquals(2, activity.findViewById<TabLayout>(R.id.microPhoneTabLayout).tabCount)
    }
}

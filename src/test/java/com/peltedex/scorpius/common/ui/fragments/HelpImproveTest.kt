package com.peltedex.scorpius.common.ui.fragments

import android.view.View
import com.garnelix.ue.centurion.devicedata.DeviceType
import com.peltedex.scorpius.AstroApplication
import com.peltedex.scorpius.R
import com.peltedex.scorpius.headset.common.StandInHeadsets
import com.peltedex.scorpius.headset.common.activity.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The analytics question ends onboarding; the answer is stored and the headset's home opens on its tour. */
@RunWith(RobolectricTestRunner::class)
class HelpImproveTest {

    @After
    fun forget() {
        StandInHeadsets.leave()
        Onboarding.forget()
    }

    @Test
    fun storesTheAnswerAndOpensHome() {
        val preferences = AstroApplication.instance.preferenceProvider
        preferences.productType = "voss"
        // Started without granting Bluetooth permissions and with no headset in range, because the
        // test navigates straight to the question.
        val activity = Onboarding.start(granted = false)
        Onboarding.nav(activity).navigate(R.id.HelpImproveFragment)
        Onboarding.tap(activity, R.id.helpImproveCancelBtn)
        assertEquals(false, preferences.getSharedAnalyticsData())
        Onboarding.tap(activity, R.id.helpImproveNextBtn)
        assertEquals(true, preferences.getSharedAnalyticsData())

        // Takes the next activity start the application recorded, which must be the home screen.
        val home = shadowOf(AstroApplication.instance).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        assertEquals(true, home.getBooleanExtra("isFromOnBoarding", false))
    }

    /** Back from the background, the question still sends the user to scan again when the headset drops. */
    @Test
    fun aHeadsetDroppedAfterABreakIsSearchedForAgain() {
        val device = StandInHeadsets.connect("carbonite", "40:47:6A:20:00:01", DeviceType.Carbonite)
        val activity = Onboarding.start(headset = "carbonite")
        Onboarding.nav(activity).navigate(R.id.HelpImproveFragment)
        // Waits until the question's next button is shown, which means the screen is up before the
        // lifecycle round trip.
        Onboarding.view<View>(activity, R.id.helpImproveNextBtn)
        // Drives the activity through pause, stop, start and resume, as a trip to the background
        // would.
        Onboarding.controller.pause().stop().start().resume()
        // The drop happens after the resume, so the resumed screen is the one that has to react.
        device.disconnect()?.subscribe()
        Onboarding.arrivesAt(activity, R.id.ScanningFragment)
    }
}

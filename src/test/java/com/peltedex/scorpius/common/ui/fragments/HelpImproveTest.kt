package com.peltedex.scorpius.common.ui.fragments

import com.peltedex.scorpius.AstroApplication
import com.peltedex.scorpius.R
import com.peltedex.scorpius.headset.common.activity.HomeActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Job 13: the analytics question ends onboarding; the answer is stored and the headset's home opens on its tour. */
@RunWith(RobolectricTestRunner::class)
class HelpImproveTest {

    @After
    fun forget() = Onboarding.forget()

    @Test
    fun storesTheAnswerAndOpensHome() {
        val preferences = AstroApplication.instance.preferenceProvider
        preferences.productType = "voss"
        val activity = Onboarding.start(granted = false)
        Onboarding.nav(activity).navigate(R.id.HelpImproveFragment)
        Onboarding.tap(activity, R.id.helpImproveCancelBtn)
        assertEquals(false, preferences.getSharedAnalyticsData())
        Onboarding.tap(activity, R.id.helpImproveNextBtn)
        assertEquals(true, preferences.getSharedAnalyticsData())

        val home = shadowOf(AstroApplication.instance).nextStartedActivity
        assertEquals(HomeActivity::class.java.name, home.component!!.className)
        assertEquals(true, home.getBooleanExtra("isFromOnBoarding", false))
    }
}

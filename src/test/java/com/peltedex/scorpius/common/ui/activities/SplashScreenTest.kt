package com.peltedex.scorpius.common.ui.activities

import android.os.Looper
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.activities.onboarding.OnBoardingActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Job 1 from the launcher: on a fresh install the splash screen hands over to onboarding's pairing flow, which opens on the scan. */
@RunWith(RobolectricTestRunner::class)
class SplashScreenTest {

    @Test
    fun freshInstallGoesFromTheSplashToTheScan() {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        var next = shadowOf(splash).nextStartedActivity
        repeat(100) {
            if (next != null) return@repeat
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
            next = shadowOf(splash).nextStartedActivity
        }
        assertEquals(OnBoardingActivity::class.java.name, next!!.component!!.className)
        assertEquals("pairingFlow", next.getStringExtra("fromSplashFlow"))

        val onBoarding = Robolectric.buildActivity(OnBoardingActivity::class.java, next).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(R.id.ScanningFragment, onBoarding.navHostFragment!!.navController.currentDestination!!.id)
    }
}

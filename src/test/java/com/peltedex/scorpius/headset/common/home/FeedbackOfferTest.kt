/*
 * Checks that HeadsetHomeViewModel shows the feedback dialog only at certain ages of the install
 * time. The preferences and view model are shared across calls, so the order of the ages in the
 * test matters.
 */
package com.peltedex.scorpius.headset.common.home

import android.os.Looper
import android.view.ContextThemeWrapper
import com.peltedex.scorpius.AstroApplication
import com.peltedex.scorpius.R
import com.peltedex.scorpius.headset.common.home.viewmodel.HeadsetHomeViewModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.TimeUnit

/** The home screen's feedback offer: once 30 days after install, once more after 60, never again. */
@RunWith(RobolectricTestRunner::class)
class FeedbackOfferTest {

    @Test
    fun offeredOnceAfterThirtyDaysAndOnceAfterSixty() {
        val app = AstroApplication.instance
        val preferences = app.preferenceProvider
        val viewModel = HeadsetHomeViewModel(app).apply { preferenceProvider = preferences }
        val screen = ContextThemeWrapper(app, R.style.AppTheme)
        // Moves the install time back by the given number of days and clears earlier dialogs so
        // that only this check counts. It then runs the main looper and reports whether a dialog
        // is showing.
        fun offersAfter(days: Long): Boolean {
            preferences.setAppInstallationDateAndTime(System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days))
            ShadowDialog.reset()
            viewModel.checkForDisplayingFeedbackScreen(screen)
            shadowOf(Looper.getMainLooper()).idle()
            return ShadowDialog.getLatestDialog()?.isShowing == true
        }

        // At 29 days it is too early, 31 days gives the first offer, 45 days has already had one,
        // 61 days gives the second, and 400 days gives none. That leaves the count at 2.
        assertEquals(listOf(false, true, false, true, false), listOf(29L, 31L, 45L, 61L, 400L).map { offersAfter(it) })
        assertEquals(2, preferences.getFeedbackScreenCount())
    }
}

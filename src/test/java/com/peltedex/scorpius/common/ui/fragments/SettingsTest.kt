/*
 * Walks the app settings screen opened from the my-devices screen. The analytics choice is stored
 * before Onboarding.start, the screen is reached by navigating on its action id, and the test
 * waits until four rows are bound and the version text shows. Rows are reached by position: row 3
 * holds the analytics switch, and row 1 opens the language list. After a language is picked, the
 * test checks that the flow is back on the settings screen, that the stored code changed, and that
 * the activity's configuration uses it.
 */
package com.peltedex.scorpius.common.ui.fragments

import android.view.View
import android.widget.Switch
import androidx.recyclerview.widget.RecyclerView
import com.peltedex.scorpius.AstroApplication
import com.peltedex.scorpius.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app settings opened from my devices show the version, language and analytics
 * rows; the analytics switch stores the choice; the language row opens the language list, and the
 * language picked is stored and applied.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @After
    fun forget() = Onboarding.forget()

    @Test
    fun analyticsSwitchAndLanguage() {
        val preferences = AstroApplication.instance.preferenceProvider
        // Stored as true, so the switch starts checked and one click should store false.
        preferences.setSharedAnalyticsData(true)
        val activity = Onboarding.start(flow = "myDeviceFlow", granted = false)
        Onboarding.arrivesAt(activity, R.id.MyDeviceFragment)
        // Navigates by action id instead of tapping, so the test starts right at the settings
        // screen.
        Onboarding.nav(activity).navigate(R.id.action_MyDeviceFragment_to_AppSettingsFragment)

        val rows = Onboarding.view<RecyclerView>(activity, R.id.recyclerviewDetails)
        // Both conditions are needed: row 3 bound and the version text among the texts of the
        // rows.
        Onboarding.idleUntil("the four rows, the version shown") { rows.findViewHolderForAdapterPosition(3) != null && "2.2.21" in Onboarding.texts(rows) }
        val analytics = rows.findViewHolderForAdapterPosition(3)!!.itemView.findViewById<Switch>(R.id.onOffSwitch)
        assertEquals(true, analytics.isChecked)
        analytics.performClick()
        assertEquals(false, preferences.getSharedAnalyticsData())

        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        Onboarding.arrivesAt(activity, R.id.languageFragment)
        val languages = Onboarding.view<RecyclerView>(activity, R.id.languageRecyclerView)
        Onboarding.idleUntil("the languages listed") { languages.findViewHolderForAdapterPosition(2) != null }
        // Read before the pick, so the test shows that the click changed the code and not that it
        // already matched.
        val before = preferences.languageCode
        languages.findViewHolderForAdapterPosition(2)!!.itemView.findViewById<View>(R.id.langRadioButton).performClick()
        Onboarding.arrivesAt(activity, R.id.AppSettingsFragment)
        assertNotEquals(before, preferences.languageCode)
        // The language is applied when the first locale of the activity's configuration equals the
        // stored code.
        assertEquals(preferences.languageCode, activity.resources.configuration.locales[0].language)
    }
}

package com.peltedex.scorpius.common.ui.fragments

import android.widget.EditText
import com.garnelix.ue.centurion.devicedata.DeviceType
import com.peltedex.scorpius.AstroApplication
import com.peltedex.scorpius.R
import com.peltedex.scorpius.data.database.AstroScorpiusDatabase
import com.peltedex.scorpius.headset.common.StandInHeadsets
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Naming the new headset. On a fresh install the screen seeds the database with the default
 * mixers, source types, profiles and EQ profiles; a Voss with no stored name is offered "G522"; the
 * name the user saves is kept and onboarding goes on to the analytics question. A Rogue One (like
 * carbonite and brycecanyon) takes the other branch: the name is written to the headset itself.
 */
@RunWith(RobolectricTestRunner::class)
class NameDeviceTest {

    @After
    fun forget() = Onboarding.forget()

    @Test
    fun seedsTheDatabaseOffersTheFamilyNameAndKeepsTheChosenOne() {
        val preferences = AstroApplication.instance.preferenceProvider
        preferences.productType = "voss"
        val activity = Onboarding.start(granted = false)
        Onboarding.nav(activity).navigate(R.id.NameDeviceFragment, NameDeviceFragmentArgs("").toBundle())
        val field = Onboarding.view<EditText>(activity, R.id.deviceNameEdtTxt)
        Onboarding.idleUntil("the family's name offered") { field.text.toString() == "G522" }

        val db = AstroScorpiusDatabase.getInstance(AstroApplication.instance).openHelper.readableDatabase
        fun count(table: String) = db.query("SELECT COUNT(*) FROM $table").use { it.moveToFirst(); it.getInt(0) }
        Onboarding.idleUntil("the defaults seeded") { count("HeadsetMixer") == 6 && count("HeadsetEQProfile") == 2 }
        assertEquals(listOf(6, 10, 2, 2), listOf("HeadsetMixer", "HeadsetMixerSourceType", "HeadsetProfile", "HeadsetEQProfile").map { count(it) })
        assertEquals(false, preferences.isHeadsetDataInserted)

        field.setText("  Desk  ")
        Onboarding.tap(activity, R.id.saveNamingTxtVw)
        Onboarding.arrivesAt(activity, R.id.HelpImproveFragment)
        assertEquals("Desk", preferences.prefHeadsetName)
    }

    @Test
    fun aRogueOneTakesTheNameOnTheHeadset() {
        val device = StandInHeadsets.connect("rogueone", "40:47:6A:20:00:02", DeviceType.RougeOne)
        val activity = Onboarding.start(headset = "rogueone", granted = false)
        Onboarding.nav(activity).navigate(R.id.NameDeviceFragment, NameDeviceFragmentArgs("A50").toBundle())
        Onboarding.view<EditText>(activity, R.id.deviceNameEdtTxt).setText("  Desk  ")
        Onboarding.tap(activity, R.id.saveNamingTxtVw)
        Onboarding.arrivesAt(activity, R.id.HelpImproveFragment)
        // onboarding goes on once the headset has taken the name, which the app then keeps trimmed
        assertEquals("Desk", AstroApplication.instance.preferenceProvider.prefHeadsetName)

        var name: String? = null
        device.getName().subscribe({ name = it }, {})
        Onboarding.idleUntil("the headset's answer") { name != null }
        assertEquals("Desk", name)
        device.disconnect()?.subscribe()
    }
}

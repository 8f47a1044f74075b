package com.peltedex.scorpius.common.ui.fragments

import android.provider.Settings
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.peltedex.scorpius.AstroApplication
import com.peltedex.scorpius.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * With no headset in range the scan ends on the no-device screen; the
 * user picks the headset's family from the compatible list (the SPP carbonite) and is sent to pair
 * it in the system's Bluetooth settings.
 */
@RunWith(RobolectricTestRunner::class)
class ChooseFamilyTest {

    @After
    fun forget() = Onboarding.forget()

    @Test
    fun noneFoundThenChooseTheFamilyAndPairInTheSystemSettings() {
        val activity = Onboarding.start(headset = null)
        Onboarding.arrivesAt(activity, R.id.NoDeviceFoundFragment)
        Onboarding.tap(activity, R.id.btDoNotSeeYourDevice)
        assertEquals(R.id.SelectCompatibleDeviceFragment, Onboarding.nav(activity).currentDestination!!.id)

        val list = Onboarding.view<RecyclerView>(activity, R.id.listDevice)
        Onboarding.idleUntil("the families listed") { list.findViewHolderForAdapterPosition(0) != null }
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.lyDevice).performClick()
        assertEquals("carbonite", AstroApplication.instance.preferenceProvider.productType)
        Onboarding.arrivesAt(activity, R.id.BluetoothSettingFragment)

        Onboarding.tap(activity, R.id.btnBluetoothSetting)
        assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS, shadowOf(AstroApplication.instance).nextStartedActivity.action)
    }
}

package host

import android.app.Dialog
import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.peltedex.scorpius.AstroApplication
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.utils.constants.AppConstants
import com.peltedex.scorpius.headset.common.activity.HomeActivity
import com.peltedex.scorpius.headset.common.home.viewmodel.HeadsetHomeViewModel
import com.peltedex.scorpius.headset.common.quickcontrol.QuickControlAdapter
import host.ConnectedHome.drawn
import host.ConnectedHome.nav
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import java.time.Duration
import standin.StandIns

/** The headset home screen, from the launcher with the stand-in rogueone connected (its source is the PC). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class HomeScreenTest {

    companion object {
        private lateinit var standIns: StandIns

        @BeforeClass @JvmStatic
        fun startStandIns() {
            standIns = StandIns.start()
        }

        @AfterClass @JvmStatic
        fun stopStandIns() = standIns.close()
    }

    @After
    fun forget() = ConnectedHome.forget()

    @Test
    fun homeShowsTheHeadsetsNameBatteryImageQuickControlsAndFirmwareBadge() {
        val phone = ConnectedHome.start()
        val screen = phone.top()
        assertEquals("HomeFragment", nav(phone).currentDestination?.label)
        assertEquals("A50 X", screen.findViewById<TextView>(R.id.title_tv).text.toString())
        assertEquals("80%", screen.findViewById<TextView>(R.id.batteryTv).text.toString())
        assertEquals(R.drawable.ic_battery, drawn(screen.findViewById(R.id.battery_iv)))
        assertTrue(screen.findViewById<ImageView>(R.id.headset_iv).drawable != null)
        val row = screen.findViewById<RecyclerView>(R.id.quickControlRecyclerview)
        val controls = (row.adapter as QuickControlAdapter).quickControl!!
        assertEquals(listOf(3, 5, 6), controls.map { it.quickControlId })
        assertEquals(3, row.childCount)
        // the transmitter slot, off until the headset tells its host type, shows the PC or console mode
        assertTrue(controls[0].quickControlEnabled)
        assertTrue(controls[0].quickControlIcon in listOf(R.drawable.ic_pc_mode, R.drawable.ic_console_mode))
        assertEquals("PC", screen.findViewById<TextView>(R.id.transmitterModeTv).text.toString())
        // the replacement server offers firmware 100.0.0 to the headset's 1.4.12
        assertEquals(R.drawable.settings_notification_badge_red, drawn(screen.findViewById(R.id.toolbarSettingsImageView)))
        assertEquals("100.0.0", AstroApplication.instance.preferenceProvider.upgradeHeadsetFirmwareVersion)
    }

    /**
     * The rogueone reporting PC lands on home with the switch-mode popup (nothing opened
     * it); once left, coming back from the device settings does not show it again.
     */
    @Test
    fun aHeadsetInPcModeLandsOnTheSwitchModePopupOnce() {
        val phone = ConnectedHome.start()
        val popup = ShadowDialog.getLatestDialog()
        assertEquals(phone.top().getString(R.string.lbl_pc_mode_title), popup.findViewById<TextView>(R.id.titleValue).text.toString())
        popup.findViewById<View>(R.id.consoleRadioButton).performClick()
        popup.findViewById<View>(R.id.btnSwitchMode).performClick()
        ConnectedHome.backFromDeviceSettings(phone)
        assertEquals("HomeFragment", nav(phone).currentDestination?.label)
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
    }

    /**
     * My devices' transmitter icon opens home under the transmitter popup, checked as the
     * headset reports; Xbox + Switch changes the headset's transmitter, read back the next time.
     */
    @Test
    fun myDevicesTransmitterIconOpensTheTransmitterPopup() {
        val phone = ConnectedHome.start()
        fun openFromMyDevices(): Dialog {
            phone.top().findViewById<View>(R.id.toolbarImageView).performClick()
            phone.settle(Duration.ofSeconds(4))
            phone.top().findViewById<View>(R.id.imgTransmitter).performClick()
            phone.settle(Duration.ofSeconds(5))
            val title = phone.top().getString(R.string.transmitter_mode)
            return ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<TextView>(R.id.titleValue).text.toString() == title }
        }
        var popup = openFromMyDevices()
        assertTrue(popup.findViewById<RadioButton>(R.id.pcRadioButton).isChecked)
        popup.findViewById<View>(R.id.consoleRadioButton).performClick()
        popup.findViewById<View>(R.id.btnSwitchMode).performClick()
        phone.settle(Duration.ofSeconds(2))
        popup.findViewById<View>(R.id.btnClose).performClick()
        popup = openFromMyDevices()
        assertTrue(popup.findViewById<RadioButton>(R.id.consoleRadioButton).isChecked)
    }

    /** Continue on the PC-disable popup switches once; Xbox picked later stands when home's view is made again. */
    @Test
    fun aConfirmedPcSwitchIsNotAppliedAgainByALaterHome() {
        val phone = ConnectedHome.start()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnSwitchMode).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnContinue).performClick()
        phone.settle(Duration.ofSeconds(2))
        ViewModelProvider(phone.top() as HomeActivity)[HeadsetHomeViewModel::class.java].setActiveSource(AppConstants.RO_SWITCH_MODE_XBOX)
        phone.settle(Duration.ofSeconds(2))
        ConnectedHome.backFromDeviceSettings(phone)
        assertEquals("Xbox", phone.top().findViewById<TextView>(R.id.transmitterModeTv).text.toString())
    }
}

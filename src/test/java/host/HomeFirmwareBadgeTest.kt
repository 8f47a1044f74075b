package host

import android.widget.ImageView
import com.peltedex.scorpius.AstroApplication
import com.peltedex.scorpius.R
import host.ConnectedHome.drawn
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.StandIns

/** The home screen's firmware badge when the server has nothing newer than the headset runs. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class HomeFirmwareBadgeTest {

    companion object {
        private lateinit var standIns: StandIns

        @BeforeClass @JvmStatic
        fun startStandIns() {
            standIns = StandIns.start()
            standIns.astro.setLatestFirmwareVersion("1.4.12")
        }

        @AfterClass @JvmStatic
        fun stopStandIns() = standIns.close()
    }

    @After
    fun forget() = ConnectedHome.forget()

    @Test
    fun noNewerFirmwareLeavesThePlainSettingsIcon() {
        val phone = ConnectedHome.start()
        assertEquals(R.drawable.ic_notification_setting, drawn(phone.top().findViewById<ImageView>(R.id.toolbarSettingsImageView)))
        // With no upgrade offered, the stored upgrade version stays "0".
        assertEquals("0", AstroApplication.instance.preferenceProvider.upgradeHeadsetFirmwareVersion)
    }
}

package host

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.peltedex.scorpius.AstroApplication
import com.peltedex.scorpius.R
import com.peltedex.scorpius.headset.common.activity.HomeActivity
import com.peltedex.scorpius.headset.common.home.viewmodel.HeadsetHomeViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * What the home details rest on after the first launch: the home's first read of the headset's
 * noise gate ends the initial launch, so the details read the checksum of the profiles the
 * stand-in rogueone holds (42) and keep it as the one the stored profile corresponds to.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class HomeDetailsChecksumTest {

    @After
    fun forget() = ConnectedHome.forget()

    @Test
    fun theDetailsKeepTheHeadsetsProfileChecksum() {
        val phone = ConnectedHome.start()
        assertFalse(AstroApplication.instance.preferenceProvider.isProfilesInitialLaunch)
        phone.top().findViewById<View>(R.id.slide_up_arrow).performClick()
        phone.settle(Duration.ofSeconds(2))
        val viewModel = ViewModelProvider(phone.top() as HomeActivity)[HeadsetHomeViewModel::class.java]
        assertEquals(42L, viewModel.lastChecksumCorrespondstoUUID)
    }
}

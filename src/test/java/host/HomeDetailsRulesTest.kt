package host

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.peltedex.scorpius.R
import host.ConnectedHome.nav
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.Duration

/** The rogueone tiles of the home details open the preset pickers only once the headset's presets are stored. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class HomeDetailsRulesTest {

    @After
    fun forget() = ConnectedHome.forget()

    @Test
    fun withoutStoredPresetsTheTilesStayOnTheDetails() {
        val phone = ConnectedHome.start()
        phone.top().findViewById<View>(R.id.slide_up_arrow).performClick()
        phone.settle(Duration.ofSeconds(2))
        val rows = phone.top().findViewById<RecyclerView>(R.id.recyclerviewDetails)
        for (tile in 0..1) {
            rows.getChildAt(tile).findViewById<View>(R.id.detailsLayout).performClick()
            phone.settle(Duration.ofSeconds(1))
            assertEquals("HomeDetailsFragment", nav(phone).currentDestination?.label)
        }
    }
}

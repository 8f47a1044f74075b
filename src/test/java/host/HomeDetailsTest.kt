/*
 * The test stores two presets through the preset DAO before anything starts, launches home, opens
 * the details with the slide-up arrow and reads each details row's module name and description.
 * Clicking the first row must then navigate to the rogueone preset picker with isHeadPhone set in
 * its arguments. Each settle lets the app's pending work run before the next check, and
 * ConnectedHome.forget takes the headset out of range after the test.
 */
package host

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.peltedex.scorpius.AstroApplication
import com.peltedex.scorpius.R
import com.peltedex.scorpius.data.database.AstroScorpiusDatabase
import com.peltedex.scorpius.data.database.entity.RogueOneHeadsetPreset
import host.ConnectedHome.nav
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.time.Duration

/** The home details of the stand-in rogueone, and its headphone preset picker. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class HomeDetailsTest {

    @After
    fun forget() = ConnectedHome.forget()

    @Test
    fun detailsNameTheActivePresetsAndOpenTheHeadphonePresetPicker() {
        // Stored before the launch, so the presets are already in Room when home first loads.
        storeRogueOnePresets()
        val phone = ConnectedHome.start()
        phone.top().findViewById<View>(R.id.slide_up_arrow).performClick()
        phone.settle(Duration.ofSeconds(2))
        assertEquals("HomeDetailsFragment", nav(phone).currentDestination?.label)
        val rows = phone.top().findViewById<RecyclerView>(R.id.recyclerviewDetails)
        // Rows are read in child order: the headphones row names the instance 1 preset ("Bass
        // Boost"), the microphone row the instance 0 one ("Broadcast").
        assertEquals(listOf("Headphones" to "Bass Boost", "Microphone" to "Broadcast"), (0 until rows.childCount).map {
            val row = rows.getChildAt(it)
            row.findViewById<TextView>(R.id.txtModuleName).text.toString() to row.findViewById<TextView>(R.id.txtModuleDescription).text.toString()
        })
        // The first row is the headphones row, so its click has to open the picker for headphones.
        rows.getChildAt(0).findViewById<View>(R.id.detailsLayout).performClick()
        phone.settle(Duration.ofSeconds(2))
        assertEquals("ROHeadsetChoosePresetFragment", nav(phone).currentDestination?.label)
        // The flag is read from the picker's own back stack entry, so it shows what the navigation
        // passed.
        assertEquals(true, nav(phone).currentBackStackEntry?.arguments?.getBoolean("isHeadPhone"))
    }

    /** What an earlier session read from the headset into Room: one active headphone (instance 1) and microphone (0) preset. */
    private fun storeRogueOnePresets() = runBlocking(Dispatchers.IO) {
        // runBlocking keeps the test waiting until both rows are written, so nothing launches
        // before the data is there.
        AstroScorpiusDatabase.getInstance(AstroApplication.instance).rougeOneHeadsetPresetDao().insertAllHeadsetPresetData(mutableListOf(
            RogueOneHeadsetPreset(0, 1, true, true, "Bass Boost", 0, 0, 0, "[]", 10, false, ""),
            RogueOneHeadsetPreset(0, 0, true, true, "Broadcast", 1, 0, 1, "[]", 10, false, "")))
    }
}

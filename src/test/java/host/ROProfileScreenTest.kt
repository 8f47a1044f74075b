package host

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.peltedex.scorpius.AstroApplication
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.utils.BLEUtility
import com.peltedex.scorpius.data.database.AstroScorpiusDatabase
import com.peltedex.scorpius.data.database.entity.RogueOneHeadsetPreset
import com.peltedex.scorpius.data.database.entity.RogueOneProfiles
import com.peltedex.scorpius.headset.common.StandInHeadsets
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

/**
 * From the launcher with the stand-in rogueone connected: the profile name on the home
 * details opens the rogueone profile list, which lists the stored profiles, and the profile
 * picked there sends its light brightness to the headset, keeps its headphone preset active and is
 * stored as the active profile.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ROProfileScreenTest {

    private val db get() = AstroScorpiusDatabase.getInstance(AstroApplication.instance)

    @After
    fun forget() = ConnectedHome.forget()

    private fun textView(v: View, text: String): View? {
        if (v is TextView && v.isShown && v.text.toString() == text) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) textView(v.getChildAt(i), text)?.let { return it }
        return null
    }

    private fun clickableAround(v: View): View {
        var view = v
        while (!view.isClickable && view.parent is View) view = view.parent as View
        return view
    }

    @Test
    fun aProfilePickedOnTheProfileListIsSentToTheHeadset() {
        runBlocking(Dispatchers.IO) {
            db.rougeOneHeadsetPresetDao()!!.insertAllHeadsetPresetData(mutableListOf(
                RogueOneHeadsetPreset(0, 1, true, true, "Bass Boost", 0, 0, 0, "[]", 10, false, ""),
                RogueOneHeadsetPreset(2, 1, false, true, "Studio", 2, 0, 2, "[]", 10, false, ""),
                RogueOneHeadsetPreset(0, 0, true, true, "Broadcast", 1, 0, 1, "[]", 10, false, "")))
            db.rougeOneProfileDao()!!.insertHeadsetProfileData(RogueOneProfiles(1, "u1", "Default", true, true, 1, 1, 0L, 0, 1))
            db.rougeOneProfileDao()!!.insertHeadsetProfileData(RogueOneProfiles(2, "u2", "Gaming", false, false, 2, 3, 0L, 2, 1))
        }
        val phone = ConnectedHome.start()
        phone.top().findViewById<View>(R.id.slide_up_arrow).performClick()
        phone.settle(Duration.ofSeconds(2))
        // The profile name row (a data-bound view without an id): the active profile's name.
        clickableAround(textView(phone.top().window.decorView, "Default")!!).performClick()
        phone.settle(Duration.ofSeconds(2))
        assertEquals("ROHeadsetChooseProfileFragment", nav(phone).currentDestination?.label)

        val rows = phone.top().findViewById<RecyclerView>(R.id.rvChoosePreset)
        val names = (0 until rows.childCount).map { rows.getChildAt(it).findViewById<RadioButton>(R.id.presetRadioButton).text.toString() }
        assertEquals(listOf("Default", "Gaming"), names)
        rows.getChildAt(names.indexOf("Gaming")).findViewById<View>(R.id.presetLayout).performClick()
        phone.settle(Duration.ofSeconds(3))

        assertEquals(3, StandInHeadsets.await(BLEUtility.activeDevice!!.getMixAmpProBrightness()))
        // The profile's headphone preset stays the active one once the screen has stored it.
        phone.settle(Duration.ofSeconds(3))
        assertEquals(2, runBlocking(Dispatchers.IO) { db.rougeOneHeadsetPresetDao()!!.getActiveHeadset(1)?.presetId })
        // The picked profile is stored as the active one in place of the previous.
        assertEquals(listOf(2), StandInHeadsets.awaitValue(db.rougeOneProfileDao()!!.getAllHeadSetProfile()) { true }
            .filter { it.isActive }.map { it.profileId })
    }
}

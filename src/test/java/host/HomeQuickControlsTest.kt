package host

import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.peltedex.scorpius.AstroApplication
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.customviews.StartPointSeekBar
import com.peltedex.scorpius.common.utils.BLEUtility
import com.peltedex.scorpius.headset.common.activity.HomeActivity
import com.peltedex.scorpius.headset.common.quickcontrol.BottomSheetQuickControlBalance
import com.peltedex.scorpius.headset.common.quickcontrol.BottomSheetQuickControlFragment
import host.ConnectedHome.drawn
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.StandIns
import standin.headset.StandInHeadset
import java.time.Duration

/** With the stand-in rogueone: what the headset reports reaches home and its quick controls. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class HomeQuickControlsTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own StandIns, closed again
     * in forget.
     */
    private val standIns = StandIns.start()

    @After
    fun forget() {
        ConnectedHome.forget()
        standIns.close()
    }

    @Test
    fun theBatteryFollowsTheHeadset() {
        val phone = ConnectedHome.start()
        // The headset is looked up by the address ConnectedHome connected; the settle that follows
        // lets home take in the new level.
        StandInHeadset.at(ConnectedHome.ADDRESS)!!.setBattery(15)
        phone.settle(Duration.ofSeconds(2))
        assertEquals("15%", phone.top().findViewById<TextView>(R.id.batteryTv).text.toString())
        // At 15% home shows the low-battery icon instead of ic_battery.
        assertEquals(R.drawable.ic_battery_low, drawn(phone.top().findViewById(R.id.battery_iv)))
    }

    /**
     * The headset counts its balance and its side tone in 10 steps: a 70% balance goes as step 7,
     * and the step it reports comes back as 70%; a 50% side tone goes as step 5.
     */
    @Test
    fun theSheetsSendTheHeadsetsStepsAndShowWhatItReports() {
        val phone = ConnectedHome.start()
        val row = phone.top().findViewById<RecyclerView>(R.id.quickControlRecyclerview)
        // The second quick-control item opens the balance sheet.
        row.getChildAt(1).findViewById<View>(R.id.layout_quick_controls).performClick()
        phone.settle(Duration.ofSeconds(2))
        val host = (phone.top() as HomeActivity).supportFragmentManager.findFragmentById(R.id.nav_host_fragment_tour) as NavHostFragment
        // single() fails if there is no balance sheet or more than one.
        val sheet: Fragment = host.childFragmentManager.fragments.filterIsInstance<BottomSheetQuickControlBalance>().single()
        // The seek bar's listener is private, so the lines below read it by reflection and call
        // onStopTrackingTouch with 20.0, as a release of the thumb would.
        val slider = sheet.requireView().findViewById<StartPointSeekBar>(R.id.customBalanceSeekbar)
        // the user lets the thumb go 20 right of the centre
        val listener = StartPointSeekBar::class.java.getDeclaredField("listener").apply { isAccessible = true }
        (listener.get(slider) as StartPointSeekBar.OnSeekBarChangeListener).onStopTrackingTouch(slider, 20.0)
        phone.settle(Duration.ofSeconds(2))
        // Together the checks tie the values: thumb +20 from the centre, preference 70, headset
        // step 7 (70 / 10).
        assertEquals(7, BLEUtility.activeDevice!!.getHeadsetMixBalance().blockingGet())
        assertEquals(70, AstroApplication.instance.preferenceProvider.roBalanceValue)
        // After the headset's step comes back as 70%, the thumb must still sit at 20.
        assertEquals(20, slider.progress)

        // The balance sheet sits on the nav back stack, so popping it closes the sheet before the
        // next one opens.
        host.navController.popBackStack()
        phone.settle(Duration.ofSeconds(1))
        // The third quick-control item opens the side tone sheet.
        row.getChildAt(2).findViewById<View>(R.id.layout_quick_controls).performClick()
        phone.settle(Duration.ofSeconds(2))
        val bar = host.childFragmentManager.fragments.filterIsInstance<BottomSheetQuickControlFragment>().single()
            .requireView().findViewById<SeekBar>(R.id.seekBar)
        bar.progress = 50
        // Setting progress from code does not end a touch, so the listener the shadow holds is
        // called directly, as on a release.
        shadowOf(bar).onSeekBarChangeListener.onStopTrackingTouch(bar)
        phone.settle(Duration.ofSeconds(2))
        val device = BLEUtility.activeDevice!!
        // A 50% side tone reaches the headset as step 5 (50 / 10), read as the value of the first
        // entry the headset reports.
        assertEquals(5, device.getSideToneLevel(device).blockingGet()[0].value)
    }
}

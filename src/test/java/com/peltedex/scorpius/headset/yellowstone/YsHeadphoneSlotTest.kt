package com.peltedex.scorpius.headset.yellowstone

import android.Manifest
import android.content.Intent
import android.os.AsyncTask
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import com.garnelix.ue.centurion.devicedata.DeviceType
import com.garnelix.ue.centurion.eq.CustomEQ
import com.peltedex.scorpius.AstroApplication
import com.peltedex.scorpius.R
import com.peltedex.scorpius.data.database.entity.YellowstoneHeadphonePreset
import com.peltedex.scorpius.headset.common.StandInHeadsets
import com.peltedex.scorpius.headset.common.StandInHeadsets.await
import com.peltedex.scorpius.headset.common.StandInHeadsets.awaitValue
import com.peltedex.scorpius.headset.common.StandInHeadsets.connect
import com.peltedex.scorpius.headset.common.StandInHeadsets.idle
import com.peltedex.scorpius.headset.common.StandInHeadsets.waitFor
import com.peltedex.scorpius.headset.common.activity.HomeActivity
import com.peltedex.scorpius.headset.common.home.viewmodel.HeadsetHomeViewModel
import com.peltedex.scorpius.headset.yellowstone.headphone.repository.YellowstoneHeadphoneRepository
import com.peltedex.scorpius.headset.yellowstone.headphone.viewmodel.YsHeadsetHeadphoneViewModel
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import standin.headset.StandInHeadset

/**
 * Yellowstone keeps one active headphone preset per slot: the headphone screens read the BT slot
 * (instance 1) in audio mode 0 and the LS slot (instance 0) otherwise.
 */
@RunWith(RobolectricTestRunner::class)
class YsHeadphoneSlotTest {

    private fun preset(id: Int, bt: Boolean, active: Boolean = true, default: Boolean = false) = YellowstoneHeadphonePreset(
        id, if (bt) 1 else 0, active, default, "P$id", id, 0, id,
        """[{"frequency":100,"qFactor":22,"gain":"$id"}]""", 1, false, "[]", "0a0b0c0d0e0f1011121314151617181$id", bt && active, !bt && active
    )

    /** The repositories' static writers use the database their constructors open (on a phone one opens before it writes). */
    @Before
    fun openRepositories() {
        val app = AstroApplication.instance
        YellowstoneHeadphoneRepository(app)
    }

    @After
    fun outOfRange() = StandInHeadsets.leave()

    /** The active preset of the slot the audio mode reads (the first one that until accepts). */
    private fun activeIn(mode: Int, viewModel: YsHeadsetHeadphoneViewModel, until: (YellowstoneHeadphonePreset) -> Boolean = { true }): Int {
        AstroApplication.instance.preferenceProvider.headsetAudioModeVal = mode
        return awaitValue(viewModel.getActiveYsHeadphone(), until).presetId
    }

    /**
     * In audio mode 1 a chosen preset goes to the LS slot (EQ instance 0 of the headset)
     * and becomes the LS preset, while the BT slot keeps its own.
     */
    @Test
    fun choosingAPresetFillsTheSlotOfTheAudioMode() {
        val device = connect("yellowstone", "40:47:6A:20:00:07", DeviceType.YellowStone)
        val viewModel = YsHeadsetHeadphoneViewModel(AstroApplication.instance)
        viewModel.preferenceProvider = AstroApplication.instance.preferenceProvider
        val presets = mutableListOf(preset(1, bt = false), preset(2, bt = true), preset(3, bt = false, active = false))
        YellowstoneHeadphoneRepository.insertAllHeadsetPresetData(presets)
        // The preset screen keeps the list it shows in the view model.
        viewModel.allHeadphonePresetList.addAll(presets)
        assertEquals(1, activeIn(1, viewModel))

        viewModel.setcustomActive(preset(3, bt = false, active = false), 1, true, true)
        assertEquals(3, activeIn(1, viewModel) { it.presetId == 3 })
        assertEquals(2, activeIn(0, viewModel))
        assertEquals(listOf(CustomEQ(100, 22, 3)), await(device.getAdvancedParaCustomEQ(0, 0, 1, true)))
    }

    /**
     * On the screens: a preset chosen on the list and its graph opened at once stays the
     * active one (the graph's first read, still the preset before, does not send and store it).
     */
    @Test
    fun aChosenPresetStaysActiveWhenItsGraphOpens() {
        val device = connect("yellowstone", "40:47:6A:20:00:07", DeviceType.YellowStone)
        val app = AstroApplication.instance
        YellowstoneHeadphoneRepository.insertAllHeadsetPresetData((1..3).map { preset(it, bt = it == 2, active = it < 3, default = true) }.toMutableList())
        app.preferenceProvider.headsetAudioModeVal = 1
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        val intent = Intent(app, HomeActivity::class.java).putExtra("deviceName", "Ys").putExtra("deviceAddress", "40:47:6A:20:00:07")
        val activity = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        waitFor { ViewModelProvider(activity)[HeadsetHomeViewModel::class.java].activeDevice }
        activity.navHostFragment!!.navController.navigate(R.id.YsHeadsetChoosePresetFragment, bundleOf("isHeadPhone" to true))
        val row = waitFor { named(activity.window.decorView, "P3")?.parent as View? }
        // The database stores the choice late (its writers' serial executor busy), so the graph
        // first reads the preset before, P1, as on a phone in about half the runs.
        val busy = CountDownLatch(1)
        AsyncTask.SERIAL_EXECUTOR.execute { busy.await() }
        row.findViewById<View>(R.id.presetRadioButton).performClick()
        row.findViewById<View>(R.id.presetNameLayout).performClick()
        waitFor { activity.findViewById<TextView>(R.id.txtPresetName)?.takeIf { it.text == "P1" } }
        repeat(10) { idle() }
        busy.countDown()

        repeat(20) { idle() }
        assertEquals("P3", activity.findViewById<TextView>(R.id.txtPresetName).text)
        assertEquals(3, activeIn(1, ViewModelProvider(activity)[YsHeadsetHeadphoneViewModel::class.java]))
        assertEquals(listOf(CustomEQ(100, 22, 3)), await(device.getAdvancedParaCustomEQ(0, 0, 1, true)))
    }

    /** The shown text view (a preset's name on the list) that reads text. */
    private fun named(view: View, text: String): View? = when {
        !view.isShown -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { named(view.getChildAt(it), text) }
        else -> null
    }

    /**
     * The user switches the headset to Bluetooth mode; home hears it, and the headphone
     * screens then read the BT slot.
     */
    @Test
    fun theHeadsetsAudioModeSwitchChoosesTheSlot() {
        val device = connect("yellowstone", "40:47:6A:20:00:07", DeviceType.YellowStone)
        val app = AstroApplication.instance
        runBlocking { HeadsetHomeViewModel(app).apply { preferenceProvider = app.preferenceProvider }.initManagersAndGetData(device, false) }
        val viewModel = YsHeadsetHeadphoneViewModel(app)
        viewModel.preferenceProvider = app.preferenceProvider
        YellowstoneHeadphoneRepository.insertAllHeadsetPresetData(mutableListOf(preset(1, bt = false), preset(2, bt = true)))
        assertEquals(1, awaitValue(viewModel.getActiveYsHeadphone()) { true }.presetId)

        StandInHeadset.inRange()!!.switchAudioMode(0)
        waitFor { app.preferenceProvider.headsetAudioModeVal.takeIf { it == 0 } }
        assertEquals(2, awaitValue(viewModel.getActiveYsHeadphone()) { true }.presetId)
    }

    /**
     * Home's active preset, observed before the headset's switch to Bluetooth, then reads
     * the BT slot's preset (home details named the LS one).
     */
    @Test
    fun homesActivePresetFollowsTheAudioModeSwitch() {
        val device = connect("yellowstone", "40:47:6A:20:00:07", DeviceType.YellowStone)
        val app = AstroApplication.instance
        val home = HeadsetHomeViewModel(app).apply { preferenceProvider = app.preferenceProvider }
        runBlocking { home.initManagersAndGetData(device, false) }
        YellowstoneHeadphoneRepository.insertAllHeadsetPresetData(mutableListOf(preset(1, bt = false), preset(2, bt = true)))
        val active = home.getActiveYsHeadphone()!!
        assertEquals(1, awaitValue(active) { true }.presetId)

        StandInHeadset.inRange()!!.switchAudioMode(0)
        assertEquals(2, awaitValue(active) { it.presetId == 2 }.presetId)
    }

    @Test
    fun audioModeChoosesTheSlot() {
        val viewModel = YsHeadsetHeadphoneViewModel(AstroApplication.instance)
        viewModel.preferenceProvider = AstroApplication.instance.preferenceProvider
        YellowstoneHeadphoneRepository.insertAllHeadsetPresetData(mutableListOf(preset(1, bt = false), preset(2, bt = true)))

        assertEquals(2, activeIn(0, viewModel))
        assertEquals(1, activeIn(1, viewModel))
    }
}

package com.peltedex.scorpius.headset.voss

import android.content.Intent
import android.view.View
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import com.garnelix.ue.centurion.cpp.device.ICPPDevice
import com.garnelix.ue.centurion.devicedata.DeviceType
import com.peltedex.scorpius.AstroApplication
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.utils.BLEUtility
import com.peltedex.scorpius.data.database.AstroScorpiusDatabase
import com.peltedex.scorpius.data.database.entity.LightSync
import com.peltedex.scorpius.data.database.entity.YellowstoneLightSync
import com.peltedex.scorpius.headset.common.StandInHeadsets
import com.peltedex.scorpius.headset.common.StandInHeadsets.awaitValue
import com.peltedex.scorpius.headset.common.StandInHeadsets.connect
import com.peltedex.scorpius.headset.common.StandInHeadsets.waitFor
import com.peltedex.scorpius.headset.common.activity.HomeActivity
import com.peltedex.scorpius.headset.voss.lightsync.model.LightSyncEffectId
import com.peltedex.scorpius.headset.voss.lightsync.repository.YellowstoneLightSyncRepository
import com.peltedex.scorpius.headset.voss.lightsync.viewmodel.LightSyncViewModel
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Proxy

/**
 * LightSync presets with the stand-in Voss and Yellowstone headsets: on the LightSync
 * screen of the headset activity, choosing an effect sends it to the headset's light cluster and
 * makes it the active effect in the database the screen reads.
 */
@RunWith(RobolectricTestRunner::class)
class LightSyncPresetTest {

    /** The repositories' static writers use the database their constructors open (on a phone one opens before it writes). */
    @Before
    fun openRepositories() {
        val app = AstroApplication.instance
        YellowstoneLightSyncRepository(app)
    }

    @After
    fun outOfRange() = StandInHeadsets.leave()

    private val off = """{"red":0,"green":0,"blue":0}"""
    private val pulsar = """{"waveform":1}"""

    /** The stand-in Voss connected, its effects stored with Off active, as the choose screen finds them. */
    private fun connected(): LightSyncViewModel {
        BLEUtility.activeDevice = recording(connect("voss", "40:47:6A:20:00:04", DeviceType.Voss))
        val preferences = AstroApplication.instance.preferenceProvider
        val viewModel = LightSyncViewModel(AstroApplication.instance)
        viewModel.preferenceProvider = preferences
        viewModel.insertAllLightSyncData(listOf(
            LightSync(10, "Off", 0, true, false, off),
            LightSync(4, "Pulsar Point", 1, false, false, pulsar)
        ))
        return viewModel
    }

    private fun activeEffect(viewModel: LightSyncViewModel, wanted: Int) =
        awaitValue(viewModel.getActiveLightSyncEffect()) { it.effectId == wanted }

    /** The effects the app sent to the headset's light cluster (cluster, effect id, description). */
    private val sent = mutableListOf<Triple<Any?, Any?, Any?>>()

    /** The connected headset as the app sees it, each light write noted on its way to the stand-in. */
    private fun recording(device: ICPPDevice): ICPPDevice =
        Proxy.newProxyInstance(javaClass.classLoader, arrayOf(ICPPDevice::class.java)) { _, method, args ->
            if (method.name == "setRGBClusterEffect") sent.add(Triple(args[0], args[1], args[2]))
            try {
                method.invoke(device, *(args ?: emptyArray()))
            } catch (e: InvocationTargetException) {
                throw e.targetException
            }
        } as ICPPDevice

    /** HomeActivity's LightSync screen for the connected headset, once it lists two effects. */
    private fun screen(address: String): RecyclerView {
        val intent = Intent(AstroApplication.instance, HomeActivity::class.java)
            .putExtra("isFromOnDevice", true).putExtra("deviceName", "Headset").putExtra("deviceAddress", address)
        val activity = Robolectric.buildActivity(HomeActivity::class.java, intent).setup().get()
        activity.navHostFragment!!.navController.navigate(R.id.lightSyncChoosePresetFragment)
        return waitFor { activity.findViewById<RecyclerView>(R.id.rvChoosePreset)?.takeIf { it.findViewHolderForAdapterPosition(1) != null } }
    }

    private fun tap(list: RecyclerView, position: Int) =
        list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.presetRadioButton).performClick()

    @Test
    fun choosingAnEffectSendsItAndMakesItActive() {
        val viewModel = connected()
        activeEffect(viewModel, 10)
        val list = screen("40:47:6A:20:00:04")
        tap(list, 1)

        activeEffect(viewModel, 4)
        assertEquals(Triple(0, 4, pulsar), sent.last())

        // Off (effect 10) goes to the headset as effect 0 with its black colour: the headset
        // knows no effect 10.
        tap(list, 0)
        activeEffect(viewModel, 10)
        assertEquals(Triple(0, 0, off), sent.last())
    }

    /**
     * A fresh install: the LightSync screen finds the effects table empty and fills it with the
     * effects the app knows, Off first and active; a chosen effect then reaches the headset.
     */
    @Test
    fun anEmptyEffectsTableIsFilledByTheScreen() {
        BLEUtility.activeDevice = recording(connect("voss", "40:47:6A:20:00:04", DeviceType.Voss))
        AstroApplication.instance.preferenceProvider.activeLightSyncPreset = 10
        val viewModel = LightSyncViewModel(AstroApplication.instance)
        val list = screen("40:47:6A:20:00:04")
        assertEquals(LightSyncEffectId.values().map { it.effectName }, awaitValue(viewModel.allLightSyncData!!) { it.size == 7 }.map { it.effectName })
        activeEffect(viewModel, 10)

        tap(list, 2)
        activeEffect(viewModel, 4)
        assertEquals(4, sent.last().second)
    }

    /**
     * The effect's details: a brightness set on its slider goes to the headset in the effect's
     * description and is stored in the effect.
     */
    @Test
    fun brightnessSetOnTheDetailsScreenReachesTheHeadsetAndTheEffect() {
        BLEUtility.activeDevice = recording(connect("voss", "40:47:6A:20:00:04", DeviceType.Voss))
        AstroScorpiusDatabase.getInstance(AstroApplication.instance).openHelper.writableDatabase.execSQL("DELETE FROM LightSync")
        val viewModel = LightSyncViewModel(AstroApplication.instance)
        val list = screen("40:47:6A:20:00:04")
        awaitValue(viewModel.allLightSyncData!!) { it.size == 7 }
        // The name opens the details of Color Cycle (effect 1, the screen's fifth row).
        list.scrollToPosition(4)
        waitFor { list.findViewHolderForAdapterPosition(4) }.itemView.findViewById<View>(R.id.presetNameLayout).performClick()
        val slider = waitFor { (list.context as HomeActivity).findViewById<SeekBar>(R.id.brightnessSeekbar)?.takeIf { it.isShown && it.isEnabled } }
        slider.progress = 40
        shadowOf(slider).onSeekBarChangeListener.onStopTrackingTouch(slider)

        val stored = awaitValue(viewModel.allLightSyncData!!) { effects -> effects.any { it.effectId == 1 && "\"intensity\":40" in it.effectDescription } }
        assertEquals(Triple(0, 1, stored.first { it.effectId == 1 }.effectDescription), sent.last())
    }

    /** Yellowstone keeps its effects in a table of its own: the chosen effect is sent and becomes active there. */
    @Test
    fun yellowstoneChoiceLandsInItsOwnEffects() {
        BLEUtility.activeDevice = recording(connect("yellowstone", "40:47:6A:20:00:07", DeviceType.YellowStone))
        val viewModel = LightSyncViewModel(AstroApplication.instance)
        YellowstoneLightSyncRepository.updateLightSyncData(YellowstoneLightSync(10, "Off", 0, true, false, off))
        YellowstoneLightSyncRepository.updateLightSyncData(YellowstoneLightSync(4, "Pulsar Point", 1, false, false, pulsar))
        awaitValue(viewModel.getActiveYsLightSyncEffect()) { it.effectId == 10 }

        tap(screen("40:47:6A:20:00:07"), 1)
        awaitValue(viewModel.getActiveYsLightSyncEffect()) { it.effectId == 4 }
        assertEquals(Triple(0, 4, pulsar), sent.last())
    }
}

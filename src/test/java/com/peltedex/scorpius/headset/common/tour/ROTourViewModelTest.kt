package com.peltedex.scorpius.headset.common.tour

import android.os.AsyncTask
import com.garnelix.ue.centurion.devicedata.DeviceType
import com.garnelix.ue.centurion.eq.CustomEQ
import com.google.gson.Gson
import com.peltedex.scorpius.AstroApplication
import com.peltedex.scorpius.common.utils.BLEUtility
import com.peltedex.scorpius.data.database.AstroScorpiusDatabase
import com.peltedex.scorpius.data.database.entity.RogueOneHeadsetPreset
import com.peltedex.scorpius.headset.common.StandInHeadsets
import com.peltedex.scorpius.headset.common.StandInHeadsets.connect
import com.peltedex.scorpius.headset.common.StandInHeadsets.waitFor
import com.peltedex.scorpius.headset.common.tour.viewmodel.ROTourViewModel
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The tour's data rules: quake3's pages take the voss family's path (profiles seeded), not rogueone's
 * preset read; choosing the rogueone preset that is already active keeps it active; a chosen custom
 * preset is played with its own bands.
 */
@RunWith(RobolectricTestRunner::class)
class ROTourViewModelTest {

    private val app get() = AstroApplication.instance
    private val database get() = AstroScorpiusDatabase.getInstance(app)

    @After
    fun leaveRange() = StandInHeadsets.leave()

    /**
     * Connects first, so the view model is given the connected device; runBlocking waits until the
     * suspend initialisation has returned.
     */
    private fun started(family: String, mac: String, type: DeviceType): ROTourViewModel {
        val device = connect(family, mac, type)
        val viewModel = ROTourViewModel(app)
        runBlocking { viewModel.initManagerForData(device, app.preferenceProvider) }
        return viewModel
    }

    @Test
    fun quake3SeedsTheVossProfilesAndReadsNoRogueonePresets() {
        started("quake3", "40:47:6A:20:00:06", DeviceType.Quake)
        // Polls until the voss profile table has rows, which shows the quake3 pages took the voss
        // path.
        waitFor { if (runBlocking(Dispatchers.IO) { !database.vossProfileDao().isEmpty }) true else null }
        // Checked once the voss path has run: the rogueone preset table is still empty.
        assertTrue(runBlocking(Dispatchers.IO) { database.rougeOneHeadsetPresetDao().isEmpty() })
    }

    @Test
    fun choosingTheActiveHeadphonePresetAgainKeepsItActive() {
        val viewModel = started("rogueone", "40:47:6A:20:00:02", DeviceType.RougeOne)
        val dao = database.rougeOneHeadsetPresetDao()!!
        // Waits until the preset read from the headset is stored as active for instance 1.
        val active = waitFor { runBlocking(Dispatchers.IO) { dao.getActiveHeadset(1) as RogueOneHeadsetPreset? } }
        viewModel.activeHeasetHeadphone = active
        viewModel.setActivePresetFromTour(1, active.eqIndex, active)
        val written = CountDownLatch(1)
        // A no-op queued on the serial executor runs only after the tasks queued before it, so
        // awaiting it lets queued writes finish; 30 seconds bounds that wait.
        AsyncTask.SERIAL_EXECUTOR.execute { written.countDown() }
        assertTrue(written.await(30, TimeUnit.SECONDS))
        assertEquals(active.eqIndex, runBlocking(Dispatchers.IO) { (dao.getActiveHeadset(1) as RogueOneHeadsetPreset?)?.eqIndex })
    }

    /** A custom preset (index 3 or more) goes to the headset's custom slot with its own bands, not the playing one's. */
    @Test
    fun aChosenCustomHeadphonePresetIsPlayedWithItsOwnBands() {
        val viewModel = started("rogueone", "40:47:6A:20:00:02", DeviceType.RougeOne)
        val device = BLEUtility.activeDevice!!
        // Reads the ten bands of custom slot 3 for instance 1 and keeps their frequency and Q at
        // gain 6.
        val flat = device.getAdvancedParaCustomEQ(1, 3, 10, false).blockingGet().map { CustomEQ(it.frequency, it.qRatio, 6) }
        // Gains run 2 + band % 9: bands 0 to 8 get 2 to 10 and band 9 gets 2, so the list differs
        // from flat's all-6 gains.
        val own = flat.mapIndexed { band, it -> CustomEQ(it.frequency, it.qRatio, 2 + band % 9) }
        fun preset(eqIndex: Int, bands: List<CustomEQ>) =
            RogueOneHeadsetPreset(eqIndex, 1, eqIndex == 0, eqIndex < 3, "Preset", eqIndex, 0, 90 + eqIndex, Gson().toJson(bands), 10, false, "")
        // The playing preset holds the flat bands, so bands written from it could be told apart
        // from the chosen preset's own.
        viewModel.activeHeasetHeadphone = preset(0, flat)

        // Index 4 is 3 or more, so it should go to custom slot 3 with the own bands.
        viewModel.setActivePresetFromTour(1, 4, preset(4, own))

        waitFor { device.getAdvancedParaCustomEQ(1, 3, 10, false).blockingGet().takeIf { it == own } }
        waitFor { if (device.getActiveEQ(1).blockingGet() == 3) true else null }
    }
}

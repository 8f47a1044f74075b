package com.peltedex.scorpius.headset.common.tour

import android.os.AsyncTask
import com.garnelix.ue.centurion.devicedata.DeviceType
import com.peltedex.scorpius.AstroApplication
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
 * preset read; choosing the rogueone preset that is already active keeps it active.
 */
@RunWith(RobolectricTestRunner::class)
class ROTourViewModelTest {

    private val app get() = AstroApplication.instance
    private val database get() = AstroScorpiusDatabase.getInstance(app)

    @After
    fun leaveRange() = StandInHeadsets.leave()

    private fun started(family: String, mac: String, type: DeviceType): ROTourViewModel {
        val device = connect(family, mac, type)
        val viewModel = ROTourViewModel(app)
        runBlocking { viewModel.initManagerForData(device, app.preferenceProvider) }
        return viewModel
    }

    @Test
    fun quake3SeedsTheVossProfilesAndReadsNoRogueonePresets() {
        started("quake3", "40:47:6A:20:00:06", DeviceType.Quake)
        waitFor { if (runBlocking(Dispatchers.IO) { !database.vossProfileDao().isEmpty }) true else null }
        assertTrue(runBlocking(Dispatchers.IO) { database.rougeOneHeadsetPresetDao().isEmpty() })
    }

    @Test
    fun choosingTheActiveHeadphonePresetAgainKeepsItActive() {
        val viewModel = started("rogueone", "40:47:6A:20:00:02", DeviceType.RougeOne)
        val dao = database.rougeOneHeadsetPresetDao()!!
        val active = waitFor { runBlocking(Dispatchers.IO) { dao.getActiveHeadset(1) as RogueOneHeadsetPreset? } }
        viewModel.activeHeasetHeadphone = active
        viewModel.setActivePresetFromTour(1, active.eqIndex)
        val written = CountDownLatch(1)
        AsyncTask.SERIAL_EXECUTOR.execute { written.countDown() }
        assertTrue(written.await(30, TimeUnit.SECONDS))
        assertEquals(active.eqIndex, runBlocking(Dispatchers.IO) { (dao.getActiveHeadset(1) as RogueOneHeadsetPreset?)?.eqIndex })
    }
}

package com.peltedex.scorpius.data.repositories

import android.app.Application
import android.os.Looper
import com.peltedex.scorpius.common.retrofit.model.response.OTAUpdateResponse
import com.peltedex.scorpius.common.retrofit.network.NetworkResponseCallback
import com.peltedex.scorpius.common.retrofit.network.OTANetworkResponseCallback
import com.peltedex.scorpius.common.security.SecretsManager
import okhttp3.ResponseBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import standin.StandIns
import java.util.zip.ZipInputStream

/** The server calls of the firmware check (my devices, device settings) and the firmware download. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HeadsetFWRepositoryTest {

    private lateinit var standIns: StandIns

    @Before
    fun setUp() {
        SecretsManager.init(RuntimeEnvironment.getApplication())
        standIns = StandIns.start()
    }

    @After
    fun tearDown() {
        standIns.close()
    }

    /**
     * Polls up to 10 s, idling the main looper each pass. If nothing arrives, result()!! throws
     * NullPointerException, which fails the test.
     */
    private fun <T> awaitMain(result: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (result() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return result()!!
    }

    /**
     * Only the two-argument success callback is captured. A failure or the one-argument success
     * leaves answer null, so awaitMain fails. The trailing "0" and the five nulls are passed
     * unchanged to every check.
     */
    private fun checkForUpdate(fwVersion: String): Pair<OTAUpdateResponse, String> {
        var answer: Pair<OTAUpdateResponse, String>? = null
        HeadsetFWRepository().getDeviceOTAUpdateDetails(object : OTANetworkResponseCallback {
            override fun <T> onNetworkSuccess(response: T, deviceID: String) {
                answer = Pair(response as OTAUpdateResponse, deviceID)
            }

            override fun <T> onNetworkSuccess(response: T) {}

            override fun onNetworkFailure(throwable: Throwable?) {}
        }, "00:11:22:33:44:55", "A50", "2", fwVersion, "0", null, null, null, null, null)
        return awaitMain { answer }
    }

    @Test
    fun aNewerFirmwareIsOfferedAndItsPackageDownloads() {
        val (response, deviceId) = checkForUpdate("1.2.0")
        assertEquals("00:11:22:33:44:55", deviceId)
        assertEquals("SUCCESS", response.message)
        assertTrue(response.ota!!.isUpdateAvailable)
        val firmware = response.ota!!.firmware!!
        assertEquals("100.0.0", firmware.fwVersion)

        var body: ResponseBody? = null
        // Downloads from the URL the update check returned, so the package comes from wherever the
        // server points.
        HeadsetFWRepository().downloadFile(object : NetworkResponseCallback {
            override fun <T> onNetworkSuccess(response: T) {
                body = response as ResponseBody
            }

            override fun onNetworkFailure(throwable: Throwable?) {}
        }, firmware.fwDownloadUrl)
        val entries = ArrayList<String>()
        // Reads entry names until nextEntry returns null, without extracting any contents.
        ZipInputStream(awaitMain { body }.byteStream()).use { zip ->
            while (true) entries.add((zip.nextEntry ?: break).name)
        }
        // containsAll allows the package to hold more entries than these three.
        assertTrue(entries.containsAll(listOf("params.cfs.bin.dfu", "data.cfs.bin.dfu", "tabor.cfs.bin.dfu")))
    }

    @Test
    fun aCurrentFirmwareGetsNoUpdate() {
        // Making the latest version equal to the installed one must yield no update.
        standIns.astro.setLatestFirmwareVersion("1.2.0")
        val (response, _) = checkForUpdate("1.2.0")
        assertFalse(response.ota!!.isUpdateAvailable)
    }

    @Test
    fun aRefusedCheckReportsAFailureToBothKindsOfCaller() {
        val failures = ArrayList<Throwable?>()
        val callback = object : OTANetworkResponseCallback {
            override fun <T> onNetworkSuccess(response: T, deviceID: String) {}

            override fun <T> onNetworkSuccess(response: T) {}

            override fun onNetworkFailure(throwable: Throwable?) {
                failures.add(throwable)
            }
        }
        // No firmware version: the server answers 400
        HeadsetFWRepository().getDeviceOTAUpdateDetails(callback, "00:11:22:33:44:55", "A50", "2", null, "0", null, null, null, null, null)
        // The cast selects the repository overload that takes a plain NetworkResponseCallback, so
        // each kind of caller gets one failure.
        HeadsetFWRepository().getDeviceOTAUpdateDetails(callback as NetworkResponseCallback, "00:11:22:33:44:55", "A50", "2", null, "0", null, null, null, null, null)
        // takeIf yields null until both failures have arrived, so awaitMain keeps polling until
        // then.
        assertEquals(2, awaitMain { failures.size.takeIf { it == 2 } })
    }
}

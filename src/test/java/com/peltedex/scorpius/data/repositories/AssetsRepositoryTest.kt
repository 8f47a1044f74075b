package com.peltedex.scorpius.data.repositories

import android.app.Application
import android.content.Context
import android.os.Environment
import android.os.Looper
import com.peltedex.scorpius.common.model.ImageInfoModel
import com.peltedex.scorpius.common.retrofit.model.request.DeviceInfoModel
import com.peltedex.scorpius.common.security.SecretsManager
import com.peltedex.scorpius.data.preferences.PreferenceProvider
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
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.ResponseBody.Companion.asResponseBody
import okio.buffer
import okio.source

/** The server calls of the device connected screen: the device is posted, its assets fetched. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AssetsRepositoryTest {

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

    @Test
    fun thePostedDeviceGetsTheImagesOfItsColour() {
        val application = RuntimeEnvironment.getApplication()
        // The test reads the stored asset version back through this provider, built on the private
        // "astro_pref" shared preferences file.
        val preferences = PreferenceProvider(application.getSharedPreferences("astro_pref", Context.MODE_PRIVATE))
        val repository = AssetsRepository(application)
        // The last argument, "1", is the colour code that the server is expected to store as
        // color_code.
        repository.sendDeviceDataToServerInfo(
            DeviceInfoModel("00:11:22:33:44:55", "A50", "2", "1.4.12", "1"), preferences)
        // The asset request goes once the server holds the posted device and its colour.
        val stored = URL(standIns.astro.baseUrl() + "device?device_id=00:11:22:33:44:55")
        // Polls every 10 ms for up to 10 s. If the colour never appears, the loop simply ends and
        // the later folder assertions fail instead.
        val posted = System.currentTimeMillis() + 10_000
        while (!stored.readText().contains("\"color_code\":\"1\"") && System.currentTimeMillis() < posted) {
            Thread.sleep(10)
        }
        // Arguments are the device id, device type "headset", image format "webp", model and
        // screen density "xhdpi". The type and format make up the expected file name headset.webp.
        repository.getBasicInfo("00:11:22:33:44:55", "headset", "webp", "A50", "xhdpi", preferences)

        val blue = File(application.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "AstroImages/Blue")
        val end = System.currentTimeMillis() + 10_000
        // Replies and downloads complete through the main looper, so each pass idles it. list()
        // returns null while the folder does not exist yet, which counts as 0 files.
        while ((blue.list()?.size ?: 0) < 8 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(8, blue.list()!!.size)
        assertTrue(File(blue, "headset.webp").length() > 0)
        // A full download of all 8 images records asset version 1 for the blue headset.
        assertEquals(1, preferences.currentAssetsVersionForBlueHeadset)
    }

    @Test
    fun imagesThatNeverArriveAreOfferedAgain() {
        val application = RuntimeEnvironment.getApplication()
        val preferences = PreferenceProvider(application.getSharedPreferences("astro_pref", Context.MODE_PRIVATE))
        val repository = AssetsRepository(application)
        // A blue headset the server knows, posted straight so that no reply waits on the main thread
        val post = URL(standIns.astro.baseUrl() + "device").openConnection() as HttpURLConnection
        post.requestMethod = "POST"
        post.doOutput = true
        post.outputStream.use { it.write("{\"device_id\":\"00:11:22:33:44:55\",\"color_code\":\"1\"}".toByteArray()) }
        assertEquals(200, post.responseCode)
        // Idles the main looper for 500 ms so that nothing left over from setup is still queued
        // when the check starts.
        val settled = System.currentTimeMillis() + 500
        while (System.currentTimeMillis() < settled) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        repository.getBasicInfo("00:11:22:33:44:55", "headset", "webp", "A50", "xhdpi", preferences)
        // The update is offered, then the server goes away before the images are fetched.
        val answered = System.currentTimeMillis() + 10_000
        // The main looper stays idle until the basic info reply is posted to it. Leaving the loop
        // at that moment lets the server be closed before that queued work runs.
        while (shadowOf(Looper.getMainLooper()).isIdle && System.currentTimeMillis() < answered) {
            Thread.sleep(10)
        }
        standIns.astro.close()
        // Runs the queued reply for 2 s against the closed server, so the image fetch it triggers
        // cannot succeed.
        val end = System.currentTimeMillis() + 2_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }

        val blue = File(application.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "AstroImages/Blue")
        assertEquals(0, blue.list()?.size ?: 0)
        // The version stays 0, so a later basic info call still finds the assets out of date.
        assertEquals(0, preferences.currentAssetsVersionForBlueHeadset)
    }

    @Test
    fun aDroppedImageDownloadLeavesNoTruncatedImageBehind() {
        val application = RuntimeEnvironment.getApplication()
        val repository = AssetsRepository(application)
        // The connection delivers some bytes of the image, then drops.
        val dropped = object : InputStream() {
            var sent = 0
            // Calls 0 to 99 each return 'x', so 100 bytes are delivered; the 101st call throws
            // IOException, as a dropped connection would.
            override fun read(): Int = if (sent++ < 100) 'x'.code else throw IOException("connection reset")
        }.source().buffer().asResponseBody("image/webp".toMediaType())

        // Image infos and bodies are paired by position. The test then looks in the Blue folder
        // for the result of passing 1.
        repository.saveImagesToFolder(
            listOf(ImageInfoModel("headset", "https://assets.example/headset.webp")), listOf(dropped), 1)

        val blue = File(application.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "AstroImages/Blue")
        // The file must not exist at all; even a 100-byte partial file fails this test.
        assertFalse(File(blue, "headset.webp").exists())
    }
}

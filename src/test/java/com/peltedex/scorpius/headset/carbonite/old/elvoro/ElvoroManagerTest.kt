/*
 * Checks that ElvoroManager uploads the chunks added under a serial, in order, to what
 * standIns.astro records for that serial, and that chunks sent before StandIns was started are
 * still there for a second manager to upload once it is. SecretsManager is set up before any
 * manager is built. Each test calls onCleared on its managers, and tearDown closes StandIns only
 * when a test started it.
 */
package com.peltedex.scorpius.headset.carbonite.old.elvoro

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.peltedex.scorpius.common.security.SecretsManager
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import standin.StandIns

/** Telemetry upload: chunks queued per serial reach the replacement server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ElvoroManagerTest {

    private lateinit var application: Application
    /**
     * Nullable because the second test starts StandIns only after its first send, so tearDown must
     * cope with it never being set.
     */
    private var standIns: StandIns? = null

    @Before
    fun setUp() {
        application = RuntimeEnvironment.getApplication()
        SecretsManager.init(application)
    }

    @After
    fun tearDown() {
        standIns?.close()
    }

    /**
     * Polls every 20 ms until at least count chunks are recorded or 10 s pass, then returns
     * whatever is there, so a shortfall shows up in the caller's size assertion rather than as a
     * timeout.
     */
    private fun awaitChunks(serial: String, count: Int): List<ByteArray> {
        val end = System.currentTimeMillis() + 10_000
        while (standIns!!.astro.chunksOf(serial).size < count && System.currentTimeMillis() < end) {
            Thread.sleep(20)
        }
        return standIns!!.astro.chunksOf(serial)
    }

    @Test
    fun queuedChunksAreUploaded() {
        standIns = StandIns.start()
        val manager = ElvoroManager(application)
        manager.addChunks("SN-1", listOf(byteArrayOf(1, 2, 3), byteArrayOf(4)))
        manager.sendChunks("SN-1")

        val received = awaitChunks("SN-1", 2)
        assertEquals(2, received.size)
        assertArrayEquals(byteArrayOf(1, 2, 3), received[0])
        assertArrayEquals(byteArrayOf(4), received[1])
        manager.onCleared()
    }

    @Test
    fun chunksThatCouldNotBeSentAreKeptForTheNextStart() {
        // Built while standIns is still null, so there is nothing started to receive this send
        // yet.
        val offline = ElvoroManager(application)
        offline.addChunks("SN-2", listOf(byteArrayOf(9, 9)))
        offline.sendChunks("SN-2")
        // The fixed pause lets the send be attempted before onCleared ends this manager.
        Thread.sleep(200)
        offline.onCleared()

        standIns = StandIns.start()
        // This manager adds no chunks of its own, so anything received for SN-2 can only be what
        // the first manager kept.
        val restarted = ElvoroManager(application)
        restarted.sendChunks("SN-2")

        val received = awaitChunks("SN-2", 1)
        assertEquals(1, received.size)
        assertArrayEquals(byteArrayOf(9, 9), received[0])
        restarted.onCleared()
    }
}

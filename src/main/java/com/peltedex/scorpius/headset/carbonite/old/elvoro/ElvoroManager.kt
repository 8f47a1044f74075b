package com.peltedex.scorpius.headset.carbonite.old.elvoro

import android.app.Application
import com.elvoro.cloud.sdk.ChunkSender
import com.elvoro.cloud.sdk.ElvoroCloud
import com.elvoro.cloud.sdk.SendChunksCallback
import com.peltedex.scorpius.common.security.SecretsManager
import timber.log.Timber
import java.io.File

/**
 * Queues device log chunks per serial number and uploads them to Elvoro Cloud. Each serial has its
 * own sender and a queue file named after it under filesDir.
 */
class ElvoroManager(private val application: Application) {

    private val elvoroCloud = ElvoroCloud.Builder().setApiKey(SecretsManager.elvoroApiKey).build()

    private val chunkSenderMap: MutableMap<String, ChunkSender> = LinkedHashMap()

    private fun chunkSender(serial: String): ChunkSender {
        return chunkSenderMap.getOrPut(serial) {
            ChunkSender.Builder().setElvoroCloud(elvoroCloud)
                .setChunkQueue(PersistentChunkQueue(File(application.filesDir, serial)))
                .setDeviceSerialNumber(serial)
                .build()
        }
    }

    /** Adds the chunks to the queue of the device; nothing is uploaded until sendChunks. */
    fun addChunks(serial: String, chunks: List<ByteArray>) {
        chunkSender(serial).addChunks(chunks)
    }

    /** Uploads the queued chunks of the device in the background. */
    fun sendChunks(serial: String) {
        chunkSender(serial).send(object : SendChunksCallback {
            override fun onQueueEmpty(sent: Int) {
                Timber.v("Elvoro chunks of $serial sent: $sent")
            }

            override fun onRetryAfterDelay(delay: Long, sent: Int, exception: Exception) {
                Timber.v("Elvoro upload of $serial retried in $delay ms, sent $sent")
            }
        })
    }

    /**
     * Asks for the latest firmware release of the device. The SDK used here offers no release
     * lookup and no caller reads a result, so this only records the request.
     */
    fun getLatestRelease(serial: String) {
        Timber.d("Elvoro latest release requested for $serial")
    }

    /** Stops the uploads of every sender of this manager. */
    fun onCleared() {
        elvoroCloud.deinit()
    }

    companion object {
        private var instance: ElvoroManager? = null

        /** The shared manager, built on first use. */
        @JvmStatic
        fun getInstance(application: Application): ElvoroManager? {
            synchronized(ElvoroManager::class) {
                if (instance == null) {
                    instance = ElvoroManager(application)
                }
                return instance
            }
        }
    }
}

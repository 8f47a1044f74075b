/*
 * WorkManager coroutine worker that logs a debug line and reports success. Any exception thrown
 * inside the try block is logged and reported as Result.failure(), which WorkManager does not
 * retry.
 */
package com.peltedex.scorpius.headset.common.otaro.repository

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import timber.log.Timber

class OtaUpdateWorker(
    appContext: Context,
    params: WorkerParameters
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {

        try {
            Timber.d("Testing OTA Update Worker ")
            return Result.success()
        } catch (e: Exception) {
            Timber.d("Ota Error ==> " + e.printStackTrace())
            return Result.failure()
        }
    }
}

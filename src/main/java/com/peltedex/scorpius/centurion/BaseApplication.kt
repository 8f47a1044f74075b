/*
 * Holds a process-wide reference to the Application and starts Koin with this app's logger,
 * context, properties and modules when the process is created.
 */
package com.peltedex.scorpius.centurion

import android.app.Application
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidFileProperties
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import timber.log.Timber

open class BaseApplication : Application() {

    init {
        // Set at construction, before onCreate runs, so instance can be read as soon as the
        // Application object exists.
        instance = this
    }

    companion object {
        @JvmStatic
        lateinit var instance: BaseApplication
            private set
        /**
         * Shared mutable value that starts at 0 and is not read or written anywhere else in this
         * class.
         */
        var sppDeviceDisconnectionTime:Long = 0
    }

    override fun onCreate() {
        super.onCreate()
        Timber.plant(Timber.DebugTree())
        startKoin{
            logger(KoinLogger(Level.INFO))
            androidContext(this@BaseApplication)
            androidFileProperties()
            modules(astroAppModules)
        }
    }
}

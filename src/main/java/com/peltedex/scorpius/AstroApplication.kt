/*
 * Sets up the whole process: a static instance is published when the object is constructed, then
 * onCreate starts secrets, Timber logging, Koin injection, preferences, Crashlytics, a Bluetooth
 * lifecycle observer, analytics and the auth manager. Last, it installs RxJava and thread-level
 * error handlers. Later steps use earlier ones, as analytics reads its opt-in from the preference
 * provider.
 */
package com.peltedex.scorpius

import android.app.Application
import android.content.Context

import androidx.lifecycle.ProcessLifecycleOwner

import com.peltedex.scorpius.common.BluetoothStateObserver
import com.peltedex.scorpius.centurion.astroAppModules
import com.peltedex.scorpius.common.security.SecretsManager
import com.peltedex.scorpius.common.utils.PermissionUtility
import com.peltedex.scorpius.data.preferences.PreferenceProvider
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.garnelix.lids.android.auth.LIDSAuthManager

import io.reactivex.exceptions.OnErrorNotImplementedException
import io.reactivex.exceptions.UndeliverableException
import io.reactivex.plugins.RxJavaPlugins

import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidFileProperties
import org.koin.core.context.startKoin
import org.koin.core.logger.Level
import org.koin.core.logger.Logger

import timber.log.Timber

class AstroApplication : Application() {
    val permissionUtility = PermissionUtility(this)
    lateinit var preferenceProvider: PreferenceProvider
    lateinit var bluetoothStateObserver: BluetoothStateObserver

    /**
     * Assigning in init publishes the instance at construction, before onCreate runs, so static
     * callers can reach it early.
     */
    init {
        instance = this
    }

    companion object {
        /**
         * Renaming the Java getter avoids a signature clash with the explicit getInstance below.
         */
        @get:JvmName("readInstance")
        lateinit var instance: AstroApplication
            private set

        @JvmStatic
        fun getInstance(): AstroApplication {
            return instance
        }

        /**
         * The application object behind any context, for the Java callers.
         */
        @JvmStatic
        fun get(context: Context): AstroApplication = context.applicationContext as AstroApplication
    }
    override fun onCreate() {
        super.onCreate()
        SecretsManager.init(this)
        Timber.plant(Timber.DebugTree())
        val koinLogLevel = Level.INFO
        startKoin {
            // Koin messages at DEBUG, INFO and ERROR go to Timber under one tag, and other levels
            // are dropped; the DebugTree planted just above must already exist for them to appear.
            logger(object : Logger(koinLogLevel) {
                override fun log(level: Level, msg: String) {
                    when (level) {
                        Level.DEBUG -> Timber.tag("[Koin]").d(msg)
                        Level.INFO -> Timber.tag("[Koin]").i(msg)
                        Level.ERROR -> Timber.tag("[Koin]").e(msg)
                        else -> Unit
                    }
                }
            })
            androidContext(this@AstroApplication)
            androidFileProperties()
            modules(astroAppModules)
        }

        initTimberLogging()
        val sharedPreferences = getSharedPreferences("astro_pref", Context.MODE_PRIVATE)
        // The preferenceProvider lateinit is assigned here and must be set before the analytics
        // opt-in read below.
        preferenceProvider = PreferenceProvider(sharedPreferences)
        FirebaseCrashlytics.getInstance().setCrashlyticsCollectionEnabled(true)

        // Register the BluetoothStateObserver
        bluetoothStateObserver = BluetoothStateObserver()
        // Registering on the process lifecycle gives the observer app-wide foreground and
        // background events, not per-activity ones.
        ProcessLifecycleOwner.get().lifecycle.addObserver(bluetoothStateObserver)

        // Initialize Firebase Analytics
        val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        firebaseAnalytics.setAnalyticsCollectionEnabled(preferenceProvider.getSharedAnalyticsData())

        // Initializing LID's
        LIDSAuthManager.init(this)

        RxJavaPlugins.setErrorHandler { error ->
            if (error is UndeliverableException || error is OnErrorNotImplementedException) {
                // For these wrapped library errors the cause is logged when present, otherwise the
                // error itself, and the app keeps running.
                Timber.e(error.cause ?: error, "RxJava unhandled error (library)")
            } else {
                // Every other Rx error goes to the current thread's handler, so it crashes as an
                // ordinary uncaught exception would.
                Thread.currentThread().let {
                    it.uncaughtExceptionHandler.uncaughtException(it, error)
                }
            }
        }

        // Suppress IllegalArgumentException thrown from SPPConnection classes;
        // all other uncaught exceptions propagate to the default handler as normal.
        val defaultExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()
        // The earlier default handler is kept and called for every exception that does not match,
        // so normal crash reporting still runs; if none was set, those exceptions are not passed
        // anywhere.
        Thread.setDefaultUncaughtExceptionHandler { thread, exception ->
            if (exception is IllegalArgumentException &&
                exception.stackTrace.any {
                    // It matches only an IllegalArgumentException with at least one stack frame
                    // whose class name starts with this prefix.
                    it.className.startsWith("com.garnelix.ue.centurion.spp.SPPConnection")
                }
            ) {
                Timber.e(exception, "SPPConnection library crash suppressed (BT disconnect race)")
            } else {
                defaultExceptionHandler?.uncaughtException(thread, exception)
            }
        }
    }

    private fun initTimberLogging() {
        Timber.treeCount
    }
}

/*
 * Configures the library: a Builder collects a required device factory and a log flag, and init
 * turns them into a standalone Koin container. In it the Bluetooth LE client, the system
 * BluetoothManager, BTManager and both discoverers are singletons that later ones resolve with
 * get(), ending in DeviceManager, which receives the factory and a ConnectionFactory.
 */
package com.garnelix.ue.centurion

import android.bluetooth.BluetoothManager
import android.content.Context
import com.garnelix.ue.centurion.ble.BLEDiscoverer
import com.garnelix.ue.centurion.ble.BLERxClient
import com.garnelix.ue.centurion.spp.BTManager
import com.garnelix.ue.centurion.spp.SPPDiscoverer
import com.polidea.rxandroidble2.RxBleClient
import org.koin.core.KoinApplication
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import timber.log.Timber

/**
 * Library setup: [init] builds the library's own Koin container with the Bluetooth clients,
 * discoverers and the [DeviceManager] that uses [deviceFactory].
 */
class CenturionConfig private constructor(
    val deviceFactory: IDeviceFactory,
    val enableLog: Boolean
) {

    fun init(context: Context): KoinApplication {
        // Only the application context is captured by the singletons below, so a passed Activity
        // is not held for the container's lifetime.
        val appContext = context.applicationContext
        // The tree count check keeps repeated init calls, or a host that already planted a tree,
        // from adding a second logger.
        if (enableLog && Timber.treeCount == 0) {
            Timber.plant(Timber.DebugTree())
        }
        return koinApplication {
            modules(module {
                // Koin builds singles lazily on first resolution; BLERxClient must be initialised
                // with the context before its client is read.
                single<RxBleClient> {
                    BLERxClient.init(appContext)
                    BLERxClient.client
                }
                single { appContext.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager }
                single { BTManager(appContext, get<BluetoothManager>().adapter) }
                single { BLEDiscoverer(get()) }
                single { SPPDiscoverer(get()) }
                single { DeviceManager(deviceFactory, ConnectionFactory(get(), get()), appContext) }
            })
        }
    }

    class Builder {
        private var deviceFactory: IDeviceFactory? = null
        private var enableLog = false

        fun deviceFactory(deviceFactory: IDeviceFactory): Builder {
            this.deviceFactory = deviceFactory
            return this
        }

        fun setEnableLog(enableLog: Boolean): Builder {
            this.enableLog = enableLog
            return this
        }

        /**
         * Throws IllegalStateException with this message if deviceFactory was never called;
         * logging stays off unless set.
         */
        fun build(): CenturionConfig =
            CenturionConfig(checkNotNull(deviceFactory) { "A device factory is required" }, enableLog)
    }
}

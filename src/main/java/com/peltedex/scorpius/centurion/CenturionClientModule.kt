/*
 * Builds the Centurion library's own Koin container and re-exports its Bluetooth, discovery and
 * device-manager singletons into the app's Koin graph. The app-level factory is injected into the
 * library config, and the resulting KoinApplication is stored under a named qualifier. Every
 * re-export asks that stored container lazily, so the library starts when any of them is first
 * resolved.
 */
package com.peltedex.scorpius.centurion

import android.bluetooth.BluetoothManager
import android.content.Context
import com.garnelix.ue.centurion.CenturionConfig
import com.garnelix.ue.centurion.DeviceManager
import com.garnelix.ue.centurion.IDeviceFactory
import com.garnelix.ue.centurion.ble.BLEDiscoverer
import com.garnelix.ue.centurion.devicedata.DeviceType
import com.garnelix.ue.centurion.spp.BTManager
import com.garnelix.ue.centurion.spp.SPPDiscoverer
import com.polidea.rxandroidble2.RxBleClient
import org.koin.core.KoinApplication
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import org.koin.dsl.module

/**
 * Shared key that ties the stored library container to every lookup through getCenturionComponent.
 */
private const val centurionComponentName = "centurionComponent"

// Re-exposes the singletons of the Centurion library's own Koin container to the app.
val centurionClient = module {
    single<IDeviceFactory> { provideDeviceFactory() }
    // The first get() needs a Context from the app's container; the second takes the factory bound
    // just above.
    single(named(centurionComponentName)) { provideCenturionComponent(get(), get()) }
    // Being single, each re-export asks the inner container once, on first injection, and then
    // caches it.
    single { getCenturionComponent(this).koin.get<RxBleClient>() }
    single { getCenturionComponent(this).koin.get<BluetoothManager>() }
    single { getCenturionComponent(this).koin.get<BTManager>() }
    single { getCenturionComponent(this).koin.get<BLEDiscoverer>() }
    single { getCenturionComponent(this).koin.get<SPPDiscoverer>() }
    single { getCenturionComponent(this).koin.get<DeviceManager>() }
}

private fun getCenturionComponent(scope: Scope): KoinApplication = scope.get(named(centurionComponentName))

private fun provideDeviceFactory(): IDeviceFactory {
    // The supported set includes DeviceType.Unknown alongside the named models.
    return AstroDeviceFactory(
        setOf(
            DeviceType.Kora,
            DeviceType.Maximus,
            DeviceType.Titus,
            DeviceType.Humboldt,
            DeviceType.Mendocino,
            DeviceType.MotorCity,
            DeviceType.MendocinoCR,
            DeviceType.HumCR,
            DeviceType.Zircon,
            DeviceType.Carbonite,
            DeviceType.RougeOne,
            DeviceType.BryceCanyon,
            DeviceType.Voss,
            DeviceType.YellowStone,
            DeviceType.Luma,
            DeviceType.Quake,
            DeviceType.Brooklyn,
            DeviceType.Zaxxon,
            DeviceType.BoontaEvePS,
            DeviceType.BoontaEveXBOX,
            DeviceType.Unknown
        )
    )
}

private fun provideCenturionComponent(
    context: Context,
    factory: IDeviceFactory
): KoinApplication {
    // init(context) runs at the end of the chain and returns the library's KoinApplication, with
    // logging enabled.
    return CenturionConfig.Builder()
        .deviceFactory(factory)
        .setEnableLog(true)
        .build()
        .init(context)
}

/*
 * Maps a DeviceType to the IFeatureProvider whose rules decide feature support for it. Callers
 * pick the provider here once, then ask it about features by type and version strings or by
 * Device.
 */
package com.garnelix.ue.centurion.features

import com.garnelix.ue.centurion.devicedata.DeviceType
import com.garnelix.ue.centurion.features.impl.CaribeFeatureProvider
import com.garnelix.ue.centurion.features.impl.DefaultFeatureProvider
import com.garnelix.ue.centurion.features.impl.KoraFeatureProvider
import com.garnelix.ue.centurion.features.impl.MaximusFeatureProvider
import com.garnelix.ue.centurion.features.impl.MenHumFeatureProvider
import com.garnelix.ue.centurion.features.impl.MotorCityFeatureProvider
import com.garnelix.ue.centurion.features.impl.StravinskyFeatureProvider
import com.garnelix.ue.centurion.features.impl.TitusFeatureProvider
import com.garnelix.ue.centurion.features.impl.UnknownFeatureProvider

class FeatureProviderFactory {

    /**
     * Builds a new provider instance on every call, so no provider state is shared between
     * callers.
     */
    fun getFeatureProvider(deviceType: DeviceType) : IFeatureProvider = when(deviceType) {
        DeviceType.Kora -> KoraFeatureProvider()
        DeviceType.Maximus -> MaximusFeatureProvider()
        DeviceType.Caribe -> CaribeFeatureProvider()
        DeviceType.Titus -> TitusFeatureProvider()
        DeviceType.MotorCity -> MotorCityFeatureProvider()
        DeviceType.Stravinsky -> StravinskyFeatureProvider()
        // These three device types share one provider class.
        DeviceType.Humboldt, DeviceType.Mendocino, DeviceType.MendocinoCR -> MenHumFeatureProvider()
        // Unknown gets its own provider, while any type not named in the when falls to the else
        // branch and gets DefaultFeatureProvider.
        DeviceType.Unknown -> UnknownFeatureProvider()
        else -> DefaultFeatureProvider()
    }

}

/*
 * Singleton success callback that logs at debug level through Timber the count and tag list taken
 * from the SonificationInfo passed in.
 */
package com.peltedex.scorpius.headset.common.devicesetting.viewmodel

import com.garnelix.ue.centurion.tones.SonificationInfo

import timber.log.Timber

internal object SonificationInfoSuccess : (SonificationInfo) -> Unit {
    override fun invoke(getSonificationInfoPair: SonificationInfo) {
        Timber.d("Success to get the GetSonificationInfo ${getSonificationInfoPair.count} tones ${getSonificationInfoPair.tagList}")

    }
}

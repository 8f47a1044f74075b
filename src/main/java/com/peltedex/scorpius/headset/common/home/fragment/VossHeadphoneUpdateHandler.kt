/*
 * Marks an incoming Voss headphone preset active, updates it in the view model, then links its
 * presetId to the profile id in the shared IntRef.
 */
package com.peltedex.scorpius.headset.common.home.fragment

import com.peltedex.scorpius.data.database.entity.VossHeadsetPreset

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

import timber.log.Timber

internal class VossHeadphoneUpdateHandler(
        private val homeFragment: HeadsetHomeFragment,
        private val headsetProfileId: Ref.IntRef)
    : Lambda<Unit>(1), Function1<VossHeadsetPreset?,Unit> {
    override fun invoke(integer: VossHeadsetPreset?) {
        // The preset must be non-null: !! throws here before anything is updated.
        Timber.w("Headphone Update id => %s", integer!!.presetId.toString())
        integer.isActive = true
        homeFragment.headsetHomeViewModel.updateVossPresetHeadphone(integer)
        homeFragment.headsetHomeViewModel.updateVossHeadSetProfileHeadphoneToDatabase(integer.presetId,headsetProfileId.element)
    }

}

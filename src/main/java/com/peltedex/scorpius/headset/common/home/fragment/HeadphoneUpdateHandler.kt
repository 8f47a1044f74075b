/*
 * Saves a headphone preset id, possibly null, against the headset profile id held in a shared
 * IntRef; the ref is read at each call, so updates to it apply.
 */
package com.peltedex.scorpius.headset.common.home.fragment

import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

import timber.log.Timber

internal class HeadphoneUpdateHandler(
        private val homeFragment: HeadsetHomeFragment,
        private val headsetProfileId: Ref.IntRef)
    : Lambda<Unit>(1), Function1<Int?, Unit> {
    override fun invoke(integer: Int?) {
        Timber.w("Headphone Update id => %s", integer.toString())
        homeFragment.headsetHomeViewModel.updateROHeadSetProfileHeadphoneToDatabase(integer, headsetProfileId.element)
    }

}

/*
 * Reacts to UI state emissions from the home view model. For a headset profile checksum, it
 * decides by product type whether to save the checksum against the active headset profile in the
 * database. For an audio mode change, it redraws the home details list. Any other state is
 * ignored. All work goes through the fragment's view model and preference provider, and the
 * collector keeps no state of its own.
 */
package com.peltedex.scorpius.headset.common.home.fragment

import com.peltedex.scorpius.headset.common.home.viewmodel.HeadsetHomeViewModel
import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/**
 * UiStateCollector Class for invoking UI related actions
 * @param fragment to get access to the ui components
 */
internal class UiStateCollector(private val fragment: HeadsetHomeDetailsFragment) :
    FlowCollector<HeadsetHomeViewModel.UiStateFlow> {

    /**
     * Place for handling the actions to be performed for UI updates
     */
    override suspend fun emit(value: HeadsetHomeViewModel.UiStateFlow) {
        when (value) {
            is HeadsetHomeViewModel.UiStateFlow.HeadsetProfileCheckSum -> {
                // The checksum may be null, and both product branches below treat null as a case
                // of its own.
                val headsetProfileCheckSum = value.headsetProfileChecksum
                Timber.w(
                    "HomeDetails Checksum api => %s db save checksum  =>%s",
                    headsetProfileCheckSum,
                    fragment.headsetHomeViewModel.lastChecksumCorrespondstoUUID
                )
                when (fragment.preferenceProvider.productType) {
                    "rogueone", "brycecanyon" -> {
                        // When the view model holds an active profile, its id first overwrites the
                        // stored active profile id, so the id read just below reflects it.
                        fragment.headsetHomeViewModel.activeROHeadsetProfile?.let {
                            fragment.preferenceProvider.activeHeadsetProfile = it.profileId
                        }
                        val headsetProfileId = fragment.preferenceProvider.activeHeadsetProfile
                        when {
                            // A null checksum is still written, which clears the saved checksum
                            // for that profile.
                            headsetProfileCheckSum == null -> {
                                fragment.headsetHomeViewModel.updateROHeadSetProfileCheckSumToDatabase(
                                    null,
                                    headsetProfileId
                                )
                            }

                            // When the new checksum equals the last saved one, nothing is written
                            // and the null result of this branch is discarded; for example, last
                            // "A" and new "A" skips, while new "B" writes "B".
                            fragment.headsetHomeViewModel.lastChecksumCorrespondstoUUID == headsetProfileCheckSum -> {
                                null
                            }

                            else -> {
                                fragment.headsetHomeViewModel.updateROHeadSetProfileCheckSumToDatabase(
                                    headsetProfileCheckSum,
                                    headsetProfileId
                                )
                            }
                        }
                    }

                    "voss", "yellowstone", "luma", "quake3" -> {
                        // Unlike the branch above, the active profile id comes straight from
                        // preferences without being refreshed from the view model.
                        with(fragment) {
                            val headsetProfileId = preferenceProvider.activeHeadsetProfile
                            val lastChecksum =
                                headsetHomeViewModel.lastChecksumCorrespondstoUUID
                            // Null is written just as in the other branch, while a non-null value
                            // is written only when it differs from lastChecksum.
                            if (headsetProfileCheckSum == null) {
                                headsetHomeViewModel.updateVossHeadSetProfileCheckSumToDatabase(
                                    headsetProfileCheckSum,
                                    headsetProfileId
                                )
                            } else if (lastChecksum != headsetProfileCheckSum) {
                                headsetHomeViewModel.updateVossHeadSetProfileCheckSumToDatabase(
                                    headsetProfileCheckSum,
                                    headsetProfileId
                                )
                            }
                            // The checksum-to-MAC mapping is inserted for every non-null checksum,
                            // even one that matched lastChecksum and was not rewritten.
                            if (headsetProfileCheckSum != null) {
                                headsetHomeViewModel.insertchecksumMacAddressmapping(
                                    headsetProfileCheckSum
                                )
                            }
                        }
                    }

                    else -> {
                        // Do nothing
                    }
                }
            }

            is HeadsetHomeViewModel.UiStateFlow.HeadsetAudioModeStateFlow -> {
                Timber.d("audio mode changed in home detail fragment " + value.headsetAudioMode)
                // Only changes flagged as coming from an event redraw the whole list, and nothing
                // is redrawn when homeDetailsAdapter is null.
                if (value.isFromEvent) {
                    fragment.headsetHomeViewModel.homeDetailsAdapter?.notifyDataSetChanged()
                }
            }

            else -> {
                // Do nothing
            }
        }
    }
}

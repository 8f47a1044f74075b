package com.peltedex.scorpius.headset.common.tour

import android.util.Log
import com.peltedex.scorpius.data.database.entity.YellowstoneHeadphonePreset

/**
 * Class representing a callback function for checking Yellowstone headphone presets from the database.
 *
 * @param fragment The HeadsetRogueOneTourDetailsFragment in which the callback will be invoked.
 */
class CheckVossHeadphoneYsCallback(private val fragment: HeadsetRogueOneTourDetailsFragment) :
    (List<YellowstoneHeadphonePreset>?) -> Unit {

    /**
     * Invokes the callback function to update the list of Yellowstone headphone presets in the fragment.
     * The first active preset without a BT or LS mode gets the mode of the current audio setting.
     *
     * @param list The list of Yellowstone headphone presets retrieved from the database.
     */

    override fun invoke(list: List<YellowstoneHeadphonePreset>?) {

        if(list == null)
            Log.i("Profile", "empty headphone in tour details")

        list?.let {
            Log.i("Profile", "update headphone list in tour")

            // Only the first active preset that has neither mode set is changed, and the loop
            // stops there.
            val size: Int = list.size
            for(i in 0 until size) {
                if(list[i].isActive && !list[i].isBTMode && !list[i].isLSMode) {
                    // An audio mode value of 0 sets BT mode on that preset. Any other value sets
                    // LS mode.
                    if(fragment.preferenceProvider.headsetAudioModeVal == 0)
                        list[i].isBTMode = true
                    else
                        list[i].isLSMode = true
                    // The preset is changed in place, so the fragment receives the same list with
                    // the mode already set.
                    fragment.updateYsHeadsetPresetList(list)
                    return
                }
            }

            // Reached when no active preset lacks a mode, so the list is passed on unchanged.
            fragment.updateYsHeadsetPresetList(it)
        }

    }
}

package com.peltedex.scorpius.headset.common.tour

import android.util.Log
import com.peltedex.scorpius.data.database.entity.VossHeadsetPreset

/**
 * Class representing a callback function for checking Voss headphone presets from the database.
 *
 * @param fragment The HeadsetRogueOneTourDetailsFragment in which the callback will be invoked.
 */
class CheckVossHeadphoneVossCallback(private val fragment: HeadsetRogueOneTourDetailsFragment) :
    (List<VossHeadsetPreset>?) -> Unit {

    /**
     * Invokes the callback function to update the list of Voss headphone presets in the fragment.
     *
     * @param list The list of Voss headphone presets retrieved from the database.
     */

    override fun invoke(list: List<VossHeadsetPreset>?) {

        // Null is only logged. The fragment update below is skipped, so it keeps its previous
        // presets.
        if(list == null)
            Log.i("Profile", "empty headphone in tour details")

        // An empty but non-null list is still passed on to the fragment.
        list?.let {
            Log.i("Profile", "update headphone list in tour")
            fragment.updateVossHeadsetPresetList(list)
        }

    }
}

package com.peltedex.scorpius.headset.common.tour

import android.util.Log
import com.peltedex.scorpius.data.database.entity.YellowstoneMicrophonePreset
import timber.log.Timber

/**
 * Class representing a callback function for checking Yellowstone microphone presets from the database.
 *
 * @param fragment The HeadsetRogueOneTourDetailsFragment in which the callback will be invoked.
 */
class CheckYsMicrophoneCallback(private val fragment: HeadsetRogueOneTourDetailsFragment) :
    (List<YellowstoneMicrophonePreset>?) -> Unit {

    /**
     * Invokes the callback function to update the list of Yellowstone microphone presets in the fragment.
     *
     * @param list The list of Yellowstone microphone presets retrieved from the database.
     */

    override fun invoke(list: List<YellowstoneMicrophonePreset>?) {

        Timber.d(" microphone list $list")

        // Null is only logged. The fragment update below is skipped, so it keeps its previous
        // presets.
        if(list == null)
            Log.i("Profile", "empty microphone in tour details")

        // An empty but non-null list is still passed on to the fragment.
        list?.let {
            Log.i("Profile", "update microhphone list in tour")
            fragment.updateYsMicrophonePresetList(list)
        }

    }
}

/*
 * Builds the navigation action that leaves the edit-preset-name screen and passes an isHeadPhone
 * flag, which defaults to false.
 */
package com.peltedex.scorpius.headset.voss.microphone.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.peltedex.scorpius.R

class VossMicrophoneEditPresetNameFragmentDirections private constructor() {
    /**
     * Because this is a data class, two actions with the same flag are equal.
     */
    private data class ActionVossMicrophoneEditPresetNameFragmentToVossMicrophoneEditPresetragment(
        val isHeadPhone: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_vossMicrophoneEditPresetNameFragment_to_vossMicrophoneEditPresetragment

        /**
         * Each read builds a new Bundle that holds the flag under the key isHeadPhone.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isHeadPhone", this.isHeadPhone)
                return result
            }
    }

    companion object {
        fun actionVossMicrophoneEditPresetNameFragmentToVossMicrophoneEditPresetragment(
            isHeadPhone: Boolean = false
        ): NavDirections =
            ActionVossMicrophoneEditPresetNameFragmentToVossMicrophoneEditPresetragment(isHeadPhone)
    }
}

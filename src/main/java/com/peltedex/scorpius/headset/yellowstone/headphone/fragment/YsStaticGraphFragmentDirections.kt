/*
 * Describes the single navigation action from the static graph screen to the preset graph screen,
 * pairing the action's resource id with an argument Bundle. Callers get it only through the
 * companion factory, which returns the private action class as NavDirections. Its keys and its
 * Parcelable-then-Serializable choice match YsStaticGraphFragmentArgs.
 */
package com.peltedex.scorpius.headset.yellowstone.headphone.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.peltedex.scorpius.R
import com.peltedex.scorpius.data.database.entity.YellowstoneHeadphonePreset
import java.io.Serializable

/**
 * The private constructor blocks instances; the class serves only as a holder for its companion.
 */
class YsStaticGraphFragmentDirections private constructor() {
    private data class ActionYsStaticGraphFragmentToYsPresetGraphFragment(
        val preset: YellowstoneHeadphonePreset,
        val isHeadPhone: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_YsStaticGraphFragment_to_YsPresetGraphFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putBoolean("isHeadPhone", this.isHeadPhone)
                if (Parcelable::class.java.isAssignableFrom(YellowstoneHeadphonePreset::class.java)) {
                    result.putParcelable("preset", this.preset as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(YellowstoneHeadphonePreset::class.java)) {
                    result.putSerializable("preset", this.preset as Serializable)
                } else {
                    throw UnsupportedOperationException(YellowstoneHeadphonePreset::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    companion object {
        fun actionYsStaticGraphFragmentToYsPresetGraphFragment(
            preset: YellowstoneHeadphonePreset,
            isHeadPhone: Boolean = false
        ): NavDirections = ActionYsStaticGraphFragmentToYsPresetGraphFragment(preset, isHeadPhone)
    }
}

/*
 * Packages the four navigation actions that leave the choose-preset screen as NavDirections
 * values, each pairing a resource action id with a Bundle of arguments. Callers use only the
 * companion factory functions, which build private data classes and return them as the
 * NavDirections interface. Two actions carry a YellowstoneHeadphonePreset plus the isHeadPhone
 * flag, and two carry only the flag. The Bundle is rebuilt every time arguments is read, so the
 * preset's type is checked at that point rather than when the action is created.
 */
package com.peltedex.scorpius.headset.yellowstone.headphone.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.peltedex.scorpius.R
import com.peltedex.scorpius.data.database.entity.YellowstoneHeadphonePreset
import java.io.Serializable

/**
 * The private constructor blocks instances, so the companion functions are the only entry point.
 */
class YsHeadsetChoosePresetFragmentDirections private constructor() {
  /**
   * As a data class it compares equal to another action holding an equal preset and the same flag.
   */
  private data class ActionYsHeadsetChoosePresetFragmentToYsStaticGraphFragment(
    public val preset: YellowstoneHeadphonePreset,
    public val isHeadPhone: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.action_YsHeadsetChoosePresetFragment_to_YsStaticGraphFragment

    /**
     * The casts below run only after the runtime isAssignableFrom check, so the compiler's
     * never-succeeds warning is silenced.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
      val result = Bundle()
      // The key must match what the destination's argument reader looks up, as
      // YsHeadsetEditPresetFragmentArgs does with "isHeadPhone".
      result.putBoolean("isHeadPhone", this.isHeadPhone)
      // Parcelable is tested first, so a preset type that is both Parcelable and Serializable is
      // stored with putParcelable; a type that is neither throws here, when arguments is read.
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

  private data class ActionYsHeadsetChoosePresetFragmentToYsHeadsetEditPresetFragment(
    public val isHeadPhone: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.action_YsHeadsetChoosePresetFragment_to_YsHeadsetEditPresetFragment

    public override val arguments: Bundle
      get() {
      val result = Bundle()
      // Only the flag travels, so the destination gets no preset from this action.
      result.putBoolean("isHeadPhone", this.isHeadPhone)
      return result
    }
  }

  private data class ActionYsHeadsetChoosePresetFragmentToYsHeadsetAddPresetFragment(
    public val isHeadPhone: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.action_YsHeadsetChoosePresetFragment_to_YsHeadsetAddPresetFragment

    public override val arguments: Bundle
      get() {
      val result = Bundle()
      result.putBoolean("isHeadPhone", this.isHeadPhone)
      return result
    }
  }

  /**
   * This builds the same Bundle as the static-graph action but targets a different action id.
   */
  private data class ActionYsHeadsetChoosePresetFragmentToYsGraphFragment(
    public val preset: YellowstoneHeadphonePreset,
    public val isHeadPhone: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.action_YsHeadsetChoosePresetFragment_to_YsGraphFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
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

  public companion object {
    /**
     * Leaving isHeadPhone out sends false, e.g. passing only a preset yields a Bundle with
     * isHeadPhone = false.
     */
    public fun actionYsHeadsetChoosePresetFragmentToYsStaticGraphFragment(preset:
        YellowstoneHeadphonePreset, isHeadPhone: Boolean = false): NavDirections =
        ActionYsHeadsetChoosePresetFragmentToYsStaticGraphFragment(preset, isHeadPhone)

    public fun actionYsHeadsetChoosePresetFragmentToYsHeadsetEditPresetFragment(isHeadPhone:
        Boolean = false): NavDirections =
        ActionYsHeadsetChoosePresetFragmentToYsHeadsetEditPresetFragment(isHeadPhone)

    public fun actionYsHeadsetChoosePresetFragmentToYsHeadsetAddPresetFragment(isHeadPhone:
        Boolean = false): NavDirections =
        ActionYsHeadsetChoosePresetFragmentToYsHeadsetAddPresetFragment(isHeadPhone)

    public fun actionYsHeadsetChoosePresetFragmentToYsGraphFragment(preset:
        YellowstoneHeadphonePreset, isHeadPhone: Boolean = false): NavDirections =
        ActionYsHeadsetChoosePresetFragmentToYsGraphFragment(preset, isHeadPhone)
  }
}

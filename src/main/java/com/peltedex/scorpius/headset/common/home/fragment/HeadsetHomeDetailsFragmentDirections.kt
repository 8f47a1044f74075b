/*
 * Builds the navigation requests that lead from the home details screen to other screens in a
 * navigation graph. Callers use only the companion functions. Each returns either an
 * ActionOnlyNavDirections holding just an action id, or a private data class that also packs its
 * constructor values into a new Bundle every time arguments is read. The Bundle keys
 * "showTransmitterPopup", "isHeadPhone" and "preset" must match the argument names the target
 * screens read. Because the holders are data classes, two requests with equal values compare
 * equal.
 */
package com.peltedex.scorpius.headset.common.home.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.peltedex.scorpius.R
import com.peltedex.scorpius.data.database.entity.RogueOneHeadsetPreset
import java.io.Serializable

/**
 * The constructor is private, so the class is never instantiated and serves only as a namespace
 * for its companion functions.
 */
class HeadsetHomeDetailsFragmentDirections private constructor() {
  private data class ActionHomeDetailsFragmentToHomeFragment(
    val showTransmitterPopup: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.action_HomeDetailsFragment_to_HomeFragment

    public override val arguments: Bundle
      get() {
        // A new Bundle is built on every read, so changes a caller makes to one Bundle never reach
        // later reads.
        val result = Bundle()
        result.putBoolean("showTransmitterPopup", this.showTransmitterPopup)
        return result
      }
  }

  private data class
      /**
       * This holder and the Voss and Ys holders below differ only in their action id, and each
       * carries the single flag under the key "isHeadPhone".
       */
      ActionHomeDetailsFragmentToROHeadsetChoosePresetFragment(
    val isHeadPhone: Boolean = false
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_HomeDetailsFragment_to_ROHeadsetChoosePresetFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isHeadPhone", this.isHeadPhone)
        return result
      }
  }

  /**
   * Unlike the other holders, preset has no default, so a preset must always be supplied.
   */
  private data class ActionHomeDetailsFragmentToROPresetGraphFragment(
    val preset: RogueOneHeadsetPreset,
    val isHeadPhone: Boolean = false
  ) : NavDirections {
    public override val actionId: Int = R.id.action_HomeDetailsFragment_to_ROPresetGraphFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isHeadPhone", this.isHeadPhone)
        // The check runs on the class at runtime, and Parcelable is tested first, so a type that
        // implements both interfaces is stored with putParcelable. If the type implements neither,
        // reading arguments throws UnsupportedOperationException rather than returning a Bundle.
        if (Parcelable::class.java.isAssignableFrom(RogueOneHeadsetPreset::class.java)) {
          result.putParcelable("preset", this.preset as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RogueOneHeadsetPreset::class.java)) {
          result.putSerializable("preset", this.preset as Serializable)
        } else {
          throw UnsupportedOperationException(RogueOneHeadsetPreset::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // For example, actionHomeDetailsFragmentToROPresetGraphFragment(p) leaves isHeadPhone as
        // false, so the Bundle holds isHeadPhone=false and preset=p.
        return result
      }
  }

  private data class
      ActionHomeDetailsFragmentToVossHeadsetChoosePresetFragment(
    val isHeadPhone: Boolean = false
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_HomeDetailsFragment_to_vossHeadsetChoosePresetFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isHeadPhone", this.isHeadPhone)
        return result
      }
  }

  private data class
      ActionHomeDetailsFragmentToVossHeadsetMicrophoneChoosePresetFragment(
    val isHeadPhone: Boolean = false
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_HomeDetailsFragment_to_vossHeadsetMicrophoneChoosePresetFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isHeadPhone", this.isHeadPhone)
        return result
      }
  }

  private data class ActionHomeDetailsFragmentToYsHeadsetChoosePresetFragment(
    val isHeadPhone: Boolean = false
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_HomeDetailsFragment_to_YsHeadsetChoosePresetFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isHeadPhone", this.isHeadPhone)
        return result
      }
  }

  /**
   * Functions with no parameters return ActionOnlyNavDirections, whose arguments are an empty
   * Bundle. Functions with parameters return one of the data classes above.
   */
  companion object {
    fun actionHomeDetailsFragmentToHomeFragment(showTransmitterPopup: Boolean = false): NavDirections =
        ActionHomeDetailsFragmentToHomeFragment(showTransmitterPopup)

    /**
     * The microphone, headphones and profile destinations take no arguments, so the action id
     * alone is enough to describe the move.
     */
    fun actionHomeDetailsFragmentToMicrophoneFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_HomeDetailsFragment_to_MicrophoneFragment)

    fun actionHomeDetailsFragmentToHeadphonesFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_HomeDetailsFragment_to_HeadphonesFragment)

    fun actionHomeDetailsFragmentToHeadsetChooseProfileFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_HomeDetailsFragment_to_headsetChooseProfileFragment)

    fun actionHomeDetailsFragmentToROPresetGraphFragment(preset: RogueOneHeadsetPreset,
        isHeadPhone: Boolean = false): NavDirections =
        ActionHomeDetailsFragmentToROPresetGraphFragment(preset, isHeadPhone)

    fun actionHomeDetailsFragmentToRORoutingPresetFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_HomeDetailsFragment_to_RORoutingPresetFragment)

    fun actionHomeDetailsFragmentToROHeadsetChooseProfileFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_HomeDetailsFragment_to_ROHeadsetChooseProfileFragment)

    fun actionHomeDetailsFragmentToROHeadsetChoosePresetFragment(isHeadPhone: Boolean = false):
        NavDirections = ActionHomeDetailsFragmentToROHeadsetChoosePresetFragment(isHeadPhone)

    fun actionHomeDetailsFragmentToLightSyncChoosePresetFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_HomeDetailsFragment_to_lightSyncChoosePresetFragment)

    fun actionHomeDetailsFragmentToVossHeadsetChoosePresetFragment(isHeadPhone: Boolean = false):
        NavDirections = ActionHomeDetailsFragmentToVossHeadsetChoosePresetFragment(isHeadPhone)

    fun actionHomeDetailsFragmentToVossHeadsetChooseProfileFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_HomeDetailsFragment_to_vossHeadsetChooseProfileFragment)

    fun actionHomeDetailsFragmentToVossHeadsetMicrophoneChoosePresetFragment(isHeadPhone: Boolean =
        false): NavDirections = ActionHomeDetailsFragmentToVossHeadsetMicrophoneChoosePresetFragment(isHeadPhone)

    /**
     * Calling this with no argument sends isHeadPhone=false, the same default the other headset
     * preset functions use.
     */
    fun actionHomeDetailsFragmentToYsHeadsetChoosePresetFragment(isHeadPhone: Boolean = false):
        NavDirections = ActionHomeDetailsFragmentToYsHeadsetChoosePresetFragment(isHeadPhone)
  }
}

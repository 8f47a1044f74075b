/*
 * Builds the navigation actions that leave the preset-choosing screen for the edit, add,
 * static-graph and preset-graph screens. Each private data class pairs a fixed action id with a
 * Bundle that is rebuilt from its constructor values on every read of arguments. The companion
 * factories are the only way to create these classes, and they return them typed as NavDirections.
 * isHeadPhone defaults to false in every action, while the two graph actions also require a
 * preset.
 */
package com.peltedex.scorpius.headset.rougeone.headphone.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.peltedex.scorpius.R
import com.peltedex.scorpius.data.database.entity.RogueOneHeadsetPreset
import java.io.Serializable

/**
 * The private constructor blocks instances, so callers use only the companion factories.
 */
class ROHeadsetChoosePresetFragmentDirections private constructor() {
  /**
   * Being a data class, two actions with equal isHeadPhone values compare equal.
   */
  private data class ActionROHeadsetChoosePresetFragmentToROHeadsetEditPresetFragment(
    public val isHeadPhone: Boolean = false
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_ROHeadsetChoosePresetFragment_to_ROHeadsetEditPresetFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putBoolean("isHeadPhone", this.isHeadPhone)
        return result
      }
  }

  /**
   * Same shape as the edit action: only the isHeadPhone flag is passed, and only the action id
   * differs.
   */
  private data class ActionROHeadsetChoosePresetFragmentToROHeadsetAddPresetFragment(
    public val isHeadPhone: Boolean = false
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_ROHeadsetChoosePresetFragment_to_ROHeadsetAddPresetFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putBoolean("isHeadPhone", this.isHeadPhone)
        return result
      }
  }

  /**
   * The arguments getter picks the Bundle method by checking at runtime which interface the
   * RogueOneHeadsetPreset class implements. Parcelable is tested first, so a class implementing
   * both interfaces is stored with putParcelable.
   */
  private data class ActionROHeadsetChoosePresetFragmentToROStaticGraphFragment(
    public val preset: RogueOneHeadsetPreset,
    public val isHeadPhone: Boolean = false
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_ROHeadsetChoosePresetFragment_to_ROStaticGraphFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putBoolean("isHeadPhone", this.isHeadPhone)
        if (Parcelable::class.java.isAssignableFrom(RogueOneHeadsetPreset::class.java)) {
          result.putParcelable("preset", this.preset as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RogueOneHeadsetPreset::class.java)) {
          result.putSerializable("preset", this.preset as Serializable)
        } else {
          // This is thrown when arguments is read rather than when the action is constructed, so
          // creating the action succeeds and the failure only appears once the Bundle is
          // requested.
          throw UnsupportedOperationException(RogueOneHeadsetPreset::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * The Bundle built here is identical to the static-graph one under the same keys; only actionId
   * selects the destination.
   */
  private data class ActionROHeadsetChoosePresetFragmentToROPresetGraphFragment(
    public val preset: RogueOneHeadsetPreset,
    public val isHeadPhone: Boolean = false
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_ROHeadsetChoosePresetFragment_to_ROPresetGraphFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putBoolean("isHeadPhone", this.isHeadPhone)
        if (Parcelable::class.java.isAssignableFrom(RogueOneHeadsetPreset::class.java)) {
          result.putParcelable("preset", this.preset as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RogueOneHeadsetPreset::class.java)) {
          result.putSerializable("preset", this.preset as Serializable)
        } else {
          throw UnsupportedOperationException(RogueOneHeadsetPreset::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Omitting isHeadPhone in any factory passes false.
   */
  public companion object {
    public fun actionROHeadsetChoosePresetFragmentToROHeadsetEditPresetFragment(isHeadPhone:
        Boolean = false): NavDirections =
        ActionROHeadsetChoosePresetFragmentToROHeadsetEditPresetFragment(isHeadPhone)

    public fun actionROHeadsetChoosePresetFragmentToROHeadsetAddPresetFragment(isHeadPhone:
        Boolean = false): NavDirections =
        ActionROHeadsetChoosePresetFragmentToROHeadsetAddPresetFragment(isHeadPhone)

    public fun actionROHeadsetChoosePresetFragmentToROStaticGraphFragment(preset: RogueOneHeadsetPreset,
        isHeadPhone: Boolean = false): NavDirections =
        ActionROHeadsetChoosePresetFragmentToROStaticGraphFragment(preset, isHeadPhone)

    public fun actionROHeadsetChoosePresetFragmentToROPresetGraphFragment(preset: RogueOneHeadsetPreset,
        isHeadPhone: Boolean = false): NavDirections =
        ActionROHeadsetChoosePresetFragmentToROPresetGraphFragment(preset, isHeadPhone)
  }
}

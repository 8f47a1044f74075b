/*
 * Builds the Navigation component directions that leave the choose-preset screen: one action to
 * the edit screen with no arguments, and one to the details screen that carries a single LightSync
 * under the key "lightSyncModel". The constructor is private, so callers get instances only from
 * the companion functions.
 */
package com.peltedex.scorpius.headset.voss.lightsync.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.peltedex.scorpius.R
import com.peltedex.scorpius.data.database.entity.LightSync
import java.io.Serializable

class LightSyncChoosePresetFragmentDirections private constructor() {
  /**
   * Equality comes from the data class and is based on lightSyncModel alone, since actionId is the
   * same for every instance.
   */
  private data class ActionLightSyncChoosePresetFragmentToLightSyncPresetDetailsFragment(
    val lightSyncModel: LightSync
  ) : NavDirections {
    override val actionId: Int = R.id.action_lightSyncChoosePresetFragment_to_lightSyncPresetDetailsFragment

    /**
     * A new Bundle is built on every read of this property, so each reader gets its own copy of
     * the argument map.
     */
    override val arguments: Bundle
        get() {
        val result = Bundle()
        // The check runs on LightSync's class at runtime, and Parcelable wins when both interfaces
        // are present. The error is thrown only when arguments is read, not when the directions
        // object is created.
        if (Parcelable::class.java.isAssignableFrom(LightSync::class.java)) {
          @Suppress("CAST_NEVER_SUCCEEDS")
          result.putParcelable("lightSyncModel", this.lightSyncModel as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(LightSync::class.java)) {
          @Suppress("CAST_NEVER_SUCCEEDS")
          result.putSerializable("lightSyncModel", this.lightSyncModel as Serializable)
        } else {
          throw UnsupportedOperationException(LightSync::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    public fun actionLightSyncChoosePresetFragmentToLightSyncEditPresetFragment(): NavDirections
        = ActionOnlyNavDirections(R.id.action_lightSyncChoosePresetFragment_to_lightSyncEditPresetFragment)

    public
        fun actionLightSyncChoosePresetFragmentToLightSyncPresetDetailsFragment(lightSyncModel: LightSync):
        NavDirections = ActionLightSyncChoosePresetFragmentToLightSyncPresetDetailsFragment(lightSyncModel)
  }
}

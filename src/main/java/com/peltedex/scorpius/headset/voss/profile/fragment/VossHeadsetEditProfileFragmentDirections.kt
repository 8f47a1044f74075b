/*
 * Builds the navigation action from the edit-profile screen to the create-profile screen. The
 * outer constructor is private, so instances come only from the companion factory. The factory
 * returns NavDirections whose actionId names the nav-graph action and whose arguments bundle
 * carries the edit flag and the profile.
 */
package com.peltedex.scorpius.headset.voss.profile.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.peltedex.scorpius.R
import com.peltedex.scorpius.data.database.entity.VossProfiles
import java.io.Serializable

class VossHeadsetEditProfileFragmentDirections private constructor() {
  /**
   * As a data class, it gets equality over its two arguments.
   */
  private data class ActionVossHeadsetEditProfileFragmentToVossHeadsetCreateProfileFragment(
    public val isEditExistingProfile: Boolean,
    public val profile: VossProfiles,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_vossHeadsetEditProfileFragment_to_vossHeadsetCreateProfileFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    public override val arguments: Bundle
      get() {
        // A new Bundle is built each time arguments is read.
        val result = Bundle()
        result.putBoolean("isEditExistingProfile", this.isEditExistingProfile)
        // Parcelable is checked first, so a type that implements both interfaces is stored as
        // Parcelable. If the type implements neither, reading arguments throws
        // UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(VossProfiles::class.java)) {
          result.putParcelable("profile", this.profile as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(VossProfiles::class.java)) {
          result.putSerializable("profile", this.profile as Serializable)
        } else {
          throw UnsupportedOperationException(VossProfiles::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun actionVossHeadsetEditProfileFragmentToVossHeadsetCreateProfileFragment(
      isEditExistingProfile: Boolean,
      profile: VossProfiles,
    ): NavDirections =
        ActionVossHeadsetEditProfileFragmentToVossHeadsetCreateProfileFragment(isEditExistingProfile,
        profile)
  }
}

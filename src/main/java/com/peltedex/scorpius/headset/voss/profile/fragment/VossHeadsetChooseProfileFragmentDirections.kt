/*
 * Builds the NavDirections for the two navigation actions that leave the choose-profile screen.
 * The create-profile action carries an edit flag and a profile in its argument bundle. The
 * edit-profile action carries no arguments.
 */
package com.peltedex.scorpius.headset.voss.profile.fragment

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.peltedex.scorpius.R
import com.peltedex.scorpius.data.database.entity.VossProfiles

import java.io.Serializable

class VossHeadsetChooseProfileFragmentDirections private constructor() {
  /**
   * Private, so callers only ever see it as the NavDirections returned by the companion factory.
   */
  private data class ActionVossHeadsetChooseProfileFragmentToVossHeadsetCreateProfileFragment(
    public val isEditExistingProfile: Boolean,
    public val profile: VossProfiles
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_vossHeadsetChooseProfileFragment_to_vossHeadsetCreateProfileFragment

    /**
     * A new Bundle is built on every read of this property, under the keys "isEditExistingProfile"
     * and "profile".
     */
    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putBoolean("isEditExistingProfile", this.isEditExistingProfile)
        // Whether VossProfiles is Parcelable is checked at runtime first, then whether it is
        // Serializable. If it is neither, reading the arguments throws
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
    /**
     * The factory that callers use to navigate to profile creation or editing. The flag and the
     * profile go into the bundle exactly as given.
     */
    public fun actionVossHeadsetChooseProfileFragmentToVossHeadsetCreateProfileFragment(
      isEditExistingProfile: Boolean,
      profile: VossProfiles
    ): NavDirections =
        ActionVossHeadsetChooseProfileFragmentToVossHeadsetCreateProfileFragment(isEditExistingProfile,
        profile)

    /**
     * This action passes no arguments and only carries its action id.
     */
    public fun actionVossHeadsetChooseProfileFragmentToVossHeadsetEditProfileFragment(): NavDirections
        = ActionOnlyNavDirections(R.id.action_vossHeadsetChooseProfileFragment_to_vossHeadsetEditProfileFragment)
  }
}

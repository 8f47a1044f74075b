/*
 * Builds the navigation actions that leave the choose-profile screen. One action carries an edit
 * flag and a profile to the naming screen; the other goes to the edit screen with no arguments.
 * The private constructor leaves the companion factories as the only entry point.
 */
package com.peltedex.scorpius.headset.carbonite.profile.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.peltedex.scorpius.R
import com.peltedex.scorpius.data.database.entity.HeadsetProfile
import java.io.Serializable

class HeadsetChooseProfileFragmentDirections private constructor() {
  private data class ActionHeadsetChooseProfileFragmentToNameProfileFragment(
    public val isEditExistingProfile: Boolean,
    public val profile: HeadsetProfile
  ) : NavDirections {
    public override val actionId: Int = R.id.action_HeadsetChooseProfileFragment_to_NameProfileFragment

    public override val arguments: Bundle
      @SuppressWarnings("CheckResult")
      get() {
        val result = Bundle()
        result.putBoolean("isEditExistingProfile", this.isEditExistingProfile)
        // Parcelable is checked before Serializable, so a type that implements both is stored as
        // Parcelable. A type that implements neither makes every read of arguments throw.
        if (Parcelable::class.java.isAssignableFrom(HeadsetProfile::class.java)) {
          result.putParcelable("profile", this.profile as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(HeadsetProfile::class.java)) {
          result.putSerializable("profile", this.profile as Serializable)
        } else {
          throw UnsupportedOperationException(HeadsetProfile::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    /**
     * The returned directions rebuild their Bundle on every read of arguments, under the keys
     * "isEditExistingProfile" and "profile".
     */
    public fun actionHeadsetChooseProfileFragmentToNameProfileFragment(isEditExistingProfile: Boolean,
        profile: HeadsetProfile): NavDirections = ActionHeadsetChooseProfileFragmentToNameProfileFragment(isEditExistingProfile, profile)

    public fun actionHeadsetChooseProfileFragmentToEditProfileFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_HeadsetChooseProfileFragment_to_EditProfileFragment)
  }
}

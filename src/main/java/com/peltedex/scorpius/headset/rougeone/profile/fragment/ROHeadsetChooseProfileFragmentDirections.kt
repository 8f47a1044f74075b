/*
 * Builds the navigation actions that lead away from the profile-choosing screen. Callers get them
 * only through the companion's factory functions, because the outer constructor and the
 * argument-carrying action class are both private. One factory returns a bare action with no
 * arguments. The other packs an edit flag and a profile into a NavDirections whose arguments
 * Bundle is rebuilt each time it is read.
 */
package com.peltedex.scorpius.headset.rougeone.profile.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.peltedex.scorpius.R
import com.peltedex.scorpius.data.database.entity.RogueOneProfiles
import java.io.Serializable

class ROHeadsetChooseProfileFragmentDirections private constructor() {
  private data class ActionHeadsetChooseProfileFragmentToNameProfileFragment(
    public val isEditExistingProfile: Boolean,
    public val profile: RogueOneProfiles,
  ) : NavDirections {
    override val actionId: Int = R.id.action_HeadsetChooseProfileFragment_to_NameProfileFragment

    @Suppress("CAST_NEVER_SUCCEEDS")
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isEditExistingProfile", this.isEditExistingProfile)
        // The profile is stored as Parcelable when its class implements that, and otherwise as
        // Serializable. Any other type makes reading the arguments throw, because a Bundle cannot
        // hold it.
        if (Parcelable::class.java.isAssignableFrom(RogueOneProfiles::class.java)) {
          result.putParcelable("profile", this.profile as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(RogueOneProfiles::class.java)) {
          result.putSerializable("profile", this.profile as Serializable)
        } else {
          throw UnsupportedOperationException(RogueOneProfiles::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  companion object {
    /**
     * No arguments travel with this action.
     */
    public fun actionHeadsetChooseProfileFragmentToEditProfileFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_HeadsetChooseProfileFragment_to_EditProfileFragment)

    public fun actionHeadsetChooseProfileFragmentToNameProfileFragment(
      isEditExistingProfile: Boolean,
      profile: RogueOneProfiles,
    ): NavDirections = ActionHeadsetChooseProfileFragmentToNameProfileFragment(isEditExistingProfile, profile)
  }
}

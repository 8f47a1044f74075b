/*
 * Builds the navigation action from the headset profile edit screen to the profile naming screen.
 * It packs an edit flag and a RogueOneProfiles entity into the argument Bundle that the navigation
 * library hands to the destination.
 */
package com.peltedex.scorpius.headset.rougeone.profile.fragment

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavDirections

import com.peltedex.scorpius.R
import com.peltedex.scorpius.data.database.entity.RogueOneProfiles

import java.io.Serializable

class ROHeadsetEditProfileFragmentDirections private constructor() {
  private data class ActionHeadsetEditProfileFragmentToNameProfileFragment(
    val isEditExistingProfile: Boolean,
    val profile: RogueOneProfiles
  ) : NavDirections {
    override val actionId: Int = R.id.action_HeadsetEditProfileFragment_to_NameProfileFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isEditExistingProfile", this.isEditExistingProfile)
        // The check runs against the class at runtime. Parcelable wins if both interfaces are
        // implemented. If neither is, reading the arguments throws instead of producing a bundle
        // with no profile.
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
     * This is the only way to create the action, since the outer constructor and the data class
     * are both private.
     */
    fun actionHeadsetEditProfileFragmentToNameProfileFragment(isEditExistingProfile: Boolean,
        profile: RogueOneProfiles): NavDirections =
        ActionHeadsetEditProfileFragmentToNameProfileFragment(isEditExistingProfile, profile)
  }
}

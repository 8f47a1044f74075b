/*
 * Builds the navigation step from the headset profile edit screen to the profile naming screen,
 * carrying an edit flag and a HeadsetProfile. Callers get it only through the companion factory,
 * which returns the private data class as plain NavDirections, and its arguments getter builds a
 * new Bundle on every read.
 */
package com.peltedex.scorpius.headset.carbonite.profile.fragment

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.peltedex.scorpius.R
import com.peltedex.scorpius.data.database.entity.HeadsetProfile
import java.io.Serializable

class HeadsetEditProfileFragmentDirections private constructor() {
  public companion object {
    public fun actionHeadsetEditProfileFragmentToNameProfileFragment(isEditExistingProfile:
        Boolean, profile: HeadsetProfile): NavDirections =
        ActionHeadsetEditProfileFragmentToNameProfileFragment(isEditExistingProfile, profile)
  }

  private data class ActionHeadsetEditProfileFragmentToNameProfileFragment(
    public val isEditExistingProfile: Boolean,
    public val profile: HeadsetProfile
  ) : NavDirections {
    override public val actionId: Int =
        R.id.action_HeadsetEditProfileFragment_to_NameProfileFragment

    override public val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("isEditExistingProfile", this.isEditExistingProfile)
        // The check runs against the declared HeadsetProfile class, so Parcelable wins when both
        // interfaces apply; with neither, reading arguments throws rather than leaving the profile
        // out.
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
}

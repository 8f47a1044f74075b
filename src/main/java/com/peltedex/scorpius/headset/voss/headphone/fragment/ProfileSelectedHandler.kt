package com.peltedex.scorpius.headset.voss.headphone.fragment

import com.peltedex.scorpius.data.database.entity.VossProfiles

/**
 * Handles the occurrence of a [VossProfiles] selection by setting the active profile
 * in the user's profile preference.
 */
private class ProfileSelectedHandler(
  private val fragment: VossHeadsetChoosePresetFragment
) : (VossProfiles?) -> Unit {
  public override fun invoke(profile: VossProfiles?) {
    // A null selection is ignored. Nothing is stored when the fragment has no preference provider.
    if (profile == null) return
    fragment.preferenceProvider?.setActiveHeadsetProfile(profile.profileId)
  }
}

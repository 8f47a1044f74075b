/*
 * When the blur-complete callback fires, copies the activity's current mix value into the profile
 * if that profile is active, then starts the profile detail activity. The extras carry the
 * profile, its list position under the key "mixer_id", and whether the activity's profile list is
 * collapsed.
 */
package com.peltedex.scorpius.headset.carbonite.old.home

import android.content.Intent

import com.peltedex.scorpius.common.ui.callback.OnBlurCompleteListener
import com.peltedex.scorpius.data.database.entity.HeadsetProfile
import com.peltedex.scorpius.headset.carbonite.old.views.activities.HeadsetProfileDetailActivity

internal class HeadsetHomeOnItemClickListener(private val headsetProfile: HeadsetProfile,
                                       private val activity: HeadsetHomeActivity,
                                       private val position: Int) :
        OnBlurCompleteListener {
    override fun onBlurComplete() {
        // Inactive profiles keep their stored mix index unchanged.
        if (headsetProfile.isActive)
            headsetProfile.activeMixIndex = activity.headsetMixValue

        activity.startActivity(
                Intent(activity, HeadsetProfileDetailActivity::class.java)

                        .putExtra("HEADSET_PROFILE", headsetProfile)
                        .putExtra("mixer_id", position)
                        .putExtra("is_profile_list_collapsed",activity.isProfileListCollapsed))
    }
}

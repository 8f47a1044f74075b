package com.peltedex.scorpius.headset.common.home.fragment

import android.util.Log
import com.peltedex.scorpius.common.ui.fragments.BaseFragment
import com.peltedex.scorpius.data.database.entity.HeadsetProfile
import com.peltedex.scorpius.headset.common.home.viewmodel.HeadsetHomeViewModel
import com.peltedex.scorpius.headset.common.quickcontrol.QuickControlItemClickListener
import timber.log.Timber

class HeadsetHomeFragment : BaseFragment(), QuickControlItemClickListener {
    private lateinit var headsetHomeViewModel: HeadsetHomeViewModel

    // Observes the headset, RogueOne and Voss profile lists from the database,
    // marks the active profile and pushes its values to the firmware.
    private fun getHeadsetProfileListFromDatabase() {
        // Observing only while a view exists, because viewLifecycleOwner throws when there is
        // none. The observers stop with the view's lifecycle.
        view?.let {

            headsetHomeViewModel.headsetProfileLiveData?.observe(viewLifecycleOwner) {s->
                    Timber.d("Homescreenprofile list count : ${s?.size}")
                    // The list and each isActive flag must be non-null, or the !! throws. Only the
                    // first active profile is applied because of the break. If none is active,
                    // nothing is pushed and the previous active state stays.
                    for (i in s?.indices!!) {
                        Timber.d("Homescreenfetching profile list $i")
                        if (s[i]?.isActive!!) {
                            Timber.d("Homescreenfetching profile list active profile " + s[i]?.name)
                            // The previous active profile is saved before the new one is set as
                            // active.
                            headsetHomeViewModel.savePreviousActiveProfile()
                            setActiveProfileToFirmware(s[i])
                            headsetHomeViewModel.setActiveHeadsetProfile(s[i])
                            getEqProfileBasedOnEQProfileId()
                            break
                        }
                    }

                // Rebuilt from each emission, so the view model list always mirrors the latest
                // database contents, including when it is empty.
                headsetHomeViewModel.profilesList.clear()
                headsetHomeViewModel.profilesList.addAll(s)



            }

            headsetHomeViewModel.roHeadsetProfileLiveData?.observe(viewLifecycleOwner) { roProfiles->
                Timber.d("Homescreenprofile list count : ${roProfiles?.size}")
                for (i in roProfiles?.indices!!) {
                    Timber.d("Homescreenfetching profile list $i")
                    if (roProfiles[i]?.isActive!!) {
                        Timber.d("Homescreenfetching profile list active profile " + roProfiles[i]?.name)
                        headsetHomeViewModel.savePreviousActiveProfileForRO() //saving the previous
                        headsetHomeViewModel.setActiveROHeadsetProfile(roProfiles[i])
                        // The preference is written only if the view model returns an active
                        // profile after setting it.
                        headsetHomeViewModel.getActiveROHeadsetProfile()?.let { roProfileId ->
                            preferenceProvider.setActiveHeadsetProfile(roProfileId.profileId)
                        }
                        break
                    }
                }

                headsetHomeViewModel.roProfilesList.clear()
                headsetHomeViewModel.roProfilesList.addAll(roProfiles)

            }

            headsetHomeViewModel.headsetVossProfileLiveData?.observe(viewLifecycleOwner){vossProfiles->
                Timber.d("Home-screen profile list count : ${vossProfiles?.size}")
                for (i in vossProfiles?.indices!!) {
                    Timber.d("Home-screen fetching profile list $i ")
                    if (vossProfiles[i]?.isActive!!) {
                        Timber.d("Homescreen fetching profile list active profile " + vossProfiles[i]?.name)
                        Log.i("Profile Prev","fetch voss profile list saving pre profile")
                        headsetHomeViewModel.setActiveVossHeadsetProfile(vossProfiles[i])
                        // Here the active profile is set before the previous one is saved.
                        headsetHomeViewModel.savePreviousActiveProfileForVoss() //saving the previous
                        headsetHomeViewModel.getActiveVossHeadsetProfile()?.let { vossProfileId ->
                            preferenceProvider.setActiveHeadsetProfile(vossProfileId.profileId)
                        }
                        break
                    }
                }

                headsetHomeViewModel.vossProfilesList.clear()
                headsetHomeViewModel.vossProfilesList.addAll(vossProfiles)


            }
        }

    }

    private fun setActiveProfileToFirmware(headsetProfile: HeadsetProfile?) {
        headsetProfile?.let {
            // Preferences are updated whether or not a headset is connected.
            preferenceProvider.setActiveHeadsetProfile(it.profileId)
            Log.d("Profile", "updating active eq position 2 ")
            preferenceProvider.setActiveHeadsetEQProfile(it.activeEQProfileId)

            // Only a connected headset gets the profile's values. Otherwise the four levels are
            // zeroed and the mix is set to 50.
            if (isHeadsetDeviceConnected()){
                headsetHomeViewModel.internalNoiseGateValue.value = headsetProfile.internalNoisegate
                headsetHomeViewModel.internalSideToneValue.value = headsetProfile.internalSideTone
                headsetHomeViewModel.boomNoiseGateValue.value = headsetProfile.boomNoisegate
                headsetHomeViewModel.boomSideToneValue.value = headsetProfile.boomSideTone
                headsetHomeViewModel.setHeadsetMixPercentage(headsetProfile.activeMixIndex)
            }else{
                headsetHomeViewModel.internalNoiseGateValue.value = 0
                headsetHomeViewModel.internalSideToneValue.value = 0
                headsetHomeViewModel.boomNoiseGateValue.value = 0
                headsetHomeViewModel.boomSideToneValue.value = 0
                headsetHomeViewModel.setHeadsetMixPercentage(50)
            }
        }

    }

}

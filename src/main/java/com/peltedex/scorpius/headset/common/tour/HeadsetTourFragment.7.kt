package com.peltedex.scorpius.headset.common.tour

import android.view.View
import androidx.fragment.app.Fragment
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.fragments.BaseFragment

/**
 * Headset tour screen. Page images follow the stored colour code, and page content follows the
 * stored product type.
 */
class HeadsetTourFragment : BaseFragment(), View.OnClickListener {

    /**
     * This is reassigned to a new list on every getTourFragmentList call. Reading it before the
     * first call throws UninitializedPropertyAccessException.
     */
    private lateinit var tourFragmentList: MutableList<Fragment>
    /**
     * Kept parallel to tourFragmentList. Every page added below is paired with exactly one title
     * added next to it, so title i labels page i.
     */
    private val tourTitles: MutableList<String> = mutableListOf()

    // Builds the tour pages and their titles for the headset's product type and colour.
    private fun getTourFragmentList(): List<Fragment> {
        // A new list is made on each call, so a list returned by an earlier call is left untouched
        // rather than cleared.
        tourFragmentList = ArrayList()

        // These locals have no initial value, so Kotlin's definite-assignment check makes every
        // branch of the when below, including else, assign each one before the pages read them. A
        // new image variable has to be set in all eight branches.
        var headsetImageRes: Int
        var headsetMultiSourceImageRes: Int
        var headsetSwitchingModesImageRes: Int
        var headsetVolumeImageRes: Int
        var headsetGameVoiceBalancingImageRes: Int
        var headsetBluetoothControlImageRes: Int
        var headsetMicrophoneImageRes: Int
        var headsetProfileEQ: Int

        var roMicrophoneEQ: Int
        var roHeadphoneEQ: Int
        var roBluetooth: Int
        var roControlEQ: Int

        var ro_v2_Headset: Int
        var vossHeadset: Int
        var vossHeadsetForOnBoarding: Int
        var vossMicrophone: Int
        var vossLightSync: Int

        var ys_v2_ControlEQ: Int
        var ys_v2_Headset: Int

        var luma_Headset = 0
        var luma_ControlEQ: Int

        var quake_v2_Headset = 0
        var quake_v2_ControlEQ = 0

        // Colour codes as stored in the preferences
        when (preferenceProvider.prefHeadsetColor) {
            // Colours 1 and 1289 share a branch. The blue carbonite images are chosen only here. A
            // carbonite headset with any other colour gets that colour's generic images; for
            // example, colour 0 gives headset_white.
            1, 1289 -> {
                if ("carbonite".equals(preferenceProvider.productType)) {
                    headsetImageRes = R.drawable.headset_blue
                    headsetMultiSourceImageRes = R.drawable.headset_multi_source_mixing_blue
                    headsetSwitchingModesImageRes = R.drawable.headset_switching_modes
                    headsetVolumeImageRes = R.drawable.headset_volume_control_blue
                    headsetGameVoiceBalancingImageRes = R.drawable.headset_game_voice_balancing_blue
                    headsetBluetoothControlImageRes = R.drawable.headset_bluetooth_control_blue
                    headsetMicrophoneImageRes = R.drawable.headset_microphone_blue
                    headsetProfileEQ = R.drawable.headset_profile_eq

                    // Zero means no drawable. The carbonite pages read only the headset* values,
                    // so these zeros are never passed to a page.
                    roMicrophoneEQ = 0
                    roHeadphoneEQ = 0
                    roBluetooth = 0
                    roControlEQ = 0
                    ro_v2_Headset = 0

                    vossHeadset = 0
                    vossHeadsetForOnBoarding = 0
                    vossMicrophone = 0
                    vossLightSync = 0
                    ys_v2_ControlEQ = 0
                    ys_v2_Headset = 0
                    luma_Headset = 0
                    luma_ControlEQ = 0

                    quake_v2_Headset = 0
                    quake_v2_ControlEQ = 0
                } else {
                    headsetImageRes = R.drawable.rogue_one_white
                    headsetMultiSourceImageRes = R.drawable.headset_multi_source_mixing_white
                    headsetSwitchingModesImageRes = R.drawable.headset_switching_modes
                    headsetVolumeImageRes = R.drawable.headset_volume_control_white
                    headsetGameVoiceBalancingImageRes = R.drawable.headset_game_voice_balancing
                    headsetBluetoothControlImageRes = R.drawable.headset_bluetooth_control_white
                    headsetMicrophoneImageRes = R.drawable.headset_microphone_white
                    headsetProfileEQ = R.drawable.headset_profile_eq

                    roMicrophoneEQ = R.drawable.ro_microphone_eq_white
                    roHeadphoneEQ = R.drawable.ro_headphone_eq_white3x
                    roBluetooth = R.drawable.ro_bluetooth_white
                    roControlEQ = R.drawable.ro_control_white
                    ro_v2_Headset = R.drawable.rogue_one_white

                    vossHeadset = R.drawable.voss_offwhite_headset
                    vossHeadsetForOnBoarding = R.drawable.voss_offwhite_onboarding
                    vossMicrophone = R.drawable.voss_microphone
                    vossLightSync = R.drawable.voss_lightsync
                    ys_v2_ControlEQ = R.drawable.ys_control_white
                    ys_v2_Headset = R.drawable.ys_headset_white
                    luma_Headset = R.drawable.luma_headset
                    luma_ControlEQ = R.drawable.luma_control

                    quake_v2_Headset = R.drawable.quake_headset_white
                    quake_v2_ControlEQ = R.drawable.quake_control_white
                }
            }
            0 -> {
                headsetImageRes = R.drawable.headset_white
                headsetMultiSourceImageRes = R.drawable.headset_multi_source_mixing_white
                headsetSwitchingModesImageRes = R.drawable.headset_switching_modes
                headsetVolumeImageRes = R.drawable.headset_volume_control_white
                headsetGameVoiceBalancingImageRes = R.drawable.headset_game_voice_balancing

                headsetBluetoothControlImageRes = R.drawable.headset_bluetooth_control_white
                headsetMicrophoneImageRes = R.drawable.headset_microphone_white
                headsetProfileEQ = R.drawable.headset_profile_eq

                roMicrophoneEQ = R.drawable.ro_microphone_eq_black
                roHeadphoneEQ = R.drawable.ro_headphone_eq_white3x
                roBluetooth = R.drawable.ro_bluetooth_black
                roControlEQ = R.drawable.ro_control_black
                ro_v2_Headset = R.drawable.rogue_one_black
                vossHeadset = R.drawable.voss_offwhite_headset
                vossHeadsetForOnBoarding = R.drawable.voss_offwhite_onboarding
                vossMicrophone = R.drawable.voss_microphone
                vossLightSync = R.drawable.voss_lightsync
                ys_v2_ControlEQ = R.drawable.ys_control_black
                ys_v2_Headset = R.drawable.ys_headset_black
                luma_Headset = R.drawable.luma_headset
                luma_ControlEQ = R.drawable.luma_control

                quake_v2_Headset = R.drawable.quake_headset_black
                quake_v2_ControlEQ = R.drawable.quake_control_black
            }

            // This set is the same as for 10 and 1288 except the quake images, which are magenta
            // here.
            1290 -> {
                headsetImageRes = R.drawable.headset_beskar_black
                headsetMultiSourceImageRes = R.drawable.headset_multi_source_mixing_black
                headsetSwitchingModesImageRes = R.drawable.headset_switching_modes
                headsetVolumeImageRes = R.drawable.headset_volume_control_black
                headsetGameVoiceBalancingImageRes = R.drawable.headset_game_voice_balancing_black
                headsetBluetoothControlImageRes = R.drawable.headset_bluetooth_control_black
                headsetMicrophoneImageRes = R.drawable.headset_microphone_black
                headsetProfileEQ = R.drawable.headset_profile_eq


                roMicrophoneEQ = R.drawable.ro_microphone_eq_black
                roHeadphoneEQ = R.drawable.ro_headphone_eq_white3x
                roBluetooth = R.drawable.ro_bluetooth_black
                roControlEQ = R.drawable.ro_control_black
                ro_v2_Headset = R.drawable.ic_rogue_one_headset

                vossHeadset = R.drawable.voss_midnight_black
                vossHeadsetForOnBoarding = R.drawable.voss_midnight_black_onboarding
                vossMicrophone = R.drawable.voss_microphone
                vossLightSync = R.drawable.voss_lightsync
                ys_v2_ControlEQ = R.drawable.ys_control_black
                ys_v2_Headset = R.drawable.ys_headset_black
                luma_Headset = R.drawable.luma_headset_black
                luma_ControlEQ = R.drawable.luma_control_black

                quake_v2_Headset = R.drawable.quake_headset_magenta
                quake_v2_ControlEQ = R.drawable.quake_control_magenta
            }
            10, 1288 -> {
                headsetImageRes = R.drawable.headset_beskar_black
                headsetMultiSourceImageRes = R.drawable.headset_multi_source_mixing_black
                headsetSwitchingModesImageRes = R.drawable.headset_switching_modes
                headsetVolumeImageRes = R.drawable.headset_volume_control_black
                headsetGameVoiceBalancingImageRes = R.drawable.headset_game_voice_balancing_black

                headsetBluetoothControlImageRes = R.drawable.headset_bluetooth_control_black
                headsetMicrophoneImageRes = R.drawable.headset_microphone_black
                headsetProfileEQ = R.drawable.headset_profile_eq

                roMicrophoneEQ = R.drawable.ro_microphone_eq_black
                roHeadphoneEQ = R.drawable.ro_headphone_eq_white3x
                roBluetooth = R.drawable.ro_bluetooth_black
                roControlEQ = R.drawable.ro_control_black

                ro_v2_Headset = R.drawable.ic_rogue_one_headset

                vossHeadset = R.drawable.voss_midnight_black
                vossHeadsetForOnBoarding = R.drawable.voss_midnight_black_onboarding
                vossMicrophone = R.drawable.voss_microphone
                vossLightSync = R.drawable.voss_lightsync
                ys_v2_ControlEQ = R.drawable.ys_control_black
                ys_v2_Headset = R.drawable.ys_headset_black
                luma_Headset = R.drawable.luma_headset_black
                luma_ControlEQ = R.drawable.luma_control_black

                quake_v2_Headset = R.drawable.quake_headset_black
                quake_v2_ControlEQ = R.drawable.quake_control_black


            }
            // Colour 4 also selects a separate rogueone welcome title further down, and
            // ro_v2_Headset here is ro_mc_duck.
            4 -> {
                headsetImageRes = R.drawable.headset_white
                headsetMultiSourceImageRes = R.drawable.headset_multi_source_mixing_white
                headsetSwitchingModesImageRes = R.drawable.headset_switching_modes
                headsetVolumeImageRes = R.drawable.headset_volume_control_white
                headsetGameVoiceBalancingImageRes = R.drawable.headset_game_voice_balancing
                headsetBluetoothControlImageRes = R.drawable.headset_bluetooth_control_white
                headsetMicrophoneImageRes = R.drawable.headset_microphone_white
                headsetProfileEQ = R.drawable.headset_profile_eq

                roMicrophoneEQ = R.drawable.ro_microphone_eq_mc_duck
                roHeadphoneEQ = R.drawable.ro_headphone_eq_white3x
                roBluetooth = R.drawable.ro_control_bluetooth_mc_duck
                roControlEQ = R.drawable.ro_control_mc_duck

                ro_v2_Headset = R.drawable.ro_mc_duck

                vossHeadset = R.drawable.voss_offwhite_headset
                vossHeadsetForOnBoarding = R.drawable.voss_offwhite_onboarding
                vossMicrophone = R.drawable.voss_microphone
                vossLightSync = R.drawable.voss_lightsync
                ys_v2_ControlEQ = R.drawable.ys_control_white
                ys_v2_Headset = R.drawable.ys_headset_white
                luma_Headset = R.drawable.luma_headset
                luma_ControlEQ = R.drawable.luma_control


                quake_v2_Headset = R.drawable.quake_headset_black
                quake_v2_ControlEQ = R.drawable.quake_control_black
            }
            5 -> {
                headsetImageRes = R.drawable.headset_white
                headsetMultiSourceImageRes = R.drawable.headset_multi_source_mixing_white
                headsetSwitchingModesImageRes = R.drawable.headset_switching_modes
                headsetVolumeImageRes = R.drawable.headset_volume_control_white
                headsetGameVoiceBalancingImageRes = R.drawable.headset_game_voice_balancing
                headsetBluetoothControlImageRes = R.drawable.headset_bluetooth_control_white
                headsetMicrophoneImageRes = R.drawable.headset_microphone_white
                headsetProfileEQ = R.drawable.headset_profile_eq

                roMicrophoneEQ = R.drawable.ro_microphone_eq_aries
                roHeadphoneEQ = R.drawable.ro_headphone_eq_white3x
                roBluetooth = R.drawable.ro_control_bluetooth_aries
                roControlEQ = R.drawable.ro_control_mc_aries

                ro_v2_Headset = R.drawable.ro_aries

                vossHeadset = R.drawable.voss_offwhite_headset
                vossHeadsetForOnBoarding = R.drawable.voss_offwhite_onboarding
                vossMicrophone = R.drawable.voss_microphone
                vossLightSync = R.drawable.voss_lightsync
                ys_v2_ControlEQ = R.drawable.ys_control_white
                ys_v2_Headset = R.drawable.ys_headset_white
                luma_Headset = R.drawable.luma_headset
                luma_ControlEQ = R.drawable.luma_control

                quake_v2_Headset = R.drawable.quake_headset_black
                quake_v2_ControlEQ = R.drawable.quake_control_black
            }
            // This set differs from 1290 in the luma images, which are blue, and in the quake
            // images, which are black.
            1291 -> {
                headsetImageRes = R.drawable.headset_beskar_black
                headsetMultiSourceImageRes = R.drawable.headset_multi_source_mixing_black
                headsetSwitchingModesImageRes = R.drawable.headset_switching_modes
                headsetVolumeImageRes = R.drawable.headset_volume_control_black
                headsetGameVoiceBalancingImageRes = R.drawable.headset_game_voice_balancing_black
                headsetBluetoothControlImageRes = R.drawable.headset_bluetooth_control_black
                headsetMicrophoneImageRes = R.drawable.headset_microphone_black
                headsetProfileEQ = R.drawable.headset_profile_eq

                roMicrophoneEQ = R.drawable.ro_microphone_eq_black
                roHeadphoneEQ = R.drawable.ro_headphone_eq_white3x
                roBluetooth = R.drawable.ro_bluetooth_black
                roControlEQ = R.drawable.ro_control_black
                ro_v2_Headset = R.drawable.ic_rogue_one_headset

                vossHeadset = R.drawable.voss_midnight_black
                vossHeadsetForOnBoarding = R.drawable.voss_midnight_black_onboarding
                vossMicrophone = R.drawable.voss_microphone
                vossLightSync = R.drawable.voss_lightsync
                ys_v2_ControlEQ = R.drawable.ys_control_black
                ys_v2_Headset = R.drawable.ys_headset_black
                luma_Headset = R.drawable.luma_headset_blue
                luma_ControlEQ = R.drawable.luma_control_blue

                quake_v2_Headset = R.drawable.quake_headset_black
                quake_v2_ControlEQ = R.drawable.quake_control_black
            }

            else -> {
                // Any colour not listed above lands here. This includes 255, which the brycecanyon
                // pages treat as black.
                headsetImageRes = R.drawable.headset_white
                headsetMultiSourceImageRes = R.drawable.headset_multi_source_mixing_white
                headsetSwitchingModesImageRes = R.drawable.headset_switching_modes
                headsetVolumeImageRes = R.drawable.headset_volume_control_white
                headsetGameVoiceBalancingImageRes = R.drawable.headset_game_voice_balancing
                headsetBluetoothControlImageRes = R.drawable.headset_bluetooth_control_white
                headsetMicrophoneImageRes = R.drawable.headset_microphone_white
                headsetProfileEQ = R.drawable.headset_profile_eq


                roMicrophoneEQ = R.drawable.ro_microphone_eq_black
                roHeadphoneEQ = R.drawable.ro_headphone_eq_white3x
                roBluetooth = R.drawable.ro_bluetooth_black
                roControlEQ = R.drawable.ro_control_black
                ro_v2_Headset = R.drawable.ic_rogue_one_headset

                vossHeadset = R.drawable.voss_offwhite_headset
                vossHeadsetForOnBoarding = R.drawable.voss_offwhite_onboarding
                vossMicrophone = R.drawable.voss_microphone
                vossLightSync = R.drawable.voss_lightsync
                ys_v2_ControlEQ = R.drawable.ys_control_white
                ys_v2_Headset = R.drawable.ys_headset_white
                luma_Headset = R.drawable.luma_headset
                luma_ControlEQ = R.drawable.luma_control

                quake_v2_Headset = R.drawable.quake_headset_white
                quake_v2_ControlEQ = R.drawable.quake_control_white
            }
        }



        // The titles list is a field that outlives each call, while the page list is replaced at
        // the start of the method. Without this clear, a second call would leave old titles ahead
        // of the new ones and break the pairing of title i with page i.
        tourTitles?.clear()

        // The literal is the receiver of equals, so a null productType compares false instead of
        // throwing. Matching is exact and case-sensitive. At most one of these flags is true,
        // because productType equals only one string at a time.
        val carbonite = "carbonite".equals(preferenceProvider.productType)
        val voss = "voss".equals(preferenceProvider.productType)
        val yellow_stone =
            "yellowstone".equals(preferenceProvider.productType)
        val luma =
            "luma".equals(preferenceProvider.productType)
        val quake =
            "quake3".equals(preferenceProvider.productType)

        // Carbonite gets eight fixed pages numbered 1 to 8. Each page receives an asset file name,
        // the colour drawable chosen above and a single description string. The other products'
        // pages take a list of description strings instead.
        if (carbonite) {

            tourTitles?.add(getString(R.string.welcome))
            tourFragmentList?.add(
                HeadsetTourDetailsFragment.getTourViewFragment(
                    1,
                    "headset.webp",
                    headsetImageRes,
                    getString(R.string.welcome),
                    getString(R.string.headset_welcome_description)
                )
            )


            tourTitles?.add(getString(R.string.multi_source_mixing))
            tourFragmentList?.add(
                HeadsetTourDetailsFragment.getTourViewFragment(
                    2,
                    "headset_multi_source_mixing.webp",
                    headsetMultiSourceImageRes,
                    getString(R.string.multi_source_mixing),
                    getString(R.string.multi_source_description)
                )
            )




            tourTitles?.add(getString(R.string.switching_modes))
            tourFragmentList?.add(
                HeadsetTourDetailsFragment.getTourViewFragment(
                    3,
                    "headset_switching_modes.webp",
                    headsetSwitchingModesImageRes,
                    getString(R.string.switching_modes),
                    getString(R.string.switch_mode_description)
                )
            )


            tourTitles?.add(getString(R.string.volume_control_normal))
            tourFragmentList?.add(
                HeadsetTourDetailsFragment.getTourViewFragment(
                    4,
                    "volume_control.webp",
                    headsetVolumeImageRes,
                    getString(R.string.volume_control_normal),
                    getString(R.string.volume_control_derscription)
                )
            )


            tourTitles?.add(getString(R.string.gaming_and_voice_balancing))
            tourFragmentList?.add(
                HeadsetTourDetailsFragment.getTourViewFragment(
                    5,
                    "headset_gaming_and_voice_balancing.webp",
                    headsetGameVoiceBalancingImageRes,

                    getString(R.string.gaming_and_voice_balancing),
                    getString(R.string.gaming_and_voice_description)
                )
            )

            tourTitles?.add(getString(R.string.bluetooth_control))
            tourFragmentList?.add(
                HeadsetTourDetailsFragment.getTourViewFragment(
                    6,
                    "headset_bluetooth_control.webp",
                    headsetBluetoothControlImageRes,
                    getString(R.string.bluetooth_control),
                    getString(R.string.bluetooth_control_description)
                )
            )

            tourTitles?.add(getString(R.string.microphone))
            tourFragmentList?.add(
                HeadsetTourDetailsFragment.getTourViewFragment(
                    7,
                    "headset_microphone.webp",
                    headsetMicrophoneImageRes,
                    getString(R.string.microphone),
                    getString(R.string.headset_microphone_description)
                )
            )


            tourTitles?.add(getString(R.string.profile_custom_eq))
            tourFragmentList?.add(
                HeadsetTourDetailsFragment.getTourViewFragment(
                    8,
                    "profile.webp",
                    headsetProfileEQ,
                    getString(R.string.profile_custom_eq),
                    getString(R.string.profile_custom_eq_description)
                )
            )
        } else if (voss || yellow_stone || luma || quake) {
            // This value is never reassigned, so every page in this branch gets an empty path,
            // just as the rogueone and brycecanyon pages pass "" directly.
            var resPhotoPath = ""
            val headsetDescList: MutableList<String> = mutableListOf()
            if (yellow_stone) {
                tourTitles.add(getString(R.string.lbl_tour_rogueone_fragment1_title_yellow_stone))
                headsetDescList.add(resources.getString(R.string.lbl_tour_rogueone_wireless))
            } else if (luma) {
                tourTitles.add(getString(R.string.lbl_tour_rogueone_fragment1_title_luma))
                headsetDescList.add(resources.getString(R.string.lbl_tour_luma_overview))
            } else if (quake) {
                tourTitles.add(getString(R.string.lbl_tour_rogueone_fragment1_title_quake))
                headsetDescList.add(resources.getString(R.string.lbl_tour_quake_overview))
            } else {
                tourTitles.add(getString(R.string.lbl_tour_rogueone_fragment1_title_voss))
                headsetDescList.add(resources.getString(R.string.lbl_tour_voss_overview))
            }
            headsetDescList.reverse()
            tourFragmentList.add(
                HeadsetRogueOneTourDetailsFragment.getTourViewFragment(
                    1,
                    resPhotoPath,
                    if (yellow_stone) ys_v2_Headset else if (luma) luma_Headset else if (quake) quake_v2_Headset else
                        vossHeadset,
                    if (yellow_stone) getString(R.string.lbl_tour_rogueone_fragment1_title_yellow_stone) else
                        if (luma) getString(R.string.lbl_tour_rogueone_fragment1_title_luma) else
                            if (quake) getString(R.string.lbl_tour_rogueone_fragment1_title_quake) else
                                getString(R.string.lbl_tour_rogueone_fragment1_title_voss), headsetDescList
                )
            )

            // Quake reuses the voss control description. Voss shows its onboarding image on this
            // page rather than vossHeadset.
            val listAudioRange = mutableListOf<String>()
            if (yellow_stone) {
                tourTitles.add(getString(R.string.lbl_tour_rogueone_fragment2_title))
                listAudioRange.add(resources.getString(R.string.lbl_tour_ui_control_desciption_ys))
                listAudioRange.reverse()
                tourFragmentList.add(
                    HeadsetRogueOneTourDetailsFragment.getTourViewFragment(
                        2,
                        resPhotoPath,
                        ys_v2_ControlEQ,
                        getString(R.string.lbl_tour_rogueone_fragment2_title),
                        listAudioRange
                    )
                )
            } else if (luma) {
                tourTitles.add(getString(R.string.lbl_tour_rogueone_fragment2_title))
                listAudioRange.add(resources.getString(R.string.lbl_tour_ui_control_desciption_luma))
                listAudioRange.reverse()
                tourFragmentList.add(
                    HeadsetRogueOneTourDetailsFragment.getTourViewFragment(
                        2,
                        resPhotoPath,
                        luma_ControlEQ,
                        getString(R.string.lbl_tour_rogueone_fragment2_title),
                        listAudioRange
                    )
                )
            } else if (quake) {
                tourTitles.add(getString(R.string.lbl_tour_rogueone_fragment2_title))
                listAudioRange.add(resources.getString(R.string.lbl_tour_ui_control_desciption_voss))
                listAudioRange.reverse()
                tourFragmentList.add(
                    HeadsetRogueOneTourDetailsFragment.getTourViewFragment(
                        2,
                        resPhotoPath,
                        quake_v2_ControlEQ,
                        getString(R.string.lbl_tour_rogueone_fragment2_title),
                        listAudioRange
                    )
                )

            } else {
                tourTitles.add(getString(R.string.lbl_tour_rogueone_fragment2_title))
                listAudioRange.add(resources.getString(R.string.lbl_tour_ui_control_desciption_voss))
                listAudioRange.reverse()
                tourFragmentList.add(
                    HeadsetRogueOneTourDetailsFragment.getTourViewFragment(
                        2,
                        resPhotoPath,
                        vossHeadsetForOnBoarding,
                        getString(R.string.lbl_tour_rogueone_fragment2_title),
                        listAudioRange
                    )
                )

            }

            // Every product here uses roHeadphoneEQ, which is ro_headphone_eq_white3x in every
            // colour branch that can reach this point. Yellowstone and luma share one description,
            // while quake and voss use the _voss variant.
            val listWheel = mutableListOf<String>()
            if (yellow_stone) {
                tourTitles.add(getString(R.string.lbl_tour_headphone_voss_title))
                listWheel.add(resources.getString(R.string.lbl_tour_audio_mic_description))
                tourFragmentList.add(
                    HeadsetRogueOneTourDetailsFragment.getTourViewFragment(
                        3,
                        resPhotoPath,
                        roHeadphoneEQ,
                        getString(R.string.lbl_tour_headphone_voss_title),
                        listWheel
                    )
                )
            } else if (luma) {
                tourTitles.add(getString(R.string.lbl_tour_headphone_voss_title))
                listWheel.add(resources.getString(R.string.lbl_tour_audio_mic_description))
                tourFragmentList.add(
                    HeadsetRogueOneTourDetailsFragment.getTourViewFragment(
                        3,
                        resPhotoPath,
                        roHeadphoneEQ,
                        getString(R.string.lbl_tour_headphone_voss_title),
                        listWheel
                    )
                )
            } else if (quake) {
                tourTitles.add(getString(R.string.lbl_tour_headphone_voss_title))
                listWheel.add(resources.getString(R.string.lbl_tour_audio_mic_description_voss))
                tourFragmentList.add(
                    HeadsetRogueOneTourDetailsFragment.getTourViewFragment(
                        3,
                        resPhotoPath,
                        roHeadphoneEQ,
                        getString(R.string.lbl_tour_headphone_voss_title),
                        listWheel
                    )
                )
            } else {
                tourTitles.add(getString(R.string.lbl_tour_headphone_voss_title))
                listWheel.add(resources.getString(R.string.lbl_tour_audio_mic_description_voss))
                tourFragmentList.add(
                    HeadsetRogueOneTourDetailsFragment.getTourViewFragment(
                        3,
                        resPhotoPath,
                        roHeadphoneEQ,
                        getString(R.string.lbl_tour_headphone_voss_title),
                        listWheel
                    )
                )

            }

            // Page 4 is added only for yellowstone, voss and quake, and always shows
            // vossMicrophone (voss_microphone in every colour). Luma skips it, so the index passed
            // to a page names its fixed page kind, not its list position: for luma, positions 0 to
            // 3 carry indices 1, 2, 3 and 6.
            val headsetCanvas = mutableListOf<String>()
            if (yellow_stone) {
                tourTitles.add(getString(R.string.lbl_tour_rogueone_fragment5_title))
                headsetCanvas.add(resources.getString(R.string.lbl_tour_earc_description))
                tourFragmentList.add(
                    HeadsetRogueOneTourDetailsFragment.getTourViewFragment(
                        4,
                        resPhotoPath,
                        vossMicrophone,
                        getString(R.string.lbl_tour_rogueone_fragment5_title),
                        headsetCanvas
                    )
                )
            } else if (voss) {
                tourTitles.add(getString(R.string.lbl_tour_rogueone_fragment5_title))
                headsetCanvas.add(resources.getString(R.string.lbl_tour_earc_description_voss))
                tourFragmentList.add(
                    HeadsetRogueOneTourDetailsFragment.getTourViewFragment(
                        4,
                        resPhotoPath,
                        vossMicrophone,
                        getString(R.string.lbl_tour_rogueone_fragment5_title),
                        headsetCanvas
                    )
                )
            } else if (quake) {
                tourTitles.add(getString(R.string.lbl_tour_rogueone_fragment5_title))
                headsetCanvas.add(resources.getString(R.string.lbl_tour_earc_description_voss))
                tourFragmentList.add(
                    HeadsetRogueOneTourDetailsFragment.getTourViewFragment(
                        4,
                        resPhotoPath,
                        vossMicrophone,
                        getString(R.string.lbl_tour_rogueone_fragment5_title),
                        headsetCanvas
                    )
                )

            }

            // The lightsync page exists only for voss and yellowstone. In total voss and
            // yellowstone get six pages, quake five (1, 2, 3, 4, 6) and luma four (1, 2, 3, 6).
            if (voss || yellow_stone) {
                val profileChooser = mutableListOf<String>()
                profileChooser.add(resources.getString(R.string.lbl_tour_ui_lightsync_desciption))
                tourTitles.add(getString(R.string.lbl_tour_rogueone_fragment1_title_lightsync))
                tourFragmentList.add(
                    HeadsetRogueOneTourDetailsFragment.getTourViewFragment(
                        5, resPhotoPath,
                        vossLightSync, getString(R.string.lbl_tour_rogueone_fragment1_title_lightsync), profileChooser
                    )
                )
            }

            // This is always the last page for these four products, and it uses the fixed ic_ghub
            // drawable regardless of colour.
            val ghubCanvas = mutableListOf<String>()
            ghubCanvas.add(resources.getString(R.string.lbl_tour_ghub_description))

            tourTitles.add(getString(R.string.lbl_tour_rogueone_fragment6_title))
            tourFragmentList.add(
                HeadsetRogueOneTourDetailsFragment.getTourViewFragment(
                    6, resPhotoPath, R.drawable.ic_ghub, getString(
                        R.string.lbl_tour_rogueone_fragment6_title
                    ), ghubCanvas
                )
            )
        }else if ("rogueone".equals(preferenceProvider.productType) || "brycecanyon".equals(preferenceProvider.productType)) {

            val headsetDescList = mutableListOf<String>()
            headsetDescList.add(resources.getString(R.string.lbl_tour_rogueone_wireless))
            headsetDescList.reverse()
            if ("brycecanyon".equals(preferenceProvider.productType)) {
                tourTitles.add(getString(R.string.lbl_tour_rogueone_fragment1_title_bc))
                // Brycecanyon ignores the colour table above and picks its own images. Colour 1
                // gives white, and 255 or 0 gives black. Any other colour leaves 0, so the page
                // gets no image id. tempControl, tempBlue and roMicro below follow the same rule.
                var tempHead = 0

                if (preferenceProvider.prefHeadsetColor == 1) {
                    tempHead = R.drawable.bryce_canyon_white
                } else if (preferenceProvider.prefHeadsetColor == 255 || preferenceProvider.prefHeadsetColor == 0) {
                    tempHead = R.drawable.bryce_canyon_black
                }

                tourFragmentList.add(
                    HeadsetRogueOneTourDetailsFragment.getTourViewFragment(
                        1,
                        "",
                        tempHead,
                        getString(R.string.lbl_tour_rogueone_fragment1_title_bc),
                        headsetDescList
                    )
                )

            } else if ("rogueone".equals(preferenceProvider.productType)) {

                // Colour 4 gets its own title. The image is still ro_v2_Headset, which the colour
                // 4 branch set to ro_mc_duck.
                if (preferenceProvider.prefHeadsetColor == 4) {
                    tourTitles.add(getString(R.string.lbl_tour_rogueone_mc_duck_fragment1_title))
                    tourFragmentList.add(
                        HeadsetRogueOneTourDetailsFragment.getTourViewFragment(
                            1,
                            "",
                            ro_v2_Headset,
                            getString(R.string.lbl_tour_rogueone_mc_duck_fragment1_title),
                            headsetDescList
                        )
                    )
                } else {
                    tourTitles.add(getString(R.string.lbl_tour_rogueone_fragment1_title))
                    tourFragmentList.add(
                        HeadsetRogueOneTourDetailsFragment.getTourViewFragment(
                            1,
                            "",
                            ro_v2_Headset,
                            getString(R.string.lbl_tour_rogueone_fragment1_title),
                            headsetDescList
                        )
                    )
                }


            }

            // Rogueone takes its control image from the colour table. Brycecanyon uses the USB
            // control description and its own colour pick.
            val listAudioRange = mutableListOf<String>()
            if ("rogueone".equals(preferenceProvider.productType)) {
                listAudioRange.add(resources.getString(R.string.lbl_tour_ui_control_desciption))
                listAudioRange.reverse()
                tourTitles.add(getString(R.string.lbl_tour_rogueone_fragment2_title))
                tourFragmentList.add(
                    HeadsetRogueOneTourDetailsFragment.getTourViewFragment(
                        2,
                        "",
                        roControlEQ,
                        getString(R.string.lbl_tour_rogueone_fragment2_title),
                        listAudioRange
                    )
                )
            } else if ("brycecanyon".equals(preferenceProvider.productType)) {
                var tempControl = 0
                if (preferenceProvider.prefHeadsetColor == 1) {
                    tempControl = R.drawable.bryce_canyon_control_white
                } else if (preferenceProvider.prefHeadsetColor == 255 || preferenceProvider.prefHeadsetColor == 0) {
                    tempControl = R.drawable.bryce_canyon_control_black
                }
                listAudioRange.add(resources.getString(R.string.lbl_tour_ui_control_desciption_usb))
                listAudioRange.reverse()
                tourTitles.add(getString(R.string.lbl_tour_rogueone_fragment2_title))
                tourFragmentList.add(
                    HeadsetRogueOneTourDetailsFragment.getTourViewFragment(
                        2,
                        "",
                        tempControl,
                        getString(R.string.lbl_tour_rogueone_fragment2_title),
                        listAudioRange
                    )
                )
            }


            val listWheel = mutableListOf<String>()
            if ("rogueone".equals(preferenceProvider.productType)) {
                listWheel.add(resources.getString(R.string.lbl_tour_bluetooth_description_voice))
                listWheel.add(resources.getString(R.string.lbl_tour_bluetooth_description_music))
                // With two items the reverse changes the order: the page lists the music
                // description first, then voice.
                listWheel.reverse()
                tourTitles.add(getString(R.string.lbl_tour_rogueone_fragment3_title))
                tourFragmentList.add(
                    HeadsetRogueOneTourDetailsFragment.getTourViewFragment(
                        3,
                        "",
                        roBluetooth,
                        getString(R.string.lbl_tour_rogueone_fragment3_title),
                        listWheel
                    )
                )
            } else if ("brycecanyon".equals(preferenceProvider.productType)) {
                listWheel.add(resources.getString(R.string.lbl_tour_bluetooth_description_voice))
                listWheel.add(resources.getString(R.string.lbl_tour_bluetooth_description_music))
                listWheel.reverse()
                var tempBlue = 0
                tourTitles.add(getString(R.string.lbl_tour_rogueone_fragment3_title))

                if (preferenceProvider.prefHeadsetColor == 1) {
                    tempBlue = R.drawable.bryce_canyon_bluetooth_white
                } else if (preferenceProvider.prefHeadsetColor == 255 || preferenceProvider.prefHeadsetColor == 0) {
                    tempBlue = R.drawable.bryce_canyon_bluetooth_black
                }
                tourFragmentList.add(
                    HeadsetRogueOneTourDetailsFragment.getTourViewFragment(
                        3,
                        "",
                        tempBlue,
                        getString(R.string.lbl_tour_rogueone_fragment3_title),
                        listWheel
                    )
                )
            }

            // Both products share this page, and it uses the colour-table headphone image even for
            // brycecanyon.
            val headsetCanvas = mutableListOf<String>()
            headsetCanvas.add(resources.getString(R.string.lbl_tour_audio_mic_description))

            tourTitles.add(getString(R.string.lbl_tour_rogueone_fragment4_title))
            tourFragmentList.add(
                HeadsetRogueOneTourDetailsFragment.getTourViewFragment(
                    4,
                    "",
                    roHeadphoneEQ,
                    getString(R.string.lbl_tour_rogueone_fragment4_title),
                    headsetCanvas
                )
            )

            // Rogueone and brycecanyon both end up with six pages, indices 1 to 6, with the
            // ic_ghub page last.
            if ("rogueone".equals(preferenceProvider.productType)) {
                val headsetCanvasMic = mutableListOf<String>()
                headsetCanvasMic.add(resources.getString(R.string.lbl_tour_earc_description))

                tourTitles.add(getString(R.string.lbl_tour_rogueone_fragment5_title))
                tourFragmentList.add(
                    HeadsetRogueOneTourDetailsFragment.getTourViewFragment(
                        5,
                        "",
                        roMicrophoneEQ,
                        getString(R.string.lbl_tour_rogueone_fragment5_title),
                        headsetCanvasMic
                    )
                )
            } else if ("brycecanyon".equals(preferenceProvider.productType)) {
                val headsetCanvasMic = mutableListOf<String>()
                headsetCanvasMic.add(resources.getString(R.string.lbl_tour_earc_description))

                tourTitles.add(getString(R.string.lbl_tour_rogueone_fragment5_title))
                var roMicro = 0
                if (preferenceProvider.prefHeadsetColor == 1) {
                    roMicro = R.drawable.bryce_canyon_microphone_eq_white
                } else if (preferenceProvider.prefHeadsetColor == 255 || preferenceProvider.prefHeadsetColor == 0) {
                    roMicro = R.drawable.bryce_canyon_microphone_eq_black
                }
                tourFragmentList.add(
                    HeadsetRogueOneTourDetailsFragment.getTourViewFragment(
                        5,
                        "",
                        roMicro,
                        getString(R.string.lbl_tour_rogueone_fragment5_title),
                        headsetCanvasMic
                    )
                )
            }

            val ghubCanvas = mutableListOf<String>()
            ghubCanvas.add(resources.getString(R.string.lbl_tour_ghub_description))

            tourTitles.add(getString(R.string.lbl_tour_rogueone_fragment6_title))
            tourFragmentList.add(
                HeadsetRogueOneTourDetailsFragment.getTourViewFragment(
                    6, "", R.drawable.ic_ghub, getString(
                        R.string.lbl_tour_rogueone_fragment6_title
                    ), ghubCanvas
                )
            )

        }

        // The same list instance stays stored in tourFragmentList. A product type that matches
        // none of the branches returns it empty, with tourTitles empty as well.
        return tourFragmentList
    }
}

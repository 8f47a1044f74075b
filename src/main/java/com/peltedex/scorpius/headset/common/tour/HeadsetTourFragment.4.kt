package com.peltedex.scorpius.headset.common.tour

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.peltedex.scorpius.common.ui.fragments.BaseFragment
import com.peltedex.scorpius.common.utils.Constants
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.data.network.model.CommonHeadphonePresetModel
import com.peltedex.scorpius.data.network.model.LumaCustomPresetResponse
import com.peltedex.scorpius.data.network.model.VossMappedData
import com.peltedex.scorpius.data.network.model.YellowstoneMappedData
import com.peltedex.scorpius.headset.common.home.viewmodel.HeadsetHomeViewModel
import kotlinx.coroutines.launch

// Wires the headset home view model's live data and UI state flow to the fragment when its
// view is created, and copies the loaded preset and sync lists into the view model.
class HeadsetTourFragment : BaseFragment(), View.OnClickListener {
    /**
     * Must be assigned before onViewCreated runs, because reading a lateinit property before
     * assignment throws.
     */
    lateinit var headsetHomeViewModel: HeadsetHomeViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner removes the observer when the view is destroyed, so
        // recreating the view registers it again without duplicates. A null active profile is
        // ignored and the previous one stays set.
        headsetHomeViewModel.vossActiveProfile?.observe(viewLifecycleOwner) {
            if(it!=null){
                headsetHomeViewModel.setActiveVossProfile(it)
            }
        }


        // Only the branch matching the stored product type registers its observers. A product type
        // matching none of the four strings registers none of them.
        if(preferenceProvider?.getProductType() == "voss") {

            headsetHomeViewModel.maxVossPresetID?.observe(viewLifecycleOwner) {
                if(it!=null){
                    Log.i("Profile", "getting max presetid "+it)
                    // The next ID is one past the current maximum, so a max of 4 gives 5. A null
                    // max is skipped, so the next ID is only set once a maximum arrives.
                    headsetHomeViewModel.setNextVossPResetID(it+1)
                }

            }

            headsetHomeViewModel.maxVossMicrophoneID?.observe(viewLifecycleOwner) {
                if(it!=null){
                    Log.i("Profile", "getting max microphone "+it)
                    headsetHomeViewModel.setNextVossMicrophoneID(it+1)
                }
            }


            headsetHomeViewModel.allHeadsetPresetData()?.observe(viewLifecycleOwner) {
                // An empty emission is ignored, so the list keeps its last non-empty contents.
                // Clearing before addAll makes the list match the latest emission instead of
                // adding to it.
                if(it!=null && it.isNotEmpty()){
                    headsetHomeViewModel.vossHeadphonePresetlist.clear()
                    headsetHomeViewModel.vossHeadphonePresetlist.addAll(it)
                }
            }

            headsetHomeViewModel.allMicrophonePresetData()?.observe(viewLifecycleOwner) {
                if(it!=null && it.isNotEmpty()){
                    headsetHomeViewModel.vossMicrophonePresetlist.clear()
                    headsetHomeViewModel.vossMicrophonePresetlist.addAll(it)
                }
            }

            headsetHomeViewModel.allLightSyncData()?.observe(viewLifecycleOwner) {
                if(it!=null && it.isNotEmpty()){
                    headsetHomeViewModel.vossLightSyncList.clear()
                    headsetHomeViewModel.vossLightSyncList.addAll(it)
                }
            }
        }




        if(preferenceProvider?.getProductType() == "luma") {

            headsetHomeViewModel.maxLumaPresetID?.observe(viewLifecycleOwner) {
                if(it!=null){
                    Log.i("Profile", "getting max presetid "+it)
                    // Same rule as the other products: the next ID is the current maximum plus
                    // one.
                    headsetHomeViewModel.setNextLumaPResetID(it+1)


                }

            }



            headsetHomeViewModel.allLumaHeadsetPresetData()?.observe(viewLifecycleOwner) {
                if(it!=null && it.isNotEmpty()){
                    headsetHomeViewModel.lumaHeadphonePresetlist.clear()
                    headsetHomeViewModel.lumaHeadphonePresetlist.addAll(it)
                }
            }


        }

        if(preferenceProvider?.getProductType() == "yellowstone") {

            headsetHomeViewModel.maxYsPresetID?.observe(viewLifecycleOwner) {
                if(it!=null){
                    Log.i("Profile", "getting max presetid "+it)
                    headsetHomeViewModel.setNextYsPResetID(it+1)
                }

            }

            headsetHomeViewModel.maxYsMicrophoneID?.observe(viewLifecycleOwner) {
                if(it!=null){
                    Log.i("Profile", "getting max microphone "+it)
                    headsetHomeViewModel.setNextYsMicrophoneID(it+1)
                }
            }


            headsetHomeViewModel.allYsHeadsetPresetData()?.observe(viewLifecycleOwner) {
                if(it!=null && it.isNotEmpty()){
                    headsetHomeViewModel.ysHeadphonePresetlist.clear()
                    headsetHomeViewModel.ysHeadphonePresetlist.addAll(it)
                }
            }

            headsetHomeViewModel.allYsLightSyncData()?.observe(viewLifecycleOwner) {
                // Same rule as the other lists: an empty emission leaves the list unchanged.
                if(it!=null && !it.isEmpty()){
                    headsetHomeViewModel.ysLightSyncList.clear()
                    headsetHomeViewModel.ysLightSyncList.addAll(it)
                }
            }

            headsetHomeViewModel.allYsMicrophonePresetData()?.observe(viewLifecycleOwner) {
                if(it!=null && it.isNotEmpty()){
                    headsetHomeViewModel.ysMicrophonePresetlist.clear()
                    headsetHomeViewModel.ysMicrophonePresetlist.addAll(it)
                }
            }

        }

        if(preferenceProvider.getProductType() == "quake3") {

            headsetHomeViewModel.maxQuakeHeadphonePresetID?.observe(viewLifecycleOwner) {
                if(it!=null){
                    Log.i("Profile", "getting max presetid "+it)
                    headsetHomeViewModel.setNextQuakeHeadphonePresetID(it+1)
                }

            }

            headsetHomeViewModel.maxQuakeMicrophoneID?.observe(viewLifecycleOwner) {
                if(it!=null){
                    Log.i("Profile", "getting max microphone "+it)
                    headsetHomeViewModel.setNextQuakeMicrophoneID(it+1)
                }
            }


            headsetHomeViewModel.allQuakeHeadsetPresetData()?.observe(viewLifecycleOwner) {
                if(it!=null && it.isNotEmpty()){
                    headsetHomeViewModel.quakeHeadphonePresetlist.clear()
                    headsetHomeViewModel.quakeHeadphonePresetlist.addAll(it)
                }
            }

            headsetHomeViewModel.allQuakeMicrophonePresetData()?.observe(viewLifecycleOwner) {
                if(it!=null && !it.isEmpty()){
                    headsetHomeViewModel.quakeMicrophonePresetlist.clear()
                    headsetHomeViewModel.quakeMicrophonePresetlist.addAll(it)
                }
            }
        }

        // This runs in the fragment's lifecycle scope, not the view's, and collects every UI state
        // until that scope is cancelled.
        lifecycleScope.launch {
            headsetHomeViewModel.uiStateFlow.collect {
                when(it) {
                    is HeadsetHomeViewModel.UiStateFlow.Loading -> {
                    }
                    is HeadsetHomeViewModel.UiStateFlow.Empty -> {
                    }
                    is HeadsetHomeViewModel.UiStateFlow.Success -> {
                        // Only the type of the first element decides which device sync runs. Each
                        // check is separate, so several could fire, but one element matches only
                        // the types it implements. A null data makes the check false, while an
                        // empty data throws on get(0).
                        when(it.data?.get(0) is VossMappedData) {
                            true -> {
                                triggerVossDeviceSync()

                            }
                            else -> {}
                        }

                        when(it.data?.get(0) is LumaCustomPresetResponse) {
                            true -> {
                                triggerLumaDeviceSync()
                            }
                            else -> {}
                        }

                        when(it.data?.get(0) is YellowstoneMappedData) {
                            true -> {
                                triggerYellowstoneDeviceSync()
                            }
                            else -> {}
                        }

                        when(it.data?.get(0) is CommonHeadphonePresetModel) {
                            true -> {
                                triggerQuake3DeviceSync()
                            }
                            else -> {}
                        }

                    }
                    is HeadsetHomeViewModel.UiStateFlow.Error -> {
                        // Only these two error codes show a snackbar. Any other code is dropped
                        // silently.
                        if (it.code == Constants.NETWORK_ERROR) {
                            Utility.showSnackBarNotification("Please check your network connection", requireView())
                        } else if (it.code == Constants.READ_TIME_OUT_EXCEPTION) {
                            Utility.showSnackBarNotification("Read Time Out", requireView())
                        }
                    }
                }
            }
        }
    }
}

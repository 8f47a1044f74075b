package com.peltedex.scorpius.headset.common.tour.viewmodel

import androidx.lifecycle.MutableLiveData
import com.peltedex.scorpius.common.ui.viewmodel.DeviceBaseViewModel
import com.peltedex.scorpius.common.utils.constants.AppConstants
import com.peltedex.scorpius.data.database.entity.RogueOneHeadsetBandInfo
import com.peltedex.scorpius.data.database.entity.RogueOneHeadsetPreset
import com.peltedex.scorpius.data.preferences.PreferenceProvider
import com.google.gson.Gson
import com.garnelix.ue.centurion.cpp.device.ICPPDevice
import com.garnelix.ue.centurion.eq.CustomEQ
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class ROTourViewModel : DeviceBaseViewModel() {
    var activeDevice: ICPPDevice? = null
    var preferenceProvider: PreferenceProvider? = null
    private var isDataAPICalled = false
    private lateinit var roHeadsetPresetlist: ArrayList<RogueOneHeadsetPreset>
    private var isRODBDataloaded = MutableLiveData(false)

    // Rebuilds the Rogue One EQ preset list from the headset's EQ information on the IO dispatcher,
    // stores it and then posts that the data is loaded.
    private suspend fun getROEQInfo() {
        // The list is emptied first so that a repeated call rebuilds it rather than appending
        // duplicates.
        roHeadsetPresetlist.clear()
        isDataAPICalled = true
        Timber.d("getting eq info")
        // blockingGet waits for the device reply, so the whole read runs on the IO dispatcher
        // rather than on the caller's thread.
        withContext(Dispatchers.IO) {
            val mAdvancedParaEQ = activeDevice?.getEQInfo()?.blockingGet()
            Timber.d("predefinedEQ Count : %s", "Loop Started")
            // Assumes activeDevice is set and returns EQ info with tags. Otherwise the !! throws a
            // NullPointerException before any entry is built.
            for ((index, info) in mAdvancedParaEQ?.tag?.withIndex()!!) {
                val predefinedInfo = info.predefinedEQ
                val customInfo = info.customEQ
                // Within each tag, positions below predefinedEQ are predefined presets and the
                // rest are custom. For example, 4 predefined and 2 custom give positions 0–3
                // predefined and 4–5 custom.
                val totalCurrentEq = predefinedInfo + customInfo
                Timber.d("predefinedEQ Count : %s", "$totalCurrentEq")
                val bandCount = info.bandCount
                repeat(totalCurrentEq) { position ->

                    if (position < info.predefinedEQ) {
                        val freq = getRODefaultEQ(index, position, bandCount)
                        val isActive = getROActiveEQ(index, position)
                        val keyName = getROEQFriendlyName(index, position)
                        // Rank is the list size at insertion, so ranks run across all tags in
                        // build order. If the first tag adds 6 entries, the next tag starts at
                        // rank 6.
                        val rank = roHeadsetPresetlist.size
                        val preSet = RogueOneHeadsetPreset(
                            id = position,
                            activeEQ = isActive,
                            predefined = position < info.predefinedEQ,
                            index = position,
                            eqIndex = index,
                            keyName = keyName,
                            roEqType = 0,
                            rank = rank,
                            frequencyJSONValues = freq,
                            noOfBands = bandCount,
                            isUserDefined = false,
                            bandInfoJSONValues = ""
                        )
                        Timber.w("List Inserting info DB => %s", preSet.toString())
                        roHeadsetPresetlist.add(preSet)

                    } else {
                        val customFreq = getROCustomEQ(index, position, bandCount)
                        val mapData =
                            Gson().fromJson(customFreq, Array<RogueOneHeadsetBandInfo>::class.java)
                                .map { it.frequency.toString() }
                        // A custom entry is kept as read when its frequencies equal the Rogue One
                        // headphone labels or when it is not in tag 1.
                        if ((mapData == AppConstants.HEADPHONE_BASIC_GRAPh_LABEL_VALUE_ROGUE_ONE) || (index != 1)) {
                            val isActive = getROActiveEQ(index, position)
                            val keyName = getROEQFriendlyName(index, position)
                            val rank = roHeadsetPresetlist.size
                            val preSet = RogueOneHeadsetPreset(
                                id = position,
                                activeEQ = isActive,
                                predefined = position < info.predefinedEQ,
                                index = position,
                                eqIndex = index,
                                keyName = keyName,
                                roEqType = 0,
                                rank = rank,
                                frequencyJSONValues = customFreq,
                                noOfBands = bandCount,
                                isUserDefined = false,
                                bandInfoJSONValues = ""
                            )
                            Timber.w("List Inserting info DB => %s", preSet.toString())
                            roHeadsetPresetlist.add(preSet)
                        } else {
                            // Builds a fresh 10-band curve from the label frequencies, each band
                            // with value 0 and 120 as the third argument.
                            val customEQList: MutableList<CustomEQ> = mutableListOf()
                            repeat(10) { cnt ->
                                if (index == 1) {
                                    customEQList.add(
                                        CustomEQ(
                                            AppConstants.HEADPHONE_BASIC_GRAPh_LABEL_VALUE_ROGUE_ONE[cnt].toInt(),
                                            0,
                                            120
                                        )
                                    )
                                } else {
                                    customEQList.add(
                                        CustomEQ(
                                            AppConstants.MICROPHONE_BASIC_GRAPh_LABEL_VALUE_ROGUE_ONE[cnt].toInt(),
                                            0,
                                            120
                                        )
                                    )
                                }
                            }
                            // The rebuilt curve becomes the frequency values. The device's own
                            // custom data is kept in bandInfoJSONValues.
                            val bInfo = updateBandInfoCheck(customEQList, 1)
                            var isUserDefine = true
                            if (index != 1) {
                                isUserDefine = false
                                if (preferenceProvider?.getProductType() == "brycecanyon" && index == 0) {
                                    isUserDefine = true
                                }
                            }

                            val isActive = getROActiveEQ(index, position)
                            val keyName = getROEQFriendlyName(index, position)
                            val rank = roHeadsetPresetlist.size
                            val preSet = RogueOneHeadsetPreset(
                                id = position,
                                activeEQ = isActive,
                                predefined = position < info.predefinedEQ,
                                index = position,
                                eqIndex = index,
                                keyName = keyName,
                                roEqType = 0,
                                rank = rank,
                                frequencyJSONValues = bInfo,
                                noOfBands = bandCount,
                                isUserDefined = isUserDefine,
                                bandInfoJSONValues = customFreq
                            )
                            Timber.w("List Inserting info DB => %s", preSet.toString())
                            roHeadsetPresetlist.add(preSet)
                        }
                    }
                }
            }
            Timber.d("predefinedEQ Count : %s", "${roHeadsetPresetlist.size}")
        }
        Timber.w("List Inserting info DB => %s", "${roHeadsetPresetlist.toString()}")

        // Runs after withContext returns, so the full list for every tag is inserted in one call.
        insertAllRoEqInfoData(roHeadsetPresetlist)

        // Signals that loading is done only after the insert. postValue allows this from a
        // non-main thread.
        isRODBDataloaded.postValue(true)
    }

}

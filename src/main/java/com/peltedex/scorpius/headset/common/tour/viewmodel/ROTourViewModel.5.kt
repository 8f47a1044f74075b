package com.peltedex.scorpius.headset.common.tour.viewmodel

import android.util.Log
import com.peltedex.scorpius.common.ui.viewmodel.DeviceBaseViewModel
import com.peltedex.scorpius.common.utils.BLEUtility
import com.peltedex.scorpius.data.database.entity.LumaHeadphonePreset
import com.peltedex.scorpius.data.database.entity.QuakeHeadsetPreset
import com.peltedex.scorpius.data.database.entity.RogueOneHeadsetPreset
import com.peltedex.scorpius.data.database.entity.VossHeadsetPreset
import com.peltedex.scorpius.data.database.entity.YellowstoneHeadphonePreset
import com.peltedex.scorpius.data.preferences.PreferenceProvider
import com.peltedex.scorpius.headset.rougeone.headphone.repository.ROHeadphoneRepository
import com.peltedex.scorpius.headset.voss.headphone.repository.LumaHeadphoneRepository
import com.peltedex.scorpius.headset.voss.headphone.repository.QuakeHeadphoneRepository
import com.peltedex.scorpius.headset.voss.headphone.repository.VossHeadphoneRepository
import com.peltedex.scorpius.headset.voss.profile.repository.VossProfileRepository
import com.peltedex.scorpius.headset.yellowstone.headphone.repository.YellowstoneHeadphoneRepository
import com.garnelix.ue.centurion.cpp.device.ICPPDevice
import com.garnelix.ue.centurion.eq.CustomEQ
import com.garnelix.ue.centurion.utils.applyBackgroundTaskSchedulers
import timber.log.Timber

/**
 * Drives the tour screen's headset EQ changes. Each device write is followed by matching database
 * updates for the current product type.
 */
class ROTourViewModel : DeviceBaseViewModel() {

    private var activeDevice: ICPPDevice? = null
    var preferenceProvider: PreferenceProvider? = null
    private var vossHeadsetList = ArrayList<VossHeadsetPreset>()
    private var ysHeadsetList = ArrayList<YellowstoneHeadphonePreset>()
    private var lumaHeadsetList = ArrayList<LumaHeadphonePreset>()
    private var quakeHeadsetList = ArrayList<QuakeHeadsetPreset>()

    fun setYsHeadphonePresetActive(
        preset: YellowstoneHeadphonePreset,
        previous: Int,
        prevPreset: YellowstoneHeadphonePreset,
        isUpdateDB: Boolean,
        isSetActiveToBeCalled: Boolean,
        instance: Int
    ) {
        // Advanced bands are used only when the preset is advanced and advBandInfo is non-null and
        // non-empty. Otherwise the regular bands are used.
        val bandInfoArrayList = getBandInfoArrayList(if (preset.isAdvance && !preset.advBandInfo.isNullOrEmpty()) preset.advBandInfo else preset.bandInfo)
        val ceq: List<CustomEQ> = bandInfoArrayList.map {
            CustomEQ(
                it.frequency,
                it.qFactor,
                it.gain.toInt()
            )
        }
        Timber.d("dual eq_profile EQ band info %s", ceq)
        // This uses BLEUtility.activeDevice, not the private activeDevice field. With no connected
        // device the call chain is null and neither the database nor the checksum is touched.
        BLEUtility.activeDevice?.setAdvancedParaCustomEQ(instance, 0, 0, ceq)
            ?.applyBackgroundTaskSchedulers()?.subscribe(
                {
                    // The database changes only after the device accepts the EQ. The checksum is
                    // read after that, so it reflects the new preset.
                    updatePresetHeadphone(preset, prevPreset, instance)
                    getHeadsetProfileChecksumFromFirmware()
                    Log.i("dual eq_profile", "Updated preset data successfully")
                },
                {
                    Timber.e(it)
                })
    }

    fun updatePresetHeadphone(preset: VossHeadsetPreset) {
        VossHeadphoneRepository.updateHeadSetEQInfoData(preset)
    }

    /**
     * instance selects which EQ slot's mode flags are reset before the active preset ids are
     * swapped.
     */
    fun updatePresetHeadphone(preset: YellowstoneHeadphonePreset, prevPreset: YellowstoneHeadphonePreset, instance: Int) {
        Log.d("dual eq", "updatePresetHeadphone, instance: $instance, ysHeadsetList: $ysHeadsetList")
        // Instance 1 clears only BT-mode presets and instance 0 only LS-mode ones. Any other
        // instance value writes nothing.
        if (instance == 1) {
            var tempYSHeadsetList = arrayListOf<YellowstoneHeadphonePreset>()
            tempYSHeadsetList.clear()
            // addAll copies references, so clearing the flags below also changes the presets held
            // in ysHeadsetList, which is then passed to updateActiveHeadSetEQInfoData already
            // cleared.
            tempYSHeadsetList.addAll(ysHeadsetList)
            for (i in 0 until tempYSHeadsetList.size) {
                if (tempYSHeadsetList[i].isBTMode) {
                    tempYSHeadsetList[i].isActive = false
                    tempYSHeadsetList[i].isBTMode = false
                }
            }
            YellowstoneHeadphoneRepository.updateAllEQPresetData(tempYSHeadsetList)
            YellowstoneHeadphoneRepository.updateActiveHeadSetEQInfoData(
                prevPreset.presetId,
                preset.presetId,
                instance,
                ysHeadsetList
            )
        }
        if (instance == 0) {
            var tempYSHeadsetList = arrayListOf<YellowstoneHeadphonePreset>()
            tempYSHeadsetList.clear()
            // The same shared-reference rule applies here. isLSMode is cleared on every preset,
            // but isActive only on presets that were in LS mode.
            tempYSHeadsetList.addAll(ysHeadsetList)
            for (i in 0 until tempYSHeadsetList.size) {
                if (tempYSHeadsetList[i].isLSMode) {
                    tempYSHeadsetList[i].isActive = false
                }
                tempYSHeadsetList[i].isLSMode = false
            }
            YellowstoneHeadphoneRepository.updateAllEQPresetData(tempYSHeadsetList)
            YellowstoneHeadphoneRepository.updateActiveHeadSetEQInfoData(
                prevPreset.presetId,
                preset.presetId,
                instance,
                ysHeadsetList
            )
        }
    }

    private fun setActivePreset(presetHeadphone: VossHeadsetPreset, prevPosition: Int) {
        Timber.d("Called setActivePreset value" + presetHeadphone.eqInstance + " " + presetHeadphone.eqIndex)
        // The device is addressed by eqInstance, while the database rows are matched by eqIndex.
        BLEUtility.activeDevice?.setActiveEQ(presetHeadphone.eqInstance, 0)
            ?.applyBackgroundTaskSchedulers()
            ?.subscribe(
                {
                    Log.i("Profile", "Updated data successfully")
                    Timber.d("updated Data => %s and previous =>%s", presetHeadphone.eqIndex, prevPosition)
                    updateHeadphonePresetByPositions(presetHeadphone.eqIndex, prevPosition)
                    // Only "voss", "luma" and "quake3" get a profile update. Any other product
                    // type, or a null preferenceProvider, leaves the profile untouched.
                    if (preferenceProvider?.productType == "voss") {
                        preferenceProvider?.let {
                            updateProfileDB(
                                presetHeadphone,
                                it.activeHeadsetProfile
                            )
                        }
                    } else if (preferenceProvider?.productType == "luma") {
                        updateLumaProfileDB(presetHeadphone, preferenceProvider!!.activeHeadsetProfile)
                    } else if (preferenceProvider?.productType == "quake3") {
                        updateQuakeProfileDB(presetHeadphone, preferenceProvider!!.activeHeadsetProfile)
                    }
                },
                {
                    Timber.e(it)
                })
    }

    private fun updateHeadphonePresetByPositions(current: Int, previous: Int) {
        Timber.d("Previous => %s and current => %s", previous.toString(), current.toString())
        Timber.d("Astro Tour screen before updateHeadphonePresetByPositions Previous " + previous + " current " + current)
        if (preferenceProvider?.productType == "voss") {
            // Every preset is marked inactive and written before the current one is set active, so
            // exactly one active row remains. previous is only logged.
            var vossPresetList = arrayListOf<VossHeadsetPreset>()
            vossPresetList.addAll(vossHeadsetList)
            for (i in vossPresetList.indices)
                vossPresetList[i].isActive = false

            VossHeadphoneRepository.updateAllEQPresetData(vossPresetList)
            VossHeadphoneRepository.updateActiveHeadSetEQInfoData(current);
        } else if (preferenceProvider?.productType == "luma") {
            var lumaPresetList = arrayListOf<LumaHeadphonePreset>()
            lumaPresetList.addAll(lumaHeadsetList)
            for (i in lumaPresetList.indices)
                lumaPresetList[i].isActive = false

            LumaHeadphoneRepository.updateAllEQPresetData(lumaPresetList)
            LumaHeadphoneRepository.updateActiveHeadSetEQInfoData(current);
        } else if (preferenceProvider?.productType == "quake3") {
            var quakePresetList = arrayListOf<QuakeHeadsetPreset>()
            quakePresetList.addAll(quakeHeadsetList)
            for (i in quakePresetList.indices)
                quakePresetList[i].isActive = false

            QuakeHeadphoneRepository.updateAllEQPresetData(quakePresetList)
            QuakeHeadphoneRepository.updateActiveHeadSetEQInfoData(current);
        }

    }

    private fun getHeadsetProfileChecksumFromFirmware() {
        BLEUtility.activeDevice?.getHeadsetProfilesInfo()?.applyBackgroundTaskSchedulers()
            ?.subscribe(
                { checksum ->
                    Log.i("Profile", "Fetched checksum from firmware")
                    // When preferenceProvider is null, the checksum is fetched but neither stored
                    // nor mapped.
                    preferenceProvider?.let {
                        updateVossHeadSetProfileCheckSumToDatabase(checksum, it.activeHeadsetProfile)
                        updateChecksumMacAddressMapping(checksum!!)
                    }
                },
                {
                    Timber.e(it)
                })
    }

    fun updateVossHeadSetProfileCheckSumToDatabase(checksum: Long?, profileId: Int) {
        // A null checksum is skipped here rather than written.
        checksum?.let {
            VossProfileRepository.updateVossHeadSetProfileCheckSum(
                it, profileId
            )
        }
    }

    fun getActiveSource() {
        BLEUtility.activeDevice?.getActiveSourceSelect()?.applyBackgroundTaskSchedulers()
            ?.subscribe(
                {
                    Timber.w("activeSourceInfo %s", it)
                    activeSource.postValue(it)
                },
                {
                    Timber.e(it)
                })
    }

    fun updateAllHeadphonePresets(presetList: MutableList<RogueOneHeadsetPreset>) {
        ROHeadphoneRepository.updateAllEQPresetData(presetList)
    }
}

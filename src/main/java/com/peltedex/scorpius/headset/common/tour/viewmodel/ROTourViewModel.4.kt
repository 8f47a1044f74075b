package com.peltedex.scorpius.headset.common.tour.viewmodel

import android.util.Log
import com.peltedex.scorpius.common.ui.viewmodel.DeviceBaseViewModel
import com.peltedex.scorpius.common.utils.BLEUtility
import com.peltedex.scorpius.data.database.entity.LightSync
import com.peltedex.scorpius.data.database.entity.RogueOneHeadsetBandInfo
import com.peltedex.scorpius.data.database.entity.RogueOneHeadsetPreset
import com.peltedex.scorpius.data.database.entity.VossHeadsetPreset
import com.peltedex.scorpius.data.database.entity.VossMicrophonePreset
import com.peltedex.scorpius.data.preferences.PreferenceProvider
import com.peltedex.scorpius.headset.rougeone.headphone.repository.ROHeadphoneRepository
import com.peltedex.scorpius.headset.voss.headphone.repository.VossMicrophoneRepository
import com.peltedex.scorpius.headset.voss.lightsync.repository.LightSyncRepository
import com.peltedex.scorpius.headset.voss.lightsync.repository.YellowstoneLightSyncRepository
import com.peltedex.scorpius.headset.voss.microphone.repository.QuakeMicrophoneRepository
import com.peltedex.scorpius.headset.voss.microphone.repository.YellowstoneMicrophoneRepository
import com.peltedex.scorpius.headset.voss.profile.repository.VossProfileRepository
import com.google.gson.Gson
import com.garnelix.ue.centurion.cpp.device.ICPPDevice
import com.garnelix.ue.centurion.eq.CustomEQ
import com.garnelix.ue.centurion.utils.applyBackgroundTaskSchedulers
import timber.log.Timber

class ROTourViewModel : DeviceBaseViewModel() {

    private var preferenceProvider: PreferenceProvider? = null
    private var activeDevice: ICPPDevice? = null

    private var activeHeasetHeadphone: RogueOneHeadsetPreset? = null
    private var activeHeasetMicrophone: RogueOneHeadsetPreset? = null

    /**
     * Instance 1 is the headphone and every other value is the microphone. Nothing is written
     * while the matching active preset is null.
     */
    private fun saveHeadsetForDB(instance: Int, eqIndex: Int) {

        if (instance == 1) {
            Timber.d(" Update previous ${activeHeasetHeadphone?.eqIndex} current $eqIndex  instance $instance")
            activeHeasetHeadphone?.let {
                ROHeadphoneRepository.updateActiveHeadSetEQInfoData(it.eqIndex, eqIndex, instance)
            }
        } else {
            // The microphone row is rewritten only when the index changes. The headphone branch
            // writes even when the index is the same.
            if (activeHeasetMicrophone == null || eqIndex != activeHeasetMicrophone!!.eqIndex) {
                activeHeasetMicrophone?.let {
                    ROHeadphoneRepository.updateActiveHeadSetEQInfoData(it.eqIndex, eqIndex, instance)
                }
            }
        }
    }

    private fun setActivePreset(instance: Int, eqIndex: Int) {
        Timber.d("Called setActivePreset value %s  %s", instance.toString(), eqIndex.toString())
        // With no connected device this does nothing, and a failed write is only logged.
        BLEUtility.activeDevice?.let { it
            .setActiveEQ(instance, eqIndex)
            .applyBackgroundTaskSchedulers()
            .subscribe(
                {
                    Timber.i("Updated data successfully =>$instance")
                },
                { error -> Timber.e(error) })
        }
    }

    fun updateProfileDB(preset: VossHeadsetPreset, activeHeadsetProfile: Int) {
        VossProfileRepository.updateVossHeadSetProfileHeadphone(preset.presetId, activeHeadsetProfile)
    }

    /**
     * Rebuilds the stored preset's bands and uploads them before switching to the slot. A null
     * preset or no device leaves both the device and the database untouched.
     */
    private fun setCustomActive(instance: Int, eqIndex: Int) {
        //get current eq
        var origPreset = if (instance == 1) activeHeasetHeadphone else activeHeasetMicrophone
        if (origPreset != null) {
            // Advanced bands are used only when the flag is set and advBandInfo is non-empty.
            // Otherwise the plain bandInfo JSON is used.
            var eqBands = if (origPreset.isAdvance && origPreset.advBandInfo != null && origPreset.advBandInfo!!.isNotEmpty()) {
                Gson().fromJson(origPreset.advBandInfo, Array<RogueOneHeadsetBandInfo>::class.java).asList()
            } else {
                Gson().fromJson(origPreset.bandInfo, Array<RogueOneHeadsetBandInfo>::class.java).asList()
            }
            val bandInfoList = ArrayList<CustomEQ>()
            eqBands.forEach {
                bandInfoList.add(CustomEQ(it.frequency, it.qFactor, it.gain.toInt()))
            }

            val activeDevice = BLEUtility.activeDevice
            if (activeDevice != null) {
                // The target uses the preset's own eqInstance, not the instance argument.
                activeDevice.setAdvancedParaCustomEQ(origPreset.eqInstance, eqIndex, 0, bandInfoList)
                    .applyBackgroundTaskSchedulers()
                    .subscribe(
                        {
                            // The slot is activated only after the custom bands are accepted, so
                            // it never points at stale bands.
                            setActivePreset(origPreset.eqInstance, eqIndex)
                            Timber.i("Custom Updated data successfully $instance")
                        },
                        { error -> Timber.e(error) })


            }
        }
    }

    fun setActivePresetFromTour(instance: Int, eqIndex: Int) {
        // Indexes 0 to 2 are selected directly on the device with no band upload.
        if (eqIndex < 3) {
            setActivePreset(instance, eqIndex)
        } else {
            // Any index of 3 or more is uploaded into custom slot 3. For example, eqIndex 5 sends
            // the bands to slot 3, but saveHeadsetForDB below still records 5.
            setCustomActive(instance, 3)
        }
        saveHeadsetForDB(instance, eqIndex)
    }


    fun getBandInfoArrayList(bandInfoList: String): List<RogueOneHeadsetBandInfo> {
        val gson = Gson()
        val list = gson.fromJson(bandInfoList, Array<RogueOneHeadsetBandInfo>::class.java).asList()

        return list
    }

    fun setVossMicrophonePresetActive(
        preset: VossMicrophonePreset,
        previous: Int,
        isUpdateDB: Boolean,
        isSetActiveToBeCalled: Boolean,
    ) {
        // The band source is chosen by the same rule as in setCustomActive.
        val bandInfoItems = if (preset.isAdvance && preset.advBandInfo != null && preset.advBandInfo!!.isNotEmpty()) {
            getBandInfoArrayList(preset.advBandInfo)
        } else {
            getBandInfoArrayList(preset.bandInfo)
        }

        val bandInfoList = ArrayList<CustomEQ>()
        bandInfoItems.forEach { bandInfoList.add(CustomEQ(it.frequency, it.qFactor, it.gain.toInt())) }
        Timber.d("EQ band info %s", bandInfoList)
        // All database updates run only after the firmware accepts the bands. If the write fails
        // or no device is connected, the stored state stays as it was.
        BLEUtility.activeDevice?.setLogiVoiceAdvancedParaCustomEQ(0, 0, 0, bandInfoList)
            ?.applyBackgroundTaskSchedulers()
            ?.subscribe(
                {
                    Log.i("Profile","preset  $preset")
                    Timber.d(" Microphone "+preferenceProvider?.productType)
                    // Only voss, yellowstone and quake3 update stored presets. For any other
                    // productType, or a null preferenceProvider, only the checksum is refreshed.
                    if (preferenceProvider?.productType == "voss"){
                        updatePresetMicrophone(preset)
                    } else if (preferenceProvider?.productType == "yellowstone"){
                        val model = vossToYsPreset(preset)
                        updateYsPresetMicrophone(model)
                    } else if (preferenceProvider?.productType == "quake3"){
                        val model = vossToQuakeMicrophonePreset(preset)
                        updateQuakePresetMicrophone(model)
                    }
                    updateMicrophonePresetByPositions(preset.eqIndex, previous)
                    preferenceProvider?.let { updateProfileDBForMicrophone(preset, it.activeHeadsetProfile) }
                    // Reads the checksum again after the write, because this write changes it.
                    getHeadsetProfileChecksumFromFirmware()
                    Log.i("Profile","Updated preset data successfully")
                },
                { error -> Timber.e(error) })

    }

    fun updateProfileDBForMicrophone(preset: VossMicrophonePreset, activeHeadsetProfile: Int) {
        if (preferenceProvider?.productType == "voss"){
            VossProfileRepository.updateVossHeadSetProfileMicrophone(preset.presetId, activeHeadsetProfile)
        } else if (preferenceProvider?.productType == "yellowstone"){
            VossProfileRepository.updateYsHeadSetProfileMicrophone(preset.presetId, activeHeadsetProfile)
        } else if (preferenceProvider?.productType == "quake3"){
            VossProfileRepository.updateQuakeHeadSetProfileMicrophone(preset.presetId, activeHeadsetProfile)
        }
    }

    /**
     * previous and current are both eqIndex positions. The repository moves the active flag from
     * one to the other.
     */
    private fun updateMicrophonePresetByPositions(current: Int, previous: Int) {
        Timber.d(" Microphone Previous $previous current $current")
        Timber.d("Previous => %s and current => %s", previous.toString(), current.toString())
        if (preferenceProvider?.productType == "voss"){
            VossMicrophoneRepository.updateActiveHeadSetEQInfoData(previous, current)
        } else if (preferenceProvider?.productType == "yellowstone"){
            YellowstoneMicrophoneRepository.updateActiveHeadSetEQInfoData(previous, current)
        } else if (preferenceProvider?.productType == "quake3"){
            QuakeMicrophoneRepository.updateActiveHeadSetEQInfoData(previous, current)
        }
    }

    fun updatePresetMicrophone(preset: VossMicrophonePreset) {
        VossMicrophoneRepository.updateHeadSetEQInfoData(preset)
    }

    fun updateLightSyncData(presetData: LightSync) {
        LightSyncRepository.updateLightSyncData(presetData)
    }


    fun setLightSyncDataToFirmware(effectId: Int, effectDescription: String,activeHeadsetProfile:Int,activeLightSyncPreset:Int) {
        //the firmware expects effect 0 where the app uses 10
        val effId = if (effectId == 10) 0 else effectId
        Timber.d("Lightsync data description $effectDescription effect id $effectId")

        BLEUtility.activeDevice?.setRGBClusterEffect(0, effId, effectDescription)
            ?.applyBackgroundTaskSchedulers()
            ?.subscribe(
                {
                    Timber.d("Lightsync data set successfully")
                    // The database and preferences keep the app's id, 10, not the value sent to
                    // the device.
                    updateLightSyncActiveState(effectId,activeLightSyncPreset,activeHeadsetProfile)
                    getHeadsetProfileChecksumFromFirmware()
                    Timber.d("Lightsync data set successful profile data updated")
                },
                { error -> Timber.e(error) })
    }

    private fun updateLightSyncActiveState(effectId:Int,activeLightSyncPreset:Int,profileSettingId:Int){
        // Active flags are swapped only when the effect changed. The preference and the profile
        // are always written.
        if (activeLightSyncPreset!= effectId){
            Log.d("Lightsync","activeLightSyncPreset: $activeLightSyncPreset, effectId: $effectId")
            updateActiveLightSync(activeLightSyncPreset,effectId)
        }
        preferenceProvider?.setActiveLightSyncPreset(effectId)
        updateProfileDBForLightSync(effectId,profileSettingId)
    }

    /**
     * Only voss and yellowstone profiles store a light sync effect. Other product types write
     * nothing here.
     */
    fun updateProfileDBForLightSync(effectId: Int, activeHeadsetProfile: Int) {
        if (preferenceProvider?.productType == "voss") {
            VossProfileRepository.updateVossProfileLightSync(effectId, activeHeadsetProfile)
        }else if (preferenceProvider?.productType == "yellowstone"){
            VossProfileRepository.updateYsProfileLightSync(effectId, activeHeadsetProfile)
        }
    }

    fun updateActiveLightSync(prevEffectId:Int, currEffectId:Int){
        if (preferenceProvider?.productType == "voss") {
            LightSyncRepository.updateActiveLightSyncInfoData(prevEffectId,currEffectId)
        }else if (preferenceProvider?.productType == "yellowstone"){
            YellowstoneLightSyncRepository.updateActiveLightSyncInfoData(prevEffectId,currEffectId)
        }
    }

    fun setVossHeadphonePresetActive(preset: VossHeadsetPreset, previous: Int) {
        val bandInfoItems = if (preset.isAdvance && preset.advBandInfo != null && preset.advBandInfo!!.isNotEmpty()) {
            getBandInfoArrayList(preset.advBandInfo)
        } else {
            getBandInfoArrayList(preset.bandInfo)
        }

        val bandInfoList = ArrayList<CustomEQ>()
        bandInfoItems.forEach { bandInfoList.add(CustomEQ(it.frequency, it.qFactor, it.gain.toInt())) }
        Timber.d("EQ band info %s", bandInfoList)

            Timber.d("Astro Tour screen before setAdvancedParaCustomEQ $bandInfoList")
            // Uploads to instance 0, slot 0, and the stored preset is updated only after the
            // device accepts it.
            BLEUtility.activeDevice?.setAdvancedParaCustomEQ(0, 0, 0, bandInfoList)
                ?.applyBackgroundTaskSchedulers()
                ?.subscribe(
                    {
                        Timber.d("Astro Tour screen before setAdvancedParaCustomEQ")
                        // Only voss, luma and quake3 store the preset here. Other types still go
                        // on to set the active preset and refresh the checksum.
                        if (preferenceProvider?.productType == "voss") {
                            updatePresetHeadphone(preset)
                        } else if (preferenceProvider?.productType == "luma") {
                            updateLumaPresetHeadphone(preset)
                        } else if (preferenceProvider?.productType == "quake3"){
                            updateQuakePresetHeadphone(preset)
                        }
                        setActivePreset(preset, previous)
                        Timber.d("Astro Tour screen true setAdvancedParaCustomEQ")
                        getHeadsetProfileChecksumFromFirmware()
                        Log.i("Profile", "Updated preset data successfully")
                    },
                    { error -> Timber.e(error) })

    }
}

/*
 * Keeps a headset's lighting-effect presets in step across three places: the local database
 * tables, the headset firmware over Bluetooth, and the per-profile records. Reads come from two
 * repository instances exposed as LiveData. Writes go through the repositories' static calls and
 * branch on the product type string in preferenceProvider, so that provider must be set before any
 * write or the write is skipped. Effect settings travel as JSON strings built or edited with Gson.
 * After the firmware accepts one, the headset's profile checksum is read back and stored both for
 * the active profile and for the connected device's address.
 */
package com.peltedex.scorpius.headset.voss.lightsync.viewmodel

import android.app.Application
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.peltedex.scorpius.common.ui.viewmodel.DeviceBaseViewModel
import com.peltedex.scorpius.common.utils.BLEUtility
import com.peltedex.scorpius.data.database.entity.LightSync
import com.peltedex.scorpius.data.database.entity.YellowstoneLightSync
import com.peltedex.scorpius.data.preferences.PreferenceProvider
import com.peltedex.scorpius.headset.common.home.repository.ChecksumMacAddressMappingRepository
import com.peltedex.scorpius.headset.voss.lightsync.adapter.LightSyncChoosePresetAdapter
import com.peltedex.scorpius.headset.voss.lightsync.adapter.LightSyncEditPresetAdapter
import com.peltedex.scorpius.headset.voss.lightsync.model.LightSyncEffectDescription
import com.peltedex.scorpius.headset.voss.lightsync.model.LightSyncEffectId
import com.peltedex.scorpius.headset.voss.lightsync.repository.LightSyncRepository
import com.peltedex.scorpius.headset.voss.lightsync.repository.YellowstoneLightSyncRepository
import com.peltedex.scorpius.headset.voss.profile.repository.VossProfileRepository
import com.google.gson.Gson
import com.garnelix.ue.centurion.utils.applyBackgroundTaskSchedulers
import timber.log.Timber

class LightSyncViewModel(application: Application) : DeviceBaseViewModel(application) {


    private val lightSyncRepository = LightSyncRepository(application)
    private val yslightSyncRepository = YellowstoneLightSyncRepository(application)
    /**
     * Bound at construction to the first product's table, so reads work without
     * preferenceProvider, unlike the product-dependent writes below.
     */
    var allLightSyncData: LiveData<List<LightSync>>? =
        lightSyncRepository.getAllLightSyncData()
    /**
     * Same as above for the second product's table; the two lists are never merged here.
     */
    var allYsLightSyncData: LiveData<List<YellowstoneLightSync>>? =
        yslightSyncRepository.getAllLightSyncData()
    /**
     * Must be assigned by the caller. While it is null, every productType branch falls through and
     * writes nothing, and profile-indexed updates are skipped.
     */
    var preferenceProvider: PreferenceProvider? = null
    var editPresetListAdaptor: LightSyncEditPresetAdapter? = null
    var presetListAdaptor: LightSyncChoosePresetAdapter? = null
    /**
     * Starts as null rather than false, so an observer can tell that no loading state has been
     * posted yet.
     */
    var checkLoading: MutableLiveData<Boolean> = MutableLiveData(null)
    /**
     * Always writes to the first product's table, whatever productType says.
     */
    fun insertAllLightSyncData(lightSyncList: List<LightSync>) {
        LightSyncRepository.insertAllLightSyncData(lightSyncList)
    }

    /**
     * A null checksum is ignored. Position is the profile index, which this class takes from
     * activeHeadsetProfile.
     */
    fun updateVossHeadSetProfileCheckSumToDatabase(checkSum: Long?, position: Int) {
        if (checkSum != null) {
            VossProfileRepository.updateVossHeadSetProfileCheckSum(checkSum, position)
        }
    }

    /**
     * Routes by productType: "voss" writes the list as given, and "yellowstone" converts each
     * entry first. Any other value, or a null provider, writes nothing. Conversion throws if any
     * entry has a null effectName.
     */
    fun updateAllLightSyncData(lightSyncList: List<LightSync>) {
        when (preferenceProvider?.productType) {
            "voss" -> {
                LightSyncRepository.updateAllLightSyncData(lightSyncList)
            }
            "yellowstone" -> {
                val ysLightsyncPresets: List<YellowstoneLightSync> =
                    vossListToYsLightSyncList(lightSyncList)
                YellowstoneLightSyncRepository.updateAllLightSyncData(ysLightsyncPresets)
            }
        }
    }

    /**
     * Moves the active flag from one effect id to another in the first product's table only; the
     * second product uses updateYsActiveLightSync.
     */
    fun updateActiveLightSync(previousEffectId: Int, currentEffectId: Int) {
        LightSyncRepository.updateActiveLightSyncInfoData(previousEffectId, currentEffectId)
    }

    /**
     * Sends to the firmware before touching the database, so the device gets the change even when
     * productType matches neither branch.
     */
    private fun updateLightSyncDescription(effectId: Int, effectDescription: String) {
        setLightSyncDataToFirmware(effectId, effectDescription)
        when (preferenceProvider?.productType) {
            "voss" -> {
                LightSyncRepository.updateLightSyncDescription(effectId, effectDescription)
            }
            "yellowstone" -> {
                YellowstoneLightSyncRepository.updateLightSyncDescription(effectId, effectDescription)
            }
        }
    }

    /**
     * Reads the first product's table only; the Ys variant below covers the second product.
     */
    fun getActiveLightSyncEffect(): LiveData<LightSync> = lightSyncRepository.getActiveLightSyncEffect()

    fun getActiveYsLightSyncEffect(): LiveData<YellowstoneLightSync> = yslightSyncRepository.getActiveLightSyncEffect()

    /**
     * Edits the current effect's JSON, stores it on the model, in the product table, on the
     * firmware and, when a profile is active, in that profile's record. Only the five listed
     * effect ids are handled; any other id leaves everything untouched. Brightness goes into
     * intensity for every handled effect except FixedColor, and saturation only for the two
     * configurable-saturation effects. Example: a ColorWave description holding intensity 50 and
     * saturation 60, called with 40 and 90, is rewritten with intensity 40 and saturation 90, and
     * its other fields stay as parsed.
     */
    fun updateBrightnessSaturationValue(
        brightnessValue: Int,
        saturationValue: Int,
        currentLightSyncModel: LightSync,
        currLSdescription: String
    ) {
        if (currentLightSyncModel.effectId == LightSyncEffectId.FixedColor.effectId) {
            // Parses the passed-in description, not the model's, and serializes it back, so only
            // the fields FixedColor declares survive the round trip.
            var fixedColorDescription =
                Gson().fromJson(currLSdescription, LightSyncEffectDescription.FixedColor::class.java)
            val jsonObjectDescription = Gson().toJson(fixedColorDescription)
            currentLightSyncModel.effectDescription = jsonObjectDescription
            updateLightSyncDescription(currentLightSyncModel.effectId, currentLightSyncModel.effectDescription)
            setLightSyncDataToFirmware(currentLightSyncModel.effectId, currentLightSyncModel.effectDescription)
            // activeHeadsetProfile serves as the profile position. Without a provider or an active
            // profile, the profile record is skipped, though the table and firmware are still
            // written.
            preferenceProvider?.activeHeadsetProfile?.let {
                updateLightSyncEffectDescriptionProfileDB(
                    currentLightSyncModel.effectDescription,
                    it
                )
            }
        } else if (currentLightSyncModel.effectId == LightSyncEffectId.BreathingWave.effectId) {
            // Reads currLSdescription, like the FixedColor branch. Only intensity is replaced; the
            // colour fields stay as parsed.
            var breathingWaveDescription =
                Gson().fromJson(currLSdescription, LightSyncEffectDescription.BreathingWave::class.java)
            breathingWaveDescription.intensity = brightnessValue
            val jsonObjectDescription = Gson().toJson(breathingWaveDescription)
            currentLightSyncModel.effectDescription = jsonObjectDescription
            updateLightSyncDescription(currentLightSyncModel.effectId, currentLightSyncModel.effectDescription)
            setLightSyncDataToFirmware(currentLightSyncModel.effectId, currentLightSyncModel.effectDescription)
            preferenceProvider?.activeHeadsetProfile?.let {
                updateLightSyncEffectDescriptionProfileDB(
                    currentLightSyncModel.effectDescription,
                    it
                )
            }
        } else if (currentLightSyncModel.effectId == LightSyncEffectId.ColorCycleConfigurableSaturation.effectId) {
            // This branch and the two after it parse the model's own stored description and ignore
            // currLSdescription.
            var colorCycleConfigurableSaturationDescription =
                Gson().fromJson(
                    currentLightSyncModel.effectDescription,
                    LightSyncEffectDescription.ColorCycle::class.java
                )
            // Both slider values apply here. Gson then rewrites the whole object, so any field the
            // class lacks is lost.
            colorCycleConfigurableSaturationDescription.intensity = brightnessValue
            colorCycleConfigurableSaturationDescription.saturation = saturationValue
            val jsonObjectDescription =
                Gson().toJson(colorCycleConfigurableSaturationDescription)
            currentLightSyncModel.effectDescription = jsonObjectDescription
            updateLightSyncDescription(currentLightSyncModel.effectId, currentLightSyncModel.effectDescription)
            setLightSyncDataToFirmware(currentLightSyncModel.effectId, currentLightSyncModel.effectDescription)
            preferenceProvider?.activeHeadsetProfile?.let {
                updateLightSyncEffectDescriptionProfileDB(
                    currentLightSyncModel.effectDescription,
                    it
                )
            }
        } else if (currentLightSyncModel.effectId == LightSyncEffectId.ColorWaveConfigurableSaturation.effectId) {
            var colorWaveConfigurableSaturationDescription =
                Gson().fromJson(
                    currentLightSyncModel.effectDescription,
                    LightSyncEffectDescription.ColorWave::class.java
                )
            colorWaveConfigurableSaturationDescription.intensity = brightnessValue
            colorWaveConfigurableSaturationDescription.saturation = saturationValue
            val jsonObjectDescription =
                Gson().toJson(colorWaveConfigurableSaturationDescription)
            currentLightSyncModel.effectDescription = jsonObjectDescription
            updateLightSyncDescription(currentLightSyncModel.effectId, currentLightSyncModel.effectDescription)
            setLightSyncDataToFirmware(currentLightSyncModel.effectId, currentLightSyncModel.effectDescription)
            preferenceProvider?.activeHeadsetProfile?.let {
                updateLightSyncEffectDescriptionProfileDB(
                    currentLightSyncModel.effectDescription,
                    it
                )
            }
        } else if (currentLightSyncModel.effectId == LightSyncEffectId.AlgorithmicEffect.effectId) {
            // Only brightness applies; saturationValue is not used for this effect.
            var algorithmicEffectDescription =
                Gson().fromJson(
                    currentLightSyncModel.effectDescription,
                    LightSyncEffectDescription.AlgorithmicEffect::class.java
                )
            algorithmicEffectDescription.intensity = brightnessValue
            val jsonObjectDescription =
                Gson().toJson(algorithmicEffectDescription)
            currentLightSyncModel.effectDescription = jsonObjectDescription
            updateLightSyncDescription(currentLightSyncModel.effectId, currentLightSyncModel.effectDescription)
            setLightSyncDataToFirmware(currentLightSyncModel.effectId, currentLightSyncModel.effectDescription)
            preferenceProvider?.activeHeadsetProfile?.let {
                updateLightSyncEffectDescriptionProfileDB(
                    currentLightSyncModel.effectDescription,
                    it
                )
            }
        }
    }

    /**
     * Records which effect a profile uses, with position as the profile index. Both branches call
     * VossProfileRepository and differ only in the method; an unknown or missing productType
     * writes nothing.
     */
    fun updateProfileDB(effectId: Int, position: Int) {
        when (preferenceProvider?.productType) {
            "voss" -> {
                VossProfileRepository.updateVossProfileLightSync(effectId, position)
            }
            "yellowstone" -> {
                VossProfileRepository.updateYsProfileLightSync(effectId, position)
            }
        }
    }


    /**
     * Stores the edited JSON in the profile record at position, choosing the per-product method
     * the same way as updateProfileDB.
     */
    fun updateLightSyncEffectDescriptionProfileDB(effectDescription: String, position: Int) {
        when (preferenceProvider?.productType) {
            "voss" -> {
                VossProfileRepository.updateVossProfileLightSyncEffectDescription(
                    effectDescription,
                    position
                )
            }
            "yellowstone" -> {
                VossProfileRepository.updateYsProfileLightSyncEffectDescription(
                    effectDescription,
                    position
                )
            }
        }
    }

    /**
     * Pushes one effect to the connected headset and does nothing when no device is active.
     * Otherwise the BLE write runs on background schedulers and, on success, starts a checksum
     * read so the stored checksum follows the firmware. Failures are only logged, with no retry,
     * so the database may already hold a description the device did not accept.
     */
    fun setLightSyncDataToFirmware(effectId: Int, effectDescription: String) {
        var lightSyncEffectId = effectId
        // Effect id 10 is sent to the firmware as 0
        if (lightSyncEffectId == LightSyncEffectId.Off.effectId) {
            // Only the value sent is remapped; the log line below and every database write keep
            // the original id.
            lightSyncEffectId = 0
        }
        Timber.d("Lightsync data description $effectDescription effect id $effectId")
        BLEUtility.activeDevice?.apply {
            // The first argument to setRGBClusterEffect is fixed at 0 for every effect.
            applyBackgroundTaskSchedulers(
                setRGBClusterEffect(
                    0,
                    lightSyncEffectId,
                    effectDescription
                )
            )
                .subscribe({
                    Timber.d("Lightsync data set successfully")
                    // Chained inside the success handler, so the checksum is read only after the
                    // device accepted the new effect.
                    getHeadsetProfileChecksumFromFirmware()
                    Timber.d("Lightsync data set successful profile data updated")

                }, {
                    Timber.w(it, "Failed to set active Voss lightsync")
                })
        }
    }

    /**
     * Takes the profiles-info result as a Long checksum and writes it to the active profile's row
     * and to the address mapping.
     */
    private fun getHeadsetProfileChecksumFromFirmware() {
        BLEUtility.activeDevice?.apply {
            applyBackgroundTaskSchedulers(getHeadsetProfilesInfo()).subscribe({
                Log.i("Profile", "Fetched checksum from firmware")
                preferenceProvider?.activeHeadsetProfile?.let { it1 ->
                    updateVossHeadSetProfileCheckSumToDatabase(
                        it,
                        it1
                    )
                }
                // Sits outside the let, so the address mapping is updated even when no provider or
                // active profile is set.
                updateChecksumMacAddressMapping(it)
            }, {
                Timber.w(it, "failed to get Headset Profiles Info")
            })
        }
    }

    /**
     * Builds a new JSON description for an effect. Only FixedColor and BreathingWave use the
     * colour arguments, and only BreathingWave uses intensity. The other effects get fixed
     * constants, and CustomStoredEffect stores the effect id itself. Example: FixedColor with 10,
     * 20, 30 yields the JSON of FixedColor(10, 20, 30).
     */
    fun createLightSyncEffectDescription(effectId: Int, red: Int, green: Int, blue: Int, intensity: Int): String {
        // Stays empty when the looked-up effect matches no branch, and the caller receives that
        // value.
        var effectDescription: String = ""
        when (LightSyncEffectId.fromEffectId(effectId)) {
            LightSyncEffectId.FixedColor -> {
                val fixedColorDescription = LightSyncEffectDescription.FixedColor(red, green, blue)
                effectDescription = Gson().toJson(fixedColorDescription)
            }

            LightSyncEffectId.BreathingWave -> {
                // The last argument is a fixed constant, not taken from the parameters.
                val breathingWaveDescription = LightSyncEffectDescription.BreathingWave(
                    red, green, blue,
                    intensity, 3000
                )
                effectDescription = Gson().toJson(breathingWaveDescription)
            }

            LightSyncEffectId.ColorCycleConfigurableSaturation -> {
                val colorCycleConfigurableSaturationDescription =
                    LightSyncEffectDescription.ColorCycle(
                        70,
                        3000,
                        80
                    )

                effectDescription =
                    Gson().toJson(colorCycleConfigurableSaturationDescription)
            }

            LightSyncEffectId.ColorWaveConfigurableSaturation -> {
                val colorWaveConfigurableSaturationDescription =
                    LightSyncEffectDescription.ColorWave(
                        70,
                        3000,
                        80,
                        1
                    )

                effectDescription =
                    Gson().toJson(colorWaveConfigurableSaturationDescription)
            }

            LightSyncEffectId.AlgorithmicEffect -> {
                val algorithmicEffectDescription =
                    LightSyncEffectDescription.AlgorithmicEffect(
                        1,
                        184,
                        252,
                        255,
                        0,
                        171,
                        70
                    )

                effectDescription =
                    Gson().toJson(algorithmicEffectDescription)
            }


            LightSyncEffectId.CustomStoredEffect -> {
                var customStoredEffectDescription =
                    LightSyncEffectDescription.CustomStoredEffect(effectId)

                effectDescription =
                    Gson().toJson(customStoredEffectDescription)
            }


            // Off always carries three zeros; the remap of its id happens later, in
            // setLightSyncDataToFirmware.
            LightSyncEffectId.Off -> {
                var offDescription =
                    LightSyncEffectDescription.Off(0, 0, 0)

                effectDescription =
                    Gson().toJson(offDescription)
            }
        }
        return effectDescription
    }



    /**
     * Copies every field one for one into the other entity type. Throws NullPointerException when
     * effectName is null.
     */
    fun ysToVossLightSync(preset: YellowstoneLightSync): LightSync {
        val vossPresets = LightSync(
            preset.effectId,
            preset.effectName!!,
            preset.positionIndex,
            preset.isActive,
            preset.micLed,
            preset.effectDescription
        )

        return vossPresets
    }

    /**
     * The reverse copy, with the same null rule for effectName.
     */
    fun vossToYsLightSync(preset: LightSync): YellowstoneLightSync {
        val ysPresets = YellowstoneLightSync(
            preset.effectId,
            preset.effectName!!,
            preset.positionIndex,
            preset.isActive,
            preset.micLed,
            preset.effectDescription
        )

        return ysPresets
    }


    /**
     * Keeps the input order with one output entry per input, so an empty list yields an empty
     * list. A single null effectName aborts the whole conversion.
     */
    fun vossListToYsLightSyncList(lightsyncPresets: List<LightSync>): List<YellowstoneLightSync> {
        val ysPresets = mutableListOf<YellowstoneLightSync>()
        for (i in lightsyncPresets.indices) {
            val ysPreset = YellowstoneLightSync(
                lightsyncPresets[i].effectId,
                lightsyncPresets[i].effectName!!,
                lightsyncPresets[i].positionIndex,
                lightsyncPresets[i].isActive,
                lightsyncPresets[i].micLed,
                lightsyncPresets[i].effectDescription
            )
            ysPresets.add(ysPreset)
        }

        return ysPresets
    }

    /**
     * Same copy in the other direction; despite the local names, the entries built here are
     * LightSync.
     */
    fun ysListToVossLightSyncList(lightsyncPresets: List<YellowstoneLightSync>): List<LightSync> {
        val ysPresets = mutableListOf<LightSync>()
        for (i in lightsyncPresets.indices) {
            val ysPreset = LightSync(
                lightsyncPresets[i].effectId,
                lightsyncPresets[i].effectName!!,
                lightsyncPresets[i].positionIndex,
                lightsyncPresets[i].isActive,
                lightsyncPresets[i].micLed,
                lightsyncPresets[i].effectDescription
            )
            ysPresets.add(ysPreset)
        }

        return ysPresets
    }

    /**
     * Second-product counterpart of updateActiveLightSync, writing only to that product's table.
     */
    fun updateYsActiveLightSync(previousEffectId: Int, currentEffectId: Int) {
        YellowstoneLightSyncRepository.updateActiveLightSyncInfoData(previousEffectId, currentEffectId)
    }


    /**
     * Keys the checksum by the active device's address. If no device is active when this runs, the
     * address passed on is null. The same repository method is used for both products.
     */
    fun updateChecksumMacAddressMapping(checksum: Long) {
        val macAddress = BLEUtility.activeDevice?.address
        Timber.d(" Checksum $checksum macAddress $macAddress")
        ChecksumMacAddressMappingRepository.updateVossHeadSetProfileCheckSum(checksum, macAddress)
    }

    /**
     * Defaults for an effect with no user input. Unlike the five-argument version, FixedColor and
     * BreathingWave use built-in colours and intensity here; the other branches build the same
     * descriptions.
     */
    fun createLightSyncEffectDescription(effectId: Int): String {
        var effectDescription: String = ""
        when (LightSyncEffectId.fromEffectId(effectId)) {
            LightSyncEffectId.FixedColor -> {
                val fixedColorDescription = LightSyncEffectDescription.FixedColor(0, 255, 252)
                effectDescription = Gson().toJson(fixedColorDescription)
            }

            LightSyncEffectId.BreathingWave -> {
                val breathingWaveDescription =
                    LightSyncEffectDescription.BreathingWave(
                        60,
                        198,
                        79,
                        80,
                        3000
                    )
                effectDescription = Gson().toJson(breathingWaveDescription)
            }

            LightSyncEffectId.ColorCycleConfigurableSaturation -> {
                val colorCycleConfigurableSaturationDescription =
                    LightSyncEffectDescription.ColorCycle(
                        70,
                        3000,
                        80
                    )

                effectDescription =
                        Gson().toJson(colorCycleConfigurableSaturationDescription)
            }

            LightSyncEffectId.ColorWaveConfigurableSaturation -> {
                val colorWaveConfigurableSaturationDescription =
                    LightSyncEffectDescription.ColorWave(
                        70,
                        3000,
                        80,
                        1
                    )

                effectDescription =
                    Gson().toJson(colorWaveConfigurableSaturationDescription)
            }

            LightSyncEffectId.AlgorithmicEffect -> {
                val algorithmicEffectDescription =
                    LightSyncEffectDescription.AlgorithmicEffect(
                        1,
                        184,
                        252,
                        255,
                        0,
                        171,
                        70
                    )

                effectDescription =
                    Gson().toJson(algorithmicEffectDescription)
            }


            LightSyncEffectId.CustomStoredEffect -> {
                var customStoredEffectDescription =
                    LightSyncEffectDescription.CustomStoredEffect(effectId)

                effectDescription =
                    Gson().toJson(customStoredEffectDescription)
            }


            LightSyncEffectId.Off -> {
                var offDescription =
                    LightSyncEffectDescription.Off(0, 0, 0)

                effectDescription =
                    Gson().toJson(offDescription)
            }
        }
        // Logs the result, which the five-argument version does not.
        Timber.d("effect id $effectId Descriton $effectDescription")
        return effectDescription
    }
}

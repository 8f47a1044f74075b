/*
 * Runs the device tour screens. It seeds and reads preset, light-sync and profile tables through
 * one repository per product, sends chosen presets and settings to the connected headset, and
 * mirrors each confirmed change into the database. initManagerForData must run first: it stores
 * the device and the preference provider, then either seeds a default profile and asks the headset
 * for the profile UUID, or, for any other product type, fills an empty Rogue One EQ table from the
 * headset. Each write path sends a command over BLEUtility.activeDevice, and only its success
 * callback updates tables, active flags and profile links and then refreshes the profile checksum.
 * preferenceProvider.productType decides which product's repository receives each write, and the
 * conversion helpers turn one product's preset type into another's.
 */
package com.peltedex.scorpius.headset.common.tour.viewmodel

import android.app.Application
import android.content.Context
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.peltedex.scorpius.common.ui.viewmodel.DeviceBaseViewModel
import com.peltedex.scorpius.common.utils.UUIDGenerator
import com.peltedex.scorpius.data.database.entity.LightSync
import com.peltedex.scorpius.data.database.entity.LumaHeadphonePreset
import com.peltedex.scorpius.data.database.entity.QuakeHeadsetPreset
import com.peltedex.scorpius.data.database.entity.QuakeMicrophonePreset
import com.peltedex.scorpius.data.database.entity.RogueOneHeadsetPreset
import com.peltedex.scorpius.data.database.entity.VossHeadsetPreset
import com.peltedex.scorpius.data.database.entity.VossMicrophonePreset
import com.peltedex.scorpius.data.database.entity.VossProfiles
import com.peltedex.scorpius.data.database.entity.YellowstoneHeadphonePreset
import com.peltedex.scorpius.data.database.entity.YellowstoneLightSync
import com.peltedex.scorpius.data.database.entity.YellowstoneMicrophonePreset
import com.peltedex.scorpius.data.preferences.PreferenceProvider
import com.peltedex.scorpius.headset.common.quickcontrol.ROGetSourceInfoModel
import com.peltedex.scorpius.headset.rougeone.headphone.repository.ROHeadphoneRepository
import com.peltedex.scorpius.headset.voss.headphone.repository.LumaHeadphoneRepository
import com.peltedex.scorpius.headset.voss.headphone.repository.QuakeHeadphoneRepository
import com.peltedex.scorpius.headset.voss.headphone.repository.VossHeadphoneRepository
import com.peltedex.scorpius.headset.voss.headphone.repository.VossMicrophoneRepository
import com.peltedex.scorpius.headset.voss.lightsync.repository.LightSyncRepository
import com.peltedex.scorpius.headset.voss.lightsync.repository.YellowstoneLightSyncRepository
import com.peltedex.scorpius.headset.voss.microphone.repository.QuakeMicrophoneRepository
import com.peltedex.scorpius.headset.voss.microphone.repository.YellowstoneMicrophoneRepository
import com.peltedex.scorpius.headset.voss.profile.repository.VossProfileRepository
import com.peltedex.scorpius.headset.yellowstone.headphone.repository.YellowstoneHeadphoneRepository
import com.garnelix.ue.centurion.cpp.device.ICPPDevice

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import com.peltedex.scorpius.common.utils.constants.AppConstants
import com.peltedex.scorpius.data.database.entity.RogueOneHeadsetBandInfo
import com.google.gson.Gson
import com.garnelix.ue.centurion.eq.CustomEQ
import timber.log.Timber
import com.garnelix.ue.centurion.cpp.devicedata.parcel.AdvanceParaEQNameInfo
import com.peltedex.scorpius.common.utils.BLEUtility
import com.garnelix.ue.centurion.utils.applyBackgroundTaskSchedulers
import com.garnelix.ue.centurion.signalcleanup.DeesserParameters
import com.garnelix.ue.centurion.signalcleanup.DepopperParameters
import com.garnelix.ue.centurion.signalcleanup.HighPassFilterParameters
import com.garnelix.ue.centurion.signalcleanup.NoiseGateParameters
import com.garnelix.ue.centurion.signalcleanup.NoiseReductionParameters
import com.garnelix.ue.centurion.signalcleanup.VoiceCompressorParameters
import io.reactivex.functions.Action
import java.util.Arrays
import com.peltedex.scorpius.headset.common.home.repository.ChecksumMacAddressMappingRepository

/**
 * View model shared by the tour flows of several headset families; it holds the per-product
 * repositories and the cached preset lists that the write paths change.
 */
class ROTourViewModel(application: Application) :
    DeviceBaseViewModel(application) {

    /**
     * Set only by initManagerForData and read by getROEQInfo, its device helpers and
     * getHeadsetProfileUUIDFromFirmware. Every write command goes through BLEUtility.activeDevice
     * instead, so reads and writes can reach different objects if the connection changes after
     * init.
     */
    var activeDevice: ICPPDevice? = null
    /**
     * Starts false. initManagerForData posts false before a rebuild from the headset and true when
     * rows already exist, and getROEQInfo posts true once its list is stored. postValue lets these
     * updates come from the IO dispatcher.
     */
    var isRODBDataloaded: MutableLiveData<Boolean> =
        MutableLiveData(false)
    var getSourceInfoList = arrayListOf<ROGetSourceInfoModel>()

    /**
     * Becomes true as soon as getROEQInfo starts, before any device request. It records that a
     * rebuild was attempted, not that the rebuild finished.
     */
    var isDataAPICalled = false
    /**
     * Most write paths read the product type and the active profile id from this provider. While
     * it is null, every productType comparison is false, so no product-specific table is written.
     */
    var preferenceProvider: PreferenceProvider? = null

    /**
     * The current headphone preset for instance 1. saveHeadsetForDB compares its eqIndex with the
     * newly chosen index to decide whether the active row moves; a null value skips that update.
     */
    var activeHeasetHeadphone: RogueOneHeadsetPreset? = null

    //list of headset presets
    private var roHeadsetPresetlist: ArrayList<RogueOneHeadsetPreset>

    private var vossHeadphoneRepositor: VossHeadphoneRepository

    /**
     * lateinit, so reading it before anything assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activeHeasetLightSync: LightSync

    var activeVossHeasetHeadphone: VossHeadsetPreset? = null
    var activeYsHeasetHeadphone: YellowstoneHeadphonePreset? = null
    var activeLumaHeasetHeadphone: LumaHeadphonePreset? = null
    var activeVossHeasetMicrophone: VossMicrophonePreset? = null
    /**
     * The current preset for every instance other than 1. saveHeadsetForDB uses it the same way it
     * uses activeHeasetHeadphone.
     */
    var activeHeasetMicrophone: RogueOneHeadsetPreset? = null
    private var roHeadphoneRepositor: ROHeadphoneRepository
    private var vossMicrophoneRepositor: VossMicrophoneRepository

    private var lightSyncRepository: LightSyncRepository

    //list of headset presets
    var vossHeadsetList = arrayListOf<VossHeadsetPreset>()
    var ysHeadsetList = arrayListOf<YellowstoneHeadphonePreset>()
    var vossMicrophoneList = arrayListOf<VossMicrophonePreset>()
    var lumaHeadsetList = arrayListOf<LumaHeadphonePreset>()
    var ysMicrophoneList = arrayListOf<YellowstoneMicrophonePreset>()
    var quakeHeadsetList = arrayListOf<QuakeHeadsetPreset>()
    var quakeMicrophoneList = arrayListOf<QuakeMicrophonePreset>()
    var vossLightSyncList = arrayListOf<LightSync>()
    var ysLightSyncList = arrayListOf<YellowstoneLightSync>()
    /**
     * Receives the source index that getActiveSource reads from the headset.
     */
    var activeSource:MutableLiveData<Int> = MutableLiveData()

    private val headsetVossProfileRepository: VossProfileRepository


    private var ysHeadphoneRepositor: YellowstoneHeadphoneRepository
    private var lumaHeadphoneRepositor: LumaHeadphoneRepository
    private var ysMicrophoneRepositor: YellowstoneMicrophoneRepository
    private var ysLightSyncRepository: YellowstoneLightSyncRepository
    private var quakeHeadphoneRepositor: QuakeHeadphoneRepository
    private var quakeMicrophoneRepositor: QuakeMicrophoneRepository

    /**
     * Starts at Waiting. Within this class only getHeadsetProfileUUIDFromFirmware emits into it,
     * but the property is public, so screens can also push or reset states.
     */
    val _uiStateFlow: MutableStateFlow<UiStateFlow> = MutableStateFlow(UiStateFlow.Waiting)
    /**
     * Read-only view of _uiStateFlow for collectors. Because it wraps the same flow, collectors
     * see every value set on _uiStateFlow.
     */
    var uiStateFlow: StateFlow<UiStateFlow> = _uiStateFlow.asStateFlow()

    var sharedAudioMode:MutableLiveData<Int> = MutableLiveData(-1)

    /**
     * Every repository gets the Application as its context, so none of them holds an Activity
     * beyond its lifetime.
     */
    init {
        val context: Context = application
        roHeadphoneRepositor = ROHeadphoneRepository(context)
        roHeadsetPresetlist = arrayListOf()
        vossHeadphoneRepositor = VossHeadphoneRepository(context)
        vossMicrophoneRepositor = VossMicrophoneRepository(context)
        lightSyncRepository = LightSyncRepository(context)
        headsetVossProfileRepository = VossProfileRepository(context)
        ysHeadphoneRepositor = YellowstoneHeadphoneRepository(context)
        lumaHeadphoneRepositor = LumaHeadphoneRepository(context)
        ysMicrophoneRepositor = YellowstoneMicrophoneRepository(context)
        ysLightSyncRepository = YellowstoneLightSyncRepository(context)
        quakeHeadphoneRepositor = QuakeHeadphoneRepository(context)
        quakeMicrophoneRepositor = QuakeMicrophoneRepository(context)
    }

    /**
     * Lets a screen supply the provider without calling initManagerForData. The product-type
     * branches of the write paths need this when they are reached without an init.
     */
    fun setpreferenceProvider(preferenceProvider: PreferenceProvider){
        this.preferenceProvider = preferenceProvider
    }

    /**
     * Returns the repository's LiveData, so observers get each change to the light-sync table
     * without polling.
     */
    fun allLightSyncData(): LiveData<List<LightSync>>{
        return lightSyncRepository.allLightSyncData
    }

    /**
     * Must be called from a coroutine before the read paths here. A null activeDeviceData returns
     * at once and leaves the device and provider fields unchanged. The product types "voss",
     * "yellowstone", "luma" and "quake3" take the profile path; any other product type takes the
     * Rogue One EQ path.
     */
    suspend fun initManagerForData(
        activeDeviceData: ICPPDevice?,
        preferenceProvider: PreferenceProvider
    ) {
        if (activeDeviceData != null) {
            activeDevice = activeDeviceData
            this.preferenceProvider = preferenceProvider
            // These four types share the profile table and its seeding. Any other string,
            // including one this class does not know, falls through to the else branch.
            if (preferenceProvider.productType == "voss" || preferenceProvider.productType == "yellowstone" || preferenceProvider.productType == "luma" || preferenceProvider.productType == "quake3") {
                // Seeding runs before the firmware lookup, so a default profile row and its active
                // profile id exist by then. Its table check queries Room, so it runs on the IO
                // dispatcher (the tour starts this from the main thread), under the lock of home's
                // seed, which the tour starts at the same time.
                withContext(Dispatchers.IO) { synchronized(VossProfileRepository::class.java) { insertVossProfileIntialData() } }
                // Only profile index 0 is requested here. The reply arrives asynchronously through
                // uiStateFlow, after this function has returned.
                getHeadsetProfileUUIDFromFirmware(0)
            } else {
                // Started without waiting for the result. The answer reaches activeSource on its
                // own schedule, independently of the EQ load below.
                getActiveSource()
                withContext(Dispatchers.IO) {
                    // A table that already has rows counts as loaded, so the headset is read only
                    // when the table is empty. For example, if presets were stored on an earlier
                    // launch, this posts true without any device request.
                    if (checkIsEmpty()) {
                        isRODBDataloaded.postValue(false)
                        Log.d("HeadphoneEQ", "calling ro eq info ")

                        getROEQInfo()
                    } else {
                        isRODBDataloaded.postValue(true)
                    }


                }
            }

        }
    }

    /**
     * The emptiness check keeps a second call from adding another default row. For example, home's
     * seed running under the same lock will find the row this one inserted.
     */
    private fun insertVossProfileIntialData(){
        if (checkVossProfileIsEmpty()) {
            val vossProfileList = createVossProfileList()
            VossProfileRepository.insertAllHeadsetProfileData(vossProfileList)
        }
    }
    /**
     * Backs the emptiness check of insertVossProfileIntialData.
     */
    private fun checkVossProfileIsEmpty():Boolean{
        return headsetVossProfileRepository.checkIsEmpty()
    }
    private fun checkYsProfileIsEmpty():Boolean{
        return ysHeadphoneRepositor.checkIsEmpty()
    }

    /**
     * Builds one "Default" profile with a fresh UUID. As a side effect, it records that profile's
     * id as the active headset profile in the preferences before the caller inserts the row.
     */
    private fun createVossProfileList(): List<VossProfiles> {
        val list = ArrayList<VossProfiles>(4)
            list.add(
                VossProfiles(
                    0, UUIDGenerator.getUUID(),
                    "Default", true, true, 0, 0L, 0, 0, 10, 0,
                    0, "", 0, 0, 0, "", 0, 0
                )
            )
        // Skipped when preferenceProvider is null: the row is still inserted, but no active
        // profile id is stored.
        preferenceProvider?.setActiveHeadsetProfile(list[0].profileId)
        return list
    }



    // Rebuilds the Rogue One EQ preset list from the headset's EQ information on the IO dispatcher,
    // stores it and then posts that the data is loaded.
    private suspend fun getROEQInfo() {
        // Clearing first keeps a repeated call from appending a second copy of every preset.
        roHeadsetPresetlist.clear()
        isDataAPICalled = true
        Timber.d("getting eq info")
        withContext(Dispatchers.IO) {
            // blockingGet holds the IO thread until the headset replies. Each tag entry describes
            // one EQ instance, and its position in the list serves as that instance number.
            val mAdvancedParaEQ = activeDevice?.getEQInfo()?.blockingGet()
            Timber.d("predefinedEQ Count : %s", "Loop Started")
            // Each index from withIndex is passed on as the instance to every device helper and
            // stored as eqInstance.
            for ((index, info) in mAdvancedParaEQ?.tag?.withIndex()!!) {
                val predefinedInfo = info.predefinedEQ
                val customInfo = info.customEQ
                // Example: 3 predefined and 2 custom EQs give positions 0 to 4. Positions 0 to 2
                // take the default branch and positions 3 and 4 the custom branch.
                val totalCurrentEq = predefinedInfo + customInfo
                Timber.d("predefinedEQ Count : %s", "$totalCurrentEq")
                val bandCount = info.bandCount
                // Each helper call inside this loop makes its own blocking device request, one
                // after another. A preset therefore costs up to three round trips, all on the IO
                // dispatcher.
                repeat(totalCurrentEq) { position ->

                    if (position < info.predefinedEQ) {
                        // For predefined positions, the device's default bands for that position
                        // are stored as bandInfo, and advBandInfo stays empty.
                        val freq = getRODefaultEQ(index, position, bandCount)
                        val isActive = getROActiveEQ(index, position)
                        val keyName = getROEQFriendlyName(index, position)
                        // presetId is a running count across all instances, so ids never repeat.
                        // For example, if instance 0 adds three presets with ids 0 to 2, the first
                        // preset of instance 1 gets id 3.
                        val rank = roHeadsetPresetlist.size
                        val preSet = RogueOneHeadsetPreset(
                            presetId = rank,
                            isActive = isActive,
                            isDefault = position < info.predefinedEQ,
                            positionIndex = position,
                            eqIndex = position,
                            eqInstance = index,
                            name = keyName,
                            preEQGain = 0,
                            bandInfo = freq,
                            bandCount = bandCount,
                            isAdvance = false,
                            advBandInfo = ""
                        )
                        Timber.w("List Inserting info DB => %s", preSet.toString())
                        roHeadsetPresetlist.add(preSet)

                    } else {
                        // Custom bands come back as the JSON that updateBandInfoCheck writes. The
                        // frequencies are extracted only to compare them with the basic label
                        // list.
                        val customFreq = getROCustomEQ(index, position, bandCount)
                        val mapData =
                            Gson().fromJson(customFreq, Array<RogueOneHeadsetBandInfo>::class.java)
                                .map { it.frequency.toString() }
                        // The custom bands are stored unchanged when their frequencies match the
                        // basic label list in order, compared as strings, or when the instance is
                        // not 1. The else branch is reached only for instance 1 when the
                        // frequencies differ.
                        if ((mapData == AppConstants.HEADPHONE_BASIC_GRAPh_LABEL_VALUE_ROGUE_ONE) || (index != 1)) {
                            val isActive = getROActiveEQ(index, position)
                            val keyName = getROEQFriendlyName(index, position)
                            val rank = roHeadsetPresetlist.size
                            // In this branch position is at least predefinedEQ, so isDefault is
                            // always false.
                            val preSet = RogueOneHeadsetPreset(
                                presetId = rank,
                                isActive = isActive,
                                isDefault = position < info.predefinedEQ,
                                positionIndex = position,
                                eqIndex = position,
                                eqInstance = index,
                                name = keyName,
                                preEQGain = 0,
                                bandInfo = customFreq,
                                bandCount = bandCount,
                                isAdvance = false,
                                advBandInfo = ""
                            )
                            Timber.w("List Inserting info DB => %s", preSet.toString())
                            roHeadsetPresetlist.add(preSet)
                        } else {
                            // Builds ten bands at the basic label frequencies. In the argument
                            // order setCustomActive uses, qFactor is 0 and gain is 120. These ten
                            // bands become bandInfo, and the device's own custom bands are kept in
                            // advBandInfo.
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
                            // isAdvance comes from isUserDefine. setCustomActive checks that flag
                            // to decide whether to send advBandInfo instead of bandInfo.
                            val preSet = RogueOneHeadsetPreset(
                                presetId = rank,
                                isActive = isActive,
                                isDefault = position < info.predefinedEQ,
                                positionIndex = position,
                                eqIndex = position,
                                eqInstance = index,
                                name = keyName,
                                preEQGain = 0,
                                bandInfo = bInfo,
                                bandCount = bandCount,
                                isAdvance = isUserDefine,
                                advBandInfo = customFreq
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

        // Everything is inserted in one batch after the whole device read. If a device request
        // throws partway through, nothing is inserted and isRODBDataloaded stays false.
        insertAllRoEqInfoData(roHeadsetPresetlist)

        // Posted only after the insert call returns.
        isRODBDataloaded.postValue(true)
    }


    /**
     * Returns rows for one EQ instance only, such as the instance-1 headphone presets that
     * saveHeadsetForDB treats specially.
     */
    fun allHeadsetPresetData(instance: Int): LiveData<List<RogueOneHeadsetPreset>> =
        roHeadphoneRepositor.getAllROHeadphoneData(instance)


    fun allVossHeadsetPresetData(): LiveData<List<VossHeadsetPreset>> =
        vossHeadphoneRepositor.getAllVossHeadphoneData()


    fun allYsHeadsetPresetData(): LiveData<List<YellowstoneHeadphonePreset>> =
        ysHeadphoneRepositor.getAllYsHeadphoneData()


    fun allVossMicrophonePresetData(): LiveData<List<VossMicrophonePreset>> =
        vossMicrophoneRepositor.getAllVossHeadphoneData()


    fun allQuakeMicrophonePresetData(): LiveData<List<QuakeMicrophonePreset>> =
        quakeMicrophoneRepositor.getAllQuakeMicrophoneData()


    /**
     * Whether database is [empty] or not.
     * @return [Boolean] database is empty or not.
     */
    private fun checkIsEmpty(): Boolean = roHeadphoneRepositor.checkIsEmpty()


    /**
     * Function to return active eq from CPP object
     *
     * @param instance Int
     * @param eqIndex Int
     * @return Boolean
     */
    private suspend fun getROActiveEQ(instance: Int, eqIndex: Int): Boolean {
        // Stays null when there is no device, so the comparison below returns false for every
        // index.
        var activeEQ: Int? = null
        Timber.d("getting active eq with instance %s", instance.toString())
        withContext(Dispatchers.IO) {
            val device = activeDevice
            activeEQ = device?.getActiveEQ(instance)?.blockingGet()
            Timber.w("ActiveEQ success response : %s", device)

        }

        // Example: if the device reports 2 as active, eqIndex 2 gives true and eqIndex 0 gives
        // false.
        return activeEQ == eqIndex

    }


    /**
     * Function to return CPP eq friendly name
     *
     * @param instance Int
     * @param eqIndex Int
     * @return String
     */
    private suspend fun getROEQFriendlyName(instance: Int, eqIndex: Int): String {
        var allHeadsetEQInfo: String? = null
        var eqName: AdvanceParaEQNameInfo? = null

        Timber.d(
            "getting name eq info with instance %s and eqIndex %s",
            instance.toString(),
            eqIndex.toString()
        )
        withContext(Dispatchers.IO) {
            eqName = activeDevice?.getEQFriendlyName(instance, eqIndex)?.blockingGet()
            // With no device, or no name in the reply, eqName?.name is null. toString then turns
            // it into the text "null", which becomes the stored preset name.
            allHeadsetEQInfo = eqName?.name.toString()
            Timber.w("CustomEQ info success response : %s", allHeadsetEQInfo)

        }
        return allHeadsetEQInfo.toString()
    }


    /**
     * Function to return CPP RO default eq info
     *
     * @param instance Int
     * @param eqIndex Int
     * @param bandCount Int
     * @return String
     */
    private suspend fun getRODefaultEQ(instance: Int, eqIndex: Int, bandCount: Int): String {
        var defaultEQInfo: String? = null
        var defaultEQ: List<CustomEQ>? = null
        Timber.d("getting default eq instance :%s , eqIndex :%s , bandCount :%s", instance, eqIndex, bandCount)
        withContext(Dispatchers.IO) {
            defaultEQ = activeDevice?.getAdvancedParaDefaultEQ(instance, eqIndex, bandCount)
                ?.blockingGet()
            // The bands are serialised through updateBandInfoCheck. With no device the result
            // stays null and is returned as the text "null".
            defaultEQInfo = defaultEQ?.let { updateBandInfoCheck(it, eqIndex) }
        }
        return defaultEQInfo.toString()
    }


    /**
     * Function to convert the band info into a JSON string
     *
     * @param customList List<CustomEQ>
     * @param eqIndex Int
     * @return String
     */
    private fun updateBandInfoCheck(customList: List<CustomEQ>, eqIndex: Int): String {
        // Each CustomEQ becomes one band entry, in the same order. qRatio goes into the second
        // field and the integer gain is stored as a string, which callers turn back with
        // gain.toInt(). Example: CustomEQ(100, 7, -3) becomes frequency 100, q 7, gain "-3".
        val headphoneBandList = arrayListOf<RogueOneHeadsetBandInfo>()
        customList.forEach {
            headphoneBandList.add(RogueOneHeadsetBandInfo(it.frequency, it.qRatio, it.gain.toString()))
        }
        Timber.w("CustomEQ success response list => %s", roHeadsetPresetlist.toString())
        Timber.w("CustomEQ success response size : %s", roHeadsetPresetlist.size.toString())
        return Gson().toJson(headphoneBandList)
    }


    /**
     * Function to return cpp RO custom eq band data
     *
     * @param instance Int
     * @param eqIndex Int
     * @param bandCount Int
     * @return String
     */
    private suspend fun getROCustomEQ(instance: Int, eqIndex: Int, bandCount: Int): String {
        var allHeadsetEQInfo: String? = null
        var customEQ: List<CustomEQ>? = null
        withContext(Dispatchers.IO) {
            customEQ = activeDevice?.getAdvancedParaCustomEQ(instance, eqIndex, bandCount, false)
                ?.blockingGet()
            // The same serialisation as the default path. With no device, the text "null" is
            // returned to getROEQInfo.
            allHeadsetEQInfo = customEQ?.let { updateBandInfoCheck(it, eqIndex) }
        }
        return allHeadsetEQInfo.toString()
    }


    /**
     * Function to insert all eq detail into database
     *
     * @param headsetEqInfo List<RogueOneHeadsetPreset>
     */
    private fun insertAllRoEqInfoData(headsetEqInfo: List<RogueOneHeadsetPreset>) {
        // Called on the repository class, not on the instance created in init.
        ROHeadphoneRepository.insertAllHeadsetPresetData(headsetEqInfo)
    }


    /**
     * Records the choice in the database only; it never sends anything to the device.
     */
    private fun saveHeadsetForDB(instance: Int, eqIndex: Int) {

        if (instance == 1) {
            Timber.d(" Update previous ${activeHeasetHeadphone?.eqIndex} current $eqIndex  instance $instance")
            // Updates only when the held index differs from the new one. Example: held eqIndex 1
            // and new index 3 call the update with (1, 3, 1); held 3 and new 3 write nothing.
            activeHeasetHeadphone?.takeIf { it.eqIndex != eqIndex }?.let {
                ROHeadphoneRepository.updateActiveHeadSetEQInfoData(it.eqIndex, eqIndex, instance)
            }
        } else {
            // Each row is rewritten only when the index changes: the swap query would set a preset
            // swapped with itself inactive.
            if (activeHeasetMicrophone == null || eqIndex != activeHeasetMicrophone!!.eqIndex) {
                activeHeasetMicrophone?.let {
                    ROHeadphoneRepository.updateActiveHeadSetEQInfoData(it.eqIndex, eqIndex, instance)
                }
            }
        }
    }


    /**
     * Sends the slot switch and only logs the outcome. It writes nothing to the database, so
     * callers keep the table in step themselves.
     */
    private fun setActivePreset(instance: Int, eqIndex: Int) {
        Timber.d("Called setActivePreset value %s  %s", instance.toString(), eqIndex.toString())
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


    /**
     * Writes the preset id into the headphone field of the given profile row.
     */
    fun updateProfileDB(preset: VossHeadsetPreset, activeHeadsetProfile: Int) {
        VossProfileRepository.updateVossHeadSetProfileHeadphone(preset.presetId, activeHeadsetProfile)
    }


    /**
     * Rebuilds the chosen preset's bands and uploads them before switching to the slot. A null
     * preset or no device leaves both the device and the database untouched.
     */
    private fun setCustomActive(instance: Int, eqIndex: Int, chosen: RogueOneHeadsetPreset?) {
        //get current eq
        var origPreset = chosen
        if (origPreset != null) {
            // Advanced bands are used only when the preset is marked advanced and has a non-empty
            // advBandInfo; otherwise bandInfo is sent. A preset built by getROEQInfo's ten-band
            // branch therefore uploads the headset's own custom bands.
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
                // Both the upload and the later switch use the chosen preset's eqInstance. The
                // instance argument only appears in the log.
                activeDevice.setAdvancedParaCustomEQ(origPreset.eqInstance, eqIndex, 0, bandInfoList)
                    .applyBackgroundTaskSchedulers()
                    .subscribe(
                        {
                            // The switch happens only after the upload succeeds, so the slot is
                            // never activated before it holds the new bands. If the upload fails,
                            // the active slot stays as it was.
                            setActivePreset(origPreset.eqInstance, eqIndex)
                            Timber.i("Custom Updated data successfully $instance")
                        },
                        { error -> Timber.e(error) })


            }
        }
    }


    fun setActivePresetFromTour(instance: Int, eqIndex: Int, chosen: RogueOneHeadsetPreset?) {
        // Indices 0 to 2 are switched to directly, and no bands are sent.
        if (eqIndex < 3) {
            setActivePreset(instance, eqIndex)
        } else {
            // Any index of 3 or more is uploaded into custom slot 3. For example, eqIndex 5 sends
            // the chosen preset's bands to slot 3, but saveHeadsetForDB below still records 5.
            setCustomActive(instance, 3, chosen)
        }
        // Runs immediately rather than after the device confirms, so the database records the
        // choice even if a device command later fails.
        saveHeadsetForDB(instance, eqIndex)
    }



    /**
     * Parses a JSON band array, such as the one updateBandInfoCheck writes, into band objects in
     * array order.
     */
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
        // Uses the same band rule as setCustomActive: advBandInfo only for advanced presets with a
        // non-empty value.
        val bandInfoItems = if (preset.isAdvance && preset.advBandInfo != null && preset.advBandInfo!!.isNotEmpty()) {
            getBandInfoArrayList(preset.advBandInfo)
        } else {
            getBandInfoArrayList(preset.bandInfo)
        }

        val bandInfoList = ArrayList<CustomEQ>()
        bandInfoItems.forEach { bandInfoList.add(CustomEQ(it.frequency, it.qFactor, it.gain.toInt())) }
        Timber.d("EQ band info %s", bandInfoList)
        // Microphone bands always go to instance 0 and slot 0 of the voice EQ, whatever the
        // preset's own eqInstance. Nothing in the database changes until the headset accepts them.
        BLEUtility.activeDevice?.setLogiVoiceAdvancedParaCustomEQ(0, 0, 0, bandInfoList)
            ?.applyBackgroundTaskSchedulers()
            ?.subscribe(
                {
                    Log.i("Profile","preset  $preset")
                    Timber.d(" Microphone "+preferenceProvider?.productType)
                    // Only voss, yellowstone and quake3 are handled. For any other product type
                    // the preset row is not rewritten, and the position and profile updates below
                    // change nothing either.
                    if (preferenceProvider?.productType == "voss"){
                        updatePresetMicrophone(preset)
                    } else if (preferenceProvider?.productType == "yellowstone"){
                        val model = vossToYsPreset(preset)
                        updateYsPresetMicrophone(model)
                    } else if (preferenceProvider?.productType == "quake3"){
                        val model = vossToQuakeMicrophonePreset(preset)
                        updateQuakePresetMicrophone(model)
                    }
                    // Passes the old and new indices to the product's microphone table so that the
                    // active row moves from previous to the preset's eqIndex.
                    updateMicrophonePresetByPositions(preset.eqIndex, previous)
                    preferenceProvider?.let { updateProfileDBForMicrophone(preset, it.activeHeadsetProfile) }
                    // Runs last, so the checksum is read back from the headset after its settings
                    // have changed.
                    getHeadsetProfileChecksumFromFirmware()
                    Log.i("Profile","Updated preset data successfully")
                },
                { error -> Timber.e(error) })

    }


    /**
     * Writes the preset id into the active profile's microphone field for the current product.
     * Luma and unknown types write nothing.
     */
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
     * Each product has its own table. A product type outside voss, yellowstone and quake3 leaves
     * every microphone row unchanged.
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

        // The effect goes to cluster 0. Nothing is stored until the headset accepts it.
        BLEUtility.activeDevice?.setRGBClusterEffect(0, effId, effectDescription)
            ?.applyBackgroundTaskSchedulers()
            ?.subscribe(
                {
                    Timber.d("Lightsync data set successfully")
                    // Receives effectId rather than effId, so the preference and the database keep
                    // the app's id. Example: effectId 10 sends 0 to the headset but stores 10 as
                    // the active preset.
                    updateLightSyncActiveState(effectId,activeLightSyncPreset,activeHeadsetProfile)
                    getHeadsetProfileChecksumFromFirmware()
                    Timber.d("Lightsync data set successful profile data updated")
                },
                { error -> Timber.e(error) })
    }


    private fun updateLightSyncActiveState(effectId:Int,activeLightSyncPreset:Int,profileSettingId:Int){
        // Example: with active preset 2 and new effect 5, the active row moves from 2 to 5. With
        // both at 5, that update is skipped, but the preference and the profile are still written.
        if (activeLightSyncPreset!= effectId){
            Log.d("Lightsync","activeLightSyncPreset: $activeLightSyncPreset, effectId: $effectId")
            updateActiveLightSync(activeLightSyncPreset,effectId)
        }
        preferenceProvider?.setActiveLightSyncPreset(effectId)
        updateProfileDBForLightSync(effectId,profileSettingId)
    }


    /**
     * Only voss and yellowstone profiles have a light-sync field written here. Other types change
     * nothing.
     */
    fun updateProfileDBForLightSync(effectId: Int, activeHeadsetProfile: Int) {
        if (preferenceProvider?.productType == "voss") {
            VossProfileRepository.updateVossProfileLightSync(effectId, activeHeadsetProfile)
        }else if (preferenceProvider?.productType == "yellowstone"){
            VossProfileRepository.updateYsProfileLightSync(effectId, activeHeadsetProfile)
        }
    }


    /**
     * Only the voss and yellowstone light-sync tables are updated. Other product types leave every
     * row as it was.
     */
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
            // Headphone bands always go to instance 0, slot 0. The preset's position is applied
            // afterwards through setActivePreset.
            BLEUtility.activeDevice?.setAdvancedParaCustomEQ(0, 0, 0, bandInfoList)
                ?.applyBackgroundTaskSchedulers()
                ?.subscribe(
                    {
                        Timber.d("Astro Tour screen before setAdvancedParaCustomEQ")
                        // This chain covers voss, luma and quake3 only. A yellowstone preset sent
                        // here updates no table in this step.
                        if (preferenceProvider?.productType == "voss") {
                            updatePresetHeadphone(preset)
                        } else if (preferenceProvider?.productType == "luma") {
                            updateLumaPresetHeadphone(preset)
                        } else if (preferenceProvider?.productType == "quake3"){
                            updateQuakePresetHeadphone(preset)
                        }
                        // Runs only after the upload succeeds. It then switches to slot 0 on the
                        // preset's eqInstance and updates the database once that switch is
                        // confirmed.
                        setActivePreset(preset, previous)
                        Timber.d("Astro Tour screen true setAdvancedParaCustomEQ")
                        // Issued right after setActivePreset subscribes, without waiting for its
                        // switch to finish.
                        getHeadsetProfileChecksumFromFirmware()
                        Log.i("Profile", "Updated preset data successfully")
                    },
                    { error -> Timber.e(error) })

    }


    fun setYsHeadphonePresetActive(
        preset: YellowstoneHeadphonePreset,
        previous: Int,
        prevPreset: YellowstoneHeadphonePreset,
        isUpdateDB: Boolean,
        isSetActiveToBeCalled: Boolean,
        instance: Int
    ) {
        // Uses the same band rule as the other preset paths, written with isNullOrEmpty.
        val bandInfoArrayList = getBandInfoArrayList(if (preset.isAdvance && !preset.advBandInfo.isNullOrEmpty()) preset.advBandInfo else preset.bandInfo)
        val ceq: List<CustomEQ> = bandInfoArrayList.map {
            CustomEQ(
                it.frequency,
                it.qFactor,
                it.gain.toInt()
            )
        }
        Timber.d("dual eq_profile EQ band info %s", ceq)
        // Unlike the headphone path, the instance argument selects the EQ instance here, and no
        // separate slot switch follows the upload.
        BLEUtility.activeDevice?.setAdvancedParaCustomEQ(instance, 0, 0, ceq)
            ?.applyBackgroundTaskSchedulers()?.subscribe(
                {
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
     * Only instances 0 and 1 are handled. Any other value writes nothing to the table.
     */
    fun updatePresetHeadphone(preset: YellowstoneHeadphonePreset, prevPreset: YellowstoneHeadphonePreset, instance: Int) {
        Log.d("dual eq", "updatePresetHeadphone, instance: $instance, ysHeadsetList: $ysHeadsetList")
        if (instance == 1) {
            // The copy holds the same preset objects as ysHeadsetList, so the flag changes below
            // also appear in ysHeadsetList, which is then passed to updateActiveHeadSetEQInfoData.
            var tempYSHeadsetList = arrayListOf<YellowstoneHeadphonePreset>()
            tempYSHeadsetList.clear()
            tempYSHeadsetList.addAll(ysHeadsetList)
            for (i in 0 until tempYSHeadsetList.size) {
                // For instance 1, only rows in BT mode are deactivated and lose that flag. All
                // other rows keep their state.
                if (tempYSHeadsetList[i].isBTMode) {
                    tempYSHeadsetList[i].isActive = false
                    tempYSHeadsetList[i].isBTMode = false
                }
            }
            // All rows are written first and then the active preset moves from prevPreset to
            // preset, so that move sees the cleared flags.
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
            tempYSHeadsetList.addAll(ysHeadsetList)
            for (i in 0 until tempYSHeadsetList.size) {
                // For instance 0, rows in LS mode are deactivated, and the LS flag is cleared on
                // every row whether or not it was set.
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


    /**
     * Always selects slot 0 on the preset's instance, matching the upload in
     * setVossHeadphonePresetActive. The database changes only if this switch succeeds.
     */
    private fun setActivePreset(presetHeadphone: VossHeadsetPreset, prevPosition: Int) {
        Timber.d("Called setActivePreset value" + presetHeadphone.eqInstance + " " + presetHeadphone.eqIndex)
        BLEUtility.activeDevice?.setActiveEQ(presetHeadphone.eqInstance, 0)
            ?.applyBackgroundTaskSchedulers()
            ?.subscribe(
                {
                    Log.i("Profile", "Updated data successfully")
                    Timber.d("updated Data => %s and previous =>%s", presetHeadphone.eqIndex, prevPosition)
                    updateHeadphonePresetByPositions(presetHeadphone.eqIndex, prevPosition)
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


    /**
     * Example for voss: every cached row is set inactive and written back, then row current is
     * marked active. previous only appears in the logs.
     */
    private fun updateHeadphonePresetByPositions(current: Int, previous: Int) {
        Timber.d("Previous => %s and current => %s", previous.toString(), current.toString())
        Timber.d("Astro Tour screen before updateHeadphonePresetByPositions Previous " + previous + " current " + current)
        if (preferenceProvider?.productType == "voss") {
            var vossPresetList = arrayListOf<VossHeadsetPreset>()
            // Copying the list copies references, so the elements of vossHeadsetList itself become
            // inactive too.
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


    /**
     * The reply is written in two places: the active profile row and the mapping from checksum to
     * the current device address. Without a preference provider, both writes are skipped.
     */
    private fun getHeadsetProfileChecksumFromFirmware() {
        BLEUtility.activeDevice?.getHeadsetProfilesInfo()?.applyBackgroundTaskSchedulers()
            ?.subscribe(
                { checksum ->
                    Log.i("Profile", "Fetched checksum from firmware")
                    preferenceProvider?.let {
                        updateVossHeadSetProfileCheckSumToDatabase(checksum, it.activeHeadsetProfile)
                        updateChecksumMacAddressMapping(checksum!!)
                    }
                },
                {
                    Timber.e(it)
                })
    }


    /**
     * A null checksum leaves the profile row unchanged.
     */
    fun updateVossHeadSetProfileCheckSumToDatabase(checksum: Long?, profileId: Int) {
        checksum?.let {
            VossProfileRepository.updateVossHeadSetProfileCheckSum(
                it, profileId
            )
        }
    }


    /**
     * postValue hands the value to the main thread, so the thread of the callback does not matter.
     * Without a device nothing is requested and activeSource keeps its value.
     */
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


    /**
     * Writes every row as given, so callers set the active flags before calling.
     */
    fun updateAllHeadphonePresets(presetList: MutableList<RogueOneHeadsetPreset>) {
        ROHeadphoneRepository.updateAllEQPresetData(presetList)
    }


    /*

    Voss microphone config update

     */
    fun updateVossMicrophoneDetails(preset: VossMicrophonePreset){
        // All six on/off states are sent first, then each parameter JSON that is not blank is
        // parsed and sent. Every command is its own subscription, so none waits for another and
        // one failure does not stop the rest.
        setVossLogiVoiceNoiseReductionState(preset.signalCleanUpNoiseReductionState)
        setVossLogiVoiceCompressorState(preset.signalCleanUpCompressorState)
        setVossLogiVoiceDeesserState(preset.signalCleanUpDeesserState)
        setVossLogiVoiceDepopperState(preset.signalCleanUpDepopperState)
        setVossLogiVoiceHighPassFilterState(preset.signalCleanUpHighPassFilterState)
        setVossLogiVoiceNoiseGateState(preset.signalCleanUpNoiseGateState)
        // Parse and set Noise reduction parameters

        preset.signalCleanUpNoiseReductionParameters
            ?.takeIf { it.isNotBlank() }
            ?.let { json ->
                try {
                    // A null or blank string skips this stage. JSON that Gson cannot read throws
                    // and is caught and logged here, and the next stage still runs. JSON null
                    // parses to null and only logs a warning.
                    Gson().fromJson(json, NoiseReductionParameters::class.java)
                        ?.let(::setVossLogiVoiceNoiseReductionParameters)
                        ?: Timber.w("Failed to parse NoiseReductionParameters from json: %s", json)
                } catch (e: Exception) {
                    Timber.w(e, "Exception parsing NoiseReductionParameters json")
                }
            }

        // Parse and set Voice Compressor parameters

        preset.signalCleanUpCompressorParameters
            ?.takeIf { it.isNotBlank() }
            ?.let { json ->
                try {
                    Gson().fromJson(json, VoiceCompressorParameters::class.java)
                        ?.let(::setVossLogiVoiceCompressorParameters)
                        ?: Timber.w("Failed to parse VoiceCompressorParameters from json: %s", json)
                } catch (e: Exception) {
                    Timber.w(e, "Exception parsing VoiceCompressorParameters json")
                }
            }

        // Parse and set Deesser parameters

        preset.signalCleanUpDeesserParameters
            ?.takeIf { it.isNotBlank() }
            ?.let { json ->
                try {
                    Gson().fromJson(json, DeesserParameters::class.java)
                        ?.let(::setVossLogiVoiceDeeserParameters)
                        ?: Timber.w("Failed to parse DeesserParameters from json: %s", json)
                } catch (e: Exception) {
                    Timber.w(e, "Exception parsing DeesserParameters json")
                }
            }

        // Parse and set Depopper parameters

        preset.signalCleanUpDepopperParameters
            ?.takeIf { it.isNotBlank() }
            ?.let { json ->
                try {
                    Gson().fromJson(json, DepopperParameters::class.java)
                        ?.let(::setVossLogiVoiceDepopperParameters)
                        ?: Timber.w("Failed to parse DepopperParameters from json: %s", json)
                } catch (e: Exception) {
                    Timber.w(e, "Exception parsing DepopperParameters json")
                }
            }

        // Parse and set High pass filter parameters

        preset.signalCleanUpHighPassFilterParameters
            ?.takeIf { it.isNotBlank() }
            ?.let { json ->
                try {
                    Gson().fromJson(json, HighPassFilterParameters::class.java)
                        ?.let(::setVossLogiVoiceHighPassFilterStateParameters)
                        ?: Timber.w("Failed to parse HighPassFilterParameters from json: %s", json)
                } catch (e: Exception) {
                    Timber.w(e, "Exception parsing HighPassFilterParameters json")
                }
            }

        // Parse and set Noise gate parameters

        preset.signalCleanUpNoiseGateParameters
            ?.takeIf { it.isNotBlank() }
            ?.let { json ->
                try {
                    Gson().fromJson(json, NoiseGateParameters::class.java)
                        ?.let(::setVossLogiVoiceNoiseGateParameters)
                        ?: Timber.w("Failed to parse NoiseGateParameters from json: %s", json)
                } catch (e: Exception) {
                    Timber.w(e, "Exception parsing NoiseGateParameters json")
                }
            }


    }


    /**
     * true is sent as 1 and false as 0; the other five state setters below map their flag the same
     * way.
     */
    private fun setVossLogiVoiceNoiseReductionState(state: Boolean) {
        BLEUtility.activeDevice?.setNoiseReductionState(
                if (state) 1 else 0
            )?.applyBackgroundTaskSchedulers()?.subscribe(
                Action {
                    Log.i("Signal Clean Up", "Successfully set the NoiseReduction value")
                },
                { Timber.e(it) }
            )
    }


    private fun setVossLogiVoiceNoiseReductionParameters(param: NoiseReductionParameters) {
        // The arguments follow the device call's order: sensitivity, release, bias,
        // maxAttenuation.
        BLEUtility.activeDevice?.setNoiseReductionParameters(
            param.sensitivity,
            param.release,
            param.bias,
            param.maxAttenuation
            )?.applyBackgroundTaskSchedulers()?.subscribe(
                Action {
                    Log.i("Signal Clean Up", "Successfully set the NoiseReduction Parameter")
                },
                { Timber.e(it) }
            )
    }


    private fun setVossLogiVoiceCompressorState(state: Boolean) {
        BLEUtility.activeDevice?.setVoiceCompressorState(
                if (state) 1 else 0
            )?.applyBackgroundTaskSchedulers()?.subscribe(
                Action {
                    Log.i("Signal Clean Up", "Successfully set the Compressor value")
                },
                { Timber.e(it) }
            )
    }


    private fun setVossLogiVoiceCompressorParameters(param: VoiceCompressorParameters) {
        // The device call takes postGain before preGain, and the arguments must keep that order.
        BLEUtility.activeDevice?.setVoiceCompressorParameters(
            param.compressionThreshold,
            param.attack, param.release,
            param.postGain, param.preGain,
            param.compressionRatio
            )?.applyBackgroundTaskSchedulers()?.subscribe(
                Action {
                    Log.i("Signal Clean Up", "Successfully set the Compressor Parameter")
                },
                { Timber.e(it) }
            )
    }


    private fun setVossLogiVoiceDeesserState(state: Boolean) {
        BLEUtility.activeDevice?.setDeesserState(
            if (state) 1 else 0
            )?.applyBackgroundTaskSchedulers()?.subscribe(
                Action {
                    Log.i("Signal Clean Up", "Successfully set the Deesser value")
                },
                { Timber.e(it) }
            )
    }


    private fun setVossLogiVoiceDeeserParameters(param: DeesserParameters) {
        // Deesser and depopper share the same six arguments in the same order.
        BLEUtility.activeDevice?.setDeesserParameters(
            param.threshold,
            param.frequency,
            param.widthQ,
            param.attack,
            param.release,
            param.maxAttenuation
            )?.applyBackgroundTaskSchedulers()?.subscribe(
                Action {
                    Log.i("Signal Clean Up", "Successfully set the Deeser Parameter")
                },
                { Timber.e(it) }
            )
    }


    private fun setVossLogiVoiceDepopperState(state: Boolean) {
        BLEUtility.activeDevice?.setDepopperState(
                if (state) 1 else 0
            )?.applyBackgroundTaskSchedulers()?.subscribe(
                Action {
                    Log.i("Signal Clean Up", "Successfully set the Depopper value")
                },
                { Timber.e(it) }
            )
    }


    private fun setVossLogiVoiceDepopperParameters(param: DepopperParameters) {
        BLEUtility.activeDevice?.setDepopperParameters(
            param.threshold,
            param.frequency,
            param.widthQ,
            param.attack,
            param.release,
            param.maxAttenuation
            )?.applyBackgroundTaskSchedulers()?.subscribe(
                Action {
                    Log.i("Signal Clean Up", "Successfully set the Depopper Parameter")
                },
                { Timber.e(it) }
            )
    }


    private fun setVossLogiVoiceHighPassFilterState(state: Boolean) {
        BLEUtility.activeDevice?.setHighPassFilterState(
                if (state) 1 else 0
            )?.applyBackgroundTaskSchedulers()?.subscribe(
                Action {
                    Log.i("Signal Clean Up", "Successfully set the HighPassFilter value")
                },
                { Timber.e(it) }
            )
    }


    private fun setVossLogiVoiceHighPassFilterStateParameters(param: HighPassFilterParameters) {
        // Only the cut-off frequency is sent for this stage.
        BLEUtility.activeDevice?.setHighPassFilterParameters(
            param.cutOffFrequency
            )?.applyBackgroundTaskSchedulers()?.subscribe(
                Action {
                    Log.i("Signal Clean Up", "Successfully set the HighPassFilter Parameter")
                },
                { Timber.e(it) }
            )
    }


    private fun setVossLogiVoiceNoiseGateState(state: Boolean) {
        BLEUtility.activeDevice?.setNoiseGateState(
                if (state) 1 else 0
            )?.applyBackgroundTaskSchedulers()?.subscribe(
                Action {
                    Log.i("Signal Clean Up", "Successfully set the NoiseGate value")
                },
                { Timber.e(it) }
            )
    }


    private fun setVossLogiVoiceNoiseGateParameters(param: NoiseGateParameters) {
        // The noise gate takes five values, in the order threshold, attenuation, attack, holdTime,
        // release.
        BLEUtility.activeDevice?.setNoiseGateParameters(
            param.threshold,
            param.attenuation,
            param.attack,
            param.holdTime,
            param.release
            )?.applyBackgroundTaskSchedulers()?.subscribe(
                Action {
                    Log.i("Signal Clean Up", "Successfully set the NoiseGateParameter")
                },
                { Timber.e(it) }
            )
    }


    /**
     * The hex is decoded before the device check, so an odd-length string throws
     * IllegalStateException even with no device connected. instance fills both of the first two
     * arguments.
     */
    fun setEQUUIDLogiVoiceToFirmware(instance: Int, uuid: String) {
        val uuidBytes = decodeHexvalue(uuid)
        Timber.d(" set eq uuid headset $uuid instance $instance")
        BLEUtility.activeDevice?.setEQUUIDLogiVoiceEQ(instance, instance, uuidBytes)
            ?.applyBackgroundTaskSchedulers()?.subscribe(
            Action { Timber.d("Success to set eq uuid headset ") },
            { Timber.e(it) }
            )
    }


    // Turns a hex string into bytes, two characters per byte.
    private fun decodeHexvalue(hex: String): ByteArray {
        // Example: "0aff" becomes the bytes 0x0A and 0xFF, and 0xFF turns into the signed byte -1.
        // A non-hex pair such as "zz" throws NumberFormatException.
        check(hex.length % 2 == 0) { "The Hex must have an even length" }
        return hex.chunked(2)
            .map { it.toInt(16).toByte() }
            .toByteArray()
    }


    /**
     * Decodes the same way, but the second argument is fixed at 0 instead of repeating instance.
     */
    fun setEQUUIDToFirmware(instance: Int, uuid: String) {
        Log.d("dual eq_profile", "ROTourVM setEQUUIDToFirmware, instance: $instance, uuid: $uuid")
        val uuidString = decodeHexvalue(uuid)
        Timber.d(" set eq uuid headset " + Arrays.toString(uuidString))
        Timber.d("Astro Tour screen before setEQUUIDiAdvancePara")
        BLEUtility.activeDevice?.run {
            setEQUUIDiAdvancePara(
                instance,
                0,
                uuidString
            )
                .applyBackgroundTaskSchedulers()
                .subscribe(
                    {
                        Timber.d("Success to set eq uuid headset ")
                    },
                    { error ->
                        Timber.e(error, "Failed to set eq uuid headset")
                    })
        }
    }


    /**
     * The name is trimmed before sending, and instance fills both of the first two arguments.
     */
    fun setEQNameLogiVoiceToFirmware(instance: Int, count: Int, name: String) {
        Timber.d("Custom preset name to be send $name")
        BLEUtility.activeDevice?.run {
            setLogiVoiceEQFriendlyName(
                instance,
                instance,
                count,
                name.trim()
            )
                .applyBackgroundTaskSchedulers()
                .subscribe(
                    {
                        Timber.d("Success to set eq friendly name headset ")
                    },
                    { error ->
                        Timber.e(error, "Failed to set eq friendly name headset")
                    })
        }
    }


    /**
     * Unlike the voice path, the name is sent untrimmed and the second argument is 0.
     */
    fun setEQNameToFirmware(instance: Int, count: Int, name: String) {
        Log.d("dual eq_profile", "ROTourViewModel, setEQNameToFirmware, name: $name")
        BLEUtility.activeDevice?.run {
            setEQFriendlyName(
                instance,
                0,
                count,
                name
            )
                .applyBackgroundTaskSchedulers()
                .subscribe(
                    {
                        Timber.d("Success to set eq friendly name headset ")
                    },
                    { error ->
                        Timber.e(error, "Failed to set eq friendly name headset")
                    })
        }
    }


    /**
     * Hands the instance and preset id to the yellowstone table, which makes that preset the
     * active one for the instance.
     */
    fun updateYSDeActiveToActivePreset(instance: Int, presetId: Int) {
        YellowstoneHeadphoneRepository.updateDeActiveToActiveHeadSetEQInfoData(
            instance,
            presetId
        )
    }


    /**
     * The BT and LS variants write the same preset id into different headphone fields of the
     * profile row.
     */
    fun updateProfileDBForBT(preset: YellowstoneHeadphonePreset, activeHeadsetProfile: Int) {
        VossProfileRepository.updateVossHeadSetProfileHeadphoneForBT(
            preset.presetId,
            activeHeadsetProfile
        )
    }


    fun updateProfileDBForLS(preset: YellowstoneHeadphonePreset, activeHeadsetProfile: Int) {
        VossProfileRepository
            .updateVossHeadSetProfileHeadphoneForLS(
                preset.presetId,
                activeHeadsetProfile
            )
    }


    /**
     * Reads through the activeDevice field set in initManagerForData. If that field is null or the
     * request fails, nothing is emitted and uiStateFlow keeps its last value.
     */
    private fun getHeadsetProfileUUIDFromFirmware(profileIndex: Int) {
        activeDevice?.run {
            getHeadsetProfileUUID(profileIndex)?.applyBackgroundTaskSchedulers()?.subscribe(
                { uuid ->
                    _uiStateFlow.value = UiStateFlow.HeadsetProfileUUID(uuid!!)
                },
                { error ->
                    Timber.e(error, "Failed to get headset profile uuid")
                })
        }
    }


    fun allLumaHeadsetPresetData(): LiveData<List<LumaHeadphonePreset>> {
        return lumaHeadphoneRepositor.getAllLumaHeadphoneData()
    }


    fun allQuakeHeadsetPresetData(): LiveData<List<QuakeHeadsetPreset>> {
        return quakeHeadphoneRepositor.getAllQuakeHeadphoneData()
    }


    /**
     * Copies field by field in constructor order; run lets the bare names resolve to the preset's
     * properties. Because the arguments are positional, a change in constructor order would
     * silently swap fields of the same type, such as eqIndex and eqInstance.
     */
    fun lumaToVossPreset(preset: LumaHeadphonePreset): VossHeadsetPreset {
        preset.run {
            return VossHeadsetPreset(
                eqIndex,
                eqInstance,
                isActive,
                isDefault,
                name,
                positionIndex,
                preEQGain,
                presetId,
                bandInfo,
                bandCount,
                isAdvance,
                advBandInfo,
                uuid
            )
        }
    }


    /**
     * The same positional copy as lumaToVossPreset. The result feeds the voss-typed paths used for
     * quake3 headphones.
     */
    fun quakeToVossPreset(preset: QuakeHeadsetPreset): VossHeadsetPreset {
        return VossHeadsetPreset(
            preset.eqIndex,
            preset.eqInstance,
            preset.isActive,
            preset.isDefault,
            preset.name,
            preset.positionIndex,
            preset.preEQGain,
            preset.presetId,
            preset.bandInfo,
            preset.bandCount,
            preset.isAdvance,
            preset.advBandInfo,
            preset.uuid
        )
    }


    /**
     * Every signalCleanUp parameter string must be non-null; a null one throws
     * NullPointerException at its !!.
     */
    fun quakeToVossMicrophonePreset(preset: QuakeMicrophonePreset): VossMicrophonePreset {
        return VossMicrophonePreset(
            preset.eqIndex,
            preset.eqInstance,
            preset.isActive,
            preset.isDefault,
            preset.name,
            preset.positionIndex,
            preset.preEQGain,
            preset.presetId,
            preset.bandInfo,
            preset.bandCount,
            preset.isAdvance,
            preset.advBandInfo,
            preset.inputGain,
            preset.uuid,

            preset.signalCleanUpNoiseReductionState,
            preset.signalCleanUpNoiseReductionParameters!!,
            preset.signalCleanUpCompressorState,
            preset.signalCleanUpCompressorParameters!!,
            preset.signalCleanUpDeesserState,
            preset.signalCleanUpDeesserParameters!!,
            preset.signalCleanUpDepopperState,
            preset.signalCleanUpDepopperParameters!!,
            preset.signalCleanUpNoiseGateState,
            preset.signalCleanUpNoiseGateParameters!!,
            preset.signalCleanUpHighPassFilterState,
            preset.signalCleanUpHighPassFilterParameters!!
        )
    }


    /**
     * The inverse of lumaToVossPreset, used by updateLumaPresetHeadphone before writing to the
     * luma table.
     */
    fun VossToLumaPreset(preset: VossHeadsetPreset): LumaHeadphonePreset {
        return LumaHeadphonePreset(
            preset.eqIndex,
            preset.eqInstance,
            preset.isActive,
            preset.isDefault,
            preset.name,
            preset.positionIndex,
            preset.preEQGain,
            preset.presetId,
            preset.bandInfo,
            preset.bandCount,
            preset.isAdvance,
            preset.advBandInfo,
            preset.uuid
        )
    }


    /**
     * The inverse of quakeToVossPreset, used by updateQuakePresetHeadphone.
     */
    fun VossToQuakePreset(preset: VossHeadsetPreset): QuakeHeadsetPreset {
        return QuakeHeadsetPreset(
            preset.eqIndex,
            preset.eqInstance,
            preset.isActive,
            preset.isDefault,
            preset.name,
            preset.positionIndex,
            preset.preEQGain,
            preset.presetId,
            preset.bandInfo,
            preset.bandCount,
            preset.isAdvance,
            preset.advBandInfo,
            preset.uuid
        )
    }


    /**
     * Luma presets travel through the tour as voss presets and are converted only at this last
     * step.
     */
    fun updateLumaPresetHeadphone(preset: VossHeadsetPreset) {
        LumaHeadphoneRepository.updateHeadSetEQInfoData(VossToLumaPreset(preset))
    }


    fun updateQuakePresetHeadphone(preset: VossHeadsetPreset) {
        QuakeHeadphoneRepository.updateHeadSetEQInfoData(
            VossToQuakePreset(
                preset
            )
        )
    }


    /**
     * Writes the preset id into the luma headphone field of the given profile row.
     */
    fun updateLumaProfileDB(preset: VossHeadsetPreset, activeHeadsetProfile: Int) {
        VossProfileRepository.updateLumaHeadSetProfileHeadphone(preset.presetId, activeHeadsetProfile)

    }


    fun updateQuakeProfileDB(preset: VossHeadsetPreset, activeHeadsetProfile: Int) {
        VossProfileRepository.updateQuakeHeadSetProfileHeadphone(
            preset.presetId,
            activeHeadsetProfile
        )

    }


    fun allYsMicrophonePresetData(): LiveData<List<YellowstoneMicrophonePreset>> {
        return ysMicrophoneRepositor.allYsMicrophoneData
    }


    /**
     * Has the same precondition as quakeToVossMicrophonePreset: every signalCleanUp parameter must
     * be non-null.
     */
    fun ysToVossPreset(preset: YellowstoneMicrophonePreset): VossMicrophonePreset {

        preset.run {
            return VossMicrophonePreset(
                eqIndex,
                eqInstance,
                isActive,
                isDefault,
                name,
                positionIndex,
                preEQGain,
                presetId,
                bandInfo,
                bandCount,
                isAdvance,
                advBandInfo,
                inputGain,
                uuid,
                signalCleanUpNoiseReductionState,
                signalCleanUpNoiseReductionParameters!!,
                signalCleanUpCompressorState,
                signalCleanUpCompressorParameters!!,
                signalCleanUpDeesserState,
                signalCleanUpDeesserParameters!!,
                signalCleanUpDepopperState,
                signalCleanUpDepopperParameters!!,
                signalCleanUpNoiseGateState,
                signalCleanUpNoiseGateParameters!!,
                signalCleanUpHighPassFilterState,
                signalCleanUpHighPassFilterParameters!!
            )
        }
    }


    /**
     * Used by setVossMicrophonePresetActive for yellowstone before the row is written. The same
     * non-null rule holds for the signalCleanUp parameters.
     */
    fun vossToYsPreset(preset: VossMicrophonePreset): YellowstoneMicrophonePreset {
        preset.run {
            return YellowstoneMicrophonePreset(
                eqIndex,
                eqInstance,
                isActive,
                isDefault,
                name,
                positionIndex,
                preEQGain,
                presetId,
                bandInfo,
                bandCount,
                isAdvance,
                advBandInfo,
                inputGain,
                uuid,
                signalCleanUpNoiseReductionState,
                signalCleanUpNoiseReductionParameters!!,
                signalCleanUpCompressorState,
                signalCleanUpCompressorParameters!!,
                signalCleanUpDeesserState,
                signalCleanUpDeesserParameters!!,
                signalCleanUpDepopperState,
                signalCleanUpDepopperParameters!!,
                signalCleanUpNoiseGateState,
                signalCleanUpNoiseGateParameters!!,
                signalCleanUpHighPassFilterState,
                signalCleanUpHighPassFilterParameters!!
            )
        }
    }



    /**
     * States for screens that collect uiStateFlow. Waiting is the initial value, and each other
     * state carries one reply.
     */
    sealed interface UiStateFlow {

        data class MicrophoneCustomBandInfo(var bandInfo: String) : UiStateFlow
        data class HeadphoneCustomBandInfo(var bandInfo: String) : UiStateFlow
        /**
         * The only state produced in this class, by getHeadsetProfileUUIDFromFirmware.
         */
        data class HeadsetProfileUUID(var headsetProfileUUID: com.garnelix.ue.centurion.profile.HeadsetProfileUUID) : UiStateFlow
        data class HeadphoneProfileName(var name: String) : UiStateFlow
        data class HeadsetAudioModeStateFlow(var headsetAudioMode: Int, var isFromEvent: Boolean) : UiStateFlow
        object Waiting : UiStateFlow
    }



    /**
     * Uses named arguments, so the constructor's parameter order does not matter here. Used for
     * quake3 microphone saves.
     */
    fun vossToQuakeMicrophonePreset(preset: VossMicrophonePreset): QuakeMicrophonePreset {
        return QuakeMicrophonePreset(
            eqIndex = preset.eqIndex,
            eqInstance = preset.eqInstance,
            isActive = preset.isActive,
            isDefault = preset.isDefault,
            name = preset.name,
            positionIndex= preset.positionIndex,
            preEQGain = preset.preEQGain,
            presetId = preset.presetId,
            bandInfo = preset.bandInfo,
            bandCount = preset.bandCount,
            isAdvance = preset.isAdvance,
            advBandInfo = preset.advBandInfo,
            inputGain = preset.inputGain,
            uuid = preset.uuid,
            signalCleanUpNoiseReductionState = preset.signalCleanUpNoiseReductionState,
            signalCleanUpNoiseReductionParameters =
                 preset.signalCleanUpNoiseReductionParameters!!,
            signalCleanUpCompressorState = preset.signalCleanUpCompressorState,
            signalCleanUpCompressorParameters =
            preset.signalCleanUpCompressorParameters!!,
            signalCleanUpDeesserState = preset.signalCleanUpDeesserState,
            signalCleanUpDeesserParameters =
            preset.signalCleanUpDeesserParameters!!,
            signalCleanUpDepopperState = preset.signalCleanUpDepopperState,
            signalCleanUpDepopperParameters =
            preset.signalCleanUpDepopperParameters!!,
            signalCleanUpNoiseGateState = preset.signalCleanUpNoiseGateState,
            signalCleanUpNoiseGateParameters =
            preset.signalCleanUpNoiseGateParameters!!,
            signalCleanUpHighPassFilterState = preset.signalCleanUpHighPassFilterState,
            signalCleanUpHighPassFilterParameters =
            preset.signalCleanUpHighPassFilterParameters!!
        )
    }




    /**
     * Builds a new list with one converted preset per input, in the same order. An empty input
     * gives an empty list, and any null signalCleanUp parameter throws.
     */
    fun ysListToVossPresetList (microphonePresets: List<YellowstoneMicrophonePreset>):
            List<VossMicrophonePreset>  {
        var data = mutableListOf<VossMicrophonePreset>()

        for(i in microphonePresets.indices)
        {

            data.add(VossMicrophonePreset(
                eqIndex = microphonePresets[i].eqIndex,
                eqInstance = microphonePresets[i].eqInstance,
                isActive = microphonePresets[i].isActive,
                isDefault = microphonePresets[i].isDefault,
                name = microphonePresets[i].name,
                positionIndex= microphonePresets[i].positionIndex,
                preEQGain = microphonePresets[i].preEQGain,
                presetId = microphonePresets[i].presetId,
                bandInfo = microphonePresets[i].bandInfo,
                bandCount = microphonePresets[i].bandCount,
                isAdvance = microphonePresets[i].isAdvance,
                advBandInfo = microphonePresets[i].advBandInfo,
                inputGain = microphonePresets[i].inputGain,
                uuid = microphonePresets[i].uuid,
                signalCleanUpNoiseReductionState = microphonePresets[i].signalCleanUpNoiseReductionState,
                signalCleanUpNoiseReductionParameters =
                microphonePresets[i].signalCleanUpNoiseReductionParameters!!,
                signalCleanUpCompressorState = microphonePresets[i].signalCleanUpCompressorState,
                signalCleanUpCompressorParameters =
                microphonePresets[i].signalCleanUpCompressorParameters!!,
                signalCleanUpDeesserState = microphonePresets[i].signalCleanUpDeesserState,
                signalCleanUpDeesserParameters =
                microphonePresets[i].signalCleanUpDeesserParameters!!,
                signalCleanUpDepopperState = microphonePresets[i].signalCleanUpDepopperState,
                signalCleanUpDepopperParameters =
                microphonePresets[i].signalCleanUpDepopperParameters!!,
                signalCleanUpNoiseGateState = microphonePresets[i].signalCleanUpNoiseGateState,
                signalCleanUpNoiseGateParameters =
                microphonePresets[i].signalCleanUpNoiseGateParameters!!,
                signalCleanUpHighPassFilterState = microphonePresets[i].signalCleanUpHighPassFilterState,
                signalCleanUpHighPassFilterParameters =
                microphonePresets[i].signalCleanUpHighPassFilterParameters!!
            ))
        }

        return data

    }


    /**
     * Writes one microphone row to the yellowstone table as given.
     */
    fun updateYsPresetMicrophone(preset: YellowstoneMicrophonePreset)
    {
            Timber.d(" Microphone " + preset)
            YellowstoneMicrophoneRepository.updateHeadSetEQInfoData(preset)

    }


    fun updateQuakePresetMicrophone(preset: QuakeMicrophonePreset)
    {
            Timber.d(" Microphone " + preset)
            QuakeMicrophoneRepository.updateHeadSetEQInfoData(preset)

    }



    fun allYsLightSyncData (): LiveData<List<YellowstoneLightSync>>
    {
        return ysLightSyncRepository.allLightSyncData
    }


    /**
     * effectName must be non-null in every input row. The output keeps the input order, and an
     * empty input gives an empty list.
     */
    fun ysListToVossLightSyncList (lightsyncPresets: List<YellowstoneLightSync>):
            List<LightSync>  {
        var data = mutableListOf<LightSync>()

        for(i in lightsyncPresets.indices)
        {

            data.add(LightSync(
                effectId = lightsyncPresets[i].effectId,
                effectName = lightsyncPresets[i].effectName!!,
                positionIndex= lightsyncPresets[i].positionIndex,
                isActive = lightsyncPresets[i].isActive,
                micLed = lightsyncPresets[i].micLed,
                effectDescription = lightsyncPresets[i].effectDescription
            ))
        }

        return data

    }


    /**
     * The mirror of ysListToVossLightSyncList, with the same non-null rule for effectName.
     */
    fun vossListToYsLightSyncList (lightsyncPresets: List<LightSync>):
            List<YellowstoneLightSync>  {
        var data = mutableListOf<YellowstoneLightSync>()

        for(i in lightsyncPresets.indices)
        {

            data.add(YellowstoneLightSync(
                effectId = lightsyncPresets[i].effectId,
                effectName = lightsyncPresets[i].effectName!!,
                positionIndex= lightsyncPresets[i].positionIndex,
                isActive = lightsyncPresets[i].isActive,
                micLed = lightsyncPresets[i].micLed,
                effectDescription = lightsyncPresets[i].effectDescription
            ))
        }

        return data

    }


    fun updateYsLightSyncData(presetData: YellowstoneLightSync)
    {

        YellowstoneLightSyncRepository.updateLightSyncData(presetData)
    }


    /**
     * The address is null when no device is connected, and it is passed on to the mapping
     * unchanged.
     */
    fun updateChecksumMacAddressMapping(checksum: Long)
    {
        var macAddress : String? = BLEUtility.activeDevice?.address
        Timber.d(" Checksum " + checksum + " macAddress " + macAddress)
        ChecksumMacAddressMappingRepository.updateVossHeadSetProfileCheckSum(checksum,
            macAddress)

    }
}

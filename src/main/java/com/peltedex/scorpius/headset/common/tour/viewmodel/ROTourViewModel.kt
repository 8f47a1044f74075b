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

class ROTourViewModel(application: Application) :
    DeviceBaseViewModel(application) {

    var activeDevice: ICPPDevice? = null
    var isRODBDataloaded: MutableLiveData<Boolean> =
        MutableLiveData(false)
    var getSourceInfoList = arrayListOf<ROGetSourceInfoModel>()

    var isDataAPICalled = false
    var preferenceProvider: PreferenceProvider? = null

    var activeHeasetHeadphone: RogueOneHeadsetPreset? = null

    //list of headset presets
    private var roHeadsetPresetlist: ArrayList<RogueOneHeadsetPreset>

    private var vossHeadphoneRepositor: VossHeadphoneRepository

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var activeHeasetLightSync: LightSync

    var activeVossHeasetHeadphone: VossHeadsetPreset? = null
    var activeYsHeasetHeadphone: YellowstoneHeadphonePreset? = null
    var activeLumaHeasetHeadphone: LumaHeadphonePreset? = null
    var activeVossHeasetMicrophone: VossMicrophonePreset? = null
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
    var activeSource:MutableLiveData<Int> = MutableLiveData()

    private val headsetVossProfileRepository: VossProfileRepository


    private var ysHeadphoneRepositor: YellowstoneHeadphoneRepository
    private var lumaHeadphoneRepositor: LumaHeadphoneRepository
    private var ysMicrophoneRepositor: YellowstoneMicrophoneRepository
    private var ysLightSyncRepository: YellowstoneLightSyncRepository
    private var quakeHeadphoneRepositor: QuakeHeadphoneRepository
    private var quakeMicrophoneRepositor: QuakeMicrophoneRepository

    val _uiStateFlow: MutableStateFlow<UiStateFlow> = MutableStateFlow(UiStateFlow.Waiting)
    /**
     * A read-only view of _uiStateFlow that starts in the Waiting state.
     */
    var uiStateFlow: StateFlow<UiStateFlow> = _uiStateFlow.asStateFlow()

    var sharedAudioMode:MutableLiveData<Int> = MutableLiveData(-1)

    /**
     * Every repository is built from the Application context, which outlives any single screen.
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

    fun setpreferenceProvider(preferenceProvider: PreferenceProvider){
        this.preferenceProvider = preferenceProvider
    }

    /**
     * Returns the repository's LiveData as is, so observers receive later database changes.
     */
    fun allLightSyncData(): LiveData<List<LightSync>>{
        return lightSyncRepository.allLightSyncData
    }

    /**
     * Does nothing when activeDeviceData is null; the device and preferenceProvider are then left
     * as they were.
     */
    suspend fun initManagerForData(
        activeDeviceData: ICPPDevice?,
        preferenceProvider: PreferenceProvider
    ) {
        if (activeDeviceData != null) {
            activeDevice = activeDeviceData
            // Must be stored before seeding, since createVossProfileList writes the active profile
            // through this field.
            this.preferenceProvider = preferenceProvider
            // Exact, case-sensitive match: any other productType, including null, takes the
            // RogueOne path below.
            if (preferenceProvider.productType == "voss" || preferenceProvider.productType == "yellowstone" || preferenceProvider.productType == "luma") {
                // Seeding runs before the firmware lookup, so a default profile row and its active
                // profile id exist by then.
                insertVossProfileIntialData()
                getHeadsetProfileUUIDFromFirmware(0)
            } else {
                getActiveSource_2()
                // The database check and the EQ fetch run on the IO dispatcher, so the LiveData is
                // updated with postValue; setValue would throw off the main thread.
                withContext(Dispatchers.IO) {
                    // An empty table marks the data as not loaded and triggers getROEQInfo;
                    // otherwise the stored data is reported as loaded.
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
     * Seeds only into an empty profile table, so repeated calls never duplicate the default
     * profile.
     */
    private fun insertVossProfileIntialData(){
        if (checkVossProfileIsEmpty()) {
            val vossProfileList = createVossProfileList()
            // Inserts through the repository class itself, not through
            // headsetVossProfileRepository.
            VossProfileRepository.insertAllHeadsetProfileData(vossProfileList)
        }
    }
    private fun checkVossProfileIsEmpty():Boolean{
        return headsetVossProfileRepository.checkIsEmpty()
    }
    private fun checkYsProfileIsEmpty():Boolean{
        return ysHeadphoneRepositor.checkIsEmpty()
    }

    private fun createVossProfileList(): List<VossProfiles> {
        val list = ArrayList<VossProfiles>(4)
            list.add(
                VossProfiles(
                    0, UUIDGenerator.uuid,
                    "Default", true, true, 0, 0L, 0, 0, 10, 0,
                    0, "", 0, 0, 0, "", 0, 0
                )
            )
        // Makes the seeded "Default" profile the active one. This runs only when the table was
        // empty, and it is skipped if preferenceProvider is null.
        preferenceProvider?.setActiveHeadsetProfile(list[0].profileId)
        return list
    }

}

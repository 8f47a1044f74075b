/*
 * Reads and writes headset EQ presets, sending device reads to the UI through a state flow and
 * handing storage to repository singletons. getHeadphonePresetDetails fetches the active device's
 * EQ on background schedulers and emits it into _uiStateFlow, which starts as Waiting.
 * setActiveHeadphonePreset writes a preset to the device, sometimes after a flat reset, and saves
 * the preset to the database only once the device write completes. Database reads return LiveData
 * from the EQProfileRepository instance obtained in init, while writes call the repository's
 * static functions.
 */
package com.peltedex.scorpius.headset.carbonite.headphones.viewmodel

import android.app.Application
import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import com.peltedex.scorpius.common.ui.viewmodel.DeviceBaseViewModel
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.data.database.entity.HeadsetEQProfile
import com.peltedex.scorpius.data.repositories.HeadsetProfileRepository
import com.peltedex.scorpius.headset.carbonite.data.repositories.EQProfileRepository
import com.peltedex.scorpius.headset.carbonite.headphones.adapter.EditCuratedPresetAdapter
import com.peltedex.scorpius.headset.carbonite.headphones.adapter.EditCustomPresetAdapter
import com.peltedex.scorpius.headset.carbonite.headphones.adapter.ExpandableHeadsetPresetAdapter
import com.peltedex.scorpius.headset.carbonite.headphones.model.ExpandableChoosePresetModel
import com.garnelix.ue.centurion.cpp.device.ICPPDevice
import com.garnelix.ue.centurion.cpp.devicedata.HeadsetEQInfo
import com.garnelix.ue.centurion.eq.HeadsetEQSetting
import com.garnelix.ue.centurion.utils.applyBackgroundTaskSchedulers
import io.reactivex.Completable
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import timber.log.Timber

class HeadsetHeadphoneViewModel(application: Application) : DeviceBaseViewModel(application) {

    var mContext: Context? = null

    //observe current state of UI.
    val _uiStateFlow: MutableStateFlow<UiStateFlow> =
        MutableStateFlow(UiStateFlow.Waiting)
    /**
     * Read-only view of _uiStateFlow, so collectors see each value that getHeadphonePresetDetails
     * assigns.
     */
    var uiStateFlow: StateFlow<UiStateFlow> = _uiStateFlow.asStateFlow()

    lateinit var editCuratedAdaptor: EditCuratedPresetAdapter
    lateinit var editCustomAdaptor: EditCustomPresetAdapter
    var presetAdapterList: ArrayList<ExpandableChoosePresetModel> = ArrayList()

    var allHeadphonePresetList: ArrayList<HeadsetEQProfile> = arrayListOf()

    var curatedPresetAdapterList: ArrayList<HeadsetEQProfile> = arrayListOf()
    var customPresetAdapterList: ArrayList<HeadsetEQProfile> = arrayListOf()


    lateinit var mAdaptor: ExpandableHeadsetPresetAdapter
    private var headphonePresetRepository: EQProfileRepository? = null

    /**
     * Both LiveData fields are assigned in init from the repository instance and stay null if that
     * instance is null.
     */
    var maxPresetID: LiveData<Int>? = null
    var maxCustomPresetPosition: LiveData<Int>?=null

    var headphonePresetDataFetched: Boolean = false

    var headphonePresetCount: Int = 0


    init {
        headphonePresetRepository = EQProfileRepository.getInstance(application)
        maxPresetID = headphonePresetRepository?.maxEQProfileID
        maxCustomPresetPosition = headphonePresetRepository?.maxCustomPresetPosition
    }

    /**
     * States pushed to the UI; Waiting is the value the flow holds before any device read
     * succeeds.
     */
    interface UiStateFlow {

        data class HeadphonePresetInfo(var headphonePresetInfo: HeadsetEQInfo?) : UiStateFlow
        data class ActiveHeadphonePreset(var activeHeadphonePreset: HeadsetEQProfile?) : UiStateFlow

        object Waiting : UiStateFlow
    }

    /**
     * Does nothing when no device is active, and a failed read is only logged, so the flow keeps
     * its previous state.
     */
    fun getHeadphonePresetDetails() {
        var device: ICPPDevice?
        device = Utility.activeDevice
        if (device != null) {
            device!!.getHeadsetEQ()
                .applyBackgroundTaskSchedulers()
                .subscribe({ headsetEQInfo ->
                    _uiStateFlow.value = UiStateFlow.HeadphonePresetInfo(headsetEQInfo)
                }) { t: Throwable? ->
                    Timber.w(
                        t,
                        "failed to get EQ Profile"
                    )
                }
        }
    }

    fun setActiveHeadphonePreset(activeHeadphonePreset: HeadsetEQProfile) {
        var device: ICPPDevice?
        device = Utility.activeDevice
        if (device != null) {
            var setActiveHeadphonePreset =
                HeadsetEQSetting.values().get(activeHeadphonePreset.eqMode)
            var completable: Completable? = null

            // Modes other than immersive/footstep are first reset to a flat immersive profile
            if (setActiveHeadphonePreset != HeadsetEQSetting.ASTRO_IMMERSIVE && setActiveHeadphonePreset != HeadsetEQSetting.ASTRO_FOOTSTEP) {
                // Sends a flat immersive profile with all five bands at 0 and waits 100 ms before
                // the real preset is written.
                completable = device.setHeadsetEQ(
                    HeadsetEQInfo(
                        HeadsetEQSetting.ASTRO_IMMERSIVE,
                        com.garnelix.ue.centurion.eq.HeadsetEQProfile(0, 0, 0, 0, 0)
                    )
                ).delay(100, TimeUnit.MILLISECONDS)
            } else {
                // An already-completed Completable, so andThen subscribes to the preset write at
                // once for immersive and footstep modes.
                completable = Completable.complete()
            }

            // andThen starts the preset write only after the reset completes, so a failed reset
            // skips both the preset write and the database update. Stored band values are scaled
            // by 10 before sending, so a band1 of 3 goes to the device as 30.
            completable.andThen(
                device.setHeadsetEQ(
                    HeadsetEQInfo(
                        setActiveHeadphonePreset,
                        com.garnelix.ue.centurion.eq.HeadsetEQProfile(
                            activeHeadphonePreset.frequency.band1 * 10,
                            activeHeadphonePreset.frequency.band2 * 10,
                            activeHeadphonePreset.frequency.band3 * 10,
                            activeHeadphonePreset.frequency.band4 * 10,
                            activeHeadphonePreset.frequency.band5 * 10
                        )
                    )
                )
            ).applyBackgroundTaskSchedulers()
                .subscribe({
                    Log.i("EQ Data update", "Updated data successfully")
                    // Runs only after the device has accepted every write, so the database copy
                    // follows the device rather than the request.
                    updateHeadphonePreset(activeHeadphonePreset)
                }) { t: Throwable? ->
                    Timber.w(
                        t,
                        "Failed to set active headphone profile"
                    )
                }

        }
    }

    /**
     * Returns null rather than a LiveData when the repository instance is null.
     */
    fun getHeadphonePresetForModeFromDatabase( eqMode: Int): LiveData<HeadsetEQProfile>?{
        return headphonePresetRepository?.getEQProfileForModeFromDatabase(eqMode)
    }

    fun getAllHeadsetPresetData(): LiveData<List<HeadsetEQProfile>>? {
        return headphonePresetRepository?.getAllEQProfileData()
    }

    /**
     * Passes both ids unchanged to HeadsetProfileRepository.
     */
    fun updateHeadphonePresetIDOnActiveHeadphonePreset(activeEQProfileId: Int, profileId: Int) {
        HeadsetProfileRepository.updateEQProfileIDOnActiveHeadsetProfile(activeEQProfileId, profileId)
    }
    /**
     * This and the methods below call EQProfileRepository's static functions, not the instance
     * held in headphonePresetRepository, so they work even when that field is null.
     */
    fun updateAllHeadphonePresets(presetList: List<HeadsetEQProfile>) {
        EQProfileRepository.updateAllEQProfileData(presetList)
    }

    fun updateHeadphonePreset(preset: HeadsetEQProfile){
        EQProfileRepository.updateEQProfileData(preset)
    }

    fun deleteHeadphonePreset(presetId: Int) {

        EQProfileRepository.deleteEQProfileData(presetId)

    }

    fun insertHeadphonePresetData(headphonePreset: HeadsetEQProfile) {
        EQProfileRepository.insertEQProfileData(headphonePreset)
    }

}

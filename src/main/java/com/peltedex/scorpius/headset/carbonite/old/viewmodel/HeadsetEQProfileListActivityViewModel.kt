/*
 * Exposes headset EQ profile data and actions to a screen. Database and server work is delegated
 * to EQProfileRepository, and EQ band writes to the headset go to an injected CPPCarboniteManager.
 * Callers inject the manager and its listener through the setup methods, call init() to bind the
 * LiveData lists, and call observeEvent() to get EQ-change notifications from the active device
 * forwarded to that listener. Most local writes go through EQProfileRepository's class-level
 * functions, while reads and server calls go through the instance held here and are silently
 * skipped when it is null. The event subscription is disposed in onCleared.
 */
package com.peltedex.scorpius.headset.carbonite.old.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import com.peltedex.scorpius.common.centurionastromanagers.CPPAstroManager
import com.peltedex.scorpius.common.retrofit.model.request.DeleteEQProfileRequest
import com.peltedex.scorpius.common.retrofit.model.request.HeadsetProfileChecksumRequestModel
import com.peltedex.scorpius.common.retrofit.network.NetworkResponseCallback
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.data.database.entity.HeadsetEQProfile
import com.peltedex.scorpius.headset.carbonite.carbonitemanagers.CPPCarboniteManager
import com.peltedex.scorpius.headset.carbonite.carbonitemanagers.CPPCarboniteManagerListener
import com.peltedex.scorpius.headset.carbonite.data.repositories.EQProfileRepository
import com.garnelix.ue.centurion.cpp.notificate.notification.UserEQChangedEventNotification
import com.garnelix.ue.centurion.eq.HeadsetEQSetting
import com.garnelix.ue.centurion.notificate.INotification

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class HeadsetEQProfileListActivityViewModel(val app: Application) : AndroidViewModel(app) {

    /**
     * Obtained at construction and fetched again in init(); every call made through this field is
     * skipped silently whenever it is null.
     */
    private var eqProfileRepository: EQProfileRepository? = EQProfileRepository.getInstance(app)
    private var cppCarboniteManager: CPPCarboniteManager? = null
    private var cppCarboniteManagerListener: CPPCarboniteManagerListener? = null

    /**
     * These LiveData fields, including maxEQProfileID, stay null until init() runs, so observers
     * should attach only after that call.
     */
    var baseEQProfileDataList: LiveData<List<HeadsetEQProfile>>? = null
        private set
    var customEQProfileDataList: LiveData<List<HeadsetEQProfile>>? = null
        private set
    var maxEQProfileID: LiveData<Int>? = null
    private var cppConfigAstroManager: CPPAstroManager? = null
    private var eventDisposable: Disposable? = null

    /**
     * Call this before setHeadsetEQBankDetails or observeEvent. Without the manager, bank writes
     * are skipped; without the listener, EQ-change events are dropped.
     */
    fun setupCPPEQProfilesManager(cppCarboniteManager: CPPCarboniteManager?, cppCarboniteManagerListener: CPPCarboniteManagerListener?) {
        this.cppCarboniteManager = cppCarboniteManager
        this.cppCarboniteManagerListener = cppCarboniteManagerListener
    }

    fun setupCPPConfigAstroManager(cppConfigAstroManager: CPPAstroManager?) {
        this.cppConfigAstroManager = cppConfigAstroManager
    }

    /**
     * Rebinds the exposed LiveData fields to whatever the repository returns at this moment,
     * replacing any values set by an earlier call.
     */
    fun init() {
        eqProfileRepository = EQProfileRepository.getInstance(app)
        maxEQProfileID = eqProfileRepository?.maxEQProfileID
        baseEQProfileDataList = eqProfileRepository?.baseEQProfileData
        customEQProfileDataList = eqProfileRepository?.customEQProfileData
    }

    /**
     * Local database writes like this one use EQProfileRepository's class-level functions, so they
     * run even when the instance field is null.
     */
    fun deleteHeadSetProfiles(ids: List<Int>?) {
        EQProfileRepository.deleteHeadSetEQProfiles(ids)
    }

    fun getAllEQProfileData() = eqProfileRepository?.getAllEQProfileData()

    fun getDefaultEQProfileIds(customModeValue: Int): LiveData<List<Int>>? {
        return eqProfileRepository?.getDefaultEQProfileIds(customModeValue)
    }

    fun insertEQProfileData(headsetEqProfile: HeadsetEQProfile?) {
        EQProfileRepository.insertEQProfileData(headsetEqProfile)
    }

    /**
     * The outcome reaches the caller only through networkResponseCallback; this method returns
     * nothing.
     */
    fun getEqProfileData(userId: String?, networkResponseCallback: NetworkResponseCallback?, eqProfileId: Int?) {
        eqProfileRepository?.getEqualizerProfileInfo(userId, networkResponseCallback, eqProfileId)
    }

    /**
     * A null request is dropped here, so the callback is never invoked in that case.
     */
    fun deleteEQProfileData(networkResponseCallback: NetworkResponseCallback?, deleteEQProfileRequest: DeleteEQProfileRequest?) {
        deleteEQProfileRequest?.let {
            eqProfileRepository?.deleteEQProfileData(networkResponseCallback, it)
        }
    }

    fun deleteEQProfileDataLocally(eqProfileId: Int) {
        EQProfileRepository.deleteEQProfileData(eqProfileId)
    }

    /**
     * If the repository is null, nothing runs and the callback is never called.
     */
    fun updateEQProfileData(networkResponseCallback: NetworkResponseCallback?, headsetEqProfile: HeadsetEQProfile?) {
        if (eqProfileRepository != null) eqProfileRepository!!.updateEQProfileData(networkResponseCallback, headsetEqProfile)
    }

    fun updateEQProfileDataLocally(headsetEqProfile: HeadsetEQProfile?) {
        EQProfileRepository.updateEQProfileData(headsetEqProfile)
    }

    fun syncEqProfileDataToServer(networkResponseCallback: NetworkResponseCallback?, headsetEqProfile: HeadsetEQProfile?) {
        eqProfileRepository?.syncEqProfileDataToServer(networkResponseCallback, headsetEqProfile)
    }

    fun getEQProfileFromDatabase(eqProfileId: Int): LiveData<HeadsetEQProfile>? {
        return eqProfileRepository?.getEQProfileFromDatabase(eqProfileId)
    }

    fun getEQProfileForModeFromDatabase(eqMode: Int): LiveData<HeadsetEQProfile>? {
        return eqProfileRepository?.getEQProfileForModeFromDatabase(eqMode)
    }

    /**
     * Sends the five band values for the given mode through the manager, with the fixed value 103
     * passed first. A null mode or an unset manager makes this a no-op.
     */
    fun setHeadsetEQBankDetails(mode: HeadsetEQSetting?, band1: Int, band2: Int, band3: Int, band4: Int, band5: Int) {
        mode?.let {
            cppCarboniteManager?.setHeadsetEQBankDetails(103, mode, band1, band2, band3, band4, band5)
        }
    }

    fun getHeadsetEQBankDetails() = Unit

    /**
     * Only UserEQChangedEventNotification is forwarded, on the main thread; other notifications
     * are ignored. Nothing is subscribed when there is no active device, and each call replaces the
     * previous subscription.
     */
    fun observeEvent() {
        Utility.activeDevice?.let {
            eventDisposable?.dispose()
            it.observeNotification
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<INotification> {
                    // Storing the disposable lets a later observeEvent call or onCleared cancel
                    // this subscription.
                    override fun onSubscribe(disposable: Disposable) {
                        eventDisposable = disposable
                    }

                    // Only the notification's headerInfo is passed on to the listener's
                    // onGetHeadsetEQBankDetails.
                    override fun onNext(value: INotification) {
                        if (value is UserEQChangedEventNotification) {
                            val headsetEQInfo = value.headerInfo
                            cppCarboniteManagerListener?.onGetHeadsetEQBankDetails(headsetEQInfo)
                        }
                    }

                    override fun onError(e: Throwable) {


                    }

                    override fun onComplete() = Unit
                })
        }
    }

    /**
     * Disposing before super.onCleared keeps notifications from reaching the listener after the
     * view model is cleared.
     */
    override fun onCleared() {
        eventDisposable?.dispose()
        super.onCleared()
    }

    /**
     * Sends the whole list in one repository call; with a null repository, nothing is sent.
     */
    fun syncNewProfileEqProfileDataToServer(networkResponseCallback: NetworkResponseCallback?, headsetEqProfileList: List<HeadsetEQProfile>?) {
        eqProfileRepository?.syncNewProfileEqProfileDataToServer(networkResponseCallback, headsetEqProfileList)
    }

    fun getEQProfile(eqProfileId: Int) = eqProfileRepository?.getEQProfile(eqProfileId)

    fun getHeadsetProfilesInfoFromFirmware() = Unit

    /**
     * Nothing is sent and the callback is not called when the request model is null.
     */
    fun updateHeadsetProfileChecksumDataOnServer(responseCallback: NetworkResponseCallback?, headsetProfileChecksumRequestModel: HeadsetProfileChecksumRequestModel?) {
        headsetProfileChecksumRequestModel?.let {
            eqProfileRepository
                ?.updateHeadsetProfileChecksumDataOnServer(responseCallback, headsetProfileChecksumRequestModel)
        }

    }

    /**
     * Stores the checksum against profileId through the class-level repository function,
     * independent of the instance field.
     */
    fun updateHeadSetProfileCheckSumToDatabase(checksum: Long, profileId: Int) {
        EQProfileRepository.updateHeadSetProfileCheckSum(checksum, profileId)
    }

    /**
     * Unlike the other local writes, this bulk insert goes through the instance and is skipped
     * when eqProfileRepository is null.
     */
    fun insertAllEQProfileData(headsetEqProfiles: List<HeadsetEQProfile>) {
        if (eqProfileRepository != null) {
            eqProfileRepository!!.insertAllEQProfileData(headsetEqProfiles)
        }


    }

}

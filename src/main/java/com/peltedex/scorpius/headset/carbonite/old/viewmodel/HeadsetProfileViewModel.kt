/*
 * Connects headset profile screens to HeadsetProfileRepository for the local database and the
 * server, and to a device manager for commands sent to the headset. init() fills three LiveData
 * properties that stay null until it runs. setupCppHeadsetProfileManager supplies the manager and
 * listener, and each firmware command is skipped while the manager is null. observeEvent
 * subscribes to the active device's notifications and routes microphone status and mixer balance
 * changes to the listener, keeping the subscription in notificationDisposable for
 * unsubscribeObserver. The class is open and is extended by HeadsetNewProfileViewModel.
 */
package com.peltedex.scorpius.headset.carbonite.old.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import com.peltedex.scorpius.common.retrofit.model.request.HeadsetProfileChecksumRequestModel
import com.peltedex.scorpius.common.retrofit.model.request.HeadsetProfileEQProfileRequestModel
import com.peltedex.scorpius.common.retrofit.model.request.HeadsetProfileMicrophoneRequestModel
import com.peltedex.scorpius.common.retrofit.model.request.HeadsetProfileNameRequestModel
import com.peltedex.scorpius.common.retrofit.model.request.HeadsetProfileUUIDRequestModel
import com.peltedex.scorpius.common.retrofit.network.NetworkResponseCallback
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.data.database.entity.HeadsetProfile
import com.peltedex.scorpius.data.repositories.HeadsetProfileRepository
import com.peltedex.scorpius.headset.carbonite.carbonitemanagers.CPPCarboniteManager
import com.peltedex.scorpius.headset.carbonite.carbonitemanagers.CPPCarboniteManagerListener
import com.garnelix.ue.centurion.cpp.notificate.notification.HeadsetMicStatusChangedEventNotification
import com.garnelix.ue.centurion.cpp.notificate.notification.HeadsetMixerBalanceChangedEventNotification
import com.garnelix.ue.centurion.notificate.INotification

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

/**
 * Headset profile view model to handle requests from different Headset Profile view(s).
 */
open class HeadsetProfileViewModel(application: Application) : AndroidViewModel(
    application
) {
    /**
     * Built once in the init block from the application and shared by every instance-level call.
     * Companion calls bypass it.
     */
    private val headsetProfileRepository: HeadsetProfileRepository
    /**
     * Null until setupCppHeadsetProfileManager runs. Each firmware command checks it and does
     * nothing while it is null.
     */
    private var cppCarboniteManager: CPPCarboniteManager? = null
    /**
     * Read at each notification, so setting it after observeEvent still takes effect on the live
     * subscription.
     */
    private var cppCarboniteManagerListener: CPPCarboniteManagerListener? = null

    // Subscription of the device notification stream, disposed in unsubscribeObserver()
    private var notificationDisposable: Disposable? = null
    /**
     * This property and the next two are null until init() runs. Only this class can assign them.
     */
    var headsetProfileLiveData: LiveData<List<HeadsetProfile>>? = null
        private set
    var maxHeadsetProfileId: LiveData<Int>? = null
        private set
    var inactiveHeadsetProfileLiveData: LiveData<List<HeadsetProfile>>? = null
        private set

    init {
        headsetProfileRepository = HeadsetProfileRepository(application)
    }

    /**
     * Setup Carbonite manager
     *
     * @param cppCarboniteManager cppCarboniteManager instance of the CPPCarboniteManager
     * class
     */
    fun setupCppHeadsetProfileManager(
        cppCarboniteManager: CPPCarboniteManager?,
        cppCarboniteManagerListener: CPPCarboniteManagerListener?
    ) {
        this.cppCarboniteManager = cppCarboniteManager
        this.cppCarboniteManagerListener = cppCarboniteManagerListener
    }

    fun init() {
        // Calling init() again replaces all three LiveData objects. Observers attached to the old
        // objects stay on the old ones.
        headsetProfileLiveData = headsetProfileRepository.getAllHeadsetProfileData()
        maxHeadsetProfileId = headsetProfileRepository.getMaxHeadsetProfileId()
        inactiveHeadsetProfileLiveData =
            headsetProfileRepository.getAllInactiveHeadsetProfileData()
    }

    fun updateAllHeadSetProfile(headsetProfileList: List<HeadsetProfile?>?) {
    }

    fun deleteHeadSetProfiles(ids: List<Int>?) {
        // Companion call. The id list, including a null one, goes to the repository unchanged.
        HeadsetProfileRepository.Companion.deleteHeadSetProfiles(ids)
    }

    fun insertHeadsetProfileData(headsetProfile: HeadsetProfile?) {
        HeadsetProfileRepository.Companion.insertHeadsetProfileData(headsetProfile)
    }

    /**
     * Unlike headsetProfileLiveData, each read queries the repository again, and it is available
     * without init().
     */
    val allHeadsetProfileData: LiveData<List<HeadsetProfile>>
        get() = headsetProfileRepository.getAllHeadsetProfileData()

    fun deleteHeadSetProfile(profile_id: Int) {
        HeadsetProfileRepository.Companion.deleteHeadSetProfile(profile_id)
    }

    fun updateHeadSetProfileName(name: String?, profile_id: Int) {
        HeadsetProfileRepository.Companion.updateHeadSetProfileName(name, profile_id)
    }

    /**
     * Open, so a subclass may override it. The base version stores the index for the given profile
     * through the repository.
     */
    open fun updateMixValueOnActiveHeadsetProfile(activeMixIndex: Int, profileId: Int) {
        headsetProfileRepository.updateMixValueOnActiveHeadsetProfile(activeMixIndex, profileId)
    }

    /**
     * Calls the same repository method with the same argument order as
     * updateHeadSetProfileMicrophoneDetails, but this one can be overridden.
     */
    open fun updateMicrophoneDataOnActiveHeadsetProfile(
        profileId: Int,
        internalNoiseGateValue: Int,
        internalSideToneValue: Int,
        boomNoiseGateValue: Int,
        boomSideToneValue: Int
    ) {
        headsetProfileRepository.updateHeadSetProfileMicrophoneDetails(
            profileId,
            internalNoiseGateValue,
            internalSideToneValue,
            boomNoiseGateValue,
            boomSideToneValue
        )
    }

    val headsetProfilesInfoFromFirmware: Unit
        get() {
        }

    fun getHeadsetProfileUUIDFromFirmware(profileIndex: Int) {
    }

    /**
     * Set headset active profile UUID to Device.
     *
     * @param uuid UUID of the profile.
     */
    fun setHeadsetActiveProfileUUIDToFirmware(uuid: String?) {
        // A null uuid and a missing manager both skip the call silently. Otherwise the uuid is
        // sent after a fixed leading constant.
        if (uuid != null && cppCarboniteManager != null) {
            cppCarboniteManager!!.setHeadsetActiveProfileUUID(
                209,
                uuid
            )
        }
    }

    fun resetHeadsetActiveProfileSettings(checksum: Int) {
        if (cppCarboniteManager != null) {
            // Skipped when no manager is set. Otherwise the checksum is passed as an Int after a
            // fixed leading constant.
            cppCarboniteManager!!.resetHeadsetActiveProfileSettings(
                212,
                checksum
            )
        }
    }

    fun setPreemptOnboardSwitching(mode: Int) {
        // Same pattern as above: with no manager there is no call, and mode is passed unchanged.
        if (cppCarboniteManager != null) {
            cppCarboniteManager!!.setPreemptOnboardSwitching(
                211,
                mode
            )
        }
    }

    fun updateHeadSetProfileCheckSumToDatabase(checksum: Long, profileId: Int) {
        // Companion call. The stored checksum is a Long, unlike the Int sent by
        // resetHeadsetActiveProfileSettings.
        HeadsetProfileRepository.Companion.updateHeadSetProfileCheckSum(checksum, profileId)
    }

    fun updateEQProfileIDOnActiveHeadsetProfile(activeEQProfileId: Int, profileId: Int) {
        HeadsetProfileRepository.Companion.updateEQProfileIDOnActiveHeadsetProfile(
            activeEQProfileId,
            profileId
        )
    }

    fun getActiveEQProfileIdOfProfile(): LiveData<Int> {
        // No profile id is passed, so the repository decides which profile's EQ id is returned.
        return headsetProfileRepository.getActiveEQProfileIdOfProfile()
    }

    fun getHeadsetMixValueOfProfile(): LiveData<Int> {
        // As above but for the mix value: the repository picks the profile.
        return headsetProfileRepository.getHeadsetMixValueOfProfile()
    }

    fun updateHeadSetProfileMicrophoneDetails(
        profileId: Int,
        internalNoiseGate: Int,
        internalSideTone: Int,
        boomNoiseGate: Int,
        boomSideTone: Int
    ) {
        // Values go through in the order profile id, internal noise gate, internal side tone, boom
        // noise gate, boom side tone.
        headsetProfileRepository.updateHeadSetProfileMicrophoneDetails(
            profileId,
            internalNoiseGate, internalSideTone, boomNoiseGate, boomSideTone
        )
    }

    fun updateHeadsetProfileUUIDToDatabase(profileId: Int, uuid: String?) {
        // Companion call. A null uuid is passed on unchanged.
        HeadsetProfileRepository.Companion.updateHeadsetProfileUUIDToDatabase(profileId, uuid)
    }

    fun syncHeadsetProfileDataToServer(
        networkResponseCallback: NetworkResponseCallback?,
        headsetProfile: HeadsetProfile?
    ) {
        // Both arguments must be non-null. If either is null, a NullPointerException is thrown
        // here before the repository is reached.
        headsetProfileRepository.syncHeadsetProfileDataToServer(
            networkResponseCallback!!,
            headsetProfile!!
        )
    }

    fun syncHeadsetProfileDataFromServer(
        userId: String?,
        responseCallback: NetworkResponseCallback?,
        headsetProfileId: Int?
    ) {
        // The nullable user id, callback and profile id are all passed on unchanged.
        headsetProfileRepository.syncHeadsetProfileDataFromServer(
            userId,
            responseCallback,
            headsetProfileId
        )
    }

    fun deleteHeadsetProfileFromServer(
        responseCallback: NetworkResponseCallback?,
        headsetProfile: Int,
        userId: String?
    ) {
        headsetProfileRepository.deleteHeadsetProfileFromServer(
            responseCallback,
            headsetProfile,
            userId
        )
    }

    fun updateHeadsetProfileStatusDataOnServer(
        responseCallback: NetworkResponseCallback?,
        headsetProfile: HeadsetProfile?,
        headsetProfileList: List<HeadsetProfile?>?
    ) {
        // Null entries are removed and a null list stays null, so [p1, null, p2] reaches the
        // repository as [p1, p2].
        headsetProfileRepository.updateHeadsetProfileStatusDataOnServer(
            responseCallback,
            headsetProfile,
            headsetProfileList?.filterNotNull()
        )
    }

    fun updateHeadsetProfileMicrophoneDataOnServer(
        responseCallback: NetworkResponseCallback?,
        headsetProfileMicrophoneRequestModel: HeadsetProfileMicrophoneRequestModel?
    ) {
        // With a null request model nothing is sent, and the callback is never invoked from here.
        // The next four methods follow the same rule.
        if (headsetProfileMicrophoneRequestModel != null) headsetProfileRepository.updateHeadsetProfileMicrophoneDataOnServer(
            responseCallback,
            headsetProfileMicrophoneRequestModel
        )
    }

    fun updateHeadsetProfileEQProfileDataOnServer(
        responseCallback: NetworkResponseCallback?,
        headsetProfileEQProfileRequestModel: HeadsetProfileEQProfileRequestModel?
    ) {
        if (headsetProfileEQProfileRequestModel != null) headsetProfileRepository.updateHeadsetProfileEQProfileDataOnServer(
            responseCallback,
            headsetProfileEQProfileRequestModel
        )
    }

    fun updateHeadsetProfileNameDataOnServer(
        responseCallback: NetworkResponseCallback?,
        headsetProfileNameRequestModel: HeadsetProfileNameRequestModel?
    ) {
        if (headsetProfileNameRequestModel != null) headsetProfileRepository.updateHeadsetProfileNameDataOnServer(
            responseCallback,
            headsetProfileNameRequestModel
        )
    }

    fun updateHeadsetProfileUUIDDataOnServer(
        responseCallback: NetworkResponseCallback?,
        headsetProfileUUIDRequestModel: HeadsetProfileUUIDRequestModel?
    ) {
        if (headsetProfileUUIDRequestModel != null) headsetProfileRepository.updateHeadsetProfileUUIDDataOnServer(
            responseCallback,
            headsetProfileUUIDRequestModel
        )
    }

    fun updateHeadsetProfileChecksumDataOnServer(
        responseCallback: NetworkResponseCallback?,
        headsetProfileChecksumRequestModel: HeadsetProfileChecksumRequestModel?
    ) {
        if (headsetProfileChecksumRequestModel != null) headsetProfileRepository.updateHeadsetProfileChecksumDataOnServer(
            responseCallback,
            headsetProfileChecksumRequestModel
        )
    }

    val headsetMicConnectedStatus: Unit
        get() {
        }

    /**
     * microphone connected status and mixer balance changed notifications
     */
    fun observeEvent() {
        // With no active device nothing is subscribed. Notifications are read on the io scheduler
        // and delivered on the main thread, so both listener callbacks run on the main thread.
        // Each call replaces the previous subscription.
        unsubscribeObserver()
        Utility.activeDevice?.observeNotification?.subscribeOn(Schedulers.io())
            ?.observeOn(AndroidSchedulers.mainThread())
            ?.subscribe(object : Observer<INotification> {
                // Called before any onNext, so the handle is stored even if the stream never
                // emits.
                override fun onSubscribe(d: Disposable) {
                    notificationDisposable = d
                }
                override fun onNext(iNotification: INotification) {
                    // Only microphone status and mixer balance notifications are handled. All
                    // others are ignored.
                    if (iNotification is HeadsetMicStatusChangedEventNotification) {
                        val headsetMicrophoneInfoList =
                            (iNotification as HeadsetMicStatusChangedEventNotification).microphoneInfo
                        if (cppCarboniteManagerListener != null) cppCarboniteManagerListener!!.onGetMicConnectedStatus(
                            headsetMicrophoneInfoList
                        )
                    } else if (iNotification is HeadsetMixerBalanceChangedEventNotification) {
                        // The notification's balance is forwarded unchanged as the active mix
                        // level.
                        val activeMixIndex =
                            (iNotification as HeadsetMixerBalanceChangedEventNotification).balance
                        // As in the microphone branch, the listener is checked for null at each
                        // event, and the event is dropped while it is null.
                        if (cppCarboniteManagerListener != null) cppCarboniteManagerListener!!.onGetActiveMixLevel(
                            activeMixIndex
                        )
                    }
                }

                override fun onError(e: Throwable) {}
                override fun onComplete() {}
            })
    }

    /**
     * Unsubscribe Event observer
     */
    fun unsubscribeObserver() {
        // Disposing and then clearing means repeated calls, or a call before observeEvent, do
        // nothing further.
        notificationDisposable?.dispose()
        notificationDisposable = null
    }
}

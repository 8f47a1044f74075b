/*
 * Connects screens to three sources of headset profile data: the local database through
 * HeadsetProfileRepository, the server through callback-based sync calls, and the headset firmware
 * through CPPHeadsetProfileManager. Reads return LiveData from the repository instance, while most
 * local writes go to static repository methods. Firmware calls and event handling depend on
 * setupCppHeadsetProfileManager having supplied a manager and listener, and the cached LiveData
 * getters depend on init having run. observeEvent subscribes to the active device's notification
 * stream and forwards mic-status and mixer-balance events to the listener until
 * unsubscribeObserver disposes the subscription.
 */
package com.peltedex.scorpius.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.peltedex.scorpius.carbonitemanagers.CPPHeadsetProfileManager;
import com.peltedex.scorpius.data.database.entity.HeadsetProfile;
import com.peltedex.scorpius.data.repositories.HeadsetProfileRepository;
import com.peltedex.scorpius.retrofit.model.request.HeadsetProfileChecksumRequestModel;
import com.peltedex.scorpius.retrofit.model.request.HeadsetProfileEQProfileRequestModel;
import com.peltedex.scorpius.retrofit.model.request.HeadsetProfileMicrophoneRequestModel;
import com.peltedex.scorpius.retrofit.model.request.HeadsetProfileNameRequestModel;
import com.peltedex.scorpius.retrofit.model.request.HeadsetProfileUUIDRequestModel;
import com.peltedex.scorpius.retrofit.network.NetworkResponseCallback;
import com.peltedex.scorpius.utils.Utility;
import com.peltedex.scorpius.views.callback.CPPHeadsetProfileManagerListener;
import com.garnelix.ue.centurion.cpp.devicedata.HeadsetMicrophoneInfo;
import com.garnelix.ue.centurion.cpp.notificate.notification.HeadsetMicStatusChangedEventNotification;
import com.garnelix.ue.centurion.cpp.notificate.notification.HeadsetMixerBalanceChangedEventNotification;
import com.garnelix.ue.centurion.notificate.INotification;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class HeadsetProfileViewModel extends AndroidViewModel {

    private HeadsetProfileRepository headsetProfileRepository;
    /**
     * Cached by init and null until init is called, like maxHeadsetProfileId and
     * inactiveHeadsetProfileLiveData.
     */
    private LiveData<List<HeadsetProfile>> headsetProfileLiveData;
    private CPPHeadsetProfileManager cppHeadsetProfileManager;
    private CPPHeadsetProfileManagerListener cppHeadsetProfileManagerListener;
    private LiveData<Integer> maxHeadsetProfileId;
    private LiveData<List<HeadsetProfile>> inactiveHeadsetProfileLiveData;
    /**
     * Holds the current subscription to the device notification stream, so a later observeEvent or
     * unsubscribeObserver can dispose it.
     */
    private Disposable notificationDisposable;

    public HeadsetProfileViewModel(@NonNull Application application) {
        super(application);
        headsetProfileRepository = new HeadsetProfileRepository(application);
    }

    /**
     * Must run before any firmware call or observeEvent. The firmware methods silently do nothing
     * while the manager is null, and incoming events are delivered to the listener stored here.
     */
    public void setupCppHeadsetProfileManager(CPPHeadsetProfileManager cppHeadsetProfileManager,
                                              CPPHeadsetProfileManagerListener cppHeadsetProfileManagerListener) {
        this.cppHeadsetProfileManager = cppHeadsetProfileManager;
        this.cppHeadsetProfileManagerListener = cppHeadsetProfileManagerListener;
    }

    /**
     * Fetches the three LiveData sources once and caches them, so getHeadsetProfileLiveData,
     * getMaxHeadsetProfileId and getInactiveHeadsetProfileLiveData return the same objects on
     * every later call.
     */
    public void init() {
        headsetProfileLiveData = headsetProfileRepository.getAllHeadsetProfileData();
        maxHeadsetProfileId = headsetProfileRepository.getMaxHeadsetProfileId();
        inactiveHeadsetProfileLiveData = headsetProfileRepository.getAllInactiveHeadsetProfileData();
    }

    public void deleteHeadSetProfiles(List<Integer> profileIds) {
        // Local database writes like this one go through static repository methods rather than the
        // instance field.
        HeadsetProfileRepository.deleteHeadSetProfiles(profileIds);
    }

    public void insertHeadsetProfileData(HeadsetProfile headsetProfileData) {
        HeadsetProfileRepository.insertHeadsetProfileData(headsetProfileData);

    }

    public void updateAllHeadSetProfile(List<HeadsetProfile> headsetProfileList) {
        HeadsetProfileRepository.updateAllHeadSetProfile(headsetProfileList);
    }

    /**
     * Unlike getHeadsetProfileLiveData, asks the repository again on every call instead of
     * returning the list cached by init.
     */
    public LiveData<List<HeadsetProfile>> getAllHeadsetProfileData() {
        return headsetProfileRepository.getAllHeadsetProfileData();
    }

    public void deleteHeadSetProfile(int profileId) {
        HeadsetProfileRepository.deleteHeadSetProfile(profileId);
    }

    public void updateHeadSetProfileName(String headsetProfileName, int profileId) {
        HeadsetProfileRepository.updateHeadSetProfileName(headsetProfileName, profileId);
    }

    public void getHeadsetProfilesInfoFromFirmware() {
        // Does nothing when setupCppHeadsetProfileManager has not supplied a manager; the three
        // firmware requests below use the same guard.
        if (cppHeadsetProfileManager != null)
            cppHeadsetProfileManager.getHeadsetProfilesInfo(201);
    }

    public void setHeadsetActiveProfileUUIDToFirmware(String profileUUID) {
        if (cppHeadsetProfileManager != null)
            cppHeadsetProfileManager.setHeadsetActiveProfileUUID(209, profileUUID);
    }

    public void getHeadsetProfileUUIDFromFirmware(int headsetProfileIndex) {
        if (cppHeadsetProfileManager != null)
            cppHeadsetProfileManager.getHeadsetProfileUUID(210, headsetProfileIndex);
    }

    public void setPreemptOnboardSwitching(int preemptOnboardSwitching) {
        if (cppHeadsetProfileManager != null)
            cppHeadsetProfileManager.setPreemptOnboardSwitching(211, preemptOnboardSwitching);
    }


    public void updateHeadSetProfileCheckSumToDatabase(long checkSum, int profileId) {
        HeadsetProfileRepository.updateHeadSetProfileCheckSum(checkSum, profileId);
    }

    public void updateEQProfileIDOnActiveHeadsetProfile(int activeEQProfileId, int profileId) {
        HeadsetProfileRepository.updateEQProfileIDOnActiveHeadsetProfile(activeEQProfileId, profileId);
    }

    public LiveData<Integer> getActiveEQProfileIdOfProfile() {
        return headsetProfileRepository.getActiveEQProfileIdOfProfile();
    }


    /**
     * Takes no profile ID, so the repository query decides which profile's mix value is returned.
     */
    public LiveData<Integer> getHeadsetMixValueOfProfile() {
        return headsetProfileRepository.getHeadsetMixValueOfProfile();
    }

    public void updateHeadSetProfileMicrophoneDetails(int headsetProfileId,
                                                      int internalMicrophoneNoiseGate,
                                                      int internalMicrophoneSideTone,
                                                      int externalMicrophoneNoiseGate,
                                                      int externalMicrophoneSideTone) {
        // Both microphone update methods in this class reach this same repository call.
        headsetProfileRepository.updateHeadSetProfileMicrophoneDetails(headsetProfileId, internalMicrophoneNoiseGate, internalMicrophoneSideTone, externalMicrophoneNoiseGate, externalMicrophoneSideTone);
    }

    public void updateHeadsetProfileUUIDToDatabase(int profileId, String profileUUID) {
        HeadsetProfileRepository.updateHeadsetProfileUUIDToDatabase(profileId, profileUUID);
    }

    /**
     * Returns the object cached by init, or null before init has run.
     */
    public LiveData<Integer> getMaxHeadsetProfileId() {
        return maxHeadsetProfileId;
    }

    public LiveData<List<HeadsetProfile>> getInactiveHeadsetProfileLiveData() {
        return inactiveHeadsetProfileLiveData;
    }

    public LiveData<List<HeadsetProfile>> getHeadsetProfileLiveData() {
        return headsetProfileLiveData;
    }

    /**
     * The callback is handed straight to the repository; this class does not inspect the result of
     * any server call.
     */
    public void syncHeadsetProfileDataToServer(NetworkResponseCallback callback, HeadsetProfile headsetProfile) {
        headsetProfileRepository.syncHeadsetProfileDataToServer(callback, headsetProfile);
    }

    public void syncHeadsetProfileDataFromServer(String userId, NetworkResponseCallback callback, Integer headsetProfileId) {
        headsetProfileRepository.syncHeadsetProfileDataFromServer(userId, callback, headsetProfileId);
    }

    public void deleteHeadsetProfileFromServer(NetworkResponseCallback callback, int headsetProfileId, String userId) {
        headsetProfileRepository.deleteHeadsetProfileFromServer(callback, headsetProfileId, userId);
    }

    public void updateHeadsetProfileStatusDataOnServer(NetworkResponseCallback callback, HeadsetProfile headsetProfile, List<HeadsetProfile> headsetProfiles) {
        headsetProfileRepository.updateHeadsetProfileStatusDataOnServer(callback, headsetProfile, headsetProfiles);
    }

    public void updateHeadsetProfileMicrophoneDataOnServer(NetworkResponseCallback callback, HeadsetProfileMicrophoneRequestModel requestModel) {
        headsetProfileRepository.updateHeadsetProfileMicrophoneDataOnServer(callback, requestModel);
    }
    public void updateHeadsetProfileEQProfileDataOnServer(NetworkResponseCallback callback, HeadsetProfileEQProfileRequestModel requestModel) {
        headsetProfileRepository.updateHeadsetProfileEQProfileDataOnServer(callback, requestModel);
    }

    public void updateHeadsetProfileNameDataOnServer(NetworkResponseCallback callback, HeadsetProfileNameRequestModel requestModel) {
        headsetProfileRepository.updateHeadsetProfileNameDataOnServer(callback, requestModel);
    }

    public void updateHeadsetProfileUUIDDataOnServer(NetworkResponseCallback callback, HeadsetProfileUUIDRequestModel requestModel) {
        headsetProfileRepository.updateHeadsetProfileUUIDDataOnServer(callback, requestModel);
    }

    public void updateHeadsetProfileChecksumDataOnServer(NetworkResponseCallback callback, HeadsetProfileChecksumRequestModel requestModel) {
        headsetProfileRepository.updateHeadsetProfileChecksumDataOnServer(callback, requestModel);
    }

    /**
     * Has no null guard, so setupCppHeadsetProfileManager must have run before this is called.
     */
    public void getHeadsetMicConnectedStatus() {
        cppHeadsetProfileManager.getMicConnectedStatus(1203);
    }

    public void observeEvent() {
        // With no active device, nothing is subscribed and notificationDisposable keeps its
        // previous value.
        if (Utility.activeDevice != null) {
            // Subscription work runs on the IO scheduler while onNext runs on the main thread, so
            // listener callbacks can touch UI state.
            Utility.activeDevice.getObserveNotification()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<INotification>() {

                @Override
                public void onSubscribe(Disposable d) {
                    // A repeated observeEvent disposes the earlier subscription here before
                    // keeping the new one, so only one stream from this method stays live and
                    // events are not delivered twice.
                    if (notificationDisposable != null && !notificationDisposable.isDisposed()) {
                        notificationDisposable.dispose();
                    }
                    notificationDisposable = d;
                }

                @Override
                public void onNext(INotification iNotification) {
                    // Only mic-status and mixer-balance notifications are handled, and every other
                    // type is ignored. The listener is read at delivery time, so it must already
                    // have been set through setupCppHeadsetProfileManager.
                    if (iNotification instanceof HeadsetMicStatusChangedEventNotification) {
                        List<HeadsetMicrophoneInfo> headsetMicrophoneInfos = ((HeadsetMicStatusChangedEventNotification) iNotification).getMicrophoneInfo();
                        cppHeadsetProfileManagerListener.onGetMicConnectedStatus(headsetMicrophoneInfos);
                    } else if (iNotification instanceof HeadsetMixerBalanceChangedEventNotification) {
                        // The mixer balance is forwarded as the active mix level without
                        // conversion.
                        int activeHeadsetMixIndex = ((HeadsetMixerBalanceChangedEventNotification) iNotification).getBalance();
                        cppHeadsetProfileManagerListener.onGetActiveMixLevel(activeHeadsetMixIndex);
                    }
                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onComplete() {
                }
            });
        }
    }

    public void unsubscribeObserver() {
        // Clearing the field after disposing means a later observeEvent finds nothing to dispose
        // in onSubscribe.
        if (notificationDisposable != null) {
            notificationDisposable.dispose();
            notificationDisposable = null;
        }
        if (Utility.activeDevice != null) {
            Utility.activeDevice.getObserveNotification()
                    .unsubscribeOn(Schedulers.io());
        }
    }

    public void updateMixValueOnActiveHeadsetProfile(int mixerBalance, int headsetProfileId) {
        HeadsetProfileRepository.updateMixValueOnActiveHeadsetProfile(mixerBalance, headsetProfileId);
    }

    /**
     * Maps the boom values onto the external-microphone parameters of the shared repository
     * update. For example, boomNoiseGate 3 arrives as externalMicrophoneNoiseGate 3.
     */
    public void updateMicrophoneDataOnActiveHeadsetProfile(int headsetProfileId, int internalNoiseGate, int internalSidetone, int boomNoiseGate, int boomSidetone) {
        headsetProfileRepository.updateHeadSetProfileMicrophoneDetails(headsetProfileId, internalNoiseGate, internalSidetone, boomNoiseGate, boomSidetone);
    }
}

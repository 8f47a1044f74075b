/*
 * Backs the equalizer profile list screen by passing calls on to two collaborators: profile reads,
 * inserts, updates, deletes and server syncs go to the shared EQProfileRepository, and headset
 * equalizer reads and writes go to a CPPEQProfilesManager that the screen supplies. Callers must
 * run init before reading the base or custom profile LiveData, and the setup methods before using
 * the headset or event paths. observeEvent subscribes to the active device's notification stream
 * on an IO thread, delivers events on the main thread, and hands each user equalizer change to the
 * supplied listener. One Disposable holds that subscription; a new subscription or onCleared ends
 * it.
 */
package com.peltedex.scorpius.viewmodel;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.peltedex.scorpius.carbonitemanagers.CPPEQProfilesManager;
import com.peltedex.scorpius.centurionastromanagers.CPPConfigAstroManager;
import com.peltedex.scorpius.data.database.entity.HeadsetEQProfile;
import com.peltedex.scorpius.data.repositories.EQProfileRepository;
import com.peltedex.scorpius.retrofit.model.request.DeleteEQProfileRequest;
import com.peltedex.scorpius.retrofit.model.request.HeadsetProfileChecksumRequestModel;
import com.peltedex.scorpius.retrofit.network.NetworkResponseCallback;
import com.peltedex.scorpius.utils.Utility;
import com.garnelix.ue.centurion.cpp.devicedata.HeadsetEQInfo;
import com.garnelix.ue.centurion.cpp.notificate.notification.UserEQChangedEventNotification;
import com.garnelix.ue.centurion.eq.HeadsetEQSetting;
import com.garnelix.ue.centurion.notificate.INotification;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class HeadsetEQProfileListActivityViewModel extends AndroidViewModel {

    /**
     * Set in the constructor and set again in init, both times from getInstance for the same
     * application.
     */
    private EQProfileRepository eqProfileRepository;

    /**
     * Both stay null until init runs, so the two getters below return null before then.
     */
    private LiveData<List<HeadsetEQProfile>> customEQListLiveData, baseEQListLiveData;

    private CPPConfigAstroManager cppConfigAstroManager;

    /**
     * Public and assigned only by init, so observers attached before init find a null field.
     */
    public LiveData<Integer> maxEQProfileID;
    private CPPEQProfilesManager cppeqProfilesManager;
    /**
     * onNext calls this without a null check, so it must be set through setupCPPEQProfilesManager
     * before a user equalizer change notification arrives.
     */
    private CPPEQProfilesManager.CPPEqualizerManagerListener cppEqualizerManagerListener;
    private Application application;
    /**
     * Holds the current notification subscription so that a repeated observeEvent and onCleared
     * can end it.
     */
    private Disposable eventDisposable;

    public HeadsetEQProfileListActivityViewModel(@NonNull Application application) {
        super(application);
        this.application = application;
        this.eqProfileRepository = EQProfileRepository.getInstance(application);
    }

    /**
     * Must run before setHeadsetEQBankDetails, getHeadsetEQBankDetails or the first event from
     * observeEvent, because those use these fields without checking for null.
     */
    public void setupCPPEQProfilesManager(CPPEQProfilesManager cppeqProfilesManager, CPPEQProfilesManager.CPPEqualizerManagerListener cppEqualizerManagerListener) {
        this.cppeqProfilesManager = cppeqProfilesManager;
        this.cppEqualizerManagerListener = cppEqualizerManagerListener;
    }

    /**
     * Optional: getHeadsetProfilesInfoFromFirmware does nothing while this manager is unset.
     */
    public void setupCPPConfigAstroManager(CPPConfigAstroManager cppConfigAstroManager) {
        this.cppConfigAstroManager = cppConfigAstroManager;
    }

    /**
     * Reassigns all four fields from the repository; observers registered on the earlier LiveData
     * objects stay on those objects.
     */
    public void init() {
        eqProfileRepository = EQProfileRepository.getInstance(application);
        maxEQProfileID = eqProfileRepository.getMaxEQProfileID();
        baseEQListLiveData = eqProfileRepository.getBaseEQProfileData();
        customEQListLiveData = eqProfileRepository.getCustomEQProfileData();
    }

    public void deleteHeadSetProfiles(List<Integer> integerList) {
        eqProfileRepository.deleteHeadSetEQProfiles(integerList);
    }

    public LiveData<List<HeadsetEQProfile>> getBaseEQProfileDataList() {
        return baseEQListLiveData;
    }

    public LiveData<List<HeadsetEQProfile>> getCustomEQProfileDataList() {
        return customEQListLiveData;
    }

    /**
     * Unlike the base and custom lists, this result is not cached, and every call goes back to the
     * repository.
     */
    public LiveData<List<HeadsetEQProfile>> getAllEQProfileData() {
        return eqProfileRepository.getAllEQProfileData();
    }

    public LiveData<List<Integer>> getDefaultEQProfileIds(int eqprofileType) {
        return eqProfileRepository.getDefaultEQProfileIds(eqprofileType);
    }

    public void insertEQProfileData(HeadsetEQProfile headsetEQProfiles) {
        eqProfileRepository.insertEQProfileData(headsetEQProfiles);
    }

    public void getEqProfileData(String userId, NetworkResponseCallback networkResponseCallback, Integer eqProfileId) {
        eqProfileRepository.getEqualizerProfileInfo(userId, networkResponseCallback, eqProfileId);
    }

    public void deleteEQProfileData(NetworkResponseCallback networkResponseCallback, DeleteEQProfileRequest deleteEQProfileRequest) {
        eqProfileRepository.deleteEQProfileData(networkResponseCallback, deleteEQProfileRequest);
    }

    /**
     * Calls the repository overload that takes only the id and no network callback, in contrast to
     * the request-based delete above.
     */
    public void deleteEQProfileDataLocally(int eqProfileId) {
        eqProfileRepository.deleteEQProfileData(eqProfileId);
    }

    public void updateEQProfileData(NetworkResponseCallback networkResponseCallback, HeadsetEQProfile headsetEQProfiles) {
        eqProfileRepository.updateEQProfileData(networkResponseCallback, headsetEQProfiles);
    }

    public void updateEQProfileDataLocally(HeadsetEQProfile headsetEQProfiles) {
        eqProfileRepository.updateEQProfileData(headsetEQProfiles);
    }

    public void syncEqProfileDataToServer(NetworkResponseCallback networkResponseCallback, HeadsetEQProfile headsetEQProfile) {
        eqProfileRepository.syncEqProfileDataToServer(networkResponseCallback, headsetEQProfile);
    }

    public LiveData<HeadsetEQProfile> getEQProfileFromDatabase(int index) {
        return eqProfileRepository.getEQProfileFromDatabase(index);
    }

    public LiveData<HeadsetEQProfile> getEQProfileForModeFromDatabase(int modeType) {
        return eqProfileRepository.getEQProfileForModeFromDatabase(modeType);
    }

    /**
     * Passes the fixed value 103 ahead of the caller's mode, three frequencies and two gains, all
     * unchanged.
     */
    public void setHeadsetEQBankDetails(HeadsetEQSetting headsetEQMode, int lowFrequency, int middleFrequency, int highFrequency, int lowGain, int highGain) {
        cppeqProfilesManager.setHeadsetEQBankDetails(103, headsetEQMode,
                lowFrequency, middleFrequency, highFrequency, lowGain, highGain);
    }

    /**
     * Passes the fixed value 108 and returns nothing, so the caller gets no result from this call
     * itself.
     */
    public void getHeadsetEQBankDetails() {
        cppeqProfilesManager.getHeadsetEQBankDetails(108);
    }

    @SuppressLint("CheckResult")
    public void observeEvent() {
        // With no active device nothing subscribes, and eventDisposable keeps whatever it held
        // before.
        if (Utility.activeDevice != null)
            Utility.activeDevice.getObserveNotification()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<INotification>() {
                @Override
                public void onSubscribe(@NonNull Disposable d) {
                    // Disposing the earlier subscription here means that after repeated
                    // observeEvent calls only the newest subscription delivers events.
                    if (eventDisposable != null) {
                        eventDisposable.dispose();
                    }
                    eventDisposable = d;
                }

                @Override
                public void onNext(@NonNull INotification iNotification) {
                    // Any other notification type on the shared device stream is ignored.
                    if (iNotification instanceof UserEQChangedEventNotification) {
                        UserEQChangedEventNotification notification = (UserEQChangedEventNotification) iNotification;
                        HeadsetEQInfo headsetEQInfo = notification.getHeaderInfo();
                        cppEqualizerManagerListener.getHeadsetEQBankDetails(headsetEQInfo);
                    }
                }

                // Errors are dropped, and the stream ends after one, so no further events arrive
                // until observeEvent is called again.
                @Override
                public void onError(@NonNull Throwable e) {
                }

                @Override
                public void onComplete() {
                }
            });
    }

    public void syncNewProfileEqProfileDataToServer(NetworkResponseCallback networkResponseCallback, List<HeadsetEQProfile> headsetEQProfileList) {
        eqProfileRepository.syncNewProfileEqProfileDataToServer(networkResponseCallback, headsetEQProfileList);
    }

    /**
     * Unlike getEQProfileFromDatabase, this returns the entity itself rather than LiveData.
     */
    public HeadsetEQProfile getEQProfile(int index) {
        return eqProfileRepository.getEQProfile(index);
    }

    public void getHeadsetProfilesInfoFromFirmware() {
        // Skipped without notice when setupCPPConfigAstroManager was never called; otherwise it
        // passes the fixed value 201.
        if (cppConfigAstroManager != null) {
            cppConfigAstroManager.getHeadsetProfilesInfo(201);
        }
    }

    public void updateHeadsetProfileChecksumDataOnServer(NetworkResponseCallback networkResponseCallback, HeadsetProfileChecksumRequestModel requestModel) {
        eqProfileRepository.updateHeadsetProfileChecksumDataOnServer(networkResponseCallback, requestModel);
    }

    public void updateHeadSetProfileCheckSumToDatabase(long checkSum, int profileIndex) {
        eqProfileRepository.updateHeadSetProfileCheckSum(checkSum, profileIndex);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Setting the field to null after disposing means a later check finds nothing to dispose.
        if (eventDisposable != null) {
            eventDisposable.dispose();
            eventDisposable = null;
        }
    }
}

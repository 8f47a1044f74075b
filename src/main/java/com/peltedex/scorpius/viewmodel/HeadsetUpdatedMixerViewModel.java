/*
 * Handles headset mixer balance across the firmware, the local database and the server. Mix
 * balance is read and set on the headset through CPPHeadsetMixerManager, and profile info is
 * requested through CPPConfigAstroManager. Mix values and checksums are stored locally through
 * static HeadsetUpdatedMixerRepository methods and sent to the server through its instance.
 * observeEvent forwards mixer-balance notifications from the active device to the listener given
 * in setCppMixingSourcesManager, and onCleared disposes that subscription when the ViewModel is
 * destroyed.
 */
package com.peltedex.scorpius.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.peltedex.scorpius.carbonitemanagers.CPPHeadsetMixerManager;
import com.peltedex.scorpius.centurionastromanagers.CPPConfigAstroManager;
import com.peltedex.scorpius.data.repositories.HeadsetUpdatedMixerRepository;
import com.peltedex.scorpius.retrofit.model.request.HeadsetProfileChecksumRequestModel;
import com.peltedex.scorpius.retrofit.model.request.HeadsetProfileMixerRequestModel;
import com.peltedex.scorpius.retrofit.network.NetworkResponseCallback;
import com.peltedex.scorpius.utils.Utility;
import com.garnelix.ue.centurion.cpp.notificate.notification.HeadsetMixerBalanceChangedEventNotification;
import com.garnelix.ue.centurion.notificate.INotification;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class HeadsetUpdatedMixerViewModel extends AndroidViewModel {
    private CPPHeadsetMixerManager cppMixingSourcesManager;
    private HeadsetUpdatedMixerRepository headsetUpdatedMixerRepository;
    private CPPConfigAstroManager cppConfigAstroManager;
    private CPPHeadsetMixerManager.CPPMixManagerListener cppMixManagerListener;
    /**
     * The single live notification subscription; observeEvent replaces it and onCleared disposes
     * it.
     */
    private Disposable eventDisposable;

    public HeadsetUpdatedMixerViewModel(@NonNull Application application) {
        super(application);
        headsetUpdatedMixerRepository = new HeadsetUpdatedMixerRepository(application);

    }

    /**
     * Must run before getHeadsetMixBalance, setHeadsetMixBalance and any observed event, since all
     * of these use the manager and listener stored here.
     */
    public void setCppMixingSourcesManager(CPPHeadsetMixerManager cppMixingSourcesManager,
                                           CPPHeadsetMixerManager.CPPMixManagerListener cppMixManagerListener) {
        this.cppMixingSourcesManager = cppMixingSourcesManager;
        this.cppMixManagerListener = cppMixManagerListener;

    }

    public void setupCPPConfigAstroManager(CPPConfigAstroManager cppConfigAstroManager) {
        this.cppConfigAstroManager = cppConfigAstroManager;

    }

    public void getHeadsetMixBalance() {
        // Without a manager set, the request is dropped without error; setHeadsetMixBalance
        // behaves the same way.
        if (cppMixingSourcesManager != null)
            cppMixingSourcesManager.getHeadsetMixBalance(150);
    }

    public void setHeadsetMixBalance(int mixBalance) {
        if (cppMixingSourcesManager != null)
            cppMixingSourcesManager.setHeadsetMixBalance(143, mixBalance);
    }

    /**
     * The server callback goes straight to the repository instance, while the local writes below
     * use static repository methods.
     */
    public void updateHeadsetProfileMixerDataOnServer(NetworkResponseCallback callback, HeadsetProfileMixerRequestModel requestModel) {
        headsetUpdatedMixerRepository.updateHeadsetProfileMixerDataOnServer(callback, requestModel);
    }

    public void updateMixValueOnActiveHeadsetProfile(int mixValue, int profileId) {
        HeadsetUpdatedMixerRepository.updateMixValueOnActiveHeadsetProfile(mixValue, profileId);
    }

    /**
     * Uses the config manager, not the mixer manager, so it needs setupCPPConfigAstroManager
     * rather than setCppMixingSourcesManager.
     */
    public void getHeadsetProfilesInfoFromFirmware() {
        if (cppConfigAstroManager != null)
            cppConfigAstroManager.getHeadsetProfilesInfo(201);
    }

    public void updateHeadsetProfileChecksumDataOnServer(NetworkResponseCallback callback, HeadsetProfileChecksumRequestModel requestModel) {
        headsetUpdatedMixerRepository.updateHeadsetProfileChecksumDataOnServer(callback, requestModel);
    }

    public void updateHeadSetProfileCheckSumToDatabase(long checkSum, int profileId) {
        HeadsetUpdatedMixerRepository.updateHeadSetProfileCheckSum(checkSum, profileId);
    }

    /**
     * Subscribes only when a device is active. Each call replaces any earlier subscription, and
     * notifications are delivered on the main thread.
     */
    public void observeEvent() {
        if (Utility.activeDevice != null) {
            // The old subscription is disposed before the new one is created, so the old and new
            // streams do not both deliver the same balance change.
            if (eventDisposable != null) {
                eventDisposable.dispose();
                eventDisposable = null;
            }
            Utility.activeDevice.getObserveNotification()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<INotification>() {

                @Override
                public void onSubscribe(Disposable d) {
                    eventDisposable = d;
                }

                @Override
                public void onNext(INotification iNotification) {
                    if (iNotification instanceof HeadsetMixerBalanceChangedEventNotification) {
                        int activeHeadsetMixIndex = ((HeadsetMixerBalanceChangedEventNotification) iNotification).getBalance();
                        // Requires the listener from setCppMixingSourcesManager; any other
                        // notification type falls through unhandled.
                        cppMixManagerListener.onGetActiveMixLevel(activeHeadsetMixIndex);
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

    @Override
    protected void onCleared() {
        // Disposing here stops notifications from reaching the listener after the ViewModel is
        // gone.
        if (eventDisposable != null) {
            eventDisposable.dispose();
            eventDisposable = null;
        }
        super.onCleared();
    }
}

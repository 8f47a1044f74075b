/*
 * Routes screen requests to three kinds of collaborator. Mixing-source list edits go straight to
 * the MixingSourceRepository. Device queries and headset settings go to the headset and config
 * managers, and firmware update calls go to the Elvoro manager. A separate Rx subscription to the
 * active device's notification stream turns mixer balance change events into listener callbacks.
 * onCleared releases both the Elvoro manager and that subscription.
 */
package com.peltedex.scorpius.viewmodel;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.peltedex.scorpius.carbonitemanagers.CPPHeadsetHomeManager;
import com.peltedex.scorpius.centurionastromanagers.CPPConfigAstroManager;
import com.peltedex.scorpius.data.repositories.MixingSourceRepository;
import com.peltedex.scorpius.elvoro.ElvoroManager;
import com.peltedex.scorpius.model.MixingSourceModel;
import com.peltedex.scorpius.utils.Utility;
import com.peltedex.scorpius.views.callback.CPPHeadsetHomeListener;
import com.garnelix.ue.centurion.cpp.notificate.notification.HeadsetMixerBalanceChangedEventNotification;
import com.garnelix.ue.centurion.eq.HeadsetEQSetting;
import com.garnelix.ue.centurion.notificate.INotification;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.List;

/**
 * Shares the MixingSourceRepository instance with the other mixing view models. The headset,
 * config and Elvoro managers arrive later through setters, and each method that uses one throws
 * NullPointerException if its setter has not run.
 */
public class HomeActivityViewModel extends AndroidViewModel {
    private static final String TAG = HomeActivityViewModel.class.getCanonicalName();

    /**
     * Set once in the constructor, so the mixing-source methods below work without any setup call,
     * unlike the manager-backed methods.
     */
    private MixingSourceRepository mixingSourceRepository;
    /**
     * Set only together with cppHeadsetHomeManager; observeEvent's balance handler dereferences it
     * with no null check.
     */
    private CPPHeadsetHomeListener cppHeadsetHomeListener;
    /**
     * Holds the current notification subscription, assigned in onSubscribe. observeEvent disposes
     * the previous one before subscribing again, and onCleared disposes the last one.
     */
    private Disposable eventDisposable;

    public HomeActivityViewModel(@NonNull Application application) {
        super(application);
        mixingSourceRepository = MixingSourceRepository.getInstance();
    }

    public void clearMixingSourceList() {
        mixingSourceRepository.clearMixingSourceList();
    }

    public void addMixingSource(MixingSourceModel mixingSourceModel) {
        Log.d(TAG, "Mixing source Adding model");
        mixingSourceRepository.addMixingSource(mixingSourceModel);
    }

    /**
     * Passes the repository's LiveData straight through; this class keeps no list of its own.
     */
    public LiveData<List<MixingSourceModel>> getMixingSourceList() {
        return mixingSourceRepository.getMixingSourceList();
    }

    public void updateMixingSource(int position, MixingSourceModel mixingSourceModel) {
        mixingSourceRepository.updateMixingSource(position, mixingSourceModel);
    }

    public void setActiveMixIndex(int activeMixIndex) {
        mixingSourceRepository.setActiveMixIndex(activeMixIndex);
    }

    public MutableLiveData<HashMap<Integer, Integer>> getMixValueChanged() {
        return mixingSourceRepository.getMixValueChanged();
    }


    private CPPHeadsetHomeManager cppHeadsetHomeManager;
    private CPPConfigAstroManager configAstroManager;

    /**
     * Replaces the manager and the listener as a pair; the listener is what receives the mix
     * balance from observeEvent.
     */
    public void setCppHeadsetHomeManager(CPPHeadsetHomeManager cppHeadsetHomeManager, CPPHeadsetHomeListener cppHeadsetHomeListener) {
        this.cppHeadsetHomeManager = cppHeadsetHomeManager;
        this.cppHeadsetHomeListener = cppHeadsetHomeListener;
    }

    public void setupCppConfigManager(CPPConfigAstroManager configAstroManager) {
        this.configAstroManager = configAstroManager;
    }

    /**
     * Each of these five queries passes its own fixed int to configAstroManager and returns void;
     * no result is kept in this class.
     */
    public void getDeviceNameFromCPPDevice() {
        configAstroManager.getDeviceName(1000);
    }

    public void getFWVersionFromCPPDevice() {
        configAstroManager.getFWVersion(1003);
    }

    public void getDeviceColorFromCPPDevice() {
        configAstroManager.getDeviceColor(1002);
    }

    public void getDeviceModelFromCPPDevice() {
        configAstroManager.getDeviceModel(1004);
    }

    public void getHWRevisionFromCPPDevice() {
        configAstroManager.getHardwareRevision(1005);
    }

    // ElvoRo API FOTA Implementation
    private ElvoroManager elvoRoManager;

    public void setElvoRoManager(ElvoroManager elvoRoManager) {
        this.elvoRoManager = elvoRoManager;
    }

    /**
     * Forwards the caller's firmware version string unchanged. addChunk and sendChunk take the
     * same cardId, which this class passes on as given without checking it.
     */
    public void getLatestFirmwareUpdate(String firmwareVersion) {
        elvoRoManager.getLatestRelease(firmwareVersion);
    }

    public void addChunk(String cardId, List<byte[]> chunkList)
    {
        elvoRoManager.addChunks(cardId, chunkList);
    }

    public void sendChunk(String cardId)
    {
        elvoRoManager.sendChunks(cardId);
    }

    @Override
    protected void onCleared() {
        // onCleared can run without setElvoRoManager ever having been called, so the manager may
        // still be null here.
        if(elvoRoManager != null)
            elvoRoManager.onCleared();
        // Disposing here ends the device notification subscription, so onNext no longer reaches
        // the listener once the view model is cleared.
        if (eventDisposable != null)
            eventDisposable.dispose();
        super.onCleared();
    }

    /**
     * Unlike onCleared, this has no null check, so setElvoRoManager must have run. If it is
     * called before the ViewModel is cleared, elvoRoManager.onCleared runs a second time from
     * onCleared.
     */
    public void clearResources() {
        elvoRoManager.onCleared();
    }

    // CPP Command Implementation
    public void getHeadsetEQBankDetails() {
        // Headset reads and writes share one pattern: each passes its own fixed int first, then
        // any caller values unchanged, to cppHeadsetHomeManager. No range checks happen here.
        cppHeadsetHomeManager.getHeadsetEQBankDetails(108);
    }

    public void getSideToneLevel() {
        cppHeadsetHomeManager.getSideToneLevel(1102);
    }

    public void getHeadsetNoiseGate() {
        cppHeadsetHomeManager.getNoiseGateLevel(1202);
    }

    public void getHeadsetMixBalance() {
        cppHeadsetHomeManager.getHeadsetMixBalance(150);
    }

    public void setHeadsetEQBankDetails(HeadsetEQSetting eqSetting, int band1, int band2,
                                        int band3, int band4, int band5) {
        // The five band values follow the EQ setting in order band1 to band5, so callers must keep
        // that order.
        cppHeadsetHomeManager.setHeadsetEQBankDetails(103,
                eqSetting,
                band1,
                band2,
                band3,
                band4,
                band5);
    }

    public void setHeadsetNoiseGate(int index, int level) {
        cppHeadsetHomeManager.setHeadsetNoiseGate(1201,
                index, level);
    }

    public void setHeadsetSideToneLevel(int index, int sideTone) {
        cppHeadsetHomeManager.setHeadsetSideToneLevel(1104,
                index, sideTone);
    }

    public void setHeadsetMixBalance(int balance) {
        cppHeadsetHomeManager.setHeadsetMixBalance(143, balance);
    }

    /**
     * Subscribes only if Utility.activeDevice is set at call time; otherwise nothing is observed.
     * The notification source runs on the io scheduler, and events arrive on the main thread so
     * the listener can update views. Each call replaces the previous subscription.
     */
    public void observeEvent() {
        if(Utility.activeDevice != null) {
            // Without this dispose, each repeat call would add another subscription, and the
            // listener would get each balance event once per call.
            if (eventDisposable != null)
                eventDisposable.dispose();
            Utility.activeDevice.getObserveNotification()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<INotification>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            // Stored here rather than taken from subscribe's return value, because
                            // subscribe with an Observer returns void. This is the only handle
                            // that onCleared and the next observeEvent can dispose.
                            eventDisposable = d;
                        }

                        @Override
                        public void onNext(INotification iNotification) {
                            // Only mixer balance notifications are handled; every other
                            // notification type from the device stream is dropped here.
                            if (iNotification instanceof HeadsetMixerBalanceChangedEventNotification) {
                                int level
                                        = ((HeadsetMixerBalanceChangedEventNotification) iNotification).getBalance();

                                // Calls the listener without a null check, so
                                // setCppHeadsetHomeManager must have run before the first balance
                                // event arrives.
                                cppHeadsetHomeListener.onGetActiveMixLevel(level);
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
}

/*
 * Gives a headset microphone screen access to side tone, noise gate and microphone connection
 * status through a CPPMicrophoneManager that the screen supplies, passing a fixed value with each
 * get or set. observeEvent listens to the active device's notification stream, switches delivery
 * to the main thread, and forwards each microphone status change list to the supplied listener.
 * micEventDisposable holds that subscription, and observeEvent, unsubscribeObserver and onCleared
 * all dispose it.
 */
package com.peltedex.scorpius.viewmodel;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.peltedex.scorpius.carbonitemanagers.CPPMicrophoneManager;
import com.peltedex.scorpius.utils.Utility;
import com.garnelix.ue.centurion.cpp.devicedata.HeadsetMicrophoneInfo;
import com.garnelix.ue.centurion.cpp.notificate.notification.HeadsetMicStatusChangedEventNotification;
import com.garnelix.ue.centurion.notificate.INotification;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class HeadsetMicrophoneViewModel extends AndroidViewModel {

    private CPPMicrophoneManager cppMicrophoneManager;
    private CPPMicrophoneManager.CPPMicrophoneManagerListener cppMicrophoneManagerListener;
    private Application application;
    private Disposable micEventDisposable;

    public HeadsetMicrophoneViewModel(@NonNull Application application) {
        super(application);
        this.application = application;
    }

    /**
     * Both fields must be set before use: the get and set methods skip their call while the
     * manager is null, but onNext calls the listener without checking.
     */
    public void setupCPPMicrophoneManager(CPPMicrophoneManager cppMicrophoneManager, CPPMicrophoneManager.CPPMicrophoneManagerListener cppMicrophoneManagerListener) {
        this.cppMicrophoneManagerListener = cppMicrophoneManagerListener;
        this.cppMicrophoneManager = cppMicrophoneManager;
    }

    public void getSideToneLevel() {
        if (cppMicrophoneManager != null) {
            cppMicrophoneManager.getSideToneLevel(1102);
        }
    }

    /**
     * Passes the fixed value 1104 followed by the profile and level unchanged, with no range check
     * here.
     */
    public void setSideToneLevel(int profile, int sideToneLevel) {
        if (cppMicrophoneManager != null) {
            cppMicrophoneManager.setSideToneLevel(1104, profile, sideToneLevel);
        }
    }

    public void getHeadsetNoiseGate() {
        if (cppMicrophoneManager != null) {
            cppMicrophoneManager.getHeadsetNoiseGate(1202);
        }
    }

    public void getHeadsetMicConnectedStatus() {
        if (cppMicrophoneManager != null)
            cppMicrophoneManager.getMicConnectedStatus(1203);
    }

    /**
     * The noise gate setter passes 1201, while the getter above passes 1202; the profile and value
     * go through unchanged.
     */
    public void setHeadsetNoiseGate(int profile, int noiseGate) {
        if (cppMicrophoneManager != null) {
            cppMicrophoneManager.setHeadsetNoiseGate(1201, profile, noiseGate);
        }
    }

    @SuppressLint("CheckResult")
    public void observeEvent() {
        // Ends any earlier subscription first, so the listener is not called twice for one event.
        unsubscribeObserver();
        // With no active device nothing is subscribed, and micEventDisposable still refers to the
        // disposed subscription.
        if (Utility.activeDevice != null)
            Utility.activeDevice.getObserveNotification()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<INotification>() {
                @Override
                public void onSubscribe(@NonNull Disposable d) {
                    micEventDisposable = d;
                }

                @Override
                public void onNext(@NonNull INotification iNotification) {
                    // A status change passes its whole microphone info list to the listener; other
                    // notification types are ignored.
                    if (iNotification instanceof HeadsetMicStatusChangedEventNotification) {
                        HeadsetMicStatusChangedEventNotification notification = (HeadsetMicStatusChangedEventNotification) iNotification;
                        List<HeadsetMicrophoneInfo> headsetMicrophoneInfoList = notification.getMicrophoneInfo();
                        cppMicrophoneManagerListener.onGetMicConnectedStatus(headsetMicrophoneInfoList);
                    }
                }

                // An error ends the stream without notice, and events resume only after another
                // observeEvent call.
                @Override
                public void onError(@NonNull Throwable e) {
                }

                @Override
                public void onComplete() {
                }
            });
    }

    public void unsubscribeObserver() {
        if (micEventDisposable != null)
            micEventDisposable.dispose();
        if (Utility.activeDevice != null)
            Utility.activeDevice.getObserveNotification()
                    .unsubscribeOn(Schedulers.io());
    }

    @Override
    protected void onCleared() {
        // Disposes the event subscription before the base class finishes clearing.
        unsubscribeObserver();
        super.onCleared();
    }
}

/*
 * Drives a headset firmware update one command at a time. The screen supplies a firmware manager
 * and a listener, then calls the prepare, write, verify, install, confirm or abort methods, and
 * each of these passes a fixed value and its arguments to the manager. observeEvent subscribes to
 * the active device's notification stream on an IO thread and, on the main thread, forwards
 * prepare-complete and verify-complete events to the listener. A single Disposable tracks that
 * subscription, and observeEvent, unsubscribeObserver and onCleared each dispose it.
 */
package com.peltedex.scorpius.viewmodel;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.peltedex.scorpius.carbonitemanagers.CPPHeadsetFirmwareManager;
import com.peltedex.scorpius.utils.Utility;
import com.peltedex.scorpius.views.callback.CPPHeadsetFirmwareManagerListener;
import com.garnelix.ue.centurion.cpp.devicedata.HeadsetPrepareCompleteEventResponse;
import com.garnelix.ue.centurion.cpp.notificate.notification.PrepareCompleteChangedEvent;
import com.garnelix.ue.centurion.cpp.notificate.notification.VerifyCompleteEvent;
import com.garnelix.ue.centurion.notificate.INotification;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class HeadsetFWUpdateViewModel extends AndroidViewModel {

    private CPPHeadsetFirmwareManager cppHeadsetFirmwareManager;
    /**
     * onNext calls this without a null check, so it must be set before a prepare or verify event
     * arrives.
     */
    private CPPHeadsetFirmwareManagerListener cppHeadsetFirmwareManagerListener;
    private Disposable eventDisposable;

    public HeadsetFWUpdateViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Until this runs, every DFU command method does nothing, because each one checks the manager
     * for null.
     */
    public void setCPPHeadsetFirmwareManager(CPPHeadsetFirmwareManager cppHeadsetFirmwareManager, CPPHeadsetFirmwareManagerListener cppHeadsetFirmwareManagerListener) {
        this.cppHeadsetFirmwareManager = cppHeadsetFirmwareManager;
        this.cppHeadsetFirmwareManagerListener = cppHeadsetFirmwareManagerListener;
    }

    /**
     * Passes the fixed value 1304 with the caller's module number, and sends nothing when no
     * manager is set.
     */
    public void prepareHeadsetDFU(int moduleNumber) {
        if (cppHeadsetFirmwareManager != null)
            cppHeadsetFirmwareManager.prepareHeadsetDFU(1304, moduleNumber);
    }

    public void verifyHeadsetDFU() {
        if (cppHeadsetFirmwareManager != null)
            cppHeadsetFirmwareManager.verifyHeadsetDFU(1306);
    }

    public void installHeadsetDFU() {
        if (cppHeadsetFirmwareManager != null)
            cppHeadsetFirmwareManager.installHeadsetDFU(1307);
    }

    public void confirmHeadsetDFU() {
        if (cppHeadsetFirmwareManager != null)
            cppHeadsetFirmwareManager.confirmHeadsetDFU(1308);
    }

    /**
     * Each call hands one chunk to the manager as it is; splitting the file and counting the calls
     * are left to the caller.
     */
    public void justWriteHeadsetDFUFile(byte[] chunkData) {
        if (cppHeadsetFirmwareManager != null)
            cppHeadsetFirmwareManager.justWriteHeadsetDFUFile(1309, chunkData);
    }

    public void abortHeadsetDFU() {
        if (cppHeadsetFirmwareManager != null)
            cppHeadsetFirmwareManager.abortHeadsetDFU(1310);
    }

    @SuppressLint("CheckResult")
    public void observeEvent() {
        // Disposing first means a repeated call does not leave two subscriptions that would each
        // notify the listener.
        disposeEventSubscription();
        // With no active device the old subscription is still gone and no new one is made.
        if (Utility.activeDevice != null)
            Utility.activeDevice.getObserveNotification()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<INotification>() {
                @Override
                public void onSubscribe(@NonNull Disposable d) {
                    eventDisposable = d;
                }

                @Override
                public void onNext(@NonNull INotification iNotification) {
                    // Only these two event types are acted on, and a verify event passes just its
                    // integer status.
                    if (iNotification instanceof PrepareCompleteChangedEvent) {
                        PrepareCompleteChangedEvent prepareCompleteChangedEvent = (PrepareCompleteChangedEvent) iNotification;
                        HeadsetPrepareCompleteEventResponse headsetPrepareCompleteEventResponse = prepareCompleteChangedEvent.getHeadsetPrepareCompleteEventResponse();
                        cppHeadsetFirmwareManagerListener.onPrepareHeadsetDFUEvent(headsetPrepareCompleteEventResponse);
                    } else if (iNotification instanceof VerifyCompleteEvent) {
                        VerifyCompleteEvent verifyCompleteEvent = (VerifyCompleteEvent) iNotification;
                        int status = verifyCompleteEvent.getStatus();
                        cppHeadsetFirmwareManagerListener.onVerifyHeadsetDFUEvent(status);
                    }
                }

                // Errors are dropped and the subscription then ends, so only a new observeEvent
                // brings events back.
                @Override
                public void onError(@NonNull Throwable e) {
                }

                @Override
                public void onComplete() {
                }
            });
    }

    public void unsubscribeObserver() {
        disposeEventSubscription();
        if (Utility.activeDevice != null)
            Utility.activeDevice.getObserveNotification()
                    .unsubscribeOn(Schedulers.io());
    }

    @Override
    protected void onCleared() {
        disposeEventSubscription();
        super.onCleared();
    }

    /**
     * Setting the field to null means a second call finds nothing to dispose.
     */
    private void disposeEventSubscription() {
        if (eventDisposable != null) {
            eventDisposable.dispose();
            eventDisposable = null;
        }
    }
}

package com.peltedex.scorpius.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.peltedex.scorpius.centurionastromanagers.CPPQuickControlsManager;
import com.peltedex.scorpius.data.database.entity.HeadsetMixer;
import com.peltedex.scorpius.data.database.entity.MixAmpMixerSource;
import com.peltedex.scorpius.data.repositories.QuickControlRepository;
import com.peltedex.scorpius.views.callback.QuickControlListener;
import com.garnelix.ue.centurion.cpp.device.ICPPDevice;
import com.garnelix.ue.centurion.cpp.devicedata.BatteryStatus;
import com.garnelix.ue.centurion.cpp.devicedata.QuickControlTransmitterInfo;
import com.garnelix.ue.centurion.cpp.devicedata.VolumeStatus;
import com.garnelix.ue.centurion.cpp.notificate.notification.BatteryStatusChangedNotification;
import com.garnelix.ue.centurion.cpp.notificate.notification.DongleChangedEventNotification;
import com.garnelix.ue.centurion.cpp.notificate.notification.VolumeLevelChangeNotification;
import com.garnelix.ue.centurion.notificate.INotification;
import com.garnelix.ue.centurion.volume.VolumeInfo;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import timber.log.Timber;

/**
 * Holds the quick-control manager and listener handed in by the screen. Every device call and
 * notification callback below goes through them, so setCppQuickControlsManager must run first.
 */
public class QuickControlViewModel extends AndroidViewModel {

    private QuickControlRepository quickControlRepository;
    private CPPQuickControlsManager mCppQuickControlsManager;
    private QuickControlListener quickControlListener;
    private Disposable notificationDisposable;

    public QuickControlViewModel(Application application) {
        super(application);
        quickControlRepository = new QuickControlRepository(application);
    }

    /**
     * This method is used to update headset mixer data
     *
     * @param headsetMixers
     */
    public void updateHeadsetMixersData(HeadsetMixer headsetMixers) {
        quickControlRepository.updateHeadsetMixerData(headsetMixers);
    }

    /**
     * This method is used to update mix amp pro data
     *
     * @param mixAmpMixerSource
     */
    public void updateMixAmpMixerData(MixAmpMixerSource mixAmpMixerSource) {
        quickControlRepository.updateMixAmpMixerData(mixAmpMixerSource);
    }

    /**
     * This method is used to hold cpp quick control manager in viewModel
     *
     * @param cppQuickControlsManager
     */
    public void setCppQuickControlsManager(CPPQuickControlsManager cppQuickControlsManager, QuickControlListener quickControlListener) {
        // The manager is only ever assigned here. The set/get methods below do not check it for
        // null, so calling them before this setter throws.
        mCppQuickControlsManager = cppQuickControlsManager;
        // Notifications from observeHeadsetEvents are delivered to this listener. Set it before
        // subscribing, or the first event hits a null listener.
        this.quickControlListener = quickControlListener;
    }

    /**
     * This method is used to set volume level on headset
     *
     * @param volume
     */
    public void setHeadsetVolume(int volume) {
        Timber.d("setHeadsetVolume volume: %d", volume);
        mCppQuickControlsManager.setHeadsetVolumeLevel(407, volume);
    }

    /**
     * This method is used to get headset volume
     */
    public void getHeadsetVolume() {
        mCppQuickControlsManager.getHeadsetVolumeLevel(406);
    }

    /**
     * This method is used to set mute status on headset
     *
     * @param status
     */
    public void setHeadsetMuteStatus(int status) {
        mCppQuickControlsManager.setHeadsetVolumeMuteStatus(409, status);
    }

    /**
     * This method is used to get battery information
     */
    public void getBatteryInformation() {
        mCppQuickControlsManager.getBatteryInformation(1200);
    }

    /**
     * This method is used to get transmitter data
     */
    public void getTransmitterData() {
        mCppQuickControlsManager.getTransmitterData(404);
    }

    /**
     * This method is used to set trasmitter data on device
     */
    public void setTransmitterData(int value) {
        mCppQuickControlsManager.setTransmitterData(405, value);
    }


    /**
     * This the method observe headset events
     * like battery event notification and volume event notification
     * @param activeDevice
     */
    public void observeHeadsetEvents(ICPPDevice activeDevice) {
        // With no active device nothing is subscribed and no events reach the listener.
        if (activeDevice != null) {
            removeNotificationSubscriber();
            // The subscription work runs on the io scheduler. Results are switched to the main
            // thread so listener callbacks can touch views directly.
            activeDevice.getObserveNotification().subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<INotification>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            notificationDisposable = d;
                        }

                        @Override
                        public void onNext(INotification notification) {
                            // Only volume, battery and dongle notifications are forwarded. Any
                            // other notification type is ignored.
                            if (notification instanceof VolumeLevelChangeNotification) {

                                VolumeStatus status = ((VolumeLevelChangeNotification) notification).getVolumeStatus();
                                Timber.d("volume event notification %d", status.getVolume());
                                // Volume and mute status are repackaged into a VolumeInfo before
                                // reaching the listener, and the call passes true as its second
                                // argument.
                                quickControlListener.onGetHeadsetVolumeLevel(
                                        new VolumeInfo(status.getVolume(), status.getMuteStatus()),
                                        true);
                            } else if (notification instanceof BatteryStatusChangedNotification) {

                                BatteryStatus status = ((BatteryStatusChangedNotification) notification).getBatteryStatus();
                                Timber.d("Battery event notification %d", status.getRealSOC());
                                // Only the real state-of-charge value is forwarded; the rest of
                                // the battery status is dropped.
                                quickControlListener.onGetBatteryInfo(status.getRealSOC());
                            } else if (notification instanceof DongleChangedEventNotification) {

                                QuickControlTransmitterInfo transmitterInfo = ((DongleChangedEventNotification) notification).getTransmitterInfo();
                                quickControlListener.onGetQuickControlTransmitterData(transmitterInfo);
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


    /**
     * This method is used to remove observers from cpp layer
     */
    public void removeNotificationSubscriber() {
        // The subscription is disposed whether or not a device is still active.
        if (notificationDisposable != null) {
            notificationDisposable.dispose();
            notificationDisposable = null;
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        removeNotificationSubscriber();
    }
}

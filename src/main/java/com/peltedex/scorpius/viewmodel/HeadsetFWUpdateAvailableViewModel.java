/*
 * Asks a server, through this view model's own HeadsetFWRepository, whether a firmware update
 * exists for the headset described by the device, version, app and client details, and can cancel
 * that request.
 */
package com.peltedex.scorpius.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;

import com.peltedex.scorpius.data.repositories.HeadsetFWRepository;
import com.peltedex.scorpius.retrofit.network.NetworkHelper;
import com.peltedex.scorpius.retrofit.network.NetworkResponseCallback;

public class HeadsetFWUpdateAvailableViewModel extends AndroidViewModel {

    /**
     * Captured once in the constructor and never refreshed.
     */
    public boolean isNetworkAvailable;
    private HeadsetFWRepository headsetFwRepository;

    public HeadsetFWUpdateAvailableViewModel(@NonNull Application application) {
        super(application);
        isNetworkAvailable = NetworkHelper.isOnline(application);
        headsetFwRepository = new HeadsetFWRepository();
    }

    /**
     * All ten strings are passed on in the same order, and results come back only through the
     * callback.
     */
    public void getDeviceOTAUpdateDetails(NetworkResponseCallback networkResponseCallback, String deviceId, String deviceUsn, String hwVersion, String fwVersion, String colorInfo, String appName, String appVersion, String clientOs, String clientOsVersion, String clientLanguage) {
        headsetFwRepository.getDeviceOTAUpdateDetails(networkResponseCallback, deviceId, deviceUsn, hwVersion, fwVersion, colorInfo, appName, appVersion, clientOs, clientOsVersion, clientLanguage);
    }

    /**
     * Acts on the request held by this view model's repository instance.
     */
    public void cancelOtaUpdateRequest() {
        headsetFwRepository.cancelOtaUpdateRequest();
    }
}

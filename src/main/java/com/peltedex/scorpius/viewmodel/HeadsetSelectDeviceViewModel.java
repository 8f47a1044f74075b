/*
 * Exposes the stored headset device list as LiveData, read through a HeadsetRepository that this
 * ViewModel creates in its constructor.
 */
package com.peltedex.scorpius.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.peltedex.scorpius.data.database.entity.Headset;
import com.peltedex.scorpius.data.repositories.HeadsetRepository;

import java.util.List;

public class HeadsetSelectDeviceViewModel extends AndroidViewModel {

    private HeadsetRepository headsetRepository;

    public HeadsetSelectDeviceViewModel(@NonNull Application application) {
        super(application);

        headsetRepository = new HeadsetRepository(application);
    }

    /**
     * Asks the repository on every call instead of caching the result.
     */
    public LiveData<List<Headset>> getAllLiveHeadsetDeviceListFromDatabase() {
        return headsetRepository.getAllLiveHeadsetDeviceList();
    }
}

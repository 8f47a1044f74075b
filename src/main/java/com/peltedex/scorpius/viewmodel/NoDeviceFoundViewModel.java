/*
 * Exposes the stored headsets as LiveData, reading them through a HeadsetRepository that each view
 * model instance creates from the application.
 */
package com.peltedex.scorpius.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.peltedex.scorpius.data.database.entity.Headset;
import com.peltedex.scorpius.data.repositories.HeadsetRepository;

import java.util.List;

public class NoDeviceFoundViewModel extends AndroidViewModel {

    private HeadsetRepository headsetRepository;

    public NoDeviceFoundViewModel(@NonNull Application application) {
        super(application);
        headsetRepository = new HeadsetRepository(application);
    }

    public LiveData<List<Headset>> getAllLiveHeadsetDeviceListFromDatabase() {
        return headsetRepository.getAllLiveHeadsetDeviceList();
    }
}

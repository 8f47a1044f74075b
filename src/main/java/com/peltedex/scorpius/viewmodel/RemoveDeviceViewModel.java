package com.peltedex.scorpius.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.peltedex.scorpius.data.database.entity.Headset;
import com.peltedex.scorpius.data.repositories.HeadsetRepository;
import com.peltedex.scorpius.data.repositories.RemoveDeviceRepository;

import java.util.List;

/**
 * Backs the remove-device screen. It reads and deletes headset rows and clears the database
 * through two repositories created once per view model.
 */
public class RemoveDeviceViewModel extends AndroidViewModel {

    private RemoveDeviceRepository removeDeviceRepository;
    private HeadsetRepository headsetRepository;

    public RemoveDeviceViewModel(Application application) {
        super(application);
        removeDeviceRepository = new RemoveDeviceRepository(application);
        headsetRepository = new HeadsetRepository(application);
    }

    /**
     * This method is used to clear database
     */
    public void clearDatabase() {
        removeDeviceRepository.clearDatabase();
    }

    /**
     * This method is used to get all liveData HeadsetDevice List From Database
     * @return List of HeadSets;
     */
    public LiveData<List<Headset>> getAllLiveHeadsetDeviceListFromDatabase(){
        // The returned LiveData re-emits after deleteHeadsetData or clearDatabase changes the
        // stored headsets.
        return headsetRepository.getAllLiveHeadsetDeviceList();
    }

    /**
     * This method is used to delete headset data
     * @param macAddress
     */
    public void deleteHeadsetData(String macAddress) {
        // Rows are matched by MAC address, so this removes the stored data for that one headset.
        headsetRepository.deleteHeadsetData(macAddress);
    }

}

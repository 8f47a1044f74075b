package com.peltedex.scorpius.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.peltedex.scorpius.data.database.entity.Headset;
import com.peltedex.scorpius.data.database.entity.MixAmpPro;
import com.peltedex.scorpius.data.repositories.HeadsetRepository;
import com.peltedex.scorpius.data.repositories.MixAmpProRepository;
import com.garnelix.ue.centurion.Device;
import com.garnelix.ue.centurion.DeviceManager;

import java.util.List;

/**
 * Repositories are not created in the constructor. initHeadsetRepository and
 * initMixAmpProRepository must be called before the matching getter, or that getter throws.
 */
public class SplashScreenViewModel extends AndroidViewModel {

    private HeadsetRepository headsetRepository;
    private MixAmpProRepository mixAmpProRepository;
    private Application application;

    public SplashScreenViewModel(Application application) {
        super(application);
        this.application = application;
    }

    /**
     * Each call builds a new repository and replaces any earlier one.
     */
    public void initHeadsetRepository() {
        headsetRepository = new HeadsetRepository(application);
    }

    public void initMixAmpProRepository() {
        mixAmpProRepository = new MixAmpProRepository(application);
    }

    /**
     * This method is used to get all HeadsetDevice List From Database
     *
     * @return all HeadsetDevice List
     */
    public LiveData<List<Headset>> getAllLiveHeadsetDeviceListFromDatabase() {
        return headsetRepository.getAllLiveHeadsetDeviceList();
    }

    /**
     * This method is used to get all connected headset list.
     *
     * @param deviceManager
     */
    public List<Device> getConnectedHeadsetDevices(DeviceManager deviceManager) {
        // The result is read straight from the given DeviceManager; this view model stores
        // nothing.
        return deviceManager.getConnectedDevices();
    }

    /**
     * This method is used to get liveData for All MixAmpPro DeviceList from Database
     *
     * @return all MixAmpPro DeviceList
     */
    public LiveData<List<MixAmpPro>> getAllLiveMixAmpProDeviceListFromDatabase() {
        return mixAmpProRepository.getAllLiveMixAmpProDeviceList();
    }
}

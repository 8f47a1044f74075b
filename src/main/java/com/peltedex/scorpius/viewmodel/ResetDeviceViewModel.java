package com.peltedex.scorpius.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.peltedex.scorpius.centurionastromanagers.CPPResetDeviceManager;

/**
 * The manager is supplied later by the screen, not built in the constructor.
 */
public class ResetDeviceViewModel extends AndroidViewModel {

    private CPPResetDeviceManager cppHeadsetResetDeviceManager;

    public ResetDeviceViewModel(Application application) {
        super(application);
    }

    /**
     * This method is used to hold cpp reset device manager in viewModel
     * @param cppHeadsetResetDeviceManager
     */
    public void setCppHeadsetResetDeviceManager(CPPResetDeviceManager cppHeadsetResetDeviceManager) {
        this.cppHeadsetResetDeviceManager = cppHeadsetResetDeviceManager;
    }


    /**
     * This method is used to reset device
     */
    public void resetDevice(String serialNo) {
        // Calls the manager without a null check, so setCppHeadsetResetDeviceManager must have
        // been called first. The serial number is passed through unchanged.
        cppHeadsetResetDeviceManager.factoryDataReset(501, serialNo);
    }


    /**
     * This method is used to get device serial number from cpp layer
     */
    public void getSerialNumber() {
        cppHeadsetResetDeviceManager.getSerialNumber(502);
    }

}

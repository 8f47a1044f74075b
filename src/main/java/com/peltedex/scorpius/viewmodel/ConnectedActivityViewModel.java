/*
 * Asks a connected device for its identifying details through a CPPConfigAstroManager that
 * setupCppConfigManager must supply first.
 */
package com.peltedex.scorpius.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.peltedex.scorpius.centurionastromanagers.CPPConfigAstroManager;

public class ConnectedActivityViewModel extends AndroidViewModel {

    private CPPConfigAstroManager configAstroManager;

    public ConnectedActivityViewModel(Application application) {
        super(application);
    }

    public void setupCppConfigManager(CPPConfigAstroManager configAstroManager) {
        this.configAstroManager = configAstroManager;
    }

    /**
     * Six queries go out in a row, each with its own fixed code. A null manager throws
     * NullPointerException at the first call.
     */
    public void getInformationFromCPPDevice() {
        configAstroManager.getDeviceColor(1002);
        configAstroManager.getFWVersion(1003);
        configAstroManager.getDeviceModel(1004);
        configAstroManager.getHardwareRevision(1005);
        configAstroManager.getDeviceType(1006);
        configAstroManager.getSerialNumber(502);
    }
}

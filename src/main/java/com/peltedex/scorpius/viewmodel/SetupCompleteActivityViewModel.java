package com.peltedex.scorpius.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.peltedex.scorpius.data.database.entity.Headset;
import com.peltedex.scorpius.data.repositories.HeadsetRepository;

/**
 * Insert, firmware and name updates go through static HeadsetRepository methods. The instance
 * built in the constructor is only used for getHeadsetById.
 */
public class SetupCompleteActivityViewModel extends AndroidViewModel {

    private HeadsetRepository headsetRepository;

    public SetupCompleteActivityViewModel(Application application) {
        super(application);
        headsetRepository = new HeadsetRepository(application);
    }

    /**
     * This method is used to insert headset data
     *
     * @param headset
     */
    public void insertHeadsetData(Headset headset) {
        HeadsetRepository.insertHeadsetData(headset);
    }


    /**
     * This method is used to update headset firmware version
     *
     * @param macAddress
     * @param fwVersion
     */
    public void updateHeadSetFirmwareVersion(String macAddress, String fwVersion) {
        // The row to update is picked by MAC address. A MAC address with no stored headset matches
        // no row.
        HeadsetRepository.updateHeadSetFirmwareVersion(macAddress, fwVersion);
    }


    /**
     * This method is used to get headset data from database by headset macId
     *
     * @param headsetMacId
     * @return
     */
    public LiveData<Headset> getHeadsetById(String headsetMacId) {
        // LiveData emits again whenever this headset's stored row changes, including after
        // updateHeadsetName or updateHeadSetFirmwareVersion.
        return headsetRepository.getHeadsetById(headsetMacId);
    }


    /**
     * This method is used to update headset name
     *
     * @param headsetMacId
     * @param headSetName
     */
    public void updateHeadsetName(String headsetMacId, String headSetName) {
        HeadsetRepository.updateHeadsetName(headsetMacId, headSetName);
    }

}

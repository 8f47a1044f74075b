/*
 * Holds the device settings rows for data binding and forwards device reads and writes.
 * SettingsUtility builds and edits the row list, and each change replaces the list and signals
 * observers. Firmware reads and the name write go through a CPPConfigAstroManager from
 * setupCppConfigManager. Headset records are read through a repository instance and updated
 * through static repository methods.
 */
package com.peltedex.scorpius.viewmodel;

import android.content.Context;

import androidx.databinding.Bindable;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.peltedex.scorpius.AstroApplication;
import com.peltedex.scorpius.centurionastromanagers.CPPConfigAstroManager;
import com.peltedex.scorpius.data.database.entity.Headset;
import com.peltedex.scorpius.data.repositories.HeadsetRepository;
import com.peltedex.scorpius.di.component.DaggerActivityComponent;
import com.peltedex.scorpius.model.SettingsModel;
import com.peltedex.scorpius.utils.SettingsUtility;
import com.peltedex.scorpius.views.adapters.DeviceSettingsAdapter;

import java.util.ArrayList;

public class DeviceSettingsActivityViewModel extends BaseViewModel {

    private ArrayList<SettingsModel> deviceSettingsList;
    private Context context;
    private DeviceSettingsAdapter deviceSettingsAdapter;
    private CPPConfigAstroManager configAstroManager;
    private HeadsetRepository headsetRepository;

    public DeviceSettingsActivityViewModel(Context context) {
        this.context = context;
        this.deviceSettingsList = new ArrayList<>();
        this.deviceSettingsAdapter = new DeviceSettingsAdapter(context);
        DaggerActivityComponent.builder()
                .astroApplicationComponent(AstroApplication.get(context).getAppComponent())
                .build()
                .inject(this);
        // The repository is created after injection and needs only the context.
        headsetRepository=new HeadsetRepository(context);
    }

    public void setData() {
        // The whole list is rebuilt, replacing any earlier edits. Observers are then signalled
        // with property id 25.
        deviceSettingsList = SettingsUtility.populateDeviceSettingData(context);
        notifyPropertyChanged(25);
    }

    public void setHeadsetSleepModeValue(int value){
        // SettingsUtility receives the current list and returns the list that is stored, so a
        // later update edits the result of this one.
        deviceSettingsList = SettingsUtility.setHeadsetSleepModeValue(context,deviceSettingsList,value);
        notifyPropertyChanged(25);
    }

    public void setHeadsetToneValue(int value){
        deviceSettingsList = SettingsUtility.setHeadsetToneValue(context,deviceSettingsList,value);
        notifyPropertyChanged(25);
    }

    @Bindable
    public ArrayList<SettingsModel> getDeviceSettingsList() {
        return deviceSettingsList;
    }

    /**
     * Returns the same list object as getDeviceSettingsList under a second bindable name.
     */
    @Bindable
    public ArrayList<SettingsModel> getList() {
        return deviceSettingsList;
    }

    @Bindable
    public DeviceSettingsAdapter getDeviceSettingsAdapter() {
        return deviceSettingsAdapter;
    }

    public void setupCppConfigManager(CPPConfigAstroManager configAstroManager) {
        this.configAstroManager = configAstroManager;
    }

    /**
     * Unlike getAutoSleepTimer and getHeadsetToneEnabledState, this method and
     * setDeviceNameToFirmware do not check for a null manager, so setupCppConfigManager must come
     * first.
     */
    public void getInformationFromCPPDevice() {
        configAstroManager.getDeviceName(1000);
        configAstroManager.getFWVersion(1003);
    }

    public void setDeviceNameToFirmware(String name) {
        configAstroManager.setDeviceName(1001, name);
    }

    public static void bind(RecyclerView recyclerView,
                            DeviceSettingsAdapter adapter,
                            ArrayList<SettingsModel> deviceSettingsList) {
        recyclerView.setAdapter(adapter);
        adapter.update(deviceSettingsList);
    }

    public void getAutoSleepTimer() {
        // Without a manager the request is skipped and no reply follows.
        if(configAstroManager!=null){
            configAstroManager.getAutoSleepTimer(171);
        }
    }

    public void getHeadsetToneEnabledState() {
        if (configAstroManager != null) {
            configAstroManager.getHeadsetToneEnabledState(1008);
        }
    }

    public void  updateHeadSetFirmwareVersion(String macId,String version){
        // The update goes through a static repository method, not through the headsetRepository
        // instance.
        HeadsetRepository.updateHeadSetFirmwareVersion(macId,version);
    }

    public LiveData<Headset> getHeadsetById(String id)
    {
       return headsetRepository.getHeadsetById(id);
    }
    public void updateHeadsetName(String macId,String id)
    {
        HeadsetRepository.updateHeadsetName(macId,id);
    }
}

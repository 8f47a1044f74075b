/*
 * Shows three sleep timer choices (15 minutes, 30 minutes, disabled) in a RecyclerView and marks
 * the row whose minutes match the current value. For "boontaeve" and "carina" the value is read
 * from preferences when the list is built, and an accepted tap writes the row's name and minutes
 * back to preferences. For "carbonite" the value is requested from the connected device through a
 * CPPConfigAstroManager once Bluetooth is reported on, and the onGetSleepTimer reply marks the row
 * and unlocks taps. Every accepted tap also passes the minutes to the view model. A lost
 * connection opens device selection at most once per resume.
 */
package com.peltedex.scorpius.views.activities.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.centurionastromanagers.CPPConfigAstroManager;
import com.peltedex.scorpius.databinding.ActivitySleepModeBinding;
import com.peltedex.scorpius.listener.DeviceConnectionListener;
import com.peltedex.scorpius.model.SleepModeModel;
import com.peltedex.scorpius.utils.NavigationUtility;
import com.peltedex.scorpius.utils.Utility;
import com.peltedex.scorpius.viewmodel.SettingsSleepModeViewModel;
import com.peltedex.scorpius.views.activities.ToolBarBaseActivity;
import com.peltedex.scorpius.views.adapters.SleepModeAdaptor;
import com.garnelix.ue.centurion.cpp.device.ICPPDevice;
import com.garnelix.ue.centurion.devicedata.DeviceType;

import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

/* Sleep mode list screen */
public class SettingsSleepModeActivity extends ToolBarBaseActivity implements SleepModeAdaptor.OnItemClickListener, DeviceConnectionListener, CPPConfigAstroManager.CPPConfigAstroManagerListener {

    private ActivitySleepModeBinding sleepModeBinding;
    private SleepModeAdaptor sleepModeAdaptor;
    /**
     * One-shot guard shared by onDeviceDisconnected and onDeviceReconnectionFailed: only the first
     * of them after each onResume opens device selection.
     */
    private boolean onDeviceDisconnected = true;
    /**
     * For "carbonite" it stays false until onGetSleepTimer receives a non-null value, so row taps
     * are ignored until then; the two other product types set it when the list is built.
     */
    private boolean enableSelection = false;
    /**
     * Created in onCreate, so it exists before onResume can reach initManagerAndGetData and before
     * any row tap reaches onItemClick.
     */
    private SettingsSleepModeViewModel settingsSleepModeViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sleepModeBinding =
                DataBindingUtil.setContentView(this, R.layout.activity_sleep_mode);
        configureToolbar();
        // The list is built before the view model exists, which works because initAdapters only
        // reads preferences and never touches the view model.
        initAdapters();
        initViewModel();
    }

    private void initViewModel() {
        settingsSleepModeViewModel = new ViewModelProvider(this).get(SettingsSleepModeViewModel.class);
    }

    private void initAdapters() {
        List<SleepModeModel> sleepModeList = Arrays.asList(
                new SleepModeModel(getString(R.string.sleep_15_minute), true, 15),
                new SleepModeModel(getString(R.string.sleep_30_minute), false, 30),
                new SleepModeModel(getString(R.string.disable), false, 0));

        //get previously selected modes
        int sleepTimerMinute = 0;
        // For "carbonite" or any other type, sleepTimerMinute stays 0, so the "disable" row starts
        // active until the device reports its timer.
        String prodType = preferenceProvider.getProductType();
        switch (prodType) {
            case "boontaeve":
                sleepTimerMinute = preferenceProvider.getMixAmpProSleepModeTimerInMinute();
                enableSelection = true;
                break;
            case "carina":
                sleepTimerMinute = preferenceProvider.getMixAmpSleepModeTimerInMinute();
                enableSelection = true;
                break;
        }

        //make selected model active
        for (SleepModeModel sleepModeModel : sleepModeList) {
            // Example: a stored value of 30 activates only the second row, and a value that
            // matches no row, say 45, leaves all three inactive. The true flag given to the
            // 15-minute row when it is created is always overwritten here.
            if (sleepModeModel.getSleepTimerMinute() == sleepTimerMinute) {
                sleepModeModel.setActive(true);
            } else {
                sleepModeModel.setActive(false);
            }
        }
        //set sleep mode adapter
        sleepModeAdaptor = new SleepModeAdaptor(this, sleepModeList, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        sleepModeBinding.sleepModeRecyclerView.setLayoutManager(layoutManager);
        sleepModeBinding.sleepModeRecyclerView.setAdapter(sleepModeAdaptor);
    }

    private void configureToolbar() {
        initToolbar();
        //Setup toolbar title
        setToolbarTitle(getString(R.string.sleep_mode));
        //Setup back button
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SettingsSleepModeActivity.super.onBackPressed();
            }
        });
    }

    @Override
    public void onItemClick(View view, SleepModeModel sleepMode, int position) {
        // Taps are ignored until enableSelection is set. For "carbonite" that means until the
        // device has answered with a non-null timer.
        if (enableSelection) {
            //save selected sleep mode value in shared preferences
            switch (preferenceProvider.getProductType()) {
                case "carbonite":
                    Bundle bundle = new Bundle();
                    // The logged value is "Disabled" for 0 minutes and otherwise the minutes as
                    // text, so 30 becomes "30". Nothing is saved to preferences for this product
                    // type.
                    bundle.putString("settings_sleep_mode",
                            String.valueOf(sleepMode.getSleepTimerMinute() == 0 ? "Disabled" : sleepMode.getSleepTimerMinute()));
                    shareDataForAnalytics("settings", bundle);
                    break;
                case "boontaeve":
                    preferenceProvider.setMixAmpProSleepModeValue(sleepMode.getName());
                    preferenceProvider.setMixAmpProSleepModeTimerInMinute(sleepMode.getSleepTimerMinute());
                    break;
                case "carina":
                    //set sleep mode value in shared preferences
                    preferenceProvider.setMixAmpSleepModeValue(sleepMode.getName());
                    preferenceProvider.setMixAmpSleepModeTimerInMinute(sleepMode.getSleepTimerMinute());
                    break;
            }
            // Runs for every product type after the switch: the tapped row is marked by its
            // minutes, the list is redrawn, and the same minute value goes to the view model as
            // both arguments.
            sleepModeAdaptor.setSingleSelection(sleepMode.getSleepTimerMinute());
            sleepModeAdaptor.notifyDataSetChanged();
            settingsSleepModeViewModel.setAutoSleepTimer(sleepMode.getSleepTimerMinute(), sleepMode.getSleepTimerMinute());
        }
    }

    /**
     * Only "carbonite" reads from the device. Each call builds a new CPPConfigAstroManager with
     * this activity as its listener, so replies arrive in onGetSleepTimer and onSetSleepMode, and
     * then the current timer is requested.
     */
    private void initManagerAndGetData() {
        switch (preferenceProvider.getProductType()) {
            case "carbonite":
                settingsSleepModeViewModel.setCppConfigAstroManager(new CPPConfigAstroManager(Utility.activeDevice, this));
                settingsSleepModeViewModel.getAutoSleepTimer();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        setDeviceConnectionListener(this);
        // Reset on every resume, so a disconnect after returning to this screen can open device
        // selection again.
        onDeviceDisconnected = true;
        checkBluetoothEnabled();
    }

    @Override
    public void onBluetoothEnabled() {
        switch (preferenceProvider.getProductType()) {
            // The timer is read only when Utility.activeDevice and the connected device from the
            // device manager are both non-null. Otherwise restoreConnection is called with this
            // activity as listener. Other product types do nothing here.
            case "carbonite":
                //check active device is null
                if (Utility.activeDevice != null && Utility.getConnectedDevice(getDeviceManager()) != null) {
                    initManagerAndGetData();
                } else {
                    //if activeDevice is null
                    restoreConnection(this);
                }
        }

    }

    @Override
    public void onCommandFailed() {
    }

    @Override
    public void onGetDeviceName(String deviceName) {
    }

    @Override
    public void onSetDeviceName() {
    }

    @Override
    public void onGetHeadsetToneEnabledState(Integer tone) {
    }

    @Override
    public void onGetSleepTimer(Integer timer) {
        // A null reply leaves enableSelection unchanged, so for "carbonite" the list stays
        // read-only until a later reply carries a value.
        if (timer != null) {
            Timber.d("Sleep mode timer is %d", Integer.parseInt(timer.toString()));
            enableSelection = true;
            sleepModeAdaptor.setSingleSelection(timer);
            sleepModeAdaptor.notifyDataSetChanged();
        }
    }

    @Override
    public void onSetSleepMode() {
        Timber.d("Sleep mode set successfully");
    }

    @Override
    public void onGetDeviceDefaultName(String deviceName) {
    }

    @Override
    public void onGetDeviceType(DeviceType deviceType) {
    }

    @Override
    public void onGetDeviceModel(String deviceModel) {
    }

    @Override
    public void onGetFirmwareVersion(String firmwareVersionName) {
    }

    @Override
    public void onGetSerialNumber(String serialNumber) {
    }

    @Override
    public void onGetHardwareRevision(String hardwareVersion) {
    }

    @Override
    public void onGetDeviceColor(int colorCode) {
    }

    @Override
    public void onDeviceConnectionRestored(ICPPDevice device) {
        // After a restored connection, "carbonite" repeats the same device read as the
        // Bluetooth-enabled path and builds a fresh manager.
        if (preferenceProvider.getProductType().equalsIgnoreCase("carbonite")) {
            initManagerAndGetData();
        }
    }

    @Override
    public void onDeviceReconnectionFailed() {
        // Shares its one-shot navigation with onDeviceDisconnected. Both put
        // OnDeviceDisconnected=true into the intent extras handed to device selection.
        if (onDeviceDisconnected) {
            onDeviceDisconnected = false;
            Intent intent = new Intent();
            intent.putExtra("OnDeviceDisconnected", true);
            NavigationUtility.goToSelectDeviceActivity(this, preferenceProvider.getProductType(),
                    intent, false);
        }
    }

    @Override
    public void onDeviceDisconnected() {
        if (onDeviceDisconnected) {
            onDeviceDisconnected = false;
            Intent intent = new Intent();
            intent.putExtra("OnDeviceDisconnected", true);
            NavigationUtility.goToSelectDeviceActivity(this, preferenceProvider.getProductType(),
                    intent, false);
        }
    }

    @Override
    public void onBluetoothDisabled() {
        // Routed through the disconnect handler, so it shares the same one-shot limit.
        onDeviceDisconnected();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears the listener that onResume registers, keeping the two calls paired across each
        // pause and resume.
        setDeviceConnectionListener(null);
    }
}

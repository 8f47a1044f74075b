/*
 * Lets the user choose the headset tone mode from three options and writes the choice to the
 * connected headset. The list first shows the state saved in preferences, but taps are ignored
 * until the headset reports its own current state; that report then replaces both the selection
 * and the saved preferences. Each resume registers for connection callbacks and checks Bluetooth.
 * A usable connection creates a tones manager and asks the headset for its state. A disconnect,
 * failed reconnection or Bluetooth turning off opens device selection once per resume.
 */
package com.peltedex.scorpius.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.carbonitemanagers.CPPHeadsetTonesManager;
import com.peltedex.scorpius.databinding.ActivityToneSettingBinding;
import com.peltedex.scorpius.listener.DeviceConnectionListener;
import com.peltedex.scorpius.model.SettingToneModel;
import com.peltedex.scorpius.utils.NavigationUtility;
import com.peltedex.scorpius.utils.Utility;
import com.peltedex.scorpius.viewmodel.ToneSettingViewModel;
import com.peltedex.scorpius.views.adapters.ToneSettingAdaptor;
import com.peltedex.scorpius.views.callback.CPPHeadsetTonesListener;
import com.garnelix.ue.centurion.cpp.device.ICPPDevice;

import java.util.Arrays;
import java.util.List;

import timber.log.Timber;

public class ToneSettingActivity extends ToolBarBaseActivity implements ToneSettingAdaptor.OnItemClickListener, DeviceConnectionListener , CPPHeadsetTonesListener {

    private ActivityToneSettingBinding toneSettingBinding;
    private ToneSettingViewModel toneSettingViewModel;
    private ToneSettingAdaptor toneSettingAdaptor;
    /**
     * Guards the disconnect navigation: it is reset to true on each resume and cleared by the
     * first disconnect, reconnection failure or Bluetooth-off event, so repeated callbacks open
     * device selection only once.
     */
    private boolean onDeviceDisconnected = true;
    /**
     * Stays false until the headset reports its current tone state, so taps before then do
     * nothing.
     */
    private boolean enableSelection = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        toneSettingBinding = DataBindingUtil.setContentView(this, R.layout.activity_tone_setting);
        configureToolbar();
        // To initialize view model
        initViewModel();
        initAdapters();
    }

    /**
     * method to initialize the adapter
     */
    private void initAdapters() {
        // Tone states are All = 1, Minimal = 2 and None = 0; the true given to All is overwritten
        // by the loop below.
        List<SettingToneModel> list = Arrays.asList(new SettingToneModel(getString(R.string.all), true, 1), new SettingToneModel(getString(R.string.minimal), false, 2), new SettingToneModel(getString(R.string.none), false, 0));
        int headsetTonesState = preferenceProvider.getHeadsetTonesState();
        // Marks only the option matching the saved state: saved 2 activates Minimal and
        // deactivates All, and a saved value outside 0 to 2 leaves no option active.
        for (SettingToneModel model : list) {
            if (model.getToneState() == headsetTonesState) {
                model.setActive(true);
            }
            else {
                model.setActive(false);
            }
        }
        toneSettingAdaptor = new ToneSettingAdaptor(this, list, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        toneSettingBinding.toneRecyclerView.setLayoutManager(layoutManager);
        toneSettingBinding.toneRecyclerView.setAdapter(toneSettingAdaptor);
    }

    /**
     * Method to configure the toolbar
     */
    private void configureToolbar() {
        initToolbar();
        setToolbarTitle(getString(R.string.tones));
        // Calls the superclass back handling directly.
        backButton.setOnClickListener(view -> super.onBackPressed());
    }

    @Override
    public void onItemClick(View view, SettingToneModel modeModel, int position) {
        // Runs in this order: analytics, saved preferences, list redraw, then the write to the
        // headset; preferences change before the headset answers, and the success callback only
        // logs.
        if (enableSelection) {
            sendDeviceToneSettingsAnalyticsData(modeModel.getName());
            preferenceProvider.setHeadsetTonesValue(modeModel.getName());
            preferenceProvider.setHeadsetTonesState(modeModel.getToneState());
            toneSettingAdaptor.setSingleSelection(modeModel.getToneState());
            toneSettingAdaptor.notifyDataSetChanged();
            toneSettingViewModel.setHeadsetToneEnabledState(modeModel.getToneState());
        }
    }

    /**
     * To send analytics data
     *
     */
    public void sendDeviceToneSettingsAnalyticsData(String toneValue) {
        Bundle bundle = new Bundle();
        bundle.putString("device_tone", toneValue);
        shareDataForAnalytics("settings", bundle);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Connection callbacks are received only while the screen is in the foreground; onPause
        // removes the listener.
        setDeviceConnectionListener(this);
        onDeviceDisconnected = true;
        checkBluetoothEnabled();
    }

    @Override
    public void onPause() {
        super.onPause();
        setDeviceConnectionListener(null);
    }

    @Override
    public void onBluetoothEnabled() {
        // Reads from the headset only when a device is active and the device manager still reports
        // it connected; otherwise restoreConnection is called with this activity as the listener.
        if (Utility.activeDevice != null && Utility.getConnectedDevice(getDeviceManager()) != null) {
            initManagerAndGetData();
        }
        else {
            restoreConnection(this);
        }
    }

    @Override
    public void onDeviceConnectionRestored(ICPPDevice device) {
        initManagerAndGetData();
    }

    @Override
    public void onDeviceReconnectionFailed() {
        if (onDeviceDisconnected) {
            onDeviceDisconnected = false;
            Intent intent = new Intent();
            intent.putExtra("OnDeviceDisconnected", true);
            NavigationUtility.goToSelectDeviceActivity(this,preferenceProvider.getProductType(), intent,false);
        }
    }

    @Override
    public void onDeviceDisconnected() {
        if (onDeviceDisconnected) {
            onDeviceDisconnected = false;
            Intent intent = new Intent();
            intent.putExtra("OnDeviceDisconnected", true);
            NavigationUtility.goToSelectDeviceActivity(this,preferenceProvider.getProductType(), intent,false);
        }
    }

    @Override
    public void onBluetoothDisabled() {
        // Bluetooth off is handled as a disconnect and shares its one-time navigation guard.
        onDeviceDisconnected();
    }

    /**
     * Method to initialized the view model
     */
    private void initViewModel() {
        toneSettingViewModel = new ViewModelProvider(this).get(ToneSettingViewModel.class);
    }

    /**
     * To initialize manager and get data from device
     */
    private void initManagerAndGetData() {
        // A new tones manager is built for the current active device each time, with this activity
        // receiving its replies, before the state request is sent.
        toneSettingViewModel.setCppHeadsetTonesManager(new CPPHeadsetTonesManager(Utility.activeDevice, this));
        toneSettingViewModel.getHeadsetToneEnabledState();
    }

    @Override
    public void onCommandFailed(int requestId) {
    }

    @Override
    public void onGetHeadsetToneEnabledState(int headsetTonesState) {
        Timber.d("headset tone state is %d",headsetTonesState);
        // The headset's reported state wins over the saved preference: selection is unlocked, and
        // both the adapter and the preferences are synced to the reported value.
        enableSelection = true;
        toneSettingAdaptor.setSingleSelection(headsetTonesState);
        toneSettingAdaptor.notifyDataSetChanged();
        preferenceProvider.setHeadsetTonesState(headsetTonesState);
        // Read after setSingleSelection so that the saved name matches the new state.
        preferenceProvider.setHeadsetTonesValue(toneSettingAdaptor.getSingleSelection().getName());
    }

    @Override
    public void onSetHeadsetToneEnabledState() {
        Timber.d("tone state set successfully");
    }
}

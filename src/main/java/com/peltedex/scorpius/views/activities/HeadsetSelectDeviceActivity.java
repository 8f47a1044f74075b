/*
 * Shows the headsets stored in the database as swipeable pages, badges the settings icon when a
 * firmware update is pending, and moves on to another screen as Bluetooth and connection events
 * arrive. Each emission of the database LiveData rebuilds deviceList, filters it, builds one
 * fragment per remaining item and installs a fresh pager adapter. Selecting a page updates
 * currentDevice and currentDatabaseDevice and queries the update service again. Connection
 * callbacks arrive only between onResume and onPause, and isLoading lets just one of the
 * connected, setup or failure navigations fire. previouslyActiveDeviceAddress holds back the
 * connected and failure screens while the active address is unchanged.
 */
package com.peltedex.scorpius.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.data.database.entity.Headset;
import com.peltedex.scorpius.databinding.ActivityHeadsetSelectDeviceBinding;
import com.peltedex.scorpius.listener.DeviceConnectionListener;
import com.peltedex.scorpius.model.DiscoveryInfoItem;
import com.peltedex.scorpius.retrofit.model.response.OTAUpdateResponse;
import com.peltedex.scorpius.retrofit.network.NetworkResponseCallback;
import com.peltedex.scorpius.utils.NavigationUtility;
import com.peltedex.scorpius.utils.Utility;
import com.peltedex.scorpius.viewmodel.HeadsetFWUpdateAvailableViewModel;
import com.peltedex.scorpius.viewmodel.HeadsetSelectDeviceViewModel;
import com.peltedex.scorpius.views.activities.onboarding.ConnectedActivity;
import com.peltedex.scorpius.views.activities.onboarding.ConnectionFailedActivity;
import com.peltedex.scorpius.views.activities.onboarding.NoDeviceFoundActivity;
import com.peltedex.scorpius.views.activities.onboarding.PairingActivity;
import com.peltedex.scorpius.views.activities.settings.SettingsActivity;
import com.peltedex.scorpius.views.fragments.HeadsetSelectDeviceViewFragment;
import com.garnelix.ue.centurion.Device;
import com.garnelix.ue.centurion.connection.ConnectionType;
import com.garnelix.ue.centurion.cpp.device.ICPPDevice;
import com.garnelix.ue.centurion.discovery.DiscoveryEvent;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class HeadsetSelectDeviceActivity extends ToolBarBaseActivity implements DeviceConnectionListener,
        View.OnClickListener {
    /**
     * Log tag used by the settings button handler.
     */
    private String TAG = HeadsetSelectDeviceActivity.class.getSimpleName();

    private HeadsetSelectDeviceViewModel headsetSelectDeviceViewModel;
    private HeadsetFWUpdateAvailableViewModel headsetFwUpdateAvailableViewModel;
    private ActivityHeadsetSelectDeviceBinding binding;
    private ViewPagerDeviceAdaptor viewPageAdapter;
    /**
     * Filtered items currently shown as pager pages; it is replaced wholesale on every render, not
     * edited in place.
     */
    private List<DiscoveryInfoItem> deviceList = new ArrayList<>();
    /**
     * Copy of deviceList taken before filtering, so index i here matches index i of
     * headsetDatabaseDeviceList, since both come from the same headset list in the same order.
     */
    private List<DiscoveryInfoItem> unfilteredDeviceList = new ArrayList<>();
    private DiscoveryInfoItem currentDevice;
    private ArrayList<Fragment> deviceFragment;
    /**
     * Stays true until one of the connected, setup or failure navigations runs, which turns later
     * calls to those three methods into no-ops.
     */
    private boolean isLoading = true;
    private boolean isFromWelcomeScreen;
    /**
     * When true, the next onBluetoothEnabled call is swallowed and the flag is cleared, so only
     * the second enable event runs the connection logic.
     */
    private boolean isDeviceDisconnected = false;

    private boolean isFromResetDeviceScreen = false;
    /**
     * Static so the value survives the restart in onResume; a mismatch with the current layout
     * direction triggers that restart.
     */
    private static boolean isRtlValue;

    private List<Headset> headsetDatabaseDeviceList;
    private Headset currentDatabaseDevice;
    /**
     * Last active device address seen; the connected and failure navigations only fire when the
     * active address differs from this value.
     */
    private String previouslyActiveDeviceAddress = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this,
                R.layout.activity_headset_select_device);
        // Seeded before any callback runs, so a device that was already active when the screen
        // opened does not count as a change.
        previouslyActiveDeviceAddress = preferenceProvider.getActiveDeviceAddress();
        if(getIntent() != null) {
            isFromWelcomeScreen = getIntent().getBooleanExtra("isFromWelcomeScreen", false);
            isDeviceDisconnected = getIntent().getBooleanExtra("OnDeviceDisconnected", false);
            isFromResetDeviceScreen = getIntent().getBooleanExtra("from_device_reset", false);
        }
        isRtlValue = isRTL();
        configureToolbar();
        initViews();
        initViewModel();
        // The pager stays empty until the database query first emits; all rendering happens inside
        // that observer.
        getAllLiveHeadsetDeviceListFromDatabase();
    }

    /**
     * Finishes this screen, so backing out of the no-device screen does not return here.
     */
    private void goToNoDeviceFoundActivity() {
        Intent intent = new Intent(this, NoDeviceFoundActivity.class);
        intent.putExtra("from_device_reconnect_screen", true);
        startActivity(intent);
        finish();
    }

    private void configureToolbar() {
        initToolbar();
        alignHomeToolbar();
        setToolbarTitle(getString(R.string.my_devices));
        setToolbarTextGravity(isRTL());
        // The toolbar back button is reused as an add button that opens pairing as if coming from
        // the welcome screen.
        backButton.setImageResource(R.drawable.ic_add);
        setImageViewColorFilter(backButton);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(HeadsetSelectDeviceActivity.this, PairingActivity.class);
                intent.putExtra("isFromWelcomeScreen", true);
                intent.putExtra("try_again", true);
                startActivity(intent);
            }
        });

        btnSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d(TAG,"firmware upgrade version: " + preferenceProvider.getCurrentHeadsetFirmwareVersion());
                Log.d(TAG,"firmware upgrade version: " + preferenceProvider.getUpgradeHeadsetFirmwareVersion());

                Intent intent = new Intent(HeadsetSelectDeviceActivity.this, SettingsActivity.class);
                // currentDatabaseDevice stays null until the first database emission has rendered
                // at least one device.
                intent.putExtra("selected_device", currentDatabaseDevice);
                startActivity(intent);
            }
        });

    }

    /**
     * The stored upgrade version "0" means no pending update; any other value shows the badged
     * icon.
     */
    private void changeSettingsButton() {
        if(!preferenceProvider.getUpgradeHeadsetFirmwareVersion().equalsIgnoreCase("0")) {
            btnSettings.setImageResource(R.drawable.settings_notification_badge);
        } else {
            btnSettings.setImageResource(R.drawable.ic_notification_setting);
        }
        setImageViewColorFilter(btnSettings);
    }

    /**
     * Called after every render and every page change, so the badge always reflects the device on
     * the current page.
     */
    private void updateSettingsIconBasedOnFirmwareUpdate() {
        // Check internet available to check the firmware version is available to upgrade or not
        // Without internet, clear the pending upgrade version and reset the settings icon
        if(Utility.isInternetAvailable(this)) {
            getFirmwareDataFromService();
        } else {
            preferenceProvider.setUpgradeHeadsetFirmwareVersion("0");
            changeSettingsButton();
        }
    }

    /**
     * Needs currentDatabaseDevice to be set, which getDeviceList or the page listener does before
     * each call. Every outcome except a SUCCESS response that reports an available firmware with
     * details stores "0", and both callbacks redraw the settings icon afterwards.
     */
    private void getFirmwareDataFromService() {
        String macAddress = currentDatabaseDevice.getMacAddress();
        String model = currentDatabaseDevice.getModel();
        String hardwareRevision = currentDatabaseDevice.getHardwareRevision();
        String firmwareVersion = currentDatabaseDevice.getFirmwareVersion();
        int colorCode = currentDatabaseDevice.getColorCode();
        headsetFwUpdateAvailableViewModel.getDeviceOTAUpdateDetails(new NetworkResponseCallback() {
                                                                        @Override
                                                                        public <T> void onNetworkSuccess(T response) {
                                                                            OTAUpdateResponse otaUpdateResponse = (OTAUpdateResponse) response;
                                                                            if (otaUpdateResponse != null) {
                                                                                // The message must equal "SUCCESS" exactly; a
                                                                                // different case counts as no update.
                                                                                if (otaUpdateResponse.getMessage(
                                                                                ).equals("SUCCESS") && otaUpdateResponse.getOta() != null) {
                                                                                    if (otaUpdateResponse.getOta().isUpdateAvailable() && otaUpdateResponse.getOta().getFirmware() != null) {
                                                                                        preferenceProvider.setUpgradeHeadsetFirmwareVersion(
                                                                                                otaUpdateResponse.getOta().getFirmware().getFwVersion());
                                                                                    } else {
                                                                                        preferenceProvider.setUpgradeHeadsetFirmwareVersion("0");
                                                                                    }
                                                                                } else {
                                                                                    preferenceProvider.setUpgradeHeadsetFirmwareVersion("0");
                                                                                }
                                                                            } else {
                                                                                preferenceProvider.setUpgradeHeadsetFirmwareVersion("0");
                                                                            }
                                                                            changeSettingsButton();
                                                                        }

                                                                        @Override
                                                                        public void onNetworkFailure(Throwable error) {
                                                                            preferenceProvider.setUpgradeHeadsetFirmwareVersion("0");
                                                                            changeSettingsButton();
                                                                        }
                                                                    }, macAddress, model, hardwareRevision,
                firmwareVersion, String.valueOf(colorCode), null, null, null, null, null);
    }

    /**
     * Registers this activity as the click handler for the binding's buttons; renderDataOnUI later
     * hides the arrows when only one device exists.
     */
    private void initViews() {
        binding.setOnClickListener(this);
        binding.nextButton.setVisibility(View.VISIBLE);
        binding.previousButton.setVisibility(View.VISIBLE);
    }

    private void initViewModel() {
        headsetFwUpdateAvailableViewModel = new ViewModelProvider(this).get(HeadsetFWUpdateAvailableViewModel.class);
        headsetSelectDeviceViewModel = new ViewModelProvider(this).get(HeadsetSelectDeviceViewModel.class);
    }

    /**
     * The target index can fall one step outside the pages; ViewPager clamps it, so previous on
     * the first page and next on the last page stay put.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.nextButton:
                binding.deviceViewpager.setCurrentItem(getItem(+1), true);
                break;
            case R.id.previousButton:
                binding.deviceViewpager.setCurrentItem(getItem(-1), true);
                break;
        }
    }

    /**
     * The connection listener is set only while resumed, so events arriving in the background do
     * not navigate. A layout direction change restarts the activity with its original intent so
     * the toolbar and pager lay out again.
     */
    @Override
    protected void onResume() {
        super.onResume();
        checkBluetoothEnabled();
        setDeviceConnectionListener(this);
        setImageViewColorFilter(backButton);
        if(isRtlValue != isRTL()){
            isRtlValue =  isRTL();
            finish();
            startActivity(getIntent());
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        setDeviceConnectionListener(null);
    }

    /**
     * The comparison runs before the stored address is overwritten. For example, stored "A" and
     * active "B" navigates, while a repeated call with both "B" does nothing; once isLoading is
     * false, further calls never navigate.
     */
    public void goToConnectedActivity(){
        boolean previouslyActiveDevice = previouslyActiveDeviceAddress.equals(preferenceProvider.getActiveDeviceAddress());
        previouslyActiveDeviceAddress = preferenceProvider.getActiveDeviceAddress();
        if (isLoading && !previouslyActiveDevice) {
            isLoading = false;
            Intent intent = new Intent(HeadsetSelectDeviceActivity.this, ConnectedActivity.class);
            intent.putExtra("from_device_reconnect_screen", true);
            intent.putExtra("from_device_reset", isFromResetDeviceScreen);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Same address-change and isLoading checks as goToConnectedActivity, but it opens the failure
     * screen.
     */
    private void goToConnectionFailedActivity(){
        boolean previouslyActiveDevice = previouslyActiveDeviceAddress.equals(preferenceProvider.getActiveDeviceAddress());
        previouslyActiveDeviceAddress = preferenceProvider.getActiveDeviceAddress();
        if (isLoading && !previouslyActiveDevice) {
            isLoading = false;
            Intent intent = new Intent(HeadsetSelectDeviceActivity.this, ConnectionFailedActivity.class);
            intent.putExtra("from_device_reconnect_screen", true);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Returns the current page plus the offset, which may be -1 or the page count; clamping is
     * left to the ViewPager.
     */
    private int getItem(int i) {
        return binding.deviceViewpager.getCurrentItem() + i;
    }

    /**
     * Precondition: deviceList is non-empty, which renderDataOnUI checks first. Selects the first
     * page's device and builds one fragment per item, passing each item's position.
     */
    private List<Fragment> getDeviceList() {
        currentDevice = deviceList.get(0);
        // The filtered deviceList may be shorter than headsetDatabaseDeviceList, so the stored
        // headset is looked up through the unfiltered list.
        currentDatabaseDevice = getDatabaseDeviceAt(0);
        deviceFragment = new ArrayList<>();
        for (int i = 0; i < deviceList.size(); i++) {
            deviceFragment.add(HeadsetSelectDeviceViewFragment.getDeviceViewFragment(i, deviceList.get(i)));
        }
        return deviceFragment;
    }

    /**
     * Maps a filtered position to its stored headset through equals on DiscoveryInfoItem. Example:
     * unfiltered [X, Y, Z] filtered to [Y, Z]; position 0 is Y, found at index 1, so headset 1 is
     * returned. If the item is not found, the position itself is used.
     */
    private Headset getDatabaseDeviceAt(int position) {
        int index = unfilteredDeviceList.indexOf(deviceList.get(position));
        return headsetDatabaseDeviceList.get(index >= 0 ? index : position);
    }

    /**
     * A new adapter is built on every render, and only the visible page's fragment is moved to the
     * resumed state.
     */
    private void initPagerAdapter() {
        viewPageAdapter = new ViewPagerDeviceAdaptor(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        viewPageAdapter.addAll(deviceFragment);
        binding.deviceViewpager.setAdapter(viewPageAdapter);
        binding.viewPagerIndicator.setupWithViewPager(binding.deviceViewpager, true);
        binding.deviceViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Guards against a page index left over from an older, longer list.
                if (deviceList != null && position < deviceList.size()) {
                    currentDevice = deviceList.get(position);
                    // Stored headset is looked up for this page; see getDeviceList.
                    currentDatabaseDevice = getDatabaseDeviceAt(position);
                    updateSettingsIconBasedOnFirmwareUpdate();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });
    }

    /**
     * Permissions are checked first; with them granted, a connected device leads to the home
     * screen for the stored product type, otherwise the system Bluetooth settings open.
     */
    public void onClickSelectDeviceItem(boolean isCurrentDeviceConnected) {
        if (getPermissionUtility().hasPermissions()) {
            if (isCurrentDeviceConnected) {
                NavigationUtility.goToHomeActivity(this,  preferenceProvider.getProductType(), null);
            } else {
                Utility.openBluetoothSettings(this);
            }
        } else {
            showPermissionDialog();
        }
    }

    /**
     * Starts an SPP connection to the discovered address on a new thread with results delivered on
     * the main thread; the result handlers are empty, so the outcome is not handled here.
     */
    @Override
    protected void onDeviceDetected(DiscoveryEvent event) {
        getDeviceManager()
                .connectToDevice(ConnectionType.SPP, event.getInfo().getAddress())
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Device>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
                    @Override
                    public void onSuccess(Device device) { }
                    @Override
                    public void onError(Throwable e) { }
                });
    }

    /**
     * An unknown device starts setup; a known one only updates the stored address so a later
     * goToConnectedActivity sees no change.
     */
    @Override
    public void onDeviceConnectionRestored(ICPPDevice connectedDevice) {
        if (isNewDeviceConnected()) {
            launchSetupFlow();
        } else {
            previouslyActiveDeviceAddress = preferenceProvider.getActiveDeviceAddress();
        }
    }
    @Override
    public void onDeviceReconnectionFailed() {
        goToConnectionFailedActivity();
    }

    /**
     * Recording the address here keeps a later failure or connected callback for the same device
     * from navigating.
     */
    @Override
    public void onDeviceDisconnected() {
        previouslyActiveDeviceAddress = preferenceProvider.getActiveDeviceAddress();
    }

    @Override
    public void onBluetoothDisabled() {
        super.onBluetoothDisabled();
    }

    /**
     * Order matters: an unknown connected device goes to setup, a known connected device goes to
     * the connected screen, and otherwise a reconnect is attempted through restoreConnection.
     */
    @Override
    public void onBluetoothEnabled() {
        if (!isDeviceDisconnected) {
            if (isNewDeviceConnected()) {
                launchSetupFlow();
            } else if( (Utility.activeDevice != null) && (Utility.getConnectedDevice(getDeviceManager()) != null) ){
                    goToConnectedActivity();
            } else{
                restoreConnection(this);
            }
        } else {
            isDeviceDisconnected = false;
        }
    }

    /**
     * True only when an active device exists, a connected device is found, the database list has
     * loaded, and no stored headset has the same MAC address, compared case-insensitively; for
     * example "aa:bb" matches a stored "AA:BB" and gives false.
     */
    private boolean isNewDeviceConnected() {
        if (Utility.activeDevice != null && (Utility.getConnectedDevice(getDeviceManager()) != null)) {
            if (headsetDatabaseDeviceList != null) {
                if (!headsetDatabaseDeviceList.stream().anyMatch(
                        headset -> Utility.activeDevice.getAddress().equalsIgnoreCase(headset.getMacAddress())
                )) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * Unlike goToConnectedActivity, it ignores the address comparison and marks the connected
     * screen as not coming from reconnect.
     */
    private void launchSetupFlow() {
        if (isLoading) {
            isLoading = false;
            Intent intent = new Intent(HeadsetSelectDeviceActivity.this, ConnectedActivity.class);
            intent.putExtra("from_device_reconnect_screen", false);
            intent.putExtra("from_device_reset", isFromResetDeviceScreen);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Back does nothing unless the screen was opened from the welcome flow.
     */
    @Override
    public void onBackPressed() {
        if (isFromWelcomeScreen) {
            super.onBackPressed();
        }
    }

    /**
     * Fires again on every database change; the list is re-rendered and Bluetooth is rechecked, so
     * navigation can respond to a newly stored headset.
     */
    private void getAllLiveHeadsetDeviceListFromDatabase() {
        headsetSelectDeviceViewModel.getAllLiveHeadsetDeviceListFromDatabase().observe(this, headsetList -> {
            if (headsetList != null) {
                headsetDatabaseDeviceList = headsetList;
                getDiscoveryInfoItemListByHeadsetDBList(headsetDatabaseDeviceList);
                checkBluetoothEnabled();
            }
        });
    }

    /**
     * Builds one item per headset in database order, which keeps the index pairing that
     * getDatabaseDeviceAt depends on.
     */
    private void getDiscoveryInfoItemListByHeadsetDBList(List<Headset> headsetList) {
        deviceList.clear();
        for(Headset headset : headsetList){
            DiscoveryInfoItem discoveryInfoItem = Utility.getCPPSPPDiscoveryInfoItemByHeadsetDBList(headset);
            deviceList.add(discoveryInfoItem);
        }
        renderDataOnUI();
    }

    /**
     * The unfiltered copy must be taken before filtering replaces deviceList. An empty or null
     * filtered list leads to the no-device screen, and the arrows are shown only when more than
     * one device remains.
     */
    private void renderDataOnUI() {
        unfilteredDeviceList = new ArrayList<>(deviceList);
        deviceList = Utility.getFilteredDevices(HeadsetSelectDeviceActivity.this, deviceList);
        configureToolbar();
        if (deviceList != null && deviceList.size() > 0) {
            getDeviceList();
            updateSettingsIconBasedOnFirmwareUpdate();
            initPagerAdapter();
            if (deviceList.size() > 1) {
                binding.nextButton.setVisibility(View.VISIBLE);
                binding.previousButton.setVisibility(View.VISIBLE);
            } else {
                binding.nextButton.setVisibility(View.INVISIBLE);
                binding.previousButton.setVisibility(View.INVISIBLE);
            }
        } else {
            goToNoDeviceFoundActivity();
        }
    }

    /**
     * Serves pages from a fixed list of fragments; addAll appends, so each adapter is filled once
     * right after it is created.
     */
    public class ViewPagerDeviceAdaptor extends FragmentStatePagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();

        public ViewPagerDeviceAdaptor(FragmentManager fm, int behavior) {
            super(fm, behavior);
        }

        public void addAll(List<Fragment> fragment) {
            fragments.addAll(fragment);
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }
    }
}

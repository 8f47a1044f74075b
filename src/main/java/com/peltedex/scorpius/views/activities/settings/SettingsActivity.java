/*
 * Runs the settings screen: it shows a settings list through a data-bound view model, reacts to
 * network results identified by integer request codes, and follows headset connection and
 * Bluetooth events. onCreate only reads the selected device and a collapse flag from the intent,
 * and each onResume rebuilds the layout and view model and then starts a token fetch. When there
 * is no device or the device is connected, connection callbacks start a chain of config-manager
 * reads: name, then color, then firmware, then model, then hardware revision. Each value is stored
 * in preferences before the next read is requested, and the chain ends in an OTA lookup and a list
 * refresh. While the loading GIF is visible, it works as a busy flag that blocks back navigation
 * and list clicks.
 */
package com.peltedex.scorpius.views.activities.settings;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.centurionastromanagers.CPPConfigAstroManager;
import com.peltedex.scorpius.data.database.entity.Headset;
import com.peltedex.scorpius.databinding.ActivitySettingsBinding;
import com.peltedex.scorpius.listener.DeviceConnectionListener;
import com.peltedex.scorpius.listener.NetworkListener;
import com.peltedex.scorpius.model.ImageInfoModel;
import com.peltedex.scorpius.model.SettingsModel;
import com.peltedex.scorpius.retrofit.model.response.DownloadedFilesResponse;
import com.peltedex.scorpius.retrofit.model.response.ImagesModel;
import com.peltedex.scorpius.retrofit.model.response.OTAUpdateResponse;
import com.peltedex.scorpius.retrofit.network.NetworkResponseCallback;
import com.peltedex.scorpius.utils.ConfigurationUtility;
import com.peltedex.scorpius.utils.MixAmpProUtility;
import com.peltedex.scorpius.utils.NavigationUtility;
import com.peltedex.scorpius.utils.SettingsUtility;
import com.peltedex.scorpius.utils.Utility;
import com.peltedex.scorpius.utils.constants.AppConstants;
import com.peltedex.scorpius.viewmodel.SettingsActivityViewModel;
import com.peltedex.scorpius.views.activities.ToolBarBaseActivity;
import com.garnelix.lids.android.auth.model.AuthError;
import com.garnelix.lids.android.auth.model.AuthResult;
import com.garnelix.ue.centurion.cpp.device.ICPPDevice;
import com.garnelix.ue.centurion.devicedata.DeviceType;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * Gets network results and connection events from the view model and base activity, and
 * config-manager read results through the CPPConfigAstroManager listener.
 */
public class SettingsActivity extends ToolBarBaseActivity implements NetworkListener, DeviceConnectionListener,
        CPPConfigAstroManager.CPPConfigAstroManagerListener {
    private SettingsActivityViewModel dataViewModel;
    private ActivitySettingsBinding dataBinding;
    private static final String TAG = SettingsActivity.class.getSimpleName();
    private Headset currentDevice;
    /**
     * Counts request-code 511 and 512 successes since gotoLoginScreen reset it. The check is for
     * equality with the target, so later responses past the target do nothing.
     */
    private int moduleDataSyncResponseCount;
    /**
     * Set by gotoLoginScreen and cleared when a login or sync finishes or fails. initBinding reads
     * it so that rebuilding the layout in onResume keeps the spinner shown during a login.
     */
    private boolean isLoginStart;
    /**
     * The field starts as false, but onCreate replaces it with true when the intent has no such
     * extra. goToHomeActivity sends it back to the home screen.
     */
    private boolean isProfileListCollapsed = false;
    /**
     * A one-shot guard: while it is true, a disconnect, a failed reconnection or Bluetooth being
     * turned off opens device selection once and then sets it to false. onResume sets it back to
     * true only in its connected or no-device branch.
     */
    private boolean onDeviceDisconnected = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // If the extra is not a Headset, the cast fails and is caught here. currentDevice then
        // stays null, so back navigation goes to the home screen instead of finishing.
        try {
            if (getIntent() != null) {
                currentDevice = (Headset) getIntent().getSerializableExtra("selected_device");
                isProfileListCollapsed = getIntent().getBooleanExtra("is_profile_list_collapsed", true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initBinding() {
        // Sets the content view on every onResume, so each resume replaces the previous views.
        // Spinner state has to be restored from isLoginStart for that reason.
        dataBinding = DataBindingUtil.setContentView(this, R.layout.activity_settings);
        // Must come before refreshSettingsData, which dereferences dataViewModel.
        initViewModel();
        refreshSettingsData();
        setGIFImageViewProperties(dataBinding.loadGifview);
        if (isLoginStart) {
            dataBinding.loadGifview.setVisibility(View.VISIBLE);
        } else {
            dataBinding.loadGifview.setVisibility(View.GONE);
        }
        configureToolbar();
    }

    private void initViewModel() {
        dataViewModel = new SettingsActivityViewModel(this);
    }

    private void configureToolbar() {
        initToolbar();
        setToolbarTitle(getString(R.string.settings));
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same rule as onBackPressed: while the spinner is visible the tap is ignored.
                // With no device it opens the home screen, otherwise it finishes normally.
                if (dataBinding.loadGifview.getVisibility() != View.VISIBLE) {
                    if (currentDevice == null) {
                        Timber.d("currentDevice is null");
                        goToHomeActivity();
                    } else {
                        Timber.d("currentDevice is not null");
                        // Calls the framework back handling directly, skipping this class's
                        // onBackPressed override.
                        SettingsActivity.super.onBackPressed();
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        initBinding();

        fetchTokenAsynchronous();

        // True when there is no device, or when the device's status label equals the connected
        // string. Only that case registers for connection events and checks Bluetooth, which can
        // start the device read chain. Any other device only refreshes the list.
        if (currentDevice == null
                || (currentDevice != null && SettingsUtility.getConnectionStatusLabel(this, currentDevice).equals(getString(R.string.connected)))) {
            setDeviceConnectionListener(this);
            onDeviceDisconnected = true;
            checkBluetoothEnabled();
        } else {
            refreshSettingsData();
        }
    }


    @Override
    public void onBackPressed() {
        if (dataBinding.loadGifview.getVisibility() != View.VISIBLE) {
            if (currentDevice == null) {
                goToHomeActivity();
            } else {
                super.onBackPressed();
            }
        }
    }

    private void goToHomeActivity() {
        Intent intent = new Intent();
        intent.putExtra("isFromSettings", true);
        intent.putExtra("is_profile_list_collapsed", isProfileListCollapsed);
        this.overridePendingTransition(R.anim.slide_out_right, R.anim.slide_in_left);
        NavigationUtility.goToHomeActivity(this, preferenceProvider.getProductType(), intent);
    }

    private void fetchTokenAsynchronous() {

        // The result is only logged, and neither branch changes any state of this screen.
        Utility.fetchToken(new NetworkResponseCallback() {
            @Override
            public <T> void onNetworkSuccess(T result) {
                AuthResult authResult = (AuthResult) result;
                if (null != authResult) {
                    String accessToken = authResult.getAccessToken();
                    // Access Token is received and can be used directly
                    Log.i(TAG, "access token " + (accessToken != null ? "received" : "missing"));
                }
            }

            @Override
            public void onNetworkFailure(Throwable throwable) {
                if (throwable instanceof AuthError) {
                    AuthError authError = (AuthError) throwable;
                    authError.getErrorCode();
                } else {
                    Throwable cause = throwable.getCause();
                    if (cause != null) {
                        cause.getMessage();
                    }
                }
                Log.i(TAG, "failed to get token, show Login/Setup screen");
            }
        });
    }


    public void gotoLoginScreen() {
        // Resets the counter before login so that module-sync responses are counted from zero for
        // this sign-in.
        moduleDataSyncResponseCount = 0;
        isLoginStart = true;
        dataViewModel.goToLogin(this, this);
    }


    public void adapterItemClick(SettingsModel settingsModel, int itemPosition) {
        if (dataBinding.loadGifview.getVisibility() != View.VISIBLE) {
            // Only setting types 5 and 8 show the spinner before the adapter handles the click.
            // That spinner then blocks further clicks and back navigation until a network result
            // hides it.
            if (settingsModel.getSettingType() == 5 || settingsModel.getSettingType() == 8) {
                dataBinding.loadGifview.setVisibility(View.VISIBLE);
            }
            dataViewModel.getSettingsAdapter().holderItemClickListener(settingsModel, itemPosition);
        }
    }

    @Override
    public <T> void onNetworkSuccess(T result, int requestCode) {
        // Request codes drive a chain. 502 asks for basic info; 503 and 504 trigger another token
        // fetch; 504 also starts image downloads; 505 saves the downloaded files. Codes not listed
        // are ignored.
        switch (requestCode) {
            case 502:
                dataViewModel.getBasicInfo(preferenceProvider, this);
                break;

            case 503:
                dataViewModel.fetchTokenAsynchronous(this, this);
                break;

            case 504:
                dataViewModel.fetchTokenAsynchronous(this, this);
                ImagesModel imagesModel = (ImagesModel) result;
                // A null model skips the download. Otherwise eight key/URL pairs are sent to the
                // view model along with the stored headset color.
                if (null != imagesModel) {
                    List<ImageInfoModel> imageList = new ArrayList<>();
                    imageList.add(new ImageInfoModel("headset", imagesModel.getHeadset()));
                    imageList.add(new ImageInfoModel("headset_multi_source_mixing", imagesModel.getHeadsetMultiSourceMixing()));
                    imageList.add(new ImageInfoModel("headset_switching_modes", imagesModel.getHeadsetSwitchingModes()));
                    imageList.add(new ImageInfoModel("headset_gaming_and_voice_balancing", imagesModel.getHeadsetGamingAndVoiceBalancing()));
                    imageList.add(new ImageInfoModel("headset_bluetooth_control", imagesModel.getHeadsetBluetoothControl()));
                    imageList.add(new ImageInfoModel("headset_microphone", imagesModel.getHeadsetMicrophone()));
                    imageList.add(new ImageInfoModel("volume_control", imagesModel.getHeadsetVolumeControl()));
                    imageList.add(new ImageInfoModel("profile", imagesModel.getHeadsetProfileEq()));

                    dataViewModel.downloadFiles(this, imageList, preferenceProvider.getPrefHeadsetColor());
                }
                break;

            case 505:
                DownloadedFilesResponse downloadedFilesResponse = (DownloadedFilesResponse) result;
                // The result also carries the color code, so the files are saved under the same
                // color that was sent with the download request.
                dataViewModel.saveImagesToFolder(this, downloadedFilesResponse.getImageInfoList(), downloadedFilesResponse.getResponseBodies(), downloadedFilesResponse.getColorCode());
                break;

            case 508:
                // A sign-in with no module sync (carina, boontaeve) ends here.
                dataViewModel.setData(currentDevice);
                isLoginStart = false;
                dataBinding.loadGifview.setVisibility(View.GONE);
                break;

            case 510:
                // Code 510 signs the user out locally by clearing the token, the user id and the
                // logged-in flag. It redraws the list and hides the spinner but does not reset
                // isLoginStart.
                preferenceProvider.setToken(null);
                preferenceProvider.setUserId(null);
                preferenceProvider.setIsUserLoggedIn(false);
                dataViewModel.setData(currentDevice);
                dataBinding.loadGifview.setVisibility(View.GONE);
                break;

            case 511:
            case 512:
                // Code 511 and code 512 both count toward one total. For example, with a total of
                // 2, one 511 and one 512 together finish the sync. A fresh view model is then
                // bound so the list is rebuilt from new state.
                ++moduleDataSyncResponseCount;
                if (moduleDataSyncResponseCount == AppConstants.TOTAL_HEADSET_MODULE_THAT_NEED_TO_SYNC_WITH_SERVER) {
                    dataViewModel = new SettingsActivityViewModel(SettingsActivity.this);
                    dataBinding.setSettingsViewModel(dataViewModel);
                    dataViewModel.setData(currentDevice);
                    isLoginStart = false;
                    dataBinding.loadGifview.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void onNetworkFailure(Throwable throwable, int requestCode) {
        // Failures for 510 and 513 end the busy state. Any other failing code asks the view model
        // for the token again and leaves the spinner as it is.
        switch (requestCode) {
            case 510:
            case 513:
                isLoginStart = false;
                dataBinding.loadGifview.setVisibility(View.GONE);
                break;


            default:
                dataViewModel.fetchTokenAsynchronous(this, this);
                break;

        }
    }

    public void logout() {
        dataViewModel.logout(SettingsActivity.this);
    }


    public void sendSupportAnalyticsData() {
        // Each analytics call sends event "settings" with one key. The value is this class's
        // simple name, or "start" for feedback.
        Bundle bundle = new Bundle();
        bundle.putString("settings_support", SettingsActivity.class.getSimpleName());
        shareDataForAnalytics("settings", bundle);
    }

    public void sendShopAstroAnalyticsData() {
        Bundle bundle = new Bundle();
        bundle.putString("settings_shop_astro", SettingsActivity.class.getSimpleName());
        shareDataForAnalytics("settings", bundle);
    }

    public void shareSubmitFeedbackAnalytics() {
        Bundle bundle = new Bundle();
        bundle.putString("submit_feedback", "start");
        shareDataForAnalytics("settings", bundle);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops connection callbacks while paused. onResume registers again only in its connected
        // or no-device branch.
        setDeviceConnectionListener(null);
    }

    @Override
    public void onDeviceConnectionRestored(ICPPDevice iCPPDevice) {
        // A restored connection starts the same read chain as a connection that is already active.
        initManagerAndGetData();
    }

    @Override
    public void onDeviceReconnectionFailed() {
        // Same one-shot navigation as onDeviceDisconnected, so whichever of these events fires
        // first is the only one that opens device selection.
        if (onDeviceDisconnected) {
            onDeviceDisconnected = false;
            Intent intent = new Intent();
            intent.putExtra("OnDeviceDisconnected", true);
            NavigationUtility.goToSelectDeviceActivity(this, preferenceProvider.getProductType(), intent, false);
        }
    }

    @Override
    public void onDeviceDisconnected() {
        if (onDeviceDisconnected) {
            onDeviceDisconnected = false;
            Intent intent = new Intent();
            intent.putExtra("OnDeviceDisconnected", true);
            NavigationUtility.goToSelectDeviceActivity(this, preferenceProvider.getProductType(), intent, false);
        }
    }

    @Override
    public void onBluetoothEnabled() {
        // For "carbonite", the connection is restored when there is no active device or the device
        // manager reports none connected. Otherwise the read chain starts at once. "boontaeve" and
        // any other type do nothing here.
        switch (preferenceProvider.getProductType()) {
            case "carbonite":
                if (Utility.activeDevice == null || Utility.getConnectedDevice(getDeviceManager()) == null) {
                    restoreConnection(this);
                } else {
                    initManagerAndGetData();
                }
                break;

            case "boontaeve":
                break;
        }
    }

    @Override
    public void onBluetoothDisabled() {
        // Bluetooth turning off is handled exactly like a device disconnect.
        onDeviceDisconnected();
    }

    @Override
    public void onSetDeviceName() {

    }

    @Override
    public void onGetDeviceName(String deviceName) {
        Log.d(TAG, "onGetDeviceName: " + deviceName);
        // First step of the read chain. After the name is saved, the next step asks for the device
        // color.
        ConfigurationUtility.saveDeviceNameBasedOnProductType(preferenceProvider, deviceName);
        dataViewModel.getDeviceColorFromCPPDevice();
    }

    @Override
    public void onGetDeviceDefaultName(String defaultName) {

    }

    @Override
    public void onGetHeadsetToneEnabledState(Integer state) {

    }

    @Override
    public void onSetSleepMode() {

    }

    @Override
    public void onGetSleepTimer(Integer sleepTimer) {

    }

    @Override
    public void onGetSerialNumber(String serialNumber) {

    }

    @Override
    public void onGetDeviceColor(int deviceColor) {
        Log.d(TAG, "onGetDeviceColor: " + deviceColor);
        // The stored color is later sent with the OTA request and the image downloads. After
        // saving it, the chain asks for the firmware version.
        preferenceProvider.setPrefHeadsetColor(deviceColor);
        dataViewModel.getFWVersionFromCPPDevice();
    }

    @Override
    public void onGetFirmwareVersion(String fwVersion) {
        Log.d(TAG, "onGetFirmwareVersion: " + fwVersion);
        // The firmware version is saved for the OTA request, then the device model is requested.
        preferenceProvider.setCurrentHeadsetFirmwareVersion(fwVersion);
        dataViewModel.getDeviceModelFromCPPDevice();
    }

    @Override
    public void onGetDeviceType(DeviceType deviceType) {

    }

    @Override
    public void onGetDeviceModel(String deviceModel) {
        // The model is saved, then the hardware revision is requested.
        preferenceProvider.setCurrentHeadsetDeviceModel(deviceModel);
        Log.d(TAG, "onGetDeviceModel : " + deviceModel);
        dataViewModel.getHWRevisionFromCPPDevice();
    }

    @Override
    public void onGetHardwareRevision(String hwRevision) {
        Log.d(TAG, "onGetHardwareRevision : " + hwRevision);
        // Last read in the chain. It goes on to the OTA lookup, which ends with a list refresh.
        preferenceProvider.setCurrentHeadsetHardwareRevision(hwRevision);
        getDeviceOTAUpdateDetails();
    }

    @Override
    public void onCommandFailed() {
        // When any read command fails, the remaining reads are skipped and the chain jumps to the
        // OTA lookup. The list still refreshes, using whatever values preferences already hold.
        getDeviceOTAUpdateDetails();
    }

    public void initManagerAndGetData() {
        // The manager must be set on the view model before the name request, because the chain's
        // reads go through it.
        setupConfigManagerBasedOnProduct();
        dataViewModel.getDeviceNameFromCPPDevice();
    }

    private void setupConfigManagerBasedOnProduct() {
        // Both branches build the same manager type. Only the device source differs:
        // Utility.activeDevice for "carbonite", MixAmpProUtility.activeDevice for every other
        // type.
        if (preferenceProvider.getProductType().equalsIgnoreCase("carbonite")) {
            CPPConfigAstroManager carboniteManager = new CPPConfigAstroManager(Utility.activeDevice, this);
            dataViewModel.setupCppConfigManager(carboniteManager);
        } else {
            CPPConfigAstroManager carboniteManager = new CPPConfigAstroManager(MixAmpProUtility.activeDevice, this);
            dataViewModel.setupCppConfigManager(carboniteManager);
        }
    }

    private void getDeviceOTAUpdateDetails() {
        // Only "carbonite" with an active device queries the server. Every other case just
        // refreshes the list.
        if (preferenceProvider.getProductType().equals("carbonite") && null != Utility.activeDevice) {
            // The device address is what gets sent as the serial number.
            String serialNumber = Utility.activeDevice.getAddress();
            String deviceModel = preferenceProvider.getCurrentHeadsetDeviceModel();
            String deviceBuild = preferenceProvider.getCurrentHeadsetHardwareRevision();
            String deviceFWVersion = preferenceProvider.getCurrentHeadsetFirmwareVersion();
            int color = preferenceProvider.getPrefHeadsetColor();
            dataViewModel.getDeviceOTAUpdateDetails(new NetworkResponseCallback() {
                @Override
                public <T> void onNetworkSuccess(T result) {
                    OTAUpdateResponse mOTAUpdateResponse = (OTAUpdateResponse) result;
                    if (null != mOTAUpdateResponse) {
                        // The upgrade version is stored as "0" whenever no update applies. That
                        // covers a null response, a message other than "SUCCESS", a null OTA
                        // block, no update flagged, or no firmware entry. Example: message
                        // "SUCCESS", update available, firmware version "2.1" stores "2.1".
                        if (mOTAUpdateResponse.getMessage().equals("SUCCESS")) {
                            if (mOTAUpdateResponse.getOta() != null) {
                                if (mOTAUpdateResponse.getOta().isUpdateAvailable() && mOTAUpdateResponse.getOta().getFirmware() != null) {
                                    preferenceProvider.setUpgradeHeadsetFirmwareVersion(mOTAUpdateResponse.getOta().getFirmware().getFwVersion());
                                    Log.d(TAG, "ota update ");
                                } else {
                                    preferenceProvider.setUpgradeHeadsetFirmwareVersion("0");
                                }
                            } else {
                                preferenceProvider.setUpgradeHeadsetFirmwareVersion("0");
                            }

                        } else {
                            preferenceProvider.setUpgradeHeadsetFirmwareVersion("0");
                        }
                    } else {
                        preferenceProvider.setUpgradeHeadsetFirmwareVersion("0");
                    }
                    // Success and failure both end with a refresh, so the list always redraws
                    // after the lookup.
                    refreshSettingsData();
                }

                @Override
                public void onNetworkFailure(Throwable throwable) {
                    refreshSettingsData();
                }
            }, serialNumber, deviceModel, deviceBuild, deviceFWVersion, String.valueOf(color), null, null, null, null, null);
        } else {
            refreshSettingsData();
        }
    }

    private void refreshSettingsData() {
        // Loads the current device into the view model, then binds it so the layout shows the
        // updated state.
        dataViewModel.setData(currentDevice);
        dataBinding.setSettingsViewModel(dataViewModel);
    }

}

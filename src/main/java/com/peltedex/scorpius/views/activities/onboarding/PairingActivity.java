/*
 * Shows the first onboarding screen for adding a headset and routes the user onward based on the
 * stored product type. onCreate binds the layout and runs initActivity, which applies the saved
 * locale, logs analytics, records a first-run timestamp, reads intent flags, builds the view model
 * and then sets up views. Button taps either start the Bluetooth onboarding flow or a login sync
 * through PairingViewModel, whose network results come back through onNetworkSuccess and
 * onNetworkFailure. The loading GIF's visibility works as a shared busy flag: it blocks repeat
 * taps and back presses, and it is hidden when the sync chain ends. Device connection callbacks
 * are registered only between onResume and onPause.
 */
package com.peltedex.scorpius.views.activities.onboarding;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Build;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.databinding.ActivityPairingBinding;
import com.peltedex.scorpius.listener.DeviceConnectionListener;
import com.peltedex.scorpius.listener.NetworkListener;
import com.peltedex.scorpius.model.ImageInfoModel;
import com.peltedex.scorpius.retrofit.model.response.DownloadedFilesResponse;
import com.peltedex.scorpius.retrofit.model.response.ImagesModel;
import com.peltedex.scorpius.utils.NavigationUtility;
import com.peltedex.scorpius.utils.Utility;
import com.peltedex.scorpius.utils.constants.AppConstants;
import com.peltedex.scorpius.viewmodel.PairingViewModel;
import com.peltedex.scorpius.views.activities.ToolBarBaseActivity;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.garnelix.ue.centurion.cpp.device.ICPPDevice;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import timber.log.Timber;

public class PairingActivity extends ToolBarBaseActivity implements View.OnClickListener, NetworkListener, DeviceConnectionListener {
    private final String TAG = PairingActivity.class.getSimpleName();
    private ActivityPairingBinding pairingBinding;
    private PairingViewModel pairingViewModel;
    /**
     * Read from the intent; when false, back presses are ignored entirely.
     */
    private boolean isFromWelcomeScreen;
    /**
     * True when the screen was opened through try again; it makes the next onBluetoothEnabled skip
     * reconnecting once, then it is reset.
     */
    private boolean isFromTryAgain;
    /**
     * Counts 511 and 512 sync responses since the last login tap; goToLoginScreen resets it so
     * each login attempt starts from zero.
     */
    private int moduleDataSyncResponseCount;

    /**
     * Request code handed to startResolutionForResult for the location settings dialog; Android
     * returns the outcome to onActivityResult with this code.
     */
    static final int REQUEST_LOCATION = 199;
    /**
     * Created on first use by enableLocation and kept, so later calls skip the whole location
     * check.
     */
    private GoogleApiClient googleApiClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pairingBinding = DataBindingUtil.setContentView(this, R.layout.activity_pairing);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        initActivity();
    }

    /**
     * To initialize activity
     */
    private void initActivity() {
        // Re-saves the stored language and country and applies them as the app locale before the
        // views below load localized strings.
        setUpdatedLanguageName(preferenceProvider.getLanguageCode(), preferenceProvider.getCountryCode());
        sendAnalyticsLog();
        setApplicationInstallationDate();
        getIntentData();
        initViewModel();
        initViews();
    }

    /**
     * To send analytics data while launching onboarding flow
     */
    private void sendAnalyticsLog() {
        Bundle bundle = new Bundle();
        // Reports the display name of the current configuration locale under the onboard_lang key.
        bundle.putString("onboard_lang", getResources().getConfiguration().locale.getDisplayName());
        shareDataForAnalytics("onboarding", bundle);
    }

    /**
     * To initialize PairingViewModel
     */
    private void initViewModel() {
        pairingViewModel = new ViewModelProvider(this).get(PairingViewModel.class);
    }

    /**
     * To initialize views
     */
    private void initViews() {
        pairingBinding.setOnClickListener(this);
        pairingBinding.setIsRTL(isRTL());
        pairingBinding.descriptionTextView1.setMovementMethod(new ScrollingMovementMethod());
        pairingBinding.descriptionTextView2.setMovementMethod(new ScrollingMovementMethod());
        // The GIF is set up here but stays hidden until a login starts, because its visibility
        // later serves as the busy flag.
        setGIFImageViewProperties(pairingBinding.loadGifview);
        pairingBinding.loadGifview.setVisibility(View.GONE);
        setAccessibilityOnUI();
        // Runs last so the product-specific text and visibility override the defaults set above.
        renderUIBasedOnProduct();
    }

    /**
     * To render the UI based on the selected product type
     */
    private void renderUIBasedOnProduct() {
        // The product type decides the layout: carbonite hides login and the third step, boontaeve
        // swaps step two and the button text and shows login, rogueone goes straight to the home
        // screen, and any other value keeps the layout file's defaults.
        switch (preferenceProvider.getProductType()) {
            case "carbonite":
                pairingBinding.loginButton.setVisibility(View.GONE);
                pairingBinding.descriptionLinearLayout3.setVisibility(View.GONE);
                return;
            case "boontaeve":
                pairingBinding.descriptionTextView2.setText(getString(R.string.add_device_second_point_for_boontaeve));
                pairingBinding.descriptionLinearLayout3.setVisibility(View.GONE);
                pairingBinding.openBTSettingsButton.setText(getString(R.string.scan_for_devices));
                pairingBinding.loginButton.setVisibility(View.VISIBLE);
                return;
            case "rogueone":
                NavigationUtility.goToHomeActivity(this, preferenceProvider.getProductType(), null);
                return;
            default:
        }
    }

    /**
     * To set content description and other accessibility on UI by code.
     */
    private void setAccessibilityOnUI() {
        setButtonProperties(pairingBinding.openBTSettingsButton);
        setImageViewColorFilter(pairingBinding.imgViewNumber1);
        setImageViewColorFilter(pairingBinding.imgViewNumber2);
        setImageViewColorFilter(pairingBinding.imgViewNumber3);
        setImageViewColorFilter(pairingBinding.headsetImageView);
    }

    /**
     * To get data from intent
     */
    private void getIntentData() {
        // Both flags default to false when the extra is absent.
        isFromWelcomeScreen = getIntent().getBooleanExtra("isFromWelcomeScreen", false);
        isFromTryAgain = getIntent().getBooleanExtra("try_again", false);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.loginButton:
                goToLoginScreen();
                break;
            case R.id.openBTSettingsButton:
                // Without the needed permissions, only the permission dialog is shown.
                if (getPermissionUtility().hasPermissions()) {
                    // Ignored while the loader is visible, so a login sync in progress is not left
                    // behind.
                    if (!pairingBinding.loadGifview.isShown()) {
                        // Below Android 12 on boontaeve, we check location is enabled or not
                        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S && preferenceProvider.getProductType().equalsIgnoreCase("boontaeve")) {
                            if (isLocationEnable())
                                NavigationUtility.goToOnBoardingFlowActivity(this, preferenceProvider.getProductType(), null);
                            else showEnableLocationDialog();

                        } else {
                            NavigationUtility.goToOnBoardingFlowActivity(this, preferenceProvider.getProductType(), null);
                        }
                    }
                } else {
                    showPermissionDialog();
                }
                break;
        }
    }

    /**
     * To start the login flow
     */
    private void goToLoginScreen() {
        // The loader also acts as a lock, so a second tap during a sync is dropped. The counter is
        // reset before goToLogin so the 511/512 responses of this attempt count from zero.
        if (pairingBinding.loadGifview.getVisibility() != View.VISIBLE) {
            pairingBinding.loadGifview.setVisibility(View.VISIBLE);
            moduleDataSyncResponseCount = 0;
            pairingViewModel.goToLogin(this, this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Clearing the listener while paused keeps connection callbacks from reaching a background
        // screen; onResume registers it again.
        setDeviceConnectionListener(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // rogueone skips both the Bluetooth check and the listener, because renderUIBasedOnProduct
        // already sends that product to home.
        if (!preferenceProvider.getProductType().equals("rogueone")) {
            checkBluetoothEnabled();
            setDeviceConnectionListener(this);
        }
    }

    @Override
    public void onBackPressed() {
        // Back works only when the screen came from the welcome screen and no sync is running; in
        // every other case the press is swallowed.
        if (isFromWelcomeScreen) {
            if (pairingBinding.loadGifview.getVisibility() != View.VISIBLE) {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onBluetoothDisabled() {
        super.onBluetoothDisabled();
    }

    @Override
    public void onBluetoothEnabled() {
        // On boontaeve below Android 12, this only prompts for location. Other products ask for
        // permissions if any are missing; otherwise they reconnect or move on.
        if (preferenceProvider.getProductType().equalsIgnoreCase("boontaeve")) {
            // Below Android 12 on boontaeve, we enable location
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                if (getPermissionUtility().hasPermissions()) {
                    enableLocation();
                }
            }
        } else {
            if (!getPermissionUtility().hasPermissions()) {
                Timber.d( "Required to show some dialog for permission or redirect to setting permission");
                showPermissionDialog();
            } else if (!isFromTryAgain) {
                // The screen skips reconnecting only when there is both a cached active device and
                // a connected device from the device manager; otherwise it tries
                // restoreConnection.
                if ((Utility.activeDevice != null) && (Utility.getConnectedDevice(getDeviceManager())) != null) {
                    goToConnectedActivity();
                } else {
                    restoreConnection(this);
                }
            } else {
                // After a try-again launch, the first enable event only clears the flag, so
                // reconnecting is skipped once and later events behave normally.
                isFromTryAgain = false;
            }
        }
    }

    /**
     * To go connected activity
     */
    private void goToConnectedActivity() {
        startActivity(new Intent(this, ConnectedActivity.class));
        // finish removes the pairing screen, so pressing back from ConnectedActivity does not
        // return here.
        finish();
    }

    /**
     * To go connection failed activity
     */
    private void goToConnectionFailedActivity() {
        // Unlike goToConnectedActivity, this leaves the pairing screen on the back stack.
        startActivity(new Intent(this, ConnectionFailedActivity.class));
    }

    @Override
    public <T> void onNetworkSuccess(T response, int requestCodeNumber) {
        // For boontaeve, a success with any request code only hides the loader.
        if (!preferenceProvider.getProductType().equalsIgnoreCase("boontaeve")) {
            // Request codes chain the login sync: 502 fetches basic info, 503 fetches a token, 504
            // fetches a token and downloads images, 505 saves the downloads, 508 ends a login with
            // no module sync, and 511/512 count module syncs.
            switch (requestCodeNumber) {
                case 502:
                    pairingViewModel.getBasicInfo(preferenceProvider, this);
                    break;
                case 503:
                    pairingViewModel.fetchTokenAsynchronous(this, this);
                    break;
                case 504:
                    pairingViewModel.fetchTokenAsynchronous(this, this);
                    // A null model skips downloading, but the token fetch above has already been
                    // started.
                    ImagesModel imagesModelInfo = (ImagesModel) response;
                    int colorCode = preferenceProvider.getPrefHeadsetColor();
                    if (imagesModelInfo != null) {
                        // Each entry pairs a fixed key with the matching value from the model;
                        // downloadFiles also receives the stored headset colour.
                        List<ImageInfoModel> imageInfoList = new ArrayList<>();
                        imageInfoList.add(new ImageInfoModel("headset", imagesModelInfo.getHeadset()));
                        imageInfoList.add(new ImageInfoModel("headset_multi_source_mixing", imagesModelInfo.getHeadsetMultiSourceMixing()));
                        imageInfoList.add(new ImageInfoModel("headset_switching_modes", imagesModelInfo.getHeadsetSwitchingModes()));
                        imageInfoList.add(new ImageInfoModel("headset_gaming_and_voice_balancing", imagesModelInfo.getHeadsetGamingAndVoiceBalancing()));
                        imageInfoList.add(new ImageInfoModel("headset_bluetooth_control", imagesModelInfo.getHeadsetBluetoothControl()));
                        imageInfoList.add(new ImageInfoModel("headset_microphone", imagesModelInfo.getHeadsetMicrophone()));
                        imageInfoList.add(new ImageInfoModel("volume_control", imagesModelInfo.getHeadsetVolumeControl()));
                        imageInfoList.add(new ImageInfoModel("profile", imagesModelInfo.getHeadsetProfileEq()));
                        pairingViewModel.downloadFiles(this, imageInfoList, colorCode);
                    }
                    break;
                case 505:
                    // The 505 response bundles the image list, the downloaded bodies and the
                    // colour code, which are passed together to saveImagesToFolder.
                    DownloadedFilesResponse downloadedFilesResponse = (DownloadedFilesResponse) response;
                    pairingViewModel.saveImagesToFolder(this, downloadedFilesResponse.getImageInfoList(), downloadedFilesResponse.getResponseBodies(), downloadedFilesResponse.getColorCode());
                    break;
                case 508:
                    pairingBinding.loadGifview.setVisibility(View.GONE);
                    break;
                case 511:
                case 512:
                    ++moduleDataSyncResponseCount;
                    // The counter must match exactly; for example, with a total of 2, the first
                    // 511 leaves the loader showing and a following 512 hides it.
                    if (moduleDataSyncResponseCount == AppConstants.TOTAL_HEADSET_MODULE_THAT_NEED_TO_SYNC_WITH_SERVER) {
                        pairingBinding.loadGifview.setVisibility(View.GONE);
                    }
                    break;
            }
        } else {
            pairingBinding.loadGifview.setVisibility(View.GONE);
        }
    }

    @Override
    public void onNetworkFailure(Throwable throwable, int requestCodeNumber) {
        if (!preferenceProvider.getProductType().equalsIgnoreCase("boontaeve")) {
            // A failure of request 513 ends the wait by hiding the loader; a failure of any other
            // non-boontaeve request retries fetchTokenAsynchronous and leaves the loader visible.
            if (requestCodeNumber == 513) {
                pairingBinding.loadGifview.setVisibility(View.GONE);
            } else {
                pairingViewModel.fetchTokenAsynchronous(this, this);
            }
        } else {
            pairingBinding.loadGifview.setVisibility(View.GONE);
        }
    }

    /**
     * To store the app installation date and time if it is not stored yet
     */
    private void setApplicationInstallationDate() {
        // Zero means no date is stored yet, so the first launch writes the current epoch
        // milliseconds and later launches keep that value.
        if (preferenceProvider.getAppInstallationDateAndTime() == 0) {
            long appInstallationTime = Calendar.getInstance().getTimeInMillis();
            preferenceProvider.setAppInstallationDateAndTime(appInstallationTime);
        }
    }

    /**
     * To set updated language name
     *
     * @param language language code
     * @param country  country code
     */
    private void setUpdatedLanguageName(String language, String country) {
        // The codes are saved before setAppLocale so the stored values and the applied locale
        // agree.
        preferenceProvider.setLanguageCode(language);
        preferenceProvider.setCountryCode(country);
        setAppLocale(language, country);
    }

    @Override
    public void onDeviceConnectionRestored(ICPPDevice restoredDevice) {
        // Only non-boontaeve products move on after a restored connection, and only once
        // permissions are granted; boontaeve ignores the event.
        if (!preferenceProvider.getProductType().equalsIgnoreCase("boontaeve")) {
            if (getPermissionUtility().hasPermissions()) {
                goToConnectedActivity();
            } else {
                Timber.d( "Device is connected but some permission not allowed");
            }
        }
    }

    @Override
    public void onDeviceDisconnected() {
    }

    @Override
    public void onDeviceReconnectionFailed() {
        Log.e(TAG, "Failed to restore SPP Connection");
        // Non-boontaeve products open ConnectionFailedActivity on top of this screen; boontaeve
        // only logs.
        if (!preferenceProvider.getProductType().equalsIgnoreCase("boontaeve")) {
            goToConnectionFailedActivity();
        } else {
            Timber.d( "Device is connected but some permission not allowed");
        }
    }

    /**
     * Enable location on mobile if it is not enabled under Android 12 for boontaeve
     */

    private void enableLocation() {
        // The null check makes this a one-time setup: once the client exists, later calls from
        // onBluetoothEnabled do nothing.
        if (googleApiClient == null) {
            googleApiClient = new GoogleApiClient.Builder(this)
                    .addApi(LocationServices.API)
                    .addConnectionCallbacks(new GoogleApiClient.ConnectionCallbacks() {
                        @Override
                        public void onConnected(@Nullable Bundle bundle) {

                        }

                        @Override
                        public void onConnectionSuspended(int i) {
                            // Reconnects after a suspension so the settings client stays usable.
                            googleApiClient.connect();
                        }
                    })
                    .addOnConnectionFailedListener(new GoogleApiClient.OnConnectionFailedListener() {
                        @Override
                        public void onConnectionFailed(@NonNull ConnectionResult connectionResult) {
                            Log.d("Location error", "Location error " + connectionResult.getErrorCode());
                        }
                    }).build();
            googleApiClient.connect();

            LocationRequest locationRequest = LocationRequest.create();
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            // The request asks for high accuracy with a 30 000 ms interval and a 5 000 ms fastest
            // interval; it is only used to check the location settings, and no updates are
            // requested here.
            locationRequest.setInterval(30 * 1000);
            locationRequest.setFastestInterval(5 * 1000);
            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);

            // Asks Play services to show the enable-location dialog whenever the settings need
            // changing.
            builder.setAlwaysShow(true);

            PendingResult<LocationSettingsResult> result = LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
            result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
                @Override
                public void onResult(@NonNull LocationSettingsResult result) {
                    final Status status = result.getStatus();
                    // Only RESOLUTION_REQUIRED triggers anything, by opening the system dialog
                    // with REQUEST_LOCATION. Success and other codes do nothing, and a failed
                    // intent send is swallowed.
                    switch (status.getStatusCode()) {
                        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                            try {
                                status.startResolutionForResult(PairingActivity.this, PairingActivity.REQUEST_LOCATION);
                            } catch (IntentSender.SendIntentException e) {
                            }
                            break;
                    }
                }
            });
        }
    }
}

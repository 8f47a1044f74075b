/*
 * Drives a headset mix slider: seek-bar values of about -50 to +50 become a 0 to 100 mix value,
 * which picks a slider image, and 100 minus it is sent to the device while dragging. The device's
 * reported mix level flows back the other way into the slider. Once the device confirms a new mix,
 * the value is saved to the server, or stored locally when offline, and the firmware's profile
 * checksum follows the same route. onResume registers for connection events and checks Bluetooth,
 * which leads to creating the device managers; onPause unregisters. Losing the device opens device
 * selection, at most once per resume.
 */
package com.peltedex.scorpius.views.activities;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.carbonitemanagers.CPPHeadsetMixerManager;
import com.peltedex.scorpius.centurionastromanagers.CPPConfigAstroManager;
import com.peltedex.scorpius.databinding.ActivityHeadsetUpdatedMixerBinding;
import com.peltedex.scorpius.listener.DeviceConnectionListener;
import com.peltedex.scorpius.retrofit.model.request.HeadsetProfileChecksumRequestModel;
import com.peltedex.scorpius.retrofit.model.request.HeadsetProfileMixerRequestModel;
import com.peltedex.scorpius.retrofit.network.NetworkResponseCallback;
import com.peltedex.scorpius.utils.NavigationUtility;
import com.peltedex.scorpius.utils.Utility;
import com.peltedex.scorpius.viewmodel.HeadsetUpdatedMixerViewModel;
import com.peltedex.scorpius.views.callback.ChecksumUpdateListener;
import com.peltedex.scorpius.common.ui.customviews.StartPointSeekBar;
import com.garnelix.ue.centurion.cpp.device.ICPPDevice;

import timber.log.Timber;

public class HeadsetUpdatedMixerActivity extends ToolBarBaseActivity implements NetworkResponseCallback, DeviceConnectionListener, CPPHeadsetMixerManager.CPPMixManagerListener, ChecksumUpdateListener, StartPointSeekBar.OnSeekBarChangeListener {
    private ActivityHeadsetUpdatedMixerBinding binding;
    private String loggedUserId;
    /**
     * Slider position on a 0 to 100 scale with 50 centered. setMixValueOnSlider leaves it shifted
     * into the -50 to +50 range until the next drag recomputes it.
     */
    private int mixValue = 50;
    /**
     * Lets disconnection, failed reconnection and Bluetooth-off open device selection only once;
     * onResume sets it back to true.
     */
    private boolean onDeviceDisconnected = true;
    private HeadsetUpdatedMixerViewModel headsetUpdatedMixerViewModel;
    /**
     * The value sent toward the device, 100 - mixValue; it is set only by slider callbacks, so
     * updateHeadsetMixerData sends whatever the last drag left.
     */
    private int mixValueForGame = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_headset_updated_mixer);
        // Intent data must be read before initViews, because initViews draws the slider from
        // mixValue.
        getIntentData();
        configureToolbar();
        initViews();
        loggedUserId = preferenceProvider.getUserId();
        initViewModel();
    }

    private void getIntentData() {
        // The centered default of 50 is replaced only when the extra is present.
        if (getIntent().hasExtra("headset_mix_balance")) {
            mixValue = getIntent().getIntExtra("headset_mix_balance", 0);
        }
    }

    private void configureToolbar() {
        initToolbar();
        setToolbarTitle(getString(R.string.mixer));
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back is ignored while the loading animation is visible, that is while a server
                // update is pending, matching onBackPressed below.
                if (!binding.loadView.isShown())
                    HeadsetUpdatedMixerActivity.super.onBackPressed();
            }
        });
    }

    private void initViews() {
        setGIFImageViewProperties(binding.loadView);
        binding.loadView.setVisibility(View.GONE);

        if (isRTL()) {
            setLayoutDirection(binding.mixAmpCustomSeekBar, false);
            setLayoutDirection(binding.mixampDescriptionLayout, false);
        }
        setImageViewColorFilter(binding.seekbarIv);
        binding.mixAmpCustomSeekBar.setDrawingCacheEnabled(true);
        binding.mixAmpCustomSeekBar.setOnSeekBarChangeListener(this);
        setMixValueOnSlider();
    }

    private void initViewModel() {
        headsetUpdatedMixerViewModel = new ViewModelProvider(this).get(HeadsetUpdatedMixerViewModel.class);
    }

    /**
     * Saves the last slider value for the active profile. It goes through getHeadsetMixValue and
     * then getHeadsetMixPercentage to become the active mix index. With a logged-in user and
     * internet it goes to the server; otherwise a sync error is shown and the value is written
     * only to the local profile.
     */
    private void updateHeadsetMixerData() {
        HeadsetProfileMixerRequestModel requestModel = new HeadsetProfileMixerRequestModel();
        requestModel.setProfileId(preferenceProvider.getActiveHeadsetProfile());
        int seekbarValue = Utility.getHeadsetMixValue(mixValueForGame);
        requestModel.setActiveMixIndex(Utility.getHeadsetMixPercentage(seekbarValue));
        requestModel.setUserId(loggedUserId);

        if (!TextUtils.isEmpty(loggedUserId) && isConnectedToInternet()) {
            // Shown here and hidden by both network callbacks; while it is visible, back
            // navigation is blocked.
            binding.loadView.setVisibility(View.VISIBLE);
            headsetUpdatedMixerViewModel.updateHeadsetProfileMixerDataOnServer(this, requestModel);
        } else {
            displaySyncError(this);
            headsetUpdatedMixerViewModel.updateMixValueOnActiveHeadsetProfile(Utility.getHeadsetMixPercentage(seekbarValue), preferenceProvider.getActiveHeadsetProfile());
        }
    }

    @Override
    public <T> void onNetworkSuccess(T result) {
        // A String result is shown as the message; any other result is reported as a sync failure.
        if (result != null && result instanceof String) {
            Utility.displayStockSticker(this, result.toString());
        } else {
            Utility.displayStockSticker(this, getString(R.string.sync_failed));
        }
        binding.loadView.setVisibility(View.GONE);
    }

    @Override
    public void onNetworkFailure(Throwable t) {
        if (t != null) {
            Utility.displayStockSticker(this, t.getLocalizedMessage());
        }
        // The loader is hidden even when no throwable arrives, in which case no message is shown.
        binding.loadView.setVisibility(View.GONE);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistering stops device events from reaching the paused screen; onResume registers
        // again.
        setDeviceConnectionListener(null);
    }

    @Override
    public void onBackPressed() {
        if (!binding.loadView.isShown())
            super.onBackPressed();
    }

    @Override
    public void onGetActiveMixLevel(Integer mixbalance) {
        if (mixbalance != null) {
            Timber.d("Mix value coming from fw is : %d", mixbalance);
            // Mirrors the send direction: a percentage of 30 gives mixValue 70, the inverse of the
            // 100 - mixValue sent while dragging.
            this.mixValue = 100 - Utility.getHeadsetMixPercentage(mixbalance);
            setMixValueOnSlider();
        }
    }

    @Override
    public void onSetActiveMixLevel() {
        // After the device confirms a mix, this asks the firmware for profile info, whose checksum
        // arrives in onGetHeadsetProfilesInfo, and it stores the mix on the server or locally.
        headsetUpdatedMixerViewModel.getHeadsetProfilesInfoFromFirmware();
        updateHeadsetMixerData();
    }

    @Override
    public void onDeviceConnectionRestored(ICPPDevice device) {
        initManagersAndGetData();
    }

    @Override
    public void onDeviceReconnectionFailed() {
        if (onDeviceDisconnected) {
            onDeviceDisconnected = false;
            Intent mIntent = new Intent();
            mIntent.putExtra("OnDeviceDisconnected", true);
            NavigationUtility.goToSelectDeviceActivity(this, preferenceProvider.getProductType(), mIntent, false);
        }
    }

    @Override
    public void onCommandFailed() {

    }

    @Override
    public void onDeviceDisconnected() {
        if (onDeviceDisconnected) {
            onDeviceDisconnected = false;
            Intent mIntent = new Intent();
            mIntent.putExtra("OnDeviceDisconnected", true);
            NavigationUtility.goToSelectDeviceActivity(this, preferenceProvider.getProductType(), mIntent, false);
        }
    }

    @Override
    public void onBluetoothEnabled() {
        // Reuses the current connection when both the active device and the connected device are
        // present; otherwise it asks for reconnection, and success comes back through
        // onDeviceConnectionRestored.
        if (Utility.activeDevice != null && Utility.getConnectedDevice(getDeviceManager()) != null) {
            initManagersAndGetData();
        } else {
            restoreConnection(this);
        }
    }

    /**
     * Binds new mixer and config managers to Utility.activeDevice with this activity as listener,
     * starts observing events, then asks for the current balance, which returns through
     * onGetActiveMixLevel. Bluetooth being enabled and a restored connection both call this, so
     * each call creates fresh managers.
     */
    public void initManagersAndGetData() {
        headsetUpdatedMixerViewModel.setCppMixingSourcesManager(new CPPHeadsetMixerManager(Utility.activeDevice, this), this);
        headsetUpdatedMixerViewModel.setupCPPConfigAstroManager(new CPPConfigAstroManager(Utility.activeDevice, this));
        headsetUpdatedMixerViewModel.observeEvent();
        headsetUpdatedMixerViewModel.getHeadsetMixBalance();
    }

    @Override
    public void onStartTrackingTouch(StartPointSeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(StartPointSeekBar seekBar, double seekBarCurrentValue) {
        getMixValueAfterMovingThumb(seekBarCurrentValue);

        /**
         * Since, seekbar values are range from +50 to -50. i.e 0 - 100.
         * We are using 100 - seekbarValue according to this value, 0 to -50 range converted to 100 to 50
         * And 0 to +50 range converted to 0 to 50
         */

        mixValueForGame = 100 - mixValue;
        // Only the released position is stored for the quick-control mixer and reported to
        // analytics; intermediate positions were already sent during the drag.
        preferenceProvider.setQuickControlMixerCarbonite(Utility.getHeadsetMixValue(mixValueForGame));
        sendSourceMixChangeAnalyticsData(mixValueForGame);
    }

    @Override
    public void onOnSeekBarValueChange(StartPointSeekBar seekBar, double seekBarCurrentValue) {
        /*
        * The seek bar value (about -50 to +50) is shifted by 50 into 0 to 100 to pick the slider image,
        * and 100 minus that value is sent to the device as the mix balance.
        * */
        getMixValueAfterMovingThumb(seekBarCurrentValue);

        String imageName;
        // Builds a three-digit drawable suffix: mixValue 5 gives mix005, 42 gives mix042, 100
        // gives mix100, and 0 uses mix001.
        if (mixValue == 0) {
            imageName = "@drawable/mix001";
        } else
            imageName = mixValue < 10 ? "@drawable/mix00" : mixValue < 100 ? "drawable/mix0" : "drawable/mix";
        imageName = mixValue == 0 ? imageName : imageName + mixValue;
        // The null type argument is used because the type is already part of the name.
        int drawable = getResources().getIdentifier(imageName, null, this.getPackageName());
        Drawable res = getResources().getDrawable(drawable, null);
        binding.seekbarIv.setImageDrawable(res);
        mixValueForGame = 100 - mixValue;
        Timber.d("seekbar value while sending to device " + mixValueForGame);
        Timber.d("seekbar value for command " + Utility.getHeadsetMixValue(mixValueForGame));

        // Commands go out only when a device is active and the view model exists; otherwise the
        // slider just moves on screen.
        if (Utility.activeDevice != null && headsetUpdatedMixerViewModel != null) {
            headsetUpdatedMixerViewModel.setHeadsetMixBalance(Utility.getHeadsetMixValue(mixValueForGame));
        }
    }

    /**
     * Truncates toward zero and adds 50: -12.7 becomes -12 and then 38, and 20.4 becomes 20 and
     * then 70.
     */
    private void getMixValueAfterMovingThumb(double seekBarCurrentValue) {
        Timber.d("seekbar value while dragging " + seekBarCurrentValue);
        Double dVal = seekBarCurrentValue;
        int intSeekBarValue = dVal.intValue();
        if (intSeekBarValue < 0) {
            mixValue = 50 - Math.abs(intSeekBarValue);
        } else {
            mixValue = 50 + intSeekBarValue;
        }
    }

    /**
     * Shows the image for mixValue, shifts mixValue down by 50 and places the thumb there; for
     * example 70 shows mix070 and sets progress 20. If the drawable lookup throws, the exception
     * is logged and mixValue and the thumb stay unchanged.
     */
    public void setMixValueOnSlider() {
        try {
            String imageName;
            if (mixValue == 0) {
                imageName = "@drawable/mix001";
            } else
                imageName = mixValue < 10 ? "@drawable/mix00" : mixValue < 100 ? "@drawable/mix0" : "@drawable/mix";
            imageName = mixValue == 0 ? imageName : imageName + mixValue;
            int drawable = getResources().getIdentifier(imageName, null, this.getPackageName());
            Drawable res = getResources().getDrawable(drawable, null);
            binding.seekbarIv.setImageDrawable(res);
            mixValue = mixValue - 50;
            binding.mixAmpCustomSeekBar.setProgress(mixValue);
        } catch (Exception e) {
            Timber.e("Exception during setting seek bar progress");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        setDeviceConnectionListener(this);
        // Resetting on every resume allows one more navigation to device selection after a new
        // disconnect.
        onDeviceDisconnected = true;
        checkBluetoothEnabled();
    }

    public void sendSourceMixChangeAnalyticsData(int value) {
        Bundle mBundle = new Bundle();
        mBundle.putString("source_mix", String.valueOf(value));
        // The analytics event pairs the mix value with the text currently shown in the source
        // label.
        mBundle.putString("source_connectivity", binding.source1TextView.getText().toString().trim());
        shareDataForAnalytics("source", mBundle);
    }

    @Override
    public void onBluetoothDisabled() {
        // Bluetooth being switched off is handled the same way as a device disconnection.
        onDeviceDisconnected();
    }

    @Override
    public void onGetHeadsetProfilesInfo(long profileChecksum) {
        Timber.d("onGetHeadsetProfilesInfo profileChecksum in string %d", profileChecksum);
        int activeMixIndex = preferenceProvider.getActiveHeadsetProfile();
        // An active profile of 0 is sent as profile 1, and any other value is sent unchanged; for
        // example 3 stays 3.
        int mProfileId = preferenceProvider.getActiveHeadsetProfile() == 0 ? (activeMixIndex + 1) : activeMixIndex;
        updateHeadsetProfileChecksumDataOnServer(profileChecksum, mProfileId);
    }

    /**
     * Uses the same online or offline split as updateHeadsetMixerData but shows no loader;
     * offline, the checksum is saved locally only if the view model exists.
     */
    public void updateHeadsetProfileChecksumDataOnServer(long profileChecksum, int profileId) {
        if (!TextUtils.isEmpty(preferenceProvider.getUserId()) && isConnectedToInternet()) {
            HeadsetProfileChecksumRequestModel requestModel = new HeadsetProfileChecksumRequestModel();
            requestModel.setChecksum(profileChecksum);
            requestModel.setProfileId(profileId);
            requestModel.setUserId(preferenceProvider.getUserId());
            headsetUpdatedMixerViewModel.updateHeadsetProfileChecksumDataOnServer(this, requestModel);
        } else {
            displaySyncError(this);
            if (headsetUpdatedMixerViewModel != null) {
                headsetUpdatedMixerViewModel.updateHeadSetProfileCheckSumToDatabase(profileChecksum, profileId);
            }
        }
    }
}

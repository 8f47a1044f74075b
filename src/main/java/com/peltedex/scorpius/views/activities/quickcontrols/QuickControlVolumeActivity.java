/*
 * Shows a volume slider whose behaviour depends on the "current_product" extra. For "carina", the
 * slider reads and writes a volume value kept in preferences, and no device is involved. For
 * "carbonite", user drags send device volume and mute commands through the view model, and level
 * reports from the device move the slider. For "boontaeve", touches on the slider are swallowed,
 * so it only displays levels reported by the device. Connection handling reads the product type
 * from preferences. For "carbonite" and "boontaeve", it builds a manager, observes headset events
 * and requests the current volume.
 */
package com.peltedex.scorpius.views.activities.quickcontrols;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.centurionastromanagers.CPPQuickControlsManager;
import com.peltedex.scorpius.databinding.ActivityQuickControlVolumeBinding;
import com.peltedex.scorpius.listener.DeviceConnectionListener;
import com.peltedex.scorpius.utils.MixAmpProUtility;
import com.peltedex.scorpius.utils.NavigationUtility;
import com.peltedex.scorpius.utils.Utility;
import com.peltedex.scorpius.utils.constants.AppConstants;
import com.peltedex.scorpius.viewmodel.QuickControlViewModel;
import com.peltedex.scorpius.views.activities.ToolBarBaseActivity;
import com.peltedex.scorpius.views.callback.QuickControlListener;
import com.garnelix.ue.centurion.cpp.device.ICPPDevice;
import com.garnelix.ue.centurion.cpp.devicedata.QuickControlTransmitterInfo;
import com.garnelix.ue.centurion.volume.VolumeInfo;

import timber.log.Timber;

public class QuickControlVolumeActivity extends ToolBarBaseActivity implements QuickControlListener, DeviceConnectionListener, View.OnClickListener {

    private ActivityQuickControlVolumeBinding binding;
    /**
     * Static, so shared by all instances. It is set on a user drag and cleared 3 s after the touch
     * ends, and while it is true, incoming device levels do not move the sliders.
     */
    private static boolean isVolumeChangeFromSeebkar;
    private boolean isRTL = false;
    private QuickControlViewModel quickControlViewModel;
    /**
     * Product key taken from the intent. It selects the slider behaviour, while the connection
     * code uses preferenceProvider.getProductType instead.
     */
    private String productHomeActivity;
    /**
     * Local mute state that picks mute or unmute on the next icon tap. Dragging the slider to 0
     * also sets it.
     */
    private boolean isMute = false;
    /**
     * Guards navigation to device selection so it happens once per resume cycle.
     */
    private boolean onDeviceDisconnected = true;

    /**
     * Starts the activity itself and adds the "current_product" extra that getIntentData requires.
     */
    public static void getStartIntent(Context context, String currentProduct) {
        Intent intent = new Intent(context, QuickControlVolumeActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("current_product", currentProduct);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_quick_control_volume);
        setBlurBackground();
        initViewModel();
        initComponents();
        isRTL = isRTL();
        getIntentData();
        // productHomeActivity is read here, so this check must follow getIntentData. For
        // "boontaeve", the touch listener consumes every event and no change listener is attached,
        // so the user cannot move the slider.
        if (productHomeActivity.equals("boontaeve"))
            binding.volumeQuickControl.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return true;
                }
            });
        else
            updateVolumeSlider();
    }

    private void getIntentData() {
        Intent intent = getIntent();
        // A start without the extra throws, so the activity cannot run with productHomeActivity
        // unset.
        if (!intent.getExtras().containsKey("current_product")) {
            throw new UnsupportedOperationException("Activity should be started using the static getStartIntent method");
        }
        productHomeActivity = intent.getStringExtra("current_product");
        // Sets the initial slider value only where it is stored locally. Device-backed products
        // wait for onGetHeadsetVolumeLevel.
        setVolume();
    }

    private void initComponents() {
        setSeekBarProperties(binding.volumeQuickControl);
        binding.setOnClickListener(this);
        binding.volumeIcon.setClickable(false);
        if (isRTL) {
            setLayoutDirection(binding.volumeHeader, isRTL);
        }
    }

    private void setVolume() {

        // Only "carina" has a stored value; other products keep the layout's default progress
        // until the device reports.
        switch (productHomeActivity) {
            case "carina":
                updateVolumeForMixAmpQuickControl();
                break;

        }
    }

    private void updateVolumeForMixAmpQuickControl() {
        // The same stored value drives both seek bars, the text and the icon, so they start in
        // agreement.
        binding.volumeQuickControl.setProgress(preferenceProvider.getQuickControlVolumeMixAmp());
        binding.volumeSliderSeekBar.setProgress(preferenceProvider.getQuickControlVolumeMixAmp());
        binding.volumeValueTextView.setText(String.valueOf(preferenceProvider.getQuickControlVolumeMixAmp()));
        setVolumeIcon(preferenceProvider.getQuickControlVolumeMixAmp());
    }

    private void updateVolumeSlider() {

        binding.volumeQuickControl.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                // Only user changes are acted on. The setProgress calls made when device levels
                // arrive do not send the volume back to the device.
                if (fromUser) {
                    binding.volumeValueTextView.setText(String.valueOf(seekBar.getProgress()));
                    // The second seek bar mirrors the interactive one so both show the same level.
                    binding.volumeSliderSeekBar.setProgress(binding.volumeQuickControl.getProgress());
                    setVolumeIcon(progress);
                    switch (productHomeActivity) {
                        case "carbonite":
                            int MUTE_STATUS;
                            // Progress 0 counts as muted, so the next icon tap sends unmute; any
                            // other value clears it.
                            if (progress == 0) {
                                MUTE_STATUS = AppConstants.HEADSET_MUTE_STATUS;
                                isMute = true;
                            } else {
                                MUTE_STATUS = AppConstants.HEADSET_UNMUTE_STATUS;
                                isMute = false;
                            }
                            // Set before the command is sent, so the level the device reports back
                            // does not jump the slider while the user is dragging.
                            isVolumeChangeFromSeebkar = true;
                            // The slider works in percent and the device in its own units.
                            // Analytics records the converted device value, not the percentage.
                            int volume = Utility.getDeviceVolumeFromVolumePercentage(progress);
                            shareVolumeQuickControlAnalytics(volume);
                            quickControlViewModel.setHeadsetVolume(volume);
                            break;

                        case "carina":
                            // For "carina" the value is only persisted; nothing is sent.
                            preferenceProvider.setQuickControlVolumeMixAmp(progress);
                            break;

                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // unused method
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The flag is cleared 3000 ms after release, which gives the device's replies time
                // to arrive without moving the slider.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isVolumeChangeFromSeebkar = false;
                    }
                }, 3000);
            }
        });
    }

    private void shareVolumeQuickControlAnalytics(int volume) {
        Bundle bundle = new Bundle();
        bundle.putString("home_volume", String.valueOf(volume));
        shareDataForAnalytics("settings", bundle);
    }

    /**
     * Thresholds: 0 shows mute, 1 to 50 shows level 1 and above 50 shows level 2. For example, 50
     * gives level 1 and 51 gives level 2.
     */
    private void setVolumeIcon(int progress) {

        if (progress == 0) {
            binding.volumeIcon.setImageResource(R.drawable.volume_mute);
        } else if (progress <= 50) {
            binding.volumeIcon.setImageResource(R.drawable.volume_level_1);
        } else {
            binding.volumeIcon.setImageResource(R.drawable.volume_level_2);
        }
    }

    private void setMuteIcon() {
        binding.volumeIcon.setImageResource(R.drawable.volume_mute);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        NavigationUtility.goToHomeActivity(this, preferenceProvider.getProductType(), null);
    }

    @Override
    public void onBluetoothEnabled() {
        // Each product checks its own active device holder: Utility for "carbonite" and
        // MixAmpProUtility for "boontaeve". Other product types do nothing here.
        switch (preferenceProvider.getProductType()) {
            case "carbonite":
                if (Utility.activeDevice != null && Utility.getConnectedDevice(getDeviceManager()) != null)
                    setObserverAndRegisterEvent();
                else
                    restoreConnection(this);
                break;

            case "boontaeve":
                if (MixAmpProUtility.activeDevice != null && MixAmpProUtility.getConnectedDevice(getDeviceManager()) != null)
                    setObserverAndRegisterEvent();
                else
                    restoreConnection(this);
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        setDeviceConnectionListener(this);
        // Re-armed on each resume so a later disconnect navigates again.
        onDeviceDisconnected = true;
        checkBluetoothEnabled();
    }

    @Override
    public void onCommandFailed(int commandId) {

    }

    @Override
    public void onGetBatteryInfo(int batteryLevel) {
        //unused method
    }

    @Override
    public void onSetQuickControlTransmitterData() {
        //unused method
    }

    @Override
    public void onGetQuickControlTransmitterData(QuickControlTransmitterInfo transmitterInfo) {
        //unused method
    }

    @Override
    public void onGetHeadsetVolumeLevel(VolumeInfo volumeInfo, boolean isFromNotification) {
        // A device volume outside the min to max range does not touch the sliders. Only a mute
        // status updates the icon, and any other status changes nothing.
        if (!(volumeInfo.getVolume() >= AppConstants.HEADSET_MIN_DEVICE_VOLUME && volumeInfo.getVolume() <= AppConstants.HEADSET_MAX_DEVICE_VOLUME)) {
            if (volumeInfo.getMuteStatus() == AppConstants.HEADSET_MUTE_STATUS) {
                setMuteIcon();
            }
            return;
        }
        // Converts the in-range device volume to the 0 to 100 slider scale before display.
        int volume = Utility.getVolumePercentage(volumeInfo.getVolume());
        Timber.d("onGetVolumeLevel in QuickControlVolumeActivity from centpp %d in astro %d", volumeInfo.getVolume(), volume);
        // While the user drags, or for 3 s afterwards, the slider stays where the user put it, but
        // the icon below is still updated.
        if (!isVolumeChangeFromSeebkar) {
            binding.volumeQuickControl.setProgress(volume);
            binding.volumeSliderSeekBar.setProgress(volume);
            binding.volumeValueTextView.setText(String.valueOf(volume));
            isVolumeChangeFromSeebkar = false;
        }
        // A mute status overrides the level icon even when the volume is above 0.
        if (volumeInfo.getMuteStatus() == AppConstants.HEADSET_MUTE_STATUS) {
            setMuteIcon();
        } else {
            setVolumeIcon(volume);
        }
    }

    @Override
    public void onSetHeadsetVolumeLevel() {
        Timber.d("onSetHeadsetVolumeLevel");
    }

    @Override
    public void onSetHeadsetVolumeMuteStatus() {
        Timber.d("setMuteStatus");
    }

    private void initViewModel() {
        quickControlViewModel = new ViewModelProvider(this).get(QuickControlViewModel.class);
    }

    /**
     * The manager must be set before observing and requesting the volume. The flag is cleared
     * first so the reply is allowed to set the sliders.
     */
    private void setObserverAndRegisterEvent() {
        switch (preferenceProvider.getProductType()) {
            case "carbonite":
                quickControlViewModel.setCppQuickControlsManager(new CPPQuickControlsManager(Utility.activeDevice, this), this);
                quickControlViewModel.observeHeadsetEvents(Utility.activeDevice);
                isVolumeChangeFromSeebkar = false;
                quickControlViewModel.getHeadsetVolume();
                break;

            case "boontaeve":
                quickControlViewModel.setCppQuickControlsManager(new CPPQuickControlsManager(MixAmpProUtility.activeDevice, this), this);
                quickControlViewModel.observeHeadsetEvents(MixAmpProUtility.activeDevice);
                isVolumeChangeFromSeebkar = false;
                quickControlViewModel.getHeadsetVolume();
                break;
        }
    }

    @Override
    public void onDeviceConnectionRestored(ICPPDevice device) {
        // Only the two device-backed products rebuild their manager after a reconnect.
        if (preferenceProvider.getProductType().equalsIgnoreCase("carbonite") || preferenceProvider.getProductType().equalsIgnoreCase("boontaeve")) {
            setObserverAndRegisterEvent();
        }
    }

    @Override
    public void onDeviceReconnectionFailed() {
        // Runs once per resume cycle, because the flag is cleared before navigating.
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
    public void onBluetoothDisabled() {
        // Bluetooth turning off is treated as a device disconnect.
        onDeviceDisconnected();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Unregistered while paused; onResume registers it again.
        setDeviceConnectionListener(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The subscription is released for every product type except "rogueone".
        if (!preferenceProvider.getProductType().equalsIgnoreCase("rogueone"))
            quickControlViewModel.removeNotificationSubscriber();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.volumeClose:
                NavigationUtility.goToHomeActivity(this, preferenceProvider.getProductType(), null);
                break;

            case R.id.volumeIcon:
                // The icon tap toggles isMute. For "carbonite" the mute or unmute command is sent
                // to the headset, and for other products only the icon is changed locally.
                if (!isMute) {
                    isMute = true;
                    if ("carbonite".equals(productHomeActivity)) {
                        quickControlViewModel.setHeadsetMuteStatus(AppConstants.HEADSET_MUTE_STATUS);
                    } else {
                        binding.volumeIcon.setImageResource(R.drawable.volume_mute);
                    }
                } else {
                    isMute = false;
                    if ("carbonite".equals(productHomeActivity)) {
                        quickControlViewModel.setHeadsetMuteStatus(AppConstants.HEADSET_UNMUTE_STATUS);
                    } else {
                        binding.volumeIcon.setImageResource(R.drawable.volume_mute);
                    }
                }
        }

    }
}

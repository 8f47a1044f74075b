/*
 * Shows the result of connecting a headset during onboarding and then routes the user onward. On
 * creation it saves the name and MAC address of any Bluetooth device passed in and reads which
 * screen it came from. It also sets up a view model holding a CPPConfigAstroManager that has this
 * activity as its listener. When Bluetooth is reported enabled for the carbonite product, it
 * either requests device information from the view model or starts restoring the connection. The
 * reported details are stored in preferences. A disconnect or failed reconnect opens device
 * selection once per resume.
 */
package com.peltedex.scorpius.views.activities.onboarding;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.centurionastromanagers.CPPConfigAstroManager;
import com.peltedex.scorpius.databinding.ActivityConnectedBinding;
import com.peltedex.scorpius.listener.DeviceConnectionListener;
import com.peltedex.scorpius.utils.ConfigurationUtility;
import com.peltedex.scorpius.utils.NavigationUtility;
import com.peltedex.scorpius.utils.Utility;
import com.peltedex.scorpius.viewmodel.ConnectedActivityViewModel;
import com.peltedex.scorpius.views.activities.ChooseDeviceNameActivity;
import com.peltedex.scorpius.views.activities.SelectBluetoothDeviceActivity;
import com.peltedex.scorpius.views.activities.ToolBarBaseActivity;
import com.garnelix.ue.centurion.cpp.device.ICPPDevice;
import com.garnelix.ue.centurion.devicedata.DeviceType;

import timber.log.Timber;

public class ConnectedActivity extends ToolBarBaseActivity implements View.OnClickListener, CPPConfigAstroManager.CPPConfigAstroManagerListener, DeviceConnectionListener {

  private static final String TAG = ConnectingActivity.class.getSimpleName();
  private boolean isFromSelectBluetoothDeviceScreen;
  private boolean isFromDeviceReconnectScreen = false;
  /**
   * One-shot guard for leaving on a lost connection. It is set true in onResume and cleared by the
   * first disconnect, reconnection failure or Bluetooth-off event, so only one device-selection
   * screen is opened.
   */
  private boolean onDeviceDisconnected = true;
  private boolean isFromDeviceReset = false;
  private ActivityConnectedBinding binding;
  private ConnectedActivityViewModel connectedActivityViewModel;

  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_connected);
    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    updateSharedPrefs();
    initViews();
    initViewModel();
  }

  @Override
  protected void onResume() {
    super.onResume();
    checkBluetoothEnabled();
    // Registers for connection events only while the activity is in the foreground; onPause clears
    // the listener again.
    setDeviceConnectionListener(this);
    onDeviceDisconnected = true;
  }

  @Override
  public void onBluetoothEnabled() {
    super.onBluetoothEnabled();

    switch (preferenceProvider.getProductType()) {
      case "carbonite":
        // Information is requested directly only when both the shared active device and the device
        // manager's connected device are present. Otherwise restoreConnection is started, and
        // onDeviceConnectionRestored makes the same request for carbonite when a connection comes
        // back. The boontaeve product does nothing here.
        if (Utility.activeDevice != null && Utility.getConnectedDevice(getDeviceManager()) != null) {
          connectedActivityViewModel.getInformationFromCPPDevice();
        } else
          restoreConnection(this);
        break;
      case "boontaeve":
        break;
    }
  }

  private void initViewModel() {
    connectedActivityViewModel = new ViewModelProvider(this).get(ConnectedActivityViewModel.class);

    switch (preferenceProvider.getProductType()) {
      case "carbonite":
        // The manager is built with Utility.activeDevice as it is at creation time and with this
        // activity as its listener, which is how the onGet callbacks below are reached.
        connectedActivityViewModel.setupCppConfigManager(new CPPConfigAstroManager(Utility.activeDevice, this));
        break;
      case "boontaeve":
        break;
    }

  }

  private void initViews() {
    binding.setOnClickListener(this);
    // Without extras all three flags stay false, so next leads to choosing a device name and try
    // again reopens pairing.
    if (getIntent() != null && getIntent().getExtras() != null) {
      isFromSelectBluetoothDeviceScreen = getIntent().getBooleanExtra("isFromSelectBluetoothSelectDevice", false);
      isFromDeviceReconnectScreen = getIntent().getBooleanExtra("from_device_reconnect_screen", false);
      isFromDeviceReset = getIntent().getBooleanExtra("from_device_reset", false);
    }
    // Shows the image for the stored headset color; onGetDeviceColor calls this again once the
    // device reports its color.
    ConfigurationUtility.setOnboardingHeadsetImageBasedOnDeviceColor(preferenceProvider, binding.headsetImageView);
  }

  @Override
  public void onClick(final View view) {
    switch (view.getId()) {
      case R.id.nextButton:
        // Reset is checked before reconnect, so a reset that came through the reconnect screen
        // goes home with isFromSettings set instead of just closing.
        if (isFromDeviceReset) {
          Intent intent = new Intent();
          intent.putExtra("isFromSettings", true);
          NavigationUtility.goToHomeActivity(this, preferenceProvider.getProductType(), intent);
        } else if (isFromDeviceReconnectScreen) {
          finish();
        } else {
          startActivity(new Intent(this, ChooseDeviceNameActivity.class));
        }
        break;
      case R.id.tryAgainLayout:
        // The analytics value is TAG, which identifies the screen where try again was pressed.
        sendAnalyticsDataToFirebase();
        if (isFromSelectBluetoothDeviceScreen) {
          startActivity(new Intent(this, SelectBluetoothDeviceActivity.class));
        } else if (isFromDeviceReconnectScreen) {
          Intent intent = new Intent();
          // From the reconnect screen, device selection is opened with OnDeviceDisconnected, plus
          // from_device_reset when this was a reset, so the origin is carried on.
          if (isFromDeviceReset) {
            intent.putExtra("from_device_reset", true);
          }
          intent.putExtra("OnDeviceDisconnected", true);
          NavigationUtility.goToSelectDeviceActivity(this, preferenceProvider.getProductType(), intent, false);
        } else {
          Intent intent = new Intent(this, PairingActivity.class);
          intent.putExtra("isFromWelcomeScreen", false);
          intent.putExtra("try_again", true);
          startActivity(intent);
        }
        // Every try-again route ends this screen, so it does not stay on the back stack.
        finish();
        break;
    }
  }

  private void updateSharedPrefs() {
    if (getIntent().hasExtra("Bluetooth_Device")) {
      BluetoothDevice bluetoothDevice = getIntent().getParcelableExtra("Bluetooth_Device");
      // getParcelableExtra can still return null, so the preferences are only updated when a
      // device object came through.
      if (bluetoothDevice != null) {
        preferenceProvider.setBluetoothMACAddress(bluetoothDevice.getAddress());
        preferenceProvider.setBluetoothDeviceName(bluetoothDevice.getName());
      }
    }
  }

  @Override
  public void onGetDeviceName(final String deviceName) {
    Log.d(TAG, "onGetDeviceName: " + deviceName);
    ConfigurationUtility.saveDeviceNameBasedOnProductType(preferenceProvider, deviceName);
  }

  @Override
  public void onGetDeviceColor(final int deviceColor) {
    Log.d(TAG, "onGetDeviceColor: " + deviceColor);
    // The color is saved before the image is refreshed, because the image is picked from the
    // stored color.
    preferenceProvider.setPrefHeadsetColor(deviceColor);
    ConfigurationUtility.setOnboardingHeadsetImageBasedOnDeviceColor(preferenceProvider, binding.headsetImageView);
  }

  @Override
  public void onGetFirmwareVersion(final String firmwareVersion) {
    Log.d(TAG, "onGetFirmwareVersion: " + firmwareVersion);
    preferenceProvider.setCurrentHeadsetFirmwareVersion(firmwareVersion);

    final Bundle bundle = new Bundle();
    bundle.putString("onboard_device_firmware", firmwareVersion);
    shareDataForAnalytics("onboarding", bundle);
  }

  @Override
  public void onGetDeviceModel(final String modelIdentifier) {
    preferenceProvider.setCurrentHeadsetDeviceModel(modelIdentifier);
    Log.d(TAG, "onGetDeviceModel : " + modelIdentifier);
  }

  @Override
  public void onGetHardwareRevision(final String hardwareRevision) {
    Log.d(TAG, "onGetHardwareRevision : " + hardwareRevision);
    preferenceProvider.setCurrentHeadsetHardwareRevision(hardwareRevision);
  }

  @Override
  public void onGetDeviceType(final DeviceType deviceType) {
    Log.d(TAG, "onGetDeviceType Type Name: " + deviceType.getTypeName());
    Log.d(TAG, "onGetDeviceType Device Code: " + deviceType.getCode());
  }

  @Override
  public void onGetSerialNumber(final String deviceSerial) {
    Timber.d("Device serial is " + deviceSerial);
    preferenceProvider.setHeadsetDeviceSerial(deviceSerial);
  }

  public void sendAnalyticsDataToFirebase() {
    final Bundle bundle = new Bundle();
    bundle.putString("support_try_again", TAG);
    shareDataForAnalytics("support", bundle);
  }

  @Override
  public void onDeviceConnectionRestored(final ICPPDevice icppDevice) {
    if (preferenceProvider.getProductType().equalsIgnoreCase("carbonite")) {
      connectedActivityViewModel.getInformationFromCPPDevice();
    }
  }

  @Override
  public void onDeviceReconnectionFailed() {
    // Shares the guard with onDeviceDisconnected and onBluetoothDisabled. Whichever fires first
    // navigates, and the others are ignored until onResume sets the guard again.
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

  /**
   * Back is ignored here, so the user leaves only through next or try again.
   */
  @Override
  public void onBackPressed() {

  }

  @Override
  protected void onPause() {
    super.onPause();
    setDeviceConnectionListener(null);
  }

  @Override
  public void onBluetoothDisabled() {
    // Bluetooth turning off is handled as a disconnect, under the same one-shot guard.
    onDeviceDisconnected();
  }

  @Override
  public void onGetDeviceDefaultName(final String deviceDefaultName) {

  }

  @Override
  public void onGetSleepTimer(final Integer sleepTimerValue) {

  }

  @Override
  public void onGetHeadsetToneEnabledState(final Integer headsetToneState) {

  }

  @Override
  public void onSetDeviceName() {

  }

  @Override
  public void onSetSleepMode() {

  }

  @Override
  public void onCommandFailed() {

  }
}

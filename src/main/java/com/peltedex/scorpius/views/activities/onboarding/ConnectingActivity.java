/*
 * Shows a progress screen while a Bluetooth headset connects, then sends the user to a connected
 * or a failed screen depending on the result. onCreate reads the device model and two flags from
 * the launching Intent. Only when the "isFromSelectDevice" extra is true does it save the device's
 * address and name and start a connection through the device manager. The connection runs as an
 * RxJava Single whose result is delivered on the main thread: success stores the device in
 * Utility.activeDevice and opens ConnectedActivity, and an error opens ConnectionFailedActivity.
 * The subscription is kept so onDestroy can dispose of it.
 */
package com.peltedex.scorpius.views.activities.onboarding;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingUtil;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.databinding.ActivityConnectingBinding;
import com.peltedex.scorpius.model.BluetoothDeviceModel;
import com.peltedex.scorpius.utils.ConfigurationUtility;
import com.peltedex.scorpius.utils.Utility;
import com.peltedex.scorpius.views.activities.SelectBluetoothDeviceActivity;
import com.peltedex.scorpius.views.activities.ToolBarBaseActivity;
import com.garnelix.ue.centurion.Device;
import com.garnelix.ue.centurion.DeviceManager;
import com.garnelix.ue.centurion.connection.ConnectionType;
import com.garnelix.ue.centurion.cpp.device.ICPPDevice;

import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Activity to indicate that the headset connection is in progress.
 */
public class ConnectingActivity extends ToolBarBaseActivity implements
        View.OnClickListener {

    /**
     * Set to this activity in initViews and used to start the result screens.
     */
    private Context context;
    private BluetoothDeviceModel bluetoothDevice;
    private String TAG = this.getClass().getName();
    /**
     * Both are read from Intent extras in initViews. The first decides whether the result screens
     * and cancel lead back to SelectBluetoothDeviceActivity; the second decides whether this
     * screen stores the device and connects.
     */
    private boolean isFromSelectBluetoothDeviceScreen, isFromSelectDevice;
    private DeviceManager deviceManager;
    private ActivityConnectingBinding binding;
    private Handler handler = new Handler();
    /**
     * Set in onSubscribe of the connection Single and disposed in onDestroy, so result callbacks
     * do not navigate from a destroyed activity.
     */
    private Disposable connectDisposable;


    /**
     * Function to set initial properties on activity start
     *
     * @param savedInstanceState saved instance state
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_connecting);
        deviceManager = getDeviceManager();
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

        // Must run before the flag checks below, because initViews is where isFromSelectDevice and
        // isFromSelectBluetoothDeviceScreen are read from the Intent; until then both are false.
        initViews();
        bluetoothDevice = (BluetoothDeviceModel) getIntent().getSerializableExtra(
                "Bluetooth_Device");
        binding.headsetImageView.setImageResource(bluetoothDevice.getDeviceImage());

        if (bluetoothDevice != null) {

            // Storing the address and name here records the chosen headset; resetBluetoothAddress
            // clears them again on cancel or back.
            if (isFromSelectDevice) {
                preferenceProvider.setBluetoothMACAddress(
                        bluetoothDevice.getBluetoothDevice().getAddress());
                preferenceProvider.setBluetoothDeviceName(
                        bluetoothDevice.getBluetoothDevice().getName());
            }

            Log.d(TAG, "Astro Bluetooth device: "
                    + bluetoothDevice.getBluetoothDevice().getAddress()
                    + ", name: " + bluetoothDevice.getBluetoothDevice().getName());
        }

        // Only when isFromSelectDevice is true is a connection started from this screen.
        if (!isFromSelectDevice) {
            bluetoothDevice.getBluetoothDevice().setConnectionType(ConnectionType.SPP);
        } else {
            bluetoothDevice.getBluetoothDevice().setConnectionType(ConnectionType.SPP);
            connectToNewDevice();
        }

        setImageViewColorFilter(binding.headsetImageView);
        ConfigurationUtility.setOnboardingHeadsetImageBasedOnDeviceColor(preferenceProvider, binding.headsetImageView);
    }

    private void connectToNewDevice() {
        // Without a device manager no connection is attempted and the screen stays as it is, with
        // only an error logged.
        if (deviceManager != null) {
            Log.d(TAG, "jk connection type: " + bluetoothDevice.getBluetoothDevice().getConnectionType());
            Log.d(TAG, "jk bluetooth address: " + bluetoothDevice.getBluetoothDevice().getAddress());
            connectToDeviceCenturion(bluetoothDevice.getBluetoothDevice().getConnectionType(),
                    bluetoothDevice.getBluetoothDevice().getAddress());
        } else {
            Log.e(TAG, "Device manager is null");
        }
    }

    /**
     * Function to initialize views
     */
    private void initViews() {
        context = ConnectingActivity.this;
        setGIFImageViewProperties(binding.loadGifview);
        binding.setOnClickListener(this);

        isFromSelectBluetoothDeviceScreen = getIntent().getBooleanExtra(
                "isFromSelectBluetoothSelectDevice", false);
        isFromSelectDevice = getIntent().getBooleanExtra("isFromSelectDevice", false);

        Drawable drawable = AppCompatResources.getDrawable(this, R.drawable.ic_arrow_blue);
        drawable.setAutoMirrored(true);
        Drawable wrapDrawable = getDrawableWithColorFilter(drawable);
        binding.helpMeTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
                wrapDrawable, null);

        setTextViewProperties(binding.helpMeTextView);
    }

    /**
     * Function to go to connection failed screen
     */
    private void goToConnectionFailedActivity() {
        // This screen is not finished here, so it stays on the back stack beneath the failure
        // screen, unlike in goToConnectedActivity.
        Intent intent = new Intent(ConnectingActivity.this, ConnectionFailedActivity.class);
        intent.putExtra("Bluetooth_Device", bluetoothDevice);

        // Passes the flag on so the next screen can route back to device selection.
        if (isFromSelectBluetoothDeviceScreen) {
            intent.putExtra("isFromSelectBluetoothSelectDevice", true);
        }

        context.startActivity(intent);
    }

    /**
     * Function to go to connected screen
     */
    private void goToConnectedActivity() {
        Intent connectedIntent = new Intent(ConnectingActivity.this, ConnectedActivity.class);
        connectedIntent.putExtra("Bluetooth_Device", bluetoothDevice);

        if (isFromSelectBluetoothDeviceScreen) {
            connectedIntent.putExtra("isFromSelectBluetoothSelectDevice", true);
        }

        context.startActivity(connectedIntent);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancelButton:
                // When the user came from device selection, cancel clears the stored address and
                // returns there; otherwise it goes back to pairing. Either way this screen
                // finishes.
                if (isFromSelectBluetoothDeviceScreen) {

                    resetBluetoothAddress();

                    Intent intent = new Intent(ConnectingActivity.this, SelectBluetoothDeviceActivity.class);
                    ConnectingActivity.this.startActivity(intent);
                    finish();

                } else {
                    Intent intent = new Intent(ConnectingActivity.this, PairingActivity.class);
                    ConnectingActivity.this.startActivity(intent);
                }

                finish();
                break;
            case R.id.helpMeTextView:
                // Drops any pending callbacks or messages on this handler before leaving for the
                // help page.
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }

                Intent intentHelp = new Intent(Intent.ACTION_VIEW);
                intentHelp.setData(Uri.parse(
                        getString(R.string.help_link)));
                startActivity(intentHelp);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Clears the stored headset without calling super, so the back key does not close this
        // screen.
        resetBluetoothAddress();
    }

    @Override
    public void onResume() {
        super.onResume();
        // checks if bluetooth is enabled or not
        checkBluetoothEnabled();
    }

    @Override
    public void onBluetoothEnabled() {
        super.onBluetoothEnabled();
    }

    @Override
    protected void onDestroy() {
        // Stays null until onSubscribe runs, which happens only if a connection was started.
        if (connectDisposable != null) {
            connectDisposable.dispose();
        }
        super.onDestroy();
    }

    private void resetBluetoothAddress() {
        // Empty strings stand for no stored headset.
        preferenceProvider.setBluetoothMACAddress("");
        preferenceProvider.setBluetoothDeviceName("");
    }

    private void connectToDeviceCenturion(ConnectionType connectionType, String deviceId) {
        // The connect work runs on a new thread and results are delivered on the main thread,
        // where starting activities is allowed.
        deviceManager.connectToDevice(connectionType, deviceId)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Device>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.e(TAG, "connecting onSubscribe");
                        connectDisposable = d;
                    }

                    @Override
                    public void onSuccess(Device device) {
                        Log.d(TAG, "connecting onSuccess");
                        // A null device causes no navigation and leaves the user on this screen.
                        if (device != null) {
                            // A shared static field that holds the current device; the cast
                            // assumes the returned Device is an ICPPDevice.
                            Utility.activeDevice = (ICPPDevice) device;
                            goToConnectedActivity();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "connecting onError: " + e.getMessage());
                        goToConnectionFailedActivity();
                    }
                });
    }
}

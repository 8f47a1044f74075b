/*
 * Scans for nearby Bluetooth devices while a progress animation loops, then passes the results to
 * device selection. onResume asks for a Bluetooth check, and onBluetoothEnabled starts discovery
 * through startDiscoveringDevices, which owns the isDiscovering flag. Pause, cancel, back and
 * Bluetooth turning off all stop the scan. Named devices collect through onDeviceFound, and when
 * discovery finishes the bonded devices are loaded too. If both lists are empty,
 * NoDeviceFoundActivity opens; otherwise both lists are turned into strings and sent to
 * SelectDeviceActivity.
 */
package com.peltedex.scorpius.views.activities.onboarding;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.utils.Utility;
import com.peltedex.scorpius.views.activities.SelectDeviceActivity;
import com.peltedex.scorpius.views.activities.ToolBarBaseActivity;
import com.garnelix.ue.centurion.discovery.DiscoveryListener;
import com.garnelix.ue.centurion.utils.GenericDiscoveryInfo;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SearchingActivity extends ToolBarBaseActivity implements View.OnClickListener, DiscoveryListener {

    private Button cancelButton;
    private TextView helpMeTextView;
    private ProgressBar progressBar;
    private boolean isDiscovering = false;
    private String TAG = SearchingActivity.class.getSimpleName();
    /**
     * A set, so repeat sightings of the same device, which BluetoothDevice compares by address,
     * are kept once.
     */
    Set<BluetoothDevice> bluetoothDeviceSet = new HashSet<>();
    private ArrayList<BluetoothDevice> scannedDeviceList = new ArrayList<>();
    /**
     * Rebuilt from the bonded devices each time discovery finishes.
     */
    private ArrayList<GenericDiscoveryInfo> previousPairedDeviceList = new ArrayList<>();
    /**
     * Set by cancel so that a cancelled scan does not open a result screen when discovery ends.
     */
    private boolean isCancelButtonClicked = false;
    private Thread progressThread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_searching);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        initViews();
    }

    /**
     * To initialize views
     */
    private void initViews() {
        helpMeTextView = findViewById(R.id.helpMeTextView);
        cancelButton = findViewById(R.id.cancelButton);
        progressBar = findViewById(R.id.progressBar);
        cancelButton.setOnClickListener(this);
        helpMeTextView.setOnClickListener(this);

        Drawable drawable = AppCompatResources.getDrawable(this, R.drawable.ic_arrow_blue);
        drawable.setAutoMirrored(true);
        Drawable imgDrawable = getDrawableWithColorFilter(drawable);
        helpMeTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, imgDrawable, null);
        setTextViewProperties(helpMeTextView);

        // The progress bar cycles through 1..149, reset to 1 when i hits 150, one step every 100
        // ms: about 14.9 s per cycle. The loop runs until the thread is interrupted in
        // onDestroy.
        progressThread = new Thread(new Runnable() {
            public void run() {
                for (int i = 1; i <= 150; i++) {
                    if (i == 150) {
                        i = 1;
                    }
                    progressBar.setProgress(i);
                    try {
                        Thread.sleep(100);
                    } catch (InterruptedException e) {
                        // This return is the only exit from the loop. An interrupt that arrives
                        // between sleeps is still seen, because sleep throws at once when the
                        // interrupt flag is set.
                        return;
                    }
                }

            }
        });
        progressThread.start();

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancelButton:
                // The flag is set before stopping so onDeviceDiscoveryFinished skips navigation
                // for the cancelled scan; PairingActivity is then started without finishing this
                // screen.
                isCancelButtonClicked = true;
                startDiscoveringDevices(false);
                startActivity(new Intent(this, PairingActivity.class));
                break;
            case R.id.helpMeTextView:
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(getString(R.string.help_link)));
                startActivity(intent);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back only stops scanning; super is not called, so the screen stays open.
        startDiscoveringDevices(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        checkBluetoothEnabled();
    }

    @Override
    public void onDeviceFound(BluetoothDevice bluetoothDevice) {
        if (bluetoothDevice != null) {
            // Devices with a null or empty name are dropped and never listed.
            if (bluetoothDevice.getName() != null && !bluetoothDevice.getName().isEmpty()) {
                bluetoothDeviceSet.add(bluetoothDevice);
            }
        }
        Log.d(TAG, "onDeviceFound bluetoothDeviceSet size : " + bluetoothDeviceSet.size());
    }


    @Override
    public void onDeviceDiscoveryFinished() {
        if (!isCancelButtonClicked) {
            isCancelButtonClicked = false;
            getPairedDevices();
            Log.d(TAG, "onDeviceDiscoveryFinished : bluetoothDeviceSet : " + bluetoothDeviceSet.size());
            // Both the scan set and the bonded list must be empty to show NoDeviceFoundActivity; a
            // single bonded device is enough to go to selection.
            if ((bluetoothDeviceSet.size() == 0) && (previousPairedDeviceList.size() == 0)) {
                startActivity(new Intent(this, NoDeviceFoundActivity.class));
            } else {
                scannedDeviceList.clear();
                scannedDeviceList.addAll(bluetoothDeviceSet);
                //Converting paired and scanned devices to ArrayList<String>
                ArrayList<String> mDevices = new ArrayList<>(previousPairedDeviceList.size());
                ArrayList<String> scannedDevices = new ArrayList<String>(previousPairedDeviceList.size());
                for (GenericDiscoveryInfo pairedDeviceInfo : previousPairedDeviceList) {
                    mDevices.add(Utility.getDiscoveryInfoItem(pairedDeviceInfo));
                }

                // Both lists are converted to strings with Utility.getDiscoveryInfoItem so they
                // can travel as string list extras.
                for (BluetoothDevice device : scannedDeviceList) {
                    scannedDevices.add(Utility.getDiscoveryInfoItem(device));
                }
                Intent intentDevices = new Intent(this, SelectDeviceActivity.class);
                intentDevices.putExtra("Bluetooth_Device_List", scannedDevices);
                intentDevices.putExtra("Prev_Bluetooth_Device_List", mDevices);
                startActivity(intentDevices);
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Interrupting the thread makes its sleep throw, which ends the progress loop.
        progressThread.interrupt();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen stops discovery; a later onBluetoothEnabled starts it again.
        startDiscoveringDevices(false);
    }

    /**
     * Start/Stop discovering bluetooth devices
     *
     * @param start to start/stop the discovering
     */
    private void startDiscoveringDevices(boolean start) {
        // The start path clears old results and the cancel flag. isDiscovering ends up as the
        // manager's return value, so a failed start leaves it false and a later call may retry. A
        // start request while discovery is already running falls to the else branch and stops the
        // scan.
        if (start && !isDiscovering) {
            isDiscovering = true;
            isCancelButtonClicked = false;
            bluetoothDeviceSet.clear();
            isDiscovering = getBtManager().startBluetoothDiscovery(this);
            Log.i(TAG, "start discovery of Bluetooth devices: " + isDiscovering);
        } else if (isDiscovering) {
            isDiscovering = false;
            getBtManager().stopBluetoothDiscovery();
            Log.i(TAG, "stop discovery of Bluetooth devices: ");
        }
    }

    @Override
    public void onBluetoothEnabled() {
        Log.d(TAG, "onBluetoothEnabled");
        startDiscoveringDevices(true);

    }

    @Override
    public void onBluetoothDisabled() {
        super.onBluetoothDisabled();
        Log.d(TAG, "onBluetoothDisabled");
        startDiscoveringDevices(false);
    }

    /**
     * Check paired devices
     */
    private void getPairedDevices() {
        // The bonded list replaces previousPairedDeviceList each time. The MAC match is only
        // written to the log, and every bonded device is added whether or not it matches the
        // stored address.
        List<GenericDiscoveryInfo> pairedDeviceList = getSppDiscoverer().getBondedDevices();
        if (!previousPairedDeviceList.isEmpty()) {
            previousPairedDeviceList.clear();
        }
        if (!pairedDeviceList.isEmpty()) {
            String prefBtMacId = preferenceProvider.getBluetoothMACAddress();
            for (GenericDiscoveryInfo intDevice : pairedDeviceList) {
                boolean isCurrentDevice = false;
                if (prefBtMacId != null) {
                    isCurrentDevice = isCurrentDevice(intDevice.getAddress(), prefBtMacId);
                }
                Log.d(TAG, "getPairedDevices Pair device list: " + intDevice.getAddress() + ", current bluetooth device:  " + prefBtMacId + ", isCurrentDevice: " + isCurrentDevice);
                previousPairedDeviceList.add(intDevice);
            }
        }
    }

    private boolean isCurrentDevice(String headsetMacId, String currentHeadsetMacId) {
        // Exact, case-sensitive comparison of the two address strings.
        return headsetMacId.equals(currentHeadsetMacId);
    }
}

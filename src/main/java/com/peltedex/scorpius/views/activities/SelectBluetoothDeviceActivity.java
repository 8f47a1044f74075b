/*
 * Lets the user pick a Bluetooth device by merging the bonded devices reported by the SPP
 * discoverer with devices found in a discovery scan, then sending the choice to the home or
 * connecting screen. Each row is a BluetoothDeviceModel with a numeric state: 1 for the device
 * whose MAC matches the saved preference, 2 for a bonded device or a listed device seen again in
 * the scan, 3 for a bonding or newly scanned device, and 4 otherwise. onResume rebuilds the views
 * and the bonded list. onBluetoothEnabled starts discovery, onDeviceFound collects named devices,
 * and onDeviceDiscoveryFinished merges them in and restores the dimmed UI. While
 * isBluetoothDiscovering is set, list touches, bottom-sheet expansion and Back are blocked.
 */
package com.peltedex.scorpius.views.activities;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothManager;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.databinding.ActivitySelectBluetoothDeviceBinding;
import com.peltedex.scorpius.model.BluetoothDeviceModel;
import com.peltedex.scorpius.model.DiscoveryInfoItem;
import com.peltedex.scorpius.utils.NavigationUtility;
import com.peltedex.scorpius.utils.Utility;
import com.peltedex.scorpius.views.activities.onboarding.ConnectingActivity;
import com.peltedex.scorpius.views.adapters.SelectDeviceListAdapter;
import com.peltedex.scorpius.views.customviews.GifImageView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.garnelix.ue.centurion.discovery.DiscoveryListener;
import com.garnelix.ue.centurion.utils.GenericDiscoveryInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Serves as its own DiscoveryListener for scan callbacks and as the click listener for the
 * data-bound layout.
 */
public class SelectBluetoothDeviceActivity extends ToolBarBaseActivity implements DiscoveryListener, View.OnClickListener {
    /**
     * Holds the runtime class's fully qualified name, used as the log tag.
     */
    private final String TAG = this.getClass().getName();
    private ActivitySelectBluetoothDeviceBinding binding;
    private SelectDeviceListAdapter selectDeviceListAdapter;
    /**
     * Holds the named devices found during the current scan, and the HashSet drops repeat reports
     * of the same device. It is cleared on every start or stop request and copied into
     * scannedDevicesList when discovery finishes.
     */
    private Set<BluetoothDevice> bluetoothDeviceSet = new HashSet<>();
    /**
     * Tracks whether this activity has an outstanding discovery request to the BT manager, so
     * stopBluetoothDiscovery is only called after a start.
     */
    private boolean isDiscovering = false;
    private ArrayList<BluetoothDevice> scannedDevicesList = new ArrayList<>();
    /**
     * Rows shown by the adapter: getPairedDevices rebuilds them from bonded devices and
     * updateBluetoothDevices extends them; each change is followed by notifyDataSetChanged.
     */
    private ArrayList<BluetoothDeviceModel> bluetoothDeviceList = new ArrayList<>();
    private BottomSheetBehavior bottomSheetBehavior;
    private boolean isBluetoothDiscovering = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_bluetooth_device);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        initViewComponents();
        configureToolbar();
    }


    private void initViewComponents() {
        binding.toolbarTitle.setText(R.string.select_device);
        binding.descriptionTextView.setText(R.string.select_device_description);
        // Keeps the toolbar image inactive until onDeviceDiscoveryFinished re-enables it.
        binding.toolbarLayout.toolbarImageView.setEnabled(false);
        setGIFImageViewProperties(binding.loadGifview);
        binding.loadGifview.setVisibility(View.VISIBLE);
        bottomSheetBehavior = BottomSheetBehavior.from(binding.layouBluetoothList);
        // Dims the screen to 0.3 alpha while the load GIF plays; onDeviceDiscoveryFinished
        // restores full alpha by repeating these calls with true.
        enableDisableAlphaViewGroup(binding.parentLayout, false);
        enableDisableAlphaBottomSheet(binding.layouBluetoothList, false);
        disableViewGroup(false);
        binding.layoutTryAgain.setVisibility(View.GONE);
        binding.setOnClickListener(this);
        Drawable arrowDrawable = AppCompatResources.getDrawable(this, R.drawable.ic_arrow_blue);
        // Auto-mirroring flips the arrow in right-to-left layouts.
        arrowDrawable.setAutoMirrored(true);
        Drawable tintedDrawable = getDrawableWithColorFilter(arrowDrawable);
        binding.tryAgainTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, tintedDrawable, null);
        setTextViewProperties(binding.tryAgainTextView);
        selectDeviceListAdapter = new SelectDeviceListAdapter(this, bluetoothDeviceList, false);
        // reverseLayout true draws the last list element at the top, which is where sortDeviceList
        // places the saved device.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, true);
        binding.bluetoothDeviceRecyclerView.setLayoutManager(layoutManager);
        binding.bluetoothDeviceRecyclerView.setAdapter(selectDeviceListAdapter);
    }

    private void enableDisableAlphaViewGroup(RelativeLayout viewGroup, boolean enabled) {
        // Registers listeners that check isBluetoothDiscovering when each event arrives; returning
        // true from onInterceptTouchEvent consumes the touch, so rows cannot be tapped during a
        // scan.
        binding.bluetoothDeviceRecyclerView.addOnItemTouchListener(new RecyclerView.SimpleOnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                if (isBluetoothDiscovering) {
                    return true;
                } else {
                    return false;
                }

            }
        });

        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (isBluetoothDiscovering) {
                    // Any drag or expand during a scan is answered by snapping the sheet back to
                    // collapsed.
                    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
    }

    /**
     * Sets each direct child to 0.3 alpha when enabled is false or to 1 when true, and does the
     * same for children of a FrameLayout child. The FrameLayout itself is left untouched and a
     * GifImageView inside it always stays at 1, so the loading animation is never dimmed; deeper
     * descendants are not visited and fade with their parent.
     */
    private void enableDisableAlphaViewGroup(ConstraintLayout viewGroup, boolean enabled) {
        for (int i = 0; i < viewGroup.getChildCount(); i++)
        {
            View view = viewGroup.getChildAt(i);
            if (view instanceof FrameLayout) {
                for (int j = 0; j < ((FrameLayout) view).getChildCount(); j++) {

                    View viewChild = ((FrameLayout) view).getChildAt(j);
                    if (viewChild instanceof GifImageView) {
                        viewChild.setAlpha(1f);
                    } else {
                        if (!enabled) {
                            viewChild.setAlpha(.3f);
                        } else {
                            viewChild.setAlpha(1f);
                        }
                    }
                }
            }else {
                if (!enabled) {
                    view.setAlpha(0.3f);
                } else {
                    view.setAlpha(1f);
                }
            }
        }

    }

    private void enableDisableAlphaBottomSheet(View layouBluetoothList, boolean enabled) {
        if (!enabled) {
            layouBluetoothList.setAlpha(0.3f);
        } else {
            layouBluetoothList.setAlpha(1f);
        }
    }

    /**
     * Saves the chosen device's MAC address and name as the current device; getPairedDevices later
     * compares bonded addresses to this MAC to assign state 1.
     */
    private void updateSharedPrefs(DiscoveryInfoItem DiscoveryInfoItem) {
        preferenceProvider.setBluetoothMACAddress(DiscoveryInfoItem.getAddress());
        preferenceProvider.setBluetoothDeviceName(DiscoveryInfoItem.getName());
    }

    private void goToConnectingActivity(DiscoveryInfoItem BluetoothDevice, boolean isNewDevice) {
        Intent intent = new Intent(getApplicationContext(), ConnectingActivity.class);
        // ConnectingActivity receives the device item plus flags marking where it came from and
        // whether the device is new.
        intent.putExtra("Bluetooth_Device", BluetoothDevice);
        intent.putExtra("isFromSelectBluetoothSelectDevice", true);
        intent.putExtra("isNewDevice", isNewDevice);
        startActivity(intent);
    }

    private void goToHomeActivity(DiscoveryInfoItem bluetoothDevice) {
        Intent intent = new Intent();
        // Writes the preferences before NavigationUtility runs, so the saved device is already in
        // place when the home screen is chosen.
        updateSharedPrefs(bluetoothDevice);
        intent.putExtra("Bluetooth_Device", bluetoothDevice);
        NavigationUtility.goToHomeActivity(this, preferenceProvider.getProductType(), intent);
    }

    /**
     * The argument indexes bluetoothDeviceList. State 1 goes straight home, state 3 opens the
     * connecting screen flagged as a new device, and states 2 and 4 open it flagged as known; for
     * example, a headset still bonding has state 3, so isNewDevice is true.
     */
    public void onClickSelectDeviceItem(int firstVisibleItem) {
        BluetoothDeviceModel selectDevice = bluetoothDeviceList.get(firstVisibleItem);
        String BluetoothMacId = selectDevice.getBluetoothDevice().getAddress();
        int state = selectDevice.getBluetoothState();
        Log.d(TAG, "Selected device: " + selectDevice.getBluetoothDevice().getName() + ", macAddress: " + selectDevice.getBluetoothDevice().getAddress() + ", state: " + selectDevice.getBluetoothState());
        DiscoveryInfoItem bluetoothDevice = selectDevice.getBluetoothDevice();
        if (bluetoothDevice == null) {
            // Rebuilds the item from the system Bluetooth adapter using the row's MAC address.
            bluetoothDevice = getBluetoothDeviceByHeadsetMacId(BluetoothMacId);

        }
        if (selectDevice.getBluetoothState() == 1) {
            goToHomeActivity(bluetoothDevice);
        } else if (selectDevice.getBluetoothState() == 3) {
            goToConnectingActivity(bluetoothDevice, true);
        } else {
            goToConnectingActivity(bluetoothDevice, false);
        }
    }

    /**
     * Rebuilds the list from scratch on each resume, so rows added by an earlier scan disappear
     * until the next discovery finishes.
     */
    private void getPairedDevices() {
        List<GenericDiscoveryInfo> discoveryInfos = getSppDiscoverer().getBondedDevices();
        if (!bluetoothDeviceList.isEmpty()) {
            bluetoothDeviceList.clear();
        }
        if (discoveryInfos != null) {
            // A null saved MAC means no current device, so every bonded device takes the
            // bond-state branch.
            String currentBluetoothId = preferenceProvider.getBluetoothMACAddress();
            for (GenericDiscoveryInfo deviceInfo : discoveryInfos) {
                boolean isCurrentDevice = false;
                if (currentBluetoothId != null) {
                    // Compares with String.equals, so the match is exact and case-sensitive.
                    isCurrentDevice = isCurrentDevice(deviceInfo.getAddress(), currentBluetoothId);
                }
                Log.d(TAG, "Pairing device list: " + deviceInfo.getAddress() + ", current bluetooth device:  " + currentBluetoothId + ", isCurrentDevice: " + isCurrentDevice);
                DiscoveryInfoItem pairedDevice = Utility.getDiscoveryInfoItem(deviceInfo);
                BluetoothDeviceModel bluetoothDeviceModel = new BluetoothDeviceModel(deviceInfo.getName(), true, isCurrentDevice);
                // The saved device gets state 1 without consulting its bond state, while the
                // others go through getBluetoothDeviceWithState.
                if (isCurrentDevice) {
                    bluetoothDeviceModel.setBluetoothState(1);
                } else {
                    bluetoothDeviceModel = getBluetoothDeviceWithState(bluetoothDeviceModel, pairedDevice, false);
                }
                bluetoothDeviceModel.setBluetoothDevice(pairedDevice);
                bluetoothDeviceModel.setDeviceImage(R.drawable.headset_white);
                bluetoothDeviceList.add(bluetoothDeviceModel);
            }
        }
        // Runs even when the discoverer returned null, so the adapter is then refreshed with an
        // empty list.
        sortDeviceList();
        logBluetoothDevices();
        selectDeviceListAdapter.notifyDataSetChanged();
    }


    private void sortDeviceList() {
        // Orders rows with state 1 after all others, and Collections.sort is stable, so the
        // remaining rows keep their order. Example: states [1, 2, 4] become [2, 4, 1], and the
        // reversed layout shows the state-1 row on top.
        Collections.sort(bluetoothDeviceList, new Comparator<BluetoothDeviceModel>() {
            @Override
            public int compare(BluetoothDeviceModel bluetoothDeviceModel, BluetoothDeviceModel bluetoothDeviceModel1) {
                return Boolean.compare((bluetoothDeviceModel.getBluetoothState() == 1), (bluetoothDeviceModel1.getBluetoothState() == 1));
            }
        });
    }

    /**
     * Merges the latest scan by comparing MAC addresses while ignoring case. A listed device seen
     * in range is set to state 2 whatever it had before, and an unlisted one is appended with
     * state 3 through the scanned branch of getBluetoothDeviceWithState. Every listed row must
     * carry a DiscoveryInfoItem, since its address is read without a null check.
     */
    private void updateBluetoothDevices() {
        if (bluetoothDeviceList != null) {
            for (BluetoothDevice bluetoothDevice1 : scannedDevicesList) {
                boolean isDeviceAdded = false;
                for (int i = 0; i < bluetoothDeviceList.size(); i++) {
                    if (bluetoothDeviceList.get(i).getBluetoothDevice().getAddress().equalsIgnoreCase(bluetoothDevice1.getAddress())) {
                        bluetoothDeviceList.get(i).setBluetoothState(2);
                        isDeviceAdded = true;
                        break;
                    }
                }
                if (!isDeviceAdded) {
                    BluetoothDeviceModel model = new BluetoothDeviceModel();
                    model.setDeviceName(bluetoothDevice1.getName());
                    DiscoveryInfoItem deviceInfo = Utility.getDiscoveryInfoItem(bluetoothDevice1);
                    model.setBluetoothDevice(deviceInfo);
                    model = getBluetoothDeviceWithState(model, deviceInfo, true);
                    bluetoothDeviceList.add(model);
                }
            }
        }
        // An empty scan leaves the list order and the adapter untouched.
        if (scannedDevicesList.size() > 0) {
            sortDeviceList();
            logBluetoothDevices();
            selectDeviceListAdapter.notifyDataSetChanged();
        }
    }

    private void logBluetoothDevices() {
        for (BluetoothDeviceModel deviceModel : bluetoothDeviceList) {
            Log.d(TAG, "Bluetooth device name: " + deviceModel.getDeviceName() + ", MacId: " + deviceModel.getBluetoothDevice().getAddress() + "State: " + deviceModel.getBluetoothState());
        }
    }

    private void configureToolbar() {
        initToolbar();
        setToolbarTitle(getString(R.string.select_device));
        // Calls the superclass onBackPressed directly, so the toolbar arrow skips the discovery
        // check in this class's onBackPressed override.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectBluetoothDeviceActivity.super.onBackPressed();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops any running scan when the screen leaves the foreground, which also clears
        // bluetoothDeviceSet.
        startDiscoveringDevices(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "onResume called ");
        // View setup and the bonded list are redone on every resume, including the first one after
        // onCreate, so each return to this screen shows it dimmed with fresh bond states.
        initViewComponents();
        configureToolbar();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        getPairedDevices();
        checkBluetoothEnabled();
        // Re-applies the collapse when resuming in the middle of a scan.
        if (isBluetoothDiscovering) {
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        }
    }

    @Override
    public void onBluetoothDisabled() {
        super.onBluetoothDisabled();
        startDiscoveringDevices(false);
    }

    @Override
    public void onBluetoothEnabled() {
        // Starting the scan here leads to the onDeviceFound and onDeviceDiscoveryFinished
        // callbacks.
        startDiscoveringDevices(true);
    }

    @Override
    public void onBackPressed() {
        // Back is swallowed during a scan and works normally once onDeviceDiscoveryFinished clears
        // the flag.
        if (!isBluetoothDiscovering) {
            super.onBackPressed();
        }
    }


    private void startDiscoveringDevices(boolean start) {
        // This flag is set by a start request and cleared by a stop request or by
        // onDeviceDiscoveryFinished. While it is true, list touches are swallowed, the
        // bottom sheet stays collapsed and Back is ignored.
        isBluetoothDiscovering = start;
        // Each start or stop discards the devices collected so far, so a finished scan only
        // reports devices found after the latest request.
        bluetoothDeviceSet.clear();
        // A start with no outstanding request calls startBluetoothDiscovery with this activity as
        // the listener, and a stop with one outstanding calls stopBluetoothDiscovery.
        if (start && !isDiscovering) {
            boolean discoveryStarted;
            isDiscovering = true;
            discoveryStarted = getBtManager().startBluetoothDiscovery(this);
            Log.i(TAG, "start discovery of Bluetooth devices: " + discoveryStarted);
        } else if (isDiscovering) {
            isDiscovering = false;
            getBtManager().stopBluetoothDiscovery();
            Log.i(TAG, "stop discovery of Bluetooth devices: ");
        }
    }

    @Override
    public void onDeviceFound(BluetoothDevice bluetoothDevice) {
        if (bluetoothDeviceSet != null && bluetoothDevice != null) {
            // Devices with a null or empty name are ignored, so unnamed devices never reach the
            // list.
            if (bluetoothDevice.getName() != null && bluetoothDevice.getName().length() > 0) {
                if (bluetoothDeviceSet.contains(bluetoothDevice)) {
                    Log.d(TAG, "Device is in range" + bluetoothDevice.getName());
                } else {
                    bluetoothDeviceSet.add(bluetoothDevice);
                }
                Log.d(TAG, "bluetoothDeviceSet size" + bluetoothDeviceSet.size());
            }
        }
    }

    @Override
    public void onDeviceDiscoveryFinished() {
        Log.d(TAG, "onDeviceDiscoveryFinished: ");
        // The list is replaced rather than appended, so it holds only this scan's devices.
        scannedDevicesList.clear();
        scannedDevicesList.addAll(bluetoothDeviceSet);
        updateBluetoothDevices();
        // Hides the GIF and undoes the dimming and locks applied in initViewComponents, and
        // clearing the flag last re-enables touches, the bottom sheet and Back.
        binding.loadGifview.setVisibility(View.INVISIBLE);
        enableDisableAlphaViewGroup(binding.parentLayout, true);
        enableDisableAlphaBottomSheet(binding.layouBluetoothList, true);
        binding.toolbarLayout.toolbarImageView.setEnabled(true);
        disableViewGroup(true);
        isBluetoothDiscovering = false;
    }

    private void disableViewGroup(boolean enabled) {
    }

    private boolean isCurrentDevice(String pairedDeviceAddress, String currentBTAddress) {
        return pairedDeviceAddress.equals(currentBTAddress);
    }

    public DiscoveryInfoItem getBluetoothDeviceByHeadsetMacId(String headsetMacId) {
        android.bluetooth.BluetoothAdapter adapter = ((BluetoothManager) getSystemService(BLUETOOTH_SERVICE)).getAdapter();
        // getRemoteDevice throws IllegalArgumentException for a malformed address.
        BluetoothDevice device = adapter.getRemoteDevice(headsetMacId);
        return Utility.getDiscoveryInfoItem(device);
    }

    /**
     * Scanned devices always get state 3. Devices from the bonded list map BOND_BONDED to 2,
     * BOND_BONDING to 3 and anything else, such as BOND_NONE, to 4. The model is changed in place
     * and also returned.
     */
    private BluetoothDeviceModel getBluetoothDeviceWithState(BluetoothDeviceModel bluetoothDeviceModel, DiscoveryInfoItem bluetoothDevice, boolean isScannedDevice) {
        if (isScannedDevice) {
            bluetoothDeviceModel.setBluetoothState(3);
        } else {
            if (bluetoothDevice.getBondState() == BluetoothDevice.BOND_BONDED) {
                bluetoothDeviceModel.setBluetoothState(2);
            } else if (bluetoothDevice.getBondState() == BluetoothDevice.BOND_BONDING) {
                bluetoothDeviceModel.setBluetoothState(3);
            } else {
                bluetoothDeviceModel.setBluetoothState(4);
            }
        }
        return bluetoothDeviceModel;
    }

    @Override
    public void onClick(View view) {
        // Try Again re-runs the inherited Bluetooth check instead of starting a scan directly.
        if (view.getId() == R.id.tryAgainTextView) {
            Log.d(TAG, "Astro select bluetooth device onClick try again");
            checkBluetoothEnabled();
        }
    }
}

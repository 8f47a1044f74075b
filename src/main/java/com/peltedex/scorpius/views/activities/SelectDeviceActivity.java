/*
 * Shows one pager page per headset and lets the user page through them and pick one to connect to.
 * onCreate reads the scanned and previously paired device lists from the intent extras and merges
 * them into bluetoothDeviceList. It then builds one fragment per merged entry and hands those
 * fragments to the pager adapter, and the toolbar title uses the merged count, so these steps must
 * run in that order. Choosing a device starts ConnectingActivity, and the "add new device" link
 * starts PairingActivity.
 */
package com.peltedex.scorpius.views.activities;

import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.model.BluetoothDeviceModel;
import com.peltedex.scorpius.model.DiscoveryInfoItem;
import com.peltedex.scorpius.views.activities.onboarding.ConnectingActivity;
import com.peltedex.scorpius.views.activities.onboarding.PairingActivity;
import com.peltedex.scorpius.views.activities.onboarding.SearchingActivity;
import com.peltedex.scorpius.views.adapters.SelectDeviceListAdapter;
import com.peltedex.scorpius.views.adapters.ViewPageAdapter;
import com.peltedex.scorpius.views.fragments.DeviceViewFragment;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SelectDeviceActivity extends ToolBarBaseActivity{

    private final String TAG = getClass().getName();


    /**
     * Pager pages, built by getDeviceList in the same order as bluetoothDeviceList after sorting;
     * it stays null until getDeviceList runs, so initPagerAdapter must come after it.
     */
    private ArrayList<Fragment> deviceFragment;

    private ViewPageAdapter viewPageAdapter;
    private ViewPager deviceViewpager;
    private TabLayout viewPagerIndicator;
    ImageView nextButton, previousButton;
    private TextView addNewDeviceLink;
    private SelectDeviceListAdapter selectDeviceListAdapter;

    /**
     * The initial empty lists are replaced by the intent extras in onCreate, and
     * getSerializableExtra returns null when an extra is absent, so addPreviousDevices has to
     * null-check both.
     */
    private ArrayList<DiscoveryInfoItem> scannedDeviceList = new ArrayList<>();
    private ArrayList<DiscoveryInfoItem> previousPairedDeviceList = new ArrayList<>();
    private ArrayList<BluetoothDeviceModel> bluetoothDeviceList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_device);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        // The unchecked casts assume the sender put ArrayLists of DiscoveryInfoItem under these
        // keys; any other list type fails here with a ClassCastException.
        scannedDeviceList = (ArrayList<DiscoveryInfoItem>) getIntent().getSerializableExtra("Bluetooth_Device_List");
        previousPairedDeviceList = (ArrayList<DiscoveryInfoItem>) getIntent().getSerializableExtra("Prev_Bluetooth_Device_List");
        initViewComponents();
        addPreviousDevices();
        getDeviceList();
        initPagerAdapter();
        configureToolbar();

    }


    private void initViewComponents() {
        nextButton = (ImageView) findViewById(R.id.nextButton);
        nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener reads deviceViewpager, which is assigned later in initPagerAdapter;
                // this works because clicks can only arrive after onCreate has finished.
                deviceViewpager.setCurrentItem(getItem(+1), true);

            }
        });
        previousButton = (ImageView) findViewById(R.id.previousButton);
        addNewDeviceLink = (TextView) findViewById(R.id.add_new_device_link);
        previousButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deviceViewpager.setCurrentItem(getItem(-1), true);
            }
        });
        // The paging arrows and the add-device link are shown only when the caller set the
        // isFromSplashScreen extra; the extra's value is ignored, only its presence counts.
        if (getIntent().hasExtra("isFromSplashScreen")) {
            addNewDeviceLink.setVisibility(View.VISIBLE);
            nextButton.setVisibility(View.VISIBLE);
            previousButton.setVisibility(View.VISIBLE);
        } else {
            addNewDeviceLink.setVisibility(View.INVISIBLE);
            nextButton.setVisibility(View.GONE);
            previousButton.setVisibility(View.GONE);
        }
        addNewDeviceLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SelectDeviceActivity.this, PairingActivity.class);
                intent.putExtra("isFromWelcomeScreen", false);
                startActivity(intent);
            }
        });
    }


    /**
     * A null model is ignored; otherwise the model travels to ConnectingActivity under
     * "Bluetooth_Device", together with a flag marking this screen as the origin.
     */
    public void onClickSelectDeviceItem(BluetoothDeviceModel bluetoothDevice) {
        if (bluetoothDevice != null) {
            Intent intent = new Intent(getApplicationContext(), ConnectingActivity.class);
            intent.putExtra("isFromSelectDevice", true);
            intent.putExtra("Bluetooth_Device", bluetoothDevice);
            startActivity(intent);
        }
    }

    /**
     * Merges the two intent lists into bluetoothDeviceList: every scanned device is added first
     * with state 3, then each previously paired device is appended only if no scanned device has
     * the same address, compared case-insensitively. For example, scanned [A, B] and paired [b, C]
     * give [A, B, C], where the paired "b" is dropped as a duplicate of B.
     */
    private void addPreviousDevices() {
        if (scannedDeviceList != null) {
            for (DiscoveryInfoItem scannedDevice : scannedDeviceList) {
                Log.d(TAG, "Scanned Bluetooth device state: " + scannedDevice.getBondState());
                final BluetoothDeviceModel bluetoothDevice = getBluetoothDeviceWithState(scannedDevice, true);
                bluetoothDevice.setDeviceName(scannedDevice.getName());
                bluetoothDevice.setBluetoothDevice(scannedDevice);
                bluetoothDeviceList.add(bluetoothDevice);
            }
        }

        if (bluetoothDeviceList != null) {
            if (previousPairedDeviceList != null) {
                for (DiscoveryInfoItem previousPairedDevice : previousPairedDeviceList) {
                    boolean isDevicePresentInScanList = false;
                    for (BluetoothDeviceModel bleDevice : bluetoothDeviceList) {
                        if (previousPairedDevice.getAddress().equalsIgnoreCase(bleDevice.getBluetoothDevice().getAddress())) {
                            isDevicePresentInScanList = true;
                            break;
                        }
                    }
                    // The model is built before the duplicate check, but it is only added to the
                    // list when no scanned entry matched.
                    final BluetoothDeviceModel bluetoothDevice = getBluetoothDeviceWithState(previousPairedDevice, false);
                    if (bluetoothDevice.getBluetoothState() == 2) {
                        bluetoothDevice.setDeviceImage(R.drawable.headset_white);

                    } else {
                        bluetoothDevice.setDeviceImage(R.drawable.headset_white);
                    }
                    if (!isDevicePresentInScanList) {
                        bluetoothDevice.setDeviceName(previousPairedDevice.getName());
                        bluetoothDevice.setBluetoothDevice(previousPairedDevice);
                        bluetoothDeviceList.add(bluetoothDevice);
                    }
                }
            }

        }
        // Collections.sort is stable, so entries keep their merge order within each group. For
        // example, [A(3), B(2), C(3)] becomes [A, C, B].
        Collections.sort(bluetoothDeviceList, new Comparator<BluetoothDeviceModel>() {
            @Override
            public int compare(BluetoothDeviceModel bluetoothDevice1, BluetoothDeviceModel bluetoothDevice2) {
                // devices in state 2 are sorted after the others
                return Boolean.compare(bluetoothDevice1.getBluetoothState() == 2, bluetoothDevice2.getBluetoothState() == 2);
            }
        });

    }

    /**
     * Without the splash-screen extra, the title is prefixed with the device count, for example 3
     * devices give "3 " followed by the device_found string; an empty list shows the bare string.
     */
    private void configureToolbar() {
        initToolbar();
        if (getIntent().hasExtra("isFromSplashScreen")) {
            setToolbarTitle(getString(R.string.select_device));
        } else {
            if (bluetoothDeviceList == null) {
                setToolbarTitle(getString(R.string.device_found));
            } else if (bluetoothDeviceList.size() == 0) {
                setToolbarTitle(getString(R.string.device_found));
            } else {
                setToolbarTitle(bluetoothDeviceList.size() + " " + getString(R.string.device_found));
            }
        }

        setToolbarTextGravity(isRTL());
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Calls the inherited back behaviour directly on the superclass.
                SelectDeviceActivity.super.onBackPressed();
            }
        });


    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onBluetoothDisabled() {
        super.onBluetoothDisabled();
    }

    /**
     * Does not call super, so ServiceActivity's reconnect-on-enable logic is skipped on this
     * screen; it opens the searching screen instead.
     */
    @Override
    public void onBluetoothEnabled() {
        startActivity(new Intent(this, SearchingActivity.class));
    }

    /**
     * Scanned devices always get state 3. Non-scanned devices get state 2 only when the platform
     * reports them as bonded; otherwise the state is left at whatever BluetoothDeviceModel starts
     * with.
     */
    private BluetoothDeviceModel getBluetoothDeviceWithState(DiscoveryInfoItem bluetoothDevice, boolean isScannedDevice) {
        BluetoothDeviceModel bluetoothDeviceModel = new BluetoothDeviceModel();
        if (isScannedDevice) {
            bluetoothDeviceModel.setBluetoothState(3);
        } else if (bluetoothDevice.getBondState() == BluetoothDevice.BOND_BONDED) {
            bluetoothDeviceModel.setBluetoothState(2);
        }

        return bluetoothDeviceModel;

    }

    private void initPagerAdapter() {
        viewPageAdapter = new ViewPageAdapter(getSupportFragmentManager(), deviceFragment);
        deviceViewpager = findViewById(R.id.deviceViewpager);
        deviceViewpager.setAdapter(viewPageAdapter);
        viewPagerIndicator = findViewById(R.id.viewPagerIndicator);
        // The second argument makes the tab indicator rebuild its dots whenever the adapter's data
        // changes.
        viewPagerIndicator.setupWithViewPager(deviceViewpager, true);
        deviceViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }

    /**
     * Assigns the fragment list to deviceFragment as a side effect; onCreate ignores the return
     * value and initPagerAdapter reads the field instead.
     */
    private List<Fragment> getDeviceList() {
        deviceFragment = new ArrayList<>();

        for (BluetoothDeviceModel device : bluetoothDeviceList) {
            if (device.getBluetoothState() == 4) {
                device.setDeviceImage(R.drawable.headset_white);
            } else {
                device.setDeviceImage(R.drawable.headset_white);
            }
        }
        for (BluetoothDeviceModel device : bluetoothDeviceList) {
            // Each fragment is created with the fixed argument 1 and carries its device model.
            deviceFragment.add(DeviceViewFragment.getDeviceViewFragment(1, device));

        }

        return deviceFragment;

    }


    /**
     * Returns an offset from the current page without bounds checks. For example, from page 0 an
     * offset of -1 gives -1, and ViewPager clamps such indexes to the first or last page.
     */
    private int getItem(int pos) {
        return deviceViewpager.getCurrentItem() + pos;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears the listener held by ServiceActivity, so connectivity events are not forwarded to
        // a listener while this screen is paused.
        setDeviceConnectionListener(null);
    }


}

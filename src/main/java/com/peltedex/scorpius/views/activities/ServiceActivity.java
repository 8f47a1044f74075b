/*
 * Base activity that keeps the app's active headset connection in step with device connectivity.
 * onCreate first injects preferenceProvider and then subscribes to connectivity events; the event
 * handling reads preferences, so injection has to come first. Each Connected event stores the
 * device's address and sets a shared static active device, Utility.activeDevice for SPP or
 * MixAmpProUtility.activeDevice for BLE. SPP connections and disconnects are also reported to the
 * optional DeviceConnectionListener. restoreConnection picks SPP or BLE reconnection from the
 * stored product type, and both paths end in connectToDevice, whose RxJava result updates the same
 * preferences and statics.
 */
package com.peltedex.scorpius.views.activities;

import static com.garnelix.ue.centurion.connection.ConnectionType.BLE;
import static com.garnelix.ue.centurion.connection.ConnectionType.SPP;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.peltedex.scorpius.AstroApplication;
import com.peltedex.scorpius.data.preferences.PreferenceProvider;
import com.peltedex.scorpius.di.component.ActivityComponent;
import com.peltedex.scorpius.di.component.DaggerActivityComponent;
import com.peltedex.scorpius.di.module.ActivityModule;
import com.peltedex.scorpius.listener.DeviceConnectionListener;
import com.peltedex.scorpius.utils.MixAmpProUtility;
import com.peltedex.scorpius.utils.Utility;
import com.garnelix.ue.centurion.Device;
import com.garnelix.ue.centurion.connection.ConnectionType;
import com.garnelix.ue.centurion.cpp.device.ICPPDevice;
import com.garnelix.ue.centurion.discovery.DiscoveryInfo;
import com.garnelix.ue.centurion.events.ConnectivityEvent;

import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public abstract class ServiceActivity extends BluetoothActivity {
    private static final String TAG = "ServiceActivity";
    private ActivityComponent activityComponent;
    /**
     * Last device reported by a Connected event, set on the main thread.
     */
    public Device device;
    /**
     * Optional callback target, replaced or cleared through setDeviceConnectionListener; every use
     * null-checks it.
     */
    private DeviceConnectionListener deviceConnectionListener;
    /**
     * Kept from onSubscribe so that onDestroy can end the connectivity subscription.
     */
    private Disposable connectivityDisposable;
    protected CompositeDisposable deviceCycleSubscriptions = new CompositeDisposable();
    @Inject
    public PreferenceProvider preferenceProvider;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        getActivityComponent().inject(this);
        observeDeviceConnectivity();
    }

    @Override
    protected void onDestroy() {
        // Null when the subscription was never set up; disposing before super.onDestroy stops
        // events from reaching a destroyed activity.
        if (connectivityDisposable != null) {
            connectivityDisposable.dispose();
        }
        super.onDestroy();
    }

    /**
     * Built lazily on first call and then reused, so injection and any later callers share one
     * component tied to the application's component.
     */
    public ActivityComponent getActivityComponent() {
        if (activityComponent == null) {
            activityComponent = DaggerActivityComponent.builder()
                    .activityModule(new ActivityModule(this))
                    .astroApplicationComponent(AstroApplication.get(this).getAppComponent())
                    .build();
        }
        return activityComponent;
    }

    @Override
    public void onBluetoothEnabled() {
        super.onBluetoothEnabled();
        // Only the "carbonite" product reconnects automatically, with no listener, so success
        // updates only preferences and the static active device.
        if (preferenceProvider.getProductType().equals("carbonite")) { // SPP
            restoreConnection(null);
        }

    }

    @Override
    public void onBluetoothDisabled() {

    }

    public void setDeviceConnectionListener(DeviceConnectionListener deviceConnectionListener) {
        this.deviceConnectionListener = deviceConnectionListener;
    }

    /**
     * Product types other than "carbonite" and "boontaeve" make this a no-op.
     */
    public void restoreConnection(DeviceConnectionListener deviceConnectionListener) {
        switch (preferenceProvider.getProductType()) {
            case "carbonite":
                restoreSPPConnection(deviceConnectionListener);
                break;
            case "boontaeve":
                restoreBLEConnection(deviceConnectionListener);
                break;
        }
    }

    private void restoreSPPConnection(DeviceConnectionListener deviceConnectionListener) {
        if (preferenceProvider.getProductType().equals("carbonite")) {

            Device foundDevice = null;
            List<DiscoveryInfo> discoveryInfoList = getSppDiscoverer().getFoundDevices();
            List<Device> listDevices = getDeviceManager().getConnectedDevices();

            // With a listener and nothing discovered, the stored address is cleared and the
            // listener is told the device is disconnected.
            if (deviceConnectionListener != null && (discoveryInfoList == null || discoveryInfoList.size() <= 0)) {
                preferenceProvider.setActiveDeviceAddress("");
                deviceConnectionListener.onDeviceDisconnected();
            } else {
                // For each discovered device, an already-connected SPP device with the same
                // address, compared case-insensitively, is adopted as active. While no match has
                // been found, a new SPP connection is started to that discovered address instead.
                for (DiscoveryInfo discoveryInfo : discoveryInfoList) {
                    for (Device device : listDevices) {
                        if (device.getAddress().equalsIgnoreCase(discoveryInfo.getAddress()) && device.getConnectionType() == SPP) {
                            foundDevice = device;
                        }
                    }

                    if (foundDevice == null) {
                        connectToDevice(SPP, discoveryInfo.getAddress(), deviceConnectionListener);
                    } else {
                        preferenceProvider.setActiveDeviceAddress(foundDevice.getAddress());
                        Utility.activeDevice = (ICPPDevice) foundDevice;
                    }
                }
            }
        }
    }

    private void restoreBLEConnection(DeviceConnectionListener deviceConnectionListener) {
        List<Device> listDevices = getDeviceManager().getConnectedDevices();

        // With a listener and no connected devices, a reconnect is attempted only if a BLE address
        // was stored earlier; an empty stored address skips it.
        if (deviceConnectionListener != null && (listDevices == null || listDevices.size() <= 0)) {
            if (preferenceProvider.getActiveDeviceAddress().isEmpty()) {
                Timber.d("BLE MAC address is blank, so connection request for ble not proceed!!");
            } else {
                connectToDevice(BLE, preferenceProvider.getActiveDeviceAddress(), deviceConnectionListener);
            }
        } else {
            Device foundDevice = null;
            // When several BLE devices are connected, the last one in the list wins.
            for (Device device : listDevices) {
                if (device.getConnectionType() == BLE) {
                    foundDevice = device;
                }
            }
            if (foundDevice != null) {
                preferenceProvider.setActiveDeviceAddress(foundDevice.getAddress());
                MixAmpProUtility.activeDevice = (ICPPDevice) foundDevice;
            }
        }
    }

    private void connectToDevice(ConnectionType connectionType, String macAddress, DeviceConnectionListener deviceConnectionListener) {
        // The connect runs on a new thread and its result is delivered on the main thread, so
        // preference writes and listener callbacks happen on the UI thread.
        getDeviceManager().connectToDevice(connectionType, macAddress)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SingleObserver<Device>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.e(TAG, "connecting onSubscribe");
                    }

                    @Override
                    public void onSuccess(Device deviceProgressListener) {
                        if (deviceProgressListener != null) {
                            Log.d(TAG, "device connected successfully with MAC address : " + deviceProgressListener.getAddress());
                            // The stored address is updated for every product type, but the static
                            // active device is set only for "carbonite" (Utility) or "boontaeve"
                            // (MixAmpProUtility).
                            preferenceProvider.setActiveDeviceAddress(deviceProgressListener.getAddress());
                            if (preferenceProvider.getProductType().equalsIgnoreCase("carbonite")) {
                                Utility.activeDevice = (ICPPDevice) deviceProgressListener;
                            } else if (preferenceProvider.getProductType().equalsIgnoreCase("boontaeve")) {
                                MixAmpProUtility.activeDevice = (ICPPDevice) deviceProgressListener;
                            }
                            if (deviceConnectionListener != null) {
                                deviceConnectionListener.onDeviceConnectionRestored((ICPPDevice) deviceProgressListener);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable thrown) {
                        Log.e(TAG, "Error connecting to device : " + thrown.getMessage());
                        // On failure only "carbonite" forgets the stored address; a BLE address is
                        // kept so a later restore can retry it.
                        if (preferenceProvider.getProductType().equalsIgnoreCase("carbonite")) {
                            preferenceProvider.setActiveDeviceAddress("");
                        }
                        if (deviceConnectionListener != null) {
                            deviceConnectionListener.onDeviceReconnectionFailed();
                        }
                    }
                });
    }

    protected void gotoSelectBluetoothActivity() {
        Intent intent = new Intent(getApplicationContext(), SelectBluetoothDeviceActivity.class);
        startActivity(intent);
    }

    void observeDeviceConnectivity() {
        // Events are produced on an io thread and handled on the main thread; ordinal comparison
        // distinguishes the SPP and BLE connection types.
        getDeviceManager().getObserveDeviceConnectivity()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ConnectivityEvent>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        Log.d(TAG, "getObserveDeviceConnectivity onSubscribe");
                        connectivityDisposable = d;
                    }

                    @Override
                    public void onNext(ConnectivityEvent connectivityEvent) {
                        if (connectivityEvent != null) {
                            switch (connectivityEvent.getEventType()) {
                                case Connected:
                                    if (connectivityEvent.getDevice().getConnectionType().ordinal() == ConnectionType.SPP.ordinal()) {
                                        Utility.activeDevice = (ICPPDevice) connectivityEvent.getDevice();
                                        preferenceProvider.setActiveDeviceAddress(Utility.activeDevice.getAddress());

                                        // Only SPP connections are forwarded to the listener; BLE
                                        // connections just update the static device and the stored
                                        // address.
                                        if (deviceConnectionListener != null) {
                                            deviceConnectionListener.onDeviceConnectionRestored((ICPPDevice) connectivityEvent.getDevice());
                                        }
                                    } else if (connectivityEvent.getDevice().getConnectionType().ordinal() == ConnectionType.BLE.ordinal()) {
                                        MixAmpProUtility.activeDevice = (ICPPDevice) connectivityEvent.getDevice();
                                        preferenceProvider.setActiveDeviceAddress(MixAmpProUtility.activeDevice.getAddress());
                                    }
                                    device = connectivityEvent.getDevice();
                                    Log.i(TAG, "getObserveDeviceConnectivity Connected");

                                    break;
                                case Disconnected:
                                    disconnectDevice();
                                    break;
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.e(TAG, "getObserveDeviceConnectivity onError");
                    }

                    @Override
                    public void onComplete() {
                        Log.e(TAG, "getObserveDeviceConnectivity onComplete");

                    }
                });
    }

    /**
     * Only "carbonite" clears the stored address on disconnect, so a BLE address survives for
     * restoreBLEConnection.
     */
    private void disconnectDevice() {
        if (preferenceProvider.getProductType().equalsIgnoreCase("carbonite")) {
            preferenceProvider.setActiveDeviceAddress("");
        }
        Log.i(TAG, "getObserveDeviceConnectivity Disconnected");
        if (deviceConnectionListener != null) {
            deviceConnectionListener.onDeviceDisconnected();
        }

    }
}

package standin.headset;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.HashSet;
import java.util.Set;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Stand-in headset, adapter side (a Robolectric shadow, not app code): an SPP stand-in headset in
 * range, and a BLE one the phone paired with, are among the bonded devices, an inquiry finds it, and the A2DP profile proxy the library
 * waits for connects at once (ShadowStandInA2dp lists the headset as connected on it; its coming
 * and going are broadcast). While the phone's Bluetooth is off no headset is reachable.
 */
@Implements(BluetoothAdapter.class)
public class ShadowStandInAdapter extends ShadowBluetoothAdapter {
    @RealObject private BluetoothAdapter adapter;

    @Override
    @Implementation
    protected Set<BluetoothDevice> getBondedDevices() {
        Set<BluetoothDevice> bonded = new HashSet<>(super.getBondedDevices());
        StandInHeadset headset = StandInHeadset.reachable();
        if (headset != null && !headset.family.ble) bonded.add(adapter.getRemoteDevice(headset.family.mac));
        for (StandInHeadset.Family f : StandInHeadset.Family.values()) {
            if (StandInHeadset.bonded(f.mac)) bonded.add(adapter.getRemoteDevice(f.mac));
        }
        return bonded;
    }

    @Override
    @Implementation
    protected boolean getProfileProxy(Context context, BluetoothProfile.ServiceListener listener, int profile) {
        if (profile != BluetoothProfile.A2DP || hasActiveProfileProxy(profile)) {
            return super.getProfileProxy(context, listener, profile);
        }
        BluetoothA2dp proxy = ReflectionHelpers.callConstructor(BluetoothA2dp.class,
                ClassParameter.from(Context.class, context), ClassParameter.from(BluetoothAdapter.class, adapter));
        setProfileProxy(profile, proxy);
        listener.onServiceConnected(profile, proxy);
        watchA2dp();
        return true;
    }

    /**
     * An inquiry finds the SPP headset in range (ACTION_FOUND), then ends
     * (ACTION_DISCOVERY_FINISHED) after a few seconds, as a phone's does.
     */
    @Override
    @Implementation
    protected boolean startDiscovery() {
        boolean started = super.startDiscovery();
        Application app = RuntimeEnvironment.getApplication();
        Handler main = new Handler(Looper.getMainLooper());
        StandInHeadset headset = StandInHeadset.reachable();
        if (started && headset != null && !headset.family.ble) {
            BluetoothDevice device = adapter.getRemoteDevice(headset.family.mac);
            main.postDelayed(() -> app.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND)
                    .putExtra(BluetoothDevice.EXTRA_DEVICE, device).putExtra(BluetoothDevice.EXTRA_NAME, device.getName())), 1000);
        }
        main.postDelayed(() -> {
            cancelDiscovery();
            app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_DISCOVERY_FINISHED));
        }, 5000);
        return started;
    }

    /**
     * While the app holds the A2DP proxy, an SPP headset coming into range (or leaving it) connects
     * (or disconnects) on A2DP, and the phone tells the app so (ACTION_CONNECTION_STATE_CHANGED).
     */
    private void watchA2dp() {
        Application app = RuntimeEnvironment.getApplication();
        Handler main = new Handler(Looper.getMainLooper());
        Thread watcher = new Thread(() -> {
            String previous = classicInRange();
            while (RuntimeEnvironment.getApplication() == app) {
                String now = classicInRange();
                if (!now.equals(previous)) {
                    if (!previous.isEmpty()) announce(app, main, previous, BluetoothProfile.STATE_DISCONNECTED, BluetoothProfile.STATE_CONNECTED);
                    if (!now.isEmpty()) announce(app, main, now, BluetoothProfile.STATE_CONNECTED, BluetoothProfile.STATE_DISCONNECTED);
                    previous = now;
                }
                try {
                    Thread.sleep(200);
                } catch (InterruptedException e) {
                    return;
                }
            }
        }, "stand-in headset A2DP");
        watcher.setDaemon(true);
        watcher.start();
    }

    private static String classicInRange() {
        StandInHeadset headset = StandInHeadset.reachable();
        return headset == null || headset.family.ble ? "" : headset.family.mac;
    }

    private void announce(Application app, Handler main, String mac, int state, int previous) {
        BluetoothDevice device = adapter.getRemoteDevice(mac);
        main.post(() -> app.sendBroadcast(new Intent(BluetoothA2dp.ACTION_CONNECTION_STATE_CHANGED)
                .putExtra(BluetoothDevice.EXTRA_DEVICE, device)
                .putExtra(BluetoothProfile.EXTRA_STATE, state)
                .putExtra(BluetoothProfile.EXTRA_PREVIOUS_STATE, previous)));
    }
}

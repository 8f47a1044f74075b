/*
 * Reports the non-BLE headset from StandInHeadset.reachable() as connected on A2DP, alongside
 * whatever Robolectric's shadow tracks, where the real BluetoothA2dp asks the Bluetooth service.
 */
package standin.headset;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBluetoothA2dp;

/**
 * Stand-in headset, A2DP side (a Robolectric shadow, not app code): an SPP stand-in headset in
 * range is connected on the A2DP profile, as a headset the phone plays through.
 */
@Implements(BluetoothA2dp.class)
public class ShadowStandInA2dp extends ShadowBluetoothA2dp {
    @Override
    @Implementation
    protected List<BluetoothDevice> getDevicesMatchingConnectionStates(int[] states) {
        List<BluetoothDevice> devices = new ArrayList<>(super.getDevicesMatchingConnectionStates(states));
        BluetoothDevice headset = headset();
        if (headset != null && !devices.contains(headset)) {
            for (int state : states) if (state == BluetoothProfile.STATE_CONNECTED) devices.add(headset);
        }
        return devices;
    }

    @Override
    @Implementation
    protected List<BluetoothDevice> getConnectedDevices() {
        return getDevicesMatchingConnectionStates(new int[] {BluetoothProfile.STATE_CONNECTED});
    }

    @Override
    @Implementation
    protected int getConnectionState(BluetoothDevice device) {
        return device.equals(headset()) ? BluetoothProfile.STATE_CONNECTED : super.getConnectionState(device);
    }

    private static BluetoothDevice headset() {
        StandInHeadset headset = StandInHeadset.reachable();
        return headset == null || headset.family.ble ? null
                : BluetoothAdapter.getDefaultAdapter().getRemoteDevice(headset.family.mac);
    }
}

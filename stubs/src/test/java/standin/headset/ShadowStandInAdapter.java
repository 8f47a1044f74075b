package standin.headset;

import android.bluetooth.BluetoothA2dp;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothProfile;
import android.content.Context;

import java.util.HashSet;
import java.util.Set;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Stand-in headset, adapter side (a Robolectric shadow, not app code): an SPP stand-in headset in
 * range is among the bonded devices, and the A2DP profile proxy the library waits for connects at
 * once (ShadowStandInA2dp lists the headset as connected on it).
 */
@Implements(BluetoothAdapter.class)
public class ShadowStandInAdapter extends ShadowBluetoothAdapter {
    @RealObject private BluetoothAdapter adapter;

    @Override
    @Implementation
    protected Set<BluetoothDevice> getBondedDevices() {
        Set<BluetoothDevice> bonded = new HashSet<>(super.getBondedDevices());
        StandInHeadset headset = StandInHeadset.inRange();
        if (headset != null && !headset.family.ble) bonded.add(adapter.getRemoteDevice(headset.family.mac));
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
        return true;
    }
}

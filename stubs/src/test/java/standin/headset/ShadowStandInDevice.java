package standin.headset;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;

import java.io.IOException;
import java.util.UUID;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothSocket;

/**
 * Stand-in headset, Bluetooth device side (a Robolectric shadow, not app code): the stand-in
 * headset in range answers to its address with its name, is bonded and connected (A2DP) when it is
 * an SPP headset (a BLE one once paired), and the insecure RFCOMM socket the library opens to it (Robolectric shadows only
 * the secure one) carries the headset's end (SppLink). To any other address the socket fails to
 * connect, as no headset answers there, and to every address while the phone's Bluetooth is off.
 */
@Implements(BluetoothDevice.class)
public class ShadowStandInDevice extends ShadowBluetoothDevice {
    @RealObject private BluetoothDevice device;

    @Implementation
    protected BluetoothSocket createInsecureRfcommSocketToServiceRecord(UUID uuid) throws IOException {
        // a socket of its own for each link (Robolectric's secure variant hands out one socket per
        // process, closed after the first link ends, so a reconnect could never open)
        BluetoothSocket socket = Shadow.newInstanceOf(BluetoothSocket.class);
        ShadowBluetoothSocket end = shadowOf(socket);
        StandInHeadset headset = StandInHeadset.at(device.getAddress());
        if (headset != null && !headset.family.ble) {
            new SppLink(headset, socket, end.getOutputStreamSink(), end.getInputStreamFeeder());
        } else {
            end.setConnectException(new IOException("no headset answers at " + device.getAddress()));
        }
        return socket;
    }

    @Override
    @Implementation
    protected String getName() {
        // the phone keeps the name of a headset it has met, in range or not
        StandInHeadset.Family family = StandInHeadset.Family.at(device.getAddress());
        return family != null ? family.name : super.getName();
    }

    @Override
    @Implementation
    protected int getBondState() {
        return classic() || StandInHeadset.bonded(device.getAddress()) ? BluetoothDevice.BOND_BONDED : super.getBondState();
    }

    @Override
    @Implementation
    protected boolean createBond() {
        if (StandInHeadset.at(device.getAddress()) == null) return super.createBond();
        StandInHeadset.bond(device.getAddress());
        return true;
    }

    @Override
    @Implementation
    protected int getType() {
        StandInHeadset headset = StandInHeadset.at(device.getAddress());
        if (headset == null) return super.getType();
        return headset.family.ble ? BluetoothDevice.DEVICE_TYPE_LE : BluetoothDevice.DEVICE_TYPE_CLASSIC;
    }

    @Implementation
    protected boolean isConnected() {
        return classic();
    }

    private boolean classic() {
        StandInHeadset headset = StandInHeadset.at(device.getAddress());
        return headset != null && !headset.family.ble;
    }
}

/*
 * Serializable record of one Bluetooth device: a display name, a connected flag and a
 * current-device flag, plus a DiscoveryInfoItem and integer state, type and image values. The
 * three-argument constructor sets only the name and the two flags. Every other field keeps its
 * default until its setter is called.
 */
package com.peltedex.scorpius.model;

import java.io.Serializable;

public class BluetoothDeviceModel implements Serializable {

    private String deviceName;

    private boolean isConnected;

    private boolean isCurrentDevice;

    /**
     * Java serialization of this model writes this field too when it is non-null, so its type has
     * to be serializable as well, or writing fails with NotSerializableException.
     */
    private DiscoveryInfoItem bluetoothDevice;

    private int bluetoothState;

    private int deviceType;

    private int deviceImage;

    /**
     * Leaves every field at its default: the name and device are null, both flags are false, and
     * state, type and image are zero.
     */
    public BluetoothDeviceModel() {

    }

    public BluetoothDeviceModel(String deviceName, boolean isConnected, boolean isCurrentDevice) {

        this.deviceName = deviceName;

        this.isConnected = isConnected;

        this.isCurrentDevice = isCurrentDevice;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public boolean isConnected() {
        return isConnected;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    /**
     * The connected and current-device flags are independent; this class does not keep them
     * consistent with each other.
     */
    public void setConnected(boolean isConnected) {
        this.isConnected = isConnected;
    }

    public boolean isCurrentDevice() {
        return isCurrentDevice;
    }

    public void setCurrentDevice(boolean currentDevice) {
        isCurrentDevice = currentDevice;
    }

    public DiscoveryInfoItem getBluetoothDevice() {
        return bluetoothDevice;
    }

    public void setBluetoothDevice(DiscoveryInfoItem bluetoothDevice) {
        this.bluetoothDevice = bluetoothDevice;
    }

    public int getBluetoothState() {
        return bluetoothState;
    }

    public void setBluetoothState(int bluetoothState) {
        this.bluetoothState = bluetoothState;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public int getDeviceImage() {
        return deviceImage;
    }

    public void setDeviceImage(int deviceImage) {
        this.deviceImage = deviceImage;
    }
}

/*
 * Links the device library to the app's model. Two methods turn either a BLE discovery result or a
 * stored MixAmp Pro row into a DiscoveryInfoItem. One finds the connected Device whose address
 * matches the shared static activeDevice, and one turns a raw mix value into a percentage.
 * activeDevice has to be assigned before getConnectedDevice runs.
 */
package com.peltedex.scorpius.utils;

import com.peltedex.scorpius.data.database.entity.MixAmpPro;
import com.peltedex.scorpius.model.DiscoveryInfoItem;
import com.peltedex.scorpius.utils.constants.AppConstants;
import com.garnelix.ue.centurion.Device;
import com.garnelix.ue.centurion.DeviceManager;
import com.garnelix.ue.centurion.ble.CPPBLEGenericDiscoveryInfo;
import com.garnelix.ue.centurion.connection.ConnectionType;
import com.garnelix.ue.centurion.cpp.device.ICPPDevice;

import java.util.List;

import timber.log.Timber;

public class MixAmpProUtility {

    /**
     * Read by getConnectedDevice without a null check, so it has to point at the chosen device
     * before that lookup; being static, one value is shared by every caller.
     */
    public static ICPPDevice activeDevice;

    //Build discovery info from a BLE discovery result
    public static DiscoveryInfoItem getCPPBLEDiscoveryInfoItem(CPPBLEGenericDiscoveryInfo cppBleGenericDiscoveryInfo) {
        DiscoveryInfoItem discoveryInfoItem = new DiscoveryInfoItem();
        discoveryInfoItem.setAddress(cppBleGenericDiscoveryInfo.getAddress());
        discoveryInfoItem.setConnectionType(cppBleGenericDiscoveryInfo.getConnectionType());
        discoveryInfoItem.setName(cppBleGenericDiscoveryInfo.getName());
        return discoveryInfoItem;
    }

    public static Device getConnectedDevice(DeviceManager deviceManager) {
        List<Device> connectedDevices = deviceManager.getConnectedDevices();
        // A null list returns null; an empty list also ends in null once the loop finds nothing.
        if (connectedDevices == null) {
            return null;
        }

        // With exactly one connected device, a case-insensitive address match is enough, whatever
        // its connection type. With several, only a BLE device with that address qualifies, and
        // the first one in list order is returned.
        if (connectedDevices.size() == 1
                && connectedDevices.get(0).getAddress().equalsIgnoreCase(activeDevice.getAddress())) {
            return connectedDevices.get(0);
        }

        for (Device device : connectedDevices) {
            if (device.getAddress().equalsIgnoreCase(activeDevice.getAddress())
                    && device.getConnectionType() == ConnectionType.BLE) {

                Timber.d("Connected device address is : " + device.getConnection().getAddress()
                        + " and connection status is : " + device.getConnection().isConnected());
                return device;
            }
        }
        return null;
    }

    //Build discovery info from a stored MixAmp Pro
    public static DiscoveryInfoItem getCPPBLEDiscoveryInfoItemByMixAmpProDBList(MixAmpPro mixAmpProDBList) {
        DiscoveryInfoItem discoveryInfoItem = new DiscoveryInfoItem();
        discoveryInfoItem.setAddress(mixAmpProDBList.getMacAddress());
        // The connection type is fixed to BLE rather than read from the record.
        discoveryInfoItem.setConnectionType(ConnectionType.BLE);
        discoveryInfoItem.setName(mixAmpProDBList.getName());
        return discoveryInfoItem;
    }

    /**
     * This method is used get mix percentage value
     * @return the mix value as a rounded percentage of the maximum mix value
     */
    public static int getMixPercentage(int mixValue) {

        // mixValue * 100 is computed as an int before the cast, then divided as a double by
        // MIX_AMP_PRO_MAXIMUM_MIX_VALUE.
        double valuePercent = (double) (mixValue * 100) / AppConstants.MIX_AMP_PRO_MAXIMUM_MIX_VALUE;
        // Math.round rounds halves upward, so 12.5 becomes 13 and -12.5 becomes -12.
        int percent = (int) Math.round(valuePercent);
        Timber.d("mixValue " + mixValue + " and percentage value " + percent);
        return percent;
    }
}

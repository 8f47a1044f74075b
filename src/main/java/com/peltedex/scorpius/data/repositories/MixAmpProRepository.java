/*
 * Keeps MixAmpPro device records in the app's shared database, reached through its singleton
 * instance and DAO. Each write hands its DAO call to a newly created single-thread executor and
 * returns at once. Callers therefore get no result or error back, and separate calls run on
 * separate threads with no fixed order between them. Reads return LiveData straight from the DAO.
 */
package com.peltedex.scorpius.data.repositories;

import android.content.Context;

import androidx.lifecycle.LiveData;

import com.peltedex.scorpius.data.database.AstroScorpiusDatabase;
import com.peltedex.scorpius.data.database.entity.MixAmpPro;

import java.util.List;
import java.util.concurrent.Executors;

public class MixAmpProRepository {
    private final AstroScorpiusDatabase astroScorpiusDatabase;
    private MixAmpPro previousMixAmpProDevice;

    public MixAmpProRepository(Context context) {
        astroScorpiusDatabase = AstroScorpiusDatabase.getInstance(context);
    }

    public void insertMixAmpProDeviceData(MixAmpPro mixAmpProDevice) {
        Executors.newSingleThreadExecutor().execute(() -> astroScorpiusDatabase.mixAmpProDao().insertMixAmpProDeviceData(mixAmpProDevice));
    }

    public LiveData<MixAmpPro> getMixAmpProDeviceByMacAddress(String macAddress) {
        return astroScorpiusDatabase.mixAmpProDao().getMixAmpProDeviceByMacAddress(macAddress);
    }

    public void updateMixAmpProDeviceName(String macAddress, String deviceName) {
        Executors.newSingleThreadExecutor().execute(() -> astroScorpiusDatabase.mixAmpProDao().updateMixAmpProDeviceName(macAddress, deviceName));
    }
    public void updateAllMixAmpProDeviceData(MixAmpPro mixAmpProDevice) {
        Executors.newSingleThreadExecutor().execute(() -> astroScorpiusDatabase.mixAmpProDao().updateAllMixAmpProDeviceData(mixAmpProDevice));
    }

    /**
     * Marks one stored device as last connected. It reads every row, sets the flag true where the
     * MAC address matches ignoring case and false elsewhere, then writes the whole list back. For
     * example, "aa:bb" matches a stored "AA:BB". If nothing matches, every row ends up false.
     */
    public void updateMixAmpProLastConnectedDeviceStatus(String macAddress) {
        Executors.newSingleThreadExecutor().execute(() -> {
            List<MixAmpPro> mixAmpProDevices = astroScorpiusDatabase.mixAmpProDao().getAllMixAmpProDevice();
            for (MixAmpPro mixAmpProDevice : mixAmpProDevices) {
                if (mixAmpProDevice.getMacAddress().equalsIgnoreCase(macAddress)) {
                    mixAmpProDevice.setLastConnected(true);
                } else {
                    mixAmpProDevice.setLastConnected(false);
                }
            }
            astroScorpiusDatabase.mixAmpProDao().updateMixAmpProLastConnectedDeviceStatus(mixAmpProDevices);
        });
    }

    public LiveData<List<MixAmpPro>> getAllLiveMixAmpProDeviceList() {
        return astroScorpiusDatabase.mixAmpProDao().getAllLiveMixAmpProDeviceList();
    }
}

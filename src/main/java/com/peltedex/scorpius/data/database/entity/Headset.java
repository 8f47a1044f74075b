package com.peltedex.scorpius.data.database.entity;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * A headset the app has set up, one row of the Headset table, keyed by its MAC address
 * (HeadsetDao and HeadsetDao_Impl read and write these six columns).
 */
@Entity(tableName = "Headset")
public class Headset {

    @PrimaryKey
    @NonNull
    private final String macAddress;
    private final String name;
    private final String model;
    private final String firmwareVersion;
    private final int colorCode;
    private final String hardwareRevision;

    public Headset(@NonNull String macAddress, String name, String model, String firmwareVersion,
                   int colorCode, String hardwareRevision) {
        this.macAddress = macAddress;
        this.name = name;
        this.model = model;
        this.firmwareVersion = firmwareVersion;
        this.colorCode = colorCode;
        this.hardwareRevision = hardwareRevision;
    }

    @NonNull
    public String getMacAddress() {
        return macAddress;
    }

    public String getName() {
        return name;
    }

    public String getModel() {
        return model;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public int getColorCode() {
        return colorCode;
    }

    public String getHardwareRevision() {
        return hardwareRevision;
    }
}

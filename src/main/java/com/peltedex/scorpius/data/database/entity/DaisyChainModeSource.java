/*
 * Holds a named connection together with a boolean status and carries the pair across Android
 * Parcels. writeToParcel writes the name and then the status as one byte. The Parcel constructor,
 * reached through CREATOR, reads them back in that same order, so the two methods must change
 * together.
 */
package com.peltedex.scorpius.data.database.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Model class for Daisy Chain Mode Sources
 */
public class DaisyChainModeSource implements Parcelable {


    private String connectionName;
    private boolean connectionStatus;


    public DaisyChainModeSource(String connectionName, boolean connectionStatus) {
        this.connectionName = connectionName;
        this.connectionStatus = connectionStatus;
    }

    public String getConnectionName() {
        return connectionName;
    }

    public void setConnectionName(String connectionName) {
        this.connectionName = connectionName;
    }

    public boolean getConnectionStatus() {
        return connectionStatus;
    }

    public void setConnectionStatus(boolean connectionStatus) {
        this.connectionStatus = connectionStatus;
    }

    protected DaisyChainModeSource(Parcel in) {
        connectionName = in.readString();
        // Any nonzero byte reads back as true, and writeToParcel only ever writes 1 or 0.
        connectionStatus = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(connectionName);
        dest.writeByte((byte) (connectionStatus ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // Reports no special contents for the Parcel.
        return 0;
    }

    public static final Creator<DaisyChainModeSource> CREATOR = new Creator<DaisyChainModeSource>() {
        @Override
        public DaisyChainModeSource createFromParcel(Parcel in) {
            return new DaisyChainModeSource(in);
        }

        @Override
        public DaisyChainModeSource[] newArray(int size) {
            return new DaisyChainModeSource[size];
        }
    };

    /**
     * Returns the same field as getConnectionStatus, so the two getters always agree.
     */
    public boolean isConnectionStatus() {
        return connectionStatus;
    }
}

/*
 * Describes one user within a chain: name, list position, block, host, membership and mute flags,
 * volume, and the name and id of a chain. Instances travel between Android components as Parcels.
 * writeToParcel writes eleven fields in a fixed order, and the Parcel constructor, reached through
 * CREATOR, reads them back in that same order. compareTo sorts users by itemPosition, the same way
 * DaisyChainModels sorts chains.
 */
package com.peltedex.scorpius.data.database.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Model class for Daisy chain user
 */
public class DaisyChainUserModels implements Parcelable, Comparable  {
    /**
     * Left at 0 by the public constructor and has no setter, so only direct field access assigns
     * it; it is still written first to the Parcel.
     */
    public int daisyChainUserId;
    private String name;
    private int itemPosition;
    private boolean isBlock;
    private String description;
    private boolean isHost;
    private String daisyChainName;
    /**
     * Stored alongside daisyChainName; neither value is checked against the other or against any
     * DaisyChainModels here.
     */
    private int daisyChainId;
    private boolean isMember;
    private int volume;
    private boolean isMute;


    /**
     * The argument order (name, then isBlock, then itemPosition) differs from the field order, so
     * callers must follow the parameter list rather than the declarations.
     */
    public DaisyChainUserModels(String name, boolean isBlock, int itemPosition, String description, boolean isHost, String daisyChainName, int daisyChainId, boolean isMember, int volume, boolean isMute) {
        this.name = name;
        this.itemPosition = itemPosition;
        this.isBlock = isBlock;
        this.description = description;
        this.isHost = isHost;
        this.daisyChainName = daisyChainName;
        this.daisyChainId = daisyChainId;
        this.isMember = isMember;
        this.volume = volume;
        this.isMute = isMute;
    }

    /**
     * Mirrors writeToParcel field for field and reads the four boolean bytes back as true for any
     * nonzero value. The two methods must change together, or every later field reads the wrong
     * bytes.
     */
    protected DaisyChainUserModels(Parcel in) {
        daisyChainUserId = in.readInt();
        name = in.readString();
        itemPosition = in.readInt();
        isBlock = in.readByte() != 0;
        description = in.readString();
        isHost = in.readByte() != 0;
        daisyChainName = in.readString();
        daisyChainId = in.readInt();
        isMember = in.readByte() != 0;
        volume = in.readInt();
        isMute = in.readByte() != 0;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getItemPosition() {
        return itemPosition;
    }

    public void setItemPosition(int itemPosition) {
        this.itemPosition = itemPosition;
    }

    public boolean isBlock() {
        return isBlock;
    }

    public void setBlock(boolean block) {
        isBlock = block;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isHost() {
        return isHost;
    }

    public void setHost(boolean host) {
        isHost = host;
    }

    public String getDaisyChainName() {
        return daisyChainName;
    }

    public void setDaisyChainName(String daisyChainName) {
        this.daisyChainName = daisyChainName;
    }

    public int getDaisyChainId() {
        return daisyChainId;
    }

    public void setDaisyChainId(int daisyChainId) {
        this.daisyChainId = daisyChainId;
    }

    public boolean isMember() {
        return isMember;
    }

    public void setMember(boolean member) {
        isMember = member;
    }

    public int getDaisyChainUserId() {
        return daisyChainUserId;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public boolean isMute() {
        return isMute;
    }

    public void setMute(boolean mute) {
        isMute = mute;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(daisyChainUserId);
        dest.writeString(name);
        dest.writeInt(itemPosition);
        dest.writeByte((byte) (isBlock ? 1 : 0));
        dest.writeString(description);
        dest.writeByte((byte) (isHost ? 1 : 0));
        dest.writeString(daisyChainName);
        dest.writeInt(daisyChainId);
        dest.writeByte((byte) (isMember ? 1 : 0));
        dest.writeInt(volume);
        dest.writeByte((byte) (isMute ? 1 : 0));
    }

    @Override
    public int compareTo(Object o) {
        // Casts without a check, so comparing against any other type throws ClassCastException.
        int compareItemPosition= ((DaisyChainUserModels)o).getItemPosition();
        // The position difference gives the order; a user at position 1 against one at position 4
        // yields -3 and sorts first.
        return this.itemPosition - compareItemPosition;
    }
    public static final Creator<DaisyChainUserModels> CREATOR = new Creator<DaisyChainUserModels>() {
        @Override
        public DaisyChainUserModels createFromParcel(Parcel in) {
            return new DaisyChainUserModels(in);
        }

        @Override
        public DaisyChainUserModels[] newArray(int size) {
            return new DaisyChainUserModels[size];
        }
    };
}

/*
 * Describes one chain entry: a name, connection, lock and block flags, a list position, user limit
 * and available count, and a color. The entry can be passed between Android components as a Parcel
 * and sorted by position. writeToParcel and the Parcel constructor handle the ten fields in one
 * fixed order: ints as ints, strings as strings and each boolean as a single byte. CREATOR
 * rebuilds instances through that constructor. compareTo orders entries by itemPosition, so a
 * sorted list follows the stored positions.
 */
package com.peltedex.scorpius.data.database.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Model class for Daisy Chain
 */
public class DaisyChainModels implements Parcelable, Comparable {
    /**
     * The public constructor does not set this, so it stays 0 until assigned from outside; unlike
     * the constructor, the Parcel round trip does carry it.
     */
    public int daisyChainId;
    private String name;
    private boolean isConnected, isLocked, isChainBlock;
    private int itemPosition;
    private String description;
    private int userLimit;
    private int availableUserCount;
    /**
     * Boxed, but it is read and written as a plain int, so a copy rebuilt from a Parcel always
     * holds a value here.
     */
    private Integer color;

    public DaisyChainModels(String name, boolean isConnected, int itemPosition, String description, int userLimit, int availableUserCount, boolean isLocked, boolean isChainBlock, Integer color) {
        this.name = name;
        this.isConnected = isConnected;
        this.itemPosition = itemPosition;
        this.description = description;
        this.userLimit = userLimit;
        this.availableUserCount = availableUserCount;
        this.isLocked = isLocked;
        this.isChainBlock = isChainBlock;
        this.color = color;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Inserting or reordering a field
     * on one side only shifts every later read onto the wrong bytes.
     */
    protected DaisyChainModels(Parcel in) {
        daisyChainId = in.readInt();
        name = in.readString();
        isConnected = in.readByte() != 0;
        itemPosition = in.readInt();
        description = in.readString();
        userLimit = in.readInt();
        availableUserCount = in.readInt();
        isLocked = in.readByte() != 0;
        isChainBlock = in.readByte() != 0;
        color = in.readInt();
    }

    public int getDaisyChainId() {
        return daisyChainId;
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

    public boolean isConnected() {
        return isConnected;
    }

    public void setConnected(boolean connected) {
        isConnected = connected;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getUserLimit() {
        return userLimit;
    }

    public void setUserLimit(int userLimit) {
        this.userLimit = userLimit;
    }

    public int getAvailableUserCount() {
        return availableUserCount;
    }

    public void setAvailableUserCount(int availableUserCount) {
        this.availableUserCount = availableUserCount;
    }

    public boolean isLocked() {
        return isLocked;
    }

    public void setLocked(boolean locked) {
        isLocked = locked;
    }

    @Override
    public int compareTo(Object o) {
        // Casts the argument directly, so only another DaisyChainModels can be compared; any other
        // type throws ClassCastException.
        int compareItemPosition = ((DaisyChainModels) o).getItemPosition();
        // The sign of the position difference gives the order; for example, positions 5 and 2 give
        // 3, so the first entry sorts after the second.
        return this.itemPosition - compareItemPosition;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(daisyChainId);
        dest.writeString(name);
        dest.writeByte((byte) (isConnected ? 1 : 0));
        dest.writeInt(itemPosition);
        dest.writeString(description);
        dest.writeInt(userLimit);
        dest.writeInt(availableUserCount);
        dest.writeByte((byte) (isLocked ? 1 : 0));
        dest.writeByte((byte) (isChainBlock ? 1 : 0));
        // Written last, matching the final read in the Parcel constructor.
        dest.writeInt(color);
    }

    public static final Creator<DaisyChainModels> CREATOR = new Creator<DaisyChainModels>() {
        @Override
        public DaisyChainModels createFromParcel(Parcel in) {
            return new DaisyChainModels(in);
        }

        @Override
        public DaisyChainModels[] newArray(int size) {
            return new DaisyChainModels[size];
        }
    };

    public boolean isChainBlock() {
        return isChainBlock;
    }

    public void setChainBlock(boolean chainBlock) {
        isChainBlock = chainBlock;
    }

    public Integer getColor() {
        return color;
    }

    public void setColor(Integer color) {
        this.color = color;
    }
}

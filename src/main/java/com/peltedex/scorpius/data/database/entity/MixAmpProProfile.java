/*
 * Stores one profile's settings: name, active flag, checksum, uuid, active EQ profile id, noise
 * gate and side tone levels for the internal and boom inputs, active mix index and user id. Gson
 * maps the fields to JSON, and Parcelable passes them between Android components. The no-arg
 * constructor gives Gson and callers an empty instance to fill through the setters. writeToParcel
 * and the Parcel constructor must list the twelve fields in the same order with matching types.
 * For example, checksum uses writeLong and readLong, so swapping it with an int read would shift
 * every later field.
 */
package com.peltedex.scorpius.data.database.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

import com.google.gson.annotations.SerializedName;

public class MixAmpProProfile extends BaseObservable implements Parcelable {

    /**
     * Each JSON key here is spelled the same as its field, so renaming a field does not change the
     * JSON key.
     */
    @SerializedName("profileId")
    private int profileId;
    @SerializedName("name")
    private String name;
    @SerializedName("isActive")
    private boolean isActive;
    @SerializedName("checksum")
    private long checksum;
    @SerializedName("uuid")
    private String uuid;
    @SerializedName("activeEQProfileId")
    private int activeEQProfileId;
    @SerializedName("internalNoisegate")
    private int internalNoisegate;
    @SerializedName("internalSideTone")
    private int internalSideTone;
    @SerializedName("boomNoisegate")
    private int boomNoisegate;
    @SerializedName("boomSideTone")
    private int boomSideTone;
    @SerializedName("activeMixIndex")
    private int activeMixIndex;
    @SerializedName("userId")
    private String userId;

    public MixAmpProProfile(int profileId, String name, boolean isActive, long checksum, String uuid, int activeEQProfileId, int internalNoisegate, int internalSideTone, int boomNoisegate, int boomSideTone, int activeMixIndex, String userId) {
        this.profileId = profileId;
        this.name = name;
        this.isActive = isActive;
        this.checksum = checksum;
        this.uuid = uuid;
        this.activeEQProfileId = activeEQProfileId;
        this.internalNoisegate = internalNoisegate;
        this.internalSideTone = internalSideTone;
        this.boomNoisegate = boomNoisegate;
        this.boomSideTone = boomSideTone;
        this.activeMixIndex = activeMixIndex;
        this.userId = userId;
    }

    /**
     * Leaves every field at its Java default (0, false, 0L or null) until the setters or Gson fill
     * it in.
     */
    public MixAmpProProfile() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. The String fields may come back
     * null if null was written, because Parcel writeString and readString carry null through.
     */
    protected MixAmpProProfile(Parcel in) {
        profileId = in.readInt();
        name = in.readString();
        isActive = in.readByte() != 0;
        checksum = in.readLong();
        uuid = in.readString();
        activeEQProfileId = in.readInt();
        internalNoisegate = in.readInt();
        internalSideTone = in.readInt();
        boomNoisegate = in.readInt();
        boomSideTone = in.readInt();
        activeMixIndex = in.readInt();
        userId = in.readString();
    }

    public static final Creator<MixAmpProProfile> CREATOR = new Creator<MixAmpProProfile>() {
        @Override
        public MixAmpProProfile createFromParcel(Parcel in) {
            return new MixAmpProProfile(in);
        }

        @Override
        public MixAmpProProfile[] newArray(int size) {
            return new MixAmpProProfile[size];
        }
    };


    /**
     * Every getter and setter here only reads or assigns its field. None calls
     * notifyPropertyChanged, so data-binding observers of this BaseObservable are not told about
     * changes made through these setters.
     */
    public int getProfileId() {
        return profileId;
    }

    public void setProfileId(int profileId) {
        this.profileId = profileId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public long getChecksum() {
        return checksum;
    }

    public void setChecksum(long checksum) {
        this.checksum = checksum;
    }

    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public int getActiveEQProfileId() {
        return activeEQProfileId;
    }

    public void setActiveEQProfileId(int activeEQProfileId) {
        this.activeEQProfileId = activeEQProfileId;
    }

    public int getInternalNoisegate() {
        return internalNoisegate;
    }

    public void setInternalNoisegate(int internalNoisegate) {
        this.internalNoisegate = internalNoisegate;
    }

    public int getInternalSideTone() {
        return internalSideTone;
    }

    public void setInternalSideTone(int internalSideTone) {
        this.internalSideTone = internalSideTone;
    }

    public int getBoomNoisegate() {
        return boomNoisegate;
    }

    public void setBoomNoisegate(int boomNoisegate) {
        this.boomNoisegate = boomNoisegate;
    }

    public int getBoomSideTone() {
        return boomSideTone;
    }

    public void setBoomSideTone(int boomSideTone) {
        this.boomSideTone = boomSideTone;
    }

    public int getActiveMixIndex() {
        return activeMixIndex;
    }

    public void setActiveMixIndex(int activeMixIndex) {
        this.activeMixIndex = activeMixIndex;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * Returns 0 because the parcel holds only primitives and Strings, no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(profileId);
        dest.writeString(name);
        // The boolean is written as one byte, 1 or 0, and the Parcel constructor reads any nonzero
        // byte back as true.
        dest.writeByte((byte) (isActive ? 1 : 0));
        dest.writeLong(checksum);
        dest.writeString(uuid);
        dest.writeInt(activeEQProfileId);
        dest.writeInt(internalNoisegate);
        dest.writeInt(internalSideTone);
        dest.writeInt(boomNoisegate);
        dest.writeInt(boomSideTone);
        dest.writeInt(activeMixIndex);
        dest.writeString(userId);
    }
}

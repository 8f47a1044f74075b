/*
 * Groups a list of MixAmpMixer entries under a description, an active flag and a list position,
 * and passes the whole group through Android Parcels. writeToParcel writes the id, description,
 * flag and position, then writes the mixer list with writeList. The Parcel constructor reads them
 * back in that order and rebuilds the list using MixAmpMixer's class loader so the nested entries
 * can be recreated.
 */
package com.peltedex.scorpius.data.database.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * Model class for Mix Amp Mixer Sources
 */
public class MixAmpMixerSource implements Parcelable {


    public int mixAmpSourcesId;
    private String description;
    private boolean isActive;
    private int itemPosition;
    /**
     * Holds the list the constructor or setter receives, without copying it, so changes made
     * through getMixAmpMixers show up here; it is null until set.
     */
    private List<MixAmpMixer> mixAmpMixers = null;

    protected MixAmpMixerSource(Parcel in) {
        mixAmpSourcesId = in.readInt();
        description = in.readString();
        isActive = in.readByte() != 0;
        itemPosition = in.readInt();
        // readList fills an existing list rather than returning one, so a fresh ArrayList must be
        // created first.
        mixAmpMixers = new ArrayList<>();
        in.readList(mixAmpMixers, MixAmpMixer.class.getClassLoader());
    }

    public MixAmpMixerSource(List<MixAmpMixer> mixAmpMixers, String description, boolean isActive, int itemPosition) {
        this.mixAmpMixers = mixAmpMixers;
        this.description = description;
        this.isActive = isActive;
        this.itemPosition = itemPosition;
    }

    /**
     * Returns mixAmpSourcesId, which only the Parcel constructor or direct assignment sets.
     */
    public int getMixerId() {
        return mixAmpSourcesId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public int getItemPosition() {
        return itemPosition;
    }

    public void setItemPosition(int itemPosition) {
        this.itemPosition = itemPosition;
    }


    public List<MixAmpMixer> getMixAmpMixers() {
        return mixAmpMixers;
    }

    public void setMixAmpMixers(List<MixAmpMixer> mixAmpMixers) {
        this.mixAmpMixers = mixAmpMixers;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mixAmpSourcesId);
        dest.writeString(description);
        dest.writeByte((byte) (isActive ? 1 : 0));
        dest.writeInt(itemPosition);
        // Must stay the last write, matching readList as the last read.
        dest.writeList(mixAmpMixers);
    }

    public static final Creator<MixAmpMixerSource> CREATOR = new Creator<MixAmpMixerSource>() {
        @Override
        public MixAmpMixerSource createFromParcel(Parcel in) {
            return new MixAmpMixerSource(in);
        }

        @Override
        public MixAmpMixerSource[] newArray(int size) {
            return new MixAmpMixerSource[size];
        }
    };
}

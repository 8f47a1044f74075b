/*
 * Holds a named group of MixAmpProMixerModel entries, with an active flag and a list position. It
 * can be passed between Android components as a Parcelable and sorted by that position.
 * writeToParcel and the Parcel constructor must handle the same fields in the same order: id,
 * description, active byte, position, then the model list. If one side changes without the other,
 * every field read after the change comes back wrong.
 */
package com.peltedex.scorpius.data.database.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class MixAmpProMixerSources implements Parcelable, Comparable {

    /**
     * The public constructor never sets this, so it stays 0 until code assigns it directly or it
     * is restored from a Parcel. getMixerId returns this value.
     */
    public int mixAmpProSourcesId;
    private String description;
    private boolean isActive;
    private int itemPosition;
    private List<MixAmpProMixerModel> mixAmpProMixerModels = null;

    public MixAmpProMixerSources(List<MixAmpProMixerModel> mixAmpProMixerModels, String description, boolean isActive, int itemPosition) {
        this.mixAmpProMixerModels = mixAmpProMixerModels;
        this.description = description;
        this.isActive = isActive;
        this.itemPosition = itemPosition;
    }

    protected MixAmpProMixerSources(Parcel in) {
        mixAmpProSourcesId = in.readInt();
        description = in.readString();
        isActive = in.readByte() != 0;
        itemPosition = in.readInt();
        // readList fills the given list, so it must exist first
        mixAmpProMixerModels = new ArrayList<>();
        in.readList(mixAmpProMixerModels, MixAmpProMixerModel.class.getClassLoader());
    }

    public static final Creator<MixAmpProMixerSources> CREATOR = new Creator<MixAmpProMixerSources>() {
        @Override
        public MixAmpProMixerSources createFromParcel(Parcel in) {
            return new MixAmpProMixerSources(in);
        }

        @Override
        public MixAmpProMixerSources[] newArray(int size) {
            return new MixAmpProMixerSources[size];
        }
    };

    public int getMixerId() {
        return mixAmpProSourcesId;
    }

    public List<MixAmpProMixerModel> getMixAmpProMixerModels() {
        return mixAmpProMixerModels;
    }

    public void setMixAmpProMixerModels(List<MixAmpProMixerModel> mixAmpProMixerModels) {
        this.mixAmpProMixerModels = mixAmpProMixerModels;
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

    @Override
    public int compareTo(Object o) {
        // Sorts by itemPosition, lowest first. With this at 2 and o at 5 the result is 2 - 5 = -3,
        // so this sorts first. A different type for o throws ClassCastException at the cast.
        int compare = ((MixAmpProMixerSources) o).getItemPosition();
        return this.itemPosition - compare;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mixAmpProSourcesId);
        dest.writeString(description);
        // The boolean is written as one byte, 1 or 0, and the Parcel constructor reads any nonzero
        // byte back as true.
        dest.writeByte((byte) (isActive ? 1 : 0));
        dest.writeInt(itemPosition);
        dest.writeList(mixAmpProMixerModels);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}

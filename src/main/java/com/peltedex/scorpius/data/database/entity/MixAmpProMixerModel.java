/*
 * Holds one mixer entry with a name, a source type string, an int icon reference and a volume, and
 * carries it across Android Parcels. writeToParcel writes the id, name, source type, icon and
 * volume in that order. The Parcel constructor, reached through CREATOR, must read them in the
 * same order.
 */
package com.peltedex.scorpius.data.database.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MixAmpProMixerModel implements Parcelable, Comparable {

    /**
     * The public constructor leaves this at 0; a Parcel round trip keeps whatever value was
     * assigned.
     */
    public int mixerAmpProMixerId;
    private String name;
    private String sourceType;
    private int imageIcon;
    private int volume;

    public MixAmpProMixerModel(String name, String sourceType, int imageIcon, int volume) {
        this.name = name;
        this.sourceType = sourceType;
        this.imageIcon = imageIcon;
        this.volume = volume;
    }

    protected MixAmpProMixerModel(Parcel in) {
        mixerAmpProMixerId = in.readInt();
        name = in.readString();
        sourceType = in.readString();
        imageIcon = in.readInt();
        volume = in.readInt();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public int getImageIcon() {
        return imageIcon;
    }

    public void setImageIcon(int imageIcon) {
        this.imageIcon = imageIcon;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mixerAmpProMixerId);
        dest.writeString(name);
        // The two strings are written back to back, so swapping name and sourceType on only one
        // side would silently exchange them rather than fail.
        dest.writeString(sourceType);
        dest.writeInt(imageIcon);
        dest.writeInt(volume);
    }

    @Override
    public int compareTo(Object o) {
        // Every pair compares as equal, so a stable sort keeps the list's current order.
        return 0;
    }

    public static final Creator<MixAmpProMixerModel> CREATOR = new Creator<MixAmpProMixerModel>() {
        @Override
        public MixAmpProMixerModel createFromParcel(Parcel in) {
            return new MixAmpProMixerModel(in);
        }

        @Override
        public MixAmpProMixerModel[] newArray(int size) {
            return new MixAmpProMixerModel[size];
        }
    };
}

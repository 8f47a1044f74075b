/*
 * Holds a mixer channel's name, an int icon reference and a volume, and carries them across
 * Android Parcels. writeToParcel and the Parcel constructor handle the four fields in the same
 * order, id first. MixAmpMixerSource carries lists of these through its own Parcel methods.
 */
package com.peltedex.scorpius.data.database.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Model class for Mix Amp Mixer
 */
public class MixAmpMixer implements Parcelable, Comparable {

    /**
     * Neither non-Parcel constructor sets this; it is filled only from a Parcel or by direct
     * assignment.
     */
    public int routingSourceProfileId;
    private String name;
    private int imageIcon;
    private int volume;

    /**
     * Leaves every field at its default: a null name and zero for the icon, volume and id.
     */
    public MixAmpMixer(){

    }

    public MixAmpMixer(String name, int imageIcon, int volume) {
        this.name = name;
        this.imageIcon = imageIcon;
        this.volume = volume;
    }

    protected MixAmpMixer(Parcel in) {
        routingSourceProfileId = in.readInt();
        name = in.readString();
        imageIcon = in.readInt();
        volume = in.readInt();
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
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
        dest.writeInt(routingSourceProfileId);
        dest.writeString(name);
        dest.writeInt(imageIcon);
        dest.writeInt(volume);
    }

    @Override
    public int compareTo(Object o) {
        // Treats any two mixers as equal, so a stable sort such as Collections.sort keeps their
        // existing order.
        return 0;
    }

    public static final Creator<MixAmpMixer> CREATOR = new Creator<MixAmpMixer>() {
        @Override
        public MixAmpMixer createFromParcel(Parcel in) {
            return new MixAmpMixer(in);
        }

        @Override
        public MixAmpMixer[] newArray(int size) {
            return new MixAmpMixer[size];
        }
    };
}

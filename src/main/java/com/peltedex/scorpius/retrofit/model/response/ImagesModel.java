/*
 * Serializable holder for one string per headset feature: the headset itself, multi-source mixing,
 * switching modes, game and voice balancing, Bluetooth control, microphone, EQ profile and volume
 * control. Each value comes from its own JSON key and is exposed through a getter and a setter
 * with no other logic.
 */
package com.peltedex.scorpius.retrofit.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ImagesModel implements Serializable {

    @Expose
    @SerializedName("headset")
    private String headset;

    /**
     * The Java field names keep the snake_case of the JSON, while the accessors use camelCase;
     * either side can be renamed without touching the wire format as long as the SerializedName
     * stays the same.
     */
    @Expose
    @SerializedName("headset_multi_source_mixing")
    private String headset_multi_source_mixing;

    @Expose
    @SerializedName("headset_switching_modes")
    private String headset_switching_modes;

    @Expose
    @SerializedName("headset_gaming_and_voice_balancing")
    private String headset_gaming_and_voice_balancing;

    @Expose
    @SerializedName("headset_bluetooth_control")
    private String headset_bluetooth_control;

    @Expose
    @SerializedName("headset_microphone")
    private String headset_microphone;

    /**
     * Unlike most keys here, this JSON key is just profile, not headset_profile_eq; the headset
     * prefix exists only on the Java side.
     */
    @Expose
    @SerializedName("profile")
    private String headset_profile_eq;

    /**
     * This is also a short key, volume_control, without the headset prefix that the first six keys
     * carry.
     */
    @Expose
    @SerializedName("volume_control")
    private String headset_volume_control;


    /**
     * Any getter returns null when its key was missing from the JSON, since no field is given a
     * default value.
     */
    public String getHeadset() {
        return headset;
    }

    public void setHeadset(String headset) {
        this.headset = headset;
    }

    public String getHeadsetMultiSourceMixing() {
        return headset_multi_source_mixing;
    }

    public void setHeadsetMultiSourceMixing(String headset_multi_source_mixing) {
        this.headset_multi_source_mixing = headset_multi_source_mixing;
    }

    public String getHeadsetSwitchingModes() {
        return headset_switching_modes;
    }

    public void setHeadsetSwitchingModes(String headset_switching_modes) {
        this.headset_switching_modes = headset_switching_modes;
    }

    public String getHeadsetGamingAndVoiceBalancing() {
        return headset_gaming_and_voice_balancing;
    }

    public void setHeadsetGamingAndVoiceBalancing(String headset_gaming_and_voice_balancing) {
        this.headset_gaming_and_voice_balancing = headset_gaming_and_voice_balancing;
    }

    public String getHeadsetBluetoothControl() {
        return headset_bluetooth_control;
    }

    public void setHeadsetBluetoothControl(String headset_bluetooth_control) {
        this.headset_bluetooth_control = headset_bluetooth_control;
    }

    public String getHeadsetMicrophone() {
        return headset_microphone;
    }

    public void setHeadsetMicrophone(String headset_microphone) {
        this.headset_microphone = headset_microphone;
    }

    public String getHeadsetProfileEq() {
        return headset_profile_eq;
    }

    public void setHeadsetProfileEq(String headset_profile_eq) {
        this.headset_profile_eq = headset_profile_eq;
    }

    public String getHeadsetVolumeControl() {
        return headset_volume_control;
    }

    public void setHeadsetVolumeControl(String headset_volume_control) {
        this.headset_volume_control = headset_volume_control;
    }
}

/*
 * Response model that extends BaseResponse with a list of mixers under the key mixerDetailsArray
 * and a single mixer under the key mixer.
 */
package com.peltedex.scorpius.retrofit.model.response;

import com.peltedex.scorpius.data.database.entity.HeadsetMixer;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HeadsetMixerResponse extends BaseResponse {

    @SerializedName("mixerDetailsArray")
    private List<HeadsetMixer> mixerDetailsArray;

    /**
     * Each field stays null when the payload omits its key; nothing here fills one field from the
     * other.
     */
    @SerializedName("mixer")
    private HeadsetMixer mixer;

    public List<HeadsetMixer> getMixerDetailsArray() {
        return mixerDetailsArray;
    }

    public void setMixerDetailsArray(List<HeadsetMixer> mixerDetailsArray) {
        this.mixerDetailsArray = mixerDetailsArray;
    }

    public HeadsetMixer getMixer() {
        return mixer;
    }

    public void setMixer(HeadsetMixer mixer) {
        this.mixer = mixer;
    }
}

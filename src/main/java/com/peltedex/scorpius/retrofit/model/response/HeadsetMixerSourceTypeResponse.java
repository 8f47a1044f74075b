/*
 * Response model that adds to BaseResponse a list of mixer source types read from the JSON key
 * sourceTypesArray; the list is null when the key is absent.
 */
package com.peltedex.scorpius.retrofit.model.response;

import com.peltedex.scorpius.data.database.entity.HeadsetMixerSourceType;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HeadsetMixerSourceTypeResponse extends BaseResponse {

    @SerializedName("sourceTypesArray")
    private List<HeadsetMixerSourceType> sourceTypesArray;

    public List<HeadsetMixerSourceType> getSourceTypesArray() {
        return sourceTypesArray;
    }

    public void setSourceTypesArray(List<HeadsetMixerSourceType> sourceTypesArray) {
        this.sourceTypesArray = sourceTypesArray;
    }
}

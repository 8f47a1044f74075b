/*
 * Response model that adds to BaseResponse the list of headset profiles found under the JSON key
 * profileDetailsArray.
 */
package com.peltedex.scorpius.retrofit.model.response;

import com.peltedex.scorpius.data.database.entity.HeadsetProfile;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HeadsetProfileArrayResponse extends BaseResponse {

    /**
     * The field and accessor names differ from the JSON key; only the SerializedName value ties
     * this field to the payload.
     */
    @Expose
    @SerializedName("profileDetailsArray")
    private List<HeadsetProfile> headsetProfileList;

    public List<HeadsetProfile> getHeadsetProfileList() {
        return headsetProfileList;
    }

    public void setHeadsetProfileList(List<HeadsetProfile> headsetProfileList) {
        this.headsetProfileList = headsetProfileList;
    }
}

/*
 * Response model that adds a list of EQ profiles, read from the JSON key eqProfileDetailsArray, to
 * the shared fields of BaseResponse.
 */
package com.peltedex.scorpius.retrofit.model.response;

import com.peltedex.scorpius.data.database.entity.HeadsetEQProfile;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class EQProfileResponse extends BaseResponse {

    /**
     * The JSON key and the accessor names omit the headset prefix that the field carries, so
     * renaming the field leaves the wire format unchanged.
     */
    @Expose
    @SerializedName("eqProfileDetailsArray")
    private List<HeadsetEQProfile> headsetEqProfileDetailsArray;

    public List<HeadsetEQProfile> getEqProfileDetailsArray() {
        return headsetEqProfileDetailsArray;
    }

    public void setEqProfileDetailsArray(List<HeadsetEQProfile> headsetEqProfileDetailsArray) {
        this.headsetEqProfileDetailsArray = headsetEqProfileDetailsArray;
    }
}

/*
 * Response model that adds one EQ profile, read from the JSON key eqProfile, to BaseResponse; it
 * is the single-item form of the list in EQProfileResponse.
 */
package com.peltedex.scorpius.retrofit.model.response;

import com.peltedex.scorpius.data.database.entity.HeadsetEQProfile;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UpdateEQProfileResponse extends BaseResponse {

    @Expose
    @SerializedName("eqProfile")
    private HeadsetEQProfile headsetEqProfile;

    public HeadsetEQProfile getEqProfile() {
        return headsetEqProfile;
    }

    public void setEqProfile(HeadsetEQProfile headsetEqProfile) {
        this.headsetEqProfile = headsetEqProfile;
    }
}

/*
 * Single-profile counterpart of HeadsetProfileArrayResponse: it adds one headset profile, read
 * from the JSON key profile, to the fields of BaseResponse.
 */
package com.peltedex.scorpius.retrofit.model.response;

import com.peltedex.scorpius.data.database.entity.HeadsetProfile;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HeadsetProfileObjectResponse extends BaseResponse {

    @Expose
    @SerializedName("profile")
    private HeadsetProfile headsetProfile;

    public HeadsetProfile getHeadsetProfile() {
        return headsetProfile;
    }

    public void setHeadsetProfile(HeadsetProfile headsetProfile) {
        this.headsetProfile = headsetProfile;
    }
}

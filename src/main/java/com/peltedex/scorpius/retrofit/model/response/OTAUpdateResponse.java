/*
 * Serializable response that pairs a text message with a nested OTA model, read from the JSON keys
 * message and ota. It does not extend BaseResponse, so it carries only these two fields.
 */
package com.peltedex.scorpius.retrofit.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class OTAUpdateResponse implements Serializable {

    @Expose
    @SerializedName("message")
    private String message;

    @Expose
    @SerializedName("ota")
    private OTAModel ota;

    public OTAModel getOta() {
        return ota;
    }

    public void setOta(OTAModel ota) {
        this.ota = ota;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}

/*
 * Plain Serializable holder for one firmware entry read from JSON: the target device and hardware
 * revision, the version string, where to download it, a nested message to show before updating,
 * and whether updating is recommended. Each field pairs a private member with a getter and a
 * setter and has no other logic.
 */
package com.peltedex.scorpius.retrofit.model.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class FirmwareModel implements Serializable {

    @Expose
    @SerializedName("device")
    private String device;

    @Expose
    @SerializedName("hardwareRev")
    private String hardwareRev;

    /**
     * The firmware keys use snake_case while device and hardwareRev use camelCase; only the
     * SerializedName values, not the Java names, have to match the server payload.
     */
    @Expose
    @SerializedName("fw_version")
    private String fwVersion;

    @Expose
    @SerializedName("fw_download_url")
    private String fwDownloadUrl;

    @Expose
    @SerializedName("fw_pre_update_message")
    private MessageModel fwPreUpdateMessage;

    /**
     * Because this is a primitive boolean, it reads as false when the key is absent from the JSON.
     */
    @Expose
    @SerializedName("fw_update_recommended")
    private boolean fwUpdateRecommended;

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getHardwareRev() {
        return hardwareRev;
    }

    public void setHardwareRev(String hardwareRev) {
        this.hardwareRev = hardwareRev;
    }

    public String getFwVersion() {
        return fwVersion;
    }

    public void setFwVersion(String fwVersion) {
        this.fwVersion = fwVersion;
    }

    public String getFwDownloadUrl() {
        return fwDownloadUrl;
    }

    public void setFwDownloadUrl(String fwDownloadUrl) {
        this.fwDownloadUrl = fwDownloadUrl;
    }

    public MessageModel getFwPreUpdateMessage() {
        return fwPreUpdateMessage;
    }

    public void setFwPreUpdateMessage(MessageModel fwPreUpdateMessage) {
        this.fwPreUpdateMessage = fwPreUpdateMessage;
    }

    public boolean isFwUpdateRecommended() {
        return fwUpdateRecommended;
    }

    public void setFwUpdateRecommended(boolean fwUpdateRecommended) {
        this.fwUpdateRecommended = fwUpdateRecommended;
    }
}

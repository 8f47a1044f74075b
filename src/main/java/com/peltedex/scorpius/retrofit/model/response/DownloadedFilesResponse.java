/*
 * Bundles a list of image metadata, a list of raw OkHttp response bodies and an integer colour
 * code into one Serializable object.
 */
package com.peltedex.scorpius.retrofit.model.response;

import com.peltedex.scorpius.model.ImageInfoModel;

import java.io.Serializable;
import java.util.List;

import okhttp3.ResponseBody;

public class DownloadedFilesResponse implements Serializable {

    private List<ImageInfoModel> imageInfoList;
    private List<ResponseBody> responseBodies;
    private int colorCode;

    /**
     * The lists are kept by reference, not copied, so later changes made by the caller show
     * through the getters.
     */
    public DownloadedFilesResponse(List<ImageInfoModel> imageInfoList, List<ResponseBody> responseBodies, int colorCode) {
        this.imageInfoList = imageInfoList;
        this.responseBodies = responseBodies;
        this.colorCode = colorCode;
    }

    public List<ImageInfoModel> getImageInfoList() {
        return imageInfoList;
    }

    public List<ResponseBody> getResponseBodies() {
        return responseBodies;
    }

    /**
     * Only the bodies can be replaced after construction; the image list and the colour code stay
     * fixed.
     */
    public void setResponseBodies(List<ResponseBody> responseBodies) {
        this.responseBodies = responseBodies;
    }

    public int getColorCode() {
        return colorCode;
    }
}

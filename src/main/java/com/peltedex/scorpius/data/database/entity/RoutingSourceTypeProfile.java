/*
 * Describes one source type by id and name, with the HeadsetMixerSource list that belongs to it.
 * It is mapped to JSON by Gson and is Serializable.
 */
package com.peltedex.scorpius.data.database.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RoutingSourceTypeProfile implements Serializable {


    @SerializedName("sourceTypeId")
    private int sourceTypeId;

    @SerializedName("sourceTypeName")
    private String sourceTypeName;

    /**
     * In JSON this list has the key "sources", not the field name, and getSources and setSources
     * access it.
     */
    @SerializedName("sources")
    private List<HeadsetMixerSource> mixingSources;

    public RoutingSourceTypeProfile() {
    }

    /**
     * Leaves the sources list null until setSources is called or Gson fills it.
     */
    public RoutingSourceTypeProfile(int sourceTypeId, String sourceTypeName) {
        this.sourceTypeId = sourceTypeId;
        this.sourceTypeName = sourceTypeName;
    }

    public int getSourceTypeId() {
        return sourceTypeId;
    }

    public void setSourceTypeId(int sourceTypeId) {
        this.sourceTypeId = sourceTypeId;
    }

    public String getSourceTypeName() {
        return sourceTypeName;
    }

    public void setSourceTypeName(String sourceTypeName) {
        this.sourceTypeName = sourceTypeName;
    }

    public List<HeadsetMixerSource> getSources() {
        return mixingSources;
    }

    public void setSources(List<HeadsetMixerSource> sources) {
        this.mixingSources = sources;
    }
}

/*
 * Stores one routing entry for a profile: active and featured flags, two positions, two source
 * types (sourceA and sourceB), a mix value and a description. Sorting uses only itemPosition;
 * featuredPosition plays no part in the comparison. The class is Serializable, and sourceA and
 * sourceB are RoutingSourceTypeProfile objects, which are Serializable too.
 */
package com.peltedex.scorpius.data.database.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class RoutingSourceTypeProfiles implements Serializable, Comparable {

    /**
     * The constructor never sets this, so it stays 0 until setRoutingSourceProfilesId or a direct
     * assignment gives it a value.
     */
    public int routingSourceProfilesId;
    private int routingId;
    private int profileId;
    private boolean isActive;
    private boolean isFeatured;
    private int itemPosition;
    private int featuredPosition;
    /**
     * Only sourceA, sourceB and mix carry explicit JSON keys, and each key matches its field name.
     * The other fields use their field names under Gson's default naming.
     */
    @SerializedName("sourceA")
    private RoutingSourceTypeProfile sourceA;
    @SerializedName("sourceB")
    private RoutingSourceTypeProfile sourceB;
    @SerializedName("mix")
    private int mix;
    private String description;

    /**
     * Takes every field except routingSourceProfilesId. Callers assign that id afterwards.
     */
    public RoutingSourceTypeProfiles(int routingId, int profileId, boolean isActive, boolean isFeatured, int itemPosition, int featuredPosition, RoutingSourceTypeProfile sourceA, RoutingSourceTypeProfile sourceB, int mix, String description) {
        this.routingId = routingId;
        this.profileId = profileId;
        this.isActive = isActive;
        this.isFeatured = isFeatured;
        this.itemPosition = itemPosition;
        this.featuredPosition = featuredPosition;
        this.sourceA = sourceA;
        this.sourceB = sourceB;
        this.mix = mix;
        this.description = description;
    }

    public int getRoutingSourceProfilesId() {
        return routingSourceProfilesId;
    }

    public void setRoutingSourceProfilesId(int routingSourceProfilesId) {
        this.routingSourceProfilesId = routingSourceProfilesId;
    }

    public int getRoutingId() {
        return routingId;
    }

    public void setRoutingId(int routingId) {
        this.routingId = routingId;
    }

    public int getProfileId() {
        return profileId;
    }

    public void setProfileId(int profileId) {
        this.profileId = profileId;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    public boolean isFeatured() {
        return isFeatured;
    }

    public void setFeatured(boolean featured) {
        isFeatured = featured;
    }

    public int getItemPosition() {
        return itemPosition;
    }

    public void setItemPosition(int itemPosition) {
        this.itemPosition = itemPosition;
    }

    public int getFeaturedPosition() {
        return featuredPosition;
    }

    public void setFeaturedPosition(int featuredPosition) {
        this.featuredPosition = featuredPosition;
    }

    public RoutingSourceTypeProfile getSourceA() {
        return sourceA;
    }

    public void setSourceA(RoutingSourceTypeProfile sourceA) {
        this.sourceA = sourceA;
    }

    public RoutingSourceTypeProfile getSourceB() {
        return sourceB;
    }

    public void setSourceB(RoutingSourceTypeProfile sourceB) {
        this.sourceB = sourceB;
    }

    public int getMix() {
        return mix;
    }

    public void setMix(int mix) {
        this.mix = mix;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public int compareTo(Object o) {
        // Sorts by itemPosition, lowest first. With this at 4 and o at 1 the result is 4 - 1 = 3,
        // so this sorts after o. Equal positions give 0. A different type for o throws
        // ClassCastException at the cast.
        int compare = ((RoutingSourceTypeProfiles) o).getItemPosition();
        return this.itemPosition - compare;
    }
}

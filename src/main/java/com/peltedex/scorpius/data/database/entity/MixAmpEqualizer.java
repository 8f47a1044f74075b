/*
 * Links an equalizer name to a connection type and a profile id, and sorts equalizers by
 * connection type.
 */
package com.peltedex.scorpius.data.database.entity;

import java.io.Serializable;

/**
 * Entity class for defining `MixAmp Equalizer` entity
 */
public class MixAmpEqualizer implements Serializable, Comparable {

    /**
     * The constructor does not assign this, so it stays 0 until set from outside.
     */
    public int equalizerId;
    private String equalizerName;
    private int connectionType, profileId;

    public int getProfileId() {
        return profileId;
    }

    public void setProfileId(int profileId) {
        this.profileId = profileId;
    }

    public MixAmpEqualizer(String equalizerName, int connectionType, int profileId) {
        this.equalizerName = equalizerName;
        this.connectionType = connectionType;
        this.profileId = profileId;
    }

    public int getEqualizerId() {
        return equalizerId;
    }

    public String getEqualizerName() {
        return equalizerName;
    }

    public int getConnectionType() {
        return connectionType;
    }

    @Override
    public int compareTo(Object o) {
        int compareItem = ((MixAmpEqualizer) o).getConnectionType();
        // The difference of connection types gives the order; types 3 and 1 give 2, so the first
        // sorts after the second. Comparing against any other type throws ClassCastException.
        return this.connectionType - compareItem;
    }
}

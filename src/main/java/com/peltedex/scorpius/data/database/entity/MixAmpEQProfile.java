/*
 * Stores a named equalizer profile with active and default flags, the id of an equalizer and five
 * integer values, y_64 through y_1k. It implements Serializable rather than Parcelable, so it is
 * passed whole through Java serialization and has no hand-written field order to keep in step.
 */
package com.peltedex.scorpius.data.database.entity;

import java.io.Serializable;

/**
 * Model class for `Mix Amp EQ Profile`
 */
public class MixAmpEQProfile implements Serializable {

    /**
     * The constructor does not set this, so it stays 0 until setMixAmpEqProfileId or direct
     * assignment.
     */
    public int mixAmpEqProfileId;
    private String mixAmpEqProfileName;
    private boolean isActive;
    private boolean isDefault;
    public int equalizerId, y_64, y_128, y_256, y_512, y_1k;

    /**
     * Takes the five values in ascending band order, unlike MixAmpProEQProfile, whose constructor
     * starts with y_128.
     */
    public MixAmpEQProfile(String mixAmpEqProfileName, boolean isActive, boolean isDefault, int equalizerId, int y_64, int y_128, int y_256, int y_512, int y_1k) {
        this.mixAmpEqProfileName = mixAmpEqProfileName;
        this.isActive = isActive;
        this.isDefault = isDefault;
        this.equalizerId = equalizerId;
        this.y_128 = y_128;
        this.y_1k = y_1k;
        this.y_256 = y_256;
        this.y_512 = y_512;
        this.y_64 = y_64;
    }

    public int getMixAmpEqProfileId() {
        return mixAmpEqProfileId;
    }

    public void setMixAmpEqProfileId(int mixAmpEqProfileId) {
        this.mixAmpEqProfileId = mixAmpEqProfileId;
    }

    public String getMixAmpEqProfileName() {
        return mixAmpEqProfileName;
    }

    public void setMixAmpEqProfileName(String mixAmpEqProfileName) {
        this.mixAmpEqProfileName = mixAmpEqProfileName;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }

    /**
     * Derived from isActive on each call, so there is no stored text to keep in sync; true gives
     * "Active" and false gives "Inactive".
     */
    public String getDescription() {
        return isActive() ? "Active" : "Inactive";
    }

    /**
     * There is no setter, so the default flag is fixed at construction.
     */
    public boolean isDefault() {
        return isDefault;
    }

    public int getEqualizerId() {
        return equalizerId;
    }

    public int getY_128() {
        return y_128;
    }

    public int getY_1k() {
        return y_1k;
    }

    public int getY_256() {
        return y_256;
    }

    public int getY_512() {
        return y_512;
    }

    public int getY_64() {
        return y_64;
    }

    public void setY_128(int y_128) {
        this.y_128 = y_128;
    }

    public void setY_1k(int y_1k) {
        this.y_1k = y_1k;
    }

    public void setY_256(int y_256) {
        this.y_256 = y_256;
    }

    public void setY_512(int y_512) {
        this.y_512 = y_512;
    }

    public void setY_64(int y_64) {
        this.y_64 = y_64;
    }
}

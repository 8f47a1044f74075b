/*
 * Stores a named equalizer profile with active and default flags and five integer values, y_64
 * through y_1k, exchanged through Java serialization. Unlike MixAmpEQProfile, it carries no
 * equalizer id, and its default flag can be changed after construction.
 */
package com.peltedex.scorpius.data.database.entity;

import java.io.Serializable;

public class MixAmpProEQProfile implements Serializable {

    /**
     * The constructor leaves this at 0; set it through setMixAmpProEqProfileId or directly.
     */
    public int mixAmpProEqProfileId;
    private String mixAmpProEqProfileName;
    private boolean isActive;
    private boolean isDefault;

    public  int  y_64, y_128, y_256, y_512, y_1k;

    /**
     * The values come in the order y_128, y_1k, y_256, y_512, y_64, not ascending. For example,
     * passing (..., 1, 2, 3, 4, 5) stores y_128=1, y_1k=2, y_256=3, y_512=4 and y_64=5.
     */
    public MixAmpProEQProfile(String mixAmpProEqProfileName, boolean isActive, boolean isDefault, int y_128, int y_1k, int y_256, int y_512, int y_64) {
        this.mixAmpProEqProfileName = mixAmpProEqProfileName;
        this.isActive = isActive;
        this.isDefault = isDefault;
        this.y_128 = y_128;
        this.y_1k = y_1k;
        this.y_256 = y_256;
        this.y_512 = y_512;
        this.y_64 = y_64;
    }

    public int getMixAmpProEqProfileId() {
        return mixAmpProEqProfileId;
    }

    public void setMixAmpProEqProfileId(int mixAmpProEqProfileId) {
        this.mixAmpProEqProfileId = mixAmpProEqProfileId;
    }

    public String getMixAmpProEqProfileName() {
        return mixAmpProEqProfileName;
    }

    public void setMixAmpProEqProfileName(String mixAmpProEqProfileName) {
        this.mixAmpProEqProfileName = mixAmpProEqProfileName;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public boolean isActive() {
        return isActive;
    }

    public void setActive(boolean active) {
        isActive = active;
    }


    /**
     * Built from isActive on every call: "Active" when true, otherwise "Inactive".
     */
    public String getDescription() {
        return isActive() ? "Active" : "Inactive";
    }

    public boolean isDefault() {
        return isDefault;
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

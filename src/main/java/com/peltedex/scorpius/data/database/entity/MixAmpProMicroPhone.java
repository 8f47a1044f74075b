/*
 * Keeps a volume and a noise gate position as plain ints, passed around through Java
 * serialization.
 */
package com.peltedex.scorpius.data.database.entity;

import java.io.Serializable;

public class MixAmpProMicroPhone implements Serializable {

    /**
     * The constructor does not set this and it has no accessor, so it stays 0 unless assigned
     * directly.
     */
    public int id;
    public int volume, noiseGatePosition;

    public MixAmpProMicroPhone(int volume, int noiseGatePosition) {
        this.volume = volume;
        this.noiseGatePosition = noiseGatePosition;
    }

    public int getVolume() {
        return volume;
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public int getNoiseGatePosition() {
        return noiseGatePosition;
    }

    public void setNoiseGatePosition(int noiseGatePosition) {
        this.noiseGatePosition = noiseGatePosition;
    }
}

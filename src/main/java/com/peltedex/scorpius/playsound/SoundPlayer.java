/*
 * Contract shared by the sound players: init a source, check readiness, play or pause, release.
 */
package com.peltedex.scorpius.playsound;

public interface SoundPlayer {
    void init(int soundType, String localPath, int rawSound);

    boolean isPlayerReady();

    void playSound();

    void pauseSound();

    boolean isPlaying();

    void release();

    void onError(String error);
}

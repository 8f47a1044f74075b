/*
 * SoundPlayer in which only onError acts, writing the message to the debug log under the
 * class-name tag. The other methods change nothing, and isPlayerReady and isPlaying always return
 * false.
 */
package com.peltedex.scorpius.playsound;

import android.content.Context;
import android.util.Log;

public class AstroExoPlayer implements SoundPlayer {
    private Context context;
    private static final String TAG = AstroExoPlayer.class.getName();

    public AstroExoPlayer(Context context) {
        this.context = context;
    }

    @Override
    public void init(int soundType, String localPath, int rawSound) {

    }

    @Override
    public boolean isPlayerReady() {
        return false;
    }

    @Override
    public void playSound() {

    }

    @Override
    public void pauseSound() {

    }

    @Override
    public boolean isPlaying() {
        return false;
    }

    @Override
    public void release() {

    }

    @Override
    public void onError(String error) {
        Log.d(TAG, "Error while playing sound: " + error);
    }
}

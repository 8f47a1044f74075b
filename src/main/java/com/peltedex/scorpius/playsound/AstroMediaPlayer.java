/*
 * Plays one sound through Android's MediaPlayer, with init choosing the source: a raw resource, a
 * file path or a uri string. The caller runs init, waits for isPlayerReady, then calls playSound
 * and pauseSound, and calls release when done. Raw resources are ready at once, while the path and
 * uri branches prepare asynchronously and set the ready flag from the prepared callback. Setup and
 * playback exceptions are caught and handed to onError, which only logs them.
 */
package com.peltedex.scorpius.playsound;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.Log;

import java.io.IOException;

public class AstroMediaPlayer implements SoundPlayer {
    private static final String TAG = AstroMediaPlayer.class.getName();
    private MediaPlayer mediaPlayer;
    private Context context;
    /**
     * Set to true by the raw branch of init or by the prepared callback. Nothing in this class
     * sets it back to false.
     */
    private boolean isPlayearReady = false;

    public AstroMediaPlayer(Context context) {
        this.context = context;
    }

    /**
     * Sound type 1 plays a raw resource, 3 a local file path, anything else a uri.
     */
    @Override
    public void init(int soundType, String localPath, int rawSound) {
        if (soundType == 1) {
            // MediaPlayer.create returns an already prepared player, so this branch marks it ready
            // without going through prepare.
            mediaPlayer = MediaPlayer.create(context, rawSound);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            isPlayearReady = true;
        } else if (soundType == 3) {
            try {
                mediaPlayer = new MediaPlayer();
                // The path goes straight to setDataSource. A bad path raises IOException, which is
                // only logged, so the ready flag stays false.
                mediaPlayer.setDataSource(localPath);
                prepare();
            } catch (IllegalArgumentException e) {
                onError(e.toString());
            } catch (IOException e) {
                onError(e.toString());
            }
        } else {
            try {
                mediaPlayer = new MediaPlayer();
                // Parsed as a uri and resolved through the context, so content or network strings
                // work here, unlike in the path branch.
                Uri url = Uri.parse(localPath);
                mediaPlayer.setDataSource(context, url);
                prepare();
            } catch (IllegalArgumentException e) {
                onError(e.toString());
            } catch (IOException e) {
                onError(e.toString());
            }
        }
    }

    @Override
    public boolean isPlayerReady() {
        return isPlayearReady;
    }


    @Override
    public void playSound() {
        try {
            // start before preparation has finished is an invalid MediaPlayer state. The resulting
            // IllegalStateException is logged, not thrown.
            mediaPlayer.start();
        } catch (IllegalStateException e) {
            onError(e.toString());
        }
    }

    @Override
    public void pauseSound() {
        // The null check covers calls made before init or after release, and the isPlaying check
        // skips pausing a player that is already stopped.
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            try {
                mediaPlayer.pause();
            } catch (IllegalStateException e) {
                onError(e.toString());
            }
        }
    }

    @Override
    public boolean isPlaying() {
        if (mediaPlayer != null)
            return mediaPlayer.isPlaying();
        return false;
    }

    @Override
    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            // Clearing the reference turns later pauseSound, isPlaying and release calls into
            // no-ops instead of touching a released player.
            mediaPlayer = null;
        }
    }

    @Override
    public void onError(String error) {
        Log.d(TAG, "Error while playing sound: " + error);
    }

    private void prepare() throws IllegalArgumentException {
        // Applied before preparation so this stream plays as media music with enforced audibility.
        mediaPlayer.setAudioAttributes(

                new AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .setFlags(AudioAttributes.FLAG_AUDIBILITY_ENFORCED)
                        .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                        .setUsage(AudioAttributes.USAGE_MEDIA)
                        .build()
        );
        // Returns at once, and readiness arrives later through the listener below.
        mediaPlayer.prepareAsync();
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                // Fires after init has returned, so isPlayerReady turns true only some time after
                // init.
                isPlayearReady = true;
            }
        });
    }
}

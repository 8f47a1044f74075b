package com.peltedex.scorpius.playsound;

import android.content.Context;

/**
 * Creates sound players
 *
 *
 */


public class PlaySoundFactory {

    private Context context;

    public PlaySoundFactory(Context context) {
        this.context = context;
    }

    /**
     * Factory method
     *
     * @return SoundPlayer object for the given player type: 1 media player, 2 exo player, otherwise null.
     */
    public SoundPlayer getSoundPlayer(int playerType) {
        // These player codes are separate from the sound type codes that SoundPlayer.init takes.
        // Callers must check for a null result.
        switch (playerType) {
            case 1:
                return new AstroMediaPlayer(context);
            case 2:
                return new AstroExoPlayer(context);
            default:
                return null;
        }
    }


}

/*
 * Creates a fresh SoundPlayer on each call, sharing the given Context; callers must handle the
 * null returned for any type other than 1 or 2.
 */
package com.peltedex.scorpius.common.playsound

import android.content.Context

class PlaySoundFactory(private val context: Context) {

    // 1 = MediaPlayer-based player, 2 = ExoPlayer-based player
    fun getSoundPlayer(playerType: Int): SoundPlayer? {
        return when(playerType) {
            1 -> AstroMediaPlayer(context)
            2 -> AstroExoPlayer(context)
            else -> null
        }
    }
}

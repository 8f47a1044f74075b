/*
 * Placeholder SoundPlayer whose playback methods do nothing: init, play, pause and release are
 * empty, and readiness and playing status always return false. Only onError acts, logging the
 * message at debug level under the class name.
 */
package com.peltedex.scorpius.common.playsound

import android.content.Context
import android.util.Log

class AstroExoPlayer(private val context: Context): SoundPlayer {

    override fun init(mediaSource: Int, fileURL: String?, rawFileId: Int) {

    }

    override fun isPlayerReady(): Boolean {
       return false
    }

    override fun playSound() {

    }

    override fun pauseSound() {

    }

    override fun isPlaying(): Boolean {
        return false
    }

    override fun release() {

    }

    override fun onError(errorMessage: String) {
        Log.d(TAG, "Error while playing sound: $errorMessage")
    }

    companion object {
        private val TAG = AstroExoPlayer::class.java.name
    }

}

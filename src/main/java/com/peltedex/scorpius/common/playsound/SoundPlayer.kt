/*
 * Contract for sound players: init with a source, check readiness, then play, pause and release;
 * errors are reported through onError.
 */
package com.peltedex.scorpius.common.playsound

interface SoundPlayer {
    fun init(mediaSource: Int, fileURL: String?, rawFileId: Int)
    fun isPlayerReady(): Boolean
    fun playSound()
    fun pauseSound()
    fun isPlaying(): Boolean
    fun release()
    fun onError(errorMessage: String)
}

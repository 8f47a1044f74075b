/*
 * Plays a sound through Android's MediaPlayer behind the SoundPlayer interface. init builds the
 * player from a raw resource, a path string or a parsed Uri; the two non-raw routes go through
 * prepare, which starts asynchronous preparation and sets playerReady once it completes. Callers
 * should check isPlayerReady before playSound, since errors from setup, start and pause are caught
 * and logged through onError rather than thrown.
 */
package com.peltedex.scorpius.common.playsound

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.util.Log
import java.io.IOException

class AstroMediaPlayer(private val context: Context): SoundPlayer {

    /**
     * Becomes true at once for raw resources and from the prepared callback for the other sources;
     * nothing in this class sets it back to false.
     */
    private var playerReady = false
    /**
     * Null until init runs; each init call replaces it with a new instance.
     */
    private var mediaPlayer: MediaPlayer? = null

    override fun isPlayerReady(): Boolean {
        return playerReady
    }

    // 1 = raw resource, 3 = path/URL string, anything else = parsed Uri
    override fun init(mediaSource: Int, fileURL: String?, rawFileId: Int) {
        when (mediaSource) {
            3 -> try {
                mediaPlayer = MediaPlayer()
                // A bad path or unreadable file throws here, which is logged and leaves
                // playerReady unchanged.
                mediaPlayer!!.setDataSource(fileURL)
                prepare()
            } catch (e: IllegalArgumentException) {
                onError(e.toString())
            } catch (e: IOException) {
                onError(e.toString())
            }
            1 -> {
                // MediaPlayer.create returns an already prepared player, so readiness is set
                // directly instead of going through prepare.
                mediaPlayer = MediaPlayer.create(context, rawFileId)
                mediaPlayer!!.setAudioStreamType(AudioManager.STREAM_MUSIC)
                playerReady = true
            }
            else -> try {
                mediaPlayer = MediaPlayer()
                // Unlike the path route, the string is parsed as a Uri and resolved through the
                // Context, so content and file URIs both work.
                val audioPath = Uri.parse(fileURL)
                mediaPlayer!!.setDataSource(context, audioPath)
                prepare()
            } catch (e: IllegalArgumentException) {
                onError(e.toString())
            } catch (e: IOException) {
                onError(e.toString())
            }
        }
    }

    override fun playSound() {
        try {
            // Calling start before preparation finishes throws IllegalStateException, which is
            // logged here rather than passed to the caller.
            mediaPlayer!!.start()
        } catch (e: IllegalStateException) {
            onError(e.toString())
        }
    }

    override fun pauseSound() {
        if (mediaPlayer != null) {
            // Pauses only while playing, so a paused or never-started player is left untouched.
            if (mediaPlayer!!.isPlaying) {
                try {
                    mediaPlayer!!.pause()
                } catch (e: IllegalStateException) {
                    onError(e.toString())
                }
            }
        }
    }

    override fun isPlaying(): Boolean {
        // Reports false before init instead of touching a missing player.
        return if (mediaPlayer != null) {
            mediaPlayer!!.isPlaying
        } else {
            false
        }
    }

    override fun release() {
        mediaPlayer?.release()
    }

    override fun onError(errorMessage: String) {
        Log.d(TAG, "Error while playing sound: $errorMessage")
    }

    private fun prepare() {
            // Audio attributes only take effect when set before preparation begins, hence their
            // place ahead of prepareAsync.
            mediaPlayer!!.setAudioAttributes(
                AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .setFlags(AudioAttributes.FLAG_AUDIBILITY_ENFORCED)
                    .setLegacyStreamType(AudioManager.STREAM_MUSIC)
                    .setUsage(AudioAttributes.USAGE_MEDIA).build()
            )

            // Returns immediately; readiness is signalled only through the listener registered
            // below.
            mediaPlayer!!.prepareAsync()

            // mark the player ready once preparation finishes
            mediaPlayer!!.setOnPreparedListener { mp: MediaPlayer ->
                playerReady = true
            }
    }

    companion object {
        private val TAG = AstroMediaPlayer::class.java.name
    }

}

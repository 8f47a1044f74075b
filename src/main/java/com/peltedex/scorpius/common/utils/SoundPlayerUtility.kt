/*
 * Keeps one process-wide SoundPlayer and wires a test-sound dropdown to it. initSoundPlayer must
 * run before testSound for taps to make any sound, because every playback call goes through the
 * nullable field and silently does nothing while it is null. releaseSoundPlayer pauses the player,
 * releases it and clears it. testSound fills the list from a string array and toggles its
 * visibility. Picking an item or tapping the icon loads the immersive or footsteps clip, and for
 * the "carbonite" product type the chosen index is saved to preferences.
 */
package com.peltedex.scorpius.common.utils

import android.content.Context
import android.view.View
import android.widget.AdapterView
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.listener.OutSideTouchListener
import com.peltedex.scorpius.common.playsound.PlaySoundFactory
import com.peltedex.scorpius.common.playsound.SoundPlayer
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.ui.adapters.TestSoundListViewAdapter
import com.peltedex.scorpius.databinding.LayoutTestSoundBinding

object SoundPlayerUtility {

    @JvmStatic
    fun initSoundPlayer(context: Context?) {
        // The !! makes a null context throw here instead of creating a player.
        val factory = PlaySoundFactory(context!!)
        soundPlayer = factory.getSoundPlayer(1)
    }

    /**
     * Starts playback only when a player exists and reports itself ready; otherwise the tap has no
     * audible effect.
     */
    private fun playSound() {
        if (soundPlayer != null
            && soundPlayer != null
            && soundPlayer!!.isPlayerReady()
        ) {
            soundPlayer?.playSound()
        }
    }

    /**
     * Pauses only while something is playing, so calling it before loading a new clip is harmless
     * when the player is idle.
     */
    fun pauseSound() {
        if (soundPlayer != null && soundPlayer!!.isPlaying()) {
            soundPlayer?.pauseSound()
        }
    }

    @JvmStatic
     fun releaseSoundPlayer() {
        // After release the field is nulled, so later play or pause calls do nothing until
        // initSoundPlayer runs again.
        if (soundPlayer != null) {
            if (soundPlayer != null && soundPlayer!!.isPlaying()) {
                soundPlayer?.pauseSound()
            }

            soundPlayer?.release()
            soundPlayer = null
        }
    }


    /**
     * Shared by every caller of this object, so initializing from one screen replaces the player
     * used by all others.
     */
    private var soundPlayer: SoundPlayer? = null

    fun testSound(
        activity: Context,
        binding: LayoutTestSoundBinding,
        listener: OutSideTouchListener,
        isFromTour: Boolean
    ) {
        val testSoundList = activity.resources.getStringArray(R.array.test_sound_list)
        val adapter = TestSoundListViewAdapter(activity, testSoundList)
        binding.testSoundListView.adapter = adapter

        binding.arrowImageView.setImageResource(R.drawable.ic_arrow_down_grey)
        if (!isFromTour) {
            val toolBarBaseActivity = activity as ToolBarBaseActivity
            if (toolBarBaseActivity.preferenceProvider.productType == "carbonite") {
                // The stored preference is used directly as an array index, so it must stay within
                // the list's bounds. This code only writes 0 or 1 on icon taps, but writes any
                // tapped position on list selection.
                binding.testSoundSubTextView.text = testSoundList[toolBarBaseActivity.preferenceProvider.headsetEQTestSoundEQ]
            }
        }

        binding.testSoundIconImageView.setOnClickListener {
            // The clip is chosen by comparing the visible subtitle text with the immersive string;
            // any other text, including an empty subtitle, plays footsteps. Each tap re-inits
            // before playing, so the clip restarts from its beginning.
            if (binding.testSoundSubTextView.text == activity.resources.getString(R.string.immersive)) {

                pauseSound()
                soundPlayer?.init(1, "", R.raw.immersive)
                playSound()

            } else {
                pauseSound()
                soundPlayer?.init(1, "", R.raw.footsteps)
                playSound()
            }
            if (!isFromTour) {
                val toolBarBaseActivity = activity as ToolBarBaseActivity
                if (toolBarBaseActivity.preferenceProvider.productType == "carbonite") {

                    if (binding.testSoundSubTextView.text == toolBarBaseActivity.resources.getString(
                            R.string.immersive
                        )
                    ) {
                        // Saved indices match list positions: 0 is immersive and 1 is footsteps.
                        toolBarBaseActivity.preferenceProvider.setHeadsetEQTestSound(0)
                    } else {
                        toolBarBaseActivity.preferenceProvider.setHeadsetEQTestSound(1)
                    }
                }
            }
        }
        // The list starts hidden; each tap on the header flips it and tells the listener whether
        // outside touches should now close it.
        binding.testSoundListView.visibility = View.GONE
        binding.testSound.setOnClickListener {
            if (binding.testSoundListView.visibility == View.GONE) {
                binding.arrowImageView.setImageResource(R.drawable.ic_arrow_up_gray)
                binding.testSoundListView.visibility = View.VISIBLE
                listener.onHideViewOnOutSideTouch(true)
            } else {
                binding.arrowImageView.setImageResource(R.drawable.ic_arrow_down_grey)
                binding.testSoundListView.visibility = View.GONE
                listener.onHideViewOnOutSideTouch(false)
            }
        }
        // Selecting an item only loads the clip and updates the subtitle; sound plays on the next
        // icon tap. Positions other than 0 and 1 change neither clip nor text but are still saved
        // and highlighted.
        binding.testSoundListView.onItemClickListener = AdapterView.OnItemClickListener { parent, view, i, l ->

            when (i) {
                0 -> {
                    pauseSound()
                    soundPlayer?.init(1, "", R.raw.immersive)
                    binding.testSoundSubTextView.text = testSoundList[i]
                }
                1 -> {
                    pauseSound()
                    soundPlayer?.init(1, "", R.raw.footsteps)
                    binding.testSoundSubTextView.text = testSoundList[i]
                }
            }
            if (!isFromTour) {
                val toolBarBaseActivity = activity as ToolBarBaseActivity
                if (toolBarBaseActivity.preferenceProvider.productType == "carbonite") {

                    toolBarBaseActivity.preferenceProvider.setHeadsetEQTestSound(i)
                }
            }
            adapter.setSelectedPosition(i)
            adapter.notifyDataSetChanged()
            binding.testSoundListView.visibility = View.GONE
            binding.arrowImageView.setImageResource(R.drawable.ic_arrow_down_grey)
        }
    }

    @JvmStatic
    fun testSound(activity : ToolBarBaseActivity) {
    }
}

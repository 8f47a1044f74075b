/*
 * Inflates the test-sound layout on an onboarding activity and drives SoundPlayerUtility on it.
 * initSoundPlayer runs before testSound wires the binding, and releaseSoundPlayer in @After frees
 * the player that is shared across the object's calls. A stored choice of 0 shows the immersive
 * label; a tap on the icon starts playback, which is read back by reflection; picking list
 * position 1 shows that entry's label, stores 1, and reports one outside-touch event.
 */
package com.peltedex.scorpius.common.utils

import com.peltedex.scorpius.AstroApplication
import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.listener.OutSideTouchListener
import com.peltedex.scorpius.common.playsound.SoundPlayer
import com.peltedex.scorpius.common.ui.fragments.Onboarding
import com.peltedex.scorpius.databinding.LayoutTestSoundBinding
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The test-sound control of the headset screens plays the clip shown (the carbonite's stored
 * choice), and a clip picked from its list is shown and stored for the carbonite.
 */
@RunWith(RobolectricTestRunner::class)
class TestSoundTest {

    @After
    fun release() {
        SoundPlayerUtility.releaseSoundPlayer()
        Onboarding.forget()
    }

    @Test
    fun playsTheStoredClipAndStoresThePickedOne() {
        val preferences = AstroApplication.instance.preferenceProvider
        preferences.productType = "carbonite"
        // Stored as 0, so the first label can be checked against the immersive string before any
        // pick.
        preferences.setHeadsetEQTestSound(0)
        val activity = Onboarding.start(granted = false)
        val binding = LayoutTestSoundBinding.inflate(activity.layoutInflater)
        val outside = mutableListOf<Boolean>()
        SoundPlayerUtility.initSoundPlayer(activity)
        // The listener records each value it is called with; after the pick, exactly one call with
        // true is expected.
        SoundPlayerUtility.testSound(activity, binding, object : OutSideTouchListener {
            override fun onHideViewOnOutSideTouch(isOutSideTouch: Boolean) { outside.add(isOutSideTouch) }
        }, false)
        assertEquals(activity.getString(R.string.immersive), binding.testSoundSubTextView.text.toString())

        binding.testSoundIconImageView.performClick()
        assertEquals(true, player().isPlaying())

        binding.testSound.performClick()
        // Clicks list position 1 with id 1 and no item view.
        binding.testSoundListView.performItemClick(null, 1, 1)
        assertEquals(listOf(true), outside)
        assertEquals(activity.resources.getStringArray(R.array.test_sound_list)[1], binding.testSoundSubTextView.text.toString())
        assertEquals(1, preferences.headsetEQTestSoundEQ)
    }

    /**
     * Reads the private soundPlayer field of the SoundPlayerUtility object by reflection, since
     * the test has no other access to the player; a rename of that field breaks this helper.
     */
    private fun player(): SoundPlayer =
        SoundPlayerUtility::class.java.getDeclaredField("soundPlayer").apply { isAccessible = true }.get(SoundPlayerUtility) as SoundPlayer
}

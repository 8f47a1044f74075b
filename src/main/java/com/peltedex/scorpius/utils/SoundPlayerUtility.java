/*
 * Wires the test-sound section of an activity's layout to one shared static SoundPlayer. A header
 * toggles a two-clip list, an icon plays the chosen clip, and list items switch clips. The chosen
 * index (0 immersive, 1 footsteps) is stored per product type in preferenceProvider and read back
 * to set the subtitle. initSoundPlayer must run before any click reaches soundPlayer.init, and
 * releaseSoundPlayer pauses, releases and clears the player, after which initSoundPlayer is needed
 * again.
 */
package com.peltedex.scorpius.utils;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.playsound.PlaySoundFactory;
import com.peltedex.scorpius.playsound.SoundPlayer;
import com.peltedex.scorpius.views.activities.ToolBarBaseActivity;
import com.peltedex.scorpius.views.adapters.TestSoundListViewAdapter;

public class SoundPlayerUtility {

    /**
     * Shared by every listener and helper here; it is null until initSoundPlayer runs and again
     * after releaseSoundPlayer.
     */
    private static SoundPlayer soundPlayer;

    /**
     * Expects the activity's layout to contain every looked-up view. The stored index is used
     * directly into the test_sound_list array, so it must be within its bounds. An unknown product
     * type leaves the subtitle unset.
     */
    public static void testSound(final ToolBarBaseActivity activity) {
        final String[] list = activity.getResources().getStringArray(R.array.test_sound_list);
        LinearLayout testSound = (LinearLayout) activity.findViewById(R.id.testSound);
        final ImageView iconImageView = (ImageView) activity.findViewById(R.id.testSoundIconImageView);
        final TextView testSoundSubTextView = (TextView) activity.findViewById(R.id.testSoundSubTextView);
        final ListView testSoundListView = (ListView) activity.findViewById(R.id.testSoundListView);
        final ImageView collapseArrow = (ImageView) activity.findViewById(R.id.arrowImageView);
        testSoundListView.setAdapter(new TestSoundListViewAdapter(activity, list));
        switch (activity.preferenceProvider.getProductType()) {
            case "carina":
                testSoundSubTextView.setText(list[activity.preferenceProvider.getMixAmpEQTestSoundEQ()]);
                break;
            case "boontaeve":
                testSoundSubTextView.setText(list[activity.preferenceProvider.getMixAmpProEQTestSoundEQ()]);
                break;
            case "carbonite":
                testSoundSubTextView.setText(list[activity.preferenceProvider.getHeadsetEQTestSoundEQ()]);
                break;
            default:
                break;
        }
        collapseArrow.setImageResource(R.drawable.chevron_ud);
        activity.setImageViewColorFilter(iconImageView);
        activity.setTextViewProperties(testSoundSubTextView);

        iconImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clip is chosen by comparing the subtitle text to the immersive string.
                // Pausing first stops a clip that is still playing before init loads the new one.
                if (testSoundSubTextView.getText().equals(activity.getResources().getString(R.string.immersive))) {
                    pauseSound();
                    soundPlayer.init(1, "", R.raw.immersive);
                    playSound();
                } else {
                    pauseSound();
                    soundPlayer.init(1, "", R.raw.footsteps);
                    playSound();
                }

                // Stores 0 for immersive and 1 otherwise, matching the list positions the item
                // listener stores.
                switch (activity.preferenceProvider.getProductType()) {
                    case "carina":
                        if (testSoundSubTextView.getText().equals(activity.getResources().getString(R.string.immersive))) {
                            activity.preferenceProvider.setMixAmpEQTestSound(0);
                        }else {
                            activity.preferenceProvider.setMixAmpEQTestSound(1);
                        }
                        break;
                    case "boontaeve":
                        if (testSoundSubTextView.getText().equals(activity.getResources().getString(R.string.immersive))) {
                            activity.preferenceProvider.setMixAmpProEQTestSound(0);
                        }else {
                            activity.preferenceProvider.setMixAmpProEQTestSound(1);
                        }
                        break;
                    case "carbonite":
                        if (testSoundSubTextView.getText().equals(activity.getResources().getString(R.string.immersive))) {
                            activity.preferenceProvider.setHeadsetEQTestSound(0);
                        } else {
                            activity.preferenceProvider.setHeadsetEQTestSound(1);
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        // The list starts collapsed; the header click below toggles it and swaps the arrow icon to
        // match.
        testSoundListView.setVisibility(View.GONE);

        testSound.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (testSoundListView.getVisibility() == View.GONE) {
                    testSoundListView.setVisibility(View.VISIBLE);
                    collapseArrow.setImageResource(R.drawable.chevron_white_down);
                } else {
                    testSoundListView.setVisibility(View.GONE);
                    collapseArrow.setImageResource(R.drawable.chevron_ud);
                }
            }
        });

        testSoundListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Positions 0 and 1 only load a clip and update the subtitle; playback starts from
                // the icon click. Other positions change neither, but the position is still stored
                // below.
                switch (position) {
                    case 0:
                        pauseSound();
                        soundPlayer.init(1, "", R.raw.immersive);
                        testSoundSubTextView.setText(list[position]);
                        break;
                    case 1:
                        pauseSound();
                        soundPlayer.init(1, "", R.raw.footsteps);
                        testSoundSubTextView.setText(list[position]);
                        break;
                }
                switch (activity.preferenceProvider.getProductType()) {
                    case "carina":
                        activity.preferenceProvider.setMixAmpEQTestSound(position);
                        break;
                    case "boontaeve":
                        activity.preferenceProvider.setMixAmpProEQTestSound(position);
                        break;
                    case "carbonite":
                        activity.preferenceProvider.setHeadsetEQTestSound(position);
                        break;
                    default:
                        break;
                }
            }
        });
    }


    /**
     * Creates the shared player through PlaySoundFactory; it must be called before testSound's
     * listeners fire.
     */
    public static void initSoundPlayer(Context context) {
        soundPlayer = new PlaySoundFactory(context).getSoundPlayer(1);
    }

    /**
     * Plays only when a player exists and reports ready; otherwise the call does nothing.
     */
    private static void playSound() {
        if (soundPlayer != null && soundPlayer.isPlayerReady()) {
            soundPlayer.playSound();
        }
    }

    /**
     * Pauses only a player that is currently playing, so it can be called when nothing plays or
     * when the player is null.
     */
    private static void pauseSound() {
        if (soundPlayer != null && soundPlayer.isPlaying()) {
            soundPlayer.pauseSound();
        }
    }

    public static void releaseSoundPlayer() {
        if (soundPlayer != null) {
            if (soundPlayer.isPlaying()) {
                soundPlayer.pauseSound();
            }
            soundPlayer.release();
            soundPlayer = null;
        }
    }
}

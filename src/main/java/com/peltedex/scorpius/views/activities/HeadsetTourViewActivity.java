/*
 * Runs an eight-page headset tour in a ViewPager, picking each page's artwork from the stored
 * headset color code. onCreate reads whether the tour was opened from settings, then builds the
 * page list before handing it to the pager adapter. While pages scroll, the last page swaps the
 * regular button row for a complete button. The next, skip and complete buttons either finish back
 * to the caller, logging analytics on skip and complete, or open the home screen, depending on
 * that settings flag. Back steps one page back until the first page.
 */
package com.peltedex.scorpius.views.activities;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.databinding.ActivityHeadsetTourBinding;
import com.peltedex.scorpius.utils.NavigationUtility;
import com.peltedex.scorpius.views.adapters.ViewPageAdapter;
import com.peltedex.scorpius.views.fragments.TourViewFragment;

import java.util.ArrayList;
import java.util.List;

public class HeadsetTourViewActivity extends ToolBarBaseActivity implements View.OnClickListener {
    private ActivityHeadsetTourBinding binding;
    /**
     * The pages handed to the adapter; getTourFragmentList assigns a brand-new list to this field
     * every time it runs, not only at startup.
     */
    private List<Fragment> tourFragmentList;
    private ViewPageAdapter viewPageAdapter;
    /**
     * Decides the exit path of every button (finish to the caller versus open home) and is also
     * passed into each tour page.
     */
    private boolean isFromSettings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_headset_tour);
        // A missing extra defaults to false, so a plain launch takes the home-screen exit path.
        isFromSettings = getIntent().getBooleanExtra("isFromHeadsetSettings", false);
        renderUIComponent();
    }

    private void renderUIComponent() {
        // initViews must come first because it fills tourFragmentList, which the adapter takes;
        // reversing the order would give the adapter a null list.
        initViews();
        initPagerAdapter();
    }

    private void initViews() {
        getTourFragmentList(preferenceProvider.getPrefHeadsetColor());
        // Gives the binding's click-listener variable this activity; onClick below tells the
        // buttons apart by view id.
        binding.setOnClickListener(this);
        binding.skipButton.setSingleLine();
        binding.skipButton.setAllCaps(true);
        setButtonProperties(binding.completeButton);
        setButtonProperties(binding.nextButton);

    }

    private void initPagerAdapter() {
        viewPageAdapter = new ViewPageAdapter(getSupportFragmentManager(), tourFragmentList);
        binding.tourViewpager.setAdapter(viewPageAdapter);
        binding.viewPagerIndicator.setupWithViewPager(binding.tourViewpager, true);
        binding.tourViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // ViewPager reports the leftmost visible page here on every scroll step, so with 8
                // pages only index 7 shows the complete button; dragging from 7 back toward 6
                // already reports 6 and restores the regular row. The page count comes from
                // rebuilding the whole list on each callback.
                if (position == getTourFragmentList(preferenceProvider.getPrefHeadsetColor()).size() - 1) {
                    binding.buttonLayout.setVisibility(View.GONE);
                    binding.completeButton.setVisibility(View.VISIBLE);
                } else {
                    binding.buttonLayout.setVisibility(View.VISIBLE);
                    binding.completeButton.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Starts from the blue drawables, overrides them for color code 10 or for any code other than
     * 1, then creates the pages numbered 1 to 8. Each page gets an asset .webp name, the chosen
     * drawable, localized title and description strings, and the settings flag. The result is
     * stored in tourFragmentList and returned, so callers that only need the size still rebuild
     * every page.
     */
    private List<Fragment> getTourFragmentList(int color) {
        int welcomeIcon = R.drawable.headset_blue;
        int multiSourceMix = R.drawable.headset_multi_source_mixing_blue;
        int switchModeIcon = R.drawable.headset_switching_modes;
        int volumeControllIcon = R.drawable.headset_volume_control_blue;
        int voiceAndGamingBalancingIcon = R.drawable.headset_game_voice_balancing_blue;
        int bluetoothControlIcon = R.drawable.headset_bluetooth_control_blue;
        int microphoneIcon = R.drawable.headset_microphone_blue;

        tourFragmentList = new ArrayList<>();
        // 10 is the black headset, 1 the blue one, anything else the white one
        switch (color) {
            case 10:
                welcomeIcon = R.drawable.headset_black;
                multiSourceMix = R.drawable.headset_multi_source_mixing_black;
                switchModeIcon = R.drawable.headset_switching_modes_black;
                volumeControllIcon = R.drawable.headset_volume_control_black;
                voiceAndGamingBalancingIcon = R.drawable.headset_game_voice_balancing_black;
                bluetoothControlIcon = R.drawable.headset_bluetooth_control_black;
                microphoneIcon = R.drawable.headset_microphone_black;
                break;
            case 1:
                break;
            default:
                welcomeIcon = R.drawable.headset_white;
                multiSourceMix = R.drawable.headset_multi_source_mixing_white;
                // The white set keeps the unsuffixed switching-modes drawable and, two lines
                // below, an unsuffixed game-voice drawable rather than white-named ones.
                switchModeIcon = R.drawable.headset_switching_modes;
                volumeControllIcon = R.drawable.headset_volume_control_white;
                voiceAndGamingBalancingIcon = R.drawable.headset_game_voice_balancing;
                bluetoothControlIcon = R.drawable.headset_bluetooth_control_white;
                microphoneIcon = R.drawable.headset_microphone_white;
                break;
        }

        tourFragmentList.add(TourViewFragment.getTourViewFragment(1, "headset.webp", welcomeIcon, getString(R.string.welcome), getString(R.string.headset_welcome_description), isFromSettings));
        tourFragmentList.add(TourViewFragment.getTourViewFragment(2, "headset_multi_source_mixing.webp", multiSourceMix, getString(R.string.multi_source_mixing), getString(R.string.multi_source_description), isFromSettings));
        tourFragmentList.add(TourViewFragment.getTourViewFragment(3, "headset_switching_modes.webp", switchModeIcon, getString(R.string.switching_modes), getString(R.string.switch_mode_description), isFromSettings));
        tourFragmentList.add(TourViewFragment.getTourViewFragment(4, "volume_control.webp", volumeControllIcon, getString(R.string.volume_control_normal), getString(R.string.volume_control_derscription), isFromSettings));
        tourFragmentList.add(TourViewFragment.getTourViewFragment(5, "headset_gaming_and_voice_balancing.webp", voiceAndGamingBalancingIcon, getString(R.string.gaming_and_voice_balancing), getString(R.string.gaming_and_voice_description), isFromSettings));
        tourFragmentList.add(TourViewFragment.getTourViewFragment(6, "headset_bluetooth_control.webp", bluetoothControlIcon, getString(R.string.bluetooth_control), getString(R.string.bluetooth_control_description), isFromSettings));
        tourFragmentList.add(TourViewFragment.getTourViewFragment(7, "headset_microphone.webp", microphoneIcon, getString(R.string.microphone), getString(R.string.headset_microphone_description), isFromSettings));
        // The eighth page uses the same drawable for every color code.
        tourFragmentList.add(TourViewFragment.getTourViewFragment(8, "profile.webp", R.drawable.headset_profile_eq, getString(R.string.profile_custom_eq), getString(R.string.profile_custom_eq_description), isFromSettings));
        return tourFragmentList;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.nextButton:
                // getItem(1) is the next index: from index 6 it moves to 7, but from index 7 the
                // check 8 < 8 fails and the tour ends, finishing when opened from settings and
                // opening home otherwise.
                if (getItem(1) < getTourFragmentList(preferenceProvider.getPrefHeadsetColor()).size())
                    binding.tourViewpager.setCurrentItem(getItem(1), true);
                else if (isFromSettings) {
                    finish();
                } else
                    NavigationUtility.goToHomeActivity(this, preferenceProvider.getProductType(), null);
                break;
            case R.id.skipButton:
                if (isFromSettings) {
                    Bundle bundle = new Bundle();
                    // Logs the title of the page the user skipped from, taken at the pager's
                    // current index in tourFragmentList; the cast holds because
                    // getTourFragmentList only adds TourViewFragment instances.
                    bundle.putString("settings_take_tour", ((TourViewFragment) tourFragmentList.get(binding.tourViewpager.getCurrentItem())).getTitle());
                    shareDataForAnalytics("settings", bundle);
                    finish();
                } else {
                    NavigationUtility.goToHomeActivity(this, preferenceProvider.getProductType(), null);
                }
                break;
            case R.id.completeButton:
                if (isFromSettings) {
                    Bundle bundle = new Bundle();
                    // The fixed value Complete separates finishing the tour from skipping, which
                    // logs a page title instead.
                    bundle.putString("settings_take_tour", "Complete");
                    shareDataForAnalytics("settings", bundle);
                    finish();
                } else {
                    NavigationUtility.goToHomeActivity(this, preferenceProvider.getProductType(), null);
                }
                break;
        }
    }


    /**
     * Offsets the pager's current index by i, +1 for next and -1 for back; there is no clamping,
     * so callers check bounds themselves.
     */
    private int getItem(int i) {
        return binding.tourViewpager.getCurrentItem() + i;
    }

    @Override
    public void onBackPressed() {
        // Only the first page lets back leave the activity; any other page moves one page back
        // instead.
        if (binding.tourViewpager.getCurrentItem() == 0) {
            super.onBackPressed();
        } else {
            //Go to previous page when press the back button
            binding.tourViewpager.setCurrentItem(getItem(-1), true);
        }
    }
}

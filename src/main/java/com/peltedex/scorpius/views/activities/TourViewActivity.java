/*
 * Runs a seven-page swipeable tour of headset features, where each page is a TourViewFragment
 * built from an image, a title and a description. onCreate reads whether the tour was opened from
 * headset settings, builds the page list and attaches it to the pager through ViewPageAdapter. The
 * page list lives in tourFragmentList, and getTourFragmentList replaces it on every call. The
 * settings flag decides where skip, next and complete lead: from settings they close the activity
 * with finish(), and skip and complete also log an analytics event first; otherwise they go on to
 * the home screen.
 */
package com.peltedex.scorpius.views.activities;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.databinding.ActivityTourBinding;
import com.peltedex.scorpius.utils.NavigationUtility;
import com.peltedex.scorpius.views.adapters.ViewPageAdapter;
import com.peltedex.scorpius.views.fragments.TourViewFragment;

import java.util.ArrayList;
import java.util.List;

public class TourViewActivity extends ToolBarBaseActivity implements View.OnClickListener {

  private ActivityTourBinding binding;
  private List<Fragment> tourFragmentList;
  /**
   * True when the activity was started with the isFromHeadsetSettings extra, and false when that
   * extra is absent.
   */
  private boolean isFromSettings;

  @Override
  protected void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_tour);
    isFromSettings = getIntent().getBooleanExtra("isFromHeadsetSettings", false);
    initViews();
    initPagerAdapter();
  }

  private void initViews() {
    // Fills tourFragmentList before initPagerAdapter reads it, so initViews has to run first in
    // onCreate or the adapter would get a null list.
    getTourFragmentList(preferenceProvider.getPrefHeadsetColor());
    binding.setOnClickListener(this);
    binding.skipButton.setSingleLine();
    binding.skipButton.setAllCaps(true);
    setButtonProperties(binding.completeButton);
    setButtonProperties(binding.nextButton);
  }

  private void initPagerAdapter() {
    final ViewPageAdapter pageAdapter = new ViewPageAdapter(getSupportFragmentManager(), tourFragmentList);
    binding.tourViewpager.setAdapter(pageAdapter);
    binding.viewPagerIndicator.setupWithViewPager(binding.tourViewpager, true);
    binding.tourViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {
        // On the last page only the complete button is shown
        final int count = getTourFragmentList(preferenceProvider.getPrefHeadsetColor()).size();
        // The rebuilt list always has seven pages, so count is 7. Position 6 hides the button row
        // and shows complete, and positions 0 to 5 show the row and hide complete.
        if (position == count - 1) {
          binding.buttonLayout.setVisibility(View.GONE);
          binding.completeButton.setVisibility(View.VISIBLE);
        } else {
          binding.buttonLayout.setVisibility(View.VISIBLE);
          binding.completeButton.setVisibility(View.GONE);
        }
      }

      @Override
      public void onPageSelected(final int position) {
      }

      @Override
      public void onPageScrollStateChanged(final int state) {
      }
    });
  }

  /**
   * Uses the white drawables unless the stored headset color is 1, which swaps every image for its
   * blue variant. It then adds the pages in display order, numbered 1 to 7, each carrying the
   * settings flag. Each call creates new fragment instances and overwrites tourFragmentList with
   * them as well as returning the list.
   */
  private List<Fragment> getTourFragmentList(final int color) {
    tourFragmentList = new ArrayList<>();
    @DrawableRes int thumbStickImage = R.drawable.thumbstick_white;
    @DrawableRes int eqProfileImage = R.drawable.eq_profile_white;
    @DrawableRes int microphoneImage = R.drawable.microphone_white;
    @DrawableRes int mixingSourceImage = R.drawable.mixing_sources_white;
    @DrawableRes int sourceImage = R.drawable.source_selection_white;
    @DrawableRes int headSetImage = R.drawable.headset_white;
    if (color == 1) {
      headSetImage = R.drawable.headset_blue;
      sourceImage = R.drawable.source_selection_blue;
      mixingSourceImage = R.drawable.mixing_sources_blue;
      microphoneImage = R.drawable.microphone_blue;
      eqProfileImage = R.drawable.eq_profile_blue;
      thumbStickImage = R.drawable.thumbstick_blue;
    }
    tourFragmentList.add(TourViewFragment.getTourViewFragment(1, "headset",
        headSetImage, getString(R.string.welcome), getString(R.string.welcome_description), isFromSettings));
    tourFragmentList.add(TourViewFragment.getTourViewFragment(2, "mixing_sources.png",
        sourceImage, getString(R.string.source_selection), getString(R.string.source_selection_description), isFromSettings));
    tourFragmentList.add(TourViewFragment.getTourViewFragment(3, "source_selection.png",
        mixingSourceImage, getString(R.string.mixing_sources), getString(R.string.mixing_sources_description), isFromSettings));
    tourFragmentList.add(TourViewFragment.getTourViewFragment(4, "microphone.png",
        microphoneImage, getString(R.string.microphones), getString(R.string.microphone_description), isFromSettings));
    tourFragmentList.add(TourViewFragment.getTourViewFragment(5, "eq_profile.png",
        eqProfileImage, getString(R.string.source_selection), getString(R.string.eq_profiles_description), isFromSettings));
    tourFragmentList.add(TourViewFragment.getTourViewFragment(6, "thumbstick.png",
        thumbStickImage, getString(R.string.thumbstick_music), getString(R.string.thumbstick_music_description), isFromSettings));
    tourFragmentList.add(TourViewFragment.getTourViewFragment(7, "thumbstick.png",
        thumbStickImage, getString(R.string.thumbstick_phone), getString(R.string.thumbstick_phone_description), isFromSettings));
    return tourFragmentList;
  }

  @Override
  public void onClick(final View view) {
    switch (view.getId()) {
      case R.id.skipButton:
        // From settings, the title of the page being viewed is sent as the settings_take_tour
        // analytics value before the activity closes. Otherwise the tour leads to the home screen
        // for the stored product type.
        if (isFromSettings) {
          final Bundle bundle = new Bundle();
          bundle.putString("settings_take_tour",
              ((TourViewFragment) tourFragmentList.get(binding.tourViewpager.getCurrentItem())).getTitle());
          shareDataForAnalytics("settings", bundle);
          finish();
        } else
          NavigationUtility.goToHomeActivity(this, preferenceProvider.getProductType(), null);
        break;
      case R.id.nextButton:
        // Moves forward while a next page exists. From index 5, getItem(1) is 6 and 6 < 7, so the
        // pager animates to the last page. From index 6 it is 7, so the tour ends the way skip
        // does but without the analytics event.
        if (getItem(1) < getTourFragmentList(preferenceProvider.getPrefHeadsetColor()).size())
          binding.tourViewpager.setCurrentItem(getItem(1), true);
        else if (isFromSettings)
          finish();
        else
          NavigationUtility.goToHomeActivity(this, preferenceProvider.getProductType(), null);
        break;
      case R.id.completeButton:
        if (isFromSettings) {
          final Bundle bundle = new Bundle();
          // Complete sends the fixed value Complete rather than the title of a page.
          bundle.putString("settings_take_tour", "Complete");
          shareDataForAnalytics("settings", bundle);
          finish();
        } else
          NavigationUtility.goToHomeActivity(this, preferenceProvider.getProductType(), null);
        break;
      default:
        break;
    }
  }

  /**
   * Returns the pager index at the given offset from the current item.
   */
  private int getItem(final int tourFragment) {
    // Adds the offset to the current item without a bounds check. Next keeps it in range by
    // comparing with the list size, and back only passes -1 when the current item is above 0.
    return binding.tourViewpager.getCurrentItem() + tourFragment;
  }

  @Override
  public void onBackPressed() {
    // On the first page, back leaves the activity as usual; on any later page it steps back one
    // page instead.
    if (binding.tourViewpager.getCurrentItem() == 0) {
      super.onBackPressed();
    } else {
      binding.tourViewpager.setCurrentItem(getItem(-1), true);
    }
  }
}

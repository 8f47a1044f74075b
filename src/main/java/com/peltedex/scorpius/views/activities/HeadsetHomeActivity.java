/*
 * Runs the headset home screen. It lists the stored headset profiles, shows battery, volume and
 * transmitter status, and shows summaries for the microphone, equalizer and mixer modules. On
 * resume it loads profiles from the server or the database, and once a connected device is
 * confirmed it creates the device managers and requests data; the answers come back through the
 * listener callbacks implemented here. Selecting a profile starts a chain of headset writes in
 * which each set-callback issues the next command, steered by callingMicrophoneCommandType.
 * Failures restore the previous profile, and a loader view blocks clicks while work is pending.
 */
package com.peltedex.scorpius.views.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.carbonitemanagers.CPPHeadsetHomeManager;
import com.peltedex.scorpius.carbonitemanagers.CPPHeadsetProfileManager;
import com.peltedex.scorpius.centurionastromanagers.CPPConfigAstroManager;
import com.peltedex.scorpius.centurionastromanagers.CPPQuickControlsManager;
import com.peltedex.scorpius.data.database.entity.HeadsetEQProfile;
import com.peltedex.scorpius.data.database.entity.HeadsetProfile;
import com.peltedex.scorpius.databinding.ActivityHomeBinding;
import com.peltedex.scorpius.listener.DeviceConnectionListener;
import com.peltedex.scorpius.elvoro.ElvoroManager;
import com.peltedex.scorpius.model.MixingSourceModel;
import com.peltedex.scorpius.retrofit.model.request.HeadsetProfileChecksumRequestModel;
import com.peltedex.scorpius.retrofit.model.request.HeadsetProfileUUIDRequestModel;
import com.peltedex.scorpius.retrofit.model.response.OTAUpdateResponse;
import com.peltedex.scorpius.retrofit.network.NetworkResponseCallback;
import com.peltedex.scorpius.utils.ConfigurationUtility;
import com.peltedex.scorpius.utils.NavigationUtility;
import com.peltedex.scorpius.utils.UUIDGenerator;
import com.peltedex.scorpius.utils.Utility;
import com.peltedex.scorpius.utils.constants.AppConstants;
import com.peltedex.scorpius.utils.views.BlurBehind;
import com.peltedex.scorpius.viewmodel.HeadsetEQProfileListActivityViewModel;
import com.peltedex.scorpius.viewmodel.HeadsetFWUpdateAvailableViewModel;
import com.peltedex.scorpius.viewmodel.HeadsetMixerViewModel;
import com.peltedex.scorpius.viewmodel.HeadsetProfileViewModel;
import com.peltedex.scorpius.viewmodel.HomeActivityViewModel;
import com.peltedex.scorpius.viewmodel.QuickControlViewModel;
import com.peltedex.scorpius.views.activities.quickcontrols.QuickControlBatteryActivity;
import com.peltedex.scorpius.views.activities.quickcontrols.QuickControlTransmitterActivity;
import com.peltedex.scorpius.views.activities.quickcontrols.QuickControlVolumeActivity;
import com.peltedex.scorpius.views.activities.settings.SettingsActivity;
import com.peltedex.scorpius.views.adapters.HeadsetHomeProfileAdapter;
import com.peltedex.scorpius.views.adapters.HeadsetModuleAdapter;
import com.peltedex.scorpius.views.callback.CPPHeadsetHomeListener;
import com.peltedex.scorpius.views.callback.CPPHeadsetProfileManagerListener;
import com.peltedex.scorpius.views.callback.OnBlurCompleteListener;
import com.peltedex.scorpius.views.callback.OnModuleItemHeightListener;
import com.peltedex.scorpius.views.callback.OnProfileItemHeightListener;
import com.peltedex.scorpius.views.callback.QuickControlListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.garnelix.ue.centurion.cpp.device.ICPPDevice;
import com.garnelix.ue.centurion.cpp.devicedata.HeadsetEQInfo;
import com.garnelix.ue.centurion.cpp.devicedata.HeadsetMicrophoneInfo;
import com.garnelix.ue.centurion.cpp.devicedata.QuickControlTransmitterInfo;
import com.garnelix.ue.centurion.cpp.devicedata.TransmitterConnectionStatus;
import com.garnelix.ue.centurion.devicedata.DeviceType;
import com.garnelix.ue.centurion.eq.EQProfile;
import com.garnelix.ue.centurion.eq.HeadsetEQSetting;
import com.garnelix.ue.centurion.profile.HeadsetProfileUUID;
import com.garnelix.ue.centurion.volume.VolumeInfo;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

/**
 * This class is used to display list of profiles of headset
 */
public class HeadsetHomeActivity extends ToolBarBaseActivity implements QuickControlListener,
    CPPHeadsetHomeListener,
    HeadsetHomeProfileAdapter.OnItemClickListener,
    View.OnClickListener,
    CPPHeadsetProfileManagerListener, NetworkResponseCallback,
    OnModuleItemHeightListener, OnProfileItemHeightListener,
    DeviceConnectionListener, CPPConfigAstroManager.CPPConfigAstroManagerListener {

  /**
   * Static so its value outlives a single activity instance; onResume compares it with the current
   * layout direction to detect a language switch that requires restarting the screen.
   */
  private static boolean isRtlValue;
  private String TAG = HeadsetHomeActivity.class.getSimpleName();
  /**
   * Read from the launch intent; it chooses between the slide and the fade entry animations in
   * onCreate.
   */
  private boolean isFromSettings = false;
  /**
   * True while the profile list is hidden. It is passed to child screens as
   * "is_profile_list_collapsed", and setHomeRecyclerViewHeight writes it back whenever the list
   * height is recomputed.
   */
  private boolean isProfileListCollapsed;
  /**
   * Initialization of binding used to bind view with data or pass data to view to show at UI
   */
  private ActivityHomeBinding binding;

  /**
   * Initialization of bottom sheet dialog for adding new profile
   */
  private BottomSheetDialog bottomSheetDialog;
  /**
   * Dialogs of the rating flow: the first question, the improvement request and the store rating.
   * Each is rebuilt from its layout every time its sheet is shown.
   */
  private BottomSheetDialog bottomSheetFeedbackDialog;
  private BottomSheetDialog bottomSheetImproveDialog;
  private BottomSheetDialog bottomSheetRateUsDialog;

  /**
   * Initialization of edittext used for getting input from user as profile name
   */
  private EditText editTextAddProfile;
  /**
   * Behavior of the layout's feedback sheet; each rating dialog method collapses it first if it is
   * expanded.
   */
  private BottomSheetBehavior bottomSheetBehavior;

  /**
   * Initialization of adapter used to show the list of profiles at UI
   */
  private HeadsetHomeProfileAdapter headsetHomeProfileAdapter;
  /**
   * Adapter for the three module rows, fed by the parallel name, description and icon lists built
   * in getRecyclerViewData.
   */
  private HeadsetModuleAdapter headsetModuleAdapter;
  private HomeActivityViewModel homeActivityViewModel;
  private HeadsetProfileViewModel headsetProfileViewModel;
  private QuickControlViewModel quickControlViewModel;
  private HeadsetEQProfileListActivityViewModel headsetEqProfileListActivityViewModel;
  private HeadsetMixerViewModel headsetMixerViewModel;
  private HeadsetFWUpdateAvailableViewModel headsetFwUpdateAvailableViewModel;

  /**
   * Initialization of variables to use from viewmodel
   */
  private HeadsetProfile activeHeadsetProfile;
  private HeadsetEQProfile activeHeadsetEqProfile;
  /**
   * The EQ list LiveData observed last, kept so its observer can be detached before the next one
   * is attached.
   */
  private LiveData<List<HeadsetEQProfile>> allEQProfileData;
  /**
   * Mix balance in percent; 50 is an even split, and it is also the value loaded while no headset
   * is connected.
   */
  private int headsetMixValue = 50;
  private List<MixingSourceModel> mixingSourceList;
  /**
   * Starts at 100 so the full battery icon shows until onGetBatteryInfo reports a real level.
   */
  private int battery = 100;
  private String sourceADeviceName;
  private String sourceBDeviceName;
  /**
   * Pixel height given to the profile list container; setModuleItemHeight adds it to the
   * module-based peek height of the configuration sheet.
   */
  private int profileRecyclerViewHeight;

  /**
   * Latest profile list emitted by the database; used for duplicate-name checks, UUID matching,
   * the "Custom N" naming and the ten-profile limit.
   */
  private List<HeadsetProfile> profilesList = new ArrayList<>();
  private ArrayList<String> moduleNameList;
  private ArrayList<String> moduleDescriptionList;
  private ArrayList<Integer> moduleIconList;
  /**
   * itemHeight is one module row's height and profileItemHeight one profile row's height, both
   * reported back through the height listeners; deviceHeight is the cached screen height.
   */
  private int itemHeight;
  private int profileItemHeight;
  private int deviceHeight;


  /**
   * UUID info last read from the headset, kept so onActivityResult can upload it after the
   * new-profile screen returns a profile.
   */
  private HeadsetProfileUUID headsetProfileUUID;

  /**
   * Initialization of variables for firmware
   */
  private int boomNoiseGateValue;
  private int internalNoiseGateValue;
  private int boomSideToneValue;
  private int internalSideToneValue;
  /**
   * One above the largest stored profile id, set by the max-id observer; it stays 0 while the
   * table is empty and supplies the id of every new profile.
   */
  private int nextHeadsetProfileId;
  /**
   * Snapshot of the active profile and its list position, taken before a selection changes so
   * revertToPreviouslyActiveProfile can restore it when a headset command fails.
   */
  private int previousActiveProfilePosition;
  private HeadsetProfile previousActiveHeadsetProfile;
  private int activeHeadsetProfilePosition;
  /**
   * Set when a rollback UUID command is sent, so a second failure does not start another rollback;
   * each new profile tap clears it.
   */
  private boolean isDataRollBacked;
  /**
   * Set once the new-profile screen has returned; together with checkingNewProfile it stops
   * onGetHeadsetProfileUUID from opening that screen again.
   */
  private boolean isFromNewProfile;
  /**
   * Checksum stored with the database profile whose UUID matches the headset;
   * onGetHeadsetProfilesInfo compares the headset checksum against it.
   */
  private long lastChecksumCorrespondstoUUID;
  private boolean isProfileNameAlreadyExisting;
  private String loggedUserId;
  /**
   * Size of the EQ profile table, forwarded to the new-profile screen.
   */
  private int eqProfileListCount;
  /**
   * Set when a preset EQ mode is read from the headset; the observer in getEQProfileForMode acts
   * only while it is true and then clears it, so one read causes one update.
   */
  private boolean eqProfileDataFetched = false;
  /**
   * True between onPause and onResume; it blocks navigation on disconnect and the EQ-id reset
   * while the screen is hidden.
   */
  private boolean isPause;
  /**
   * Ensures the battery analytics event is sent once per activity instance.
   */
  private boolean isBatteryEventSent;
  /**
   * Re-armed in onResume and cleared on the first disconnect or failed reconnection, so at most
   * one navigation to device selection happens per resume.
   */
  private boolean onDeviceDisconnected = true;

  /**
   * True while the new-profile or delete-profile screen is open for a result.
   */
  private boolean checkingNewProfile = false;
  private int headsetVolume = 0;
  /**
   * Chooses the microphone targeted by the noise gate and sidetone commands: 0 for internal, 1 for
   * boom, -1 for none. The set-callbacks advance it to walk the chain of microphone writes.
   */
  private int callingMicrophoneCommandType = -1;
  private int activeAudioMixIndex = 1;
  /**
   * Derived from the microphone status list; decides whether the microphone row shows the boom
   * values or the internal ones.
   */
  private boolean isBoomMicConnected;

  /**
   * Builds the screen in a fixed order: toolbar, views, view models, module data and then the
   * adapters. setAdapter reads the lists that getRecyclerViewData creates, so those two calls must
   * stay in this order. Requests to the device start from onResume through checkBluetoothEnabled.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_home);
    binding = DataBindingUtil.setContentView(this, R.layout.activity_home);

    isFromSettings = getIntent().getBooleanExtra("isFromSettings", false);
    isProfileListCollapsed = getIntent()
        .getBooleanExtra("is_profile_list_collapsed", true);

    // Coming back from settings slides the screen in from the left; any other entry fades it in.
    if (isFromSettings) {
      overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    } else {
      overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    configureToolbar();
    initComponents();
    setDeviceIcon();
    initViewModel();

    getRecyclerViewData();
    setAdapter();
    setProfileAdapter();
    setupElvoro();
    // A non-empty user id routes profile changes through the sync server; an empty one keeps them
    // in the local database only.
    loggedUserId = preferenceProvider.getUserId();

    // Recorded here so onResume can tell whether the layout direction changed while this instance
    // existed.
    isRtlValue = isRTL();

  }

  /**
   * Sets up the views that need no device data. It hides the mixing-source controls, shows the
   * transmitter icon, sets the initial quick-control state, sizes the configuration sheet and the
   * profile list from the collapse flag, and installs the settings and back handlers.
   */
  private void initComponents() {
    bottomSheetBehavior = BottomSheetBehavior.from(binding.feedbackBottomSheet);
    binding.homeScreenLayout.quickControlsLayout.mixingSourceProgressBar.setVisibility(View.GONE);
    binding.homeScreenLayout.quickControlsLayout.btnMixingSources.setVisibility(View.GONE);
    binding.homeScreenLayout.quickControlsLayout.transmitter.setVisibility(View.VISIBLE);
    setPreferredHeadsetImage();
    initQuickControls();

    // The screen height is measured only when nothing is stored yet and is reused afterwards;
    // setHomeRecyclerViewHeight reads the stored value, so it must exist before the list is sized.
    if (preferenceProvider.getDeviceHeight() == 0) {
      deviceHeight = getResources().getDisplayMetrics().heightPixels; // actual screen height of device
      preferenceProvider.setDeviceHeight(deviceHeight);
    } else {
      deviceHeight = preferenceProvider.getDeviceHeight();
    }

    setBottomSheetMaxHeight(deviceHeight, binding.homeScreenLayout.configBottomSheet,
        binding.homeScreenLayout.nestedScrollView);

    // Arrow rotation 0 marks the collapsed list and 180 the expanded one; the list visibility
    // follows the same flag.
    if (isProfileListCollapsed) {
      binding.homeScreenLayout.profileCollapseLayout.profileCollapseArrow.setRotation(0);
      setHomeRecyclerViewHeight(isProfileListCollapsed);
      binding.homeScreenLayout.profileRecyclerview.setVisibility(View.GONE);
    } else {
      binding.homeScreenLayout.profileCollapseLayout.profileCollapseArrow.setRotation(180);
      setHomeRecyclerViewHeight(isProfileListCollapsed);
      binding.homeScreenLayout.profileRecyclerview.setVisibility(View.VISIBLE);
    }

    binding.homeScreenLayout.profileCollapseLayout.setOnClickListener(this);

    btnSettings.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // While the loader is visible, the click handlers in this class return early, so no other
        // screen opens during a pending command or sync.
        if (binding.homeScreenLayout.loadGifview.isShown()) {
          return;
        }
        Log.d(TAG, "firmware upgrade version: " + preferenceProvider.getCurrentHeadsetFirmwareVersion());
        Log.d(TAG, "firmware upgrade version: " + preferenceProvider.getUpgradeHeadsetFirmwareVersion());

        startActivity(new Intent(HeadsetHomeActivity.this, SettingsActivity.class).putExtra(
            "is_profile_list_collapsed", isProfileListCollapsed));
      }
    });

    backButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (binding.homeScreenLayout.loadGifview.isShown()) {
          return;
        }
        // Device selection is told that the device disconnected and that it is entered as if from
        // the welcome screen.
        Intent intent = new Intent();
        intent.putExtra("OnDeviceDisconnected", true);
        intent.putExtra("isFromWelcomeScreen", true);
        NavigationUtility.goToSelectDeviceActivity(HeadsetHomeActivity.this,
            preferenceProvider.getProductType(), intent, false);
      }
    });

    setGIFImageViewProperties(binding.homeScreenLayout.loadGifview);
  }

  /**
   * Computes the profile list container height and then recomputes the sheet peek. Collapsed, the
   * height is WRAP_CONTENT. Expanded with a known row height h, fewer than five profiles give h ×
   * (count + 2); five or more, or an empty list, give h × 6. For example, h = 100 with 3 profiles
   * gives 500, and with 8 profiles gives 600. With no row height yet and a stored screen height of
   * 2000, the result is 2000 × 0.51 = 1020, times 0.75 = 765.
   */
  private void setHomeRecyclerViewHeight(boolean isCollapsed) {
    isProfileListCollapsed = isCollapsed;
    // 51 % of the device height; 75 % of it is used when the profile item height is not known yet
    int profileAreaHeight = (int) (preferenceProvider.getDeviceHeight() * 0.51);

    if (isCollapsed) {
      binding.homeScreenLayout.profileRecyclerviewLyt.getLayoutParams().height = ViewGroup.LayoutParams.WRAP_CONTENT;
      // In the collapsed case the stored height is the WRAP_CONTENT constant, -2, so the peek
      // computed next consists almost entirely of the module part.
      profileRecyclerViewHeight = binding.homeScreenLayout.profileRecyclerviewLyt
          .getLayoutParams().height;
    } else {
      //profileItemHeight is height of each item of profile item
      if (profileItemHeight > 0) {
        if (profilesList != null &&
            profilesList.size() > 0 &&
            profilesList.size() < 5) {
          profileRecyclerViewHeight = profileItemHeight * (profilesList.size() + 2);
        } else {
          profileRecyclerViewHeight = profileItemHeight * 6;
        }
      } else {
        profileRecyclerViewHeight = (int) (profileAreaHeight * 0.75);
      }
      binding.homeScreenLayout.profileRecyclerviewLyt.getLayoutParams().height =
          profileRecyclerViewHeight;
    }
    // The peek depends on the profile list height, so it is recomputed after every change made
    // here.
    setModuleItemHeight(itemHeight);
  }

  /* Set up Quick Controls initially */
  private void initQuickControls() {
    binding.homeScreenLayout.quickControlsLayout.setOnClickListener(this);
    // Shows the default battery level and a zero volume with the mute icon until the headset
    // reports real values.
    fillBatteryLevel(battery);
    setQuickControlVolumeProgress(0);
  }

  // Update the Transmitter mode (PC or Console)
  private void setQuickControlTransmitterMode(int transmitterMode) {
    // Host type 0 and host type 1 each pick one transmitter icon; any other value leaves the
    // current icon unchanged.
    switch (transmitterMode) {
      case 0:
        binding.homeScreenLayout.quickControlsLayout.transmitter.setImageResource(R.drawable.ic_pc_mode);
        break;
      case 1:
        binding.homeScreenLayout.quickControlsLayout.transmitter.setImageResource(R.drawable.ic_console_mode);
        break;
    }
  }

  /* Update the Volume Progress based on Current Percentage  */
  private void setQuickControlVolumeProgress(int currentVolumePercentage) {
    binding.homeScreenLayout.quickControlsLayout.volumeProgressBar.setProgress(currentVolumePercentage);
    // Icon bands: 0 shows mute, 1 to 50 shows the first level and anything above 50 the second;
    // for example, 35 gives level one and 80 gives level two.
    if (currentVolumePercentage == 0) {
      binding.homeScreenLayout.quickControlsLayout.btnVolume.setCompoundDrawablesWithIntrinsicBounds(
          R.drawable.volume_mute, 0,
          0, 0);
    } else if (currentVolumePercentage <= 50) {
      binding.homeScreenLayout.quickControlsLayout.btnVolume.setCompoundDrawablesWithIntrinsicBounds(
          R.drawable.volume_level_1, 0,
          0, 0);
    } else {
      binding.homeScreenLayout.quickControlsLayout.btnVolume.setCompoundDrawablesWithIntrinsicBounds(
          R.drawable.volume_level_2, 0,
          0, 0);
    }
  }

  /* Set the current volume Mute status */
  private void setQuickControlMuteStatus() {
    // The bar is drawn empty while muted; the stored headsetVolume is left unchanged.
    binding.homeScreenLayout.quickControlsLayout.volumeProgressBar.setProgress(0);
    binding.homeScreenLayout.quickControlsLayout.btnVolume.setCompoundDrawablesWithIntrinsicBounds(
        R.drawable.volume_mute, 0,
        0, 0);
  }

  /**
   * Each view model is scoped to this activity, so the provider returns the same instance across
   * configuration changes. Three of them are initialised right after being obtained.
   */
  private void initViewModel() {
    homeActivityViewModel = new ViewModelProvider(HeadsetHomeActivity.this).get(
        HomeActivityViewModel.class);
    quickControlViewModel = new ViewModelProvider(HeadsetHomeActivity.this).get(
        QuickControlViewModel.class);
    headsetProfileViewModel = new ViewModelProvider(HeadsetHomeActivity.this).get(
        HeadsetProfileViewModel.class);
    headsetProfileViewModel.init();
    headsetEqProfileListActivityViewModel = new ViewModelProvider(HeadsetHomeActivity.this).get(
        HeadsetEQProfileListActivityViewModel.class);
    headsetEqProfileListActivityViewModel.init();
    headsetMixerViewModel = new ViewModelProvider(HeadsetHomeActivity.this).get(
        HeadsetMixerViewModel.class);
    headsetMixerViewModel.init();
    headsetFwUpdateAvailableViewModel = new ViewModelProvider(
        HeadsetHomeActivity.this).get(
        HeadsetFWUpdateAvailableViewModel.class);
  }

  /* Sets battery level icon on homescreen as per battery percentage */
  private void fillBatteryLevel(int batteryPercentage) {
    // Bands: 0–10 empty, 11–25 one bar, 26–50 two bars, 51–75 three bars. Every other value,
    // including negatives and anything above 75, shows the full icon; for example, 60 shows three
    // bars.
    if (batteryPercentage >= 0 && batteryPercentage <= 10) {
      binding.homeScreenLayout.quickControlsLayout.battery.setImageResource(
          R.drawable.battery_empty);
    } else if (batteryPercentage > 10 && batteryPercentage <= 25) {
      binding.homeScreenLayout.quickControlsLayout.battery.setImageResource(
          R.drawable.battery_1);

    } else if (batteryPercentage > 25 && batteryPercentage <= 50) {
      binding.homeScreenLayout.quickControlsLayout.battery.setImageResource(
          R.drawable.battery_2);
    } else if (batteryPercentage > 50 && batteryPercentage <= 75) {
      binding.homeScreenLayout.quickControlsLayout.battery.setImageResource(
          R.drawable.battery_3);
    } else {
      binding.homeScreenLayout.quickControlsLayout.battery.setImageResource(
          R.drawable.battery_full);
    }
  }

  /**
   * Method to check the Headset mode and set respective image to headset image
   */
  private void setPreferredHeadsetImage() {
    ConfigurationUtility.setHomeScreenHeadsetImageBasedOnDeviceColor(HeadsetHomeActivity.this,
        preferenceProvider, binding.homeScreenLayout.headsetImageView);
  }


  /**
   * <code>getHeadsetProfileList()</code> is used to get list of profiles from database and set it
   * to variable firmwareProfileList from observer Observer is used to monitor change of data in
   * list
   */
  private void getHeadsetProfileList() {
    // Earlier observers are removed first because this method runs on every resume and after every
    // network callback; otherwise each call would add one more observer and repeat the work on
    // every emission.
    headsetProfileViewModel.getHeadsetProfileLiveData().removeObservers(HeadsetHomeActivity.this);
    headsetProfileViewModel.getHeadsetProfileLiveData().observe(HeadsetHomeActivity.this, (firmwareProfileList) -> {
      // Only the first active profile is applied. The old selection is saved as previous, the
      // active profile's values are loaded into the fields, and the EQ, microphone and mixer rows
      // are refreshed from them.
      for (int i = 0; i < firmwareProfileList.size(); i++) {
        if (firmwareProfileList.get(i).isActive()) {
          savePreviousActiveProfile();
          activeHeadsetProfile = firmwareProfileList.get(i);
          activeHeadsetProfilePosition = i;
          setActiveProfileToFirmware(activeHeadsetProfile);
          getEqProfileBasedOnEQProfileId(); // by passing the the eq profileID on active headset profile, getting eq profile data from EQ profile table
          refreshMicrophoneDataList();// refresh microphone module data
          updateHeadsetMixerInfo();
          break;
        }
      }
      // The list is rendered on every emission, even when no profile is marked active.
      getProfilesListData(firmwareProfileList);
    });
    headsetProfileViewModel.getMaxHeadsetProfileId().removeObservers(HeadsetHomeActivity.this);
    headsetProfileViewModel.getMaxHeadsetProfileId().observe(HeadsetHomeActivity.this, (maxProfileId) -> {
      if (maxProfileId != null) {
        // A null maximum, which an empty table gives, leaves the next id unchanged.
        nextHeadsetProfileId = maxProfileId + 1;
      }
    });
  }

  private void getEqProfileBasedOnEQProfileId() {
    // Room gives a new LiveData on each call, so the one observed last is kept to be removed.
    if (allEQProfileData != null) {
      allEQProfileData.removeObservers(HeadsetHomeActivity.this);
    }
    allEQProfileData = headsetEqProfileListActivityViewModel.getAllEQProfileData();
    allEQProfileData.observe(HeadsetHomeActivity.this,
        new Observer<List<HeadsetEQProfile>>() {
          @Override
          public void onChanged(List<HeadsetEQProfile> headsetEQProfiles) {
            // The count is kept for the new-profile screen.
            eqProfileListCount = headsetEQProfiles.size();
            boolean eqProfileFound = false;
            for (HeadsetEQProfile eqProfile : headsetEQProfiles) {
              // The active EQ profile is the one whose id equals the id stored in preferences by
              // setActiveProfileToFirmware or getEQProfileForMode.
              if (preferenceProvider.getActiveHeadsetEQProfile() == eqProfile.getEqProfileId()) {
                activeHeadsetEqProfile = eqProfile;
                refreshEQDataList();//refresh EQ module data
                eqProfileFound = true;
                break;
              }
            }

            // When no EQ profile matches, the active headset profile is pointed back at EQ id 1,
            // but only while the screen is visible.
            if (!eqProfileFound) {
              if (!isPause) {
                headsetProfileViewModel.updateEQProfileIDOnActiveHeadsetProfile(1,
                    preferenceProvider.getActiveHeadsetProfile());
              }
            }
          }
        });
  }

  /**
   * This method is used to set RecyclerView Adapter
   */
  private void setAdapter() {
    // The mixing list is only created empty here. The module adapter is then built from the lists
    // of getRecyclerViewData, the cached screen height and this activity as its callback.
    if (mixingSourceList == null) {
      mixingSourceList = new ArrayList<>();
    }

    // Sending the deviceHeight to change the height of BottomSheet
    headsetModuleAdapter = new HeadsetModuleAdapter(HeadsetHomeActivity.this,
        moduleNameList, moduleDescriptionList, moduleIconList, deviceHeight, this);
    LinearLayoutManager layoutManager = new LinearLayoutManager(HeadsetHomeActivity.this);
    binding.homeScreenLayout.configRecyclerview.setLayoutManager(layoutManager);
    binding.homeScreenLayout.configRecyclerview.setAdapter(headsetModuleAdapter);
  }

  private void setProfileAdapter() {
    // The profile adapter receives this activity for its callbacks; rows are rendered later, once
    // getProfilesListData supplies the list.
    headsetHomeProfileAdapter = new HeadsetHomeProfileAdapter(HeadsetHomeActivity.this, this, this);
    LinearLayoutManager layoutManager = new LinearLayoutManager(HeadsetHomeActivity.this);
    binding.homeScreenLayout.profileRecyclerview.setLayoutManager(layoutManager);
    binding.homeScreenLayout.profileRecyclerview.setAdapter(headsetHomeProfileAdapter);
  }

  /**
   * This method is used to set viewModel observer to get profileList and update Profile Data
   */
  private void getProfilesListData(List<HeadsetProfile> firmwareProfileList) {
    // The database list replaces the cached one, and the header shows the name of the active
    // profile; if several profiles are active, the last one wins.
    profilesList = firmwareProfileList;
    for (HeadsetProfile profile : firmwareProfileList) {
      if (profile.isActive()) {
        binding.homeScreenLayout.profileCollapseLayout.profileNameTextView.setText(profile.getName());
      }
    }
    // The cast requires the emitted list to be an ArrayList; any other List type would throw a
    // ClassCastException here.
    headsetHomeProfileAdapter.renderProfilesList(
        (ArrayList<HeadsetProfile>) firmwareProfileList);
    headsetHomeProfileAdapter.notifyDataSetChanged();
  }

  /**
   * The position indexes the module rows built in getRecyclerViewData: 0 is the microphone, 1 the
   * equalizer and 2 the mixer; any other position does nothing.
   */
  public void onClickModuleItem(int position) {
    if (binding.homeScreenLayout.loadGifview.isShown()) {
      return;
    }

    /*
     * Handle the click event on each Module Item such as
     * Microphone,Equalizer,Mixer
     */
    switch (position) {
      case 0:
        gotoMicrophoneActivity();
        break;
      case 1:
        gotoEQProfileActivity();
        break;
      case 2:
        gotoMixerActivity();
        break;
      default:
        break;
    }
  }

  private void gotoMicrophoneActivity() {
    startActivity(new Intent(HeadsetHomeActivity.this, MicrophoneActivity.class));
  }

  private void gotoEQProfileActivity() {
    startActivity(new Intent(HeadsetHomeActivity.this, HeadsetEQProfileActivity.class));
  }

  private void gotoMixerActivity() {
    Intent intent = new Intent(HeadsetHomeActivity.this, HeadsetUpdatedMixerActivity.class);
    // The mixer screen opens on the current balance in percent.
    intent.putExtra("headset_mix_balance", headsetMixValue);
    startActivity(intent);
  }

  /**
   * Peek = module row height × 3.82 plus the profile list height. For example, rows of 120 and a
   * list of 500 give (int) 458.4 = 458, plus 500, which is 958 pixels. The row height is kept so
   * setHomeRecyclerViewHeight can reapply it.
   */
  @Override
  public void setModuleItemHeight(int height) {
    // get the each height of Module item from below code
    itemHeight = height;
    BottomSheetBehavior.from(binding.homeScreenLayout.configBottomSheet)
        .setPeekHeight((int) (height * 3.82) + profileRecyclerViewHeight);
    BottomSheetBehavior.from(binding.homeScreenLayout.configBottomSheet)
        .setPeekHeight((int) (height * 3.82) + profileRecyclerViewHeight);
  }

  /**
   * A new profile row height changes the expanded list size, so the list height is recomputed
   * first and the peek after it.
   */
  @Override
  public void setProfileItemHeight(int height) {
    // get the each height of profile item from below code
    profileItemHeight = height;
    setHomeRecyclerViewHeight(isProfileListCollapsed);
  }

  /**
   * This method is used to create list of microphone,equalizer and mixer for setting up adapter and
   * update their data
   */
  private void getRecyclerViewData() {
    // Builds three parallel lists with one entry per module, in the order microphone, equalizer,
    // mixer. The descriptions start empty and are later written at indexes 0, 1 and 2;
    // refreshMicrophoneDataList and refreshEQDataList only write when the list holds exactly three
    // entries.
    moduleNameList = new ArrayList<>();
    moduleDescriptionList = new ArrayList<>();
    moduleIconList = new ArrayList<>();

    // below populated data into list of microphone,equalizer and mixer for setting up adapter
    moduleNameList.add(getString(R.string.microphone));
    moduleNameList.add(getString(R.string.equalizer));
    moduleNameList.add(getString(R.string.mixer));
    moduleDescriptionList.add("");
    moduleDescriptionList.add("");

    sourceADeviceName = getResources().getString(R.string.game);
    sourceBDeviceName = getResources().getString(R.string.voice);

    Timber.d("Value from recyclerView: mix value = %d", headsetMixValue);

    moduleDescriptionList.add("");

    moduleIconList.add(R.drawable.microphone);
    moduleIconList.add(R.drawable.eq);
    moduleIconList.add(R.drawable.mixing_source);
  }

  /**
   * This method is use to change the mix value to string and then set it to adapter
   */
  private void updateHeadsetMixerInfo() {
    // Builds the mixer row text from the balance. For example, 70 gives the game string resource
    // with 70% and the voice string resource with 100 − 70 = 30%, written into description slot 2.
    sourceADeviceName = getResources().getString(R.string.game);
    sourceBDeviceName = getResources().getString(R.string.voice);
    String mixValueInString = sourceADeviceName + " " + headsetMixValue + "% - "
        + sourceBDeviceName + " " + (100 - headsetMixValue) + "%";

    if (moduleDescriptionList != null && moduleDescriptionList.size() > 0) {
      // used to set the mix percentage of mixer module into adapter
      moduleDescriptionList.set(2, mixValueInString);
    }
    // The balance is also stored in preferences on every refresh, whether or not the adapter
    // exists yet.
    preferenceProvider.setQuickControlMixerCarbonite(headsetMixValue);
    if (headsetModuleAdapter != null) {
      headsetModuleAdapter.notifyDataSetChanged();
    }
  }

  /**
   * This method is use to set Toolbar
   */
  private void configureToolbar() {
    // The title comes from the saved headset name; onResume and onGetDeviceName set it again
    // later.
    initToolbar();
    if (preferenceProvider != null) {
      setToolbarTitle(preferenceProvider.getPrefHeadsetName());
    }
    alignHomeToolbar();
  }

  @Override
  public void onBackPressed() {
    // Back presses are swallowed while the loader is visible, so a pending command cannot be left
    // half done by leaving the screen.
    if (binding.homeScreenLayout.loadGifview.isShown()) {
      return;
    }

    super.onBackPressed();
  }

  @Override
  protected void onStart() {
    super.onStart();
  }

  @Override
  protected void onStop() {
    super.onStop();
  }

  /**
   * Re-registers the connection listener and re-arms the one-shot disconnect navigation. It
   * reloads profiles (from the server when logged in and online) and checks Bluetooth to start
   * device communication, then refreshes the image, title, feedback prompt and settings badge.
   */
  @Override
  protected void onResume() {
    super.onResume();
    isPause = false;
    setDeviceConnectionListener(this);
    onDeviceDisconnected = true;
    syncHeadsetProfileDataFromServer();
    checkBluetoothEnabled();
    setHeadSetImage();
    setToolbarTitle(preferenceProvider.getPrefHeadsetName());
    checkForDisplayingFeedbackScreen();
    updateSettingsIconBasedOnFirmwareUpdate();
    // In accessibility mode the headset image and the profile name get their special view
    // properties.
    if (getAccessibilityMode()) {
      setImageViewColorFilter(binding.homeScreenLayout.headsetImageView);
      setTextViewProperties(binding.homeScreenLayout.profileCollapseLayout.profileNameTextView);
    }

    //When switching between app language from english to arabic in same screen activity is being recreated.
    if (isRtlValue != isRTL()) {
      isRtlValue = isRTL();
      finish();  // Calls onDestroy()
      // The restart reuses the same intent, so extras such as the collapse state carry over to the
      // new instance.
      startActivity(getIntent());
    }
  }

  /**
   * A stored upgrade version of "0" means no update is known; when offline it is reset to "0", so
   * the settings badge clears.
   */
  private void updateSettingsIconBasedOnFirmwareUpdate() {

    if (Utility.isInternetAvailable(this)) {
      getFirmwareDataFromService();
    } else {
      preferenceProvider.setUpgradeHeadsetFirmwareVersion("0");
      changeSettingsButton();
    }
  }

  /**
   * With a known device that is still connected, the managers are set up at once. Otherwise
   * restoreConnection is called with this activity, which receives the outcome in
   * onDeviceConnectionRestored or in the failure callbacks.
   */
  @Override
  public void onBluetoothEnabled() {
    if (Utility.activeDevice != null) {
      if (Utility.getConnectedDevice(getDeviceManager()) != null) {
        initManagersAndGetData();
      } else {
        restoreConnection(this);
      }
    } else {
      restoreConnection(this);
    }
  }

  private void refreshMicrophoneDataList() {
    Log.d(TAG, "refreshing microphone data");
    // Runs only when all three module descriptions exist. The boom values are shown when a boom
    // microphone was reported, otherwise the internal ones, as the mic label, the gate text from
    // getNoiseGateValue and the sidetone percentage, for example "… - Sidetone 40%".
    if (moduleDescriptionList != null && moduleDescriptionList.size() == 3) {
      if (isBoomMicConnected) {
        moduleDescriptionList.set(0, getString(R.string.boom) + " - "
            + getNoiseGateValue(boomNoiseGateValue) + " - "
            + getString(R.string.sidetone) + " " + boomSideToneValue + "%");
      } else {
        moduleDescriptionList.set(0, getString(R.string.internal) + " - "
            + getNoiseGateValue(internalNoiseGateValue) + " - "
            + getString(R.string.sidetone) + " " + internalSideToneValue + "%");
      }
    }
    if (headsetModuleAdapter != null) {
      headsetModuleAdapter.notifyDataSetChanged();
    }
  }

  private void refreshEQDataList() {
    // The EQ row shows the active EQ profile's name; it keeps its old text while no EQ profile is
    // known.
    if (moduleDescriptionList != null && moduleDescriptionList.size() == 3) {
      if (activeHeadsetEqProfile != null) {
        moduleDescriptionList.set(1, activeHeadsetEqProfile.getProfileName());
      }
    }
    if (headsetModuleAdapter != null) {
      headsetModuleAdapter.notifyDataSetChanged();
    }
  }

  private void getFirmwareDataFromService() {
    // Without a known device no request is sent, and the badge keeps its current state.
    if (Utility.activeDevice != null) {
      String macAddress = Utility.activeDevice.getAddress();
      String deviceModel = preferenceProvider.getCurrentHeadsetDeviceModel();
      String hardwareRevision = preferenceProvider.getCurrentHeadsetHardwareRevision();
      String deviceFirmwareVersion = preferenceProvider.getCurrentHeadsetFirmwareVersion();
      int deviceColorCode = preferenceProvider.getPrefHeadsetColor();

      setPreferredHeadsetImage();
      headsetFwUpdateAvailableViewModel.getDeviceOTAUpdateDetails(new NetworkResponseCallback() {
        @Override
        public <T> void onNetworkSuccess(T networkSuccess) {
          OTAUpdateResponse otaUpdateData = (OTAUpdateResponse) networkSuccess;
          if (otaUpdateData != null) {
            // A version is stored only when the message is "SUCCESS", an OTA block is present, it
            // reports an update and it carries firmware data. Every other outcome, including
            // network failure, stores "0", and both callbacks refresh the badge.
            if (otaUpdateData.getMessage().equals("SUCCESS") && otaUpdateData.getOta() != null) {
              if (otaUpdateData.getOta().isUpdateAvailable() && otaUpdateData.getOta().getFirmware() != null) {
                preferenceProvider.setUpgradeHeadsetFirmwareVersion(otaUpdateData.getOta().getFirmware().getFwVersion());

              } else {
                preferenceProvider.setUpgradeHeadsetFirmwareVersion("0");
              }
            } else {
              preferenceProvider.setUpgradeHeadsetFirmwareVersion("0");
            }
          } else {
            preferenceProvider.setUpgradeHeadsetFirmwareVersion("0");
          }
          changeSettingsButton();
        }

        @Override
        public void onNetworkFailure(Throwable t) {
          preferenceProvider.setUpgradeHeadsetFirmwareVersion("0");
          changeSettingsButton();
        }
      }, macAddress, deviceModel, hardwareRevision, deviceFirmwareVersion, String.valueOf(deviceColorCode),
          null, null, null, null, null);
    }
  }

  private void changeSettingsButton() {

    // Any stored version other than "0" shows the badge icon; the color filter is applied in both
    // cases.
    if (!preferenceProvider.getUpgradeHeadsetFirmwareVersion().equals("0")) {
      btnSettings.setImageResource(R.drawable.settings_notification_badge);
    } else {
      btnSettings.setImageResource(R.drawable.ic_notification_setting);
    }
    setImageViewColorFilter(btnSettings);
  }

  /**
   * The days since install decide the prompt, and the counter in preferences limits it to two
   * showings. For example, at day 45 with count 0 the first branch shows it and stores 1; later
   * resumes show nothing until day 60, when the second branch shows it and stores 2.
   */
  private void checkForDisplayingFeedbackScreen() {
    int feedbackScreenCount = preferenceProvider.getFeedbackScreenCount();
    long installationMillis = Calendar.getInstance()
        .getTimeInMillis() - preferenceProvider.getAppInstallationDateAndTime();
    long installationDay = TimeUnit.MILLISECONDS.toDays(installationMillis);

    //1st time, We should check if user opened the app for total 30 days,tap the first screen
    if (installationDay >= 30 &&
        feedbackScreenCount < 1) {
      showFeedbackBottomSheet();
      preferenceProvider.setFeedbackScreenCount(feedbackScreenCount + 1);
    }
    //2nd time, We should check if user opened the app for total 60 days,tap 2nd screen
    else if (installationDay >= 60 &&
        feedbackScreenCount < 2) {
      showFeedbackBottomSheet();
      preferenceProvider.setFeedbackScreenCount(feedbackScreenCount + 1);
    }
  }

  /**
   * Builds a new dialog each time. "Like" records Yes and moves on to the rating dialog, "don't
   * like" records No and moves on to the improvement dialog, and skip only closes it.
   */
  private void showFeedbackBottomSheet() {
    if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
      bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }
    View view = LayoutInflater.from(HeadsetHomeActivity.this).inflate(R.layout.layout_bottom_sheet_feedback, null, false);
    bottomSheetFeedbackDialog = new BottomSheetDialog(HeadsetHomeActivity.this);
    bottomSheetFeedbackDialog.setContentView(view);
    bottomSheetFeedbackDialog.setCancelable(true);
    bottomSheetFeedbackDialog.show();

    TextView skipButton = view.findViewById(R.id.skipButton);
    setTextViewProperties(skipButton);
    skipButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        bottomSheetFeedbackDialog.dismiss();
      }
    });
    Button button1 = view.findViewById(R.id.like);
    button1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        shareSubmitFeedbackAnalytics("Yes", -1);
        bottomSheetFeedbackDialog.dismiss();
        showRateUsBottomSheet();
      }
    });
    // Auto-mirroring flips the skip arrow in right-to-left layouts.
    Drawable drawableLeft = AppCompatResources.getDrawable(this, R.drawable.ic_arrow_blue);
    drawableLeft.setAutoMirrored(true);
    skipButton.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null,
        getDrawableWithColorFilter(drawableLeft), null);
    Button button2 = view.findViewById(R.id.dont_like);
    setButtonProperties(button2);
    button2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        shareSubmitFeedbackAnalytics("No", -1);
        bottomSheetFeedbackDialog.dismiss();
        showImproveUsBottomSheet();
      }
    });
  }

  private void showImproveUsBottomSheet() {
    if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
      bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }
    View view = LayoutInflater.from(HeadsetHomeActivity.this).inflate(R.layout.layout_bottom_sheet_improve, null, false);
    bottomSheetImproveDialog = new BottomSheetDialog(HeadsetHomeActivity.this);
    bottomSheetImproveDialog.setContentView(view);
    // Not cancelable, so it closes only through "no thanks". "Send message" records Yes and opens
    // the feedback link, leaving this dialog open.
    bottomSheetImproveDialog.setCancelable(false);
    bottomSheetImproveDialog.show();

    Button button1 = view.findViewById(R.id.sendMessage);
    setButtonProperties(button1);
    button1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        shareSubmitFeedbackAnalytics("Yes", -1);
        Log.d(TAG, "feedback form");
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(getApplicationContext().getString(R.string.submit_feedback_link)));
        startActivity(intent);
      }
    });
    Button button2 = view.findViewById(R.id.noThanks);
    button2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        shareSubmitFeedbackAnalytics("No", -1);
        bottomSheetImproveDialog.dismiss();
      }
    });
  }

  private void showRateUsBottomSheet() {
    if (bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
      bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }
    View view = LayoutInflater.from(HeadsetHomeActivity.this).inflate(R.layout.layout_bottom_sheet_app_rating, null, false);
    bottomSheetRateUsDialog = new BottomSheetDialog(HeadsetHomeActivity.this);
    bottomSheetRateUsDialog.setContentView(view);
    bottomSheetRateUsDialog.setCancelable(false);
    bottomSheetRateUsDialog.show();

    // The rating starts at 4 stars; when rating is chosen, the value is sent truncated to an
    // integer, for example 3.5 becomes 3.
    final RatingBar ratingBar = view.findViewById(R.id.ratingBar);
    setRatingBarProperties(ratingBar);
    ratingBar.setRating(4.0f);
    Button button1 = view.findViewById(R.id.rateLogitechGApp);
    setButtonProperties(button1);
    button1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        shareSubmitFeedbackAnalytics("Yes", (int) ratingBar.getRating());
        // If no activity can open the store page, a toast is shown instead of crashing.
        try {
          Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(
              "https://play.google.com/store/apps/details?id=com.peltedex.scorpius"));
          startActivity(intent);
        } catch (Exception exception) {
          Toast.makeText(getApplicationContext(), "Unable to Connect Try Again...",
              Toast.LENGTH_LONG).show();
          exception.printStackTrace();
        }
      }
    });
    Button button2 = view.findViewById(R.id.rateNoThanks);
    button2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        shareSubmitFeedbackAnalytics("No", -1);
        bottomSheetRateUsDialog.dismiss();
      }
    });
  }

  /**
   * Releases the profile view model's observer and the quick-control notification subscription
   * created during manager setup.
   */
  @Override
  protected void onDestroy() {
    super.onDestroy();
    Log.d(TAG, "onDestroy");
    headsetProfileViewModel.unsubscribeObserver();
    quickControlViewModel.removeNotificationSubscriber();
  }

  @Override
  public void onCommandFailed(int reasonCode) {
    // 404: the dongle is disconnected
    if (reasonCode != 404) {
      // Any other failed command hides the loader and restores the previously active profile,
      // which may in turn resend its UUID.
      showLoaderViewForWebService(false);
      revertToPreviouslyActiveProfile();
    } else {
      // Marks the dongle as missing; this also keeps the mix command out of later write chains.
      preferenceProvider.setIsDongleConnected(false);
      handleTransmitterView(false);
    }
  }

  /**
   * This method is used to hide and show the transmitter view based on IsTransmitterAvailable
   */
  private void handleTransmitterView(boolean isTransmitterAvailable) {
    // The module rows are redrawn, and the transmitter icon is tinted white or grey by multiplying
    // its drawable; it accepts clicks only while the transmitter is available.
    headsetModuleAdapter.notifyDataSetChanged();
    Drawable whiteDrawable = binding.homeScreenLayout.quickControlsLayout.transmitter.getDrawable();
    binding.homeScreenLayout.quickControlsLayout.transmitter.setClickable(isTransmitterAvailable);
    if (isTransmitterAvailable) {
      whiteDrawable.setColorFilter(getResources().getColor(R.color.color_text_white),
          PorterDuff.Mode.MULTIPLY);
    } else {
      whiteDrawable.setColorFilter(getResources().getColor(R.color.color_text_gray_inactive),
          PorterDuff.Mode.MULTIPLY);
    }
  }

  private void revertToPreviouslyActiveProfile() {
    // Restores the saved selection in the list and shows a sync-failed sticker. The rollback
    // resends the old profile's UUID at most once per selection, guarded by isDataRollBacked.
    activeHeadsetProfile = previousActiveHeadsetProfile;
    activeHeadsetProfilePosition = previousActiveProfilePosition;
    headsetHomeProfileAdapter.makeSingleSelection(activeHeadsetProfile);
    headsetHomeProfileAdapter.notifyDataSetChanged();
    Utility.displayStockSticker(this,
        getString(R.string.firmware_sync_failed));

    if (!isDataRollBacked) {
      rollbackDataToFirmware(activeHeadsetProfile);
    }
  }

  @Override
  public void onGetQuickControlTransmitterData(QuickControlTransmitterInfo quickControlTransmitterInfo) {
    // The status is compared with the ordinal of Connected; only a connected transmitter updates
    // the mode icon.
    if (quickControlTransmitterInfo.getConnectionStatus() == TransmitterConnectionStatus.Connected.ordinal()) {
      preferenceProvider.setIsDongleConnected(true);
      handleTransmitterView(true);
      setQuickControlTransmitterMode(quickControlTransmitterInfo.getHostType());
    } else {
      preferenceProvider.setIsDongleConnected(false);
      handleTransmitterView(false);
    }
  }


  @Override
  public void onGetNoiseGateLevel(List<HeadsetMicrophoneInfo> headsetNoiseGateList) {
    // Receiving module data from the headset marks the initial profile launch as done, which
    // changes the path taken in initManagersAndGetData and in the profile callbacks.
    preferenceProvider.setIsProfilesInitialLaunch(false);
    if (headsetNoiseGateList != null && headsetNoiseGateList.size() > 0) {
      // Index 0 holds the internal microphone and index 1 the boom microphone, and null entries
      // count as 0. The pair is saved to the active profile together with whatever sidetone values
      // the fields hold at that moment.
      internalNoiseGateValue = headsetNoiseGateList.get(0) == null ? 0 : headsetNoiseGateList.get(0).getValue();
      if (headsetNoiseGateList.size() > 1) {
        boomNoiseGateValue = headsetNoiseGateList.get(1) == null ? 0 : headsetNoiseGateList.get(1).getValue();
      }
      if (activeHeadsetProfile != null) {
        headsetProfileViewModel.updateMicrophoneDataOnActiveHeadsetProfile(activeHeadsetProfile.getProfileId(),
            internalNoiseGateValue, internalSideToneValue, boomNoiseGateValue, boomSideToneValue);
      }
    }
  }

  @Override
  public void onGetSideToneLevel(List<HeadsetMicrophoneInfo> headsetSideToneList) {
    // One entry sets only the internal sidetone; two or more also set the boom value; a null or
    // empty list changes nothing.
    if (headsetSideToneList != null && headsetSideToneList.size() == 1) {
      internalSideToneValue = headsetSideToneList.get(0) == null ? 0 :
          headsetSideToneList.get(0).getValue();
    } else if (headsetSideToneList != null && headsetSideToneList.size() > 1) {
      internalSideToneValue = headsetSideToneList.get(0) == null ? 0 :
          headsetSideToneList.get(0).getValue();
      boomSideToneValue = headsetSideToneList.get(1) == null ? 0 : headsetSideToneList.get(1).getValue();
    }
  }

  @Override
  public void onGetActiveMixLevel(int currentMixValue) {
    preferenceProvider.setIsProfilesInitialLaunch(false);
    // The raw headset mix value is converted to a percentage and saved on the active profile; the
    // mixer row text is not rebuilt here.
    headsetMixValue = Utility.getHeadsetMixPercentage(currentMixValue);
    if (activeHeadsetProfile != null) {
      headsetProfileViewModel.updateMixValueOnActiveHeadsetProfile(headsetMixValue,
          activeHeadsetProfile.getProfileId());
    }
  }

  @Override
  public void onGetHeadsetEQBankDetails(HeadsetEQInfo headsetEQInfo) {
    com.garnelix.ue.centurion.eq.HeadsetEQProfile headsetEQProfile = headsetEQInfo.getProfile();

    Timber.d("\nReceived EQ Profile data from headset \n"
        + " EQ Mode => " + headsetEQInfo.getEqMode()
        + " \neqBand0Gain => " + headsetEQProfile.getEqBand0Gain()
        + " \neqBand1Gain => " + headsetEQProfile.getEqBand1Gain()
        + " \neqBand2Gain => " + headsetEQProfile.getEqBand2Gain()
        + " \neqBand3Gain => " + headsetEQProfile.getEqBand3Gain()
        + " \neqBand4Gain => " + headsetEQProfile.getEqBand4Gain());
    // A custom EQ is resolved through the EQ id stored in preferences; a preset mode is looked up
    // by its ordinal, and the flag lets the observer apply it once.
    if (headsetEQInfo.getEqMode() == HeadsetEQSetting.CUSTOM) {
      getEqProfileBasedOnEQProfileId();
    } else {
      eqProfileDataFetched = true;
      getEQProfileForMode(headsetEQInfo.getEqMode().ordinal());
    }
  }

  @Override
  public void onGetMicConnectedStatus(List<HeadsetMicrophoneInfo> headsetMicrophoneList) {
    if (headsetMicrophoneList != null && headsetMicrophoneList.size() > 0) {
      // The boom microphone counts as connected only when a second entry exists and its value is
      // 1; the sidetone and noise gate values are then requested so the row can be filled.
      isBoomMicConnected = headsetMicrophoneList.size() > 1 && headsetMicrophoneList.get(1) != null
          && headsetMicrophoneList.get(1).getValue() == 1;
      homeActivityViewModel.getSideToneLevel();
      homeActivityViewModel.getHeadsetNoiseGate();
    }
  }

  /**
   * The last step of the write chain when a dongle is present: the profile status is saved to the
   * server or locally, then the headset checksum is read again.
   */
  @Override
  public void onSetHeadsetMixBalance() {
    Timber.d("Mix value set successfully");
    updateHeadsetProfileStatusDataOnServer(activeHeadsetProfile, headsetHomeProfileAdapter.getListItem(),
        activeHeadsetProfilePosition);
    // Fetch the Mic and EQ Details
    headsetProfileViewModel.getHeadsetProfilesInfoFromFirmware();
  }

  @Override
  public void onSetHeadsetSideToneLevel() {
    Timber.d("Sidetone value set successfully");
    // After the internal sidetone, the type moves to 1 and the boom sidetone is sent. After the
    // boom sidetone the chain ends: without a dongle the status is saved and the checksum read,
    // and with one the mix balance is sent next.
    if (callingMicrophoneCommandType == 0) {
      callingMicrophoneCommandType = 1;
      setHeadsetModuleInformationToFirmware(activeHeadsetProfile, 1104);
    } else if (callingMicrophoneCommandType == 1) {
      callingMicrophoneCommandType = -1;
      // Send the Mix Balance Request to Firmware only if dongle is Connected.
      if (!preferenceProvider.getIsDongleConnected()) {
        // Update the Database and Server with the profile information
        updateHeadsetProfileStatusDataOnServer(activeHeadsetProfile, headsetHomeProfileAdapter.getListItem(),
            activeHeadsetProfilePosition);
        headsetProfileViewModel.getHeadsetProfilesInfoFromFirmware();
      } else {
        setHeadsetModuleInformationToFirmware(activeHeadsetProfile, 143);
      }
    }
  }

  @Override
  public void onSetHeadsetNoiseGate() {
    Timber.d("Sidetone value set successfully");
    // After the internal noise gate, the boom noise gate is sent. After the boom one, the type
    // returns to 0 and the internal sidetone is sent, which continues in
    // onSetHeadsetSideToneLevel.
    if (callingMicrophoneCommandType == 0) {
      //Sending Command to set Noise Gate Value for BOOM Microphone
      callingMicrophoneCommandType = 1;
      setHeadsetModuleInformationToFirmware(activeHeadsetProfile, 1201);
    } else if (callingMicrophoneCommandType == 1) {
      // Reset the value for callingMicrophoneCommandType
      callingMicrophoneCommandType = 0;
      // Send the Command to Set Sidetone Value for Internal Microphone
      setHeadsetModuleInformationToFirmware(activeHeadsetProfile, 1104);
    }
  }

  /**
   * Follows the EQ write by resetting the type to 0 and starting the microphone writes with the
   * internal noise gate. The whole chain is: UUID, EQ, internal gate, boom gate, internal
   * sidetone, boom sidetone, then the mix or the status save.
   */
  @Override
  public void onSetHeadsetEQBankDetails() {
    // Send the Command to Set the Noise Gate Value for Internal Microphone
    callingMicrophoneCommandType = 0;
    setHeadsetModuleInformationToFirmware(activeHeadsetProfile, 1201);
  }

  private void getEQProfileForMode(int eqMode) {
    // An observer is attached only when the returned LiveData reports no active observers, so
    // repeated preset reads do not pile up observers on the same data.
    if (!headsetEqProfileListActivityViewModel.getEQProfileForModeFromDatabase(eqMode).hasActiveObservers()) {
      headsetEqProfileListActivityViewModel.getEQProfileForModeFromDatabase(eqMode)
          .observe(HeadsetHomeActivity.this, (activeEQData) -> {
            if (eqProfileDataFetched) {
              if (activeEQData != null) {
                // The preset is stored in preferences and on the active headset profile, then the
                // flag is cleared so later emissions are ignored.
                activeHeadsetEqProfile = activeEQData;
                preferenceProvider.setActiveHeadsetEQProfile(activeHeadsetEqProfile.getEqProfileId());
                Timber.d("From device eq value name %s", activeHeadsetEqProfile.getProfileName());
                headsetProfileViewModel.updateEQProfileIDOnActiveHeadsetProfile(
                    activeHeadsetEqProfile.getEqProfileId(),
                    preferenceProvider.getActiveHeadsetProfile());
                eqProfileDataFetched = false;
              }
            }
          });
    }
  }


  @Override
  public void onGetHeadsetVolumeLevel(VolumeInfo volumeInfo, boolean isFromNotification) {
    // A volume within the device range updates the bar as a percentage; otherwise only a muted
    // status changes the display, and any other report is ignored.
    if (volumeInfo.getVolume() >= AppConstants.HEADSET_MIN_DEVICE_VOLUME
        && volumeInfo.getVolume() <= AppConstants.HEADSET_MAX_DEVICE_VOLUME) {
      headsetVolume = volumeInfo.getVolume();
      int currentVolumePercentage = Utility.getVolumePercentage(volumeInfo.getVolume());
      Timber.d("onGetVolumeLevel HeadsetHomeActivity from centpp %d in astro %d",
          volumeInfo.getVolume(), currentVolumePercentage);
      setQuickControlVolumeProgress(currentVolumePercentage);
    } else if (volumeInfo.getMuteStatus() == AppConstants.HEADSET_MUTE_STATUS) {
      setQuickControlMuteStatus();
    }
  }

  @Override
  public void onGetBatteryInfo(int batteryPercentage) {
    // Every report updates the icon; only the first one per instance is also sent to analytics.
    Timber.d("onGetBatteryInfo HeadsetHomeActivity %d", batteryPercentage);
    this.battery = batteryPercentage;
    fillBatteryLevel(batteryPercentage);
    if (!isBatteryEventSent) {
      shareBatterySegmentAnalytics(batteryPercentage);
    }
    isBatteryEventSent = true;
  }

  public void setupElvoro() {
    try {
      // Any exception during this setup is caught and ignored, so the screen still opens without
      // it.
      ElvoroManager elvoroManager = ElvoroManager.Companion.getInstance(getApplication());
      homeActivityViewModel.setElvoRoManager(elvoroManager);

      ArrayList<String> chunkData = new ArrayList<>();
      homeActivityViewModel.addChunk("ASTRO APPLICATION", chunkData);
      homeActivityViewModel.sendChunk("ASTRO APPLICATION");
    } catch (Exception exception) {

    }
  }

  /**
   * This method is used to set up all the listeners and get data from firmware
   */
  private void initManagersAndGetData() {
    //  Setup CPP Manager
    homeActivityViewModel.setupCppConfigManager(new CPPConfigAstroManager(Utility.activeDevice, this));
    //  Setup all the required managers for CPP Commands in respective ViewModels
    homeActivityViewModel.setCppHeadsetHomeManager(new CPPHeadsetHomeManager(Utility.activeDevice, this), this);
    // The managers are created before any request so that each answer reaches this activity's
    // callbacks.
    homeActivityViewModel.observeEvent();
    headsetProfileViewModel.setupCppHeadsetProfileManager(new CPPHeadsetProfileManager(Utility.activeDevice, this), this);
    quickControlViewModel.setCppQuickControlsManager(new CPPQuickControlsManager(Utility.activeDevice, this), this);
    headsetProfileViewModel.observeEvent();
    // Call the required APIs from ViewModels
    if (preferenceProvider.isProfilesInitialLaunch()) {
      // While the initial-launch flag is set, profile info, the UUID and all module data are read;
      // afterwards only the UUID is read, and onGetHeadsetProfileUUID decides whether more is
      // needed.
      getHeadsetModuleInformationFromFirmware();
    } else {
      headsetProfileViewModel.getHeadsetProfileUUIDFromFirmware(0);
    }
    headsetProfileViewModel.getHeadsetMicConnectedStatus();

    // Get the Headset Home data and Quick control Data from the Firmware
    getQuickControlInformationFromFirmware();
    getDeviceInformationFromFirmware();

  }

  /**
   * This method is used to get device information such as device Model,Device FW,Device Name
   * Device HW
   */
  private void getDeviceInformationFromFirmware() {
    // The answers arrive in the device callbacks at the end of this class, which save them to
    // preferences.
    homeActivityViewModel.getDeviceColorFromCPPDevice();
    homeActivityViewModel.getFWVersionFromCPPDevice();
    homeActivityViewModel.getDeviceModelFromCPPDevice();
    homeActivityViewModel.getHWRevisionFromCPPDevice();
    homeActivityViewModel.getDeviceNameFromCPPDevice();
  }

  /**
   * This method is used to get Headset Module Information such as Profile Related Data and
   * module related Data
   */
  private void getHeadsetModuleInformationFromFirmware() {
    // Used only on the initial launch; onGetHeadsetProfileUUID then uploads the UUID instead of
    // comparing it.
    headsetProfileViewModel.getHeadsetProfilesInfoFromFirmware();
    headsetProfileViewModel.getHeadsetProfileUUIDFromFirmware(0);
    getHeadsetModuleDataFromFW();
  }

  /**
   * This method is used to get Headset Module Data from firmware
   */
  private void getHeadsetModuleDataFromFW() {
    // Reads the EQ first, then sidetone, noise gate and mix; their callbacks store the values on
    // the active profile.
    homeActivityViewModel.getHeadsetEQBankDetails();
    // Get the side tone level
    homeActivityViewModel.getSideToneLevel();
    //Get Noise Gate Value
    homeActivityViewModel.getHeadsetNoiseGate();
    // Get the Headset Mix Value
    homeActivityViewModel.getHeadsetMixBalance();
  }

  /**
   * This method is used to get Quick Control Information from firmware
   */
  private void getQuickControlInformationFromFirmware() {
    quickControlViewModel.getHeadsetVolume();
    quickControlViewModel.getBatteryInformation();
    quickControlViewModel.getTransmitterData();
    // Also subscribes to headset events for the active device; onDestroy removes that
    // subscription.
    quickControlViewModel.observeHeadsetEvents(Utility.activeDevice);
  }

  /**
   * Clears view model resources and drops the connection listener, so disconnect callbacks stop
   * until onResume registers them again.
   */
  @Override
  protected void onPause() {
    homeActivityViewModel.clearResources();
    setDeviceConnectionListener(null);
    isPause = true;
    super.onPause();
  }

  /**
   * The action button opens the detail screen after a background blur, passing the profile, its
   * position and the collapse state; an active profile first takes the current mix value. Tapping
   * the row itself selects it, shows the loader and sends its UUID, which starts the write chain.
   */
  @Override
  public void onItemClick(View view, HeadsetProfile headsetProfile, final int position) {
    if (binding.homeScreenLayout.loadGifview.isShown()) {
      return;
    }
    /*
     * This method is for handling click for each item in profiles recyclerView
     * */
    int viewId = view.getId();
    switch (viewId) {
      case R.id.normal_profile_action_button:
        BlurBehind.getInstance().execute(HeadsetHomeActivity.this,
            new OnBlurCompleteListener() {
              @Override
              public void onBlurComplete() {
                if (headsetProfile.isActive()) {
                  headsetProfile.setActiveMixIndex(headsetMixValue);
                }
                startActivity(new Intent(HeadsetHomeActivity.this, HeadsetProfileDetailActivity.class)
                    .putExtra("HEADSET_PROFILE", headsetProfile).putExtra(
                        "mixer_id", position).putExtra("is_profile_list_collapsed",
                        isProfileListCollapsed));
              }
            });
        break;
      case R.id.profileItem:
        savePreviousActiveProfile();
        this.activeHeadsetProfile = headsetProfile;
        this.activeHeadsetProfilePosition = position;
        headsetHomeProfileAdapter.makeSingleSelection(headsetProfile);
        headsetHomeProfileAdapter.notifyDataSetChanged();
        showLoaderViewForWebService(true);
        // A new selection allows one rollback again.
        isDataRollBacked = false;
        setHeadsetModuleInformationToFirmware(headsetProfile, 209);
        shareProfileSelectionAnalytics(headsetProfile.getName());
        break;
      default:
        break;
    }
  }

  /**
   * Must run before the active fields change; otherwise the saved copy would equal the new
   * selection.
   */
  private void savePreviousActiveProfile() {
    this.previousActiveProfilePosition = this.activeHeadsetProfilePosition;
    this.previousActiveHeadsetProfile = this.activeHeadsetProfile;
  }

  /**
   * Sends no command. It updates the header name, stores the profile and EQ ids in preferences,
   * and loads the microphone and mix fields from the profile, or zeros and a balance of 50 when no
   * headset is connected.
   */
  private void setActiveProfileToFirmware(HeadsetProfile headsetProfile) {
    binding.homeScreenLayout.profileCollapseLayout.profileNameTextView.setText(headsetProfile.getName());
    int activeProfileId = headsetProfile.getProfileId();
    preferenceProvider.setActiveHeadsetProfile(activeProfileId);
    preferenceProvider.setActiveHeadsetEQProfile(headsetProfile.getActiveEQProfileId());
    if (isHeadsetDeviceConnected()) {
      internalNoiseGateValue = headsetProfile.getInternalNoisegate();
      internalSideToneValue = headsetProfile.getInternalSideTone();
      boomNoiseGateValue = headsetProfile.getBoomNoisegate();
      boomSideToneValue = headsetProfile.getBoomSideTone();
      headsetMixValue = headsetProfile.getActiveMixIndex();
    } else {
      internalNoiseGateValue = 0;
      internalSideToneValue = 0;
      boomNoiseGateValue = 0;
      boomSideToneValue = 0;
      headsetMixValue = 50;
    }
  }

  private void setHeadSetImage() {
    ConstraintLayout.LayoutParams headsetImageView = (ConstraintLayout.LayoutParams) binding.homeScreenLayout.headsetImageView.getLayoutParams();
    // Margins are cleared and the height is set from setHeadSetImageHeight, then a new layout pass
    // is requested so the change shows.
    headsetImageView.setMargins(0, 0, 0, 0);
    binding.homeScreenLayout.headsetImageView.setLayoutParams(headsetImageView);
    binding.homeScreenLayout.headsetImageView.getLayoutParams().height = setHeadSetImageHeight;
    binding.homeScreenLayout.headsetImageView.requestLayout();
  }

  /**
   * This is the OnClick Listener method after clicking on item
   */
  public void openAddNewProfileBottomSheet(final HeadsetProfile headsetProfile) {
    // The dialog starts with the given profile's trimmed name. Pressing Enter validates like the
    // save button but renames and inserts the given profile, while the save button builds a new
    // custom profile.
    bottomSheetDialog = new BottomSheetDialog(HeadsetHomeActivity.this,
        R.style.DialogStyle);

    View view = LayoutInflater.from(HeadsetHomeActivity.this)
        .inflate(R.layout.layout_add_profiles_bottom_sheet, null, false);

    editTextAddProfile = view.findViewById(R.id.editTextAddProfile);
    editTextAddProfile.setText(headsetProfile.getName().trim());
    Utility.setCursorAtEndEditText(editTextAddProfile);
    Button button = view.findViewById(R.id.saveProfilesButton);
    button.setOnClickListener(this);
    setEditTextProperties(editTextAddProfile);
    setButtonProperties(button);

    editTextAddProfile.requestFocus();
    // The soft keyboard is requested visible and the sheet is forced fully expanded once shown, so
    // the field is reachable.
    Objects.requireNonNull(bottomSheetDialog.getWindow())
        .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    bottomSheetDialog.setContentView(view);
    bottomSheetDialog.setOnShowListener(new DialogInterface.OnShowListener() {
      @Override
      public void onShow(DialogInterface dialog) {
        BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) dialog;
        BottomSheetBehavior.from(
            bottomSheetDialog.findViewById(R.id.design_bottom_sheet))
            .setState(BottomSheetBehavior.STATE_EXPANDED);
      }
    });
    editTextAddProfile.setOnKeyListener(new View.OnKeyListener() {
      @Override
      public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        if ((keyEvent.getAction() == KeyEvent.ACTION_DOWN) && (keyCode
            == KeyEvent.KEYCODE_ENTER)) {
          if (TextUtils.isEmpty(editTextAddProfile.getText().toString().trim())) {
            Toast.makeText(HeadsetHomeActivity.this,
                getString(R.string.profile_name_empty_alert),
                Toast.LENGTH_SHORT).show();
          } else {
            // Names are compared trimmed and case-insensitively, so "custom 2" clashes with
            // "Custom 2". A clash shows a sticker and closes the dialog without saving.
            for (HeadsetProfile profile : profilesList) {
              if (profile.getName()
                  .equalsIgnoreCase(editTextAddProfile.getText().toString().trim())) {
                isProfileNameAlreadyExisting = true;
                break;
              } else {
                isProfileNameAlreadyExisting = false;
              }
            }
            if (isProfileNameAlreadyExisting) {
              Utility.displayStockSticker(HeadsetHomeActivity.this,
                  getString(R.string.profile_name_exists));
              bottomSheetDialog.dismiss();
            } else {
              shareNewProfileAnalytics(headsetProfile.getName());
              headsetProfile.setName(editTextAddProfile.getText().toString().trim());
              insertHeadsetProfileData(headsetProfile);
              bottomSheetDialog.dismiss();
            }
            // Returning false lets the key event continue to the field's default handling.
            return false;
          }
          return false;
        }
        return false;
      }
    });
    editTextAddProfile.setOnClickListener(view1 -> {
    });
    bottomSheetDialog.show();
  }

  @Override
  public void onClick(View v) {
    if (binding.homeScreenLayout.loadGifview.isShown()) {
      return;
    }

    switch (v.getId()) {
      case R.id.battery:
        // Each quick-control screen opens only after the background blur finishes; the battery and
        // volume paths also log analytics.
        BlurBehind.getInstance().execute(HeadsetHomeActivity.this, new OnBlurCompleteListener() {
          @Override
          public void onBlurComplete() {
            shareHomeBatteryQuickControlAnalytics();
            startActivity(new Intent(HeadsetHomeActivity.this, QuickControlBatteryActivity.class));
          }
        });
        break;
      case R.id.btnVolume:
        BlurBehind.getInstance().execute(HeadsetHomeActivity.this, new OnBlurCompleteListener() {
          @Override
          public void onBlurComplete() {
            shareHomeVolumeQuickControlAnalytics();
            QuickControlVolumeActivity.getStartIntent(HeadsetHomeActivity.this, "carbonite");
          }
        });
        break;
      case R.id.transmitter:
        BlurBehind.getInstance().execute(HeadsetHomeActivity.this, new OnBlurCompleteListener() {
          @Override
          public void onBlurComplete() {
            QuickControlTransmitterActivity.getStartIntent(HeadsetHomeActivity.this,
                "carbonite");
          }
        });
        break;
      case R.id.saveProfilesButton:
         /*
            when user adds new profile, editText field has blank value
         */
        if (TextUtils.isEmpty(editTextAddProfile.getText().toString().trim())) {
          Toast.makeText(HeadsetHomeActivity.this,
              getString(R.string.profile_name_empty_alert),
              Toast.LENGTH_SHORT).show();
        } else {

              /*
                For checking if profile name already exists. if true, then toast will be displayed
           */
          for (HeadsetProfile profile : profilesList) {
            if (profile.getName()
                .equalsIgnoreCase(editTextAddProfile.getText().toString().trim())) {
              isProfileNameAlreadyExisting = true;
              break;
            } else {
              isProfileNameAlreadyExisting = false;
            }
          }

          if (isProfileNameAlreadyExisting) {
            Utility.displayStockSticker(HeadsetHomeActivity.this,
                getString(R.string.profile_name_exists));
            bottomSheetDialog.dismiss();
          } else {

                   /*
                        if profile name doesn't exist, then below code will be executed
                   */
            shareNewProfileAnalytics(editTextAddProfile.getText().toString().trim());
            // The new profile copies the current EQ id and the microphone and mix values; the list
            // height is then recomputed from the cached list.
            HeadsetProfile headsetProfile = getNewCustomProfileData();
            headsetProfile.setName(editTextAddProfile.getText().toString().trim());
            insertHeadsetProfileData(headsetProfile);
            bottomSheetDialog.dismiss();
            setHomeRecyclerViewHeight(isProfileListCollapsed);
          }
        }
        break;
      case R.id.profileCollapseItem:
        // The toggle follows the list's current visibility, not isProfileListCollapsed.
        if (binding.homeScreenLayout.profileRecyclerview.isShown()) {
          binding.homeScreenLayout.profileCollapseLayout.profileCollapseArrow.setRotation(0);
          setHomeRecyclerViewHeight(true);
          binding.homeScreenLayout.profileRecyclerview.setVisibility(View.GONE);
        } else {
          binding.homeScreenLayout.profileCollapseLayout.profileCollapseArrow.setRotation(180);
          setHomeRecyclerViewHeight(false);
          binding.homeScreenLayout.profileRecyclerview.setVisibility(View.VISIBLE);
        }
        break;
      default:
        break;
    }
  }

  /**
   * <code>getNewCustomProfileData()</code> is used to create data of new Custom Profile
   */
  public HeadsetProfile getNewCustomProfileData() {
    // The name index is the list size minus one, raised to 1 when that gives 0; for example, 3
    // profiles give "Custom 2" and 1 profile gives "Custom 1". The profile is inactive, has
    // checksum 0 and a fresh UUID, and takes nextHeadsetProfileId.
    int index = profilesList.size() - 1;
    if (index == 0) {
      index++;
    }
    String uuId = UUIDGenerator.getUUID();
    return new HeadsetProfile(nextHeadsetProfileId, "Custom " + index,
        false, 0L, uuId, preferenceProvider.getActiveHeadsetEQProfile(), internalNoiseGateValue,
        internalSideToneValue, boomNoiseGateValue, boomSideToneValue, headsetMixValue,
        loggedUserId);
  }

  @Override
  public void onGetHeadsetProfilesInfo(long checksum) {
    // After the initial launch, a checksum that differs from the one stored for the matching UUID
    // triggers a new read of all module data.
    if (!preferenceProvider.isProfilesInitialLaunch()) {
      if (lastChecksumCorrespondstoUUID != checksum) {
        getHeadsetModuleDataFromFW();
      }
    }
    Timber.d("onGetHeadsetProfilesInfo profileChecksum in string %d", checksum);
    if (activeHeadsetProfile != null) {
      preferenceProvider.setActiveHeadsetProfile(activeHeadsetProfile.getProfileId());
    }
    // This local shadows the field. A stored id of 0 is sent as profile 1; any other id is sent
    // unchanged.
    int activeHeadsetProfile = preferenceProvider.getActiveHeadsetProfile();
    updateHeadsetProfileChecksumDataOnServer(checksum,
        (preferenceProvider.getActiveHeadsetProfile() == 0) ? activeHeadsetProfile + 1 : activeHeadsetProfile);
  }

  /**
   * Keeps the UUID for onActivityResult. After the initial launch it looks for a stored profile
   * with this UUID; a match leads to a checksum read, and no match opens the new-profile or
   * delete-profile screen with a free name. On the initial launch the UUID is only uploaded or
   * stored locally.
   */
  @Override
  public void onGetHeadsetProfileUUID(HeadsetProfileUUID headsetProfileUUIDInfo) {
    this.headsetProfileUUID = headsetProfileUUIDInfo;
    // uuid is already exist if app is not initial launch
    // so no need to update in the database
    // compare with database uuid and new uuid from firmware and matched checksum
    // get headsetprofile data from firmware
    // update data in database
    if (!preferenceProvider.isProfilesInitialLaunch()) {
      boolean isUuuidExistsInDb = false;
      //verify uuid with database
      for (HeadsetProfile profile : profilesList) {
        // Only profiles that have a UUID take part; a match stores its checksum and requests the
        // headset profile info.
        if (profile.getUuid() != null) {
          if (profile.getUuid().equalsIgnoreCase(headsetProfileUUIDInfo.getUuid())) {
            lastChecksumCorrespondstoUUID = profile.getChecksum();
            headsetProfileViewModel.getHeadsetProfilesInfoFromFirmware();
            isUuuidExistsInDb = true;
            break;
          } else {
            isUuuidExistsInDb = false;
          }
        }
      }
      if (!isUuuidExistsInDb) {
        Intent intent;
        // With ten or more profiles the user is sent to the delete screen; with fewer, to the
        // new-profile screen.
        if (profilesList.size() >= 10) {
          //open activity to delete the existing profile and create a new profile
          intent = new Intent(this, HeadsetDeleteProfileActivity.class);
        } else {
          intent = new Intent(this, HeadsetNewProfileActivity.class);
        }
        // output format: Custom 2
        int index = 0;
        boolean isNameExists;
        String name;
        // Picks the lowest free "Custom N" by exact, case-sensitive comparison; for example, with
        // "Custom 1" and "Custom 3" stored, 1 is taken and 2 is free, giving "Custom 2".
        do {
          index++;
          name = "Custom " + index;
          isNameExists = false;
          for (HeadsetProfile profile : profilesList) {
            if (profile.getName()
                .equals(name)) {
              isNameExists = true;
            }
          }
        } while (isNameExists);
        intent.putExtra("UUID", headsetProfileUUIDInfo.getUuid());
        intent.putExtra("headset_profile_id", nextHeadsetProfileId);
        intent.putExtra("headset_profile_name", name);
        intent.putExtra("headset_eq_profile_count", eqProfileListCount);
        // The screen opens at most once: checkingNewProfile blocks it while it is open, and after
        // a result isFromNewProfile blocks it for the rest of this instance.
        if (!checkingNewProfile && !isFromNewProfile) {
          checkingNewProfile = true;
          startActivityForResult(intent, 101);
        }
      }
    } else {
      Timber.d("onGetHeadsetProfileUUID index %d and uuid %s",
          headsetProfileUUIDInfo.getProfileIndex(), headsetProfileUUIDInfo.getUuid());
      updateHeadsetProfileUUIDDataOnServer(headsetProfileUUIDInfo);
    }
  }

  @Override
  public void onSetPreemptOnboardSwitching() {
    Timber.d("Preempt onboard switching enabled");
  }

  /**
   * Shows the sync result message and reloads the profile list.
   */
  @Override
  public <T> void onNetworkSuccess(T networkSuccess) {
    // String results are shown as a sticker; every success then reloads the profile list and hides
    // the loader.
    if (networkSuccess instanceof String) {
      if (networkSuccess != null) {
        Utility.displayStockSticker(this, networkSuccess.toString());
      } else {
        Utility.displayStockSticker(this, getString(R.string.sync_failed));
      }
    }
    getHeadsetProfileList();
    showLoaderViewForWebService(false);
  }

  @Override
  public void onNetworkFailure(Throwable networkError) {
    // Failures also reload the list, so the screen falls back to the local data.
    showLoaderViewForWebService(false);
    if (networkError != null) {
      Utility.displayStockSticker(this, networkError.getLocalizedMessage());
    }
    getHeadsetProfileList();
  }

  @Override
  public void onSetActiveProfileUUID() {
    // Update the Entire Profile Data to firmware after successfully updating UUID
    Timber.d("uuid set successfully on active headset profile");
    // The next step after the UUID: the EQ is written.
    setHeadsetModuleInformationToFirmware(activeHeadsetProfile, 103);
  }

  /**
   * This view's visibility is the busy flag checked by the click and back handlers; INVISIBLE
   * makes isShown false, so hiding it re-enables them.
   */
  public void showLoaderViewForWebService(boolean showLoaderView) {
    if (showLoaderView) {
      binding.homeScreenLayout.loadGifview.setVisibility(View.VISIBLE);
    } else {
      binding.homeScreenLayout.loadGifview.setVisibility(View.INVISIBLE);
    }
  }

  public void insertHeadsetProfileData(HeadsetProfile headsetProfile) {
    // Logged-in users go through the server sync, which falls back to a local insert when offline;
    // without a user the profile is only inserted locally.
    if (!TextUtils.isEmpty(loggedUserId)) {
      syncHeadsetProfileDataToServer(headsetProfile);
    } else {
      headsetProfileViewModel.insertHeadsetProfileData(headsetProfile);
      headsetHomeProfileAdapter.notifyDataSetChanged();
    }
  }

  public void syncHeadsetProfileDataToServer(HeadsetProfile headsetProfile) {
    if (Utility.isInternetAvailable(this)) {
      showLoaderViewForWebService(true);
      // This activity receives the result through onNetworkSuccess or onNetworkFailure, each of
      // which reloads the list.
      headsetProfileViewModel.syncHeadsetProfileDataToServer(this, headsetProfile);
    } else {
      displaySyncError(this);
      headsetProfileViewModel.insertHeadsetProfileData(headsetProfile);
    }
  }

  public void syncHeadsetProfileDataFromServer() {
    // Both branches end in getHeadsetProfileList, either directly or through the network
    // callbacks.
    if (!TextUtils.isEmpty(loggedUserId) && isConnectedToInternet()) {
      showLoaderViewForWebService(true);
      headsetProfileViewModel.syncHeadsetProfileDataFromServer(loggedUserId, this, null);
    } else {
      getHeadsetProfileList();
    }
  }

  public void updateHeadsetProfileStatusDataOnServer(HeadsetProfile activeHeadsetProfile,
      List<HeadsetProfile> headsetProfileList,
      int activeHeadsetProfilePosition) {
    // The server receives the profile at the given list position plus the whole list. Offline or
    // without a user, all adapter profiles are saved locally and an active profile's values are
    // reloaded into the fields.
    if (!TextUtils.isEmpty(loggedUserId) && isConnectedToInternet()) {
      showLoaderViewForWebService(true);
      headsetProfileViewModel.updateHeadsetProfileStatusDataOnServer(this,
          headsetProfileList.get(activeHeadsetProfilePosition), headsetProfileList);
    } else {
      showLoaderViewForWebService(false);
      displaySyncError(this);
      headsetProfileViewModel.updateAllHeadSetProfile(headsetHomeProfileAdapter.getListItem());
      if (activeHeadsetProfile.isActive()) {
        setActiveProfileToFirmware(activeHeadsetProfile);
      }
    }
  }

  @Override
  public void onDeviceConnectionRestored(ICPPDevice device) {
    // A restored connection leads to the same setup as Bluetooth being enabled with a connected
    // device.
    initManagersAndGetData();
  }

  @Override
  public void onDeviceReconnectionFailed() {
    // Navigates to device selection at most once per resume and not while paused.
    if (onDeviceDisconnected && !isPause) {
      onDeviceDisconnected = false;
      Intent intent = new Intent();
      intent.putExtra("OnDeviceDisconnected", true);
      NavigationUtility.goToSelectDeviceActivity(HeadsetHomeActivity.this,
          preferenceProvider.getProductType(), intent, false);
    }
  }

  @Override
  public void onDeviceDisconnected() {
    if (onDeviceDisconnected && !isPause) {
      onDeviceDisconnected = false;
      Intent intent = new Intent();
      intent.putExtra("OnDeviceDisconnected", true);
      NavigationUtility.goToSelectDeviceActivity(HeadsetHomeActivity.this,
          preferenceProvider.getProductType(), intent, false);
    }
  }

  private boolean isHeadsetDeviceConnected() {
    return Utility.activeDevice != null &&
        Utility.getConnectedDevice(getDeviceManager()) != null;
  }

  /**
   * Does nothing without a connected headset. Each code picks one command: 103 writes the EQ, 209
   * the UUID, 1201 a noise gate, 1104 a sidetone and 143 the mix. The microphone codes take their
   * target from callingMicrophoneCommandType, and -1 sends nothing.
   */
  private void setHeadsetModuleInformationToFirmware(HeadsetProfile headsetProfile, int commandCode) {
    if (isHeadsetDeviceConnected()) {
      switch (commandCode) {
        case 103:
          // Get the EQ Profile
          activeHeadsetEqProfile = headsetEqProfileListActivityViewModel.getEQProfile(headsetProfile.getActiveEQProfileId());
          // A missing EQ profile falls back to id 1, which is stored on the headset profile and
          // used for this write.
          if (activeHeadsetEqProfile == null) {
            headsetProfileViewModel.updateEQProfileIDOnActiveHeadsetProfile(1,
                headsetProfile.getProfileId());
            activeHeadsetEqProfile = headsetEqProfileListActivityViewModel.getEQProfile(1);
          }
          // The EQ mode is an index into the HeadsetEQSetting values, and the five bands go out in
          // order; an out-of-range mode throws here.
          homeActivityViewModel.setHeadsetEQBankDetails(HeadsetEQSetting.values()[activeHeadsetEqProfile.getEqMode()],
              activeHeadsetEqProfile.getFrequency().band1, activeHeadsetEqProfile.getFrequency().band2,
              activeHeadsetEqProfile.getFrequency().band3, activeHeadsetEqProfile.getFrequency().band4,
              activeHeadsetEqProfile.getFrequency().band5);
          break;
        case 209:
          if (headsetProfile != null && headsetProfile.getUuid() != null) {
            headsetProfileViewModel.setHeadsetActiveProfileUUIDToFirmware(headsetProfile.getUuid());
          }
          break;

        case 1201:
          if (callingMicrophoneCommandType == 0) {
            //Sending Command to set Noise Gate Value for Internal Microphone
            homeActivityViewModel.setHeadsetNoiseGate(0,
                headsetProfile.getInternalNoisegate());
          } else if (callingMicrophoneCommandType == 1) {
            homeActivityViewModel.setHeadsetNoiseGate(1,
                headsetProfile.getBoomNoisegate());
          }
          break;

        case 1104:
          if (callingMicrophoneCommandType == 0) {
            // Sending the Command to set Sidetone Value for Internal Microphone
            homeActivityViewModel.setHeadsetSideToneLevel(0,
                headsetProfile.getInternalSideTone());
          } else if (callingMicrophoneCommandType == 1) {
            // Sending Command to set Sidetone Value for BOOM Microphone
            homeActivityViewModel.setHeadsetSideToneLevel(1,
                headsetProfile.getBoomSideTone());
          }
          break;

        // The mix is sent only with a dongle connected, with the stored percentage converted back
        // to the headset's raw value.
        case 143:
          // Send the Mix Command only if dongle is connected
          if (preferenceProvider.getIsDongleConnected()) {
            // Sending the Command to set the Mix Value
            homeActivityViewModel.setHeadsetMixBalance(Utility.getHeadsetMixValue(headsetProfile.getActiveMixIndex()));
          }
          break;

        default:
          break;
      }
    }
  }

  /**
   * This method is used to roll back data to firmware in case of firmware connection issues
   */
  private void rollbackDataToFirmware(HeadsetProfile headsetProfile) {
    // Only the UUID is resent; if the headset confirms it, onSetActiveProfileUUID continues the
    // chain with the restored profile's values.
    if (isHeadsetDeviceConnected()) {
      isDataRollBacked = true;
      setHeadsetModuleInformationToFirmware(headsetProfile, 209);
    }
  }

  private void updateHeadsetProfileChecksumDataOnServer(long checksum, int activeHeadsetProfile) {
    if (!TextUtils.isEmpty(loggedUserId) && isConnectedToInternet()) {
      showLoaderViewForWebService(true);
      HeadsetProfileChecksumRequestModel headsetProfileChecksumRequestModel = new HeadsetProfileChecksumRequestModel();
      headsetProfileChecksumRequestModel.setChecksum(checksum);
      headsetProfileChecksumRequestModel.setProfileId(activeHeadsetProfile);
      headsetProfileChecksumRequestModel.setUserId(preferenceProvider.getUserId());
      headsetProfileViewModel.updateHeadsetProfileChecksumDataOnServer(this,
          headsetProfileChecksumRequestModel);
    } else {
      // Without a user or internet, the checksum is saved locally and a sync-error notice is
      // shown.
      displaySyncError(this);
      headsetProfileViewModel.updateHeadSetProfileCheckSumToDatabase(checksum, activeHeadsetProfile);
    }
  }

  private void updateHeadsetProfileUUIDDataOnServer(HeadsetProfileUUID headsetProfileUUIDInfo) {
    if (!TextUtils.isEmpty(loggedUserId) && isConnectedToInternet()) {
      preferenceProvider.setIsUUIDSyncWithFromFirmware(true);
      showLoaderViewForWebService(true);
      HeadsetProfileUUIDRequestModel headsetProfileUUIDRequestModel = new HeadsetProfileUUIDRequestModel();
      headsetProfileUUIDRequestModel.setUuid(headsetProfileUUIDInfo.getUuid());
      // The headset profile index is zero-based and database ids are one-based, so index 0 becomes
      // id 1, on the server and locally alike.
      headsetProfileUUIDRequestModel.setProfileId(headsetProfileUUIDInfo.getProfileIndex() + 1);
      headsetProfileUUIDRequestModel.setUserId(preferenceProvider.getUserId());
      headsetProfileViewModel.updateHeadsetProfileUUIDDataOnServer(this,
          headsetProfileUUIDRequestModel);
    } else {
      displaySyncError(this);
      headsetProfileViewModel.updateHeadsetProfileUUIDToDatabase(
          headsetProfileUUIDInfo.getProfileIndex() + 1,
          headsetProfileUUIDInfo.getUuid());
    }
  }

  @Override
  public void onBluetoothDisabled() {
    // Bluetooth being switched off is handled like a disconnect, subject to the same
    // once-per-resume guard.
    onDeviceDisconnected();
  }

  /**
   * This method is used to handling analytics for new user profiles
   */
  private void shareNewProfileAnalytics(String submitNewProfileInfo) {
    Bundle bundle = new Bundle();
    bundle.putString("profile_save", submitNewProfileInfo);
    shareDataForAnalytics("profile", bundle);
  }

  /**
   * This method is used to handling analytics for profile selection
   */
  private void shareProfileSelectionAnalytics(String selectProfileInfo) {
    Bundle bundle = new Bundle();
    bundle.putString("profile_select", selectProfileInfo);
    shareDataForAnalytics("profile", bundle);
  }

  /**
   * This method is used to handling analytics for submitted feedback
   */
  private void shareSubmitFeedbackAnalytics(String submitFeedbackInfo, int rating) {
    Bundle bundle = new Bundle();
    bundle.putString("submit_feedback", submitFeedbackInfo);
    // With a rating the same key is overwritten, so "Yes" with 4 stars is sent as "4".
    if (rating != -1) {
      bundle.putString("submit_feedback", String.valueOf(rating));
    }
    shareDataForAnalytics("feedback", bundle);
  }

  /**
   * This method is used to handling analytics for the battery level
   */
  private void shareBatterySegmentAnalytics(int batteryPercentage) {
    Bundle bundle = new Bundle();
    bundle.putString("battery_level", String.valueOf(batteryPercentage));
    shareDataForAnalytics("battery", bundle);
  }

  /**
   * This method is used to handling analytics for the battery UIE
   */
  private void shareHomeBatteryQuickControlAnalytics() {
    Bundle bundle = new Bundle();
    bundle.putString("home_battery", ConfigurationUtility.getDeviceName(preferenceProvider));
    shareDataForAnalytics("settings", bundle);
  }

  /**
   * This method is used to handling analytics for the Home Volume UIE
   */
  private void shareHomeVolumeQuickControlAnalytics() {
    Bundle bundle = new Bundle();
    bundle.putString("home_volume", String.valueOf(headsetVolume));
    shareDataForAnalytics("settings", bundle);
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // The result of the screen opened from onGetHeadsetProfileUUID. The returned profile is
    // inserted, the list is resized, and the UUID saved at that time is uploaded or stored.
    if (requestCode == 101) {
      checkingNewProfile = false;
      isFromNewProfile = true;
      if (data != null) {
        HeadsetProfile headsetProfile = data.getParcelableExtra("new_headset_profile");
        if (headsetProfile != null) {
          insertHeadsetProfileData(headsetProfile);
          setHomeRecyclerViewHeight(isProfileListCollapsed);
          Timber.d("onGetHeadsetProfileUUID index %d and uuid %s",
              headsetProfileUUID.getProfileIndex(), headsetProfileUUID.getUuid());
          updateHeadsetProfileUUIDDataOnServer(headsetProfileUUID);
        }
      }

    }
  }

  /**
   * These device callbacks save their values to preferences. The name refreshes the title and the
   * color refreshes the headset image; the firmware version, model and hardware revision are later
   * sent with the update query.
   */
  @Override
  public void onGetDeviceName(String deviceName) {
    Log.d(TAG, "onGetDeviceName: " + deviceName);
    ConfigurationUtility.saveDeviceNameBasedOnProductType(preferenceProvider, deviceName);
    setToolbarTitle(preferenceProvider.getPrefHeadsetName());
  }

  @Override
  public void onGetDeviceColor(int deviceColor) {
    Log.d(TAG, "onGetDeviceColor: " + deviceColor);
    preferenceProvider.setPrefHeadsetColor(deviceColor);
    setPreferredHeadsetImage();
  }

  @Override
  public void onGetFirmwareVersion(String firmwareVersion) {
    Log.d(TAG, "onGetFirmwareVersion: " + firmwareVersion);
    preferenceProvider.setCurrentHeadsetFirmwareVersion(firmwareVersion);
  }

  @Override
  public void onGetDeviceModel(String deviceModel) {
    preferenceProvider.setCurrentHeadsetDeviceModel(deviceModel);
    Log.d(TAG, "onGetDeviceModel : " + deviceModel);
  }

  @Override
  public void onGetHardwareRevision(String hardWareVersion) {
    Log.d(TAG, "onGetHardwareRevision : " + hardWareVersion);
    preferenceProvider.setCurrentHeadsetHardwareRevision(hardWareVersion);
  }

  /**
   * Required by the implemented listener interfaces; no action is taken.
   */
  @Override
  public void onCommandFailed() {

  }

  @Override
  public void onGetDeviceDefaultName(String deviceDefaultName) {

  }

  @Override
  public void onGetDeviceType(DeviceType deviceType) {

  }


  @Override
  public void onGetEQProfile(EQProfile result) {

  }

  @Override
  public void onGetHeadsetToneEnabledState(Integer result) {

  }

  @Override
  public void onGetSerialNumber(String serialNumber) {

  }

  @Override
  public void onGetSleepTimer(Integer result) {

  }

  @Override
  public void onSetDeviceName() {

  }


  @Override
  public void onSetHeadsetVolumeLevel() {

  }

  @Override
  public void onSetHeadsetVolumeMuteStatus() {

  }

  @Override
  public void onSetQuickControlTransmitterData() {

  }

  @Override
  public void onSetSleepMode() {

  }

  @Override
  public void onPointerCaptureChanged(boolean hasCapture) {

  }
}

/*
 * Builds a new headset profile from the headset's current settings and hands it back to the
 * calling screen. Once Bluetooth and a device are available, each listener callback stores one
 * setting, adds a summary row, and requests the next value. The order is EQ bank, side tone, noise
 * gate, mic status, then mix balance. The final callback builds the HeadsetProfile and refreshes
 * the single-row list. A custom EQ that matches no stored profile is saved to the database first.
 * If ten or more are already stored, the user is first sent to a delete screen.
 */
package com.peltedex.scorpius.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.carbonitemanagers.CPPHeadsetHomeManager;
import com.peltedex.scorpius.carbonitemanagers.CPPHeadsetProfileManager;
import com.peltedex.scorpius.data.database.entity.HeadsetEQProfile;
import com.peltedex.scorpius.data.database.entity.HeadsetEQProfileFrequency;
import com.peltedex.scorpius.data.database.entity.HeadsetProfile;
import com.peltedex.scorpius.listener.DeviceConnectionListener;
import com.peltedex.scorpius.model.ProfileExpandableChildModel;
import com.peltedex.scorpius.model.ProfileExpandableParentModel;
import com.peltedex.scorpius.utils.NavigationUtility;
import com.peltedex.scorpius.utils.Utility;
import com.peltedex.scorpius.viewmodel.HeadsetNewProfileViewModel;
import com.peltedex.scorpius.viewmodel.HomeActivityViewModel;
import com.peltedex.scorpius.views.adapters.NewProfileAdapter;
import com.peltedex.scorpius.views.callback.CPPHeadsetHomeListener;
import com.peltedex.scorpius.views.callback.CPPHeadsetProfileManagerListener;
import com.garnelix.ue.centurion.cpp.device.ICPPDevice;
import com.garnelix.ue.centurion.cpp.devicedata.HeadsetEQInfo;
import com.garnelix.ue.centurion.cpp.devicedata.HeadsetMicrophoneInfo;
import com.garnelix.ue.centurion.eq.EQProfile;
import com.garnelix.ue.centurion.eq.HeadsetEQSetting;
import com.garnelix.ue.centurion.profile.HeadsetProfileUUID;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

public class HeadsetNewProfileActivity extends ToolBarBaseActivity implements View.OnClickListener, DeviceConnectionListener, CPPHeadsetProfileManagerListener, CPPHeadsetHomeListener {
    private final String TAG = HeadsetNewProfileActivity.class.getSimpleName();

    private RecyclerView profileRecyclerView;
    private NewProfileAdapter profileAdapter;
    /**
     * One-shot guard so that disconnect, reconnection failure and Bluetooth-off open the device
     * selection screen at most once; onResume re-arms it.
     */
    private boolean onDeviceDisconnected = true;
    private List<ProfileExpandableParentModel> parentModelList = new ArrayList<>();

    private Button saveButton;
    private ProfileExpandableParentModel profile1;
    private List<ProfileExpandableChildModel> profile1ModuleInfoList;

    private HeadsetProfile headsetProfile1;
    private List<HeadsetEQProfile> headsetEqProfileList;

    private String UUID = "";
    private String profile1Name = "";
    private int profile1Id = 0;
    /**
     * Filled by the side tone, noise gate and mix callbacks before setListData copies them into
     * the profile; the mix value defaults to 50 until the headset reports one.
     */
    private int internalNoiseGateValue, boomNoiseGateValue, internalSideToneValue, boomSideToneValue, headsetMixValue = 50, eqProfileListCount;
    /**
     * EQ profile id linked to the new headset profile: the stored maximum plus one, a matched
     * stored profile's id, or a preset mode's ordinal, depending on which path
     * onGetHeadsetEQBankDetails takes.
     */
    private int nextEQProfileId = 1;
    private String userId;
    private boolean isBoomMicConnected;

    private HeadsetEQInfo headsetEQInfo;
    /**
     * Set when returning from the delete screen so the resume that follows does not clear the rows
     * or restart the read chain.
     */
    private boolean isFromDeleteEQProfile = false;

    private HeadsetNewProfileViewModel headsetNewProfileViewModel;
    private HomeActivityViewModel homeActivityViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_headset_profile);

        userId = preferenceProvider.getUserId();
        if (getIntent() != null) {
            // getStringExtra returns null when the extra is absent, replacing the empty-string
            // defaults.
            UUID = getIntent().getStringExtra("UUID");
            profile1Name = getIntent().getStringExtra("headset_profile_name");
            profile1Id = getIntent().getIntExtra("headset_profile_id", 0);
            eqProfileListCount = getIntent().getIntExtra("headset_eq_profile_count", 0);
        }

        // initComponent must run first because initAdapters attaches to the RecyclerView it looks
        // up; the view model must exist before observers are registered.
        initComponent();
        initAdapters();

        setupViewModel();
        setUpObserver();
    }

    private void setUpObserver() {
        // Keeps the stored EQ profile list and its count current; the count drives the ten-profile
        // limit and the list drives name and band matching.
        if (!headsetNewProfileViewModel.getAllEQProfileData().hasActiveObservers())
            headsetNewProfileViewModel.getAllEQProfileData().observe(this, headsetEQProfiles -> {
                headsetEqProfileList.clear();
                headsetEqProfileList.addAll(headsetEQProfiles);
                eqProfileListCount = headsetEqProfileList.size();
            });

        // A null maximum leaves nextEQProfileId at its previous value, initially 1; otherwise a
        // max of 4 gives 5.
        headsetNewProfileViewModel.getMaxEQProfileID().observe(this, integer -> {
            if (integer != null) {
                nextEQProfileId = integer + 1;
            }
        });
    }

    private void setupViewModel() {
        headsetNewProfileViewModel = new ViewModelProvider(this).get(HeadsetNewProfileViewModel.class);
        headsetNewProfileViewModel.init();

        homeActivityViewModel = new ViewModelProvider(this).get(HomeActivityViewModel.class);
    }

    private void initAdapters() {
        profileAdapter = new NewProfileAdapter(parentModelList, this);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        profileRecyclerView.setLayoutManager(mLayoutManager);
        profileRecyclerView.setAdapter(profileAdapter);
    }

    private void setListData() {
        // Always a single parent row; the child list is shared by reference, so rows added by
        // earlier callbacks show under it.
        parentModelList.clear();

        profile1 = new ProfileExpandableParentModel();

        profile1.setTitle(profile1Name);
        profile1.setModuleInfoList(profile1ModuleInfoList);
        // Captures the values gathered so far; the save button returns this object, so it exists
        // only after the mix callback has run.
        headsetProfile1 = new HeadsetProfile(profile1Id, profile1Name, false, 0, UUID, nextEQProfileId, internalNoiseGateValue, internalSideToneValue, boomNoiseGateValue, boomSideToneValue, headsetMixValue, userId);
        profile1.setHeadsetProfile(headsetProfile1);
        parentModelList.add(profile1);
        profileAdapter.setItem(parentModelList);
        profileAdapter.notifyDataSetChanged();
    }

    private void initComponent() {
        saveButton = findViewById(R.id.saveButton);
        profileRecyclerView = findViewById(R.id.eqProfileRecyclerView);
        saveButton.setOnClickListener(this);

        profile1 = new ProfileExpandableParentModel();
        profile1ModuleInfoList = new ArrayList<>();

        headsetEqProfileList = new ArrayList<>();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy");
    }

    @Override
    protected void onResume() {
        super.onResume();
        setDeviceConnectionListener(this);
        // Re-arms the disconnect guard on every resume.
        onDeviceDisconnected = true;

        checkBluetoothEnabled();
    }

    @Override
    public void onBluetoothEnabled() {
        // Without an active or connected device the connection is restored instead of reading
        // settings.
        if (Utility.activeDevice == null || Utility.getConnectedDevice(getDeviceManager()) == null) {
            restoreConnection(this);
        } else {
            initManagersAndGetData();
        }
    }

    private void initManagersAndGetData() {
        // Both managers report back to this activity, which is what chains the callbacks below.
        headsetNewProfileViewModel.setupCppHeadsetProfileManager(new CPPHeadsetProfileManager(Utility.activeDevice, this), this);
        homeActivityViewModel.setCppHeadsetHomeManager(new CPPHeadsetHomeManager(Utility.activeDevice, this), this);

        // The flag is consumed here, so only the first resume after the delete screen skips the
        // reload.
        if (isFromDeleteEQProfile) {
            isFromDeleteEQProfile = false;
        } else {
            profile1ModuleInfoList.clear();
            // Starts the read chain; rows are cleared first so a repeated resume does not
            // duplicate them.
            homeActivityViewModel.getHeadsetEQBankDetails();
        }
    }

    @Override
    public void onClick(View v) {
        // Does nothing until setListData has built the profile.
        if (v.getId() == R.id.saveButton && headsetProfile1 != null) {
            shareProfileAnalytics(headsetProfile1.getName());
            Utility.displayStockSticker(this, "noise gate " + internalNoiseGateValue + " side tone " + internalSideToneValue + " mix value " + headsetMixValue);
            Intent resultIntent = new Intent();
            resultIntent.putExtra("new_headset_profile", headsetProfile1);
            setResult(RESULT_OK, resultIntent);
            finish();
        }
    }

    @Override
    public void onDeviceReconnectionFailed() {
        if (onDeviceDisconnected) {
            onDeviceDisconnected = false;
            Intent intent = new Intent();
            intent.putExtra("OnDeviceDisconnected", true);
            NavigationUtility.goToSelectDeviceActivity(this, preferenceProvider.getProductType(), intent, false);
        }
    }

    @Override
    public void onDeviceDisconnected() {
        if (onDeviceDisconnected) {
            onDeviceDisconnected = false;
            Intent intent = new Intent();
            intent.putExtra("OnDeviceDisconnected", true);
            NavigationUtility.goToSelectDeviceActivity(this, preferenceProvider.getProductType(), intent, false);
        }
    }

    @Override
    public void onBluetoothDisabled() {
        // Treated the same as a disconnect.
        onDeviceDisconnected();
    }

    @Override
    protected void onPause() {
        Log.d(TAG, "onPause");
        setDeviceConnectionListener(null);
        super.onPause();
    }

    /**
     * Back is ignored; the save button and the device-selection navigation are the shown ways off
     * this screen.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    public void onCommandFailed(int cmd) {

    }

    @Override
    public void onDeviceConnectionRestored(ICPPDevice device) {

    }

    @Override
    public void onGetEQProfile(EQProfile eqInfo) {

    }

    @Override
    public void onGetMicConnectedStatus(List<HeadsetMicrophoneInfo> micConnectedStatusList) {
        // Index 1 is read as the boom mic with value 1 meaning connected; a one-element list gives
        // false, while a null or empty list keeps the previous value.
        if (micConnectedStatusList != null && micConnectedStatusList.size() > 0) {
            isBoomMicConnected = micConnectedStatusList.size() > 1 && micConnectedStatusList.get(1) != null
                    && micConnectedStatusList.get(1).getValue() == 1;
        }

        String micDescription;

        if (isBoomMicConnected) {
            // Shows the boom mic's noise gate and side tone when it is connected, otherwise the
            // internal mic's.
            micDescription = getString(R.string.boom) + " - " + getNoiseGateValue(boomNoiseGateValue) + " - " + getString(R.string.sidetone) + " " + boomSideToneValue + "%";
        } else {
            micDescription = getString(R.string.internal) + " - " + getNoiseGateValue(internalNoiseGateValue) + " - " + getString(R.string.sidetone) + " " + internalSideToneValue + "%";
        }

        ProfileExpandableChildModel profileExpandableChildModel = new ProfileExpandableChildModel();
        profileExpandableChildModel.setTitle(getString(R.string.microphone));
        profileExpandableChildModel.setDescription(micDescription);
        profile1ModuleInfoList.add(profileExpandableChildModel);
        // Next step in the chain: mix balance.
        homeActivityViewModel.getHeadsetMixBalance();
    }

    @Override
    public void onGetNoiseGateLevel(List<HeadsetMicrophoneInfo> noiseGateLevel) {
        if (noiseGateLevel != null && noiseGateLevel.size() > 0) {
            // Index 0 is the internal mic and index 1 the boom mic; a missing or null entry gives
            // 0.
            internalNoiseGateValue = noiseGateLevel.get(0) != null ? noiseGateLevel.get(0).getValue() : 0;
            boomNoiseGateValue = noiseGateLevel.size() > 1 && noiseGateLevel.get(1) != null ? noiseGateLevel.get(1).getValue() : 0;
        }

        // Mic status is read through the profile view model, unlike the other reads.
        headsetNewProfileViewModel.getHeadsetMicConnectedStatus();
    }

    @Override
    public void onSetHeadsetNoiseGate() {

    }

    @Override
    public void onGetSideToneLevel(List<HeadsetMicrophoneInfo> sideToneLevel) {
        if (sideToneLevel != null && sideToneLevel.size() > 0) {
            internalSideToneValue = sideToneLevel.get(0) != null ? sideToneLevel.get(0).getValue() : 0;
            boomSideToneValue = sideToneLevel.get(1) != null ? sideToneLevel.get(1).getValue() : 0;
        }

        // Next step in the chain: noise gate.
        homeActivityViewModel.getHeadsetNoiseGate();
    }

    @Override
    public void onSetHeadsetSideToneLevel() {

    }

    @Override
    public void onGetActiveMixLevel(int activeMixLevel) {
        headsetMixValue = Utility.getHeadsetMixPercentage(activeMixLevel);
        String gameText = getResources().getString(R.string.game);
        String voiceText = getResources().getString(R.string.voice);

        // The voice share is the remainder, so a mix percentage of 60 shows 60% after the game
        // label and 40% after the voice label.
        String mixBalance = gameText + " " + headsetMixValue + "% - " + voiceText + " " + (100 - headsetMixValue) + "%";
        ProfileExpandableChildModel profileExpandableChildModel = new ProfileExpandableChildModel();
        profileExpandableChildModel.setTitle(getString(R.string.mixer));
        profileExpandableChildModel.setDescription(mixBalance);

        profile1ModuleInfoList.add(profileExpandableChildModel);
        // Last step in the chain: the profile is built only after every row is in.
        setListData();
    }

    @Override
    public void onSetHeadsetMixBalance() {

    }

    @Override
    public void onGetHeadsetEQBankDetails(HeadsetEQInfo headsetEQInfo) {
        this.headsetEQInfo = headsetEQInfo;

        ProfileExpandableChildModel profileExpandableChildModel = new ProfileExpandableChildModel();
        profileExpandableChildModel.setTitle(getString(R.string.equalizer));

        // Custom EQ reuses a stored profile whose bands match, or saves a new one; preset modes
        // only need a display name.
        if (headsetEQInfo.getEqMode() == HeadsetEQSetting.CUSTOM) {
            String eqProfileName = getEQProfileNameIfExist();
            if (!eqProfileName.equals("")) {
                profileExpandableChildModel.setDescription(eqProfileName);
                profile1ModuleInfoList.add(profileExpandableChildModel);
                homeActivityViewModel.getSideToneLevel();
            } else {
                // With ten or more stored profiles the user must delete one before saving;
                // onActivityResult then performs the save.
                if (eqProfileListCount >= 10) {
                    profileExpandableChildModel.setDescription(getNewEQProfileName());
                    profile1ModuleInfoList.add(profileExpandableChildModel);
                    gotoDeleteEQProfile();
                } else {
                    profileExpandableChildModel.setDescription(getNewEQProfileName());
                    profile1ModuleInfoList.add(profileExpandableChildModel);
                    saveHeadsetEQProfile();
                }
            }
        } else {
            profileExpandableChildModel.setDescription(getEQModeName(headsetEQInfo.getEqMode()));
            profile1ModuleInfoList.add(profileExpandableChildModel);
            homeActivityViewModel.getSideToneLevel();
        }
    }

    private void gotoDeleteEQProfile() {
        // Request code 102 is what onActivityResult checks.
        startActivityForResult(new Intent(this, HeadsetDeleteEQProfileActivity.class), 102);
    }

    private String getNewEQProfileName() {
        int profileCount = 0;
        String profileName;
        boolean isExist;
        // Tries "Custom 1", "Custom 2", … and returns the first name not already stored; with
        // "Custom 1" and "Custom 3" stored it returns "Custom 2".
        do {
            profileCount++;
            profileName = "Custom " + profileCount;
            isExist = false;

            for (HeadsetEQProfile headsetEQProfile : headsetEqProfileList) {
                if (headsetEQProfile.getProfileName().equals(profileName))
                    isExist = true;
            }
        } while (isExist);

        return profileName;
    }

    private void saveHeadsetEQProfile() {
        String eqProfileName = getNewEQProfileName();

        // Device gains are integer-divided by 10, truncating toward zero: 35 becomes 3 and -35
        // becomes -3; getEQProfileNameIfExist compares with the same scaling.
        int band1 = headsetEQInfo.getProfile().getEqBand0Gain() / 10;
        int band2 = headsetEQInfo.getProfile().getEqBand1Gain() / 10;
        int band3 = headsetEQInfo.getProfile().getEqBand2Gain() / 10;
        int band4 = headsetEQInfo.getProfile().getEqBand3Gain() / 10;
        int band5 = headsetEQInfo.getProfile().getEqBand4Gain() / 10;
        HeadsetEQProfileFrequency headsetEQProfileFrequency = new HeadsetEQProfileFrequency(band1, band2, band3, band4, band5);

        // Uses nextEQProfileId, so the headset profile built later refers to this new EQ profile.
        HeadsetEQProfile headsetEQProfile = new HeadsetEQProfile(nextEQProfileId, eqProfileName, true, headsetEQProfileFrequency, userId, HeadsetEQSetting.CUSTOM.ordinal());

        headsetNewProfileViewModel.insertEQProfileData(headsetEQProfile);
        // Writes the stored bands back to the headset as custom EQ.
        homeActivityViewModel.setHeadsetEQBankDetails(HeadsetEQSetting.values()[headsetEQProfile.getEqMode()], headsetEQProfile.getFrequency().band1, headsetEQProfile.getFrequency().band2, headsetEQProfile.getFrequency().band3, headsetEQProfile.getFrequency().band4, headsetEQProfile.getFrequency().band5);

        // Continues the chain here rather than in the caller, so both the direct path and the
        // return from the delete screen resume it.
        homeActivityViewModel.getSideToneLevel();
    }

    @Override
    public void onSetHeadsetEQBankDetails() {

    }

    private String getEQProfileNameIfExist() {
        // The first custom profile whose five scaled bands all equal the headset's wins; an empty
        // string means none matched.
        for (HeadsetEQProfile headsetEQProfile : headsetEqProfileList) {
            if (headsetEQProfile.getEqMode() == HeadsetEQSetting.CUSTOM.ordinal() &&
                    headsetEQProfile.getFrequency().getBand1() == headsetEQInfo.getProfile().getEqBand0Gain() / 10 &&
                    headsetEQProfile.getFrequency().getBand2() == headsetEQInfo.getProfile().getEqBand1Gain() / 10 &&
                    headsetEQProfile.getFrequency().getBand3() == headsetEQInfo.getProfile().getEqBand2Gain() / 10 &&
                    headsetEQProfile.getFrequency().getBand4() == headsetEQInfo.getProfile().getEqBand3Gain() / 10 &&
                    headsetEQProfile.getFrequency().getBand5() == headsetEQInfo.getProfile().getEqBand4Gain() / 10) {
                // Links the headset profile to the matched EQ profile instead of a new id.
                nextEQProfileId = headsetEQProfile.getEqProfileId();
                return headsetEQProfile.getProfileName();
            }
        }

        return "";
    }

    private String getEQModeName(HeadsetEQSetting eqSetting) {
        String eqProfileName = "";
        // Only the two preset modes get a name and id; any other mode yields an empty name and
        // leaves nextEQProfileId unchanged.
        switch (eqSetting) {
            case ASTRO_IMMERSIVE:
                eqProfileName = "Astro Immersive";
                nextEQProfileId = HeadsetEQSetting.ASTRO_IMMERSIVE.ordinal();
                break;

            case ASTRO_FOOTSTEP:
                eqProfileName = "Astro Footsteps";
                nextEQProfileId = HeadsetEQSetting.ASTRO_FOOTSTEP.ordinal();
                break;
        }

        return eqProfileName;
    }

    @Override
    public void onGetHeadsetProfilesInfo(long headsetProfilesInfo) {
        Timber.d("onGetHeadsetProfilesInfo profileChecksum in string %d", headsetProfilesInfo);
    }

    @Override
    public void onSetActiveProfileUUID() {

    }

    @Override
    public void onGetHeadsetProfileUUID(HeadsetProfileUUID headsetProfileUUID) {
        Timber.d("onGetHeadsetProfileUUID index %d and uuid %s", headsetProfileUUID.getProfileIndex(), headsetProfileUUID.getUuid());
    }

    @Override
    public void onSetPreemptOnboardSwitching() {
        Timber.d("Preempt onboard switching enabled");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result from the delete screen, whatever its result code, leads to saving the new EQ
        // profile.
        if (requestCode == 102) {
            isFromDeleteEQProfile = true;
            saveHeadsetEQProfile();
        }
    }

    /**
     * Logs the saved profile's name under the profile analytics event.
     */
    private void shareProfileAnalytics(String name) {
        Bundle bundle = new Bundle();
        bundle.putString("profile_save", name);
        shareDataForAnalytics("profile", bundle);
    }
}

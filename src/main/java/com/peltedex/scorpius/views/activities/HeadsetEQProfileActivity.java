/*
 * Shows the user's headset EQ profiles in a list and lets them create, edit, rename, delete and
 * activate profiles. Each change goes to the server when a user id is stored and the device is
 * online; otherwise it is saved locally and a sync error is shown. On resume the Bluetooth check
 * leads to setObserverAndRegisterEvent, which builds the device managers and fetches the profiles.
 * A LiveData observer then fills the list, picks the active profile and asks the headset for its
 * EQ bank. The headset's gains flow back into the stored custom profile, and activating a profile
 * ends with a checksum upload. The loader's visibility works as a busy lock: back navigation and
 * the graph screens are blocked while it is shown.
 */
package com.peltedex.scorpius.views.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.carbonitemanagers.CPPEQProfilesManager;
import com.peltedex.scorpius.centurionastromanagers.CPPConfigAstroManager;
import com.peltedex.scorpius.data.database.entity.HeadsetEQProfile;
import com.peltedex.scorpius.data.database.entity.HeadsetEQProfileFrequency;
import com.peltedex.scorpius.databinding.ActivityEqProfileListBinding;
import com.peltedex.scorpius.listener.DeviceConnectionListener;
import com.peltedex.scorpius.retrofit.model.request.DeleteEQProfileRequest;
import com.peltedex.scorpius.retrofit.model.request.HeadsetProfileChecksumRequestModel;
import com.peltedex.scorpius.retrofit.model.request.HeadsetProfileEQProfileRequestModel;
import com.peltedex.scorpius.retrofit.network.NetworkResponseCallback;
import com.peltedex.scorpius.utils.NavigationUtility;
import com.peltedex.scorpius.utils.SoundPlayerUtility;
import com.peltedex.scorpius.utils.Utility;
import com.peltedex.scorpius.viewmodel.HeadsetEQProfileListActivityViewModel;
import com.peltedex.scorpius.viewmodel.HeadsetProfileViewModel;
import com.peltedex.scorpius.views.adapters.EQProfileRecyclerViewAdapter;
import com.peltedex.scorpius.views.callback.ChecksumUpdateListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.garnelix.ue.centurion.cpp.device.ICPPDevice;
import com.garnelix.ue.centurion.cpp.devicedata.HeadsetEQInfo;
import com.garnelix.ue.centurion.eq.HeadsetEQSetting;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import timber.log.Timber;

/**
 * Acts as its own listener for the EQ manager, network results, device connection and checksum
 * callbacks, so most work after onResume arrives here as callbacks.
 */
public class HeadsetEQProfileActivity extends ToolBarBaseActivity implements CPPEQProfilesManager.CPPEqualizerManagerListener, NetworkResponseCallback, DeviceConnectionListener, ChecksumUpdateListener {
    private final String TAG = HeadsetEQProfileActivity.class.getSimpleName();

    private EQProfileRecyclerViewAdapter eqProfileRecyclerViewAdapter;
    private ActivityEqProfileListBinding binding;
    private HeadsetEQProfileListActivityViewModel headsetEqProfileListActivityViewModel;
    /**
     * Activity-owned copy of the profiles that is refilled on each LiveData emission. Adapter
     * positions index into it, and it is passed whole to the graph screen.
     */
    private ArrayList<HeadsetEQProfile> headsetEqProfileList;
    /**
     * Last band gains read from the headset, already divided by 10.
     */
    private HeadsetEQProfileFrequency hsFrequency;
    private BottomSheetDialog bottomSheetDialog;
    /**
     * The name flag is shared by both rename handlers. The headset flag is set when the headset
     * reports its EQ bank, so the list emission caused by writing those gains is not rendered;
     * render, rename, delete and onResume clear it.
     */
    private boolean isProfileNameAlreadyExisting = false, isFromHSRecievedEQProfile;
    /**
     * Next free profile id, the observed maximum id plus one; it stays 1 until a maximum has been
     * observed.
     */
    private int nextEQProfileId = 1;
    private HeadsetProfileViewModel headsetProfileViewModel;
    private int headsetProfileId;
    /**
     * Set once by the observer (only while still null) or by setActiveEQProfile when the user
     * picks a profile.
     */
    private HeadsetEQProfile activeHeadsetEQProfile;
    private String userId;
    /**
     * One-shot guard so a disconnect or failed reconnect opens the device selection screen only
     * once per resume; onResume re-arms it.
     */
    private boolean onDeviceDisconnected = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_eq_profile_list);
        userId = preferenceProvider.getUserId();
        headsetProfileId = preferenceProvider.getActiveHeadsetProfile();
        Timber.d("current headsetProfile Id" + headsetProfileId);
        // Components and the adapter are set up before the view models. No observer is attached
        // here; that waits for the Bluetooth and connection checks started in onResume.
        initComponent();
        initAdapters();
        configureToolbar();
        setupViewModel();
    }

    private void setupViewModel() {
        headsetEqProfileListActivityViewModel = new ViewModelProvider(this).get(HeadsetEQProfileListActivityViewModel.class);
        headsetProfileViewModel = new ViewModelProvider(this).get(HeadsetProfileViewModel.class);
        headsetEqProfileListActivityViewModel.init();
    }

    private void setUpObserver() {
        // setUpObserver is reached from the offline fetch and from both network callbacks, and
        // setObserverAndRegisterEvent can run again after a reconnect; this guard keeps a second
        // pair of observers from being added.
        if (!headsetEqProfileListActivityViewModel.getAllEQProfileData().hasActiveObservers()) {
            headsetEqProfileListActivityViewModel.getAllEQProfileData().observe(this, eqProfileAllList -> {
                // The contents are replaced, not the list instance, so references held elsewhere
                // to headsetEqProfileList stay valid.
                headsetEqProfileList.clear();
                headsetEqProfileList.addAll(eqProfileAllList);
                // Each profile of the list is checked against the active one
                Iterator<HeadsetEQProfile> iterator = eqProfileAllList.iterator();
                while (iterator.hasNext()) {
                    HeadsetEQProfile headsetData = iterator.next();
                    // Only the first match is taken, and only while no active profile is held.
                    // That match triggers one read of the headset's EQ bank; after
                    // setActiveEQProfile the field is non-null, so later emissions do not re-read
                    // it.
                    if (headsetData.getEqProfileId() == preferenceProvider.getActiveHeadsetEQProfile() && activeHeadsetEQProfile == null) {
                        activeHeadsetEQProfile = headsetData;
                        headsetEqProfileListActivityViewModel.getHeadsetEQBankDetails();
                    }
                }
                // Skips re-rendering when the emission was caused by saving gains that came from
                // the headset.
                if (!isFromHSRecievedEQProfile) {
                    renderEqProfileListData(headsetEqProfileList);
                }
            });
            headsetEqProfileListActivityViewModel.maxEQProfileID.observe(this, maxEQProfileID -> {
                if (maxEQProfileID != null) {
                    nextEQProfileId = maxEQProfileID + 1;
                }
            });
        }
    }

    private void renderEqProfileListData(List<HeadsetEQProfile> headsetEqProfileList) {
        // With a user id and a connection the loader stays up here, and the network callbacks hide
        // it after their delay. With no user id, or when offline, the list is shown at once.
        if (Utility.isInternetAvailable(this)) {
            if (TextUtils.isEmpty(userId)) {
                binding.eqProfileRecyclerView.setVisibility(View.VISIBLE);
                binding.loadGifview.setVisibility(View.GONE);
            }
        } else {
            binding.eqProfileRecyclerView.setVisibility(View.VISIBLE);
            binding.loadGifview.setVisibility(View.GONE);
        }
        isFromHSRecievedEQProfile = false;
        eqProfileRecyclerViewAdapter.setEQDataList(headsetEqProfileList);
        eqProfileRecyclerViewAdapter.notifyDataSetChanged();
    }

    private void initAdapters() {
        eqProfileRecyclerViewAdapter = new EQProfileRecyclerViewAdapter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        binding.eqProfileRecyclerView.setLayoutManager(linearLayoutManager);
        binding.eqProfileRecyclerView.setAdapter(eqProfileRecyclerViewAdapter);
    }

    private void initComponent() {
        setGIFImageViewProperties(binding.loadGifview);
        headsetEqProfileList = new ArrayList<>();
    }

    private void configureToolbar() {
        initToolbar();
        setToolbarTitle(getString(R.string.equalizer));
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back is ignored while the loader is visible, the same as onBackPressed.
                if (!binding.loadGifview.isShown()) {
                    HeadsetEQProfileActivity.super.onBackPressed();
                }
            }
        });
    }

    private void initTestSoundFeature() {
        SoundPlayerUtility.initSoundPlayer(this);
        SoundPlayerUtility.testSound(this);
    }

    public void gotoNewProfileActivity() {
        if (!binding.loadGifview.isShown()) {
            Intent intent = new Intent(getApplicationContext(), HeadsetEQProfileGraphActivity.class);
            intent.putExtra("New_EQ_Profile", true);
            // Gives the new profile a free id; for example, with a stored maximum of 7 the graph
            // screen receives 8.
            intent.putExtra("Next_New_Profile_Id", nextEQProfileId);
            intent.putExtra("EQ_List", headsetEqProfileList);
            // Request code 101 is matched in onActivityResult for both the new and the edit flows.
            startActivityForResult(intent, 101);
        }
    }

    public void gotoEditProfileActivity(int position) {
        if (!binding.loadGifview.isShown()) {
            Intent intent = new Intent(getApplicationContext(), HeadsetEQProfileGraphActivity.class);
            // position is an index into headsetEqProfileList, so it must come from the list that
            // was last rendered.
            HeadsetEQProfile headsetEQProfile = headsetEqProfileList.get(position);
            intent.putExtra("Next_New_Profile_Id", nextEQProfileId);
            intent.putExtra("EQ_Profile", headsetEQProfile);
            intent.putParcelableArrayListExtra("EQ_List", headsetEqProfileList);
            startActivityForResult(intent, 101);
        }
    }

    public void renameEQProfile(int pos) {
        isFromHSRecievedEQProfile = false;
        openBottomSheetForRenameProfile(headsetEqProfileList.get(pos));
    }

    public void deleteEQProfile(int pos) {
        isFromHSRecievedEQProfile = false;
        sendCustomEQAnalyticsData(headsetEqProfileList.get(pos).getProfileName());
        // The active profile (by id) cannot be deleted; only the sticker at the end is shown for
        // it.
        if (headsetEqProfileList.get(pos).getEqProfileId() != preferenceProvider.getActiveHeadsetEQProfile()) {
            if (!TextUtils.isEmpty(userId) && isConnectedToInternet()) {
                binding.loadGifview.setVisibility(View.VISIBLE);
                // Shows the loader and deletes on the server with a one-element id list. The
                // "deleted" sticker is shown right away, without waiting for the request's result.
                headsetEqProfileListActivityViewModel.deleteEQProfileData(this, new DeleteEQProfileRequest(userId, Arrays.asList(headsetEqProfileList.get(pos).getEqProfileId())));
                Utility.displayStockSticker(this, headsetEqProfileList.get(pos).getProfileName() + " " + getString(R.string.deleted));
            } else {
                displaySyncError(this);
                // Offline or signed-out path: the profile is removed from local storage only,
                // after a sync error is shown.
                headsetEqProfileListActivityViewModel.deleteEQProfileDataLocally(headsetEqProfileList.get(pos).getEqProfileId());
                Utility.displayStockSticker(this, headsetEqProfileList.get(pos).getProfileName() + " " + getString(R.string.deleted));
            }
        } else {
            Utility.displayStockSticker(this, getString(R.string.active_profile_cant_delete));
        }
    }

    public void setActiveEQProfile(List<HeadsetEQProfile> eqProfilesList, int currentPosition) {
        // The profile's stored eqMode is used as an index into HeadsetEQSetting.values(), so it
        // must be a valid ordinal. The preference is not written here; that happens in the
        // setHeadsetEQBankDetails callback.
        HeadsetEQProfileFrequency headsetEQProfileFrequency = eqProfilesList.get(currentPosition).getFrequency();
        activeHeadsetEQProfile = eqProfilesList.get(currentPosition);
        headsetEqProfileListActivityViewModel.setHeadsetEQBankDetails(
                HeadsetEQSetting.values()[activeHeadsetEQProfile.getEqMode()],
                headsetEQProfileFrequency.band1,
                headsetEQProfileFrequency.band2,
                headsetEQProfileFrequency.band3,
                headsetEQProfileFrequency.band4,
                headsetEQProfileFrequency.band5);
        // Analytics are sent here only for predefined profiles; custom names are reported from
        // rename and delete.
        if (!activeHeadsetEQProfile.isCustom()) {
            sendPreDefinedEQAnalyticsData(activeHeadsetEQProfile.getProfileName());
        }
        // Redraws the list right away; the stored active id changes only once the bank-details
        // callback arrives.
        eqProfileRecyclerViewAdapter.notifyDataSetChanged();
    }

    public void openBottomSheetForRenameProfile(HeadsetEQProfile headsetEqProfile) {
        bottomSheetDialog = new BottomSheetDialog(this, R.style.DialogStyle);
        View bottomSheetView = LayoutInflater.from(this).inflate(R.layout.layout_add_profiles_bottom_sheet, null, false);
        EditText editTextAddProfile = bottomSheetView.findViewById(R.id.editTextAddProfile);
        // Prefills the current name, trimmed, with the cursor at the end.
        editTextAddProfile.setText(headsetEqProfile.getProfileName().trim());
        Utility.setCursorAtEndEditText(editTextAddProfile);
        Button saveProfilesButton = bottomSheetView.findViewById(R.id.saveProfilesButton);
        saveProfilesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(editTextAddProfile.getText().toString().trim())) {
                    Toast.makeText(HeadsetEQProfileActivity.this, getString(R.string.profile_name_empty_alert), Toast.LENGTH_SHORT).show();
                } else {
                    // Case-insensitive duplicate check over every profile, including the one being
                    // renamed. For example, renaming "Rock" while "rock" exists, or saving the
                    // name unchanged, hits the duplicate branch.
                    for (HeadsetEQProfile eqProfile : headsetEqProfileList) {
                        if (eqProfile.getProfileName().equalsIgnoreCase(editTextAddProfile.getText().toString().trim())) {
                            isProfileNameAlreadyExisting = true;
                            break;
                        } else {
                            isProfileNameAlreadyExisting = false;
                        }
                    }
                    if (isProfileNameAlreadyExisting) {
                        Utility.displayStockSticker(HeadsetEQProfileActivity.this, getString(R.string.profile_name_exists));
                        // In the button path the sheet closes on a duplicate name; the Enter-key
                        // path below leaves it open.
                        bottomSheetDialog.dismiss();
                    } else {
                        // Mutates the profile object held in the list before saving it, so the
                        // list shows the new name even before the next emission.
                        headsetEqProfile.setProfileName(editTextAddProfile.getText().toString().trim());
                        if (!TextUtils.isEmpty(userId) && isConnectedToInternet()) {
                            binding.loadGifview.setVisibility(View.VISIBLE);
                            headsetEqProfileListActivityViewModel.updateEQProfileData(HeadsetEQProfileActivity.this, headsetEqProfile);
                            bottomSheetDialog.dismiss();
                        } else {
                            displaySyncError(HeadsetEQProfileActivity.this);
                            headsetEqProfileListActivityViewModel.updateEQProfileDataLocally(headsetEqProfile);
                            bottomSheetDialog.dismiss();
                        }
                        sendCustomEQAnalyticsData(headsetEqProfile.getProfileName());
                    }
                }
            }
        });
        setEditTextProperties(editTextAddProfile);
        setButtonProperties(saveProfilesButton);
        editTextAddProfile.requestFocus();
        // Asks for the soft keyboard to appear with the sheet, since the text field already has
        // focus.
        Objects.requireNonNull(bottomSheetDialog.getWindow()).setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        bottomSheetDialog.setContentView(bottomSheetView);
        // Expands the sheet fully when shown, so the field and button are not left in a collapsed
        // or peeking state.
        bottomSheetDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                BottomSheetDialog d = (BottomSheetDialog) dialog;
                FrameLayout bottomSheet = d.findViewById(R.id.design_bottom_sheet);
                BottomSheetBehavior.from(bottomSheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        });

        editTextAddProfile.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Reacts only to ACTION_DOWN, so one Enter press is not handled twice by its down
                // and up events.
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                    Utility.hideKeyboard(HeadsetEQProfileActivity.this);
                    if (TextUtils.isEmpty(editTextAddProfile.getText().toString().trim())) {
                        Toast.makeText(HeadsetEQProfileActivity.this, getString(R.string.profile_name_empty_alert), Toast.LENGTH_SHORT).show();
                        // Empty names show a toast and leave the key unconsumed; a duplicate name
                        // also falls through to the final return false.
                        return false;
                    } else {
                        for (HeadsetEQProfile eqProfile : headsetEqProfileList) {
                            if (eqProfile.getProfileName().equalsIgnoreCase(editTextAddProfile.getText().toString().trim())) {
                                isProfileNameAlreadyExisting = true;
                                break;
                            } else {
                                isProfileNameAlreadyExisting = false;
                            }
                        }
                        if (isProfileNameAlreadyExisting) {
                            Utility.displayStockSticker(HeadsetEQProfileActivity.this, getString(R.string.profile_name_exists));
                        } else {
                            headsetEqProfile.setProfileName(editTextAddProfile.getText().toString().trim());
                            if (!TextUtils.isEmpty(userId) && isConnectedToInternet()) {
                                binding.loadGifview.setVisibility(View.VISIBLE);
                                headsetEqProfileListActivityViewModel.updateEQProfileData(HeadsetEQProfileActivity.this, headsetEqProfile);
                                bottomSheetDialog.dismiss();
                            } else {
                                displaySyncError(HeadsetEQProfileActivity.this);
                                headsetEqProfileListActivityViewModel.updateEQProfileDataLocally(headsetEqProfile);
                                bottomSheetDialog.dismiss();
                            }
                            sendCustomEQAnalyticsData(headsetEqProfile.getProfileName());
                            // Enter is consumed only after a successful save.
                            return true;
                        }
                    }
                }
                return false;
            }
        });
        editTextAddProfile.setOnClickListener(view -> {
        });
        bottomSheetDialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resets per-visit state: the headset flag, the sound player (released in onPause), the
        // connection listener and the disconnect guard. Then it starts the Bluetooth check.
        isFromHSRecievedEQProfile = false;
        initTestSoundFeature();
        setDeviceConnectionListener(this);
        onDeviceDisconnected = true;
        checkBluetoothEnabled();
    }

    private void fetchEQProfileData() {
        // Online with a user id, the server fetch runs, and its callbacks attach the observer.
        // Otherwise the observer is attached at once over the locally stored data.
        if (!TextUtils.isEmpty(userId) && isConnectedToInternet()) {
            binding.loadGifview.setVisibility(View.VISIBLE);
            binding.eqProfileRecyclerView.setVisibility(View.GONE);
            headsetEqProfileListActivityViewModel.getEqProfileData(preferenceProvider.getUserId(), this, null);
        } else {
            setUpObserver();
            headsetEqProfileListActivityViewModel.getAllEQProfileData();
        }
    }

    @Override
    public void onBluetoothEnabled() {
        // Needs both the static active device and a connected device from the device manager; if
        // either is missing it tries to restore the connection instead.
        if (Utility.activeDevice != null && Utility.getConnectedDevice(getDeviceManager()) != null) {
            setObserverAndRegisterEvent();
        } else {
            restoreConnection(this);
        }
    }

    @Override
    public <T> void onNetworkSuccess(T result) {
        // Hides the loader half a second after the result on the main thread, then attaches the
        // list observer. The failure path does the same.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.loadGifview.setVisibility(View.GONE);
                binding.eqProfileRecyclerView.setVisibility(View.VISIBLE);
            }
        }, 500L);
        setUpObserver();
    }

    @Override
    public void onNetworkFailure(Throwable throwable) {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                binding.loadGifview.setVisibility(View.GONE);
                binding.eqProfileRecyclerView.setVisibility(View.VISIBLE);
            }
        }, 500L);
        // A null throwable only clears the loader; no message is shown.
        if (throwable != null) {
            Utility.displayStockSticker(this, throwable.getMessage());
        }
        setUpObserver();
    }

    @Override
    public void onBackPressed() {
        if (!binding.loadGifview.isShown()) {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the graph screen is checked, and a sticker is shown only
        // if it carried a non-empty error extra.
        if (requestCode == 101 && resultCode == RESULT_OK) {
            String errorMessage = data.getStringExtra("EQ_PROFILE_FAILURE_ERROR");
            if (!TextUtils.isEmpty(errorMessage)) {
                Utility.displayStockSticker(this, errorMessage);
            }
        }
    }

    @Override
    public void setHeadsetEQBankDetails() {
        // Callback after a profile's bands were sent to the headset. It first requests firmware
        // profile info, which leads to onGetHeadsetProfilesInfo and the checksum upload. It then
        // stores the new active EQ id and links it to the active headset profile, on the server or
        // locally.
        headsetEqProfileListActivityViewModel.getHeadsetProfilesInfoFromFirmware();
        preferenceProvider.setActiveHeadsetEQProfile(activeHeadsetEQProfile.getEqProfileId());
        if (!TextUtils.isEmpty(userId) && isConnectedToInternet()) {
            binding.loadGifview.setVisibility(View.VISIBLE);
            HeadsetProfileEQProfileRequestModel headsetProfileRequestModel = new HeadsetProfileEQProfileRequestModel();
            headsetProfileRequestModel.setProfileId(preferenceProvider.getActiveHeadsetProfile());
            headsetProfileRequestModel.setActiveEQProfileId(activeHeadsetEQProfile.getEqProfileId());
            headsetProfileRequestModel.setUserId(preferenceProvider.getUserId());
            headsetProfileViewModel.updateHeadsetProfileEQProfileDataOnServer(this, headsetProfileRequestModel);
        } else {
            displaySyncError(this);
            headsetProfileViewModel.updateEQProfileIDOnActiveHeadsetProfile(activeHeadsetEQProfile.getEqProfileId(), preferenceProvider.getActiveHeadsetProfile());
        }
        eqProfileRecyclerViewAdapter.notifyDataSetChanged();
    }

    @Override
    public void getHeadsetEQBankDetails(HeadsetEQInfo headsetEQInfo) {
        com.garnelix.ue.centurion.eq.HeadsetEQProfile headsetEQProfile = headsetEQInfo.getProfile();
        Timber.d("\nReceived EQ Profile data from headset \n EQ Mode => " + headsetEQInfo.getEqMode() + " \neqBand0Gain => " + headsetEQProfile.getEqBand0Gain() + " \neqBand1Gain => " + headsetEQProfile.getEqBand1Gain() + " \neqBand2Gain => " + headsetEQProfile.getEqBand2Gain() + " \neqBand3Gain => " + headsetEQProfile.getEqBand3Gain() + " \neqBand4Gain => " + headsetEQProfile.getEqBand4Gain());
        // Each raw gain is divided by 10 with integer division, which truncates toward zero. For
        // example, 35 becomes 3 and -35 becomes -3.
        int eqBand0Gain = headsetEQProfile.getEqBand0Gain() / 10;
        int eqBand1Gain = headsetEQProfile.getEqBand1Gain() / 10;
        int eqBand2Gain = headsetEQProfile.getEqBand2Gain() / 10;
        int eqBand3Gain = headsetEQProfile.getEqBand3Gain() / 10;
        int eqBand4Gain = headsetEQProfile.getEqBand4Gain() / 10;
        hsFrequency = new HeadsetEQProfileFrequency(eqBand0Gain, eqBand1Gain, eqBand2Gain, eqBand3Gain, eqBand4Gain);
        // Set before the write below, so the list emission it triggers is not rendered.
        isFromHSRecievedEQProfile = true;
        // Only a custom-mode active profile takes the headset's gains; predefined profiles keep
        // their stored frequency.
        if (activeHeadsetEQProfile != null && activeHeadsetEQProfile.getEqMode() == HeadsetEQSetting.CUSTOM.ordinal()) {
            updateEQFrequency(activeHeadsetEQProfile, hsFrequency);
        }
    }

    public void updateEQFrequency(HeadsetEQProfile HeadsetEQProfile, HeadsetEQProfileFrequency HeadsetEQProfileFrequency) {
        // Changes the profile in place, then saves it to the server or to local storage by the
        // same user-id and connection rule as the other edits, but without the loader or a sync
        // error.
        HeadsetEQProfile.setFrequency(HeadsetEQProfileFrequency);
        if (!TextUtils.isEmpty(preferenceProvider.getUserId()) && isConnectedToInternet()) {
            headsetEqProfileListActivityViewModel.updateEQProfileData(this, HeadsetEQProfile);
        } else {
            headsetEqProfileListActivityViewModel.updateEQProfileDataLocally(HeadsetEQProfile);
        }
    }

    private void setObserverAndRegisterEvent() {
        // Both managers are built around Utility.activeDevice with this activity as listener,
        // before events are observed and profiles fetched. This runs on every Bluetooth-enabled
        // check and on every restored connection.
        headsetEqProfileListActivityViewModel.setupCPPEQProfilesManager(new CPPEQProfilesManager(Utility.activeDevice, this), this);
        headsetEqProfileListActivityViewModel.setupCPPConfigAstroManager(new CPPConfigAstroManager(Utility.activeDevice, this));
        headsetEqProfileListActivityViewModel.observeEvent();
        fetchEQProfileData();
    }

    @Override
    public void onCommandFailed() {

    }

    @Override
    public void onDeviceConnectionRestored(ICPPDevice activeDevice) {
        setObserverAndRegisterEvent();
    }

    @Override
    public void onDeviceReconnectionFailed() {
        // Opens device selection with a disconnected flag at most once until the next onResume
        // re-arms the guard.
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

    public void sendPreDefinedEQAnalyticsData(String eqProfileName) {
        Bundle params = new Bundle();
        params.putString("eq_profile_predefined", eqProfileName);
        shareDataForAnalytics("eq", params);
    }

    public void sendCustomEQAnalyticsData(String eqProfileName) {
        Bundle params = new Bundle();
        params.putString("eq_profile_custom", eqProfileName);
        shareDataForAnalytics("eq", params);
    }

    @Override
    public void onBluetoothDisabled() {
        // Bluetooth turning off is handled exactly like a disconnect, sharing the same one-shot
        // guard.
        onDeviceDisconnected();
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d(TAG, "onPause");
        // Detached while paused so connection events are not handled in the background; onResume
        // registers it again.
        setDeviceConnectionListener(null);
        SoundPlayerUtility.releaseSoundPlayer();
    }

    @Override
    public void onGetHeadsetProfilesInfo(long profileChecksum) {
        Timber.d("onGetHeadsetProfilesInfo profileChecksum in string %d", profileChecksum);
        int profileId = preferenceProvider.getActiveHeadsetProfile();
        // An active headset profile id of 0 is sent as 1, and any other id is sent unchanged; for
        // example, 0 becomes 1 and 3 stays 3.
        updateHeadsetProfileChecksumDataOnServer(profileChecksum, (preferenceProvider.getActiveHeadsetProfile() == 0) ? profileId + 1 : profileId);
    }

    public void updateHeadsetProfileChecksumDataOnServer(long checksum, int hs_ProfileId) {
        // With a user id and a connection the checksum goes to the server. Otherwise a sync error
        // is shown and the checksum is stored locally for that profile id.
        if (!TextUtils.isEmpty(preferenceProvider.getUserId()) && isConnectedToInternet()) {
            HeadsetProfileChecksumRequestModel headsetProfileChecksumRequestModel = new HeadsetProfileChecksumRequestModel();
            headsetProfileChecksumRequestModel.setChecksum(checksum);
            headsetProfileChecksumRequestModel.setProfileId(hs_ProfileId);
            headsetProfileChecksumRequestModel.setUserId(preferenceProvider.getUserId());
            headsetEqProfileListActivityViewModel.updateHeadsetProfileChecksumDataOnServer(this, headsetProfileChecksumRequestModel);
        } else {
            displaySyncError(this);
            headsetEqProfileListActivityViewModel.updateHeadSetProfileCheckSumToDatabase(checksum, hs_ProfileId);
        }
    }
}

/*
 * Shows one stored headset profile, with its active EQ profile name, its game and voice mix split
 * and its microphone settings, and lets the user rename or delete it. Renames and deletes go to
 * the server through the view model when a user id is stored and the device is online; otherwise
 * they are applied to the local database and a sync error is shown. While a server request is
 * pending, the loading GIF is visible, and onClick and onBackPressed ignore input until
 * onNetworkSuccess or onNetworkFailure hides it. Device connection callbacks are registered only
 * between onResume and onPause. When onBluetoothEnabled is called, it sets up the headset profile
 * manager, and that manager's answers, such as mic status and mix level, come back through the
 * listener callbacks.
 */
package com.peltedex.scorpius.views.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.carbonitemanagers.CPPHeadsetProfileManager;
import com.peltedex.scorpius.data.database.entity.HeadsetProfile;
import com.peltedex.scorpius.databinding.ActivityHeadsetProfileDetailBinding;
import com.peltedex.scorpius.listener.DeviceConnectionListener;
import com.peltedex.scorpius.retrofit.model.request.HeadsetProfileNameRequestModel;
import com.peltedex.scorpius.retrofit.network.NetworkResponseCallback;
import com.peltedex.scorpius.utils.NavigationUtility;
import com.peltedex.scorpius.utils.Utility;
import com.peltedex.scorpius.viewmodel.HeadsetEQProfileListActivityViewModel;
import com.peltedex.scorpius.viewmodel.HeadsetProfileViewModel;
import com.peltedex.scorpius.views.callback.CPPHeadsetProfileManagerListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.garnelix.ue.centurion.cpp.device.ICPPDevice;
import com.garnelix.ue.centurion.cpp.devicedata.HeadsetMicrophoneInfo;
import com.garnelix.ue.centurion.profile.HeadsetProfileUUID;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import timber.log.Timber;

public class HeadsetProfileDetailActivity extends ToolBarBaseActivity implements View.OnClickListener
        , DeviceConnectionListener, NetworkResponseCallback, CPPHeadsetProfileManagerListener {
    ActivityHeadsetProfileDetailBinding profileBinding;
    HeadsetProfileViewModel headsetProfileViewModel;
    HeadsetEQProfileListActivityViewModel headsetEqProfileListActivityViewModel;
    /**
     * Profile passed in through the HEADSET_PROFILE intent extra; every display method and edit
     * handler reads or mutates this instance without a null check, so the extra must be present.
     */
    HeadsetProfile updatedProfile;
    /**
     * Latest profile list from the database, used only for case-insensitive duplicate-name checks;
     * it stays empty until the observer first delivers data.
     */
    ArrayList<HeadsetProfile> profileList = new ArrayList<>();
    private BottomSheetDialog bottomSheetDialog;
    private EditText editTextAddProfile;
    private boolean isProfileNameAlreadyExisting;
    /**
     * Guard so a disconnect or failed reconnect navigates to device selection at most once per
     * resume; onResume re-arms it.
     */
    private boolean onDeviceDisconnected = true;
    /**
     * Overwritten in initComponent from the intent, which defaults to true there, and handed back
     * unchanged to the home screen.
     */
    private boolean isProfileListCollapsed = false;
    private String loggedUserId;
    /**
     * Once set by a delete, every later network callback navigates home instead of rebinding the
     * profile.
     */
    private boolean isFromDeleteProfile;
    /**
     * Starts false, so the internal mic values are shown until onGetMicConnectedStatus reports a
     * boom mic.
     */
    private boolean isBoomMicConnected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initComponent must run before the next three calls, because they read updatedProfile and
        // the view models that it creates.
        profileBinding = DataBindingUtil.setContentView(this, R.layout.activity_headset_profile_detail);
        setBlurBackground();
        initComponent();
        getActiveEQProfile();
        setActiveMixerData();
        getHeadsetProfileList();
        // Read last, because it is only needed when the user renames or deletes, which happens
        // after creation.
        loggedUserId = preferenceProvider.getUserId();
    }

    /**
     * @desc This method inits the headset profile manager and requests the mic connected status
     * @params NA
     * @return NA
     */
    private void initManagersAndGetData() {
            // The activity is passed both as the manager's listener and to the view model, so mic
            // status and mix level results arrive in the callbacks below.
            headsetProfileViewModel.setupCppHeadsetProfileManager(new CPPHeadsetProfileManager(Utility.activeDevice, this), this);
            headsetProfileViewModel.observeEvent();
            headsetProfileViewModel.getHeadsetMicConnectedStatus();
    }

    /**
     * @desc This method inits the following field
     * 1. click listeners
     * 2. gif
     * 3. hook the data binding with the layout
     * @params NA
     * @return NA
     */
    public void initComponent() {
        // The flag is not used for display; it is only returned to the home screen in
        // gotoHomeScreen.
        isProfileListCollapsed = getIntent().getBooleanExtra("is_profile_list_collapsed", true);
        updatedProfile = getIntent().getParcelableExtra("HEADSET_PROFILE");
        headsetProfileViewModel = new ViewModelProvider(this).get(HeadsetProfileViewModel.class);
        headsetEqProfileListActivityViewModel = new ViewModelProvider(this).get(HeadsetEQProfileListActivityViewModel.class);
        setGIFImageViewProperties(profileBinding.loadGifview);
        profileBinding.setOnClickListener(this);
        profileBinding.setAccessibility(getAccessibilityMode());
        profileBinding.setProfile(updatedProfile);
        // Runs before any mic status arrives, so the first render always uses the internal mic
        // values.
        setMicroPhoneData();
        if (isRTL()) {
            profileBinding.renameProfile.setGravity(Gravity.RIGHT);
            profileBinding.deleteProfile.setGravity(Gravity.RIGHT);
        }
    }

    /**
     * @desc This method gets the Headset Profile List
     * @params NA
     * @return NA
     */
    private void getHeadsetProfileList() {
        headsetProfileViewModel.getAllHeadsetProfileData().observe(this, new Observer<List<HeadsetProfile>>() {
            @Override
            public void onChanged(List<HeadsetProfile> headsetProfileList) {
                // The cast requires the LiveData to hold an ArrayList, or it throws
                // ClassCastException; a null emission keeps the previous list.
                if (headsetProfileList != null)
                    profileList = (ArrayList<HeadsetProfile>) headsetProfileList;
            }
        });
    }

    /**
     * @desc This method handles the click listeners
     * @params View
     * @return NA
     */
    @Override
    public void onClick(View view) {
        // Ignore every click while a server request is in flight, so a second rename or delete
        // cannot start.
        if (profileBinding.loadGifview.isShown()) return;
        switch (view.getId()) {
            case R.id.cancelButton:
                gotoHomeScreen();
                break;
            case R.id.renameProfileLyt:
                openAddNewProfileBottomSheet(updatedProfile);
                if (editTextAddProfile != null) {
                    editTextAddProfile.setText(updatedProfile.getName());
                    Utility.setCursorAtEndEditText(editTextAddProfile);
                }
                break;
            case R.id.deleteProfileLyt:
                shareProfileAnalytics(updatedProfile.getName(), true);
                deleteProfileAndAllModuleData();
                break;
            case R.id.saveProfilesButton:
                // A blank or whitespace-only name shows a toast and leaves the sheet open without
                // changing the profile.
                if (!TextUtils.isEmpty(editTextAddProfile.getText().toString().trim())) {
                    // The flag ends true on the first match: with existing names "Gaming" and
                    // "Chat", input " gaming " is trimmed to "gaming", matches the first entry,
                    // and the rename is refused.
                    for (HeadsetProfile profile : profileList) {
                        if (profile.getName().equalsIgnoreCase(editTextAddProfile.getText().toString().trim())) {
                            isProfileNameAlreadyExisting = true;
                            break;
                        } else isProfileNameAlreadyExisting = false;
                    }
                } else {
                    Toast.makeText(this, getString(R.string.profile_name_empty_alert), Toast.LENGTH_SHORT).show();
                    break;
                }

                if (isProfileNameAlreadyExisting) {
                    Utility.displayStockSticker(this, getString(R.string.profile_name_exists));
                    // A duplicate closes the sheet with a message, while the Enter-key path below
                    // keeps it open.
                    bottomSheetDialog.dismiss();
                } else {
                    // The in-memory profile is renamed before the save, so the binding shows the
                    // new name after either the local or the server path.
                    updatedProfile.setName(editTextAddProfile.getText().toString().trim());
                    updateHeadsetProfileNameDataOnServer(updatedProfile);
                    bottomSheetDialog.dismiss();
                }
                break;
        }
    }


    @Override
    public void onBackPressed() {
        if (profileBinding.loadGifview.isShown()) return;
        super.onBackPressed();
        gotoHomeScreen();
    }

    @Override
    protected void onResume() {
        super.onResume();
        setDeviceConnectionListener(this);
        // Re-arm the disconnect guard on each resume, so a disconnect after returning to this
        // screen navigates again.
        onDeviceDisconnected = true;
        checkBluetoothEnabled();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Stops disconnect callbacks while paused, so navigation cannot start from a background
        // screen.
        setDeviceConnectionListener(null);
    }

    @Override
    public void onBluetoothEnabled() {
        initManagersAndGetData();
    }

    @Override
    public void onDeviceReconnectionFailed() {
        if (onDeviceDisconnected) {
            onDeviceDisconnected = false;

            //Device could not be reconnected, tell the device selection screen that the device got disconnected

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

    /**
     * @desc This method is getting the current active EQ profile
     * @params NA
     * @return NA
     */
    private void getActiveEQProfile() {
        // The observer relabels the view each time the stored EQ profile changes; a null result
        // keeps the layout's existing text.
        headsetEqProfileListActivityViewModel.getEQProfileFromDatabase(updatedProfile.getActiveEQProfileId()).observe(this, eqProfile -> {
            if (eqProfile != null)
                profileBinding.activeEQProfileTextView.setText(eqProfile.getProfileName());
        });
    }

    /**
     * @desc This method sets the Mixer value
     * @params NA
     * @return NA
     */
    private void setActiveMixerData() {
        // Game and voice always add to 100: an active mix index of 70 gives "Game 70%" on one line
        // and "Voice 30%" on the next.
        profileBinding.mixerTxt.setText(String.format("%s %d%%\n%s %d%%", getString(R.string.game), updatedProfile.getActiveMixIndex(), getString(R.string.voice), 100 - updatedProfile.getActiveMixIndex()));
    }

    /**
     * @desc This method deletes the inactive profile on the server, or locally when offline or not logged in
     * @params NA
     * @return NA
     */
    private void deleteProfileAndAllModuleData() {
        // Set before the request, so the callback that answers it sends the user home.
        isFromDeleteProfile = true;
        // An active profile cannot be deleted: nothing is removed and no navigation happens, so
        // the screen stays as it was.
        if (!updatedProfile.isActive()) {
            // Without a stored user id or a network connection, the row is deleted locally, a sync
            // error is shown, and the user goes home at once without waiting for a callback.
            if (TextUtils.isEmpty(loggedUserId) || !isConnectedToInternet()) {
                displaySyncError(this);
                headsetProfileViewModel.deleteHeadSetProfile(updatedProfile.getProfileId());
                gotoHomeScreen();
            } else {
                // The visible GIF blocks clicks and back presses until onNetworkSuccess or
                // onNetworkFailure hides it and navigates home.
                profileBinding.loadGifview.setVisibility(View.VISIBLE);
                headsetProfileViewModel.deleteHeadsetProfileFromServer(this, updatedProfile.getProfileId(), loggedUserId);
            }
        }
    }

    /**
     * @desc This method opens a bottom sheet to get the profile name
     * @params HeadsetProfile
     * @return NA
     */
    @SuppressLint("ClickableViewAccessibility")
    public void openAddNewProfileBottomSheet(HeadsetProfile headsetProfile) {
        // A new dialog and EditText are created on each open and replace the fields, so the save
        // handler always reads the sheet currently on screen.
        bottomSheetDialog = new BottomSheetDialog(this, R.style.DialogStyle);
        @SuppressLint("InflateParams") View view = LayoutInflater.from(this).inflate(R.layout.layout_add_profiles_bottom_sheet, null, false);
        editTextAddProfile = view.findViewById(R.id.editTextAddProfile);
        editTextAddProfile.setText(headsetProfile.getName().trim());
        Utility.setCursorAtEndEditText(editTextAddProfile);
        Button saveButton = view.findViewById(R.id.saveProfilesButton);
        saveButton.setOnClickListener(this);
        setEditTextProperties(editTextAddProfile);
        setButtonProperties(saveButton);
        editTextAddProfile.requestFocus();
        // Asks for the soft keyboard to show with the sheet, so the focused name field can be
        // typed into at once.
        Objects.requireNonNull(bottomSheetDialog.getWindow()).setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        bottomSheetDialog.setContentView(view);
        // Forces the sheet fully expanded when it appears, instead of its partly shown default
        // height.
        bottomSheetDialog.setOnShowListener(dialog -> {
            BottomSheetDialog d = (BottomSheetDialog) dialog;
            FrameLayout bottomSheetInternal = d.findViewById(R.id.design_bottom_sheet);
            BottomSheetBehavior.from(bottomSheetInternal).setState(BottomSheetBehavior.STATE_EXPANDED);
        });
        // Pressing Enter runs the same empty and duplicate checks as the save button, but a
        // duplicate keeps the sheet open; returning true consumes the key only on a successful
        // rename.
        editTextAddProfile.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_ENTER:
                        if (TextUtils.isEmpty(editTextAddProfile.getText().toString().trim())) {
                            Toast.makeText(HeadsetProfileDetailActivity.this, getString(R.string.profile_name_empty_alert), Toast.LENGTH_SHORT).show();
                            return false;
                        }
                        for (HeadsetProfile profile : profileList) {
                            if (profile.getName().equalsIgnoreCase(editTextAddProfile.getText().toString().trim())) {
                                isProfileNameAlreadyExisting = true;
                                break;
                            } else isProfileNameAlreadyExisting = false;
                        }
                        if (isProfileNameAlreadyExisting) {
                            Utility.displayStockSticker(HeadsetProfileDetailActivity.this, getString(R.string.profile_name_exists));
                            return false;
                        } else {
                            updatedProfile.setName(editTextAddProfile.getText().toString().trim());
                            updateHeadsetProfileNameDataOnServer(updatedProfile);
                            bottomSheetDialog.dismiss();
                            return true;
                        }
                    // Back and every other key fall through and return false, so the dialog's
                    // normal key handling, such as closing on back, still runs.
                    case KeyEvent.KEYCODE_BACK:
                    default:
                        break;
                }
            }
            return false;
        });
        editTextAddProfile.setOnClickListener(v -> {
        });
        bottomSheetDialog.show();
    }

    /**
     * Chooses the boom or internal sidetone and noise gate values from isBoomMicConnected; it runs
     * once at startup and again whenever a mic status arrives.
     */
    public void setMicroPhoneData() {
        String micName = getString(R.string.internal);
        int sideTone = updatedProfile.getInternalSideTone();
        int noiseGate = updatedProfile.getInternalNoisegate();
        if(isBoomMicConnected){
            micName = getString(R.string.boom);
            sideTone = updatedProfile.getBoomSideTone();
            noiseGate = updatedProfile.getBoomNoisegate();
        }
        // For a boom mic with noise gate 2 and sidetone 40, this gives three lines: the boom
        // label, the medium label, then the sidetone label with "40%".
        profileBinding.microphoneTxt.setText(String.format("%s\n%s\n%s %d%%", micName, getNoiseGateData(noiseGate), getString(R.string.sidetone), sideTone));
    }

    /**
     * Maps 1, 2 and 3 to low, medium and high; any other value, including 0 or a negative number,
     * is shown as off.
     */
    private String getNoiseGateData(int value) {
        switch (value) {
            case 1:
                return getString(R.string.low);
            case 2:
                return getString(R.string.medium);
            case 3:
                return getString(R.string.high);
            default:
                return getString(R.string.off);
        }
    }

    /**
     * @desc This method updates the profile name remotely
     * @params HeadsetProfile
     * @return NA
     */
    public void updateHeadsetProfileNameDataOnServer(HeadsetProfile headsetProfile) {
        // The analytics event is recorded with the new name before the save and whether or not it
        // succeeds.
        shareProfileAnalytics(headsetProfile.getName(), false);
        if (TextUtils.isEmpty(loggedUserId) || !isConnectedToInternet()) {
            displaySyncError(this);
            headsetProfileViewModel.updateHeadSetProfileName(headsetProfile.getName(), headsetProfile.getProfileId());
            // The local path rebinds at once, while the server path below rebinds only when its
            // callback arrives.
            profileBinding.setProfile(updatedProfile);
        } else {
            profileBinding.loadGifview.setVisibility(View.VISIBLE);
            HeadsetProfileNameRequestModel headsetProfileNameRequestModel = new HeadsetProfileNameRequestModel();
            headsetProfileNameRequestModel.setName(headsetProfile.getName());
            headsetProfileNameRequestModel.setProfileId(headsetProfile.getProfileId());
            // The user id is read again from preferences instead of from loggedUserId, although
            // the check above uses loggedUserId.
            headsetProfileNameRequestModel.setUserId(preferenceProvider.getUserId());
            headsetProfileViewModel.updateHeadsetProfileNameDataOnServer(this, headsetProfileNameRequestModel);
        }
    }

    @Override
    public <T> void onNetworkSuccess(T successObject) {
        // Only a String result is shown to the user, as the server's message; other result types
        // show nothing but still hide the GIF.
        if (successObject instanceof String) {
            if (successObject != null)
                Utility.displayStockSticker(this, successObject.toString());
            else
                Utility.displayStockSticker(this, getString(R.string.sync_failed));
        }
        profileBinding.loadGifview.setVisibility(View.GONE);
        if (isFromDeleteProfile)
            gotoHomeScreen();
        else profileBinding.setProfile(updatedProfile);
    }

    @Override
    public void onNetworkFailure(Throwable error) {
        // A null error hides the GIF silently; for a failed rename, the locally changed name is
        // still rebound.
        if (error != null)
            Utility.displayStockSticker(this, error.getLocalizedMessage());
        profileBinding.loadGifview.setVisibility(View.GONE);
        if (isFromDeleteProfile)
            gotoHomeScreen();
        else profileBinding.setProfile(updatedProfile);
    }

    @Override
    public void onBluetoothDisabled() {
        // Bluetooth turning off is treated the same as a device disconnect and goes to device
        // selection once per resume.
        onDeviceDisconnected();
    }

    @Override
    public void onGetMicConnectedStatus(List<HeadsetMicrophoneInfo> micConnected) {
        // Index 1 is read as the boom mic: a list [internal, boom with value 1] sets the flag
        // true, while a list of zero or one entries leaves the current display unchanged.
        if (micConnected != null && micConnected.size() > 1) {
            isBoomMicConnected = micConnected.get(1) != null && micConnected.get(1).getValue() == 1;
            setMicroPhoneData();
        }
    }

    @Override
    public void onGetActiveMixLevel(int dataVoiceMixValue) {
        Timber.d("Mix value coming from fw is : %d", dataVoiceMixValue);
        // Only the active profile follows the live firmware mix level, converted to a percentage
        // by Utility; an inactive profile keeps its stored split.
        if(updatedProfile.isActive()) {
            updatedProfile.setActiveMixIndex(Utility.getHeadsetMixPercentage(dataVoiceMixValue));
            setActiveMixerData();
        }
    }


    /**
     * @desc This method is for analytics
     * @params NA
     * @return NA
     */
    private void shareProfileAnalytics(String profileName, boolean isDelete) {
        // The bundle key tells rename and delete events apart under the same "profile" event name.
        Bundle params = new Bundle();
        if (isDelete) {
            params.putString("profile_delete", profileName);
        } else {
            params.putString("profile_rename", profileName);
        }
        shareDataForAnalytics("profile", params);
    }

    /**
     * @desc This method un subscribe the observer
     * @params NA
     * @return NA
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the subscription that observeEvent set up when the managers were created.
        headsetProfileViewModel.unsubscribeObserver();
    }

    /**
     * @desc This method navigates to home screen
     * @params NA
     * @return NA
     */
    private void gotoHomeScreen() {
        Intent intent = new Intent();
        // Returns the collapse state received in initComponent, so the home screen keeps its
        // profile list as it was.
        intent.putExtra("is_profile_list_collapsed", isProfileListCollapsed);
        NavigationUtility.goToHomeActivity(this, preferenceProvider.getProductType(), intent);
    }

    /**
     * This callback and the four after it do nothing here, so failed commands and profile UUID,
     * switching and checksum results leave the screen unchanged.
     */
    @Override
    public void onCommandFailed(int commandId) {

    }

    @Override
    public void onDeviceConnectionRestored(ICPPDevice activeDevice) {

    }

    @Override
    public void onGetHeadsetProfileUUID(HeadsetProfileUUID headsetProfileUUID) {

    }

    @Override
    public void onSetPreemptOnboardSwitching() {

    }

    @Override
    public void onSetActiveProfileUUID() {

    }

    @Override
    public void onGetHeadsetProfilesInfo(long profileChecksum) {

    }
}

package com.peltedex.scorpius.views.activities;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.carbonitemanagers.CPPEQProfilesManager;
import com.peltedex.scorpius.centurionastromanagers.CPPConfigAstroManager;
import com.peltedex.scorpius.data.database.entity.HeadsetEQProfile;
import com.peltedex.scorpius.data.database.entity.HeadsetEQProfileFrequency;
import com.peltedex.scorpius.data.repositories.HeadsetRepository;
import com.peltedex.scorpius.databinding.ActivityEqProfileGraphBinding;
import com.peltedex.scorpius.listener.DeviceConnectionListener;
import com.peltedex.scorpius.retrofit.model.request.HeadsetProfileChecksumRequestModel;
import com.peltedex.scorpius.retrofit.model.response.EQProfileResponse;
import com.peltedex.scorpius.retrofit.network.NetworkResponseCallback;
import com.peltedex.scorpius.utils.NavigationUtility;
import com.peltedex.scorpius.utils.SoundPlayerUtility;
import com.peltedex.scorpius.utils.Utility;
import com.peltedex.scorpius.viewmodel.HeadsetEQProfileListActivityViewModel;
import com.peltedex.scorpius.views.callback.ChecksumUpdateListener;
import com.peltedex.scorpius.views.customviews.BezierGraphView;
import com.garnelix.ue.centurion.cpp.device.ICPPDevice;
import com.garnelix.ue.centurion.cpp.devicedata.HeadsetEQInfo;
import com.garnelix.ue.centurion.eq.HeadsetEQSetting;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Response;

import timber.log.Timber;

/**
 * Activity that shows an EQ profile in a {@link BezierGraphView}, lets the user edit its values
 * and saves them either as the existing custom profile or as a new profile.
 * Inherits {@link ToolBarBaseActivity} to display the toolbar and other shared properties.
 *
 * @see NetworkResponseCallback
 */
public class HeadsetEQProfileGraphActivity extends ToolBarBaseActivity implements View.OnClickListener, BezierGraphView.onGraphChangeListener, NetworkResponseCallback, CPPEQProfilesManager.CPPEqualizerManagerListener, DeviceConnectionListener, ChecksumUpdateListener {
    private static final String TAG = HeadsetEQProfileGraphActivity.class.getSimpleName();
    private Dialog nameDeviceDialog;
    private ActivityEqProfileGraphBinding binding;
    private String newProfileName;
    private boolean isNewProfile;
    private ArrayList<HeadsetEQProfile> eqList;
    private EditText nameProfileEditText;
    private boolean isProfileNameAlreadyExisting = false;
    private boolean isCustomProfileNameExisting = false;
    private HeadsetEQProfile eqprofile;
    private HeadsetEQProfileListActivityViewModel headsetEqProfileListActivityViewModel;
    private int[] initGraph;
    /**
     * Graph points and stored band gains mirror each other around this level: band = 12 - point
     * and point = 12 - band. So point 12 is a 0 gain, point 8 is +4 and point 15 is -3.
     */
    private int baseEQLevel = 12;
    //Next new profile id...
    private int nextProfileId;
    private boolean isRTL = false;
    /**
     * This guard lets a disconnect or a failed reconnect open the device selection screen only
     * once per resume. onResume sets it back to true.
     */
    private boolean onDeviceDisconnected = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_eq_profile_graph);
        isNewProfile = getIntent().getBooleanExtra("New_EQ_Profile", false);
        // A value of 0 means the caller gave no id. saveNewEQProfile then derives one from eqList.
        nextProfileId = getIntent().getIntExtra("Next_New_Profile_Id", 0);
        // This is null when no profile was picked. The graph then starts flat and the toolbar
        // shows a generated name.
        eqprofile = getIntent().getParcelableExtra("EQ_Profile");
        eqList = getIntent().getParcelableArrayListExtra("EQ_List");
        isRTL = isRTL();
        // Must run before initViewComponents, which hands initGraph to the graph view.
        checkExistingOrNewEqProfile();
        initViewComponents();
        //Configure Toolbar
        configureToolbar();
        //Initialize Test Sound Feature
        initTestSoundFeature();
    }

    private void initViewComponents() {
        binding.bezierGraphView.setInitialCurveValues(initGraph);
        binding.bezierGraphView.setOnGraphChangeListener(this);
        binding.setOnClickListener(this);
        // The undo/save-as row stays hidden until the first graph change in onGraphValuesChanged.
        binding.editButtonLayout.setVisibility(View.INVISIBLE);
        //init headsetEQProfile ViewModel
        headsetEqProfileListActivityViewModel = new ViewModelProvider(this).get(HeadsetEQProfileListActivityViewModel.class);

        //Headset profile list View Model can be used as the SAME used in HeadsetEQProfileListFragment
        headsetEqProfileListActivityViewModel.init();

        //init load progress bar
        setGIFImageViewProperties(binding.loadGifview);
        // The loader is shown only while a new profile is being synced to the server. Undo and
        // save check its visibility to ignore taps meanwhile.
        binding.loadGifview.setVisibility(View.GONE);

        //Change layout direction based on rtl
        if (isRTL)
            setLayoutDirection(binding.editButtonLayout, !isRTL);

        //Set Button Properties
        setButtonProperties(binding.saveProfileButton);
    }

    private void configureToolbar(){
        //Initialize the toolbar
        initToolbar();
        if (eqprofile != null) {
            setToolbarTitle(eqprofile.getProfileName());
        } else {
            // Needs eqList, which onCreate reads before this call.
            populateNewProfileName(true);
            if (isNewProfile)
                setToolbarTitle(getString(R.string.new_preset));
            else
                setToolbarTitle(newProfileName);
        }
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HeadsetEQProfileGraphActivity.super.onBackPressed();
            }
        });
        setToolbarTextGravity(isRTL);
    }

    private void initTestSoundFeature() {
        SoundPlayerUtility.initSoundPlayer(this);
        //Test the Sound
        SoundPlayerUtility.testSound(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.undoButton: {
                // Ignored while a server sync is running.
                if(binding.loadGifview.getVisibility() !=View.VISIBLE) {
                    // Re-reads the bands of eqprofile, so undo returns to the stored values, or to
                    // a flat graph when no profile was given.
                    checkExistingOrNewEqProfile();
                    binding.undoButton.setTextColor(ContextCompat.getColor(this, R.color.color_button_disabled));
                    //Update Curve values
                    binding.bezierGraphView.setInitialCurveValues(initGraph);
                    binding.bezierGraphView.setCurveValues(initGraph);
                }
                break;
            }
            case R.id.saveButton: {
                // The dialog is closed before the name is checked, so a rejected name also closes
                // it.
                if (nameDeviceDialog != null) {
                    nameDeviceDialog.dismiss();
                }

                //Check whether the profile Name is entered
                if (TextUtils.isEmpty(nameProfileEditText.getText().toString().trim())) {
                    Utility.displayStockSticker(this, getString(R.string.profile_name_empty_alert));
                    return;
                }

                //Check whether the profile name is already existing. If exists, display the error message
                for (HeadsetEQProfile eqProfile : eqList) {
                    String updatedName = nameProfileEditText.getText().toString().trim();
                    if (eqProfile.getProfileName().equalsIgnoreCase(updatedName)) {
                        isProfileNameAlreadyExisting = true;
                        break;
                    } else {
                        isProfileNameAlreadyExisting = false;
                    }
                }

                // Set by the loop above. The match ignores case and surrounding spaces, so "rock "
                // counts as "Rock".
                if (isProfileNameAlreadyExisting) {
                    Utility.displayStockSticker(this, getString(R.string.profile_name_exists));
                } else {
                    saveNewEQProfile();
                }
                break;
            }
            case R.id.saveProfileButton: {
                // Ignored while a server sync is running.
                if(binding.loadGifview.getVisibility() ==View.VISIBLE) {
                    return;
                }
                int[] curveValues = binding.bezierGraphView.getCurveValues();
                /*
                 * Setting Headset EQ
                 */
                if (eqprofile != null && eqprofile.isCustom()) {
                    // Only a custom profile is overwritten in place. Presets and an unselected
                    // graph go through the naming dialog and become a new profile. Each band is 12
                    // minus its graph point.
                    eqprofile.setFrequency(new HeadsetEQProfileFrequency(
                            baseEQLevel - curveValues[0],
                            baseEQLevel - curveValues[1],
                            baseEQLevel - curveValues[2],
                            baseEQLevel - curveValues[3],
                            baseEQLevel - curveValues[4]));
                    // The active profile is first written to the headset. Closing is left to the
                    // setHeadsetEQBankDetails() callback, which stores the profile and calls
                    // onBackPressed.
                    if (eqprofile.getEqProfileId() == preferenceProvider.getActiveHeadsetEQProfile()) {
                        // eqMode is used as an index into HeadsetEQSetting.values(), so it must be
                        // a valid ordinal.
                        headsetEqProfileListActivityViewModel.setHeadsetEQBankDetails(
                                HeadsetEQSetting.values()[eqprofile.getEqMode()],
                                eqprofile.getFrequency().band1,
                                eqprofile.getFrequency().band2,
                                eqprofile.getFrequency().band3,
                                eqprofile.getFrequency().band4,
                                eqprofile.getFrequency().band5);
                    } else {
                        // A profile that is not active only needs storing. It goes to the server
                        // when a user id and network exist, otherwise locally, and then the screen
                        // closes.
                        if (!TextUtils.isEmpty(preferenceProvider.getUserId()) && isConnectedToInternet())
                            headsetEqProfileListActivityViewModel.updateEQProfileData(this, eqprofile);
                        else
                            headsetEqProfileListActivityViewModel.updateEQProfileDataLocally(eqprofile);
                        super.onBackPressed();
                    }
                } else {
                    //Maximum of 10 profile are allowed
                    if (eqList.size() >= 10) {
                        Utility.displayStockSticker(this, getString(R.string.eq_new_profile_error));
                        return;
                    }
                    // The limit of 10 entries in eqList is checked before the dialog opens.
                    showNameEQProfileDialog();
                }
                break;
            }
        }
    }

    /**
     * This method will display the dialog to provide name to EQ Profile
     */
    private void showNameEQProfileDialog() {
        nameDeviceDialog = new Dialog(this, R.style.DialogTheme);
        nameDeviceDialog.setContentView(R.layout.dialog_name_device);
        Button saveButton = nameDeviceDialog.findViewById(R.id.saveButton);

        nameProfileEditText = nameDeviceDialog.findViewById(R.id.nameDeviceEditText);
        saveButton.setOnClickListener(this);
        // Must follow the findViewById above, since it writes the proposed name into
        // nameProfileEditText.
        populateNewProfileName(false);

        TextView tittleText = (TextView) nameDeviceDialog.findViewById(R.id.titleTextView);
        tittleText.setText(R.string.name_preset);
        saveButton.setOnClickListener(this);
        nameProfileEditText.requestFocus();
        //Set EditText Properties
        setEditTextProperties(nameProfileEditText);
        //Set Button Properties
        setButtonProperties(saveButton);
        // Placed after the text is set, so the cursor lands after the proposed name.
        Utility.setCursorAtEndEditText(nameProfileEditText);

        nameDeviceDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        nameDeviceDialog.getWindow().setGravity(Gravity.BOTTOM);

        nameProfileEditText.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the Enter key-down is handled. Key-up and other keys are passed on.
                if(event.getAction()== KeyEvent.ACTION_DOWN && keyCode== KeyEvent.KEYCODE_ENTER){
                    //Check whether the profile name is empty
                    if(TextUtils.isEmpty(nameProfileEditText.getText().toString().trim())){
                        Utility.displayStockSticker(HeadsetEQProfileGraphActivity.this,getString(R.string.profile_name_empty_alert));
                        // Returning false leaves the Enter event unconsumed.
                        return false;
                    }
                    for (HeadsetEQProfile eqProfile : eqList) {
                        if (eqProfile.getProfileName().equalsIgnoreCase(nameProfileEditText.getText().toString().trim())) {
                            isProfileNameAlreadyExisting = true;
                            break;
                        } else {
                            isProfileNameAlreadyExisting = false;
                        }
                    }

                    if (isProfileNameAlreadyExisting) {
                        Utility.displayStockSticker(HeadsetEQProfileGraphActivity.this,getString(R.string.profile_name_exists));
                    } else {
                        if (nameDeviceDialog != null) {
                            nameDeviceDialog.dismiss();
                        }
                        saveNewEQProfile();
                    }
                    // Consumes Enter both on a duplicate name and after a save.
                    return true;
                }
                return false;
            }
        });

        nameProfileEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        nameDeviceDialog.show();
    }


    /**
     * This method will find a profile name that is not used yet and store it in newProfileName.
     * For the dialog, the name is also put into the name field.
     */
    private void populateNewProfileName(boolean isToolbarTitle) {
        // i counts attempts from 1. For a preset named "Rock" the tries are "Rock 1", "Rock 2" and
        // so on; otherwise they are "Custom", "Custom 1", "Custom 2". The loop ends at the first
        // name that no entry in eqList matches exactly, case included.
        int i = 0;
        do {
            isCustomProfileNameExisting = false;
            i++;
            //If there is already a existing profile, then replace it with existing profile name
            if (eqprofile != null && !eqprofile.isCustom()) {
                newProfileName = eqprofile.getProfileName() + " " + i;
            } else {
                if (i == 1) {
                    newProfileName = "Custom";
                } else {
                    newProfileName = "Custom" + " " + (i - 1);
                }
            }

            if (isToolbarTitle) {
                for (HeadsetEQProfile existingProfle : eqList) {
                    if (existingProfle.getProfileName().equals(newProfileName)) {
                        isCustomProfileNameExisting = true;
                    }
                }
            } else {
                for (HeadsetEQProfile existingProfle : eqList) {
                    if (existingProfle.getProfileName().equals(newProfileName)) {
                        isCustomProfileNameExisting = true;
                    }
                }
            }
        } while (isCustomProfileNameExisting);

        // Only the dialog path writes to the field. The toolbar path runs from configureToolbar
        // before the dialog creates nameProfileEditText.
        if(!isToolbarTitle)
            nameProfileEditText.setText(newProfileName);

    }

    /**
     * This method will save a new profile to server
     */
    private void saveNewEQProfile() {
        int[] curveValues = binding.bezierGraphView.getCurveValues();
        // 0 means no id came with the intent. eqList must then hold at least one profile, since
        // Collections.max rejects an empty list. For example, ids 1, 2 and 5 give 6.
        if (nextProfileId == 0) {
            //Next profile id is one more than the highest existing profile id
            List<Integer> profileList = new ArrayList<>();
            for (HeadsetEQProfile eQProfile : eqList) {
                profileList.add(eQProfile.getEqProfileId());
            }
            nextProfileId = Collections.max(profileList) + 1;
        }

        Log.d(TAG, "eqProfile new Profile id: " + nextProfileId);
        HeadsetEQProfile eqProfile = new HeadsetEQProfile(nextProfileId,
                nameProfileEditText.getText().toString().trim(),
                true,
                new HeadsetEQProfileFrequency(baseEQLevel - curveValues[0],
                        baseEQLevel - curveValues[1],
                        baseEQLevel - curveValues[2],
                        baseEQLevel - curveValues[3],
                        baseEQLevel - curveValues[4]),
                preferenceProvider.getUserId(), HeadsetEQSetting.CUSTOM.ordinal());
        // Kept in the field so onNetworkFailure can store this profile locally if the sync fails.
        eqprofile = eqProfile;

        //Send analytics event for the new custom profile
        sendCustomEQAnalyticsData(nameProfileEditText.getText().toString().trim());

        //Check user logged in and send data to server for sync
        if (preferenceProvider.isUserLoggedIn()) {
            // Without login the profile is stored only locally and the screen closes at once.
            syncEQProfileDataToServer(eqProfile);
        } else {
            //Add the profile to local DB
            headsetEqProfileListActivityViewModel.insertEQProfileData(eqProfile);
            finish();
        }
    }

    private void syncEQProfileDataToServer(HeadsetEQProfile eqProfile) {
        // With a network the screen stays open behind the loader, and the network callbacks below
        // call finish(). Without one the profile is kept locally.
        if (Utility.isInternetAvailable(this)) {
            binding.loadGifview.setVisibility(View.VISIBLE);
            headsetEqProfileListActivityViewModel.syncEqProfileDataToServer(this, eqProfile);
        } else {
            headsetEqProfileListActivityViewModel.insertEQProfileData(eqProfile);
            Utility.displayStockSticker(this, getString(R.string.no_internet_connection));
            finish();
        }
    }

    /**
     * This method will check if the any profile is selected or not from the EQ profile list. If there is no
     * profile selected, then a flat graph is used.
     * The graph values are read from {@link HeadsetEQProfile} and stored in initGraph.
     */
    private void checkExistingOrNewEqProfile() {
        // Converts stored gains to graph points. For example, bands 0, 4, -3, 0, 0 give 12, 8, 15,
        // 12, 12. With no profile all points are 12, a flat curve.
        if (eqprofile != null) {
            initGraph = new int[]{baseEQLevel - eqprofile.getFrequency().getBand1(),
                    baseEQLevel - eqprofile.getFrequency().getBand2(),
                    baseEQLevel - eqprofile.getFrequency().getBand3(),
                    baseEQLevel - eqprofile.getFrequency().getBand4(),
                    baseEQLevel - eqprofile.getFrequency().getBand5()};
        } else {
            initGraph = new int[]{baseEQLevel, baseEQLevel, baseEQLevel, baseEQLevel, baseEQLevel};
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //Initialize Sound player when activity is resumed
        SoundPlayerUtility.initSoundPlayer(this);
        //Set the connection callback
        setDeviceConnectionListener(this);
        // Re-arms the single navigation on disconnect for this visit.
        onDeviceDisconnected = true;
        checkBluetoothEnabled();
    }

    @Override
    protected void onPause() {
        super.onPause();
        //Reset the sub event handler so that no other event will be received by this screen.
        setDeviceConnectionListener(null);
        SoundPlayerUtility.releaseSoundPlayer();
    }

    /**
     * This method will register for device events if the device is already connected,
     * otherwise it will restore the device connection.
     */
    @Override
    public void onBluetoothEnabled() {
        // Without an active or connected device the connection is restored first. Registration
        // then happens in onDeviceConnectionRestored.
        if((Utility.activeDevice==null) || (Utility.getConnectedDevice(getDeviceManager()) == null)){
            restoreConnection(this);
        }else{
            setObserverAndRegisterEvent();
        }
    }

    /**
     * Callback from {@link BezierGraphView} when any custom profile values get changed
     */
    @Override
    public void onGraphValuesChanged() {
        Log.d(TAG, "onGraphValuesChanged");
        //Now allow user clicking save as button
        binding.editButtonLayout.setVisibility(View.VISIBLE);
        //Display the layout divider line
        binding.colorDivider.setVisibility(View.VISIBLE);
        //Enable the button when the profile value get changed
        binding.undoButton.setTextColor(ContextCompat.getColor(this, R.color.color_text_white));
        /*
         * Test sound's bottom constraint is connected to the top of the color divider
         * once the layout divider is shown.
         */
        ConstraintLayout constraintLayout = findViewById(R.id.layout_parent);
        ConstraintSet constraintSet = new ConstraintSet();
        // Cloning keeps every existing constraint, so only the bottom link of the test sound row
        // changes.
        constraintSet.clone(constraintLayout);
        constraintSet.connect(R.id.testSoundLayout, ConstraintSet.BOTTOM, R.id.colorDivider,
                ConstraintSet.TOP, 0);
        constraintSet.applyTo(constraintLayout);

    }

    @Override
    public void onGraphStopTouchTrack() {
        //Not in use
    }

    /**
     * Once the profile is saved successfully on the server, we will get the server response which will be given
     * to the local Database. Otherwise the local information won't be saved on to database.
     */
    @Override
    public <T> void onNetworkSuccess(T t) {
        Intent intent;
        // The unchecked cast assumes every success delivered here carries an EQProfileResponse.
        Response<EQProfileResponse> response = (Response<EQProfileResponse>) t;
        if (response.isSuccessful()) {
            if (response.body() != null) {
                List<HeadsetEQProfile> headsetEQProfile = response.body().getEqProfileDetailsArray();
                // An empty list leaves the local table unchanged.
                if (headsetEQProfile.size() > 0) {
                    /*
                     * Insert the headset profile data to Headset eq profile table
                     */
                    HeadsetRepository.insertAllEQProfileData(headsetEQProfile);
                }
            }
        } else {
            String errorMessage = getString(R.string.sync_failed);
            if (response.body() != null) {
                errorMessage = response.body().getMessage();
            } else if (response != null) {
                errorMessage = response.message();
            }
            // The error goes back as RESULT_OK with the EQ_PROFILE_FAILURE_ERROR extra. The caller
            // therefore tells a failure by the extra, not by the result code.
            intent = new Intent();
            intent.putExtra("EQ_PROFILE_FAILURE_ERROR", errorMessage);
            setResult(Activity.RESULT_OK, intent);
        }

        // The screen closes whether the response succeeded or not.
        finish();
    }

    @Override
    public void onNetworkFailure(Throwable t) {

        // On a transport failure the profile held in eqprofile is kept in the local database, so
        // the edit is not lost.
        headsetEqProfileListActivityViewModel.insertEQProfileData(eqprofile);

        // With a null throwable no result is set, but the screen still closes.
        if (t != null) {
            Intent intent = new Intent();
            intent.putExtra("EQ_PROFILE_FAILURE_ERROR", t.getMessage());
            setResult(Activity.RESULT_OK, intent);
        }

        finish();
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        // Dismissing here keeps the dialog window from outliving the activity.
        if(nameDeviceDialog!=null){
            nameDeviceDialog.dismiss();
            nameDeviceDialog=null;
        }
    }

    //Setup required observers and register for events from CPP device
    private void setObserverAndRegisterEvent(){
        // Each call builds new managers bound to Utility.activeDevice, so it runs again after
        // every restored connection.
        headsetEqProfileListActivityViewModel.setupCPPEQProfilesManager(new CPPEQProfilesManager(Utility.activeDevice,this),this);
        headsetEqProfileListActivityViewModel.setupCPPConfigAstroManager(new CPPConfigAstroManager(Utility.activeDevice,this));

        headsetEqProfileListActivityViewModel.observeEvent();
    }

    @Override
    public void setHeadsetEQBankDetails() {
        // The firmware read reports back through onGetHeadsetProfilesInfo, which sends the new
        // checksum.
        headsetEqProfileListActivityViewModel.getHeadsetProfilesInfoFromFirmware();
        if (!TextUtils.isEmpty(preferenceProvider.getUserId()) && isConnectedToInternet())
            headsetEqProfileListActivityViewModel.updateEQProfileData(this, eqprofile);
        else
            headsetEqProfileListActivityViewModel.updateEQProfileDataLocally(eqprofile);
        //Headset EQ setting is applied, close the screen
        super.onBackPressed();
    }

    @Override
    public void getHeadsetEQBankDetails(HeadsetEQInfo headsetEQInfo) {
        com.garnelix.ue.centurion.eq.HeadsetEQProfile headsetEQProfile = headsetEQInfo.getProfile();
        Timber.d("getHeadsetEQBankDetails details mode => "+headsetEQInfo.getEqMode() +" \nheadEQProfile.getEqBand0Gain() => "+headsetEQProfile.getEqBand0Gain()
        +" \nheadEQProfile.getEqBand1Gain() => "+headsetEQProfile.getEqBand1Gain()+" \nheadEQProfile.getEqBand2Gain() => "+headsetEQProfile.getEqBand2Gain()
        +" \nheadEQProfile.getEqBand3Gain() => "+headsetEQProfile.getEqBand3Gain()+" \nheadEQProfile.getEqBand4Gain() => "+headsetEQProfile.getEqBand4Gain());
    }

    /**
     * Callback received when connection to the device is restored after the disconnection/connection failure.
     *
     * @param connectedDevice connected device
     */
    @Override
    public void onDeviceConnectionRestored(ICPPDevice connectedDevice) {
        setObserverAndRegisterEvent();
    }

    /**
     * Callback received when reconnecting to the device fails.
     */
    @Override
    public void onDeviceReconnectionFailed() {
        // This callback shares one guard with onDeviceDisconnected, so only the first of them
        // navigates until the next onResume.
        if(onDeviceDisconnected) {
            onDeviceDisconnected = false;
            Intent intent = new Intent();
            intent.putExtra("OnDeviceDisconnected", true);
            NavigationUtility.goToSelectDeviceActivity(this, preferenceProvider.getProductType(), intent, false);
        }
    }

    /**
     * Callback received when a command sent to the device fails.
     */
    @Override
    public void onCommandFailed() {

    }

    /**
     * Callback received when the device is disconnected either due to connection failure or due to user
     * disconnecting the device.
     */
    @Override
    public void onDeviceDisconnected() {
        if(onDeviceDisconnected) {
            onDeviceDisconnected = false;
            Intent intent = new Intent();
            intent.putExtra("OnDeviceDisconnected", true);
            NavigationUtility.goToSelectDeviceActivity(this, preferenceProvider.getProductType(), intent, false);
        }
    }

    public void sendCustomEQAnalyticsData(String eqProfileName){
        Timber.d("eq_profile_custom sent with =>"+eqProfileName);
        Bundle bundle = new Bundle();
        bundle.putString("eq_profile_custom",eqProfileName);
            shareDataForAnalytics("eq", bundle);
    }

    /**
     * @param headsetProfileChecksum CRC The Checksum value
     */
    @Override
    public void onGetHeadsetProfilesInfo(long headsetProfileChecksum) {
        Timber.d("onGetHeadsetProfilesInfo profileChecksum in string " + "%d", headsetProfileChecksum);
        //An active profile value of 0 is sent as profile id 1
        int currentlySelectedProfile = preferenceProvider.getActiveHeadsetProfile();
        // For example, a stored 0 is sent as 1. Any other id is sent unchanged.
        if (currentlySelectedProfile == 0) {
            currentlySelectedProfile += 1;
        }
        updateHeadsetProfileChecksumDataOnServer(headsetProfileChecksum, currentlySelectedProfile);
    }

    public void updateHeadsetProfileChecksumDataOnServer(long checksum, int profileId) {
        // Without a user id or network the checksum is kept only in the local database and a sync
        // error is shown.
        if (!TextUtils.isEmpty(preferenceProvider.getUserId()) && isConnectedToInternet()) {
            HeadsetProfileChecksumRequestModel headsetProfileChecksumRequestModel = new HeadsetProfileChecksumRequestModel();
            headsetProfileChecksumRequestModel.setChecksum(checksum);
            headsetProfileChecksumRequestModel.setProfileId(profileId);
            headsetProfileChecksumRequestModel.setUserId(preferenceProvider.getUserId());
            headsetEqProfileListActivityViewModel.updateHeadsetProfileChecksumDataOnServer(this, headsetProfileChecksumRequestModel);
        } else {
            displaySyncError(this);
            headsetEqProfileListActivityViewModel.updateHeadSetProfileCheckSumToDatabase(checksum, profileId);
        }
    }


    @Override
    public void onBluetoothDisabled() {
        // A disabled adapter is treated as a disconnect and goes through the same once-per-resume
        // guard.
        onDeviceDisconnected();
    }

}

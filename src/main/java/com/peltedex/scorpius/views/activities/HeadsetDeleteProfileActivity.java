/*
 * Lets the user pick inactive headset profiles to delete, then moves on to creating a new profile.
 * onCreate reads the user id and active profile id from preferences and the UUID, profile id, name
 * and EQ profile count from the intent, then finds the views, builds the adapter and obtains the
 * view model; onResume registers the LiveData observer. The adapter toggles ids through
 * updateSelectedProfileList, and the delete button removes them at once and opens
 * HeadsetNewProfileActivity with the same extras. The result returned under request code 101 is
 * passed on to this screen's caller before it finishes.
 */
package com.peltedex.scorpius.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.data.database.entity.HeadsetProfile;
import com.peltedex.scorpius.listener.DeviceConnectionListener;
import com.peltedex.scorpius.utils.NavigationUtility;
import com.peltedex.scorpius.utils.Utility;
import com.peltedex.scorpius.viewmodel.HeadsetProfileViewModel;
import com.peltedex.scorpius.views.adapters.DeleteProfileAdapter;
import com.garnelix.ue.centurion.cpp.device.ICPPDevice;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * An activity to show delete profiles dialog
 */

public class HeadsetDeleteProfileActivity extends ToolBarBaseActivity implements View.OnClickListener,
        DeviceConnectionListener {

    private final String TAG = HeadsetDeleteProfileActivity.class.getSimpleName();

    private DeleteProfileAdapter profileAdapter;

    private Button deleteButton;

    private RecyclerView profileRecyclerView;

    private List<Integer> selectedProfileIds;

    /**
     * One-shot guard so only the first disconnect or failed reconnect navigates away; set back to
     * true on each resume.
     */
    private boolean onDeviceDisconnected = true;

    private HeadsetProfileViewModel headsetProfileViewModel;

    private int headsetProfileId;

    private String userId;

    /**
     * Replaced in onCreate by the intent extra, which is null when the extra is missing, and
     * forwarded unchanged to the next screen.
     */
    private String UUID = "";

    /**
     * Defaults match the getIntExtra defaults used below, so a missing extra yields 0 either way.
     */
    private int profile1Id = 0;

    private String profile1Name;
    private String customProfileName;

    /**
     * Not used here beyond being forwarded to HeadsetNewProfileActivity.
     */
    private int eqProfileListCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_delete_profile);
        userId = preferenceProvider.getUserId();
        headsetProfileId = preferenceProvider.getActiveHeadsetProfile();
        customProfileName = getResources().getString(R.string.custom_profile_name);
        if (getIntent() != null) {
            UUID = getIntent().getStringExtra("UUID");
            profile1Name = customProfileName + " 12";
            // The name from the intent is what is forwarded and sent with the analytics data.
            profile1Name = getIntent().getStringExtra("headset_profile_name");
            profile1Id = getIntent().getIntExtra("headset_profile_id", 0);
            eqProfileListCount = getIntent().getIntExtra("headset_eq_profile_count", 0);
        }
        Timber.d("current headsetProfile Id" + headsetProfileId);
        // initComponent must run before initAdapters, because it looks up profileRecyclerView,
        // which initAdapters configures.
        initComponent();
        initAdapters();
        setupViewModel();

    }

    /**
     * Setup the view model for the headset profile list.
     */
    private void setupViewModel() {
        this.headsetProfileViewModel = new ViewModelProvider(this).get(HeadsetProfileViewModel.class);
        headsetProfileViewModel.init();

    }

    /**
     * Initialize observer for listening to inactive headset profile list
     * changes.
     */
    private void setUpObserver() {
        // Prevents each onResume from adding another observer; the view model supplies only
        // inactive profiles, so no filtering is done here.
        if (!headsetProfileViewModel.getInactiveHeadsetProfileLiveData().hasActiveObservers()) {
            headsetProfileViewModel.getInactiveHeadsetProfileLiveData().observe(this, headsetProfileList -> {
                renderProfileListData(headsetProfileList);
            });
        }
    }

    /**
     * Refresh the profile list data in UI
     */
    private void renderProfileListData(List<HeadsetProfile> headsetProfileList) {
        // Shown when offline, or when online with no user id; online with a user id the layout's
        // visibility is kept, while the adapter is refreshed either way.
        if (Utility.isInternetAvailable(this)) {
            if (TextUtils.isEmpty(userId))
                profileRecyclerView.setVisibility(View.VISIBLE);
        } else {
            profileRecyclerView.setVisibility(View.VISIBLE);
        }
        profileAdapter.setProfileDataList(headsetProfileList);
        profileAdapter.notifyDataSetChanged();
    }

    /**
     * Initialize profile adapter Data and assign it to recyclerview
     */
    private void initAdapters() {

        profileAdapter = new DeleteProfileAdapter(this);
        LinearLayoutManager profileLayoutManagar = new LinearLayoutManager(this);
        profileRecyclerView.setLayoutManager(profileLayoutManagar);
        profileRecyclerView.setAdapter(profileAdapter);
    }

    /**
     * Method to initialize components
     */
    private void initComponent() {
        deleteButton = findViewById(R.id.deleteButton);
        profileRecyclerView = findViewById(R.id.profileRecyclerView);
        // Created empty here so the click handler and the adapter's toggles never see null.
        selectedProfileIds = new ArrayList<>();
        deleteButton.setOnClickListener(this);
        setButtonProperties(deleteButton);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Connection callbacks are routed here only between onResume and onPause.
        setDeviceConnectionListener(this);
        // Re-arms the navigation guard for this visit.
        onDeviceDisconnected = true;
        checkBluetoothEnabled();
        setUpObserver();
    }

    @Override
    public void onDeviceConnectionRestored(ICPPDevice device) {

    }

    @Override
    public void onDeviceReconnectionFailed() {
        if (onDeviceDisconnected) {
            onDeviceDisconnected = false;
            Intent intentExtras = new Intent();
            intentExtras.putExtra("OnDeviceDisconnected", true);
            NavigationUtility.goToSelectDeviceActivity(this,
                    preferenceProvider.getProductType(), intentExtras, false);
        }
    }

    @Override
    public void onBluetoothEnabled() {
        // Tries to restore the connection when either the shared active device is unset or the
        // device manager reports none connected.
        if (Utility.activeDevice == null || Utility.getConnectedDevice(getDeviceManager()) == null) {
            restoreConnection(this);
        }
    }


    @Override
    public void onDeviceDisconnected() {
        if (onDeviceDisconnected) {
            onDeviceDisconnected = false;
            Intent intentExtras = new Intent();
            intentExtras.putExtra("OnDeviceDisconnected", true);
            NavigationUtility.goToSelectDeviceActivity(this,
                    preferenceProvider.getProductType(), intentExtras, false);
        }
    }

    @Override
    public void onBluetoothDisabled() {
        // Treated exactly as a device disconnect, sharing its guard.
        onDeviceDisconnected();
    }

    @Override
    protected void onPause() {
        Log.d(TAG, "onPause");
        setDeviceConnectionListener(null);
        super.onPause();
    }

    /**
     * Empty, so the system back press is ignored on this screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.deleteButton:
                // With nothing selected only a prompt is shown and nothing is deleted or opened.
                if (selectedProfileIds != null && selectedProfileIds.size() > 0) {
                    // Sends the forwarded profile name, not the names of the deleted profiles.
                    shareProfileAnalytics(profile1Name);
                    // Deletion is requested before the next screen opens, so backing out of that
                    // screen does not restore the profiles.
                    headsetProfileViewModel.deleteHeadSetProfiles(selectedProfileIds);
                    Intent intent = new Intent(this, HeadsetNewProfileActivity.class);
                    intent.putExtra("UUID", UUID);
                    intent.putExtra("headset_profile_id", profile1Id);
                    intent.putExtra("headset_profile_name", profile1Name);
                    intent.putExtra("headset_eq_profile_count", eqProfileListCount);
                    // Request code 101 must match the check in onActivityResult, which closes this
                    // screen when the new-profile screen returns.
                    startActivityForResult(intent, 101);
                } else {
                    Utility.displayStockSticker(this, getString(R.string.please_select_profile));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Toggles the profile's id: absent ids are added and present ids removed, so a second tap
     * deselects.
     */
    public void updateSelectedProfileList(HeadsetProfile profile) {
        if (selectedProfileIds.contains(profile.getProfileId())) {
            // The cast selects remove(Object), removing the id by value; with [8, 2], removing id
            // 2 leaves [8] instead of treating 2 as an index.
            selectedProfileIds.remove((Integer) profile.getProfileId());
        } else {
            selectedProfileIds.add(profile.getProfileId());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code from the new-profile screen, including cancel, is reported upward as
        // RESULT_OK with its data, which may be null.
        if (requestCode == 101) {
            setResult(RESULT_OK, data);
            finish();
        }
    }

    /**
     * Puts the name under "profile_delete" and passes it with the "profile" key to the base
     * activity's analytics call.
     */
    private void shareProfileAnalytics(String headsetProfileName) {
        Bundle params = new Bundle();
        params.putString("profile_delete", headsetProfileName);
        shareDataForAnalytics("profile", params);
    }
}

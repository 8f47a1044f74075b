/*
 * Lists the saved headset EQ profiles other than the active one so the user can tick several and
 * delete them. onCreate reads the user id and active profile id from preferences, binds the
 * layout, wires the RecyclerView and adapter, then obtains the view model. onResume registers the
 * LiveData observers, so the view model must already exist by the first resume. The adapter
 * reports taps through updateSelectedEQProfileList, which toggles ids in a list that the delete
 * button reads and checks against the default-profile ids gathered by the second observer. Losing
 * the device or Bluetooth sends the user to device selection, once per resume.
 */
package com.peltedex.scorpius.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.data.database.entity.HeadsetEQProfile;
import com.peltedex.scorpius.databinding.ActivityDeleteEqProfileBinding;
import com.peltedex.scorpius.listener.DeviceConnectionListener;
import com.peltedex.scorpius.utils.NavigationUtility;
import com.peltedex.scorpius.utils.Utility;
import com.peltedex.scorpius.viewmodel.HeadsetEQProfileListActivityViewModel;
import com.peltedex.scorpius.views.adapters.DeleteEQProfileAdapter;
import com.garnelix.ue.centurion.cpp.device.ICPPDevice;
import com.garnelix.ue.centurion.eq.HeadsetEQSetting;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/**
 * An activity to show delete eq profiles dialog
 */

public class HeadsetDeleteEQProfileActivity extends ToolBarBaseActivity implements View.OnClickListener,
        DeviceConnectionListener {

    private final String TAG = HeadsetDeleteEQProfileActivity.class.getSimpleName();

    private ActivityDeleteEqProfileBinding binding;

    /**
     * Ids the user has ticked, toggled by the adapter; created in initComponent, so it is empty
     * rather than null once the button is clickable.
     */
    private List<Integer> selectedProfileIds;

    /**
     * Lets only the first disconnect or failed reconnect navigate away; cleared after navigating
     * and set back to true on every resume.
     */
    private boolean onDeviceDisconnected = true;

    private HeadsetEQProfileListActivityViewModel headsetEQProfileViewModel;

    private DeleteEQProfileAdapter eqProfileAdapter;

    /**
     * Read once and only logged; the list filter reads the active profile preference again on each
     * emission.
     */
    private int headsetEQProfileId;

    private String userId;

    /**
     * Ids of default profiles that must not be deleted, filled asynchronously by an observer, so
     * it stays empty until that LiveData emits.
     */
    private List<Integer> defaultEQProfileIds = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_delete_eq_profile);
        userId = preferenceProvider.getUserId();
        headsetEQProfileId = preferenceProvider.getActiveHeadsetEQProfile();
        Timber.d("current headsetEQProfile Id"+headsetEQProfileId);
        // Order matters: initAdapters needs the binding created above, and the observers added in
        // onResume need both the adapter and the view model created here.
        initComponent();
        initAdapters();
        setupViewModel();

    }

    /**
     * Setup the view model for the EQ profile list.
     */
    private void setupViewModel() {
        this.headsetEQProfileViewModel = new ViewModelProvider(this).get(HeadsetEQProfileListActivityViewModel.class);
        headsetEQProfileViewModel.init();

    }

    /**
     * Initialize observers for the EQ profile list (without the active
     * profile) and the default EQ profile ids.
     */
    private void setUpObserver() {
        // onResume runs on every return to the screen, and the guard stops each run from adding
        // another observer that would render the list again.
        if (!headsetEQProfileViewModel.getAllEQProfileData().hasActiveObservers()) {
            headsetEQProfileViewModel.getAllEQProfileData().observe(this, headsetEQProfileList -> {
                List<HeadsetEQProfile> filteredProfileList = new ArrayList<>();
                for(HeadsetEQProfile eqProfile :headsetEQProfileList){
                    // Drops the active profile so it cannot be offered for deletion; e.g. with
                    // active id 2 and emitted ids [1, 2, 3], only 1 and 3 are rendered.
                    if(eqProfile.getEqProfileId() != preferenceProvider.getActiveHeadsetEQProfile()){
                       filteredProfileList.add(eqProfile);
                    }
                }
                renderProfileListData(filteredProfileList);
            });
        }
        if (!headsetEQProfileViewModel.getDefaultEQProfileIds(HeadsetEQSetting.CUSTOM.ordinal()).hasActiveObservers()) {
            headsetEQProfileViewModel.getDefaultEQProfileIds(HeadsetEQSetting.CUSTOM.ordinal()).observe(this, defaultEQProfileId -> {
                // Each emission appends rather than replaces, so the list only grows; repeated ids
                // do not change the membership test in isDefaultProfileSelected.
                this.defaultEQProfileIds.addAll(defaultEQProfileId);
                    });
        }
    }

    /**
     * Refresh the profile list data in UI
     */
    private void renderProfileListData(List<HeadsetEQProfile> headsetEQProfileList) {
        // The list is made visible when offline, or when online with no user id; online with a
        // user id its visibility is left as the layout sets it. The adapter is refreshed in every
        // case.
        if (Utility.isInternetAvailable(this) ) {
            if(TextUtils.isEmpty(userId))
                binding.eqProfileRecyclerView.setVisibility(View.VISIBLE);
        }else{
            binding.eqProfileRecyclerView.setVisibility(View.VISIBLE);
        }
        eqProfileAdapter.setProfileDataList(headsetEQProfileList);
        eqProfileAdapter.notifyDataSetChanged();
    }

    /**
     * Initialize profile adapter Data and assign it to recyclerview
     */
    private void initAdapters() {

        eqProfileAdapter = new DeleteEQProfileAdapter(this);
        LinearLayoutManager profileLayoutManagar = new LinearLayoutManager(this);
        binding.eqProfileRecyclerView.setLayoutManager(profileLayoutManagar);
        binding.eqProfileRecyclerView.setAdapter(eqProfileAdapter);
    }

    /**
     * Method to initialize components
     */
    private void initComponent() {
        binding.setOnClickListener(this);
        setButtonProperties(binding.deleteButton);
        selectedProfileIds = new ArrayList<>();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The listener is registered only while resumed and removed in onPause, so connection
        // callbacks reach this screen only in the foreground.
        setDeviceConnectionListener(this);
        // Re-arms the one-shot navigation guard for this visit.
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
        // device manager reports no connected device.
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
        // Bluetooth being turned off is handled exactly like a device disconnect, sharing the same
        // one-shot guard.
        onDeviceDisconnected();
    }

    @Override
    protected void onPause() {
        Log.d(TAG, "onPause");
        setDeviceConnectionListener(null);
        super.onPause();
    }

    /**
     * Left empty, so the system back press is ignored on this screen.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.deleteButton:
                // An empty selection only shows a prompt; if any selected id is a default profile
                // the whole delete is refused, not just that id.
                if (selectedProfileIds != null && selectedProfileIds.size() > 0) {
                    if(isDefaultProfileSelected()){
                        Utility.displayStockSticker(this,getString(R.string.can_not_delete_default_eq_profile));
                    }else{
                        deleteEQProfile(selectedProfileIds);
                    }
                } else {
                    Utility.displayStockSticker(this,getString(R.string.please_select_eq_profile));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Example: selected [4, 7] and defaults [7] gives true at the pair (7, 7); an empty defaults
     * list always gives false.
     */
    private boolean isDefaultProfileSelected() {
        for(Integer id :selectedProfileIds){
            for(Integer defaultId :defaultEQProfileIds){
                // Compares the int values because == on two Integer objects compares references
                // and can fail for equal ids outside the small cached range.
                if(id.intValue() == defaultId.intValue()){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Toggles the profile's id: absent ids are added, present ids removed, so tapping the same row
     * twice leaves the selection unchanged.
     */
    public void updateSelectedEQProfileList(HeadsetEQProfile profile) {
        if(selectedProfileIds.contains(profile.getEqProfileId())){
            // The cast selects remove(Object); with [5, 3], removing id 3 by value leaves [5],
            // whereas remove(int) would treat 3 as an index and throw.
            selectedProfileIds.remove((Integer)profile.getEqProfileId());
        }else{
            selectedProfileIds.add(profile.getEqProfileId());
        }
    }

    /**
     * Method to delete profile from db
     */
    public void deleteEQProfile(List<Integer> selectedProfileIds) {
        // Deletes only when there is no user id or no internet connection; otherwise nothing
        // happens and the screen stays open.
        if ((TextUtils.isEmpty(userId) || !isConnectedToInternet())) {
            headsetEQProfileViewModel.deleteHeadSetProfiles(selectedProfileIds);
            // Reports success to the caller before closing, with no result data.
            setResult(RESULT_OK, null);
            finish();
        }
    }
}

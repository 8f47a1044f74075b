/*
 * Shows the headset's microphone settings on two swipeable tabs, with the internal mic at index 0
 * and the boom mic at index 1. It reads sidetone, noise gate and boom-mic connection status from
 * the connected device and writes values the fragments set back to the headset. onCreate builds
 * the pager and tabs. initManagersAndGetData runs after a connection is confirmed or restored and
 * requests the three values. Their callbacks cache the numbers in fields, push them into both
 * fragments and sync the four values to the server, or to local storage when offline. A visible
 * load view marks a running server request and blocks back navigation until a network callback
 * hides it.
 */
package com.peltedex.scorpius.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.carbonitemanagers.CPPHeadsetProfileManager;
import com.peltedex.scorpius.carbonitemanagers.CPPMicrophoneManager;
import com.peltedex.scorpius.databinding.ActivityMicroPhoneBinding;
import com.peltedex.scorpius.listener.DeviceConnectionListener;
import com.peltedex.scorpius.retrofit.model.request.HeadsetProfileChecksumRequestModel;
import com.peltedex.scorpius.retrofit.model.request.HeadsetProfileMicrophoneRequestModel;
import com.peltedex.scorpius.retrofit.network.NetworkResponseCallback;
import com.peltedex.scorpius.utils.NavigationUtility;
import com.peltedex.scorpius.utils.Utility;
import com.peltedex.scorpius.viewmodel.HeadsetMicrophoneViewModel;
import com.peltedex.scorpius.viewmodel.HeadsetProfileViewModel;
import com.peltedex.scorpius.views.adapters.MicroPhoneViewPagerAdapter;
import com.peltedex.scorpius.views.callback.CPPHeadsetProfileManagerListener;
import com.peltedex.scorpius.views.fragments.BoomMicMicrophoneFragment;
import com.peltedex.scorpius.views.fragments.InternalProfileMicrophoneFragment;
import com.google.android.material.tabs.TabLayout;
import com.garnelix.ue.centurion.cpp.device.ICPPDevice;
import com.garnelix.ue.centurion.cpp.devicedata.HeadsetMicrophoneInfo;
import com.garnelix.ue.centurion.profile.HeadsetProfileUUID;

import java.util.List;
import java.util.Objects;

import timber.log.Timber;

public class MicrophoneActivity extends ToolBarBaseActivity implements DeviceConnectionListener, CPPMicrophoneManager.CPPMicrophoneManagerListener, NetworkResponseCallback, CPPHeadsetProfileManagerListener {

    private final String TAG = MicrophoneActivity.class.getSimpleName();
    private ActivityMicroPhoneBinding binding;
    private HeadsetMicrophoneViewModel headsetMicrophoneViewModel;
    private HeadsetProfileViewModel headsetProfileViewModel;
    /**
     * One-shot guard for navigating to device selection: the first disconnect, reconnection
     * failure or Bluetooth-off clears it, so later calls do nothing, and onResume re-arms it.
     */
    private boolean onDeviceDisconnected = true;
    /**
     * Set by onPageSelected so that the next checkBoomProfileConnected only restyles the tabs and
     * then clears it, instead of relabelling them and moving the pager.
     */
    private boolean onTabSelected = false;
    /**
     * Status labels inside the custom tab views, where index 1 is the boom tab and index 0 the
     * internal tab; they are assigned by checkBoomProfileConnected during onCreate, before the
     * page listener that uses them is added.
     */
    private TextView tabIconTextView_1, tabIconTextView_0;
    /**
     * Last known values per mic, 0 until read or set. updateHeadSetProfileMicrophoneDetails always
     * sends all four together, so a stale value here is synced as well.
     */
    private int internalSidetone, internalNoiseGate, boomSidetone, boomNoiseGate;
    private String loggedUserId;
    private MicroPhoneViewPagerAdapter microPhoneViewPagerAdapter;
    private BoomMicMicrophoneFragment boomMicMicrophoneFragment;
    private InternalProfileMicrophoneFragment internalProfileMicrophoneFragment;
    /**
     * False until onGetMicConnectedStatus reports it, so tabs built in onCreate always get the
     * disconnected look from getTabView.
     */
    private boolean isBoomMicConnected;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_micro_phone);

        // Order matters: initViews creates the custom tab views that checkBoomProfileConnected
        // reads, and getCustomView() would be null without them.
        initViewModel();
        initViews();
        // Here isBoomMicConnected and onTabSelected are both false, so the internal tab is
        // labelled active and the pager stays on item 0.
        checkBoomProfileConnected();
        configureToolbar();
        loggedUserId = preferenceProvider.getUserId();
        // Added after the initial status check, so that call's setCurrentItem does not reach this
        // listener.
        binding.microPhoneViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Log.d(TAG, "onPageSelected: " + position);
                onTabSelected = true;
                // Highlights the tab of the page just shown and greys the other one; 1 is the boom
                // mic page.
                if (position == 1) {
                    setTextViewProperties(tabIconTextView_1);
                    tabIconTextView_0.setTextColor(getResources().getColor(R.color.color_unselected_tab_text));
                } else {
                    setTextViewProperties(tabIconTextView_0);
                    tabIconTextView_1.setTextColor(getResources().getColor(R.color.color_unselected_tab_text));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initViews() {
        setGIFImageViewProperties(binding.loadView);
        setUpViewPager();
        // setupWithViewPager creates one tab per adapter page from the titles, so it must run
        // before addCustomTabLayout, which would otherwise find zero tabs.
        binding.microPhoneTabLayout.setupWithViewPager(binding.microPhoneViewPager);
        addCustomTabLayout();
    }


    private void initViewModel() {
        headsetMicrophoneViewModel = new ViewModelProvider(this).get(HeadsetMicrophoneViewModel.class);
        headsetProfileViewModel = new ViewModelProvider(this).get(HeadsetProfileViewModel.class);
        headsetProfileViewModel.init();
    }


    private void setUpViewPager() {
        // Fragments are kept in fields so the device callbacks can push values into them. The
        // order of addFragment fixes the page index: internal 0 and boom 1, matching selectedMic
        // == 1 for the boom mic.
        microPhoneViewPagerAdapter = new MicroPhoneViewPagerAdapter(this, getSupportFragmentManager());
        internalProfileMicrophoneFragment = new InternalProfileMicrophoneFragment();
        microPhoneViewPagerAdapter.addFragment(internalProfileMicrophoneFragment, getResources().getString(R.string.internal_mic));
        boomMicMicrophoneFragment = new BoomMicMicrophoneFragment();
        microPhoneViewPagerAdapter.addFragment(boomMicMicrophoneFragment, getResources().getString(R.string.boom_mic));
        if (microPhoneViewPagerAdapter != null)
            binding.microPhoneViewPager.setAdapter(microPhoneViewPagerAdapter);
    }

    /**
     * Replaces each tab's default view with the adapter's view for that index, forcing the title
     * to a single all-caps line.
     */
    private void addCustomTabLayout() {
        for (int i = 0; i < binding.microPhoneTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = binding.microPhoneTabLayout.getTabAt(i);
            if (tab != null) {
                View view = microPhoneViewPagerAdapter.getTabView(i, isBoomMicConnected);
                TextView tabTitleTextView = view.findViewById(R.id.tabTitleTextView);
                tabTitleTextView.setSingleLine();
                tabTitleTextView.setAllCaps(true);
                tabTitleTextView.setSelected(true);
                tab.setCustomView(view);
            }
        }
    }

    private void configureToolbar() {
        initToolbar();
        setToolbarTitle(getString(R.string.microphone));
        // The toolbar back button follows the same rule as onBackPressed: it is ignored while a
        // server request shows the load view.
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!binding.loadView.isShown())
                    MicrophoneActivity.super.onBackPressed();
            }
        });
    }


    @Override
    protected void onResume() {
        Log.d(TAG, "onResume");
        super.onResume();
        // Connection callbacks reach this activity only while it is resumed, because onPause
        // clears the listener.
        setDeviceConnectionListener(this);
        onDeviceDisconnected = true;
        setTabLayoutProperties(binding.microPhoneTabLayout);
    }


    /**
     * Relabels and styles the tabs from isBoomMicConnected. If a page change just happened, it
     * only restyles once and then resets the flag.
     */
    private void checkBoomProfileConnected() {
        tabIconTextView_1 =
                Objects.requireNonNull(binding.microPhoneTabLayout.getTabAt(1)).getCustomView()
                        .findViewById(R.id.tabIconTextView);
        tabIconTextView_0 =
                Objects.requireNonNull(binding.microPhoneTabLayout.getTabAt(0)).getCustomView()
                        .findViewById(R.id.tabIconTextView);

        // After a user swipe, the next call, such as a mic status update, only styles the current
        // tab and does not update the active/inactive labels or move the pager.
        if (onTabSelected) {
            if (binding.microPhoneViewPager.getCurrentItem() == 1) {
                setTextViewProperties(tabIconTextView_1);
                tabIconTextView_0.setTextColor(getResources().getColor(R.color.color_unselected_tab_text));
            } else {
                setTextViewProperties(tabIconTextView_0);
                tabIconTextView_1.setTextColor(getResources().getColor(R.color.color_unselected_tab_text));
            }
            onTabSelected = false;
        } else {
            // Connected boom mic: the boom tab is labelled active and the pager is sent to page 1.
            if (isBoomMicConnected) {
                binding.microPhoneViewPager.setSwipeable(true);
                tabIconTextView_1.setText(getString(R.string.active));
                tabIconTextView_0.setText(getString(R.string.inactive));
                // Changing page here fires onPageSelected, which styles the new tab and sets
                // onTabSelected, cleared again right after. That is why only the other tab is
                // recoloured here.
                if (binding.microPhoneViewPager.getCurrentItem() == 0) {
                    binding.microPhoneViewPager.setCurrentItem(1);
                    onTabSelected = false;
                    tabIconTextView_0.setTextColor(getResources().getColor(R.color.color_unselected_tab_text));
                } else {
                    // Already on page 1, so setCurrentItem causes no page change and no
                    // onPageSelected call; the tab must be styled here directly.
                    binding.microPhoneViewPager.setCurrentItem(1);
                    setTextViewProperties(tabIconTextView_1);
                    tabIconTextView_0.setTextColor(getResources().getColor(R.color.color_unselected_tab_text));
                }
            } else {
                Log.d(TAG, "position :" + binding.microPhoneViewPager.getCurrentItem());
                // Boom mic absent: mirror of the branch above with the pages swapped, so the
                // internal tab is active and the pager goes to page 0; if it was on page 1,
                // onPageSelected(0) does the styling.
                binding.microPhoneViewPager.setSwipeable(true);
                tabIconTextView_1.setText(getString(R.string.inactive));
                tabIconTextView_0.setText(getString(R.string.active));
                if (binding.microPhoneViewPager.getCurrentItem() == 1) {
                    binding.microPhoneViewPager.setCurrentItem(0);
                    onTabSelected = false;
                    tabIconTextView_1.setTextColor(getResources().getColor(R.color.color_unselected_tab_text));
                } else {
                    binding.microPhoneViewPager.setCurrentItem(0);
                    setTextViewProperties(tabIconTextView_0);
                    tabIconTextView_1.setTextColor(getResources().getColor(R.color.color_unselected_tab_text));

                }
            }
        }

    }

    /**
     * selectedMic 1 means the boom mic, and any other value means the internal mic. The value is
     * cached for later profile syncs, written to the headset and logged as a "microphones"
     * analytics event, converted through getNoiseGateValue. The server sync happens in
     * onSetHeadsetNoiseGate, not here.
     */
    public void setNoisegateProfile(int selectedMic, int noiseGateValue) {
        Bundle bundle = new Bundle();
        if (selectedMic == 1) {
            boomNoiseGate = noiseGateValue;
            headsetMicrophoneViewModel.setHeadsetNoiseGate(selectedMic, noiseGateValue);
            bundle.putString("microphone_boom_profile", getNoiseGateValue(noiseGateValue));
        } else {
            internalNoiseGate = noiseGateValue;
            headsetMicrophoneViewModel.setHeadsetNoiseGate(selectedMic, noiseGateValue);
            bundle.putString("microphone_internal_profile", getNoiseGateValue(noiseGateValue));
        }
        shareDataForAnalytics("microphones", bundle);
    }

    /**
     * Same flow as setNoisegateProfile for sidetone, except the analytics value is the raw number
     * as a string. The sync happens in onSetSideToneLevel.
     */
    public void setSidetoneLevel(int selectedMic, int volumeValue) {
        Bundle bundle = new Bundle();
        if (selectedMic == 1) {
            boomSidetone = volumeValue;
            headsetMicrophoneViewModel.setSideToneLevel(selectedMic, volumeValue);
            bundle.putString("microphone_boom_profile", String.valueOf(volumeValue));

        } else {
            internalSidetone = volumeValue;
            headsetMicrophoneViewModel.setSideToneLevel(selectedMic, volumeValue);
            bundle.putString("microphone_internal_profile", String.valueOf(volumeValue));
        }
        shareDataForAnalytics("microphones", bundle);
    }


    @Override
    public void onBluetoothEnabled() {
        // Reads the device only when a device is recorded as active and the device manager still
        // reports one connected. Otherwise it asks for the connection to be restored, passing this
        // activity as the listener.
        if (Utility.activeDevice != null && Utility.getConnectedDevice(getDeviceManager()) != null) {
            initManagersAndGetData();
        } else {
            restoreConnection(this);
        }
    }

    public void updateHeadSetProfileMicrophoneDetails() {
        // ViewModelProvider on the same owner returns the activity-scoped instance, so this local
        // variable refers to the same view model as the field.
        HeadsetProfileViewModel headsetProfileViewModel = new ViewModelProvider(this).get(HeadsetProfileViewModel.class);
        headsetProfileViewModel.init();
        HeadsetProfileMicrophoneRequestModel microphoneRequestModel = new HeadsetProfileMicrophoneRequestModel();
        microphoneRequestModel.setProfileId(preferenceProvider.getActiveHeadsetProfile());
        microphoneRequestModel.setInternalNoisegate(internalNoiseGate);
        microphoneRequestModel.setInternalSideTone(internalSidetone);
        microphoneRequestModel.setBoomNoisegate(boomNoiseGate);
        microphoneRequestModel.setBoomSideTone(boomSidetone);
        microphoneRequestModel.setUserId(loggedUserId);
        // Without a logged-in user or internet access, it shows a sync error and stores the values
        // locally. Otherwise it shows the load view and sends the request with this activity as
        // the callback; onNetworkSuccess or onNetworkFailure hides the load view again.
        if (TextUtils.isEmpty(loggedUserId) || !isConnectedToInternet()) {
            displaySyncError(this);
            headsetProfileViewModel.updateHeadSetProfileMicrophoneDetails(preferenceProvider.getActiveHeadsetProfile(), internalNoiseGate, internalSidetone, boomNoiseGate, boomSidetone);
        } else {
            binding.loadView.setVisibility(View.VISIBLE);
            headsetProfileViewModel.updateHeadsetProfileMicrophoneDataOnServer(this, microphoneRequestModel);
        }
    }

    public void initManagersAndGetData() {
        // Both managers report back to this activity. They must be set up before the requests
        // below are issued.
        headsetMicrophoneViewModel.setupCPPMicrophoneManager(new CPPMicrophoneManager(Utility.activeDevice, this), this);
        headsetProfileViewModel.setupCppHeadsetProfileManager(new CPPHeadsetProfileManager(Utility.activeDevice, this), this);

        // Initiate CommandObservers and APIs
        headsetMicrophoneViewModel.observeEvent();
        // Each request is answered by the matching get callback in this class. The sidetone and
        // noise gate callbacks each start a sync, so one connection can produce two syncs.
        headsetMicrophoneViewModel.getSideToneLevel();
        headsetMicrophoneViewModel.getHeadsetNoiseGate();
        headsetMicrophoneViewModel.getHeadsetMicConnectedStatus();
    }


    @Override
    public void onDeviceConnectionRestored(ICPPDevice cppDevice) {
        initManagersAndGetData();
    }

    @Override
    public void onDeviceReconnectionFailed() {
        // Shared with onDeviceDisconnected and onBluetoothDisabled: only the first of these calls
        // opens device selection, with an extra marking the disconnect.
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
    public void onCommandFailed() {

    }

    @Override
    public void onCommandFailed(int commandId) {

    }

    @Override
    public void onSetSideToneLevel() {
        // After the headset accepts a sidetone change, it requests profile info, whose checksum
        // arrives in onGetHeadsetProfilesInfo, and syncs the cached microphone values.
        headsetProfileViewModel.getHeadsetProfilesInfoFromFirmware();
        updateHeadSetProfileMicrophoneDetails();
    }

    /**
     * Index 0 holds the internal mic sidetone, index 1 (if present) the boom mic sidetone.
     */
    @Override
    public void onGetSideToneValue(List<HeadsetMicrophoneInfo> sideToneList) {
        // A single entry means the headset reports no boom sidetone, so that value is forced to 0.
        // For example, [12] gives internal 12 and boom 0, while [12, 7] gives 12 and 7. Null
        // entries count as 0, and a null or empty list changes nothing.
        if (sideToneList != null && sideToneList.size() == 1) {
            internalSidetone = sideToneList.get(0) != null ? sideToneList.get(0).getValue() : 0;
            boomSidetone = 0;

            updateHeadSetProfileMicrophoneDetails();

            // update to UI
            if (internalProfileMicrophoneFragment != null) {
                internalProfileMicrophoneFragment.setUpdatedVolume(internalSidetone);
            }
            if (boomMicMicrophoneFragment != null) {
                boomMicMicrophoneFragment.setUpdatedVolume(boomSidetone);
            }
        } else if (sideToneList != null && sideToneList.size() > 1) {
            internalSidetone = sideToneList.get(0) != null ? sideToneList.get(0).getValue() : 0;
            boomSidetone = sideToneList.get(1) != null ? sideToneList.get(1).getValue() : 0;

            updateHeadSetProfileMicrophoneDetails();

            // update to UI
            if (internalProfileMicrophoneFragment != null) {
                internalProfileMicrophoneFragment.setUpdatedVolume(internalSidetone);
            }
            if (boomMicMicrophoneFragment != null) {
                boomMicMicrophoneFragment.setUpdatedVolume(boomSidetone);
            }
        }
    }

    @Override
    public void onGetActiveMixLevel(int activeMixLevel) {

    }

    /**
     * Index 0 holds the internal mic noise gate, index 1 the boom mic noise gate.
     */
    @Override
    public void onGetHeadsetNoiseGate(List<HeadsetMicrophoneInfo> headsetMicrophoneInfoList) {
        // A one-entry list leaves boomNoiseGate at 0 through the size check. For example, [3]
        // gives internal 3 and boom 0. A null or empty list is ignored and causes no sync.
        if (headsetMicrophoneInfoList != null && headsetMicrophoneInfoList.size() > 0) {
            internalNoiseGate = headsetMicrophoneInfoList.get(0) != null ? headsetMicrophoneInfoList.get(0).getValue() : 0;
            boomNoiseGate = headsetMicrophoneInfoList.size() > 1 && headsetMicrophoneInfoList.get(1) != null ? headsetMicrophoneInfoList.get(1).getValue() : 0;

            updateHeadSetProfileMicrophoneDetails();

            // update to UI
            if (internalProfileMicrophoneFragment != null) {
                internalProfileMicrophoneFragment.setUpdatedNoiseGate(internalNoiseGate);
            }
            if (boomMicMicrophoneFragment != null) {
                boomMicMicrophoneFragment.setUpdatedNoiseGate(boomNoiseGate);
            }
        }
    }

    @Override
    public void onSetHeadsetNoiseGate() {
        // Same follow-up as onSetSideToneLevel: it refreshes the profile checksum and syncs all
        // four cached values.
        headsetProfileViewModel.getHeadsetProfilesInfoFromFirmware();
        updateHeadSetProfileMicrophoneDetails();
    }

    /**
     * @param headsetMicrophoneInfoList index:1 is the status of the boom mic (1 = connected)
     */
    @Override
    public void onGetMicConnectedStatus(List<HeadsetMicrophoneInfo> headsetMicrophoneInfoList) {
        if (headsetMicrophoneInfoList != null && headsetMicrophoneInfoList.size() > 0) {
            // Only index 1 decides the result. For example, [x, 1] means connected, while [x] or
            // [x, 0] means not connected. The tab labels and page are then updated to match.
            isBoomMicConnected = headsetMicrophoneInfoList.size() > 1 && headsetMicrophoneInfoList.get(1) != null && headsetMicrophoneInfoList.get(1).getValue() == 1;
            checkBoomProfileConnected();
        }
    }

    @Override
    public <T> void onNetworkSuccess(T response) {
        // Only String responses are shown as a message, but the load view is hidden for any
        // response.
        if (response instanceof String) {
            if (response != null) {
                Utility.displayStockSticker(this, response.toString());
            } else {
                Utility.displayStockSticker(this, getString(R.string.sync_failed));
            }
        }
        binding.loadView.setVisibility(View.GONE);

    }

    @Override
    public void onNetworkFailure(Throwable throwable) {
        // Hiding the load view in both outcomes re-enables back navigation after a failed request.
        if (throwable != null) {
            Utility.displayStockSticker(this, throwable.getLocalizedMessage());
        }
        binding.loadView.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // Back navigation is blocked while the load view is visible, so the activity is not left
        // mid-request.
        if (!binding.loadView.isShown())
            super.onBackPressed();
    }

    @Override
    public void onBluetoothDisabled() {
        // Bluetooth being switched off is treated as a device disconnect, under the same one-shot
        // guard.
        onDeviceDisconnected();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        // Not required here
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onResume, so connection events are not handled while the activity is in the
        // background.
        setDeviceConnectionListener(null);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the observers started by observeEvent in initManagersAndGetData.
        headsetMicrophoneViewModel.unsubscribeObserver();
    }

    @Override
    public void onSetPreemptOnboardSwitching() {
        // Not Required
    }

    @Override
    public void onGetHeadsetProfilesInfo(long profileChecksum) {
        Timber.d("onGetHeadsetProfilesInfo profileChecksum in string %d", profileChecksum);
        int activeHeadsetProfile = preferenceProvider.getActiveHeadsetProfile();
        // Profile id 0 is sent as 1, and other ids pass through unchanged. For example, 0 becomes
        // 1 and 2 stays 2.
        updateHeadsetProfileChecksumDataOnServer(profileChecksum, preferenceProvider.getActiveHeadsetProfile() == 0 ? activeHeadsetProfile + 1 : activeHeadsetProfile);
    }

    /**
     * Follows the same offline/online split as the microphone sync: without a user or internet,
     * the checksum is stored locally with a sync error shown. Unlike the microphone sync, no load
     * view is shown for the server request.
     */
    public void updateHeadsetProfileChecksumDataOnServer(long profileChecksum, int activeHeadsetProfileID) {
        if (TextUtils.isEmpty(preferenceProvider.getUserId()) || !isConnectedToInternet()) {
            displaySyncError(this);
            headsetProfileViewModel.updateHeadSetProfileCheckSumToDatabase(profileChecksum, activeHeadsetProfileID);
        } else {
            HeadsetProfileChecksumRequestModel checksumRequestModel = new HeadsetProfileChecksumRequestModel();
            checksumRequestModel.setChecksum(profileChecksum);
            checksumRequestModel.setProfileId(activeHeadsetProfileID);
            checksumRequestModel.setUserId(preferenceProvider.getUserId());
            headsetProfileViewModel.updateHeadsetProfileChecksumDataOnServer(this, checksumRequestModel);
        }
    }

    @Override
    public void onSetActiveProfileUUID() {
        //Note: Not required here
    }

    @Override
    public void onGetHeadsetProfileUUID(HeadsetProfileUUID headsetProfileUUIDInfo) {
        //Note: Not required here
    }
}

/*
 * Shows that no headset was found, then moves on by itself once the stored headset list arrives.
 * onCreate reads the reconnect flag, sets up the views and the view model, then observes a
 * LiveData list of headsets from the database. Each non-null emission is converted to discovery
 * items and filtered, and the result picks the next screen. In the reconnect flow a non-empty
 * filtered list opens device selection, an empty one opens pairing with a retry flag, and this
 * screen then finishes; otherwise SearchingActivity is started. Try again re-runs the Bluetooth
 * check, and help opens a web page.
 */
package com.peltedex.scorpius.views.activities.onboarding;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.ViewModelProvider;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.data.database.entity.Headset;
import com.peltedex.scorpius.databinding.ActivityNoDeviceFoundBinding;
import com.peltedex.scorpius.model.DiscoveryInfoItem;
import com.peltedex.scorpius.utils.ConfigurationUtility;
import com.peltedex.scorpius.utils.NavigationUtility;
import com.peltedex.scorpius.utils.Utility;
import com.peltedex.scorpius.viewmodel.NoDeviceFoundViewModel;
import com.peltedex.scorpius.views.activities.ToolBarBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Class for showing no device found screen
 */
public class NoDeviceFoundActivity extends ToolBarBaseActivity
        implements View.OnClickListener{
    private NoDeviceFoundViewModel noDeviceFoundViewModel;
    private ActivityNoDeviceFoundBinding binding;

    /**
     * Set from the "from_device_reconnect_screen" extra; it chooses between the reconnect routing
     * and starting SearchingActivity.
     */
    private boolean isFromHeadsetSelectDevice = false;
    /**
     * Makes the navigation (and, in the reconnect flow, the finish) happen once, even if the
     * headset list is delivered again.
     */
    private boolean isProcessing = false;
    /**
     * Grows with each emission and is then replaced by its filtered version in renderDataOnUI.
     */
    private List<DiscoveryInfoItem> deviceList = new ArrayList<>();

    /**
     * Function to be executed when activity is first initiated
     *
     * @param savedInstanceState contains the saved instance state object
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_no_device_found);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        if (getIntent() != null) {
            isFromHeadsetSelectDevice = getIntent().getBooleanExtra("from_device_reconnect_screen", false);
        }
        initViews();
        // Must come before the observe call below, which reads noDeviceFoundViewModel.
        initViewModel();
        getAllLiveHeadsetDeviceListFromDatabase();
    }

    private void initViewModel() {
        // Scoped to this activity, so the same instance survives configuration changes.
        noDeviceFoundViewModel = new ViewModelProvider(this).get(NoDeviceFoundViewModel.class);
    }

    /**
     * Function to initialize views
     */
    private void initViews() {
        binding.headsetConnectionImageView.setOnClickListener(this);
        binding.tryAgainButton.setOnClickListener(this);
        binding.helpMeTextView.setOnClickListener(this);

        setTextViewProperties(binding.helpMeTextView);
        setTextViewRightImageColorFilter(binding.helpMeTextView);
        setButtonProperties(binding.tryAgainButton);
        setImageViewColorFilter(binding.headsetConnectionImageView);
        setImageViewColorFilter(binding.headsetImageView);
        ConfigurationUtility.setOnboardingHeadsetImageBasedOnDeviceColor(preferenceProvider, binding.headsetImageView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.headsetConnectionImageView:
            case R.id.tryAgainButton:
                // Tapping the headset image does the same as try again: it logs the retry, then
                // runs the base class's Bluetooth check again.
                Bundle bundle = new Bundle();
                bundle.putString("onboard_retry", NoDeviceFoundActivity.class.getSimpleName());
                shareDataForAnalytics("onboarding", bundle);

                // checks if bluetooth is enabled or not
                checkBluetoothEnabled();
                break;

            case R.id.helpMeTextView:
                sendAnalyticsDataToFirebase();

                Intent intentHelp = new Intent(Intent.ACTION_VIEW);
                intentHelp.setData(Uri.parse(
                        getString(R.string.help_link)));
                startActivity(intentHelp);
                break;

            default:
                break;
        }
    }

    /**
     * Back presses are ignored on this screen.
     */
    @Override
    public void onBackPressed() {
        // Nothing to do here
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    public void sendAnalyticsDataToFirebase() {
        Bundle bundle = new Bundle();
        bundle.putString("support_help_me", NoDeviceFoundActivity.class.getSimpleName());
        shareDataForAnalytics("support", bundle);
    }

    private void getAllLiveHeadsetDeviceListFromDatabase() {
        // Observing with this activity as owner ties delivery to its lifecycle, so emissions
        // arrive only while it is active and stop once it is destroyed.
        noDeviceFoundViewModel.getAllLiveHeadsetDeviceListFromDatabase().observe(this, headsetList -> {
            // A null list is skipped, which leaves the screen in place until a later emission.
            if(headsetList != null) {
                getDiscoveryInfoItemListByHeadsetDBList(headsetList);
            }
        });
    }

    private void getDiscoveryInfoItemListByHeadsetDBList(List<Headset> headsetList) {
        for(Headset headset : headsetList) {
            // Appends one discovery item per stored headset, in the order the list gives.
            DiscoveryInfoItem discoveryInfoItem = Utility.getCPPSPPDiscoveryInfoItemByHeadsetDBList(headset);
            deviceList.add(discoveryInfoItem);
        }

        renderDataOnUI();
    }

    private void renderDataOnUI() {
        // Example in the reconnect flow: if there are three stored headsets and the filter keeps
        // one, the size is 1 and device selection opens; if the filter keeps none, pairing opens
        // instead.
        deviceList = Utility.getFilteredDevices(NoDeviceFoundActivity.this, deviceList);

        if (isFromHeadsetSelectDevice) {
            if (!isProcessing) {
                isProcessing = true;
                if (deviceList != null && deviceList.size() > 0) {

                    // NavigationUtility chooses the select screen from the stored product type,
                    // and the extra marks the device as disconnected.
                    Intent intent = new Intent();
                    intent.putExtra("OnDeviceDisconnected", true);
                    NavigationUtility.goToSelectDeviceActivity(NoDeviceFoundActivity.this, preferenceProvider.getProductType(),
                            intent, false);
                } else {
                    Intent intent = new Intent(NoDeviceFoundActivity.this, PairingActivity.class);
                    intent.putExtra("isFromWelcomeScreen", false);
                    intent.putExtra("try_again", true);
                    startActivity(intent);
                }

                // Finishes in both reconnect branches, so pressing back on the next screen does
                // not return here.
                finish();
            }
        } else {
            // Outside the reconnect flow, the first emission starts SearchingActivity, and this
            // screen is not finished.
            if (!isProcessing) {
                isProcessing = true;
                startActivity(new Intent(NoDeviceFoundActivity.this, SearchingActivity.class));
            }
        }
    }
}

/*
 * Shows the application settings screen and logs settings changes to analytics. On every resume it
 * rebuilds the data binding with a fresh view model, loads that model's data, and sets up the
 * toolbar and its back button. The two public methods log events under "settings": the
 * share-analytics toggle goes straight to Firebase when it is being turned off and through the
 * inherited shareDataForAnalytics otherwise.
 */
package com.peltedex.scorpius.views.activities.settings;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.databinding.ActivityApplicationSettingsBinding;
import com.peltedex.scorpius.viewmodel.ApplicationSettingsActivityViewModel;
import com.peltedex.scorpius.views.activities.ToolBarBaseActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

public class ApplicationSettingsActivity extends ToolBarBaseActivity {

    private ActivityApplicationSettingsBinding binding;
    private ApplicationSettingsActivityViewModel applicationViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_application_settings);
    }

    private void initBinding(){
        // Replaces the layout set in onCreate and creates a new view model on each call, so every
        // resume binds freshly loaded data.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_application_settings);
        applicationViewModel = new ApplicationSettingsActivityViewModel(this);
        binding.setApplicationViewModel(applicationViewModel);
        applicationViewModel.setData();
        configureToolbar();
    }

    private void configureToolbar() {
        initToolbar();
        setToolbarTitle(getString(R.string.app_settings));

        // backButton is set up only after initToolbar has run, and it routes through
        // onBackPressed.
        backButton.setOnClickListener(v -> {
            onBackPressed();
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Binding happens here rather than in onCreate, so returning to the screen reloads the
        // settings data.
        initBinding();
    }

    public void sendShareAnalyticsData(String status) {
        Bundle cloudBundle = new Bundle();
        cloudBundle.putString("settings_share_analytics", status);
        // The status is compared with the localized "off" string, and equals is called on it, so
        // status must not be null.
        if (status.equals(getResources().getString(R.string.off))) {
            // Sharing is being switched off, so this event is logged directly
            FirebaseAnalytics.getInstance(this).logEvent("settings", cloudBundle);
        } else {
            shareDataForAnalytics("settings", cloudBundle);
        }
    }

    public void sendAccessibilitySettingsAnalyticsData(String status) {
        Bundle cloudBundle = new Bundle();
        cloudBundle.putString("settings_accessibility", status);
        shareDataForAnalytics("settings", cloudBundle);
    }
}

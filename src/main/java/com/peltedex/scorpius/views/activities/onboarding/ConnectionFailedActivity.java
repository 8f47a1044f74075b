/*
 * Offers recovery choices after a headset connection fails. initViews reads two flags from the
 * Intent. The "isFromSelectBluetoothSelectDevice" flag also shows the connect-different-device
 * button; the other is "from_device_reconnect_screen". Retry logs an analytics event, clears the
 * stored headset address and name, then picks a destination from those flags, with the
 * select-Bluetooth flag taking precedence. The help link logs a support event and opens a web
 * page. Back presses are ignored, so the user leaves only through the buttons.
 */
package com.peltedex.scorpius.views.activities.onboarding;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.databinding.ActivityConnectionFailedBinding;
import com.peltedex.scorpius.utils.ConfigurationUtility;
import com.peltedex.scorpius.utils.NavigationUtility;
import com.peltedex.scorpius.views.activities.SelectBluetoothDeviceActivity;
import com.peltedex.scorpius.views.activities.ToolBarBaseActivity;

/**
 * Screen to capture the connection failure cases
 */
public class ConnectionFailedActivity extends ToolBarBaseActivity implements View.OnClickListener {

    /**
     * Both default to false when the extras are absent.
     */
    private boolean isFromSelectBluetoothDeviceScreen, isFromDeviceReconnectScreen = false;
    ActivityConnectionFailedBinding binding;

    /**
     * Function to set initial properties on activity start
     *
     * @param savedInstanceState saved instance state
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_connection_failed);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);

        initViews();
    }

    /**
     * Function to initialize views
     */
    private void initViews() {
        binding.connectDifferentDeviceButton.setOnClickListener(this);
        binding.tryAgainButton.setOnClickListener(this);
        binding.helpMeTextViewLyt.setOnClickListener(this);
        binding.headsetConnectionImageView.setOnClickListener(this);

        isFromSelectBluetoothDeviceScreen = getIntent().getBooleanExtra(
                "isFromSelectBluetoothSelectDevice", false);
        isFromDeviceReconnectScreen = getIntent().getBooleanExtra("from_device_reconnect_screen", false);

        // Only users who came from device selection are offered the option to pick another device.
        if (isFromSelectBluetoothDeviceScreen) {
            binding.connectDifferentDeviceButton.setVisibility(View.VISIBLE);
        } else {
            binding.connectDifferentDeviceButton.setVisibility(View.GONE);
        }

        setButtonProperties(binding.tryAgainButton);
        setTextViewProperties(binding.helpMeTextView);
        setImageViewColorFilter(binding.headsetImageView);
        ConfigurationUtility.setOnboardingHeadsetImageBasedOnDeviceColor(preferenceProvider, binding.headsetImageView);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping the headset image does the same as the try-again button.
            case R.id.headsetConnectionImageView:
            case R.id.tryAgainButton:
                Bundle bundle = new Bundle();
                bundle.putString("onboard_retry", ConnectionFailedActivity.class.getSimpleName());
                shareDataForAnalytics("onboarding", bundle);

                // Clears the stored headset before any retry route, so the next attempt starts
                // without a saved device.
                resetBluetoothAddress();

                // Example: with both flags true, the user returns to SelectBluetoothDeviceActivity
                // and the reconnect route is not taken.
                if (isFromSelectBluetoothDeviceScreen) {

                    Intent intent = new Intent(ConnectionFailedActivity.this, SelectBluetoothDeviceActivity.class);
                    ConnectionFailedActivity.this.startActivity(intent);
                    finish();

                } else if (isFromDeviceReconnectScreen) {
                    // An empty Intent that carries only the disconnect flag; NavigationUtility
                    // chooses the select screen from the stored product type.
                    Intent intent = new Intent();
                    intent.putExtra("OnDeviceDisconnected", true);
                    NavigationUtility.goToSelectDeviceActivity(this, preferenceProvider.getProductType(), intent, false);
                    finish();
                } else {
                    Intent intent = new Intent(ConnectionFailedActivity.this, PairingActivity.class);
                    // Marks the pairing screen as reached through a retry rather than from the
                    // welcome screen.
                    intent.putExtra("isFromWelcomeScreen", false);
                    intent.putExtra("try_again", true);
                    ConnectionFailedActivity.this.startActivity(intent);

                    finish();
                }

                break;

            case R.id.helpMeTextViewLyt:
                sendAnalyticsDataToFirebase();

                Intent intentHelp = new Intent(Intent.ACTION_VIEW);
                intentHelp.setData(Uri.parse(
                        getString(R.string.help_link)));
                startActivity(intentHelp);
                break;

            case R.id.connectDifferentDeviceButton:
                resetBluetoothAddress();

                // The button is visible only when this flag is set, and the screen finishes either
                // way.
                if (isFromSelectBluetoothDeviceScreen) {
                    Intent intent = new Intent(ConnectionFailedActivity.this, SelectBluetoothDeviceActivity.class);
                    ConnectionFailedActivity.this.startActivity(intent);
                }

                finish();
                break;

            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Nothing to do here
    }

    private void resetBluetoothAddress() {
        preferenceProvider.setBluetoothMACAddress("");
        preferenceProvider.setBluetoothDeviceName("");
    }

    /**
     * Records which screen the help request came from, under the "support" event.
     */
    public void sendAnalyticsDataToFirebase() {
        Bundle bundle = new Bundle();
        bundle.putString("support_help_me", ConnectionFailedActivity.class.getSimpleName());
        shareDataForAnalytics("support", bundle);
    }
}

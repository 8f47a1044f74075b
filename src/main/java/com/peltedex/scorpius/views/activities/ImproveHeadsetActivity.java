/*
 * Asks the user during onboarding whether to share analytics data and records the answer. Tapping
 * either button stores the choice in preferenceProvider, turns Firebase Analytics collection on or
 * off to match, logs an onboarding event carrying "Yes" or "No", and moves on to the
 * setup-complete screen for the stored product type. Tapping the disclaimer text opens the privacy
 * policy link through an ACTION_VIEW intent. All three clickable views share this activity's
 * single onClick handler, which initViews wires up before the toolbar is configured.
 */
package com.peltedex.scorpius.views.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.utils.ConfigurationUtility;
import com.peltedex.scorpius.utils.NavigationUtility;
import com.google.firebase.analytics.FirebaseAnalytics;

public class ImproveHeadsetActivity extends ToolBarBaseActivity implements View.OnClickListener {
    private TextView legalTextView, improveTextView;
    private Button noThanksButton, analyticsButton;
    private Spanned disclaimerUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_improve_headset);
        // Swaps the default window animation for a fade in and fade out when this screen opens.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        initViews();
        configureToolbar();
    }

    private void initViews() {
        legalTextView = findViewById(R.id.disclaimerTextView);
        improveTextView = findViewById(R.id.improveTextView);
        noThanksButton = findViewById(R.id.noThanksButton);
        analyticsButton = findViewById(R.id.analyticsButton);
        analyticsButton.setSingleLine();
        analyticsButton.setAllCaps(true);
        setButtonProperties(analyticsButton);
        noThanksButton.setOnClickListener(this);
        analyticsButton.setOnClickListener(this);
        legalTextView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches on the tapped view's id; only the three ids registered in initViews have a
        // case, so any other id does nothing.
        switch (v.getId()) {
            case R.id.noThanksButton:
                preferenceProvider.setSharedAnalyticsData(false);
                FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
                mFirebaseAnalytics.setAnalyticsCollectionEnabled(false);
                sendAnalyticsData("No");
                // Both answer branches end here with the same navigation, so the setup flow
                // continues whichever answer was given.
                NavigationUtility.goToSetUpCompleteActivity(ImproveHeadsetActivity.this, preferenceProvider.getProductType(), null);
                break;

            case R.id.analyticsButton:
                preferenceProvider.setSharedAnalyticsData(true);
                FirebaseAnalytics mFirebaseAnalytics1 = FirebaseAnalytics.getInstance(this);
                mFirebaseAnalytics1.setAnalyticsCollectionEnabled(true);
                sendAnalyticsData("Yes");
                NavigationUtility.goToSetUpCompleteActivity(ImproveHeadsetActivity.this, preferenceProvider.getProductType(), null);
                break;

            case R.id.disclaimerTextView:
                // The policy address is read from string resources, so it can differ per locale
                // without code changes.
                Uri uri = Uri.parse(getResources().getString(R.string.privacy_policy_link));
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(uri);
                startActivity(intent);
                break;
        }
    }

    /**
     * Sharing user response for analytics
     */
    public void sendAnalyticsData(String userData) {
        // Puts the answer under the key onboard_analytics_share and sets the device_name and user
        // id properties before logEvent, so the onboarding event is sent after they are in place.
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        Bundle bundle = new Bundle();
        bundle.putString("onboard_analytics_share", userData);
        // TextUtils.isEmpty also treats null as empty, so a missing user id becomes an empty
        // string and a stored one passes through unchanged.
        String userID = TextUtils.isEmpty(preferenceProvider.getUserId()) ? "" : preferenceProvider.getUserId();
        mFirebaseAnalytics.setUserProperty("device_name", ConfigurationUtility.getDeviceName(preferenceProvider));
        mFirebaseAnalytics.setUserId(userID);
        FirebaseAnalytics.getInstance(this).logEvent("onboarding", bundle);
    }

    private void configureToolbar() {
        initToolbar();
        setToolbarTitle(getString(R.string.help_us_improve));
        setTextAsMarquee();
        // With the toolbar back button hidden, the toolbar gives no way out of this step.
        hideToolbarBackButton();
    }
}

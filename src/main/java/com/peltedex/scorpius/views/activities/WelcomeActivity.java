/*
 * Shows the first onboarding screen, where the user either picks a language or starts pairing a
 * headset. On creation it applies the stored language and country to the app locale and to the
 * label, and logs the current locale to Firebase Analytics. It also records the install time on
 * the first run and stores carbonite as the product type. Both choices open the next screen with
 * isFromWelcomeScreen set to true.
 */
package com.peltedex.scorpius.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.views.activities.onboarding.PairingActivity;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Calendar;
import java.util.Locale;

public class WelcomeActivity extends ToolBarBaseActivity implements View.OnClickListener{

  private TextView currentLanguageTextView;
  private Button getStartedButton;
  private String currentLocale;
  private String currentCountryCode;
  private RelativeLayout languageViewLayout;

  private FirebaseAnalytics firebaseAnalytics;

  private static final String TAG = "WelcomeActivity";

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_welcome);
    overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    initViews();
    setApplicationInstallationDate();
    initProductType();
  }

  @Override
  public void onClick(final View view) {
    switch (view.getId()) {
      case R.id.gettingStartedButton:
        Intent intent = new Intent(this, PairingActivity.class);
        intent.putExtra("isFromWelcomeScreen", true);
        startActivity(intent);
        break;
      case R.id.languageViewLayout:
        Intent languageIntent = new Intent(this, LanguageActivity.class);
        languageIntent.putExtra("isFromWelcomeScreen", true);
        startActivity(languageIntent);
        break;
    }
  }

  private void initViews() {
    languageViewLayout = findViewById(R.id.languageViewLayout);
    getStartedButton = findViewById(R.id.gettingStartedButton);
    currentLanguageTextView = findViewById(R.id.selectedLanguageTextView);
    // Saves the stored codes back and passes them to setAppLocale before the label text is set.
    setUpdatedLanguageName(preferenceProvider.getLanguageCode(), preferenceProvider.getCountryCode());

    firebaseAnalytics = FirebaseAnalytics.getInstance(this);
    final Bundle bundle = new Bundle();
    // The analytics value is the display name of the configuration locale as it stands after
    // setUpdatedLanguageName has run.
    bundle.putString("Language", getResources().getConfiguration().locale.getDisplayName());
    firebaseAnalytics.logEvent("language_settings", bundle);

    getStartedButton.setOnClickListener(this);
    languageViewLayout.setOnClickListener(this);
    setButtonProperties(getStartedButton);
    setTextViewProperties(currentLanguageTextView);
    boolean isRTL = isRTL();
    setLayoutDirection(languageViewLayout, isRTL);
  }

  @Override
  public void onBackPressed() {
    finish();
  }

  @Override
  protected void onResume() {
    super.onResume();
  }

  private void setUpdatedLanguageName(final String updatedLocale, final String updatedCountryCode) {
    Log.d(TAG, "setUpdatedLanguageName language localeCode:" + updatedLocale + ", countryCode: " + updatedCountryCode);
    preferenceProvider.setLanguageCode(updatedLocale);
    preferenceProvider.setCountryCode(updatedCountryCode);
    setAppLocale(updatedLocale, updatedCountryCode);
    Locale locale = new Locale(updatedLocale, updatedCountryCode);
    // Names the configuration locale's language, written in the language of the stored locale.
    currentLanguageTextView.setText(getResources().getConfiguration().locale.getDisplayLanguage(locale));
  }

  private void setApplicationInstallationDate() {
    // A stored value of 0 means no time has been recorded yet. The current time in milliseconds is
    // kept then, and later launches leave it unchanged.
    if (preferenceProvider.getAppInstallationDateAndTime() == 0) {
      final long currDate = Calendar.getInstance().getTimeInMillis();
      preferenceProvider.setAppInstallationDateAndTime(currDate);
    }
  }

  private void initProductType() {
    // Runs on every creation, so the product type is set back to carbonite each time this screen
    // is built.
    preferenceProvider.setProductType("carbonite");
  }


}

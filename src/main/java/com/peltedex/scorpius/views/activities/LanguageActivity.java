/*
 * Lets the user pick an app language and applies it when the select button is tapped.
 * LanguageActivityViewModel, given this activity as its LanguageCallback, reports each pick
 * through setUpdatedLanguageCode. That call only records the codes, and nothing is saved until the
 * button is tapped. On the button, a recorded pick is saved to preferenceProvider and applied with
 * setAppLocale; otherwise the stored locale is applied again. Then WelcomeActivity is started if
 * the screen came from the welcome flow, and the activity finishes.
 */
package com.peltedex.scorpius.views.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingUtil;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.databinding.ActivityLanguageBinding;
import com.peltedex.scorpius.utils.SettingsUtility;
import com.peltedex.scorpius.viewmodel.LanguageActivityViewModel;
import com.peltedex.scorpius.views.callback.LanguageCallback;

public class LanguageActivity extends ToolBarBaseActivity implements LanguageCallback {

    private static final String TAG = LanguageActivity.class.getSimpleName();
    private ActivityLanguageBinding binding;
    private LanguageActivityViewModel languageViewModel;
    private Button selectButton;
    private boolean isFromWelcomeScreen;
    private String updatedLanguageCode, updatedCountryCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_language);
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        initBinding();
        initComponent();
    }

    public void initBinding() {
        // Inflates the layout through data binding; selectButton is later found in this bound
        // hierarchy.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_language);
        languageViewModel = new LanguageActivityViewModel(this, this);
        binding.setLanguageViewModel(languageViewModel);
        languageViewModel.setData();
        // Defaults to false when the extra is absent, so only callers that set it get sent back to
        // WelcomeActivity.
        isFromWelcomeScreen = getIntent().getBooleanExtra("isFromWelcomeScreen", false);
        configureToolbar();
    }

    private void initComponent() {
        selectButton = findViewById(R.id.selectButton);
        setButtonProperties(selectButton);
        selectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Still null means no language was picked since the screen opened, so the else
                // branch applies the locale already stored.
                if (updatedLanguageCode != null) {
                    preferenceProvider.setLanguageCode(updatedLanguageCode);
                    preferenceProvider.setCountryCode(updatedCountryCode);
                    setAppLocale(updatedLanguageCode, updatedCountryCode);
                    preferenceProvider.setIsLanguageSelected(false);
                    // Analytics
                    Bundle bundle = new Bundle();
                    // Runs after setAppLocale, so the logged value is the language code as
                    // SettingsUtility resolves it once the new locale is in effect.
                    bundle.putString("settings_lang", SettingsUtility.checkLanguageCode(LanguageActivity.this));
                    shareDataForAnalytics("settings", bundle);
                } else {
                    setAppLocale(preferenceProvider.getLanguageCode(), preferenceProvider.getCountryCode());
                }
                if (isFromWelcomeScreen) {
                    startActivity(new Intent(getBaseContext(), WelcomeActivity.class));
                }
                // Runs in both branches, so the screen always closes after a tap on select.
                finish();
            }
        });
        // Analytics
        Bundle bundle = new Bundle();
        // Logs the screen opening under the same settings_lang key, using the class name instead
        // of a language code.
        bundle.putString("settings_lang", LanguageActivity.class.getSimpleName());
        shareDataForAnalytics("settings", bundle);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void configureToolbar() {
        initToolbar();
        setToolbarTitle(getString(R.string.language));
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    @Override
    public void setUpdatedLanguageCode(String selectedLanguageCode, String selectedCountryCode) {
        // Only stores the pair; a later pick overwrites an earlier one, and the select button
        // decides what is saved.
        updatedLanguageCode = selectedLanguageCode;
        updatedCountryCode = selectedCountryCode;
    }
}

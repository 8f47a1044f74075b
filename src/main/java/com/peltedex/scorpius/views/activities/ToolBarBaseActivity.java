/*
 * Base activity that sets up an edge-to-edge window, inflates the shared base layout, reads the
 * accessibility flag and applies the stored locale when created, then offers toolbar and styling
 * helpers to subclasses. Subclasses must call initToolbar before any toolbar helper, because the
 * toolbar view fields stay null until then. Most styling helpers pick between a cyan variant and a
 * blue or red variant from the cached accessibilityMode flag, which is re-read from the inherited
 * preferenceProvider in onCreate and onResume. The class also handles unpairing a device, checking
 * connectivity, logging analytics events behind a sharing preference, and turning noise-gate
 * levels into labels.
 */
package com.peltedex.scorpius.views.activities;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.di.component.ActivityComponent;
import com.peltedex.scorpius.utils.Utility;
import com.peltedex.scorpius.utils.views.BlurBehind;
import com.peltedex.scorpius.utils.views.BottomSheetHeight;
import com.peltedex.scorpius.utils.views.ColorFilterGenerator;
import com.peltedex.scorpius.views.customviews.GifImageView;
import com.google.android.material.tabs.TabLayout;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Locale;

import timber.log.Timber;

/**
 * Base activity that contains the common toolbar and shared view styling helpers.
 */
public abstract class ToolBarBaseActivity extends ServiceActivity {
    /**
     * Log tag used by setAppLocale to record the locale codes it receives.
     */
    private String TAG = ToolBarBaseActivity.class.getSimpleName();
    /**
     * Public so subclasses can attach listeners or change icons directly; both stay null until
     * initToolbar has run.
     */
    public ImageView backButton, btnSettings;
    private Toolbar astroToolbar;
    private LinearLayout linearLayout;
    private TextView toolbarTitle;
    /**
     * Looked up from the toolbar in initToolbar; the color indicator starts hidden and is shown
     * only through showDaisyChainColorImageView.
     */
    public ImageView daisyChainColorImageView, hazardImageView;
    private ActivityComponent activityComponent;
    /**
     * Holds the value returned by BottomSheetHeight on the latest setBottomSheetMaxHeight call; it
     * is public so subclasses can read it after sizing a sheet.
     */
    public int setHeadSetImageHeight;
    /**
     * Cached copy of the accessibility preference, refreshed in onCreate and onResume, so a change
     * made on another screen applies when the user returns; every styling helper below branches on
     * it.
     */
    private boolean accessibilityMode;
    private boolean isRTL;
    private FirebaseAnalytics firebaseAnalytics;
    /**
     * Set only through setCurrentActivity; shareDataForAnalytics checks its type to decide whether
     * the sharing preference applies.
     */
    private Activity currentActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Window flags are set before super.onCreate so content lays out under the status bar,
        // which is then made transparent.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        super.onCreate(savedInstanceState);
        // Inflates the shared base layout that holds the toolbar, so findViewById in initToolbar
        // can only work after this step.
        setContentView(R.layout.activity_base);
        // Read here, not only in onResume, so styling helpers called during a subclass onCreate
        // already see the stored mode.
        checkAccessibilityMode();
        // Enter transition slides in from the right; onBackPressed and the toolbar back button use
        // the mirrored pair.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        String languageCode = preferenceProvider.getLanguageCode();
        String countryCode = preferenceProvider.getCountryCode();
        // Applied after setContentView, so the base layout is already inflated under the previous
        // configuration; resources loaded later resolve with the stored language and country.
        setAppLocale(languageCode, countryCode);
    }

    /**
     * Initializes the toolbar and its child views, and applies the layout direction.
     */
    public void initToolbar() {
        // Subclasses call this themselves after onCreate has inflated the base layout; every later
        // toolbar helper depends on the fields assigned here.
        astroToolbar = findViewById(R.id.astroToolbar);
        toolbarTitle = astroToolbar.findViewById(R.id.toolbarTitleTextView);
        toolbarTitle.setSingleLine();
        backButton = astroToolbar.findViewById(R.id.toolbarImageView);
        daisyChainColorImageView = astroToolbar.findViewById(R.id.ivColor);
        daisyChainColorImageView.setVisibility(View.GONE);
        btnSettings = astroToolbar.findViewById(R.id.toolbarSettingsImageView);
        linearLayout = astroToolbar.findViewById(R.id.layout_title);
        hazardImageView = astroToolbar.findViewById(R.id.hazardsImageView);
        // Registers the custom toolbar as the support action bar for this activity.
        setSupportActionBar(astroToolbar);
        boolean rtl = isRTL();
        // Direction comes from the stored language code through isRTL, not from the current
        // configuration.
        setLayoutDirection(astroToolbar, rtl);
    }

    /**
     * set the navigation bar color.
     */
    public void setNavigationBarColor() {
        // Navigation bar coloring exists only from API 21, so older devices keep the default bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.color_text));
        }
    }

    /**
     * To set the device icon.
     */
    public void setDeviceIcon() {
        // Only the image changes; any click listener already on the back button stays in place.
        backButton.setImageResource(R.drawable.ic_home_dashboard);
    }

    /**
     * Hides the custom toolbar.
     */
    public void hideToolbar() {
        astroToolbar.setVisibility(View.GONE);
    }

    /**
     * Sets the toolbar title text.
     */
    public void setToolbarTitle(String toolbarTitleText) {
        toolbarTitle.setText(toolbarTitleText);
    }

    /**
     * Shows the daisy chain color image view tinted with the given color resource,
     * or hides it when -1 is passed.
     */
    public void showDaisyChainColorImageView(Integer astroColor) {
        // The argument is a color resource id, with -1 meaning hide; for example, passing a color
        // resource tints the icon with that color, while -1 sets the view to GONE.
        if (astroColor != -1) {
            daisyChainColorImageView.setVisibility(View.VISIBLE);
            // SRC_IN keeps the icon's shape and alpha but fills it with the resolved color.
            daisyChainColorImageView.setColorFilter(ContextCompat.getColor(this, astroColor), PorterDuff.Mode.SRC_IN);
        } else {
            daisyChainColorImageView.setVisibility(View.GONE);
        }
    }

    /**
     * Makes the back button invisible.
     */
    public void hideToolbarBackButton() {
        // INVISIBLE keeps the button's space in the layout, so the title does not shift as it
        // would with GONE.
        backButton.setVisibility(View.INVISIBLE);
    }

    /**
     * Makes the back button navigate back with a slide transition.
     */
    public void configureToolbarBackButton() {
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Calls the inherited back handling directly, skipping this class's onBackPressed
                // override and any subclass override, so the reverse slide is applied here
                // explicitly.
                ToolBarBaseActivity.super.onBackPressed();
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            }
        });
    }

    /**
     * Sets up the home-screen toolbar: the hazard icon keeps its space but is hidden, the title is
     * one ellipsized centered line in white, settings is shown and the back button shows the menu
     * icon.
     */
    public void alignHomeToolbar() {
        hazardImageView.setVisibility(View.INVISIBLE);
        toolbarTitle.setMaxLines(1);
        toolbarTitle.setEllipsize(TextUtils.TruncateAt.END);
        LinearLayout toolbarTitleLayout = astroToolbar.findViewById(R.id.toolbarTitleLayout);
        toolbarTitleLayout.setGravity(Gravity.CENTER);
        btnSettings.setVisibility(View.VISIBLE);
        backButton.setImageResource(R.drawable.device_menu);
        toolbarTitle.setTextColor(ContextCompat.getColor(this, R.color.color_text_white));
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Mirrors the slide pair from onCreate so leaving a screen animates in the opposite
        // direction.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    protected void onResume() {
        super.onResume();
        checkAccessibilityMode();
    }

    /**
     * Only refreshes the cached flag; views styled earlier keep their look until a helper is
     * called again.
     */
    public void checkAccessibilityMode() {
        accessibilityMode = preferenceProvider.getAccessibilityMode();
    }

    /**
     * to set app labels according to user language selection
     *
     * @param localeCode locale code to be set
     */
    public void setAppLocale(String localeCode, String countryCode) {
        Log.i(TAG, "localeCode:  " + localeCode);
        Log.i(TAG, "countryCode: " + countryCode);
        // A null language code leaves the configuration untouched.
        if (localeCode != null) {
            Resources resources = getResources();
            DisplayMetrics dm = resources.getDisplayMetrics();
            Configuration configuration = resources.getConfiguration();
            // From API 17 the locale also sets layout direction, so for example ("ar", "SA") gives
            // the ar_SA locale with right-to-left layout; older devices only get the locale field,
            // with no direction.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                Locale locale = new Locale(localeCode, countryCode);
                configuration.setLocale(locale);
                configuration.setLayoutDirection(locale);
            } else {
                configuration.locale = new Locale(localeCode, countryCode);
            }
            // Pushes the changed configuration into this activity's Resources, so later getString
            // calls use the new locale.
            resources.updateConfiguration(configuration, dm);
        }

    }

    /**
     * Only the stored code "ar" counts as right-to-left; any other code, for example "en" or "fr",
     * returns false.
     */
    public boolean isRTL() {
        switch (preferenceProvider.getLanguageCode()) {
            case "ar":
                return true;
            default:
                return false;
        }
    }

    /**
     * Applied to the toolbar in initToolbar; child views that inherit direction follow the value
     * set here.
     */
    public void setLayoutDirection(View view, boolean isRTL) {
        if (isRTL) {
            view.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            view.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
    }

    /**
     * END and START are relative gravities, so with RTL the title is right-aligned, and with LTR
     * it is left-aligned.
     */
    public void setToolbarTextGravity(boolean isRTL) {
        if (isRTL) {
            toolbarTitle.setGravity(Gravity.END);
        } else {
            toolbarTitle.setGravity(Gravity.START);
        }
    }

    /**
     * Accessibility mode swaps the red button drawable for a cyan one; the same cyan-or-default
     * choice repeats in the helpers below.
     */
    public void setVoltButtonBackground(View view) {
        if (accessibilityMode) {
            view.setBackground(getResources().getDrawable(R.drawable.volt_button_background_cyan));
        } else {
            view.setBackground(getResources().getDrawable(R.drawable.volt_button_background_red));
        }
    }

    public void setEditTextProperties(EditText editText) {
        if (accessibilityMode) {
            editText.setTextColor(getColor(R.color.color_text_cyan));
            // Tints the background, which for an EditText is its underline, to match the text
            // color.
            editText.setBackgroundTintList(ColorStateList.valueOf(getColor(R.color.color_text_cyan)));
        } else {
            editText.setTextColor(getColor(R.color.color_text_blue));
            editText.setBackgroundTintList(ColorStateList.valueOf(getColor(R.color.color_text_blue)));
        }
    }

    public void setButtonProperties(Button button) {
        if (accessibilityMode) {
            button.setBackgroundColor(getColor(R.color.color_text_cyan));
        } else {
            button.setBackgroundColor(getColor(R.color.color_text_blue));
        }
    }

    public void setTextViewProperties(TextView textView) {
        if (accessibilityMode) {
            textView.setTextColor(getColor(R.color.color_text_cyan));
        } else {
            textView.setTextColor(getColor(R.color.color_text_blue));
        }
    }

    public void setViewProperties(View view) {
        if (accessibilityMode) {
            view.setBackgroundColor(getColor(R.color.color_text_cyan));
        } else {
            view.setBackgroundColor(getColor(R.color.color_text_blue));
        }
    }

    public void setTabLayoutProperties(TabLayout tabLayout) {
        if (accessibilityMode) {
            tabLayout.setSelectedTabIndicatorColor(getColor(R.color.color_text_cyan));
        } else {
            tabLayout.setSelectedTabIndicatorColor(getColor(R.color.color_text_blue));
        }
    }

    /**
     * This getter and the two that follow return the same pair: cyan in accessibility mode,
     * otherwise the regular blue, as resolved color ints rather than resource ids.
     */
    public int getSideToneColor() {
        if (accessibilityMode) {
            return getResources().getColor(R.color.color_text_cyan, null);
        } else {
            return getResources().getColor(R.color.color_text_blue, null);
        }
    }

    public int getGraphViewStrokeColor() {
        if (accessibilityMode) {
            return getResources().getColor(R.color.color_text_cyan, null);
        } else {
            return getResources().getColor(R.color.color_text_blue, null);
        }
    }

    public int getMixAmpBarColor() {
        if (accessibilityMode) {
            return getResources().getColor(R.color.color_text_cyan, null);
        } else {
            return getResources().getColor(R.color.color_text_blue, null);
        }
    }

    /**
     * Accessibility mode tints the current drawable cyan through ColorFilterGenerator; otherwise
     * it clears any filter and sets the drawable back so the view redraws without it.
     */
    public void setImageViewColorFilter(ImageView imageView) {
        if (accessibilityMode) {
            int astroColor = getResources().getColor(R.color.color_text_cyan, null);
            imageView.setColorFilter(ColorFilterGenerator.from(imageView.getDrawable()).to(astroColor));
        } else {
            Drawable settingImage = imageView.getDrawable();
            settingImage.clearColorFilter();
            imageView.setImageDrawable(settingImage);
        }
    }

    /**
     * Only a selected switch in accessibility mode gets the cyan filter; an unselected switch is
     * cleared in both modes, so callers pass the current checked state.
     */
    public void setSwitchButtonProperties(Switch switchButton, boolean selection) {
        if (selection) {
            if (accessibilityMode) {
                int astroColor = getResources().getColor(R.color.color_text_cyan, null);
                Drawable switchBackground = switchButton.getBackground();
                switchBackground.setColorFilter(ColorFilterGenerator.from(switchBackground).to(astroColor));
                switchButton.setBackground(switchBackground);
            } else {
                Drawable switchBackground = switchButton.getBackground();
                switchBackground.clearColorFilter();
                switchButton.setBackground(switchBackground);
            }
        } else {
            Drawable switchBackground = switchButton.getBackground();
            switchBackground.clearColorFilter();
            switchButton.setBackground(switchBackground);
        }
    }

    /**
     * There is no else branch, so outside accessibility mode any filter already on the button
     * drawable stays; the radio button helper below behaves the same way.
     */
    public void setCheckBoxProperties(CheckBox checkBox) {
        if (accessibilityMode) {
            int astroColor = getResources().getColor(R.color.color_text_cyan, null);
            Drawable checkBoxBackground = checkBox.getButtonDrawable();
            checkBoxBackground.setColorFilter(ColorFilterGenerator.from(checkBoxBackground).to(astroColor));
            checkBox.setButtonDrawable(checkBoxBackground);
        }
    }

    public void setRadioButtonProperties(RadioButton radioButton) {
        if (accessibilityMode) {
            int astroColor = getResources().getColor(R.color.color_text_cyan, null);
            Drawable radioBackground = radioButton.getButtonDrawable();
            radioBackground.setColorFilter(ColorFilterGenerator.from(radioBackground).to(astroColor));
            radioButton.setButtonDrawable(radioBackground);
        }
    }

    /**
     * Needs a non-null background drawable, because both branches call a method on it.
     */
    public void setTextViewBackgroundColorFilter(TextView textView) {
        if (accessibilityMode) {
            int astroColor = getResources().getColor(R.color.color_text_cyan, null);
            Drawable textViewBackground = textView.getBackground();
            textViewBackground.setColorFilter(ColorFilterGenerator.from(textViewBackground).to(astroColor));
            textView.setBackground(textViewBackground);
        } else {
            Drawable textViewBackground = textView.getBackground();
            textViewBackground.clearColorFilter();
            textView.setBackground(textViewBackground);
        }
    }

    public void setTextViewRightImageColorFilter(TextView textView) {
        if (accessibilityMode) {
            int astroColor = getResources().getColor(R.color.color_text_cyan, null);
            // Index 2 of getCompoundDrawables is the right drawable (order left, top, right,
            // bottom); a TextView without one is left unchanged.
            Drawable right = textView.getCompoundDrawables()[2];
            if (right != null) {
                right.setColorFilter(ColorFilterGenerator.from(right).to(astroColor));
                // Sets the other three sides to null, so any left, top or bottom drawable on the
                // view is removed.
                textView.setCompoundDrawables(null, null, right, null);
            }
        } else {
            Drawable right = textView.getCompoundDrawables()[2];
            if (right != null) {
                right.clearColorFilter();
                textView.setCompoundDrawables(null, null, right, null);
            }
        }
    }

    /**
     * Colors link spans only; regular text color is left alone.
     */
    public void setTextViewColorLink(TextView textview) {
        int astroColor;
        if (accessibilityMode) {
            astroColor = getResources().getColor(R.color.color_text_cyan, null);
        } else {
            astroColor = getResources().getColor(R.color.color_text_blue, null);
        }
        textview.setLinkTextColor(astroColor);
    }

    public void setRatingBarProperties(RatingBar ratingBar) {
        if (accessibilityMode) {
            ratingBar.setProgressTintList(ColorStateList.valueOf(getColor(R.color.color_text_cyan)));
        } else {
            // Outside accessibility mode the rating uses the bold blue rather than the regular
            // blue used by most helpers.
            ratingBar.setProgressTintList(ColorStateList.valueOf(getColor(R.color.color_text_blue_bold)));
        }
    }

    /**
     * Changes the given drawable in place and returns the same instance, so the seek bar helpers
     * can load a thumb, filter it and set it in one step.
     */
    public Drawable getDrawableWithColorFilter(Drawable drawable) {
        if (accessibilityMode) {
            int astroColor = getResources().getColor(R.color.color_text_cyan, null);
            drawable.setColorFilter(ColorFilterGenerator.from(drawable).to(astroColor));
        } else {
            drawable.clearColorFilter();
        }
        return drawable;
    }

    public int getFilledBitmapColor() {
        if (accessibilityMode) {
            return getResources().getColor(R.color.color_text_cyan, null);
        } else {
            return getResources().getColor(R.color.color_text_blue, null);
        }
    }

    public void setStockStickerProperties(View stickerView) {
        if (accessibilityMode) {
            stickerView.setBackground(getResources().getDrawable(R.drawable.stock_sticker_background_cyan));
        } else {
            stickerView.setBackground(getResources().getDrawable(R.drawable.stock_sticker_background));
        }
    }

    public void setSeekBarProperties(SeekBar seekBar) {
        // A fresh thumb is loaded from resources on each call, then filtered for the current mode
        // before it is set.
        Drawable thumb = getResources().getDrawable(R.drawable.seekbar_thumb);
        thumb = getDrawableWithColorFilter(thumb);
        seekBar.setThumb(thumb);
        if (accessibilityMode) {
            seekBar.setProgressTintList(ColorStateList.valueOf(getColor(R.color.color_text_cyan)));
        } else {
            seekBar.setProgressTintList(ColorStateList.valueOf(getColor(R.color.color_text_blue_bold)));
        }
    }

    public void setSeekBarPropertiesForQuickControlMixer(SeekBar seekBar) {
        Drawable thumb = getResources().getDrawable(R.drawable.seekbar_thumb);
        thumb = getDrawableWithColorFilter(thumb);
        seekBar.setThumb(thumb);
        if (accessibilityMode) {
            // Tints the background track rather than the progress part, unlike
            // setSeekBarProperties.
            seekBar.setProgressBackgroundTintList(ColorStateList.valueOf(getColor(R.color.color_text_cyan)));
        } else {
            seekBar.setProgressBackgroundTintList(ColorStateList.valueOf(getColor(R.color.color_text_blue_bold)));
        }
    }

    public void setSeekBarPropertiesForLedLight(SeekBar seekBar) {
        // Same flow as setSeekBarProperties but with the circular thumb drawable.
        Drawable thumb = getResources().getDrawable(R.drawable.ic_circular_seekbar_thumb);
        thumb = getDrawableWithColorFilter(thumb);
        seekBar.setThumb(thumb);
        if (accessibilityMode) {
            seekBar.setProgressTintList(ColorStateList.valueOf(getColor(R.color.color_text_cyan)));
        } else {
            seekBar.setProgressTintList(ColorStateList.valueOf(getColor(R.color.color_text_blue_bold)));
        }
    }

    /**
     * Restyles only the thumb, leaving the track tints as they are.
     */
    public void setSeekBarThumbProperties(SeekBar seekBar) {
        Drawable thumb = getResources().getDrawable(R.drawable.seekbar_thumb);
        thumb = getDrawableWithColorFilter(thumb);
        seekBar.setThumb(thumb);
    }

    public boolean getAccessiblityMode() {
        return accessibilityMode;
    }

    /**
     * Acts only when the given device's address equals the stored MAC address: it clears the
     * stored address to an empty string and opens device selection; a null or different device is
     * ignored.
     */
    protected void handleUnPairing(BluetoothDevice device) {
        String macAddress = preferenceProvider.getBluetoothMACAddress();
        if (device != null && device.getAddress().equals(macAddress)) {
            preferenceProvider.setBluetoothMACAddress("");
            gotoSelectBluetoothActivity();
        }
    }

    public boolean getAccessibilityMode() {
        return accessibilityMode;
    }

    public void setBlurBackground() {
        // Applies a blurred background behind this activity with alpha 95 and the translucent
        // quick-control color as the filter.
        BlurBehind.getInstance()
                .withAlpha(95)
                .withFilterColor(getResources().getColor(R.color.quick_control_translucent_background)).setBackground(this);
    }

    public void setBottomSheetMaxHeight(int maxHeight, ConstraintLayout configBottomSheet, RecyclerView recyclerView) {
        // The sheet height is derived from the stored device height by BottomSheetHeight, and its
        // return value is kept in setHeadSetImageHeight for the subclass.
        setHeadSetImageHeight = BottomSheetHeight.setBottomSheetHeight(preferenceProvider.getDeviceHeight(), configBottomSheet, recyclerView);

    }

    public void setBottomSheetMaxHeight(int maxHeight, ConstraintLayout configBottomSheet, NestedScrollView nestedScrollView) {
        // Same as the RecyclerView overload, but for a sheet whose content scrolls in a
        // NestedScrollView.
        setHeadSetImageHeight = BottomSheetHeight.setBottomSheetHeight(preferenceProvider.getDeviceHeight(), configBottomSheet, nestedScrollView);

    }

    public void setDeviceDensity() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Stores "lr" for densities up to 1.5 and "hr" above; for example 1.5 gives "lr" and 2.0
        // gives "hr".
        if (getResources().getDisplayMetrics().density <= 1.5) {
            preferenceProvider.setDeviceDensity("lr");
        } else {
            preferenceProvider.setDeviceDensity("hr");
        }
    }

    public boolean isConnectedToInternet() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, which yields false.
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // Only Wi-Fi or mobile networks that report connected count, so any other network type
        // returns false.
        boolean isConnected = activeNetwork != null &&
                (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI || activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) && activeNetwork.isConnected();
        return isConnected;
    }

    /**
     * The offline sticker appears only for a signed-in user, meaning a non-empty stored user id;
     * signed-out users see nothing.
     */
    public void displaySyncError(Context context) {
        if (!TextUtils.isEmpty(preferenceProvider.getUserId())) {
            if (!isConnectedToInternet()) {
                Utility.displayStockSticker(context, getString(R.string.no_internet_connection));
            }
        }
    }

    public void shareDataForAnalytics(String eventName, Bundle params) {
        // Gets the analytics instance and refreshes user properties on every call, so events carry
        // the current user id and serial.
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        setFirebaseAnalyticsUserProperties();
        // Events from the device-name screen are logged regardless of the sharing preference; this
        // relies on setCurrentActivity having been called, and a null current activity falls
        // through to the preference check.
        if (getCurrentActivity() instanceof ChooseDeviceNameActivity) {
            Timber.d("log event from ChooseDeviceNameActivity");
            firebaseAnalytics.logEvent(eventName, params);
        } else {
            if (preferenceProvider.getSharedAnalyticsData()) {
                Timber.d("log event from Other activity");
                firebaseAnalytics.logEvent(eventName, params);
            }
        }
    }

    /**
     * Falls back to getting the instance itself, so it also works when called outside
     * shareDataForAnalytics.
     */
    public void setFirebaseAnalyticsUserProperties() {
        if (firebaseAnalytics == null) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        }
        String carboniteDeviceName = null, userId = null, deviceSerial = "";

        // A null or empty stored user id is sent as an empty string.
        if (!TextUtils.isEmpty(preferenceProvider.getUserId())) {
            userId = preferenceProvider.getUserId();
        } else {
            userId = "";
        }

        // The serial comes from the headset or the mix-amp store depending on product type; any
        // other type keeps the empty string.
        if (preferenceProvider.getProductType().equalsIgnoreCase("carbonite")) {
            deviceSerial = preferenceProvider.getHeadsetDeviceSerial();
        } else {
            if (preferenceProvider.getProductType().equalsIgnoreCase("boontaeve")) {
                deviceSerial = preferenceProvider.getMixAmpProDeviceSerial();
            }
        }
        // The device-name property is set only for the "carbonite" product type; other types leave
        // any earlier value in place.
        if (preferenceProvider.getProductType().equalsIgnoreCase("carbonite")) {
            carboniteDeviceName = preferenceProvider.getCurrentHeadsetDefaultDeviceName();
            firebaseAnalytics.setUserProperty("logi_device_name", carboniteDeviceName);
        }

        firebaseAnalytics.setUserProperty("logi_user_id", userId);
        firebaseAnalytics.setUserProperty("device_serial", deviceSerial);
    }

    /**
     * Maps a stored level to a label with a per-product table: for "boontaeve" 0 is off, 1 low, 3
     * medium and 4 high; for others 1 is low, 2 medium and 3 high; any unlisted value gives off,
     * so 3 reads medium for one product and high for the rest.
     */
    public String getNoiseGateValue(int noiseGateValue) {
        String value = "";
        if (preferenceProvider.getProductType().equalsIgnoreCase("boontaeve")) {
            switch (noiseGateValue) {
                case 0:
                    value = getString(R.string.off);
                    break;
                case 1:
                    value = getString(R.string.low);
                    break;
                case 3:
                    value = getString(R.string.medium);
                    break;
                case 4:
                    value = getString(R.string.high);
                    break;
                default:
                    value = getString(R.string.off);
                    break;
            }
        } else {
            switch (noiseGateValue) {
                case 1:
                    value = getString(R.string.low);
                    break;
                case 2:
                    value = getString(R.string.medium);
                    break;
                case 3:
                    value = getString(R.string.high);
                    break;
                default:
                    value = getString(R.string.off);
                    break;
            }
        }
        return value;
    }

    /**
     * A marquee scrolls only on a single-line view that is selected, so all three calls are
     * needed.
     */
    public void setTextAsMarquee() {
        toolbarTitle.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        toolbarTitle.setSingleLine();
        toolbarTitle.setSelected(true);
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void setCurrentActivity(Activity currentActivity) {
        this.currentActivity = currentActivity;
    }

    /**
     * Loads the animated loader resource into the given GIF view.
     */
    public void setGIFImageViewProperties(GifImageView gifImageView) {
        gifImageView.setGifImageResource(R.drawable.logitech_g_loader);
    }

    /**
     * Swaps the whole progress drawable, cyan circular in accessibility mode and the regular
     * circular one otherwise.
     */
    public void setProgressBarProperties(ProgressBar progressBar) {
        if (accessibilityMode) {
            progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.circular_progressbar_cyan));
        } else {
            progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.circular_progressbar));
        }
    }
}

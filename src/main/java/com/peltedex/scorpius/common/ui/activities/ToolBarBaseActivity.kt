/*
 * Gives the app's screens a shared base Activity that sets up a transparent, full-screen window,
 * the base layout, the stored app locale and slide transitions, and wires a custom toolbar found
 * inside that layout. An accessibility flag read from preferenceProvider drives nearly every
 * styling helper, each of which picks cyan colours or drawables when the flag is on and blue or
 * red ones, or clears a colour filter, when it is off. Subclasses call initToolbar after onCreate
 * and before any toolbar helper, because the toolbar fields are lateinit. It also offers network
 * checks, Firebase analytics logging, clearing a stored Bluetooth address, noise-gate labels and
 * error toasts or dialogs.
 */
package com.peltedex.scorpius.common.ui.activities

import android.app.Activity
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RatingBar
import android.widget.SeekBar
import android.widget.Switch
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.ui.customviews.GifImageView
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.common.utils.views.BlurBehind
import com.peltedex.scorpius.common.utils.views.BottomSheetHeight
import com.peltedex.scorpius.common.utils.views.ColorFilterGenerator
import com.google.android.material.tabs.TabLayout
import com.google.firebase.analytics.FirebaseAnalytics

import java.util.Locale

import timber.log.Timber

abstract class ToolBarBaseActivity : ServiceActivity() {
    /**
     * Holds whatever Activity a subclass assigns; nothing here reads or writes it.
     */
    var currentActivity: Activity? = null

    private lateinit var astroToolbar: Toolbar
    private lateinit var toolbarTitle: TextView
    /**
     * Set by both setBottomSheetMaxHeight overloads to the value BottomSheetHeight returns, so it
     * stays 0 until one of them runs.
     */
    var setHeadSetImageHeight = 0

    /**
     * Assigned in initToolbar and hidden there; showDaisyChainColorImageView shows it again when
     * given a colour.
     */
    lateinit var daisyChainColorImageView: ImageView

    /**
     * Created lazily by shareDataForAnalytics or setFirebaseAnalyticsUserProperties, so it is null
     * until one of them runs.
     */
    private var firebaseAnalytics: FirebaseAnalytics? = null

    lateinit var btnSettings: ImageView

    lateinit var backButton: ImageView


    // RTL layout is currently not applied for any language
    val isRTL: Boolean
        /**
         * The JVM name readRTL keeps this getter from clashing with the isRTL() function below,
         * since both would otherwise compile to isRTL().
         */
        @JvmName("readRTL") get() {
            if (preferenceProvider.languageCode == "ar") return false
            return false
        }

    fun isRTL(): Boolean = isRTL

    /**
     * Only checkAccessibilityMode changes this; every styling helper below branches on it at the
     * moment it is called.
     */
    var accessiblityMode: Boolean = false
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        // The window flags and transparent status bar are set before super.onCreate so the base
        // layout is drawn edge to edge under the status bar.
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = Color.TRANSPARENT


        super.onCreate(savedInstanceState)
        // Every subclass shares activity_base, which is where initToolbar later looks up the
        // toolbar.
        setContentView(R.layout.activity_base)
        // Reads the flag before any subclass onCreate code runs its styling helpers.
        checkAccessibilityMode()

        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        setAppLocale(preferenceProvider.languageCode, preferenceProvider.countryCode)
    }


    //initializing the toolbar
    fun initToolbar() {
        // Must run after setContentView; until it does, every lateinit toolbar field here throws
        // UninitializedPropertyAccessException when read.
        astroToolbar = findViewById(R.id.astroToolbar)
        toolbarTitle = astroToolbar.findViewById(R.id.toolbarTitleTextView)
        toolbarTitle.setSingleLine()
        backButton = astroToolbar.findViewById(R.id.toolbarImageView)
        daisyChainColorImageView = astroToolbar.findViewById(R.id.ivColor)
        daisyChainColorImageView.visibility = View.GONE
        btnSettings = astroToolbar.findViewById(R.id.toolbarSettingsImageView)
        // Registering the custom Toolbar as the support action bar lets the framework treat it as
        // the Activity's app bar.
        setSupportActionBar(astroToolbar)

        setLayoutDirection(astroToolbar, isRTL)
    }

    fun setNavigationBarColor() {
        this.window.navigationBarColor = ContextCompat.getColor(this, R.color.color_text)
    }

    fun setDeviceIcon() {
        backButton.setImageResource(R.drawable.ic_home_dashboard)
    }

    fun hideToolbar() {
        astroToolbar.visibility = View.GONE
    }

    fun setToolbarTitle(toolbarTitleText: String?) {
        toolbarTitle.text = toolbarTitleText
    }

    fun showDaisyChainColorImageView(color: Int) {
        // The argument is a colour resource id, and -1 means no colour: for example, -1 hides the
        // icon, while any other id is resolved through ContextCompat and painted onto the icon
        // with SRC_IN.
        if (color != -1) {
            daisyChainColorImageView.visibility = View.VISIBLE
            daisyChainColorImageView
                .setColorFilter(ContextCompat.getColor(this, color), PorterDuff.Mode.SRC_IN)
        } else {
            daisyChainColorImageView.visibility = View.GONE
        }
    }

    fun hideToolbarBackButton() {
        backButton.visibility = View.INVISIBLE
    }

    //handling click event on toolbar back button
    fun configureToolbarBackButton() {
        // Calls ServiceActivity's onBackPressed directly, so this class's override and any
        // subclass override are skipped; the reverse slide is then applied here instead.
        backButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                super@ToolBarBaseActivity.onBackPressed()
                overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
            }
        })
    }

    /**
     * Turns the generic toolbar into the home-screen look: settings button shown, menu icon in
     * place of back, white title.
     */
    fun alignHomeToolbar() {
        //show only one line of title with marquee
        toolbarTitle.maxLines = 1
        // A marquee only scrolls while the TextView is selected, which setTextAsMarquee sets and
        // this method does not.
        toolbarTitle.ellipsize = TextUtils.TruncateAt.MARQUEE

        //show the settings button
        btnSettings.visibility = View.VISIBLE

        //change the back button icon to the side menu image
        backButton.setImageResource(R.drawable.device_menu)
        toolbarTitle.setTextColor(ContextCompat.getColor(this, R.color.color_text_white))
    }

    fun initUpdatedToolbar() {
        initToolbar()
    }


    /**
     * Pairs the exit with the reverse of the slide used in onCreate, so leaving a screen slides
     * the other way.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    override fun onResume() {
        super.onResume()
        // Re-reading on resume lets a change made on another screen apply to views styled after
        // returning; views already styled keep their colours until a helper is called again.
        checkAccessibilityMode()
    }

    fun checkAccessibilityMode() {
        accessiblityMode = preferenceProvider.accessibilityMode
    }

    fun setAppLocale(localeCode: String?, countryCode: String?) {
        // A null language leaves the current configuration untouched; a non-null language with a
        // null country makes the Locale constructor throw.
        if (localeCode != null) {
            val resources = resources
            val dm = resources.displayMetrics
            val config = resources.configuration
            val locale = Locale(localeCode, countryCode)
            config.setLocale(locale)
            // Setting the layout direction from the locale lets the framework mirror layouts for
            // right-to-left languages independently of isRTL.
            config.setLayoutDirection(locale)
            resources.updateConfiguration(config, dm)
        }
    }

    /**
     * isRTL true gives RTL and false gives LTR on this view only; its children inherit it when
     * their own direction is left as inherit.
     */
    fun setLayoutDirection(view: View, isRTL: Boolean) {
        if (isRTL) view.layoutDirection = View.LAYOUT_DIRECTION_RTL else view.layoutDirection =
            View.LAYOUT_DIRECTION_LTR
    }

    fun setToolbarTextGravity(isRTL: Boolean) {
        if (isRTL) toolbarTitle.gravity =
            Gravity.END else toolbarTitle.gravity = Gravity.START
    }


    fun setVoltButtonBackground(view: View) {
        // Accessibility mode picks the cyan button background; otherwise the red one.
        if (accessiblityMode) {
            view.background = resources.getDrawable(
                R.drawable.volt_button_background_cyan
            )
        } else {
            view.background = resources.getDrawable(R.drawable.volt_button_background_red)
        }
    }

    fun setEditTextProperties(editText: EditText) {
        if (accessiblityMode) {
            editText.setTextColor(getColor(R.color.color_text_cyan))
            editText.backgroundTintList =
                ColorStateList.valueOf(getColor(R.color.color_text_cyan))
        } else {
            editText.setTextColor(getColor(R.color.color_text_blue))
            editText.backgroundTintList =
                ColorStateList.valueOf(getColor(R.color.color_text_blue))
        }
    }

    fun setButtonProperties(button: Button) {
        if (accessiblityMode) {
            button.setBackgroundColor(getColor(R.color.color_text_cyan))
        } else {
            button.setBackgroundColor(getColor(R.color.color_text_blue))
        }
    }

    /**
     * This extension lets a subclass write button.setButtonProperties(); the JVM name avoids a
     * signature clash with the function above, because both compile to
     * setButtonProperties(Button).
     */
    @JvmName("setButtonPropertiesOf")
    fun Button.setButtonProperties() = setButtonProperties(this)

    fun setTextViewProperties(textView: TextView) {
        if (accessiblityMode) {
            textView.setTextColor(getColor(R.color.color_text_cyan))
        } else {
            textView.setTextColor(getColor(R.color.color_text_blue))
        }
    }


    fun setViewProperties(view: View) {
        if (accessiblityMode) {
            view.setBackgroundColor(getColor(R.color.color_text_cyan))
        } else {
            view.setBackgroundColor(getColor(R.color.color_text_blue))
        }
    }

    fun setTabLayoutProperties(tabLayout: TabLayout) {
        if (accessiblityMode) {
            tabLayout.setSelectedTabIndicatorColor(getColor(R.color.color_text_cyan))
        } else {
            tabLayout.setSelectedTabIndicatorColor(getColor(R.color.color_text_blue))
        }
    }

    /**
     * This getter, getGraphViewStrokeColor, getMixAmpBarColor and getFilledBitmapColor all return
     * the same cyan-or-blue colour, chosen by the flag at call time.
     */
    fun getSideToneColor(): Int {
        return if (accessiblityMode)
            resources.getColor(R.color.color_text_cyan, null) else
            resources.getColor(R.color.color_text_blue, null)
    }

    fun getGraphViewStrokeColor(): Int {
        return if (accessiblityMode)
            resources.getColor(R.color.color_text_cyan, null) else
            resources.getColor(R.color.color_text_blue, null)
    }

    fun getMixAmpBarColor(): Int {
        return if (accessiblityMode)
            resources.getColor(R.color.color_text_cyan, null) else
            resources.getColor(R.color.color_text_blue, null)
    }

    @JvmName("setImageViewColorFilterOf")
    fun ImageView.setImageViewColorFilter() = setImageViewColorFilter(this)

    /**
     * In accessibility mode a cyan filter built from the current drawable is set on the ImageView;
     * otherwise the drawable's own filter is cleared and it is set back on the view.
     */
    fun setImageViewColorFilter(imageView: ImageView) {
        if (accessiblityMode) {
            val colorCyan =
                resources.getColor(R.color.color_text_cyan, null)
            val drawable = imageView.drawable
            imageView.colorFilter = ColorFilterGenerator.from(drawable).to(colorCyan)
        } else {
            val drawable = imageView.drawable
            drawable.clearColorFilter()
            imageView.setImageDrawable(drawable)
        }
    }


    /**
     * A filter is applied only when the switch is on and accessibility mode is active; in every
     * other case the background's filter is cleared.
     */
    fun setSwitchButtonProperties(switchBtn: Switch, isOn: Boolean) {
        if (isOn) {
            if (accessiblityMode) {
                val colorCyan =
                    resources.getColor(R.color.color_text_cyan, null)
                val drawable = switchBtn.background
                drawable.colorFilter = ColorFilterGenerator.from(drawable).to(colorCyan)
                switchBtn.background = drawable
            } else {
                val drawable = switchBtn.background
                drawable.clearColorFilter()
                switchBtn.background = drawable
            }
        } else {
            val drawable = switchBtn.background
            drawable.clearColorFilter()
            switchBtn.background = drawable
        }
    }


    /**
     * Only accessibility mode changes anything here, and the !! throws if the checkbox has no
     * button drawable; with the flag off the drawable is left as it is.
     */
    fun setCheckBoxProperties(checkBox: CheckBox) {
        if (accessiblityMode) {
            val colorCyan =
                resources.getColor(R.color.color_text_cyan, null)
            val drawable = checkBox.buttonDrawable
            drawable!!.colorFilter = ColorFilterGenerator.from(drawable).to(colorCyan)
            checkBox.buttonDrawable = drawable
        }
    }

    /**
     * Same rule as the checkbox helper: cyan only in accessibility mode, nothing done otherwise,
     * and a missing button drawable throws.
     */
    fun setRadioButtonProperties(radioButton: RadioButton) {
        if (accessiblityMode) {
            val colorCyan =
                resources.getColor(R.color.color_text_cyan, null)
            val drawable = radioButton.buttonDrawable
            drawable!!.colorFilter = ColorFilterGenerator.from(drawable).to(colorCyan)
            radioButton.buttonDrawable = drawable
        }
    }

    /**
     * Reads the background without a null check, so a TextView with no background throws here in
     * either branch.
     */
    fun setTextViewBackgroundColorFilter(textView: TextView) {
        if (accessiblityMode) {
            val colorCyan =
                resources.getColor(R.color.color_text_cyan, null)
            val drawable = textView.background
            drawable.colorFilter = ColorFilterGenerator.from(drawable).to(colorCyan)
            textView.background = drawable
        } else {
            val drawable = textView.background
            drawable.clearColorFilter()
            textView.background = drawable
        }
    }


    fun setTextViewRightImageColorFilter(textView: TextView) {
        if (accessiblityMode) {
            val colorCyan =
                resources.getColor(R.color.color_text_cyan, null)
            // Compound drawables come back as left, top, right, bottom, so index 2 is the
            // right-hand icon.
            val drawables = textView.compoundDrawables
            val rightDrawable = drawables[2]
            if (rightDrawable != null) {
                rightDrawable.colorFilter =
                    ColorFilterGenerator.from(rightDrawable).to(colorCyan)
                // Setting the drawables this way keeps only the right icon, so any left, top or
                // bottom drawable is removed; a missing right icon leaves the view unchanged.
                textView.setCompoundDrawables(null, null, rightDrawable, null)
            }
        } else {
            val drawables = textView.compoundDrawables
            val rightDrawable = drawables[2]
            if (rightDrawable != null) {
                rightDrawable.clearColorFilter()
                textView.setCompoundDrawables(null, null, rightDrawable, null)
            }
        }
    }

    fun setTextViewColorLink(textView: TextView) {
        textView.setLinkTextColor(
            if (accessiblityMode)
                resources.getColor(R.color.color_text_cyan, null) else
                resources.getColor(R.color.color_text_blue, null)

        )
    }

    /**
     * The non-accessibility branch uses the bold blue, unlike the plain blue used by the text
     * helpers.
     */
    fun setRatingBarProperties(ratingBar: RatingBar) {
        if (accessiblityMode) {
            ratingBar.progressTintList =
                ColorStateList.valueOf(getColor(R.color.color_text_cyan))
        } else {
            ratingBar.progressTintList =
                ColorStateList.valueOf(getColor(R.color.color_text_blue_bold))
        }
    }

    /**
     * Changes the drawable passed in and returns that same object, so callers may use the result
     * or the argument interchangeably.
     */
    fun getDrawableWithColorFilter(drawable: Drawable): Drawable {
        if (accessiblityMode) {
            val colorCyan =
                resources.getColor(R.color.color_text_cyan, null)
            drawable.colorFilter = ColorFilterGenerator.from(drawable).to(colorCyan)
        } else {
            drawable.clearColorFilter()
        }
        return drawable
    }


    fun getFilledBitmapColor(): Int {
        return if (accessiblityMode)
            resources.getColor(R.color.color_text_cyan, null)
        else resources.getColor(R.color.color_text_blue, null)

    }

    /**
     * Chooses the cyan sticker background in accessibility mode and the default one otherwise.
     */
    fun setStockStickerProperties(view: View) {
        if (accessiblityMode) {
            view.background = resources.getDrawable(R.drawable.stock_sticker_background_cyan)
        } else {
            view.background = resources.getDrawable(R.drawable.stock_sticker_background)
        }
    }


    fun setSeekBarProperties(seekBar: SeekBar) {
        // A thumb drawable is loaded on each call and filtered through getDrawableWithColorFilter
        // before use; the progress tint then follows the same flag.
        var drawable = resources.getDrawable(R.drawable.seekbar_thumb)

        seekBar.thumb = getDrawableWithColorFilter(drawable)

        if (accessiblityMode) {
            seekBar.progressTintList =
                ColorStateList.valueOf(getColor(R.color.color_text_cyan))
        } else {
            seekBar.progressTintList =
                ColorStateList.valueOf(getColor(R.color.color_text_blue_bold))
        }

    }

    /**
     * Differs from setSeekBarProperties only in tinting the progress background track rather than
     * the progress itself.
     */
    fun setSeekBarPropertiesForQuickControlMixer(seekBar: SeekBar) {
        var drawable = resources.getDrawable(R.drawable.seekbar_thumb)

        seekBar.thumb = getDrawableWithColorFilter(drawable)

        if (accessiblityMode) {
            seekBar.progressBackgroundTintList =
                ColorStateList.valueOf(getColor(R.color.color_text_cyan))
        } else {
            seekBar.progressBackgroundTintList =
                ColorStateList.valueOf(getColor(R.color.color_text_blue_bold))
        }

    }

    /**
     * Same as setSeekBarProperties but with the circular thumb drawable.
     */
    fun setSeekBarPropertiesForLedLight(seekBar: SeekBar) {
        var drawable = resources.getDrawable(R.drawable.ic_circular_seekbar_thumb)

        seekBar.thumb = getDrawableWithColorFilter(drawable)

        if (accessiblityMode) {
            seekBar.progressTintList =
                ColorStateList.valueOf(getColor(R.color.color_text_cyan))
        } else {
            seekBar.progressTintList =
                ColorStateList.valueOf(getColor(R.color.color_text_blue_bold))
        }

    }

    /**
     * Only recolours the thumb; the progress tint is left as it is.
     */
    fun setSeekBarThumbProperties(seekBar: SeekBar) {
        var drawable = resources.getDrawable(R.drawable.seekbar_thumb)

        seekBar.thumb = getDrawableWithColorFilter(drawable)
    }

    protected fun handleUnPairing(bluetoothDevice: BluetoothDevice?) {
        val bluetoothMAcAddress = preferenceProvider.bluetoothMACAddress
        // The stored address is cleared only when the given device is the remembered one; a null
        // device or a different address leaves it as is.
        if (bluetoothDevice != null && bluetoothDevice.address == bluetoothMAcAddress) {
            preferenceProvider.bluetoothMACAddress = ""
        }
    }

    fun setBlurBackground() {
        // Blurs what lies behind this Activity, using an alpha of 95 and the translucent
        // quick-control colour as the filter.
        BlurBehind.getInstance().withAlpha(95).withFilterColor(
            resources.getColor(R.color.quick_control_translucent_background)
        ).setBackground(this)
    }

    /**
     * Sets the maximum height of the bottom sheet and stores the resulting headset image height.
     * The height is taken from the stored device height.
     */
    fun setBottomSheetMaxHeight(
        deviceHeight: Int,
        configBottomSheet: ConstraintLayout?,
        homeRecyclerView: RecyclerView?
    ) {
        // The height comes from preferences rather than the deviceHeight argument, and the !!
        // makes a null RecyclerView throw.
        val height = preferenceProvider.deviceHeight
        setHeadSetImageHeight =
            BottomSheetHeight.setBottomSheetHeight(height, configBottomSheet, homeRecyclerView!!)
    }

    fun setBottomSheetMaxHeight(
        deviceHeight: Int,
        configBottomSheet: ConstraintLayout?,
        homeRecyclerView: NestedScrollView?
    ) {
        // This overload does the same for a NestedScrollView, with the same stored height and the
        // same throw on null.
        val height = preferenceProvider.deviceHeight
        setHeadSetImageHeight =
            BottomSheetHeight.setBottomSheetHeight(height, configBottomSheet, homeRecyclerView!!)
    }

    fun isConnectedToInternet(): Boolean {
        val connectivityMgr = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        // Only Wi-Fi and mobile networks count; an active connection of any other type, such as
        // Ethernet, makes this return false even when connected.
        val networkInfo = connectivityMgr.activeNetworkInfo
        return networkInfo != null
                && (networkInfo.type == ConnectivityManager.TYPE_WIFI || networkInfo.type == ConnectivityManager.TYPE_MOBILE)
                && networkInfo.isConnected
    }


    /**
     * Displays the no internet connection message when a user is signed in and the device is offline.
     * @param context: context of an app.
     */
    fun displaySyncError(context: Context?) {
        // Both conditions must hold: a signed-out user, an empty userId, never sees the message,
        // even when offline.
        if (!TextUtils.isEmpty(preferenceProvider.userId) && !isConnectedToInternet()) {
            val errorText = getString(R.string.no_internet_connection)
            // The !! makes a null context throw, but only when the message would actually be
            // shown.
            Utility.displayStockSticker(context!!, errorText)
        }
    }

    /**
     * Share user analytics data with google firebase.
     * @param eventName: name of an firebase event.
     * @param params: parameters for firebase
     * tracking
     */
    fun shareDataForAnalytics(eventName: String?, params: Bundle?) {
        // A fresh instance is fetched on every call, and user properties are refreshed before the
        // sharing preference is checked, so they are set whether or not the event is logged.
        firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        setFirebaseAnalyticsUserProperties()
        if (preferenceProvider.getSharedAnalyticsData())
        {
            Timber.d("log event from Other activity")
            // eventName is force-unwrapped, so a null name throws once sharing is enabled.
            firebaseAnalytics!!.logEvent(eventName!!, params)
        }

    }

    /**
     * Sets user properties in the Google Firebase.
     */
    fun setFirebaseAnalyticsUserProperties() {
        if (firebaseAnalytics == null) {
            firebaseAnalytics = FirebaseAnalytics.getInstance(this)
        }
        var deviceName: String? = ""
        var userId: String? = ""
        // A missing or empty userId is sent as an empty string, never null.
        userId = if (TextUtils.isEmpty(preferenceProvider.userId)) "" else
            preferenceProvider.userId!!
        // Only a product type equal to carbonite, ignoring case, fills the serial and the
        // device-name property; for example, Carbonite sends the headset serial, while any other
        // type sends an empty serial and leaves logi_device_name untouched.
        if (preferenceProvider.productType.equals("carbonite", ignoreCase = true)) {
            deviceName = preferenceProvider.headsetDeviceSerial
        }
        if (preferenceProvider.productType.equals("carbonite", ignoreCase = true)) {
            firebaseAnalytics!!.setUserProperty(
                "logi_device_name",
                preferenceProvider.currentHeadsetDefaultDeviceName
            )
        }
        firebaseAnalytics!!.setUserProperty("logi_user_id", userId)
        firebaseAnalytics!!.setUserProperty("device_serial", deviceName)
    }

    fun getNoiseGateValue(noiseGate: Int): String {
        // Maps the headset's noise-gate level to a label: 1 gives night, 2 home, 3 tournament, and
        // 0 or any other number, such as -1 or 7, gives off.
        return when (noiseGate) {
            0 -> {
                getString(R.string.off)
            }
            1 -> {
                getString(R.string.night)
            }
            2 -> {
                getString(R.string.home)
            }
            3 -> {
                getString(R.string.tournament)
            }
            else -> {
                getString(R.string.off)
            }
        }

    }

    fun setTextAsMarquee() {
        //show the toolbar title as a single-line scrolling marquee
        toolbarTitle.ellipsize = TextUtils.TruncateAt.MARQUEE
        toolbarTitle.setSingleLine()
        // Selecting the title is what makes the marquee start scrolling.
        toolbarTitle.isSelected = true

    }

    /**
     * Chooses the cyan loading animation in accessibility mode and the default loader otherwise.
     */
    fun setGIFImageViewProperties(imageView: GifImageView) {
        if (accessiblityMode) {
            imageView.setGifImageResource(R.drawable.astro_loading_cyan)
        } else {
            imageView.setGifImageResource(R.drawable.logitech_g_loader)
        }
    }

    /**
     * Swaps the whole progress drawable instead of tinting it, so the cyan version must exist as
     * its own resource.
     */
    fun setProgressBarProperties(progressBar: ProgressBar) {
        if (accessiblityMode) {
            progressBar.progressDrawable = resources.getDrawable(R.drawable.circular_progressbar_cyan)
        } else{
            progressBar.progressDrawable = resources.getDrawable(R.drawable.circular_progressbar)
        }

    }

    /** Tells that the headset refused the preset being applied. */
    fun showInvalidFormula() {
        android.widget.Toast.makeText(this, R.string.invalid_preset_formula, android.widget.Toast.LENGTH_LONG).show()
    }

    /** The text for an error code the headset answered with. */
    fun showMessageByErrorCode(errorCode: Int): String = getString(R.string.profile_update_error_code, errorCode)

    /**
     * Passing null as the OK listener still closes the dialog, because AlertDialog buttons dismiss
     * it by default.
     */
    fun showErrorMessage(title: String, message: String) {
        androidx.appcompat.app.AlertDialog.Builder(this).setTitle(title).setMessage(message)
            .setPositiveButton(R.string.ok, null).show()
    }
}

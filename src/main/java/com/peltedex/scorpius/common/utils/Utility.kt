/*
 * Groups small helpers for value conversions, firmware and image file loading, MAC-address
 * filtering, and popups, dialogs and snackbars, along with a little shared state in the Utility
 * object. Three mutable fields carry state between calls: filterPopup holds the one tooltip that
 * showTooltip, showDownTooltip and dismissToolTip act on, activeDevice is what getConnectedDevice
 * matches against, and deviceManager is saved by startBLEScan so stopScan can restart a scan. The
 * BLE path runs startBLEScan, then stopScan and the connect helper once the wanted address is
 * seen, and a failed connection starts the scan again after two seconds. Dialog helpers report the
 * user's choice by writing a MutableLiveData the caller passes in, not by returning it. Several UI
 * helpers post delayed dismissals with a Handler, so they must run on a thread with a Looper,
 * normally the main thread.
 */
package com.peltedex.scorpius.common.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.icu.text.CompactDecimalFormat
import android.net.ConnectivityManager
import android.net.Uri
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.URLSpan
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData

import com.peltedex.scorpius.R
import com.peltedex.scorpius.common.model.DiscoveryInfoItem
import com.peltedex.scorpius.common.retrofit.network.NetworkResponseCallback
import com.peltedex.scorpius.common.ui.activities.ToolBarBaseActivity
import com.peltedex.scorpius.common.utils.constants.AppConstants
import com.peltedex.scorpius.data.database.entity.LogiDevice
import com.peltedex.scorpius.data.preferences.PreferenceProvider
import com.peltedex.scorpius.databinding.LayoutDownTooltipPopupBinding
import com.peltedex.scorpius.databinding.LayoutFeedbackPopupBinding
import com.peltedex.scorpius.databinding.LayoutHelpImprovePopupBinding
import com.peltedex.scorpius.databinding.LayoutMicTestCustomPopupBinding
import com.peltedex.scorpius.databinding.LayoutRatingPopupBinding
import com.peltedex.scorpius.databinding.LayoutResetDialogboxBinding
import com.peltedex.scorpius.databinding.LayoutSnackBarBinding
import com.peltedex.scorpius.databinding.LayoutSwitchModePcDisablePopupBinding
import com.peltedex.scorpius.databinding.LayoutTooltipPopupBinding
import com.google.android.material.snackbar.Snackbar
import com.garnelix.lids.android.auth.LIDSAuthManager
import com.garnelix.lids.android.auth.applyAndroidSchedulers
import com.garnelix.lids.android.auth.model.AuthResult
import com.garnelix.ue.centurion.Device
import com.garnelix.ue.centurion.DeviceManager
import com.garnelix.ue.centurion.ble.BLEDiscoverer
import com.garnelix.ue.centurion.ble.CPPBLEGenericDiscoveryInfo
import com.garnelix.ue.centurion.connection.ConnectionType
import com.garnelix.ue.centurion.cpp.device.ICPPDevice
import com.garnelix.ue.centurion.devicedata.DeviceType
import com.garnelix.ue.centurion.discovery.DiscoveryEventType
import com.garnelix.ue.centurion.routing.MixAmpProInputType
import com.garnelix.ue.centurion.utils.GenericDiscoveryInfo

import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.text.DecimalFormat
import java.util.ArrayList
import java.util.Locale
import java.util.regex.Pattern

import kotlin.jvm.JvmStatic
import kotlin.math.roundToInt

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Helper methods shared by the device, UI and database code,
 * so that the same code is not repeated in other classes.
 */
@SuppressLint("CheckResult")
@Suppress("deprecation")
object Utility {

    private val DECIMAL_FORMAT = DecimalFormat()
    private const val VOLUME_HIGHEST_VALUE = 15
    private val hexArray = "0123456789ABCDEF".toCharArray()
    /**
     * Holds the single tooltip shown by showTooltip or showDownTooltip; each new tooltip dismisses
     * the one still showing before replacing it, and dismissToolTip closes it from outside.
     */
    internal var filterPopup: PopupWindow? = null
    var initDeviceOnly: MutableLiveData<Boolean> = MutableLiveData(false)

    @JvmField
    var activeDevice: ICPPDevice? = null
    /**
     * Saved by startBLEScan so that stopScan can restart a scan without being handed a manager;
     * until the first scan it is null, and a restart request in stopScan then only stops.
     */
    private var deviceManager: DeviceManager? = null

    /**
     * method to remove underline from textview wherever the links are present
     */
    fun stripUnderlines(textView: TextView) {
        // Works on a SpannableString copy of the text: each URLSpan is removed and a
        // URLSpanNoUnderline with the same URL is set over the same range, so links keep their
        // targets but lose the underline. The new span uses flags 0 instead of the old span's
        // flags, and text without links is set back as a plain SpannableString.
        val s: Spannable = SpannableString(textView.text)
        val spans = s.getSpans(0, s.length, URLSpan::class.java)
        for (span in spans) {
            val start = s.getSpanStart(span)
            val end = s.getSpanEnd(span)
            s.removeSpan(span)
            val url = span.url
            s.setSpan(URLSpanNoUnderline(url), start, end, 0)
        }
        textView.text = s
    }

    /**
     * Builds one asterisk per character, so 4 gives "****"; zero or a negative length skips the
     * loop and gives an empty string.
     */
    fun getAstricSignedPassword(length: Int): String{
        var result = ""
        for (i in 0 until length){
            result = "$result*"
        }
        return result
    }

    /* Private class is needed because we change the UI aspect of the hyperlink */
    private class URLSpanNoUnderline(url: String) : URLSpan(url) {
        /**
         * The parent call applies the link colour and underline first, and the underline is turned
         * off after it, so these two lines must stay in this order.
         */
        override fun updateDrawState(ds: TextPaint) {
            super.updateDrawState(ds)
            ds.isUnderlineText = false
        }
    }



    /**
     * For Setting Cursor at Ending Of EditText Field.
     *
     * @param editText EditText for which Cursor is to be displayed at the END.
     */
    @JvmStatic
    fun setCursorAtEndEditText(editText: EditText?) {
        // Puts the caret after the last character, which is index 0 for an empty field; a null
        // field is ignored.
        if (editText != null) {
            editText.setSelection(editText.text.length)
        }
    }

    /**
     * method to get bluetooth adapter name
     */
    fun getBluetoothDeviceName(): String {
        // getDefaultAdapter gives null on hardware without Bluetooth and the adapter name can also
        // be null, so both cases fall back to the fixed label "Bluetooth".
        val bluetoothAdapter: BluetoothAdapter? = BluetoothAdapter.getDefaultAdapter()
        return if (bluetoothAdapter != null && bluetoothAdapter.name != null) {
            bluetoothAdapter.name
        } else {
            "Bluetooth"
        }

    }

    /**
     * method to check internet connection is available or not
     */
    fun isInternetAvailable(context: Context): Boolean {
        // Uses the deprecated active-network API, covered by the class-wide deprecation
        // suppression; with no active network the result is false, otherwise it is that network's
        // connected state.
        val connectivityManager = context
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        return (networkInfo != null && networkInfo.isConnected)
    }

    /**
     * method to show the stock sticker popup with the given text
     */
    fun displayStockSticker(context: Context, string: String) {

        // Inflate the Layout
        val inflater: LayoutInflater = context
            .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The layout is inflated without a parent, so its size comes from the PopupWindow: full
        // width and wrapped height. The popup is created non-focusable, so the screen behind keeps
        // taking input while the sticker shows.
        val view = inflater.inflate(R.layout.layout_stock_sticker, null)
        val backgroundLayout = view.findViewById<View>(R.id.backgroundLayout)
        val checkbox = view.findViewById<ImageView>(R.id.checkbox)
        val popupWindow = PopupWindow(
            view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false
        )

        val popupText = view.findViewById<TextView>(R.id.popupText)
        popupText.text = string

        // Show the popup window at the top of the screen
        popupWindow.showAtLocation(view, Gravity.TOP, 0, 0)

        // Let the activity style the background of the sticker
        if (context is ToolBarBaseActivity) {
            // Only toolbar activities style the sticker background; any other context shows it
            // with the layout's own background.
            val activity = context as ToolBarBaseActivity
            activity.setStockStickerProperties(backgroundLayout)
        }

        // Set touch listener on the close button to dismiss the popup window
        checkbox.setOnTouchListener { _, _ ->
            popupWindow.dismiss()
            // Returning false leaves the touch unconsumed, and the dismiss runs on the first touch
            // event that arrives, not after a full click.
            false
        }

        // Auto dismiss after 2 seconds
        val handler = Handler()
        // Handler() binds to the calling thread's Looper, so this method needs a thread with one.
        // The 2-second dismiss runs even if the close button already closed the sticker.
        val autoDismiss = Runnable {
            popupWindow.dismiss()
        }
        handler.postDelayed(autoDismiss, 2000) // 2000 is the delay time in milliseconds

    }

    /**
     * Closes the current tooltip only if it is showing; the field keeps its reference afterwards.
     */
    fun dismissToolTip(){
        if (filterPopup != null){
            if (filterPopup?.isShowing == true){
                filterPopup?.dismiss()
            }
        }
    }

    /**
     * Shows a tooltip below tooltipView, replacing any tooltip still showing, and closes it after
     * 3 seconds. The horizontal shift is the gap between the view's measured and laid-out width,
     * minus alignValue scaled by xdpi over the default density of 160. For example, alignValue 10
     * on a 480 xdpi screen gives 30 pixels, and a view measured 20 pixels wider than its layout
     * gives padding -20, so the popup starts 50 pixels left of the view's left edge.
     */
    fun showTooltip(
            context: Context, message : String, parentView: View,
            tooltipView: View,
            alignValue : Float
    ) {
        if (filterPopup != null) {
            if (filterPopup?.isShowing == true) {
                filterPopup?.dismiss()
            }
        }

        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupViewBinding : LayoutTooltipPopupBinding = DataBindingUtil.inflate(layoutInflater, R.layout.layout_tooltip_popup, null, false)
        popupViewBinding.messageTv.text = message
        filterPopup = PopupWindow(popupViewBinding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        filterPopup?.isOutsideTouchable = false
        filterPopup?.isFocusable = false
        filterPopup?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // A 0 measure spec is UNSPECIFIED, so the parent is measured without size limits before
        // the widths below are read.
        parentView.measure(0, 0)

        val padding: Int = -(tooltipView.measuredWidth - tooltipView.width)
        val offset: Int =
                Math.round(alignValue * (context.resources.displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT))
        val finalOffset = padding - offset // apply offset and align
        filterPopup?.showAsDropDown(tooltipView, finalOffset, 0)

        // The delayed action reads filterPopup when it runs, so after 3 seconds it closes
        // whichever tooltip the field holds then, which can be one shown later than this one.
        Handler().postDelayed(
                {
                    if (filterPopup != null) {
                        filterPopup?.dismiss()
                    }
                }, 3000
        )
    }

    /**
     * Works like showTooltip but lifts the popup above the anchor: yPadding moves it up by the
     * view's measured height plus its laid-out height, and alignYValue, cut to whole pixels, moves
     * it further up. A view 40 pixels high in both measures with alignYValue 12.7 gives a vertical
     * offset of -80 - 12 = -92. alignYValue is taken in raw pixels, while alignXValue is scaled by
     * xdpi as in showTooltip.
     */
    fun showDownTooltip(
            context: Context, message : String, parentView: View,
            tooltipView: View,
            alignXValue: Float,
            alignYValue : Float,
    ) {
        if (filterPopup != null) {
            if (filterPopup?.isShowing == true) {
                filterPopup?.dismiss()
            }
        }

        val layoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val popupViewBinding : LayoutDownTooltipPopupBinding = DataBindingUtil.inflate(layoutInflater, R.layout.layout_down_tooltip_popup, null, false)
        popupViewBinding.messageTv.text = message
        filterPopup = PopupWindow(popupViewBinding.root, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        filterPopup?.isOutsideTouchable = false
        filterPopup?.isFocusable = false
        filterPopup?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        parentView.measure(0, 0)

        val padding: Int = -(tooltipView.measuredWidth - tooltipView.width)
        val yPadding: Int = -(tooltipView.measuredHeight + tooltipView.height)
        val offset: Int =
                Math.round(alignXValue * (context.resources.displayMetrics.xdpi / DisplayMetrics.DENSITY_DEFAULT))
        val finalOffset = padding - offset // apply offset and align
        filterPopup?.showAsDropDown(tooltipView, finalOffset, yPadding - alignYValue.toInt())

        // As in showTooltip, this closes whatever filterPopup holds after 3 seconds.
        Handler().postDelayed(
            {
                if (filterPopup != null) {
                    filterPopup?.dismiss()
                }
            }, 3000
        )
    }

    /**
     * Shows a focusable tooltip centred on iconView, above it when there is room and flipped below
     * it when there is not, and closes it after 3 seconds. It is not stored in filterPopup, so
     * dismissToolTip does not reach it and several can be open at once.
     */
    fun showTooltipWindow(context: Context, message: String, iconView: ImageView) {
        // Inflate the layout for the tooltip
        val inflater = LayoutInflater.from(context)
        val tooltipView = inflater.inflate(R.layout.layout_tooltip_window, null)

        // Set the text for the tooltip
        val tooltipTextView = tooltipView.findViewById<TextView>(R.id.tooltip_text)
        tooltipTextView.text = message

        // Create the PopupWindow
        val popupWindow = PopupWindow(
            tooltipView,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            true
        )

        // Get the location of the anchor view on the screen
        val location = IntArray(2)
        // Screen coordinates are needed because the popup is placed with NO_GRAVITY, where the x
        // and y given to showAtLocation are offsets from the top-left corner.
        iconView.getLocationOnScreen(location)

        // Measure the size of the tooltip view
        tooltipView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        // Room above is checked against the icon's top: the tooltip height, the icon height and a
        // 50-pixel margin must all fit. For an icon at y 100, 48 pixels high, with a 120-pixel
        // tooltip, 100 - 120 - 48 - 50 = -118, so the tooltip goes below at y 148. The x value
        // centres it: icon x 500, tooltip 300 wide, icon 48 wide gives 500 - 126 = 374.
        if (location[1] - tooltipView.measuredHeight - iconView.height - 50 < 0) {
            // Turning the whole tooltip 180 degrees makes its shape point the other way, and
            // turning the text a further 180 degrees inside it cancels out, so the message still
            // reads upright.
            tooltipView.rotation = 180f
            tooltipTextView.rotation = 180f
            // Show the tooltip below the anchor view
            popupWindow.showAtLocation(iconView, Gravity.NO_GRAVITY, location[0] - (tooltipView.measuredWidth - iconView.width) / 2, location[1] + iconView.height)
        } else{
            // Show the tooltip centered above the anchor view
            popupWindow.showAtLocation(iconView, Gravity.NO_GRAVITY, location[0] - (tooltipView.measuredWidth - iconView.width) / 2, location[1] - tooltipView.measuredHeight)
        }
        // The main Looper is named explicitly, so unlike the other tooltips this timer does not
        // depend on the calling thread.
        Handler(Looper.getMainLooper()).postDelayed({
            popupWindow.dismiss()
        }, 3000)
    }

    /**
     * method to hide keyboard
     */
    @JvmStatic
    fun hideKeyboard(activity: Activity) {
        // The keyboard is hidden through the focused view's window token; when nothing has focus,
        // a new View is made only to supply a token, and that view is not attached to any window.
        val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Check if no view has focus:
        val currentFocusedView = activity.currentFocus
        inputMethodManager.hideSoftInputFromWindow(
            currentFocusedView?.windowToken ?: View(activity).windowToken,
            0
        )
    }

    /**
     * This method will give the image from the encoded image name, with proper color
     */
    @JvmStatic
    fun getImageFromStorage(context: Context, imageName: String?): Bitmap? {
        // Images are looked up as filesDir/AstroImages/<colour folder>/imageName; a file that does
        // not exist returns null, as does any exception, which is printed first.
        try {
            val imagePath = context.getFilesDir()
            var file = File("${imagePath.absolutePath}/AstroImages/White", imageName!!)
            // The White path set above is always replaced here: 0 selects White, 1 selects Blue and
            // every other colour selects Black. A context that is not a ToolBarBaseActivity, or a null
            // imageName, throws inside the try, and the method returns null.
            file = when ((context as ToolBarBaseActivity).preferenceProvider.prefHeadsetColor) {
                0 -> File("${imagePath.absolutePath}/AstroImages/White", imageName)
                1 -> File("${imagePath.absolutePath}/AstroImages/Blue", imageName)
                10 -> File("${imagePath.absolutePath}/AstroImages/Black", imageName)
                else -> File("${imagePath.absolutePath}/AstroImages/Black", imageName)
            }
            Timber.d("Image path is ${file.path}")
            if (file.exists()) {
                // If the file content is not a decodable image, BitmapFactory returns null and
                // that null is passed on.
                return BitmapFactory.decodeStream(FileInputStream(file))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    /**
     * This method will give the connected device object
     */
    @JvmStatic
    fun getConnectedDevice(deviceManager: DeviceManager): Device? {
        // Matching is by address, ignoring case. With exactly one connected device its address
        // alone decides, whatever its connection type; with two or more, the match must also be an
        // SPP connection.
        if (activeDevice == null) {
            return null
        }
        // A null list gives null; an empty list goes to the loop, finds nothing and also gives
        // null.
        val connectedDevices = deviceManager.connectedDevices ?: return null
        if (connectedDevices.size == 1) {
            if (connectedDevices[0].address.equals(activeDevice!!.address, ignoreCase = true)) {
                return connectedDevices[0]
            }
        } else {
            for (device in connectedDevices) {
                if (device.address.equals(
                        activeDevice!!.address,
                        ignoreCase = true
                    ) && device.connectionType == ConnectionType.SPP
                ) {
                    return device
                }
            }
        }
        return null
    }

    /**
     * This will give the percentage value to show on the UI for the set mix value
     */
    @JvmStatic
    fun getHeadsetMixPercentage(mixValue: Int): Int {
        // Raw mix value to a whole percent of the fixed maximum in AppConstants, rounded to
        // nearest with halves going up; getHeadsetMixValue converts back.
        val percentageValue = Math.round((mixValue * 100).toDouble() / AppConstants.HEADSET_MAXIMUM_MIX_VALUE.toDouble()).toInt()
        Timber.d("mixValue $mixValue and percentage value $percentageValue")
        return percentageValue
    }

    @JvmStatic
    fun getHeadsetMixPercentageBLE(mixValue: Int,maxSteps: Int): Int {
        // Same conversion against a caller-given step count, which must be nonzero: mixValue 7
        // with maxSteps 20 gives 700 / 20 = 35.
        val percentageValue = Math.round((mixValue * 100).toDouble() / maxSteps).toInt()
        Timber.d("mixValue $mixValue and percentage value $percentageValue")
        return percentageValue
    }

    @JvmStatic
    fun getVolumePercentage(deviceVolume: Int): Int {
        // Raw volume to a rounded percent of the fixed maximum device volume in AppConstants;
        // getDeviceVolumeFromVolumePercentage converts back.
        val calculatedVolumePercentage =
            (deviceVolume * 100).toDouble() / AppConstants.HEADSET_MAX_DEVICE_VOLUME.toDouble()
        val percentageValue = Math.round(calculatedVolumePercentage).toInt()
        Timber.d("getVolumePercentage deviceVolume $deviceVolume volume value ${(deviceVolume * 100).toDouble()} final volume value $percentageValue")
        return percentageValue
    }

    @JvmStatic
    fun getVolumePercentageBLE(deviceVolume: Int?, getInfoBle: Int): Int {
        // Unlike the other percentage helpers this truncates: volume 7 of 15 gives 46.67, returned
        // as 46. A null deviceVolume throws at the !! before the division.
        val percentageValue = (deviceVolume!! * 100).toDouble() / getInfoBle
        return percentageValue.toInt()
    }

    fun getDeviceVolumeFromVolumePercentageBLE(volumePercent: Int, getInfoBle: Int): Int {
        // Maps a percent onto 0 to getInfoBle - 1, so 100 percent gives the top index, not the
        // step count: 50 percent with 16 steps gives 50 * 15 / 100 = 7.5, rounded to 8, and 100
        // percent gives 15.
        return ((volumePercent * (getInfoBle - 1)).toDouble() / 100).roundToInt()
    }

    fun getDeviceSteps(volumePercent: Int, getInfoBle: Int): Int {
        // Maps a percent onto 0 to getInfoBle, one higher than
        // getDeviceVolumeFromVolumePercentageBLE reaches: 50 percent of 16 gives 8 and 100 percent
        // gives 16.
        return ((volumePercent * getInfoBle).toDouble() / 100).roundToInt()
    }

    fun getSaturationSteps(saturationvalue: Int, totalValue: Int): Int {
        // Percent to step count: 30 percent of 255 gives 76.5, which roundToInt takes to 77.
        return ((saturationvalue * totalValue).toDouble() / 100).roundToInt()
    }

    fun setSaturationSteps(saturationvalue: Int, totalValue: Int): Int {
        // Inverse of getSaturationSteps: 77 of 255 gives 30.2, rounded to 30, so that round trip
        // returns the starting percent. totalValue must be nonzero, since a zero value over zero
        // is NaN and roundToInt throws on NaN.
        return ((saturationvalue * 100).toDouble() / totalValue).roundToInt()
    }

    /**
     * This method will give the device volume for the given volume percentage
     */
    @JvmStatic
    fun getDeviceVolumeFromVolumePercentage(volumePercent: Int): Int {
        // Percent to raw device volume against the fixed maximum in AppConstants, rounded to
        // nearest; the log prints the product before it is divided by 100.
        val maxAllowedVolume = ((volumePercent * AppConstants.HEADSET_MAX_DEVICE_VOLUME)
                .toDouble() / 100).roundToInt()
        Timber.d(
            "getDeviceVolumeFromVolumePercentage volume percentage $volumePercent volume value ${(volumePercent * AppConstants.HEADSET_MAX_DEVICE_VOLUME).toDouble()} final volume value $maxAllowedVolume"
        )
        return maxAllowedVolume
    }

    /**
    This method is used to calculate sidetone percentage from sidetone value
     */
    @JvmStatic
    fun getSideTonePercentage(currentSideTone: Int,steps: Int): Int {
        // Sidetone level as a rounded percent of the step count: 3 of 6 gives 50, and 1 of 6 gives
        // 16.67, rounded to 17.
        val currentSidetonePercentage =
            Math.round((currentSideTone * 100).toDouble() / steps.toDouble()).toInt()
        return currentSidetonePercentage
    }

    /**
     * Since seek bar on the headset settings screen works on the percentage,
     * this method is used to get corresponding headset supported sidetone value from sidetone percentage
     */
    @JvmStatic
    fun getDeviceSidetoneFromSidetonePercentage(sidetonePercentage: Int,steps: Int): Int {
        // Percent back to a sidetone step: 50 percent of 6 steps gives 3, and 33 percent gives
        // 1.98, rounded to 2, so any seek bar position lands on the nearest supported level.
        return Math.round((sidetonePercentage * steps).toDouble() / 100).toInt()
    }

    /**
     * open bluetooth settings activity
     */
    @JvmStatic
    fun openBluetoothSettings(context: Context) {
        // NEW_TASK lets this start from a context that is not an activity. A missing settings
        // screen or any other failure to start is only logged, so the caller gets no signal that
        // nothing opened.
        try {
            val intent = Intent()
            intent.action = Settings.ACTION_BLUETOOTH_SETTINGS
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        } catch (e: Exception) {
            Timber.d("BluetoothSettings activity not found for device")
        }
    }


    //For Firmware Update purpose

    @JvmStatic
    fun getFirmwareFileContent(downloadedFile: File?, module: Int): ByteArray {
        // Reads one module's update file from the downloadedFile directory into memory; modules 1,
        // 2 and 3 each pick a fixed file name. A null directory, a missing file or a read error
        // all give an empty array. The array is sized from the file length converted to Int.
        var content = byteArrayOf()
        if (downloadedFile != null) {
            var fileName = ""
            fileName = when (module) {
                1 -> "params.cfs.bin.dfu"
                2 -> "data.cfs.bin.dfu"
                3 -> "tabor.cfs.bin.dfu"
                else -> ""
            }
            val firmwareUpdatePath = File(downloadedFile.absolutePath, fileName)
            if (firmwareUpdatePath.exists()) {
                val size = firmwareUpdatePath.length().toInt()
                content = ByteArray(size)
                try {
                    val buffer = BufferedInputStream(FileInputStream(firmwareUpdatePath))
                    buffer.read(content, 0, size)
                    buffer.close()
                } catch (e1: FileNotFoundException) {
                    e1.printStackTrace()
                    content = byteArrayOf()
                } catch (e2: IOException) {
                    e2.printStackTrace()
                    content = byteArrayOf()
                }
            }
        }
        return content
    }

    @JvmStatic
    fun getFirmwareFileContentForRO(downloadedFile: File?, module: Int): ByteArray {
        // Same reading as getFirmwareFileContent, but with a fixed file name whatever the module;
        // that name matches the one getDownloadFile builds for "rogueone".
        var content = byteArrayOf()
        if (downloadedFile != null) {
            Timber.d("File path File $downloadedFile")
            var fileName = ""
            fileName = "rogueOneFirmwareUpdate.dfu"

            val firmwareUpdatePath = File(downloadedFile.absolutePath, fileName)
            Timber.d("File path 1" + firmwareUpdatePath + firmwareUpdatePath.exists())

            if (firmwareUpdatePath.exists()) {
                val size = firmwareUpdatePath.length().toInt()
                content = ByteArray(size)
                try {
                    val buffer = BufferedInputStream(FileInputStream(firmwareUpdatePath))
                    buffer.read(content, 0, size)
                    buffer.close()
                } catch (e1: FileNotFoundException) {
                    e1.printStackTrace()
                    content = byteArrayOf()
                } catch (e2: IOException) {
                    e2.printStackTrace()
                    content = byteArrayOf()
                }
            }
        }
        return content
    }

    @JvmStatic
    fun getFirmwareFileContentForBryceCanyon(downloadedFile: File?, module: Int): ByteArray {
        // Same reading with the fixed name that getDownloadFile builds for "brycecanyon"; a null
        // directory is logged as null before the empty array is returned.
        var content = byteArrayOf()
        Timber.d("File path File $downloadedFile")
        if (downloadedFile != null) {
            var fileName = ""
            fileName = "bryceCanyonFirmwareUpdate.dfu"
            Timber.d("File path name $fileName")

            val firmwareUpdatePath = File(downloadedFile.absolutePath, fileName)
            Timber.d("File path 1" + firmwareUpdatePath + firmwareUpdatePath.exists())
            if (firmwareUpdatePath.exists()) {
                val size = firmwareUpdatePath.length().toInt()
                content = ByteArray(size)
                try {
                    val buffer = BufferedInputStream(FileInputStream(firmwareUpdatePath))
                    buffer.read(content, 0, size)
                    buffer.close()
                } catch (e1: FileNotFoundException) {
                    e1.printStackTrace()
                    content = byteArrayOf()
                } catch (e2: IOException) {
                    e2.printStackTrace()
                    content = byteArrayOf()
                }
            }
        }
        return content
    }

    @JvmStatic
    fun getFirmwareFileContentForVOSS(downloadedFile: File?, module: Int): ByteArray {
        // Same reading with the fixed name that getDownloadFile builds for "voss"; a
        // FileNotFoundException or IOException is printed and the partly filled array is replaced
        // by an empty one.
        var content = byteArrayOf()
        Timber.d("File path File $downloadedFile")
        if (downloadedFile != null) {
            var fileName = ""
            fileName = "vossFirmwareUpdate.dfu"
            Timber.d("File path name $fileName")

            val firmwareUpdatePath = File(downloadedFile.absolutePath, fileName)
            Timber.d("File path 1" + firmwareUpdatePath + firmwareUpdatePath.exists())
            if (firmwareUpdatePath.exists()) {
                val size = firmwareUpdatePath.length().toInt()
                content = ByteArray(size)
                try {
                    val buffer = BufferedInputStream(FileInputStream(firmwareUpdatePath))
                    buffer.read(content, 0, size)
                    buffer.close()
                } catch (e1: FileNotFoundException) {
                    e1.printStackTrace()
                    content = byteArrayOf()
                } catch (e2: IOException) {
                    e2.printStackTrace()
                    content = byteArrayOf()
                }
            }
        }
        return content
    }

    /**
     * Keeps only items whose address fully matches the pattern: three fixed leading octets, a
     * fourth from 20 to 28, then two octets of uppercase hex. So "40:47:6A:25:0F:A1" is kept,
     * while "40:47:6A:29:0F:A1" and the lowercase "40:47:6a:25:0f:a1" are dropped. Input order is
     * kept, duplicates stay, and an empty input gives an empty list.
     */
    fun getFilteredDevices(context: Context, previousPairedDevice: List<DiscoveryInfoItem>): ArrayList<DiscoveryInfoItem> {
        val filterDeviceList = ArrayList<DiscoveryInfoItem>()
        val pattern = Pattern.compile("^(40:47:6A:[2][0-8](:[0-9A-F]{2}){2})$")

        if (pattern == null) {
            return filterDeviceList
        }
        for (item in previousPairedDevice) {
            Timber.d("%s%s", "Device Name => " + item.name + " + & Its Mac Address =>", item.address)
            val matcher = pattern.matcher(item.address)
            if (matcher.matches()) {
                Timber.d("Filtered Mac Address =>%s", item.address)
                filterDeviceList.add(item)
            }
        }
        return filterDeviceList
    }

    /**
     * Copies bond state, address, model and name; connection type and colour keep
     * DiscoveryInfoItem's defaults.
     */
    fun getDiscoveryInfoItem(genericDiscoveryInfo: GenericDiscoveryInfo): DiscoveryInfoItem {
        val info = DiscoveryInfoItem()
        info.bondState = genericDiscoveryInfo.bondstate
        info.address = genericDiscoveryInfo.address
        info.model = genericDiscoveryInfo.model
        info.name = genericDiscoveryInfo.name
        return info
    }

    /**
     * Builds a discovery item from a stored device row. Only the exact string "SPP" selects SPP;
     * any other value selects BLE. The model is stored as the ordinal of the type found by name,
     * and the bond state is not set.
     */
    @JvmStatic fun getCPPSPPDiscoveryInfoItemByHeadsetDBList (logiDevice:LogiDevice): DiscoveryInfoItem {
        val info = DiscoveryInfoItem()
        info.address = logiDevice.macAddress
        if(logiDevice.connectionType.equals("SPP")){
            info.connectionType = (ConnectionType.SPP)
        }else{
            info.connectionType  =(ConnectionType.BLE)
        }
        info.name = logiDevice.name
        info.model = DeviceType.getByName(logiDevice.model).ordinal
        info.color = logiDevice.colorCode
        return info
    }

    /**
     * Fills only bond state, address and name from the system device; the model keeps its default,
     * unlike the generic-info overload above.
     */
    fun getDiscoveryInfoItem(bluetoothDevice: BluetoothDevice): DiscoveryInfoItem {
        val info = DiscoveryInfoItem()
        info.bondState = bluetoothDevice.bondState
        info.address = bluetoothDevice.address
        info.name = bluetoothDevice.name
        return info
    }


    @JvmStatic
    fun fetchToken(listener: NetworkResponseCallback) {
        // Moves the token request onto the schedulers that applyAndroidSchedulers sets up, then
        // reports success with the AuthResult and failure with the throwable through the callback.
        // The returned Disposable is not kept, which the class-level CheckResult suppression
        // covers.
        LIDSAuthManager.token.applyAndroidSchedulers()
            .subscribe({ token: AuthResult? ->
                listener.onNetworkSuccess(token)
            }) { throwable: Throwable? ->
                listener.onNetworkFailure(
                    throwable
                )
            }
    }

    /**
     * Since seek bar on the setting screen works on the percentage, this method is used to get corresponding headset supported mic mix value from percentage
     */
    @JvmStatic
    fun getHeadsetMixValue(mixPercentage: Int): Int {
        // Percent to raw mix value against the fixed maximum in AppConstants, rounded to nearest;
        // it reverses getHeadsetMixPercentage.
        val coverntedMixValue =
            Math.round((mixPercentage * AppConstants.HEADSET_MAXIMUM_MIX_VALUE).toDouble() / 100).toInt()
        Timber.d("mixPercentage $mixPercentage convertedMixValue value $coverntedMixValue")
        return coverntedMixValue
    }

    @JvmStatic
    fun getHeadsetMixValueBLE(mixPercentage: Int,maxSteps: Int): Int {
        // Percent to raw mix value against a caller-given step count: 35 percent of 20 steps gives
        // 7, which reverses the getHeadsetMixPercentageBLE example.
        val coverntedMixValue =
            Math.round((maxSteps * mixPercentage).toDouble() / 100).toInt()
        Timber.d("mixPercentage $mixPercentage convertedMixValue value $coverntedMixValue")
        return coverntedMixValue
    }
    /**
     * open the application details settings
     */
    @JvmStatic
    fun openApplicationSetting(context: Context) {
        // Opens this app's page in system settings through a package URI built from the context's
        // package name; any failure to start, including a missing settings screen, is only logged.
        try {
            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            intent.data = Uri.fromParts("package", context.packageName, null)
            context.startActivity(intent)
        } catch (e: Exception) {
            Timber.d("Application setting not found")
        }
    }

    /**
     * For getting Version of Headset Assets Version.
     *
     * @return version | 0 in case of wrong call.
     */
    fun getHeadsetAssetVersion(preferenceProvider: PreferenceProvider): Int {
        // Only the "carbonite" product type, compared ignoring case, has per-colour asset
        // versions; colour codes 0, 1 and 10 select the white, blue and black version. Any other
        // product type or colour code gives 0, whereas getImageFromStorage sends unknown codes to
        // the black folder.
        if (preferenceProvider.productType.equals("carbonite", ignoreCase = true)) {
            if (preferenceProvider.prefHeadsetColor == 0) {
                return preferenceProvider.currentAssetsVersionForWhiteHeadset
            } else if (preferenceProvider.prefHeadsetColor == 1) {
                return preferenceProvider.currentAssetsVersionForBlueHeadset
            } else if (preferenceProvider.prefHeadsetColor == 10) {
                return preferenceProvider.currentAssetsVersionForBlackHeadset
            }
        }
        return 0
    }




    /**
     * Applies the same address pattern as getFilteredDevices to connected devices, keeping input
     * order and duplicates.
     */
    fun getFilteredConnectedDevices(
        connectedDevice: List<Device>,
        productType: String
    ): List<Device> {
        val filterDeviceList = ArrayList<Device>()
        val pattern = Pattern.compile("^(40:47:6A:[2][0-8](:[0-9A-F]{2}){2})$")

        connectedDevice.let {
            for (item in connectedDevice) {
                Timber.d("Device Address => %s", item.address)
                if (pattern.matcher(item.address).matches()) {
                    Timber.d("Filtered Mac Address =>%s", item.address)
                    filterDeviceList.add(item)
                }
            }
        }
        return filterDeviceList
    }

    /**
     * Returns the current headset device model saved in the preferences.
     */
    @JvmStatic
    fun getDeviceModel(preferenceProvider: PreferenceProvider): String {
        return preferenceProvider.currentHeadsetDeviceModel
    }

    /**
     * The three USB inputs share one icon, as do the two mic inputs and the two noise inputs, and
     * any type not listed falls back to the USB icon.
     */
    fun getRoutingInputSourceImage(sourceType: MixAmpProInputType): Int {
        return when (sourceType) {
            MixAmpProInputType.USB_GAME, MixAmpProInputType.USB_GAME_VOICE, MixAmpProInputType.USB_STREAM_ALERT ->
                R.drawable.ic_large_usb
            MixAmpProInputType.PROPRIETARY_RF_MIC, MixAmpProInputType.XLR_MIC -> R.drawable.ic_mic
            MixAmpProInputType.AUX -> R.drawable.ic_large_aux
            MixAmpProInputType.BLUETOOTH -> R.drawable.ic_bluetooth_large
            MixAmpProInputType.HDMI -> R.drawable.ic_large_hdmi
            MixAmpProInputType.LEIA_VOICE,MixAmpProInputType.LEIA_GAME -> R.drawable.ic_noise_large_white
            MixAmpProInputType.HEADSET_1_8_MIC-> R.drawable.headset
            else -> R.drawable.ic_large_usb
        }
    }

    /**
     * show the custom mic popup
     */
    fun showTestMicPopup(context : Context) {
        // Shows a centred, full-width dialog whose record icon starts a 5-second countdown; Done
        // only closes the dialog.
        val binding =
            DataBindingUtil.inflate<LayoutMicTestCustomPopupBinding>(
                LayoutInflater.from(context),
                R.layout.layout_mic_test_custom_popup,
                null,
                false
            )
        val micTestPopup = Dialog(context, R.style.DialogTheme)
        micTestPopup.setContentView(binding.root)
        micTestPopup.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        micTestPopup.window?.setGravity(Gravity.CENTER)
        var isRecordingDone = false
        binding.btnMiCDone.setOnClickListener {
            micTestPopup.dismiss()
        }
        binding.imgRecord.setImageResource(R.drawable.ic_mic_start_record)
        // Counts down 5 seconds, ticking each second, and shows the remaining whole seconds after
        // a fixed "00:0" prefix, so 3000 ms left shows "00:03". The single-digit prefix fits
        // because the countdown stays under 10 seconds.
        val timer = object : CountDownTimer(5000 ,1000) {
            override fun onTick(millisUntilFinished: Long) {
                binding.txtTime.text = "00:0"+millisUntilFinished/1000
                // The first tick sets the flag, so later taps on the record icon no longer start
                // the timer; the flag is never cleared while this dialog exists.
                isRecordingDone = true
                binding.imgRecord.setImageResource(R.drawable.ic_mic_record)
            }
            // At the end the record icon shows the stop image and the play icon shows the play
            // image.
            override fun onFinish() {
                binding.imgRecord.setImageResource(R.drawable.ic_mic_stop)
                binding.imgPlay.setImageResource(R.drawable.ic_mic_play)
            }
        }
        binding.imgRecord.setOnClickListener {
            if (!isRecordingDone) {
                timer.start()
            }
        }
        micTestPopup.show()
    }

    /**
     * Scans for BLE devices and connects to the one with the given mac address
     */
    fun startBLEScan(bleDiscoverer: BLEDiscoverer?, macAddress: String?, deviceManager: DeviceManager) {
        // Subscribes to the discoverer's search results on the main thread and saves deviceManager
        // for stopScan. With a null discoverer only the manager is saved. The subscription is not
        // kept, so scanning ends only through stopScan, and a scan error is logged and ends this
        // subscription without a retry.
        Timber.e("startBLEScan called")
        this.deviceManager = deviceManager
        bleDiscoverer?.searchDevice()?.observeOn(AndroidSchedulers.mainThread())?.subscribe(
            { discoveryEvent->
                when (discoveryEvent?.eventType){
                    DiscoveryEventType.Found -> {
                        // Advertisement listening is begun again on every Found event, whether or
                        // not the device is the wanted one.
                        bleDiscoverer.beginAdvertisementListening()
                        // Scanning stops only when a CPP device with the wanted address is found,
                        // and that device is then connected. Other devices leave the scan running.
                        if(discoveryEvent.info is CPPBLEGenericDiscoveryInfo){
                            Timber.e("startBLEScan Success")
                            Timber.e("startBLEScan Mac Address Advertise${discoveryEvent.info.address} mac address ${macAddress}")
                            // This address check is exact and case-sensitive, unlike the
                            // ignore-case match in getConnectedDevice, so macAddress must use the
                            // same letter case as the discovery info.
                            if(discoveryEvent.info.address == macAddress){
                                Timber.d(" macAddress$macAddress")
                                stopScan(bleDiscoverer)
                                connectToDeviceCenturion(bleDiscoverer,ConnectionType.BLE,macAddress,deviceManager)
                            }
                        }
                    }
                    DiscoveryEventType.Lost->{
                        Timber.e("Connection Lost")
                    }
                    else -> {}
                }

            }
        ) { _: Throwable? -> Timber.e("error scanning ble devices") }
    }

    /**
     * To stop BLe Scan and Advertise Listen
     */
    fun stopScan(
        bleDiscoverer: BLEDiscoverer?,
        startScan: Boolean = false,
        address: String = ""
    ) {
        // Stops both advertisement listening and the device search. With startScan true, a new
        // scan for address starts with the manager saved by the last startBLEScan; before any scan
        // that manager is null and only the stop happens.
        Timber.d("stop from utility ")
        bleDiscoverer?.stopAdvertisementListening()
        bleDiscoverer?.stopDeviceSearch()
        Timber.d("StartScan Stop Scan $startScan $deviceManager")
        if (startScan && deviceManager != null){
            startBLEScan(bleDiscoverer, address, deviceManager!!)
        }
    }

    /**
     * To connect centurion device for getting device data BLe Pairing
     */
    fun connectToDeviceCenturion(bleDiscoverer: BLEDiscoverer?,
                                 connectionType: ConnectionType?,
                                 address: String?, deviceManager: DeviceManager){
        // A null connectionType or address throws at the !! before any connection is tried. On
        // success the device is stored as BLEUtility.activeDevice; a device that is not an
        // ICPPDevice fails the cast, and that exception is caught and dropped. On error, after 2
        // seconds, startBLEScan runs again for the same address, so a failed connection leads to
        // another scan and, once the device is found again, another attempt.
        Timber.e("connectToDeviceCenturion called")
        deviceManager.connectToDevice(connectionType!!,address!!).observeOn(AndroidSchedulers.mainThread()).subscribe(object : SingleObserver<Device> {
            override fun onSubscribe(d: Disposable) {
                Timber.e("connecting onSubscribe")
            }

            override fun onSuccess(device: Device) {
                try {
                    Timber.e("connected centpp over ble")
                    BLEUtility.activeDevice = device as ICPPDevice
                    Timber.e("connected centpp over ble ${BLEUtility.activeDevice}")
                } catch (e: Exception) {
                    e.toString()
                }
            }

            override fun onError(e: Throwable) {
                Timber.e("failed to connect centpp over ble")
                try {
                    Timber.d("Mac Address $address")
                    // GlobalScope ties this retry to no lifecycle, and startBLEScan then starts
                    // from a background dispatcher thread, though its results are still observed
                    // on the main thread.
                    GlobalScope.launch {
                        delay(2000)
                        startBLEScan(bleDiscoverer, address, deviceManager)
                    }
                } catch (e: Exception) {
                    e.toString()
                }
            }
        })
    }

    /**
     * Starts a two-way feedback flow: liking opens the rating dialog, which writes feedBackState,
     * and disliking opens the help-us-improve dialog, which writes helpUsImproveState. Each dialog
     * is dismissed before the next is shown. Closing any of them with back or an outside tap
     * writes no value, so observers hear only explicit button choices.
     */
    fun showFeedbackPopup(context: Context,
                          feedBackState :MutableLiveData<Boolean>,
                          helpUsImproveState : MutableLiveData<Boolean>) {
        val binding = DataBindingUtil.inflate<LayoutFeedbackPopupBinding>(
            LayoutInflater.from(context),
            R.layout.layout_feedback_popup,
            null,
            false
        )
        val feedbackPopup = Dialog(context, R.style.DialogTheme)
        feedbackPopup.setContentView(binding.root)
        feedbackPopup.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        feedbackPopup.window?.setGravity(Gravity.CENTER)
        binding.btnLikeit.setOnClickListener {
            feedbackPopup.dismiss()
            showratingPopup(context,feedBackState)
        }
        binding.btnDontlikeit.setOnClickListener {
            feedbackPopup.dismiss()
            showHelpImprovePopup(context,helpUsImproveState)
        }
        feedbackPopup.show()
    }
    /**
     * show help us improve popup
     */
    fun showHelpImprovePopup(context: Context,helpUsImproveState : MutableLiveData<Boolean>) {
        // Writes true for send-message and false for no-thanks, each after the dialog is
        // dismissed.
        val binding = DataBindingUtil.inflate<LayoutHelpImprovePopupBinding>(
            LayoutInflater.from(context),
            R.layout.layout_help_improve_popup,
            null,
            false
        )
        val helpImprovePopup = Dialog(context, R.style.DialogTheme)
        helpImprovePopup.setContentView(binding.root)
        helpImprovePopup.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        helpImprovePopup.window?.setGravity(Gravity.CENTER)

        binding.btnSendMessage.setOnClickListener {
            helpImprovePopup.dismiss()
            helpUsImproveState.value = true
        }
        binding.btnNoThanks.setOnClickListener {
            helpImprovePopup.dismiss()
            helpUsImproveState.value = false
        }
        helpImprovePopup.show()
    }
    /**
     * show Rating popup
     */
    fun showratingPopup(context: Context,feedBackState : MutableLiveData<Boolean>) {
        // Writes true when the user chooses to rate and false for no-thanks, each after the dialog
        // is dismissed.
        val binding = DataBindingUtil.inflate<LayoutRatingPopupBinding>(
            LayoutInflater.from(context),
            R.layout.layout_rating_popup,
            null,
            false
        )
        val ratingPopup = Dialog(context, R.style.DialogTheme)
        ratingPopup.setContentView(binding.root)
        ratingPopup.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        ratingPopup.window?.setGravity(Gravity.CENTER)
        binding.btnRateAApp.setOnClickListener {
            ratingPopup.dismiss()
            feedBackState.value = true
        }
        binding.btnRateNoThanks.setOnClickListener {
            ratingPopup.dismiss()
            feedBackState.value = false
        }
        ratingPopup.show()
    }

    /**
     * Outside taps do not cancel this dialog, but back still can, and then
     * switchModePCDisableContinue gets no value. Here the value is set before dismiss, and
     * setValue notifies active observers at once, so they run while the dialog is still showing.
     */
    fun showSwitchModePCDisablePopup(
        context: Context,
        switchModePCDisableContinue : MutableLiveData<Boolean>
    ) {
        val binding = DataBindingUtil.inflate<LayoutSwitchModePcDisablePopupBinding>(
            LayoutInflater.from(context),
            R.layout.layout_switch_mode_pc_disable_popup,
            null,
            false
        )
        val dialog = Dialog(context, R.style.DialogTheme)
        dialog.setContentView(binding.root)
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.setCanceledOnTouchOutside(false)
        dialog.window?.setGravity(Gravity.CENTER)
        binding.btnCancel.setOnClickListener {
            switchModePCDisableContinue.value = false
            dialog.dismiss()
        }
        binding.btnContinue.setOnClickListener {
            switchModePCDisableContinue.value = true
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * With isWidth false, returns the screen width minus 40 dp and minus the theme's action bar
     * size: a 1080-pixel-wide screen at density 3 with a 168-pixel action bar gives 1080 - 120 -
     * 168 = 792. With isWidth true it returns the screen height in pixels. The theme's
     * actionBarSize must resolve to a dimension resource, since its resource id is what gets
     * looked up.
     */
    fun getMetricValues(isWidth: Boolean, context: Context, activity: Activity): Int {
        val displayMetrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
        val typedValue = TypedValue()
        val theme = context.theme
        theme.resolveAttribute(android.R.attr.actionBarSize, typedValue, true)
        val integer = context.resources.getDimensionPixelSize(typedValue.resourceId)
        return if (isWidth) {
            (displayMetrics.heightPixels)
        } else {
            (displayMetrics.widthPixels - dpToPx(40, context) - integer)
        }
    }

    /**
     * Converts dp to whole pixels with the display density, rounding to nearest: 40 dp at density
     * 2.625 gives 105.
     */
    private fun dpToPx(dp: Int, context: Context): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            context.resources.displayMetrics
        ).roundToInt()
    }

    /**
     * Formats counts in the locale's short compact style, for example 12000 as "12K" in an English
     * locale, while numbers below a thousand keep their plain form.
     */
    fun convertNumber(
        number: Int,
        locale: Locale
    ): String{
        val cdf: CompactDecimalFormat =
            CompactDecimalFormat.getInstance(locale, CompactDecimalFormat.CompactStyle.SHORT)
        return cdf.format(number)
    }

    /**
     * Maps noise gate modes to labels: 0 off, 1 home, 2 night and 4 tournament; code 3 and any
     * other code give an empty string.
     */
    fun inputNameForNoiseGate(context: Context,inputType: Int): String {
        return when (inputType) {
            0 -> context.resources.getString(R.string.off)
            1 -> context.resources.getString(R.string.home)
            4 -> context.resources.getString(R.string.tournament)
            2 -> context.resources.getString(R.string.night)
            else -> ""
        }
    }

    /**
     * Accepts 19 two-letter lowercase language codes by exact match, so "EN" or a tag such as
     * "en-US" returns false.
     */
    fun isLanguageExists(inputType: String): Boolean {
        return when (inputType) {
            "en", "fr", "de", "ja", "es", "it", "nl", "sv", "zh", "ru", "pl",
            "ko", "no", "pt", "cs", "da", "fi", "tr", "hu" -> true
            else -> false
        }
    }

    /**
     * Builds the update file path inside filesDir/AstroFirmwareUpdates for three product types,
     * matched case-sensitively; any other type returns null. Only a path is built, so neither the
     * file nor its folder has to exist.
     */
    fun getDownloadFile(productType: String,context: Context): File? {
        var path: File? = null

        when (productType){
            "rogueone" -> {
                val imagePath: File = context.getFilesDir()
                path = File(imagePath.absolutePath + "/AstroFirmwareUpdates" + File.separator, "rogueOneFirmwareUpdate.dfu")
            }
            "brycecanyon" -> {
                val imagePath: File = context.getFilesDir()
                path = File(imagePath.absolutePath + "/AstroFirmwareUpdates" + File.separator, "bryceCanyonFirmwareUpdate.dfu")
            }
            "voss" -> {
                val imagePath: File = context.getFilesDir()
                path = File(imagePath.absolutePath + "/AstroFirmwareUpdates" + File.separator, "vossFirmwareUpdate.dfu")
            }
        }

        return path
    }

    fun showResetPopup(
            context: Context,
            resetSelect : MutableLiveData<Boolean>
    ) {
        val binding = DataBindingUtil.inflate<LayoutResetDialogboxBinding>(
                LayoutInflater.from(context),
                R.layout.layout_reset_dialogbox,
                null,
                false
        )
        val resetPopup = Dialog(context, R.style.DialogTheme)
        resetPopup.setContentView(binding.root)
        resetPopup.window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        )
        resetPopup.window?.setGravity(Gravity.CENTER)

        // The cast throws for any context that is not a ToolBarBaseActivity, after the dialog is
        // built but before it is shown; the popup layout then follows the activity's right-to-left
        // setting.
        val activity = context as ToolBarBaseActivity
        activity.setLayoutDirection(binding.resetPopUpLayout, activity.isRTL())

        // The value is set before dismiss, so observers see the choice while the dialog is still
        // on screen; cancelling with back sets nothing.
        binding.buttonCancel.setOnClickListener {
            resetSelect.value = false
            resetPopup.dismiss()
        }
        binding.buttonReset.setOnClickListener {
            resetSelect.value = true
            resetPopup.dismiss()
        }
        resetPopup.show()
    }

    /** A plain snackbar with the message, shown for a while (the tour's server errors). */
    fun showSnackBarNotification(message: String, view: View) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()
    }

    /**
     * Gives the snackbar a custom layout: the built-in message is empty, the background is
     * transparent, the padding is removed, and the inflated view is added as the first child of
     * the snackbar layout. Setting the duration to 5000 after creating it with LENGTH_INDEFINITE
     * makes it close after 5 seconds; tapping the action text closes it sooner.
     */
    fun showSnackBar(context: Context, message: String,view: View,actionText: String) {
        val snackbar: Snackbar = Snackbar.make(view, "", Snackbar.LENGTH_INDEFINITE)
        snackbar.duration = 5000
        val binding = DataBindingUtil.inflate<LayoutSnackBarBinding>(
            LayoutInflater.from(context),
            R.layout.layout_snack_bar,
            null,
            false
        )
        binding.messageTextView.text = message
        binding.actionTextView.text = actionText
        snackbar.view.setBackgroundColor(Color.TRANSPARENT)

        val layout: Snackbar.SnackbarLayout = snackbar.view as Snackbar.SnackbarLayout
        layout.setPadding(0, 0, 0, 0)
        binding.actionTextView.setOnClickListener {
            snackbar.dismiss()
        }
        layout.addView(binding.root, 0)
        snackbar.show()
    }

    /**
     * method to check if a firmware upgrade is available based on current version
     * @param currentFwVer Current firmware version of the headset
     * @return true if upgrade is available, false otherwise
     */
    fun isFwUpgradeAvailable(currentFwVer: String): Boolean {
        // Compares version parts as numbers from left to right against the fixed minimum 1.1.1405,
        // and the first part that differs decides. "1.1.1404" gives true, "1.1.1405" gives false
        // because all parts are equal, and "1.2.0" gives false at the second part. A part that is
        // not a number counts as 0, so "1.x.9" compares as 1.0.9 and gives true.
        Timber.d("isFwUpgradeAvailable, currentFwVer: $currentFwVer, MIN_FW_VERSION_VOSS: 1.1.1405")
        
        // Split by dots and convert to integers for proper numerical comparison
        val currentParts = currentFwVer.split(".").map { it.toIntOrNull() ?: 0 }
        val minParts = "1.1.1405".split(".").map { it.toIntOrNull() ?: 0 }
        
        for (i in 0 until currentParts.size) {
            val currentPart = currentParts.getOrNull(i) ?: 0
            val minPart = minParts.getOrNull(i) ?: 0
            
            when {
                minPart > currentPart -> return true
                minPart < currentPart -> return false
                // If equal, continue to next part
            }
        }
        
        // All compared parts are equal, no upgrade needed
        return false
    }

}

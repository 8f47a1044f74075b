/*
 * Builds the rows of the two settings screens as lists of SettingsModel, and relabels single rows
 * afterwards. Each public builder casts the Context to ToolBarBaseActivity and branches on the
 * product type string from its preferenceProvider, so callers must pass such an activity.
 * populateSettingData first asks getConnectionStatusLabel for a connected or not-connected label
 * and sets the shared static deviceSettingsTitle from it. It then emits a device row followed by
 * fixed app rows. populateDeviceSettingData emits per-product rows whose positions
 * setHeadsetSleepModeValue and setHeadsetToneValue later overwrite by index, while
 * checkLanguageCode separately maps a country code to a language display name.
 */
package com.peltedex.scorpius.utils;

import android.content.Context;
import android.content.res.Resources;
import android.telephony.TelephonyManager;
import android.util.Log;

import androidx.core.os.ConfigurationCompat;
import androidx.core.os.LocaleListCompat;

import com.peltedex.scorpius.R;
import com.peltedex.scorpius.data.database.entity.Headset;
import com.peltedex.scorpius.model.SettingsModel;
import com.peltedex.scorpius.views.activities.ToolBarBaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SettingsUtility {

    private static final String TAG = SettingsUtility.class.getName();
    /**
     * Title of the device row in the main settings list. It is static and shared between calls,
     * and each populateSettingData call writes it, directly or through
     * populateDeviceSettingsTitle, before reading it.
     */
    private static String deviceSettingsTitle;

    /**
     * Builds the main settings list: one device row for the carbonite and boontaeve product types,
     * then app settings, support, feedback and shop rows in that order. pairedDevice may be null;
     * the title then falls back to stored preference names and the carbonite row carries a null
     * MAC.
     */
    public static ArrayList<SettingsModel> populateSettingData(Context context, Headset pairedDevice) {
        List<SettingsModel> settingList;
        ArrayList<SettingsModel> mSettingList;
        String pairedDeviceMac = null;
        SettingsModel model;

        // Computed first because the title choice below depends on whether this label equals the
        // connected string.
        String connectionStatus = getConnectionStatusLabel(context, pairedDevice);

        ToolBarBaseActivity baseActivity = (ToolBarBaseActivity) context;

        // Title rule: when connected, or when nothing is paired, the stored product name is used;
        // a paired but unconnected device shows its own name. For example, a paired headset whose
        // MAC differs from the active device's address gets not_connected, so its getName()
        // becomes the title.
        if (pairedDevice != null && connectionStatus.equals(context.getString(R.string.connected))) {
            populateDeviceSettingsTitle(context);
        } else if (pairedDevice != null) {
            deviceSettingsTitle = pairedDevice.getName();
        } else {
            populateDeviceSettingsTitle(context);
        }

        settingList = new ArrayList<SettingsModel>();
        // The MAC stays null when no device is paired, and only the carbonite row receives it.
        if (pairedDevice != null) {
            pairedDeviceMac = pairedDevice.getMacAddress();
        }

        // Only carbonite and boontaeve add a device row; any other product type, carina included,
        // yields a list of just the four fixed rows.
        switch (baseActivity.preferenceProvider.getProductType()) {
            case "carbonite":
                // An upgrade version of "0" (compared case-insensitively) means no firmware update
                // is pending. Any other value fills the fw_update_available format; for example,
                // "2.1" is placed into its placeholder.
                if (!baseActivity.preferenceProvider.getUpgradeHeadsetFirmwareVersion().equalsIgnoreCase("0")) {
                    String headSetUpgradeVersion = String.format(context.getResources().getString(R.string.fw_update_available),
                            baseActivity.preferenceProvider.getUpgradeHeadsetFirmwareVersion());
                    model = new SettingsModel(deviceSettingsTitle, headSetUpgradeVersion,
                            R.drawable.ic_notification_setting, 1, 0, pairedDeviceMac);
                    settingList.add(model);
                    Log.d(TAG, "headset settings update available: " + headSetUpgradeVersion);
                } else {
                    // Without a paired device the current version comes from preferences; with
                    // one, it comes from the Headset record. Either way the subtitle reads
                    // "<status> - <up_to_date text>".
                    if (pairedDevice == null) {
                        model = new SettingsModel(deviceSettingsTitle,
                                connectionStatus + " - " + context.getResources().getString(R.string.up_to_date, baseActivity.preferenceProvider.getCurrentHeadsetFirmwareVersion()),
                                R.drawable.ic_notification_setting, 1, 0, pairedDeviceMac);
                        settingList.add(model);
                    } else {
                        model = new SettingsModel(deviceSettingsTitle,
                                connectionStatus + " - " + context.getResources().getString(R.string.up_to_date, pairedDevice.getFirmwareVersion()),
                                R.drawable.ic_notification_setting, 1, 0, pairedDeviceMac);
                        settingList.add(model);
                    }
                }
                break;
            case "boontaeve":
                // Same update check for boontaeve, but against the MixAmp Pro preference values;
                // these rows use the constructor without a MAC.
                if (!baseActivity.preferenceProvider.getUpgradeMixAmpProFirmwareVersion().equalsIgnoreCase("0")) {
                    String mixampProUpgradeVersion = String.format(context.getResources().getString(R.string.fw_update_available),
                            baseActivity.preferenceProvider.getUpgradeMixAmpProFirmwareVersion());
                    model = new SettingsModel(deviceSettingsTitle, mixampProUpgradeVersion,
                            R.drawable.ic_notification_setting, 1, 0);
                    settingList.add(model);
                    Log.d(TAG, "headset settings update available: " + mixampProUpgradeVersion);
                } else {
                    model = new SettingsModel(deviceSettingsTitle,
                            connectionStatus + " - " + context.getResources().getString(R.string.up_to_date, baseActivity.preferenceProvider.getCurrentMixAmpProFirmwareVersion()),
                            R.drawable.ic_notification_setting, 1, 0);
                    settingList.add(model);
                }
                break;
        }

        // Fixed rows follow the device row. Each passes 1 as its fourth argument, and the trailing
        // integers differ per row (1, 2, 7, 3).
        model = new SettingsModel(context.getResources().getString(R.string.app_settings), context.getResources().getString(R.string.version) + " 1.0.90", R.drawable.astro, 1, 1);
        settingList.add(model);

        model = new SettingsModel(context.getResources().getString(R.string.support), "", R.drawable.support, 1, 2);
        settingList.add(model);

        model = new SettingsModel(context.getResources().getString(R.string.submit_feedback), "", R.drawable.ticket, 1, 7);
        settingList.add(model);

        model = new SettingsModel(context.getResources().getString(R.string.shop_astro), "", R.drawable.shop, 1, 3);
        settingList.add(model);


        // Returned as a fresh ArrayList copy of the working list.
        mSettingList = new ArrayList(settingList);

        return mSettingList;
    }

    /**
     * Sets deviceSettingsTitle to the stored name for the current product type, or to the generic
     * device_settings string for an unknown type. Every switch branch overwrites the empty
     * assignment.
     */
    private static void populateDeviceSettingsTitle(Context context) {
        ToolBarBaseActivity baseActivity = (ToolBarBaseActivity) context;

        deviceSettingsTitle = "";

        switch (baseActivity.preferenceProvider.getProductType()) {
            case "carbonite":
                deviceSettingsTitle = baseActivity.preferenceProvider.getPrefHeadsetName();
                break;
            case "carina":
                deviceSettingsTitle = baseActivity.preferenceProvider.getPrefMixAmpName();
                break;
            case "boontaeve":
                deviceSettingsTitle = baseActivity.preferenceProvider.getPrefMixAmpProName();
                break;
            default:
                deviceSettingsTitle = context.getResources().getString(R.string.device_settings);
                break;
        }

    }

    /**
     * Builds the device settings list. Row order is fixed per product, and later code depends on
     * it: for carbonite, index 0 is the name, 1 firmware, 2 sleep mode and 3 tones. The tour and
     * factory reset rows are then appended for every type. An unknown product type yields only
     * those two common rows.
     */
    public static ArrayList<SettingsModel> populateDeviceSettingData(Context context) {
        List<SettingsModel> settingList;
        ArrayList<SettingsModel> mSettingList;
        SettingsModel model;

        settingList = new ArrayList<SettingsModel>();

        ToolBarBaseActivity baseActivity = (ToolBarBaseActivity) context;

        switch (baseActivity.preferenceProvider.getProductType()) {
            case "carbonite":
                model = new SettingsModel(context.getResources().getString(R.string.name), baseActivity.preferenceProvider.getPrefHeadsetName(),
                        R.drawable.profile, 1, 0);
                settingList.add(model);

                // The subtitle shows the pending upgrade through the available format string
                // unless the stored upgrade version is "0". In that case it shows up_to_date with
                // the current version.
                if (!baseActivity.preferenceProvider.getUpgradeHeadsetFirmwareVersion().equalsIgnoreCase("0")) {
                    String headSetUpgradeVersion = String.format(context.getResources().getString(R.string.available), baseActivity.preferenceProvider.getUpgradeHeadsetFirmwareVersion());
                    model = new SettingsModel(context.getResources().getString(R.string.firmware_update), headSetUpgradeVersion,
                            R.drawable.download, 1, 1);
                    settingList.add(model);
                } else {
                    model = new SettingsModel(context.getResources().getString(R.string.firmware_update),
                            context.getResources().getString(R.string.up_to_date, baseActivity.preferenceProvider.getCurrentHeadsetFirmwareVersion()),
                            R.drawable.download, 1, 1);
                    settingList.add(model);
                }
                // Sleep mode and tones start with empty subtitles; setHeadsetSleepModeValue and
                // setHeadsetToneValue fill them in at indexes 2 and 3.
                model = new SettingsModel(context.getResources().getString(R.string.sleep_mode), "", R.drawable.sleep, 1, 2);
                settingList.add(model);
                model = new SettingsModel(context.getResources().getString(R.string.tones), "", R.drawable.ic_tone, 1, 8);
                settingList.add(model);
                break;
            case "carina":
                model = new SettingsModel(context.getResources().getString(R.string.name), baseActivity.preferenceProvider.getPrefMixAmpName(),
                        R.drawable.profile, 1, 0);
                settingList.add(model);

                // Carina firmware rows take their versions from the headset firmware preferences.
                if (!baseActivity.preferenceProvider.getUpgradeHeadsetFirmwareVersion().equalsIgnoreCase("0")) {
                    String mixampUpgradeVersion = String.format(context.getResources().getString(R.string.available), baseActivity.preferenceProvider.getUpgradeHeadsetFirmwareVersion());
                    model = new SettingsModel(context.getResources().getString(R.string.firmware_update), mixampUpgradeVersion,
                            R.drawable.download, 1, 1);
                    settingList.add(model);
                } else {
                    model = new SettingsModel(context.getResources().getString(R.string.firmware_update),
                            context.getResources().getString(R.string.up_to_date, baseActivity.preferenceProvider.getCurrentHeadsetFirmwareVersion()),
                            R.drawable.download, 1, 1);
                    settingList.add(model);
                }

                baseActivity.preferenceProvider.getMixAmpNotifications();
                boolean phantomPowerWarningSwitch = baseActivity.preferenceProvider.getMixAmpPhantomPowerWarning();

                // Toggle rows pass 2 as the fourth argument and show on or off according to the
                // stored boolean.
                if (phantomPowerWarningSwitch) {
                    model = new SettingsModel(context.getResources().getString(R.string.phantom_power_warning), context.getResources().getString(R.string.on),
                            R.drawable.apps, 2, 7);
                    settingList.add(model);
                } else {
                    model = new SettingsModel(context.getResources().getString(R.string.phantom_power_warning), context.getResources().getString(R.string.off),
                            R.drawable.apps, 2, 7);
                    settingList.add(model);
                }
                break;
            case "boontaeve":
                model = new SettingsModel(context.getResources().getString(R.string.name), baseActivity.preferenceProvider.getPrefMixAmpProName(),
                        R.drawable.profile, 1, 0);
                settingList.add(model);

                if (!baseActivity.preferenceProvider.getUpgradeMixAmpProFirmwareVersion().equalsIgnoreCase("0")) {
                    String mixampProUpgradeVersion = String.format(context.getResources().getString(R.string.available), baseActivity.preferenceProvider.getUpgradeMixAmpProFirmwareVersion());
                    model = new SettingsModel(context.getResources().getString(R.string.firmware_update), mixampProUpgradeVersion,
                            R.drawable.download, 1, 1);
                    settingList.add(model);
                } else {
                    model = new SettingsModel(context.getResources().getString(R.string.firmware_update),
                            context.getResources().getString(R.string.up_to_date, baseActivity.preferenceProvider.getCurrentMixAmpProFirmwareVersion()),
                            R.drawable.download, 1, 1);
                    settingList.add(model);
                }

                // For boontaeve the list is name, firmware, daisy chain, the Bluetooth toggle and
                // LED brightness, followed by the two common rows.
                model = new SettingsModel(context.getResources().getString(R.string.daisy_chain), "", R.drawable.ic_daicy_chain_large,
                        1, 6);
                settingList.add(model);

                baseActivity.preferenceProvider.getMixAmpProNotifications();
                boolean bluetoothSwitch = baseActivity.preferenceProvider.getMixAmpProBluetooth();

                if (bluetoothSwitch) {
                    model = new SettingsModel(context.getResources().getString(R.string.bluetooth), context.getResources().getString(R.string.on),
                            R.drawable.ic_bluetooth_large, 2, 4);
                    settingList.add(model);
                } else {
                    model = new SettingsModel(context.getResources().getString(R.string.bluetooth), context.getResources().getString(R.string.off),
                            R.drawable.ic_bluetooth_large, 2, 4);
                    settingList.add(model);
                }

                // This is the only row with 3 as its fourth argument. The stored brightness is
                // shown with a percent sign, so 75 becomes "75%".
                model = new SettingsModel(context.getResources().getString(R.string.led_brightness), baseActivity.preferenceProvider.getMixAmpProLEDBrightnessValue() + "%",
                        R.drawable.ic_led, 3, 10);
                settingList.add(model);
                break;
        }

        // Tour and factory reset are appended for every product type, including unknown ones.
        model = new SettingsModel(context.getResources().getString(R.string.take_the_tour), "", R.drawable.tour,
                1, 14);
        settingList.add(model);
        model = new SettingsModel(context.getResources().getString(R.string.factory_reset), "", R.drawable.ic_reset,
                1, 9);
        settingList.add(model);

        mSettingList = new ArrayList(settingList);

        return mSettingList;
    }

    /**
     * Replaces the row at index 2 with a labelled sleep-mode row and returns the same list object.
     * The list must have a sleep row at that index, as the carbonite list from
     * populateDeviceSettingData does. A list shorter than three makes set throw
     * IndexOutOfBoundsException.
     */
    public static ArrayList<SettingsModel> setHeadsetSleepModeValue(Context context,
                                                                    ArrayList<SettingsModel> deviceSettingList, int headsetSleepValue) {
        SettingsModel model;

        model = new SettingsModel(context.getResources().getString(R.string.sleep_mode), getHeadsetSleepModeTimerLabel(context, headsetSleepValue),
                R.drawable.sleep, 1, 2);
        deviceSettingList.set(2, model);

        return deviceSettingList;
    }

    /**
     * Same as setHeadsetSleepModeValue, but for the tones row at index 3; for example, a value of
     * 2 turns the subtitle into the minimal string.
     */
    public static ArrayList<SettingsModel> setHeadsetToneValue(Context context,
                                                               ArrayList<SettingsModel> deviceSettingList, int headsetToneValue) {
        SettingsModel model;

        model = new SettingsModel(context.getResources().getString(R.string.tones), getHeadsetToneLabel(context, headsetToneValue),
                R.drawable.ic_tone, 1, 8);
        deviceSettingList.set(3, model);

        return deviceSettingList;
    }

    /**
     * Returns the display name of a language chosen from a two-letter country code. When the
     * language-selected flag is set, the code is the mobile network's country ISO, upper-cased;
     * otherwise it is the stored country code. The code must not be null, because a switch on a
     * null String throws NullPointerException.
     */
    public static String checkLanguageCode(Context context) {
        // Reads the system-wide configuration, not the app's, and takes its first locale; that
        // locale drives the empty-code and unknown-code cases.
        LocaleListCompat locales = ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration());
        Locale mCurrentLocale = locales.get(0);
        String country = mCurrentLocale.getCountry();

        String countryCode;
        ToolBarBaseActivity baseActivity = (ToolBarBaseActivity) context;
        if (baseActivity.preferenceProvider.getIsLanguageSelected()) {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // Upper-cased so that, for example, "jp" matches the "JP" case.
            countryCode = telephonyManager.getNetworkCountryIso().toUpperCase();
        } else {
            countryCode = baseActivity.preferenceProvider.getCountryCode();
        }

        String country_language = null;
        switch (countryCode) {
            // An empty code falls back to the system locale's language: Arabic when it is "ar",
            // English otherwise.
            case "": //default
                if (("" + mCurrentLocale.getLanguage()).equals("ar")) {
                    country_language = context.getString(R.string.arabic);
                } else {
                    country_language = context.getString(R.string.english); // English
                }
                break;
            case "IN":
                country_language = context.getString(R.string.english); // English
                break;
            case "JP":
                country_language = context.getString(R.string.japanese);// Japanese
                break;
            case "BR":
                country_language = context.getString(R.string.portuguese_brazil); // Portuguese
                break;
            case "KR":
                country_language = context.getString(R.string.korean); // Korean
                break;
            case "CN":
                country_language = context.getString(R.string.chinese_simplified); // Chinese Simplified
                break;
            case "TW":
                country_language = context.getString(R.string.chinese_traditional); // Chinese Traditional
                break;
            case "FR":
                country_language = context.getString(R.string.french); // French
                break;
            case "ES":
                country_language = context.getString(R.string.spanish); // Spanish
                break;
            case "VN":
                country_language = context.getString(R.string.vietnamese); // Vietnamese
                break;
            case "GR":
                country_language = context.getString(R.string.greek); // Greek
                break;
            case "SE":
                country_language = context.getString(R.string.swedish); // Swedish
                break;
            case "HU":
                country_language = context.getString(R.string.hungarian); // Hungarian
                break;
            case "CZ":
                country_language = context.getString(R.string.czech); // Czech
                break;
            case "PT":
                country_language = context.getString(R.string.portuguese_portugal); // Portuguese -  Portugal
                break;
            case "IT":
                country_language = context.getString(R.string.italian); // Italian
                break;
            case "BG":
                country_language = context.getString(R.string.bulgarian); // Bulgarian
                break;
            case "LV":
                country_language = context.getString(R.string.latvian); // Latvian
                break;
            case "NO":
                country_language = context.getString(R.string.norvegian); // Norwegian
                break;
            case "PL":
                country_language = context.getString(R.string.polish);//Polish
                break;
            case "ID":
                country_language = context.getString(R.string.indonesian); // Indonesian
                break;
            case "SI":
                country_language = context.getString(R.string.slovenian); // Slovenian
                break;
            case "TH":
                country_language = context.getString(R.string.thai); // Thai
                break;
            case "NL":
                country_language = context.getString(R.string.dustech);
                break;
            case "DE": // German
                country_language = context.getString(R.string.german);
                break;
            case "LT":
                country_language = context.getString(R.string.lithuanian); // Lithuanian
                break;
            case "RU": // Russian
                country_language = context.getString(R.string.russian);
                break;
            case "FI": //fi
                country_language = context.getString(R.string.finnish); // Finnish
                break;
            case "TR": //tr
                country_language = context.getString(R.string.turkish);
                break;
            case "SK":
                country_language = context.getString(R.string.slovak); // Slovak
                break;
            case "DK": // Denmark
                country_language = context.getString(R.string.danish); // Danish
                break;
            case "EE": // Estonian
                country_language = context.getString(R.string.estonian);
                break;
            case "RO":
                country_language = context.getString(R.string.romanian); // Romanian
                break;
            case "UA":
                country_language = context.getString(R.string.ukrainian); // Ukrainian
                break;
            case "RS":
                country_language = context.getString(R.string.serbian_latin); // Serbian (Latin)
                break;
            case "HR": // Croatian
                country_language = context.getString(R.string.croatian);
                break;
            // A country without a case, such as "MX", gets the system locale's language name in
            // the default locale's wording, not a resource string.
            default:
                country_language = mCurrentLocale.getDisplayLanguage();
                break;
        }

        return country_language;
    }

    /**
     * Maps a sleep timer value to its label: 15 and 30 get their own strings, 0 gets disable, and
     * any other value gives an empty subtitle.
     */
    private static String getHeadsetSleepModeTimerLabel(Context context, int headsetSleepModeValue) {
        String headsetSleep;
        switch (headsetSleepModeValue) {
            case 15:
                headsetSleep = context.getResources().getString(R.string.sleep_15_minute);
                break;
            case 30:
                headsetSleep = context.getResources().getString(R.string.sleep_30_minute);
                break;
            case 0:
                headsetSleep = context.getResources().getString(R.string.disable);
                break;
            default:
                headsetSleep = "";
        }
        return headsetSleep;
    }


    /**
     * Maps a tone level to its label: 1 is all, 2 minimal, 0 none, and other values give an empty
     * string.
     */
    private static String getHeadsetToneLabel(Context context, int headsetToneValue) {
        String headsetTone;
        switch (headsetToneValue) {
            case 1:
                headsetTone = context.getResources().getString(R.string.all);
                break;
            case 2:
                headsetTone = context.getResources().getString(R.string.minimal);
                break;
            case 0:
                headsetTone = context.getResources().getString(R.string.none);
                break;
            default:
                headsetTone = "";
                break;
        }
        return headsetTone;
    }

    /**
     * True only when the context is a ToolBarBaseActivity, Utility has an active device, and the
     * activity's device manager reports a connected device. Any other context gives false instead
     * of failing a cast.
     */
    public static boolean isHeadsetDeviceConnected(Context context) {
        if (context instanceof ToolBarBaseActivity) {
            ToolBarBaseActivity baseActivity = (ToolBarBaseActivity) context;
            // Returns before querying the device manager when no device has been made active.
            if (Utility.activeDevice == null) return false;
            return Utility.getConnectedDevice(baseActivity.getDeviceManager()) != null;
        }
        return false;
    }

    /**
     * MixAmp Pro counterpart of isHeadsetDeviceConnected, using MixAmpProUtility's active device
     * and lookup.
     */
    public static boolean isMixAmpProDeviceConnected(Context context) {
        if (context instanceof ToolBarBaseActivity) {
            ToolBarBaseActivity baseActivity = (ToolBarBaseActivity) context;
            if (MixAmpProUtility.activeDevice == null) return false;
            return MixAmpProUtility.getConnectedDevice(baseActivity.getDeviceManager()) != null;
        }
        return false;
    }


    /**
     * Returns the connected or not_connected string for the current product type; types other than
     * carbonite and boontaeve stay not_connected. A paired device is only checked when its MAC
     * equals the active device's address, so a different paired device reads not_connected. With
     * no paired device, the plain connection check decides.
     */
    public static String getConnectionStatusLabel(Context context, Headset pairedDevice) {

        ToolBarBaseActivity baseActivity = (ToolBarBaseActivity) context;

        boolean isDeviceConnected = false;
        String connectionStatus = baseActivity.getString(R.string.not_connected);

        switch (baseActivity.preferenceProvider.getProductType()) {
            case "carbonite":
                if (pairedDevice != null) {
                    if (Utility.activeDevice != null && pairedDevice.getMacAddress().equals(Utility.activeDevice.getAddress())) {
                        isDeviceConnected = SettingsUtility.isHeadsetDeviceConnected(context);
                        if (isDeviceConnected) {
                            connectionStatus = baseActivity.getString(R.string.connected);
                        } else connectionStatus = baseActivity.getString(R.string.not_connected);
                    }
                } else {
                    isDeviceConnected = SettingsUtility.isHeadsetDeviceConnected(context);
                    if (isDeviceConnected) {
                        connectionStatus = baseActivity.getString(R.string.connected);
                    } else connectionStatus = baseActivity.getString(R.string.not_connected);
                }
                break;
            case "boontaeve":
                if (pairedDevice != null) {
                    if (MixAmpProUtility.activeDevice != null && pairedDevice.getMacAddress().equals(MixAmpProUtility.activeDevice.getAddress())) {
                        isDeviceConnected = SettingsUtility.isMixAmpProDeviceConnected(context);
                        if (isDeviceConnected) {
                            connectionStatus = baseActivity.getString(R.string.connected);
                        } else connectionStatus = baseActivity.getString(R.string.not_connected);
                    }
                } else {
                    isDeviceConnected = SettingsUtility.isMixAmpProDeviceConnected(context);
                    if (isDeviceConnected) {
                        connectionStatus = baseActivity.getString(R.string.connected);
                    } else connectionStatus = baseActivity.getString(R.string.not_connected);
                }
            // The boontaeve case has no break and runs into default, which only breaks.
            default:
                break;
        }

        return connectionStatus;
    }

}

/*
 * Collects the string keys and values used to label recorded events: identity parameter keys, the
 * segment names events are grouped under, event names per feature area, and fixed parameter values
 * such as status words and yes or no. Only the string contents matter, so changing one alters what
 * is recorded under that name and splits it from earlier records.
 */
package com.peltedex.scorpius.utils.constants;

public class FirebaseConstants {

    //User Id
    public static final String USER_ID = "logi_user_id";
    /**
     * Device parameter keys. LOGI_DEVICE_NAME and DEVICE_NAME are separate strings, so both can be
     * sent side by side without one overwriting the other.
     */
    public static final String DEVICE_SERIAL = "device_serial";
    public static final String DEVICE_NAME = "device_name";
    public static final String LOGI_DEVICE_NAME = "logi_device_name";

    //Event Segment
    public static final String EQ_EVENT_SEGMENT = "eq";
    /**
     * Segment strings are single lowercase words without the HEADSET_ or other prefixes carried by
     * the constant names.
     */
    public static final String HEADSET_PROFILE_EVENT_SEGMENT = "profile";
    public static final String HEADSET_FIRMWARE_EVENT_SEGMENT = "firmware";
    public static final String HEADSET_BATTERY_EVENT_SEGMENT = "battery";
    public static final String HEADSET_DEVICE_EVENT_SEGMENT = "device";
    public static final String HEADSET_PLAY_SOUND_EVENT_SEGMENT = "play";
    public static final String HEADSET_FEEDBACK_EVENT_SEGMENT = "feedback";
    public static final String HEADSET_SUPPORT_EVENT_SEGMENT = "support";
    public static final String SETTINGS_EVENT_SEGMENT = "settings";
    public static final String SOURCE_EVENT_SEGMENT = "source";
    public static final String ONBOARDING_EVENT_SEGMENT = "onboarding";
    public static final String MICROPHONES_EVENT_SEGMENT = "microphones";

    //Values
    public static final String DOWNLOADING = "downloading";
    /**
     * These values differ in letter case (downloading, UPDATING, Complete, Retry), so an exact
     * string comparison treats them as written, not as one normalised form.
     */
    public static final String UPDATING = "UPDATING";
    public static final String COMPLETE = "Complete";
    public static final String RETRY = "Retry";
    /**
     * Declared among the values but written in snake_case like the event names below.
     */
    public static final String SUBMIT_FEEDBACK_EVENT = "submit_feedback";

    //Events
    public static final String BATTERY_LEVEL_EVENT = "battery_level";
    public static final String FIRMWARE_UPDATE_EVENT = "firmware_update";
    public static final String PROFILE_SELECT_EVENT = "profile_select";
    public static final String PROFILE_SAVE_EVENT = "profile_save";
    public static final String PROFILE_RENAME_EVENT = "profile_rename";
    public static final String PROFILE_DELETE_EVENT = "profile_delete";
    //EQ
    public static final String EQ_PROFILE_PREDEFINE_EVENT = "eq_profile_predefined";
    public static final String EQ_PROFILE_CUSTOM_EVENT = "eq_profile_custom";
    //Sound
    public static final String PLAY_SOUND_EVENT = "play_sound";
    //Support
    public static final String SUPPORT_TRY_AGAIN_EVENT = "support_try_again";
    public static final String SUPPORT_HELP_ME_EVENT = "support_help_me";
    //Settings
    public static final String SETTINGS_HOME_BATTERY_EVENT = "home_battery";
    /**
     * Most settings event strings carry a settings_ prefix, but the home, device tone, reset and
     * remove events do not, so a filter on settings_ would miss home_battery, device_tone and the
     * others.
     */
    public static final String SETTINGS_HOME_TRANSMITTER_EVENT = "home_transmitter";
    public static final String SETTINGS_HOME_VOLUME_EVENT = "home_volume";
    public static final String SETTINGS_DEVICE_TONE_EVENT = "device_tone";
    public static final String SETTINGS_SLEEP_MODE_EVENT = "settings_sleep_mode";
    public static final String SETTINGS_LANG_EVENT = "settings_lang";
    public static final String DEVICE_RESET_EVENT = "device_reset";
    public static final String DEVICE_REMOVE_EVENT = "device_remove";
    public static final String SETTINGS_FIRMWARE_UPDATE_EVENT = "settings_firmware_update";
    public static final String SETTINGS_CONNECT_SERVICE_EVENT = "settings_connect_services";
    public static final String SETTINGS_ACCESSIBILITY_EVENT = "settings_accessibility";
    public static final String SETTINGS_TAKE_TOUR_EVENT = "settings_take_tour";
    public static final String SETTINGS_NOTIFICATION_EVENT = "settings_notifications";
    public static final String SETTINGS_SUPPORT_EVENT = "settings_support";
    public static final String SETTINGS_DEVICE_EVENT = "settings_device";
    public static final String SETTINGS_DEVICE_COLOR_EVENT = "settings_device_color";
    public static final String SETTINGS_SHOP_ASTRO_EVENT = "settings_shop_astro";
    public static final String SETTINGS_SHARE_ANALYTICS_EVENT = "settings_share_analytics";
    //Source
    public static final String SOURCE_CONNECTIVITY_EVENT = "source_connectivity";
    public static final String SOURCE_MIX_EVENT = "source_mix";
    //Onboarding
    public static final String ONBOARDING_ANALYTICS_SHARE = "onboard_analytics_share";
    /**
     * Onboarding event strings use the shorter onboard_ prefix, not onboarding_, and the language
     * event is onboard_lang rather than a full word.
     */
    public static final String ONBOARDING_DEVICE_FIRMWARE = "onboard_device_firmware";
    public static final String ONBOARDING_DEVICE = "onboard_device";
    public static final String ONBOARDING_SETUP_COMPLETE = "onboard_setup_complete";
    public static final String ONBOARDING_RETRY = "onboard_retry";
    public static final String ONBOARDING_LANGUAGE = "onboard_lang";

    //Microphone Profiles
    public static final String MICROPHONE_BOOM_PROFILE_EVENT = "microphone_boom_profile";
    public static final String MICROPHONE_INTERNAL_PROFILE_EVENT = "microphone_internal_profile";

    //Values
    public static final String CONSOLE = "Console";
    /**
     * Source type values are capitalised like Complete and Retry, so they need exact case to
     * match.
     */
    public static final String PC = "PC";

    /**
     * Capitalised like the other displayed values.
     */
    public static final String DISABLED = "Disabled";

    public static final String NEW = "New";
    /**
     * NEW is capitalised while START is lowercase, so they do not follow one case rule.
     */
    public static final String START = "start";

    //Yes, No
    public static final String YES = "Yes";
    /**
     * Both answers are capitalised, which matters for any exact match against them.
     */
    public static final String NO = "No";

}

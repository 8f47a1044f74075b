/*
 * Holds a flat set of string constants grouped by naming suffix: EVENT names, PARAMETER keys,
 * EVENT_SEGMENT labels and plain values such as status words, yes/no answers and sleep timer
 * choices. Nothing here is computed or checked. Each member is a const val, so its text is placed
 * directly into every use site, and all reading code shares the same literal.
 */
package com.peltedex.scorpius.common.utils.constants

/**
 * Values are not unique keys. Many EVENT and PARAMETER members hold the very same text, so code
 * that compares or maps by value cannot tell such a pair apart.
 */
object FirebaseConstants {
    /**
     * Casing differs among these status values: start is lowercase, Complete and Retry are
     * capitalised, and UPDATING is uppercase. String equality is case-sensitive, so any match
     * against them must use the exact case shown.
     */
    const val START = "start"
    const val COMPLETE = "Complete"
    const val RETRY = "Retry"
    const val ONBOARDING_DEVICE = "onboard_device"
    const val ONBOARDING_ANALYTICS_SHARE = "onboard_analytics_share"
    const val ONBOARDING_LANGUAGE = "onboard_lang"
    const val ONBOARDING_TAKE_TOUR_EVENT = "onboard_take_tour"
    const val USER_ID = "logi_user_id"
    const val DEVICE_NAME = "device_name"
    const val LOGI_DEVICE_NAME = "logi_device_name"
    const val DEVICE_SERIAL = "device_serial"
    const val SETTING_TYPE_SEGMENT = "segment_type"
    const val PROFILE_SELECT_PARAMETER = "profile_select"
    const val PROFILE_DELETE_PARAMETER = "profile_delete"
    const val PROFILE_RENAME_PARAMETER = "profile_rename"
    const val PROFILE_SAVE_PARAMETER = "profile_save"
    /**
     * Each profile EVENT member repeats the text of its PARAMETER member above; for example,
     * PROFILE_SELECT_EVENT and PROFILE_SELECT_PARAMETER are both profile_select. The firmware,
     * device remove, device reset, play sound and battery pairs below follow the same pattern.
     */
    const val PROFILE_SELECT_EVENT = "profile_select"
    const val PROFILE_DELETE_EVENT = "profile_delete"
    const val PROFILE_RENAME_EVENT = "profile_rename"
    const val PROFILE_SAVE_EVENT = "profile_save"
    const val FIRMWARE_UPDATE_PARAMETER = "firmware_update"
    const val FIRMWARE_UPDATE_EVENT = "firmware_update"
    const val DEVICE_REMOVE_PARAMETER = "device_remove"
    const val DEVICE_REMOVE_EVENT = "device_remove"
    const val DEVICE_RESET_PARAMETER = "device_reset"
    const val DEVICE_RESET_EVENT = "device_reset"
    const val PLAY_SOUND_PARAMETER = "play_sound"
    const val PLAY_SOUND_EVENT = "play_sound"
    const val BATTERY_LEVEL_PARAMETER = "battery_level"
    const val BATTERY_LEVEL_EVENT = "battery_level"
    const val SETTINGS_DEVICE_PARAMETER = "device"
    /**
     * Has the same text as TAKE_TOUR_START_PARAMETER further down, so the two are interchangeable
     * wherever only the value counts.
     */
    const val SETTINGS_TAKE_TOUR_START_PARAMETER = "take_tour_start"
    const val SETTINGS_LANG_VIEW_PARAMETER = "lang_view"
    const val SETTINGS_LANG_PARAMETER = "lang_change"
    const val SETTINGS_DEVICE_TONE_PARAMETER = "device_tone"
    const val INTERNAL_NOISE_GATE_PARAMETER = "internal_profile"
    const val BOOM_NOISE_GATE_PARAMETER = "boom_profile"
    const val SETTINGS_SLEEP_MODE_PARAMETER = "sleep_mode"
    const val SETTINGS_SUPPORT_EVENT = "settings_support"
    const val SETTINGS_HOME_BATTERY_PARAMETER = "home_battery"
    const val SETTINGS_HOME_VOLUME_PARAMETER = "home_volume"
    const val SETTINGS_HOME_TRANSMITTER_PARAMETER = "home_transmitter"
    const val SETTINGS_SHOP_ASTRO_EVENT = "settings_shop_astro"
    const val SETTINGS_CONNECT_SERVICE_EVENT = "settings_connect_services"
    const val SETTINGS_SHARE_ANALYTICS_PARAMETER = "share_analytics"
    const val SETTINGS_ACCESSIBILITY_EVENT = "settings_accessibility"
    const val SETTINGS_SLEEP_MODE_EVENT = "settings_sleep_mode"
    const val SETTINGS_NOTIFICATION_EVENT = "settings_notifications"
    const val SETTINGS_FIRMWARE_UPDATE_EVENT = "settings_firmware_update"
    const val SETTINGS_SHARE_ANALYTICS_EVENT = "settings_share_analytics"
    const val SETTINGS_LANG_EVENT = "settings_lang"
    const val SETTINGS_DEVICE_EVENT = "settings_device"
    const val SETTINGS_DEVICE_COLOR_EVENT = "settings_device_color"
    const val SETTINGS_TAKE_TOUR_EVENT = "settings_take_tour"
    /**
     * Unlike most SETTINGS_ EVENT members, this one and the three HOME events after it carry no
     * settings_ prefix and equal their PARAMETER counterparts, for example device_tone.
     */
    const val SETTINGS_DEVICE_TONE_EVENT = "device_tone"
    const val SETTINGS_HOME_BATTERY_EVENT = "home_battery"
    const val SETTINGS_HOME_VOLUME_EVENT = "home_volume"
    const val SETTINGS_HOME_TRANSMITTER_EVENT = "home_transmitter"
    const val HEADSET_SUPPORT_PARAMETER = "support"
    const val SHOP_ASTRO_PARAMETER = "shop_astro"
    const val TAKE_TOUR_PARAMETER = "take_tour"
    const val TAKE_TOUR_START_PARAMETER = "take_tour_start"
    const val TAKE_TOUR_SKIP_PARAMETER = "take_tour_skip"
    const val TAKE_TOUR_COMPLETE_PARAMETER = "take_tour_complete"
    const val ONBOARDING_ANALYTICS_SHARE_PARAMETER = "analytics_share"
    /**
     * Segment labels are short words. HEADSET_DEVICE_EVENT_SEGMENT shares its text with
     * SETTINGS_DEVICE_PARAMETER, and HEADSET_SUPPORT_EVENT_SEGMENT shares its text with
     * HEADSET_SUPPORT_PARAMETER.
     */
    const val ONBOARDING_EVENT_SEGMENT = "onboarding"
    const val SETTINGS_EVENT_SEGMENT = "settings"
    const val SOURCE_EVENT_SEGMENT = "source"
    const val EQ_EVENT_SEGMENT = "eq"
    const val MICROPHONES_EVENT_SEGMENT = "microphones"
    const val HEADSET_DEVICE_EVENT_SEGMENT = "device"
    const val HEADSET_FIRMWARE_EVENT_SEGMENT = "firmware"
    const val HEADSET_BATTERY_EVENT_SEGMENT = "battery"
    const val HEADSET_PROFILE_EVENT_SEGMENT = "profile"
    const val HEADSET_FEEDBACK_EVENT_SEGMENT = "feedback"
    const val HEADSET_PLAY_SOUND_EVENT_SEGMENT = "play"
    const val HEADSET_SUPPORT_EVENT_SEGMENT = "support"
    const val EQ_PROFILE_CUSTOM_EVENT = "eq_profile_custom"
    const val EQ_PROFILE_PREDEFINE_EVENT = "eq_profile_predefined"
    const val EQ_PROFILE_CUSTOM_PARAMETER = "eq_profile_custom"
    const val EQ_PROFILE_PREDEFINE_PARAMETER = "eq_profile_predefined"
    const val MICROPHONE_BOOM_PROFILE_EVENT = "microphone_boom_profile"
    const val MICROPHONE_INTERNAL_PROFILE_EVENT = "microphone_internal_profile"
    const val SOURCE_CONNECTIVITY_EVENT = "source_connectivity"
    const val SOURCE_MIX_EVENT = "source_mix"
    const val ONBOARDING_DEVICE_FIRMWARE = "onboard_device_firmware"
    const val ONBOARDING_DEVICE_FIRMWARE_PARAMETER = "device_firmware"
    const val DOWNLOADING = "downloading"
    const val UPDATING = "UPDATING"
    const val CONSOLE = "Console"
    const val PC = "PC"
    const val ONBOARDING_RETRY_PARAMETER = "retry"
    const val ONBOARDING_RETRY_EVENT = "onboard_retry"
    const val ONBOARDING_SETUP_COMPLETE = "onboard_setup_complete"
    const val NEW = "New"
    const val SUBMIT_FEEDBACK_EVENT = "submit_feedback"
    const val NONE = "none"
    const val ALL = "all"
    const val MINIMAL = "minimal"
    /**
     * Timer choices are stored as digit strings, not numbers, so a caller needing the numeric
     * value must parse it; for example, SLEEP_MODE_TIMER1_15.toInt() gives 15.
     */
    const val SLEEP_MODE_TIMER1_0 = "0"
    const val SLEEP_MODE_TIMER1_15 = "15"
    const val SLEEP_MODE_TIMER1_30 = "30"
    const val SLEEP_MODE_TIMER1_60 = "60"
    /**
     * These answer words are capitalised, unlike the lowercase NONE, ALL and MINIMAL choices
     * above.
     */
    const val YES = "Yes"
    const val NO = "No"
    const val DISABLED = "Disabled"
    const val SUPPORT_TRY_AGAIN_EVENT = "support_try_again"
    const val SUPPORT_HELP_ME_EVENT = "support_help_me"
    const val SUPPORT_TRY_AGAIN_PARAMETER = "try_again"
    const val SUPPORT_HELP_ME_PARAMETER = "help_me"
}

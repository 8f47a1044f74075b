/*
 * Holds one process-wide object of fixed values plus a few mutable globals that other code reads
 * by name. It covers intent and bundle keys, shared-preference keys, list and fragment positions,
 * device, firmware and profile identifiers, EQ graph limits and labels, and language and country
 * codes. The const val members are inlined by Kotlin at every use site, so a changed value reaches
 * only code that is recompiled. The var members, the ObservableField holders and the
 * MutableLiveData are shared state: a write from any caller is seen by every other reader until
 * the process ends, when they return to the values set here. Several groups reuse one number or
 * string under different names, so code that branches on such values cannot tell those names
 * apart.
 */
package com.peltedex.scorpius.common.utils.constants

import androidx.databinding.ObservableField
import androidx.lifecycle.MutableLiveData

object AppConstants {

    const val WELCOME_SCREEN = "isFromWelcomeScreen"
    const val SHOW_TRANSMITTER_POPUP = "showTransmitterPopup"
    const val USER_ACTION_LEAVE = "leave"

    const val PROGRESS = "PROGRESS"

    const val ON_DEVICE_DISCONNECTED = "OnDeviceDisconnected"
    const val ONBOARDING_SETUP_COMPLETE_VALUE = "Setup Complete"
    const val BATTERY_LEVEL_EMPTY = 0
    const val BATTERY_LEVEL_1 = 20
    const val BATTERY_LEVEL_2 = 100
    const val BATTERY_LEVEL_3 = 50
    const val BATTERY_LEVEL_4 =75

    //APP TYPES
    const val APP_BRYCE_CANYON = "brycecanyon"
    const val APP_CARBONITE = "carbonite"
    const val APP_LUMA = "luma"
    const val APP_QUAKE3 = "quake3"
    const val APP_ROGUE_ONE = "rogueone"
    const val APP_VOSS = "voss"
    const val APP_YELLOW_STONE = "yellowstone"

    //PRESET TYPES
    const val PROFILE_DEFAULT = "Default"
    /**
     * PROFILE_CONSOLE has the same text as PROFILE_DEFAULT, so a string match against either one
     * also matches the other.
     */
    const val PROFILE_CONSOLE = "Default"
    const val PROFILE_FORTNITE = "Fortnite: Sniper"
    const val PROFILE_PC = "PC"
    const val PROFILE_XBOX = "Xbox"
    const val PROFILE_PS = "Playstation"
    const val PROFILE_MEDIA = "Media"

    const val YELLOW_STONE_DEFAULT_NAME = "A20 X"
    const val LUMA_DEFAULT_NAME = "G325"
    const val Quake3_DEFAULT_NAME =  "Pro X3"
    const val VOSS_DEFAULT_NAME =  "G522"

    ///FW
    const val AUDIO_SOURCE_NONE = 0
    /**
     * These numbers are not unique. AUDIO_SOURCE_USB_GAME and AUDIO_SOURCE_PC_GAME are both 3, and
     * AUDIO_SOURCE_PC_VOICE and AUDIO_SOURCE_BLUETOOTH are both 4. A when over these values takes
     * the first matching branch, so the two names in each pair cannot be handled differently.
     */
    const val AUDIO_SOURCE_AUX = 1
    const val AUDIO_SOURCE_USB_VOICE = 2
    const val AUDIO_SOURCE_USB_GAME = 3
    const val AUDIO_SOURCE_PC_GAME = 3
    const val AUDIO_SOURCE_PC_VOICE = 4
    const val AUDIO_SOURCE_BLUETOOTH = 4
    const val AUDIO_SOURCE_PC_AUDIO = 5
    const val AUDIO_SOURCE_XBOX_GAME = 6
    const val AUDIO_SOURCE_XBOX_VOICE = 7
    const val AUDIO_SOURCE_XBOX_AUDIO = 8
    const val AUDIO_SOURCE_PLAYSTATION = 9

    /**
     * The mixer set numbers sources differently from the AUDIO_SOURCE set above. Here AUX is 2 and
     * Bluetooth is 1, but above AUX is 1 and Bluetooth is 4, so a value from one set must not be
     * read as a value from the other.
     */
    const val AUDIO_SOURCE_NONE_MIXER = 0
    const val AUDIO_SOURCE_AUX_MIXER = 2
    const val AUDIO_SOURCE_BLUETOOTH_MIXER = 1

    /**
     * Each MAC_ID string repeats the matching AUDIO_SOURCE number four times, separated by colons.
     * For example, AUDIO_SOURCE_USB_GAME is 3 and AUDIO_SOURCE_USB_GAME_MAC_ID is "3:3:3:3".
     */
    const val AUDIO_SOURCE_NONE_MAC_ID = "0:0:0:0"
    const val AUDIO_SOURCE_AUX_MAC_ID = "1:1:1:1"
    const val AUDIO_SOURCE_USB_VOICE_MAC_ID = "2:2:2:2"
    const val AUDIO_SOURCE_USB_GAME_MAC_ID = "3:3:3:3"
    const val AUDIO_SOURCE_BLUETOOTH_MAC_ID = "4:4:4:4"

    const val PROFILE_LIST_ITEM = 1
    const val NEW_PROFILE_LIST_ITEM = 0

    //USB 1 and USB 2 Source
    const val SOURCE_USB1 = "USB1"
    const val SOURCE_USB2 = "USB2"
    const val SOURCE_A = "A"
    const val SOURCE_B = "B"

    //  RECYCLER VIEW POSITION FOR ASTRO ICONS
    const val ASTRO_IMMERSIVE_POSITION = 0
    const val ASTRO_FOOTSTEP_POSITION = 1

    const val ASTRO_REFERENCE = "Reference"
    const val ASTRO_GAMING = "Gaming"
    const val ASTRO_TOURNAMENT = "Tournament"
    const val ASTRO_PRO = "Pro"
    const val CUSTOM = "Custom"
    const val ASTRO_IMMERSIVE = "Immersive"
    const val ASTRO_FOOTSTEP = "Footstep"

    //TRANSMITTOR
    const val TRANSMITTOR_MODE_PC = 0
    /**
     * TRANSMITTOR_MODE_CONSOLE and TRANSMITTOR_MODE_XBOX are both 1, so a comparison against 1
     * matches both names.
     */
    const val TRANSMITTOR_MODE_CONSOLE = 1
    const val TRANSMITTOR_MODE_XBOX = 1

    //MIXER TYPE
    const val AUX = "AUX"
    const val PC = "PC"
    const val XBox = "XBox"
    const val PLAYSTATION = "Playstation"
    const val BLUETOOTH = "Bluetooth"
    const val PC_AUDIO = "PC Audio"
    const val PC_GAME = "PC Game"
    const val PC_VOICE = "PC Voice"
    const val XBOX_GAME = "Xbox Game"
    const val XBOX_VOICE = "Xbox Voice"
    const val XBOX_AUDIO = "Xbox Audio"
    const val THREE_FIVE_MM = "3.5mm"
    const val MIXER_SOURCE_NONE = "None"
    const val MIXING_SOURCE = "mixingSource"
    const val MULTIPLE_MIXER_SOURCE_LIST_ITEMS = 2

    //MIXAMP
    const val MIXAMP_LOCK_ENABLED = "lockEnabled"
    const val MIXAMP_PARENT = "PARENT"
    const val MIXAMP_TOUCH_ENABLED = "isTouchEnabled"

    //HEADSET
    const val HEADSET_GAME_VOICE_BALANCING_IMAGE = "headset_gaming_and_voice_balancing"
    const val HEADSET_MIX_BALANCE_EXTRA = "headset_mix_balance"
    const val HEADSET_BLUETOOTH_CONTROL_IMAGE = "headset_bluetooth_control"
    const val HEADSET_VOLUME_CONTROL_IMAGE = "volume_control"
    const val HEADSET_MICROPHONE_IMAGE = "headset_microphone"
    const val HEADSET_SWITCHING_MODE_IMAGE = "headset_switching_modes"
    const val HEADSET_MULTI_SOURCE_MIXING_IMAGE = "headset_multi_source_mixing"
    const val HEADSET_PROFILE_EQ_IMAGE = "profile"
    const val HEADSET_PROFILE_ID = "headset_profile_id"
    const val HEADSET_PROFILE_NAME = "headset_profile_name"
    /**
     * The \$ escape puts a literal dollar sign, the end anchor, into the regex. The pattern needs
     * a whole address with the three fixed leading octets, then a fourth octet from 20 to 28, then
     * two more octets of uppercase hex. Tracing "40:47:6A:25:0B:FF": it matches.
     * "40:47:6A:29:0B:FF" fails on the fourth octet, and "40:47:6A:25:0b:ff" fails because the
     * character class holds only uppercase letters.
     */
    const val HEADSET_MAC_ADDRESS_RANGE_FILTER_EXPRESSION = "^(40:47:6A:[2][0-8](:[0-9A-F]{2}){2})\$"

    @JvmField var MIX_AMP_PRO_MAXIMUM_MIX_VALUE = 20
    @JvmField var HEADSET_MAXIMUM_MIX_VALUE: Int = 20
    @JvmField var HEADSET_MIN_DEVICE_VOLUME: Int = 0
    /**
     * With both ends included, the range from 0 to 31 spans 32 distinct levels.
     */
    @JvmField var HEADSET_MAX_DEVICE_VOLUME: Int = 31
    @JvmField var HEADSET_MUTE_STATUS: Int = 1
    /**
     * These hold 0 until some caller assigns them. An Int division by one of them before that
     * throws ArithmeticException.
     */
    var portraitWidthAdvScreen = 0
    var portraitHeightAdvScreen = 0
    var portraitWidthScreen = 0
    var portraitHeightScreen = 0

    const val HEADSET_EQ_PROFILE_COUNT = "headset_eq_profile_count"
    const val HEADSET_IMAGE = "headset"


    //SUB HEADSETS
    const val HEADSET_LIGHTSPEED = 1
    const val HEADSET_BLUETOOTH = 0
    const val HEADSET_MICROPHONE = 0
    const val HEADSET_EQPROFILE = 1
    const val HEADSET_MIXER = 2
    const val HEADSET_USB = 2
    const val HEADSET_SOUND_TONES = 0
    const val HEADSET_SOUND_VOICE = 1
    const val FIRST_HEADSET_FEATURE_PROFILE = 0

    //DEVICE SETTING ITEMS
    const val DEVICE_SETTING_NAME = 1
    const val DEVICE_SETTING_FIRMWARE_UPDATE = 2
    const val DEVICE_SETTING_SLEEP_MODE = 3
    const val DEVICE_SETTING_TONES = 4
    const val DEVICE_SETTING_TAKE_THE_TOUR = 5
    const val DEVICE_SETTING_FACTORY_RESET = 6
    const val DEVICE_SETTING_REMOVE_DEVICE = 7
    const val DEVICE_SETTING_BASESTATION_BRIGHTNESS = 8
    const val DEVICE_SETTING_MIC_LED = 9
    const val DEVICE_SETTING_LOW_POWER_MODE = 10
    const val DEVICE_SETTING_INPUT_NAME = 11
    const val DEVICE_SETTING_NOISE_REDUCTION = 12
    const val DEVICE_SETTING_VOLUME_LIMITER = 13

    //FRAGMENT POSITIONS
    const val FRAGMENT_ONE = 1
    const val FRAGMENT_TWO = 2
    const val FRAGMENT_THREE = 3
    const val FRAGMENT_FOUR = 4
    const val FRAGMENT_FIVE = 5
    const val FRAGMENT_SIX = 6
    const val FRAGMENT_SEVEN = 7
    const val FRAGMENT_EIGHT = 8


    //****************************** HOME SCREEN TRANSMITTOR QUICK CONTROL ********************************
    const val QUICK_CONTROL_BATTERY = 1
    const val QUICK_CONTROL_VOLUME = 2
    const val QUICK_CONTROL_TRANSMITTER_BRIGHTNESS = 3
    const val QUICK_CONTROL_PROFILE = 4
    const val QUICK_CONTROL_MIXER= 5
    const val QUICK_CONTROL_SIDETONE=6
    const val QUICK_CONTROL_PUCK_SWITCH=7
    const val QUICK_CONTROL_VOSS_SIDETONE=8
    const val QUICK_CONTROL_QUAKE_SIDETONE=9
    const val QUICK_CONTROL_QUAKE_BALANCE_VOLUME= 10

    const val DEVICE_NAME_MAX_LENGTH = 30
    const val PUCK_NAME_MAX_LENGTH = 32
    const val PRESET_NAME_MAX_LENGTH = 16

    const val CIRCLE_COLOR = "mCircleColor"
    const val CIRCLE_POINTER_COLOR = "mPointerColor"
    const val CIRCLE_POINTER_HALO_COLOR = "mPointerHaloColor"
    /**
     * 255 is the largest value an unsigned 8-bit channel can hold.
     */
    const val MAX_SATURATION_VALUE = 255

    const val MEDIA = "Media"
    const val GAME = "Game"
    const val VOLUME = "volume"

    //EQ Layout
    const val EQ_LIST_ITEMS = 1
    const val EQ_NEW_PROFILE_LAST_LIST_ITEM = 0
    const val PROFILES_NEW_PROFILE_LAST_LIST_ITEM = 0

    const val CHECK_DFU_TIMER = 3000
    const val DELETE_HEADSET_DATA_TIMER = 2000
    const val TOOLTIP_TIMEOUT = 3000

    const val HEADSET_MAX_EQ_PROFILE = 10
    const val HEADSET_MAX_PROFILE = 10

    /**
     * These request codes differ from each other, so a result handler can tell a saved profile
     * from a saved EQ profile by the code alone.
     */
    const val SAVE_PROFILE_REQUEST_CODE = 101
    const val SAVE_EQ_PROFILE_REQUEST_CODE = 102

//**************************  PREFERENCES DATA **************************

    const val PREF_NAME = "astro_pref"
    const val DATABASE_NAME = "astro_db"
    /**
     * Stored entries are found by the key's text, not by the constant's name. Some keys have text
     * that differs from their names: PREF_DEVICE_HEIGHT, PREF_DEVICE_TYPE,
     * PREF_KEY_DONGLE_CONNECTED and PREF_KEY_FEEDBACK_SCREEN. Changing the text of any key stops
     * earlier saved values from being found under it.
     */
    const val PREF_KEY_ACCESSIBILITY_MODE = "PREF_KEY_ACCESSIBILITY_MODE"
    const val PREF_KEY_MIC_SWITCH = "PREF_KEY_MIC_SWITCH"
    const val PREF_KEY_NOTIFICATIONS_HEADSET = "PREF_KEY_NOTIFICATIONS_HEADSET"
    const val PREF_KEY_ACTIVE_VOSS_MICROPHONE_PROFILE ="PREF_KEY_ACTIVE_VOSS_MICROPHONE_PROFILE"
    const val PREF_KEY_ACTIVE_VOSS_EQ_HEADSET_PROFILE ="PREF_KEY_ACTIVE_VOSS_EQ_HEADSET_PROFILE"
    const val PREF_VOSS_HEADSET_BRIGHTNESS ="PREF_VOSS_HEADSET_BRIGHTNESS"
    const val PREF_VOSS_HEADSET_BRIGHTNESS_VALUE ="PREF_VOSS_HEADSET_BRIGHTNESS_VALUE"
    const val PREF_KEY_VOSS_BRIGHTNESS_AVAILABLE = "PREF_KEY_VOSS_BRIGHTNESS_AVAILABLE"
    const val VOSS_BRIGHTNESS = "VossBrightness"
    const val IS_FROM_ONBOARDING = "isFromOnBoarding"
    /**
     * These timer choices are 0, 15, 30 and 60. Code that offers them must match one of these
     * exact values.
     */
    const val SLEEP_MODE_TIMER_0 = 0
    const val SLEEP_MODE_TIMER_15 = 15
    const val SLEEP_MODE_TIMER_30 = 30
    const val SLEEP_MODE_TIMER_60 = 60
    /**
     * These sleep-time settings are vars, so any caller can change them for the whole process.
     */
    @JvmField var HEADSET_SLEEP_TIME_ROGUE_ONE = 60
    @JvmField var HEADSET_SLEEP_TIME_VOSS_SHALLOWSLEEP = 1
    @JvmField var HEADSET_SLEEP_TIME_VOSS_DEEPSLEEP = 16
    const val PREF_KEY_LOW_POWER_MODE = "PREF_KEY_LOW_POWER_MODE"
    const val PREF_KEY_IS_NOISE_EXPOSURE_ENABLED = "PREF_KEY_IS_NOISE_EXPOSURE_ENABLED"
    const val PREF_KEY_IS_NOISE_REDUCTION_ENABLED = "PREF_KEY_IS_NOISE_REDUCTION_ENABLED"
    const val PREF_KEY_IS_LOW_POWER_MODE_AVAILABLE = "PREF_KEY_IS_LOW_POWER_MODE_AVAILABLE"
    const val PREF_DEVICE_HEIGHT = "PREFS_DEVICE_HEIGHT"
    const val PREF_DEVICE_TYPE = "PREF_KEY_DEVICE_TYPE"
    const val PREF_IS_PROFILES_AT_FIRST_TIME = "profiles_pref"
    const val PREF_KEY_ACTIVE_HEADSET_PROFILE = "PREF_KEY_ACTIVE_HEADSET_PROFILE"
    const val PREF_KEY_DATE_AND_TIME = "PREF_KEY_DATE_AND_TIME"
    const val PREF_KEY_DEVICE_DENSITY = "PREF_KEY_DEVICE_DENSITY"
    const val PREF_KEY_DONGLE_CONNECTED = "PREF_KEY_AVNERA_CONNECTED"
    const val PREF_KEY_FRIENDLY_DEVICE_NAME = "PREF_KEY_FRIENDLY_DEVICE_NAME"
    const val PREF_KEY_HEADSET_DEVICE_SERIAL = "PREF_KEY_HEADSET_DEVICE_SERIAL"
    const val PREF_KEY_LANG_COUNTRY = "PREF_KEY_LANG_COUNTRY"
    const val PREF_KEY_LANG_LOCALE = "PREF_KEY_LANG_LOCALE"
    const val PREF_KEY_USER_ID = "PREF_KEY_USER_ID"

    //Firmware version
    const val MULTIHOSTDEFAULTUUIDVALUE = "00000000000000000000000000000000"
    const val FW_PROD_VERSION = "1.0.155"
    const val DEFAULT_HEADSET_FIRMWARE_VERSION = "0"

    const val DEVICE_NAME = "deviceName"
    const val DEVICE_ADDRESS = "deviceAddress"
    const val DAISY_CHAIN_COUNT = "daisy_chain_count"


    // BLUETOOTH CONSTANTS
    const val BLE_SCAN_TIMEOUT = 5000

    const val IS_DEVICE_CONNECTED = "isDeviceConnected"
    const val DEVICE_ALREADY_CONNECTED = "Device is already connected"

    const val DEVICE_TYPE = "mobile"

    //LANGUAGES
    const val LANGUAGE_ARABIC = "ar"
    const val LANGUAGE_BULGARIAN = "bg"
    const val LANGUAGE_CHINESE = "zh"
    const val LANGUAGE_CROATIAN = "hr"
    const val LANGUAGE_CZECH = "cs"
    const val LANGUAGE_DANISH = "da"
    const val LANGUAGE_DUTSCH = "nl"
    const val LANGUAGE_ENGLISH = "en"
    const val LANGUAGE_ESTONIAN = "et"
    const val LANGUAGE_FINNISH = "fi"
    const val LANGUAGE_FRENCH = "fr"
    const val LANGUAGE_GERMAN = "de"
    const val LANGUAGE_GREEK = "el"
    const val LANGUAGE_HUNGARIAN = "hu"
    const val LANGUAGE_INDONESIAN = "id"
    const val LANGUAGE_ITALIAN = "it"
    const val LANGUAGE_JAPANESE = "ja"
    const val LANGUAGE_KOREAN = "ko"
    const val LANGUAGE_LATVIAN = "lv"
    const val LANGUAGE_LITHUANIAN = "lt"
    const val LANGUAGE_NORWEGIAN = "no"
    const val LANGUAGE_POLISH = "pl"
    const val LANGUAGE_PORTUGUESE = "pt"
    const val LANGUAGE_ROMANIAN = "ro"
    const val LANGUAGE_RUSSIAN = "ru"
    const val LANGUAGE_SERBIAN_LATIN = "sr"
    const val LANGUAGE_SLOVAK = "sk"
    const val LANGUAGE_SLOVENIAN = "sl"
    const val LANGUAGE_SPANISH = "es"
    const val LANGUAGE_SWEDISH = "sv"
    const val LANGUAGE_THAI = "th"
    const val LANGUAGE_TURKISH = "tr"
    const val LANGUAGE_UKRAINIAN = "uk"
    const val LANGUAGE_VIETNAMESE = "vi"

    //COUNTRIES
    const val COUNTRY_BULGARIAN = "BG"
    const val COUNTRY_CHINESE = "CN"
    const val COUNTRY_CHINESE_SIMPLIFIED = "CN"
    const val COUNTRY_CHINESE_TRADITIONAL = "TW"
    const val COUNTRY_CROATIAN = "HR"
    const val COUNTRY_CZECH = "CZ"
    const val COUNTRY_DANISH = "DK"
    const val COUNTRY_DUTSCH = "NL"
    const val COUNTRY_ESTONIAN = "EE"
    const val COUNTRY_FINNISH = "FI"
    const val COUNTRY_FRENCH = "FR"
    const val COUNTRY_GERMAN = "DE"
    const val COUNTRY_GREEK = "GR"
    const val COUNTRY_HUNGARIAN = "HU"
    const val COUNTRY_INDIA = "IN"
    const val COUNTRY_INDONESIAN = "ID"
    const val COUNTRY_ITALIAN = "IT"
    const val COUNTRY_JAPANESE = "JP"
    const val COUNTRY_KOREAN = "KR"
    const val COUNTRY_LATVIAN = "LV"
    const val COUNTRY_LITHUANIAN = "LT"
    const val COUNTRY_NORWEGIAN = "NO"
    const val COUNTRY_POLISH = "PL"
    const val COUNTRY_PORTUGUESE_Brazil = "BR"
    const val COUNTRY_PORTUGUESE_PORTUGAL = "PT"
    const val COUNTRY_ROMANIAN = "RO"
    const val COUNTRY_RUSSIAN = "RU"
    const val COUNTRY_SERBIAN_CODE = "RS"
    const val COUNTRY_SLOVAK = "SK"
    const val COUNTRY_SLOVENIAN = "SI"
    const val COUNTRY_SPANISH = "ES"
    const val COUNTRY_SWEDISH = "SE"
    const val COUNTRY_THAI = "TH"
    const val COUNTRY_TURKISH = "TR"
    const val COUNTRY_UKRAINIAN = "UA"
    const val COUNTRY_VIETNAMESE = "VN"

    /**
     * The leading dot lets a base name be joined directly: "image" + ASSETS_FILE_FORMAT gives
     * "image.webp". HIGH_RESOLUTION has the same text as LANGUAGE_CROATIAN, so the two cannot be
     * told apart by value.
     */
    const val ASSETS_FILE_FORMAT = ".webp"
    const val LOW_RESOLUTION = "lr"
    const val HIGH_RESOLUTION = "hr"

    const val SUCCESS = "SUCCESS"
    const val TRY_AGAIN = "try_again"
    const val ACTION_REQUEST_ENABLE_BLUETOOTH = 100
    const val PERMISSION_REQUEST = 100

    const val NO_RATING = -1
    const val REQUEST_TAG = "REQUEST"
    /**
     * The trailing space is part of the value, so BEARER + token gives "Bearer token" in the
     * standard HTTP Authorization form. Trimming it would run the scheme and the token together.
     */
    const val BEARER = "Bearer "
    const val UUID = "UUID"
    const val STATE_DISABLED = 0
    const val SHOP_LOGITECH_LINK = "https://www.logitechg.com/"

    /**
     * The Bluetooth states start at 1, so 0 is not any of these four states.
     */
    const val BLUETOOTH_STATE_CONNECTED = 1
    const val BLUETOOTH_STATE_AVAILABLE = 2
    const val BLUETOOTH_STATE_READY_TO_CONNECT = 3
    const val BLUETOOTH_STATE_NOT_CONNECTED = 4

    const val NoDeviceFoundFragment = "NoDeviceFoundFragment"
    const val SelectScannedDeviceFragment = "SelectScannedDeviceFragment"
    const val BluetoothSettingFragment = "BluetoothSettingFragment"

    const val PREF_KEY_CURRENT_HEADSET_HW_REVISION = "PREF_KEY_CURRENT_HEADSET_HW_REVISION"
    const val PREF_KEY_CURRENT_HEADSET_FW_VERSION = "PREF_KEY_CURRENT_HEADSET_FW_VERSION"
    const val PREF_KEY_CURRENT_HEADSET_DEVICE_MODEL = "PREF_KEY_CURRENT_HEADSET_DEVICE_MODEL"
    const val PREF_KEY_CURRENT_MULTIHOST_UUID = "PREF_KEY_CURRENT_MULTIHOST_UUID"
    const val PREF_KEY_DEVICE_COLOR = "PREF_KEY_DEVICE_COLOR"
    const val PREF_KEY_ACTIVE_ROUTING_PRESET = "PREF_KEY_ACTIVE_ROUTING_PRESET"
    const val PREF_KEY_HEADSET_UUID_FW_SYNC = "PREF_KEY_HEADSET_UUID_FW_SYNC"
    const val PREF_KEY_AUTHORIZATION_TOKEN = "PREF_KEY_AUTHORIZATION_TOKEN"
    const val PREF_KEY_FW_INPROGRESS = "PREF_KEY_FW_INPROGRESS"
    const val PREF_KEY_BT_MAC_ADDRESS = "PREF_KEY_BT_MAC_ADDRESS"
    const val PREF_KEY_USER_LOGGED_IN = "PREF_KEY_USER_LOGGED_IN"
    const val PREF_PRODUCT_TYPE = "PREF_PRODUCT_TYPE"
    const val PREF_KEY_IS_DEVICE_IN_DB = "PREF_KEY_IS_DEVICE_IN_DB"
    const val PREF_KEY_IS_DUPLICATE_HEADSET_MIXER = "PREF_KEY_IS_DUPLICATE_HEADSET_MIXER"
    const val PREF_KEY_UPGRADE_HEADSET_FW_VERSION = "PREF_KEY_UPGRADE_HEADSET_FW_VERSION"
    const val PREF_KEY_UPGRADE_HEADSET_FW_FEATURE = "PREF_KEY_UPGRADE_HEADSET_FW_FEATURE"
    const val PREF_KEY_HEADSET_DEFAULT_DEVICE_NAME = "PREF_KEY_HEADSET_DEFAULT_DEVICE_NAME"
    const val PREF_KEY_TAG_LIST_OTA = "PREF_KEY_TAG_LIST_OTA"
    const val FIRMWARE_START_UPDATE_TIME = "FIRMWARE_START_UPDATE_TIME"
    const val PREF_KEY_FEEDBACK_SCREEN = "PREF_KEY_RATING_RESPONSE"
    const val PREF_KEY_SHARE_ANALYTICS_DATA = "PREF_KEY_SHARE_ANALYTICS_DATA"
    const val PREF_KEY_IS_HEADSET_DATA_INSERTED = "PREF_KEY_IS_HEADSET_DATA_INSERTED"
    const val PREF_KEY_IS_USB_ERROR_MESSAGE_SHOWN = "PREF_KEY_IS_USB_ERROR_MESSAGE_SHOWN"

    //Voss Constant
    const val VOSS_HEADPHONE_INSTANCE = 0
    const val VOSS_LIGHTSYNC_INSTANCE = 2
    const val DEVICE_TYPE_HEADSET = 1
    const val DEVICE_TYPE_MIXAMP = 2




    //*****************************************EXO PLAYER CONSTANT*******************************************//
    const val MEDIA_PLAYER = 1
    const val EXO_PLAYER = 2
    const val MEDIA_SOURCE_RAW_ASSETS = 1
    const val MEDIA_SOURCE_HTTP_URL = 3


    /**
     * The RO band count of 10 matches the ten entries in each RO and VOSS label list below. The
     * general band count is 5.
     */
    const val NO_OF_FREQUENCY_BANDS  = 5
    const val ROUGE_ONE_EQ_FREQUENCY_BAND_RANGE = 6.0f
    const val EQ_BAND_VALUE_FOR_DIVIDE_AND_MULTIPLY = 10
    const val ROUGE_ONE_NO_OF_FREQUENCY_BANDS  = 10
    const val RO_MIC_TEST_TIMEOUT  = 5
    const val EQ_FREQUENCY_BAND_RANGE = 12
    /**
     * 00f is the float literal 0.0f; the leading zero changes nothing.
     */
    const val ROUGE_ONE_INITIAL_FREQUENCY_BANDS = 00f

    const val PREF_KEY_FTI_DONE = "PREF_KEY_FTI_DONE"
    const val PREF_KEY_ACTIVE_DEVICE_STATUS = "pref_key_active_device_status"
    /**
     * The hex literals 0x00, 0x01 and 0x02 are the same as 0, 1 and 2.
     */
    const val HEADSET_TONE_STATE_DISABLE = 0x00
    const val HEADSET_TONE_STATE_ENABLE = 0x01
    const val HEADSET_TONE_STATE_PARTIALLY_ENABLE = 0x02
    const val PREF_HEADSET_KEY_EQ_TESTSOUND = "PREF_HEADSET_KEY_EQ_TESTSOUND"

    const val MAX = "MAX"


    //mixer
    const val PREF_KEY_MIXER = "mixer"
    const val ITEM_POSITION = "mixer_id"
    /**
     * There is one assets-version key for each headset colour, and each matches one of the three
     * IMAGE_FOLDER paths below.
     */
    const val PREF_KEY_CURRENT_ASSETS_VERSION_FOR_WHITE_HEADSET =
            "PREF_KEY_CURRENT_ASSETS_VERSION_FOR_WHITE_HEADSET"
    const val PREF_KEY_CURRENT_ASSETS_VERSION_FOR_BLACK_HEADSET =
            "PREF_KEY_CURRENT_ASSETS_VERSION_FOR_BLACK_HEADSET"
    const val PREF_KEY_CURRENT_ASSETS_VERSION_FOR_BLUE_HEADSET =
            "PREF_KEY_CURRENT_ASSETS_VERSION_FOR_BLUE_HEADSET"
    const val DOWNLOAD_FILE_URL_PATH = "DOWNLOAD_FILE_URL_PATH"
    /**
     * The leading slash lets each path be added straight onto a base directory string with no
     * extra separator. The same holds for FIRMWARE_DOWNLOAD_FOLDER_NAME.
     */
    const val IMAGE_FOLDER_WHITE = "/AstroImages/White"
    const val IMAGE_FOLDER_BLACK = "/AstroImages/Black"
    const val IMAGE_FOLDER_BLUE = "/AstroImages/Blue"
    const val DOWNLOAD_FILE_PATH = "DOWNLOAD_FILE_PATH"
    const val IS_FROM_DOWNLOAD_FIRMWARE = "isFromDownloadFirmwareActivity"
    const val IS_FROM_FIRMWARE_UPDATE = "isFromFWUpdate"
    const val IS_FROM_HEADSET_SETTINGS = "isFromHeadsetSettings"
    const val IS_FROM_HOME = "isFromHome"
    const val IS_FROM_MyDEVICE = "isFromOnDevice"
    const val IS_FROM_SETTINGS = "isFromSettings"
    const val IS_FROM_SPLASH_SCREEN = "isFromSplashScreen"
    const val MIN_FW_VERSION_VOSS = "1.1.1405"
    const val FIRMWARE_DOWNLOAD_FOLDER_NAME = "/AstroFirmwareUpdates"
    const val FIRMWARE_DOWNLOAD_FILE_NAME = "firmwareUpdate.zip"
    /**
     * The per-model download names here have the same text as FW_UPDATE_BryceCanyon_PARAM_FILE,
     * FW_UPDATE_VOSS_PARAM_FILE and FW_UPDATE_RO_PARAM_FILE below. A rename has to keep each pair
     * equal.
     */
    const val FIRMWARE_DOWNLOAD_BRYCE_CANYON_FILE_NAME = "bryceCanyonFirmwareUpdate.dfu"
    const val FIRMWARE_DOWNLOAD_VOSS_FILE_NAME = "vossFirmwareUpdate.dfu"
    const val FIRMWARE_DOWNLOAD_ROGUE_ONE_FILE_NAME = "rogueOneFirmwareUpdate.dfu"
    /**
     * Three partitions match the three module ids, which are param 1, data 2 and application 3,
     * not their order of declaration. Each FW_UPDATE_*_STRING is the leading part of its file
     * name: "params" begins "params.cfs.bin.dfu".
     */
    const val NO_OF_DFU_PARTITION = 3
    const val FW_DATA_MODULE = 2
    const val FW_PARAM_MODULE = 1
    const val FW_APPLICATION_MODULE = 3
    const val FW_UPDATE_PARAM_STRING = "params"
    const val FW_UPDATE_DATA_STRING = "data"
    const val FW_UPDATE_TABOR_STRING = "tabor"

    const val FW_UPDATE_PARAM_FILE = "params.cfs.bin.dfu"
    const val FW_UPDATE_BryceCanyon_PARAM_FILE ="bryceCanyonFirmwareUpdate.dfu"
    const val FW_UPDATE_VOSS_PARAM_FILE ="vossFirmwareUpdate.dfu"
    const val FW_UPDATE_RO_PARAM_FILE ="rogueOneFirmwareUpdate.dfu"
    const val FW_UPDATE_DATA_FILE = "data.cfs.bin.dfu"
    const val FW_UPDATE_TABOR_FILE = "tabor.cfs.bin.dfu"

    const val PREF_KEY_ACTIVE_ROUGE_ONE_MIC_PRESET = "PREF_KEY_ACTIVE_ROUGE_ONE_MIC_PRESET"
    const val PREF_KEY_ACTIVE_HEADSET_MIXER = "PREF_KEY_ACTIVE_HEADSET_MIXER"

    //microphone
    const val YS_MICROPHONE_DEFAULT_UUID = "d1aecc8b444744d2925e16ebec33e8cc"
    const val QUAKE_MICROPHONE_DEFAULT_UUID = "49c16ce885dc49669389a3f24d3ec1be"
    const val VOSS_MICROPHONE_INSTANCE = 0
    const val MICROPHONE_INTERNAL_PROFILE = 0
    const val MICROPHONE_BOOM_PROFILE = 1
    const val MICROPHONE_EQUALIZER = 0
    const val MICROPHONE_SETTINGS = 1

    //microphone profile ids
    const val MICROPHONE_DEFAULT_UUID = "5ee20a208ab244f19201fd68c6795db9"
    const val MICROPHONE_BROADCASTER1_UUID = "9888cea0efc74ac7aecc074647e2ca1b"
    const val MICROPHONE_BROADCASTER2_UUID = "1381204643d6483694049a5bfbf75695"
    const val MICROPHONE_NIGHTWHISPER_UUID = "21e1495da54d44dda3e26af5e9d9abe1"
    const val MICROPHONE_AMRADIO_UUID = "6d36d16e09684a5e873ffe885973dd78"
    const val MICROPHONE_FMSTATION_UUID = "c9c0d5f3e9a4417cbdd62c96ba94bd7d"


    //yellow stone
    const val YS_MICROPHONE_BROADCASTER1_UUID = "52023c35dc2542d09e477678d419e54b"
    const val YS_MICROPHONE_BROADCASTER2_UUID = "c90e6a1a0aa549e2812c91dc852afaf9"
    const val YS_MICROPHONE_NIGHTWHISPER_UUID = "c736dee7bf5b4c858e14837e1e22c670"
    const val YS_MICROPHONE_AMRADIO_UUID = "f8cde6a098f44bceaabcb09bcc4f6927"
    const val YS_MICROPHONE_FMSTATION_UUID = "982e59af87bc4c7ca7224de7077a308e"
    //quake
    const val QUAKE_MICROPHONE_BROADCASTER1_UUID = "d5481c1fae034daeb08cd2df1a17de84"
    const val QUAKE_MICROPHONE_BROADCASTER2_UUID = "e78631c8640b4ac192d74552f0799777"
    const val QUAKE_MICROPHONE_NIGHTWHISPER_UUID = "d245f6be9d394cdbb575e44a175f6810"
    const val QUAKE_MICROPHONE_AMRADIO_UUID = "0eef90035bfb404eafdf244d19b33217"
    const val QUAKE_MICROPHONE_FMSTATION_UUID = "43595f6151ce4941a14a0d7342bb8117"

    const val EQ_PROFILE_LIST = "EQ_List"
    const val EQ_PROFILE = "EQ_Profile"
    const val HEADSET_PROFILE = "HEADSET_PROFILE"
    const val NEW_EQ_PROFILE = "New_EQ_Profile"
    const val NEXT_NEW_PROFILE_ID = "Next_New_Profile_Id"
    const val NEW_HEADSET_PROFILE = "new_headset_profile"
    const val IS_PROFILE_LIST_COLLAPSED = "is_profile_list_collapsed"
    const val FROM_SPLASH_FLOW = "fromSplashFlow"
    const val PAIRING_FLOW = "pairingFlow"
    const val HOME_FLOW = "homeFlow"
    const val MY_DEVICE_FLOW = "myDeviceFlow"
    const val FROM_SIDETONE = "FromSideTone"
    const val FROM_VOLUME = "FromVolume"
    const val FROM_BRIGHTNESS = "FromBrightness"
    const val FROM_TRANSMITTER = "FromTransmitter"
    const val FROM_DEVICE_RESET = "from_device_reset"

    /**
     * UUID_PROFILE_PC has the same text as RO_PROFILE_XBOX, and UUID_PROFILE_MEDIA has the same
     * text as RO_PROFILE_PS. A lookup by id therefore finds the same entry for either name in each
     * pair.
     */
    const val UUID_PROFILE_PC = "E16A3C9087F14A438C980A598CFC1694"
    const val UUID_PROFILE_FORTNITE = "4635bd67bd64487596a3ca546054c0b9"

    const val UUID_PROFILE_MEDIA = "0CF89FB0E6BB4CA0B8825962272EE61A"
    const val UUID_PROFILE_CONSOLE = "00000000000000000000000000000000"

    const val PREF_KEY_AUDIO_MODE_TOOL_TIP_DISPLAY = "PREF_KEY_AUDIO_MODE_TOOL_TIP_DISPLAY"
    const val PREF_KEY_AUDIO_MODE_SELECTED = "PREF_KEY_AUDIO_MODE_SELECTED"
    const val PREF_KEY_PLAY_SYNC_SELECTED = "PREF_KEY_PLAY_SYNC_SELECTED"
    const val PREF_KEY_ACTIVE_LIGHTSYNC_PRESET = "PREF_KEY_ACTIVE_LIGHTSYNC_PRESET"
    const val LightSync_OFF_EFFECT_ID = 10

    //quake-3 profile
    const val QUAKE_HEADPHONE_MEDIA_UUID = "d3a4852b6a414dc8b9d9ddeec5c5f20d"
    const val QUAKE_HEADPHONE_GAMING_UUID = "a8c728805a3541a28f72e13b800a0ad6"
    const val QUAKE_HEADPHONE_GAMINGFPS_UUID = "2b277a30a76848f79ab20e06ddd4b4bb"
    const val QUAKE_HEADPHONE_BASSBOOST_UUID = "71d4b2a2b5914d559eb0a88671666cf7"
    const val QUAKE_HEADPHONE_DEFAULT_UUID = "83892217ff0a48f2ba5d62c3410c30ef"

    //yellow stone profile
    const val YS_HEADPHONE_MEDIA_UUID = "0909f7dbd92f41fe9a101d760adb924f"
    const val YS_HEADPHONE_GAMING_UUID = "efa63473b66e4ad9acdad4aa5949c769"
    const val YS_HEADPHONE_GAMINGFPS_UUID = "23e7e798a6e245aea54d37560fb50d89"
    const val YS_HEADPHONE_BASSBOOST_UUID = "53dcba0c0fad4de1809a94e2e4b0079e"
    const val YS_HEADPHONE_DEFAULT_UUID = "072a37d4e20b4b549e82ffecff794ae7"

    //luma profile
    const val LUMA_HEADPHONE_MEDIA_UUID = "997ff758f2a949b89153849c11da074d"
    const val LUMA_HEADPHONE_GAMING_UUID = "5cc1c8b7fbff48e09a190f10a656e39c"
    const val LUMA_HEADPHONE_GAMINGFPS_UUID = "00b445771d9e49718a933bb4e387e000"
    const val LUMA_HEADPHONE_BASSBOOST_UUID = "4d3c22c1f1ed4a05b919f7439b64cbc6"
    const val LUMA_HEADPHONE_DEFAULT_UUID = "12c08708c44d436899817fe0887a1a00"

    //headset profile ids
    const val HEADPHONE_MEDIA_UUID = "a18ec38270974454b09aca24489c373d"
    const val HEADPHONE_GAMING_UUID = "f16eea71f3af4be697ec063a43d73727"
    const val HEADPHONE_GAMINGFPS_UUID = "2f13d78cf3194dd5af20637ed2bce502"
    const val HEADPHONE_BASSBOOST_UUID = "b22f335909d94f6183af2c0940301838"
    const val HEADPHONE_DEFAULT_UUID = "1ed65a42ec8d473282c646eabe3a142b"



    //rouge one profile
    const val RO_PROFILE_DEFAULT = "9E3A0F10E45D4887B5598E504EC6169E"
    const val RO_PROFILE_PS = "0CF89FB0E6BB4CA0B8825962272EE61A"
    const val RO_PROFILE_XBOX = "E16A3C9087F14A438C980A598CFC1694"

    //ROGUE_ONE CONSTANTS
    const val RO_MIC_TEST_START_TIME_VALUE = "00:00"
    const val RO_MIC_TEST_END_TIME_VALUE = "00:05"
    const val RO_MIC_TEST_MAX_TIME_VALUE = "00:06"
    const val RO_MIC_TEST_LOOP_COUNT = 1
    /**
     * The mic test states run 0 to 3 in step order: ready to record, recording, ready to play
     * back, playing. Moving to the next step adds one.
     */
    const val RO_MIC_TEST_PLAYING = 3
    const val RO_MIC_TEST_READY_FOR_PLAYBACK = 2
    const val RO_MIC_TEST_RECORDING = 1
    const val RO_MIC_TEST_READY_FOR_RECORDING = 0
    const val RO_BAND_INFO_GRAPH_GAIN_VALUE= 120
    /**
     * These colour codes are numbered per model. COLOR_WHITE and RO_COLOR_BLACK are both 0, so a
     * colour value has a meaning only inside its own set.
     */
    const val LUMA_COLOR_BLUE = 1291
    const val QUAKE_COLOR_MAGENTA = 1290
    const val VOSS_COLOR_BLACK = 1288
    const val VOSS_COLOR_WHITE = 1289

    const val COLOR_BLUE = 1
    const val COLOR_WHITE = 0
    const val COLOR_BLACK = 10
    const val BRYCE_CANYON_COLOR_BLACK = 255
    /**
     * These ten text labels name the same frequencies as the ten numbers in
     * CUSTOM_ADV_GRAPh_LABEL_ROGUE_ONE; for example, "1k Hz" matches 1000. Both lists are mutable
     * ArrayLists shared by the whole process, so adding or removing items changes them for every
     * reader.
     */
    var CUSTOM_BASIC_GRAPh_LABEL_ROGUE_ONE = arrayListOf("31 Hz","63 Hz","125 Hz","250 Hz","500 Hz","1k Hz",
            "2k Hz","4k Hz","8k Hz","16k Hz")
    var CUSTOM_ADV_GRAPh_LABEL_ROGUE_ONE = arrayListOf(31,63,125,250,500,1000,2000,4000,8000,16000)
    /**
     * This list holds the same ten values as HEADPHONE_CUSTOM_GRAPh_LABEL_VALUE_ROGUE_ONE. They
     * are separate list objects, so a change to one does not reach the other.
     */
    var CUSTOM_ADV_GRAPh_LABEL_VOSS = arrayListOf(20,30,50,100,200,300,500,1000,2000,3000)
    var CUSTOM_ADVANCE_GRAPh_LABEL_ROGUE_ONE = arrayListOf("1","2","3","4","5","6","7","8","9","10")

    /**
     * These flags and counters are process-wide and start at the values shown. Any screen that
     * sets one affects every other reader until it is reset or the process restarts.
     */
    var CHUCK_SIZE_RO = 0
    var isFWDownloading = false
    const val MODE_SCAN_AGAIN = "MODE_SCAN_AGAIN"
    var isFromAudioEvent = false
    const val PREF_KEY_PERMISSSIONS_REQUESTED = "permissions_requested_previous"
    const val PREF_KEY_ACTIVE_EQ_HEADSET_PROFILE ="PREF_KEY_ACTIVE_EQ_HEADSET_PROFILE"
    var isFWInProgress = false
    var resetDeviceRo: Boolean = false
    const val TYPE_NAME = "Carbonite"
    const val ROUTING_SCREEN = "routing_screen"
    var roOTACancelledClicked = false
    var otaPayload = 0
    /**
     * The switch modes PC, Playstation and Xbox are 0, 1 and 2. They are vars, so a write anywhere
     * changes the value every later comparison uses.
     */
    var RO_SWITCH_MODE_PC = 0
    var RO_SWITCH_MODE_PLAYSTATION = 1
    var RO_SWITCH_MODE_XBOX = 2
    const val RO_ADVANCE_GRAPH_INITIAL_DOT_VALUE = 1230L
    const val RO_ADVANCE_GRAPH_INITIAL_DOT_PRESET_VALUE = 1L
    /**
     * These strings hold the same numbers, in the same order, as the ints in
     * MICROPHONE_ADVANCE_GRAPH_BAND_VOSS.
     */
    var MICROPHONE_BASIC_GRAPh_LABEL_VALUE_ROGUE_ONE = arrayListOf("80","150","250","400","800","1500",
            "2500","5000","10000","19000")
    /**
     * This list holds eleven labels; the other label lists here hold ten.
     */
    var MICROPHONE_ADVANCE_GRAPh_LABEL_VALUE_ROGUE_ONE = arrayListOf("60 Hz","100","200","300","500","1k",
            "2k","3k","5k","10k","20k")
    var HEADPHONE_CUSTOM_GRAPh_LABEL_VALUE_ROGUE_ONE = arrayListOf(20,30,50,100,200,300,500,1000,
            2000,3000)

    var MICROPHONE_ADVANCE_GRAPH_BAND_VOSS = arrayListOf(80,150,250,400,800,1500,2500,5000,10000,19000)

    var HEADPHONE_BASIC_GRAPh_LABEL_VALUE_ROGUE_ONE = arrayListOf("20","50","125","250","500",
            "1000","2500","5000","10000","20000")

    /**
     * The old default of 0.04 equals RO_ADVANCE_GRAPH_Q_VALUE_MIN. The current default of 0.688
     * lies within the Q range of 0.04 to 7.95.
     */
    const val RO_HEADPHONE_DEFAULT_QRATIO_VALUE = 0.688f
    const val RO_HEADPHONE_DEFAULT_QRATIO_VALUE_OLD = 0.04f
    const val RO_ADVANCE_GRAPH_X_VALUE_MIN = 20
    const val RO_ADVANCE_GRAPH_X_VALUE_MAX = 20000
    /**
     * The Q and gain limits are Double values, while the Q defaults above are Float. Comparing the
     * two types needs an explicit conversion in Kotlin.
     */
    const val RO_ADVANCE_GRAPH_Q_VALUE_MIN = 0.04
    const val RO_ADVANCE_GRAPH_Q_VALUE_MAX = 7.95
    const val RO_ADVANCE_GRAPH_VALUE_MIN = -6.0
    const val RO_ADVANCE_GRAPH_VALUE_MAX = 6.0
    /**
     * The gain limits times this multiplier give the integer limits: 6.0 × 100 = 600 and -6.0 ×
     * 100 = -600. In the same way, a 2.5 gain gives 250.
     */
    const val RO_ADVANCE_GRAPH_CALCULATION_MLP = 100
    const val RO_QFACTOR_BY_CALCULATION = 32
    const val RO_ADVANCE_GRAPH_CALCULATION_MAX = 600 //value mean 6.00
    const val RO_ADVANCE_GRAPH_CALCULATION_MIN = -600 //value mean -6.00
    const val RO_COLOR_BLACK = 0
    const val RO_COLOR_WHITE = 1
    const val RO_COLOR_ARES = 5
    const val RO_COLOR_MC_DUCK = 4

    /**
     * The RO instance ids are microphone 0 and headphone 1.
     */
    const val RO_MICROPHONE_INSTANCE = 0
    const val RO_HEADPHONE_INSTANCE = 1

    const val RO_ROUTING_UNMUTE = 0

    /**
     * RO_ROUTING_DEFAULT has the same text as PROFILE_DEFAULT, and
     * RO_ROUTING_INPUT_PRESET_BLUETOOTH has the same text as BLUETOOTH.
     */
    const val RO_ROUTING_DEFAULT = "Default"
    const val RO_ROUTING_INPUT_PRESET_BLUETOOTH = "Bluetooth"
    const val RO_ROUTING_INPUT_PRESET_VOICE = "Voice"
    const val RO_ROUTING_INPUT_PRESET_MIC_OUT = "Mic Out"
    const val RO_ROUTING_OUTPUT_PRESET_STREAM_PORT = "Stream Port"

    //ro headset preferences
    const val PREF_RO_HEADSET_BALANCE_INFO_LEVEL = "PREF_RO_HEADSET_BALANCE_INFO_LEVEL"
    const val PREF_RO_HEADSET_BALANCE_LEFT_SOURCE = "PREF_RO_HEADSET_BALANCE_LEFT_SOURCE"
    const val PREF_RO_HEADSET_BALANCE_RIGHT_SOURCE = "PREF_RO_HEADSET_BALANCE_RIGHT_SOURCE"
    const val PREF_RO_HEADSET_BALANCE_VALUE = "PREF_RO_HEADSET_BALANCE_VALUE"
    const val PREF_RO_HEADSET_FREQUENCY_LIST = "PREF_RO_HEADSET_FREQUENCY_LIST"
    const val PREF_RO_HEADSET_GAIN_LIST = "PREF_RO_HEADSET_GAIN_LIST"
    const val PREF_RO_HEADSET_NOISEGATE_SELECTED_SOURCE = "PREF_RO_HEADSET_NOISEGATE_SELECTED_SOURCE"
    const val PREF_RO_HEADSET_NOISE_GATE_SOURCE_LIST = "PREF_RO_HEADSET_NOISE_GATE_SOURCE_LIST"
    const val PREF_RO_HEADSET_SIDETONE_SELECTED_SOURCE = "PREF_RO_HEADSET_SIDETONE_SELECTED_SOURCE"
    const val PREF_RO_HEADSET_SIDETONE_STEPS_SOURCE = "PREF_RO_HEADSET_SIDETONE_STEPS_SOURCE"
    const val PREF_RO_HEADSET_SWITCH_MODE_SELECTED_SOURCE = "PREF_RO_HEADSET_SWITCH_MODE_SELECTED_SOURCE"
    const val PREF_RO_HEADSET_VOLUME_SELECTED_SOURCE = "PREF_RO_HEADSET_VOLUME_SELECTED_SOURCE"
    const val PREF_RO_HEADSET_VOLUME_STEPS = "PREF_RO_HEADSET_VOLUME_STEPS"

    //yellow stone headset preferences
    const val PREF_YS_HEADSET_SELECTED_SOURCE = "PREF_YS_HEADSET_SELECTED_SOURCE"
    const val PREF_YS_HEADSET_VOLUME = "PREF_YS_HEADSET_VOLUME"
    const val PREF_YS_HEADSET_VOLUME_STEPS = "PREF_YS_HEADSET_VOLUME_STEPS"

    //ro  balance constants
    const val RO_BALANCE_GAME_AUDIO = 4
    const val RO_BALANCE_VOICE_AUDIO = 5

    /**
     * RO_NOISE_GATE_TOURNAMENT has the same text as ASTRO_TOURNAMENT, so the two match each other
     * in any string comparison.
     */
    const val RO_NOISE_GATE_HOME = "Home"
    const val RO_NOISE_GATE_NIGHT = "Night"
    const val RO_NOISE_GATE_OFF= "Off"
    const val RO_NOISE_GATE_TOURNAMENT = "Tournament"

    /**
     * These ObservableField holders are shared by the whole process. Layouts bound to them refresh
     * when set() stores a new value, because the field notifies its registered callbacks.
     */
    var batteryLevelValue: ObservableField<String> = ObservableField("")
    var headsetNameValue: ObservableField<String> = ObservableField("")
    /**
     * These range strings are written out by hand. They match the RO advance graph limits above,
     * but they do not follow them when those limits change.
     */
    var gain_range: String = "-6.0 - 6.0 dB"
    var qFactor_range: String = "0.04 - 7.95"
    var frequency_range: String = "20 - 20,000 Hz"
    var switchModeValue: ObservableField<String> = ObservableField("")
    /**
     * Both LiveData objects start as false. Observers get the current value when they become
     * active. setValue must run on the main thread, while postValue can be called from any thread.
     */
    var sppDiscoverDeviceValue : MutableLiveData<Boolean> = MutableLiveData(false)
    var removeDeviceValue: MutableLiveData<Boolean> = MutableLiveData(false)

    /**
     * Control starts as granted and not denied. These two flags are independent, so code that
     * reads them must treat each combination on its own terms.
     */
    var hasControlToDevice = true
    var hasControlDeniedToDevice = false
}

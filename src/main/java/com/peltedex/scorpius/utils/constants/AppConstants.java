/*
 * Collects the application's fixed values in a single class of static fields: string keys and
 * identifiers, locale codes, file and folder names, two regular expressions, durations and request
 * codes, list positions, and the integer codes for audio sources, routing, chaining, firmware
 * modules and device settings. Other classes read these fields directly; no method or instance
 * state sits between them. Most fields are static final literals, which Java treats as
 * compile-time constants and copies into each reading class, so a changed value reaches a reader
 * only once that reader is recompiled. The few fields without final, and the boxed NO_COLOR, are
 * instead read at run time. Many groups are small independent numberings, so equal numbers in
 * different groups share no meaning.
 */
package com.peltedex.scorpius.utils.constants;

/**
 * Final and holding only static fields, so nothing is gained by instantiating it and every read
 * goes straight to the class.
 */
public final class AppConstants {

    /**
     * Ends in a space so that plain concatenation yields a complete header value: BEARER +
     * "abc123" gives "Bearer abc123". Trimming this string would run the scheme and the token
     * together.
     */
    public static final String BEARER = "Bearer ";
    public static final String DEVICE_TYPE = "mobile";
    /**
     * Boolean compile-time constants: an if guarded by one is settled when the reading class is
     * compiled, and with false the guarded block may be dropped from that class entirely, so
     * flipping either flag takes effect only after every reader is rebuilt.
     */
    public static final boolean IS_LOGIN_ENABLED_HEADSET = false;
    public static final boolean IS_LOGIN_ENABLED_MIX_AMP_PRO = true;
    public static final String PREF_NAME = "astro_pref";
    public static final String CIRCLE_COLOR = "mCircleColor";
    public static final String CIRCLE_POINTER_COLOR = "mPointerColor";
    public static final String CIRCLE_POINTER_HALO_COLOR = "mPointerHaloColor";
    public static final String GET_ACCOUNT_INFO_FROM_WEB = "GetAccountInfo";
    public static final String GET_EQ_PROFILE_INFO = "GET_EQ_PROFILE_INFO";
    public static final String SEND_DEVICE_INFO_TO_WEB = "SendDeviceInfoToWeb";
    public static final int DEFAULT_SWIPE_BUTTON_WIDTH = 250;

    /**
     * Five lowercase identifiers. String.equals is case-sensitive, so TYPE_NAME further down,
     * whose text differs from APP_CARBONITE only by a capital first letter, is not equal to it;
     * equalsIgnoreCase would treat them as equal.
     */
    public static final String APP_BOONTAEVE = "boontaeve";
    public static final String APP_CARBONITE = "carbonite";
    public static final String APP_ROGUEONE = "rogueone";
    public static final String APP_SCORPIUS = "scorpius";
    public static final String APP_CARINA = "carina";
	/**
	 * Address-like strings whose repeated digit equals the matching source flag further down:
	 * "0:0:0:0" pairs with AUDIO_SOURCE_NONE = 0, "3:3:3:3" with AUDIO_SOURCE_USB_GAME = 3 and
	 * "4:4:4:4" with AUDIO_SOURCE_BLUETOOTH = 4. With four single-digit groups they can never
	 * match HEADSET_MAC_ADDRESS_RANGE_FILTER_EXPRESSION, which needs six two-character hex groups.
	 */
	public static final String AUDIO_SOURCE_NONE_MAC_ID = "0:0:0:0";
	public static final String AUDIO_SOURCE_AUX_MAC_ID = "1:1:1:1";
	public static final String AUDIO_SOURCE_USB_VOICE_MAC_ID = "2:2:2:2";
	public static final String AUDIO_SOURCE_USB_GAME_MAC_ID = "3:3:3:3";
	public static final String AUDIO_SOURCE_BLUETOOTH_MAC_ID = "4:4:4:4";



    //	Headset Constants
    public static final String GAME_MIC = "Game Mic";
    public static final String STREAM_MIC = "Stream Mic";
    public static final String STREAM_MIX = "Stream Mix";
    /**
     * Includes the leading dot, so it attaches straight to a bare name: "headset" +
     * ASSETS_FILE_FORMAT gives "headset.webp", and inserting another dot would double it.
     */
    public static final String ASSETS_FILE_FORMAT = ".webp";
    public static final String EQUALIZER = "Equalizer";
    public static final int EQ_FREQUENCY_BAND_RANGE = 12;
    public static final String HEADER = "header";
    public static final String HEADSET = "Headset";
    public static final String ASTRO_STUDIO = "ASTRO Studio";
    public static final String MAX = "MAX";
    public static final String ASTRO_GAMING = "ASTRO Gaming";
    public static final String ASTRO_MUSIC = "ASTRO Music";
    public static final String ASTRO_IMMERSIVE = "ASTRO Immersive";
    public static final String ASTRO_CUSTOM = "Custom";
    public static final String ASTRO_ADVANCED = "Advanced";
    public static final String ASTRO_PRO = "Astro Pro";
    public static final String ALL_BLUE = "All Blue";
    public static final String ALL_WHITE = "All White";
    public static final String A30_HEADSET = "A30 Headset";
    public static final String ASTRO_A40 = "Astro A40";
    public static final String AUX = "AUX";
    public static final String STREAM = "Stream";
    public static final String HIGH_RESOLUTION = "hr";
    public static final String LOW_RESOLUTION = "lr";
    /**
     * Uppercase two-letter region codes in the ISO 3166 form. java.util.Locale normalises the
     * country to uppercase, so these compare equal to Locale.getCountry() for the same region.
     * They pair with the lowercase LANGUAGE_ codes below, whose letters often differ: Greek is
     * "el" with "GR", Czech "cs" with "CZ", Swedish "sv" with "SE".
     */
    public static final String COUNTRY_THAI = "TH";
    public static final String COUNTRY_VIETNAMESE = "VN";
    /**
     * The two Chinese entries share LANGUAGE_CHINESE and differ only by region, giving new
     * Locale("zh", "TW") versus new Locale("zh", "CN"), whose toString() values are "zh_TW" and
     * "zh_CN".
     */
    public static final String COUNTRY_CHINESE_TRADITIONAL = "TW";
    public static final String COUNTRY_CHINESE_SIMPLIFIED = "CN";
    public static final String COUNTRY_GERMAN = "DE";
    public static final String COUNTRY_UKRAINIAN = "UA";
    public static final String COUNTRY_RUSSIAN = "RU";
    public static final String COUNTRY_POLISH = "PL";
    /**
     * Two regions against a single language code "pt", so the language alone cannot choose between
     * them; paired, they form the locales printed as "pt_BR" and "pt_PT".
     */
    public static final String COUNTRY_PORTUGUESE_Brazil = "BR";
    public static final String COUNTRY_PORTUGUESE_PORTUGAL = "PT";
    public static final String COUNTRY_SPANISH = "ES";
    public static final String COUNTRY_FRENCH = "FR";
    public static final String COUNTRY_ITALIAN = "IT";
    public static final String COUNTRY_TURKISH = "TR";
    public static final String COUNTRY_ROMANIAN = "RO";
    public static final String COUNTRY_CROATIAN = "HR";
    public static final String COUNTRY_GREEK = "GR";
    public static final String COUNTRY_SLOVENIAN = "SI";
    public static final String COUNTRY_SLOVAK = "SK";
    public static final String COUNTRY_HUNGARIAN = "HU";
    public static final String COUNTRY_SERBIAN_CODE = "RS";
    public static final String COUNTRY_KOREAN = "KR";
    public static final String COUNTRY_JAPANESE = "JP";
    public static final String COUNTRY_DUTSCH = "NL";
    public static final String COUNTRY_BULGARIAN = "BG";
    public static final String COUNTRY_ESTONIAN = "EE";
    public static final String COUNTRY_LATVIAN = "LV";
    public static final String COUNTRY_LITHUANIAN = "LT";
    public static final String COUNTRY_FINNISH = "FI";
    public static final String COUNTRY_NORWEGIAN = "NO";
    public static final String COUNTRY_SWEDISH = "SE";
    public static final String COUNTRY_DANISH = "DK";
    /**
     * The only region here with no LANGUAGE_ partner, while LANGUAGE_ARABIC and LANGUAGE_ENGLISH
     * have no COUNTRY_ partner, so code pairing the two lists cannot assume a one-to-one match.
     */
    public static final String COUNTRY_INDIA = "IN";
    public static final String COUNTRY_INDONESIAN = "ID";
    public static final String COUNTRY_CZECH = "CZ";
    /**
     * Lowercase ISO 639-1 codes in the form Locale.getLanguage() returns. Indonesian is held as
     * "id", while older Java releases report that language as "in" from getLanguage(), so a direct
     * comparison can depend on the runtime.
     */
    public static final String LANGUAGE_ARABIC = "ar";
    public static final String LANGUAGE_ENGLISH = "en";
    public static final String LANGUAGE_THAI = "th";
    public static final String LANGUAGE_VIETNAMESE = "vi";
    public static final String LANGUAGE_CHINESE = "zh";
    public static final String LANGUAGE_GERMAN = "de";
    public static final String LANGUAGE_UKRAINIAN = "uk";
    public static final String LANGUAGE_RUSSIAN = "ru";
    public static final String LANGUAGE_POLISH = "pl";
    public static final String LANGUAGE_PORTUGUESE = "pt";
    public static final String LANGUAGE_SPANISH = "es";
    public static final String LANGUAGE_FRENCH = "fr";
    public static final String LANGUAGE_ITALIAN = "it";
    public static final String LANGUAGE_TURKISH = "tr";
    public static final String LANGUAGE_ROMANIAN = "ro";
    public static final String LANGUAGE_CROATIAN = "hr";
    public static final String LANGUAGE_GREEK = "el";
    public static final String LANGUAGE_SLOVENIAN = "sl";
    public static final String LANGUAGE_SLOVAK = "sk";
    public static final String LANGUAGE_HUNGARIAN = "hu";
    public static final String LANGUAGE_SERBIAN_LATIN = "sr";
    public static final String LANGUAGE_KOREAN = "ko";
    public static final String LANGUAGE_JAPANESE = "ja";
    public static final String LANGUAGE_DUTSCH = "nl";
    public static final String LANGUAGE_BULGARIAN = "bg";
    public static final String LANGUAGE_ESTONIAN = "et";
    public static final String LANGUAGE_LATVIAN = "lv";
    public static final String LANGUAGE_LITHUANIAN = "lt";
    public static final String LANGUAGE_FINNISH = "fi";
    public static final String LANGUAGE_NORWEGIAN = "no";
    public static final String LANGUAGE_SWEDISH = "sv";
    public static final String LANGUAGE_DANISH = "da";
    public static final String LANGUAGE_INDONESIAN = "id";
    public static final String LANGUAGE_CZECH = "cs";
    /**
     * Same text as COUNTRY_CHINESE_SIMPLIFIED; either name yields the region "CN".
     */
    public static final String COUNTRY_CHINESE = "CN";
    /**
     * Same text as PREF_KEY_VOLUME, so within any one key space the two names reach a single entry
     * and cannot hold separate values.
     */
    public static final String VOLUME = "volume";
    public static final String CHAIN_NAME = "CHAIN_NAME";
    public static final String DELETED_CHAIN_NAME = "deletedChainName";
    public static final String UNBLOCK_USER_NAME = "unblockUserName";
    public static final String IS_MEMBER = "isMember";
    public static final String MEMBER_ID = "member_id";
    public static final String MEMBER_NAME = "member_name";
    public static final String TRY_AGAIN = "try_again";
    /**
     * Plain string keys: any lookup matches the text, not the constant name, and both the side
     * that stores a value and the side that reads it must use the same string for the value to be
     * found.
     */
    public static final String IS_FROM_FIRMWARE_UPDATE = "isFromFWUpdate";
    public static final String IS_FROM_SPLASH_SCREEN = "isFromSplashScreen";
    public static final String IS_FROM_HOME_SCCREEN = "isFromHomeScreen";
    public static final String IS_FROM_SELECT_DEVICE = "isFromSelectDevice";
    public static final String FROM_DEVICE_RECONNECT_SCREEN = "from_device_reconnect_screen";
    public static final String FROM_DEVICE_RESET = "from_device_reset";
    public static final String IS_FROM_HEADSET_SETTINGS = "isFromHeadsetSettings";
    public static final String IS_FROM_SETTINGS = "isFromSettings";
    public static final String IS_FROM_DELETE_CHAIN = "isFromDeleteChain";
    public static final String IS_FROM_UNBLOCK_USER = "isFromUnBlockUser";
    public static final String IS_FROM_DOWNLOAD_FIRMWARE = "isFromDownloadFirmwareActivity";
    public static final String WELCOME_SCREEN = "isFromWelcomeScreen";
    /**
     * Begin with a slash, unlike CRASH_REPORT_DIR, so string-appending one to a base path without
     * a trailing slash still gives one separator, while appending it to a path that already ends
     * in a slash gives two.
     */
    public static final String IMAGE_FOLDER_BLUE = "/AstroImages/Blue";
    public static final String IMAGE_FOLDER_WHITE = "/AstroImages/White";
    public static final String EQ_PROFILE_LIST = "EQ_List";
    public static final String NEW_EQ_PROFILE = "New_EQ_Profile";
    public static final int GAME_SOUND_POSITION = 0;
    /**
     * SOURCE_A and SOURCE_B line up with SOURCE_A_POSITION 0 and SOURCE_B_POSITION 1, and with the
     * SOURCE_A_MIXER and SOURCE_B_MIXER texts, keeping A before B in every form.
     */
    public static final String SOURCE_A = "A";
    public static final String SOURCE_B = "B";
    public static final int SOURCE_A_POSITION = 0;
    public static final int SOURCE_B_POSITION = 1;
    public static final int MAX_INPUT_SELECTION_LIMIT = 4;
    public static final String SOURCE_A_MIXER = "sourceA";
    public static final String SOURCE_B_MIXER = "sourceB";
    public static final int MUTE_USER = 0;
    public static final String MIXER_ID = "mixer_id";
    public static final int EQ_LIST_ITEMS = 1;
    public static final int FAQ_LAST_LIST_ITEM = 0;
    public static final int FAQ_LIST_ITEMS = 1;
    public static final int MULTIPLE_MIXER_SOURCE_LIST_ITEMS = 2;
    public static final int FEATURE_MIXER_SOURCE_LIST_ITEMS = 3;
    public static final String FIRMWARE_DOWNLOAD_FILE_NAME = "firmwareUpdate.zip";
    public static final String UUID = "UUID";
    public static final String FIRMWARE_DOWNLOAD_FOLDER_NAME = "/AstroFirmwareUpdates";
    public static final String FIRMWARE_START_UPDATE_TIME = "FIRMWARE_START_UPDATE_TIME";
    public static final String DOWNLOAD_FILE_PATH = "DOWNLOAD_FILE_PATH";
    public static final String DOWNLOAD_FILE_URL_PATH = "DOWNLOAD_FILE_URL_PATH";
    public static final String SHOP_LOGITECH_LINK = "https://www.logitechg.com/";
    public static final String IS_DEVICE_CONNECTED_TO_DAISY_CHAIN = "daisyChainIsConnected";
    public static final String FRAGMENT_ID = "FRAGMENT_ID";
    public static final String MESSAGE_TAG = "MESSAGE";
    public static final String BATTERY_DURATION = "BATTERY_DURATION";
    public static final String REQUEST_TAG = "REQUEST";
    public static final String RESPONSE_TAG = "RESPONSE";
    public static final String PROGRESS = "PROGRESS";
    /**
     * Anchored at both ends, so the whole string must be one address: the fixed first three
     * octets, a fourth octet from 20 to 28 (a literal 2, then a digit 0 to 8), then exactly two
     * more groups of two characters from 0-9 or A-F. Only uppercase hex passes:
     * "40:47:6A:25:0B:FF" matches, the same text in lowercase does not, and "40:47:6A:29:00:00"
     * fails on the fourth octet.
     */
    public static final String HEADSET_MAC_ADDRESS_RANGE_FILTER_EXPRESSION = "^(40:47:6A:[2][0-8](:[0-9A-F]{2}){2})$";
    public static final String SUCCESS = "SUCCESS";
    public static final String HEADSET_IMAGE = "headset";
    public static final String HEADSET_MICROPHONE_IMAGE = "headset_microphone";
    public static final String HEADSET_VOLUME_CONTROL_IMAGE = "volume_control";
    public static final String HEADSET_MULTI_SOURCE_MIXING_IMAGE = "headset_multi_source_mixing";
    public static final String HEADSET_GAME_VOICE_BALANCING_IMAGE = "headset_gaming_and_voice_balancing";
    public static final String HEADSET_SWITCHING_MODE_IMAGE = "headset_switching_modes";
    public static final String HEADSET_BLUETOOTH_CONTROL_IMAGE = "headset_bluetooth_control";
    public static final String HEADSET_PROFILE_EQ_IMAGE = "profile";
    /**
     * Shares 100 with DAISY_CHAIN_USER_SETTING_REQUEST_CODE and PERMISSION_REQUEST. Within one
     * result callback that receives more than one of them, the code alone cannot say which request
     * returned. Codes for results started from a fragment must fit in 16 bits, which every request
     * code here does.
     */
    public static final int ACTION_REQUEST_ENABLE_BLUETOOTH = 100;
    /**
     * Contiguous codes 0 to 3 in declaration order, so they can index a four-entry array or list
     * directly; inserting a new action between them would renumber the ones after it.
     */
    public static final int REMOVE_FROM_CHAIN = 0;
    public static final int BLOCK_FROM_CHAIN = 1;
    public static final int MAKE_HOST = 2;
    public static final int UNBLOCK_USER = 3;
    public static final int BASE_EQ_LEVEL = 5;
    public static final int EQ_BAND_VALUE_FOR_DIVIDE_AND_MULTIPLY = 10;
    public static final String IS_PROFILE_LIST_COLLAPSED = "is_profile_list_collapsed";
    public static final String MIXAMP_TOUCH_ENABLED = "isTouchEnabled";
    public static final String MIXAMP_LOCK_ENABLED = "lockEnabled";
    /**
     * Ascending thresholds 0, 10, 25, 50, 75: a level of 60, for example, is at or above
     * BATTERY_LEVEL_3 and below BATTERY_LEVEL_4.
     */
    public static final int BATTERY_LEVEL_EMPTY = 0;
    public static final int BATTERY_LEVEL_1 = 10;
    public static final int BATTERY_LEVEL_2 = 25;
    public static final int BATTERY_LEVEL_3 = 50;
    public static final int BATTERY_LEVEL_4 = 75;
    /**
     * Host and lock are both 1 and unlock is 0, so these values only make sense read against the
     * field they came from.
     */
    public static final int DAISY_CHAIN_HOST = 1;
    public static final int DAISY_CHAIN_LOCK = 1;
    public static final int DAISY_CHAIN_UNLOCK = 0;
    public static final String DATABASE_NAME = "astro_db";
    /**
     * The color codes 0, 1 and 10 are not contiguous, so they cannot index a three-entry array
     * directly; NO_COLOR, at -1, lies outside all three.
     */
    public static final int COLOR_WHITE = 0;
    public static final int COLOR_BLUE = 1;
    public static final int COLOR_BLACK = 10;
    /**
     * From here on, key strings: wherever one keys a stored value, only that exact, case-sensitive
     * text reads the value back, so renaming the constant is harmless but editing its string
     * leaves any value saved under the old text unreachable.
     */
    public static final String PREF_KEY_USER_ID = "PREF_KEY_USER_ID";
    public static final String PREF_KEY_AUTHORIZATION_TOKEN = "PREF_KEY_AUTHORIZATION_TOKEN";
    public static final String PREF_KEY_BT_MAC_ADDRESS = "PREF_KEY_BT_MAC_ADDRESS";
    public static final String PREF_KEY_MIXER = "mixer";
    public static final String PREF_KEY_VOLUME = "volume";
    public static final String PREF_KEY_MIXER_MIX_AMP = "PREF_KEY_MIXER_MIX_AMP";
    public static final String PREF_KEY_MIXER_MIX_AMP_PRO = "PREF_KEY_MIXER_MIX_AMP_PRO";
    public static final String PREF_KEY_MIXAMP_PRO_ACTIVE_WIFI_NETWORK = "PREF_KEY_MIXAMP_PRO_ACTIVE_WIFI_NETWORK";
    public static final String PREF_KEY_VOLUME_MIX_AMP = "PREF_KEY_VOLUME_MIX_AMP";
    public static final String PREF_KEY_VOLUME_MIX_AMP_PRO = "PREF_KEY_VOLUME_MIX_AMP_PRO";
    public static final String PREF_KEY_DAISYCHAIN_SETTING = "PREF_KEY_DAISYCHAIN_SETTING";
    public static final String PREF_KEY_SETUP_COMPLETE = "PREF_KEY_SETUP_COMPLETE";
    public static final String PREF_KEY_USER_LOGGED_IN = "PREF_KEY_USER_LOGGED_IN";
    public static final String PREF_KEY_ACTIVE_HEADSET_PROFILE = "PREF_KEY_ACTIVE_HEADSET_PROFILE";
    public static final String PREF_KEY_ACTIVE_EQ_HEADSET_PROFILE = "PREF_KEY_ACTIVE_EQ_HEADSET_PROFILE";
    public static final String PREF_KEY_ACTIVE_HEADSET_MIXER = "PREF_KEY_ACTIVE_HEADSET_MIXER";
    public static final String PREF_KEY_HEADSET_MIX_VALUE = "PREF_KEY_HEADSET_MIX_VALUE";
    public static final String PREF_KEY_MIXAMP_PROGRESS = "PREF_KEY_MIXAMP_PROGRESS";
    public static final String PREF_MIXAMP_KEY_EQ_TESTSOUND = "PREF_MIXAMP_KEY_EQ_TESTSOUND";
    public static final String PREF_MIXAMP_PRO_KEY_EQ_TESTSOUND = "PREF_MIXAMP_PRO_KEY_EQ_TESTSOUND";
    public static final String PREF_HEADSET_KEY_EQ_TESTSOUND = "PREF_HEADSET_KEY_EQ_TESTSOUND";
    public static final String BLUETOOTH_DEVICE_LIST = "Bluetooth_Device_List";
    public static final String PREV_BLUETOOTH_DEVICE_LIST = "Prev_Bluetooth_Device_List";
    public static final String BLUETOOTH_DEVICE = "Bluetooth_Device";
    public static final String BLUETOOTH_SELECT_SCREEN = "isFromSelectBluetoothSelectDevice";
    public static final String PREF_KEY_BLUETOOTH_DEVICE_NAME = "PREF_KEY_BLUETOOTH_DEVICE_NAME";
    public static final String PREF_KEY_ACTIVE_DEVICE_STATUS = "pref_key_active_device_status";
    public static final String PREF_KEY_BLUETOOTH_MIXAMP_PRO = "PREF_KEY_BLUETOOTH_MIXAMP_PRO";
    public static final String PREF_KEY_DAISYCHAIN_ENABLE_WiFi = "PREF_KEY_DAISYCHAIN_ENABLE_WiFi";
    /**
     * Constant name and text differ; lookups see only the text, so the name can change freely
     * while the text must stay. PREF_DEVICE_TYPE, PREF_IS_PROFILES_AT_FIRST_TIME,
     * PREF_KEY_FEEDBACK_SCREEN and PREF_DEVICE_HEIGHT likewise carry text unlike their names.
     */
    public static final String PREF_KEY_DONGLE_CONNECTED = "PREF_KEY_AVNERA_CONNECTED";
    public static final String PREF_DEVICE_TYPE = "PREF_KEY_DEVICE_TYPE";
    public static final String PREF_PRODUCT_TYPE = "PREF_PRODUCT_TYPE";
    public static final String PREF_KEY_AUTO_UPDATE = "PREF_KEY_AUTO_UPDATE";
    public static final String PREF_KEY_TONES_VALUE_HEADSET = "PREF_KEY_TONES_VALUE_HEADSET";
    public static final String PREF_KEY_CURRENT_HEADSET_FW_VERSION = "PREF_KEY_CURRENT_HEADSET_FW_VERSION";
    public static final String PREF_KEY_UPGRADE_HEADSET_FW_VERSION = "PREF_KEY_UPGRADE_HEADSET_FW_VERSION";
    public static final String PREF_KEY_CURRENT_MIXAMP_PRO_FW_VERSION = "PREF_KEY_CURRENT_MIXAMP_PRO_FW_VERSION";
    public static final String PREF_KEY_UPGRADE_MIXAMP_PRO_FW_VERSION = "PREF_KEY_UPGRADE_MIXAMP_PRO_FW_VERSION";
    public static final String PREF_KEY_CURRENT_HEADSET_HW_REVISION = "PREF_KEY_CURRENT_HEADSET_HW_REVISION";
    public static final String PREF_IS_PROFILES_AT_FIRST_TIME = "profiles_pref";
    public static final String PREF_KEY_TONES_STATE_HEADSET = "PREF_KEY_TONES_STATE_HEADSET";
    public static final String PREF_KEY_FEEDBACK_SCREEN = "PREF_KEY_RATING_RESPONSE";
    public static final String PREF_KEY_SHARE_ANALYTICS_DATA = "PREF_KEY_SHARE_ANALYTICS_DATA";
    public static final String PREF_KEY_FTI_DONE = "PREF_KEY_FTI_DONE";
    /**
     * Same text as MIXER_ID and ITEM_POSITION, so all three names reach one entry in any shared
     * key space and cannot carry different values at the same time.
     */
    public static final String PROFILE_ID = "mixer_id";
    /**
     * Values repeat across names here (1, 2 and 5 each appear more than once), and Java rejects
     * duplicate case labels, so a single switch can handle only one name per value.
     */
    public static final int APPLICATION_SETTINGS = 1;
    public static final int APPLICATION_SETTINGS_LANGUAGE = 1;
    public static final int ACCESSIBILITY_SETTINGS = 5;
    public static final int LANGUAGE_SETTINGS = 1;
    public static final int NOTIFICATION_SETTING = 2;
    public static final int PRIVACY_DISCLAIMER_SETTINGS = 3;
    public static final int SHARE_ANALYTICS_DATA_SETTINGS = 4;
    public static final int SUPPORT_SETTINGS = 2;
    public static final int SHOP_ASTRO = 3;
    public static final int SUBMIT_FEEDBACK = 7;
    public static final int TAKE_THE_TOUR = 14;
    public static final int LOG_IN = 5;
    public static final int CONNECT_SERVICES = 4;
    public static final int LOG_OUT = 8;
    public static final int AUTO_RECONNECT_POSITION = 1;
    public static final int REMOTE_MANAGEMENT_POSITION = 2;
    public static final int SLEEP_MODE_POSITION_IN_HEADSET_DEVICE_SETTING = 2;
    public static final int TONE_POSITION_IN_HEADSET_DEVICE_SETTING = 3;
    /**
     * Headset settings run from 0 to 10, but HEADSET_SETTINGS_AUTO_UPDATE and
     * HEADSET_SETTINGS_SLEEP_MODE are both 2, so one switch cannot carry case labels for both
     * names.
     */
    public static final int HEADSET_SETTINGS = 0;
    public static final int HEADSET_SETTINGS_NAME = 0;
    public static final int HEADSET_SETTINGS_FIRMWARE_UPDATE = 1;
    public static final int HEADSET_SETTINGS_AUTO_UPDATE = 2;
    public static final int HEADSET_SETTINGS_SLEEP_MODE = 2;
    public static final int HEADSET_SETTINGS_NOTIFICATIONS = 3;
    public static final int HEADSET_SETTINGS_BLUETOOTH = 4;
    public static final int HEADSET_SETTINGS_DOLBY = 5;
    public static final int HEADSET_SETTINGS_DAISY_CHAIN = 6;
    public static final int HEADSET_SETTINGS_PHANTOM_POWER_WARNING = 7;
    public static final int HEADSET_SETTINGS_TONES = 8;
    public static final int HEADSET_SETTINGS_RESET = 9;
    public static final int HEADSET_SETTINGS_LED_BRIGHTNESS = 10;
    /**
     * Three tone states: 0 off, 1 on, and 2 for the partial state.
     */
    public static final int HEADSET_TONE_STATE_DISABLE = 0;
    public static final int HEADSET_TONE_STATE_ENABLE = 1;
    public static final int HEADSET_TONE_STATE_PARTIALLY_ENABLE = 2;
    public static final int SLEEP_MODE_TIMER_0 = 0;
    public static final int SLEEP_MODE_TIMER_15 = 15;
    public static final int SLEEP_MODE_TIMER_30 = 30;
    public static final String HEADSET_PROFILE_ID = "headset_profile_id";
    public static final String NEW_HEADSET_PROFILE = "new_headset_profile";
    public static final String HEADSET_PROFILE_NAME = "headset_profile_name";
    public static final String HEADSET_EQ_PROFILE_COUNT = "headset_eq_profile_count";
    /**
     * Two caps of 10; MAX_EQ_PROFILE further down is a separate cap of 16 with no link to these.
     */
    public static final int HEADSET_MAX_EQ_PROFILE = 10;
    public static final int HEADSET_MAX_PROFILE = 10;
    public static final String CURRENT_PRODUCT = "current_product";
    public static final String CREATE_NEW_CHAIN = "create_new_chain";
    public static final String DAISY_CHAIN = "daisy_chain";
    public static final String DAISY_CHAIN_COUNT = "daisy_chain_count";
    public static final String DAISY_CHAIN_IS_HOST_VIEW = "daisy_chain_is_host_view";
    public static final String DAISY_CHAIN_DETAILS = "daisy_chain_details";
    public static final String DAISY_CHAIN_LIST_POSITION = "daisy_chain_list_position";
    public static final String DAISY_CHAIN_DEVICE_ID = "daisy_chain_device_id";
    public static final String IS_NEW_DEVICE = "isNewDevice";
    /**
     * Defaults held as the text "0", not as numbers, so they compare with equals against other
     * version strings.
     */
    public static final String DEFAULT_HEADSET_FIRMWARE_VERSION = "0";
    public static final String DEFAULT_MIXAMP_PRO_FIRMWARE_VERSION = "0";
    public static final int FRAGMENT_ONE = 1;
    public static final int FRAGMENT_TWO = 2;
    public static final int FRAGMENT_THREE = 3;
    public static final int FRAGMENT_FOUR = 4;
    public static final int FRAGMENT_FIVE = 5;
    public static final int FRAGMENT_SIX = 6;
    public static final int FRAGMENT_SEVEN = 7;
    public static final int FRAGMENT_EIGHT = 8;
    /**
     * Microphone profile codes, internal 0 and boom 1; the BOOM and INTERNAL preference key groups
     * further down hold separate values for each of the two.
     */
    public static final int MICROPHONE_INTERNAL_PROFILE = 0;
    public static final int MICROPHONE_BOOM_PROFILE = 1;
    public static final int PROFILES_NEW_PROFILE_LAST_LIST_ITEM = 0;
    public static final int PROFILES_LIST_ITEMS = 1;
    public static final int NEW_PROFILE_LIST_ITEM = 0;
    public static final int PROFILE_LIST_ITEM = 1;
    public static final int MAX_EQ_PROFILE = 16;
    public static final int EQ_NEW_PROFILE_LAST_LIST_ITEM = 0;
    /**
     * Relative path with no leading slash, unlike IMAGE_FOLDER_BLUE and
     * FIRMWARE_DOWNLOAD_FOLDER_NAME. new File(parent, CRASH_REPORT_DIR) supplies the separator
     * itself, while plain string concatenation with a parent path would not.
     */
    public static final String CRASH_REPORT_DIR = "Astro/logs";
    /**
     * The suffixes and extension chain by concatenation: "report" + CRASH_SUFFIX + FILE_EXTENSION
     * gives "report_crash.txt", and with EXCEPTION_SUFFIX gives "report_exception.txt".
     */
    public static final String CRASH_SUFFIX = "_crash";
    public static final String EXCEPTION_SUFFIX = "_exception";
    public static final String FILE_EXTENSION = ".txt";
    public static final String HEADSET_PROFILE = "HEADSET_PROFILE";
    public static final String EQ_PROFILE = "EQ_Profile";
    public static final String TYPE_NAME = "Carbonite";
    /**
     * These image names include their .png extension, unlike the extensionless HEADSET_ image
     * names above.
     */
    public static final String MICROPHONE_IMAGE = "microphone.png";
    public static final String MIXING_SOURCES_IMAGE = "source_selection.png";
    public static final String EQ_PROFILE_IMAGE = "eq_profile.png";
    public static final String THUMBSTICK_IMAGE = "thumbstick.png";
    public static final String CARINA_EQ_PROFILE_IMAGE = "carina_eq_profile.png";
    public static final String CARINA_MICROPHONE_IMAGE = "carina_microphone.png";
    public static final String CARINA_MIXING_SOURCE_IMAGE = "carina_mixing_source.png";
    public static final String CARINA_MODULE_IMAGE = "carina_module.png";
    public static final String CARINA_PHANTOM_POWER_IMAGE = "carina_phantom_power.png";
    public static final String CARINA_SOURCE_SELECTION_IMAGE = "carina_source_selection.png";
    public static final String CARINA_WELCOME_IMAGE = "carina_welcome.png";
    public static final String EQ_IDENTIFIER = "eq_identifier";
    public static final String EQ_PROFILE_NAME = "eq_profile_name";
    public static final String NEXT_NEW_PROFILE_ID = "Next_New_Profile_Id";
    /**
     * Each module string opens one of the three file names below: "data" begins
     * FW_UPDATE_DATA_FILE, "params" FW_UPDATE_PARAM_FILE and "tabor" FW_UPDATE_TABOR_FILE.
     */
    public static final String FW_UPDATE_DATA_STRING = "data";
    public static final String FW_UPDATE_TABOR_STRING = "tabor";
    public static final String FW_UPDATE_PARAM_STRING = "params";
    /**
     * Device types 1 and 2; HEADSET_TYPE further down is 3, a separate numbering that does not
     * equal DEVICE_TYPE_HEADSET.
     */
    public static final int DEVICE_TYPE_HEADSET = 1;
    public static final int DEVICE_TYPE_MIXAMP = 2;
    public static final String MIXER_SOURCE_POSITION = "position";
    public static final String MIXER_SOURCE_TITTLE = "tittle";
    public static final String MIXER_SOURCE_NONE = "None";
    public static final String MIXER_SOURCE_PROFILE1 = "mixerSource1";
    public static final String MIXER_SOURCE_PROFILE2 = "mixerSource2";
    public static final String SOURCE_SELECTION_IMAGE = "mixing_sources.png";
    public static final String SOURCE_A_PERCENTAGE = "sourceAPercentage";
    public static final String SOURCE_B_PERCENTAGE = "sourceBPercentage";
    public static final String ONBOARDING_SETUP_COMPLETE_VALUE = "Setup Complete";
    public static final String ONBOARDING_ANALYTICS_SHARE_YES = "Yes";
    public static final String ONBOARDING_ANALYTICS_SHARE_NO = "No";
    public static final String IS_ACTIVE = "isActive";
    public static final String ON_DEVICE_DISCONNECTED = "OnDeviceDisconnected";
    /**
     * Success is 0 and error 1, so any nonzero result code reads as the error value.
     */
    public static final int FW_DFU_ERROR = 1;
    public static final int FW_DFU_SUCCESS = 0;
    /**
     * Module codes 1 to 3, one per partition counted by NO_OF_DFU_PARTITION = 3; PARAM and DATA
     * pair by name with the params and data files below.
     */
    public static final int FW_PARAM_MODULE = 1;
    public static final int FW_DATA_MODULE = 2;
    public static final int FW_APPLICATION_MODULE = 3;
    /**
     * Every file name ends in ".cfs.bin.dfu", with the module string as its first part.
     */
    public static final String FW_UPDATE_DATA_FILE = "data.cfs.bin.dfu";
    public static final String FW_UPDATE_PARAM_FILE =  "params.cfs.bin.dfu";
    public static final String FW_UPDATE_TABOR_FILE =  "tabor.cfs.bin.dfu";
    /**
     * Negative, so it can never equal any of the module codes 1 to 3.
     */
    public static final int NO_FW_SET_DATA_REQUEST = -1;
    /**
     * Two pairs of names over the same values 0 and 1: TRANSMITTOR_MODE_CONSOLE equals the
     * 1-valued name above it and TRANSMITTOR_MODE_PC the 0-valued one.
     */
    public static final int TRANSMITTOR_MODE_NON_XBOX = 0;
    public static final int TRANSMITTOR_MODE_XBOX = 1;
    public static final int TRANSMITTOR_MODE_CONSOLE = 1;
    public static final int TRANSMITTOR_MODE_PC = 0;
    public static final int NO_OF_FREQUENCY_BANDS = 5;
    /**
     * A boxed Integer, so unlike the int fields it is not a compile-time constant and cannot serve
     * as a switch case label. Comparing it with an int unboxes it first, so NO_COLOR == -1 is
     * true.
     */
    public static final Integer NO_COLOR = -1;
    /**
     * These fields lack final, so readers see them at run time rather than as inlined copies, and
     * an assignment anywhere changes the value every later reader sees.
     */
    public static long BATTERY_CHECK_TIMER = 30;
    /**
     * Device volume spans 0 to 31 inclusive, 32 steps in all.
     */
    public static int HEADSET_MAX_DEVICE_VOLUME = 31;
    public static int HEADSET_MIN_DEVICE_VOLUME = 0;
    public static int HEADSET_MUTE_STATUS = 1;
    public static int HEADSET_UNMUTE_STATUS = 0;
    /**
     * A top mix value of 20, equal to MIX_AMP_PRO_MAXIMUM_MIX_VALUE further down; the two are
     * separate fields, so changing one leaves the other as it is.
     */
    public static int HEADSET_MAXIMUM_MIX_VALUE = 20;

    public static final int AUDIO_SOURCE_NONE_MIXER = 0;
    /**
     * The states start at 1, so an int field left at its default of 0 matches none of them.
     */
    public static final int BLUETOOTH_STATE_CONNECTED = 1;
    public static final int BLUETOOTH_STATE_AVAILABLE = 2;
    public static final int BLUETOOTH_STATE_READY_TO_CONNECT = 3;
    public static final int BLUETOOTH_STATE_NOT_CONNECTED = 4;


    // Audio source flags
    public static final int AUDIO_SOURCE_NONE = 0;
    /**
     * Together with AUDIO_SOURCE_USB_VOICE = 2 a few lines below, these flags cover 0 to 4 once
     * each, matching the repeated digit in the address strings near the top of the class.
     */
    public static final int AUDIO_SOURCE_AUX = 1;
    public static final int AUDIO_SOURCE_USB_GAME = 3;
    public static final int AUDIO_SOURCE_BLUETOOTH = 4;

    /**
     * Mixer numbering is its own scale: aux is 1 as a flag but 2 here, Bluetooth 4 as a flag but 1
     * here, so passing a flag where a mixer value is expected selects a different source.
     * AUDIO_SOURCE_AUX_MIXER and AUDIO_SOURCE_USB_VOICE share 2.
     */
    public static final int AUDIO_SOURCE_AUX_MIXER = 2;
    public static final int AUDIO_SOURCE_BLUETOOTH_MIXER = 1;
    public static final int AUDIO_SOURCE_USB_VOICE = 2;




    /**
     * Ten IDs, each value from 1 to 10 used once, with NONE_SOURCE_ID last at 10. PC audio is 6
     * and PC voice 7 here, while in the AUDIO_SOURCE_PC_ codes below voice is 4 and audio 5, so
     * the two kinds swap order between the sets.
     */
    public static final int XBOX_GAME_ID = 2;
    public static final int XBOX_AUDIO_ID = 3;
    public static final int XBOX_VOICE_ID = 4;
    public static final int PC_GAME_ID = 5;
    public static final int PC_VOICE_ID = 7;
    public static final int PC_AUDIO_ID = 6;
    public static final int PLAYSTATION_ID = 1;
    public static final int THREE_FIVE_MM_ID = 8;
    public static final int ALEC_IPHONE_ID = 9;
    public static final int NONE_SOURCE_ID = 10;

    /**
     * A second numbering for similar sources, running 3 to 9. It reuses 3 and 4 from the flags
     * above and 5 and 6 with AUDIO_SOURCE_HEADSET and AUDIO_SOURCE_HDMI, so values from these
     * groups cannot share one switch.
     */
    public static final int AUDIO_SOURCE_PC_GAME = 3;
    public static final int AUDIO_SOURCE_PC_AUDIO = 5;
    public static final int AUDIO_SOURCE_PC_VOICE = 4;

    public static final int AUDIO_SOURCE_XBOX_GAME = 6;
    public static final int AUDIO_SOURCE_XBOX_VOICE = 7;
    public static final int AUDIO_SOURCE_XBOX_AUDIO = 8;

    public static final int AUDIO_SOURCE_PLAYSTATION = 9;
    public static final int AUDIO_SOURCE_HEADSET = 5;
    public static final int AUDIO_SOURCE_HDMI = 6;


    /**
     * Two type codes, USB 1 and aux 2.
     */
    public static final int AUX_TYPE = 2;

    public static final int USB_TYPE = 1;


    /**
     * Disabled 0 and enabled 1; NO_RATING at -1 lies outside that pair.
     */
    public static final int STATE_DISABLED = 0;
    public static final int STATE_ENABLED = 1;
    public static final int NO_RATING = -1;
    /**
     * Two separate index sets, 0 to 6 and 0 to 4; the mixer is 2 in the first and 1 in the second,
     * so an index from one set does not carry over to the other.
     */
    public static final int MIXAMP_PROFILES = 0;
    public static final int MIXAMP_ROUTING = 1;
    public static final int MIXAMP_MIXER = 2;
    public static final int MIXAMP_MICROPHONE = 3;
    public static final int MIXAMP_EQUALIZER = 4;
    public static final int MIXAMP_MODULES = 5;
    public static final int MIXAMP_VIDEO = 6;

    public static final int MIXAMP_PRO_ROUTING = 0;
    public static final int MIXAMP_PRO_MIXER = 1;
    public static final int MIXAMP_PRO_MICROPHONE = 2;
    public static final int MIXAMP_PRO_EQPROFILE = 3;
    public static final int MIXAMP_PRO_DAISY_CHAIN = 4;

    public static final String HEADSET_MIX_BALANCE_EXTRA = "headset_mix_balance";

    public static final String MIX_AMP_MIXER = "MIX_AMP_MIXER";
    public static final String SELECTED_DEVICE = "selected_device";
    /**
     * Player codes 1 and 2 and media source codes 1 to 3; none uses 0, so an int left at its
     * default matches none of them.
     */
    public static final int EXO_PLAYER = 2;
    public static final int MEDIA_PLAYER = 1;
    public static final int MEDIA_SOURCE_RAW_ASSETS = 1;
    public static final int MEDIA_SOURCE_LOCAL_URI = 2;
    public static final int MEDIA_SOURCE_HTTP_URL = 3;
    /**
     * Numbering does not follow declaration order: microphone 0, EQ profile 1, mixer 2.
     */
    public static final int HEADSET_EQPROFILE = 1;
    public static final int HEADSET_MICROPHONE = 0;
    public static final int HEADSET_MIXER = 2;

    public static final String MIX_AMP_PRO_ROUTING_TYPE = "MIX_AMP_PRO_ROUTING_TYPE";
    public static final String MIX_AMP_PRO_ROUTING_SOURCE_NAME = "MIX_AMP_PRO_ROUTING_SOURCE_NAME";

    //    Microphone Constants
    public static final String MIXAMP_MICROPHONE_SOURCE_NAME = "mixampMicrophoneSourceName";
    public static final String MIXAMP_MICROPHONE_SOURCE_TYPE = "mixampMicrophoneSourceType";
    /**
     * Source types 1 and 3 to 7; no constant in this group takes 2.
     */
    public static final int SOURCE_TYPE_PHANTOM = 1;
    public static final int SOURCE_TYPE_HEADSET = 4;
    public static final int SOURCE_TYPE_PC_CHAT = 3;
    public static final int SOURCE_TYPE_ASTRO_A40 = 5;
    public static final int SOURCE_TYPE_ASTRO_A50 = 6;
    public static final int SOURCE_TYPE_ASTRO_A30 = 7;
    public static final String MIXAMP_MICROPHONE_SOURCE_TYPE_ICON = "sourceIcon";

    /**
     * MIXAMP_MICROPHONE_POSITION shares the text "position" with MIXER_SOURCE_POSITION, and
     * MIXAMP_MICROPHONE_IS_ACTIVE shares "isActive" with IS_ACTIVE, so each pair reaches one entry
     * in a shared key space.
     */
    public static final String MIXAMP_MICROPHONE_CATOGORY = "category";
    public static final String MIXAMP_MICROPHONE_POSITION = "position";
    public static final String MIXAMP_MICROPHONE_SIDETONE = "sidetone";
    public static final String MIXAMP_MICROPHONE_NOISEGATE = "noiseGate";
    public static final String MIXAMP_MICROPHONE_VOLTAGE = "voltage";
    public static final String MIXAMP_MICROPHONE_IS_PHANTOM = "phantom";
    public static final String MIXAMP_MICROPHONE_IS_ACTIVE = "isActive";


    public static final String ITEM_POSITION = "mixer_id";



    /**
     * Inputs 0 to 7 and outputs 0 to 3 overlap, so a code only has meaning together with the
     * direction codes below, input 1 or output 2: 0 is the USB-C game input in one table and the
     * USB-C stream output in the other.
     */
    public static final int ROUTING_INPUT_SOURCE_USB_C_GAME = 0;
    public static final int ROUTING_INPUT_SOURCE_USB_C_VOICE = 1;
    public static final int ROUTING_INPUT_SOURCE_HDMI_IN = 2;
    public static final int ROUTING_INPUT_SOURCE_3_5_AUX = 3;
    public static final int ROUTING_INPUT_SOURCE_3_5_MIC_IN = 4;
    public static final int ROUTING_INPUT_SOURCE_CAT_5_DAISY_CHAIN = 5;

    public static final int ROUTING_INPUT_SOURCE_WHITE_NOISE = 6;

    public static final int ROUTING_INPUT_SOURCE_ALEC_IPHONE = 7;

    public static final int ROUTING_OUTPUT_SOURCE_USB_C_STREAM = 0;
    public static final int ROUTING_OUTPUT_SOURCE_3_5_HEADSET = 1;
    public static final int ROUTING_OUTPUT_SOURCE_3_5_STREAM = 2;
    public static final int ROUTING_OUTPUT_SOURCE_3_5_AUX = 3;

    /**
     * Agrees with the audio source flags at 0, 1 and 4, but 2 and 3 name different sources here
     * than USB_VOICE and USB_GAME do there.
     */
    public static final int ROUTING_SOURCE_NONE = 0;
    public static final int ROUTING_SOURCE_AUX = 1;
    public static final int ROUTING_SOURCE_MAC = 2;
    public static final int ROUTING_SOURCE_WIRELESS = 3;
    public static final int ROUTING_SOURCE_BLUETOOTH = 4;

    public static final int MIX_AMP_PRO_ROUTING_INPUT_AUDIO_SOURCE = 1;
    public static final int MIX_AMP_PRO_ROUTING_OUTPUT_AUDIO_SOURCE = 2;

    //    Daisy Chain Constants
    public static final int DAISY_CHAIN_MODE_NETWORK_ITEM = 0;
    public static final int DAISY_CHAIN_MODE_NETWORK_LAST_ITEM = 1;
    public static final String INTENT_DAISY_CHAIN_MODE_NETWORK_POSITION = "DAISY_CHAIN_MODE_NETWORK_POSITION";
    public static final String INTENT_DAISY_CHAIN_MODE_LABEL = "DAISY_CHAIN_MODE_LABEL";
    public static final String INTENT_IS_LAN_DAISY_CHAIN_MODE = "IS_LAN_DAISY_CHAIN_MODE";

    /**
     * Lowercase action words; equals against them is case-sensitive, so "Create" does not match.
     */
    public static final String USER_ACTION_CREATE = "create";
    public static final String USER_ACTION_DELETE = "delete";
    public static final String USER_ACTION_JOIN = "join";
    public static final String USER_ACTION_LEAVE = "leave";
    public static final String USER_COUNT = "user_count";

    public static final int PREEMPT_MODE_DISABLED = 0;
    public static final int PREEMPT_MODE_ENABLED = 1;

    /**
     * A count of 4 matching presets 0 to 3, so a loop from 0 while below the count visits each
     * preset exactly once.
     */
    public static final int MIX_AMP_PRO_NUMBER_OF_EQ_PRESET = 4;
    public static final int MIX_AMP_PRO_EQ_PRESET_0 = 0;
    public static final int MIX_AMP_PRO_EQ_PRESET_1 = 1;
    public static final int MIX_AMP_PRO_EQ_PRESET_2 = 2;
    public static final int MIX_AMP_PRO_EQ_PRESET_3 = 3;
    public static final int MIX_AMP_PRO_DEFAULT_MIX_PERCENTAGE = 50;
    /**
     * Microphone EQ base level and band range are both 7, separate from BASE_EQ_LEVEL and
     * EQ_FREQUENCY_BAND_RANGE above.
     */
    public static final int MIX_AMP_PRO_BASE_MICROPHONE_EQ_LEVEL = 7;
    public static final int MIX_AMP_PRO__MICROPHONE_EQ_FREQUENCY_BAND_RANGE = 7;

    /**
     * Chain size bounds run from 2 to 13 inclusive.
     */
    public static final int DAISY_CHAIN_MINIMUM_USER_LIMIT = 2;
    public static final int DAISY_CHAIN_USER_LIMIT = 13;
    public static final String MIXING_SOURCE_MODEL = "MIXING_SOURCE_MODEL";
    public static final String MIXING_SOURCE_MODEL_POSITION = "MIXING_SOURCE_MODEL_POSITION";
    public static final int DAISY_CHAIN_USER_SETTING_REQUEST_CODE = 100;
    public static final String DAISY_CHAIN_USER_SETTING_RETURN_FLAG = "DAISY_CHAIN_USER_SETTING_RETURN_FLAG";
    /**
     * 101 and 102 follow the shared 100, so the two save flows each get a code of their own.
     */
    public static final int SAVE_PROFILE_REQUEST_CODE = 101;
    public static final int SAVE_EQ_PROFILE_REQUEST_CODE = 102;

    //    Microphone Constants
    public static final int MICROPHONE_DEFAULT_TEST_MIC_PROGRESS = 70;
    public static final int MICROPHONE_DEFAULT_HIGH_PASS_FILTER_VALUE = 0;
    /**
     * Four noise gate levels, 0 to 3.
     */
    public static final int NOISE_GATE_LEVEL_0 = 0;
    public static final int NOISE_GATE_LEVEL_1 = 1;
    public static final int NOISE_GATE_LEVEL_2 = 2;
    public static final int NOISE_GATE_LEVEL_3 = 3;


    public static final int NO_OF_DFU_PARTITION = 3;
    /**
     * Name limit 16 and password limit 32; the password bound equals the upper bound of the {4,32}
     * quantifier in DAISY_CHAIN_PASSWORD_REGEX.
     */
    public static final int DAISY_CHAIN_MAX_NAME_LENGTH = 16;
    public static final int DAISY_CHAIN_MAX_PASSWORD_LENGTH = 32;
    public static final int DAISY_CHAIN_MODE_REQUEST = 2000;
    public static final String DAISY_CHAIN_PASSWORD = "4XY2";
    /**
     * Accepts only ASCII letters and digits, 4 to 32 of them. Only the start is anchored:
     * String.matches and Matcher.matches must cover the whole input, so "ab12" passes while "ab1"
     * and "ab12!" fail, but Matcher.find or lookingAt accept any input that begins with four such
     * characters, "ab12!" included.
     */
    public static final String DAISY_CHAIN_PASSWORD_REGEX = "^[a-zA-Z0-9]{4,32}";
//    DAISYCHAIN LIST AND SETTINGS

    public static final int DAISY_CHAIN_ITEM = 4;
    public static final int DAISY_CHAIN_NEW_ITEM = 5;


    public static final String PREF_IS_MIXER_LIST_AT_FIRST_TIME = "IS_MIXER_LIST_AT_FIRST_TIME";
    /**
     * Durations as plain ints with no unit in their names; BLE_SCAN_PERIOD and BLE_SCAN_TIMEOUT
     * share 15000, and SEARCH_LOADER_PERIOD at 150 is a hundredth of that.
     */
    public static final int CHECK_DFU_TIMER = 3000;
    public static final int BLE_SCAN_PERIOD = 15000;
    public static final int BLE_SCAN_TIMEOUT = 15000;
    public static final int SEARCH_LOADER_PERIOD = 150;
    public static final int SPLASH_SCREEN_TIME_OUT = 4500;
    public static final int DELETE_HEADSET_DATA_TIMER = 2000;

    public static final String MIXAMP_PARENT = "PARENT";

    public static final int FIRST_HEADSET_FEATURE_PROFILE = 0;
    public static final int HEADSET_TYPE = 3;
    public static int MIX_AMP_PRO_MAXIMUM_MIX_VALUE = 20;

    /**
     * Nine boom-profile keys and nine internal-profile keys: three settings each, every setting as
     * a plain key plus two suffixed variants. The ID keys order their words differently between
     * groups (ID_SELECTION for boom, SELECTION_ID for internal), so their texts cannot be built
     * from one shared pattern.
     */
    public static final String PREF_KEY_BOOM_PROFILE_SIDE_TONE_PROGRESS = "PREF_KEY_BOOM_PROFILE_SIDE_TONE_PROGRESS";
    public static final String PREF_KEY_BOOM_PROFILE_SIDE_TONE_PROGRESS_MIXAMP = "PREF_KEY_BOOM_PROFILE_SIDE_TONE_PROGRESS_MIXAMP";
    public static final String PREF_KEY_BOOM_PROFILE_SIDE_TONE_PROGRESS_MIXAMP_PRO = "PREF_KEY_BOOM_PROFILE_SIDE_TONE_PROGRESS_MIXAMP_PRO";
    public static final String PREF_KEY_BOOM_PROFILE_NOISE_GATE_SELECTION = "PREF_KEY_BOOM_PROFILE_NOISE_GATE_SELECTION";
    public static final String PREF_KEY_BOOM_PROFILE_NOISE_GATE_SELECTION_MIXAMP = "PREF_KEY_BOOM_PROFILE_NOISE_GATE_SELECTION_MIXAMP";
    public static final String PREF_KEY_BOOM_PROFILE_NOISE_GATE_SELECTION_MIXAMP_PRO = "PREF_KEY_BOOM_PROFILE_NOISE_GATE_SELECTION_MIXAMP_PRO";
    public static final String PREF_KEY_BOOM_PROFILE_NOISE_GATE_ID_SELECTION = "PREF_KEY_BOOM_PROFILE_NOISE_GATE_ID_SELECTION";
    public static final String PREF_KEY_BOOM_PROFILE_NOISE_GATE_ID_SELECTION_MIXAMP = "PREF_KEY_BOOM_PROFILE_NOISE_GATE_ID_SELECTION_MIXAMP";
    public static final String PREF_KEY_BOOM_PROFILE_NOISE_GATE_ID_SELECTION_MIXAMP_PRO = "PREF_KEY_BOOM_PROFILE_NOISE_GATE_ID_SELECTION_MIXAMP_PRO";
    public static final String PREF_KEY_INTERNAL_PROFILE_SIDE_TONE_PROGRESS = "PREF_KEY_INTERNAL_PROFILE_SIDE_TONE_PROGRESS";
    public static final String PREF_KEY_INTERNAL_PROFILE_SIDE_TONE_PROGRESS_MIXAMP = "PREF_KEY_INTERNAL_PROFILE_SIDE_TONE_PROGRESS_MIXAMP";
    public static final String PREF_KEY_INTERNAL_PROFILE_SIDE_TONE_PROGRESS_MIXAMP_PRO = "PREF_KEY_INTERNAL_PROFILE_SIDE_TONE_PROGRESS_MIXAMP_PRO";
    public static final String PREF_KEY_INTERNAL_PROFILE_NOISE_GATE_SELECTION = "PREF_KEY_INTERNAL_PROFILE_NOISE_GATE_SELECTION";
    public static final String PREF_KEY_INTERNAL_PROFILE_NOISE_GATE_SELECTION_MIXAMP = "PREF_KEY_INTERNAL_PROFILE_NOISE_GATE_SELECTION_MIXAMP";
    public static final String PREF_KEY_INTERNAL_PROFILE_NOISE_GATE_SELECTION_MIXAMP_PRO = "PREF_KEY_INTERNAL_PROFILE_NOISE_GATE_SELECTION_MIXAMP_PRO";
    public static final String PREF_KEY_INTERNAL_PROFILE_NOISE_GATE_SELECTION_ID = "PREF_KEY_INTERNAL_PROFILE_NOISE_GATE_SELECTION_ID";
    public static final String PREF_KEY_INTERNAL_PROFILE_NOISE_GATE_SELECTION_ID_MIXAMP = "PREF_KEY_INTERNAL_PROFILE_NOISE_GATE_SELECTION_ID_MIXAMP";
    public static final String PREF_KEY_INTERNAL_PROFILE_NOISE_GATE_SELECTION_ID_MIXAMP_PRO = "PREF_KEY_INTERNAL_PROFILE_NOISE_GATE_SELECTION_ID_MIXAMP_PRO";

    public static final String PREF_KEY_BOOM_MIC_CONNECTED = "PREF_KEY_BOOM_MIC_CONNECTED";

    public static final String PREF_KEY_DATE_AND_TIME = "PREF_KEY_DATE_AND_TIME";


    public static final String PREF_KEY_HEADSET_UUID_FW_SYNC = "PREF_KEY_HEADSET_UUID_FW_SYNC";
    /**
     * Keys in these families differ only by suffix, and the text of each shorter key is a prefix
     * of its longer sibling, so only an exact match keeps them apart.
     */
    public static final String PREF_KEY_SLEEP_MODE_VALUE_MIXAMP_PRO = "PREF_KEY_SLEEP_MODE_VALUE_MIXAMP_PRO";
    public static final String PREF_KEY_SLEEP_MODE_VALUE_MIXAMP = "PREF_KEY_SLEEP_MODE_VALUE_MIXAMP";
    public static final String PREF_KEY_SLEEP_MODE_VALUE_MINUTE_MIXAMP_PRO = "PREF_KEY_SLEEP_MODE_VALUE_MINUTE_MIXAMP_PRO";
    public static final String PREF_KEY_SLEEP_MODE_VALUE_MINUTE_MIXAMP = "PREF_KEY_SLEEP_MODE_VALUE_MINUTE_MIXAMP";
    public static final String PREF_KEY_ACCESSIBILITY_MODE = "PREF_KEY_ACCESSIBILITY_MODE";
    public static final String PREF_KEY_LED_BRIGHTNESS_VALUE_MIXAMP_PRO = "PREF_KEY_LED_BRIGHTNESS_VALUE_MIXAMP_PRO";
    public static final String PREF_KEY_DOLBY_SURROUND_MIXAMP_PRO = "PREF_KEY_DOLBY_SURROUND_MIXAMP_PRO";
    public static final String PREF_KEY_NOTIFICATIONS_HEADSET = "PREF_KEY_NOTIFICATIONS_HEADSET";
    public static final String PREF_KEY_PHANTOM_POWER_WARNING_MIXAMP = "PREF_KEY_PHANTOM_POWER_WARNING_MIXAMP";
    public static final String PREF_KEY_NOTIFICATIONS_MIXAMP_PRO = "PREF_KEY_NOTIFICATIONS_MIXAMP_PRO";

    public static final String PREF_KEY_NOTIFICATIONS_MIXAMP = "PREF_KEY_NOTIFICATIONS_MIXAMP";

    /**
     * Locale language and country are stored under two separate keys and read as a pair.
     */
    public static final String PREF_KEY_LANG_LOCALE = "PREF_KEY_LANG_LOCALE";
    public static final String PREF_KEY_LANG_COUNTRY = "PREF_KEY_LANG_COUNTRY";
    /**
     * One name key per device, each with its own text, so a name saved for one device is never
     * read back for another.
     */
    public static final String PREF_KEY_FRIENDLY_DEVICE_NAME = "PREF_KEY_FRIENDLY_DEVICE_NAME";
    public static final String PREF_KEY_FRIENDLY_DEVICE_NAME_MIXAMP = "PREF_KEY_FRIENDLY_DEVICE_NAME_MIXAMP";

    public static final String PREF_KEY_FRIENDLY_DEVICE_NAME_MIXAMP_PRO = "PREF_KEY_FRIENDLY_DEVICE_NAME_MIXAMP_PRO";
    public static final String PREF_KEY_FRIENDLY_DEVICE_NAME_ROGUE_ONE = "PREF_KEY_FRIENDLY_DEVICE_NAME_ROGUE_ONE";
    public static final String PREF_KEY_HEADSET_DEVICE_SERIAL = "PREF_KEY_HEADSET_DEVICE_SERIAL";
    public static final String PREF_KEY_MIXAMP_PRO_DEVICE_SERIAL = "PREF_KEY_MIXAMP_PRO_DEVICE_SERIAL";
    public static final String PREF_KEY_DEVICE_COLOR = "PREF_KEY_DEVICE_COLOR";
    public static final String PREF_KEY_MIXAMP_PRO_DEVICE_COLOR = "PREF_KEY_MIXAMP_PRO_DEVICE_COLOR";


    public static final String PREF_KEY_CURRENT_HEADSET_DEVICE_MODEL = "PREF_KEY_CURRENT_HEADSET_DEVICE_MODEL";
    public static final String PREF_KEY_CURRENT_MIXAMP_PRO_DEVICE_MODEL = "PREF_KEY_CURRENT_MIXAMP_PRO_DEVICE_MODEL";

    public static final String PREF_KEY_CURRENT_MIXAMP_PRO_DEVICE_TYPE_NAME = "PREF_KEY_CURRENT_MIXAMP_PRO_DEVICE_TYPE_NAME";


    public static final String PREF_KEY_CURRENT_MIXAMP_PRO_HW_REVISION = "PREF_KEY_CURRENT_MIXAMP_PRO_HW_REVISION";


    public static final String PREF_KEY_HEADSET_DEFAULT_DEVICE_NAME = "PREF_KEY_HEADSET_DEFAULT_DEVICE_NAME";

    /**
     * One inserted flag per device kind, each a separate key.
     */
    public static final String PREF_KEY_IS_HEADSET_DATA_INSERTED = "PREF_KEY_IS_HEADSET_DATA_INSERTED";
    public static final String PREF_KEY_IS_MIXAMP_DATA_INSERTED = "PREF_KEY_IS_MIXAMP_DATA_INSERTED";
    public static final String PREF_KEY_IS_MIXAMP_PRO_DATA_INSERTED = "PREF_KEY_IS_MIXAMP_PRO_DATA_INSERTED";
    public static final String MIXING_SOURCE = "mixingSource";
    public static final String SELECTED_MIXING_POSITION = "mixingSourcePosition";

    public static final String PREF_KEY_IS_DUPLICATE_HEADSET_MIXER = "PREF_KEY_IS_DUPLICATE_HEADSET_MIXER";

    // Constants for checking assets.
    public static int TOTAL_HEADSET_MODULE_THAT_NEED_TO_SYNC_WITH_SERVER = 2;

    /**
     * One asset-version key per color, white and blue, the same two colors as IMAGE_FOLDER_WHITE,
     * IMAGE_FOLDER_BLUE, COLOR_WHITE and COLOR_BLUE.
     */
    public static final String PREF_KEY_CURRENT_ASSETS_VERSION_FOR_WHITE_HEADSET = "PREF_KEY_CURRENT_ASSETS_VERSION_FOR_WHITE_HEADSET";
    public static final String PREF_KEY_CURRENT_ASSETS_VERSION_FOR_BLUE_HEADSET = "PREF_KEY_CURRENT_ASSETS_VERSION_FOR_BLUE_HEADSET";

    public static final String SETTING_TITLE = "setting_title";
    public static final String PREF_KEY_DEVICE_DENSITY = "PREF_KEY_DEVICE_DENSITY";
    public static final String PREF_DEVICE_HEIGHT = "PREFS_DEVICE_HEIGHT";
    /**
     * A cap of 3 denials; PERMISSION_REQUEST shares 100 with ACTION_REQUEST_ENABLE_BLUETOOTH and
     * DAISY_CHAIN_USER_SETTING_REQUEST_CODE.
     */
    public static final int MAX_PERMISSION_DENIED_COUNT = 3;
    public static final int PERMISSION_REQUEST = 100;
}

/*
 * Stores the app's and the headset's settings in one SharedPreferences instance, with a typed read
 * method and a write method for each setting. Each value sits under a fixed string key. When that
 * key is absent, the read returns a hard-coded default, so a fresh install sees those defaults
 * until something is written. Every write goes through mPrefs.edit(). Most writes end in apply(),
 * which updates the in-memory map at once, so a read right after a write already sees the new
 * value. Many settings also have a Kotlin property that forwards to the same method pair, so both
 * forms always agree. @JvmName renames the accessors whose JVM names would otherwise collide. The
 * class keeps no state besides mPrefs, so calls need no particular order.
 */
package com.peltedex.scorpius.data.preferences

import android.content.SharedPreferences
import com.garnelix.ue.centurion.devicedata.DeviceType
import java.util.Locale
import timber.log.Timber

/**
 * The many getter/setter pairs would otherwise trip a function-count warning, which this
 * suppression silences.
 */
@Suppress("TooManyFunctions")
class PreferenceProvider(private val mPrefs: SharedPreferences) {
    companion object {
        /**
         * Used only as the log tag in the countryCode getter.
         */
        private const val TAG = "PreferenceProvider"
    }

    /**
     * The default is true when the key is absent, so a fresh install reports true until
     * setRequestingFirstTime(false) is called.
     */
    fun isRequestingFirstTime(): Boolean {
        return mPrefs.getBoolean("permissions_requested_previous", true)
    }

    /**
     * apply() changes the in-memory value at once and writes it to disk in the background. A
     * failed disk write is not reported to the caller.
     */
    fun setRequestingFirstTime(requested: Boolean) {
        mPrefs.edit()
            .putBoolean("permissions_requested_previous", requested).apply()
    }

    /**
     * Returns 1 when no colour has been stored.
     */
    fun getPrefHeadsetColor(): Int {
        return mPrefs.getInt("PREF_KEY_DEVICE_COLOR", 1)
    }

    fun setPrefHeadsetColor(headsetColor: Int) {
        mPrefs.edit().putInt("PREF_KEY_DEVICE_COLOR", headsetColor).apply()
    }

    /**
     * Defaults to true, so this reads as enabled until setSharedAnalyticsData(false) is called.
     */
    fun getSharedAnalyticsData(): Boolean {
        return mPrefs.getBoolean("PREF_KEY_SHARE_ANALYTICS_DATA", true)
    }

    fun setSharedAnalyticsData(state: Boolean) {
        mPrefs.edit().putBoolean("PREF_KEY_SHARE_ANALYTICS_DATA", state).apply()
    }

    /**
     * The getter reads the key directly, and the setter forwards to setLowPowerMode, so both paths
     * use one key. The setter is renamed on the JVM because its default name, setLowPowerMode,
     * would clash with the explicit method of that name.
     */
    var lowPowerMode: Boolean
        get() = mPrefs.getBoolean("PREF_KEY_LOW_POWER_MODE", true)
        @JvmName("writeLowPowerMode") set(value) = setLowPowerMode(value)

    /**
     * Without this rename, this method and the property getter would both compile to
     * getLowPowerMode() on the JVM. Kotlin callers still call getLowPowerMode(); only the bytecode
     * name changes.
     */
    @JvmName("readLowPowerMode")
    fun getLowPowerMode(): Boolean = lowPowerMode

    /**
     * This is the single place where the low power mode key is written; the property setter
     * forwards here.
     */
    fun setLowPowerMode(isCheck: Boolean) {
        mPrefs.edit().putBoolean("PREF_KEY_LOW_POWER_MODE", isCheck).apply()
    }

    /**
     * For a property named isX, Kotlin names the JVM setter setX. Here that would be
     * setLowPowerModeAvailable, which clashes with the method below, so the setter is renamed. The
     * default is true when the key is absent.
     */
    var isLowPowerModeAvailable: Boolean
        get() = mPrefs.getBoolean("PREF_KEY_IS_LOW_POWER_MODE_AVAILABLE", true)
        @JvmName("writeLowPowerModeAvailable") set(value) = setLowPowerModeAvailable(value)

    /**
     * This is the only writer of the availability key; the property setter forwards here.
     */
    fun setLowPowerModeAvailable(state: Boolean) {
        mPrefs.edit().putBoolean("PREF_KEY_IS_LOW_POWER_MODE_AVAILABLE", state).apply()
    }

    /**
     * Defaults to false, so accessibility mode is off until it is stored as true.
     */
    fun getAccessibilityMode(): Boolean {
        return mPrefs.getBoolean("PREF_KEY_ACCESSIBILITY_MODE", false)
    }

    fun setAccessibilityMode(mode: Boolean) {
        mPrefs.edit().putBoolean("PREF_KEY_ACCESSIBILITY_MODE", mode).apply()
    }

    /**
     * The default is computed on every read, so an unset key follows the current system locale: a
     * device set to fr_FR reads "fr". After a language is stored, later system locale changes no
     * longer affect the result.
     */
    var languageCode: String
        // Never null: a null store removes the key, and the default is the system language.
        get() = mPrefs.getString("PREF_KEY_LANG_LOCALE", Locale.getDefault().language)!!
        @JvmName("writeLanguageCode") set(value) = setLanguageCode(value)

    /**
     * This is renamed on the JVM to readLanguageCode so that it does not collide with the
     * property's getter, getLanguageCode().
     */
    @JvmName("readLanguageCode")
    fun getLanguageCode(): String = languageCode

    /**
     * Passing null removes the key, so the next read of languageCode falls back to the system
     * language.
     */
    fun setLanguageCode(locale: String?) {
        mPrefs.edit().putString("PREF_KEY_LANG_LOCALE", locale).apply()
    }

    /**
     * This is renamed on the JVM to readCountryCode so that it does not collide with the property
     * getter, getCountryCode().
     */
    @JvmName("readCountryCode")
    fun getCountryCode(): String = countryCode

    /**
     * When the key is unset, this returns the system locale's country, for example "US" for en_US.
     * The setter forwards to setCountryCode, so passing null here also removes the key.
     */
    var countryCode: String
        @JvmName("writeCountryCode") set(value) = setCountryCode(value)
        get() {
            val countryCode =
                mPrefs.getString("PREF_KEY_LANG_COUNTRY", Locale.getDefault().country)
            Timber.tag(TAG).i("countryCode: %s", Locale.getDefault().country)
            return countryCode!!
        }

    /**
     * Passing null removes the key, so the next read of countryCode falls back to the system
     * locale's country.
     */
    fun setCountryCode(country: String?) {
        mPrefs.edit().putString("PREF_KEY_LANG_COUNTRY", country).apply()
    }

    /**
     * Returns "1.0.0" when nothing is stored, so a caller cannot tell an unset value from a stored
     * "1.0.0".
     */
    fun getCurrentHeadsetFirmwareVersion(): String? {
        return mPrefs.getString("PREF_KEY_CURRENT_HEADSET_FW_VERSION", "1.0.0")
    }

    /**
     * Passing null removes the key, and reads then return "1.0.0" again.
     */
    fun setCurrentHeadsetFirmwareVersion(firmwareVersion: String?) {
        mPrefs.edit().putString("PREF_KEY_CURRENT_HEADSET_FW_VERSION", firmwareVersion).apply()
    }

    /**
     * Returns null both when no address was ever stored and after setBluetoothMACAddress(null) has
     * removed the key.
     */
    fun getBluetoothMACAddress(): String? {
        return mPrefs.getString("PREF_KEY_BT_MAC_ADDRESS", null)
    }

    fun setBluetoothMACAddress(macAddress: String?) {
        mPrefs.edit().putString("PREF_KEY_BT_MAC_ADDRESS", macAddress).apply()
    }

    fun getUpgradeHeadsetFirmwareVersion(): String? {
        return mPrefs.getString("PREF_KEY_UPGRADE_HEADSET_FW_FEATURE", "0")
    }

    fun setUpgradeHeadsetFirmwareVersion(firmwareVersion: String?) {
        mPrefs.edit().putString("PREF_KEY_UPGRADE_HEADSET_FW_FEATURE", firmwareVersion).apply()
    }

    fun getUpgradeHeadsetFirmwareFeature(): String? {
        return mPrefs.getString("PREF_KEY_UPGRADE_HEADSET_FW_VERSION", "")
    }

    fun setUpgradeHeadsetFirmwareFeature(firmwareVersion: String?) {
        mPrefs.edit().putString("PREF_KEY_UPGRADE_HEADSET_FW_VERSION", firmwareVersion).apply()
    }

    /**
     * When the key is unset, the default is taken from DeviceType.Carbonite.typeName at each call.
     */
    fun getCurrentHeadsetDefaultDeviceName(): String? {
        return mPrefs.getString(
            "PREF_KEY_HEADSET_DEFAULT_DEVICE_NAME", DeviceType.Carbonite.typeName
        )
    }

    /**
     * Passing null removes the key, so the next read returns DeviceType.Carbonite.typeName again.
     */
    fun setCurrentHeadsetDefaultDeviceName(name: String?) {
        mPrefs.edit().putString("PREF_KEY_HEADSET_DEFAULT_DEVICE_NAME", name).apply()
    }

    /**
     * The type is Long?, yet the getter never returns null: getLong gives 0 when the key is
     * absent. Callers should therefore treat 0 as "not recorded".
     */
    var appInstallationDateAndTime: Long?
        get() = mPrefs.getLong("PREF_KEY_DATE_AND_TIME", 0)
        set(dateAndTime) {
            val editor = mPrefs.edit()
            // Precondition: the assigned value must be non-null. With null, !! throws
            // NullPointerException before anything is written.
            editor.putLong("PREF_KEY_DATE_AND_TIME", dateAndTime!!).apply()
        }

    /**
     * The JVM rename avoids a clash with the property getter, getAppInstallationDateAndTime().
     * Kotlin callers still use the plain name.
     */
    @JvmName("readAppInstallationDateAndTime")
    fun getAppInstallationDateAndTime(): Long? = appInstallationDateAndTime

    /**
     * This is renamed to writeAppInstallationDateAndTime on the JVM so that it does not clash with
     * the property setter.
     */
    @JvmName("writeAppInstallationDateAndTime")
    fun setAppInstallationDateAndTime(dateAndTime: Long?) {
        // Assigning the property runs the setter above, so the function and property forms share
        // one key and the same non-null precondition.
        appInstallationDateAndTime = dateAndTime
    }

    /**
     * Returns 0 when nothing has been stored.
     */
    fun getFeedbackScreenCount(): Int {
        return mPrefs.getInt("PREF_KEY_RATING_RESPONSE", 0)
    }

    fun setFeedbackScreenCount(count: Int) {
        mPrefs.edit().putInt("PREF_KEY_RATING_RESPONSE", count).apply()
    }

    /**
     * The default is true, so this reports true on a fresh install until
     * setLanguageSelected(false) is called.
     */
    fun isLanguageSelected(): Boolean {
        return mPrefs.getBoolean("PREF_KEY_FTI_DONE", true)
    }

    fun setLanguageSelected(done: Boolean) {
        mPrefs.edit().putBoolean("PREF_KEY_FTI_DONE", done).apply()
    }

    /**
     * This is a read-only property; writes go through setDeviceType. Because the val has no
     * setter, it does not clash with that method on the JVM. The default is 2 when the key is
     * absent.
     */
    val deviceType: Int
        get() = mPrefs.getInt("PREF_KEY_DEVICE_TYPE", 2)

    fun setDeviceType(deviceType: Int) {
        mPrefs.edit().putInt("PREF_KEY_DEVICE_TYPE", deviceType).apply()
    }

    /**
     * Returns 0 when no height has been stored.
     */
    fun getDeviceHeight(): Int {
        return mPrefs.getInt("PREFS_DEVICE_HEIGHT", 0)
    }

    fun setDeviceHeight(count: Int) {
        mPrefs.edit().putInt("PREFS_DEVICE_HEIGHT", count).apply()
    }

    /**
     * The key is the short lower-case "mixer". Any other code that writes "mixer" into the same
     * preferences file changes this value too.
     */
    fun getQuickControlMixerCarbonite(): Int {
        return mPrefs.getInt("mixer", 0)
    }

    fun setQuickControlMixerCarbonite(volume: Int) {
        mPrefs.edit().putInt("mixer", volume).apply()
    }

    /**
     * The default is true, so the first read on a fresh install is true until false is stored.
     */
    var isProfilesInitialLaunch: Boolean
        get() = mPrefs.getBoolean("profiles_pref", true)
        set(firstTime) {
            mPrefs.edit().putBoolean("profiles_pref", firstTime).apply()
        }

    /**
     * Kotlin would name the property's JVM setter setProfilesInitialLaunch, which clashes with
     * this method, so this one is renamed to writeProfilesInitialLaunch.
     */
    @JvmName("writeProfilesInitialLaunch")
    fun setProfilesInitialLaunch(firstTime: Boolean) {
        // This routes through the property setter above, so both forms write "profiles_pref".
        isProfilesInitialLaunch = firstTime
    }

    /**
     * Returns "carbonite" when no product type is stored. Passing null to setProductType removes
     * the key, and reads then return that default again.
     */
    fun getProductType(): String? {
        return mPrefs.getString("PREF_PRODUCT_TYPE", "carbonite")
    }

    fun setProductType(productType: String?) {
        mPrefs.edit().putString("PREF_PRODUCT_TYPE", productType).apply()
    }

    /**
     * The getter returns a fixed default name when the key is absent. Assigning null removes the
     * key, so the next read returns that default rather than null.
     */
    var prefHeadsetName: String?
        get() = mPrefs.getString("PREF_KEY_FRIENDLY_DEVICE_NAME", "Astro")
        set(headsetName) {
            mPrefs.edit().putString("PREF_KEY_FRIENDLY_DEVICE_NAME", headsetName).apply()
        }

    /**
     * This is renamed on the JVM to readPrefHeadsetName so that it does not clash with the
     * property getter.
     */
    @JvmName("readPrefHeadsetName")
    fun getPrefHeadsetName(): String? = prefHeadsetName

    /**
     * This is renamed to writePrefHeadsetName on the JVM. It assigns the property, whose setter
     * does the actual write.
     */
    @JvmName("writePrefHeadsetName")
    fun setPrefHeadsetName(headsetName: String?) {
        prefHeadsetName = headsetName
    }

    /**
     * Defaults to true, so headset notifications read as on until false is stored.
     */
    fun getHeadsetNotifications(): Boolean {
        return mPrefs.getBoolean("PREF_KEY_NOTIFICATIONS_HEADSET", true)
    }

    fun setHeadsetNotifications(notifications: Boolean) {
        mPrefs.edit().putBoolean("PREF_KEY_NOTIFICATIONS_HEADSET", notifications).apply()
    }

    /**
     * Defaults to false, so this reports false until setDongleConnected(true) is called.
     */
    fun isDongleConnected(): Boolean {
        return mPrefs.getBoolean("PREF_KEY_AVNERA_CONNECTED", false)
    }

    fun setDongleConnected(isDongleConnected: Boolean) {
        mPrefs.edit().putBoolean("PREF_KEY_AVNERA_CONNECTED", isDongleConnected).apply()
    }

    /**
     * The default is true when the key is absent, so a fresh install reports the data as already
     * inserted.
     */
    fun isHeadsetDataInserted(): Boolean {
        return mPrefs.getBoolean("PREF_KEY_IS_HEADSET_DATA_INSERTED", true)
    }

    fun setHeadsetDataInserted(isHeadsetDataInserted: Boolean) {
        mPrefs.edit()
            .putBoolean("PREF_KEY_IS_HEADSET_DATA_INSERTED", isHeadsetDataInserted).apply()
    }

    /**
     * This reads the same key as isHeadsetDataInserted, so the two methods always return the same
     * value.
     */
    fun isRougeOneDataInserted(): Boolean {
        return mPrefs.getBoolean("PREF_KEY_IS_HEADSET_DATA_INSERTED", true)
    }

    /**
     * This writes the same key as setHeadsetDataInserted, so a write through either method changes
     * what both read methods return.
     */
    fun setRougeOneDataInserted(isHeadsetDataInserted: Boolean) {
        mPrefs.edit()
            .putBoolean("PREF_KEY_IS_HEADSET_DATA_INSERTED", isHeadsetDataInserted).apply()
    }

    /**
     * Defaults to false until true is stored.
     */
    fun isDuplicateHeadsetMixer(): Boolean {
        return mPrefs.getBoolean("PREF_KEY_IS_DUPLICATE_HEADSET_MIXER", false)
    }

    fun setDuplicateHeadsetMixer(isDuplicateHeadsetMixer: Boolean) {
        mPrefs.edit()
            .putBoolean("PREF_KEY_IS_DUPLICATE_HEADSET_MIXER", isDuplicateHeadsetMixer).apply()
    }

    /**
     * Returns "1.0.0" when nothing is stored, the same default as the firmware version read.
     */
    fun getCurrentHeadsetHardwareRevision(): String? {
        return mPrefs.getString("PREF_KEY_CURRENT_HEADSET_HW_REVISION", "1.0.0")
    }

    fun setCurrentHeadsetHardwareRevision(hardwareRevision: String?) {
        mPrefs.edit().putString("PREF_KEY_CURRENT_HEADSET_HW_REVISION", hardwareRevision).apply()
    }

    /**
     * The !! cannot fail on values written by this class. The default is non-null, and
     * setCurrentHeadsetDeviceModel takes a non-null String, so the key is either absent (giving
     * "Carbonite") or holds a non-null string.
     */
    fun getCurrentHeadsetDeviceModel(): String {
        val headsetDeviceModel = mPrefs.getString("PREF_KEY_CURRENT_HEADSET_DEVICE_MODEL", "Carbonite")
        return headsetDeviceModel!!
    }

    fun setCurrentHeadsetDeviceModel(deviceModel: String) {
        mPrefs.edit().putString("PREF_KEY_CURRENT_HEADSET_DEVICE_MODEL", deviceModel).apply()
    }

    /**
     * The write method has a different name, setHeadsetEQTestSound, and the property form further
     * down is read-only. The default is 0.
     */
    fun getHeadsetEQTestSoundEQ(): Int {
        return mPrefs.getInt("PREF_HEADSET_KEY_EQ_TESTSOUND", 0)
    }

    fun setHeadsetEQTestSound(testSoundPosition: Int) {
        mPrefs.edit().putInt("PREF_HEADSET_KEY_EQ_TESTSOUND", testSoundPosition).apply()
    }

    /**
     * Each headset colour has its own assets-version key. Each one returns 0 until that colour's
     * setter stores a value.
     */
    fun getCurrentAssetsVersionForBlackHeadset(): Int {
        return mPrefs.getInt("PREF_KEY_CURRENT_ASSETS_VERSION_FOR_BLACK_HEADSET", 0)
    }

    fun setCurrentAssetsVersionForBlackHeadset(assetsVersion: Int) {
        mPrefs.edit().putInt("PREF_KEY_CURRENT_ASSETS_VERSION_FOR_BLACK_HEADSET", assetsVersion)
            .apply()
    }

    fun getCurrentAssetsVersionForBlueHeadset(): Int {
        return mPrefs.getInt("PREF_KEY_CURRENT_ASSETS_VERSION_FOR_BLUE_HEADSET", 0)
    }

    fun setCurrentAssetsVersionForBlueHeadset(assetsVersion: Int) {
        mPrefs.edit().putInt("PREF_KEY_CURRENT_ASSETS_VERSION_FOR_BLUE_HEADSET", assetsVersion)
            .apply()
    }

    fun getCurrentAssetsVersionForWhiteHeadset(): Int {
        return mPrefs.getInt("PREF_KEY_CURRENT_ASSETS_VERSION_FOR_WHITE_HEADSET", 0)
    }

    fun setCurrentAssetsVersionForWhiteHeadset(assetsVersion: Int) {
        mPrefs.edit().putInt("PREF_KEY_CURRENT_ASSETS_VERSION_FOR_WHITE_HEADSET", assetsVersion)
            .apply()
    }

    /**
     * Returns "lr" when no density is stored.
     */
    fun getDeviceDensity(): String? {
        return mPrefs.getString("PREF_KEY_DEVICE_DENSITY", "lr")
    }

    fun setDeviceDensity(density: String?) {
        mPrefs.edit().putString("PREF_KEY_DEVICE_DENSITY", density).apply()
    }

    /**
     * Returns null until an id is stored; setUserId(null) removes the key and returns reads to
     * null.
     */
    fun getUserId(): String? {
        return mPrefs.getString("PREF_KEY_USER_ID", null)
    }

    fun setUserId(userId: String?) {
        mPrefs.edit().putString("PREF_KEY_USER_ID", userId).apply()
    }

    /**
     * Returns null when no token is stored; setToken(null) removes the key.
     */
    fun getToken(): String? {
        return mPrefs.getString("PREF_KEY_AUTHORIZATION_TOKEN", null)
    }

    fun setToken(token: String?) {
        mPrefs.edit().putString("PREF_KEY_AUTHORIZATION_TOKEN", token).apply()
    }

    /**
     * Defaults to false, so the user reads as logged out until true is stored.
     */
    fun isUserLoggedIn(): Boolean {
        return mPrefs.getBoolean("PREF_KEY_USER_LOGGED_IN", false)
    }

    fun setUserLoggedIn(isLoggedIn: Boolean) {
        mPrefs.edit().putBoolean("PREF_KEY_USER_LOGGED_IN", isLoggedIn).apply()
    }

    /**
     * Returns 0 when no active profile is stored. The other "active" id reads below follow the
     * same rule, except the light sync preset.
     */
    fun getActiveHeadsetProfile(): Int {
        return mPrefs.getInt("PREF_KEY_ACTIVE_HEADSET_PROFILE", 0)
    }

    fun setActiveHeadsetProfile(profileId: Int) {
        mPrefs.edit().putInt("PREF_KEY_ACTIVE_HEADSET_PROFILE", profileId).apply()
    }

    fun getActiveRougeOneMicPreset(): Int {
        return mPrefs.getInt("PREF_KEY_ACTIVE_ROUGE_ONE_MIC_PRESET", 0)
    }

    fun setActiveRougeOneMicPreset(presetId: Int) {
        mPrefs.edit().putInt("PREF_KEY_ACTIVE_ROUGE_ONE_MIC_PRESET", presetId).apply()
    }

    fun getActiveHeadsetEQProfile(): Int {
        return mPrefs.getInt("PREF_KEY_ACTIVE_EQ_HEADSET_PROFILE", 0)
    }

    fun setActiveHeadsetEQProfile(eqProfileId: Int) {
        mPrefs.edit().putInt("PREF_KEY_ACTIVE_EQ_HEADSET_PROFILE", eqProfileId).apply()
    }

    fun getActiveVossHeadsetEQProfile(): Int {
        return mPrefs.getInt("PREF_KEY_ACTIVE_VOSS_EQ_HEADSET_PROFILE", 0)
    }

    fun setActiveVossHeadsetEQProfile(eqProfileId: Int) {
        mPrefs.edit().putInt("PREF_KEY_ACTIVE_VOSS_EQ_HEADSET_PROFILE", eqProfileId).apply()
    }

    fun getActiveVossMicrophoneProfile(): Int {
        return mPrefs.getInt("PREF_KEY_ACTIVE_VOSS_MICROPHONE_PROFILE", 0)
    }

    fun setActiveVossMicrophoneProfile(eqProfileId: Int) {
        mPrefs.edit().putInt("PREF_KEY_ACTIVE_VOSS_MICROPHONE_PROFILE", eqProfileId).apply()
    }

    fun getActiveHeadsetMixer(): Int {
        return mPrefs.getInt("PREF_KEY_ACTIVE_HEADSET_MIXER", 0)
    }

    fun setActiveHeadsetMixer(mixerId: Int) {
        mPrefs.edit().putInt("PREF_KEY_ACTIVE_HEADSET_MIXER", mixerId).apply()
    }

    /**
     * Defaults to false until true is stored.
     */
    fun isUUIDSyncWithFromFirmware(): Boolean {
        return mPrefs.getBoolean("PREF_KEY_HEADSET_UUID_FW_SYNC", false)
    }

    fun setUUIDSyncWithFromFirmware(isSync: Boolean) {
        mPrefs.edit().putBoolean("PREF_KEY_HEADSET_UUID_FW_SYNC", isSync).apply()
    }

    fun getActiveDeviceAddress(): String {
        // Never null: a null store removes the key, and the default is "".
        return mPrefs.getString("pref_key_active_device_status", "")!!
    }

    /**
     * Passing null removes the key, so getActiveDeviceAddress then returns "".
     */
    fun setActiveDeviceAddress(deviceAddress: String?) {
        mPrefs.edit().putString("pref_key_active_device_status", deviceAddress).apply()
    }

    /**
     * Returns "" when no serial is stored, and also after null has removed the key.
     */
    fun getHeadsetDeviceSerial(): String? {
        return mPrefs.getString("PREF_KEY_HEADSET_DEVICE_SERIAL", "")
    }

    fun setHeadsetDeviceSerial(headsetSerial: String?) {
        mPrefs.edit().putString("PREF_KEY_HEADSET_DEVICE_SERIAL", headsetSerial).apply()
    }

    /**
     * Defaults to true when the key is absent.
     */
    fun isDeviceInDB(): Boolean {
        return mPrefs.getBoolean("PREF_KEY_IS_DEVICE_IN_DB", true)
    }

    fun setDeviceInDB(deviceInDb: Boolean) {
        mPrefs.edit().putBoolean("PREF_KEY_IS_DEVICE_IN_DB", deviceInDb).apply()
    }

    /**
     * The gain list is kept as a single string whose format is decided by the callers. It reads as
     * "" when nothing is stored.
     */
    fun getHeadsetGainArray(): String? {
        return mPrefs.getString("PREF_RO_HEADSET_GAIN_LIST", "")
    }

    fun setHeadsetGainArray(gain: String?) {
        mPrefs.edit().putString("PREF_RO_HEADSET_GAIN_LIST", gain).apply()
    }

    /**
     * Like the gain list, this is a single string in a format set by the callers, and it reads as
     * "" when unset.
     */
    fun getHeadsetFrequencyArray(): String? {
        return mPrefs.getString("PREF_RO_HEADSET_FREQUENCY_LIST", "")
    }

    fun setHeadsetFrequencyArray(frequencies: String?) {
        mPrefs.edit().putString("PREF_RO_HEADSET_FREQUENCY_LIST", frequencies).apply()
    }

    /**
     * The return type is Int?, but getInt never yields null: an unset key gives -1.
     */
    fun getRoHeadsetSwitchModeSelectedSource(): Int? {
        return mPrefs.getInt("PREF_RO_HEADSET_SWITCH_MODE_SELECTED_SOURCE", -1)
    }

    /**
     * A null argument skips the write entirely and leaves the previously stored value in place.
     * This differs from the String setters, where null removes the key.
     */
    fun setRoHeadsetSwitchModeSelectedSource(selectedSource: Int?) {
        selectedSource?.let {
            mPrefs.edit().putInt("PREF_RO_HEADSET_SWITCH_MODE_SELECTED_SOURCE", it).apply()
        }
    }

    /**
     * This never returns null; it returns 0 when the key is absent.
     */
    fun getRoVolumeInit(): Int? {
        return mPrefs.getInt("PREF_RO_HEADSET_VOLUME_SELECTED_SOURCE", 0)
    }

    fun setRoVolumeInit(selectedVolume: Int?) {
        selectedVolume?.let {
            mPrefs.edit().putInt("PREF_RO_HEADSET_VOLUME_SELECTED_SOURCE", it).apply()
        }
    }

    /**
     * This never returns null; it returns 0 when no sidetone value has been stored.
     */
    fun getRoSidetoneValue(): Int? {
        return mPrefs.getInt("PREF_RO_HEADSET_SIDETONE_SELECTED_SOURCE", 0)
    }

    fun setRoSidetoneValue(sideToneVolume: Int?) {
        sideToneVolume?.let {
            mPrefs.edit().putInt("PREF_RO_HEADSET_SIDETONE_SELECTED_SOURCE", it).apply()
        }
    }

    fun getVossSideToneValue(): Int? {
        return mPrefs.getInt("PREF_VOSS_HEADSET_BRIGHTNESS", 0)
    }

    fun setVossSideToneValue(sideToneVolume: Int?) {
        sideToneVolume?.let {
            mPrefs.edit().putInt("PREF_VOSS_HEADSET_BRIGHTNESS", it).apply()
        }
    }

    /**
     * This never returns null; it returns 0 when no brightness value has been stored.
     */
    fun getVossBrightnessValue(): Int? {
        return mPrefs.getInt("PREF_VOSS_HEADSET_BRIGHTNESS_VALUE", 0)
    }

    /**
     * A null argument leaves the stored brightness unchanged.
     */
    fun setVossBrightnessValue(vossBrightnessValue: Int?) {

        vossBrightnessValue?.let {
            mPrefs.edit().putInt("PREF_VOSS_HEADSET_BRIGHTNESS_VALUE", it).apply()
        }
    }

    /**
     * Defaults to true when the key is absent.
     */
    fun isVossBrightnessAvailable(): Boolean {
        return mPrefs.getBoolean("PREF_KEY_VOSS_BRIGHTNESS_AVAILABLE", true)
    }

    fun setVossBrightnessAvailable(isVossBrightnessValue: Boolean) {
        mPrefs.edit().putBoolean("PREF_KEY_VOSS_BRIGHTNESS_AVAILABLE", isVossBrightnessValue)
            .apply()
    }

    /**
     * Returns 0 when no routing preset is stored.
     */
    fun getActiveRoutingPreset(): Int {
        return mPrefs.getInt("PREF_KEY_ACTIVE_ROUTING_PRESET", 0)
    }

    fun setActiveRoutingPreset(presetId: Int) {
        mPrefs.edit().putInt("PREF_KEY_ACTIVE_ROUTING_PRESET", presetId).apply()
    }

    fun getRoVolumeSteps(): Int? {
        return mPrefs.getInt("PREF_RO_HEADSET_VOLUME_STEPS", 0)
    }

    /**
     * A null argument leaves the stored step count unchanged.
     */
    fun setRoVolumeSteps(volumeSteps: Int?) {
        volumeSteps?.let {
            mPrefs.edit().putInt("PREF_RO_HEADSET_VOLUME_STEPS", it).apply()
        }
    }

    fun getRoBalanceInfoLevel(): Int? {
        return mPrefs.getInt("PREF_RO_HEADSET_BALANCE_INFO_LEVEL", 0)
    }

    /**
     * The balance level, left source, right source and balance value below each have their own
     * key. Each reads 0 when unset, and null writes are skipped.
     */
    fun setRoBalanceInfoLevel(balanceSteps: Int?) {
        balanceSteps?.let {
            mPrefs.edit().putInt("PREF_RO_HEADSET_BALANCE_INFO_LEVEL", it).apply()
        }
    }

    fun getRoBalanceInfoLeftSource(): Int? {
        return mPrefs.getInt("PREF_RO_HEADSET_BALANCE_LEFT_SOURCE", 0)
    }

    fun setRoBalanceInfoLeftSource(leftSource: Int?) {
        leftSource?.let {
            mPrefs.edit().putInt("PREF_RO_HEADSET_BALANCE_LEFT_SOURCE", it).apply()
        }
    }

    fun getRoBalanceInfoRightSource(): Int? {
        return mPrefs.getInt("PREF_RO_HEADSET_BALANCE_RIGHT_SOURCE", 0)
    }

    fun setRoBalanceInfoRightSource(rightSource: Int?) {
        rightSource?.let {
            mPrefs.edit().putInt("PREF_RO_HEADSET_BALANCE_RIGHT_SOURCE", it).apply()
        }
    }

    fun getRoBalanceValue(): Int? {
        return mPrefs.getInt("PREF_RO_HEADSET_BALANCE_VALUE", 0)
    }

    fun setRoBalanceValue(balanceValue: Int?) {
        balanceValue?.let {
            mPrefs.edit().putInt("PREF_RO_HEADSET_BALANCE_VALUE", it).apply()
        }
    }

    /**
     * Defaults to false. A true value stays stored until setFWInProgress(false) is called.
     */
    fun isFWInProgress(): Boolean {
        return mPrefs.getBoolean("PREF_KEY_FW_INPROGRESS", false)
    }

    fun setFWInProgress(inProgress: Boolean) {
        mPrefs.edit().putBoolean("PREF_KEY_FW_INPROGRESS", inProgress).apply()
    }

    fun getRoNoisegateInit(): Int? {
        return mPrefs.getInt("PREF_RO_HEADSET_NOISEGATE_SELECTED_SOURCE", 0)
    }

    fun setRoNoisegateInit(selectedNoiseGate: Int?) {
        selectedNoiseGate?.let {
            mPrefs.edit().putInt("PREF_RO_HEADSET_NOISEGATE_SELECTED_SOURCE", it).apply()
        }
    }

    fun getRoNoiseGateROList(): String? {
        return mPrefs.getString("PREF_RO_HEADSET_NOISE_GATE_SOURCE_LIST", "")
    }

    /**
     * Unlike most String setters here, null is skipped rather than removing the key, so the
     * previous list remains.
     */
    fun setRoNoiseGateROList(noiseGateList: String?) {
        noiseGateList?.let {
            mPrefs.edit().putString("PREF_RO_HEADSET_NOISE_GATE_SOURCE_LIST", it).apply()
        }
    }

    fun getRoSidetoneStepsValue(): Int? {
        return mPrefs.getInt("PREF_RO_HEADSET_SIDETONE_STEPS_SOURCE", 0)
    }

    fun setRoSidetoneStepsValue(sideToneSteps: Int?) {
        sideToneSteps?.let {
            mPrefs.edit().putInt("PREF_RO_HEADSET_SIDETONE_STEPS_SOURCE", it).apply()
        }
    }

    /**
     * This is the only integer read here whose default is 10 instead of 0.
     */
    fun getActiveLightSyncPreset(): Int {
        return mPrefs.getInt("PREF_KEY_ACTIVE_LIGHTSYNC_PRESET", 10)
    }

    fun setActiveLightSyncPreset(presetId: Int) {
        mPrefs.edit().putInt("PREF_KEY_ACTIVE_LIGHTSYNC_PRESET", presetId).apply()
    }

    fun getActiveModel(): Int {
        return mPrefs.getInt("PREF_KEY_ACTIVE_LIGHTSYNC_PRESET", 0)
    }

    fun setActiveModel(eqProfileId: Int) {
        mPrefs.edit().putInt("PREF_KEY_ACTIVE_LIGHTSYNC_PRESET", eqProfileId).apply()
    }

    /**
     * Defaults to false until true is stored.
     */
    fun getMicLEDSwitchState(): Boolean {
        return mPrefs.getBoolean("PREF_KEY_MIC_SWITCH", false)
    }

    fun setMicLEDSwitchState(isChecked: Boolean) {
        mPrefs.edit().putBoolean("PREF_KEY_MIC_SWITCH", isChecked).apply()
    }

    /**
     * Returns null when no UUID is stored; setCurrentMultiHostUUID(null) removes the key.
     */
    fun getCurrentMultiHostUUID(): String? {
        return mPrefs.getString("PREF_KEY_CURRENT_MULTIHOST_UUID", null)
    }

    /**
     * Unlike the other setters, this ends in commit(). That writes to disk synchronously before
     * returning, so it blocks the calling thread for the duration of the disk write.
     */
    fun setCurrentMultiHostUUID(currentMultiHostUUID: String?) {
        mPrefs.edit()
            .putString("PREF_KEY_CURRENT_MULTIHOST_UUID", currentMultiHostUUID).commit()
    }

    fun getPlaySyncSelected(): String? {
        return mPrefs.getString("PREF_KEY_PLAY_SYNC_SELECTED", "")
    }

    /**
     * Passing null removes the key, so reads return "" again.
     */
    fun setPlaySyncSelected(done: String?) {
        mPrefs.edit().putString("PREF_KEY_PLAY_SYNC_SELECTED", done).apply()
    }

    /**
     * Returns 1 when no audio mode is stored.
     */
    fun getHeadsetAudioModeVal(): Int {
        return mPrefs.getInt("PREF_KEY_AUDIO_MODE_SELECTED", 1)
    }

    fun setHeadsetAudioModeVal(audioMode: Int) {
        mPrefs.edit().putInt("PREF_KEY_AUDIO_MODE_SELECTED", audioMode).apply()
    }

    /**
     * Defaults to false until the tooltip is recorded as displayed.
     */
    fun getAudioModeToolTipDisplay(): Boolean {
        return mPrefs.getBoolean("PREF_KEY_AUDIO_MODE_TOOL_TIP_DISPLAY", false)
    }

    fun setAudioModeToolTipDisplay(isToolTipDisplayed: Boolean) {
        mPrefs.edit().putBoolean("PREF_KEY_AUDIO_MODE_TOOL_TIP_DISPLAY", isToolTipDisplayed).apply()
    }

    /**
     * The default is -1 rather than 0, and the return value is never null despite the Int? type.
     */
    fun getYsHeadsetSelectedSource(): Int? {
        return mPrefs.getInt("PREF_YS_HEADSET_SELECTED_SOURCE", -1)
    }

    /**
     * A null argument leaves the previously selected source stored.
     */
    fun setYsHeadsetSelectedSource(selectedSource: Int?) {
        selectedSource?.let {
            mPrefs.edit().putInt("PREF_YS_HEADSET_SELECTED_SOURCE", it).apply()
        }
    }

    fun isNoiseReductionEnabled(): Boolean {
        return mPrefs.getBoolean("PREF_KEY_IS_NOISE_REDUCTION_ENABLED", false)
    }

    fun setNoiseReductionEnabled(isNREnabled: Boolean) {
        mPrefs.edit().putBoolean("PREF_KEY_IS_NOISE_REDUCTION_ENABLED", isNREnabled).apply()
    }

    fun getYsVolumeValue(): Int? {
        return mPrefs.getInt("PREF_YS_HEADSET_VOLUME", 0)
    }

    /**
     * A null argument leaves the previous volume stored.
     */
    fun setYsVolumeValue(integer: Int?) {
        integer?.let {
            mPrefs.edit().putInt("PREF_YS_HEADSET_VOLUME", it).apply()
        }
    }

    fun getYsVolumeSteps(): Int? {
        return mPrefs.getInt("PREF_YS_HEADSET_VOLUME_STEPS", 0)
    }

    fun setYsVolumeSteps(volumeSteps: Int?) {
        volumeSteps?.let {
            mPrefs.edit().putInt("PREF_YS_HEADSET_VOLUME_STEPS", it).apply()
        }
    }

    /**
     * Defaults to false until true is stored.
     */
    fun isNoiseExposureEnabled(): Boolean {
        return mPrefs.getBoolean("PREF_KEY_IS_NOISE_EXPOSURE_ENABLED", false)
    }

    fun setNoiseExposureEnabled(isNREnabled: Boolean) {
        mPrefs.edit().putBoolean("PREF_KEY_IS_NOISE_EXPOSURE_ENABLED", isNREnabled).apply()
    }

    /**
     * Defaults to false until true is stored.
     */
    fun isUSBErrorMessageShow(): Boolean {
        return mPrefs.getBoolean("PREF_KEY_IS_USB_ERROR_MESSAGE_SHOWN", false)
    }

    fun setUSBErrorMessageShow(isNREnabled: Boolean) {
        mPrefs.edit().putBoolean("PREF_KEY_IS_USB_ERROR_MESSAGE_SHOWN", isNREnabled).apply()
    }

    // Property forms of the stored values above, under the names their Kotlin readers use.
    var isRequestingFirstTime: Boolean
        /**
         * The parenthesised call resolves to the function, not to this property, so the getter
         * does not recurse. The JVM rename avoids a clash with the function
         * isRequestingFirstTime().
         */
        @JvmName("readIsRequestingFirstTime") get() = isRequestingFirstTime()
        /**
         * Kotlin would name this setter setRequestingFirstTime on the JVM, which is already the
         * method above, so it is renamed.
         */
        @JvmName("writeIsRequestingFirstTime") set(value) = setRequestingFirstTime(value)

    /**
     * This forwards to the method pair, so the property and the methods read and write the same
     * key and share the default of 1.
     */
    var prefHeadsetColor: Int
        @JvmName("readPrefHeadsetColor") get() = getPrefHeadsetColor()
        @JvmName("writePrefHeadsetColor") set(value) = setPrefHeadsetColor(value)

    var accessibilityMode: Boolean
        @JvmName("readAccessibilityMode") get() = getAccessibilityMode()
        @JvmName("writeAccessibilityMode") set(value) = setAccessibilityMode(value)

    var currentHeadsetFirmwareVersion: String?
        @JvmName("readCurrentHeadsetFirmwareVersion") get() = getCurrentHeadsetFirmwareVersion()
        @JvmName("writeCurrentHeadsetFirmwareVersion") set(value) = setCurrentHeadsetFirmwareVersion(value)

    var bluetoothMACAddress: String?
        @JvmName("readBluetoothMACAddress") get() = getBluetoothMACAddress()
        @JvmName("writeBluetoothMACAddress") set(value) = setBluetoothMACAddress(value)

    var upgradeHeadsetFirmwareVersion: String?
        @JvmName("readUpgradeHeadsetFirmwareVersion") get() = getUpgradeHeadsetFirmwareVersion()
        @JvmName("writeUpgradeHeadsetFirmwareVersion") set(value) = setUpgradeHeadsetFirmwareVersion(value)

    var upgradeHeadsetFirmwareFeature: String?
        @JvmName("readUpgradeHeadsetFirmwareFeature") get() = getUpgradeHeadsetFirmwareFeature()
        @JvmName("writeUpgradeHeadsetFirmwareFeature") set(value) = setUpgradeHeadsetFirmwareFeature(value)

    var currentHeadsetDefaultDeviceName: String?
        @JvmName("readCurrentHeadsetDefaultDeviceName") get() = getCurrentHeadsetDefaultDeviceName()
        @JvmName("writeCurrentHeadsetDefaultDeviceName") set(value) = setCurrentHeadsetDefaultDeviceName(value)

    /**
     * This property and isLanguageSelected below both forward to the same two methods, so they
     * always hold the same value.
     */
    var languageSelected: Boolean
        @JvmName("readLanguageSelected") get() = isLanguageSelected()
        @JvmName("writeLanguageSelected") set(value) = setLanguageSelected(value)

    var isLanguageSelected: Boolean
        @JvmName("readIsLanguageSelected") get() = isLanguageSelected()
        @JvmName("writeIsLanguageSelected") set(value) = setLanguageSelected(value)

    var deviceHeight: Int
        @JvmName("readDeviceHeight") get() = getDeviceHeight()
        @JvmName("writeDeviceHeight") set(value) = setDeviceHeight(value)

    var productType: String?
        @JvmName("readProductType") get() = getProductType()
        @JvmName("writeProductType") set(value) = setProductType(value)

    /**
     * The getter calls the function isDongleConnected(), not this property, so there is no
     * recursion.
     */
    var isDongleConnected: Boolean
        @JvmName("readIsDongleConnected") get() = isDongleConnected()
        @JvmName("writeIsDongleConnected") set(value) = setDongleConnected(value)

    /**
     * Like isHeadsetDataInserted below, this forwards to the shared headset-data key, which the
     * RougeOne methods also use.
     */
    var headsetDataInserted: Boolean
        @JvmName("readHeadsetDataInserted") get() = isHeadsetDataInserted()
        @JvmName("writeHeadsetDataInserted") set(value) = setHeadsetDataInserted(value)

    var isHeadsetDataInserted: Boolean
        @JvmName("readIsHeadsetDataInserted") get() = isHeadsetDataInserted()
        @JvmName("writeIsHeadsetDataInserted") set(value) = setHeadsetDataInserted(value)

    var isDuplicateHeadsetMixer: Boolean
        @JvmName("readIsDuplicateHeadsetMixer") get() = isDuplicateHeadsetMixer()
        @JvmName("writeIsDuplicateHeadsetMixer") set(value) = setDuplicateHeadsetMixer(value)

    var currentHeadsetHardwareRevision: String?
        @JvmName("readCurrentHeadsetHardwareRevision") get() = getCurrentHeadsetHardwareRevision()
        @JvmName("writeCurrentHeadsetHardwareRevision") set(value) = setCurrentHeadsetHardwareRevision(value)

    /**
     * The type is non-null because getCurrentHeadsetDeviceModel always returns a string, falling
     * back to "Carbonite".
     */
    var currentHeadsetDeviceModel: String
        @JvmName("readCurrentHeadsetDeviceModel") get() = getCurrentHeadsetDeviceModel()
        @JvmName("writeCurrentHeadsetDeviceModel") set(value) = setCurrentHeadsetDeviceModel(value)

    /**
     * This property is read-only; changes go through setHeadsetEQTestSound.
     */
    val headsetEQTestSoundEQ: Int
        @JvmName("readHeadsetEQTestSoundEQ") get() = getHeadsetEQTestSoundEQ()

    var currentAssetsVersionForBlackHeadset: Int
        @JvmName("readCurrentAssetsVersionForBlackHeadset") get() = getCurrentAssetsVersionForBlackHeadset()
        @JvmName("writeCurrentAssetsVersionForBlackHeadset") set(value) = setCurrentAssetsVersionForBlackHeadset(value)

    var currentAssetsVersionForBlueHeadset: Int
        @JvmName("readCurrentAssetsVersionForBlueHeadset") get() = getCurrentAssetsVersionForBlueHeadset()
        @JvmName("writeCurrentAssetsVersionForBlueHeadset") set(value) = setCurrentAssetsVersionForBlueHeadset(value)

    var currentAssetsVersionForWhiteHeadset: Int
        @JvmName("readCurrentAssetsVersionForWhiteHeadset") get() = getCurrentAssetsVersionForWhiteHeadset()
        @JvmName("writeCurrentAssetsVersionForWhiteHeadset") set(value) = setCurrentAssetsVersionForWhiteHeadset(value)

    var userId: String?
        @JvmName("readUserId") get() = getUserId()
        @JvmName("writeUserId") set(value) = setUserId(value)

    var isUserLoggedIn: Boolean
        @JvmName("readIsUserLoggedIn") get() = isUserLoggedIn()
        @JvmName("writeIsUserLoggedIn") set(value) = setUserLoggedIn(value)

    var activeHeadsetProfile: Int
        @JvmName("readActiveHeadsetProfile") get() = getActiveHeadsetProfile()
        @JvmName("writeActiveHeadsetProfile") set(value) = setActiveHeadsetProfile(value)

    var activeHeadsetEQProfile: Int
        @JvmName("readActiveHeadsetEQProfile") get() = getActiveHeadsetEQProfile()
        @JvmName("writeActiveHeadsetEQProfile") set(value) = setActiveHeadsetEQProfile(value)

    var activeVossHeadsetEQProfile: Int
        @JvmName("readActiveVossHeadsetEQProfile") get() = getActiveVossHeadsetEQProfile()
        @JvmName("writeActiveVossHeadsetEQProfile") set(value) = setActiveVossHeadsetEQProfile(value)

    var activeVossMicrophoneProfile: Int
        @JvmName("readActiveVossMicrophoneProfile") get() = getActiveVossMicrophoneProfile()
        @JvmName("writeActiveVossMicrophoneProfile") set(value) = setActiveVossMicrophoneProfile(value)

    var activeHeadsetMixer: Int
        @JvmName("readActiveHeadsetMixer") get() = getActiveHeadsetMixer()
        @JvmName("writeActiveHeadsetMixer") set(value) = setActiveHeadsetMixer(value)

    /**
     * The declared type is String?, but the getter never returns null: an unset or removed key
     * reads as "". Assigning null removes the key.
     */
    var activeDeviceAddress: String?
        @JvmName("readActiveDeviceAddress") get() = getActiveDeviceAddress()
        @JvmName("writeActiveDeviceAddress") set(value) = setActiveDeviceAddress(value)

    var headsetDeviceSerial: String?
        @JvmName("readHeadsetDeviceSerial") get() = getHeadsetDeviceSerial()
        @JvmName("writeHeadsetDeviceSerial") set(value) = setHeadsetDeviceSerial(value)

    var headsetGainArray: String?
        @JvmName("readHeadsetGainArray") get() = getHeadsetGainArray()
        @JvmName("writeHeadsetGainArray") set(value) = setHeadsetGainArray(value)

    var headsetFrequencyArray: String?
        @JvmName("readHeadsetFrequencyArray") get() = getHeadsetFrequencyArray()
        @JvmName("writeHeadsetFrequencyArray") set(value) = setHeadsetFrequencyArray(value)

    /**
     * Assigning null to this property writes nothing, because the setter skips null. The previous
     * value, or -1 if none was stored, stays in place.
     */
    var roHeadsetSwitchModeSelectedSource: Int?
        @JvmName("readRoHeadsetSwitchModeSelectedSource") get() = getRoHeadsetSwitchModeSelectedSource()
        @JvmName("writeRoHeadsetSwitchModeSelectedSource") set(value) = setRoHeadsetSwitchModeSelectedSource(value)

    var roVolumeInit: Int?
        @JvmName("readRoVolumeInit") get() = getRoVolumeInit()
        @JvmName("writeRoVolumeInit") set(value) = setRoVolumeInit(value)

    var roSidetoneValue: Int?
        @JvmName("readRoSidetoneValue") get() = getRoSidetoneValue()
        @JvmName("writeRoSidetoneValue") set(value) = setRoSidetoneValue(value)

    var vossSideToneValue: Int?
        @JvmName("readVossSideToneValue") get() = getVossSideToneValue()
        @JvmName("writeVossSideToneValue") set(value) = setVossSideToneValue(value)

    var vossBrightnessValue: Int?
        @JvmName("readVossBrightnessValue") get() = getVossBrightnessValue()
        @JvmName("writeVossBrightnessValue") set(value) = setVossBrightnessValue(value)

    var isVossBrightnessAvailable: Boolean
        @JvmName("readIsVossBrightnessAvailable") get() = isVossBrightnessAvailable()
        @JvmName("writeIsVossBrightnessAvailable") set(value) = setVossBrightnessAvailable(value)

    var activeRoutingPreset: Int
        @JvmName("readActiveRoutingPreset") get() = getActiveRoutingPreset()
        @JvmName("writeActiveRoutingPreset") set(value) = setActiveRoutingPreset(value)

    /**
     * The Int? properties from here on follow the same rule: a null assignment is ignored, and
     * reads return the stored value or 0.
     */
    var roVolumeSteps: Int?
        @JvmName("readRoVolumeSteps") get() = getRoVolumeSteps()
        @JvmName("writeRoVolumeSteps") set(value) = setRoVolumeSteps(value)

    var roBalanceInfoLevel: Int?
        @JvmName("readRoBalanceInfoLevel") get() = getRoBalanceInfoLevel()
        @JvmName("writeRoBalanceInfoLevel") set(value) = setRoBalanceInfoLevel(value)

    var roBalanceInfoLeftSource: Int?
        @JvmName("readRoBalanceInfoLeftSource") get() = getRoBalanceInfoLeftSource()
        @JvmName("writeRoBalanceInfoLeftSource") set(value) = setRoBalanceInfoLeftSource(value)

    var roBalanceInfoRightSource: Int?
        @JvmName("readRoBalanceInfoRightSource") get() = getRoBalanceInfoRightSource()
        @JvmName("writeRoBalanceInfoRightSource") set(value) = setRoBalanceInfoRightSource(value)

    var roBalanceValue: Int?
        @JvmName("readRoBalanceValue") get() = getRoBalanceValue()
        @JvmName("writeRoBalanceValue") set(value) = setRoBalanceValue(value)

    var roNoisegateInit: Int?
        @JvmName("readRoNoisegateInit") get() = getRoNoisegateInit()
        @JvmName("writeRoNoisegateInit") set(value) = setRoNoisegateInit(value)

    /**
     * Assigning null writes nothing, so the stored list, or "" if none, is kept.
     */
    var roNoiseGateROList: String?
        @JvmName("readRoNoiseGateROList") get() = getRoNoiseGateROList()
        @JvmName("writeRoNoiseGateROList") set(value) = setRoNoiseGateROList(value)

    var roSidetoneStepsValue: Int?
        @JvmName("readRoSidetoneStepsValue") get() = getRoSidetoneStepsValue()
        @JvmName("writeRoSidetoneStepsValue") set(value) = setRoSidetoneStepsValue(value)

    var activeLightSyncPreset: Int
        @JvmName("readActiveLightSyncPreset") get() = getActiveLightSyncPreset()
        @JvmName("writeActiveLightSyncPreset") set(value) = setActiveLightSyncPreset(value)

    var micLEDSwitchState: Boolean
        @JvmName("readMicLEDSwitchState") get() = getMicLEDSwitchState()
        @JvmName("writeMicLEDSwitchState") set(value) = setMicLEDSwitchState(value)

    /**
     * Writes through this property use the commit() path, so they block the caller until the value
     * is on disk.
     */
    var currentMultiHostUUID: String?
        @JvmName("readCurrentMultiHostUUID") get() = getCurrentMultiHostUUID()
        @JvmName("writeCurrentMultiHostUUID") set(value) = setCurrentMultiHostUUID(value)

    var playSyncSelected: String?
        @JvmName("readPlaySyncSelected") get() = getPlaySyncSelected()
        @JvmName("writePlaySyncSelected") set(value) = setPlaySyncSelected(value)

    var headsetAudioModeVal: Int
        @JvmName("readHeadsetAudioModeVal") get() = getHeadsetAudioModeVal()
        @JvmName("writeHeadsetAudioModeVal") set(value) = setHeadsetAudioModeVal(value)

    var audioModeToolTipDisplay: Boolean
        @JvmName("readAudioModeToolTipDisplay") get() = getAudioModeToolTipDisplay()
        @JvmName("writeAudioModeToolTipDisplay") set(value) = setAudioModeToolTipDisplay(value)

    /**
     * Reads return -1 when unset, and null assignments are ignored.
     */
    var ysHeadsetSelectedSource: Int?
        @JvmName("readYsHeadsetSelectedSource") get() = getYsHeadsetSelectedSource()
        @JvmName("writeYsHeadsetSelectedSource") set(value) = setYsHeadsetSelectedSource(value)

    /**
     * This forwards to the noise reduction methods, which default to false.
     */
    var noiseReductionEnabled: Boolean
        @JvmName("readNoiseReductionEnabled") get() = isNoiseReductionEnabled()
        @JvmName("writeNoiseReductionEnabled") set(value) = setNoiseReductionEnabled(value)

    var ysVolumeValue: Int?
        @JvmName("readYsVolumeValue") get() = getYsVolumeValue()
        @JvmName("writeYsVolumeValue") set(value) = setYsVolumeValue(value)

    var ysVolumeSteps: Int?
        @JvmName("readYsVolumeSteps") get() = getYsVolumeSteps()
        @JvmName("writeYsVolumeSteps") set(value) = setYsVolumeSteps(value)

    /**
     * This forwards to the USB message methods, so it reads false until true is stored.
     */
    var isUSBErrorMessageShow: Boolean
        @JvmName("readIsUSBErrorMessageShow") get() = isUSBErrorMessageShow()
        @JvmName("writeIsUSBErrorMessageShow") set(value) = setUSBErrorMessageShow(value)
}

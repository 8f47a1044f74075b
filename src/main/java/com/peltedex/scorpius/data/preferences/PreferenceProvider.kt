package com.peltedex.scorpius.data.preferences

import android.content.SharedPreferences
import com.garnelix.ue.centurion.devicedata.DeviceType
import java.util.Locale
import timber.log.Timber

@Suppress("TooManyFunctions")
class PreferenceProvider(private val mPrefs: SharedPreferences) {
    companion object {
        private const val TAG = "PreferenceProvider"
    }

    fun isRequestingFirstTime(): Boolean {
        // Defaults to true, so the first read on a fresh install reports a first-time request
        // until the setter stores false.
        return mPrefs.getBoolean("permissions_requested_previous", true)
    }

    fun setRequestingFirstTime(requested: Boolean) {
        mPrefs.edit()
            .putBoolean("permissions_requested_previous", requested).apply()
    }

    fun getPrefHeadsetColor(): Int {
        return mPrefs.getInt("PREF_KEY_DEVICE_COLOR", 1)
    }

    fun setPrefHeadsetColor(headsetColor: Int) {
        mPrefs.edit().putInt("PREF_KEY_DEVICE_COLOR", headsetColor).apply()
    }

    fun getSharedAnalyticsData(): Boolean {
        return mPrefs.getBoolean("PREF_KEY_SHARE_ANALYTICS_DATA", true)
    }

    fun setSharedAnalyticsData(state: Boolean) {
        mPrefs.edit().putBoolean("PREF_KEY_SHARE_ANALYTICS_DATA", state).apply()
    }

    val lowPowerMode: Boolean
        get() = mPrefs.getBoolean("PREF_KEY_LOW_POWER_MODE", true)

    fun setLowPowerMode(state: Boolean) {
        mPrefs.edit().putBoolean("PREF_KEY_LOW_POWER_MODE", state).apply()
    }

    val isLowPowerModeAvailable: Boolean
        get() = mPrefs.getBoolean("PREF_KEY_IS_LOW_POWER_MODE_AVAILABLE", true)

    fun setLowPowerModeAvailable(state: Boolean) {
        mPrefs.edit().putBoolean("PREF_KEY_IS_LOW_POWER_MODE_AVAILABLE", state).apply()
    }

    fun getAccessibilityMode(): Boolean {
        return mPrefs.getBoolean("PREF_KEY_ACCESSIBILITY_MODE", false)
    }

    fun setAccessibilityMode(mode: Boolean) {
        mPrefs.edit().putBoolean("PREF_KEY_ACCESSIBILITY_MODE", mode).apply()
    }

    /**
     * The fallback is read from the system locale on each access, so this follows the device
     * language until a code is stored.
     */
    val languageCode: String?
        get() = mPrefs.getString("PREF_KEY_LANG_LOCALE", Locale.getDefault().language)

    /**
     * Passing null clears the stored entry, so the getter falls back to the system locale again.
     */
    fun setLanguageCode(locale: String?) {
        mPrefs.edit().putString("PREF_KEY_LANG_LOCALE", locale).apply()
    }

    val countryCode: String
        get() {
            // The default is the system country, so an unset key still yields a value.
            val countryCode =
                mPrefs.getString("PREF_KEY_LANG_COUNTRY", Locale.getDefault().country)
            Timber.tag(TAG).i("countryCode: %s", Locale.getDefault().country)
            // Never throws while the key is unset, because the default passed above is non-null.
            return countryCode!!
        }

    fun setCountryCode(country: String?) {
        // Passing null clears the stored entry, so countryCode falls back to the system country
        // again.
        mPrefs.edit().putString("PREF_KEY_LANG_COUNTRY", country).apply()
    }

    fun getCurrentHeadsetFirmwareVersion(): String? {
        return mPrefs.getString("PREF_KEY_CURRENT_HEADSET_FW_VERSION", "1.0.0")
    }

    fun setCurrentHeadsetFirmwareVersion(firmwareVersion: String?) {
        mPrefs.edit().putString("PREF_KEY_CURRENT_HEADSET_FW_VERSION", firmwareVersion).apply()
    }

    /**
     * Returns null, not an empty string, until an address is stored.
     */
    fun getBluetoothMACAddress(): String? {
        return mPrefs.getString("PREF_KEY_BT_MAC_ADDRESS", null)
    }

    fun setBluetoothMACAddress(macAddress: String?) {
        mPrefs.edit().putString("PREF_KEY_BT_MAC_ADDRESS", macAddress).apply()
    }

    /**
     * Reads the same key that setUpgradeHeadsetFirmwareVersion writes, so the pair round-trips.
     * The value is "0" when unset.
     */
    fun getUpgradeHeadsetFirmwareVersion(): String? {
        return mPrefs.getString("PREF_KEY_UPGRADE_HEADSET_FW_FEATURE", "0")
    }

    fun setUpgradeHeadsetFirmwareVersion(firmwareVersion: String?) {
        mPrefs.edit().putString("PREF_KEY_UPGRADE_HEADSET_FW_FEATURE", firmwareVersion).apply()
    }

    /**
     * Reads the same key that setUpgradeHeadsetFirmwareFeature writes. The value is an empty
     * string when unset.
     */
    fun getUpgradeHeadsetFirmwareFeature(): String? {
        return mPrefs.getString("PREF_KEY_UPGRADE_HEADSET_FW_VERSION", "")
    }

    fun setUpgradeHeadsetFirmwareFeature(firmwareVersion: String?) {
        mPrefs.edit().putString("PREF_KEY_UPGRADE_HEADSET_FW_VERSION", firmwareVersion).apply()
    }

    fun getCurrentHeadsetDefaultDeviceName(): String? {
        return mPrefs.getString(
            "PREF_KEY_HEADSET_DEFAULT_DEVICE_NAME", DeviceType.Carbonite.typeName
        )
    }

    fun setCurrentHeadsetDefaultDeviceName(name: String?) {
        mPrefs.edit().putString("PREF_KEY_HEADSET_DEFAULT_DEVICE_NAME", name).apply()
    }

    /**
     * Declared nullable, but the getter never yields null: it returns 0 when nothing has been
     * stored.
     */
    var appInstallationDateAndTime: Long?
        get() = mPrefs.getLong("PREF_KEY_DATE_AND_TIME", 0)
        set(dateAndTime) {
            val editor = mPrefs.edit()
            // A null assignment throws NullPointerException here before anything is written.
            editor.putLong("PREF_KEY_DATE_AND_TIME", dateAndTime!!).apply()
        }

    fun getFeedbackScreenCount(): Int {
        return mPrefs.getInt("PREF_KEY_RATING_RESPONSE", 0)
    }

    fun setFeedbackScreenCount(count: Int) {
        mPrefs.edit().putInt("PREF_KEY_RATING_RESPONSE", count).apply()
    }

    fun isLanguageSelected(): Boolean {
        return mPrefs.getBoolean("PREF_KEY_FTI_DONE", true)
    }

    fun setLanguageSelected(done: Boolean) {
        mPrefs.edit().putBoolean("PREF_KEY_FTI_DONE", done).apply()
    }

    /**
     * Returns 2 until setDeviceType has run.
     */
    val deviceType: Int
        get() = mPrefs.getInt("PREF_KEY_DEVICE_TYPE", 2)

    fun setDeviceType(deviceType: Int) {
        mPrefs.edit().putInt("PREF_KEY_DEVICE_TYPE", deviceType).apply()
    }

    fun getDeviceHeight(): Int {
        return mPrefs.getInt("PREFS_DEVICE_HEIGHT", 0)
    }

    fun setDeviceHeight(count: Int) {
        mPrefs.edit().putInt("PREFS_DEVICE_HEIGHT", count).apply()
    }

    fun getQuickControlMixerCarbonite(): Int {
        // The bare key "mixer" must stay unique within this preferences file, or another entry
        // will overwrite it.
        return mPrefs.getInt("mixer", 0)
    }

    fun setQuickControlMixerCarbonite(volume: Int) {
        mPrefs.edit().putInt("mixer", volume).apply()
    }

    var isProfilesInitialLaunch: Boolean
        get() = mPrefs.getBoolean("profiles_pref", true)
        set(firstTime) {
            mPrefs.edit().putBoolean("profiles_pref", firstTime).apply()
        }

    fun getProductType(): String? {
        return mPrefs.getString("PREF_PRODUCT_TYPE", "carbonite")
    }

    fun setProductType(productType: String?) {
        mPrefs.edit().putString("PREF_PRODUCT_TYPE", productType).apply()
    }

    var prefHeadsetName: String?
        get() = mPrefs.getString("PREF_KEY_FRIENDLY_DEVICE_NAME", "Astro")
        set(headsetName) {
            mPrefs.edit().putString("PREF_KEY_FRIENDLY_DEVICE_NAME", headsetName).apply()
        }

    fun getHeadsetNotifications(): Boolean {
        return mPrefs.getBoolean("PREF_KEY_NOTIFICATIONS_HEADSET", true)
    }

    fun setHeadsetNotifications(notifications: Boolean) {
        mPrefs.edit().putBoolean("PREF_KEY_NOTIFICATIONS_HEADSET", notifications).apply()
    }

    fun isDongleConnected(): Boolean {
        return mPrefs.getBoolean("PREF_KEY_AVNERA_CONNECTED", false)
    }

    fun setDongleConnected(isDongleConnected: Boolean) {
        mPrefs.edit().putBoolean("PREF_KEY_AVNERA_CONNECTED", isDongleConnected).apply()
    }

    fun isHeadsetDataInserted(): Boolean {
        return mPrefs.getBoolean("PREF_KEY_IS_HEADSET_DATA_INSERTED", true)
    }

    fun setHeadsetDataInserted(isHeadsetDataInserted: Boolean) {
        mPrefs.edit()
            .putBoolean("PREF_KEY_IS_HEADSET_DATA_INSERTED", isHeadsetDataInserted).apply()
    }

    /**
     * Uses the same key as isHeadsetDataInserted, so the two methods always return the same value.
     */
    fun isRougeOneDataInserted(): Boolean {
        return mPrefs.getBoolean("PREF_KEY_IS_HEADSET_DATA_INSERTED", true)
    }

    fun setRougeOneDataInserted(isHeadsetDataInserted: Boolean) {
        // Writes the key shared with setHeadsetDataInserted, so this also changes what
        // isHeadsetDataInserted reports.
        mPrefs.edit()
            .putBoolean("PREF_KEY_IS_HEADSET_DATA_INSERTED", isHeadsetDataInserted).apply()
    }

    fun isDuplicateHeadsetMixer(): Boolean {
        return mPrefs.getBoolean("PREF_KEY_IS_DUPLICATE_HEADSET_MIXER", false)
    }

    fun setDuplicateHeadsetMixer(isDuplicateHeadsetMixer: Boolean) {
        mPrefs.edit()
            .putBoolean("PREF_KEY_IS_DUPLICATE_HEADSET_MIXER", isDuplicateHeadsetMixer).apply()
    }

    fun getCurrentHeadsetHardwareRevision(): String? {
        return mPrefs.getString("PREF_KEY_CURRENT_HEADSET_HW_REVISION", "1.0.0")
    }

    fun setCurrentHeadsetHardwareRevision(hardwareRevision: String?) {
        mPrefs.edit().putString("PREF_KEY_CURRENT_HEADSET_HW_REVISION", hardwareRevision).apply()
    }

    fun getCurrentHeadsetDeviceModel(): String {
        val headsetDeviceModel = mPrefs.getString("PREF_KEY_CURRENT_HEADSET_DEVICE_MODEL", "Carbonite")
        // Safe to unwrap while the key is unset, because the default "Carbonite" is non-null.
        return headsetDeviceModel!!
    }

    fun setCurrentHeadsetDeviceModel(deviceModel: String) {
        mPrefs.edit().putString("PREF_KEY_CURRENT_HEADSET_DEVICE_MODEL", deviceModel).apply()
    }

    fun getHeadsetEQTestSoundEQ(): Int {
        return mPrefs.getInt("PREF_HEADSET_KEY_EQ_TESTSOUND", 0)
    }

    fun setHeadsetEQTestSound(testSoundPosition: Int) {
        mPrefs.edit().putInt("PREF_HEADSET_KEY_EQ_TESTSOUND", testSoundPosition).apply()
    }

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

    fun getDeviceDensity(): String? {
        return mPrefs.getString("PREF_KEY_DEVICE_DENSITY", "lr")
    }

    fun setDeviceDensity(density: String?) {
        mPrefs.edit().putString("PREF_KEY_DEVICE_DENSITY", density).apply()
    }

    fun getUserId(): String? {
        // Returns null until a user ID is stored. The same applies to getToken below.
        return mPrefs.getString("PREF_KEY_USER_ID", null)
    }

    fun setUserId(userId: String?) {
        mPrefs.edit().putString("PREF_KEY_USER_ID", userId).apply()
    }

    fun getToken(): String? {
        return mPrefs.getString("PREF_KEY_AUTHORIZATION_TOKEN", null)
    }

    fun setToken(token: String?) {
        mPrefs.edit().putString("PREF_KEY_AUTHORIZATION_TOKEN", token).apply()
    }

    fun isUserLoggedIn(): Boolean {
        return mPrefs.getBoolean("PREF_KEY_USER_LOGGED_IN", false)
    }

    fun setUserLoggedIn(isLoggedIn: Boolean) {
        mPrefs.edit().putBoolean("PREF_KEY_USER_LOGGED_IN", isLoggedIn).apply()
    }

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

    fun isUUIDSyncWithFromFirmware(): Boolean {
        return mPrefs.getBoolean("PREF_KEY_HEADSET_UUID_FW_SYNC", false)
    }

    fun setUUIDSyncWithFromFirmware(isSync: Boolean) {
        mPrefs.edit().putBoolean("PREF_KEY_HEADSET_UUID_FW_SYNC", isSync).apply()
    }

    /**
     * Returns an empty string, not null, when no address is stored, so a caller must test for
     * emptiness to detect "unset".
     */
    fun getActiveDeviceAddress(): String? {
        return mPrefs.getString("pref_key_active_device_status", "")
    }

    fun setActiveDeviceAddress(deviceAddress: String?) {
        mPrefs.edit().putString("pref_key_active_device_status", deviceAddress).apply()
    }

    fun getHeadsetDeviceSerial(): String? {
        return mPrefs.getString("PREF_KEY_HEADSET_DEVICE_SERIAL", "")
    }

    fun setHeadsetDeviceSerial(headsetSerial: String?) {
        mPrefs.edit().putString("PREF_KEY_HEADSET_DEVICE_SERIAL", headsetSerial).apply()
    }

    fun isDeviceInDB(): Boolean {
        return mPrefs.getBoolean("PREF_KEY_IS_DEVICE_IN_DB", true)
    }

    fun setDeviceInDB(deviceInDb: Boolean) {
        mPrefs.edit().putBoolean("PREF_KEY_IS_DEVICE_IN_DB", deviceInDb).apply()
    }

    /**
     * The list is stored as a single string and returned as-is. It is empty when unset.
     */
    fun getHeadsetGainArray(): String? {
        return mPrefs.getString("PREF_RO_HEADSET_GAIN_LIST", "")
    }

    fun setHeadsetGainArray(gain: String?) {
        mPrefs.edit().putString("PREF_RO_HEADSET_GAIN_LIST", gain).apply()
    }

    fun getHeadsetFrequencyArray(): String? {
        return mPrefs.getString("PREF_RO_HEADSET_FREQUENCY_LIST", "")
    }

    fun setHeadsetFrequencyArray(gain: String?) {
        mPrefs.edit().putString("PREF_RO_HEADSET_FREQUENCY_LIST", gain).apply()
    }

    /**
     * Declared nullable, but always returns an Int. -1 is returned when nothing has been stored.
     */
    fun getRoHeadsetSwitchModeSelectedSource(): Int? {
        return mPrefs.getInt("PREF_RO_HEADSET_SWITCH_MODE_SELECTED_SOURCE", -1)
    }

    fun setRoHeadsetSwitchModeSelectedSource(selectedSource: Int?) {
        // A null argument is ignored and the previous value is kept. The other nullable Ro, Voss
        // and Ys setters below behave the same way.
        selectedSource?.let {
            mPrefs.edit().putInt("PREF_RO_HEADSET_SWITCH_MODE_SELECTED_SOURCE", it).apply()
        }
    }

    /**
     * Never returns null despite the nullable type. It returns 0 when unset.
     */
    fun getRoVolumeInit(): Int? {
        return mPrefs.getInt("PREF_RO_HEADSET_VOLUME_SELECTED_SOURCE", 0)
    }

    fun setRoVolumeInit(selectedVolume: Int?) {
        selectedVolume?.let {
            mPrefs.edit().putInt("PREF_RO_HEADSET_VOLUME_SELECTED_SOURCE", it).apply()
        }
    }

    fun getRoSidetoneValue(): Int? {
        return mPrefs.getInt("PREF_RO_HEADSET_SIDETONE_SELECTED_SOURCE", 0)
    }

    fun setRoSidetoneValue(sideToneVolume: Int?) {
        sideToneVolume?.let {
            mPrefs.edit().putInt("PREF_RO_HEADSET_SIDETONE_SELECTED_SOURCE", it).apply()
        }
    }

    /**
     * The key has no _VALUE suffix, which keeps it distinct from the brightness value key used by
     * getVossBrightnessValue.
     */
    fun getVossSideToneValue(): Int? {
        return mPrefs.getInt("PREF_VOSS_HEADSET_BRIGHTNESS", 0)
    }

    fun setVossSideToneValue(sideToneVolume: Int?) {
        sideToneVolume?.let {
            mPrefs.edit().putInt("PREF_VOSS_HEADSET_BRIGHTNESS", it).apply()
        }
    }

    /**
     * Uses a separate key from getVossSideToneValue, so the two settings never overwrite each
     * other.
     */
    fun getVossBrightnessValue(): Int? {
        return mPrefs.getInt("PREF_VOSS_HEADSET_BRIGHTNESS_VALUE", 0)
    }

    fun setVossBrightnessValue(vossBrightnessValue: Int?) {

        vossBrightnessValue?.let {
            mPrefs.edit().putInt("PREF_VOSS_HEADSET_BRIGHTNESS_VALUE", it).apply()
        }
    }

    fun isVossBrightnessAvailable(): Boolean {
        return mPrefs.getBoolean("PREF_KEY_VOSS_BRIGHTNESS_AVAILABLE", true)
    }

    fun setVossBrightnessAvailable(isVossBrightnessValue: Boolean) {
        mPrefs.edit().putBoolean("PREF_KEY_VOSS_BRIGHTNESS_AVAILABLE", isVossBrightnessValue)
            .apply()
    }

    fun getActiveRoutingPreset(): Int {
        return mPrefs.getInt("PREF_KEY_ACTIVE_ROUTING_PRESET", 0)
    }

    fun setActiveRoutingPreset(eqProfileId: Int) {
        mPrefs.edit().putInt("PREF_KEY_ACTIVE_ROUTING_PRESET", eqProfileId).apply()
    }

    fun getRoVolumeSteps(): Int? {
        return mPrefs.getInt("PREF_RO_HEADSET_VOLUME_STEPS", 0)
    }

    fun setRoVolumeSteps(volumeSteps: Int?) {
        volumeSteps?.let {
            mPrefs.edit().putInt("PREF_RO_HEADSET_VOLUME_STEPS", it).apply()
        }
    }

    fun getRoBalanceInfoLevel(): Int? {
        return mPrefs.getInt("PREF_RO_HEADSET_BALANCE_INFO_LEVEL", 0)
    }

    fun setRoBalanceInfoLevel(balanceSteps: Int?) {
        balanceSteps?.let {
            mPrefs.edit().putInt("PREF_RO_HEADSET_BALANCE_INFO_LEVEL", it).apply()
        }
    }

    fun getRoBalanceInfoLeftSource(): Int? {
        return mPrefs.getInt("PREF_RO_HEADSET_BALANCE_LEFT_SOURCE", 0)
    }

    fun setRoBalanceInfoLeftSource(balanceSteps: Int?) {
        balanceSteps?.let {
            mPrefs.edit().putInt("PREF_RO_HEADSET_BALANCE_LEFT_SOURCE", it).apply()
        }
    }

    fun getRoBalanceInfoRightSource(): Int? {
        return mPrefs.getInt("PREF_RO_HEADSET_BALANCE_RIGHT_SOURCE", 0)
    }

    fun setRoBalanceInfoRightSource(balanceSteps: Int?) {
        balanceSteps?.let {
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

    fun setRoNoiseGateROList(selectedNoiseGate: String?) {
        selectedNoiseGate?.let {
            mPrefs.edit().putString("PREF_RO_HEADSET_NOISE_GATE_SOURCE_LIST", it).apply()
        }
    }

    fun getRoSidetoneStepsValue(): Int? {
        return mPrefs.getInt("PREF_RO_HEADSET_SIDETONE_STEPS_SOURCE", 0)
    }

    fun setRoSidetoneStepsValue(sideToneVolume: Int?) {
        sideToneVolume?.let {
            mPrefs.edit().putInt("PREF_RO_HEADSET_SIDETONE_STEPS_SOURCE", it).apply()
        }
    }

    fun getActiveLightSyncPreset(): Int {
        // Returns 10 when unset. getActiveModel reads this same key with a default of 0.
        return mPrefs.getInt("PREF_KEY_ACTIVE_LIGHTSYNC_PRESET", 10)
    }

    fun setActiveLightSyncPreset(eqProfileId: Int) {
        mPrefs.edit().putInt("PREF_KEY_ACTIVE_LIGHTSYNC_PRESET", eqProfileId).apply()
    }

    fun getActiveModel(): Int {
        // Shares its key with the light sync preset, so both getters read the same stored value.
        // They differ only when nothing is stored: this one returns 0, the other returns 10.
        return mPrefs.getInt("PREF_KEY_ACTIVE_LIGHTSYNC_PRESET", 0)
    }

    fun setActiveModel(eqProfileId: Int) {
        // Writes the same key as setActiveLightSyncPreset, so this replaces the active light sync
        // preset.
        mPrefs.edit().putInt("PREF_KEY_ACTIVE_LIGHTSYNC_PRESET", eqProfileId).apply()
    }

    fun getMicLEDSwitchState(): Boolean {
        return mPrefs.getBoolean("PREF_KEY_MIC_SWITCH", false)
    }

    fun setMicLEDSwitchState(switchState: Boolean) {
        mPrefs.edit().putBoolean("PREF_KEY_MIC_SWITCH", switchState).apply()
    }

    fun getCurrentMultiHostUUID(): String? {
        return mPrefs.getString("PREF_KEY_CURRENT_MULTIHOST_UUID", null)
    }

    fun setCurrentMultiHostUUID(currentMultiHostUUID: String?) {
        // Uses commit(), unlike the other setters. The write reaches disk before this returns and
        // blocks the calling thread meanwhile. The Boolean result is discarded, so a failed write
        // goes unnoticed.
        mPrefs.edit()
            .putString("PREF_KEY_CURRENT_MULTIHOST_UUID", currentMultiHostUUID).commit()
    }

    fun getPlaySyncSelected(): String? {
        return mPrefs.getString("PREF_KEY_PLAY_SYNC_SELECTED", "")
    }

    fun setPlaySyncSelected(done: String?) {
        mPrefs.edit().putString("PREF_KEY_PLAY_SYNC_SELECTED", done).apply()
    }

    fun getHeadsetAudioModeVal(): Int {
        // Returns 1 when unset.
        return mPrefs.getInt("PREF_KEY_AUDIO_MODE_SELECTED", 1)
    }

    fun setHeadsetAudioModeVal(audioMode: Int) {
        mPrefs.edit().putInt("PREF_KEY_AUDIO_MODE_SELECTED", audioMode).apply()
    }

    fun getAudioModeToolTipDisplay(): Boolean {
        return mPrefs.getBoolean("PREF_KEY_AUDIO_MODE_TOOL_TIP_DISPLAY", false)
    }

    fun setAudioModeToolTipDisplay(isToolTipDisplayed: Boolean) {
        mPrefs.edit().putBoolean("PREF_KEY_AUDIO_MODE_TOOL_TIP_DISPLAY", isToolTipDisplayed).apply()
    }

    fun getYsHeadsetSelectedSource(): Int? {
        // Returns -1 when no source has been stored. The nullable return type is never null in
        // practice.
        return mPrefs.getInt("PREF_YS_HEADSET_SELECTED_SOURCE", -1)
    }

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

    fun setYsVolumeValue(integer: Int?) {
        // A null argument leaves the stored volume unchanged.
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

    fun isNoiseExposureEnabled(): Boolean {
        return mPrefs.getBoolean("PREF_KEY_IS_NOISE_EXPOSURE_ENABLED", false)
    }

    fun setNoiseExposureEnabled(isNREnabled: Boolean) {
        mPrefs.edit().putBoolean("PREF_KEY_IS_NOISE_EXPOSURE_ENABLED", isNREnabled).apply()
    }

    fun isUSBErrorMessageShow(): Boolean {
        return mPrefs.getBoolean("PREF_KEY_IS_USB_ERROR_MESSAGE_SHOWN", false)
    }

    fun setUSBErrorMessageShow(isNREnabled: Boolean) {
        mPrefs.edit().putBoolean("PREF_KEY_IS_USB_ERROR_MESSAGE_SHOWN", isNREnabled).apply()
    }
}

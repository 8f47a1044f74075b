package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.ble.BLEConnection
import com.garnelix.ue.centurion.connection.IConnection
import com.garnelix.ue.centurion.connection.WrapperConnection
import com.garnelix.ue.centurion.cpp.ble.powerOnCPPDevice
import com.garnelix.ue.centurion.cpp.ble.triggerConnectionCPPDevice
import com.garnelix.ue.centurion.cpp.devicedata.EQInfo
import com.garnelix.ue.centurion.cpp.devicedata.FeatureInfo
import com.garnelix.ue.centurion.cpp.devicedata.HardwareInfo
import com.garnelix.ue.centurion.cpp.devicedata.ProtocolInfo
import com.garnelix.ue.centurion.devicedata.BatteryInfo
import com.garnelix.ue.centurion.eq.EQProfile
import com.garnelix.ue.centurion.eq.EQSetting
import com.garnelix.ue.centurion.eq.MixAmpEqualizer
import com.garnelix.ue.centurion.exception.CenturionException
import com.garnelix.ue.centurion.messaging.IConductor
import com.garnelix.ue.centurion.messaging.IRequestResolver
import com.garnelix.ue.centurion.messaging.RequestParams
import com.garnelix.ue.centurion.mixer.MixAmpMixer
import com.garnelix.ue.centurion.mixer.MixAmpMixerSource
import com.garnelix.ue.centurion.notificate.INotification
import com.garnelix.ue.centurion.profile.Profile
import com.garnelix.ue.centurion.utils.MAC
import com.garnelix.ue.centurion.volume.VolumeInfo

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

import timber.log.Timber

/**
 * Every request method follows the same pattern. It logs, builds a request object and passes it to
 * execute together with the caller's block, which adjusts the RequestParams for that call only.
 */
open class CPPDevice(
        override val connection: IConnection,
        override val conductor: IConductor,
        override val resolver: IRequestResolver
) : ICPPDevice {

    /**
     * Each device gets its own mapper instance. Mappings are not shared between devices.
     */
    override val featureMapper: IFeatureMapper = CenturionFeatureMapper()
    /**
     * Starts empty for every new device. It is a plain ArrayList, so callers that add to it share
     * the same list.
     */
    val featureList = ArrayList<FeatureInfo>()

    override val observeNotification: Observable<INotification>
        get() = conductor.observeNotification

    /**
     * Defaults come from the conductor rather than being held by the device.
     */
    override fun buildDefaultParams(): RequestParams = conductor.requestParams

    /*
        Information interface block
    */

    override fun getFirmwareVersion(block: RequestParams.() -> Unit): Single<String> {
        Timber.d("Create request. Get firmware version")
        // Requests without arguments are passed as objects. Requests with arguments, like
        // PowerOffRequest(silent), are constructed anew on each call.
        return execute(block, GetFirmwareVersionRequest)
    }

    /*
        BATTERY INFO INTERFACE BLOCK.
    */
    override fun getBatteryInfo(block: RequestParams.() -> Unit): Single<BatteryInfo> {
        Timber.d("Create request. Get battery ")
        return execute(block, GetBatteryInfoRequest)
    }

    /*
        POWER INTERFACE BLOCK.
    */
    override fun powerOff(silent: Boolean, block: RequestParams.() -> Unit): Completable {
        Timber.d("Create request. Power off")
        return execute(block, PowerOffRequest(silent))
    }

    override fun getPowerState(block: RequestParams.() -> Unit): Single<Boolean> {
        Timber.d("Create request. Get power state ")
        return execute(block, GetPowerStateRequest)
    }

    /*
        MIXER INTERFACE BLOCK.
    */
    override fun getVolume(block: RequestParams.() -> Unit): Single<VolumeInfo> {
        Timber.d("Create request. Get Volume info")
        return execute(block, GetVolumeRequest)
    }

    override fun getEQ(block: RequestParams.() -> Unit): Single<EQInfo> {
        Timber.d("Create request. Get eq")
        return execute(block, GetEQRequest)
    }

    override fun getEQ(equalizerId: Int, equalizerProfileId: Int, profileId: Int,
            block: RequestParams.() -> Unit): Single<EQInfo> {
        Timber.d("Create request. Get eq")
        return execute(block, GetEQByIdRequest(equalizerId, equalizerProfileId, profileId))
    }

    override fun setEQ(eqInfo: EQInfo, block: RequestParams.() -> Unit): Completable {
        Timber.d("Create request. Set eq ${eqInfo.mode.name}")
        return execute(block, SetEQRequest(eqInfo))
    }

    // Reads the current EQ with default request params and keeps only its mode
    override fun getEQSetting(block: RequestParams.() -> Unit): Single<EQSetting> {
        return getEQ().flatMap { Single.just(it.mode) }
    }

    override fun setEQSetting(eqSetting: EQSetting, eqProfile: EQProfile,
            block: RequestParams.() -> Unit): Completable {
        // Mode and profile travel in one SetEQRequest, so both change together. Neither is left
        // updated while the other keeps its old value.
        return setEQ(EQInfo(eqSetting, eqProfile), block)
    }

    // Reads the current EQ with default request params and keeps only its profile
    override fun getCustomEQ(block: RequestParams.() -> Unit): Single<EQProfile> {
        return getEQ().flatMap { Single.just(it.profile) }
    }

    override fun setCustomEQ(value: EQProfile, block: RequestParams.() -> Unit): Completable {
        // The mode is forced to CUSTOM whatever mode the caller's profile came from. Writing a
        // custom curve therefore always switches the active mode.
        val setting = EQSetting.CUSTOM
        // Only the five band values are copied; the remaining fields take their defaults
        val profile = EQProfile(value.bass, value.midBass, value.mid, value.midTreble, value.treble)
        return setEQ(EQInfo(setting, profile), block)
    }

    override fun getEQModes(block: RequestParams.() -> Unit): Single<List<EQSetting>> {
        return execute(block, GetEQModesRequest)
    }

    /**
     * This returns Single<Int> rather than Completable, so the integer the device replies with
     * reaches the caller.
     */
    override fun setActiveEQProfile(equalizerId: Int, equalizerProfileId: Int, profileId: Int, isActive: Boolean,
            block: RequestParams.() -> Unit): Single<Int> {
        Timber.d("Create request. Set EQ Bank details")
        return execute(block, SetActiveEQProfileRequest(equalizerId, equalizerProfileId, profileId, isActive))
    }

    override fun getEQProfileList(equalizerId: Int, profileId: Int,
            block: RequestParams.() -> Unit): Single<List<Int>> {
        return execute(block, GetEQProfileListRequest(equalizerId, profileId))
    }

    override fun getEqualizerList(profileId: Int, block: RequestParams.() -> Unit): Single<List<Int>> {
        return execute(block, GetEqualizerListRequest(profileId))
    }

    override fun getEqualizerData(equalizerId: Int, profileId: Int,
            block: RequestParams.() -> Unit): Single<MixAmpEqualizer> {
        Timber.d("Create request. Get eq")
        return execute(block, GetEqualizerDataRequest(equalizerId, profileId))
    }

    override fun getActiveEQProfile(equalizerId: Int, profileId: Int,
            block: RequestParams.() -> Unit): Single<Int> {
        return execute(block, GetActiveEQProfileRequest(equalizerId, profileId))
    }

    override fun getProtocolVersion(block: RequestParams.() -> Unit): Single<ProtocolInfo> {
        return execute(block, GetProtocolVersionRequest)
    }

    override fun getFeatureCount(block: RequestParams.() -> Unit): Single<Int> {
        Timber.d("Create request. Get features count")
        return execute(block, GetFeatureCountRequest)
    }

    override fun getHardwareInfo(block: RequestParams.() -> Unit): Single<HardwareInfo> {
        Timber.d("Create request. Get hardware info")
        return execute(block, GetHardwareInfoRequest)
    }

    /**
     * The other device only supplies data to the request. The request itself is sent through this
     * device's execute and its params.
     */
    override fun getDeviceFirmwareVersion(device: ICPPDevice, block: RequestParams.() -> Unit): Single<String> {
        Timber.d("Create request. Get firmware version")
        return execute(block, GetDeviceFirmwareVersionRequest(device))
    }

    override fun getSerialNumber(block: RequestParams.() -> Unit): Single<String> {
        Timber.d("Create request. Get serial number")
        return execute(block, GetSerialNumberRequest)
    }

    /**
     * The serial number is carried inside the request. This method does not compare it with
     * getSerialNumber first.
     */
    override fun factoryReset(serialNumber: String, block: RequestParams.() -> Unit): Completable {
        Timber.d("Create request. Factory reset")
        return execute(block, FactoryResetRequest(serialNumber))
    }

    override fun getName(block: RequestParams.() -> Unit): Single<String> {
        Timber.d("Create request. Get name")
        return execute(block, GetNameRequest)
    }

    override fun getDefaultName(block: RequestParams.() -> Unit): Single<String> {
        Timber.d("Create request. Get default name")
        return execute(block, GetDefaultNameRequest)
    }

    override fun getMaxNameLength(block: RequestParams.() -> Unit): Single<Int> {
        Timber.d("Create request. Get max name length")
        return execute(block, GetMaxNameLengthRequest)
    }

    override fun setBLEState(enable: Boolean, block: RequestParams.() -> Unit): Completable {
        Timber.d("Create request. Set ble remote on $enable")
        return execute(block, SetBLEStateRequest(enable))
    }

    override fun getBLEState(block: RequestParams.() -> Unit): Single<Boolean> {
        Timber.d("Create request. Get Ble power on")
        return execute(block, GetBLEStateRequest)
    }

    override fun powerOn(mac: MAC, block: RequestParams.() -> Unit): Completable {
        Timber.d("Create request. Power on")
        // Power-on is a BLE-only operation. A WrapperConnection is unwrapped exactly one level, so
        // a BLE link nested inside two wrappers still ends in the error branch.
        return when (val conn = connection) {
            is BLEConnection -> conn.powerOnCPPDevice()
            is WrapperConnection -> {
                val conn2 = conn.connection
                if (conn2 is BLEConnection) {
                    conn2.powerOnCPPDevice()
                } else {
                    // The failure is returned as an error Completable instead of being thrown, so
                    // it only surfaces once the caller subscribes.
                    Completable.error(CenturionException("Available online via BLE connection"))
                }
            }
            else -> {
                Completable.error(CenturionException("Available online via BLE connection"))
            }
        }
    }

    override fun triggerBTConnection(mac: MAC, force: Boolean, block: RequestParams.() -> Unit): Completable {
        Timber.d("Create request. Trigger BT connection")
        // This uses the same BLE-only dispatch as powerOn. Keep the two in step if another
        // connection type gains support.
        return when (val conn = connection) {
            is BLEConnection -> conn.triggerConnectionCPPDevice()
            is WrapperConnection -> {
                val conn2 = conn.connection
                if (conn2 is BLEConnection) {
                    conn2.triggerConnectionCPPDevice()
                } else {
                    // The error is deferred until subscription, as in powerOn.
                    Completable.error(CenturionException("Available online via BLE connection"))
                }
            }
            else -> {
                Completable.error(CenturionException("Available online via BLE connection"))
            }
        }
    }

    /*
        PROFILE INTERFACE BLOCK.
    */
    override fun getProfileList(block: RequestParams.() -> Unit): Single<List<Int>> {
        return execute(block, GetProfileListRequest)
    }

    /**
     * The profile mutators below return the device's integer reply instead of completing silently.
     */
    override fun setActiveProfile(profileId: Int, isActive: Boolean,
            block: RequestParams.() -> Unit): Single<Int> {
        return execute(block, SetActiveProfileRequest(profileId, isActive))
    }

    override fun updateProfileName(profileId: Int, newName: String,
            block: RequestParams.() -> Unit): Single<Int> {
        return execute(block, UpdateProfileNameRequest(profileId, newName))
    }

    override fun deleteProfile(profileId: Int, block: RequestParams.() -> Unit): Single<Int> {
        return execute(block, DeleteProfileRequest(profileId))
    }

    override fun getProfileData(profileId: Int, block: RequestParams.() -> Unit): Single<Profile> {
        return execute(block, GetProfileDataRequest(profileId))
    }

    /**
     * Voltage and isVoltage are forwarded unchanged. No range check is made here.
     */
    override fun createNewProfile(profileId: Int, profileName: String, isActive: Boolean, voltage: Int,
            isVoltage: Boolean, block: RequestParams.() -> Unit): Single<Int> {
        return execute(block, CreateNewProfileRequest(profileId, profileName, isActive, voltage, isVoltage))
    }

    override fun getActiveProfile(block: RequestParams.() -> Unit): Single<Int> {
        return execute(block, GetActiveProfileRequest)
    }

    /*
        MIXAMP MIXER INTERFACE BLOCK.
    */
    override fun getAvailableMixAmpMixerList(block: RequestParams.() -> Unit): Single<List<Int>> {
        return execute(block, GetAvailableMixAmpMixerListRequest)
    }

    override fun getMixerSourceMixAmpMixerList(mixerSourceId: Int,
            block: RequestParams.() -> Unit): Single<List<Int>> {
        return execute(block, GetMixerSourceMixAmpMixerListRequest)
    }

    override fun getAvailableMixAmpMixerSources(block: RequestParams.() -> Unit): Single<MixAmpMixerSource> {
        return execute(block, GetAvailableMixAmpMixerSourcesRequest)
    }

    override fun setMixAmpMixerVolume(mixerSourceId: Int, mixerId: Int, volume: Int,
            block: RequestParams.() -> Unit): Single<Int> {
        // The volume value is passed through as given, with no clamping in this method.
        return execute(block, SetMixAmpMixerVolumeRequest(mixerSourceId, mixerId, volume))
    }

    override fun getMixAmpMixerVolume(mixerSourceId: Int, mixerId: Int,
            block: RequestParams.() -> Unit): Single<Int> {
        return execute(block, GetMixAmpMixerVolumeRequest(mixerSourceId, mixerId))
    }

    override fun setMixAmpMixer(mixerSourceId: Int, mixAmpMixer: MixAmpMixer,
            block: RequestParams.() -> Unit): Single<Int> {
        return execute(block, SetMixAmpMixerRequest(mixerSourceId, mixAmpMixer))
    }

    override fun getMixAmpMixer(mixerSourceId: Int, mixerId: Int,
            block: RequestParams.() -> Unit): Single<MixAmpMixer> {
        return execute(block, GetMixAmpMixerRequest(mixerSourceId, mixerId))
    }

}

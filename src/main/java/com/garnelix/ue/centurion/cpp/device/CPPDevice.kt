/*
 * Exposes a device's commands as RxJava Singles and Completables. Nearly every public method picks
 * a request block and hands it, with the caller's params editor, to execute or executeSet. Those
 * build a request from the conductor's default params when subscribed, let the caller edit the
 * request's params, and pass it to executeRequest. executeRequest sends a CPP message to the
 * resolver only when the feature map lists the target function at a high enough version; otherwise
 * it fails with UnsupportedCommandException. The map and featureList are filled by
 * discoverFeatures, so command checks depend on discovery having run on this instance. powerOn,
 * triggerBTConnection and disconnect act on the connection directly, without building a request.
 */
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
import android.util.Log
import com.google.common.base.Charsets
import com.google.common.base.Preconditions
import com.garnelix.ue.centurion.avrcp.AVRCPCommand
import com.garnelix.ue.centurion.avrcp.PlaybackMetadataType
import com.garnelix.ue.centurion.cpp.devicedata.BroadcasterInfo
import com.garnelix.ue.centurion.cpp.devicedata.BroadcasterStatus
import com.garnelix.ue.centurion.cpp.devicedata.ReceiverStatus
import com.garnelix.ue.centurion.cpp.devicedata.TokenInfo
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.devicedata.DeviceType
import com.garnelix.ue.centurion.devicedata.Language
import com.garnelix.ue.centurion.devicedata.SoundProfile
import com.garnelix.ue.centurion.quickcontrol.HeadsetMixers
import com.garnelix.ue.centurion.sleepmode.AutoSleepBLE
import com.garnelix.ue.centurion.cpp.devicedata.AlertInfo
import com.garnelix.ue.centurion.cpp.devicedata.AssociationInfo
import com.garnelix.ue.centurion.cpp.devicedata.AudioMode
import com.garnelix.ue.centurion.cpp.devicedata.ConnectedDeviceInfo
import com.garnelix.ue.centurion.cpp.devicedata.FileReadData
import com.garnelix.ue.centurion.cpp.devicedata.FileSizeData
import com.garnelix.ue.centurion.cpp.devicedata.WIFIAssociateCount
import com.garnelix.ue.centurion.cpp.devicedata.WiFiRegionInfo
import java.util.Date
import java.util.Locale
import com.garnelix.ue.centurion.cpp.devicedata.AudioMixInfo
import com.garnelix.ue.centurion.cpp.devicedata.ChannelSource
import com.garnelix.ue.centurion.cpp.devicedata.FileHeaderInfo
import com.garnelix.ue.centurion.cpp.devicedata.HeadsetMicrophoneInfo
import com.garnelix.ue.centurion.cpp.devicedata.SmartEQInfo
import com.garnelix.ue.centurion.cpp.devicedata.wasp.WASPAudioChannel
import com.garnelix.ue.centurion.cpp.devicedata.wasp.WASPAudioMode
import com.garnelix.ue.centurion.cpp.devicedata.wasp.WASPAudioQuality
import com.garnelix.ue.centurion.cpp.devicedata.wasp.WASPAudioSwitch
import com.garnelix.ue.centurion.cpp.devicedata.wasp.WASPGroupAudioMode
import com.garnelix.ue.centurion.cpp.devicedata.wasp.WASPGroupMethod
import com.garnelix.ue.centurion.cpp.devicedata.wasp.WASPGroupOptions
import com.garnelix.ue.centurion.cpp.devicedata.wasp.WASPInfo
import com.garnelix.ue.centurion.cpp.devicedata.wasp.WASPState
import com.garnelix.ue.centurion.cpp.devicedata.wasp.WASPWiFiSettings
import com.garnelix.ue.centurion.cpp.dsl.set
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker
import com.garnelix.ue.centurion.cpp.utils.CRC16MCRF4XX
import com.garnelix.ue.centurion.exception.UnsupportedCommandException
import com.garnelix.ue.centurion.messaging.Request
import com.garnelix.ue.centurion.microphone.Microphone
import com.garnelix.ue.centurion.microphone.MicrophoneProfileDetails
import com.garnelix.ue.centurion.modules.Module
import com.garnelix.ue.centurion.utils.toHex
import com.garnelix.ue.centurion.video.Video
import com.garnelix.ue.centurion.cpp.devicedata.HeadsetEQInfo
import com.garnelix.ue.centurion.cpp.devicedata.QuickControlTransmitterInfo
import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.dsl.CPPSetRequestDSL
import com.garnelix.ue.centurion.cpp.dsl.get
import com.garnelix.ue.centurion.profile.HeadsetProfileUUID
import com.garnelix.ue.centurion.routing.RoutingAudioMix
import com.garnelix.ue.centurion.routing.RoutingConnectedDevice
import com.garnelix.ue.centurion.routing.RoutingInput
import com.garnelix.ue.centurion.routing.RoutingOutput
import com.garnelix.ue.centurion.cpp.devicedata.MixAmpProCustomEQGainInfo
import com.garnelix.ue.centurion.cpp.devicedata.MixAmpProCustomEQInfoResponse
import com.garnelix.ue.centurion.cpp.devicedata.MixAmpProDaisyChainBlockedMembersInfo
import com.garnelix.ue.centurion.cpp.devicedata.MixAmpProDaisyChainInfo
import com.garnelix.ue.centurion.cpp.devicedata.MixAmpProDaisyChainPeersInfo
import com.garnelix.ue.centurion.cpp.devicedata.MixAmpProDeviceSettingInfo
import com.garnelix.ue.centurion.cpp.devicedata.MixAmpProEQSlot
import com.garnelix.ue.centurion.cpp.devicedata.MixAmpProGetDeviceID
import com.garnelix.ue.centurion.cpp.devicedata.MixAmpProMicrophoneEQBandInfoResponse
import com.garnelix.ue.centurion.cpp.devicedata.MixAmpProMicrophoneEQResponse
import com.garnelix.ue.centurion.cpp.devicedata.MixAmpProMicrophoneHighPassFilterResponse
import com.garnelix.ue.centurion.cpp.devicedata.MixAmpProRoutingInfoResponse
import com.garnelix.ue.centurion.cpp.devicedata.MixAmpProRoutingInputStateResponse
import com.garnelix.ue.centurion.cpp.devicedata.parcel.DaisyChainMemberInfo
import com.garnelix.ue.centurion.ota.HeadsetPrepareDFU
import com.garnelix.ue.centurion.routing.GetInputOutputState
import com.garnelix.ue.centurion.routing.MixAmpProGetMixerSettingInputInfo
import com.garnelix.ue.centurion.routing.MixAmpProGetMixerSettingsInfo
import com.garnelix.ue.centurion.routing.MixAmpProMixerInputInfo
import com.garnelix.ue.centurion.routing.MixAmpProMixerOutputInfo
import com.garnelix.ue.centurion.utils.DataPacker
import java.util.ArrayList
import kotlin.Unit
import com.garnelix.ue.centurion.balance.GetBalanceInfoResponse
import com.garnelix.ue.centurion.cpp.devicedata.ConnectionInfo
import com.garnelix.ue.centurion.cpp.devicedata.ConnectionStatus
import com.garnelix.ue.centurion.cpp.devicedata.HeadsetGetSidetoneLevelSettings
import com.garnelix.ue.centurion.cpp.devicedata.IPInfo
import com.garnelix.ue.centurion.cpp.devicedata.ElvoroChunk
import com.garnelix.ue.centurion.cpp.devicedata.MicTestCurrentStateInfo
import com.garnelix.ue.centurion.cpp.devicedata.MixAmpProGetActiveEQSlotsResponse
import com.garnelix.ue.centurion.cpp.devicedata.MixAmpProModeSwitchResponse
import com.garnelix.ue.centurion.cpp.devicedata.NoiseGainSetting
import com.garnelix.ue.centurion.cpp.devicedata.RGBClusterEffectData
import com.garnelix.ue.centurion.cpp.devicedata.SubmoduleInfo
import com.garnelix.ue.centurion.cpp.devicedata.WIFIConnBSSIDAndChannel
import com.garnelix.ue.centurion.cpp.devicedata.parcel.AdvanceParaEQNameInfo
import com.garnelix.ue.centurion.dongleselect.DongleSelectResponse
import com.garnelix.ue.centurion.eq.AdvancedParaEQ
import com.garnelix.ue.centurion.eq.CustomEQ
import com.garnelix.ue.centurion.lightsync.GetRGBInfo
import com.garnelix.ue.centurion.microphone.MicMixerInputInfo
import com.garnelix.ue.centurion.ota.OTADFUState
import com.garnelix.ue.centurion.ota.OTAPrerequistics
import com.garnelix.ue.centurion.sourceselect.GetSourceInfoResponse
import com.garnelix.ue.centurion.sourceselect.SourceSelectResponse
import com.garnelix.ue.centurion.volume.VolumeInfoBLE
import kotlin.jvm.internal.Ref
import com.garnelix.ue.centurion.cpp.devicedata.LowPowerModeControlInfo
import com.garnelix.ue.centurion.eq.EQUUID
import com.garnelix.ue.centurion.microphone.MicGainInfo
import com.garnelix.ue.centurion.microphone.MicGainValue
import com.garnelix.ue.centurion.multihost.HostID
import com.garnelix.ue.centurion.signalcleanup.DeesserInfo
import com.garnelix.ue.centurion.signalcleanup.DeesserParameters
import com.garnelix.ue.centurion.signalcleanup.DepopperInfo
import com.garnelix.ue.centurion.signalcleanup.DepopperParameters
import com.garnelix.ue.centurion.signalcleanup.HighPassFilterInfo
import com.garnelix.ue.centurion.signalcleanup.HighPassFilterParameters
import com.garnelix.ue.centurion.signalcleanup.NoiseGateInfo
import com.garnelix.ue.centurion.signalcleanup.NoiseGateParameters
import com.garnelix.ue.centurion.signalcleanup.NoiseReductionInfo
import com.garnelix.ue.centurion.signalcleanup.NoiseReductionParameters
import com.garnelix.ue.centurion.signalcleanup.VoiceCompressorInfo
import com.garnelix.ue.centurion.signalcleanup.VoiceCompressorParameters
import com.garnelix.ue.centurion.tones.GetSonification
import com.garnelix.ue.centurion.tones.SonificationInfo
import com.garnelix.ue.centurion.volume.AdvanceGetVolume
import com.garnelix.ue.centurion.volume.AdvanceVolumeInfo

/**
 * Each instance creates its own feature map and feature list, so two CPPDevice objects over the
 * same connection do not share what discovery found.
 */
open class CPPDevice(
        override val connection: IConnection,
        override val conductor: IConductor,
        override val resolver: IRequestResolver
) : ICPPDevice {

    /**
     * Starts empty for each instance. discoverFeatures invalidates and refills it, and
     * executeRequest and isFeatureSupported read it to decide whether a command may be sent.
     */
    override val featureMapper: IFeatureMapper = CenturionFeatureMapper()
    /**
     * Collects the pages read by fetchFeaturesList, and discoverFeatures clears it first.
     * fetchFeaturesList emits this same list object, not a copy, so a later discovery empties and
     * refills a list a caller may still hold.
     */
    val featureList = ArrayList<FeatureInfo>()

    /**
     * A getter, so each access reads conductor.observeNotification again rather than a value
     * captured at construction.
     */
    override val observeNotification: Observable<INotification> get() = conductor.observeNotification

    /**
     * Every request built by execute and executeSet starts from these params, and only then does
     * the caller's editor run on the request's own params.
     */
    override fun buildDefaultParams(): RequestParams = conductor.requestParams

    /*
        Information interface block
    */

    override fun getFirmwareVersion(block: RequestParams.() -> Unit): Single<String> {
        // Hands this instance to the request block. getDeviceFirmwareVersion builds the same block
        // for a device passed in.
        Timber.d("Create request. Get firmware version")
        return execute(block, GetFirmwareVersionRequest(this))
    }

    /*
        BATTERY INFO INTERFACE BLOCK.
    */
    override fun getBatteryInfo(block: RequestParams.() -> Unit): Single<BatteryInfo> {
        Timber.d("Create request. Get battery ")
        // The request block is used as it stands, with no arguments. The get form of execute
        // builds a fresh request from it on each subscription.
        return execute(block, GetBatteryInfoRequest)
    }

    /*
        POWER INTERFACE BLOCK.
    */
    override fun powerOff(silent: Boolean, block: RequestParams.() -> Unit): Completable {
        Timber.d("Create request. Power off")
        // Because this returns a Completable, the call resolves to the set form of execute and no
        // reply value reaches the caller. The silent flag is fixed into the block when this method
        // is called.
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
        // requestVolume is a shared value with no arguments, so every getVolume call builds its
        // request from the same block.
        return execute(block, requestVolume)
    }

    override fun getEQ(block: RequestParams.() -> Unit): Single<EQInfo> {
        Timber.d("Create request. Get eq")
        // The no-argument EQ read. getEQSetting and getCustomEQ both go through it with default
        // params and keep one field of the EQInfo.
        return execute(block, GetEQRequest)
    }

    override fun getEQ(equalizerId: Int, equalizerProfileId: Int, profileId: Int,
            block: RequestParams.() -> Unit): Single<EQInfo> {
        Timber.d("Create request. Get eq")
        // Addresses one EQ by three ids, passed in the order equalizer, equalizer profile,
        // profile.
        return execute(block, EQRequest(equalizerId, equalizerProfileId, profileId))
    }

    override fun setEQ(eqInfo: EQInfo, block: RequestParams.() -> Unit): Completable {
        Timber.d("Create request. Set eq ${eqInfo.mode.name}")
        // Goes through executeSet, so the returned Completable carries no value and only reports
        // completion or error. setEQSetting and setCustomEQ both end here.
        return executeSet(block, SetEQBlock(eqInfo))
    }

    // Reads the current EQ with default request params and keeps only its mode
    override fun getEQSetting(block: RequestParams.() -> Unit): Single<EQSetting> {
        return getEQ().flatMap { Single.just(it.mode) }
    }

    override fun setEQSetting(eqSetting: EQSetting, eqProfile: EQProfile,
            block: RequestParams.() -> Unit): Completable {
        // Wraps the setting and profile into one EQInfo so that the caller's params editor reaches
        // setEQ unchanged.
        return setEQ(EQInfo(eqSetting, eqProfile), block)
    }

    // Reads the current EQ with default request params and keeps only its profile
    override fun getCustomEQ(block: RequestParams.() -> Unit): Single<EQProfile> {
        return getEQ().flatMap { Single.just(it.profile) }
    }

    override fun setCustomEQ(value: EQProfile, block: RequestParams.() -> Unit): Completable {
        val setting = EQSetting.CUSTOM
        // Only the five band values are copied; the remaining fields take their defaults
        val profile = EQProfile(value.bass, value.midBass, value.mid, value.midTreble, value.treble)
        // The setting is always CUSTOM, whatever mode the device is in, and the rebuilt five-band
        // profile goes with it.
        return setEQ(EQInfo(setting, profile), block)
    }

    override fun getEQModes(block: RequestParams.() -> Unit): Single<List<EQSetting>> {
        return execute(block, GetEQModesRequest)
    }

    override fun setActiveEQProfile(equalizerId: Int, equalizerProfileId: Int, profileId: Int, isActive: Boolean,
            block: RequestParams.() -> Unit): Single<Int> {
        Timber.d("Create request. Set EQ Bank details")
        // Although this changes state, it uses the get form of execute, so the device's reply
        // reaches the caller as an Int instead of being dropped.
        return execute(block, SetActiveEQProfileRequest(equalizerId, equalizerProfileId, profileId, isActive))
    }

    override fun getEQProfileList(equalizerId: Int, profileId: Int,
            block: RequestParams.() -> Unit): Single<List<Int>> {
        // Lists ids for one equalizer within one profile. getActiveEQProfile takes the same pair
        // of ids.
        return execute(block, EQProfileListRequest(equalizerId, profileId))
    }

    override fun getEqualizerList(profileId: Int, block: RequestParams.() -> Unit): Single<List<Int>> {
        return execute(block, EqualizerListRequest(profileId))
    }

    override fun getEqualizerData(equalizerId: Int, profileId: Int,
            block: RequestParams.() -> Unit): Single<MixAmpEqualizer> {
        Timber.d("Create request. Get eq")
        // Returns the whole MixAmpEqualizer for the pair of ids, where getEQProfileList returns
        // only the ids under it.
        return execute(block, EqualizerDataRequest(equalizerId, profileId))
    }

    override fun getActiveEQProfile(equalizerId: Int, profileId: Int,
            block: RequestParams.() -> Unit): Single<Int> {
        return execute(block, ActiveEqProfileRequest(equalizerId, profileId))
    }

    override fun getProtocolVersion(block: RequestParams.() -> Unit): Single<ProtocolInfo> {
        return execute(block, GetProtocolVersionRequest)
    }

    override fun getFeatureCount(block: RequestParams.() -> Unit): Single<Int> {
        Timber.d("Create request. Get features count")
        // discoverFeatures calls this with default params to learn how many entries
        // fetchFeaturesList must gather.
        return execute(block, GetFeatureCountRequest)
    }

    override fun getHardwareInfo(block: RequestParams.() -> Unit): Single<HardwareInfo> {
        Timber.d("Create request. Get hardware info")
        // The only source for getDeviceType, getColor, getHardwareRevision and getDeviceID. Each
        // of those reads it with default params and maps out one part.
        return execute(block, GetHardwareInfoRequest)
    }

    override fun getDeviceFirmwareVersion(device: ICPPDevice, block: RequestParams.() -> Unit): Single<String> {
        Timber.d("Create request. Get firmware version")
        // Uses the same request block as getFirmwareVersion, but for the device passed in. The
        // request still runs through this instance's execute, feature map and resolver.
        return execute(block, GetFirmwareVersionRequest(device))
    }

    override fun getSerialNumber(block: RequestParams.() -> Unit): Single<String> {
        Timber.d("Create request. Get serial number")
        return execute(block, GetSerialNumberRequest)
    }

    override fun factoryReset(serialNumber: String?, block: RequestParams.() -> Unit): Completable? {
        Timber.d("Create request. Factory reset")
        // With a null serial number no request is built and the method returns null instead of a
        // Completable, so callers must handle a null result.
        return serialNumber?.let { execute(block, FactoryResetRequest(it)) }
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
        // The flag is fixed into the set block, and executeSet drops any reply value.
        return executeSet(block, SetBLEStateBlock(enable))
    }

    /**
     * Not part of the interface, so it declares its own empty default editor. Calling it with no
     * argument sends the conductor's default params unchanged.
     */
    fun getBLEState(block: RequestParams.() -> Unit = {}): Single<Boolean> {
        Timber.d("Create request. Get Ble power on")
        return execute(block, GetBLEStateRequest)
    }

    override fun powerOn(mac: MAC, block: RequestParams.() -> Unit): Completable {
        Timber.d("Create request. Power on")
        // Works only over BLE. The command is issued by powerOnCPPDevice on the BLE connection
        // itself, not built as a request, so the feature check in executeRequest never applies
        // here.
        return when (val conn = connection) {
            is BLEConnection -> conn.powerOnCPPDevice()
            is WrapperConnection -> {
                // A WrapperConnection is unwrapped exactly one level. A wrapper around another
                // wrapper falls to the error branch even if a BLE connection sits deeper.
                val conn2 = conn.connection
                if (conn2 is BLEConnection) {
                    conn2.powerOnCPPDevice()
                } else {
                    // The error is delivered inside the Completable, so nothing is thrown at call
                    // time and the failure shows only on subscription.
                    Completable.error(CenturionException("Available online via BLE connection"))
                }
            }
            else -> {
                // Every other connection type ends here with the same message.
                Completable.error(CenturionException("Available online via BLE connection"))
            }
        }
    }

    override fun triggerBTConnection(mac: MAC, force: Boolean, block: RequestParams.() -> Unit): Completable {
        Timber.d("Create request. Trigger BT connection")
        // Same dispatch as powerOn, but the BLE call made is triggerConnectionCPPDevice.
        return when (val conn = connection) {
            is BLEConnection -> conn.triggerConnectionCPPDevice()
            is WrapperConnection -> {
                val conn2 = conn.connection
                if (conn2 is BLEConnection) {
                    conn2.triggerConnectionCPPDevice()
                } else {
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
        // Returns profile ids only. getProfileData then reads one full Profile by id.
        return execute(block, ProfileListRequest)
    }

    override fun setActiveProfile(profileId: Int, isActive: Boolean,
            block: RequestParams.() -> Unit): Single<Int> {
        // Returns the device's Int reply through the get form of execute, as the other profile
        // changes below do.
        return execute(block, SetActiveProfileRequest(profileId, isActive))
    }

    override fun updateProfileName(profileId: Int, newName: String,
            block: RequestParams.() -> Unit): Single<Int> {
        return execute(block, CPPDeviceUpdateProfileNameAction(profileId, newName))
    }

    override fun deleteProfile(profileId: Int, block: RequestParams.() -> Unit): Single<Int> {
        return execute(block, DeleteProfileRequest(profileId))
    }

    override fun getProfileData(profileId: Int, block: RequestParams.() -> Unit): Single<Profile> {
        return execute(block, ProfileDataRequest(profileId))
    }

    override fun createNewProfile(profileId: Int, profileName: String, isActive: Boolean, voltage: Int,
            isVoltage: Boolean, block: RequestParams.() -> Unit): Single<Int> {
        // All five values go into the request block in the order received, with the voltage and
        // its flag last.
        return execute(block, CreateNewProfileRequest(profileId, profileName, isActive, voltage, isVoltage))
    }

    override fun getActiveProfile(block: RequestParams.() -> Unit): Single<Int> {
        // Returns the active profile's id as an Int, from the same id space that getProfileList
        // lists.
        return execute(block, GetActiveProfileRequest)
    }

    /*
        MIXAMP MIXER INTERFACE BLOCK.
    */
    override fun getAvailableMixAmpMixerList(block: RequestParams.() -> Unit): Single<List<Int>> {
        // Lists mixer ids. The source-filtered variant below narrows the list by one mixer source
        // id.
        return execute(block, AvailableMixAmpMixerListRequest)
    }

    override fun getMixerSourceMixAmpMixerList(mixerSourceId: Int,
            block: RequestParams.() -> Unit): Single<List<Int>> {
        return execute(block, MixerSourceMixAmpMixerListRequest(mixerSourceId))
    }

    override fun getAvailableMixAmpMixerSources(block: RequestParams.() -> Unit): Single<MixAmpMixerSource> {
        return execute(block, AvailableMixAmpMixerSourcesRequest)
    }

    override fun setMixAmpMixerVolume(mixerSourceId: Int, mixerId: Int, volume: Int,
            block: RequestParams.() -> Unit): Single<Int> {
        // The volume goes into the block with no range check here, and the device's Int reply
        // comes back through the get form.
        return execute(block, CPPDeviceSetMixAmpMixerVolume(mixerSourceId, mixerId, volume))
    }

    override fun getMixAmpMixerVolume(mixerSourceId: Int, mixerId: Int,
            block: RequestParams.() -> Unit): Single<Int> {
        return execute(block, MixAmpMixerVolumeRequestBlock(mixerSourceId, mixerId))
    }

    override fun setMixAmpMixer(mixerSourceId: Int, mixAmpMixer: MixAmpMixer,
            block: RequestParams.() -> Unit): Single<Int> {
        // Sends a whole MixAmpMixer for one source. getMixAmpMixer reads one back by source id and
        // mixer id.
        return execute(block, CPPDeviceSetMixAmpMixer(mixerSourceId, mixAmpMixer))
    }

    override fun getMixAmpMixer(mixerSourceId: Int, mixerId: Int,
            block: RequestParams.() -> Unit): Single<MixAmpMixer> {
        return execute(block, MixAmpMixerRequestBlock(mixerSourceId, mixerId))
    }



    override fun getActiveHeadsetMixerData(block: (RequestParams) -> Unit): Single<HeadsetMixers> {
        // Declared with a plain function type rather than a receiver type. Kotlin treats the two
        // as interchangeable, so the same execute accepts it.
        return execute(block, ActiveHeadsetMixerDataRequest)
    }

    override fun sendAVRCPCommand(command: AVRCPCommand, address: MAC, block: (RequestParams) -> Unit): Completable {
        Timber.d("Create request. Send AVRCP command")
        // sendAVRCPCommandRequest builds the block as soon as this method is called, while sending
        // waits for subscription inside executeSet.
        return sendAVRCPCommandRequest(command, address).let { executeSet(block, it) }
    }

    override fun getPlaybackMetadata(type: PlaybackMetadataType, address: MAC, block: (RequestParams) -> Unit)
            : Completable {
        Timber.d("Create request. Get playback metadata")
        // Despite the get in its name, this goes through executeSet, so the returned Completable
        // reports only completion or failure and carries no metadata.
        return playbackMetadataRequest(type, address).let { executeSet(block, it) }
    }

    override fun getVoiceAssistantMode(block: (RequestParams) -> Unit): Single<Int> {
        Timber.d("Create request. Get voice assistant")
        // Like the AVS reads that follow, this names a shared request value and returns the
        // device's reply type directly.
        return execute(block, voiceAssistantModeRequest)
    }

    override fun getAvsRefreshToken(block: (RequestParams) -> Unit): Single<String> {
        Timber.d("Create request. Get AVS token")
        return execute(block, avsRefreshTokenRequest)
    }

    override fun getAVSid(block: (RequestParams) -> Unit): Single<String> {
        Timber.d("Create request. Get AVS ID")
        return execute(block, avsIdRequest)
    }

    override fun getAudioStreamData(block: (RequestParams) -> Unit): Single<TokenInfo> {
        Timber.d("Create request. Get AVS audio stream token")
        // The stream token comes back wrapped in a TokenInfo, not as a plain String.
        return execute(block, audioStreamDataRequest)
    }

    override fun getAVSLocale(block: (RequestParams) -> Unit): Single<Int> {
        Timber.d("Create request. Get AVS Locale")
        return execute(block, avsLocaleRequest)
    }

    override fun getAVSClientState(block: (RequestParams) -> Unit): Single<Int> {
        Timber.d("Create request. Get AVS client state")
        return execute(block, avsClientStateRequest)
    }

    override fun getTriggerWordLanguage(block: (RequestParams) -> Unit): Single<Int> {
        Timber.d("Create request. Get AVS Trigger Word Language")
        return execute(block, triggerWordLanguageRequest)
    }

    override fun getFarFieldState(block: (RequestParams) -> Unit): Single<Int> {
        Timber.d("Create request. Get far field state")
        return execute(block, farFieldStateRequest)
    }

    override fun getBTState(block: (RequestParams) -> Unit): Single<Int> {
        Timber.d("Create request. Get device bluetooth state")
        return execute(block, btStateRequest)
    }

    override fun getMAC(block: (RequestParams) -> Unit): Single<MAC> {
        Timber.d("Create request. Get MAC")
        // Read as a MAC object. getPhoneBluetoothAddress uses a separate request block with the
        // same result type.
        return execute(block, macRequest)
    }

    override fun getPhoneBluetoothAddress(block: (RequestParams) -> Unit): Single<MAC> {
        Timber.d("Create request. Get AP MAC")
        return execute(block, phoneBluetoothAddressRequest)
    }

    override fun setLanguage(language: Language, block: (RequestParams) -> Unit): Completable {
        Timber.d("Create Request Set language : $language")
        // The language is fixed into the block when this method is called, not when the
        // Completable is subscribed.
        return setLanguageRequest(language).let { executeSet(block, it) }
    }

    override fun getLanguage(block: (RequestParams) -> Unit): Single<Language> {
        Timber.d("Create request. Get language")
        return execute(block, languageRequest)
    }

    override fun setEnableSounds(enable: Boolean, block: (RequestParams) -> Unit): Completable {
        Timber.d("Set earcon to $enable")
        return setEnableSoundsRequest(enable).let { executeSet(block, it) }
    }

    override fun getEnableSounds(block: (RequestParams) -> Unit): Single<Boolean> {
        Timber.d("Get earcon")
        return execute(block, enableSoundsRequest)
    }

    override fun emitSound(sound: SoundProfile, block: (RequestParams) -> Unit): Completable {
        Timber.d("Play earcon")

        // The chosen SoundProfile is fixed into the set block when this method is called.
        return emitSoundRequest(sound).let { executeSet(block, it) }
    }

    override fun getSupportedLanguages(block: (RequestParams) -> Unit): Single<List<Language>> {
        Timber.d("Get supported languages")
        return execute(block, supportedLanguagesRequest)
    }

    override fun getAutoSleepTimerBLE(device: ICPPDevice, block: (RequestParams) -> Unit): Single<AutoSleepBLE> {
        Timber.d("Create request. Get volume level ")
        // Reads for the device passed in, while execution and the feature check still go through
        // this instance.
        return execute(block, AutoSleepTimerBLERequest(device))
    }

    override fun getAutoSleepTimer(block: (RequestParams) -> Unit): Single<Int> {
        Timber.d("Create request. SGet Sleep Timer")
        // The plain variant answers with a single Int rather than an AutoSleepBLE.
        return execute(block, AutoSleepTimerRequest)
    }

    override fun getBroadcasterInfo(block: (RequestParams) -> Unit): Single<BroadcasterInfo> {
        Timber.d("Create request. Get Broadcaster Info")
        return execute(block, broadcasterInfoRequest)
    }

    override fun getBroadcasterStatus(block: (RequestParams) -> Unit): Single<BroadcasterStatus> {
        Timber.d("Create request. Get Broadcaster Status")
        return execute(block, broadcasterStatusRequest)
    }

    override fun getReceiverStatus(block: (RequestParams) -> Unit): Single<ReceiverStatus> {
        Timber.d("Create request. Get Receiver Status")
        return execute(block, receiverStatusRequest)
    }

    override fun isFeatureSupported(featureID: Int): Boolean {
        // Answers from the local feature map alone, with no device round trip, so it reflects only
        // the last discoverFeatures run.
        return featureMapper.isFeatureSupported(featureID)
    }

    override fun getFeature(featureId: Int, block: (RequestParams) -> Unit): Single<FeatureInfo> {
        Timber.d("Create request. Get features")
        // Reads one feature by id. discoverFeatures uses it for the feature set entry before
        // anything else is mapped.
        return execute(block, featureRequest(featureId))
    }

    // Registers the feature set feature first, then reads the feature count and fetches the whole list.
    override fun discoverFeatures(block: (RequestParams) -> Unit): Single<IFeatureMapper> {
        Timber.d("Discover features")
        // Both resets happen when discoverFeatures is called, not when its Single is subscribed,
        // so they take effect even if the Single is never subscribed.
        featureMapper.invalidate()
        featureList.clear()
        // Only this first read uses the caller's params. The count read and the page reads that
        // follow run with default params.
        return getFeature(Features.FeatureSet.id, block)
                .flatMap { feature ->
                    featureMapper.addFeatureMapping(FeatureInfo(Features.FeatureSet.id, feature.type, feature.version), feature.index)
                    // The FeatureSet mapping is stored under its id constant, with the index the
                    // device reported for it, before the count is read.
                    Log.i("Feature", "Feature available ${feature.name}")
                    // The feature set reply only supplies that one mapping. What flows on to the
                    // next step is the count.
                    getFeatureCount() }
                .flatMap { featureCount -> fetchFeaturesList(0, featureCount) }
                .map {
                    // Each fetched entry is mapped under its position in the combined list, so
                    // entry 0 gets index 0 and entry 5 gets index 5; the list order therefore has
                    // to match the device's indexing.
                    val featuresCount = it.size
                    for (featureIndex in 0 until featuresCount) {
                        featureMapper.addFeatureMapping(it[featureIndex], featureIndex)
                    }
                    Timber.d("Update features mapper. Features: $featureMapper")
                    // Emits the featureMapper instance itself, now holding the feature set mapping
                    // and every fetched entry.
                    featureMapper
                }
    }

    // Requests the features page by page until totalCount entries have been collected.
    private fun fetchFeaturesList(startIndex: Int, totalCount: Int): Single<List<FeatureInfo>> {
        Timber.d("Fetch Features List of $totalCount items start from $startIndex")
        return getFeatures(startIndex)
                .flatMap { featureInfo ->
                    featureList.addAll(featureInfo)
                    // Each page is appended to featureList in request order before this check.
                    // With a totalCount of 10 and pages of 4, 4 and 2 entries, the checks run
                    // 0+4<10, 4+4<10 and 8+2>=10, so three reads are made and ten entries are
                    // emitted. A count of 0 still costs one page read, and a last page that
                    // overshoots is kept whole.
                    if (startIndex + featureInfo.size >= totalCount) {
                        Single.just(featureList)
                    } else {
                        // The next page starts where the gathered entries end. Because the
                        // recursion is chained inside flatMap, the pages are read one after
                        // another, never in parallel.
                        fetchFeaturesList(startIndex + featureInfo.size, totalCount)
                    }
                }
    }

    override fun getFeatures(startIndex: Int, block: (RequestParams) -> Unit): Single<List<FeatureInfo>> {
        Timber.d("Create request. Get the features list")
        // This call does not fix how many entries a page holds; fetchFeaturesList advances by
        // whatever size comes back.
        return execute(block, featuresRequest(startIndex))
    }

    override fun setName(name: String, block: (RequestParams) -> Unit): Completable {
        Timber.d("Create request. Set name")
        return setNameRequest(name).let { executeSet(block, it) }
    }

    override fun getDeviceType(block: (RequestParams) -> Unit): Single<DeviceType> {
        // Reads the whole hardware info with default params and maps it through deviceTypeMapper.
        // The three methods after this use the same read with a different mapper each.
        return getHardwareInfo().map(deviceTypeMapper)
    }

    override fun getColor(block: (RequestParams) -> Unit): Single<Int> {
        return getHardwareInfo().map(colorMapper)
    }

    override fun getHardwareRevision(block: (RequestParams) -> Unit): Single<String> {
        return getHardwareInfo().map(hardwareRevisionMapper)
    }

    override fun getDeviceID(block: (RequestParams) -> Unit): Single<String> {
        return getHardwareInfo().map(deviceIdMapper)
    }

    override fun setVolume(volume: Int, block: (RequestParams) -> Unit): Completable {
        Timber.d("Create request. Set volume to $volume")
        // The volume goes into the set block as given, with no range check here.
        return setVolumeRequest(volume).let { executeSet(block, it) }
    }

    override fun setVolumeMuteStatus(muteStatus: Int, block: (RequestParams) -> Unit): Completable {
        Timber.d("Create request. Set muteStatus to $muteStatus")
        // The mute status is an Int, not a Boolean, so whatever coding the device uses passes
        // through unchanged.
        return executeSet(block, CPPDeviceSetVolumeMuteStatusAction(muteStatus))
    }

    override fun setVoiceAssistantMode(mode: VoiceAssistantMode, block: (RequestParams) -> Unit): Completable {
        Timber.d("Create request. Set voice assistant mode to ${mode.name}")
        // Logs the enum's name, while the set block receives the enum itself.
        return setVoiceAssistantModeRequest(mode).let { executeSet(block, it) }
    }

    override fun startVoiceAssistantSession(block: (RequestParams) -> Unit): Completable {
        Timber.d("Create request. Start voice assistant session")
        return executeSet(block, startVoiceAssistantSessionRequest)
    }

    override fun stopVoiceAssistantSession(block: (RequestParams) -> Unit): Completable {
        Timber.d("Create request. Stop voice assistant session")
        return executeSet(block, stopVoiceAssistantSessionRequest)
    }

    override fun setAVSRefreshToken(refreshToken: String, block: (RequestParams) -> Unit): Completable {
        Timber.d("Create request. Set AVS refreshToken")
        // The token is encoded as UTF-8 bytes before it reaches the request block.
        // Preconditions.checkNotNull throws a NullPointerException at call time if a Java caller
        // passes null.
        return setAVSRefreshTokenRequest(Preconditions.checkNotNull(refreshToken).toByteArray(Charsets.UTF_8)).let { executeSet(block, it) }
    }

    override fun setAVSID(clientID: String, block: (RequestParams) -> Unit): Completable {
        return setAVSIDRequest(clientID).let { executeSet(block, it) }
    }

    override fun setAudioStreamData(streamToken: String, offset: Int, block: (RequestParams) -> Unit): Completable {
        Timber.d("Create request. Set AVS stream token")
        // The stream token is passed as a String together with its offset, unlike the refresh
        // token, which is sent as UTF-8 bytes.
        return setAudioStreamDataRequest(streamToken, offset).let { executeSet(block, it) }
    }



    override fun setAVSLocale(localeId: AVSLocale, block: RequestParams.() -> Unit): Completable {
        Timber.d("Create request. Set AVS Locale $localeId")
        // Because this returns a Completable, the call resolves to the set form of execute. The
        // same holds for the other Completable-returning calls here that pass their block to
        // execute.
        return execute(block, SetAVSLocale(localeId))
    }

    override fun eraseClientId(block: RequestParams.() -> Unit): Completable {
        Timber.d("Erasing clientID ")
        return execute(block, EraseClientId)
    }

    /** Triggers an AVS voice command. */
    override fun triggerVoiceCommand(block: RequestParams.() -> Unit): Completable {
        Timber.d("Create request. Trigger AVS voice command")
        return execute(block, TriggerVoiceCommand)
    }

    override fun setVoiceCommandListen(enableMuteFlag: Boolean, block: RequestParams.() -> Unit): Completable {
        Timber.d("Create request. Set voice command listen. Enable mute: $enableMuteFlag")
        return execute(block, SetVoiceCommandListen(enableMuteFlag))
    }

    override fun logoutAVS(block: RequestParams.() -> Unit): Completable {
        Timber.d("Create request. Logout AVS")
        return execute(block, LogoutAVS)
    }

    override fun setTriggerWordLanguage(language: WakeWordLanguage, block: RequestParams.() -> Unit): Completable {
        Timber.d("Create request. Set AVS Trigger Word Language: $language")
        return execute(block, SetTriggerWordLanguage(language))
    }

    override fun setFarFieldState(state: FarFiledStateFlags, block: RequestParams.() -> Unit): Completable {
        // %08d prints the code in decimal, zero-padded to eight digits, so a code of 5 logs as
        // 00000005.
        Timber.d("Create request. Set far field state to %08d", state.code)
        return execute(block, SetFarFieldState(state))
    }

    override fun setDeviceDiscoverable(block: RequestParams.() -> Unit): Completable {
        Timber.d("Create request. Start device discoverable")
        return execute(block, SetDeviceDiscoverable)
    }

    override fun startWiFiScanning(block: RequestParams.() -> Unit): Single<Int> {
        Timber.d("Create request. Start WiFi scanning")
        // Unlike the other start commands, this one returns an Int read from the reply through the
        // get form of execute.
        return execute(block, StartWiFiScanning)
    }

    override fun getWiFiRegion(index: Int, block: RequestParams.() -> Unit): Single<WiFiRegionInfo> {
        Timber.d("Create request. Get WiFi Region")
        // Regions are read one at a time by index, while setWiFiRegion takes a region value rather
        // than an index.
        return execute(block, GetWiFiRegion(index))
    }

    override fun setWiFiRegion(region: Int, block: RequestParams.() -> Unit): Completable {
        Timber.d("Create request. Set WiFi Region")
        return execute(block, SetWiFiRegion(region))
    }

    /**
     * Associated networks are read one at a time by index. getAssociatedCount reads how many there
     * are.
     */
    override fun getAssociatedInfo(index: Int, block: RequestParams.() -> Unit): Single<AssociationInfo> {
        Timber.d("Create request. Get WiFi associated info")
        return execute(block, GetAssociatedInfo(index))
    }

    override fun setAuthentication(authenticationItem: WifiAuthenticationItem,
                                   value: String, block: RequestParams.() -> Unit): Completable {
        Timber.d("Create request. Set Authentication")
        return execute(block, SetAuthentication(authenticationItem, value))
    }

    override fun associateWiFi(securityType: WifiSecurityType, SSID: String, block: RequestParams.() -> Unit): Completable {
        // The length check throws IllegalArgumentException at call time, before any Completable
        // exists. The limit of 32 counts String characters, not encoded bytes, so a 32-character
        // name with multibyte characters still passes.
        require(Preconditions.checkNotNull(SSID).length <= 32) { "SSID can't contain more then 32 characters" }
        Timber.d("Create request. Associate WiFi")
        return execute(block, AssociateWiFiWithSsid(securityType, SSID))
    }

    override fun associateWiFi(securityType: WifiSecurityType, SSID: String, channel: Int, BSSID: ByteArray, block: RequestParams.() -> Unit): Completable {
        require(Preconditions.checkNotNull(SSID).length <= 32) { "SSID can't contain more then 32 characters" }
        // Both checks run when the method is called, so a BSSID of 5 or 7 bytes fails here rather
        // than on subscription.
        require(Preconditions.checkNotNull(BSSID).size == 6) { "BSSID must be 6 byte array" }
        Timber.d("Create request. Associate WiFi")
        return execute(block, AssociateWiFiWithBssid(securityType, SSID, channel, BSSID))
    }

    override fun forgetWifi(index: Int, block: RequestParams.() -> Unit): Completable {
        Timber.d("Create request. Forget WiFi")
        // Forgets a network by index, as associateWiFi(index) below selects one, rather than by
        // SSID.
        return execute(block, ForgetWifi(index))
    }

    override fun associateWiFi(index: Int, block: RequestParams.() -> Unit): Completable {
        Timber.d("Create request. Associate WiFi by index $index")
        return execute(block, AssociateWiFiByIndex(index))
    }

    /**
     * Delegates straight to the connection, with no request, params or feature check.
     */
    override fun disconnect(): Completable = connection.disconnect()

    override fun getAssociatedCount(block: RequestParams.() -> Unit): Single<WIFIAssociateCount> {
        return execute(block, GetAssociatedCountRequest)
    }

    override fun initiateOTACheck(block: RequestParams.() -> Unit): Completable {
        Timber.d("Create request. InitiateOTACheck")
        return execute(block, InitiateOTACheck)
    }

    override fun setOTAInstallMode(mode: OTAInstallMode, block: RequestParams.() -> Unit): Completable {
        Timber.d("Create request. Set OTA install mode ${mode.name}")
        // Logs the enum's name, while the mode enum itself goes into the block.
        return execute(block, SetOTAInstallMode(mode))
    }

    override fun installOTA(block: RequestParams.() -> Unit): Completable {
        Timber.d("Create request. Start OTA installation")
        return execute(block, InstallOTA)
    }

    override fun setOTAServerHostname(host: String, block: RequestParams.() -> Unit): Completable {
        Timber.d("Create request. Set OTA server host to $host")
        // The host string goes into the block unchecked.
        return execute(block, SetOTAServerHostname(host))
    }

    override fun disableOTA(block: RequestParams.() -> Unit): Completable {
        Timber.d("Create request. Disable OTA")
        return execute(block, DisableOTA)
    }

    /**
     * An expression body with no log line. The four values go to SetAlert in the order received,
     * with the scheduled time as a Date.
     */
    override fun setAlert(currentTime: Int,
                          type:AlertType,
                          alertID:String,
                          scheduledTime:Date,
                          block: RequestParams.() -> Unit):
            Completable
     = execute(block, SetAlert(currentTime, type, alertID, scheduledTime))

    /**
     * Alerts are removed by their string id, the kind of id setAlert takes, while getAlertInfo
     * reads them by index.
     */
    override fun deleteAlert(alertID: String, block: RequestParams.() -> Unit): Completable
            = execute(block, DeleteAlert(alertID))

    override fun getAlertInfo(index: Int, block: RequestParams.() -> Unit): Single<AlertInfo> {
        Timber.d("Create request. Get alert info. Index: $index")
        return execute(block, GetAlertInfo(index))
    }

    override fun getLanguageCapability(block: RequestParams.() -> Unit): Single<Int> {
        Timber.d("Get language capability")
        return execute(block, GetLanguageCapability)
    }

    override fun setAutoSleepTimer(device: ICPPDevice, sleepTime: Int, idleTime: Int, deepSleepTime: Int,
                                   block: RequestParams.() -> Unit): Completable {
        Timber.d("Create request. Set Sleep Timer to $sleepTime")
        // Only sleepTime is logged. The idle and deep sleep times go into the block along with it
        // and the device.
        return executeSet(block, SetAutoSleepTimerRequest(device, sleepTime, idleTime, deepSleepTime))
    }

    override fun stopWifiScan(block: RequestParams.() -> Unit): Completable {
        Timber.d("Create request. stop the WifiScan ")
        return execute(block, StopWifiScan)
    }

    /**
     * fileNumber is the only thing linking open, read, write, close, erase and size. This class
     * keeps no open-file state, so the order of these calls is left to the caller.
     */
    override fun fileOpen(fileNumber: Int, fileAccess: FileAccess, block: RequestParams.() -> Unit): Completable = execute(block, FileOpen(fileNumber, fileAccess))

    /**
     * bytesToRead is the requested amount; the data actually returned comes inside FileReadData.
     */
    override fun fileRead(fileNumber: Int, bytesToRead: Int, block: RequestParams.() -> Unit): Single<FileReadData> = execute(block, FileRead(fileNumber, bytesToRead))

    /**
     * bytesToWrite is passed separately from fileData, and nothing here checks it against
     * fileData.size.
     */
    override fun fileWrite(fileNumber: Int, bytesToWrite: Int, fileData: ByteArray, block: RequestParams.() -> Unit): Completable = execute(block, FileWrite(fileNumber, bytesToWrite, fileData))

    override fun fileClose(fileNumber: Int, block: RequestParams.() -> Unit): Completable = execute(block, FileClose(fileNumber))

    override fun fileErase(fileNumber: Int, block: RequestParams.() -> Unit): Completable {
        // Locale.US fixes the number formatting, so the log reads the same under any device
        // locale.
        Timber.d(String.format(Locale.US,"Create request. Erase file: %d", fileNumber))
        return execute(block, FileErase(fileNumber))
    }

    override fun fileSize(fileNumber: Int, block: RequestParams.() -> Unit): Single<FileSizeData> {
        Timber.d(String.format(Locale.US,"Create request. Sile of file: %d", fileNumber))
        return execute(block, FileSize(fileNumber))
    }

    override fun startBroadcast(channelPos: Int, block: RequestParams.() -> Unit): Completable {
        Timber.d(" create Request startBroadcast, channelPos is $channelPos")
        // channelPos goes into the block as given, with no range check.
        return execute(block, StartBroadcast(channelPos))
    }

    override fun stopBroadcast(block: RequestParams.() -> Unit): Completable {
        Timber.d(" create Request stop Broadcast")
        return execute(block, StopBroadcast)
    }

    override fun setAudioMode(audioMode: AudioMode.Mode, block: RequestParams.() -> Unit): Completable {
        Timber.d("Create request. Set Audio mode: $audioMode")
        return execute(block, SetAudioMode(audioMode))
    }

    override fun setStereoBalance(weight: Int, block: RequestParams.() -> Unit): Completable {
        Timber.d(" create Request setStereoBalance, weight is $weight")
        return execute(block, SetStereoBalance(weight))
    }

    override fun resetVolume(block: RequestParams.() -> Unit): Completable {
        Timber.d(" create Request reset volume ")
        return execute(block, ResetVolume)
    }

    override fun startReceiver(info: BroadcasterInfo, channelPosition: Int, block: RequestParams.() -> Unit): Completable {
        // The SSID and security key are converted to UTF-8 bytes here and passed along with the
        // original info.
        val ssid: ByteArray = info.ssid.toByteArray(Charsets.UTF_8)
        val securityKey: ByteArray = info.securityKey.toByteArray(Charsets.UTF_8)
        // Only the byte lengths are logged, never the key itself.
        Timber.d(" create Request start Receiver, channelPos is $channelPosition" +
                " ssid length: ${ssid.size} securitykey length: ${securityKey.size}")
        return execute(block, StartReceiver(channelPosition, info, ssid, securityKey))
    }

    override fun stopReceiver(block: RequestParams.() -> Unit): Completable {
        Timber.d(" create Request stop receiver")
        return execute(block, StopReceiver)
    }

    override fun getANCStatus(block: RequestParams.() -> Unit): Single<Boolean> = execute(block, GetANCStatus)

    override fun setANCStatus(on: Boolean, block: RequestParams.() -> Unit): Completable {
        Timber.d("Set ANC to $on")
        return execute(block, SetANCStatus(on))
    }

    /**
     * The log comes back as raw bytes and is not parsed here.
     */
    override fun getLog(block: RequestParams.() -> Unit): Single<ByteArray> = execute(block, GetLog)

    override fun getMicMuteStatus(block: RequestParams.() -> Unit): Single<Boolean> = execute(block, GetMicMuteStatus)

    override fun setMicMuteStatus(on: Boolean, block: RequestParams.() -> Unit): Completable {
        Timber.d("Set mic mute to $on")
        return execute(block, SetMicMuteStatus(on))
    }

    override fun getVoiceNotificationStatus(block: RequestParams.() -> Unit): Single<Boolean> = execute(block, GetVoiceNotificationStatus)

    override fun setVoiceNotificationStatus(on: Boolean, block: RequestParams.() -> Unit): Completable {
        Timber.d("Set voice notification status to $on")
        return execute(block, SetVoiceNotificationStatus(on))
    }

    override fun getDoNotDisturbMode(block: RequestParams.() -> Unit): Single<Boolean> = execute(block, GetDoNotDisturbMode)

    override fun setDoNotDisturbMode(on: Boolean, block: RequestParams.() -> Unit): Completable {
        Timber.d("Set don't disturb mode to $on")
        return execute(block, SetDoNotDisturbMode(on))
    }

    /**
     * The count pairs with getConnectedDeviceInfo, which reads one connected device by index.
     */
    override fun getConnectedDeviceNum(block: RequestParams.() -> Unit): Single<Int> = execute(block, GetConnectedDeviceNum)

    override fun getConnectedDeviceInfo(index: Int, block: RequestParams.() -> Unit): Single<ConnectedDeviceInfo> = execute(block, GetConnectedDeviceInfo(index))

    /**
     * Name and connect status are looked up by MAC, not by index.
     */
    override fun getConnectedDeviceName(mac: MAC, block: RequestParams.() -> Unit): Single<String> = execute(block, GetConnectedDeviceName(mac))

    override fun getDeviceConnectStatus(mac: MAC, block: RequestParams.() -> Unit): Single<Boolean> = execute(block, GetDeviceConnectStatus(mac))

    override fun getAudioActiveDevice(block: RequestParams.() -> Unit): Single<MAC> = execute(block, GetAudioActiveDevice)


    override fun connectDongle(block: RequestParams.() -> Unit): Completable {
        return execute(block, connectDongleBlock)
    }

    override fun startOTA(block: RequestParams.() -> Unit): Completable {
        // No order among startOTA, sendFileHeader, downloadImageData, sendEOF and abortOTA is
        // enforced here; each call sends only its own request.
        return execute(block, startOTABlock)
    }

    override fun sendFileHeader(
        totalHeaderSize: Int, hdOffset: Int, hdLength: Int, hdData: ByteArray,
        block: RequestParams.() -> Unit
    ): Single<FileHeaderInfo> {
        // The payload is three single bytes followed by the header data, and the CRC is computed
        // over that whole payload.
        val request = CPPDataPacker()
        // toByte keeps only the low 8 bits, so each of these three values must lie in 0..255 to
        // arrive intact. A total size of 300, for example, would be sent as 44.
        request.add(totalHeaderSize.toByte())
        request.add(hdOffset.toByte())
        request.add(hdLength.toByte())
        request.add(hdData)
        val buildPayload= request.build()
        // The CRC spans every packed byte, from offset 0 to the full size, and is handed to the
        // block together with the payload it covers.
        val crc16MCRF4XX = CRC16MCRF4XX(buildPayload, 0, buildPayload.size)

        return execute(block, sendFileHeaderBlock(buildPayload, crc16MCRF4XX))
    }

    override fun downloadImageData(
        sequenceNum: Int, imageOffset: Int, length: Int, imageData: ByteArray,
        block: RequestParams.() -> Unit
    ): Single<Int> {
        // sequenceNum is cut to one byte and length to a 16-bit short. A sequence number of 256 is
        // therefore sent the same as 0, and a length of 70000 arrives as 4464. imageOffset is
        // added as an Int.
        val buildData= CPPDataPacker()
            .add(sequenceNum.toByte())
            .add(imageOffset)
            .add(length.toShort())
            .add(imageData)
            .build()
        // As with the file header, the CRC covers the whole packed buffer, header fields included,
        // not just imageData.
        val crc16MCRF4XX = CRC16MCRF4XX(buildData, 0, buildData.size)

        return execute(block, downloadImageDataBlock(buildData, crc16MCRF4XX))
    }

    override fun sendEOF(block: RequestParams.() -> Unit): Single<Int> {
        // Unlike abortOTA, this returns the device's Int reply.
        return execute(block, sendEOFBlock)
    }

    override fun abortOTA(block: RequestParams.() -> Unit): Completable {
        return execute(block, abortOTABlock)
    }

    override fun getSmartEQState(block: RequestParams.() -> Unit): Single<SmartEQInfo> {
        Timber.d("Get Smart EQ state request")
        return execute(block, SmartEQStateRequest)
    }

    override fun setSmartEQState(enabled: Boolean, block: RequestParams.() -> Unit): Completable {
        Timber.d("Set Smart EQ state to $enabled")
        // Completable.defer builds the request on each subscription, so a new cache rule is
        // created every time.
        return Completable.defer {
            set { setSmartEQStateBlock(enabled) }.apply {
                // The rule is built from the same enabled flag and set on the request before the
                // request is executed.
                cacheUpdateRule = setSmartEQStateCacheRule(enabled)
            }.let {
                // This path builds and executes the set request directly, calling executeRequest
                // and dropping the reply with ignoreElement, instead of going through executeSet.
                executeRequest(it).ignoreElement()
            }
        }
    }

    override fun getAvailableSources(block: RequestParams.() -> Unit): Single<List<ChannelSource>> {
        return execute(block, getAvailableSourcesBlock)
    }

    override fun getActiveSource(block: RequestParams.() -> Unit): Single<ChannelSource> {
        // getActiveSource and getCurrentSource use separate request blocks that share the
        // ChannelSource result type.
        return execute(block, getActiveSourceBlock)
    }

    override fun setActiveSource(source: ChannelSource, block: RequestParams.() -> Unit): Completable {
        return execute(block, setActiveSourceBlock(source))
    }

    override fun getCurrentSource(block: RequestParams.() -> Unit): Single<ChannelSource> {
        return execute(block, getCurrentSourceBlock)
    }

    override fun getWaspInfo(block: RequestParams.() -> Unit): Single<WASPInfo> {
        return execute(block, getWaspInfoBlock)
    }

    override fun getWaspState(block: RequestParams.() -> Unit): Single<WASPState> {
        return execute(block, getWaspStateBlock)
    }

    override fun enterWaspGroup(method: WASPGroupMethod, groupID: Int, block: RequestParams.() -> Unit): Completable {
        // The group method and group id go into one block, so joining carries both in a single
        // request.
        return execute(block, enterWaspGroupBlock(method, groupID))
    }

    override fun leaveWaspGroup(target: MAC, block: RequestParams.() -> Unit): Completable {
        // Leaving names a target MAC rather than a group id.
        return execute(block, leaveWaspGroupBlock(target))
    }

    override fun getWaspGroupOptions(block: RequestParams.() -> Unit): Single<WASPGroupOptions> {
        return execute(block, getWaspGroupOptionsBlock)
    }

    override fun setWaspGroupOptions(
        enableSmartPower: Boolean, enableSticky: Boolean, enablePromiscuous: Boolean, audioSwitch: WASPAudioSwitch,
        block: RequestParams.() -> Unit
    ): Completable {
        // The three flags and the audio switch go into one set block, so all four options are
        // written in a single request.
        return execute(block, setWaspGroupOptionsBlock(enableSmartPower, enableSticky, enablePromiscuous, audioSwitch))
    }

    override fun getWaspAudioMode(block: RequestParams.() -> Unit): Single<WASPAudioMode> {
        return execute(block, getWaspAudioModeBlock)
    }

    override fun setWaspAudioMode(
        mode: WASPGroupAudioMode, channel: WASPAudioChannel, balance: Int, block: RequestParams.() -> Unit
    ): Completable {
        // balance goes in as a raw Int alongside the mode and channel enums.
        return execute(block, setWaspAudioModeBlock(mode, channel, balance))
    }

    override fun restWaspVolume(block: RequestParams.() -> Unit): Completable {
        return execute(block, restWaspVolumeBlock)
    }

    override fun audioSourceWaspRoleResponse(isGranted: Boolean, peerMac: MAC, block: RequestParams.() -> Unit): Completable {
        // Answers a role request with a grant flag and the peer's MAC.
        return execute(block, audioSourceWaspRoleResponseBlock(isGranted, peerMac))
    }

    override fun getWaspWifiSettings(block: RequestParams.() -> Unit): Single<WASPWiFiSettings> {
        return execute(block, getWaspWifiSettingsBlock)
    }

    override fun setWaspWifiSettings(
        channel: Int, latency: Int, quality: WASPAudioQuality, repeat: Int, block: RequestParams.() -> Unit
    ): Completable {
        // The four WiFi values go into one block; quality is an enum and the rest are raw Ints.
        return execute(block, setWaspWifiSettingsBlock(channel, latency, quality, repeat))
    }

    // CPP commands are only sent when the device's feature version supports the function
    override fun <T> executeRequest(request: Request<T>): Single<T> {
        // Deferred so that the feature lookup runs at subscription, against the mapper as it
        // stands then, not as it stood when the request was built.
        return Single.defer {
            Timber.d("executeRequest")
            // Only CPP messages are checked. Any other message goes straight to the resolver in
            // the else branch.
            if (request.message is CPPMessage) {
                val feature = request.message.feature
                // The mapper turns the message's feature into an id. That id keys both the static
                // Features table and the feature info found by discovery.
                val featureId = featureMapper.getFeatureID(feature)

                val featureEnumId = Features.getFeature(featureId)
                val featureObject = featureMapper.getFeature(featureId)
                // Both lookups must succeed: the feature must be in the Features table and must
                // have been found by discoverFeatures. Otherwise the error with the hex id below
                // is returned.
                if (featureEnumId != null && featureObject != null) {
                    // The function is matched by id within that feature's own function list.
                    val functionObject = Features.getFunctions(featureId).find {
                        it.id == request.message.functionId
                    }
                    Timber.d("Scorpius CPP Feature ID :  ${featureId} ,Function Name:  ${functionObject}")
                    // The command is sent only if the function is listed and its minimum version
                    // is no higher than the discovered version. With a minSupportedVersion of 3, a
                    // feature at version 3 passes and one at version 2 fails.
                    if (functionObject != null && functionObject.minSupportedVersion <= featureObject.version) {
                        Timber.d("function executeCommand ${request}")
                        return@defer resolver.executeCommand(request)
                    } else {
                        // Errors are returned as failed Singles, never thrown, so they reach the
                        // subscriber the same way a device failure would.
                        return@defer Single.error(
                            UnsupportedCommandException(
                                "Function ${request.message.functionId} on feature ${
                                    featureEnumId.name
                                } unsupported"
                            )
                        )
                    }
                } else {
                    // No feature enum is known on this branch, so the message shows the id in hex
                    // instead of a name.
                    return@defer Single.error(
                        UnsupportedCommandException(
                            "Function ${request.message.functionId} on feature ${
                                featureId.toHex()
                            } unsupported"
                        )
                    )
                }
            } else {
                Timber.d(" executeCommand")
                return@defer resolver.executeCommand(request)
            }
        }
    }

    override fun setEQBankDetails(
        bankNumber: Int,
        bank1: Int,
        bank2: Int,
        bank3: Int,
        bank4: Int,
        bank5: Int,
        profileName: String,
        block: RequestParams.() -> Unit
    ): Single<Int> {
        Timber.d("Create request. Set EQ Bank details")
        return execute(block, SetEQBankDetailsBlock(bankNumber, bank1, bank2, bank3, bank4, bank5))
    }

    override fun setSideToneLevel(
        device: ICPPDevice,
        microphoneProfile: Int,
        sideToneValue: Int,
        block: RequestParams.() -> Unit
    ): Completable {
        Timber.d("Create request. Set headset side tone")
        // The device passed in goes into the request block along with the microphone profile and
        // the value.
        return executeSet(block, SetSideToneLevelRequest(device, microphoneProfile, sideToneValue))
    }

    override fun getSideToneLevel(
        device: ICPPDevice,
        block: RequestParams.() -> Unit
    ): Single<List<HeadsetMicrophoneInfo>> {
        Timber.d("Create request. Get Headset side tone level")
        // Returns one HeadsetMicrophoneInfo per entry the device reports, while
        // getSideToneLevelSettings returns a single one.
        return execute(block, SideToneLevelRequest(device))
    }

    override fun getSideToneLevelSettings(block: RequestParams.() -> Unit): Single<HeadsetMicrophoneInfo> {
        Timber.d("Create request. Get side tone level settings")
        return execute(block, SideToneLevelSettingsRequest)
    }

    override fun getHeadsetNoiseGate(block: RequestParams.() -> Unit): Single<List<HeadsetMicrophoneInfo>> {
        Timber.d("Create request. Get Headset Noise Gate info")
        return execute(block, NoiseGateRequest)
    }

    override fun setHeadsetNoiseGate(
        microphone: Int,
        value: Int,
        block: RequestParams.() -> Unit
    ): Completable {
        Timber.d("Create request. Set headset noise")
        // The microphone comes first and the value second, in the order received.
        return executeSet(block, SetHeadsetNoiseGateRequest(microphone, value))
    }

    override fun getMicConnectedStatus(block: RequestParams.() -> Unit): Single<List<HeadsetMicrophoneInfo>> {
        Timber.d("Create request. Get Headset Mic connected status info")
        return execute(block, CPPDeviceGetMicConnectedStatus)
    }

    override fun getNumberOfAudioMixes(block: RequestParams.() -> Unit): Single<Int> {
        Timber.d("Create request. Get Number Of Audio Mixes")
        // The mix count pairs with getAudioMixData, which reads one mix by index.
        return execute(block, GetNumberOfAudioMixesRequest)
    }

    override fun getActiveAudioMixIndex(block: RequestParams.() -> Unit): Single<Int> {
        Timber.d("Create request. Get Active Audio Mix Index")
        return execute(block, ActiveAudioMixIndexRequest)
    }

    override fun getAudioMixData(mixIndexNumber: Int, block: RequestParams.() -> Unit): Single<AudioMixInfo> {
        Timber.d("Create request. Get Audio Mix Data")
        return execute(block, AudioMixDataRequest(mixIndexNumber))
    }

    override fun getPreviousConnectedDevices(value: Int, block: RequestParams.() -> Unit): Single<List<String>> {
        Timber.d("Create request. Get Audio Mix Data")
        // value goes into the request block as given.
        return execute(block, PreviousConnectedDevicesRequest(value))
    }

    override fun setActiveAudioMixIndex(mixIndexNumber: Int, block: RequestParams.() -> Unit): Single<Int> {
        // A set call answered with the device's Int reply through the get form of execute.
        return execute(block, SetActiveAudioMixIndexRequest(mixIndexNumber))
    }

    override fun setAudioMixValue(
        mixIndex: Int,
        source1Percentage: Int,
        block: RequestParams.() -> Unit
    ): Single<Int> {
        // Only one percentage, for source 1, is passed.
        return execute(block, SetAudioMixValueRequest(mixIndex, source1Percentage))
    }

    override fun setAudioMixData(
        mixIndexNumber: Int,
        sourceType1: Int,
        sourceName1: String,
        sourceType2: Int,
        sourceName2: String,
        mixPercentageSource1: Int,
        block: RequestParams.() -> Unit
    ): Single<Int> {
        // The six values go into the block in the order received, with each source's type before
        // its name.
        return execute(block, SetAudioMixDataRequest(mixIndexNumber, sourceType1, sourceName1, sourceType2, sourceName2, mixPercentageSource1))
    }

    override fun getVideoResolutionData(block: RequestParams.() -> Unit): Single<Video> {
        return execute(block, requestVideoResolutionData)
    }

    override fun getVideoFormat(block: RequestParams.() -> Unit): Single<String> {
        return execute(block, requestVideoFormat)
    }

    override fun getModulesList(block: RequestParams.() -> Unit): Single<List<Module>> {
        // Returns the modules whole in one list; getModuleData reads a single module by id.
        return execute(block, ModulesListRequest)
    }

    override fun getModuleData(moduleId: Int, block: RequestParams.() -> Unit): Single<Module> {
        return execute(block, ModuleDataRequest(moduleId))
    }

    override fun setModuleActive(moduleId: Int, active: Boolean, block: RequestParams.() -> Unit): Single<Int> {
        // Answered with the device's Int reply, like the other set calls that use the get form.
        return execute(block, ModuleActiveRequest(moduleId, active))
    }

    override fun factoryDataReset(block: RequestParams.() -> Unit): Completable{
        // Goes through executeSet, so unlike factoryReset it needs no serial number and never
        // returns null.
        return executeSet(block, FactoryDataResetRequest)
    }

    override fun getMicrophoneInputList(block: RequestParams.() -> Unit): Single<List<Int>> {
        return execute(block, MicrophoneInputListRequestBlock)
    }

    override fun getMicrophoneInputDetails(inputId: Int, block: RequestParams.() -> Unit): Single<Microphone> {
        return execute(block, MicrophoneInputDetailsRequestBlock(inputId))
    }

    override fun getInternalProfileDetails(inputId: Int, option: Boolean, block: RequestParams.() -> Unit): Single<MicrophoneProfileDetails> {
        // option goes into the block as given.
        return execute(block, InternalProfileDetailsRequest(inputId, option))
    }

    override fun getBoomProfileDetails(inputId: Int, reserved: Boolean, block: RequestParams.() -> Unit): Single<MicrophoneProfileDetails> {
        return execute(block, BoomProfileDetailsRequest(inputId, reserved))
    }



    

    
    /**
     * Get Phantom Power status.
     *
     * This command fetches the PhantomPower status of boom mic module
     *
     * @return Module Phantom Power status
     */
    override fun getPhantomPowerStatus(
        moduleId: Int,
        block: RequestParams.() -> Unit
    ): Single<Boolean> {
    
        return execute(block, PhantomPowerStatusRequest(moduleId))
    
    }

    /**
     * Set mic phantom power.
     *
     * This command sets the mic phantom power to the Device.
     *
     * @params inputId Selected Input HardwareId on which Power is to be set
     *
     * @params isPhantomPowerOn phantom Power status true->PON or False -> OFF
     *
     * @return Set Command Status
     */
    override fun setPhantomPower(
        inputId: Int,
        isPhantomPowerOn: Boolean,
        block: RequestParams.() -> Unit
    ): Single<Int> {
    
        // The Int the device returns is handed back as it is; no status value is interpreted here.
        return execute(block, PhantomPowerRequest(inputId, isPhantomPowerOn))
    
    }

    /**
     * Set internal Microphone details.
     *
     * This command sets the Internal Microphone details to the Device.
     *
     * @params inputId Selected Input HardwareId on which internal Microphone Detail set is to be set
     *
     * @params sideToneValue sideTone Value set by User as an input
     *
     * @params noiseGateValue noiseGate Value set by User as an input
     *
     * @return Set Command Status
     */
    override fun setInternalProfileDetails(
        inputId: Int,
        sideToneValue: Int,
        noiseGateValue: Int,
        isEnabled: Boolean,
        block: RequestParams.() -> Unit
    ): Single<Int> {
    
        return execute(block, SetInternalProfileDetailsRequest(inputId, sideToneValue, noiseGateValue, isEnabled))
    
    }

    /**
     * Set Boom mic details.
     *
     * This command sets the Boom Mic details to the Device.
     *
     * @params inputId Selected Input HardwareId on which Boom Mic Detail set is to be set
     *
     * @params sideToneValue sideTone Value set by User as an input
     *
     * @params noiseGateValue noiseGate Value set by User as an input
     *
     * @return Set Command Status
     */
    override fun setBoomProfileDetails(
        inputId: Int,
        sideToneValue: Int,
        noiseGateValue: Int,
        isEnabled: Boolean,
        block: RequestParams.() -> Unit
    ): Single<Int> {
    
        // The values go into the block in the same order as for the internal profile variant
        // above.
        return execute(block, SetBoomProfileDetailsBlock(inputId, sideToneValue, noiseGateValue, isEnabled))
    
    }

    /**
     * Set Microphone details.
     *
     * This command sets the Microphone input details to the Device.
     *
     * @params inputId Selected Input HardwareId on which Microphone Detail set is to be set
     *
     * @params sideToneValue sideTone Value set by User as an input
     *
     * @params noiseGateValue noiseGate Value set by User as an input
     *
     * @params isPhantomPowerOn phantom Power status true->PON or False -> OFF
     *
     * @return Set Command Status
     */
    override fun setMicrophoneInputDetails(
        inputId: Int,
        sideToneValue: Int,
        noiseGateValue: Int,
        isPhantomPowerOn: Boolean,
        block: RequestParams.() -> Unit
    ): Single<Int> {
    
        return execute(block, CPPDeviceSetMicrophoneInputDetails(inputId, sideToneValue, noiseGateValue, isPhantomPowerOn))
    
    }

    /**
     * Check Boom mic is connected or not.
     *
     * This command Check Boom mic is connected or not.
     *
     * @param inputId the HardwareId for the selected item that is commanded.
     *
     * @return true if Boom Mic is connected else false
     */
    override fun isBoomMicConnected(
        inputId: Int,
        block: RequestParams.() -> Unit
    ): Single<Boolean> {
    
        return execute(block, BoomMicConnectedRequest(inputId))
    
    }

    /**
     * Get Boom mic mute status.
     *
     * This command fetches the mute status of the Boom mic.
     *
     * @param inputId the HardwareId for the selected item that is commanded.
     *
     * @return the Boom Mic mute status
     */
    override fun boomMicMuteStatus(
        inputId: Int,
        block: RequestParams.() -> Unit
    ): Single<Boolean> {
    
        return execute(block, BoomMicMuteStatusRequest(inputId))
    
    }

    /**
     * Get mBC status.
     *
     * This command gets the mBC status from the Device.
     *
     * @return mbc status
     */
    override fun getMicBoomControlStatus(block: RequestParams.() -> Unit): Single<Int> {
    
        return execute(block, CPPDeviceGetMicBoomControlStatus)
    
    }

    /**
     * Set mBC status.
     *
     * This command sets the mBC status to the Device.
     *
     * @params isEnable true if mBC has to be enabled else false
     */
    override fun setMicBoomControl(isEnable: Boolean, block: RequestParams.() -> Unit): Completable =
        executeSet(block, CPPDeviceSetMicBoomControl(isEnable))
    
    

    /**
     * Get Outputs List.
     *
     * This command fetches the Outputs List from the Device.
     *
     * @return the command result from the Device.
     */
    override fun getOutputsList(block: RequestParams.() -> Unit): Single<List<Int>> {
    
        return execute(block, GetOutputsListRequest)
    
    }

    /**
     * Get Single Output Block Data.
     *
     * This command fetches the Output BlockData from the Device.
     *
     * @param outputId the HardwareId for the selected item that is commanded.
     *
     * @return the command result from the Device.
     */
    override fun getOutputData(outputId: Int, block: RequestParams.() -> Unit): Single<RoutingOutput> {
    
        return execute(block, GetOutputDataRequest)
    
    }

    /**
     * Set the volume level of the selected Output.
     *
     * @param outputId the HardwareId for the selected item that is commanded.
     *
     * @param volumeLevel the volume level to set.
     *
     * @return the command result from the Device.
     */
    override fun setOutputVolumeLevel(
        outputId: Int,
        volumeLevel: Int,
        block: RequestParams.() -> Unit
    ): Single<Int> {
    
        // The output id and level go into the block in that order.
        return execute(block, OutputVolumeLevelRequest(outputId, volumeLevel))
    
    }

    /**
     * Get Inputs List from selected Output.
     *
     * This command fetches the Inputs List from selected Output.
     *
     * @param outputId the HardwareId for the selected Output.
     *
     * @return the command result from the Device.
     */
    override fun getInputsList(outputId: Int, block: RequestParams.() -> Unit): Single<List<Int>> {
    
        return execute(block, InputsListRequest)
    
    }

    /**
     * Get Single Input Block Data from selected Output.
     *
     * This command fetches the Get Single Input Block Data from selected Output.
     *
     * @param outputId the HardwareId for the selected Output.
     *
     * @return the Single Input Block Data from selected Output.
     */
    override fun getInputData(
        outputId: Int,
        inputId: Int,
        block: RequestParams.() -> Unit
    ): Single<RoutingInput> {
    
        return execute(block, InputDataRequest)
    
    }

    /**
     * Set the volume level of an Input from selected Output.
     *
     * @param outputId the HardwareId for the selected Output.
     *
     * @param inputId the HardwareId for the selected Input.
     *
     * @param volumeLevel the volume level to set.
     *
     * @return the command result from the Device.
     */
    override fun setInputVolumeLevel(
        outputId: Int,
        inputId: Int,
        volumeLevel: Int,
        block: RequestParams.() -> Unit
    ): Single<Int> {
    
        // Output, input and level are passed in that order.
        return execute(block, SetInputVolumeLevelRequest(outputId, inputId, volumeLevel))
    
    }

    /**
     * Get microphone volume level from selected Output.
     *
     * This command Get microphone volume level from selected Output.
     *
     * @param outputId the HardwareId for the selected Output.
     *
     * @return the command result from the Device.
     */
    override fun getInputMicVolumeLevel(
        outputId: Int,
        inputId: Int,
        block: RequestParams.() -> Unit
    ): Single<Int> {
    
        return execute(block, InputMicVolumeLevelRequest)
    
    }

    /**
     * Get Mix Profiles List from selected Output.
     *
     * This command fetches the Mix Profiles List from selected Output.
     *
     * @param outputId the HardwareId for the selected Output.
     *
     * @return the Mix Profiles List from selected Output.
     */
    override fun getMixProfilesList(
        outputId: Int,
        block: RequestParams.() -> Unit
    ): Single<List<Int>> {
    
        return execute(block, MixProfilesListRequest)
    
    }

    /**
     * Get currently active Mix ID of the recently selected Output.
     *
     * This command fetches currently active Mix ID of the recently selected Output.
     *
     * @param outputId the HardwareId for the selected Output.
     *
     * @return the command result from the Device i.e active mix profile id.
     */
    override fun getActiveMixIndex(outputId: Int, block: RequestParams.() -> Unit): Single<Int> {
    
        return execute(block, GetActiveMixIndexRequest)
    
    }

    /**
     * Set Active MixId for selected Output.
     *
     * This command sets the Active MixId for selected Output.
     *
     * @param outputId the HardwareId for the selected Output.
     *
     * @return the command result from the Device.
     */
    override fun setActiveMixIndex(
        outputId: Int,
        mixIndex: Int,
        block: RequestParams.() -> Unit
    ): Single<Int> {
    
        // The output id and mix index go into the block together.
        return execute(block, SetActiveMixIndexRequest(outputId, mixIndex))
    
    }

    /**
     * Get Connected Device Details.
     *
     * This command fetches the Connected Device Details
     *
     * @param outputId the HardwareId for the selected Output.
     *
     * @param mixId MixId of the Output.
     *
     * @return the Connected Device Details.
     */
    override fun getConnectedDevices(
        outputId: Int,
        mixId: Int,
        block: RequestParams.() -> Unit
    ): Single<RoutingConnectedDevice> {
    
        return execute(block, ConnectedDevicesRequest)
    
    }

    /**
     * Set Position for selected Output.
     *
     * @param outputId the HardwareId for the selected Output.
     *
     * @param position the position to set.
     *
     * @return the command result from the Device.
     */
    override fun setPositionForOutputs(
        outputId: Int,
        position: Int,
        block: RequestParams.() -> Unit
    ): Single<Int> {
    
        // The output id and position go into the block in that order.
        return execute(block, PositionForOutputsRequest(outputId, position))
    
    }

    

    /**
     * Set Position for selected Input.
     *
     * @param outputId the HardwareId for the selected Output.
     *
     * @param inputId inputId of the selected Output.
     *
     * @param position the position to set.
     *
     * @return the command result from the Device.
     */
    override fun setPositionForInputs(
        outputId: Int,
        inputId: Int,
        position: Int,
        block: RequestParams.() -> Unit
    ): Single<Int> {
    
        // Output, input and position are passed in that order.
        return execute(block, PositionForInputsRequest(outputId, inputId, position))
    
    }

    

    /**
     * Create a new Mix Profile for selected Output.
     *
     * @param outputId the HardwareId for the selected Output.
     *
     * @param mixId id for the new Audio Mix block.
     *
     * @return the command result from the Device.
     */
    override fun setNewMixProfile(
        outputId: Int,
        mixId: Int,
        sourceAName: String,
        sourceBName: String,
        sourceAVolumeLevel: Int,
        sourceBVolumeLevel: Int,
        sourceAType: Int,
        sourceBType: Int,
        block: RequestParams.() -> Unit
    ): Single<Int> {
    
        // The eight mix values go into the block in the order received.
        return execute(block, NewMixProfileRequest(
                outputId, mixId, sourceAName, sourceBName, sourceAVolumeLevel,
                sourceBVolumeLevel, sourceAType, sourceBType
            ))
    
    }

    /**
     * Get the Mix level of the selected Audio Mix.
     *
     * @param outputId the HardwareId for the selected Output.
     *
     * @param mixId id for the selected Audio Mix block.
     *
     * @return the command result from the Device.
     */
    override fun getMixLevel(
        outputId: Int,
        mixId: Int,
        block: RequestParams.() -> Unit
    ): Single<Int> {
    
        return execute(block, MixLevelRequest)
    
    }

    /**
     * Get Single Audio Mix Block Data.
     *
     * This command fetches the Single Audio Mix Block Data from the Device.
     *
     * @param outputId the HardwareId for the selected Output.
     *
     * @param mixId id for the selected Audio Mix block.
     *
     * @return the Get Single Audio Mix Block Data.
     */
    override fun getAudioMixData(
        outputId: Int,
        mixId: Int,
        block: RequestParams.() -> Unit
    ): Single<RoutingAudioMix> {
    
        return execute(block, RoutingAudioMixRequest)
    
    }

    /**
     * Set Single Audio Mix Block Data.
     *
     * This command sets the Single Audio Mix Block Data on the Device.
     *
     * @param outputId the HardwareId for the selected Output.
     *
     * @param mixId id for the selected Audio Mix block.
     *
     * @return the command result from the Device.
     */
    override fun setAudioMixData(
        outputId: Int,
        mixId: Int,
        mixIndex: Int,
        sourceAName: String,
        sourceBName: String,
        sourceAVolumeLevel: Int,
        sourceBVolumeLevel: Int,
        sourceAType: Int,
        sourceBType: Int,
        block: RequestParams.() -> Unit
    ): Single<Int> {
    
        // The nine values go into the block in the order received, with mixIndex between the two
        // ids and the source names.
        return execute(block, SetAudioMixDataRoutingRequest(
                outputId, mixId, mixIndex,
                sourceAName, sourceBName,
                sourceAVolumeLevel, sourceBVolumeLevel,
                sourceAType, sourceBType
            ))
    
    }

    /**
     * Gets the EQ details for a particular EQ Id.
     *
     * @param eqProfileId the EQ profile ID
     * @return the eQ details for a particular EQ Id
     */
    override fun getMixAmpProEQProfile(
        eqProfileId: Int,
        block: RequestParams.() -> Unit
    ): Single<EQInfo> {
    
        return execute(block, MixAmpProEQProfileRequest)
    
    }

    /**
     * Retrieves the list of available EQ profiles.
     *
     * @return the list of available EQ profiles
     */
    override fun getMixAmpProEQProfileList(block: RequestParams.() -> Unit): Single<List<Int>> {
    
        return execute(block, MixAmpProEQProfileListRequest)
    
    }

    /**
     * Retrieves the identifier for the active EQ profile.
     *
     * @return the identifier for the active EQ profile
     */
    override fun getMixAmpProActiveEQProfile(block: RequestParams.() -> Unit): Single<Int> {
    
        return execute(block, MixAmpProActiveEQProfileRequestBlock)
    
    }

    /**
     * Sets an Active EQ profile identifier.
     *
     * @param eqProfileId the EQ profile ID
     *
     * @return single with [Int] representing the status of command request
     */
    override fun setMixAmpProActiveEQProfile(
        eqProfileId: Int,
        isActive: Boolean,
        block: RequestParams.() -> Unit
    ): Single<Int> {
    
        return execute(block, CPPDeviceSetMixAmpProActiveEQProfile(eqProfileId, isActive))
    
    }

    /**
     * Sets the custom EQ profile details.
     *
     * @param eqInfo the EQ details
     * @return [Completable] that completes when the command request is done
     */
    override fun setMixAmpProCustomEQProfileDetails(
        eqInfo: EQInfo,
        block: RequestParams.() -> Unit
    ): Completable {
    
        // Goes through executeSet, so it completes without a value, unlike
        // setMixAmpProActiveEQProfile just above.
        return executeSet(block, SetMixAmpProCustomEQProfileDetailsRequest(eqInfo))
    
    }

    /**
     * Gets available Mixer IDs.
     *
     * @return A list of available Mixer IDs.
     */
    override fun getAvailableMixAmpProMixerList(block: RequestParams.() -> Unit): Single<List<Int>> {
    
        return execute(block, AvailableMixAmpProMixerListRequest)
    
    }

    /**
     * Gets available Mixer IDs for given channel source ID.
     *
     * @param mixerSourceId the mixer Source ID
     * @return A list of available Mixer IDs for given channel source ID.
     */
    override fun getMixerSourceMixAmpProMixerList(
        mixerSourceId: Int,
        block: RequestParams.() -> Unit
    ): Single<List<Int>> {
    
        return execute(block, GetMixerSourceMixAmpProMixerListRequest(mixerSourceId))
    
    }

    /**
     * Gets available Mixer sources.
     *
     * @return the available mixer sources
     */
    override fun getAvailableMixAmpProMixerSources(block: RequestParams.() -> Unit): Single<MixAmpMixerSource> {
    
        return execute(block, AvailableMixAmpProMixerSourcesRequest)
    
    }

    /**
     * Sets the volume of the mixer.
     * @param mixerSourceId the mixer Source ID
     * @param mixerId the mixer ID to set the volume on
     * @param volume the volume to set
     *
     * @return single with [Int] representing the status of command request
     */
    override fun setMixAmpProMixerVolume(
        mixerSourceId: Int,
        mixerId: Int,
        volume: Int,
        block: RequestParams.() -> Unit
    ): Single<Int> {
    
        // The source id, mixer id and volume go into the block in that order, and the Int reply
        // comes back.
        return execute(block, SetMixAmpProMixerVolumeRequest(mixerSourceId, mixerId, volume))
    
    }

    /**
     * Gets the mixer volume from mixer.
     * @param mixerSourceId the mixer Source ID
     * @param mixerId the mixer ID to get the volume from
     *
     * @return the volume of the mixer
     */
    override fun getMixAmpProMixerVolume(
        mixerSourceId: Int,
        mixerId: Int,
        block: RequestParams.() -> Unit
    ): Single<Int> {
    
        return execute(block, MixAmpProMixerVolumeRequest(mixerSourceId, mixerId))
    
    }

    /**
     * Sets a routing mixer module as external mixer.
     *
     * @param mixerSourceId the mixer Source ID.
     * @param mixAmpMixer the [MixAmpMixer] entity.
     * @return single with [Int] representing the status of command request
     */
    override fun setMixAmpProMixer(
        mixerSourceId: Int,
        mixAmpMixer: MixAmpMixer,
        block: RequestParams.() -> Unit
    ): Single<Int> {
    
        // Sends a whole MixAmpMixer for one source; getMixAmpProMixer reads one back by source id
        // and mixer id.
        return execute(block, SetMixAmpProMixerRequest(mixerSourceId, mixAmpMixer))
    
    }

    /**
     * Gets a routing mixer module.
     *
     * @param mixerSourceId the mixer Source ID
     * @param mixerId the mixer ID to reference
     * @return the requested mixer object
     */
    override fun getMixAmpProMixer(
        mixerSourceId: Int,
        mixerId: Int,
        block: RequestParams.() -> Unit
    ): Single<MixAmpMixer> {
    
        return execute(block, MixAmpProMixerRequest(mixerSourceId, mixerId))
    
    }

    /**
     * Gets the microphone details.
     *
     * @return the details of the microphone
     */
    override fun getMixAmpProMicrophoneDetails(block: RequestParams.() -> Unit): Single<MicrophoneProfileDetails> {
    
        return execute(block, MixAmpProMicrophoneDetailsRequest)
    
    }

    /**
     * Sets the microphone details.
     * @param sideToneValue the sideTone value to set
     * @param noiseGateValue the noiseGate value to set
     *
     * @return single with [Int] representing the status of command request
     */
    override fun setMixAmpProMicrophoneDetails(
        sideToneValue: Int,
        noiseGateValue: Int,
        block: RequestParams.() -> Unit
    ): Single<Int> {
    
        // Side tone and noise gate are written in one request, in that order.
        return execute(block, SetMixAmpProMicrophoneDetailsRequest(sideToneValue, noiseGateValue))
    
    }


    
    

    /**
     * Deferred again so executeRequest's feature check runs at subscription. ignoreElement then
     * drops the reply, leaving only completion or error.
     */
    private fun executeSetRequest(request: Request<Unit>): Completable =
        Single.defer { executeRequest(request) }.ignoreElement()

    

    /**
     * Builds a get request, applies [paramEditor] to its params and executes it.
     */
    fun <T> execute(
        paramEditor: RequestParams.() -> Unit,
        block: CPPGetRequestDSL<T>.() -> Unit
    ): Single<T> {
        // Because the request is built inside defer, each subscription gets a fresh request from
        // the default params, so subscribing again sends again rather than reusing a built
        // request.
        return Single.defer {
            val request = get(buildDefaultParams(), block)
            // The caller's editor runs on the request's params after get has built it, so its
            // changes override the defaults.
            request.params.run(paramEditor)
            executeRequest(request)
        }
    }

        
    /**
     * The set form of execute, for the builders of requests whose reply carries no value.
     */
    @JvmName("executeSetDsl")
    private fun execute(paramEditor: RequestParams.() -> Unit, block: CPPSetRequestDSL.() -> Unit): Completable =
        executeSet(paramEditor, block)

    /**
     * Builds a set request, applies [paramEditor] to its params and executes it.
     */
    private fun executeSet(
        paramEditor: RequestParams.() -> Unit,
        block: CPPSetRequestDSL.() -> Unit
    ): Completable {
        // Same shape as the get form: a fresh request is built with set from the default params on
        // each subscription.
        return Completable.defer {
            val request = set(buildDefaultParams(), block)
            // The edits apply to this request's params only, after the defaults are in place.
            request.params.run(paramEditor)
            executeSetRequest(request)
        }
    }

        
    

    /**
     * Get Headset EQ settings Data.
     *
     * This command fetches the User EQ from the Device.
     *
     * @return the command result from the Device.
     */
    override fun getHeadsetEQ(block: RequestParams.() -> Unit): Single<HeadsetEQInfo> {
        Timber.d("Create request. get user eq")
        // Returns the headset's EQ as a HeadsetEQInfo with its mode and five band gains.
        return execute(block, HeadsetEQRequest)
    }

    /**
     * Set User EQ Command.
     *
     * This command sets the User EQ to the Device.
     *
     * @params eqInfo EQ mode and values set by User as an input
     */
    override fun setHeadsetEQ(eqInfo: HeadsetEQInfo, block: RequestParams.() -> Unit): Completable {
        Timber.d("Create request. Set user eq mode ${eqInfo.eqMode.name}")
        Timber.d("\nGain frequency numeric input value=>\n eqBand0Gain => ${eqInfo.profile.eqBand0Gain}\n eqBand1Gain => ${eqInfo.profile.eqBand1Gain}\n eqBand2Gain => ${eqInfo.profile.eqBand2Gain}\n eqBand3Gain => ${eqInfo.profile.eqBand3Gain}\n eqBand4Gain => ${eqInfo.profile.eqBand4Gain} ")
        return executeSet(block, SetHeadsetEQRequest(eqInfo))
    }

    /**
     * Get Headset Profile values.
     *
     * This command fetches profile data of the headset.
     *
     * @return the command result from the Device.
     */
    override fun getHeadsetProfilesInfo(block: RequestParams.() -> Unit): Single<Long> {
        // The profile info comes back as a Long, not a structured type.
        return execute(block, ProfilesInfoRequest)
    }

    /**
     * Get Active Profile Number.
     *
     * This command fetches profile number the headset is currently using.
     *
     * @return the command result from the Device.
     */
    override fun getHeadsetActiveProfile(block: RequestParams.() -> Unit): Single<Int> {
        // The active profile number is returned as an Int.
        return execute(block, ActiveProfileRequest)
    }

    /**
     * Set Active Profile Number.
     *
     * This command set the Profile on the headset corresponding to the profile no sent.
     */
    override fun setHeadsetActiveProfile(profileId: Int, block: RequestParams.() -> Unit): Completable {
        return executeSet(block, SetHeadsetActiveProfileRequest(profileId))
    }

    /**
     * Reset Active Profile Settings
     *
     * This command resets the settings of the active profile to default values.
     */
    override fun resetHeadsetActiveProfileSettings(checksum: Int, block: RequestParams.() -> Unit): Completable {
        // checksum goes into the block as given.
        return executeSet(block, ResetHeadsetActiveProfileSettingsRequest(checksum))
    }

    /**
     * Set Active Profile UUID
     *
     * This command sets a UUID for specified profile.
     */
    override fun setHeadsetActiveProfileUUID(uuid: ByteArray, block: RequestParams.() -> Unit): Completable {
        // The uuid bytes go into the block as given, with no length check here.
        return executeSet(block, SetHeadsetActiveProfileUUIDRequest(uuid))
    }

    /**
     * Get Headset Profile UUID
     *
     * This command returns a UUID for specified profile.
     */
    override fun getHeadsetProfileUUID(profileIndex: Int, block: RequestParams.() -> Unit): Single<HeadsetProfileUUID> {
        // The UUID is read by profile index, while setHeadsetActiveProfileUUID writes only to the
        // active profile.
        return execute(block, HeadsetProfileUUIDRequest(profileIndex))
    }

    /**
     * Set Preempt Onboard Profile Switching
     *
     * This command allows for the host to prevent the headset from
     * allowing an onboard button press from changing the currently active profile.
     */
    override fun setPreemptOnboardSwitching(mode: Int, block: RequestParams.() -> Unit): Completable {
        // mode is a raw Int passed through unchanged.
        return executeSet(block, PreemptOnboardSwitchingRequest(mode))
    }

    /**
     * Set Profile Name
     *
     * This command allows for host to set a name for the specified profile.
     */
    override fun setProfileName(name: String, block: RequestParams.() -> Unit): Completable {
        // The name goes into the block as given, with no length check here.
        return executeSet(block, SetProfileNameRequest(name))
    }

    /**
     * Get Profile Name
     *
     * This command returns the name for the specified profile.
     */
    override fun getProfileName(profileIndex: Int, block: RequestParams.() -> Unit): Single<String> {
        return execute(block, ProfileNameRequest(profileIndex))
    }

    /**
     * Get the mix value from the headset.
     *
     * @return the command result from the Device.
     */
    override fun getHeadsetMixBalance(block: RequestParams.() -> Unit): Single<Int> {
        // The mix balance is returned as a single Int.
        return execute(block, MixBalanceRequest)
    }

    /**
     * Sets the mix value on the headset.
     *
     * @param mixValue integer value of mix value
     */
    override fun setHeadsetMixBalance(mixValue: Int, block: RequestParams.() -> Unit): Completable {
        Timber.d("Input value for set mix value on fw : %d", mixValue)
        return executeSet(block, SetHeadsetMixBalanceRequest(mixValue))
    }

    /**
    * Get Quick Control Host Type.
    * This command fetches the Type of Quick Control Host from Device.
    * @return the command result from the Device.
    */
    override fun getQuickControlTransmitterData(block: RequestParams.() -> Unit): Single<QuickControlTransmitterInfo> {
        Timber.d("Create request. Get quick control transmitter host type")
        // Returns the host type wrapped in a QuickControlTransmitterInfo.
        return execute(block, QuickControlTransmitterRequest)
    }




    override fun prepareHeadsetDFU(
            module: Int,
            device: ICPPDevice,
            taglist: Array<ArrayList<Int>>,
            block: RequestParams.() -> Unit): Single<HeadsetPrepareDFU> {
        Timber.d("Create request. prepare headset dfu for module $module")
        // The request takes the device and tag list first and the module last, a different order
        // from this method's parameters.
        return execute(block, PrepareHeadsetDFURequest(device, taglist, module))
    }

    override fun verifyHeadsetDFU(block: RequestParams.() -> Unit): Single<Int> {
        Timber.d("Create request. Start DFU verification")
        // Verify and install each return the device's Int reply, while confirm and abort return
        // Completables.
        return execute(block, CPPDeviceVerifyHeadsetDfuAction)
    }

    override fun installHeadsetDFU(block: RequestParams.() -> Unit): Single<Int> {
        Timber.d("Create request. Start DFU installation")
        return execute(block, HeadsetDFUInstallRequest)
    }

    override fun confirmHeadsetDFU(block: RequestParams.() -> Unit): Completable {
        Timber.d("Create request. confirm headset install")
        // the headset runs the installed firmware now: the version kept from before is dropped
        return executeSet(block, ConfirmHeadsetDfuRequest).doOnComplete { resolver.cacher.clearEntity("GET_FIRMWARE_VERSION") }
    }

    override fun abortHeadsetDFU(block: RequestParams.() -> Unit): Completable {
        Timber.d("Create request. Abort DFU")
        // Goes through executeSet, so it completes without a value and, unlike confirm, touches no
        // cache.
        return executeSet(block, AbortHeadsetDfuRequest)
    }

    override fun getHeadsetToneEnabledState(block: RequestParams.() -> Unit): Single<Int> {
        Timber.d("Create request. GET_HEADSET_TONE_ENABLED_STATE")
        // The tone state comes back as a raw Int.
        return execute(block, HeadsetToneEnabledStateRequest)
    }

    override fun setHeadsetToneEnabledState(
            toneState: Int,
            block: RequestParams.() -> Unit): Completable {
        Timber.d("Create request. SET_HEADSET_TONE_ENABLED_STATE")
        return executeSet(block, SetHeadsetToneEnabledStateRequest(toneState))
    }

    override fun justWriteHeadsetDFUFile(
            chunkData: ByteArray,
            block: RequestParams.() -> Unit
    ): Completable {
        Timber.d("Create request. just write file into headset")
        // Each chunk is its own set request; splitting the file and ordering the chunks is left to
        // the caller.
        return executeSet(block, HeadsetDFUWriteRequest(chunkData))
    }

    override fun getDaisyChainDeviceID(block: RequestParams.() -> Unit):
            Single<MixAmpProGetDeviceID> {
        return execute(block, DaisyChainDeviceIDRequest)
    }

    override fun getChainInfo(daisyChainId: Int, memberId: Int, block: RequestParams.() -> Unit):
            Single<MixAmpProDaisyChainInfo> {
        // Logs through android.util.Log rather than Timber, so this line prints even when no
        // Timber tree is planted.
        Log.i("CPPDevice", " daisyChainId " + daisyChainId)
        return execute(block, ChainInfoRequest(daisyChainId, memberId))
    }

    override fun getDiscoveredChains(block: RequestParams.() -> Unit): Single<List<Int>> {
        // Returns the chain ids; getChainMemberInfo reads the members of one chain by id.
        return execute(block, DiscoveredChainsRequest)
    }

    override fun getChainMemberInfo(daisyChainId: Int, block: RequestParams.() -> Unit):
            Single<DaisyChainMemberInfo> {
        return execute(block, ChainMemberInfoRequest(daisyChainId))
    }

    override fun getDiscoveredPeers(block: RequestParams.() -> Unit): Single<List<MixAmpProDaisyChainPeersInfo>> {
        return execute(block, DiscoveredPeersRequest)
    }

    override fun deleteDaisyChain(daisyChainId: Int, password: String, block: RequestParams.() -> Unit): Completable {
        // The password goes in as a String, without a separate length.
        return executeSet(block, DeleteDaisyChainRequest(daisyChainId, password))
    }

    override fun leaveDaisyChain(daisyChainId: Int, passwordStringLength: Int, password: String, block: RequestParams.() -> Unit): Completable {
        // The request takes the password before its length, the reverse of this method's parameter
        // order.
        return executeSet(block, LeaveDaisyChainSetRequest(daisyChainId, password, passwordStringLength))
    }

    override fun joinDaisyChain(daisyChainId: Int, password: String, block: RequestParams.() -> Unit): Completable {
        return executeSet(block, JoinDaisyChainSetRequest(daisyChainId, password))
    }

    override fun createNewChain(memberLimit: Int,
                                color: Int,
                                deviceNameStringLength: Int,
                                deviceName: String,
                                passwordStringLength: Int,
                                password: String,
                                block: RequestParams.() -> Unit): Completable {
        // The two lengths are passed as given rather than computed from the strings, and nothing
        // here checks that they match deviceName and password.
        return executeSet(block, CreateNewChainRequest(memberLimit, color, deviceNameStringLength, deviceName, passwordStringLength, password))
    }

    override fun mixAmpProChainChangeParams(memberCount: Int,
                                            color: Int,
                                            deviceNameLength: Int,
                                            deviceName: String,
                                            passwordLength: Int,
                                            password: String,
                                            block: RequestParams.() -> Unit): Completable {
        // Same layout as createNewChain, with memberCount in place of memberLimit. Again the
        // lengths come from the caller.
        return executeSet(block, MixAmpProChainChangeParamsSetRequest(memberCount, color, deviceNameLength,
                deviceName, passwordLength, password))
    }

    override fun getMemberMuteState(daisyChainId: Int, block: RequestParams.() -> Unit): Single<Int> {
        return execute(block, CPPDeviceGetMemberMuteState(daisyChainId))
    }

    override fun setMemberMuteState(daisyChainId: Int, muteState: Int, block: RequestParams.() -> Unit): Completable {
        // The chain id and mute state go into the block in that order.
        return executeSet(block, CPPDeviceSetMemberMuteState(daisyChainId, muteState))
    }

    override fun setQuickControlTransmitterData(hostType: Int, block: RequestParams.() -> Unit): Completable {
        Timber.d("Create request. Set quick control transmitter host type")
        // hostType is a raw Int passed unchanged.
        return executeSet(block, QuickControlTransmitterDataRequest(hostType))
    }

    override fun getDiscoveredBlockedMembers(block: RequestParams.() -> Unit): Single<List<MixAmpProDaisyChainBlockedMembersInfo>> {
        return execute(block, GetBlockedMembersRequest)
    }

    override fun setDiscoveredBlockedMembers(blockStatus: Int, memberOrHostId: Int, block: RequestParams.() -> Unit): Completable {
        // The request takes memberOrHostId first and blockStatus second, the reverse of this
        // method's parameters.
        return executeSet(block, SetDiscoveredBlockedMembersBlock(memberOrHostId, blockStatus))
    }

    override fun getMixAmpProDaisyChainDeviceSettings(block: RequestParams.() -> Unit): Single<MixAmpProDeviceSettingInfo> {
        return execute(block, MixAmpProDaisyChainDeviceSettingsRequest)
    }

    override fun setNewChainManagementHost(memberOrHostId: Int, chainPassword: String, block: RequestParams.() -> Unit): Completable {
        // The password goes in as a String, with no length argument, unlike the create and change
        // calls above.
        return executeSet(block, NewChainManagementHostRequest(memberOrHostId, chainPassword))
    }

    override fun setLockChainState(lockState: Int, block: RequestParams.() -> Unit): Completable {
        return executeSet(block, SetLockChainStateRequest(lockState))
    }

    override fun setMixAmpProDaisyChainDeviceSettings(remoteManagementState: Int,
                                                      autoConnectedState: Int,
                                                      gameSoundState: Int,
                                                      wifiState: Int,
                                                      block: RequestParams.() -> Unit): Completable {
        // The four states are passed in reverse order, wifiState first and remoteManagementState
        // last.
        return executeSet(block, SetMixAmpProDaisyChainDeviceSettingsRequest(wifiState, gameSoundState, autoConnectedState, remoteManagementState))
    }

    override fun getMixAmpProMicrophoneNoiseGate(block: RequestParams.() -> Unit): Single<Int> {
        return execute(block, MixAmpProMicrophoneNoiseGateRequest)
    }

    override fun getMixAmpProMicrophoneHighPassFilter(block: RequestParams.() -> Unit): Single<MixAmpProMicrophoneHighPassFilterResponse> {
        return execute(block, MixAmpProMicrophoneHighPassFilterRequest)
    }

    override fun setMixAmpProMicrophoneNoiseGate(noiseGateValue: Int, block: RequestParams.() -> Unit): Completable {
        return executeSet(block, SetMixAmpProMicrophoneNoiseGateRequest(noiseGateValue))
    }

    override fun setMixAmpProMicrophoneHighPassFilter(currentFrequency: Int, block: RequestParams.() -> Unit): Completable {
        // A fixed 0 is passed ahead of the frequency; only the frequency comes from the caller.
        return executeSet(block, SetMixAmpProMicrophoneHighPassFilterRequest(0, currentFrequency))
    }

    override fun getMixAmpProMicrophoneEQBandInfo(block: RequestParams.() -> Unit): Single<MixAmpProMicrophoneEQBandInfoResponse> {
        return execute(block, MixAmpProMicrophoneEQBandInfoRequest)
    }

    override fun getMixAmpProMicrophoneEQ(block: RequestParams.() -> Unit): Single<MixAmpProMicrophoneEQResponse> {
        return execute(block, MixAmpProMicrophoneEQRequest)
    }

    override fun setMixAmpProMicrophoneEQ(gainBandCount: Int, gainList: List<Int>, block: RequestParams.() -> Unit): Completable {
        // These five reads exist only for the log line, so gainList needs at least five entries.
        // With fewer, an IndexOutOfBoundsException is thrown at call time, before any request is
        // built.
        val bandGain1 = gainList[0]
        val bandGain2 = gainList[1]
        val bandGain3 = gainList[2]
        val bandGain4 = gainList[3]
        val bandGain5 = gainList[4]

        Timber.d("SET_EQ input value gain1 $bandGain1 gain2 $bandGain2 gain3 $bandGain3 gain4 $bandGain4 gain5 $bandGain5")
        // The full list is sent as it is, even if it holds more than five gains or differs from
        // gainBandCount.
        return executeSet(block, SetMixAmpProMicrophoneEQRequest(gainBandCount, gainList))
    }

    override fun restartMicRecordPlayback(block: RequestParams.() -> Unit): Completable {
        return executeSet(block, RestartMicRecordPlaybackRequest)
    }

    override fun getMixAmpProRoutingInputInfo(block: RequestParams.() -> Unit): Single<MixAmpProMixerInputInfo> {
        return execute(block, MixAmpProRoutingInputInfoRequest)
    }

    override fun getMixAmpProRoutingOutputInfo(block: RequestParams.() -> Unit): Single<MixAmpProMixerOutputInfo> {
        return execute(block, MixAmpProRoutingOutputInfoRequest)
    }

    override fun getMixAmpProRoutingInputState(block: RequestParams.() -> Unit): Single<MixAmpProRoutingInputStateResponse> {
        return execute(block, MixAmpProRoutingInputStateRequest)
    }

    override fun getMixAmpProRoutingOutputState(block: RequestParams.() -> Unit): Single<GetInputOutputState> {
        return execute(block, MixAmpProRoutingOutputStateRequest)
    }

    override fun getMixAmpProRoutingInfo(block: RequestParams.() -> Unit): Single<MixAmpProRoutingInfoResponse> {
        return execute(block, MixAmpProRoutingInfoRequest)
    }

    override fun mixAmpProGetMixerSettings(requestedInputGain: Int, block: RequestParams.() -> Unit): Single<MixAmpProGetMixerSettingsInfo> {
        // requestedInputGain goes into the block as given.
        return execute(block, MixAmpProGetMixerSettingsRequest(requestedInputGain))
    }

    override fun mixAmpProSetMixerSettings(outputIndex: Int, outputGain: Int, outputMuteState: Int, inputListCount: Int, inputListGet: List<MixAmpProGetMixerSettingInputInfo>, block: RequestParams.() -> Unit): Completable {
        // The input list goes first, then output index, gain, mute state and the count. The count
        // comes from the caller rather than from the list's size.
        return executeSet(block, MixAmpProSetMixerSettingsRequest(inputListGet, outputIndex, outputGain, outputMuteState, inputListCount))
    }

    override fun getMixAmpProMixBalance(block: RequestParams.() -> Unit): Single<Int> {
        return execute(block, MixAmpProMixBalanceRequest)
    }

    override fun getMixAmpProCustomEQGains(identifier: Int, block: RequestParams.() -> Unit): Single<MixAmpProCustomEQGainInfo> {
        // Gains are read per custom EQ identifier.
        return execute(block, MixAmpProCustomEQGainsRequest(identifier))
    }

    override fun mixAmpProSetCustomEQGains(identifier: Int, eqBandCount: Int, gainBandList: List<Int>, block: RequestParams.() -> Unit): Completable {
        // Identifier, band count and gain list pass in this order, and the count is not checked
        // against the list.
        return executeSet(block, MixAmpProSetCustomEQGainsRequest(identifier, eqBandCount, gainBandList))
    }

    override fun mixAmpProRenameCustomEQ(
            identifier: Int,
            customEQNameLength: Int,
            customEQName: String,
            block: RequestParams.() -> Unit
    ): Completable {
        // The request takes the name first, then the identifier and the length.
        return executeSet(block, MixAmpProRenameCustomEQRequest(customEQName, identifier, customEQNameLength))
    }

    override fun getMixAmpProEQSlots(block: RequestParams.() -> Unit): Single<MixAmpProEQSlot> {
        return execute(block, MixAmpProEQSlotsRequest)
    }

    override fun setMixAmpProEQSlots(
            count: Int,
            identifiers: List<Int>,
            block: RequestParams.() -> Unit
    ): Completable {

        Timber.d("identifier is ${identifiers.toList()}")
        // The slot list is carried by a plain DataPacker, not by the CPPDataPacker used for the
        // OTA payloads.
        val packer = DataPacker()
        // The count is added first and then each identifier, each cut to one byte. A count of 3
        // with ids 1, 4 and 7 is added as 3, 1, 4, 7; the count is not checked against
        // identifiers.size.
        packer.add(count.toByte())
        identifiers.forEach { packer.add(it.toByte()) }

        // The filled packer itself, not a built byte array, is handed to the request.
        return executeSet(block, SetMixAmpProEQSlotsRequest(packer))
    }

    override fun setMixAmpProActiveEQSlot(slot: Int, block: RequestParams.() -> Unit): Completable {
        return executeSet(block, SetMixAmpProActiveEQSlotRequest(slot))
    }

    override fun addMixAmpProCustomEQ(eqCharCount: Int,
                                      eqName: String,
                                      bandSupportCount: Int,
                                      eqGain: List<Int>,
                                      block: RequestParams.() -> Unit): Single<Int> {
        // The request takes the name before its character count, followed by the band count and
        // the gains; the Int reply comes back.
        return execute(block, AddMixAmpProCustomEqRequest(eqName, eqCharCount, bandSupportCount, eqGain))
    }

    override fun getMixAmpProCustomEQInfo(block: RequestParams.() -> Unit): Single<MixAmpProCustomEQInfoResponse> {
        return execute(block, MixAmpProCustomEQInfoRequest)
    }

    override fun deleteMixAmpProCustomEQ(identifier: Int, block: RequestParams.() -> Unit): Completable {
        // A custom EQ is deleted by identifier, the same identifier the gain and rename calls use.
        return executeSet(block, DeleteMixAmpProCustomEqRequest(identifier))
    }


    override fun getMixAmpProActiveEQSlot(block: (RequestParams) -> Unit): Single<MixAmpProGetActiveEQSlotsResponse> {
        return execute(block, MixAmpProActiveEQSlotRequestBlock)
    }

    override fun getMixAmpProIBTEnable(block: (RequestParams) -> Unit): Single<Int> {
        return execute(block, MixAmpProIBTEnableRequest)
    }

    override fun setMixAmpProIBTEnable(enabledState: Int, block: (RequestParams) -> Unit): Completable {
        // enabledState is a raw Int, so the value returned by the get call above can be written
        // back as it is.
        return executeSet(block, SetMixAmpProIBTEnableRequest(enabledState))
    }

    override fun getMixAmpProBLEWhitelistLock(block: (RequestParams) -> Unit): Single<Int> {
        return execute(block, MixAmpProBLEWhitelistLockRequestBlock)
    }

    override fun setMixAmpProBLEWhitelistLock(lockState: Int, block: (RequestParams) -> Unit): Completable {
        return executeSet(block, SetMixAmpProBLEWhitelistLockRequest(lockState))
    }

    override fun getBLEWhitelist(block: (RequestParams) -> Unit): Single<List<String>> {
        return execute(block, BLEWhitelistRequest)
    }

    override fun getWhitelistName(uuid: String, block: (RequestParams) -> Unit): Single<String> {
        // Entries are addressed by uuid string, the kind of value getBLEWhitelist returns in its
        // list.
        return execute(block, WhitelistNameGetRequest(uuid))
    }

    override fun deleteBLEWhitelistEntry(uuid: String, block: (RequestParams) -> Unit): Completable {
        return executeSet(block, DeleteBleWhitelistEntryRequest(uuid))
    }

    override fun clearBLEWhitelist(block: (RequestParams) -> Unit): Completable {
        return executeSet(block, ClearBleWhitelistRequest)
    }

    override fun getElvoroChunks(subModuleIndex: Int, block: (RequestParams) -> Unit): Single<ElvoroChunk> {
        // Chunks are read per submodule index; getSubmodulesInfo describes the submodules.
        return execute(block, CPPDeviceGetElvoroChunks(subModuleIndex))
    }

    override fun getSubmodulesInfo(block: (RequestParams) -> Unit): Single<SubmoduleInfo> {
        return execute(block, submoduleInfoRequest)
    }

    override fun getMixAmpProBrightness(block: (RequestParams) -> Unit): Single<Int> {
        return execute(block, MixAmpProBrightnessRequest)
    }

    override fun setMixAmpProBrightness(brightness: Int, block: (RequestParams) -> Unit): Completable {
        // brightness goes into the block as given, with no range check here.
        return executeSet(block, SetMixAmpProBrightnessRequest(brightness))
    }

    override fun getMixAmpProModeSwitch(block: (RequestParams) -> Unit): Single<MixAmpProModeSwitchResponse> {
        return execute(block, MixAmpProModeSwitchRequest)
    }

    override fun getConnectedSSID(block: (RequestParams) -> Unit): Single<ConnectionInfo> {
        return execute(block, ConnectedSSIDRequest)
    }

    override fun getStatus(block: (RequestParams) -> Unit): Single<ConnectionStatus> {
        Timber.d("Create request. get Status")
        return execute(block, statusRequest)
    }

    override fun getAPMAC(block: (RequestParams) -> Unit): Single<MAC> {
        Timber.d("Create request. Get AP MAC")
        return execute(block, ApMacRequest)
    }

    override fun getCurrentIP(block: (RequestParams) -> Unit): Single<IPInfo> {
        Timber.d("Create request. Get CURRENT_IP")
        return execute(block, CPPDeviceGetCurrentIP)
    }

    override fun getConnBSSIDAndChannel(block: (RequestParams) -> Unit): Single<WIFIConnBSSIDAndChannel> {
        // The BSSID and channel come back together in one result.
        return execute(block, ConnBSSIDAndChannelRequest)
    }

    override fun getNoiseGainSetting(block: (RequestParams) -> Unit): Single<NoiseGainSetting> {
        Timber.d("Create request. Get Noise Gain Setting")
        return execute(block, NoiseGainSettingRequest)
    }

    override fun getNoiseGain(block: (RequestParams) -> Unit): Single<Int> {
        Timber.d("Create request. get Noise gain ")
        return execute(block, NoiseGainRequest)
    }

    override fun setNoiseGain(gain: Int, block: (RequestParams) -> Unit): Completable {
        Timber.d("Create request. set Noise gain")
        // The gain goes into the set block as given; getNoiseGainSetting reads the accompanying
        // setting info.
        return executeSet(block, SetNoiseGainRequest(gain))
    }

    override fun getDFUState(block: (RequestParams) -> Unit): Single<OTADFUState> {
        Timber.d("Create request. get DFU State ")
        return execute(block, DFUStateRequest)
    }

    override fun getPrerequisites(block: (RequestParams) -> Unit): Single<OTAPrerequistics> {
        Timber.d("Create request. GetPrerequisites")
        // Returns an OTAPrerequistics value read through its own request block.
        return execute(block, PrerequisitesRequest)
    }

    override fun getEQInfo(block: (RequestParams) -> Unit): Single<AdvancedParaEQ> {
        Timber.d("Create request. get EQ Info")
        return execute(block, EQInfoRequest)
    }

    override fun getAdvancedParaCustomEQ(
        instance: Int,
        eqIndex: Int,
        bandCount: Int,
        isForYS: Boolean,
        block: (RequestParams) -> Unit
    ): Single<List<CustomEQ>> {
        Timber.d("Create request. get custom EQ Info")
        // isForYS is passed ahead of bandCount, the reverse of this method's parameter order.
        return execute(block, GetAdvancedParaCustomEQRequest(instance, eqIndex, isForYS, bandCount))
    }

    override fun setAdvancedParaCustomEQ(
        instance: Int,
        eqIndex: Int,
        preEqGain: Int,
        customEQList: List<CustomEQ>,
        block: (RequestParams) -> Unit
    ): Completable {
        // preEqGain travels with the band list in one set request.
        return executeSet(block, SetAdvancedParaCustomEQRequest(instance, eqIndex, preEqGain, customEQList))
    }

    override fun getActiveEQ(instance: Int, block: (RequestParams) -> Unit): Single<Int> {
        Timber.d("Create request. get active EQ")
        return execute(block, ActiveEqRequest(instance))
    }

    override fun getAdvancedParaDefaultEQ(instance: Int, eqIndex: Int, bandCount: Int, block: (RequestParams) -> Unit): Single<List<CustomEQ>> {
        Timber.d("Create request. get EQ defaults")
        return execute(block, GetAdvancedParaDefaultEQRequest(instance, eqIndex, bandCount))
    }

    override fun getEQFriendlyName(instance: Int, eqIndex: Int, block: (RequestParams) -> Unit): Single<AdvanceParaEQNameInfo> {
        Timber.d("Create request. get EQ friendly name")
        // The friendly name is read per instance and EQ index.
        return execute(block, EQFriendlyNameRequest(instance, eqIndex))
    }

    override fun setEQFriendlyName(instance: Int, eqIndex: Int, count: Int, name: String, block: (RequestParams) -> Unit): Completable {
        // count is passed separately from name, and nothing here checks it against the name's
        // length.
        return executeSet(block, SetEQFriendlyNameRequest(instance, eqIndex, count, name))
    }

    override fun setActiveEQ(instance: Int, eqIndex: Int, block: (RequestParams) -> Unit): Completable {
        return executeSet(block, SetActiveEQRequest(instance, eqIndex))
    }

    override fun getVolumeBLE(device: ICPPDevice, block: (RequestParams) -> Unit): Single<VolumeInfoBLE> {
        Timber.d("Create request. Get volume level ")
        // Reads for the given device, and the result is a VolumeInfoBLE rather than the VolumeInfo
        // of getVolume.
        return execute(block, VolumeBLEGetRequest(device))
    }

    override fun setVolumeBLE(volume: Int, block: (RequestParams) -> Unit): Completable {
        // Starts at 0xFF and is handed to the request block by reference.
        val lastVolume = Ref.IntRef()
        lastVolume.element = 0xFF
        Timber.d("Create request. Set volume to $volume")
        // A new IntRef is created on every call, so nothing carries from one setVolumeBLE call to
        // the next through it.
        return executeSet(block, CPPDeviceSetVolumeBleAction(lastVolume, volume))
    }

    override fun getVolumeInfo(block: (RequestParams) -> Unit): Single<Int> {
        Timber.d("Create request. Get volume level ")
        return execute(block, VolumeInfoGetRequest)
    }

    override fun getHeadsetMixInfo(block: (RequestParams) -> Unit): Single<ArrayList<GetBalanceInfoResponse>> {
        Timber.d("Create request. Get Headset Mix Steps level ")
        // The mix steps come back as an ArrayList of responses.
        return execute(block, MixInfoRequest)
    }

    override fun getSourceInfo(block: (RequestParams) -> Unit): Single<ArrayList<GetSourceInfoResponse>> {
        Timber.d("Create request. getSourceInfo ")
        return execute(block, SourceInfoRequest)
    }

    override fun getSideToneStep(block: (RequestParams) -> Unit): Single<HeadsetGetSidetoneLevelSettings> {
        Timber.d("Create request. Get volume level ")
        return execute(block, SideToneStepRequest)
    }

    override fun setActiveSourceSelect(index: Int, block: (RequestParams) -> Unit): Completable {
        Timber.d("Create request. setActiveSourceSelect ")
        // The source is selected by index; getActiveSourceSelect reads the current index back.
        return executeSet(block, SetActiveSourceSelectRequest(index))
    }

    override fun getActiveSourceSelect(block: (RequestParams) -> Unit): Single<Int> {
        Timber.d("Create request. getActiveSourceSelect ")
        return execute(block, GetActiveSourceSelectRequest)
    }

    override fun getPairedDongleCount(block: (RequestParams) -> Unit): Single<Int> {
        Timber.d("Create request. getPairedDongleCount")
        return execute(block, GetPairedDongleCountRequest)
    }

    override fun getDongleName(index: Int, block: (RequestParams) -> Unit): Single<DongleSelectResponse> {
        Timber.d("Create request. getDongleName")
        // Dongles are read one at a time by index; getPairedDongleCount reads how many there are.
        return execute(block, DongleNameRequest(index))
    }

    override fun setDongleSwitchConnection(value: Int, block: (RequestParams) -> Unit): Completable {
        Timber.d("Create request. setDongleSwitchConnection")
        // value is a raw Int passed unchanged.
        return executeSet(block, SetDongleSwitchConnectionBlock(value))
    }

    override fun getAudioMode(block: (RequestParams) -> Unit): Single<Int> {
        Timber.d("Create request. getAudioMode")
        return execute(block, AudioModeRequest)
    }

    override fun getNoiseReduction(block: (RequestParams) -> Unit): Single<Int> {
        Timber.d("Create request. getNoiseReduction")
        return execute(block, GetNoiseReductionRequest)
    }

    override fun setNoiseReduction(value: Int, block: (RequestParams) -> Unit): Completable {
        Timber.d("Create request. setNoiseReduction")
        return executeSet(block, NoiseReductionRequest(value))
    }

    override fun getNoiseExposure(block: (RequestParams) -> Unit): Single<Int> {
        Timber.d("Create request. getNoiseExposure")
        return execute(block, NoiseExposureRequest)
    }

    override fun setNoiseExposure(value: Int, block: (RequestParams) -> Unit): Completable {
        Timber.d("Create request. setNoiseExposure")
        return executeSet(block, SetNoiseExposureRequest(value))
    }

    override fun setDongleName(index: Int, dongleName: String, block: (RequestParams) -> Unit): Completable {
        Timber.d("Create request. setDongleName")
        // The logged length counts String characters, and the name itself follows it in the same
        // log line.
        Timber.d("setDongleName ${index} ${dongleName.length} $dongleName ")
        return executeSet(block, SetDongleNameBlock(index, dongleName))
    }

    override fun getSourceStatus(block: (RequestParams) -> Unit): Single<SourceSelectResponse> {
        Timber.d("Create request. getSourceStatus ")
        return execute(block, sourceStatusRequest)
    }

    override fun getMixAmpProMicrophoneNoiseGateInfo(block: (RequestParams) -> Unit): Single<MicMixerInputInfo> {
        return execute(block, MixAmpProMicrophoneNoiseGateInfoRequest)
    }

    override fun startMicRecord(block: (RequestParams) -> Unit): Completable {
        return executeSet(block, CPPDeviceStartMicRecordAction)
    }

    override fun stopMicRecord(block: (RequestParams) -> Unit): Completable {
        return executeSet(block, CPPDeviceStopMicRecordAction)
    }

    override fun startMicRecordPlayback(loopCount: Int, block: (RequestParams) -> Unit): Completable {
        // loopCount goes into the block as given.
        return executeSet(block, CPPDeviceStartMicRecordPlaybackAction(loopCount))
    }

    override fun stopMicRecordPlayback(block: (RequestParams) -> Unit): Completable {
        return executeSet(block, CPPDeviceStopMicRecordPlaybackAction)
    }

    override fun micRecordResetState(block: (RequestParams) -> Unit): Completable {
        return executeSet(block, MicRecordResetStateSetRequest)
    }

    override fun micRecordStateStandby(timeoutSeconds: Int, block: (RequestParams) -> Unit): Completable {
        // timeoutSeconds goes into the block as given.
        return executeSet(block, MicRecordStateStandbySetRequest(timeoutSeconds))
    }

    override fun getMicTestState(block: (RequestParams) -> Unit): Single<MicTestCurrentStateInfo> {
        // Returns the test state wrapped in a MicTestCurrentStateInfo.
        return execute(block, MicTestStateRequestBlock)
    }

    override fun getRBGInfo(device: ICPPDevice, block: (RequestParams) -> Unit): Single<GetRGBInfo> {
        Timber.d("Create request. Get RBGInfo")
        return execute(block, RgbInfoRequest)
    }

    override fun getRGBClusterEffect(clusterIndex: Int, block: (RequestParams) -> Unit): Single<RGBClusterEffectData> {
        // Effects are read per cluster index.
        return execute(block, RGBClusterEffectRequest(clusterIndex))
    }



    /**
     * Effect id, effect data and cluster index are passed in that order, so clusterIndex moves
     * from first to last.
     */
    override fun setRGBClusterEffect(
        clusterIndex: Int,
        effectId: Int,
        effectData: String,
        block: RequestParams.() -> Unit
    ): Completable =
        executeSet(block, SetRGBClusterEffectRequest(effectId, effectData, clusterIndex))



    /**
     * An expression body returning the Int state as read.
     */
    override fun getNoiseReductionState(block: RequestParams.() -> Unit): Single<Int> =
        execute(block, GetNoiseReductionStateRequest)

    override fun setNoiseReductionState(
        nrState: Int,
        block: RequestParams.() -> Unit
    ): Completable =
        executeSet(block, NoiseReductionStateRequest(nrState))


    override fun getNoiseReductionParameters(block: RequestParams.() -> Unit): Single<NoiseReductionParameters> =
        execute(block, GetNoiseReductionParametersRequest)

    /**
     * The four values go into the set block in the order received.
     */
    override fun setNoiseReductionParameters(
        sensitivity: Int,
        release: Int,
        bias: Int,
        maxAttenuation: Int,
        block: RequestParams.() -> Unit
    ): Completable =
        executeSet(block, NoiseReductionParametersRequest(sensitivity, release, bias, maxAttenuation))

    override fun getNoiseReductionInfo(block: RequestParams.() -> Unit): Single<NoiseReductionInfo> =
        execute(block, GetNoiseReductionInfoRequest)



    /**
     * requestCompressorState is a shared value, like the other compressor reads.
     */
    override fun getVoiceCompressorState(block: RequestParams.() -> Unit): Single<Int> =
        execute(block, requestCompressorState)

    /**
     * Because this returns a Completable, the call resolves to the set form of execute, as does
     * the compressor parameters setter below.
     */
    override fun setVoiceCompressorState(
        state: Int,
        block: RequestParams.() -> Unit
    ): Completable =
        execute(block, CPPDeviceSetVoiceCompressorStateAction(state))


    override fun getVoiceCompressorParameters(block: RequestParams.() -> Unit): Single<VoiceCompressorParameters> =
        execute(block, requestCompressorParameters)

    override fun setVoiceCompressorParameters(
        threshold: Int,
        attack: Int,
        release: Int,
        postGain: Int,
        preGain: Int,
        ratio: Int,
        block: RequestParams.() -> Unit
    ): Completable =
        execute(
            block,
            CPPDeviceSetVoiceCompressorParametersAction(
                threshold,
                attack,
                release,
                postGain,
                preGain,
                ratio
            )
        )

    override fun getVoiceCompressorInfo(block: RequestParams.() -> Unit): Single<VoiceCompressorInfo> =
        execute(block, requestCompressorInfo)

    /**
     * Returns the controlling host as a HostID.
     */
    override fun checkMultiHostControl(block: RequestParams.() -> Unit): Single<HostID> =
        execute(block, CheckMultiHostControlRequest)

    /**
     * Resolves to the set form of execute through its Completable return, while
     * denyMultiHostRequest below calls executeSet directly; both paths end in executeSet.
     */
    override fun requestMultiHostControl(
        id: ByteArray,
        block: RequestParams.() -> Unit
    ): Completable =
        execute(block, RequestMultiHostControlRequest(id))

    override fun denyMultiHostRequest(
        id: ByteArray,
        block: RequestParams.() -> Unit
    ): Completable =
        executeSet(block, DenyMultiHostRequest(id))

    override fun setControlMultiHost(
        controllerId: ByteArray,
        currentId: ByteArray,
        block: RequestParams.() -> Unit
    ): Completable =
        executeSet(block, SetControlMultiHostBlock(controllerId))

    override fun getLogiVoiceEQInfo(block: RequestParams.() -> Unit): Single<AdvancedParaEQ> {
        Timber.d("Create request. get EQ Info")
        // The voice EQ calls from here on mirror the advanced para EQ calls earlier, each with its
        // own request blocks.
        return execute(block, CPPDeviceGetLogiVoiceEQInfo)
    }

    override fun getLogiVoiceAdvancedParaCustomEQ(
        instance: Int, eqIndex: Int,
        bandCount: Int, block: RequestParams.() -> Unit
    ): Single<List<CustomEQ>> {
        Timber.d("Create request. get custom EQ Info")
        // Unlike getAdvancedParaCustomEQ, no isForYS flag is passed here.
        return execute(block, CPPDeviceGetLogiVoiceAdvancedParaCustomEQ(instance, eqIndex, bandCount))
    }

    override fun setLogiVoiceAdvancedParaCustomEQ(
        instance: Int,
        eqIndex: Int,
        preEqGain: Int,
        customEQList: List<CustomEQ>,
        block: RequestParams.() -> Unit
    ): Completable {
        return executeSet(block, CPPDeviceSetLogiVoiceAdvancedParaCustomEQ(instance, eqIndex, preEqGain, customEQList))
    }

    override fun getLogiVoiceActiveEQ(instance: Int, block: RequestParams.() -> Unit): Single<Int> {
        Timber.d("Create request. get active EQ")
        return execute(block, CPPDeviceGetLogiVoiceActiveEQ(instance))
    }

    override fun getLogiVoiceAdvancedParaDefaultEQ(
        instance: Int,
        eqIndex: Int,
        bandCount: Int,
        block: RequestParams.() -> Unit
    ): Single<List<CustomEQ>> {
        Timber.d("Create request. get EQ defaults")
        return execute(block, CPPDeviceGetLogiVoiceAdvancedParaDefaultEQ(instance, eqIndex, bandCount))
    }

    override fun getLogiVoiceEQFriendlyName(
        instance: Int,
        eqIndex: Int,
        block: RequestParams.() -> Unit
    ): Single<AdvanceParaEQNameInfo> {
        Timber.d("Create request. get EQ friendly name")
        return execute(block, CPPDeviceGetLogiVoiceEQFriendlyName(instance, eqIndex))
    }

    override fun setLogiVoiceEQFriendlyName(
        instance: Int,
        eqIndex: Int,
        count: Int,
        name: String,
        block: RequestParams.() -> Unit
    ): Completable {
        return executeSet(block, CPPDeviceSetLogiVoiceEQFriendlyName(instance, eqIndex, count, name))
    }

    override fun setLogiVoiceActiveEQ(
        instance: Int,
        eqIndex: Int,
        block: RequestParams.() -> Unit
    ): Completable = executeSet(block, CPPDeviceSetLogiVoiceActiveEQ(instance, eqIndex))

    override fun geMicMUteLedSupport(block: RequestParams.() -> Unit): Single<Int> {
        Timber.d("Create request. get active EQ")
        return execute(block, MicMuteLedSupportRequest)
    }

    /**
     * Because this returns a Completable, the call resolves to the set form of execute.
     */
    override fun seMicMUteLedSupport(
        micLedValue: Int,
        block: RequestParams.() -> Unit
    ): Completable = execute(block, SetMicMuteLedSupportRequest(micLedValue))

    override fun getMicGain(block: RequestParams.() -> Unit): Single<MicGainValue> {
        Timber.d("Create request. get Mic Gain")
        return execute(block, MicGainRequestBlock)
    }

    /**
     * The parameter named micLedValue is the value handed to CPPDeviceSetMicGain.
     */
    override fun setMicGain(micLedValue: Int, block: RequestParams.() -> Unit): Completable =
        executeSet(block, CPPDeviceSetMicGain(micLedValue))

    override fun getInfoMicGain(block: RequestParams.() -> Unit): Single<MicGainInfo> =
        execute(block, MicGainInfoRequest)

    override fun setDeesserState(
        deesserState: Int,
        block: RequestParams.() -> Unit
    ): Completable =
        executeSet(block, SetDeesserStateBlock(deesserState))

    override fun getDeesserState(block: RequestParams.() -> Unit): Single<Int> =
        execute(block, GetDeesserStateRequest)

    /**
     * widthQ is a Double here, while setDepopperParameters takes a Float.
     */
    override fun setDeesserParameters(
        threshold: Int,
        frequency: Int,
        widthQ: Double,
        attack: Int,
        release: Int,
        maxAttenuation: Int,
        block: RequestParams.() -> Unit
    ): Completable =
        executeSet(block, SetDeesserParametersBlock(threshold, frequency, widthQ, attack, release, maxAttenuation))

    override fun getDeesserParameters(block: RequestParams.() -> Unit): Single<DeesserParameters> =
        execute(block, GetDeesserParametersRequest)

    override fun getDeesserInfo(block: RequestParams.() -> Unit): Single<DeesserInfo> =
        execute(block, GetDeesserInfoRequest)

    override fun setDepopperState(
        deesserState: Int,
        block: RequestParams.() -> Unit
    ): Completable =
        executeSet(block, SetDepopperStateBlock(deesserState))

    override fun getDepopperState(block: RequestParams.() -> Unit): Single<Int> =
        execute(block, GetDepopperStateRequest)

    override fun setDepopperParameters(
        threshold: Int,
        frequency: Int,
        widthQ: Float,
        attack: Int,
        release: Int,
        maxAttenuation: Int,
        block: RequestParams.() -> Unit
    ): Completable =
        executeSet(block, SetDepopperParametersBlock(threshold, frequency, widthQ, attack, release, maxAttenuation))

    override fun getDepopperParameters(block: RequestParams.() -> Unit): Single<DepopperParameters> =
        execute(block, GetDepopperParametersRequest)

    override fun getDepopperInfo(block: RequestParams.() -> Unit): Single<DepopperInfo> =
        execute(block, GetDepopperInfoRequest)

    override fun setNoiseGateState(
        noiseGateState: Int,
        block: RequestParams.() -> Unit
    ): Completable =
        executeSet(block, SetNoiseGateStateRequest(noiseGateState))

    override fun getNoiseGateState(block: RequestParams.() -> Unit): Single<Int> =
        execute(block, NoiseGateStateRequest)

    /**
     * The five values pass in the order threshold, attenuation, attack, hold time, release.
     */
    override fun setNoiseGateParameters(
        threshold: Int,
        attenuation: Int,
        attack: Int,
        holdTime: Int,
        release: Int,
        block: RequestParams.() -> Unit
    ): Completable =
        executeSet(block, SetNoiseGateParametersRequest(threshold, attenuation, attack, holdTime, release))

    override fun getNoiseGateParameters(block: RequestParams.() -> Unit): Single<NoiseGateParameters> =
        execute(block, NoiseGateParametersRequest)

    override fun getNoiseGateInfo(block: RequestParams.() -> Unit): Single<NoiseGateInfo> =
        execute(block, NoiseGateInfoRequest)

    override fun setHighPassFilterState(
        highPassFilterState: Int,
        block: RequestParams.() -> Unit
    ): Completable =
        executeSet(block, SetHighPassFilterStateRequest(highPassFilterState))

    override fun getHighPassFilterState(block: RequestParams.() -> Unit): Single<Int> =
        execute(block, HighPassFilterStateRequest)

    /**
     * Only the cutoff frequency is written; this filter takes no other parameter here.
     */
    override fun setHighPassFilterParameters(
        cutOffFrequency: Int,
        block: RequestParams.() -> Unit
    ): Completable =
        executeSet(block, SetHighPassFilterParametersRequest(cutOffFrequency))

    override fun getHighPassFilterParameters(block: RequestParams.() -> Unit): Single<HighPassFilterParameters> =
        execute(block, HighPassFilterParametersRequest)

    override fun getHighPassFilterInfo(block: RequestParams.() -> Unit): Single<HighPassFilterInfo> =
        execute(block, HighPassFilterInfoRequest)

    override fun getPowerModeControl(block: RequestParams.() -> Unit): Single<LowPowerModeControlInfo> {
        Timber.d("Create request. Get low power mode control")
        return execute(block, PowerModeControlRequest)
    }

    override fun setPowerModeControl(
        standByMode: Int,
        block: RequestParams.() -> Unit
    ): Completable {
        Timber.d("Create request. Set power mode control")
        // standByMode goes into the block as given.
        return executeSet(block, SetPowerModeControlRequest(standByMode))
    }

    override fun getEQUUIDiAdvancePara(
        instance: Int,
        eqIndex: Int,
        block: RequestParams.() -> Unit
    ): Single<EQUUID> {
        Timber.d("Create request. get EQUUID iAdvancePara")
        // Reads the UUID of one EQ, addressed by instance and index.
        return execute(
            block,
            AdvancedParaEQUUIDRequest(instance, eqIndex)
        )
    }

    override fun getEQUUIDiLogiVoiceEq(
        instance: Int,
        eqIndex: Int,
        block: RequestParams.() -> Unit
    ): Single<EQUUID> {
        // Same addressing as getEQUUIDiAdvancePara, with the voice EQ request block.
        return execute(
            block,
            LogiVoiceEQUUIDRequest(instance, eqIndex)
        )
    }

    override fun setEQUUIDiAdvancePara(
        instance: Int,
        eqIndex: Int,
        uuid: ByteArray,
        block: RequestParams.() -> Unit
    ): Completable {
        // Returns a Completable through execute, which resolves to the set form, while the voice
        // EQ setter below calls executeSet directly; both paths end in executeSet.
        return execute(
            block,
            SetEQUUIDAdvancedParaEQRequest(instance, eqIndex, uuid)
        )
    }

    override fun setEQUUIDLogiVoiceEQ(
        instance: Int,
        eqIndex: Int,
        uuid: ByteArray,
        block: RequestParams.() -> Unit
    ): Completable {
        return executeSet(block, SetEQUUIDLogiVoiceEQRequest(instance, eqIndex, uuid))
    }

    override fun getSonificationInfo(block: RequestParams.() -> Unit): Single<SonificationInfo> {
        Timber.d("Create request. GET_SONIFICATION_INFO")
        return execute(block, SonificationInfoRequest)
    }

    override fun getOnboardSonificationInfo(block: RequestParams.() -> Unit): Single<SonificationInfo> {
        Timber.d("Create request. GET_ONBOARD_SONIFICATION_INFO")
        // Uses a separate request block from getSonificationInfo but returns the same
        // SonificationInfo type.
        return execute(block, GetOnboardSonificationInfoRequest)
    }

    override fun getSonificationSet(block: RequestParams.() -> Unit): Single<GetSonification> {
        Timber.d("Create request. GET_SONIFICATION_SET")
        return execute(block, SonificationSetRequest)
    }

    override fun setSonificationSet(
        soundvalue: Int,
        block: RequestParams.() -> Unit
    ): Completable {
        Timber.d("Create request. SET_SONIFICATION_SET")
        // soundvalue goes into the set block as given.
        return executeSet(block, CPPDeviceSetSonificationSetAction(soundvalue))
    }

    override fun getAdvanceVolume(block: RequestParams.() -> Unit): Single<List<AdvanceGetVolume>> {
        Timber.d("Create request. Get volume level ")
        // Returns one AdvanceGetVolume per entry, as a list.
        return execute(block, GetAdvanceVolumeRequest)
    }

    /**
     * Writes one volume, chosen by index, through executeSet.
     */
    override fun setAdvanceVolume(
        index: Int,
        volume: Int,
        block: RequestParams.() -> Unit
    ): Completable = executeSet(block, SetAdvanceVolumeRequest(index, volume))

    override fun getAdvanceVolumeInfo(block: RequestParams.() -> Unit): Single<List<AdvanceVolumeInfo>> {
        Timber.d("Create request. Get getAdvanceVolumeInfo ")
        // Returns a list of AdvanceVolumeInfo entries from its own request block.
        return execute(block, GetAdvanceVolumeInfoRequest)
    }
}

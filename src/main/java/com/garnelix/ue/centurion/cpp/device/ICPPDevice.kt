/*
 * Declares the command set of a CPP-group device on top of the shared Device contract. Each device
 * query or setting is one asynchronous call. A call returns an RxJava Single, which delivers one
 * result or an error, or a Completable, which only signals completion or error. Most calls end
 * with an optional lambda that adjusts a RequestParams, and where a default is given it is an
 * empty lambda. The companion holds fixed limits and sentinel values. The tail of the interface
 * pins the device group to CPP and hands a set of common Device commands to Device's own default
 * bodies. The interface enforces no call order between related commands.
 */
package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.Device
import com.garnelix.ue.centurion.balance.GetBalanceInfoResponse
import com.garnelix.ue.centurion.cpp.devicedata.AlertInfo
import com.garnelix.ue.centurion.cpp.devicedata.AssociationInfo
import com.garnelix.ue.centurion.cpp.devicedata.AudioMixInfo
import com.garnelix.ue.centurion.cpp.devicedata.BroadcasterInfo
import com.garnelix.ue.centurion.cpp.devicedata.BroadcasterStatus
import com.garnelix.ue.centurion.cpp.devicedata.ChannelSource
import com.garnelix.ue.centurion.cpp.devicedata.ConnectedDeviceInfo
import com.garnelix.ue.centurion.cpp.devicedata.ConnectionInfo
import com.garnelix.ue.centurion.cpp.devicedata.EQInfo
import com.garnelix.ue.centurion.cpp.devicedata.FeatureInfo
import com.garnelix.ue.centurion.cpp.devicedata.FileReadData
import com.garnelix.ue.centurion.cpp.devicedata.FileSizeData
import com.garnelix.ue.centurion.cpp.devicedata.HardwareInfo
import com.garnelix.ue.centurion.cpp.devicedata.HeadsetEQInfo
import com.garnelix.ue.centurion.cpp.devicedata.HeadsetMicrophoneInfo
import com.garnelix.ue.centurion.cpp.devicedata.IPInfo
import com.garnelix.ue.centurion.cpp.devicedata.ElvoroChunk
import com.garnelix.ue.centurion.cpp.devicedata.MixAmpProDaisyChainBlockedMembersInfo
import com.garnelix.ue.centurion.cpp.devicedata.MixAmpProDaisyChainInfo
import com.garnelix.ue.centurion.cpp.devicedata.MixAmpProDaisyChainPeersInfo
import com.garnelix.ue.centurion.cpp.devicedata.MixAmpProGetDeviceID
import com.garnelix.ue.centurion.cpp.devicedata.TokenInfo
import com.garnelix.ue.centurion.cpp.devicedata.WIFIAssociateCount
import com.garnelix.ue.centurion.cpp.devicedata.WIFIConnBSSIDAndChannel
import com.garnelix.ue.centurion.cpp.devicedata.parcel.AdvanceParaEQNameInfo
import com.garnelix.ue.centurion.cpp.devicedata.parcel.DaisyChainMemberInfo
import com.garnelix.ue.centurion.cpp.devicedata.wasp.WASPGroupMethod
import com.garnelix.ue.centurion.dongleselect.DongleSelectResponse
import com.garnelix.ue.centurion.eq.AdvancedParaEQ
import com.garnelix.ue.centurion.eq.CustomEQ
import com.garnelix.ue.centurion.eq.EQUUID
import com.garnelix.ue.centurion.eq.MixAmpEqualizer
import com.garnelix.ue.centurion.messaging.RequestParams
import com.garnelix.ue.centurion.microphone.MicGainInfo
import com.garnelix.ue.centurion.microphone.MicGainValue
import com.garnelix.ue.centurion.microphone.MicrophoneProfileDetails
import com.garnelix.ue.centurion.mixer.MixAmpMixerSource
import com.garnelix.ue.centurion.multihost.HostID
import com.garnelix.ue.centurion.ota.OTADFUState
import com.garnelix.ue.centurion.profile.HeadsetProfileUUID
import com.garnelix.ue.centurion.quickcontrol.HeadsetMixers
import com.garnelix.ue.centurion.routing.RoutingAudioMix
import com.garnelix.ue.centurion.routing.RoutingConnectedDevice
import com.garnelix.ue.centurion.routing.RoutingInput
import com.garnelix.ue.centurion.signalcleanup.DeesserInfo
import com.garnelix.ue.centurion.signalcleanup.DeesserParameters
import com.garnelix.ue.centurion.signalcleanup.DepopperInfo
import com.garnelix.ue.centurion.signalcleanup.DepopperParameters
import com.garnelix.ue.centurion.signalcleanup.HighPassFilterInfo
import com.garnelix.ue.centurion.signalcleanup.HighPassFilterParameters
import com.garnelix.ue.centurion.sleepmode.AutoSleepBLE
import com.garnelix.ue.centurion.utils.MAC
import com.garnelix.ue.centurion.volume.AdvanceGetVolume
import com.garnelix.ue.centurion.volume.AdvanceVolumeInfo

import io.reactivex.Completable
import io.reactivex.Single

import java.util.ArrayList
import com.garnelix.ue.centurion.cpp.devicedata.AudioMode
import com.garnelix.ue.centurion.cpp.devicedata.ConnectionStatus
import com.garnelix.ue.centurion.cpp.devicedata.FileHeaderInfo
import com.garnelix.ue.centurion.cpp.devicedata.HeadsetGetSidetoneLevelSettings
import com.garnelix.ue.centurion.cpp.devicedata.LowPowerModeControlInfo
import com.garnelix.ue.centurion.cpp.devicedata.MicTestCurrentStateInfo
import com.garnelix.ue.centurion.cpp.devicedata.MixAmpProCustomEQGainInfo
import com.garnelix.ue.centurion.cpp.devicedata.MixAmpProCustomEQInfoResponse
import com.garnelix.ue.centurion.cpp.devicedata.MixAmpProDeviceSettingInfo
import com.garnelix.ue.centurion.cpp.devicedata.MixAmpProEQSlot
import com.garnelix.ue.centurion.cpp.devicedata.MixAmpProGetActiveEQSlotsResponse
import com.garnelix.ue.centurion.cpp.devicedata.MixAmpProMicrophoneEQBandInfoResponse
import com.garnelix.ue.centurion.cpp.devicedata.MixAmpProMicrophoneEQResponse
import com.garnelix.ue.centurion.cpp.devicedata.MixAmpProMicrophoneHighPassFilterResponse
import com.garnelix.ue.centurion.cpp.devicedata.MixAmpProModeSwitchResponse
import com.garnelix.ue.centurion.cpp.devicedata.MixAmpProRoutingInfoResponse
import com.garnelix.ue.centurion.cpp.devicedata.MixAmpProRoutingInputStateResponse
import com.garnelix.ue.centurion.cpp.devicedata.NoiseGainSetting
import com.garnelix.ue.centurion.cpp.devicedata.ProtocolInfo
import com.garnelix.ue.centurion.cpp.devicedata.QuickControlTransmitterInfo
import com.garnelix.ue.centurion.cpp.devicedata.RGBClusterEffectData
import com.garnelix.ue.centurion.cpp.devicedata.ReceiverStatus
import com.garnelix.ue.centurion.cpp.devicedata.SmartEQInfo
import com.garnelix.ue.centurion.cpp.devicedata.SubmoduleInfo
import com.garnelix.ue.centurion.cpp.devicedata.WiFiRegionInfo
import com.garnelix.ue.centurion.cpp.devicedata.wasp.WASPAudioMode
import com.garnelix.ue.centurion.cpp.devicedata.wasp.WASPGroupOptions
import com.garnelix.ue.centurion.cpp.devicedata.wasp.WASPInfo
import com.garnelix.ue.centurion.cpp.devicedata.wasp.WASPState
import com.garnelix.ue.centurion.cpp.devicedata.wasp.WASPWiFiSettings
import com.garnelix.ue.centurion.devicedata.DeviceGroupType
import com.garnelix.ue.centurion.lightsync.GetRGBInfo
import com.garnelix.ue.centurion.microphone.MicMixerInputInfo
import com.garnelix.ue.centurion.microphone.Microphone
import com.garnelix.ue.centurion.mixer.MixAmpMixer
import com.garnelix.ue.centurion.ota.HeadsetPrepareDFU
import com.garnelix.ue.centurion.ota.OTAPrerequistics
import com.garnelix.ue.centurion.profile.Profile
import com.garnelix.ue.centurion.routing.GetInputOutputState
import com.garnelix.ue.centurion.routing.MixAmpProGetMixerSettingInputInfo
import com.garnelix.ue.centurion.routing.MixAmpProGetMixerSettingsInfo
import com.garnelix.ue.centurion.routing.MixAmpProMixerInputInfo
import com.garnelix.ue.centurion.routing.MixAmpProMixerOutputInfo
import com.garnelix.ue.centurion.routing.RoutingOutput
import com.garnelix.ue.centurion.signalcleanup.NoiseGateInfo
import com.garnelix.ue.centurion.signalcleanup.NoiseGateParameters
import com.garnelix.ue.centurion.signalcleanup.NoiseReductionInfo
import com.garnelix.ue.centurion.signalcleanup.NoiseReductionParameters
import com.garnelix.ue.centurion.signalcleanup.VoiceCompressorInfo
import com.garnelix.ue.centurion.signalcleanup.VoiceCompressorParameters
import com.garnelix.ue.centurion.sourceselect.GetSourceInfoResponse
import com.garnelix.ue.centurion.sourceselect.SourceSelectResponse
import com.garnelix.ue.centurion.tones.GetSonification
import com.garnelix.ue.centurion.tones.SonificationInfo
import com.garnelix.ue.centurion.video.Video
import com.garnelix.ue.centurion.volume.VolumeInfoBLE
import java.nio.ByteBuffer
import java.util.Date
import com.garnelix.ue.centurion.cpp.devicedata.wasp.WASPAudioChannel
import com.garnelix.ue.centurion.cpp.devicedata.wasp.WASPAudioQuality
import com.garnelix.ue.centurion.cpp.devicedata.wasp.WASPAudioSwitch
import com.garnelix.ue.centurion.cpp.devicedata.wasp.WASPGroupAudioMode
import com.garnelix.ue.centurion.avrcp.AVRCPCommand
import com.garnelix.ue.centurion.devicedata.Language
import com.garnelix.ue.centurion.eq.EQProfile
import com.garnelix.ue.centurion.eq.EQSetting

/**
 * Extends Device, so an ICPPDevice can be used wherever a Device is expected. Members marked
 * override redeclare Device members, and the rest belong only to this group. Two lambda shapes
 * appear. With (RequestParams) -> Unit the caller writes it.field inside the lambda. With
 * RequestParams.() -> Unit the caller writes field directly, because RequestParams is the
 * receiver. Stored function values of either shape are interchangeable in Kotlin, but lambda
 * literals must match the shape of the parameter they are passed to.
 */
interface ICPPDevice : Device {
    /**
     * All entries are const vals, so they are inlined at each use site and can be reached as
     * ICPPDevice.NAME_MAX_SIZE without an instance.
     */
    companion object {
        /**
         * The unclaimed UEID is -1, which lies inside UEID_MIN..UEID_MAX. A range check alone
         * therefore cannot tell it apart from an ordinary id, and callers must compare against
         * this constant explicitly.
         */
        const val UEID_UNCLAIMED = -1
        /**
         * Zero marks an invalid UEID. Like the unclaimed value it falls inside the min/max range,
         * so code that accepts ids by range must also test for 0.
         */
        const val UEID_INVALID = 0
        /**
         * Equal to Integer.MIN_VALUE, so together with UEID_MAX the range spans every Int. These
         * bounds on their own reject no value at all.
         */
        const val UEID_MIN = Integer.MIN_VALUE
        /**
         * Equal to Integer.MAX_VALUE. Under Kotlin Int arithmetic, UEID_MAX + 1 wraps to UEID_MIN,
         * so incrementing past the top silently produces the lowest id.
         */
        const val UEID_MAX = Integer.MAX_VALUE
        /**
         * A fixed name limit of 48. getMaxNameLength asks the device for its own limit at run
         * time, and nothing in this interface links the two values.
         */
        const val NAME_MAX_SIZE = 48

        /**
         * Top of the volume scale as a plain Int. The code in this interface never reads it, so
         * any clamping against 31 is up to callers or implementations.
         */
        const val VOLUME_LEVEL_MAX = 31
        /**
         * The sidetone-off marker is -1L. Being negative, it cannot collide with any level from 0
         * up to SIDETONE_LEVEL_MAX. Both sidetone constants are Long while setSideToneLevel takes
         * an Int, so a caller passes SIDETONE_OFF_VALUE.toInt() there.
         */
        const val SIDETONE_OFF_VALUE = -1L
        /**
         * Typed Long like the off marker. Comparing an Int level against it still compiles, for
         * example 7 <= SIDETONE_LEVEL_MAX, because Int has a compareTo(Long) overload.
         */
        const val SIDETONE_LEVEL_MAX = 10L
    }

    /**
     * Emits the mode as a Boolean. setDoNotDisturbMode writes it but uses the receiver lambda
     * shape. A literal such as { it.x = 1 } written for this getter must drop it when reused for
     * the setter.
     */
    fun getDoNotDisturbMode(block: (RequestParams) -> Unit = {}): Single<Boolean>

    /**
     * Device-reported maximum name length. It is separate from the fixed NAME_MAX_SIZE constant,
     * and neither value is checked against the other here.
     */
    fun getMaxNameLength(block: (RequestParams) -> Unit = {}): Single<Int>

    /**
     * Emits a MAC value. getAPMAC and getAudioActiveDevice emit the same MAC type, and
     * getDeviceConnectStatus, getConnectedDeviceName and leaveWaspGroup accept it as input.
     */
    fun getMAC(block: (RequestParams) -> Unit = {}): Single<MAC>

    /**
     * Reads one dongle entry by Int index. setDongleName takes an index of the same type together
     * with the new name.
     */
    fun getDongleName(index: Int, block: (RequestParams) -> Unit = {}): Single<DongleSelectResponse>

    /**
     * Completes with no payload, so success brings no data beyond the completion signal itself.
     */
    fun connectDongle(block: (RequestParams) -> Unit = {}): Completable

    /**
     * Emits the stored token as a String. setAVSRefreshToken writes a String of the same type.
     */
    fun getAvsRefreshToken(block: (RequestParams) -> Unit = {}): Single<String>

    /**
     * Emits a TokenInfo object, whereas setAudioStreamData writes a token String plus an Int
     * offset. A read result is therefore not passed straight back to the setter.
     */
    fun getAudioStreamData(block: (RequestParams) -> Unit = {}): Single<TokenInfo>

    /**
     * Emits the current OTADFUState. It sits alongside prepareHeadsetDFU, justWriteHeadsetDFUFile,
     * installHeadsetDFU, verifyHeadsetDFU, confirmHeadsetDFU and abortHeadsetDFU.
     */
    fun getDFUState(block: (RequestParams) -> Unit = {}): Single<OTADFUState>

    /**
     * Takes an ICPPDevice argument besides the receiver. The signature does not require the two to
     * be the same object, so which one is queried depends on the implementation.
     */
    fun getDeviceFirmwareVersion(device: ICPPDevice, block: (RequestParams) -> Unit = {}): Single<String>

    /**
     * Returns one ElvoroChunk per call, selected by subModuleIndex.
     */
    fun getElvoroChunks(subModuleIndex: Int, block: (RequestParams) -> Unit = {}): Single<ElvoroChunk>

    /**
     * Redeclared with no body. In Kotlin this makes the member abstract again here even if Device
     * supplies one, so every implementer must provide it. No default is written for block because
     * an override inherits any default value from the Device declaration.
     */
    override fun getSerialNumber(block: (RequestParams) -> Unit): Single<String>

    /**
     * The return type is nullable, so callers must handle null before subscribing, e.g.
     * factoryReset(null)?.subscribe(). The serial number argument may itself be null.
     */
    fun factoryReset(serialNumber: String? , block: (RequestParams) -> Unit = {}): Completable?

    fun confirmHeadsetDFU(block: (RequestParams) -> Unit = {}): Completable

    /**
     * Plain non-null Completable. Unlike abortOTA, whose result is nullable, this can be
     * subscribed without a null check.
     */
    fun abortHeadsetDFU(block: (RequestParams) -> Unit = {}): Completable

    /**
     * Nullable Completable like factoryReset and abortOTA. A null result leaves nothing to
     * subscribe to, so a ?. chain or an explicit check is needed.
     */
    fun disableOTA(block: (RequestParams) -> Unit = {}): Completable?

    fun abortOTA(block: (RequestParams) -> Unit = {}): Completable?

    fun getFarFieldState(block: (RequestParams) -> Unit = {}): Single<Int>

    /**
     * Filter states come back as raw Int values. setDepopperState, setDeesserState and
     * setHighPassFilterState take the same Int form.
     */
    fun getDepopperState(block: (RequestParams) -> Unit = {}): Single<Int>

    fun getDeesserState(block: (RequestParams) -> Unit = {}): Single<Int>

    fun getHighPassFilterState(block: (RequestParams) -> Unit = {}): Single<Int>

    /**
     * Each filter has three separate reads: state as Int, parameters and info.
     * setHighPassFilterParameters writes back only one Int, the cut-off frequency, not the whole
     * parameter object.
     */
    fun getHighPassFilterParameters(block: (RequestParams) -> Unit = {}): Single<HighPassFilterParameters>

    /**
     * setDeesserParameters takes widthQ as Double while setDepopperParameters takes Float.
     * Literals therefore differ: 0.7 fits the deesser and 0.7f the depopper.
     */
    fun getDeesserParameters(block: (RequestParams) -> Unit = {}): Single<DeesserParameters>

    fun getDepopperParameters(block: (RequestParams) -> Unit = {}): Single<DepopperParameters>

    fun getHighPassFilterInfo(block: (RequestParams) -> Unit = {}): Single<HighPassFilterInfo>

    fun getDepopperInfo(block: (RequestParams) -> Unit = {}): Single<DepopperInfo>

    fun getDeesserInfo(block: (RequestParams) -> Unit = {}): Single<DeesserInfo>

    /**
     * Emits a List that can be empty. getDiscoveredChains and getDiscoveredBlockedMembers are the
     * sibling discovery lists.
     */
    fun getDiscoveredPeers(block: (RequestParams) -> Unit = {}): Single<List<MixAmpProDaisyChainPeersInfo>>

    /**
     * Nullable Completable. alertID is a String, the same type setAlert takes, so the id used when
     * setting an alert is passed here unchanged.
     */
    fun deleteAlert(alertID: String, block: (RequestParams) -> Unit = {}): Completable?

    fun getAlertInfo(index: Int, block: (RequestParams) -> Unit = {}): Single<AlertInfo>

    /**
     * Emits an Int after sending one slice of image data. sequenceNum, imageOffset and length are
     * all supplied by the caller, and the signature does not derive length from imageData.size, so
     * the caller keeps them consistent.
     */
    fun downloadImageData(
        sequenceNum: Int,
        imageOffset: Int,
        length: Int,
        imageData: ByteArray,
        block: (RequestParams) -> Unit = {}
    ): Single<Int>

    /**
     * Emits how many features exist. getFeatures and getFeature read the feature records
     * themselves.
     */
    fun getFeatureCount(block: (RequestParams) -> Unit = {}): Single<Int>

    /**
     * Emits a List<FeatureInfo> beginning at a caller-chosen startIndex, so one call need not
     * return every feature.
     */
    fun getFeatures(startIndex: Int, block: (RequestParams) -> Unit = {}): Single<List<FeatureInfo>>

    /**
     * Feature ids are Int here and in isFeatureSupported, so the same value serves both the async
     * and the synchronous check.
     */
    fun getFeature(featureId: Int, block: (RequestParams) -> Unit = {}): Single<FeatureInfo>

    /**
     * Emits a HardwareInfo object with no other arguments.
     */
    fun getHardwareInfo(block: (RequestParams) -> Unit = {}): Single<HardwareInfo>

    /**
     * Language capability comes back as a raw Int. setLanguage and setTriggerWordLanguage take
     * typed values instead.
     */
    fun getLanguageCapability(block: (RequestParams) -> Unit = {}): Single<Int>

    /**
     * Emits the log as a raw ByteArray. No decoding happens at this interface level.
     */
    fun getLog(block: (RequestParams) -> Unit = {}): Single<ByteArray>

    /**
     * File calls share fileNumber as their key, and only fileOpen takes a FileAccess value. The
     * signatures do not themselves force opening before reading or writing, or closing afterwards.
     */
    fun fileOpen(fileNumber: Int, fileAccess: FileAccess, block: (RequestParams) -> Unit = {}): Completable

    /**
     * Distinct from factoryReset: it takes no serial number and its Completable is non-null.
     */
    fun factoryDataReset(block: (RequestParams) -> Unit = {}): Completable

    /**
     * Emits FileSizeData for the file addressed by fileNumber.
     */
    fun fileSize(fileNumber: Int, block: (RequestParams) -> Unit = {}): Single<FileSizeData>

    /**
     * bytesToWrite travels separately from fileData. For a 64-byte fileData, a full write passes
     * 64. Nothing here derives one value from the other.
     */
    fun fileWrite(fileNumber: Int, bytesToWrite: Int, fileData: ByteArray, block: (RequestParams) -> Unit = {}): Completable

    /**
     * Requests bytesToRead bytes from the file and emits them wrapped in FileReadData.
     */
    fun fileRead(fileNumber: Int, bytesToRead: Int, block: (RequestParams) -> Unit = {}): Single<FileReadData>

    /**
     * Completes with no payload for the given fileNumber, as does fileErase.
     */
    fun fileClose(fileNumber: Int, block: (RequestParams) -> Unit = {}): Completable

    fun fileErase(fileNumber: Int, block: (RequestParams) -> Unit = {}): Completable

    /**
     * No arguments beyond the lambda, and no result beyond completion.
     */
    fun eraseClientId(block: (RequestParams) -> Unit = {}): Completable

    /**
     * Emits an Int after deleting the profile with the given id. createNewProfile,
     * setActiveProfile and updateProfileName emit an Int in the same way.
     */
    fun deleteProfile(profileId: Int, block: (RequestParams) -> Unit = {}): Single<Int>

    /**
     * Stored WiFi associations are addressed by Int index in getAssociatedInfo, forgetWifi and the
     * index overload of associateWiFi. This call emits their count, wrapped in a
     * WIFIAssociateCount.
     */
    fun getAssociatedCount(block: (RequestParams) -> Unit = {}): Single<WIFIAssociateCount>

    fun getAssociatedInfo(index: Int, block: (RequestParams) -> Unit = {}): Single<AssociationInfo>

    fun forgetWifi(index: Int, block: (RequestParams) -> Unit = {}): Completable

    /**
     * Emits an Int count. getConnectedDeviceInfo reads one entry at a time by Int index.
     */
    fun getConnectedDeviceNum(block: (RequestParams) -> Unit = {}): Single<Int>

    fun getConnectedDeviceInfo(index: Int, block: (RequestParams) -> Unit = {}): Single<ConnectedDeviceInfo>

    /**
     * Bluetooth state comes back as a raw Int.
     */
    fun getBTState(block: (RequestParams) -> Unit = {}): Single<Int>

    /**
     * Routing reads are keyed by outputId and then inputId. getInputsList emits the input ids that
     * getInputData and getInputMicVolumeLevel then accept.
     */
    fun getInputsList(outputId: Int, block: (RequestParams) -> Unit = {}): Single<List<Int>>

    fun getInputData(outputId: Int, inputId: Int, block: (RequestParams) -> Unit = {}): Single<RoutingInput>

    /**
     * Emits an Int level. setInputVolumeLevel writes it with the same outputId and inputId pair
     * plus the new level.
     */
    fun getInputMicVolumeLevel(outputId: Int, inputId: Int, block: (RequestParams) -> Unit = {}): Single<Int>

    /**
     * Emits the active mix for one output. setActiveMixIndex takes the same outputId with a new
     * mixIndex.
     */
    fun getActiveMixIndex(outputId: Int, block: (RequestParams) -> Unit = {}):  Single<Int>

    /**
     * Kotlin picks the overload by argument count. getAudioMixData(2) resolves to this one, which
     * emits AudioMixInfo. getAudioMixData(1, 2) resolves to the next one, which emits
     * RoutingAudioMix, because this overload's second parameter is a function type.
     */
    fun getAudioMixData(mixIndexNumber: Int, block: (RequestParams) -> Unit = {}): Single<AudioMixInfo>

    fun getAudioMixData(outputId: Int, mixId: Int, block: (RequestParams) -> Unit = {}): Single<RoutingAudioMix>

    /**
     * Addressed by the same outputId and mixId pair as the two-argument getAudioMixData.
     */
    fun getConnectedDevices(outputId: Int, mixId: Int, block: (RequestParams) -> Unit = {}): Single<RoutingConnectedDevice>

    /**
     * Emits the active EQ index for one instance. setActiveEQ writes it back with the same
     * instance and an eqIndex.
     */
    fun getActiveEQ(instance: Int, block: (RequestParams) -> Unit = {}):  Single<Int>

    /**
     * Joins a group chosen by WASPGroupMethod and an Int groupID. leaveWaspGroup instead targets a
     * MAC.
     */
    fun enterWaspGroup(method: WASPGroupMethod, groupID: Int, block: (RequestParams) -> Unit = {}):  Completable

    /**
     * Emits an IPInfo object. getConnBSSIDAndChannel and getConnectedSSID cover other parts of the
     * current WiFi link.
     */
    fun getCurrentIP(block: (RequestParams) -> Unit = {}): Single<IPInfo>

    fun getConnBSSIDAndChannel(block: (RequestParams) -> Unit = {}): Single<WIFIConnBSSIDAndChannel>

    /**
     * First of three overloads: by security type and SSID, by stored index, and with channel and
     * password bytes added. Each completes with no payload.
     */
    fun associateWiFi(securityType: WifiSecurityType, ssid: String, block: (RequestParams) -> Unit = {}): Completable

    /**
     * This overload declares no default for block, so a lambda must be supplied, e.g.
     * associateWiFi(0) {}. The trailing comma after block is legal Kotlin syntax.
     */
    fun associateWiFi(index: Int, block: (RequestParams) -> Unit,): Completable

    /**
     * password is a ByteArray, not a String, so the caller does the encoding. For example,
     * "pw".toByteArray() yields two bytes under the default UTF-8 charset.
     */
    fun associateWiFi(securityType: WifiSecurityType, ssid: String, channel: Int, password: ByteArray, block: (RequestParams) -> Unit = {}): Completable

    /**
     * Emits AdvancedParaEQ. getLogiVoiceEQInfo emits the same type for the LogiVoice EQ set.
     */
    fun getEQInfo(block: (RequestParams) -> Unit = {}): Single<AdvancedParaEQ>

    /**
     * Two overloads: one addressed by equalizer, equalizer profile and profile ids, and one with
     * no ids at all. Both emit EQInfo, the type setEQ accepts.
     */
    fun getEQ(equalizerId: Int, equalizerProfileId: Int, profileId: Int, block: (RequestParams) -> Unit = {}): Single<EQInfo>

    fun getEQ(block: (RequestParams) -> Unit = {}): Single<EQInfo>

    fun getLogiVoiceEQInfo(block: (RequestParams) -> Unit = {}): Single<AdvancedParaEQ>

    /**
     * Active-EQ read for the LogiVoice set. setLogiVoiceActiveEQ writes it with the same instance
     * and an eqIndex.
     */
    fun getLogiVoiceActiveEQ(instance: Int, block: (RequestParams) -> Unit = {}): Single<Int>

    /**
     * Custom and default EQ reads take a bandCount and emit a List<CustomEQ>. The setters take
     * that list type back along with a preEqGain.
     */
    fun getLogiVoiceAdvancedParaCustomEQ(instance: Int, eqIndex: Int, bandCount: Int, block: (RequestParams) -> Unit = {}): Single<List<CustomEQ>>

    fun getLogiVoiceAdvancedParaDefaultEQ(instance: Int, eqIndex: Int, bandCount: Int, block: (RequestParams) -> Unit = {}): Single<List<CustomEQ>>

    /**
     * Friendly names are read as AdvanceParaEQNameInfo but written as a count plus a String
     * through setEQFriendlyName and setLogiVoiceEQFriendlyName.
     */
    fun getEQFriendlyName(instance: Int, eqIndex: Int, block: (RequestParams) -> Unit = {}): Single<AdvanceParaEQNameInfo>

    fun getLogiVoiceEQFriendlyName(instance: Int, eqIndex: Int, block: (RequestParams) -> Unit = {}): Single<AdvanceParaEQNameInfo>

    /**
     * UUIDs are read as EQUUID objects but written as a raw ByteArray through
     * setEQUUIDiAdvancePara and setEQUUIDLogiVoiceEQ.
     */
    fun getEQUUIDiAdvancePara(instance: Int, eqIndex: Int, block: (RequestParams) -> Unit = {}): Single<EQUUID>

    fun getEQUUIDiLogiVoiceEq(instance: Int, eqIndex: Int, block: (RequestParams) -> Unit = {}): Single<EQUUID>

    /**
     * The only custom-EQ read with an extra Boolean, isForYS. Its LogiVoice counterpart and both
     * default-EQ reads omit it.
     */
    fun getAdvancedParaCustomEQ(instance: Int, eqIndex: Int, bandCount: Int, isForYS: Boolean, block: (RequestParams) -> Unit = {}): Single<List<CustomEQ>>

    fun getAdvancedParaDefaultEQ(instance: Int, eqIndex: Int, bandCount: Int, block: (RequestParams) -> Unit = {}): Single<List<CustomEQ>>

    /**
     * The internal and boom profile reads take the same inputId and isBoomMicConnected pair. The
     * matching setters add sideToneValue and noiseGateValue and emit an Int.
     */
    fun getInternalProfileDetails(
        inputId: Int,
        isBoomMicConnected: Boolean,
        block: (RequestParams) -> Unit = {}
    ): Single<MicrophoneProfileDetails>

    /**
     * Active EQ profile for one equalizer within a profile. setActiveEQProfile also carries an
     * equalizerProfileId and an isActive flag.
     */
    fun getActiveEQProfile(
        equalizerId: Int,
        profileId: Int,
        block: (RequestParams) -> Unit = {}
    ): Single<Int>

    /**
     * Emits a MixAmpProGetDeviceID object and takes no selector.
     */
    fun getDaisyChainDeviceID(block: (RequestParams) -> Unit = {}): Single<MixAmpProGetDeviceID>

    /**
     * Emits mute status as a Boolean per inputId, unlike getMicMuteStatus, which takes no input
     * id.
     */
    fun boomMicMuteStatus(inputId: Int, block: (RequestParams) -> Unit = {}): Single<Boolean>

    fun getBoomProfileDetails(
        inputId: Int,
        isBoomMicConnected: Boolean,
        block: (RequestParams) -> Unit = {}
    ): Single<MicrophoneProfileDetails>

    /**
     * Emits an Int. setMicBoomControl writes a Boolean instead.
     */
    fun getMicBoomControlStatus(block: (RequestParams) -> Unit = {}): Single<Int>

    /**
     * getActiveSource and getCurrentSource both emit ChannelSource, and setActiveSource takes that
     * type back.
     */
    fun getActiveSource(block: (RequestParams) -> Unit = {}): Single<ChannelSource>

    fun getActiveProfile(block: (RequestParams) -> Unit = {}): Single<Int>

    /**
     * Emits an Int. seMicMUteLedSupport writes an Int of the same form.
     */
    fun geMicMUteLedSupport(block: (RequestParams) -> Unit = {}): Single<Int>

    fun getMicMuteStatus(block: (RequestParams) -> Unit = {}): Single<Boolean>

    /**
     * Emits a List<HeadsetMicrophoneInfo>. getHeadsetNoiseGate and getSideToneLevel emit the same
     * list type.
     */
    fun getMicConnectedStatus(block: (RequestParams) -> Unit = {}): Single<List<HeadsetMicrophoneInfo>>

    /**
     * Per-member mute state as Int, keyed by daisyChainId. setMemberMuteState writes it with the
     * same id.
     */
    fun getMemberMuteState(daisyChainId: Int, block: (RequestParams) -> Unit = {}): Single<Int>

    /**
     * Emits an Int balance that setHeadsetMixBalance accepts back.
     */
    fun getHeadsetMixBalance(block: (RequestParams) -> Unit = {}): Single<Int>

    /**
     * Chain ids come back as Ints, the type that getChainMemberInfo, joinDaisyChain,
     * leaveDaisyChain, deleteDaisyChain and setMemberMuteState take as daisyChainId.
     */
    fun getDiscoveredChains(block: (RequestParams) -> Unit = {}): Single<List<Int>>

    fun getChainMemberInfo(daisyChainId: Int, block: (RequestParams) -> Unit = {}): Single<DaisyChainMemberInfo>

    fun getDiscoveredBlockedMembers(block: (RequestParams) -> Unit = {}): Single<List<MixAmpProDaisyChainBlockedMembersInfo>>

    /**
     * Equalizer reads are nested: getEqualizerList gives equalizer ids per profile,
     * getEQProfileList gives profile ids per equalizer, and this call reads one equalizer for a
     * profile.
     */
    fun getEqualizerData(equalizerId: Int, profileId: Int, block: (RequestParams) -> Unit = {}): Single<MixAmpEqualizer>

    fun getEqualizerList(profileId: Int, block: (RequestParams) -> Unit = {}): Single<List<Int>>

    fun getEQProfileList( equalizerId: Int, profileId: Int, block: (RequestParams) -> Unit = {}): Single<List<Int>>

    /**
     * Audio mode is read as a raw Int, while setAudioMode takes an AudioMode.Mode. A caller
     * converts between them.
     */
    fun getAudioMode(block: (RequestParams) -> Unit = {}): Single<Int>

    fun getAudioActiveDevice(block: (RequestParams) -> Unit = {}): Single<MAC>

    /**
     * Emits a List<AdvanceGetVolume>. setAdvanceVolume writes a single entry by Int index.
     */
    fun getAdvanceVolume(block: (RequestParams) -> Unit = {}): Single<List<AdvanceGetVolume>>

    fun getAdvanceVolumeInfo(block: (RequestParams) -> Unit = {}): Single<List<AdvanceVolumeInfo>>

    /**
     * Emits the current MicGainValue. getInfoMicGain emits MicGainInfo, and setMicGain takes a
     * plain Int.
     */
    fun getMicGain(block: (RequestParams) -> Unit = {}): Single<MicGainValue>

    fun getInfoMicGain(block: (RequestParams) -> Unit = {}): Single<MicGainInfo>

    /**
     * Emits a Boolean. setANCStatus writes a Boolean and uses the receiver lambda shape.
     */
    fun getANCStatus(block: (RequestParams) -> Unit = {}): Single<Boolean>

    fun getAutoSleepTimer(block: (RequestParams) -> Unit = {}): Single<Int>

    /**
     * Takes an ICPPDevice argument as well as the receiver. setAutoSleepTimer does the same and
     * writes sleep, idle and deep-sleep times together.
     */
    fun getAutoSleepTimerBLE(device: ICPPDevice, block: (RequestParams) -> Unit = {}): Single<AutoSleepBLE>

    fun getAVSClientState(block: (RequestParams) -> Unit = {}): Single<Int>

    fun getAPMAC(block: (RequestParams) -> Unit = {}): Single<MAC>

    fun getDefaultName(block: (RequestParams) -> Unit = {}): Single<String>

    /**
     * The locale is read as a raw Int, while setAVSLocale takes an AVSLocale value.
     */
    fun getAVSLocale(block: (RequestParams) -> Unit = {}): Single<Int>

    fun getAVSid(block: (RequestParams) -> Unit = {}): Single<String>

    /**
     * Emits every available ChannelSource as a list. setActiveSource chooses one of them.
     */
    fun getAvailableSources(block: (RequestParams) -> Unit = {}): Single<List<ChannelSource>>

    /**
     * Emits one profile UUID object by index. setHeadsetActiveProfileUUID instead takes the UUID
     * as raw bytes.
     */
    fun getHeadsetProfileUUID(profileIndex: Int, block: (RequestParams) -> Unit = {}): Single<HeadsetProfileUUID>

    /**
     * Connection status and name lookups are keyed by a MAC value, not by an index.
     */
    fun getDeviceConnectStatus(mac: MAC, block: (RequestParams) -> Unit = {}): Single<Boolean>

    /**
     * Emits an Int. setActiveSourceSelect writes an index of the same type.
     */
    fun getActiveSourceSelect(block: (RequestParams) -> Unit = {}): Single<Int>

    /**
     * Emits an Int that setHeadsetToneEnabledState accepts back.
     */
    fun getHeadsetToneEnabledState(block: (RequestParams) -> Unit = {}): Single<Int>

    fun getConnectedDeviceName(mac: MAC, block: (RequestParams) -> Unit = {}): Single<String>

    fun getCurrentSource(block: (RequestParams) -> Unit = {}): Single<ChannelSource>

    /**
     * BLE whitelist entries are handled as Strings. getBLEWhitelist emits them, and
     * deleteBLEWhitelistEntry and getWhitelistName take a String uuid. This call completes with no
     * payload.
     */
    fun clearBLEWhitelist(block: (RequestParams) -> Unit = {}): Completable

    /**
     * Replies to a role request with a grant flag and the peer's MAC.
     */
    fun audioSourceWaspRoleResponse(isGranted: Boolean, peerMac: MAC, block: (RequestParams) -> Unit = {}): Completable

    /**
     * Emits a ConnectionInfo object, not a bare SSID String.
     */
    fun getConnectedSSID(block: (RequestParams) -> Unit = {}): Single<ConnectionInfo>

    fun getBLEWhitelist(block: (RequestParams) -> Unit = {}): Single<List<String>>

    /**
     * Emits an Int result. voltage and isVoltage are passed as separate arguments, and the
     * signature does not tie one to the other.
     */
    fun createNewProfile(
        profileId: Int,
        name: String,
        isActive: Boolean,
        voltage: Int,
        isVoltage: Boolean,
        block: (RequestParams) -> Unit = {}
    ): Single<Int>

    /**
     * The name length and band count are passed alongside the name and the list. For eqName "Bass"
     * and four gains, consistent values are eqCharCount 4 and bandSupportCount 4, matching
     * "Bass".length and eqGain.size.
     */
    fun addMixAmpProCustomEQ(eqCharCount: Int, eqName: String, bandSupportCount: Int, eqGain: List<Int>, block: (RequestParams) -> Unit = {}): Single<Int>

    /**
     * MixAmp and MixAmpPro reads come in parallel pairs with the same return types. Callers choose
     * the pair that matches the device family.
     */
    fun getAvailableMixAmpMixerList(block: (RequestParams) -> Unit = {}): Single<List<Int>>

    fun getAvailableMixAmpMixerSources(block: (RequestParams) -> Unit = {}): Single<MixAmpMixerSource>

    fun getAvailableMixAmpProMixerList(block: (RequestParams) -> Unit = {}): Single<List<Int>>

    fun getAvailableMixAmpProMixerSources(block: (RequestParams) -> Unit = {}): Single<MixAmpMixerSource>

    /**
     * Takes the password as a String with no length argument, unlike createNewChain and
     * leaveDaisyChain.
     */
    fun deleteDaisyChain(daisyChainId: Int, password: String, block: (RequestParams) -> Unit = {}): Completable

    /**
     * Removes a custom EQ by the Int identifier also used by getMixAmpProCustomEQGains and
     * mixAmpProRenameCustomEQ.
     */
    fun deleteMixAmpProCustomEQ(identifier: Int, block: (RequestParams) -> Unit = {}): Completable

    fun deleteBLEWhitelistEntry(uuid: String, block: (RequestParams) -> Unit = {}): Completable

    /**
     * Emits the active profile as an Int. setHeadsetActiveProfile writes an Int id.
     */
    fun getHeadsetActiveProfile(block: (RequestParams) -> Unit = {}): Single<Int>

    /**
     * Lengths are passed separately from the strings. For deviceName "Desk" and password "abc",
     * matching values are 4 and 3, equal to their Kotlin length.
     */
    fun createNewChain(memberLimit: Int, color: Int, deviceNameStringLength: Int, deviceName: String, passwordStringLength: Int, password: String, block: (RequestParams) -> Unit = {}): Completable

    /**
     * Emits a HostID. denyMultiHostRequest and requestMultiHostControl take a host id as a raw
     * ByteArray instead.
     */
    fun checkMultiHostControl(block: (RequestParams) -> Unit = {}): Single<HostID>

    fun denyMultiHostRequest(hostId: ByteArray, block: (RequestParams) -> Unit = {}): Completable

    /**
     * Emits an Int. setActiveAudioMixIndex writes a mix index of the same type.
     */
    fun getActiveAudioMixIndex(block: (RequestParams) -> Unit = {}): Single<Int>

    /**
     * Emits HeadsetEQInfo, the same type setHeadsetEQ accepts.
     */
    fun getHeadsetEQ(block: (RequestParams) -> Unit = {}): Single<HeadsetEQInfo>

    /**
     * Returns a java.util.ArrayList, which is mutable, so a caller that keeps the list can change
     * it.
     */
    fun getHeadsetMixInfo(block: (RequestParams) -> Unit = {}): Single<ArrayList<GetBalanceInfoResponse>>

    fun getHeadsetNoiseGate(block: (RequestParams) -> Unit = {}): Single<List<HeadsetMicrophoneInfo>>

    /**
     * Emits HeadsetMixers for the active mixer only.
     */
    fun getActiveHeadsetMixerData(block: (RequestParams) -> Unit = {}): Single<HeadsetMixers>

    /**
     * The BroadcasterInfo emitted here is the type startReceiver takes along with a channel
     * position.
     */
    fun getBroadcasterInfo(block: (RequestParams) -> Unit = {}): Single<BroadcasterInfo>

    fun getBroadcasterStatus(block: (RequestParams) -> Unit = {}): Single<BroadcasterStatus>

    /**
     * The only read here that emits a Long rather than an Int.
     */
    fun getHeadsetProfilesInfo(block: (RequestParams) -> Unit = {}): Single<Long>

    /**
     * Keyed by both memberId and daisyChainId.
     */
    fun getChainInfo(memberId: Int, daisyChainId: Int, block: (RequestParams) -> Unit = {}): Single<MixAmpProDaisyChainInfo>

    /**
     * Discovers features asynchronously and emits an IFeatureMapper.
     */
    fun discoverFeatures(block: (RequestParams) -> Unit = {}): Single<IFeatureMapper>



    /**
     * Read synchronously as a property, unlike discoverFeatures, which delivers a mapper through a
     * Single. The interface does not state whether the two refer to the same mapper.
     */
    val featureMapper: IFeatureMapper

    /**
     * Returns a plain Boolean, not a Single, so the answer is available on the calling thread
     * without subscribing.
     */
    fun isFeatureSupported(featureID: Int): Boolean

    /**
     * From here on most lambdas are named qualifier and use the receiver form RequestParams.() ->
     * Unit.
     */
    fun isBoomMicConnected(inputId: Int, qualifier: RequestParams.() -> Unit = {}): Single<Boolean>

    /**
     * Phantom power is read as a Boolean per inputId. setPhantomPower writes it with the same
     * inputId and emits an Int.
     */
    fun getPhantomPowerStatus(inputId: Int, qualifier: RequestParams.() -> Unit = {}): Single<Boolean>

    /**
     * Emits a Microphone object per inputId. getMicrophoneInputList emits the input ids this call
     * accepts.
     */
    fun getMicrophoneInputDetails(inputId: Int, qualifier: RequestParams.() -> Unit = {}): Single<Microphone>

    fun getMicrophoneInputList(qualifier: RequestParams.() -> Unit = {}): Single<List<Int>>

    /**
     * Emits a QuickControlTransmitterInfo object. setQuickControlTransmitterData writes only an
     * Int hostType.
     */
    fun getQuickControlTransmitterData(qualifier: RequestParams.() -> Unit = {}): Single<QuickControlTransmitterInfo>

    /**
     * Emits previously connected devices as Strings, selected by an Int argument named value.
     */
    fun getPreviousConnectedDevices(value: Int, qualifier: RequestParams.() -> Unit = {}): Single<List<String>>

    /**
     * Power state comes back as a Boolean.
     */
    fun getPowerState(qualifier: RequestParams.() -> Unit = {}): Single<Boolean>


    /**
     * Emits LowPowerModeControlInfo. setPowerModeControl writes an Int standByMode.
     */
    fun getPowerModeControl(qualifier: RequestParams.() -> Unit = {}): Single<LowPowerModeControlInfo>

    /**
     * Takes an ICPPDevice argument besides the receiver, like getVolumeBLE and getSideToneLevel.
     */
    fun getRBGInfo(device: ICPPDevice, qualifier: RequestParams.() -> Unit = {}): Single<GetRGBInfo>

    /**
     * Cluster effects are addressed by Int index. setRGBClusterEffect writes an effect id with the
     * effect data as a String.
     */
    fun getRGBClusterEffect(clusterIndex: Int, qualifier: RequestParams.() -> Unit = {}): Single<RGBClusterEffectData>

    fun getWhitelistName(uuid: String,
                         qualifier: RequestParams.() -> Unit = {}): Single<String>
    /**
     * Reads region info by index. setWiFiRegion writes a plain Int region.
     */
    @Suppress("MagicNumber")
    fun getWiFiRegion(index: Int, qualifier: RequestParams.() -> Unit = {}): Single<WiFiRegionInfo>

    /**
     * Emits an Int. setTriggerWordLanguage takes a WakeWordLanguage instead.
     */
    fun getTriggerWordLanguage(qualifier: RequestParams.() -> Unit = {}): Single<Int>

    /**
     * Emits a ReceiverStatus object.
     */
    fun getReceiverStatus(qualifier: RequestParams.() -> Unit = {}): Single<ReceiverStatus>

    /**
     * Takes an Int checksum and completes with no payload.
     */
    fun resetHeadsetActiveProfileSettings(checksum: Int, qualifier: RequestParams.() -> Unit = {})
        : Completable

    /**
     * Emits SmartEQInfo. setSmartEQState writes only a Boolean.
     */
    fun getSmartEQState(qualifier: RequestParams.() -> Unit = {}): Single<SmartEQInfo>

    /**
     * Mic test state read. The recording and playback commands further down change that state.
     */
    fun getMicTestState(qualifier: RequestParams.() -> Unit = {}): Single<MicTestCurrentStateInfo>

    /**
     * getOnboardSonificationInfo and getSonificationInfo both emit SonificationInfo.
     * getSonificationSet emits GetSonification.
     */
    fun getOnboardSonificationInfo(qualifier: RequestParams.() -> Unit = {}): Single<SonificationInfo>

    /**
     * The setter paired with getANCStatus, using the receiver lambda shape.
     */
    fun setANCStatus(on: Boolean, qualifier: RequestParams.() -> Unit = {}): Completable

    /**
     * Emits the output ids accepted by getOutputData, setOutputVolumeLevel and
     * setPositionForOutputs.
     */
    fun getOutputsList(qualifier: RequestParams.() -> Unit = {}): Single<List<Int>>

    /**
     * Emits an Int count of audio mixes.
     */
    fun getNumberOfAudioMixes(qualifier: RequestParams.() -> Unit = {}): Single<Int>

    /**
     * Emits a ProtocolInfo object.
     */
    fun getProtocolVersion(qualifier: RequestParams.() -> Unit = {}): Single<ProtocolInfo>


    /**
     * The lambda here is named required, but it has the same receiver type as qualifier.
     */
    fun setActiveSource(source: ChannelSource, required: RequestParams.() -> Unit = {}): Completable

    /**
     * Returns a mutable java.util.ArrayList, like getHeadsetMixInfo.
     */
    fun getSourceInfo(qualifier: RequestParams.() -> Unit = {}): Single<ArrayList<GetSourceInfoResponse>>

    /**
     * Emits a SourceSelectResponse object.
     */
    fun getSourceStatus(qualifier: RequestParams.() -> Unit = {}): Single<SourceSelectResponse>

    /**
     * Emits a RoutingOutput for one outputId.
     */
    fun getOutputData(outputId: Int, qualifier: RequestParams.() -> Unit = {}): Single<RoutingOutput>

    /**
     * Mixer ids are listed per mixerSourceId, separately for MixAmp and MixAmpPro.
     */
    fun getMixerSourceMixAmpMixerList(mixerSourceId: Int, qualifier: RequestParams.() -> Unit = {})
        : Single<List<Int>>

    fun getMixerSourceMixAmpProMixerList(mixerSourceId: Int, qualifier: RequestParams.() -> Unit = {})
        : Single<List<Int>>


    /**
     * Emits an Int count of paired dongles.
     */
    fun getPairedDongleCount(qualifier: RequestParams.() -> Unit = {}): Single<Int>

    /**
     * Emits a SubmoduleInfo object.
     */
    fun getSubmodulesInfo(qualifier: RequestParams.() -> Unit = {}): Single<SubmoduleInfo>

    /**
     * Uses the fully qualified Module type in both the list read and the single read.
     * setModuleActive toggles one module by moduleId.
     */
    fun getModulesList(qualifier: RequestParams.() -> Unit = {}): Single<List<com.garnelix.ue.centurion.modules.Module>>
    fun getModuleData(moduleId: Int, qualifier: RequestParams.() -> Unit = {})
        : Single<com.garnelix.ue.centurion.modules.Module>

    /**
     * Emits an Int. setNoiseExposure writes an Int value.
     */
    fun getNoiseExposure(qualifier: RequestParams.() -> Unit = {}): Single<Int>

    /**
     * getProfileName is keyed by profileIndex and getProfileData by profileId. setProfileName
     * takes no id, while updateProfileName does.
     */
    fun getProfileName(profileIndex: Int, qualifier: RequestParams.() -> Unit = {}): Single<String>

    fun getProfileList(qualifier: RequestParams.() -> Unit = {}): Single<List<Int>>

    fun getProfileData(profileId: Int, qualifier: RequestParams.() -> Unit = {}): Single<Profile>

    /**
     * Emits a ConnectionStatus object.
     */
    fun getStatus(qualifier: RequestParams.() -> Unit = {}): Single<ConnectionStatus>

    /**
     * Emits an Int. setVoiceAssistantMode takes a VoiceAssistantMode instead.
     */
    fun getVoiceAssistantMode(qualifier: RequestParams.() -> Unit = {}): Single<Int>


    /**
     * Mix level per outputId and mixId pair.
     */
    fun getMixLevel(outputId: Int, mixId: Int, qualifier: RequestParams.() -> Unit = {}): Single<Int>

    /**
     * Emits mix profile ids for one output.
     */
    fun getMixProfilesList(outputId: Int, qualifier: RequestParams.() -> Unit = {}): Single<List<Int>>


    /**
     * Emits a Boolean. setVoiceNotificationStatus writes it back.
     */
    fun getVoiceNotificationStatus(qualifier: RequestParams.() -> Unit = {}): Single<Boolean>

    /**
     * Completes with no payload.
     */
    fun logoutAVS(qualifier: RequestParams.() -> Unit = {}): Completable


    /**
     * Emits one HeadsetMicrophoneInfo per microphone in a list. setSideToneLevel writes one level
     * for a chosen microphoneProfile.
     */
    fun getSideToneLevel(device: ICPPDevice, qualifier: RequestParams.() -> Unit = {})
        : Single<List<HeadsetMicrophoneInfo>>


    /**
     * Reads return WASPAudioMode, but setWaspAudioMode takes WASPGroupAudioMode with a channel and
     * a balance. Read results are not passed back unchanged.
     */
    fun getWaspAudioMode(qualifier: RequestParams.() -> Unit = {}): Single<WASPAudioMode>

    /**
     * Emits a WASPInfo object.
     */
    fun getWaspInfo(qualifier: RequestParams.() -> Unit = {}): Single<WASPInfo>

    /**
     * Emits a WASPState object.
     */
    fun getWaspState(qualifier: RequestParams.() -> Unit = {}): Single<WASPState>

    /**
     * Emits WASPWiFiSettings. setWaspWifiSettings writes channel, latency, quality and repeat
     * individually.
     */
    fun getWaspWifiSettings(qualifier: RequestParams.() -> Unit = {}): Single<WASPWiFiSettings>

    /**
     * Takes an ICPPDevice argument besides the receiver, like getAutoSleepTimerBLE.
     */
    fun getVolumeBLE(device: ICPPDevice, qualifier: RequestParams.() -> Unit = {})
        : Single<VolumeInfoBLE>

    /**
     * Emits WASPGroupOptions. setWaspGroupOptions writes three flags and an audio switch.
     */
    fun getWaspGroupOptions(qualifier: RequestParams.() -> Unit = {}): Single<WASPGroupOptions>

    /**
     * Leaves a WASP group by target MAC, while enterWaspGroup uses a method plus an Int group id.
     */
    fun leaveWaspGroup(target: MAC, qualifier: RequestParams.() -> Unit = {}): Completable

    /**
     * Emits a Video object. getVideoFormat emits a String instead.
     */
    fun getVideoResolutionData(qualifier: RequestParams.() -> Unit = {}): Single<Video>

    fun getSonificationInfo(qualifier: RequestParams.() -> Unit = {}): Single<SonificationInfo>

    /**
     * Noise gate, noise reduction and voice compressor each have a state read, an info read and a
     * parameters read. States are raw Int values.
     */
    fun getNoiseGateState(qualifier: RequestParams.() -> Unit = {}): Single<Int>

    fun getNoiseReductionState(qualifier: RequestParams.() -> Unit = {}): Single<Int>

    fun getVoiceCompressorState(qualifier: RequestParams.() -> Unit = {}): Single<Int>

    fun getNoiseGateInfo(qualifier: RequestParams.() -> Unit = {}): Single<NoiseGateInfo>

    fun getNoiseReductionInfo(qualifier: RequestParams.() -> Unit = {}): Single<NoiseReductionInfo>

    fun getVoiceCompressorInfo(qualifier: RequestParams.() -> Unit = {}): Single<VoiceCompressorInfo>

    fun getNoiseGateParameters(qualifier: RequestParams.() -> Unit = {}): Single<NoiseGateParameters>

    fun getNoiseReductionParameters(qualifier: RequestParams.() -> Unit = {})
        : Single<NoiseReductionParameters>

    fun getVoiceCompressorParameters(qualifier: RequestParams.() -> Unit = {})
        : Single<VoiceCompressorParameters>

    /**
     * Emits an Int gain. getNoiseGainSetting emits a richer NoiseGainSetting, and setNoiseGain
     * writes an Int.
     */
    fun getNoiseGain(qualifier: RequestParams.() -> Unit = {}): Single<Int>

    fun getNoiseGainSetting(qualifier: RequestParams.() -> Unit = {}): Single<NoiseGainSetting>

    /**
     * Emits an Int. setNoiseReduction writes an Int value, separate from setNoiseReductionState.
     */
    fun getNoiseReduction(qualifier: RequestParams.() -> Unit = {}): Single<Int>

    /**
     * Emits OTAPrerequistics and takes no input.
     */
    fun getPrerequisites(qualifier: RequestParams.() -> Unit = {}): Single<OTAPrerequistics>

    /**
     * initiateOTACheck, installOTA and startOTA are all separate Completables. The signatures
     * impose no order among them.
     */
    fun initiateOTACheck(qualifier: RequestParams.() -> Unit = {}): Completable

    fun installOTA(qualifier: RequestParams.() -> Unit = {}): Completable

    /**
     * currentTime is an Int while scheduledTime is a java.util.Date. The two are passed in
     * different representations.
     */
    fun setAlert(currentTime: Int, type: AlertType, alertID: String,
                 scheduledTime: Date, qualifier: RequestParams.() -> Unit = {}): Completable


    /**
     * Completes with no payload.
     */
    fun resetVolume(qualifier: RequestParams.() -> Unit = {}): Completable

    /**
     * Of the two overloads, this one is keyed by outputId and mixId and takes names, levels and
     * types for both sources. The other takes a single mix index and one percentage for source 1.
     */
    fun setAudioMixData(outputId: Int, mixId: Int, mixIndex: Int,
                        sourceAName: String, sourceBName: String,
                        sourceAVolumeLevel: Int, sourceBVolumeLevel: Int,
                        sourceAType: Int, sourceBType: Int,
                        qualifier: RequestParams.() -> Unit = {}
    ): Single<Int>

    /**
     * Takes a single mix percentage, for source 1. Nothing here passes a second percentage.
     */
    fun setAudioMixData(mixIndexNumber: Int, sourceType1: Int, sourceName1: String,
                        sourceType2: Int, sourceName2: String, mixPercentageSource1: Int,
                        qualifier: RequestParams.() -> Unit = {}): Single<Int>

    /**
     * Sets only source 1's percentage for a mix index and emits an Int.
     */
    fun setAudioMixValue(mixIndex: Int, source1Percentage: Int,
                         qualifier: RequestParams.() -> Unit = {}): Single<Int>

    /**
     * Emits an Int after setting the active mix for one output.
     */
    fun setActiveMixIndex(outputId: Int, mixIndex: Int, qualifier: RequestParams.() -> Unit = {})
        : Single<Int>

    /**
     * Emits an Int after setting the active mix index, with no output id.
     */
    fun setActiveAudioMixIndex(mixIndexNumber: Int, qualifier: RequestParams.() -> Unit = {}): Single<Int>

    /**
     * Emits the video format as a String.
     */
    fun getVideoFormat(qualifier: RequestParams.() -> Unit = {}): Single<String>


    /**
     * Emits an Int after setting a profile's active flag.
     */
    fun setActiveProfile(profileId: Int, isActive: Boolean,
                         qualifier: RequestParams.() -> Unit = {}): Single<Int>









    /**
     * Writes the Int index read by getActiveSourceSelect.
     */
    fun setActiveSourceSelect(index: Int, qualifier: RequestParams.() -> Unit = {}): Completable




    /**
     * Completes with no payload.
     */
    fun restWaspVolume(qualifier: RequestParams.() -> Unit = {}): Completable

    /**
     * Takes an AudioMode.Mode, while getAudioMode reads back a raw Int.
     */
    fun setAudioMode(audioMode: AudioMode.Mode, qualifier: RequestParams.() -> Unit = {}): Completable






    /**
     * Takes a standby timeout in seconds as an Int.
     */
    fun micRecordStateStandby(timeoutSeconds: Int, qualifier: RequestParams.() -> Unit = {}): Completable

    /**
     * Completes with no payload, like restartMicRecordPlayback.
     */
    fun micRecordResetState(qualifier: RequestParams.() -> Unit = {}): Completable

    fun restartMicRecordPlayback(qualifier: RequestParams.() -> Unit = {}): Completable

    /**
     * Writes one volume at an index. The read side, getAdvanceVolume, returns every entry as a
     * list.
     */
    fun setAdvanceVolume(index: Int, volume: Int,
                         qualifier: RequestParams.() -> Unit = {}): Completable



    /**
     * Sets the active EQ for an instance, the value getActiveEQ reads.
     */
    @Suppress("MagicNumber")
    fun setActiveEQ(instance: Int, eqIndex: Int, qualifier: RequestParams.() -> Unit = {})
        : Completable

    /**
     * Emits an Int after setting the active equalizer profile for an equalizer and profile pair.
     */
    fun setActiveEQProfile(equalizerId: Int, equalizerProfileId: Int, profileId: Int,
                           isActive: Boolean, qualifier: RequestParams.() -> Unit = {}): Single<Int>



    /**
     * Takes an AVSLocale value, while getAVSLocale emits a raw Int.
     */
    fun setAVSLocale(localeId: AVSLocale, qualifier: RequestParams.() -> Unit = {}): Completable

    /**
     * Writes the client id that getAVSid reads back as a String.
     */
    fun setAVSID(clientID: String, qualifier: RequestParams.() -> Unit = {}): Completable

    fun setAVSRefreshToken(refreshToken: String, qualifier: RequestParams.() -> Unit = {})
        : Completable

    /**
     * Takes a preEqGain plus a List<CustomEQ>, the same list type the custom-EQ reads emit.
     */
    fun setAdvancedParaCustomEQ(instance: Int, eqIndex: Int, preEqGain: Int,
                                customEQList: List<CustomEQ>,
                                qualifier: RequestParams.() -> Unit = {}): Completable

    /**
     * Writes a token String with an Int offset.
     */
    fun setAudioStreamData(streamToken: String, offset: Int,
                           qualifier: RequestParams.() -> Unit = {}): Completable

    /**
     * Emits FileHeaderInfo for one header slice. totalHeaderSize, hdOffset and hdLength are
     * supplied alongside hdData and are not derived from it by the signature.
     */
    fun sendFileHeader(totalHeaderSize: Int, hdOffset: Int,
                       hdLength: Int, hdData: ByteArray,
                       qualifier: RequestParams.() -> Unit = {}): Single<FileHeaderInfo>

    /**
     * Emits an Int. It is the closing call for the sendFileHeader transfer.
     */
    fun sendEOF(qualifier: RequestParams.() -> Unit = {}): Single<Int>

    /**
     * taglist defaults to an empty Array<ArrayList<Int>>, so a caller can omit it. The call also
     * takes a module Int and an ICPPDevice argument.
     */
    fun prepareHeadsetDFU(module: Int, device: ICPPDevice, taglist: Array<ArrayList<Int>> = emptyArray(),
                          qualifier: RequestParams.() -> Unit = {}): Single<HeadsetPrepareDFU>

    /**
     * Takes the raw chunk bytes only. No offset or sequence number is passed, unlike
     * downloadImageData.
     */
    @Suppress("MagicNumber")
    fun justWriteHeadsetDFUFile(chunkData: ByteArray,
                                qualifier: RequestParams.() -> Unit = {}): Completable

    /**
     * Emits an Int, as does verifyHeadsetDFU.
     */
    fun installHeadsetDFU(qualifier: RequestParams.() -> Unit = {}): Single<Int>


    /**
     * Takes the host id as raw bytes, the same form denyMultiHostRequest uses.
     */
    fun requestMultiHostControl(hostId: ByteArray,
                                qualifier: RequestParams.() -> Unit = {}): Completable







    /**
     * Emits an Int volume.
     */
    fun getVolumeInfo(qualifier: RequestParams.() -> Unit = {}): Single<Int>


    /**
     * Writes the Int read by geMicMUteLedSupport.
     */
    fun seMicMUteLedSupport(micLedValue: Int, qualifier: RequestParams.() -> Unit = {}): Completable







    /**
     * Emits a single HeadsetMicrophoneInfo, while getSideToneLevel emits a list of them.
     */
    fun getSideToneLevelSettings(qualifier: RequestParams.() -> Unit = {}): Single<HeadsetMicrophoneInfo>

    /**
     * Emits HeadsetGetSidetoneLevelSettings.
     */
    fun getSideToneStep(qualifier: RequestParams.() -> Unit = {}): Single<HeadsetGetSidetoneLevelSettings>





    /**
     * MixAmpPro routing is read as separate input info, output info and combined routing info.
     */
    fun getMixAmpProRoutingInputInfo(qualifier: RequestParams.() -> Unit = {}): Single<MixAmpProMixerInputInfo>
    fun getMixAmpProRoutingOutputInfo(qualifier: RequestParams.() -> Unit = {}): Single<MixAmpProMixerOutputInfo>
    fun getMixAmpProRoutingInfo(qualifier: RequestParams.() -> Unit = {}): Single<MixAmpProRoutingInfoResponse>
    /**
     * Mixer reads are keyed by a mixerSourceId and mixerId pair, in parallel MixAmp and MixAmpPro
     * forms.
     */
    fun getMixAmpProMixerVolume(mixerSourceId:Int, mixerId:Int,qualifier: RequestParams.() -> Unit = {}): Single<Int>
    fun getMixAmpProMixer(mixerSourceId:Int, mixerId:Int,qualifier: RequestParams.() -> Unit = {}): Single<MixAmpMixer>
    fun getMixAmpMixerVolume(mixerSourceId:Int, mixerId:Int,qualifier: RequestParams.() -> Unit = {}): Single<Int>
    fun getMixAmpMixer(mixerSourceId:Int, mixerId:Int,qualifier: RequestParams.() -> Unit = {}): Single<MixAmpMixer>
    /**
     * Emits a MixAmpProEQSlot object. setMixAmpProEQSlots writes a count plus a list of
     * identifiers.
     */
    fun getMixAmpProEQSlots(qualifier: RequestParams.() -> Unit = {}): Single<MixAmpProEQSlot>
    /**
     * Lengths are passed separately from deviceName and password. Keep them equal to the strings'
     * length, for example 4 for "Desk".
     */
    fun mixAmpProChainChangeParams(
        memberCount: Int,
        color: Int,
        deviceNameLength: Int,
        deviceName: String,
        passwordLength: Int,
        password: String,
        qualifier: RequestParams.() -> Unit = {}
    ): Completable

    /**
     * Joins by id and password, with no password length.
     */
    fun joinDaisyChain(
        daisyChainId: Int,
        password: String,
        qualifier: RequestParams.() -> Unit = {}
    ): Completable

    /**
     * Unlike joinDaisyChain, leaving takes an explicit passwordStringLength along with the
     * password.
     */
    fun leaveDaisyChain(
        daisyChainId: Int,
        passwordStringLength: Int,
        password: String,
        qualifier: RequestParams.() -> Unit = {}
    ): Completable


    /**
     * Emits MixAmpProDeviceSettingInfo. setMixAmpProDaisyChainDeviceSettings writes four Int
     * states individually.
     */
    fun getMixAmpProDaisyChainDeviceSettings(qualifier: RequestParams.() -> Unit = {}): Single<MixAmpProDeviceSettingInfo>
    /**
     * Emits an Int brightness that setMixAmpProBrightness accepts back.
     */
    fun getMixAmpProBrightness(qualifier: RequestParams.() -> Unit = {}): Single<Int>





    /**
     * Emits an Int lock state that setMixAmpProBLEWhitelistLock accepts back.
     */
    fun getMixAmpProBLEWhitelistLock(qualifier: RequestParams.() -> Unit = {}): Single<Int>

    /**
     * Emits a MixAmpProCustomEQInfoResponse object.
     */
    fun getMixAmpProCustomEQInfo(qualifier: RequestParams.() -> Unit = {}): Single<MixAmpProCustomEQInfoResponse>

    /**
     * Gains are read per custom EQ identifier.
     */
    fun getMixAmpProCustomEQGains(identifier: Int, qualifier: RequestParams.() -> Unit = {}): Single<MixAmpProCustomEQGainInfo>

    /**
     * For gains listOf(1, 2, 3), the consistent eqBandCount is 3, equal to gainBandList.size. The
     * signature leaves that match to the caller.
     */
    @Suppress("MagicNumber")
    fun mixAmpProSetCustomEQGains(identifier: Int, eqBandCount: Int, gainBandList: List<Int>,  qualifier: RequestParams.() -> Unit = {}): Completable

    /**
     * customEQNameLength travels with customEQName. For "Rock", a matching value is 4.
     */
    fun mixAmpProRenameCustomEQ(identifier: Int, customEQNameLength: Int,  customEQName: String,qualifier: RequestParams.() -> Unit = {}): Completable

    /**
     * Emits an Int. setMixAmpProMicrophoneNoiseGate writes an Int value.
     */
    fun getMixAmpProMicrophoneNoiseGate(qualifier: RequestParams.() -> Unit = {}): Single<Int>


    /**
     * Emits MicMixerInputInfo.
     */
    fun getMixAmpProMicrophoneNoiseGateInfo(qualifier: RequestParams.() -> Unit = {}): Single<MicMixerInputInfo>


    /**
     * Emits an Int that setMixAmpProIBTEnable accepts back.
     */
    fun getMixAmpProIBTEnable(qualifier: RequestParams.() -> Unit = {}): Single<Int>

    /**
     * Emits MicrophoneProfileDetails. setMixAmpProMicrophoneDetails writes sidetone and noise gate
     * values and emits an Int.
     */
    fun getMixAmpProMicrophoneDetails(qualifier: RequestParams.() -> Unit = {}): Single<MicrophoneProfileDetails>

    /*Mic EQ Provisioning*/
    fun getMixAmpProMicrophoneEQ(qualifier: RequestParams.() -> Unit = {}): Single<MixAmpProMicrophoneEQResponse>


    /**
     * Emits band info. setMixAmpProMicrophoneEQ writes a gain list with its count.
     */
    fun getMixAmpProMicrophoneEQBandInfo(qualifier: RequestParams.() -> Unit = {}): Single<MixAmpProMicrophoneEQBandInfoResponse>


    /**
     * Emits a response object. setMixAmpProMicrophoneHighPassFilter writes an Int frequency.
     */
    fun getMixAmpProMicrophoneHighPassFilter(qualifier: RequestParams.() -> Unit = {}): Single<MixAmpProMicrophoneHighPassFilterResponse>


    /**
     * Input state and output state come back as different types,
     * MixAmpProRoutingInputStateResponse and GetInputOutputState.
     */
    @Suppress("MagicNumber")
    fun getMixAmpProRoutingInputState(qualifier: RequestParams.() -> Unit = {}): Single<MixAmpProRoutingInputStateResponse>

    @Suppress("MagicNumber")
    fun getMixAmpProRoutingOutputState(qualifier: RequestParams.() -> Unit = {}): Single<GetInputOutputState>


    /**
     * Emits an Int mix balance.
     */
    fun getMixAmpProMixBalance(qualifier: RequestParams.() -> Unit = {}): Single<Int>


    /**
     * Emits a MixAmpProModeSwitchResponse object.
     */
    fun getMixAmpProModeSwitch(qualifier: RequestParams.() -> Unit = {}): Single<MixAmpProModeSwitchResponse>


    /**
     * Emits the active EQ profile as an Int. setMixAmpProActiveEQProfile writes an id with an
     * isActive flag and emits an Int.
     */
    fun getMixAmpProActiveEQProfile( qualifier: RequestParams.() -> Unit = {}): Single<Int>

    fun getMixAmpProEQProfileList(qualifier: RequestParams.() -> Unit = {}): Single<List<Int>>

    /**
     * Reads one profile as EQInfo, the type setMixAmpProCustomEQProfileDetails accepts.
     */
    fun getMixAmpProEQProfile(equalizerProfileId:Int, qualifier: RequestParams.() -> Unit = {}): Single<EQInfo>



    /**
     * Emits a response object. setMixAmpProActiveEQSlot writes a plain Int slot.
     */
    fun getMixAmpProActiveEQSlot(qualifier: RequestParams.() -> Unit = {}): Single<MixAmpProGetActiveEQSlotsResponse>

    /**
     * inputListCount is passed beside inputListGet. For two inputs, pass 2 so that it equals
     * inputListGet.size.
     */
    fun mixAmpProSetMixerSettings(
        outputIndex: Int,
        outputGain: Int,
        outputMuteState: Int,
        inputListCount: Int,
        inputListGet: List<MixAmpProGetMixerSettingInputInfo>, qualifier: RequestParams.() -> Unit = {}): Completable

    /**
     * Takes an Int selector and emits MixAmpProGetMixerSettingsInfo.
     */
    fun mixAmpProGetMixerSettings(requestedInputGain: Int, qualifier: RequestParams.() -> Unit = {}): Single<MixAmpProGetMixerSettingsInfo>

    fun getSonificationSet(qualifier: RequestParams.() -> Unit = {}): Single<GetSonification>

    /**
     * Authentication related
     */
    fun setAuthentication(
        authenticationItem: WifiAuthenticationItem,
        value: String,
        block: RequestParams.() -> Unit = {}
    ): Completable

    /**
     * The three times are separate Int arguments in the fixed order sleep, idle, deep sleep.
     */
    fun setAutoSleepTimer(
        device: ICPPDevice,
        sleepTime: Int,
        idleTime: Int,
        deepSleepTime: Int,
        block: RequestParams.() -> Unit = {}
    ): Completable

    /**
     * Emits an Int after writing sidetone and noise gate for a boom profile.
     */
    fun setBoomProfileDetails(inputId: Int,
                              sideToneValue: Int,
                              noiseGateValue: Int,
                              isBoomMicConnected: Boolean,
                              block: RequestParams.() -> Unit = {}): Single<Int>

    /**
     * Takes two separate ByteArray ids, one for the controller and one for the current host.
     */
    fun setControlMultiHost(
        controllerId: ByteArray,
        currentId: ByteArray,
        block: RequestParams.() -> Unit = {}
    ): Completable

    /**
     * Apart from widthQ, all arguments are Int, so swapping threshold and frequency still
     * compiles. Named arguments such as threshold = -20 guard the order.
     */
    fun setDeesserParameters(
        threshold: Int,
        frequency: Int,
        widthQ: Double,
        attack: Int,
        release: Int,
        maxAttenuation: Int,
        block: RequestParams.() -> Unit = {}
    ): Completable

    /**
     * Writes the Int state read by getDeesserState.
     */
    fun setDeesserState(deesserState: Int, block: RequestParams.() -> Unit = {}): Completable

    /**
     * Same shape as setDeesserParameters, except widthQ is a Float here.
     */
    fun setDepopperParameters(
        threshold: Int,
        frequency: Int,
        widthQ: Float,
        attack: Int,
        release: Int,
        maxAttenuation: Int,
        block: RequestParams.() -> Unit = {}
    ): Completable

    /**
     * Writes the Int state read by getDepopperState. The parameter keeps the name deesserState.
     */
    fun setDepopperState(deesserState: Int, block: RequestParams.() -> Unit = {}): Completable

    /**
     * Takes no arguments beyond the lambda.
     */
    fun setDeviceDiscoverable(block: RequestParams.() -> Unit = {}): Completable

    /**
     * blockStatus and memberOrHostId are both Int. Named arguments keep them apart.
     */
    fun setDiscoveredBlockedMembers(
        blockStatus: Int,
        memberOrHostId: Int,
        block: RequestParams.() -> Unit = {}
    ): Completable

    /**
     * Writes the Boolean read by getDoNotDisturbMode.
     */
    fun setDoNotDisturbMode(on: Boolean, block: RequestParams.() -> Unit = {}): Completable

    /**
     * Renames the dongle at the index that getDongleName reads.
     */
    fun setDongleName(
        index: Int,
        dongleName: String,
        block: RequestParams.() -> Unit = {}
    ): Completable

    /**
     * Takes a single Int value.
     */
    fun setDongleSwitchConnection(value: Int, block: RequestParams.() -> Unit = {}): Completable

    /**
     * Writes EQInfo, the type getEQ emits.
     */
    fun setEQ(eqInfo: EQInfo, block: RequestParams.() -> Unit = {}): Completable

    /**
     * The five bank values are fixed positional Ints, so the number of banks cannot vary per call.
     * Emits an Int.
     */
    fun setEQBankDetails(bankNumber: Int,
                         bank1: Int,
                         bank2: Int,
                         bank3: Int,
                         bank4: Int,
                         bank5: Int,
                         profileName: String,
                         block: RequestParams.() -> Unit = {}): Single<Int>

    /**
     * count travels with name. For "Flat", a matching count is 4.
     */
    fun setEQFriendlyName(
        instance: Int,
        eqIndex: Int,
        count: Int,
        name: String,
        block: RequestParams.() -> Unit = {}
    ): Completable

    /**
     * Writes the UUID as raw bytes, while getEQUUIDiLogiVoiceEq reads it back as an EQUUID object.
     */
    fun setEQUUIDLogiVoiceEQ(
        instance: Int,
        eqIndex: Int,
        uuid: ByteArray,
        block: RequestParams.() -> Unit = {}
    ): Completable

    /**
     * Same byte-array form as the LogiVoice UUID setter, for the advanced-para set.
     */
    fun setEQUUIDiAdvancePara(
        instance: Int,
        eqIndex: Int,
        uuid: ByteArray,
        block: RequestParams.() -> Unit = {}
    ): Completable

    /**
     * Takes a FarFiledStateFlags value, while getFarFieldState reads back an Int.
     */
    fun setFarFieldState(state: FarFiledStateFlags, block: RequestParams.() -> Unit = {}): Completable

    /**
     * Writes an Int profile id. setHeadsetActiveProfileUUID selects by raw UUID bytes instead.
     */
    fun setHeadsetActiveProfile(profileId: Int, block: RequestParams.() -> Unit = {}): Completable

    fun setHeadsetActiveProfileUUID(uuid: ByteArray, block: RequestParams.() -> Unit = {}): Completable

    /**
     * Writes HeadsetEQInfo, the type getHeadsetEQ emits.
     */
    fun setHeadsetEQ(eqInfo: HeadsetEQInfo, block: RequestParams.() -> Unit = {}): Completable

    /**
     * Writes the Int read by getHeadsetMixBalance.
     */
    fun setHeadsetMixBalance(mixValue: Int, block: RequestParams.() -> Unit = {}): Completable

    /**
     * The noise gate is written per microphoneProfile.
     */
    fun setHeadsetNoiseGate(
        microphoneProfile: Int,
        noiseGateValue: Int,
        block: RequestParams.() -> Unit = {}
    ): Completable

    /**
     * Writes the Int read by getHeadsetToneEnabledState.
     */
    fun setHeadsetToneEnabledState(
        toneState: Int,
        block: RequestParams.() -> Unit = {}
    ): Completable

    /**
     * Takes only the cut-off frequency as an Int.
     */
    fun setHighPassFilterParameters(cutOffFrequency: Int, block: RequestParams.() -> Unit = {}): Completable

    /**
     * Writes the Int state read by getHighPassFilterState.
     */
    fun setHighPassFilterState(highPassFilterState: Int, block: RequestParams.() -> Unit = {}): Completable

    /**
     * Emits an Int after setting one input's level under an output.
     */
    fun setInputVolumeLevel(
        outputId: Int,
        inputId: Int,
        volumeLevel: Int,
        block: RequestParams.() -> Unit = {}
    ): Single<Int>

    /**
     * Same shape as setBoomProfileDetails, for the internal profile.
     */
    fun setInternalProfileDetails(inputId: Int,
                                  sideToneValue: Int,
                                  noiseGateValue: Int,
                                  isBoomMicConnected: Boolean,
                                  block: RequestParams.() -> Unit = {}): Single<Int>
    /**
     * Takes an Int lock state.
     */
    fun setLockChainState(lockState: Int, block: RequestParams.() -> Unit = {}): Completable

    /**
     * Writes the active EQ read by getLogiVoiceActiveEQ.
     */
    fun setLogiVoiceActiveEQ(
        instance: Int,
        eqIndex: Int,
        block: RequestParams.() -> Unit = {}
    ): Completable

    /**
     * Same shape as setAdvancedParaCustomEQ, for the LogiVoice set.
     */
    fun setLogiVoiceAdvancedParaCustomEQ(
        instance: Int,
        eqIndex: Int,
        preEqGain: Int,
        customEQList: List<CustomEQ>,
        block: RequestParams.() -> Unit = {}
    ): Completable

    /**
     * count travels with name, as in setEQFriendlyName.
     */
    fun setLogiVoiceEQFriendlyName(
        instance: Int,
        eqIndex: Int,
        count: Int,
        name: String,
        block: RequestParams.() -> Unit = {}
    ): Completable

    /**
     * Writes the Int read by getMemberMuteState for the same daisyChainId.
     */
    fun setMemberMuteState(
        daisyChainId: Int,
        muteState: Int,
        block: RequestParams.() -> Unit = {}
    ): Completable
    /**
     * Takes a Boolean, while getMicBoomControlStatus reads back an Int.
     */
    fun setMicBoomControl(
        isEnable: Boolean,
        block: RequestParams.() -> Unit = {}
    ): Completable

    /**
     * Writes gain as a plain Int, while the reads return MicGainValue and MicGainInfo objects.
     */
    fun setMicGain(microphoneGain: Int, block: RequestParams.() -> Unit = {}): Completable

    /**
     * Writes the Boolean read by getMicMuteStatus.
     */
    fun setMicMuteStatus(on: Boolean, block: RequestParams.() -> Unit = {}): Completable

    /**
     * Takes isPhantomPowerOn here, unlike the boom and internal setters, which take
     * isBoomMicConnected.
     */
    fun setMicrophoneInputDetails(inputId: Int,
                                  sideToneValue: Int,
                                  noiseGateValue: Int,
                                  isPhantomPowerOn: Boolean,
                                  block: RequestParams.() -> Unit = {}): Single<Int>

    /**
     * Writes a whole MixAmpMixer under a source and emits an Int. setMixAmpMixerVolume changes
     * only the volume.
     */
    fun setMixAmpMixer(
        mixerSourceId: Int,
        mixAmpMixer: MixAmpMixer,
        block: RequestParams.() -> Unit = {}
    ): Single<Int>

    fun setMixAmpMixerVolume(
        mixerSourceId: Int,
        mixerId: Int,
        volume: Int,
        block: RequestParams.() -> Unit = {}
    ): Single<Int>

    /**
     * Emits an Int after setting a MixAmpPro EQ profile's active flag.
     */
    fun setMixAmpProActiveEQProfile(
        eqProfileId: Int,
        isActive: Boolean,
        block: RequestParams.() -> Unit = {}
    ): Single<Int>

    /**
     * Writes a plain Int slot.
     */
    fun setMixAmpProActiveEQSlot(slot: Int, block: RequestParams.() -> Unit = {}): Completable

    /**
     * Writes the lock state read by getMixAmpProBLEWhitelistLock.
     */
    fun setMixAmpProBLEWhitelistLock(lockState: Int, block: RequestParams.() -> Unit = {}): Completable

    /**
     * Writes the brightness read by getMixAmpProBrightness.
     */
    fun setMixAmpProBrightness(brightness: Int, block: RequestParams.() -> Unit = {}): Completable

    /**
     * Takes EQInfo, the same type getMixAmpProEQProfile emits.
     */
    fun setMixAmpProCustomEQProfileDetails(eqInfo: EQInfo, block: RequestParams.() -> Unit = {}): Completable

    /**
     * Four Int states are passed positionally. Named arguments such as wifiState = 1 guard their
     * order.
     */
    fun setMixAmpProDaisyChainDeviceSettings(
        remoteManagementState: Int,
        autoConnectedState: Int,
        gameSoundState: Int,
        wifiState: Int,
        block: RequestParams.() -> Unit = {}
    ): Completable

    /**
     * count should match identifiers.size. For listOf(3, 7), pass 2.
     */
    fun setMixAmpProEQSlots(
        count: Int,
        identifiers: List<Int>,
        block: RequestParams.() -> Unit = {}
    ): Completable

    /**
     * Writes the Int read by getMixAmpProIBTEnable.
     */
    fun setMixAmpProIBTEnable(enabledState: Int, block: RequestParams.() -> Unit = {}): Completable

    /**
     * Emits an Int after writing sidetone and noise gate, with no input id.
     */
    fun setMixAmpProMicrophoneDetails(
        sideToneValue: Int,
        noiseGateValue: Int,
        block: RequestParams.() -> Unit = {}
    ): Single<Int>

    /**
     * gainBandCount travels with gainList, so three gains pair with a count of 3.
     */
    fun setMixAmpProMicrophoneEQ(
        gainBandCount: Int,
        gainList: List<Int>,
        block: RequestParams.() -> Unit = {}
    ): Completable

    /**
     * Takes the frequency as an Int.
     */
    fun setMixAmpProMicrophoneHighPassFilter(currentFrequency: Int, block: RequestParams.() -> Unit = {}): Completable

    /**
     * Writes the Int read by getMixAmpProMicrophoneNoiseGate.
     */
    fun setMixAmpProMicrophoneNoiseGate(noiseGateValue: Int, block: RequestParams.() -> Unit = {}): Completable

    /**
     * MixAmpPro counterpart of setMixAmpMixer, with the same argument and result types.
     */
    fun setMixAmpProMixer(
        mixerSourceId: Int,
        mixAmpMixer: MixAmpMixer,
        block: RequestParams.() -> Unit = {}
    ): Single<Int>

    fun setMixAmpProMixerVolume(
        mixerSourceId: Int,
        mixerId: Int,
        volume: Int,
        block: RequestParams.() -> Unit = {}
    ): Single<Int>

    /**
     * Emits an Int after toggling a module by moduleId.
     */
    fun setModuleActive(
        moduleId: Int,
        active: Boolean,
        block: RequestParams.() -> Unit = {}
    ): Single<Int>

    /**
     * Takes the chain password as a String with no length argument.
     */
    fun setNewChainManagementHost(
        memberOrHostId: Int,
        chainPassword: String,
        block: RequestParams.() -> Unit = {}
    ): Completable

    /**
     * Same per-source arguments as the output-keyed setAudioMixData, but without a mixIndex.
     */
    fun setNewMixProfile(
        outputId: Int,
        mixId: Int,
        sourceAName: String,
        sourceBName: String,
        sourceAVolumeLevel: Int,
        sourceBVolumeLevel: Int,
        sourceAType: Int,
        sourceBType: Int,
        block: RequestParams.() -> Unit = {}
    ): Single<Int>

    /**
     * Writes the Int read by getNoiseExposure.
     */
    fun setNoiseExposure(value: Int, block: RequestParams.() -> Unit = {}): Completable

    /**
     * Writes the Int read by getNoiseGain.
     */
    fun setNoiseGain(gain: Int, block: RequestParams.() -> Unit = {}): Completable

    /**
     * All five arguments are Int. Named arguments such as holdTime = 50 keep them from being
     * swapped silently.
     */
    fun setNoiseGateParameters(
        threshold: Int,
        attenuation: Int,
        attack: Int,
        holdTime: Int,
        release: Int,
        block: RequestParams.() -> Unit = {}
    ): Completable

    /**
     * Writes the Int state read by getNoiseGateState.
     */
    fun setNoiseGateState(noiseGateState: Int, block: RequestParams.() -> Unit = {}): Completable

    /**
     * Writes the Int read by getNoiseReduction.
     */
    fun setNoiseReduction(value: Int, block: RequestParams.() -> Unit = {}): Completable

    /**
     * All four arguments are Int. Named arguments guard the order.
     */
    fun setNoiseReductionParameters(
        sensitivity: Int,
        release: Int,
        bias: Int,
        maxAttenuation: Int,
        block: RequestParams.() -> Unit = {}
    ): Completable

    /**
     * Writes the Int state read by getNoiseReductionState.
     */
    fun setNoiseReductionState(nrState: Int, block: RequestParams.() -> Unit = {}): Completable

    /**
     * Takes an OTAInstallMode value.
     */
    fun setOTAInstallMode(mode: OTAInstallMode, block: RequestParams.() -> Unit = {}): Completable
    /**
     * Takes the host name as a String.
     */
    fun setOTAServerHostname(
        host: String,
        block: RequestParams.() -> Unit = {}
    ): Completable

    /**
     * Emits an Int after setting one output's level.
     */
    fun setOutputVolumeLevel(
        outputId: Int,
        volumeLevel: Int,
        block: RequestParams.() -> Unit = {}
    ): Single<Int>

    /**
     * Emits an Int after writing the Boolean read by getPhantomPowerStatus.
     */
    fun setPhantomPower(
        inputId: Int,
        isPhantomPowerOn: Boolean,
        block: RequestParams.() -> Unit = {}
    ): Single<Int>

    /**
     * Takes an Int mode.
     */
    fun setPreemptOnboardSwitching(
        mode: Int,
        block: RequestParams.() -> Unit = {}
    ): Completable

    /**
     * Emits an Int after moving one input to a position under an output.
     */
    fun setPositionForInputs(
        outputId: Int,
        inputId: Int,
        position: Int,
        block: RequestParams.() -> Unit = {}
    ): Single<Int>

    /**
     * Emits an Int after moving an output to a position.
     */
    fun setPositionForOutputs(
        outputId: Int,
        position: Int,
        block: RequestParams.() -> Unit = {}
    ): Single<Int>

    /**
     * Writes an Int, while getPowerModeControl reads back LowPowerModeControlInfo.
     */
    fun setPowerModeControl(standByMode: Int, block: RequestParams.() -> Unit = {}): Completable

    /**
     * Takes only a name, with no profile id. updateProfileName names a profile explicitly.
     */
    fun setProfileName(name: String, block: RequestParams.() -> Unit = {}): Completable

    /**
     * Writes an Int hostType, while the read returns QuickControlTransmitterInfo.
     */
    fun setQuickControlTransmitterData(
        hostType: Int,
        block: RequestParams.() -> Unit = {}
    ): Completable

    /**
     * The effect data is passed as a String along with an Int effect id.
     */
    fun setRGBClusterEffect(
        clusterIndex: Int,
        effectId: Int,
        effectData: String,
        block: RequestParams.() -> Unit = {}
    ): Completable

    /**
     * Takes an ICPPDevice argument besides the receiver. The level is an Int, so the Long sidetone
     * constants need .toInt() here.
     */
    fun setSideToneLevel(
        device: ICPPDevice,
        microphoneProfile: Int,
        sideToneLevel: Int,
        block: RequestParams.() -> Unit = {}
    ): Completable

    /**
     * Writes a Boolean, while getSmartEQState reads back SmartEQInfo.
     */
    fun setSmartEQState(enabled: Boolean, block: RequestParams.() -> Unit = {}): Completable

    /**
     * Takes an Int sound value.
     */
    fun setSonificationSet(soundValue: Int, block: RequestParams.() -> Unit = {}): Completable
    /**
     * Takes an Int weight.
     */
    fun setStereoBalance(
        weight: Int,
        block: RequestParams.() -> Unit = {}
    ): Completable

    /**
     * Takes a WakeWordLanguage, while getTriggerWordLanguage reads back an Int.
     */
    fun setTriggerWordLanguage(language: WakeWordLanguage, block: RequestParams.() -> Unit = {}): Completable

    /**
     * Takes a VoiceAssistantMode, while getVoiceAssistantMode reads back an Int.
     */
    fun setVoiceAssistantMode(mode: VoiceAssistantMode, block: RequestParams.() -> Unit = {}): Completable

    /**
     * Takes a Boolean flag.
     */
    fun setVoiceCommandListen(
        enableMuteFlag: Boolean,
        block: RequestParams.() -> Unit = {}
    ): Completable

    /**
     * All six arguments are Int, and postGain comes before preGain. Named arguments such as
     * preGain = 3 keep the two from being swapped silently.
     */
    fun setVoiceCompressorParameters(
        threshold: Int,
        attack: Int,
        release: Int,
        postGain: Int,
        preGain: Int,
        ratio: Int,
        block: RequestParams.() -> Unit = {}
    ): Completable

    /**
     * Writes the Int state read by getVoiceCompressorState.
     */
    fun setVoiceCompressorState(state: Int, block: RequestParams.() -> Unit = {}): Completable

    /**
     * Writes the Boolean read by getVoiceNotificationStatus.
     */
    fun setVoiceNotificationStatus(on: Boolean, block: RequestParams.() -> Unit = {}): Completable

    /**
     * Takes WASPGroupAudioMode, which is not the WASPAudioMode type getWaspAudioMode emits.
     */
    fun setWaspAudioMode(
        mode: WASPGroupAudioMode,
        channel: WASPAudioChannel,
        balance: Int,
        block: RequestParams.() -> Unit = {}
    ): Completable

    /**
     * Three Boolean flags come in a row. Named arguments such as enableSticky = true prevent
     * silent reordering.
     */
    fun setWaspGroupOptions(
        enableSmartPower: Boolean,
        enableSticky: Boolean,
        enablePromiscuous: Boolean,
        audioSwitch: WASPAudioSwitch,
        block: RequestParams.() -> Unit = {}
    ): Completable

    /**
     * channel, latency and repeat are Ints, and quality is a WASPAudioQuality.
     */
    fun setWaspWifiSettings(
        channel: Int,
        latency: Int,
        quality: WASPAudioQuality,
        repeat: Int,
        block: RequestParams.() -> Unit = {}
    ): Completable

    /**
     * Takes a plain Int region, while getWiFiRegion reads by index.
     */
    fun setWiFiRegion(region: Int, block: RequestParams.() -> Unit = {}): Completable

    /**
     * Takes an Int channel position. stopBroadcast ends the broadcast.
     */
    fun startBroadcast(
        channelPos: Int,
        block: RequestParams.() -> Unit = {}
    ): Completable

    /**
     * startMicRecord and stopMicRecord are separate Completables. startMicRecordPlayback adds a
     * loopCount.
     */
    fun startMicRecord(block: RequestParams.() -> Unit = {}): Completable
    fun startMicRecordPlayback(
        loopCount: Int,
        block: RequestParams.() -> Unit = {}
    ): Completable

    /**
     * Takes no arguments beyond the lambda.
     */
    fun startOTA(block: RequestParams.() -> Unit = {}): Completable
    /**
     * Takes a BroadcasterInfo, such as one emitted by getBroadcasterInfo, plus a channel position.
     */
    fun startReceiver(
        info: BroadcasterInfo,
        channelPosition: Int,
        block: RequestParams.() -> Unit = {}
    ): Completable

    /**
     * Paired with stopVoiceAssistantSession.
     */
    fun startVoiceAssistantSession(block: RequestParams.() -> Unit = {}): Completable

    /**
     * Emits an Int when scanning starts. stopWifiScan ends the scan.
     */
    fun startWiFiScanning(block: RequestParams.() -> Unit = {}): Single<Int>

    /**
     * stopBroadcast, stopMicRecord, stopMicRecordPlayback and stopReceiver complete with no
     * payload.
     */
    fun stopBroadcast(block: RequestParams.() -> Unit = {}): Completable
    fun stopMicRecord(block: RequestParams.() -> Unit = {}): Completable
    fun stopMicRecordPlayback(block: RequestParams.() -> Unit = {}): Completable
    fun stopReceiver(block: RequestParams.() -> Unit = {}): Completable
    fun stopVoiceAssistantSession(
        block: RequestParams.() -> Unit = {}
    ): Completable

    fun stopWifiScan(block: RequestParams.() -> Unit = {}): Completable
    /**
     * Takes no arguments beyond the lambda.
     */
    fun triggerVoiceCommand(block: RequestParams.() -> Unit = {}): Completable
    /**
     * Emits an Int after renaming the profile with the given id.
     */
    fun updateProfileName(
        profileId: Int,
        newName: String,
        block: RequestParams.() -> Unit = {}
    ): Single<Int>

    /**
     * Emits an Int, as installHeadsetDFU does.
     */
    fun verifyHeadsetDFU(block: RequestParams.() -> Unit = {}): Single<Int>



    /**
     * A getter with a body, so implementers inherit CPP as their group type without writing it. It
     * is computed on each access.
     */
    override val type: DeviceGroupType
        get() = DeviceGroupType.CPP

    // Common device commands are handed up to the shared Device defaults.
    override fun setName(name: String, block: RequestParams.() -> Unit) = super.setName(name, block)
    /**
     * Calls Device's own body through super. Kotlin allows a super call only to a member that has
     * a body, so Device must supply one. Defaults such as the block value are inherited from
     * Device, because an override cannot restate them.
     */
    override fun triggerBTConnection(mac: MAC, connect: Boolean, block: RequestParams.() -> Unit) =
        super.triggerBTConnection(mac, connect, block)

    /**
     * Each of these one-line overrides forwards its arguments unchanged to the Device body of the
     * same name.
     */
    override fun setBLEState(enabled: Boolean, block: RequestParams.() -> Unit) = super.setBLEState(enabled, block)
    override fun setLanguage(language: Language, block: RequestParams.() -> Unit) =
        super.setLanguage(language, block)

    /**
     * setVolume, setVolumeMuteStatus and setVolumeBLE all forward an Int to Device.
     * VOLUME_LEVEL_MAX is not applied in this interface's own code.
     */
    override fun setVolume(volume: Int, block: RequestParams.() -> Unit) = super.setVolume(volume, block)
    override fun setVolumeMuteStatus(volume: Int, block: RequestParams.() -> Unit) =
        super.setVolumeMuteStatus(volume, block)

    override fun setVolumeBLE(volume: Int, block: RequestParams.() -> Unit) = super.setVolumeBLE(volume, block)
    override fun setEnableSounds(enabled: Boolean, block: RequestParams.() -> Unit) = super.setEnableSounds(enabled, block)
    /**
     * Forwards an EQSetting and EQProfile pair. setCustomEQ below forwards only an EQProfile.
     */
    override fun setEQSetting(eqSetting: EQSetting, eqProfile: EQProfile, block: RequestParams.() -> Unit) =
        super.setEQSetting(eqSetting, eqProfile, block)

    override fun setCustomEQ(value: EQProfile, block: RequestParams.() -> Unit) = super.setCustomEQ(value, block)
    /**
     * Forwards an AVRCPCommand with a target MAC unchanged to Device.
     */
    override fun sendAVRCPCommand(command: AVRCPCommand, address: MAC, block: RequestParams.() -> Unit) =
        super.sendAVRCPCommand(command, address, block)
}

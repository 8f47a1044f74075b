package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.Device
import com.garnelix.ue.centurion.cpp.devicedata.AudioMode
import com.garnelix.ue.centurion.cpp.devicedata.ChannelSource
import com.garnelix.ue.centurion.cpp.devicedata.ConnectionStatus
import com.garnelix.ue.centurion.cpp.devicedata.EQInfo
import com.garnelix.ue.centurion.cpp.devicedata.FileHeaderInfo
import com.garnelix.ue.centurion.cpp.devicedata.HeadsetGetSidetoneLevelSettings
import com.garnelix.ue.centurion.cpp.devicedata.HeadsetMicrophoneInfo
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
import com.garnelix.ue.centurion.eq.CustomEQ
import com.garnelix.ue.centurion.lightsync.GetRGBInfo
import com.garnelix.ue.centurion.messaging.RequestParams
import com.garnelix.ue.centurion.microphone.MicMixerInputInfo
import com.garnelix.ue.centurion.microphone.Microphone
import com.garnelix.ue.centurion.microphone.MicrophoneProfileDetails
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
import com.garnelix.ue.centurion.utils.MAC
import com.garnelix.ue.centurion.video.Video
import com.garnelix.ue.centurion.volume.VolumeInfoBLE

import io.reactivex.Completable
import io.reactivex.Single

import java.nio.ByteBuffer
import java.util.ArrayList
import java.util.Date

/**
 * Requests take a RequestParams receiver lambda that configures each call. Calls return Single
 * when the device answers with a value and Completable when only success or failure is reported. A
 * few EQ, whitelist and volume calls instead return ICPPCallback and take a funcId in place of the
 * lambda.
 */
interface ICPPDevice : Device {

    override val type: DeviceGroupType

    fun isFeatureSupported(featureID: Int): Boolean

    fun isBoomMicConnected(inputId: Int, qualifier: RequestParams.() -> Unit): Single<Boolean>

    fun getPhantomPowerStatus(inputId: Int, qualifier: RequestParams.() -> Unit): Single<Boolean>

    fun getMicrophoneInputDetails(inputId: Int, qualifier: RequestParams.() -> Unit): Single<Microphone>

    fun getMicrophoneInputList(qualifier: RequestParams.() -> Unit): Single<List<Int>>

    fun getQuickControlTransmitterData(qualifier: RequestParams.() -> Unit): Single<QuickControlTransmitterInfo>

    fun getPreviousConnectedDevices(value: Int, qualifier: RequestParams.() -> Unit): Single<List<String>>

    fun getPowerState(qualifier: RequestParams.() -> Unit): Single<Boolean>


    fun getPowerModeControl(qualifier: RequestParams.() -> Unit): Single<LowPowerModeControlInfo>

    /**
     * A device is passed in addition to the receiver, so the two can differ.
     */
    fun getRBGInfo(device: ICPPDevice, qualifier: RequestParams.() -> Unit): Single<GetRGBInfo>

    fun getRGBClusterEffect(clusterIndex: Int, qualifier: RequestParams.() -> Unit): Single<RGBClusterEffectData>

    fun getWhitelistName(uuid: String,
                         qualifier: RequestParams.() -> Unit): Single<String>
    @Suppress("MagicNumber")
    fun getWiFiRegion(index: Int, qualifier: RequestParams.() -> Unit): Single<WiFiRegionInfo>

    fun getTriggerWordLanguage(qualifier: RequestParams.() -> Unit): Single<Int>

    fun getReceiverStatus(qualifier: RequestParams.() -> Unit): Single<ReceiverStatus>

    fun resetHeadsetActiveProfileSettings(checksum: Int, qualifier: RequestParams.() -> Unit)
        : Completable

    fun getSmartEQState(qualifier: RequestParams.() -> Unit): Single<SmartEQInfo>

    fun getMicTestState(qualifier: RequestParams.() -> Unit): Single<MicTestCurrentStateInfo>

    fun getOnboardSonificationInfo(qualifier: RequestParams.() -> Unit): Single<SonificationInfo>

    fun setANCStatus(on: Boolean, qualifier: RequestParams.() -> Unit): Completable

    fun getOutputsList(qualifier: RequestParams.() -> Unit): Single<List<Int>>

    fun getNumberOfAudioMixes(qualifier: RequestParams.() -> Unit): Single<Int>

    fun getProtocolVersion(qualifier: RequestParams.() -> Unit): Single<ProtocolInfo>

    /**
     * This parameter is named required rather than qualifier but has the same RequestParams
     * receiver type. Callers that name the argument must use this spelling.
     */
    @Suppress("MagicNumber")
    fun setTriggerWordLanguage(language: Int, required: RequestParams.() -> Unit): Completable

    fun setActiveSource(source: ChannelSource, required: RequestParams.() -> Unit): Completable

    /**
     * Returns a concrete ArrayList, not a read-only List, so the result can be modified by whoever
     * receives it.
     */
    fun getSourceInfo(qualifier: RequestParams.() -> Unit): Single<ArrayList<GetSourceInfoResponse>>

    fun getSourceStatus(qualifier: RequestParams.() -> Unit): Single<SourceSelectResponse>

    fun getOutputData(outputId: Int, qualifier: RequestParams.() -> Unit): Single<RoutingOutput>

    fun getMixerSourceMixAmpMixerList(mixerSourceId: Int, qualifier: RequestParams.() -> Unit)
        : Single<List<Int>>

    fun getMixerSourceMixAmpProMixerList(mixerSourceId: Int, qualifier: RequestParams.() -> Unit)
        : Single<List<Int>>


    fun getPairedDongleCount(qualifier: RequestParams.() -> Unit): Single<Int>

    fun getSubmodulesInfo(qualifier: RequestParams.() -> Unit): Single<SubmoduleInfo>

    fun getModulesList(qualifier: RequestParams.() -> Unit): Single<List<com.garnelix.ue.centurion.modules.Module>>
    /**
     * The return type uses the fully qualified Module name because it is not among the imports.
     */
    fun getModuleData(moduleId: Int, qualifier: RequestParams.() -> Unit)
        : Single<com.garnelix.ue.centurion.modules.Module>

    fun getNoiseExposure(qualifier: RequestParams.() -> Unit): Single<Int>

    fun getProfileName(profileIndex: Int, qualifier: RequestParams.() -> Unit): Single<String>

    fun getProfileList(qualifier: RequestParams.() -> Unit): Single<List<Int>>

    fun getProfileData(profileId: Int, qualifier: RequestParams.() -> Unit): Single<Profile>

    fun getStatus(qualifier: RequestParams.() -> Unit): Single<ConnectionStatus>

    fun getVoiceAssistantMode(qualifier: RequestParams.() -> Unit): Single<Int>

    /**
     * Arguments run mixId then outputId, the reverse of getMixLevel below. setMixLevel also takes
     * mixId first, so swapping them at a call site still compiles when both are Int.
     */
    fun getActiveMixIndex(mixId: Int, outputId: Int, qualifier: RequestParams.() -> Unit)
        : Single<Int>

    /**
     * Arguments run outputId then mixId, unlike getActiveMixIndex and setMixLevel.
     */
    fun getMixLevel(outputId: Int, mixId: Int, qualifier: RequestParams.() -> Unit): Single<Int>

    fun getMixProfilesList(outputId: Int, qualifier: RequestParams.() -> Unit): Single<List<Int>>

    fun getActiveAudioMixIndex(qualifier: RequestParams.() -> Unit): Single<Int>

    fun getVoiceNotificationStatus(qualifier: RequestParams.() -> Unit): Single<Boolean>

    fun logoutAVS(qualifier: RequestParams.() -> Unit): Completable

    fun getAudioMode(qualifier: RequestParams.() -> Unit): Single<Int>

    /**
     * A device is passed in addition to the receiver, and the result is a list of per-microphone
     * entries.
     */
    fun getSideToneLevel(device: ICPPDevice, qualifier: RequestParams.() -> Unit)
        : Single<List<HeadsetMicrophoneInfo>>

    fun getInfoSonificationSettings(qualifier: RequestParams.() -> Unit): Single<SonificationInfo>

    fun getWaspAudioMode(qualifier: RequestParams.() -> Unit): Single<WASPAudioMode>

    fun getWaspInfo(qualifier: RequestParams.() -> Unit): Single<WASPInfo>

    fun getWaspState(qualifier: RequestParams.() -> Unit): Single<WASPState>

    fun getWaspWifiSettings(qualifier: RequestParams.() -> Unit): Single<WASPWiFiSettings>

    /**
     * A device is passed in addition to the receiver.
     */
    fun getVolumeBLE(device: ICPPDevice, qualifier: RequestParams.() -> Unit)
        : Single<VolumeInfoBLE>

    fun getWaspGroupOptions(qualifier: RequestParams.() -> Unit): Single<WASPGroupOptions>

    fun leaveWaspGroup(target: MAC, qualifier: RequestParams.() -> Unit): Completable

    fun getVideoResolutionData(qualifier: RequestParams.() -> Unit): Single<Video>

    fun getSonificationInfo(qualifier: RequestParams.() -> Unit): Single<SonificationInfo>

    fun getNoiseGateState(qualifier: RequestParams.() -> Unit): Single<Int>

    fun getNoiseReductionState(qualifier: RequestParams.() -> Unit): Single<Int>

    fun getVoiceCompressorState(qualifier: RequestParams.() -> Unit): Single<Int>

    fun getNoiseGateInfo(qualifier: RequestParams.() -> Unit): Single<NoiseGateInfo>

    fun getNoiseReductionInfo(qualifier: RequestParams.() -> Unit): Single<NoiseReductionInfo>

    fun getVoiceCompressorInfo(qualifier: RequestParams.() -> Unit): Single<VoiceCompressorInfo>

    fun getNoiseGateParameters(qualifier: RequestParams.() -> Unit): Single<NoiseGateParameters>

    fun getNoiseReductionParameters(qualifier: RequestParams.() -> Unit)
        : Single<NoiseReductionParameters>

    fun getVoiceCompressorParameters(qualifier: RequestParams.() -> Unit)
        : Single<VoiceCompressorParameters>

    fun getNoiseGain(qualifier: RequestParams.() -> Unit): Single<Int>

    fun getNoiseGainSetting(qualifier: RequestParams.() -> Unit): Single<NoiseGainSetting>

    fun getNoiseReduction(qualifier: RequestParams.() -> Unit): Single<Int>

    fun getPrerequisites(qualifier: RequestParams.() -> Unit): Single<OTAPrerequistics>

    fun initiateOTACheck(qualifier: RequestParams.() -> Unit): Completable

    fun installOTA(qualifier: RequestParams.() -> Unit): Completable

    /**
     * currentTime is an Int while scheduledTime is a Date, so the two times are passed in
     * different forms.
     */
    fun setAlert(currentTime: Int, type: AlertType, alertID: String,
                 scheduledTime: Date, qualifier: RequestParams.() -> Unit): Completable

    @Suppress("MagicNumber")
    fun enforceMasterVolume(targetMaxVolume: Int, required: RequestParams.() -> Unit): Completable

    fun resetVolume(qualifier: RequestParams.() -> Unit): Completable

    /**
     * There are two setAudioMixData overloads, selected by parameter list. This one addresses a
     * mix by outputId, mixId and mixIndex and takes both source volumes.
     */
    fun setAudioMixData(outputId: Int, mixId: Int, mixIndex: Int,
                        sourceAName: String, sourceBName: String,
                        sourceAVolumeLevel: Int, sourceBVolumeLevel: Int,
                        sourceAType: Int, sourceBType: Int,
                        qualifier: RequestParams.() -> Unit
    ): Single<Int>

    /**
     * This second setAudioMixData overload addresses a mix by a single index and takes one
     * percentage for source 1 only.
     */
    fun setAudioMixData(mixIndexNumber: Int, sourceType1: Int, sourceName1: String,
                        sourceType2: Int, sourceName2: String, mixPercentageSource1: Int,
                        qualifier: RequestParams.() -> Unit): Single<Int>

    fun setAudioMixValue(mixIndex: Int, source1Percentage: Int,
                         qualifier: RequestParams.() -> Unit): Single<Int>

    fun setActiveMixIndex(outputId: Int, mixIndex: Int, qualifier: RequestParams.() -> Unit)
        : Single<Int>

    fun setActiveAudioMixIndex(mixIndexNumber: Int, qualifier: RequestParams.() -> Unit): Single<Int>

    fun getVideoFormat(qualifier: RequestParams.() -> Unit): Single<String>

    fun setProfileName(profileId: Int, profileName: String,
                       qualifier: RequestParams.() -> Unit): Completable

    fun setActiveProfile(profileId: Int, isActive: Boolean,
                         qualifier: RequestParams.() -> Unit): Single<Int>

    /**
     * The request builder here is named qualifiers, in the plural, which matters only for
     * named-argument calls.
     */
    fun setProfileData(profileId: Int, volume: Int, mixfader: Int,
                       currentMixProfile: Int, qualifiers: RequestParams.() -> Unit): Single<Int>

    fun setOperationMode(opMode: DeviceMode, qualifier: RequestParams.() -> Unit): Completable

    @Suppress("MagicNumber")
    fun setLowPowerModeTime(time: Int, qualifier: RequestParams.() -> Unit): Completable

    fun setPowerState(powerState: Boolean, qualifier: RequestParams.() -> Unit): Completable

    fun setSideToneLevel(index: Int, level: Int, qualifier: RequestParams.() -> Unit): Completable

    fun setSpanishAccent(isAmericanSpanish: Int, required: RequestParams.() -> Unit): Completable

    @Suppress("MagicNumber")
    fun enableVoiceNotification(enable: Int, qualifier: RequestParams.() -> Unit): Completable

    fun setVolumeBLE(index: Int, volume: Int, qualifier: RequestParams.() -> Unit): Completable

    fun setActiveSourceSelect(index: Int, qualifier: RequestParams.() -> Unit): Completable

    fun setWaspAudioMode(waspAudioMode: WASPAudioMode, qualifier: RequestParams.() -> Unit)
        : Completable

    fun setAuthorizationToken(accessToken: String, refreshToken: String,
                              qualifier: RequestParams.() -> Unit): Completable

    fun setWaspVolume(macId: MAC, volume: Int, qualifier: RequestParams.() -> Unit): Completable

    fun restWaspVolume(qualifier: RequestParams.() -> Unit): Completable

    fun setAudioMode(audioMode: AudioMode.Mode, qualifier: RequestParams.() -> Unit): Completable

    fun setSRBCoefficients(command: Int, srbPtr: ByteArray, qualifier: RequestParams.() -> Unit)
        : Completable

    fun setVoiceCompressorParameters(command: Int, threshold: Short,
                                     ratio: Short, attackTime: Short, releaseTime: Short, makeUpGain: Short,
                                     qualifier: RequestParams.() -> Unit): Completable

    /**
     * outputId has a default of 0 but mixLevel after it does not. Positional calls must therefore
     * pass outputId, and only named arguments can skip it, e.g. setMixLevel(mixId = 2, mixLevel =
     * 50) { }. Implementations inherit this default and may not declare their own.
     */
    @Suppress("MagicNumber")
    fun setMixLevel(mixId: Int, outputId: Int = 0, mixLevel: Int, qualifier: RequestParams.() -> Unit)
        : Single<Int>

    fun setFarEndMute(isMuted: Boolean, qualifier: RequestParams.() -> Unit): Completable

    fun debugResetCPPDevice(required: RequestParams.() -> Unit): Completable

    fun micRecordStateStandby(timeoutSeconds: Int, qualifier: RequestParams.() -> Unit): Completable

    fun micRecordResetState(qualifier: RequestParams.() -> Unit): Completable

    fun restartMicRecordPlayback(qualifier: RequestParams.() -> Unit): Completable

    fun setAdvanceVolume(index: Int, volume: Int,
                         qualifier: RequestParams.() -> Unit): Completable

    fun activateVideoOTA(activate: Int, required: RequestParams.() -> Unit): Completable

    fun setPeakVolume(eqNum: Int, enable: Int, qualifier: RequestParams.() -> Unit): Completable

    @Suppress("MagicNumber")
    fun setActiveEQ(instance: Int, eqIndex: Int, qualifier: RequestParams.() -> Unit)
        : Completable

    fun setActiveEQProfile(equalizerId: Int, equalizerProfileId: Int, profileId: Int,
                           isActive: Boolean, qualifier: RequestParams.() -> Unit): Single<Int>

    fun setPeakVolumeParams(frequencies: ByteArray, qualifier: RequestParams.() -> Unit)
        : Completable

    fun setNoiseDosimetryParams(noiseSafetyEnabled: Int,
                                noiseTriggerLimit: Int,
                                qualifier: RequestParams.() -> Unit): Completable

    fun setAVSLocale(localeId: AVSLocale, qualifier: RequestParams.() -> Unit): Completable

    fun setAVSID(clientID: String, qualifier: RequestParams.() -> Unit): Completable

    fun setAVSRefreshToken(refreshToken: String, qualifier: RequestParams.() -> Unit)
        : Completable

    fun setAdvancedParaCustomEQ(instance: Int, eqIndex: Int, preEqGain: Int,
                                customEQList: List<CustomEQ>,
                                qualifier: RequestParams.() -> Unit): Completable

    fun setAudioStreamData(streamToken: String, offset: Int,
                           qualifier: RequestParams.() -> Unit): Completable

    fun sendFileHeader(totalHeaderSize: Int, hdOffset: Int,
                       hdLength: Int, hdData: ByteArray,
                       qualifier: RequestParams.() -> Unit): Single<FileHeaderInfo>

    fun sendEOF(qualifier: RequestParams.() -> Unit): Single<Int>

    /**
     * taglist is an array of mutable lists, so the callee receives references it could change.
     */
    fun prepareHeadsetDFU(module: Int, device: ICPPDevice, taglist: Array<ArrayList<Int>>,
                          qualifier: RequestParams.() -> Unit): Single<HeadsetPrepareDFU>

    @Suppress("MagicNumber")
    fun justWriteHeadsetDFUFile(chunkData: ByteArray,
                                qualifier: RequestParams.() -> Unit): Completable

    fun installHeadsetDFU(qualifier: RequestParams.() -> Unit): Single<Int>

    fun setRBGInfo(redGreenOrColor: Int, blue: Int, qualifier: RequestParams.() -> Unit)
        : Completable

    fun requestMultiHostControl(hostId: ByteArray,
                                qualifier: RequestParams.() -> Unit): Completable

    fun setNoiseGateOperationMode(operationMode: Int,
                                  qualifier: RequestParams.() -> Unit): Completable

    fun getActiveEQ(qualifier: RequestParams.() -> Unit): Single<Int>


    /**
     * dataLenByte is a Byte, so the length it carries is limited to -128..127. data may be null,
     * which lets a command go out with no payload.
     */
    fun setPMPCommand(cmd: Int, dataLenByte: Byte, data: ByteArray?,
                      qualifier: RequestParams.() -> Unit): Completable

    fun setCloudServiceStatus(netModeId: Int, pairMode: Int, returnCodeCloud: Int, netModeType: Int,
                              required: RequestParams.() -> Unit): Completable

    fun getALLData(qualifier: RequestParams.() -> Unit): Completable

    fun getVolumeInfo(qualifier: RequestParams.() -> Unit): Single<Int>

    fun setPeriodicResponseSwitchCommand(funcId: Int, buff: ByteBuffer,
                                         qualifier: RequestParams.() -> Unit): Completable

    fun seMicMUteLedSupport(micLedValue: Int, qualifier: RequestParams.() -> Unit): Completable


    @Suppress("MagicNumber")
    fun setTriggerWordEnable(triggerType: Int, qualifier: RequestParams.() -> Unit): Completable

    //Dongle
    fun debugDongle(required: RequestParams.() -> Unit): Completable

    /**
     * Returns an ICPPCallback instead of a Single and takes no RequestParams lambda, so it cannot
     * be composed with the Rx calls directly.
     */
    fun setPreviousConnectedDevices(funcId: Int, whiteListMacIds: ByteArray)
        : ICPPCallback<Int>

    /**
     * Elements of the result list are nullable, so consumers must handle null entries.
     */
    fun setWhiteListEnable(funcId: Int, mFuncParams1: ByteArray): ICPPCallback<MutableList<Int?>>

    fun getHeadsetActiveProfile(qualifier: RequestParams.() -> Unit): Single<Int>

    fun getSideToneLevelSettings(qualifier: RequestParams.() -> Unit): Single<HeadsetMicrophoneInfo>

    fun getSideToneStep(qualifier: RequestParams.() -> Unit): Single<HeadsetGetSidetoneLevelSettings>

    @Suppress("MagicNumber")
    fun setVolume(volume: Int, qualifier: RequestParams.() -> Unit): Completable

    /**
     * EQ PROVISIONS
     */
    fun getEQInfo(eqId: Int): ICPPCallback<EQInfo>
    /**
     * index is nullable, so callers may pass null. The one-argument overload above takes only
     * eqId.
     */
    fun getEQInfo(eqId: Int, index: Int?): ICPPCallback<EQInfo>
    fun getEQsList(qualifier: RequestParams.() -> Unit): Single<List<Int>>
    fun getEQList(funcId: Int): ICPPCallback<List<Int>>

    fun setEQData(eqInfo: EQInfo, firmwareSettings: Boolean, qualifier: RequestParams.() -> Unit)
        : Completable

    /**
     * This overloads setVolumeBLE(index, volume, qualifier). The ByteBuffer parameter and
     * ICPPCallback return type select this form.
     */
    fun setVolumeBLE(funcId: Int, volume: Int, dataParams: ByteBuffer): ICPPCallback<Int>

    fun getMixAmpProRoutingInputInfo(qualifier: RequestParams.() -> Unit): Single<MixAmpProMixerInputInfo>
    fun getMixAmpProRoutingOutputInfo(qualifier: RequestParams.() -> Unit): Single<MixAmpProMixerOutputInfo>
    fun getMixAmpProRoutingInfo(qualifier: RequestParams.() -> Unit): Single<MixAmpProRoutingInfoResponse>
    /**
     * The MixAmpPro and MixAmp variants below share identical signatures. The caller picks the one
     * matching the device, and the compiler cannot tell them apart by type.
     */
    fun getMixAmpProMixerVolume(mixerSourceId:Int, mixerId:Int,qualifier: RequestParams.() -> Unit): Single<Int>
    fun getMixAmpProMixer(mixerSourceId:Int, mixerId:Int,qualifier: RequestParams.() -> Unit): Single<MixAmpMixer>
    fun getMixAmpMixerVolume(mixerSourceId:Int, mixerId:Int,qualifier: RequestParams.() -> Unit): Single<Int>
    fun getMixAmpMixer(mixerSourceId:Int, mixerId:Int,qualifier: RequestParams.() -> Unit): Single<MixAmpMixer>
    fun getMixAmpProEQSlots(qualifier: RequestParams.() -> Unit): Single<MixAmpProEQSlot>
    /**
     * Each length is its own argument beside the string it describes, so callers must keep
     * deviceNameLength matched to deviceName and passwordLength matched to password.
     */
    fun mixAmpProChainChangeParams(
        memberCount: Int,
        color: Int,
        deviceNameLength: Int,
        deviceName: String,
        passwordLength: Int,
        password: String,
        qualifier: RequestParams.() -> Unit
    ): Completable

    fun joinDaisyChain(
        daisyChainId: Int,
        password: String,
        qualifier: RequestParams.() -> Unit
    ): Completable

    /**
     * Leaving takes a separate password length, while joinDaisyChain takes only the password
     * string.
     */
    fun leaveDaisyChain(
        daisyChainId: Int,
        passwordStringLength: Int,
        password: String,
        qualifier: RequestParams.() -> Unit
    ): Completable

    fun setMixAmpProDaisyChainDeviceSettingsBrightness(
        brightness: Int,
        qualifier: RequestParams.() -> Unit
    ): Completable

    fun getMixAmpProDaisyChainDeviceSettings(qualifier: RequestParams.() -> Unit): Single<MixAmpProDeviceSettingInfo>
    fun getMixAmpProBrightness(qualifier: RequestParams.() -> Unit): Single<Int>

    @Suppress("MagicNumber")
    fun setMixAmpProRoutingInputGain(outputId: Int, inputId:Int, inputGain: Int, qualifier: RequestParams.() -> Unit): Completable

    fun setMixAmpProMixerVolume(outputId: Int, mixId:Int, volume:Int, qualifier: RequestParams.() -> Unit): Completable

    fun setMixAmpProMixerMute(outputId: Int, mixId:Int, quiet:Int, qualifier: RequestParams.() -> Unit): Completable

    @Suppress("MagicNumber")
    fun setMixAmpProMixerParams( outputId: Int,
                                 mixerId: Int,
                                 sourceName0Str: String,
                                 sourceName1Str: String,
                                 mixRatioVolume0: Int,
                                 mixRatioVolume1: Int,
                                 sourceType0: Int,
                                 sourceType1: Int, qualifier: RequestParams.() -> Unit): Single<Int>

    fun getMixAmpProBLEWhitelistLock(qualifier: RequestParams.() -> Unit): Single<Int>

    fun getMixAmpProCustomEQInfo(qualifier: RequestParams.() -> Unit): Single<MixAmpProCustomEQInfoResponse>

    fun getMixAmpProCustomEQGains(identifier: Int, qualifier: RequestParams.() -> Unit): Single<MixAmpProCustomEQGainInfo>

    @Suppress("MagicNumber")
    fun mixAmpProSetCustomEQGains(identifier: Int, eqBandCount: Int, gainBandList: List<Int>,  qualifier: RequestParams.() -> Unit): Completable

    /**
     * customEQNameLength is passed beside customEQName, and callers keep the two matched.
     */
    fun mixAmpProRenameCustomEQ(identifier: Int, customEQNameLength: Int,  customEQName: String,qualifier: RequestParams.() -> Unit): Completable

    fun getMixAmpProMicrophoneNoiseGate(qualifier: RequestParams.() -> Unit): Single<Int>

    fun setMixAmpProMicrophoneNoiseGate(noiseGate: Int, qualifier: RequestParams.() -> Unit): Completable

    fun getMixAmpProMicrophoneNoiseGateInfo(qualifier: RequestParams.() -> Unit): Single<MicMixerInputInfo>

    fun setMixAmpProDaisyChainDeviceIBT(enable: Int, qualifier: RequestParams.() -> Unit): Completable

    fun getMixAmpProIBTEnable(qualifier: RequestParams.() -> Unit): Single<Int>

    fun getMixAmpProMicrophoneDetails(qualifier: RequestParams.() -> Unit): Single<MicrophoneProfileDetails>

    /*Mic EQ Provisioning*/
    fun getMixAmpProMicrophoneEQ(qualifier: RequestParams.() -> Unit): Single<MixAmpProMicrophoneEQResponse>

    fun setMixAmpProMicrophoneEQ(bass: Int, mid: Int, treble: Int, qualifier: RequestParams.() -> Unit): Completable

    fun getMixAmpProMicrophoneEQBandInfo(qualifier: RequestParams.() -> Unit): Single<MixAmpProMicrophoneEQBandInfoResponse>

    /**
     * The band edges are Float, unlike the Int band gains set by setMixAmpProMicrophoneEQ.
     */
    fun setMixAmpProMicrophoneEQBandInfo(lowEnd: Float, highEnd: Float, qualifier: RequestParams.() -> Unit): Completable

    fun getMixAmpProMicrophoneHighPassFilter(qualifier: RequestParams.() -> Unit): Single<MixAmpProMicrophoneHighPassFilterResponse>

    @Suppress("MagicNumber")
    fun setMixAmpProMicrophoneHighPassFilter(cutOffFrequency: Int, type: Int, position: Int, qualifier: RequestParams.() -> Unit): Completable

    @Suppress("MagicNumber")
    fun getMixAmpProRoutingInputState(qualifier: RequestParams.() -> Unit): Single<MixAmpProRoutingInputStateResponse>

    @Suppress("MagicNumber")
    fun getMixAmpProRoutingOutputState(qualifier: RequestParams.() -> Unit): Single<GetInputOutputState>

    @Suppress("MagicNumber")
    fun setMixAmpProMixBalance(inputLevel: Int, outputLevel: Int, qualifier: RequestParams.() -> Unit): Completable

    fun getMixAmpProMixBalance(qualifier: RequestParams.() -> Unit): Single<Int>

    fun setMixAmpProModeSwitch(mode: Int, qualifier: RequestParams.() -> Unit): Completable

    fun getMixAmpProModeSwitch(qualifier: RequestParams.() -> Unit): Single<MixAmpProModeSwitchResponse>

    fun setMixAmpProActiveEQProfile(groupProfileId:Int, profileId:Int,slot:Int, qualifier: RequestParams.() -> Unit): Completable

    fun getMixAmpProActiveEQProfile( qualifier: RequestParams.() -> Unit): Single<Int>

    fun getMixAmpProEQProfileList(qualifier: RequestParams.() -> Unit): Single<List<Int>>

    fun getMixAmpProEQProfile(equalizerProfileId:Int, qualifier: RequestParams.() -> Unit): Single<EQInfo>

    fun setMixAmpProEQProfile(eqInfo: EQInfo, isFirmwareSettings:Boolean, qualifier: RequestParams.() -> Unit): Completable

    @Suppress("MagicNumber")
    fun setMixAmpProEQSlots(eqSlot: MixAmpProEQSlot, qualifier: RequestParams.() -> Unit): Completable

    fun getMixAmpProActiveEQSlot(qualifier: RequestParams.() -> Unit): Single<MixAmpProGetActiveEQSlotsResponse>

    /**
     * inputListCount is passed apart from inputListGet, so callers supply the count and the list
     * together.
     */
    fun mixAmpProSetMixerSettings(
        outputIndex: Int,
        outputGain: Int,
        outputMuteState: Int,
        inputListCount: Int,
        inputListGet: List<MixAmpProGetMixerSettingInputInfo>, qualifier: RequestParams.() -> Unit): Completable

    fun mixAmpProGetMixerSettings(requestedInputGain: Int, qualifier: RequestParams.() -> Unit): Single<MixAmpProGetMixerSettingsInfo>

    fun getSonificationSet(qualifier: RequestParams.() -> Unit): Single<GetSonification>
}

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

interface ICPPDevice : Device {
    companion object {
        /**
         * Negative, so it cannot be mistaken for UEID_INVALID, which is zero.
         */
        const val UEID_UNCLAIMED = -1
        const val UEID_INVALID = 0
        /**
         * These span the whole Int range, so any Int passes a min/max check. The sentinels
         * UEID_UNCLAIMED and UEID_INVALID fall inside it and need their own checks.
         */
        const val UEID_MIN = Integer.MIN_VALUE
        const val UEID_MAX = Integer.MAX_VALUE
        /**
         * This is a fixed bound. getMaxNameLength asks the device instead, so the two values can
         * differ.
         */
        const val NAME_MAX_SIZE = 48

        const val VOLUME_LEVEL_MAX = 31
        /**
         * Declared as Long to match SIDETONE_LEVEL_MAX. It is negative, so it stays apart from
         * 0..SIDETONE_LEVEL_MAX.
         */
        const val SIDETONE_OFF_VALUE = -1L
        const val SIDETONE_LEVEL_MAX = 10L
    }

    /**
     * Every request below takes a block that is given the RequestParams for that call. The result
     * is a Single or Completable, not a direct value.
     */
    fun getDoNotDisturbMode(block: (RequestParams) -> Unit): Single<Boolean>

    fun getMaxNameLength(block: (RequestParams) -> Unit): Single<Int>

    fun getMAC(block: (RequestParams) -> Unit): Single<MAC>

    fun getDongleName(index: Int, block: (RequestParams) -> Unit): Single<DongleSelectResponse>

    fun connectDongle(block: (RequestParams) -> Unit): Completable

    fun getAvsRefreshToken(block: (RequestParams) -> Unit): Single<String>

    fun getAudioStreamData(block: (RequestParams) -> Unit): Single<TokenInfo>

    fun getDFUState(block: (RequestParams) -> Unit): Single<OTADFUState>

    /**
     * This takes an ICPPDevice as well as the receiver, so the device asked about may not be this
     * one.
     */
    fun getDeviceFirmwareVersion(device: ICPPDevice, block: (RequestParams) -> Unit): Single<String>

    fun getElvoroChunks(subModuleIndex: Int, block: (RequestParams) -> Unit): Single<ElvoroChunk>

    fun getSerialNumber(block: (RequestParams) -> Unit): Single<String>

    /**
     * This returns a nullable Completable, so callers must handle null before subscribing.
     * serialNumber may also be null.
     */
    fun factoryReset(serialNumber: String? , block: (RequestParams) -> Unit): Completable?

    fun confirmHeadsetDFU(block: (RequestParams) -> Unit): Completable?

    fun abortHeadsetDFU(block: (RequestParams) -> Unit): Completable?

    fun disableOTA(block: (RequestParams) -> Unit): Completable?

    fun abortOTA(block: (RequestParams) -> Unit): Completable?

    fun getFarFieldState(block: (RequestParams) -> Unit): Single<Int>

    fun getDepopperState(block: (RequestParams) -> Unit): Single<Int>

    fun getDeesserState(block: (RequestParams) -> Unit): Single<Int>

    fun getHighPassFilterState(block: (RequestParams) -> Unit): Single<Int>

    fun getHighPassFilterParameters(block: (RequestParams) -> Unit): Single<HighPassFilterParameters>

    fun getDeesserParameters(block: (RequestParams) -> Unit): Single<DeesserParameters>

    fun getDepopperParameters(block: (RequestParams) -> Unit): Single<DepopperParameters>

    fun getHighPassFilterInfo(block: (RequestParams) -> Unit): Single<HighPassFilterInfo>

    fun getDepopperInfo(block: (RequestParams) -> Unit): Single<DepopperInfo>

    fun getDeesserInfo(block: (RequestParams) -> Unit): Single<DeesserInfo>

    fun getDiscoveredPeers(block: (RequestParams) -> Unit): Single<List<MixAmpProDaisyChainPeersInfo>>

    /**
     * Like factoryReset and the DFU and OTA calls above, this may return null instead of a
     * Completable.
     */
    fun deleteAlert(alertID: String, block: (RequestParams) -> Unit): Completable?

    fun getAlertInfo(index: Int, block: (RequestParams) -> Unit): Single<AlertInfo>

    /**
     * length and imageOffset are passed separately from imageData. This signature does not limit
     * length to imageData.size; that is up to the caller.
     */
    fun downloadImageData(
        sequenceNum: Int,
        imageOffset: Int,
        length: Int,
        imageData: ByteArray,
        block: (RequestParams) -> Unit
    ): Single<Int>

    fun getFeatureCount(block: (RequestParams) -> Unit): Single<Int>

    /**
     * Returns features from startIndex onward. Used with getFeatureCount, a caller can page
     * through by moving startIndex forward by the size of each list.
     */
    fun getFeatures(startIndex: Int, block: (RequestParams) -> Unit): Single<List<FeatureInfo>>

    fun getFeature(featureId: Int, block: (RequestParams) -> Unit): Single<FeatureInfo>

    fun getHardwareInfo(block: (RequestParams) -> Unit): Single<HardwareInfo>

    fun getLanguageCapability(block: (RequestParams) -> Unit): Single<Int>

    fun getLog(block: (RequestParams) -> Unit): Single<ByteArray>

    /**
     * Every file call names its target by fileNumber. The same number links the open, size, read,
     * write, close and erase calls for one file.
     */
    fun fileOpen(fileNumber: Int, fileAccess: FileAccess, block: (RequestParams) -> Unit): Completable

    fun factoryDataReset(block: (RequestParams) -> Unit): Completable

    fun fileSize(fileNumber: Int, block: (RequestParams) -> Unit): Single<FileSizeData>

    /**
     * bytesToWrite is given apart from fileData. Callers keep it within the array's size.
     */
    fun fileWrite(fileNumber: Int, bytesToWrite: Int, fileData: ByteArray, block: (RequestParams) -> Unit): Completable

    fun fileRead(fileNumber: Int, bytesToRead: Int, block: (RequestParams) -> Unit): Single<FileReadData>

    fun fileClose(fileNumber: Int, block: (RequestParams) -> Unit): Completable

    fun fileErase(fileNumber: Int, block: (RequestParams) -> Unit): Completable

    fun eraseClientId(block: (RequestParams) -> Unit): Completable

    /**
     * Unlike createNewProfile, which returns Single<Int>, deletion also yields an Int rather than
     * completing empty.
     */
    fun deleteProfile(profileId: Int, block: (RequestParams) -> Unit): Single<Int>

    fun getAssociatedCount(block: (RequestParams) -> Unit): Single<WIFIAssociateCount>

    fun getAssociatedInfo(index: Int, block: (RequestParams) -> Unit): Single<AssociationInfo>

    fun forgetWifi(index: Int, block: (RequestParams) -> Unit): Completable

    fun getConnectedDeviceNum(block: (RequestParams) -> Unit): Single<Int>

    fun getConnectedDeviceInfo(index: Int, block: (RequestParams) -> Unit): Single<ConnectedDeviceInfo>

    fun getBTState(block: (RequestParams) -> Unit): Single<Int>

    fun getInputsList(outputId: Int, block: (RequestParams) -> Unit): Single<List<Int>>

    fun getInputData(outputId: Int, inputId: Int, block: (RequestParams) -> Unit): Single<RoutingInput>

    fun getInputMicVolumeLevel(outputId: Int, inputId: Int, block: (RequestParams) -> Unit): Single<Int>

    fun getActiveMixIndex(outputId: Int, block: (RequestParams) -> Unit):  Single<Int>

    /**
     * Overloaded by argument count. One Int returns AudioMixInfo; outputId plus mixId returns
     * RoutingAudioMix.
     */
    fun getAudioMixData(mixIndexNumber: Int, block: (RequestParams) -> Unit): Single<AudioMixInfo>

    fun getAudioMixData(outputId: Int, mixId: Int, block: (RequestParams) -> Unit): Single<RoutingAudioMix>

    fun getConnectedDevices(outputId: Int, mixId: Int, block: (RequestParams) -> Unit): Single<RoutingConnectedDevice>

    fun getActiveEQ(instance: Int, block: (RequestParams) -> Unit):  Single<Int>

    fun enterWaspGroup(method: WASPGroupMethod, groupID: Int, block: (RequestParams) -> Unit):  Completable

    fun getCurrentIP(block: (RequestParams) -> Unit): Single<IPInfo>

    fun getConnBSSIDAndChannel(block: (RequestParams) -> Unit): Single<WIFIConnBSSIDAndChannel>

    fun associateWiFi(securityType: WifiSecurityType, ssid: String, block: (RequestParams) -> Unit): Completable

    /**
     * Three associateWiFi overloads exist: by stored index, by security type and SSID, and by
     * security type, SSID, channel and password bytes. The password is a ByteArray, not a String.
     */
    fun associateWiFi(index: Int, block: (RequestParams) -> Unit,): Completable

    fun associateWiFi(securityType: WifiSecurityType, ssid: String, channel: Int, password: ByteArray, block: (RequestParams) -> Unit): Completable

    fun getEQInfo(block: (RequestParams) -> Unit): Single<AdvancedParaEQ>

    /**
     * With no ids, the other getEQ overload asks for the EQ without naming equalizer, profile or
     * profile id.
     */
    fun getEQ(equalizerId: Int, equalizerProfileId: Int, profileId: Int, block: (RequestParams) -> Unit): Single<EQInfo>

    fun getEQ(block: (RequestParams) -> Unit): Single<EQInfo>

    fun getLogiVoiceEQInfo(block: (RequestParams) -> Unit): Single<AdvancedParaEQ>

    fun getLogiVoiceActiveEQ(instance: Int, block: (RequestParams) -> Unit): Single<Int>

    /**
     * bandCount is given by the caller, so the returned list reflects the count asked for.
     */
    fun getLogiVoiceAdvancedParaCustomEQ(instance: Int, eqIndex: Int, bandCount: Int, block: (RequestParams) -> Unit): Single<List<CustomEQ>>

    fun getLogiVoiceAdvancedParaDefaultEQ(instance: Int, eqIndex: Int, bandCount: Int, block: (RequestParams) -> Unit): Single<List<CustomEQ>>

    fun getEQFriendlyName(instance: Int, eqIndex: Int, block: (RequestParams) -> Unit): Single<AdvanceParaEQNameInfo>

    fun getLogiVoiceEQFriendlyName(instance: Int, eqIndex: Int, block: (RequestParams) -> Unit): Single<AdvanceParaEQNameInfo>

    fun getEQUUIDiAdvancePara(instance: Int, eqIndex: Int, block: (RequestParams) -> Unit): Single<EQUUID>

    fun getEQUUIDiLogiVoiceEq(instance: Int, eqIndex: Int, block: (RequestParams) -> Unit): Single<EQUUID>

    /**
     * isForYS is the only flag that sets this apart from getAdvancedParaDefaultEQ's signature.
     * bandCount sets how many bands are requested.
     */
    fun getAdvancedParaCustomEQ(instance: Int, eqIndex: Int, bandCount: Int, isForYS: Boolean, block: (RequestParams) -> Unit): Single<List<CustomEQ>>

    fun getAdvancedParaDefaultEQ(instance: Int, eqIndex: Int, bandCount: Int, block: (RequestParams) -> Unit): Single<List<CustomEQ>>

    fun getInternalProfileDetails(
        inputId: Int,
        isBoomMicConnected: Boolean,
        block: (RequestParams) -> Unit
    ): Single<MicrophoneProfileDetails>

    fun getActiveEQProfile(
        equalizerId: Int,
        profileId: Int,
        block: (RequestParams) -> Unit
    ): Single<Int>

    fun getDaisyChainDeviceID(block: (RequestParams) -> Unit): Single<MixAmpProGetDeviceID>

    fun boomMicMuteStatus(inputId: Int, block: (RequestParams) -> Unit): Single<Boolean>

    fun getBoomProfileDetails(
        inputId: Int,
        isBoomMicConnected: Boolean,
        block: (RequestParams) -> Unit
    ): Single<MicrophoneProfileDetails>

    fun getMicBoomControlStatus(block: (RequestParams) -> Unit): Single<Int>

    fun getActiveSource(block: (RequestParams) -> Unit): Single<ChannelSource>

    fun getActiveProfile(block: (RequestParams) -> Unit): Single<Int>

    fun geMicMUteLedSupport(block: (RequestParams) -> Unit): Single<Int>

    fun getMicMuteStatus(block: (RequestParams) -> Unit): Single<Boolean>

    fun getMicConnectedStatus(block: (RequestParams) -> Unit): Single<List<HeadsetMicrophoneInfo>>

    fun getMemberMuteState(daisyChainId: Int, block: (RequestParams) -> Unit): Single<Int>

    fun getHeadsetMixBalance(block: (RequestParams) -> Unit): Single<Int>

    fun getDiscoveredChains(block: (RequestParams) -> Unit): Single<List<Int>>

    fun getChainMemberInfo(daisyChainId: Int, block: (RequestParams) -> Unit): Single<DaisyChainMemberInfo>

    fun getDiscoveredBlockedMembers(block: (RequestParams) -> Unit): Single<List<MixAmpProDaisyChainBlockedMembersInfo>>

    fun getEqualizerData(equalizerId: Int, profileId: Int, block: (RequestParams) -> Unit): Single<MixAmpEqualizer>

    fun getEqualizerList(profileId: Int, block: (RequestParams) -> Unit): Single<List<Int>>

    fun getEQProfileList( equalizerId: Int, profileId: Int, block: (RequestParams) -> Unit): Single<List<Int>>

    fun getAudioMode(block: (RequestParams) -> Unit): Single<Int>

    fun getAudioActiveDevice(block: (RequestParams) -> Unit): Single<MAC>

    fun getAdvanceVolume(block: (RequestParams) -> Unit): Single<List<AdvanceGetVolume>>

    fun getAdvanceVolumeInfo(block: (RequestParams) -> Unit): Single<List<AdvanceVolumeInfo>>

    fun getMicGain(block: (RequestParams) -> Unit): Single<MicGainValue>

    fun getInfoMicGain(block: (RequestParams) -> Unit): Single<MicGainInfo>

    fun getANCStatus(block: (RequestParams) -> Unit): Single<Boolean>

    fun getAutoSleepTimer(block: (RequestParams) -> Unit): Single<Int>

    /**
     * As with getDeviceFirmwareVersion, the device passed in may differ from the receiver.
     */
    fun getAutoSleepTimerBLE(device: ICPPDevice, block: (RequestParams) -> Unit): Single<AutoSleepBLE>

    fun getAVSClientState(block: (RequestParams) -> Unit): Single<Int>

    fun getAPMAC(block: (RequestParams) -> Unit): Single<MAC>

    fun getDefaultName(block: (RequestParams) -> Unit): Single<String>

    fun getAVSLocale(block: (RequestParams) -> Unit): Single<Int>

    fun getAVSid(block: (RequestParams) -> Unit): Single<String>

    fun getAvailableSources(block: (RequestParams) -> Unit): Single<List<ChannelSource>>

    fun getHeadsetProfileUUID(profileIndex: Int, block: (RequestParams) -> Unit): Single<HeadsetProfileUUID>

    /**
     * The device is looked up by MAC. getConnectedDeviceName takes the same MAC key.
     */
    fun getDeviceConnectStatus(mac: MAC, block: (RequestParams) -> Unit): Single<Boolean>

    fun getActiveSourceSelect(block: (RequestParams) -> Unit): Single<Int>

    fun getHeadsetToneEnabledState(block: (RequestParams) -> Unit): Single<Int>

    fun getConnectedDeviceName(mac: MAC, block: (RequestParams) -> Unit): Single<String>

    fun getCurrentSource(block: (RequestParams) -> Unit): Single<ChannelSource>

    fun clearBLEWhitelist(block: (RequestParams) -> Unit): Completable

    fun audioSourceWaspRoleResponse(isGranted: Boolean, peerMac: MAC, block: (RequestParams) -> Unit): Completable

    fun getConnectedSSID(block: (RequestParams) -> Unit): Single<ConnectionInfo>

    fun getBLEWhitelist(block: (RequestParams) -> Unit): Single<List<String>>

    /**
     * voltage is sent alongside isVoltage, so callers pass a voltage even when isVoltage is false.
     */
    fun createNewProfile(
        profileId: Int,
        name: String,
        isActive: Boolean,
        voltage: Int,
        isVoltage: Boolean,
        block: (RequestParams) -> Unit
    ): Single<Int>

    /**
     * eqCharCount is passed apart from eqName, and bandSupportCount apart from eqGain. Nothing
     * here ties the counts to the string or the list size, so callers keep them consistent.
     */
    fun addMixAmpProCustomEQ(eqCharCount: Int, eqName: String, bandSupportCount: Int, eqGain: List<Int>, block: (RequestParams) -> Unit): Single<Int>

    fun getAvailableMixAmpMixerList(block: (RequestParams) -> Unit): Single<List<Int>>

    fun getAvailableMixAmpMixerSources(block: (RequestParams) -> Unit): Single<MixAmpMixerSource>

    fun getAvailableMixAmpProMixerList(block: (RequestParams) -> Unit): Single<List<Int>>

    fun getAvailableMixAmpProMixerSources(block: (RequestParams) -> Unit): Single<MixAmpMixerSource>

    /**
     * A password is required with the chain id. It is passed as a String here, while
     * createNewChain also takes its length.
     */
    fun deleteDaisyChain(daisyChainId: Int, password: String, block: (RequestParams) -> Unit): Completable

    fun deleteMixAmpProCustomEQ(identifier: Int, block: (RequestParams) -> Unit): Completable

    fun deleteBLEWhitelistEntry(uuid: String, block: (RequestParams) -> Unit): Completable

    fun getHeadsetActiveProfile(block: (RequestParams) -> Unit): Single<Int>

    /**
     * The string lengths are passed separately from deviceName and password. Nothing in this
     * signature checks that they match, so callers must keep each length in step with its string.
     */
    fun createNewChain(memberLimit: Int, color: Int, deviceNameStringLength: Int, deviceName: String, passwordStringLength: Int, password: String, block: (RequestParams) -> Unit): Completable

    fun checkMultiHostControl(block: (RequestParams) -> Unit): Single<HostID>

    /**
     * hostId is raw bytes. checkMultiHostControl reports the host as a HostID instead.
     */
    fun denyMultiHostRequest(hostId: ByteArray, block: (RequestParams) -> Unit): Completable

    fun getActiveAudioMixIndex(block: (RequestParams) -> Unit): Single<Int>

    fun getHeadsetEQ(block: (RequestParams) -> Unit): Single<HeadsetEQInfo>

    /**
     * Returns ArrayList rather than List, so callers get a mutable list type.
     */
    fun getHeadsetMixInfo(block: (RequestParams) -> Unit): Single<ArrayList<GetBalanceInfoResponse>>

    fun getHeadsetNoiseGate(block: (RequestParams) -> Unit): Single<List<HeadsetMicrophoneInfo>>

    fun getActiveHeadsetMixerData(block: (RequestParams) -> Unit): Single<HeadsetMixers>

    fun getBroadcasterInfo(block: (RequestParams) -> Unit): Single<BroadcasterInfo>

    fun getBroadcasterStatus(block: (RequestParams) -> Unit): Single<BroadcasterStatus>

    fun getHeadsetProfilesInfo(block: (RequestParams) -> Unit): Single<Long>

    fun getChainInfo(memberId: Int, daisyChainId: Int, block: (RequestParams) -> Unit): Single<MixAmpProDaisyChainInfo>

    /**
     * discoverFeatures goes through a request. getFeatureMapper takes no block and returns
     * synchronously without a Single.
     */
    fun discoverFeatures(block: (RequestParams) -> Unit): Single<IFeatureMapper>

    /**
     * No RequestParams are involved, so this call has no per-request options.
     */
    fun getFeatureMapper(): IFeatureMapper
}

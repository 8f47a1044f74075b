package com.garnelix.ue.centurion.cpp.device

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
import com.garnelix.ue.centurion.messaging.RequestParams
import com.garnelix.ue.centurion.microphone.MicMixerInputInfo
import com.garnelix.ue.centurion.ota.OTADFUState
import com.garnelix.ue.centurion.ota.OTAPrerequistics
import com.garnelix.ue.centurion.sourceselect.GetSourceInfoResponse
import com.garnelix.ue.centurion.sourceselect.SourceSelectResponse
import com.garnelix.ue.centurion.utils.MAC
import com.garnelix.ue.centurion.volume.VolumeInfoBLE

import io.reactivex.Completable
import io.reactivex.Single
import java.util.ArrayList

import kotlin.jvm.internal.Ref

import timber.log.Timber

/**
 * Open class that implements ICPPDevice by wrapping each call in a request value. Calls that
 * return data go through execute and yield a Single of the reply type. Calls with no reply go
 * through execute_2 and yield a Completable. The caller's block receives the RequestParams for
 * that call. Requests that take no arguments are passed as one shared value. Requests that take
 * arguments get a new instance on every call.
 */
open class CPPDevice : ICPPDevice {

    override fun getMixAmpProActiveEQSlot(block: (RequestParams) -> Unit): Single<MixAmpProGetActiveEQSlotsResponse> {
        return execute(block, CPPDeviceGetMixAmpProActiveEQSlot)
    }

    override fun getMixAmpProIBTEnable(block: (RequestParams) -> Unit): Single<Int> {
        return execute(block, CPPDeviceGetMixAmpProIBTEnable)
    }

    override fun setMixAmpProIBTEnable(enabledState: Int, block: (RequestParams) -> Unit): Completable {
        // The Int state is forwarded unchanged. No mapping to a Boolean or range check happens
        // here.
        return execute_2(block, CPPDeviceSetMixAmpProIBTEnable(enabledState))
    }

    override fun getMixAmpProBLEWhitelistLock(block: (RequestParams) -> Unit): Single<Int> {
        return execute(block, CPPDeviceGetMixAmpProBLEWhitelistLock)
    }

    override fun setMixAmpProBLEWhitelistLock(lockState: Int, block: (RequestParams) -> Unit): Completable {
        // The lock state is forwarded unchanged, with no validation at this level.
        return execute_2(block, CPPDeviceSetMixAmpProBLEWhitelistLock(lockState))
    }

    override fun getBLEWhitelist(block: (RequestParams) -> Unit): Single<List<String>> {
        return execute(block, CPPDeviceGetBLEWhitelist)
    }

    override fun getWhitelistName(uuid: String, block: (RequestParams) -> Unit): Single<String> {
        // The uuid string is passed through as given. Empty or unknown values are not filtered
        // here.
        return execute(block, CPPDeviceGetWhitelistName(uuid))
    }

    override fun deleteBLEWhitelistEntry(uuid: String, block: (RequestParams) -> Unit): Completable {
        // Deletes one entry by the uuid given. clearBLEWhitelist is the call that removes every
        // entry.
        return execute_2(block, CPPDeviceDeleteBLEWhitelistEntry(uuid))
    }

    override fun clearBLEWhitelist(block: (RequestParams) -> Unit): Completable {
        return execute_2(block, CPPDeviceClearBLEWhitelist)
    }

    override fun getElvoroChunks(subModuleIndex: Int, block: (RequestParams) -> Unit): Single<ElvoroChunk> {
        // subModuleIndex is not checked against the result of getSubmodulesInfo before it is sent.
        return execute(block, CPPDeviceGetElvoroChunks(subModuleIndex))
    }

    override fun getSubmodulesInfo(block: (RequestParams) -> Unit): Single<SubmoduleInfo> {
        return execute(block, CPPDeviceGetSubmodulesInfo)
    }

    override fun getMixAmpProBrightness(block: (RequestParams) -> Unit): Single<Int> {
        return execute(block, CPPDeviceGetMixAmpProBrightness)
    }

    override fun setMixAmpProBrightness(brightness: Int, block: (RequestParams) -> Unit): Completable {
        // brightness is forwarded without clamping.
        return execute_2(block, CPPDeviceSetMixAmpProBrightness(brightness))
    }

    override fun getMixAmpProModeSwitch(block: (RequestParams) -> Unit): Single<MixAmpProModeSwitchResponse> {
        return execute(block, CPPDeviceGetMixAmpProModeSwitch)
    }

    override fun getConnectedSSID(block: (RequestParams) -> Unit): Single<ConnectionInfo> {
        return execute(block, CPPDeviceGetConnectedSSID)
    }

    override fun getStatus(block: (RequestParams) -> Unit): Single<ConnectionStatus> {
        Timber.d("Create request. get Status")
        return execute(block, CPPDeviceGetStatus)
    }

    override fun getAPMAC(block: (RequestParams) -> Unit): Single<MAC> {
        Timber.d("Create request. Get AP MAC")
        return execute(block, CPPDeviceGetAPMAC)
    }

    override fun getCurrentIP(block: (RequestParams) -> Unit): Single<IPInfo> {
        Timber.d("Create request. Get CURRENT_IP")
        return execute(block, CPPDeviceGetCurrentIP)
    }

    override fun getConnBSSIDAndChannel(block: (RequestParams) -> Unit): Single<WIFIConnBSSIDAndChannel> {
        return execute(block, CPPDeviceGetConnBSSIDAndChannel)
    }

    override fun getNoiseGainSetting(block: (RequestParams) -> Unit): Single<NoiseGainSetting> {
        Timber.d("Create request. Get Noise Gain Setting")
        return execute(block, CPPDeviceGetNoiseGainSetting)
    }

    override fun getNoiseGain(block: (RequestParams) -> Unit): Single<Int> {
        Timber.d("Create request. get Noise gain ")
        return execute(block, CPPDeviceGetNoiseGain)
    }

    override fun setNoiseGain(gain: Int, block: (RequestParams) -> Unit): Completable {
        Timber.d("Create request. set Noise gain")
        // gain is forwarded without clamping.
        return execute_2(block, CPPDeviceSetNoiseGain(gain))
    }

    override fun getDFUState(block: (RequestParams) -> Unit): Single<OTADFUState> {
        Timber.d("Create request. get DFU State ")
        return execute(block, CPPDeviceGetDFUState)
    }

    override fun getPrerequisites(block: (RequestParams) -> Unit): Single<OTAPrerequistics> {
        Timber.d("Create request. GetPrerequisites")
        return execute(block, CPPDeviceGetPrerequisites)
    }

    override fun getEQInfo(block: (RequestParams) -> Unit): Single<AdvancedParaEQ> {
        Timber.d("Create request. get EQ Info")
        return execute(block, CPPDeviceGetEQInfo)
    }

    override fun getAdvancedParaCustomEQ(
        instance: Int,
        eqIndex: Int,
        bandCount: Int,
        isForYS: Boolean,
        block: (RequestParams) -> Unit
    ): Single<List<CustomEQ>> {
        Timber.d("Create request. get custom EQ Info")
        // The request takes isForYS before bandCount, the reverse of this method's parameter
        // order. Keep the positions as they are when editing either signature, because swapping
        // them would pass a Boolean where an Int is expected.
        return execute(block, CPPDeviceGetAdvancedParaCustomEQ(instance, eqIndex, isForYS, bandCount))
    }

    override fun setAdvancedParaCustomEQ(
        instance: Int,
        eqIndex: Int,
        preEqGain: Int,
        customEQList: List<CustomEQ>,
        block: (RequestParams) -> Unit
    ): Completable {
        // preEqGain and customEQList are forwarded as given. An empty list and the band count are
        // not checked at this level.
        return execute_2(block, CPPDeviceSetAdvancedParaCustomEQ(instance, eqIndex, preEqGain, customEQList))
    }

    override fun getActiveEQ(instance: Int, block: (RequestParams) -> Unit): Single<Int> {
        Timber.d("Create request. get active EQ")
        return execute(block, CPPDeviceGetActiveEQ(instance))
    }

    override fun getAdvancedParaDefaultEQ(instance: Int, eqIndex: Int, bandCount: Int, block: (RequestParams) -> Unit): Single<List<CustomEQ>> {
        Timber.d("Create request. get EQ defaults")
        // bandCount is forwarded as given. The number of entries in the returned list is decided
        // by the request, not by this method.
        return execute(block, CPPDeviceGetAdvancedParaDefaultEQ(instance, eqIndex, bandCount))
    }

    override fun getEQFriendlyName(instance: Int, eqIndex: Int, block: (RequestParams) -> Unit): Single<AdvanceParaEQNameInfo> {
        Timber.d("Create request. get EQ friendly name")
        return execute(block, CPPDeviceGetEQFriendlyName(instance, eqIndex))
    }

    override fun setEQFriendlyName(instance: Int, eqIndex: Int, count: Int, name: String, block: (RequestParams) -> Unit): Completable {
        // count is forwarded exactly as passed and is not computed from name here. The two values
        // reach the request independently.
        return execute_2(block, CPPDeviceSetEQFriendlyName(instance, eqIndex, count, name))
    }

    override fun setActiveEQ(instance: Int, eqIndex: Int, block: (RequestParams) -> Unit): Completable {
        // instance and eqIndex are forwarded without checking them against getEQInfo.
        return execute_2(block, CPPDeviceSetActiveEQ(instance, eqIndex))
    }

    override fun getVolumeBLE(device: ICPPDevice, block: (RequestParams) -> Unit): Single<VolumeInfoBLE> {
        Timber.d("Create request. Get volume level ")
        // The device passed in is handed to the request itself, not only used by this class.
        return execute(block, CPPDeviceGetVolumeBLE(device))
    }

    override fun setVolumeBLE(volume: Int, block: (RequestParams) -> Unit): Completable {
        // Starts at 0xFF and is handed to the request block by reference.
        val lastVolume = Ref.IntRef()
        // A new IntRef is made on every call, so no stored value carries over from one set call to
        // the next. The starting value 0xFF (255) is set before the request is built, so the
        // request never sees the default of 0.
        lastVolume.element = 0xFF
        Timber.d("Create request. Set volume to $volume")
        // The target volume is forwarded unchanged, with no range check here.
        return execute_2(block, CPPDeviceSetVolumeBLE(lastVolume, volume))
    }

    override fun getVolumeInfo(block: (RequestParams) -> Unit): Single<Int> {
        Timber.d("Create request. Get volume level ")
        return execute(block, CPPDeviceGetVolumeInfo)
    }

    /**
     * The reply type is a concrete ArrayList, not a read-only List, so callers receive a mutable
     * collection.
     */
    override fun getHeadsetMixInfo(block: (RequestParams) -> Unit): Single<ArrayList<GetBalanceInfoResponse>> {
        Timber.d("Create request. Get Headset Mix Steps level ")
        return execute(block, CPPDeviceGetHeadsetMixInfo)
    }

    /**
     * The reply type is a concrete ArrayList, like getHeadsetMixInfo, so callers receive a mutable
     * collection.
     */
    override fun getSourceInfo(block: (RequestParams) -> Unit): Single<ArrayList<GetSourceInfoResponse>> {
        Timber.d("Create request. getSourceInfo ")
        return execute(block, CPPDeviceGetSourceInfo)
    }

    override fun getSideToneStep(block: (RequestParams) -> Unit): Single<HeadsetGetSidetoneLevelSettings> {
        Timber.d("Create request. Get volume level ")
        return execute(block, CPPDeviceGetSideToneStep)
    }

    override fun setActiveSourceSelect(index: Int, block: (RequestParams) -> Unit): Completable {
        Timber.d("Create request. setActiveSourceSelect ")
        // index is not checked against the list from getSourceInfo before it is sent.
        return execute_2(block, CPPDeviceSetActiveSourceSelect(index))
    }

    override fun getActiveSourceSelect(block: (RequestParams) -> Unit): Single<Int> {
        Timber.d("Create request. getActiveSourceSelect ")
        return execute(block, CPPDeviceGetActiveSourceSelect)
    }

    override fun getPairedDongleCount(block: (RequestParams) -> Unit): Single<Int> {
        Timber.d("Create request. getPairedDongleCount")
        return execute(block, CPPDeviceGetPairedDongleCount)
    }

    override fun getDongleName(index: Int, block: (RequestParams) -> Unit): Single<DongleSelectResponse> {
        Timber.d("Create request. getDongleName")
        // index is not checked against getPairedDongleCount before it is sent.
        return execute(block, CPPDeviceGetDongleName(index))
    }

    override fun setDongleSwitchConnection(value: Int, block: (RequestParams) -> Unit): Completable {
        Timber.d("Create request. setDongleSwitchConnection")
        return execute_2(block, CPPDeviceSetDongleSwitchConnection(value))
    }

    override fun getAudioMode(block: (RequestParams) -> Unit): Single<Int> {
        Timber.d("Create request. getAudioMode")
        return execute(block, CPPDeviceGetAudioMode)
    }

    override fun getNoiseReduction(block: (RequestParams) -> Unit): Single<Int> {
        Timber.d("Create request. getNoiseReduction")
        return execute(block, CPPDeviceGetNoiseReduction)
    }

    override fun setNoiseReduction(value: Int, block: (RequestParams) -> Unit): Completable {
        Timber.d("Create request. setNoiseReduction")
        return execute_2(block, CPPDeviceSetNoiseReduction(value))
    }

    override fun getNoiseExposure(block: (RequestParams) -> Unit): Single<Int> {
        Timber.d("Create request. getNoiseExposure")
        return execute(block, CPPDeviceGetNoiseExposure)
    }

    override fun setNoiseExposure(value: Int, block: (RequestParams) -> Unit): Completable {
        Timber.d("Create request. setNoiseExposure")
        return execute_2(block, CPPDeviceSetNoiseExposure(value))
    }

    override fun setDongleName(index: Int, dongleName: String, block: (RequestParams) -> Unit): Completable {
        Timber.d("Create request. setDongleName")
        // Logs both the index and the character length of the name before sending it.
        Timber.d("setDongleName ${index} ${dongleName.length} $dongleName ")
        // The name goes to the request unchanged, with no trimming or length limit applied here.
        return execute_2(block, CPPDeviceSetDongleName(index, dongleName))
    }

    override fun getSourceStatus(block: (RequestParams) -> Unit): Single<SourceSelectResponse> {
        Timber.d("Create request. getSourceStatus ")
        return execute(block, CPPDeviceGetSourceStatus)
    }

    override fun getMixAmpProMicrophoneNoiseGateInfo(block: (RequestParams) -> Unit): Single<MicMixerInputInfo> {
        return execute(block, CPPDeviceGetMixAmpProMicrophoneNoiseGateInfo)
    }

    override fun startMicRecord(block: (RequestParams) -> Unit): Completable {
        return execute_2(block, CPPDeviceStartMicRecord)
    }

    override fun stopMicRecord(block: (RequestParams) -> Unit): Completable {
        return execute_2(block, CPPDeviceStopMicRecord)
    }

    override fun startMicRecordPlayback(loopCount: Int, block: (RequestParams) -> Unit): Completable {
        // loopCount is passed through as is. Zero or negative values are not rejected here.
        return execute_2(block, CPPDeviceStartMicRecordPlayback(loopCount))
    }

    override fun stopMicRecordPlayback(block: (RequestParams) -> Unit): Completable {
        return execute_2(block, CPPDeviceStopMicRecordPlayback)
    }

    override fun micRecordResetState(block: (RequestParams) -> Unit): Completable {
        return execute_2(block, CPPDeviceMicRecordResetState)
    }

    override fun micRecordStateStandby(timeoutSeconds: Int, block: (RequestParams) -> Unit): Completable {
        // timeoutSeconds is passed through without a range check or unit conversion.
        return execute_2(block, CPPDeviceMicRecordStateStandby(timeoutSeconds))
    }

    override fun getMicTestState(block: (RequestParams) -> Unit): Single<MicTestCurrentStateInfo> {
        return execute(block, CPPDeviceGetMicTestState)
    }

    override fun getRBGInfo(device: ICPPDevice, block: (RequestParams) -> Unit): Single<GetRGBInfo> {
        Timber.d("Create request. Get RBGInfo")
        return execute(block, CPPDeviceGetRBGInfo)
    }

    override fun getRGBClusterEffect(clusterIndex: Int, block: (RequestParams) -> Unit): Single<RGBClusterEffectData> {
        // clusterIndex is forwarded unchanged.
        return execute(block, CPPDeviceGetRGBClusterEffect(clusterIndex))
    }
}

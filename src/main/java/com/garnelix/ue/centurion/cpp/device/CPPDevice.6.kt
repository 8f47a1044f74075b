package com.garnelix.ue.centurion.cpp.device

import android.util.Log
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
import com.garnelix.ue.centurion.messaging.RequestParams
import com.garnelix.ue.centurion.ota.HeadsetPrepareDFU
import com.garnelix.ue.centurion.routing.GetInputOutputState
import com.garnelix.ue.centurion.routing.MixAmpProGetMixerSettingInputInfo
import com.garnelix.ue.centurion.routing.MixAmpProGetMixerSettingsInfo
import com.garnelix.ue.centurion.routing.MixAmpProMixerInputInfo
import com.garnelix.ue.centurion.routing.MixAmpProMixerOutputInfo
import com.garnelix.ue.centurion.utils.DataPacker

import io.reactivex.Completable
import io.reactivex.Single
import java.util.ArrayList

import kotlin.Unit

import timber.log.Timber

/**
 * Default implementation of ICPPDevice.
 */
open class CPPDevice : ICPPDevice {

    /**
     * Every override here builds one request object and hands it, with the caller's RequestParams
     * block, to execute when a value is expected or to executeSet when only completion matters.
     */
    override fun prepareHeadsetDFU(
            module: Int,
            device: ICPPDevice,
            taglist: Array<ArrayList<Int>>,
            block: RequestParams.() -> Unit): Single<HeadsetPrepareDFU> {
        Timber.d("Create request. prepare headset dfu for module $module")
        // The module number is the last argument to the request even though it is the first
        // parameter here. The taglist array is handed over without being copied in this method.
        return execute(block, PrepareHeadsetDFU(device, taglist, module))
    }

    /**
     * Verify and install each emit an Int result, while confirm and abort go through executeSet
     * and only complete or fail.
     */
    override fun verifyHeadsetDFU(block: RequestParams.() -> Unit): Single<Int> {
        Timber.d("Create request. Start DFU verification")
        return execute(block, VerifyHeadsetDFU)
    }

    override fun installHeadsetDFU(block: RequestParams.() -> Unit): Single<Int> {
        Timber.d("Create request. Start DFU installation")
        return execute(block, InstallHeadsetDFU)
    }

    override fun confirmHeadsetDFU(block: RequestParams.() -> Unit): Completable {
        Timber.d("Create request. confirm headset install")
        return executeSet(block, ConfirmHeadsetDFU)
    }

    override fun abortHeadsetDFU(block: RequestParams.() -> Unit): Completable {
        Timber.d("Create request. Abort DFU")
        return executeSet(block, AbortHeadsetDFU)
    }

    override fun getHeadsetToneEnabledState(block: RequestParams.() -> Unit): Single<Int> {
        Timber.d("Create request. GET_HEADSET_TONE_ENABLED_STATE")
        return execute(block, GetHeadsetToneEnabledState)
    }

    override fun setHeadsetToneEnabledState(
            toneState: Int,
            block: RequestParams.() -> Unit): Completable {
        Timber.d("Create request. SET_HEADSET_TONE_ENABLED_STATE")
        return executeSet(block, SetHeadsetToneEnabledState(toneState))
    }

    override fun justWriteHeadsetDFUFile(
            chunkData: ByteArray,
            block: RequestParams.() -> Unit
    ): Completable {
        Timber.d("Create request. just write file into headset")
        return executeSet(block, JustWriteHeadsetDFUFile(chunkData))
    }

    override fun getDaisyChainDeviceID(block: RequestParams.() -> Unit):
            Single<MixAmpProGetDeviceID> {
        return execute(block, GetDaisyChainDeviceID)
    }

    override fun getChainInfo(daisyChainId: Int, memberId: Int, block: RequestParams.() -> Unit):
            Single<MixAmpProDaisyChainInfo> {
        // Only daisyChainId is logged, and this call uses android.util.Log rather than Timber.
        // memberId is forwarded but not logged.
        Log.i("CPPDevice", " daisyChainId " + daisyChainId)
        return execute(block, GetChainInfo(daisyChainId, memberId))
    }

    override fun getDiscoveredChains(block: RequestParams.() -> Unit): Single<List<Int>> {
        return execute(block, GetDiscoveredChains)
    }

    override fun getChainMemberInfo(daisyChainId: Int, block: RequestParams.() -> Unit):
            Single<DaisyChainMemberInfo> {
        return execute(block, GetChainMemberInfo(daisyChainId))
    }

    override fun getDiscoveredPeers(block: RequestParams.() -> Unit): Single<List<MixAmpProDaisyChainPeersInfo>> {
        return execute(block, GetDiscoveredPeers)
    }

    override fun deleteDaisyChain(daisyChainId: Int, password: String, block: RequestParams.() -> Unit): Completable {
        return executeSet(block, DeleteDaisyChain(daisyChainId, password))
    }

    override fun leaveDaisyChain(daisyChainId: Int, passwordStringLength: Int, password: String, block: RequestParams.() -> Unit): Completable {
        // The request takes the password before its length, the reverse of this method's
        // parameters. The length is passed as given and is not computed from password here.
        return executeSet(block, LeaveDaisyChain(daisyChainId, password, passwordStringLength))
    }

    override fun joinDaisyChain(daisyChainId: Int, password: String, block: RequestParams.() -> Unit): Completable {
        return executeSet(block, JoinDaisyChain(daisyChainId, password))
    }

    override fun createNewChain(memberLimit: Int,
                                color: Int,
                                deviceNameStringLength: Int,
                                deviceName: String,
                                passwordStringLength: Int,
                                password: String,
                                block: RequestParams.() -> Unit): Completable {
        // Both string lengths are passed through as given rather than taken from deviceName.length
        // or password.length. Nothing here checks that they match the strings.
        return executeSet(block, CreateNewChain(memberLimit, color, deviceNameStringLength,
                deviceName, passwordStringLength, password))
    }

    override fun mixAmpProChainChangeParams(memberCount: Int,
                                            color: Int,
                                            deviceNameLength: Int,
                                            deviceName: String,
                                            passwordLength: Int,
                                            password: String,
                                            block: RequestParams.() -> Unit): Completable {
        // As with createNewChain, the length arguments are forwarded unchecked alongside their
        // strings, in the same order as this method's parameters.
        return executeSet(block, MixAmpProChainChangeParams(memberCount, color, deviceNameLength,
                deviceName, passwordLength, password))
    }

    override fun getMemberMuteState(daisyChainId: Int, block: RequestParams.() -> Unit): Single<Int> {
        return execute(block, GetMemberMuteState(daisyChainId))
    }

    override fun setMemberMuteState(daisyChainId: Int, muteState: Int, block: RequestParams.() -> Unit): Completable {
        return executeSet(block, SetMemberMuteState(daisyChainId, muteState))
    }

    override fun setQuickControlTransmitterData(hostType: Int, block: RequestParams.() -> Unit): Completable {
        Timber.d("Create request. Set quick control transmitter host type")
        return executeSet(block, SetQuickControlTransmitterData(hostType))
    }

    override fun getDiscoveredBlockedMembers(block: RequestParams.() -> Unit): Single<List<MixAmpProDaisyChainBlockedMembersInfo>> {
        return execute(block, GetDiscoveredBlockedMembers)
    }

    override fun setDiscoveredBlockedMembers(blockStatus: Int, memberOrHostId: Int, block: RequestParams.() -> Unit): Completable {
        // The public signature takes blockStatus first, but the request takes memberOrHostId
        // first. The swap is needed so each value lands in its own field.
        return executeSet(block, SetDiscoveredBlockedMembers(memberOrHostId, blockStatus))
    }

    override fun getMixAmpProDaisyChainDeviceSettings(block: RequestParams.() -> Unit): Single<MixAmpProDeviceSettingInfo> {
        return execute(block, GetMixAmpProDaisyChainDeviceSettings)
    }

    override fun setNewChainManagementHost(memberOrHostId: Int, chainPassword: String, block: RequestParams.() -> Unit): Completable {
        return executeSet(block, SetNewChainManagementHost(memberOrHostId, chainPassword))
    }

    override fun setLockChainState(lockState: Int, block: RequestParams.() -> Unit): Completable {
        return executeSet(block, SetLockChainState(lockState))
    }

    override fun setMixAmpProDaisyChainDeviceSettings(remoteManagementState: Int,
                                                      autoConnectedState: Int,
                                                      gameSoundState: Int,
                                                      wifiState: Int,
                                                      block: RequestParams.() -> Unit): Completable {
        // The request type takes these four states in the reverse of this method's parameter
        // order, wifiState first and remoteManagementState last. Keep the two orders mapped as
        // they are when editing either signature.
        return executeSet(block, SetMixAmpProDaisyChainDeviceSettings(wifiState, gameSoundState,
                autoConnectedState, remoteManagementState))
    }

    override fun getMixAmpProMicrophoneNoiseGate(block: RequestParams.() -> Unit): Single<Int> {
        return execute(block, GetMixAmpProMicrophoneNoiseGate)
    }

    override fun getMixAmpProMicrophoneHighPassFilter(block: RequestParams.() -> Unit): Single<MixAmpProMicrophoneHighPassFilterResponse> {
        return execute(block, GetMixAmpProMicrophoneHighPassFilter)
    }

    override fun setMixAmpProMicrophoneNoiseGate(noiseGateValue: Int, block: RequestParams.() -> Unit): Completable {
        return executeSet(block, SetMixAmpProMicrophoneNoiseGate(noiseGateValue))
    }

    override fun setMixAmpProMicrophoneHighPassFilter(currentFrequency: Int, block: RequestParams.() -> Unit): Completable {
        // Only the frequency comes from the caller. The first argument to the request is always 0
        // on this path.
        return executeSet(block, SetMixAmpProMicrophoneHighPassFilter(0, currentFrequency))
    }

    override fun getMixAmpProMicrophoneEQBandInfo(block: RequestParams.() -> Unit): Single<MixAmpProMicrophoneEQBandInfoResponse> {
        return execute(block, GetMixAmpProMicrophoneEQBandInfo)
    }

    override fun getMixAmpProMicrophoneEQ(block: RequestParams.() -> Unit): Single<MixAmpProMicrophoneEQResponse> {
        return execute(block, GetMixAmpProMicrophoneEQ)
    }

    override fun setMixAmpProMicrophoneEQ(gainBandCount: Int, gainList: List<Int>, block: RequestParams.() -> Unit): Completable {
        // Indexes 0 to 4 are read before any request is built, so a gainList shorter than five
        // entries throws IndexOutOfBoundsException here rather than failing as a request.
        // gainBandCount is not checked against the list size, and the whole list is passed on, not
        // just the five logged values.
        val bandGain1 = gainList[0]
        val bandGain2 = gainList[1]
        val bandGain3 = gainList[2]
        val bandGain4 = gainList[3]
        val bandGain5 = gainList[4]

        Timber.d("SET_EQ input value gain1 $bandGain1 gain2 $bandGain2 gain3 $bandGain3 gain4 $bandGain4 gain5 $bandGain5")
        return executeSet(block, SetMixAmpProMicrophoneEQ(gainBandCount, gainList))
    }

    override fun restartMicRecordPlayback(block: RequestParams.() -> Unit): Completable {
        return executeSet(block, RestartMicRecordPlayback)
    }

    override fun getMixAmpProRoutingInputInfo(block: RequestParams.() -> Unit): Single<MixAmpProMixerInputInfo> {
        return execute(block, GetMixAmpProRoutingInputInfo)
    }

    override fun getMixAmpProRoutingOutputInfo(block: RequestParams.() -> Unit): Single<MixAmpProMixerOutputInfo> {
        return execute(block, GetMixAmpProRoutingOutputInfo)
    }

    override fun getMixAmpProRoutingInputState(block: RequestParams.() -> Unit): Single<MixAmpProRoutingInputStateResponse> {
        return execute(block, GetMixAmpProRoutingInputState)
    }

    override fun getMixAmpProRoutingOutputState(block: RequestParams.() -> Unit): Single<GetInputOutputState> {
        return execute(block, GetMixAmpProRoutingOutputState)
    }

    override fun getMixAmpProRoutingInfo(block: RequestParams.() -> Unit): Single<MixAmpProRoutingInfoResponse> {
        return execute(block, GetMixAmpProRoutingInfo)
    }

    override fun mixAmpProGetMixerSettings(requestedInputGain: Int, block: RequestParams.() -> Unit): Single<MixAmpProGetMixerSettingsInfo> {
        return execute(block, MixAmpProGetMixerSettings(requestedInputGain))
    }

    override fun mixAmpProSetMixerSettings(outputIndex: Int, outputGain: Int, outputMuteState: Int, inputListCount: Int, inputListGet: List<MixAmpProGetMixerSettingInputInfo>, block: RequestParams.() -> Unit): Completable {
        // The input list moves from last to first in the request's arguments, and inputListCount
        // moves to last. The count is not checked against inputListGet.size.
        return executeSet(block, MixAmpProSetMixerSettings(inputListGet, outputIndex, outputGain, outputMuteState, inputListCount))
    }

    override fun getMixAmpProMixBalance(block: RequestParams.() -> Unit): Single<Int> {
        return execute(block, GetMixAmpProMixBalance)
    }

    override fun getMixAmpProCustomEQGains(identifier: Int, block: RequestParams.() -> Unit): Single<MixAmpProCustomEQGainInfo> {
        return execute(block, GetMixAmpProCustomEQGains(identifier))
    }

    override fun mixAmpProSetCustomEQGains(identifier: Int, eqBandCount: Int, gainBandList: List<Int>, block: RequestParams.() -> Unit): Completable {
        return executeSet(block, MixAmpProSetCustomEQGains(identifier, eqBandCount, gainBandList))
    }

    override fun mixAmpProRenameCustomEQ(
            identifier: Int,
            customEQNameLength: Int,
            customEQName: String,
            block: RequestParams.() -> Unit
    ): Completable {
        // The request takes the name first, then the identifier, then the length.
        // customEQNameLength is forwarded as given, not derived from customEQName.
        return executeSet(block, MixAmpProRenameCustomEQ(customEQName, identifier, customEQNameLength))
    }

    override fun getMixAmpProEQSlots(block: RequestParams.() -> Unit): Single<MixAmpProEQSlot> {
        return execute(block, GetMixAmpProEQSlots)
    }

    override fun setMixAmpProEQSlots(
            count: Int,
            identifiers: List<Int>,
            block: RequestParams.() -> Unit
    ): Completable {

        // toList() logs the identifiers in their own order before they are packed.
        Timber.d("identifier is ${identifiers.toList()}")
        // The payload is one count byte followed by one byte per identifier, so identifiers [3, 7]
        // with count 2 packs as 02 03 07. An empty list packs only the count byte.
        val packer = DataPacker()
        // toByte keeps only the low 8 bits, so 300 becomes 44 and 256 becomes 0. The count is
        // packed as given and not derived from identifiers.size.
        packer.add(count.toByte())
        identifiers.forEach { packer.add(it.toByte()) }

        return executeSet(block, SetMixAmpProEQSlots(packer))
    }

    override fun setMixAmpProActiveEQSlot(slot: Int, block: RequestParams.() -> Unit): Completable {
        return executeSet(block, SetMixAmpProActiveEQSlot(slot))
    }

    override fun addMixAmpProCustomEQ(eqCharCount: Int,
                                      eqName: String,
                                      bandSupportCount: Int,
                                      eqGain: List<Int>,
                                      block: RequestParams.() -> Unit): Single<Int> {
        // The request takes eqName before eqCharCount, the reverse of this method's first two
        // parameters. The Single carries the Int result of the add.
        return execute(block, AddMixAmpProCustomEQ(eqName, eqCharCount, bandSupportCount, eqGain))
    }

    override fun getMixAmpProCustomEQInfo(block: RequestParams.() -> Unit): Single<MixAmpProCustomEQInfoResponse> {
        return execute(block, GetMixAmpProCustomEQInfo)
    }

    override fun deleteMixAmpProCustomEQ(identifier: Int, block: RequestParams.() -> Unit): Completable {
        return executeSet(block, DeleteMixAmpProCustomEQ(identifier))
    }
}

package com.garnelix.ue.centurion.cpp.device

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
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.utils.CPPDataPacker
import com.garnelix.ue.centurion.cpp.utils.CRC16MCRF4XX
import com.garnelix.ue.centurion.exception.UnsupportedCommandException
import com.garnelix.ue.centurion.messaging.Request
import com.garnelix.ue.centurion.messaging.RequestParams
import com.garnelix.ue.centurion.microphone.Microphone
import com.garnelix.ue.centurion.microphone.MicrophoneProfileDetails
import com.garnelix.ue.centurion.modules.Module
import com.garnelix.ue.centurion.utils.MAC
import com.garnelix.ue.centurion.utils.toHex
import com.garnelix.ue.centurion.video.Video
import io.reactivex.Completable
import io.reactivex.Single
import timber.log.Timber

/**
 * Every command method hands a request-building lambda to execute together with the caller's
 * RequestParams block. Each CPP request then passes the feature-version check in executeRequest
 * before reaching the resolver.
 */
class CPPDevice : ICPPDevice {

    override fun connectDongle(block: RequestParams.() -> Unit): Completable {
        return execute(block) { connectDongleBlock }
    }

    override fun startOTA(block: RequestParams.() -> Unit): Completable {
        return execute(block) { startOTABlock }
    }

    override fun sendFileHeader(
        totalHeaderSize: Int, hdOffset: Int, hdLength: Int, hdData: ByteArray,
        block: RequestParams.() -> Unit
    ): Single<FileHeaderInfo> {
        // Field order in the packer is the wire order: total header size, offset, length, then the
        // header bytes. Each of the first three is cut to its low 8 bits by toByte, so 300 is sent
        // as 44.
        val request = CPPDataPacker()
        request.add(totalHeaderSize.toByte())
        request.add(hdOffset.toByte())
        request.add(hdLength.toByte())
        request.add(hdData)
        val buildPayload= request.build()
        // The CRC covers every byte of the built payload, including the three size fields. It must
        // therefore be computed after build(), and it changes whenever any field or hdData
        // changes.
        val crc16MCRF4XX = CRC16MCRF4XX(buildPayload, 0, buildPayload.size)

        return execute(block) { sendFileHeaderBlock(buildPayload, crc16MCRF4XX) }
    }

    override fun downloadImageData(
        sequenceNum: Int, imageOffset: Int, length: Int, imageData: ByteArray,
        block: RequestParams.() -> Unit
    ): Single<Int> {
        // The sequence number keeps only its low 8 bits, so it wraps after 255. The length keeps
        // its low 16 bits through toShort, so 70000 is sent as 4464. imageOffset is added as a
        // full Int.
        val buildData= CPPDataPacker()
            .add(sequenceNum.toByte())
            .add(imageOffset)
            .add(length.toShort())
            .add(imageData)
            .build()
        // As with the file header, the CRC is taken over the whole packed chunk, so the header
        // fields and the image bytes are both protected.
        val crc16MCRF4XX = CRC16MCRF4XX(buildData, 0, buildData.size)

        return execute(block) { downloadImageDataBlock(buildData, crc16MCRF4XX) }
    }

    override fun sendEOF(block: RequestParams.() -> Unit): Single<Int> {
        return execute(block) { sendEOFBlock }
    }

    override fun abortOTA(block: RequestParams.() -> Unit): Completable {
        return execute(block) { abortOTABlock }
    }

    override fun getSmartEQState(block: RequestParams.() -> Unit): Single<SmartEQInfo> {
        Timber.d("Get Smart EQ state request")
        return execute(block) { getSmartEQStateBlock }
    }

    override fun setSmartEQState(enabled: Boolean, block: RequestParams.() -> Unit): Completable {
        Timber.d("Set Smart EQ state to $enabled")
        // This builds the request itself instead of going through execute, so that it can attach a
        // cache update rule for the new enabled value. It still passes through executeRequest, so
        // the feature-version check applies. The defer delays building until subscription.
        return Completable.defer {
            set { setSmartEQStateBlock(enabled) }.apply {
                cacheUpdateRule = setSmartEQStateCacheRule(enabled)
            }.let {
                executeRequest(it)
            }
        }
    }

    override fun getAvailableSources(block: RequestParams.() -> Unit): Single<List<ChannelSource>> {
        return execute(block) { getAvailableSourcesBlock }
    }

    override fun getActiveSource(block: RequestParams.() -> Unit): Single<ChannelSource> {
        return execute(block) { getActiveSourceBlock }
    }

    override fun setActiveSource(source: ChannelSource, block: RequestParams.() -> Unit): Completable {
        return execute(block) { setActiveSourceBlock(source) }
    }

    override fun getCurrentSource(block: RequestParams.() -> Unit): Single<ChannelSource> {
        return execute(block) { getCurrentSourceBlock }
    }

    override fun getWaspInfo(block: RequestParams.() -> Unit): Single<WASPInfo> {
        return execute(block) { getWaspInfoBlock }
    }

    override fun getWaspState(block: RequestParams.() -> Unit): Single<WASPState> {
        return execute(block) { getWaspStateBlock }
    }

    override fun enterWaspGroup(method: WASPGroupMethod, groupID: Int, block: RequestParams.() -> Unit): Completable {
        return execute(block) { enterWaspGroupBlock(method, groupID) }
    }

    override fun leaveWaspGroup(target: MAC, block: RequestParams.() -> Unit): Completable {
        return execute(block) { leaveWaspGroupBlock(target) }
    }

    override fun getWaspGroupOptions(block: RequestParams.() -> Unit): Single<WASPGroupOptions> {
        return execute(block) { getWaspGroupOptionsBlock }
    }

    override fun setWaspGroupOptions(
        enableSmartPower: Boolean, enableSticky: Boolean, enablePromiscuous: Boolean, audioSwitch: WASPAudioSwitch,
        block: RequestParams.() -> Unit
    ): Completable {
        return execute(block) { setWaspGroupOptionsBlock(enableSmartPower, enableSticky, enablePromiscuous, audioSwitch) }
    }

    override fun getWaspAudioMode(block: RequestParams.() -> Unit): Single<WASPAudioMode> {
        return execute(block) { getWaspAudioModeBlock }
    }

    override fun setWaspAudioMode(
        mode: WASPGroupAudioMode, channel: WASPAudioChannel, balance: Int, block: RequestParams.() -> Unit
    ): Completable {
        return execute(block) { setWaspAudioModeBlock(mode, channel, balance) }
    }

    /**
     * Sends the fixed WASP volume command; it carries no arguments of its own.
     */
    override fun restWaspVolume(block: RequestParams.() -> Unit): Completable {
        return execute(block) { restWaspVolumeBlock }
    }

    /**
     * Answers a peer's WASP audio-source role request. The grant flag and the peer MAC are both
     * sent so that the device can match the answer to that peer.
     */
    override fun audioSourceWaspRoleResponse(isGranted: Boolean, peerMac: MAC, block: RequestParams.() -> Unit): Completable {
        return execute(block) { audioSourceWaspRoleResponseBlock(isGranted, peerMac) }
    }

    override fun getWaspWifiSettings(block: RequestParams.() -> Unit): Single<WASPWiFiSettings> {
        return execute(block) { getWaspWifiSettingsBlock }
    }

    override fun setWaspWifiSettings(
        channel: Int, latency: Int, quality: WASPAudioQuality, repeat: Int, block: RequestParams.() -> Unit
    ): Completable {
        return execute(block) { setWaspWifiSettingsBlock(channel, latency, quality, repeat) }
    }

    // CPP commands are only sent when the device's feature version supports the function
    override fun <T> executeRequest(request: Request<T>): Single<T> {
        return Single.defer {
            Timber.d("executeRequest")
            if (request.message is CPPMessage) {
                val feature = (request.message as CPPMessage).feature
                val featureId = featureMapper.getFeatureID(feature)

                val featureEnumId = Features.getFeature(featureId)
                val featureObject = featureMapper.getFeature(featureId)
                // Both lookups must succeed. If the feature ID is missing from Features or from
                // the device's feature mapper, the request fails. That error names the feature by
                // its hex ID, because no enum name is available.
                if (featureEnumId != null && featureObject != null) {
                    val functionObject = featureEnumId.functions.find {
                        it.id == (request.message as CPPMessage).functionId
                    }
                    Timber.d("Scorpius CPP Feature ID :  ${featureId} ,Function Name:  ${functionObject}")
                    // The function must be listed on the feature and the device must report a
                    // feature version at least minSupportedVersion. For example, a function
                    // needing version 2 is rejected on a device whose feature reports version 1.
                    if (functionObject != null && functionObject.minSupportedVersion <= featureObject.version) {
                        Timber.d("function executeCommand ${request}")
                        return@defer resolver.executeCommand(request)
                    } else {
                        return@defer Single.error(
                            UnsupportedCommandException(
                                "Function ${(request.message as CPPMessage).functionId} on feature ${
                                    featureEnumId.name
                                } unsupported"
                            )
                        )
                    }
                } else {
                    return@defer Single.error(
                        UnsupportedCommandException(
                            "Function ${(request.message as CPPMessage).functionId} on feature ${
                                featureId.toHex()
                            } unsupported"
                        )
                    )
                }
            } else {
                // Messages that are not CPPMessage skip the feature check entirely and go straight
                // to the resolver.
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
        return execute(block) {
            setEQBankDetailsBlock(
                bankNumber,
                bank1,
                bank2,
                bank3,
                bank4,
                bank5
            )
        }
    }

    /**
     * The target device is passed into the block along with the profile and value, so the built
     * request can depend on that device and not only on this one.
     */
    override fun setSideToneLevel(
        device: ICPPDevice,
        microphoneProfile: Int,
        sideToneValue: Int,
        block: RequestParams.() -> Unit
    ): Completable {
        Timber.d("Create request. Set headset side tone")
        return execute(block) {
            setSideToneLevelBlock(
                device = device,
                microphoneProfile = microphoneProfile,
                sideToneValue = sideToneValue
            )
        }
    }

    /**
     * The target device is passed into the block, as in setSideToneLevel. The result is one entry
     * per headset microphone.
     */
    override fun getSideToneLevel(
        device: ICPPDevice,
        block: RequestParams.() -> Unit
    ): Single<List<HeadsetMicrophoneInfo>> {
        Timber.d("Create request. Get Headset side tone level")
        return execute(block) { getSideToneLevelBlock(device = device) }
    }

    override fun getSideToneLevelSettings(block: RequestParams.() -> Unit): Single<HeadsetMicrophoneInfo> {
        Timber.d("Create request. Get side tone level settings")
        return execute(block) { getSideToneLevelSettingsBlock }
    }

    override fun getHeadsetNoiseGate(block: RequestParams.() -> Unit): Single<List<HeadsetMicrophoneInfo>> {
        Timber.d("Create request. Get Headset Noise Gate info")
        return execute(block) { getHeadsetNoiseGateBlock }
    }

    override fun setHeadsetNoiseGate(
        microphone: Int,
        value: Int,
        block: RequestParams.() -> Unit
    ): Completable {
        Timber.d("Create request. Set headset noise")
        return execute(block) {
            setHeadsetNoiseGateBlock(
                microphone = microphone,
                value = value
            )
        }
    }

    override fun getMicConnectedStatus(block: RequestParams.() -> Unit): Single<List<HeadsetMicrophoneInfo>> {
        Timber.d("Create request. Get Headset Mic connected status info")
        return execute(block) { getMicConnectedStatusBlock }
    }

    override fun getNumberOfAudioMixes(block: RequestParams.() -> Unit): Single<Int> {
        Timber.d("Create request. Get Number Of Audio Mixes")
        return execute(block) { getNumberOfAudioMixesBlock }
    }

    override fun getActiveAudioMixIndex(block: RequestParams.() -> Unit): Single<Int> {
        Timber.d("Create request. Get Active Audio Mix Index")
        return execute(block) { getActiveAudioMixIndexBlock }
    }

    override fun getAudioMixData(mixIndexNumber: Int, block: RequestParams.() -> Unit): Single<AudioMixInfo> {
        Timber.d("Create request. Get Audio Mix Data")
        return execute(block) { getAudioMixDataBlock(mixIndexNumber) }
    }

    /**
     * value is passed straight into the block. The result is a list of strings, one per previously
     * connected device.
     */
    override fun getPreviousConnectedDevices(value: Int, block: RequestParams.() -> Unit): Single<List<String>> {
        Timber.d("Create request. Get Audio Mix Data")
        return execute(block) { getPreviousConnectedDevicesBlock(value) }
    }

    override fun setActiveAudioMixIndex(mixIndexNumber: Int, block: RequestParams.() -> Unit): Single<Int> {
        return execute(block) { setActiveAudioMixIndexBlock(mixIndexNumber) }
    }

    /**
     * Only the first source's percentage is sent for the given mix index.
     */
    override fun setAudioMixValue(
        mixIndex: Int,
        source1Percentage: Int,
        block: RequestParams.() -> Unit
    ): Single<Int> {
        return execute(block) { setAudioMixValueBlock(mixIndex, source1Percentage) }
    }

    /**
     * Two sources are each described by a type and a name. Only source 1's mix percentage is sent.
     */
    override fun setAudioMixData(
        mixIndexNumber: Int,
        sourceType1: Int,
        sourceName1: String,
        sourceType2: Int,
        sourceName2: String,
        mixPercentageSource1: Int,
        block: RequestParams.() -> Unit
    ): Single<Int> {
        return execute(block) {
            setAudioMixDataBlock(
                mixIndexNumber, sourceType1, sourceName1, sourceType2, sourceName2, mixPercentageSource1
            )
        }
    }

    override fun getVideoResolutionData(block: RequestParams.() -> Unit): Single<Video> {
        return execute(block) { getVideoResolutionDataBlock }
    }

    override fun getVideoFormat(block: RequestParams.() -> Unit): Single<String> {
        return execute(block) { getVideoFormatBlock }
    }

    override fun getModulesList(block: RequestParams.() -> Unit): Single<List<Module>> {
        return execute(block) { getModulesListBlock  }
    }

    override fun getModuleData(moduleId: Int, block: RequestParams.() -> Unit): Single<Module> {
        return execute(block) {getModuleDataBlock}
    }

    override fun setModuleActive(moduleId: Int, active: Boolean, block: RequestParams.() -> Unit): Single<Int> {
        return execute(block) {setModuleActiveBlock}
    }

    override fun factoryDataReset(block: RequestParams.() -> Unit): Completable{
        return execute(block) {factoryDataResetBlock}
    }

    override fun getMicrophoneInputList(block: RequestParams.() -> Unit): Single<List<Int>> {
        return execute(block) {getMicrophoneInputListBlock}
    }

    override fun getMicrophoneInputDetails(inputId: Int, block: RequestParams.() -> Unit): Single<Microphone> {
        return execute(block) {getMicrophoneInputDetailsBlock}
    }

    override fun getInternalProfileDetails(inputId: Int, option: Boolean, block: RequestParams.() -> Unit): Single<MicrophoneProfileDetails> {
        return execute(block) {getInternalProfileDetailsBlock}
    }

    override fun getBoomProfileDetails(inputId: Int, reserved: Boolean, block: RequestParams.() -> Unit): Single<MicrophoneProfileDetails> {
        return execute(block) {getBoomProfileDetailsBlock}
    }


}

package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.Device
import com.garnelix.ue.centurion.cpp.devicedata.BroadcasterInfo
import com.garnelix.ue.centurion.cpp.devicedata.EQInfo
import com.garnelix.ue.centurion.cpp.devicedata.HeadsetEQInfo
import com.garnelix.ue.centurion.cpp.devicedata.wasp.WASPAudioChannel
import com.garnelix.ue.centurion.cpp.devicedata.wasp.WASPAudioQuality
import com.garnelix.ue.centurion.cpp.devicedata.wasp.WASPAudioSwitch
import com.garnelix.ue.centurion.cpp.devicedata.wasp.WASPGroupAudioMode
import com.garnelix.ue.centurion.eq.CustomEQ
import com.garnelix.ue.centurion.messaging.RequestParams
import com.garnelix.ue.centurion.mixer.MixAmpMixer
import io.reactivex.Completable
import io.reactivex.Single

/**
 * This interface help to perform SET/GET operation on CPP devices
 */
interface ICPPDevice : Device {
    /**
     * Authentication related
     */
    fun setAuthentication(
        authenticationItem: WifiAuthenticationItem,
        value: String,
        block: RequestParams.() -> Unit
    ): Completable

    /**
     * The block parameter in these methods is a lambda with RequestParams as its receiver, so
     * options inside it are set as `this` members. Methods returning Completable report only
     * success or an error, with no value.
     */
    fun setAutoSleepTimer(
        device: ICPPDevice,
        sleepTime: Int,
        idleTime: Int,
        deepSleepTime: Int,
        block: RequestParams.() -> Unit
    ): Completable

    /**
     * Unlike the Completable setters, this returns Single<Int>, which emits one Int on success or
     * fails with an error. The meaning of that Int is not defined by this interface.
     */
    fun setBoomProfileDetails(inputId: Int,
                              sideToneValue: Int,
                              noiseGateValue: Int,
                              isBoomMicConnected: Boolean,
                              block: RequestParams.() -> Unit): Single<Int>

    fun setControlMultiHost(
        controllerId: ByteArray,
        currentId: ByteArray,
        block: RequestParams.() -> Unit
    ): Completable

    fun setDeesserParameters(
        threshold: Int,
        frequency: Int,
        widthQ: Double,
        attack: Int,
        release: Int,
        maxAttenuation: Int,
        block: RequestParams.() -> Unit
    ): Completable

    fun setDeesserState(deesserState: Int, block: RequestParams.() -> Unit): Completable

    fun setDepopperParameters(
        threshold: Int,
        frequency: Int,
        widthQ: Float,
        attack: Int,
        release: Int,
        maxAttenuation: Int,
        block: RequestParams.() -> Unit
    ): Completable

    fun setDepopperState(deesserState: Int, block: RequestParams.() -> Unit): Completable

    fun setDeviceDiscoverable(block: RequestParams.() -> Unit): Completable

    fun setDiscoveredBlockedMembers(
        blockStatus: Int,
        memberOrHostId: Int,
        block: RequestParams.() -> Unit
    ): Completable

    fun setDoNotDisturbMode(on: Boolean, block: RequestParams.() -> Unit): Completable

    fun setDongleName(
        index: Int,
        dongleName: String,
        block: RequestParams.() -> Unit
    ): Completable

    fun setDongleSwitchConnection(value: Int, block: RequestParams.() -> Unit): Completable

    fun setEQ(eqInfo: EQInfo, block: RequestParams.() -> Unit): Completable

    fun setEQBankDetails(bankNumber: Int,
                         bank1: Int,
                         bank2: Int,
                         bank3: Int,
                         bank4: Int,
                         bank5: Int,
                         profileName: String,
                         block: RequestParams.() -> Unit): Single<Int>

    /**
     * count is a separate parameter beside name and is not taken from name.length here, so callers
     * supply both.
     */
    fun setEQFriendlyName(
        instance: Int,
        eqIndex: Int,
        count: Int,
        name: String,
        block: RequestParams.() -> Unit
    ): Completable

    fun setEQUUIDLogiVoiceEQ(
        instance: Int,
        eqIndex: Int,
        uuid: ByteArray,
        block: RequestParams.() -> Unit
    ): Completable

    fun setEQUUIDiAdvancePara(
        instance: Int,
        eqIndex: Int,
        uuid: ByteArray,
        block: RequestParams.() -> Unit
    ): Completable

    fun setFarFieldState(state: FarFiledStateFlags, block: RequestParams.() -> Unit): Completable

    fun setHeadsetActiveProfile(profileId: Int, block: RequestParams.() -> Unit): Completable

    fun setHeadsetActiveProfileUUID(uuid: ByteArray, block: RequestParams.() -> Unit): Completable

    fun setHeadsetEQ(eqInfo: HeadsetEQInfo, block: RequestParams.() -> Unit): Completable

    fun setHeadsetMixBalance(mixValue: Int, block: RequestParams.() -> Unit): Completable

    fun setHeadsetNoiseGate(
        microphoneProfile: Int,
        noiseGateValue: Int,
        block: RequestParams.() -> Unit
    ): Completable

    fun setHeadsetToneEnabledState(
        toneState: Int,
        block: RequestParams.() -> Unit
    ): Completable

    fun setHighPassFilterParameters(cutOffFrequency: Int, block: RequestParams.() -> Unit): Completable

    fun setHighPassFilterState(highPassFilterState: Int, block: RequestParams.() -> Unit): Completable

    fun setInputVolumeLevel(
        outputId: Int,
        inputId: Int,
        volumeLevel: Int,
        block: RequestParams.() -> Unit
    ): Single<Int>

    fun setInternalProfileDetails(inputId: Int,
                                  sideToneValue: Int,
                                  noiseGateValue: Int,
                                  isBoomMicConnected: Boolean,
                                  block: RequestParams.() -> Unit): Single<Int>
    fun setLockChainState(lockState: Int, block: RequestParams.() -> Unit): Completable

    fun setLogiVoiceActiveEQ(
        instance: Int,
        eqIndex: Int,
        block: RequestParams.() -> Unit
    ): Completable

    fun setLogiVoiceAdvancedParaCustomEQ(
        instance: Int,
        eqIndex: Int,
        preEqGain: Int,
        customEQList: List<CustomEQ>,
        block: RequestParams.() -> Unit
    ): Completable

    fun setLogiVoiceEQFriendlyName(
        instance: Int,
        eqIndex: Int,
        count: Int,
        name: String,
        block: RequestParams.() -> Unit
    ): Completable

    fun setMemberMuteState(
        daisyChainId: Int,
        muteState: Int,
        block: RequestParams.() -> Unit
    ): Completable
    fun setMicBoomControl(
        isEnable: Boolean,
        block: RequestParams.() -> Unit
    ): Completable

    fun setMicGain(microphoneGain: Int, block: RequestParams.() -> Unit): Completable

    fun setMicMuteStatus(on: Boolean, block: RequestParams.() -> Unit): Completable

    fun setMicrophoneInputDetails(inputId: Int,
                                  sideToneValue: Int,
                                  noiseGateValue: Int,
                                  isPhantomPowerOn: Boolean,
                                  block: RequestParams.() -> Unit): Single<Int>

    fun setMixAmpMixer(
        mixerSourceId: Int,
        mixAmpMixer: MixAmpMixer,
        block: RequestParams.() -> Unit
    ): Single<Int>

    fun setMixAmpMixerVolume(
        mixerSourceId: Int,
        mixerId: Int,
        volume: Int,
        block: RequestParams.() -> Unit
    ): Single<Int>

    fun setMixAmpProActiveEQProfile(
        eqProfileId: Int,
        isActive: Boolean,
        block: RequestParams.() -> Unit
    ): Single<Int>

    fun setMixAmpProActiveEQSlot(slot: Int, block: RequestParams.() -> Unit): Completable

    fun setMixAmpProBLEWhitelistLock(lockState: Int, block: RequestParams.() -> Unit): Completable

    fun setMixAmpProBrightness(brightness: Int, block: RequestParams.() -> Unit): Completable

    fun setMixAmpProCustomEQProfileDetails(eqInfo: EQInfo, block: RequestParams.() -> Unit): Completable

    fun setMixAmpProDaisyChainDeviceSettings(
        remoteManagementState: Int,
        autoConnectedState: Int,
        gameSoundState: Int,
        wifiState: Int,
        block: RequestParams.() -> Unit
    ): Completable

    /**
     * count is passed apart from identifiers and is not derived from identifiers.size in this
     * signature. Callers must keep the two consistent.
     */
    fun setMixAmpProEQSlots(
        count: Int,
        identifiers: List<Int>,
        block: RequestParams.() -> Unit
    ): Completable

    fun setMixAmpProIBTEnable(enabledState: Int, block: RequestParams.() -> Unit): Completable

    fun setMixAmpProMicrophoneDetails(
        sideToneValue: Int,
        noiseGateValue: Int,
        block: RequestParams.() -> Unit
    ): Single<Int>

    /**
     * gainBandCount travels separately from gainList, so nothing here ties it to gainList.size.
     * Both are the caller's to supply.
     */
    fun setMixAmpProMicrophoneEQ(
        gainBandCount: Int,
        gainList: List<Int>,
        block: RequestParams.() -> Unit
    ): Completable

    fun setMixAmpProMicrophoneHighPassFilter(currentFrequency: Int, block: RequestParams.() -> Unit): Completable

    fun setMixAmpProMicrophoneNoiseGate(noiseGateValue: Int, block: RequestParams.() -> Unit): Completable

    fun setMixAmpProMixer(
        mixerSourceId: Int,
        mixAmpMixer: MixAmpMixer,
        block: RequestParams.() -> Unit
    ): Single<Int>

    fun setMixAmpProMixerVolume(
        mixerSourceId: Int,
        mixerId: Int,
        volume: Int,
        block: RequestParams.() -> Unit
    ): Single<Int>

    fun setModuleActive(
        moduleId: Int,
        active: Boolean,
        block: RequestParams.() -> Unit
    ): Single<Int>

    fun setNewChainManagementHost(
        memberOrHostId: Int,
        chainPassword: String,
        block: RequestParams.() -> Unit
    ): Completable

    fun setNewMixProfile(
        outputId: Int,
        mixId: Int,
        sourceAName: String,
        sourceBName: String,
        sourceAVolumeLevel: Int,
        sourceBVolumeLevel: Int,
        sourceAType: Int,
        sourceBType: Int,
        block: RequestParams.() -> Unit
    ): Single<Int>

    fun setNoiseExposure(value: Int, block: RequestParams.() -> Unit): Completable

    fun setNoiseGain(gain: Int, block: RequestParams.() -> Unit): Completable

    fun setNoiseGateParameters(
        threshold: Int,
        attenuation: Int,
        attack: Int,
        holdTime: Int,
        release: Int,
        block: RequestParams.() -> Unit
    ): Completable

    fun setNoiseGateState(noiseGateState: Int, block: RequestParams.() -> Unit): Completable

    fun setNoiseReduction(value: Int, block: RequestParams.() -> Unit): Completable

    fun setNoiseReductionParameters(
        sensitivity: Int,
        release: Int,
        bias: Int,
        maxAttenuation: Int,
        block: RequestParams.() -> Unit
    ): Completable

    fun setNoiseReductionState(nrState: Int, block: RequestParams.() -> Unit): Completable

    fun setOTAInstallMode(mode: OTAInstallMode, block: RequestParams.() -> Unit): Completable
    fun setOTAServerHostname(
        host: String,
        block: RequestParams.() -> Unit
    ): Completable

    fun setOutputVolumeLevel(
        outputId: Int,
        volumeLevel: Int,
        block: RequestParams.() -> Unit
    ): Single<Int>

    fun setPhantomPower(
        inputId: Int,
        isPhantomPowerOn: Boolean,
        block: RequestParams.() -> Unit
    ): Single<Int>

    fun setPreemptOnboardSwitching(
        mode: Int,
        block: RequestParams.() -> Unit
    ): Completable

    fun setPositionForInputs(
        outputId: Int,
        inputId: Int,
        position: Int,
        block: RequestParams.() -> Unit
    ): Single<Int>

    fun setPositionForOutputs(
        outputId: Int,
        position: Int,
        block: RequestParams.() -> Unit
    ): Single<Int>

    fun setPowerModeControl(standByMode: Int, block: RequestParams.() -> Unit): Completable

    fun setProfileName(name: String, block: RequestParams.() -> Unit): Completable

    fun setQuickControlTransmitterData(
        hostType: Int,
        block: RequestParams.() -> Unit
    ): Completable

    fun setRGBClusterEffect(
        clusterIndex: Int,
        effectId: Int,
        effectData: String,
        block: RequestParams.() -> Unit
    ): Completable

    /**
     * sideToneLevel is an Int, but SIDETONE_LEVEL_MAX and SIDETONE_OFF_VALUE are Long. Comparisons
     * against them need an explicit toLong() or toInt(), because Kotlin does not widen implicitly
     * between Int and Long.
     */
    fun setSideToneLevel(
        device: ICPPDevice,
        microphoneProfile: Int,
        sideToneLevel: Int,
        block: RequestParams.() -> Unit
    ): Completable

    fun setSmartEQState(enabled: Boolean, block: RequestParams.() -> Unit): Completable

    fun setSonificationSet(soundValue: Int, block: RequestParams.() -> Unit): Completable
    fun setStereoBalance(
        weight: Int,
        block: RequestParams.() -> Unit
    ): Completable

    fun setTriggerWordLanguage(language: WakeWordLanguage, block: RequestParams.() -> Unit): Completable

    fun setVoiceAssistantMode(mode: VoiceAssistantMode, block: RequestParams.() -> Unit): Completable

    fun setVoiceCommandListen(
        enableMuteFlag: Boolean,
        block: RequestParams.() -> Unit
    ): Completable

    fun setVoiceCompressorParameters(
        threshold: Int,
        attack: Int,
        release: Int,
        postGain: Int,
        preGain: Int,
        ratio: Int,
        block: RequestParams.() -> Unit
    ): Completable

    fun setVoiceCompressorState(state: Int, block: RequestParams.() -> Unit): Completable

    fun setVoiceNotificationStatus(on: Boolean, block: RequestParams.() -> Unit): Completable

    fun setWaspAudioMode(
        mode: WASPGroupAudioMode,
        channel: WASPAudioChannel,
        balance: Int,
        block: RequestParams.() -> Unit
    ): Completable

    fun setWaspGroupOptions(
        enableSmartPower: Boolean,
        enableSticky: Boolean,
        enablePromiscuous: Boolean,
        audioSwitch: WASPAudioSwitch,
        block: RequestParams.() -> Unit
    ): Completable

    fun setWaspWifiSettings(
        channel: Int,
        latency: Int,
        quality: WASPAudioQuality,
        repeat: Int,
        block: RequestParams.() -> Unit
    ): Completable

    fun setWiFiRegion(region: Int, block: RequestParams.() -> Unit): Completable

    fun startBroadcast(
        channelPos: Int,
        block: RequestParams.() -> Unit
    ): Completable

    fun startMicRecord(block: RequestParams.() -> Unit): Completable
    fun startMicRecordPlayback(
        loopCount: Int,
        block: RequestParams.() -> Unit
    ): Completable

    fun startOTA(block: RequestParams.() -> Unit): Completable
    fun startReceiver(
        info: BroadcasterInfo,
        channelPosition: Int,
        block: RequestParams.() -> Unit
    ): Completable

    fun startVoiceAssistantSession(block: RequestParams.() -> Unit): Completable

    fun startWiFiScanning(block: RequestParams.() -> Unit): Single<Int>

    fun stopBroadcast(block: RequestParams.() -> Unit): Completable
    fun stopMicRecord(block: RequestParams.() -> Unit): Completable
    fun stopMicRecordPlayback(block: RequestParams.() -> Unit): Completable
    fun stopReceiver(block: RequestParams.() -> Unit): Completable
    fun stopVoiceAssistantSession(
        block: RequestParams.() -> Unit
    ): Completable

    fun stopWifiScan(block: RequestParams.() -> Unit): Completable
    fun triggerVoiceCommand(block: RequestParams.() -> Unit): Completable
    fun updateProfileName(
        profileId: Int,
        newName: String,
        block: RequestParams.() -> Unit
    ): Single<Int>

    fun verifyHeadsetDFU(block: RequestParams.() -> Unit): Single<Int>

    /**
     * Shared limits and sentinel values for this interface.
     */
    companion object {
        // Upper bound for volume levels. 31 is the largest value that fits in five bits (binary
        // 11111).
        const val VOLUME_LEVEL_MAX: Int = 31
        // The unit is not fixed here. A Kotlin String's length counts UTF-16 units, while its
        // encoded byte count can be larger. For example, "é" has length 1 but takes 2 bytes in
        // UTF-8, so 48 characters and 48 bytes are not the same limit.
        const val NAME_MAX_SIZE: Int = 48
        // UEID_MIN and UEID_MAX span the whole Int range, so a range check against them never
        // rejects an Int.
        const val UEID_MIN: Int = Int.MIN_VALUE
        const val UEID_MAX: Int = Int.MAX_VALUE
        // 0 and -1 lie inside the UEID_MIN..UEID_MAX range. These sentinels must therefore be
        // tested for explicitly, since a bounds check will let them through.
        const val UEID_INVALID: Int = 0
        // Kept distinct from UEID_INVALID (0), so the unclaimed and invalid states can be told
        // apart.
        const val UEID_UNCLAIMED: Int = -1;
        // Declared as Long, unlike VOLUME_LEVEL_MAX, so mixing it with Int levels takes a
        // conversion.
        const val SIDETONE_LEVEL_MAX: Long = 10L;
        // A marker for the off state, kept apart from the levels that run up to SIDETONE_LEVEL_MAX
        // (10). Test for it directly rather than treating it as a level.
        const val SIDETONE_OFF_VALUE: Long = -1L;
    }
}

package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.LowPowerModeControlInfo
import com.garnelix.ue.centurion.cpp.devicedata.parcel.AdvanceParaEQNameInfo
import com.garnelix.ue.centurion.eq.AdvancedParaEQ
import com.garnelix.ue.centurion.eq.CustomEQ
import com.garnelix.ue.centurion.eq.EQUUID
import com.garnelix.ue.centurion.messaging.RequestParams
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
import io.reactivex.Completable
import io.reactivex.Single
import timber.log.Timber

/**
 * Implements the ICPPDevice requests for sound, noise and equalizer settings, microphone
 * gain, volume, multi-host control and power mode.
 */
open class CPPDevice(
    private val callChain: CallChain
) : ICPPDevice {


    /**
     * The request builder takes the effect ID and effect data first and the cluster index last, so
     * this order differs from the method's own parameters. Keep both sides in step when editing
     * either one.
     */
    override fun setRGBClusterEffect(
        clusterIndex: Int,
        effectId: Int,
        effectData: String,
        block: RequestParams.() -> Unit
    ): Completable =
        execute(block, setRGBClusterEffectRequest(effectId, effectData, clusterIndex))



    /**
     * Requests without arguments are referenced by name, while setters call a builder with their
     * arguments. So every value a setter sends comes from its parameters at the moment of the
     * call.
     */
    override fun getNoiseReductionState(block: RequestParams.() -> Unit): Single<Int> =
        execute(block, getNoiseReductionStateRequest)

    override fun setNoiseReductionState(
        nrState: Int,
        block: RequestParams.() -> Unit
    ): Completable =
        execute(block, setNoiseReductionStateRequest(nrState))


    override fun getNoiseReductionParameters(block: RequestParams.() -> Unit): Single<NoiseReductionParameters> =
        execute(block, getNoiseReductionParametersRequest)

    /**
     * All four values are Int and are passed by position, so swapping two of them would still
     * compile. Keep this order matched to the builder's parameter order.
     */
    override fun setNoiseReductionParameters(
        sensitivity: Int,
        release: Int,
        bias: Int,
        maxAttenuation: Int,
        block: RequestParams.() -> Unit
    ): Completable =
        execute(
            block,
            setNoiseReductionParametersRequest(sensitivity, release, bias, maxAttenuation)
        )

    override fun getNoiseReductionInfo(block: RequestParams.() -> Unit): Single<NoiseReductionInfo> =
        execute(block, getNoiseReductionInfoRequest)



    override fun getVoiceCompressorState(block: RequestParams.() -> Unit): Single<Int> =
        execute(block, getVoiceCompressorStateRequest)

    override fun setVoiceCompressorState(
        state: Int,
        block: RequestParams.() -> Unit
    ): Completable =
        execute(block, setVoiceCompressorStateRequest(state))


    override fun getVoiceCompressorParameters(block: RequestParams.() -> Unit): Single<VoiceCompressorParameters> =
        execute(block, getVoiceCompressorParametersRequest)

    /**
     * The six values are all Int and are forwarded in the order threshold, attack, release,
     * postGain, preGain, ratio. A mismatch with the builder would compile silently.
     */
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
            setVoiceCompressorParametersRequest(
                threshold,
                attack,
                release,
                postGain,
                preGain,
                ratio
            )
        )

    override fun getVoiceCompressorInfo(block: RequestParams.() -> Unit): Single<VoiceCompressorInfo> =
        execute(block, getVoiceCompressorInfoRequest)

    /**
     * This is the only multi-host call that returns data. The request, deny and set calls complete
     * without a value.
     */
    override fun checkMultiHostControl(block: RequestParams.() -> Unit): Single<HostID> =
        execute(block, checkMultiHostControlRequest)

    override fun requestMultiHostControl(
        id: ByteArray,
        block: RequestParams.() -> Unit
    ): Completable =
        execute(block, requestMultiHostControlRequest(id))

    override fun denyMultiHostRequest(
        id: ByteArray,
        block: RequestParams.() -> Unit
    ): Completable =
        execute(block, denyMultiHostRequestRequest(id))

    override fun setControlMultiHost(
        controllerId: ByteArray,
        currentId: ByteArray,
        block: RequestParams.() -> Unit
    ): Completable =
        execute(block, setControlMultiHostRequest(controllerId))

    override fun getLogiVoiceEQInfo(block: RequestParams.() -> Unit): Single<AdvancedParaEQ> {
        // The log runs as soon as this method is called, not when the returned Single is
        // subscribed. A request that is built but never subscribed is still logged, and one that
        // is subscribed twice is logged only once.
        Timber.d("Create request. get EQ Info")
        return execute(block, getLogiVoiceEQInfoRequest)
    }

    /**
     * instance, eqIndex and bandCount are all sent with the request. The defaults getter below
     * takes the same three arguments.
     */
    override fun getLogiVoiceAdvancedParaCustomEQ(
        instance: Int, eqIndex: Int,
        bandCount: Int, block: RequestParams.() -> Unit
    ): Single<List<CustomEQ>> {
        Timber.d("Create request. get custom EQ Info")
        return execute(
            block,
            getLogiVoiceAdvancedParaCustomEQRequest(instance, eqIndex, bandCount)
        )
    }

    /**
     * customEQList goes to the builder as the same list object, and preEqGain travels with it in
     * one request.
     */
    override fun setLogiVoiceAdvancedParaCustomEQ(
        instance: Int,
        eqIndex: Int,
        preEqGain: Int,
        customEQList: MutableList<CustomEQ>,
        block: RequestParams.() -> Unit
    ): Completable {
        return execute(
            block,
            setLogiVoiceAdvancedParaCustomEQRequest(instance, eqIndex, preEqGain, customEQList)
        )
    }

    override fun getLogiVoiceActiveEQ(instance: Int, block: RequestParams.() -> Unit): Single<Int> {
        Timber.d("Create request. get active EQ")
        return execute(block, getLogiVoiceActiveEQRequest(instance))
    }

    override fun getLogiVoiceAdvancedParaDefaultEQ(
        instance: Int,
        eqIndex: Int,
        bandCount: Int,
        block: RequestParams.() -> Unit
    ): Single<List<CustomEQ>> {
        Timber.d("Create request. get EQ defaults")
        return execute(
            block,
            getLogiVoiceAdvancedParaDefaultEQRequest(instance, eqIndex, bandCount)
        )
    }

    override fun getLogiVoiceEQFriendlyName(
        instance: Int,
        eqIndex: Int,
        block: RequestParams.() -> Unit
    ): Single<AdvanceParaEQNameInfo> {
        Timber.d("Create request. get EQ friendly name")
        return execute(block, getLogiVoiceEQFriendlyNameRequest(instance, eqIndex))
    }

    override fun setLogiVoiceEQFriendlyName(
        instance: Int,
        eqIndex: Int,
        count: Int,
        name: String,
        block: RequestParams.() -> Unit
    ): Completable {
        return execute(
            block,
            setLogiVoiceEQFriendlyNameRequest(instance, eqIndex, count, name)
        )
    }

    override fun setLogiVoiceActiveEQ(
        instance: Int,
        eqIndex: Int,
        block: RequestParams.() -> Unit
    ): Completable = execute(block, setLogiVoiceActiveEQRequest(instance, eqIndex))

    override fun geMicMUteLedSupport(block: RequestParams.() -> Unit): Single<Int> {
        Timber.d("Create request. get active EQ")
        return execute(block, geMicMUteLedSupportRequest)
    }

    override fun seMicMUteLedSupport(
        micLedValue: Int,
        block: RequestParams.() -> Unit
    ): Completable = execute(block, seMicMUteLedSupportRequest(micLedValue))

    override fun getMicGain(block: RequestParams.() -> Unit): Single<MicGainValue> {
        Timber.d("Create request. get Mic Gain")
        return execute(block, getMicGainRequest)
    }

    /**
     * The parameter is named micLedValue, but it is the value handed to setMicGainRequest.
     */
    override fun setMicGain(micLedValue: Int, block: RequestParams.() -> Unit): Completable =
        execute(block, setMicGainRequest(micLedValue))

    override fun getInfoMicGain(block: RequestParams.() -> Unit): Single<MicGainInfo> =
        execute(block, getInfoMicGainRequest)

    override fun setDeesserState(
        deesserState: Int,
        block: RequestParams.() -> Unit
    ): Completable =
        execute(block, setDeesserStateRequest(deesserState))

    override fun getDeesserState(block: RequestParams.() -> Unit): Single<Int> =
        execute(block, getDeesserStateRequest)

    /**
     * widthQ is a Double here, while setDepopperParameters takes a Float. A caller that feeds both
     * filters from one value must convert it for one of them.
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
        execute(
            block,
            setDeesserParametersRequest(
                threshold,
                frequency,
                widthQ,
                attack,
                release,
                maxAttenuation
            )
        )

    override fun getDeesserParameters(block: RequestParams.() -> Unit): Single<DeesserParameters> =
        execute(block, getDeesserParametersRequest)

    override fun getDeesserInfo(block: RequestParams.() -> Unit): Single<DeesserInfo> =
        execute(block, getDeesserInfoRequest)

    override fun setDepopperState(
        deesserState: Int,
        block: RequestParams.() -> Unit
    ): Completable =
        execute(block, setDepopperStateRequest(deesserState))

    override fun getDepopperState(block: RequestParams.() -> Unit): Single<Int> =
        execute(block, getDepopperStateRequest)

    /**
     * widthQ is a Float here, unlike the Double taken by setDeesserParameters.
     */
    override fun setDepopperParameters(
        threshold: Int,
        frequency: Int,
        widthQ: Float,
        attack: Int,
        release: Int,
        maxAttenuation: Int,
        block: RequestParams.() -> Unit
    ): Completable =
        execute(
            block,
            setDepopperParametersRequest(
                threshold,
                frequency,
                widthQ,
                attack,
                release,
                maxAttenuation
            )
        )

    override fun getDepopperParameters(block: RequestParams.() -> Unit): Single<DepopperParameters> =
        execute(block, getDepopperParametersRequest)

    override fun getDepopperInfo(block: RequestParams.() -> Unit): Single<DepopperInfo> =
        execute(block, getDepopperInfoRequest)

    override fun setNoiseGateState(
        noiseGateState: Int,
        block: RequestParams.() -> Unit
    ): Completable =
        execute(block, setNoiseGateStateRequest(noiseGateState))

    override fun getNoiseGateState(block: RequestParams.() -> Unit): Single<Int> =
        execute(block, getNoiseGateStateRequest)

    /**
     * The five Int values are forwarded by position in the order threshold, attenuation, attack,
     * holdTime, release, so the builder must expect that same order.
     */
    override fun setNoiseGateParameters(
        threshold: Int,
        attenuation: Int,
        attack: Int,
        holdTime: Int,
        release: Int,
        block: RequestParams.() -> Unit
    ): Completable =
        execute(
            block,
            setNoiseGateParametersRequest(threshold, attenuation, attack, holdTime, release)
        )

    override fun getNoiseGateParameters(block: RequestParams.() -> Unit): Single<NoiseGateParameters> =
        execute(block, getNoiseGateParametersRequest)

    override fun getNoiseGateInfo(block: RequestParams.() -> Unit): Single<NoiseGateInfo> =
        execute(block, getNoiseGateInfoRequest)

    override fun setHighPassFilterState(
        highPassFilterState: Int,
        block: RequestParams.() -> Unit
    ): Completable =
        execute(block, setHighPassFilterStateRequest(highPassFilterState))

    override fun getHighPassFilterState(block: RequestParams.() -> Unit): Single<Int> =
        execute(block, getHighPassFilterStateRequest)

    override fun setHighPassFilterParameters(
        cutOffFrequency: Int,
        block: RequestParams.() -> Unit
    ): Completable =
        execute(block, setHighPassFilterParametersRequest(cutOffFrequency))

    override fun getHighPassFilterParameters(block: RequestParams.() -> Unit): Single<HighPassFilterParameters> =
        execute(block, getHighPassFilterParametersRequest)

    override fun getHighPassFilterInfo(block: RequestParams.() -> Unit): Single<HighPassFilterInfo> =
        execute(block, getHighPassFilterInfoRequest)

    override fun getPowerModeControl(block: RequestParams.() -> Unit): Single<LowPowerModeControlInfo> {
        Timber.d("Create request. Get low power mode control")
        return execute(block, getPowerModeControlRequest)
    }

    override fun setPowerModeControl(
        standByMode: Int,
        block: RequestParams.() -> Unit
    ): Completable {
        Timber.d("Create request. Set power mode control")
        return execute(block, setPowerModeControlRequest(standByMode))
    }

    override fun getEQUUIDiAdvancePara(
        instance: Int,
        eqIndex: Int,
        block: RequestParams.() -> Unit
    ): Single<EQUUID> {
        Timber.d("Create request. get EQUUID iAdvancePara")
        return execute(
            block,
            getEQUUIDiAdvanceParaRequest(instance, eqIndex)
        )
    }

    override fun getEQUUIDiLogiVoiceEq(
        instance: Int,
        eqIndex: Int,
        block: RequestParams.() -> Unit
    ): Single<EQUUID> {
        return execute(
            block,
            getEQUUIDiLogiVoiceEqRequest(instance, eqIndex)
        )
    }

    /**
     * uuid is passed through as given. This setter and setEQUUIDLogiVoiceEQ differ only in the
     * request builder they call.
     */
    override fun setEQUUIDiAdvancePara(
        instance: Int,
        eqIndex: Int,
        uuid: ByteArray,
        block: RequestParams.() -> Unit
    ): Completable {
        return execute(
            block,
            setEQUUIDiAdvanceParaRequest(instance, eqIndex, uuid)
        )
    }

    override fun setEQUUIDLogiVoiceEQ(
        instance: Int,
        eqIndex: Int,
        uuid: ByteArray,
        block: RequestParams.() -> Unit
    ): Completable {
        return execute(
            block,
            setEQUUIDLogiVoiceEQRequest(instance, eqIndex, uuid)
        )
    }

    override fun getSonificationInfo(block: RequestParams.() -> Unit): Single<SonificationInfo> {
        Timber.d("Create request. GET_SONIFICATION_INFO")
        return execute(block, getSonificationInfoRequest)
    }

    override fun getOnboardSonificationInfo(block: RequestParams.() -> Unit): Single<SonificationInfo> {
        Timber.d("Create request. GET_ONBOARD_SONIFICATION_INFO")
        return execute(block, getOnboardSonificationInfoRequest)
    }

    override fun getSonificationSet(block: RequestParams.() -> Unit): Single<GetSonification> {
        Timber.d("Create request. GET_SONIFICATION_SET")
        return execute(block, getSonificationSetRequest)
    }

    override fun setSonificationSet(
        soundvalue: Int,
        block: RequestParams.() -> Unit
    ): Completable {
        Timber.d("Create request. SET_SONIFICATION_SET")
        return execute(block, setSonificationSetRequest(soundvalue))
    }

    override fun getAdvanceVolume(block: RequestParams.() -> Unit): Single<List<AdvanceGetVolume>> {
        Timber.d("Create request. Get volume level ")
        return execute(block, getAdvanceVolumeRequest)
    }

    /**
     * index and volume are both Int and are passed in this order. The matching getter returns a
     * list of AdvanceGetVolume rather than a single level.
     */
    override fun setAdvanceVolume(
        index: Int,
        volume: Int,
        block: RequestParams.() -> Unit
    ): Completable = execute(block, setAdvanceVolumeRequest(index, volume))

    override fun getAdvanceVolumeInfo(block: RequestParams.() -> Unit): Single<List<AdvanceVolumeInfo>> {
        Timber.d("Create request. Get getAdvanceVolumeInfo ")
        return execute(block, getAdvanceVolumeInfoRequest)
    }
}

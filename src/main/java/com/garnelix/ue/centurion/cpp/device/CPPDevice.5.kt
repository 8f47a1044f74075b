package com.garnelix.ue.centurion.cpp.device

import com.garnelix.ue.centurion.cpp.devicedata.EQInfo
import com.garnelix.ue.centurion.cpp.devicedata.HeadsetEQInfo
import com.garnelix.ue.centurion.cpp.devicedata.QuickControlTransmitterInfo
import com.garnelix.ue.centurion.cpp.dsl.CPPGetRequestDSL
import com.garnelix.ue.centurion.cpp.dsl.CPPSetRequestDSL
import com.garnelix.ue.centurion.cpp.dsl.get
import com.garnelix.ue.centurion.cpp.dsl.set
import com.garnelix.ue.centurion.messaging.Request
import com.garnelix.ue.centurion.messaging.RequestParams
import com.garnelix.ue.centurion.microphone.MicrophoneProfileDetails
import com.garnelix.ue.centurion.mixer.MixAmpMixer
import com.garnelix.ue.centurion.mixer.MixAmpMixerSource
import com.garnelix.ue.centurion.profile.HeadsetProfileUUID
import com.garnelix.ue.centurion.routing.RoutingAudioMix
import com.garnelix.ue.centurion.routing.RoutingConnectedDevice
import com.garnelix.ue.centurion.routing.RoutingInput
import com.garnelix.ue.centurion.routing.RoutingOutput
import io.reactivex.Completable
import io.reactivex.Single
import timber.log.Timber

/**
 * Device facade that turns each command into a request through the get/set DSL. Every public call
 * takes a RequestParams block that edits only that one request's params, on top of the defaults
 * from buildDefaultParams.
 */
open class CPPDevice internal constructor(
    private val eventSource: IEventSource,
    private val receiverDiConnection: IReceiverDiConnection
) : ICPPDevice 
{
    

    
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
    
        // Nothing is sent when this method is called. The request is built and sent each time the
        // returned Single is subscribed, so subscribing twice sends the command twice.
        return execute(block) { getPhantomPowerStatus() }
    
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
    
        return execute(block) { setPhantomPower() }
    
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
    
        return execute(block) { setInternalProfileDetails() }
    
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
    
        return execute(block) { setBoomProfileDetails() }
    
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
    
        return execute(block) { setMicrophoneInputDetails() }
    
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
    
        return execute(block) { isBoomMicConnected() }
    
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
    
        return execute(block) { boomMicMuteStatus() }
    
    }

    /**
     * Get mBC status.
     *
     * This command gets the mBC status from the Device.
     *
     * @return mbc status
     */
    override fun getMicBoomControlStatus(block: RequestParams.() -> Unit): Single<Int> {
    
        return execute(block) { getMicBoomControlStatus() }
    
    }

    /**
     * Set mBC status.
     *
     * This command sets the mBC status to the Device.
     *
     * @params isEnable true if mBC has to be enabled else false
     */
    override fun setMicBoomControl(isEnable: Boolean, block: RequestParams.() -> Unit): Completable =
        executeSet(block) { setMicBoomControl(isEnable) }
    
    

    /**
     * Get Outputs List.
     *
     * This command fetches the Outputs List from the Device.
     *
     * @return the command result from the Device.
     */
    override fun getOutputsList(block: RequestParams.() -> Unit): Single<List<Int>> {
    
        return execute(block) { getOutputsList() }
    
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
    
        return execute(block) { getOutputData() }
    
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
    
        // Arguments reach the DSL in the order output, then volume. Swapping two Ints here would
        // still compile but would address the wrong field.
        return execute(block) { setOutputVolumeLevel(outputId, volumeLevel) }
    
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
    
        return execute(block) { getInputsList() }
    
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
    
        return execute(block) { getInputData() }
    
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
    
        // The order is output, input, volume level. All three are plain Ints, so a swapped pair
        // still compiles.
        return execute(block) { setInputVolumeLevel(outputId, inputId, volumeLevel) }
    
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
    
        return execute(block) { getInputMicVolumeLevel() }
    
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
    
        return execute(block) { getMixProfilesList() }
    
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
    
        return execute(block) { getActiveMixIndex() }
    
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
    
        // The device answers with an Int status, and that value is passed through as the Single's
        // result.
        return execute(block) { setActiveMixIndex(outputId, mixIndex) }
    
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
    
        return execute(block) { getConnectedDevices() }
    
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
    
        return execute(block) { setPositionForOutputs(outputId, position) }
    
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
    
        return execute(block) { setPositionForInputs(outputId, inputId, position) }
    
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
    
        return execute(block) {
            // The DSL takes all eight values positionally. The A/B pairs must stay aligned (name,
            // level, type for A, then the same for B), or source A gets source B's settings.
            setNewMixProfile(
                outputId, mixId, sourceAName, sourceBName, sourceAVolumeLevel,
                sourceBVolumeLevel, sourceAType, sourceBType
            )
        }
    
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
    
        return execute(block) { getMixLevel() }
    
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
    
        return execute(block) { getAudioMixData() }
    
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
    
        return execute(block) {
            // mixIndex comes right after mixId here. It is the only positional difference from
            // setNewMixProfile, so keep the two call sites consistent with their DSL signatures.
            setAudioMixData(
                outputId, mixId, mixIndex,
                sourceAName, sourceBName,
                sourceAVolumeLevel, sourceBVolumeLevel,
                sourceAType, sourceBType
            )
        }
    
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
    
        return execute(block) { getMixAmpProEQProfile() }
    
    }

    /**
     * Retrieves the list of available EQ profiles.
     *
     * @return the list of available EQ profiles
     */
    override fun getMixAmpProEQProfileList(block: RequestParams.() -> Unit): Single<List<Int>> {
    
        return execute(block) { getMixAmpProEQProfileList() }
    
    }

    /**
     * Retrieves the identifier for the active EQ profile.
     *
     * @return the identifier for the active EQ profile
     */
    override fun getMixAmpProActiveEQProfile(block: RequestParams.() -> Unit): Single<Int> {
    
        return execute(block) { getMixAmpProActiveEQProfile() }
    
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
    
        // isActive goes with the profile id in one request, so the id and the flag are always sent
        // together.
        return execute(block) { setMixAmpProActiveEQProfile(eqProfileId, isActive) }
    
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
    
        // eqInfo is captured by reference and read only when the request is built at subscription.
        // Changes made to it before subscribing are what get sent.
        return executeSet(block) { setMixAmpProCustomEQProfileDetails(eqInfo) }
    
    }

    /**
     * Gets available Mixer IDs.
     *
     * @return A list of available Mixer IDs.
     */
    override fun getAvailableMixAmpProMixerList(block: RequestParams.() -> Unit): Single<List<Int>> {
    
        return execute(block) { getAvailableMixAmpProMixerList() }
    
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
    
        return execute(block) { getMixerSourceMixAmpProMixerList() }
    
    }

    /**
     * Gets available Mixer sources.
     *
     * @return the available mixer sources
     */
    override fun getAvailableMixAmpProMixerSources(block: RequestParams.() -> Unit): Single<MixAmpMixerSource> {
    
        return execute(block) { getAvailableMixAmpProMixerSources() }
    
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
    
        // The order is source id, mixer id, volume, matching getMixAmpProMixerVolume's first two
        // arguments.
        return execute(block) { setMixAmpProMixerVolume(mixerSourceId, mixerId, volume) }
    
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
    
        return execute(block) { getMixAmpProMixerVolume(mixerSourceId, mixerId) }
    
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
    
        // mixAmpMixer is read when the deferred request is built, not when this method is called.
        return execute(block) { setMixAmpProMixer(mixerSourceId, mixAmpMixer) }
    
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
    
        return execute(block) { getMixAmpProMixer(mixerSourceId, mixerId) }
    
    }

    /**
     * Gets the microphone details.
     *
     * @return the details of the microphone
     */
    override fun getMixAmpProMicrophoneDetails(block: RequestParams.() -> Unit): Single<MicrophoneProfileDetails> {
    
        return execute(block) { getMixAmpProMicrophoneDetails() }
    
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
    
        return execute(block) { setMixAmpProMicrophoneDetails(sideToneValue, noiseGateValue) }
    
    }


    
    

    // The response body of a set request is discarded by ignoreElement. The Completable completes
    // once executeRequest succeeds, and any error from it still reaches the subscriber. The defer
    // keeps executeRequest from running until subscription.
    private fun executeSetRequest(request: Request<Unit>): Completable =
        Single.defer { executeRequest(request) }.ignoreElement()

    

    /**
     * Builds a get request, applies [paramEditor] to its params and executes it.
     */
    fun <T> execute(
        paramEditor: RequestParams.() -> Unit,
        block: CPPGetRequestDSL<T>.() -> Unit
    ): Single<T> {
        // The defer makes every subscription build a fresh request. Retrying the Single re-sends
        // the command with freshly built params instead of reusing a request that was already
        // executed.
        return Single.defer {
            // Defaults are built first, and the DSL block selects the command and fills its
            // payload.
            val request = get(buildDefaultParams(), block)
            // The caller's editor runs after the defaults and after the DSL block. Whatever it
            // sets on params therefore wins over both.
            request.params.run(paramEditor)
            // Errors from executeRequest travel down this Single unchanged. Nothing here catches
            // or maps them.
            executeRequest(request)
        }
    }

        
    /**
     * Builds a set request, applies [paramEditor] to its params and executes it.
     */
    private fun executeSet(
        paramEditor: RequestParams.() -> Unit,
        block: CPPSetRequestDSL.() -> Unit
    ): Completable {
        // This is the same per-subscription build as execute, but for commands whose response
        // value is not needed.
        return Completable.defer {
            // The set DSL takes no result type, which is why this path yields a Completable
            // instead of a Single.
            val request = set(buildDefaultParams(), block)
            // The order matches execute: defaults first, then the DSL block, then the caller's
            // overrides last.
            request.params.run(paramEditor)
            // executeSetRequest adds its own defer. The outer defer is still needed so that the
            // request construction and the param edits also wait for subscription.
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
        // This log line runs when the method is called, not when the request is sent. It appears
        // once even if the Single is never subscribed or is subscribed several times.
        Timber.d("Create request. get user eq")
        return execute(block) { getHeadsetEQ() }
    }

    /**
     * Set User EQ Command.
     *
     * This command sets the User EQ to the Device.
     *
     * @params eqInfo EQ mode and values set by User as an input
     */
    override fun setHeadsetEQ(eqInfo: HeadsetEQInfo, block: RequestParams.() -> Unit): Completable {
        // The mode is logged at call time. The request built later at subscription reads eqInfo
        // again, so later changes to eqInfo are sent but not logged.
        Timber.d("Create request. Set user eq mode ${eqInfo.eqMode.name}")
        // Only the five band gains are logged. The message string is built on every call, whether
        // or not a logging tree is planted.
        Timber.d("\nGain frequency numeric input value=>\n eqBand0Gain => ${eqInfo.profile.eqBand0Gain}\n eqBand1Gain => ${eqInfo.profile.eqBand1Gain}\n eqBand2Gain => ${eqInfo.profile.eqBand2Gain}\n eqBand3Gain => ${eqInfo.profile.eqBand3Gain}\n eqBand4Gain => ${eqInfo.profile.eqBand4Gain} ")
        return executeSet(block) { setHeadsetEQ(eqInfo) }
    }

    /**
     * Get Headset Profile values.
     *
     * This command fetches profile data of the headset.
     *
     * @return the command result from the Device.
     */
    override fun getHeadsetProfilesInfo(block: RequestParams.() -> Unit): Single<Long> {
        return execute(block) { getHeadsetProfilesInfo() }
    }

    /**
     * Get Active Profile Number.
     *
     * This command fetches profile number the headset is currently using.
     *
     * @return the command result from the Device.
     */
    override fun getHeadsetActiveProfile(block: RequestParams.() -> Unit): Single<Int> {
        return execute(block) { getHeadsetActiveProfile() }
    }

    /**
     * Set Active Profile Number.
     *
     * This command set the Profile on the headset corresponding to the profile no sent.
     */
    override fun setHeadsetActiveProfile(profileId: Int, block: RequestParams.() -> Unit): Completable {
        return executeSet(block) { setHeadsetActiveProfile(profileId) }
    }

    /**
     * Reset Active Profile Settings
     *
     * This command resets the settings of the active profile to default values.
     */
    override fun resetHeadsetActiveProfileSettings(checksum: Int, block: RequestParams.() -> Unit): Completable {
        // The checksum is forwarded unchanged. This method neither computes nor checks it.
        return executeSet(block) { resetHeadsetActiveProfileSettings(checksum) }
    }

    /**
     * Set Active Profile UUID
     *
     * This command sets a UUID for specified profile.
     */
    override fun setHeadsetActiveProfileUUID(uuid: ByteArray, block: RequestParams.() -> Unit): Completable {
        // The array is captured, not copied, here. Its contents at subscription time are what the
        // request is built from, so the caller must not change it before subscribing.
        return executeSet(block) { setHeadsetActiveProfileUUID(uuid) }
    }

    /**
     * Get Headset Profile UUID
     *
     * This command returns a UUID for specified profile.
     */
    override fun getHeadsetProfileUUID(profileIndex: Int, block: RequestParams.() -> Unit): Single<HeadsetProfileUUID> {
        return execute(block) { getHeadsetProfileUUID(profileIndex) }
    }

    /**
     * Set Preempt Onboard Profile Switching
     *
     * This command allows for the host to prevent the headset from
     * allowing an onboard button press from changing the currently active profile.
     */
    override fun setPreemptOnboardSwitching(mode: Int, block: RequestParams.() -> Unit): Completable {
        return executeSet(block) { setPreemptOnboardSwitching(mode) }
    }

    /**
     * Set Profile Name
     *
     * This command allows for host to set a name for the specified profile.
     */
    override fun setProfileName(name: String, block: RequestParams.() -> Unit): Completable {
        return executeSet(block) { setProfileName(name) }
    }

    /**
     * Get Profile Name
     *
     * This command returns the name for the specified profile.
     */
    override fun getProfileName(profileIndex: Int, block: RequestParams.() -> Unit): Single<String> {
        return execute(block) { getProfileName(profileIndex) }
    }

    /**
     * Get the mix value from the headset.
     *
     * @return the command result from the Device.
     */
    override fun getHeadsetMixBalance(block: RequestParams.() -> Unit): Single<Int> {
        return execute(block) { getHeadsetMixBalance() }
    }

    /**
     * Sets the mix value on the headset.
     *
     * @param mixValue integer value of mix value
     */
    override fun setHeadsetMixBalance(mixValue: Int, block: RequestParams.() -> Unit): Completable {
        // The mix value is logged at call time. Like the other set calls, the request goes out
        // only when the Completable is subscribed.
        Timber.d("Input value for set mix value on fw : %d", mixValue)
        return executeSet(block) { setHeadsetMixBalance(mixValue) }
    }

    /**
    * Get Quick Control Host Type.
    * This command fetches the Type of Quick Control Host from Device.
    * @return the command result from the Device.
    */
    override fun getQuickControlTransmitterData(block: RequestParams.() -> Unit): Single<QuickControlTransmitterInfo> {
        // This logs request creation at call time, even though the request itself is created at
        // subscription.
        Timber.d("Create request. Get quick control transmitter host type")
        return execute(block) { getQuickControlTransmitterData() }
    }


}

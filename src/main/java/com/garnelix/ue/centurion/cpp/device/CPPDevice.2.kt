package com.garnelix.ue.centurion.cpp.device

import android.util.Log
import com.google.common.base.Charsets
import com.google.common.base.Preconditions
import com.garnelix.ue.centurion.avrcp.AVRCPCommand
import com.garnelix.ue.centurion.avrcp.PlaybackMetadataType
import com.garnelix.ue.centurion.cpp.devicedata.BroadcasterInfo
import com.garnelix.ue.centurion.cpp.devicedata.BroadcasterStatus
import com.garnelix.ue.centurion.cpp.devicedata.FeatureInfo
import com.garnelix.ue.centurion.cpp.devicedata.ReceiverStatus
import com.garnelix.ue.centurion.cpp.devicedata.TokenInfo
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.devicedata.DeviceType
import com.garnelix.ue.centurion.devicedata.Language
import com.garnelix.ue.centurion.devicedata.SoundProfile
import com.garnelix.ue.centurion.messaging.RequestParams
import com.garnelix.ue.centurion.quickcontrol.HeadsetMixers
import com.garnelix.ue.centurion.sleepmode.AutoSleepBLE
import com.garnelix.ue.centurion.utils.MAC
import io.reactivex.Completable
import io.reactivex.Single
import timber.log.Timber

open class CPPDevice : ICPPDevice {

    override fun getActiveHeadsetMixerData(block: (RequestParams) -> Unit): Single<HeadsetMixers> {
        return execute(block, activeHeadsetMixerDataRequest)
    }

    override fun sendAVRCPCommand(command: AVRCPCommand, address: MAC, block: (RequestParams) -> Unit): Completable {
        Timber.d("Create request. Send AVRCP command")
        // Calls with no reply payload go through execute_2 and return a Completable; reads go
        // through execute and emit the parsed value as a Single.
        return sendAVRCPCommandRequest(command, address).let { execute_2(block, it) }
    }

    override fun getPlaybackMetadata(type: PlaybackMetadataType, address: MAC, block: (RequestParams) -> Unit)
            : Completable {
        Timber.d("Create request. Get playback metadata")
        return playbackMetadataRequest(type, address).let { execute_2(block, it) }
    }

    override fun getVoiceAssistantMode(block: (RequestParams) -> Unit): Single<Int> {
        Timber.d("Create request. Get voice assistant")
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
        return execute(block, macRequest)
    }

    override fun getPhoneBluetoothAddress(block: (RequestParams) -> Unit): Single<MAC> {
        Timber.d("Create request. Get AP MAC")
        return execute(block, phoneBluetoothAddressRequest)
    }

    override fun setLanguage(language: Language, block: (RequestParams) -> Unit): Completable {
        Timber.d("Create Request Set language : $language")
        return setLanguageRequest(language).let { execute_2(block, it) }
    }

    override fun getLanguage(block: (RequestParams) -> Unit): Single<Language> {
        Timber.d("Create request. Get language")
        return execute(block, languageRequest)
    }

    override fun setEnableSounds(enable: Boolean, block: (RequestParams) -> Unit): Completable {
        Timber.d("Set earcon to $enable")
        return setEnableSoundsRequest(enable).let { execute_2(block, it) }
    }

    override fun getEnableSounds(block: (RequestParams) -> Unit): Single<Boolean> {
        Timber.d("Get earcon")
        return execute(block, enableSoundsRequest)
    }

    override fun emitSound(sound: SoundProfile, block: (RequestParams) -> Unit): Completable {
        Timber.d("Play earcon")

        return emitSoundRequest(sound).let { execute_2(block, it) }
    }

    override fun getSupportedLanguages(block: (RequestParams) -> Unit): Single<List<Language>> {
        Timber.d("Get supported languages")
        return execute(block, supportedLanguagesRequest)
    }

    override fun getAutoSleepTimerBLE(device: ICPPDevice, block: (RequestParams) -> Unit): Single<AutoSleepBLE> {
        Timber.d("Create request. Get volume level ")
        // Unlike the other getters, this request is built from the passed device, so a new request
        // is created on every call.
        return autoSleepTimerBLERequest(device).let { execute(block, it) }
    }

    override fun getAutoSleepTimer(block: (RequestParams) -> Unit): Single<Int> {
        Timber.d("Create request. SGet Sleep Timer")
        return execute(block, autoSleepTimerRequest)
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

    /**
     * No device request is made; the answer comes from the mapping that discoverFeatures fills.
     */
    override fun isFeatureSupported(featureID: Int): Boolean {
        return featureMapper.isFeatureSupported(featureID)
    }

    override fun getFeature(featureId: Int, block: (RequestParams) -> Unit): Single<FeatureInfo> {
        Timber.d("Create request. Get features")
        // A new request is built for each featureId, so each call asks the device about one
        // feature.
        return execute(block, featureRequest(featureId))
    }

    // Registers the feature set feature first, then reads the feature count and fetches the whole list.
    override fun discoverFeatures(block: (RequestParams) -> Unit): Single<IFeatureMapper> {
        Timber.d("Discover features")
        // The mapper is cleared before any request, so mappings from an earlier discovery never
        // survive. Until the chain finishes, the mapper holds only the entries added so far.
        featureMapper.invalidate()
        // The caller's block shapes only this first request; the count and list requests below are
        // made without it. The FeatureSet entry is mapped at the index the device reported for it,
        // not at a list position.
        return getFeature(Features.FeatureSet.id, block)
                .flatMap { feature ->
                    featureMapper.addFeatureMapping(FeatureInfo(Features.FeatureSet.id, feature.type, feature.version), feature.index)
                    Log.i("Feature", "Feature available ${feature.name}")
                    getFeatureCount() }
                .flatMap { featureCount -> fetchFeaturesList(0, featureCount) }
                .map {
                    // Each list entry is mapped at its position in the fetched list, so list order
                    // alone decides the index.
                    val featuresCount = it.size
                    for (featureIndex in 0 until featuresCount) {
                        featureMapper.addFeatureMapping(it[featureIndex], featureIndex)
                    }
                    Timber.d("Update features mapper. Features: $featureMapper")
                    featureMapper
                }
    }

    // Requests the features page by page until totalCount entries have been collected.
    private fun fetchFeaturesList(startIndex: Int, totalCount: Int): Single<List<FeatureInfo>> {
        Timber.d("Fetch Features List of $totalCount items start from $startIndex")
        return getFeatures(startIndex)
                .flatMap { featureInfo ->
                    featureList.addAll(featureInfo)
                    // Paging stops once startIndex plus this page's size reaches totalCount. With
                    // totalCount 10 and pages of 4 items the calls start at 0, then 4, then 8, and
                    // 8 + 4 = 12 ≥ 10 ends it. With totalCount 0 one page is still requested
                    // before returning.
                    if (startIndex + featureInfo.size >= totalCount) {
                        // Returns featureList as accumulated by addAll on every page of this
                        // chain.
                        Single.just(featureList)
                    } else {
                        // Each page is requested only after the previous one has arrived, because
                        // the next call is chained inside flatMap.
                        fetchFeaturesList(startIndex + featureInfo.size, totalCount)
                    }
                }
    }

    override fun getFeatures(startIndex: Int, block: (RequestParams) -> Unit): Single<List<FeatureInfo>> {
        Timber.d("Create request. Get the features list")
        return execute(block, featuresRequest(startIndex))
    }

    override fun setName(name: String, block: (RequestParams) -> Unit): Completable {
        Timber.d("Create request. Set name")
        return setNameRequest(name).let { execute_2(block, it) }
    }

    override fun getDeviceType(block: (RequestParams) -> Unit): Single<DeviceType> {
        // These four getters each go through getHardwareInfo() and differ only in the mapper that
        // picks one field from its result.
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
        return setVolumeRequest(volume).let { execute_2(block, it) }
    }

    override fun setVolumeMuteStatus(muteStatus: Int, block: (RequestParams) -> Unit): Completable {
        Timber.d("Create request. Set muteStatus to $muteStatus")
        return setVolumeMuteStatusRequest(muteStatus).let { execute_2(block, it) }
    }

    override fun setVoiceAssistantMode(mode: VoiceAssistantMode, block: (RequestParams) -> Unit): Completable {
        Timber.d("Create request. Set voice assistant mode to ${mode.name}")
        return setVoiceAssistantModeRequest(mode).let { execute_2(block, it) }
    }

    override fun startVoiceAssistantSession(block: (RequestParams) -> Unit): Completable {
        Timber.d("Create request. Start voice assistant session")
        return execute_2(block, startVoiceAssistantSessionRequest)
    }

    override fun stopVoiceAssistantSession(block: (RequestParams) -> Unit): Completable {
        Timber.d("Create request. Stop voice assistant session")
        return execute_2(block, stopVoiceAssistantSessionRequest)
    }

    override fun setAVSRefreshToken(refreshToken: String, block: (RequestParams) -> Unit): Completable {
        Timber.d("Create request. Set AVS refreshToken")
        // checkNotNull throws NullPointerException for a null token passed from Java. The token is
        // sent as its UTF-8 bytes rather than as a String.
        return setAVSRefreshTokenRequest(Preconditions.checkNotNull(refreshToken).toByteArray(Charsets.UTF_8)).let { execute_2(block, it) }
    }

    override fun setAVSID(clientID: String, block: (RequestParams) -> Unit): Completable {
        return setAVSIDRequest(clientID).let { execute_2(block, it) }
    }

    override fun setAudioStreamData(streamToken: String, offset: Int, block: (RequestParams) -> Unit): Completable {
        Timber.d("Create request. Set AVS stream token")
        return setAudioStreamDataRequest(streamToken, offset).let { execute_2(block, it) }
    }

}

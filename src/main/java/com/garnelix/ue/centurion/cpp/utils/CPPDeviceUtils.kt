/*
 * Connects a CPP device's incoming event messages to typed notifications by registering
 * notificators on the device's conductor. Each registration pairs a feature index from the
 * device's feature mapper with one event id from Features and a factory from Events that turns the
 * payload into a notification. Most registrations build a CPPEmitNotificator. Five build a
 * CPPCachedEmitNotificator, which first clears the entry at its CacheProperty key in the
 * resolver's cacher and then passes the notification on. The Root AUTHORIZED event has its own
 * function, and both functions need the mapper filled before they are called.
 */
package com.garnelix.ue.centurion.cpp.utils

import com.garnelix.ue.centurion.cache.CacheProperty
import com.garnelix.ue.centurion.cache.Cacher
import com.garnelix.ue.centurion.cpp.device.ICPPDevice
import com.garnelix.ue.centurion.cpp.device.IFeatureMapper
import com.garnelix.ue.centurion.cpp.feature.Features
import com.garnelix.ue.centurion.cpp.notificate.notificator.CPPCachedEmitNotificator
import com.garnelix.ue.centurion.cpp.notificate.notificator.CPPEmitNotificator
import com.garnelix.ue.centurion.messaging.IConductor

import timber.log.Timber

/**
 * Registers one notificator on the device's conductor for each (feature, event) pair listed below.
 * Each feature index is fetched from the feature mapper once, at the moment of registration, and
 * handed to the notificator. The mapper must therefore already hold this device's feature table
 * when this runs. Notificators added earlier keep the index they were given, even if the mapping
 * changes later.
 */
fun ICPPDevice.setupCppDeviceNotificators() {
    // This is logged once per call, before any feature index is looked up, so each setup run
    // records the device's type name, address and connection type in the debug log.
    Timber.d("Setup notificators. ${type.name} Address: ${address} Connection type: ${connection.connectionType}")

    // The conductor, mapper and cacher are copied into locals before entering conductor.apply.
    // Inside that block the conductor is the implicit receiver, and Kotlin resolves local
    // variables ahead of receiver members, so these names always refer to the device's own objects
    // even if IConductor declares members with the same names.
    val conductor: IConductor = this.conductor
    // Every getFeatureIndex call below goes through this one mapper object, read from the device a
    // single time at the start of setup.
    val featureMapper: IFeatureMapper = this.featureMapper
    // This one cacher instance goes to all five cached notificators below. For a clear to drop a
    // reply kept by a get request, that request's cache name must equal the property's key and the
    // request must send no payload, because cacheKey otherwise adds a space and the payload in hex
    // to the name.
    val cacher: Cacher = resolver.cacher

    // Every addNotificator call in this block goes to the device's conductor. Each call builds its
    // own notificator instance.
    conductor.apply {

        // Each notificator is keyed by both a feature index and an event id, so a feature with
        // several events needs one registration per event. WiFiScan gets a second one below for
        // SCAN_COMPLETED.
        addNotificator(
            CPPEmitNotificator(
                featureMapper.getFeatureIndex(Features.WiFiScan.id),
                Features.WiFiScan.Events.NETWORK_INFO.id,
                { Events.WIFI_NETWORK_INFO_EVENT(it) }
            ))

        // This is FarField's only registration, and it sits between the two WiFiScan entries, so
        // the list is not grouped by feature and finding every event of one feature means scanning
        // the whole block.
        addNotificator(
            CPPEmitNotificator(
                featureMapper.getFeatureIndex(Features.FarField.id),
                Features.FarField.Events.STATE_CHANGED.id,
                { Events.FARFIELD_STATE_CHANGED(it) }
            ))

        // This is the second WiFiScan registration. getFeatureIndex is called again for the same
        // id rather than reusing the first result, so both notificators hold the same index only
        // as long as the mapping does not change during setup.
        addNotificator(
            CPPEmitNotificator(
                featureMapper.getFeatureIndex(Features.WiFiScan.id),
                Features.WiFiScan.Events.SCAN_COMPLETED.id,
                { Events.WIFI_SCAN_COMPLETED_EVENT(it) }
            ))

        // BatterySOC STATUS_CHANGE goes through the Events factory for the state of charge, with
        // the payload bytes as its only input, as with every lambda in this block.
        addNotificator(
            CPPEmitNotificator(
                featureMapper.getFeatureIndex(Features.BatterySOC.id),
                Features.BatterySOC.Events.STATUS_CHANGE.id,
                { Events.BATTERY_STATE_OF_CHARGE_EVENT(it) }
            ))

        // This is the first of two DongleSelect registrations; the second, for
        // DONGLE_CONNECTION_CHANGED, comes after NoiseReduction. If the mapper gives DongleSelect
        // index 7, both notificators hold 7 and differ only in event id.
        addNotificator(
            CPPEmitNotificator(
                featureMapper.getFeatureIndex(Features.DongleSelect.id),
                Features.DongleSelect.Events.DONGLE_NAME_CHANGED.id,
                { Events.DONGLE_NAME_CHANGED_EVENT(it) }
            ))

        // The lambda's it is the message payload as a ByteArray, the same type
        // CPPCachedEmitNotificator passes to this constructor. HeadsetAudioMode has only this one
        // event here.
        addNotificator(
            CPPEmitNotificator(
                featureMapper.getFeatureIndex(Features.HeadsetAudioMode.id),
                Features.HeadsetAudioMode.Events.AudioModeChanged.id,
                { Events.AUDIO_MODE_CHANGED_EVENT(it) }
            ))

        // NoiseReduction MIC_SNR_CHANGE_EVENT feeds the microphone signal-to-noise factory; no
        // other NoiseReduction event is registered in this function.
        addNotificator(
            CPPEmitNotificator(
                featureMapper.getFeatureIndex(Features.NoiseReduction.id),
                Features.NoiseReduction.Events.MIC_SNR_CHANGE_EVENT.id,
                { Events.NRM_MIC_SIGNAL_NOISE_RATIO_CHANGED_EVENT(it) }
            ))

        // This second DongleSelect registration makes a fresh getFeatureIndex lookup for the same
        // feature as the name-change entry above.
        addNotificator(
            CPPEmitNotificator(
                featureMapper.getFeatureIndex(Features.DongleSelect.id),
                Features.DongleSelect.Events.DONGLE_CONNECTION_CHANGED.id,
                { Events.DONGLE_CONNECTION_CHANGED_EVENT(it) }
            ))

        // PowerState POWER_STATE_CHANGE is built without a cacher or CacheProperty, unlike the
        // cached form further down.
        addNotificator(
            CPPEmitNotificator(
                featureMapper.getFeatureIndex(Features.PowerState.id),
                Features.PowerState.Events.POWER_STATE_CHANGE.id,
                { Events.POWER_STATE_CHANGED_EVENT(it) }
            ))

        // WiFiAssociate and the WiFiConnectionStatus entry after it are separate features with
        // separate indexes, and each has one event registered here.
        addNotificator(
            CPPEmitNotificator(
                featureMapper.getFeatureIndex(Features.WiFiAssociate.id),
                Features.WiFiAssociate.Events.ASSOCIATE_STATUS.id,
                { Events.WIFI_ASSOCIATED_STATUS_EVENT(it) }
            ))

        // WiFiConnectionStatus's index is looked up on its own and is not derived from
        // WiFiAssociate's.
        addNotificator(
            CPPEmitNotificator(
                featureMapper.getFeatureIndex(Features.WiFiConnectionStatus.id),
                Features.WiFiConnectionStatus.Events.STATUS_CHANGE.id,
                { Events.WIFI_CONNECTION_STATUS_CHANGED_EVENT(it) }
            ))

        // OTA_STATUS is the only OTA event registered in this function.
        addNotificator(
            CPPEmitNotificator(
                featureMapper.getFeatureIndex(Features.OTA.id),
                Features.OTA.Events.OTA_STATUS.id,
                { Events.OTA_STATUS_EVENT(it) }
            ))

        // VoiceAssistant VOICE_TRIGGER is built without a cacher or CacheProperty, like every
        // plain entry in this block.
        addNotificator(
            CPPEmitNotificator(
                featureMapper.getFeatureIndex(Features.VoiceAssistant.id),
                Features.VoiceAssistant.Events.VOICE_TRIGGER.id,
                { Events.VOICE_TRIGGERED_EVENT(it) }
            ))

        // AVS and AVSAlert are two features: the client status uses AVS's index, while the four
        // alert events that follow all use AVSAlert's index.
        addNotificator(
            CPPEmitNotificator(
                featureMapper.getFeatureIndex(Features.AVS.id),
                Features.AVS.Events.AVS_CLIENT_STATUS.id,
                { Events.AVS_CLIENT_STATUS_CHANGED(it) }
            ))

        // This is the first of four AVSAlert registrations (started, stopped, foreground,
        // background), and each one calls getFeatureIndex for AVSAlert again.
        addNotificator(
            CPPEmitNotificator(
                featureMapper.getFeatureIndex(Features.AVSAlert.id),
                Features.AVSAlert.Events.ALERT_STARTED.id,
                { Events.AVS_ALERT_STARTED(it) }
            ))

        // ALERT_STOPPED differs from the entry above only in its event id and factory.
        addNotificator(
            CPPEmitNotificator(
                featureMapper.getFeatureIndex(Features.AVSAlert.id),
                Features.AVSAlert.Events.ALERT_STOPPED.id,
                { Events.AVS_ALERT_STOPPED(it) }
            ))

        // ALERT_FOREGROUND and ALERT_BACKGROUND are separate event ids, so as long as the four
        // AVSAlert ids differ, one message matches the key of at most one of the four AVSAlert
        // notificators.
        addNotificator(
            CPPEmitNotificator(
                featureMapper.getFeatureIndex(Features.AVSAlert.id),
                Features.AVSAlert.Events.ALERT_FOREGROUND.id,
                { Events.AVS_ALERT_FOREGROUND(it) }
            ))

        // This is the last AVSAlert entry; a new AVSAlert event needs its own registration like
        // these four.
        addNotificator(
            CPPEmitNotificator(
                featureMapper.getFeatureIndex(Features.AVSAlert.id),
                Features.AVSAlert.Events.ALERT_BACKGROUND.id,
                { Events.AVS_ALERT_BACKGROUND(it) }
            ))

        // FileSystem gets two progress notificators, read here and write next, and both use the
        // FileSystem index.
        addNotificator(
            CPPEmitNotificator(
                featureMapper.getFeatureIndex(Features.FileSystem.id),
                Features.FileSystem.Events.FILE_READ_PROGRESS.id,
                { Events.FILE_READ_PROGRESS(it) }
            ))

        // FILE_WRITE_PROGRESS mirrors the read entry above, with its own event id and factory.
        addNotificator(
            CPPEmitNotificator(
                featureMapper.getFeatureIndex(Features.FileSystem.id),
                Features.FileSystem.Events.FILE_WRITE_PROGRESS.id,
                { Events.FILE_WRITE_PROGRESS(it) }
            ))

        // VolumeSet VOLUME_LEVEL_CHANGE: the next entry reuses this same event id and factory
        // under another feature.
        addNotificator(
            CPPEmitNotificator(
                featureMapper.getFeatureIndex(Features.VolumeSet.id),
                Features.VolumeSet.Events.VOLUME_LEVEL_CHANGE.id,
                { Events.VOLUME_CHANGED_EVENT(it) }
            ))

        // This entry uses AdvanceVolumeSet's index but takes its event id from VolumeSet, so both
        // features' messages with that id go to the VOLUME_CHANGED_EVENT factory. If
        // AdvanceVolumeSet maps to 9 and VolumeSet to 4, notificators keyed (4, id) and (9, id)
        // both exist.
        addNotificator(
            CPPEmitNotificator(
                featureMapper.getFeatureIndex(Features.AdvanceVolumeSet.id),
                Features.VolumeSet.Events.VOLUME_LEVEL_CHANGE.id,
                { Events.VOLUME_CHANGED_EVENT(it) }
            ))

        // ApolloBroadcaster RECEIVER_COUNT is built through the Events factory rather than through
        // ReceiverCountNotification.buildFromPaydata.
        addNotificator(
            CPPEmitNotificator(
                featureMapper.getFeatureIndex(Features.ApolloBroadcaster.id),
                Features.ApolloBroadcaster.Events.RECEIVER_COUNT.id,
                { Events.RECEIVER_COUNT_EVENT(it) }
            ))

        // This is the first of three AVRCPControls registrations: metadata, playback status and
        // track position, each a separate event id on the AVRCPControls index.
        addNotificator(
            CPPEmitNotificator(
                featureMapper.getFeatureIndex(Features.AVRCPControls.id),
                Features.AVRCPControls.Events.METADATA_RESULT.id,
                { Events.AVRCP_METADATA_EVENT(it) }
            ))

        // PLAYBACK_CHANGED_EVENT, the second AVRCPControls entry, maps to the playback status
        // factory.
        addNotificator(
            CPPEmitNotificator(
                featureMapper.getFeatureIndex(Features.AVRCPControls.id),
                Features.AVRCPControls.Events.PLAYBACK_CHANGED_EVENT.id,
                { Events.AVRCP_PLAYBACK_STATUS_EVENT(it) }
            ))

        // TRACK_POS_CHANGE_EVENT is the last AVRCPControls entry and, like the two above, is built
        // without the cacher.
        addNotificator(
            CPPEmitNotificator(
                featureMapper.getFeatureIndex(Features.AVRCPControls.id),
                Features.AVRCPControls.Events.TRACK_POS_CHANGE_EVENT.id,
                { Events.AVRCP_TRACK_POSITION_EVENT(it) }
            ))

        // Unlike the plain emit notificators, this one also receives the cacher and a
        // CacheProperty key, which ties the event to that cached property of the device. The same
        // constructor form is used for RemotePowerSet, Earcon, EQSet and SourceControl. A new
        // cached event needs both a CacheProperty entry and this form.
        addNotificator(
            CPPCachedEmitNotificator(
                featureMapper.getFeatureIndex(Features.DeviceName.id),
                Features.DeviceName.Events.DeviceNameChangedEvent.id,
                cacher,
                CacheProperty.NAME,
                { Events.DEVICE_NAME_CHANGED_EVENT(it) }
            ))

        // For RemotePowerSet BLESettingsChanged, clearEntity is called with
        // CacheProperty.BLE_SETTING's key before the notification is passed on.
        addNotificator(
            CPPCachedEmitNotificator(
                featureMapper.getFeatureIndex(Features.RemotePowerSet.id),
                Features.RemotePowerSet.Events.BLESettingsChanged.id,
                cacher,
                CacheProperty.BLE_SETTING,
                { Events.BLE_SETTINGS_CHANGED_EVENT(it) }
            ))

        // Earcon follows the same order, clear first and then emit, with CacheProperty.EARCON, so
        // the kept setting is gone by the time a listener sees the event.
        addNotificator(
            CPPCachedEmitNotificator(
                featureMapper.getFeatureIndex(Features.Earcon.id),
                Features.Earcon.Events.EarconSettingChangedEvent.id,
                cacher,
                CacheProperty.EARCON,
                { Events.EARCON_SETTING_CHANGED(it) }
            ))

        // EQSet EQChangedEvent clears CacheProperty.EQ. The AdvancedParaEQ and LogiVoiceEQ EQ
        // events further down are built without the cacher.
        addNotificator(
            CPPCachedEmitNotificator(
                featureMapper.getFeatureIndex(Features.EQSet.id),
                Features.EQSet.Events.EQChangedEvent.id,
                cacher,
                CacheProperty.EQ,
                { Events.EQ_CHANGED_EVENT(it) }
            ))

        // StrettoUpgrade UPGRADE_STATUS_EVENT sits between the cached entries but is built without
        // the cacher.
        addNotificator(
            CPPEmitNotificator(
                featureMapper.getFeatureIndex(Features.StrettoUpgrade.id),
                Features.StrettoUpgrade.Events.UPGRADE_STATUS_EVENT.id,
                { Events.UPGRADE_STATUS_EVENT(it) }
            ))

        // SourceControl's active-source change goes through the cached notificator. SourceSelect's
        // event of the same name, registered further down, uses a different feature index and is
        // emitted without the cacher.
        addNotificator(
            CPPCachedEmitNotificator(
                featureMapper.getFeatureIndex(Features.SourceControl.id),
                Features.SourceControl.Events.ActiveSourceChangeEvent.id,
                cacher,
                CacheProperty.ACTIVE_SOURCE,
                { Events.ACTIVE_SOURCE_CHANGED_EVENT(it) }
            ))

        // HeadsetAudioSidetone level changes are the first of several Headset features registered
        // next, each with its own index.
        addNotificator(
            CPPEmitNotificator(
                featureMapper.getFeatureIndex(Features.HeadsetAudioSidetone.id),
                Features.HeadsetAudioSidetone.Events.SIDE_TONE_LEVEL_CHANGE_EVENT.id,
                { Events.SIDETONE_LEVEL_CHANGE_EVENT(it) }
            ))

        // HeadsetProfile's PROFILE_SETTING_CHANGE_EVENT goes to the HEADSET_IMPEDANCE_CHANGE_EVENT
        // factory, so listeners receive it under that event name.
        addNotificator(
            CPPEmitNotificator(
                featureMapper.getFeatureIndex(Features.HeadsetProfile.id),
                Features.HeadsetProfile.Events.PROFILE_SETTING_CHANGE_EVENT.id,
                { Events.HEADSET_IMPEDANCE_CHANGE_EVENT(it) }
            ))

        // HeadsetNoiseGate reports MIC_STATUS_CHANGED_EVENT here; MixAmpProMicrophone has its own
        // noise gate event below, on a different feature index.
        addNotificator(
            CPPEmitNotificator(
                featureMapper.getFeatureIndex(Features.HeadsetNoiseGate.id),
                Features.HeadsetNoiseGate.Events.MIC_STATUS_CHANGED_EVENT.id,
                { Events.NOISE_GATE_CHANGED_EVENT(it) }
            ))

        // HeadsetDongle is a different feature from DongleSelect above, so it is keyed by a
        // separate index.
        addNotificator(
            CPPEmitNotificator(
                featureMapper.getFeatureIndex(Features.HeadsetDongle.id),
                Features.HeadsetDongle.Events.ConfigChangedEvent.id,
                { Events.HEADSET_DONGLE_CONFIG_CHANGED_EVENT(it) }
            ))

        // SourceSelect reports two events, a status change and an active-source change. Each is
        // mapped to its own Events factory.
        addNotificator(
            CPPEmitNotificator(
                featureMapper.getFeatureIndex(Features.SourceSelect.id),
                Features.SourceSelect.Events.SourceStatusChangeEvent.id,
                { Events.ACTIVE_SOURCE_STATUS_CHANGE_EVENT(it) }
            ))

        // This second SourceSelect entry goes to SOURCE_SELECT_ACTIVE_SOURCE_CHANGE_EVENT rather
        // than the ACTIVE_SOURCE_CHANGED_EVENT factory used for SourceControl.
        addNotificator(
            CPPEmitNotificator(
                featureMapper.getFeatureIndex(Features.SourceSelect.id),
                Features.SourceSelect.Events.ActiveSourceChangeEvent.id,
                { Events.SOURCE_SELECT_ACTIVE_SOURCE_CHANGE_EVENT(it) }
            ))

        // HeadsetGenericDFU gets one notificator per update stage: prepare complete, verify
        // complete, install complete, and suspended.
        addNotificator(
            CPPEmitNotificator(
                featureMapper.getFeatureIndex(Features.HeadsetGenericDFU.id),
                Features.HeadsetGenericDFU.Events.PREPARE_COMPLETE_EVENT.id,
                { Events.HEADSET_FIRMWARE_PREPARE_COMPLETED_EVENT(it) }
            ))

        // VERIFY_COMPLETE_EVENT is the second DFU stage. All four HeadsetGenericDFU entries share
        // one feature index and differ only in event id.
        addNotificator(
            CPPEmitNotificator(
                featureMapper.getFeatureIndex(Features.HeadsetGenericDFU.id),
                Features.HeadsetGenericDFU.Events.VERIFY_COMPLETE_EVENT.id,
                { Events.HEADSET_FIRMWARE_VERIFY_COMPLETED_EVENT(it) }
            ))

        // INSTALL_COMPLETE_EVENT, the third stage, looks up the HeadsetGenericDFU index again.
        addNotificator(
            CPPEmitNotificator(
                featureMapper.getFeatureIndex(Features.HeadsetGenericDFU.id),
                Features.HeadsetGenericDFU.Events.INSTALL_COMPLETE_EVENT.id,
                { Events.HEADSET_FIRMWARE_INSTALL_COMPLETED_EVENT(it) }
            ))

        // UPDATESUSPENDED, the suspended stage, closes the HeadsetGenericDFU group.
        addNotificator(
            CPPEmitNotificator(
                featureMapper.getFeatureIndex(Features.HeadsetGenericDFU.id),
                Features.HeadsetGenericDFU.Events.UPDATESUSPENDED.id,
                { Events.HEADSET_FIRMWARE_UPDATE_SUSPENDED_EVENT(it) }
            ))

        // BalanceChangedEvent is the only HeadsetMix event registered here.
        addNotificator(
            CPPEmitNotificator(
                featureMapper.getFeatureIndex(Features.HeadsetMix.id),
                Features.HeadsetMix.Events.BalanceChangedEvent.id,
                { Events.HEADSET_MIX_BALANCE_CHANGED_EVENT(it) }
            ))

        // MixAmpProChainManagementHost gets two entries, blocked member here and new host next,
        // both on the Host feature's index.
        addNotificator(
            CPPEmitNotificator(
                featureMapper.getFeatureIndex(Features.MixAmpProChainManagementHost.id),
                Features.MixAmpProChainManagementHost.Events.BLOCKED_MEMBER_CHANGE_EVENT.id,
                { Events.MIXAMP_PRO_CHAIN_MANAGEMENT_HOST_BLOCKED_MEMBER_CHANGE_EVENT(it) }
            ))

        // NEW_HOST_EVENT is the second and last entry on the Host index.
        addNotificator(
            CPPEmitNotificator(
                featureMapper.getFeatureIndex(Features.MixAmpProChainManagementHost.id),
                Features.MixAmpProChainManagementHost.Events.NEW_HOST_EVENT.id,
                { Events.MIXAMP_PRO_CHAIN_MANAGEMENT_HOST_NEW_HOST_EVENT(it) }
            ))

        // MixAmpProChainManagement and MixAmpProChainManagementHost are separate features, each
        // resolved to its own index. Host events are registered above under the Host feature, and
        // the events from here on use the non-host feature.
        addNotificator(
            CPPEmitNotificator(
                featureMapper.getFeatureIndex(Features.MixAmpProChainManagement.id),
                Features.MixAmpProChainManagement.Events.DISCOVERED_PEER_CHANGE_EVENT.id,
                { Events.MIXAMP_PRO_CHAIN_MANAGEMENT_DISCOVERED_PEER_CHANGE_EVENT(it) }
            ))

        // This is the second of nine MixAmpProChainManagement entries, and each one repeats the
        // getFeatureIndex lookup for that feature.
        addNotificator(
            CPPEmitNotificator(
                featureMapper.getFeatureIndex(Features.MixAmpProChainManagement.id),
                Features.MixAmpProChainManagement.Events.DISCOVERED_CHAIN_CHANGE_EVENT.id,
                { Events.MIXAMP_PRO_CHAIN_MANAGEMENT_DISCOVERED_CHAIN_CHANGE_EVENT(it) }
            ))

        // CHAIN_MEMBER_CHANGE_EVENT is the third entry on the non-host index.
        addNotificator(
            CPPEmitNotificator(
                featureMapper.getFeatureIndex(Features.MixAmpProChainManagement.id),
                Features.MixAmpProChainManagement.Events.CHAIN_MEMBER_CHANGE_EVENT.id,
                { Events.MIXAMP_PRO_CHAIN_MANAGEMENT_CHAIN_MEMBER_CHANGE_EVENT(it) }
            ))

        // CHAIN_COMMAND_RESPONSE_EVENT is taken as an event by a notificator, apart from the
        // replies that get and set requests match by feature index and function id.
        addNotificator(
            CPPEmitNotificator(
                featureMapper.getFeatureIndex(Features.MixAmpProChainManagement.id),
                Features.MixAmpProChainManagement.Events.CHAIN_COMMAND_RESPONSE_EVENT.id,
                { Events.MIXAMP_PRO_CHAIN_MANAGEMENT_CHAIN_COMMAND_RESPONSE_EVENT(it) }
            ))

        // Unlike the DeviceName change above, CHAIN_NAME_CHANGE_EVENT uses the plain form and
        // passes no cacher.
        addNotificator(
            CPPEmitNotificator(
                featureMapper.getFeatureIndex(Features.MixAmpProChainManagement.id),
                Features.MixAmpProChainManagement.Events.CHAIN_NAME_CHANGE_EVENT.id,
                { Events.MIXAMP_PRO_CHAIN_MANAGEMENT_CHAIN_NAME_CHANGE_EVENT(it) }
            ))

        // CHAIN_LIMIT_CHANGE_EVENT is the sixth entry for this feature.
        addNotificator(
            CPPEmitNotificator(
                featureMapper.getFeatureIndex(Features.MixAmpProChainManagement.id),
                Features.MixAmpProChainManagement.Events.CHAIN_LIMIT_CHANGE_EVENT.id,
                { Events.MIXAMP_PRO_CHAIN_MANAGEMENT_CHAIN_LIMIT_CHANGE_EVENT(it) }
            ))

        // CHAIN_COLOR_CHANGE_EVENT is the seventh entry for this feature.
        addNotificator(
            CPPEmitNotificator(
                featureMapper.getFeatureIndex(Features.MixAmpProChainManagement.id),
                Features.MixAmpProChainManagement.Events.CHAIN_COLOR_CHANGE_EVENT.id,
                { Events.MIXAMP_PRO_CHAIN_MANAGEMENT_CHAIN_COLOR_CHANGE_EVENT(it) }
            ))

        // CHAIN_PASSWORD_CHANGE_EVENT's payload goes to its factory as raw bytes, like every other
        // entry here.
        addNotificator(
            CPPEmitNotificator(
                featureMapper.getFeatureIndex(Features.MixAmpProChainManagement.id),
                Features.MixAmpProChainManagement.Events.CHAIN_PASSWORD_CHANGE_EVENT.id,
                { Events.MIXAMP_PRO_CHAIN_MANAGEMENT_CHAIN_PASSWORD_CHANGE_EVENT(it) }
            ))

        // DEVICE_SETTING_CHANGE_EVENT is the ninth and last MixAmpProChainManagement entry.
        addNotificator(
            CPPEmitNotificator(
                featureMapper.getFeatureIndex(Features.MixAmpProChainManagement.id),
                Features.MixAmpProChainManagement.Events.DEVICE_SETTING_CHANGE_EVENT.id,
                { Events.MIXAMP_PRO_CHAIN_MANAGEMENT_DEVICE_SETTING_CHANGE_EVENT(it) }
            ))

        // This is the first MixAmpProMicrophone entry; its four recording events are registered
        // later, after MixAmpProMixerEQ and Elvoro.
        addNotificator(
            CPPEmitNotificator(
                featureMapper.getFeatureIndex(Features.MixAmpProMicrophone.id),
                Features.MixAmpProMicrophone.Events.NOISE_GATE_CHANGED_EVENT.id,
                { Events.MIXAMP_PRO_NOISE_GATE_CHANGED_EVENT(it) }
            ))

        // MixAmpProRouting gets three entries: input state, output state and input gain.
        addNotificator(
            CPPEmitNotificator(
                featureMapper.getFeatureIndex(Features.MixAmpProRouting.id),
                Features.MixAmpProRouting.Events.INPUT_STATE_CHANGE_EVENT.id,
                { Events.MIXAMP_PRO_INPUT_STATE_CHANGE_EVENT(it) }
            ))

        // OUTPUT_STATE_CHANGE_EVENT is the second routing entry.
        addNotificator(
            CPPEmitNotificator(
                featureMapper.getFeatureIndex(Features.MixAmpProRouting.id),
                Features.MixAmpProRouting.Events.OUTPUT_STATE_CHANGE_EVENT.id,
                { Events.MIXAMP_PRO_OUTPUT_STATE_CHANGE_EVENT(it) }
            ))

        // INPUT_GAIN_CHANGE_EVENT is the third and last routing entry.
        addNotificator(
            CPPEmitNotificator(
                featureMapper.getFeatureIndex(Features.MixAmpProRouting.id),
                Features.MixAmpProRouting.Events.INPUT_GAIN_CHANGE_EVENT.id,
                { Events.MIXAMP_PRO_INPUT_GAIN_CHANGE_EVENT(it) }
            ))

        // MixAmpProMixerEQ ACTIVE_EQ_SLOT_CHANGED is built without a cacher, like AdvancedParaEQ
        // and LogiVoiceEQ below.
        addNotificator(
            CPPEmitNotificator(
                featureMapper.getFeatureIndex(Features.MixAmpProMixerEQ.id),
                Features.MixAmpProMixerEQ.Events.ACTIVE_EQ_SLOT_CHANGED.id,
                { Events.MIXAMP_PRO_ACTIVE_EQ_SLOT_CHANGED_EVENT(it) }
            ))

        // ELVORO_DEBUG_CHUNKS_AVAILABLE breaks up the MixAmpPro entries and is Elvoro's only
        // registration here.
        addNotificator(
            CPPEmitNotificator(
                featureMapper.getFeatureIndex(Features.Elvoro.id),
                Features.Elvoro.Events.ELVORO_DEBUG_CHUNKS_AVAILABLE.id,
                { Events.ELVORO_DEBUG_CHUNKS_AVAILABLE_EVENT(it) }
            ))

        // MixAmpProMicrophone resumes here with record start, record complete, playback start and
        // playback complete, each a fresh lookup of the same index as the noise gate entry.
        addNotificator(
            CPPEmitNotificator(
                featureMapper.getFeatureIndex(Features.MixAmpProMicrophone.id),
                Features.MixAmpProMicrophone.Events.MIC_RECORD_START_EVENT.id,
                { Events.MIXAMP_PRO_MIC_RECORD_START_EVENT(it) }
            ))

        // MIC_RECORD_COMPLETE_EVENT pairs with the start entry above. The two are separate
        // notificators, so start and complete reach listeners as different events.
        addNotificator(
            CPPEmitNotificator(
                featureMapper.getFeatureIndex(Features.MixAmpProMicrophone.id),
                Features.MixAmpProMicrophone.Events.MIC_RECORD_COMPLETE_EVENT.id,
                { Events.MIXAMP_PRO_MIC_RECORD_COMPLETE_EVENT(it) }
            ))

        // MIC_RECORD_PLAYBACK_START_EVENT is the third of the four recording entries.
        addNotificator(
            CPPEmitNotificator(
                featureMapper.getFeatureIndex(Features.MixAmpProMicrophone.id),
                Features.MixAmpProMicrophone.Events.MIC_RECORD_PLAYBACK_START_EVENT.id,
                { Events.MIXAMP_PRO_MIC_RECORD_PLAYBACK_START_EVENT(it) }
            ))

        // MIC_RECORD_PLAYBACK_COMPLETE_EVENT is the last of the four recording entries.
        addNotificator(
            CPPEmitNotificator(
                featureMapper.getFeatureIndex(Features.MixAmpProMicrophone.id),
                Features.MixAmpProMicrophone.Events.MIC_RECORD_PLAYBACK_COMPLETE_EVENT.id,
                { Events.MIXAMP_PRO_MIC_RECORD_PLAYBACK_COMPLETE_EVENT(it) }
            ))

        // MODE_SWITCH_CHANGE_EVENT is the only entry for MixAmpProMixerUsbAudioMode.
        addNotificator(
            CPPEmitNotificator(
                featureMapper.getFeatureIndex(Features.MixAmpProMixerUsbAudioMode.id),
                Features.MixAmpProMixerUsbAudioMode.Events.MODE_SWITCH_CHANGE_EVENT.id,
                { Events.MIXAMP_PRO_MODE_SWITCH_CHANGE_EVENT(it) }
            ))

        // AdvancedParaEQ has two entries, custom EQ changes and active EQ changes, and both are
        // built without the cacher.
        addNotificator(
            CPPEmitNotificator(
                featureMapper.getFeatureIndex(Features.AdvancedParaEQ.id),
                Features.AdvancedParaEQ.Events.CustomEQChangedEvent.id,
                { Events.CUSTOM_EQ_CHANGED_EVENT(it) }
            ))

        // LogiVoiceEQ below has constants with the same names as this one, but its own index and
        // its own factories.
        addNotificator(
            CPPEmitNotificator(
                featureMapper.getFeatureIndex(Features.AdvancedParaEQ.id),
                Features.AdvancedParaEQ.Events.ActiveEQChangedEvent.id,
                { Events.ACTIVE_EQ_CHANGED_EVENT(it) }
            ))

        // This CustomEQChangedEvent is keyed by LogiVoiceEQ's index, not AdvancedParaEQ's, even
        // though the constant name is the same.
        addNotificator(
            CPPEmitNotificator(
                featureMapper.getFeatureIndex(Features.LogiVoiceEQ.id),
                Features.LogiVoiceEQ.Events.CustomEQChangedEvent.id,
                { Events.LOGI_VOICE_CUSTOM_EQ_CHANGED_EVENT(it) }
            ))

        // LogiVoiceEQ ActiveEQChangedEvent goes to the LOGI_VOICE factory rather than
        // ACTIVE_EQ_CHANGED_EVENT.
        addNotificator(
            CPPEmitNotificator(
                featureMapper.getFeatureIndex(Features.LogiVoiceEQ.id),
                Features.LogiVoiceEQ.Events.ActiveEQChangedEvent.id,
                { Events.LOGI_VOICE_ACTIVE_EQ_CHANGED_EVENT(it) }
            ))

        // STATECHANGEDEVENT is the only MicTest entry.
        addNotificator(
            CPPEmitNotificator(
                featureMapper.getFeatureIndex(Features.MicTest.id),
                Features.MicTest.Events.STATECHANGEDEVENT.id,
                { Events.MIC_TEST_STATE_CHANGED(it) }
            ))

        // MultiHostControl reports three separate events here: a denied request, a change of
        // active control, and an incoming control request.
        addNotificator(
            CPPEmitNotificator(
                featureMapper.getFeatureIndex(Features.MultiHostControl.id),
                Features.MultiHostControl.Events.REQUEST_DENIED_EVENT.id,
                { Events.CONTROL_REQUEST_DENIED_EVENT(it) }
            ))

        // CONTROL_CHANGED_EVENT maps to the active control change factory.
        addNotificator(
            CPPEmitNotificator(
                featureMapper.getFeatureIndex(Features.MultiHostControl.id),
                Features.MultiHostControl.Events.CONTROL_CHANGED_EVENT.id,
                { Events.ACTIVE_CONTROL_CHANGE_EVENT(it) }
            ))

        // This is the last registration in this function. A new one belongs before the closing
        // brace of conductor.apply, so that it targets the same conductor.
        addNotificator(
            CPPEmitNotificator(
                featureMapper.getFeatureIndex(Features.MultiHostControl.id),
                Features.MultiHostControl.Events.CONTROL_REQUEST_EVENT.id,
                { Events.CONTROL_REQUEST_EVENT(it) }
            ))
    }
}

/**
 * Registers only the Root AUTHORIZED event. setupCppDeviceNotificators does not include it, so any
 * caller that needs the authorization event must call this as well. Because it is separate, it can
 * be run without registering the full set.
 */
fun ICPPDevice.setupBLEAuthNotification() {
    // Unlike setupCppDeviceNotificators, this reads conductor and featureMapper straight from the
    // device and uses no cacher. Root's index is looked up when this call runs, so the mapper must
    // already hold it.
    conductor.addNotificator(
        CPPEmitNotificator(
            featureMapper.getFeatureIndex(Features.Root.id),
            Features.Root.Events.AUTHORIZED.id,
            { Events.ROOT_AUTHORIZED_EVENT(it) }
        ))
}

/*
 * Maps each CPP event to the function that turns its raw payload bytes into the notification
 * passed on for it, with one val per event on a singleton. An entry is one of three kinds: a
 * reference to a notification class's factory, a parser object, or the private byteValue lambda
 * for events whose payload is a single value. Several events share one entry, so a change to a
 * shared parser or factory reaches every event that names it. The vals have no declared types, so
 * each entry's type is whatever its right-hand side is.
 */
package com.garnelix.ue.centurion.cpp.utils

import com.garnelix.ue.centurion.cpp.devicedata.parcel.NameResponseParcel
import com.garnelix.ue.centurion.cpp.notificate.notification.ActiveProfileChangeEventChangedNotification
import com.garnelix.ue.centurion.cpp.notificate.notification.ActiveSourceChangedEventNotification
import com.garnelix.ue.centurion.cpp.notificate.notification.BatteryStatusChangedNotification
import com.garnelix.ue.centurion.cpp.notificate.notification.DongleChangedEventNotification
import com.garnelix.ue.centurion.cpp.notificate.notification.DongleNameChangedNotification
import com.garnelix.ue.centurion.cpp.notificate.notification.HeadsetMicStatusChangedEventNotification
import com.garnelix.ue.centurion.cpp.notificate.notification.HeadsetMixerBalanceChangedEventNotification
import com.garnelix.ue.centurion.cpp.notificate.notification.InstallCompleteEvent
import com.garnelix.ue.centurion.cpp.notificate.notification.MixAmpProChainCommandResponseEvent
import com.garnelix.ue.centurion.cpp.notificate.notification.MixAmpProChainManagementHostBlockedMemeberChangedEventNotification
import com.garnelix.ue.centurion.cpp.notificate.notification.MixAmpProChainManagementNewHostChangeEventNotification
import com.garnelix.ue.centurion.cpp.notificate.notification.MixAmpProChainMemberChangeEvent
import com.garnelix.ue.centurion.cpp.notificate.notification.MixAmpProDiscoveredChainChangeEvent
import com.garnelix.ue.centurion.cpp.notificate.notification.MixAmpProDiscoveredPeerChangeEvent
import com.garnelix.ue.centurion.cpp.notificate.notification.PrepareCompleteChangedEvent
import com.garnelix.ue.centurion.cpp.notificate.notification.PropertyChangedEvent
import com.garnelix.ue.centurion.cpp.notificate.notification.SideToneChangeEventNotification
import com.garnelix.ue.centurion.cpp.notificate.notification.SourceStatusChangedEventNotification
import com.garnelix.ue.centurion.cpp.notificate.notification.UpdateSuspendedEventNotification
import com.garnelix.ue.centurion.cpp.notificate.notification.UserEQChangedEventNotification
import com.garnelix.ue.centurion.cpp.notificate.notification.VerifyCompleteEvent

/**
 * What setupCppDeviceNotificators turns each event's payload into: one parser a notification.
 * An event with no class of its own gives a PropertyChangedEvent of its one value.
 */
internal object Events {
    /**
     * Reads the first payload byte as unsigned, so [0xC8] gives 200 rather than -56. An empty
     * payload gives 0 instead of failing, and bytes past the first are ignored. One lambda
     * instance is created and reused by every entry that names it.
     */
    private val byteValue: (ByteArray) -> PropertyChangedEvent<Int> = { PropertyChangedEvent(it.firstOrNull()?.toInt()?.and(0xFF) ?: 0) }

    /**
     * The only entry with a String value: the payload goes to NameResponseParcel.parcePayload, and
     * its result is wrapped unchanged in a PropertyChangedEvent.
     */
    val WIFI_NETWORK_INFO_EVENT: (ByteArray) -> PropertyChangedEvent<String> = { PropertyChangedEvent(NameResponseParcel.parcePayload(it)) }
    /**
     * FARFIELD_STATE_CHANGED, WIFI_SCAN_COMPLETED_EVENT and UPGRADE_STATUS_EVENT hold the same
     * byteValue instance. All three produce a PropertyChangedEvent<Int> of the first byte and
     * compare equal to each other.
     */
    val FARFIELD_STATE_CHANGED = byteValue
    val WIFI_SCAN_COMPLETED_EVENT = byteValue
    val UPGRADE_STATUS_EVENT = byteValue
    /**
     * Entries that name an object hold that singleton itself, so every event of that kind is
     * handled by the same instance.
     */
    val MIC_TEST_STATE_CHANGED = ActiveMicStateChangedEventMapper
    /**
     * Entries written as Class::method hold a function reference, so the factory runs only when
     * the entry is invoked, once per received event.
     */
    val BATTERY_STATE_OF_CHARGE_EVENT = BatteryStatusChangedNotification::buildFromPaydata
    val DONGLE_NAME_CHANGED_EVENT = DongleNameChangedNotification::buildFromPaydata
    val AUDIO_MODE_CHANGED_EVENT = AudioModeChangedNotificationParser
    val NRM_MIC_SIGNAL_NOISE_RATIO_CHANGED_EVENT = NoiseReductionValueChangedMapper
    val DONGLE_CONNECTION_CHANGED_EVENT = DongleConnectionChangedMapper
    val POWER_STATE_CHANGED_EVENT = PowerStatusChangedMapper
    val WIFI_ASSOCIATED_STATUS_EVENT = WiFiAssociationStatusChangeParser
    val WIFI_CONNECTION_STATUS_CHANGED_EVENT = NetworkStatusChangeParser
    val OTA_STATUS_EVENT = OtaStatusParser
    val VOICE_TRIGGERED_EVENT = VoiceTriggerParser
    val AVS_CLIENT_STATUS_CHANGED = AvsClientStatusChangedParser
    val AVS_ALERT_STARTED = AlertStartedParser
    val AVS_ALERT_STOPPED = AlertStoppedParser
    val AVS_ALERT_FOREGROUND = AlertForegroundParser
    val AVS_ALERT_BACKGROUND = AlertBackgroundParser
    val FILE_READ_PROGRESS = FileReadProgressParser
    val FILE_WRITE_PROGRESS = FileWriteProgressParser
    val VOLUME_CHANGED_EVENT = VolumeLevelChangeParser
    val RECEIVER_COUNT_EVENT = ReceiverCountParser
    val AVRCP_METADATA_EVENT = MetadataResultParser
    val AVRCP_PLAYBACK_STATUS_EVENT = PlaybackChangedParser
    val AVRCP_TRACK_POSITION_EVENT = TrackPositionChangedParser
    val DEVICE_NAME_CHANGED_EVENT = DeviceNameChangedParser
    val BLE_SETTINGS_CHANGED_EVENT = BleSettingsChangedParser
    val EARCON_SETTING_CHANGED = EarconSettingChangedParser
    val EQ_CHANGED_EVENT = UserEQChangedEventNotification::buildFromPayData
    val ACTIVE_SOURCE_CHANGED_EVENT = ActiveSourceChangedEventNotification::buildFromPayData
    /**
     * Uses the same factory as ACTIVE_SOURCE_CHANGED_EVENT, so both events yield the same
     * notification class.
     */
    val SOURCE_SELECT_ACTIVE_SOURCE_CHANGE_EVENT = ActiveSourceChangedEventNotification::buildFromPayData
    val ACTIVE_SOURCE_STATUS_CHANGE_EVENT = SourceStatusChangedEventNotification::buildFromPayData
    val SIDETONE_LEVEL_CHANGE_EVENT = SideToneChangeEventNotification::buildFromPayData
    /**
     * Here and on NOISE_GATE_CHANGED_EVENT, the notification class differs from the entry's name.
     * Subscribers receive the class on the right, which here is
     * ActiveProfileChangeEventChangedNotification.
     */
    val HEADSET_IMPEDANCE_CHANGE_EVENT = ActiveProfileChangeEventChangedNotification::buildFromPaydata
    val NOISE_GATE_CHANGED_EVENT = HeadsetMicStatusChangedEventNotification::buildFromPayData
    val HEADSET_DONGLE_CONFIG_CHANGED_EVENT = DongleChangedEventNotification::buildFromPayData
    /**
     * The four firmware update stages each use their own class's buildFromPayloadData factory.
     */
    val HEADSET_FIRMWARE_PREPARE_COMPLETED_EVENT = PrepareCompleteChangedEvent::buildFromPayloadData
    val HEADSET_FIRMWARE_VERIFY_COMPLETED_EVENT = VerifyCompleteEvent::buildFromPayloadData
    val HEADSET_FIRMWARE_INSTALL_COMPLETED_EVENT = InstallCompleteEvent::buildFromPayloadData
    val HEADSET_FIRMWARE_UPDATE_SUSPENDED_EVENT = UpdateSuspendedEventNotification::buildFromPayloadData
    val HEADSET_MIX_BALANCE_CHANGED_EVENT = HeadsetMixerBalanceChangedEventNotification::buildFromPayData
    /**
     * The value sits on the next line, and the class name is spelled as it is declared.
     */
    val MIXAMP_PRO_CHAIN_MANAGEMENT_HOST_BLOCKED_MEMBER_CHANGE_EVENT =
        MixAmpProChainManagementHostBlockedMemeberChangedEventNotification::buildFromPayData
    val MIXAMP_PRO_CHAIN_MANAGEMENT_HOST_NEW_HOST_EVENT = MixAmpProChainManagementNewHostChangeEventNotification::buildFromPayData
    val MIXAMP_PRO_CHAIN_MANAGEMENT_DISCOVERED_PEER_CHANGE_EVENT = MixAmpProDiscoveredPeerChangeEvent::buildFromPayData
    val MIXAMP_PRO_CHAIN_MANAGEMENT_DISCOVERED_CHAIN_CHANGE_EVENT = MixAmpProDiscoveredChainChangeEvent::buildFromPayData
    val MIXAMP_PRO_CHAIN_MANAGEMENT_CHAIN_MEMBER_CHANGE_EVENT = MixAmpProChainMemberChangeEvent::buildFromPayData
    val MIXAMP_PRO_CHAIN_MANAGEMENT_CHAIN_COMMAND_RESPONSE_EVENT = MixAmpProChainCommandResponseEvent::buildFromPayData
    /**
     * Chain name, limit, colour, password and device setting changes each have their own parser
     * object rather than a factory reference.
     */
    val MIXAMP_PRO_CHAIN_MANAGEMENT_CHAIN_NAME_CHANGE_EVENT = MixAmpProChainNameChangeEventParser
    val MIXAMP_PRO_CHAIN_MANAGEMENT_CHAIN_LIMIT_CHANGE_EVENT = MixAmpProChainLimitChangeEventParser
    val MIXAMP_PRO_CHAIN_MANAGEMENT_CHAIN_COLOR_CHANGE_EVENT = MixAmpProChainColorChangeEventParser
    val MIXAMP_PRO_CHAIN_MANAGEMENT_CHAIN_PASSWORD_CHANGE_EVENT = MixAmpProChainPasswordChangeEventParser
    val MIXAMP_PRO_CHAIN_MANAGEMENT_DEVICE_SETTING_CHANGE_EVENT = MixAmpProDeviceSettingsChangeEventParser
    val MIXAMP_PRO_NOISE_GATE_CHANGED_EVENT = MixAmpProMicrophoneNoiseGateChangedEventNotificationParser
    val MIXAMP_PRO_INPUT_STATE_CHANGE_EVENT = MixAmpProMicrophoneInputStateChangedEventNotificationParser
    val MIXAMP_PRO_OUTPUT_STATE_CHANGE_EVENT = MixAmpProMicrophoneOutputStateChangedEventNotificationParser
    val MIXAMP_PRO_INPUT_GAIN_CHANGE_EVENT = MixAmpProMicrophoneGainChangeEventNotificationParser
    val MIXAMP_PRO_ACTIVE_EQ_SLOT_CHANGED_EVENT = MixAmpProActiveEQSlotChangedNotificationParser
    val ELVORO_DEBUG_CHUNKS_AVAILABLE_EVENT = ElvoroDebugChunksAvailableNotificationParser
    val MIXAMP_PRO_MIC_RECORD_START_EVENT = MixAmpProMicrophoneRecordStartEventNotificationParser
    val MIXAMP_PRO_MIC_RECORD_COMPLETE_EVENT = MixAmpProMicrophoneRecordCompleteEventNotificationParser
    val MIXAMP_PRO_MIC_RECORD_PLAYBACK_START_EVENT = MixAmpProMicRecordPlaybackStartEventNotificationParser
    val MIXAMP_PRO_MIC_RECORD_PLAYBACK_COMPLETE_EVENT = MixAmpProMicRecordPlaybackCompleteEventNotificationParser
    val MIXAMP_PRO_MODE_SWITCH_CHANGE_EVENT = MixAmpProModeSwitchChangeEventParser
    /**
     * CUSTOM_EQ_CHANGED_EVENT and LOGI_VOICE_CUSTOM_EQ_CHANGED_EVENT hold different objects. The
     * Logi Voice parser calls CustomEQChangedEvent.buildFromPayData directly, so edits to
     * CustomEQChangedEventParser do not change what that event yields.
     */
    val CUSTOM_EQ_CHANGED_EVENT = CustomEQChangedEventParser
    val ACTIVE_EQ_CHANGED_EVENT = ActiveEQChangedEventParser
    val LOGI_VOICE_CUSTOM_EQ_CHANGED_EVENT = LogiVoiceCustomEQChangedEventParser
    /**
     * In the same way, this parser calls ActiveEQChangedEvent.buildFromPayData itself and is not
     * affected by edits to ActiveEQChangedEventParser.
     */
    val LOGI_VOICE_ACTIVE_EQ_CHANGED_EVENT = LogiVoiceActiveEQChangedEventParser
    /**
     * The three multi-host events each use a separate mapper object.
     */
    val CONTROL_REQUEST_DENIED_EVENT = MultiHostRequestDeniedEventMapper
    val ACTIVE_CONTROL_CHANGE_EVENT = MultiHostControlChangedEventMapper
    val CONTROL_REQUEST_EVENT = MultiHostControlRequestedEventMapper
    val ROOT_AUTHORIZED_EVENT = BleAuthNotificationParser
}

/*
 * Declares the catalogue of CPP device features. Each nested object extends Feature with a numeric
 * id and a name string. In its init block it copies the entries of its own Functions enum, and of
 * its Events enum where it has one, into the inherited functions and events properties. Each enum
 * entry implements CPPFunction or CPPEvent and carries an id plus a minSupportedVersion. At the
 * end, featureMap reflects over the nested classes and groups the singleton objects by id, and
 * getFeature and getFunctions read from that map. Building the map reads every nested
 * objectInstance, so the first lookup initializes every feature object at once.
 */
package com.garnelix.ue.centurion.cpp.feature

import com.garnelix.ue.centurion.cpp.device.CPPEvent
import com.garnelix.ue.centurion.cpp.device.CPPFunction
import kotlin.reflect.full.isSubclassOf

/**
 * Besides featureMap this object holds no state, and a new feature needs no registration step,
 * because featureMap finds it by reflection. That works only for Feature subclasses declared
 * directly inside this object, not inside another nested object. The map casts each objectInstance
 * to Feature. A nested Feature subclass declared as a plain class rather than an object has a null
 * objectInstance, so the cast would throw while Features initializes and every lookup would fail.
 */
object Features {

    /**
     * Feature id 0x00 is the only zero id in this catalogue; HeadsetProfile at 0x0004 and
     * FeatureSet at 0x01 are the other single-digit ids. Both of its functions and both of its
     * events carry minSupportedVersion 1.
     */
    object Root: Feature(0x00, "iRoot") {
        /**
         * This block runs the first time Root is touched, and featureMap forces that while
         * Features initializes. values() returns the entries in declaration order, so functions
         * lists GET_FEATURE before GET_PROTOCOL_VERSION. Each call to values() makes a fresh
         * array, so asList wraps an array that no other code holds.
         */
        init {
            functions = Functions.values().asList()
            events = Events.values().asList()
        }

        /**
         * An entry's id only has meaning together with its feature's id, because numbering
         * restarts at 0 in every enum. For example, GET_FEATURE here and GET_FEATURE_COUNT in
         * FeatureSet both carry id 0, and only the owning feature ids 0x00 and 0x01 tell them
         * apart.
         */
        enum class Functions(override val id : Int, override val minSupportedVersion: Int) :
            CPPFunction {
            GET_FEATURE(0x00, 1),
            GET_PROTOCOL_VERSION(0x01, 1)
        }

        /**
         * Events are numbered separately from functions: NOP and AUTHORIZED take ids 0 and 1, the
         * same ids that GET_FEATURE and GET_PROTOCOL_VERSION use. Whether an id names a function
         * or an event depends on which list it is looked up in.
         */
        enum class Events(override val id: Int, override val minSupportedVersion: Int) : CPPEvent {
            NOP(0, 1),
            AUTHORIZED(1, 1)
        }
    }

    /**
     * Feature id 0x01, declared with functions only. Its two entries take ids 0 and 1, both at
     * minSupportedVersion 1.
     */
    object FeatureSet : Feature(0x01, "iFeatureSet") {
        init {
            // Only functions is assigned here. With no Events enum in this object, events keeps
            // whatever value Feature gives it, which is not necessarily the empty list that
            // LocalLog's empty enum produces.
            functions = Functions.values().asList()
        }

        enum class Functions(override val id : Int, override val minSupportedVersion: Int) :
            CPPFunction {
            GET_FEATURE_COUNT(0x00, 1),
            GET_FEATURE_ID(0x01, 1)
        }
    }

    /**
     * Feature id 0x100, which is 256 in decimal. This starts the 0x1xx group that runs through
     * DeviceName 0x101, BatterySOC 0x104, FileSystem 0x105, RemotePowerSet 0x106, PowerState
     * 0x107, AutoSleep 0x108, Earcon 0x109 and HeadsetGenericDFU 0x10A. Those objects are
     * scattered through this file rather than declared in id order.
     */
    object DeviceInfo : Feature(0x100, "iDeviceInfo") {
        init {
            functions = Functions.values().asList()
        }

        /**
         * Ordinal and id part ways in this enum: the entries carry ids 0, 1, 2 and 4, so
         * FACTORY_RESET has ordinal 3 but id 4. Any code that builds a request from an entry must
         * read its id rather than its ordinal or its position in functions.
         */
        enum class Functions(override val id: Int, override val minSupportedVersion: Int) : CPPFunction {
            GET_HARDWARE_INFO(0x00, 1),
            GET_FIRMWARE_VERSION(0x01, 1),
            GET_SERIAL_NUMBER(0x02, 1),
            /**
             * Marking an entry with the standard opt-in marker for unsigned types makes that
             * requirement spread to its users. Code that names FACTORY_RESET directly must opt in
             * too, while Functions.values() in init reaches the entry without naming it.
             */
            @ExperimentalUnsignedTypes
            FACTORY_RESET(0x04, 1),
        }
    }

    /**
     * Feature id 0x101 (257). Its four functions, ids 0 to 3, all carry minSupportedVersion 1.
     */
    object DeviceName: Feature(0x101, "iDeviceName") {
        init {
            functions = Functions.values().asList()
            // Unlike DeviceInfo and FeatureSet, this object fills events as well. So
            // DeviceNameChangedEvent appears in the inherited events list in the same way that the
            // functions appear in functions.
            events = Events.values().asList()
        }

        enum class Functions(override val id: Int, override val minSupportedVersion: Int) :
            CPPFunction {
            GET_NAME(0x00, 1),
            SET_NAME(0x01, 1),
            GET_DEFAULT_NAME(0x02, 1),
            GET_NAME_MAX_LENGTH(0x03, 1),
        }

        enum class Events(override val id: Int, override val minSupportedVersion: Int) : CPPEvent {
            /**
             * This is the only entry of the feature with minSupportedVersion 2; every function in
             * this object has 1.
             */
            DeviceNameChangedEvent(0, 2)
        }
    }

    /**
     * Feature id 0x104 (260). Its one function and one event both use id 0, which is the smallest
     * shape a feature with events takes in this catalogue.
     */
    object BatterySOC : Feature(0x104, "iBatterySOC") {
        init {
            functions = Functions.values().asList()
            events = Events.values().asList()
        }

        enum class Functions(override val id: Int, override val minSupportedVersion: Int) :
            CPPFunction {
            GET_BATTERY_STATUS(0, 1)
        }

        enum class Events(override val id: Int, override val minSupportedVersion: Int) : CPPEvent {
            STATUS_CHANGE(0, 1)
        }
    }

    /**
     * Feature id 0x106 (262). The three functions carry minSupportedVersion 2, 2 and 3, and the
     * one event carries 3, so none of this feature's entries is at version 1.
     */
    object RemotePowerSet : Feature(0x106, "iRemotePowerSet") {
        init {
            functions = Functions.values().asList()
            events = Events.values().asList()
        }

        enum class Functions(override val id: Int, override val minSupportedVersion: Int) :
            CPPFunction {
            /**
             * Both BLE entries below carry the opt-in marker. Code that refers to
             * GET_BLE_REMOTE_ON or SET_BLE_REMOTE_ON by name must therefore opt in to unsigned
             * types, but SHUTDOWN does not need it.
             */
            @ExperimentalUnsignedTypes
            GET_BLE_REMOTE_ON(0, 2),

            @ExperimentalUnsignedTypes
            SET_BLE_REMOTE_ON(1, 2),
            /**
             * With minSupportedVersion 3, SHUTDOWN has the highest version among this feature's
             * functions, one above the two BLE entries at 2.
             */
            SHUTDOWN(2, 3)
        }

        enum class Events(override val id: Int, override val minSupportedVersion: Int) : CPPEvent {
            /**
             * This event carries the opt-in marker and minSupportedVersion 3, matching SHUTDOWN
             * rather than the BLE functions.
             */
            @ExperimentalUnsignedTypes
            BLESettingsChanged(0, 3)
        }
    }

    /**
     * Feature id 0x107 (263). Its one function and one event both use id 0 and minSupportedVersion
     * 1.
     */
    object PowerState : Feature(0x107, "iPowerState") {
        init {
            functions = Functions.values().asList()
            events = Events.values().asList()
        }

        enum class Functions(override val id: Int, override val minSupportedVersion: Int) :
            CPPFunction {
            GET_POWER_STATE(0, 1)
        }

        enum class Events(override val id: Int, override val minSupportedVersion: Int) : CPPEvent {
            POWER_STATE_CHANGE(0, 1)
        }
    }

    /**
     * Feature id 0x200 (512), first of the 0x2xx group. That group runs to 0x20E, with 0x201 taken
     * twice, by EQSet and HeadsetEQSet.
     */
    object VolumeSet : Feature(0x200, "iVolumeSet") {
        init {
            functions = Functions.values().asList()
            events = Events.values().asList()
        }

        enum class Functions(override val id: Int, override val minSupportedVersion: Int) :
            CPPFunction {
            /**
             * In this enum minSupportedVersion does not follow id order. GET_VOLUME_LEVEL is at 1,
             * SET_VOLUME_LEVEL at 2, SET_MUTE_STATUS at 3, and GET_INFO with id 3 drops back to 1.
             * A maximum version can therefore not be inferred from the highest id.
             */
            GET_VOLUME_LEVEL(0, 1),

            @ExperimentalUnsignedTypes
            SET_VOLUME_LEVEL(1, 2),

            @ExperimentalUnsignedTypes
            SET_MUTE_STATUS(2, 3),
            GET_INFO(3, 1)
        }

        enum class Events(override val id: Int, override val minSupportedVersion: Int) : CPPEvent {
            VOLUME_LEVEL_CHANGE(0, 1)
        }
    }

    /**
     * Feature id 0x201 (513). Its nine functions use ids 0 to 8, and only GET_EQ_MODES needs
     * minSupportedVersion 3. Since HeadsetEQSet shares this id, getFeature(0x201) can return that
     * object instead of this one.
     */
    object EQSet : Feature(0x201, "iEQSet") {
        init {
            functions = Functions.values().asList()
            events = Events.values().asList()
        }

        enum class Functions(override val id: Int, override val minSupportedVersion: Int) :
            CPPFunction {
            GET_EQ(0, 1),
            SET_EQ(1, 1),
            GET_EQ_MODES(2, 3),
            SET_EQ_BANK_DETAILS(3, 1),
            /**
             * Several entries per line do not change numbering, because each id is written out.
             * SET_ACTIVE_EQ, GET_EQ_PROFILES_LIST and GET_EQUALIZER_LIST still carry 4, 5 and 6 in
             * declaration order.
             */
            SET_ACTIVE_EQ(4, 1), GET_EQ_PROFILES_LIST(5, 1), GET_EQUALIZER_LIST(6, 1),
            GET_ACTIVE_EQ(7, 1), GET_EQUALIZER_DATA(8, 1),
        }

        enum class Events(override val id: Int, override val minSupportedVersion: Int) : CPPEvent {
            /**
             * The only event of EQSet carries the opt-in marker and minSupportedVersion 2, one
             * above every function except GET_EQ_MODES.
             */
            @ExperimentalUnsignedTypes
            EQChangedEvent(0, 2)
        }
    }

    /**
     * Feature id 0x204 (516). Its thirteen functions use ids 0 to 12 and its eight events ids 0 to
     * 7, all at minSupportedVersion 1.
     */
    object XUpBroadcaster : Feature(0x204, " iXUpBroadcaster") {
        init {
            functions = Functions.values().asList()
            events = Events.values().asList()
        }

        enum class Functions(override val id: Int, override val minSupportedVersion: Int) : CPPFunction {
            SetBroadcastMode(0, 1),
            GetBroadcastMode(1, 1),
            AddReceiverToBroadcast(2, 1),
            RemoveReceiverFromBroadcast(3, 1),
            GetVariableReceiverAttributes(4, 1),
            GetFixedReceiverAttributes(5, 1),
            GetStereoBalance(6, 1),
            SetStereoBalance(7, 1),
            SetStickyXUPFlag(8, 1),
            GetStickyXUPFlag(9, 1),
            SetSpeakerIndentificationSignal(10, 1),
            SendDataOverBroadcast(11, 1),
            /**
             * 0x0c is 12, one past SendDataOverBroadcast at 11, so the hex literal keeps the
             * function ids contiguous from 0 to 12.
             */
            ResetVolume(0x0c, 1)
        }

        enum class Events(override val id: Int, override val minSupportedVersion: Int) : CPPEvent {
            ReceiverStatusNotification(0, 1),
            BLEAvailable(1, 1),
            AddReceiverResult(2, 1),
            RemoveReceiverResult(3, 1),
            GetVarReceiverAttributeResult(4, 1),
            GetFixedReceiverAttributeResult(5, 1),
            SendDataOverBroadcastResult(6, 1),
            /**
             * 0x07 is 7, one past SendDataOverBroadcastResult at 6, so the event ids run
             * contiguously from 0 to 7.
             */
            BroadcastModeChangeEvent(0x07,1)
        }
    }

    /**
     * Feature id 0x205 (517). It has one get and one set function, ids 0 and 1, and a single event
     * at id 0.
     */
    object XUpReceiver : Feature(0x205, " iXUpReceiver") {
        init {
            functions = Functions.values().asList()
            events = Events.values().asList()
        }

        enum class Functions(override val id: Int, override val minSupportedVersion: Int) : CPPFunction {
            GET_RECEIVER_PROMISCUOUS_MODE(0,1),
            SET_RECEIVER_PROMISCUOUS_MODE(1,1)
        }

        enum class Events(override val id: Int, override val minSupportedVersion: Int) : CPPEvent {
            RECEIVER_MODE_CHANGE_EVENT(0,1)
        }
    }

    /**
     * Feature id 0x206 (518). Its eleven functions use ids 0 to 10 in declaration order, its four
     * events ids 0 to 3, and everything is at minSupportedVersion 1.
     */
    object Alarm : Feature(0x206, "iAlarm") {
        init {
            functions = Functions.values().asList()
            events = Events.values().asList()
        }

        enum class Functions(override val id: Int, override val minSupportedVersion: Int) : CPPFunction {
            GET_TIME_AND_STATE(0, 1),
            GET_PARAMETERS(1, 1),
            SET_TIME(2, 1),
            SET_SNOOZE(3, 1),
            SET_REPEAT_MODE(4, 1),
            SET_NO_STREAM_TIMEOUT(5, 1),
            SET_VOLUME(6, 1),
            CLEAR(7, 1),
            SNOOZE(8, 1),
            STOP(9, 1),
            ACKNOWLEDGE(10, 1)
        }

        enum class Events(override val id: Int, override val minSupportedVersion: Int) : CPPEvent {
            TURNED_OFF(0, 1),
            FIRED(1, 1),
            SNOOZED(2, 1),
            LOST(3, 1)
        }
    }

    /**
     * Feature id 0x207 (519). It has three functions and three events, each numbered 0 to 2, all
     * at minSupportedVersion 1.
     */
    object AVRCPControls : Feature(0x207, "iAVRCPcontrols") {
        init {
            functions = Functions.values().asList()
            events = Events.values().asList()
        }

        enum class Functions(override val id: Int, override val minSupportedVersion: Int) : CPPFunction {
            SEND_COMMAND(0,1),
            REQUEST_METADATA(1,1),
            GET_PLAYBACK_STATE(2,1)
        }

        enum class Events(override val id: Int, override val minSupportedVersion: Int) : CPPEvent {
            METADATA_RESULT(0,1),
            PLAYBACK_CHANGED_EVENT(1,1),
            TRACK_POS_CHANGE_EVENT(2,1)
        }
    }

    /**
     * Feature id 0x208 (520). Its five functions use ids 0 to 4 and its two events ids 0 and 1.
     */
    object BlockParty : Feature(0x208, "iBlockParty") {
        init {
            functions = Functions.values().asList()
            events = Events.values().asList()
        }

        enum class Functions(override val id: Int, override val minSupportedVersion: Int) : CPPFunction {
            GET_STATE(0,1),
            SET_STATE(1,1),
            GET_GUEST_LIST(2,1),
            DISCONNECT_GUEST(3,1),
            GET_DEVICE_NAME(4,1)
        }

        enum class Events(override val id: Int, override val minSupportedVersion: Int) : CPPEvent {
            CONNECTION_CHANGE_EVENT(0,1),
            STATE_CHANGE_EVENT(1,1)
        }
    }

    /**
     * Feature id 0x20A (522), declared before SourceControl at 0x209. Declaration order has no
     * effect on lookups, because featureMap groups objects by id, not by position.
     */
    object MagicButton : Feature(0x20A, "iMagicButton") {
        init {
            functions = Functions.values().asList()
            events = Events.values().asList()
        }

        enum class Functions(override val id: Int, override val minSupportedVersion: Int) : CPPFunction {
            SetLEDState(0,1)
        }

        enum class Events(override val id: Int, override val minSupportedVersion: Int) : CPPEvent {
            MagicButtonLongPressEvent(0,1)
        }
    }

    /**
     * Feature id 0x209 (521). Its four functions use ids 0 to 3 and its one event id 0.
     */
    object SourceControl : Feature(0x209, "iSourceControl") {
        init {
            functions = Functions.values().asList()
            events = Events.values().asList()
        }

        enum class Functions(override val id: Int, override val minSupportedVersion: Int) : CPPFunction {
            GetAvailableSources(0,1),
            GetActiveSource(1,1),
            SetActiveSource(2,1),
            GetCurrentSource(3,1)
        }

        enum class Events(override val id: Int, override val minSupportedVersion: Int) : CPPEvent {
            ActiveSourceChangeEvent(0,1)
        }
    }

    /**
     * Feature id 0x20B (523). It has one get and one set function plus a state-change event, all
     * at minSupportedVersion 1.
     */
    object SmartEQ : Feature(0x20B, "iSmartEQ") {
        init {
            functions = Functions.values().asList()
            events = Events.values().asList()
        }

        enum class Functions(override val id: Int, override val minSupportedVersion: Int) : CPPFunction {
            GET_SMART_EQ_STATE(0,1),
            SET_SMART_EQ_STATE(1,1)
        }

        enum class Events(override val id: Int, override val minSupportedVersion: Int) : CPPEvent {
            SMART_EQ_STATE_CHANGE_EVENT(0,1)
        }
    }

    /**
     * Feature id 0x300 (768), first of the 0x30x group. That group runs through AVS 0x301,
     * FarField 0x302, BluetoothCtrl 0x303 and StrettoUpgrade 0x304, and later through 0x305 to
     * 0x311.
     */
    object VoiceAssistant : Feature(0x300, "iVoiceAssistant") {
        init {
            functions = Functions.values().asList()
            events = Events.values().asList()
        }

        enum class Functions(override val id: Int, override val minSupportedVersion: Int) : CPPFunction {
            SET_MODE(0, 1),
            GET_MODE(1, 1),
            START_SESSION(2, 1),
            STOP_SESSION(3, 1)
        }

        enum class Events(override val id: Int, override val minSupportedVersion: Int) : CPPEvent {
            VOICE_TRIGGER(0, 1)
        }
    }

    /**
     * Feature id 0x301 (769). Its eleven functions use ids 0 to 10, and its single event
     * AVS_CLIENT_STATUS uses id 0.
     */
    object AVS : Feature(0x301, "iAVS") {
        init {
            functions = Functions.values().asList()
            events = Events.values().asList()
        }

        enum class Functions(override val id: Int, override val minSupportedVersion: Int) : CPPFunction {
            SET_AVS_REFRESH_TOKEN(0, 1),
            GET_AVS_REFRESH_TOKEN(1, 1),
            SET_AVS_ID(2, 1),
            GET_AVS_ID(3, 1),
            SET_AVS_AUDIO_STREAM_DATA(4, 1),
            GET_AVS_AUDIO_STREAM_DATA(5, 1),
            /**
             * The locale pair is the only part of this enum at minSupportedVersion 2. Every other
             * function, before and after it, carries 1.
             */
            SET_LOCALE(6, 2),
            GET_LOCALE(7, 2),
            TRIGGER_VOICE_COMMAND(8, 1),
            SET_VOICE_COMMAND_LISTEN(9, 1),
            GET_AVS_CLIENT_STATE(10, 1)
        }

        enum class Events(override val id: Int, override val minSupportedVersion: Int) : CPPEvent {
            AVS_CLIENT_STATUS(0, 1)
        }
    }

    /**
     * Feature id 0x302 (770). It has four functions at ids 0 to 3 and one state event, all at
     * minSupportedVersion 1.
     */
    object FarField : Feature(0x302, "iFarField") {
        init {
            functions = Functions.values().asList()
            events = Events.values().asList()
        }

        enum class Functions(override val id: Int, override val minSupportedVersion: Int) : CPPFunction {
            SET_STATE(0, 1),
            GET_STATE(1, 1),
            SET_TRIG_WORD_LANGUAGE(2, 1),
            GET_TRIG_WORD_LANGUAGE(3, 1)
        }

        enum class Events(override val id: Int, override val minSupportedVersion: Int) : CPPEvent {
            STATE_CHANGED(0, 1)
        }
    }

    /**
     * Feature id 0x303 (771), declared with functions only. events is therefore never assigned in
     * this object.
     */
    object BluetoothCtrl : Feature(0x303, "iBluetoothCtrl") {
        init {
            functions = Functions.values().asList()
        }

        /**
         * The ids here are 0, 1, 4 and 5, so REGISTER_APP_TO_WHITELIST sits at ordinal 2 with id
         * 4, and GET_HOST_BT_ADDRESS at ordinal 3 with id 5. These two also need
         * minSupportedVersion 3 and 4, while the first two need 1.
         */
        enum class Functions(override val id: Int, override val minSupportedVersion: Int) : CPPFunction {
            SET_DEVICE_DISCOVERABLE(0, 1),
            GET_BT_STATE(1, 1),
            REGISTER_APP_TO_WHITELIST(4, 3),
            GET_HOST_BT_ADDRESS(5, 4)
        }

    }

    /**
     * Feature id 0x304 (772). It has two functions and two events, each at ids 0 and 1 and
     * minSupportedVersion 1.
     */
    object StrettoUpgrade : Feature(0x304, "iStrettoUpgrade") {
        init {
            functions = Functions.values().asList()
            events = Events.values().asList()
        }

        enum class Functions(override val id: Int, override val minSupportedVersion: Int) : CPPFunction {
            UPGRADE_COMMAND(0, 1),
            UPGRADE_DATA(1, 1)
        }

        enum class Events(override val id: Int, override val minSupportedVersion: Int) : CPPEvent {
            UPGRADE_STATUS_EVENT(0, 1),
            UPGRADE_DATA_EVENT(1, 1)
        }
    }

    /**
     * Feature id 0x10A (266), which belongs to the 0x1xx group although it is declared here among
     * 0x3xx and 0x5xx ids. The name string passed is "iGenericDFU", which nothing in this file
     * ties to the object's own name.
     */
    object HeadsetGenericDFU : Feature(0x10A, "iGenericDFU") {
        init {
            functions = Functions.values().asList()
            events = Events.values().asList()
        }

        enum class Functions(override val id: Int, override val minSupportedVersion: Int) : CPPFunction {
            PREPARE_HEADSET_DFU(0,1),
            WRITE_HEADSET_DFU(1,1),
            VERIFY_HEADSET_DFU(2,1),
            INSTALL_HEADSET_DFU(3,1),
            CONFIRM_HEADSET_DFU(4,1),
            /**
             * ABORT_HEADSET_DFU is the only function here at minSupportedVersion 2. GET_DFU_STATE
             * and GET_PREREQUISTICS after it return to 1.
             */
            ABORT_HEADSET_DFU(5,2),
            GET_DFU_STATE(6, 1),
            GET_PREREQUISTICS(7, 1)
        }

        enum class Events(override val id: Int, override val minSupportedVersion: Int) : CPPEvent {
            PREPARE_COMPLETE_EVENT(0,1),
            VERIFY_COMPLETE_EVENT(1,1),
            /**
             * The event versions are 1, 1, 3, 4 and then 1 again for UPDATESUSPENDED. As in
             * VolumeSet, the highest event id does not carry the highest version.
             */
            MODULE_INFO_EVENT(2,3),
            INSTALL_COMPLETE_EVENT(3,4),
            UPDATESUSPENDED(4, 1)
        }
    }

    /**
     * Feature id 0x500 (1280), first of four headset features at 0x500 to 0x503. Its six functions
     * use ids 0 to 5 and its two events ids 0 and 1.
     */
    object HeadsetAudio : Feature(0x500, "HeadsetAudio") {
        init {
            functions = Functions.values().asList()
            events = Events.values().asList()
        }

        enum class Functions(override val id: Int, override val minSupportedVersion: Int) : CPPFunction {
            GET_MIC_MUTE_STATUS(0,1),
            SET_MIC_MUTE(1,1),
            GET_SIDETONE_LEVEL(2,1),
            SET_SIDETONE_LEVEL(3,1),
            GET_ANC_STATUS(4,1),
            SET_ANC(5,1)
        }

        enum class Events(override val id: Int, override val minSupportedVersion: Int) : CPPEvent {
            MIC_MUTE_CHANGE(0,1),
            ANC_CHANGE(1,1)
        }
    }

    /**
     * Feature id 0x501 (1281). Its six functions use ids 0 to 5, ending with CONNECT_DONGLE, and
     * its two events ids 0 and 1.
     */
    object HeadsetBtConnInfo : Feature(0x501, "HeadsetBtConnInfo") {
        init {
            functions = Functions.values().asList()
            events = Events.values().asList()
        }

        enum class Functions(override val id: Int, override val minSupportedVersion: Int) : CPPFunction {
            GET_CONNECTED_DEVICE_NUM(0,1),
            GET_CONNECTED_DEVICE_INFO(1,1),
            GET_CONNECTED_DEVICE_NAME(2,1),
            GET_DEVICE_CONNECT_STATUS(3,1),
            GET_AUDIO_ACTIVE_DEVICE(4,1),
            CONNECT_DONGLE(5,1)
        }

        enum class Events(override val id: Int, override val minSupportedVersion: Int) : CPPEvent {
            CONNECT_STATUS_CHANGE(0,1),
            AUDIO_ACTIVE_DEVICE_CHANGE(1,1)
        }
    }

    /**
     * Feature id 0x502 (1282). Its seven functions use ids 0 to 6, and its single event
     * STATUS_CHANGE_DND_MODE uses id 0.
     */
    object HeadsetMisc : Feature(0x502, "HeadsetMisc") {
        init {
            functions = Functions.values().asList()
            events = Events.values().asList()
        }

        enum class Functions(override val id: Int, override val minSupportedVersion: Int) : CPPFunction {
            GET_DO_NOT_DISTURB_MODE(0,1),
            SET_DO_NOT_DISTURB_MODE(1,1),
            GET_VOICE_NOTIFICATION_STATUS(2,1),
            SET_VOICE_NOTIFICATION_ENABLED(3,1),
            FACTORY_RESET_DEVICE(4,1),
            GET_MIC_BOOM_CONTROL_STATUS(5,1),
            SET_MIC_BOOM_CONTROL(6,1)
        }

        enum class Events(override val id: Int, override val minSupportedVersion: Int) : CPPEvent {
            STATUS_CHANGE_DND_MODE(0,1)
        }
    }

    /**
     * Feature id 0x503 (1283). Its five functions use ids 0 to 4, and its single OTA_RESULT_STATUS
     * event uses id 0.
     */
    object HeadsetOTA : Feature(0x503, "HeadsetOTA") {
        init {
            functions = Functions.values().asList()
            events = Events.values().asList()
        }

        enum class Functions(override val id: Int, override val minSupportedVersion: Int) : CPPFunction {
            START_OTA(0,1),
            SEND_FILE_HEADER(1,1),
            DOWNLOAD_IMG_DATA(2,1),
            SEND_EOF(3,1),
            ABORT_OTA(4,1)
        }

        enum class Events(override val id: Int, override val minSupportedVersion: Int) : CPPEvent {
            OTA_RESULT_STATUS(0,1)
        }
    }

    /**
     * Feature id 0x109 (265). The name string passed is "iEarcons", with a trailing s that the
     * object name lacks; lookups go by id, so the two never need to match.
     */
    object Earcon : Feature(0x109, "iEarcons") {
        init {
            functions = Functions.values().asList()
            events = Events.values().asList()
        }

        enum class Functions(override val id: Int, override val minSupportedVersion: Int) : CPPFunction {
            SET_LANGUAGE(0, 1),
            GET_LANGUAGE(1, 1),
            ENABLE_SOUND(2, 1),
            GET_EARCON_STATE(3, 1),
            GET_LANGUAGE_CAPABILITY(4, 1),
            /**
             * PLAY_EARCON needs minSupportedVersion 3, the only function here above 1. The one
             * event, EarconSettingChangedEvent, needs 2.
             */
            PLAY_EARCON(5, 3)
        }

        enum class Events(override val id: Int, override val minSupportedVersion: Int) : CPPEvent {
            EarconSettingChangedEvent(0, 2)
        }
    }

    /**
     * Feature id 0x108 (264), with two functions and no events assigned.
     */
    object AutoSleep : Feature(0x108, "iAutoSleep") {
        init {
            functions = Functions.values().asList()
        }

        enum class Functions(override val id: Int, override val minSupportedVersion: Int) : CPPFunction {
            GET_SLEEP_TIMER(0, 1),
            SET_SLEEP_TIMER(1, 1)
        }
    }

    /**
     * Feature id 0x105 (261). Its six file functions use ids 0 to 5, and its two progress events
     * ids 0 and 1, all at version 1.
     */
    object FileSystem : Feature(0x105, "iFileSystem") {
        init {
            functions = Functions.values().asList()
            events = Events.values().asList()
        }

        enum class Functions(override val id: Int, override val minSupportedVersion: Int) : CPPFunction {
            FILE_OPEN(0, 1),
            FILE_READ(1, 1),
            FILE_WRITE(2, 1),
            FILE_CLOSE(3, 1),
            FILE_ERASE(4, 1),
            FILE_SIZE(5, 1)
        }

        enum class Events(override val id: Int, override val minSupportedVersion: Int) : CPPEvent {
            FILE_READ_PROGRESS(0,1),
            FILE_WRITE_PROGRESS(1,1)
        }
    }

    /**
     * Feature id 0x202 (514). Its eight functions use ids 0 to 7. Entry names such as START, STOP
     * and GET_STATUS recur in ApolloReceiver and Alarm as separate constants of separate enum
     * types.
     */
    object ApolloBroadcaster : Feature(0x202, "ApolloBroadcaster") {
        init {
            functions = Functions.values().asList()
            events = Events.values().asList()
        }

        enum class Functions(override val id: Int, override val minSupportedVersion: Int) : CPPFunction {
            START(0, 1),
            STOP(1, 1),
            GET_BROADCAST_INFO(2, 1),
            SET_AUDIO_MODE(3, 1),
            SET_STEREO_BALANCE(4, 1),
            RESET_VOLUME(5, 1),
            GET_STATUS(6, 1),
            GET_RECEIVER_COUNT(7, 1)

        }

        enum class Events(override val id: Int, override val minSupportedVersion: Int) : CPPEvent {
            STATUS_CHANGE(0, 1),
            /**
             * RECEIVER_COUNT carries the opt-in marker, so code naming it must opt in to unsigned
             * types; STATUS_CHANGE above it needs no opt-in.
             */
            @ExperimentalUnsignedTypes
            RECEIVER_COUNT(1, 1)
        }
    }

    /**
     * Feature id 0x203 (515). START and STOP carry ids 0 and 1 exactly as in ApolloBroadcaster, so
     * only the feature ids 0x203 and 0x202 distinguish them. GET_STATUS, however, is 2 here but 6
     * there.
     */
    object ApolloReceiver : Feature(0x203, "ApolloReceiver") {
        init {
            functions = Functions.values().asList()
            events = Events.values().asList()
        }

        enum class Functions(override val id: Int, override val minSupportedVersion: Int) : CPPFunction {
            START(0, 1),
            STOP(1, 1),
            GET_STATUS(2, 1)

        }

        enum class Events(override val id: Int, override val minSupportedVersion: Int) : CPPEvent {
            STATUS_CHANGE(0, 1)
        }
    }

    /**
     * Feature id 0x20D (525). It has one get and one set function and a change event, all at
     * minSupportedVersion 1.
     */
    object OutdoorMode : Feature(0x20D, "iOutdoorMode") {
        init {
            functions = Functions.values().asList()
            events = Events.values().asList()
        }

        enum class Functions(override val id: Int, override val minSupportedVersion: Int) : CPPFunction {
            GET_OUTDOOR_MODE(0, 1),
            SET_OUTDOOR_MODE(1, 1)
        }

        enum class Events(override val id: Int, override val minSupportedVersion: Int) : CPPEvent {
            OUTDOOR_MODE_CHANGE(0, 1)
        }
    }

    /**
     * Feature id 0x20E (526), the highest id in the 0x2xx group. Its twelve functions use ids 0 to
     * 11 and its four events ids 0 to 3.
     */
    object WASP : Feature(0x20E, "iWASP") {
        init {
            functions = Functions.values().asList()
            events = Events.values().asList()
        }

        enum class Functions(override val id: Int, override val minSupportedVersion: Int) : CPPFunction {
            GET_INFO(0, 1),
            GET_STATE(1, 1),
            ENTER_GROUP(2, 1),
            LEAVE_GROUP(3, 1),
            GET_GROUP_OPTIONS(4, 1),
            SET_GROUP_OPTIONS(5, 1),
            GET_AUDIO_MODE(6, 1),
            SET_AUDIO_MODE(7, 1),
            RESET_VOLUME_OFFSET(8, 1),
            AUDIO_SOURCE_ROLE_RESPONSE(9, 1),
            GET_WIFI_SETTINGS(10, 1),
            SET_WIFI_SETTINGS(11, 1)
        }

        enum class Events(override val id: Int, override val minSupportedVersion: Int) : CPPEvent {
            GROUP_STATE_CHANGE_EVENT(0, 1),
            GROUP_JOIN_STATUS(1, 1),
            GROUP_OPTIONS_CHANGED_EVENT(2, 1),
            AUDIO_SOURCE_REQUEST_EVENT(3, 1)
        }
    }

    /**
     * The id 1024 is written in decimal and equals 0x400. The features that follow use 1025, 1026,
     * 1027 and 1028, which are 0x401 to 0x404, in the same range as LocalLog 0x406 and the
     * chain-management ids 0x407 and 0x408.
     */
    object WiFiScan : Feature(1024, "iWiFiScan") {
        init {
            functions = Functions.values().asList()
            events = Events.values().asList()
        }

        enum class Functions(override val id: Int, override val minSupportedVersion: Int) :
            CPPFunction {
            /**
             * Four entries share one line with ids 0 to 3. STOP_SCANNING is the only one at
             * minSupportedVersion 2.
             */
            START_SCANNING(0, 1), GET_REGION(1, 1), SET_REGION(2, 1), STOP_SCANNING(3, 2)
        }

        enum class Events(override val id: Int, override val minSupportedVersion: Int) : CPPEvent {
            NETWORK_INFO(0, 1), SCAN_COMPLETED(1, 1)
        }
    }

    /**
     * Feature id 1025, which is 0x401. Its seven functions use ids 0 to 6 and its single event id
     * 0.
     */
    object WiFiAssociate : Feature(1025, "iWiFiAssociate") {
        init {
            functions = Functions.values().asList()
            events = Events.values().asList()
        }

        enum class Functions(override val id: Int, override val minSupportedVersion: Int) :
            CPPFunction {
            /**
             * The line break inside SET_AUTHENTICATION's arguments is only layout: the entry is
             * still id 2, minSupportedVersion 1.
             */
            GET_ASSOCIATED_COUNT(0, 1), GET_ASSOCIATED_INFO(1, 1), SET_AUTHENTICATION(2,
                1
            ),
            ASSOCIATE(3, 1), ASSOCIATE_BSSID(4, 1), FORGET(5, 1), CONNECT_BY_INDEX(6, 1)
        }

        enum class Events(override val id: Int, override val minSupportedVersion: Int) : CPPEvent {
            ASSOCIATE_STATUS(0, 1)
        }
    }

    /**
     * Feature id 1026, which is 0x402. Its six functions use ids 0 to 5 and its one event id 0.
     */
    object WiFiConnectionStatus : Feature(1026, "iWiFiConnectionStatus") {
        init {
            functions = Functions.values().asList()
            events = Events.values().asList()
        }

        enum class Functions(override val id: Int, override val minSupportedVersion: Int) :
            CPPFunction {
            GET_STATUS(0, 1), GET_CONNECTED_SSID(1, 1), GET_CURRENT_IP(2, 1), GET_MAC(3,
                1
            ),
            /**
             * GET_AP_MAC needs minSupportedVersion 4, while the other five functions of this
             * feature need 1.
             */
            GET_BSSID_CHANNEL(4, 1), GET_AP_MAC(5, 4)
        }

        enum class Events(override val id: Int, override val minSupportedVersion: Int) : CPPEvent {
            STATUS_CHANGE(0, 1)
        }
    }

    /**
     * Feature id 1027, which is 0x403. Its seven functions use ids 0 to 6, with
     * SET_UPDATE_SERVER_HOSTNAME's arguments split over lines as pure layout.
     */
    object OTA : Feature(1027, "iOTA") {
        init {
            functions = Functions.values().asList()
            events = Events.values().asList()
        }

        enum class Functions(override val id: Int, override val minSupportedVersion: Int) :
            CPPFunction {
            GET_OTA_STATUS(0, 1), SET_OTA_INSTALL_MODE(1, 1), GET_OTA_INSTALL_MODE(2, 1),
            INSTALL_OTA(3, 1), INITIATE_OTA_CHECK(4, 1), SET_UPDATE_SERVER_HOSTNAME(5,
                1
            ),
            DISABLE_OTA(6, 1)
        }

        enum class Events(override val id: Int, override val minSupportedVersion: Int) : CPPEvent {
            OTA_STATUS(0, 1)
        }
    }

    /**
     * Feature id 1028, which is 0x404. Its four functions use ids 0 to 3 and its four events ids 0
     * to 3.
     */
    object AVSAlert : Feature(1028, "AVSAlert") {
        init {
            functions = Functions.values().asList()
            events = Events.values().asList()
        }

        enum class Functions(override val id: Int, override val minSupportedVersion: Int) :
            CPPFunction {
            SET_ALERT(0, 1),
            DELETE_ALERT(1, 1),
            GET_ALERT_COUNT(2, 1),
            GET_ALERT_INFO(3, 1)
        }

        enum class Events(override val id: Int, override val minSupportedVersion: Int) : CPPEvent {
            ALERT_STARTED(0, 1),
            ALERT_STOPPED(1, 1),
            ALERT_FOREGROUND(2, 1),
            ALERT_BACKGROUND(3, 1)
        }
    }

    /**
     * Feature id 0x406 (1030), written in hex although the 0x40x features just above are written
     * in decimal. The two spellings produce the same kind of Int key in featureMap.
     */
    object LocalLog : Feature(0x406, "iLocalLog") {
        init {
            functions = Functions.values().asList()
            events = Events.values().asList()
        }

        enum class Functions(override val id: Int, override val minSupportedVersion: Int) :
            CPPFunction {
            GET_LOG(0, 1)
        }

        /**
         * This enum has no entries, so values() returns an empty array and events is set to an
         * empty list. Objects without an Events enum skip the assignment altogether.
         */
        enum class Events(override val id: Int, override val minSupportedVersion: Int) : CPPEvent {}
    }

    /**
     * This object passes 0x604, the same id as HeadsetSideTone; getFunctions looks in both.
     */
    object HeadsetAudioSidetone : Feature(0x604,"iHeadsetAudioSidetone"){
        /**
         * This feature's three functions use ids 0 to 2. For getFunctions(0x604) they are joined
         * with HeadsetSideTone's two, giving five entries in which ids 0 and 1 each appear twice.
         * The caller must also check which enum an entry belongs to.
         */
        init {
            functions = Functions.values().asList()
            events = Events.values().asList()
        }

        enum class Functions(override val id: Int, override val minSupportedVersion: Int) :
            CPPFunction {
            GET_SIDE_TONE_LEVEL(0, 1),
            SET_SIDE_TONE_LEVEL(1, 1),
            GET_SIDE_TONE_LEVEL_SETTINGS(2, 1)
        }

        enum class Events(override val id: Int, override val minSupportedVersion: Int) : CPPEvent {
            SIDE_TONE_LEVEL_CHANGE_EVENT(0, 1)
        }
    }

    /**
     * Feature id 0x307 (775). Its seven functions use ids 0 to 6 and its two events ids 0 and 1.
     */
    object MixAmp : Feature(0x307,"iMixAmp"){
        init {
            functions = Functions.values().asList()
            events = Events.values().asList()
        }

        enum class Functions(override val id: Int, override val minSupportedVersion: Int) :
            CPPFunction {
            /**
             * The line breaks here are only layout. GET_AUDIO_MIX_DATA's arguments are split
             * across lines, but the ids still run 0 to 6 in declaration order.
             */
            GET_NUMBER_OF_AUDIO_MIXES(0, 1), GET_ACTIVE_AUDIO_MIX_INDEX(1, 1), GET_AUDIO_MIX_DATA(2,
                1
            ),
            GET_PREVIOUS_CONNECTED_DEVICES(3, 1), SET_AUDIO_MIX_VALUE(4, 1),
            SET_ACTIVE_AUDIO_MIX_INDEX(5, 1), SET_AUDIO_MIX_DATA(6, 1)
        }

        enum class Events(override val id: Int, override val minSupportedVersion: Int) : CPPEvent {
            ACTIVE_MIX_INDEX_CHANGE(0, 1), MIX_VALUE_CHANGE(1, 1)
        }
    }

    /**
     * Feature id 0x305 (773). Its seven functions use ids 0 to 6, and its event
     * ProfileChangedEvent uses id 0.
     */
    object ProfileSet : Feature(0x305,"iProfileSet"){
        init {
            functions = Functions.values().asList()
            events = Events.values().asList()
        }

        enum class Functions(override val id: Int, override val minSupportedVersion: Int) :
            CPPFunction {
            GET_PROFILE_LIST(0, 1), SET_ACTIVE_PROFILE(1, 1), GET_ACTIVE_PROFILE(2, 1),
            RENAME_PROFILE(3, 1), DELETE_PROFILE(4, 1), CREATE_NEW_PROFILE(5, 1),
            GET_PROFILE_DATA(6, 1)
        }

        enum class Events(override val id: Int, override val minSupportedVersion: Int) : CPPEvent {
            ProfileChangedEvent(0,1)
        }
    }

    /**
     * Feature id 0x0004, which is 4. It has nine functions with ids 0 to 8, and two events.
     */
    object HeadsetProfile : Feature(0x0004,"iProfile"){
        init {
            functions = Functions.values().asList()
            events = Events.values().asList()
        }

        enum class Functions(override val id: Int, override val minSupportedVersion: Int) :
            CPPFunction {
            GET_INFO(0, 1), GET_ACTIVE_PROFILE(1, 1), SET_ACTIVE_PROFILE(2, 1),
            /**
             * Parentheses around an id, as in (4), are plain grouping, so the entry gets the Int
             * 4. The same holds for the ids 5 and 6 on the next line.
             */
            RESET_ACTIVE_PROFILE_SETTINGS(3, 1), GET_HEADSET_PROFILE_UUID((4), 1),
            SET_ACTIVE_PROFILE_UUID((5), 1), SET_PREEMPT_ONBOARD_SWITCH((6),1),
            GET_PROFILE_NAME(7, 1),
            SET_PROFILE_NAME(8, 1)
        }

        enum class Events(override val id: Int, override val minSupportedVersion: Int) : CPPEvent {
            PROFILE_SETTING_CHANGE_EVENT(0, 1), LOCAL_SWITCH_REQUEST_EVENT(1, 1)
        }
    }

    /**
     * Feature id 0x306 (774). Its seven functions use ids 0 to 6, with line breaks inside some
     * argument lists as pure layout.
     */
    object MixAmpMixerSet : Feature(0x306,"iMixAmpMixerSet"){
        init {
            functions = Functions.values().asList()
            events = Events.values().asList()
        }

        enum class Functions(override val id: Int, override val minSupportedVersion: Int) :
            CPPFunction {
            GET_AVAILABLE_MIXAMP_MIXER_SOURCE(0, 1), GET_AVAILABLE_MIXAMP_MIXER_LIST(1, 1),
            GET_MIXAMP_MIXER(2, 1), SET_MIXAMP_MIXER(3,
                1
            ),
            GET_MIXAMP_MIXER_VOLUME(4, 1),
            SET_MIXAMP_MIXER_VOLUME(5,
                1
            ),
            GET_AVAILABLE_MIXERSOURCE_MIXAMP_MIXER_LIST(6, 1)
        }

        enum class Events(override val id: Int, override val minSupportedVersion: Int) : CPPEvent {
            MixAmpMixerChangedEvent(0,1)
        }
    }

    /**
     * Feature id 0x308 (776). It has two functions and one VideoChangedEvent, all at
     * minSupportedVersion 1.
     */
    object VideoSet : Feature(0x308,"iVideoSet"){
        init {
            functions = Functions.values().asList()
            events = Events.values().asList()
        }

        enum class Functions(override val id: Int, override val minSupportedVersion: Int) :
            CPPFunction {
            GET_VIDEO_RESOLUTION_DATA(0, 1), GET_VIDEO_FORMAT(1, 1)

        }

        enum class Events(override val id: Int, override val minSupportedVersion: Int) : CPPEvent {
            VideoChangedEvent(0,1)
        }
    }

    /**
     * Feature id 0x309 (777). It has three functions at ids 0 to 2 and one event at id 0.
     */
    object ModulesSet : Feature(0x309,"iModulesSet"){
        init {
            functions = Functions.values().asList()
            events = Events.values().asList()
        }

        enum class Functions(override val id: Int, override val minSupportedVersion: Int) :
            CPPFunction {
            GET_MODULES_LIST(0, 1), GET_MODULES_DATA(1, 1), SET_MODULES_ACTIVE(2, 1)
        }

        enum class Events(override val id: Int, override val minSupportedVersion: Int) : CPPEvent {
            ModulesChangedEvent(0,1)
        }
    }

    /**
     * Feature id 0x311 (785), declared before MixerQuickControl at 0x310. Its eleven functions use
     * ids 0 to 10.
     */
    object MicrophoneSet : Feature(0x311,"iMicrophoneSet"){
        init {
            functions = Functions.values().asList()
            events = Events.values().asList()
        }

        enum class Functions(override val id: Int, override val minSupportedVersion: Int) :
            CPPFunction {
            GET_MICROPHONE_INPUT_LIST(0, 1), GET_MICROPHONE_INPUT_DETAILS(1, 1),
            GET_INTERNAL_PROFILE_DETAILS(2, 1), GET_BOOM_PROFILE_DETAILS(3, 1),
            GET_PHANTOM_POWER_STATUS(4, 1), SET_PHANTOM_POWER(5, 1),
            SET_INTERNAL_PROFILE_DETAILS(6, 1), SET_BOOM_PROFILE_DETAILS(7, 1),
            SET_MICROPHONE_INPUT_DETAILS(8, 1), IS_BOOM_MIC_CONNECTED(9, 1),
            BOOM_MIC_MUTE_STATUS(10, 1)

        }

        enum class Events(override val id: Int, override val minSupportedVersion: Int) : CPPEvent {
            MicrophoneChangedEvent(0,1)
        }
    }

    /**
     * Feature id 0x310 (784). It has a single function and a single event, both id 0.
     */
    object MixerQuickControl : Feature(0x310,"iMixerQuickControl"){
        init {
            functions = Functions.values().asList()
            events = Events.values().asList()
        }

        enum class Functions(override val id: Int, override val minSupportedVersion: Int) :
            CPPFunction {
            GET_ACTIVE_HEADSET_MIXERS_DATA(0, 1)
        }

        enum class Events(override val id: Int, override val minSupportedVersion: Int) : CPPEvent {
            MixerQuickControlChangedEvent(0,1)
        }
    }

    /**
     * Feature id 0x600 (1536), first of the 0x60x group. That group continues with 0x604, 0x608,
     * 0x609, 0x60A and 0x60B.
     */
    object Routing : Feature(0x600,"iRoutingSet"){
        init {
            functions = Functions.values().asList()
            events = Events.values().asList()
        }

        enum class Functions(override val id: Int, override val minSupportedVersion: Int) :
            CPPFunction {
            GET_OUTPUTS_LIST(0, 1), GET_OUTPUT_DATA(1, 1), SET_OUTPUT_VOLUME_LEVEL(2, 1),
            GET_INPUTS_LIST(3, 1), GET_INPUT_DATA(4, 1), SET_INPUT_VOLUME_LEVEL(5, 1),
            GET_INPUT_MIC_VOLUME_LEVEL(6, 1),
            /**
             * From here the ids are wrapped in parentheses, which changes nothing. The enum still
             * runs contiguously from 0 to 16, seventeen functions in all.
             */
            GET_MIX_PROFILES_LIST((7), 1),
            GET_ACTIVE_MIX_INDEX((8), 1),
            SET_ACTIVE_MIX_INDEX((9), 1),
            GET_CONNECTED_DEVICES((10), 1),
            GET_AUDIO_MIX_DATA((11), 1),
            SET_AUDIO_MIX_DATA((12), 1),
            SET_POSITION_FOR_OUTPUTS((13), 1),
            SET_POSITION_FOR_INPUTS((14), 1),
            SET_NEW_MIX_PROFILE((15), 1),
            GET_MIX_LEVEL((16),1)
        }

        enum class Events(override val id: Int, override val minSupportedVersion: Int) : CPPEvent {
            RoutingChangedEvent(0,1)
        }
    }

    /**
     * Feature id 0x901 (2305), first of 0x901 to 0x903. GET_ACTIVE_EQ_PROFILE needs
     * minSupportedVersion 3 while its neighbours need 1, and the event needs 2.
     */
    object MixAmpProEQProfile : Feature(0x901,"iMixAmpProEQProfile"){
        init {
            functions = Functions.values().asList()
            events = Events.values().asList()
        }

        enum class Functions(override val id: Int, override val minSupportedVersion: Int) :
            CPPFunction {
            GET_EQ_PROFILE_LIST(0, 1), GET_EQ_PROFILE_DATA(1, 1),
            GET_ACTIVE_EQ_PROFILE(2, 3), SET_ACTIVE_EQ_PROFILE(3, 1),
            SET_CUSTOM_EQ_PROFILE_DETAILS(4, 1)

        }

        enum class Events(override val id: Int, override val minSupportedVersion: Int) : CPPEvent {
            MixAmpProEQProfileChangedEvent(0,2)
        }
    }

    /**
     * Feature id 0x608 (1544). It has three functions at ids 0 to 2 and two events.
     */
    object HeadsetNoiseGate : Feature(0x608,"iHeadsetNoiseGate"){
        init {
            functions = Functions.values().asList()
            events = Events.values().asList()
        }

        enum class Functions(override val id: Int, override val minSupportedVersion: Int) :
            CPPFunction {
            GET_CONFIG(0, 1), SET_CONFIG(1, 1), GET_CONNECTION_STATUS(2, 1)
        }

        enum class Events(override val id: Int, override val minSupportedVersion: Int) : CPPEvent {
            /**
             * The event versions are 2 for the config event and 1 for MIC_STATUS_CHANGED_EVENT, so
             * they fall as the ids rise.
             */
            HeadsetNoiseGateConfigChangedEvent(0,2),
            MIC_STATUS_CHANGED_EVENT(1,1)
        }
    }

    /**
     * This object passes 0x604, the same id as HeadsetAudioSidetone; getFunctions looks in both. Its
     * event shares the name HeadsetNoiseGateConfigChangedEvent with the
     * HeadsetNoiseGate event, but it belongs to a separate enum type.
     */
    object HeadsetSideTone : Feature(0x604,"iHeadsetSideTone"){
        /**
         * These two functions and one event join the functions and events of HeadsetAudioSidetone
         * under id 0x604.
         */
        init {
            functions = Functions.values().asList()
            events = Events.values().asList()
        }

        enum class Functions(override val id: Int, override val minSupportedVersion: Int) :
            CPPFunction {
            /**
             * GET_CONFIG and SET_CONFIG with ids 0 and 1 also appear in HeadsetNoiseGate and
             * HeadsetDongle, each time as a separate constant of a separate enum type. Comparing
             * entries across features by name alone would treat them as equal when they are not.
             */
            GET_CONFIG(0, 1), SET_CONFIG(1, 1)
        }

        enum class Events(override val id: Int, override val minSupportedVersion: Int) : CPPEvent {
            HeadsetNoiseGateConfigChangedEvent(0,2)
        }
    }

    /**
     * Feature id 0x609 (1545). Its three functions use ids 0 to 2, and its one event needs
     * minSupportedVersion 2.
     */
    object HeadsetMix : Feature(0x609,"iHeadsetMix"){
        init {
            functions = Functions.values().asList()
            events = Events.values().asList()
        }

        enum class Functions(override val id: Int, override val minSupportedVersion: Int) :
            CPPFunction {
            GET_BALANCE(0, 1), SET_BALANCE(1, 1),
            GET_INFO(2, 1)
        }

        enum class Events(override val id: Int, override val minSupportedVersion: Int) : CPPEvent {
            BalanceChangedEvent(0,2)
        }
    }

    /**
     * Feature id 0x60A (1546). It has two config functions and a ConfigChangedEvent that needs
     * minSupportedVersion 2.
     */
    object HeadsetDongle : Feature(0x60A,"iHeadsetDongle"){
        init {
            functions = Functions.values().asList()
            events = Events.values().asList()
        }

        enum class Functions(override val id: Int, override val minSupportedVersion: Int) :
            CPPFunction {
            GET_CONFIG(0, 1), SET_CONFIG(1, 1)
        }

        enum class Events(override val id: Int, override val minSupportedVersion: Int) : CPPEvent {
            ConfigChangedEvent(0,2)
        }
    }

    /**
     * Feature id 0x60B (1547), with six functions at ids 0 to 5 and no events assigned.
     */
    object HeadsetTones : Feature(0x60B,"iHeadsetTones"){
        init {
            functions = Functions.values().asList()
        }

        enum class Functions(override val id: Int, override val minSupportedVersion: Int) :
            CPPFunction {
            GET_HEADSET_TONE_ENABLED_STATE(0, 1), SET_HEADSET_TONE_ENABLED_STATE(1, 1),
            GET_ONBOARD_SONIFICATION_INFO(2, 1),
            GET_SONIFICATION_INFO(3, 1),
            GET_SONIFICATION_SET(4, 1),
            SET_SONIFICATION_SET(5, 1)
        }
    }

    /**
     * Feature id 0x902 (2306). Its seven functions use ids 0 to 6, and its one event uses id 0.
     */
    object MixAmpProMixerSet : Feature(0x902,"iMixAmpProMixerSet"){
        init {
            functions = Functions.values().asList()
            events = Events.values().asList()
        }

        enum class Functions(override val id: Int, override val minSupportedVersion: Int) :
            CPPFunction {
            GET_AVAILABLE_MIXAMP_PRO_MIXER_SOURCE(0, 1), GET_AVAILABLE_MIXAMP_PRO_MIXER_LIST(1, 1),
            GET_MIXAMP_PRO_MIXER(2, 1), SET_MIXAMP_PRO_MIXER(3, 1), GET_MIXAMP_PRO_MIXER_VOLUME(4,
                1
            ),
            SET_MIXAMP_PRO_MIXER_VOLUME(5,
                1
            ),
            GET_AVAILABLE_MIXERSOURCE_MIXAMP_PRO_MIXER_LIST(6, 1)
        }

        enum class Events(override val id: Int, override val minSupportedVersion: Int) : CPPEvent {
            MixAmpProMixerChangedEvent(0,1)
        }
    }

    /**
     * Feature id 0x903 (2307). It has two functions and one event.
     */
    object MixAmpProMicrophoneSet : Feature(0x903,"iMixAmpProMicrophoneSet"){
        init {
            functions = Functions.values().asList()
            events = Events.values().asList()
        }

        enum class Functions(override val id: Int, override val minSupportedVersion: Int) :
            CPPFunction {
            /**
             * The ids are 0 and 5, so SET_MIXAMP_PRO_MICROPHONE_DETAILS has ordinal 1 but id 5.
             * Only its id matches what the enum declares.
             */
            GET_MIXAMP_PRO_MICROPHONE_DETAILS(0, 1), SET_MIXAMP_PRO_MICROPHONE_DETAILS(5, 1)
        }

        enum class Events(override val id: Int, override val minSupportedVersion: Int) : CPPEvent {
            MixAmpProMicrophoneChangedEvent(0,1)
        }
    }

    /**
     * This object passes 0x201 and "iEQSet", the same id and name as EQSet; getFunctions looks in
     * both. Its Functions enum maps ids 0 and 1 to different entries than
     * EQSet's enum does.
     */
    object HeadsetEQSet : Feature(0x201,"iEQSet"){
        /**
         * For getFunctions(0x201) these two entries are added to EQSet's nine, giving eleven. The
         * result then holds two entries with id 0 and two with id 1, from different enum types.
         * The one event needs minSupportedVersion 2.
         */
        init {
            functions = Functions.values().asList()
            events = Events.values().asList()
        }

        enum class Functions(override val id: Int, override val minSupportedVersion: Int) :
            CPPFunction {
            GET_USER_EQ(0, 1), SET_USER_EQ(1, 1)
        }

        enum class Events(override val id: Int, override val minSupportedVersion: Int) : CPPEvent {
            UserEQChangedEvent(0,2)
        }
    }

    /**
     * Feature id 0x407 (1031). Its fifteen functions use ids 0 to 14 and its nine events ids 0 to
     * 8, all at minSupportedVersion 1.
     */
    object MixAmpProChainManagement : Feature(0x407,"iChainMgmt"){
        init {
            functions = Functions.values().asList()
            events = Events.values().asList()
        }

        enum class Functions(override val id: Int, override val minSupportedVersion: Int) :
            CPPFunction {
            GET_FIRMWARE_VERSION(0, 1), GET_DEVICE_SETTINGS(1, 1), SET_DEVICE_SETTINGS(2, 1),
            CREATE_CHAIN(3, 1), DELETE_CHAIN(4, 1), GET_DISCOVERED_CHAINS(5, 1), JOIN_CHAIN(6, 1),
            LEAVE_CHAIN(7, 1), GET_CHAIN_INFO(8, 1), GET_DISCOVERED_PEERS(9, 1), GET_MEMBER_INFO(10,
                1
            ),
            GET_MEMBER_MUTE_STATE(11, 1), SET_MEMBER_MUTE_STATE(12, 1), GET_DEVICE_ID(13, 1),
            CHAIN_CHANGE_PARAMS(14, 1)
        }

        enum class Events(override val id: Int, override val minSupportedVersion: Int) : CPPEvent {
            DISCOVERED_PEER_CHANGE_EVENT(0, 1), DISCOVERED_CHAIN_CHANGE_EVENT(1, 1),
            CHAIN_MEMBER_CHANGE_EVENT(2, 1),
            CHAIN_COLOR_CHANGE_EVENT(3, 1),
            CHAIN_COMMAND_RESPONSE_EVENT(4, 1),
            CHAIN_LIMIT_CHANGE_EVENT(5, 1),
            CHAIN_NAME_CHANGE_EVENT(6, 1),
            CHAIN_PASSWORD_CHANGE_EVENT(7, 1),
            DEVICE_SETTING_CHANGE_EVENT(8, 1)
        }
    }

    /**
     * Feature id 0x408 (1032). It has four functions at ids 0 to 3 and two events at ids 0 and 1.
     */
    object MixAmpProChainManagementHost : Feature(0x408,"iChainMgmtHost"){
        init {
            functions = Functions.values().asList()
            events = Events.values().asList()
        }


        enum class Functions(override val id: Int, override val minSupportedVersion: Int) :
            CPPFunction {
            SET_LOCK_CHAIN_STATE(0, 1), GET_BLOCKED_MEMBERS(1, 1),
            SET_BLOCKED_MEMBER(2, 1), SET_NEW_HOST(3, 1)
        }

        enum class Events(override val id: Int, override val minSupportedVersion: Int) : CPPEvent {
            BLOCKED_MEMBER_CHANGE_EVENT(0, 1), NEW_HOST_EVENT(1, 1)
        }
    }

    /**
     * Feature id 0x0800 (2048), with the name string "iMixerAudio". Its eleven functions use ids 0
     * to 10 and its four events ids 0 to 3.
     */
    object MixAmpProRouting : Feature(0x0800,"iMixerAudio"){
        init {
            functions = Functions.values().asList()
            events = Events.values().asList()
        }


        enum class Functions(override val id: Int, override val minSupportedVersion: Int) :
            CPPFunction {
            GET_INPUT_INFO(0, 1),
            GET_OUTPUT_INFO(1, 1),
            GET_INPUT_STATE(2, 1),
            GET_OUTPUT_STATE(3, 1),
            GET_OUTPUT_NAME(4, 1),
            SET_OUTPUT_NAME(5, 1),
            GET_MIXER_INFO(6, 1),
            GET_MIXER_SETTINGS(7, 1),
            SET_MIXER_SETTINGS(8, 1),
            GET_INPUT_ENABLE(9, 1),
            SET_INPUT_ENABLE(10, 1)
        }

        enum class Events(override val id: Int, override val minSupportedVersion: Int) : CPPEvent {
            INPUT_STATE_CHANGE_EVENT(0, 1),
            OUTPUT_STATE_CHANGE_EVENT(1, 1),
            INPUT_GAIN_CHANGE_EVENT(2, 1),
            OUTPUT_NAME_CHANGE_EVENT(3, 1)
        }
    }

    /**
     * Feature id 0x0801 (2049). Its eleven functions use ids 0 to 10 and its six events ids 0 to
     * 5.
     */
    object MixAmpProMicrophone : Feature(0x0801,"iMixerMic"){
        init {
            functions = Functions.values().asList()
            events = Events.values().asList()
        }


        enum class Functions(override val id: Int, override val minSupportedVersion: Int) :
            CPPFunction {
            GET_INFO(0, 1),
            GET_PHANTOM_POWER_STATE(1, 1),
            GET_NOISE_GATE(2, 1),
            SET_NOISE_GATE(3, 1),
            GET_EQ_BAND_INFO(4, 1),
            GET_EQ(5, 1),
            SET_EQ(6, 1),
            GET_HIGH_PASS_FILTER(7, 1),
            SET_HIGH_PASS_FILTER(8, 1),
            GET_NOISE_GATE_INFO(9, 1),
            RESTART_MIC_RECORD_PLAYBACK(10, 1)
        }

        enum class Events(override val id: Int, override val minSupportedVersion: Int) : CPPEvent {
            NOISE_GATE_CHANGED_EVENT(0, 1),
            PHANTOM_POWER_STATE_CHANGE_EVENT(1, 1),
            MIC_RECORD_COMPLETE_EVENT(2, 1),
            MIC_RECORD_PLAYBACK_COMPLETE_EVENT(3, 1),
            MIC_RECORD_PLAYBACK_START_EVENT(4, 1),
            MIC_RECORD_START_EVENT(5, 1)
        }
    }

    /**
     * Feature id 0x0804 (2052). Its ten functions use ids 0 to 9, and its one event
     * ACTIVE_EQ_SLOT_CHANGED uses id 0.
     */
    object MixAmpProMixerEQ : Feature(0x0804,"iMixerEQ"){
        init {
            functions = Functions.values().asList()
            events = Events.values().asList()
        }


        enum class Functions(override val id: Int, override val minSupportedVersion: Int) :
            CPPFunction {
            GET_EQ_SLOTS(0, 1),
            SET_EQ_SLOTS(1, 1),
            GET_ACTIVE_EQ_SLOT(2, 1),
            SET_ACTIVE_EQ_SLOT(3, 1),
            GET_CUSTOM_EQ_INFO(4, 1),
            ADD_CUSTOM_EQ(5, 1),
            DELETE_CUSTOM_EQ(6, 1),
            GET_CUSTOM_EQ_GAINS(7, 1),
            SET_CUSTOM_EQ_GAINS(8, 1),
            RENAME_CUSTOM_EQ(9, 1)
        }

        enum class Events(override val id: Int, override val minSupportedVersion: Int) : CPPEvent {
            ACTIVE_EQ_SLOT_CHANGED(0, 1)
        }
    }

    /**
     * Feature id 0x0A00 (2560). From here to the end, the objects run in ascending, gap-free order
     * from 0x0A00 to 0x0A19 (2585), twenty-six features, each with every entry at
     * minSupportedVersion 1.
     */
    object AdvanceVolumeSet : Feature(0x0A00, "iAdvanceVolumeSet") {
        init {
            functions = Functions.values().asList()
        }

        enum class Functions(override val id: Int, override val minSupportedVersion: Int) : CPPFunction {
            GET_INFO(0, 1),
            GET_VOLUME(1, 1),
            SET_VOLUME(2, 1)
        }
    }

    /**
     * Feature id 0x0A01 (2561). Its functions and events have the same names and ids as
     * LogiVoiceEQ at 0x0A0B, but as separate enum types, so a lookup under either id yields only
     * its own constants.
     */
    object AdvancedParaEQ : Feature(0x0A01, "iAdvancedParaEQ") {
        init {
            functions = Functions.values().asList()
            events = Events.values().asList()
        }

        /**
         * In this 0x0A block, entries are listed in alphabetical order of their names and numbered
         * in that order. For example, GET_ACTIVE_EQ is 0 and SET_EQ_UUID is 9. Every id is written
         * out, so inserting an entry in alphabetical position does not renumber the others unless
         * their ids are edited too.
         */
        enum class Functions(override val id: Int, override val minSupportedVersion: Int) : CPPFunction {
            GET_ACTIVE_EQ(0, 1),
            GET_CUSTOM_EQ(1, 1),
            GET_EQ_DEFAULTS(2, 1),
            GET_EQ_FRIENDLY_NAME(3, 1),
            GET_EQ_INFO(4, 1),
            GET_EQ_UUID(5, 1),
            SET_ACTIVE_EQ(6, 1),
            SET_CUSTOM_EQ(7, 1),
            SET_EQ_FRIENDLY_NAME(8, 1),
            SET_EQ_UUID(9, 1)
        }

        enum class Events(override val id: Int, override val minSupportedVersion: Int) : CPPEvent {
            ActiveEQChangedEvent(0, 1),
            CustomEQChangedEvent(1, 1)
        }
    }

    /**
     * Feature id 0x0A02 (2562). Its four functions use ids 0 to 3, alphabetically from
     * GET_DONGLE_NAME to SWITCH_CONNECTION, and its two events use ids 0 and 1.
     */
    object DongleSelect : Feature(0x0A02, "iDongleSelect") {
        init {
            functions = Functions.values().asList()
            events = Events.values().asList()
        }

        enum class Functions(override val id: Int, override val minSupportedVersion: Int) : CPPFunction {
            GET_DONGLE_NAME(0, 1),
            GET_PAIRED_DONGLE_COUNT(1, 1),
            SET_DONGLE_NAME(2, 1),
            SWITCH_CONNECTION(3, 1)
        }

        enum class Events(override val id: Int, override val minSupportedVersion: Int) : CPPEvent {
            DONGLE_CONNECTION_CHANGED(0, 1),
            DONGLE_NAME_CHANGED(1, 1)
        }
    }

    /**
     * Feature id 0x0A03 (2563). It has a get and set pair and no events assigned.
     */
    object EUPowerModeControl : Feature(0x0A03, "iEUPowerModeControl") {
        init {
            functions = Functions.values().asList()
        }

        enum class Functions(override val id: Int, override val minSupportedVersion: Int) : CPPFunction {
            GET_POWER_MODE_CONTROL(0, 1),
            SET_POWER_MODE_CONTROL(1, 1)
        }
    }

    /**
     * Feature id 0x0A04 (2564). It has two functions and one event.
     */
    object Elvoro : Feature(0x0A04, "iElvoro") {
        init {
            functions = Functions.values().asList()
            events = Events.values().asList()
        }

        enum class Functions(override val id: Int, override val minSupportedVersion: Int) : CPPFunction {
            GET_ELVORO_CHUNKS(0, 1),
            GET_SUBMODULE_INFO(1, 1)
        }

        enum class Events(override val id: Int, override val minSupportedVersion: Int) : CPPEvent {
            ELVORO_DEBUG_CHUNKS_AVAILABLE(0, 1)
        }
    }

    /**
     * Feature id 0x0A05 (2565). It has a single function and a single event, both id 0.
     */
    object HeadsetAudioMode : Feature(0x0A05, "iHeadsetAudioMode") {
        init {
            functions = Functions.values().asList()
            events = Events.values().asList()
        }

        enum class Functions(override val id: Int, override val minSupportedVersion: Int) : CPPFunction {
            GET_AUDIO_MODE(0, 1)
        }

        enum class Events(override val id: Int, override val minSupportedVersion: Int) : CPPEvent {
            AudioModeChanged(0, 1)
        }
    }

    /**
     * Feature id 0x0A06 (2566). Its three functions use ids 0 to 2, with no events assigned.
     */
    object HeadsetMicGain : Feature(0x0A06, "iHeadsetMicGain") {
        init {
            functions = Functions.values().asList()
        }

        enum class Functions(override val id: Int, override val minSupportedVersion: Int) : CPPFunction {
            GET_INFO(0, 1),
            GET_MIC_GAIN(1, 1),
            SET_MIC_GAIN(2, 1)
        }
    }

    /**
     * Feature id 0x0A07 (2567). It has a get and set pair with no events.
     */
    object HeadsetMicMute : Feature(0x0A07, "iHeadsetMicMute") {
        init {
            functions = Functions.values().asList()
        }

        enum class Functions(override val id: Int, override val minSupportedVersion: Int) : CPPFunction {
            GET_MIC_MUTE_LED_SUPPORT(0, 1),
            SET_MIC_MUTE_LED_SUPPORT(1, 1)
        }
    }

    /**
     * Feature id 0x0A08 (2568). It uses the same five-step layout as LogiVoiceDeesser,
     * LogiVoiceDepopper, LogiVoiceHighPassFilter, LogiVoiceNoiseGate and LogiVoiceNoiseReduction:
     * INFO 0, PARAMETERS 1, STATE 2, then the SET_ forms of PARAMETERS 3 and STATE 4. None of them
     * assigns events.
     */
    object LogiVoiceCompressor : Feature(0x0A08, "iLogiVoiceCompressor") {
        init {
            functions = Functions.values().asList()
        }

        enum class Functions(override val id: Int, override val minSupportedVersion: Int) : CPPFunction {
            GET_COMPRESSOR_INFO(0, 1),
            GET_COMPRESSOR_PARAMETERS(1, 1),
            GET_COMPRESSOR_STATE(2, 1),
            SET_COMPRESSOR_PARAMETERS(3, 1),
            SET_COMPRESSOR_STATE(4, 1)
        }
    }

    /**
     * Feature id 0x0A09 (2569). Its five functions follow the INFO, PARAMETERS, STATE layout, ids
     * 0 to 4.
     */
    object LogiVoiceDeesser : Feature(0x0A09, "iLogiVoiceDeesser") {
        init {
            functions = Functions.values().asList()
        }

        enum class Functions(override val id: Int, override val minSupportedVersion: Int) : CPPFunction {
            GET_DEESSER_INFO(0, 1),
            GET_DEESSER_PARAMETERS(1, 1),
            GET_DEESSER_STATE(2, 1),
            SET_DEESSER_PARAMETERS(3, 1),
            SET_DEESSER_STATE(4, 1)
        }
    }

    /**
     * Feature id 0x0A0A (2570). Its five functions follow the same layout as the compressor, ids 0
     * to 4.
     */
    object LogiVoiceDepopper : Feature(0x0A0A, "iLogiVoiceDepopper") {
        init {
            functions = Functions.values().asList()
        }

        enum class Functions(override val id: Int, override val minSupportedVersion: Int) : CPPFunction {
            GET_DEPOPPER_INFO(0, 1),
            GET_DEPOPPER_PARAMETERS(1, 1),
            GET_DEPOPPER_STATE(2, 1),
            SET_DEPOPPER_PARAMETERS(3, 1),
            SET_DEPOPPER_STATE(4, 1)
        }
    }

    /**
     * Feature id 0x0A0B (2571). This is the only LogiVoice feature here with events. Its entries
     * mirror AdvancedParaEQ name for name and id for id.
     */
    object LogiVoiceEQ : Feature(0x0A0B, "iLogiVoiceEQ") {
        init {
            functions = Functions.values().asList()
            events = Events.values().asList()
        }

        enum class Functions(override val id: Int, override val minSupportedVersion: Int) : CPPFunction {
            GET_ACTIVE_EQ(0, 1),
            GET_CUSTOM_EQ(1, 1),
            GET_EQ_DEFAULTS(2, 1),
            GET_EQ_FRIENDLY_NAME(3, 1),
            GET_EQ_INFO(4, 1),
            GET_EQ_UUID(5, 1),
            SET_ACTIVE_EQ(6, 1),
            SET_CUSTOM_EQ(7, 1),
            SET_EQ_FRIENDLY_NAME(8, 1),
            SET_EQ_UUID(9, 1)
        }

        enum class Events(override val id: Int, override val minSupportedVersion: Int) : CPPEvent {
            ActiveEQChangedEvent(0, 1),
            CustomEQChangedEvent(1, 1)
        }
    }

    /**
     * Feature id 0x0A0C (2572). Its five functions, ids 0 to 4, follow the shared LogiVoice
     * layout.
     */
    object LogiVoiceHighPassFilter : Feature(0x0A0C, "iLogiVoiceHighPassFilter") {
        init {
            functions = Functions.values().asList()
        }

        enum class Functions(override val id: Int, override val minSupportedVersion: Int) : CPPFunction {
            GET_HIGHPASSFILTER_INFO(0, 1),
            GET_HIGHPASSFILTER_PARAMETERS(1, 1),
            GET_HIGHPASSFILTER_STATE(2, 1),
            SET_HIGHPASSFILTER_PARAMETERS(3, 1),
            SET_HIGHPASSFILTER_STATE(4, 1)
        }
    }

    /**
     * Feature id 0x0A0D (2573). Its five functions, ids 0 to 4, follow the shared LogiVoice
     * layout.
     */
    object LogiVoiceNoiseGate : Feature(0x0A0D, "iLogiVoiceNoiseGate") {
        init {
            functions = Functions.values().asList()
        }

        enum class Functions(override val id: Int, override val minSupportedVersion: Int) : CPPFunction {
            GET_NOISEGATE_INFO(0, 1),
            GET_NOISEGATE_PARAMETERS(1, 1),
            GET_NOISEGATE_STATE(2, 1),
            SET_NOISEGATE_PARAMETERS(3, 1),
            SET_NOISEGATE_STATE(4, 1)
        }
    }

    /**
     * Feature id 0x0A0E (2574). This is the last of the LogiVoice five-function features.
     */
    object LogiVoiceNoiseReduction : Feature(0x0A0E, "iLogiVoiceNoiseReduction") {
        init {
            functions = Functions.values().asList()
        }

        enum class Functions(override val id: Int, override val minSupportedVersion: Int) : CPPFunction {
            GET_NOISE_REDUCTION_INFO(0, 1),
            GET_NOISE_REDUCTION_PARAMETERS(1, 1),
            GET_NOISE_REDUCTION_STATE(2, 1),
            SET_NOISE_REDUCTION_PARAMETERS(3, 1),
            SET_NOISE_REDUCTION_STATE(4, 1)
        }
    }

    /**
     * Feature id 0x0A0F (2575). Its seven functions use ids 0 to 6 in alphabetical order, and its
     * single event uses id 0.
     */
    object MicTest : Feature(0x0A0F, "iMicTest") {
        init {
            functions = Functions.values().asList()
            events = Events.values().asList()
        }

        enum class Functions(override val id: Int, override val minSupportedVersion: Int) : CPPFunction {
            GET_STATE(0, 1),
            MIC_RECORD_RESET_STATE(1, 1),
            MIC_RECORD_STATE_STAND_BY(2, 1),
            START_MIC_RECORD(3, 1),
            START_MIC_RECORD_PLAYBACK(4, 1),
            STOP_MIC_RECORD(5, 1),
            STOP_MIC_RECORD_PLAYBACK(6, 1)
        }

        enum class Events(override val id: Int, override val minSupportedVersion: Int) : CPPEvent {
            STATECHANGEDEVENT(0, 1)
        }
    }

    /**
     * Feature id 0x0A10 (2576). Its six functions use ids 0 to 5, alphabetically from
     * CLEAR_BLE_WHITELIST to SET_BLE_WHITELIST_LOCK, with no events.
     */
    object MixAmpProBLEWhitelist : Feature(0x0A10, "iMixAmpProBLEWhitelist") {
        init {
            functions = Functions.values().asList()
        }

        enum class Functions(override val id: Int, override val minSupportedVersion: Int) : CPPFunction {
            CLEAR_BLE_WHITELIST(0, 1),
            DELETE_BLE_WHITELIST_ENTRY(1, 1),
            GET_BLE_WHITELIST(2, 1),
            GET_BLE_WHITELIST_LOCK(3, 1),
            GET_WHITELIST_NAME(4, 1),
            SET_BLE_WHITELIST_LOCK(5, 1)
        }
    }

    /**
     * Feature id 0x0A11 (2577). It has a get and set pair with no events.
     */
    object MixAmpProIBT : Feature(0x0A11, "iMixAmpProIBT") {
        init {
            functions = Functions.values().asList()
        }

        enum class Functions(override val id: Int, override val minSupportedVersion: Int) : CPPFunction {
            GET_BT_ENABLE(0, 1),
            SET_BT_ENABLE(1, 1)
        }
    }

    /**
     * Feature id 0x0A12 (2578). It has a get and set pair with no events.
     */
    object MixAmpProLedBrightness : Feature(0x0A12, "iMixAmpProLedBrightness") {
        init {
            functions = Functions.values().asList()
        }

        enum class Functions(override val id: Int, override val minSupportedVersion: Int) : CPPFunction {
            GET_BRIGHTNESS(0, 1),
            SET_BRIGHTNESS(1, 1)
        }
    }

    /**
     * Feature id 0x0A13 (2579). It has one function and one event, both id 0.
     */
    object MixAmpProMixerUsbAudioMode : Feature(0x0A13, "iMixAmpProMixerUsbAudioMode") {
        init {
            functions = Functions.values().asList()
            events = Events.values().asList()
        }

        enum class Functions(override val id: Int, override val minSupportedVersion: Int) : CPPFunction {
            GET_MODE_SWITCH(0, 1)
        }

        enum class Events(override val id: Int, override val minSupportedVersion: Int) : CPPEvent {
            MODE_SWITCH_CHANGE_EVENT(0, 1)
        }
    }

    /**
     * Feature id 0x0A14 (2580). Its three functions use ids 0 to 2, with no events.
     */
    object MixerWhiteNoiseGain : Feature(0x0A14, "iMixerWhiteNoiseGain") {
        init {
            functions = Functions.values().asList()
        }

        enum class Functions(override val id: Int, override val minSupportedVersion: Int) : CPPFunction {
            GET_NOISE_GAIN(0, 1),
            GET_NOISE_GAIN_SETTING(1, 1),
            SET_NOISE_GAIN(2, 1)
        }
    }

    /**
     * Feature id 0x0A15 (2581). Its four functions use ids 0 to 3 and its three events ids 0 to 2,
     * both in alphabetical order.
     */
    object MultiHostControl : Feature(0x0A15, "iMultiHostControl") {
        init {
            functions = Functions.values().asList()
            events = Events.values().asList()
        }

        enum class Functions(override val id: Int, override val minSupportedVersion: Int) : CPPFunction {
            CHECK_CONTROL(0, 1),
            DENY_REQUEST(1, 1),
            REQUEST_CONTROL(2, 1),
            SET_CONTROL(3, 1)
        }

        enum class Events(override val id: Int, override val minSupportedVersion: Int) : CPPEvent {
            CONTROL_CHANGED_EVENT(0, 1),
            CONTROL_REQUEST_EVENT(1, 1),
            REQUEST_DENIED_EVENT(2, 1)
        }
    }

    /**
     * Feature id 0x0A16 (2582). It has a get and set pair with no events.
     */
    object NoiseExposure : Feature(0x0A16, "iNoiseExposure") {
        init {
            functions = Functions.values().asList()
        }

        enum class Functions(override val id: Int, override val minSupportedVersion: Int) : CPPFunction {
            GET_NOISE_EXPOSURE(0, 1),
            SET_NOISE_EXPOSURE(1, 1)
        }
    }

    /**
     * Feature id 0x0A17 (2583). It has a get and set pair and one change event.
     */
    object NoiseReduction : Feature(0x0A17, "iNoiseReduction") {
        init {
            functions = Functions.values().asList()
            events = Events.values().asList()
        }

        enum class Functions(override val id: Int, override val minSupportedVersion: Int) : CPPFunction {
            GET_MIC_SNR(0, 1),
            SET_MIC_SNR(1, 1)
        }

        enum class Events(override val id: Int, override val minSupportedVersion: Int) : CPPEvent {
            MIC_SNR_CHANGE_EVENT(0, 1)
        }
    }

    /**
     * Feature id 0x0A18 (2584). Its three functions use ids 0 to 2, with no events.
     */
    object RGBOnBoardEffects : Feature(0x0A18, "iRGBOnBoardEffects") {
        init {
            functions = Functions.values().asList()
        }

        enum class Functions(override val id: Int, override val minSupportedVersion: Int) : CPPFunction {
            GET_INFO(0, 1),
            GET_RGBCLUSTER_EFFECT(1, 1),
            SET_RGBCLUSTER_EFFECT(2, 1)
        }
    }

    /**
     * Feature id 0x0A19 (2585), the highest id in this catalogue. It has four functions and two
     * events.
     */
    object SourceSelect : Feature(0x0A19, "iSourceSelect") {
        init {
            functions = Functions.values().asList()
            events = Events.values().asList()
        }

        enum class Functions(override val id: Int, override val minSupportedVersion: Int) : CPPFunction {
            GET_ACTIVE_SOURCE(0, 1),
            GET_SOURCE_INFO(1, 1),
            GET_SOURCE_STATUS(2, 1),
            SET_ACTIVE_SOURCE(3, 1)
        }

        enum class Events(override val id: Int, override val minSupportedVersion: Int) : CPPEvent {
            ActiveSourceChangeEvent(0, 1),
            SourceStatusChangeEvent(1, 1)
        }
    }

    // Every nested Feature object, grouped by its id: EQSet and HeadsetEQSet both describe 0x201,
    // HeadsetAudioSidetone and HeadsetSideTone both 0x604.
    private val featureMap: Map<Int, List<Feature>> = Features::class.nestedClasses
        .filter { it.isSubclassOf(Feature::class) }
        .map { it.objectInstance as Feature }
        .groupBy { it.id }

    /**
     * Looks up the group featureMap built for the id and returns its first element. For an id that
     * no nested object declares, such as 0x999, it returns null. For 0x201 or 0x604 it returns
     * only one of the two objects, whichever the group lists first. Calling this or getFunctions
     * initializes Features, and with it featureMap and every nested object. Touching a nested
     * object such as Root directly does not build featureMap.
     */
    fun getFeature(id: Int): Feature? = featureMap[id]?.first()

    /**
     * The functions that the objects declaring this id list, the first object's first.
     */
    fun getFunctions(id: Int): List<CPPFunction> = featureMap[id].orEmpty().flatMap { it.functions }
}

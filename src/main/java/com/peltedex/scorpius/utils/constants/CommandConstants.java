/*
 * Defines the integer command identifiers that name each device operation, grouped into numeric
 * blocks by feature: device identity in the 1000s, battery and microphone state in the 1200s,
 * firmware transfer steps in the 1300s, and lower blocks for EQ, profiles, mixers, routing,
 * settings and chain membership. Nothing here runs. The values matter only as keys, so whoever
 * sends a command and whoever handles it must agree on the exact numbers.
 */
package com.peltedex.scorpius.utils.constants;

/**
 * Every value in this class is distinct across all blocks, including blocks declared out of
 * numeric order. Keep it so when adding a command, since two names sharing a number could not be
 * told apart by code that receives only the int.
 */
public class CommandConstants {

    /**
     * Basic device identity and tone settings use 1000 to 1009, with a GET directly before its SET
     * where both exist (1000/1001, 1008/1009).
     */
    public static final int COMMAND_GET_DEVICE_NAME = 1000;
    public static final int COMMAND_SET_DEVICE_NAME = 1001;
    public static final int COMMAND_GET_DEVICE_COLOR = 1002;
    public static final int COMMAND_GET_FIRMWARE_VERSION = 1003;
    public static final int COMMAND_GET_DEVICE_MODEL = 1004;
    public static final int COMMAND_GET_HARDWARE_REVISION = 1005;
    public static final int COMMAND_GET_DEVICE_TYPE = 1006;
    public static final int COMMAND_GET_DEVICE_DEFAULT_NAME = 1007;
    public static final int COMMAND_GET_HEADSET_TONE_ENABLED_STATE = 1008;
    public static final int COMMAND_SET_HEADSET_TONE_ENABLED_STATE = 1009;

    /**
     * Battery level and headset noise gate sit in the 1200 block, where the noise gate SET (1201)
     * comes before its GET (1202), the reverse of the 1000 block's pairing.
     */
    public static final int COMMAND_GET_CURRENT_BATTERY_LEVEL = 1200;
    public static final int COMMAND_SET_HEADSET_NOISEGATE_MICROPHONE = 1201;
    public static final int COMMAND_GET_HEADSET_NOISEGATE_MICROPHONE = 1202;
    public static final int COMMAND_GET_MIC_CONNECTED_STATUS = 1203;

    /**
     * Declared after the 1200 block but numbered 1102 to 1104, so source order does not follow
     * value order here; the sidetone GET is 1102 and its SET is 1104, with the EQ profile GET
     * between them at 1103.
     */
    public static final int COMMAND_GET_SIDETONE_MICROPHONE = 1102;
    public static final int COMMAND_GET_HEADSET_EQ_PROFILE = 1103;
    public static final int COMMAND_SET_SIDETONE_MICROPHONE = 1104;

    /**
     * The firmware transfer steps take consecutive values 1304 to 1310 in the order prepare,
     * write, verify, install, confirm, then the standalone file write and abort; the numbering
     * mirrors that sequence, but nothing in this class enforces it.
     */
    public static final int COMMAND_PREPARE_HEADSET_DFU = 1304;
    public static final int COMMAND_WRITE_HEADSET_DFU = 1305;
    public static final int COMMAND_VERIFY_HEADSET_DFU = 1306;
    public static final int COMMAND_INSTALL_HEADSET_DFU = 1307;
    public static final int COMMAND_CONFIRM_HEADSET_DFU = 1308;
    public static final int COMMAND_JUST_WRITE_HEADSET_DFU_FILE = 1309;
    public static final int COMMAND_ABORT_HEADSET_DFU = 1310;

    /*Mixamp Pro Mic Commands*/
    public static final int COMMAND_GET_MIXAMP_PRO_MICROPHONE_INFO = 1401;
    /**
     * Values follow on from 1401 without gaps, each GET directly before its SET where both exist
     * (1403/1404, 1406/1407, 1408/1409), while 1402 and 1405 are GET only.
     */
    public static final int COMMAND_GET_MIXAMP_PRO_MICROPHONE_PHANTOM_POWER_STATE = 1402;
    public static final int COMMAND_GET_MIXAMP_PRO_MICROPHONE_NOISE_GATE = 1403;
    public static final int COMMAND_SET_MIXAMP_PRO_MICROPHONE_NOISE_GATE = 1404;
    public static final int COMMAND_GET_MIXAMP_PRO_MICROPHONE_EQ_BAND_INFO = 1405;
    public static final int COMMAND_GET_MIXAMP_PRO_MICROPHONE_EQ = 1406;
    public static final int COMMAND_SET_MIXAMP_PRO_MICROPHONE_EQ = 1407;
    public static final int COMMAND_GET_MIXAMP_PRO_MICROPHONE_HIGH_PASS_FILTER = 1408;
    public static final int COMMAND_SET_MIXAMP_PRO_MICROPHONE_HIGH_PASS_FILTER = 1409;

    /*Mixamp Pro Routing Commands*/
    public static final int COMMAND_GET_MIXAMP_PRO_ROUTING_INPUT_LIST = 1501;
    /**
     * Values run from 1501 to 1518 with no gaps, but from 1506 on the names use the MIXAMPPRO_
     * prefix instead of MIXAMP_PRO_. The active slot pair also differs in spelling,
     * GET_ACTIVE_EQ_SLOT against SET_ACTIVE_EQ_SLOTS, so copy these names exactly rather than by
     * pattern.
     */
    public static final int COMMAND_GET_MIXAMP_PRO_ROUTING_OUTPUT_LIST = 1502;
    public static final int COMMAND_GET_MIXAMP_PRO_ROUTING_INPUT_STATE = 1503;
    public static final int COMMAND_GET_MIXAMP_PRO_MIXER_ROUTING_OUTPUT_STATE = 1504;
    public static final int COMMAND_GET_MIXAMP_PRO_MIXER_ROUTING_INFO = 1505;
    public static final int COMMAND_MIXAMPPRO_GET_MIXER_SETTINGS = 1506;
    public static final int COMMAND_MIXAMPPRO_SET_MIXER_SETTINGS = 1507;
    public static final int COMMAND_MIXAMPPRO_GET_INPUT_ENABLE = 1508;
    public static final int COMMAND_MIXAMPPRO_SET_INPUT_ENABLE = 1509;
    public static final int COMMAND_MIXAMPPRO_GET_CUSTOM_EQ_GAIN = 1510;
    public static final int COMMAND_MIXAMPPRO_SET_CUSTOM_EQ_GAIN = 1511;
    public static final int COMMAND_MIXAMPPRO_GET_EQ_SLOTS = 1512;
    public static final int COMMAND_MIXAMPPRO_SET_EQ_SLOTS = 1513;
    public static final int COMMAND_MIXAMPPRO_GET_ACTIVE_EQ_SLOT = 1514;
    public static final int COMMAND_MIXAMPPRO_SET_ACTIVE_EQ_SLOTS = 1515;
    public static final int COMMAND_MIXAMPPRO_GET_CUSTOM_EQ_INFO = 1516;
    public static final int COMMAND_MIXAMPPRO_ADD_CUSTOM_EQ = 1517;
    public static final int COMMAND_MIXAMPPRO_DELETE_CUSTOM_EQ = 1518;

    /**
     * The EQ block uses low values 101 to 108, kept apart from the 1000-range codes even though
     * 1103 also names an EQ profile read.
     */
    public static final int COMMAND_GET_AVAILABLE_EQ_PROFILES = 101;
    public static final int COMMAND_GET_AVAILABLE_EQUALIZERS = 102;
    public static final int COMMAND_SET_CUSTOM_EQ_PROFILE_DETAIL = 103;
    public static final int COMMAND_GET_ACTIVE_EQ_PROFILE = 104;
    public static final int COMMAND_SET_ACTIVE_EQ_PROFILE = 105;
    public static final int COMMAND_GET_EQ_PROFILE = 106;
    public static final int COMMAND_GET_EQUALIZER_DATA = 107;
    public static final int COMMAND_GET_CUSTOM_EQ_PROFILE_DETAIL = 108;

    /**
     * Profile management occupies 201 to 211.
     */
    public static final int COMMAND_GET_AVAILABLE_PROFILES = 201;
    public static final int COMMAND_DELETE_PROFILE = 202;
    public static final int COMMAND_UPDATE_PROFILE_DETAIL = 203;
    public static final int COMMAND_CREATE_NEW_PROFILE = 204;
    /**
     * Value order and declaration order differ here: COMMAND_ACTIVE_GET_PROFILE is 207, while the
     * SET declared after it is 206.
     */
    public static final int COMMAND_ACTIVE_GET_PROFILE = 207;
    public static final int COMMAND_SET_ACTIVE_PROFILE = 206;
    public static final int COMMAND_GET_PROFILE_DATA = 208;
    public static final int COMMAND_SET_ACTIVE_PROFILE_UUID = 209;
    public static final int COMMAND_GET_PROFILE_UUID = 210;
    public static final int COMMAND_SET_PREEMPT_ONBOARD_SWITCHING = 211;

    /**
     * Module, microphone input, output, input and mix commands share one run that starts at 120
     * and continues to 149.
     */
    public static final int COMMAND_GET_MODULES_LIST = 120;
    public static final int COMMAND_GET_MODULES_DATA = 121;
    public static final int COMMAND_SET_MODULE_ACTIVE = 122;
    public static final int COMMAND_GET_MICROPHONE_INPUT_LIST = 123;
    public static final int COMMAND_GET_MICROPHONE_INPUT_DETAILS = 124;
    public static final int COMMAND_GET_INTERNAL_PROFILE_DETAILS = 125;
    public static final int COMMAND_GET_BOOM_PROFILE_DETAILS = 126;
    public static final int COMMAND_GET_PHANTOM_POWER_STATUS = 127;
    public static final int COMMAND_SET_PHANTOM_POWER = 128;
    public static final int COMMAND_SET_INTERNAL_PROFILE_DETAILS = 129;
    public static final int COMMAND_SET_BOOM_PROFILE_DETAILS = 130;
    public static final int COMMAND_SET_MICROPHONE_INPUT_DETAILS = 131;
    public static final int COMMAND_BOOM_MIC_MUTE_STATUS = 133;
    public static final int COMMAND_GET_OUTPUTS_LIST = 134;
    public static final int COMMAND_GET_OUTPUT_DATA = 135;
    public static final int COMMAND_SET_OUTPUT_VOLUME_LEVEL = 136;
    public static final int COMMAND_GET_INPUTS_LIST = 137;
    public static final int COMMAND_GET_INPUT_DATA = 138;
    public static final int COMMAND_SET_INPUT_VOLUME_LEVEL = 139;
    public static final int COMMAND_GET_INPUT_MIC_VOLUME_LEVEL = 140;
    public static final int COMMAND_GET_MIX_PROFILES_LIST = 141;
    public static final int COMMAND_GET_ACTIVE_MIX_INDEX = 142;
    public static final int COMMAND_SET_ACTIVE_MIX_VALUE = 143;
    /**
     * Declared among the 140s but valued 150, the number after COMMAND_SET_NEW_MIX_PROFILE (149);
     * COMMAND_GET_CONNECTED_DEVICES after it resumes the run at 144.
     */
    public static final int COMMAND_GET_ACTIVE_MIX_VALUE = 150;
    public static final int COMMAND_GET_CONNECTED_DEVICES = 144;
    public static final int COMMAND_GET_AUDIO_MIX_DATA = 145;
    public static final int COMMAND_SET_AUDIO_MIX_DATA = 146;
    public static final int COMMAND_SET_POSITION_FOR_OUTPUTS = 147;
    public static final int COMMAND_SET_POSITION_FOR_INPUTS = 148;
    public static final int COMMAND_SET_NEW_MIX_PROFILE = 149;

    /**
     * Continues from 150 with 151 to 164 for the MIXAMPPRO EQ, mixer and microphone commands.
     * These sit beside the 1400 and 1500 blocks with similar names, but a value from one block
     * never equals one from the other.
     */
    public static final int COMMAND_GET_MIXAMPPRO_EQ_PROFILE_LIST = 151;
    public static final int COMMAND_GET_MIXAMPPRO_EQ_PROFILE = 152;
    public static final int COMMAND_GET_MIXAMPPRO_ACTIVE_EQ_PROFILE = 153;
    public static final int COMMAND_SET_MIXAMPPRO_ACTIVE_EQ_PROFILE = 154;
    public static final int COMMAND_SET_MIXAMPPRO_CUSTOM_EQ_PROFILE_DATA = 155;
    public static final int COMMAND_GET_AVAILABLE_MIXAMP_PRO_MIXER_SOURCE = 156;
    public static final int COMMAND_GET_AVAILABLE_MIXAMP_PRO_MIXERS = 157;
    public static final int COMMAND_SET_MIXAMP_PRO_MIXER_VOLUME = 158;
    public static final int COMMAND_GET_MIXAMP_PRO_MIXER_VOLUME = 159;
    public static final int COMMAND_SET_MIXAMP_PRO_MIXER = 160;
    public static final int COMMAND_GET_MIXAMP_PRO_MIXER = 161;
    public static final int COMMAND_GET_AVAILABLE_MIXERSOURCE_MIXAMP_PRO_MIXER_LIST = 162;
    public static final int COMMAND_GET_MIXAMP_PRO_MICROPHONE_DETAILS = 163;
    public static final int COMMAND_SET_MIXAMP_PRO_MICROPHONE_DETAILS = 164;

    /**
     * The sleep timer SET is 170 and its GET is 171, declared in reverse numeric order.
     */
    public static final int COMMAND_GET_SLEEP_MODE_TIMER = 171;
    public static final int COMMAND_SET_SLEEP_MODE_TIMER = 170;

    /**
     * Video resolution and format use 118 and 119, just below the module block at 120, so they do
     * not collide with it.
     */
    public static final int COMMAND_GET_VIDEO_RESOLUTION_DATA = 118;
    public static final int COMMAND_GET_VIDEO_FORMAT = 119;

    /**
     * This block starts at 301 with the mixer source listing, although
     * COMMAND_GET_AVAILABLE_MIXAMP_MIXERS at 302 is declared first. From 303 to 306 each SET
     * precedes its GET, and 307 ends the block.
     */
    public static final int COMMAND_GET_AVAILABLE_MIXAMP_MIXERS = 302;
    public static final int COMMAND_GET_AVAILABLE_MIXAMP_MIXER_SOURCE = 301;
    public static final int COMMAND_SET_MIXAMP_MIXER_VOLUME = 303;
    public static final int COMMAND_GET_MIXAMP_MIXER_VOLUME = 304;
    public static final int COMMAND_SET_MIXAMP_MIXER = 305;
    public static final int COMMAND_GET_MIXAMP_MIXER = 306;
    public static final int COMMAND_GET_AVAILABLE_MIXERSOURCE_MIXAMP_MIXER_LIST = 307;

    /**
     * Quick control transmitter data pairs GET 404 with SET 405.
     */
    public static final int COMMAND_GET_QUICK_CONTROL_TRANSMITTER_DATA = 404;
    public static final int COMMAND_SET_QUICK_CONTROL_TRANSMITTER_DATA = 405;
    public static final int COMMAND_GET_HEADSET_VOLUME = 406;
    public static final int COMMAND_GET_ACTIVE_HEADSET_MIXERS_DATA = 408;
    public static final int COMMAND_SET_MUTE_STATUS = 409;
    /**
     * Declared last but valued 407, which places it between the volume GET at 406 and the mixers
     * GET at 408.
     */
    public static final int COMMAND_SET_HEADSET_VOLUME = 407;

    /**
     * Factory reset and the serial number read sit alone at 501 and 502.
     */
    public static final int COMMAND_FACTORY_RESET_DEVICE = 501;
    public static final int COMMAND_GET_SERIAL_NUMBER = 502;

    //Daisy Chain Commands
    public static final int COMMAND_GET_DISCOVERED_CHAIN_LIST = 601;
    /**
     * Chain commands continue from 601 without gaps up to 629; the member mute pair and the new
     * host command are numbered separately in the 700s below.
     */
    public static final int COMMAND_GET_DAISY_CHAIN_INFO = 602;
    public static final int COMMAND_GET_DAISY_CHAIN_MEMBER_INFO = 603;
    public static final int COMMAND_GET_DISCOVERED_PEERS_LIST = 604;
    public static final int COMMAND_GET_DAISY_CHAIN_USER_DATA = 605;
    public static final int COMMAND_JOIN_DAISY_CHAIN = 606;
    public static final int COMMAND_LEAVE_DAISY_CHAIN = 607;
    public static final int COMMAND_DELETE_DAISY_CHAIN = 608;
    public static final int COMMAND_RENAME_DAISY_CHAIN = 609;
    public static final int COMMAND_UPDATE_DAISY_CHAIN_USER_LIMIT = 610;
    public static final int COMMAND_BLOCK_USER_FROM_DAISY_CHAIN = 611;
    public static final int COMMAND_UNBLOCK_USER_FROM_DAISY_CHAIN = 612;
    public static final int COMMAND_MAKE_USER_AS_HOST = 613;
    public static final int COMMAND_GET_BLOCKED_MEMBERS = 614;
    public static final int COMMAND_SET_BLOCKED_MEMBERS = 615;
    public static final int COMMAND_SET_LOCK_CHAIN_STATE = 616;
    public static final int COMMAND_IS_MEMBER_OF_CHAIN = 617;
    public static final int COMMAND_IS_HOST_USER_OF_CHAIN = 618;
    public static final int COMMAND_GET_CONNECTED_DAISY_CHAIN_DATA = 619;
    public static final int COMMAND_CREATE_NEW_CHAIN = 620;
    public static final int COMMAND_GET_AVAILABLE_USER_COUNT = 621;
    public static final int COMMAND_SET_AVAILABLE_USER_COUNT = 622;
    public static final int COMMAND_SET_MUTE_USER = 623;
    public static final int COMMAND_SET_UNMUTE_USER = 624;
    public static final int COMMAND_SET_LOCK_ROOM = 625;
    public static final int COMMAND_SET_VOLUME_LEVEL_OF_USER = 626;
    public static final int COMMAND_GET_DEVICE_SETTING_OF_CHAIN = 627;
    public static final int COMMAND_SET_DEVICE_SETTING_OF_CHAIN = 628;
    public static final int COMMAND_GET_DAISY_CHAIN_DEVICE_ID = 629;

    /**
     * Member mute state uses 724 and 725, apart from the 623/624 mute and unmute user commands in
     * the 600 block, so both pairs exist under different numbers.
     */
    public static final int COMMAND_GET_MEMBER_MUTE_STATE = 724;
    public static final int COMMAND_SET_MEMBER_MUTE_STATE = 725;

    /**
     * Takes 723, just below the member mute pair although it is declared after them; it is a
     * separate number from COMMAND_MAKE_USER_AS_HOST at 613.
     */
    public static final int COMMAND_SET_NEW_HOST = 723;
}

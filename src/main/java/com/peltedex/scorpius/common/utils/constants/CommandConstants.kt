/*
 * Collects integer command identifiers as named compile-time constants in one object, so code can
 * use a name instead of a bare number. The values are grouped loosely by name prefix rather than
 * sorted. Get and set forms of a setting usually sit near each other, but not at any fixed offset.
 * Two blocks near the end are written in hexadecimal and continue the decimal numbering. No two
 * constants share a value, so every number maps back to exactly one name. Each is a const val, so
 * its value is inlined into the code that reads it, and a change takes effect only after that code
 * is recompiled.
 */
package com.peltedex.scorpius.common.utils.constants

/**
 * A singleton with no state and no methods. Because the members are const, they can be used
 * wherever Kotlin requires a compile-time constant, such as annotation arguments.
 */
object CommandConstants {
    /**
     * This run uses 1801 to 1806, with 1803 declared much further down. A second run uses 1910 to
     * 1919, with 1919 declared among the pairing constants. New entries must avoid every value in
     * the file, including the hexadecimal blocks, to keep each number unique.
     */
    const val COMMAND_WIFI_CONNECTED_SSID                          = 1801
    const val COMMAND_WIFI_ASSOCIATE_BSSID                         = 1916
    const val COMMAND_GET_CURRENT_IP                               = 1805
    const val COMMAND_GET_AP_MAC                                   = 1806
    const val COMMAND_BSSID_CHANNEL                                = 1804
    const val COMMAND_SET_AUTHENTICATION                           = 1918
    const val COMMAND_GET_ASSOCIATED_INFO                          = 1917
    const val COMMAND_GET_REGION                                   = 1910
    const val COMMAND_SET_WIFI_REGION                              = 1911
    const val COMMAND_START_WIFI_SCAN                              = 1912
    const val COMMAND_STOP_WIFI_SCAN                               = 1913
    const val COMMAND_WIFI_FORGET                                  = 1914
    const val COMMAND_CONNECT_BY_INDEX                             = 1915
    const val COMMAND_ASSOCIATED_COUNT                             = 1802
    /**
     * Here the getter is 171 and the setter 170, the reverse of pairs such as 104 and 105 below,
     * so a setter's number cannot be derived by adding one to its getter.
     */
    const val COMMAND_GET_SLEEP_MODE_TIMER                         = 171
    const val COMMAND_SET_SLEEP_MODE_TIMER                         = 170
    /**
     * Entries 101 through 108 fill that range with no gaps but are declared out of numeric order.
     * For example, the custom profile set is 103 while its get is 108.
     */
    const val COMMAND_GET_ACTIVE_EQ_PROFILE                        = 104
    const val COMMAND_SET_ACTIVE_EQ_PROFILE                        = 105
    const val COMMAND_GET_AVAILABLE_EQUALIZERS                     = 102
    const val COMMAND_GET_CUSTOM_EQ_PROFILE_DETAIL                 = 108
    const val COMMAND_SET_CUSTOM_EQ_PROFILE_DETAIL                 = 103
    const val COMMAND_GET_EQUALIZER_DATA                           = 107
    const val COMMAND_GET_EQ_PROFILE                               = 106
    const val COMMAND_GET_AVAILABLE_EQ_PROFILES                    = 101
    /**
     * The profile commands take every value from 201 to 212 except 205, which no constant here
     * uses.
     */
    const val COMMAND_GET_AVAILABLE_PROFILES                       = 201
    const val COMMAND_GET_PROFILE_DATA                             = 208
    const val COMMAND_SET_ACTIVE_PROFILE                           = 206
    const val COMMAND_CREATE_NEW_PROFILE                           = 204
    const val COMMAND_DELETE_PROFILE                               = 202
    const val COMMAND_UPDATE_PROFILE_DETAIL                        = 203
    const val COMMAND_SET_ACTIVE_PROFILE_UUID                      = 209
    const val COMMAND_GET_PROFILE_UUID                             = 210
    const val COMMAND_ACTIVE_GET_PROFILE                           = 207
    const val COMMAND_SET_PREEMPT_ONBOARD_SWITCHING                = 211
    const val COMMAND_RESET_ACTIVE_PROFILE_SETTINGS                = 212
    /**
     * 501 and 502 are the only values in the 500s.
     */
    const val COMMAND_FACTORY_RESET_DEVICE                         = 501
    const val COMMAND_GET_SERIAL_NUMBER                            = 502

    /**
     * 119 sits next to 118, the video resolution constant declared much further down, so
     * declaration order does not follow value order.
     */
    const val COMMAND_GET_VIDEO_FORMAT                             = 119

    /**
     * 120 to 122 continue straight on from 119, and the block below carries the same sequence on
     * from 123.
     */
    const val COMMAND_GET_MODULES_LIST                             = 120
    const val COMMAND_GET_MODULES_DATA                             = 121
    const val COMMAND_SET_MODULE_ACTIVE                            = 122

        //Control inputs
        const val COMMAND_GET_MICROPHONE_INPUT_LIST                    = 123

        /**
         * The boom and internal profile pairs split gets from sets: 125 and 126 are the gets and
         * 129 and 130 the matching sets, with phantom power at 127 and 128 between them. 132 is
         * used by no constant.
         */
        const val COMMAND_GET_MICROPHONE_INPUT_DETAILS                 = 124
        const val COMMAND_GET_BOOM_PROFILE_DETAILS                     = 126
        const val COMMAND_SET_BOOM_PROFILE_DETAILS                     = 130
        const val COMMAND_GET_INTERNAL_PROFILE_DETAILS                 = 125
        const val COMMAND_SET_INTERNAL_PROFILE_DETAILS                 = 129
        const val COMMAND_GET_PHANTOM_POWER_STATUS                     = 127
        const val COMMAND_SET_PHANTOM_POWER                            = 128
        const val COMMAND_SET_MICROPHONE_INPUT_DETAILS                 = 131
        const val COMMAND_BOOM_MIC_MUTE_STATUS                         = 133

    //Anc Input
    const val COMMAND_GET_SIDETONE_MICROPHONE                      = 1102
    const val COMMAND_SET_SIDETONE_MICROPHONE                      = 1104
    /**
     * Noise gate set is 1201, one below its get at 1202, and 1200 is the battery level constant
     * declared further down.
     */
    const val COMMAND_GET_HEADSET_NOISEGATE_MICROPHONE             = 1202
    const val COMMAND_SET_HEADSET_NOISEGATE_MICROPHONE             = 1201
    const val COMMAND_GET_MIC_CONNECTED_STATUS                     = 1203
    const val COMMAND_GET_MICROPHONE_SIDETONE_LEVEL_SETTINGS       = 1105


        /**
         * Values from 141 to 155 are shared among several blocks declared apart from each other.
         * 153 is the only value in that span with no constant.
         */
        const val COMMAND_GET_ACTIVE_MIX_INDEX                         = 142
        const val COMMAND_GET_MIXAMPPRO_EQ_PROFILE_LIST               = 151
        const val COMMAND_SET_MIXAMPPRO_ACTIVE_EQ_PROFILE             = 154
        const val COMMAND_GET_MIXAMPPRO_EQ_PROFILE                    = 152
        const val COMMAND_SET_MIXAMPPRO_CUSTOM_EQ_PROFILE_DATA        = 155
        const val COMMAND_GET_ACTIVE_MIX_VALUE                         = 150
        /**
         * 1901 to 1903 form their own run, separate from the 1910s commands near the top.
         */
        const val COMMAND_MIXER_GET_NOISE_GAIN_SETTING                 = 1901
        const val COMMAND_MIXER_GET_NOISE_GAIN                         = 1902
        const val COMMAND_MIXER_SET_NOISE_GAIN                         = 1903

    //ANC audio mixer
    const val COMMAND_GET_QUICK_CONTROL_TRANSMITTER_DATA           = 404
    const val COMMAND_SET_QUICK_CONTROL_TRANSMITTER_DATA           = 405
    const val COMMAND_GET_ACTIVE_HEADSET_MIXERS_DATA               = 408
    const val COMMAND_GET_HEADSET_VOLUME                           = 406
    const val COMMAND_SET_HEADSET_VOLUME                           = 407
    const val COMMAND_SET_MUTE_STATUS                              = 409


        //Anc Output
        const val COMMAND_GET_HEADSET_EQ_PROFILE                       = 1103
        const val COMMAND_GET_HEADSET_TONE_ENABLED_STATE               = 1008
        const val COMMAND_SET_HEADSET_TONE_ENABLED_STATE               = 1009
        const val COMMAND_GET_CONNECTED_DEVICES                        = 144
        const val COMMAND_SET_NEW_MIX_PROFILE                          = 149
        const val COMMAND_SET_POSITION_FOR_INPUTS                      = 148
        /**
         * Outputs take 147 and inputs 148, so outputs come first numerically even though inputs
         * are declared first.
         */
        const val COMMAND_SET_POSITION_FOR_OUTPUTS                      = 147

        /**
         * 145 and 146 are a get and set one apart, while 118 belongs with 119 near the top.
         */
        const val COMMAND_GET_AUDIO_MIX_DATA                             = 145
        const val COMMAND_SET_AUDIO_MIX_DATA                             = 146
        const val COMMAND_GET_VIDEO_RESOLUTION_DATA                      = 118
        const val COMMAND_GET_MIX_PROFILES_LIST                        = 141

        const val COMMAND_SET_ACTIVE_MIX_VALUE                         = 143


        //mixer get command
        const val COMMAND_GET_INPUTS_LIST                                 = 137
        const val COMMAND_GET_INPUT_DATA                                 = 138

        //mixer set command
        const val COMMAND_SET_INPUT_VOLUME_LEVEL                                 = 139

        //mixer get command
        const val COMMAND_GET_OUTPUTS_LIST                                = 134
        const val COMMAND_GET_OUTPUT_DATA                                 = 135


        //mixer set command
        const val COMMAND_SET_OUTPUT_VOLUME_LEVEL                                 = 136

        //mixer get command
        const val COMMAND_GET_AVAILABLE_MIXAMP_MIXER_SOURCE                            = 301
        const val COMMAND_GET_AVAILABLE_MIXAMP_MIXERS                          = 302
        const val COMMAND_GET_AVAILABLE_MIXERSOURCE_MIXAMP_MIXER_LIST            = 307
        const val COMMAND_GET_MIXAMP_MIXER_VOLUME                              = 304
        const val COMMAND_GET_MIXAMP_MIXER                                   = 306

        //mixer set command
        const val COMMAND_SET_MIXAMP_MIXER                                    = 305
        const val COMMAND_SET_MIXAMP_MIXER_VOLUME                              = 303


        /**
         * 163 and 164 close the run that starts at 141, with 156 to 162 filling the values just
         * below them.
         */
        const val COMMAND_GET_MIXAMP_PRO_MICROPHONE_DETAILS                           = 163
        const val COMMAND_SET_MIXAMP_PRO_MICROPHONE_DETAILS                           = 164
        /**
         * 1401 to 1409 mix gets and sets, with each set one above its get: noise gate at 1403 and
         * 1404, EQ at 1406 and 1407, and high pass filter at 1408 and 1409.
         */
        const val COMMAND_GET_MIXAMP_PRO_MICROPHONE_INFO                              = 1401
        const val COMMAND_GET_MIXAMP_PRO_MICROPHONE_PHANTOM_POWER_STATE               = 1402
        const val COMMAND_SET_MIXAMP_PRO_MICROPHONE_NOISE_GATE                        = 1404
        const val COMMAND_SET_MIXAMP_PRO_MICROPHONE_EQ                                = 1407
        const val COMMAND_SET_MIXAMP_PRO_MICROPHONE_HIGH_PASS_FILTER                  = 1409
        const val COMMAND_GET_MIXAMP_PRO_MICROPHONE_EQ_BAND_INFO                      = 1405
        const val COMMAND_GET_MIXAMP_PRO_MICROPHONE_NOISE_GATE                        = 1403
        const val COMMAND_GET_MIXAMP_PRO_MICROPHONE_EQ                                = 1406
        const val COMMAND_GET_MIXAMP_PRO_MICROPHONE_HIGH_PASS_FILTER                  = 1408

        /**
         * 1410 to 1414 continue the same run directly after 1409 with no gap.
         */
        const val COMMAND_MIXAMP_PRO_START_MIC_RECORD                                 = 1410
        const val COMMAND_MIXAMP_PRO_STOP_MIC_RECORD_PLAYBACK                         = 1411
        const val COMMAND_MIXAMP_PRO_RESTART_MIC_RECORD_PLAYBACK                      = 1412
        const val COMMAND_MIXAMP_PRO_MIC_RECORD_RESET_STATE                           = 1413
        const val COMMAND_MIXAMP_PRO_MIC_RECORD_STATE_STAND_BY                        = 1414

        /**
         * 156 to 162 are declared out of order. Set mixer is 160 and set volume 158, each one
         * below its get at 161 and 159.
         */
        const val COMMAND_GET_AVAILABLE_MIXAMP_PRO_MIXER_SOURCE                       = 156
        const val COMMAND_SET_MIXAMP_PRO_MIXER                                        = 160
        const val COMMAND_GET_AVAILABLE_MIXAMP_PRO_MIXERS                             = 157
        const val COMMAND_SET_MIXAMP_PRO_MIXER_VOLUME                                 = 158
        const val COMMAND_GET_MIXAMP_PRO_MIXER_VOLUME                                 = 159
        const val COMMAND_GET_AVAILABLE_MIXERSOURCE_MIXAMP_PRO_MIXER_LIST             = 162
        const val COMMAND_GET_MIXAMP_PRO_MIXER                                        = 161

        /**
         * 1501 to 1505 are followed directly by 0x05E2, which is 1506, in the first hexadecimal
         * block below.
         */
        const val COMMAND_GET_MIXAMP_PRO_ROUTING_INPUT_LIST                           = 1501
        const val COMMAND_GET_MIXAMP_PRO_ROUTING_OUTPUT_LIST                          = 1502
        const val COMMAND_GET_MIXAMP_PRO_ROUTING_INPUT_STATE                          = 1503
        const val COMMAND_GET_MIXAMP_PRO_MIXER_ROUTING_OUTPUT_STATE                   = 1504
        const val COMMAND_GET_MIXAMP_PRO_MIXER_ROUTING_INFO                           = 1505


        /**
         * The 1000 to 1009 range is split across three places: these six, the device name pair at
         * 1000 and 1001, and the tone enabled pair at 1008 and 1009.
         */
        const val COMMAND_GET_DEVICE_MODEL                             = 1004
        const val COMMAND_GET_DEVICE_DEFAULT_NAME                      = 1007
        const val COMMAND_GET_HARDWARE_REVISION                        = 1005
        const val COMMAND_GET_FIRMWARE_VERSION                         = 1003
        const val COMMAND_GET_DEVICE_TYPE                              = 1006
        const val COMMAND_GET_DEVICE_COLOR                             = 1002

        /**
         * 1200 sits just below the noise gate and mic status values at 1201 to 1203 declared
         * earlier.
         */
        const val COMMAND_GET_CURRENT_BATTERY_LEVEL                    = 1200
        const val COMMAND_GET_STATUS                                   = 1803


        /**
         * 140 continues directly after the input set volume at 139.
         */
        const val COMMAND_GET_INPUT_MIC_VOLUME_LEVEL                                 = 140


        //daisy chain constant
        const val COMMAND_GET_DAISY_CHAIN_INFO                         = 602
        const val COMMAND_GET_DAISY_CHAIN_USER_DATA                         = 605
        const val COMMAND_GET_DAISY_CHAIN_MEMBER_INFO                  = 603
        const val COMMAND_GET_AVAILABLE_USER_COUNT                     = 621


        //Mixamp Daisy chain
        const val COMMAND_SET_AVAILABLE_USER_COUNT                     = 622
        const val COMMAND_CREATE_NEW_CHAIN                     = 620
        const val COMMAND_SET_VOLUME_LEVEL_OF_USER                     = 626
        const val COMMAND_IS_MEMBER_OF_CHAIN                     = 617

        const val COMMAND_SET_LOCK_ROOM                     = 625




        const val COMMAND_DELETE_DAISY_CHAIN                     = 608
        /**
         * These two belong to the 1000s device information run, not to the 600s chain numbering
         * around them.
         */
        const val COMMAND_GET_DEVICE_NAME                     = 1000
        const val COMMAND_SET_DEVICE_NAME                     = 1001
        const val COMMAND_JOIN_DAISY_CHAIN                     = 606
        const val COMMAND_LEAVE_DAISY_CHAIN                     = 607
        const val COMMAND_RENAME_DAISY_CHAIN                     = 609

        //Stand Audio Daisy chain
        const val COMMAND_GET_DISCOVERED_CHAIN_LIST             = 601
        /**
         * 723 to 725 stand apart from the 600s chain values; 723 is declared further down.
         */
        const val COMMAND_GET_MEMBER_MUTE_STATE     = 724
        const val COMMAND_GET_BLOCKED_MEMBERS     = 614
        const val COMMAND_GET_CONNECTED_DAISY_CHAIN_DATA              = 619
        /**
         * 1309 belongs to the 1304 to 1310 run declared near the end, not to the chain numbering
         * around it.
         */
        const val COMMAND_JUST_WRITE_HEADSET_DFU_FILE              = 1309
        const val COMMAND_SET_MEMBER_MUTE_STATE     = 725
        const val COMMAND_BLOCK_USER_FROM_DAISY_CHAIN              = 611
        const val COMMAND_SET_MUTE_USER              = 623


        const val COMMAND_IS_HOST_USER_OF_CHAIN              = 618


        const val COMMAND_MAKE_USER_AS_HOST              = 613
        const val COMMAND_UNBLOCK_USER_FROM_DAISY_CHAIN              = 612

        const val COMMAND_GET_DAISY_CHAIN_DEVICE_ID              = 629
        const val COMMAND_GET_DISCOVERED_PEERS_LIST     = 604


        const val COMMAND_SET_UNMUTE_USER              = 624
        const val COMMAND_SET_NEW_HOST     = 723
        const val COMMAND_SET_BLOCKED_MEMBERS     = 615
        const val COMMAND_SET_DEVICE_SETTING_OF_CHAIN     = 628
        const val COMMAND_GET_DEVICE_SETTING_OF_CHAIN     = 627


        const val COMMAND_SET_LOCK_CHAIN_STATE     = 616
        const val COMMAND_UPDATE_DAISY_CHAIN_USER_LIMIT     = 610


        //Chain pairing constants
        const val COMMAND_ASSOCIATE                             = 1919

        const val COMMAND_CHAIN_CHANGE_PARAMS                   = 630
        /**
         * Every value from 1304 to 1310 is used, including 1309 declared earlier. Verify at 1306
         * comes before install at 1307 numerically, and abort takes the last value.
         */
        const val COMMAND_PREPARE_HEADSET_DFU                        = 1304
        const val COMMAND_WRITE_HEADSET_DFU                        = 1305
        const val COMMAND_ABORT_HEADSET_DFU                        = 1310
        const val COMMAND_INSTALL_HEADSET_DFU                        = 1307
        const val COMMAND_VERIFY_HEADSET_DFU                         = 1306
        const val COMMAND_CONFIRM_HEADSET_DFU                        = 1308



    /**
     * Written in hexadecimal but ordinary Int values: 0x06AF to 0x06B9 are 1711 to 1721, each used
     * once. The chunks entry at 0x06B5, which is 1716, is declared out of order.
     */
    const val COMMAND_MIXAMPPRO_GET_BLE_WHITELIST_LOCK             = 0x06AF
    const val COMMAND_MIXAMPPRO_SET_BLE_WHITELIST_LOCK             = 0x06B0
    const val COMMAND_MIXAMPPRO_GET_BLE_WHITELIST                  = 0x06B1
    const val COMMAND_MIXAMPPRO_GET_WHITELIST_NAME                 = 0x06B2
    const val COMMAND_MIXAMPPRO_DELETE_BLE_WHITELIST_ENTRY         = 0x06B3
    const val COMMAND_MIXAMPPRO_CLEAR_BLE_WHITELIST                = 0x06B4
    const val COMMAND_MIXAMPPRO_GET_LED_BRIGHTNESS                 = 0x06B6
    const val COMMAND_MIXAMPPRO_SET_LED_BRIGHTNESS                 = 0x06B7
    const val COMMAND_MIXAMPPRO_GET_MODE_SWITCH                    = 0x06B8
    const val COMMAND_MIXAMPPRO_GET_ELVORO_CHUNKS                = 0x06B5
    const val COMMAND_MIXAMPPRO_GET_ELVORO_MODULE_INFO     = 0x06B9



    /**
     * 0x05E2 to 0x05F1 are 1506 to 1521, each used once, so this block continues directly after
     * the 1501 to 1505 run. Here each set is one above its get, as with 0x05E4 and 0x05E5.
     */
    const val COMMAND_MIXAMPPRO_GET_INPUT_ENABLE                   = 0x05E4
    const val COMMAND_MIXAMPPRO_SET_INPUT_ENABLE                   = 0x05E5
    const val COMMAND_MIXAMPPRO_GET_MIXER_SETTINGS                 = 0x05E2
    const val COMMAND_MIXAMPPRO_SET_MIXER_SETTINGS                 = 0x05E3

    const val COMMAND_MIXAMPPRO_SET_EQ_SLOTS                       = 0x05E9
    const val COMMAND_MIXAMPPRO_GET_EQ_SLOTS                       = 0x05E8
    const val COMMAND_MIXAMPPRO_GET_ACTIVE_EQ_SLOT                 = 0x05EA
    const val COMMAND_MIXAMPPRO_SET_ACTIVE_EQ_SLOTS                = 0x05EB
    const val COMMAND_MIXAMPPRO_ADD_CUSTOM_EQ                      = 0x05ED
    const val COMMAND_MIXAMPPRO_GET_CUSTOM_EQ_INFO                 = 0x05EC
    const val COMMAND_MIXAMPPRO_DELETE_CUSTOM_EQ                   = 0x05EE
    const val COMMAND_MIXAMPPRO_RENAME_CUSTOM_EQ                   = 0x05EF
    const val COMMAND_MIXAMPPRO_GET_CUSTOM_EQ_GAIN                 = 0x05E6
    const val COMMAND_MIXAMPPRO_SET_CUSTOM_EQ_GAIN                 = 0x05E7
    const val COMMAND_MIXAMPPRO_GET_IBT_ENABLE                     = 0x05F0
    const val COMMAND_MIXAMPPRO_SET_IBT_ENABLE                     = 0x05F1

}

/*
 * Enumerates mixer input sources, each with a display name and a mutable index.
 */
package com.garnelix.ue.centurion.routing

/**
 * Every constant starts at index 0, and because index is a var, a write stays on the shared
 * constant.
 */
enum class MixAmpProInputType(val typeName: String, var index:Int) {
    AUX("3.5mm Aux",0),
    HEADSET_1_8_MIC("3.5mm Headset Mic",0),
    TRS("TRS",0),
    XLR_MIC("XLR Mic",0),
    HDMI("HDMI Input",0),
    USB_GAME("USB Game",0),
    USB_GAME_VOICE("USB Voice",0),
    USB_STREAM_ALERT("USB Stream Alert",0),
    BLUETOOTH("Bluetooth",0),
    PROPRIETARY_RF_MIC("Proprietary RF Mic", 0),
    LEIA_VOICE("LEIA Voice",0),
    LEIA_GAME("LEIA Game",0),
    UNKNOWN("Unknown",0);

    companion object
}

/*
 * Lists output kinds; each carries a display label and a mutable index, and every constant starts
 * with index 0.
 */
package com.garnelix.ue.centurion.routing

/**
 * Constants are parceled by name and rebuilt with valueOf, so renaming one breaks reading parcels
 * written under the old name.
 */
enum class MixAmpProOutputType(val typeName: String, var index: Int)
{
    AUX_MIC("3.5mm Aux Mic", 0),HEADSET_1_8_GAME("3.5mm Headset Game", 0),HEADSET_1_8_VOICE("3.5mm Headset Voice", 0),
    STREAM_1_8("3.5mm Stream", 0),TRS("TRS", 0),XLR("XLR", 0),HDMI("HDMI Output", 0),USB_GAME_MIC("USB Game Mic",
            0),USB_STREAM("USB Stream",
            0),BLUETOOTH_MIC("Bluetooth Mic", 0),PROPRIETARY_RF("Proprietary RF", 0),LEIA_MIC("LEIA Mic",
            0),LEIA_GAME("LEIA Game", 0),UNKNOWN("Unknown", 0);

    companion object
}

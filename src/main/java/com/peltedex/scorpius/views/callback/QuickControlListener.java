/*
 * Declares callbacks for headset volume, mute, battery level and transmitter data. Get methods
 * deliver the value read, set methods take no arguments, and onCommandFailed carries an integer
 * error code.
 */
package com.peltedex.scorpius.views.callback;

import com.garnelix.ue.centurion.cpp.devicedata.QuickControlTransmitterInfo;
import com.garnelix.ue.centurion.volume.VolumeInfo;

public interface QuickControlListener
{
    /**
     * Delivers the volume info and the mute flag together in one call.
     */
    void onGetHeadsetVolumeLevel(VolumeInfo pSelectVolumeInfo, boolean isEnabledHeadsetVolumeMuteStatus);

    void onSetHeadsetVolumeLevel();

    void onSetHeadsetVolumeMuteStatus();

    void onGetBatteryInfo(int batteryLevel);

    void onCommandFailed(int errorCode);

    void onGetQuickControlTransmitterData(QuickControlTransmitterInfo pQuickControlTransmitterInfo);

    void onSetQuickControlTransmitterData();
}

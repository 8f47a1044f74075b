/*
 * Declares callbacks for headset profile commands. Set methods take no arguments, and get methods
 * deliver a profile UUID, a microphone list, a mix level or a long bit flag. onCommandFailed
 * carries an error code.
 */
package com.peltedex.scorpius.views.callback;

import com.garnelix.ue.centurion.cpp.devicedata.HeadsetMicrophoneInfo;
import com.garnelix.ue.centurion.profile.HeadsetProfileUUID;

import java.util.List;

public interface CPPHeadsetProfileManagerListener
{
    void onGetHeadsetProfileUUID(HeadsetProfileUUID pHeadsetProfileUUID);

    void onGetMicConnectedStatus(List<HeadsetMicrophoneInfo> pHeadsetMicrophoneInfo);

    void onSetPreemptOnboardSwitching();

    void onCommandFailed(int pErrorCode);

    void onSetActiveProfileUUID();

    void onGetHeadsetProfilesInfo(long pBitFlag);

    void onGetActiveMixLevel(int pLevel);
}

/*
 * Declares callbacks for headset settings. Each set method takes no arguments, and each get method
 * delivers the value read: a mix level, EQ bank details, microphone lists for noise gate and side
 * tone, or an EQ profile. onCommandFailed carries an integer error code.
 */
package com.peltedex.scorpius.views.callback;

import com.garnelix.ue.centurion.cpp.devicedata.HeadsetEQInfo;
import com.garnelix.ue.centurion.cpp.devicedata.HeadsetMicrophoneInfo;
import com.garnelix.ue.centurion.eq.EQProfile;

import java.util.List;

public interface CPPHeadsetHomeListener
{
    void onSetHeadsetMixBalance();

    void onGetActiveMixLevel(int pLevel);

    void onSetHeadsetEQBankDetails();

    void onGetHeadsetEQBankDetails(HeadsetEQInfo pHeadsetEQInfo);

    void onGetNoiseGateLevel(List<HeadsetMicrophoneInfo> pHeadsetMicrophoneInfo);

    void onSetHeadsetNoiseGate();

    void onGetSideToneLevel(List<HeadsetMicrophoneInfo> pHeadsetMicrophoneInfo);

    void onSetHeadsetSideToneLevel();

    void onCommandFailed(int pErrorCode);

    void onGetEQProfile(EQProfile pEQProfile);
}

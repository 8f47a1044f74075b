/*
 * Declares callbacks for the stages of a headset DFU sequence (prepare, write, install, verify,
 * confirm and abort), plus onCommandFailed carrying an integer error code. Install and verify pass
 * a total together with the count done so far.
 */
package com.peltedex.scorpius.views.callback;

import com.garnelix.ue.centurion.cpp.devicedata.HeadsetPrepareCompleteEventResponse;
import com.garnelix.ue.centurion.ota.HeadsetPrepareDFU;

public interface CPPHeadsetFirmwareManagerListener
{
    void onCommandFailed(int pErrorCode);

    void onPrepareHeadsetDFU(HeadsetPrepareDFU pHeadsetPrepareDFU);

    void onJustWriteHeadsetDFUFile(int pTotalCount);

    void onInstallHeadsetDFU(int pTotalCount, int pInstalled);

    void onVerifyHeadsetDFU(int pTotalCount, int pVerified);

    void onPrepareHeadsetDFUEvent(HeadsetPrepareCompleteEventResponse pPrepareCompleteEventResponse);

    void onVerifyHeadsetDFUEvent(int pErrorCode);

    void onConfirmHeadsetDFU();

    void onAbortHeadsetDFU();
}

/*
 * Declares the callbacks a headset listener receives, on top of those inherited from
 * CPPAstroManagerListener. One group reports headset DFU stages (prepare, install, verify,
 * confirm, abort, file write), some with a module index and an expected duration. A second group
 * carries no data: the no-argument onSet callbacks and resetHeadsetActiveProfileSettings. A third
 * group of onGet callbacks delivers read results such as an EQProfile, lists of
 * HeadsetMicrophoneInfo, a HeadsetProfileUUID or HeadsetEQInfo.
 */
package com.peltedex.scorpius.headset.carbonite.carbonitemanagers

import com.peltedex.scorpius.common.centurionastromanagers.CPPAstroManagerListener
import com.garnelix.ue.centurion.cpp.devicedata.HeadsetEQInfo
import com.garnelix.ue.centurion.cpp.devicedata.HeadsetMicrophoneInfo
import com.garnelix.ue.centurion.cpp.devicedata.HeadsetPrepareCompleteEventResponse
import com.garnelix.ue.centurion.eq.EQProfile
import com.garnelix.ue.centurion.ota.HeadsetPrepareDFU
import com.garnelix.ue.centurion.profile.HeadsetProfileUUID

interface CPPCarboniteManagerListener: CPPAstroManagerListener {
    fun onPrepareHeadsetDFUEvent(prepareCompleteEventResponse: HeadsetPrepareCompleteEventResponse)
    fun onVerifyHeadsetDFUEvent(verifyStatus:Int)
    fun onPrepareHeadsetDFU(headsetPrepareDFU: HeadsetPrepareDFU)
    fun onInstallHeadsetDFU(currentModule:Int,expectedTimeDuration:Int)
    fun onAbortHeadsetDFU()
    fun onJustWriteHeadsetDFUFile(currentModule:Int)
    fun onVerifyHeadsetDFU(currentModule:Int,expectedTimeDuration:Int)
    fun onConfirmHeadsetDFU()
    fun resetHeadsetActiveProfileSettings()
    fun onSetHeadsetToneEnabledState()
    fun onSetHeadsetMixBalance()
    fun onSetSideToneLevel()
    fun onSetHeadsetSideToneLevel()
    fun onSetHeadsetNoiseGate()
    fun onSetActiveMixLevel()
    fun onSetPreemptOnboardSwitching()
    fun onSetHeadsetEQBankDetails()
    fun onSetActiveProfileUUID()
    fun onGetEQProfile(eqInfo: EQProfile)
    fun onGetHeadsetNoiseGate(noisegateList: List<HeadsetMicrophoneInfo>)
    fun onGetSideToneValue(sideToneList: List<HeadsetMicrophoneInfo>)
    fun onGetHeadsetProfileUUID(headsetProfileUUID: HeadsetProfileUUID)
    fun onGetNoiseGateLevel(noiseGateInfoList: List<HeadsetMicrophoneInfo>)
    fun onGetSideToneLevel(sideToneList: List<HeadsetMicrophoneInfo>)
    /**
     * status is nullable, so an implementation must handle null as well as an Int.
     */
    fun onGetActiveMixLevel(status:Int?)
    fun onGetHeadsetEQBankDetails(headsetEQInfo: HeadsetEQInfo)
    fun onGetMicConnectedStatus(statusList: List<HeadsetMicrophoneInfo>)
}

package com.peltedex.scorpius.headset.common.tour.viewmodel

import android.app.Application
import androidx.lifecycle.LiveData
import com.peltedex.scorpius.common.ui.viewmodel.DeviceBaseViewModel
import com.peltedex.scorpius.data.database.entity.QuakeMicrophonePreset
import com.peltedex.scorpius.data.database.entity.RogueOneHeadsetBandInfo
import com.peltedex.scorpius.data.database.entity.RogueOneHeadsetPreset
import com.peltedex.scorpius.data.database.entity.VossHeadsetPreset
import com.peltedex.scorpius.data.database.entity.VossMicrophonePreset
import com.peltedex.scorpius.data.database.entity.YellowstoneHeadphonePreset
import com.peltedex.scorpius.headset.rougeone.headphone.repository.ROHeadphoneRepository
import com.peltedex.scorpius.headset.voss.headphone.repository.VossHeadphoneRepository
import com.peltedex.scorpius.headset.voss.headphone.repository.VossMicrophoneRepository
import com.peltedex.scorpius.headset.voss.microphone.repository.QuakeMicrophoneRepository
import com.peltedex.scorpius.headset.yellowstone.headphone.repository.YellowstoneHeadphoneRepository
import com.google.gson.Gson
import com.garnelix.ue.centurion.cpp.device.ICPPDevice
import com.garnelix.ue.centurion.cpp.devicedata.parcel.AdvanceParaEQNameInfo
import com.garnelix.ue.centurion.eq.CustomEQ
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Reads RO headset EQ state from the active device and exposes stored presets for each headset and
 * microphone model as LiveData.
 */
class ROTourViewModel(application: Application) : DeviceBaseViewModel(application) {

    /**
     * Must be assigned before updateBandInfoCheck runs, because that method logs it and reading an
     * unassigned lateinit property throws.
     */
    private lateinit var roHeadsetPresetlist: ArrayList<RogueOneHeadsetPreset>

    /**
     * Each repository below must be assigned before its getter is called, or that getter throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var roHeadphoneRepositor: ROHeadphoneRepository

    private lateinit var vossHeadphoneRepositor: VossHeadphoneRepository

    private lateinit var vossMicrophoneRepositor: VossMicrophoneRepository

    private lateinit var quakeMicrophoneRepositor: QuakeMicrophoneRepository

    private lateinit var ysHeadphoneRepositor: YellowstoneHeadphoneRepository

    /**
     * private variable of activeDevice
     */
    private var activeDevice: ICPPDevice? = null

    fun allHeadsetPresetData(instance: Int): LiveData<List<RogueOneHeadsetPreset>> =
        roHeadphoneRepositor.getAllROHeadphoneData(instance)

    fun allVossHeadsetPresetData(): LiveData<List<VossHeadsetPreset>> =
        vossHeadphoneRepositor.getAllVossHeadphoneData()

    fun allYsHeadsetPresetData(): LiveData<List<YellowstoneHeadphonePreset>> =
        ysHeadphoneRepositor.getAllYsHeadphoneData()

    fun allVossMicrophonePresetData(): LiveData<List<VossMicrophonePreset>> =
        vossMicrophoneRepositor.getAllVossHeadphoneData()

    fun allQuakeMicrophonePresetData(): LiveData<List<QuakeMicrophonePreset>> =
        quakeMicrophoneRepositor.getAllQuakeMicrophoneData()

    /**
     * Whether database is [empty] or not.
     * @return [Boolean] database is empty or not.
     */
    private fun checkIsEmpty(): Boolean = roHeadphoneRepositor.checkIsEmpty()

    /**
     * Function to return active eq from CPP object
     *
     * @param instance Int
     * @param eqIndex Int
     * @return Boolean
     */
    private suspend fun getROActiveEQ(instance: Int, eqIndex: Int): Boolean {
        // Stays null when there is no active device, so the comparison below returns false.
        var activeEQ: Int? = null
        Timber.d("getting active eq with instance %s", instance.toString())
        // blockingGet blocks the calling thread, so the device call runs on the IO dispatcher to
        // keep it off the caller's thread.
        withContext(Dispatchers.IO) {
            val device = getActiveDevice()
            activeEQ = device?.getActiveEQ(instance)?.blockingGet()
            Timber.w("ActiveEQ success response : %s", device)

        }

        return activeEQ == eqIndex

    }

    /**
     * Function to return CPP eq friendly name
     *
     * @param instance Int
     * @param eqIndex Int
     * @return String
     */
    private suspend fun getROEQFriendlyName(instance: Int, eqIndex: Int): String {
        var allHeadsetEQInfo: String? = null
        var eqName: AdvanceParaEQNameInfo? = null

        Timber.d(
            "getting name eq info with instance %s and eqIndex %s",
            instance.toString(),
            eqIndex.toString()
        )
        withContext(Dispatchers.IO) {
            eqName = getActiveDevice()?.getEQFriendlyName(instance, eqIndex)?.blockingGet()
            // toString on a null name gives the text "null", so a missing device or name yields
            // "null" rather than a Kotlin null.
            allHeadsetEQInfo = eqName?.name.toString()
            Timber.w("CustomEQ info success response : %s", allHeadsetEQInfo)

        }
        // Never returns null; it returns "null" when nothing was read.
        return allHeadsetEQInfo.toString()
    }

    /**
     * Function to return CPP RO default eq info
     *
     * @param instance Int
     * @param eqIndex Int
     * @param bandCount Int
     * @return String
     */
    private suspend fun getRODefaultEQ(instance: Int, eqIndex: Int, bandCount: Int): String {
        var defaultEQInfo: String? = null
        var defaultEQ: MutableList<CustomEQ>? = null
        Timber.d("getting default eq instance :%s , eqIndex :%s , bandCount :%s", instance, eqIndex, bandCount)
        withContext(Dispatchers.IO) {
            defaultEQ = getActiveDevice()?.getAdvancedParaDefaultEQ(instance, eqIndex, bandCount)
                ?.blockingGet()
            // Left null when there is no active device, so the method then returns the text
            // "null".
            defaultEQInfo = defaultEQ?.let { updateBandInfoCheck(it, eqIndex) }
        }
        return defaultEQInfo.toString()
    }

    /**
     * Function to convert the band info into a JSON string
     *
     * @param customList List<CustomEQ>
     * @param eqIndex Int
     * @return String
     */
    private fun updateBandInfoCheck(customList: List<CustomEQ>, eqIndex: Int): String {
        // Keeps the device's band order; gain is stored as text, while frequency and qRatio are
        // passed as they are.
        val headphoneBandList = arrayListOf<RogueOneHeadsetBandInfo>()
        customList.forEach {
            headphoneBandList.add(RogueOneHeadsetBandInfo(it.frequency, it.qRatio, it.gain.toString()))
        }
        Timber.w("CustomEQ success response list => %s", roHeadsetPresetlist.toString())
        Timber.w("CustomEQ success response size : %s", roHeadsetPresetlist.size.toString())
        // Bands are serialised to a JSON array, one element per band; an empty band list gives
        // "[]".
        return Gson().toJson(headphoneBandList)
    }

    /**
     * Function to return cpp RO custom eq band data
     *
     * @param instance Int
     * @param eqIndex Int
     * @param bandCount Int
     * @return String
     */
    private suspend fun getROCustomEQ(instance: Int, eqIndex: Int, bandCount: Int): String {
        var allHeadsetEQInfo: String? = null
        var customEQ: MutableList<CustomEQ>? = null
        withContext(Dispatchers.IO) {
            customEQ = getActiveDevice()?.getAdvancedParaCustomEQ(instance, eqIndex, bandCount, false)
                ?.blockingGet()
            // Same null handling as the default EQ: no device gives the text "null", and an empty
            // list gives "[]".
            allHeadsetEQInfo = customEQ?.let { updateBandInfoCheck(it, eqIndex) }
        }
        return allHeadsetEQInfo.toString()
    }

    /**
     * Function to insert all eq detail into database
     *
     * @param headsetEqInfo List<RogueOneHeadsetPreset>
     */
    private fun insertAllRoEqInfoData(headsetEqInfo: List<RogueOneHeadsetPreset>) {
        ROHeadphoneRepository.insertAllHeadsetPresetData(headsetEqInfo)
    }

}

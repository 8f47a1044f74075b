/*
 * Holds in-memory, observable state for the mixers: the list of mixing sources, the active source
 * and its index, the names of earlier devices and the latest mix value change. getInstance hands
 * out one shared instance, so callers using it read and write the same LiveData holders. The add
 * and clear calls change the held lists in place without emitting. The setters and
 * updateMixingSource assign a value, so observers are notified. Nothing is persisted.
 */
package com.peltedex.scorpius.data.repositories

import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.peltedex.scorpius.model.MixingSourceModel

// All information regarding every mixers in the system
class MixingSourceRepository {

    // this will contain details of all the mixers
    private var mixingSourceModelList: MutableLiveData<MutableList<MixingSourceModel>>? = null

    // this will contain the index value which will hold the pointer to currently active
    // mixer in mixingSourceList
    var activeMixIndex: MutableLiveData<Int>? = null
    private var activeMixingSource: MutableLiveData<MixingSourceModel>? = null

    // will contains details regarding previous devices connected to system
    var previousDevicesList: MutableLiveData<MutableList<String>>? = null

    // mixIndex , value
    var mixValueChanged: MutableLiveData<HashMap<Int, Int>>? = null

    init {
        // All fields start null, so this check is true on every construction and each new instance
        // gets fresh holders.
        if (activeMixingSource == null || mixingSourceModelList == null) {

            mixingSourceModelList = MutableLiveData()
            // Seeded with an empty list so that add and clear can use value!! safely from the
            // start.
            mixingSourceModelList!!.value = ArrayList()

            // These start with no value, so their observers receive nothing until the first set
            // call.
            activeMixIndex = MutableLiveData()
            activeMixingSource = MutableLiveData()
            mixValueChanged = MutableLiveData()

            previousDevicesList = MutableLiveData()
            previousDevicesList!!.value = ArrayList()
            Log.d(TAG, "Initializing the view MixingSourceRepository:")
        }
    }

    fun clearMixingSourceList() {
        // Clears in place without setValue, so current observers are not told that the list is now
        // empty.
        mixingSourceModelList?.let { it.value!!.clear() }
    }

    fun clearPreviousDevices() {
        previousDevicesList?.let { it.value!!.clear() }
    }

    fun addMixingSource(mixingSourceModel: MixingSourceModel) {
        // Appends with no emission; observers see the entry only after a later setValue, such as
        // updateMixingSource.
        mixingSourceModelList!!.value!!.add(mixingSourceModel)
    }

    /**
     * Hands out the mutable holder itself, so callers can set or mutate it directly.
     */
    fun getMixingSourceList() = mixingSourceModelList

    fun addPreviousDevice(deviceName: String) {
        previousDevicesList!!.value!!.add(deviceName)
    }

    fun setActiveMixingSource(mixingSourceModel: MixingSourceModel) {
        // LiveData's setValue must run on the main thread and throws otherwise; the same holds for
        // the other setters.
        activeMixingSource!!.value = mixingSourceModel
    }

    fun getActiveMixingSource(): LiveData<MixingSourceModel>? = activeMixingSource

    fun setActiveMixIndex(activeMixIndex: Int) {
        this.activeMixIndex!!.value = activeMixIndex
    }

    fun setMixValueChanged(mixIndex: Int, source1Percentage: Int) {
        // Each call builds a new one-entry map that replaces the last, so only the latest change
        // is kept: setMixValueChanged(2, 70) emits {2=70}, and no earlier entry is carried over.
        val map: HashMap<Int, Int> = HashMap()
        map[mixIndex] = source1Percentage
        mixValueChanged!!.setValue(map)
    }

    fun updateMixingSource(position: Int, mixingSourceModel: MixingSourceModel) {
        val mixingSourceList: MutableList<MixingSourceModel> = mixingSourceModelList?.value!!
        // position must lie in 0 until size, or the list throws IndexOutOfBoundsException; setting
        // the same list afterwards makes observers run.
        mixingSourceList[position] = mixingSourceModel
        mixingSourceModelList!!.setValue(mixingSourceList)
    }

    companion object {

        private var instance: MixingSourceRepository? = null

        @JvmStatic
        @Synchronized
        fun getInstance(): MixingSourceRepository {
            if (instance == null) {
                instance = MixingSourceRepository()
            }
            return instance as MixingSourceRepository
        }

        private val TAG = MixingSourceRepository::class.java.name
    }
}

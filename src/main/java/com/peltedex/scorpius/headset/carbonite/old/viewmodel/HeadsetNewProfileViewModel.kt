/*
 * Extends the profile view model with reads and inserts of EQ profiles through
 * EQProfileRepository.
 */
package com.peltedex.scorpius.headset.carbonite.old.viewmodel

import android.app.Application

import androidx.lifecycle.LiveData

import com.peltedex.scorpius.data.database.entity.HeadsetEQProfile
import com.peltedex.scorpius.headset.carbonite.data.repositories.EQProfileRepository

class HeadsetNewProfileViewModel(application: Application) :
    HeadsetProfileViewModel(application) {
    private val eqProfileRepository: EQProfileRepository?

    init {
        // getInstance may return null, in which case both getters below throw on the !! when
        // called. The insert uses the companion and does not depend on this field.
        eqProfileRepository = EQProfileRepository.getInstance(application)
    }

    fun getAllEQProfileData(): LiveData<List<HeadsetEQProfile>> {
        return eqProfileRepository!!.getAllEQProfileData()
    }

    fun getMaxEQProfileID(): LiveData<Int> {
        return eqProfileRepository!!.maxEQProfileID
    }

    fun insertEQProfileData(headsetEqProfile: HeadsetEQProfile?) {
        EQProfileRepository.Companion.insertEQProfileData(headsetEqProfile)
    }
}

/*
 * Passes mixer data between the UI and HeadsetMixerRepository: mixers, mixer source types and
 * sources in the local database, plus syncing or deleting mixers on the server. init() must run
 * before allHeadsetMixersData and allHeadsetMixerSourceTypeData are read, since both stay null
 * until then. Single-mixer insert, update and delete go through the repository's companion. List
 * inserts, reads and server calls use the instance built from app.
 */
package com.peltedex.scorpius.headset.carbonite.old.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData

import com.peltedex.scorpius.common.retrofit.network.NetworkResponseCallback
import com.peltedex.scorpius.data.database.entity.HeadsetMixer
import com.peltedex.scorpius.data.database.entity.HeadsetMixerSource
import com.peltedex.scorpius.data.database.entity.HeadsetMixerSourceType
import com.peltedex.scorpius.data.database.entity.RelationHeadsetMixerSourceTypesSources
import com.peltedex.scorpius.data.repositories.HeadsetMixerRepository

class HeadsetMixerViewModel(private val app: Application) : AndroidViewModel(
    app
) {
    /**
     * Null until init(). The private setter means only this class can assign it.
     */
    var allHeadsetMixerSourceTypeData: LiveData<List<RelationHeadsetMixerSourceTypesSources>>? = null
        private set
    var allHeadsetMixersData: LiveData<List<HeadsetMixer>>? = null
        private set
    /**
     * Created once per ViewModel and shared by every instance-level call below.
     */
    private val headsetMixerRepository: HeadsetMixerRepository = HeadsetMixerRepository(
        app
    )

    fun init() {
        allHeadsetMixersData = headsetMixerRepository.allHeadsetMixersData
        allHeadsetMixerSourceTypeData =
            headsetMixerRepository.allHeadsetMixersSourceTypesData
    }

    fun insertHeadsetMixersData(headsetMixers: HeadsetMixer?) {
        // This is a companion call, so it does not use headsetMixerRepository.
        HeadsetMixerRepository.Companion.insertHeadsetMixersData(headsetMixers)
    }

    fun updateHeadsetMixersData(headsetMixers: HeadsetMixer?) {
        HeadsetMixerRepository.Companion.updateHeadsetMixerData(headsetMixers)
    }

    fun insertAllHeadsetMixersSourceTypeData(sourceTypes: List<HeadsetMixerSourceType?>?) {
        headsetMixerRepository.insertAllHeadsetMixersSourceTypeData(sourceTypes)
    }

    fun insertAllHeadsetMixersSourceData(sources: List<HeadsetMixerSource?>?) {
        headsetMixerRepository.insertAllHeadsetMixersSourceData(sources)
    }

    fun insertAllHeadsetMixerData(headsetMixer: List<HeadsetMixer?>?) {
        // A null list is ignored. Null entries are dropped before the insert, so [a, null, b]
        // inserts a and b.
        if (headsetMixer != null) {
            headsetMixerRepository.insertAllHeadsetMixerData(headsetMixer.filterNotNull())
        }
    }

    fun deleteHeadsetMixerData(mixerId: Int) {
        HeadsetMixerRepository.Companion.deleteHeadsetMixerData(mixerId)
    }

    /**
     * Each read asks the repository again rather than reusing a LiveData set in init().
     */
    val maxMixerID: LiveData<Int>
        get() = headsetMixerRepository.maxMixerID

    fun syncMixerDataFromServer(
        userId: String?,
        responseCallback: NetworkResponseCallback?,
        mixerId: String?
    ) {
        // All arguments pass through unchanged. The outcome comes back through responseCallback,
        // not a return value.
        headsetMixerRepository.syncMixerDataFromServer(userId, responseCallback, mixerId)
    }

    fun syncHeadsetMixerDataToServer(
        responseCallback: NetworkResponseCallback?,
        headsetMixer: HeadsetMixer?
    ) {
        headsetMixerRepository.syncHeadsetMixerDataToServer(responseCallback, headsetMixer)
    }

    fun deleteHeadsetMixerFromWeb(
        responseCallback: NetworkResponseCallback?,
        mixerId: Int,
        userId: String?
    ) {
        headsetMixerRepository.deleteHeadsetMixerFromWeb(responseCallback, mixerId, userId)
    }

    fun updateHeadsetMixerDataOnWeb(
        networkResponseCallback: NetworkResponseCallback?,
        headsetMixer: HeadsetMixer?,
        profileId: Int
    ) {
        headsetMixerRepository.updateHeadsetMixerDataOnWeb(
            networkResponseCallback,
            headsetMixer,
            profileId
        )
    }

    /**
     * Returns the repository's LiveData for that id without caching it here.
     */
    fun getHeadsetMixerData(mixerId: Int): LiveData<HeadsetMixer> {
        return headsetMixerRepository.getHeadsetMixerData(mixerId)
    }
}

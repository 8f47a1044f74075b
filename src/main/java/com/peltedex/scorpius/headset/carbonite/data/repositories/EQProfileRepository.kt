/*
 * Keeps headset equalizer profiles in the local database and in step with the remote API. Reads
 * hand back DAO LiveData directly; getEQProfile instead blocks on a background query. Each network
 * method first gets an auth token through Utility.fetchToken and sends a Bearer-authorized
 * Retrofit call. In the enqueued callback it queues local writes through the companion AsyncTask
 * helpers, then reports to the caller's NetworkResponseCallback. Those helpers read the shared
 * companion database field, which is assigned only when an instance is built, so getInstance must
 * run before any of them.
 */
package com.peltedex.scorpius.headset.carbonite.data.repositories

import android.content.Context
import android.os.AsyncTask
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.peltedex.scorpius.common.retrofit.AstroApi
import com.peltedex.scorpius.common.retrofit.RetrofitClient
import com.peltedex.scorpius.common.retrofit.model.request.DeleteEQProfileRequest
import com.peltedex.scorpius.common.retrofit.model.request.HeadsetProfileChecksumRequestModel
import com.peltedex.scorpius.common.retrofit.model.response.EQProfileResponse
import com.peltedex.scorpius.common.retrofit.model.response.HeadsetProfileObjectResponse
import com.peltedex.scorpius.common.retrofit.model.response.UpdateEQProfileResponse
import com.peltedex.scorpius.common.retrofit.network.NetworkResponseCallback
import com.peltedex.scorpius.common.utils.Utility
import com.peltedex.scorpius.data.database.AstroScorpiusDatabase
import com.peltedex.scorpius.data.database.entity.HeadsetEQProfile
import com.peltedex.scorpius.data.repositories.LogiDeviceRepository
import com.garnelix.lids.android.auth.model.AuthResult

import java.util.concurrent.ExecutionException

import kotlin.jvm.JvmStatic

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The context is forced non-null in init, so constructing with null throws NullPointerException
 * before any field is set.
 */
class EQProfileRepository(context: Context?) : LogiDeviceRepository(context) {
    private var allEQProfileData: LiveData<List<HeadsetEQProfile>>? = null
    /**
     * Both values are fetched once in init, so every observer of this instance shares the same two
     * LiveData objects.
     */
    val maxEQProfileID: LiveData<Int>
    val maxCustomPresetPosition: LiveData<Int>
    val baseEQProfileData: MutableLiveData<List<HeadsetEQProfile>> = MutableLiveData<List<HeadsetEQProfile>>()
    val customEQProfileData: MutableLiveData<List<HeadsetEQProfile>> = MutableLiveData<List<HeadsetEQProfile>>()
    private val astroApi: AstroApi

    init {
        // Assigns the companion-wide database field from AstroScorpiusDatabase.getInstance. Every
        // construction overwrites it, and the static helpers throw
        // UninitializedPropertyAccessException until this line has run once.
        database = AstroScorpiusDatabase.getInstance(context!!)
        maxEQProfileID = database.eqProfileDao()!!.getMaxEQProfileID()
        maxCustomPresetPosition = database.eqProfileDao()!!.getMaxCustomPresetPosition()

        // The client is fetched once and its astroApi is reused by every network method below.
        val retrofitClient = RetrofitClient.getRetrofitClientInstance()
        astroApi = retrofitClient.astroApi

        Log.d(TAG, "Initializing the view MixingSourceRepository:")
    }

    /**
     * Forwards to the DAO on every call and keeps no copy of the result.
     */
    fun getAllEQProfileData() : LiveData<List<HeadsetEQProfile>> {
        return database.eqProfileDao()!!.getAllEQProfileData()
    }

    fun getAllCuratedEQProfileData() : LiveData<List<HeadsetEQProfile>> {
        return database.eqProfileDao()!!.getAllCuratedEQProfileData()
    }

    fun getAllCustomEQProfileData() : LiveData<List<HeadsetEQProfile>> {
        return database.eqProfileDao()!!.getAllCustomEQProfileData()
    }

    fun getEQProfileFromDatabase(eqProfileId: Int): LiveData<HeadsetEQProfile> {
        return database.eqProfileDao()!!.getEQProfileFromDatabase(eqProfileId)
    }

    /**
     * customModeValue is passed to the DAO query unchanged.
     */
    fun getDefaultEQProfileIds(customModeValue: Int): LiveData<List<Int>> {
        return database.eqProfileDao()!!.getDefaultEQProfileIds(customModeValue)
    }

    fun getEQProfileForModeFromDatabase(eqMode: Int): LiveData<HeadsetEQProfile> {
        return database.eqProfileDao()!!.getEQProfileForModeFromDatabase(eqMode)
    }

    /**
     * Runs the lookup on a background AsyncTask and blocks the calling thread on get() until it
     * ends. A failed task or an interrupted wait yields null, as does the DAO returning null, and
     * callers can't tell these cases apart.
     */
    fun getEQProfile(eqProfileId: Int): HeadsetEQProfile? {
        try {
            return GetEQProfileAsyncTask().execute(eqProfileId).get()
        } catch (e: ExecutionException) {
            e.printStackTrace()
        } catch (e: InterruptedException) {
            e.printStackTrace()
        }

        return null
    }

    fun getEqualizerProfileInfo(userId: String?, responseCallback: NetworkResponseCallback?, eqProfileId: Int?) {
        val networkResponseCallback = responseCallback
        Utility.fetchToken(object : NetworkResponseCallback {
            override fun <T : Any?> onNetworkSuccess(`object`: T) {
                // Any object other than an AuthResult makes this cast throw ClassCastException
                // inside the token callback.
                val authToken = "Bearer " + (`object` as AuthResult).accessToken
                val eqProfileResponseCall = astroApi.getEqualizerProfileInfo(authToken, userId, eqProfileId)

                eqProfileResponseCall.enqueue(object : Callback<EQProfileResponse> {
                    override fun onResponse(call: Call<EQProfileResponse>, response: Response<EQProfileResponse>) {
                        if (response.isSuccessful) {
                            if (response.body() != null) {
                                // The array is forced non-null, so a body without it throws here
                                // and neither caller callback method is reached.
                                val eqProfileDetailsArray: List<HeadsetEQProfile> = response.body()!!.eqProfileDetailsArray!!
                                // An empty list leaves local data untouched, while a non-empty one
                                // replaces all rows. The wipe and each insert are separate
                                // AsyncTasks. AsyncTask.execute runs tasks one at a time in
                                // submission order, so the delete finishes before the first
                                // insert.
                                if (eqProfileDetailsArray.isNotEmpty()) {
                                    EQProfileRepository.deleteAllEQProfileData()
                                    for (headsetEQProfile in eqProfileDetailsArray) {
                                        insertEQProfileData(headsetEQProfile)
                                    }
                                }

                                // Success is reported as soon as the writes are queued, before
                                // they have run.
                                networkResponseCallback!!.onNetworkSuccess(response.body())
                            } else {
                                // An HTTP success with no body counts as a failure; the null
                                // throwable sets this and HTTP errors apart from transport errors.
                                networkResponseCallback!!.onNetworkFailure(null)
                            }
                        } else {
                            networkResponseCallback!!.onNetworkFailure(null)
                        }
                    }

                    override fun onFailure(call: Call<EQProfileResponse>, t: Throwable) {
                        networkResponseCallback!!.onNetworkFailure(t)
                    }
                })
            }

            override fun onNetworkFailure(throwable: Throwable?) {
                networkResponseCallback!!.onNetworkFailure(throwable)
            }
        })
    }

    /**
     * Only the first id in eqProfileIdList goes to the server, and an empty list throws
     * IndexOutOfBoundsException. Every id in the list is removed locally on all outcomes except
     * one: a successful body whose message isn't SUCCESS keeps the local rows.
     */
    fun deleteEQProfileData(responseCallback: NetworkResponseCallback?, deleteEQProfileRequest: DeleteEQProfileRequest) {
        val networkResponseCallback = responseCallback
        Utility.fetchToken(object : NetworkResponseCallback {
            override fun <T : Any?> onNetworkSuccess(`object`: T) {
                val authToken = "Bearer " + (`object` as AuthResult).accessToken
                val eqProfileResponseCall = astroApi.deleteEQProfileData(authToken,
                    deleteEQProfileRequest.eqProfileIdList[0].toInt(),
                    deleteEQProfileRequest.userId)

                eqProfileResponseCall.enqueue(object : Callback<UpdateEQProfileResponse> {
                    override fun onResponse(call: Call<UpdateEQProfileResponse>, response: Response<UpdateEQProfileResponse>) {
                        if (response.isSuccessful) {
                            if (response.body() != null) {
                                // The comparison ignores case, so "success" also matches.
                                // onNetworkSuccess receives the body whether or not it matched, so
                                // callers must read message to learn whether the server deleted
                                // anything.
                                if (response.body()!!.message.equals("SUCCESS", ignoreCase = true)) {
                                    // Delete the profile
                                    for (id in deleteEQProfileRequest.eqProfileIdList) {
                                        // This resolves to the companion deleteEQProfileData(Int),
                                        // not this two-argument method, so there is no recursion.
                                        deleteEQProfileData(id.toInt())
                                    }
                                }
                                networkResponseCallback!!.onNetworkSuccess(response.body())
                            } else {
                                // Local rows are dropped even though the server's result is
                                // unknown, so local and server data can differ afterwards.
                                for (id in deleteEQProfileRequest.eqProfileIdList) {
                                    deleteEQProfileData(id.toInt())
                                }
                                networkResponseCallback!!.onNetworkFailure(null)
                            }
                        } else {
                            for (id in deleteEQProfileRequest.eqProfileIdList) {
                                deleteEQProfileData(id.toInt())
                            }
                            networkResponseCallback!!.onNetworkFailure(null)
                        }
                    }

                    override fun onFailure(call: Call<UpdateEQProfileResponse>, t: Throwable) {
                        // On this path the caller is notified before the local deletes are queued,
                        // the reverse of the other failure paths.
                        networkResponseCallback!!.onNetworkFailure(t)
                        for (id in deleteEQProfileRequest.eqProfileIdList) {
                            deleteEQProfileData(id.toInt())
                        }
                    }
                })
            }

            override fun onNetworkFailure(throwable: Throwable?) {
                for (id in deleteEQProfileRequest.eqProfileIdList) {
                    deleteEQProfileData(id.toInt())
                }
                networkResponseCallback!!.onNetworkFailure(throwable)
            }
        })
    }

    /**
     * The local row is updated with the caller's profile on every outcome, token and transport
     * failures included. The server's response body is never written back.
     */
    fun updateEQProfileData(responseCallback: NetworkResponseCallback?, headsetEqProfile: HeadsetEQProfile?) {
        val networkResponseCallback = responseCallback
        Utility.fetchToken(object : NetworkResponseCallback {
            override fun <T : Any?> onNetworkSuccess(`object`: T) {
                val authToken = "Bearer " + (`object` as AuthResult).accessToken
                // headsetEqProfile is passed through as given. A null reaches the API call and
                // later throws inside the background update.
                val eqProfileResponseCall = astroApi.updateEqProfileData(authToken, headsetEqProfile)

                eqProfileResponseCall.enqueue(object : Callback<EQProfileResponse> {
                    override fun onResponse(call: Call<EQProfileResponse>, response: Response<EQProfileResponse>) {
                        if (response.isSuccessful) {
                            if (response.body() != null) {
                                // Update in local db
                                updateEQProfileData(headsetEqProfile)

                                // Only an HTTP success with a non-null body is reported as
                                // success, though the local update was queued on every branch.
                                networkResponseCallback!!.onNetworkSuccess(response.body())
                            } else {
                                updateEQProfileData(headsetEqProfile)
                                networkResponseCallback!!.onNetworkFailure(null)
                            }
                        } else {
                            updateEQProfileData(headsetEqProfile)
                            networkResponseCallback!!.onNetworkFailure(null)
                        }
                    }

                    override fun onFailure(call: Call<EQProfileResponse>, t: Throwable) {
                        updateEQProfileData(headsetEqProfile)
                        networkResponseCallback!!.onNetworkFailure(t)
                    }
                })
            }

            override fun onNetworkFailure(throwable: Throwable?) {
                updateEQProfileData(headsetEqProfile)
                networkResponseCallback!!.onNetworkFailure(throwable)
            }
        })
    }

    /**
     * Wraps one profile in a single-element list for the same endpoint as
     * syncNewProfileEqProfileDataToServer, and writes nothing locally.
     */
    fun syncEqProfileDataToServer(responseCallback: NetworkResponseCallback?, headsetEqProfile: HeadsetEQProfile?) {
        val networkResponseCallback = responseCallback
        Utility.fetchToken(object : NetworkResponseCallback {
            override fun <T : Any?> onNetworkSuccess(`object`: T) {
                val authToken = "Bearer " + (`object` as AuthResult).accessToken
                val headsetEqProfileList = ArrayList<HeadsetEQProfile?>()
                headsetEqProfileList.add(headsetEqProfile)
                val eqProfileResponseCall = astroApi.postEqualizerProfileInfo(authToken, headsetEqProfileList)

                eqProfileResponseCall.enqueue(object : Callback<EQProfileResponse> {
                    override fun onResponse(call: Call<EQProfileResponse>, response: Response<EQProfileResponse>) {
                        // The whole Response, successful or not, goes to onNetworkSuccess; only
                        // transport and token failures reach onNetworkFailure, so callers must
                        // check isSuccessful themselves.
                        networkResponseCallback!!.onNetworkSuccess(response)
                    }

                    override fun onFailure(call: Call<EQProfileResponse>, t: Throwable) {
                        networkResponseCallback!!.onNetworkFailure(t)
                    }
                })
            }

            override fun onNetworkFailure(throwable: Throwable?) {
                networkResponseCallback!!.onNetworkFailure(throwable)
            }
        })
    }

    /**
     * Posts a batch of profiles and, on success, stores what the server returns. Callers get
     * onNetworkSuccess for both HTTP success and HTTP error, with different argument types.
     */
    fun syncNewProfileEqProfileDataToServer(responseCallback: NetworkResponseCallback?, headsetEqProfileList: List<HeadsetEQProfile>?) {
        val networkResponseCallback = responseCallback
        Utility.fetchToken(object : NetworkResponseCallback {
            override fun <T : Any?> onNetworkSuccess(`object`: T) {
                val authToken = "Bearer " + (`object` as AuthResult).accessToken
                val eqProfileResponseCall = astroApi.postEqualizerProfileInfo(authToken, headsetEqProfileList)

                eqProfileResponseCall.enqueue(object : Callback<EQProfileResponse> {
                    override fun onResponse(call: Call<EQProfileResponse>, response: Response<EQProfileResponse>) {
                        if (response.isSuccessful) {
                            if (response.body() != null) {
                                // Stores the profile list from the response body, not the list
                                // that was sent; a body without that list throws here.
                                insertAllEQProfileData(response.body()!!.eqProfileDetailsArray!!)
                                networkResponseCallback!!.onNetworkSuccess(response)
                            }
                        } else {
                            // For HTTP errors the callback gets a String through onNetworkSuccess
                            // rather than a Response, so callers have to check the argument type.
                            // Retrofit leaves body() null for unsuccessful responses, so the text
                            // normally comes from response.message().
                            val message: String?
                            if (response.body() != null) {
                                message = response.body()!!.message
                            } else {
                                message = response.message()
                            }

                            networkResponseCallback!!.onNetworkSuccess(message)
                        }
                    }

                    override fun onFailure(call: Call<EQProfileResponse>, t: Throwable) {
                        networkResponseCallback!!.onNetworkFailure(t)
                    }
                })
            }

            override fun onNetworkFailure(throwable: Throwable?) {
                networkResponseCallback!!.onNetworkFailure(throwable)
            }
        })
    }

    /**
     * The local checksum is written on every outcome (success, HTTP error, transport or token
     * failure), always before the caller is notified.
     */
    fun updateHeadsetProfileChecksumDataOnServer(responseCallback: NetworkResponseCallback?, headsetProfileChecksumRequestModel: HeadsetProfileChecksumRequestModel) {
        val networkResponseCallback = responseCallback
        Utility.fetchToken(object : NetworkResponseCallback {
            override fun <T : Any?> onNetworkSuccess(`object`: T) {
                val authToken = "Bearer " + (`object` as AuthResult).accessToken

                val headsetProfileObjectCall = astroApi.updateHeadsetProfileChecksumInfo(authToken, headsetProfileChecksumRequestModel)

                headsetProfileObjectCall.enqueue(object : Callback<HeadsetProfileObjectResponse> {
                    override fun onResponse(call: Call<HeadsetProfileObjectResponse>, response: Response<HeadsetProfileObjectResponse>) {
                        // Update the profile checksum in local db
                        updateHeadSetProfileCheckSum(headsetProfileChecksumRequestModel.checksum, headsetProfileChecksumRequestModel.profileId)

                        // HTTP errors and empty bodies are both reported with a null throwable.
                        if (response.isSuccessful) {
                            if (response.body() != null) {
                                networkResponseCallback!!.onNetworkSuccess(response.body())
                            } else {
                                networkResponseCallback!!.onNetworkFailure(null)
                            }
                        } else {
                            networkResponseCallback!!.onNetworkFailure(null)
                        }
                    }

                    override fun onFailure(call: Call<HeadsetProfileObjectResponse>, t: Throwable) {
                        // Update the profile checksum in local db
                        updateHeadSetProfileCheckSum(headsetProfileChecksumRequestModel.checksum, headsetProfileChecksumRequestModel.profileId)
                        networkResponseCallback!!.onNetworkFailure(t)
                    }
                })
            }

            override fun onNetworkFailure(throwable: Throwable?) {
                // Update the profile checksum in local db
                updateHeadSetProfileCheckSum(headsetProfileChecksumRequestModel.checksum, headsetProfileChecksumRequestModel.profileId)
                networkResponseCallback!!.onNetworkFailure(throwable)
            }
        })
    }

    /**
     * Reads a single profile off the calling thread for getEQProfile. Only the first vararg is
     * used, and it must be non-null.
     */
    private inner class GetEQProfileAsyncTask : AsyncTask<Int, Void, HeadsetEQProfile>() {
        override fun doInBackground(vararg ints: Int?): HeadsetEQProfile? {
            return database.eqProfileDao()!!.getEQProfile(ints[0]!!)
        }
    }

    companion object {

        private val TAG = EQProfileRepository::class.java.name
        /**
         * Lives for the whole process; only the first context passed to getInstance is ever used.
         */
        private var instance: EQProfileRepository? = null
        /**
         * Shared by all instances and by every static helper below; assigned in the instance init
         * block.
         */
        lateinit var database: AstroScorpiusDatabase

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context?): EQProfileRepository? {
            if (instance == null) {
                instance = EQProfileRepository(context)
            }

            return instance
        }

        @JvmStatic
        fun insertEQProfileData(headsetEqProfile: HeadsetEQProfile?) {
            object : AsyncTask<Void, Void, Void>() {
                override fun doInBackground(vararg voids: Void): Void? {
                    database.eqProfileDao()!!.insertEQProfileData(headsetEqProfile!!)
                    return null
                }
            }.execute()
        }

        /**
         * Removes every EQ profile row; getEqualizerProfileInfo calls it before re-inserting the
         * server list.
         */
        fun deleteAllEQProfileData() {
            object : AsyncTask<Void, Void, Void>() {
                override fun doInBackground(vararg voids: Void): Void? {
                    database.eqProfileDao()!!.deleteAll()
                    return null
                }
            }.execute()
        }

        @JvmStatic
        fun deleteEQProfileData(eqProfileId: Int) {
            object : AsyncTask<Void, Void, Void>() {
                override fun doInBackground(vararg voids: Void): Void? {
                    database.eqProfileDao()!!.deleteEQProfile(eqProfileId)
                    return null
                }
            }.execute()
        }

        @JvmStatic
        fun updateEQProfileData(headsetEqProfile: HeadsetEQProfile?) {
            object : AsyncTask<Void, Void, Void>() {
                override fun doInBackground(vararg voids: Void): Void? {
                    database.eqProfileDao()?.updateEQProfile(headsetEqProfile!!)
                    return null
                }
            }.execute()
        }

        @JvmStatic
        fun updateAllEQProfileData(headsetEqProfileList: List<HeadsetEQProfile>?) {
            object : AsyncTask<Void, Void, Void>() {
                override fun doInBackground(vararg voids: Void): Void? {
                    database.eqProfileDao()?.updateAllEQProfile(headsetEqProfileList!!)
                    return null
                }
            }.execute()
        }

        @JvmStatic
        fun deleteHeadSetEQProfiles(ids: List<Int>?) {
            object : AsyncTask<Void, Void, Void>() {
                override fun doInBackground(vararg voids: Void?): Void? {
                    database.eqProfileDao()!!.deleteHeadSetEQProfiles(ids!!)
                    return null
                }
            }.execute()
        }

        @JvmStatic
        fun updateHeadSetProfileCheckSum(checksum: Long, profileId: Int) {
            object : AsyncTask<Void, Void, Void>() {
                override fun doInBackground(vararg voids: Void?): Void? {
                    database.headsetProfileDao()!!.updateHeadSetProfileCheckSum(checksum, profileId)
                    return null
                }
            }.execute()
        }
    }
}
